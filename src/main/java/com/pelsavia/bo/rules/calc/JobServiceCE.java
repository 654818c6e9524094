/*
 * Computes derived job-service columns by unpacking two packed text columns of a PrmRowSet into
 * individual typed columns on the same rows. Recurrence data, a comma-separated list of key=value
 * pairs, yields schedule state, recurrence type, days in period and the per-period hour, minute,
 * day-of-week and week-ordinal columns. Job data is read as a BlobPropertyList, and the row's
 * JobType decides which properties are copied into which columns. Both calc methods resolve column
 * indexes once, rewind, then walk every row and write through the row set's update methods;
 * setProjectList and setDataDate are helpers shared by the job-data branches.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.JobServiceFieldCalc;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.BiWeeklyWeekOrdinalType;
import com.pelsavia.enm.DayOfWeekType;
import com.pelsavia.enm.JobRecurringType;
import com.pelsavia.enm.JobType;
import com.pelsavia.enm.MinuteOfHourType;
import com.pelsavia.enm.MonthlyWeekOrdinalType;
import com.pelsavia.enm.RecurrenceScheduleType;
import com.pelsavia.enm.ReportScheduleStateType;
import com.pelsavia.enm.SyncActionType;
import com.pelsavia.enm.TimeOfDayType;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Engine bound to the job-service definition; the static block registers those field definitions
 * once at class load, before any constructor runs.
 */
public class JobServiceCE extends CalculateEngineImpl
{
  static { initFieldDefs(JobServiceDef.JOBSERVICE_DEF); }

  /**
   * Binds this engine to the given LDBEngine and to the same definition the static block
   * registered.
   */
  public JobServiceCE(LDBEngine l)
  {
    super(l, JobServiceDef.JOBSERVICE_DEF);
  }

