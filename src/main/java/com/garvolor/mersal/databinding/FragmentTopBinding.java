/*
 * Stores the root, progress bar, list and toolbar of layout fragment_top as given to the
 * constructor. It performs no inflation or lookup, and getRoot returns the root field.
 */
package com.garvolor.mersal.databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_top, written by hand (TopFragment looks its views up itself). */
public final class FragmentTopBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerview;
    public final Toolbar topToolbar;

    /**
     * Parameters are stored without checks, in the order root, progress bar, list, toolbar.
     */
    public FragmentTopBinding(ConstraintLayout root, ProgressBar progressBar, RecyclerView recyclerview, Toolbar topToolbar) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.topToolbar = topToolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
