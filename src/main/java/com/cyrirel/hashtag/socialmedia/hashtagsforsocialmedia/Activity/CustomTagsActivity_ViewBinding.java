/*
 * Binds the activity's view fields by looking up each id in the given root view and casting it to
 * the field's type, and clears them again on unbind. ButterKnife.bind in the activity finds this
 * class by its name.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CustomTagsActivity_ViewBinding implements Unbinder {
    private CustomTagsActivity target;

    public CustomTagsActivity_ViewBinding(CustomTagsActivity customTagsActivity, View view) {
        this.target = customTagsActivity;
        // Each lookup is required: a missing id or a wrong view type fails with an error naming
        // the field string given here.
        customTagsActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        customTagsActivity.rvCustomTags = Utils.findRequiredViewAsType(view, R.id.rvCustomTags, "field 'rvCustomTags'", RecyclerView.class);
        customTagsActivity.rlEmptyView = Utils.findRequiredViewAsType(view, R.id.rlEmptyView, "field 'rlEmptyView'", RelativeLayout.class);
        customTagsActivity.containerView = Utils.findRequiredViewAsType(view, R.id.fabien, "field 'containerView'", LinearLayout.class);
        customTagsActivity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    /**
     * The target is cleared on the first call, so a second call reaches the throw; unbinding twice
     * is an error, not a no-op.
     */
    public void unbind() {
        CustomTagsActivity customTagsActivity = this.target;
        if (customTagsActivity != null) {
            this.target = null;
            customTagsActivity.toolbar = null;
            customTagsActivity.rvCustomTags = null;
            customTagsActivity.rlEmptyView = null;
            customTagsActivity.containerView = null;
            customTagsActivity.fab = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
