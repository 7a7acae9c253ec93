/*
 * Butter Knife binding for ReportActivity. The constructor looks up five views by id, assigns them
 * to the activity's fields, and attaches click listeners that call rl_back and tv_queding; a
 * missing required view makes the lookup throw. unbind undoes this by nulling the fields and
 * removing both listeners, and it can run only once.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View rlBackView;

  private View tvSubmitView;

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.recy_reportView = Utils.findRequiredViewAsType(source,R.id.recy_reportView, "field 'recy_reportView'", RecyclerView.class);
    target.recy_imageView = Utils.findRequiredViewAsType(source,R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source,R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source,R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source,com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source,com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    // A debouncing listener makes quick repeated taps reach the handler only once, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_queding, "method 'tv_queding'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recy_reportView =  null;
    target.recy_imageView =  null;
    target.edit_commit =  null;
    target.tv_textNum =  null;
    target.tv_title =  null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

  }
}
