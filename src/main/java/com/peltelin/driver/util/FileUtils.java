/*
 * Static file helpers that work through the application's ContentResolver or the local file
 * system. They open and resolve Uris, write bytes, copy streams, and clean a directory.
 * cleanExpired first calls checkExpiredFiles, which calls collectFileSizes only when some file is
 * past the age limit. It then deletes old files and renames any file over 10 MB to a "-1.txt"
 * copy. The stream and write helpers swallow IO failures and report them through a null or false
 * result, or just a printed trace.
 */
package com.peltelin.driver.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.peltelin.driver.app.HHDriverApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public abstract class FileUtils {

    /**
     * Returns null when the provider cannot open the Uri.
     */
    public static InputStream getInputStream(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = HHDriverApplication.getInstance().getContentResolver().openInputStream(
                    uri);

        } catch (FileNotFoundException e) {

        }
        return inputStream;
    }

    public static void writeBytes(Uri outUri, byte[] bytes) {
        // Only the Uri's path is used, as a local file path. An existing file there is
        // overwritten.
        String destFilePath = outUri.getPath();
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destFilePath))){
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * For file-scheme uris the path is returned directly. Otherwise the data column of the first
     * row is read, with null when no row or no such column comes back.
     */
    public static String getFilePath(final Uri selectedVideoUri) {
        if (ContentResolver.SCHEME_FILE.equals(selectedVideoUri.getScheme())) {
            return selectedVideoUri.getPath();
        }
        Cursor c = HHDriverApplication.getInstance().getContentResolver().query(selectedVideoUri, null,
                null, null, null);
        if (c != null && c.moveToFirst()) {
            try {
                int column = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                return column < 0 ? null : c.getString(column);
            } finally {
                c.close();
            }
        }
        // Also closes the cursor when the query returned no rows.
        if (c != null) {
            c.close();
        }
        return null;
    }

    /**
     * 清理过期文件
     */
    public static void cleanExpired(File dir, final long expired) {
        if (dir == null || !dir.exists()) {
            return;
        }

        // A plain file is deleted. After that, listFiles returns null, so the method returns
        // without further work.
        if (dir.isFile()) {
            dir.delete();
        }
        checkExpiredFiles(dir, expired);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                continue;
            }
            // Age is measured against TimeUtils.currentTimeMillis. Subdirectories are skipped and
            // are not cleaned.
            if (TimeUtils.currentTimeMillis() - file.lastModified() > expired) {
                file.delete();
            }

            String filePath = file.getAbsolutePath();
            // Size is in whole KB, so the limit is 10240 KB. For example, a 15 MB file is 15360 KB
            // and gets renamed. A file deleted just above now has length zero, so it is never
            // renamed. Files already ending in "-1.txt" are not renamed again.
            if (file.length() / 1024 > 1024 * 10 && !filePath.endsWith("-1.txt")) {
                String nameHead = file.getAbsolutePath();
                // The suffix is added to the full name, so /x/a.log becomes /x/a.log-1.txt. An
                // earlier copy at that path is deleted first.
                String newFilePath = nameHead + "-1.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists() && newFile.isFile()) {
                    newFile.delete();
                }
                if (file.exists()) {
                    file.renameTo(newFile);
                }
            }
        }
    }

    /**
     * 对文件进行过期检测
     */
    public static void checkExpiredFiles(File dir, final long expired) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                return file != null && file.isFile()
                        && TimeUtils.currentTimeMillis() - file.lastModified() > expired;
            }
        });
        if (files == null || files.length == 0) {
            return;
        }
        collectFileSizes(dir);
    }

    /**
     * 把流保存到指定的文件
     */
    public static boolean saveStreamToFile(String fileName, InputStream is) {
        // Returns false for a null or empty name or a null stream. The input stream is never
        // closed here.
        if (fileName == null || fileName.length() <= 0 || is == null) {
            return false;
        }
        try {
            // Creates or truncates the file. Any exception while opening or copying gives false,
            // and the output stream is always closed.
            FileOutputStream os = new FileOutputStream(fileName);
            try {
                IoUtils.copy(is, os);
            } finally {
                IoUtils.closeQuietly(os);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 统计文件夹下文件的大小(单位：KB)
     */
    public static void collectFileSizes(@NonNull File dir) {
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file != null && file.isFile();
            }
        });
        if (files == null) {
            return;
        }
        HashMap<String, Long> map = new HashMap<>();
        for (File file : files) {
            if (file == null || file.isDirectory()) {
                continue;
            }
            // Integer division truncates, so 1500 bytes counts as 1 KB.
            long size = file.length() / 1024;
            map.put(file.getName(), size);
        }

    }
}
