/*
 * Binds visitor rows from VisitorBean list entries: avatar, name, VIP, sex, real-name and online
 * badges, age, height, address, job, and either a voice or a text signature. Each row can send a
 * beckon request to the server. On success the row switches to a chat button, the bean is marked
 * as beckoned so later binds keep that state, and the returned animation address goes to
 * OnItemActionListener. A tap on the row opens a profile screen, choosing the id by whether the
 * visitor is the current user and by mType. The chat button starts a chat with the visitor.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.VisitorBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class VisitorAdapter extends BaseListAdapter {
    /**
     * When true, a row not yet beckoned shows the hi button; when false, it shows the heart
     * button.
     */
    public boolean hiMode;
    /**
     * Receives beckon results and voice-play taps. Both are called on it directly, so it must be
     * set before any row is tapped.
     */
    public OnItemActionListener listener;
    Context mContext;
    /**
     * Compared with the visitor's user id, so that tapping your own entry opens the own-profile
     * screen instead of another user's.
     */
    int currentUserId;
    /**
     * "1" or "2", which decides which id a row tap passes to the profile screen. With any other
     * value that tap does nothing unless the visitor is the current user.
     */
    String mType;

    /**
     * onBeckonSuccess gets the svgaaddress string from a successful beckon. onVoicePlay gets the
     * row position, the image to update and the voice signature value.
     */
    public interface OnItemActionListener {
        void onBeckonSuccess(String str);

        void onVoicePlay(int i, ImageView imageView, String str);
    }

    /**
     * context is kept for image loading and for starting the chat and profile screens. i is the
     * current user's id, and str is the list type stored in mType.
     */
    public VisitorAdapter(List<VisitorBean.DataBean.ListBean> list, Context context, int i, String str) {
        super(list);
        this.mContext = context;
        this.currentUserId = i;
        this.mType = str;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_visitor_layout;
    }

    @Override
    public final void bindItem(final ViewHolder viewHolder, Object obj, final int i) {
        final VisitorBean.DataBean.ListBean listBean = (VisitorBean.DataBean.ListBean) obj;
        VisitorBean.DataBean.ListBean.UserBean user = listBean.getUser();
        // A row whose user is null only has the previous user's name, avatar and click handlers cleared.
        if (user != null) {
            RoundedImageView avatarImage = (RoundedImageView) viewHolder.getView(R.id.head_image_fujin);
            TextView nameText = (TextView) viewHolder.getView(R.id.tv_name_fj);
            if ("1".equals(this.mType)) {
                listBean.getGustMedal();
            } else {
                listBean.getMedal();
            }
            if (listBean.getUser() != null) {
                if (listBean.getUser().getPic() != null) {
                    GlideLoader.loadWithError(this.mContext, "" + listBean.getUser().getPic(), avatarImage);
                }
                nameText.setText("" + listBean.getUser().getNick());
            }
            viewHolder.getView(R.id.rlHeart);
            viewHolder.getView(R.id.ivHeartGif);
            // isBeckoning 1 means this visitor was already beckoned, so only the chat button
            // shows. Otherwise the chat button hides and hiMode picks between the hi and heart
            // buttons.
            if (listBean.getIsBeckoning() == 1) {
                viewHolder.getView(R.id.rlHeart).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_hi).setVisibility(View.GONE);
                viewHolder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.tvChat).setVisibility(View.GONE);
                if (this.hiMode) {
                    viewHolder.getView(R.id.ll_hi).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.rlHeart).setVisibility(View.VISIBLE);
                }
            }
            // The VIP badge shows only when vipMap reports isVip as "1".
            if ("1".equals(user.getVipMap().getIsVip())) {
                viewHolder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.ivVip).setVisibility(View.GONE);
            }
            user.getZhiyename();
            TextView ageBadgeText = (TextView) viewHolder.getView(R.id.tv_Xinxi_age);
            TextView jobText = (TextView) viewHolder.getView(R.id.tv_Xinxi_ziye);
            viewHolder.getView(R.id.tv_Xinxi_shouru);
            viewHolder.getView(R.id.ivOnLineStatus);
            TextView onlineStatusText = (TextView) viewHolder.getView(R.id.tvOnlineStatus);
            TextView ageText = (TextView) viewHolder.getView(R.id.tvAge);
            TextView heightText = (TextView) viewHolder.getView(R.id.tvHeight);
            TextView addressText = (TextView) viewHolder.getView(R.id.tvAddress);
            RelativeLayout voiceSignLayout = (RelativeLayout) viewHolder.getView(R.id.rlVoiceSign);
            TextView voiceTimeText = (TextView) viewHolder.getView(R.id.tvVoiceTime);
            TextView signText = (TextView) viewHolder.getView(R.id.tv_qianming);
            viewHolder.getView(R.id.ivVip);
            // A voice signature takes precedence over the text sign. With neither, the voice row
            // is INVISIBLE, so it keeps its space, rather than GONE.
            if (user.getVoiceSignature() != null) {
                voiceSignLayout.setVisibility(View.VISIBLE);
                signText.setVisibility(View.GONE);
                // The seconds value is shown with an "s" suffix, so 12 becomes "12s".
                voiceTimeText.setText(user.getVoiceSignatureSeconds() + "s");
            } else if (listBean.getSign() == null || listBean.getSign().equals("")) {
                voiceSignLayout.setVisibility(View.INVISIBLE);
                signText.setVisibility(View.GONE);
            } else {
                voiceSignLayout.setVisibility(View.GONE);
                signText.setVisibility(View.VISIBLE);
                signText.setText(listBean.getSign());
            }
            voiceSignLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    VisitorAdapter.this.listener.onVoicePlay(i, (ImageView) viewHolder.getView(R.id.playImg), "");
                }
            });
            // The job text is set only when non-empty. Otherwise the view is cleared.
            if (!(listBean.getUser().getZhiyename() == null || listBean.getUser().getZhiyename().equals(""))) {
                // For example, job "teacher" becomes "| teacher".
                jobText.setText("| " + listBean.getUser().getZhiyename());
            } else {
                jobText.setText("");
            }
            // Age 25 is shown as "| 25岁". The "| 未知" fallback is used only when the concatenated
            // text is empty.
            if (TextUtils.isEmpty("" + listBean.getUser().getAge())) {
                ageText.setText("| 未知");
            } else {
                ageText.setText("| " + listBean.getUser().getAge() + "岁");
            }
            // Height and address are shown as given, with "未知" when empty. Only height gets the "|
            // " prefix.
            if (TextUtils.isEmpty(listBean.getUser().getShengao())) {
                heightText.setText("| 未知");
            } else {
                heightText.setText("| " + listBean.getUser().getShengao());
            }
            if (TextUtils.isEmpty(listBean.getUser().getAddress())) {
                addressText.setText("未知");
            } else {
                addressText.setText(listBean.getUser().getAddress());
            }
            // The age badge shows the bare age and takes its color from the sex branch below.
            ageBadgeText.setText("" + listBean.getUser().getAge());
            ImageView sexImage = (ImageView) viewHolder.getView(R.id.iv_Sex);
            ImageView realNameImage = (ImageView) viewHolder.getView(R.id.iv_shimingRZ);
            // Sex 1 uses the man icons and blue #01C1FF, and sex 2 uses the woman icons and pink
            // #FF28AC. Any other value gets the default sex icon and the pink color, and leaves
            // the real-name icon image unchanged.
            if (listBean.getUser().getSex().intValue() == 1) {
                sexImage.setImageResource(R.drawable.man_icon);
                realNameImage.setImageResource(R.drawable.zhenren_smrz_icon_man);
                ageBadgeText.setTextColor(Color.parseColor("#01C1FF"));
            } else if (listBean.getUser().getSex().intValue() == 2) {
                sexImage.setImageResource(R.drawable.girl_icon);
                realNameImage.setImageResource(R.drawable.zhenren_smrz_icon_women);
                ageBadgeText.setTextColor(Color.parseColor("#FF28AC"));
            } else {
                sexImage.setImageResource(R.drawable.sex_icon_moren);
                ageBadgeText.setTextColor(Color.parseColor("#FF28AC"));
            }
            // Status 1 shows the real-name badge; any other value hides it.
            if (user.getStatus().intValue() == 1) {
                viewHolder.getView(R.id.iv_shimingRZ).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.iv_shimingRZ).setVisibility(View.GONE);
            }
            int onlinestatus = user.getOnlinestatus();
            // Values 0 and 1 both show the online label, and 2 hides it. Any other value leaves
            // the label as it was.
            if (onlinestatus == 1 || onlinestatus == 0) {
                onlineStatusText.setVisibility(View.VISIBLE);
                onlineStatusText.setText("● 在线");
            } else if (onlinestatus == 2) {
                onlineStatusText.setVisibility(View.GONE);
            }
            viewHolder.getView(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Posts the visitor's user id to the beckon endpoint. If the JSON reply has
                    // code 0, the handler hides hi and heart, shows chat, and marks the bean
                    // beckoned so a rebind of this row keeps the chat button. It then passes
                    // data.svgaaddress to the listener. Any other code shows the reply's msg as a
                    // toast. Network errors are ignored, and JSON parse failures are only logged.
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("userid", "" + listBean.getUser().getId());
                    EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift).params(httpParams).execute(new SimpleCallBack<String>() {
                        @Override
                        public final void onSuccess(String str) {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                if (jsonObject.optInt("code") == 0) {
                                    viewHolder.getView(R.id.ll_hi).setVisibility(View.GONE);
                                    viewHolder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                    viewHolder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    String optString = jsonObject.optJSONObject("data").optString("svgaaddress");
                                    listBean.setIsBeckoning(1);
                                    listener.onBeckonSuccess(optString);
                                    return;
                                }
                                ToastUtils.showToastAsync(jsonObject.optString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public final void onError(ApiException apiException) {
                        }
                    });
                }
            });
            // Sends the same beckon request, with the same result handling, as the heart button.
            // hiMode decides which of the two buttons the user sees.
            viewHolder.getView(R.id.ll_hi).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("userid", "" + listBean.getUser().getId());
                    EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift).params(httpParams).execute(new SimpleCallBack<String>() {
                        @Override
                        public final void onSuccess(String str) {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                if (jsonObject.optInt("code") == 0) {
                                    viewHolder.getView(R.id.ll_hi).setVisibility(View.GONE);
                                    viewHolder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                    viewHolder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    String optString = jsonObject.optJSONObject("data").optString("svgaaddress");
                                    listBean.setIsBeckoning(1);
                                    listener.onBeckonSuccess(optString);
                                    return;
                                }
                                ToastUtils.showToastAsync(jsonObject.optString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public final void onError(ApiException apiException) {
                        }
                    });
                }
            });
            // Replaces the listener set above on the same view
            voiceSignLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Passes the row position, the ivVoice image and the voice signature, so the
                    // listener can play the voice and update that image.
                    listener.onVoicePlay(i, (ImageView) viewHolder.getView(R.id.ivVoice), listBean.getUser().getVoiceSignature());
                }
            });
            viewHolder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Passes the visitor's tengxuncode, as a string, and nick to
                    // ChatActivity.startChat.
                    ChatActivity.startChat(VisitorAdapter.this.mContext, "" + listBean.getUser().getTengxuncode(), listBean.getUser().getNick());
                }
            });
            viewHolder.getView(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // If the visitor is the current user, the own profile opens. Otherwise mType
                    // "1" sends the nested user's id, and mType "2" sends the row's own userid
                    // field.
                    if (listBean.getUser().getId().intValue() == currentUserId) {
                        VisitorAdapter.this.mContext.startActivity(new Intent(VisitorAdapter.this.mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                    } else if (VisitorAdapter.this.mType.equals("1")) {
                        VisitorAdapter.this.mContext.startActivity(new Intent(VisitorAdapter.this.mContext, PersonalDetailsActivity.class).putExtra("userid", "" + listBean.getUser().getId()).putExtra("isSelfOrOther", "other"));
                    } else if (VisitorAdapter.this.mType.equals("2")) {
                        VisitorAdapter.this.mContext.startActivity(new Intent(VisitorAdapter.this.mContext, PersonalDetailsActivity.class).putExtra("userid", "" + listBean.getUserid()).putExtra("isSelfOrOther", "other"));
                    }
                }
            });
        } else {
            ((TextView) viewHolder.getView(R.id.tv_name_fj)).setText("");
            ((ImageView) viewHolder.getView(R.id.head_image_fujin)).setImageDrawable(null);
            // Clearing the listeners stops taps on a reused row from acting on the previous item's
            // bean.
            viewHolder.getView(R.id.ll_fujinItem).setOnClickListener(null);
            viewHolder.getView(R.id.rlHeart).setOnClickListener(null);
            viewHolder.getView(R.id.ll_hi).setOnClickListener(null);
            viewHolder.getView(R.id.tvChat).setOnClickListener(null);
            viewHolder.getView(R.id.rlVoiceSign).setOnClickListener(null);
        }
    }
}
