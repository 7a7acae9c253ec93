/*
 * Fetches a list of messages and shows each one as a text row in a plain ListView. initView sets
 * the title, builds an ArrayAdapter over rows and posts to path(). The reply's data array is
 * appended to rows, and the adapter is then refreshed. title() and path() are the only parts that
 * vary, so a subclass can point the same screen at another list.
 */
package com.torteren.secondmoveliveproject.activity.message;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages of the message tab (APP_appsystem): one row per message, its title, text and
 * time. TerraceListActivity shows the platform notices the same way.
 */
public class SystemMessageActivity extends BaseActivity {
    /**
     * The adapter reads this list directly, so rows added here appear once notifyDataSetChanged is
     * called.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_message)).setAdapter(adapter);
        // The request is sent once, from initView, with no paging.
        EasyHttp.post(path()).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("code") != 0) {
                        ToastUtils.showToast(json.optString("msg"));
                        return;
                    }
                    JSONArray data = json.optJSONArray("data");
                    // A missing or non-array data field leaves rows empty, which shows the empty
                    // view.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // Missing fields become empty strings through optString. A title A,
                        // content B and time T give a three-line row: A, then B, then T.
                        rows.add(item.optString("title") + "\n" + item.optString("content") + "\n" + item.optString("createtime"));
                    }
                    // The empty view changes only after a successful reply; a failing code or a
                    // network error leaves it as it was.
                    findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network error shows the exception message and leaves the list as it was.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    protected String title() {
        return "系统消息";
    }

    protected String path() {
        return BaseNetWorkAllApi.APP_appsystem;
    }
}
