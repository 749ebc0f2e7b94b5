/*
 * Carries one resource's data and metadata: a key or an open buffered stream, plus headers, cache
 * and compression flags, scale, backing file and mime type. The two constructors differ only in
 * whether they set the key or the stream. The other stays null until its setter is called.
 */
package app.resource;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public class ResourceInfo {
    public String key;
    public Map<String, String> headers;
    public boolean cached;
    public float scale;
    public boolean compressed;
    public File file;
    public String mimeType;
    public BufferedInputStream stream;

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMimeType() {
        return mimeType;
    }

    public float getScale() {
        return scale;
    }

    public String getKey() {
        return key;
    }

    public BufferedInputStream getStream() {
        return stream;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStream(BufferedInputStream stream) {
        this.stream = stream;
    }

    /**
     * Stream constructor: stores the headers map reference as given, and the key stays null.
     */
    public ResourceInfo(BufferedInputStream stream, Map<String, String> headers, boolean cached, float scale, boolean compressed, File file, String mimeType) {
        this.headers = headers;
        this.cached = cached;
        this.scale = scale;
        this.compressed = compressed;
        this.file = file;
        this.mimeType = mimeType;
        this.stream = stream;
    }

    /**
     * Key constructor: the stream stays null until setStream is called.
     */
    public ResourceInfo(String key, Map<String, String> headers, boolean cached, float scale, boolean compressed, File file, String mimeType) {
        this.key = key;
        this.headers = headers;
        this.cached = cached;
        this.scale = scale;
        this.compressed = compressed;
        this.file = file;
        this.mimeType = mimeType;
    }
}
