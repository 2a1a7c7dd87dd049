/*
 * Holds one selectable font entry for a list: a name, a display name, a value of any type, and
 * selected and VIP flags, all plain mutable fields with no checks.
 */
package com.ralveza.handwriting.data.bean;

public class FontTypeModel {

    private String name;

    private String showName;

    /**
     * The value is an Object, so callers must know which concrete type they stored; the
     * constructors that take no value leave it null.
     */
    private Object value;

    private boolean selected;

    private boolean isVip;

    /**
     * Each constructor sets only what it takes, so showName stays null until setShowName is
     * called.
     */
    public FontTypeModel() {

    }

    public FontTypeModel(Object value) {
        this.value = value;
    }

    public FontTypeModel(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public FontTypeModel(String name, Object value, boolean isVip) {
        this.name = name;
        this.value = value;
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
