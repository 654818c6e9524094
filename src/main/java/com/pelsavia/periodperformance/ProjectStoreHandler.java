package com.pelsavia.periodperformance;

import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.sql.Date;
import java.sql.Types;

/**
 * This class is responsible for checking whether the project is fully within
 * a financial period or not
 *
 */
public class ProjectStoreHandler extends BaseStoreHandler
{
    /**
     * Invoke the next call along the chain
     *
     * @param data
     *            structure used to pass store job parameter data through this
     *            method and onto subsequent store handlers
     * @exception PersistenceStoreException
     *                thrown if an error occurs persisting data
     */
    @Override
    public void handleStoreRequest(final StoreJobData data)
        throws StoreException, PersistenceStoreException
    {
        // Reads the period start date and, for each project, the start date of the last financial
        // period it was stored against. A project is kept only if it has never been stored or its
        // last stored period began before this one.
        try {
            // check to see if the project is fully within the period
            // chuck out the ones which have already been closed in a successor
            // period

            int[] projectIds = data.getProjectIds();
            int finPeriodId = data.getFinancialPeriodId();

            // Assumes the period exists. VerificationStoreHandler runs earlier in the chain and
            // raises a StoreException when no row matches this id.
            PrmRowSet periodRowSet = data.getPersistenceProvider().load(
                FinancialPeriodDef.FINANCIALPERIOD_BO_NAME, "FinancialPeriodStartDate",
                "FinancialPeriodId = ?",
                new PrmBindParam[] {new PrmBindParam(Types.INTEGER, Integer.valueOf(finPeriodId))});
            periodRowSet.first();
            Date periodStartDate = periodRowSet.getDate(1);

            for (int lp = 0; lp < projectIds.length; lp++) {
                PrmRowSet prjRowSet = data.getPersistenceProvider().load(
                    "select findates.start_date FinancialPeriodStartDate from project LEFT OUTER JOIN findates on project.last_fin_dates_id = findates.fin_dates_id where project.proj_id = ?",
                    new PrmBindParam[] {new PrmBindParam(Types.INTEGER,
                    Integer.valueOf(projectIds[lp]))});
                prjRowSet.first();
                Date prjPeriodStartDate = prjRowSet.getDate(1);

                // A null date comes from the outer join when the project has no last_fin_dates_id,
                // meaning nothing has been stored yet. A project whose last stored period starts
                // on or after this period's start is skipped, so an earlier period cannot
                // overwrite later data.
                if (prjPeriodStartDate == null || prjPeriodStartDate.before(periodStartDate)) {
                    // this is the only one we want to store for this financial
                    // period
                    ProjectData projectData = new ProjectData();
                    projectData.setProjectId(projectIds[lp]);
                    projectData.setFinancialPeriodId(finPeriodId);
                    data.addPersistable(projectData);
                }
            }

        }
        catch (PrmRowSetException ex) {
            // Any row set failure becomes a StoreException, which StoreWorker records on the job
            // as FAILED.
            throw new StoreException("", ex);
        }

        // The chain continues only after every project has been checked. Projects that were
        // skipped leave no persistable behind.
        super.handleStoreRequest(data);
    }

}
