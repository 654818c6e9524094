package com.pelsavia.integration.collab;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.bo.enm.DocumentManagementSecurityPolicy;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.network.NetworkException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The {@code DocumentManager} interface defines the document management operations on folders, documents and versions.
 *
 */
public interface DocumentManager {
    /**
     * Loads all the versions that are currently checked out.
     *
     * @param documentId The DocumentID of the document whose checked out versions need to be loaded. Not <code>null</code>.
     *
     * @return All the checked out versions of the specified document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties [] loadCheckedOutVersions ( DocumentId documentId ) throws ServerException, ClientException, NetworkException;

    /**
     * Checks the status of a document's lock.
     *
     * @param documentId The DocumentID of the document whose status is to be fetched. Not <code>null</code>.
     *
     * @return <code>true</code> if the document is checked out; <code>false</code> otherwise.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    boolean isDocumentCheckedOut ( DocumentId documentId ) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the latest version for a document based on its DocumentIdentifier.
     *
     * @param documentId The DocumentIdentifier of the document whose latest version needs to be loaded. Not <code>null</code>.
     *
     * @return The latest version of the document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties loadLatestVersion ( DocumentId documentId ) throws ServerException, ClientException, NetworkException;

    /**
     * Flag indicating if strict versioning is on or not.
     *
     * @return <code>true</code> if strict versioning is on; <code>false</code> otherwise.
     */
    boolean isStrictVersioningOn ( );

    /**
     * Checks in a document. As part of the checkin operation a binary attachment representing the document is uploaded into the
     * server.
     *
     * @param versionId The VersionID of the document that's being checked in. The document ID passed should be the one that was
     * returned when the document was checked out. Not <code>null</code>.
     * @param cio An instance of CheckInOptions that specifies the options for checkin.
     * @param content An input stream representing the family of files that need to be checked in. Not <code>null</code>.
     * @param filesize The size of the family of files in number of bytes.
     *
     * @return The properties of the newly checked in version.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    @Deprecated
        VersionProperties checkIn (
                                  VersionId versionId,
                                  CheckInOptions cio,
                                  InputStream content,
                                  long filesize ) throws ServerException, ClientException, NetworkException;

    /**
     * Checks in a document. As part of the checkin operation a binary attachment representing the document is uploaded into the
     * server.
     * @param versionId The VersionID of the document that's being checked in. The document ID passed should be the one that was
     * returned when the document was checked out. Not <code>null</code>.
     * @param cio An instance of CheckInOptions that specifies the options for checkin.
     * @param filename The name of the file represented by the input stream.
     * @param content An input stream representing the family of files that need to be checked in. Not <code>null</code>.
     * @param filesize The size of the family of files in number of bytes.
     * @return The properties of the newly checked in version.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties checkIn (
                                  VersionId versionId,
                                  CheckInOptions cio,
                                  String filename,
                                  InputStream content,
                                  long filesize
                              ) throws ServerException, ClientException, NetworkException;

    /**
     * Checks in a document. As part of the checkin operation a binary attachment representing the document is uploaded into the
     * server.
     *
     * @param versionId The VersionID of the document that's being checked in. The document ID passed should be the one that was
     * returned when the document was checked out. Not <code>null</code>.
     * @param cio An instance of CheckInOptions that specifies the options for checkin.
     * @param file The file to be checked in.
     *
     * @return The properties of the newly checked in version.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties checkIn (
                              VersionId versionId,
                              CheckInOptions cio,
                              File file ) throws ServerException, ClientException, NetworkException;

    /**
     * Checks out a document and writes the contents of the family of files to the given output stream.
     *
     * @param versionId The VersionID of the document that's to be checked out. Not <code>null</code>.
     *
     * @param toDownload an OutputStream where data generated from the CheckOut operation can be downloaded.
     *
     * @return The properties of the version that was checked out.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties checkOut ( VersionId versionId, OutputStream toDownload) throws ServerException,
                                                                                                       ClientException,
                                                                                                       NetworkException;

    /**
     * Check out a document, storing the content in the specified file.
     *
     * @param versionId The VersionID of the document that's to be checked out. Not <code>null</code>.
     * @param downloadFile The file to which the checked out content is written.
     *
     * @return The properties of the version that was checked out.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties checkOut ( VersionId versionId, File downloadFile)  throws ServerException,
                                                                                                       ClientException,
                                                                                                       NetworkException;

    /**
     * Checks out the latest version of a document and writes the contents of the family of files to the given output stream.
     *
     * @param documentId The DocumentID of the document whose latest copy needs to be checked out. Not <code>null</code>.
     * @param toDownload an OutputStream where data generated from the CheckOut operation can be downloaded.
     *
     * @return The properties of the version that was checked out.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties checkOutLatestVersion ( DocumentId documentId, OutputStream toDownload) throws ServerException,
                                                                                                       ClientException,
                                                                                                       NetworkException;

    /**
     * Checks out the latest version of a document, storing the content in the specified file.
     *
     * @param documentId The DocumentID of the document whose latest copy needs to be checked out. Not <code>null</code>.
     * @param downloadFile The file to which the checked out content is written.
     *
     * @return The properties of the version of the document that was checked out.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties checkOutLatestVersion ( DocumentId documentId, File downloadFile) throws ServerException,
                                                                                        ClientException,
                                                                                        NetworkException;

    /**
     * Convert Document from a Private Document to Project document and move the document to the specified folder with the new document ID.
     *
     * @param documentToConvert Document to be converted. Not <code>null</code>.
     * @param targetFolder Target folder ID. Not <code>null</code>.
     * @param newDocumentId new document Id for the converted document.
     * @return Document properties for the converted document.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException Network error.
     */
    DocumentProperties convertDocumentFromPrivateToProject ( Document documentToConvert, FolderId targetFolder, DocumentId newDocumentId)
        throws ServerException, ClientException, NetworkException;

