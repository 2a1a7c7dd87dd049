package com.ralveza.handwriting.utils;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

import java.util.ArrayList;

/**
 * The built-in paper templates, then the tile that adds a paper of one's own. A template's list
 * position is its typeId's offset from R.mipmap.model_text_06 (the paper picker relies on it), so
 * the templates keep the mipmap order. Each call builds fresh beans.
 */
public class ModelTypeDataSource {

    public static ArrayList<ModelTypeBean> getModelTypes() {
        ArrayList<ModelTypeBean> list = new ArrayList<>();
        list.add(template(R.mipmap.model_text_06, 0f, 4f, 88, 30, 28, 28, 15));
        list.add(template(R.mipmap.model_text_07, 2f, 6f, 72, 100, 31, 31, 12));
        list.add(template(R.mipmap.model_text_08, 0f, 8f, 88, 149, 58, 60, 15));
        list.add(template(R.mipmap.model_text_09, 0f, 12f, 112, 6, 43, 44, 15));
        list.add(template(R.mipmap.model_text_10, 0f, 2f, 43, 27, 23, 24, 14));
        list.add(template(R.mipmap.model_text_11, 7f, 9f, 29, 32, 22, 22, 16));
        list.add(template(R.mipmap.model_text_12, 0f, 8f, 17, 14, 22, 18, 16));
        list.add(template(R.mipmap.model_text_13, 3f, 5f, 18, 22, 26, 29, 10));
        list.add(template(R.mipmap.bitmap_add_pager, 0f, 0f, 30, 30, 30, 30, 14));
        return list;
    }

    private static ModelTypeBean template(int resId, float letterSpacing, float lineSpacing, int paddingTop,
                                          int paddingBottom, int paddingLeft, int paddingRight, int textSize) {
        return new ModelTypeBean(resId, resId, 100, "", letterSpacing, lineSpacing, paddingTop, paddingBottom,
                paddingLeft, paddingRight, textSize, "font_type_01.ttf", "#000000", 0, 0, 0);
    }
}
