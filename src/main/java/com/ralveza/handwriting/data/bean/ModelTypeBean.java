/*
 * Describes one page template or saved edit and maps it to the modelTypeBean table through xUtils
 * annotations: paper photo, text size, spacing, padding, font, colour, alpha, style flags and
 * three wave amounts, plus record fields such as type, time, deleted and the edited text. Only
 * fields marked @Column are persisted; textTypeName, lineNum and the two align values have no
 * annotation and live only in memory. Because the class is Serializable, Java serialization writes
 * every non-transient field, including those unstored ones.
 */
package com.ralveza.handwriting.data.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "modelTypeBean")
public class ModelTypeBean implements Serializable {

    @Column(name = "id", isId = true)
    private int id;

    /**
     * FileBeanHelper.findFileList filters rows on this column.
     */
    @Column(name = "type")
    private int type;//判断是哪种类型的item
    
    /**
     * Stored as text. findFileList sorts on it in descending order, so the format of this string
     * decides the order of the list.
     */
    @Column(name = "time")
    private String time;//使用的时间
    
    @Column(name = "deleted")
    private boolean deleted;//是否删除
    
    @Column(name = "edit_cont")
    private String edit_cont;//编辑内容
    
    @Column(name = "temp_photos")
    private String temp_photos;//编辑保存的临时文件
    
    @Column(name = "longClick")
    private boolean longClick;//是否长按过

    /**
     * Both constructors that take ids set thumbId and typeId; the shorter one copies the same
     * typeId into both.
     */
    @Column(name = "thumbId")
    private int thumbId;

    @Column(name = "typeId")
    private int typeId;

    /**
     * The no-arg constructor defaults this to 100; no range is enforced here.
     */
    @Column(name = "alpha")
    private int alpha;

    @Column(name = "photoPath")
    private String photoPath;

    @Column(name = "letterSpacing")
    private float letterSpacing;

    @Column(name = "lineSpacing")
    private float lineSpacing;

    /**
     * The four paddings default to 30 each. The long constructors take them in the order top,
     * bottom, left, right.
     */
    @Column(name = "paddingLeft")
    private int paddingLeft;

    @Column(name = "paddingRight")
    private int paddingRight;

    @Column(name = "paddingTop")
    private int paddingTop;

    @Column(name = "paddingBottom")
    private int paddingBottom;

    @Column(name = "textSize")
    private int textSize;

    /**
     * Persisted together with the style fields, so a saved selection flag comes back when rows are
     * read.
     */
    @Column(name = "select")
    private boolean select;

    @Column(name = "italic")
    private boolean italic;

    /**
     * The column and its accessors spell the name blod. setTextTypeVal below also writes this
     * field.
     */
    @Column(name = "blod")
    private boolean blod;

    /**
     * The defaults pair the name font_type_01 with the file name font_type_01.ttf. Only the no-arg
     * constructor sets the name.
     */
    @Column(name = "textFamilyName")
    private String textFamilyName;

    @Column(name = "textFamilyVal")
    private String textFamilyVal;

    /**
     * Kept as a colour string; it defaults to #000000.
     */
    @Column(name = "textColor")
    private String textColor;

    /**
     * The three wave amounts default to 0 in every constructor shown.
     */
    @Column(name = "size_wave")
    private int size_wave;

    @Column(name = "space_wave")
    private int space_wave;

    @Column(name = "row_wave")
    private int row_wave;

    /**
     * The older version's font-tab settings (dialog/fragment): the style's name, the lines a page
     * is laid out in, and the alignment ("混乱度") of each side, 0 or 1. Not stored.
     */
    private String textTypeName;
    /**
     * Its only assignment is this initializer, since no setter exists.
     */
    private int lineNum = 12;
    private int align_left;
    private int align_right;

