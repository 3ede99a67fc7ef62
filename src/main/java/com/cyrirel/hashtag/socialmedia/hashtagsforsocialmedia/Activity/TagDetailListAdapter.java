/*
 * Shows a list of Category records as cards in a RecyclerView. Each card gets the category name,
 * its raw tag string and a row of chips made by splitting that string on spaces. Taps on the card
 * buttons all go to the holder's onClick. Edit and delete report to the OnItemClickListener. Copy
 * puts the tags on the clipboard, shows a snackbar and calls onCopyClicked 1.5 s later. The three
 * share buttons copy the tags and then open a social app, or its website if the app is missing.
 * Each holder captures the listener when it is created, so setOnItemClickListener must run before
 * the list lays out its rows.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tag.Category;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tagview.Tag;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tagview.TagView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class TagDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * The constructor keeps the caller's list object itself, so edits to it appear only after the
     * caller notifies the adapter.
     */
    private ArrayList<Category> aCategoryList;
    private boolean isDeleteVisible;
    /**
     * An empty string keeps the default chip colour. It must not be null, because onBindViewHolder
     * calls isEmpty on it for every tag.
     */
    private String colorCode;
    /**
     * The snackbar shown after a copy is anchored to this view.
     */
    private LinearLayout container;


    public TagDetailListAdapter(Context context, ArrayList<Category> categoryList, LinearLayout container, boolean isDeleteVisible, String colorCode) {
        this.context = context;
        this.aCategoryList = categoryList;
        this.container = container;
        this.isDeleteVisible = isDeleteVisible;
        this.colorCode = colorCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Hands over the listener as it is now; a holder built while it is still null keeps null
        // and ignores edit, delete and copy callbacks.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_category_card, viewGroup, false), listener);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.tagName.setText(aCategoryList.get(position).getName());
        categoryViewHolder.tags.setText(aCategoryList.get(position).getTags());


        // A single space is the separator, so "#a #b" yields two chips, while two spaces in a row
        // yield an extra empty chip between them.
        final String[] tmp = aCategoryList.get(position).getTags().split(" ");
        List<Tag> tags = new ArrayList<>();
        for (String s : tmp) {
            Tag tag = new Tag(s);
            // Tags are recoloured only when a colour code was supplied; otherwise Tag keeps its
            // own default.
            if (!colorCode.isEmpty()){
                tag.setTagLayoutColor(this.colorCode);
            }
            tags.add(tag);
        }
        // A reused holder still holds the chips of the row it showed before.
        categoryViewHolder.tagGroup.removeAllViews();
        categoryViewHolder.tagGroup.addTags(tags);
        // The tap, delete and long-press handlers on chips are empty and are reattached on every
        // bind.
        categoryViewHolder.tagGroup.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
            }
        });
        categoryViewHolder.tagGroup.setOnTagDeleteListener(new TagView.OnTagDeleteListener() {
            @Override
            public void onTagDeleted(TagView view, Tag tag, int position) {
            }
        });
        categoryViewHolder.tagGroup.setOnTagLongClickListener(new TagView.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(Tag tag, int position) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return aCategoryList.size();
    }

    //click interface to activity
    public interface OnItemClickListener {
        void onEditClicked(String name, String tags);

        void onCopyClicked();

        void onDeleteClicked(String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One card row. It registers itself as the click handler for its buttons and dispatches on the
     * tapped view's id.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tagName, tags;
        public ImageView tvEditButton, tvCopyButton, tvDeleteButton,Insta,facebook,twitter;
        public TagView tagGroup;
        private OnItemClickListener listener;

        public CategoryViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tagName = itemView.findViewById(R.id.tag_categories);
            tags = itemView.findViewById(R.id.tags);
            tvEditButton = itemView.findViewById(R.id.ivEdit);
            tvCopyButton = itemView.findViewById(R.id.ivCopy);
            tvDeleteButton = itemView.findViewById(R.id.ivDelete);
            Insta=itemView.findViewById(R.id.instagram_share);
            facebook=itemView.findViewById(R.id.facebook_share);
            twitter=itemView.findViewById(R.id.twitter_share);
            tagGroup = itemView.findViewById(R.id.tagGroup);

            tagName.setOnClickListener(this);
            tags.setOnClickListener(this);
            tvCopyButton.setOnClickListener(this);
            tvEditButton.setOnClickListener(this);
            tvDeleteButton.setOnClickListener(this);
            Insta.setOnClickListener(this);
            facebook.setOnClickListener(this);
            twitter.setOnClickListener(this);

            // Delete visibility is decided once per holder from the adapter's flag, not on each
            // bind.
            if(TagDetailListAdapter.this.isDeleteVisible){
                tvDeleteButton.setVisibility(View.VISIBLE);
            }else{
                tvDeleteButton.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View view) {
            // tagName and tags are also registered as click targets, but no case matches their
            // ids, so tapping them does nothing.
            switch (view.getId()) {

                case R.id.ivEdit:
                    if (listener != null)
                        listener.onEditClicked(tagName.getText().toString(),tags.getText().toString());
                    break;
                case R.id.ivDelete:
                    if (listener != null)
                        listener.onDeleteClicked(tagName.getText().toString());
                    break;
                case R.id.ivCopy:
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The category name becomes the clip label and the tag string becomes the
                    // copied text.
                    ClipData clip = ClipData.newPlainText(tagName.getText().toString(), tags.getText().toString());
                    clipboardManager.setPrimaryClip(clip);
                    Snackbar snackbar = Snackbar.make(container, context.getString(R.string.copied), Snackbar.LENGTH_LONG)
                            .setAction("OK", new SnackbarActionListener());

                    // Overrides the LENGTH_LONG set above, so the snackbar shows for about one
                    // second.
                    snackbar.setDuration(1000);
                    snackbar.show();
                    // The Handler binds to the looper of the thread handling the click. The
                    // callback fires 1500 ms later, after the 1000 ms snackbar has had time to
                    // show.
                    new Handler().postDelayed(new CopyCallbackRunnable(), 1500);
                    break;
                case R.id.instagram_share:
                    //Instagram in App
                    ClipboardManager clipboardManager1 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip2 = ClipData.newPlainText(tagName.getText().toString(), tags.getText().toString());
                    // The tags are copied first so the user can paste them in the app that opens
                    // next.
                    clipboardManager1.setPrimaryClip(clip2);

                    // setPackage limits the intent to the one app. If that app is not installed,
                    // startActivity throws ActivityNotFoundException and the catch resends the
                    // same address without a package, letting any handler, such as a browser, open
                    // it. The fallback call has no catch of its own.
                    Intent share = new Intent(Intent.ACTION_VIEW,Uri.parse("http://instagram.com"));
                    share.setPackage("com.instagram.android");
                    try {
                        context.startActivity(share);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com")));
                    }
                    break;
                case R.id.facebook_share:
                    //Facebook in App
                    ClipboardManager clipboardManager2 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip3 = ClipData.newPlainText(tagName.getText().toString(), tags.getText().toString());
                    clipboardManager2.setPrimaryClip(clip3);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"));
                    // Same copy-then-open pattern as the case above, with this app's package and
                    // address.
                    intent.setPackage("com.facebook.katana");

                    try
                    {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e)
                    {
                        //If Facebook App is not installed on smartphone we will be redirecting to facebook website.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
                    }

                    break;

                case R.id.twitter_share:
                    ClipboardManager clipboardManager3 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip4 = ClipData.newPlainText(tagName.getText().toString(), tags.getText().toString());
                    clipboardManager3.setPrimaryClip(clip4);


                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"));
                    // Same pattern again for the third app.
                    intent1.setPackage("com.twitter.android");
                    try
                    {
                        context.startActivity(intent1);
                    } catch (ActivityNotFoundException e)
                    {
                        //If Twitter App is not installed on smartphone we will be redirecting to twitter website.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/")));
                    }

                    break;
            }
        }

        class SnackbarActionListener implements View.OnClickListener {
            /**
             * The OK action has an empty handler.
             */
            @Override
            public void onClick(View v) {

            }
        }

        class CopyCallbackRunnable implements Runnable {
            @Override
            public void run() {
                // Reads the holder's listener when the delayed task runs, so a null listener
                // simply skips the callback.
                if (listener != null)
                    listener.onCopyClicked();
            }
        }
    }


}
