package app.async;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Adapter with a fixed count of three pages, hosted by the given fragment.
 */
public final class ThreeTabPagerAdapter extends FragmentStateAdapter {
    public ThreeTabPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    /** The code names no page content: each page is an empty fragment. */
    @Override
    public Fragment createFragment(int position) {
        return new Fragment();
    }
}
