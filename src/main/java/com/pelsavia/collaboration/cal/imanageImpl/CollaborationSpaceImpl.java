/*
 * Wraps a workteam Project as a Workspace2 and finds or creates its top-level folders and calendar
 * by name. Folder lookups scan project.getAllFolders() for the first exact name match. getFolder
 * returns null when nothing matches; getOrCreateFolder then creates the folder with inherited
 * security, a content type and a datasource, and calls update. The listing methods getEvents,
 * getDiscussions, getNews and getDocuments never create anything and return null, not an empty
 * list, when their folder or calendar is absent. The project's EXT::pvtype property decides which
 * calendar name counts: "project" in any case picks the project calendar, anything else the
 * activity calendar.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Calendar;
import com.imanage.cms.api.workteam.DiscussionThread;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.Event;
import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.News;
import com.imanage.cms.api.workteam.Project;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Note;
import com.pelsavia.collaboration.model.Discussion;
import com.pelsavia.collaboration.model.CollaborationDocument2;
import com.pelsavia.collaboration.model.Appointment2;
import com.pelsavia.collaboration.model.Calendar2;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Folder2;
import com.pelsavia.collaboration.model.Workspace2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CollaborationSpaceImpl extends ContainerImpl implements Workspace2
{
  /**
   * Same object given to the superclass; set once in the constructor and package-private.
   */
  Project project;

  protected CollaborationSpaceImpl(Project proj) {
    super(proj);
    project = proj;
  }

  public Collection<Appointment2> getEvents() throws PhoenixException {
    try {
	  List<Appointment2> collaborationEvents = null;
      // findCalendar can fall back to a calendar whose name does not match, so events may come
      // from that fallback calendar.
      Calendar calendar = findCalendar();
      if (calendar != null) {
        collaborationEvents = new Vector<Appointment2>();
		Collection<Event> coll = calendar.getAllEvents();
        for (Event ev: coll) {
            collaborationEvents.add(new CollaborationEventImpl(ev));
		}
      }
	  return collaborationEvents;
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:getCollaborationEvents", e);
    }
  }

  public Collection<Discussion> getDiscussions() throws PhoenixException {
    try {
      List<Discussion> threads = null;
      // Looked up without being created, so a workspace where getDiscussionFolder was never called
      // gives null here; only DiscussionThread items are kept.
      Folder dfolder = getFolder("DISCUSSIONS", Folder.ContentType.DISCUSSION_FOLDER);
      if (dfolder != null) {
        threads = new Vector<Discussion>();
        Collection<Object> contentCollection = dfolder.getAllFolderContent();
        for (Object obj : contentCollection) {
          if (obj instanceof DiscussionThread) {
            threads.add(new CollaborationDiscussionThreadImpl((DiscussionThread)obj));
          }
        }
      }
      return threads;
    }
    catch (Exception e) {
       throw new PhoenixException("CollaborationSpaceImpl:getDiscussionThreads", e);
    }
  }
  
  public Folder2 getRootFolder() throws CollaborationException {
	try {

		// Same name scan as getFolder, written inline for WPDOCS and followed by creation as in
		// getOrCreateFolder; failures here become CollaborationException rather than
		// PhoenixException.
		Collection<Folder> fldrCollection = project.getAllFolders();
		Folder output = null;
        boolean found = false;
        for (Folder temp: fldrCollection) {
          if (temp.getName().equals("WPDOCS")) {
            output = temp;
            found = true;
            break;
          }
        }
        if (!found) {
          // The setters run before update, which persists the new folder; the datasource is the
          // same one getDocumentFolder uses.
          output = project.createFolder();
          output.setIsSecurityPolicyInherited(true);
          output.setName("WPDOCS");
          output.setFolderContentTypeObj(Folder.ContentType.DOCUMENT_FOLDER);
          output.setDatasource("documentFolder");
          output.update();
        }
		return new CollaborationFolderImpl(output);
		
	} catch (Exception e) {
		throw new CollaborationException("CollaborationSpaceImpl:getWPandDocsFolder", e);
	}
  }
  
  public Folder2 findFolder(String[] subfolderPath) throws CollaborationException {
	  
	 // Walks down from the WPDOCS root, one name per element: {"a","b"} finds child a of WPDOCS,
	 // then child b of a. An empty array returns the root, and the first name not found throws
	 // from findChildFolder.
	 Folder2 currentFolder = getRootFolder();
	 
	 for (int i=0; i<subfolderPath.length; i++) {	 
		 currentFolder = findChildFolder(subfolderPath[i], currentFolder);		 
	 }	 
	 return currentFolder;
  }

  private Folder2 findChildFolder(String name, Folder2 parentFolder) throws CollaborationException {
	  
		 // The double cast bridges Collection<Folder2> to Collection<Folder2>; it
		 // relies on every subfolder being a Folder2, which CollaborationFolderImpl is.
		 Collection<Folder2> childFolders = (Collection<Folder2>) (Collection) parentFolder.getSubfolders();
		 // Names compare exactly and case-sensitively, and the first match wins when siblings
		 // share a name.
		 for (Folder2 f: childFolders) {
			if (f.getName().equals(name)) {
				return f;
			}
		 }
	    throw new CollaborationException("Could not find child folder "+name, 1543L);		 
  }
  
  private Folder getOrCreateFolder(String folderName, Folder.ContentType contentType, String dataSource) throws PhoenixException {
    try {
      // An existing folder with this name is returned whatever its content type, and nothing is
      // updated on it.
      Folder output = getFolder(folderName, contentType);
      if (output != null) {
        return output;
      }
      output = project.createFolder();
      output.setIsSecurityPolicyInherited(true);
      output.setName(folderName);
      output.setFolderContentTypeObj(contentType);
      output.setDatasource(dataSource);
      output.update();
      return output;
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:getCreateFolder", e);
    }
  }

  private Folder getFolder(String folderName, Folder.ContentType contentType) throws  PhoenixException{
    try {
      // The folder list is fetched again on every call and nothing is cached, so a folder created
      // elsewhere shows up on the next call.
      Collection<Folder> fldrCollection = project.getAllFolders();
      Folder output = null;
      boolean found = false;
      for (Folder temp: fldrCollection) {
        // Exact, case-sensitive name match; contentType plays no part in the match.
        if (temp.getName().equals(folderName)) {
          output = temp;
          found = true;
          break;
        }
      }
      if (!found) {
        return null;
      }
      else {
        return output;
      }
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:getFolder", e);
    }
  }


  public Folder2 getDiscussionFolder() throws PhoenixException {
    // The name must stay DISCUSSIONS, because that is the name getDiscussions looks up.
    Folder output = getOrCreateFolder("DISCUSSIONS", Folder.ContentType.DISCUSSION_FOLDER, "DiscussionFolder");
    return new CollaborationFolderImpl(output);
  }

  public Folder2 getDocumentFolder() throws PhoenixException {
    // WorkgroupPrivateDocuments is also the name getDocuments reads, and it is a different folder
    // from the WPDOCS root.
    Folder output = getOrCreateFolder("WorkgroupPrivateDocuments", Folder.ContentType.DOCUMENT_FOLDER, "documentFolder");
    return new CollaborationFolderImpl(output);
  }


  /**
   * Creates the calendar when none exists; its name must be "project calendar" or "activity
   * calendar" so findCalendar recognises it on later calls.
   */
  public Calendar2 getCalendar() throws PhoenixException {
    try {
      Calendar cal = findCalendar();
      if (cal == null) {
        cal = project.createCalendar();
        // The cast and equalsIgnoreCase need EXT::pvtype to hold a String; if it yields null, the
        // resulting NullPointerException is wrapped as PhoenixException.
        if(((String) project.getPropertyValue("EXT::pvtype")).equalsIgnoreCase("project")){
          cal.setName("project calendar");
        }
        else{
          cal.setName("activity calendar");
        }
        // The calendar is given the project's security policy directly, where folders inherit
        // theirs, and update then persists it.
        cal.setSecurityPolicy(project.getSecurityPolicy());
        cal.update();
        return new CollaborationCalendarImpl(cal);
      }
      else {
        return new CollaborationCalendarImpl(cal);
      }
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:createCalendar", e);
    }
  }

  private Calendar findCalendar() throws PhoenixException {
    try
    {
      // Decided once per call by comparing EXT::pvtype to "project", ignoring case.
      boolean projectLevel = ((String) project.getPropertyValue("EXT::pvtype")).equalsIgnoreCase("project");

      // getAllChildren returns a raw collection, and each element is cast to Calendar in the loop.
      Class calendarClass = Class.forName("com.imanage.cms.api.workteam.Calendar");
      Collection coll = project.getAllChildren(calendarClass);
      Calendar cal = null;
      for (Iterator i = coll.iterator(); i.hasNext();) {
        // Names compare ignoring case, so "Project Calendar" matches in a project-level workspace.
        cal = (Calendar)i.next();
        if((projectLevel && cal.getName().equalsIgnoreCase("project calendar")) ||
           (!projectLevel && cal.getName().equalsIgnoreCase("activity calendar"))){

          return cal;
        }
      }
      // no name matched: the last calendar seen is returned, or null if there is none
      return cal;
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:getCalendar", e);
    }
  }

  public Folder2 getNewsFolder() throws PhoenixException {
    // The name must stay NEWS, because that is the name getNews looks up.
    Folder output = getOrCreateFolder("NEWS", Folder.ContentType.NEWS_FOLDER, "NewsFolder");
    return new CollaborationFolderImpl(output);
  }

  public Collection<Note> getNews() throws PhoenixException {
    try {
      List<Note> allNews = null;
      Folder nfolder = getFolder("NEWS", Folder.ContentType.NEWS_FOLDER);
      if (nfolder != null) {
        allNews = new ArrayList<Note>();
        // Only News items are wrapped; this list is an ArrayList, while the other listings build a
        // Vector.
        Collection<Object> contentCollection = nfolder.getAllFolderContent();
        for (Object obj : contentCollection) {
          if (obj instanceof News) {
            allNews.add(new CollaborationNewsImpl((News)obj));
          }
        }
      }
      return allNews;
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:getNews", e);
    }
  }


  public Collection<CollaborationDocument2> getDocuments() throws PhoenixException {
    try {
      List<CollaborationDocument2> allDocuments = null;
      // This local folder is the WorkgroupPrivateDocuments folder, not the WPDOCS root that
      // getRootFolder returns.
      Folder folder = getFolder("WorkgroupPrivateDocuments", Folder.ContentType.DOCUMENT_FOLDER);
      if (folder != null) {
        allDocuments = new Vector<CollaborationDocument2>();
        Collection<Object> cldocs = folder.getAllFolderContent();
        for (Object document : cldocs) {
          if (document instanceof Document) {
            allDocuments.add(new CollaborationDocumentImpl((Document)document));
          }
        }
      }
      return allDocuments;
    }
    catch (Exception e) {
      throw new PhoenixException("CollaborationSpaceImpl:getWorkGroupDocuments", e);
    }
  }
}
