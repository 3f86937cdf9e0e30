/*
 * Loads a prepared ad request into the home activity's banner view as a coroutine body.
 * BannerAdSetup launches it on the main dispatcher after the view has been created, sized and
 * given its listener. create copies the activity and the request into a fresh instance, and
 * invokeSuspend reads mAdView and calls loadAd once without suspending.
 */
package app.tasks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.garvolor.mersal.activities.HomeActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final AdRequest adRequest;

    public BannerLoadCoroutine(HomeActivity homeActivity, AdRequest request, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.adRequest = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerLoadCoroutine(this.activity, this.adRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        BaseAdView adView = homeActivity.mAdView;
        // mAdView must already be assigned; if it is null, an uninitialized-property exception is
        // thrown and nothing is loaded.
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        // The outcome of the load arrives through the BannerAdListener that was attached before
        // launch.
        adView.loadAd(this.adRequest);
        return Unit.INSTANCE;
    }
}
