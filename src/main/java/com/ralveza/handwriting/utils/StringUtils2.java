package com.ralveza.handwriting.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtils2 {

    /**
     * False for null, an empty text, collection, map or array; true for anything else.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) > 0;
        }
        return true;
    }

    public static boolean isEmpty(Object obj) {
        return !isNotEmpty(obj);
    }

    /**
     * The text of the clipboard's first item, or null when the clipboard holds none.
     */
    public static String getClipboardText(Activity activity) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(activity);
        return text == null ? null : text.toString();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Page j (from 0) holds lines j*rowsPerPage up to the end of that page or the last line; for
     * 25 lines at 12 rows a page, pages 0, 1 and 2 hold 12, 12 and 1 lines.
     */
    public static HashMap<Integer, List<String>> paginate(List<String> lines, int pageCount, int rowsPerPage) {
        HashMap<Integer, List<String>> pages = new HashMap<>();
        for (int j = 0; j < pageCount; j++) {
            int from = j * rowsPerPage;
            if (from >= lines.size()) {
                break;
            }
            pages.put(j, new ArrayList<>(lines.subList(from, Math.min(from + rowsPerPage, lines.size()))));
        }
        return pages;
    }
}
