/*
 * Serializable pair tying a nullable numeric docStatusId to its docStatusCode string, with plain
 * accessors and no checks.
 */
package com.pelsavia.pr.common.datarec;

public class DrDocumentStatusCode implements java.io.Serializable {
    private Integer docStatusId;
    private String docStatusCode;
    public Integer getDocStatusId() { return docStatusId; }
    public void setDocStatusId(Integer v) { docStatusId = v; }
    public String getDocStatusCode() { return docStatusCode; }
    public void setDocStatusCode(String v) { docStatusCode = v; }
}
