/*
 * A lazily created singleton that checks Android runtime permissions, with branches by SDK level
 * for Bluetooth, overlay and notification access, and interprets permission-request results.
 * Storage checks are delegated to Kotlin helper functions, with Runnable callbacks adapted to
 * Kotlin's Unit-returning form. Result handling depends on the askedBefore flag, which callers
 * must set through setAskedBefore before results for request codes 111, 112 and 113 are acted on.
 * On success for codes other than 111, the SDK's app service reloads hardware.
 */
package com.gallatra.hjt.widget;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.gallatra.hjt.cache.PermissionCache;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.ktx.PermissionWrapperKtxKt;
import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.sdkfw.GlobalCache;

import java.util.Arrays;

import kotlin.Unit;

import v3.Logger2;

/**
 * 权限管理包装类
 * 用于apk的权限申请和管理 Title: PermissionWrapper.java
 *
 */
public class PermissionWrapper {

    private static PermissionWrapper instance;
    /**
     * Until this is set true, onRequestPermissionsResult answers 11 for every code.
     */
    private boolean askedBefore = false;


    public static final String[] audioCameraPhonePermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String[] audioPhonePermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };

    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final String[] calendarPermissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };

    @RequiresApi(api = Build.VERSION_CODES.S)
    private static final String[] bluetoothPermissions = {
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
    };

    private PermissionWrapper() {}

    /**
     * Logs each check with its outcome before returning it.
     */
    private boolean isPermissionGranted(Context context, String permissionType) {
        boolean value = ContextCompat.checkSelfPermission(context, permissionType) == PERMISSION_GRANTED;
        Logger2.info("check permissionType [" + permissionType + "] isGranted ? [" + value + "]");
        return value;
    }

    /**
     * An empty array passes this loop and yields true, which is why the caller also checks the
     * length.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PERMISSION_GRANTED)
                return false;
        }

        return true;
    }

    public static synchronized PermissionWrapper getInstance() {
        if (instance == null) {
            instance = new PermissionWrapper();
        }
        return instance;
    }

    /**
     * Wraps a Runnable as a Kotlin function value returning Unit so Java callers can pass
     * callbacks to the Kotlin storage helpers.
     */
    private static Unit runTask(Runnable runnable) {
        runnable.run();
        return Unit.INSTANCE;
    }


    public boolean hasAudioPermission(Context context) {
        return hasAudioOrCameraPermission(context, false);
    }

    /**
     * Returns false only on Android 12 (S) and above when the Bluetooth permissions are missing
     * while the cached state says Bluetooth is on; missing permissions with Bluetooth off, or any
     * older SDK, return true.
     */
    public boolean checkBluetoothOpenPermission(Activity context){
        boolean permission = hasBluetoothPermission(context);
        boolean isBlueTooth = CacheManager.getInstance().isBluetoothOn();

        Logger2.info("checkBluetoothOpenPermission : " + permission + ",isBlueTooth on : " + isBlueTooth);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if(permission){
                return true;
            }else{
                return !isBlueTooth;
            }
        }else{
            return true;
        }

    }


    public boolean hasBluetoothPermission(Context context){
        // From S on, scan, advertise and connect must all be granted; older versions check only
        // the legacy BLUETOOTH permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            boolean advertise = isPermissionGranted(context, Manifest.permission.BLUETOOTH_ADVERTISE);
            boolean connect = isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
            boolean scan = isPermissionGranted(context, Manifest.permission.BLUETOOTH_SCAN);
            return scan && advertise && connect;
        }else{
            return isPermissionGranted(context, Manifest.permission.BLUETOOTH);
        }
    }


    public boolean hasOverlayPermission(){
        // Below Android 6 (M) overlay access has no runtime check, so it is reported as granted;
        // otherwise the global context is asked, not one passed in by a caller.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        return Settings.canDrawOverlays(GlobalCache.getContext());
    }

    public boolean hasAudioOrCameraPermission(Context context, boolean checkVideo) {
        // checkVideo true checks the camera and false the microphone; unlike isPermissionGranted,
        // nothing is logged.
        String permission = checkVideo ? Manifest.permission.CAMERA : Manifest.permission.RECORD_AUDIO;
        return ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public PermissionCheckResult checkNotificationPermission(Context context) {
        PermissionCache cache = PermissionCache.getInstance();
        // Once the cache records a request for POST_NOTIFICATIONS the answer is REQUESTED, whether
        // or not it was granted; only before that is the live grant state checked.
        if (!cache.hasPermissionRequested(android.Manifest.permission.POST_NOTIFICATIONS)) {
            return isPermissionGranted(context, android.Manifest.permission.POST_NOTIFICATIONS) ? PermissionCheckResult.GRANTED : PermissionCheckResult.DENIED;
        }
        return PermissionCheckResult.REQUESTED;
    }

    public boolean checkStorage(Activity activity) {
        return PermissionWrapperKtxKt.checkStorage(this, activity);
    }

    public boolean checkStorageWithCallback(Activity activity, Runnable runnable) {
        return PermissionWrapperKtxKt.checkStorage(this, activity, () -> runTask(runnable));
    }

    public boolean checkStoragePermissionToSave(Activity activity) {
        return PermissionWrapperKtxKt.checkStoragePermission2Save(this, activity);
    }

    // Returns 11 when not handled here, 12 when all granted, 13 when declined.
    public int onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        // Only these three request codes are handled; any other code returns 11.
        if (requestCode == 111 || requestCode == 112 || requestCode == 113) {
            Logger2.info("Ask before? [" + askedBefore + "],Return Permissions grantResults : " + Arrays.toString(grantResults));
            if (!askedBefore) {
                return 11;
            }

            // An empty grantResults array means the request was interrupted, so it counts as
            // declined.
            if (grantResults.length > 0 && allGranted(grantResults)) {

                // Code 111 is the one logged as the storage request; for 112 or 113 with every
                // result granted, e.g. results {0, 0}, the SDK reloads hardware before returning
                // 12.
                if(requestCode != 111){ //Reload hardware.
                    EVSDK.getInstance().getAppService().reloadHardware();
                }

                return 12;
            } else {
                if (requestCode == 111) {
                    Logger2.error("Read & Write SD card PERMISSION declined, shut down app");
                } else {
                    Logger2.error("Camera & audio & location & phone state ,  PERMISSION declined can not make call");
                }
                return 13;
            }
        } else {
            return 11;
        }
    }

    /**
     * Must be called with true before results are delivered, or they are reported as not handled.
     */
    public void setAskedBefore(boolean askedBefore) {
        this.askedBefore = askedBefore;
    }

    /**
     * REQUESTED means a request was already recorded in the cache, so the current grant state was
     * not checked.
     */
    public enum PermissionCheckResult {
        GRANTED,
        DENIED,
        REQUESTED
    }
}
