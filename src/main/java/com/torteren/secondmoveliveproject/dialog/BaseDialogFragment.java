/*
 * Base class for dialog fragments that show one fixed layout on a transparent window, bind its
 * views with ButterKnife and let subclasses fill them in. The platform lifecycle sets the order.
 * onCreate sets the style, and onCreateDialog builds a dialog whose back key defers to
 * shouldDismissOnBackPress. onCreateView inflates and binds the layout, and onViewCreated calls
 * initContentViews and applies the outside-touch rule. onDestroyView releases the binding.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.secondmoveliveproject.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView and released in onDestroyView, so it belongs to the current view
     * only.
     */
    private Unbinder unbinder;

    /**
     * Runs after inflation and binding, so subclasses can use their bound fields here.
     */
    protected abstract void initContentViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);//设置dialog样式
    }


    @ Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View inflate = inflater.inflate(R.layout.dialog_user_policy_and_privacy_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @ Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContentViews();
        getDialog().setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
    }


    @ Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {
            return new Dialog(getActivity(), getTheme()) {
                @ Override
                public void onBackPressed() {
                    // When this returns false, the back key does nothing because the superclass
                    // handling is never called.
                    if (shouldDismissOnBackPress()) {
                        dismissAllowingStateLoss();
                    }
                }
            };
        }
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * 关闭Dialog
     */
    public final void cancel() {
        // Dismisses only when the host activity exists, is not finishing and the fragment is
        // visible; otherwise the call is a no-op.
        if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    @ Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected boolean shouldDismissOnBackPress() {
        return true;
    }

    protected boolean shouldCancelOnTouchOutside() {
        return true;
    }

}
