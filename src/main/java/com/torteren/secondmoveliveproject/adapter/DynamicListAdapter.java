/*
 * Binds a list of feed-post beans into RecyclerView rows, each showing avatar, nickname, gender
 * icon, time, text, like/comment/share counts, an optional head frame and medal, and a nested grid
 * of the post's images. Tapping the text, the comment button or any image opens
 * DynamicDetailsActivity with the post id as the "dongtaiId" string extra. Like taps and long
 * presses go to host listeners by row position. The host fills dataList and the listener fields
 * directly. Click handlers read dataList by the position captured at bind time, so changing the
 * list without a rebind makes a later tap read whatever entry then sits at that index.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public final class DynamicListAdapter extends RecyclerView.Adapter {
    /**
     * Checked first on a like tap; when set, itemActionListener gets no like taps.
     */
    public OnLikeClickListener onLikeClickListener;
    /**
     * Gets like taps only when onLikeClickListener is null, and is the only receiver of long
     * presses.
     */
    public OnItemActionListener itemActionListener;
    /**
     * Read by index on every bind and inside every click handler, so its size is the row count.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList();
    /**
     * Used to inflate rows, to load images and to start the details activity.
     */
    Context context;

    public DynamicListAdapter(Context context2) {
        context = context2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        return new DynamicViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DynamicViewHolder holder1 = (DynamicViewHolder) holder;
        holder1.nicknameText.setText("" + dataList.get(position).getNick());
        // getImageList() is dereferenced with no null check, so each bean needs a list, possibly
        // empty.
        int imageCount = dataList.get(position).getImageList().size();
        // Fields are concatenated onto an empty string to turn them into text; a null field shows
        // as the word null.
        GlideImageUtils.INSTANCE.loadThumbnail(dataList.get(position).getPic(), holder1.headImage);
        holder1.sex_image.setVisibility(View.VISIBLE);
        // Sex 1 shows the male icon, 2 the female icon, and any other value the default icon.
        if (dataList.get(position).getSex() == 1) {
            holder1.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataList.get(position).getSex() == 2) {
            holder1.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder1.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        holder1.timeText.setText("" + dataList.get(position).getFabuTime());
        holder1.messageText.setText("" + dataList.get(position).getMessage());
        holder1.likeCountText.setText("" + dataList.get(position).getGivenum());
        holder1.tv_pinglunNum.setText("" + dataList.get(position).getCommentnum());
        holder1.shareCountText.setText("" + dataList.get(position).getZhuanfa());
        // The head frame and medal load only when non-empty. Otherwise the ImageView is cleared.
        if (dataList.get(position).getToushi() != null && !dataList.get(position).getToushi().equals("")) {
            GlideLoader.loadUncached(context, "" + dataList.get(position).getToushi(), holder1.iv_headFram);
        } else {
            holder1.iv_headFram.setImageDrawable(null);
        }
        if (!(dataList.get(position).getMedal() == null || dataList.get(position).getMedal().equals(""))) {
            GlideLoader.loadUncached(context, "" + dataList.get(position).getMedal(), holder1.iv_GuiZU_image);
        } else {
            holder1.iv_GuiZU_image.setImageDrawable(null);
        }
        // A dzstate of 1 shows the red like icon; any other value shows the grey one.
        if (dataList.get(position).getDzstate() == 1) {
            holder1.likeIcon.setImageResource(R.drawable.guanzhu_icon_red);
        } else {
            holder1.likeIcon.setImageResource(R.drawable.guanzhu_icon_huise);
        }
        // Visibility is set in both branches because a holder can be bound again with different
        // data.
        if (imageCount == 0) {
            holder1.imageRecyclerView.setVisibility(View.GONE);
        } else {
            holder1.imageRecyclerView.setVisibility(View.VISIBLE);
            // Grid width follows the image count: 1 or 2 images use 2 columns, and 3 or more use
            // 3. For example, 4 images give a 3-column grid with rows of 3 and 1.
            if (imageCount >= 3) {
                holder1.imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                holder1.imageRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            }
            // Captured because the nested adapter's onBind has its own position parameter, which
            // is the image index. finalPosition stays the post index.
            final int finalPosition = position;
            // A fresh nested adapter is built on every bind, over this post's image list.
            holder1.imageRecyclerView.setAdapter(new BaseRecyclerAdapter(context, dataList.get(position).getImageList()) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, final int position) {
                    ImageFilterView imageFilterView = (ImageFilterView) holder.getView(R.id.circle_image);
                    // Looks up the image by the post index and the image index, so the URL follows
                    // dataList at the moment of the image bind.
                    GlideLoader.loadWithError(DynamicListAdapter.this.context,
                            DynamicListAdapter.this.dataList.get(finalPosition).getImageList().get(position), imageFilterView);
                    (holder.getView(R.id.circle_image)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an image opens the post's details, not a single-image view;
                            // the id is sent as a string.
                            DynamicListAdapter.this.context.startActivity(new Intent(DynamicListAdapter.this.context, DynamicDetailsActivity.class)
                                    .putExtra("dongtaiId", DynamicListAdapter.this.dataList.get(finalPosition).getId() + ""));
                        }
                    });
                }
            });
        }
        holder1.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Each handler keeps its own final copy of the bind-time position for its anonymous class.
        final int finalPosition2 = position;
        holder1.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", dataList.get(finalPosition2).getId() + ""));
            }
        });
        final int finalPosition3 = position;
        holder1.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", dataList.get(finalPosition3).getId() + ""));
            }
        });
        final int finalPosition = position;
        holder1.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One of the two listeners must be set before the like button can be tapped.
                if (onLikeClickListener != null) {
                    // Passes the adapter position from bind time, not the holder's current adapter
                    // position.
                    onLikeClickListener.onLikeClick(finalPosition);
                } else {
                    itemActionListener.onLikeClick(finalPosition);
                }
            }
        });
        // A long press offers the row's menu to a host that listens for it (my posts: delete).
        holder1.itemView.setOnLongClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onItemLongClick(finalPosition);
            }
            // Returning true consumes the long press only when a listener exists; otherwise the
            // event is left unhandled.
            return itemActionListener != null;
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so the recycled pool only hands a holder back
        // to the row at the same index.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row index, so it moves with the data when rows are inserted or
        // removed.
        return (long) i;
    }

    public interface OnLikeClickListener {
        void onLikeClick(int position);
    }

    /**
     * Extending the like interface lets one host object handle both like taps and long presses.
     */
    public interface OnItemActionListener extends OnLikeClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Looks up each child view once by id from the recy_hotitem_dongtai layout so binding does not
     * search the tree again.
     */
    public final class DynamicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout shareButton;
        ImageView iv_headFram;
        ImageView iv_GuiZU_image;
        LinearLayout likeButton;
        ImageView likeIcon;
        TextView shareCountText;
        TextView tv_pinglunNum;
        TextView likeCountText;
        LinearLayout commentButton;
        ImageFilterView headImage;
        private LinearLayout headerLayout;
        TextView nicknameText;
        TextView messageText;
        RecyclerView imageRecyclerView;
        ImageView sex_image;
        TextView timeText;

        public DynamicViewHolder(View view) {
            super(view);
            shareButton = view.findViewById(R.id.ll_shareFX);
            iv_headFram = view.findViewById(R.id.iv_headFram);
            iv_GuiZU_image = view.findViewById(R.id.iv_GuiZU_image);
            likeButton = view.findViewById(R.id.ll_dianZan);
            likeIcon = view.findViewById(R.id.iv_isDianZan);
            shareCountText = view.findViewById(R.id.tv_shareNum);
            tv_pinglunNum = view.findViewById(R.id.tv_pinglunNum);
            likeCountText = view.findViewById(R.id.tv_dianZan);
            commentButton = view.findViewById(R.id.ll_pinglun);
            headerLayout = view.findViewById(R.id.linyout_hread);
            headImage = view.findViewById(R.id.image_heard);
            nicknameText = view.findViewById(R.id.nickname);
            messageText = view.findViewById(R.id.message_item);
            imageRecyclerView = view.findViewById(R.id.recyc_image_view);
            sex_image = view.findViewById(R.id.sex_image);
            timeText = view.findViewById(R.id.creationtime);
        }
    }
}