  @Override
  public void dispatch(String sFieldToCalculate, PrmRowSet prs,
    Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
  {
    // Delegates entirely to JobServiceFieldCalc, passing this engine along with the row set and
    // the column map; nothing is handled here first.
    JobServiceFieldCalc.calculateField(this, sFieldToCalculate, prs,
        fieldColMap);
  }

  /**
   * An empty row set returns at once; otherwise updateJobColumns rewinds and processes every row,
   * so first() here only serves as the emptiness check.
   */
  public void calc_JobDataParsed(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    if (prs.first() == false)
     return;

    updateJobColumns(prs, fieldColMap);
  }

  /**
   * Breaks down the RecurringData column into its constituents.
   */
  public void calc_RecurringDataParsed(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException
  {
    // first() moves the cursor onto the first row, which is why beforeFirst is called again before
    // the loop.
    if (prs.first() == false)
      return;

    // Every column index is looked up once, before the loop, and reused for each row.
    int colData = findColumnId(JobServiceDef.FLD_RecurringData, fieldColMap);
    
    int colRecurTypeId = 
      findColumnId(JobServiceDef.FLD_JobRecurringType, fieldColMap);  

    int colRecurId =  
      findColumnId(JobServiceDef.FLD_RecurrenceScheduleType, fieldColMap);  

    int colBiWeeklyWeekOrdId =
      findColumnId(JobServiceDef.FLD_BiWeeklyWeekOrdinalType,fieldColMap);

    int colMonthlyWeekOrdId = 
      findColumnId(JobServiceDef.FLD_MonthlyWeekOrdinalType, fieldColMap);

    int colWeeklyDOWId = 
      findColumnId(JobServiceDef.FLD_WeeklyDayOfWeekType, fieldColMap);

    int colBiWeeklyDOWId = 
      findColumnId(JobServiceDef.FLD_BiWeeklyDayOfWeekType, fieldColMap);

    int colMonthlyDOWId = 
      findColumnId(JobServiceDef.FLD_MonthlyDayOfWeekType, fieldColMap);

    int colDailyTimeOfDayId = 
      findColumnId(JobServiceDef.FLD_DailyTimeOfDayType, fieldColMap);

    int colWeeklyTimeOfDayId = 
      findColumnId(JobServiceDef.FLD_WeeklyTimeOfDayType, fieldColMap);

    int colBiWeeklyTimeOfDayId = 
      findColumnId(JobServiceDef.FLD_BiWeeklyTimeOfDayType, fieldColMap);

    int colMonthlyTimeOfDayId = 
      findColumnId(JobServiceDef.FLD_MonthlyTimeOfDayType, fieldColMap);

    int colDailyMinuteId = 
      findColumnId(JobServiceDef.FLD_DailyMinuteOfHourType, fieldColMap);

    int colWeeklyMinuteId = 
      findColumnId(JobServiceDef.FLD_WeeklyMinuteOfHourType, fieldColMap);

    int colBiWeeklyMinuteId = 
      findColumnId(JobServiceDef.FLD_BiWeeklyMinuteOfHourType, fieldColMap);

    int colMonthlyMinuteId = 
      findColumnId(JobServiceDef.FLD_MonthlyMinuteOfHourType, fieldColMap);

    int colReportScheduleStateId = 
      findColumnId(JobServiceDef.FLD_ReportScheduleState, fieldColMap);

    int colDaysInPeriodId = 
      findColumnId(JobServiceDef.FLD_DaysInPeriod,fieldColMap);

    // Rewinds so that the first next() lands on the first row again instead of skipping it.
    prs.beforeFirst();
    while (prs.next())
    {
      // A new map for each row keeps keys from one row's recurrence data out of the next row.
      Map<String, String> hm = new HashMap<String, String>();
      
      String sRecurType = prs.getString(colRecurTypeId);
      String sRecurData = prs.getString(colData);

      //update new Report Schedule State Type
            
      String sRSTType = "";
      ReportScheduleStateType rsst = null;   
      // The schedule state depends only on the recurring type: DISABLED maps to the disabled state
      // and any other type to the enabled one, and it is written for every row before any data is
      // parsed.
      if (JobRecurringType.DISABLED.toString().equals(sRecurType) )
      { 
         rsst = ReportScheduleStateType.getReportScheduleStateType(
                        "RSST_Disabled");                  
      }
      else
      {
         rsst = ReportScheduleStateType.getReportScheduleStateType(
                      "RSST_Enabled");
      }
     prs.updateObject(colReportScheduleStateId, rsst);
         // ASAP rows, matched case-insensitively, skip parsing entirely: days in period becomes
         // "0" and the recurrence type rst_ASAP is written after the branch.
         if(sRecurType.equalsIgnoreCase("RT_ASAP"))
         {
             //Update new type = ASAP
             sRSTType = "rst_ASAP";
             prs.updateString(colDaysInPeriodId,"0");
         }
         else if (!((sRecurData == null) || (sRecurData.length() == 0)) )
         {
           // Each comma-separated token is split on '='; for example "MinuteOfDay=570,DayOfWeek=2"
           // yields the two entries MinuteOfDay→570 and DayOfWeek→2.
           StringTokenizer st = new StringTokenizer(sRecurData, ",");
           while (st.hasMoreTokens())
           {
             String sKeyValue = st.nextToken();
             StringTokenizer tknzr = 
               new StringTokenizer(sKeyValue, "=");
             if (tknzr.hasMoreTokens())
             {
                 String sKey = tknzr.nextToken();
                 String sValue = "";
                      if(tknzr.hasMoreTokens())
                       sValue = tknzr.nextToken();
                      // A key with nothing after '=', such as "WeekOrdinal=", is stored with an
                      // empty value, and a later duplicate key overwrites an earlier one.
                      hm.put(sKey,sValue);
             }
           }
     
           String sTOD = hm.get("MinuteOfDay");
           String sMinutes="0";
           // MinuteOfDay splits into hour and minute: 570 gives hour 570/60 = 9 and minute 570%60
           // = 30. A missing or empty value gives 0 and 0, and non-numeric text makes parseInt
           // throw NumberFormatException.
           if( sTOD != null && sTOD.length() > 0 )
             {
               sMinutes = Integer.toString(Integer.parseInt(sTOD) % 60);
               sTOD = Integer.toString(Integer.parseInt(sTOD) / 60);
             }
           else
             {
               sMinutes = "0";
               sTOD = "0";
             }

           // Hour and minute are looked up as enum values by their decimal text, so the lookup for
           // 570 uses "9" and "30".
           TimeOfDayType TODType = 
                    TimeOfDayType.getTimeOfDayType(sTOD);
           MinuteOfHourType MOHType =
                    MinuteOfHourType.getMinuteOfHourType(sMinutes);

           String sDOW = hm.get("DayOfWeek");
           // A missing or empty day of week defaults to "0" before lookup, and the week ordinal
           // gets the same default below.
           if(sDOW == null || sDOW.length() == 0)
            sDOW = "0";
           DayOfWeekType DOWType = DayOfWeekType.getDayOfWeekType(sDOW);

           String sWeekOrd = hm.get("WeekOrdinal");
           if( sWeekOrd == null || sWeekOrd.length() == 0)
            sWeekOrd = "0";         

           // store the days in period in its own column

           String sDaysInPeriod = 
               hm.get(JobServiceDef.FLD_DaysInPeriod);
           // Days in period is copied verbatim for every non-ASAP row that has recurrence data,
           // whether or not the schedule columns below get written.
           prs.updateString(colDaysInPeriodId,sDaysInPeriod);

           // the schedule columns are only updated when PredecessorBool is 0

           String sASAP = hm.get("PredecessorBool");
           // Only rows whose PredecessorBool is "0" receive schedule columns. The days-in-period
           // value picks a single set: 1 daily, 7 weekly, 14 bi-weekly, 30 monthly. Any other
           // value writes no schedule column and leaves the recurrence type unset.
           if( sASAP.equals("0") )
           {
               //get new rst             
               if( sDaysInPeriod.equals("1") )
               {
                   sRSTType = "rst_day";
                   // The daily set stores only hour and minute, with no day of week or week
                   // ordinal.
                   prs.updateObject(colDailyTimeOfDayId, TODType);
                   prs.updateObject(colDailyMinuteId, MOHType);
               }
               else if ( sDaysInPeriod.equals("7") )
               {
                   sRSTType = "rst_weekly";
                   prs.updateObject(colWeeklyTimeOfDayId, TODType);
                   prs.updateObject(colWeeklyMinuteId, MOHType);
                   prs.updateObject(colWeeklyDOWId, DOWType);   
               }
               else if ( sDaysInPeriod.equals("14") )
               {
                   sRSTType = "rst_twoweek";
                   prs.updateObject(colBiWeeklyTimeOfDayId, TODType);
                   prs.updateObject(colBiWeeklyMinuteId, MOHType);
                   prs.updateObject(colBiWeeklyDOWId, DOWType);
 
                   // Only the bi-weekly and monthly sets store a week ordinal, each through its
                   // own enum type.
                   BiWeeklyWeekOrdinalType WOType =    
                             BiWeeklyWeekOrdinalType.getBiWeeklyWeekOrdinalType(sWeekOrd);
                   prs.updateObject(colBiWeeklyWeekOrdId, WOType);
               }
               else if ( sDaysInPeriod.equals("30") )
               {
                   sRSTType = "rst_month";
                   prs.updateObject(colMonthlyTimeOfDayId, TODType);
                   prs.updateObject(colMonthlyMinuteId, MOHType);
                   prs.updateObject(colMonthlyDOWId, DOWType);

                   MonthlyWeekOrdinalType WOType =
                              MonthlyWeekOrdinalType.getMonthlyWeekOrdinalType(sWeekOrd);
                   prs.updateObject(colMonthlyWeekOrdId, WOType);
               }
           }
         }

       // The recurrence type is written only when a branch chose one. Rows with empty recurrence
       // data, a PredecessorBool other than "0" or an unmatched period keep their existing value.
       if (sRSTType.length() > 0 )
       {
          RecurrenceScheduleType ReCurType =
                       RecurrenceScheduleType.getRecurrenceScheduleType(sRSTType);
          prs.updateObject(colRecurId, ReCurType);
       }
    }
   }


  // Update all the JobService Properties
  protected void updateJobColumns(PrmRowSet prs, Map<String, Integer> fieldColMap)
      throws SQLException, PrmRowSetException, PhoenixException
    {
      // Every column index is resolved once; the -1 checks below skip columns absent from
      // fieldColMap, so each branch writes only to columns the map contains.
      int colData = findColumnId(JobServiceDef.FLD_JobData, fieldColMap);            
      int colJobType = findColumnId(JobServiceDef.FLD_JobType, fieldColMap); 

      int colProjectList = findColumnId(JobServiceDef.FLD_ProjectList, fieldColMap); 
      int colDataDate = findColumnId(JobServiceDef.FLD_DataDate, fieldColMap); 
      int colDefaultProjectId = findColumnId(JobServiceDef.FLD_DefaultProjectId, fieldColMap); 
      int colFileName = findColumnId(JobServiceDef.FLD_FileName, fieldColMap); 
      int colRDT = findColumnId(JobServiceDef.FLD_RespectDurationType, fieldColMap); 
      int colMethodologyId = findColumnId(JobServiceDef.FLD_MethodologyId, fieldColMap); 
      int colMergeToRootWBS = findColumnId(JobServiceDef.FLD_MergeToRootWBS, fieldColMap); 
      int colTargetProjectId = findColumnId(JobServiceDef.FLD_TargetProjectId, fieldColMap); 
      int colTargetWbsId = findColumnId(JobServiceDef.FLD_TargetWbsId, fieldColMap); 
      int colComplexityFactor = findColumnId(JobServiceDef.FLD_ComplexityFactor, fieldColMap); 
      int colAlias = findColumnId(JobServiceDef.FLD_Alias, fieldColMap); 
      int colUserName = findColumnId(JobServiceDef.FLD_UserName, fieldColMap); 
      int colPassword = findColumnId(JobServiceDef.FLD_Password, fieldColMap); 
      int colGroupId = findColumnId(JobServiceDef.FLD_GroupId, fieldColMap); 
      int colSyncActionType = findColumnId(JobServiceDef.FLD_SyncActionType, fieldColMap); 
      int colSyncBOType = findColumnId(JobServiceDef.FLD_SyncBOType, fieldColMap); 
      int colShowLog = findColumnId(JobServiceDef.FLD_ShowLog, fieldColMap);  
      
      int colReportBatchId = findColumnId(JobServiceDef.FLD_ReportBatchId, fieldColMap);
      int colReportOutputType = findColumnId(JobServiceDef.FLD_ReportOutputType, fieldColMap);
      int colReportHTMLFile = findColumnId(JobServiceDef.FLD_ReportHTMLFile, fieldColMap);
      int colReportTextFile = findColumnId(JobServiceDef.FLD_ReportTextFile, fieldColMap);
      int colReportFieldDelimiter = findColumnId(JobServiceDef.FLD_ReportFieldDelimiter, fieldColMap);
      int colReportTextQualifier = findColumnId(JobServiceDef.FLD_ReportTextQualifier, fieldColMap);  
      int colReportUserNotes = findColumnId(JobServiceDef.FLD_ReportUserNotes, fieldColMap);

      int colReportOutput = findColumnId(JobServiceDef.FLD_ReportOutput, fieldColMap);
      int colReportId = findColumnId(JobServiceDef.FLD_ReportId, fieldColMap);
      int colFinancialPeriodId = findColumnId(JobServiceDef.FLD_FinancialPeriodId, fieldColMap);  

      int colUsePricePerUnitFromMM = findColumnId(JobServiceDef.FLD_UsePricePerUnitFromMM, fieldColMap);  
      int colUseWbsObsAssignmentsFromMM = findColumnId(JobServiceDef.FLD_UseWbsObsAssignmentsFromMM, fieldColMap);  

      
      // Rewinds because the caller's first() left the cursor on the first row.
      prs.beforeFirst();

      String blob;

      while (prs.next())
      {
        blob = prs.getString(colData);
        // The JobData column holds the blob; properties are then read from it by paths that start
        // with "//".
        BlobPropertyList bpl = new BlobPropertyList(blob);

        // The job type chooses which properties are copied. A type with no branch below leaves
        // every column of its row untouched.
        JobType type = JobType.getJobType( prs.getString(colJobType) );        
        if (type == JobType.SYNC_ACTUAL_THIS_PERIOD)
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");
        }
        else if (type == JobType.STOREPERIODPERFORMANCE)
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");

          if (colFinancialPeriodId != -1)   
          {
             String sFinancialPeriodId = bpl.getProperty("//FinancialPeriodId");
             // The financial period id is stored as the raw property string, with no conversion.
             prs.updateObject(colFinancialPeriodId, sFinancialPeriodId);
          }

         }
        else if (type == JobType.SCHEDULE)
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");

          if (colDefaultProjectId != -1)  
          {
             String sProjectId = bpl.getProperty("//Default Project");
             // The default project is parsed as an int and wrapped in an ObjectId; a missing or
             // non-numeric value makes parseInt throw NumberFormatException.
             prs.updateObject(colDefaultProjectId, new ObjectId(Integer.parseInt(sProjectId)));
          }
          if (colDataDate != -1)   
            setDataDate(prs, bpl, colDataDate, "DataDate"); 

          if (colShowLog != -1)  
          {
             String sShowLog = bpl.getProperty("//ShowLog");
             // Boolean.valueOf gives true only for "true" in any letter case; any other value,
             // null included, gives false.
             prs.updateObject(colShowLog, Boolean.valueOf(sShowLog));
          }
        }
        else if (type == JobType.APPLY_ACTUALS)      
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");

          if (colDataDate != -1)   
            setDataDate(prs, bpl, colDataDate, "DataDate"); 

          // The respect-duration type is stored as its raw string and not as an enum.
          if (colRDT != -1)   
            prs.updateObject(colRDT, bpl.getProperty("//RespectDurationType"));
        }
        else if (type == JobType.SUMMARIZE)      
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");
        }
        else if (type == JobType.XER_EXPORT)      
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");

          if (colFileName != -1)  
          {
             // The export file name is copied unchanged from the FileName property.
             String sFileName = bpl.getProperty("//FileName");
             prs.updateObject(colFileName, sFileName);
          }          
        }
        else if (type == JobType.PROJECT_ARCHITECT)      
        {
          if (colProjectList != -1)   
            setProjectList(prs, bpl, colProjectList, "Projects");

         if (colMethodologyId != -1)   
         {
           // The methodology, target project and target WBS ids are stored as strings, unlike the
           // default project id in the SCHEDULE branch.
           String sMethodologyId = bpl.getProperty("//MethodologyId");
           prs.updateObject(colMethodologyId, sMethodologyId);
         }

         if (colTargetProjectId != -1)   
         {
           String sTargetProjectId = bpl.getProperty("//TargetProjectId");
           prs.updateObject(colTargetProjectId, sTargetProjectId);
         }  

        if (colTargetWbsId != -1)   
         {
           String sTargetWbsId = bpl.getProperty("//TargetWbsId");
           prs.updateObject(colTargetWbsId, sTargetWbsId);
         }       

         if (colMergeToRootWBS != -1)   
         {
           String sMergeToRootWBS = bpl.getProperty("//MergeToRootWBS");
           prs.updateObject(colMergeToRootWBS, sMergeToRootWBS);
         }                
         
        if (colComplexityFactor != -1)   
         {
           String sComplexityFactor = bpl.getProperty("//ComplexityFactor");
           // ComplexityFactor is the only property in this branch written as an int; non-numeric
           // text throws NumberFormatException.
           prs.updateInt(colComplexityFactor, Integer.parseInt(sComplexityFactor));
         }      

        if (colUsePricePerUnitFromMM != -1)   
         {
           String sUsePricePerUnitFromMM = bpl.getProperty("//UsePricePerUnitFromMM");
           prs.updateString(colUsePricePerUnitFromMM, sUsePricePerUnitFromMM);
         }

        if (colUseWbsObsAssignmentsFromMM != -1)   
         {
           String sUseWbsObsAssignmentsFromMM = bpl.getProperty("//UseWbsObsAssignmentsFromMM");
           prs.updateString(colUseWbsObsAssignmentsFromMM, sUseWbsObsAssignmentsFromMM);
         }                  
    
          // The alias, user name, password and group id are copied as plain strings, each only
          // when its column is present.
          if (colAlias != -1)   
          {
            String sAlias = bpl.getProperty("//Alias");
            prs.updateString(colAlias, sAlias);
          }
    
          if (colUserName != -1)   
          {
            String sUserName = bpl.getProperty("//UserName");
            prs.updateString(colUserName, sUserName);
          }
    
          if (colPassword != -1)   
          {
            String sPassword = bpl.getProperty("//Password");
            prs.updateString(colPassword, sPassword);
          }
    
          if (colGroupId != -1)   
          {
            String sGroupId = bpl.getProperty("//GroupId");
            prs.updateString(colGroupId, sGroupId);
          }          
        }  
        
        else if (type == JobType.COLLABORATION_SYNC)      
        {
          if (colProjectList != -1)   
              setProjectList(prs, bpl, colProjectList, "Projects");
          
          if (colDataDate != -1)   
            setDataDate(prs, bpl, colDataDate, "DataDate");           

          if (colSyncActionType != -1) 
          {
             // The sync action text is mapped to its enum before it is stored.
             SyncActionType actionType = SyncActionType.getSyncActionType(bpl.getProperty("//SyncActionType"));
             prs.updateObject(colSyncActionType, actionType);
          }
                     
          if (colSyncBOType != -1)   
          {
             String sSyncBOType = bpl.getProperty("//SyncBOType");
             // The sync BO type is stored as the raw property string.
             prs.updateString(colSyncBOType, sSyncBOType);
          }                      
        }     
       else if (type == JobType.BATCH_REPORT)      
        {
          if (colProjectList != -1)   
              setProjectList(prs, bpl, colProjectList, "Projects");                           

          if (colReportBatchId != -1)   
          {
             // Batch reports take the batch id from //batch and their output settings from nested
             // paths under //settings, some of whose key names contain spaces.
             String sReportBatchId = bpl.getProperty("//batch");
             prs.updateObject(colReportBatchId, sReportBatchId);
          }
          
          if (colReportOutputType != -1)   
          {
             String sReportOutputType = bpl.getProperty("//settings/output");
             prs.updateString(colReportOutputType, sReportOutputType);
          }
            
          if (colReportHTMLFile != -1)   
          {
             String sReportHTMLFile = bpl.getProperty("//settings/HTMLFile");
             prs.updateString(colReportHTMLFile, sReportHTMLFile);
          }
            
          if (colReportTextFile != -1)   
          {
             String sReportTextFile = bpl.getProperty("//settings/TextFile");
             prs.updateString(colReportTextFile, sReportTextFile);
          }
            
          if (colReportFieldDelimiter != -1)   
          {
             String sReportFieldDelimiter = bpl.getProperty("//settings/Field Delimiter");
             prs.updateString(colReportFieldDelimiter, sReportFieldDelimiter);
          }
            
          if (colReportTextQualifier != -1)   
          {
             String sReportTextQualifier = bpl.getProperty("//settings/Text Qualifier");
             prs.updateString(colReportTextQualifier, sReportTextQualifier);
          }
            
          if (colReportUserNotes != -1)   
          {
             // The user-notes column is filled from the Runtime Entry setting.
             String sReportUserNotes = bpl.getProperty("//settings/Runtime Entry");
             prs.updateString(colReportUserNotes, sReportUserNotes);
          }                      
        }    
        
        else if (type == JobType.GENERATE_PM_REPORT)      
        {
          // This is the only branch that writes no project list; it copies just the report id and
          // the output file.
          if (colReportId != -1)   
          {
             String sReportID = bpl.getProperty("//ReportID");
             prs.updateString(colReportId, sReportID);
          } 
          
          if (colReportOutput != -1)   
          {
             String sReportFile = bpl.getProperty("//Report Output");
             prs.updateString(colReportOutput, sReportFile);
          }
        }
        
        else if (type == JobType.WEBSCHEDULE)      
        {
          // Web-schedule jobs update only the project list.
          if (colProjectList != -1)   
              setProjectList(prs, bpl, colProjectList, "Projects");          
        } 
      }  
   }
  
  //-----------------------------------------------------------------
  // Util
  //-----------------------------------------------------------------  
  protected void setProjectList(PrmRowSet prs, BlobPropertyList bpl, int colProjectList, String sKeyName) throws SQLException, PrmRowSetException
  {
    // The project list is the child names under //<key> joined with commas: children A, B and C
    // give "A,B,C", and no children give an empty string.
    String[] kids = bpl.getChildNames("//" + sKeyName);
     
    StringBuilder projList = new StringBuilder();
    for (int i=0; i<kids.length; i++)
    {
      // The comma goes before every name except the first, so there is no trailing separator.
      if (i>0)
        projList.append(",");
    
      projList.append(kids[i]);
    }
    
    prs.updateObject(colProjectList, projList.toString());        
  }
  
  /**
   * Reads //<key> and stores it as a Date; a ParseException is rethrown as a PhoenixException,
   * which ends the whole row loop in updateJobColumns.
   */
  protected void setDataDate(PrmRowSet prs, BlobPropertyList bpl, int colDataDate, String sKeyName) throws SQLException, PrmRowSetException, PhoenixException
  {
    String sDataDate = bpl.getProperty("//" + sKeyName);
    // The pattern is the 24-hour form yyyy-MM-dd HH:mm:ss, read in the JVM's default time zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
    Date date;
    
    try
    {
      date = dateFormat.parse(sDataDate);
    }
    catch(ParseException e)
    {
      throw new PhoenixException("JobServicCE.parseJobData: date parsing failed.", e);
    }

    // The parsed java.util.Date object is stored, not the original text.
    prs.updateObject(colDataDate, date);  
  }  
}
