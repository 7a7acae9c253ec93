/*
 * Backs an image grid of chosen LocalMedia items. While in edit mode (previewMode 0) with fewer
 * than maxCount items, it puts an add tile at position 0 and shifts every media item one position
 * later. getCount, getItem, getView and the click handlers all apply the same test. Grid positions
 * given to the delete and image listeners are therefore turned back into list indexes. Tapping the
 * add tile calls addClickListener instead.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;

import java.util.List;

public final class ArticleImageAdapter extends BaseAdapter{
    public OnAddClickListener addClickListener;
    public OnImgClickListener imgClickListener;

    private OnImgLongClickListener longClickListener;

    /**
     * Once the list holds maxCount items the add tile disappears, so with the default of 9 at most
     * nine media are shown.
     */
    public int maxCount = 9;

    private List<LocalMedia> mDatas;

    private Context context;

    private int previewMode = 0;

    public ArticleImageAdapter(Context context,List<LocalMedia> datas)
    {
        this.context = context;
        this.mDatas = datas;
        this.previewMode = 0;
    }

    /**
     * The held list is emptied and refilled in place, so the list passed to the constructor
     * changes too, and notifyDataSetChanged redraws the grid.
     */
    public void setData(List<LocalMedia> datas)
    {
        if(mDatas !=null)
        {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Example with maxCount 9: three items give a count of 4 (the add tile plus three), while
        // nine items give 9.
        if(mDatas != null && mDatas.size() <maxCount && previewMode == 0)
        {
            return mDatas.size()+1;
        }else {
            return mDatas.size();
        }
    }

    @Override
    public Object getItem(int position) {

        if(mDatas != null && mDatas.size() <maxCount && previewMode == 0)
        {

            // The index is shifted back by one to skip the add tile at position 0.
            return mDatas.size() >0 ?mDatas.get(position-1):null;

        }else {
            return mDatas != null ?mDatas.get(position):null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;

        // Inflated rows keep their ViewHolder in the view tag, so recycled views skip the id
        // lookups.
        if (convertView == null)
        {
            convertView = View.inflate(context,R.layout.item_image_add,null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Example with three items: position 0 draws the add icon and hides the delete button and
        // label, while position 2 shows mDatas.get(1).
        if(mDatas.size() <maxCount && previewMode == 0)
        {
            if(position ==0)
            {
                holder.img.setImageResource(R.drawable.ic_release_dynamic_add_img);
                holder.ivDelet.setVisibility(View.GONE);
                holder.tvPicState.setVisibility(View.GONE);

            }else {

                holder.ivDelet.setVisibility(View.VISIBLE);
                // In this mode the image is loaded from getRealPath(), while the full-list branch
                // below uses the path field.
                GlideImageUtils.INSTANCE.loadScaled(mDatas.get(position-1).getRealPath(),holder.img);
                if(!TextUtils.isEmpty(mDatas.get(position-1).mimeType))
                {
                    // Only a mimeType shorter than five characters is shown as a label; longer or
                    // empty values hide it. Every branch sets visibility explicitly because the
                    // row view may be recycled.
                    if(mDatas.get(position-1).mimeType.length() <5)
                    {
                        holder.tvPicState.setVisibility(View.VISIBLE);
                        holder.tvPicState.setText(mDatas.get(position-1).mimeType);
                    }else {
                        holder.tvPicState.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvPicState.setVisibility(View.GONE);
                }
            }
        }else {

            holder.ivDelet.setVisibility(View.VISIBLE);
            GlideImageUtils.INSTANCE.loadScaled(mDatas.get(position).path,holder.img);
            if(!TextUtils.isEmpty(mDatas.get(position).mimeType))
            {
                if(mDatas.get(position).mimeType.length() <5)
                {
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    holder.tvPicState.setText(mDatas.get(position).mimeType);
                }else {
                    holder.tvPicState.setVisibility(View.GONE);
                }
            }else {
                holder.tvPicState.setVisibility(View.GONE);
            }
        }

        //删除图片
        holder.ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(deleteListener !=null)
                {
                    // The same add-tile test as getCount turns the grid position into a list
                    // index; with three items, tapping delete at position 2 reports index 1.
                    if(previewMode == 0 && mDatas.size() <maxCount)
                    {
                        deleteListener.delete(position -1);
                    }
                    else {
                        deleteListener.delete(position);
                    }
                }
            }
        });

        // Returning false leaves the long press unconsumed.
        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // Listeners are set again on every bind, so each captures this call's position, not one
        // from a row the recycled view showed before.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 is the add tile only in edit mode below maxCount. Other taps report
                // the list index, shifted by one when the add tile is present.
                if(previewMode == 0 && mDatas.size() <maxCount && position == 0)
                {
                    //点击添加
                    if (addClickListener != null)
                    {
                        addClickListener.addClick();
                    }
                }else {
                    if(previewMode == 0 && mDatas.size() <maxCount)
                    {
                        //点击item
                        if (imgClickListener != null)
                        {
                            imgClickListener.onImgClick(position-1);
                        }
                    }else {
                        if (imgClickListener != null)
                        {
                            imgClickListener.onImgClick(position);
                        }
                    }
                }

            }
        });

        return convertView;
    }

    public OnDeleteListener deleteListener;

    public interface OnDeleteListener
    {
        void delete(int index);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the ids in item_image_add.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageFilterView img;
        @BindView(R.id.iv_delet)
        ImageView ivDelet;
        @BindView(R.id.tv_pic_state)
        TextView tvPicState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddClickListener {
        public void addClick();
    }

    public interface OnImgLongClickListener {
    }

    public interface OnImgClickListener {
        public void onImgClick(int positon);
    }
}
