/*
 * Holds a folder entry that points at other content by uuid: it reports itself as a reference,
 * gives that uuid as its reference id, and reports a settable content type that starts as
 * Document.
 */
package com.pelsavia.ucr;

/** A link in a folder (the parent) to content stored elsewhere. */
public class UCRReference extends UCRContent
{
    private UCRContentType contentType = UCRContentType.Document;
    private String contentUuid;

    @Override
    public UCRContentType getUCRContentType() { return contentType; }
    public void setContentType(UCRContentType contentType) { this.contentType = contentType; }
    @Override
    public boolean isReference() { return true; }
    @Override
    public String getReferenceId() { return contentUuid; }
    public void setContentUuid(String contentUuid) { this.contentUuid = contentUuid; }
}
