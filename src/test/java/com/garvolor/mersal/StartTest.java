/*
 * Boots the app the way a device launch would: HomeStartKt.startProcess runs first, then the
 * launcher activity is found by resolving a MAIN/LAUNCHER intent limited to the app's package, and
 * Robolectric starts it. The expected texts come from the bundled database itself: the names of
 * categories with a positive Order and Count. The assertion therefore follows the data rather than
 * fixed strings. The test polls the main looper until every such name shows in a visible TextView,
 * then draws the decor view into a PNG before asserting.
 */
package com.garvolor.mersal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app's process from the manifest and its launcher activity, prints the first screen's texts, saves it as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherShowsTheCategoriesOfTheBundledDatabase() throws Exception {
        HomeStartKt.startProcess();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first resolved activity; with no launcher declared for the package this
        // throws instead of failing the assertion.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        List<String> names = new ArrayList<>();
        try (android.database.Cursor c = ((StatusApplication) activity.getApplication()).getDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT Name FROM StatusMessageCategory where \"Order\">0 and Count>0")) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        List<String> texts = new ArrayList<>();
        // At most 50 rounds of 100 ms, about 5 s, stopping early once texts holds every name. With
        // no names, containsAll is already true and no round runs, and the final isEmpty check
        // then rejects the result.
        for (int i = 0; i < 50 && !texts.containsAll(names); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // texts is rebuilt each round, so a view that has left the screen no longer counts.
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        System.out.println("First screen: " + texts);
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor must have been laid out by
        // setup and the idling above.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The message is the list of expected names, printed when one of them never appeared.
        assertTrue(names.toString(), !names.isEmpty() && texts.containsAll(names));
    }

    /**
     * Depth-first walk that adds the non-empty text of each shown TextView; isShown excludes views
     * hidden by their own or an ancestor's visibility, and duplicates are kept.
     */
    static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
