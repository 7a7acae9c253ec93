/*
 * Connects MineNobilityActivity to its layout. The constructor finds each annotated view in the
 * given root, stores it in the activity's field and hooks the open button to the activity's click
 * method. unbind clears those fields and the listener again.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class MineNobilityActivity_ViewBinding implements Unbinder {
    private MineNobilityActivity target;

    private View lijikaitongView;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has another view type,
     * so the layout and the field types must stay in step.
     */
    public MineNobilityActivity_ViewBinding(final MineNobilityActivity target, View source) {
        this.target = target;

        target.recy_title = Utils.findRequiredViewAsType(source, R.id.recy_title, "field 'recy_title'", RecyclerView.class);
        target.recy_guizu_view = Utils.findRequiredViewAsType(source, R.id.recy_guizu_view, "field 'recy_guizu_view'", RecyclerView.class);
        target.iv_imageBanner = Utils.findRequiredViewAsType(source, R.id.iv_imageBanner, "field 'iv_imageBanner'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_guizuType = Utils.findRequiredViewAsType(source, R.id.tv_guizuType, "field 'tv_guizuType'", TextView.class);

        View viewLijikaitong = Utils.findRequiredView(source, R.id.tv_lijikaitong, "field 'tv_lijikaitong' and method 'tv_lijikaitong'");
        target.tv_lijikaitong = Utils.castView(viewLijikaitong, R.id.tv_lijikaitong, "field 'tv_lijikaitong'", TextView.class);
        // The view is kept here so unbind can still detach its listener after the activity's
        // fields are set to null.
        lijikaitongView = viewLijikaitong;
        // DebouncingOnClickListener drops a click that arrives right after another one.
        viewLijikaitong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_lijikaitong();
            }
        });


        target.tvNobleContent = Utils.findRequiredViewAsType(source, R.id.tvNobleContent, "field 'tvNobleContent'", TextView.class);
    }


    @Override
    public void unbind() {
        MineNobilityActivity target = this.target;
        // unbind may be called only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_title = null;
        target.recy_guizu_view = null;
        target.iv_imageBanner = null;
        target.tv_money = null;
        target.tv_guizuType = null;
        target.tv_lijikaitong = null;
        target.tvNobleContent = null;

        lijikaitongView.setOnClickListener(null);
        lijikaitongView = null;
    }
}
