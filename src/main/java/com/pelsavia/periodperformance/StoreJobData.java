/*
 * Turns a store job's payload into a financial period id and a list of project ids, and carries
 * them with the persistence provider through the store handler chain. Handlers queue entities with
 * addPersistable while they run. persistAll then calls persist() on each queued entity in the
 * order it was added, adds the results to the provider's batch, and runs that batch once.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.services.helper.Persistable;
import com.pelsavia.services.helper.PersistenceProvider;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreJobData
{
    private int jobId;
    private int[] projectIds;
    private int financialPeriodId;
    private PersistenceProvider persistenceProvider;
    private List<Persistable> persistables = new ArrayList<Persistable>();

	StoreJobData(int jobIdArg, String jobData, PersistenceProvider provider)
			throws PhoenixException
	{
		jobId = jobIdArg;
		persistenceProvider = provider;
		BlobPropertyList xl = new BlobPropertyList(jobData, false);

		// Integer.decode also accepts hex and leading-zero octal forms. This call is outside the
		// try below, so a bad period id surfaces as NumberFormatException, not PhoenixException.
		financialPeriodId = Integer.decode(xl.getProperty(
				"//FinancialPeriodId")).intValue();

		// Each project id is read from a child's name under Projects. With no children the array
		// is empty, and the handlers loop zero times.
		String[] proIdStrings = xl
				.getChildNames("//Projects");

		projectIds = new int[proIdStrings.length];
		try {
			for (int lp = 0; lp < proIdStrings.length; lp++) {
				projectIds[lp] = Integer.decode(proIdStrings[lp]).intValue();
			}
		}
		catch (NumberFormatException nfe) {
			throw new PhoenixException(
					"Invalid store period performance blob format", nfe);
		}
	}

	int getJobId()
	{
		return jobId;
	}

    int[] getProjectIds()
    {
        // Returns a copy, so a handler that changes the returned array does not change the job's
        // ids.
        int[] ids = new int[projectIds.length];
        System.arraycopy(projectIds, 0, ids, 0, projectIds.length);
        return ids;
    }

	int getFinancialPeriodId()
	{
		return financialPeriodId;
	}

	PersistenceProvider getPersistenceProvider()
	{
		return persistenceProvider;
	}

	/**
	 * Adds the persistable to the data structure which holds all entities
	 * interested in participating in subsequent persistence operations.
	 * 
	 * @param persistable
	 */
	final void addPersistable(Persistable persistable)
	{
		persistables.add(persistable);
	}

	/**
	 * Persists all batched items
	 * 
	 * @throws PersistenceStoreException
	 * @throws StoreException
	 */
	final void persistAll() throws PersistenceStoreException, StoreException
	{
		// Persistables are converted only here, after every handler has run. Entities added later
		// are not part of this batch.
		addBatchedPersistables();
        persistenceProvider.executeBatchedUpdates();
	}

	/**
	 * Adds on any outstanding persistence items.
	 */
	private void addBatchedPersistables() throws PersistenceStoreException
	{

		Persistable persistable;

		Iterator<Persistable> persistableIter = persistables.iterator();

		while (persistableIter.hasNext()) {
			persistable = persistableIter.next();
			persistenceProvider.addToBatch(persistable.persist());
		}
	}

	public String toString()
	{
        StringBuilder s = new StringBuilder(32);
		// Example: job 7, period 3, projects 10 and 11 give "7: (3: (10,11))".
		s.append(jobId).append(": (").append(financialPeriodId).append(": (");

        String comma = "";
		for (int i = 0; i < projectIds.length; i++) {
            s.append(comma).append(projectIds[i]);
            comma=",";
		}
		s.append("))");
		return s.toString();
	}
}
