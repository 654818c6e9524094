/*
 * Declares remote operations on folders and documents: browsing, uploading, renaming and moving,
 * versioned download, check-out and check-in, review, and conversion between project and private
 * documents. Folders, documents, items and versions are addressed by string ids, while projects,
 * reviewers and some documents use ObjectId. Every call takes a session id string first and can
 * fail with RemoteException or ServerException. Most content calls come as three overloads that
 * differ only in how the bytes travel: a byte array or a returned VersionContent, a stream with an
 * explicit length, or a File.
 */
package com.pelsavia.integration.network;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.collab.CheckInOptions;
import com.pelsavia.integration.collab.CollabProperties;
import com.pelsavia.integration.collab.DocumentProperties;
import com.pelsavia.integration.collab.FolderProperties;
import com.pelsavia.integration.collab.HistoryEventProperties;
import com.pelsavia.integration.collab.VersionProperties;
import com.pelsavia.integration.common.rmi.VersionContent;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Map;

public abstract interface IDocumentManager
  extends ICollabManager
{
  /**
   * Takes the project's ObjectId, while the folder calls below address folders by string id
   * instead.
   */
  public abstract FolderProperties getRootFolder(String sSessionId, ObjectId projectObjectId)
    throws RemoteException, ServerException;
  
  public abstract FolderProperties[] getSubFolders(String sSessionId, String sFolderId)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties[] getAllDocuments(String sSessionId, String sFolderId)
    throws RemoteException, ServerException;
  
  /**
   * Has no folder or project argument, so the session id is the only input.
   */
  public abstract DocumentProperties[] getAllUserDocuments(String sSessionId)
    throws RemoteException, ServerException;
  
  public abstract FolderProperties createFolder(String sSessionId, String sParentFolderId, String sFolderName)
    throws RemoteException, ServerException;
  
  public abstract void delete(String sSessionId, String sItemId)
    throws RemoteException, ServerException;
  
  public abstract FolderProperties renameFolder(String sSessionId, String sFolderId, String sNewName)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties renameDocument(String sSessionId, String sDocumentId, String sNewName)
    throws RemoteException, ServerException;
  
  /**
   * Project uploads take the project ObjectId plus a target folder id, while the private uploads
   * below take only the folder id.
   */
  public abstract DocumentProperties uploadProjectDocument(String sSessionId, ObjectId projectObjectId, String sFolderId, String sFileName, byte[] content)
    throws RemoteException, ServerException;
  
  /**
   * The stream overload takes the content length as a separate long alongside the stream.
   */
  public abstract DocumentProperties uploadProjectDocument(String sSessionId, ObjectId projectObjectId, String sFolderId, String sFileName, InputStream input, long length)
    throws RemoteException, ServerException;
  
  /**
   * The File overload has no file-name parameter, unlike the byte and stream overloads.
   */
  public abstract DocumentProperties uploadProjectDocument(String sSessionId, ObjectId projectObjectId, String sFolderId, File file)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties uploadPrivateDocument(String sSessionId, String sFolderId, String sFileName, byte[] content)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties uploadPrivateDocument(String sSessionId, String sFolderId, String sFileName, InputStream input, long length)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties uploadPrivateDocument(String sSessionId, String sFolderId, File file)
    throws RemoteException, ServerException;
  
  /**
   * Returns the general CollabProperties type, as getItemProperties and assignSecurityPolicy do,
   * rather than a folder- or document-specific type.
   */
  public abstract CollabProperties move(String sSessionId, String sItemId, String sTargetFolderId)
    throws RemoteException, ServerException;
  
  public abstract HistoryEventProperties[] getDocumentHistory(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties[] getAllVersions(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties getLatestVersion(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  /**
   * The WithLatestVersion calls take a document id, while downloadDocument and checkOutDocument
   * take a version id. The overload without a sink returns VersionContent, and the OutputStream
   * and File overloads return only VersionProperties.
   */
  public abstract VersionContent downloadDocumentWithLatestVersion(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties downloadDocumentWithLatestVersion(String sSessionId, String sDocumentId, OutputStream output)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties downloadDocumentWithLatestVersion(String sSessionId, String sDocumentId, File file)
    throws RemoteException, ServerException;
  
  public abstract VersionContent downloadDocument(String sSessionId, String sVersionId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties downloadDocument(String sSessionId, String sVersionId, OutputStream output)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties downloadDocument(String sSessionId, String sVersionId, File file)
    throws RemoteException, ServerException;
  
  /**
   * Check-out follows the same id and overload pattern as download.
   */
  public abstract VersionContent checkOutDocumentWithLatestVersion(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties checkOutDocumentWithLatestVersion(String sSessionId, String sDocumentId, OutputStream output)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties checkOutDocumentWithLatestVersion(String sSessionId, String sDocumentId, File file)
    throws RemoteException, ServerException;
  
  public abstract VersionContent checkOutDocument(String sSessionId, String sVersionId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties checkOutDocument(String sSessionId, String sVersionId, OutputStream output)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties checkOutDocument(String sSessionId, String sVersionId, File file)
    throws RemoteException, ServerException;
  
  /**
   * Takes a document id, not a version id.
   */
  public abstract VersionProperties undoCheckOutDocument(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  /**
   * Check-in takes a document id and CheckInOptions, and again the File overload has no file-name
   * argument.
   */
  public abstract VersionProperties checkInDocument(String sSessionId, String sDocumentId, String sFileName, byte[] content, CheckInOptions options)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties checkInDocument(String sSessionId, String sDocumentId, String sFileName, InputStream input, long length, CheckInOptions options)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties checkInDocument(String sSessionId, String sDocumentId, File file, CheckInOptions options)
    throws RemoteException, ServerException;
  
  public abstract CollabProperties getItemProperties(String sSessionId, String sItemId)
    throws RemoteException, ServerException;
  
  public abstract FolderProperties getParentFolder(String sSessionId, String sItemId)
    throws RemoteException, ServerException;
  
  @Override
  public abstract Map getSystemSettings(String sSessionId)
    throws RemoteException, ServerException;
  
  public abstract void setStrictVersioning(String sSessionId, boolean bStrict)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties convertDocumentFromProjectToPrivate(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  /**
   * Same conversion, addressed by the document's ObjectId instead of its string id.
   */
  public abstract DocumentProperties convertDocumentFromProjectToPrivate(String sSessionId, ObjectId documentObjectId)
    throws RemoteException, ServerException;
  
  /**
   * The reverse conversion needs both the target project ObjectId and a folder id.
   */
  public abstract DocumentProperties convertDocumentFromPrivateToProject(String sSessionId, String sDocumentId, ObjectId projectObjectId, String sFolderId)
    throws RemoteException, ServerException;
  
  /**
   * Review type and review status are plain ints, and reviewers are passed as an ObjectId array.
   * Review calls take a version id, while isUnderReview and getVersionsUnderReview take a document
   * id.
   */
  public abstract VersionProperties startReview(String sSessionId, int iReviewType, String sVersionId, ObjectId[] reviewerIds)
    throws RemoteException, ServerException;
  
  public abstract void terminateReview(String sSessionId, String sVersionId)
    throws RemoteException, ServerException;
  
  public abstract void review(String sSessionId, String sVersionId, int iStatus, String sComment)
    throws RemoteException, ServerException;
  
  public abstract boolean isUnderReview(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  public abstract VersionProperties[] getVersionsUnderReview(String sSessionId, String sDocumentId)
    throws RemoteException, ServerException;
  
  public abstract DocumentProperties getDocument(String sSessionId, ObjectId documentObjectId)
    throws RemoteException, ServerException;
  
  public abstract CollabProperties assignSecurityPolicy(String sSessionId, String sItemId, String sPolicyId)
    throws RemoteException, ServerException;
}
