/*
 * Fills each row of a ranking list from RankBean.DataBean entries: avatar, nickname, gender icon
 * and age colour, medal, signature text, optional voice signature, and a total whose label depends
 * on the rank type. Row numbers start at 4. Tapping the avatar opens PersonalDetailsActivity for
 * either the current user or another user. Tapping the voice area hands playback to voiceListener
 * with the row's progress view and audio URL. bindItem is the per-row hook, and it reads from
 * dataList by position as well as from the passed item.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;

import java.util.List;

public final class RankAdapter extends BaseListAdapter {
    Context mContext;
    private String rankType;
    /**
     * Compared with each row's getUserId to choose between the own-profile and other-profile
     * screens.
     */
    int currentUserId;

    /**
     * Same list object that is passed to the superclass. bindItem reads most fields from it by
     * position rather than from the item argument, so the two must stay in the same order.
     */
    List<RankBean.DataBean> dataList;

    public RankAdapter(List<RankBean.DataBean> datas, String type, Context context, int currentUserId) {
        super(datas);
        this.mContext = context;
        this.rankType = type;
        this.dataList = datas;
        this.currentUserId = currentUserId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }


    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        RankBean.DataBean myDataBean = (RankBean.DataBean) item;
        RoundedImageView head_image_fujin = (RoundedImageView) holder.getView(R.id.head_image_fujin);
        TextView tv_name_fj = (TextView) holder.getView(R.id.tv_name_fj);
        ImageView iv_sexFJ = (ImageView) holder.getView(R.id.iv_sexFJ);
        ImageView iv_guizu = (ImageView) holder.getView(R.id.iv_guizu);
        holder.getView(R.id.view_isOnline);
        holder.getView(R.id.tv_onlineText);
        TextView tv_Xinxi_age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        holder.getView(R.id.tv_Xinxi_ziye);
        holder.getView(R.id.tv_Xinxi_shouru);
        TextView tvTotal = (TextView) holder.getView(R.id.tvTotal);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tvVoiceLength = (TextView) holder.getView(R.id.tvVoiceLength);
        myDataBean.getMedal();

        // Type "5" shows getTotalMeiLi, while "0", "1" and "3" show getTotalMoney under different
        // labels; any other type leaves the text untouched.
        if (rankType.equals("0")) {
            tvTotal.setText("女神指数:" + dataList.get(position).getTotalMoney());
        } else if (rankType.equals("1")) {
            tvTotal.setText("富豪值:" + dataList.get(position).getTotalMoney());
        } else if (rankType.equals("3")) {
            tvTotal.setText("男神指数:" + dataList.get(position).getTotalMoney());
        } else if (rankType.equals("5")) {
            tvTotal.setText("圈值:" + dataList.get(position).getTotalMeiLi());
        }
        // Numbering starts at 4 and is zero-padded to two digits: position 0 shows "04", and
        // position 6 shows "10".
        if ((position + 4) >= 10) {
            tv_num.setText(position + 4 + "");
        } else {
            tv_num.setText("0" + (position + 4));
        }
        TextView tv_qianming = (TextView) holder.getView(R.id.tv_qianming);
        // Values are prefixed with "" so a null becomes the string "null" rather than a null
        // argument.
        GlideLoader.loadWithError(mContext, "" + dataList.get(position).getPic(), head_image_fujin);
        //头像

        tv_name_fj.setText("" + dataList.get(position).getNick());
        //昵称
        if (dataList.get(position).getSex() == 1) {
            // Sex 1 picks the man icon and a blue age colour; every other value falls to the else
            // branch with the woman icon and a pink colour.
            iv_sexFJ.setImageResource(R.drawable.icon_user_man);
            tv_Xinxi_age.setTextColor(Color.parseColor("#01C1FF"));
        } else {
            dataList.get(position).getSex();
            iv_sexFJ.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        }
        //性别 装备
        GlideLoader.loadUncached(mContext, "" + dataList.get(position).getMedal(), iv_guizu);

        tv_Xinxi_age.setText("  " + dataList.get(position).getYearOld());
        //年龄

        if (dataList.get(position).getMySign() != null && !"".equals(dataList.get(position).getMySign())) {
            tv_qianming.setText(dataList.get(position).getMySign());
        } else {
            tv_qianming.setText("");
        }

        // The voice area is shown only for a non-empty getVoiceSignature, with the length in
        // seconds followed by an apostrophe, e.g. 15 becomes 15'.
        if (dataList.get(position).getVoiceSignature() != null && !"".equals(dataList.get(position).getVoiceSignature())) {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(dataList.get(position).getVoiceSignatureSeconds() + "\'");
        } else {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }
        //个性签名

        head_image_fujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The own profile is opened with only isSelfOrOther "self"; other users also get
                // their id as a string under "userid".
                if (dataList.get(position).getUserId() == currentUserId) { //跳转到自己的详情页
                    Intent intent2 = new Intent(mContext, PersonalDetailsActivity.class);
                    intent2.putExtra("isSelfOrOther", "self");
                    mContext.startActivity(intent2);
                } else {//跳转到他人的详情页
                    mContext.startActivity(
                            new Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("userid", dataList.get(position).getUserId() + "")
                                    .putExtra("isSelfOrOther", "other"));
                }
            }
        });

        holder.getView(R.id.rlVoiceSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // voiceListener is called without a null check, so it must be assigned before a
                // visible voice area can be tapped. The URL comes from the item itself, not from
                // dataList.
                voiceListener.onVoiceClick(position, (CircleProgressImageView) holder.getView(R.id.playImg), myDataBean.getVoiceSignature());
            }
        });
    }

    /************ 播放语音**************/
    public interface OnAudioPlayListener {
        void onVoiceClick(int position, CircleProgressImageView voiceCircleProgressImage, String vocieUrl);
    }

    public OnAudioPlayListener voiceListener;
}
