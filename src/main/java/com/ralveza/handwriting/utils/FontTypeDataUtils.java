/*
 * Builds fixed option lists: twenty-one preset ModelTypeBean entries, plus labeled or numeric
 * FontTypeModel choices. Every method creates a new list on each call, so a caller can change its
 * result without affecting later calls. Numeric lists pair each number's decimal text with the
 * number itself, and each method sets its own range and order.
 */
package com.ralveza.handwriting.utils;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FontTypeDataUtils {
    /**
     * 获取分类列表数据
     */
    public static List<ModelTypeBean> getModelTypeData() {
        // Twenty-one presets, each keyed by an R.mipmap id as its first argument. All of them pass
        // 100, an empty string, font_type_04.ttf and #000000 in the same slots and differ only in
        // the other numeric arguments. List order follows the add calls, not resource names, so
        // inserting or moving one entry shifts the index of every later preset.
        List<ModelTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_01,
                100, "", 2f,
                4f, 24, 24,
                 20, 20, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_11,
                100, "", 7f,
                9f, 29, 32,
                 22, 22, 16,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_02,
                100, "", 0f,
                10f, 14, 24,
                 30, 26, 15,
                "font_type_04.ttf",
                "#000000"));


        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_02,
                100, "", 2f,
                3f, 20, 23,
                 20, 20, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_01,
                100, "", 2f,
                2f, 40, 10,
                 29, 11, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_03,
                100, "", 0f,
                4f, 26, 39,
                 30, 24, 10,
                "font_type_04.ttf",
                "#000000"));

        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_05,
                100, "", 1f,
                5f, 40, 28,
                 45, 30, 13,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_06,
                100, "", 1f,
                8.5f, 6, 6,
                 3, 3, 13,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_07,
                100, "", 0f,
                4f, 32, 30,
                 40, 20, 14,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_08,
                100, "", 1f,
                7f, 33, 10,
                 0, 0, 12,
                "font_type_04.ttf",
                "#000000"));


        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_03,
                100, "", 0f,
                21f, 33, 39,
                 25, 25, 12,
                "font_type_04.ttf",
                "#000000"));

        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_04,
                100, "", 0f,
                8f, 82, 32,
                 30, 28, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_05,
                100, "", 1f,
                6f, 35, 19,
                 28, 28, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_06,
                100, "", 0f,
                4f, 88, 30,
                 28, 28, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_07,
                100, "", 2f,
                6f, 72, 100,
                 31, 31, 12,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_08,
                100, "", 0f,
                8f, 88, 149,
                 58, 60, 15,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_09,
                100, "", 0f,
                12f, 112, 6,
                 43, 44, 15,
                "font_type_04.ttf",
                "#000000"));

        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_10,
                100, "", 0f,
                2f, 43, 27,
                 23, 24, 14,
                "font_type_04.ttf",
                "#000000"));

        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_12,
                100, "", 0f,
                8f, 17, 14,
                 22, 18, 16,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.model_text_13,
                100, "", 3f,
                5f, 18, 22,
                 26, 29, 10,
                "font_type_04.ttf",
                "#000000"));
        typeBeans.add(new ModelTypeBean(R.mipmap.photo_model_text_04,
                100, "", 2f,
                9f, 49, 37,
                 23, 37, 16,
                "font_type_04.ttf",
                "#000000"));
        return typeBeans;
    }

    /**
     * 获取字体样式数据 1
     */
    public static List<FontTypeModel> getFontStyleData() {
        List<FontTypeModel> list = new ArrayList<>();
        // Two entries, in this order: 默认 with false and 加粗 with true.
        list.add(new FontTypeModel("默认", false));
        list.add(new FontTypeModel("加粗", true));
        return list;
    }

    /**
     * 获取字体大小数据 2
     */
    public static List<FontTypeModel> getFontSizeData() {
        List<FontTypeModel> list = new ArrayList<>();
        // Values 5 to 79 inclusive, ascending, 75 entries; 80 is excluded.
        for (int i = 5; i < 80; i++) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }

    /**
     * 获取行间距数据 3
     */
    public static List<FontTypeModel> getRowSpace(int maxRowSpacing) {
        List<FontTypeModel> list = new ArrayList<>();
        // Counts down from maxRowSpacing to 0, giving maxRowSpacing + 1 entries; 3 gives 3, 2, 1,
        // 0, and a negative argument gives an empty list.
        for (int i = maxRowSpacing; i >= 0; i--) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }

    /**
     * 获取字间距数据 4
     */
    public static List<FontTypeModel> getFontSpace(int fontSpacing) {
        List<FontTypeModel> list = new ArrayList<>();
        // Values 1 to fontSpacing, ascending, so 4 gives 1, 2, 3, 4; zero or a negative argument
        // gives an empty list, and 0 is never included, unlike in getRowSpace.
        for (int i = 0; i < fontSpacing; i++) {
            list.add(new FontTypeModel(String.valueOf(i + 1), i + 1));
        }
        return list;
    }

    /**
     * 获取页边距数据 5
     */
    public static List<FontTypeModel> getMarginSpace() {
        List<FontTypeModel> list = new ArrayList<>();
        // Values 1 to 300, ascending, 300 entries; 0 is not offered.
        for (int i = 0; i < 300; i++) {
            list.add(new FontTypeModel(String.valueOf(i + 1), i + 1));
        }
        return list;
    }

    /**
     * 获取字体透明度数据 6
     */
    public static List<FontTypeModel> getTextAlpha() {
        List<FontTypeModel> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // For i = 0 to 9, j runs 100, 90, down to 10, giving ten entries in descending order
            // and no 0.
            int j = (100 - i * 10);
            list.add(new FontTypeModel(String.valueOf(j), j));
        }
        return list;
    }

    /**
     * 获取上边距数据 7
     */
    public static List<FontTypeModel> getMarginTopSpace() {
        List<FontTypeModel> list = new ArrayList<>();
        // Values 0 to 214, ascending, 215 entries; unlike getMarginSpace, this list starts at 0.
        for (int i = 0; i < 215; i++) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }

    /**
     * 获取倾斜数据 8
     */
    public static List<FontTypeModel> getTiltData() {
        List<FontTypeModel> list = new ArrayList<>();
        // Two entries, 0 and 1.
        for (int i = 0; i < 2; i++) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }

    /**
     * 获取笔画数据 9
     */
    public static List<FontTypeModel> getFontDrawData() {
        List<FontTypeModel> list = new ArrayList<>();
        // Values 1 to 29, 29 entries; getFontUndulateData builds an identical list.
        for (int i = 1; i < 30; i++) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }

    /**
     * 获取起伏数据 10
     */
    public static List<FontTypeModel> getFontUndulateData() {
        List<FontTypeModel> list = new ArrayList<>();
        for (int i = 1; i < 30; i++) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }

    /**
     * 获取类型 11
     */
    public static List<FontTypeModel> getFontAlignData() {
        List<FontTypeModel> list = new ArrayList<>();
        // The same two values, 0 and 1, as getTiltData.
        for (int i = 0; i < 2; i++) {
            list.add(new FontTypeModel(String.valueOf(i), i));
        }
        return list;
    }
}
