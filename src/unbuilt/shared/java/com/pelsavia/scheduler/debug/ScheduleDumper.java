/*
 * Writes diagnostic text dumps of a schedule's activities, resource assignments, relationships,
 * calendars and successor/predecessor chains to files whose content is driven by a Schedule.ini
 * found on the class path. The constructor calls reopenWriters, which calls loadConfig to read
 * every switch from the [Scheduler] section and then opens a .schd dump file and a .cal calendar
 * file. Callers then use dumpBeforeSchedule, dumpAfterSchedule and logAction around scheduling.
 * dumpActivities builds each row column by column through padField, formatDate, formatDouble and
 * appendField, and ends with dumpChain when that option is on. Every output path checks
 * debugOutput first, and that flag is cleared when configuration or file opening fails.
 */
package com.pelsavia.scheduler.debug;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.ActivityScheduler;
import com.pelsavia.scheduler.RelationshipLogic;
import com.pelsavia.scheduler.ScheduleContext;
import com.pelsavia.scheduler.ActivityScheduler2;
import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.Calendar2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
 * Implementing SchedulerConstants is what brings the ZeroDouble constant used in the float, lag
 * and relationship columns into scope, since no such field is declared here.
 */
public class ScheduleDumper implements SchedulerConstants
{
   /**
    * Source of every task, dependency and calendar that gets dumped. It is set once in the
    * constructor and read by the anonymous relationship comparator as well.
    */
   ScheduleContext schedule;

   /**
    * Master switch: each dump method and writeLine returns at once while it is false, and
    * reopenWriters clears it whenever loading the ini or opening either file throws.
    */
   private boolean debugOutput;
   private boolean debugOutputBeforeSchedule;
   private String debugOutputDirectory;
   /**
    * Only gates logAction, so per-action lines are interleaved into the same .schd file during
    * scheduling.
    */
   private boolean realTimeDump;
   /**
    * When true, formatDate prints the raw millisecond time value instead of a formatted date.
    */
   private boolean datesAsDouble;
   /**
    * When true, appendField puts a comma before every column except the first, which is appended
    * directly to the buffer.
    */
   private boolean commas;

   /**
    * The column toggles from here down are each read by loadConfig from the [Scheduler] key of the
    * same name. Any key that is missing or not TRUE/YES/1 leaves its column out of the dump.
    */
   private boolean basicDates;
   /**
    * The only effect shown here is that dumpAfterSchedule clears the schedule's caches before
    * dumping.
    */
   private boolean noBasicDatesForActuals;
   private boolean earlyDates;
   private boolean lateDates;
   private boolean actualDates;
   private boolean allOtherDates;
   private boolean suspendResumeDates;
   private boolean originalDuration;
   private boolean remainingDuration;
   private boolean otherDurations;
   private boolean floats;
   private boolean relationshipCount;
   private boolean constraints;
   private boolean topo;
   private boolean wuLag;
   private boolean schedPercent;
   private boolean appliedPercent;
   private boolean actState;
   private boolean criticalTask;
   private boolean resource;
   private boolean roleResources;
   private boolean longestPathFlag;
   private boolean mlpCalcs;
   private boolean depLag;
   private boolean predSuccId;
   private boolean predSuccDescription;
   private boolean extDates;
   private boolean criticalFlag;
   private boolean drivingFlag;
   private boolean depFreeFloat;
   private boolean wuInfo;
   private boolean relationshipInfo;
   private boolean activityId;
   private boolean description;
   /**
    * Activity row order: 1 sorts by task name, 2 by task code, and any other value keeps the order
    * of the task map's values.
    */
   private int wuOrder;
   /**
    * Relationship row order, read by the comparator in dumpActivities. 0 sorts by predecessor then
    * successor name. Other values first group rows whose predecessor is removed, then 1 sorts by
    * names, 2 by codes, and anything else applies only that grouping.
    */
   int depOrder;
   /**
    * Width for free-text columns. The activity block caps it at 50, while the relationship name
    * columns use it uncapped.
    */
   private int stringLength;
   private String calActivityId;  // Activity Id to dump calendar for
   private int calId;  // Calendar id to dump calendar for
   private String calFromDate;  // From Date to dump Calendar for
   private String calToDate;    // To Date to dump calendar for
   /**
    * The constructor starts it at -1. dumpCalendar treats any value of zero or below as 1440
    * minutes and writes that back into this field.
    */
   private int calTimeStep;     // Calendar time step in minutes

   /**
    * When true, dumpActivities finishes by calling dumpChain for the activity whose task code is
    * chainDumpActivityId.
    */
   private boolean chainDump;
   private String chainDumpActivityId;

   /**
    * Writer for the .schd activity and relationship dump. It stays null until reopenWriters opens
    * it with debug output on.
    */
   private PrintWriter dumpWriter;
   /**
    * Writer for the .cal file that only dumpCalendar writes to.
    */
   private PrintWriter calWriter;

   /**
    * Sets every option to its default and then immediately loads the ini. So the defaults survive
    * only when no ini is found or it cannot be read, and in that case debug output ends up off.
    */
   public ScheduleDumper(ScheduleContext schedule)
   {
      this.schedule = schedule;

      // Initialize all the fields
      debugOutputDirectory = null;
      debugOutput = false;
      debugOutputBeforeSchedule = false;
      realTimeDump = false;
      datesAsDouble = false;
      wuInfo = false;
      relationshipInfo = false;
      wuOrder = 0;
      depOrder = 0;
      // Twelve is the text width used only if configuration never loads. Once loadConfig runs, a
      // missing StringLength key yields 0 instead.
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
      predSuccId = false;
      predSuccDescription = false;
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
      // Both writers are nulled before reopenWriters runs so that its close checks find nothing to
      // close on first use.
      dumpWriter = null;
      calWriter = null;

      // Reads the ini and opens the dump files. Any failure here is swallowed inside reopenWriters
      // and just leaves debugOutput false.
      reopenWriters();
   }

   /**
    * Only flips the flag. It neither opens nor closes writers, and the next reopenWriters call
    * overwrites it from the ini.
    */
   public void setDebugOutput(boolean debugOutput)
   {
      this.debugOutput = debugOutput;
   }

   /**
    * Produces the same TRUE/FALSE spelling that readBoolean accepts when reading the ini back.
    */
   public String toBoolString(boolean value)
   {
      if (value)
         return "TRUE";
      return "FALSE";
   }

   /**
    * Rebuilds the .schd path with the same rule reopenWriters uses: the fixed base name plus
    * ".schd", prefixed by the configured directory and the platform file separator when one is
    * set. It returns null while debug output is off.
    */
   public String getDumpFilePath()
   {
      if (debugOutput)
      {
         String separator = System.getProperty("file.separator");
         String filePathPrefix = "Primavision" + ".schd";

         if (debugOutputDirectory != null)
            filePathPrefix = debugOutputDirectory + separator + filePathPrefix;
         return filePathPrefix;

      }
      return null;
   }

