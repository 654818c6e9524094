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
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;

/**
 * DocumentManagerRemoteImpl is the implementation class that allows client to communicate with a remote server to access the document management functionality,
 * transferring document content as RMI streams.
 *
 */
public class DocumentManagerRemoteImpl extends DocumentManagerImpl
  {
  /**
   * Constructor
   * @param session     Session Object that was used to open the current user session/connection
   * @param sessionId   Session Id generated for the user session
   * @param dmMediator  DocumentMediator object for communicating with the server
   */
  public DocumentManagerRemoteImpl(Session session, String sessionId,
				      IDocumentManager dmMediator)
    {
    super(session,sessionId,dmMediator);
    }

  /**
   * The VersionContent returned from this method will contain the new VersionId and VersionStatus of the newly created version.
   * 
   * @param versionId  VersionId of the checked out (pessimistically locked) Version
   * @param checkInOptions  Defines whether or not to override the check out, as well as additional comments
   * @param contentName  A content name to override the default content name.  
   * @param inputStream  InputStream to retrieve the content of the document.
   * @param length  Length of the inputStream
   * @return VersionProperties VersionProperties describing the new Version
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public VersionProperties checkIn(VersionId versionId, CheckInOptions checkInOptions, String contentName, InputStream inputStream, long length)
  			        throws ServerException, NetworkException, ClientException
    {
    if (versionId==null) 
      throw new ClientException("VersionId cannot be null.");
    if (inputStream==null)
      throw new ClientException("Content cannot be null.");
    if (checkInOptions == null)
      {
      checkInOptions = new CheckInOptions();
      }
    if (length <= 0)
      throw new ClientException("Length cannot be <= 0.");
    if (!checkInOptions.isValid())
      throw new ClientException("CheckIn options are invalid");
    try
      {
      // The caller's stream is wrapped in an RMIInputStream so its content can be transferred to
      // the remote server, bounded by the stated length.
      RMIInputStream is=new RMIInputStream(inputStream,length);
      return getDocumentManager().checkInDocument(getSessionId(),versionId.getKey(),
  							  contentName,is,length, checkInOptions);
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  /**
   * Checks the document back in, and creates a new version of the document.
   * The VersionContent returned from this method will contain the new VersionId and VersionStatus of the newly created version.
   * 
   * @param versionId  VersionId of the checked out (pessimistically locked) Version
   * @param checkInOptions  Defines whether or not to override the check out, as well as additional comments
   * @param file  Local copy on the file in the database
   * @return VersionProperties VersionProperties describing the new Version
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public VersionProperties checkIn(VersionId versionId, CheckInOptions checkInOptions, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId==null) 
      throw new ClientException("VersionId cannot be null.");
    if (checkInOptions == null)
      {
      checkInOptions = new CheckInOptions();
      }
    if (!checkInOptions.isValid())
      throw new ClientException("CheckIn options are invalid");
    validateContent(file);
    FileInputStream is=null;
    try
      {
	// The stream is opened only after all argument checks, so nothing is left open when a check
	// fails.
	is=convertFile(file);
      // Delegates to the stream overload with the file path as content name and the file size as
      // length. An empty file therefore fails there with "Length cannot be <= 0".
      return checkIn(versionId, checkInOptions, file.getPath(),is, file.length());
      }
    finally
      {
	// The stream opened here is always closed, whether the check-in succeeds or throws. A failure
	// while closing is ignored so that it cannot hide the check-in result or error.
	try
	{
	  if (is!=null) is.close();
	}
	catch (Exception e)
	{ }
      }
    }

  /** Get latest version of a document by documentId and store in a file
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
    validateFileForOutput(file);
    VersionProperties retval=null;
    try
      {
        // The remote server returns the content inside the result object rather than writing it to
        // a file. readDataToFile then copies it locally.
        retval = getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey());
        // If the local write fails after the server call has succeeded, the document stays checked
        // out on the server and the caller gets a ClientException.
        readDataToFile(retval, file);
        return retval;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

      /** Get latest version of a document by documentId and store in an outputstream
       *
       * @param documentId  DocumentId of the Document to check out.
       * @param outputStream OutputStream to retrieve the content of the document.
       * @return A document version containing the document properties and the VersionContent.
       * @throws ServerException  thrown from the EJB server
       * @throws ClientException  thrown from within the client code (e.g. lost connection)
       */
  public VersionProperties checkOutLatestVersion(DocumentId documentId, OutputStream outputStream)
    throws ServerException, NetworkException, ClientException
    {
    if (documentId == null)
      throw new ClientException("DocumentId cannot be null.");
    if (outputStream == null)
      throw new ClientException("Content cannot be null.");
    VersionProperties retval=null;
    try
      {
      retval = getDocumentManager().checkOutDocumentWithLatestVersion(getSessionId(), documentId.getKey());
      // The caller's stream is written to but never closed here; closing it is left to the caller.
      readDataToStream(retval, outputStream);
      return retval;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }


  /** Get a specific version of a document by versionId and store in a file
   * 
   * @param versionId  VersionId of the document to retrieve.
   * @param file  File object to store the document content.
   * @return A document version containing the document properties and the VersionContent.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public VersionProperties checkOut(VersionId versionId, File file)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null)
      throw new ClientException("VersionId cannot be null.");
    validateFileForOutput(file);
    try
      {
        VersionProperties retval=getDocumentManager().checkOutDocument(getSessionId(), versionId.getKey());
        readDataToFile(retval, file);
        return retval;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  /**
   * Get a specific version of a document by versionId and store in an outputstream
   *
   * @param versionId  VersionId of the document to retrieve.
   * @param outputStream OutputStream to retrieve the content of the document.
   * @return A document version containing the document properties and the VersionContent.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public VersionProperties checkOut(VersionId versionId, OutputStream outputStream)
    throws ServerException, NetworkException, ClientException
    {
    if (versionId == null)
      throw new ClientException("VersionId cannot be null.");
    if (outputStream == null)
      throw new ClientException("Content cannot be null.");
    try
      {
        VersionProperties retval=getDocumentManager().checkOutDocument(getSessionId(), versionId.getKey());
        readDataToStream(retval, outputStream);
        return retval;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }


  /**
   * Creates a document record and uploads a file.
   * The document record is deleted again if the upload fails.
   *
   * @param boDocument  Object for the Document that is stored in the database
   * @param locationFolderId  FolderId object that the document belongs to
   * @param fileName  Name of the file which needs to be uploaded. This may be the full path name or the name of the actual file without the path
   * @param inputStream  Input stream containing the content to be uploaded to the server
   * @param streamByteSize  Size of the inputstream
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public DocumentProperties createProjectDocument(Document boDocument, FolderId locationFolderId,
				   String fileName, InputStream inputStream, long streamByteSize)
    throws ServerException, NetworkException, ClientException
    {
    if (boDocument == null)
      throw new ClientException("Project Management Document cannot be null.");
    if (inputStream == null)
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
    boDocument.setObjectId(docId);
    DocumentProperties prop=null;
    String sLocationFolderId=null;
    if (locationFolderId!=null)
      {
	sLocationFolderId=locationFolderId.getKey();
      }
    try
      {
	// The stream is wrapped for the remote transfer with the declared size, for example 2048 bytes
	// for a 2 KB upload.
	RMIInputStream is=new RMIInputStream(inputStream,streamByteSize);
	prop=getDocumentManager().uploadProjectDocument(getSessionId(),docId,sLocationFolderId,
						       fileName, is, streamByteSize);
	return prop;
      }
    catch (Exception e)
      {
      // The record created above is removed on any upload failure. An error from delete() is
      // swallowed so the original failure is the one reported.
      try
        {
        boDocument.delete();
        }
      catch (Exception ee)
        {}
      if (e instanceof RemoteException)
        {
        throw new NetworkException("Communication Exception",e);
        }
      // Anything other than a RemoteException is rethrown as a ServerException after the cleanup
      // above.
      throw (ServerException) e;
      }
    }


  /**
   * Get latest version of a document by documentId and store in a file
   * 
   * @param documentId  Document Id
   * @param file  File object to store the document content.
   * @return A document version containing the document properties and the VersionContent.
   * @throws ServerException  thrown from the EJB server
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
      VersionProperties vp=getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(),
								     documentId.getKey());
      readDataToFile(vp, file);
	return vp;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

 /**
 * Get latest version of a document by documentId and store in an outputStream
 *
 * @param documentId  Document Id
 * @param outputStream  OutputStream to retrieve the content of the document.
 * @return A document version containing the document properties and the VersionContent.
 * @throws ServerException  thrown from the EJB server
 * @throws ClientException  thrown from within the client code (e.g. lost connection)
 */
  public VersionProperties downloadLatestVersion(DocumentId documentId, OutputStream outputStream)
    throws ServerException, NetworkException, ClientException
    {
    if (documentId == null)
      throw new ClientException("DocumentId cannot be null.");
    if (outputStream == null)
      throw new ClientException("Content cannot be null.");
    try
      {
      VersionProperties vp=getDocumentManager().downloadDocumentWithLatestVersion(getSessionId(),
								     documentId.getKey());
      readDataToStream(vp, outputStream);
	return vp;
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
      VersionProperties vp=null;
      vp=getDocumentManager().downloadDocument(getSessionId(),versionId.getKey());
      readDataToFile(vp,file);
      return vp;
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
      VersionProperties vp=null;
      vp=getDocumentManager().downloadDocument(getSessionId(),versionId.getKey());
      readDataToStream(vp,outputStream);
      return vp;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }
  
  
  /**
   * Assumes that the document ObjectId already exists in the database (either by a previous upload request or by creating a document using the Document class)
   *
   * @param docObjId  ObjectId of the document to be updated
   * @param locationFolderId  FolderId object that the document belongs to
   * @param file  File to be uploaded to the server
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public DocumentProperties uploadProjectDocument(ObjectId docObjId, FolderId locationFolderId,
			 File file)
    throws ServerException, NetworkException, ClientException
    {
    if (docObjId == null)
      throw new ClientException("Document ObjectId cannot be null.");
    validateContent(file);
    FileInputStream is=null;
    try
      {
	is=convertFile(file);
	// Delegates to the stream overload, so the length check there applies to the file size: an
	// empty file is rejected.
	return uploadProjectDocument(docObjId, locationFolderId, file.getPath(), is, file.length());
      }
    finally
      {
	// The file stream is always closed after the upload, and a failure while closing is ignored.
	try
	{
	  if (is!=null) is.close();
	}
	catch (Exception e)
	{ }
      }
    }

  /**
   * Assumes that the document ObjectId already exists in the database (either by a previous upload request or by creating a document using the Document class)
   *
   * @param docObjId  ObjectId of the document to be updated
   * @param locationFolderId  FolderId object that the document belongs to
   * @param fullFileName  Content name of the document
   * @param inputStream  InputStream to retrieve the content of the document.
   * @param length  Length of the inputStream
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public DocumentProperties uploadProjectDocument(ObjectId docObjId, FolderId locationFolderId,
			 String fullFileName, InputStream inputStream, long length)
    throws ServerException, NetworkException, ClientException
    {
    if (docObjId == null)
      throw new ClientException("Document ObjectId cannot be null.");
    if (inputStream == null)
      throw new ClientException("Content cannot be null.");
    if (fullFileName == null)
      throw new ClientException("File Name cannot be null.");
    if (length <= 0)
      throw new ClientException("Length cannot be <= 0.");
    DocumentProperties prop=null;
    String sLocationFolderId=null;
    if (locationFolderId!=null)
      {
      sLocationFolderId=locationFolderId.getKey();
      }
    try
      {
      RMIInputStream is=new RMIInputStream(inputStream,length);
      prop=getDocumentManager().uploadProjectDocument(getSessionId(),docObjId,sLocationFolderId, fullFileName, is,length);
      return prop;
      }
    catch (RemoteException e)
      {
      throw new NetworkException("Communication Exception",e);
      }
    }

  /**
   * Creates a document record and uploads a file
   *
   * @param fullFileName  File Name
   * @param description  Description
   * @param inputStream  InputStream to contain the content of the document
   * @param length  Length of the inputStream
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public DocumentProperties uploadPrivateDocument(String fullFileName, String description, InputStream inputStream, long length)
     throws ServerException, NetworkException, ClientException
     {
     if (fullFileName == null)
       throw new ClientException("File Name cannot be null.");
     if (inputStream == null)
       throw new ClientException("Content cannot be null.");
     if (length <=0 )
       throw new ClientException("Length cannot be <= 0.");
     try 
       {
	 RMIInputStream is=null;
        is=new RMIInputStream(inputStream,length);
        return this.getDocumentManager().uploadPrivateDocument(getSessionId(),fullFileName, description, is,length);
       }
     catch(RemoteException e)
       {
       throw new NetworkException("Communication Exception",e);
       }
     }

  /**
   * Creates a document record and uploads a file
   *
   * @param description  Description
   * @param file  File to be uploaded to the server
   * @return A document version containing the Document properties, including its DocumentId.
   * @throws ServerException  thrown from the EJB server
   * @throws ClientException  thrown from within the client code (e.g. lost connection)
   */
  public DocumentProperties uploadPrivateDocument(String description, File file)
     throws ServerException, NetworkException, ClientException
     {
     validateContent(file);
     FileInputStream is=null;
     try
       {
      is=convertFile(file);
      // The file path becomes the content name, and file.length() becomes the declared transfer
      // size.
      return uploadPrivateDocument(file.getPath(), description, is,file.length());
      }
     finally
      {
      // The stream is always released; a close error cannot mask the upload outcome.
      try
        {
        if (is!=null) is.close();
        }
      catch (Exception e)
        { }
      }
     }

  /**
   * A missing or unreadable file surfaces as a ClientException that keeps the original message and
   * cause.
   */
  private FileInputStream convertFile(File file)
  throws ClientException
    {
    FileInputStream is=null;
    try
      {
      is = new FileInputStream(file);
    }
    catch (FileNotFoundException e)
      {
      throw new ClientException(e.getMessage(),e);
      }

    return is;
    }

  /**
   * The target file is overwritten with the version content. Any existing content in the file is
   * replaced.
   */
  private void readDataToFile(VersionProperties prop, File file) throws ClientException
    {
    if (prop==null || file==null)
      {
      throw new ClientException("Input cannot be null.");
      }
    VersionContent vc;
    // Downloads over this connection must return a VersionContent that carries the bytes. Any
    // other result type is treated as a breach of the server contract.
    if (prop instanceof VersionContent)
      vc=(VersionContent)prop;
    else
      throw new ClientException("Contract violated with server; need a VersionContent object");
    java.io.FileOutputStream fo = null;
    try 
      {
      fo = new java.io.FileOutputStream(file);
      vc.output(fo);
      // Closing inside the try lets a close failure, such as unflushed data, be reported as a
      // ClientException. The finally block then closes again only as a fallback.
      fo.close();
      }
    catch(java.io.IOException e) 
      {
      throw new ClientException("Cannot convert OutputStream content",e);
      }
    finally
      {
      try
 	{
 	// This second close is for the path where output() threw. Its errors are ignored so the first
 	// exception is the one reported.
 	if (fo!=null) fo.close();
 	}
      catch (Exception e)
 	{ }
      }
    }

  /**
   * Unlike readDataToFile, this does not check for null itself: a null prop fails the instanceof
   * test and is reported as a contract violation. The callers already reject a null stream.
   */
  private void readDataToStream(VersionProperties prop, OutputStream outputStream) throws ClientException
    {
    VersionContent vc;
    if (prop instanceof VersionContent)
      vc=(VersionContent)prop;
    else
      throw new ClientException("Contract violated with server; need a VersionContent object");
    try
      {
      // The content is written into the caller's stream, which is left open.
      vc.output(outputStream);
      }
    catch(java.io.IOException e)
      {
      throw new ClientException("Cannot convert OutputStream content",e);
      }
    }
  }
