/*
 * Shows a grid of categories from CatDataSource, either the full list or, when catType is 2, the
 * favourites, and opens a FeedFragment for the one clicked. onCatClick either navigates at once
 * and logs cat_click, or, when isAdAvailable is true, stores the category, position and type so
 * that A() can replay the click later. For non-favourite lists, when Prefs.isOnline() is true,
 * LoadCatsTask fetches more categories off the main thread and appends them to adapter.items. The
 * options menu sends each item to a fragment transaction, an activity or a log event. A delayed
 * red blink of the star icon runs when FirebaseAuth.getInstance().a() is non-null.
 */
package com.garvolor.mersal.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.remote.api.client.rest.ApiClient;
import com.remote.api.client.rest.model.ApiResponse;
import com.garvolor.mersal.DrawActivity;
import com.garvolor.mersal.HomeActivity;
import com.garvolor.mersal.R;
import com.garvolor.mersal.adapter.CatAdapter;
import com.garvolor.mersal.ads.AdManager;
import com.garvolor.mersal.data.CatModel;
import com.garvolor.mersal.store.CatDataSource;
import com.garvolor.mersal.util.ApiClientProvider;
import com.garvolor.mersal.util.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CatAdapter.OnCatClickListener, so the adapter built in setupAdapter reports clicks
 * back to onCatClick.
 */
public class CatsFragment2 extends Fragment implements CatAdapter.OnCatClickListener {
    MenuInflater menuInflater;
    Menu optionsMenu;
    MenuItem starItem = null;
    /**
     * Flips on every blink tick. True means the red filter was just applied. It also picks the
     * next delay: 300 ms while red and 1000 ms while clear.
     */
    boolean starBlinkOn = false;
    /**
     * Set in onCreateView and cleared 3 seconds later. While it is true, blinkStarIcon returns at
     * once, so the blink cannot start before that delay.
     */
    boolean awaitingInit = false;
    int blinkCount = 5;
    FirebaseAnalytics analytics;
    /**
     * -1 means no click is waiting. Any other value is the adapter position of a click held back
     * for an ad, which A() replays.
     */
    int pendingPosition = -1;
    /**
     * Defaults to 1. A value of 2 selects the favourites list, which also skips the menu inflation
     * and the network fetch and sets the favourites toolbar title. Read from the "param1"
     * argument, and overwritten by the type of each click in onCatClick.
     */
    int catType = 1;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager = null;
    /**
     * loadCats clears and refills this same list object rather than assigning a new one.
     */
    List<CatModel> cats = new ArrayList<CatModel>();
    CatAdapter adapter;
    CoordinatorLayout coordinatorLayout;
    private ApiClient apiClient;
    private CatModel pendingCat = null;

    /**
     * Used by deliverResult to run parseCats 1000 ms later.
     */
    protected Handler handler = new Handler();

    /**
     * Prints and swallows any exception from the analytics call, including when analytics is still
     * null because a(Bundle) has not yet assigned it.
     */
    private void logEvent(String eventName, Bundle params) {
        try {
            analytics.logEvent(eventName, params);
        } catch (Exception ex) {ex.printStackTrace();

        }
    }


    /**
     * Builds a new adapter over cats and registers this fragment as its click listener. The
     * adapter is attached only if the RecyclerView exists. onCreateView calls this after loadCats,
     * so the list is already filled.
     */
    private void setupAdapter() {
        adapter = new CatAdapter(cats);
        adapter.setOnCatClickListener(this);

        if (recyclerView != null)
            recyclerView.setAdapter(adapter);
        adapter.e();

    }

    /**
     * Replaces the contents of cats with the favourites when catType is 2 and with the full list
     * otherwise. Called from both a(Bundle) and onCreateView, so the list is rebuilt each time the
     * view is created.
     */
    private void loadCats() {

        cats.clear();

        List<CatModel> list;

        if (catType == 2)
            list = CatDataSource.getFavCats(m());
        else
            list = CatDataSource.getCats(m());

        for (CatModel catModel : list)
            cats.add(catModel);

    }

    /**
     * Always stores 2 under "param1", so the created fragment shows the favourites list. The
     * action_fav menu item uses it.
     */
    public static CatsFragment2 newInstance() {
        CatsFragment2 fragment = new CatsFragment2();
        Bundle args = new Bundle();


        args.putInt("param1", 2);
        args.putString("param2", "");
        fragment.g(args);
        return fragment;
    }

