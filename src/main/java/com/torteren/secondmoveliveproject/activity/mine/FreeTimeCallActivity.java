/*
 * Reuses the charm bill list unchanged and overrides only its two hooks, so only the title and the
 * paged request path differ.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * Free call time bills of the wallet (APP_freetimelist): the charm bill list with its own title and path.
 */
public class FreeTimeCallActivity extends CharmDetailListActivity {

    @Override
    protected String listTitle() {
        return "免费通话时长明细";
    }

    @Override
    protected String listPath() {
        return BaseNetWorkAllApi.APP_freetimelist;
    }
}
