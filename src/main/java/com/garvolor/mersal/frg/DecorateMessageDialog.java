/*
 * Builds decorated versions of a message passed as navigation arguments and shows them as a choice
 * list in a dialog. onCreate does all of the text work. With style 1 it collects the
 * MiscHelpersKt.styledVariants output, then one glyph-mapped copy per raw resource table, then one
 * applyTextStyle copy per decoration_option string, in that order, into formats. With any other
 * style it appends only the applyTextStyle copies to formats. onCreateView binds the layout by
 * hand, shows the original text and fills the list from a snapshot of formats.
 */
package com.garvolor.mersal.frg;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvolor.mersal.databinding.FormatsDialogBinding;

import com.bumptech.glide.MiscHelpersKt;
import com.garvolor.mersal.R;

import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavArgsLazy;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;


import app.async.DecorateFormatClickListener;
import app.async.DecorateFormatItemClickListener;
import app.async.DecorateMessageDialogArgs;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

public final class DecorateMessageDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Filled in onCreate; onCreateView copies it into an array for the adapter, so later changes
     * to this list do not reach the list on screen.
     */
    public ArrayList formats;
    public FormatsDialogBinding binding;
    /**
     * Parses DecorateMessageDialogArgs from requireArguments on the first getValue, so it can be
     * read only once arguments have been set.
     */
    public final NavArgsLazy viewModel;
    /**
     * Starts empty and is replaced by the argument message in onCreate, before onCreateView shows
     * it.
     */
    public String text = "";

    public DecorateMessageDialog() {
        final NavArgsLazy binding = new NavArgsLazy(Reflection.getOrCreateKotlinClass(DecorateMessageDialogArgs.class), this::requireArguments);
        this.viewModel = binding;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final NavArgsLazy viewModel = this.viewModel;
        this.text = ((DecorateMessageDialogArgs)viewModel.getValue()).message;
        // Style 1 builds the whole list here; any other style value takes the else branch.
        if (((DecorateMessageDialogArgs)viewModel.getValue()).style == 1) {
            final String message = this.text;
            final String[] variants = MiscHelpersKt.styledVariants(message);
            final Context context = this.getContext();
            final ArrayList list = new ArrayList();
            final int[] array = {R.raw.f1, R.raw.f2, R.raw.f3, R.raw.f4, R.raw.f5, R.raw.f6,
                    R.raw.f7, R.raw.f9, R.raw.f10, R.raw.f11, R.raw.f12};
            // One pass per table. Any failure, such as a missing resource or an unreadable stream,
            // is printed and that table is left out, so list may end up with fewer than 11
            // entries.
            for (int i = 0; i < 11; i++) {
                try {
                    final InputStream openRawResource = context.getResources().openRawResource(array[i]);
                    final InputStreamReader inputStreamReader = new InputStreamReader(openRawResource);
                    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    final StringBuilder sb = new StringBuilder();
                    while (true) {
                        // readLine drops line breaks and the lines are joined with nothing between
                        // them, so a pair split across two lines is glued back together.
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    bufferedReader.close();
                    // Each raw resource lists comma-separated char:'glyph' pairs
                    final Hashtable map = new Hashtable();
                    final String[] entries = sb.toString().split(",");
                    for (final String entry : entries) {
                        try {
                            // An entry with no colon throws on [1] and is skipped. Only the text
                            // between the first and second colons becomes the value, with every
                            // single quote removed. Keys are trimmed but values are not, and a
                            // repeated key keeps its last value.
                            map.put(entry.split(":")[0].trim(), entry.split(":")[1].replace("'", ""));
                        }

                        catch (Exception ex) {}
                    }
                    final char[] charArray = message.toCharArray();
                    final StringBuilder decorated = new StringBuilder();
                    // Works per UTF-16 char, so characters outside the Basic Multilingual Plane
                    // are looked up as two separate halves. Space and newline pass unchanged. A
                    // mapped glyph is trimmed, so a value " x" becomes "x". An unmapped char is
                    // trimmed too, which turns a tab or a carriage return into an empty string and
                    // drops it.
                    for (final char ch : charArray) {
                        final String piece;
                        if (ch == ' ') {
                            piece = " ";
                        } else {
                            if (ch == '\n') {
                                decorated.append("\n");
                                continue;
                            }
                            final String mapped = (String) map.get(String.valueOf(ch));
                            piece = mapped != null && !mapped.isEmpty() ? mapped.trim() : String.valueOf(ch).trim();
                        }
                        decorated.append(piece);
                    }
                    list.add(decorated.toString());
                }

                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            // The lists are turned into arrays and back into lists only so they can be
            // concatenated below.
            final String[] decoratedVariants = (String[]) list.toArray(new String[list.size()]);
            final String[] stringArray = this.getContext().getResources().getStringArray(R.array.decoration_option);
            final ArrayList list2 = new ArrayList();
            for (final String option : stringArray) {
                try {
                    // At most one trailing newline is cut: "x\n" becomes "x", but "x\n\n" keeps
                    // one newline.
                    String styledText = MiscHelpersKt.applyTextStyle(message, option);
                    if (styledText.endsWith("\n")) {
                        styledText = styledText.substring(0, styledText.length() - 1);
                    }
                    list2.add(styledText);
                }

                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
            final String[] styled = (String[]) list2.toArray(new String[list2.size()]);
            // checkNotNull throws a NullPointerException if styledVariants returned null.
            Intrinsics.checkNotNull((Object)variants);
            // The concatenation order fixes the positions in the shown list: styledVariants first,
            // then the raw-table copies, then the decoration_option copies.
            final Collection collection = (Collection) ArraysKt.asList(Arrays.copyOf(variants, variants.length));
            final ArrayList allFormats = new ArrayList(collection);
            Intrinsics.checkNotNull((Object)decoratedVariants);
            allFormats.addAll((Collection) ArraysKt.asList(Arrays.copyOf(decoratedVariants, decoratedVariants.length)));
            Intrinsics.checkNotNull((Object)styled);
            allFormats.addAll((Collection) ArraysKt.asList(Arrays.copyOf(styled, styled.length)));
            this.formats = allFormats;
        }

        else {
            final String[] stringArray2 = this.getResources().getStringArray(R.array.decoration_option);
            Intrinsics.checkNotNullExpressionValue((Object)stringArray2, "getStringArray(...)");
            final ArrayList styledOptions = new ArrayList();
            for (final String option : stringArray2) {
                try {
                    // Same trailing-newline trim as the style-1 branch; a failing option is
                    // printed and left out, and the others are still added.
                    String styledText = MiscHelpersKt.applyTextStyle(this.text, option);
                    Intrinsics.checkNotNull((Object)styledText);
                    if (StringsKt.endsWith(styledText, "\n", false)) {
                        styledText = styledText.substring(0, styledText.length() - 1);
                        Intrinsics.checkNotNullExpressionValue((Object)styledText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                    styledOptions.add(styledText);
                }

                catch (Exception ex4) {
                    ex4.printStackTrace();
                }
            }

            // This branch appends to formats and never creates it, so formats must already hold a
            // list; if it is null, Kotlin's uninitialized-property exception is thrown.
            final ArrayList current = this.formats;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formats");
                throw null;
            }
            current.addAll(styledOptions);
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, 2132083381");
        }
        // Set in onCreate because a DialogFragment's style must be in place before its dialog is
        // created; the theme resource gives the dialog its look.
        this.setStyle(2, R.style.Theme_StatusApp_FormatMaterialAlertDialog);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.formats_dialog, container, false);
        // missingId always holds the id being looked up, so the first view that comes back null
        // names itself in the exception at the end.
        int missingId = R.id.cancel_button;
        final LinearLayout button = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cancel_button);
        if (button != null) {
            missingId = R.id.cancel_format;
            final Button cancelFormat = (Button) ViewBindings.findChildViewById(inflate, R.id.cancel_format);
            if (cancelFormat != null) {
                missingId = R.id.list_view;
                final ListView listView = (ListView) ViewBindings.findChildViewById(inflate, R.id.list_view);
                if (listView != null) {
                    missingId = R.id.tv_title;
                    final TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (tvTitle != null) {
                        missingId = R.id.tvt1;
                        final TextView tvt2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvt1);
                        if (tvt2 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate;
                            this.binding = new FormatsDialogBinding(linearLayout, button, cancelFormat, listView, tvTitle, tvt2);
                            final FormatsDialogBinding binding = this.binding;
                            Intrinsics.checkNotNull((Object)binding);
                            final Button cancel_format2 = binding.cancelFormat;
                            Intrinsics.checkNotNullExpressionValue((Object)cancel_format2, "cancelFormat");
                            final TextView textView = tvt2;
                            final Object text = this.text;
                            // The original, undecorated text is shown next to the choices.
                            textView.setText((CharSequence)(String)text);
                            final FormatsDialogBinding binding2 = this.binding;
                            Intrinsics.checkNotNull((Object)binding2);
                            final ListView list_view2 = binding2.listView;
                            Intrinsics.checkNotNullExpressionValue((Object)list_view2, "listView");
                            final Context context = this.requireContext();
                            final ArrayList formats = this.formats;
                            if (formats != null) {
                                final ArrayList list = formats;
                                final Object[] objects = list.toArray();
                                final Object[] array = objects;
                                // The adapter wraps the array snapshot; each row inflates
                                // format_item, and the toString of its entry goes into the tv1
                                // view.
                                final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.format_item, R.id.tv1, array);
                                list_view2.setAdapter(adapter);
                                final FormatsDialogBinding binding3 = this.binding;
                                Intrinsics.checkNotNull((Object)binding3);
                                final LinearLayout list_view3 = binding3.cancelButton;
                                // The cancel container gets mode 0 and the cancel button gets mode
                                // 1 of the same listener class.
                                final DecorateFormatClickListener listener = new DecorateFormatClickListener(this, 0);
                                list_view3.setOnClickListener((View.OnClickListener)listener);
                                final DecorateFormatClickListener listener2 = new DecorateFormatClickListener(this, 1);
                                cancel_format2.setOnClickListener((View.OnClickListener)listener2);
                                final DecorateFormatItemClickListener listener3 = new DecorateFormatItemClickListener(this);
                                list_view2.setOnItemClickListener(listener3);
                                final FormatsDialogBinding binding4 = this.binding;
                                Intrinsics.checkNotNull((Object)binding4);
                                final LinearLayout root = binding4.root;
                                Intrinsics.checkNotNullExpressionValue((Object)root, "getRoot(...)");
                                return (View)root;
                            }
                            // Reached only when onCreate left formats null.
                            Intrinsics.throwUninitializedPropertyAccessException("formats");
                            throw null;
                        }
                    }
                }
            }
        }
        final String string = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(string);
    }
}
