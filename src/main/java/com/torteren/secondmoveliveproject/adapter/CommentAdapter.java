/*
 * Shows a list of comments, each row with the author's avatar, name, sex icon, like count and like
 * state, time and text, plus a nested list of replies. The constructor reads the logged-in user's
 * id once from the local greenDAO database. onBindViewHolder compares that id with each comment's
 * author to decide whether the delete view is shown. Callers fill the public comments list and set
 * listener. Taps on the like area, text, avatar and delete view go to the listener with the row
 * position, while the reply-count box opens CommentReplyActivity directly.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.UserDataOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论适配器
 */
public final class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Rows come from this list in order, and getItemCount reads its size directly, so edits to it
     * take effect on the next notify call.
     */
    public List<DynamicPingLunBean.DataBean> comments = new ArrayList<>();
    Context context;
    /**
     * Reassigned on every bind, so it refers only to the reply adapter of the row bound most
     * recently; each row's nested RecyclerView keeps its own adapter.
     */
    private BaseRecyclerAdapter hfAdapter;
    public OnCommentActionListener listener;
    /**
     * Stays 0 when no stored user has States equal to 1, and then only comments whose userId is 0
     * show the delete view.
     */
    private int currentUserId; // 当前登录用户的ID

    public CommentAdapter(Context context) {
        this.context = context;
        // 获取当前用户ID
        UserDataOpenHelper dbHelper = new UserDataOpenHelper(context, "USER_DATA_BEAN");
        // Opens the USER_DATA_BEAN database, builds a greenDAO session and selects the users
        // marked with States 1; the first match is taken as the logged-in user, and an empty
        // result leaves currentUserId unchanged.
        UserDataBeanDao userDataBeanDao = new UserDataDbHelper(dbHelper.getWritableDatabase()).newSession().userDataBeanDao;
        List<UserDataBean> list = org.greenrobot.greendao.query.QueryBuilder.internalCreate(userDataBeanDao).where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        if (list != null && list.size() > 0) {
            UserDataBean currentUser = list.get(0);
            currentUserId = currentUser.userId;
        }
    }

    /**
     * 创建ViewHolder。
     *
     * @param parent   父布局。
     * @param viewType Item类型。
     * @return 新建的ViewHolder。
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; the layout is inflated with the
        // adapter's stored context.
        View view = LayoutInflater.from(context).inflate(R.layout.pinglun_comm_item, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * 按位实现ViewHolder中View的赋值。
     *
     * @param holder   ViewHolder。
     * @param position 第几项，从0开始计数。
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CommentViewHolder pinglunholder = ((CommentViewHolder) holder);

        // 判断是否显示删除按钮
        if (currentUserId == comments.get(position).getUserId()) {
            // Only the comment's author sees the delete view: with currentUserId 42, a comment
            // whose userId is 42 shows it and every other comment hides it.
            pinglunholder.deleteView.setVisibility(View.VISIBLE);
        } else {
            pinglunholder.deleteView.setVisibility(View.GONE);
        }

        GlideLoader.loadWithPlaceholder(context, comments.get(position).getPic() + "", pinglunholder.heard_image);

        pinglunholder.comm_name.setText(comments.get(position).getNick() + "");
        // Sex 1 selects the male icon, 2 the female icon, and any other value the default icon.
        if (comments.get(position).getSex() == 1) {
            pinglunholder.iv_sex.setImageResource(R.drawable.man_icon);
        } else if (comments.get(position).getSex() == 2) {
            pinglunholder.iv_sex.setImageResource(R.drawable.girl_icon);
        } else {
            pinglunholder.iv_sex.setImageResource(R.drawable.sex_icon_moren);
        }

        //评论点赞
        pinglunholder.tv_pinglunDZNum.setText(comments.get(position).getNum() + "");
        //点赞状态(1，代表点过了赞，0，没有点过赞)
        if (comments.get(position).getDzstate() == 1) {
            pinglunholder.iv_pinglDZ.setImageResource(R.drawable.ic_circle_like);
        } else {
            pinglunholder.iv_pinglDZ.setImageResource(R.drawable.ic_circle_no_like);
        }

        pinglunholder.tv_pinluntime.setText(comments.get(position).getCreatetime() + "");

        // 评论内容
        pinglunholder.comm_count.setText(comments.get(position).getNeirong() + "");

        // The reply count drives both the count box and the visibility of the nested reply area.
        int hfcount = comments.get(position).getHfcount();

        //设置回复数
        if (hfcount > 0) {
            // Any positive count shows the box, and above three the text is replaced by the
            // see-more label, so 2 replies read 共2条回复 while 5 read 查看更多.
            pinglunholder.replyCountBox.setText("共" + hfcount + "条回复");
            pinglunholder.replyCountBox.setVisibility(View.VISIBLE);
            if (hfcount > 3) {
                pinglunholder.replyCountBox.setText("查看更多");
            }
        } else {
            pinglunholder.replyCountBox.setVisibility(View.GONE);
        }
        // With no replies the whole nested reply area is hidden.
        if (hfcount == 0) {
            pinglunholder.replyLayout.setVisibility(View.GONE);
        } else {
            pinglunholder.replyLayout.setVisibility(View.VISIBLE);
        }
        //查看更多
        pinglunholder.replyCountBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Log.e("===点击", "===1===");
                // Opens the reply screen for this comment, passing the like count, like state and
                // comment id as strings and the creation time as the bean returns it.
                context.startActivity(new Intent(context, CommentReplyActivity.class).putExtra("pinglunDZNum", comments.get(position).getNum() + "")
                        .putExtra("dzstate", comments.get(position).getDzstate() + "").putExtra("commentid", comments.get(position).getId() + "")
                        .putExtra("time", comments.get(position).getCreatetime()));
            }
        });

        // A new vertical layout manager and reply adapter are set on every bind, because a
        // recycled row may last have shown another comment's replies.
        pinglunholder.replyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //回复
        hfAdapter = new BaseRecyclerAdapter<DynamicPingLunBean.DataBean.HfListBean>(context, comments.get(position).getHfList()) {
            //获取子项布局。
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item;
            }

            //绑定ViewHolder中的View。
            @Override
            public void onBind(BaseViewHolder holder, int i) {

                // Reads reply i through comments at the captured position, which is the same list
                // handed to the nested adapter, and appends a full-width colon to the nickname.
                holder.getTextView(R.id.tv_nicheng_HF).setText(comments.get(position).getHfList().get(i).getHfnick() + "：");
                holder.getTextView(R.id.tv_neirong_HF).setText(comments.get(position).getHfList().get(i).getHfneirong() + "");
            }
        };
        pinglunholder.replyList.setAdapter(hfAdapter);
        hfAdapter.notifyDataSetChanged();

        // 设置事件监听器
        pinglunholder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // listener is called without a null check, so it must be set before rows can be
                // tapped.
                listener.onLikeClick(position);
            }
        });
        pinglunholder.comm_count.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onContentClick(position);
            }
        });
        pinglunholder.heard_image.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onAvatarClick(position);
            }
        });
        pinglunholder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
    }

    /**
     * @return 列表项数量。
     */
    public int getItemCount() {return comments.size();}

    /**
     * 自定义事件监听接口
     */
    public interface OnCommentActionListener {
        /**
         * Each callback receives the row position captured when the row was bound.
         */
        void onLikeClick(int position);

        void onContentClick(int position);

        void onAvatarClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Looks up each row view once at creation, so later binds reuse the stored references.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pinglunDZNum;
        ImageView iv_pinglDZ;
        LinearLayout likeLayout;
        RecyclerView replyList;
        TextView comm_name;
        SimpleDraweeView heard_image;
        TextView comm_count;
        ImageView iv_sex;
        CheckBox replyCountBox;
        LinearLayout replyLayout;
        private LinearLayout lineLayout;
        TextView tv_pinluntime, deleteView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            tv_pinglunDZNum = itemView.findViewById(R.id.tv_pinglunDZNum);
            iv_pinglDZ = itemView.findViewById(R.id.iv_pinglDZ);
            likeLayout = itemView.findViewById(R.id.ll_pinglunDZ);
            replyList = itemView.findViewById(R.id.discuss_recyc);
            comm_name = itemView.findViewById(R.id.comm_name);
            heard_image = itemView.findViewById(R.id.heard_image);
            comm_count = itemView.findViewById(R.id.comm_count);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            replyCountBox = itemView.findViewById(R.id.commt_size);
            replyLayout = itemView.findViewById(R.id.commt_linyout);
            lineLayout = itemView.findViewById(R.id.linyout);
            tv_pinluntime = itemView.findViewById(R.id.tv_pinluntime);
            deleteView = itemView.findViewById(R.id.tv_del);
        }
    }
}
