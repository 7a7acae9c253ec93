/*
 * Groups the views of a conversation screen with a drawer, a TUIKit ConversationLayout, a
 * SmartRefreshLayout with a RecyclerView, and several headers, groups and masks into one immutable
 * holder. Every reference comes only through the constructor, which stores its twenty-two
 * arguments without lookups or checks. The caller therefore finds the views and passes them in the
 * declared order, and a null passed in is stored as is.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public final class ConversationDrawerBinding {
  /**
   * drawerLayout and drawerView share the type DrawerLayout, so the compiler cannot catch the two
   * being swapped at a call site; the same holds among the Group, LinearLayout, ImageView,
   * TextView and View parameters.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final DrawerLayout drawerView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * groupPrimary or groupSecondary hides those views together.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSide;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View viewMask;

  /**
   * The parameter order is the contract with callers; inserting a field means passing its view at
   * the matching position in each call.
   */
  public ConversationDrawerBinding(@NonNull DrawerLayout drawerLayout,
      @NonNull ConversationLayout conversationLayout, @NonNull DrawerLayout drawerView,
      @NonNull Group groupPrimary, @NonNull Group groupSecondary, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivRefresh, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSide, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvType, @NonNull TextView tvTitle, @NonNull TextView tvSave,
      @NonNull View viewDivider, @NonNull View viewLine, @NonNull ImageView ivSearch,
      @NonNull ImageView ivClose, @NonNull View viewMask) {
    this.drawerLayout = drawerLayout;
    this.conversationLayout = conversationLayout;
    this.drawerView = drawerView;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivRefresh = ivRefresh;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.llSide = llSide;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvType = rvType;
    this.tvTitle = tvTitle;
    this.tvSave = tvSave;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
    this.ivSearch = ivSearch;
    this.ivClose = ivClose;
    this.viewMask = viewMask;
  }

}
