/*
 * Configures and starts the mobile ads SDKs for the home activity as a coroutine body.
 * invokeSuspend builds a RequestConfiguration with a fixed list of test device IDs and the default
 * personalization state. It registers two test devices with the com.facebook.ads AdSettings,
 * applies the configuration to MobileAds, and initializes MobileAds with a BannerAdSetup listener,
 * which builds and loads the banner when the SDK reports completion. create and invoke follow the
 * suspend-lambda pattern: each call makes a fresh instance bound to the same activity and runs its
 * body straight away.
 */
package app.tasks;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.garvolor.mersal.activities.HomeActivity;

import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.RequestConfiguration;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public AdsInitCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and a continuation, builds a new instance, and starts its
        // body with Unit as the resumed value; the body never suspends, so the call returns Unit.
        return ((AdsInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; invoke passes Unit, so this only
        // matters when the coroutine is resumed with an exception.
        kotlin.ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        Object result;
        // Any throwable from configuration or initialization is caught and wrapped into result,
        // but the method returns Unit either way, so errors here do not reach the caller.
        try {
            ArrayList arrayList = new ArrayList();
            PublisherPrivacyPersonalizationState personalizationState = PublisherPrivacyPersonalizationState.DEFAULT;
            List testDeviceIds = CollectionsKt.listOf(new String[]{"69A189F96139FDCDE1D8E3E806AD15D7", "08CFF5BECB9A49BB5B59152AD7BB3BD9", "7D85921C27A682795B8CFD84188AB4B0", "58DC48A4518509EADEB8903103FCDC28", "339F6E7CCA009EE534B39AB1F2B7BDFF"});
            // Clearing before addAll leaves the list holding exactly the five IDs built by listOf.
            arrayList.clear();
            arrayList.addAll(testDeviceIds);
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(arrayList).setPublisherPrivacyPersonalizationState(personalizationState).build();
            AdSettings.addTestDevice("93a0cba1-63ba-4615-8cab-2853677828d3");
            AdSettings.addTestDevice("a6893647-637f-4cb1-9a56-68ff2a08b411");
            // The configuration is applied before initialize, so it is in place before any
            // request, including the banner loaded from the completion listener.
            MobileAds.setRequestConfiguration(requestConfiguration);
            // initialize receives the application context, while BannerAdSetup keeps the activity
            // itself because it needs it to build and attach the banner view once initialization
            // completes.
            MobileAds.initialize(homeActivity.getApplicationContext(), new BannerAdSetup(homeActivity));
            result = unit;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return unit;
    }
}
