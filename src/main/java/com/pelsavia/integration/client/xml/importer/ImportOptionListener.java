package com.pelsavia.integration.client.xml.importer;

/**
 * Gives and takes the import option of an object type, for project data or for global data.
 */
public interface ImportOptionListener
{
    /**
     * isNew true asks for the project option and false for the global one.
     */
    ImportOption getOption(String objectType, boolean isNew) throws XMLImporterException;

    void setOption(String objectType, boolean isNew, ImportOption option) throws XMLImporterException;
}
