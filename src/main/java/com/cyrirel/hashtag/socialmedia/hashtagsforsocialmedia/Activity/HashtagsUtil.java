/*
 * Keeps every hashtag set in one JSON object mapping name to tags, stored under a single key in a
 * private SharedPreferences file and converted with Gson.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class HashtagsUtil {
    private String HASHTAGS = "hashtags";
    private String HASHTAGS_PREFS = "hashtags_pref";

    /**
     * The subclass lets Gson read the full generic type HashMap<String, String> at runtime.
     */
    class HashtagsTypeToken extends TypeToken<HashMap<String, String>> {
    }

    public Map<String, String> getSavedHashtags(Context context) {
        // With no stored value the default is an empty string, for which Gson returns null rather
        // than an empty map.
        return new Gson().fromJson(context.getSharedPreferences(this.HASHTAGS_PREFS, Context.MODE_PRIVATE).getString(this.HASHTAGS, ""), new HashtagsTypeToken().getType());
    }

    public void saveHashtags(Context context, String tags, String name) {
        Gson gson = new Gson();
        // Starts from an empty map when nothing is stored yet.
        HashMap hashMap = getSavedHashtags(context) != null ? (HashMap) getSavedHashtags(context) : new HashMap();
        // name is the key and tags the value; an existing key is overwritten.
        hashMap.put(name, tags);
        context.getSharedPreferences(this.HASHTAGS_PREFS, Context.MODE_PRIVATE).edit().putString(this.HASHTAGS, gson.toJson(hashMap)).apply();
    }

    /**
     * Replaces the whole stored map, so callers pass every set they want to keep.
     */
    public void updateHashtags(Context context, HashMap<String, String> hashMap) {
        context.getSharedPreferences(this.HASHTAGS_PREFS, Context.MODE_PRIVATE).edit().putString(this.HASHTAGS, new Gson().toJson(hashMap)).apply();
    }

}
