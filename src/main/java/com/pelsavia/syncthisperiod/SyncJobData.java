/*
 * Carries one sync job through the handler chain. It holds the project ids parsed from the job's
 * text, the persistence provider that the handlers query, the activity and assignment lists that
 * LoadSyncHandler fills, and the persistables that later handlers queue. SyncWorker calls
 * flushUpdates once after the chain returns, which turns each queued persistable into a batch
 * entry and executes the batch through the same provider.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.periodperformance.StoreException;
import com.pelsavia.services.helper.Persistable;
import com.pelsavia.services.helper.PersistenceProvider;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores details about the sync this period request.
 *
 * <p>
 * The updates are not performed individually; the collected persistables are
 * added to a batch which is then executed by the persistence provider.
 * </p>
 *
 */
public class SyncJobData {
    /**
     * Created eagerly, unlike the activity and assignment lists, which stay null until their first
     * add. Callers of getActivities or getAssignments must handle null for a job that loaded
     * nothing.
     */
    private List<Persistable> persistables = new ArrayList<>();
    private int jobId;
    private PersistenceProvider persistenceProvider;
    private int[] projectIds;
    private List<ActivityData> activities;
    private List<AssignmentData> assignments;

    SyncJobData(int jobId, String jobData, PersistenceProvider pp)
         throws PhoenixException
    {
         this.jobId = jobId;
         this.persistenceProvider = pp;

         BlobPropertyList syncData = new BlobPropertyList(jobData, false);
         // Each child name under Projects is one project id. With no children the array is empty
         // and every handler loop runs zero times.
         String[] children = syncData.getChildNames("//Projects");

         this.projectIds = new int[children.length];
         try {
              for (int i = 0; i < children.length; i++) {
                   // Integer.decode also accepts hex and octal forms, so "0x1F" yields 31 and
                   // "010" yields 8. Any non-numeric name aborts construction with
                   // PhoenixException.
                   this.projectIds[i] = Integer.decode(children[i]).intValue();
              }
         } catch (NumberFormatException nfe) {
              throw new PhoenixException("Invalid sync actual this period blob format",
                                         nfe);
         }
    }

    public int getJobId() {
        return this.jobId;
    }

    PersistenceProvider getPersistenceProvider() {
        return this.persistenceProvider;
    }

    final void addPersistable(Persistable persistable) {
        this.persistables.add(persistable);
    }

    /**
     * Persistables are converted in the order they were added. If one persist() call throws,
     * executeBatchedUpdates is not reached.
     */
    final void flushUpdates() throws PersistenceStoreException, StoreException {
        addPersistablesToBatch();
        this.persistenceProvider.executeBatchedUpdates();
    }

    final void addActivity(ActivityData activity) {
        if (null == activities) {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    final void addAssignment(AssignmentData assignment) {
        if (null == assignments) {
            assignments = new ArrayList<>();
        }

        assignments.add(assignment);
    }

    final List<AssignmentData> getAssignments() {
        return assignments;
    }

    final List<ActivityData> getActivities() {
        return activities;
    }

    private void addPersistablesToBatch() throws PersistenceStoreException {
        for (Persistable persistable : persistables) {
            this.persistenceProvider.addToBatch(persistable.persist());
        }
    }

    int[] getProjectIds() {
        // Returns a copy, so a caller that changes the array cannot alter the job's ids.
        int [] ids = new int[projectIds.length];
        System.arraycopy(this.projectIds, 0, ids, 0, this.projectIds.length);
        return ids;
    }

    /**
     * @return A String representation of this entry.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(32);
        s.append(this.jobId);
        s.append(": (");

        String comma = "";
        // The separator is written before each id except the first, so projects 10 and 11 print as
        // 10,11.
        for (int i = 0; i < projectIds.length; i++) {
            s.append(comma);
            s.append(projectIds[i]);
            comma = ",";
        }
        s.append("))");

        return s.toString();
    }
}
