// Stand-in for the TRTC demo's beauty-panel item model (a source module, not served by the registry).
package com.tencent.liteav.demo1.beauty.model;

public class ItemInfo {
}
