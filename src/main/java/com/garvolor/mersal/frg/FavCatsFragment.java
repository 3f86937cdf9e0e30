/*
 * Shows the user's favourite message categories in a RecyclerView and opens a category's messages
 * when a row is tapped. The constructor prepares a lazily created database handle and a ViewModel
 * scoped to this fragment. onCreateView looks up every required child view, builds the binding and
 * installs the toolbar as the action bar. onViewCreated then wires the list, the liked-posts
 * shortcut and a loader coroutine tied to the view lifecycle. onItemClick reads the category list
 * held by the ViewModel by position and passes the category's id and name to the next destination,
 * and the binding is non-null only from onCreateView until onDestroyView clears it.
 */
package com.garvolor.mersal.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewModelFactory;

import androidx.navigation.fragment.NavHostFragment;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.StatusMessageAdapter;
import com.garvolor.mersal.data.FavMessageCategory;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.CoroutineScope;

import java.util.HashSet;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import androidx.navigation.NavGraph;


import kotlin.jvm.JvmClassMappingKt;

import listener.OnItemClickListener;

import androidx.viewbinding.ViewBindings;
import com.garvolor.mersal.databinding.FavCatsBinding;


import app.async.DatabaseProvider;
import app.async.EmptySuspendLambdaTwo;
import app.async.FavCatsCountLoaderKt;
import app.async.ActionFavCatsToFavMessages;

import bc.ActionType;

import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Registers itself with the adapter as the row click listener, so taps arrive in onItemClick.
 */
public final class FavCatsFragment extends Fragment implements OnItemClickListener {
    public static final int initialIndex = 0;
    public FavCatsBinding binding;
    /**
     * Created once per fragment instance, so it outlives any single view; onViewCreated points its
     * click callbacks back at this fragment.
     */
    public final StatusMessageAdapter adapter = new StatusMessageAdapter();
    /**
     * A standalone scope built on a fresh Job rather than on a lifecycle; onCreate launches into
     * it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
    public final Lazy lazyDatabase;

    public FavCatsFragment() {
        // The database handle is produced on the first getValue call, not here; a second
        // DatabaseProvider built with a different first argument serves as the ViewModel factory
        // producer.
        this.lazyDatabase = LazyKt.lazy(new DatabaseProvider(0, this));
        DatabaseProvider viewModelProducer = new DatabaseProvider(1, this);
        // ViewModelLazy creates the ViewModel on first getValue from this fragment's
        // ViewModelStore, so the same instance is returned across view recreation and
        // configuration changes.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ViewModelFactory.class),
                this::getViewModelStore, viewModelProducer, this::getDefaultViewModelCreationExtras);
    }

    public final ViewModelLazy viewModel;

    @Override // fragment.BaseFragment2
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireContext();
        requireActivity();
        EmptySuspendLambdaTwo block = new EmptySuspendLambdaTwo(2, null);
        // The returned Job is not kept, so nothing in this class waits for or cancels this work.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override // fragment.BaseFragment2
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_fav_cats, container, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that view; for example a layout lacking the toolbar fails with the
        // resource name of fav_cats_toolbar.
        int i = R.id.fav_cats_line;
        View view = ViewBindings.findChildViewById(inflate, R.id.fav_cats_line);
        if (view != null) {
            i = R.id.fav_cats_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.fav_cats_toolbar);
            if (toolbar != null) {
                i = R.id.fav_user_posts;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.fav_user_posts);
                if (textView != null) {
                    i = R.id.fav_user_posts_panel;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.fav_user_posts_panel);
                    if (constraintLayout != null) {
                        i = R.id.fav_user_posts_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.fav_user_posts_title);
                        if (textView2 != null) {
                            i = R.id.no_records_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_records_text);
                            if (textView3 != null) {
                                i = R.id.progressBar_CatsFav;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar_CatsFav);
                                if (progressBar != null) {
                                    i = R.id.recyclerview;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerview);
                                    if (recyclerView != null) {
                                        // Reached only when all eight child lookups succeeded.
                                        this.binding = new FavCatsBinding((ConstraintLayout) inflate, view, toolbar, textView, constraintLayout, textView2, textView3, progressBar, recyclerView);
                                        // The cast throws if the host is not an AppCompatActivity,
                                        // and the null check throws if the fragment is not
                                        // attached.
                                        AppCompatActivity appCompatHost = (AppCompatActivity) getActivity();
                                        Intrinsics.checkNotNull(appCompatHost);
                                        appCompatHost.setSupportActionBar(toolbar);
                                        FavCatsBinding binding = this.binding;
                                        Intrinsics.checkNotNull(binding);
                                        return (ConstraintLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; no binding is kept in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // fragment.BaseFragment2
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; any later use goes through
        // checkNotNull and throws.
        this.binding = null;
        // getValue creates the ViewModel here if it was never requested before.
        ViewModelFactory value = (ViewModelFactory) this.viewModel.getValue();
        LifecycleOwner owner = getViewLifecycleOwner();
        // getViewLifecycleOwner is still valid during onDestroyView, so observers registered with
        // the old view's owner are removed before a new view can register again.
        value.categories.removeObservers(owner);
    }

    @Override // fragment.BaseFragment2
    public final void onStart() {
        super.onStart();
    }

    @Override // fragment.BaseFragment2
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter.setOnItemClickListener(this);
        FavCatsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerview;
        requireContext();
        // A default LinearLayoutManager lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The click handler that follows sends taps on the liked-posts text to the liked posts
        // destination.
        FavCatsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((TextView) binding2.favUserPosts).setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.likedPostsFragment));
        // The view lifecycle scope is cancelled when the view is destroyed, which stops the loader
        // along with it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FavCatsCountLoaderKt.FavCatsCountLoader(this, c));
        NavGraph graph = NavHostFragment.findNavController(this).getGraph();
        HashSet hashSet = new HashSet<>();
        hashSet.add(NavGraph.Companion.findStartDestination(graph).getId());
        FavCatsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        Toolbar toolbar = (Toolbar) binding3.favCatsToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "favCatsToolbar");
    }

    @Override // listeners.OnItemClickListener
    public final void onItemClick(int position, ActionType actionType) {
        // Position -1 is ignored; the action type is not read, so every kind of tap leads to the
        // same navigation.
        if (position != -1) {
            try {
                // The list is read at tap time: if it has not been set, checkNotNull throws, and
                // an index past its end throws too; the outer handler catches both and only logs
                // them.
                Object value = ((ViewModelFactory) this.viewModel.getValue()).categories.getValue();
                Intrinsics.checkNotNull(value);
                FavMessageCategory category = (FavMessageCategory) ((List) value).get(position);
                String id = (String) category.getID();
                String name = (String) category.getNAME();
                Intrinsics.checkNotNullParameter(id, "cat");
                Intrinsics.checkNotNullParameter(name, "mtitle");
                // The action object carries the category id and name as the arguments of the
                // messages destination.
                ActionFavCatsToFavMessages favCatsToFavMessages = new ActionFavCatsToFavMessages(id, name);
                try {
                    // navigate throws IllegalArgumentException when the action is unknown from the
                    // current destination; this catch only logs it.
                    NavHostFragment.findNavController(this).navigate(favCatsToFavMessages);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