    /**
     * A new bean gets 30 padding on each side, size 14 and black non-bold, non-italic text at
     * alpha 100 in font_type_01 with no waves. Letter and line spacing and the ids stay 0, and
     * photoPath stays null.
     */
    public ModelTypeBean() {
        this.paddingLeft = 30;
        this.paddingRight = 30;
        this.paddingTop = 30;
        this.paddingBottom = 30;
        this.textSize = 14;
        this.select = false;
        this.italic = false;
        this.blod = false;
        this.textFamilyName = "font_type_01";
        this.textFamilyVal = "font_type_01.ttf";
        this.textColor = "#000000";
        this.alpha = 100;
        this.size_wave = 0;
        this.space_wave = 0;
        this.row_wave = 0;
    }

    /**
     * Does not chain to the no-arg constructor, so its defaults do not apply here. textFamilyName
     * stays null, and select, italic and blod stay false; every other value is exactly as passed.
     */
    public ModelTypeBean(int thumbId, int typeId, int alpha, String photoPath, float letterSpacing, float lineSpacing, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, int textSize, String textFamilyVal, String textColor, int size_wave, int space_wave, int row_wave) {
        this.thumbId = thumbId;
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
        this.size_wave = size_wave;
        this.space_wave = space_wave;
        this.row_wave = row_wave;
    }

    /**
     * The older version's presets (FontTypeDataUtils): the paper is its own thumbnail, no waves.
     */
    public ModelTypeBean(int typeId, int alpha, String photoPath, float letterSpacing, float lineSpacing, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, int textSize, String textFamilyVal, String textColor) {
        // Example: typeId 3 with alpha 100 yields a bean with thumbId 3, typeId 3 and size_wave,
        // space_wave and row_wave all 0; the other arguments pass through unchanged.
        this(typeId, typeId, alpha, photoPath, letterSpacing, lineSpacing, paddingTop, paddingBottom, paddingLeft, paddingRight, textSize, textFamilyVal, textColor, 0, 0, 0);
    }

    public int getAlpha() {
        return alpha;
    }

    public String getEdit_cont() {
        return edit_cont;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same field as isItalic.
     */
    public boolean getItalic() {
        return italic;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getRow_wave() {
        return row_wave;
    }

    public int getSize_wave() {
        return size_wave;
    }

    public int getSpace_wave() {
        return space_wave;
    }

    public String getTemp_photos() {
        return temp_photos;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextFamilyName() {
        return textFamilyName;
    }

    public String getTextFamilyVal() {
        return textFamilyVal;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getThumbId() {
        return thumbId;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isBlod() {
        return blod;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setBlod(boolean blod) {
        this.blod = blod;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEdit_cont(String edit_cont) {
        this.edit_cont = edit_cont;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setRow_wave(int row_wave) {
        this.row_wave = row_wave;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSize_wave(int size_wave) {
        this.size_wave = size_wave;
    }

    public void setSpace_wave(int space_wave) {
        this.space_wave = space_wave;
    }

    public void setTemp_photos(String temp_photos) {
        this.temp_photos = temp_photos;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextFamilyName(String textFamilyName) {
        this.textFamilyName = textFamilyName;
    }

    public void setTextFamilyVal(String textFamilyVal) {
        this.textFamilyVal = textFamilyVal;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setThumbId(int thumbId) {
        this.thumbId = thumbId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTextTypeName() {
        return textTypeName;
    }

    public void setTextTypeName(String textTypeName) {
        this.textTypeName = textTypeName;
    }

    /**
     * The font style's value: true is bold.
     */
    public void setTextTypeVal(Boolean textTypeVal) {
        // Because it writes blod, this changes the persisted bold flag. A null Boolean throws
        // NullPointerException when it is unboxed.
        this.blod = textTypeVal;
    }

    /**
     * Always 12, since nothing in this class changes lineNum.
     */
    public int getLineNum() {
        return lineNum;
    }

    public int getAlign_left() {
        return align_left;
    }

    public void setAlign_left(int align_left) {
        this.align_left = align_left;
    }

    public int getAlign_right() {
        return align_right;
    }

    public void setAlign_right(int align_right) {
        this.align_right = align_right;
    }
}
