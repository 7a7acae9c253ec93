/*
 * Wires the editing screen's views into EditDataActivity with ButterKnife. The constructor looks
 * up each view by id under the source view, stores it in the activity's fields, and attaches click
 * listeners that forward to the activity's handlers. Views that only carry a click handler are
 * kept in this binding's own fields instead of the activity's, so that unbind can later detach
 * their listeners. unbind may run once after construction: it nulls every activity field the
 * constructor set, removes every listener it attached, and throws if called again.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

public class EditDataActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private EditDataActivity target;
    /**
     * Each viewXxx field keeps a view that was given a click listener, so unbind can call
     * setOnClickListener(null) on it even when the activity has no field for that view, as with
     * the ll_* rows.
     */
    private View viewTvRecordVoice;
    private View viewRlVoiceSign;
    private View viewIvVideoAdd;
    private View viewIvRemoveVideo;
    private View viewLlHead;
    private View viewLlNicheng;
    private View viewLlSm;
    private View viewLlSignature;
    private View viewLlBirthday;
    private View viewLlAddress;
    private View viewLlSex;
    private View viewLlHeight;
    private View viewLlWeight;
    private View viewLlWork;
    private View viewLlNianshouru;
    private View viewLlBiaoqian;

    /**
     * Every lookup is required, so a layout under source that lacks any of these ids, or holds one
     * with a different view type, throws during binding; the quoted text names the field or method
     * in that exception.
     */
    public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
        this.target = target;

        // Views with no click handler go straight into the activity's fields, with
        // findRequiredViewAsType checking the declared type.
        target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
        target.recy_image = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recy_image'", RecyclerView.class);
        target.iv_image_add = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'iv_image_add'", ImageView.class);
        target.tv_imageNum = Utils.findRequiredViewAsType(source, R.id.tv_imageNum, "field 'tv_imageNum'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
        target.tv_nianshouru = Utils.findRequiredViewAsType(source, R.id.tv_nianshouru, "field 'tv_nianshouru'", TextView.class);
        // view is reused for each clickable view: found once, cast into the activity's field if it
        // has one, saved in this binding, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvRecordVoice, "field 'tvRecordVoice' and method 'onClick'");
        target.tvRecordVoice = Utils.castView(view, R.id.tvRecordVoice, "field 'tvRecordVoice'", TextView.class);
        viewTvRecordVoice = view;
        // DebouncingOnClickListener passes the click to doClick but ignores a click that comes
        // right after another debounced click, so a fast double tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The voice record text and the voice sign row share the activity's onClick(View), which
        // receives the tapped view and so can tell the two apart by id.
        view = Utils.findRequiredView(source, R.id.rlVoiceSign, "field 'rlVoiceSign' and method 'onClick'");
        target.rlVoiceSign = Utils.castView(view, R.id.rlVoiceSign, "field 'rlVoiceSign'", RelativeLayout.class);
        viewRlVoiceSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivVoiceSign = Utils.findRequiredViewAsType(source, R.id.ivVoiceSign, "field 'ivVoiceSign'", ImageView.class);
        target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
        target.tvVideoWall = Utils.findRequiredViewAsType(source, R.id.tv_video_wall, "field 'tvVideoWall'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        // The video add and remove views call handlers that take no arguments, unlike onClick
        // above.
        view = Utils.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'ivVideoAddClick'");
        target.ivVideoAdd = Utils.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageFilterView.class);
        viewIvVideoAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivVideoAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove_video, "field 'ivRemoveVideo' and method 'ivVideoRemoveClick'");
        target.ivRemoveVideo = Utils.castView(view, R.id.iv_remove_video, "field 'ivRemoveVideo'", ImageView.class);
        viewIvRemoveVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivVideoRemoveClick();
            }
        });
        target.tvVoiceTip = Utils.findRequiredViewAsType(source, R.id.iv_voice_tip, "field 'tvVoiceTip'", TextView.class);
        target.tvImageTip = Utils.findRequiredViewAsType(source, R.id.iv_image_tip, "field 'tvImageTip'", TextView.class);
        target.tvSignatureTip = Utils.findRequiredViewAsType(source, R.id.iv_signature_tip, "field 'tvSignatureTip'", TextView.class);
        target.tvSM = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSM'", TextView.class);
        target.recy_biaoqingView = Utils.findRequiredViewAsType(source, R.id.recy_biaoqingView, "field 'recy_biaoqingView'", RecyclerView.class);
        target.tvSignTip = Utils.findRequiredViewAsType(source, R.id.tvSignTip, "field 'tvSignTip'", TextView.class);
        target.tvVoiceSignTip = Utils.findRequiredViewAsType(source, R.id.tvVoiceSignTip, "field 'tvVoiceSignTip'", TextView.class);
        // From here on each ll_* row has no activity field; this binding holds the only reference,
        // and a tap calls the activity method of the same name.
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'll_head'");
        viewLlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_head();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nicheng, "method 'll_nicheng'");
        viewLlNicheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_nicheng();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sm, "method 'll_sm'");
        viewLlSm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_sm();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signature, "method 'll_signature'");
        viewLlSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_signature();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'll_birthday'");
        viewLlBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_birthday();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'll_address'");
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_address();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'll_sex'");
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_sex();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_height, "method 'll_height'");
        viewLlHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_height();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight, "method 'll_weight'");
        viewLlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_weight();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work, "method 'll_work'");
        viewLlWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_work();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nianshouru, "method 'll_nianshouru'");
        viewLlNianshouru = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_nianshouru();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_biaoqian, "method 'll_biaoqian'");
        viewLlBiaoqian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_biaoqian();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field so the rest of the method can still
        // null the activity's fields; the null check makes a second unbind throw
        // IllegalStateException instead of touching the views again.
        EditDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to the view tree, so fields read after
        // unbind are null rather than detached views.
        target.image_heard = null;
        target.recy_image = null;
        target.iv_image_add = null;
        target.tv_imageNum = null;
        target.tv_birthday = null;
        target.tv_address = null;
        target.tv_sex = null;
        target.tv_name = null;
        target.tv_qianming = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_work = null;
        target.tv_nianshouru = null;
        target.tvRecordVoice = null;
        target.rlVoiceSign = null;
        target.ivVoiceSign = null;
        target.tvTimeLength = null;
        target.tvVideoWall = null;
        target.rlVideo = null;
        target.ivVideoAdd = null;
        target.ivRemoveVideo = null;
        target.tvVoiceTip = null;
        target.tvImageTip = null;
        target.tvSignatureTip = null;
        target.tvSM = null;
        target.recy_biaoqingView = null;
        target.tvSignTip = null;
        target.tvVoiceSignTip = null;

        // Each anonymous listener captured target, so removing it breaks the link from the view
        // back to the activity; without this the views would keep the activity reachable.
        viewTvRecordVoice.setOnClickListener(null);
        viewTvRecordVoice = null;
        viewRlVoiceSign.setOnClickListener(null);
        viewRlVoiceSign = null;
        viewIvVideoAdd.setOnClickListener(null);
        viewIvVideoAdd = null;
        viewIvRemoveVideo.setOnClickListener(null);
        viewIvRemoveVideo = null;
        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewLlNicheng.setOnClickListener(null);
        viewLlNicheng = null;
        viewLlSm.setOnClickListener(null);
        viewLlSm = null;
        viewLlSignature.setOnClickListener(null);
        viewLlSignature = null;
        viewLlBirthday.setOnClickListener(null);
        viewLlBirthday = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlHeight.setOnClickListener(null);
        viewLlHeight = null;
        viewLlWeight.setOnClickListener(null);
        viewLlWeight = null;
        viewLlWork.setOnClickListener(null);
        viewLlWork = null;
        viewLlNianshouru.setOnClickListener(null);
        viewLlNianshouru = null;
        viewLlBiaoqian.setOnClickListener(null);
        viewLlBiaoqian = null;
    }
}
