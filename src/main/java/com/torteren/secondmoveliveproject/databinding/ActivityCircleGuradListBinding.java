/*
 * Caches the views of activity_circle_gurad_list for a ranking screen. The three podium slots are
 * each an avatar, a nick and a tv_i_* text. Below them come the list rv and the row for the user's
 * own entry. inflate creates the tree and calls bind, and bind runs the private constructor, which
 * finds every id once.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

/** The views of activity_circle_gurad_list: the top three guards, the guard list and the own rank. */
public final class ActivityCircleGuradListBinding {
    /**
     * Private here, unlike the other bindings, so getRoot is the only way to reach the root view.
     */
    private final LinearLayout rootView;
    public final LinearLayout llRoot;
    public final ImageView ivBack;
    public final RelativeLayout rlBuyVip;
    /**
     * A RecyclerView with no adapter or layout manager. The activity must supply both.
     */
    public final RecyclerView rv;
    /**
     * The user's own row. tvNick, tvScore, tvRanking and ivAvatar look like its children, but
     * every lookup runs from the root.
     */
    public final LinearLayout llSelf;
    public final ImageView ivAvatar;
    public final TextView tvNick;
    public final TextView tvScore;
    public final TextView tvRanking;
    public final ImageView ivAvatarFirst;
    public final TextView tvNickFirst;
    public final TextView tvIFirst;
    public final ImageView ivAvatarSecond;
    public final TextView tvNickSecond;
    public final TextView tvISecond;
    public final ImageView ivAvatarThird;
    public final TextView tvNickThird;
    public final TextView tvIThird;

    /**
     * Ids missing from the layout give null fields and raise no error.
     */
    private ActivityCircleGuradListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        llRoot = rootView.findViewById(R.id.ll_root);
        ivBack = rootView.findViewById(R.id.iv_back);
        rlBuyVip = rootView.findViewById(R.id.rl_buy_vip);
        rv = rootView.findViewById(R.id.rv);
        llSelf = rootView.findViewById(R.id.ll_self);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvNick = rootView.findViewById(R.id.tv_nick);
        tvScore = rootView.findViewById(R.id.tv_score);
        tvRanking = rootView.findViewById(R.id.tv_ranking);
        // The first, second and third slots use separate fields with parallel names, so code that
        // fills the podium must set each trio on its own.
        ivAvatarFirst = rootView.findViewById(R.id.iv_avatar_first);
        tvNickFirst = rootView.findViewById(R.id.tv_nick_first);
        tvIFirst = rootView.findViewById(R.id.tv_i_first);
        ivAvatarSecond = rootView.findViewById(R.id.iv_avatar_second);
        tvNickSecond = rootView.findViewById(R.id.tv_nick_second);
        tvISecond = rootView.findViewById(R.id.tv_i_second);
        ivAvatarThird = rootView.findViewById(R.id.iv_avatar_third);
        tvNickThird = rootView.findViewById(R.id.tv_nick_third);
        tvIThird = rootView.findViewById(R.id.tv_i_third);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCircleGuradListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_circle_gurad_list, null, false));
    }

    /**
     * Requires the LinearLayout root of activity_circle_gurad_list.
     */
    public static ActivityCircleGuradListBinding bind(View view) {
        return new ActivityCircleGuradListBinding((LinearLayout) view);
    }
}