   /**
    * Reloads configuration, then, if debug output is on, closes any open writers and opens both
    * files afresh. FileWriter without an append flag truncates each file, so each reopen starts
    * both dumps empty. When the reloaded flag is false, writers are left as they are.
    */
   public void reopenWriters()
   {
      try
      {
         // Config is loaded first because both the decision to open files and the output directory
         // come from it.
         loadConfig();
         if (debugOutput)
         {
            String separator = System.getProperty("file.separator");
            String baseName = "Primavision";

            String calFilePath = baseName + ".cal";
            String schdFilePath = baseName + ".schd";
            if (debugOutputDirectory != null)
            {
               calFilePath = debugOutputDirectory + separator + calFilePath;
               schdFilePath = debugOutputDirectory + separator + schdFilePath;
            }
            // Old writers are closed before new ones are created so their buffered lines are
            // flushed before the same files are truncated.
            if (calWriter != null)
            {
               calWriter.close();
               calWriter = null;
            }
            if (dumpWriter != null)
            {
               dumpWriter.close();
               dumpWriter = null;
            }
            calWriter = new PrintWriter(new BufferedWriter(new FileWriter(
                    calFilePath)));
            // The dump file gets a 100 KiB buffer because dumpActivities writes one line per
            // activity and per assignment. The calendar file uses the default buffer size.
            dumpWriter = new PrintWriter(new BufferedWriter(new FileWriter(
                    schdFilePath), 100 * 1024));
         }
      } catch (Exception e)
      {
         // Any failure, including a missing ini, a missing [Scheduler] section or a bad integer
         // value, closes whatever was opened and turns debug output off. All later dump calls then
         // return without writing.
         if (calWriter != null)
            calWriter.close();
         if (dumpWriter != null)
            dumpWriter.close();
         debugOutput = false;
      }
   }

   /**
    * Closing flushes buffered output. Nulling the references makes writeLine skip writing
    * afterwards instead of writing to a closed stream.
    */
   public void closeWriters()
   {
      if (calWriter != null)
      {
         calWriter.close();
         calWriter = null;
      }
      if (dumpWriter != null)
      {
         dumpWriter.close();
         dumpWriter = null;
      }
   }

   /**
    * Case-insensitive: only "TRUE", "YES" or "1" count as true. A missing key or any other text,
    * such as "on" or "2", gives false.
    */
   public boolean readBoolean(Map sec, String string)
   {
      String value = (String) sec.get(string);
      if (value == null)
         return false;
      if (value.equalsIgnoreCase("TRUE"))
         return true;
      if (value.equalsIgnoreCase("YES"))
         return true;
      if (value.equalsIgnoreCase("1"))
         return true;
      return false;
   }

   /**
    * A missing key gives 0, but a non-numeric value makes Integer.parseInt throw
    * NumberFormatException. Through loadConfig that reaches reopenWriters' catch and disables
    * debug output.
    */
   public int readInt(Map sec, String string)
   {
      String value = (String) sec.get(string);
      if (value == null)
         return 0;
      return Integer.parseInt(value);
   }

   /**
    * Overwrites every option from the [Scheduler] section, so options absent from the file fall
    * back to false, 0 or null rather than to the constructor's defaults.
    */
   public void loadConfig() throws IOException
   {
      String schedIniFilePath = findIniFile();

      // getSection is expected to return the section's key/value strings, or null when the section
      // is absent, which the next check turns into an IOException.
      IniFile iniFile = new IniFile(schedIniFilePath);

      Map config = iniFile.getSection("Scheduler");
      if (config == null)
         throw new IOException("Invalid ini file - no [Scheduler] section");

      debugOutput = readBoolean(config, "DebugOutput");
      debugOutputBeforeSchedule = readBoolean(config,
              "DebugOutputBeforeSchedule");
      realTimeDump = readBoolean(config, "RealTimeDump");
      datesAsDouble = readBoolean(config, "DatesAsDouble");
      // The string options (directory, calendar activity id, calendar dates and chain activity id)
      // are taken raw and are null when their key is missing.
      debugOutputDirectory = (String) config.get("DebugOutputDirectory");
      wuInfo = readBoolean(config, "WUInfo");
      relationshipInfo = readBoolean(config, "RelationshipInfo");
      wuOrder = readInt(config, "WUOrder");
      depOrder = readInt(config, "DepOrder");
      // A missing key sets this to 0. padField then truncates every text value to nothing, so each
      // such column becomes just two spaces.
      stringLength = readInt(config, "StringLength");
      description = readBoolean(config, "Description");
      activityId = readBoolean(config, "ActivityId");
      commas = readBoolean(config, "Commas");
      basicDates = readBoolean(config, "BasicDates");
      noBasicDatesForActuals = readBoolean(config,
              "NoBasicDatesForActuals");
      earlyDates = readBoolean(config, "EarlyDates");
      lateDates = readBoolean(config, "LateDates");
      actualDates = readBoolean(config, "ActualDates");
      allOtherDates = readBoolean(config, "AllOtherDates");
      suspendResumeDates = readBoolean(config, "SuspendResumeDates");
      originalDuration = readBoolean(config, "OriginalDuration");
      remainingDuration = readBoolean(config, "RemainingDuration");
      otherDurations = readBoolean(config, "OtherDurations");
      floats = readBoolean(config, "Floats");
      relationshipCount = readBoolean(config, "RelationshipCount");
      constraints = readBoolean(config, "Constraints");
      topo = readBoolean(config, "Topo");
      wuLag = readBoolean(config, "WULag");
      schedPercent = readBoolean(config, "SchedPercent");
      appliedPercent = readBoolean(config, "AppliedPercent");
      actState = readBoolean(config, "ActState");
      criticalTask = readBoolean(config, "CriticalTask");
      resource = readBoolean(config, "Resource");
      roleResources = readBoolean(config, "RoleResources");
      longestPathFlag = readBoolean(config, "LongestPathFlag");
      mlpCalcs = readBoolean(config, "MLPCalcs");
      depLag = readBoolean(config, "DepLag");
      predSuccId = readBoolean(config, "PredSuccId");
      predSuccDescription = readBoolean(config,
              "PredSuccDescription");
      extDates = readBoolean(config, "ExtDates");
      criticalFlag = readBoolean(config, "CriticalFlag");
      drivingFlag = readBoolean(config, "DrivingFlag");
      depFreeFloat = readBoolean(config, "DepFreeFloat");
      // When this key is missing, dumpCalendar falls back to CalId, and with CalId also 0 no
      // calendar dump is written.
      calActivityId = (String) config.get("CalActivityId");
      calId = readInt(config, "CalId");
      calFromDate = (String) config.get("CalFromDate");
      calToDate = (String) config.get("CalToDate");
      calTimeStep = readInt(config, "CalTimeStep");
      chainDump = readBoolean(config, "ChainDump");
      chainDumpActivityId = (String) config.get("ChainDumpActivityId");
   }

