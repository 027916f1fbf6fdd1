/*
 * Builds a two-button confirmation dialog in which one flag switches the message and both button
 * labels together between two fixed sets. The cancel button always dismisses. The confirm button
 * runs only the listener the caller supplies. The flag and listener are applied in build.
 */
package com.gallatra.hjt.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.accs.R;

public class OptionDialog extends Dialog {

    public OptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class OptionBuilder {

        private OptionDialog dialog;
        private View contentView;
        private final TextView messageView;
        private Button confirmButton;
        private View.OnClickListener confirmListener;
        private Button cancelButton;
        /**
         * The three texts always change as a set, so a message never appears with the other
         * variant's button labels.
         */
        private boolean alternate;

        public OptionBuilder(Context context) {
            dialog = new OptionDialog(context, 2131886398);
            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492915, null);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageView = contentView.findViewById(R.id.content);
            confirmButton = contentView.findViewById(2131296661);
            cancelButton = contentView.findViewById(2131296465);
            // Cancel closes the dialog without calling any caller code.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        private void configureDialog() {
            // The back key cancels, but a touch outside does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        public OptionDialog build() {
            // Confirm does not dismiss on its own; the listener decides whether the dialog closes.
            confirmButton.setOnClickListener(confirmListener);
            // Texts are set on every build from the current flag, so rebuilding after a
            // setAlternate call switches all three.
            if (alternate) {
                confirmButton.setText(2131821230);
                messageView.setText(2131821415);
                cancelButton.setText(2131820716);
            } else {
                confirmButton.setText(2131820880);
                messageView.setText(2131821342);
                cancelButton.setText(2131821362);
            }
            configureDialog();
            return dialog;
        }

        public OptionBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public OptionBuilder setAlternate(boolean alternate) {
            this.alternate = alternate;
            return this;
        }
    }
}
