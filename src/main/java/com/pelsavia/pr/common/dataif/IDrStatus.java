/*
 * Mutable status record with a success flag, detail and status texts, a numeric code and an
 * optional object id.
 */
package com.pelsavia.pr.common.dataif;

/** Outcome of one service request. */
public interface IDrStatus {
    boolean getSuccess();
    void setSuccess(boolean v);
    String getDetail();
    void setDetail(String v);
    String getStatus();
    void setStatus(String v);
    int getStatusCode();
    void setStatusCode(int v);
    Integer getStatusObjectId();
    void setStatusObjectId(Integer v);
}
