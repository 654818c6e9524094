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
* DocumentManagerLocalImpl is the implementation class that allows client to communicate with the server EJB to access the document management functionality.
*
*/
public class DocumentManagerLocalImpl extends DocumentManagerImpl
  {
  /**
   * Constructor
   * @param session    Session Object that was used to open the current user session/connection.
   * @param sessionId  Session Id generated for the user session.
   * @param dmMediator DocumentMediator object for communicating with the server.
   */
  public DocumentManagerLocalImpl(Session session, String sessionId, IDocumentManager dmMediator)
    {
    super(session, sessionId, dmMediator);
    }

  /**
   * Checks in new content for a checked-out version. In this local variant the caller's stream is
   * passed to the mediator unwrapped.
   */
  public VersionProperties checkIn(VersionId versionId, CheckInOptions checkInOptions, String contentName, InputStream content, long length)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null) 
      throw new ClientException("VersionId cannot be null.");
    if (content == null)
      throw new ClientException("Content cannot be null.");
    // A missing options object is replaced by the defaults rather than rejected. The defaults
    // still pass through isValid below.
    if (checkInOptions == null)
      {
      checkInOptions = new CheckInOptions();
      }
    // A zero length is rejected as well as a negative one, so empty content cannot be checked in
    // through this overload.
    if (length <= 0)
      throw new ClientException("Length cannot be <= 0.");
    if (!checkInOptions.isValid())
      throw new ClientException("CheckIn options are invalid");
    try
      {
      // A null contentName is not rejected here; it is passed on as it is.
      return getDocumentManager().checkInDocument(getSessionId(), versionId.getKey(),
  							  contentName, content, length, checkInOptions);
      }
    catch (RemoteException e)
      {
      // Transport failures are reported as NetworkException, while server-side failures propagate
      // unchanged as ServerException.
      throw new NetworkException("Communication Exception",e);
      }
    }

  /**
   * The File variant hands the file to the mediator itself. Input checks on the file are done by
   * validateContent before any server call.
   */
  public VersionProperties checkIn(VersionId versionId, CheckInOptions checkInOptions, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null) 
      throw new ClientException("VersionId cannot be null.");
    if (checkInOptions == null)
      {
      checkInOptions = new CheckInOptions();
      }
    if (!checkInOptions.isValid())
      throw new ClientException("CheckIn options are invalid");
    // Options are validated before the file, so invalid options are reported even when the file is
    // also unusable.
    validateContent(file);
    try
      {
      return getDocumentManager().checkInDocument(getSessionId(), versionId.getKey(), file, checkInOptions);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }
  /**
   * Get latest version of a document by documentId and store in a file
   * 
   * @param documentId  DocumentId of the Document to check out.
   * @param file  File object to store the document content.
   * @return A document version containing the document properties and the VersionContent.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public VersionProperties checkOutLatestVersion(DocumentId documentId, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (documentId == null)
      throw new ClientException("DocumentId cannot be null.");
    // The output file is checked before the server call, so a bad target fails without checking
    // the document out.
    validateFileForOutput(file);
    try
      {
      return getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey(), file);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  /**
   * The OutputStream variants write the content directly into the caller's stream. The stream is
   * not closed here.
   */
  public VersionProperties checkOutLatestVersion(DocumentId documentId, OutputStream outputStream)
      throws ServerException, NetworkException, ClientException
      {
      if (documentId == null)
        throw new ClientException("DocumentId cannot be null.");
      if (outputStream == null)
        throw new ClientException("Content cannot be null.");
      try
        {
        return getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey(), outputStream);
        }
      catch (RemoteException e)
         {
         throw new NetworkException("Communication Exception",e);
         }
      }

  public VersionProperties checkOut(VersionId versionId, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null) 
      throw new ClientException("VersionId cannot be null.");
    validateFileForOutput(file);
    try
      {
      return getDocumentManager().checkOutDocument(getSessionId(), versionId.getKey(),file);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  public VersionProperties checkOut(VersionId versionId, OutputStream outputStream)
       throws ServerException, NetworkException, ClientException
      {
      if (versionId == null)
        throw new ClientException("VersionId cannot be null.");
      if (outputStream == null)
        throw new ClientException("Content cannot be null.");
      try
        {
        return getDocumentManager().checkOutDocument(getSessionId(), versionId.getKey(), outputStream);
        }
        catch (RemoteException e)
        {
        throw new NetworkException("Communication Exception",e);
        }
      }

  /*
   * Store the Document and its content in the server.
   * The Document record is deleted again if the upload fails.
   * 
   * @param boDocument  Object for the Document that is stored in the database
   * @param locationFolderId  The FolderId object that the document belongs to.
   * @param fileName  Name of the file to upload
   * @param content  InputStream to retrieve the content of the document.
   * @param streamByteSize  Length of the content
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public DocumentProperties createProjectDocument(Document boDocument, FolderId locationFolderId,
				   String fileName, InputStream content, long streamByteSize)
    throws ServerException, NetworkException, ClientException
    {
    if (boDocument == null)
      throw new ClientException("Project Management Document cannot be null.");
    if (content == null)
      throw new ClientException("Content cannot be null.");
    if (fileName == null)
      throw new ClientException("FileName cannot be null.");
    if (streamByteSize <= 0)
      throw new ClientException("Length cannot be <= 0.");
    // The parent is cleared before create(), so the new record is not tied to whatever parent the
    // caller's object already held.
    boDocument.setParentObjectId(null);
    // The record must exist before the upload, because the upload is addressed by the ObjectId
    // that create() returns here.
    ObjectId docId=boDocument.create();
    // The ObjectId is stored back on the object, so the caller's Document refers to the stored
    // record. The delete() below also relies on it.
    boDocument.setObjectId(docId);
    DocumentProperties dprop=null;
    String sLocationFolderId=null;
    // A null folder is allowed and is sent as a null key.
    if (locationFolderId!=null)
      {
      sLocationFolderId=locationFolderId.getKey();
      }
    try
      {
      dprop=getDocumentManager().uploadProjectDocument(getSessionId(), docId,sLocationFolderId,
						       fileName, content, streamByteSize);
      return dprop;
      }
    catch (Exception e)
      {
      // The record created above is removed on any upload failure, so a failed call does not leave
      // a document without content. An exception thrown by delete() itself replaces the original
      // one.
      boDocument.delete();
      if (e instanceof RemoteException)
        {
        throw new NetworkException("Communication Exception",e);
        }
      // Other failures are rethrown as ServerException, so the caller still sees the server's
      // reason after the record has been deleted.
      throw (ServerException) e;
      }
    }




  /**
   * Get latest version of a document by documentId and store in a file
   * 
   * @param documentId  Document Id
   * @param file  File object to store the document content.
   * @return A document version containing the document properties and the VersionContent.
   * @throws ServerException  thrown from the server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */

  public VersionProperties downloadLatestVersion(DocumentId documentId, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (documentId == null)
      throw new ClientException("DocumentId cannot be null.");
    validateFileForOutput(file);
    try
      {
	return getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(),
                documentId.getKey(), file);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  public VersionProperties downloadLatestVersion(DocumentId documentId, OutputStream outputStream)
    throws ServerException, NetworkException, ClientException
    {
    if (documentId == null)
      throw new ClientException("DocumentId cannot be null.");
    if (outputStream == null)
      throw new ClientException("Content cannot be null.");
    try
      {
	return getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(),
                documentId.getKey(), outputStream);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  public VersionProperties download(VersionId versionId, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null)
      throw new ClientException("VersionId cannot be null.");
    validateFileForOutput(file);
    try
      {
	return getDocumentManager().downloadDocument(getSessionId(), versionId.getKey(), file);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  public VersionProperties download(VersionId versionId, OutputStream outputStream)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null)
      throw new ClientException("VersionId cannot be null.");
    if (outputStream == null)
      throw new ClientException("Content cannot be null.");
    try
      {
	return getDocumentManager().downloadDocument(getSessionId(), versionId.getKey(), outputStream);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  /*
   * Upload the content of a local file to the server
   * 
   * @param docObjId  Object Id of the Document that is stored in the Database
   * @param locationFolderId  FolderId object that the document belongs to
   * @param file  File containing the document content to upload.
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */

   public DocumentProperties uploadProjectDocument(ObjectId docObjId, FolderId locationFolderId,
                                   File file) 
    throws ServerException, NetworkException, ClientException 
    {  
    if (docObjId == null)
      throw new ClientException("Document ObjectId cannot be null.");
    validateContent(file);
    DocumentProperties dprop=null;
    String sLocationFolderId=null;
    if (locationFolderId!=null)
      {
      sLocationFolderId=locationFolderId.getKey();
      }
    try
      {
      dprop=getDocumentManager().uploadProjectDocument(getSessionId(),docObjId,sLocationFolderId, file);
      return dprop;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    } 

  /**
   * A zero or negative length is rejected, so empty content cannot be uploaded through the stream
   * variant.
   */
  public DocumentProperties uploadProjectDocument(ObjectId docObjId, FolderId locationFolderId, String fileName,
                                   InputStream content, long length)
    throws ServerException, NetworkException, ClientException
    {
    if (docObjId == null)
      throw new ClientException("Document ObjectId cannot be null.");
    if (content == null)
      throw new ClientException("Content cannot be null.");
    if (fileName == null)
      throw new ClientException("File Name cannot be null.");
    if (length <= 0)
      throw new ClientException("Length cannot be <= 0.");
    DocumentProperties dprop=null;
    String sLocationFolderId=null;
    if (locationFolderId!=null)
      {
      sLocationFolderId=locationFolderId.getKey();
      }
    try
      {
      dprop=getDocumentManager().uploadProjectDocument(getSessionId(),docObjId,sLocationFolderId, fileName, content, length);
      return dprop;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  /**
   * Only fileName is required; description may be null and is passed on unchanged.
   */
  public DocumentProperties uploadPrivateDocument(String fileName, String description, InputStream content, long length) 
     throws ServerException, NetworkException, ClientException
     {
     if (fileName == null)
       throw new ClientException("File Name cannot be null.");
     if (content == null)
       throw new ClientException("Content cannot be null.");
     if (length <= 0)
       throw new ClientException("Length cannot be <= 0.");
     DocumentProperties dprop=null;
     try 
       {
       dprop=this.getDocumentManager().uploadPrivateDocument(getSessionId(),fileName, description, content, length);
       return dprop;
       }
     catch(RemoteException e)
       {
       throw new NetworkException("Communication Exception",e);
       }
     }

  /**
   * The file is validated before the server call; its path and size are read by the mediator, not
   * here.
   */
  public DocumentProperties uploadPrivateDocument(String description, File content) 
     throws ServerException, NetworkException, ClientException
     {
     validateContent(content);
     DocumentProperties dprop=null;
     try
       {
       dprop = getDocumentManager().uploadPrivateDocument(getSessionId(), description, content);
       return dprop;
       }
     catch(RemoteException e)
       {
       throw new NetworkException("Communication Exception",e);
       }
     }

}
