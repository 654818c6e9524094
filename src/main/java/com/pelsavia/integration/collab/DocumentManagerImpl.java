/*
 * Client-side gateway that checks arguments locally and then forwards document, folder, version,
 * review and security-policy requests to a remote IDocumentManager, passing getSessionId() as the
 * first argument of each remote call. Each public operation first rejects null ids or null keys
 * with ClientException, so bad input fails before any network traffic. A RemoteException from the
 * stub is rethrown as NetworkException with the message "Communication Exception", while
 * ServerException passes through unchanged. Two creation paths first create a project-management
 * Document locally and then call the server, and they delete that Document again if the server
 * step fails. Subclasses supply the stub through the constructor and reach it only through the
 * final getDocumentManager().
 */
package com.pelsavia.integration.collab;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.enm.DocumentManagementSecurityPolicy;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.network.IDocumentManager;
import com.pelsavia.integration.network.NetworkException;

import java.io.File;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <code><b>DocumentManagerImpl</b></code> provides an implementation of the <code>DocumentManager</code> interface.
 * @see com.pelsavia.integration.collab.DocumentManager
 */
public abstract class DocumentManagerImpl extends CollabManager implements DocumentManager
{

    // Review types
    public static final int REVIEW_TYPE_ANYONE   = 0;
    /**
     * These review-type codes are sent as the second argument of the remote startReview;
     * startReview in this class only ever sends REVIEW_TYPE_ANYONE (0), so EVERYONE (1) and SERIAL
     * (2) are here for other callers.
     */
    public static final int REVIEW_TYPE_EVERYONE = 1;
    public static final int REVIEW_TYPE_SERIAL   = 2;

    // Review decisions
    public static final int REVIEW_APPROVED  = 0x00;
    /**
     * Decision codes for the remote review call: approveReview sends REVIEW_APPROVED (0) and
     * rejectReview sends REVIEW_REJECTED (1), each together with the caller's comment.
     */
    public static final int REVIEW_REJECTED  = 0x01;

    /**
     * The same stub is also handed to CollabManager; keeping it here with the IDocumentManager
     * type lets the document-specific remote methods be called without a cast, and it is read only
     * through getDocumentManager().
     */
    private IDocumentManager documentManager;

    /**
     * dm must be the stub for the session identified by sessionId, because every later remote call
     * pairs this stub with getSessionId().
     */
    protected DocumentManagerImpl(Session session, String sessionId, IDocumentManager dm)
    {
        super(session, sessionId, dm);
        this.documentManager = dm;
    }


    @Override
    public VersionProperties checkIn( VersionId versionId,
                                      CheckInOptions options,
                                      InputStream content,
                                      long streamLength)
        throws ServerException, ClientException, NetworkException
    {
        // The third argument of the five-argument overload is passed as null; every other argument
        // is forwarded unchanged, so both overloads share one implementation.
        return checkIn(versionId, options, null, content, streamLength);
    }

    /**
     * Gets the filtered list from loadCheckedOutVersions and returns true at the first entry whose
     * CheckedOut property is true. Example: versions with CheckedOut false, true, true are
     * filtered to two entries, and the first of those ends the loop with true; a document with no
     * checked-out versions gives an empty array and false.
     */
    @Override
    public boolean isDocumentCheckedOut(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        // Both checks run before any remote work, so a missing id or key always ends in
        // ClientException, never in NetworkException.
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }

        boolean retval = false;
        VersionProperties vprop[] = null;

        try {
            vprop  = this.loadCheckedOutVersions(documentId);
        }
        catch (NetworkException e) {
            // A NetworkException from the lookup is rewrapped in a new NetworkException carrying
            // the original as cause; ServerException and ClientException propagate unchanged.
            throw new NetworkException("Communication Exception", e);
        }

        // The null test keeps the loop safe if the lookup ever yields null, and the break stops
        // scanning at the first checked-out version.
        for (int i=0; (vprop != null) && (i < vprop.length); i++) {
            boolean isCheckedOut = ((Boolean)vprop[i].getPropertyAsBoolean("CheckedOut")).booleanValue();

            if ( isCheckedOut ) {
                retval = true;
                break;
            }
        }

