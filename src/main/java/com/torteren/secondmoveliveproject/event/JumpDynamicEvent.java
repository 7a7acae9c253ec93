package com.torteren.secondmoveliveproject.event;

/**
 * 类用途：跳转到动态页面
 */

public class JumpDynamicEvent {
}
