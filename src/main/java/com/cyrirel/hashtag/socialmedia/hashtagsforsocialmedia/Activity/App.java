/*
 * Application subclass whose only addition is a process-wide static isCopied flag.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.app.Application;

public class App
        extends Application
{
    public static boolean isCopied;
    public void onCreate()
    {
        super.onCreate();
    }
}
