/*
 * Empty class with no fields or methods; instances carry no data beyond their type.
 */
package com.torteren.secondmoveliveproject.bean;

public class LocSuccessEvent {
}
