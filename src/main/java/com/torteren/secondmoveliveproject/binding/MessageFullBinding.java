/*
 * Inflates binding_message_full and caches its views, with the drawer layout as the root. There is
 * no bind; the only way in is inflate, which hands the new tree to the private constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.torteren.secondmoveliveproject.R;

/**
 * Views of the full-screen message page (binding_message_full.xml): the conversation list in a
 * pull-to-refresh, two groups of tips with their "get"/"put" buttons, and the side drawer with the
 * type list and its save button. The root is the drawer itself.
 */
public final class MessageFullBinding {
  /**
   * rootView and drawerView hold the same DrawerLayout object. Opening or closing the drawer
   * through either field acts on the root.
   */
  public final DrawerLayout rootView;
  public final DrawerLayout drawerView;
  public final ConversationLayout conversationLayout;
  public final SmartRefreshLayout refreshView;
  public final ImageView ivBack;
  public final ImageView ivFilter;
  public final ImageView ivRefresh;
  public final View v1;
  public final View v12;
  public final View v3;
  /**
   * ConstraintLayout Group objects. Setting visibility on a group changes every view it references
   * at once.
   */
  public final Group group1;
  public final Group group2;
  public final LinearLayout llGet;
  public final LinearLayout llPut;
  public final LinearLayout llSide;
  public final RecyclerView rvType;
  public final TextView tvSave;

  /**
   * Both casts need a DrawerLayout at the layout root, or they throw ClassCastException. Ids
   * missing from the layout leave their fields null.
   */
  private MessageFullBinding(View root) {
    rootView = (DrawerLayout) root;
    drawerView = (DrawerLayout) root;
    conversationLayout = root.findViewById(R.id.conversation_layout);
    refreshView = root.findViewById(R.id.refresh_view);
    ivBack = root.findViewById(R.id.iv_back);
    ivFilter = root.findViewById(R.id.iv_filter);
    ivRefresh = root.findViewById(R.id.iv_refresh);
    v1 = root.findViewById(R.id.v1);
    v12 = root.findViewById(R.id.v12);
    v3 = root.findViewById(R.id.v3);
    group1 = root.findViewById(R.id.group1);
    group2 = root.findViewById(R.id.group2);
    llGet = root.findViewById(R.id.ll_get);
    llPut = root.findViewById(R.id.ll_put);
    llSide = root.findViewById(R.id.ll_side);
    rvType = root.findViewById(R.id.rv_type);
    tvSave = root.findViewById(R.id.tv_save);
  }

  /**
   * Inflates without a parent, so the drawer's own layout params only apply once it is set as
   * content or added to a container.
   */
  public static MessageFullBinding inflate(LayoutInflater inflater) {
    return new MessageFullBinding(inflater.inflate(R.layout.binding_message_full, null, false));
  }
}