   /**
    * Walks the class path in order and returns the first Schedule.ini found directly inside a
    * directory entry. It throws IOException when none of the entries holds one.
    */
   public String findIniFile() throws IOException
   {
      String classPath = System.getProperty("java.class.path");
      // The class path is split on the platform path separator, for example ":" on Unix or ";" on
      // Windows.
      String fileSeparator = System.getProperty("path.separator");
      StringTokenizer tokenizer = new StringTokenizer(classPath,
              fileSeparator);
      while (tokenizer.hasMoreTokens())
      {
         String cpFilePath = tokenizer.nextToken();
         File cpFile = new File(cpFilePath);
         // Only directory entries are searched. Archive entries such as jars are skipped even if
         // they contain the file.
         if (cpFile.exists() && cpFile.isDirectory())
         {
            File schedIniFile = new File(cpFile, "Schedule.ini");
            if (schedIniFile.exists() && schedIniFile.isFile())
               return schedIniFile.getPath();
         }
      }
      throw new IOException("Ini file not found");
   }

   /**
    * Needs both DebugOutput and DebugOutputBeforeSchedule, so the pre-schedule dump is opt-in on
    * top of the main switch.
    */
   public void dumpBeforeSchedule() throws PhoenixException
   {
      if (!debugOutput)
         return;

      if (!debugOutputBeforeSchedule)
         return;

      dumpActivities();
      dumpCalendar();
   }

   /**
    * Runs whenever debug output is on. The activity dump comes before the calendar dump, and each
    * goes to its own file.
    */
   public void dumpAfterSchedule() throws PhoenixException
   {
      if (!debugOutput)
         return;

      // With NoBasicDatesForActuals set, the schedule's caches are cleared before anything is read
      // for the dump.
      if (noBasicDatesForActuals)
         schedule.clearCaches();

      dumpActivities();
      dumpCalendar();
   }

   /**
    * The comma goes before the field, so calling this for every column after the first gives a
    * comma-separated line with no trailing comma.
    */
   public void appendField(StringBuffer sb, String field)
   {
      if (commas)
         sb.append(",");
      sb.append(field);
   }

   /**
    * A null date becomes an empty string, which padField then pads to a blank column of the usual
    * width.
    */
   public String formatDate(Date date)
   {
      if (date == null)
         return "";
      // Prints getTime() as an integer string of milliseconds, despite the option's name.
      if (datesAsDouble)
         return String.valueOf(date.getTime());

      // The pattern yields 16 characters, for example "03-15-2021 08:00", which fits the 17-wide
      // date columns without truncation.
      return (new SimpleDateFormat("MM-dd-yyyy HH:mm").format(date));
   }

   /**
    * Silently drops the line when debug output is off or the dump writer has not been opened or
    * has been closed.
    */
   public void writeLine(String line)
   {
      if (!debugOutput)
         return;
      if (dumpWriter == null)
         return;
      dumpWriter.println(line);
   }

   /**
    * Picks one calendar, then writes one row per time step from CalFromDate to CalToDate with the
    * working duration the calendar gives for that step. Nothing is written unless debug output is
    * on and either CalActivityId or a non-zero CalId is set.
    */
   public void dumpCalendar()
   {
      try
      {
         Calendar2 calendar = null;
         Date myDate = null;

         if (!debugOutput)
            return;

         // A null activity id together with calendar id 0 means no calendar was requested.
         if ((calActivityId == null) && (calId == 0))
            return;

         if (calActivityId != null)
         {
            // Integer.decode accepts decimal, hexadecimal with "0x" or "#", and octal with a
            // leading zero. The activity's effective calendar is dumped rather than a calendar
            // looked up by id.
            ActivityScheduler2 task = schedule.getTask(Integer.decode(calActivityId));
            if (task == null)
               return;
            calendar = task.getEffectiveCalendar();

            calWriter.println("Calendar dump for Activity with Activity Id: "
                    + calActivityId);
         } else
         {
            // Used only when no activity id is configured. The calendar is looked up by CalId.
            calendar = schedule.getCalendar(new Integer(calId));

            calWriter.println("Calendar dump for Calendar with clndr_id: "
                    + calId);
         }

         // The header line has already been written at this point, so a missing date range leaves
         // a dump that holds only the header.
         if ((calFromDate == null) || (calToDate == null))
            return;

         Calendar fromDate = new GregorianCalendar();
         // DateFormat.getInstance parses in the default locale's short date-and-time style, so
         // CalFromDate and CalToDate must be written in that form or parsing throws.
         DateFormat fmt = DateFormat.getInstance();
         fromDate.setTime(fmt.parse(calFromDate));

         Calendar toDate = new GregorianCalendar();
         toDate.setTime(fmt.parse(calToDate));

         Calendar work = new GregorianCalendar();
         work.setTime(fromDate.getTime());

         calWriter.println(padField("Date", -20) + padField("Duration", -20));

         // A non-positive step means one day (1440 minutes). The value is stored back, so later
         // calls reuse it.
         if (calTimeStep <= 0)
            calTimeStep = 60 * 24;

         StringBuilder sb = new StringBuilder(64);
         // The end is inclusive. From time T to T plus two days with the default step, rows start
         // at T, T+1 day and T+2 days, and the last row measures a step that runs past the end
         // date.
         while (work.before(toDate) || work.equals(toDate))
         {
            sb.delete(0, sb.length());
            sb.append(padField(formatDate(work.getTime()), -20));
            myDate = work.getTime();
            // The cursor is advanced before the duration is computed, so each row measures the
            // interval from myDate up to the next step start.
            work.add(Calendar.MINUTE, calTimeStep);

            // The calendar duration for the step is rounded to a whole number. A fractional result
            // such as 7.6 prints as 8.
            sb.append(padField(
                    String.valueOf(Math.round(CalendarUtil.getDuration(calendar,
                            myDate, work.getTime()).doubleValue())), -20));
            calWriter.println(sb.toString());
         }

      } catch (PhoenixException e)
      {
         // A scheduler or date-parse failure ends the dump quietly, and any rows already written
         // remain in the file.
         return;
      } catch (ParseException e)
      {
         return;
      }
   }

   /**
    * A null value gives an empty string. Otherwise the formatted number is followed by one space.
    */
   public String formatNumber(NumberFormat numberFormat, Double value)
   {
      if (value == null)
         return ("");
      return (numberFormat.format(value) + " ");
   }

