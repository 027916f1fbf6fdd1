/*
 * Bound Android service that listens for system broadcasts while it is alive. onCreate registers
 * two receivers: one for wired headset, Bluetooth headset, adapter state and pairing events, and
 * one for connectivity changes. onDestroy unregisters both. Clients that bind receive a
 * LocalBinder, whose getService hands back this instance so callers can invoke its public methods
 * directly.
 */
package com.gallatra.hjt.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.gallatra.hjt.broadcast.AudioDeviceReceiver;
import com.gallatra.hjt.broadcast.BluetoothBroadCast;
import com.gallatra.hjt.broadcast.NetworkBroadcastReceiver;

import v3.Logger2;

public class AppService extends Service {
    private final LocalBinder binder = new LocalBinder();

    /**
     * Returned from onBind; it only works for callers in the same process, since it exposes the
     * service object itself.
     */
    public class LocalBinder extends Binder {
        public AppService getService() {
            return AppService.this;
        }
    }

    private final AudioDeviceReceiver audioDeviceReceiver = new AudioDeviceReceiver();
    private final NetworkBroadcastReceiver networkReceiver = new NetworkBroadcastReceiver();
    private final BluetoothBroadCast bluetoothReceiver = new BluetoothBroadCast();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger2.info("->AppService onBind<-");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.info("->AppService onCreate<-");
        registerAudioReceiver();
        registerNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info("->AppService onDestroy<-");

        unregisterAudioReceiver();
        unregisterNetworkReceiver();
    }

    /**
     * Records whether the audio receiver is registered, so unregisterAudioReceiver only calls
     * unregisterReceiver after a matching registration.
     */
    boolean audioReceiverRegistered = false;

    public void registerAudioReceiver() {
        Logger2.debug("--> initAudioMode <-- ");
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // From API 33 the overload with a flag is used; RECEIVER_EXPORTED lets broadcasts from
        // outside the app reach the receiver. Older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(audioDeviceReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(audioDeviceReceiver, filter);
        }
        audioReceiverRegistered = true;
    }

    public void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }
    }

    public void unregisterAudioReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered; the flag keeps a second call from doing that.
        if (audioReceiverRegistered) {
            unregisterReceiver(audioDeviceReceiver);
            audioReceiverRegistered = false;
        }
    }

    /**
     * Has no guard flag; it relies on onCreate having registered the network receiver before
     * onDestroy runs.
     */
    private void unregisterNetworkReceiver() {
        unregisterReceiver(networkReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.info("->AppService onStartCommand<-");
        // Returns whatever restart mode the base Service chooses.
        return super.onStartCommand(intent, flags, startId);
    }

}
