/*
 * Dialog for entering a named hashtag set, optionally prefilled with an existing name and set,
 * reporting the result through a Callbacks listener. A text watcher appends "#" after each typed
 * space so tags can be written one after another. The Add button checks that both fields have
 * content, shows a snackbar on the given container otherwise, and on success passes the name and
 * the trimmed set to the callback and dismisses. setCallbacks must be called before Add is tapped,
 * or the tap does nothing.
 */
package com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.Activity;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrirel.hashtag.socialmedia.hashtagsforsocialmedia.R;
import com.google.android.material.snackbar.Snackbar;

public class CreateHashtagsDialog {
    /**
     * Baseline text length used by HashtagTextWatcher to tell growth from deletion; isFirst marks
     * that no baseline has been taken yet.
     */
    private int stringLength=0;
    private boolean isFirst = true;
    private Callbacks callbacks;
    private Dialog mDialog;
    private EditText etHastagset, etHastagsetName;
    private TextView buttonAdd;

    public void show(){
        mDialog.show();
    }

    public CreateHashtagsDialog(final Context context, final LinearLayout containerView,
                                String hastagName, String hashtagSet) {
        mDialog = new Dialog(context, R.style.DialogTheme);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_add_selected_hastag);

        //get Back Button Of Dialog Window
        ImageView ivBackButton = mDialog.findViewById(R.id.back);
        //Click Listener On Back Button
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        etHastagset = mDialog.findViewById(R.id.etHashtagSet);
        etHastagsetName = mDialog.findViewById(R.id.etHashtagSetName);
        buttonAdd = mDialog.findViewById(R.id.tvAdd);
        // If either value is null or empty, both are ignored and the set field starts as "#" with
        // an empty name, so a half-filled pair is never shown.
        if (hastagName ==null ||hashtagSet==null || hastagName.isEmpty() || hashtagSet.isEmpty()){
            etHastagset.setText("#");
        }else {
            etHastagsetName.setText(hastagName);
            etHastagset.setText(hashtagSet);
        }

        // The watcher is attached after the initial setText, so that prefill doesn't consume the
        // first-change baseline; the user's first edit does.
        etHastagset.addTextChangedListener(new HashtagTextWatcher());
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set text is trimmed before the check but the name is not, so a name made
                // only of spaces passes while a set of only spaces does not.
                if (etHastagset.getText().toString().trim().isEmpty()||etHastagsetName.getText().toString().isEmpty()){
                    Snackbar.make(containerView, context.getString(R.string.enter_details_to_save), Snackbar.LENGTH_LONG)
                            .setAction("OK", new SnackbarActionListener()).show();
                    return;
                }
                // With no callbacks registered, the dialog stays open and the entered text is
                // kept.
                if (callbacks!=null){
                    callbacks.onSaveClicked(etHastagsetName.getText().toString(),
                            etHastagset.getText().toString().trim());
                    mDialog.dismiss();
                }
            }
            class SnackbarActionListener implements View.OnClickListener {
                @Override
                public void onClick(View v) {
                }
            }

        });
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks{
        void onSaveClicked(String setName, String setText);
    }

    /**
     * The first change only records the text length as a baseline. After that, when the text has
     * grown past the baseline and ends with a space, "#" is appended and the cursor moved to the
     * end; a deletion lowers the baseline. For example
     * "#love " becomes "#love #", with the cursor at 7.
     */
    class HashtagTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (isFirst){
                isFirst = false;
                stringLength = charSequence.length();
            }else{
                if (charSequence.length()>stringLength){
                    if (charSequence.toString().endsWith(" ")){
                        // setText here runs this watcher again on the new text; since that text
                        // ends with "#" rather than a space, no second "#" is added.
                        etHastagset.setText(charSequence.toString()+"#");
                        etHastagset.setSelection(charSequence.length()+1);
                        stringLength = charSequence.length();
                    }
                }else{
                    // A change that does not grow the text lowers the baseline to its length.
                    stringLength = charSequence.length();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
