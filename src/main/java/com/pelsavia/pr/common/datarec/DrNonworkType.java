/*
 * Serializable implementation of IDrNonworkType pairing a nullable nonworkTypeId with nonworkCode
 * and nonworkType strings, all set and read through plain accessors.
 */
package com.pelsavia.pr.common.datarec;

public class DrNonworkType implements com.pelsavia.pr.common.dataif.IDrNonworkType, java.io.Serializable {
    private Integer nonworkTypeId;
    private String nonworkCode;
    private String nonworkType;
    public Integer getNonworkTypeId() { return nonworkTypeId; }
    public void setNonworkTypeId(Integer v) { nonworkTypeId = v; }
    public String getNonworkCode() { return nonworkCode; }
    public void setNonworkCode(String v) { nonworkCode = v; }
    public String getNonworkType() { return nonworkType; }
    public void setNonworkType(String v) { nonworkType = v; }
}