   /**
    * Writes a task-count line, then the optional activity block (a header row plus one row per
    * task and per resource assignment), then five separator lines and the optional relationship
    * block, and finally the chain dump. Each block's columns are switched on individually by the
    * ini flags.
    */
   public void dumpActivities() throws PhoenixException
   {
      if (!debugOutput)
         return;

      // Caps text columns at 50. StringLength 80 gives 50, and 20 stays 20.
      int textLength = stringLength > 50 ? 50 : stringLength;

      // This line writes directly instead of through writeLine, so it relies on dumpWriter having
      // been opened whenever debugOutput is true.
      dumpWriter.println("There were "
              + schedule.getTaskLogicMap().size() + " Activities");

      // convert Map to activity array, in order to sort
      Map tasks = schedule.getTaskLogicMap();
      // The map's values are copied into an array so they can be sorted. Without WUOrder 1 or 2,
      // rows follow the map's iteration order.
      ActivityScheduler2[] taskArray = (ActivityScheduler2[]) tasks.values().toArray(
              new ActivityScheduler2[tasks.size()]);

      if (wuInfo) // get the info about each activity
      {
         // sort, either on task name or on task code
         if (wuOrder == 1)
            Arrays.sort(taskArray, new Comparator()
            {
               // The raw Comparator is implemented by the Object overload below, which casts and
               // delegates to this typed method. Arrays.sort only ever calls the Object version.
               public int compare(ActivityScheduler2 a0,
                                  ActivityScheduler2 a1)
               {
                  return a0.getTaskData().getTaskName().compareTo(
                          a1.getTaskData().getTaskName());
               }

               public int compare(Object o0, Object o1)
               {
                  return compare((ActivityScheduler2) o0,
                          (ActivityScheduler2) o1);
               }
            });
         else if (wuOrder == 2)
            Arrays.sort(taskArray, new Comparator()
            {
               // Same delegation pattern as the name comparator, ordering rows by task code
               // instead.
               public int compare(ActivityScheduler2 a0,
                                  ActivityScheduler2 a1)
               {
                  return a0.getTaskData().getTaskCode().compareTo(
                          a1.getTaskData().getTaskCode());
               }

               public int compare(Object o0, Object o1)
               {
                  return compare((ActivityScheduler2) o0,
                          (ActivityScheduler2) o1);
               }
            });

         // dump the work units (task resources and the task itself)
         for (int i = -1; i < taskArray.length; i++)
         {
            // Index -1 of the outer loop produces the header row. Real tasks start at index 0.
            ActivityScheduler2 task = null;

            ActivityScheduler[] taskRsrcsArray = null;
            // tsLen stays 0 for the header and for tasks without assignments, so the inner loop
            // runs only its j = -1 pass and emits a single row.
            int tsLen = 0;
            if (i >= 0)
            {
               task = taskArray[i];
               // sort the task assignment array, if necessary
               taskRsrcsArray = task.getTaskResources();
               if (taskRsrcsArray != null)
               {
                  tsLen = taskRsrcsArray.length;
                  // Assignments are ordered by resource id, and only when there are at least two,
                  // since a single entry is already in order.
                  if (tsLen > 1)
                     Arrays.sort(taskRsrcsArray, new Comparator()
                     {
                        public int compare(ActivityScheduler ts0,
                                           ActivityScheduler ts1)
                        {
                           return ts0.getTaskResource().getResourceId().compareTo(
                                   ts1.getTaskResource().getResourceId());
                        }

                        public int compare(Object o0, Object o1)
                        {
                           return compare((ActivityScheduler) o0, (ActivityScheduler) o1);
                        }
                     });
               }
            }
            // this iterates from -1 to numTaskAssignments
            // when it's -1, it means we're dumping the task itself, not a taskRsrc
            for (int j = -1; j < tsLen; j++)
            {
               // j = -1 is the task's own row. Each j from 0 upward is one assignment row printed
               // directly under its task.
               StringBuffer sb = new StringBuffer();
               ActivityScheduler tsLogic = null;
               if (j >= 0)
                  tsLogic = taskRsrcsArray[j];

               String field;
               // Java binds each else to the nearest if, so this nesting reads as: activity row
               // and assignment gives "TASKRSRC", activity row alone gives the task type, and i =
               // -1 gives the header label. Every column below follows the same three-way pattern.
               if (i >= 0) // it's an activity
                  if (j >= 0) // it's a task resource
                     field = padField("TASKRSRC", -10);
                  else
                     field = padField(task.getTaskData().getTaskType(), -10);
               else
                  // this is the header line
                  field = padField("task_type", -10);
               // The first column is appended without appendField, so no leading comma is written
               // even when Commas is on.
               sb.append(field);

               // A positive width makes padField left-align with a space on each side. Width 12
               // gives a 14-character column.
               if (activityId)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 12);
                     else
                        field = padField(task.getTaskData().getTaskCode(), 12);
                  else
                     // this is the header line
                     field = padField("task_code", 12);
                  appendField(sb, field);
               }

               // Task rows show the name cut to textLength, and assignment rows leave it blank so
               // assignments line up under their task.
               if (description)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", textLength);
                     else
                        field = padField(task.getTaskData().getTaskName(), textLength);
                  else
                     // this is the header line
                     field = padField("task_name", textLength);
                  appendField(sb, field);
               }
               // The reverse of the name column: only assignment rows carry a resource name, and
               // the task row is blank.
               if (resource)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(tsLogic.getTaskResource().getResourceName(), textLength);
                     else
                        field = padField(" ", textLength);
                  else
                     // this is the header line
                     field = padField("resource", textLength);
                  appendField(sb, field);
               }
               // The data date column shows the task's status date on both the task row and each
               // of its assignment rows.
               if (basicDates)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource                         
                        field = padField(formatDate(task.getStatusDate()), 17);                           
                     else
                        field = padField(formatDate(task.getStatusDate()), 17);
                  else
                     // this is the header line
                     field = padField("Data Date", 17);
                  appendField(sb, field);

