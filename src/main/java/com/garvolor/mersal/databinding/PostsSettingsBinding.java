/*
 * Holds direct references to the views of the posts-settings layout so callers reach them through
 * fields instead of repeated lookups. bind wraps a root that is already inflated by calling the
 * private constructor, which looks every child up once by id, and getRoot hands that same root
 * back to the host.
 */
package com.garvolor.mersal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvolor.mersal.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout fragment_settings_posts, written by hand. */
public final class PostsSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar postsSettingToolbar;
    public final TextInputLayout displayNameInputLayout;
    public final TextInputEditText nameEditor;
    public final TextView myNameText;
    public final LinearLayout signInLayout;
    public final LinearLayout postsLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerview;

    private PostsSettingsBinding(View root) {
        // The cast makes bind throw a ClassCastException unless the root is a LinearLayout. The
        // lookups search the whole tree under root, so each view may sit at any depth.
        this.rootView = (LinearLayout) root;
        this.postsSettingToolbar = root.findViewById(R.id.postsSettingToolbar);
        this.displayNameInputLayout = root.findViewById(R.id.displayNameInputLayout);
        this.nameEditor = root.findViewById(R.id.nameEditor);
        this.myNameText = root.findViewById(R.id.myNameText);
        this.signInLayout = root.findViewById(R.id.signInLayout);
        this.postsLayout = root.findViewById(R.id.postsLayout);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.recyclerview = root.findViewById(R.id.recyclerview);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is inflated here, so root must come from the matching layout.
     */
    public static PostsSettingsBinding bind(View root) {
        return new PostsSettingsBinding(root);
    }
}
