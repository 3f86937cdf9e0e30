/*
 * Binds layout fragment_random_messages from a view that is already inflated. bind finds the
 * toolbar, list and progress bar by id and passes them to the private constructor, which stores
 * them.
 */
package com.garvolor.mersal.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

/** View binding of layout fragment_random_messages, written by hand. */
public final class FragmentRandomMessagesBinding {
    public final ConstraintLayout root;
    public final Toolbar ranMsgToolbar;
    public final RecyclerView recyclerview;
    public final ProgressBar progressBarNewMessages;

    private FragmentRandomMessagesBinding(ConstraintLayout root, Toolbar toolbar, RecyclerView recyclerview, ProgressBar progressBar) {
        this.root = root;
        this.ranMsgToolbar = toolbar;
        this.recyclerview = recyclerview;
        this.progressBarNewMessages = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the ConstraintLayout root, or the cast fails. The toolbar is looked up by id
     * ranMsgToolbar and the progress bar by progressBarNewMessages. Each result is cast from
     * findViewById's generic return to the parameter type, and a missing id passes null.
     */
    public static FragmentRandomMessagesBinding bind(View view) {
        return new FragmentRandomMessagesBinding((ConstraintLayout) view, view.findViewById(R.id.ranMsgToolbar), view.findViewById(R.id.recyclerview),
                view.findViewById(R.id.progressBarNewMessages));
    }
}
