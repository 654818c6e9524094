/*
 * Project item that parallels Folder2. It moves to the parent and to subprojects, attaches items
 * and projects, and lists activities, with a note, an audit trail and a scoped search. Every
 * method declares CollaborationException.
 */
package com.pelsavia.collaboration.model;

import java.util.Collection;
import java.util.Hashtable;

public interface Project2 extends Item2
{
	CollaborationDocument2 getRootItem() throws CollaborationException;

	Project2 getParentProject() throws CollaborationException;
	void attachItem(CollaborationDocument2 itemToAdd) throws CollaborationException;
	void attachProject(Project2 toAdd) throws CollaborationException;
	
	/**
	 * getItems, getItemsOfType, getActivities and getSubprojects return raw Collections, so their
	 * elements need casts.
	 */
	Collection getItems() throws CollaborationException;
	public Collection getItemsOfType(Class collabDocClass) throws CollaborationException;
	
	Collection getActivities() throws CollaborationException;
	Collection getSubprojects() throws CollaborationException;

	Discussion createDiscussion(String path, String textBody, String uiLanguage) throws CollaborationException;

	Note getNote() throws CollaborationException;

	CollaborationDocument2 findItem(String presentationForm, String uiLanguage) throws CollaborationException;

	/**
	 * Returns a Hashtable, which is a Map implementation, where Folder2 declares a plain Map.
	 */
	Hashtable getAuditTrail(CollaborationService service, int maxCount, int level) throws CollaborationException;

	SearchResults search(String searchString, String scopeCategory, int limit)
			throws CollaborationException;

}
