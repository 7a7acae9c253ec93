/*
 * Fixes the start-up order for screens: set the layout, bind the views, read the logged-in user
 * row from the greenDAO user table, then call initData and then initView. Besides that order it
 * holds per-screen objects, the loading dialog and the gift views, which are built on first
 * request and reused. It also offers helpers that subclasses call from initData or initView for
 * the title bar, the status bar and runtime permissions.
 */
package com.torteren.secondmoveliveproject.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.gift.GiftPopupView;
import com.torteren.secondmoveliveproject.gift.GiftSvgaView;
import com.torteren.secondmoveliveproject.gift.JoinRoomView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the ButterKnife screens: sets the layout of {@link #getLayoutId()}, binds the views, loads
 * the logged-in user into {@link #userDataBean}, then runs {@link #initData()} and {@link #initView()} (screens read in initView what initData set).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One request code is shared by every permission request, so a result cannot tell which helper
     * asked.
     */
    private static final int PERMISSION_REQUEST = 100;

    /** The logged-in user (the stored row with states == 1), empty when nobody is logged in. */
    public UserDataBean userDataBean = new UserDataBean();

    /**
     * Created on the first showLoading and reused. hideLoading before any show does nothing.
     */
    private LoadingDialog loadingDialog;
    private GiftSvgaView giftTopView;
    private GiftPopupView giftBannerView;
    private JoinRoomView joinRoomView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. Views must exist before ButterKnife binds them, and the user is
        // loaded before initData and initView so both can read userDataBean.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getUserData();
        initData();
        initView();
    }

    /** Reloads {@link #userDataBean} from the user table. */
    public void getUserData() {
        // If several rows have states 1, the first one returned wins, since the query sets no
        // order.
        List<UserDataBean> list = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        userDataBean = list.isEmpty() ? new UserDataBean() : list.get(0);
    }

    /** Nothing to do here: the API address is set by the launcher. */
    public void initNetwork() {
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The title is set on every call, so calling showLoading() after showLoading(text) clears
        // the earlier text.
        loadingDialog.title = text;
        loadingDialog.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }

    /** Fills the title bar: title, right text, and a back arrow that closes the screen. */
    public void initTitle(String title, String rightText, boolean showBack) {
        TextView titleView = findViewById(R.id.tv_title);
        // Each view is looked up in the current layout and skipped when absent, so screens without
        // a title bar can still call this.
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView rightView = findViewById(R.id.tilt_right_tv);
        if (rightView != null) {
            rightView.setText(rightText);
            // TextUtils.isEmpty treats null and empty alike, so either one hides the right view.
            rightView.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        }
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // The listener is attached even when the arrow is hidden. It only finishes this
            // screen.
            back.setOnClickListener(v -> finish());
        }
    }

    /** Draws the screen under a transparent status bar. */
    public void columnTitle() {
        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. The layout flags let the content extend under
        // the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Transparent status bar with dark icons when {@code dark}, light icons otherwise. */
    public void statusbar(boolean dark) {
        columnTitle();
        // The flags are rebuilt from scratch, overwriting what columnTitle set. LIGHT_STATUS_BAR
        // gives dark icons for a light background.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public boolean requestStoragePermission() {
        return requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean requestCameraPermission() {
        return requestPermissions(Manifest.permission.CAMERA);
    }

    public boolean requestAudioPermission() {
        return requestPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Camera and storage, for taking or picking pictures. */
    public boolean requestPermission() {
        return requestPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** True when all are granted; otherwise asks for them and answers false. */
    private boolean requestPermissions(String... permissions) {
        // Stops at the first missing permission and requests the whole set, including any already
        // granted. A false answer means the user's decision arrives later, asynchronously.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                return false;
            }
        }
        return true;
    }

    /** The catch-all event handler that screens subscribing to EventBus override. */
    public void onMessageEvent(Object event) {
    }

    /** The full-screen gift (SVGA) overlay of this screen. */
    public GiftSvgaView getGiftTopViewNew() {
        // Built on the first call with this activity and reused for its lifetime. The two banner
        // getters below follow the same pattern.
        if (giftTopView == null) {
            giftTopView = new GiftSvgaView(this);
        }
        return giftTopView;
    }

    /** The gift banner that floats across the screen. */
    public GiftPopupView getGiftPiaoPingViewNew() {
        if (giftBannerView == null) {
            giftBannerView = new GiftPopupView(this);
        }
        return giftBannerView;
    }

    /** The "user joined the room" banner. */
    public JoinRoomView getJoinRoomiaoPingViewNew() {
        if (joinRoomView == null) {
            joinRoomView = new JoinRoomView(this);
        }
        return joinRoomView;
    }

    /** Fetches the gift file of url into the gift folder. */
    public void onDownloadGifsFile(String url) {
        // Goes through getGiftTopViewNew, so the overlay is created first if it does not exist
        // yet.
        getGiftTopViewNew().onDownloadGifsFile(url);
    }

    public static boolean isWeiboInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false. On newer Android versions, package visibility rules can also hide an
            // installed package.
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
