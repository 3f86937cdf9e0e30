/*
 * Binds layout fragment_edit2, the message editor with an image area. bind looks up seventeen
 * children of the given root by id with ViewBindings.findChildViewById, casts each to its widget
 * class and passes them with the root to the constructor, which only stores them. There is no
 * inflate method, so the caller inflates the layout first and then calls bind on the resulting
 * root. getRoot returns the LinearLayout root.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/** View binding of layout/fragment_edit2.xml (written by hand as the generator would). */
public final class EditBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar editToolbar;
    public final Toolbar formatToolbar;
    public final Button undoButton;
    public final Button redoButton;
    public final Spinner btnTextFont;
    public final TextView textView2;
    public final TextInputLayout msgEditorPanel;
    public final TextInputEditText msgEditor;
    public final FrameLayout imageContainer;
    public final ImageView imageView;
    public final Button clearPostImage;
    public final Button addPhotoButton;
    public final Button copyButton;
    public final Button shareButton;
    public final Button shareWaButton;
    public final Button shareFbButton;
    public final Button textFormatButton;

    /**
     * Parameter order must match the argument order in bind. The compiler cannot catch a swap
     * between two arguments of the same type, such as any two of the nine Buttons or the two
     * Toolbars, which would wire listeners to the wrong view.
     */
    public EditBinding(LinearLayout root, Toolbar editToolbar, Toolbar formatToolbar, Button undoButton, Button redoButton, Spinner btnTextFont, TextView textView2, TextInputLayout msgEditorPanel, TextInputEditText msgEditor, FrameLayout imageContainer, ImageView imageView, Button clearPostImage, Button addPhotoButton, Button copyButton, Button shareButton, Button shareWaButton, Button shareFbButton, Button textFormatButton) {
        this.root = root;
        this.editToolbar = editToolbar;
        this.formatToolbar = formatToolbar;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.btnTextFont = btnTextFont;
        this.textView2 = textView2;
        this.msgEditorPanel = msgEditorPanel;
        this.msgEditor = msgEditor;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.clearPostImage = clearPostImage;
        this.addPhotoButton = addPhotoButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.shareWaButton = shareWaButton;
        this.shareFbButton = shareFbButton;
        this.textFormatButton = textFormatButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view must itself be the LinearLayout root, not a parent holding it: it is cast directly,
     * and only its descendants are searched. A missing id yields a null field, while a view of
     * another class fails its cast with ClassCastException.
     */
    public static EditBinding bind(View view) {
        return new EditBinding((LinearLayout) view,
                (Toolbar) ViewBindings.findChildViewById(view, R.id.editToolbar),
                (Toolbar) ViewBindings.findChildViewById(view, R.id.formatToolbar),
                (Button) ViewBindings.findChildViewById(view, R.id.undoButton),
                (Button) ViewBindings.findChildViewById(view, R.id.redoButton),
                (Spinner) ViewBindings.findChildViewById(view, R.id.btn_text_font),
                (TextView) ViewBindings.findChildViewById(view, R.id.textView2),
                (TextInputLayout) ViewBindings.findChildViewById(view, R.id.msgEditorPanel),
                (TextInputEditText) ViewBindings.findChildViewById(view, R.id.msgEditor),
                (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageContainer),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imageView),
                (Button) ViewBindings.findChildViewById(view, R.id.clearPostImage),
                (Button) ViewBindings.findChildViewById(view, R.id.addPhotoButton),
                (Button) ViewBindings.findChildViewById(view, R.id.copyButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareWaButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareFbButton),
                (Button) ViewBindings.findChildViewById(view, R.id.textFormatButton));
    }
}
