package com.gallatra.hjt.fragment.me;

import com.gallatra.hjt.cache.AudioSettingsCache;
import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.sdkfw.GlobalCache;
import com.gallatra.hjt.utils.ToastUtils;
import com.gallatra.module_logger.logger.LogDirResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import v3.Logger2;

/**
 * Gathers the SDK logs and the app settings file into the log directory and zips that directory.
 * Both directories are resolved once, at class load, from the global context.
 */
public class DiagnosisLogCollector {
    /**
     * VDS APP 日志路径
     */
    private static String logDir = LogDirResolver.resolveDir(GlobalCache.getContext(), "log");
    /**
     * 压缩包路径
     */
    private static String appZipDir = LogDirResolver.resolveDir(GlobalCache.getContext(), "appzip");

    /**
     * 获取 VDS APP 自己的 Setting
     */
    private static File getAppSettingFile() {

        // Stays null if the settings path cannot be read, so callers must check for null.
        File appsettingFile = null;
        try {
            appsettingFile = new File(AudioSettingsCache.getInstance().getSettingFilePath());

            Logger2.error("getAppSettingFile :" + appsettingFile.getPath());
        } catch (Exception e) {
            Logger2.error("getAppSettingFile error ,cause " + e.getMessage());
        }
        return appsettingFile;
    }

    /**
     * 获取EM日志
     */
    public static File getEmSdkLogFile() {

        // The path is passed to File unchecked; a null path makes the File constructor throw
        // NullPointerException.
        String emsdkPath = EVSDK.getInstance().getAppService().getEmSdkLog();
        return new File(emsdkPath);
    }

    /**
     * 获取EV日志
     */
    public static File getEvsdkLogFile() {
        String evsdkPath = EVSDK.getInstance().getAppService().obtainLogPath();
        return new File(evsdkPath);
    }


    private static boolean copyFile(File src, File dest) {
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Logger2.error("copy " + src + " failed: " + e);
            return false;
        }
    }

    /**
     * 收集所有需要SDK的存放在一个目录下(音视频SDK、VDS APP 各自的 log)
     */
    public static String packLogs() {
        // The SDK logs are moved, so they are gone from their old place afterwards; the settings
        // file is copied, as the app still reads it. A missing source or a failed move is only
        // logged. Zip errors are also only logged, and the zip path is returned either way, so the
        // file there may be absent or older.
        Logger2.trace();
        //EV SDK LOG
        File evLog = getEvsdkLogFile();
        if (evLog.exists()) {
            File evSdkDesFile = new File(logDir + File.separator + "App-evsdk.gz");
            if (ToastUtils.moveFile(getEvsdkLogFile(), evSdkDesFile)) {
                Logger2.info("re_diagnosis evsdk onClick, move " + getEvsdkLogFile().getPath()
                        + " to " + evSdkDesFile.getPath() + " succeed.");
            } else {
                Logger2.warn("evsdk log move fail");
            }
        }

        //EM SDK LOG
        File emLog = getEmSdkLogFile();
        if (emLog.exists()) {
            File emSdkDesFile = new File(logDir + File.separator + "App-emsdk.gz");
            if (ToastUtils.moveFile(getEmSdkLogFile(), emSdkDesFile)) {
                Logger2.info("re_diagnosis emsdk onClick, move " + getEmSdkLogFile().getPath()
                        + " to " + emSdkDesFile.getPath() + " succeed.");
            } else {
                Logger2.warn("emsdk log move fail");
            }
        }

        // App settings
        File appSettings = getAppSettingFile();
        if (appSettings != null && appSettings.exists()) {
            File evSdkDesFile = new File(logDir + File.separator + "App-settings.xml");
            if (copyFile(appSettings, evSdkDesFile)) {
                Logger2.info("App Settings onClick, copy " + appSettings.getPath()
                        + " to " + evSdkDesFile.getPath() + " succeed.");
            } else {
                Logger2.warn("App Settings log copy fail");
            }
        } else {
            Logger2.error("getAppSettingFile ,AppSetting do not exists");
        }
        // The whole log directory is zipped, not just the files moved into it.
        String srcPath = logDir;
        String zipFilePath = appZipDir + File.separator + "log.zip";
        try {
            ToastUtils.zipFolder(srcPath, zipFilePath);
        } catch (Exception e) {
            Logger2.info("Exception : " + e.toString());
        }
        return zipFilePath;
    }
}
