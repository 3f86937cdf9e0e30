/*
 * Stores the root, toolbar and list passed in by the caller, along with an int telling which of
 * the two layouts they came from, so one binding class serves both screens.
 */
package com.garvolor.mersal.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layouts fragment_fav_messages (layoutType 0) and fragment_liked_posts (1), which hold the same views; written by hand. */
public final class FragmentFavMessagesBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final int layoutType;

    /**
     * layoutType is kept as passed; nothing here restricts it to 0 or 1.
     */
    public FragmentFavMessagesBinding(ConstraintLayout rootView, Toolbar toolbar, RecyclerView recyclerView, int layoutType) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.layoutType = layoutType;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
