/*
 * Builds a modal loading dialog from the loading_dialog layout, showing a text message and running
 * the frame animation set as the image view's background.
 */
package com.gallatra.hjt.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatra.hjt.R;

public class LoadingDialog extends DialogFragment {

    private AnimationDrawable animation;
    private String message = "Loading";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.loading_dialog, null);
        TextView main_msg_TextView = (TextView)view.findViewById(R.id.main_msg);
        main_msg_TextView.setText(message);

        ImageView imageView = (ImageView)view.findViewById(R.id.animation);
        // The image's background must be an AnimationDrawable in the layout, or this cast throws.
        animation = (AnimationDrawable)imageView.getBackground();

        Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.10f;
        dialog.getWindow().setAttributes(lp);
        // Outside taps don't dismiss it, and the animation is started before the dialog is
        // returned, so it is already running when shown.
        dialog.setCanceledOnTouchOutside(false);
        animation.start();
        return dialog;
    }
}
