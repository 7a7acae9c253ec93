// Stand-in for the runtime-permission helper com.permission.helper (not served by the registry):
// request(permission) emits whether the permission is granted, as the platform reports it
// (ContextCompat.checkSelfPermission). It shows no system prompt.
package com.permission.helper;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class PermissionHelper {
    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String permission) {
        return Observable.just(ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
    }
}
