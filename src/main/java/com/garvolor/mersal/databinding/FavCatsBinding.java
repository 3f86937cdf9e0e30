/*
 * Plain holder for the views of layout fragment_fav_cats. The caller finds each view and passes
 * them to the constructor, which stores them in public final fields. It does not implement
 * ViewBinding and has no inflate, bind or getRoot method, so the root is read from the root field.
 */
package com.garvolor.mersal.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_fav_cats, written by hand. */
public final class FavCatsBinding {
    public final ConstraintLayout root;
    public final View favCatsLine;
    public final Toolbar favCatsToolbar;
    public final TextView favUserPosts;
    public final ConstraintLayout favUserPostsPanel;
    public final TextView favUserPostsTitle;
    public final TextView noRecordsText;
    public final ProgressBar progressBarCatsFav;
    public final RecyclerView recyclerview;

    /**
     * No lookup or checks happen here; whatever the caller passes, including null, is stored as
     * given.
     */
    public FavCatsBinding(ConstraintLayout root, View favCatsLine, Toolbar favCatsToolbar, TextView favUserPosts,
            ConstraintLayout favUserPostsPanel, TextView favUserPostsTitle, TextView noRecordsText,
            ProgressBar progressBarCatsFav, RecyclerView recyclerview) {
        this.root = root;
        this.favCatsLine = favCatsLine;
        this.favCatsToolbar = favCatsToolbar;
        this.favUserPosts = favUserPosts;
        this.favUserPostsPanel = favUserPostsPanel;
        this.favUserPostsTitle = favUserPostsTitle;
        this.noRecordsText = noRecordsText;
        this.progressBarCatsFav = progressBarCatsFav;
        this.recyclerview = recyclerview;
    }
}
