/*
 * Copies two optional string arguments into fields when the fragment is created and shows the
 * fragment_blank layout as its view.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.R;

public class BlankFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArgument;
    private String secondArgument;

    /**
     * The empty public constructor lets the framework recreate the fragment, so values reach it
     * only through the arguments bundle.
     */
    public BlankFragment() {
    }
    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // The fields come from getArguments(), not from the Bundle passed to onCreate, and stay
        // null when no arguments were set or a key is absent.
        if (getArguments() != null) {
            firstArgument = getArguments().getString(ARG_PARAM1);
            secondArgument = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment host adds the returned
     * view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
