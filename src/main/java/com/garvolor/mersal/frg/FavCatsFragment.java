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

import com.bumptech.glide.c_2;
import com.google.android.material.datepicker.l_2;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.StatusMessageAdapter;
import com.garvolor.mersal.data.FavMessageCategory;

import lazy.CoroutineLauncher;
import lazy.LazyDatabase;

import appcompat.AppCompatHost;

import coroutines.CoroutineScope;

import java.util.HashSet;
import java.util.List;

import fragment.BaseFragment2;
import fragment.LifecycleOwner;
import fragment.FragmentProducer;

import common.Checks;
import common.FlowUtils;

import navigation.ImageCache;

import app.tasks.ViewModelStoreProvider;
import app.tasks.CreationExtrasProvider;

import reflect.KClassFactory;

import listeners.OnItemClickListener;

import bindings.ViewBinder;
import bindings.FavCatsBinding;

import lazyinit.LazyFactory;

import app.async.DatabaseProvider;
import app.async.EmptySuspendLambdaTwo;
import app.async.FavCatsCountLoader;
import app.async.ActionFavCatsToFavMessages;

import actions.ActionType;

import producers.ProducerWrapper;
import scopes.LifecycleScopes;
import navutil.NavGraphs;

/**
 * Lists favourite message categories and opens the messages of the tapped one. The binding is
 * non-null only between onCreateView and onDestroyView.
 */
public final class FavCatsFragment extends BaseFragment2 implements OnItemClickListener {
    public static final int initialIndex = 0;
    public FavCatsBinding binding;
    public final StatusMessageAdapter adapter = new StatusMessageAdapter();
    public final CoroutineScope scope = FlowUtils.createScope(Checks.newJob());
    public final LazyDatabase lazyDatabase;

    public FavCatsFragment() {
        // The view model's factory producer is built separately so it is passed in as the last
        // argument of the lazy view model, while the store and extras come from the launcher.
        this.lazyDatabase = new LazyDatabase(new DatabaseProvider(0, this));
        DatabaseProvider viewModelProducer = new DatabaseProvider(1, this);
        ProducerWrapper producerWrapper = new ProducerWrapper(new FragmentProducer(19, this), 12);
        CoroutineLauncher launcher = LazyFactory.create(producerWrapper);
        // The view model is created lazily on first getValue(), so constructing the fragment does
        // no database or view model work.
        this.viewModel = ViewBinder.createViewModelLazy(this, KClassFactory.get(ViewModelFactory.class),
                new ViewModelStoreProvider(launcher, 11), new CreationExtrasProvider(launcher, 11), viewModelProducer);
    }

    public final ViewModelLazy viewModel;

    @Override // fragment.BaseFragment2
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls throw if the fragment is not attached, so the coroutine below only starts for
        // an attached fragment.
        requireContext();
        requireActivity();
        EmptySuspendLambdaTwo block = new EmptySuspendLambdaTwo(2, null);
        // This scope belongs to the fragment, not to its view, so the launched block is not
        // cancelled when the view is destroyed.
        com.bumptech.glide.d_2.H(this.scope, null, 0, block, 3);
    }

    @Override // fragment.BaseFragment2
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_fav_cats, container, false);
        // The id is updated before each lookup so the exception at the end names the first view
        // that was missing from the layout.
        int i = R.id.fav_cats_line;
        View view = ViewBinder.findChildViewById(inflate, R.id.fav_cats_line);
        if (view != null) {
            i = R.id.fav_cats_toolbar;
            Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(inflate, R.id.fav_cats_toolbar);
            if (toolbar != null) {
                i = R.id.fav_user_posts;
                TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.fav_user_posts);
                if (textView != null) {
                    i = R.id.fav_user_posts_panel;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(inflate, R.id.fav_user_posts_panel);
                    if (constraintLayout != null) {
                        i = R.id.fav_user_posts_title;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, R.id.fav_user_posts_title);
                        if (textView2 != null) {
                            i = R.id.no_records_text;
                            TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, R.id.no_records_text);
                            if (textView3 != null) {
                                i = R.id.progressBar_CatsFav;
                                ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(inflate, R.id.progressBar_CatsFav);
                                if (progressBar != null) {
                                    i = R.id.recyclerview;
                                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, R.id.recyclerview);
                                    if (recyclerView != null) {
                                        this.binding = new FavCatsBinding((ConstraintLayout) inflate, view, toolbar, textView, constraintLayout, textView2, textView3, progressBar, recyclerView);
                                        // The host activity must be an AppCompatHost, otherwise
                                        // the cast throws; a detached fragment fails the null
                                        // check instead.
                                        AppCompatHost appCompatHost = (AppCompatHost) getActivity();
                                        Checks.checkNotNull(appCompatHost);
                                        appCompatHost.setSupportActionBar(toolbar);
                                        FavCatsBinding binding = this.binding;
                                        Checks.checkNotNull(binding);
                                        return (ConstraintLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // fragment.BaseFragment2
    public final void onDestroyView() {
        this.called = true;
        // Dropping the binding lets the destroyed view hierarchy be collected; any later access
        // through checkNotNull will throw.
        this.binding = null;
        ViewModelFactory value = (ViewModelFactory) this.viewModel.getValue();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observers were registered against the view lifecycle owner, so they are removed here
        // before a new view is created.
        value.categories.removeObservers(owner);
    }

    @Override // fragment.BaseFragment2
    public final void onStart() {
        this.called = true;
    }

    @Override // fragment.BaseFragment2
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        this.adapter.setOnItemClickListener(this);
        FavCatsBinding binding = this.binding;
        Checks.checkNotNull(binding);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerview;
        requireContext();
        // Orientation value 1 gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        FavCatsBinding binding2 = this.binding;
        Checks.checkNotNull(binding2);
        ((TextView) binding2.favUserPosts).setOnClickListener(new l_2(this, 6));
        // Tied to the view lifecycle scope, so the count load is cancelled with the view.
        com.bumptech.glide.d_2.H(LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()), null, 0, new FavCatsCountLoader(this, null), 3);
        ImageCache graph = c_2.z(this).getGraph();
        HashSet hashSet = new HashSet<>();
        // The start destination id is collected here but the set is not used further in this
        // method.
        hashSet.add(NavGraphs.findStartDestination(graph).id);
        FavCatsBinding binding3 = this.binding;
        Checks.checkNotNull(binding3);
        Toolbar toolbar = (Toolbar) binding3.favCatsToolbar;
        Checks.checkNotNullExpressionValue(toolbar, "favCatsToolbar");
    }

    @Override // listeners.OnItemClickListener
    public final void onItemClick(int position, ActionType actionType) {
        // -1 means the click has no adapter position, so it is ignored.
        if (position != -1) {
            try {
                // Throws if the category list is not loaded yet or the position is out of range;
                // the outer catch only logs it.
                Object value = ((ViewModelFactory) this.viewModel.getValue()).categories.getValue();
                Checks.checkNotNull(value);
                FavMessageCategory category = (FavMessageCategory) ((List) value).get(position);
                String id = (String) category.getID();
                String name = (String) category.getNAME();
                Checks.checkNotNullParameter(id, "cat");
                Checks.checkNotNullParameter(name, "mtitle");
                ActionFavCatsToFavMessages favCatsToFavMessages = new ActionFavCatsToFavMessages(id, name);
                // Navigation failures, such as tapping twice during a transition, are logged
                // instead of crashing.
                try {
                    c_2.z(this).navigate(favCatsToFavMessages);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
