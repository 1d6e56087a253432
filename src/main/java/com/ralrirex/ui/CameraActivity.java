/*
 * Opens the system camera or the gallery without a layout of its own, turns the chosen image into
 * a local file, and returns that file's absolute path as the "path" extra. initData picks the
 * source from the static TAKE_TYPE, so the caller must set it before starting this activity.
 * onActivityResult then takes the file the camera wrote, a saved thumbnail, or a copy of the
 * gallery content. Any failure or user cancel ends with RESULT_CANCELED, so the caller always gets
 * a result.
 */
package com.ralrirex.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.ralrirex.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 从相册选图（TakePhotoManager 打开）：没有界面，直接打开系统相机或相册，
 * 图片存成本地文件，RESULT_OK 返回，extra "path" 是文件路径；取消则 RESULT_CANCELED。
 */
public class CameraActivity extends BaseActivity {

    /**
     * 1 拍照，2 相册；打开前由 TakePhotoManager 设置
     */
    public static int TAKE_TYPE = 1;

    /**
     * The request codes let onActivityResult tell a camera result (1) from a gallery result (2).
     * They are compared on their own and are not read from TAKE_TYPE.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * This is the file the camera is asked to write into, set only on the camera path. saveBitmap
     * also reuses it as the thumbnail's target, so both camera outcomes report the same path.
     */
    private File mPhotoFile;

    @Override
    protected int getContentLayout() {
        // 没有界面
        return 0;
    }

    @Override
    protected void addHeadColor() {

    }

    @Override
    protected void initData() {
        // Any TAKE_TYPE other than 2, including unexpected values, takes the camera branch.
        if (TAKE_TYPE == 2) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            start(intent, REQUEST_GALLERY);
        } else {
            // Only the File object is created here, not the file itself. The camera writes into
            // it, so the file may still be missing or empty when the result comes back.
            mPhotoFile = new File(getPictureDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = getOutputUri(mPhotoFile);
            // With no output URI the camera gets no EXTRA_OUTPUT and returns only a thumbnail
            // bitmap in the result extras. The read and write grants let the camera app open a
            // content URI from FileProvider.
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            start(intent, REQUEST_CAMERA);
        }
    }

    /**
     * If no app handles the intent or a permission is refused, the activity cancels at once
     * instead of waiting for a result that never comes.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            // 没有相机/相册应用或没有权限
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The external cache is preferred, and getExternalCacheDir returns null when that storage is
     * unavailable, so the internal cache is the fallback.
     */
    private File getPictureDir() {
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        return dir;
    }

    /**
     * 相机写入的地址。7.0 起不能传 file:// ，要用 FileProvider（authority 为 包名.fileprovider）；
     * 没有配置 FileProvider 时返回 null，相机只返回缩略图。
     */
    private Uri getOutputUri(File file) {
        // Below API 24 a plain file URI can still be handed to the camera.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        String authority = getPackageName() + ".fileprovider";
        // resolveContentProvider returns null when no provider with this authority is declared.
        // Returning null then drops the camera into thumbnail mode instead of calling
        // getUriForFile.
        if (getPackageManager().resolveContentProvider(authority, 0) == null) {
            return null;
        }
        return FileProvider.getUriForFile(this, authority, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result cancels, whatever the request code.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            // length() is 0 both for an empty file and for a missing one, so this checks that the
            // camera really wrote the full image.
            if (mPhotoFile != null && mPhotoFile.length() > 0) {
                path = mPhotoFile.getAbsolutePath();
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // 没有写到文件：把返回的缩略图存成文件
                path = saveBitmap((Bitmap) data.getExtras().get("data"));
            }
        } else if (requestCode == REQUEST_GALLERY) {
            // The gallery returns the picked image as a content URI in getData.
            if (data != null && data.getData() != null) {
                path = copyToFile(data.getData());
            }
        }
        // path stays null when no branch produced a file. Examples are an empty camera file with
        // no thumbnail, a failed copy, or an unknown request code.
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private String saveBitmap(Bitmap bitmap) {
        // Reusing mPhotoFile overwrites the empty camera file. A fresh timestamped file in the
        // same folder is used only when mPhotoFile is null.
        File file = mPhotoFile != null ? mPhotoFile : new File(getPictureDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs on both success and failure, and out is still null when the
            // FileOutputStream constructor threw.
            close(out);
        }
    }

    /**
     * 相册返回的是 content:// 地址，复制成本地文件再返回路径
     */
    private String copyToFile(Uri uri) {
        // Each gallery pick gets its own IMG_<millis>.jpg in the picture folder, so the returned
        // path points at a local copy, not at the content URI.
        File file = new File(getPictureDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream can return null, and that is treated like a read failure.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // The copy goes in 8192-byte chunks, and only len bytes of each chunk are written. For
            // example, a 20000-byte image is written as 8192, 8192, then 3616 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // On any read or write error the caller gets null, and onActivityResult then cancels.
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Closing is null-tolerant and only logs an IOException, so cleanup in a finally block never
     * throws over the method's own result.
     */
    private void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
