/*
 * Static content-repository entry points, each of which takes the database id from the session
 * object, looks up that database's SubSystemFacade through SubSystemFacadeFactory, and hands the
 * call on to it. The class keeps no state of its own, and the facade is fetched again on every
 * call, so each method sees whatever facade the factory returns at that moment. Most methods only
 * forward their arguments and return the facade's result unchanged. delete and moveDocument add
 * logic around document reviews: delete gathers workflow ids before removing a document and then
 * clears their templates, and moveDocument refuses to move root-level documents whose reviews are
 * still in progress.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.bre.SubSystemFacade;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.cr.CRAuditType;
import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.workflow.audit.AuditLog;
import com.pelsavia.autovue.config.AutovueConfig;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRSearchCriteriaTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.CRType;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.util.List;
import java.util.Map;

public class ContentManagement
{
    // //////////////////////////////////////////////////////////////////////////////
    // Content Repository APIs start
    // //////////////////////////////////////////////////////////////////////////////

    public static boolean isInitialized(CRSessionTO sessionTO)
    {
        // Only this call and the capability checks that do not touch the repository declare no
        // checked exception; a null session fails with a NullPointerException at getDbId before
        // any facade is reached.
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).isContentRepositoryInitialized();
    }

    public static void login(CRSessionTO sessionTO) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).login(sessionTO);
    }

    public static void logout(CRSessionTO sessionTO) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).logout(sessionTO);
    }

    public static void destroy(CRSessionTO sessionTO) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).destroy(sessionTO);
    }

    public static void delete(CRSessionTO sessionTO, CRTO crTO) throws ContentRepositoryException
    {
        // get the workflowIds before deleting
        List<String> workflowIds = null;
        // Workflow ids are gathered only for documents that are not links; for folders and links
        // workflowIds stays null, and the template cleanup below is skipped. The lookup runs
        // before the delete call so it sees the document while it still exists, and it passes
        // false where moveDocument passes true.
        if (CRType.Document.equals(crTO.getType()) && !crTO.isLink())
            workflowIds = SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getAllVersionWorkflowIds(
                    sessionTO, crTO.getUuid(), false);

        // delete the document
        SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).delete(sessionTO, crTO);

        // delete doc review templates
        try
        {
            // A null list (folder or link) and an empty list (document with no workflows) both
            // skip the template call.
            if (workflowIds != null && !workflowIds.isEmpty())
                SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).deleteTemplatesForWorkflowIds(workflowIds);
        }
        catch (WorkflowException e)
        {
            // The WorkflowException is logged and not rethrown, because the document is already
            // gone; the caller sees a successful delete even when templates remain.
            LogMgrRegistry.getLogger2(ContentManagement.class).error(
                    "Failed to delete document reviews for document: " + crTO.getUuid(), e);
        }
    }

    public static CRDocumentTO addDocument(CRSessionTO sessionTO, CRDocumentTO cTO, byte[] data)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).addDocument(sessionTO, cTO, data);
    }

    // BEGIN: Get Document Description
    public static CRDocumentTO getDocument(CRSessionTO sessionTO, String uuid, String versionName)
            throws ContentRepositoryException
    {
        // A bare CRDocumentTO carrying only the uuid serves as the lookup key, so the facade can
        // tell it is asking for a document; the cast on the result fails with ClassCastException
        // if the facade returns some other CRTO.
        CRTO parentTO = new CRDocumentTO();
        parentTO.setUuid(uuid);
        return (CRDocumentTO) SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getDescription(sessionTO,
                parentTO, versionName);
    }

    public static CRTO getDescription(CRSessionTO sessionTO, String uuid) throws ContentRepositoryException
    {
        // This overload passes the uuid string rather than a CRTO key, with null in the third
        // position, the same as the getDescription(CRTO) overload below.
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getDescription(sessionTO, uuid, null);
    }

    public static CRTO getDescription(CRSessionTO sessionTO, CRTO crTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getDescription(sessionTO, crTO, null);
    }

    // END: Get Document Description

    public static byte[] getData(CRSessionTO sessionTO, String uuid, CRAuditType withAction)
            throws ContentRepositoryException
    {
        // withAction is forwarded to the facade with the request, so the caller picks which
        // CRAuditType goes with this read; the versioned overload below also passes versionName.
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getData(sessionTO, uuid, withAction);
    }

    public static byte[] getData(CRSessionTO sessionTO, String uuid, String versionName, CRAuditType withAction)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getData(sessionTO, uuid, versionName,
                withAction);
    }

    public static CRFolderTO addFolder(CRSessionTO sessionTO, CRFolderTO cTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).addFolder(sessionTO, cTO);
    }

    public static CRFolderTO getFolder(CRSessionTO sessionTO, String uuid) throws ContentRepositoryException
    {
        // Same key-object pattern as getDocument, but with a CRFolderTO and a null version name,
        // and a cast to CRFolderTO on the way back.
        CRTO toTO = new CRFolderTO();
        toTO.setUuid(uuid);
        return (CRFolderTO) SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getDescription(sessionTO,
                toTO, null);
    }

    public static CRDocumentTO[] getTemplates(CRSessionTO sessionTO, CRFolderTO folderTO)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getTemplates(sessionTO, folderTO);
    }

    public static CRTO[] getFolderChildren(CRSessionTO sessionTO, CRFolderTO folderTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getFolderChildren(sessionTO, folderTO);
    }

    public static CRDocumentVersionTO checkOut(CRSessionTO sessionTO, CRTO crTO, String localPath)
            throws ContentRepositoryException
    {
        // checkOut, checkin and undoCheckout forward to the facade unchanged; they share no state
        // here, so any order rules between them live in the facade.
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).checkOut(sessionTO, crTO, localPath);
    }

    public static CRDocumentVersionTO checkin(CRSessionTO sessionTO, CRTO crTO, String comment, byte[] data)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).checkin(sessionTO, crTO, comment, data);
    }

    public static CRDocumentVersionTO undoCheckout(CRSessionTO sessionTO, String uuid) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).undoCheckout(sessionTO, uuid);
    }

    public static CRDocumentVersionTO[] versionHistory(CRSessionTO sessionTO, String uuid)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).versionHistory(sessionTO, uuid);
    }

    public static AuditLog auditInfo(CRSessionTO sessionTO, String uuid, int limit)
            throws ContentRepositoryException
    {
        // The limit is passed through as given; the overload below omits it and leaves the choice
        // to the facade.
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).auditInfo(sessionTO, uuid,
                limit);
    }

    public static AuditLog auditInfo(CRSessionTO sessionTO, String uuid) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).auditInfo(sessionTO, uuid);
    }

    public static void addRecentDocuments(CRSessionTO sessionTO, List<String> uuids) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).addRecentDocuments(sessionTO, uuids);
    }

    public static CRDocumentTO[] getRecentDocuments(CRSessionTO sessionTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getRecentDocuments(sessionTO);
    }

    public static CRTO[] search(CRSessionTO sessionTO, CRFolderTO parentFolderTO, CRSearchCriteriaTO searchCriteriaTO)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).search(sessionTO, parentFolderTO,
                searchCriteriaTO);
    }

    public static void moveDocument(CRSessionTO srcSession, CRTO crSrcTO) throws ContentRepositoryException
    {
        // The facade is resolved once and used for both the review check and the move, so the two
        // calls go to the same facade.
        SubSystemFacade subSystemFacade = SubSystemFacadeFactory.getSubSystemFacade(srcSession.getDbId());
        // Only CRDocumentTO instances get the review check; folders and any other CRTO go straight
        // to the move.
        if (crSrcTO instanceof CRDocumentTO)
        {
            // do not allow move if reviews are in progress
            if (crSrcTO.getParentUuid() == null
                    && ((crSrcTO.getProjectId() != null && crSrcTO.getWorkgroupId() != null) || crSrcTO.getProjectId() == null))
            {
                // root level doc
                // If doc has reviews in progress, throw exception
                List<String> notCompletedWorkflowIds = subSystemFacade.getAllVersionWorkflowIds(srcSession,
                        crSrcTO.getUuid(), true);
                // Any non-empty list of unfinished workflow ids aborts with an exception before
                // moveDocument is called, so nothing is moved; a null or empty list lets the move
                // go ahead.
                if (notCompletedWorkflowIds != null && notCompletedWorkflowIds.size() > 0)
                    throw new ContentRepositoryException("Cannot move a document with reviews that are still in progress.");
            }
        }
        subSystemFacade.moveDocument(srcSession, crSrcTO);
    }

    public static void terminateReview(CRSessionTO srcSession, String documentUuid, String versionName,
            String workflowId) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(srcSession.getDbId()).terminateReview(srcSession, documentUuid,
                versionName, workflowId);
    }

    public static String getRootNode(CRSessionTO sessionTO, CRTO crTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getRootNode(sessionTO, crTO);
    }

    public static String getDocumentRootNode(CRSessionTO sessionTO, CRTO crTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getDocumentRootNode(sessionTO, crTO);
    }

    public static void update(CRSessionTO crSession, String uuid, Map<String, Object> nameValuePairs,
            boolean wpDocFieldsUpdated) throws ContentRepositoryException
    {
        // The uuid overload and the CRTO overload below both forward the map and the
        // wpDocFieldsUpdated flag unchanged; the only difference is how the target is identified.
        SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).update(crSession, uuid, nameValuePairs,
                wpDocFieldsUpdated);
    }

    public static void update(CRSessionTO crSession, CRTO crTO, Map<String, Object> nameValuePairs,
            boolean wpDocFieldsUpdated) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).update(crSession, crTO, nameValuePairs,
                wpDocFieldsUpdated);
    }

    public static List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, Integer projectId,
            Integer workgroupId, Map<Integer, List<String>> activityIdDocUuidMap) throws ContentRepositoryException
    {
        // Both activity-workgroup calls forward their maps as given; their keys and lists are read
        // only by the facade.
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).addActivityWorkgroupDocuments(crSession,
                projectId, workgroupId, activityIdDocUuidMap);
    }

    public static void deleteActivityWorkgroupDocuments(CRSessionTO crSession,
            Map<String, List<String>> repoIdActivityIdMap) throws ContentRepositoryException
    {
        SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).deleteActivityWorkgroupDocuments(crSession,
                repoIdActivityIdMap);
    }

    public static CRFolderTO getRepositoryRoot(CRSessionTO sessionTO) throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(sessionTO.getDbId()).getRepositoryRoot(sessionTO);
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Content Repository APIs end
    // //////////////////////////////////////////////////////////////////////////////

    // //////////////////////////////////////////////////////////////////////////////
    // Capabilities start
    // //////////////////////////////////////////////////////////////////////////////

    public static boolean isBrowsingSupported(CRSessionTO crSession) throws ContentRepositoryException
    {
        // The only capability check here that declares ContentRepositoryException; the other is*
        // and canSearch* checks declare none.
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).isBrowsingSupported();
    }

    public static boolean isReferenceSupported(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).isReferenceSupported();
    }

    public static boolean isMoveSupported(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).isMoveSupported();
    }

    public static boolean isUpdateSupportedForCheckedOutDocument(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).isUpdateSupportedForCheckedOutDocument();
    }

    public static boolean isAuditHistorySupported(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).isAuditHistorySupported();
    }

    public static boolean isDocumentReviewSupported(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).isDocumentReviewSupported();
    }

    /**
     * addReference sits among the capability checks but changes the repository; callers can use
     * isReferenceSupported first to see whether the facade supports references.
     */
    public static CRDocumentTO addReference(CRSessionTO crSession, CRDocumentTO crDocumentTO)
            throws ContentRepositoryException
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).addReference(crSession, crDocumentTO);
    }

    public static boolean canSearchOnModifiedByFields(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).canSearchOnModifiedByFields();
    }

    public static boolean canSearchCurrentVersionOnly(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).canSearchCurrentVersionOnly();
    }

    public static boolean canSearchRecentDocuments(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).canSearchRecentDocuments();
    }

    public static boolean canSearchActivityWorkgroupDocuments(CRSessionTO crSession)
    {
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).canSearchActivityWorkgroupDocuments();
    }

    public static AutovueConfig getAutovueTO(CRSessionTO crSession)
    {
        // Returns the facade's AutovueConfig directly; the URL builder below also takes the
        // session and can throw ContentRepositoryException.
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).getAutovueTO();
    }

    public static String getAutovueUrl(CRSessionTO crSession, String title, String uuid, String parentUuid)
            throws ContentRepositoryException
    {
        // title, uuid and parentUuid are forwarded in that order, so the URL is built entirely by
        // the facade.
        return SubSystemFacadeFactory.getSubSystemFacade(crSession.getDbId()).getAutovueUrl(crSession, title, uuid,
            parentUuid);
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Capabilities end
    // //////////////////////////////////////////////////////////////////////////////
}
