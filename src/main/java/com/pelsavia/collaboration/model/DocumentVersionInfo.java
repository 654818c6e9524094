package com.pelsavia.collaboration.model;

import java.util.Date;

/**
 * Interface for accessing the metadata of a specific version of a collaboration document.
 *
 */
public interface DocumentVersionInfo
{
    /**
     * @return The user credentials of this version.
     * @throws CollaborationException if an error occurs.
     */
    public UserCredentials getCredentials()  throws CollaborationException;

    /**
     * @return The date this version was created.
     * @throws CollaborationException if an error occurs.
     */
    public Date getCreatedDate() throws CollaborationException;

    /**
     * @return The date this version was modified.
     * @throws CollaborationException if an error occurs.
     */
    public Date getModifiedDate() throws CollaborationException;

    /**
     * @return The version label for this version of the document.
     * @throws CollaborationException if an error occurs.
     */
    public String getVersionLabel() throws CollaborationException;

    /**
     * @return true if this is the latest version of the document, false otherwise.
     * @throws CollaborationException if an error occurs.
     */
    public boolean isLatest() throws CollaborationException;

    /**
     * @return The description of this document version.
     * @throws CollaborationException if an error occurs.
     */
    public String getDescription() throws CollaborationException;

    /**
     * @return true if this document version is read only, false otherwise.
     * @throws CollaborationException if an error occurs.
     */
    public boolean isReadOnly() throws CollaborationException;

    /**
     * @return The review status of this document version.
     * @throws CollaborationException if an error occurs.
     */
    public CollaborationVersion.ReviewStatus getReviewStatus() throws CollaborationException;

    /**
     * @return The approval date of this document version.
     * @throws CollaborationException if an error occurs.
     */
    public Date getApprovalDate() throws CollaborationException;

    /**
     * @return The revision number of this document version.
     * @throws CollaborationException if an error occurs.
     */
    public int getRevision() throws CollaborationException;

    /**
     * @return The size of the file associated with this version.
     * @throws CollaborationException if an error occurs.
     */
    public long getFileSize() throws CollaborationException;

    /**
     * @return The name of the file for this document version.
     * @throws CollaborationException if an error occurs.
     */
    public String getFileName() throws CollaborationException;

    /**
     * @return The MIME type of the file for this document version.
     * @throws CollaborationException if an error occurs.
     */
    public String getMimeType() throws CollaborationException;

}
