/*
 * Binds a list of zone posts to rows inflated from item_zone_dynamic, showing a cover thumbnail,
 * name, time, an optional message and an optional banner image. onCreateViewHolder finds every
 * required child view and wraps them in a UserDetailItemBinding kept by the view holder.
 * onBindViewHolder then fills that binding from the item at the position. Tapping the banner opens
 * an image browser on that post's image, and tapping the actions area notifies the optional
 * ZoneActionListener.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean;
import com.torteren.secondmoveliveproject.binding.NestedCardItemBinding;
import com.torteren.secondmoveliveproject.binding.UserDetailItemBinding;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;

import java.util.ArrayList;
import java.util.List;

public final class ZoneDynamicAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, because getItemCount calls size on it and every bind reads from it
     * directly.
     */
    private ArrayList<ZoneDynamicBean> list;
    Context mContext;
    /**
     * Overwritten on every bind with the item being bound, so by the time of a click it may hold
     * another row's item.
     */
    ZoneDynamicBean currentItem;
    public ZoneActionListener actionListener;

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ZoneDynamicViewHolder viewHolder1 = (ZoneDynamicViewHolder) viewHolder;
        currentItem = this.list.get(i);
        // The banner listener captures this final copy, so it keeps this row's item after
        // currentItem moves on to later rows.
        final ZoneDynamicBean boundItem = currentItem;

        // The nested card's content layout is hidden for every row.
        viewHolder1.binding.cardInfo.contentLayout.setVisibility(View.GONE);

        GlideImageUtils.loadThumbnail(this.list.get(i).pic, viewHolder1.binding.ivCover);
        // Sex 1 shows tvStat1 and hides tvAge; every other value does the opposite.
        if (this.list.get(i).sex == 1) {
            viewHolder1.binding.tvStat1.setVisibility(View.VISIBLE);
            viewHolder1.binding.tvAge.setVisibility(View.GONE);
        } else {
            viewHolder1.binding.tvStat1.setVisibility(View.GONE);
            viewHolder1.binding.tvAge.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats both null and empty messages as absent, and either one hides
        // tvStat3.
        if (TextUtils.isEmpty(this.list.get(i).message)) {
            viewHolder1.binding.tvStat3.setVisibility(View.GONE);
        } else {
            viewHolder1.binding.tvStat3.setVisibility(View.VISIBLE);
            viewHolder1.binding.tvStat3.setText(currentItem.message);
        }
        viewHolder1.binding.tvName.setText(currentItem.nick);
        viewHolder1.binding.tvStat4.setText(currentItem.fabuTime);

        // Without an image the banner is hidden; otherwise it is shown and loaded scaled.
        if (TextUtils.isEmpty(currentItem.image)) {
            viewHolder1.binding.ivBanner.setVisibility(View.GONE);
        } else {
            viewHolder1.binding.ivBanner.setVisibility(View.VISIBLE);
            GlideImageUtils.loadScaled(currentItem.image, viewHolder1.binding.ivBanner);
        }

        viewHolder1.binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or this tap throws ClassCastException.
                ImageBrowser browser = ImageBrowser.with((Activity) mContext);
                List<ImageViewInfo> imageList = new ArrayList<>();
                // The browser gets at most one entry, this post's banner image, and it opens at
                // index 0 with a numeric indicator.
                if (!TextUtils.isEmpty(boundItem.image)) {
                    ImageViewInfo info = new ImageViewInfo();
                    info.url = boundItem.image;
                    imageList.add(info);
                }
                browser.setImageList(imageList)
                        .enableFling()
                        .enableDrag()
                        .setCurrentIndex(0)
                        .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                        .start();
            }
        });

        viewHolder1.binding.llActions.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // The listener is optional; with none set the tap does nothing.
                if (actionListener != null) actionListener.onMoreClick();
            }
        });
        viewHolder1.binding.cardInfo.contentLayout.setVisibility(View.GONE);

        viewHolder1.binding.llTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent's context but not attached, because RecyclerView attaches the
        // row itself; parent only supplies layout parameters.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zone_dynamic, viewGroup, false);
        // id always holds the last id looked up, so when any lookup returns null the final throw
        // names exactly that missing view.
        int id = R.id.civ_dy_header;
        ImageFilterView civ_dy_header = itemView.findViewById(id);
        if (civ_dy_header != null) {
            id = R.id.giv_pic1;
            ImageFilterView giv_pic1 = itemView.findViewById(id);
            if (giv_pic1 != null) {
                id = R.id.in_video;
                View in_video = itemView.findViewById(id);
                if (in_video != null) {
                    // The in_video include must be a ConstraintLayout, and it is passed as the
                    // first two arguments of NestedCardItemBinding.
                    ConstraintLayout binding = (ConstraintLayout) in_video;
                    ImageFilterView giv_video_pic = in_video.findViewById(R.id.giv_video_pic);
                    // The video image is looked up inside the include, and if it is missing the
                    // adapter throws at once, naming that id through the include's resources.
                    if (giv_video_pic == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(in_video.getResources().getResourceName(R.id.giv_video_pic)));
                    }
                    NestedCardItemBinding nestedCardItemBinding = new NestedCardItemBinding(binding, binding, giv_video_pic);
                    id = R.id.iv_bowse_icon;
                    ImageView iv_bowse_icon = itemView.findViewById(id);
                    if (iv_bowse_icon != null) {
                        id = R.id.iv_like_icon;
                        ImageView iv_like_icon = itemView.findViewById(id);
                        if (iv_like_icon != null) {
                            id = R.id.ll_dashang_layout;
                            LinearLayout ll_dashang_layout = itemView.findViewById(id);
                            if (ll_dashang_layout != null) {
                                id = R.id.ll_dianzan;
                                LinearLayout ll_dianzan = itemView.findViewById(id);
                                if (ll_dianzan != null) {
                                    id = R.id.rl_header_line_bg;
                                    ImageFilterView rl_header_line_bg = itemView.findViewById(id);
                                    if (rl_header_line_bg != null) {
                                        id = R.id.tv_age;
                                        TextView tv_age = itemView.findViewById(id);
                                        if (tv_age != null) {
                                            id = R.id.tv_age_boy;
                                            TextView tv_age_boy = itemView.findViewById(id);
                                            if (tv_age_boy != null) {
                                                id = R.id.tv_browse_num;
                                                TextView tv_browse_num = itemView.findViewById(id);
                                                if (tv_browse_num != null) {
                                                    id = R.id.tv_dy_content;
                                                    TextView tv_dy_content = itemView.findViewById(id);
                                                    if (tv_dy_content != null) {
                                                        id = R.id.tv_dy_time;
                                                        TextView tv_dy_time = itemView.findViewById(id);
                                                        if (tv_dy_time != null) {
                                                            id = R.id.tv_like_num;
                                                            TextView tv_like_num = itemView.findViewById(id);
                                                            if (tv_like_num != null) {
                                                                // The name view's id comes from the com.miduo.dmap R
                                                                // class rather than this app's R.
                                                                id = com.miduo.dmap.R.id.tv_name;
                                                                TextView vie_name = itemView.findViewById(id);
                                                                if (vie_name != null) {
                                                                    // The inflated root must be a LinearLayout; it
                                                                    // becomes the binding's root view and so the
                                                                    // holder's itemView.
                                                                    LinearLayout adapterBinding = (LinearLayout) itemView;
                                                                    UserDetailItemBinding userDetailBinding = new UserDetailItemBinding(adapterBinding, civ_dy_header, giv_pic1, nestedCardItemBinding, iv_bowse_icon, iv_like_icon, ll_dashang_layout, ll_dianzan, rl_header_line_bg, tv_age, tv_age_boy, tv_browse_num, tv_dy_content, tv_dy_time, tv_like_num, vie_name);
                                                                    return new ZoneDynamicViewHolder(userDetailBinding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the saved id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    /**
     * Stores the given list without copying it, so later changes to it appear after a notify call.
     */
    public ZoneDynamicAdapter(Context context, ArrayList<ZoneDynamicBean> arrayList) {
        this.mContext = context;
        this.list = arrayList;
    }

    public interface ZoneActionListener { void onMoreClick(); }

    static final class ZoneDynamicViewHolder extends RecyclerView.ViewHolder {
        UserDetailItemBinding binding;
        /**
         * itemView is the binding's root view, so RecyclerView recycles the whole inflated row
         * together with its binding.
         */
        public ZoneDynamicViewHolder(UserDetailItemBinding binding) { super(binding.rootView); this.binding = binding; }
    }
}
