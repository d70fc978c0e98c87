/*
 * Builds absolute paths for the model files under an app-private folder and copies bundled asset
 * files into a target directory. init must run first because it fills the shared baseDir prefix
 * that every path getter joins onto. Before init, those getters return relative paths that start
 * with the model folder name. Copying overwrites files of the same name, and any exception is
 * swallowed.
 */
package app.vdr;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ModelFiles {
    public static String baseDir = "";

    public static void init(Context context) {
        File rootDir = context.getFilesDir();
        if (rootDir != null) {
            // The trailing separator lets getModelDir append a folder name directly; if
            // getFilesDir returns null, baseDir keeps its previous value.
            baseDir = rootDir.getAbsolutePath() + File.separator;
            File modelBaseDir = new File(getModelDir());
            if (!modelBaseDir.exists()) {
                modelBaseDir.mkdirs();
            }
        }
        new StringBuilder().append("base dir ").append(baseDir);
    }

    public static String getModelDir() {
        return baseDir + "VDRSDK" + File.separator;
    }

    public static String getTrainModelPath() {
        return getModelDir() + "train_model4.model";
    }

    public static String getTcnXgbModelPath() {
        return getModelDir() + "tcn_xgb_v1.model";
    }

    public static String getTcnDnnModelPath() {
        return getModelDir() + "tcn_dnn_v1.model";
    }

    public static String getElevatedRoadModelPath() {
        return getModelDir() + "elevated_road_detection.model";
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void ensureDir(String dir) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    // 将assets下的文件拷贝到directory对应目录
    public static void copyAssetDir(Context context, String assetSubPath, String directory) {
        try {
            // One try covers the whole loop, so an exception on any single entry, such as opening
            // a subfolder name as a file, ends the copy and leaves later entries uncopied.
            String[] fileList = context.getAssets().list(assetSubPath);
            if (fileList != null && fileList.length > 0) {
                new File(directory).mkdirs();
                for (String file : fileList) {
                    if (!TextUtils.isEmpty(file)) {
                        File originFile = new File(assetSubPath, file);
                        File modelFile = new File(directory, file);
                        try (InputStream inputStream = context.getAssets().open(originFile.getPath());
                             FileOutputStream outputStream = new FileOutputStream(modelFile)) {
                            // Copies in 1024-byte chunks until read returns -1; the last chunk may
                            // be shorter, so only len bytes are written each time.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                            outputStream.flush();
                        }
                    }
                }
            }
        } catch (Exception e) {
            //ignored
        }
    }
}
