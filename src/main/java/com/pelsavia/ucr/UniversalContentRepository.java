/*
 * Sets out the contract that a content store implements for the application. It covers setters for
 * the schema, logger and security manager, a session lifecycle, and capability queries. The
 * operations handle folders, documents, references, versions, audit history, recent documents,
 * search and export. Each operation from getRepositoryRoot onward takes the calling UCRSession
 * first and declares UniversalContentRepositoryException, of which
 * UCRUserDoesNotHaveAccessException is a subtype. Metadata travels as UCRContent objects, while
 * document bytes are passed separately as byte arrays.
 */
package com.pelsavia.ucr;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;

/** A content repository the application stores its documents in; every call runs for the given session. */
public interface UniversalContentRepository
{
    void setSchema(UCRSchema schema);
    void setLogger(Log logger);
    void setSecurityManager(UCRSecurityManager securityManager);
    /**
     * init, destroy, login and logout take a session as the operations do, while isInitialized
     * takes none and reports the repository's own state.
     */
    void init(UCRSession session) throws UniversalContentRepositoryException;
    boolean isInitialized();
    void destroy(UCRSession session) throws UniversalContentRepositoryException;
    void login(UCRSession session) throws UniversalContentRepositoryException;
    void logout(UCRSession session) throws UniversalContentRepositoryException;

    /**
     * These five queries and getSearchRestrictions take no session and declare no exception, so a
     * caller can ask them before using the optional features they describe.
     */
    boolean isBrowsingSupported();
    boolean isReferenceSupported();
    boolean isAuditHistorySupported();
    boolean isDocumentReviewSupported();
    boolean canUpdateCheckouts();
    /**
     * Tells which UCRSearchCriteria options search can honour: last modifier, current version
     * only, and references.
     */
    UCRSearchRestrictions getSearchRestrictions();

    /**
     * Takes no content, unlike getRoot, whose folder depends on the content and the schema.
     */
    String getRepositoryRoot(UCRSession session) throws UniversalContentRepositoryException;
    /** The uuid of the folder the schema gives for the content's properties, created when missing. */
    String getRoot(UCRSession session, UCRContent content) throws UniversalContentRepositoryException;
    UCRContent getDetails(UCRSession session, UCRContent content) throws UniversalContentRepositoryException;
    UCRContent[] getFolderChildren(UCRSession session, UCRFolder folder) throws UniversalContentRepositoryException;
    UCRFolder addFolder(UCRSession session, UCRFolder folder) throws UniversalContentRepositoryException;
    /**
     * The content bytes and a Calendar are passed beside the document's metadata object.
     */
    UCRDocument addDocument(UCRSession session, UCRDocument document, byte[] data, Calendar calendar) throws UniversalContentRepositoryException;
    /**
     * Unlike addFolder and addDocument, returns nothing.
     */
    void addReference(UCRSession session, UCRReference reference) throws UniversalContentRepositoryException;
    /**
     * update and move accept and return the general UCRContent type, so folders, documents and
     * references all go through the same calls.
     */
    UCRContent update(UCRSession session, UCRContent content) throws UniversalContentRepositoryException;
    UCRContent move(UCRSession session, UCRContent content) throws UniversalContentRepositoryException;
    void delete(UCRSession session, UCRContent content) throws UniversalContentRepositoryException;
    /** The content of the named version (null: the current one); the audit type is recorded when not null. */
    byte[] getData(UCRSession session, String uuid, String versionName, UCRAuditType auditType) throws UniversalContentRepositoryException;

    /**
     * checkout takes a document, checkin takes any UCRContent with a comment and new bytes, and
     * undoCheckout takes only a uuid; each returns a UCRDocument.
     */
    UCRDocument checkout(UCRSession session, UCRDocument document, Calendar calendar) throws UniversalContentRepositoryException;
    UCRDocument checkin(UCRSession session, UCRContent document, String comment, byte[] data, Calendar calendar) throws UniversalContentRepositoryException;
    UCRDocument undoCheckout(UCRSession session, String uuid) throws UniversalContentRepositoryException;
    /**
     * Gives history in two forms: earlier versions as document metadata, or as UCRVersion objects
     * that also carry content bytes and the check-in comment.
     */
    UCRDocument[] getVersionHistory(UCRSession session, String uuid) throws UniversalContentRepositoryException;
    List<UCRVersion> getVersions(UCRSession session, String uuid) throws UniversalContentRepositoryException;
    /**
     * limit bounds the number of audit entries requested; audit history is one of the features
     * reported by isAuditHistorySupported.
     */
    UCRAuditHistory getAuditHistory(UCRSession session, String uuid, int limit) throws UniversalContentRepositoryException;

    /**
     * Works on the same per-user folder as cleanRecentDocuments and getRecentDocuments.
     */
    void addRecentDocuments(UCRSession session, UCRFolder folder, List<String> uuids) throws UniversalContentRepositoryException;
    /** Keeps only the given number of newest references in the user's recent documents folder. */
    void cleanRecentDocuments(UCRSession session, UCRFolder folder, int keep) throws UniversalContentRepositoryException;
    UCRDocument[] getRecentDocuments(UCRSession session, UCRFolder folder) throws UniversalContentRepositoryException;
    /**
     * Check getSearchRestrictions before relying on the last modifier, current version only, or
     * reference criteria.
     */
    UCRContent[] search(UCRSession session, UCRFolder folder, UCRSearchCriteria criteria) throws UniversalContentRepositoryException;
    /**
     * Writes to the given stream; skipBinary and noRecurse control whether binary values and child
     * nodes are included.
     */
    void exportSystemView(UCRSession session, String absolutePath, OutputStream out, boolean skipBinary, boolean noRecurse) throws UniversalContentRepositoryException;
}
