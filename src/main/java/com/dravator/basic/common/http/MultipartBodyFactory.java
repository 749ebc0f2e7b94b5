/*
 * Builds OkHttp multipart form bodies for uploads. create first adds each non-null field as a text
 * part. It then turns each file key's value into paths with paths() and adds one octet-stream part
 * per file under that key. buildMultipartBody only returns that body.
 * buildMultipartBodyWithProgress wraps the body so that each chunk written to the network reports
 * a running byte count to the upload listener.
 */
package com.dravator.basic.common.http;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Multipart upload bodies: the form fields as text parts, and under each file key the local files
 * that its value names (one path, paths separated by commas, or a list of paths).
 */
public final class MultipartBodyFactory {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private MultipartBodyFactory() {
    }

    public static MultipartBody create(Map<String, String> fields, Map<String, ?> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // A field whose value is null adds no part at all.
                if (field.getValue() != null) {
                    builder.addFormDataPart(field.getKey(), field.getValue());
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, ?> entry : files.entrySet()) {
                // A key whose value yields no paths (null, empty or only commas) adds no part.
                for (String path : paths(entry.getValue())) {
                    File file = new File(path);
                    // The file is read when the body is written, not here; the part's filename is
                    // only the last path segment, so "/a/b/c.jpg" is sent as "c.jpg".
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
                }
            }
        }
        return builder.build();
    }

    /** The file paths in a value: a path, a comma-separated list of them, or a collection of such values. */
    public static List<String> paths(Object value) {
        List<String> paths = new ArrayList<>();
        // Collections are flattened recursively, so ["a.jpg,b.jpg", ["c.jpg"]] gives a.jpg, b.jpg,
        // c.jpg.
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                paths.addAll(paths(item));
            }
        } else if (value != null) {
            // Any other value goes through toString; " a.jpg, ,b.jpg" splits into " a.jpg", " ",
            // "b.jpg", the blank piece is dropped and the rest are trimmed to a.jpg and b.jpg.
            for (String path : value.toString().split(",")) {
                if (!TextUtils.isEmpty(path.trim())) {
                    paths.add(path.trim());
                }
            }
        }
        return paths;
    }

    public static RequestBody buildMultipartBody(Map<String, String> fields, Map<String, ?> files) {
        return create(fields, files);
    }

    /** The same body, telling the listener how many bytes are written as it is sent. */
    public static RequestBody buildMultipartBodyWithProgress(Map<String, String> fields, Map<String, ?> files,
                                                             RetrofitManager.UploadProgressListener listener) {
        MultipartBody body = create(fields, files);
        if (listener == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is the whole body's length; if it is unknown (-1), written never equals it
                // and done stays false.
                final long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // Called once per chunk on the thread that writes the body; a 10,000-byte
                        // body written as 8,192 then 1,808 bytes reports (8192, 10000, false),
                        // then (10000, 10000, true).
                        listener.onProgress(written, total, written == total);
                    }
                };
                // The extra buffer lets body.writeTo use the BufferedSink API over the counting
                // Sink.
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                // Pushes the bytes still held in the local buffer through the counter; without it
                // the last chunk would be neither counted nor sent to sink.
                buffered.flush();
            }
        };
    }
}
