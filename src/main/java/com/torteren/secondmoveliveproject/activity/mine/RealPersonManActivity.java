package com.torteren.secondmoveliveproject.activity.mine;

/**
 * Real-person verification as a male user (stored UserSex 1) opens it: the same two steps as
 * {@link RealPersonAuthActivity}, a picked photo and then a camera capture sent for review.
 */
public class RealPersonManActivity extends RealPersonAuthActivity {
}
