/*
 * Declares how import options are read and set per object name and project scope, along with the
 * default options and the flags for ignoring GUIDs, ignoring sequence numbers and deleting
 * unreferenced objects.
 */
package com.pelsavia.integration.client.xml.importer;

public interface ParamHandler {

	public ImportOption getImportOption(String objectName, boolean isProjectSpecific) throws XMLImporterException;

	/**
	 * 
	 * @param objectName
	 * @param isProjectSpecific
	 * @param importOption
	 * @throws XMLImporterException
	 */
	public void setImportOption(String objectName, boolean isProjectSpecific, ImportOption importOption) throws XMLImporterException;

	public ImportOption getDefaultGlobalImportOption();

	public ImportOption getDefaultProjectImportOption();
	
	public boolean getShouldIgnoreGUID();
	
	public boolean getShouldIgnoreSequenceNumber();
	
	public boolean getDeleteUnreferenced(String objectName);
}
