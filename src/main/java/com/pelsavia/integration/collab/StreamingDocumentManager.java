package com.pelsavia.integration.collab;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.common.rmi.RMIInputStream;
import com.pelsavia.integration.common.rmi.VersionContent;
import com.pelsavia.integration.network.IDocumentManager;
import com.pelsavia.integration.network.NetworkException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;

/**
 * This manager handles all document operations using streams.
 * Uploaded content is wrapped in an <code>RMIInputStream</code> and downloaded content
 * is received as a <code>VersionContent</code> and written on the client side.
 *
 * @see DirectDocumentManager
 */
public class StreamingDocumentManager extends DocumentManagerImpl
{
    /**
     * Constructor
     *
     * @param session The session this manager is bound to
     * @param name    Property name
     * @param dMgr    The remote document manager
     */
    public StreamingDocumentManager(Session session, String name, IDocumentManager dMgr)
    {
        super(session, name, dMgr);
    }

    /**
     * Check in a new version to the document represented by the input <code>VersionId</code>.
     *
     * @param vId     the VersionId of the checked-out version.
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
            throws ServerException, NetworkException, ClientException
    {
        if (vId == null)
            throw new ClientException("VersionId cannot be null.");
        if (content == null)
            throw new ClientException("Content cannot be null.");
        // Null options are replaced by defaults before validation, so isValid never
        // receives null and a plain call with no options behaves as a default check-in.
        if (options == null)
            options = new CheckInOptions();
        // Rejects an empty upload before anything reaches the server. For example, a zero-byte
        // file passed through the File overload arrives here with length 0 and fails with this
        // message.
        if (length <= 0)
            throw new ClientException("Length cannot be <= 0.");

        // Validation runs on the options that will actually be sent, including freshly created
        // defaults.
        if (!options.isValid())
            throw new ClientException("CheckIn options are invalid");

        try {
            // RMIInputStream carries the caller's stream to the server together with the declared
            // length, so the content travels as a stream instead of being read into memory here.
            // The length was checked to be positive above, so the wrapper never gets zero or a
            // negative count.
            RMIInputStream rmiMsgContent = new RMIInputStream(content, length);
            // The stream is not closed here. The caller still owns it, and the File overload
            // closes its own stream only after this call has returned.
            return getDocumentManager().checkInDocument(getSessionId(), vId.getKey(), name, rmiMsgContent, length, options);
        }
        catch (RemoteException ex) {
            // Transport failures are reported as NetworkException so callers can tell them apart
            // from server-side ServerException errors, which pass through unchanged.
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

        // The file is checked before it is opened, so an unusable path fails with the helper's
        // ClientException and no stream is ever created.
        validateContent(content);
        FileInputStream fis = null;
        try {
            // This is opened only after the argument checks, so a null VersionId or invalid
            // options never leave an open file handle behind.
            fis = openFileStream(content);
            // The file's path becomes the version name, and File.length() supplies the byte count.
            // An empty file gives 0, and the stream overload rejects it.
            return checkIn(vId, options, content.getPath(), fis, content.length());
        }
        finally {
            // Closing happens after the delegate returns, whether it succeeds or throws, so the
            // upload must have finished reading the stream by then.
            try {
                // A failure while closing is swallowed so it cannot replace the returned
                // properties or the exception already in flight.
                if (fis != null) fis.close();
            }
            catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Check out the latest version of a document and write its content to a file.
     *
     * @param documentId this should be the DocumentID value which you got back from the Document object.
     * @param target     The target location to save the file while downloading.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     * @return the properties of the version.
     * @see VersionId
     */
    public VersionProperties checkOutLatestVersion(DocumentId documentId, File target)
            throws ServerException, NetworkException, ClientException
    {
        if (documentId == null)
            throw new ClientException("DocumentId cannot be null.");
        // The target is checked before the server call, so an unwritable destination fails without
        // performing a checkout on the server.
        validateFileForOutput(target);

        Object obj = null;
        VersionContent versionContent = null;
        try {
            // The server returns the content object and its properties together. The same object
            // is written to the file and then returned as the version properties.
            versionContent = getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey());
            // Writing happens after the server call has completed. If the local write fails, the
            // caller gets a ClientException even though the server has already handled the
            // checkout.
            writeContentToFile(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        // The returned object is the VersionContent itself, exposed only through its
        // VersionProperties type.
        return versionContent;
    }

    /**
     * Check out the latest version of a document.
     * <p>
     * This method writes the document content to the given output stream.
     * </p>
     *
     * @param documentId this should be the DocumentID value which you got back from the Document object.
     * @param target     an OuputStream to download the content
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     * @return the properties of the version.
     * @see VersionId
     */
    public VersionProperties checkOutLatestVersion(DocumentId documentId, OutputStream target)
            throws ServerException, NetworkException, ClientException
    {
        if (documentId == null)
            throw new ClientException("DocumentId cannot be null.");
        // Null is rejected here because writeContentToStream does not check the output stream
        // itself.
        if (target == null)
            throw new ClientException("Content cannot be null.");

        VersionContent versionContent = null;
        try {
            versionContent = getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey());
            // The caller's stream is written to but left open. Closing and flushing it remain the
            // caller's job.
            writeContentToStream(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
    }

    /**
     * Check out the version corresponding to the input VersionId and write it to a file.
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
        // The target file is checked before the server call, so a bad destination never triggers a
        // server checkout.
        validateFileForOutput(target);

        VersionContent versionContent = null;
        try {
            versionContent = getDocumentManager().checkOutDocument(getSessionId(), vId.getKey());
            // The file is created, or truncated if it exists, only after the content has arrived
            // from the server.
            writeContentToFile(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
    }

    /**
     * Check out the version corresponding to the input VersionId and write it to a stream.
     *
     * @param vId    document version which you wish to check out.
     * @param target an OutputStream to write the content on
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

        VersionContent versionContent = null;
        try {
            versionContent = getDocumentManager().checkOutDocument(getSessionId(), vId.getKey());
            // The caller keeps ownership of the target stream, and this path never closes it.
            writeContentToStream(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
    }

    /**
     * Create a project document and upload its content. If the upload fails,
     * the newly created document is deleted again.
     *
     * @param document       the project document to create
     * @param parentFolderId destination folderId, may be null
     * @param name           the name of the file to upload.
     * @param input          the stream to upload.
     * @param length         the length of the stream.
     * @return the properties of the document.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     */
    public DocumentProperties createProjectDocument(Document document, FolderId parentFolderId, String name, InputStream input, long length)
        throws ServerException, NetworkException, ClientException
    {
        if (document == null)
            throw new ClientException("Project Management Document cannot be null.");
        if (input == null) throw new ClientException("Content cannot be null.");
        if (name == null) throw new ClientException("FileName cannot be null.");
        // All inputs are checked before document.create(), so a rejected argument never leaves an
        // empty document on the server.
        if (length <= 0) throw new ClientException("Length cannot be <= 0.");

        // Create Project Document
        document.setParentObjectId(null); // Hard-code to null.
        // The document must exist before the upload, because the upload is addressed by the
        // ObjectId that create() returns.
        ObjectId objectId = document.create();
        // Storing the id on the object lets delete() below remove this exact document if the
        // upload fails.
        document.setObjectId(objectId);

        // Upload to server
        DocumentProperties props = null;
        Object obj = null;
        String parentFolderObjectId = null;
        // A null folder is passed on as a null key, and the server decides where the document
        // goes.
        if (parentFolderId != null) parentFolderObjectId = parentFolderId.getKey();
        try {
            // As with check-in, the content is streamed with its declared length rather than being
            // buffered here.
            RMIInputStream rmiMsgContent = new RMIInputStream(input, length);
            props = getDocumentManager().uploadProjectDocument(getSessionId(), objectId, parentFolderObjectId, name, rmiMsgContent, length);
        }
        catch (Exception e) {
            // delete project document in case of exception.
            try {
                // This is a rollback so that a failed upload does not leave an empty project
                // document behind. Its own failure is ignored so the upload error is the one
                // reported.
                document.delete();
            }
            catch (Exception e1) {
                // Ignore;
            }
            // Remote transport errors become NetworkException. Any other exception is rethrown
            // through the ServerException cast.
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
        // The target file is checked before contacting the server.
        validateFileForOutput(target);

        VersionContent versionContent = null;
        try {
            // Download from server
            versionContent = getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(), docId.getKey());
            // The local file is written only after the full download call has returned.
            writeContentToFile(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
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
        // Null is rejected here because writeContentToStream does not check the stream itself.
        if (stream == null) throw new ClientException("Content cannot be null.");

        VersionContent versionContent = null;
        try {
            // Download from server
            versionContent = getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(), docId.getKey());
            // The stream is written but not closed. The caller owns it.
            writeContentToStream(versionContent, stream);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
    }

    /**
     * Downloads a version from the server as a stream.
     * @param vId version which you wish to download.
     * @param target an OuputStream to download the content on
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
        VersionContent versionContent = null;
        try {
            Object obj = null;
            // Download from server
            versionContent = getDocumentManager().downloadDocument(getSessionId(), vId.getKey());
            // The stream stays open after the write, so the caller must close it.
            writeContentToStream(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
    }

    /**
     * Downloads a version from the server to a file.
     * @param vId version which you wish to download.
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
        // The target is checked first, so no download is requested for an unwritable destination.
        validateFileForOutput(target);

        VersionContent versionContent = null;
        try {
            Object obj = null;
            // Download from server
            versionContent = getDocumentManager().downloadDocument(getSessionId(), vId.getKey());
            // This creates or overwrites the target file with the downloaded bytes.
            writeContentToFile(versionContent, target);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return versionContent;
    }


    /**
     * Uploads a content to the provided project document.
     *
     * @param docObjectId       the ObjectId (not the CustomDocID) of the document to upload content to.
     * @param parentFolderId    the parent folder id.
     * @param content           the file to upload.
     * @return the properties of the document.
     * @throws ServerException          based on errors encountered on the server.
     * @throws NetworkException         based on errors communicating with the server.
     * @throws ClientException          base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadProjectDocument(ObjectId docObjectId, FolderId parentFolderId, File content)
            throws ServerException, NetworkException, ClientException
    {
        if (docObjectId == null)
            throw new ClientException("Document ObjectId cannot be null.");

        // The file is validated before it is opened, so invalid input never opens a handle.
        validateContent(content);

        FileInputStream fis = null;
        try {
            fis = openFileStream(content);
            // The path is used as the upload name, and the file size is used as the length. An
            // empty file is rejected by the stream overload.
            return uploadProjectDocument(docObjectId, parentFolderId, content.getPath(), fis, content.length());
        }
        finally {
            // The file stream is closed only after the upload call has returned. A failure while
            // closing is ignored.
            try {
                if (fis != null) fis.close();
            }
            catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Uploads a stream of content to the provided project document.
     *
     * @param docObjectId       the ObjectId (not the CustomDocID) of the document to upload content to.
     * @param parentFolderId    the parent folder id.
     * @param name              the name of the file to upload.
     * @param input             the stream to upload.
     * @param length            the length of the stream.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadProjectDocument(ObjectId docObjectId, FolderId parentFolderId, String name, InputStream input, long length)
            throws ServerException, NetworkException, ClientException
    {
        if (docObjectId == null)
            throw new ClientException("Document ObjectId cannot be null.");
        if (input == null)
            throw new ClientException("Content cannot be null.");
        if (name == null) throw new ClientException("File Name cannot be null.");
        // Name, content and a positive length are required. A null parent folder is allowed and is
        // sent as a null key.
        if (length <= 0) throw new ClientException("Length cannot be <= 0.");

        DocumentProperties props = null;
        Object obj = null;

        String parentFolderObjectId = null;
        if (parentFolderId != null) parentFolderObjectId = parentFolderId.getKey();
        try {
            // The content is wrapped so it can be streamed to the server with its declared length.
            RMIInputStream rmiMsgContent = new RMIInputStream(input, length);
            props = getDocumentManager().uploadProjectDocument(getSessionId(), docObjectId, parentFolderObjectId, name, rmiMsgContent, length);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return props;
    }


    /**
     * Uploads a stream of content to a private document.
     *
     * @param name              the name of the file to upload.
     * @param documentName      The document name to use.
     * @param input             the stream to upload.
     * @param length            the length of the stream.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadPrivateDocument(String name, String documentName, InputStream input, long length)
        throws ServerException, NetworkException, ClientException
    {
        if (name == null)
            throw new ClientException("File Name cannot be null.");
        if (input == null)
            throw new ClientException("Content cannot be null.");
        // Only the file name is required. documentName is passed on as given, including null.
        if (length <= 0) throw new ClientException("Length cannot be <= 0.");

        DocumentProperties props = null;

        try {
            RMIInputStream rmiMsgContent = new RMIInputStream(input, length);
            // The caller's stream is consumed but not closed here.
            props = getDocumentManager().uploadPrivateDocument(getSessionId(), name, documentName, rmiMsgContent, length);
        }
        catch (RemoteException e) {
            throw new NetworkException("Communication Exception", e);
        }
        return props;
    }

    /**
     * Create a new private document and attach it with the provided file.
     *
     * @param name        the document name to use.
     * @param content     the file to upload.
     * @return the properties of the document.
     * @throws ServerException  based on errors encountered on the server.
     * @throws NetworkException based on errors communicating with the server.
     * @throws ClientException  base on errors generated on the client.
     * @see DocumentProperties
     */
    public DocumentProperties uploadPrivateDocument(String name, File content)
        throws ServerException, NetworkException, ClientException
    {
        // Unlike the other File overloads, name is not checked here. It becomes the document name,
        // while the file path is used as the file name.
        validateContent(content);
        FileInputStream fis = null;
        try {
            fis = openFileStream(content);
            // The argument order swaps here: the path goes into the file-name slot and name goes
            // into the document-name slot.
            return uploadPrivateDocument(content.getPath(), name, fis, content.length());
        }
        finally {
            // The file handle is always released after the upload, and errors while closing are
            // ignored.
            try {
                if (fis != null) fis.close();
            }
            catch (Exception ex) {
                // ignore
            }
        }
    }

    /*
     * Helper method to open a file stream.
     */
    private FileInputStream openFileStream(File file)
        throws ClientException
    {
        FileInputStream fis = null;
        try {
            // The file is opened for reading only. A missing file or a path that cannot be read is
            // reported as a ClientException instead of an IOException.
            fis = new FileInputStream(file);
        }
        catch (FileNotFoundException e) {
            // The original message and cause are kept so the failing path stays visible to the
            // caller.
            throw new ClientException(e.getMessage(), e);
        }
        return fis;
    }

    /*
    * Helper method to write content to a file.
    */
    private void writeContentToFile(VersionProperties vContent, File file)
        throws ClientException
    {
        // Null content or a null target fails before any file is created or truncated.
        if (vContent == null || file == null)
            throw new ClientException("Input cannot be null.");
        Object obj = null;
        // The server must return the content subtype. Plain properties carry no bytes that could
        // be written.
        if (!(vContent instanceof VersionContent))
            throw new ClientException("Contract violated with server; need a VersionContent object");

        VersionContent content = (VersionContent) vContent;
        FileOutputStream stream = null;

        try {
            // FileOutputStream creates the file or truncates an existing one, so earlier contents
            // are lost as soon as this line runs.
            stream = new FileOutputStream(file);
            content.output(stream);
            // The close happens inside the try so that an error while flushing on close is
            // reported as a ClientException and not ignored.
            stream.close();
        }
        catch (IOException e) {
            throw new ClientException("Cannot convert OutputStream content", e);
        }
        finally {
            // A second close in finally releases the handle when output() throws. Errors at this
            // point are ignored.
            try {
                if (stream != null) stream.close();
            }
            catch (Exception ex) {
                // ignore
            }
        }
    }

    /*
    * Helper method to write content (by writing to an outputstream).
    */
    private void writeContentToStream(VersionProperties vContent, OutputStream out)
        throws ClientException
    {
        Object obj = null;
        // The same contract check as for files applies: only a VersionContent can write bytes.
        if (!(vContent instanceof VersionContent))
            throw new ClientException("Contract violated with server; need a VersionContent object");

        VersionContent content = (VersionContent) vContent;
        try {
            // The bytes are written to the caller's stream, which is neither flushed nor closed
            // here.
            content.output(out);
        }
        catch (IOException e) {
            throw new ClientException("Cannot convert OutputStream content", e);
        }
    }
}
