package com.garvolor.mersal.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout fragment_search_messages, written by hand. SearchMessagesFragment and
 * SearchMessagesSetup read the views under the short names a to h; the search tasks read the list
 * and the progress bar under their own names.
 */
public final class FragmentSearchMessagesBinding {
    public final ConstraintLayout a;
    public final RecyclerView b, recycler, recyclerView;
    public final ConstraintLayout c;
    public final TextInputLayout d;
    public final Toolbar e;
    public final ProgressBar f, progress, progressBar;
    public final TextInputEditText g;
    public final TextView h;

    /**
     * The parameters map in order onto a through h. The list and the progress bar each fill three
     * fields.
     */
    public FragmentSearchMessagesBinding(ConstraintLayout root, RecyclerView recyclerview, ConstraintLayout searchBarHeader,
            TextInputLayout searchBarLayout, Toolbar toolbar, ProgressBar searchProgressBar, TextInputEditText searchText, TextView trend) {
        this.a = root;
        // One RecyclerView under three names, set by a chained assignment, so the three fields
        // always hold the same view.
        this.b = this.recycler = this.recyclerView = recyclerview;
        this.c = searchBarHeader;
        this.d = searchBarLayout;
        this.e = toolbar;
        // Same chaining: f, progress and progressBar always refer to one ProgressBar.
        this.f = this.progress = this.progressBar = searchProgressBar;
        this.g = searchText;
        this.h = trend;
    }
}
