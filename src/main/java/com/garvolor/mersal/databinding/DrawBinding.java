/*
 * Binds layout fragment_draw. inflate inflates the layout and passes the result to bind, which
 * finds each child by id with ViewBindings.findChildViewById, casts it to its widget class and
 * hands all ten views to the constructor. The constructor only stores them, so a DrawBinding can
 * also be built from views found elsewhere. Callers read the toolbars, editor, font spinner and
 * buttons through public final fields, and get the LinearLayout root through getRoot.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolor.mersal.R;

/** View binding of layout/fragment_draw.xml (written by hand as the generator would). */
public final class DrawBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar editToolbar;
    public final Toolbar undoToolbar;
    public final TextView textView;
    public final Toolbar formatToolbar;
    public final Spinner btnTextFont;
    public final TextInputLayout msgEditorPanel;
    public final TextInputEditText msgEditor;
    public final Button saveButton;
    public final Button shareButton;

    public DrawBinding(LinearLayout root, Toolbar editToolbar, Toolbar undoToolbar, TextView textView, Toolbar formatToolbar, Spinner btnTextFont, TextInputLayout msgEditorPanel, TextInputEditText msgEditor, Button saveButton, Button shareButton) {
        this.root = root;
        this.editToolbar = editToolbar;
        this.undoToolbar = undoToolbar;
        this.textView = textView;
        this.formatToolbar = formatToolbar;
        this.btnTextFont = btnTextFont;
        this.msgEditorPanel = msgEditorPanel;
        this.msgEditor = msgEditor;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * LayoutInflater returns the inflated root when attachToParent is false but returns parent
     * itself when it is true. In the second case bind receives the parent, casts it to
     * LinearLayout and searches its children.
     */
    public static DrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_draw, parent, attachToParent));
    }

    /**
     * Each lookup returns null when no child carries that id, and nothing checks for it, so a
     * field can be null. A child of the wrong class fails its cast with ClassCastException.
     * Arguments follow the constructor's parameter order, and the compiler cannot catch a swap
     * between two ids of the same type, such as the three Toolbars.
     */
    public static DrawBinding bind(View view) {
        return new DrawBinding((LinearLayout) view,
                (Toolbar) ViewBindings.findChildViewById(view, R.id.editToolbar),
                (Toolbar) ViewBindings.findChildViewById(view, R.id.undoToolbar),
                (TextView) ViewBindings.findChildViewById(view, R.id.textView),
                (Toolbar) ViewBindings.findChildViewById(view, R.id.formatToolbar),
                (Spinner) ViewBindings.findChildViewById(view, R.id.btn_text_font),
                (TextInputLayout) ViewBindings.findChildViewById(view, R.id.msgEditorPanel),
                (TextInputEditText) ViewBindings.findChildViewById(view, R.id.msgEditor),
                (Button) ViewBindings.findChildViewById(view, R.id.saveButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareButton));
    }
}
