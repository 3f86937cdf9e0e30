/*
 * Stores the views of layout fragment_new_post that the caller has looked up. These are the editor
 * and its outlined text field, the post image and its clear control, buttons for adding an image,
 * formatting text and sending, the toolbar, the bottom bar and two guidelines. It does no
 * inflation or lookup itself, and getRoot returns the ConstraintLayout root as ViewBinding
 * requires.
 */
package com.garvolor.mersal.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout fragment_new_post, written by hand (NewPostFragment looks the views up). */
public final class FragmentNewPostBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton addPostImageBtn;
    public final ImageView clearPostImage;
    public final MaterialButton formatTextBtn;
    public final Guideline guideline450;
    public final Guideline guideline600;
    public final TextInputEditText msgEditor;
    public final ConstraintLayout newPostBottomBar;
    public final Toolbar newPostToolbar;
    public final TextInputLayout outlinedTextField;
    public final ImageView postImage;
    public final MaterialButton sendPostBtn;

    /**
     * All twelve parameters are stored without checks. Several share a type (three
     * MaterialButtons, two ImageViews, two Guidelines and two ConstraintLayouts), so arguments
     * swapped within a type still compile but bind the wrong views.
     */
    public FragmentNewPostBinding(ConstraintLayout rootView, MaterialButton addPostImageBtn, ImageView clearPostImage,
            MaterialButton formatTextBtn, Guideline guideline450, Guideline guideline600, TextInputEditText msgEditor,
            ConstraintLayout newPostBottomBar, Toolbar newPostToolbar, TextInputLayout outlinedTextField,
            ImageView postImage, MaterialButton sendPostBtn) {
        this.rootView = rootView;
        this.addPostImageBtn = addPostImageBtn;
        this.clearPostImage = clearPostImage;
        this.formatTextBtn = formatTextBtn;
        this.guideline450 = guideline450;
        this.guideline600 = guideline600;
        this.msgEditor = msgEditor;
        this.newPostBottomBar = newPostBottomBar;
        this.newPostToolbar = newPostToolbar;
        this.outlinedTextField = outlinedTextField;
        this.postImage = postImage;
        this.sendPostBtn = sendPostBtn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
