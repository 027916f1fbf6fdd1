/*
 * Builds a dialog with a title, a bold message, an input field, a footer label and a choice
 * between a single- and a double-button layout. The builder stores texts and listeners and applies
 * them in build; text fields that were never set keep the text from the layout. A static EditText
 * field holds the input field of the most recently built or started dialog. onStart points it at
 * this dialog's field, onStop releases it only if it still points there, and other package code
 * reads it through getInputEdit.
 */
package com.gallatra.hjt.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatra.hjt.sdkfw.GlobalCache;

public class MultiButtonDialog extends Dialog {

    /**
     * Shared by every instance, so it tracks at most one input field at a time.
     */
    private static EditText inputEdit;

    public MultiButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    static EditText getInputEdit() {
        return inputEdit;
    }

    static void setInputEdit(EditText inputEdit) {
        MultiButtonDialog.inputEdit = inputEdit;
    }

    /**
     * Clears the shared field no matter which dialog's input it currently holds.
     */
    public void release() {
        if (inputEdit != null) {
            inputEdit = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-points the shared field when this dialog starts, so it follows whichever dialog was
        // shown most recently.
        EditText own = findViewById(2131296719);
        if (own != null) {
            setInputEdit(own);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        View own = findViewById(2131296719);
        // Clears only when the field still holds this dialog's input. If an older dialog stops
        // after a newer one has started, the newer one's reference is kept.
        if (own != null && inputEdit == own) {
            inputEdit = null;
        }
    }

    public static class MultiButtonBuilder {

        private MultiButtonDialog dialog;
        private View contentView;
        private TextView titleView;
        private TextView messageView;
        private TextView footerText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private View.OnClickListener neutralListener;
        private final LinearLayout singleLayout;
        private final LinearLayout doubleLayout;
        private final EditText inputView;
        private String positiveText;
        private String negativeText;
        private String title;
        private String inputText;
        private String messageText;
        /**
         * compactLayout picks which button layout is visible: true shows the double layout and
         * hides the single one. defaultLabel picks one of two footer strings.
         */
        private boolean compactLayout = true;
        private boolean defaultLabel = true;

        public MultiButtonBuilder(Context context) {
            dialog = new MultiButtonDialog(context, 2131886398);
            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492932, null);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            inputView = contentView.findViewById(2131296719);
            // Set at construction, so the field can be read through getInputEdit before the dialog
            // is shown.
            setInputEdit(inputView);
            titleView = contentView.findViewById(2131296551);
            singleLayout = contentView.findViewById(2131296417);
            doubleLayout = contentView.findViewById(2131297310);
            messageView = contentView.findViewById(2131296837);
            footerText = contentView.findViewById(2131296416);
        }

        private void configureDialog() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        public MultiButtonDialog build() {
            // Listeners are attached even when null; a null listener means the button does
            // nothing.
            contentView.findViewById(2131296999).setOnClickListener(positiveListener);
            contentView.findViewById(2131296904).setOnClickListener(negativeListener);
            contentView.findViewById(2131296420).setOnClickListener(neutralListener);
            // Each text is applied only when it is not null; otherwise the text from the inflated
            // layout stays.
            if (positiveText != null) {
                Button button = contentView.findViewById(2131296999);
                button.setText(positiveText);
            }
            if (negativeText != null) {
                Button button = contentView.findViewById(2131296904);
                button.setText(negativeText);
            }
            if (title != null) {
                TextView textView = contentView.findViewById(2131296553);
                textView.setText(title);
            }
            if (compactLayout) {
                singleLayout.setVisibility(View.GONE);
                doubleLayout.setVisibility(View.VISIBLE);
            } else {
                singleLayout.setVisibility(View.VISIBLE);
                doubleLayout.setVisibility(View.GONE);
            }
            if (defaultLabel) {
                footerText.setText(GlobalCache.getContext().getString(2131820830));
            } else {
                footerText.setText(GlobalCache.getContext().getString(2131821194));
            }
            if (messageText != null) {
                messageView.setText(messageText);
                // Bolds the whole message. For a 7-character message the span covers 0 to 7, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end from becoming bold.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(messageView.getText());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, 0, messageView.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageView.setText(builder);
                messageView.setVisibility(View.VISIBLE);
            } else {
                // With no message the view is hidden and takes no space.
                messageView.setVisibility(View.GONE);
            }
            if(inputText!=null){
                inputView.setText(inputText);
            }
            // The back key cancels, but a touch outside does not.
            configureDialog();
            return dialog;
        }

        public MultiButtonBuilder addInputWatcher(TextWatcher watcher) {
            inputView.addTextChangedListener(watcher);
            return this;
        }

        /**
         * The text and listener are only stored here and take effect in build.
         */
        public MultiButtonBuilder setNegativeButton(String text, View.OnClickListener negativeListener) {
            this.negativeText = text;
            this.negativeListener = negativeListener;
            return this;
        }


        public MultiButtonBuilder setPositiveButton(String text, View.OnClickListener positiveListener) {
            this.positiveText = text;
            this.positiveListener = positiveListener;
            return this;
        }
    }
}
