// Stand-in for Matisse (not served by the registry): `a_2` is the obfuscated CaptureStrategy as
// the app constructs it.
package com.zhihu.matisse.internal.entity;

public class a_2 extends CaptureStrategy {
    public a_2(String authority) {
        super(authority);
    }
}