        return retval;
    }



    /**
     * Determines whether Strict Versioning is enabled.
     */
    @Override
    public boolean isStrictVersioningOn()
    {
        // Delegates to CollabManager; deleteVersion reads this value before it asks the server to
        // delete anything.
        return super.isStrictVersioningOn();
    }


    /**
     * Fetches every version of the document with getAllVersions and keeps those whose CheckedOut
     * property is true, in the server's order. Example: four versions flagged false, true, false,
     * true give an array of length 2 holding the second and fourth. The result is never null: no
     * match, or a null array from the server, gives a zero-length array.
     */
    @Override
    public VersionProperties[] loadCheckedOutVersions(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }

        VersionProperties[] allVersions = null;
        try {
            allVersions = this.getDocumentManager().getAllVersions( getSessionId(), documentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        List<VersionProperties> outVersions = new ArrayList<>();


        // A null array from the server is treated as no versions, leaving outVersions empty.
        for (int i=0; (allVersions != null) && (i < allVersions.length); i++) {
            if (allVersions[i].getPropertyAsBoolean("CheckedOut")) {
                outVersions.add(allVersions[i]);
            }
        }

        int countOut = outVersions.size();
        // The array is sized exactly to the number of matches and is created even when that number
        // is 0, so callers receive an empty array rather than null.
        VersionProperties[] retval = new VersionProperties[countOut];

        if (countOut > 0) {
            Iterator it = outVersions.iterator();
            int index = 0;

            while (it.hasNext()) {
                // The iterator yields elements in insertion order, so retval keeps the server's
                // version order.
                retval[index++] = (VersionProperties) it.next();
            }
        }

        return retval;
    }


   @Override
   public VersionProperties loadLatestVersion(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        try {
            // The server's latest-version properties are returned as received, without further
            // checks.
            return this.getDocumentManager().getLatestVersion( getSessionId(), documentId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
}


   /**
    * Converts a private document, named by privateDocumentId, using an already existing
    * project-management object, documentObjectId. The destination folder is optional, and nothing
    * is created or deleted locally, so no cleanup is needed on failure.
    */
   @Override
   public DocumentProperties convertDocumentFromPrivateToProject(
            ObjectId documentObjectId,
            FolderId destination,
            DocumentId privateDocumentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentObjectId == null) {
            throw new ClientException("Project Management Document ObjectId cannot be null.");
        }
        if (privateDocumentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (privateDocumentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }

        DocumentProperties retval = null;
        String sDesFolderId = null;

        // With no destination, null is sent as the folder key instead of failing, so the server
        // call goes ahead without a target folder.
        if (destination != null) {
            sDesFolderId = destination.getKey();
        }

        try {
            retval = this.getDocumentManager().convertDocumentFromPrivateToProject(
                                getSessionId(), sDesFolderId, documentObjectId, privateDocumentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return retval;
    }


    /**
     * Validates the supplied Document, creates it locally, and then asks the server to convert the
     * private document named by target using the new object's id. The order matters: validation
     * runs before create(), so an invalid Document is never created, and the create happens before
     * the remote call, because that call needs the new ObjectId.
     */
    @Override
    public DocumentProperties convertDocumentFromPrivateToProject(
            Document pmDocument,
            FolderId destination,
            DocumentId target)
        throws ServerException, ClientException, NetworkException
    {
        if (pmDocument == null) {
            throw new ClientException("Project Management Document cannot be null.");
        }
        if (target == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (target.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }

        // validateDocument returns an empty buffer when the Document is acceptable; any text in it
        // is appended to the exception message.
        StringBuffer errors = validateDocument(pmDocument);
        if (errors.length() > 0) {
            throw new ClientException("Project Management Document is invalid: " + errors.toString());
        }

        DocumentProperties retval = null;

        // The parent object id is cleared before create(), and the id returned by create() is
        // stored back on the Document, so the same instance carries the new id for the remote call
        // and for any later delete().
        pmDocument.setParentObjectId(null);
        ObjectId docObjId = pmDocument.create();
        pmDocument.setObjectId(docObjId);

        String sDesFolderId = null;

        if (destination != null) {
            sDesFolderId = destination.getKey();
        }

        // Same null-destination handling as the ObjectId overload: a null destination sends a null
        // folder key.
        try {
            retval = this.getDocumentManager().convertDocumentFromPrivateToProject(
                                getSessionId(), sDesFolderId, docObjId, target.getKey() );
        }
        catch (ServerException e) {
            // Deleting the freshly created Document here undoes the local create when the server
            // rejects the conversion; the original ServerException is then rethrown unchanged.
            pmDocument.delete();
            throw e;
        }
        catch (RemoteException e) {
            // Same cleanup for a communication failure, after which the RemoteException is wrapped
            // as NetworkException.
            pmDocument.delete();
            throw new NetworkException("Communication Exception", e);
        }

        return retval;
    }


    /**
     * Identifies the project document by the key of its DocumentId; the overload below identifies
     * it by its ObjectId instead. Both return the server's DocumentProperties as received.
     */
    @Override
    public DocumentProperties convertDocumentFromProjectToPrivate(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }

        try {
            return this.getDocumentManager().convertDocumentFromProjectToPrivate(getSessionId(), documentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * The only local check is the null test on the ObjectId; everything else is left to the
     * server.
     */
    @Override
    public DocumentProperties convertDocumentFromProjectToPrivate(ObjectId documentObjectId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentObjectId == null) {
            throw new ClientException("Document ObjectId cannot be null.");
        }
        try {
            return this.getDocumentManager().convertDocumentFromProjectToPrivate(getSessionId(), documentObjectId );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Creates a folder named folderName under the given parent and returns the server's properties
     * for it.
     */
    @Override
    public FolderProperties createFolder(FolderId parentFolderId, String folderName)
        throws ServerException, ClientException, NetworkException
    {
        if (parentFolderId == null) {
            throw new ClientException("Parent FolderId cannot be null.");
        }
        if (parentFolderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        if (folderName == null) {
            throw new ClientException("Folder name cannot be null.");
        }
        // The limit counts String.length() units: a 120-character name is accepted and a
        // 121-character name is rejected; an empty name passes this check and is sent as is.
        if (folderName.length() > 120) {
            throw new ClientException("Input contains too many characters. Folder Name cannot exceed 120 characters.");
        }

        FolderProperties fprop = null;

        try {
            fprop = this.getDocumentManager().createFolder( getSessionId(), parentFolderId.getKey(), folderName );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return fprop;
    }

    /**
     * Creates a project-management Document and uploads the file as its content in folder
     * locationFolderId, which is not checked here and is passed straight to uploadProjectDocument.
     * If the upload fails with any of its three declared exceptions, the Document created just
     * before is deleted and the same exception is rethrown.
     */
    @Override
    public DocumentProperties createProjectDocument(
            Document pmDocument,
            FolderId locationFolderId,
            File content)
        throws ServerException, NetworkException, ClientException
    {
        if (pmDocument == null) {
            throw new ClientException("Project Management Document cannot be null.");
        }

        // The file is validated before create(), so a missing, empty or non-regular file never
        // leaves a created Document behind.
        validateContent(content);

        // As in the conversion path, the parent id is cleared and the id returned by create() is
        // written back before the upload uses it.
        pmDocument.setParentObjectId(null);
        ObjectId docId = pmDocument.create();
        pmDocument.setObjectId(docId);

        DocumentProperties dprop = null;

        try {
            dprop = uploadProjectDocument( docId, locationFolderId, content );
        }
        catch (ServerException e) {
            // Each catch below deletes the created Document and rethrows the same exception
            // object, so callers see the upload's original failure type.
            pmDocument.delete();
            throw e;
        }
        catch (NetworkException e) {
            pmDocument.delete();
            throw e;
        }
        catch (ClientException e)
        {
            pmDocument.delete();
            throw e;
        }

        return dprop;
    }

    /**
     * Removal goes through deleteCollabItem, the same helper deleteVersion uses.
     */
    @Override
    public void deleteDocument(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        try {
            this.deleteCollabItem(documentId);
        }
        catch (NetworkException e) {
            // The helper already turns RemoteException into NetworkException; it is wrapped once
            // more here with the same message.
            throw new NetworkException("Communication Exception", e);
        }
    }

    @Override
    public void deleteVersion(VersionId versionId)
        throws ServerException, ClientException, NetworkException
    {
        if (versionId == null) {
            throw new ClientException("VersionId cannot be null.");
        }
        if (versionId.getKey() == null) {
            throw new ClientException("The Key in VersionId cannot be null.");
        }

        // This check comes after the argument checks but before any deletion, so under strict
        // versioning no version is removed and the caller gets ClientException.
        if (this.isStrictVersioningOn()) {
            throw new ClientException("A version of a document cannot be deleted when Strict Versioning is on.");
        }

        try {
            this.deleteCollabItem(versionId);
        }
        catch (NetworkException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }


   @Override
   public void deleteFolder(FolderId folderId)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        try {
            // Uses the same remote delete as deleteCollabItem, called directly with the folder
            // key.
            this.getDocumentManager().delete( getSessionId(), folderId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    @Override
    public FolderProperties[] loadChildFolders(FolderId folderId)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        try {
            // Returns the immediate subfolders exactly as the server reports them.
            return this.getDocumentManager().getSubFolders( getSessionId(), folderId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

  @Override
  public FolderProperties loadFolder(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        try {
            // For a document key, getParentFolder returns the folder that holds the document;
            // loadParentFolder uses the same remote call with a folder key.
            return this.getDocumentManager().getParentFolder( getSessionId(), documentId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }

     @Override
     public FolderProperties loadFolder(FolderId folderId)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        try {
            // getItemProperties returns general item properties; the cast assumes the key names a
            // folder, and a result of another type raises ClassCastException rather than
            // ClientException.
            return (FolderProperties) this.getDocumentManager().getItemProperties( getSessionId(), folderId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }

  @Override
  public HistoryEventProperties[] loadHistoryEvents(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        try {
            // The server's history array for the document is returned without filtering or
            // reordering.
            return this.getDocumentManager().getDocumentHistory( getSessionId(), documentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }


    @Override
    public FolderProperties loadParentFolder(FolderId folderId)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        try {
            // Same remote getParentFolder as loadFolder(DocumentId), here given the key of a
            // folder, so it yields that folder's parent.
            return this.getDocumentManager().getParentFolder( getSessionId(), folderId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


   @Override
   public DocumentProperties loadDocument(DocumentId documentId)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }

        DocumentProperties retval = null;
        CollabProperties prop = null;

        try {
            // getItemProperties serves any kind of item, so the result comes back as general
            // CollabProperties and is narrowed below.
            prop = this.getDocumentManager().getItemProperties( getSessionId(), documentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        // The instanceof test turns a key for some other kind of item into a ClientException
        // naming the runtime class, instead of a ClassCastException.
        if (prop instanceof DocumentProperties) {
            retval = (DocumentProperties) prop;
        }
        else {
            throw new ClientException("Coding Error in API:  unexpected return type:  " + prop.getClass().getName());
        }

        return retval;
    }

    @Override
    public DocumentProperties loadDocument(ObjectId docObjId)
        throws ServerException, ClientException, NetworkException
    {
        if (docObjId == null) {
            throw new ClientException("ObjectId cannot be null.");
        }
        try {
            // getDocument is already typed to DocumentProperties, so this overload needs no
            // instanceof check.
            return this.getDocumentManager().getDocument( getSessionId(), docObjId );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }


   @Override
   public VersionProperties loadVersion(VersionId versionId)
        throws ServerException, ClientException, NetworkException
    {
        if (versionId == null) {
            throw new ClientException("VersionId cannot be null.");
        }
        if (versionId.getKey() == null) {
            throw new ClientException("The Key in VersionId cannot be null.");
        }

        VersionProperties retval = null;
        CollabProperties prop = null;

        try {
            // Same lookup as loadDocument(DocumentId); only a VersionProperties result is
            // accepted, and any other type becomes ClientException.
            prop = this.getDocumentManager().getItemProperties( getSessionId(), versionId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        if (prop instanceof VersionProperties) {
            retval = (VersionProperties) prop;
        }
        else {
            throw new ClientException("Coding Error in API:  unexpected return type:  " + prop.getClass().getName());
        }
        return retval;
    }


     @Override
     public DocumentProperties[] loadDocuments(FolderId folderId)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        try {
            // Returns the documents in the given folder as the server lists them.
            return this.getDocumentManager().getAllDocuments( getSessionId(), folderId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


     @Override
     public FolderProperties loadRootFolder(ObjectId projectObjectId)
        throws ServerException, ClientException, NetworkException
    {
        if (projectObjectId == null) {
            throw new ClientException("Project ObjectId cannot be null.");
        }
        try {
            // The root folder is looked up by the project's ObjectId rather than by a folder key.
            return this.getDocumentManager().getRootFolder( getSessionId(), projectObjectId );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }


    @Override
    public DocumentProperties[] loadPrivateDocuments()
        throws ServerException, ClientException, NetworkException
    {
        // No input is needed; the private documents are looked up only by the name from
        // getSessionId().
        try {
            // With no arguments there is nothing to validate, so the only failures come from the
            // remote call.
            return this.getDocumentManager().getAllUserDocuments( this.getSessionId() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }

    @Override
    public VersionProperties[] loadVersions(DocumentId documentId)
       throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        try {
            // Unlike loadCheckedOutVersions, the server's array is returned as is, with no
            // filtering by CheckedOut and no copying.
            return this.getDocumentManager().getAllVersions( getSessionId(), documentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    @Override
    public DocumentProperties moveDocument(DocumentId documentId, FolderId destinationFolderId)
        throws ServerException, NetworkException, ClientException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (documentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        if (destinationFolderId == null) {
            throw new ClientException("Destination FolderId cannot be null.");
        }
        if (destinationFolderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }

        DocumentProperties prop = null;

        try {
            // The remote move takes the destination key before the key of the item being moved;
            // its result is cast to DocumentProperties because the same remote call also serves
            // moveFolder.
            prop = (DocumentProperties)this.getDocumentManager().move( getSessionId(), destinationFolderId.getKey(), documentId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return prop;
    }

   @Override
   public FolderProperties moveFolder(FolderId folderId, FolderId destinationFolderId)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        if (destinationFolderId == null) {
            throw new ClientException("Destination FolderId cannot be null.");
        }
        if (destinationFolderId.getKey() == null) {
            throw new ClientException("The Key in the Destination FolderId cannot be null.");
        }

        FolderProperties prop = null;

        try {
            // Same remote move as moveDocument, with its result cast to FolderProperties; the
            // destination key again comes first.
            prop = (FolderProperties)this.getDocumentManager().move( getSessionId(), destinationFolderId.getKey(), folderId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return prop;
    }


         /**
     * Rename a Folder.
     */
    @Override
    public FolderProperties renameFolder(FolderId folderId,
                                         String folderName)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if (folderId.getKey() == null) {
            throw new ClientException("The Key in FolderId cannot be null.");
        }
        if (folderName == null) {
            throw new ClientException("Folder name cannot be null.");
        }
        // Same 120-unit limit as createFolder, so any name accepted by createFolder is also
        // accepted here.
        if (folderName.length() > 120) {
            throw new ClientException("Input contains too many characters.  Folder Name cannot exceed 120 characters.");
        }

        try {
            return this.getDocumentManager().renameFolder( getSessionId(), folderId.getKey(), folderName );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }

    @Override
    public DocumentProperties renamePrivateDocument(
            DocumentId targetDocumentId,
            String     newName)
        throws ServerException, ClientException, NetworkException
    {
        if (targetDocumentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (targetDocumentId.getKey() == null) {
            throw new ClientException("The Key in DocumentId cannot be null.");
        }
        if (newName == null) {
            throw new ClientException("New name cannot be null.");
        }
        // Document names allow up to 256 String.length() units: 256 is accepted and 257 is
        // rejected.
        if (newName.length() > 256) {
            throw new ClientException("Input contains too many characters..  Name cannot exceed 256 characters.");
        }

        try {
            return this.getDocumentManager().renameDocument( getSessionId(), targetDocumentId.getKey(), newName );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


   @Override
   public VersionProperties undoCheckOut(VersionId versionId)
        throws ServerException, ClientException, NetworkException
    {
        if (versionId == null) {
            throw new ClientException("VersionId cannot be null.");
        }
        if (versionId.getKey() == null) {
            throw new ClientException("The Key in VersionId cannot be null.");
        }

        VersionProperties prop = null;

        try {
            // Returns the version's properties as the server reports them after the check-out has
            // been undone.
            prop = this.getDocumentManager().undoCheckOutDocument( getSessionId(), versionId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return prop;
    }

    /**
     * Shared by deleteDocument and deleteVersion; it accepts any CollabId, which DocumentId and
     * VersionId are assignable to, and it does no null checks of its own, so its callers must
     * check the id and key first.
     */
    private void deleteCollabItem(CollabId id)
        throws ServerException, NetworkException
    {
        try {
            this.getDocumentManager().delete( getSessionId(), id.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

   /**
    * Collects problems as text instead of throwing, and an empty buffer means the Document is
    * valid. canContinue stops at the first failure, so at most one message is produced. Example:
    * if getTitle() throws, the result is "Required field missing:  Title.  " and the project id is
    * never checked. Only a thrown exception marks a field as missing; whatever value a getter
    * returns passes.
    */
   final protected StringBuffer validateDocument(Document bo)
    {
        StringBuffer retval = new StringBuffer();
        boolean canContinue = true;

        if (canContinue && (bo == null)) {
            retval.append("Document is null.  ");
            canContinue = false;
        }
        if (canContinue) {
            try {
                bo.getTitle();
            }
            catch (Exception e) {
                canContinue = false;
                retval.append("Required field missing:  Title.  ");
            }
        }
        if (canContinue) {
            try {
                bo.getProjectObjectId();
            }
            catch (Exception e) {
                canContinue = false;
                retval.append("Required field missing:  ProjectObjectId.  ");
            }
        }

        return retval;
    }

   /**
    * The checks run in a fixed order, and the first failure wins: null, not existing, not a
    * regular file, then empty. Example: a directory that exists fails with "the input is not a
    * file", while an existing zero-byte file fails on its length.
    */
   protected void validateContent(File content)
        throws ClientException
    {
        if (content == null) {
            throw new ClientException("Content cannot be null.");
        }
        if ( !content.exists() ) {
            throw new ClientException("Error:  the file does not exist.");
        }
        if ( !content.isFile() ) {
            throw new ClientException("Error:  the input is not a file.");
        }
        if (content.length() <= 0) {
            throw new ClientException("File cannot be zero length.");
        }
    }


   // A target for downloaded or checked-out content must be a file that can be written.
   protected void validateFileForOutput(File target)
        throws ClientException
    {
        if (target == null) {
            throw new ClientException("Target file cannot be null.");
        }
        if (target.isDirectory()) {
            throw new ClientException("Error:  the target is a directory.");
        }
        // An existing target must be writable. A target that does not exist yet passes only if its
        // absolute path has a parent that is an existing directory. Example: a relative "out.bin"
        // resolves against the working directory, so it passes when that directory exists, while
        // "missing/out.bin" fails if "missing" is not a directory.
        if (target.exists() ? !target.canWrite() : (target.getAbsoluteFile().getParentFile() == null || !target.getAbsoluteFile().getParentFile().isDirectory())) {
            throw new ClientException("Error:  the target file cannot be written.");
        }
    }


   /**
    * Requires a non-null array with at least one reviewer; an empty array is rejected locally
    * rather than sent. The key of docId is not checked here, and the review always starts with
    * type REVIEW_TYPE_ANYONE.
    */
   public VersionProperties startReview(DocumentId docId, ObjectId[] reviewers)
        throws ClientException, ServerException, NetworkException
   {
        if (docId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        if (reviewers == null) {
            throw new ClientException("Reviewer list cannot be null.");
        }
        if (reviewers.length <= 0) {
            throw new ClientException("At least one reviewer is required.");
        }
        try {
            return this.getDocumentManager().startReview( getSessionId(), DocumentManagerImpl.REVIEW_TYPE_ANYONE, docId.getKey(), reviewers );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
   }

    public void terminateReview(VersionId verId)
        throws ClientException, ServerException, NetworkException
    {
        if (verId == null) {
            throw new ClientException("VersionId cannot be null.");
        }
        try {
            // Only the VersionId itself is checked for null; its key is sent unchecked.
            this.getDocumentManager().terminateReview( getSessionId(), verId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


    public boolean isUnderReview(VersionId verId)
        throws ClientException, ServerException, NetworkException
    {
        if (verId == null) {
            throw new ClientException("VersionId cannot be null.");
        }
        try {
            // The boolean answer comes straight from the server; nothing is cached locally.
            return this.getDocumentManager().isUnderReview( getSessionId(), verId.getKey() );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


    public void approveReview(VersionId verId, String comment)
        throws ClientException, ServerException, NetworkException
    {
        if (verId == null) {
            throw new ClientException("VersionId cannot be null.");
        }
        try {
            // The comment is sent unchecked and may be null; approval is the REVIEW_APPROVED code
            // passed to the shared remote review call.
            this.getDocumentManager().review( getSessionId(), verId.getKey(), DocumentManagerImpl.REVIEW_APPROVED, comment );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


    public void rejectReview(VersionId verId, String comment)
        throws ClientException, ServerException, NetworkException
    {
        if (verId == null) {
            throw new ClientException("VersionId cannot be null.");
        }

        try {
            // Same remote review call as approveReview, differing only in the REVIEW_REJECTED
            // decision code.
            this.getDocumentManager().review( getSessionId(), verId.getKey(), DocumentManagerImpl.REVIEW_REJECTED, comment );
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }


    public VersionProperties[] loadVersionsUnderReview(DocumentId docId)
        throws ClientException, ServerException, NetworkException
    {
        if (docId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        try {
            // Returns the server's list of versions of the document that are under review.
            return this.getDocumentManager().getVersionsUnderReview( getSessionId(), docId.getKey() );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

        /**
     * Set Strict Versioning for this Document Manager.
     */
    public void setStrictVersioning(boolean bEanbled)
        throws ClientException, ServerException, NetworkException
    {
        try {
            // No local validation or local state change; the flag is only sent to the server for
            // this session.
            this.getDocumentManager().setStrictVersioning( getSessionId(), bEanbled);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    final protected IDocumentManager getDocumentManager()
    {
        // Being final, this accessor cannot be overridden, so every operation here reaches the
        // stub supplied to the constructor.
        return this.documentManager;
    }

   /**
     * Set the Security Policy on a Document.
     * 
     * @see #assignFolderSecurityPolicy 
     */
    @Override
    public DocumentProperties assignDocumentSecurityPolicy(
            DocumentId documentId,
            DocumentManagementSecurityPolicy policy)
        throws ServerException, ClientException, NetworkException
    {
        if (documentId == null) {
            throw new ClientException("DocumentId cannot be null.");
        }
        // Besides a null reference, the enum's NULL constant is rejected too, so only a real
        // policy reaches the server.
        if ( (policy == null) || (policy.equals(DocumentManagementSecurityPolicy.NULL)) ) {
            throw new ClientException("Policy cannot be null or invalid.");
        }

        String policyName = policy.getValue();
        // Each hyphen in the policy's value is replaced by a space before sending; replaceAll
        // treats "-" as a literal hyphen, so for example "a-b-c" becomes "a b c".
        policyName = policyName.replaceAll("-", " ");

        try {

            // The remote assignSecurityPolicy serves both documents and folders, so its result is
            // cast to the expected properties type. As in the folder variant, the key of the id is
            // not checked before the call.
            return (DocumentProperties)this.getDocumentManager().assignSecurityPolicy( this.getSessionId(), documentId.getKey(), policyName );

        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }


   /**
     * Set the Security Policy on a Folder.
     * 
     * @param folderId The id of the folder to which the policy will be assigned.
     * 
     * @param policy The policy to assign.
     * 
     * @exception ClientException Thrown if any of the input parameter is null.
     * 
     * @exception NetworkException Thrown if a network related error occurs.
     * 
     * @exception ServerException Thrown if an error occurs on the server.
     */
    @Override
    public FolderProperties assignFolderSecurityPolicy(
            FolderId folderId,
            DocumentManagementSecurityPolicy policy)
        throws ServerException, ClientException, NetworkException
    {
        if (folderId == null) {
            throw new ClientException("FolderId cannot be null.");
        }
        if ( (policy == null) || (policy.equals(DocumentManagementSecurityPolicy.NULL)) ) {
            throw new ClientException("Policy cannot be null or invalid.");
        }

        // Same hyphen-to-space conversion as the document variant, so both variants send the
        // policy name to the server in the same form.
        String policyName = policy.getValue();
        policyName = policyName.replaceAll("-", " ");

        try {
            return (FolderProperties)this.getDocumentManager().assignSecurityPolicy( getSessionId(), folderId.getKey(), policyName );
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

    }


}
