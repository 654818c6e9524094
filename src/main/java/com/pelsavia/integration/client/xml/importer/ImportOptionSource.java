package com.pelsavia.integration.client.xml.importer;

/**
 * The ImportOptionSource interface derives ImportOption from a source
 *
 */
public interface ImportOptionSource
{
    /**
     * Get ImportOption for the object with the specific name.
     *
     * @param sObjectName Name of the object
     * @param bProjectSpecific Is the object project specific?
     * @return The ImportOption for the Object
     * @throws XMLImporterException Thrown for invalid object specified.
     *
     */
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific)
        throws XMLImporterException;
    /**
     * Checks whether add operation is allowed.
     *
     * @return Whether add operation is allowed
     *
     */
    public boolean isCreateAllowed();
    /**
     * Checks whether update operation is allowed.
     *
     * @return Whether update operation is allowed
     *
     */
    public boolean isUpdateAllowed();
    /**
     * Checks whether unreferenced objects are to be deleted.
     *
     * @param sObjectName the name of the business object being processed
     * @return Whether delete operation is allowed
     *
     */
    public boolean isDeleteUnreferenced(String sObjectName);
}
