/*
 * Keeps a job's jobData blob and recurringData string in step with the job's individual fields
 * when the job is saved. performBizRule checks two fixed lists of changed fields. For each list
 * that has a change, it calls packJobData or packRecurData, which write the result back into the
 * JobService before the row is updated. packJobData parses the stored blob or seeds a new tree,
 * writes only the changed fields as properties or child nodes, and stores the re-encoded text.
 * packRecurData rebuilds a comma-separated key=value schedule string from the schedule type and
 * the time, day and ordinal fields that match it. addExtraFields puts the jobData column into the
 * SQL of every update.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.bo.schema.server.JobService;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.BiWeeklyWeekOrdinalType;
import com.pelsavia.enm.DayOfWeekType;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.MinuteOfHourType;
import com.pelsavia.enm.MonthlyWeekOrdinalType;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.enm.SyncActionType;
import com.pelsavia.enm.TimeOfDayType;
import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Packs the jobData blob field and builds the recurringData field.
 *
 */
public class JobServiceUE extends UpdateEngineImpl
{
    public JobServiceUE(PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Returns true when any field that packJobData copies into the blob has changed. This list and
     * the checks in packJobData name the same fields, so a field added to one must be added to the
     * other, or a change to that field alone will not repack the blob.
     */
    static public boolean isJobDataChanged(JobService job)
    {
        return(   job.isFieldChanged(JobServiceDef.ID_ProjectList) // ProjectList
               || job.isFieldChanged(JobServiceDef.ID_DataDate) // DataDate
               || job.isFieldChanged(JobServiceDef.ID_DefaultProjectId) // Default Project
               || job.isFieldChanged(JobServiceDef.ID_FileName) // FileName
               || job.isFieldChanged(JobServiceDef.ID_RespectDurationType) // RespectDurationType
               || job.isFieldChanged(JobServiceDef.ID_MethodologyId) // MethodologyId
               || job.isFieldChanged(JobServiceDef.ID_TargetProjectId) // TargetProjectId
               || job.isFieldChanged(JobServiceDef.ID_TargetWbsId) // TargetWbsId
               || job.isFieldChanged(JobServiceDef.ID_ComplexityFactor) // ComplexityFactor
               || job.isFieldChanged(JobServiceDef.ID_Alias) // Alias
               || job.isFieldChanged(JobServiceDef.ID_UserName) // UserName
               || job.isFieldChanged(JobServiceDef.ID_Password) // Password
               || job.isFieldChanged(JobServiceDef.ID_GroupId) // GroupId
               || job.isFieldChanged(JobServiceDef.ID_SyncActionType) // SyncActionType
               || job.isFieldChanged(JobServiceDef.ID_SyncBOType) // SyncBOType
               || job.isFieldChanged(JobServiceDef.ID_ReportId) // ReportId
               || job.isFieldChanged(JobServiceDef.ID_ReportProjects) // ReportProjects
               || job.isFieldChanged(JobServiceDef.ID_FinancialPeriodId) // FinancialPeriodId
               || job.isFieldChanged(JobServiceDef.ID_MergeToRootWBS) // MergeToRootWBS
               || job.isFieldChanged(JobServiceDef.ID_UseWbsObsAssignmentsFromMM) // UseWbsObsAssignmentsFromMM
               || job.isFieldChanged(JobServiceDef.ID_UsePricePerUnitFromMM) // UsePricePerUnitFromMM
               || job.isFieldChanged(JobServiceDef.ID_ReportBatchId) // ReportBatchId
               || job.isFieldChanged(JobServiceDef.ID_ReportOutputType) // ReportOutputType
               || job.isFieldChanged(JobServiceDef.ID_ReportHTMLFile) // ReportHTMLFile
               || job.isFieldChanged(JobServiceDef.ID_ReportTextFile) // ReportTextFile
               || job.isFieldChanged(JobServiceDef.ID_ReportFieldDelimiter) // ReportFieldDelimiter
               || job.isFieldChanged(JobServiceDef.ID_ReportTextQualifier) // ReportTextQualifier
               || job.isFieldChanged(JobServiceDef.ID_ReportUserNotes) // ReportUserNotes
               || job.isFieldChanged(JobServiceDef.ID_ShowLog)); // ShowLog
    }

    /**
     * Returns true when any scheduling field has changed, which makes performBizRule rebuild
     * recurringData. Every field packRecurData reads is in this list, so any new field it reads
     * must be added here too.
     */
    static public boolean isRecurDataChanged(JobService job)
    {
        return(   job.isFieldChanged(JobServiceDef.ID_JobRecurringType)
               || job.isFieldChanged(JobServiceDef.ID_RecurrenceScheduleType)
               || job.isFieldChanged(JobServiceDef.ID_ReportScheduleState)
               || job.isFieldChanged(JobServiceDef.ID_BiWeeklyWeekOrdinalType)
               || job.isFieldChanged(JobServiceDef.ID_MonthlyWeekOrdinalType)
               || job.isFieldChanged(JobServiceDef.ID_WeeklyDayOfWeekType)
               || job.isFieldChanged(JobServiceDef.ID_BiWeeklyDayOfWeekType)
               || job.isFieldChanged(JobServiceDef.ID_MonthlyDayOfWeekType)
               || job.isFieldChanged(JobServiceDef.ID_DailyTimeOfDayType)
               || job.isFieldChanged(JobServiceDef.ID_WeeklyTimeOfDayType)
               || job.isFieldChanged(JobServiceDef.ID_BiWeeklyTimeOfDayType)
               || job.isFieldChanged(JobServiceDef.ID_MonthlyTimeOfDayType)
               || job.isFieldChanged(JobServiceDef.ID_DailyMinuteOfHourType)
               || job.isFieldChanged(JobServiceDef.ID_WeeklyMinuteOfHourType)
               || job.isFieldChanged(JobServiceDef.ID_BiWeeklyMinuteOfHourType)
               || job.isFieldChanged(JobServiceDef.ID_MonthlyMinuteOfHourType));
    }

    /**
     * Merges the changed job fields into the jobData blob. Each field is written only when its own
     * change flag is set, so values already stored for unchanged fields stay as they are.
     */
    static public void packJobData(JobService job)
        throws PhoenixException
    {
        BlobPropertyList bpl;

        // get current blob
        LongString jd = job.getJobData();
        // A null LongString and an empty blob both count as no stored data, so a fresh tree is
        // built instead of parsing.
        String blob = ((jd == null) ? null : jd.toString());
        if ((blob == null) || (blob.length() == 0))
        {
            // A new blob starts from a fixed seed value, then gets an empty root node and, under
            // it, a project list node and a settings node.
            bpl = new BlobPropertyList("ERPROP1");
            String []root = {""};
            bpl.addChildNodes("", root);
            // The project list node is named for reports when ReportId changed in this save, and
            // for plain projects otherwise; only one of the two is created here.
            if (job.isFieldChanged(JobServiceDef.ID_ReportId))
            {
                String[] rptProjNode = {"(||Report Projects)"};
                bpl.addChildNodes("/", rptProjNode);
            }
            else
            {
                String[] projNode = {"(||Projects)"};
                bpl.addChildNodes("/", projNode);
            }
            String[] setttingsNode = {"(||settings)"};
            bpl.addChildNodes("/", setttingsNode);
        }
        else
        {
            // An existing blob is parsed so that its stored properties survive and only the
            // changed fields are overwritten below.
            bpl = new BlobPropertyList(blob);
        }

        if (job.isFieldChanged(JobServiceDef.ID_ProjectList))
        {
            String sProjList = job.getProjectList();

            // Projects are split on commas, with empty pieces skipped, and each id gets a "||"
            // prefix: "A,B" gives the nodes "||A" and "||B", and an empty list gives no nodes.
            StringTokenizer stn = new StringTokenizer(sProjList, ",");
            int numProj = stn.countTokens();
            String[] newProjs = new String[numProj];
            String name;

            for (int i=0; i < numProj; i++)
            {
                name = "||" + stn.nextToken();
                newProjs[i] = name ;
            }
            // The whole child list is replaced, so projects dropped from the field are removed
            // from the blob rather than kept.
            bpl.replaceChildNodes("//Projects", newProjs);
        }

        // FinancialPeriodId
        if (job.isFieldChanged(JobServiceDef.ID_FinancialPeriodId))
        {
            ObjectId financialPeriodId = job.getFinancialPeriodId();
            bpl.setProperty("//FinancialPeriodId", financialPeriodId.toString());
        }


        // DataDate
        if (job.isFieldChanged(JobServiceDef.ID_DataDate))
        {
            Date date = job.getDataDate();
            // The date is written as text in the pattern year-month-day hour:minute:second,
            // formatted in the JVM's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sDate = dateFormat.format(date);
            bpl.setProperty("//DataDate", sDate);
        }

        // Default Project
        if (job.isFieldChanged(JobServiceDef.ID_DefaultProjectId))
        {
            ObjectId wbsId = job.getDefaultProjectId();
            bpl.setProperty("//Default Project", wbsId.toString());
        }

        // FileName
        if (job.isFieldChanged(JobServiceDef.ID_FileName))
        {
            String sFileName = job.getFileName();
            bpl.setProperty("//FileName", sFileName);
        }

        // RespectDurationType
        if (job.isFieldChanged(JobServiceDef.ID_RespectDurationType))
        {
            boolean bRDT=  job.getRespectDurationType();
            // This flag is stored as "Y" or "N", the same as MergeToRootWBS. ShowLog is stored as
            // "true" or "false", and the YesNo fields use their own toString, so readers of the
            // blob must expect each form.
            bpl.setProperty("//RespectDurationType", bRDT ? "Y" : "N");
        }

        // MethodologyId
        if (job.isFieldChanged(JobServiceDef.ID_MethodologyId))
        {
            ObjectId methId = job.getMethodologyId();
            bpl.setProperty("//MethodologyId", methId.toString());
        }

        // MergeToRootWBS
        if (job.isFieldChanged(JobServiceDef.ID_MergeToRootWBS))
        {
            boolean mergeToRoot = job.getMergeToRootWBS();
            bpl.setProperty("//MergeToRootWBS", mergeToRoot ? "Y" : "N");
        }

        // TargetProjectId
        if (job.isFieldChanged(JobServiceDef.ID_TargetProjectId))
        {
            ObjectId projId = job.getTargetProjectId();
            bpl.setProperty("//TargetProjectId", projId.toString());
        }


        // TargetWbsId
        if (job.isFieldChanged(JobServiceDef.ID_TargetWbsId))
        {
            ObjectId twbsId = job.getTargetWbsId();
            bpl.setProperty("//TargetWbsId", twbsId.toString());
        }


        // ComplexityFactor
        if (job.isFieldChanged(JobServiceDef.ID_ComplexityFactor))
        {
            int dFactor = job.getComplexityFactor();
            bpl.setProperty("//ComplexityFactor", Integer.toString(dFactor));
        }

        // UsePricePerUnitFromMM
        if (job.isFieldChanged(JobServiceDef.ID_UsePricePerUnitFromMM))
        {
            YesNo usePricePerUnitFromMM = job.getUsePricePerUnitFromMM();
            // YesNo values go into the blob through their own toString form.
            bpl.setProperty("//UsePricePerUnitFromMM", usePricePerUnitFromMM.toString());
        }

        // UseWbsObsAssignmentsFromMM
        if (job.isFieldChanged(JobServiceDef.ID_UseWbsObsAssignmentsFromMM))
        {
            YesNo useWbsObsAssignmentsFromMM = job.getUseWbsObsAssignmentsFromMM();
            bpl.setProperty("//UseWbsObsAssignmentsFromMM", useWbsObsAssignmentsFromMM.toString());
        }

        // Alias
        if (job.isFieldChanged(JobServiceDef.ID_Alias))
        {
            String sAlias =job.getAlias();
            bpl.setProperty("//Alias", sAlias);
        }

        // UserName
        if (job.isFieldChanged(JobServiceDef.ID_UserName))
        {
            String sUserName =job.getUserName();
            bpl.setProperty("//UserName", sUserName);
        }

        // Password
        if (job.isFieldChanged(JobServiceDef.ID_Password))
        {
            String sPassword =job.getPassword();
            bpl.setProperty("//Password", sPassword);
        }

        // GroupId
        if (job.isFieldChanged(JobServiceDef.ID_GroupId))
        {
            String sGroupId =job.getGroupId();
            bpl.setProperty("//GroupId", sGroupId);
        }

        // SyncActionType
        if (job.isFieldChanged(JobServiceDef.ID_SyncActionType))
        {
            SyncActionType actionType = job.getSyncActionType();
            bpl.setProperty("//SyncActionType", actionType.toString());
        }

        // SyncBOType
        if (job.isFieldChanged(JobServiceDef.ID_SyncBOType))
        {
            String sBOType =job.getSyncBOType();
            bpl.setProperty("//SyncBOType", sBOType);
        }

        // ShowLog
        if (job.isFieldChanged(JobServiceDef.ID_ShowLog))
        {
            boolean showLog = job.getShowLog();
            // String.valueOf gives "true" or "false" here, not the Y/N form used for
            // RespectDurationType and MergeToRootWBS.
            bpl.setProperty("//ShowLog", String.valueOf(showLog));
        }

        // ReportBactchId
        if (job.isFieldChanged(JobServiceDef.ID_ReportBatchId))
        {
            ObjectId batchId = job.getReportBatchId();
            // The batch id is stored under the key "batch", not under a name that matches the
            // field.
            bpl.setProperty("//batch", batchId.toString());
        }

        // ReportOutputType (settings)
        if (job.isFieldChanged(JobServiceDef.ID_ReportOutputType))
        {
            String sOutput = job.getReportOutputType();
            // Report output options go under the settings node, so their property paths start with
            // //settings/.
            bpl.setProperty("//settings/output", sOutput);
        }

        // ReportHTMLFile (settings)
        if (job.isFieldChanged(JobServiceDef.ID_ReportHTMLFile))
        {
            String sReportHTMLFile = job.getReportHTMLFile();
            bpl.setProperty("//settings/HTMLFile", sReportHTMLFile);
        }

        // ReportTextFile (settings)
        if (job.isFieldChanged(JobServiceDef.ID_ReportTextFile))
        {
            String sReportTextFile = job.getReportTextFile();
            bpl.setProperty("//settings/TextFile", sReportTextFile);
        }

        // ReportFieldDelimiter (settings)
        if (job.isFieldChanged(JobServiceDef.ID_ReportFieldDelimiter))
        {
            String sReportFieldDelimiter = job.getReportFieldDelimiter();
            bpl.setProperty("//settings/Field Delimiter", sReportFieldDelimiter);
        }

        // ReportTextQualifier (settings)
        if (job.isFieldChanged(JobServiceDef.ID_ReportTextQualifier))
        {
            String sReportTextQualifier = job.getReportTextQualifier();
            bpl.setProperty("//settings/Text Qualifier", sReportTextQualifier);
        }

        // ReportUserNotes (settings)
        if (job.isFieldChanged(JobServiceDef.ID_ReportUserNotes))
        {
            String sReportUserNotes = job.getReportUserNotes();
            // User notes are stored under the settings key "Runtime Entry".
            bpl.setProperty("//settings/Runtime Entry", sReportUserNotes);
        }

        // Report Projects
        if (job.isFieldChanged(JobServiceDef.ID_ReportProjects))
        {
            String sProjList = job.getReportProjects();

            // Report projects are split and prefixed the same way as the project list above, and
            // they replace all children of the Report Projects node.
            StringTokenizer stn = new StringTokenizer(sProjList, ",");
            int numProj = stn.countTokens();
            String[] newProjs = new String[numProj];
            String name;

            for (int i=0; i < numProj; i++)
            {
                name = "||" + stn.nextToken();
                newProjs[i] = name ;
            }

            bpl.replaceChildNodes("//Report Projects", newProjs);
        }

        // ReportId  (Report Projects)
        if (job.isFieldChanged(JobServiceDef.ID_ReportId))
        {
            String sRptId = job.getReportId();
            // The report id is stored under the key "ReportID".
            bpl.setProperty("//ReportID", sRptId);
        }

        // set blob back
        blob = bpl.getEncodedString();
        job.setJobData(new LongString(blob));
    }

    /**
     * Rebuilds recurringData from the schedule type and that type's time fields, as MinuteOfDay,
     * DayOfWeek, WeekOrdinal, DaysInPeriod and PredecessorBool settings. Nothing is written when
     * the recurring type is DISABLED, or when the schedule type is NONE and the recurring type is
     * not ASAP, so the previous value is kept in those cases.
     */
    static public void packRecurData(JobService job)
        throws PhoenixException
    {
        String sMinuteOfDay = "";
        String sDayOfWeek   = "";
        String sWeekOrdinal = "";
        String sDaysInPeriod = "";
        String sPredecessorBool = "";
        MinuteOfHourType MOH = null;
        TimeOfDayType TOD = null;
        DayOfWeekType DOW = null;

        RecurrenceScheduleType RST = job.getRecurrenceScheduleType();
        JobRecurringType jrt =  job.getJobRecurringType();

        if (jrt != JobRecurringType.DISABLED)
        {
            if (RST != RecurrenceScheduleType.NONE)
            {
                StringBuilder sb = new StringBuilder();
                // An ASAP schedule needs no time or day, so every setting is zero.
                if (RST == RecurrenceScheduleType.ASAP)
                {
                    sb.append("MinuteOfDay=0,");
                    sb.append("DayOfWeek=0,");
                    sb.append("WeekOrdinal=0,");
                    sb.append("DaysInPeriod=0,");
                    sb.append("PredecessorBool=0");
                }
                else
                {
                    // default values for the predecessor flag and week ordinal
                    sPredecessorBool = "PredecessorBool=0";
                    // Only the bi-weekly and monthly branches replace WeekOrdinal, and
                    // PredecessorBool is always 0 on this path.
                    sWeekOrdinal     = "WeekOrdinal=0";

                    // find out what the value of RecurrenceScheduleType is
                    if (RST == RecurrenceScheduleType.DAILY)
                    {
                        // Daily jobs read no day of week, so DOW stays null and is written as 0
                        // below.
                        MOH = job.getDailyMinuteOfHourType();
                        TOD = job.getDailyTimeOfDayType();
                        // DaysInPeriod is the length of the period in days: 1 for daily, 7 for
                        // weekly, 14 for bi-weekly and 30 for monthly.
                        sDaysInPeriod = "DaysInPeriod=1";
                    }
                    else if (RST == RecurrenceScheduleType.WEEKLY)
                    {
                        MOH = job.getWeeklyMinuteOfHourType();
                        TOD = job.getWeeklyTimeOfDayType();
                        DOW = job.getWeeklyDayOfWeekType();
                        sDaysInPeriod = "DaysInPeriod=7";
                    }
                    else if (RST == RecurrenceScheduleType.BIWEEKLY)
                    {
                        MOH = job.getBiWeeklyMinuteOfHourType();
                        TOD = job.getBiWeeklyTimeOfDayType();
                        DOW = job.getBiWeeklyDayOfWeekType();
                        BiWeeklyWeekOrdinalType WO = job.getBiWeeklyWeekOrdinalType();
                        // The week ordinal enum's toString is written as it stands.
                        sWeekOrdinal = "WeekOrdinal="+ WO.toString();
                        sDaysInPeriod = "DaysInPeriod=14";
                    }
                    else if (RST == RecurrenceScheduleType.MONTHLY)
                    {
                        MOH = job.getMonthlyMinuteOfHourType();
                        TOD = job.getMonthlyTimeOfDayType();
                        DOW = job.getMonthlyDayOfWeekType();
                        MonthlyWeekOrdinalType  WO = job.getMonthlyWeekOrdinalType();
                        sWeekOrdinal = "WeekOrdinal="+ WO.toString();
                        sDaysInPeriod = "DaysInPeriod=30";
                    }

                    // Minute of day is the hour times 60 plus the minute, read by parsing each
                    // enum's toString as a number and truncating the sum to int: an hour of 9 and
                    // a minute of 30 give 570. Both toString values must be numeric, or
                    // parseDouble throws NumberFormatException.
                    String sTOD = Integer.toString((int) (Double.parseDouble(TOD.toString()) * 60.0
                            + Double.parseDouble(MOH.toString())));
                    sMinuteOfDay = "MinuteOfDay=" + sTOD;
                    // A null day of week, as on the daily path, is written as DayOfWeek=0.
                    if (DOW == null)
                        sDayOfWeek = "DayOfWeek=0" ;
                    else
                        sDayOfWeek =  "DayOfWeek="+DOW.toString();

                    // The output order is fixed: a daily job at 9:30 becomes
                    // MinuteOfDay=570,DayOfWeek=0,WeekOrdinal=0,DaysInPeriod=1,PredecessorBool=0.
                    sb.append(sMinuteOfDay); sb.append(",");
                    sb.append(sDayOfWeek);  sb.append(",");
                    sb.append(sWeekOrdinal); sb.append(",");
                    sb.append(sDaysInPeriod); sb.append(",");
                    sb.append(sPredecessorBool);
                }
                job.setRecurringData(sb.toString());
            }
            // no schedule, but the job runs as soon as possible
            else if (RST == RecurrenceScheduleType.NONE &&
                    jrt == JobRecurringType.ASAP)

            {
                // With no schedule but an ASAP recurring type, the same all-zero string as an ASAP
                // schedule is stored.
                job.setRecurringData("MinuteOfDay=0,DayOfWeek=0,WeekOrdinal=0,DaysInPeriod=0,PredecessorBool=0");
            }
        }
    }

    // Called to allow the UpdateEngine to include fields in the SQL.
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // always include the job data blob
        fieldSet.add(JobServiceDef.FLD_JobData);
    }

    // Apply Bizrules to the given BO here.
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
    {
        // The object given to this engine must be a JobService, or the cast throws
        // ClassCastException.
        JobService job = (JobService)bo;

        // Both packing steps run here, before the row is written, and each runs only when its own
        // fields changed. The blob column itself is added to every update's SQL by addExtraFields.
        if(isJobDataChanged(job))
            packJobData(job);

        if (isRecurDataChanged(job))
            packRecurData(job);

        return null;
    }
}
