package app.async;

import l1.a0_2;

import v2.f_2;

/**
 * Adapter with a fixed count of three pages, hosted by the given fragment.
 */
public final class ThreeTabPagerAdapter extends f_2 {
    public ThreeTabPagerAdapter(a0_2 fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
