/*
 * Builds a text dialog in one of three layouts chosen by a numeric type, all sharing one inflated
 * view with two buttons. Type 1 shows a title and a content block. Type 2 shows an input field
 * prefilled with the SDK's display name, opens the keyboard and enables the first button only
 * while text is present. Type 3 shows only a message. The builder stores the type and the button
 * listeners until build, while extra text watchers are attached at once. The dialog hides the soft
 * keyboard itself when dismissed.
 */
package com.gallatra.hjt.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.sdkfw.GlobalCache;
import com.gallatra.hjt.utils.EditTextUtils;

public class InputDialog extends Dialog {

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Hides the keyboard of the focused view before the window goes away, so it does not stay on
     * screen after the dialog closes. With no focused view, it just dismisses.
     */
    @Override
    public void dismiss() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) GlobalCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public static class InputBuilder {

        Context context;
        InputDialog dialog;
        private View contentView;
        private TextView titleView;
        private LinearLayout contentLayout;
        private EditTextUtils inputEdit;
        private TextView messageView;
        private TextView firstButton;
        private TextView secondButton;
        private View.OnClickListener firstListener;
        private View.OnClickListener secondListener;
        /**
         * Defaults to 1. Only 1, 2 and 3 change visibility; any other value leaves every view as
         * inflated.
         */
        private int type = 1;

        public InputBuilder(Activity activity) {
            context = activity;
            dialog = new InputDialog(activity, 2131887216);
            contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493003, null);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView = contentView.findViewById(2131296842);
            contentLayout = contentView.findViewById(2131296986);
            inputEdit = contentView.findViewById(2131297312);
            messageView = contentView.findViewById(2131296888);
            secondButton = contentView.findViewById(2131296832);
            firstButton = contentView.findViewById(2131296838);
        }

        private void configureDialog() {
            dialog.setCancelable(true);
            // The back key cancels, but a touch outside does not.
            dialog.setCanceledOnTouchOutside(false);
        }

        /**
         * Ties the first button's clickability and colour to whether the field has text. Typing
         * three characters makes it clickable, and deleting them all makes it unclickable again.
         * The watcher reacts only to later edits, since the prefill in build is set before it is
         * attached.
         */
        private void setupInputWatcher() {
            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    firstButton.setClickable(editable.toString().length() > 0);
                    firstButton.setTextColor(editable.toString().length() > 0 ? context.getResources().getColor(2131099725) : context.getResources().getColor(2131099743));
                }
            });
        }

        private void setSecondButtonVisible(boolean visible) {
            secondButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setMessageVisible(boolean visible) {
            messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setFirstButtonVisible(boolean visible) {
            firstButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setContentLayoutVisible(boolean visible) {
            contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setTitleVisible(boolean visible) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setInputVisible(boolean visible) {
            inputEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public InputDialog build() {
            // Both listeners are attached before the switch, so every type gets them, including a
            // null listener.
            firstButton.setOnClickListener(firstListener);
            secondButton.setOnClickListener(secondListener);
            switch (type) {
                // Type 1 shows the title and content block with both buttons, and hides the input
                // and message.
                case 1:
                    titleView.setText(2131820607);
                    setTitleVisible(true);
                    setContentLayoutVisible(true);
                    setFirstButtonVisible(true);
                    setSecondButtonVisible(true);
                    setInputVisible(false);
                    setMessageVisible(false);
                    break;
                case 2:
                    titleView.setText(2131821307);
                    // Prefills the field with the display name from the SDK's app service, then
                    // focuses it and asks for the soft keyboard.
                    inputEdit.setText(EVSDK.getInstance().getAppService().getDisplayName());
                    setInputVisible(true);
                    inputEdit.setFocusableInTouchMode(true);
                    inputEdit.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_IMPLICIT is only a request, and the system may decline to show the
                    // keyboard.
                    imm.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
                    // Each build with type 2 attaches one more watcher to the same field.
                    setupInputWatcher();
                    setTitleVisible(true);
                    setFirstButtonVisible(true);
                    setSecondButtonVisible(true);
                    setContentLayoutVisible(false);
                    setMessageVisible(false);
                    break;
                case 3:
                    // Type 3 shows only the message and both buttons. After its last step, it runs
                    // on into the default branch's break.
                    messageView.setText(2131820618);
                    setMessageVisible(true);
                    setFirstButtonVisible(true);
                    setSecondButtonVisible(true);
                    setContentLayoutVisible(false);
                    setTitleVisible(false);
                    setInputVisible(false);
                default:
                    break;
            }
            configureDialog();
            return dialog;
        }

        public InputBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public InputBuilder setSecondListener(View.OnClickListener secondListener) {
            this.secondListener = secondListener;
            return this;
        }

        /**
         * The watcher is attached immediately, whatever the type, and runs alongside the one added
         * for type 2.
         */
        public InputBuilder addInputWatcher(TextWatcher watcher) {
            inputEdit.addTextChangedListener(watcher);
            return this;
        }

        public InputBuilder setFirstListener(View.OnClickListener firstListener) {
            this.firstListener = firstListener;
            return this;
        }
    }
}
