/*
 * Robolectric tests of one hashtag row's copy and share buttons. The constructor selects category
 * index 13 and builds the row for position 1 directly from the list's adapter. onlyBrowserOpens,
 * also used by CustomTagsActivityTest, makes intents bound to an app fail, so that the fallback to
 * the web address can be checked.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.CategoryActivity;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity.ShowtagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowtagActivityTest {

    private final ShowtagActivity activity;
    private final View row;

    public ShowtagActivityTest() {
        // The index is set before the activity is created because onCreate reads it; index 13 in
        // CATEGORY_TAGS is R.array.sport.
        CategoryActivity.position = 13;
        activity = Robolectric.setupActivity(ShowtagActivity.class);
        ListView list = activity.findViewById(R.id.list);
        // getView with a null convertView builds a fresh row for the array's second line; the row
        // is not attached to the list, but its click listeners still run.
        row = list.getAdapter().getView(1, null, list);
    }

    private String rowText() {
        return ((TextView) row.findViewById(R.id.hashtag)).getText().toString();
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * From here on, an intent that no installed app can open throws ActivityNotFoundException, and
     * only a browser opens the address.
     */
    static void onlyBrowserOpens(Activity activity, String address) {
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The entry matches only an ACTION_VIEW intent for this address with no package, so the
        // same address bound to an app's package still resolves to nothing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
    }

    @Test
    public void copyPutsTheRowsHashtagOnTheClipboard() {
        assertEquals("#athlete #training #team #game #match #champion #win #stadium #goal #fans", rowText());
        row.findViewById(R.id.ivCopy).performClick();
        assertEquals(rowText(), clipboardText());
        assertEquals("Hashtag copied..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheAppElseTheAddressElseSaysSo() {
        // Before onlyBrowserOpens, every start is recorded unchecked, so the intent bound to the
        // app is the one seen.
        row.findViewById(R.id.twitter).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", intent.getPackage());
        assertEquals(Uri.parse("https://twitter.com/"), intent.getData());
        assertEquals(rowText(), clipboardText());

        onlyBrowserOpens(activity, "https://www.facebook.com/");
        row.findViewById(R.id.ivFacebook).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertNull(intent.getPackage());
        assertEquals(Uri.parse("https://www.facebook.com/"), intent.getData());

        row.findViewById(R.id.instagram).performClick();
        // No instagram intent resolves here, so nothing is recorded and a toast reports it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
    }
}
