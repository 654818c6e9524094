/*
 * Base update engine for content repository work. It builds a repository session from the
 * transaction's user id and database id, then calls content management to add activity documents
 * for a workgroup. For each folder returned, it queues one parameterized update that stores the
 * folder's uuid as the external key on the matching activity-workgroup row. Repository failures
 * are rethrown as the application's checked exception.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.sql.Types;
import java.util.List;
import java.util.Map;

public class ContentRepositoryUpdateEngine extends UpdateEngineImpl
{
    public ContentRepositoryUpdateEngine(PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Builds a content repository session for the current transaction's user and database.
     */
    protected CRSessionTO resolveDataSource()
    {
        CRSessionTO crSession = new CRSessionTO();
        crSession.setUserId(getPTransaction().getUserId().toString() );
        crSession.setPassword(""); // We shouldn't need a password here
        crSession.setDbId(getPTransaction().getDBID());

        return crSession;
    }

    /**
     * Links Activity Documents to Workgroups
     */
    protected void linkActivityDocuments(final String projectId,
                                         final Integer workgroupId,
                                         final Map<Integer, List<String>> activityDocMap) throws PhoenixException
    {
        //
        // Call into Content Management to return the
        // activity UUIDs
        try
        {
            ContentManagement contentManagement = ContentManagementFactory.getContentManagement();
            // The project id arrives as a string and is parsed with Integer.valueOf, so a
            // non-numeric or null value fails with a NumberFormatException that the catch below
            // does not wrap.
            List<CRFolderTO> actUuidInformation = contentManagement.addActivityWorkgroupDocuments(
                    resolveDataSource(),
                    Integer.valueOf(projectId),workgroupId, activityDocMap);

            final String sqlUpdate ="update taskwksp set cr_external_key = ? where task_id = ? and workspace_id = ?";

            final int[] bindParamTypes = {Types.VARCHAR, Types.INTEGER, Types.INTEGER};

            // Each returned folder queues one update keyed by its activity and workgroup ids, and
            // the bind types above match uuid, activity id and workgroup id in that order; an
            // empty list queues nothing.
            for(CRFolderTO actUuid:actUuidInformation)
            {
                //
                // Update Taskwksp with cr_external_key (activity uuid)
                final Object[] bindParams = { actUuid.getUuid(), actUuid.getActivityId(), actUuid.getWorkgroupId() };
                addParameterizedSQL(sqlUpdate, bindParamTypes, bindParams);
            }
        }
        catch (ContentRepositoryException ce)
        {
            throw new PhoenixException("Content Repository error handling Workgroup Activity Documents",ce);
        }
    }
}
