/*
 * Runs a fixed start-up for ButterKnife fragments. onCreateView inflates the layout the subclass
 * names and binds its views. onViewCreated then loads the logged-in user from the local greenDAO
 * store before calling initView and initData, so both hooks see a non-null userDataBean.
 * onDestroyView unbinds the views and drops the gift overlay. A loading dialog and a gift overlay
 * are each made from the host activity on first use and then reused.
 */
package com.torteren.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.gift.GiftSvgaView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Base of the ButterKnife fragments: inflates {@link #getLayoutId()}, binds the views, then runs
 * {@link #initView()} and {@link #initData()}.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept so onDestroyView can release the bound views. It is null only if onCreateView never
     * ran.
     */
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /**
     * Built on the first getGiftTopViewNew and cleared in onDestroyView, so a recreated view gets
     * a new overlay.
     */
    private GiftSvgaView giftTopView;
    /** The logged-in user (States 1), read when the view is created. */
    public UserDataBean userDataBean;

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Queries the USER_DATA_BEAN table for rows whose States equals 1. The first such row is
        // taken.
        List<UserDataBean> list = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(getContext(), "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        // With no matching row an empty bean is used, so subclasses never see null but may see
        // unset fields.
        userDataBean = list.isEmpty() ? new UserDataBean() : list.get(0);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        giftTopView = null;
    }

    /** The fragment is shown: added, not hidden, and its page is the visible one. */
    public boolean isVisibleToUser() {
        // All three must hold. For example, an added, shown fragment on a pager page that is not
        // current returns false.
        return isAdded() && !isHidden() && getUserVisibleHint();
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            // requireActivity throws if the fragment is not attached, so call this only while
            // attached.
            loadingDialog = new LoadingDialog(requireActivity());
        }
        loadingDialog.title = text;
        loadingDialog.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }

    /** The full-screen gift (SVGA) overlay of this page. */
    public GiftSvgaView getGiftTopViewNew() {
        if (giftTopView == null) {
            giftTopView = new GiftSvgaView(requireActivity());
        }
        return giftTopView;
    }

    /** Fetches the gift file of url into the gift folder. */
    public void onDownloadGifsFile(String url) {
        getGiftTopViewNew().onDownloadGifsFile(url);
    }
}
