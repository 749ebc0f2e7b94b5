/*
 * Gathers local image, audio and video entries into FileBean lists, mostly through MediaStore
 * queries and partly by walking the file system. It also formats sizes, durations and dates for
 * display. Images are found by collecting the distinct parent folders of JPEG and PNG rows, then
 * listing each folder's image files by extension. Audio comes either from the audio table or from
 * a recursive scan that appends to the shared static fileInfos list. fileType is set to 1 for
 * audio, 2 for video and 3 for images.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import com.dravator.basic.dao.model.others.FileBean;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:获取文件相关信息
 */
public class MediaQuery {

    /**
     * A single mutable Calendar shared by every formatDate call.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * Picks the largest unit (G, M or K, base 1024) that the size reaches. It keeps two decimals
     * by cutting the float's text two characters after the dot, after padding with zeros, so
     * digits are truncated, not rounded. Example: 1536 gives 1.5, padded to 1.5000, cut to 1.50K;
     * 500 gives 500B.
     */
    public static String formatFileSize(long fileS) {//转换文件大小
        String fileSizeString = null;
        if (fileS >= (long)1024*1024*1024) {
            float fileS_= (float)fileS/(1024*1024*1024);
            int index = String.valueOf(fileS_).indexOf(".");
            fileSizeString = (fileS_ +"000").substring(0, index + 3) + "G";
        } else if (fileS >= 1024*1024) {
            float fileS_= (float)fileS/(1024*1024);
            int index = String.valueOf(fileS_).indexOf(".");
            fileSizeString = (fileS_ +"000").substring(0, index + 3) + "M";
        } else if (fileS >= 1024) {
            float fileS_= (float)fileS/1024;
            int index = String.valueOf(fileS_).indexOf(".");
            fileSizeString = (fileS_ +"000").substring(0, index + 3) + "K";
        } else if (fileS < 1024) {
            fileSizeString = Long.toString(fileS) + "B";
        }
        return fileSizeString;
    }

    /**
     * Converts milliseconds to m:ss, dropping leftover milliseconds. Minutes are not capped and
     * there is no hour field. Example: 125400 ms is 125 s, which gives 2:05, and 3723000 ms gives
     * 62:03.
     */
    public static String formatDuration(long time) {//转换文件时长
        String duration;
        long temp = time / 1000;
        long sec = temp % 60;
        if (sec < 10) {
            duration = (temp / 60) + ":0" + sec;
        } else {
            duration = (temp / 60) + ":" + sec;
        }
        return duration;
    }

    /**
     * 获取图片文件夹
     */
    public static List<String>  getImageFolders(Context context) {
        // Rows come sorted by modification date, so folders appear in the order their first image
        // row is met. Any exception, including one from a null cursor, ends the scan and returns
        // the folders gathered so far.
        Cursor mCursor = null;
        List<String> folders = new ArrayList<String>();
        try {
            // 获取所有图片
            mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media.MIME_TYPE + "= ? or " + MediaStore.Images.Media.MIME_TYPE + "= ?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
            // Records every folder already seen. contains is a linear search, so the cost grows
            // with the number of folders.
            List<String> mDirs = new ArrayList<String>();
            while (mCursor.moveToNext()) {
                // 获取大图的路径
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // 获取父路径
                File parentFile = new File(path).getParentFile();

                if (parentFile == null) {
                    continue;
                }
                String dirPath = parentFile.getAbsolutePath();

                // 防止多次扫描同一个文件夹
                if (mDirs.contains(dirPath)) {
                    continue;
                } else {
                    mDirs.add(dirPath);
                }

                // A parent whose list() returns null is skipped but stays in mDirs, so it is not
                // checked again.
                if (parentFile.list() == null) {
                    continue;
                }

                // 统计文件夹下的图片数量
                int picSize = parentFile.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        if (filename.endsWith(".jpeg") || filename.endsWith(".jpg") || filename.endsWith(".png")) {
                            return true;
                        }
                        return false;
                    }
                }).length;

                folders.add(dirPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return folders;
    }

    /**
     * Relists each folder from disk instead of reusing cursor rows. It therefore picks up every
     * jpg, jpeg or png file there, in listFiles order.
     */
    public static List<FileBean> getImageBeans(Context context){
        List<FileBean> imageBeans = new ArrayList<>();
        List<String> folders = getImageFolders(context);
        Log.e("getImagesList", "------->" + folders.size());
        for (int i = 0; i < folders.size(); i++) {
            List<String> images = listImagesInDir(folders.get(i));
            for (int k = 0; k < images.size(); k++) {
                FileBean fileBean = new FileBean();
                fileBean.filePath = images.get(k);
                fileBean.fileType = 3;
                imageBeans.add(fileBean);
            }
        }
        return imageBeans;
    }

