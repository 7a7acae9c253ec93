/*
 * Callback with a single method that receives the submitted text.
 */
package com.by.im.listener;

/** Told the text the user submits from a chat input. */
public interface TextInputListener {
    void onTextSubmit(String text);
}
