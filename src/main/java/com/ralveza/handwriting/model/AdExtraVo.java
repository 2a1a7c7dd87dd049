/*
 * Carries a source string and a URL string for one ad; both stay null until set.
 */
package com.ralveza.handwriting.model;

public class AdExtraVo {
    private String adSource;
    private String adUrl;

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
