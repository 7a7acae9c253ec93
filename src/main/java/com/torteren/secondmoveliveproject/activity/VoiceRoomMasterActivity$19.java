/*
 * RecyclerView adapter for the activity's seat-application list. Each row's data is read from the
 * activity's wheatApplyList by position, whatever list was passed to the constructor. onBind fills
 * a row with a 1-based number, avatar, name, ID and sex icon, and toggles the action bar by the
 * activity's wheatRowHidden flag. Each row gets two click handlers carrying its position: one
 * removes the entry, the other places the applicant on their requested seat.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.List;

final class VoiceRoomMasterActivity$19 extends BaseRecyclerAdapter {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$19(VoiceRoomMasterActivity this$0, Context context, List list) {
        super(context, list);
        this.this$0 = this$0;
    }

    @Override
    public final int getLayoutId(int itemType) {
        return R.layout.recy_wheatapplyfor_item;
    }

    @Override
    public final void onBind(BaseViewHolder baseViewHolder, int i) {
        TextView textView = baseViewHolder.getTextView(R.id.tv_itemNum);
        TextView num = baseViewHolder.getTextView(R.id.tv_consent);
        SimpleDraweeView img = (SimpleDraweeView) baseViewHolder.getView(R.id.head_image_mine);
        TextView tv_NamePM = baseViewHolder.getTextView(R.id.tv_NamePM);
        ImageView iv_SexPM = baseViewHolder.getImageView(R.id.iv_SexPM);
        TextView tv_IDPM = baseViewHolder.getTextView(R.id.tv_IDPM);
        LinearLayout ll_isAnchorBt = (LinearLayout) baseViewHolder.getView(R.id.ll_isAnchorBt);
        // Rows are numbered from 1, so position 0 shows "1".
        StringBuilder sb = new StringBuilder();
        sb.append(i + 1);
        sb.append("");
        textView.setText(sb.toString());
        // wheatRowHidden true shows the ll_isAnchorBt bar (VISIBLE), and false hides it (GONE).
        if (this.this$0.wheatRowHidden) {
            ll_isAnchorBt.setVisibility(0);
        } else {
            ll_isAnchorBt.setVisibility(8);
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.this$0.wheatApplyList.get(i).getPic());
        sb2.append("");
        // A null picture reaches GlideLoader as the string "null", because StringBuilder.append
        // writes null that way.
        GlideLoader.loadWithPlaceholder(this.this$0, sb2.toString(), img);
        StringBuilder sb3 = new StringBuilder();
        sb3.append(this.this$0.wheatApplyList.get(i).getName());
        sb3.append("");
        tv_NamePM.setText(sb3.toString());
        tv_IDPM.setText("ID:" + this.this$0.wheatApplyList.get(i).getTXuserId());
        // Sex "1" and "2" pick the two gendered icons, and any other non-empty value picks the
        // default. Null or empty leaves the icon unset, so a recycled view may keep its earlier
        // image.
        if (this.this$0.wheatApplyList.get(i).getSex() != null && !this.this$0.wheatApplyList.get(i).getSex().equals("")) {
            if (this.this$0.wheatApplyList.get(i).getSex().equals("1")) {
                iv_SexPM.setImageResource(R.drawable.man_icon);
            } else if (this.this$0.wheatApplyList.get(i).getSex().equals("2")) {
                iv_SexPM.setImageResource(R.drawable.girl_icon);
            } else {
                iv_SexPM.setImageResource(R.drawable.sex_icon_moren);
            }
        }
        // Both handlers capture the bind-time position and are recreated on every bind.
        baseViewHolder.getTextView(R.id.tv_jujueShang).setOnClickListener(new VoiceRoomMasterActivity$19$1(this, i));
        num.setOnClickListener(new VoiceRoomMasterActivity$19$2(this, i));
    }
}
