package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class Splash2Test {

    private Splash2 activity;

    /** Glide loads on its own threads; its listener runs once the main looper idles after. */
    private void waitForCards(int visibility) throws InterruptedException {
        for (int i = 0; i < 100 && Splash2.ll.getVisibility() != visibility; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(visibility, Splash2.ll.getVisibility());
    }

    @Test
    public void launcherIsTheStartScreenAndStartOpensTheGrid() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia");
        assertEquals(Splash2.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(Splash2.class, launch).setup().get();
        activity.findViewById(R.id.start).performClick();
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardsShowTheAppsOpenTheStoreAndHideWhenAnIconFails() throws InterruptedException {
        activity = Robolectric.setupActivity(Splash2.class);
        waitForCards(View.VISIBLE);
        RecyclerView apps = activity.findViewById(R.id.rvApps);
        assertEquals(2, apps.getChildCount());
        View card = apps.getChildAt(1);
        assertEquals("Sample App 2", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("Size:7.8 MB", ((TextView) card.findViewById(R.id.appsize)).getText().toString());
        assertEquals(4.0f, ((RatingBar) card.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertNotNull(((ImageView) card.findViewById(R.id.appicon)).getDrawable());

        card.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.sampleapp2"),
                shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity.getApplication()).checkActivities(true);
        card.performClick();
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());

        Model missing = new Gson().fromJson("{\"name\":\"Gone\",\"path\":\"file:///android_asset/none.png\",\"size\":\"1 MB\",\"rate\":3}", Model.class);
        apps.setAdapter(new Adapter2(activity, new ArrayList<>(Arrays.asList(missing, missing))));
        waitForCards(View.GONE);
    }
}
