/*
 * Holds one ad payload: a list of AdOpList entries, a status string, and AdExtraVo values kept
 * both as one object and as a list. Each getter returns exactly what its setter last stored, or
 * null before that.
 */
package com.ralveza.handwriting.model;

import java.util.List;

public class AdData {
    private List<AdOpList> adOpList;
    private String appStatus;
    private AdExtraVo adExtraVo;
    private List<AdExtraVo> adExtraVos;

    public List<AdOpList> getAdOpList() {
        return adOpList;
    }

    public void setAdOpList(List<AdOpList> adOpList) {
        this.adOpList = adOpList;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public AdExtraVo getAdExtraVo() {
        return adExtraVo;
    }

    public void setAdExtraVo(AdExtraVo adExtraVo) {
        this.adExtraVo = adExtraVo;
    }

    public List<AdExtraVo> getAdExtraVos() {
        return adExtraVos;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getAdExtraVos.
     */
    public void setAdExtraVos(List<AdExtraVo> adExtraVos) {
        this.adExtraVos = adExtraVos;
    }
}
