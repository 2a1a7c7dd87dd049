package com.ralveza.handwriting.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralveza.handwriting.data.event.SaveLocalFileSuccessEvent;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import toast.ToastUtil;

public class ImageUtils {

    /**
     * The file path MediaStore keeps for the row the uri and selection name, or null.
     */
    public static String getPath(Context context, Uri uri, String selection) {
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Writes the bitmap as a JPEG to imagePath; toGallery also adds it to the gallery (MediaStore)
     * under fileName, and showToast (the last page of an export) tells the user it is saved and
     * posts the save events the share dialogs wait for. Returns whether imagePath was written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String imagePath, String fileName, boolean toGallery, boolean showToast) {
        try (OutputStream out = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, "图片保存失败~");
            return false;
        }
        if (toGallery) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (showToast) {
            ToastUtil.show(context, "图片已保存到相册~");
            EventBusUtils.sendEvent(new BaseEvent<>(2001));
            EventBus.getDefault().post(new SaveLocalFileSuccessEvent());
        }
        return true;
    }
}
