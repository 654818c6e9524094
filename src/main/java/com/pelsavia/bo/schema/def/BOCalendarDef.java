/*
 * Describes the calendar business object to the schema layer as one singleton definition. At class
 * load, the static ID and name pairs, key lists, three outer joins and a FieldDef table are built
 * and handed to the StaticBusinessObjectDef constructor. Each field maps either to an "="-prefixed
 * SQL expression over calendar and its joined tables, or to the names of other fields it is
 * derived from. Static initializers run top to bottom, so the name and key maps must exist before
 * BOCALENDAR_DEF is created. Callers reach the definition only through BOCALENDAR_DEF, since the
 * constructor is private.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class  BOCalendarDef  extends StaticBusinessObjectDef  {
   //  Business Objects
   public static final String BOCALENDAR_BO_NAME = "BOCalendar";
   /**
    * This integration name differs from the other two, so here the order in which the constructor
    * passes the names matters. It passes server before integration, the reverse of their
    * declaration order.
    */
   public static final String BOCALENDAR_INTEGRATION_BO_NAME = "Calendar";
   public static final String BOCALENDAR_SERVER_BO_NAME = "BOCalendar";
   /**
    * The field expressions and join conditions below spell out "calendar." themselves, so they do
    * not follow a change to this constant.
    */
   private static final String tableName = "calendar";
   private static final String databaseName = "PMDB";
   // Calendar ID
   public static final int ID_CalendarId = 0;
   /**
    * Each ID below equals the position of its entry in fieldDefs, 0 through 27. Derived fields
    * name their sources through these FLD constants, so a rename carries into their expressions.
    */
   public static final String FLD_CalendarId = "CalendarId";
   // Project Object ID
   public static final int ID_ProjectId = 1;
   public static final String FLD_ProjectId = "ProjectId";
   // Project Name
   public static final int ID_ProjectName = 2;
   /**
    * Read from projwbs.wbs_name, which the RootProjwbs join supplies by outer-joining the
    * project's projwbs row with proj_node_flag='Y'. A calendar without a project gets no name.
    */
   public static final String FLD_ProjectName = "ProjectName";
   // # Resources
   public static final int ID_ResourceCount = 3;
   /**
    * Computed by a correlated count of rsrc rows whose clndr_id equals this calendar's clndr_id. A
    * calendar that no resource uses yields 0.
    */
   public static final String FLD_ResourceCount = "ResourceCount";
   // # Projects
   public static final int ID_ProjectCount = 4;
   /**
    * Has no SQL of its own: its expression is the CalendarId field name, so it is derived from the
    * calendar id rather than read from a column.
    */
   public static final String FLD_ProjectCount = "ProjectCount";
   // Type
   public static final int ID_CalendarType = 5;
   public static final String FLD_CalendarType = "CalendarType";
   // Is Default
   public static final int ID_DefaultFlag = 6;
   public static final String FLD_DefaultFlag = "DefaultFlag";
   // BaseCalendar Object ID
   public static final int ID_BaseCalendarId = 7;
   /**
    * Feeds the basecalendar self-join, which links base_clndr_id to another calendar row's
    * clndr_id under the alias alias_calendar. Its meta list marks it as referring to Calendar.
    */
   public static final String FLD_BaseCalendarId = "BaseCalendarId";
   // Name
   public static final int ID_CalendarName = 8;
   /**
    * With CalendarType this forms the identifying fields. With ProjectId and CalendarType it forms
    * the unique constraint, so two calendars of the same type and name can coexist only under
    * different ProjectId values.
    */
   public static final String FLD_CalendarName = "CalendarName";
   // Hours Per Day
   public static final int ID_HoursPerDay = 9;
   /**
    * HoursPerDay and the three fields after it each fill slots that most fields leave null with a
    * string and two parseNumber values: "8" with 1 and 24, "40" with 1 and 168, "160" with 1 and
    * 744, and "1920" with 1 and 8784. The upper numbers are 24, 24×7, 24×31 and 24×366. The
    * strings are 8, then 8×5, 40×4 and 160×12.
    */
   public static final String FLD_HoursPerDay = "HoursPerDay";
   // Hours Per Week
   public static final int ID_HoursPerWeek = 10;
   public static final String FLD_HoursPerWeek = "HoursPerWeek";
   // Hours Per Month
   public static final int ID_HoursPerMonth = 11;
   public static final String FLD_HoursPerMonth = "HoursPerMonth";
   // Hours Per Year
   public static final int ID_HoursPerYear = 12;
   public static final String FLD_HoursPerYear = "HoursPerYear";
   // Last Change Date
   public static final int ID_LastChangeDate = 13;
   public static final String FLD_LastChangeDate = "LastChangeDate";
   // Calendar Data
   public static final int ID_CalendarData = 14;
   /**
    * Raw clndr_data column. CalendarDeltas, DailyWorkTime, DailyWorkMap, OutlookNonWorkTime and
    * EditedCalendarDelta all name this field as their source instead of a column.
    */
   public static final String FLD_CalendarData = "CalendarData";
   // Calendar Deltas Data
   public static final int ID_CalendarDeltas = 15;
   public static final String FLD_CalendarDeltas = "CalendarDeltas";
   // Base Calendar Data
   public static final int ID_BaseCalendarData = 16;
   /**
    * Read through alias_calendar, so it has a value only when the basecalendar join finds a row.
    * BaseCalendarDeltas derives from it the way CalendarDeltas derives from CalendarData.
    */
   public static final String FLD_BaseCalendarData = "BaseCalendarData";
   // Base Calendar Deltas Data
   public static final int ID_BaseCalendarDeltas = 17;
   public static final String FLD_BaseCalendarDeltas = "BaseCalendarDeltas";
   // Daily Work Time
   public static final int ID_DailyWorkTime = 18;
   public static final String FLD_DailyWorkTime = "DailyWorkTime";
   // Daily Work Time Map
   public static final int ID_DailyWorkMap = 19;
   public static final String FLD_DailyWorkMap = "DailyWorkMap";
   // Non-Working Time
   public static final int ID_OutlookNonWorkTime = 20;
   public static final String FLD_OutlookNonWorkTime = "OutlookNonWorkTime";
   // Continuous Flag
   public static final int ID_ContinuousFlag = 21;
   /**
    * Its expression joins two field names with a comma, "CalendarDeltas, DailyWorkMap", so it
    * depends on both derived fields, and each of them depends on CalendarData.
    */
   public static final String FLD_ContinuousFlag = "ContinuousFlag";
   // Edited Delta
   public static final int ID_EditedCalendarDelta = 22;
   public static final String FLD_EditedCalendarDelta = "EditedCalendarDelta";
   // Create Date
   public static final int ID_CreateDate = 23;
   public static final String FLD_CreateDate = "CreateDate";
   // Last Update Date
   public static final int ID_LastUpdateDate = 24;
   public static final String FLD_LastUpdateDate = "LastUpdateDate";
   // Create User
   public static final int ID_CreateUser = 25;
   public static final String FLD_CreateUser = "CreateUser";
   // Last Update User
   public static final int ID_LastUpdateUser = 26;
   public static final String FLD_LastUpdateUser = "LastUpdateUser";
   // Baseline Flag 
   public static final int ID_IsBaseline = 27;
   /**
    * Computed with decode on project.orig_proj_id: 'N' when that column is null, 'Y' otherwise.
    * The project table comes from the Project join.
    */
   public static final String FLD_IsBaseline = "IsBaseline";
   private static final int[] primaryKeyIds = 
      {
         ID_CalendarId
      };
   private static final int[] auxiliaryKeyIds = 
      {
      };
   /**
    * Fields that name a calendar to a person, type then name. ProjectId is left out here even
    * though the unique constraint includes it.
    */
   private static final String[] identifyingFieldNames = 
      {
         FLD_CalendarType,
         FLD_CalendarName
      };
   private static final String defaultOrderField = null;
   /**
    * All three joins use the *= left outer form, so a calendar row survives when the joined row is
    * missing. Project and RootProjwbs both go through ProjectId, while basecalendar goes back to
    * this same object from BaseCalendarId to CalendarId. The target field ids 27 and 4 are
    * literals, not constants of this class, and all three joins pass DeleteMethod.Nothing.
    */
   private static final JoinedObjectDef[] joinedObjectDefs = 
      new JoinedObjectDef[]
      {
         new JoinedObjectDef("Project",
         "calendar.proj_id*=project.proj_id",
         BOCALENDAR_BO_NAME,
         new int[]{ID_ProjectId},
         "Projwbs",
         new int[]{27},
         DeleteMethod.Nothing,
         false),
         new JoinedObjectDef("RootProjwbs",
         "calendar.proj_id*=projwbs.proj_id and projwbs.proj_node_flag='Y'",
         BOCALENDAR_BO_NAME,
         new int[]{ID_ProjectId},
         "Projwbs",
         new int[]{4},
         DeleteMethod.Nothing,
         false),
         new JoinedObjectDef("basecalendar",
         "calendar.base_clndr_id*=alias_calendar.clndr_id",
         BOCALENDAR_BO_NAME,
         new int[]{ID_BaseCalendarId},
         BOCALENDAR_BO_NAME,
         new int[]{ID_CalendarId},
         DeleteMethod.Nothing,
         false)
         };
   
   /**
    * Each entry passes, in order, its ID, its FLD name, an expression, two empty strings, a
    * numeric code, a FieldAccess value and further slots, ending in a pipe-separated list of
    * key,value pairs. In that list, name gives the exposed name; for example, CalendarId is
    * exposed as ObjectId. An expression starting with = is SQL, and one without it names other
    * fields of this object.
    */
   private static final FieldDef[] fieldDefs = 
      new FieldDef[]
      {
         // Calendar ID
         new FieldDef(ID_CalendarId, 
         FLD_CalendarId, "=calendar.clndr_id", "", "", 4006, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, null, null, null, null, 
         null, null, "filterable,true|orderable,true|name,ObjectId"),
         // Project Object ID
         new FieldDef(ID_ProjectId, 
         FLD_ProjectId, "=calendar.proj_id", "", "", 4006, 
         FieldAccess.None, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "filterable,true|orderable,true|name,ProjectObjectId"),
         // Project Name
         new FieldDef(ID_ProjectName, 
         FLD_ProjectName, "=projwbs.wbs_name", "", "", 4010, 
         FieldAccess.ReadOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, null),
         // # Resources
         new FieldDef(ID_ResourceCount, 
         FLD_ResourceCount, 
         "=(select count(*) from rsrc internal_alias_rsrc where internal_alias_rsrc.clndr_id = calendar.clndr_id)" ,
         "", "", 4007, FieldAccess.None, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, null),
         // # Projects
         new FieldDef(ID_ProjectCount, 
         FLD_ProjectCount, FLD_CalendarId, "", "", 4007, 
         FieldAccess.None, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, null),
         // Type
         new FieldDef(ID_CalendarType, 
         FLD_CalendarType, "=calendar.clndr_type", "", "", 4011, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, null, 
         null, 
         "CalendarType", 
         FieldDef.parseNumber("16"), null, null, "filterable,true|orderable,true|name,Type|suppressDefaultWarning,true"),
         // Is Default
         new FieldDef(ID_DefaultFlag, 
         FLD_DefaultFlag, "=calendar.default_flag", "", "", 4017, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, null, 
         null, 
         null, 
         FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsDefault|exportByDefault,false"),
         // BaseCalendar Object ID
         new FieldDef(ID_BaseCalendarId, 
         FLD_BaseCalendarId, "=calendar.base_clndr_id", "", "", 4006, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, 
         "exposed,true|filterable,true|orderable,true|name,BaseCalendarObjectId|className,Calendar|refersTo,Calendar"),
         // Calendar Name
         new FieldDef(ID_CalendarName, 
         FLD_CalendarName, 
         "=calendar.clndr_name", "", "", 4010, FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, null, 
         null,
         null, 
         FieldDef.parseNumber("60"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true"),
         // Hours Per Day
         new FieldDef(ID_HoursPerDay, 
         FLD_HoursPerDay, "=calendar.day_hr_cnt", "", "", 4005, 
         FieldAccess.None, "8", null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, 
         FieldDef.parseNumber("1"),
         FieldDef.parseNumber("24"), 
         null,
         null, 
         null,
         null, 
         "filterable,true|orderable,true|name,HoursPerDay"),
         // Hours Per Week
         new FieldDef(ID_HoursPerWeek, 
         FLD_HoursPerWeek, "=calendar.week_hr_cnt", "", "", 4005, 
         FieldAccess.None, "40", null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, 
         FieldDef.parseNumber("1"),
         FieldDef.parseNumber("168"), 
         null,
         null, 
         null,
         null,
         "filterable,true|orderable,true|name,HoursPerWeek"),
         // Hours Per Month
         new FieldDef(ID_HoursPerMonth, 
         FLD_HoursPerMonth, "=calendar.month_hr_cnt", "", "", 4005, 
         FieldAccess.None, "160", null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, 
         FieldDef.parseNumber("1"),
         FieldDef.parseNumber("744"), 
         null,
         null, 
         null,
         null,
         "filterable,true|orderable,true|name,HoursPerMonth"),
         // Hours Per Year
         new FieldDef(ID_HoursPerYear, 
         FLD_HoursPerYear, "=calendar.year_hr_cnt", "", "", 4005, 
         FieldAccess.None, "1920", null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, 
         FieldDef.parseNumber("1"),
         FieldDef.parseNumber("8784"), 
         null,
         null, 
         null,
         null,
         "filterable,true|orderable,true|name,HoursPerYear"),
         // Last Change Date
         new FieldDef(ID_LastChangeDate, 
         FLD_LastChangeDate, "=calendar.last_chng_date", "", "", 4001, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, 
         null, 
         null, 
         null, null, null, null),
         // Calendar Data
         new FieldDef(ID_CalendarData, 
         FLD_CalendarData, "=calendar.clndr_data", "", "", 4018, 
         FieldAccess.None, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, null),
         // Calendar Deltas Data
         new FieldDef(ID_CalendarDeltas, 
         FLD_CalendarDeltas, FLD_CalendarData, "", "", 1111, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "exposed,false|filterable,false|orderable,false|exportable,false"),
         // Base Calendar Data
         new FieldDef(ID_BaseCalendarData, 
         FLD_BaseCalendarData, "=alias_calendar.clndr_data", "", "", 4018, 
         FieldAccess.ServerOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, null),
         // Base Calendar Deltas Data
         new FieldDef(ID_BaseCalendarDeltas, 
         FLD_BaseCalendarDeltas, BOCalendarDef.FLD_BaseCalendarData, "", "", 1111, 
         FieldAccess.ServerOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "exposed,false|filterable,false|orderable,false|required,true|exportable,false"),
         // Daily Work Time
         new FieldDef(ID_DailyWorkTime, 
         FLD_DailyWorkTime, FLD_CalendarData, "", "", 1111, 
         FieldAccess.ServerOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "exposed,false|filterable,false|orderable,false|exportable,false"),
         // Daily Work Time Map
         new FieldDef(ID_DailyWorkMap, 
         FLD_DailyWorkMap, FLD_CalendarData, "", "", 1111, 
         FieldAccess.ServerOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "exposed,false|filterable,false|orderable,false|exportable,false"),
         // Outlook Non-Working Time
         new FieldDef(ID_OutlookNonWorkTime, 
         FLD_OutlookNonWorkTime, FLD_CalendarData, "", "", 4010, 
         FieldAccess.None, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, true, false,
         false, false, null, null, null, null, null, 
         null, null, null),
         // Continuous Flag
         new FieldDef(ID_ContinuousFlag, 
         FLD_ContinuousFlag, FLD_CalendarDeltas + ", " + FLD_DailyWorkMap , "", "", 4009, 
         FieldAccess.ReadOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, 
         null, 
         null, null, 
         null, null, null),
         // Edited Delta
         new FieldDef(ID_EditedCalendarDelta, 
         FLD_EditedCalendarDelta, FLD_CalendarData, "", "", 1111, 
         FieldAccess.Full, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, true, false,
         false, false, null, null, null, null, null, 
         null, null, "exposed,false|filterable,false|orderable,false|exportable,false"),
         // Create Date
         new FieldDef(ID_CreateDate, 
         FLD_CreateDate, "=calendar.create_date", "", "", 4001, 
         FieldAccess.ReadOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
         // Last Update Date
         new FieldDef(ID_LastUpdateDate, 
         FLD_LastUpdateDate, "=calendar.update_date", "", "", 4001, 
         FieldAccess.ReadOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
         // Create User
         new FieldDef(ID_CreateUser, 
         FLD_CreateUser, "=calendar.create_user", "", "", 4010, 
         FieldAccess.ReadOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
         // Last Update User
         new FieldDef(ID_LastUpdateUser, 
         FLD_LastUpdateUser, "=calendar.update_user", "", "", 4010, 
         FieldAccess.ReadOnly, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
         // Baseline Flag
         new FieldDef(ID_IsBaseline, 
         FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, 
         FieldAccess.None, null, null, 
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null, null, null, null, 
         null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly")
         };

   /**
    * Returns a constant, so the answer never depends on a row, even though a calendar row may
    * carry a ProjectId.
    */
   public boolean isGlobal()
   {
      return true;
   }

   /**
    * Hands the static tables to the superclass, then installs the unique constraint. The two -1
    * values and the false flags are passed through as literals. fieldIdsByName and fieldIdsByKey
    * are declared after this constructor's text but initialized before BOCALENDAR_DEF, which is
    * what lets them be non-null here.
    */
   private BOCalendarDef()
   {
      super
      (
         BOCALENDAR_BO_NAME,
         BOCALENDAR_SERVER_BO_NAME,
         BOCALENDAR_INTEGRATION_BO_NAME,
         tableName,      
         databaseName,
         false,
         false,
         primaryKeyIds,
         auxiliaryKeyIds,
         -1,
         -1,
         fieldDefs,
         fieldIdsByName,
         fieldIdsByKey,
         joinedObjectDefs,
         identifyingFieldNames,
         defaultOrderField,
         false
      );
      // Assigned after super returns because the constraint takes this definition itself along
      // with the field ids ProjectId, CalendarType and CalendarName.
      uniqueConstraints =new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[]{ID_ProjectId,ID_CalendarType,ID_CalendarName},"null")};
   }
   /**
    * Zero-length and static, so getSearchIndices hands the same array to every caller.
    */
   private static String[] searchIndices = new String[0];
   public String toString()
   {
      return "BusinessObjectDef[BOCalendar]";
   }

   public boolean canCreate()
   {
      return true;
   }
   public String[] getSearchIndices()
   {
      return searchIndices;
   }
   
   /**
    * Null here, so callers of getSearchDisplayField must cope with no display field.
    */
   private static String searchDisplayField = null;
   public String getSearchDisplayField()
   {
      return searchDisplayField;
   }
   
   private static String[] searchStoredFields = new String[0];
   public String[] getSearchStoredFields()
   {
      return searchStoredFields;
   }
   
   /**
    * Built from fieldDefs by inherited helpers; fieldDefs is declared above, so it is already set.
    * Both maps must stay above BOCALENDAR_DEF, or the constructor would receive null.
    */
   private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
   private static final Map<String, Integer> fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs);
   
   /**
    * The only instance, created last so that every static table it reads is initialized.
    */
   public static final BOCalendarDef BOCALENDAR_DEF = new BOCalendarDef();
}
