/*
 * Pairs a date string with an int count; serializable for transfer.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class RemindDynamicBean implements Serializable{
   public String date;
   public int count;
}
