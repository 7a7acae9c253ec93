/*
 * Serializable record of one task's details as public fields; secondNum is text while the other
 * counters are ints.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {

    public String id;
    public String task;
    public int type;
    public int state;
    public int isOk;
    public int duration;
    public String detail;


    public String secondNum;
    public int integral;
}
