/*
 * Inflates a plain layout and, while its view exists, keeps the fragment in the shared static
 * BaseAppLication.objectList. It adds itself in onViewCreated and removes itself in onDestroyView,
 * so the list holds only fragments whose views are alive. On creation it also registers the host
 * activity, not the fragment, with the default EventBus.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import org.greenrobot.eventbus.EventBus;

public class BlankFragment2 extends Fragment {
    private TextView tv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so this check lets several
        // instances share one activity.
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseAppLication.objectList.add(this);
        tv = view.findViewById(R.id.tvView);
    }


    @Override
    public void onDestroyView() {
        BaseAppLication.objectList.remove(this);
        super.onDestroyView();
    }
}
