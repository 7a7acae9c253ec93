package com.galsabex.common.event;

/** Posted on EventBus when the balance is too low for a chat action; the open chat offers recharge. */
public class ChargeEvent {
}
