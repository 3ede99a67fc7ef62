/*
 * Shows a grid of hashtag categories behind a three-second progress overlay, during which an
 * interstitial ad is loaded and then shown if ready. Tapping a category stores its index, from 0
 * to 23, in the static position field and starts ShowtagActivity with an intent that carries no
 * extras. The custom tiles open CustomTagsActivity instead. The back button is ignored while the
 * overlay is visible. onDestroy cancels the pending overlay task and destroys the ad.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Category tiles share this activity as their click listener, while back and customtag get
     * their own listeners in onCreate.
     */
    ImageView popular, love, fashion, social, like, photography, nature, food,
            worldwide, weather, travel, holiday, entertainment,
            sport, family, car, technology, animal, celebration, funny,
            status, fitness, textart, other, back, customtag;
    LinearLayout custom;
    private RelativeLayout ll_Ad_Progress;
    /**
     * Rebuilt on every click in onClick, so it never carries state from an earlier tap.
     */
    private Intent showTagIntent;

    /**
     * Static, so the index of the last tapped category lives on across activity instances for the
     * life of the process; it starts at 0 (popular) and is written before ShowtagActivity starts.
     */
    public static int position = 0;

    //FaceBook
    InterstitialAd interstitialAd;
    /**
     * Created on the thread running onCreate, so the delayed task runs on the UI thread; it is
     * kept as a field so onDestroy can remove that task.
     */
    private final Handler adHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);


        //inter FB
        initFBInterstitial(this);
        loadFBInterstitial();


        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);

        // After 3000 ms the grid and custom section are revealed, the overlay is hidden (which
        // also unblocks back presses) and the ad is shown if it has loaded.
        adHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.grid).setVisibility(View.VISIBLE);
                findViewById(R.id.custom).setVisibility(View.VISIBLE);
                ll_Ad_Progress.setVisibility(View.GONE);
                showFBInterstitial();
            }
        }, 3000);


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes this button obey the same overlay guard as
                // the system back key.
                onBackPressed();
            }
        });

        popular = findViewById(R.id.populer);
        popular.setOnClickListener(this);

        love = findViewById(R.id.love);
        love.setOnClickListener(this);

        fashion = findViewById(R.id.fashion);
        fashion.setOnClickListener(this);

        social = findViewById(R.id.social);
        social.setOnClickListener(this);

        like = findViewById(R.id.like);
        like.setOnClickListener(this);

        photography = findViewById(R.id.photography);
        photography.setOnClickListener(this);

        nature = findViewById(R.id.nature);
        nature.setOnClickListener(this);


        food = findViewById(R.id.food);
        food.setOnClickListener(this);

        worldwide = findViewById(R.id.worldwide);
        worldwide.setOnClickListener(this);

        weather = findViewById(R.id.weather);
        weather.setOnClickListener(this);

        travel = findViewById(R.id.travel);
        travel.setOnClickListener(this);

        holiday = findViewById(R.id.holiday);
        holiday.setOnClickListener(this);

        entertainment = findViewById(R.id.entertainment);
        entertainment.setOnClickListener(this);

        sport = findViewById(R.id.sport);
        sport.setOnClickListener(this);

        family = findViewById(R.id.family);
        family.setOnClickListener(this);

        car = findViewById(R.id.car);
        car.setOnClickListener(this);

        technology = findViewById(R.id.technology);
        technology.setOnClickListener(this);

        animal = findViewById(R.id.animal);
        animal.setOnClickListener(this);

        celebration = findViewById(R.id.celebration);
        celebration.setOnClickListener(this);

        funny = findViewById(R.id.funny);
        funny.setOnClickListener(this);

        status = findViewById(R.id.status);
        status.setOnClickListener(this);

        fitness = findViewById(R.id.fitness);
        fitness.setOnClickListener(this);

        textart = findViewById(R.id.textart);
        textart.setOnClickListener(this);

        other = findViewById(R.id.other);
        other.setOnClickListener(this);

        // The custom layout uses the shared listener and is handled by the R.id.custom case, which
        // opens the same screen as customtag.
        custom = findViewById(R.id.custom);
        custom.setOnClickListener(this);


        customtag = findViewById(R.id.customtag);
        customtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CategoryActivity.this, CustomTagsActivity.class);
                startActivity(i);
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Each tile id maps to a fixed index before the same intent is started, e.g. tapping food
        // sets position to 7 and tapping other sets it to 23; an id with no case builds the intent
        // but starts nothing.
        showTagIntent = new Intent(this, ShowtagActivity.class);

        switch (view.getId()) {
            case R.id.populer:
                position = 0;
                startActivity(showTagIntent);
                break;
            case R.id.love:
                position = 1;
                startActivity(showTagIntent);
                break;
            case R.id.fashion:
                position = 2;
                startActivity(showTagIntent);
                break;
            case R.id.social:
                position = 3;
                startActivity(showTagIntent);
                break;
            case R.id.like:
                position = 4;
                startActivity(showTagIntent);
                break;
            case R.id.photography:
                position = 5;
                startActivity(showTagIntent);
                break;
            case R.id.nature:
                position = 6;
                startActivity(showTagIntent);
                break;
            case R.id.food:
                position = 7;
                startActivity(showTagIntent);
                break;
            case R.id.worldwide:
                position = 8;
                startActivity(showTagIntent);
                break;
            case R.id.weather:
                position = 9;
                startActivity(showTagIntent);
                break;
            case R.id.travel:
                position = 10;
                startActivity(showTagIntent);
                break;
            case R.id.holiday:
                position = 11;
                startActivity(showTagIntent);
                break;
            case R.id.entertainment:
                position = 12;
                startActivity(showTagIntent);
                break;
            case R.id.sport:
                position = 13;
                startActivity(showTagIntent);
                break;
            case R.id.family:
                position = 14;
                startActivity(showTagIntent);
                break;
            case R.id.car:
                position = 15;
                startActivity(showTagIntent);
                break;
            case R.id.technology:
                position = 16;
                startActivity(showTagIntent);
                break;
            case R.id.animal:
                position = 17;
                startActivity(showTagIntent);
                break;
            case R.id.celebration:
                position = 18;
                startActivity(showTagIntent);
                break;
            case R.id.funny:
                position = 19;
                startActivity(showTagIntent);
                break;
            case R.id.status:
                position = 20;
                startActivity(showTagIntent);
                break;
            case R.id.fitness:
                position = 21;
                startActivity(showTagIntent);
                break;
            case R.id.textart:
                position = 22;
                startActivity(showTagIntent);
                break;
            case R.id.other:
                position = 23;
                startActivity(showTagIntent);
                break;
            // This case leaves position unchanged, since it opens CustomTagsActivity rather than
            // ShowtagActivity.
            case R.id.custom:
                startActivity(new Intent(CategoryActivity.this, CustomTagsActivity.class));
                break;
         }

    }

    /**
     * The ad unit id comes from a string resource, and the ad is bound to this activity. The only
     * callback that acts is dismissal, which requests a fresh load so another ad is ready; load
     * errors are ignored, and the ad simply never becomes loaded.
     */
    private void initFBInterstitial(Context context) {
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.fb_Interstitial_adUnitId));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFBInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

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
    }

    /**
     * Loading only when no ad is loaded avoids replacing one that is ready but not yet shown.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * If the ad has not loaded yet, or failed, this is a no-op, so the grid appears with no ad.
     */
    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed ad task must not run on a destroyed activity.
        adHandler.removeCallbacksAndMessages(null);
        // Releases the ad object tied to this activity; the null check covers destruction before
        // initFBInterstitial ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible, roughly the first three seconds, the back press is
        // swallowed so the user can't leave before the ad is attempted.
        if (!(ll_Ad_Progress.getVisibility() == View.VISIBLE)) {
            super.onBackPressed();
             finish();
        }
    }

}
