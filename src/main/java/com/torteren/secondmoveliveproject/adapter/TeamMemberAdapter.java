/*
 * Fills each row of a team member list with the member's avatar, medal, VIP icon, sex icon and age
 * colour, signature, real-name badge and optional voice signature, and opens the member's profile
 * when the row is tapped. The base list adapter takes the layout from getLayoutId and hands each
 * item to bindItem with its holder. The caller passes the data and a Context and must set
 * playListener before a voice play button is tapped. If the row's userId matches the stored login
 * id, the profile opens in self mode; otherwise it opens in other mode with that id.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.List;

public final class TeamMemberAdapter extends BaseListAdapter<MyTeamDataBean.DataDTO> {
    Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.recy_mystamview_item;
    }

    @Override
    public void bindItem(ViewHolder holder, MyTeamDataBean.DataDTO entity, int position) {
        ImageView heard = (ImageView) holder.getView(R.id.image_heard);
        GlideLoader.loadWithError(mContext, entity.getPic() + "", heard);
        ImageView img = (ImageView) holder.getView(R.id.iv_sexFJ);
        ImageView iv_guizu = (ImageView) holder.getView(R.id.iv_guizu);
        TextView tvText_account = (TextView) holder.getView(R.id.tv_text_account);
        TextView tvXinxi_age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        tvText_account.setText(entity.getNick() + "");
        TextView tv_voice_lengthRight = (TextView) holder.getView(R.id.tvVoiceLength);
        TextView tv_CreatTime = (TextView) holder.getView(R.id.tv_CreatTime);

        GlideLoader.loadUncached(mContext, entity.getMedal() + "", iv_guizu);

        entity.getIsVip();
        ImageView ivVIP = (ImageView) holder.getView(R.id.ivVip);
        VipUtils.setVipIcon(entity.getIsVip(), ivVIP);

        // Only sex 1 gets the male icon and the blue age colour. Every other value, including 0,
        // gets the female icon and pink.
        if (entity.getSex() == 1) {
            img.setImageResource(R.drawable.icon_user_man);
            tvXinxi_age.setTextColor(Color.parseColor("#01C1FF"));
        } else {
            img.setImageResource(R.drawable.icon_user_wowen);
            tvXinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        }

        // When the signature is null or empty, the text view is cleared.
        if (entity.getSign() != null && !"".equals(entity.getSign())) {
            tv_CreatTime.setText(entity.getSign());
        } else {
            tv_CreatTime.setText("");
        }
        // A null isReal leaves the badge's visibility as the last bind set it; 2 shows the badge
        // and any other value hides it.
        if (entity.getIsReal() != null) {
            if (entity.getIsReal() == 2) {
                holder.getView(R.id.llIsReal).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.llIsReal).setVisibility(View.GONE);
            }
        }
        holder.getView(R.id.playImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's play view and voice URL out, so the listener can drive playback
                // and progress on that view.
                playListener.onVoicePlay(position, (CircleProgressImageView) holder.getView(R.id.playImg), entity.getVoiceSignature());
            }
        });

        Glide.with(mContext).load(entity.getMedal()).into((ImageView) holder.getView(R.id.iv_guizu));

        // The length is shown with a trailing apostrophe; for example, 12 seconds shows as 12'. A
        // null or empty URL hides the whole voice block.
        if (entity.getVoiceSignature() != null && !"".equals(entity.getVoiceSignature())) {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tv_voice_lengthRight.setText(entity.getVoiceSignatureSeconds() + "'");
        } else {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }

        // Defaults to 0 when no userId is stored. The match and the other-user branch both use
        // getUserId().
        int userId = SharedPreferencesUtils.getInt(mContext, "userId", 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Self mode sends no userid extra, while the other branch sends the id as a
                // string.
                if (entity.getUserId() == userId) {
                    mContext.startActivity(new Intent().setClassName(mContext, PERSONAL_DETAILS)
                            .putExtra("isSelfOrOther", "self"));
                } else {
                    mContext.startActivity(new Intent().setClassName(mContext, PERSONAL_DETAILS).putExtra("userid", entity.getUserId() + "").putExtra("isSelfOrOther", "other"));
                }

            }
        });
    }

    public interface AudioPlayListener {
        void onVoicePlay(int position, CircleProgressImageView playView, String voiceUrl);
    }

    /**
     * Must be set before any play tap, since the click handler calls it without a check.
     */
    public AudioPlayListener playListener;

    // The profile screen is started by name (it is built by the profile part).
    private static final String PERSONAL_DETAILS = "com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity";

    public TeamMemberAdapter(List<MyTeamDataBean.DataDTO> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }
}
