/*
 * Shows a two-column grid of offers that trade gold coins for diamonds, with the current diamond
 * balance above it. initData builds the adapter over the shared list, then calls loadExchangeList,
 * which posts to the list endpoint, shows the balance and refills the list in place. Tapping a
 * tile stores that item's price, amount and id in fields and opens a confirmation dialog.
 * Confirming posts the id to the exchange endpoint, and a reply code of 0 reloads the list so the
 * balance and tiles refresh. The back and record buttons go through onClick.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.Exchange;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换商城
 *
 */

public class ExchangeMallActivity extends BaseActivity {

    @BindView(R.id.rl_back_white)
    RelativeLayout rlBackWhite;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    /**
     * Backing list handed to the adapter; loadExchangeList clears and refills this same object, so
     * the adapter never needs a new reference.
     */
    List<Exchange.DataDTO.ListDTO> list = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * goldCoinStr, diamondsStr and id hold the most recently tapped item, and the confirm button
     * reads id from here when it posts.
     */
    private String goldCoinStr;
    private String diamondsStr;
    int id;

    @Override
    public void initData() {

        // Span count 2, so items fill rows two at a time.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter<Exchange.DataDTO.ListDTO>(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Amount and price are shown as the server's ready-made strings, read from the
                // shared list by the bound position.
                holder.getTextView(R.id.tvAmount).setText(list.get(position).getDiamondsStr());
                holder.getTextView(R.id.tvPrice).setText(list.get(position).getGoldCoinStr());
                holder.getTextView(R.id.tvTitle).setText(list.get(position).getDescribe());
                GlideLoader.loadWithError(ExchangeMallActivity.this, list.get(position).getImage(), holder.getImageView(R.id.ivIcon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Copied into activity fields rather than locals so the nested confirm
                        // listener can read them after this handler returns.
                        goldCoinStr = list.get(position).getGoldCoinStr();
                        diamondsStr = list.get(position).getDiamondsStr();
                        id = list.get(position).getId();

                        // A new dialog is built on every tap and kept in the dialog field so both
                        // button listeners can dismiss it.
                        dialog = new ClearMessageDialog(ExchangeMallActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.activity_audio_videosf_dialog);
                        // Not cancelable, so the dialog closes only through the close icon or the
                        // confirm button.
                        dialog.setCancelable(false);
                        TextView tvContent = dialog.findViewById(R.id.tv_content);
                        // The prompt embeds the cost and the reward; for a price string "100" and
                        // an amount "10" it asks whether to spend 100 to get 10.
                        tvContent.setText("确定要花费" + goldCoinStr + ",兑换" + diamondsStr + "吗?");
                        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes before the request is sent, so the outcome is
                                // reported only by toast.
                                dialog.dismiss();
                                // Only the item id is sent, converted to a string; an error reply
                                // triggers no action.
                                EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGE)
                                        .params("id", id + "")
                                        .execute(new SimpleCallBack<String>() {
                                            @Override
                                            public void onError(ApiException e) {

                                            }

                                            @Override
                                            public void onSuccess(String result) {
                                                try {
                                                    JSONObject obj = new JSONObject(result);
                                                    // A code other than 0 toasts the server's msg
                                                    // instead; a reply that is not JSON only prints a
                                                    // stack trace.
                                                    if (obj.optInt("code") == 0) {
                                                        ToastUtil.toastShortMessage("兑换成功");
                                                        // Reloading after a successful exchange updates both
                                                        // the balance and the offers.
                                                        loadExchangeList();
                                                    } else {
                                                        ToastUtil.toastShortMessage(obj.optString("msg"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });
                        dialog.show();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_mall_recycler;
            }
        };
        recycler.setAdapter(adapter);
        loadExchangeList();
    }

    /**
     * Sends no parameters. On code 0 it sets the balance and replaces the list contents. Any other
     * code shows the empty view. Network errors are ignored, so whatever is already on screen
     * stays.
     */
    final void loadExchangeList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGELIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject obj = new JSONObject(result);
                            if (obj.optInt("code") == 0) {
                                Gson gson = new Gson();
                                Exchange exchange = gson.fromJson(result, Exchange.class);
                                String diamonds = exchange.getData().getDiamonds();
                                // The balance string goes through TrailingZeroUtils.trimZeros
                                // before it is shown.
                                tvAmount.setText(TrailingZeroUtils.trimZeros(diamonds));
                                // Clear then addAll keeps the adapter's list reference; a null
                                // list from getList would make addAll throw.
                                list.clear();
                                list.addAll(exchange.getData().getList());
                                // When the list is empty, the adapter is notified and the empty
                                // view is shown.
                                if (list.size() == 0) {
                                    adapter.notifyDataSetChanged();
                                    state_layout.setVisibility(View.VISIBLE);
                                    state_layout.showEmptyView();

                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-zero code leaves the list untouched but still shows the
                                // empty view over it.
                                state_layout.setVisibility(View.VISIBLE);
                                state_layout.showEmptyView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        columnTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_mall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    ClearMessageDialog dialog;

    /**
     * Switches on the clicked view's id: back finishes the activity, and the record button opens
     * ExchangeRecordActivity.
     */
    @OnClick({R.id.rl_back_white, R.id.tvRecord})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_white:
                finish();
                break;
            case R.id.tvRecord:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
        }
    }
}
