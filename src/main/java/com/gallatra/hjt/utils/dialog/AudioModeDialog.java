/*
 * Shows a picker for the call audio route as a dialog holding a three-row list, and applies the
 * chosen route when a row is tapped. AudioModeBuilder builds the dialog and fills the list in its
 * constructor; build only sets the cancel flags. SoundModeAdapter draws each SoundMode as a title
 * with a check icon and passes taps back to the builder as row indexes. The builder then switches
 * the route through AudioController, posts a SelectAudioEvent with a numeric mode code and
 * dismisses. Each time the dialog is shown, the check mark is re-read from CacheManager's stored
 * audio mode.
 */
package com.gallatra.hjt.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.event.SelectAudioEvent;
import com.gallatra.hjt.fragment.chat.groupchat.WrapContentLinearLayoutManager;
import com.gallatra.hjt.model.SoundMode;
import com.gallatra.hjt.sdk.AudioController;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AudioModeDialog extends Dialog {

    public AudioModeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * All wiring happens in the constructor, so the list, adapter and show listener exist before
     * build is called; build itself only sets the cancel behaviour.
     */
    public static class AudioModeBuilder {

        AudioModeDialog dialog;
        Context context;
        /**
         * Row order is a contract shared by applyAudioMode and refreshSelection: row 0 is the auto
         * route, row 1 is Bluetooth or speaker-off, row 2 is the speaker. Reordering the rows
         * means changing both methods.
         */
        private final ArrayList<SoundMode> modes;
        private final SoundModeAdapter adapter;

        public AudioModeBuilder(Context context) {
            this.context = context;
            dialog = new AudioModeDialog(context, 2131887215);
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493085, null);
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView modeList = view.findViewById(2131297171);
            modes = new ArrayList<>();
            // Row 0 starts out checked, but refreshSelection replaces this from the cached mode as
            // soon as the dialog is shown.
            modes.add(new SoundMode(context.getString(2131820639), true));
            modes.add(new SoundMode(context.getString(2131820886), false));
            modes.add(new SoundMode(context.getString(2131821367), false));
            adapter = new SoundModeAdapter(modes, context);
            modeList.setAdapter(adapter);
            modeList.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
            modeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // With no item animator, the full rebind from notifyDataSetChanged redraws the check
            // icons with no change animation.
            modeList.setItemAnimator(null);
            adapter.setItemClickListener(index -> onModeSelected(index));
            // Refreshing on every show lets the check mark follow route changes made while the
            // dialog was hidden.
            dialog.setOnShowListener(dialogInterface -> onShow(dialogInterface));
        }

        private void configureDialog() {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        /**
         * The route is switched first, then exactly one row is marked, the list is redrawn and the
         * dialog closes. For example, tapping row 2 leaves the flags as false, false, true.
         */
        private void onModeSelected(int index) {
            applyAudioMode(index);
            for (int i = 0; i < modes.size(); i++) {
                modes.get(i).setSelected(index == i);
            }
            adapter.setModes(modes);
            dialog.dismiss();
        }

        private void onShow(DialogInterface dialogInterface) {
            refreshSelection();
        }

        // Switches the audio route for the chosen list entry and posts the resulting mode code.
        private void applyAudioMode(int index){
            // The code starts at 1, so an index outside 0 to 2 switches nothing and still posts 1.
            // For index 1 with Bluetooth connected the code becomes 3; without Bluetooth the
            // speaker is turned off and the code is 2.
            int mode = 1;
            if(index==0){
                AudioController.getInstance().switchToAuto();
                mode  = 4;
            }else if(index==1){
                if (CacheManager.getInstance().isBluetoothConnected()) {
                    AudioController.getInstance().switchToBluetooth();
                    mode  = 3;
                } else {
                    AudioController.getInstance().setSpeakerOn(false);
                    mode  = 2;
                }
            }else if(index==2){
                AudioController.getInstance().switchToSpeaker();
                mode  = 1;
            }
            // Exactly one event is posted per call, after the route change has been requested.
            EventBus.getDefault().post(new SelectAudioEvent(mode));
        }

        public AudioModeDialog build() {
            configureDialog();
            return dialog;
        }

        /**
         * Row 1's label is first set according to whether Bluetooth is connected, then the checked
         * row is derived from the cached mode code. For example, a cached code of 3 checks row 1
         * and clears rows 0 and 2.
         */
        public void refreshSelection() {
            if (CacheManager.getInstance().isBluetoothConnected()) {
                modes.get(1).mode = context.getString(2131821479);
            } else {
                modes.get(1).mode = context.getString(2131820886);
            }
            // Marks the list entry that matches the current mode code.
            switch (CacheManager.getInstance().getAudioMode()) {
                // Codes 2 and 3 both map to row 1, matching the two results applyAudioMode can
                // give for that row. A code not listed here leaves the current flags unchanged.
                case 2:
                case 3:
                    modes.get(1).setSelected(true);
                    modes.get(2).setSelected(false);
                    modes.get(0).setSelected(false);
                    break;
                case 4:
                    modes.get(0).setSelected(true);
                    modes.get(1).setSelected(false);
                    modes.get(2).setSelected(false);
                    break;
                case 1:
                    modes.get(2).setSelected(true);
                    modes.get(1).setSelected(false);
                    modes.get(0).setSelected(false);
                    break;
            }
            adapter.setModes(modes);
        }
    }

    /**
     * Binds each SoundMode to a row showing its title and, when it is selected, a check icon. A
     * tap is reported to the listener by position.
     */
    static class SoundModeAdapter extends RecyclerView.Adapter {

        private List<SoundMode> modes;
        private final Context context;
        private ItemClickListener itemClickListener;

        public SoundModeAdapter(List<SoundMode> modes, Context context) {
            this.modes = modes;
            this.context = context;
        }

        private void onItemClicked(int position, View view) {
            // Taps that arrive before a listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(position);
            }
        }

        /**
         * The builder passes back the same list it already holds, so in practice this call just
         * forces every row to rebind.
         */
        public void setModes(List<SoundMode> modes) {
            this.modes = modes;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty list instead of throwing.
            return modes != null ? modes.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
            ModeViewHolder holder = (ModeViewHolder) viewHolder;
            holder.getTitleView().setText(modes.get(index).mode);
            holder.getIconView().setVisibility(modes.get(index).isSelected() ? View.VISIBLE : View.GONE);
            // The position is captured when the row is bound. Because every change goes through
            // notifyDataSetChanged, all rows are rebound and the captured index stays current.
            holder.getContainerLayout().setOnClickListener(view -> onItemClicked(index, view));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            View layout = LayoutInflater.from(context).inflate(2131492910, viewGroup, false);
            return new ModeViewHolder(layout);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public interface ItemClickListener {

            void onItemSelected(int index);
        }

        private class ModeViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleView;
            private final ImageView iconView;
            private final LinearLayout containerLayout;

            public ModeViewHolder(View view) {
                super(view);
                titleView = view.findViewById(2131296853);
                iconView = view.findViewById(2131297127);
                containerLayout = view.findViewById(2131296732);
            }

            LinearLayout getContainerLayout() {
                return containerLayout;
            }

            TextView getTitleView() {
                return titleView;
            }

            ImageView getIconView() {
                return iconView;
            }
        }
    }
}
