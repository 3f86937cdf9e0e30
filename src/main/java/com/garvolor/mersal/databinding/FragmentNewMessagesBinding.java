/*
 * Binds layout fragment_new_messages from a view that is already inflated. bind finds the toolbar,
 * list and progress bar by id and passes them to the private constructor, which only stores them.
 */
package com.garvolor.mersal.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

/** View binding of layout fragment_new_messages, written by hand. */
public final class FragmentNewMessagesBinding {
    public final ConstraintLayout root;
    public final Toolbar msgToolbar;
    public final RecyclerView recyclerview;
    public final ProgressBar progressBar;

    private FragmentNewMessagesBinding(ConstraintLayout root, Toolbar toolbar, RecyclerView recyclerview, ProgressBar progressBar) {
        this.root = root;
        this.msgToolbar = toolbar;
        this.recyclerview = recyclerview;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the layout's ConstraintLayout root, or the cast fails. Each findViewById result
     * is cast to its parameter's type, so a view of another class under that id throws
     * ClassCastException, and a missing id passes null.
     */
    public static FragmentNewMessagesBinding bind(View view) {
        return new FragmentNewMessagesBinding((ConstraintLayout) view, view.findViewById(R.id.msgToolbar), view.findViewById(R.id.recyclerview),
                view.findViewById(R.id.progressBar));
    }
}
