package com.ralveza.handwriting.utils;

import android.content.Context;
import android.content.res.Resources;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ShareBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's folders on disk.
 */
public class ShareUtils {

    public static String getDbDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "db";
    }

    /**
     * Ends with a separator: callers append the font file name directly.
     */
    public static String fontDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "font" + File.separator;
    }

    /**
     * Made if missing: the camera's photo file is created in it directly.
     */
    public static String photoDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "photo");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String exportDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "export";
    }

    /**
     * The share targets of the share_* arrays, entry i of each array making target i.
     */
    public static List<ShareBean> getShareList(Context context) {
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.share_name_arrs);
        String[] icons = res.getStringArray(R.array.share_icon_arrs);
        String[] packNames = res.getStringArray(R.array.share_packname_arrs);
        String[] classNames = res.getStringArray(R.array.share_classname_arrs);
        List<ShareBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ShareBean bean = new ShareBean();
            bean.setShareName(names[i]);
            bean.setIconName(icons[i]);
            bean.setPackName(packNames[i]);
            bean.setClassName(classNames[i]);
            list.add(bean);
        }
        return list;
    }
}
