/*
 * Keeps one process-wide controller that turns the saved route code into AudioManager calls.
 * bindService must run first: it sets a default route and listens for call-volume broadcasts.
 * onCallConnected takes focus, enters communication mode and applies the route, and onCallIdle
 * undoes all three. In between, device events, SCO changes and user choices go through
 * resetAudioRoute or applyAutoRoute. Both read the route code from CacheManager on every call, so
 * that cached code is the state every path shares.
 */
package com.gallatra.hjt.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.sdkfw.GlobalCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import v3.Logger2;

/**
 * Audio routing and focus for calls. Route codes kept in CacheManager.speakerMode (the values
 * AudioModeDialog uses): 1 = loudspeaker, 2 = earpiece / wired headset, 3 = Bluetooth, 4 = automatic
 * (Bluetooth if connected, else wired headset, else loudspeaker).
 */
public class AudioController {
    public static final int MODE_SPEAKER = 1;
    public static final int MODE_EARPIECE = 2;
    public static final int MODE_BLUETOOTH = 3;
    public static final int MODE_AUTO = 4;

    public static final AudioController instance = new AudioController();

    /**
     * Static and volatile so isBound can be read from any thread without the lock. It is set only
     * at the end of bindService, after the receiver is registered.
     */
    private static volatile boolean bound = false;

    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private AudioManager.OnAudioFocusChangeListener legacyFocusListener;
    private VolumeBroadcastReceiver volumeReceiver;
    /**
     * True between onCallConnected and onCallIdle. It gates onAudioReset, updateSpeakerRoute and
     * processAudioRouteEvent, so a device event outside a call changes at most the saved code.
     */
    private boolean inCall = false;

    private AudioController() {
    }

    public static AudioController getInstance() {
        return instance;
    }

    /** True once bindService has attached the controller to the audio system. */
    public static boolean isBound() {
        return bound;
    }

    private Context context() {
        return GlobalCache.getContext();
    }

