/*
 * A plain bean of five string fields describing one ad operation entry. Each field has a getter
 * and a setter, and nothing validates or converts the values.
 */
package com.ralveza.handwriting.model;

public class AdOpList {
    private String auditStatus;
    private String memberStatus;
    /**
     * Kept as a String rather than a number, so any parsing, and any failure to parse, is left to
     * the code that reads it.
     */
    private String numValue;
    private String onlineStatus;
    private String operation;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getNumValue() {
        return numValue;
    }

    public void setNumValue(String numValue) {
        this.numValue = numValue;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
