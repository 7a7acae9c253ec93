/*
 * Turns a DialogFragment into a full-width panel pinned to the bottom of the screen. The
 * framework's three-argument onCreateView calls the subclass's two-argument one and binds
 * ButterKnife to the view it returns. onViewCreated then calls initView, so views are bound before
 * initView runs. Window gravity and size are set in onStart, when the dialog window exists. Each
 * subclass supplies show(FragmentManager), and a loading dialog made on first use serves
 * showLoading and hideLoading.
 */
package com.torteren.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torteren.secondmoveliveproject.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the gift panels: a dialog fragment at the bottom of the screen whose view comes from
 * {@link #onCreateView(LayoutInflater, ViewGroup)}; the views are bound, then {@link #initView()} runs.
 */
public abstract class BaseFragment3 extends DialogFragment {

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void show(FragmentManager manager);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both checks are needed: getDialog is null when the fragment is not shown as a dialog,
        // and the window can also be null.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            // MATCH_PARENT spreads the panel across the screen width; WRAP_CONTENT keeps its
            // height to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        loadingDialog.title = text;
        loadingDialog.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }
}
