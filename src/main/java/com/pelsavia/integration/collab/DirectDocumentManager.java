package com.pelsavia.integration.collab;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.network.IDocumentManager;
import com.pelsavia.integration.network.NetworkException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;

/**
 * This manager hands files and streams directly to the remote document manager,
 * without wrapping or copying the content on the client side.
 *
 * @see StreamingDocumentManager
 */
public class DirectDocumentManager extends DocumentManagerImpl
{
    /**
     * Constructor
     *
     * @param session The session this manager is bound to
     * @param name    Property name
     * @param dMgr    The remote document manager
     */
    public DirectDocumentManager(Session session, String name, IDocumentManager dMgr)
    {
        super(session, name, dMgr);
    }

    /**
     * Check in a new version to the document represented by the input <code>VersionId</code>.
     *
     * @param vId the VersionID of the document for which you want to perform the check-in.
     * @param options the CheckInOptions; defaults are used if null.
     * @param name    the name for the version.
     * @param content the version content.
     * @param length  the length of the stream
     * @return the properties of the new version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws ClientException          if VersionId or content is null, if length is not positive or the options are invalid.
     * @throws NetworkException         based on errors communicating with the server.
     * @see VersionId
     * @see CheckInOptions
     */
    public VersionProperties checkIn(VersionId vId, CheckInOptions options, String name, InputStream content, long length)
            throws ServerException, ClientException, NetworkException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");
        if (content == null)
            throw new ClientException("Content cannot be null.");
        if (options == null)
            options = new CheckInOptions();
        // A length of zero or less is rejected before any remote call.
        if (length <= 0)
            throw new ClientException("Length cannot be <= 0.");

        // Defaults are filled in before validation, so isValid is never called on null options.
        if (!options.isValid())
            throw new ClientException("CheckIn options are invalid");


