/*
 * Coroutine body that moves the MessagesFragment list to a given position. A non-negative position
 * collapses the fragment's app bar and passes the position to the list's RecyclerView. A negative
 * position instead shows the no_bookmark short message. The body reads only its constructor
 * values, so no emitted value is stored.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.frg.BaseFragment;

public final class MessagesScrollCoroutine
extends nc.i_2
implements tc.p_2 {
    public final int position;
    public final MessagesFragment fragment;

    public MessagesScrollCoroutine(int n, MessagesFragment messagesFragment, lc.e_2 continuation) {
        super(2, continuation);
        this.position = n;
        this.fragment = messagesFragment;
    }

    @Override
    public final lc.e_2 create(Object object, lc.e_2 continuation) {
        // The argument is not kept; every instance carries only the position and fragment it was
        // built with.
        return new MessagesScrollCoroutine(this.position, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        MessagesScrollCoroutine coroutine = (MessagesScrollCoroutine) this.create((dd.d0_2) object, (lc.e_2) continuation);
        hc.l_2 unit = hc.l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        mc.a_2 coroutineSingletons = mc.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(object);
        MessagesFragment messagesFragment = this.fragment;
        int n = this.position;
        // Example: 0 targets the first row, while -1 or any other negative value means no
        // bookmark.
        if (n >= 0) {
            android.support.v4.media.b_2 binding = messagesFragment.binding;
            // The binding must be present; after it has been cleared this throws.
            r8.a1_2.p(binding);
            ((AppBarLayout) binding.c).setExpanded(false);
            android.support.v4.media.b_2 listBinding = messagesFragment.binding;
            r8.a1_2.p(listBinding);
            ((RecyclerView) listBinding.g).d0(n);
        } else {
            BaseFragment.showShortMessage(messagesFragment, R.string.no_bookmark);
        }
        return hc.l_2.a;
    }
}
