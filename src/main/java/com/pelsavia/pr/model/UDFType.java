/*
 * Holds only a numeric type id, null until set, with a plain accessor.
 */
package com.pelsavia.pr.model;

public class UDFType implements java.io.Serializable {
    private Integer udfTypeId;
    public Integer getUdfTypeId() { return udfTypeId; }
    public void setUdfTypeId(Integer v) { udfTypeId = v; }
}
