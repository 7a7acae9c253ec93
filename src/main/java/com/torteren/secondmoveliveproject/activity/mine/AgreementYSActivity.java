/*
 * Loads one of two agreement texts from the server and renders it into a TextView, choosing which
 * one by the "title" intent extra. initData reads the extra and sets the header before initView
 * runs the request, so title is already set when it is compared. The same title picks the
 * endpoint, the response key that is read, and the way its HTML is rendered.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementYSActivity extends BaseActivity {

    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Comes from the launching intent; initView calls equals on it, so the activity expects the
     * extra to be present.
     */
    String title;

    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");

        // Prefixing with an empty string turns a missing extra into the header text "null" instead
        // of passing null.
        initTitle("" + title, "", true);
        tv_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        showLoading();
        // Any title other than the exact user-agreement string, for example the privacy title,
        // selects the privacy endpoint.
        String url = (title.equals("用户协议")) ? BaseNetWorkAllApi.APP_yonghuxieyi : BaseNetWorkAllApi.APP_yinsixieyi;
        PostRequest request = EasyHttp.post(url)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String body) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // code is compared as a string, so a response with any other code leaves the
                    // text view unchanged and shows no message.
                    if (jsonObject.getString("code").equals("0")) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        // User agreement HTML goes through the platform Html.fromHtml, while
                        // privacy HTML is rendered by the RichText library.
                        if (title.equals("用户协议")) {
                            String yonghuxieyi = jsonObject1.getString("yonghuxieyi");
                            tv_text.setText(Html.fromHtml(yonghuxieyi));
                        } else {
                            String yinsixieyi = jsonObject1.getString("yinsixieyi");
                            RichText.fromHtml(yinsixieyi).into(tv_text);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a request error only the loading indicator is hidden, and the text stays
                // empty.
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_y_s;
    }
}