        try {
            // The caller's stream goes straight to the remote manager without an RMIInputStream
            // wrapper. The stream is not closed here.
            return getDocumentManager().checkInDocument(getSessionId(), vId.getKey(), name, content, length, options);
        }
        catch (RemoteException ex) {
            // Transport failures become NetworkException, and server errors pass through
            // unchanged.
            throw new NetworkException("Communication Exception", ex);
        }
    }

    /**
     * Check-in a recently checked out version of the document from a file.
     *
     * @param vId     the VersionId of the checked-out version.
     * @param options the CheckInOptions; defaults are used if null.
     * @param content the file holding the version content.
     * @return the properties of the new version.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  based on errors encountered on the client.
     * @see CheckInOptions
     * @see #checkOut(VersionId, File)
     */
    public VersionProperties checkIn(VersionId vId, CheckInOptions options, File content)
            throws ServerException, NetworkException, ClientException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");
        if (options == null)
            options = new CheckInOptions();
        if (!options.isValid())
            throw new ClientException("CheckIn options are invalid");

        // No local stream is opened. After validation, the File itself is handed to the remote
        // manager, which also works out the name and length.
        validateContent(content);
        try {
            // This overload passes no explicit length. The positive-length check in the stream
            // overload does not apply here.
            return getDocumentManager().checkInDocument(getSessionId(), vId.getKey(), content, options);
        }
        catch (RemoteException ex) {
            throw new NetworkException("Communication Exception", ex);
        }
    }

    /**
     * Check out the latest version of a document into a file.
     *
     * @param documentId this should be the DocumentID value which you got back from the Document object.
     * @param target     The target location to save the file while downloading.
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     * @see VersionId
     */
    public VersionProperties checkOutLatestVersion(DocumentId documentId, File target)
            throws ServerException, NetworkException, ClientException
    {
        if (documentId == null)
            throw new ClientException("DocumentId cannot be null.");
        // The target is checked before the server call, so no checkout happens for an unwritable
        // destination.
        validateFileForOutput(target);

        try {
            // The remote manager writes the file itself and returns the version properties
            // directly.
            return getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Check out the latest version of a document.
     * <p>
     * This method writes the document content to the given output stream.
     * </p>
     *
     * @param documentId this should be the DocumentID value which you got back from the Document object.
     * @param target     an OuputStream to download the content
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     * @see VersionId
     */
    public VersionProperties checkOutLatestVersion(DocumentId documentId, OutputStream target)
            throws ServerException, NetworkException, ClientException
    {
        if (documentId == null)
            throw new ClientException("DocumentId cannot be null.");
        // Null is rejected here because the stream goes straight to the remote manager.
        if (target == null)
            throw new ClientException("Content cannot be null.");

        try {
            // The caller's stream is written remotely and left open for the caller to close.
            return getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Check out the version corresponding to the input VersionId into a file.
     *
     * @param vId    document version which you wish to check out.
     * @param target A valid file descriptor. If a file with the same name exist, it will be over-written. If it's a non-existing file the file will be created.
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public VersionProperties checkOut(VersionId vId, File target)
            throws ServerException, NetworkException, ClientException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");
        // The destination is validated before the server is asked for the version.
        validateFileForOutput(target);

        try {

            // The File is passed through unchanged, and the remote manager creates or overwrites
            // it.
            return getDocumentManager().checkOutDocument(getSessionId(), vId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Check out the version corresponding to the input VersionId into a stream.
     *
     * @param vId    document version which you wish to check out.
     * @param target an OuputStream to write the content on
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public VersionProperties checkOut(VersionId vId, OutputStream target)
            throws ServerException, NetworkException, ClientException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");

        if (target == null)
            throw new ClientException("Content cannot be null.");

        try {
            // The stream is handed to the remote manager as is. Ownership stays with the caller.
            return getDocumentManager().checkOutDocument(getSessionId(), vId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Create a project document and upload its content. If the upload fails,
     * the newly created document is deleted again.
     *
     * @param document       the project document to create
     * @param targetFolderId destination folderId, may be null
     * @param name           the name of the file to upload.
     * @param content        the stream to upload.
     * @param length         the length of the stream.
     * @return the properties of the document.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public DocumentProperties createProjectDocument(Document document, FolderId targetFolderId, String name, InputStream content, long length)
            throws ServerException, NetworkException, ClientException
    {
        if (document == null)
            throw new ClientException("Project Management Document cannot be null.");
        if (content == null)
            throw new ClientException("Content cannot be null.");
        if (name == null) throw new ClientException("FileName cannot be null.");
        // Every argument is checked before create(), so invalid input leaves no empty document
        // behind.
        if (length <= 0) throw new ClientException("Length cannot be <= 0.");

        // Create Project Document
        document.setParentObjectId(null); // Hard-code to null.
        // The document must exist first, because the upload targets the ObjectId created here.
        ObjectId objectId = document.create();
        // Setting the id lets document.delete() below remove the document just created.
        document.setObjectId(objectId);  // After this point, document id is valid.

        // Upload to Server
        DocumentProperties props = null;

        String parentFolderObjectId = null;
        // A null folder is sent as a null key.
        if (targetFolderId != null) parentFolderObjectId = targetFolderId.getKey();
        try {
            // The content stream is passed directly, with its declared length.
            props = getDocumentManager().uploadProjectDocument(getSessionId(), objectId, parentFolderObjectId, name, content, length);
        }
        catch (Exception e) {
            // delete project document in case of exception.
            document.delete();
            // RemoteException maps to NetworkException. Other exceptions are rethrown through the
            // ServerException cast.
            if (e instanceof RemoteException)
                throw new NetworkException("Communication Exception", e);
            else throw (ServerException) e;
        }
        return props;
    }

    /**
     * Download the latest version of a document to a file.
     *
     * @param docId  docId from which you wish to download.
     * @param target A valid file descriptor. If a file with the same name exist, it will be over-written. If it's a non-existing file the file will be created.
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public VersionProperties downloadLatestVersion(DocumentId docId, File target)
            throws ServerException, NetworkException, ClientException
    {
        if (docId == null)
            throw new ClientException("DocumentId cannot be null.");
        // The file target is checked before the download is requested.
        validateFileForOutput(target);


        try {
            // Download from server
            return getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(), docId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Download the latest version of a document to a stream.
     *
     * @param docId  docId from which you wish to download.
     * @param stream an OuputStream to download the content on
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public VersionProperties downloadLatestVersion(DocumentId docId, OutputStream stream)
            throws ServerException, NetworkException, ClientException
    {
        if (docId == null)
            throw new ClientException("DocumentId cannot be null.");
        // Null is rejected here because the stream is passed straight through.
        if (stream == null) throw new ClientException("Content cannot be null.");

        try {
            // Download from server
            return getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(), docId.getKey(), stream);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Downloads a version from the server as a stream.
     *
     * @param vId    version which you wish to download.
     * @param target An output stream where we will copy this
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public VersionProperties download(VersionId vId, OutputStream target)
            throws ServerException, NetworkException, ClientException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");
        if (target == null)
            throw new ClientException("Content cannot be null.");

        try {
            // Download from server
            return getDocumentManager().downloadDocument(getSessionId(), vId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Downloads a version from the server to a file.
     *
     * @param vId    version which you wish to download.
     * @param target An output file where we will copy this file
     * @return the properties of the version.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public VersionProperties download(VersionId vId, File target)
            throws ServerException, NetworkException, ClientException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");
        // The target is validated before contacting the server.
        validateFileForOutput(target);


        try {
            // Download from server
            return getDocumentManager().downloadDocument(getSessionId(), vId.getKey(), target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }

    /**
     * Uploads a content to the provided project document.
     *
     * @param docObjectId the ObjectId (not the CustomDocID) of the document to upload content to.
     * @param folderId    the parent folder id.
     * @param content     the file to upload.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadProjectDocument(ObjectId docObjectId, FolderId folderId, File content)
            throws ServerException, NetworkException, ClientException
    {
        if (docObjectId == null)
            throw new ClientException("Document ObjectId cannot be null.");

        // The file is validated and then handed over whole. No local stream is opened and no
        // length is computed here.
        validateContent(content);

        DocumentProperties props = null;
        Object obj = null;

        String parentFolderObjectId = null;
        // A null folder is sent as a null key.
        if (folderId != null) parentFolderObjectId = folderId.getKey();
        try {
            // The remote manager reads the file directly and takes the name and size from it.
            props = getDocumentManager().uploadProjectDocument(getSessionId(), docObjectId, parentFolderObjectId, content);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return props;
    }

    /**
     * Uploads a stream of content to the provided project document.
     *
     * @param docObjectId the ObjectId (not the CustomDocID) of the document to upload content to.
     * @param folderId    the parent folder id.
     * @param name        the name of the file to upload.
     * @param content     the stream to upload.
     * @param length      the length of the stream.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadProjectDocument(ObjectId docObjectId, FolderId folderId, String name, InputStream content, long length)
            throws ServerException, NetworkException, ClientException
    {
        if (docObjectId == null)
            throw new ClientException("Document ObjectId cannot be null.");
        if (content == null)
            throw new ClientException("Content cannot be null.");
        if (name == null) throw new ClientException("File Name cannot be null.");
        // Name, content and a positive length are required before the stream is passed through
        // unwrapped.
        if (length <= 0) throw new ClientException("Length cannot be <= 0.");

        DocumentProperties props = null;
        Object obj = null;

        String parentFolderObjectId = null;
        if (folderId != null) parentFolderObjectId = folderId.getKey();
        try {
            props = getDocumentManager().uploadProjectDocument(getSessionId(), docObjectId, parentFolderObjectId, name, content, length);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return props;
    }


    /**
     * Uploads a stream of content to a private document.
     *
     * @param name         the name of the file to upload.
     * @param documentName the document name to use.
     * @param content      the stream to upload.
     * @param length       the length of the stream.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadPrivateDocument(String name, String documentName, InputStream content, long length)
            throws ServerException, NetworkException, ClientException
    {
        if (name == null) throw new ClientException("File Name cannot be null.");
        if (content == null)
            throw new ClientException("Content cannot be null.");
        // Only the file name is required here. documentName may be null and is forwarded as is.
        if (length <= 0) throw new ClientException("Length cannot be <= 0.");

        DocumentProperties props = null;
        Object obj = null;


        try {
            // The caller's stream is passed through unwrapped and is not closed.
            props = getDocumentManager().uploadPrivateDocument(getSessionId(), name, documentName, content, length);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }

        return props;
    }


    /**
     * Create a new private document and attach it with the provided file.
     *
     * @param name    the document name to use.
     * @param content the file to upload.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadPrivateDocument(String name, File content)
            throws ServerException, NetworkException, ClientException
    {
        // Only the file is validated. The name is forwarded as the document name without a null
        // check.
        validateContent(content);
        try {
            // The File is passed whole, and the remote manager reads it and decides the file name.
            return getDocumentManager().uploadPrivateDocument(getSessionId(), name, content);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
    }
}