                  // Remaining and remaining-late dates come from the assignment's own resource
                  // data on assignment rows and from the task data on task rows.
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getRemainingStart()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getRemainingStart()), 17);
                  else
                     // this is the header line
                     field = padField("restart", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getRemainingEnd()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getRemainingEnd()), 17);
                  else
                     // this is the header line
                     field = padField("reend", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getRemainingLateStart()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getRemainingLateStart()), 17);
                  else
                     // this is the header line
                     field = padField("rem late_start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getRemainingLateEnd()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getRemainingLateEnd()), 17);
                  else
                     // this is the header line
                     field = padField("rem late_end", 17);
                  appendField(sb, field);
               }
               // Early and late dates exist only at task level here, so assignment rows get blank
               // 17-wide fields.
               if (earlyDates)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getEarlyStart()), 17);
                  else
                     // this is the header line
                     field = padField("early_start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getEarlyEnd()), 17);
                  else
                     // this is the header line
                     field = padField("early_end", 17);
                  appendField(sb, field);
               }
               if (lateDates)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getLateStart()), 17);
                  else
                     // this is the header line
                     field = padField("late_start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getLateEnd()), 17);
                  else
                     // this is the header line
                     field = padField("late_end", 17);
                  appendField(sb, field);
               }
               // Actual dates are read from the assignment on assignment rows and from the task
               // data on task rows.
               if (actualDates)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getActualStart()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getActualStart()), 17);
                  else
                     // this is the header line
                     field = padField("act_start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getActualEnd()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getActualEnd()), 17);
                  else
                     // this is the header line
                     field = padField("act_end", 17);
                  appendField(sb, field);
               }
               // Suspend and resume dates are task-only columns, so assignment rows are blank.
               if (suspendResumeDates)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getSuspendDate()), 17);
                  else
                     // this is the header line
                     field = padField("suspend_date", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getResumeDate()), 17);
                  else
                     // this is the header line
                     field = padField("resume_date", 17);
                  appendField(sb, field);
               }
               // Start and end come from the scheduling objects rather than the stored task data.
               // The block also holds target, base and review dates.
               if (allOtherDates)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                     {
                        // When an assignment has no scheduled start yet, its stored remaining
                        // start is shown instead, so the column is filled wherever either exists.
                        Date startDate = tsLogic.getStartDate();
                        if (startDate == null)
                           startDate = tsLogic.getTaskResource().getRemainingStart();
                        field = padField(formatDate(startDate), 17);
                     } else
                        field = padField(formatDate(task.getStartDate()), 17);
                  else
                     // this is the header line
                     field = padField("start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getEndDate()), 17);
                     else
                        field = padField(formatDate(task.getEndDate()), 17);
                  else
                     // this is the header line
                     field = padField("end", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getTargetStart()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getTargetStart()), 17);
                  else
                     // this is the header line
                     field = padField("target_start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(
                                formatDate(tsLogic.getTaskResource().getTargetEnd()), 17);
                     else
                        field = padField(formatDate(task.getTaskData().getTargetEnd()), 17);
                  else
                     // this is the header line
                     field = padField("target_end", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getTargetStart()), 17);
                  else
                     // this is the header line
                     field = padField("base_start", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getTargetEnd()), 17);
                  else
                     // this is the header line
                     field = padField("base_end", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getReviewEnd()), 17);
                  else
                     // this is the header line
                     field = padField("review_end", 17);
                  appendField(sb, field);
               }
               if (originalDuration)
               {
                  // An assignment's duration is derived from its units through the owning task,
                  // while the task row shows the stored target duration.
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(tsLogic.getUnitsBasedDuration(task), -12);
                     else
                        field = formatDouble(task.getTaskData().getTargetDuration(), -12);
                  else
                     // this is the header line
                     field = padField("target_drtn", 12);
                  // The header uses padField width 12 (14 characters) and values use formatDouble
                  // width -12 (padField width -14, also 14 characters), so the labels and
                  // right-aligned numbers line up.
                  appendField(sb, field);
               }
               if (remainingDuration)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(tsLogic.getRemainingDuration(), -12);
                     else
                        field = formatDouble(task.getTaskData().getRemainingDuration(), -12);
                  else
                     // this is the header line
                     field = padField("remain_drtn", 12);
                  appendField(sb, field);
               }
               // Assignment rows pass null to formatDouble, which gives a blank field of the same
               // 14-character width.
               if (otherDurations)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getTaskData().getTargetDuration(), -12);
                  else
                     // this is the header line
                     field = padField("base_drtn", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getDurationDelta(), -12);
                  else
                     // this is the header line
                     field = padField("total_drtn", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getActualDuration(), -12);
                  else
                     // this is the header line
                     field = padField("act_drtn", 12);
                  appendField(sb, field);
               }
               // Float columns are filled only on task rows. Each float that is null on a task
               // whose status string is "TK_Complete" is shown as ZeroDouble instead of blank.
               if (floats)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                     {
                        Double tf = task.getTaskData().getTotalFloat();
                        if (tf == null
                                && task.getTaskData().getStatus().equals(
                                "TK_Complete"))
                           tf = ZeroDouble;
                        field = formatDouble(tf, -12);
                     }
                  else
                     // this is the header line
                     field = padField("total_float", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                     {
                        Double ff = task.getTaskData().getFreeFloat();
                        if (ff == null
                                && task.getTaskData().getStatus().equals(
                                "TK_Complete"))
                           ff = ZeroDouble;
                        field = formatDouble(ff, -12);
                     }
                  else
                     // this is the header line
                     field = padField("free_float", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                     {
                        // The remain_float column is filled from the task's variance from plan,
                        // with the same completed-task fallback.
                        Double rf = task.getVarianceFromPlanned();
                        if (rf == null
                                && task.getTaskData().getStatus().equals(
                                "TK_Complete"))
                           rf = ZeroDouble;
                        field = formatDouble(rf, -12);
                     }
                  else
                     // this is the header line
                     field = padField("remain_float", 12);
                  appendField(sb, field);
               }
               // Successor and predecessor counts are task-level, six wide plus padding.
               if (relationshipCount)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 6);
                     else
                        field = padField(String.valueOf(task.getSuccessorCount()), 6);
                  else
                     // this is the header line
                     field = padField("succs", 6);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 6);
                     else
                        field = padField(String.valueOf(task.getPredecessorCount()), 6);
                  else
                     // this is the header line
                     field = padField("preds", 6);
                  appendField(sb, field);
               }
               // Constraint types can be null, and they are replaced by "" before right-aligned
               // padding to 13.
               if (constraints)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", -13);
                     else
                     {
                        String mcStr = task.getTaskData().getConstraintType();
                        if (mcStr == null)
                           mcStr = "";
                        field = padField(mcStr, -13);
                     }
                  else
                     // this is the header line
                     field = padField("cstr_type", -13);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getConstraintDate()), 17);
                  else
                     // this is the header line
                     field = padField("cstr_date", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", -13);
                     else
                     {
                        String mcStr = task.getTaskData().getConstraintType2();
                        if (mcStr == null)
                           mcStr = "";
                        field = padField(mcStr, -13);
                     }
                  else
                     // this is the header line
                     field = padField("cstr_type2", -13);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getConstraintDate2()), 17);
                  else
                     // this is the header line
                     field = padField("cstr_date2", 17);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 17);
                     else
                        field = padField(formatDate(task.getTaskData().getExpectedEnd()), 17);
                  else
                     // this is the header line
                     field = padField("expect_end", 17);
                  appendField(sb, field);
               }
               // Task rows hold the fixed text "Nimpl" and not a computed value.
               if (topo)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField(" ", 6);
                     else
                        field = padField("Nimpl", 6);
                  else
                     // this is the header line
                     field = padField("Topo", 6);
                  appendField(sb, field);
               }
               // Lag columns are filled only on assignment rows. Task rows are blank.
               if (wuLag)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(tsLogic.getTaskResource().getTargetLag(), -12);
                     else
                        field = formatDouble(null, -12);
                  else
                     // this is the header line
                     field = padField("target_lag", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                     {
                        // A null remaining lag on an assignment is shown as ZeroDouble rather than
                        // blank.
                        Double lag = tsLogic.getRemainingLag();
                        if (lag == null)
                           lag = ZeroDouble;
                        field = formatDouble(lag, -12);
                     } else
                        field = formatDouble(null, -12);
                  else
                     // this is the header line
                     field = padField("remain_lag", 12);
                  appendField(sb, field);
               }
               // Schedule percentages are task-level only.
               if (schedPercent)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getDurationPercent(), -12);
                  else
                     // this is the header line
                     field = padField("drtn_pct_spe", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getScheduledPercentComplete(), -12);
                  else
                     // this is the header line
                     field = padField("sched_comple", 12);
                  appendField(sb, field);
               }
               // Effort percent is shown on both row kinds. Pending percent appears only on
               // assignment rows, with null turned into ZeroDouble.
               if (appliedPercent)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getPercentComplete(), -12);
                  else
                     // this is the header line
                     field = padField("complete", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(null, -12);
                     else
                        field = formatDouble(task.getTaskData().getPhysicalPercentComplete(), -12);
                  else
                     // this is the header line
                     field = padField("phys_complet", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = formatDouble(
                                tsLogic.getEffortPercentComplete(), -12);
                     else
                        field = formatDouble(task.getEffortPercentComplete(), -12);
                  else
                     // this is the header line
                     field = padField("effort_compl", 12);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                     {
                        Double pcl = tsLogic.getTaskResource().getPendingPercentComplete();
                        if (pcl == null)
                           pcl = ZeroDouble;
                        field = formatDouble(pcl, -12);
                     } else
                        field = formatDouble(null, -12);
                  else
                     // this is the header line
                     field = padField("pend_complet", 12);
                  appendField(sb, field);
               }
               // Three independent 1/0 columns compare the status string with "TK_NotStart",
               // "TK_Active" and "TK_Complete". A status matching none of them gives 0 in all
               // three.
               if (actState)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 10);
                     else
                        field = padField(
                                String.valueOf(task.getTaskData().getStatus().equals(
                                        "TK_NotStart") ? 1
                                        : 0), 10);
                  else
                     // this is the header line
                     field = padField("notstarted", 10);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 10);
                     else
                        field = padField(
                                String.valueOf(task.getTaskData().getStatus().equals(
                                        "TK_Active") ? 1 : 0),
                                10);
                  else
                     // this is the header line
                     field = padField("active_cnt", 10);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 10);
                     else
                        field = padField(
                                String.valueOf(task.getTaskData().getStatus().equals(
                                        "TK_Complete") ? 1
                                        : 0), 10);
                  else
                     // this is the header line
                     field = padField("complete", 10);
                  appendField(sb, field);
               }
               // The critical flag text is taken as returned by the task and padded to 10.
               if (criticalTask)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 10);
                     else
                        field = padField(task.getCriticalFlag(),
                                10);
                  else
                     // this is the header line
                     field = padField("critical", 10);
                  appendField(sb, field);
               }
               // The driving-path value is padded to 10, while its header label is padded to 12.
               if (longestPathFlag)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 10);
                     else
                        field = padField(
                                task.getTaskData().getDrivingPathFlag(), 10);
                  else
                     // this is the header line
                     field = padField("driving path", 12);
                  appendField(sb, field);
               }

               // Float path and its order are printed as integers, and nulls become blanks.
               if (mlpCalcs)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 10);
                     else
                     {
                        Integer float_path = task.getTaskData().getFloatPath();
                        if (float_path == null)
                           field = padField("", 10);
                        else
                           field = padField(String.valueOf(float_path.intValue()), 10);
                     }
                  else
                     // this is the header line
                     field = padField("float_path", 10);
                  appendField(sb, field);

                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("", 18);
                     else
                     {
                        Integer float_path_order = task.getTaskData().getFloatPathOrder();
                        if (float_path_order == null)
                           field = padField("", 18);
                        else
                           field = padField(String.valueOf(float_path_order.intValue()), 18);
                     }
                  else
                     // this is the header line
                     field = padField("float_path_order", 18);
                  appendField(sb, field);
               }
               // Both row kinds print the fixed text "Nimpl".
               if (roleResources)
               {
                  if (i >= 0) // it's an activity
                     if (j >= 0) // it's a task resource
                        field = padField("Nimpl", 17);
                     else
                        field = padField("Nimpl", 17);
                  else
                     // this is the header line
                     field = padField("roles", 17);
                  appendField(sb, field);
               }
               // Goes through writeLine, so the row is dropped if the writer has been closed.
               writeLine(sb.toString());
            }
         }
      }

      // separator lines
      writeLine(" ");
      // The five separator lines are written even when WUInfo is off, so the relationship block
      // always starts after a gap.
      writeLine(" ");
      writeLine(" ");
      writeLine(" ");
      writeLine(" ");

      if (relationshipInfo) // Get the info about each Relationship
      {
         // The dependency list is copied into an array so it can be sorted without touching the
         // schedule's own list.
         List allRels = schedule.getDependencies();
         RelationshipLogic[] relArray = (RelationshipLogic[]) allRels.toArray(
                 new RelationshipLogic[allRels.size()]);

         // Resolves both ends of each relationship through the schedule on every comparison, then
         // orders the rows according to depOrder.
         Arrays.sort(relArray, new Comparator()
         {
            public int compare(RelationshipLogic r0,
                               RelationshipLogic r1)
            {
               ActivityScheduler2 pred0 = schedule.getTask(
                       r0.getPredecessorId());
               ActivityScheduler2 pred1 = schedule.getTask(
                       r1.getPredecessorId());
               ActivityScheduler2 succ0 = schedule.getTask(
                       r0.getSuccessorId());
               ActivityScheduler2 succ1 = schedule.getTask(
                       r1.getSuccessorId());

               // DepOrder 0 sorts purely by predecessor name, then successor name, without
               // grouping removed predecessors.
               if (depOrder == 0)
               {
                  int compare = pred0.getTaskData().getTaskName().compareTo(
                          pred1.getTaskData().getTaskName());
                  if (compare != 0)
                     return compare;
                  return succ0.getTaskData().getTaskName().compareTo(
                          succ1.getTaskData().getTaskName());
               }
               // For other orders, relationships whose predecessor is removed come first, ordered
               // among themselves by link id. For example, removed with removed gives the link id
               // order, and removed against not removed gives -1.
               if (pred0.isRemoved() && pred1.isRemoved())
                  return r0.getLinkId().compareTo(r1.getLinkId());
               if (pred0.isRemoved() && !pred1.isRemoved())
                  return -1;
               if (pred1.isRemoved() && !pred0.isRemoved())
                  return 1;

               if (depOrder == 1)
               {
                  int compare = pred0.getTaskData().getTaskName().compareTo(
                          pred1.getTaskData().getTaskName());
                  if (compare != 0)
                     return compare;
                  return succ0.getTaskData().getTaskName().compareTo(
                          succ1.getTaskData().getTaskName());
               }
               if (depOrder == 2)
               {
                  int compare = pred0.getTaskData().getTaskCode().compareTo(
                          pred1.getTaskData().getTaskCode());
                  if (compare != 0)
                     return compare;
                  return succ0.getTaskData().getTaskCode().compareTo(
                          succ1.getTaskData().getTaskCode());
               }

               // An unknown DepOrder leaves ties at 0. Arrays.sort on objects is stable, so such
               // rows keep their list order within each group.
               return 0;
            }

            public int compare(Object o0, Object o1)
            {
               return compare((RelationshipLogic) o0, (RelationshipLogic) o1);
            }
         });

         // As in the activity block, i = -1 writes the header row and each later index writes one
         // relationship.
         for (int i = -1; i < relArray.length; i++)
         {
            StringBuffer sb = new StringBuffer();
            RelationshipLogic dep = null;
            ActivityScheduler2 pred = null;
            ActivityScheduler2 succ = null;
            if (i >= 0) // it's a relation
            {
               dep = relArray[i];
               // Both endpoints are looked up by id, so every column below can read task codes,
               // names and bounds.
               pred = schedule.getTask(
                       dep.getPredecessorId());
               succ = schedule.getTask(dep.getSuccessorId());
            }
            // field 1
            String field;
            // The relation type is always the first column, left-aligned in 22 characters, and is
            // written without a comma.
            if (i >= 0) // it's a relation
               field = padField(dep.getRelationType(), 20);
            else
               // this is the header line
               field = padField("Pred Type", 20);

            sb.append(field);

            // Codes are padded to 12 like the activity code column, so they read the same way in
            // both blocks.
            if (predSuccId)
            {
               if (i >= 0) // it's a relation
                  field = padField(pred.getTaskData().getTaskCode(), 12);
               else
                  // this is the header line
                  field = padField("Pred Id", 12);
               appendField(sb, field);

               if (i >= 0) // it's a relation
                  field = padField(succ.getTaskData().getTaskCode(), 12);
               else
                  // this is the header line
                  field = padField("Succ Id", 12);
               appendField(sb, field);
            }

            // Lag is right-aligned in 14 characters through formatDouble, and a null lag becomes a
            // blank.
            if (depLag)
            {
               if (i >= 0) // it's a relation
                  field = formatDouble(dep.getLag(), -12);
               else
                  // this is the header line
                  field = padField("Lag", 12);
               appendField(sb, field);
            }

            // Names here use stringLength directly, without the 50-character cap applied in the
            // activity block.
            if (predSuccDescription)
            {
               if (i >= 0) // it's a relation
                  field = padField(pred.getTaskData().getTaskName(), stringLength);
               else
                  // this is the header line
                  field = padField("Pred Name",
                          stringLength);
               appendField(sb, field);

               if (i >= 0) // it's a relation
                  field = padField(succ.getTaskData().getTaskName(), stringLength);
               else
                  // this is the header line
                  field = padField("Succ Name",
                          stringLength);
               appendField(sb, field);
            }

            // Bound dates are shown only for an endpoint that is removed. The predecessor's are
            // fetched with true and the successor's with false, and other cells are blank.
            if (extDates)
            {
               if (i >= 0) // it's a relation
               {
                  if (pred.isRemoved())
                     field = padField(
                             formatDate(pred.getStartBound(true)), 17);
                  else
                     field = padField(" ", 17);
               } else
                  // this is the header line
                  field = padField("ExtPredStartDate", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  if (pred.isRemoved())
                     field = padField(
                             formatDate(pred.getFinishBound(true)), 17);
                  else
                     field = padField(" ", 17);
               } else
                  // this is the header line
                  field = padField("ExtPredEndDate", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  if (succ.isRemoved())
                     field = padField(
                             formatDate(succ.getStartBound(false)), 17);
                  else
                     field = padField(" ", 17);
               } else
                  // this is the header line
                  field = padField("ExtSuccStartDate", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  if (succ.isRemoved())
                     field = padField(
                             formatDate(succ.getFinishBound(false)), 17);
                  else
                     field = padField(" ", 17);
               } else
                  // this is the header line
                  field = padField("ExtSuccEndDate", 17);
               appendField(sb, field);
            }

            // Prints the relationship's both-active value in a 5-wide column headed "Crit".
            if (criticalFlag)
            {
               if (i >= 0) // it's a relation
                  field = padField(dep.getBothActive(), 5);
               else
                  // this is the header line
                  field = padField("Crit", 5);
               appendField(sb, field);
            }

            if (drivingFlag)
            {
               if (i >= 0) // it's a relation
                  field = padField(dep.getDrivingFlag(), 5);
               else
                  // this is the header line
                  field = padField("Drive", 5);
               appendField(sb, field);
            }

            // A fresh one-element boolean array is passed on each call, and anything written into
            // it is not read afterwards.
            if (depFreeFloat)
            {
               if (i >= 0) // it's a relation
                  field = formatDouble(
                          dep.computeLag(new boolean[1]), -12);
               else
                  // this is the header line
                  field = padField("free_float", 12);
               appendField(sb, field);
            }
            // The header labels for these nine columns are short codes, in the same order as the
            // computed values below.
            if (mlpCalcs)
            {
               if (i >= 0) // it's a relation
                  field = padField(formatDate(dep.computeDriveDate()), 17);
               else
                  // this is the header line
                  field = padField("RES", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
                  field = padField(formatDate(dep.computeFinishDate()), 17);
               else
                  // this is the header line
                  field = padField("REF", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
                  field = padField(formatDate(dep.computeLateStart()), 17);
               else
                  // this is the header line
                  field = padField("RLS", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
                  field = padField(formatDate(dep.computeLateDate()), 17);
               else
                  // this is the header line
                  field = padField("RLF", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
                  field = padField(
                          formatDate(dep.computeNextWorkingDate()),
                          17);
               else
                  // this is the header line
                  field = padField("RSED", 17);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  // Any null delta, lag or duration in this block is shown as ZeroDouble, so these
                  // columns are never blank on relationship rows.
                  Double sd = dep.computeStartDelta();
                  if (sd == null)
                     sd = ZeroDouble;
                  field = formatDouble(sd, -12);
               } else
                  // this is the header line
                  field = padField("RTF", 12);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  Double fd = dep.computeFinishDelta();
                  if (fd == null)
                     fd = ZeroDouble;
                  field = formatDouble(fd, -12);
               } else
                  // this is the header line
                  field = padField("RSTF", 12);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  Double fd = dep.computeRemainingLag();
                  if (fd == null)
                     fd = ZeroDouble;
                  field = formatDouble(fd, -12);
               } else
                  // this is the header line
                  field = padField("RFF", 12);
               appendField(sb, field);

               if (i >= 0) // it's a relation
               {
                  Double fd = dep.computeFinishDuration();
                  if (fd == null)
                     fd = ZeroDouble;
                  field = formatDouble(fd, -12);
               } else
                  // this is the header line
                  field = padField("RSFF", 12);
               appendField(sb, field);
            }

            // One line per relationship, plus the header, goes to the .schd file.
            writeLine(sb.toString());
         }
      }
      // The chain dump comes last, after both tables.
      if (chainDump)
         dumpChain();
   }

   /**
    * Finds the first activity whose task code equals ChainDumpActivityId and writes its full
    * successor chain, then its full predecessor chain. If no activity matches, a not-found line is
    * written instead.
    */
   public void dumpChain()
   {
      // Returns early only when both the flag is off and no activity id is set. It runs if either
      // one is present.
      if (chainDump == false && chainDumpActivityId == null)
         return;

      Iterator activityIter = schedule.getTaskLogicMap().values().iterator();
      while (activityIter.hasNext())
      {
         ActivityScheduler2 activity = (ActivityScheduler2) activityIter.next();
         // Matching is by task code, an exact case-sensitive string comparison, and not by
         // internal id.
         if (activity.getTaskData().getTaskCode().equals(chainDumpActivityId))
         {
            writeLine("Successors for " + chainDumpActivityId);
            dumpRelations(activity, true);
            writeLine("Predecessors for " + chainDumpActivityId);
            dumpRelations(activity, false);
            // Stops after the first match, so a duplicated task code dumps only the first activity
            // reached in map order.
            return;
         }
      }
      writeLine(chainDumpActivityId + " is not found.");
   }

   /**
    * Depth-first walk in one direction: each neighbour's task code is written, then its own
    * neighbours, with no indentation. An activity reachable through two paths is written once per
    * path. For A to B to D and A to C to D, the output is B, D, C, D.
    */
   public void dumpRelations(ActivityScheduler2 activity, boolean isSuccessor)
   {
      if (isSuccessor)
      {
         RelationshipLogic[] rels = activity.getSuccessors();
         for (int i = 0; i < rels.length; i++)
         {
            RelationshipLogic rel = rels[i];
            ActivityScheduler2 nextActivity = schedule.getTask(rel.getSuccessorId());
            writeLine(nextActivity.getTaskData().getTaskCode());
            dumpRelations(nextActivity, isSuccessor);
         }
      } else
      {
         RelationshipLogic[] rels = activity.getPredecessors();
         for (int i = 0; i < rels.length; i++)
         {
            RelationshipLogic rel = rels[i];
            ActivityScheduler2 nextActivity = schedule.getTask(rel.getPredecessorId());
            writeLine(nextActivity.getTaskData().getTaskCode());
            dumpRelations(nextActivity, isSuccessor);
         }
      }
   }

   /**
    * Needs both DebugOutput and RealTimeDump. It writes "code: Action: text" straight to the dump
    * writer, so it relies on that writer being open.
    */
   public void logAction(ActivityScheduler2 task, String action)
   {
      if (!debugOutput)
         return;
      if (!realTimeDump)
         return;
      dumpWriter.println(task.getTaskData().getTaskCode() + ": Action: "
              + action);
   }

   /**
    * Pads or truncates to the absolute width. A negative width right-aligns with no extra spaces,
    * and "ab" at -5 gives "   ab". A positive width left-aligns and adds one space on each side,
    * and "ab" at 5 gives " ab    " (seven characters). Null counts as "".
    */
   public String padField(String stringField, int fieldLen)
   {
      if (stringField == null)
         stringField = "";

      // A value longer than the width is cut to the width. "abcdefgh" at 5 keeps "abcde", giving "
      // abcde ".
      int numSpaces = Math.abs(fieldLen) - stringField.length();
      if (numSpaces < 0)
      {
         stringField = stringField.substring(0, Math.abs(fieldLen));
         numSpaces = 0;
      }

      StringBuilder sb = new StringBuilder(numSpaces);

      // Spaces are added four at a time while more than three remain, then singly. Seven spaces
      // takes one block of four and three single spaces.
      while (numSpaces > 3)
      {
         sb.append("    ");
         numSpaces -= 4;
      }

      while (numSpaces-- > 0)
         sb.append(" ");

      // Negative widths return right-aligned text with no surrounding spaces.
      if (fieldLen < 0)
      {
         sb.append(stringField);
         return sb.toString();
      }

      // Inserting the value and then a space at the front, and appending a space, gives the
      // left-aligned form with two extra characters.
      sb.insert(0, stringField);
      sb.insert(0, " ");
      sb.append(" ");
      return sb.toString();
   }

   /**
    * Widens the field by two in the direction of its sign, so -12 becomes -14 and 12 becomes 14.
    * This matches the 14 characters a positive-width header occupies.
    */
   public String formatDouble(Double inDouble, int nWidth)
   {
      // A null value gives a blank field of the widened width, so columns stay aligned.
      if (inDouble == null)
         return (padField("", (nWidth > 0) ? nWidth + 2
                         : nWidth - 2));

      DecimalFormat format = new DecimalFormat();
      format.setGroupingUsed(false);
      // With grouping off and at least three fraction digits, 2.5 prints as "2.500" and 1234.5 as
      // "1234.500", with the decimal separator following the default locale.
      format.setMinimumFractionDigits(3);

      // round to three decimal places
      double gRound = (Math.round(inDouble.doubleValue() * 1000) / (double) 1000);

      // The value has already been rounded to three decimals, so 1.23456 becomes 1.235 and prints
      // as "1.235". A trailing space is added before right-aligned padding, leaving a space
      // between adjacent numeric columns.
      String inNum = format.format(gRound);
      return (padField(inNum + " ", (nWidth > 0) ? nWidth
                      + 2 : nWidth - 2));
   }

}
