/*
 * Serves script and style files for a Tencent X5 WebView from a local cache and downloads new
 * versions in the background. The constructor scans the cache folder once into cachedPaths.
 * shouldInterceptRequest handles only URLs whose last query starts with "vcache": a cached file
 * with the same or a newer version tag is streamed back, otherwise the stale file is deleted and
 * cacheResource starts a download. The download goes to a temporary folder first and is then
 * copied into the cache tree under the URL's path. Any SSL error cancels the load.
 */
package com.dravator.basic.core.base;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.basic.core.utils.WebCacheUtils;

import click.guard.LogUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class WebCacheClient extends WebViewClient {

    /**
     * Absolute paths of every file found under the cache folder; filled by the constructor's scan
     * and matched by substring in shouldInterceptRequest.
     */
    public List<String> cachedPaths = new ArrayList<>();

    public WebCacheClient() {
        // 遍历存在的文件
        String dirRoot = WebCacheUtils.getWebStyleCacheDir();
        collectFiles(dirRoot);
    }

    /**
     * Runs asynchronously on an OkHttp thread with a new client per call, so the caller returns at
     * once and the current request still goes to the network.
     */
    public final void downloadFile(String resUrl, String fileName, String dirPath, String urlPath) {
        if (TextUtils.isEmpty(resUrl)) return;
        Request request = new Request.Builder()
                .url(resUrl)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {

            //请求失败
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A failed call leaves no temporary file behind.
                File catchFile = new File(dirPath + File.separator + fileName);
                // 防止文件删除失败，删除下载的文件
                if (catchFile.exists()) {
                    catchFile.delete();
                }
            }

            //请求成功
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                BufferedSink sink = null;
                InputStream is = null;
                OutputStream outputStream = null;
                File toFile = null;
                try {
                    // 下载到临时缓存文件夹
                    File resFile = new File(dirPath + File.separator + fileName);
                    // Both branches end with an empty file at the temporary path, creating missing
                    // parent folders first; an existing file is deleted and recreated.
                    if (!resFile.exists()) {
                        File dir = resFile.getParentFile();
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        resFile.createNewFile();
                    } else {
                        // 先删除已存在的文件
                        resFile.delete();
                        File dir = resFile.getParentFile();
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        resFile.createNewFile();
                    }
                    // A non-2xx reply throws, so the catch block removes the empty temporary file.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    sink = Okio.buffer(Okio.sink(resFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // 下载到缓存文件夹
                    if (resFile.exists()) {
                        is = new FileInputStream(resFile);
                        // The target mirrors the URL path under the cache folder, for example
                        // cacheDir/static/css/app.css@vcache=2.
                        toFile = new File(WebCacheUtils.getWebStyleCacheDir() + File.separator + urlPath + File.separator + resFile.getName());
                        if (!toFile.exists()) {
                            File dir = toFile.getParentFile();
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            toFile.createNewFile();
                        }
                        outputStream = new FileOutputStream(toFile);
                        // The temporary file is copied 1 KB at a time, and it is deleted once the
                        // copy is complete.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.close();
                        is.close();
                        // 删除临时文件夹的文件
                        resFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A partly copied cache file is removed so a broken file is never served
                    // later.
                    if (outputStream != null && toFile != null && toFile.exists()) {
                        toFile.delete();
                    }
                    File catchFile = new File(dirPath + File.separator + fileName);
                    // 防止文件删除失败，删除下载的文件
                    if (catchFile.exists()) {
                        catchFile.delete();
                    }
                } finally {
                    // Releases the response and closes any stream still open whatever happened
                    // above.
                    response.close();
                    if (is != null) {
                        is.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    /**
     * Walks the tree depth first and adds files only, never folders; a missing folder is created,
     * leaving the list empty.
     */
    public void collectFiles(String dirPath) {
        File removeList = new File(dirPath);
        if (removeList.exists()) {
            if (removeList.isDirectory()) {
                File[] files = removeList.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            collectFiles(files[i].getPath());
                        } else {
                            cachedPaths.add(files[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                // A path that names a plain file is recorded as is.
                cachedPaths.add(removeList.getAbsolutePath());
            }
        } else {
            removeList.mkdirs();
        }
    }

    /**
     * Derives the folder and file name from the request. For host/static/css/app.css?vcache=2,
     * urlPath /static/css/app.css gives dirPath /static/css and the file name app.css@vcache=2.
     */
    public final void cacheResource(String resUrl, String urlPath, String matchUrl) {
        String dirPath = urlPath;
        // 检查读文件路径
        if (!TextUtils.isEmpty(urlPath)) {
            if (urlPath.contains("/")) {
                dirPath = urlPath.substring(0, urlPath.lastIndexOf("/"));
            }
        } else {
            // No path means files go straight into the roots.
            dirPath = "";
        }
        String fileName = matchUrl.substring(matchUrl.lastIndexOf("/") + 1);

        if (!TextUtils.isEmpty(fileName) && fileName.contains("?")) {
            // Swapping "?" for "@" stores the query in the file name, so shouldInterceptRequest
            // can later read it back after the last "@".
            fileName = fileName.replace("?", "@");
        }
        String temporaryDir = WebCacheUtils.getWebStyleTemporaryDir();
        String cacheDir = WebCacheUtils.getWebStyleCacheDir();
        // Both target paths must resolve inside their roots, so a path with ".." segments that
        // escapes a root downloads nothing.
        if (!isInsideDir(temporaryDir, temporaryDir + dirPath + File.separator + fileName)
                || !isInsideDir(cacheDir, cacheDir + File.separator + dirPath + File.separator + fileName)) {
            return;
        }
        downloadFile(resUrl, fileName, temporaryDir + dirPath, dirPath);
    }

    /**
     * Compares canonical paths, resolving "." and ".." segments; appending the separator keeps a
     * sibling such as /cache2 from passing as inside /cache. An I/O error counts as outside.
     */
    public static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
        super.onReceivedError(webView, errCode, description, failingUrl);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, and mixed HTTP content is blocked on this view from then
        // on.
        view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        LogUtil2.debug("uuuuuuu", "shouldInterceptRequest=>" + url);

        if (!TextUtils.isEmpty(url) && url.contains("?")) {

            // Only the text after the last "?" counts, for example vcache=2.
            String paramsUrl = url.substring(url.lastIndexOf("?") + 1);
            // 匹配处理host
            if (!TextUtils.isEmpty(paramsUrl) && paramsUrl.startsWith("vcache")) {
                String matchUrl = url;
                if (url.contains("http://") || url.contains("https://")) {
                    // Stripping the scheme makes the first "/" the start of the path instead of
                    // part of "://".
                    matchUrl = url.replace("http://", "").replace("https://", "");
                }
                // 匹配处理路径
                if (matchUrl.contains("/")) {
                    // From the first "/" up to the last "?", for example /static/css/app.css; the
                    // host is dropped so cached files match across hosts.
                    String urlPath = matchUrl.substring(matchUrl.indexOf("/"), matchUrl.lastIndexOf("?"));
                    boolean isMatch = false;
                    for (int i = 0; i < cachedPaths.size(); i++) {

                        String cachePath = cachedPaths.get(i);
                        // The first cached path containing the URL path wins and ends the loop; a
                        // matching file without "@" is neither served nor downloaded again.
                        if (cachePath.contains(urlPath)) {
                            isMatch = true;
                            // 匹配版本号 - 路径下的最后标识一个 [ @ ] + 版本号
                            if (cachePath.contains("@")) {
                                // For a file stored as app.css@vcache=2 this yields vcache=2, the
                                // same form as the query.
                                String localVer = cachePath.substring(cachePath.lastIndexOf("@") + 1);
                                if (!TextUtils.isEmpty(localVer) && !TextUtils.isEmpty(paramsUrl)) {
                                    // The query and the local suffix compare as version numbers: the
                                    // longer one is greater, and ones of the same length compare as
                                    // strings. "vcache=2" against a local "vcache=2" gives 0 and
                                    // serves the file. A requested "vcache=3", or "vcache=10" against
                                    // a local "vcache=9", compares greater, so the file is deleted and
                                    // downloaded again.
                                    int compareTo = paramsUrl.length() != localVer.length()
                                            ? paramsUrl.length() - localVer.length() : paramsUrl.compareTo(localVer);
                                    if (compareTo <= 0) {
                                        // 读取缓存处理返回
                                        try {
                                            InputStream is;
                                            String type = "application/x-javascript";
                                            // The type comes from the path's end: anything not
                                            // ending in "js" is served as text/css.
                                            if (urlPath.endsWith("js")) {
                                                type = "application/x-javascript";
                                            } else {
                                                type = "text/css";
                                            }
                                            // 读文件路径
                                            File catchFile = new File(cachePath);
                                            if (catchFile.exists()) {
                                                is = new FileInputStream(catchFile);
                                                return new WebResourceResponse(type, "UTF-8", is);
                                            }
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Reached when the cached file is gone or cannot be
                                        // opened, so the request falls back to the network.
                                        return super.shouldInterceptRequest(view, url);
                                    } else {
                                        File catchFile = new File(cachePath);
                                        // 删除已存在的文件
                                        if (catchFile.exists()) {
                                            catchFile.delete();
                                        }
                                        // The current request still loads from the network while
                                        // the newer file downloads.
                                        cacheResource(url, urlPath, matchUrl);
                                    }
                                }
                            }
                            break;
                        }
                    }
                    if (!isMatch) {
                        // No cached file yet: this request loads from the network and a copy is
                        // downloaded for the next one.
                        cacheResource(url, urlPath, matchUrl);
                    }
                }

            }
        }
        LogUtil2.debug("uuuuuuu", "输出网络-下=>" + url);
        return super.shouldInterceptRequest(view, url);
    }
}
