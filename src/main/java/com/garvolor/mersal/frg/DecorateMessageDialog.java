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

import bindings.ActivityBinding;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.R;

import dialog.FormatAdapter;

import fragment.DialogFragment;
import fragment.FragmentOwnerSupplier;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;

import navigation.PostsSettingsBinding;

import reflect.Reflection;

import runtime.Checks;
import runtime.FlowUtils;

import app.async.DecorateFormatClickListener;
import app.async.DecorateFormatItemClickListener;
import app.async.DecorateMessageDialogArgs;

import strings.StringExtensions;

import viewutils.ViewBinder;

/**
 * Dialog listing formatted variants of one message. The message and style come from the navigation
 * arguments. Style 1 builds the whole list; any other style appends to a list that must already
 * exist.
 */
public final class DecorateMessageDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    public ArrayList formats;
    public ActivityBinding binding;
    public final PostsSettingsBinding viewModel;
    /**
     * Empty until onCreate copies the message from the arguments.
     */
    public String text = "";

    public DecorateMessageDialog() {
        final PostsSettingsBinding binding = new PostsSettingsBinding(Reflection.kotlinClassOf(DecorateMessageDialogArgs.class), new FragmentOwnerSupplier(12, this));
        this.viewModel = binding;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PostsSettingsBinding viewModel = this.viewModel;
        this.text = ((DecorateMessageDialogArgs)viewModel.getValue()).message;
        // The list is built in a fixed order: the variants from c_2.t, then one glyph-mapped
        // variant per raw resource that loads, then one entry per decoration_option.
        if (((DecorateMessageDialogArgs)viewModel.getValue()).style == 1) {
            final String message = this.text;
            final String[] variants = c_2.t(message);
            final Context context = this.getContext();
            final ArrayList list = new ArrayList();
            final int[] array = {R.raw.f1, R.raw.f2, R.raw.f3, R.raw.f4, R.raw.f5, R.raw.f6,
                    R.raw.f7, R.raw.f9, R.raw.f10, R.raw.f11, R.raw.f12};
            // The bound 11 must equal the number of IDs in the array above; a resource added
            // without raising it stays unused.
            for (int i = 0; i < 11; i++) {
                try {
                    // A resource that fails to open or read is printed and skipped, so fewer than
                    // 11 glyph variants may result, and list positions do not map to resource IDs.
                    final InputStream openRawResource = context.getResources().openRawResource(array[i]);
                    final InputStreamReader inputStreamReader = new InputStreamReader(openRawResource);
                    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    final StringBuilder sb = new StringBuilder();
                    // Lines are joined with no separator, so an entry may wrap across lines in the
                    // file.
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    bufferedReader.close();
                    // Each raw resource lists comma-separated char:'glyph' pairs
                    final Hashtable map = new Hashtable();
                    // Entry a:'x' yields key "a" and value "x": the key is trimmed and every
                    // single quote is dropped from the value. An entry with no colon throws inside
                    // the inner try and is skipped; a repeated key keeps the last value.
                    final String[] entries = sb.toString().split(",");
                    for (final String entry : entries) {
                        try {
                            // Only the text between the first and second colon is kept, so a glyph
                            // containing a colon is cut there.
                            map.put(entry.split(":")[0].trim(), entry.split(":")[1].replace("'", ""));
                        }

                        catch (Exception ex) {}
                    }
                    final char[] charArray = message.toCharArray();
                    final StringBuilder decorated = new StringBuilder();
                    for (final char ch : charArray) {
                        final String piece;
                        // Spaces and newlines pass through unchanged. Other characters use their
                        // trimmed mapping when it is non-empty, else the character itself trimmed,
                        // so an unmapped tab disappears.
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
            final String[] decoratedVariants = (String[]) list.toArray(new String[list.size()]);
            final String[] stringArray = this.getContext().getResources().getStringArray(R.array.decoration_option);
            final ArrayList list2 = new ArrayList();
            for (final String option : stringArray) {
                try {
                    String styledText = c_2.q(message, option);
                    // Only one trailing newline is removed; text ending in two newlines keeps one.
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
            // These checks throw if any of the three arrays is null.
            Checks.checkNotNull((Object)variants);
            final Collection collection = (Collection) FlowUtils.toCollection(Arrays.copyOf(variants, variants.length));
            final ArrayList allFormats = new ArrayList(collection);
            Checks.checkNotNull((Object)decoratedVariants);
            allFormats.addAll((Collection) FlowUtils.toCollection(Arrays.copyOf(decoratedVariants, decoratedVariants.length)));
            Checks.checkNotNull((Object)styled);
            allFormats.addAll((Collection) FlowUtils.toCollection(Arrays.copyOf(styled, styled.length)));
            this.formats = allFormats;
        }

        else {
            // This path never assigns formats, so it must already be non-null or onCreate throws
            // below.
            final String[] stringArray2 = this.getResources().getStringArray(R.array.decoration_option);
            Checks.checkNotNullExpressionValue((Object)stringArray2, "getStringArray(...)");
            final ArrayList styledOptions = new ArrayList();
            for (final String option : stringArray2) {
                try {
                    String styledText = c_2.q(this.text, option);
                    Checks.checkNotNull((Object)styledText);
                    if (StringExtensions.endsWith(styledText, "\n")) {
                        styledText = styledText.substring(0, styledText.length() - 1);
                        Checks.checkNotNullExpressionValue((Object)styledText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                    styledOptions.add(styledText);
                }

                catch (Exception ex4) {
                    ex4.printStackTrace();
                }
            }

            final ArrayList current = this.formats;
            if (current == null) {
                Checks.throwUninitializedPropertyAccessException("formats");
                throw null;
            }
            current.addAll(styledOptions);
        }
        // The log line is written only when the FragmentManager tag is loggable at that level.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, 2132083381");
        }
        // Style and theme are set at the end of onCreate, before any view is created.
        this.style = 2;
        this.theme = R.style.Theme_StatusApp_FormatMaterialAlertDialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        Checks.checkNotNullParameter((Object)inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.formats_dialog, container, false);
        // missingId is updated before each lookup so the exception below names the view that was
        // not found.
        int missingId = R.id.cancel_button;
        final LinearLayout button = (LinearLayout) ViewBinder.bind(inflate, R.id.cancel_button);
        if (button != null) {
            missingId = R.id.cancel_format;
            final Button cancelFormat = (Button) ViewBinder.bind(inflate, R.id.cancel_format);
            if (cancelFormat != null) {
                missingId = R.id.list_view;
                final ListView listView = (ListView) ViewBinder.bind(inflate, R.id.list_view);
                if (listView != null) {
                    missingId = R.id.tv_title;
                    final TextView tvTitle = (TextView) ViewBinder.bind(inflate, R.id.tv_title);
                    if (tvTitle != null) {
                        missingId = R.id.tvt1;
                        final TextView tvt2 = (TextView) ViewBinder.bind(inflate, R.id.tvt1);
                        if (tvt2 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate;
                            this.binding = new ActivityBinding(linearLayout, button, cancelFormat, listView, tvTitle, tvt2, 9);
                            final ActivityBinding binding = this.binding;
                            Checks.checkNotNull((Object)binding);
                            final Button cancel_format2 = (Button)binding.second;
                            Checks.checkNotNullExpressionValue((Object)cancel_format2, "cancelFormat");
                            final TextView textView = tvt2;
                            final Object text = this.text;
                            // The header shows the original, undecorated message.
                            textView.setText((CharSequence)(String)text);
                            final ActivityBinding binding2 = this.binding;
                            Checks.checkNotNull((Object)binding2);
                            final ListView list_view2 = (ListView)binding2.third;
                            Checks.checkNotNullExpressionValue((Object)list_view2, "listView");
                            final Context context = this.requireContext();
                            final ArrayList formats = this.formats;
                            // formats must have been set by onCreate; if it is null this throws
                            // instead of showing an empty list.
                            if (formats != null) {
                                final ArrayList list = formats;
                                // The adapter receives a copy made now, so later changes to
                                // formats do not appear in the list.
                                final Object[] objects = list.toArray();
                                final Object[] array = objects;
                                final FormatAdapter adapter = new FormatAdapter(context, R.layout.format_item, R.id.tv1, array, 1);
                                list_view2.setAdapter(adapter);
                                final ActivityBinding binding3 = this.binding;
                                Checks.checkNotNull((Object)binding3);
                                final LinearLayout list_view3 = (LinearLayout)binding3.first;
                                final DecorateFormatClickListener listener = new DecorateFormatClickListener(this, 0);
                                list_view3.setOnClickListener((View.OnClickListener)listener);
                                final DecorateFormatClickListener listener2 = new DecorateFormatClickListener(this, 1);
                                cancel_format2.setOnClickListener((View.OnClickListener)listener2);
                                final DecorateFormatItemClickListener listener3 = new DecorateFormatItemClickListener(this);
                                list_view2.setOnItemClickListener(listener3);
                                final ActivityBinding binding4 = this.binding;
                                Checks.checkNotNull((Object)binding4);
                                final LinearLayout root = (LinearLayout)binding4.root;
                                Checks.checkNotNullExpressionValue((Object)root, "getRoot(...)");
                                return (View)root;
                            }
                            Checks.throwUninitializedPropertyAccessException("formats");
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
