/*
 * Restricts document queries to locally managed and iManage-managed documents, and guards iManage
 * ("collaboration") documents on the write paths before and after delegating to
 * ObjectRequestMediator. Updates run in three steps: a validation query against WPDocument, the
 * base update, then a second WPDocument query whose rows go to ServerFacade for field sync.
 * Deletes without a parent id first look for iManage rows among the ids and refuse the whole call
 * if any exist. Row-set failures on create and update are rethrown as MediatorException so callers
 * only see ServerException types.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerFacade;
import com.pelsavia.integration.server.ServerSession;

public class DocumentMediator2 extends ObjectRequestMediator
{
    /**
     * Join condition linking the document table to etl_projectchanges by project id; it is handed
     * to the base class through getEtlFilterPrefix.
     */
    private static final String DOCUMENT_JOIN = "document.proj_id=etl_projectchanges.projectid";

    @Override
    public PrmRowSet queryObjects(
            final ServerSession session,
            final String objectName,
            final String[] fieldNames,
            final String whereClause,
            final String orderBy,
            final PRequestOptions options,
            final RemoteTXId txId)
            throws ServerException {
        // Any caller filter is parenthesised and AND-ed with the management-type filter so an OR
        // in the caller's clause cannot escape it; e.g. "a=1 or b=2" becomes "(a=1 or b=2) and
        // ((ManagementType = 'DM_Local' or ManagementType = 'DM_iManage'))", while a null or empty
        // clause yields just the management-type condition.
        String whereClause0 = whereClause;
        final String[] colNames = toColumnNames(fieldNames);
        final StringBuilder sb = new StringBuilder();
        boolean hasWhereClause = false ;
        if(whereClause != null && whereClause.length() > 0){
            sb.append("(");
            sb.append(whereClause);
            sb.append(") and (");
            hasWhereClause = true;
        }

        sb.append("(ManagementType = 'DM_Local' or ManagementType = 'DM_iManage')");
        if(hasWhereClause){
            // Closes the "and (" group opened above; only appended when a caller clause was
            // present, keeping the parentheses balanced.
            sb.append(")");
        }

        whereClause0 = sb.toString();

        // The query runs with the names produced by toColumnNames, and applyUdfColumnNames then
        // receives the caller's original fieldNames.
        final PrmRowSet result = super.queryObjects(session, objectName, colNames,
                whereClause0, orderBy, options, txId);

        // apply the requested field names to the result
        applyUdfColumnNames(result, fieldNames);

        return result;

    }

    /**
     * UDF columns are converted in place on the caller's row set before the base create.
     */
    @Override
    public ObjectId[] createObjects2(final ServerSession session, final String objectName, final PrmRowSet objects,
            final PRequestOptions options, final RemoteTXId txId) throws ServerException {

        try {
            convertUdfColumns(session, objects);

            return super.createObjects2(session, objectName, objects, options, txId);
        }
        catch (PrmRowSetException e) {
            // Keeps the original exception as the cause while presenting it as a ServerException
            // subtype.
            throw new MediatorException(e.getMessage(), e);
        }

    }

    @Override
    public void updateObjects2(
            final ServerSession session, final String objectName, final PrmRowSet objects,
            final PRequestOptions options, final RemoteTXId txId) throws ServerException {

        try {

            // Validation comes before conversion and the write, so a rejected row set leaves the
            // database untouched.
            validateCollabUpdate(session, txId, objects);

            convertUdfColumns(session, objects);

            super.updateObjects2(session, objectName, objects, options, txId);

            // Runs only after the base update returns normally; if the update throws, no sync is
            // attempted.
            syncCollabFields(session, txId, objects);
        }
        catch (PrmRowSetException e) {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    @Override
    public void deleteObjects2(
            final ServerSession session, final String objectName, final ObjectId[] objectIds,
            final ObjectId parentObjectId, final PRequestOptions options, final RemoteTXId txId) throws ServerException {

        // The iManage check applies only when no parent id is given; calls with a parent id go
        // straight to the base delete.
        if (parentObjectId == null) {
            preventCollabDocumentDelete(session, objectIds, txId);
        }

        super.deleteObjects2(session, objectName, objectIds, parentObjectId, options, txId);
    }

    @Override
    public void deleteObject2(
            final ServerSession session, final String objectName, final ObjectId objectId,
            final ObjectId parentObjectId, final PRequestOptions options, final RemoteTXId txId) throws ServerException {

        if (parentObjectId == null) {
            // Wraps the single id so the same array-based check serves both delete paths.
            preventCollabDocumentDelete(session, new ObjectId[] {objectId}, txId);
        }

        super.deleteObject2(session, objectName, objectId, parentObjectId, options, txId);
    }

    /**
     * Prevents deletion of iManage documents through this mediator.
     */
    private void preventCollabDocumentDelete(final ServerSession session, final ObjectId[] docIds, final RemoteTXId txId)
            throws ServerException {
        final StringBuilder whereSb = new StringBuilder();
        whereSb.append("ManagementType='DM_iManage' and ");
        whereSb.append(buildInClause("DocumentId", docIds));
        PRequestOptions options = new PRequestOptions();
        // The in-clause built above uses bind parameters, so the ids are registered on the same
        // options object that builds the request.
        addBindParams(options, docIds);
        final PrmRowSet wpDoc = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, txId),
                                                "WPDocument", "DocumentId", whereSb.toString());
        try {
            // No iManage document among the ids means the delete may proceed.
            if (wpDoc.size() <= 0) {
                return;
            }
            wpDoc.beforeFirst();
            if (wpDoc.next()) {
                try {
                    wpDoc.getInt("DocumentId");
                }
                catch (PrmRowSetException e) {
                }
                // Reaching a first row is enough to reject the delete, whatever the getInt call
                // above did.
                throw new ServerException("You are not allowed to delete the collaboration documents via Document.delete(). Please use DocumentManager.deleteDocument() instead.");
            }
        }
        catch (PrmRowSetException e) {
            // OK, nothing to do here...
        }
    }

    /**
     * Rejects updates of the core fields of iManage documents, and updates of their
     * title/description while the Collaboration server is offline.
     */
    private void validateCollabUpdate(final ServerSession session, final RemoteTXId txId, final PrmRowSet objects)
            throws ServerException {

        // A column counts as present only when getColumnIndex returns a value above zero.
        final boolean hasCoreCollabField = (objects.getColumnIndex("Author") > 0
                || objects.getColumnIndex("Version") > 0   || objects.getColumnIndex("PrivateLocation") > 0
                || objects.getColumnIndex("PublicLocation") > 0  || objects.getColumnIndex("RevisionDate") > 0);
            final boolean hasTitleDescriptionField = (objects.getColumnIndex("Description") > 0 || objects.getColumnIndex("DocumentTitle") > 0);

        // Row sets touching none of the guarded columns skip the WPDocument query entirely.
        if(!(hasCoreCollabField || hasTitleDescriptionField)){
            return;
        }

        final StringBuilder whereSb = new StringBuilder(80);
        whereSb.append("ManagementType='DM_iManage'");
        // Ids come in chunks, and each chunk adds its own "in" term, joined by OR inside one group.
        final String[] ids = getColumnValueChunks(objects, "DocumentId");
        // Tracing two chunks "1,2" and "3" gives "ManagementType='DM_iManage' AND (DocumentId in
        // (1,2) OR DocumentId in (3))"; with no chunks no query runs and the update is allowed.
        if (ids != null && ids.length > 0){
            for (int i = 0; i < ids.length; i++)
            {
                    whereSb.append(i == 0 ? " AND (" : " OR ").append("DocumentId").append(" in (").append(ids[i]).append(")");
                }
                whereSb.append(")");

                    try
            {
                PrmRowSet foundDocs = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(null,
                        txId), "WPDocument", "DocumentId", whereSb.toString());
                if ((foundDocs != null) && (foundDocs.size() > 0))
                {
                    // A single matching iManage row rejects the whole update when any core field
                    // is present, regardless of server state.
                    if(hasCoreCollabField){
                    throw new MediatorException("You may not update the Author/Version/RevisionDate/PublicLocation/PrivateLocation fields for the colloboration documents.");
              }

                    // Title and description changes on iManage documents are allowed while
                    // isCollabEnabled reports true.
                    if(hasTitleDescriptionField && !getServerFacade().isCollabEnabled(session)){
                        // title/description cannot be changed *only* while
                        // the Collaboration server is offline
                        throw new MediatorException("You may not update the Title/Description fields for the colloboration documents when the Collaboration server is offline.");
                  }
                        }
                    }
                    catch (PrmRowSetException e)
                    {
                        throw new MediatorException(e.getMessage(), e);
                    }
        }
    }

    /**
     * Reads back DocumentId, DocumentTitle and Description of the updated iManage documents and
     * passes that row set to ServerFacade.syncCollabDocumentFields; only triggered when the update
     * carried title or description.
     */
    private void syncCollabFields(final ServerSession session, final RemoteTXId txId, final PrmRowSet objects)
        throws ServerException {

    final boolean hasTitleDescriptionField = (objects.getColumnIndex("Description") > 0 || objects.getColumnIndex("DocumentTitle") > 0);

        if(!(hasTitleDescriptionField)){
            return;
        }
        final StringBuilder whereSb = new StringBuilder(80);
        whereSb.append("ManagementType='DM_iManage'");
        final String[] ids = getColumnValueChunks(objects, "DocumentId");
        if (ids != null && ids.length > 0)
        {
            for (int i = 0; i < ids.length; i++)
            {
                // Same chunked OR-of-in-lists filter as in validateCollabUpdate, with the grouping
                // parenthesis closed below.
                whereSb.append(i == 0 ? " AND (" : " OR ").append("DocumentId").append(" in (").append(ids[i]).append(")");
            }
            whereSb.append(")");
            // get WPDocIds to sync
            final PrmRowSet foundDocs = ReqMgrFactory.getReqMgr()
                    .getObjects(session.getPRequest(null, txId), "WPDocument",
                            "DocumentId,DocumentTitle,Description",
                            whereSb.toString());
            // delegate to ServerFacade to sync the document fields
            getServerFacade().syncCollabDocumentFields(session, foundDocs);
        }
    }

    /**
     * Looked up on every call via ServerFacade.getInstance rather than held in a field.
     */
    private ServerFacade getServerFacade() {
        return ServerFacade.getInstance();
    }

    /**
     * Supplies the document join condition to the base mediator.
     */
    @Override
    String getEtlFilterPrefix() {
        return DOCUMENT_JOIN;
    }

}
