/*
 * Turns a list of Tag objects into TextView chips and flows them into rows that wrap. addTags
 * appends the chips as children. onMeasure measures them and asks placeChips only for the height.
 * onLayout then runs placeChips again with the final width to position them. Both passes use the
 * same rule for breaking rows, so the measured height matches the layout whenever the two widths
 * are equal.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.tagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows tags as chips, left to right in rows that wrap to the view's width. A tap on a chip goes
 * to the OnTagClickListener, a long press to the OnTagLongClickListener.
 */
public class TagView extends ViewGroup {
    /**
     * The gap is in raw pixels, not dp, and is used both between chips in a row and between rows.
     */
    private static final int SPACING = 8;
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;
    private OnTagDeleteListener onTagDeleteListener;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTags(List<Tag> tags) {
        for (final Tag tag : tags) {
            // The index is taken before addView, so each chip's position is its child index, and a
            // second addTags call continues from where the first stopped.
            final int position = getChildCount();
            TextView chip = new TextView(getContext());
            chip.setText(tag.text);
            chip.setTextColor(Color.WHITE);
            chip.setBackgroundColor(tag.layoutColor);
            // The padding is in raw pixels, the same on every density.
            chip.setPadding(16, 8, 16, 8);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position);
                    }
                }
            });
            chip.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onTagLongClickListener != null) {
                        onTagLongClickListener.onTagLongClick(tag, position);
                    }
                    // Returning true consumes the long press even when no listener is set, so no
                    // click fires after it.
                    return true;
                }
            });
            addView(chip);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children must be measured first, because placeChips reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width sets no limit, so placeChips keeps every chip on one row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        // The width is the spec size, or the suggested minimum when the spec is UNSPECIFIED; the
        // height is the rows' total, capped or forced by the spec through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(placeChips(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays the chips out in this view's own coordinates, across its current width.
        placeChips(right - left, true);
    }

    /**
     * Puts the chips in rows no wider than width, laying them out when layout is set, and returns
     * the height that the rows take.
     */
    private int placeChips(int width, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View chip = getChildAt(i);
            int chipWidth = chip.getMeasuredWidth();
            int chipHeight = chip.getMeasuredHeight();
            // The check x > 0 lets a chip wider than the row sit alone on the current row instead
            // of breaking first and leaving an empty row. For example, with width 300 and chips
            // 120, 150 and 60 wide, the first goes at x 0 and the second at x 128, since 278 fits.
            // The third would reach 346 from x 286, so it wraps to y = rowHeight + 8.
            if (x > 0 && x + chipWidth > width) {
                x = 0;
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            if (layout) {
                chip.layout(x, y, x + chipWidth, y + chipHeight);
            }
            // The gap is added after every chip, so the next chip's fit test already includes it.
            x += chipWidth + SPACING;
            // A row is as tall as its tallest chip, and that height decides where the next row
            // starts.
            rowHeight = Math.max(rowHeight, chipHeight);
        }
        // The total ends at the bottom of the last row, with no gap after it; with no children it
        // is 0.
        return y + rowHeight;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener listener) {
        this.onTagLongClickListener = listener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        this.onTagDeleteListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(Tag tag, int position);
    }

    public interface OnTagDeleteListener {
        void onTagDeleted(TagView view, Tag tag, int position);
    }
}
