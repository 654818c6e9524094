/*
 * Checks each requested project in turn before any data is loaded. It queries the project business
 * object for ProjectId and LinkActualThisPeriod, with the id bound as an INTEGER. The first
 * project that returns no row, or whose flag is not YES, stops the job with SyncException. Row-set
 * errors and unparseable flag values are turned into SyncException as well. Only when every
 * project passes is the request handed on through the base class.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.sql.Types;

/**
 * Verifies the provided input: each requested project must exist with an empty
 * original project id and must have the link actual this period flag set.
 */
public class VerificationSyncHandler extends BaseSyncHandler {

    public VerificationSyncHandler() {
        super();
    }

    public VerificationSyncHandler(SyncHandler successor) {
        super(successor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleSyncRequest(SyncJobData syncJobData)  throws SyncException, PersistenceStoreException {
        try {
            int[] projectIds = syncJobData.getProjectIds();
            for (int i = 0; i < projectIds.length; i ++) {

                PrmRowSet projects = syncJobData.getPersistenceProvider().load(ProjwbsDef.PROJWBS_BO_NAME,
                                                                               "ProjectId,LinkActualThisPeriod",
                                                                               "ProjectOriginalId is null and ProjectId = ?",
                                                                               new PrmBindParam[] {
                                                                               new PrmBindParam(Types.INTEGER,
                                                                                                projectIds[i])});

                projects.beforeFirst();
                // No row means either the id is unknown or the project has a non-null
                // ProjectOriginalId.
                if (false == projects.next()) {
                    throw new SyncException("Invalid project object id specified : projectIds "+projectIds[i]);
                }

                // getYesNo parses the stored flag, and any value that is not YES, including NO,
                // fails the check.
                if (YesNo.YES.compareTo(YesNo.getYesNo(projects.getString("LinkActualThisPeriod"))) != 0) {
                    throw new SyncException("Project link actual this period flag not checked");
                }
            }
        }catch (PrmRowSetException ex) {
            throw new SyncException(ex.getMessage(),ex);
        }catch (InvalidYesNoException ex) {
            throw new SyncException(ex.getMessage(),ex);
        }
        // An empty project list skips the loop and reaches this call directly.
        super.handleSyncRequest(syncJobData);
    }
}
