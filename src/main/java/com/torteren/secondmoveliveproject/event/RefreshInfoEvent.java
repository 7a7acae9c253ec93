package com.torteren.secondmoveliveproject.event;

/**
 * 类用途：刷新个人信息
 */

public class RefreshInfoEvent {
}
