/*
 * Saves an image into a fixed folder on external storage, either by downloading its URL with OkGo
 * (download) or by copying a file already on disk (saveFile), then asks the media scanner to index
 * it so it appears in the gallery. Both entry points build the same file name from the URL and
 * first call fileIsExists. If the file is already there, they only rescan it and show the success
 * toast. saveFile relies on copy for the byte transfer, and a failed copy deletes the partial
 * target before reporting failure.
 */
package cn.norterex.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideDownloadUtils {
    /**
     * Returns before the image is written: on a new file it only starts an asynchronous OkGo GET,
     * and the outcome is reported later through the FileCallback methods below.
     */
    public static void download(final Context context, String url) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        final File dir = new File(externalStorageDirectory, "仙女头像");
        if (!dir.exists()) {
            dir.mkdirs();//创建文件夹

        }
        //截取图片名，使用MD5加密防止名称重复
        String format = url.substring(url.lastIndexOf("."));
        // The name depends only on the URL, so repeated calls for one URL target the same file and
        // reach the early return below.
        final String name=(MD5Utils.encode(url) + format);
        if (fileIsExists(context,new File(dir, name).getPath())){
            Intent intent =
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dir, name)));
            context.sendBroadcast(intent);
            // Posting through the main Looper keeps the toast on the UI thread, whichever thread
            // called download.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(context, "图片下载成功");

                }
            });
            return;
        }
        // FileCallback writes the body to dir under name. The scan broadcast in onSuccess then
        // lists the file in the gallery.
        OkGo.<File>get(url).execute(new FileCallback(dir.getPath(), name) {

            @Override
            public void onSuccess(Response<File> response) {
                Intent intent =
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(response.body()));
                context.sendBroadcast(intent);
                ToastUtil.showShort(context, "图片下载成功");
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // The exception message is logged before the failure toast is shown.
                LogUtils.e(response.getException().getMessage());
                ToastUtil.showShort(context, "图片下载失败");
            }
        });
    }

    /**
     * 保存图片
     */
    public static void saveFile(final Context context, File cacheFile, String url) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        final File dir = new File(externalStorageDirectory, "仙女头像");
        if (!dir.exists()) {
            dir.mkdirs();//创建文件夹

        }
        // Same naming as download, so a file saved by either method is found by the other's
        // existence check.
        String format = url.substring(url.lastIndexOf("."));
        String name=(MD5Utils.encode(url) + format);
        if (fileIsExists(context,new File(dir, name).getPath())){
            Intent intent =
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dir, name)));
            context.sendBroadcast(intent);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(context, "图片下载成功");

                }
            });
            return;
        }
        File destFile = new File(dir, name);
        // A failed copy may leave a partial destFile, so it is deleted; otherwise a later call
        // would find it through fileIsExists and report success.
        if (!copy(cacheFile, destFile)) {// 复制文件
            destFile.delete();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(context, "图片下载失败");
                }
            });
            return;
        }
        // 最后通知图库更新

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                destFile.getPath()))));
        // Every toast in saveFile goes through the main Looper, so the method can run on a worker
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(context, "图片下载成功");
            }
        });
    }


    /**
     * Copies in 1024-byte chunks until read returns -1. Returns false if the copy failed; the
     * error is printed, and nothing is thrown to the caller.
     */
    public static boolean copy(File source, File target) {
        // The streams are declared outside the try so the finally block can close whichever of
        // them was opened.
        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            fi = new FileInputStream(source);
            fo = new FileOutputStream(target);
            byte[] buf = new byte[1024];
            int len;
            while ((len = fi.read(buf)) > 0) {
                fo.write(buf, 0, len);
            }
            // The true result is fixed before finally runs; an IOException while closing is only
            // printed and does not turn the result into false.
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
                if (fo != null) {
                    fo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns true only when the path exists. Otherwise it broadcasts a scan request for that
     * path, starts a MediaScannerConnection scan of the external storage root with an empty
     * listener, and returns false; any exception also yields false.
     */
    public static boolean fileIsExists(Context context,String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(f.exists())
            {
                return true;
            }
            final Uri uri = Uri.fromFile(f);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            MediaScannerConnection.scanFile(context,
                    new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

        }
        catch(Exception e)
        {
            return false;
        }

        return false;
    }
}
