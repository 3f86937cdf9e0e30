/*
 * Holds the views of layout activity_splash that the caller has already found and passed to the
 * constructor, with one exception: arrowView is looked up from the root inside the constructor.
 * There is no inflate or bind method, so the caller owns inflation and lookup. getRoot simply
 * returns the ConstraintLayout it was given.
 */
package com.garvolor.mersal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout activity_splash (HomeActivity looks the views up itself). */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout adsPanel;
    public final BottomNavigationView bottomNav;
    public final FrameLayout bottomPanel;
    public final TextView exitPanel;
    public final FragmentContainerView navHostFragmentSplash;
    /** The arrow turned on the first back press (CatsCallback). */
    public final View arrowView;

    /**
     * Apart from arrowView, every argument is stored as passed, with no null check.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, RelativeLayout adsPanel, BottomNavigationView bottomNav,
            FrameLayout bottomPanel, TextView exitPanel, FragmentContainerView navHostFragmentSplash) {
        this.rootView = rootView;
        this.adsPanel = adsPanel;
        this.bottomNav = bottomNav;
        this.bottomPanel = bottomPanel;
        this.exitPanel = exitPanel;
        this.navHostFragmentSplash = navHostFragmentSplash;
        // The search starts from rootView, so rootView must be non-null here. If the layout has no
        // view with id arrowView, the field is null.
        this.arrowView = rootView.findViewById(com.garvolor.mersal.R.id.arrowView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
