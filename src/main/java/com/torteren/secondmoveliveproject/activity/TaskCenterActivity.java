/*
 * Shows the task center, with newbie and daily tasks in two lists; each row shows a diamond
 * reward, a picture, a description and a done or to-do button. Every resume shows a loading state
 * and posts the task list request, and TaskListCallback fills newbieTasks and dailyTasks in place
 * and notifies both adapters. Tapping an unfinished task opens the screen for it, or, for the
 * daily sign-in task, requests the sign record, whose reply opens a dialog with a seven-day grid
 * drawn by SignInAdapter. The dialog's callbacks share state through this activity's fields, so
 * flags stored by one reply drive later binds and toggles.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseActivity {
    /**
     * Shows newbieTasks, the type 1 tasks, through baseRVAdapter.
     */
    @BindView(R.id.recy_renwuView)
    RecyclerView recy_renwuView;
    /**
     * Shows dailyTasks, the type 2 tasks, through dailyTasksAdapter.
     */
    @BindView(R.id.recy_renwuday)
    RecyclerView recy_renwuday;
    /**
     * Built on newbieTasks in initView; TaskListCallback notifies it after refilling that list.
     */
    BaseRecyclerAdapter baseRVAdapter;
    /**
     * Built on dailyTasks and refreshed the same way as baseRVAdapter.
     */
    BaseRecyclerAdapter dailyTasksAdapter;
    /**
     * Set when SignRecordCallback builds the dialog; a new dialog is built only while this is null
     * or not showing.
     */
    ClearMessageDialog signInDialog;
    /**
     * Day entries from the sign record reply. It is given a new list before each sign record
     * request and then filled by SignRecordCallback.
     */
    ArrayList<SignBean.DataBean.ListBean> signList;
    /**
     * Created together with the dialog and notified by SignRecordCallback after each record reply.
     */
    SignInAdapter signAdapter;
    /**
     * Sign button and streak text found in the dialog layout; both are null until the first dialog
     * is built.
     */
    TextView tvSign, continuousSignText;
    /**
     * Strings from the sign record reply: todaySigned "1" means signed today, continuousDays is
     * the streak count parsed as a number at bind time, and alertStatus "0" shows the switch off.
     */
    String todaySigned, continuousDays, alertStatus;
    /**
     * Switch image in the dialog, swapped by AlertStatusCallback after a successful toggle.
     */
    ImageView alertSwitch;

    /**
     * Both lists are created once and only cleared and refilled, because the adapters built in
     * initView hold these exact references.
     */
    List<MineRenWuDataBean.DataBean> newbieTasks = new ArrayList<>();
    List<MineRenWuDataBean.DataBean> dailyTasks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }
    /**
     * initData only calls columnTitle; task data is loaded in onResume instead.
     */
    @Override
    public void initData(){

        columnTitle();
    }

    @Override
    public void initView() {
        // Both task lists scroll vertically in normal order.
        recy_renwuView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_renwuday.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Newbie task rows; onBind reads the item at pos from newbieTasks each time it runs.
        baseRVAdapter = new BaseRecyclerAdapter<MineRenWuDataBean.DataBean>(TaskCenterActivity.this, newbieTasks) {

            @Override
            public void onBind(BaseViewHolder holder, int pos) {
                TextView tv_renwuText = holder.getTextView(R.id.tv_renwuText);
                ImageView iv_renwu_image = holder.getImageView(R.id.iv_renwu_image);
                TextView tv_itemOnclick = holder.getTextView(R.id.tv_itemOnclick);
                TextView tv_jiangliJIB = holder.getTextView(R.id.tv_jiangliJIB);
                TextView tvDesc = holder.getTextView(R.id.tvDesc);
                // The reward text is the diamond count after a fixed prefix, so a task with 20
                // diamonds shows 钻石x20.
                tv_jiangliJIB.setText("钻石x" + newbieTasks.get(pos).getDiamonds());
                tvDesc.setText(newbieTasks.get(pos).getTaskDesc());
                // Loads the task's picture into the row image through GlideLoader.
                GlideLoader.loadWithError(TaskCenterActivity.this, newbieTasks.get(pos).getPic(), iv_renwu_image);
                tv_renwuText.setText(newbieTasks.get(pos).getTaskname());
                //是否已完成
                if (newbieTasks.get(pos).isComplete()) {
                    // Completed tasks get a muted label and background, and the click handler
                    // below ignores taps on them.
                    tv_itemOnclick.setText("已完成");
                    tv_itemOnclick.setTextColor(getResources().getColor(R.color.main_text7));
                    tv_itemOnclick.setBackground(getResources().getDrawable(R.drawable.btn_no_complete));
                } else {
                    // Unfinished tasks get the highlighted to-do label.
                    tv_itemOnclick.setText("去完成");
                    tv_itemOnclick.setTextColor(getResources().getColor(R.color.color_E62069));
                    tv_itemOnclick.setBackground(getResources().getDrawable(R.drawable.btn_go_complete));
                }
                //判断任务类型  做相应的操作
                tv_itemOnclick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Completion is checked again at click time, so tapping a finished task
                        // does nothing.
                        if (!newbieTasks.get(pos).isComplete()) {
                            // Tasks are matched by their English name; a name not listed here does
                            // nothing on tap.
                            switch (newbieTasks.get(pos).getTasknameEn()) {
                                // The profile task opens the data editing screen; this activity
                                // stays open, so returning runs onResume and reloads the task
                                // list.
                                case "PERFECT_INFO":
                                    startActivity(new Intent(TaskCenterActivity.this, EditDataActivity.class));
                                    break;
                                case "REAL_NAME":
                                    //实名认证
                                    startActivity(new Intent(TaskCenterActivity.this, ReallyAuthActivity.class));
                                    break;
                                case "RECHARGE_FIRST":
                                    //首次充值
                                    startActivity(new Intent(TaskCenterActivity.this, RechargeActivity.class));
                                    break;
                                // This task returns to MainActivity with the task extra "dynamic"
                                // and closes the task center.
                                case "DYNAMIC_COMMEND":
                                    startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "dynamic"));
                                    finish();
                                    break;
                                // The voice signature task opens the voice recording screen and
                                // keeps this activity underneath.
                                case "VOICE_SIGNATURE":
                                    startActivity(new Intent(TaskCenterActivity.this, VoiceRecordActivity.class));
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_renwulist_item;
            }
        };
        recy_renwuView.setAdapter(baseRVAdapter);
        // Daily task rows, bound the same way as the newbie rows but from dailyTasks, with their
        // own set of task names.
        dailyTasksAdapter = new BaseRecyclerAdapter<MineRenWuDataBean.DataBean>(TaskCenterActivity.this, dailyTasks) {

            @Override
            public void onBind(BaseViewHolder holder, int pos) {
                TextView tv_renwuText = holder.getTextView(R.id.tv_renwuText);
                ImageView iv_renwu_image = holder.getImageView(R.id.iv_renwu_image);
                TextView tv_itemOnclick = holder.getTextView(R.id.tv_itemOnclick);
                TextView tv_jiangliJIB = holder.getTextView(R.id.tv_jiangliJIB);
                TextView tvDesc = holder.getTextView(R.id.tvDesc);
                // Same reward text as the newbie rows, e.g. 5 diamonds shows 钻石x5.
                tv_jiangliJIB.setText("钻石x" + dailyTasks.get(pos).getDiamonds());
                tvDesc.setText(dailyTasks.get(pos).getTaskDesc());
                GlideLoader.loadWithError(TaskCenterActivity.this, dailyTasks.get(pos).getPic(), iv_renwu_image);
                tv_renwuText.setText(dailyTasks.get(pos).getTaskname());
                //是否已完成
                if (dailyTasks.get(pos).isComplete()) {
                    tv_itemOnclick.setText("已完成");
                    tv_itemOnclick.setTextColor(getResources().getColor(R.color.main_text7));
                    tv_itemOnclick.setBackground(getResources().getDrawable(R.drawable.btn_no_complete));
                } else {
                    tv_itemOnclick.setText("去完成");
                    tv_itemOnclick.setTextColor(getResources().getColor(R.color.color_E62069));
                    tv_itemOnclick.setBackground(getResources().getDrawable(R.drawable.btn_go_complete));
                }
                //判断任务类型  做相应的操作
                tv_itemOnclick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Completed daily tasks ignore taps as well.
                        if (!dailyTasks.get(pos).isComplete()) {
                            switch (dailyTasks.get(pos).getTasknameEn()) {
                                // The sign-in task opens no screen; it requests the sign record,
                                // and SignRecordCallback opens the dialog from the reply.
                                case "SIGNON":
                                    //签到
                                    signList = new ArrayList<>();
                                    EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD)
                                            .accessToken(true)
                                            .timeStamp(true)
                                            .execute(new SignRecordCallback(TaskCenterActivity.this));
                                    break;
                                // This task returns to MainActivity with the task extra "home" and
                                // closes this screen.
                                case "HEART_BEAT":
                                    //去心动
                                    startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "home"));
                                    finish();
                                    break;
                                // All three chat kinds share one branch: MainActivity with the
                                // task extra "chat", then this screen closes.
                                case "MESSAGE_CHAT":
                                case "VOICE_CHAT":
                                case "VIDEO_CHAT":
                                    //去聊天
                                    startActivity(new Intent(TaskCenterActivity.this, MainActivity.class).putExtra("task", "chat"));
                                    finish();
                                    break;
                                // The posting task opens the release screen and keeps this
                                // activity, so its list reloads on return.
                                case "SEND_DYNAMIC":
                                    //发布动态
                                    startActivity(new Intent(TaskCenterActivity.this, ReleaseDynamicActivity.class));
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_renwulist_item;
            }
        };
        recy_renwuday.setAdapter(dailyTasksAdapter);
    }

    /**
     * The back button closes the task center.
     */
    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finish();
    }

    /**
     * Reloads on every resume, including return from a task screen, so completion states stay
     * current.
     */
    @Override
    public void onResume() {
        super.onResume();
        // TaskListCallback hides this loading state on both success and error.
        showLoading();

        // The request carries the access token and timestamp, like the sign requests.
        EasyHttp.post(BaseNetWorkAllApi.APP_tasklist)
                .accessToken(true)
                .timeStamp(true)
                .execute(new TaskListCallback(this));
    }

    /**
     * Draws the seven-day sign grid from signList. As an inner class it reads the activity's
     * todaySigned and continuousDays at bind time, so notifyDataSetChanged after a record reply is
     * enough to restyle it.
     */
    public final class SignInAdapter extends BaseListAdapter<SignBean.DataBean.ListBean> {

        public SignInAdapter(List<SignBean.DataBean.ListBean> data) {
            super(data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_signin;
        }

        /**
         * Gives each day one of three looks: today (white text on the signed shape), past (grey
         * with the check shown) or plain grey. The look a position gets depends on today's flag
         * and the streak length.
         */
        @Override
        public void bindItem(ViewHolder holder, SignBean.DataBean.ListBean item, int position) {

            TextView tvDay = holder.getView(R.id.tv_day);
            holder.getView(R.id.img_type);
            RelativeLayout reBg = holder.getView(R.id.re_bg);
            ImageView ivSignIn = holder.getView(R.id.ivSignIn);
            TextView tvUnit = holder.getView(R.id.tvUnit);
            TextView tvMoney = holder.getView(R.id.tv_money);
            // Position 6, the seventh day, shows the gift icon and also takes two grid columns
            // through SignSpanSizeLookup; both branches set visibility so a reused row is always
            // correct.
            if (position == 6) {
                holder.getView(R.id.ivGift).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivGift).setVisibility(View.GONE);
            }
            // The label comes from the item's day field, e.g. day 3 shows 第3天.
            tvDay.setText("第" + item.getDay() + "天");
            // Appending an empty string turns the diamond count into text for setText.
            tvMoney.setText(item.getGiveDiamonds() + "");

            if (todaySigned.equals("1")) {  //1已签到  0未签到
                // Signed today with a streak of 1: only position 0 gets the today look with its
                // check. continuousDays is parsed as a double, so "1" and "1.0" both match. In the
                // signed branches, positions after today are not restyled.
                if (Double.parseDouble(continuousDays) == 1) {
                    if (position == 0) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(continuousDays) == 2) {
                    // Streak 2: position 0 becomes a past day and position 1, today, is
                    // highlighted with its check.
                    if (position <= 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(continuousDays) == 3) {
                    // Streak 3 follows the same rule as every signed streak of N: positions below
                    // N-1 are past days, and position N-1 is today with its check, here positions
                    // 0 and 1 past and 2 today.
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }

                } else if (Double.parseDouble(continuousDays) == 4) {
                    // Streak 4: positions 0 to 2 are past days and position 3 is today.
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }

                } else if (Double.parseDouble(continuousDays) == 5) {
                    // Streak 5: positions 0 to 3 are past days and position 4 is today.
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }

                } else if (Double.parseDouble(continuousDays) == 6) {
                    // Streak 6: positions 0 to 4 are past days and position 5 is today.
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }

                } else if (Double.parseDouble(continuousDays) == 7) {
                    // Streak 7 fills the grid: positions 0 to 5 are past days and the gift day at
                    // position 6 is today. A signed streak outside 1 to 7 matches no branch and
                    // leaves the rows unstyled here.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                }

            } else {
                // Not signed today with no streak: position 0 is the slot to sign, with the today
                // look but no check, and every other day is plain grey.
                if (Double.parseDouble(continuousDays) == 0) {
                    if (position == 0) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        // The check stays hidden on the slot to sign, because it has not been
                        // signed yet; every unsigned branch sets the check's visibility for each
                        // position.
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(continuousDays) == 1) {
                    // Not signed with a streak of 1: position 0 is a past day with its check,
                    // position 1 is the slot to sign today, and the rest are plain grey.
                    if (position == 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(continuousDays) == 2) {
                    // In the unsigned case, a streak of N makes positions below N past days,
                    // highlights position N without a check and leaves later days plain; for
                    // streak 2 that is past 0 to 1, today 2, plain 3 to 6.
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(continuousDays) == 3) {
                    // Streak 3: past 0 to 2, slot to sign 3, plain 4 to 6.
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(continuousDays) == 4) {
                    // Streak 4: past 0 to 3, slot to sign 4, plain 5 and 6.
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(continuousDays) == 5) {
                    // Streak 5: past 0 to 4, slot to sign 5, plain 6.
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }

                } else if (Double.parseDouble(continuousDays) == 6) {
                    // Streak 6: past 0 to 5, and the gift day at position 6 is the slot to sign;
                    // the final else only applies to positions above 6. An unsigned streak of 7 or
                    // more matches no branch.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reBg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reBg.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }

                }
            }
        }
    }
}
