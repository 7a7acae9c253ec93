package com.torteren.secondmoveliveproject.fragment;

import androidx.fragment.app.Fragment;

/**
 * The "world" tab of minority groups. Holds the flag MessageThreeFragment reads on resume: when
 * raised, the message tab reloads its conversation list once and lowers it again.
 */
public class SpecialCrowdHomeFragment extends Fragment {
    public static boolean needReloadConversation = false;
}
