/*
 * Creates or edits a shipping address. The user enters receiver, phone and detail text, picks
 * province, city and town from a three-level picker, and the form is posted to APP_ADD_ADDRESS.
 * initView fills the form from a serialized AddressinfoBean when the "type" extra is "update". It
 * then parses the bundled city.json and starts a background thread that flattens it into the three
 * parallel lists the picker reads. The picker callback writes the chosen ids and region text into
 * fields that the submit click reads later, so the ids keep their starting values, or the edited
 * bean's, until a pick is made. A reply with code 0 closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.bean.CityinfoBean;
import com.torteren.secondmoveliveproject.utils.AssetReader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.linwg.org.lib.LCardView;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.edit_Receiver)
    EditText editReceiver;
    @BindView(R.id.edit_telphone)
    EditText editTelphone;
    @BindView(R.id.edit_address)
    TextView edit_address;
    @BindView(R.id.edit_indoaddress)
    EditText editIndoaddress;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.text_add)
    TextView text_add;
    private String receiver;
    private String mobile;
    private String detailAddress;
    /**
     * Parallel picker data: cityList.get(i) holds province i's cities and townList.get(i).get(c)
     * holds the towns of city c in province i, so one index pair addresses the same entry in every
     * list.
     */
    List<CityinfoBean> provinceList = new ArrayList<>();
    ArrayList<ArrayList<CityinfoBean>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityinfoBean>>> townList = new ArrayList<>();
    private Thread cityLoadThread;
    /**
     * Set when the loader thread reports completion; being static, it stays true for later
     * instances in the same process.
     */
    private static boolean dataLoaded = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs there rather than on the loader thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    dataLoaded = true;
                    break;
            }
        }
    };
    /**
     * These ids are posted if the picker is never used; update mode replaces them with the bean's
     * ids and a pick replaces them with the chosen entries' values.
     */
    String provinceId = "110000";
    String cityId = "110100";
    String townId = "110101";
    /**
     * "1" while the checkbox is checked, "2" otherwise; the checkbox listener is the only writer.
     */
    private String status = "2";
    String regionText;
    /**
     * Set only in update mode and sent only in that mode, so the server can tell an edit from a
     * new address.
     */
    private String id = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        // The listener is registered before the update branch calls setChecked, so the prefilled
        // check state also sets status.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "1";
                } else {
                    status = "2";
                }
            }
        });
        // Requires a non-null "type" extra, which launch always supplies; the match is
        // case-sensitive, so any other value such as "ADD" takes the add path.
        if (getIntent().getStringExtra("type").equals("update")) {
            text_add.setText("修改信息");
            AddressinfoBean addressinfoBean = (AddressinfoBean) getIntent().getSerializableExtra("bean");
            receiver = addressinfoBean.getReceiver();
            mobile = addressinfoBean.getMobile();
            detailAddress = addressinfoBean.getAddress();
            provinceId = String.valueOf(addressinfoBean.getProvinceId());
            cityId = String.valueOf(addressinfoBean.getCityId());
            townId = String.valueOf(addressinfoBean.getTownId());
            if (addressinfoBean.getStatus() == 1) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
            editReceiver.setText(receiver);
            editTelphone.setText(mobile);
            editIndoaddress.setText(detailAddress);

            // The bean's province, city and town objects must be non-null here; the three names
            // are joined without separators.
            regionText = addressinfoBean.getProvince().getName() + addressinfoBean.getCity().getName() + addressinfoBean.getTown().getName();
            id = String.valueOf(addressinfoBean.getId());
            edit_address.setText(regionText);
        }

        // Reading and Gson parsing run on the calling thread; only the flattening into picker
        // lists is moved to the background thread.
        String cityJson = AssetReader.readAsset("city.json", this);//获取json
        Type listType = new TypeToken<List<CityinfoBean>>(){}.getType();
        final List<CityinfoBean> cities = new Gson().fromJson(cityJson, listType);//转成List<CityinfoBean>对象
        // initView runs once per instance, so this guard starts at most one loader thread per
        // activity.
        if(cityLoadThread == null){
            cityLoadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    provinceList.addAll(cities);//得到第一级列表
                    //遍历省份，查找对应的城市
                    for(int i=0; i<provinceList.size(); i++){
                        ArrayList<CityinfoBean> city = new ArrayList<>();//该省份的城市列表（第二级）
                        ArrayList<ArrayList<CityinfoBean>> towns = new ArrayList<>();//该省份所有地区列表（第三级）
                        // Example: a province with 2 cities of 3 towns each gives city = [c0, c1]
                        // and towns = [[3 towns], [3 towns]].
                        for(int c=0; c<provinceList.get(i).getList().size(); c++){
                            //添加城市
                            CityinfoBean cityName = provinceList.get(i).getList().get(c);
                            city.add(cityName);//添加该省份的城市
                            //添加地区
                            ArrayList<CityinfoBean> areaList = new ArrayList<>();
                            areaList.addAll(provinceList.get(i).getList().get(c).getList());

                            towns.add(areaList);//添加该省份的所有地区数据
                        }

                        /**
                         * 没有城市时添加占位数据
                         */
                        if (city.size() == 0) {
                            // The placeholder keeps cityList.get(i) non-empty, so the picker's
                            // second column has an entry for a province without cities.
                            CityinfoBean cityInfoBean = new CityinfoBean();
                            cityInfoBean.setText("辖区");
                            city.add(cityInfoBean);
                        }

                        //避免出现空的界面
                        if (towns.size() == 0) {
                            towns.add(city);
                        }
                        cityList.add(city);//添加城市数据
                        townList.add(towns);//添加地区数据
                    }

                    // Posts what 2 through mHandler, which sets dataLoaded on the handler's
                    // thread.
                    mHandler.sendEmptyMessage(2);

                }
            });
            cityLoadThread.start();
        }

    }

    @Override
    public void initData() {
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Starts the screen from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set;
     * "type" selects add or update mode and "bean" carries the address to prefill.
     */
    public static void launch(String type, AddressinfoBean bean) {
        Intent intent = new Intent(BaseAppLication.getAppContext(), AddAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("bean",bean);
        BaseAppLication.getAppContext().startActivity(intent);
    }

    @OnClick({R.id.ll_bootom, R.id.choose_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bootom:
                receiver = editReceiver.getText().toString();
                mobile = editTelphone.getText().toString();
                detailAddress = editIndoaddress.getText().toString();
                // Fields are checked in order and the first empty one shows a toast and returns
                // before any request is made.
                if (TextUtils.isEmpty(receiver)) {
                    ToastUtil.toastShortMessage("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.toastShortMessage("请输入收货人手机号");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.toastShortMessage("请输入收货人详细地址");
                    return;
                }
                // Each callback below calls hideLoading, so the loading indicator is cleared on
                // both success and error.
                showLoading();
                Map<String, String> map = new HashMap<>();
                map.put("access_token", userDataBean.token);
                map.put("receiver", receiver);
                map.put("address", detailAddress);
                map.put("mobile", mobile);
                map.put("provinceId", provinceId);
                map.put("cityId", cityId);
                map.put("townId", townId);
                map.put("status", status);
                // Only update mode adds id; an add request carries the same keys without it.
                if (getIntent().getStringExtra("type").equals("update")){
                    map.put("id", id);
                }
                EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ADDRESS)
                        .params(map)
                        .execute(new SimpleCallBack<String>() {

                            // An error hides the loading shown above and shows its message.
                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                                ToastUtil.toastShortMessage(e.getMessage());
                            }

                            @Override
                            public void onSuccess(String o) {
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(o);
                                    int code = jsonObject.optInt("code");
                                    // Code 0 means success and closes the screen; any other code
                                    // shows the server's "msg"; an unparsable body is only logged,
                                    // with loading already hidden.
                                    if (code == 0) {
                                        ToastUtil.toastShortMessage("添加成功");
                                        finish();
                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.choose_city:


                //条件选择器
                OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    // Receives the selected index of each column, e.g. 0, 1, 2 reads
                    // provinceList[0], cityList[0][1] and townList[0][1][2]; each level is guarded
                    // so an empty list yields "" instead of an index error.
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = provinceList.size() > 0 ?
                                provinceList.get(options1).getPickerViewText() : "";//省

                        String opt2tx = cityList.size() > 0
                                && cityList.get(options1).size() > 0 ?
                                cityList.get(options1).get(options2).getText() : "";//市

                        // The first guard checks cityList rather than townList, which holds
                        // because the loader adds to both lists once per province.
                        String opt3tx = cityList.size() > 0
                                && townList.get(options1).size() > 0
                                && townList.get(options1).get(options2).size() > 0 ?
                                townList.get(options1).get(options2).get(options3).getText() : "";//区

                        // An empty level leaves its id as "", and that "" is what the submit click
                        // posts.
                        provinceId = provinceList.size() > 0 ? String.valueOf(provinceList.get(options1).getValue()) : "";
                        cityId =  cityList.size() > 0 && cityList.get(options1).size() > 0 ? String.valueOf(cityList.get(options1).get(options2).getValue()): "";
                        townId =  cityList.size() > 0 && townList.get(options1).size() > 0 && townList.get(options1).get(options2).size() > 0 ? String.valueOf(townList.get(options1).get(options2).get(options3).getValue()): "";
                        regionText = opt1tx + opt2tx + opt3tx;
                        edit_address.setText(regionText);
                    }
                });
                // The options are written straight into the builder's mPickerOptions, and the
                // picker view below is built from that same object.
                pickerBuilder.mPickerOptions.textContentTitle = "城市选择";
                pickerBuilder.mPickerOptions.bmP = Color.BLACK;
                pickerBuilder.mPickerOptions.bnV = getResources().getColor(R.color.textColor);
                pickerBuilder.mPickerOptions.bnU = getResources().getColor(R.color.textColor);
                pickerBuilder.mPickerOptions.bod = Color.BLACK;
                pickerBuilder.mPickerOptions.bob = 20;


                //获取选择器
                OptionsPickerView pvOptions = new OptionsPickerView<>(pickerBuilder.mPickerOptions);
                // A new picker is built on every click and reads the lists as the loader thread
                // has filled them so far.
                pvOptions.setPicker(provinceList, cityList, townList);
                //显示选择器
                pvOptions.show();
                break;
        }
    }
}
