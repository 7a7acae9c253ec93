package com.torteren.secondmoveliveproject.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 所有列表适配器的基类，提供给定数据集下使用。
 * 用法：1，实现bindItem，绑定数据与View。
 * 2，实现getLayoutId，绑定不同Item布局。
 * 3，在Fragment中创建，注意数据不能为空。
 * <pre>                                                                             `
 * BaseListAdapter adapter = new BaseListAdapter<D>(Data) {
 * public void bindItem(ViewHolder holder, D item) {
 * //获取View对象。
 * TextView textView = (TextView) holder.getView(R.id.textView);
 * //设置文字。
 * textView.setText("");
 * //holder扩展了setTextById方法，可以按Id直接设置文字。
 * holder.setTextById(R.id.textView, "");
 * }
 * //设置布局。
 * public int getLayoutId() { return R.layout.layouId;}
 * }
 * </pre>
 *
 * @param <D> 列表数据类型。
 */
public abstract class BaseListAdapter<D> extends RecyclerView.Adapter {

    /**
     * Item数量=数据集大小。
     *
     * @return Item数量。
     */
    public int getItemCount() {
        // Null data yields zero items instead of throwing, so onBindViewHolder is never reached
        // with null data.
        return data != null ? data.size() : 0;
    }

    /**
     * 创建ViewHolder，获取布局对象，布局中所有View对象。
     *
     * @param parent   父布局。
     * @param viewType Item类型。
     * @return 新建的ViewHolder。
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 按位实现ViewHolder中View的赋值。
     *
     * @param holder   ViewHolder。
     * @param position 第几项，从0开始计数。
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is always below getItemCount, so data.get stays in range as long as data is not
        // changed without a notify call.
        bindItem((ViewHolder) holder, data.get(position), position);
    }

    /**
     * 列表对应的数据集。
     */
    public List<D> data;

    /**
     * 构造器
     *
     * @param data 列表数据，获取list中的指定项显示再列表中。
     */
    public BaseListAdapter(List<D> data) {
        // Stored by reference, not copied. Changes to the caller's list show up only after a
        // notify call.
        this.data = data;
    }

    /**
     * 按项绑定数据和View。
     *
     * @param holder   ViewHolder。
     * @param data     当前项对应的数据。
     * @param position 第几项，从0开始计数。
     */
    public abstract void bindItem(ViewHolder holder, D data, int position);

    /**
     * 获取子项布局。
     *
     * @return 子项布局的id。R.layout.layoutId
     */
    public abstract int getLayoutId();

    /**
     * 缓存holder中的view对象。
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        //缓存得到的view对象。
        private SparseArray<View> views = new SparseArray<>();
        //存储当前view对象。
        private View rootView;

        /**
         * 构造器。
         *
         * @param rootView 当前view。
         */
        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
        }

        /**
         * 得到view对象，优先从缓存views中得到view。
         * 如果缓存中不存在，从rootView中获得，同时存入缓存views。
         *
         * @param viewId 目标viewId。
         * @param <T>    view对象。
         * @return 目标view。
         */
        public <T extends View> T getView(int viewId) {
            //从缓存中得到view。
            View view = views.get(viewId);
            //判断view是否存在，不存在存入缓存。
            if (view == null) {
                // A missing ID stores null, and SparseArray.get cannot tell that apart from
                // absent. Such a lookup is repeated on every call.
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: asking for the wrong T throws ClassCastException at the caller's
            // assignment, not here.
            return (T) view;
        }

        /**
         * 由Id设置文字。
         *
         * @param viewId 目标textView的Id。
         * @param value  设置的文字。
         */
        public void setTextById(int viewId, String value) {
            ((TextView) getView(viewId)).setText(value);
        }
    }
}
