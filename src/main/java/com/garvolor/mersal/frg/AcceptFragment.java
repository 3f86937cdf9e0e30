/*
 * Shows a consent screen whose accept button starts disabled. Ticks on the check box go to
 * AcceptButtonToggleListener. A press of the button either shakes the unticked box or stores the
 * "ugc" flag through RemoteConfig and then navigates to the posts destination. onCreateView binds
 * the views by hand and must run before onViewCreated and accept(), which read binding without a
 * null check. A main-dispatcher scope is created with the fragment, and onCreate launches an
 * IdleCoroutine in it.
 */
package com.garvolor.mersal.frg;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.ui.AppBarConfiguration;

import androidx.navigation.ui.NavigationUI;

import androidx.navigation.fragment.NavHostFragment;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import com.google.android.material.button.MaterialButton;
import app.tasks.AcceptButtonToggleListener;
import app.tasks.AnimatorCallback;
import com.garvolor.mersal.R;
import com.garvolor.mersal.databinding.FragmentAcceptBinding;
import config.RemoteConfig;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

import app.async.DraftSnapshot;


import androidx.navigation.NavController;
import androidx.navigation.NavGraph;


import kotlin.jvm.internal.Intrinsics;


import androidx.viewbinding.ViewBindings;
import app.async.IdleCoroutine;
import com.garvolor.mersal.data.StatusMessageAdapter;


public final class AcceptFragment extends Fragment {

    public static final int PAGE_INDEX = 0;
    /**
     * Scope on the main dispatcher; onCreate launches its coroutine here, so the block runs on the
     * UI thread.
     */
    public final CoroutineScope scope;
    /**
     * Assigned only in onCreateView and null before that; onViewCreated and accept() dereference
     * it directly.
     */
    public FragmentAcceptBinding binding;

    public AcceptFragment() {
        final StatusMessageAdapter local = new StatusMessageAdapter();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IdleCoroutine block = new IdleCoroutine(2, null);
        // Default start with an empty context schedules the block at once on the scope's main
        // dispatcher; launch returns without waiting for it to finish.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.fragment_accept, container, false);
        // missingId always holds the id of the lookup being tried, so the first view that comes
        // back null names itself in the exception below; for example, a layout lacking the check
        // box falls through with missingId equal to R.id.checkBox.
        int missingId = R.id.accept_btn;
        final MaterialButton acceptBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.accept_btn);
        if (acceptBtn != null) {
            missingId = R.id.acceptToolbar;
            final Toolbar materialToolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.acceptToolbar);
            if (materialToolbar != null) {
                missingId = R.id.checkBox;
                final CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.checkBox);
                if (checkBox2 != null) {
                    missingId = R.id.checkBox2;
                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.checkBox2);
                    if (textView != null) {
                        // The inflated root itself is cast to ConstraintLayout, so a layout with
                        // another root type fails here with ClassCastException rather than with
                        // the NullPointerException below.
                        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        final FragmentAcceptBinding binding = new FragmentAcceptBinding();
                        binding.root = (ConstraintLayout) constraintLayout;
                        binding.acceptBtn = (MaterialButton) acceptBtn;
                        binding.acceptToolbar = (Toolbar) materialToolbar;
                        binding.checkBox = (CheckBox) checkBox2;
                        binding.checkBox2 = (TextView) textView;
                        this.binding = binding;
                        return constraintLayout;
                    }
                }
            }
        }
        final String name = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The button stays disabled until the listener on the check box changes it; the button's
        // click handler still checks the box state itself.
        final FragmentAcceptBinding binding = this.binding;
        ((MaterialButton) binding.acceptBtn).setEnabled(false);
        ((CheckBox) this.binding.checkBox).setOnCheckedChangeListener(new AcceptButtonToggleListener(this.binding.root, 1));
        ((TextView) this.binding.checkBox2).setMovementMethod(LinkMovementMethod.getInstance());
        ((MaterialButton) this.binding.acceptBtn).setOnClickListener(v -> accept());
        final NavController findNavController = NavHostFragment.findNavController(this);
        final NavGraph graph = findNavController.getGraph();
        final DraftSnapshot snapshot = DraftSnapshot.INSTANCE;
        final HashSet set = new HashSet();
        // The graph's start destination is the only top-level destination, so the toolbar shows no
        // Up arrow there; when the controller cannot navigate up, AppBarConfiguration calls the
        // DraftSnapshot fallback instead.
        set.add(NavGraph.Companion.findStartDestination(graph).getId());
        final AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(set).setFallbackOnNavigateUpListener(snapshot::invoke).build();
        final Toolbar toolbar = (Toolbar) this.binding.acceptToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "acceptToolbar");
        // From here on, the toolbar title and Up button follow the controller's current
        // destination.
        NavigationUI.setupWithNavController(toolbar, findNavController, appBarConfiguration);
    }

    /** The accept button: an unticked box shakes; a ticked one stores the acceptance ("ugc") and opens the posts. */
    private void accept() {
        // Unticked: the animator loaded from up_rotate3 runs on the check box with an
        // AnimatorCallback (this fragment, mode 2) attached, and nothing is stored.
        if (!this.binding.checkBox.isChecked()) {
            Animator animator = AnimatorInflater.loadAnimator(requireContext(), R.animator.up_rotate3);
            animator.setTarget(this.binding.checkBox);
            animator.addListener(new AnimatorCallback(this, 2));
            animator.start();
            return;
        }
        // The flag is written before navigate, so it is already set when the posts fragment
        // starts.
        RemoteConfig.putBoolean(requireContext(), "ugc", true);
        NavHostFragment.findNavController(this).navigate(R.id.postsFragment);
    }
}
