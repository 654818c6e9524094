package com.pelsavia.periodperformance;

import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.sql.Types;

/**
 * Responsible for checking if the job is still valid or not e.g the project
 * or the financial period might no longer exist
 *
 */
public class VerificationStoreHandler extends BaseStoreHandler
{
	public VerificationStoreHandler()
	{
		super();
	}

    /**
     * Create and return a new VerificationStoreHandler which passes requests
     * on to the given successor.
     */
	public VerificationStoreHandler(final StoreHandler aSuccessor)
	{
		super(aSuccessor);
	}

	/**
     * Handle the project id list
     *
     * @param data store job data
     * @exception PersistenceStoreException
     *                thrown if an error occurs persisting data
     */
	public void handleStoreRequest(final StoreJobData data)
                throws StoreException, PersistenceStoreException
	{
        // Fails the whole job if any project or the period no longer exists. Nothing is stored for
        // any project in that case, because persistAll never runs.
        try {

        	int[] projectIds = data.getProjectIds();
        	int finPeriodId = data.getFinancialPeriodId();

            for (int lp = 0; lp < projectIds.length; lp++) {
                // check if the project still exists
                PrmRowSet rs = data.getPersistenceProvider().load(
                            ProjwbsDef.PROJWBS_BO_NAME,
                            "ProjectId,ProjectProjectFlag",
                            "ProjectOriginalId is null and ProjectId = ?",
                            new PrmBindParam[] {
                                new PrmBindParam(Types.INTEGER,
                                        Integer.valueOf(projectIds[lp]))});

                // Moves back to before the first row so that next() reports whether any row
                // matched.
                rs.beforeFirst();

                if ( false == rs.next() )
                {
                    throw new StoreException( "Invalid project object id specified : projectIds " + projectIds[lp] );
                }
            }
            
            PrmRowSet rs = data.getPersistenceProvider().load(
                    FinancialPeriodDef.FINANCIALPERIOD_BO_NAME,
                    "FinancialPeriodId",
                    "FinancialPeriodId = ?",
                    new PrmBindParam[] {
                        new PrmBindParam(Types.INTEGER,
                                Integer.valueOf(finPeriodId))});

             rs.beforeFirst();

            if ( false == rs.next() )
            {
                throw new StoreException( "Invalid financial period id specified");
            }
        }

        catch (final PrmRowSetException ex) {
            // Only row set failures are wrapped here. The StoreExceptions thrown above propagate
            // with their own messages.
            throw new StoreException(ex.getMessage(), ex);
        }

        // The successor is called only after every check has passed.
        super.handleStoreRequest(data);
    }
}
