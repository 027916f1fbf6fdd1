package com.gallatra.hjt.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.koin.java.KoinJavaComponent;

import java.io.File;

/**
 * The user's call settings (audio, video, display), kept in SharedPreferences "audio_settings"
 * through the Koin application Context. One instance: {@link #getInstance()} or {@link #instance}.
 */
public class AudioSettingsCache {

    public static final AudioSettingsCache instance = new AudioSettingsCache();

    public static AudioSettingsCache getInstance() {
        return instance;
    }

    private static final String PREFS_NAME = "audio_settings";

    /** Text size (sp) of the meeting name when none was chosen. */
    private static final int DEFAULT_MEETING_NAME_SIZE = 16;

    private SharedPreferences prefs;
    private Context context;

    private AudioSettingsCache() {
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            context = KoinJavaComponent.get(Context.class);
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /** The file the settings are stored in (collected with the diagnosis logs). */
    public String getSettingFilePath() {
        prefs();
        return new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), PREFS_NAME + ".xml").getAbsolutePath();
    }

    /** Answer incoming calls without asking. */
    public boolean getAutoAnswer() {
        return prefs().getBoolean("auto_answer", false);
    }

    public void setAutoAnswer(boolean value) {
        prefs().edit().putBoolean("auto_answer", value).apply();
    }

    /** Decode video in hardware. */
    public boolean getHardwareDecoding() {
        return prefs().getBoolean("hardware_decoding", false);
    }

    public void setHardwareDecoding(boolean value) {
        prefs().edit().putBoolean("hardware_decoding", value).apply();
    }

    /** Don't show the mute tips in a conference. */
    public boolean getCloseTips() {
        return prefs().getBoolean("close_tips", false);
    }

    public void setCloseTips(boolean value) {
        prefs().edit().putBoolean("close_tips", value).apply();
    }

    /** Send 1080p video. */
    public boolean getCall1080p() {
        return prefs().getBoolean("call_1080p", false);
    }

    public void setCall1080p(boolean value) {
        prefs().edit().putBoolean("call_1080p", value).apply();
    }

    /** Send high-frame-rate video. */
    public boolean getCallHfrVideo() {
        return prefs().getBoolean("call_hfr_video", false);
    }

    public void setCallHfrVideo(boolean value) {
        prefs().edit().putBoolean("call_hfr_video", value).apply();
    }

    /** Noise reduction on (level: noiseReductionLevel). */
    public boolean getNoiseReduction() {
        return prefs().getBoolean("noise_reduction", true);
    }

    public void setNoiseReduction(boolean value) {
        prefs().edit().putBoolean("noise_reduction", value).apply();
    }

    /** Suppress howling (feedback). */
    public boolean getEnableHowlingSuppression() {
        return prefs().getBoolean("howling_suppression", false);
    }

    public void setEnableHowlingSuppression(boolean value) {
        prefs().edit().putBoolean("howling_suppression", value).apply();
    }

    /** Camera on when joining a conference. */
    public boolean getCameraState() {
        return prefs().getBoolean("camera_state", true);
    }

    public void setCameraState(boolean value) {
        prefs().edit().putBoolean("camera_state", value).apply();
    }

    /** Microphone on when joining a conference. */
    public boolean getMicState() {
        return prefs().getBoolean("mic_state", true);
    }

    public void setMicState(boolean value) {
        prefs().edit().putBoolean("mic_state", value).apply();
    }

    /** Show the own picture mirrored. */
    public boolean getMirrorMy() {
        return prefs().getBoolean("mirror_my", true);
    }

    public void setMirrorMy(boolean value) {
        prefs().edit().putBoolean("mirror_my", value).apply();
    }

    /** Show chat messages as bullet comments over the video. */
    public boolean getChatBulletScreen() {
        return prefs().getBoolean("chat_bullet_screen", true);
    }

    public void setChatBulletScreen(boolean value) {
        prefs().edit().putBoolean("chat_bullet_screen", value).apply();
    }

    public boolean isAutoAnswer() {
        return getAutoAnswer();
    }

    public boolean isHardwareDecoding() {
        return getHardwareDecoding();
    }

    /** An incoming call is accepted by itself (auto answer). */
    public boolean isCallAccepted() {
        return getAutoAnswer();
    }

    /** The microphone is muted when joining (it is not switched on). */
    public boolean isAutoMute() {
        return !getMicState();
    }

    public int getNoiseReductionLevel() {
        return prefs().getInt("noise_reduction_level", 0);
    }

    public void setNoiseReductionLevel(int level) {
        prefs().edit().putInt("noise_reduction_level", level).apply();
    }

    /** Text size (sp) of the meeting name over the video. */
    public int getMeetingNameSize() {
        return prefs().getInt("meeting_name_size", DEFAULT_MEETING_NAME_SIZE);
    }

    public void setMeetingNameSize(int size) {
        prefs().edit().putInt("meeting_name_size", size).apply();
    }

    /** Same as {@link #getMeetingNameSize()}. */
    public int getFontSize() {
        return getMeetingNameSize();
    }

    /** The floating microphone icon is shown while the app is in the background of a call. */
    public boolean getFloatMicIconShow() {
        return prefs().getBoolean("show_float_mic", true);
    }

    public void setShowFloatMic(boolean show) {
        prefs().edit().putBoolean("show_float_mic", show).apply();
    }

    /** Join-page switch: camera muted when joining. */
    public boolean isCameraMute() {
        return prefs().getBoolean("camera_mute", false);
    }

    public void setCameraMute(boolean mute) {
        prefs().edit().putBoolean("camera_mute", mute).apply();
    }

    /** Join-page switch: microphone muted when joining. */
    public boolean isAudioMute() {
        return prefs().getBoolean("audio_mute", false);
    }

    public void setAudioMute(boolean mute) {
        prefs().edit().putBoolean("audio_mute", mute).apply();
    }

    /** Same as {@link #isAudioMute()}. */
    public boolean isAudioMuted() {
        return isAudioMute();
    }

    /** The conference shows a split (gallery) layout. */
    public boolean isSplitLayout() {
        return prefs().getBoolean("split_layout", false);
    }

    public void setSplitLayout(boolean split) {
        prefs().edit().putBoolean("split_layout", split).apply();
    }

    public String getVirtualBackgroundPath() {
        return prefs().getString("virtual_background_path", "");
    }

    public void setVirtualBackgroundPath(String path) {
        prefs().edit().putString("virtual_background_path", path).apply();
    }

    /** Id of the deployment (server installation) this app last worked with, or null. */
    public String getDeployId() {
        return prefs().getString("deploy_id", null);
    }

    public void setDeployId(String deployId) {
        prefs().edit().putString("deploy_id", deployId).apply();
    }

    public boolean isSameDeployId(String deployId) {
        return TextUtils.equals(getDeployId(), deployId);
    }
}