    /**
     * Convert Document from a Private Document to Project document and move the document to the specified folder with the new document ID.
     *
     * @param pivateDocumentObjectId ObjectID of the Private document being converted.
     * @param targetFolder Target folder ID. Not <code>null</code>.
     * @param newDocumentId new document Id for the converted document.
     * @return Document properties for the converted document.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException Network error.
     */
    DocumentProperties convertDocumentFromPrivateToProject ( ObjectId pivateDocumentObjectId, FolderId targetFolder, DocumentId newDocumentId)
        throws ServerException, ClientException, NetworkException;

    /**
     * Convert a project document to a private document and returns an instance of DocumentProperties.
     *
     * @param targetDocument The document that needs to be converted to a private document. Not <code>null</code>.
     * @return The document properties of the converted private document
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties convertDocumentFromProjectToPrivate ( DocumentId targetDocument )
        throws ServerException, ClientException, NetworkException;

    /**
     * Convert a project document to a private document and returns an instance of DocumentProperties.
     *
     * @param projectDocumentObjectId Document objectId of the project document that needs to be converted to a private document.
     * Not <code>null</code>.
     * @return The document properties of the converted private document
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties convertDocumentFromProjectToPrivate ( ObjectId projectDocumentObjectId )
        throws ServerException, ClientException, NetworkException;

    /**
     * Creates a folder with specified name in the specified folder and returns an instance of FolderProperties.
     *
     * @param parentFolder The parent folder to which the new folder should be added. Not <code>null</code>.
     * @param folderName The name of the folder that needs to be created. Not <code>null</code>.
     *
     * @return The folder properties of the newly created folder.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties createFolder ( FolderId parentFolder, String folderName )
        throws ServerException, ClientException, NetworkException;

    /**
     * Creates a new project document with the document properties supplied from a client file system object.
     *
     * @param documentProperties Set of document properties. Not <code>null</code>.
     * @param parentFolder Parent folder ID. Not <code>null</code>.
     * @param downloadFile a filesystem object referring to the file to upload.
     *
     * @return Document properties for the created document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties createProjectDocument (
                                                Document documentProperties,
                                                FolderId parentFolder,
                                                File downloadFile ) throws ServerException, ClientException, NetworkException;

    /**
     * Creates a new project document with the document properties supplied and the given content stream.
     *
     * @param documentProperties Set of document properties. Not <code>null</code>.
     * @param parentFolder Parent folder ID. Not <code>null</code>.
     * @param filename The name of the uploaded file.
     * @param content The content to upload to the server as a binary stream.
     * @param filesize The number of bytes in the content.
     * @return Document properties for the created document.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties createProjectDocument (
                                                    Document documentProperties,
                                                    FolderId parentFolder,
                                                    String filename,
                                                    InputStream content,
                                                    long filesize ) throws ServerException, ClientException, NetworkException;

    /**
     * Deletes the document specified.
     *
     * @param documentId Document Id of the document to be deleted. Not <code>null</code>.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    void deleteDocument ( DocumentId documentId) throws ServerException, ClientException, NetworkException;

    /**
     * Delete a folder.
     *
     * @param folder Folder to be deleted. Not <code>null</code>.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    void deleteFolder ( FolderId folder) throws ServerException, ClientException, NetworkException;

    /**
     * Deletes a version of a document. The specified version is deleted.
     *
     * @param versionId Version to be deleted. Not <code>null</code>.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    void deleteVersion (VersionId versionId) throws ServerException, ClientException, NetworkException;

    /**
     * Downloads the latest version of the specified document to a file.
     *
     * @param documentId ID of document to be downloaded. Not <code>null</code>.
     * @param targetFile File to be written with the contents of the version.
     * @return Properties for version that was downloaded.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties downloadLatestVersion ( DocumentId documentId, File targetFile) throws ServerException,
                                                    ClientException, NetworkException;

    /**
     * Downloads a version of the specified document to an output stream.
     *
     * @param versionId ID of version to be downloaded. Not <code>null</code>.
     *
     * @param outputStream OutputStream to be filled with the contents of the version
     * @return Properties for version that was downloaded.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties download ( VersionId versionId, OutputStream outputStream) throws ServerException,
                                                    ClientException, NetworkException;

    /**
     * Downloads a version of the specified document to a file.
     *
     * @param versionId ID of version to be downloaded. Not <code>null</code>.
     * @param targetFile File to be written with the contents of the version.
     *
     * @return Properties for version that was downloaded.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties download ( VersionId versionId, File targetFile) throws ServerException,
                                                    ClientException, NetworkException;

    /**
     * Downloads the latest version of the specified document to an output stream.
     *
     * @param documentId ID of document to be downloaded. Not <code>null</code>.
     * @param outputStream OutputStream to be filled with the contents of the version
     * @return Properties for the latest version that was downloaded.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties downloadLatestVersion ( DocumentId documentId, OutputStream outputStream) throws ServerException,
                                                    ClientException, NetworkException;

    /**
     * Returns the child folders of the specified folder.
     *
     * @param parentFolder Parent folder. Not <code>null</code>.
     *
     * @return The child folders of the specified folder.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties [] loadChildFolders ( FolderId parentFolder ) throws ServerException, ClientException, NetworkException;

    /**
     * Gets the information about the latest version of a document.
     *
     * @param documentId The document ID of the document. Not <code>null</code>.
     *
     * @return The properties for the document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties loadDocument ( DocumentId documentId ) throws ServerException, ClientException, NetworkException;

    /**
     * Gets the information about the latest version of a document.
     *
     * @param objectId The object ID of the document. Not <code>null</code>.
     *
     * @return The properties for the document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties loadDocument ( ObjectId objectId ) throws ServerException, ClientException, NetworkException;

    /**
     * Given a FolderId, loads the documents in the specified folder and returns them as an array of DocumentProperties.
     *
     * @param folderId The FolderId of the folder whose documents need to be loaded. Not <code>null</code>.
     *
     * @return The documents in the specified folder.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties [] loadDocuments ( FolderId folderId) throws ServerException, ClientException, NetworkException;

    /**
     * Returns the folder containing the specified document.
     *
     * @param documentId The document ID of the document.
     * @return The folder properties of the folder containing the document.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties loadFolder ( DocumentId documentId ) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the properties of the specified folder.
     *
     * @param folderId The Folder ID of the folder for which the properties are to be loaded. Not <code>null</code>.
     *
     * @return The folder properties of the specified folder.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties loadFolder ( FolderId folderId ) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the history for a document with a certain document ID.
     *
     * The history is returned as an array of HistoryEventProperties.
     *
     * @param documentId The DocumentID of the document whose history is being loaded. Not <code>null</code>.
     *
     * @return The history events for the specified document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    HistoryEventProperties [] loadHistoryEvents ( DocumentId documentId ) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the parent folder for the specified folder.
     *
     * @param parentFolder Folder for which the parent folder properties needs to be loaded. Not <code>null</code>
     *
     * @return The folder properties of the specified folder's parent folder.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties loadParentFolder ( FolderId parentFolder ) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the private documents and returns them as an array of DocumentProperties.
     *
     * @return Array of the DocumentProperties for the private documents.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties [] loadPrivateDocuments ( ) throws ServerException, ClientException, NetworkException;

    /**
     * Returns the root folder of the specified project.
     *
     * @param projectObjectId ObjectID of the project whose root folder information must be fetched. Not <code>null</code>.
     * @return The folder properties of the root folder.
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties loadRootFolder ( ObjectId projectObjectId ) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the properties for the specified document version.
     *
     * @param versionId The VersionID of the version to be loaded. Not <code>null</code>.
     *
     * @return The properties of the specified version.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties loadVersion ( VersionId versionId) throws ServerException, ClientException, NetworkException;

    /**
     * Loads the versions of a given document.
     *
     * @param documentId The DocumentID of the document whose versions are being loaded. Not <code>null</code>.
     *
     * @return The versions of the document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties [] loadVersions ( DocumentId documentId) throws ServerException, ClientException, NetworkException;

    /**
     * Moves a document to the specified destination folder.
     *
     * @param documentId Document ID of the document to be moved. Not <code>null</code>.
     * @param targetFolder Destination Folder for document. Not <code>null</code>.
     *
     * @return The properties for the moved document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties moveDocument ( DocumentId documentId, FolderId targetFolder )
        throws ServerException, ClientException, NetworkException;

    /**
     * Moves a folder to the specified destination folder.
     *
     * @param folderId Folder that needs to be moved. Not <code>null</code>.
     * @param targetFolderId Destination Folder for the folder that needs to be moved. Not <code>null</code>.
     *
     * @return The properties for the moved folder.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties moveFolder (
                                    FolderId folderId,
                                    FolderId targetFolderId ) throws ServerException, ClientException, NetworkException;

    /**
     * Renames a folder.
     *
     * @param folderId Folder to be renamed. Not <code>null</code>.
     * @param newName New name of folder. Not <code>null</code>.
     *
     * @return The properties of the folder after the rename.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties renameFolder (FolderId folderId, String newName )
        throws ServerException, ClientException, NetworkException;

    /**
     * Renames a private document.
     *
     * @param documentId The document ID of the private document to rename. Not <code>null</code>.
     * @param newName New name of private document. Not <code>null</code>.
     *
     * @return The properties of the private document after the rename.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties renamePrivateDocument (
                                                    DocumentId documentId,
                                                    String newName ) throws ServerException, ClientException, NetworkException;

    /**
     * Undo check out on a version that has been checked out.
     *
     * @param versionId VersionID of document on which undo checkout needs to be performed. Not <code>null</code>.
     *
     * @return The properties of the version whose checkout is undone.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    VersionProperties undoCheckOut ( VersionId versionId) throws ServerException, ClientException, NetworkException;

    /**
     * Uploads a private document using the content stream. Set the specified title as the
     * title of the new document.
     *
     * @param title The Title property of the newly created document(Document Properties). Not <code>null</code>.
     * @param description The Description property of the newly created document.
     * @param content An input stream representing the family of files that need to be checked in. Not <code>null</code>.
     * @param filesize The size of the family of files in number of bytes.
     *
     * @return The document properties of the newly created document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties uploadPrivateDocument ( String title, String description, InputStream content, long filesize)
        throws ServerException, ClientException, NetworkException;

    /**
     * Uploads a private document using a client filesystem object. Set the specified title as the
     * title of the new document.
     *
     * @param title The Title property of the newly created document(Document Properties). Not <code>null</code>.
     * @param downloadFile a filesystem object referring to the document to upload. The file must be readable by the process on the client.
     *
     * @return The document properties of the newly created document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties uploadPrivateDocument ( String title, File downloadFile)
        throws ServerException, ClientException, NetworkException;

    /**
     * Uploads a project document using the content stream.
     *
     * @param projectObjectId Object id of the project to which the document belongs to.
     * @param targetFolderId Target folder of the upload.
     * @param fileName The file name.
     * @param content An input stream representing the family of files that need to be checked in. Not <code>null</code>.
     * @param filesize The size of the family of files in number of bytes.
     *
     * @return The document properties of the newly created document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties uploadProjectDocument (
                                                    ObjectId projectObjectId,
                                                    FolderId targetFolderId,
                                                    String fileName,
                                                    InputStream content,
                                                    long filesize ) throws ServerException, ClientException, NetworkException;

    /**
     * Uploads a project document using a client filesystem object.
     *
     * @param projectObjectId Object id of the project to which the document belongs to.
     * @param targetFolderId Target folder of the upload.
     * @param downloadFile a filesystem object referring to the document to upload. The file must be readable by the process on the client.
     *
     * @return The document properties of the newly created document.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties uploadProjectDocument (
                                                    ObjectId projectObjectId,
                                                    FolderId targetFolderId,
                                                    File downloadFile ) throws ServerException, ClientException, NetworkException;

    /**
     * Assigns a specified security policy to a document.
     *
     * @param targetDocument The document to which the security policy needs to be assigned. Not <code>null</code>.
     * @param policy The security policy that needs to be assigned to the specified document. Not <code>null</code>.
     *
     * @return The properties of the document after the assignment.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    DocumentProperties assignDocumentSecurityPolicy ( DocumentId targetDocument, DocumentManagementSecurityPolicy policy )
        throws ServerException, ClientException, NetworkException;

    /**
     * Assigns a specified security policy to a folder.
     *
     * @param targetFolder The folder to which the security policy needs to be assigned. Not <code>null</code>.
     * @param policy The security policy that needs to be assigned to the specified folder. Not <code>null</code>.
     *
     * @return The properties of the folder after the assignment.
     *
     * @throws ServerException
     * @throws ClientException
     * @throws NetworkException
     */
    FolderProperties assignFolderSecurityPolicy ( FolderId targetFolder, DocumentManagementSecurityPolicy policy)
        throws ServerException, ClientException, NetworkException;
}
