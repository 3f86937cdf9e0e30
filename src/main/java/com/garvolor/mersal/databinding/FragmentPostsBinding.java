/*
 * Binds layout fragment_posts. inflate inflates the layout, and the private constructor casts the
 * result to ConstraintLayout and finds the toolbar, list and progress bar by id.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

/** View binding of layout fragment_posts, written by hand. */
public final class FragmentPostsBinding {
    private final ConstraintLayout rootView;
    public final Toolbar postsToolbar;
    public final RecyclerView recyclerview;
    public final ProgressBar progressBar;

    /**
     * The cast fails unless the view is a ConstraintLayout, and a missing id leaves its field
     * null.
     */
    private FragmentPostsBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.postsToolbar = root.findViewById(R.id.postsToolbar);
        this.recyclerview = root.findViewById(R.id.recyclerview);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attach true, LayoutInflater returns parent, which the constructor then casts and
     * searches in place of the new layout. With false it receives the layout's own root.
     */
    public static FragmentPostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentPostsBinding(inflater.inflate(R.layout.fragment_posts, parent, attach));
    }
}