    // Flashes the star menu icon red a few times
    private void blinkStarIcon() {
        // Returning here ends the chain of ticks, because each tick only continues by calling this
        // method again.
        if (awaitingInit || !s()) return;
        // Each call schedules one tick on the RecyclerView. The tick reschedules through
        // blinkStarIcon, so the guard above is checked again at every step.
        if (recyclerView != null)
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (starItem == null) {
                        blinkStarIcon(); //не прошло первичная инициализация, поэтому таймер запускается
                        return;
                    }

                    if (starBlinkOn)
                        starItem.getIcon().clearColorFilter();
                    else
                        starItem.getIcon().setColorFilter(0xffff0000, PorterDuff.Mode.MULTIPLY);


                    starBlinkOn = !starBlinkOn;

                    // Decrements only on the switch to red, so one count covers one red-then-clear
                    // cycle.
                    if (starBlinkOn) blinkCount--;

                    // Starting from 5, the fifth switch to red drops the count to 0, and the
                    // filter is cleared in the same tick. Four red flashes are visible, each
                    // lasting 300 ms, with 1000 ms gaps.
                    if (blinkCount > 0)
                        blinkStarIcon();
                    else
                        starItem.getIcon().clearColorFilter();
                }
            }, starBlinkOn ? 300 : 1000);
        else
            blinkStarIcon();
    }

    /**
     * True only when m() is non-null, s() is true and AdManager says an ad should be shown. Any
     * exception counts as no ad.
     */
    private boolean isAdAvailable() {
        try {
            return (m() != null && s() ? AdManager.getInstance().shouldShowAd() : false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Replays a held-back click, sets the toolbar title for the kind of list, then reapplies the
     * background colour and calls e() on the adapter. Each step has its own try, so one failure
     * does not skip the rest. A null RecyclerView ends the method after the title is set.
     */
    @Override
    public void A() {
        super.A();


        try {
            // replay a click that was held back while an ad was shown
            if (pendingPosition != -1 && recyclerView != null) {
                // onCatClick checks isAdAvailable again. If an ad is still due, the click stays
                // pending. Otherwise it navigates and resets pendingPosition to -1.
                onCatClick(catType, pendingCat, pendingPosition);
            }

            if (m() != null) {
                if (catType == 2)
                    ((HomeActivity) m()).setToolbarTitle(a(R.string.action_fav));
                else
                    ((HomeActivity) m()).setToolbarTitle("");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {if (recyclerView == null) return;} catch (Exception ex) {ex.printStackTrace(); return;}

        try {
            recyclerView.setBackgroundColor(ContextCompat.c(l(), R.color.main_bg_color));
        } catch (Exception ex) {ex.printStackTrace(); }

        try {
            coordinatorLayout.setBackgroundColor(ContextCompat.c(l(), R.color.main_bg_color));
        } catch (Exception ex) {ex.printStackTrace(); }


        try {
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().e();
        } catch (Exception ex) {ex.printStackTrace();}

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_cats, container, false);


        recyclerView = (RecyclerView) view.findViewById(R.id.posts_cats);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        // The column count comes from the R.integer.cats_columns resource.
        layoutManager = new GridLayoutManager(l(), n().getInteger(R.integer.cats_columns));
        recyclerView.setLayoutManager(layoutManager);

        loadCats();
        setupAdapter();

        // If FirebaseAuth.getInstance().a() is null, the runnable below is never posted, so this
        // flag stays set and the star never blinks for this view.
        awaitingInit = true;

        try {
            if (FirebaseAuth.getInstance().a() != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        awaitingInit = false;
                        blinkStarIcon();
                    }

                }, 3 * 1000);

            }
        } catch (Exception ex) {ex.printStackTrace();}

        try {
            recyclerView.setBackgroundColor(ContextCompat.c(l(), R.color.main_bg_color));
        } catch (Exception ex) {ex.printStackTrace(); }

        try {
            coordinatorLayout.setBackgroundColor(ContextCompat.c(l(), R.color.main_bg_color));
        } catch (Exception ex) {ex.printStackTrace(); }


        // The two empty strings become params[0] and params[1] of apiClient.getCats in fetchCats.
        if (Prefs.isOnline() && catType != 2) {
            new CatsFragment2.LoadCatsTask().execute(new String[]{"", ""});
        }


        return view;
    }

    // Fetches extra categories from the server and appends them to the adapter
    private class LoadCatsTask extends AsyncTask {
        String page = "0";
        int retryCount = 0;

        /**
         * Expects a status of 1 and a data string holding a JSON object with a "data" array. Any
         * other status, or an empty array, adds nothing. If a field fails to parse, the item is
         * still appended. For a non-numeric "total", for example, id and title are set, but
         * msgCount, text and msgType stay as the new CatModel holds them.
         */
        private void parseCats(ApiResponse response) {
            try {
                if (response.getStatus().intValue() == 1) {
                    JSONObject json = new JSONObject(response.getData());
                    JSONArray items = json.getJSONArray("data");

                    if (items.length() == 0) return ;

                    JSONObject item;

                    for (int i = 0; i < items.length(); i++) {
                        item = items.getJSONObject(i);
                        CatModel cat = new CatModel();
                        try {
                            cat.id = (item.getString("id"));
                            cat.title = (item.getString("title"));
                            cat.msgCount = (Integer.parseInt(item.getString("total")));
                            cat.text = (item.getString("text"));
                            cat.msgType = (17);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        adapter.items.add(cat);
                        // Appends directly to adapter.items and passes the new last index to
                        // adapter.c, one call per item.
                        adapter.c(adapter.items.size() - 1);
                    }

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        /**
         * Tries the request at most 3 times, counting failures in retryCount, and stops early once
         * s() is false. Returns the first response that arrives, or null when every attempt throws
         * or no attempt is made.
         */
        protected ApiResponse fetchCats(String... params) {
            try {
                while (retryCount < 3 && s()) {
                    try {
                        page = params[1];
                        return apiClient.getCats(params[0], params[1]).execute();

                    } catch (Exception ef) {
                        retryCount++;
                        ef.printStackTrace();
                    }
                }
            } catch (Exception exx) {
                exx.printStackTrace();
            }
            return null;
        }

        protected void deliverResult(final ApiResponse result) {

            try {
                // A null result, or s() or w() being false, drops the response without parsing it.
                if (s() && w() && result != null) {


                    try {
                        // When recyclerView.o() is true, parsing waits 1000 ms on handler.
                        // Otherwise it runs at once.
                        if (recyclerView.o()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    parseCats(result);
                                }
                            }, 1000);
                        } else {
                            parseCats(result);
                        }
                    } catch (Exception e) {e.printStackTrace();}


                }
            } catch (Exception e) {e.printStackTrace();}


        }

        /**
         * With the raw AsyncTask, onCreateView's String[] is passed as the whole varargs array, so
         * this cast to String[] succeeds.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchCats((String[]) params);
        }


        @Override
        protected void onPostExecute(Object result) {
            deliverResult((ApiResponse) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Type 17, the msgType that parseCats gives server items, opens FeedFragment by id under the
     * fixed tag "msg_post_list". Other types pass the whole CatModel and use
     * Prefs.getFragmentTag(). Both branches copy type into catType, which A() and e(Bundle) read
     * afterwards.
     */
    @Override
    public void onCatClick(int type, CatModel catModel, int position) {

        Bundle params = new Bundle();

        // A null catModel only leaves this bundle incomplete. The exception is printed and the
        // method carries on.
        try {
            params.putString("item_id", catModel.id);
            params.putInt("msg_type", type);
        } catch (Exception ex) {ex.printStackTrace();}

        try {

            if (!isAdAvailable()) {

                try {
                    logEvent("cat_click", params);
                } catch (Exception ex) {ex.printStackTrace();}

                if (type == 17) {
                    FeedFragment fragment = FeedFragment.newInstance(17, catModel.id);
                    FragmentTransaction ft = m().f().a();
                    ft.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit, R.anim.enter, R.anim.exit);
                    ft.b(R.id.container, fragment, "msg_post_list");
                    ft.addToBackStack((String)null);
                    ft.d();
                } else {

                    FeedFragment fragment = FeedFragment.newInstance(type, catModel);
                    FragmentTransaction ft = m().f().a();
                    ft.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit, R.anim.enter, R.anim.exit);
                    ft.b(R.id.container, fragment, Prefs.getFragmentTag());
                    ft.addToBackStack((String)null);
                    ft.d();
                }

                pendingPosition = -1;
                catType = type;

            } else {
                // No navigation happens here, and show_ads is logged instead of cat_click.
                logEvent("show_ads", params);

                // remember the click so A() can replay it later
                pendingCat = catModel;
                pendingPosition = position;
                catType = type;
            }


        } catch (Exception ex) {ex.printStackTrace();}

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Prefs is initialised on every attach, before onCreateView and the menu code use it.
            Prefs.init();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    /**
     * With no arguments, catType keeps its current value. Loading the categories here fills cats
     * before any view exists.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        e(true);
        if (j() != null) {
            catType = j().getInt("param1");

        }

        analytics = FirebaseAnalytics.getInstance(m());

        apiClient = ApiClientProvider.getClient();
        loadCats();

        Prefs.setCurrentScreen("CATS LIST");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is always cleared, so the favourites list ends up with an empty menu. starItem
        // is set only below, and until then the blink tick keeps waiting.
        menu.clear();

        if (catType != 2) {
            inflater.inflate(R.menu.tab_main, menu);

            menuInflater = inflater;
            optionsMenu = menu;

            starItem = menu.findItem(R.id.action_star);

            try {
                // The star and user-posts items are visible only while
                // FirebaseAuth.getInstance().a() is non-null, the same check that gates the blink.
                starItem.setVisible(FirebaseAuth.getInstance().a() != null);

                menu.findItem(R.id.action_user_posts).setVisible(FirebaseAuth.getInstance().a() != null);

            } catch (Exception ex) {ex.printStackTrace();}

            super.onCreateOptionsMenu(menu, inflater);
        }


    }

    /**
     * The transaction is created and animated before the id is checked, and only branches that
     * call ft.d() use it. Every branch except action_update logs menu_click with its item name.
     * super.a(item) is returned for every id, including the ones handled here.
     */
    @Override
    public boolean a(MenuItem item) {
        int id = item.getItemId();
        FeedFragment feedFragment;
        FragmentTransaction ft = m().f().a();
        ft.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit, R.anim.enter, R.anim.exit);

        Bundle params = new Bundle();

        if (id == R.id.action_search) {

            params.putString("item_name", "action_search");
            logEvent("menu_click", params);

            feedFragment = FeedFragment.newSearchInstance();
            ((HomeActivity) m()).setToolbarTitle("");
            ft.b(R.id.container, feedFragment, Prefs.getFragmentTag());

            ft.addToBackStack((String)null);
            ft.d();
        } else if (id == R.id.action_help) {
            params.putString("item_name", "action_help");
            logEvent("menu_click", params);

        } else if (id == R.id.action_new) {
            params.putString("item_name", "action_new");
            logEvent("menu_click", params);

            // Feed types used by this menu are 4 for new, 3 for star and 20 for user posts, each
            // with id "0".
            feedFragment = FeedFragment.newInstance(4, "0");
            ft.b(R.id.container, feedFragment, Prefs.getFragmentTag());

            ft.addToBackStack((String)null);
            ft.d();
        } else if (id == R.id.action_fav) {
            params.putString("item_name", "action_fav");
            logEvent("menu_click", params);

            ((HomeActivity) m()).setToolbarTitle(
                a(R.string.action_fav));
            // Opens a second CatsFragment2 whose "param1" is 2, the favourites list. The title is
            // set before the transaction.
            ft.b(R.id.container, CatsFragment2.newInstance(), Prefs.getFragmentTag());

            ft.addToBackStack((String)null);
            ft.d();
        } else if (id == R.id.action_star) {
            params.putString("item_name", "action_star");
            logEvent("menu_click", params);

            feedFragment = FeedFragment.newInstance(3, "0");
            ft.b(R.id.container, feedFragment, Prefs.getFragmentTag());

            ft.addToBackStack((String)null);
            ft.d();
        } else if (id == R.id.action_user_posts) {


            // Unlike the other branches, logging happens after the transaction here.
            feedFragment = FeedFragment.newInstance(20, "0");
            ft.b(R.id.container, feedFragment, Prefs.getFragmentTag());

            ft.addToBackStack((String)null);
            ft.d();
            params.putString("item_name", "action_user_posts");
            logEvent("menu_click", params);
        } else if (id == R.id.action_draw) {
            params.putString("item_name", "action_draw");
            logEvent("menu_click", params);

            Intent intent = new Intent(m(), DrawActivity.class);
            a(intent);
        } else if (id == R.id.action_update) {

            // Forwarded to the activity without logging.
            if (m() != null) m().onOptionsItemSelected(item);
        }  else if (id == R.id.action_edit) {

            params.putString("item_name", "action_edit");
            logEvent("menu_click", params);

            ft.b(R.id.container, MessageFragment.newInstance("0",
                    -1,
                    "",
                    0,
                    "0"), Prefs.getFragmentTag());

            ft.addToBackStack((String)null);
            ft.d();

            ((HomeActivity) m()).setToolbarTitle(a(R.string.action_format));
        }

        return super.a(item);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public void e() {
        super.e();
    }


    @Override
    public void e(Bundle outState) {
        // Saves catType under "param1", the key newInstance uses for its argument. A click may
        // have changed it since creation.
        outState.putInt("param1", catType);
        super.e(outState);
    }


}
