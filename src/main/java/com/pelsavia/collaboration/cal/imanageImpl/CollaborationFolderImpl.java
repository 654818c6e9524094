/*
 * Wraps a workteam Folder as a Folder2 and turns each folder operation into a call on that folder,
 * rethrowing failures as a CollaborationException whose message names the operation. Several
 * methods (getRootItem, findDocument, getParentFolder, createDocument, getNote) create a new child
 * object on the folder, mark it to inherit the security policy, and return it in a collaboration
 * wrapper. The listing methods wrap each Document or Folder from the folder's content in a new
 * wrapper, so the only state they share is the wrapped folder. getAuditTrail reads one page of
 * children through a bundle library. search3 runs a full-text workspace search scoped to this
 * folder.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.DiscussionThread;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.News;
import com.imanage.cms.api.workteam.SearchArgument;
import com.imanage.cms.api.workteam.SearchResultList;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.api.workteam.WorkspaceSearchArgument;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.imanage.workteam.extensions.wom.impl.BundleArgument;
import com.imanage.workteam.extensions.wom.impl.BundleContainer;
import com.imanage.workteam.extensions.wom.impl.BundleLibrary;
import com.pelsavia.collaboration.model.CollaborationDocument2;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationService;
import com.pelsavia.collaboration.model.Discussion;
import com.pelsavia.collaboration.model.Folder2;
import com.pelsavia.collaboration.model.Note;
import com.pelsavia.collaboration.model.SearchResults;
import com.pelsavia.infr.SysServicesFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CollaborationFolderImpl extends ContainerImpl implements Folder2
{

  /**
   * Same object passed to the superclass constructor, kept here with its Folder type so calls need
   * no cast; attach and attachFolder also reach it on other instances by casting.
   */
  protected Folder folder;

  public CollaborationFolderImpl(Folder fld) {
    super(fld);
    folder = fld;
  }

  public CollaborationDocument2 getRootItem() throws CollaborationException {
    try {
      // A new document is created on every call, so two calls give two distinct documents.
      Document doc = folder.createDocument();
      doc.setIsSecurityPolicyInherited(true);
      return new CollaborationDocumentImpl(doc);
    }
    catch(WorkteamException e) {
      throw new CollaborationException("Folder2:createDocument", e);
    }
  }
  
  public CollaborationDocument2 findDocument(String projId, String docKey) throws CollaborationException {
	  try {
		  Document doc = folder.createDocument();

          // The key is set on every call, but the project id is skipped when it is null, empty or
          // only whitespace; for example, "  " trims to length 0 and leaves EXT::PROJECTID unset.
          doc.setPropertyValue("EXT::pvpkid", docKey);
          if(projId!=null && projId.trim().length()>0){
              doc.setPropertyValue("EXT::PROJECTID",projId);
          }
		  doc.setIsSecurityPolicyInherited(true);
		  return new CollaborationDocumentImpl(doc);
	  }
	  catch(com.imanage.cms.exceptions.workteam.WorkteamException e) {
		  throw new CollaborationException("Folder2:createDocument", e);
	  }
  }
  
  
  public Folder2 getParentFolder() throws CollaborationException {
	try {
		// Creates and wraps a new folder under this one, so each call returns a different folder.
		return  new CollaborationFolderImpl(folder.createFolder());
	} catch (WorkteamException e) {
        throw new CollaborationException("Folder2:createFolder", e);
	}
	  
  }
  
  public void attach(CollaborationDocument2 doc) throws CollaborationException {
	try {
		// doc must be a CollaborationDocumentImpl; any other CollaborationDocument2 throws
		// ClassCastException, which this catch does not wrap because it only handles
		// WorkteamException.
		folder.deleteDocument(((CollaborationDocumentImpl)doc).document);
	} catch (WorkteamException e) {
        throw new CollaborationException("Folder2:deleteDocument", e);
	}
	  
  }
  
  public void attachFolder(Folder2 folder2) throws CollaborationException {
	try {
		// folder2 must be a CollaborationFolderImpl for the cast; as in attach, a
		// ClassCastException passes through unwrapped.
		folder.deleteFolder(((CollaborationFolderImpl)folder2).folder);
	} catch (WorkteamException e) {
        throw new CollaborationException("Folder2:deleteFolder", e);
	}
	  
  }
  
  public Collection<CollaborationDocument2> getDocuments() throws CollaborationException {
    try
    {
      Collection<CollaborationDocument2> docs = new ArrayList<CollaborationDocument2>();
      // Content may mix documents, folders and other items; only Document instances are kept, in
      // iterator order, and any failure, including a runtime one, becomes a
      // CollaborationException.
      Collection<Object> allContent = folder.getAllFolderContent();
      Iterator<Object> it = allContent.iterator();
      while(it.hasNext()){
        Object next = it.next();
        if (next instanceof Document) {
          docs.add(new CollaborationDocumentImpl((Document) next));
        }
      }
      return docs;
    }
    catch(Exception e) {
      throw new CollaborationException("Folder2:getAllFolderContent", e);
    }
  }
  
  public Collection<CollaborationDocument2> getDocumentsOfType(Class clazz) throws CollaborationException {
	  try {
		  Collection<CollaborationDocument2> docs = new ArrayList<CollaborationDocument2>();
		  Collection<Object> allDocs = folder.getAllFolderContentByType(clazz);
		  Iterator<Object> it = allDocs.iterator();
		  while (it.hasNext()) {
			  Object next = it.next();
			  // The test looks only at clazz's name, compared ignoring case, not at each item: for
			  // the Document class every returned item is cast to Document, and for any other
			  // class the result is empty even when items came back.
			  if (clazz.getName().equalsIgnoreCase("com.imanage.cms.api.workteam.Document")) {
				  docs.add(new CollaborationDocumentImpl((Document) next));
			  }
		  }
		  return docs;
	  }
	  catch(Exception e) {
		  throw new CollaborationException("Folder2:getAllFolderContentByType", e);
	  }
  }
  
  
  public Collection<CollaborationDocument2> getAllDocuments() throws CollaborationException {
	  try {
		  // A CollaborationException from getDocumentsOfType is wrapped a second time, so callers
		  // see the Folder2:getAllDocuments message with the first exception as its cause.
		  return getDocumentsOfType(com.imanage.cms.api.workteam.Document.class);
	  }
	  catch(Exception e) {
		throw new CollaborationException("Folder2:getAllDocuments", e);
	  }	  
  }

  public Map getAuditTrail(CollaborationService collabService, int pgSize, int currPage) throws CollaborationException {
    
    try
    {
      // The service must be a CollaborationRepositoryImpl; otherwise the cast fails and, like
      // every other failure here, is rethrown as a CollaborationException.
      CollaborationRepositoryImpl collabRepo = (CollaborationRepositoryImpl)collabService;
      BundleLibrary bundleLibrary = collabRepo.getLibrary().makeBundleLibrary();

      BundleArgument bundleArg = new BundleArgument();
      // The bundle is rooted at this folder; depth, returned properties, paging and ordering all
      // have to be set on the argument before prepBundle reads it.
      bundleArg.setDepth(2);
      bundleArg.setRootParent(folder);

      List<String> doclookahead = new ArrayList<String>();
      doclookahead.add("APP::NAME");
      doclookahead.add("BASE::DOCUMENT_ID"); //something needs to be returned
      doclookahead.add("BASE::MODIFIED_TIME"); //something needs to be returned
      doclookahead.add("EXT::PVPKID"); //something needs to be returned
      // Documents come back with name, id, modified time and pvpkid; folders, below, come back
      // with the same list minus pvpkid.
      BundleArgument.ReturnedItem retDocItem = new BundleArgument.ReturnedItem(Document.class, doclookahead);

      List<String> foldlookahead = new ArrayList<String>();
      foldlookahead.add("APP::NAME");
      foldlookahead.add("BASE::DOCUMENT_ID"); //something needs to be returned
      foldlookahead.add("BASE::MODIFIED_TIME"); //something needs to be returned
      BundleArgument.ReturnedItem retFoldItem = new BundleArgument.ReturnedItem(Folder.class, foldlookahead);

      List<BundleArgument.ReturnedItem> retItems = new ArrayList<BundleArgument.ReturnedItem>();
      retItems.add(retDocItem);
      retItems.add(retFoldItem);
      bundleArg.setReturnedItems(retItems);

      // pgSize and currPage go into the argument unchanged, so currPage is used as the skip count
      // with no multiplication by pgSize.
      bundleArg.setMaxChildItems(pgSize); //set page size
      bundleArg.setChildItemsToSkip(currPage); //set current page

      //if hasoverflow is true even if no data is returned in current page then user has not traversed thru all pages
      //to know if last page, check if data is returned in current page

      //set sorting parameters
      String sortPropertyName = "APP::NAME";
      // Children are ordered by APP::NAME, ascending.
      boolean sortAsc = true;
      BundleArgument.OrderCriteriaItem bundleOrderCriteriaItem = new BundleArgument.OrderCriteriaItem(sortPropertyName, sortAsc);
      List<BundleArgument.OrderCriteriaItem> bundleOrderCriteria = new ArrayList<BundleArgument.OrderCriteriaItem>();
      bundleOrderCriteria.add(bundleOrderCriteriaItem);
      bundleArg.setOrderCriteria(bundleOrderCriteria);

      // prepBundle must run first; the folder is then read back from the bundle library, and that
      // bundle-backed object, not the original folder, supplies the children below.
      bundleLibrary.prepBundle(bundleArg);
      Folder bdlTempFolder = (Folder)bundleLibrary.getObjectById(folder);
      boolean hasOverflow = false;
      // If the returned folder is not a BundleContainer, hasOverflow stays false.
      if (bdlTempFolder instanceof BundleContainer) {
        BundleContainer bundleCont = (BundleContainer)bdlTempFolder;
        hasOverflow = bundleCont.hasItemOverflow();
        //if hasoverflow is true even if no data is returned in current page then user has not traversed thru all pages
        //to know if last page, check if data is returned in current page
      }

      Collection<Document> tmpDocs = bdlTempFolder.getAllFolderContentByType(Document.class);

      List<CollaborationDocument2> collabDocList = new Vector<CollaborationDocument2>();
      CollaborationDocument2 tmpcollabDoc;
      for (Document docuement : tmpDocs) {
        tmpcollabDoc = new CollaborationDocumentImpl(docuement);
        collabDocList.add(tmpcollabDoc);
      }

      Collection<Folder> tmpFolders = bdlTempFolder.getAllSubFolders();
      List<Folder2> collabFolderList = new Vector<Folder2>();
      Folder2 tmpcollabFolder;
      // The loop variable shadows the folder field, so inside this loop folder means the subfolder
      // being wrapped.
      for (Folder folder : tmpFolders) {
        tmpcollabFolder = new CollaborationFolderImpl(folder);
        collabFolderList.add(tmpcollabFolder);
      }

      // The keys are currentpage (documents), overflows (a boxed Boolean) and subfolders;
      // Hashtable rejects null values, but none of the three can be null here.
      Map retResults = new Hashtable();
      retResults.put("currentpage", collabDocList);
      retResults.put("overflows", hasOverflow);
      retResults.put("subfolders", collabFolderList);

      return retResults;
    }
    catch (Exception e) {
      throw new CollaborationException("CollaborationRepositoryImpl:getPrivateDocumentsBundle", e);
    }
  }

  public Collection<Folder2> getSubfolders() throws CollaborationException {
   try
   {
     Collection<Folder2> allSubFolders = new ArrayList<Folder2>();
     // Each direct subfolder gets a new wrapper; a folder with no subfolders gives an empty list,
     // not null.
     Collection<Folder> clFolders= folder.getAllSubFolders();
     Iterator<Folder> iter = clFolders.iterator();
     Folder2 collab;
     while(iter.hasNext()){
       collab = new CollaborationFolderImpl(iter.next());
       allSubFolders.add(collab);
     }
     return allSubFolders;
   }
   catch(Exception e) {
     throw new CollaborationException("Folder2:getAllSubFolders", e);
   }
  }

  public Discussion createDocument(String projId, String taskId, String docKey) throws CollaborationException {
    try {
      // Creates a discussion thread; project and activity ids are set only when non-null, while
      // docKey is always passed to setPropertyValue.
      DiscussionThread t = folder.createDiscussionThread();
      t.setIsSecurityPolicyInherited(true);
      if (projId != null) {
        t.setPropertyValue("EXT::PROJECTID", projId);
      }
      if (taskId != null) {
        t.setPropertyValue("EXT::ACTIVITYID", taskId);
      }
        t.setPropertyValue("EXT::pvpkid", docKey);
      return new CollaborationDiscussionThreadImpl(t);
    }
    catch (Exception e) {
      throw new CollaborationException("CollaborationFolderImpl:createDiscussionThread", e);
    }
  }

  public Note getNote() throws CollaborationException {
    try {
      // A new News item is created and wrapped on every call.
      News news = folder.createNews();
      news.setIsSecurityPolicyInherited(true);
      return new CollaborationNewsImpl(news);
    }
    catch (Exception e) {
      throw new CollaborationException("CollaborationFolderImpl:createNews", e);
    }
  }

  public SearchResults search3(String word, String class_entry, int itemsReturned) throws CollaborationException {
    try
    {
      // The search is scoped to this folder as its parent and capped at itemsReturned items.
      SearchArgument bulk_arg = new WorkspaceSearchArgument();
      bulk_arg.setSearchParent(folder);
      bulk_arg.setItemsToReturn(itemsReturned);

      // Document hits return key, project id, id, name and current version; version hits return
      // version number and creation time.
      SearchArgument.SearchReturnedItem docRetItem =
        new SearchArgument.SearchReturnedItem(Document.class,
                                              new String[]{"EXT::pvpkid",
                                              "EXT::PROJECTID",
                                              "BASE::DOCUMENT_ID",
                                              "APP::NAME",
                                              "BASE::CURRENT_VERSION"});

      SearchArgument.SearchReturnedItem verRetItem =
        new SearchArgument.SearchReturnedItem(Version.class,
                                              new String[]{
                                              "BASE::VERSION_NUMBER",
                                              "BASE::CREATED_TIME"});

      bulk_arg.setReturnedItems(new SearchArgument.SearchReturnedItem[]{
                                docRetItem,
                                verRetItem});
      // word is always applied as the full-text condition on document content, while a null
      // class_entry leaves the profile condition unset.
      bulk_arg.setFullTextMatching(SearchArgument.FullTextMatching.DOCUMENT_ONLY);

      bulk_arg.setFullTextCondition(word);

      if (class_entry != null) {
        bulk_arg.setProfileCondition(class_entry);
      }

      // The search runs on the folder's workspace and relies on the search parent set above to
      // narrow it to this folder.
      SearchResultList result = folder.getWorkspace().search(bulk_arg);
      return new SearchResultsImpl(result);
    }
    catch (Exception e) {
      // The failure is logged through SysServices before it is rethrown, and the new exception
      // takes the original message instead of an operation name.
      SysServicesFactory.getSysServices().error("Failure perfoming collaborative document search", e);
      throw new CollaborationException(e.getMessage(), e);
    }
 }
}
