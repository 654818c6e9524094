package com.pelsavia.collaboration.model;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;

/**
 * 
 * A CollaborationDocument2 is a container for a set of versions.
 * 
 */
public interface CollaborationDocument2 extends Item2
{
    /**
     * Deletes the document and all its versions.
     *
     * @throws CollaborationException if an error occurs.
     */
    public void delete() throws CollaborationException;

    /**
     * Sets the initial version of this document.
     *
     * @param dataStream fileStream for the initial version of this document.
     * @param size the size of the data.
     * @throws CollaborationException if a problem occurs setting the initial version.
     */
    public CollaborationVersion setInitialVersion(InputStream dataStream, long size)  throws CollaborationException;

    /**
     * Sets the initial version of this document.
     *
     * @param dataStream file for the initial version of this document.
     * @throws CollaborationException if a problem occurs setting the initial version.
     */
    public CollaborationVersion setInitialVersion(File dataStream)  throws CollaborationException;

    /**
     * @return the latest version of this document.
     */
    public CollaborationVersion getLatestVersion();

    /**
     * @return the version associated with versionLabel.
     * @param version the label for the version of this document to be returned.
     */
    public CollaborationVersion getVersion(String version);

    /**
     * @return all versions of this document.
     */
    public Collection<CollaborationVersion> getAllVersions();


    /**
     * Creates a new version of this document.
     * @return a new version of this document.
     * @throws CollaborationException if an error occurs.
     */
    public CollaborationVersion createVersion()  throws CollaborationException;

    /**
     * @return true if the document is currently checked out, false otherwise.
     */
    public boolean isCheckedOut();
        
    /**
     * @return All audit entries for this document.
     * @throws CollaborationException if an error occurs.
     */
    public Collection<Settings> getAllAuditEntries() throws CollaborationException;
        
    /**
     * Updates the audit log with the Property supplied.
     *
     * @param newEntry the entry for the audit log.
     * @throws CollaborationException if an error occurs.
     */
    public void update(Property newEntry) throws CollaborationException;

    /**
     * @return the access policy for this document.
     */
    public CollaborationSecurityPolicy getSecurityPolicy();
}
