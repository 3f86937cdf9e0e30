/*
 * Binds the views of layout activity_instant. inflate creates the layout with no parent, and the
 * private constructor looks up the toolbar, list and progress indicator by id once, keeping each
 * in a final field that callers read directly. getRoot hands back the LinearLayout root.
 */
package com.garvolor.mersal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvolor.mersal.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of layout activity_instant (the shared-message viewer). */
public final class ActivityInstantBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar insToolbar;
    public final RecyclerView recyclerView;
    public final CircularProgressIndicator catsProgressBar;

    private ActivityInstantBinding(View root) {
        // The cast requires activity_instant's root element to be a LinearLayout. Any other root
        // class throws ClassCastException here, and a missing id leaves its field null.
        rootView = (LinearLayout) root;
        insToolbar = root.findViewById(R.id.insToolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        catsProgressBar = root.findViewById(R.id.catsProgressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is created detached and is shown only after the caller adds
     * it to a window or a parent.
     */
    public static ActivityInstantBinding inflate(LayoutInflater inflater) {
        return new ActivityInstantBinding(inflater.inflate(R.layout.activity_instant, null, false));
    }
}
