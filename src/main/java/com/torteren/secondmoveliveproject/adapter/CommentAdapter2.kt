/*
 * Binds a list of article comments into reused user-card rows, each showing the author's avatar,
 * nick, comment text, a like icon, a sex icon and an optional badge from the bean at that
 * position. Top-level comments show plain text, while replies show a colored prefix, the replied
 * nick and the content. Like taps and row taps go to the optional listener with the bound
 * position. Avatar taps open the profile screen straight from the stored activity.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.binding.UserInfoCardBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import java.util.Locale

class CommentAdapter2(
    private val activity: Activity,
    var list: ArrayList<ArticleCommentBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {


    /**
     * Receives like and row taps; while it is null, those taps do nothing.
     */
    var listener: ArticleCommentListener? = null

    interface ArticleCommentListener {
        fun onLikeClick(position: Int, bean: ArticleCommentBean)
        fun onItemClick(position: Int)
    }


    inner class ArticleCommentViewHolder(val binding: UserInfoCardBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleCommentViewHolder(
            UserInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ArticleCommentViewHolder).binding
        val bean = list[position]

        // A parentId of exactly "0" marks a top-level comment shown as plain text; any other
        // value, null included, takes the reply branch.
        if (TextUtils.equals(bean.parentId, "0")) {
            binding.tvAge.text = bean.content
        } else {
            // user text is escaped so it is shown literally inside the markup
            binding.tvAge.setText(
                Html.fromHtml(
                    "<html><font color='#B952B1'>回复 </font>" + String.format(
                        "%s：%s",
                        TextUtils.htmlEncode("${bean.replyNick}"),
                        TextUtils.htmlEncode("${bean.content}")
                    ) + "</html>"
                )
            )
        }
        GlideImageUtils.loadScaled(bean.userheads, binding.ifvAvatar)
        binding.tvName.text = bean.nick
        val ivBadge = binding.ivBadge
        val ivSex = binding.ivSex
        val ivIcon = binding.ivIcon

        // Only action 1 gets the filled like icon and every other value gets the normal one, so a
        // recycled row never keeps a stale icon.
        if (bean.action == 1) {
            ivIcon.setImageResource(R.mipmap.icon_article_like_new)
        } else {
            ivIcon.setImageResource(R.mipmap.icon_article_like_normal_new)
        }

        // Sex 2 picks the woman icon; any other value falls back to the man icon.
        if (bean.sex == 2) {
            ivSex.setImageResource(R.drawable.ic_article_woman)
        } else {
            ivSex.setImageResource(R.drawable.ic_article_man)
        }
        // A null or empty definition hides the badge; otherwise one of two images is shown.
        if (TextUtils.isEmpty(bean.definition)) {
            ivBadge.visibility = View.GONE
        } else {
            ivBadge.visibility = View.VISIBLE
            // Both sides are uppercased with the same locale, so the match ignores case: "dom",
            // "DOM" or "sado" all give the dom badge, and any other non-empty definition gets the
            // sub badge.
            if (TextUtils.equals("Sado".uppercase(Locale.getDefault()),
                    bean.definition.uppercase(Locale.getDefault()))
                || TextUtils.equals("Dom".uppercase(Locale.getDefault()),
                    bean.definition.uppercase(Locale.getDefault()))
            ) {
                ivBadge.setImageResource(R.drawable.ic_type_dom)
            } else {
                ivBadge.setImageResource(R.drawable.ic_type_sub)
            }

        }

        ivIcon.setOnClickListener {
            onClick(position, bean, it)
        }
        binding.rootView.setOnClickListener {
            onClick(position, it)
        }
        // The profile screen receives the comment author's id, plus "self" when that id equals the
        // logged-in user's id as a string, else "other".
        binding.ifvAvatar.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity, PersonalDetailsActivity::class.java
                )
                    .putExtra("userid", bean.userId)
                    .putExtra("isSelfOrOther",
                        if (bean.userId == UserInfoHelper.getUserInfo(
                                activity
                            ).data.id.toString()
                        ) "self" else "other")
            )
        }
    }


    /**
     * The clicked view is unused; only the position and bean reach the listener.
     */
    private fun onClick(position: Int, bean: ArticleCommentBean, v: View) {
        listener?.onLikeClick(position, bean)
    }

    private fun onClick(position: Int, v: View) {
        listener?.onItemClick(position)
    }


}
