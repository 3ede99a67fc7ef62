/*
 * Robolectric tests of the category grid. They check that each tile opens ShowtagActivity on its
 * own hashtag array, that both custom buttons open CustomTagsActivity, and that an overlay holds
 * back the back press for three seconds. JUnit builds a new test instance for each test, so every
 * test gets a freshly set-up activity from the field initializer.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.CategoryActivity;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.CustomTagsActivity;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.ShowtagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    private final CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);

    private String firstHashtagsOpenedBy(int tile) {
        activity.findViewById(tile).performClick();
        // getNextStartedActivity returns the intent the click recorded, or null if nothing was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowtagActivity.class.getName(), intent.getComponent().getClassName());
        // ShowtagActivity chooses its array from the static CategoryActivity.position, not from
        // the intent, so these checks pass only if the tile click set that field first.
        ShowtagActivity showtag = Robolectric.buildActivity(ShowtagActivity.class, intent).setup().get();
        // The cast assumes the list's items are the hashtag strings; position 0 is the first line
        // of the chosen array.
        return (String) ((ListView) showtag.findViewById(R.id.list)).getItemAtPosition(0);
    }

    @Test
    public void eachTileOpensItsOwnHashtagsAndCustomOpensTheSets() {
        assertTrue(firstHashtagsOpenedBy(R.id.love).startsWith("#love #couple"));
        assertTrue(firstHashtagsOpenedBy(R.id.food).startsWith("#food #foodie"));
        assertTrue(firstHashtagsOpenedBy(R.id.other).startsWith("#instagood"));

        // Both the custom and customtag views must start the same activity.
        activity.findViewById(R.id.custom).performClick();
        assertEquals(CustomTagsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.customtag).performClick();
        assertEquals(CustomTagsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overlayHoldsBackForThreeSecondsThenRevealsTheGrid() {
        View overlay = activity.findViewById(R.id.ll_Ad_Progress);
        // Within the first three seconds a back press does not finish the activity, and the
        // overlay stays visible.
        activity.findViewById(R.id.back).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(2131296550).getVisibility());

        // idleFor advances the paused main looper's clock by three seconds, running the delayed
        // task that hides the overlay and shows the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(2131296550).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(2131296559).getVisibility());
        // Once the overlay is gone, a back press finishes the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
