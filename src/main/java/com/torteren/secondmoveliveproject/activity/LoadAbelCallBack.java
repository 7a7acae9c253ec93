/*
 * Handles the tag-list response for EditlAbelActivity. It hides the loading indicator, and on code
 * 0 it parses the body with Gson and refills the activity's two tag lists in place. It then adds
 * any tags already marked selected to the shared count and refreshes both grids.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.EditAbelAihaoBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LoadAbelCallBack extends SimpleCallBack<String> {
  final EditlAbelActivity activity;

  LoadAbelCallBack(EditlAbelActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onError(ApiException e) {
    // On a network error, only the loading indicator is hidden. The lists and count stay as they
    // were.
    this.activity.hideLoading();
  }
  
  @Override
  public final void onSuccess(String result) {
    this.activity.hideLoading();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("==");
    stringBuilder.append(result);
    stringBuilder.append("==");
    try {
      JSONObject json = new JSONObject(result);
      // A nonzero code leaves the lists untouched. A missing "code" throws JSONException and is
      // caught below.
      int code = json.getInt("code");
      if (code == 0) {
        json.getString("msg");
        EditAbelAihaoBean bean = (EditAbelAihaoBean)(new Gson()).fromJson(result, EditAbelAihaoBean.class);
        List<EditAbelAihaoBean.DataBean.GexingBean> gexing = bean.getData().getGexing();
        List<EditAbelAihaoBean.DataBean.XingquBean> xingqu = bean.getData().getXingqu();
        // Clearing and refilling the same list objects keeps the adapters pointing at the current
        // data.
        this.activity.gexingList.clear();
        this.activity.xingquList.clear();
        this.activity.gexingList.addAll(gexing);
        this.activity.xingquList.addAll(xingqu);
        // Count the tags the server already marks as selected
        for (int index = 0; index < this.activity.gexingList.size(); index++) {
          if (((EditAbelAihaoBean.DataBean.GexingBean)this.activity.gexingList.get(index)).getIsselect() == 1)
            this.activity.selectedCount++; 
        } 
        for (int index = 0; index < this.activity.xingquList.size(); index++) {
          if (((EditAbelAihaoBean.DataBean.XingquBean)this.activity.xingquList.get(index)).getIsselect() == 1)
            this.activity.selectedCount++; 
        } 
        this.activity.gexingAdapter.notifyDataSetChanged();
        this.activity.xingquAdapter.notifyDataSetChanged();
      } 
      return;
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      return;
    } 
  }
}
