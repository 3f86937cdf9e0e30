/*
 * Drives the home screen's message search under Robolectric. Each test opens search from the
 * options menu, then types or taps a query and polls the main looper until the results list
 * changes. The first test checks one hit for a known word, then an empty list and a dialog for a
 * word with no match. The second checks the trend words that head the list, and that tapping one
 * fills the search box and runs it. The database singleton is closed after every test.
 */
package com.garvolor.mersal.frg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvolor.mersal.R;
import com.garvolor.mersal.HomeStartKt;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.db.StatusAppDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Search messages (J15): Cats menu search, a word of a bundled message, then a word with no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void closeDatabase() {
        // Clearing the shared static as well as closing it keeps a closed instance from being
        // carried into the next test.
        if (StatusAppDatabase.instance != null) StatusAppDatabase.instance.close();
        StatusAppDatabase.instance = null;
    }

    private HomeActivity openSearch() {
        HomeActivity activity = HomeStartKt.startHome();
        // Idling lets the started activity settle before its menu item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.searchMessages);
        // This second idle lets the work started by the menu click run before any view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void searchListsTheMatchingMessageOrSaysNoResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity activity = openSearch();
        EditText search = activity.findViewById(R.id.search_text);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        search.setText("الجمعة");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loop makes up to 200 rounds of idling plus a 50 ms sleep, about 10 seconds in all,
        // and stops as soon as the adapter holds an item, so the assertions below do not run
        // against an empty list.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        // Nothing lays the list out by itself here. Measuring and laying it out in a 1000 by 2000
        // box creates its child views, so getChildAt(0) is not null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("اللهم في يوم الجمعة اجعلنا من السعداء", ((TextView) list.getChildAt(0).findViewById(R.id.message_item)).getText().toString());

        search.setText("لاتوجد");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only once a dialog exists and the list is empty. Checking the count keeps
        // the previous query's leftover result from ending the wait too early.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == null || list.getAdapter().getItemCount() > 0); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertEquals(0, list.getAdapter().getItemCount());
        // The no-results text is read from the dialog's t2 view.
        assertEquals(app.getString(R.string.no_search_results), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.t2)).getText().toString());
    }

    @Test
    public void trendsFromTheDatabaseShowFirstAndATapSearchesIt() throws Exception {
        HomeActivity activity = openSearch();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        // Position 0 is a header showing the trends_words string, so position 2 holds the second
        // trend word.
        assertEquals(activity.getString(R.string.trends_words), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("جمعة", ((TextView) list.getChildAt(2)).getText().toString());

        list.getChildAt(2).performClick();
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        // Tapping a trend copies its word into the search box before the search runs.
        assertEquals("جمعة", ((EditText) activity.findViewById(R.id.search_text)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("جمعة مباركة عليكم وعلى أحبابكم", ((TextView) list.getChildAt(0).findViewById(R.id.message_item)).getText().toString());
    }
}
