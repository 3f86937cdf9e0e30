package com.garvolor.mersal.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_fav_messages, written by hand. */
public final class FragmentFavMessagesBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public FragmentFavMessagesBinding(ConstraintLayout rootView, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
