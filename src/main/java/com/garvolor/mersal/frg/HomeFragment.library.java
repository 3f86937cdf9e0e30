// The body of the tab library's TabLayoutMediator.attach() that R8 had inlined into
// HomeFragment.onViewCreated, moved here with its lines unchanged: it reaches the library's private
// fields, so it cannot compile against the public API. HomeFragment calls mediator.attach() instead.
// This file stays out of the build (build/left-out.txt).
package com.garvolor.mersal.frg;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mediator.TabLayoutOnPageChangeListener;
import mediator.ViewPagerOnTabSelectedListener;
import mediator.TabLayoutMediator;

import observers.AdapterDataObserver;

final class HomeFragmentLibrary {
    static void attach(TabLayoutMediator mediator, TabLayout tabLayout, ViewPager2 viewPager) {
        // The mediator can be attached only once; a second attach would register duplicate
        // listeners.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // Stores the pager's adapter on the mediator and tests it in one step. A ViewPager2 with
        // no adapter yet makes attach throw before any listener is added.
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Set before the listeners are registered, so the guard above already rejects any later
        // attach.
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
        // Builds the tabs once from the adapter's current items. Later changes reach them through
        // the observer registered above.
        mediator.populateTabsFromPagerAdapter();
        // Moves the tab indicator to the pager's current page without animating.
        tabLayout.j(viewPager.getCurrentItem(), 0.0F, true, true, true);
    }
}
