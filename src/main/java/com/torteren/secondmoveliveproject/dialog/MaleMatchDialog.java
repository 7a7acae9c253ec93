/*
 * Builds a non-cancellable, full-width dialog in which the user picks one quick-match count from
 * flex-wrapped tags, enters a message and confirms. show inflates the layout, stores its views,
 * the listener and the setting list in static fields, and wires the close icon and the confirm
 * button. The nested adapter records the tapped item's number and id in this class's static num
 * and id, and the confirm handler validates id and passes it on. Each call to show overwrites that
 * static state, so the handlers always refer to the latest dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.CityMatchBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class MaleMatchDialog {
    private static View inflate;
    private static RoundedImageView icon;
    /**
     * Holds the most recent dialog; the close and confirm handlers dismiss whatever this holds
     * when they are tapped.
     */
    static Dialog releaseDialog;
    private static Context context;
    private static TextView tvNum;
    private static List<CityMatchBean.DataBean.SettingListBean> settingList;
    private static TextView tvMatch;
    static EditText etContent;
    static CityMatchCallback matchListener;
    static String num;
    /**
     * Text form of the tapped setting's id, written by the adapter and null until the user picks a
     * tag.
     */
    static String id;

    /**
     * Called with the selected setting's id first and the entered message second.
     */
    public interface CityMatchCallback {
        void onMatchConfirmed(String num, String content);
    }


    /**
     * @param context     上下文
     * @param mCityMatchBean  数据实体
     * @param matchListener 回调
     */
    public static Dialog show(Context context, CityMatchBean mCityMatchBean, CityMatchCallback matchListener) {
        inflate = LayoutInflater.from(context).inflate(R.layout.city_dating_layout_dialog, null, false);
        MaleMatchDialog.matchListener = matchListener;
        MaleMatchDialog.context = context;
        // Resets id, which the confirm check tests; num is not reset here.
        id = null;
        icon = inflate.findViewById(R.id.icon);
        tvNum = inflate.findViewById(R.id.tvNum);
        RecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
        etContent = inflate.findViewById(R.id.etContent);
        tvMatch = inflate.findViewById(R.id.tvMatch);
        String sameCityForDiamonds = mCityMatchBean.getData().getSameCityForDiamonds();
        settingList = mCityMatchBean.getData().getSettingList();
        // The count label shows the per-person diamond price taken from the data.
        tvNum.setText("速配人数 (" + sameCityForDiamonds + "钻石/人)");
        FlexboxLayoutManager manager = new FlexboxLayoutManager(MaleMatchDialog.context);
        recyclerview.setLayoutManager(manager);
        CityDatingTagAdapter mCityDatingTagAdapter = new CityDatingTagAdapter(MaleMatchDialog.context, settingList);
        recyclerview.setAdapter(mCityDatingTagAdapter);

        inflate.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without notifying the listener.
                releaseDialog.dismiss();
            }
        });

        tvMatch.setOnClickListener(new View.OnClickListener() {
            @ Override
            public void onClick(View v) {
                // The order of the checks decides the toast: a missing selection is reported
                // first, even when the message is also empty.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showToastAsync("请选择匹配人数");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToastAsync("请输入你想说的话");
                    return;
                }
                // The dialog is closed first, then the listener receives the result.
                releaseDialog.dismiss();
                // The id goes out in place of the visible count. For example, a tag labelled 3
                // with id 7 yields onMatchConfirmed("7", message).
                MaleMatchDialog.matchListener.onMatchConfirmed(id, etContent.getText().toString());
            }
        });
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        // Back presses and outside taps are both disabled, so only the close icon or a valid
        // confirm ends the dialog.
        releaseDialog.setCancelable(false);
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full width and wraps its content height, centred below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        releaseDialog.setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    /**
     * Tag adapter that marks a single selected position and stores the tapped item's number and id
     * in MaleMatchDialog's static fields.
     */
    public static final class CityDatingTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        public List<CityMatchBean.DataBean.SettingListBean> settingItems = new ArrayList<>();
        private final Context context;
        /**
         * -1 means no selection, so every tag starts unhighlighted.
         */
        int selectedPosition = -1;//选中位置
        private int spareIndex = 0;

        public CityDatingTagAdapter(Context mContext, List<CityMatchBean.DataBean.SettingListBean> data) {
            mLayoutInflater = LayoutInflater.from(mContext);
            // Uses the passed list directly, which must be non-null because getItemCount calls
            // size on it.
            settingItems = data;
            context = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TagViewHolder(mLayoutInflater.inflate(R.layout.item_live_tag, viewGroup, false));
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            // The tag at selectedPosition gets the highlighted background and white text; all
            // others get the plain style.
            if (selectedPosition == position) {
                ((TagViewHolder) viewHolder).tvText.setBackgroundResource(R.drawable.pic_city_dating_icon2);
                ((TagViewHolder) viewHolder).tvText.setTextColor(context.getColor(R.color.white));
            } else {
                ((TagViewHolder) viewHolder).tvText.setBackgroundResource(R.drawable.pic_city_dating_icon3);
                ((TagViewHolder) viewHolder).tvText.setTextColor(context.getColor(R.color.main_text6));
            }

            ((TagViewHolder) viewHolder).tvText.setText(settingItems.get(position).getNum());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @ Override
                public void onClick(View view) {
                    // Saving the position and then rebinding all items moves the highlight from
                    // the old tag to the new one.
                    selectedPosition = position;
                    //刷新UI
                    notifyDataSetChanged();
                    num = settingItems.get(position).getNum();
                    // Turns the id into a string for the isEmpty check in the confirm handler.
                    id=settingItems.get(position).getId()+"";
                }
            });
        }

        @Override
        public int getItemCount() {
            return settingItems.size();
        }

        final class TagViewHolder extends RecyclerView.ViewHolder {
            final TextView tvText;

            public TagViewHolder(View itemView) {
                super(itemView);
                tvText = itemView.findViewById(R.id.tvText);
            }
        }
    }
}
