/*
 * A one-method callback; each implementer decides what clearing the reply means.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * Told by SoftKeyboardListener when the soft keyboard goes down, so a reply box can drop its
 * reply target.
 */
public interface DialogHelper {
    void clearReply();
}
