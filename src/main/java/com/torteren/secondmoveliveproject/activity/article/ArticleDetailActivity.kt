/*
 * Shows one article with its comment thread, and lets the user like the article, like comments,
 * and post comments or replies. onCreate reads the list index, the article id and an optional
 * cached DynamicBean from the Intent, and draws that bean at once. It then registers LiveData
 * observers on ArticleViewModel and fires the browse count, detail and first comment page
 * requests. Each result reaches a companion handler that gets the activity explicitly, changes the
 * shared bean, comment list or replyTo, and updates the views. On destroy the possibly updated
 * bean goes back over EventBus with its index.
 */
package com.torteren.secondmoveliveproject.activity.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.adapter.CommentAdapter2
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.binding.ArticleDetailBinding
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.DateUtils
import com.torteren.secondmoveliveproject.utils.DialogHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.SoftKeyboardListener
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.ArticleViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class ArticleDetailActivity : BaseActivityNew(), View.OnClickListener {

    private val views: MutableMap<Int, View> = mutableMapOf()
    /**
     * One-based comment page: onRefresh resets it to 1, onLoadMore increments it, and
     * onCommentsLoaded uses page == 1 to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Position of the article in the calling screen's list, -1 when the extra is absent; it is
     * only sent back in ArticleRefreshEvent.
     */
    private var articleIndex = -1
    /**
     * Stays null when the extra is missing, and then no browse count, detail or comment request is
     * made.
     */
    private var articleId: String? = null
    /**
     * Header article: it starts as the Intent extra or null, is replaced when the detail request
     * succeeds, and like and comment counters change it in place.
     */
    private var bean: DynamicBean? = null
    private lateinit var articleVM: ArticleViewModel
    private lateinit var adapter: CommentAdapter2
    private lateinit var mlist: ArrayList<ArticleCommentBean>
    /**
     * Comment being answered; null means the next post is a top-level comment.
     */
    private var replyTo: ArticleCommentBean? = null
    private lateinit var binding: ArticleDetailBinding
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        mContext = this

        binding.titleBar.tvTopTitle.setText("文章详情")
        binding.titleBar.ivTopBack.visibility = View.VISIBLE
        binding.titleBar.ivTopBack.setOnClickListener(this)

        // Missing extras leave the defaults: index -1, id null, bean null.
        articleIndex = intent.getIntExtra("article_index", -1)
        intent.getStringExtra("article_id")?.let { articleId = it }
        intent.getSerializableExtra("article_data")?.let { bean = it as DynamicBean }

        binding.inHeader.ivArticleCover.setOnClickListener { showCoverImage(this, it) }

        articleVM = ViewModelProvider(this).get(ArticleViewModel::class.java)
        mlist = ArrayList()
        adapter = CommentAdapter2(this, mlist)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        // Runs before the detail request so a bean passed in the Intent shows immediately;
        // onArticleDetailLoaded calls it again with server data.
        showArticle()
        binding.refreshLayout.setOnRefreshLoadMoreListener(RefreshListener())

        // Each observer forwards to a companion handler with this activity passed in, so the
        // handlers read and write the activity's private state directly.
        articleVM.commentListResult.observe(this) { onCommentsLoaded(this, it) }
        articleVM.addCommentResult.observe(this) { onCommentPosted(this, it) }
        articleVM.likeResult.observe(this) { onArticleLiked(this, it) }
        articleVM.unlikeResult.observe(this) { onArticleUnliked(this, it) }
        // The comment like results carry the adapter position back as their data, which
        // updateCommentLike uses as the list index.
        articleVM.itemResult.observe(this) { onCommentLiked(this, it) }
        articleVM.itemStatusResult.observe(this) { onCommentUnliked(this, it) }
        articleVM.dynamicResult.observe(this) { onArticleDetailLoaded(this, it) }

        articleId?.let { articleVM.browseCount(it, UserInfoHelper.getUserInfo(mContext).data.id.toString()) }
        // The keyboard listener gets DialogHelpImpl so it can drop an empty reply target through
        // clearReply.
        DialogHelpImpl().also { SoftKeyboardListener(this).listener = it }
        adapter.listener = CommentActionListener()
        binding.tvReplyBtn.setOnClickListener { submitComment(this, it) }
        articleId?.let { articleVM.getDynamicDetail(it) }
        // First load uses page 1, so onCommentsLoaded replaces the list.
        loadComments()
    }

    private fun loadComments() {
        // Does nothing when articleId is null; it reads page as it stands, so callers set page
        // first.
        articleId?.let { articleVM.loadComments(it, page, UserInfoHelper.getUserInfo(this).data.id) }
    }

    private fun showArticle() {
        val account = binding.inHeader.tvDesc
        val ivHead = binding.inHeader.inInfo.civDyHeader
        val userName = binding.inHeader.inInfo.tvName
        val ivSex = binding.inHeader.inInfo.ivSex
        val ivType = binding.inHeader.inInfo.ivAttr
        // Header fields are filled only when bean is non-null; the like button listener below is
        // attached either way.
        bean?.let {
            GlideImageUtils.loadScaled(it.image1, binding.inHeader.ivArticleCover)
            binding.inHeader.tvArticleTitle.text = it.headline
            binding.inHeader.tvArticleDetail.text = it.content
            account.text = it.describe
            binding.inHeader.inFooter.tvReplyNum.setText(it.commentNum.toString())
            binding.inHeader.inFooter.tvLikeNum.setText(it.laudCount.toString())
            binding.inHeader.inFooter.ivArticleLike
                .setImageResource(if (it.action == 1) R.mipmap.icon_article_like_new else R.mipmap.icon_article_like_normal_new)
            binding.inHeader.inFooter.tvScanNum.setText(it.browseCount.toString() + "阅读")
            // Keeps only the text before the first space of createTime, so a date followed by a
            // time shows just the date; a value with no space is shown whole.
            binding.inHeader.inFooter.tvArticleTime.setText(it.createTime.split(" ")[0])
            GlideImageUtils.loadThumbnail(it.pic, ivHead)
            userName.setText(it.nick)
            // Only sex 2 shows the woman icon; every other value, 0 included, shows the man icon.
            if (it.sex == 2) {
                ivSex.setImageResource(R.drawable.ic_article_woman)
            } else {
                ivSex.setImageResource(R.drawable.ic_article_man)
            }
            if (TextUtils.isEmpty(it.definition)) {
                ivType.visibility = View.GONE
            } else {
                ivType.visibility = View.VISIBLE
                // The comparison ignores case by upper-casing both sides in the default locale;
                // "Sado" and "Dom" both give ic_type_dom, and any other non-empty value gives
                // ic_type_sub.
                if (TextUtils.equals("Sado".uppercase(Locale.getDefault()), it.definition.uppercase(Locale.getDefault()))) {
                    ivType.setImageResource(R.drawable.ic_type_dom)
                } else if (TextUtils.equals("Dom".uppercase(Locale.getDefault()), it.definition.uppercase(Locale.getDefault()))) {
                    ivType.setImageResource(R.drawable.ic_type_dom)
                } else {
                    ivType.setImageResource(R.drawable.ic_type_sub)
                }
            }
            // The listener captures the current bean, and a later showArticle call attaches a new
            // one with the reloaded bean.
            ivHead.setOnClickListener { view -> openAuthorProfile(this, it, view) }
        }
        binding.inHeader.inFooter.ivArticleLike.setOnClickListener { toggleLike(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // bean may be null here; it carries any like or comment count changes made on this screen
        // back to the caller.
        EventBus.getDefault().post(ArticleRefreshEvent(articleIndex, bean))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the title bar back arrow is handled.
            com.miduo.dmap.R.id.iv_top_back -> finish()
        }
    }

    /**
     * Called only after the server accepts a like or unlike. The count moves by one and is clamped
     * at zero, so an unlike on laudCount 0 gives -1 and then 0.
     */
    private fun updateLikeState(liked: Boolean) {
        bean?.let {
            it.action = if (liked) 1 else 0
            it.laudCount = it.laudCount + if (liked) 1 else -1
            if (it.laudCount < 0) it.laudCount = 0
            binding.inHeader.inFooter.tvLikeNum.setText(it.laudCount.toString())
            binding.inHeader.inFooter.ivArticleLike
                .setImageResource(if (liked) R.mipmap.icon_article_like_new else R.mipmap.icon_article_like_normal_new)
        }
    }

    /**
     * Only the comment's action flag changes, not any like count, and the whole list is redrawn.
     */
    private fun updateCommentLike(index: Int, liked: Boolean) {
        adapter.list.get(index).let {
            it.action = if (liked) 1 else 0
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A pull to refresh resets page to 1 and reloads; loading more increments page, so page 3
     * fetches the third page.
     */
    private inner class RefreshListener : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            page++
            loadComments()
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            loadComments()
        }
    }

    companion object {
        /**
         * Opens the browser only when both bean and image1 are non-null; the single image sits at
         * index 0.
         */
        private fun showCoverImage(activity: ArticleDetailActivity, view: View) {
            activity.bean?.let {
                it.image1?.let { key ->
                    val info = ImageViewInfo().apply { url = key }
                    ImageBrowser.with(activity)
                        .setImage(info)
                        .enableDrag()
                        .enableFling()
                        .setCurrentIndex(0)
                        .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                        .start()
                }
            }
        }

        private fun onCommentsLoaded(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            // Both spinners stop before the result code is checked, so they also stop when the
            // request fails.
            activity.binding.refreshLayout.finishRefresh()
            activity.binding.refreshLayout.finishLoadMore()
            if (bean.code == 0) {
                // An unchecked cast: data is expected to be a list of ArticleCommentBean.
                val list = bean.data as ArrayList<ArticleCommentBean>
                // Page 1 replaces the list; a later page, for example page 3, appends after what
                // pages 1 and 2 loaded.
                if (activity.page == 1) {
                    activity.adapter.list.clear()
                    activity.adapter.list.addAll(list)
                    activity.adapter.notifyDataSetChanged()
                } else {
                    activity.adapter.list.addAll(list)
                    activity.adapter.notifyDataSetChanged()
                }
            } else {
                ToastUtils.showToast(bean.msg)
            }
        }

        private fun onCommentPosted(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            activity.hideLoading()
            if (bean.code == 0) {
                // On success data is the new comment id. The comment is built locally from the
                // user profile and the input text and put first in the list, with no reload.
                val commentId = bean.data.toString()
                val comment = ArticleCommentBean().apply {
                    id = commentId
                    val userInfo = UserInfoHelper.getUserInfo(activity).data
                    nick = userInfo.nick
                    vipState = userInfo.vipMap.isVip.toInt()
                    sex = userInfo.sex
                    userheads = userInfo.pic ?: ""
                    userId = userInfo.id.toString()
                    content = activity.binding.etReplyContent.getText().toString()
                    createTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                    activity.replyTo?.let { target ->
                        parentId = target.id
                        // superId "0" marks the target as top-level, so it becomes the root.
                        // Replying to comment 5 with superId "0" gives parentId 5 and superId 5;
                        // replying to comment 9 with superId 5 gives parentId 9 and superId 5.
                        superId = if (target.superId == "0") target.id else target.superId
                        replyNick = target.nick
                    }
                }
                activity.adapter.list.add(0, comment)
                activity.adapter.notifyDataSetChanged()
                activity.bean?.let {
                    it.commentNum = it.commentNum + 1
                    activity.binding.inHeader.inFooter.tvReplyNum.text = it.commentNum.toString()
                }
                ToastUtils.showToast("评论成功")
                // Clearing the reply state makes the next submission a top-level comment again.
                activity.replyTo = null
                activity.binding.etReplyContent.setHint("请说些有爱的评论～")
                activity.binding.etReplyContent.setText("")
            } else {
                ToastUtils.showToast(bean.msg)
            }
        }

        private fun onArticleLiked(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            if (bean.code == 0) {
                activity.updateLikeState(true)
            } else {
                ToastUtils.showToast(bean.msg)
            }
        }

        private fun onArticleUnliked(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            if (bean.code == 0) {
                activity.updateLikeState(false)
            } else {
                ToastUtils.showToast(bean.msg)
            }
        }

        /**
         * hideLoading matches the showLoading in CommentActionListener.onLikeClick.
         */
        private fun onCommentLiked(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            activity.hideLoading()
            if (bean.code == 0) {
                activity.updateCommentLike(bean.data.toString().toInt(), true)
            } else {
                ToastUtils.showToast(bean.msg)
            }
        }

        private fun onCommentUnliked(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            activity.hideLoading()
            if (bean.code == 0) {
                activity.updateCommentLike(bean.data.toString().toInt(), false)
            } else {
                ToastUtils.showToast(bean.msg)
            }
        }

        /**
         * Failures are ignored here, so the bean from the Intent stays on screen.
         */
        private fun onArticleDetailLoaded(activity: ArticleDetailActivity, bean: WrapperBean<*>) {
            if (bean.code == 0) {
                activity.bean = bean.data as DynamicBean
                activity.showArticle()
            }
        }

        /**
         * The request is chosen from the current action flag; the icon and count change only when
         * the matching result arrives.
         */
        private fun toggleLike(activity: ArticleDetailActivity, view: View) {
            activity.bean?.let {
                if (it.action == 1) {
                    activity.articleVM.unlikeArticle(activity.articleId!!)
                } else {
                    activity.articleVM.likeArticle(activity.articleId!!)
                }
            }
        }

        private fun submitComment(activity: ArticleDetailActivity, view: View) {
            val content = activity.binding.etReplyContent.getText().toString()
            // Empty input shows a toast and sends nothing; showLoading below is matched by
            // hideLoading in onCommentPosted.
            if (content.isEmpty()) {
                ToastUtils.showToast("请输入内容")
                return
            }
            activity.showLoading()
            if (activity.replyTo == null) {
                ArticleViewModel.addComment(activity.articleVM, activity.articleId!!, content, UserInfoHelper.getUserInfo(activity).data.id.toString())
            } else {
                activity.replyTo!!.let {
                    // A reply sends the target id as parent and the root id, worked out the same
                    // way as in onCommentPosted.
                    activity.articleVM.sendComment(activity.articleId!!, content, UserInfoHelper.getUserInfo(activity).data.id.toString(), it.id, if (it.superId == "0") it.id else it.superId)
                }
            }
        }

        private fun openAuthorProfile(activity: ArticleDetailActivity, dynamicBean: DynamicBean, view: View) {
            // Passes "self" when the author's userId equals the current user's id as a string,
            // otherwise "other".
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("userid", dynamicBean.userId)
                    .putExtra("isSelfOrOther",
                        if (dynamicBean.userId == UserInfoHelper.getUserInfo(activity).data.id.toString()) "self" else "other")
            )
        }
    }

    /**
     * Receives clearReply calls from the SoftKeyboardListener set up in onCreate.
     */
    private inner class DialogHelpImpl : DialogHelper {
        // Drops the reply target once the input has been left empty
        override fun clearReply() {
            if (binding.etReplyContent.getText().toString().isEmpty()) {
                replyTo = null
                binding.etReplyContent.setHint("请说些有爱的评论～")
            }
        }
    }

    private inner class CommentActionListener : CommentAdapter2.ArticleCommentListener {
        /**
         * showLoading is matched by hideLoading in the comment like handlers. action 0 sends a
         * like; any other value sends an unlike, with the position echoed back.
         */
        override fun onLikeClick(position: Int, comment: ArticleCommentBean) {
            showLoading()
            if (comment.action == 0) {
                articleVM.likeComment(comment.id, position)
            } else {
                articleVM.unlikeComment(comment.id, position)
            }
        }

        /**
         * Tapping a comment makes it the reply target, puts the author's nick in the hint, focuses
         * the input and opens the keyboard.
         */
        override fun onItemClick(position: Int) {
            replyTo = adapter.list.get(position)
            replyTo!!.let {
                binding.etReplyContent.setHint("回复" + it.nick + "的评论～")
                binding.etReplyContent.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.etReplyContent, 0)
                // Clears any draft so text written for another target is not sent as this reply.
                binding.etReplyContent.setText("")
            }
        }
    }
}
