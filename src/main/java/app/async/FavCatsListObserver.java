package app.async;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.functions.Function1;
import app.internal.Lambda;
import app.lang.Unit;
import app.runtime.Checks;
import app.views.ListLayoutBinding;

import com.garvolor.mersal.frg.FavCatsFragment;

import java.util.List;

/**
 * Observer for the favourite-categories list. A null list is ignored, so the progress bar stays
 * visible.
 */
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
            // The empty text is shown only when the list is empty and variant is 0; any other
            // variant always hides it.
            if (!isEmpty || this.variant != 0) {
                ListLayoutBinding binding = favCatsFragment.binding;
                Checks.checkNotNull(binding);
                ((TextView) binding.emptyText).setVisibility(8);
            } else {
                ListLayoutBinding binding = favCatsFragment.binding;
                Checks.checkNotNull(binding);
                ((TextView) binding.emptyText).setVisibility(0);
            }
            // The list is submitted even when empty, and the progress bar is hidden in both cases.
            favCatsFragment.adapter.submitList(list);
            ListLayoutBinding binding = favCatsFragment.binding;
            Checks.checkNotNull(binding);
            ((ProgressBar) binding.progressBar).setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
