package com.garvolor.mersal.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_accept, written by hand; AcceptFragment fills it. */
public final class FragmentAcceptBinding {
    /**
     * These fields are not final and stay null until they are assigned. checkBox2 is a TextView,
     * not a CheckBox.
     */
    public ConstraintLayout root;
    public MaterialButton acceptBtn;
    public Toolbar acceptToolbar;
    public CheckBox checkBox;
    public TextView checkBox2;
}
