/*
 * Builds a notice dialog that shows one of two fixed messages, chosen by a flag. It has a close
 * button that dismisses and a confirm button that runs the caller's listener. The builder keeps
 * the flag and listener until build applies them.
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

public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class NoticeBuilder {

        private TextView messageView;
        private Button confirmButton;
        private Button closeButton;
        private View.OnClickListener confirmListener;
        /**
         * Defaults to false, which selects the second of the two message strings in build.
         */
        private boolean alternate;
        NoticeDialog dialog;
        private View contentView;

        public NoticeBuilder(Context context) {
            dialog = new NoticeDialog(context, 2131887215);
            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492951, null);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageView = contentView.findViewById(R.id.content);
            closeButton = contentView.findViewById(2131296427);
            confirmButton = contentView.findViewById(2131296951);
            // Close dismisses on its own. Confirm does nothing but call the listener set in build,
            // so that listener must dismiss if the dialog should close.
            closeButton.setOnClickListener(view -> onCloseClicked(view));
        }

        private void configureDialog() {
            // The back key closes it, but a touch outside does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        private void onCloseClicked(View view) {
            dialog.dismiss();
        }

        public NoticeDialog build() {
            // The flag is read at build time, so setAlternate must be called before build.
            messageView.setText(alternate
                    ? dialog.getContext().getString(2131820715)
                    : dialog.getContext().getString(2131820620));
            confirmButton.setOnClickListener(confirmListener);
            configureDialog();
            return dialog;
        }

        public NoticeBuilder setAlternate(boolean alternate) {
            this.alternate = alternate;
            return this;
        }

        public NoticeBuilder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }
    }
}
