package com.garvolor.mersal.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garvolor.mersal.R;

import tabs.TabConfigurer;

import java.util.ArrayList;
import java.util.List;

import fragment.BaseFragment2;

import mediator.TabLayoutOnPageChangeListener;
import mediator.ViewPagerOnTabSelectedListener;
import mediator.TabLayoutMediator;

import common.Checks;

import observers.AdapterDataObserver;

import screens.DemoCollectionAdapter;

/**
 * Hosts the tabbed pager and links the tab layout with the ViewPager2 pages.
 */
public final class HomeFragment extends BaseFragment2 {
    public static final int defaultPage = 0;
    public DemoCollectionAdapter demoCollectionAdapter;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read but their values are discarded.
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        this.demoCollectionAdapter = new DemoCollectionAdapter(this);
        View findViewById = view.findViewById(R.id.pager);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ViewPager2 pager = (ViewPager2) findViewById;
        this.viewPager = pager;
        DemoCollectionAdapter collectionAdapter = this.demoCollectionAdapter;
        if (collectionAdapter == null) {
            Checks.throwUninitializedPropertyAccessException("demoCollectionAdapter");
            throw null;
        }
        // The adapter must be set before the mediator is attached, since the attach check below
        // rejects a pager without one.
        pager.setAdapter(collectionAdapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout2);
        ViewPager2 viewPager = this.viewPager;
        if (viewPager == null) {
            Checks.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Attach the tabs to the pager and keep both in sync
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigurer(this, 22));
        // The mediator can be attached only once; a second attach would register duplicate
        // listeners.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutOnPageChangeListener pageChangeListener = new TabLayoutOnPageChangeListener(tabLayout);
        ((List) viewPager.c.b).add(pageChangeListener);
        ViewPagerOnTabSelectedListener tabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager, true);
        ArrayList selectedListeners = tabLayout.d0;
        // Avoids adding a second listener, which would make one tab tap move the pager twice.
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        // Keeps the tabs rebuilt whenever the pager adapter's data changes.
        AdapterDataObserver dataObserver = new AdapterDataObserver(mediator, 2);
        mediator.adapter.registerAdapterDataObserver(dataObserver);
        mediator.populateTabsFromPagerAdapter();
        // Moves the tab indicator to the pager's current page without animating.
        tabLayout.j(viewPager.getCurrentItem(), 0.0F, true, true, true);
    }
}
