// Stand-in for the app's API server (the host in BaseNetWorkAllApi.baseUrlIP), which cannot be had:
// a plain HTTP server on 127.0.0.1 that answers each path with the data that a run or a test gives it
// (answer(path, json)), answers other paths with {"code":404,"msg":"not found","data":null} and
// status 404, and keeps every request (path, parameters, headers, body, file parts) for reading
// back. Point the app at it with BaseNetWorkAllApi.baseUrlIP = server.baseUrl().
package com.torteren.apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiStubServer {
    private static final String NOT_FOUND = "{\"code\":404,\"msg\":\"not found\",\"data\":null}";

    /** One request as the server received it. Header names are lower case. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** file parts: form name -> file name */
        public final Map<String, String> files = new LinkedHashMap<>();
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private static final class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private ApiStubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ApiStubServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ApiStubServer stub = new ApiStubServer(httpServer);
        httpServer.createContext("/", stub::handle);
        httpServer.start();
        return stub;
    }

    /** Base address with its trailing slash, to put in BaseNetWorkAllApi.baseUrlIP. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers the path (as BaseNetWorkAllApi names it, e.g. "app/login/login") with status 200 and this JSON. */
    public void answer(String path, String json) {
        answer(path, 200, json);
    }

    public void answer(String path, int status, String body) {
        answers.put(trim(path), new Answer(status, body.getBytes(StandardCharsets.UTF_8)));
    }

    /** Answers the path with these bytes (e.g. a file to download). */
    public void answer(String path, byte[] body) {
        answers.put(trim(path), new Answer(200, body));
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to the path, or null. */
    public Request lastRequest(String path) {
        String key = trim(path);
        Request last = null;
        for (Request request : requests) {
            if (request.path.equals(key)) last = request;
        }
        return last;
    }

    public void stop() {
        server.stop(0);
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        String path = trim(exchange.getRequestURI().getPath());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        Request request = new Request(exchange.getRequestMethod(), path,
                multipart ? "" : new String(raw, StandardCharsets.UTF_8));
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.body, request.params);
        } else if (multipart) {
            parseMultipart(raw, contentType, request);
        }
        requests.add(request);

        Answer answer = answers.get(path);
        if (answer == null) {
            answer = new Answer(404, NOT_FOUND.getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to params, file parts to files (name -> file name). */
    private static void parseMultipart(byte[] raw, String contentType, Request request) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps one char per byte, so text values can be turned back into UTF-8.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String partHeaders = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(partHeaders);
            if (!name.find()) continue;
            Matcher fileName = FILE_NAME.matcher(partHeaders);
            if (fileName.find()) {
                request.files.put(name.group(1), fileName.group(1));
            } else {
                request.params.put(name.group(1),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
