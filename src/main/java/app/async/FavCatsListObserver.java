/*
 * Takes each category list delivered to it and updates the favourite-categories screen. It decides
 * whether the no-records text shows, gives the list to the adapter and hides the progress bar. A
 * null list leaves the screen untouched, progress bar included.
 */
package app.async;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.databinding.FavCatsBinding;

import com.garvolor.mersal.frg.FavCatsFragment;

import java.util.List;

public final class FavCatsListObserver extends Lambda implements Function1 {
    public final int variant;
    public final FavCatsFragment fragment;

    public FavCatsListObserver(int variant, FavCatsFragment favCatsFragment) {
        super(1);
        this.variant = variant;
        this.fragment = favCatsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            boolean isEmpty = list.isEmpty();
            FavCatsFragment favCatsFragment = this.fragment;
            // The no-records text shows (visibility 0, VISIBLE) only for variant 0 with an empty
            // list; any other variant always hides it (8, GONE), even for an empty list.
            if (!isEmpty || this.variant != 0) {
                FavCatsBinding binding = favCatsFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.noRecordsText).setVisibility(8);
            } else {
                FavCatsBinding binding = favCatsFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.noRecordsText).setVisibility(0);
            }
            // The list goes to the adapter whether or not it is empty.
            favCatsFragment.adapter.submitList(list);
            // The progress bar is hidden after every non-null list.
            FavCatsBinding binding = favCatsFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ProgressBar) binding.progressBarCatsFav).setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
