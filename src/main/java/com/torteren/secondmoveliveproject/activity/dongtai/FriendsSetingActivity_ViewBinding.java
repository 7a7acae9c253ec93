/*
 * Connects FriendsSetingActivity's annotated fields and click handlers to views inside the given
 * source view, and undoes that in unbind. The constructor looks up each view by id, stores the
 * field views on the target, and keeps its own reference to each clickable view so unbind can
 * remove its listener. unbind can run once, and it clears the target, its view fields, the stored
 * views and their listeners.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

public class FriendsSetingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; a null here is how a second unbind is detected.
	 */
	private FriendsSetingActivity target;

	/**
	 * These are held only so unbind can detach their click listeners.
	 */
	private View stealthView;
	private View switchChatView;
	private View messageSwitchView;
	private View noLookDtView;
	private View laheiPeopleView;
	private View setRemarkView;
	private View reportView;

	public FriendsSetingActivity_ViewBinding(final FriendsSetingActivity target, View source) {
		this.target = target;

		View view;
		// The required lookups throw IllegalStateException naming the field when the id is not
		// found in the source, so a layout missing any of these views fails at bind time.
		target.iv_switch_chat = Utils.findRequiredViewAsType(source, R.id.iv_switch_chat, "field 'iv_switch_chat'", ImageView.class);
		target.iv_Messageswitch = Utils.findRequiredViewAsType(source, R.id.iv_Messageswitch, "field 'iv_Messageswitch'", ImageView.class);
		target.iv_NoLookDTswitch = Utils.findRequiredViewAsType(source, R.id.iv_NoLookDTswitch, "field 'iv_NoLookDTswitch'", ImageView.class);
		// iv_stealth is both a bound field and a click target, so the view is found once, cast for
		// the field, and given the listener.
		view = Utils.findRequiredView(source, R.id.iv_stealth, "field 'iv_stealth' and method 'iv_stealth'");
		target.iv_stealth = Utils.castView(view, R.id.iv_stealth, "field 'iv_stealth'", ImageView.class);
		stealthView = view;
		// DebouncingOnClickListener drops further clicks until it re-enables after the current
		// frame, so a quick double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.iv_stealth();
			}
		});
		target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
		target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
		target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
		// The row views from here on are only click targets and have no field on the activity.
		view = Utils.findRequiredView(source, R.id.ll_switch_chat, "method 'll_switch_chat'");
		switchChatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ll_switch_chat();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_message_switch, "method 'll_message_switch'");
		messageSwitchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ll_message_switch();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
		noLookDtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ll_fujingongneng();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_laheiPeople, "method 'll_laheiPeople'");
		laheiPeopleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ll_laheiPeople();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_setRemark, "method 'll_setRemark'");
		setRemarkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ll_setRemark();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_report, "method 'll_report'");
		reportView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ll_report();
			}
		});
	}

	@Override
	public void unbind() {
		FriendsSetingActivity target = this.target;
		// A second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_switch_chat = null;
		target.iv_Messageswitch = null;
		target.iv_NoLookDTswitch = null;
		target.iv_stealth = null;
		target.tv_nickname = null;
		target.tv_remark = null;
		target.head_image_mine = null;

		// The anonymous listeners capture the activity, so clearing them stops these views from
		// holding it.
		stealthView.setOnClickListener(null);
		stealthView = null;
		switchChatView.setOnClickListener(null);
		switchChatView = null;
		messageSwitchView.setOnClickListener(null);
		messageSwitchView = null;
		noLookDtView.setOnClickListener(null);
		noLookDtView = null;
		laheiPeopleView.setOnClickListener(null);
		laheiPeopleView = null;
		setRemarkView.setOnClickListener(null);
		setRemarkView = null;
		reportView.setOnClickListener(null);
		reportView = null;

	}

}
