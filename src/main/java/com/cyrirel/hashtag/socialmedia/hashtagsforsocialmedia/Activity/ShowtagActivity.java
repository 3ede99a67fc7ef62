/*
 * Builds one category's hashtag list and pairs it with a single interstitial ad. The category
 * comes from the static CategoryActivity.position, which must already be set when onCreate runs.
 * The ad is loaded at creation, shown on a later copy only if it has loaded, and destroyed with
 * the activity. The activity passes itself to EffectsAdapter twice, as the Context and as the
 * ShowAd callback.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.facebook.ads.InterstitialAd;

/**
 * Lists the hashtags of the category at CategoryActivity.position, and shows an interstitial, when
 * one has loaded, as a hashtag is copied.
 */
public class ShowtagActivity extends AppCompatActivity implements ShowAd {

    /**
     * The hashtag arrays in the order of the category tiles.
     */
    private static final int[] CATEGORY_TAGS = {R.array.populer, R.array.love, R.array.fashion,
            R.array.social, R.array.like, R.array.photography, R.array.nature, R.array.food,
            R.array.worldwide, R.array.weather, R.array.travel, R.array.holiday,
            R.array.entertainment, R.array.sport, R.array.family, R.array.car, R.array.technology,
            R.array.animal, R.array.celebration, R.array.funny, R.array.status, R.array.fitness,
            R.array.textart, R.array.other};

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtag);

        // The load starts at creation so that an ad can be ready by the first copy.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_Interstitial_adUnitId));
        interstitialAd.loadAd();

        // The static index must lie in 0..23 to match CATEGORY_TAGS: 13 gives R.array.sport, and a
        // value out of range throws ArrayIndexOutOfBoundsException.
        String[] hashtags = getResources().getStringArray(CATEGORY_TAGS[CategoryActivity.position]);
        ((ListView) findViewById(R.id.list)).setAdapter(new EffectsAdapter(this, hashtags, this));
    }

    @Override
    public void onAddText(String text) {
        // When no ad has loaded yet, or its load failed, a copy shows nothing and no retry is made
        // here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is destroyed together with the activity so that it does not outlive it.
        interstitialAd.destroy();
    }
}
