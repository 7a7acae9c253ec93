/*
 * Binds a chat-match dialog layout with a LinearLayout root. inflate creates it detached and bind
 * passes four looked-up views to the constructor, which then finds tvSend and ivLogo on its own.
 * Those two lookups are unchecked, so the fields are null when the layout omits their ids, while a
 * wrong view type at any id throws ClassCastException.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class DialogChatMatchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  public final android.widget.ImageView ivLogo;

  public final android.widget.TextView tvSend;

  public DialogChatMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvSend = rootView.findViewById(R.id.tv_send);
    this.ivLogo = rootView.findViewById(R.id.iv_logo);
  }

  /**
   * A null parent means the content is built without layout params from its root attributes,
   * leaving them to whatever receives it.
   */
  public static DialogChatMatchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_dialog_chat_match, null, false));
  }

  /** Binds the views of binding_dialog_chat_match.xml (ids: the fields' names in snake case). */
  public static DialogChatMatchBinding bind(View rootView) {
    return new DialogChatMatchBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_price));
  }
}
