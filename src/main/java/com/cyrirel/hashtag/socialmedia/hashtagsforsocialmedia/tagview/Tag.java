/*
 * Holds a chip's text and ARGB colour as public fields that TagView reads when it builds chips;
 * the colour starts as an opaque default.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tagview;

import android.graphics.Color;

/**
 * One chip of a TagView: its text and its background colour.
 */
public class Tag {
    public String text;
    public int layoutColor = 0xff607d8b;

    public Tag(String text) {
        this.text = text;
    }

    /**
     * Takes a colour code such as "#3f51b5".
     */
    public void setTagLayoutColor(String colorCode) {
        // Color.parseColor throws IllegalArgumentException for an unknown code, and then the
        // previous colour stays.
        this.layoutColor = Color.parseColor(colorCode);
    }
}
