/*
 * Serializable implementation of IDrStatus that reports an outcome as a success boolean plus
 * detail and status texts, a numeric statusCode and an optional statusObjectId.
 */
package com.pelsavia.pr.common.datarec;

public class DrStatus implements com.pelsavia.pr.common.dataif.IDrStatus, java.io.Serializable {
    /**
     * success reads false and statusCode 0 until set, so a freshly built DrStatus reads as
     * unsuccessful.
     */
    private boolean success;
    private String detail;
    private String status;
    private int statusCode;
    private Integer statusObjectId;
    public boolean getSuccess() { return success; }
    public void setSuccess(boolean v) { success = v; }
    public String getDetail() { return detail; }
    public void setDetail(String v) { detail = v; }
    public String getStatus() { return status; }
    public void setStatus(String v) { status = v; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int v) { statusCode = v; }
    public Integer getStatusObjectId() { return statusObjectId; }
    public void setStatusObjectId(Integer v) { statusObjectId = v; }
}
