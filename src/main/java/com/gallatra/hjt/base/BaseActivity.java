package com.gallatra.hjt.base;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gallatra.hjt.utils.dialog.AppDialog;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Base of the View-based screens. Holds the ringtone player used by startRinging()/stopRinging()
 * (ktx/BaseActivityExt.kt) and the conference-password dialog of showPasswordDialog()
 * (BaseActivityKtxKt.kt).
 */
public class BaseActivity extends AppCompatActivity {

    /** Plays the ringtone; recreated after stopRinging() released it. */
    public MediaPlayer mRingerPlayer = new MediaPlayer();

    /** Stream of the ringtone file while it is being handed to the player. */
    public FileInputStream fis;

    private AppDialog passwordDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AppDialog.Builder createDialogBuilder() {
        return new AppDialog.Builder(this);
    }

    public AppDialog getPasswordDialog() {
        return passwordDialog;
    }

    public void setPasswordDialog(AppDialog dialog) {
        this.passwordDialog = dialog;
    }

    @Override
    protected void onDestroy() {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        passwordDialog = null;
        try {
            mRingerPlayer.release();
        } catch (RuntimeException ignored) {
        }
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException ignored) {
            }
            fis = null;
        }
        super.onDestroy();
    }
}
