/*
 * Holds one set of layout and text-style values (spacing, padding, size, style flags, color, font,
 * alpha, text and time) as a Serializable bean that xUtils maps to the modelTypeBean table through
 * its field annotations. The no-arg constructor fills in defaults, and the twelve-argument
 * constructor sets only the values it takes, leaving the rest at Java defaults. Every other member
 * is a plain getter or setter over one field, with no checks or conversion, so any value,
 * including negative padding or a null color, is stored as given.
 */
package com.ralveza.handwriting.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The annotation name values, not the Java field names, tie each field to a table or column, so
 * renaming a field is harmless only while its name value stays the same.
 */
@Table(name = "modelTypeBean")
public class ModelTypeBean implements Serializable {

    /**
     * Primary key column (isId); holds 0 until it is set.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "typeId")
    private int typeId;
    @Column(name = "photoPath")
    private String photoPath;
    @Column(name = "longClick")
    private boolean longClick;
    @Column(name = "select")
    private boolean select;
    /**
     * The no-arg constructor assigns neither spacing float, so both start at 0.
     */
    @Column(name = "letterSpacing")
    private float letterSpacing;
    @Column(name = "lineSpacing")
    private float lineSpacing;
    @Column(name = "paddingTop")
    private int paddingTop;
    @Column(name = "paddingBottom")
    private int paddingBottom;
    @Column(name = "paddingLeft")
    private int paddingLeft;
    @Column(name = "paddingRight")
    private int paddingRight;
    @Column(name = "textSize")
    private int textSize;
    @Column(name = "italic")
    private boolean italic;
    @Column(name = "blod")
    private boolean blod;
    /**
     * Color is kept as a string such as the default #000000, not as a packed int.
     */
    @Column(name = "textColor")
    private String textColor;
    @Column(name = "textFamilyName")
    private String textFamilyName;
    @Column(name = "textFamilyVal")
    private String textFamilyVal;
    /**
     * The no-arg constructor defaults this to 100; nothing here limits the range.
     */
    @Column(name = "alpha")
    private int alpha;
    @Column(name = "edit_cont")
    private String edit_cont;
    /**
     * Stored as free text; nothing in this class parses or formats it.
     */
    @Column(name = "time")
    private String time;

    /**
     * Defaults are 30 on all four paddings, textSize 14, alpha 100, color #000000, font name
     * font_type_04 with file font_type_04.ttf, and all style flags false; typeId, id, both
     * spacings, photoPath, edit_cont and time keep 0 or null.
     */
    public ModelTypeBean() {
        paddingLeft = 30;
        paddingRight = 30;
        paddingTop = 30;
        paddingBottom = 30;
        textSize = 14;
        select = false;
        italic = false;
        blod = false;
        textFamilyName = "font_type_04";
        textFamilyVal = "font_type_04.ttf";
        textColor = "#000000";
        alpha = 100;
    }

    /**
     * The argument order differs from the field order: alpha comes second, and textFamilyVal comes
     * before textColor. textFamilyName, edit_cont, time and id are not set and stay null or 0, and
     * all four flags stay false, so new ModelTypeBean(1, 100, "", 2f, 4f, 24, 24, 20, 20, 15,
     * "x.ttf", "#000000") returns null from getTextFamilyName().
     */
    public ModelTypeBean(int typeId, int alpha, String photoPath, float letterSpacing,
                         float lineSpacing, int paddingTop, int paddingBottom,
                         int paddingLeft, int paddingRight, int textSize,
                         String textFamilyVal, String textColor) {
        this.typeId = typeId;
        this.alpha = alpha;
        this.photoPath = photoPath;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.textSize = textSize;
        this.textFamilyVal = textFamilyVal;
        this.textColor = textColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public String getEdit_cont() {
        return edit_cont;
    }

    public void setEdit_cont(String edit_cont) {
        this.edit_cont = edit_cont;
    }

    public String getTextFamilyName() {
        return textFamilyName;
    }

    public void setTextFamilyName(String textFamilyName) {
        this.textFamilyName = textFamilyName;
    }

    public String getTextFamilyVal() {
        return textFamilyVal;
    }

    public void setTextFamilyVal(String textFamilyVal) {
        this.textFamilyVal = textFamilyVal;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public boolean getItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isBlod() {
        return blod;
    }

    public void setBlod(boolean blod) {
        this.blod = blod;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
