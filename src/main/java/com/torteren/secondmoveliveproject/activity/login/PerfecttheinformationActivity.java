/*
 * Collects a profile (avatar, gender, birthday and a definition choice, plus a nickname and
 * password for gender 2) and posts it to BaseNetWorkAllApi.APP_completeMaterial. initData fills
 * the definition text and, from install data, an invite code. initView reads the launch type and
 * selects gender 1, so the form starts in its reduced layout. Click handlers update fields and
 * views; tv_queding checks them in a fixed order, uploads a picked avatar through UploadHelper,
 * then calls submitProfile. On code 0, submitProfile stores the gender locally and in cached user
 * info, then opens MainActivity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.install.config.ConfigManager;
import com.c.config.callback.DataCallback;
import com.c.config.model.AppData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.UserDataOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.DatePickerDialog;
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.DateUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;
import com.galsabex.common.AppConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class PerfecttheinformationActivity extends BaseActivity {
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    @BindView(R.id.et_Name)
    EditText et_Name;
    @BindView(R.id.iv_manBtn)
    ImageView iv_manBtn;
    @BindView(R.id.iv_girlBtn)
    ImageView iv_girlBtn;
    @BindView(R.id.tv_manText)
    TextView tv_manText;
    @BindView(R.id.tv_girlText)
    TextView tv_girlText;
    @BindView(R.id.ll_man_btn)
    LinearLayout ll_man_btn;
    @BindView(R.id.ll_girl_btn)
    LinearLayout ll_girl_btn;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_sm)
    TextView tvSM;
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_head_tip)
    TextView tv_head_tip;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_invite)
    RelativeLayout rl_invite;

    /**
     * Replaced by a newly built dialog on every birthday click.
     */
    private Dialog birthdayDialog;
    private String type;     //快速登录过来的
    /**
     * initView calls ll_man_btn, so this is 1 once the view is set up. submitProfile sends it as a
     * string.
     */
    private int sex = 0;    //性别 1男 2女

    /**
     * Passed to Matisse.forResult and compared in onActivityResult. There the parameter of the
     * same name shadows this field, which is why that method writes this.requestCode.
     */
    private final int requestCode = 0x11;
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Set only in onActivityResult. Null or empty means no image was picked, which tv_queding
     * rejects unless AppConfig.reviewMode is on.
     */
    private String avatarPath;
    /**
     * Filled from the install data's JSON. Empty when that data is missing, unparsable or lacks
     * the key.
     */
    private String inviteCode = "";
    private long time = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfecttheinformation;
    }

    @Override
    public void initData() {

        MineViewModel mineViewModel = new MineViewModel();
        // Each emission of definitionList shows one random definition in tvSM.
        mineViewModel.definitionList.observe(this, bean -> {
            showRandomDefinition(bean);
        });
        mineViewModel.loadDefinitionList();

        // Called in this order: preInit, init with this activity, then getInstall, whose callback
        // receives the install data.
        ConfigManager.preInit();
        ConfigManager.init(this);
        ConfigManager.getInstall(new DataCallback() {
            @Override
            public void handleData(AppData installData) {
                installData.getChannel();
                String data = installData.getData();
                // An empty data string skips parsing. Malformed JSON only prints the stack trace
                // and leaves the invite field editable.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        inviteCode = json.optString("inviteCode");
                        // optString gives "" for a missing key, so only a real code gets here. For
                        // example, data {"inviteCode":"AB12"} puts AB12 in both views and hides
                        // the EditText. The user then sees the code read-only, while submitProfile
                        // still reads it from et_yaoqingma.
                        if (!TextUtils.isEmpty(inviteCode)) {
                            et_yaoqingma.setText(inviteCode);
                            tv_yaoqingma.setText(inviteCode);
                            et_yaoqingma.setVisibility(View.GONE);
                            tv_yaoqingma.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Picks from the application-wide BaseAppLication.definitionList and leaves tvSM unchanged
     * when that list is empty. nextInt(size) returns 0 to size-1; with 5 entries, the index is 0
     * to 4.
     */
    private void showRandomDefinition(WrapperBean bean) {
        if (!BaseAppLication.definitionList.isEmpty()) {
            Random random = new Random();
            int index = random.nextInt(BaseAppLication.definitionList.size());
            if (index >= BaseAppLication.definitionList.size()) {
                tvSM.setText(BaseAppLication.definitionList.get(0));
            } else {
                tvSM.setText(BaseAppLication.definitionList.get(index));
            }
        }
    }

    @Override
    public void initView() {
        // The password row's visibility set from type is overwritten by updateSexViews just below.
        // After setup, that row is shown only when gender 2 is selected.
        type = getIntent().getStringExtra("type");

        if (!TextUtils.isEmpty(type)){
            rlPassword.setVisibility(View.VISIBLE);
        }else {
            rlPassword.setVisibility(View.GONE);
        }
        updateSexViews();
        ll_man_btn();

        if (AppConfig.reviewMode) {
            rl_invite.setVisibility(View.GONE);
        }
    }

    /**
     * Gender 2 shows and enables the name and password rows and the head row. Any other value
     * hides them and turns their clicks off.
     */
    private void updateSexViews() {
        if (sex == 2) {
            tv_head.setVisibility(View.GONE);
            tv_head_tip.setVisibility(View.VISIBLE);

            rl_name.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.VISIBLE);
            rl_head.setEnabled(true);
            tv_head.setEnabled(true);
            rl_name.setEnabled(true);
            rlPassword.setEnabled(true);
        } else {
            tv_head.setVisibility(View.VISIBLE);
            tv_head_tip.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the rows' space, so the layout does not shift when
            // gender changes.
            rl_name.setVisibility(View.INVISIBLE);
            rlPassword.setVisibility(View.INVISIBLE);
            rl_head.setEnabled(false);
            tv_head.setEnabled(false);
            rl_name.setEnabled(false);
            rlPassword.setEnabled(false);

            // Hides the keyboard because the name field it may belong to has just been hidden.
            SoftKeyBoardUtil.hideKeyBoard(et_Name.getWindowToken());
        }

        // Review mode hides the tip whatever the gender.
        if (AppConfig.reviewMode) {
            tv_head_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the Matisse picker for a single image only when requestStoragePermission returns true.
     * The chosen path comes back through onActivityResult.
     */
    @OnClick(R.id.image_heard)
    public void image_heard() {
        if (requestStoragePermission()) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .asb()
                    .cy(false)
                    .asa()
                    .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider))
                    .maxSelectable(1)
                    .asf()
                    .asg()
                    .imageEngine(new MatisseImageEngine())
                    .arZ()
                    .asc()
                    .ase()
                    .asd()
                    .forResult(requestCode);
        }
    }

    /**
     * Sets sex before updateSexViews so the layout matches the new value. The preview is reset to
     * the default image, but avatarPath keeps any earlier pick, so that image is still uploaded.
     */
    @OnClick(R.id.ll_man_btn)
    public void ll_man_btn() {
        sex = 1;
        updateSexViews();
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.nanshen_bg_text));
        iv_manBtn.setSelected(true);
        tv_manText.setTextColor(getResources().getColor(R.color.white));

        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_girlBtn.setSelected(false);
        tv_girlText.setTextColor(getResources().getColor(R.color.black));

        image_heard.setImageResource(R.mipmap.ic_head_man);
    }

    /**
     * Mirror of ll_man_btn for gender 2. This also reveals the name and password rows through
     * updateSexViews.
     */
    @OnClick(R.id.ll_girl_btn)
    public void ll_girl_btn() {
        sex = 2;
        updateSexViews();
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.nanshen_bg_text));
        iv_girlBtn.setSelected(true);
        tv_girlText.setTextColor(getResources().getColor(R.color.white));

        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_manBtn.setSelected(false);
        tv_manText.setTextColor(getResources().getColor(R.color.black));

        image_heard.setImageResource(R.mipmap.ic_head_girl);
    }

    @OnClick(R.id.tv_birthday)
    public void tv_birthday() {


        // The picker opens on a fixed default date. Each part is passed to its setter minus one.
        List<Integer> currentDay = DateUtils.splitDate("1994-01-01");
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);

        builder.setListener(new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(int[] ints) {
                // Month and day below 10 get a leading zero. For example, {2000, 3, 12} becomes
                // "2000-03-12", the text that submitProfile sends.
                String sb = ints[0] + "-" +
                        (ints[1] > 9 ? ints[1] : "0" + ints[1]) + "-" +
                        (ints[2] > 9 ? ints[2] : "0" + ints[2]);

                tv_birthday.setText(sb);
            }
        }).setSelectedYear(currentDay.get(0) - 1).setSelectedMonth(currentDay.get(1) - 1)
                .setSelectedDay(currentDay.get(2) - 1);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        // The end year comes from Calendar and the end month and day from today's date, so the
        // picker cannot go past today.
        builder.setEndYear(currentYear);

        builder.setEndMonth(DateUtils.splitDate(DateUtils.getToday()).get(1));
        builder.setEndDay(DateUtils.splitDate(DateUtils.getToday()).get(2));
        birthdayDialog = builder.create();
        birthdayDialog.show();
    }

    @OnClick(R.id.tv_sm)
    public void tvSM() {
        // Lists the same shared definitionList used for the random default. Choosing an item
        // replaces tvSM's text and dismisses the dialog.
        ListPickerDialog listDialog  = new ListPickerDialog(this);
        listDialog.binding.tvTitle.setText("选择类型");
        listDialog.setData(BaseAppLication.definitionList);
        listDialog.itemListener = new ListPickerDialog.MoreActionItemListener() {
            @Override
            public void onItemSelected(String action) {
                tvSM.setText(action);
                listDialog.dialog.dismiss();
            }
        };
    }

    /**
     * Checks run in order and stop at the first failure, each with a toast: avatar (skipped in
     * review mode), name (gender 2 only), gender, birthday, definition.
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        if (!AppConfig.reviewMode) {
            if (avatarPath == null || avatarPath.equals("")) {
                ToastUtil.toastLongMessage("请选择头像");
                return;
            }
        }
        if (sex == 2) {
            if (TextUtils.isEmpty(et_Name.getText().toString())) {
                ToastUtil.toastLongMessage("请输入昵称");
                return;
            }
        }

        if (sex == 0) {
            ToastUtil.toastLongMessage("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
            ToastUtil.toastLongMessage("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(tvSM.getText().toString())) {
            ToastUtil.toastLongMessage("请选择属性");
            return;
        }

        // With an avatar, UploadHelper must initialise before the upload can start. Loading stays
        // visible until submitProfile's request ends or a step fails.
        if (!TextUtils.isEmpty(this.avatarPath)) {
            showLoading();
            UploadHelper.getInstance();
            UploadHelper.getInstance().init(new InitCallback() {
                @Override
                public void initSucess() {
                    super.initSucess();

                    UploadHelper.getInstance().upload("image/", PerfecttheinformationActivity.this.avatarPath, new UploadHelper.UploadCallback() {
                        @Override
                        public void progress(int progress) {
                            System.out.println("-----> " + progress);
                        }

                        @Override
                        public void success(String url) {
                            System.out.println("-----> " + url);
                            // The uploaded URL replaces the local path in the request.
                            submitProfile(url);
                        }

                        @Override
                        public void failure() {
                            System.out.println("-----> " + "failure");
                            ToastUtils.showToast("上传失败");
                            hideLoading();
                        }
                    });
                }

                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }

            });
        } else {
            showLoading();
            submitProfile("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // Null data, as when the picker is cancelled, leaves avatarPath unchanged.
            if (data == null) {
                return;
            }
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            // The loop keeps the last path; with maxSelectable(1) there is at most one.
            for (String path : selectedPaths) {
                this.avatarPath = path;
            }
            GlideLoader.loadWithPlaceholder(this, this.avatarPath, image_heard);
        }
    }


    /**
     * Builds the form and posts it with access token, timestamp and a device-id header.
     */
    void submitProfile(String url) {
        HttpParams params = new HttpParams();
        // An empty url falls back to a default avatar by gender. Gender 2 gets
        // AppConfig.defaultGirlAvatar and any other value gets defaultManAvatar; a non-empty url
        // is sent as is.
        if (TextUtils.isEmpty(url) && sex == 2) {
            params.put("ossImage", AppConfig.defaultGirlAvatar);
        } else if (TextUtils.isEmpty(url)) {
            params.put("ossImage", AppConfig.defaultManAvatar);
        } else {
            params.put("ossImage", url);
        }

        params.put("shengri", tv_birthday.getText().toString());
        // Only gender 2 sends the typed nicheng, and only when type is "quickLogin" does it add
        // the MD5 of the password. Other genders send an empty nicheng. Both branches send the
        // invite code.
        if (sex == 2) {
            params.put("nicheng", et_Name.getText().toString());
            params.put("yaoqingma", et_yaoqingma.getText().toString());
            if ("quickLogin".equals(type)) {
                params.put("password", Md5Util.md5(etPassword.getText().toString()));
            }
        }else {
            params.put("nicheng", "");
            params.put("yaoqingma", et_yaoqingma.getText().toString());
        }
        params.put("sex", "" + sex);
        params.put("comeFrom", "" + AppConfig.comeFrom);
        params.put("definition", tvSM.getText().toString());

        params.put("appName", "com.miduo.dmap");
        // ANDROID_ID is sent as both a form field and a header.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("equipmentId", deviceId);
        EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial).params(params)
                .headers("equipmentId", deviceId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonObject) {
                        // Hidden first, so loading ends on every path, including a JSON parse
                        // error.
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(jsonObject);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                // Updates the sex of the first local row whose States equals 1. If
                                // there is no such row, the local update is skipped.
                                UserDataOpenHelper openHelper = new UserDataOpenHelper(PerfecttheinformationActivity.this, "USER_DATA_BEAN");
                                UserDataDbHelper nodeDbHelper = new UserDataDbHelper(openHelper.getWritableDatabase());
                                UserDataBeanDao nodeDao = nodeDbHelper.newSession().userDataBeanDao;
                                List<UserDataBean> list = QueryBuilder.internalCreate(nodeDao).where(UserDataBeanDao.Properties.States.eq(1)).build().list();
                                if (null != list && !list.isEmpty()) {
                                    list.get(0).sex = "" + sex;
                                    nodeDao.update(list.get(0));
                                }
                                // The cached user info also gets the new sex. finish removes this
                                // screen, so MainActivity is the new top.
                                MinePersonalBean userInfoBean = UserInfoHelper.getUserInfo(PerfecttheinformationActivity.this);
                                userInfoBean.getData().setSex(sex);
                                UserInfoHelper.saveUserInfo(PerfecttheinformationActivity.this, userInfoBean);
                                startActivity(new Intent(PerfecttheinformationActivity.this, MainActivity.class));
                                finish();
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                break;
            default:

                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
