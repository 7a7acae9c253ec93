/*
 * Connects the views of an inflated layout to NewMineFragment and forwards their taps to it. The
 * constructor does all the work in one pass: each view is looked up by id in the source view.
 * Where the fragment has a field for it, the view is cast to that field's type and stored there.
 * Where it is clickable, it gets a DebouncingOnClickListener that calls the fragment's single
 * onClick(View) method. unbind() undoes this by nulling the fragment's fields and detaching every
 * listener, and it may run only once per instance.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;

/**
 * Holds the bound fragment plus one reference to each clickable view, since unbind() needs those
 * views after the fragment's own fields are gone.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here as its already-cleared
     * marker.
     */
    private NewMineFragment target;

    /**
     * Thirty clickable views are kept here. Ten of them also sit in fragment fields; the other
     * twenty, from ll_task on, exist only here, so this is the only place unbind() can reach them
     * to remove their listeners.
     */
    private View viewLlRed, viewTvUsercodeid, viewRlDongtaiMine, viewRlGuanzhu, viewRlFensi, viewIvSwitchVoice,
            viewIvSwitchVideo, viewTvExchangeMall, viewNowPay, viewTvNobleNumber, viewLlTask, viewIvEditInfo,
            viewRlRoomShoucang, viewLlTaskCenter, viewLlAutonyShiming, viewLlReacher, viewLlShouyi, viewLlSignIn,
            viewLlGuizu, viewLlMeiyan, viewLlYaoqing, viewLlShouhu, viewLlJifen, viewLlHome,
            viewLlZhuangbanShop, viewLlZuoqi, viewLlLookme, viewLlMyteam, viewLlSetting, viewLlHelpFeedback;

    /**
     * Every lookup below is required, so if the layout lacks one of these ids, or holds a view of
     * another class than the field's type, binding fails with an exception whose message is built
     * from the quoted description string.
     */
    public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
        this.target = target;

        // Temporary reused for each view that needs both a field and a listener, or only a
        // listener.
        View view;
        // A view that is both a field and a click target is found once and then cast, so the same
        // instance gets the field, the View reference and the listener; castView requires the view
        // with id ll_red to be an ImageView.
        view = Utils.findRequiredView(source, R.id.ll_red, "field 'llRed' and method 'onClick'");
        target.llRed = Utils.castView(view, R.id.ll_red, "field 'llRed'", ImageView.class);
        viewLlRed = view;
        // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier one is
        // still being handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this class forwards to this same target.onClick, so that
                // method must tell them apart, for instance by the id of v.
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call; no
        // listener is set and no View reference is kept.
        target.headImageMine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'headImageMine'", RoundedImageView.class);
        target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
        // The user-id text is both displayed and tappable, so it follows the same find, cast,
        // keep, listen pattern as ll_red.
        view = Utils.findRequiredView(source, R.id.tv_usercodeid, "field 'tvUsercodeid' and method 'onClick'");
        target.tvUsercodeid = Utils.castView(view, R.id.tv_usercodeid, "field 'tvUsercodeid'", TextView.class);
        viewTvUsercodeid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.joinVip = Utils.findRequiredViewAsType(source, R.id.join_vip, "field 'joinVip'", ImageView.class);
        target.tvDongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tvDongtai'", TextView.class);
        // llDongtai, llGuanzhu and llFensi are bound as fields only; taps in those areas reach
        // onClick through the surrounding rl_ containers bound below.
        target.llDongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
        target.tvDongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tvDongtaiadd'", TextView.class);
        // The three rl_ containers (dongtaiMine, guanzhu, fensi) must be RelativeLayouts in the
        // layout, or castView throws here.
        view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "field 'rlDongtaiMine' and method 'onClick'");
        target.rlDongtaiMine = Utils.castView(view, R.id.rl_dongtaiMine, "field 'rlDongtaiMine'", RelativeLayout.class);
        viewRlDongtaiMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tvGuanzhuNum'", TextView.class);
        target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu' and method 'onClick'");
        target.rlGuanzhu = Utils.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'", RelativeLayout.class);
        viewRlGuanzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tvFensiNum'", TextView.class);
        target.llFensi = Utils.findRequiredViewAsType(source, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
        target.tvFensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tvFensiadd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fensi, "field 'rlFensi' and method 'onClick'");
        target.rlFensi = Utils.castView(view, R.id.rl_fensi, "field 'rlFensi'", RelativeLayout.class);
        viewRlFensi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHeadFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'ivHeadFram'", ImageView.class);
        // The voice and video switch icons are separate click targets, so onClick receives
        // distinct views for them.
        view = Utils.findRequiredView(source, R.id.ivSwitchVoice, "field 'ivSwitchVoice' and method 'onClick'");
        target.ivSwitchVoice = Utils.castView(view, R.id.ivSwitchVoice, "field 'ivSwitchVoice'", ImageView.class);
        viewIvSwitchVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSwitchVideo, "field 'ivSwitchVideo' and method 'onClick'");
        target.ivSwitchVideo = Utils.castView(view, R.id.ivSwitchVideo, "field 'ivSwitchVideo'", ImageView.class);
        viewIvSwitchVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvExchangeMall, "field 'tvExchangeMall' and method 'onClick'");
        target.tvExchangeMall = Utils.castView(view, R.id.tvExchangeMall, "field 'tvExchangeMall'", TextView.class);
        viewTvExchangeMall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        // The field keeps its underscore name now_pay, and its description string matches; these
        // strings appear only in error messages and have no effect on binding.
        view = Utils.findRequiredView(source, R.id.now_pay, "field 'now_pay' and method 'onClick'");
        target.now_pay = Utils.castView(view, R.id.now_pay, "field 'now_pay'", TextView.class);
        viewNowPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        // rl_svgaLayout is bound for display only and must be a RelativeLayout.
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvNobleNumber, "field 'tvNobleNumber' and method 'onClick'");
        target.tvNobleNumber = Utils.castView(view, R.id.tvNobleNumber, "field 'tvNobleNumber'", TextView.class);
        viewTvNobleNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on each view is bound for clicks only: the message names just method
        // 'onClick', there is no cast, and any View subclass at this id works.
        view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClick'");
        viewLlTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEditInfo, "method 'onClick'");
        viewIvEditInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_RoomShoucang is stored as a plain View even though its id prefix suggests a layout
        // type, because no cast is done for listener-only views.
        view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "method 'onClick'");
        viewRlRoomShoucang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'onClick'");
        viewLlTaskCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'onClick'");
        viewLlAutonyShiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reacher, "method 'onClick'");
        viewLlReacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouyi, "method 'onClick'");
        viewLlShouyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'onClick'");
        viewLlSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'onClick'");
        viewLlGuizu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_meiyan, "method 'onClick'");
        viewLlMeiyan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'onClick'");
        viewLlYaoqing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouhu, "method 'onClick'");
        viewLlShouhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onClick'");
        viewLlJifen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        viewLlHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'onClick'");
        viewLlZhuangbanShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zuoqi, "method 'onClick'");
        viewLlZuoqi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lookme, "method 'onClick'");
        viewLlLookme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myteam, "method 'onClick'");
        viewLlMyteam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
        viewLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding; adding a clickable view means adding a View field, a block here and the
        // matching detach-and-null pair in unbind().
        view = Utils.findRequiredView(source, R.id.ll_help_feedback, "method 'onClick'");
        viewLlHelpFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor; it must be called exactly once, after which this object holds no
     * views and no fragment.
     */
    @Override
    public void unbind() {
        // Copied into a local so the fields below can still be cleared after this.target is set to
        // null.
        NewMineFragment target = this.target;
        // A second call finds target already null and throws here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that even a failure later in this method still marks the bindings as
        // released.
        this.target = null;

        // Nulls all 26 fragment fields that the constructor set; the twenty listener-only views
        // have no fragment field, so nothing is cleared for them here.
        target.llRed = null;
        target.headImageMine = null;
        target.tvNicheng = null;
        target.tvUsercodeid = null;
        target.joinVip = null;
        target.tvDongtai = null;
        target.llDongtai = null;
        target.tvDongtaiadd = null;
        target.rlDongtaiMine = null;
        target.tvGuanzhuNum = null;
        target.llGuanzhu = null;
        target.tvGuanzhu = null;
        target.rlGuanzhu = null;
        target.tvFensiNum = null;
        target.llFensi = null;
        target.tvFensiadd = null;
        target.rlFensi = null;
        target.ivHeadFram = null;
        target.ivSwitchVoice = null;
        target.ivSwitchVideo = null;
        target.tvExchangeMall = null;
        target.ivVip = null;
        target.now_pay = null;
        target.tv_gold = null;
        target.rl_svgaLayout = null;
        target.tvNobleNumber = null;

        // Each listener is an anonymous class that captures the final target, so leaving it set
        // would keep the fragment reachable from the view; all 30 stored views are detached, then
        // their references dropped.
        viewLlRed.setOnClickListener(null);
        viewLlRed = null;
        viewTvUsercodeid.setOnClickListener(null);
        viewTvUsercodeid = null;
        viewRlDongtaiMine.setOnClickListener(null);
        viewRlDongtaiMine = null;
        viewRlGuanzhu.setOnClickListener(null);
        viewRlGuanzhu = null;
        viewRlFensi.setOnClickListener(null);
        viewRlFensi = null;
        viewIvSwitchVoice.setOnClickListener(null);
        viewIvSwitchVoice = null;
        viewIvSwitchVideo.setOnClickListener(null);
        viewIvSwitchVideo = null;
        viewTvExchangeMall.setOnClickListener(null);
        viewTvExchangeMall = null;
        viewNowPay.setOnClickListener(null);
        viewNowPay = null;
        viewTvNobleNumber.setOnClickListener(null);
        viewTvNobleNumber = null;
        // The listener-only views are released the same way, through their View fields.
        viewLlTask.setOnClickListener(null);
        viewLlTask = null;
        viewIvEditInfo.setOnClickListener(null);
        viewIvEditInfo = null;
        viewRlRoomShoucang.setOnClickListener(null);
        viewRlRoomShoucang = null;
        viewLlTaskCenter.setOnClickListener(null);
        viewLlTaskCenter = null;
        viewLlAutonyShiming.setOnClickListener(null);
        viewLlAutonyShiming = null;
        viewLlReacher.setOnClickListener(null);
        viewLlReacher = null;
        viewLlShouyi.setOnClickListener(null);
        viewLlShouyi = null;
        viewLlSignIn.setOnClickListener(null);
        viewLlSignIn = null;
        viewLlGuizu.setOnClickListener(null);
        viewLlGuizu = null;
        viewLlMeiyan.setOnClickListener(null);
        viewLlMeiyan = null;
        viewLlYaoqing.setOnClickListener(null);
        viewLlYaoqing = null;
        viewLlShouhu.setOnClickListener(null);
        viewLlShouhu = null;
        viewLlJifen.setOnClickListener(null);
        viewLlJifen = null;
        viewLlHome.setOnClickListener(null);
        viewLlHome = null;
        viewLlZhuangbanShop.setOnClickListener(null);
        viewLlZhuangbanShop = null;
        viewLlZuoqi.setOnClickListener(null);
        viewLlZuoqi = null;
        viewLlLookme.setOnClickListener(null);
        viewLlLookme = null;
        viewLlMyteam.setOnClickListener(null);
        viewLlMyteam = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
        viewLlHelpFeedback.setOnClickListener(null);
        // After this, every View field is null; a later unbind() never reaches these lines because
        // it throws at the start.
        viewLlHelpFeedback = null;
    }
}
