/*
 * Builds a PDF at outPath with one page for each image path in the list, scaling each image to fit
 * the page minus a margin and centring it. On success it shows a toast, posts two events and
 * returns true. On an IOException or DocumentException it deletes the partial file, shows a
 * failure toast and returns false.
 */
package com.ralveza.handwriting.utils;

import android.content.Context;
import android.util.Log;

import com.ralveza.handwriting.data.event.SaveLocalFileSuccessEvent;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import toast.ToastUtil;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PdfUtils {

    /**
     * 本地生成一个PDF文件
     * Returns whether the file was written.
     */
    public static boolean savePdfFileToLocal(Context context, List<String> list, String outPath) {
        Document document = new Document();

        // Try-with-resources closes the stream on both paths, and other runtime exceptions
        // propagate uncaught.
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            PdfWriter writer = PdfWriter.getInstance(document, out);

            writer.setPageEvent(new Background());
            document.open();
            for (int i = 0; i < list.size(); i++) {
                document.newPage();
                Image image = Image.getInstance(list.get(i));

                //缩放到指定大小
                image.scaleToFit(PageSize.A4.getWidth() - 30, PageSize.A4.getHeight() - 30);
                Log.i("devlog", "图片尺寸：(" + image.getScaledWidth() + "," + image.getScaledHeight() + ")");
                Log.i("devlog", "页面尺寸：(" + PageSize.A4.getWidth() + "," + PageSize.A4.getHeight() + ")");
                //水平和垂直方向居中
                // 设置起始位置
                image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2, (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);
                document.add(image);
                Log.i("devlog", "已完成：" + i);
            }

            document.close();
            writer.close();

            // The toast and event 2001 follow only a completed close; on an exception the stream
            // is closed, the half-written file removed and the failure told.
            ToastUtil.show(context, "保存pdf成功!~");
            EventBusUtils.sendEvent(new BaseEvent<>(2001));
            EventBus.getDefault().post(new SaveLocalFileSuccessEvent());
            return true;
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            new File(outPath).delete();
            ToastUtil.show(context, "保存pdf失败~");
            return false;
        }
    }
}
