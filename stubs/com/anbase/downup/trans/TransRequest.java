package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the transfer library's request: the URL, and for an upload its form fields and
 * files with the multipart boundary that separates them, and the bytes sent so far.
 */
public class TransRequest {

    public static final int TYPE_DOWNLOAD = 0;
    public static final int TYPE_UPLOAD = 1;

    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> files = new ArrayList<>();
    public final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    /** Put before each part; its leading line break ends the part before. */
    public final byte[] boundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
    public volatile long totalBytes;
    public volatile long finishedBytes;

    private final List<Pair<String, String>> formFields = new ArrayList<>();

    public TransRequest(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public void addFormField(String name, String value) {
        formFields.add(new Pair<>(name, value));
    }

    public List<Pair<String, String>> getFormFields() {
        return formFields;
    }

    /** A form field part: its header, a blank line and the value. */
    public byte[] buildFieldBytes(String name, String value) {
        return ("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value)
                .getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getEndBytes() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
