/*
 * Measures files and directories on disk and turns byte counts into either a two-decimal number in
 * a chosen unit or a string with a B, KB, MB or GB suffix picked automatically. getPathSize and
 * getPathSizeIn call getDirectorySize or getFileSize, depending on whether the path is a
 * directory, and pass the byte total to formatSize or convertSize. getDirectorySize walks down
 * through subdirectories and adds up getFileSize for each plain file. Every unit step is a factor
 * of 1024.
 */
package com.dravator.basic.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 文件工具类<br>
 * 将文件大小值GB转MB或KB，从字节转B到GB等
 */
public class FileSizeUtils {
    public static final String UNIT_TAG = "q";

    // 单位量，例如：1G = 1024 * 1024 * 1024;
    public static final int UNIT_B = 1;
    /**
     * UNIT_B through UNIT_GB are the unit codes convertSize accepts; any other value makes it
     * return 0.
     */
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * 按制定单位返回长度
     *
     * @param size 原始值
     * @param unit 转换单位UNIT_*
     * @return double浮点型数值长度
     */
    public static double convertSize(long size, int unit) {
        // Locale.US fixes the decimal separator as a dot, so Double.parseDouble can read the
        // formatted text back, and this round trip rounds to two decimals. Example: 1536 bytes in
        // UNIT_KB is 1.5, formatted as "1.50" and parsed back to 1.5; 500 bytes in UNIT_KB is
        // 0.488..., formatted as ".49" and parsed to 0.49.
        double sizeUnit;
        NumberFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        switch (unit) {
            case UNIT_B:
                sizeUnit = Double.parseDouble(decimalFormat.format((double) size));
                break;
            case UNIT_KB:
                sizeUnit = Double.parseDouble(decimalFormat.format((double) size / 1024));
                break;
            case UNIT_MB:
                sizeUnit = Double.parseDouble(decimalFormat.format((double) size / (1024 * 1024)));
                break;
            case UNIT_GB:
                sizeUnit = Double.parseDouble(decimalFormat.format((double) size / (1024 * 1024 * 1024)));
                break;
            default:
                sizeUnit = 0D;
                break;
        }
        return sizeUnit;
    }

    /**
     * 格式化值字符串，自动带单位，B,KB,MB,GB比较
     *
     * @param size 原始值
     * @return 结果
     */
    public static String formatSize(long size) {
        String result;
        // This format uses the default locale, unlike convertSize, so the separator follows the
        // device settings. Example: 512 becomes "512.00B" and 1536 becomes "1.50KB". Each
        // threshold is the next power of 1024, so exactly 1024 bytes gives "1.00KB".
        NumberFormat decimalFormat = new DecimalFormat("#.00");
        // Zero gets a plain "0B", because the pattern would otherwise render it as ".00B".
        if (size == 0) {
            result = "0B";
        } else if (size < 1024L) {
            result = decimalFormat.format((double) size) + "B";
        } else if (size < 1024L * 1024) {
            result = decimalFormat.format((double) size / 1024L) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            result = decimalFormat.format((double) size / (1024L * 1024L)) + "MB";
        } else {
            result = decimalFormat.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
        return result;
    }

    /**
     * 返回路径大小的格式化字符串，自动带单位
     *
     * @param filePath 文件路径
     * @return 长度－字符串型
     */
    public static String getPathSize(String filePath) {
        long fileS = 0;
        File file = new File(filePath);
        // A failure while measuring is only printed; the size stays 0 and the result reads "0B".
        try {
            if (file.isDirectory()) {
                fileS = getDirectorySize(file);
            } else {
                fileS = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(fileS);
    }

    /**
     * 按制定单位返回长度
     *
     * @param filePath 文件路径
     * @param unit     单位
     * @return 长度
     */
    public static double getPathSizeIn(String filePath, int unit) {
        long fileS = 0;
        File file = new File(filePath);
        try {
            if (file.isDirectory()) {
                fileS = getDirectorySize(file);
            } else {
                fileS = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A caught failure leaves the size at 0, so the result is 0 in every unit.
        return convertSize(fileS, unit);
    }


    /**
     * 取得文件大小(单个文件)，文件不存在时创建空文件
     *
     * @param f 文件对象
     * @return 长度－long型
     * @throws Exception
     */
    public static long getFileSize(File f) throws Exception {
        // Reads the length through the channel of an input stream and closes the stream in
        // finally. A missing file is created empty as a side effect and reported as 0, so a size
        // query on a path that does not exist leaves a new file behind.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(f);
            try {
                size = fis.getChannel().size();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
        }
        return size;
    }

    /**
     * 取得文件夹大小
     *
     * @param f 文件对象
     * @return 长度－long型
     * @throws Exception
     */
    public static long getDirectorySize(File f) throws Exception {
        // Adds up sizes depth-first. Plain files go through getFileSize, so any exception it
        // throws reaches the caller and stops the walk.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

}
