/*
 * Connects a MessageThreeFragment to its inflated views. Ten views, including tvService, are
 * stored in the fragment's fields, and five views are wired to click handlers on the fragment. The
 * constructor performs every lookup and listener setup in one pass. unbind must run at most once:
 * it clears the shared fields, removes each listener, and throws IllegalStateException on a repeat
 * call.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class MessageThreeFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment only between construction and the first unbind. Null afterwards marks the
     * binding as cleared.
     */
    private MessageThreeFragment target;

    /**
     * Private handles on the clicked views. The fragment has no fields for them, so unbind needs
     * these to remove the listeners.
     */
    private View viewSystemMessage;
    private View viewTerrace;
    private View viewService;
    private View viewTract;
    private View viewClearMessage;

    public MessageThreeFragment_ViewBinding(final MessageThreeFragment target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException, with the quoted field name, for a missing
        // id or a mismatched type. A failure partway through leaves the earlier assignments in
        // place.
        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
        target.user_linyout = Utils.findRequiredViewAsType(source, R.id.user_linyout, "field 'user_linyout'", RelativeLayout.class);
        target.tv_systemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tv_systemTime'", TextView.class);
        target.tv_systemTitle = Utils.findRequiredViewAsType(source, R.id.tv_systemTitle, "field 'tv_systemTitle'", TextView.class);
        target.tv_pingtaiHD = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiHD, "field 'tv_pingtaiHD'", TextView.class);
        target.tv_pingtaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiTitle, "field 'tv_pingtaiTitle'", TextView.class);
        target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
        // The refresh layout's id is taken from the com.miduo.dmap R class rather than this
        // package's R.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rvIntimacy = Utils.findRequiredViewAsType(source, R.id.rv_intimacy, "field 'rvIntimacy'", RecyclerView.class);
        // tvService is a separate text view from the ll_service click target below, and it is only
        // stored here.
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);

        // Each clicked view is looked up as a plain View, and the description names its handler
        // for the failure message.
        View view = Utils.findRequiredView(source, R.id.ll_systemMessage, "method 'll_systemMessage'");
        viewSystemMessage = view;
        // A debounced click is ignored while any earlier one is still pending its posted reset,
        // which keeps a double tap from running a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_systemMessage();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_Terrace, "method 'll_Terrace'");
        viewTerrace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_Terrace();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_service();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tract, "method 'll_tract'");
        viewTract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_tract();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_clearMessage, "method 'rl_clearMessage'");
        viewClearMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_clearMessage();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the method keep clearing the fragment's fields after target is
        // nulled. A second call reaches the null check and throws.
        MessageThreeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are nulled, the fragment must not read them until it is bound again.
        target.mConversationLayout = null;
        target.user_linyout = null;
        target.tv_systemTime = null;
        target.tv_systemTitle = null;
        target.tv_pingtaiHD = null;
        target.tv_pingtaiTitle = null;
        target.iv_xiaoxiZW = null;
        target.mRefreshLayout = null;
        target.rvIntimacy = null;
        target.tvService = null;

        // Clearing every listener removes the anonymous handlers that hold the fragment, so a view
        // that outlives this binding does not retain it.
        viewSystemMessage.setOnClickListener(null);
        viewSystemMessage = null;
        viewTerrace.setOnClickListener(null);
        viewTerrace = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewTract.setOnClickListener(null);
        viewTract = null;
        viewClearMessage.setOnClickListener(null);
        viewClearMessage = null;
    }
}
