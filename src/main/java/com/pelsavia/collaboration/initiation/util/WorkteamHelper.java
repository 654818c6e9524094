package com.pelsavia.collaboration.initiation.util;

import com.imanage.cms.api.workteam.ApplicationFormat;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.Facility;
import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.Library;
import com.imanage.cms.api.workteam.LibrarySession;
import com.imanage.cms.api.workteam.Review;
import com.imanage.cms.api.workteam.ReviewLog;
import com.imanage.cms.api.workteam.SearchArgument;
import com.imanage.cms.api.workteam.SearchResult;
import com.imanage.cms.api.workteam.SecurityPolicy;
import com.imanage.cms.api.workteam.Trustee;
import com.imanage.cms.api.workteam.TrusteeContainer;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.api.workteam.Workspace;
import com.imanage.cms.api.workteam.auditlogging.ActivityType;
import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.UserInfoProvider;
import com.pelsavia.collaboration.cal.imanageImpl.WOMHelper;
import com.pelsavia.collaboration.session.SessionFactory;
import com.pelsavia.collaboration.initiation.workflow.StageUser;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.SysServicesFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WorkteamHelper
{
  public static final Integer indentSize = 4;

  /**
    Finds and returns a facility by name.

    @param theSession        - enterprise library session.
    @param facilityName      - facility name.
    @throws WorkteamException
  **/
  public static Facility getFacilityByName(
                           EnterpriseSession theSession,
                           String            facilityName)
    throws WorkteamException
  {
    Facility facility;

    facility = null;

    for (Iterator it = theSession.getLoggedOnUser().getPreferencesFacility().getLibrary().getAllFacilities().iterator(); it.hasNext(); ) {
      Facility test;

      test = (Facility) it.next();

      // The name must match exactly, with case. The first facility found wins, and null means
      // there was no match.
      if (test.getName().equals(facilityName)) {
        facility = test;

        break;
      }
    }

    return facility;
  }


  /**
    Finds and returns a workspace by name.

    @param facility       - facility.
    @param workspaceName  - workspace name.
    @throws WorkteamException
  **/
  public static Workspace getWorkspaceByName(
                            Facility facility,
                            String   workspaceName)
    throws WorkteamException
  {
    Workspace workspace;

    workspace = null;

    for (Iterator it = facility.getAllWorkspaces().iterator(); it.hasNext(); ) {
      Workspace test;

      test = (Workspace) it.next();

      if (test.getName().equals(workspaceName)) {
        workspace = test;

        break;
      }
    }

    return workspace;
  }


  /**
    Create a document with a single version, the initial one, and return it.

    @param folder           - folder in which to create document
    @param documentName     - document name
    @param policy           - security policy
    @param content          - serialized XML representing the content of the document
    @param templateCategory - template category, set only when not empty
    @throws WorkteamException
  **/
  public static Document createDocumentWithVersion(
                            Folder         folder,
                            String         documentName,
                            SecurityPolicy policy,
                            byte[]         content,
                            String         templateCategory)
    throws WorkteamException
  {
    Document doc;

    // Create the document.
    //
    doc = folder.createDocument();

    doc.setName(documentName);
    doc.setSecurityPolicy(policy);

    // The template category property is written only for a non-empty value.
    if (templateCategory != null && templateCategory.length() > 0)
      doc.setPropertyValueString("EXT::templateCategoryProperty_RSID", templateCategory);

    // This uses the first of the library's "XML" application formats; if there is none, next()
    // throws NoSuchElementException. A null content throws NullPointerException at content.length.
    doc.setInitialVersion(new ByteArrayInputStream(content), content.length).
        setApplicationFormat(folder.getLibrary().getApplicationFormat("XML").iterator().next());

    doc.setSecurityPolicy(policy);
    // The name, the policy and the initial version are stored only by this update.
    doc.update();

    return doc;
  }


  /**
    Return a document folder by name.

    @param workspace  - workspace
    @param folderName - folder name
    @throws WorkteamException
  **/
  public static Folder getDocumentFolderByName(
                         Workspace workspace,
                         String    folderName)
    throws WorkteamException
  {
    Folder folder;

    folder = null;

    // Only folders of type "documentFolder" are searched, which is the type createFolder assigns.
    for (Iterator it = workspace.getAllFoldersByType("documentFolder").iterator(); it.hasNext(); ) {
      Folder test;

      test = (Folder) it.next();

      if (test.getName().equals(folderName)) {
        folder = test;

        break;
      }
    }

    return folder;
  }

  /**
    Return a direct sub folder by name, or null if there is none.
  **/
  public static Folder getSubFolderByName(
                         Folder folder,
                         String subFolderName)
    throws WorkteamException
  {
    Folder subFolder = null;

    Collection subFolders = folder.getAllSubFolders();

    // A null sub-folder collection counts as having no sub-folders.
    if (subFolders != null) {
      for (Iterator it = subFolders.iterator(); it.hasNext(); ) {
        Folder item = (Folder) it.next();
        boolean isFound = item.getName().equals(subFolderName);

        if (isFound) {
          subFolder = item;
          break;
        }
      }
    }

    return subFolder;
  }

  /**
    Create a folder in the workspace and return it.

    @param workspace  - workspace in which to create folder
    @param policy     - security policy
    @param folderName - folder name
    @throws WorkteamException
  **/
  public static Folder createFolder(
                         Workspace      workspace,
                         SecurityPolicy policy,
                         String         folderName)
    throws WorkteamException
  {
    Folder folder;

    folder = workspace.createFolder();
   
    folder.setName(folderName);
    folder.setSecurityPolicy(policy);
    // getDocumentFolderByName searches for this type, so it finds folders made here.
    folder.setContentType("documentFolder");
    folder.update();

    return folder;
  }


  /**
    Return a security policy by name.

    @param  workspace   - workspace.
    @param  policyName  - security policy name.
    @return security policy. If the given policy name did not exist, null will be returned.
    @throws WorkteamException
  **/
  public static SecurityPolicy getSecurityPolicyByName(Workspace workspace, String policyName)
    throws WorkteamException
  {
    SecurityPolicy policy;

    policy = null;

    for (Iterator it = workspace.getAllSecurityPolicies().iterator(); it.hasNext(); ) {
      SecurityPolicy test;

      test = (SecurityPolicy) it.next();

      if (test.getName().equals(policyName)) {
        policy = test;

        break;
      }
    }

    return policy;
  }


  /**
    Creates an audit entry.

    @param workspace       - workspace.
    @param activityTypeKey - activity type key.
    @return the audit entry, or null if the activity type is unknown.
    @throws WorkteamException
  **/
  public static DocumentAuditEntry createAuditEntry(
                                    Workspace workspace,
                                    String    activityTypeKey)
    throws WorkteamException
  {
    ActivityType activity;

    activity = workspace.getLibrary().getActivityType(activityTypeKey);

    // An unknown activity key gives null, and no entry is created.
    if (activity != null) {
      DocumentAuditEntry entry;

      entry = workspace.createDocumentAuditEntry();
      entry.setActivityType(activity);
      entry.setApplication("WorksiteMP/Primavera Initiation Engine");
      entry.setLocation("Initation Engine");
      entry.setComment("");

      return entry;
    }
    else {
      return null;
    }
  }


  /**
    Approve the review associated with the specified document.

    @param theDoc - document
  **/
  public static void approveReview(Document theDoc)
    throws WorkteamException
  {
    Review review;

    review = theDoc.getLatestVersion().getReview();

    // A version without a review is left unchanged, and no error is raised.
    if (review != null) {
      ReviewLog log;

      log = review.createReviewLog(ReviewLog.ConclusionType.APPROVED);
      // If the activity key is unknown, the entry passed here is null.
      log.update1(createAuditEntry(theDoc.getWorkspace(), "24"));
    }
  }


  /**
    Reject the review associated with the specified document.

    @param theDoc - document container.
  **/
  public static synchronized void rejectReview(Document theDoc)
  {
    // This method never throws. Every failure is logged and swallowed, including one before the
    // first log is written, so the caller cannot tell whether the rejection took place.
    try {
      Review reviewToReject = theDoc.getLatestVersion().getReview();

      if (reviewToReject != null) {
        // The rejection is first recorded through the document's own session, that is, as the
        // caller.
        ReviewLog log = reviewToReject.createReviewLog(ReviewLog.ConclusionType.REJECTED);
        log.update1(createAuditEntry(theDoc.getWorkspace(), "25"));

        // Read after that rejection is stored. Only an EVERYONE review with reviewers still
        // pending goes on to the loop below.
        List pendingReviewers = reviewToReject.getPendingReviewers();

        // Get rid of the rest of pending parallel reviewers
        //
        if (reviewToReject.getReviewType() == Review.ReviewType.EVERYONE &&
            pendingReviewers != null && pendingReviewers.size() > 0) {
          for (Iterator it = pendingReviewers.iterator(); it.hasNext(); ) {
            EnterpriseSession session = null;
            try {
              User pendingReviewer = (User) it.next();

              // The caller's own rejection was written above, so that user gets no second, forced
              // one.
              if (pendingReviewer.getName().equals(theDoc.getLibrary().getLoggedOnUser().getName()))
                continue; // Skip the logged-on user

              // Each remaining reviewer is logged on in turn, so the forced rejection is recorded
              // under that reviewer's session. The password argument is an empty string.
              session = SessionFactory.getInstance().logonEnterprise(pendingReviewer.getName(),
                                                                             pendingReviewer.getDomain(),
                                                                             "");

              Library lib = session.getLoggedOnUser().getPreferencesFacility().getLibrary();
              // The document is loaded again through the reviewer's library, so the review log is
              // made from that session and not from the caller's.
              Document document = (Document) lib.getObjectById(theDoc.getId());
              Review review = document.getLatestVersion().getReview();

              if (review != null) {
                log = review.createReviewLog(ReviewLog.ConclusionType.REJECTED);
                log.setComment("Forced");
                log.update1(createAuditEntry(document.getWorkspace(), "25"));
              }
            }
            catch (Exception e) {
              // Log and go on with the remaining reviewers.
              SysServicesFactory.getSysServices().error(e.getMessage(), e);
            }
            finally {
              // The reviewer session is closed even when the rejection failed. An error on logoff
              // is ignored so the loop keeps going.
              if (session != null) {
                try {
                  session.logoff();
                }
                catch (Exception e) {
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      SysServicesFactory.getSysServices().error(e.getMessage(), e);
    }
  }


  /**
    Terminate the review associated with the specified document.

    @param theDoc - document
  **/
  public static synchronized void terminateReview(Document theDoc)
    throws WorkteamException
  {
    Version version = theDoc.getLatestVersion();

    // Only a version that has a review is terminated; otherwise nothing happens.
    if (version.getReview() != null)
      version.terminateReview1(createAuditEntry(theDoc.getWorkspace(), "26"));
  }


  /**
    Finds a trustee by its unique name and class.

    @param  library        - library.
    @param  uniqueName     - unique name of trustee.
    @param  classObj       - trustee class.
    @param  domain         - domain, used only when not empty.
    @return workteam trustee that has the given unique trustee name and class.
            If the trustee did not exist, null will be returned.
    @throws WorkteamException
  **/
  public static Trustee findTrustee(
                            Library                    library,
                            String                     uniqueName,
                            Trustee.EnumTrusteeClass classObj,
                            String                     domain)
    throws WorkteamException
  {
    SearchArgument search;

    search = new SearchArgument();

    String profileCondition = MessageFormat.format(
            "BASE::RDN = \"{0}\"", new Object[] {uniqueName} );

    // A null or empty domain leaves the search unbound by domain.
    if(domain != null && domain.length() > 0) {
      profileCondition += MessageFormat.format(
            " AND BASE::DOMAIN = \"{0}\"", new Object[] {domain} );
    }

    search.setProfileCondition(profileCondition);

    for (Iterator it = library.searchTrustees(search).iterator(); it.hasNext(); ) {
      Trustee trustee;
      
      trustee = (Trustee) it.next();
      // The search filters by name, and by domain when one is given; the class is checked here.
      // The first trustee of that class is returned. Example condition: BASE::RDN = "u1" AND
      // BASE::DOMAIN = "D1".
      if (trustee.getTrusteeClass() == classObj) {
        return trustee;
      }
    }

    return null;
  }


  /**
    Finds and returns the document under the given folder with the specified name

    @param  session           - enterprise library session.
    @param  theFolder         - initiation folder.
    @param  name              - document name.
    @param  userInfoProvider  - Provides user info for workspace creation
    @return document. If no document was found, null will be returned.
    @throws WorkteamException
  **/
  public static Document findDocumentByName(
                            EnterpriseSession session,
                            Folder            theFolder,
                            String            name,
                            UserInfoProvider  userInfoProvider)
    throws WorkteamException, PhoenixException
  {
    SearchArgument search = new SearchArgument();
    SearchArgument.SearchReturnedItem[] searchReturnedItems = 
       new SearchArgument.SearchReturnedItem[1];

    searchReturnedItems[0] = new SearchArgument.SearchReturnedItem(
       Document.class, new String[]{"APP::NAME"});

    // The whole name must match exactly. The search is bounded to theFolder but runs through the
    // workspace.
    search.setProfileCondition(MessageFormat.format("APP::NAME = \"{0}\"", new Object[] {name}));
    search.setSearchParent(theFolder);
    search.setReturnedItems(searchReturnedItems);

    Workspace ws = getInitiationWorkspace(session);

    // When the user's initiation workspace is absent, it is rebuilt for the provider's logon name
    // and then looked up once more.
    if (ws == null) {
      // Initiation Workspace doesn't exist for this user, so recreate
      ensureHierarchyWorkspace(session, userInfoProvider.getUserInfo().getLogonName());
      ws = getInitiationWorkspace(session);
    }

    Collection results = ws.search(search);

    Iterator it = results.iterator(); 

    // Only the first hit is returned, even if several documents share the name.
    if (it.hasNext()) { 
      SearchResult result = (SearchResult) it.next();
      return (Document) result.getItem();
    }

    return null;
  }


  /**
    Searches the given folder for documents whose name contains the given text.

    @param  session           - enterprise library session.
    @param  theFolder         - initiation folder.
    @param  name              - text contained in the document name.
    @return search results.
    @throws WorkteamException
  **/
  public static Collection searchDocumentsByName(
                            EnterpriseSession session,
                            Folder            theFolder,
                            String            name)
    throws WorkteamException, PhoenixException
  {
    SearchArgument search = new SearchArgument();
    SearchArgument.SearchReturnedItem[] searchReturnedItems = 
       new SearchArgument.SearchReturnedItem[1];

    searchReturnedItems[0] = new SearchArgument.SearchReturnedItem(
       Document.class, new String[]{"APP::NAME"});

    // The text is wrapped in % on both sides, so any name that contains it matches.
    search.setProfileCondition(MessageFormat.format("APP::NAME LIKE \"%{0}%\"", new Object[] {name}));
    search.setSearchParent(theFolder);
    search.setReturnedItems(searchReturnedItems);

    Workspace ws = getInitiationWorkspace(session);

    // Unlike findDocumentByName, this method does not rebuild a missing workspace; the caller gets
    // an immutable empty list.
    if (ws == null) {
      return Collections.EMPTY_LIST;
    }

    return ws.search(search);
  }


  /**
    Creates a workspace hierarchy for the initiation workspace.

    @param session    - enterprise library session.
    @param uniqueName - unique trustee name.
    @throws WorkteamException
  **/
  public static synchronized void ensureHierarchyWorkspace(
                                    EnterpriseSession session,
                                    String            uniqueName)
    throws WorkteamException, PhoenixException
  {
    Facility facility;

    try {
      facility = session.getLoggedOnUser().getPreferencesFacility();
    }
    catch (Exception e) {
      // Any failure to reach the preference facility is reported as a PhoenixException that names
      // the user.
      throw new PhoenixException("Unable to return facility for user: " + session.getLoggedOnUser(), e);
    }

    // Get the initiation workspace name
    //
    String initiationWorkspaceName = SysServicesFactory.getSysServices().getCfgMgr().getStringSetting("Application.CollaborationServer.InitiationWorkspaceName");

    // Add the logged-on user to the initiation workspace
    //
    WOMHelper auditEntryFactory = new WOMHelper();

    // The user is added to the workspace before anything in it is looked up. WOMHelper's sessions
    // are released even if the add fails, and that failure is passed on unwrapped.
    try {
      auditEntryFactory.addUserToWorkspace(session.getLoggedOnUser(), initiationWorkspaceName);
    }
    finally {
      auditEntryFactory.releaseSessions();
    }

    try {
      SecurityPolicy policy;
      // The policy looked up below has the name ensureWorkspaceAccess gives the policy it creates
      // when it adds a member. If no such policy exists, null is used.
      Workspace theWorkspace = getWorkspaceByName(facility, initiationWorkspaceName);

      // Look up the default security policy
      //
      policy = getSecurityPolicyByName(theWorkspace, "PrimaveraPublic");

      // Create default folders
      //
      String folderName = "Workflow In-Process Folder";

      // A folder is made only when no document folder of that name exists, so repeated calls add
      // nothing. Because the method is synchronized, two calls in this JVM cannot both find a
      // folder missing and both create it.
      if (getDocumentFolderByName(theWorkspace, folderName) == null) {
        createFolder(theWorkspace, policy, folderName);
      }

      folderName = "Workflow Completed Folder";
      if (getDocumentFolderByName(theWorkspace, folderName) == null) {
        createFolder(theWorkspace, policy, folderName);
      }

      folderName = "Workflow Templates Folder";
      if (getDocumentFolderByName(theWorkspace, folderName) == null) {
        createFolder(theWorkspace, policy, folderName);
      }

      folderName = "Workflow Attachments Folder";
      if (getDocumentFolderByName(theWorkspace, folderName) == null) {
        createFolder(theWorkspace, policy, folderName);
      }

      folderName = "Workflow Process Templates Folder";
      if (getDocumentFolderByName(theWorkspace, folderName) == null) {
        createFolder(theWorkspace, policy, folderName);
      }
    }
    catch (Exception e) {
      // Any lookup or creation error is wrapped here. Folders created before the error stay in
      // place.
      String errorMessage; 
      errorMessage = "Unable to create Hierarchy Workspace:" +
        SysServicesFactory.getSysServices().getCfgMgr().getStringSetting("Application.CollaborationServer.InitiationWorkspaceName") + " for user: " + session.getLoggedOnUser();

      throw new PhoenixException(errorMessage, e);
    }
  }


  /**
    Initiation workspace is part of the user's preference hierarchy, so the proper way
    to get to it is through the user's session, path as follows:

      user->preference facility->workspace

    @param  session User's Session
    @return the Initiation Workspace, or null if it doesn't exist
    @throws WorkteamException
  **/
  public static Workspace getInitiationWorkspace(EnterpriseSession session)
    throws WorkteamException
  {
    Facility f;
    Workspace ws = null;

    f = session.getLoggedOnUser().getPreferencesFacility();

    // The result is null when the user has no preference facility, or when that facility holds no
    // workspace with the configured name. The name is read from configuration on every call.
    if (f != null) {
      ws = getWorkspaceByName(f, SysServicesFactory.getSysServices().getCfgMgr().
                              getStringSetting("Application.CollaborationServer.InitiationWorkspaceName"));
    }

    return ws;
  }


  /**
    Initiation workspace is part of the user's preference hierarchy, so the proper way
    to get to it is through the user's session, path as follows:

      user->preference facility->workspace->folder

    @param  session    Collaboration session.
    @param  folderName Name of the folder.
    @return the Initiation Workspace Folder, or null if it doesn't exist
    @throws WorkteamException
  **/
  public static Folder getInitiationFolder(
                         EnterpriseSession session,
                         String            folderName) throws WorkteamException
  {
    Folder folder = null;

    Workspace ws = getInitiationWorkspace(session);

    // When the workspace is null, the folder is null too.
    if (ws != null) {
      folder = getDocumentFolderByName(ws, folderName);
    }

    return folder;
  }


  /**
    Makes a copy of the document and returns it.

    @param  session           - enterprise library session.
    @param  documentName      - name of the copy, or null to keep the original name.
    @param  documentID        - document object id.
    @param  destinationFolder - folder in which to create the copy.
    @return copy of the document, or null if the id does not name a document.
    @throws WorkteamException
  **/
  public static Document copyDocument(
                            EnterpriseSession session,
                            String            documentName,
                            String            documentID,
                            Folder            destinationFolder)
    throws WorkteamException
  {
    Object tmpObj;
    Library library;

    library = session.getLoggedOnUser().getPreferencesFacility().getLibrary();
    tmpObj = library.getObjectById(documentID);

    // Null for an unknown id, and also for an id that names something other than a document.
    if (tmpObj != null && tmpObj instanceof Document) {
      Document document, copy;

      document = (Document) tmpObj;

      //
      // Extract the latest version of the document
      // and generate a copy.  Then update the copy
      // by setting its name, format, content etc... 
      //

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      Version version;
      byte content[];

      version = document.getLatestVersion();
      // The whole latest version is held in memory before the copy is created.
      version.getCopy(baos);
      content = baos.toByteArray();

      ByteArrayInputStream bais = new ByteArrayInputStream(content);

      copy = destinationFolder.createDocument();
      // The copy takes the destination folder's security policy, not the source document's. It
      // takes the application format of the source version.
      copy.setSecurityPolicy(destinationFolder.getSecurityPolicy());
      if (documentName == null) {
        // Get the name from the document
        copy.setName(document.getName());
      }
      else {
        copy.setName(documentName);
      }
      copy.setInitialVersion(bais, content.length).setApplicationFormat(version.getApplicationFormat());
      // Nothing of the copy is stored until this update.
      copy.update();

      return copy;
    }

    return null;
  }


  /**
    Create and run a search to determine if a given user exists, and return it if it does. Otherwise return null.

    @param  theSession - enterprise library session.
    @param  user       - stage user giving the uid and domain.
    @throws WorkteamException
  **/
  public static User findUser(EnterpriseSession theSession, StageUser user) throws WorkteamException
  {
    User result;
    result = null;

    Library theLibrary = theSession.getLoggedOnUser().getPreferencesFacility().getLibrary();

    String uid = user.getUid();  // uniquename

    // A null domain matches only users whose domain is null or empty; otherwise domains are
    // compared ignoring case. The first match in search order wins.
    String domain = user.getDomain();  // domain

    SearchArgument args = new SearchArgument();
    args.setProfileCondition("BASE::RDN = \"" + uid + "\"");
    args.setItemsToReturn(0);
    args.setItemsToSkip(0);

    Collection users = theLibrary.searchTrustees(args);

    for (Iterator usersItor = users.iterator(); usersItor.hasNext(); ) {
      Object tmp = usersItor.next();

      // Trustees found by the name that are not users are skipped.
      if (tmp instanceof User) {
        User theUser = (User)tmp;

        // A user without a domain is treated as having the empty domain.
        String profileCondition = theUser.getDomain();
        if (profileCondition == null) {
          profileCondition = "";
        }

        if (domain != null) {
          if (profileCondition.equalsIgnoreCase(domain) == true) {
            result = theUser;
            break;
          }
        }
        else {
          if (profileCondition.equals("") == true) {
            result = theUser;
            break;
          }
        }
      }
    }

    return result;
  }


  /**
    Determine whether the user is active.

    @param  theUser - workteam user.
    @return true if the user is active, false if the user is inactive.
  **/
  public static boolean isUserActive(User theUser)
  {
    Boolean isEnabled;
    Boolean isDeleted;
    
    isEnabled = null;
    isDeleted = null;
    
    try {
      isEnabled = (Boolean) theUser.getPropertyValue("BASE::IS_ENABLED");
      isDeleted = (Boolean) theUser.getPropertyValue("BASE::IS_DELETED");
    }
    catch (Exception e) {
      // a missing property leaves the user inactive
    }
    
    // The user counts as active only when both properties were read, enabled is true and deleted
    // is false. An error while reading either one leaves the result false.
    if (isEnabled != null && isDeleted != null) {
      return isEnabled.booleanValue() == true && isDeleted.booleanValue() == false;
    }

    return false;
  }


  /**
    Ensure that the user has appropriate access to the workspace.

    @param  session - enterprise library session.
    @param  uid     - user uniquename.
    @throws WorkteamException
  **/
  public static void ensureWorkspaceAccess(
                        EnterpriseSession session,
                        String            uid)
    throws WorkteamException, PhoenixException
  {
    Facility facility = session.getLoggedOnUser().getPreferencesFacility();

    Workspace workspace = null;

    if (facility != null) {
      workspace = getWorkspaceByName(facility, SysServicesFactory.getSysServices().getCfgMgr().getStringSetting("Application.CollaborationServer.InitiationWorkspaceName"));
    }

    // Here a missing initiation workspace is an error, not a null result.
    if (workspace == null) {
      throw new PhoenixException("Unable to ensure access to workspace for user: " + session.getLoggedOnUser());
    }

    // Check for role in the workspace
    //
    SearchArgument search;

    search = new SearchArgument();
    search.setProfileCondition(MessageFormat.format("BASE::RDN = \"{0}\"", new Object[] { uid }));

    boolean isMember = false;

    // Only a trustee with this name at domain class counts as a member; trustees of other classes
    // with the same name do not.
    for (Iterator it = workspace.searchMembers(search).iterator(); it.hasNext(); ) {
      Trustee trustee = (Trustee) it.next();

      if (trustee.getTrusteeClass() == Trustee.EnumTrusteeClass.DOMAINCLASS) {
        isMember = true;
        break;
      }
    }

    // The trustee to add is looked up without a domain filter.
    if (!isMember) {
      // Add the domain-level trustee to the workspace.
      //
      workspace.addTrusteeContainerMember((TrusteeContainer) findTrustee(session.getLoggedOnUser().getPreferencesFacility().getLibrary(),
                                                                         uid,
                                                                         Trustee.EnumTrusteeClass.DOMAINCLASS,
                                                                         null));

      workspace.update();

      // Create the default security policy with full control
      //
      SecurityPolicy policy;

      // The PrimaveraPublic policy, with full control by default, is created only on the branch
      // that adds the member.
      policy = workspace.createSecurityPolicy();
      policy.setName("PrimaveraPublic");
      policy.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
      policy.update();
    }
  }


  /**
    Creates a review for the document version.

    @param version     - document version.
    @param reviewType  - review type ("0" anyone, "1" everyone, "2" serial).
    @param reviewers   - reviewers.
    @param documentID  - document id.
    @param workstepID  - progress/workstep id.
    @throws WorkteamException
  **/
  public static Review createReview(
                         Version version,
                         String  reviewType,
                         List    reviewers,
                         String  documentID,
                         String  workstepID)
    throws WorkteamException
  {
    Review.ReviewType reviewTypeObj = null; 
    Review review;

    // Only "0", "1" and "2" are accepted. Any other string throws before a review is created, and
    // a null type throws NullPointerException here.
    if (reviewType.equals("0")) {
      reviewTypeObj = Review.ReviewType.ANYONE;
    }
    else if (reviewType.equals("1")) {
      reviewTypeObj = Review.ReviewType.EVERYONE;
    }
    else if (reviewType.equals("2")) {
      reviewTypeObj = Review.ReviewType.SERIAL;
    }
    else {
      throw new WorkteamException("invalid review type specified");
    }

    review = version.createReview();
    // getReviewId reads the id back from this name, so it depends on this order: workstepID, then
    // one space, then documentID.
    review.setName(workstepID + " " + documentID);
    review.setReviewType(reviewTypeObj);
    review.setPendingReviewers(reviewers);
    review.update();

    return review;
  }


  /**
    Return the object id that starts the review's name.

    @param  review - WorkTeam review object.
    @throws WorkteamException
  **/
  public static String getReviewId(Review review)
    throws PhoenixException, WorkteamException
  {
    // For a review made by createReview the name is "workstepID documentID", so this returns the
    // workstep id. A workstep id that holds a space is cut at that space.
    String name = review.getName(); // Must have space separator
    int i = name.indexOf(' ');

    // Rejects a name with no space (i = -1) and a name that starts with a space (i = 0). Example:
    // "A1 B2" gives i = 2 and reviewId "A1".
    if (i <= 0) {
      throw new PhoenixException("Invalid review Name: " + name);
    }

    String reviewId = name.substring(0, i);

    // The first word must also parse as an ObjectId, or the same exception is thrown.
    if (ObjectId.fromString(reviewId) == null) {
      throw new PhoenixException("Invalid review Name: " + name);
    }

    return reviewId;
  }


  public static LibrarySession getLibrarySession()
    throws PhoenixException
  {
    // Any failure while creating the session is rethrown as a PhoenixException.
    try {
      return (SessionFactory.getInstance().createLibrarySession2());
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new PhoenixException("Error getting library session", e);
    }

  }

}
