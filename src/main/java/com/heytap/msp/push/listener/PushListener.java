/*
 * Empty listener interface; implementing it requires no methods.
 */
package com.heytap.msp.push.listener;

public interface PushListener {
}
