/*
 * Shows a settings dialog with a site-name field and auto-answer and auto-mute switches. The
 * builder finds the three views and stores them both in static fields and in the dialog's own
 * fields. The statics let other package code reach the views of the dialog currently in use, while
 * the instance getters always read this dialog's own views. The builder hides views according to
 * the cached FeatureSupport and sets both switches from AudioSettingsCache. Save and cancel
 * actions are left to listeners supplied by the caller.
 */
package com.gallatra.hjt.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.gallatra.hjt.cache.AudioSettingsCache;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.model.FeatureSupport;
import com.gallatra.hjt.utils.EditTextUtils;

public class SettingsDialog extends Dialog {

    /**
     * Point at the views of the dialog started most recently, or of the one just built. onStop
     * clears them when the dialog they belong to stops.
     */
    private static EditText siteNameEdit;
    private static Switch autoAnswerSwitch;
    private static Switch autoMuteSwitch;

    /**
     * This dialog's own views. They keep working for the getters below after the statics are
     * cleared or moved to another dialog.
     */
    private EditText siteNameView;
    private Switch autoAnswerView;
    private Switch autoMuteView;

    public SettingsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-points all three statics to this dialog's views each time it starts.
        setSiteNameEdit(siteNameView);
        setAutoAnswerSwitch(autoAnswerView);
        setAutoMuteSwitch(autoMuteView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The three statics are always set together, so the single site-name check guards clearing
        // all of them. The check keeps a newer dialog's views in place.
        if (siteNameEdit == siteNameView) {
            setSiteNameEdit(null);
            setAutoAnswerSwitch(null);
            setAutoMuteSwitch(null);
        }
    }

    static Switch getAutoAnswerSwitch() {
        return autoAnswerSwitch;
    }

    static Switch getAutoMuteSwitch() {
        return autoMuteSwitch;
    }

    static EditText getSiteNameEdit() {
        return siteNameEdit;
    }

    static void setAutoAnswerSwitch(Switch autoAnswerSwitch) {
        SettingsDialog.autoAnswerSwitch = autoAnswerSwitch;
    }

    static void setAutoMuteSwitch(Switch autoMuteSwitch) {
        SettingsDialog.autoMuteSwitch = autoMuteSwitch;
    }

    static void setSiteNameEdit(EditText siteNameEdit) {
        SettingsDialog.siteNameEdit = siteNameEdit;
    }

    /**
     * Reads this dialog's own switch, not the shared static, so the result does not depend on
     * which dialog was shown last.
     */
    public boolean isAutoAnswerChecked() {
        return autoAnswerView.isChecked();
    }

    public boolean isAutoMuteChecked() {
        return autoMuteView.isChecked();
    }

    public String getSiteName() {
        return siteNameView.getText().toString();
    }

    public static class SettingsBuilder {

        private SettingsDialog dialog;
        private View contentView;
        private View.OnClickListener cancelListener;
        private View.OnClickListener saveListener;
        private ImageView closeButton;

        public SettingsBuilder(Context context) {
            dialog = new SettingsDialog(context, 2131886398);
            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492949, null);
            // Unlike the other dialogs, the content spans the full width.
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The views go into the statics first and are then copied into the dialog's own
            // fields.
            setSiteNameEdit((EditTextUtils) contentView.findViewById(2131296894));
            setAutoAnswerSwitch(contentView.findViewById(2131296467));
            setAutoMuteSwitch(contentView.findViewById(2131296470));
            dialog.siteNameView = getSiteNameEdit();
            dialog.autoAnswerView = getAutoAnswerSwitch();
            dialog.autoMuteView = getAutoMuteSwitch();
            closeButton = contentView.findViewById(2131296465);
            FeatureSupport support = CacheManager.getInstance().getFeatureSupport();
            // With no cached FeatureSupport, visibility stays as inflated. When audio switching is
            // off but the site name can be changed, the field is shown and both switches are
            // hidden.
            if(support!=null) {
                boolean showAudioSwitch = support.isEnableAudioSwitchByConfig();
                boolean isShowSiteName = support.isSitenameIsChangeable();
                SettingsDialog.getSiteNameEdit().setVisibility(isShowSiteName?View.VISIBLE:View.GONE);
                SettingsDialog.getAutoAnswerSwitch().setVisibility(showAudioSwitch?View.VISIBLE:View.GONE);
                SettingsDialog.getAutoMuteSwitch().setVisibility(showAudioSwitch?View.VISIBLE:View.GONE);
            }
            closeButton.setOnClickListener(view -> onCloseClicked(view));
            // The site-name field is emptied each time a builder is created.
            SettingsDialog.getSiteNameEdit().setText("");
        }

        private void configureDialog() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        private void onCloseClicked(View view) {
            dialog.dismiss();
        }

        public SettingsDialog build() {
            contentView.findViewById(2131297328).setOnClickListener(saveListener);
            contentView.findViewById(2131296362).setOnClickListener(cancelListener);
            // Both switches are set from AudioSettingsCache on every build. The dialog writes
            // nothing back itself, so storing the values is up to the save listener.
            SettingsDialog.getAutoAnswerSwitch().setChecked(AudioSettingsCache.getInstance().isAutoAnswer());
            SettingsDialog.getAutoMuteSwitch().setChecked(AudioSettingsCache.getInstance().isAutoMute());

            configureDialog();
            return dialog;
        }

        public SettingsBuilder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public SettingsBuilder setSaveListener(View.OnClickListener saveListener) {
            this.saveListener = saveListener;
            return this;
        }
    }
}
