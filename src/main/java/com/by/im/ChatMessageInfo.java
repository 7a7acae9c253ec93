/*
 * Plain holder filled by ChatMessageUtils.convertMessages, one instance per converted message.
 */
package com.by.im;

/**
 * One chat message as the gift panel reads it: its content (the text, or the custom message's data as text).
 */
public class ChatMessageInfo {

    public Object content;
}
