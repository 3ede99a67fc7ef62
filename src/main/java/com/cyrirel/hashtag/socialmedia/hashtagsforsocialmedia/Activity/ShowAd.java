/*
 * ShowtagActivity implements this and ignores the text, using each call only as the moment to show
 * an ad.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

/**
 * Told by EffectsAdapter each time a hashtag is copied, so that the screen can show an ad.
 */
public interface ShowAd {
    void onAddText(String text);
}
