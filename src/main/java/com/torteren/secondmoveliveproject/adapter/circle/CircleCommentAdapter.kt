/*
 * Renders a circle's comments as RecyclerView rows and hides each author's avatar, name, text and
 * image unless the viewer may see them. onCreateViewHolder inflates the row and gathers its
 * required views into a MessageItemBinding. onBindViewHolder fills that binding from
 * list[position] and attaches click handlers. Like taps and reply taps go to the optional
 * CommentListener, while avatar taps open the profile screen directly. The shared state is the
 * caller-owned list plus userId and visibilityMode, which every visibility check reads, so callers
 * must notify the adapter after changing any of them.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.binding.MessageItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

/**
 * The caller replaces or mutates list; getItemCount reads its size directly, so a change shows
 * only after a notify call.
 */
class CircleCommentAdapter private constructor(
    private val activity: AppCompatActivity,
    private val userId: String,
    var list: ArrayList<CircleCommentBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the value 2 changes behaviour in this code: it makes every comment fully visible. With
     * the default -1, only comments whose author matches userId show their details.
     */
    var visibilityMode=-1
    var listener:CommentListener?=null

    /**
     * Public entry point that starts with an empty list, to be filled later through the list
     * property.
     */
    constructor(activity: AppCompatActivity, userId: String) : this(activity, userId, ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding:MessageItemBinding = (holder as CircleCommentViewHolder).binding
        val bean = list[position]
        // The same canView test is repeated for each field, so one row is either fully revealed or
        // fully masked.
        if(canView(bean.userId.toString())){
            GlideImageUtils.loadThumbnail(bean.pic, itemBinding.ivAvatar)
        }else{
            itemBinding.ivAvatar.setImageResource(R.color.circle_color)
        }
        if(canView(bean.userId.toString())){

            itemBinding.tvName.text=bean.nick.toString()
        }else{
            // Hidden authors get a fixed placeholder name instead of their nick.
            itemBinding.tvName.text="匿名用户"
        }
        itemBinding.tvTime.text=bean.createTime.toString()
        // Values of action other than 1 and 0 set no image, so the icon keeps whatever drawable
        // the recycled view last had.
        if (bean.action==1){
            itemBinding.ivVip.setImageResource(R.drawable.ic_circle_like)
        }else if (bean.action==0){
            itemBinding.ivVip.setImageResource(R.drawable.ic_circle_no_like)
        }
        // The listener gets the position captured at bind time together with the bean.
        itemBinding.ivVip.setOnClickListener{onLikeClick(position,bean)}
        // A non-blank replyNick marks a reply. Its text is prefixed with the target's nick, and
        // its like icon is hidden, so replies cannot be liked.
        if (!bean.replyNick.isNullOrBlank()){
            if (canView(bean.userId.toString())){
                itemBinding.tvContent.text="回复"+bean.replyNick+"："+bean.content
            }else{
                itemBinding.tvContent.text="[私密评论]"
            }
            itemBinding.ivVip.visibility=View.GONE

        }else{
            if (canView(bean.userId.toString())){
                itemBinding.tvContent.text=bean.content.toString()
            }else{
                itemBinding.tvContent.text="[私密评论]"
            }
            itemBinding.ivVip.visibility=View.VISIBLE

        }
        // The attached image is loaded only for visible comments and is otherwise removed from the
        // layout entirely.
        if(canView(bean.userId.toString())){
            GlideImageUtils.loadScaled(bean.image,itemBinding.ivCover)
            itemBinding.ivCover.visibility=View.VISIBLE
        }else{
            itemBinding.ivCover.visibility=View.GONE
        }
        itemBinding.ivAvatar.setOnClickListener{onAvatarClick(bean,position)}
        itemBinding.rootView
            .setOnClickListener{onContentClick(position)}

    }
    /**
     * The comparison is on string form. For example, userId "7" and a bean userId of 7 give "7" ==
     * "7", so the result is true. visibilityMode 2 returns true for anyone.
     */
    private fun canView(id:String):Boolean{
        return id == userId||visibilityMode==2
    }

    /**
     * Each required view is looked up by ID, and a missing one throws a NullPointerException
     * naming that resource. i holds the current ID only to build that message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.circle_item_comment, parent, false)
        var i = R.id.iv_avatar
        val ivAvatar = view.findViewById<ImageFilterView?>(R.id.iv_avatar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.iv_image
        val ivCover = view.findViewById<ImageFilterView?>(R.id.iv_image)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.iv_like
        val ivVip = view.findViewById<ImageView?>(R.id.iv_like)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )

        i = R.id.tv_content
        val tvContent = view.findViewById<TextView?>(R.id.tv_content)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.tv_nick
        val tvName = view.findViewById<TextView?>(R.id.tv_nick)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.tv_time
        val tvTime = view.findViewById<TextView?>(R.id.tv_time)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        // The inflated root must be a ConstraintLayout, or the cast throws.
        return CircleCommentViewHolder(
            MessageItemBinding(
                view as ConstraintLayout, ivAvatar, ivCover,
                ivVip,tvContent,tvName,tvTime
            )
        )

    }

    /**
     * Does nothing when no listener is set.
     */
    private fun onLikeClick(position: Int,bean:CircleCommentBean) {
        if(listener!=null){
            listener?.onLikeClick(position,bean)
        }
    }
    /**
     * Masked authors are not clickable through to a profile. The "isSelfOrOther" extra is "self"
     * when the comment's userId equals the stored user's data.id, and "other" otherwise.
     */
    private fun onAvatarClick(bean:CircleCommentBean,position: Int) {
       if(canView(bean.userId.toString())){
           activity.startActivity(
               Intent(
                   activity,
                   PersonalDetailsActivity::class.java
               ).putExtra("userid", list[position].userId.toString()).
               putExtra("isSelfOrOther",if (list[position].userId==UserInfoHelper.getUserInfo(activity).data.id)"self" else "other")
           )
       }

    }
    /**
     * Only top-level comments, those with a blank replyNick, start a reply. Taps on replies are
     * ignored.
     */
    private fun onContentClick(position: Int) {
        if (list[position].replyNick.isNullOrBlank()){
            if(listener!=null){
                listener?.onReplyClick(list[position])
            }
        }

    }
    override fun getItemCount(): Int {
        return list.size
    }

    inner class CircleCommentViewHolder(val binding:MessageItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)
    /**
     * Implemented by the hosting screen to handle like toggles and replies to a comment.
     */
    interface CommentListener{
        fun onLikeClick(position: Int,bean: CircleCommentBean)
        fun onReplyClick(bean:CircleCommentBean)
    }

}
