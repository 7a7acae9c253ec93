/*
 * Empty class: its instances hold no data, so only the type itself tells one apart.
 */
package com.torteren.secondmoveliveproject.bean;

public class JumpTabEvent {}
