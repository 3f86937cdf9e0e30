package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garvolor.mersal.frg.HomeFragment;

/**
 * Names the home pager's tabs (the code keeps no titles for them: each shows its page number).
 * kind 22 is the only one the code uses.
 */
public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;
    public final int kind;

    public TabConfigurer(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Positions start at 0 and tabs are numbered from 1: position 0 shows "1", position 2
        // shows "3".
        tab.setText(String.valueOf(position + 1));
    }
}
