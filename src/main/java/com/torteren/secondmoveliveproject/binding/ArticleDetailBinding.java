/*
 * Binds the article-detail layout: inflate creates the tree without a parent, and bind looks up
 * its child views by id. Two sections, title_bar and empty_state, are wrapped in their own binding
 * objects by passing those views to their bind methods, so callers reach their inner views through
 * those objects. The constructor adds three more lookups under the root, one of them a third
 * nested binding for in_header.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

public final class ArticleDetailBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  /**
   * Not a raw view: bind stores the result of TopBarPlain.bind on the title_bar view.
   */
  public final TopBarPlain titleBar;

  public final TextInputEditText searchInput;

  /**
   * Built by ItemHeaderContainerBinding.bind from the empty_state view, so it is a binding object
   * rather than the view itself.
   */
  public final ItemHeaderContainerBinding emptyState;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ConstraintLayout searchLayout;

  public final TextView emptyText;

  public final ItemHeaderContainerBinding inHeader;

  public final EditText etReplyContent;

  public final TextView tvReplyBtn;

  /**
   * Takes nine arguments. inHeader, etReplyContent and tvReplyBtn are derived from rootView inside
   * the body instead of being passed in.
   */
  public ArticleDetailBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TopBarPlain titleBar,
      TextInputEditText searchInput, ItemHeaderContainerBinding emptyState,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ConstraintLayout searchLayout, TextView emptyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.searchInput = searchInput;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.emptyText = emptyText;
    // Wraps the view with id in_header by passing it to ItemHeaderContainerBinding.bind, the same
    // way bind treats empty_state. This lookup runs here in the constructor, not in bind.
    this.inHeader = ItemHeaderContainerBinding.bind(rootView.findViewById(R.id.in_header));
    this.etReplyContent = rootView.findViewById(R.id.et_reply_content);
    this.tvReplyBtn = rootView.findViewById(R.id.tv_reply_btn);
  }

  public static ArticleDetailBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no parent layout params until the
    // caller attaches it.
    return bind(inflater.inflate(R.layout.binding_article_detail, null, false));
  }

  /** Binds the views of binding_article_detail.xml (ids: the fields' names in snake case). */
  public static ArticleDetailBinding bind(View rootView) {
    // The root must be a ConstraintLayout for this cast. title_bar and empty_state are passed as
    // the results of their own bind calls; every other argument is a raw lookup.
    return new ArticleDetailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content_layout),
        TopBarPlain.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.search_input),
        ItemHeaderContainerBinding.bind(rootView.findViewById(R.id.empty_state)),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.search_layout),
        rootView.findViewById(R.id.empty_text));
  }

}
