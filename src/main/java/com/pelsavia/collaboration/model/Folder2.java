/*
 * Folder item inside a workspace. It moves up to the parent folder and down to subfolders and
 * documents, attaches documents and folders, and offers a note, an audit trail and a scoped
 * search. Every method declares CollaborationException rather than PhoenixException.
 */
package com.pelsavia.collaboration.model;

import java.util.Collection;
import java.util.Map;

/**
 * Folder within a workspace. attach takes CollaborationDocument2, while the document listings
 * return CollaborationDocument2.
 */
public interface Folder2 extends Item2
{
	CollaborationDocument2 getRootItem() throws CollaborationException;

	Folder2 getParentFolder() throws CollaborationException;

	void attach(CollaborationDocument2 itemToAdd) throws CollaborationException;

	void attachFolder(Folder2 folderToAdd) throws CollaborationException;

	Collection<CollaborationDocument2> getDocuments() throws CollaborationException;

	/**
	 * Takes a raw Class, so the compiler does not check that the argument names a document type.
	 */
	Collection<CollaborationDocument2> getDocumentsOfType(Class collabObjectClass) throws CollaborationException;

	Collection<Folder2> getSubfolders() throws CollaborationException;
	
	Collection<CollaborationDocument2> getAllDocuments() throws CollaborationException;

	/**
	 * Despite its name, createDocument returns a Discussion built from a path, a text body and a
	 * UI language.
	 */
	Discussion createDocument(String path, String textBody, String uiLanguage) throws CollaborationException;

	Note getNote() throws CollaborationException;

	CollaborationDocument2 findDocument(String presentationForm, String uiLanguage) throws CollaborationException;

	/**
	 * Returns a raw Map and needs the CollaborationService passed in. maxCount and level are plain
	 * ints, and this interface checks no range for them.
	 */
	Map getAuditTrail(CollaborationService service, int maxCount, int level) throws CollaborationException;

	SearchResults search3(String searchString, String scopeCategory, int limit)
			throws CollaborationException;

}
