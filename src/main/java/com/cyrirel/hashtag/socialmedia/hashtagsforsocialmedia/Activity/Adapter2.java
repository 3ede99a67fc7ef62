package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;

import java.util.ArrayList;

public class Adapter2 extends RecyclerView.Adapter<Adapter2.AppViewHolder> {

    Context context;
    ArrayList<Model> list;

    public Adapter2(Context context, ArrayList<Model> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.card_design1, parent, false);

        return new AppViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, final int position) {

        // The icon is cached on disk in its source form (DiskCacheStrategy.SOURCE), and the
        // listener only reacts to the outcome of the load.
        Glide.with(context).load(list.get(position).getPath())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Splash2.ll.setVisibility(View.GONE);
                        Log.e("Tag", "error=" + e.getMessage());
                        // Returning false lets Glide go on with its default failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Splash2.ll.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still place the drawable into
                        // holder.imageView itself.
                        return false;
                    }

                }).into(holder.imageView);

        holder.textView.setText(list.get(position).getName());
        holder.appsize.setText("Size:"+list.get(position).getSize());
        // The rate passes through its string form into a Float, e.g. a rate of 4.5 gives "4.5" and
        // then 4.5f; text that is not numeric makes Float.valueOf throw NumberFormatException.
        String s = String.valueOf(list.get(position).getRate());

        Float rating = Float.valueOf(s);
        holder.ratingBar.setRating(rating);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Uri uri = Uri.parse("market://details?id=" + list.get(position).getlink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 regardless of list.size(), so only positions 0 and 1 are ever
        // bound.
        return 2;
    }

    class AppViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView,appsize;
        RatingBar ratingBar;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.appicon);
            textView = itemView.findViewById(R.id.title);
            appsize =itemView.findViewById(R.id.appsize);
            ratingBar = itemView.findViewById(R.id.ratingbar);
            // Selecting both text views is what lets marquee ellipsizing scroll, if the layout
            // uses it.
            appsize.setSelected(true);
            textView.setSelected(true);
        }
    }
}
