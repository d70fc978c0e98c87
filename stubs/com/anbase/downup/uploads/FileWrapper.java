package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the transfer library's upload file: one file part of a multipart body. */
public class FileWrapper {

    public final String key;
    public final String path;
    public final String name;
    public final String mimeType;

    public FileWrapper(String key, String path, String name, String mimeType) {
        this.key = key;
        this.path = path;
        this.name = name;
        this.mimeType = mimeType;
    }

    /** The part's headers, up to the blank line before its content. */
    public byte[] getHeaderBytes() {
        return ("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + name + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(path);
    }

    public long getLength() {
        return new File(path).length();
    }
}
