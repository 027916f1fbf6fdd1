/*
 * Builds a confirmation dialog whose message and cancel button depend on one flag. When the flag
 * is set, the message is formatted with a day count. The builder collects the flag, the count and
 * the confirm listener, and applies them in build. The dialog can only be closed through its
 * buttons.
 */
package com.gallatra.hjt.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.accs.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class ConfirmBuilder {

        private TextView contentText;
        private Button confirmButton;
        private Button cancelButton;
        private View.OnClickListener confirmListener;
        /**
         * Set through setShowCancel or contentType. It decides both the message and whether the
         * cancel button is visible.
         */
        boolean showCancel;
        ConfirmDialog dialog;
        private View contentView;
        /**
         * Stays -1 unless setCount is called. It is used only in the formatted message shown when
         * showCancel is true.
         */
        private int count = -1;

        public ConfirmBuilder(Context context) {
            dialog = new ConfirmDialog(context, 2131887215);
            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492952, null);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentText = contentView.findViewById(R.id.content);
            cancelButton = contentView.findViewById(2131296951);
            confirmButton = contentView.findViewById(2131296660);
            // Only the cancel button dismisses on its own. The confirm button runs just the
            // listener attached in build, so that listener must close the dialog itself.
            cancelButton.setOnClickListener(view -> onCancelClicked(view));
        }

        private void configureDialog() {
            // Neither the back key nor a touch outside closes it, so one of the buttons has to.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        private void onCancelClicked(View view) {
            dialog.dismiss();
        }

        public ConfirmBuilder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /**
         * Picks the content: true for the "expires in N days" text with a cancel button, false for
         * the "has expired" text without one.
         */
        public ConfirmBuilder contentType(boolean expiresSoon) {
            return setShowCancel(expiresSoon);
        }

        /**
         * Silences the lint check that compares the format arguments against the string resource.
         */
        @SuppressLint("StringFormatMatches")
        public ConfirmDialog build() {
            // Fields are read here, so all setters must run before build. With showCancel true and
            // a count of 3, the formatted string receives 3 and the cancel button is visible; with
            // false, the plain string is used and the cancel button is gone.
            contentText.setText(showCancel
                    ? dialog.getContext().getString(2131820854, getCount())
                    : dialog.getContext().getString(2131820853));
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            confirmButton.setOnClickListener(confirmListener);
            configureDialog();
            return dialog;
        }

        public int getCount() {
            return count;
        }

        public ConfirmBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public ConfirmBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }
    }
}
