package com.obmerex.videoplayerblack.status.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Process;

import com.obmerex.videoplayerblack.status.StatusActivity;

public class StoragePermissions {

    /**
     * Whether the app holds the storage read permission. Uses the context StatusActivity keeps.
     */
    public static boolean isGranted() {
        // StatusActivity.appContext must be set before the first call. The check is for this
        // process's own pid and uid.
        return StatusActivity.appContext.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
