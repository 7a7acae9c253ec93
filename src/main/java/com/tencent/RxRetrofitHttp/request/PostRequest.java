/*
 * Builds an OkHttp POST whose body depends on what was set before building. A JSON string from
 * upJson wins over everything else. Otherwise any file parameter switches to a multipart form, and
 * with neither the text parameters become a URL-encoded form. The text parameters are always sent:
 * in the query for JSON, as form fields otherwise.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.body.ProgressRequestBody;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST: a form of the parameters, a multipart body when files are given, or the JSON of upJson
 * (its parameters then go in the query).
 */
public class PostRequest extends BaseRequest<PostRequest> {
    /**
     * OkHttp encodes the JSON string into bytes with the charset named in this media type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Any non-null string, even an empty one, selects the JSON body, and file parameters are then
     * left out of the request.
     */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * file must be non-null, because its name is read here; that name becomes the part's file name
     * in the multipart body.
     */
    public PostRequest params(String key, File file, UIProgressResponseCallBack responseCallBack) {
        params.put(key, file, file.getName(), responseCallBack);
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl) {
        RequestBody body;
        if (json != null) {
            // A JSON body has no room for the text parameters, so they move into the query of a
            // rebuilt URL, and the request uses that URL.
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
            body = RequestBody.create(JSON, json);
        } else if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                // Text parts come before file parts, each group in its map's iteration order;
                // String.valueOf turns a null value into the text "null" rather than failing.
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (Map.Entry<String, HttpParams.FileWrapper> entry : params.fileParamsMap.entrySet()) {
                HttpParams.FileWrapper wrapper = entry.getValue();
                // Each file goes as octet-stream, wrapped in ProgressRequestBody with the callback
                // that was stored beside it in params(key, file, callback).
                RequestBody filePart = new ProgressRequestBody(RequestBody.create(STREAM, wrapper.file),
                        wrapper.responseCallBack);
                multipart.addFormDataPart(entry.getKey(), wrapper.fileName, filePart);
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return newRequest().url(httpUrl).post(body).build();
    }
}
