/*
 * Binds layout fragment_new_edit. bind finds eleven children of an inflated LinearLayout root by
 * id with ViewBindings.findChildViewById, casts each to its widget class and passes them with the
 * root to the constructor, which only stores them. There is no inflate method, so the caller
 * inflates the layout first. Fields are public and final, and getRoot returns the root.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolor.mersal.R;

/** View binding of layout/fragment_new_edit.xml (written by hand as the generator would). */
public final class NewEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar editToolbar;
    public final TextInputEditText msgEditor;
    public final FrameLayout photoContainer;
    public final ImageView image;
    public final Button clearPostImage;
    public final Button addPhotoButton;
    public final Button copyButton;
    public final Button shareButton;
    public final Button shareWaButton;
    public final Button shareFbButton;
    public final Button textFormatButton;

    /**
     * Seven parameters are Buttons, and arguments swapped among them compile but wire actions to
     * the wrong button. The argument order in bind must therefore match this list exactly.
     */
    public NewEditBinding(LinearLayout root, Toolbar editToolbar, TextInputEditText msgEditor, FrameLayout photoContainer, ImageView image, Button clearPostImage, Button addPhotoButton, Button copyButton, Button shareButton, Button shareWaButton, Button shareFbButton, Button textFormatButton) {
        this.root = root;
        this.editToolbar = editToolbar;
        this.msgEditor = msgEditor;
        this.photoContainer = photoContainer;
        this.image = image;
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
     * The view passed in is cast to LinearLayout and only its descendants are searched, so it must
     * be the layout root itself. A missing id gives a null field, and a view of another class
     * throws ClassCastException.
     */
    public static NewEditBinding bind(View view) {
        return new NewEditBinding((LinearLayout) view,
                (Toolbar) ViewBindings.findChildViewById(view, R.id.editToolbar),
                (TextInputEditText) ViewBindings.findChildViewById(view, R.id.msgEditor),
                (FrameLayout) ViewBindings.findChildViewById(view, R.id.photoContainer),
                (ImageView) ViewBindings.findChildViewById(view, R.id.image),
                (Button) ViewBindings.findChildViewById(view, R.id.clearPostImage),
                (Button) ViewBindings.findChildViewById(view, R.id.addPhotoButton),
                (Button) ViewBindings.findChildViewById(view, R.id.copyButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareWaButton),
                (Button) ViewBindings.findChildViewById(view, R.id.shareFbButton),
                (Button) ViewBindings.findChildViewById(view, R.id.textFormatButton));
    }
}
