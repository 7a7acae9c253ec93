/*
 * Shows the nobility tier screen. Each time the activity resumes, it posts a request for the tier
 * list with the access token and timestamp options on, parses the reply and rebuilds two grids
 * from it. The top grid lists tier names. Tapping one sets selectedIndex, which drives the price
 * text, the reached or not-reached status, the open button, the banner image and, through a second
 * adapter, which of nine privilege icons appear lit. Both adapters and the status code read the
 * same listBeanList and selectedIndex fields. The user's own tier comes from the inherited
 * userDataBean's isguizu flag and nobleid.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.NobilityGZBean;
import com.torteren.secondmoveliveproject.dialog.NobleTipDialog;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MineNobilityActivity extends BaseActivity {

    /**
     * A single row of tier names; its span count is set to the tier count once data arrives.
     */
    @BindView(R.id.recy_title)
    RecyclerView recy_title;

    /**
     * A three-column grid of nine privilege icons whose lit or gray state follows selectedIndex.
     */
    @BindView(R.id.recy_guizu_view)
    RecyclerView recy_guizu_view;

    /**
     * The banner is loaded from the selected tier's getXuanchuan value each time the selected
     * title item is bound.
     */
    @BindView(R.id.iv_imageBanner)
    ImageView iv_imageBanner;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_guizuType)
    TextView tv_guizuType;

    /**
     * The open button is disabled when the selected tier is already reached and enabled when it is
     * not; its click goes to tv_lijikaitong().
     */
    @BindView(R.id.tv_lijikaitong)
    TextView tv_lijikaitong;

    /**
     * Shows how much consumption the user still needs to reach the next tier.
     */
    @BindView(R.id.tvNobleContent)
    TextView tvNobleContent;

    /**
     * The position in listBeanList of the tapped tier, starting at the first tier. It is a field,
     * so it survives the reload in onResume and a returning user sees the same tier still
     * selected.
     */
    int selectedIndex = 0;
    private int initialIndex = 0;

    /**
     * Kept as a field so a tap in the title adapter can refresh the icons. It is assigned later in
     * onSuccess than the title adapter, but taps can only arrive after onSuccess returns, so it is
     * set by then.
     */
    BaseRecyclerAdapter baseRVAdapter;

    /**
     * Replaced by the parsed list on every successful load. The onBind methods and the tap handler
     * read this field rather than a local copy, so they always see the latest list.
     */
    List<NobilityGZBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_nobility;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        initTitle("贵族等级", "", true);
    }

    /**
     * The position in listBeanList of the user's own tier, found by matching ids against nobleid.
     * If no id matches, it keeps its previous value, which is 0 on first use.
     */
    int level;

    @Override
    public void onResume() {
        // The request runs on every resume, so coming back to this screen rebuilds both grids and
        // all status texts from fresh data.
        super.onResume();

        EasyHttp.post(BaseNetWorkAllApi.APP_nobility_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // Network and API errors are ignored, so the screen keeps whatever it last
                    // showed, or stays empty on the first load.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        new StringBuilder().append(s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The body is read twice: JSONObject checks that code is 0, then Gson
                            // maps the whole string to NobilityGZBean. Any other code shows the
                            // server's msg as a toast instead.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                NobilityGZBean userBean = gson.fromJson(s, NobilityGZBean.class);
                                listBeanList = userBean.getData().getList();

                                // The price is joined to an empty string so setText gets text;
                                // passing the int alone would make setText treat it as a string
                                // resource id.
                                tv_money.setText("" + listBeanList.get(selectedIndex).getMoney());

                                // An isguizu value of 1 means the user holds a tier, and a tier
                                // counts as reached when its id is at most nobleid. For example,
                                // with nobleid 3, tiers with ids 1, 2 and 3 show the reached text
                                // and a disabled button, while id 4 shows not reached with the
                                // button enabled.
                                if (userDataBean.isguizu == 1) {
                                    if (listBeanList.get(selectedIndex).getId() <= userDataBean.nobleid) {
                                        //已达到该贵族等级
                                        tv_lijikaitong.setText("已开通");
                                        tv_lijikaitong.setEnabled(false);
                                        tv_guizuType.setText("您已达到" + listBeanList.get(selectedIndex).getName() + "等级");

                                    } else {
                                        // 未达到该贵族等级
                                        tv_guizuType.setText("您未达到" + listBeanList.get(selectedIndex).getName() + "等级");
                                        tv_lijikaitong.setText("未开通");
                                        tv_lijikaitong.setEnabled(true);
                                    }

                                    // The loop scans the whole list without breaking, so if ids
                                    // repeat, the last matching position wins.
                                    for (int i = 0; i < listBeanList.size(); i++) {
                                        if (listBeanList.get(i).getId() == userDataBean.nobleid) {
                                            level = i;
                                        }
                                    }
                                    new StringBuilder("------level------").append(level);
                                    new StringBuilder("-------listBeanList-----").append(listBeanList.size());
                                    // When the user is on the last tier there is no next one, and
                                    // the next-tier text is left as it was. For example, with four
                                    // tiers and the user at position 1, the text shows position
                                    // 2's getOverNext.
                                    if (level != listBeanList.size() - 1) {
                                        tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(level + 1).getOverNext() + "消费额");
                                    }


                                } else {
                                    //未达到该贵族等级
                                    tv_guizuType.setText("您未达到" + listBeanList.get(selectedIndex).getName() + "等级");
                                    // A user without a tier is measured against the first tier's
                                    // getOverNext, whichever tier is selected.
                                    tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(0).getOverNext() + "消费额");

                                    tv_lijikaitong.setText("未开通");
                                }

                                // The span count equals the tier count, so all tier names sit in
                                // one row; for example, five tiers give five equal columns.
                                recy_title.setLayoutManager(new GridLayoutManager(MineNobilityActivity.this, listBeanList.size()));
                                // A new title adapter is built on each load over the same list,
                                // replacing any adapter from an earlier resume.
                                BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(MineNobilityActivity.this, listBeanList) {
                                    @Override
                                    public int getLayoutId(int viewType) {
                                        return R.layout.recy_guizu_item_title;
                                    }

                                    @Override
                                    public void onBind(final BaseViewHolder holder, final int position) {
                                        holder.getTextView(R.id.hider_item).setText(listBeanList.get(position).getName());

                                        // Only the selected item is drawn yellow and, while being
                                        // bound, loads the banner for its tier. So a
                                        // notifyDataSetChanged after a tap both recolors the
                                        // titles and swaps the banner.
                                        if (selectedIndex == position) {
                                            holder.getTextView(R.id.hider_item).setTextColor(getResources().getColor(R.color.guizu_yellow));

                                            GlideLoader.loadWithError(MineNobilityActivity.this, "" + listBeanList.get(position).getXuanchuan(), iv_imageBanner);

                                        } else
                                            holder.getTextView(R.id.hider_item).setTextColor(getResources().getColor(R.color.black));

                                        int selectRechare = listBeanList.get(position).getOverNext();

                                        holder.getTextView(R.id.hider_item).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The tap handler repeats the status logic from
                                                // onSuccess for the newly chosen tier. It uses
                                                // position as captured when this item was bound.
                                                selectedIndex = position;

                                                tv_money.setText("" + listBeanList.get(selectedIndex).getMoney());

                                                // Refreshes this title adapter for colors and
                                                // banner, and the icon adapter for the lit icons
                                                // that depend on the new selectedIndex.
                                                notifyDataSetChanged();
                                                baseRVAdapter.notifyDataSetChanged();

                                                // The same reached or not-reached rule as on load:
                                                // the tier counts as reached when its id is at most
                                                // nobleid, and only a user with isguizu 1 can reach
                                                // any tier.
                                                if (userDataBean.isguizu == 1) {
                                                    if (listBeanList.get(selectedIndex).getId() <= userDataBean.nobleid) {
                                                        //已达到该贵族等级
                                                        tv_lijikaitong.setText("已开通");
                                                        tv_lijikaitong.setEnabled(false);
                                                        tv_guizuType.setText("您已达到" + listBeanList.get(selectedIndex).getName() + "等级");

                                                    } else {
                                                        // 未达到该贵族等级
                                                        tv_lijikaitong.setText("未开通");
                                                        tv_guizuType.setText("您未达到" + listBeanList.get(selectedIndex).getName() + "等级");
                                                        tv_lijikaitong.setEnabled(true);
                                                    }

                                                    // The user's own position is recomputed here,
                                                    // although only the selection changed. The next-tier
                                                    // text therefore still refers to the user's own
                                                    // tier, not the tapped one.
                                                    for (int i = 0; i < listBeanList.size(); i++) {
                                                        if (listBeanList.get(i).getId() == userDataBean.nobleid) {
                                                            level = i;
                                                        }
                                                    }

                                                    if (level != listBeanList.size() - 1) {
                                                        tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(level + 1).getOverNext() + "消费额");
                                                    }


                                                } else {
                                                    //未达到该贵族等级
                                                    tv_lijikaitong.setText("未开通");
                                                    tv_guizuType.setText("您未达到" + listBeanList.get(selectedIndex).getName() + "等级");
                                                    // Unlike the load path, which always uses the first
                                                    // tier, a user without a tier here sees the tapped
                                                    // tier's getOverNext.
                                                    tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(selectedIndex).getOverNext() + "消费额");

                                                }


                                            }
                                        });

                                    }


                                };
                                // Once attached, the adapter binds the selected item, which loads
                                // the banner for the first time.
                                recy_title.setAdapter(baseRecyclerAdapter);


                                //权益icon
                                List<Integer> integerList = new ArrayList<>();

                                // Gray icons, one per privilege in display order. cureentIcon
                                // below holds the lit icons at the same positions, so both lists
                                // must stay nine long and aligned with the name switch further
                                // down.
                                integerList.add(R.drawable.zhuangshu_xunzhang_hui);
                                integerList.add(R.drawable.jinchang_tongzhi_hui);
                                integerList.add(R.drawable.zhuanshu_zuoji_huis);
                                integerList.add(R.drawable.zhuanshu_tous_huise);
                                integerList.add(R.drawable.gz_lianghao_gray);
                                integerList.add(R.drawable.zhuanshu_kefu_huis);
                                integerList.add(R.drawable.gz_yinshen_gray);
                                integerList.add(R.drawable.gz_gift_gray);
                                integerList.add(R.drawable.gz_ft_gray);

                                List<Integer> cureentIcon = new ArrayList<>();

                                cureentIcon.add(R.drawable.guizu_xunzhang_icon);
                                cureentIcon.add(R.drawable.jinchang_tongzhi_icon);
                                cureentIcon.add(R.drawable.guizu_zuoji_icon);
                                cureentIcon.add(R.drawable.guizu_toushi_icon);
                                cureentIcon.add(R.drawable.gz_lianghao);
                                cureentIcon.add(R.drawable.guizu_kefuww_icon);
                                cureentIcon.add(R.drawable.gz_yinshen);
                                cureentIcon.add(R.drawable.gz_gift);
                                cureentIcon.add(R.drawable.gz_ft);
                                // Three columns, so the nine privileges form a 3 by 3 grid.
                                recy_guizu_view.setLayoutManager(new GridLayoutManager(MineNobilityActivity.this, 3));


                                // The icon adapter runs over the gray list, so its item count is
                                // nine, matching the positions 0 to 8 handled by the switches
                                // below.
                                baseRVAdapter = new BaseRecyclerAdapter(MineNobilityActivity.this, integerList) {
                                    @Override
                                    public int getLayoutId(int viewType) {
                                        return R.layout.recy_guizu_item_icon;
                                    }

                                    @Override
                                    public void onBind(BaseViewHolder holder, final int position) {
                                        ImageView iv_tequan_icon = holder.getImageView(R.id.iv_tequan_icon);
                                        TextView tv_tequanName = holder.getTextView(R.id.tv_tequanName);
                                        TextView tv_tequanSM = holder.getTextView(R.id.tv_tequanSM);

                                        // Each position opens NobleTipDialog with its own code
                                        // string; taps on positions 1 to 3 do nothing.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                switch (position) {
                                                    case 0:
                                                        NobleTipDialog.showNobleTipDialog(MineNobilityActivity.this, "1");

                                                        break;

                                                    case 1:

                                                        break;

                                                    case 2:

                                                        break;

                                                    case 3:

                                                        break;
                                                    case 4:
                                                        NobleTipDialog.showNobleTipDialog(MineNobilityActivity.this, "2");


                                                        break;
                                                    case 5:
                                                        NobleTipDialog.showNobleTipDialog(MineNobilityActivity.this, "6");

                                                        break;
                                                    case 6:
                                                        NobleTipDialog.showNobleTipDialog(MineNobilityActivity.this, "3");

                                                        break;
                                                    case 7:
                                                        NobleTipDialog.showNobleTipDialog(MineNobilityActivity.this, "4");


                                                        break;
                                                    case 8:
                                                        NobleTipDialog.showNobleTipDialog(MineNobilityActivity.this, "5");

                                                        break;

                                                }
                                            }
                                        });

                                        // Names and captions are fixed per position and must
                                        // follow the same order as the two icon lists.
                                        switch (position) {
                                            case 0:
                                                tv_tequanName.setText("专属勋章");
                                                tv_tequanSM.setText("贵族身份标识");

                                                break;
                                            case 1:
                                                tv_tequanName.setText("进场通知");
                                                tv_tequanSM.setText("进入房间通知");

                                                break;
                                            case 2:
                                                tv_tequanName.setText("专属坐骑");
                                                tv_tequanSM.setText("专属炫酷座驾");

                                                break;
                                            case 3:
                                                tv_tequanName.setText("专属头饰");
                                                tv_tequanSM.setText("彰显与众不同");

                                                break;
                                            case 4:
                                                tv_tequanName.setText("贵族靓号");
                                                tv_tequanSM.setText("专属贵族靓号");

                                                break;
                                            case 5:
                                                tv_tequanName.setText("专属客服通道");
                                                tv_tequanSM.setText("您的专属客服");

                                                break;
                                            case 6:
                                                tv_tequanName.setText("排行榜隐身");
                                                tv_tequanSM.setText("专属排行榜隐身");

                                                break;
                                            case 7:
                                                tv_tequanName.setText("贵族礼物");
                                                tv_tequanSM.setText("专属贵族礼物");
                                                break;
                                            case 8:
                                                tv_tequanName.setText("防踢功能");
                                                tv_tequanSM.setText("直播间内畅行无阻");
                                                break;


                                        }

                                        // Tier index 0 lights positions 0 to 2, and each higher
                                        // index lights one more, until index 6 lights all nine.
                                        // For example, selectedIndex 2 shows lit icons at
                                        // positions 0 to 4 and gray icons at 5 to 8.
                                        switch (selectedIndex) {
                                            case 0:
                                                if (position <= 2)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));


                                                break;

                                            case 1:
                                                if (position <= 3)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));

                                                break;

                                            case 2:
                                                if (position <= 4)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));

                                                break;
                                            case 3:
                                                if (position <= 5)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));

                                                break;
                                            case 4:
                                                if (position <= 6)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));


                                                break;
                                            case 5:
                                                if (position <= 7)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));
                                                break;

                                            case 6:
                                                if (position <= 8)
                                                    iv_tequan_icon.setImageResource(cureentIcon.get(position));
                                                else
                                                    iv_tequan_icon.setImageResource(integerList.get(position));
                                                break;

                                        }

                                    }
                                };
                                // Attaching the adapter binds all nine items at once, using the
                                // current selectedIndex to choose lit or gray icons.
                                recy_guizu_view.setAdapter(baseRVAdapter);

                            } else {
                                // On a non-zero code, neither grid is rebuilt and earlier content
                                // stays on screen.
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks the code or msg key, ends up here
                            // and is only logged.
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Wired to the open button by MineNobilityActivity_ViewBinding through a debouncing click
     * listener.
     */
    @OnClick({R.id.tv_lijikaitong})
    public void tv_lijikaitong() {

    }
}
