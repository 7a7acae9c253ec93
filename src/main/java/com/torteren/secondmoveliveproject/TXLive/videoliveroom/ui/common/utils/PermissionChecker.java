/*
 * Returns true only when both CAMERA and RECORD_AUDIO are already granted. It checks and never
 * asks, so the caller must request any missing permission itself.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Link-mic needs both the camera and the microphone.
 */
public class PermissionChecker {

    public static boolean hasCameraAndMicPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
