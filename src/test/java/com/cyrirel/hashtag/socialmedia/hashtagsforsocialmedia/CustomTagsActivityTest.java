/*
 * Robolectric tests of the custom-set screen. They seed sets through HashtagsUtil into the same
 * storage that the activity reads. They then drive the menu, the dialogs and the card buttons, and
 * check both the screen and what HashtagsUtil reads back, a map from set name to tags. Dialog
 * views are reached by raw resource ids. The main looper is paused, so each step idles it, for
 * zero or for a given time, before asserting anything that the activity posts.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.App;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.CustomTagsActivity;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.HashtagsUtil;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomTagsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final HashtagsUtil hashtagsUtil = new HashtagsUtil();
    private CustomTagsActivity activity;

    private void open() {
        activity = Robolectric.setupActivity(CustomTagsActivity.class);
        // Idling for zero runs the tasks already due, so the list has bound its cards before a
        // test reads them.
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private View card(int position) {
        RecyclerView list = activity.findViewById(R.id.rvCustomTags);
        // findViewHolderForAdapterPosition gives null for a position with no bound card, so this
        // works only for cards on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int visibilityOf(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private Map<String, String> saved() {
        // This gives null while nothing has been saved, as the create test asserts.
        return hashtagsUtil.getSavedHashtags(context);
    }

    @Test
    public void listShowsEmptyViewOrOneCardASetAndTheBannerAfterThreeSeconds() {
        open();
        assertEquals(View.VISIBLE, visibilityOf(R.id.rlEmptyView));
        // Back within the first three seconds does not finish the activity; after them the banner
        // holds one AdView, and back finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle(Duration.ofSeconds(3));
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The set is saved outside the activity, so a new activity is opened to show it.
        hashtagsUtil.saveHashtags(context, "#sun #sea #sand", "Summer");
        open();
        assertEquals(View.GONE, visibilityOf(R.id.rlEmptyView));
        View card = card(0);
        assertEquals("Summer", text(card, R.id.tag_categories));
        assertEquals("#sun #sea #sand", text(card, R.id.tags));
        ViewGroup chips = card.findViewById(R.id.tagGroup);
        // The chip group holds one chip per space-separated tag: three here, in their order.
        assertEquals(3, chips.getChildCount());
        assertEquals("#sea", ((TextView) chips.getChildAt(1)).getText().toString());
    }

    @Test
    public void createChecksBothFieldsThenSavesAndShowsTheCard() {
        open();
        shadowOf(activity).clickMenuItem(R.id.action_create);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The set and name fields are found by raw id on the latest dialog.
        EditText set = dialog.findViewById(2131296437);
        EditText name = dialog.findViewById(2131296438);
        assertEquals("#", set.getText().toString());
        set.append("love");
        set.append(" ");
        // The set field starts with "#", and typing a space appends another "#", so appending
        // "love" and then " " gives "#love #".
        assertEquals("#love #", set.getText().toString());
        set.append("happy");

        // With the name still empty, clicking the view with id 2131296396 shows the
        // enter_details_to_save snackbar, keeps the dialog open and saves nothing.
        dialog.findViewById(2131296396).performClick();
        idle(Duration.ZERO);
        assertEquals(activity.getString(R.string.enter_details_to_save), text(activity.getWindow().getDecorView(), R.id.snackbar_text));
        assertTrue(dialog.isShowing());
        assertNull(saved());

        name.setText("Mood");
        dialog.findViewById(2131296396).performClick();
        // With both fields filled, the same click closes the dialog and stores name → tags.
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonMap("Mood", "#love #happy"), saved());
        // The new card is checked only after 500 ms of looper time.
        idle(Duration.ofMillis(500));
        assertEquals("Mood", text(card(0), R.id.tag_categories));
    }

    @Test
    public void editOpensTheSetAndAddReplacesItsTagsAndName() {
        hashtagsUtil.saveHashtags(context, "#a #b", "Letters");
        open();
        card(0).findViewById(R.id.ivEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Letters", ((EditText) dialog.findViewById(2131296438)).getText().toString());
        EditText set = dialog.findViewById(2131296437);
        assertEquals("#a #b", set.getText().toString());
        // Keeping the name and changing the tags overwrites that entry's value.
        set.setText("#c #d");
        dialog.findViewById(2131296396).performClick();
        assertEquals(Collections.singletonMap("Letters", "#c #d"), saved());

        idle(Duration.ofMillis(500));
        card(0).findViewById(R.id.ivEdit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(2131296438)).setText("Words");
        dialog.findViewById(2131296396).performClick();
        // After the rename only "Words" remains; the singleton map proves that the old key
        // "Letters" is gone, not kept beside it.
        assertEquals(Collections.singletonMap("Words", "#c #d"), saved());
    }

    @Test
    public void aCardReusedWhileScrollingShowsOnlyItsOwnChips() {
        for (int i = 1; i <= 12; i++) {
            // Odd i saves one tag ("#3") and even i two ("#even #4"), so neighbouring cards differ
            // in chip count.
            hashtagsUtil.saveHashtags(context, i % 2 == 0 ? "#even #" + i : "#" + i, "Set " + i);
        }
        open();
        RecyclerView list = activity.findViewById(R.id.rvCustomTags);
        // Scrolling 10000 px past the first cards makes the RecyclerView rebind recycled cards to
        // later sets.
        list.scrollBy(0, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            ViewGroup chips = card.findViewById(R.id.tagGroup);
            // A reused card must drop its earlier set's chips, so its chip count equals its tag
            // count, for example 2 for "Set 4"; the tags text serves as the failure message.
            assertEquals(text(card, R.id.tags), text(card, R.id.tags).split(" ").length, chips.getChildCount());
        }
    }

    @Test
    public void deleteAsksFirstAndTheLastGoneBringsBackTheEmptyView() {
        hashtagsUtil.saveHashtags(context, "#a", "One");
        open();
        card(0).findViewById(R.id.ivDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button with id 2131296389 closes the dialog and keeps the set.
        dialog.findViewById(2131296389).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, saved().size());

        card(0).findViewById(R.id.ivDelete).performClick();
        // The button with id 2131296390 deletes the set; once the last one is gone the empty view
        // returns and the list is hidden.
        ShadowDialog.getLatestDialog().findViewById(2131296390).performClick();
        assertTrue(saved().isEmpty());
        assertEquals(View.VISIBLE, visibilityOf(R.id.rlEmptyView));
        assertEquals(View.GONE, visibilityOf(R.id.rvCustomTags));
    }

    @Test
    public void copyPutsTheSetOnTheClipboardAndMarksItCopied() {
        // App.isCopied is static, so it is reset first so that the false-then-true check does not
        // depend on earlier tests.
        App.isCopied = false;
        hashtagsUtil.saveHashtags(context, "#x #y", "Pair");
        open();
        card(0).findViewById(R.id.ivCopy).performClick();
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // The clip's label is the set name and its text is the tags.
        assertEquals("Pair", clip.getDescription().getLabel().toString());
        assertEquals("#x #y", clip.getItemAt(0).getText().toString());
        idle(Duration.ZERO);
        assertEquals(activity.getString(R.string.copied), text(activity.getWindow().getDecorView(), R.id.snackbar_text));
        // The flag is still false right after the copy and becomes true only once 1500 ms of
        // looper time have passed.
        assertFalse(App.isCopied);
        idle(Duration.ofMillis(1500));
        assertTrue(App.isCopied);
    }

    @Test
    public void shareOpensTheAppElseTheAddress() {
        hashtagsUtil.saveHashtags(context, "#x #y", "Pair");
        open();
        card(0).findViewById(R.id.instagram_share).performClick();
        // The app intent names the app's package and carries the site address as data, and the
        // tags are on the clipboard before it starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", intent.getPackage());
        assertEquals(Uri.parse("http://instagram.com"), intent.getData());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#x #y", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With only a browser able to open the twitter address, the intent bound to the app cannot
        // start, and the recorded intent is the one without a package, for the same address.
        ShowtagActivityTest.onlyBrowserOpens(activity, "https://twitter.com/");
        card(0).findViewById(R.id.twitter_share).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertNull(intent.getPackage());
        assertEquals(Uri.parse("https://twitter.com/"), intent.getData());
    }
}
