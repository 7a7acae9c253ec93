/*
 * Lets the user set home search filters (city, age range, gender, real-person auth and education)
 * and hands them back to the calling screen; it also looks up one user by typed text. initView
 * restores the last saved filters from the "home_search" preference, or seeds gender from the
 * logged-in user, and fetches the province/city tree into provinceList. Pickers and two bottom
 * popups write into the filter fields. tvComplete or tvReset then saves the values as JSON under
 * "home_search" and returns them in a RESULT_OK intent before finishing. The city and age popups
 * share one layout and reuse the leftAdapter and rightAdapter fields.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.CityJsonBean;
import com.torteren.secondmoveliveproject.bean.SearchRoomDataBean;
import com.torteren.secondmoveliveproject.picker.OptionPickerDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class HomeSearchActivity extends BaseActivity {

    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAuthStatus)
    TextView tvAuthStatus;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    ImageView tilt_left_img;

    /**
     * Filled by the city-list request in initView and used as the backing list of the city popup's
     * left column; until that request succeeds it is empty, so the popup shows no provinces.
     */
    List<CityJsonBean.DataBean.ListBean> provinceList = new ArrayList<>();
    /**
     * An empty string means no lower age bound; the value is sent and saved as it stands, and
     * initView shows a range label only when both bounds are non-empty.
     */
    private String ageMin = "";
    private String ageMax = "";
    /**
     * "1" pairs with the 男 label and "2" with 女; initView takes it from the saved JSON, or else
     * from the user's own sex, where sex "1" gives gender "2" and anything else gives "1".
     */
    private String gender;
    /**
     * Starts at "1"; the auth picker writes "" for its first entry, "1" for its second and "0" for
     * its third.
     */
    private String realAuthStatus = "1";
    /**
     * Holds the education picker's chosen index as a string, "0" to "5", where "0" is the 不限
     * entry.
     */
    private String eduStatus = "0";
    private Intent intent;
    /**
     * Rebuilt on each reset or complete; its JSON form is what initView reads back under the same
     * keys.
     */
    private HashMap<String, String> searchParams;
    private JSONObject searchJson;
    /**
     * Shared by the gender, auth and education pickers; each listener looks up list by the chosen
     * index, so opening a picker replaces both fields together.
     */
    private OptionPickerDialog<String> optionPicker;
    private ArrayList<String> list;
    /**
     * Both adapter fields are reassigned by whichever popup was built last; listeners call
     * rightAdapter through the field, so they refresh the right column of that popup.
     */
    private BaseRecyclerAdapter leftAdapter;
    BaseRecyclerAdapter rightAdapter;
    /**
     * address is the city name shown in tvAddress and cityCode the id sent to the caller; both
     * change only on city confirm or restore from saved JSON. address starts null, cityCode starts
     * "".
     */
    String address, cityCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    /**
     * Nothing is loaded here; all setup runs in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tilt_left_img.setImageResource(R.drawable.close_dialog_icon);
        tvTitle.setText("搜索");
        //读取缓存的数据
        String home_search = SharedPreferencesUtils.getString(HomeSearchActivity.this, "home_search", "");
        // With no saved filters only the address and sex labels are filled in; the age, auth and
        // education fields keep their initial values (ages "", auth "1", education "0").
        if (TextUtils.isEmpty(home_search)) {
            if (userDataBean.address != null) {
                tvAddress.setText(userDataBean.address);
            }
            // The default gender is the opposite of the user's own sex: sex "1" searches gender
            // "2" and shows 女.
            if (userDataBean.sex.equals("1")) {
                tvSex.setText("女");
                gender = "2";
            } else {
                tvSex.setText("男");
                gender = "1";
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(home_search);
                // optString returns "" for a missing key, so a partial saved JSON leaves a field
                // empty rather than null, and the equals calls below do not throw.
                ageMin = jsonObject.optString("ageMin");
                gender = jsonObject.optString("gender");
                realAuthStatus = jsonObject.optString("realAuthStatus");
                eduStatus = jsonObject.optString("eduStatus");
                ageMax = jsonObject.optString("ageMax");
                cityCode = jsonObject.optString("cityCode");
                address = jsonObject.optString("address");
                // Example: saved ageMin "22" and ageMax "25" give the label "22岁-25岁"; if either
                // bound is empty the label is 不限.
                if (!TextUtils.isEmpty(ageMin) && !TextUtils.isEmpty(ageMax)) {
                    tvAge.setText(ageMin + "岁" + "-" + ageMax + "岁");
                } else {
                    tvAge.setText("不限");
                }
                // Any gender other than "2", including "", shows 男.
                if (gender.equals("2")) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("男");
                }
                // Each saved auth code picks one label; a code outside "0" to "5" leaves the label
                // as the layout set it.
                if (TextUtils.isEmpty(realAuthStatus)) {
                    tvAuthStatus.setText("不限");
                } else {
                    if ("0".equals(realAuthStatus)) {
                        tvAuthStatus.setText("全部");
                    } else if ("1".equals(realAuthStatus)) {
                        tvAuthStatus.setText("真人认证");
                    } else if ("2".equals(realAuthStatus)) {
                        tvAuthStatus.setText("本科及以上");
                    } else if ("3".equals(realAuthStatus)) {
                        tvAuthStatus.setText("双学士及以上");
                    } else if ("4".equals(realAuthStatus)) {
                        tvAuthStatus.setText("硕士及以上");
                    } else if ("5".equals(realAuthStatus)) {
                        tvAuthStatus.setText("博士");
                    }
                }
                // eduStatus is the education picker index, so these labels follow that picker's
                // list order; "" and "0" both show 不限.
                if (TextUtils.isEmpty(eduStatus)) {
                    tvEducation.setText("不限");
                } else {
                    if ("0".equals(eduStatus)) {
                        tvEducation.setText("不限");
                    } else if ("1".equals(eduStatus)) {
                        tvEducation.setText("大专及以上");
                    } else if ("2".equals(eduStatus)) {
                        tvEducation.setText("本科及以上");
                    } else if ("3".equals(eduStatus)) {
                        tvEducation.setText("双学士及以上");
                    } else if ("4".equals(eduStatus)) {
                        tvEducation.setText("硕士及以上");
                    } else if ("5".equals(eduStatus)) {
                        tvEducation.setText("博士");
                    }
                }
                // Only the label is restored here; cityCode, read above, is what the caller
                // receives.
                if (TextUtils.isEmpty(address)) {
                    tvAddress.setText("不限");
                } else {
                    tvAddress.setText(address);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The province/city tree is requested each time the screen opens; an error is ignored and
        // provinceList keeps its current content.
        EasyHttp.post(BaseNetWorkAllApi.APP_SEARCH_CITH_LIST)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        try {
                            // The raw response is parsed twice: as a JSONObject for code and msg,
                            // and, when code is 0, by Gson into CityJsonBean.
                            JSONObject result = new JSONObject((String) o);
                            int code = result.getInt("code");
                            if (code == 0) {
                                String d = (String) o;
                                Gson gson = new Gson();
                                CityJsonBean data = gson.fromJson(d, CityJsonBean.class);
                                // Refilled in place, so the field keeps referring to the same list
                                // instance.
                                provinceList.clear();
                                provinceList.addAll(data.getData().getList());
                            } else {
                                // A non-zero code shows the server's msg; a malformed body is only
                                // logged.
                                ToastUtils.showToastAsync(result.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Back finishes without setting a result, so the caller gets the default cancelled result;
     * reset and complete both finish with RESULT_OK.
     */
    @OnClick({com.miduo.dmap.R.id.rl_back, R.id.tvAddress, R.id.tvAge, R.id.tvSex, R.id.tvAuthStatus, R.id.tvEducation, R.id.tvReset, R.id.tvComplete, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.miduo.dmap.R.id.rl_back:
                finish();
                break;
            case R.id.tvAddress:
                // City popup: the left column lists provinces and the right column lists the
                // cities of the chosen province; filter fields change only through the confirm
                // view.
                View dialogView = View.inflate(this, R.layout.activity_city_dialog, null);
                final PopupWindow window = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable plus outside-touchable lets a tap outside or the back key close the
                // popup, and that closing still runs the dismiss listener.
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                window.setAnimationStyle(R.style.anim_menu_bottombar);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The activity window is dimmed to 0.8 alpha while the popup is up; the dismiss
                // listener restores 1 however the popup closes.
                lp.alpha = 0.8f;
                getWindow().setAttributes(lp);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                TextView tv_title = dialogView.findViewById(R.id.tv_title_dialog);
                tv_title.setText("请选择城市");
                RecyclerView recy_left_sheng = dialogView.findViewById(R.id.recy_left_sheng);
                RecyclerView recy_right_city = dialogView.findViewById(R.id.recy_right_city);
                recy_left_sheng.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recy_right_city.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                leftAdapter = new BaseRecyclerAdapter(this, provinceList) {
                    @Override
                    public void onBind(BaseViewHolder holder, final int position) {
                        TextView tv_sheng_city = holder.getTextView(R.id.tv_sf_or_City);
                        tv_sheng_city.setText(provinceList.get(position).getProvince() + "");
                        // The divider view is made visible only for the row at position 0.
                        if (position == 0) {
                            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                        }
                        if (provinceIndex == position) {
                            tv_sheng_city.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            tv_sheng_city.setTextColor(getResources().getColor(R.color.main_text9));
                        }
                        tv_sheng_city.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a province swaps cityList to that province's cities and
                                // sets cityIndex to 0, so its first city is preselected; both
                                // adapters are refreshed so highlights and the city column follow.
                                cityList.clear();
                                cityIndex = 0;
                                provinceIndex = position;
                                cityList.addAll(provinceList.get(position).getCitiesList());
                                notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.recy_left_item_layout;
                    }
                };
                // Before any province is tapped (provinceIndex -1), the right column shows the
                // first province's cities with no province highlighted; after that, reopening
                // shows the last tapped province's cities. With provinceList empty, cityList keeps
                // whatever it held.
                if (provinceList.size() > 0 && provinceIndex == -1) {
                    cityList.clear();
                    cityList.addAll(provinceList.get(0).getCitiesList());
                } else if (provinceList.size() > 0) {
                    cityList.clear();
                    cityList.addAll(provinceList.get(provinceIndex).getCitiesList());
                }
                recy_left_sheng.setAdapter(leftAdapter);
                // rightAdapter is assigned here, before any row can be tapped, so the province
                // listener above always finds it set.
                recy_right_city.setAdapter(rightAdapter = new BaseRecyclerAdapter(this, cityList) {
                    @Override
                    public void onBind(BaseViewHolder holder, final int position) {
                        TextView tv_sheng_city = holder.getTextView(R.id.tv_sf_or_City);
                        if (position == 0) {
                            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                        }
                        if (cityIndex == position) {
                            tv_sheng_city.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            tv_sheng_city.setTextColor(getResources().getColor(R.color.main_text9));
                        }
                        tv_sheng_city.setText(cityList.get(position).getCity() + "");
                        tv_sheng_city.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A city tap only moves cityIndex; address and cityCode wait for
                                // the confirm view.
                                cityIndex = position;
                                notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.recy_left_item_layout;
                    }
                });

                View tv_title_finish = dialogView.findViewById(R.id.tv_finish);
                View tv_title_quding = dialogView.findViewById(R.id.tv_city_queding);
                // Closing this way keeps provinceIndex and cityIndex, so the next opening shows
                // the same highlights.
                tv_title_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });
                tv_title_quding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm closes the popup, then copies the highlighted city into the
                        // label, address and cityCode. Example: third city highlighted gives
                        // cityIndex 2 and cityCode is that city's getCityid as a string. With
                        // cityIndex still -1 nothing is written.
                        window.dismiss();
                        if (cityList.size() > 0) {
                            if (cityIndex >= 0) {
                                tvAddress.setText(cityList.get(cityIndex).getCity() + "");
                                address = cityList.get(cityIndex).getCity();
                                cityCode = cityList.get(cityIndex).getCityid() + "";
                            }
                        } else {
                            ToastUtils.showToastAsync("请选择城市");
                        }
                    }
                });
                // Both popups are anchored to the bottom of the rl_search view.
                window.showAtLocation((View) findViewById(R.id.rl_search), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvAge:
                amb();
                break;
            case R.id.tvSex:
                // Gender picker: entry 0 (男) sets gender "1", entry 1 sets "2".
                optionPicker = new OptionPickerDialog<>(this);
                list = new ArrayList<>();
                list.add("男");
                list.add("女");
                optionPicker.setPicker(list);
                optionPicker.onItemSelectListener = new OptionPickerDialog.OnItemSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        String selectItem = list.get(options1);
                        tvSex.setText(selectItem);
                        if (selectItem.equals("男")) gender = "1";
                        else gender = "2";
                    }
                };
                optionPicker.show();
                break;
            case R.id.tvAuthStatus:
                optionPicker = new OptionPickerDialog<>(this);
                list = new ArrayList<>();
                list.add("不限");
                list.add("真人认证");
                list.add("全部");
                optionPicker.setPicker(list);
                optionPicker.onItemSelectListener = new OptionPickerDialog.OnItemSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        String selectItem = list.get(options1);
                        tvAuthStatus.setText(selectItem);
                        // The stored code differs from the list position: 不限 (0) stores "", 真人认证
                        // (1) stores "1", 全部 (2) stores "0".
                        if (options1 == 0) {
                            realAuthStatus = "";
                        } else if (options1 == 1) {
                            realAuthStatus = "1";
                        } else {
                            realAuthStatus = "0";
                        }
                    }
                };
                optionPicker.show();
                break;
            case R.id.tvEducation:
                optionPicker = new OptionPickerDialog<>(this);
                list = new ArrayList<>();
                list.add("不限");
                list.add("大专及以上");
                list.add("本科及以上");
                list.add("双学士及以上");
                list.add("硕士及以上");
                list.add("博士");
                optionPicker.setPicker(list);
                optionPicker.onItemSelectListener = new OptionPickerDialog.OnItemSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        String selectItem = list.get(options1);
                        tvEducation.setText(selectItem);
                        // The index itself becomes the code, so the list order defines the codes;
                        // e.g. 本科及以上 at index 2 gives eduStatus "2".
                        eduStatus = String.valueOf(options1);
                    }
                };
                optionPicker.show();
                break;
            case R.id.tvReset:
                // Reset restores the sex-based default gender and sends and saves "" for every
                // other filter; the other filter fields are left as they are, since the activity
                // finishes right after.
                if (userDataBean.sex.equals("1")) {
                    tvSex.setText("女");
                    gender = "2";
                } else {
                    tvSex.setText("男");
                    gender = "1";
                }
                tvEducation.setText("不限");
                tvAge.setText("不限");
                tvAuthStatus.setText("不限");
                tvAddress.setText("不限");

                // The reset intent has no address extra; address "" goes only into the saved JSON,
                // so the next opening shows 不限.
                intent = new Intent();
                intent.putExtra("gender", gender);
                intent.putExtra("realAuthStatus", "");
                intent.putExtra("cityCode", "");
                intent.putExtra("eduStatus", "");
                intent.putExtra("ageMin", "");
                intent.putExtra("ageMax", "");
                searchParams = new HashMap<>();
                searchParams.put("gender", gender);
                searchParams.put("realAuthStatus", "");
                searchParams.put("eduStatus", "");
                searchParams.put("cityCode", "");
                searchParams.put("ageMin", "");
                searchParams.put("ageMax", "");
                searchParams.put("address", "");
                searchJson = new JSONObject(searchParams);
                //保存搜索条件
                SharedPreferencesUtils.saveString(HomeSearchActivity.this, "home_search", searchJson.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Complete returns the current field values as extras; address is saved from the
            // tvAddress label text, so whatever that label shows is what initView restores later.
            case R.id.tvComplete:
                intent = new Intent();
                intent.putExtra("gender", gender);
                intent.putExtra("realAuthStatus", realAuthStatus);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("eduStatus", eduStatus);
                intent.putExtra("ageMin", ageMin);
                intent.putExtra("ageMax", ageMax);
                searchParams = new HashMap<>();
                searchParams.put("gender", gender);
                searchParams.put("realAuthStatus", realAuthStatus);
                searchParams.put("eduStatus", eduStatus);
                searchParams.put("ageMin", ageMin);
                searchParams.put("cityCode", cityCode);
                searchParams.put("address", tvAddress.getText().toString());
                searchParams.put("ageMax", ageMax);
                searchJson = new JSONObject(searchParams);
                //保存搜索条件
                SharedPreferencesUtils.saveString(HomeSearchActivity.this, "home_search", searchJson.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tvSearch:
                // Searching by text ignores the filters: it requests page 1 of the user search
                // with the raw text from etSearch, and empty text is still sent.
                HttpParams params = new HttpParams();
                params.put("pageno", "1");
                params.put("sousuo", etSearch.getText() + "");
                EasyHttp.post(BaseNetWorkAllApi.APP_searchUser)
                        .params(params)
                        .accessToken(true)
                        .timeStamp(true)
                        .execute(new SimpleCallBack() {
                            @Override
                            public void onError(ApiException e) {
                                // hideLoading runs in both callbacks so any loading indicator is
                                // cleared on failure too.
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(Object o) {
                                hideLoading();
                                try {
                                    JSONObject result = new JSONObject((String) o);
                                    int code = result.getInt("code");
                                    if (code == 0) {
                                        String d = (String) o;
                                        Gson gson = new Gson();
                                        SearchRoomDataBean data = gson.fromJson(d, SearchRoomDataBean.class);
                                        List<SearchRoomDataBean.DataBean> result1 = data.getData();
                                        // Only the first result is used; an empty result list
                                        // shows a not-found toast.
                                        if (result1.size() > 0) {
                                            int id = result1.get(0).getId();
                                            // If the first result is the logged-in user, the
                                            // profile opens in self mode with no id; otherwise the
                                            // id is passed as the "userid" extra.
                                            if (userDataBean.userId == id) {
                                                startActivity(new Intent(HomeSearchActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            } else {  //搜索别人用户
                                                startActivity(new Intent(HomeSearchActivity.this, PersonalDetailsActivity.class).putExtra("userid", String.valueOf(id)).putExtra("isSelfOrOther", "other"));
                                            }
                                        } else {
                                            ToastUtil.toastShortMessage("搜索的用户不存在");
                                        }
                                    } else {
                                        ToastUtils.showToastAsync(result.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * -1 means nothing chosen yet; as fields, these survive closing and reopening the city popup
     * while the activity lives.
     */
    int provinceIndex = -1, cityIndex = -1;
    /**
     * Backing list of the city popup's right column, refilled in place so rightAdapter keeps
     * showing its current content.
     */
    List<CityJsonBean.DataBean.ListBean.CitiesListBean> cityList = new ArrayList<>();

    //年龄选择弹窗
    private int startAgeIndex = -1, endAgeIndex = -1;
    /**
     * Backing list of the age popup's right column; set to 不限 plus 19 to 81 on each opening, and
     * rebuilt whenever a start age is tapped.
     */
    private List<String> endAgeList;

    /**
     * Builds the age-range popup: start ages on the left, end ages on the right. Unlike the city
     * popup, ageMin and ageMax change as rows are tapped; confirm only updates tvAge, and the
     * finish view closes without undoing those changes.
     */
    private void amb() {
        View dialogView = View.inflate(this, R.layout.activity_city_dialog, null);
        final PopupWindow window = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        TextView tv_title = dialogView.findViewById(R.id.tv_title_dialog);
        tv_title.setText("请选择年龄");
        RecyclerView recy_left_sheng = dialogView.findViewById(R.id.recy_left_sheng);
        RecyclerView recy_right_city = dialogView.findViewById(R.id.recy_right_city);
        recy_left_sheng.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_right_city.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Index 0 is 不限 and indexes 1 to 63 hold ages 18 to 80, so a position p above 0 is age 17
        // + p.
        List<String> ageList = new ArrayList<>();
        ageList.add("不限");
        for (int i = 18; i <= 80; i++) {
            ageList.add(String.valueOf(i));
        }
        leftAdapter = new BaseRecyclerAdapter(this, ageList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_sheng_city = holder.getTextView(R.id.tv_sf_or_City);
                tv_sheng_city.setText(ageList.get(position) + "");
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // startAgeIndex is a field, so the highlight from an earlier opening reappears on
                // the rebuilt list.
                if (startAgeIndex == position) {
                    tv_sheng_city.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sheng_city.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sheng_city.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new start age resets the end selection, and ageMax with it, to the
                        // first entry of the rebuilt list.
                        endAgeIndex = 0;
                        startAgeIndex = position;
                        endAgeList.clear();
                        // Choosing 不限 collapses the end column to one 不限 row and clears both
                        // bounds.
                        if (ageList.get(startAgeIndex).equals("不限")) {
                            endAgeList.add("不限");
                            ageMin = "";
                            ageMax = "";
                        } else {
                            // Example: position 5 is "22"; the loop runs i = 22 to 80 and adds
                            // "23" to "81" (59 rows), so ageMin becomes "22" and ageMax "23".
                            int num = Integer.valueOf(ageList.get(startAgeIndex));
                            // end ages start one year above the chosen start age
                            for (int i = num; i <= 80; i++) {
                                endAgeList.add((i + 1) + "");
                            }
                            ageMin = ageList.get(startAgeIndex);
                            ageMax = endAgeList.get(0);
                        }
                        notifyDataSetChanged();//刷新左边
                        rightAdapter.notifyDataSetChanged();//刷新右边
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };
        // Before a start age is tapped, the end column holds 不限 plus 19 to 81, 64 rows in all.
        endAgeList = new ArrayList<>();
        endAgeList.add("不限");
        for (int i = 18; i <= 80; i++) {
            endAgeList.add((i + 1) + "");
        }
        recy_left_sheng.setAdapter(leftAdapter);
        recy_right_city.setAdapter(rightAdapter = new BaseRecyclerAdapter(this, endAgeList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_sheng_city = holder.getTextView(R.id.tv_sf_or_City);
                if (position == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (endAgeIndex == position) {
                    tv_sheng_city.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sheng_city.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sheng_city.setText(endAgeList.get(position) + "");
                tv_sheng_city.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endAgeIndex = position;
                        // Picking an end of 不限 clears only ageMax; ageMin keeps the start value.
                        if (endAgeList.get(endAgeIndex).equals("不限")) {
                            ageMax = "";
                        } else {
                            ageMax = endAgeList.get(endAgeIndex);
                        }
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        });

        View tv_title_finish = dialogView.findViewById(R.id.tv_finish);
        View tv_title_quding = dialogView.findViewById(R.id.tv_city_queding);
        tv_title_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_title_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ageList.size() > 0) {
                    // startAgeIndex and endAgeIndex are fields, so values from an earlier opening
                    // also pass these checks without a new tap.
                    if (startAgeIndex < 0) {
                        ToastUtil.toastShortMessage("请先选择开始年龄");
                        return;
                    }
                    if (endAgeIndex < 0) {
                        ToastUtil.toastShortMessage("请选择结束年龄");
                        return;
                    }
                    // Only the label is set here; e.g. start "22" with end index 2 ("25") shows
                    // "22岁-25岁", and a 不限 start shows 不限 whatever the end column holds.
                    if(ageList.get(startAgeIndex).equals("不限")){
                        tvAge.setText("不限");
                    }else {
                        tvAge.setText(ageList.get(startAgeIndex) + "岁" + "-" + endAgeList.get(endAgeIndex) + "岁");
                    }
                    window.dismiss();
                }else {
                    ToastUtils.showToastAsync("请选择年龄");
                }
            }
        });
        window.showAtLocation((View) findViewById(R.id.rl_search), Gravity.BOTTOM, 0, 0);
    }
}
