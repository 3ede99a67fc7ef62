/*
 * Robolectric tests of the start screen. They check that the manifest's launcher is Splash2 and
 * that Start opens the category grid. They also check that the more-apps cards show the test
 * apps.json entries, open the store link, and hide the container ll when an icon fails. Every test
 * waits through waitUntil until its Glide loads have ended.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.Adapter2;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.CategoryActivity;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.Model;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.Splash2;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Splash2Test {

    /**
     * Glide loads on its own threads, and its listener runs once the main looper idles after. Each
     * test waits for its loads to end: a load still running would be joined by the next test's own
     * and never end there.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The loop polls at most 100 times with 50 ms sleeps, about 5 s, idling the main looper
        // after each sleep so that Glide's posted results are delivered; the final assert fails
        // the test on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Splash2 startWithIcons(Intent intent) throws InterruptedException {
        Splash2 activity = Robolectric.buildActivity(Splash2.class, intent).setup().get();
        RecyclerView apps = activity.findViewById(R.id.rvApps);
        // An ImageView holds a GlideDrawable only after Glide has set the loaded image, so both
        // cards' loads have then ended.
        waitUntil(() -> iconOf(apps.getChildAt(0)) instanceof GlideDrawable
                && iconOf(apps.getChildAt(1)) instanceof GlideDrawable);
        return activity;
    }

    private static Drawable iconOf(View card) {
        return ((ImageView) card.findViewById(R.id.appicon)).getDrawable();
    }

    @Test
    public void launcherIsTheStartScreenAndStartOpensTheGrid() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia");
        // The launch intent comes from the manifest's launcher entry, so this checks which
        // activity starts first.
        assertEquals(Splash2.class.getName(), launch.getComponent().getClassName());
        Splash2 activity = startWithIcons(launch);
        activity.findViewById(R.id.start).performClick();
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsShowTheAppsOpenTheStoreAndHideWhenAnIconFails() throws InterruptedException {
        Splash2 activity = startWithIcons(null);
        // The visibility is checked only after both icons have loaded.
        assertEquals(View.VISIBLE, Splash2.ll.getVisibility());
        RecyclerView apps = activity.findViewById(R.id.rvApps);
        // The test apps.json holds two entries, so there are two cards.
        assertEquals(2, apps.getChildCount());
        View card = apps.getChildAt(1);
        assertEquals("Sample App 2", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("Size:7.8 MB", ((TextView) card.findViewById(R.id.appsize)).getText().toString());
        assertEquals(4.0f, ((RatingBar) card.findViewById(R.id.ratingbar)).getRating(), 0f);

        // The click starts a store details intent built from the entry's link.
        card.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.sampleapp2"),
                shadowOf(activity).getNextStartedActivity().getData());
        // With activity checks on, the store intent no longer resolves, and a toast is shown
        // instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        card.performClick();
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());

        // The path names an asset that does not exist, so Glide's load fails; link is absent, so
        // it stays null, and the integer 3 is read as the float 3.0.
        Model missing = new Gson().fromJson("{\"name\":\"Gone\",\"path\":\"file:///android_asset/none.png\",\"size\":\"1 MB\",\"rate\":3}", Model.class);
        apps.setAdapter(new Adapter2(activity, new ArrayList<>(Arrays.asList(missing, missing))));
        // The wait covers both failing loads, so none of them outlives this test.
        waitUntil(() -> Splash2.ll.getVisibility() == View.GONE);
    }
}
