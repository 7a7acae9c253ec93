/*
 * Recycler adapter that renders each pending seat application from the activity's wheatApplyList.
 * Each row shows a 1-based number, avatar, name, "ID:" plus the IM user id, and a sex icon. The
 * activity flag wheatApplyShown shows or hides the row's action buttons. Each bind attaches two
 * click handlers carrying the row position: $17$1 removes the entry at once, while $17$2 writes
 * the seat attribute and leaves removal to its success callback.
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

final class VoiceRoomNewAudienceActivity$17
  extends BaseRecyclerAdapter
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$17(VoiceRoomNewAudienceActivity activity, Context context, List list)
  {
    super(context, list);
    this.activity = activity;
  }
  
  @Override
  public final int getLayoutId(int viewType)
  {
    return R.layout.recy_wheatapplyfor_item;
  }
  
  @Override
  public final void onBind(BaseViewHolder holder, final int position)
  {
    // Shows position + 1, so the first row reads 1.
    TextView numberView = holder.getTextView(R.id.tv_itemNum);
    StringBuilder textBuilder = new StringBuilder();
    textBuilder.append(position + 1);
    textBuilder.append("");
    numberView.setText(textBuilder.toString());
    LinearLayout anchorButtons = (LinearLayout)holder.getView(R.id.ll_isAnchorBt);
    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so when the flag is false the button row
    // also takes no layout space.
    if (this.activity.wheatApplyShown) {
      anchorButtons.setVisibility(0);
    } else {
      anchorButtons.setVisibility(8);
    }
    TextView consentView = holder.getTextView(R.id.tv_consent);
    SimpleDraweeView headImage = (SimpleDraweeView)holder.getView(R.id.head_image_mine);
    TextView nameView = holder.getTextView(R.id.tv_NamePM);
    ImageView sexView = holder.getImageView(R.id.iv_SexPM);
    TextView idView = holder.getTextView(R.id.tv_IDPM);
    textBuilder = new StringBuilder();
    // Appending "" turns the value into a string; a null picture becomes the text "null" rather
    // than a null argument.
    textBuilder.append(this.activity.wheatApplyList.get(position).getPic());
    textBuilder.append("");
    GlideLoader.loadWithPlaceholder(this.activity, textBuilder.toString(), headImage);
    textBuilder = new StringBuilder();
    textBuilder.append(this.activity.wheatApplyList.get(position).getName());
    textBuilder.append("");
    nameView.setText(textBuilder.toString());
    textBuilder = new StringBuilder();
    textBuilder.append("ID:");
    textBuilder.append(this.activity.wheatApplyList.get(position).getTXuserId());
    idView.setText(textBuilder.toString());
    // A null or empty sex leaves the ImageView with whatever image it already holds; "1" and "2"
    // select two icons, and any other value selects the default icon.
    if ((this.activity.wheatApplyList.get(position).getSex() != null) && (!this.activity.wheatApplyList.get(position).getSex().equals("")))
    {
      if (this.activity.wheatApplyList.get(position).getSex().equals("1"))
      {
        sexView.setImageResource(R.drawable.man_icon);
      }
      else if (this.activity.wheatApplyList.get(position).getSex().equals("2"))
      {
        sexView.setImageResource(R.drawable.girl_icon);
      }
      else
      {
        sexView.setImageResource(R.drawable.sex_icon_moren);
      }
    }
    // New listeners are created on every bind and replace the earlier ones, so a click always uses
    // the position from the row's latest bind.
    holder.getTextView(R.id.tv_jujueShang).setOnClickListener(new VoiceRoomNewAudienceActivity$17$1(this, position));
    consentView.setOnClickListener(new VoiceRoomNewAudienceActivity$17$2(this, position));
  }
}
