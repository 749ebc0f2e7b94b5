/*
 * Each value is stored as one whole file under the folder passed to open, which creates that
 * folder when it is absent. Reads and writes go through synchronized methods of one instance, so
 * two instances on the same folder do not coordinate. Write failures are printed and dropped, and
 * a null value removes the key. Read failures come back as null or as FileNotFoundException.
 */
package app.cache;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A key-value cache in one folder: each key is a file named by the key's hex-encoded UTF-8
 * bytes, holding a string or an object as JSON.
 */
public class DiskCache {

    private static final Gson GSON = new Gson();
    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static DiskCache open(File dir) throws IOException {
        // A null folder fails, as does a path that holds a plain file or that mkdirs cannot
        // create.
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IOException("cannot open cache folder " + dir);
        }
        return new DiskCache(dir);
    }

    /**
     * Each byte becomes two lowercase hex digits, so the key "ab" gives the file name "6162".
     * Names never hold path separators and are twice the key's UTF-8 length.
     */
    private File file(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }

    public synchronized void putString(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // Files.write creates or truncates the file, so a new value replaces the old one
            // whole.
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Object value) {
        putString(key, value == null ? null : GSON.toJson(value));
    }

    /** The stored text; FileNotFoundException when the key holds nothing. */
    public synchronized String getValue(String key) throws FileNotFoundException {
        File f = file(key);
        if (!f.isFile()) {
            throw new FileNotFoundException(key);
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    public String getString(String key) {
        try {
            return getValue(key);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Unlike getValue, a missing key gives null here, and read errors propagate as IOException.
     */
    public synchronized byte[] getBytes(String key) throws IOException {
        File f = file(key);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        try {
            // Malformed JSON, or JSON of another shape, yields null just as a missing key does, so
            // callers cannot tell the two apart.
            return json == null ? null : GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }
}
