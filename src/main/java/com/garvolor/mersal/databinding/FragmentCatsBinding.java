/*
 * Binds layout fragment_cats, the categories screen. inflate inflates the layout, and the private
 * constructor finds each view by id on the returned root and stores it in a public final field.
 * Callers then read the section labels, cards, announcement panel, app bar and list directly, and
 * getRoot returns the CoordinatorLayout root.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvolor.mersal.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout fragment_cats (the categories screen). tabsScroll is the sections' scroller. */
public final class FragmentCatsBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar catsToolbar;
    public final RecyclerView catsRecyclerView;
    public final LinearLayout announcementPanel;
    public final TextView announcementText;
    public final ImageView closeAnnouncement;
    public final TextView textToImageSection;
    public final TextView decorationSection;
    public final TextView startsSection;
    public final TextView wordsNewSection;
    public final TextView wordsRandomSection;
    public final TextView wordsMostLikedSection;
    public final AppBarLayout mainAppBar;
    public final HorizontalScrollView sectionsPanel;
    public final HorizontalScrollView tabsScroll;
    public final CardView postsCard;
    public final CardView editCard;
    public final CardView drawCard;
    public final ProgressBar progressBar;

    /**
     * The root is cast to CoordinatorLayout, so fragment_cats must use that root class.
     * findViewById matches the root itself or any descendant, and a missing id leaves its field
     * null.
     */
    private FragmentCatsBinding(View root) {
        rootLayout = (CoordinatorLayout) root;
        catsToolbar = root.findViewById(R.id.catsToolbar);
        catsRecyclerView = root.findViewById(R.id.catsRecyclerView);
        announcementPanel = root.findViewById(R.id.announcementPanel);
        announcementText = root.findViewById(R.id.announcementText);
        closeAnnouncement = root.findViewById(R.id.closeAnnouncement);
        textToImageSection = root.findViewById(R.id.textToImageSection);
        decorationSection = root.findViewById(R.id.decorationSection);
        startsSection = root.findViewById(R.id.startsSection);
        wordsNewSection = root.findViewById(R.id.wordsNewSection);
        wordsRandomSection = root.findViewById(R.id.wordsRandomSection);
        wordsMostLikedSection = root.findViewById(R.id.wordsMostLikedSection);
        mainAppBar = root.findViewById(R.id.mainAppBar);
        sectionsPanel = root.findViewById(R.id.sectionsPanel);
        // tabsScroll is not looked up: it holds the same object as sectionsPanel, so code using
        // either name acts on one HorizontalScrollView.
        tabsScroll = sectionsPanel;
        postsCard = root.findViewById(R.id.postsCard);
        editCard = root.findViewById(R.id.editCard);
        drawCard = root.findViewById(R.id.drawCard);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, LayoutInflater returns parent, so the constructor casts parent
     * to CoordinatorLayout and searches from there. With false it receives the inflated layout
     * root.
     */
    public static FragmentCatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cats, parent, attachToParent);
        return new FragmentCatsBinding(root);
    }
}
