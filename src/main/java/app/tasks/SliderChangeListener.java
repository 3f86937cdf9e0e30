/*
 * Slider change handler whose mode picks the fragment type and what the new value controls. Mode 0
 * stores the value as the MessagesFragment font size and refreshes nearby rows. Mode 1 does the
 * same for any BaseFragment through its dataHolder. Any other mode sets the DrawFragment brush
 * size. mode must match the fragment actually passed, or the cast throws ClassCastException.
 */
package app.tasks;

import android.content.Context;

import com.google.android.material.slider.Slider;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.frg.BaseFragment;
import com.garvolor.mersal.frg.DrawFragment;
import common.RemoteConfig;

public final class SliderChangeListener implements l7.a_2 {
    public final int mode;
    public final BaseFragment fragment;

    public SliderChangeListener(BaseFragment baseFragment, int n) {
        this.mode = n;
        this.fragment = baseFragment;
    }

    public final void a(Slider slider, float f) {
        int n = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (n) {
            default: {
                // Only valid when constructed with a DrawFragment.
                DrawFragment drawFragment = (DrawFragment) baseFragment;
                int value = DrawFragment.DEFAULT_VALUE;
                r8.a1_2.r(drawFragment, "this$0");
                r8.a1_2.r(slider, "slider");
                drawFragment.getEditorViewModel().setBrushSize(f);
                return;
            }
            case 1: {
                int index = BaseFragment.DEFAULT_INDEX;
                r8.a1_2.r(baseFragment, "this$0");
                r8.a1_2.r(slider, "slider");
                Context context = baseFragment.o();
                // Without a context o() gives null, and neither the size is stored nor the rows
                // refreshed.
                if (context != null) {
                    RemoteConfig.setFontSize(context, f);
                    try {
                        baseFragment.getLayoutManager();
                        int first = baseFragment.getLayoutManager().M0();
                        int last = baseFragment.getLayoutManager().N0();
                        // Example: first = 10, last = 14 gives a count of 9, so rows 10 to 18
                        // rebind, four past the last visible one.
                        baseFragment.dataHolder.notifyItemRangeChanged(first, last - first + 5);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            // Case 0 has no body and falls through to the MessagesFragment code after the switch.
            case 0: 
        }
        // Only valid when constructed with a MessagesFragment.
        MessagesFragment messagesFragment = (MessagesFragment) baseFragment;
        int index = MessagesFragment.DEFAULT_SUB_CAT_INDEX;
        r8.a1_2.r(messagesFragment, "this$0");
        r8.a1_2.r(slider, "slider");
        Context context = messagesFragment.o();
        if (context != null) {
            RemoteConfig.setFontSize(context, f);
            try {
                messagesFragment.getLayoutManager();
                int first = messagesFragment.getLayoutManager().M0();
                int last = messagesFragment.getLayoutManager().N0();
                // Same range as mode 1: from the first visible row, covering all visible rows plus
                // four more.
                messagesFragment.mAdapter.notifyItemRangeChanged(first, last - first + 5);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
