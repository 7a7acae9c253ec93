/*
 * Covers its whole area with one centred text view, whose text and tap behaviour come from the
 * last show call. All three states go through show, which records whether taps should retry and
 * makes the layout visible. Nothing in this class hides the layout again or calls loginClick.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * Stands over a list while it has nothing to show: a loading text, an empty text, or an error text
 * that asks the {@link RefreshListener} to load again when tapped.
 */
public class StateLayout extends FrameLayout {

    /** Asked by the error state to load again, or to log in. */
    public interface RefreshListener {
        void refreshClick();

        void loginClick();
    }

    private final TextView textView;
    private RefreshListener refreshListener;
    /**
     * True only while the error text shows; the tap listener reads it, so taps on the loading or
     * empty text do nothing.
     */
    private boolean error;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener is attached once here and reads the fields at tap time, so a
        // RefreshListener set later still takes effect.
        textView.setOnClickListener(v -> {
            // A tap with no listener set is dropped.
            if (error && refreshListener != null) {
                refreshListener.refreshClick();
            }
        });
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showEmptyView() {
        showEmptyView(getContext().getString(R.string.state_empty));
    }

    public void showEmptyView(String text) {
        show(text, false);
    }

    public void showErrorView() {
        show(getContext().getString(R.string.state_error), true);
    }

    public void showLoadingView() {
        show(getContext().getString(R.string.state_loading), false);
    }

    private void show(String text, boolean error) {
        // Every show overwrites the flag, so switching from error to loading stops taps from
        // retrying.
        this.error = error;
        textView.setText(text);
        setVisibility(VISIBLE);
    }
}
