/*
 * Wires the views under a source view into a MessageThreeFragmentCSSJ and routes clicks on eight
 * views to its handler methods. The constructor looks up every id at once. It assigns eleven typed
 * views straight into the fragment's fields and keeps its own reference to each clicked view so
 * that the listener can be detached later. The fragment and this binding share those fields: they
 * hold views only between construction and unbind. A second call to unbind throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class MessageThreeFragmentCSSJ_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by the first unbind. A null here is how a repeated unbind
     * is detected.
     */
    private MessageThreeFragmentCSSJ target;

    /**
     * One private reference per view that gets a click listener. These are kept only so that
     * unbind can remove each listener, since the fragment's own fields cover just two of these
     * views.
     */
    private View viewService;
    private View viewSystemMessage;
    private View viewTerrace;
    private View viewMjCs;
    private View viewMjFans;
    private View viewMjZan;
    private View viewTract;
    private View viewClearMessage;

    public MessageThreeFragmentCSSJ_ViewBinding(final MessageThreeFragmentCSSJ target, View source) {
        this.target = target;

        // Every lookup is required. ButterKnife's Utils throws IllegalStateException for a missing
        // id or a view of another type, and the quoted description names the field in that
        // message. If a later lookup throws, the assignments already made stay on the fragment.
        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
        target.user_linyout = Utils.findRequiredViewAsType(source, R.id.user_linyout, "field 'user_linyout'", RelativeLayout.class);
        target.tv_systemTime = Utils.findRequiredViewAsType(source, R.id.tv_systemTime, "field 'tv_systemTime'", TextView.class);
        target.tv_systemTitle = Utils.findRequiredViewAsType(source, R.id.tv_systemTitle, "field 'tv_systemTitle'", TextView.class);
        target.tv_pingtaiHD = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiHD, "field 'tv_pingtaiHD'", TextView.class);
        target.tv_pingtaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiTitle, "field 'tv_pingtaiTitle'", TextView.class);
        target.iv_xiaoxiZW = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxiZW, "field 'iv_xiaoxiZW'", ImageView.class);
        target.rvIntimacy = Utils.findRequiredViewAsType(source, R.id.rv_intimacy, "field 'rvIntimacy'", RecyclerView.class);
        // The id is read from the com.miduo.dmap R class rather than this package's R, but the
        // view must still be found under source.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        // ll_service has two roles: it is stored in llService and also gets a click handler. So it
        // is found once as a plain View and then cast, and the description string covers both
        // uses.
        View view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'll_service'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        viewService = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click,
        // on this or any other view, has not yet been released by its posted reset. A quick double
        // tap therefore runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_service();
            }
        });

        // llMj is only stored, with no listener, so unbind clears it among the fields and not
        // among the listeners.
        target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_systemMessage, "method 'll_systemMessage'");
        viewSystemMessage = view;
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

        // ll_mj_cs calls the same ll_service handler as ll_service, so a click on either view has
        // the same effect. Both references are kept because each listener must be removed
        // separately.
        view = Utils.findRequiredView(source, R.id.ll_mj_cs, "method 'll_service'");
        viewMjCs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_service();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_mj_fans, "method 'llMJFans'");
        viewMjFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llMJFans();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_mj_zan, "method 'll_mj_zan'");
        viewMjZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_mj_zan();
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
        // Copies target into a local before clearing the field. The rest of the method still
        // reaches the fragment, while a second call sees null and throws before touching anything.
        MessageThreeFragmentCSSJ target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be released while the fragment
        // instance lives on. The fragment must not use these fields after unbind.
        target.mConversationLayout = null;
        target.user_linyout = null;
        target.tv_systemTime = null;
        target.tv_systemTitle = null;
        target.tv_pingtaiHD = null;
        target.tv_pingtaiTitle = null;
        target.iv_xiaoxiZW = null;
        target.rvIntimacy = null;
        target.mRefreshLayout = null;
        target.llService = null;
        target.llMj = null;

        // Each listener is an anonymous class that holds the fragment. Removing it cuts the link
        // from the view back to the fragment before the stored reference is dropped.
        viewService.setOnClickListener(null);
        viewService = null;
        viewSystemMessage.setOnClickListener(null);
        viewSystemMessage = null;
        viewTerrace.setOnClickListener(null);
        viewTerrace = null;
        viewMjCs.setOnClickListener(null);
        viewMjCs = null;
        viewMjFans.setOnClickListener(null);
        viewMjFans = null;
        viewMjZan.setOnClickListener(null);
        viewMjZan = null;
        viewTract.setOnClickListener(null);
        viewTract = null;
        viewClearMessage.setOnClickListener(null);
        viewClearMessage = null;
    }
}
