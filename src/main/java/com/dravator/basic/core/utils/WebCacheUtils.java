/*
 * Manages web template and HTML cache files on external storage. It provides directory constants,
 * a recursive delete, a recursive file listing, and a download that lands in a temporary directory
 * before being copied to its destination. downloadToCache runs asynchronously on OkHttp's callback
 * thread. On success it writes the body to the temporary file, copies it to destPath under the
 * same name, calls the optional callback and deletes the temporary file; failures delete the
 * temporary file without calling the callback.
 */
package com.dravator.basic.core.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import click.guard.AppContext;

public class WebCacheUtils {

    public static final String TEMPLATE_URL = "https://news-app.example/html/content/newsDetailTem.html";
    public static final String TEMPLATE_FILE_NAME = "newsDetailTem.html";

    /**
     * These paths are fixed when the class is initialised, from the external storage root at that
     * moment; the two getters further down build app-specific paths on every call instead.
     */
    public static final String TEMPLATE_CACHE_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webTemplateCache";
    public static final String TEMPLATE_TEMP_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webTemplateTemporary";
    public static final String HTML_CACHE_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webHtmlCache";
    public static final String HTML_TEMP_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile/webHtmlTemporary";
    public static final String WEB_STYLE_DIR = Environment.getExternalStorageDirectory() + "/webStyleFile";

    /**
     * Deletes files and subdirectories depth-first, then the directory itself. It does nothing for
     * null, a missing path or a plain file, since only directories pass the first check. Delete
     * results are ignored.
     */
    public static void deleteRecursively(File f) {
        if (f != null && f.exists() && f.isDirectory()) {
            if (f.listFiles() != null && f.listFiles().length > 0) {
                for (File item : f.listFiles()) {
                    if (item.isFile()) {
                        item.delete();
                    } else if (item.isDirectory()) {
                        deleteRecursively(item);
                    }
                }
            }
            f.delete();
        }
    }

    /**
     * The same download, without a completion callback.
     */
    public static void downloadFile(String filePathUrl, String fileName, String fileFullDir, String destPath) {
        downloadToCache(filePathUrl, fileName, fileFullDir, destPath, null);
    }

    /**
     * 下载到临时目录，成功后复制到目标目录并删除临时文件
     */
    public static void downloadToCache(String filePathUrl, String fileName, String fileFullDir, final String destPath, DownloadCallback callback) {
        Request request = new Request.Builder()
                .url(filePathUrl)
                .build();
        // A new client is built for every download. enqueue returns at once, and the work finishes
        // on OkHttp's thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                //下载失败后删除文件
                File file = new File(fileFullDir + File.separator + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                FileInputStream fs = null;
                FileOutputStream fos = null;
                try {
                    // A non-success status returns without touching the temporary file; finally
                    // still closes the response, and no callback runs.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // The temporary target is fileFullDir plus fileName; any earlier file there is
                    // removed first.
                    File file = new File(fileFullDir + File.separator + fileName);
                    //如果文件存在先删除
                    if (file.exists()) {
                        file.delete();
                    }
                    //如果文件不存在先创建父目录
                    if (!file.exists()) {
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    }

                    // Streams the whole response body into the temporary file.
                    sink = Okio.buffer(Okio.sink(file));
                    //使用source()获取ResponseBody主体内容进行读取
                    sink.writeAll(response.body().source());
                    sink.close();

                    //复制到目标目录
                    if (file.exists()) {
                        fs = new FileInputStream(file);
                        // An empty download is not copied and gets no callback, but the temporary
                        // file is still deleted below.
                        if (fs.available() > 0) {
                            // The destination keeps the temporary file's name. Example: with
                            // fileFullDir TEMPLATE_TEMP_DIR, fileName TEMPLATE_FILE_NAME and
                            // destPath TEMPLATE_CACHE_DIR, the copy lands in
                            // webTemplateCache/newsDetailTem.html.
                            File destFile = new File(destPath + File.separator + file.getName());
                            if (destFile.exists()) {
                                destFile.delete();
                            }
                            if (!destFile.exists()) {
                                File destPFile = destFile.getParentFile();
                                if (!destPFile.exists()) {
                                    destPFile.mkdirs();
                                }
                                destFile.createNewFile();
                            }
                            fos = new FileOutputStream(destFile);
                            byte[] buffer = new byte[1024];
                            int ch = 0;
                            while ((ch = fs.read(buffer)) != -1) {
                                fos.write(buffer, 0, ch);
                            }
                            fos.close();
                            // Runs on OkHttp's callback thread, after the destination has been
                            // fully written.
                            if (callback != null) {
                                callback.onDownloaded();
                            }
                        }
                        //删除临时下载文件
                        fs.close();
                        file.delete();
                    }
                } catch (Exception e) {
                    // Any exception during writing or copying removes the temporary file.
                    e.printStackTrace();
                    //下载失败后删除文件
                    File file = new File(fileFullDir + File.separator + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    // The response and any streams still open are released here on every path,
                    // including the early return.
                    response.close();
                    if (fos != null) {
                        fos.close();
                    }
                    if (fs != null) {
                        fs.close();
                    }
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }


    /**
     * 递归查找文件，路径不存在时创建目录
     */
    public static void collectFiles(String basePath, List<String> list) {
        // Adds the absolute path of every plain file under basePath, depth-first. A basePath that
        // is a plain file adds itself, and a missing basePath is created as a directory and adds
        // nothing.
        File file = new File(basePath);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            collectFiles(files[i].getPath(), list);
                        } else {
                            list.add(files[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                list.add(file.getAbsolutePath());
            }
        } else {
            file.mkdirs();
        }
    }

    /**
     * Built on each call from the external storage root and the package name, giving
     * <root>/Android/data/<package>/cache/webStyleFile/webStyleCache.
     */
    public static String getWebStyleCacheDir() {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppContext.getContext().getPackageName() + "/cache/webStyleFile" + "/webStyleCache";
    }

    /**
     * Sibling of the cache directory, ending in webStyleTemporary.
     */
    public static String getWebStyleTemporaryDir() {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + AppContext.getContext().getPackageName() + "/cache/webStyleFile" + "/webStyleTemporary";
    }

    /**
     * downloadToCache notifies this only after a non-empty download has been copied to its
     * destination.
     */
    public interface DownloadCallback {
        void onDownloaded();
    }
}
