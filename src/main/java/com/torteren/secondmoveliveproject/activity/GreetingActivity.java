/*
 * Keeps a row of greeting slots in GreetingAdapter.list and edits it in place. load fills the row
 * from the server and pads it, EventBus events from the dialogs replace single slots by their
 * index, and save posts the slots that have content. The activity registers with EventBus in
 * initView and unregisters in onDestroy, so slot events are handled only while the screen exists.
 * Picture and clip slots go through UploadHelper, which is initialised again before each upload.
 */
package com.torteren.secondmoveliveproject.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.GreetingAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The AI greeting templates (getSayHiList): a fixed row of slots, each empty or holding a text,
 * an image (sayType 2) or a voice clip (sayType 3). GreetingAdapter asks for the kind of an empty
 * slot (GreetingModelDialog); a text comes back from GreetingTextDialog, a picture or clip is
 * picked, stored through UploadHelper and its address kept. Save sends the filled slots as JSON
 * to setSayHiDefault, the writing counterpart of getSayHello.
 */
public class GreetingActivity extends BaseActivity {
    /**
     * The least number of slots shown; a longer server list is kept whole and never cut to this
     * size.
     */
    private static final int SLOTS = 3;
    private GreetingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_greeting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        adapter = new GreetingAdapter(this);
        RecyclerView list = findViewById(R.id.rv_greeting);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        load();
    }

    private void load() {
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                WrapperBean<ArrayList<GreetingBean>> bean = new Gson().fromJson(s, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                }.getType());
                // The list is cleared on every successful response, even one with a failing code,
                // so old slots never mix with new ones.
                adapter.list.clear();
                if (bean.code == 0 && bean.data != null) {
                    adapter.list.addAll(bean.data);
                } else {
                    // On a nonzero code or missing data only the message is shown; the padding
                    // below still leaves empty slots to fill.
                    ToastUtils.showToast(bean.msg);
                }
                // Example: two templates from the server plus one empty GreetingBean make three
                // slots; four templates stay four.
                while (adapter.list.size() < SLOTS) {
                    adapter.list.add(new GreetingBean());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                // A failed request leaves the list as it was, which is empty on first open.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /** A slot's new text (from GreetingTextDialog), or a request to pick its picture or clip. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGreeting(GreetingBean bean) {
        // A bean without isOpenPic carries finished content and replaces the slot at bean.index;
        // that index must already exist, because set() does not grow the list.
        if (!bean.isOpenPic) {
            adapter.list.set(bean.index, bean);
            adapter.notifyDataSetChanged();
            return;
        }
        // sayType 2 opens the image gallery; any other type opens audio.
        PictureSelector.create(this).openGallery(bean.sayType == 2 ? SelectMimeType.ofImage() : SelectMimeType.ofAudio()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A cancelled or empty pick changes nothing, and only the first chosen item is
                // used.
                if (!result.isEmpty()) {
                    upload(bean, result.get(0));
                }
            }
        });
    }

    private void upload(GreetingBean bean, LocalMedia media) {
        // The loading dialog stays up through init and upload and is closed on each of the three
        // outcomes below.
        showLoading();
        UploadHelper.getInstance().init(new InitCallback() {
            @Override
            public void initSucess() {
                // The folder prefix follows the same rule as the picker, image/ for sayType 2 and
                // audio/ otherwise, and the local realPath is what is sent.
                UploadHelper.getInstance().upload(bean.sayType == 2 ? "image/" : "audio/", media.realPath, new UploadHelper.UploadCallback() {
                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void success(String url) {
                        hideLoading();
                        // The slot gets a new bean built from the type and the returned address,
                        // not the request bean.
                        adapter.list.set(bean.index, new GreetingBean(bean.sayType, url));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure() {
                        hideLoading();
                        ToastUtils.showToast("上传失败");
                    }
                });
            }

            @Override
            public void initFail() {
                hideLoading();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    private void save() {
        ArrayList<GreetingBean> filled = new ArrayList<>();
        for (GreetingBean bean : adapter.list) {
            // A slot counts as filled when its content is non-empty, so three slots holding one
            // text send a one-element array.
            if (!TextUtils.isEmpty(bean.content)) {
                filled.add(bean);
            }
        }
        if (filled.isEmpty()) {
            ToastUtils.showToast("请添加招呼内容");
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.setSayHiDefault)
                .params("content", new Gson().toJson(filled))
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only code and msg are read, so the reply is parsed into the raw
                        // WrapperBean.
                        WrapperBean<Object> bean = new Gson().fromJson(s, WrapperBean.class);
                        ToastUtils.showToast(bean.code == 0 ? "保存成功" : bean.msg);
                        // The screen closes only on code 0; otherwise it stays open with the edits
                        // intact.
                        if (bean.code == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
