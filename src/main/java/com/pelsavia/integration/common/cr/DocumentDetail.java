package com.pelsavia.integration.common.cr;

import com.pelsavia.infr.srvcs.cr.CRSecurityPolicy;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the details of a document.
 */

public class DocumentDetail implements Serializable
{
    /**
     * Must stay fixed so that instances serialized earlier can still be deserialized. Changing it
     * makes those streams fail with InvalidClassException.
     */
    static final long   serialVersionUID = 8683687652711233468L;
    private String      m_uuid;
    private String      m_title;
    /**
     * This field is serialized along with this object. A non-null value whose type is not
     * Serializable makes serialization fail.
     */
    private CRSecurityPolicy m_securityPolicy;
    private String      m_author;
    private String      m_filepath;
    private String      m_fileName;
    private String      m_lastModifiedBy;
    private String      m_mimeType;
    private String      m_version;
    /**
     * The Date is stored and returned as the same object, not a copy. Changing it through the
     * setter's argument or the getter's result changes this field too.
     */
    private Date m_lastModifiedDate;
    private String      m_reviewStatus;
    private String      m_workflowId;

    /**
     * Gets the document uuid.
     * 
     * @return The document uuid.
     */
    public String getUuid()
    {
        return m_uuid;
    }

    /**
     * Sets the document uuid.
     * 
     * @param uuid
     *            The document uuid.
     */
    public void setUuid(String uuid)
    {
        this.m_uuid = uuid;
    }

    /**
     * Gets the document title.
     * 
     * @return The title.
     */
    public String getTitle()
    {
        return m_title;
    }

    /**
     * Sets the document title.
     * 
     * @param title
     *            The document title.
     */
    public void setTitle(String title)
    {
        this.m_title = title;
    }

    /**
     * Gets the document security policy.
     * 
     * @return The document security policy.
     */
    public CRSecurityPolicy getSecurityPolicy()
    {
        return m_securityPolicy;
    }

    /**
     * Sets the document security policy.
     * 
     * @param securityPolicy
     *            The document security policy.
     */
    public void setSecurityPolicy(CRSecurityPolicy securityPolicy)
    {
        this.m_securityPolicy = securityPolicy;
    }


    /**
     * Gets the name of the document author.
     * 
     * @return The name of the document author.
     */
    public String getAuthor()
    {
        return m_author;
    }

    /**
     * Sets the name of the document author.
     * 
     * @param author
     *            The name of the document author.
     */
    public void setAuthor(String author)
    {
        this.m_author = author;
    }

    /**
     * Gets the path to the document.
     * 
     * @return The path to the document.
     */
    public String getFilepath()
    {
        return m_filepath;
    }

    /**
     * Sets the path to the document.
     * 
     * @param filepath
     *            The path to the document.
     */
    public void setFilepath(String filepath)
    {
        this.m_filepath = filepath;
    }

    /**
     * Gets the document file name.
     * 
     * @return The document file name.
     */
    public String getFileName()
    {
        return m_fileName;
    }

    /**
     * Sets the document file name.
     * 
     * @param fileName
     *            The document file name.
     */
    public void setFileName(String fileName)
    {
        this.m_fileName = fileName;
    }

    /**
     * Gets the name of the user that last modified the document.
     * 
     * @return The name of the user that last modified the document.
     */
    public String getLastModifiedBy()
    {
        return m_lastModifiedBy;
    }

    /**
     * Sets the name of the user that last modified the document.
     * 
     * @param lastModifiedBy
     *            The name of the user that last modified the document.
     */
    public void setLastModifiedBy(String lastModifiedBy)
    {
        this.m_lastModifiedBy = lastModifiedBy;
    }

    /**
     * Gets the document MIME type.
     * 
     * @return The document MIME type.
     */
    public String getMimeType()
    {
        return m_mimeType;
    }

    /**
     * Sets the document MIME type.
     * 
     * @param mimeType
     *            The document MIME type.
     */
    public void setMimeType(String mimeType)
    {
        this.m_mimeType = mimeType;
    }

    /**
     * Gets the document version.
     * 
     * @return The document version.
     */
    public String getVersion()
    {
        return m_version;
    }

    /**
     * Sets the document version.
     * 
     * @param version
     *            The document version.
     */
    public void setVersion(String version)
    {
        this.m_version = version;
    }

    /**
     * Gets the date when the document was last modified.
     * 
     * @return The date when the document was last modified.
     */
    public Date getLastModifiedDate()
    {
        return m_lastModifiedDate;
    }

    /**
     * Sets the date when the document was last modified.
     * 
     * @param lastModifiedDate
     *            The date when the document was last modified.
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        this.m_lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets the document review status.
     * 
     * @return The document review status.
     */
    public String getReviewStatus()
    {
        return m_reviewStatus;
    }

    /**
     * Sets the document review status.
     * 
     * @param reviewStatus
     *            The document review status.
     */
    public void setReviewStatus(String reviewStatus)
    {
        this.m_reviewStatus = reviewStatus;
    }

    /**
     * Gets the document workflow ID.
     * 
     * @return The document workflow ID.
     */
    public String getWorkflowId()
    {
        return m_workflowId;
    }

    /**
     * Sets the document workflow ID.
     * 
     * @param workflowId
     *            The document workflow ID.
     */
    public void setWorkflowId(String workflowId)
    {
        this.m_workflowId = workflowId;
    }

}
