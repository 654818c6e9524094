/*
 * Pairs a type id with fkId. Both are plain numbers rather than object references, so nothing here
 * resolves either one.
 */
package com.pelsavia.pr.model;

public class UDFValue implements java.io.Serializable {
    private Integer udfTypeId;
    private Integer fkId;
    public Integer getUdfTypeId() { return udfTypeId; }
    public void setUdfTypeId(Integer v) { udfTypeId = v; }
    public Integer getFkId() { return fkId; }
    public void setFkId(Integer v) { fkId = v; }
}
