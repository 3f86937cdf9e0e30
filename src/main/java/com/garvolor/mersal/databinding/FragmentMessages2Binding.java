/*
 * Binds layout fragment_messages2, a category's messages. inflate inflates the layout and picks
 * out its CoordinatorLayout root. The private constructor then looks up the app bar, toolbar,
 * progress bar and both lists from that root.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of layout fragment_messages2 (a category's messages), written by hand. */
public final class FragmentMessages2Binding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout mainAppBar;
    public final Toolbar msgToolbar;
    public final ProgressBar progressBar4;
    public final RecyclerView recyclerview;
    public final RecyclerView subCatsRecyclerview;

    /**
     * Each lookup searches the root and its descendants, and a missing id leaves its field null.
     */
    private FragmentMessages2Binding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.mainAppBar = rootView.findViewById(R.id.mainAppBar);
        this.msgToolbar = rootView.findViewById(R.id.msgToolbar);
        this.progressBar4 = rootView.findViewById(R.id.progressBar4);
        this.recyclerview = rootView.findViewById(R.id.recyclerview);
        this.subCatsRecyclerview = rootView.findViewById(R.id.subCatsRecyclerview);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMessages2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_messages2, parent, attachToParent);
        // With attachToParent true, LayoutInflater returns parent rather than the new layout, so
        // the new root is taken as the parent's last child, where attaching appends it. Example: a
        // parent that already has 2 children gets the layout at index 2, found as getChildAt(3 -
        // 1). With false, the returned view is the root itself.
        return new FragmentMessages2Binding((CoordinatorLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
