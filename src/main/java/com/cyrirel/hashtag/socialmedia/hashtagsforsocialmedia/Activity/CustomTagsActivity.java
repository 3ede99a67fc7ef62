/*
 * Shows the user's saved hashtag sets in a list and lets the user create, edit, copy and delete
 * them, with ads placed around the screen. The sets are a name-to-tags map stored through
 * HashtagsUtil. Each change is written back through it, and the list is then rebuilt from a fresh
 * read, either at once or after a short delay. Create and edit share one dialog whose save
 * callback lands in onSaveClicked, while delete goes through a confirm dialog to onDeleteClicked.
 * editedName carries the set being edited from opening the dialog to saving. An overlay covers the
 * screen for the first three seconds; after that the banner is attached and a loaded interstitial
 * is shown.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tag.Category;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomTagsActivity extends AppCompatActivity implements CreateHashtagsDialog.Callbacks, CustomDeleteDialog.Callbacks {
    AdView adView;
    @BindView(R.id.fabien)
    LinearLayout containerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private HashtagsUtil hashtagsUtil;
    InterstitialAd interstitialAd;
    @BindView(R.id.rlEmptyView)
    RelativeLayout rlEmptyView;
    @BindView(R.id.rvCustomTags)
    RecyclerView rvCustomTags;
    private TagDetailListAdapter tagDetailListAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Progress overlay shown from onCreate until the delayed ad task hides it; onBackPressed
     * checks its visibility.
     */
    private RelativeLayout ll_Ad_Progress;
    // The name of the set that the open dialog edits; null when it creates one.
    private String editedName;
    /**
     * Runs the three-second ad task, and is kept as a field so onDestroy can drop that task if the
     * activity closes first.
     */
    private final Handler adHandler = new Handler();

    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_custom_tags);
        ButterKnife.bind(this);
        ll_Ad_Progress =  findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        // The interstitial starts loading now so it has the three-second delay to finish;
        // showFBInterstitial skips it if it is still not loaded by then.
        initFBInterstitial(this);
        loadFBInterstitial();
        // The banner is only created here; it is attached to the layout and loaded later, in
        // showBanner.
        adView = new AdView(this, getString(R.string.FB_Banner1), AdSize.BANNER_HEIGHT_50);
        adHandler.postDelayed(new Runnable() {
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
                showBanner();
                showFBInterstitial();
            }
        }, 3000);
        this.hashtagsUtil = new HashtagsUtil();
        this.rvCustomTags.setHasFixedSize(true);
        this.rvCustomTags.setLayoutManager(new LinearLayoutManager(this));
        this.toolbar.setTitle(getResources().getString(R.string.item_create));
        setSupportActionBar(this.toolbar);
        // The empty view and the list are never shown together: one is visible and the other
        // hidden, depending on whether any set is stored.
        if (isHaveAnyCustomHashtags()) {
            this.rlEmptyView.setVisibility(View.GONE);
            this.rvCustomTags.setVisibility(View.VISIBLE);
            setAdapter(getSavedHashtags());
        } else {
            this.rlEmptyView.setVisibility(View.VISIBLE);
            this.rvCustomTags.setVisibility(View.GONE);
        }
        if (App.isCopied) {
            this.fab.hide();
        } else {
            this.fab.hide();
        }
        this.fab.setOnClickListener( new InstagramClickListener());
    }

    /**
     * Rebuilds the adapter from scratch on every call, turning each map entry into a Category of
     * name and tags. Rows follow the HashMap's iteration order, which is not sorted, so sets saved
     * as "b" then "a" may appear in either order.
     */
    private void setAdapter(HashMap<String, String> map) {
        ArrayList<Category> categories = new ArrayList();
        for (String name : map.keySet()) {
            categories.add(new Category(name, map.get(name)));
        }
        this.tagDetailListAdapter = new TagDetailListAdapter(this, categories, this.containerView, true, "");
        // Row actions (edit, copy, delete) report back through TagItemClickListener.
        this.tagDetailListAdapter.setOnItemClickListener(new TagItemClickListener());
        this.rvCustomTags.setAdapter(this.tagDetailListAdapter);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_tags, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.action_create) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Null name and tags open the dialog in create mode and clear editedName, so a later save
        // adds a set instead of replacing one.
        openCreateHashtagsDialog(null, null);
        return true;
    }

    /**
     * Tries the Instagram app first by pinning its package; if no such app exists, the same URL is
     * opened by any app that handles it.
     */
    class InstagramClickListener implements View.OnClickListener {
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com"));
            intent.setPackage("com.instagram.android");
            try {
                CustomTagsActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CustomTagsActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com")));
            }
        }

    }

    private HashMap<String, String> getSavedHashtags() {
        // Reads and parses the stored JSON on every call; returns null when nothing has been
        // stored yet.
        return (HashMap<String, String>) this.hashtagsUtil.getSavedHashtags(getApplicationContext());
    }

    private boolean isHaveAnyCustomHashtags() {
        // The null check comes first because an empty store yields null rather than an empty map.
        return getSavedHashtags() != null && getSavedHashtags().size() > 0;
    }

    /**
     * Records which set is being edited before showing the dialog, so onSaveClicked can remove the
     * old entry.
     */
    private void openCreateHashtagsDialog(String name, String tags) {
        this.editedName = name;
        CreateHashtagsDialog createHashtagsDialog = new CreateHashtagsDialog(this, this.containerView, name, tags);
        createHashtagsDialog.setCallbacks(this);
        createHashtagsDialog.show();
    }

    /**
     * saveHashtags takes the value before the key, so setName becomes the map key and setText its
     * value; saving under an existing key replaces its value. An edited set is first removed under
     * its old name, so a renamed set leaves no copy behind.
     */
    public void onSaveClicked(String setName, String setText) {
        if (editedName != null) {
            HashMap savedHashtags = getSavedHashtags();
            savedHashtags.remove(editedName);
            this.hashtagsUtil.updateHashtags(getApplicationContext(), savedHashtags);
        }
        this.hashtagsUtil.saveHashtags(getApplicationContext(), setText, setName);
        this.rlEmptyView.setVisibility(View.GONE);
        this.rvCustomTags.setVisibility(View.VISIBLE);
        // The delayed rebuild reads the store again, so it shows the saved set under its new name,
        // with any old entry already removed.
        new Handler().postDelayed(new  AdapterRefreshRunnable(), 500);
    }

    class AdapterRefreshRunnable implements Runnable {
        public void run() {
            setAdapter(getSavedHashtags());
        }

    }

    @SuppressLint("WrongConstant")
    public void onDeleteClicked(String name) {
        // Deleting works on a freshly read map and writes the whole map back. The next read sees
        // the change because SharedPreferences apply updates the in-memory values at once, even
        // though the disk write is deferred.
        HashMap savedHashtags = getSavedHashtags();
        savedHashtags.remove(name);
        this.hashtagsUtil.updateHashtags(getApplicationContext(), savedHashtags);
        // Once the last set is gone, the empty view replaces the list and the adapter is left
        // untouched, since the list is hidden.
        if (getSavedHashtags().size() < 1) {
            this.rlEmptyView.setVisibility(View.VISIBLE);
            this.rvCustomTags.setVisibility(View.GONE);
            return;
        }
        setAdapter(getSavedHashtags());
    }

    class TagItemClickListener implements TagDetailListAdapter.OnItemClickListener {
        public void onEditClicked(String name, String tags) {
            CustomTagsActivity.this.openCreateHashtagsDialog(name, tags);
        }

        /**
         * Marks the copy in the app-wide App.isCopied flag, which onCreate reads.
         */
        public void onCopyClicked() {
            App.isCopied = true;
            CustomTagsActivity.this.fab.hide();
        }

        /**
         * Deletion is not immediate: a confirm dialog calls back the activity's onDeleteClicked
         * with the name.
         */
        public void onDeleteClicked(String name) {
            CustomDeleteDialog customDeleteDialog = new CustomDeleteDialog(CustomTagsActivity.this, name);
            customDeleteDialog.setCallbacks(CustomTagsActivity.this);
            customDeleteDialog.show();
        }

    }

    private void initFBInterstitial(Context mContext) {
        interstitialAd = new InterstitialAd(this, mContext.getResources().getString(R.string.FB_Interstial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After a dismissed interstitial a new one is requested, so a later
                // showFBInterstitial has an ad ready.
                loadFBInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Banner", "Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    private void loadFBInterstitial() {
        // Skips the request while an ad is already loaded, so repeated calls do not reload it.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public void showBanner() {
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner", "" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back is ignored while the ad progress overlay is shown
        if (ll_Ad_Progress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            finish();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // The delayed ad task must not run on a destroyed activity.
        adHandler.removeCallbacksAndMessages(null);
        // Releases both ad objects created in onCreate.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

}
