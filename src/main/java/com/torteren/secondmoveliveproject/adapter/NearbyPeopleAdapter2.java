/*
 * Binds nearby-people rows from NearbyPeopleBean.DataBean items through BaseListAdapter and wires
 * each row's tap targets to small listener classes. The constructor reads the logged-in user's
 * record from the local greenDAO database, taking the first row whose States is 1. bindItem
 * switches badges, buttons and signature views on each bean's flags and fills the text fields. A
 * row tap opens the profile and the chat button opens a chat. The video and voice taps are
 * forwarded to ItemActionListener, and the video tap first compares the stored user's sex with the
 * row's.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.UserDataOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The row click listeners read mItemActionListener, mContext, selfUserId and userDataBean from this adapter, so
 * mItemActionListener must be set before any video or voice tap.
 */
public final class NearbyPeopleAdapter2
extends BaseListAdapter {
    /**
     * Used for image loading and, through the listeners, for starting activities.
     */
    Context mContext;
    public ItemActionListener mItemActionListener;
    /**
     * The current user's id; ProfileClickListener compares it with a row's userid to open the
     * user's own profile.
     */
    int selfUserId;
    /**
     * tvAge and tvHeight are reassigned on every bind to that row's views, so they refer to the
     * current row only during that bind.
     */
    private TextView tvAge;
    private TextView tvHeight;
    /**
     * Stays null when no stored row has States 1; VideoCallClickListener reads its sex.
     */
    UserDataBean userDataBean;

    @Override
    public final void bindItem(BaseListAdapter.ViewHolder viewHolder, Object item, int position) {
        NearbyPeopleBean.DataBean bean = (NearbyPeopleBean.DataBean)item;
        RoundedImageView headImage = (RoundedImageView)viewHolder.getView(R.id.head_image_fujin);
        TextView nameText = (TextView)viewHolder.getView(R.id.tv_name_fj);
        ImageView sexImage = (ImageView)viewHolder.getView(R.id.iv_sexFJ);
        ImageView medalImage = (ImageView)viewHolder.getView(R.id.iv_guizu);
        TextView jobText = (TextView)viewHolder.getView(R.id.tv_Xinxi_ziye);
        ImageView onlineStatusImage = (ImageView)viewHolder.getView(R.id.tvOnlineStatus);
        TextView addressText = (TextView)viewHolder.getView(R.id.tvAddress);
        RelativeLayout voiceSignLayout = (RelativeLayout)viewHolder.getView(R.id.rlVoiceSign);
        TextView voiceLengthText = (TextView)viewHolder.getView(R.id.tvVoiceLength);
        TextView signatureText = (TextView)viewHolder.getView(R.id.tv_qianming);
        viewHolder.getView(R.id.ll_hi);
        // equals is called on the value itself, so getVipMap() and getIsVip() must not be null.
        if (bean.getVipMap().getIsVip().equals("1")) {
            viewHolder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.ivVip).setVisibility(View.GONE);
        }
        // A freetime of 0 swaps the video button for the chat button.
        if (bean.freetime == 0) {
            viewHolder.getView(R.id.ll_video).setVisibility(View.GONE);
            viewHolder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.ll_video).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tvChat).setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's bean and position.
        viewHolder.getView(R.id.ll_video).setOnClickListener(new VideoCallClickListener(this, bean, position));
        // A voice signature takes priority over a text one. With neither, the voice layout is made
        // INVISIBLE, not GONE, so it keeps its space in the row.
        if (bean.getVoiceSignature() != null && !bean.getVoiceSignature().equals("")) {
            voiceSignLayout.setVisibility(View.VISIBLE);
            signatureText.setVisibility(View.GONE);
            voiceLengthText.setText("" + bean.getVoiceSignatureSeconds());
        } else if (bean.getQianming() != null && !bean.getQianming().equals("")) {
            voiceSignLayout.setVisibility(View.GONE);
            signatureText.setVisibility(View.VISIBLE);
            signatureText.setText(bean.getQianming());
        } else {
            voiceSignLayout.setVisibility(View.INVISIBLE);
            signatureText.setVisibility(View.GONE);
        }
        viewHolder.getView(R.id.playImg);
        ImageView voiceImage = (ImageView)viewHolder.getView(R.id.ivVoice);
        // The listener is set even when the voice layout is hidden, and it passes the row's own
        // voice icon view.
        voiceSignLayout.setOnClickListener(new VoicePlayClickListener(this, position, voiceImage, bean));
        if (TextUtils.isEmpty(bean.getAddress())) {
            addressText.setText("");
        } else {
            addressText.setText(bean.getAddress());
        }
        // This overwrites the length set above. A value of "12" becomes "12s", and an empty value
        // shows "0".
        if (TextUtils.isEmpty(bean.getVoiceSignatureSeconds())) {
            voiceLengthText.setText("0");
        } else {
            voiceLengthText.setText(bean.getVoiceSignatureSeconds() + "s");
        }
        this.tvAge = (TextView)viewHolder.getView(R.id.tvAge);
        this.tvHeight = (TextView)viewHolder.getView(R.id.tvHeight);
        GlideLoader.loadWithError(this.mContext, "" + bean.getUsericon(), headImage);
        nameText.setText(bean.getUsernick());
        LinearLayout realPersonLayout = (LinearLayout)viewHolder.getView(R.id.ll_real_person);
        // Sex code 1 and 2 each get their own icon; any other value gets the default icon.
        if (bean.getUsersex() == 1) {
            sexImage.setImageResource(R.drawable.man_icon);
        } else if (bean.getUsersex() == 2) {
            sexImage.setImageResource(R.drawable.girl_icon);
        } else {
            sexImage.setImageResource(R.drawable.sex_icon_moren);
        }
        // The real-person badge shows only for isReal 2, and the real-name badge below only for
        // status 1.
        if (bean.getIsReal() == 2) {
            realPersonLayout.setVisibility(View.VISIBLE);
        } else {
            realPersonLayout.setVisibility(View.GONE);
        }
        if (bean.getStatus() == 1) {
            viewHolder.getView(R.id.ll_real_name).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.ll_real_name).setVisibility(View.GONE);
        }
        // Online status 0 and 1 both show the same icon without changing its image; any other
        // value hides it.
        if (bean.getOnlinestatus() == 0) {
            onlineStatusImage.setVisibility(View.VISIBLE);
        } else if (bean.getOnlinestatus() == 1) {
            onlineStatusImage.setVisibility(View.VISIBLE);
        } else {
            onlineStatusImage.setVisibility(View.GONE);
        }
        GlideLoader.loadUncached(this.mContext, "" + bean.getMedal(), medalImage);
        // The age is made a string before the emptiness check, and a fixed suffix is appended.
        if (TextUtils.isEmpty("" + bean.getAge())) {
            this.tvAge.setText("");
        } else {
            this.tvAge.setText(bean.getAge() + "\u5c81");
        }
        if (TextUtils.isEmpty(bean.getShengao())) {
            this.tvHeight.setText("");
        } else {
            this.tvHeight.setText("" + bean.getShengao());
        }
        if (bean.getZhiyename() != null && !bean.getZhiyename().equals("")) {
            jobText.setText("" + bean.getZhiyename());
        } else {
            jobText.setText("");
        }
        if (bean.getZhiyename() != null && !bean.getZhiyename().equals("")) {
            jobText.setText("" + bean.getZhiyename());
        } else {
            jobText.setText("");
        }
        // The whole row opens the profile, and the chat button, visible only when freetime is 0,
        // opens a chat.
        viewHolder.getView(R.id.ll_fujinItem).setOnClickListener(new ProfileClickListener(this, bean));
        viewHolder.getView(R.id.tvChat).setOnClickListener(new ChatClickListener(this, bean));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_home_video_layout;
    }

    /**
     * n is the current user's id. The database is opened and queried on the calling thread while
     * the adapter is built.
     */
    public NearbyPeopleAdapter2(List<NearbyPeopleBean.DataBean> list, Context context, int n) {
        super(list);
        this.mContext = context;
        this.selfUserId = n;
        UserDataOpenHelper openHelper = new UserDataOpenHelper(context, "USER_DATA_BEAN");
        // Logged-in user record (States == 1)
        List userList = QueryBuilder.internalCreate(new UserDataDbHelper(openHelper.getWritableDatabase()).newSession().userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(Integer.valueOf(1))).build().list();
        // Only the first matching record is kept; with no match, userDataBean stays null.
        if (userList != null && userList.size() > 0) {
            this.userDataBean = (UserDataBean)userList.get(0);
        }
    }

    /**
     * Implemented by the host screen, which does the actual call and playback. onVoicePlay
     * receives the row's voice icon view along with the voice signature string.
     */
    public static interface ItemActionListener {
        public void onVideoCall(int position, NearbyPeopleBean.DataBean bean);

        public void onVoicePlay(int position, ImageView voiceImage, String voiceUrl);
    }

}