    /**
     * 根据文件夹，返回图片列表
     */
    public static List<String> listImagesInDir(String path) {
        List<String> pathList = new ArrayList<String>();
        File directory = new File(path);
        // A missing folder yields an empty list rather than an error.
        if (!directory.exists()) {
            return pathList;
        }
        // listFiles returns null for an I/O error or a path that is not a directory.
        File[] files = directory.listFiles();
        if (files == null) {
            return pathList;
        }
        for (File file : files) {
            String absolutePath = file.getAbsolutePath();
            if (isImageFile(absolutePath)) {
                pathList.add(absolutePath);
            }
        }
        return pathList;
    }

    /**
     * Rows are sorted by file path, and rows whose duration is zero or less are dropped. The
     * cursor is closed only after a full pass with no exception.
     */
    public static List<FileBean> getAudioBeans(Context context) {
        List<FileBean> mMusicList = new ArrayList<FileBean>();// 存放音频数据的集合
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.AudioColumns.DATA);// 查询sdcard上的音频文件
        if (cursor != null) {
            while (cursor.moveToNext()) {
                FileBean mi = new FileBean();
                mi.fileType = 1;
                mi.fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));// 音频基本信息
                mi.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                mi.fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                mi.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                long sourceCreateTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_MODIFIED));
                // DATE_MODIFIED is stored in seconds, so it is converted to milliseconds before
                // formatting.
                mi.updateTime = MediaQuery.formatDate(sourceCreateTime*1000);
                if (mi.duration > 0)mMusicList.add(mi);
            }
            cursor.close();
        }
        return mMusicList;
    }

    /**
     * Matched with a case-sensitive endsWith, so ".MP3" is not picked up by scanAudioFiles.
     */
    public static String[] musicExtensions = {".mp3", ".wav"};
    /**
     * Accumulator for scanAudioFiles. Successive scans append to this same list, and every call
     * returns this instance.
     */
    public static List<FileBean> fileInfos = new ArrayList<>();

    /***
     * 扫描手机内指定类型的文件
     */
    public static List<FileBean> scanAudioFiles(File file) {
        // Recursion returns the shared list at every level, so nested results need no merging;
        // depth follows the directory depth.
        if (file == null) return fileInfos;
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            if (files == null) {
                return fileInfos;
            }
            for (int i = 0; i < files.length; i++) {
                scanAudioFiles(files[i]);
            }
        } else {
            // break stops after the first matching extension, so each file is added once.
            for (int j = 0; j < musicExtensions.length; j++) {
                String path = file.getAbsolutePath();
                String fileName = file.getName();
                if (path.endsWith(musicExtensions[j])) {
                    FileBean mi = new FileBean();
                    mi.fileType = 1;
                    mi.fileSize = (long) file.getAbsoluteFile().length();
                    mi.filePath = path;
                    mi.fileName = fileName;
                    // Formats the millisecond lastModified value with TimeFormatter rather than
                    // formatDate.
                    mi.updateTime = TimeFormatter.formatTime(file.getAbsoluteFile().lastModified());

                    fileInfos.add(mi);
                    break;
                }
            }
        }
        return fileInfos;
    }

    /**
     * Reads fields through the shared calendar in the default time zone. The month is zero-based,
     * hence the +1, and month and day are not zero-padded.
     */
    public static String formatDate(long time) {
        String formatDate = "";
        Date sourceDate = new Date(time);
        calendar.setTime(sourceDate);
        formatDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE) + "";
        return formatDate;
    }

    public static Bitmap getVideoThumbnail(ContentResolver ctx, int id) {
        BitmapFactory.Options _options = new BitmapFactory.Options();
        _options.inDither = false;
        _options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Requests the micro-size thumbnail for the video row with this id, decoded as ARGB_8888
        // with dithering off.
        return MediaStore.Video.Thumbnails.getThumbnail(ctx, id, MediaStore.Images.Thumbnails.MICRO_KIND, _options);
    }

    public static List<FileBean> getVideoBeans(Context context) {
        List<FileBean> mMovieList = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Rows are sorted by title. Each kept row decodes a thumbnail, so the run time grows
            // with the number of videos.
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.TITLE);// 查询sdcard上的视频文件
            while (cursor.moveToNext()) {
                String sourcePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // A null DATA value makes new File throw. The catch below then ends the scan,
                // returning the videos gathered so far.
                if (!fileExists(sourcePath)) {
                    continue;
                }
                int sourceId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));// 视频基本信息
                FileBean mi = new FileBean();
                mi.fileType = 2;
                mi.filePath = sourcePath;
                mi.fileImage = getVideoThumbnail(contentResolver, sourceId);// 根据id获取视频图像
                mi.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                mMovieList.add(mi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mMovieList;
    }

    // 判断文件是否存在
    public static boolean fileExists(String strFile) {
        // Passing a null path throws from the File constructor.
        File f = new File(strFile);
        return !f.exists() ? false : true;
    }

    public static boolean isImageFile(String path) {
        // Lowercases the path first, so .JPG and .PNG also match.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".png")) {
            return true;
        }
        return false;
    }
}
