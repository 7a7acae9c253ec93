/*
 * Fills SetSayHiActivity's four view fields by id when bound and clears them in unbind. No click
 * listeners are attached here; the activity sets its own in initView.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class SetSayHiActivity_ViewBinding implements Unbinder {
  private SetSayHiActivity target;

  public SetSayHiActivity_ViewBinding(SetSayHiActivity target, View source) {
    this.target = target;

    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    // Each lookup throws if the id is missing or the view is of another class, so layout
    // mismatches fail at bind time.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    SetSayHiActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMsg = null;
    target.ivPic = null;
    target.tvVoice = null;
    target.tvCommit = null;
  }
}
