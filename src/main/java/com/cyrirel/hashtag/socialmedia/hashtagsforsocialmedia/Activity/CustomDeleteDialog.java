/*
 * Yes/No confirmation dialog that reports the name given at construction to a Callbacks listener
 * when Yes is tapped. Yes dismisses only if callbacks have been set through setCallbacks, while No
 * always dismisses without calling back.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;

public class CustomDeleteDialog {

    private Callbacks callbacks;
    private String name;
    private Dialog mDialog;
    private TextView tvYes, tvNo;

    public void show(){
        mDialog.show();
    }

    public CustomDeleteDialog(Context context, String name) {
        this.name=name;
        mDialog = new Dialog(context, R.style.DialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_delele_layout);

        tvNo = mDialog.findViewById(R.id.tvNo);
        tvYes= mDialog.findViewById(R.id.tvYes);
        tvNo.setOnClickListener(new CancelClickListener());
        // The name reported is the one captured in the constructor, not read from any view.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks!=null){
                    callbacks.onDeleteClicked(name);
                    mDialog.dismiss();
                }
            }
        });


    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks{
        void onDeleteClicked(String selectedHastagSet);
    }
    /**
     * Closes the dialog without notifying callbacks, so a cancel is never reported.
     */
    class CancelClickListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            mDialog.dismiss();
        }
    }
}
