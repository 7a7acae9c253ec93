/*
 * A bare data holder: the browser reads url directly, with no checks.
 */
package com.torteren.secondmoveliveproject.lookimage.bean;

/** One picture for the image browser. */
public class ImageViewInfo {
    public String url;
}
