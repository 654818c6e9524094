package com.pelsavia.integration.common;

import com.pelsavia.common.value.ObjectId;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * Represents the Job passed into the Job Service. Specifies the job type (see static variables below), along with the
 * object ids of the entities that the job is to be performed on (the layout is job-type specific).
 * <p>
 * Summarizing a Project:
 * <ul>
 * <li>{@link JobProperties#getSummarizeJobProperties(ObjectId)}</li>
 * </ul>
 * <p>
 * Copying a Project:
 * <ul>
 * <li>{@link JobProperties#getCopyProjectJobProperties(ObjectId, ObjectId, CopyProjectOptions, CopyWBSOptions, CopyActivityOptions)}</li>
 * </ul>
 * <p>
 * Reports:
 * <ul>
 * <li> {@link JobProperties#getBatchReportJobProperties(ObjectId[], ObjectId, String, String, String, String, String)}
 * </li>
 * </ul>
 * <p>
 * Project Architect:
 * <ul>
 * <li> {@link JobProperties#getRunProjectArchitectJobProperties(ObjectId, ObjectId, ObjectId, boolean, boolean, int, boolean)}
 * </li>
 * </ul>
 * <p>
 * Reflection, baseline and period performance:
 * <ul>
 * <li>{@link JobProperties#getCopyProjectAsReflection(ObjectId, ObjectId)}</li>
 * <li>{@link JobProperties#getCopyProjectAsBaseline(ObjectId, ObjectId)}</li>
 * <li>{@link JobProperties#getStorePeriodPerformanceJobProperties(ObjectId[], ObjectId)}</li>
 * </ul>
 * <p>
 * Scheduling:
 * <ul>
 * <li>{@link JobProperties#getScheduleJobProperties(ObjectId[], Date)}</li>
 * </ul>
 * <p>
 * For more details about each job type, see the method that returns a JobProperties instance above.
 */
public final class JobProperties implements Serializable
{
    /**
     * Changing this value breaks reading previously serialized jobs. The field order in
     * writeObject/readObject is the actual wire contract.
     */
    static final long serialVersionUID = 9208775934050339004L;

    /**
     * Schedule projects.
     */
    public static final int JOB_SCHEDULE = 1;

    /**
     * Apply the actual values to a Project.
     */
    public static final int JOB_APPLY_ACTUALS = 2;

    /**
     * Summarize a Project.
     */
    public static final int JOB_SUMMARIZE = 3;

    /**
     * Copies a Project.
     */
    public static final int JOB_COPY_PROJECT = 4;

    /**
     * Runs a batch report.
     */
    public static final int JOB_BATCH_REPORT = 5;

    /**
     * Schedules projects using the Java Scheduler.
     */
    public static final int JOB_JAVA_SCHEDULE = 6;

    /**
     * Store period performance for projects.
     */
    public static final int JOB_STORE_PERIOD_PERFORMANCE = 7;

    /**
     * Sync the this period actuals with the actuals.
     */
    public static final int JOB_SYNC_ACTUAL_AND_ACTUAL_THIS_PERIOD = 8;

    /**
     * Runs Project Architect.
     */
    public static final int JOB_RUN_PROJECT_ARCHITECT = 9;

    /**
     * Copies data from one project to another project (the first project ID is the one being copied from, the second
     * project ID is the one being copied to).
     */
    public static final int JOB_COPY_BASELINE = 10;

    /**
     * Copies an Activity. The extra parameters hold the copy options string and the new activity id.
     */
    public static final int JOB_COPY_ACTIVITY = 11;

    /**
     * Selects how m_objIds and m_extraParams are laid out. The layouts are fixed per JOB_*
     * constant by the factory methods below.
     */
    private int m_iJobType;
    private ObjectId[] m_objIds;
    private Date m_dataDate;
    private Object[] m_extraParams;

    /**
     * @param iJobType
     *            type of job
     * @param objId
     *            identifies what the job is to be run on
     * @param dataDate
     *            Schedule data date
     */
    private JobProperties(int iJobType, ObjectId objId, Date dataDate)
    {
        m_iJobType = iJobType;
        // A single id is still stored as a one-element array, so getObjectIds always returns an
        // array for these jobs.
        m_objIds = new ObjectId[] { objId };
        m_dataDate = dataDate;
    }

    /**
     * @param iJobType
     *            type of job
     * @param objIds
     *            identifies what the job is to be run on
     * @param dataDate
     *            Schedule data date
     */
    private JobProperties(int iJobType, ObjectId[] objIds, Date dataDate)
    {
        m_iJobType = iJobType;
        // The array is kept by reference, so later changes to the caller's array show up in this
        // job. Only the getter makes a copy.
        m_objIds = objIds;
        m_dataDate = dataDate;
    }

    /**
     * Get JobProperties for scheduling.
     *
     * @param projectIds
     *            For a single project schedule, only an ObjectId object element should be passed as the argument.
     * @param newDataDate
     *            Schedule data date
     * @return JobProperties instance
     */
    public static JobProperties getScheduleJobProperties(ObjectId[] projectIds, Date newDataDate)
    {
        return new JobProperties(JOB_SCHEDULE, projectIds, newDataDate);
    }

    /**
     * Get JobProperties for scheduling using alternate Java Scheduler.
     *
     * @param projectIds
     *            For a single project schedule, only an ObjectId object element should be passed as the argument.
     * @param newDataDate
     *            Schedule data date
     * @return JobProperties instance
     */
    public static JobProperties getJavaScheduleJobProperties(ObjectId[] projectIds, Date newDataDate)
    {
        return new JobProperties(JOB_JAVA_SCHEDULE, projectIds, newDataDate);
    }

    /**
     * Get StorePeriodPerformance JobProperties of projects.
     *
     * @param projectIds
     *            The array of project objects with respect to which the StorePeriodPerformance will be run
     * @param finPerObjId
     *            ObjectId of the FinancialPeriod
     *
     * @return JobProperties instance
     */
    public static JobProperties getStorePeriodPerformanceJobProperties(ObjectId[] projectIds, ObjectId finPerObjId)
    {
        // Layout: the object ids are the projects, and extra param 0 is the financial period
        // ObjectId. No data date is used.
        JobProperties jp = new JobProperties(JOB_STORE_PERIOD_PERFORMANCE, projectIds, null);

        jp.setExtraParams(new Object[] { finPerObjId });
        return jp;
    }

    /**
     * Get JobProperties for syncing activity's actual units and cost or actual this period units and cost.
     * <p>
     *
     * Sync up the actuals and ThisPeriod actuals.
     *
     * @param projectIds
     *            - the ids of the projects that need to be sync.
     *
     * @return JobProperties instance
     */
    public static JobProperties getSyncActualThisPeriodJobProperties(ObjectId[] projectIds)
    {
        return new JobProperties(JOB_SYNC_ACTUAL_AND_ACTUAL_THIS_PERIOD, projectIds, null);
    }

    /**
     * Get JobProperties for applying actuals to a project.
     *
     * @param projectId
     *            ObjectId of the target Project
     * @param newDataDate
     *            Data date
     * @return JobProperties instance
     */
    public static JobProperties getApplyActualsJobProperties(ObjectId projectId, Date newDataDate)
    {
        return new JobProperties(JOB_APPLY_ACTUALS, projectId, newDataDate);
    }

    /**
     * Get JobProperties for summarizing a project.
     *
     * @param projectId
     *            ObjectId of the Project to summarize
     * @return JobProperties instance
     */
    public static JobProperties getSummarizeJobProperties(ObjectId projectId)
    {
        return new JobProperties(JOB_SUMMARIZE, projectId, null);
    }

    /**
     * Get JobProperties for copying a project.
     *
     * @param projectId
     *            ObjectId of the Project to copy
     * @param wbsId
     *            ObjectId of the WBS
     * @param projOpts
     *            options for copying the project data
     * @param wbsOpts
     *            options for copying the WBS data
     * @param actOpts
     *            options for copying the activity data
     * @return JobProperties instance
     */
    public static JobProperties getCopyProjectJobProperties(ObjectId projectId, ObjectId wbsId, CopyProjectOptions projOpts, CopyWBSOptions wbsOpts,
            CopyActivityOptions actOpts)
    {
        // Layout: the ids are [project, WBS], and extra param 0 is the flag string built by
        // getAllCopyOptions.
        JobProperties jp = new JobProperties(JOB_COPY_PROJECT, new ObjectId[] { projectId, wbsId }, null);
        String copyProjectOptions = getCopyProjectOptions(projOpts, wbsOpts, actOpts);
        jp.setExtraParams(new Object[] { copyProjectOptions });
        return jp;
    }

    /**
     * Get JobProperties for copying a project as a baseline.
     *
     * @param projectId
     *            ObjectId of the Project to copy
     * @param wbsId
     *            ObjectId of the WBS
     * @return JobProperties instance
     */
    public static JobProperties getCopyProjectAsBaseline(ObjectId projectId, ObjectId wbsId)
    {
        JobProperties jp = new JobProperties(JOB_COPY_PROJECT, new ObjectId[] { projectId, wbsId }, null);
        CopyActivityOptions actOptions = new CopyActivityOptions();
        // Baseline and reflection copies keep all relationships, not just those between copied
        // activities. The project and WBS options are left null and fall back to defaults.
        actOptions.setCopyOnlyBetweenCopiedActivities(false);
        final boolean isBaseline = true;
        final boolean isReflection = false;
        // The baseline flag is set and the reflection flag is cleared. These two occupy fixed
        // positions in the flag string (indexes 18 and 26).
        String allCopyOptions = getAllCopyOptions(null, null, actOptions, isBaseline, isReflection);

        jp.setExtraParams(new Object[] { allCopyOptions });
        return jp;
    }

    /**
     * Create a copy of the project as a reflection project.
     *
     * @param projectId
     *            ObjectId of the project to be copied
     * @param wbsId
     *            ObjectId of the WBS
     * @return JobProperties instance
     */
    public static JobProperties getCopyProjectAsReflection(ObjectId projectId, ObjectId wbsId)
    {
        JobProperties jp = new JobProperties(JOB_COPY_PROJECT, new ObjectId[] { projectId, wbsId }, null);
        CopyActivityOptions actOptions = new CopyActivityOptions();
        actOptions.setCopyOnlyBetweenCopiedActivities(false);
        final boolean isBaseline = false;
        final boolean isReflection = true;
        // This is the mirror of the baseline case: only the last flag (reflection) is set, and the
        // baseline flag is cleared.
        String allCopyOptions = getAllCopyOptions(null, null, actOptions, isBaseline, isReflection);

        jp.setExtraParams(new Object[] { allCopyOptions });
        return jp;
    }

    /**
     * Get JobProperties for running a report in batch.
     *
     * @param projectIds
     *            An array of the ObjectId object of the projects on which the report will be run.
     * @param batchId
     *            ObjectId of the batch
     * @param sUserNotes
     *            The user notes
     * @param sReportOutputType
     *            the format of the report output
     * @param sReportTextFile
     *            the report text file
     * @param sReportFieldDelimiter
     *            the field delimiter of a delimited report output
     * @param sReportTextQualifier
     *            the text qualifier of a delimited report output
     * @return JobProperties instance
     */
    public static JobProperties getBatchReportJobProperties(ObjectId[] projectIds, ObjectId batchId, String sUserNotes, String sReportOutputType,
            String sReportTextFile, String sReportFieldDelimiter, String sReportTextQualifier)
    {
        JobProperties jp = new JobProperties(JOB_BATCH_REPORT, projectIds, null);

        BatchReportOptions brOption = new BatchReportOptions(batchId, sUserNotes, sReportOutputType, sReportTextFile, sReportFieldDelimiter,
                sReportTextQualifier);
        // Layout: the ids are the projects, and extra param 0 is one BatchReportOptions carrying
        // the batch and output settings.
        jp.setExtraParams(new Object[] { brOption });
        return jp;
    }

    /**
     * Get JobProperties for running Project Architect.
     * <p>
     *
     *
     * @param projectId
     *            ObjectId of the Target Project
     * @param mmObjectId
     *            ObjectId of the Mapping Method object to be used for the run
     * @param wbsObjectId
     *            ObjectId of the WBS in which to place summary activities
     * @param mergeToRoot
     *            <code>true</code> if using all resources from initial Activity in each summary Activity,
     *            <code>false</code> otherwise
     * @param useMMPricePerUnit
     *            True = use each summary Activity's MappingMethod price/unit if it exists
     * @param complexity
     *            Complexity value that would be applied for each summary Activity
     * @param useMMResponsibleMgr
     *            True = use each summary Activity's MappingMethod responsible manager if it exists
     * @return JobProperties instance
     */
    public static JobProperties getRunProjectArchitectJobProperties(ObjectId projectId, ObjectId mmObjectId, ObjectId wbsObjectId, boolean mergeToRoot,
            boolean useMMPricePerUnit, int complexity, boolean useMMResponsibleMgr)
    {
        // Layout: the ids are the single target project, and extra param 0 is one
        // ProjectArchitectOptions holding the remaining arguments.
        JobProperties jp = new JobProperties(JOB_RUN_PROJECT_ARCHITECT, new ObjectId[] { projectId }, null);
        ProjectArchitectOptions paOption = new ProjectArchitectOptions(mmObjectId, wbsObjectId, mergeToRoot, useMMPricePerUnit, complexity,
                useMMResponsibleMgr);
        jp.setExtraParams(new Object[] { paOption });
        return jp;
    }

    /**
     * Gets the job type.
     *
     * @return type of Job
     */
    public int getJobType()
    {
        return m_iJobType;
    }

    /**
     * Gets the ObjectIds that the Job is to be performed on (Usually the ObjectId of a Project).
     *
     *
     * @return array of ObjectIds that the Job is to be performed on
     */
    public ObjectId[] getObjectIds()
    {
        // Returns a fresh array each call so callers cannot reorder or replace stored ids. The
        // ObjectId elements themselves are shared.
        if (m_objIds == null)
        {
            return null;
        }

        ObjectId[] ids = new ObjectId[m_objIds.length];
        System.arraycopy(m_objIds, 0, ids, 0, m_objIds.length);
        return ids;
    }

    /**
     * Set the extra parameter
     *
     * @param params
     *            of Object objects
     */
    public void setExtraParams(Object[] params)
    {
        // Stored by reference without copying. Factory methods rely on this to set the
        // job-type-specific payload after construction.
        m_extraParams = params;
    }

    /**
     * Gets the extra parameters of objects
     *
     * @return array of extra parameter objects.
     */
    public Object[] getExtraParams()
    {
        if (m_extraParams == null)
        {
            return null;
        }

        // This is a shallow copy, so payload objects such as option holders are shared with this
        // instance.
        Object[] params = new Object[m_extraParams.length];
        System.arraycopy(m_extraParams, 0, params, 0, m_extraParams.length);
        return params;
    }

    /**
     * Get dataDate object.
     *
     * @return dataDate object
     */
    public Date getDataDate()
    {
        if (m_dataDate == null)
        {
            return null;
        }

        // Clone so callers mutating the returned Date do not change the job's data date.
        return (Date) m_dataDate.clone();
    }

    /**
     * Get JobProperties for copying data from a source project to a baseline project.
     *
     * @param sourceProjId
     *            the source project
     * @param baselineProjId
     *            the baseline project
     * @return JobProperties instance
     */
    public static JobProperties getCopyBaselineProperties(ObjectId sourceProjId, ObjectId baselineProjId)
    {
        // Layout: the ids are [source, baseline] in that order, and there are no extra params.
        JobProperties jp = new JobProperties(JOB_COPY_BASELINE, new ObjectId[] { sourceProjId, baselineProjId }, null);
        return jp;
    }

    /**
     * Get JobProperties for copy activity
     *
     * @param activityId
     *            activityId
     * @param projId
     *            project id
     * @param wbsId
     *            wbs id
     * @param newId
     *            new id for the activity to be copied
     * @param copyOptions
     *            copy activity options
     * @return JobProperties instance
     */
    public static JobProperties getCopyActivityProperties(ObjectId activityId, ObjectId projId, ObjectId wbsId, String newId, CopyActivityOptions copyOptions)
    {
        // Layout: the ids are [activity, project, WBS], and the extra params are [flag string, new
        // activity id].
        JobProperties jp = new JobProperties(JOB_COPY_ACTIVITY, new ObjectId[] { activityId, projId, wbsId }, null);

        // The default used when no options are given has twelve '0' characters, the same length as
        // the string built below.
        String actOptions = "000000000000";

        if (copyOptions != null)
        {
            // Each flag is identified by its position, so the order must not change. Positions 7,
            // 8, 9 and 11 are always '0'. For example, copying only relationships and steps gives
            // "010001000000".
            boolean[] bOptions = new boolean[] { copyOptions.getCopyResourceAndRoleAssignments(), copyOptions.getCopyRelationships(),
                    copyOptions.getCopyActivityCodes(), copyOptions.getCopyNotebook(), copyOptions.getCopyExpenses(), copyOptions.getCopySteps(),
                    copyOptions.getCopyWPsAndDocs(), false, false, false, copyOptions.getCopyFinancialPeriods(), false };

            StringBuilder sOptions = new StringBuilder(12);

            for (int i = 0; i < bOptions.length; i++)
            {
                if (bOptions[i])
                {
                    sOptions.append('1');
                }

                else
                {
                    sOptions.append('0');
                }

            }

            actOptions = sOptions.toString();
        }

        jp.setExtraParams(new Object[] { actOptions, newId });
        return jp;
    }

    /**
     * Form the options string for a regular project copy (neither baseline nor reflection).
     */
    private static String getCopyProjectOptions(CopyProjectOptions projOpts, CopyWBSOptions wbsOpts, CopyActivityOptions actOpts)
    {
        final boolean isBaseline = false;
        final boolean isReflection = false;
        return getAllCopyOptions(projOpts, wbsOpts, actOpts, isBaseline, isReflection);
    }

    private static String getAllCopyOptions(CopyProjectOptions projOpts, CopyWBSOptions wbsOpts, CopyActivityOptions actOpts, boolean makingBaseline,
            boolean createReflectionProject)
    {
        // The array below has 27 entries, so the result is 27 characters long. The capacity of 22
        // is only an initial size and the builder grows.
        StringBuilder sOptions = new StringBuilder(22);

        // Null option groups are replaced by default-constructed ones, so each flag still gets a
        // character and the string length never changes.
        if (projOpts == null)
        {
            projOpts = new CopyProjectOptions();
        }

        if (wbsOpts == null)
        {
            wbsOpts = new CopyWBSOptions();
        }

        if (actOpts == null)
        {
            actOpts = new CopyActivityOptions();
        }

        // Each flag is identified by its position in the resulting string, so the order must not change.

        boolean[] bOptions = new boolean[] { projOpts.getCopyRisks(), projOpts.getCopyIssuesThresholds(), projOpts.getCopyIssuesThresholds(),
                projOpts.getCopyReports(), projOpts.getCopyDocuments(), projOpts.getCopyFundingSources(), wbsOpts.getCopyNotebook(),
                wbsOpts.getCopyWBSMilestones(), wbsOpts.getCopyWPsAndDocs(), wbsOpts.getCopyActivities(), actOpts.getCopyResourceAndRoleAssignments(),
                actOpts.getCopyRelationships(), actOpts.getCopyActivityCodes(), actOpts.getCopyNotebook(), actOpts.getCopyExpenses(), actOpts.getCopySteps(),
                actOpts.getCopyWPsAndDocs(), actOpts.getCopyOnlyBetweenCopiedActivities(), makingBaseline, false, actOpts.getCopyFinancialPeriods(),
                wbsOpts.getCopyHighLevelResourcePlanningAssignments(), false, false, projOpts.getCopySummaryData(), projOpts.getCopySummaryData(),
                createReflectionProject };

        for (int i = 0; i < bOptions.length; i++)
        {
            if (bOptions[i])
            {
                sOptions.append('1');
            }

            else
            {
                sOptions.append('0');
            }

        }

        return sOptions.toString();
    }

    /**
     * writeObject serialization
     *
     * @param out
     *            the serialization output stream
     * @throws IOException
     *             an I/O exception
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The field order here must match readObject. The job type is written as a primitive int
        // and read back with readInt.
        out.writeInt(m_iJobType);
        out.writeObject(m_objIds);
        out.writeObject(m_dataDate);
        out.writeObject(m_extraParams);
    }

    /**
     * readObject deserialization
     *
     * @param in
     *            serialization input steam
     * @throws IOException
     *             and IO exception
     * @throws ClassNotFoundException
     *             a class not found exception
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        m_iJobType = in.readInt();
        m_objIds = (ObjectId[]) in.readObject();
        m_dataDate = (Date) in.readObject();
        // The extra params must be serializable, because the whole array, including option
        // holders, is written as one object.
        m_extraParams = (Object[]) in.readObject();
    }
}
