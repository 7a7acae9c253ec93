/*
 * One-method interface; implementers receive an int index through fA.
 */
package com.c.config.model;

public interface b_2
{
    void fA(int index);
}
