/*
 * Sets up the messages fragment's toolbar for a category and links it to navigation, as a
 * coroutine body. invokeSuspend gets the fragment's NavController and builds an
 * AppBarConfiguration from the graph's start destination. It titles the toolbar with the category
 * name, installs the toolbar as the activity's support action bar and connects it to the
 * NavController. The fragment must be attached to an AppCompatActivity and have its binding set,
 * because the activity is checked non-null and the binding is read directly.
 */
package app.tasks;

import androidx.appcompat.widget.Toolbar;

import appcompat.AppCompatActivity;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.data.StatusMessageCategory;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import coroutines.NavigationSetup;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import navhelpers.NavGraphs;
import navigation.NavController;
import navigation.NavGraph;
import navui.AppBarConfiguration;
import stdlib.Checks;

import java.util.HashSet;

public final class ToolbarSetupCoroutine extends SuspendLambda implements Function2 {
    public final MessagesFragment fragment;
    public final StatusMessageCategory category;

    public ToolbarSetupCoroutine(MessagesFragment messagesFragment, StatusMessageCategory statusMessageCategory, Continuation<? super ToolbarSetupCoroutine> continuation) {
        super(2, continuation);
        this.fragment = messagesFragment;
        this.category = statusMessageCategory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToolbarSetupCoroutine(this.fragment, this.category, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        MessagesFragment messagesFragment = this.fragment;
        NavController navController = com.bumptech.glide.c_2.z(messagesFragment);
        NavGraph navGraph = navController.getGraph();
        SharedFactories appBar = SharedFactories.falseFactory;
        // A fresh set is built on each run from the controller's current graph.
        HashSet hashSet = new HashSet();
        int i = NavGraph.D;
        // The graph's start destination is the only top-level destination
        hashSet.add(NavGraphs.findStartDestination(navGraph).id);
        // SharedFactories.falseFactory is wrapped in a TypedHolder and serves as the
        // configuration's navigate-up callback.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration(hashSet, new TypedHolder(appBar, 0));
        android.support.v4.media.b_2 binding = messagesFragment.binding;
        Toolbar toolbar = (Toolbar) binding.e;
        Checks.checkNotNullExpressionValue(toolbar, "msgToolbar");
        toolbar.setTitle(this.category.getName());
        AppCompatActivity activity = (AppCompatActivity) messagesFragment.getActivity();
        // Throws if the fragment is detached and has no activity.
        Checks.checkNotNull(activity);
        // The toolbar must become the support action bar before setupWithNavController, which then
        // drives its title and its up button from the current destination.
        activity.setSupportActionBar(toolbar);
        NavigationSetup.setupWithNavController(toolbar, navController, appBarConfiguration);
        return Unit.INSTANCE;
    }
}
