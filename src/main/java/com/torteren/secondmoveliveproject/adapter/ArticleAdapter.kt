/*
 * Shows one article card per DynamicBean in list, with cover, headline, content, capped counts, a
 * split creation time and a like icon. onCreateViewHolder inflates item_article into a
 * UserProfileCardBinding, and onBindViewHolder fills it from list[position]. Tapping the card body
 * opens ArticleDetailActivity with this row's index, id and bean. Tapping the like icon only
 * passes the position and bean to itemClickListener, so any like handling and list refresh belong
 * to whoever sets that listener.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.article.ArticleDetailActivity
import com.torteren.secondmoveliveproject.binding.UserProfileCardBinding
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class ArticleAdapter(private val act: Activity, var list: ArrayList<DynamicBean>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Stays null unless set, and while it is null, taps on the like icon do nothing.
     */
    var itemClickListener: OnItemClickListener? = null

    inner class ArticleViewHolder(val binding: UserProfileCardBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootView)

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: DynamicBean)
    }


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ArticleViewHolder
        val binding = vh.binding
        val itemBean = list[position]
        // 封面
        GlideImageUtils
            .loadWithSuffix(itemBean.image1, binding.sivAvatar, "?x-oss-process=image/resize,m_lfit,h_900")
        // 标题
        binding.tvFourth.text=itemBean.headline
        // 描述
        binding.tvSecond.text=itemBean.content
        // 点赞数
        val laudCount = itemBean.laudCount

        // Counts above 1000 show the text "999+": 1500 shows "999+" and 42 shows "42". The comment
        // and browse counts below follow the same rule, with 浏览 appended to the browse count.
        if (laudCount > 1000) {
            binding.tvFifth.text="999+"
        } else {
            binding.tvFifth.text=laudCount.toString()
        }

        val commentNum = itemBean.commentNum
        if (commentNum > 1000) {
            binding.tvSixth.text="999+"
        } else {
            binding.tvSixth.text= commentNum.toString()
        }

        val browseCount = itemBean.browseCount
        if (browseCount > 1000) {
            binding.tvSeventh.text="999+"+"浏览"
        } else {
            binding.tvSeventh.text=browseCount.toString()+"浏览"
        }
        // 创建时间
        try {
            // Set visible first because a recycled row may have been hidden by the catch branch on
            // an earlier bind.
            binding.tvFirst.visibility=View.VISIBLE

            val createTime = itemBean.createTime
            // Expects text shaped like Y-M-D h:m, which puts D in tvFirst and "M月 h:m" in tvThird.
            // Text with no space or with fewer than two dashes fails an index and lands in the
            // catch.
            binding.tvFirst.text=createTime.split(" ")[0].split("-")[2]
            val month = createTime.split("-")[1] + "月"
            val time = createTime.split(" ")[1]
            binding.tvThird.text=month+" "+time
        }catch (e:Exception){
            // The fallback hides the day and shows createTime unchanged.
            binding.tvFirst.visibility=View.GONE
            binding.tvThird.text=itemBean.createTime
        }
        // 点赞图标
        val action = itemBean.action
        // An action of 1 shows the liked icon, and any other value shows the normal one.
        if (action==1){
            binding.ivLeftIcon.setImageResource(R.mipmap.icon_article_like_new)
        }else{
            binding.ivLeftIcon.setImageResource(R.mipmap.icon_article_like_normal_new)
        }

        // The extras carry the position and bean captured at this bind.
        binding.clBody.setOnClickListener {
            act.startActivity(
                Intent(act, ArticleDetailActivity::class.java)
                    .putExtra("article_index", position)
                    .putExtra("article_id", itemBean.id)
                    .putExtra("article_data", itemBean)
            )
        }

        binding.ivLeftIcon.setOnClickListener {
            itemClickListener?.onItemClick(position,itemBean)
        }
    }

    /**
     * Inflated without attaching to parent, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
        val binding = UserProfileCardBinding.bind(view)
        return ArticleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
