/*
 * Keeps the update-baseline settings as a map of string keys to string values. The map is seeded
 * from paired key and default arrays, then overlaid with a per-user, per-database text file of
 * key=value lines. Four inner classes are typed views over that one shared map: the boolean
 * getters parse stored strings, and most setters write Boolean.toString results back. A static
 * accessor hands out one shared instance and rebuilds it from the file after refreshOptions(),
 * unless setOptions() has installed a fixed instance. The current shared instance writes its map
 * back to the file when it is finalized.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.gui.ErrorDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

public class UpdateBaselineOptions
 { 
  /**
   * The shared instance that getOptions() returns; it is null until the first getOptions() call or
   * until setOptions() supplies one.
   */
  private static UpdateBaselineOptions instance    = null;
  /**
   * Set by refreshOptions() and cleared when getOptions() builds a new instance.
   */
  private static boolean optionsStale = true;
  /**
   * Cleared by setOptions(), and nothing in this class sets it back to true. After that,
   * getOptions() keeps returning the installed instance even when refreshOptions() has marked the
   * options stale.
   */
  private static boolean allowReload = true;
  /**
   * Start of the default options file name, which getOptionsFilePath() extends with the user name
   * and the database name.
   */
  private final String fileBaseName                = "UpdateBaseline"; 
  private final String allActivitiesKey            = "AllActivities";
  /**
   * Public so the test-runner subclass can look up this key. It is the one key that
   * readOptionsFile() routes through setActivitiesFilter() instead of storing directly, so the
   * parsed filter list is rebuilt as well.
   */
  public  final String ACTIVITIES_FILTER           = "ActivitiesFilter";
  private final String activitiesFilterNameKey     = "ActivitiesFilterName";
  private final String activitiesFilterIdKey       = "ActivitiesFilterId";
  private final String addNewActivitiesKey         = "AddNewActivities";
  private final String deleteActivitiesKey         = "DeleteActivities";
  private final String projectDetailsKey           = "ProjectDetails";
  private final String projectRisksIssuesAndThresholdsKey = "ProjectRisksIssuesAndThresholds";
  private final String workProductsAndDocumentsKey = "WorkProductsAndDocuments";
  private final String updateExistingActivitiesKey = "UpdateExistingActivities";
  private final String generalActivityInfoKey         = "GeneralActivityInfo";
  private final String activityNoteBooksKey           = "ActivityNoteBooks";
  private final String activityCodeAssignmentsKey     = "ActivityCodeAssignments"; 
  private final String constraintsKey                 = "Constraints";  
  private final String relationshipsKey               = "Relationships";
  private final String wbsAssignmentsKey              = "WBSAssignments";
  private final String riskAssignmentsKey             = "RiskAssignments";
  private final String datesDurationAndDataDateKey    = "DatesDurationAndDataDate";
  private final String stepsKey                       = "Steps";
  private final String activityBUAndCostsWithoutRsrcKey = "ActivityBUAndCostsWithoutRsrc";
  private final String expensesKey                    = "Expenses";
  private final String activityAUAndCostsWithoutRsrcKey          = "ActivityAUAndCostsWithoutRsrc";
  
  private final String updateRsrcAndRolesKey         = "UpdateRsrcAndRoles";
  private final String rsrcBUAndCostsKey             = "RsrcBUAndCosts";  
  private final String rsrcAUAndCostsKey             = "RsrcAUAndCosts";
  private final String addNewRsrcKey                 = "AddNewRsrc";
  
  private final String logToFileKey                = "LogToFile";
  private final String logFileNameKey              = "LogFileName";  
  private final String batchModeEnabledKey         = "BatchModeEnabled";
  private final String ignoreLastUpdateDateKey     = "IgnoreLastUpdateDate";  
  
  private final String projectUDFsKey                 = "ProjectUDFs";
  private final String wbsUDFsKey                     = "WbsUDFs";   
  private final String activityUDFsKey                = "ActivityUDFs";
  private final String assignmentUDFsKey              = "AssignmentUDFs";
  private final String expenseUDFsKey                 = "ExpenseUDFs";
  private final String stepUDFsKey                    = "StepUDFs";
  private final String riskUDFsKey                    = "RiskUDFs";
  private final String issueUDFsKey                   = "IssueUDFs";
  private final String wpDocumentUDFsKey              = "WPDocumentUDFs";
  
  /**
   * Booleans are kept as these strings so the map can go to and from the text file unchanged;
   * parseBoolean() turns them back into booleans.
   */
  private final String trueValue                   = "true";
  private final String falseValue                  = "false";
  /**
   * saveOptionsFile() writes entries equal to this value without quotes and puts every other value
   * inside double quotes.
   */
  private final String emptyValue                  = ""; 
  
  /**
   * One map shared by the outer object and all four inner option classes, which read and write it
   * by key. Keys read from the file that are not in optionKeys are kept here too and are saved
   * again.
   */
  protected Map settings;
  /**
   * Typed views over settings. Each constructor builds them before calling readOptionsFile(),
   * because reading the ActivitiesFilter entry goes through GeneralOptions.
   */
  public    GeneralOptionsClass GeneralOptions;
  public    ActivityOptionsClass ActivityOptions;
  public    ProjectOptionsClass ProjectOptions;
  public    ResourceOptionsClass ResourceOptions;
  /**
   * Paired by index with defaultValues, and both arrays hold 39 entries. The private constructor
   * stores defaultValues[i] under optionKeys[i], so any insertion must be made at the same
   * position in both arrays.
   */
  private String[] optionKeys = {allActivitiesKey,
                                 ACTIVITIES_FILTER,
                                 activitiesFilterNameKey,
                                 activitiesFilterIdKey,
                                 addNewActivitiesKey,
                                 deleteActivitiesKey,
                                 projectDetailsKey,
                                 projectRisksIssuesAndThresholdsKey,
                                 workProductsAndDocumentsKey,
                                 updateExistingActivitiesKey,
                                 generalActivityInfoKey,
                                 activityNoteBooksKey,
                                 activityCodeAssignmentsKey,
                                 constraintsKey,
                                 relationshipsKey,
                                 wbsAssignmentsKey,
                                 riskAssignmentsKey,
                                 datesDurationAndDataDateKey,
                                 stepsKey,
                                 activityBUAndCostsWithoutRsrcKey,
                                 expensesKey,
                                 activityAUAndCostsWithoutRsrcKey,
                                 updateRsrcAndRolesKey,
                                 rsrcBUAndCostsKey,
                                 rsrcAUAndCostsKey,
                                 addNewRsrcKey,
                                 logToFileKey,
                                 logFileNameKey,
                                 batchModeEnabledKey,
                                 ignoreLastUpdateDateKey,
                                 projectUDFsKey,
                                 wbsUDFsKey,
                                 activityUDFsKey,
                                 assignmentUDFsKey,
                                 expenseUDFsKey,
                                 stepUDFsKey,
                                 riskUDFsKey,
                                 issueUDFsKey,
                                 wpDocumentUDFsKey
                                 };
  
  /**
   * Example of the pairing: index 26 of optionKeys is LogToFile and gets "true", and index 27,
   * LogFileName, gets getLogFilePath(). That call runs during instance initialization for every
   * constructor, so the application context must be available before any instance is created.
   */
  private String[] defaultValues = {trueValue,
                                    emptyValue,
                                    emptyValue,
                                    emptyValue,
                                    falseValue,
                                    falseValue,
                                    trueValue,
                                    falseValue,
                                    falseValue,
                                    trueValue,
                                    trueValue,
                                    trueValue,
                                    trueValue,
                                    falseValue,
                                    falseValue,
                                    trueValue,
                                    trueValue,
                                    falseValue,
                                    trueValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    trueValue,
                                    trueValue,
                                    getLogFilePath(),
                                    trueValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue,
                                    falseValue
                                    };
  
 /* End Of Variables..*/
 public class GeneralOptionsClass
  {    
   /**
    * Parsed form of the ActivitiesFilter string, holding the numeric tokens it contains. It lives
    * only in memory and is never written to the file, so it is rebuilt each time
    * setActivitiesFilter() accepts a value.
    */
   private Collection activitiesFilterList;
   public boolean getAllActivities()                
    {
     return parseBoolean((String)settings.get(allActivitiesKey));
    }
   public void setAllActivities(boolean val)
    {
     // Stores "true" or "false", the exact strings that parseBoolean() and the file format expect.
     settings.put(allActivitiesKey,Boolean.toString(val));
    }
   
   public String getActivitiesFilterName()                
    {
     return (String)settings.get(activitiesFilterNameKey);
    }
   public void setActivitiesFilterName(String val)
    {
     settings.put(activitiesFilterNameKey,val);
    }

   public String getActivitiesFilterId()
    {
     return (String)settings.get(activitiesFilterIdKey);
    }   
   
   public void setActivitiesFilterId(String val)
    {
     settings.put(activitiesFilterIdKey,val);
    }
     
   /**
    * Returns null until setActivitiesFilter() has accepted a value or setActivitiesFilterList()
    * has been called.
    */
   public Collection getActivitiesFilterList()
    {
     return activitiesFilterList;
    }      
    
   public void setActivitiesFilterList(Collection val)
    {
     activitiesFilterList=val;
    }
   
   
   public String getActivitiesFilter()                
    {
     return (String)settings.get(ACTIVITIES_FILTER);
    }
   /**
    * Splits the string on commas and keeps only tokens that Integer.parseInt accepts; rejected
    * tokens are logged and skipped. Example: "12,abc,7,12" logs "abc" and yields the set
    * {"12","7"}, with the duplicate merged and the tokens sorted as strings, so "12" comes before
    * "7". The whole original string, "abc" included, is what gets stored.
    */
   public void setActivitiesFilter(String val)
    {
     StringTokenizer tokenizer = new StringTokenizer(val,",");
     Set filters = new TreeSet();
     
     if(tokenizer!=null)
      {
       while(tokenizer.hasMoreElements())
        {
         try
          {
           String token = tokenizer.nextToken();
           // The parsed number is discarded; the call only checks that the token is an int. So "
           // 7" with a leading space, or a number beyond the int range, is rejected.
           Integer.parseInt(token);
           filters.add(token);           
          }
         catch(NumberFormatException numEx)
          {
           ApplicationContextHolder.getContext().log(numEx);
          }                  
        }
       
       // If no token survives, both the map entry and the list keep their earlier values. An empty
       // string, such as the one from an "ActivitiesFilter=" line in the file, therefore leaves
       // the current filter in place.
       if(filters.size()>0)
        {
         setActivitiesFilterList(filters);
         settings.put(ACTIVITIES_FILTER,val);
        }
      }
    }

   public boolean getAddNewActivities()                
    {
     return parseBoolean((String)settings.get(addNewActivitiesKey));
    }
   public void setAddNewActivities(boolean val)
    {
     settings.put(addNewActivitiesKey,Boolean.toString(val));
    }
   
   public boolean getDeleteActivities()                
    {
     return parseBoolean((String)settings.get(deleteActivitiesKey));
    }
   public void setDeleteActivities(boolean val)
    {
     settings.put(deleteActivitiesKey,Boolean.toString(val));
    }
   
   
   public boolean getUpdateExistingActivities()                
    {
     return parseBoolean((String)settings.get(updateExistingActivitiesKey));
    }
   public void setUpdateExistingActivities(boolean val)
    {
     settings.put(updateExistingActivitiesKey,Boolean.toString(val));
    }
   
   public boolean getLogToFile()                
    {
     return parseBoolean((String)settings.get(logToFileKey));
    }
   public void setLogToFile(boolean val)
    {
     settings.put(logToFileKey,Boolean.toString(val));
    }
   
   public String getLogFileName()                
    {
     // Holds getLogFilePath() by default unless the options file or a setter replaces it.
     return (String)settings.get(logFileNameKey);
    }
   public void setLogFileName(String val)
    {
     settings.put(logFileNameKey,val);
    }
   
   public boolean  isBatchModeEnabled()
    {
     return parseBoolean((String)settings.get(batchModeEnabledKey));
    }
   public void setBatchModeEnabled(boolean val)
    {
     settings.put(batchModeEnabledKey,Boolean.toString(val));     
    }  
   
   public boolean ignoreLastUpdateDate()
    {
     return parseBoolean((String)settings.get(ignoreLastUpdateDateKey));
    }
   
   public void setIgnoreLastUpdateDate(boolean val)
    {
     settings.put(ignoreLastUpdateDateKey,Boolean.toString(val));       
    }
  }
 
 /**
  * Boolean switches for the activity-level data categories plus the activity, step and expense UDF
  * flags; each accessor reads or writes one map entry.
  */
 public class ActivityOptionsClass
  { 

   public boolean getGeneralActivityInfo()                
    {
     return parseBoolean((String)settings.get(generalActivityInfoKey));
    }
   public void setGeneralActivityInfo(boolean val)
    {
     settings.put(generalActivityInfoKey,Boolean.toString(val));
    }
   
   public boolean getActivityNoteBooks()                
    {
     return parseBoolean((String)settings.get(activityNoteBooksKey));
    }
   public void setActivityNoteBooks(boolean val)
    {
     settings.put(activityNoteBooksKey,Boolean.toString(val));
    }
   
   public boolean getActivityCodeAssignments()                
    {
     return parseBoolean((String)settings.get(activityCodeAssignmentsKey));
    }
   public void setActivityCodeAssignments(boolean val)
    {
     settings.put(activityCodeAssignmentsKey,Boolean.toString(val));
    }
   
   public boolean getConstraints()                
    {
     return parseBoolean((String)settings.get(constraintsKey));
    }
   public void setConstraints(boolean val)
    {
     settings.put(constraintsKey,Boolean.toString(val));
    }
   
   public boolean getRelationships()                
    {
     return parseBoolean((String)settings.get(relationshipsKey));
    }
   public void setRelationships(boolean val)
    {
     settings.put(relationshipsKey,Boolean.toString(val));
    }
   
   public boolean getWBSAssignments()                
    {
     return parseBoolean((String)settings.get(wbsAssignmentsKey));
    }
   public void setWBSAssignments(boolean val)
    {
     settings.put(wbsAssignmentsKey,Boolean.toString(val));
    }
   
   /**
    * Shares the RiskAssignments entry with ProjectOptionsClass.getActivityRisks, so a change made
    * through either view shows in the other.
    */
   public boolean getRiskAssignments()                
    {
     return parseBoolean((String)settings.get(riskAssignmentsKey));
    }
   public void setRiskAssignments(boolean val)
    {
     settings.put(riskAssignmentsKey,Boolean.toString(val));
    }
   
   public boolean getDatesDurationAndDataDate()                
    {
     return parseBoolean((String)settings.get(datesDurationAndDataDateKey));
    }
   public void setDatesDurationAndDataDate(boolean val)
    {
     settings.put(datesDurationAndDataDateKey,Boolean.toString(val));
    }
   
   public boolean getSteps()                
    {
     return parseBoolean((String)settings.get(stepsKey));
    }
  
   public void setSteps(boolean val)
    {
     settings.put(stepsKey,Boolean.toString(val));
    }
   
   public boolean getActivityBUAndCostsWithoutRsrc()                
    {
     return parseBoolean((String)settings.get(activityBUAndCostsWithoutRsrcKey));
    }
   public void setActivityBUAndCostsWithoutRsrc(boolean val)
    {
     settings.put(activityBUAndCostsWithoutRsrcKey,Boolean.toString(val));
    }
   
   public boolean getExpenses()                
    {
     return parseBoolean((String)settings.get(expensesKey));
    }
   public void setExpenses(boolean val)
    {
     settings.put(expensesKey,Boolean.toString(val));
    }
   
   
   public boolean getActivityAUAndCostsWithoutRsrc()                
    {
     return parseBoolean((String)settings.get(activityAUAndCostsWithoutRsrcKey));
    }
   public void setActivityAUAndCostsWithoutRsrc(boolean val)
    {
     settings.put(activityAUAndCostsWithoutRsrcKey,Boolean.toString(val));
    }
   
   
   public boolean getActivityUDFs()                
    {
     return parseBoolean((String)settings.get(activityUDFsKey));
    }
   public void setActivityUDFs(boolean val)
    {
     settings.put(activityUDFsKey,Boolean.toString(val));
    }
   
   
   
   
   public boolean getStepUDFs()                
    {
     return parseBoolean((String)settings.get(stepUDFsKey));
    }
   public void setStepUDFs(boolean val)
    {
     settings.put(stepUDFsKey,Boolean.toString(val));
    }
   
   
   public boolean getExpenseUDFs()                
    {
     return parseBoolean((String)settings.get(expenseUDFsKey));
    }
   public void setExpenseUDFs(boolean val)
    {
     settings.put(expenseUDFsKey,Boolean.toString(val));
    }
  }
 
 
 /**
  * Boolean switches for project-level data and for the project, WBS, risk, issue and
  * work-product/document UDF flags.
  */
 public class ProjectOptionsClass
  {
   public boolean getProjectDetails()                
    {
     return parseBoolean((String)settings.get(projectDetailsKey));
    }
   public void setProjectDetails(boolean val)
    {
     settings.put(projectDetailsKey,Boolean.toString(val));
    }
   
   public boolean getProjectRisksIssuesAndThresholds()                
    {
     return parseBoolean((String)settings.get(projectRisksIssuesAndThresholdsKey));
    }
   public void setProjectRisksIssuesAndThresholds(boolean val)
    {
     settings.put(projectRisksIssuesAndThresholdsKey,Boolean.toString(val));
    }
   
   public boolean getActivityRisks()                
    {
     return parseBoolean((String)settings.get(riskAssignmentsKey));
    }
   /**
    * This one-argument overload stores val under the RiskAssignments entry, the same entry that
    * ActivityOptionsClass.getRiskAssignments reads.
    */
   public void getActivityRisks(boolean val)
    {
     settings.put(riskAssignmentsKey, Boolean.toString(val));
    }
   
   
   public boolean getWorkProductsAndDocuments()                
    {
     return parseBoolean((String)settings.get(workProductsAndDocumentsKey));
    }
   public void setWorkProductsAndDocuments(boolean val)
    {
     settings.put(workProductsAndDocumentsKey,Boolean.toString(val));
    }
   
   public boolean getProjectUDFs()                
    {
     return parseBoolean((String)settings.get(projectUDFsKey));
    }
   public void setProjectUDFs(boolean val)
    {     
     settings.put(projectUDFsKey,Boolean.toString(val));
    }
   
   
   public boolean getWbsUDFs()                
    {
     return parseBoolean((String)settings.get(wbsUDFsKey));
    }
   public void setWbsUDFs(boolean val)
    {
     settings.put(wbsUDFsKey,Boolean.toString(val));
    }
   
   
   public boolean getRiskUDFs()                
    {
     return parseBoolean((String)settings.get(riskUDFsKey));
    }
   public void setRiskUDFs(boolean val)
    {
     settings.put(riskUDFsKey,Boolean.toString(val));
    }
   
   
   public boolean getIssueUDFs()                
    {
     return parseBoolean((String)settings.get(issueUDFsKey));
    }
   public void setIssueUDFs(boolean val)
    {
     settings.put(issueUDFsKey,Boolean.toString(val));
    }
   
   public boolean getWorkProductsAndDocumentUDFs()                
    {
     return parseBoolean((String)settings.get(wpDocumentUDFsKey));
    }
   public void setWorkProductsAndDocumentUDFs(boolean val)
    {
     settings.put(wpDocumentUDFsKey,Boolean.toString(val));
    }
  }
 
 /**
  * Boolean switches for resource and role updates, resource units and costs, adding resources, and
  * assignment UDFs.
  */
 public class ResourceOptionsClass
  {
   public boolean getUpdateRsrcAndRoles()                
   {
    return parseBoolean((String)settings.get(updateRsrcAndRolesKey));
   }
  public void setUpdateRsrcAndRoles(boolean val)
   {
    settings.put(updateRsrcAndRolesKey,Boolean.toString(val)); 
   }
  
  public boolean getRsrcBUAndCosts()                
   {
    return parseBoolean((String)settings.get(rsrcBUAndCostsKey));
   }
  public void setRsrcBUAndCosts(boolean val)
   {
    settings.put(rsrcBUAndCostsKey,Boolean.toString(val)); 
   }
  
  public boolean getRsrcAUAndCosts()                
   {
    return parseBoolean((String)settings.get(rsrcAUAndCostsKey));
   }
  public void setRsrcAUAndCosts(boolean val)
   {
    settings.put(rsrcAUAndCostsKey,Boolean.toString(val)); 
   }
  
  public boolean getAddNewRsrc()                
   {
    return parseBoolean((String)settings.get(addNewRsrcKey));
   }
  public void setAddNewRsrc(boolean val)
   {
    settings.put(addNewRsrcKey,Boolean.toString(val)); 
   }
  
  
  public boolean getAssignmentUDFs()                
   {
    return parseBoolean((String)settings.get(assignmentUDFsKey));
   }
  public void setAssignmentUDFs(boolean val)
   {
    settings.put(assignmentUDFsKey,Boolean.toString(val)); 
   }
  }              
 
 
 /**
  * Fills a fresh TreeMap with the defaults, builds the four views, and then lets readOptionsFile()
  * overwrite entries, so file values win over defaults. The TreeMap keeps keys sorted, which fixes
  * the order in which saveOptionsFile() writes them.
  */
 private UpdateBaselineOptions()
  {
   settings = new TreeMap();
   
   
   for(int ndx=0;ndx<optionKeys.length;ndx++)
    {
     settings.put(optionKeys[ndx],defaultValues[ndx]);
    }
   GeneralOptions  = new GeneralOptionsClass(); 
   ActivityOptions = new ActivityOptionsClass();
   ProjectOptions  = new ProjectOptionsClass();
   ResourceOptions = new ResourceOptionsClass();
   readOptionsFile();
  }
 
 /**
  * Uses the caller's map as given, with no defaults copied in, so a key missing from it reads back
  * as null and its boolean getter returns false. readOptionsFile() can be overridden, and a
  * subclass override runs here after the views exist but before the subclass's own field
  * initializers.
  */
 protected UpdateBaselineOptions(Map settings)
  {
   this.settings = settings;
   GeneralOptions  = new GeneralOptionsClass(); 
   ActivityOptions = new ActivityOptionsClass();
   ProjectOptions  = new ProjectOptionsClass();
   ResourceOptions = new ResourceOptionsClass();
   readOptionsFile();
  }
 
 
 /**
  * Builds a new instance, reading the file again, on the first call or after refreshOptions()
  * while reloading is allowed; otherwise it returns the cached instance. Example: refreshOptions()
  * followed by getOptions() gives a new object, while setOptions(x), refreshOptions(),
  * getOptions() still gives x.
  */
 public static UpdateBaselineOptions getOptions()
  {
   if(instance == null || (optionsStale && allowReload))
    {
     instance = new UpdateBaselineOptions();
     optionsStale = false;
    }
   
   return instance;
  }
 
 /**
  * Installs inst as the shared instance and turns reloading off. The instance it replaces no
  * longer matches instance, so its finalize() will not save.
  */
 public static void setOptions(UpdateBaselineOptions inst)
  {
   allowReload = false;
   instance    = inst;
  }
 
 
 /**
  * Saves only while this object is still the shared instance, so replaced instances never write
  * the file. This runs only if the garbage collector finalizes the object, which the JVM does not
  * promise.
  */
 public void finalize()
  {
   if(this == instance)
    saveOptionsFile();
  }
 
 
 /**
  * When the system property updatebaseline.options.file is set and non-empty, it names the file
  * outright. Otherwise the path is the app data folder, the platform separator, then
  * UpdateBaseline.<user>.<database> with no extension.
  */
 private String getOptionsFilePath()
  {    
   String optionsFile = System.getProperty("updatebaseline.options.file", "");
   
   if (optionsFile != null && optionsFile.length() > 0)
    {
     return optionsFile;
    }
   else 
    {
     StringBuffer filePath = new StringBuffer();     
     String appDataFolder = ApplicationContextHolder.getContext().getAppDataLocation();
     
     
     try
      {
       // Creates the app data folder if it is absent. mkdir() makes only the last directory level
       // and its result is not checked, and a SecurityException is logged so that path building
       // still continues.
       File file = new File(appDataFolder);
       
       if(!file.exists())
        file.mkdir();     
      }
     catch (SecurityException ex)
      {
       ApplicationContextHolder.getContext().log(ex);
      }
     
     
     
     
     filePath.append(appDataFolder);
     filePath.append(System.getProperty("file.separator"));
     filePath.append(fileBaseName);
     filePath.append(".");
     filePath.append(ApplicationContextHolder.getContext().getUserName());
     filePath.append(".");
     filePath.append(ApplicationContextHolder.getContext().getSelectedDataBaseName());     
     return filePath.toString();
    } // end else (no options file property set)
  }
 
 /**
  * Boolean.valueOf yields true only for "true" in any letter case. Null, empty or any other text
  * gives false, so a key missing from the map reads as false.
  */
 private boolean parseBoolean(String strBool)
  {
   return Boolean.valueOf(strBool).booleanValue();   
  }

 /**
  * Gives LogFileName its default, a file named UpdateBaselineLog.xml in the context's log
  * location; it is called while defaultValues is being initialized.
  */
 private static String getLogFilePath()
  {
   return ApplicationContextHolder.getContext().getLogLocation() + 
          System.getProperty("file.separator") + 
          "UpdateBaselineLog.xml";
  }
 
 
 /**
  * Reads the file line by line and skips lines that begin with '#' or contain no '='. The key is
  * the text before the first '=' and the value is the rest with its surrounding quotes stripped;
  * for example, Steps="true" stores "true" under Steps. I/O errors are shown in an error dialog.
  */
 public void readOptionsFile()
  {
   try
    {
     
     File file = new File(getOptionsFilePath());
     
     // A missing file is created empty, so defaults stay in effect.
     if(!file.exists())
      file.createNewFile();     
     else 
      {
       FileReader fr = new FileReader(file);
       BufferedReader br = new BufferedReader(fr);
       
       String key = null, value = null;
       
       int ndx = -1;
       
       
       String line = br.readLine();
       
       while(line != null)
        {
         if(!line.startsWith("#"))
         {
          // Only the first '=' splits the line, so a value may itself contain '='. Keys are not
          // trimmed, so " Steps=true" creates a separate " Steps" entry.
          if((ndx = line.indexOf('=')) >= 0)
           {
            key   = line.substring(0,ndx);
            value = trimChar(line.substring(ndx+1,line.length()),'"');               
               
            // The filter goes through setActivitiesFilter() so the numeric list is rebuilt. A
            // value with no numeric token is dropped there, and the current filter is kept.
            if(key.equals(ACTIVITIES_FILTER))
             {
              GeneralOptions.setActivitiesFilter(value);
             }
            else
             {
              // Every other key is stored as read, including keys not in optionKeys, which then
              // survive into the next save.
              settings.put(key, value);
             }
               
           }// end if '='
          }// end if !#         
           
          line = br.readLine();
          
        }
       fr.close();br.close();
       // Cleared only when an existing file was read; creating a missing file leaves the flag as
       // it was.
       optionsStale = false;
       
      } // end else (file exists)
    } //try block
   catch(IOException ex)
    {
     ErrorDialog.showErrorDialog(ex);
    }
  }// end readOptionsFile();
 
 /**
  * Overwrites the file with one key=value line per map entry, in the map's iteration order, which
  * is sorted when the private constructor built the map. If the file is missing, this call only
  * creates it empty and writes nothing. I/O errors are shown in an error dialog.
  */
 public void saveOptionsFile()
  {
   try
    {
     
     File file = new File(getOptionsFilePath());
     
     if(!file.exists())
      file.createNewFile();     
     else 
      {
       FileOutputStream fos = new FileOutputStream(file);
       // Auto-flush is on, so each println reaches the stream before fos is closed ahead of pw.
       PrintWriter pw    = new PrintWriter(fos,true);
       String key, value;
       Iterator it = settings.keySet().iterator();
       
       while(it.hasNext())
        {
         key = String.valueOf(it.next());
         value = (String)settings.get(key); 
         
         // Example: an empty ActivitiesFilter is written as ActivitiesFilter= and the Steps flag
         // as Steps="true". readOptionsFile() strips the quotes again with trimChar.
         if(value.equals(emptyValue))
          pw.println(key +"="+(value));
         else
          pw.println(key +"="+("\"" + value + "\""));
        } // end while();
       fos.close();pw.close();
       }
    } //try block
   catch(IOException ex)
    {
     ErrorDialog.showErrorDialog(ex);
    }    
  }// end  saveOptionsFile()
 
 /**
  * Strips every leading and trailing copy of ch, not just one: ""abc"" becomes abc, and a value
  * made only of quotes becomes empty. Characters between them are kept, and null is returned
  * unchanged.
  */
 private String trimChar(String input, char ch)
  {
   if(input!=null)
    {
     while(input.startsWith(String.valueOf(ch)))
      {
       input = input.substring(1,input.length());
      }
     
     while(input.endsWith(String.valueOf(ch)))
      {
       input = input.substring(0,input.length()-1);
      }
    }
   return input;
  }
 
  /**
   * Only marks the options stale. The next getOptions() call rebuilds the instance from the file,
   * unless setOptions() has turned reloading off.
   */
  public static void refreshOptions()
  {
    optionsStale = true;
  }
}
