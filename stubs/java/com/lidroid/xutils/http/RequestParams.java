/*
 * Collects POST fields in the order they were added. getEntity builds a UTF-8 url-encoded form
 * when no file was added; otherwise it builds a browser-compatible multipart body with the text
 * parts first (a null value is sent as empty), then each file with its given MIME type and file
 * name.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils 2's RequestParams: the fields of a POST, in the order they were added. With
 * a file among them the body is multipart, else a url-encoded form.
 */
public class RequestParams {
    private final List<NameValuePair> bodyParams = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        files.put(name, file);
        fileTypes.put(name, mimeType);
    }

    public HttpEntity getEntity() throws UnsupportedEncodingException {
        if (files.isEmpty()) {
            return new UrlEncodedFormEntity(bodyParams, "UTF-8");
        }
        MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                .setCharset(StandardCharsets.UTF_8);
        for (NameValuePair pair : bodyParams) {
            builder.addTextBody(pair.getName(), pair.getValue() == null ? "" : pair.getValue(),
                    ContentType.create("text/plain", StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            builder.addBinaryBody(file.getKey(), file.getValue(), ContentType.create(fileTypes.get(file.getKey())),
                    file.getValue().getName());
        }
        return builder.build();
    }
}
