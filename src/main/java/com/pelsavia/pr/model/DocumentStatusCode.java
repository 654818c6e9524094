/*
 * Serializable pair of a nullable Integer status id and its status code string; Document stores
 * only the id, in documentStatusId.
 */
package com.pelsavia.pr.model;

public class DocumentStatusCode implements java.io.Serializable {
    private Integer documentStatusId;
    private String documentStatusCode;
    public Integer getDocumentStatusId() { return documentStatusId; }
    public void setDocumentStatusId(Integer v) { documentStatusId = v; }
    public String getDocumentStatusCode() { return documentStatusCode; }
    public void setDocumentStatusCode(String v) { documentStatusCode = v; }
}
