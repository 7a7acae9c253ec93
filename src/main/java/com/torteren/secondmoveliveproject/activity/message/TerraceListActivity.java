/*
 * Reuses SystemMessageActivity's fetch and list display, replacing only the heading and the
 * request path, so the notices appear as the same three-line rows.
 */
package com.torteren.secondmoveliveproject.activity.message;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** The platform notices of the message tab (APP_getpingtaiList), listed like the system messages. */
public class TerraceListActivity extends SystemMessageActivity {
    @Override
    protected String title() {
        return "平台公告";
    }

    @Override
    protected String path() {
        return BaseNetWorkAllApi.APP_getpingtaiList;
    }
}
