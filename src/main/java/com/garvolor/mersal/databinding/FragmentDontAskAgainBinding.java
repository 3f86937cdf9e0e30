/*
 * Stores the views of layout fragment_dont_ask_again that the caller has found: a title and text,
 * a No button, a settings button and guideline4. It does no inflation or lookup, and getRoot
 * returns the ConstraintLayout given to the constructor.
 */
package com.garvolor.mersal.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_dont_ask_again (PermissionRationaleDialog looks the views up itself). */
public final class FragmentDontAskAgainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Guideline guideline4;
    public final MaterialButton noButton;
    public final TextView rationaleText;
    public final TextView rationaleTitle;
    public final MaterialButton settingsButton;

    /**
     * Arguments are stored as given, and nulls are kept without any check. The two MaterialButtons
     * share a type, so swapping them still compiles.
     */
    public FragmentDontAskAgainBinding(ConstraintLayout rootView, Guideline guideline4, MaterialButton noButton,
            TextView rationaleText, TextView rationaleTitle, MaterialButton settingsButton) {
        this.rootView = rootView;
        this.guideline4 = guideline4;
        this.noButton = noButton;
        this.rationaleText = rationaleText;
        this.rationaleTitle = rationaleTitle;
        this.settingsButton = settingsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
