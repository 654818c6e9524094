/*
 * Writes text dumps of a schedule held by a Scheduler2 for diagnosis: a fixed-width table of
 * activities and their resource assignments, a table of relationships, successor and predecessor
 * chains of one activity, and a table of working time for one calendar. Which files are written
 * and which columns appear is set by the [Scheduler] section of a Schedule.ini found in a
 * directory on the class path. loadSettings reads that section each time openDumpFiles runs, and
 * the constructor calls openDumpFiles. Callers then use dumpBeforeSchedule and dumpAfterSchedule,
 * and closeDumpFiles to flush and release the .schd and .cal writers. Every table cell is built by
 * padField or padDouble, so values line up under their header row.
 */
package com.pelsavia.scheduler.dump;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.Scheduler2;
import com.pelsavia.scheduler.TaskLogic;
import com.pelsavia.scheduler.TaskRelationship;
import com.pelsavia.scheduler.TaskResourceScheduler;
import com.pelsavia.scheduler.debug.IniFile;
import com.pelsavia.scheduler.inf.Calendar2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * ZERO_DOUBLE, used below in place of some missing values, is not declared in this class, so it is
 * inherited through this interface.
 */
public class ScheduleDumper
  implements SchedulerConstants
{
  /**
   * Source of every task, resource assignment, relationship and calendar that is dumped; set once
   * by the constructor.
   */
  Scheduler2 scheduleInfo;
  private String debugOutputDirectory;
  /**
   * Master switch: when false no file is opened and every dump method returns without writing
   * anything.
   */
  private boolean debugOutput;
  /**
   * Only takes effect together with debugOutput; it lets dumpBeforeSchedule write the same tables
   * before scheduling runs.
   */
  private boolean debugOutputBeforeSchedule;
  private boolean realTimeDump; // Real time dump
  private boolean datesAsDouble; // Dump the dates as doubles
  private boolean wuInfo; // Work Unit Information
  /**
   * The relationship table is written after the activity table, and only when wuInfo is also set,
   * because that code sits inside the wuInfo block.
   */
  private boolean relationshipInfo;
  /**
   * Any value other than 1 or 2 leaves tasks in the iteration order of the task map's values.
   */
  private int wuOrder; // Work Unit order: unsorted (0), by activity name (1) or by activity id (2)
  /**
   * Any nonzero value puts relationships whose predecessor isPaused ahead of the rest; values
   * other than 0, 1 or 2 leave the remaining relationships unordered by the comparator.
   */
  int depOrder; // Dependency order: by pred/succ name (0), external preds first then by name (1) or by id (2)
  /**
   * Width of description, resource and relationship name cells; dumpActivities caps it at 50 for
   * its table, relationship names use it uncapped, and a missing ini key reads as 0.
   */
  private int stringLength; // String Length of descriptions
  private boolean activityId; // Info in table

  private boolean description; // Info in table
  private boolean commas; // Use commas as field separators
  private boolean basicDates; // Resource dates & data date & restart, finish, rem late start/end
  /**
   * When set, dumpAfterSchedule calls the scheduler's clearResults before dumping.
   */
  private boolean noBasicDatesForActuals;
  private boolean earlyDates; // early start/end - non resource info
  private boolean lateDates; // late start/end - non resource info
  private boolean actualDates; // different for activity vs resource
  private boolean allOtherDates; // start, finish, target start/finish, base start/finish, review finish
  private boolean suspendResumeDates; // suspend_date, resume_date
  private boolean originalDuration; // target duration
  private boolean remainingDuration; // remaining duration
  private boolean otherDurations; // base duration, total duration and actual duration
  private boolean floats; // total_float, free_float and remain_float
  private boolean relationshipCount; // succs and preds
  private boolean constraints; // cstr_type, cstr_date, cstr_type2, cstr_date2 and expect_end
  private boolean topo; // Nimpl relationship order
  private boolean wuLag; // target_lag, remain_lag
  private boolean schedPercent; // drtn_pct_spe, sched_comple
  private boolean appliedPercent; // complete, phys_complet, effort_compl, pend_complet
  private boolean actState; // notstarted, active, complete
  private boolean criticalTask;
  private boolean resource;
  private boolean roleResources;
  private boolean longestPathFlag;
  private boolean mlpCalcs;
  private boolean depLag; // lag of relationship
  private boolean predSuccDescription; // Add pred and succ descriptions to the relationship line
  private boolean predSuccId; // Add pred and succ id numbers to the relationship line
  private boolean extDates; // add external start and end dates of pred and succ
  private boolean criticalFlag; // fill in criticality of relation
  private boolean drivingFlag; // fill in driving flag of rel
  private boolean depFreeFloat; // free float of dependency

  /**
   * Task id as text, read with Integer.decode; when set it takes precedence over calId.
   */
  private String calActivityId; // Calendar to dump info
  /**
   * Calendar to dump when calActivityId is null; 0 means none, and then dumpCalendar writes
   * nothing.
   */
  private int calId; // Calendar to dump info
  /**
   * Parsed with DateFormat.getInstance, so it must match the default locale's short date and time
   * form; both range ends are needed before any rows are written.
   */
  private String calFromDate; // Calendar to dump info
  private String calToDate; // Calendar to dump info
  /**
   * Step in minutes between rows of the calendar dump; zero or negative becomes one day when
   * dumpCalendar runs.
   */
  private int calTimeStep; // Calendar to dump info

  /**
   * Enables the chain dump at the end of the .schd output, which also needs wuInfo because it is
   * called inside that block.
   */
  private boolean chainDump;
  /**
   * Compared with each task's getTaskCode to pick the activity whose chains dumpChain writes.
   */
  private String chainDumpActivityId;

  /**
   * Opened by openDumpFiles only when debugOutput is set; null otherwise and after closeDumpFiles.
   */
  private PrintWriter calWriter; // cal file
  /**
   * Receives every line written by writeDebug and the count line of dumpActivities; null whenever
   * debug output is off.
   */
  private PrintWriter debugWriter; // schd file

  // Create the Dumper and open the files
  public ScheduleDumper(Scheduler2 sInfo)
  {
    scheduleInfo = sInfo;
    debugOutputDirectory = null;
    debugOutput = false;
    debugOutputBeforeSchedule = false;
    realTimeDump = false;
    datesAsDouble = false;
    wuInfo = false;
    relationshipInfo = false;
    wuOrder = 0;
    depOrder = 0;
    stringLength = 12;
    activityId = false;
    description = false;
    commas = false;
    basicDates = false;
    noBasicDatesForActuals = false;
    earlyDates = false;
    lateDates = false;
    actualDates = false;
    allOtherDates = false;
    suspendResumeDates = false;
    originalDuration = false;
    remainingDuration = false;
    otherDurations = false;
    floats = false;
    relationshipCount = false;
    constraints = false;
    topo = false;
    wuLag = false;
    schedPercent = false;
    appliedPercent = false;
    actState = false;
    criticalTask = false;
    resource = false;
    roleResources = false;
    longestPathFlag = false;
    mlpCalcs = false;
    depLag = false;
    predSuccDescription = false;
    predSuccId = false;
    extDates = false;
    criticalFlag = false;
    drivingFlag = false;
    depFreeFloat = false;

    calActivityId = null;
    calId = 0;
    calFromDate = null;
    calToDate = null;
    calTimeStep = -1;
    chainDump = false;
    chainDumpActivityId = null;
    debugWriter = null;
    calWriter = null;
    // The defaults above are replaced by loadSettings inside this call, and keys absent from the
    // ini file then read as false, 0 or null rather than these values: stringLength becomes 0 and
    // calTimeStep 0. If the ini file is missing or has no [Scheduler] section, loadSettings throws
    // before any field changes, so the defaults stay and debug output remains off.
    openDumpFiles();
  }

  /**
   * Builds the same .schd path that openDumpFiles opens, from the current debugOutput and
   * debugOutputDirectory. It returns null when debug output is off, including after a failed open.
   * Without a configured directory the bare file name is returned, which resolves against the
   * working directory.
   */
  public String debugFilePath()
  {
    if (debugOutput)
    {
      String pathSep = System.getProperty("file.separator");
      String debugFileName = "Primavision";
      debugFileName += ".schd";
      if (debugOutputDirectory != null)
      {
        debugFileName = debugOutputDirectory + pathSep + debugFileName;
      }
      return debugFileName;
    }
    else
      return null;
  }

  /**
   * Rereads the ini settings and, when DebugOutput is on, creates the .cal and .schd files in the
   * configured directory or the working directory. Any failure, such as a missing ini file, a
   * missing [Scheduler] section, a non-numeric integer setting or a file that can't be created,
   * lands in the catch and switches debugOutput off, so every later dump call writes nothing.
   */
  public void openDumpFiles()
  {
    try
    {
      loadSettings();

      if (debugOutput)
      {
        String pathSep = System.getProperty("file.separator");
        String debugFileName = "Primavision";
        String calFileName = debugFileName + ".cal";
        debugFileName += ".schd";
        if (debugOutputDirectory != null)
        {
          calFileName = debugOutputDirectory + pathSep + calFileName;
          debugFileName = debugOutputDirectory + pathSep + debugFileName;
        }
        // Writers from an earlier call are closed first, so calling this again does not leave the
        // old files open.
        if (calWriter != null)
        {
          calWriter.close();
          calWriter = null;
        }
        if (debugWriter != null)
        {
          debugWriter.close();
          debugWriter = null;
        }

        // FileWriter truncates an existing file, so each open starts both dumps from an empty
        // file.
        calWriter = new PrintWriter(new BufferedWriter(new FileWriter(calFileName)));
        // The .schd writer gets a 100 KB buffer. Neither PrintWriter flushes on println, so output
        // reaches disk as buffers fill and is complete only after close.
        debugWriter = new PrintWriter(new BufferedWriter(new FileWriter(debugFileName), 100 * 1024));
      }
    }
    catch (Exception ex)
    {
      if (calWriter != null)
      {
        calWriter.close();
      }
      if (debugWriter != null)
      {
        debugWriter.close();
      }
      // Turning debugOutput off here stops writeDebug, dumpActivities and dumpCalendar from
      // reaching a writer that did not open.
      debugOutput = false;
    }
  }

  /**
   * Closing flushes the buffered rows; nulling the fields means a later openDumpFiles or
   * closeDumpFiles does not close the same writer again.
   */
  public void closeDumpFiles()
  {
    if (calWriter != null)
    {
      calWriter.close();
      calWriter = null;
    }
    if (debugWriter != null)
    {
      debugWriter.close();
      debugWriter = null;
    }
  }

  /**
   * Case-insensitive: TRUE, YES or 1 give true, while a missing key or any other text, such as On
   * or 2, gives false.
   */
  public boolean readFlag(Map<String, String> settings, String key)
  {
    String value = settings.get(key);
    if (value == null)
    {
      return false;
    }
    else if (value.equalsIgnoreCase("TRUE"))
    {
      return true;
    }
    else if (value.equalsIgnoreCase("YES"))
    {
      return true;
    }
    else if (value.equalsIgnoreCase("1"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * A missing key gives 0. Text that is not a decimal int, such as 1.5, throws
   * NumberFormatException, which openDumpFiles catches.
   */
  public int readInt(Map<String, String> settings, String key)
  {
    String value = settings.get(key);
    if (value == null)
    {
      return 0;
    }
    else
    {
      return Integer.parseInt(value);
    }
  }

  /**
   * Each setting is read by its own key in the [Scheduler] section, and string settings stay null
   * when absent. A missing file or section throws IOException before any field is assigned.
   */
  public void loadSettings()
    throws IOException
  {
    String path = locateIniFile();

    IniFile ini = new IniFile(path);
    Map<String, String> schedSettings = ini.getSection("Scheduler");
    if (schedSettings == null)
    {
      throw new IOException("Invalid ini file - no [Scheduler] section");
    }
    // Grab the debug file settings
    debugOutput = readFlag(schedSettings, "DebugOutput");
    debugOutputBeforeSchedule = readFlag(schedSettings, "DebugOutputBeforeSchedule");
    realTimeDump = readFlag(schedSettings, "RealTimeDump");
    datesAsDouble = readFlag(schedSettings, "DatesAsDouble");
    // Joined in front of the file names with the platform file separator; null means the working
    // directory.
    debugOutputDirectory = schedSettings.get("DebugOutputDirectory");
    wuInfo = readFlag(schedSettings, "WUInfo");
    relationshipInfo = readFlag(schedSettings, "RelationshipInfo");
    wuOrder = readInt(schedSettings, "WUOrder");
    depOrder = readInt(schedSettings, "DepOrder");
    stringLength = readInt(schedSettings, "StringLength");
    description = readFlag(schedSettings, "Description");
    activityId = readFlag(schedSettings, "ActivityId");
    commas = readFlag(schedSettings, "Commas");
    basicDates = readFlag(schedSettings, "BasicDates");
    noBasicDatesForActuals = readFlag(schedSettings, "NoBasicDatesForActuals");
    earlyDates = readFlag(schedSettings, "EarlyDates");
    lateDates = readFlag(schedSettings, "LateDates");
    actualDates = readFlag(schedSettings, "ActualDates");
    allOtherDates = readFlag(schedSettings, "AllOtherDates");
    suspendResumeDates = readFlag(schedSettings, "SuspendResumeDates");
    originalDuration = readFlag(schedSettings, "OriginalDuration");
    remainingDuration = readFlag(schedSettings, "RemainingDuration");
    otherDurations = readFlag(schedSettings, "OtherDurations");
    floats = readFlag(schedSettings, "Floats");
    relationshipCount = readFlag(schedSettings, "RelationshipCount");
    constraints = readFlag(schedSettings, "Constraints");
    topo = readFlag(schedSettings, "Topo");
    wuLag = readFlag(schedSettings, "WULag");
    schedPercent = readFlag(schedSettings, "SchedPercent");
    appliedPercent = readFlag(schedSettings, "AppliedPercent");
    actState = readFlag(schedSettings, "ActState");
    criticalTask = readFlag(schedSettings, "CriticalTask");
    resource = readFlag(schedSettings, "Resource");
    roleResources = readFlag(schedSettings, "RoleResources");
    longestPathFlag = readFlag(schedSettings, "LongestPathFlag");
    mlpCalcs = readFlag(schedSettings, "MLPCalcs");
    depLag = readFlag(schedSettings, "DepLag");
    predSuccId = readFlag(schedSettings, "PredSuccId");
    predSuccDescription = readFlag(schedSettings, "PredSuccDescription");
    extDates = readFlag(schedSettings, "ExtDates");
    criticalFlag = readFlag(schedSettings, "CriticalFlag");
    drivingFlag = readFlag(schedSettings, "DrivingFlag");
    depFreeFloat = readFlag(schedSettings, "DepFreeFloat");
    calActivityId = schedSettings.get("CalActivityId");
    calId = readInt(schedSettings, "CalId");
    calFromDate = schedSettings.get("CalFromDate");
    calToDate = schedSettings.get("CalToDate");
    calTimeStep = readInt(schedSettings, "CalTimeStep");
    chainDump = readFlag(schedSettings, "ChainDump");
    chainDumpActivityId = schedSettings.get("ChainDumpActivityId");

  }

  /**
   * Walks the class path entries in order and returns the first directory that holds a regular
   * file named Schedule.ini. Jar entries and missing paths are skipped because they fail the
   * exists or isDirectory check. With no match it throws, which openDumpFiles turns into disabled
   * debug output.
   */
  public String locateIniFile()
    throws IOException
  {
    String clsPath = System.getProperty("java.class.path");
    String pathSep = System.getProperty("path.separator");
    StringTokenizer st = new StringTokenizer(clsPath, pathSep);
    while (st.hasMoreTokens())
    {
      File dir = new File(st.nextToken());
      if (dir.exists() && dir.isDirectory())
      {
        File iniFile = new File(dir, "Schedule.ini");
        if (iniFile.exists() && iniFile.isFile())
        {
          return iniFile.getPath();
        }
      }
    }
    throw new IOException("Ini file not found");
  }

  //Dump the contents of the database tables that effect the schedule
  public void dumpBeforeSchedule()
    throws PhoenixException
  {
    // Runs only when both DebugOutput and DebugOutputBeforeSchedule are set; activities go to the
    // .schd file and the calendar to the .cal file.
    if (debugOutput && debugOutputBeforeSchedule)
    {
      dumpActivities();
      dumpCalendar();
    }
  }

  //Dump the contents of the database tables after scheduling
  public void dumpAfterSchedule()
    throws PhoenixException
  {
    // Dump debug data
    if (debugOutput)
    {
      // With NoBasicDatesForActuals set, the scheduler's clearResults runs before any row is read,
      // so the dump shows task data as it stands after that call.
      if (noBasicDatesForActuals)
      {
        scheduleInfo.clearResults();
      }
      dumpActivities();
      dumpCalendar();
    }
  }

  /**
   * Adds one cell to a row. With Commas set, each cell added here is preceded by a comma while the
   * padding spaces stay, so fields keep their fixed width; the leading type cell is appended
   * directly and has no comma before it.
   */
  public void appendField(StringBuffer source, String dest)
  {
    if (commas)
    {
      source.append(",");
    }
    source.append(dest);
  }

  /**
   * Null becomes an empty string, so padField writes a blank cell. With DatesAsDouble the date is
   * written as milliseconds since the epoch; otherwise it is written as MM-dd-yyyy HH:mm in the
   * default time zone, 16 characters, which fits the 17-wide date cells.
   */
  public String formatDate(java.util.Date dt)
  {
    if (dt == null)
    {
      return "";
    }
    else if (datesAsDouble)
    {
      return String.valueOf(dt.getTime());
    }
    else
    {
      return new SimpleDateFormat ("MM-dd-yyyy HH:mm").format (dt);
    }
  }

  /**
   * Drops the line when debug output is off or the .schd writer is closed, so callers need no
   * checks of their own.
   */
  public void writeDebug(String data)
  {
    if (debugOutput && (debugWriter != null))
    {
      debugWriter.println(data);
    }
  }

  /**
   * Dump the calendar of the configured activity or calendar id in text format
   * to the cal file.
   */
  public void dumpCalendar()
  {
    try
    {
      Calendar2 cal = null;

      // calWriter is null when debug output is off, so this return keeps the println calls below
      // from running.
      if (debugOutput == false)
      {
        return;
      }
      // If the activity id is null, and the calendar id is null then just return
      if (calActivityId == null && calId == 0)
      {
        return;
      }

      // Find the calendar that the activity id uses and dump it
      if (calActivityId != null)
      {
        // An activity id takes precedence over calId. Integer.decode accepts decimal, hex with 0x
        // or #, and octal with a leading zero, so 010 means task 8; a non-numeric value throws
        // NumberFormatException, which neither catch below handles. An unknown task ends the dump
        // with nothing written.
        TaskLogic task = scheduleInfo.getTask(Integer.decode(calActivityId));
        if (task == null)
        {
          return;
        }
        cal = task.getEffectiveCalendar();
        calWriter.println("Calendar dump for Activity with Activity Id: "
                              + calActivityId);
      }
      else
      {
        // Only reached with calId nonzero, because the earlier return covers the case where
        // neither is set.
        cal = scheduleInfo.getCalendarById(Integer.valueOf(calId));
        calWriter.println("Calendar dump for Calendar with clndr_id: " + calId);
      }

      // Without both range ends, only the title line is written.
      if (!(calFromDate == null || calToDate == null))
      {
        Calendar fromCal = new GregorianCalendar();
        // getInstance uses the default locale's short date and time style, so the ini values must
        // be in that form. Otherwise parse throws ParseException, which ends the dump after the
        // title line.
        DateFormat df = DateFormat.getInstance();
        fromCal.setTime(df.parse(calFromDate));
        Calendar toCal = new GregorianCalendar();
        toCal.setTime(df.parse(calToDate));

        // aCal walks forward from the start, while fromCal and toCal stay fixed.
        Calendar aCal = new GregorianCalendar();
        aCal.setTime(fromCal.getTime());

        Date aDate;
        String temp;

        calWriter.println(padField("Date", -20) + padField("Duration", -20));
        // The default is stored in the field, so it lasts for later calls until loadSettings reads
        // the ini again.
        if (calTimeStep <= 0)
        {
          calTimeStep = 60 * 24; // Default to 1 day
        }
        StringBuilder dump = new StringBuilder(64);
        // The end is inclusive and each row covers the step that starts at its date, so the last
        // row can reach past toCal. Example: from day 1 00:00 to day 3 00:00 with a 1440-minute
        // step gives three rows, for days 1, 2 and 3, the last measuring day 3 to day 4.
        while (aCal.before(toCal) || aCal.equals(toCal))
        {
          // One builder is cleared and reused for every row.
          dump.delete(0, dump.length());

          temp = this.padField(formatDate(aCal.getTime()), -20);
          dump.append(temp);
          // The row's start is saved before aCal advances, because the same object then marks the
          // end of the interval.
          aDate = aCal.getTime();
          aCal.add(Calendar.MINUTE, calTimeStep);

          // Working time the calendar gives between the two instants, rounded to a whole number
          // for display; the unit is whatever CalendarUtil.getDuration returns.
          double duration = CalendarUtil.getDuration(cal, aDate,
                                                     aCal.getTime()).doubleValue();
          temp = this.padField(String.valueOf(Math.round(duration)), -20);
          dump.append(temp);
          calWriter.println(dump.toString());
        }
      }
    }
    catch (PhoenixException phoenixEx)
    {

    }
    catch (ParseException parseEx)
    {

    }
  }

  /**
   * Dump the contents of the activities table
   */
  public void dumpActivities()
    throws PhoenixException
  {
    int taskIdx;
    int rsrcIdx;
    String col1;
    String col2;
    String col3;
    String col4;
    String col5;
    String col6;
    String col7;
    String col8;
    String col9;
    Double value;

    // debugWriter is used directly below, so this check keeps it from running when the .schd file
    // is not open.
    if (debugOutput == false)
    {
      return;
    }

    // Example: StringLength 80 gives 50-character description and resource cells; a missing
    // StringLength gives 0, so those cells shrink to their two padding spaces.
    int len = (stringLength > 50) ? 50 : stringLength; // Allow for max length of description to be 50

    // The count line is written whenever debug output is on; every other line of this method
    // depends on WUInfo.
    debugWriter.println("There were " + scheduleInfo.getTasksById().size()
                            + " Activities");

    Map<Integer, TaskLogic> map = scheduleInfo.getTasksById();
    // Copied into an array so it can be sorted; without a WUOrder of 1 or 2 it keeps the map's
    // iteration order.
    TaskLogic[] tasks = map.values().toArray(new TaskLogic[map.size()]);

    if (wuInfo)
    {
        if (wuOrder == 1)
        {
          // Sort by activity name
          Arrays.sort(tasks, new Comparator<TaskLogic>()
            {
              public int compare(TaskLogic task1, TaskLogic task2)
              {
                // Plain String.compareTo, so the order is case-sensitive, with uppercase letters
                // before lowercase ones; the task-code sort below follows the same rule.
                return (task1.getTaskData().getTaskName()
                          .compareTo(task2.getTaskData().getTaskName()));
              }
            });
        }
        else if (wuOrder == 2)
        {
          Arrays.sort(tasks, new Comparator<TaskLogic>()
            {
              // Sort by Activity id
              public int compare(TaskLogic task1, TaskLogic task2)
              {
                return (task1.getTaskData().getTaskCode()
                          .compareTo(task2.getTaskData().getTaskCode()));
              }
            });
        }

        // Index -1 writes the header row, with column labels in place of values; each task then
        // writes its own rows.
        for (taskIdx = -1; taskIdx < tasks.length; taskIdx++)
        {
          TaskLogic task = null;
          StringBuffer buffer;
          TaskResourceScheduler[] rsrcs = null;
          TaskResourceScheduler rsrc = null;
          int rsrcCount = 0;
          // On the header pass task and rsrcs stay null and rsrcCount stays 0, so the inner loop
          // runs once.
          if (taskIdx >= 0)
          {
            task = tasks[taskIdx];
            rsrcs = task.getTaskResources();
            if (rsrcs != null)
            {
              rsrcCount = rsrcs.length;
              if (rsrcCount > 1)
              {
                // Sort by TaskRsrc Id
                Arrays.sort(rsrcs, new Comparator<TaskResourceScheduler>()
                  {
                    public int compare(TaskResourceScheduler tr1,
                                       TaskResourceScheduler tr2)
                    {
                      Integer trId1 = tr1.getTaskRsrcData().getTaskRsrcId();
                      Integer trId2 = tr2.getTaskRsrcData().getTaskRsrcId();

                      return (trId1.compareTo(trId2));
                    }
                  });

              }
            }
          } // End if (taskIdx >= 0)
          // if there are no resources for the task then print out a line for the task
          for (rsrcIdx = -1; rsrcIdx < rsrcCount; rsrcIdx++)
          {
            // The project info line
            buffer = new StringBuffer();
            rsrc = null;
            // rsrcIdx -1 writes the task's own row, and each index from 0 writes one TASKRSRC row
            // for that assignment, so a task with three resources writes four rows.
            if (rsrcIdx >= 0)
            {
              rsrc = rsrcs[rsrcIdx];
            }
            String text;
            // Add on whether this is a task or a resource line
            if (taskIdx >= 0)
            {
              if (rsrcIdx >= 0)
              {
                text = padField("TASKRSRC", -10);
              }
              else
              {
                // The type cell is right-aligned in exactly 10 characters, because a negative
                // width makes padField add no surrounding spaces.
                text = padField(task.getTaskData().getTaskType(), -10);
              }
            }
            else
            {
              text = padField("task_type", -10);
            }
            buffer.append(text);

            // The activity id
            if (activityId)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // Resource rows leave the task code blank. Every column below follows the same
                  // pattern: a header label, a resource value or a task value, chosen by the two
                  // indexes.
                  col1 = padField(" ", 12);
                }
                else
                {
                  col1 = padField(task.getTaskData().getTaskCode(), 12);
                }
              }
              else
              {
                col1 = padField("task_code", 12);
              }
              appendField(buffer, col1);
            }
            // The description
            if (description)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(" ", len); // blank for the resource line
                }
                else
                {
                  col1 = padField(task.getTaskData().getTaskName(), len);
                }
              }
              else
              {
                col1 = padField("task_name", len);
              }
              appendField(buffer, col1);
            }
            // The resource
            if (resource)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // The resource cell uses the capped description width, so long resource ids are
                  // cut at len characters.
                  col1 = padField(rsrc.getTaskRsrcData().getRsrcId(), len); // get the resource id
                }
                else
                {
                  col1 = padField(" ", len);
                }
              }
              else
              {
                col1 = padField("resource", len);
              }
              appendField(buffer, col1);
            }  // End if (resource)
            // Basic Dates
            if (basicDates)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // Both kinds of row show the task's data date.
                  col1 = padField(formatDate(task.getDataDate()), 17); // datadate
                }
                else
                {
                  col1 = padField(formatDate(task.getDataDate()), 17); // datadate
                }
              }
              else
              {
                col1 = padField("Data Date", 17);
              }
              appendField(buffer, col1);
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // Resource rows show the assignment's own restart, reend and remaining late
                  // dates rather than the task's.
                  col2 = padField(formatDate(rsrc.getTaskRsrcData().getRestartDate()), 17); // restart date from taskrsrc
                }
                else
                {
                  col2 = padField(formatDate(task.getTaskData().getRestartDate()), 17); // restart date
                }
              }
              else
              {
                col2 = padField("restart", 17);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col3 = padField(formatDate(rsrc.getTaskRsrcData().getReendDate()), 17); // reend date from taskrsrc
                }
                else
                {
                  col3 = padField(formatDate(task.getTaskData().getReendDate()), 17); // fin_date
                }
              }
              else
              {
                col3 = padField("reend", 17);
              }
              appendField(buffer, col3);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col4 = padField(formatDate(rsrc.getTaskRsrcData().getRemLateStartDate()), 17); // remain late start
                }
                else
                {
                  col4 = padField(formatDate(task.getTaskData().getRemLateStartDate()), 17); // late start
                }
              }
              else
              {
                col4 = padField("rem late_start", 17);
              }
              appendField(buffer, col4);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col5 = padField(formatDate(rsrc.getTaskRsrcData().getRemLateEndDate()), 17); // remain late finish
                }
                else
                {
                  col5 = padField(formatDate(task.getTaskData().getRemLateEndDate()), 17); // late finish
                }
              }
              else
              {
                col5 = padField("rem late_end", 17);
              }
              appendField(buffer, col5);
            } // End if (basicDates)
            if (earlyDates)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(" ", 17);
                }
                else
                {
                  col1 = padField(formatDate(task.getTaskData().getEarlyStartDate()), 17); // early start
                }
              }
              else
              {
                col1 = padField("early_start", 17);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField(" ", 17);
                }
                else
                {
                  col2 = padField(formatDate(task.getTaskData().getEarlyEndDate()), 17); // early finish
                }
              }
              else
              {
                col2 = padField("early_end", 17);
              }
              appendField(buffer, col2);
            } // End if (earlyDates)

            if (lateDates)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(" ", 17);
                }
                else
                {
                  col1 = padField(formatDate(task.getTaskData().getLateStart()), 17); // late start
                }
              }
              else
              {
                col1 = padField("late_start", 17);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField(" ", 17);
                }
                else
                {
                  col2 = padField(formatDate(task.getTaskData().getLateFinish()), 17); // late finish
                }
              }
              else
              {
                col2 = padField("late_end", 17);
              }
              appendField(buffer, col2);
            } // End if lateDates

            if (actualDates)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(formatDate(rsrc.getTaskRsrcData().getActStartDate()), 17);
                }
                else
                {
                  col1 = padField(formatDate(task.getTaskData().getActualStart()), 17); // actual_start
                }
              }
              else
              {
                col1 = padField("act_start", 17);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField(formatDate(rsrc.getTaskRsrcData().getActEndDate()), 17);
                }
                else
                {
                  col2 = padField(formatDate(task.getTaskData().getActualEnd()), 17); // actual_finish
                }
              }
              else
              {
                col2 = padField("act_end", 17);
              }
              appendField(buffer, col2);
            } // End if (actualDates)

            if (suspendResumeDates)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(" ", 17); // blank for the resource line
                }
                else
                {
                  col1 = padField(formatDate(task.getTaskData().getSuspendDate()), 17); // suspend_date
                }
              }
              else
              {
                col1 = padField("suspend_date", 17);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField(" ", 17);
                }
                else
                {
                  col2 = padField(formatDate(task.getTaskData().getResumeDate()), 17); // resume_date
                }
              }
              else
              {
                col2 = padField("resume_date", 17);
              }
              appendField(buffer, col2);
            } // End if (suspendResumeDates)

            if (allOtherDates) // The start and finish dates are in the resource
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // When the assignment has no effective start, its restart date is shown instead.
                  java.sql.Date date = rsrc.getEffectiveStartDate ();
                  if( date == null)
                  {
                    date = rsrc.getTaskRsrcData ().getRestartDate ();
                  }
                  col1 = padField(formatDate(date), 17);
                }
                else
                {
                  col1 = padField(formatDate(task.getStartDate()), 17); // start
                }
              }
              else
              {
                col1 = padField("start", 17);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField(formatDate(rsrc.getEffectiveEndDate ()), 17);
                }
                else
                {
                  col2 = padField(formatDate(task.getEndDate()), 17); // finish
                }
              }
              else
              {
                col2 = padField("end", 17);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col3 = padField(formatDate(rsrc.getTaskRsrcData().getTargetStartDate()), 17); // target start date
                }
                else
                {
                  col3 = padField(formatDate(task.getTaskData().getTargetStart()), 17); // target start date
                }
              }
              else
              {
                col3 = padField("target_start", 17);
              }
              appendField(buffer, col3);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col4 = padField(formatDate(rsrc.getTaskRsrcData().getTargetEndDate()), 17); // target finish date
                }
                else
                {
                  col4 = padField(formatDate(task.getTaskData().getTargetEnd()), 17); // target finish date
                }
              }
              else
              {
                col4 = padField("target_end", 17);
              }
              appendField(buffer, col4);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col5 = padField(" ", 17); // blank for the resource line
                }
                else
                {
                  col5 = padField(formatDate(task.getTaskData().getTargetStart()), 17); // base start date
                }
              }
              else
              {
                col5 = padField("base_start", 17);
              }
              appendField(buffer, col5);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col6 = padField(" ", 17); // blank for the resource line
                }
                else
                {
                  col6 = padField(formatDate(task.getTaskData().getTargetEnd()), 17); // base finish date
                }
              }
              else
              {
                col6 = padField("base_end", 17);
              }
              appendField(buffer, col6);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col7 = padField(" ", 17); // blank for the resource line
                }
                else
                {
                  col7 = padField(formatDate(task.getTaskData().getReviewEndDate()), 17); // review finish date
                }
              }
              else
              {
                col7 = padField("review_end", 17);
              }
              appendField(buffer, col7);
            } // End if (allOtherDates)

            if (originalDuration)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // Durations are right-aligned at -12, which padDouble widens to 14 characters to
                  // match the 12-wide left-aligned header label plus its two padding spaces.
                  col1 = padDouble(rsrc.getTargetDuration(task),-12);
                }
                else
                {
                  col1 = padDouble(task.getTaskData().getTargetDuration(),-12); // original duration
                }
              }
              else
              {
                col1 = padField("target_drtn", 12);
              }
              appendField(buffer, col1);
            } // End if (originalDuration)

            if (remainingDuration)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padDouble(rsrc.getRemainingDurationHrs(),-12);
                }
                else
                {
                  col1 = padDouble(task.getTaskData().getRemainingDuration(),-12); // remaining duration
                }
              }
              else
              {
                col1 = padField("remain_drtn", 12);
              }
              appendField(buffer, col1);
            } // End if (remainingDuration)

            if (otherDurations)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // padDouble of null yields a blank cell of the same width, keeping later columns
                  // aligned on resource rows.
                  col1 = padDouble((Double) null, -12);
                }
                else
                {
                  col1 = padDouble(task.getTaskData().getTargetDuration(),-12); // base duration
                }
              }
              else
              {
                col1 = padField("base_drtn", 12);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padDouble((Double) null, -12);
                }
                else
                {
                  col2 = padDouble(task.getTotalDuration(),-12); // total duration
                }
              }
              else
              {
                col2 = padField("total_drtn", 12);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col3 = padDouble((Double) null, -12);
                }
                else
                {
                  col3 = padDouble(task.getActualDuration(),-12); // actual duration
                }
              }
              else
              {
                col3 = padField("act_drtn", 12);
              }
              appendField(buffer, col3);
            } // End if (otherDurations)

            if (floats)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padDouble((Double) null, -12); // total float
                }
                else
                {
                  value = task.getTaskData().getTotalFloat();
                  // A completed task with no total float shows ZERO_DOUBLE instead of a blank
                  // cell; free float and remaining float below follow the same rule.
                  if ((value == null) && task.getTaskData().getStatusCode().equals("TK_Complete"))
                  {
                    value = ZERO_DOUBLE;
                  }
                  col1 = padDouble(value, -12);
                }
              }
              else
              {
                col1 = padField("total_float", 12);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padDouble((Double) null, -12); // free float
                }
                else
                {
                  value = task.getTaskData().getFreeFloat();
                  if ((value == null) && task.getTaskData().getStatusCode().equals("TK_Complete"))
                  {
                    value = ZERO_DOUBLE;
                  }
                  col2 = padDouble(value, -12);
                }
              }
              else
              {
                col2 = padField("free_float", 12);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col3 = padDouble((Double) null, -12); // remaining float
                }
                else
                {
                  value = task.getVarianceDuration();
                  if ((value == null) && task.getTaskData().getStatusCode().equals("TK_Complete"))
                  {
                    value = ZERO_DOUBLE;
                  }
                  col3 = padDouble(value, -12);
                }
              }
              else
              {
                col3 = padField("remain_float", 12);
              }
              appendField(buffer, col3);
            }  // End if (floats)

            if (relationshipCount)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(" ", 6);
                }
                else
                {
                  // Counts are left-aligned in 6-wide cells; padField cuts anything longer to six
                  // characters.
                  col1 = padField(String.valueOf(task.getSuccDoneCount()), 6);
                }
              }
              else
              {
                col1 = padField("succs", 6);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField(" ", 6);
                }
                else
                {
                  col2 = padField(String.valueOf(task.getPredDoneCount()), 6);
                }
              }
              else
              {
                col2 = padField("preds", 6);
              }
              appendField(buffer, col2);
            } // End if (relationshipCount)

            if (constraints)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField("", -13);
                }
                else
                {
                  // A null constraint type is shown as a blank, right-aligned 13-character cell,
                  // as is the second type below.
                  String cstrType = task.getTaskData().getConstraintType1();
                  if (cstrType == null)
                  {
                    cstrType = "";
                  }
                  col1 = padField(cstrType, -13);
                }
              }
              else
              {
                col1 = padField("cstr_type", -13);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField("", 17); // blank for the resource line
                }
                else
                {
                  col2 = padField(formatDate(task.getTaskData().getConstraintDate1()), 17);
                }
              }
              else
              {
                col2 = padField("cstr_date", 17);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col3 = padField("", -13);
                }
                else
                {
                  String cstrType2 = task.getTaskData().getConstraintType2();
                  if (cstrType2 == null)
                  {
                    cstrType2 = "";
                  }
                  col3 = padField(cstrType2, -13);
                }
              }
              else
              {
                col3 = padField("cstr_type2", -13);
              }
              appendField(buffer, col3);


              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col4 = padField(" ", 17);
                }
                else
                {
                  col4 = padField(formatDate(task.getTaskData().getConstraintDate2()), 17);
                }
              }
              else
              {
                col4 = padField("cstr_date2", 17);
              }
              appendField(buffer, col4);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col5 = padField(" ", 17);
                }
                else
                {
                  col5 = padField(formatDate(task.getTaskData().getExpectedFinish()), 17);
                }
              }
              else
              {
                col5 = padField("expect_end", 17);
              }
              appendField(buffer, col5);
            } // End if (constraints)

            if (topo)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField(" ", 6);
                }
                else
                {
                  col1 = padField("Nimpl", 6);
                }
              }
              else
              {
                col1 = padField("Topo", 6);
              }
              appendField(buffer, col1);
            } // End if (topo)

            if (wuLag)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // Lags are only shown per assignment: task rows get blank cells, and a missing
                  // remaining lag on a resource row shows ZERO_DOUBLE while a missing target lag
                  // stays blank.
                  col1 = padDouble(rsrc.getTaskRsrcData().getTargetLag(),-12);
                }
                else
                {
                  col1 = padDouble((Double) null, -12);
                }
              }
              else
              {
                col1 = padField("target_lag", 12);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  value = rsrc.getRemainingLag();
                  if (value == null)
                  {
                    value = ZERO_DOUBLE;
                  }
                  col2 = padDouble(value, -12);
                }
                else
                {
                  col2 = padDouble((Double) null, -12);
                }
              }
              else
              {
                col2 = padField("remain_lag", 12);
              }
              appendField(buffer, col2);
            } // End if (wuLag)

            if (schedPercent)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padDouble( (Double) null, -12);
                }
                else
                {
                  col1 = padDouble(task.getDurationPercent(),-12);  // schedule duration percent
                }
              }
              else
              {
                col1 = padField("drtn_pct_spe", 12);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padDouble((Double) null, -12);
                }
                else
                {
                  col2 = padDouble(task.getTimePercent(),-12);  // schedule time percent
                }
              }
              else
              {
                col2 = padField("sched_comple", 12);
              }
              appendField(buffer, col2);
            } // End if (schedPercent)

            if (this.appliedPercent)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padDouble((Double) null, -12);
                }
                else
                {
                  col1 = padDouble(task.getCpPercent(),-12);
                }
              }
              else
              {
                col1 = padField("complete", 12);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padDouble((Double) null, -12);
                }
                else
                {
                  col2 = padDouble(task.getTaskData().getCompletePct(),-12);  // complete_pct
                }
              }
              else
              {
                col2 = padField("phys_complet", 12);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  // Effort percent complete comes from the assignment on resource rows and from
                  // getUnitsPercent on task rows.
                  col3 = padDouble(rsrc.getPercentComplete(),-12);
                }
                else
                {
                  col3 = padDouble(task.getUnitsPercent(),-12);
                }
              }
              else
              {
                col3 = padField("effort_compl", 12);
              }
              appendField(buffer, col3);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  value = rsrc.getTaskRsrcData().getPendCompletePct();
                  if (value == null)
                  {
                    value = ZERO_DOUBLE;
                  }
                  col4 = padDouble(value, -12);
                }
                else
                {
                  col4 = padDouble((Double) null, -12);
                }
              }
              else
              {
                col4 = padField("pend_complet", 12);
              }
              appendField(buffer, col4);
            } // End if (this.appliedPercent)

            if (actState)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField("", 10);
                }
                else
                {
                  // Each of the three state cells is 1 when the status code matches exactly and 0
                  // otherwise, so a task row holds at most one 1, and a status other than these
                  // three gives 0 in all of them.
                  col1 = padField(String.valueOf((task.getTaskData().getStatusCode().equals("TK_NotStart")) ? 1
                                                         : 0), 10);
                }
              }
              else
              {
                col1 = padField("notstarted", 10);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField("", 10);
                }
                else
                {
                  col2 = padField(String.valueOf((task.getTaskData().getStatusCode().equals("TK_Active")) ? 1
                                                         : 0), 10);
                }
              }
              else
              {
                col2 = padField("active_cnt", 10);
              }
              appendField(buffer, col2);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col3 = padField("", 10);
                }
                else
                {
                  col3 = padField(String.valueOf((task.getTaskData().getStatusCode().equals("TK_Complete")) ? 1
                                                         : 0), 10);
                }
              }
              else
              {
                col3 = padField("complete", 10);
              }
              appendField(buffer, col3);
            } // End if (this.actState)

            if (criticalTask)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField("", 10);
                }
                else
                {
                  // The flag is a String, cut or padded to 10 characters.
                  col1 = padField(task.getCriticalFlag(), 10);
                }
              }
              else
              {
                col1 = padField("critical", 10);
              }
              appendField(buffer, col1);
            } // End if (this.criticalTask)

            if (longestPathFlag)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField("", 10);
                }
                else
                {
                  col1 = padField(task.getTaskData().getDrivingPathFlag(), 10);
                }
              }
              else
              {
                col1 = padField("driving path", 12);
              }
              appendField(buffer, col1);
            } // End if (this.longestPathFlag)

            if (mlpCalcs)
            {
              Integer pathValue;

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField("", 10);
                }
                else
                {
                  // A null float path id or order leaves the cell blank rather than printing null.
                  pathValue = task.getTaskData().getFloatPathId();
                  if (pathValue == null)
                  {
                    col1 = padField("", 10);
                  }
                  else
                  {
                    col1 = padField(String.valueOf(pathValue.intValue()), 10);
                  }
                }
              }
              else
              {
                col1 = padField("float_path", 10);
              }
              appendField(buffer, col1);

              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col2 = padField("", 18);
                }
                else
                {
                  pathValue = task.getTaskData().getFloatPathOrder();
                  if (pathValue == null)
                  {
                    col2 = padField("", 18);
                  }
                  else
                  {
                    col2 = padField(String.valueOf(pathValue.intValue()), 18);
                  }
                }
              }
              else
              {
                col2 = padField("float_path_order", 18);
              }
              appendField(buffer, col2);
            } // End if (this.mlpCalcs)

            if (roleResources)
            {
              if (taskIdx >= 0)
              {
                if (rsrcIdx >= 0)
                {
                  col1 = padField("Nimpl", 17);
                }
                else
                {
                  col1 = padField("Nimpl", 17);
                }
              }
              else
              {
                col1 = padField("roles", 17);
              }
              appendField(buffer, col1);
            } // End if (this.roleResources)

            // Each header, task or resource row goes to the .schd file as soon as it is built.
            writeDebug(buffer.toString());
          } // End for each resource
        } // End for each task

    // Five blank lines separate the activity table from the relationship table.
    writeDebug(" ");
    writeDebug(" ");
    writeDebug(" ");
    writeDebug(" ");
    writeDebug(" ");
    // Relationships, and the chain dump after them, are only written inside the WUInfo block.
    if (relationshipInfo)
    {
      int relIdx;
      TaskRelationship rel;
      TaskLogic predTask;
      TaskLogic succTask;

      List list = scheduleInfo.getRelationships();
      // getRelationships returns a raw List, so the elements are copied into a TaskRelationship
      // array; any element of another type would make toArray throw ArrayStoreException.
      TaskRelationship[] rels = (TaskRelationship[]) list.toArray(new TaskRelationship[list.size()]);

      // Each comparison looks up all four tasks by id. With DepOrder 0 the order is predecessor
      // name, then successor name. Otherwise relationships whose predecessor isPaused come first,
      // ordered among themselves by getTaskPredId, and the rest go by name (1) or by task code
      // (2). Other DepOrder values return 0, and Arrays.sort on objects is stable, so those keep
      // their list order.
      Arrays.sort(rels, new Comparator<TaskRelationship>()
        {
          public int compare(TaskRelationship dep1, TaskRelationship dep2)
          {
            int order;
            TaskLogic pred1 = scheduleInfo.getTask(dep1.getPredTaskId());
            TaskLogic pred2 = scheduleInfo.getTask(dep2.getPredTaskId());
            TaskLogic succ1 = scheduleInfo.getTask(dep1.getSuccTaskId());
            TaskLogic succ2 = scheduleInfo.getTask(dep2.getSuccTaskId());

            if (depOrder == 0)
            {
              order = (pred1.getTaskData().getTaskName()).compareTo(pred2.getTaskData().getTaskName());
              if (order != 0)
              {
                return (order);
              }
              else
              {
                return (succ1.getTaskData().getTaskName()).compareTo(succ2.getTaskData().getTaskName());
              }
            }
            else if(pred1.isPaused() && pred2.isPaused())
            {
              return (dep1.getTaskPredId()).compareTo(dep2.getTaskPredId());
            }
            else if(pred1.isPaused() && !pred2.isPaused())
            {
              return -1;
            }
            else if(pred2.isPaused() && !pred1.isPaused())
            {
              return 1;
            }
            else if (depOrder == 1)
            {
              order = (pred1.getTaskData().getTaskName()).compareTo(pred2.getTaskData().getTaskName());
              if (order != 0)
              {
                return (order);
              }
              else
              {
                return (succ1.getTaskData().getTaskName()).compareTo(succ2.getTaskData().getTaskName());
              }
            }
            else if (depOrder == 2)
            {
              order = (pred1.getTaskData().getTaskCode()).compareTo(pred2.getTaskData().getTaskCode());
              if (order != 0)
              {
                return (order);
              }
              else
              {
                return (succ1.getTaskData().getTaskCode()).compareTo(succ2.getTaskData().getTaskCode());
              }
            }
            else
            {
              return (0);
            }
          }
        });

      // relIdx -1 writes the header row; the Pred Type cell is always present and is appended
      // without a comma.
      for (relIdx = -1; relIdx < rels.length; relIdx++)
      {
        StringBuffer buffer = new StringBuffer();
        rel = null;
        predTask = null;
        succTask = null;

        if (relIdx >= 0)
        {
          rel = rels[relIdx];
          // Both tasks are looked up by id once per row and reused by every column below.
          predTask = scheduleInfo.getTask(rel.getPredTaskId());
          succTask = scheduleInfo.getTask(rel.getSuccTaskId());
        }

        String text;

        if (relIdx >= 0)
        {
          text = padField(rel.getPredType(), 20);
        }
        else
        {
          text = padField("Pred Type", 20);
        }
        buffer.append(text);

        if (predSuccId)
        {
          if (relIdx >= 0)
          {
            col1 = padField(predTask.getTaskData().getTaskCode(), 12);
          }
          else
          {
            col1 = padField("Pred Id", 12);
          }
          appendField(buffer, col1);

          if (relIdx >= 0)
          {
            col2 = padField(succTask.getTaskData().getTaskCode(), 12);
          }
          else
          {
            col2 = padField("Succ Id", 12);
          }
          appendField(buffer, col2);
        }

        if (depLag)
        {
          if (relIdx >= 0)
          {
            col1 = padDouble(rel.getLagHours(),-12);
          }
          else
          {
            col1 = padField("Lag", 12);
          }
          appendField(buffer, col1);
        } // End if (this.depLag)

        if (predSuccDescription)
        {
          if (relIdx >= 0)
          {
            // Relationship names use StringLength without the 50 cap that applies in the activity
            // table.
            col1 = padField(predTask.getTaskData().getTaskName(), stringLength);
          }
          else
          {
            col1 = padField("Pred Name", stringLength);
          }
          appendField(buffer, col1);

          if (relIdx >= 0)
          {
            col2 = padField(succTask.getTaskData().getTaskName(), stringLength);
          }
          else
          {
            col2 = padField("Succ Name", stringLength);
          }
          appendField(buffer, col2);
        }

        if (extDates)
        {
          if (relIdx >= 0)
          {
            // External dates are shown only for a paused task; predecessor bounds are taken with
            // true and successor bounds with false.
            if (predTask.isPaused())
            {
              col1 = padField(formatDate(predTask.getEarlyBound(true)), 17);
            }
            else
            {
              col1 = padField(" ", 17);
            }
          }
          else
          {
            col1 = padField("ExtPredStartDate", 17);
          }
          appendField(buffer, col1);

          if (relIdx >= 0)
          {
            if (predTask.isPaused())
            {
              col2 = padField(formatDate(predTask.getLateBound(true)), 17);
            }
            else
            {
              col2 = padField(" ", 17);
            }
          }
          else
          {
            col2 = padField("ExtPredEndDate", 17);
          }
          appendField(buffer, col2);

          if (relIdx >= 0)
          {
            if (succTask.isPaused())
            {
              col3 = padField(formatDate(succTask.getEarlyBound(false)), 17);
            }
            else
            {
              col3 = padField(" ", 17);
            }
          }
          else
          {
            col3 = padField("ExtSuccStartDate", 17);
          }
          appendField(buffer, col3);

          if (relIdx >= 0)
          {
            if (succTask.isPaused())
            {
              col4 = padField(formatDate(succTask.getLateBound(false)), 17);
            }
            else
            {
              col4 = padField(" ", 17);
            }
          }
          else
          {
            col4 = padField("ExtSuccEndDate", 17);
          }
          appendField(buffer, col4);
        } // End if extDates

        if (criticalFlag)
        {
          if (relIdx >= 0)
          {
            // Both flag cells are Strings cut or padded to 5 characters.
            col1 = padField(rel.isLinkActive(), 5);
          }
          else
          {
            col1 = padField("Crit", 5);
          }
          appendField(buffer, col1);
        } // End if criticalFlag

        if (drivingFlag)
        {
          if (relIdx >= 0)
          {
            col1 = padField(rel.getDriving(), 5);
          }
          else
          {
            col1 = padField("Drive", 5);
          }
          appendField(buffer, col1);
        } // End if drivingFlag

        if (depFreeFloat)
        {
          if (relIdx >= 0)
          {
            // Each call gets a fresh one-element boolean array, and this method does not read it
            // afterwards.
            col1 = padDouble(rel.computeFreeFloat (new boolean[ 1]),-12);
          }
          else
          {
            col1 = padField("free_float", 12);
          }
          appendField(buffer, col1);
        }  // End if depFreeFloat

        if (mlpCalcs)
        {
          if (relIdx >= 0)
          {
            // The first five MLP cells are dates, blank when null; the last four are durations,
            // where null prints as ZERO_DOUBLE.
            col1 = padField(formatDate(rel.computeEarlyDate()), 17);
          }
          else
          {
            col1 = padField("RES", 17);
          }
          appendField(buffer, col1);

          if (relIdx >= 0)
          {
            col2 = padField(formatDate(rel.computeLagAdjustedDate()), 17);
          }
          else
          {
            col2 = padField("REF", 17);
          }
          appendField(buffer, col2);

          if (relIdx >= 0)
          {
            col3 = padField(formatDate(rel.computeReleaseDate()), 17);
          }
          else
          {
            col3 = padField("RLS", 17);
          }
          appendField(buffer, col3);

          if (relIdx >= 0)
          {
            col4 = padField(formatDate(rel.computeStartAdjusted()), 17);
          }
          else
          {
            col4 = padField("RLF", 17);
          }
          appendField(buffer, col4);

          if (relIdx >= 0)
          {
            col5 = padField(formatDate(rel.computeNextWorkingStart()), 17);
          }
          else
          {
            col5 = padField("RSED", 17);
          }
          appendField(buffer, col5);

          if (relIdx >= 0)
          {
            value = rel.computeDurationDelta();
            if (value == null)
            {
              value = ZERO_DOUBLE;
            }
            col6 = padDouble(value, -12);
          }
          else
          {
            col6 = padField("RTF", 12);
          }
          appendField(buffer, col6);

          if (relIdx >= 0)
          {
            value = rel.computeFreeFloatDelta();
            if (value == null)
            {
              value = ZERO_DOUBLE;
            }
            col7 = padDouble(value, -12);
          }
          else
          {
            col7 = padField("RSTF", 12);
          }
          appendField(buffer, col7);

          if (relIdx >= 0)
          {
            value = rel.computeLagDuration();
            if (value == null)
            {
              value = ZERO_DOUBLE;
            }
            col8 = padDouble(value, -12);
          }
          else
          {
            col8 = padField("RFF", 12);
          }
          appendField(buffer, col8);

          if (relIdx >= 0)
          {
            value = rel.computeTotalFloatDuration();
            if (value == null)
            {
              value = ZERO_DOUBLE;
            }
            col9 = padDouble(value, -12);
          }
          else
          {
            col9 = padField("RSFF", 12);
          }
          appendField(buffer, col9);
        } // End if mlpCalcs

        writeDebug(buffer.toString());
      } // end for each dep
    } // end if relationshipInfo

    // The chains are written last, after the relationship table.
    if (chainDump)
    {
      dumpChain();
    }
    } // End if (wuInfo)
  }

  /**
   * Finds the first task whose code equals ChainDumpActivityId by scanning the task map, then
   * writes its successor chain and its predecessor chain under separate headings. The target's own
   * code appears only in the headings; the lines below them hold codes reached from it. When no
   * code matches, a single not-found line is written.
   */
  public void dumpChain()
  {
    // Returns early only when ChainDump is off and no id is set; dumpActivities calls this only
    // with ChainDump on.
    if (!chainDump && (chainDumpActivityId == null))
    {
      return;
    }

    Iterator<TaskLogic> itr = scheduleInfo.getTasksById().values().iterator();
    while (itr.hasNext())
    {
      TaskLogic task = itr.next();
      // equals is called on the task's code, so a null ChainDumpActivityId matches nothing and
      // leads to the not-found line.
      if (task.getTaskData().getTaskCode().equals (chainDumpActivityId))
      {
        writeDebug ("Successors for " + this.chainDumpActivityId);
        // start with this activity and dump it and its successors
        dumpChainLinks (task, true);
        writeDebug ("Predecessors for " + this.chainDumpActivityId);
        // start with this activity and dump it and its predecessors
        dumpChainLinks (task, false);
        return;
      }
    }
    writeDebug(this.chainDumpActivityId + " is not found.");
    return;
  }

  /**
   * Depth-first: each successor's code, or each predecessor's when forward is false, is written,
   * then that task's own chain, before the next sibling in getSuccessors or getPredecessors order.
   * A task reachable by two paths is written once per path. Example: with links A to B, A to C and
   * B to C, starting at A writes B, C, C.
   */
  public void dumpChainLinks (TaskLogic task, boolean forward)
  {
    if (forward)
    {
      TaskRelationship[] successors = task.getSuccessors ();
      for( int i = 0; i < successors.length; i++)
      {
        TaskRelationship rel = successors[ i];
        TaskLogic succTask = scheduleInfo.getTask (rel.getSuccTaskId ());
        writeDebug(succTask.getTaskData ().getTaskCode ());
        dumpChainLinks (succTask, forward);
      }
    }
    else
    {
      TaskRelationship[] predecessors = task.getPredecessors ();
      for( int i = 0; i < predecessors.length; i++)
      {
        TaskRelationship rel = predecessors[ i];
        TaskLogic predTask = scheduleInfo.getTask (rel.getPredTaskId ());
        writeDebug(predTask.getTaskData ().getTaskCode ());
        dumpChainLinks (predTask, forward);
      }
    }
  }

  /**
   * Fits a value into a fixed-width cell. A negative width right-aligns it in exactly |width|
   * characters; a positive width left-aligns it and adds one space on each side, giving width + 2
   * characters. Longer values are cut to |width| characters and null counts as empty. Example:
   * ("abc", 6) gives a space, abc and four spaces, 8 characters; ("abc", -6) gives three spaces
   * then abc.
   */
  public String padField(String value, int width)
  {
    if (value == null)
    {
      value = "";
    }
    // A negative pad means the value is too long; it is cut and no padding spaces are added.
    int pad = Math.abs(width) - value.length();
    if (pad < 0)
    {
      value = value.substring(0, Math.abs(width));
      pad = 0;
    }
    StringBuilder builder = new StringBuilder(pad);
    // Spaces go in four at a time and then the remaining zero to three one by one, which gives pad
    // spaces in total.
    while (pad > 3)
    {
      builder.append("    ");
      pad -= 4;
    }
    while (pad-- > 0)
    {
      builder.append(" ");
    }
    if (width < 0)
    {
      builder.append(value);
      return builder.toString();
    }
    else
    {
      builder.insert(0, value);
      builder.insert(0, " ");
      builder.append(" ");
      return builder.toString();
    }
  }

  public String padDouble(Double value, int len)
  {
    if (value == null)
    {
      // A null value gives a blank cell of the same width as a formatted one.
      return padField("", (len > 0) ? len + 2 : len - 2);
    }
    DecimalFormat df = new DecimalFormat();
    df.setGroupingUsed (false);
    df.setMinimumFractionDigits (3);
    // Rounds to three decimals with Math.round, so 1.23456 becomes 1.235 and 2 becomes 2.000, with
    // no grouping separators and the default locale's decimal mark, then adds a trailing space.
    // The width grows by two in the direction of len, so -12 gives a right-aligned 14-character
    // cell that lines up under a 12-wide header from padField, which is also 14 characters.
    return padField(df.format (Math.round (value.doubleValue () * 1000) / 1000.0) + " " , (len > 0) ? len + 2 : len - 2);
  }
}
