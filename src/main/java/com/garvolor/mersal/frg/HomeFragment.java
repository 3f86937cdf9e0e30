/*
 * Shows a tabbed pager. The layout is inflated as is, then onViewCreated gives the ViewPager2 a
 * ThreeTabPagerAdapter built on this fragment and links the TabLayout to it through
 * TabLayoutMediator, with a TabConfigurer setting up each tab. The adapter and pager fields are
 * replaced on every view creation.
 */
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

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import app.async.ThreeTabPagerAdapter;

public final class HomeFragment extends Fragment {
    public static final int defaultPage = 0;
    public ThreeTabPagerAdapter demoCollectionAdapter;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the view to the container.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is built for each view, since the previous pager went away with the
        // previous view.
        this.demoCollectionAdapter = new ThreeTabPagerAdapter(this);
        View findViewById = view.findViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ViewPager2 pager = (ViewPager2) findViewById;
        this.viewPager = pager;
        ThreeTabPagerAdapter collectionAdapter = this.demoCollectionAdapter;
        if (collectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("demoCollectionAdapter");
            throw null;
        }
        pager.setAdapter(collectionAdapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout2);
        ViewPager2 viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Attach the tabs to the pager and keep both in sync
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigurer(this, 22));
        // attach must run after setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter at that point.
        mediator.attach();
    }
}
