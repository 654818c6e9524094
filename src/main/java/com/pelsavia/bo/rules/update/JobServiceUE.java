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
     * True when any field stored inside the jobData blob changed. A field added to packJobData
     * must also be listed here, or a change to it alone is never packed.
     */
    static public boolean isJobDataChanged(JobService job)
    {
        return(   job.isFieldChanged(15) // ProjectList
               || job.isFieldChanged(16) // DataDate
               || job.isFieldChanged(18) // Default Project
               || job.isFieldChanged(19) // FileName
               || job.isFieldChanged(20) // RespectDurationType
               || job.isFieldChanged(21) // MethodologyId
               || job.isFieldChanged(22) // TargetProjectId
               || job.isFieldChanged(23) // TargetWbsId
               || job.isFieldChanged(25) // ComplexityFactor
               || job.isFieldChanged(28) // Alias
               || job.isFieldChanged(29) // UserName
               || job.isFieldChanged(30) // Password
               || job.isFieldChanged(31) // GroupId
               || job.isFieldChanged(32) // SyncActionType
               || job.isFieldChanged(33) // SyncBOType
               || job.isFieldChanged(42) // ReportId
               || job.isFieldChanged(43) // ReportProjects
               || job.isFieldChanged(17) // FinancialPeriodId
               || job.isFieldChanged(24) // MergeToRootWBS
               || job.isFieldChanged(26) // UseWbsObsAssignmentsFromMM
               || job.isFieldChanged(27) // UsePricePerUnitFromMM
               || job.isFieldChanged(35) // ReportBatchId
               || job.isFieldChanged(36) // ReportOutputType
               || job.isFieldChanged(37) // ReportHTMLFile
               || job.isFieldChanged(38) // ReportTextFile
               || job.isFieldChanged(39) // ReportFieldDelimiter
               || job.isFieldChanged(40) // ReportTextQualifier
               || job.isFieldChanged(41) // ReportUserNotes
               || job.isFieldChanged(34)); // ShowLog
    }

    /**
     * True when any field feeding the recurringData string changed. The job and schedule type
     * fields are included so that switching types rebuilds the string.
     */
    static public boolean isRecurDataChanged(JobService job)
    {
        return(   job.isFieldChanged(12)
               || job.isFieldChanged(46)
               || job.isFieldChanged(60)
               || job.isFieldChanged(47)
               || job.isFieldChanged(48)
               || job.isFieldChanged(49)
               || job.isFieldChanged(50)
               || job.isFieldChanged(51)
               || job.isFieldChanged(52)
               || job.isFieldChanged(53)
               || job.isFieldChanged(54)
               || job.isFieldChanged(55)
               || job.isFieldChanged(56)
               || job.isFieldChanged(57)
               || job.isFieldChanged(58)
               || job.isFieldChanged(59));
    }

    static public void packJobData(JobService job)
        throws PhoenixException
    {
        BlobPropertyList bpl;

        // get current blob
        LongString jd = job.getJobData();
        String blob = ((jd == null) ? null : jd.toString());
        // A missing or empty blob is built fresh with a root, a projects node and a settings node.
        // When ReportId (42) changed, the projects node is "Report Projects" instead of
        // "Projects".
        if ((blob == null) || (blob.length() == 0))
        {
            bpl = new BlobPropertyList("ERPROP1");
            String []root = {""};
            bpl.addChildNodes("", root);
            if (job.isFieldChanged(42))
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
            bpl = new BlobPropertyList(blob);
        }

        // Only changed fields are written; values already in an existing blob are kept as they
        // are.
        if (job.isFieldChanged(15))
        {
            String sProjList = job.getProjectList();

            // The comma list becomes child nodes prefixed with "||". For example, "A,B" gives
            // {"||A","||B"}, and an empty list gives no children, which clears the node.
            StringTokenizer stn = new StringTokenizer(sProjList, ",");
            int numProj = stn.countTokens();
            String[] newProjs = new String[numProj];
            String name;

            for (int i=0; i < numProj; i++)
            {
                name = "||" + stn.nextToken();
                newProjs[i] = name ;
            }
            bpl.replaceChildNodes("//Projects", newProjs);
        }

        // FinancialPeriodId
        if (job.isFieldChanged(17))
        {
            ObjectId financialPeriodId = job.getFinancialPeriodId();
            bpl.setProperty("//FinancialPeriodId", financialPeriodId.toString());
        }


        // DataDate
        if (job.isFieldChanged(16))
        {
            Date date = job.getDataDate();
            // DataDate is written as text such as "2020-01-31 13:05:00", using 24-hour time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sDate = dateFormat.format(date);
            bpl.setProperty("//DataDate", sDate);
        }

        // Default Project
        if (job.isFieldChanged(18))
        {
            ObjectId wbsId = job.getDefaultProjectId();
            bpl.setProperty("//Default Project", wbsId.toString());
        }

        // FileName
        if (job.isFieldChanged(19))
        {
            String sFileName = job.getFileName();
            bpl.setProperty("//FileName", sFileName);
        }

        // RespectDurationType
        if (job.isFieldChanged(20))
        {
            boolean bRDT=  job.getRespectDurationType();
            bpl.setProperty("//RespectDurationType", bRDT ? "Y" : "N");
        }

        // MethodologyId
        if (job.isFieldChanged(21))
        {
            ObjectId methId = job.getMethodologyId();
            bpl.setProperty("//MethodologyId", methId.toString());
        }

        // MergeToRootWBS
        if (job.isFieldChanged(24))
        {
            boolean mergeToRoot = job.getMergeToRootWBS();
            bpl.setProperty("//MergeToRootWBS", mergeToRoot ? "Y" : "N");
        }

        // TargetProjectId
        if (job.isFieldChanged(22))
        {
            ObjectId projId = job.getTargetProjectId();
            bpl.setProperty("//TargetProjectId", projId.toString());
        }


        // TargetWbsId
        if (job.isFieldChanged(23))
        {
            ObjectId twbsId = job.getTargetWbsId();
            bpl.setProperty("//TargetWbsId", twbsId.toString());
        }


        // ComplexityFactor
        if (job.isFieldChanged(25))
        {
            int dFactor = job.getComplexityFactor();
            bpl.setProperty("//ComplexityFactor", Integer.toString(dFactor));
        }

        // UsePricePerUnitFromMM
        if (job.isFieldChanged(27))
        {
            YesNo usePricePerUnitFromMM = job.getUsePricePerUnitFromMM();
            bpl.setProperty("//UsePricePerUnitFromMM", usePricePerUnitFromMM.toString());
        }

        // UseWbsObsAssignmentsFromMM
        if (job.isFieldChanged(26))
        {
            YesNo useWbsObsAssignmentsFromMM = job.getUseWbsObsAssignmentsFromMM();
            bpl.setProperty("//UseWbsObsAssignmentsFromMM", useWbsObsAssignmentsFromMM.toString());
        }

        // Alias
        if (job.isFieldChanged(28))
        {
            String sAlias =job.getAlias();
            bpl.setProperty("//Alias", sAlias);
        }

        // UserName
        if (job.isFieldChanged(29))
        {
            String sUserName =job.getUserName();
            bpl.setProperty("//UserName", sUserName);
        }

        // Password
        if (job.isFieldChanged(30))
        {
            String sPassword =job.getPassword();
            bpl.setProperty("//Password", sPassword);
        }

        // GroupId
        if (job.isFieldChanged(31))
        {
            String sGroupId =job.getGroupId();
            bpl.setProperty("//GroupId", sGroupId);
        }

        // SyncActionType
        if (job.isFieldChanged(32))
        {
            SyncActionType actionType = job.getSyncActionType();
            bpl.setProperty("//SyncActionType", actionType.toString());
        }

        // SyncBOType
        if (job.isFieldChanged(33))
        {
            String sBOType =job.getSyncBOType();
            bpl.setProperty("//SyncBOType", sBOType);
        }

        // ShowLog
        if (job.isFieldChanged(34))
        {
            boolean showLog = job.getShowLog();
            bpl.setProperty("//ShowLog", String.valueOf(showLog));
        }

        // ReportBactchId
        if (job.isFieldChanged(35))
        {
            ObjectId batchId = job.getReportBatchId();
            bpl.setProperty("//batch", batchId.toString());
        }

        // ReportOutputType (settings)
        if (job.isFieldChanged(36))
        {
            String sOutput = job.getReportOutputType();
            bpl.setProperty("//settings/output", sOutput);
        }

        // ReportHTMLFile (settings)
        if (job.isFieldChanged(37))
        {
            String sReportHTMLFile = job.getReportHTMLFile();
            bpl.setProperty("//settings/HTMLFile", sReportHTMLFile);
        }

        // ReportTextFile (settings)
        if (job.isFieldChanged(38))
        {
            String sReportTextFile = job.getReportTextFile();
            bpl.setProperty("//settings/TextFile", sReportTextFile);
        }

        // ReportFieldDelimiter (settings)
        if (job.isFieldChanged(39))
        {
            String sReportFieldDelimiter = job.getReportFieldDelimiter();
            bpl.setProperty("//settings/Field Delimiter", sReportFieldDelimiter);
        }

        // ReportTextQualifier (settings)
        if (job.isFieldChanged(40))
        {
            String sReportTextQualifier = job.getReportTextQualifier();
            bpl.setProperty("//settings/Text Qualifier", sReportTextQualifier);
        }

        // ReportUserNotes (settings)
        if (job.isFieldChanged(41))
        {
            String sReportUserNotes = job.getReportUserNotes();
            bpl.setProperty("//settings/Runtime Entry", sReportUserNotes);
        }

        // Report Projects
        if (job.isFieldChanged(43))
        {
            String sProjList = job.getReportProjects();

            // This is the same tokenising as for ProjectList, but it is written under the Report
            // Projects node.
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
        if (job.isFieldChanged(42))
        {
            String sRptId = job.getReportId();
            bpl.setProperty("//ReportID", sRptId);
        }

        // set blob back
        blob = bpl.getEncodedString();
        job.setJobData(new LongString(blob));
    }

    /**
     * Builds recurringData as five comma-separated key=value pairs. A disabled job leaves the
     * field untouched.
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
                // An ASAP schedule writes all five values as zero.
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
                    sWeekOrdinal     = "WeekOrdinal=0";

                    // find out what the value of RecurrenceScheduleType is
                    if (RST == RecurrenceScheduleType.DAILY)
                    {
                        MOH = job.getDailyMinuteOfHourType();
                        TOD = job.getDailyTimeOfDayType();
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

                    // Minute of day is the hour times 60 plus the minute. For example, a TOD of 14
                    // and an MOH of 30 give 870.
                    String sTOD = Integer.toString((int) (Double.parseDouble(TOD.toString()) * 60.0
                            + Double.parseDouble(MOH.toString())));
                    sMinuteOfDay = "MinuteOfDay=" + sTOD;
                    // Daily schedules have no day of week, so 0 is written.
                    if (DOW == null)
                        sDayOfWeek = "DayOfWeek=0" ;
                    else
                        sDayOfWeek =  "DayOfWeek="+DOW.toString();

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
        JobService job = (JobService)bo;

        // The blob is packed before the recurrence string; neither step depends on the other.
        if(isJobDataChanged(job))
            packJobData(job);

        if (isRecurDataChanged(job))
            packRecurData(job);

        return null;
    }
}
