/*
 * Workspace item that reaches its root, document, discussion and news folders, its calendar and
 * events, and shortcut collections of documents, discussions and news notes. findFolder resolves a
 * folder from a String[] crumb.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

import java.util.Collection;

public interface Workspace2 extends Item2
{
	Collection<Appointment2> getEvents() throws PhoenixException;

	Folder2 getRootFolder() throws CollaborationException;

	Folder2 findFolder(String[] crumb) throws CollaborationException;

	Calendar2 getCalendar() throws PhoenixException;

	Collection<Discussion> getDiscussions() throws PhoenixException;
	
	Folder2 getDiscussionFolder() throws PhoenixException;

	Folder2 getNewsFolder() throws PhoenixException;

	Collection<Note> getNews() throws PhoenixException;

	Folder2 getDocumentFolder() throws PhoenixException;

	Collection<CollaborationDocument2> getDocuments() throws PhoenixException;
}
