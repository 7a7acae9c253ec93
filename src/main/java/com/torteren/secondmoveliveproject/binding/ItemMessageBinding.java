/*
 * Binds binding_item_message, a message row with name and content texts under a LinearLayout root.
 * inflate inflates against the parent, attaches only when asked and a parent exists, then calls
 * bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemMessageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  public ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_item_message, parent, false);
    // The null check lets a caller ask to attach with no parent; the row then comes back
    // unattached instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_item_message.xml (ids: the fields' names in snake case). */
  public static ItemMessageBinding bind(View rootView) {
    // tv_content comes before tv_name to match the constructor; both are TextViews, so a swap
    // would compile.
    return new ItemMessageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_name));
  }
}
