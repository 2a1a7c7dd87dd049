/*
 * Holds four strings for one share entry (class name, icon name, package name and display name)
 * with no defaults, so any field that is never set reads as null.
 */
package com.ralveza.handwriting.data.bean;

public class ShareBean {

    private String className;

    private String iconName;

    private String packName;

    private String shareName;

    public String getClassName() {
        return className;
    }

    public String getIconName() {
        return iconName;
    }

    public String getPackName() {
        return packName;
    }

    public String getShareName() {
        return shareName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
