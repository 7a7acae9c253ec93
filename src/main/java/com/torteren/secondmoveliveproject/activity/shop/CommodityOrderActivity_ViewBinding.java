/*
 * Connects CommodityOrderActivity to its layout. The constructor finds each required view by id
 * inside source, casts it to the field's type and stores it on the activity. For six clickable
 * views it also keeps the view locally and installs a debounced listener that forwards to the
 * activity's onClick. unbind reverses this, nulling every activity field and detaching each
 * listener, and may be called only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;

public class CommodityOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to reject a second
   * call.
   */
  private CommodityOrderActivity target;

  /**
   * Each clickable view is held here as well as on the activity, because unbind nulls the
   * activity's fields before it detaches listeners and needs these references to reach the views.
   */
  private View viewChooseAddress;

  private View viewAddAddress;

  private View viewWxImg;

  private View viewAliImage;

  private View viewEditType;

  private View viewTextBuynow;

  /**
   * Every id must be present in source with a compatible view type, or the library's lookup throws
   * IllegalStateException naming the field. One missing view therefore fails the whole binding and
   * leaves the activity only partly filled.
   */
  public CommodityOrderActivity_ViewBinding(final CommodityOrderActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.telPhone = Utils.findRequiredViewAsType(source, R.id.tel_phone, "field 'telPhone'", TextView.class);
    target.userAddres = Utils.findRequiredViewAsType(source, R.id.user_addres, "field 'userAddres'", TextView.class);
    // Lookup and cast are split here because the same View is needed untyped to hold the listener
    // and typed for the activity's field.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'chooseAddress' and method 'onClick'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address, "field 'chooseAddress'", RelativeLayout.class);
    viewChooseAddress = view;
    // The debounced listener drops a click that arrives before an earlier debounced click has
    // finished being handled. All six listeners call the same target.onClick, which must tell the
    // views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", RelativeLayout.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeTransport = Utils.findRequiredViewAsType(source, R.id.type_transport, "field 'typeTransport'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_type, "field 'editType' and method 'onClick'");
    target.editType = Utils.castView(view, R.id.edit_type, "field 'editType'", ImageView.class);
    viewEditType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_img, "field 'wxImg' and method 'onClick'");
    target.wxImg = Utils.castView(view, R.id.wx_img, "field 'wxImg'", ImageView.class);
    viewWxImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_image, "field 'aliImage' and method 'onClick'");
    target.aliImage = Utils.castView(view, R.id.ali_image, "field 'aliImage'", ImageView.class);
    viewAliImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_Buynow, "field 'textBuynow' and method 'onClick'");
    target.textBuynow = Utils.castView(view, R.id.text_Buynow, "field 'textBuynow'", TextView.class);
    viewTextBuynow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_address = Utils.findRequiredViewAsType(source, R.id.re_address, "field 're_address'", RelativeLayout.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tvDi'", TextView.class);
    target.recyCommity = Utils.findRequiredViewAsType(source, R.id.recy_commity, "field 'recyCommity'", RecyclerView.class);
    target.llRemaker = Utils.findRequiredViewAsType(source, R.id.ll_remaker, "field 'llRemaker'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    // This id is taken from the com.miduo.dmap package's R class rather than the app's own; the
    // lookup still needs a view with that id inside source.
    target.tvName = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_name, "field 'tvName'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  /**
   * Order matters: target is cleared first so a repeated call throws at once, then the activity's
   * view fields are nulled, then listeners are removed through the locally kept views.
   */
  @Override
  public void unbind() {
    CommodityOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.telPhone = null;
    target.userAddres = null;
    target.chooseAddress = null;
    target.addAddress = null;
    target.typeTransport = null;
    target.text = null;
    target.edRemark = null;
    target.editType = null;
    target.wxImg = null;
    target.aliImage = null;
    target.tvPrice = null;
    target.textBuynow = null;
    target.re_address = null;
    target.tvDi = null;
    target.recyCommity = null;
    target.llRemaker = null;
    target.imgHead = null;
    target.tvName = null;
    target.llOther = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity through
    // its captured target.
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewEditType.setOnClickListener(null);
    viewEditType = null;
    viewWxImg.setOnClickListener(null);
    viewWxImg = null;
    viewAliImage.setOnClickListener(null);
    viewAliImage = null;
    viewTextBuynow.setOnClickListener(null);
    viewTextBuynow = null;
  }
}
