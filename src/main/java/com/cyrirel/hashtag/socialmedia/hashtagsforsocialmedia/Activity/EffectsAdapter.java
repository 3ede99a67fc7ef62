/*
 * Fills a list with one row per string in names, each row offering a copy button plus three share
 * shortcuts. Every button first puts that row's string on the clipboard and shows a toast. The
 * copy button then notifies the ShowAd callback, while the Facebook, Twitter and Instagram icons
 * open the matching app, falling back to the plain web address when that app is missing.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;

public class EffectsAdapter extends ArrayAdapter<String> {

    /**
     * The same array handed to ArrayAdapter; rows read from it by position.
     */
    private String[] names;
    private Activity context;
    /**
     * Callback notified after a plain copy.
     */
    ShowAd showAd;

    public EffectsAdapter(Activity context, String[] names, ShowAd showAd) {
        super(context, R.layout.favourites_item, names);
        this.showAd = showAd;
        this.context = context;
        this.names = names;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.favourites_item, null);

        TextView txtTitle = rowView.findViewById(R.id.hashtag);
        txtTitle.setText(names[position]);


        ImageView ivCopy = rowView.findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hashtag = names[position];
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", hashtag);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Hashtag copied..", Toast.LENGTH_SHORT).show();
                // A fixed string goes to the ShowAd callback; only the plain copy button calls it,
                // not the three share buttons.
                showAd.onAddText("hello");
            }
        });


        ImageView ivfacebook = rowView.findViewById(R.id.ivFacebook);
        ivfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String hashtag = names[position];
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", hashtag);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context, "Hashtag copied..", Toast.LENGTH_SHORT).show();

                    // Pinning the Facebook package makes startActivity throw
                    // ActivityNotFoundException when the app is absent, which switches to the same
                    // address without a package.
                    Intent facebookIntent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/"));
                    facebookIntent.setPackage("com.facebook.katana");
                    try {
                        context.startActivity(facebookIntent);
                    } catch (ActivityNotFoundException ex) {
                        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/")));
                    }
                } catch (Exception e) {
                    // Reached for any exception left over, including one thrown by the fallback
                    // launch itself.
                    Toast.makeText(context, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView twitter = rowView.findViewById(R.id.twitter);
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String hashtag = names[position];
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", hashtag);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context, "Hashtag copied..", Toast.LENGTH_SHORT).show();

                    // Same copy-then-open sequence as Facebook, with the Twitter package and
                    // address.
                    Intent twitterIntent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/"));
                    twitterIntent.setPackage("com.twitter.android");
                    try {
                        context.startActivity(twitterIntent);
                    } catch (ActivityNotFoundException ex) {
                        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/")));
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView instagram = rowView.findViewById(R.id.instagram);
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String hashtag = names[position];
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText("text", hashtag);

                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context, "Hashtag copied..", Toast.LENGTH_SHORT).show();
                    // Uses an http address, unlike the https ones above; the package pin and
                    // fallback work the same way.
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com"));
                    instagramIntent.setPackage("com.instagram.android");

                    try {
                        context.startActivity(instagramIntent);
                    } catch (ActivityNotFoundException ex) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com")));
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        return rowView;

    }

}
