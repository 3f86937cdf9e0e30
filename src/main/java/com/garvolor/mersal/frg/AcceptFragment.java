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

import appbar.ImageCacheKey;

import callbacks.AppConstants;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.l_2;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.StatusMessageAdapter;

import coroutines.CoroutineScope;

import fragment.BaseFragment2;

import java.util.HashSet;

import navgraph.NavGraphUtils;

import navigation.BindingHolder;
import navigation.NavGraph;
import navigation.RequestManager;

import navui.ToolbarNavigator;

import runtime.Checks;
import runtime.FlowUtils;

import app.async.DraftSnapshot;
import app.async.IdleCoroutine;

import viewutils.ViewBinder;

import widgets.AcceptCheckListener;

/**
 * Screen with a toolbar, a checkbox, a text view with tappable links, and an accept button that
 * starts disabled every time the view is created.
 */
public final class AcceptFragment extends BaseFragment2 {

    public static final int PAGE_INDEX = 0;
    public final CoroutineScope scope;
    public BindingHolder binding;

    public AcceptFragment() {
        final StatusMessageAdapter local = new StatusMessageAdapter();
        this.scope = FlowUtils.createScope(Checks.defaultContext());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAccept();
        final IdleCoroutine block = new IdleCoroutine(2, null);
        d_2.H(this.scope, null, 0, block, 3);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.fragment_accept, container, false);
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // the failing ID and the exception below names exactly that view.
        int missingId = R.id.accept_btn;
        final MaterialButton acceptBtn = (MaterialButton) ViewBinder.bind(inflate, R.id.accept_btn);
        if (acceptBtn != null) {
            missingId = R.id.acceptToolbar;
            final Toolbar materialToolbar = (Toolbar) ViewBinder.bind(inflate, R.id.acceptToolbar);
            if (materialToolbar != null) {
                missingId = R.id.checkBox;
                final CheckBox checkBox2 = (CheckBox) ViewBinder.bind(inflate, R.id.checkBox);
                if (checkBox2 != null) {
                    missingId = R.id.checkBox2;
                    final TextView textView = (TextView) ViewBinder.bind(inflate, R.id.checkBox2);
                    if (textView != null) {
                        // The layout root must be a ConstraintLayout; any other root type makes
                        // this cast throw ClassCastException.
                        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        final BindingHolder binding = new BindingHolder();
                        binding.root = (ConstraintLayout) constraintLayout;
                        binding.first = (MaterialButton) acceptBtn;
                        binding.second = (Toolbar) materialToolbar;
                        binding.third = (CheckBox) checkBox2;
                        binding.fourth = (TextView) textView;
                        this.binding = binding;
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent from the inflated layout.
        final String name = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        // Relies on onCreateView having stored binding; without it this throws.
        final BindingHolder binding = (BindingHolder) this.binding;
        ((MaterialButton) binding.first).setEnabled(false);
        ((CheckBox) ((BindingHolder) this.binding).third).setOnCheckedChangeListener(new AcceptCheckListener(this, 1));
        ((TextView) ((BindingHolder) this.binding).fourth).setMovementMethod(LinkMovementMethod.getInstance());
        ((MaterialButton) ((BindingHolder) this.binding).first).setOnClickListener(new l_2(this, 5));
        final RequestManager findNavController = c_2.z(this);
        final NavGraph graph = findNavController.getGraph();
        final DraftSnapshot snapshot = DraftSnapshot.INSTANCE;
        // The configuration gets a single top-level id, the start destination of the current nav
        // graph.
        final HashSet set = new HashSet();
        final int stability = NavGraph.STABILITY;
        set.add(NavGraphUtils.findStartDestination(graph).id);
        final AppConstants fallback = new AppConstants(snapshot, 2);
        final ImageCacheKey appBarConfiguration = new ImageCacheKey(set, fallback);
        final Toolbar toolbar = (Toolbar) ((BindingHolder) this.binding).second;
        Checks.checkNotNullExpressionValue(toolbar, "acceptToolbar");
        ToolbarNavigator.setup(toolbar, findNavController, appBarConfiguration);
    }
}
