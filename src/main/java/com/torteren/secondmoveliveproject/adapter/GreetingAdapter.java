/*
 * Shows a fixed set of greeting slots in a RecyclerView; each slot is empty or holds a text, image
 * or audio greeting, and taps send it to editing. Binding chooses which of the add label, image
 * and audio views show from the slot's content and sayType. Tapping an empty slot opens a chooser
 * dialog, while tapping a filled slot goes straight to the handler for its stored type. Text opens
 * a prefilled text dialog, and image and audio post a GreetingBean request on the default
 * EventBus. Delete swaps in a fresh empty bean instead of removing the slot, so this adapter never
 * changes the list's length.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.dialog.GreetingModelDialog;
import com.torteren.secondmoveliveproject.dialog.GreetingTextDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class GreetingAdapter
extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Public and filled by the caller; each index is the slot number that is handed to dialogs and
     * events.
     */
    public ArrayList<GreetingBean> list;

    public GreetingAdapter(Activity activity) {
        this.activity = activity;
        this.list = new ArrayList<>();
    }

    // sayType: 1 = text, 2 = image, 3 = audio
    final void dispatchSayType(int index, int sayType) {
        if (sayType == 1) {
            GreetingTextDialog greetingTextDialog = new GreetingTextDialog(this.activity);
            // The dialog gets the slot index together with the slot's current content.
            greetingTextDialog.index = index;
            GreetingBean greetingBean = this.list.get(index);
            // For an empty slot reached through the chooser, the prefilled content is null or
            // empty.
            greetingTextDialog.binding.etInput.setText(greetingBean.content);
            greetingTextDialog.show();
            return;
        }
        // Audio and image share one path: a new GreetingBean is posted as a request and never
        // stored in list. isOpenPic is true for both, so a subscriber tells them apart only by
        // sayType.
        if (sayType == 3) {
            GreetingBean greetingBean = new GreetingBean();
            greetingBean.isOpenPic = true;
            greetingBean.index = index;
            greetingBean.sayType = sayType;
            EventBus.getDefault().post(greetingBean);
            return;
        }
        // A sayType other than 1, 2 or 3 matches no branch and the tap does nothing.
        if (sayType == 2) {
            GreetingBean greetingBean = new GreetingBean();
            greetingBean.isOpenPic = true;
            greetingBean.index = index;
            greetingBean.sayType = sayType;
            EventBus.getDefault().post(greetingBean);
        }
    }

    /**
     * Null or empty content marks an unused slot, so the user picks a type first; each button maps
     * to its sayType code, e.g. onAudioClick sends 3.
     */
    private void handleItemClick(int position, View view) {
        if (TextUtils.isEmpty(this.list.get(position).content)) {
            GreetingModelDialog greetingModelDialog = new GreetingModelDialog(this.activity);
            greetingModelDialog.listener = new GreetingModelDialog.GreetingActionListener() {

                @Override
                public final void onTextClick() {
                    GreetingAdapter.this.dispatchSayType(position, 1);
                }

                @Override
                public final void onAudioClick() {
                    GreetingAdapter.this.dispatchSayType(position, 3);
                }

                @Override
                public final void onImageClick() {
                    GreetingAdapter.this.dispatchSayType(position, 2);
                }
            };
            greetingModelDialog.show();
            return;
        }
        // A filled slot reopens the editor for the type it already holds.
        this.dispatchSayType(position, this.list.get(position).sayType);
    }

    // Resets the slot to an empty greeting
    private void deleteItem(int position, View view) {
        // Replacing the bean instead of removing it keeps every later position unchanged.
        // notifyDataSetChanged rebinds all rows, so the delete icon hides and the add prompt
        // returns.
        GreetingBean greetingBean = new GreetingBean();
        this.list.set(position, greetingBean);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GreetingViewHolder viewHolder = (GreetingViewHolder) holder;
        // The delete icon appears only on slots that have content.
        if (!TextUtils.isEmpty(this.list.get(position).content)) {
            viewHolder.view.findViewById(R.id.iv_del).setVisibility(View.VISIBLE);
        } else {
            viewHolder.view.findViewById(R.id.iv_del).setVisibility(View.GONE);
        }
        // An empty slot shows only the add label with its fixed prompt text.
        if (TextUtils.isEmpty(this.list.get(position).content)) {
            viewHolder.view.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            viewHolder.view.findViewById(R.id.iv_image).setVisibility(View.GONE);
            viewHolder.view.findViewById(R.id.iv_audio).setVisibility(View.GONE);
            ((TextView)viewHolder.view.findViewById(R.id.tv_add)).setText("\u70b9\u51fb\u6dfb\u52a0");
        } else {
            // All three views start visible, then the type branch hides the two that are not
            // needed. Type 1 shows the content as text, type 2 loads it as an image, and type 3
            // leaves only the audio icon. Any other type keeps all three visible.
            viewHolder.view.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            viewHolder.view.findViewById(R.id.iv_image).setVisibility(View.VISIBLE);
            viewHolder.view.findViewById(R.id.iv_audio).setVisibility(View.VISIBLE);
            int sayType = this.list.get(position).sayType;
            if (sayType != 1) {
                if (sayType != 2) {
                    if (sayType == 3) {
                        viewHolder.view.findViewById(R.id.tv_add).setVisibility(View.GONE);
                        viewHolder.view.findViewById(R.id.iv_image).setVisibility(View.GONE);
                    }
                } else {
                    // For type 2, content holds the image source that Glide loads.
                    Glide.with(this.activity).load(this.list.get(position).content).into((ImageView)viewHolder.view.findViewById(R.id.iv_image));
                    viewHolder.view.findViewById(R.id.tv_add).setVisibility(View.GONE);
                    viewHolder.view.findViewById(R.id.iv_audio).setVisibility(View.GONE);
                }
            } else {
                viewHolder.view.findViewById(R.id.iv_image).setVisibility(View.GONE);
                viewHolder.view.findViewById(R.id.iv_audio).setVisibility(View.GONE);
                ((TextView)viewHolder.view.findViewById(R.id.tv_add)).setText(this.list.get(position).content);
            }
        }
        // The lambdas capture position at bind time. This holds because the list length never
        // changes here and delete rebinds every row.
        viewHolder.itemView.setOnClickListener(view -> this.handleItemClick(position, view));
        viewHolder.view.findViewById(R.id.iv_del).setOnClickListener(view -> this.deleteItem(position, view));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new GreetingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_greeting, viewGroup, false));
    }

    /**
     * Keeps the inflated root so that binding can look up child views by id on every bind.
     */
    static final class GreetingViewHolder
    extends RecyclerView.ViewHolder {
        public View view;

        public GreetingViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

}
