/*
 * A Gson-filled record of one more-apps entry; there are no setters, so its values come only from
 * JSON keys.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

/**
 * One more-apps entry of the start screen, read by Gson from the asset apps.json.
 */
public class Model {
    /**
     * Gson fills these private fields from the keys of the same names; a key that is absent leaves
     * null, or 0 for rate.
     */
    private String name;
    private String path;
    private String size;
    private float rate;
    private String link;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public float getRate() {
        return rate;
    }

    public String getlink() {
        return link;
    }
}
