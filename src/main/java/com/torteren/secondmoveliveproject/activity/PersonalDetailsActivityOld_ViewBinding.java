/*
 * Binds the views of a PersonalDetailsActivityOld screen to that activity's fields and attaches
 * click handlers to some of them, and later undoes every binding it made. The constructor looks up
 * each view by resource id under the given source view, casts it to the field's type and stores it
 * on the activity. For each clickable view it also keeps the view in a private field of this
 * binder and attaches a DebouncingOnClickListener that calls either a named method on the activity
 * or the activity's shared onClick(View). unbind may run only once after construction: it nulls
 * every field the constructor set and removes each listener, and a second call throws.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.stx.xhb.xbanner.XBanner;

public class PersonalDetailsActivityOld_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; unbind uses that null to detect a
     * second call.
     */
    private PersonalDetailsActivityOld target;

    /**
     * These fourteen fields keep each view that received a click listener, so unbind can detach
     * the listener later. For rl_back_white, tv_sendLW, tv_chat and llHeart the activity has no
     * field, so these binder fields are the only references kept to those views.
     */
    private View rlMyselfView;
    private View rlOtherView;
    private View tvIdentityView;
    private View tvGuanzhuBtnView;
    private View rlHeadLookView;
    private View rlShareView;
    private View rlVoiceSignView;
    private View ivDynamicView;
    private View rlGuardView;
    private View tvNobleNumberView;
    private View rlBackWhiteView;
    private View tvSendLWView;
    private View tvChatView;
    private View llHeartView;

    /**
     * Every lookup is required. The quoted string passed with each id names the field and/or
     * method being bound, and it appears in the error raised when that id is not found under
     * source. A single missing or wrongly typed view therefore stops the whole binding.
     */
    public PersonalDetailsActivityOld_ViewBinding(PersonalDetailsActivityOld target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need to be stored on the activity and need no listener.
        target.heard_imageview = Utils.findRequiredViewAsType(source, R.id.heard_imageview, "field 'heard_imageview'", RoundedImageView.class);
        target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
        target.rl_white_title = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'rl_white_title'", RelativeLayout.class);
        // One local View is reused for every view that gets a listener. Each such view is looked
        // up once and then both cast onto the activity field and kept in a binder field.
        View view;
        // The lookup and the cast are separate here, unlike the plain fields above. The uncast
        // View is still needed afterwards to store in rlMyselfView and to attach the listener.
        view = Utils.findRequiredView(source, R.id.rl_myself, "field 'rl_myself' and method 'rl_myself'");
        target.rl_myself = Utils.castView(view, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
        rlMyselfView = view;
        // The debouncing listener ignores repeated clicks that arrive before an earlier one has
        // been handled. This keeps a fast double tap from running rl_myself twice. The anonymous
        // class captures the target parameter, so it holds on to the activity until the listener
        // is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.rl_myself();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other, "field 'rl_other' and method 'rl_other'");
        target.rl_other = Utils.castView(view, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
        rlOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.rl_other();
            }
        });
        target.botton_linyout = Utils.findRequiredViewAsType(source, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
        target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.personal_medal = Utils.findRequiredViewAsType(source, R.id.personal_medal, "field 'personal_medal'", ImageView.class);
        target.iv_fensiicon = Utils.findRequiredViewAsType(source, R.id.iv_fensiicon, "field 'iv_fensiicon'", ImageView.class);
        // tv_identity, rlShare, rlVoiceSign, ivDynamic, tvNobleNumber and llHeart all call the
        // same onClick(View). That method receives the clicked view and must tell these six apart
        // by id. A view added to this group needs a matching case there.
        view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tv_identity' and method 'onClick'");
        target.tv_identity = Utils.castView(view, R.id.tv_identity, "field 'tv_identity'", TextView.class);
        tvIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target.tv_beanvermicelli = Utils.findRequiredViewAsType(source, R.id.tv_beanvermicelli, "field 'tv_beanvermicelli'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        // tv_guanzhuBtn has its own no-argument handler, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn' and method 'tv_guanzhuBtn'");
        target.tv_guanzhuBtn = Utils.castView(view, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
        tvGuanzhuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.tv_guanzhuBtn();
            }
        });
        target.tv_image_sum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tv_image_sum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_headLook, "field 'rl_headLook' and method 'rl_headLook'");
        target.rl_headLook = Utils.castView(view, R.id.rl_headLook, "field 'rl_headLook'", RelativeLayout.class);
        rlHeadLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.rl_headLook();
            }
        });
        target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
        target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
        target.guardAvatar = Utils.findRequiredViewAsType(source, R.id.guardAvatar, "field 'guardAvatar'", RoundedImageView.class);
        // rlShare is stored on the activity as a RelativeLayout, and its clicks also go through
        // onClick(v).
        view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClick'");
        target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlVoiceSign, "field 'rlVoiceSign' and method 'onClick'");
        target.rlVoiceSign = Utils.castView(view, R.id.rlVoiceSign, "field 'rlVoiceSign'", RelativeLayout.class);
        rlVoiceSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_shimingRZ = Utils.findRequiredViewAsType(source, R.id.iv_shimingRZ, "field 'iv_shimingRZ'", ImageView.class);
        target.ivVoiceSign = Utils.findRequiredViewAsType(source, R.id.ivVoiceSign, "field 'ivVoiceSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivDynamic, "field 'ivDynamic' and method 'onClick'");
        target.ivDynamic = Utils.castView(view, R.id.ivDynamic, "field 'ivDynamic'", ImageView.class);
        ivDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name and the resource id differ here: tvMeili is bound to R.id.tvmeilisize.
        // Renaming one does not rename the other, and the error text uses the field name.
        target.tvMeili = Utils.findRequiredViewAsType(source, R.id.tvmeilisize, "field 'tvMeili'", TextView.class);
        target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
        target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rlSvgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
        // rlGuard clicks call guardInfo, the only handler whose name matches neither its field nor
        // onClick.
        view = Utils.findRequiredView(source, R.id.rlGuard, "field 'rlGuard' and method 'guardInfo'");
        target.rlGuard = Utils.castView(view, R.id.rlGuard, "field 'rlGuard'", RelativeLayout.class);
        rlGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.guardInfo();
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvNobleNumber, "field 'tvNobleNumber' and method 'onClick'");
        target.tvNobleNumber = Utils.castView(view, R.id.tvNobleNumber, "field 'tvNobleNumber'", TextView.class);
        tvNobleNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tvJuli, "field 'tvJuli'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        // This id comes from an R class in another package, not this module's R. Changing or
        // removing the view must be done in the layout that owns that id.
        target.tvName = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The avatar field is bound to R.id.iv_notify_avatar and must be an ImageFilterView in the
        // layout. Any other view type fails the cast.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notify_avatar, "field 'ivAvatar'", ImageFilterView.class);
        // The id must point to a NoScrollViewPager. A plain ViewPager in the layout would fail
        // this cast.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // findRequiredView without a type leaves the field as a plain View, so any view type is
        // accepted for v_head_bg and for the three tab underline views below.
        target.v_head_bg = Utils.findRequiredView(source, R.id.v_head_bg, "field 'v_head_bg'");
        target.recy_biaoqian = Utils.findRequiredViewAsType(source, R.id.recy_biaoqian, "field 'recy_biaoqian'", RecyclerView.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        target.rlDynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rlDynamic'", RelativeLayout.class);
        target.rlArticle = Utils.findRequiredViewAsType(source, R.id.rl_article, "field 'rlArticle'", RelativeLayout.class);
        target.tvTabInfo = Utils.findRequiredViewAsType(source, R.id.tv_tab_info, "field 'tvTabInfo'", TextView.class);
        target.tvTabDynamic = Utils.findRequiredViewAsType(source, R.id.tv_tab_dynamic, "field 'tvTabDynamic'", TextView.class);
        target.tvTabArticle = Utils.findRequiredViewAsType(source, R.id.tv_tab_article, "field 'tvTabArticle'", TextView.class);
        target.vLineInfo = Utils.findRequiredView(source, R.id.v_line_info, "field 'vLineInfo'");
        target.vLineDynamic = Utils.findRequiredView(source, R.id.v_line_dynamic, "field 'vLineDynamic'");
        target.vLineArticle = Utils.findRequiredView(source, R.id.v_line_article, "field 'vLineArticle'");
        // Method-only binding: rl_back_white gets a click handler but no activity field. Its
        // lookup text names only the method.
        view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
        rlBackWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.rl_back_white();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendLW, "method 'tv_sendLW'");
        tvSendLWView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.tv_sendLW();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'tv_chat'");
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.tv_chat();
            }
        });
        // llHeart is also method-only, and it joins the views handled by the shared onClick(v).
        view = Utils.findRequiredView(source, R.id.llHeart, "method 'onClick'");
        llHeartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before any work is done. If a
        // later step throws, another unbind still fails fast instead of clearing things twice.
        PersonalDetailsActivityOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view hierarchy. Code in
        // the activity that reads any of them after unbind gets null, so it must not touch these
        // fields once unbinding has happened.
        target.heard_imageview = null;
        target.tv_dynamic = null;
        target.person_xbnaer = null;
        target.rl_white_title = null;
        target.rl_myself = null;
        target.rl_other = null;
        target.botton_linyout = null;
        target.heard_text = null;
        target.sex_image = null;
        target.personal_medal = null;
        target.iv_fensiicon = null;
        target.tv_identity = null;
        target.tv_attention = null;
        target.tv_beanvermicelli = null;
        target.tv_signature = null;
        target.tv_guanzhuBtn = null;
        target.tv_image_sum = null;
        target.rl_headLook = null;
        target.iv_headFram = null;
        target.recy_photo = null;
        target.guardAvatar = null;
        target.rlShare = null;
        target.tvTimeLength = null;
        target.tvSignature = null;
        target.rlVoiceSign = null;
        target.iv_shimingRZ = null;
        target.ivVoiceSign = null;
        target.ivDynamic = null;
        target.tvMeili = null;
        target.rl_svgaLayout = null;
        target.rlSvgaLayout = null;
        target.rlGuard = null;
        target.ivVip = null;
        target.tvNobleNumber = null;
        target.tvJuli = null;
        target.ivAdd = null;
        target.tvAge = null;
        target.tvOnline = null;
        target.llInfo = null;
        target.tvName = null;
        target.tvContent = null;
        target.ivAvatar = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.v_head_bg = null;
        target.recy_biaoqian = null;
        target.rlInfo = null;
        target.rlDynamic = null;
        target.rlArticle = null;
        target.tvTabInfo = null;
        target.tvTabDynamic = null;
        target.tvTabArticle = null;
        target.vLineInfo = null;
        target.vLineDynamic = null;
        target.vLineArticle = null;

        // Each listener captured the activity when it was created, so clearing this.target alone
        // does not release it. Setting the listener to null breaks that link, and then the binder
        // field is nulled. The order matters: nulling the field first would leave no way to remove
        // that listener.
        rlMyselfView.setOnClickListener(null);
        rlMyselfView = null;
        rlOtherView.setOnClickListener(null);
        rlOtherView = null;
        tvIdentityView.setOnClickListener(null);
        tvIdentityView = null;
        tvGuanzhuBtnView.setOnClickListener(null);
        tvGuanzhuBtnView = null;
        rlHeadLookView.setOnClickListener(null);
        rlHeadLookView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        rlVoiceSignView.setOnClickListener(null);
        rlVoiceSignView = null;
        ivDynamicView.setOnClickListener(null);
        ivDynamicView = null;
        rlGuardView.setOnClickListener(null);
        rlGuardView = null;
        tvNobleNumberView.setOnClickListener(null);
        tvNobleNumberView = null;
        rlBackWhiteView.setOnClickListener(null);
        rlBackWhiteView = null;
        tvSendLWView.setOnClickListener(null);
        tvSendLWView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
        // llHeartView is the last of the fourteen listener views. After this no binder field
        // refers to a view or to the activity.
        llHeartView.setOnClickListener(null);
        llHeartView = null;
    }
}
