/*
 * The start screen. Tapping Start opens CategoryActivity. Below it, a vertical RecyclerView shows
 * the entries of the asset apps.json, which Gson parses into Model objects for Adapter2. The
 * static ll is assigned before the adapter is attached, because Adapter2 changes its visibility as
 * icon loads end.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * The start screen: Start opens the category grid, and the more-apps cards show below it.
 */
public class Splash2 extends AppCompatActivity {

    /**
     * Holds the more-apps cards; Adapter2 shows it once an icon has loaded and hides it when one
     * fails.
     */
    public static LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        // The field is static, so it always refers to the layout of the most recently created
        // Splash2, and it must be set before Adapter2 can touch it.
        ll = findViewById(R.id.ll);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash2.this, CategoryActivity.class));
            }
        });

        RecyclerView rvApps = findViewById(R.id.rvApps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        rvApps.setAdapter(new Adapter2(this, readApps()));
    }

    private ArrayList<Model> readApps() {
        // try-with-resources closes the reader, and the asset stream it wraps, whether parsing
        // succeeds or throws.
        try (Reader reader = new InputStreamReader(getAssets().open("apps.json"))) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<Model>, which Gson
            // needs to build Model objects rather than maps.
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Model>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so onCreate fails
            // instead of showing an empty list.
            throw new IllegalStateException("apps.json is missing from the assets", e);
        }
    }
}
