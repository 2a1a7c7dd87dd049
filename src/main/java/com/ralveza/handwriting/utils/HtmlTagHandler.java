/*
 * Html.TagHandler that styles the text inside a custom mystyle tag. The opening tag records where
 * its text begins in the output, and the closing tag puts a fixed background colour and a fixed
 * foreground colour over everything appended since then. Before the tag name is checked, each tag
 * passed in, opening or closing, has its attributes copied by reflection into a shared map that
 * only grows. The start position is a single field, so the span always begins at the most recent
 * opening tag.
 */
package com.ralveza.handwriting.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

/**
 *  Android 解析Html 自定义标签
 */
public class HtmlTagHandler implements Html.TagHandler {
    private static final String TAG_HIGHLIGHT = "mystyle";
    /**
     * Output length when the latest mystyle tag opened, used as the span start when it closes.
     */
    private int startIndex = 0;
    private int stopIndex = 0;
    /**
     * Maps attribute names to values from every tag seen; a repeated name keeps the newest value.
     */
    final HashMap<String, String> attributes = new HashMap<>();

    @Override
    public void handleTag(
            final boolean opening,
            final String tag,
            final Editable output,
            final XMLReader xmlReader) {

        // Runs before the name check, so attributes of any tag passed in land in the map.
        processAttributes(xmlReader);

        if (tag.equalsIgnoreCase(TAG_HIGHLIGHT)) {
            if (opening) {
                //开始解析该标签，初始化
                startFont(tag, output, xmlReader);
            } else {
                //该标签解析完毕
                endFont(tag, output, xmlReader);
            }
        }
    }

    /**
     * 解析开始标签时触发
     *
     * @param tag
     * @param output
     * @param xmlReader
     */
    public void startFont(String tag, final Editable output, final XMLReader xmlReader) {
        startIndex = output.length();
    }

    /**
     * 解析结束标签时触发
     *
     * @param tag
     * @param output
     * @param xmlReader
     */
    public void endFont(String tag, final Editable output, final XMLReader xmlReader) {
        String color = "#FDF695";

        stopIndex = output.length();

        if (!TextUtils.isEmpty(color)) {
            // The exclusive flags keep text inserted later at either edge of the range unstyled.
            output.setSpan(new BackgroundColorSpan(Color.parseColor(color)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            output.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void processAttributes(final XMLReader xmlReader) {
        // Any failure in the reflection chain, such as a missing field, is swallowed and leaves
        // the map as it was.
        try {
            // Get the current attributes of the tag via its "Attributes" instance
            // Use reflection to access the private variable, because it is not provided by the XMLReader
            // via normal getter interface

            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");

            elementField.setAccessible(true);

            Object element = elementField.get(xmlReader);

            Field attsField = element.getClass().getDeclaredField("theAtts");

            attsField.setAccessible(true);

            Object atts = attsField.get(element);

            Field dataField = atts.getClass().getDeclaredField("data");

            dataField.setAccessible(true);

            String[] data = (String[]) dataField.get(atts);// 获取属性field和值

            Field lengthField = atts.getClass().getDeclaredField("length");

            lengthField.setAccessible(true);

            int len = (Integer) lengthField.get(atts);

            // 遍历属性field和值，map#存放起来
            for (int i = 0; i < len; i++) {
                // Each attribute takes five slots in data, with its name in slot 1 and its value
                // in slot 4, so attribute 2 reads data[11] and data[14].
                this.attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (final Exception e) {
        }

    }
}
