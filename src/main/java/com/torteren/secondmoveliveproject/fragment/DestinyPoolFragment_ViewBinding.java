/*
 * Assigns the fragment's eight view fields from views looked up by id under the given root, using
 * findRequiredViewAsType so a missing id or a wrong view type fails at binding time. unbind clears
 * every field once and throws if called again.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;

public class DestinyPoolFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DestinyPoolFragment target;

    public DestinyPoolFragment_ViewBinding(DestinyPoolFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when this id is missing or
        // has another view type.
        target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
        target.ivcatch = Utils.findRequiredViewAsType(source, R.id.iv_catch, "field 'ivcatch'", ImageView.class);
        target.ivDestiny = Utils.findRequiredViewAsType(source, R.id.iv_destiny, "field 'ivDestiny'", ImageView.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.bv_text = Utils.findRequiredViewAsType(source, R.id.bv_text, "field 'bv_text'", BarrageView.class);
        target.bv_text1 = Utils.findRequiredViewAsType(source, R.id.bv_text1, "field 'bv_text1'", BarrageView.class);
        target.bv_text2 = Utils.findRequiredViewAsType(source, R.id.bv_text2, "field 'bv_text2'", BarrageView.class);
        target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DestinyPoolFragment target = this.target;
        // A second unbind throws IllegalStateException instead of quietly doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these are null, the fragment's ll_msg check makes late message responses return
        // early.
        target.ivText = null;
        target.ivcatch = null;
        target.ivDestiny = null;
        target.animationView = null;
        target.bv_text = null;
        target.bv_text1 = null;
        target.bv_text2 = null;
        target.ll_msg = null;
    }
}
