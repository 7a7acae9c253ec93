// Stand-in for an obfuscated runtime-permission helper in package com.g.a (RxPermissions-like;
// not served by the registry): w(permissions) emits whether every permission is granted, as the
// platform reports it (ContextCompat.checkSelfPermission). It shows no system prompt.
package com.g.a;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class b {
    private final FragmentActivity activity;

    public b(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> w(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(granted);
    }
}
