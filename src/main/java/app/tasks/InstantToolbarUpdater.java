/*
 * Fills the instant activity with a single message, or returns home when the message id is 0. It
 * sets the toolbar title, builds a one-item StatusMessageDetail list, attaches the activity's
 * adapter to the recycler view and submits the list. It then slides the toolbar to its resting
 * position and hides the progress indicator. It sets no subtitle and does not change the adapter's
 * list type.
 */
package app.tasks;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garvolor.mersal.activities.InstantActivity;
import com.garvolor.mersal.data.CategorizedText;
import com.garvolor.mersal.data.StatusMessageDetail;

import kotlinx.coroutines.CoroutineScope;
import com.garvolor.mersal.databinding.ActivityInstantBinding;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class InstantToolbarUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CategorizedText info;
    public final InstantActivity activity;

    public InstantToolbarUpdater(CategorizedText instantMessage, InstantActivity instantActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.info = instantMessage;
        this.activity = instantActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InstantToolbarUpdater(this.info, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstantToolbarUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CategorizedText message = this.info;
        // A message id of 0 means no message, so returnHome runs and no view is touched.
        if (message.getId() == 0) {
            InstantActivity instantActivity = this.activity;
            int i = InstantActivity.DEFAULT_VALUE;
            instantActivity.returnHome();
        } else {
            InstantActivity instantActivity2 = this.activity;
            ActivityInstantBinding binding = instantActivity2.binding;
            // A binding left unset throws UninitializedPropertyAccessException here and at each
            // later read; the throw null lines are never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Toolbar toolbar = (Toolbar) binding.insToolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "insToolbar");
            toolbar.setTitle(message.getCategoryTitle());
            // The category title fills both the toolbar title and the detail's fourth field. The
            // fields after it are fixed: "0", three false flags and two empty strings.
            StatusMessageDetail statusMessageDetail = new StatusMessageDetail(message.getId(), message.getText(), message.getCategoryCode(), message.getCategoryTitle(), "0", false, false, false, "", "");
            ActivityInstantBinding binding2 = instantActivity2.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding2.recyclerView).setAdapter(instantActivity2.getAdapter());
            instantActivity2.getAdapter().submitList(java.util.Collections.singletonList(statusMessageDetail));
            // translationY 0 moves the toolbar back to its laid-out position. The progress
            // indicator is hidden only after the list is in place.
            toolbar.animate().translationY(0.0f).start();
            ActivityInstantBinding binding3 = instantActivity2.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) binding3.catsProgressBar;
            Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "catsProgressBar");
            circularProgressIndicator.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
