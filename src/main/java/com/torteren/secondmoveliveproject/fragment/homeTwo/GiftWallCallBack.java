/*
 * Handles the reply that carries a user's profile fields and gift list, and writes the result
 * straight into PersonalDataFragment's fields and views. When the code is 0 the whole body is
 * parsed into giftData. It then builds the tag strings for recy_info while it fills the profile
 * labels, replaces giftListBeans and switches stateLayout between the empty view and hidden. Both
 * callbacks call hideLoading first, so the loading indicator ends on every outcome. The hosting
 * PersonalDetailsActivity's data and the fragment's sex are read here, so both must be set before
 * the reply arrives.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.InfoTagAdapter;
import com.torteren.secondmoveliveproject.bean.PersonalDataGiftBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class GiftWallCallBack extends SimpleCallBack<String> {
    /**
     * Every result is written through this reference, which is held until the request completes.
     */
    final PersonalDataFragment fragment;

    GiftWallCallBack(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    @Override
    public final void onError(ApiException e) {
        // The loading indicator is cleared first, so it ends even when stateLayout is unbound.
        this.fragment.hideLoading();
        // The built string is never used, so the error message is discarded.
        new StringBuilder().append(e.getMessage()).append("==");
        // stateLayout may be null, and every use of it is checked.
        if (null != this.fragment.stateLayout) {
            this.fragment.stateLayout.showErrorView();
        }
    }

    @Override
    public final void onSuccess(String data) {
        this.fragment.hideLoading();
        // Replies that arrive while the activity is finishing or the fragment is detached are
        // dropped.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            try {
                // The tags are gathered locally and shown only at the end through a new
                // InfoTagAdapter, so nothing shows until every field has been checked.
                List<String> data_List = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(data);
                // The code is read from the raw JSON first. A missing "code" key throws
                // JSONException, which the catch below takes.
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    // The same string is parsed a second time, by Gson, into the whole bean.
                    // giftData stays on the fragment after this callback returns.
                    this.fragment.giftData = gson.fromJson(data, PersonalDataGiftBean.class);
                    List<PersonalDataGiftBean.DataBean.GiftListBean> giftList = this.fragment.giftData.getData().getGiftList();
                    List<PersonalDataGiftBean.DataBean.BiaoqianBean> biaoqian = this.fragment.giftData.getData().getBiaoqian();
                    // The old gifts are dropped before the new list is added, so replies never
                    // pile up.
                    this.fragment.giftListBeans.clear();
                    // Tag order is fixed: ID, sex and age, then each optional field present; it is
                    // rebuilt from scratch on every reply.
                    data_List.add("ID:" + ((PersonalDetailsActivity) this.fragment.getActivity()).data.getUsercode());
                    // Only sex 1 shows male; every other value, including 0 or unknown, shows
                    // female.
                    if (this.fragment.sex == 1) {
                        // For example age 25 with sex 1 gives the tag "男·25岁".
                        data_List.add("男·" + this.fragment.giftData.getData().getAge() + "岁");
                    } else {
                        data_List.add("女·" + this.fragment.giftData.getData().getAge() + "岁");
                    }
                    // A null or empty value skips both the label and the tag, and the label keeps
                    // whatever text it had. Labels put a colon after the title; tags use two
                    // spaces.
                    if (!(this.fragment.giftData.getData().getXueli() == null || this.fragment.giftData.getData().getXueli().equals(""))) {
                        this.fragment.tvEducation.setText("学历: " + this.fragment.giftData.getData().getXueli());
                        data_List.add("学历  " + this.fragment.giftData.getData().getXueli());
                    }
                    if (!(this.fragment.giftData.getData().getAddress() == null || this.fragment.giftData.getData().getAddress().equals(""))) {
                        this.fragment.tvAddress.setText("现居: " + this.fragment.giftData.getData().getAddress());
                        data_List.add("现居  " + this.fragment.giftData.getData().getAddress());
                    }
                    if (!(this.fragment.giftData.getData().getNianshouru() == null || this.fragment.giftData.getData().getNianshouru().equals(""))) {
                        this.fragment.tvIncome.setText("年收入: " + this.fragment.giftData.getData().getNianshouru());
                        data_List.add("年收入  " + this.fragment.giftData.getData().getNianshouru());
                    }
                    if (!(this.fragment.giftData.getData().getAddress() == null || this.fragment.giftData.getData().getAddress().equals(""))) {
                        this.fragment.tvAddress.setText("现居: " + this.fragment.giftData.getData().getAddress());
                    }
                    // Star sign is tested only for null, so an empty string still adds a tag with
                    // no value.
                    if (this.fragment.giftData.getData().getXingzuo() != null) {
                        this.fragment.tv_xingzuo.setText("星座：" + this.fragment.giftData.getData().getXingzuo());
                        data_List.add("星座  " + this.fragment.giftData.getData().getXingzuo());
                    }
                    // Height and occupation follow the same null-or-empty rule, with a full-width
                    // colon in the label.
                    if (!(this.fragment.giftData.getData().getShengao() == null || this.fragment.giftData.getData().getShengao().equals(""))) {
                        this.fragment.tv_shengao.setText("身高：" + this.fragment.giftData.getData().getShengao());
                        data_List.add("身高  " + this.fragment.giftData.getData().getShengao());
                    }
                    if (!(this.fragment.giftData.getData().getZhiye() == null || this.fragment.giftData.getData().getZhiye().equals(""))) {
                        this.fragment.tv_zhiye.setText("职业：" + this.fragment.giftData.getData().getZhiye());
                        data_List.add("职业  " + this.fragment.giftData.getData().getZhiye());
                    }
                    // The activity's data is null-checked here but dereferenced without a check
                    // for the ID tag above.
                    if (((PersonalDetailsActivity) this.fragment.getActivity()).data != null && !TextUtils.isEmpty(((PersonalDetailsActivity) this.fragment.getActivity()).data.definition)) {
                        data_List.add("属性：" + ((PersonalDetailsActivity) this.fragment.getActivity()).data.definition);
                    }
                    // The account number only fills its label and adds no tag.
                    if (!(this.fragment.giftData.getData().getAccountNumber() == null || this.fragment.giftData.getData().getAccountNumber().equals(""))) {
                        this.fragment.tvAccount.setText("账号：" + this.fragment.giftData.getData().getAccountNumber());
                    }
                    // A new layout manager and adapter are set on every successful reply,
                    // replacing the previous ones.
                    this.fragment.recy_info.setLayoutManager(new InfoTagLayoutManager(this, this.fragment.getActivity()));
                    this.fragment.recy_info.setAdapter(new InfoTagAdapter(data_List));
                    // The bare age goes into tv_ziliaoOne: age 25 shows as "25".
                    this.fragment.tv_ziliaoOne.setText(this.fragment.giftData.getData().getAge() + "");
                    // giftList is added unchecked, so a null list from the server throws here.
                    this.fragment.giftListBeans.addAll(giftList);
                    this.fragment.baseRVAdapter.notifyDataSetChanged();
                    // The count is read after notify so it reflects the new list; an empty list
                    // shows the empty state.
                    if (this.fragment.baseRVAdapter.getItemCount() == 0) {
                        if (this.fragment.stateLayout != null) {
                            // 0 is View.VISIBLE and 8 is View.GONE.
                            this.fragment.stateLayout.setVisibility(0);
                            this.fragment.stateLayout.showEmptyView();
                            return;
                        }
                        return;
                    } else if (this.fragment.stateLayout != null) {
                        this.fragment.stateLayout.setVisibility(8);
                        return;
                    } else {
                        return;
                    }
                } else {
                    // For a nonzero code the server message is shown; a missing "msg" key throws
                    // JSONException and is only logged.
                    ToastUtils.showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
