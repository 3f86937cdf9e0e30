package app.tasks;

import com.garvolor.mersal.activities.CatsFragment;

import dd.CoroutineScope;
import hc.Unit;
import mc.CoroutineSingletons;

/**
 * Hooks the cats callback to the view model's live data, observed with the owner returned by v().
 */
public final class CatsLiveDataObserver extends nc.SuspendLambda implements tc.Function2 {
    public final CatsFragment fragment;

    public CatsLiveDataObserver(CatsFragment catsFragment, lc.Continuation continuation) {
        super(2, continuation);
        this.fragment = catsFragment;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        return new CatsLiveDataObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CatsLiveDataObserver catsLiveDataObserver = (CatsLiveDataObserver) create((CoroutineScope) obj, (lc.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        catsLiveDataObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        CatsFragment catsFragment = this.fragment;
        androidx.lifecycle.z0_2 liveData = ((app.core.CatsViewModel) catsFragment.viewModel.getValue()).liveData;
        // When liveData is null, nothing is observed and the body just returns Unit.
        if (liveData != null) {
            l1.i1_2 viewLifecycleOwner = catsFragment.v();
            CatsFragmentCallback callback = new CatsFragmentCallback(catsFragment, 0);
            liveData.e(viewLifecycleOwner, new u1.ObserverAdapter(1, callback));
        }
        return Unit.INSTANCE;
    }
}
