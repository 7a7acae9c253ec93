/*
 * Builds an OkHttp GET from the given URL, keeps any query the URL already had, and appends every
 * entry of params.urlParamsMap as an encoded query parameter.
 */
package com.tencent.RxRetrofitHttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the parameters in the query. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl) {
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return newRequest().url(urlBuilder.build()).get().build();
    }
}
