/*
 * A tag-editing screen that shows two five-column grids of selectable tags, backed by gexingList
 * and xingquList. Both lists are filled from the server by LoadAbelCallBack. Taps toggle each
 * tag's isselect flag and adjust one shared selectedCount, which is capped at 15 across both
 * grids. The save button joins the ids of the selected tags and posts them. SaveAbelCallBack then
 * returns selectedNames to the caller and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.EditAbelAihaoBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditlAbelActivity extends BaseActivity {
  BaseRecyclerAdapter gexingAdapter;
  
  BaseRecyclerAdapter xingquAdapter;
  
  @BindView(R.id.recl_viewAH)
  RecyclerView recl_viewAH;
  
  @BindView(R.id.recl_viewMS)
  RecyclerView recl_viewMS;
  
  @BindView(R.id.tilt_right_tv)
  TextView tilt_right_tv;
  
  @BindView(R.id.tv_xuanzhong)
  TextView tv_xuanzhong;
  
  /**
   * Shared by both grids. LoadAbelCallBack adds the tags the server already marks as selected, and
   * each tap adds or subtracts one.
   */
  int selectedCount = 0;
  
  /**
   * Rebuilt on each save as comma-joined names with a trailing comma. SaveAbelCallBack reads it to
   * build the activity result.
   */
  String selectedNames = "";
  
  /**
   * The adapters keep these exact list instances, so LoadAbelCallBack refills them in place rather
   * than replacing them.
   */
  List<EditAbelAihaoBean.DataBean.GexingBean> gexingList = new ArrayList<>();
  
  List<EditAbelAihaoBean.DataBean.XingquBean> xingquList = new ArrayList<>();
  
  private int defaultIndexA = -1;
  
  private int defaultIndexB = -1;
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_editl_abel;
  }
  
  @Override
  public void initData() {
    initTitle("标签", "", true);
    this.tilt_right_tv.setText("保存");
    this.tilt_right_tv.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void initView() {
    // Both grids use five columns. recl_viewMS shows gexing tags and recl_viewAH shows xingqu
    // tags.
    this.recl_viewMS.setLayoutManager(new GridLayoutManager(this, 5));
    this.recl_viewAH.setLayoutManager(new GridLayoutManager(this, 5));
    this.gexingAdapter = new BaseRecyclerAdapter(this, this.gexingList) {
        @Override
        public int getLayoutId(int viewType) {
          return R.layout.layout_gexing_item_abel;
        }
        
        @Override
        public void onBind(BaseViewHolder holder, final int position) {
          final TextView textView = holder.getView(R.id.tv_biaoqian);
          textView.setText(((EditAbelAihaoBean.DataBean.GexingBean)EditlAbelActivity.this.gexingList.get(position)).getName());
          // An isselect of 1 means selected and gets the filled drawable with white text. Any
          // other value, including the 2 set on deselect, is drawn plain with black text.
          if (((EditAbelAihaoBean.DataBean.GexingBean)EditlAbelActivity.this.gexingList.get(position)).getIsselect() == 1) {
            textView.setBackground(EditlAbelActivity.this.getResources().getDrawable(R.drawable.biaoqian_bg_gexing_yanse));
            textView.setTextColor(EditlAbelActivity.this.getResources().getColor(R.color.white));
          } else {
            textView.setBackground(EditlAbelActivity.this.getResources().getDrawable(R.drawable.biaoqian_bg_gexing));
            textView.setTextColor(EditlAbelActivity.this.getResources().getColor(R.color.black));
          } 
          // The listener is set again on every bind, so it always acts on the position this holder
          // currently shows.
          textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // A selected tag can always be deselected, even at the limit
                  if (EditlAbelActivity.this.selectedCount < 15
                      || ((EditAbelAihaoBean.DataBean.GexingBean)EditlAbelActivity.this.gexingList.get(position)).getIsselect() == 1) {
                    // The tap toggles between 1 and 2 and moves the shared count. For example, at
                    // 14 a tap on an unselected tag makes 15; after that, taps on unselected tags
                    // in either grid only show the toast.
                    if (((EditAbelAihaoBean.DataBean.GexingBean)EditlAbelActivity.this.gexingList.get(position)).getIsselect() == 1) {
                      ((EditAbelAihaoBean.DataBean.GexingBean)EditlAbelActivity.this.gexingList.get(position)).setIsselect(2);
                      EditlAbelActivity.this.selectedCount--;
                    } else {
                      EditlAbelActivity.this.selectedCount++;
                      ((EditAbelAihaoBean.DataBean.GexingBean)EditlAbelActivity.this.gexingList.get(position)).setIsselect(1);
                    } 
                    EditlAbelActivity.this.tv_xuanzhong.setText(EditlAbelActivity.this.selectedCount + "");
                    // The whole grid is rebound so the tapped item's colours match its new flag.
                    // The other grid is not refreshed, since its items did not change.
                    notifyDataSetChanged();
                  } else {
                    ToastUtil.toastLongMessage("最多选择15个");
                  } 
                }
              });
        }
      };
    this.recl_viewMS.setAdapter(this.gexingAdapter);
    // Works the same way as gexingAdapter, but over xingquList with its own item layout, and
    // shares the same 15-tag limit.
    this.xingquAdapter = new BaseRecyclerAdapter(this, this.xingquList) {
        @Override
        public int getLayoutId(int viewType) {
          return R.layout.layout_aihao_item_abel;
        }
        
        @Override
        public void onBind(BaseViewHolder holder, final int position) {
          final TextView textView = holder.getView(R.id.tv_biaoqian);
          textView.setText(((EditAbelAihaoBean.DataBean.XingquBean)EditlAbelActivity.this.xingquList.get(position)).getName());
          if (((EditAbelAihaoBean.DataBean.XingquBean)EditlAbelActivity.this.xingquList.get(position)).getIsselect() == 1) {
            textView.setBackground(EditlAbelActivity.this.getResources().getDrawable(R.drawable.biaoqian_bg_gexing_yanse));
            textView.setTextColor(EditlAbelActivity.this.getResources().getColor(R.color.white));
          } else {
            textView.setBackground(EditlAbelActivity.this.getResources().getDrawable(R.drawable.biaoqian_bg_gexing));
            textView.setTextColor(EditlAbelActivity.this.getResources().getColor(R.color.black));
          } 
          textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // A selected tag can always be deselected, even at the limit
                  if (EditlAbelActivity.this.selectedCount < 15
                      || ((EditAbelAihaoBean.DataBean.XingquBean)EditlAbelActivity.this.xingquList.get(position)).getIsselect() == 1) {
                    if (((EditAbelAihaoBean.DataBean.XingquBean)EditlAbelActivity.this.xingquList.get(position)).getIsselect() == 1) {
                      ((EditAbelAihaoBean.DataBean.XingquBean)EditlAbelActivity.this.xingquList.get(position)).setIsselect(2);
                      EditlAbelActivity.this.selectedCount--;
                    } else {
                      EditlAbelActivity.this.selectedCount++;
                      ((EditAbelAihaoBean.DataBean.XingquBean)EditlAbelActivity.this.xingquList.get(position)).setIsselect(1);
                    } 
                    EditlAbelActivity.this.tv_xuanzhong.setText(EditlAbelActivity.this.selectedCount + "");
                    notifyDataSetChanged();
                  } else {
                    ToastUtil.toastLongMessage("最多选择15个");
                  } 
                }
              });
        }
      };
    this.recl_viewAH.setAdapter(this.xingquAdapter);
    // The loading indicator is hidden by LoadAbelCallBack on both success and error.
    showLoading();
    // Fetches both tag lists, signed with an access token and a timestamp. The result fills the
    // lists asynchronously, after both adapters are attached.
    PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getBiaoqian).accessToken(true).timeStamp(true);
    postRequest.execute(new LoadAbelCallBack(this));
  }
  
  /**
   * Invoked through EditlAbelActivity_ViewBinding when the title's right-hand text is clicked.
   */
  @OnClick(2131298826)
  public void tilt_right_tv() {
    String ids = "";
    this.selectedNames = "";
    // Collects gexing tags first, then xingqu tags, each followed by a comma. For example,
    // selected ids 3 and 7 plus xingqu 12 give "3,7,12,".
    for (int index = 0; index < this.gexingList.size(); index++) {
      if (((EditAbelAihaoBean.DataBean.GexingBean)this.gexingList.get(index)).getIsselect() == 1) {
        ids = ids + ((EditAbelAihaoBean.DataBean.GexingBean)this.gexingList.get(index)).getId() + ",";
        this.selectedNames = this.selectedNames + ((EditAbelAihaoBean.DataBean.GexingBean)this.gexingList.get(index)).getName() + ",";
      } 
    } 
    for (int index = 0; index < this.xingquList.size(); index++) {
      if (((EditAbelAihaoBean.DataBean.XingquBean)this.xingquList.get(index)).getIsselect() == 1) {
        ids = ids + ((EditAbelAihaoBean.DataBean.XingquBean)this.xingquList.get(index)).getId() + ",";
        this.selectedNames = this.selectedNames + ((EditAbelAihaoBean.DataBean.XingquBean)this.xingquList.get(index)).getName() + ",";
      } 
    } 
    // With nothing selected, the ids string is still empty: a toast is shown and no request is
    // sent.
    if (ids.length() == 0) {
      com.blankj.utilcode.util.ToastUtils.showLong("请选择标签");
      return;
    } 
    // Drop the trailing comma
    String abelIds = ids.substring(0, ids.length() - 1);
    showLoading();
    Log.e("==AbelIdAll=", abelIds + "==");
    // The joined ids, for example "3,7,12", go in the "biaoqian" form field. SaveAbelCallBack
    // handles the reply.
    PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_upBiaoqian).params("biaoqian", String.valueOf(abelIds)).accessToken(true).timeStamp(true);
    postRequest.execute(new SaveAbelCallBack(this));
  }
}