    public synchronized AudioManager getAudioManager() {
        // Created lazily from the context held by GlobalCache, under the instance lock, so
        // GlobalCache must hold a context before the first call.
        if (audioManager == null) {
            audioManager = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    /** Attaches to the audio system: audio manager and call-volume broadcasts. */
    public synchronized void bindService() {
        if (bound) {
            return;
        }
        getAudioManager();
        // A stored code of 0 means no choice was ever saved, and it becomes 4, automatic.
        if (CacheManager.getInstance().getSpeakerMode() == 0) {
            CacheManager.getInstance().setSpeakerMode(MODE_AUTO);
        }
        volumeReceiver = new VolumeBroadcastReceiver();
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        // From Android 13 this call takes an export flag, and this receiver is registered as not
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context().registerReceiver(volumeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context().registerReceiver(volumeReceiver, filter);
        }
        bound = true;
        Logger2.info("AudioController bound");
    }

    public int getCallVolume() {
        return getAudioManager().getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    public void onVolumeChanged(boolean raised) {
        Logger2.info("call volume " + (raised ? "raised" : "lowered") + " to " + getCallVolume());
    }

    /** A call connected: take audio focus, switch to communication mode and apply the route. */
    public synchronized void onCallConnected() {
        inCall = true;
        AudioManager am = getAudioManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setOnAudioFocusChangeListener(AudioManagerInfoKtxKt.getExListener(this))
                    .build();
            // The request is kept in focusRequest because onCallIdle has to abandon this same
            // object.
            am.requestAudioFocus(focusRequest);
        } else {
            // Before Android 8, focus is tied to the listener, so the listener is stored for
            // abandonAudioFocus later.
            legacyFocusListener = AudioManagerInfoKtxKt.getExListener(this);
            am.requestAudioFocus(legacyFocusListener,
                    AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        }
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        resetAudioRoute();
    }

    /** The call ended: release the route, the focus and communication mode. */
    public synchronized void onCallIdle() {
        // A second onCallIdle, or one with no connected call, does nothing.
        if (!inCall) {
            return;
        }
        inCall = false;
        AudioManager am = getAudioManager();
        AudioManagerInfoKtxKt.stopBluetooth(am);
        AudioManagerInfoKtxKt.setSpeakerOn(am, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            am.abandonAudioFocusRequest(focusRequest);
            focusRequest = null;
        } else if (legacyFocusListener != null) {
            am.abandonAudioFocus(legacyFocusListener);
            legacyFocusListener = null;
        }
        am.setMode(AudioManager.MODE_NORMAL);
    }

    /** Applies the route chosen in CacheManager.speakerMode to the current devices. */
    public void resetAudioRoute() {
        // The code is read fresh on each call, so a choice just stored by a switch method takes
        // effect here at once. For example, code 2 turns off SCO and the loudspeaker, and code 3
        // only starts Bluetooth.
        int mode = CacheManager.getInstance().getSpeakerMode();
        Logger2.info("resetAudioRoute mode=" + mode);
        AudioManager am = getAudioManager();
        switch (mode) {
            case MODE_SPEAKER:
                AudioManagerInfoKtxKt.stopBluetooth(am);
                AudioManagerInfoKtxKt.setSpeakerOn(am, true);
                break;
            case MODE_EARPIECE:
                AudioManagerInfoKtxKt.stopBluetooth(am);
                AudioManagerInfoKtxKt.setSpeakerOn(am, false);
                break;
            case MODE_BLUETOOTH:
                AudioManagerInfoKtxKt.startBlueTooth(am);
                break;
            // Code 4 and any unknown value, including an unset 0, fall through to automatic
            // routing.
            default:
                applyAutoRoute(am);
                break;
        }
    }

    private void applyAutoRoute(AudioManager am) {
        CacheManager cache = CacheManager.getInstance();
        // A wired headset counts as present when either the CacheManager flag or AudioManager
        // reports it. Example: Bluetooth not connected and a headset plugged in turns SCO off and
        // the loudspeaker off.
        if (cache.isBluetoothConnected()) {
            AudioManagerInfoKtxKt.startBlueTooth(am);
        } else if (cache.getWiredHeadsetPlugged() || am.isWiredHeadsetOn()) {
            AudioManagerInfoKtxKt.stopBluetooth(am);
            AudioManagerInfoKtxKt.setSpeakerOn(am, false);
        } else {
            AudioManagerInfoKtxKt.stopBluetooth(am);
            AudioManagerInfoKtxKt.setSpeakerOn(am, true);
        }
    }

    /** Re-evaluates the automatic route after a SCO change (see BluetoothBroadCast). */
    public void updateSpeakerRoute() {
        // Only automatic routing reacts here. A manual speaker, earpiece or Bluetooth choice is
        // left alone, and so is any change outside a call.
        if (CacheManager.getInstance().getSpeakerMode() == MODE_AUTO && inCall) {
            applyAutoRoute(getAudioManager());
        }
    }

    public void onBluetoothScoConnected() {
        updateSpeakerRoute();
    }

    /** The SDK restarted its audio: the route has to be applied again. */
    public void onAudioReset() {
        if (inCall) {
            resetAudioRoute();
        }
    }

    /**
     * A device change from AudioDeviceReceiver ("event.bluetoothConnection" / "event.headsetPlug",
     * value 1 = connected, 0 = disconnected, -1 = no change).
     */
    public void processAudioRouteEvent(String event, int value) {
        Logger2.info("processAudioRouteEvent " + event + " = " + value);
        // A value of -1 ("no change") returns before any state is touched.
        if (value < 0) {
            return;
        }
        CacheManager cache = CacheManager.getInstance();
        // Example: with mode 3 and a Bluetooth disconnect (value 0), mode 4 is stored, so a
        // running call then moves to a headset or the loudspeaker. The stored change holds even
        // outside a call.
        if ("event.bluetoothConnection".equals(event) && value == 0 && cache.getSpeakerMode() == MODE_BLUETOOTH) {
            // the chosen Bluetooth device went away: fall back to automatic routing
            cache.setSpeakerMode(MODE_AUTO);
        }
        if (inCall) {
            resetAudioRoute();
        }
    }

    /**
     * Each switch stores its code before routing, because resetAudioRoute reads the code back from
     * CacheManager. These methods apply the route even when no call is active.
     */
    public void switchToAuto() {
        CacheManager.getInstance().setSpeakerMode(MODE_AUTO);
        resetAudioRoute();
    }

    public void switchToBluetooth() {
        CacheManager.getInstance().setSpeakerMode(MODE_BLUETOOTH);
        resetAudioRoute();
    }

    public void switchToSpeaker() {
        CacheManager.getInstance().setSpeakerMode(MODE_SPEAKER);
        resetAudioRoute();
    }

    public void setSpeakerOn(boolean on) {
        // true stores code 1 and false stores code 2, the earpiece or wired-headset route.
        CacheManager.getInstance().setSpeakerMode(on ? MODE_SPEAKER : MODE_EARPIECE);
        resetAudioRoute();
    }

    public String getFileDir() {
        return context().getFilesDir().getAbsolutePath();
    }

    /** Copies a raw resource (e.g. a ring tone) to a file, once. */
    public void copyResourceToFile(int resId, String path) {
        File target = new File(path);
        // An existing non-empty file is kept, so repeated calls copy at most once; an empty file
        // is written over.
        if (target.exists() && target.length() > 0) {
            return;
        }
        try (InputStream in = context().getResources().openRawResource(resId);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop, and each write sends
            // only the n bytes just read.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Logger2.error("copyResourceToFile " + path + " failed: " + e.getMessage());
            // A failed copy removes the partial file; otherwise a non-empty partial file would
            // pass the check above and never be copied again.
            target.delete();
        }
    }
}
