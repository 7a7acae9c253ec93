/*
 * Collects text parameters and file parts in two insertion-ordered maps. Merging copies both maps,
 * ignores null, and lets later keys overwrite earlier ones.
 */
package com.tencent.RxRetrofitHttp.model;

import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** Form parameters of a request, and the files sent with them as multipart parts. */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /**
     * Each file is stored with the name to send and an optional progress callback.
     */
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /**
     * Putting a key again replaces the earlier file for that key.
     */
    public void put(String key, File file, String fileName, UIProgressResponseCallBack responseCallBack) {
        fileParamsMap.put(key, new FileWrapper(file, fileName, responseCallBack));
    }

    /**
     * Joins text parameters first, then files by their send name, without URL encoding. For a=1,
     * b=2 and a file f named x.jpg, this gives "a=1&b=2&f=x.jpg".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (Map.Entry<String, FileWrapper> entry : fileParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue().fileName);
        }
        return sb.toString();
    }

    /**
     * Bundles the file on disk, the name it is sent under and the callback that gets its upload
     * progress.
     */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final UIProgressResponseCallBack responseCallBack;

        public FileWrapper(File file, String fileName, UIProgressResponseCallBack responseCallBack) {
            this.file = file;
            this.fileName = fileName;
            this.responseCallBack = responseCallBack;
        }
    }
}
