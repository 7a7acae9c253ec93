/*
 * Gives activities three shared behaviours, each switched by overriding a hook. onCreate reads
 * isImmersive and, if it is true, lays the window out under a transparent status bar with dark
 * icons. It also reads registerEventBus and, if asked, subscribes the screen to the default
 * EventBus; onDestroy unsubscribes it. addStatusBarPadding goes with the immersive layout: it
 * pushes a view down so the bar does not cover it. One LoadingDialog is made on the first
 * showLoading and reused by later calls and by hideLoading.
 */
package com.torteren.secondmoveliveproject.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.secondmoveliveproject.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the view-binding screens (the subclass sets its own content): an immersive status bar
 * unless {@link #isImmersive()} says otherwise, EventBus registration when {@link #registerEventBus()}
 * asks for it, and a loading dialog.
 */
public class BaseActivityNew extends AppCompatActivity {

    /**
     * Made on the first showLoading and kept for the activity's life, so repeated calls reuse one
     * dialog.
     */
    private LoadingDialog loadingDialog;

    /** Draw under a transparent status bar. */
    public boolean isImmersive() {
        return true;
    }

    /** Register this screen with EventBus while it lives. */
    public boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            Window window = getWindow();
            // The translucent flag must be cleared for setStatusBarColor to take effect.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS below is also needed for the colour to apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The isRegistered check stops EventBus from being asked to register the same subscriber
        // twice.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters whenever the screen is registered, whatever registerEventBus returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Moves the content of view below the status bar that the screen is drawn under. */
    public void addStatusBarPadding(View view) {
        if (!isImmersive()) {
            return;
        }
        // Looks up the platform's status bar height. If the resource is missing, id is 0 and the
        // height used is 0. The height is added to the current top padding, so a 24px bar over 8px
        // padding gives 32px, and a second call on the same view gives 56px.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // An empty title from showLoading() still replaces any title set by an earlier call.
        loadingDialog.title = text;
        loadingDialog.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }
}
