/*
 * Binds each nearby-person entry into a list row and wires the row's actions. The constructor
 * reads the first locally stored user row whose States is 1, and its sex value decides whether
 * rows offer the heart button or the say-hi button. bindItem fills the tag badge, VIP mark,
 * signature, profile fields and online marker, and it sets both visible and hidden states so a
 * reused row keeps nothing from the entry it showed before. Heart and say-hi taps post a beckoning
 * request, flip the row to a chat button on success, and report back through the listener field,
 * which must be assigned before any click reaches those callbacks.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.UserDataOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class supplies the row ViewHolder and calls getLayoutId and bindItem per position.
 */
public final class NearbyPeopleAdapter extends BaseListAdapter<NearbyPeopleBean.DataBean> {
    Context mContext;

    /**
     * Compared with each item's user id so tapping your own row opens the self profile instead of
     * another user's.
     */
    int myUserId;
    /**
     * Reassigned on every bindItem call, so these hold only the most recently bound row's views.
     */
    private TextView tvAge;
    private TextView heightView;
    /**
     * Null when no stored row has States equal to 1; bindItem then takes the non-"2" path and
     * shows the heart button.
     */
    private UserDataBean userDataBean;


    public NearbyPeopleAdapter(List<NearbyPeopleBean.DataBean> data, Context context, int myUserId) {
        super(data);
        mContext = context;
        this.myUserId = myUserId;
        // Opens the user database synchronously on the caller's thread and queries it once; later
        // changes to the stored rows are not seen by this adapter instance.
        UserDataOpenHelper helper = new UserDataOpenHelper(context, "USER_DATA_BEAN");
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        List<UserDataBean> userDataBeans = org.greenrobot.greendao.query.QueryBuilder.internalCreate(new UserDataDbHelper(writableDatabase).newSession().userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        if (userDataBeans!=null&&userDataBeans.size()>0){
            // Only the first matching row is used even if several rows have States 1.
            userDataBean = userDataBeans.get(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_near_home_layout;
    }

    @Override
    public void bindItem(ViewHolder holder, NearbyPeopleBean.DataBean item, int position) {
       RoundedImageView imageView = holder.getView(R.id.head_image_fujin);
        TextView tv_name_fj = holder.getView(R.id.tv_name_fj);
        ImageView iv_sexFJ = holder.getView(R.id.iv_sexFJ);
        ImageView iv_guizu = holder.getView(R.id.iv_guizu);
        TextView tv_Xinxi_ziye = holder.getView(R.id.tv_Xinxi_ziye);
        ImageView TvOnlineStatus = holder.getView(R.id.tvOnlineStatus);
        TextView tvAddress = holder.getView(R.id.tvAddress);
        RelativeLayout rlVoiceSign = holder.getView(R.id.rlVoiceSign);
        TextView tvVoiceLength = holder.getView(R.id.tvVoiceLength);
        TextView tv_qianming = holder.getView(R.id.tv_qianming);
        ImageView ivHeartGif = holder.getView(R.id.ivHeartGif);
        LottieAnimationView animation_view = holder.getView(R.id.animation_view);
        TextView tvHeart = holder.getView(R.id.tv_heart);
        LinearLayout llellHi = holder.getView(R.id.ll_hi);
        RelativeLayout rlHeart = holder.getView(R.id.rlHeart);
        LinearLayout ll_recommend = holder.getView(R.id.ll_recommend);
        ImageView iv_reommend = holder.getView(R.id.iv_reommend);
        TextView tv_recommend = holder.getView(R.id.tv_recommend);
        // Tag text from the server; it is shown as-is, and only its style depends on the mapping
        // below.
        String recommend = item.definition;
        if (TextUtils.isEmpty(recommend)){
            //无标签
            ll_recommend.setVisibility(View.GONE);
        } else {
            tv_recommend.setText(recommend);
            ll_recommend.setVisibility(View.VISIBLE);
            // Maps each of the four known labels to an index "0" to "3"; any other text maps to
            // "", which the second switch styles the same as index "0", so an unknown label still
            // shows with the first tag's icon and colours.
            switch (recommend){
                case "小众搭子":
                    recommend = "0";
                    break;
                case "玩搭子":
                    recommend = "1";
                    break;
                case "饭搭子":
                    recommend = "2";
                    break;
                case "聊搭子":
                    recommend = "3";
                    break;
                default:
                    recommend = "";
                    break;
            }
            switch (recommend){
                case "0":
                    iv_reommend.setImageResource(R.drawable.ic_tag1);
                    ll_recommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    tv_recommend.setTextColor(mContext.getResources().getColor(R.color.tag_1));
                    break;
                case "1":
                    iv_reommend.setImageResource(R.drawable.ic_tag2);
                    ll_recommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                    tv_recommend.setTextColor(mContext.getResources().getColor(R.color.tag_2));
                    break;
                case "2":
                    iv_reommend.setImageResource(R.drawable.ic_tag3);
                    ll_recommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                    tv_recommend.setTextColor(mContext.getResources().getColor(R.color.tag_3));
                    break;
                case "3":
                    iv_reommend.setImageResource(R.drawable.ic_tag4);
                    ll_recommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                    tv_recommend.setTextColor(mContext.getResources().getColor(R.color.tag_4));
                    break;
                default:
                    iv_reommend.setImageResource(R.drawable.ic_tag1);
                    ll_recommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    tv_recommend.setTextColor(mContext.getResources().getColor(R.color.tag_1));
            }

        }
        /// 是否vip
        if (item.getVipMap().getIsVip().equals("1")) {
            holder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivVip).setVisibility(View.GONE);
        }
        // A stored sex value of "2" swaps the heart button for the say-hi button; this is set
        // again below inside the not-yet-beckoned branch.
        if (userDataBean != null && userDataBean.sex.equals("2")) {
            rlHeart.setVisibility(View.GONE);
            llellHi.setVisibility(View.VISIBLE);
        } else {
            rlHeart.setVisibility(View.VISIBLE);
            llellHi.setVisibility(View.GONE);
        }
        // The image folder must be set before the animation JSON is loaded so the animation's
        // referenced images resolve from that folder; the loop is restarted on every bind.
        animation_view.setImageAssetsFolder("heart/images/");
        animation_view.setAnimation("heart/xinDong_btn.json");
        animation_view.setSpeed(1);
        animation_view.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        animation_view.playAnimation();
       // Once the user has already been beckoned (value 1), both the heart and say-hi buttons are
       // hidden and only the chat button shows.
       if (item.getIsBeckoning() == 1) {
           holder.getView(R.id.rlHeart).setVisibility(View.GONE);
           llellHi.setVisibility(View.GONE);
           holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
       }else {
           holder.getView(R.id.tvChat).setVisibility(View.GONE);
           if (userDataBean != null && userDataBean.sex.equals("2")) {
               rlHeart.setVisibility(View.GONE);
               llellHi.setVisibility(View.VISIBLE);
           } else {
               rlHeart.setVisibility(View.VISIBLE);
               llellHi.setVisibility(View.GONE);
           }
       }
       llellHi.setOnClickListener(view -> {
           onBeckonClick(item,holder,llellHi,view);
       });
        holder.getView(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a rapid second tap sending a duplicate beckoning request.
                if (com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", item.getUserid() + "")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                   JSONObject jsonObject = new JSONObject(s);
                                   // Code 0 is success, 1002 opens the recharge dialog, and any
                                   // other code shows the server's message as a toast.
                                   if (jsonObject.optInt("code")==0){
                                       //打招呼成功
                                       holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                       holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                       String svgaaddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                       // Views are flipped before the listener runs; refreshData
                                       // then reloads the list so the item's beckoning flag stays
                                       // in step with what the row now shows.
                                       listener.refreshData();
                                       listener.showSvgaAnimation(svgaaddress);
                                   } else if (jsonObject.optInt("code")==1002){
                                         RechargeDialog rechargeDialog = new RechargeDialog(((Activity) mContext));
                                         // The payment callback does nothing, so a successful
                                         // recharge does not resend the beckoning request; the
                                         // user has to tap again.
                                         rechargeDialog.payCallback = new RechargeDialog.PayCallback() {
                                              @Override
                                              public void onPaySuccess() {

                                              }
                                         };
                                         rechargeDialog.dialog.show();
                                   } else {
                                         ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                   }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
            }
        });
        // Voice signature wins over the text signature; with neither, the voice row is made
        // INVISIBLE rather than GONE so it keeps its space in the layout.
        if (item.getVoiceSignature() != null && !item.getVoiceSignature().equals("")) {
            rlVoiceSign.setVisibility(View.VISIBLE);
            tv_qianming.setVisibility(View.GONE);
            // Overwritten a few lines below, where the seconds get an "s" suffix.
            tvVoiceLength.setText(item.getVoiceSignatureSeconds() +"");

        } else if (item.getQianming() != null && !item.getQianming().equals("")) {
            rlVoiceSign.setVisibility(View.GONE);
            tv_qianming.setVisibility(View.VISIBLE);

            tv_qianming.setText(item.getQianming());
        } else {
            rlVoiceSign.setVisibility(View.INVISIBLE);
            tv_qianming.setVisibility(View.GONE);
        }
        ImageView playImg = holder.getView(R.id.playImg);
        ImageView ivVoice = holder.getView(R.id.ivVoice);
        rlVoiceSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener plays the clip and animates ivVoice; position lets it track which
                // row is playing.
                listener.playVoice(position,ivVoice,item.getVoiceSignature()); // 播放声音
            }
        });
        if (TextUtils.isEmpty(item.getAddress())) {
            tvAddress.setText("");
        } else {
            tvAddress.setText(item.getAddress());
        }
        // Runs for every branch above, so e.g. "15" shows as "15s" and an empty value shows "0".
        if (TextUtils.isEmpty(item.getVoiceSignatureSeconds())) {
            tvVoiceLength.setText("0");
        } else {
            tvVoiceLength.setText(item.getVoiceSignatureSeconds() + "s");
        }
        tvAge = holder.getView(R.id.tvAge);
        heightView = holder.getView(R.id.tvHeight);
        // String concatenation turns a null icon URL into the text "null", which the loader
        // receives as the URL.
        GlideLoader.loadWithError(mContext, item.getUsericon() + "", imageView);
        tv_name_fj.setText(item.getUsernick());

         LinearLayout ll_real_person = holder.getView(R.id.ll_real_person);

        // 1 and 2 pick the two gender icons; any other value falls back to the default icon.
        if (item.getUsersex() == 1) {
            iv_sexFJ.setImageResource(R.drawable.man_icon);
        } else if (item.getUsersex() == 2) {
            iv_sexFJ.setImageResource(R.drawable.girl_icon);
        } else {
            iv_sexFJ.setImageResource(R.drawable.sex_icon_moren);
        }

         // The real-person badge shows only for value 2.
         if (item.getIsReal() == 2) {   //显示真人
            ll_real_person.setVisibility(View.VISIBLE);
        } else {
            ll_real_person.setVisibility(View.GONE);
        }

        // The real-name badge shows only for status 1.
        if (item.getStatus() ==1) { // 显示已实名
            holder.getView(R.id.ll_real_name).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_real_name).setVisibility(View.GONE);
        }

         // Statuses 0 and 1 both show the online marker; any other value hides it.
         if (item.getOnlinestatus() == 0) {
            TvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (item.getOnlinestatus() == 1) {

            TvOnlineStatus.setVisibility(View.VISIBLE);
        } else {
            TvOnlineStatus.setVisibility(View.GONE);
        }

        // The medal image is loaded through the uncached loader, unlike the avatar above.
        GlideLoader.loadUncached(mContext, item.getMedal() + "", iv_guizu);

        if (TextUtils.isEmpty(item.getAge() + "")) {
            tvAge.setText("");
        } else {
            // Appends the age unit, e.g. age 23 becomes "23岁".
            tvAge.setText(item.getAge() + "岁");
        }
        if (TextUtils.isEmpty(item.getShengao())) {
            heightView.setText("");
        } else {
            heightView.setText(item.getShengao() + "");
        }

        if (item.getZhiyename() == null || item.getZhiyename().equals("")) {
            tv_Xinxi_ziye.setText("");
        } else {
            tv_Xinxi_ziye.setText(item.getZhiyename() + "");
        }
        holder.getView(R.id.ll_fujinItem).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Own row opens the profile page in self mode without a user id extra;
                        // others pass their id as a string with mode "other".
                        if (item.getUserid() == myUserId) {
                            mContext.startActivity(new
                                    Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {

                            mContext.startActivity(new
                                    Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("userid", item.getUserid()+ "")
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
        holder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat is opened with the item's texcode as the conversation id and its nickname
                // as the title.
                ChatActivity.startChat(mContext, item.getTexcode()+"", item.getUsernick());
            }
        });
    }

    /**
     * Say-hi flow: with no opening line stored on the application it sends the user to set one
     * first; otherwise it posts the same beckoning request as the heart button.
     */
    private void onBeckonClick(NearbyPeopleBean.DataBean item,ViewHolder holder, LinearLayout llellHi,View view) {
        if (com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
            return;
        }
//判断有无sethi开场白，有去逻辑无，跳到页面
        if (TextUtils.isEmpty(BaseAppLication.getInstance().sayHiMessage)){
            Intent intent = new Intent(mContext, SetSayHiActivity.class);
            Context activity = Utils.getApp();
            // Checks that some activity resolves the intent before starting it, logging and
            // returning otherwise.
            boolean activityIntent = Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            if (!activityIntent) {
                Log.e("ActivityUtils", "intent is unavailable");
                return;
            }
            // The application context is used to start the activity, and starting from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        }else {
            EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                    .params("userid", item.getUserid() + "")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Unlike the heart handler, there is no recharge branch here:
                                // every non-zero code, including 1002, only shows the message
                                // toast.
                                if (jsonObject.optInt("code") == 0) {
                                    //打招呼成功
                                    holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                    holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    // Also hides the say-hi button itself, since this path starts
                                    // from it rather than from the heart.
                                    llellHi.setVisibility(View.GONE);
                                    String svgaaddress = jsonObject.optJSONObject("data").optString("svgaaddress");

                                    listener.refreshData();

                                    listener.showSvgaAnimation(svgaaddress);
                                } else {
                                    ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }


    /**
     * Assigned by the hosting screen; the click and success handlers call it without a null check.
     */
    public ItemActionListener listener;
    public interface ItemActionListener {
        /**
         * Receives the row position, that row's voice icon and the voice signature URL to play.
         */
        void playVoice(int position, ImageView playImg,String url);

        /**
         * Receives the animation address from the beckoning response's data object.
         */
        void showSvgaAnimation(String svgaaddress);

        /**
         * Called after a successful beckoning so the host reloads the list.
         */
        void refreshData();
    }
}
