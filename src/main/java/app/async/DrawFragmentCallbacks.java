/*
 * Callback object for a drawing fragment that serves three roles. It turns a permission-request
 * result into a granted or denied message, forwards toolbar menu clicks to the fragment's shared
 * menu handler, and shows a saved message when an ad is closed. Only the menu callback looks at
 * mode, which picks between the top toolbar and the bottom toolbar.
 */
package app.async;

import android.view.MenuItem;

import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.BaseFragment;
import com.garvolor.mersal.frg.DrawFragment;

public final class DrawFragmentCallbacks implements activityresult.ResultCallback, menus.MenuItemClickListener, ads.AdClosedListener {
    public final int mode;

    public final DrawFragment fragment;

    public DrawFragmentCallbacks(DrawFragment drawFragment, int i) {
        this.mode = i;
        this.fragment = drawFragment;
    }

    @Override
    public final void onPermissionResult(Object obj) {
        Boolean granted = (Boolean) obj;
        int i = DrawFragment.CLASS_INIT;
        BaseFragment baseFragment = this.fragment;
        checks.Checks.checkParameter(baseFragment, "this$0");
        checks.Checks.checkNotNull(granted);
        if (granted) {
            // A grant shows its message with 2000L as the duration argument, and a denial uses
            // 3000L.
            baseFragment.showMessage(R.string.permission_granted, 2000L);
        } else {
            baseFragment.showMessage(R.string.permission_denied, 3000L);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DrawFragment fragment = this.fragment;
        switch (mode) {
            // Mode 1 reads the top toolbar's menu and every other mode reads the bottom toolbar's.
            // Both then pass the item to handleMenuItem and return true, so the click counts as
            // handled. The binding must still be set when a click arrives, or the not-null check
            // throws.
            case 1:
                {
                    int i = DrawFragment.CLASS_INIT;
                    checks.Checks.checkParameter(fragment, "this$0");
                    checks.Checks.checkNotNull(menuItem);
                    fragmentbindings.DrawBinding binding = fragment.binding;
                    checks.Checks.checkNotNull(binding);
                    checks.Checks.checkExpression(binding.toolbar.getMenu(), "getMenu(...)");
                    fragment.handleMenuItem(menuItem);
                    return true;
                }
            default:
                {
                    int i = DrawFragment.CLASS_INIT;
                    checks.Checks.checkParameter(fragment, "this$0");
                    checks.Checks.checkNotNull(menuItem);
                    fragmentbindings.DrawBinding binding = fragment.binding;
                    checks.Checks.checkNotNull(binding);
                    checks.Checks.checkExpression(binding.bottomToolbar.getMenu(), "getMenu(...)");
                    fragment.handleMenuItem(menuItem);
                    return true;
                }
        }
    }

    @Override
    public final void onAdClosed() {
        BaseFragment baseFragment = this.fragment;
        checks.Checks.checkParameter(baseFragment, "this$0");
        baseFragment.showMessage(R.string.saved, 1500L);
    }
}
