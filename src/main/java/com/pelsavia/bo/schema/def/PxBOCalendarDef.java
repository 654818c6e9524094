package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/** 
 * Business Object Definition for PxBOCalendar.
 */
public class PxBOCalendarDef extends StaticBusinessObjectDef
{
  /** The business object name of <code>PxBOCalendar</code>. */
  public static final String PXBOCALENDAR_BO_NAME = "PxBOCalendar"; 

  /** The business object name for public web services datasource for <code>PxBOCalendar</code>. */
  public static final String PXBOCALENDAR_INTEGRATION_BO_NAME = "";

  /** The business object name for server-side <code>PxBOCalendar</code>. */
  public static final String PXBOCALENDAR_SERVER_BO_NAME =
         PXBOCALENDAR_BO_NAME; 
  
  // The table name for this business object definition.
  private static final String tableName = "calendarx";


  // The value for the schema name to use for this business object.
  private static final String schemaName = "PMDB";

  /** Related business object name - null if none. */
  private static final String relatedBoName = null;
  
  // Related table name - null if none.
  private static final String relatedTableName = null;

  /** The field name constant for CalendarId. */
  public static final int ID_CalendarId = 0;
  public static final String FLD_CalendarId = "CalendarId";
  /** The field name constant for DayDate. */
  public static final int ID_DayDate = 1;
  public static final String FLD_DayDate = "DayDate";
  /** The field name constant for WeekDayNumber. */
  public static final int ID_WeekDayNumber = 2;
  public static final String FLD_WeekDayNumber = "WeekDayNumber";
  /** The field name constant for WorkDayFlag. */
  public static final int ID_WorkDayFlag = 3;
  public static final String FLD_WorkDayFlag = "WorkDayFlag";
  /** The field name constant for TotalWorkHours. */
  public static final int ID_TotalWorkHours = 4;
  public static final String FLD_TotalWorkHours = "TotalWorkHours";
  /** The field name constant for WorkHoursByHalfHour. */
  public static final int ID_WorkHoursByHalfHour = 5;
  public static final String FLD_WorkHoursByHalfHour = "WorkHoursByHalfHour";
  /** The field name constant for WorkDayStartTime. */
  public static final int ID_WorkDayStartTime = 6;
  public static final String FLD_WorkDayStartTime = "WorkDayStartTime";
  /** The field name constant for WorkDayFinishTime. */
  public static final int ID_WorkDayFinishTime = 7;
  public static final String FLD_WorkDayFinishTime = "WorkDayFinishTime";
  /** The field name constant for CreateDate. */
  public static final int ID_CreateDate = 8;
  public static final String FLD_CreateDate = "CreateDate";
  /** The field name constant for LastUpdateDate. */
  public static final int ID_LastUpdateDate = 9;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * The single entry 0 makes CalendarId, the field at position 0 of fieldDefs, the primary key;
   * each ID_ constant must equal its entry's position in fieldDefs.
   */
  private static final int[] primaryKeyIndices = {0};
  private static final int[] foreignKeyIndices = {};
  private static final String[] alternateKeyNames = null;

  private static final String defaultSortField = null;

  // If there are any joined object definition, initialize the array here.
  private static final JoinedObjectDef[] joinedObjectDefs = 
  {
  };

  /**
   * Entries are listed in ID_ order so that fieldDefs[ID_x] is the definition for field x;
   * inserting or reordering an entry shifts every later index and breaks primaryKeyIndices and
   * both lookup maps.
   */
  private static final FieldDef[] fieldDefs = {
     new FieldDef(ID_CalendarId, FLD_CalendarId, "=calendarx.clndr_id", 4006, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_DayDate, FLD_DayDate, "=calendarx.daydate", 4001, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WeekDayNumber, FLD_WeekDayNumber, "=calendarx.weekdaynumber", 4007, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WorkDayFlag, FLD_WorkDayFlag, "=calendarx.workdayflag", 4009, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_TotalWorkHours, FLD_TotalWorkHours, "=calendarx.totalworkhours", 4005, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WorkHoursByHalfHour, FLD_WorkHoursByHalfHour, "=calendarx.workhoursbyhalfhour", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WorkDayStartTime, FLD_WorkDayStartTime, "=calendarx.workdaystarttime", 4001, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WorkDayFinishTime, FLD_WorkDayFinishTime, "=calendarx.workdayfinishtime", 4001, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_CreateDate, FLD_CreateDate, "=calendarx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
     new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=calendarx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  // Name(s) of the index that stores this BO type.
  private static String[] searchIndexNames = new String[0];

  // The display field name for search.
  private static String searchDisplayFieldName = null;

  // Name(s) of the field that is stored.
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Static initializers run in textual order, so these maps must stay below fieldDefs; moved above
   * it, they would be built from a null array.
   */
  private static final Map<String,Integer> fieldIndexByName =
      getFieldIndexByName(fieldDefs);

  private static final Map<String,Integer> fieldIndexById =
      getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Returns an instance of this BO definition
   */
  public static PxBOCalendarDef getInstance()
  {
    // Returns the one shared definition; the constructor is private, so no other instance exists.
    return PXBOCALENDAR_DEF;
  }

  private PxBOCalendarDef()
  {
    super(PXBOCALENDAR_BO_NAME,
          PXBOCALENDAR_SERVER_BO_NAME,
          PXBOCALENDAR_INTEGRATION_BO_NAME,
          tableName,
          schemaName,
          false,
          false,
          primaryKeyIndices,
          foreignKeyIndices,
          -1,
          -1,
          fieldDefs,
          fieldIndexByName,
          fieldIndexById,
          joinedObjectDefs,
          alternateKeyNames,
          defaultSortField,
          false,
          relatedTableName,
          relatedBoName);
  }

  /**
   * This singleton is created after every static field above it is set, since the constructor
   * passes those fields to the superclass; declared earlier, it would receive nulls.
   */
  public static final PxBOCalendarDef PXBOCALENDAR_DEF = new PxBOCalendarDef();

  @Override
  public String toString()
  {
    // Fixed text naming only the business object, not the table or schema.
    return "BusinessObjectDef[PxBOCalendar]";
  }

  /**
   * Does this BO support create operations? 
   * @return false if create operation is not supported, true otherwise
   */
  @Override
  public boolean canCreate()
  {
    // Only the two date fields are ReadOnly, yet this definition never allows creating records.
    return false;
  }

  /** 
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchIndices() 
   */
  @Override
  public String[] getSearchIndices()
  {
    // Always an empty array, so this object belongs to no search index.
    return searchIndexNames;
  } 

  /** 
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchDisplayField() 
   */
  @Override
  public String getSearchDisplayField()
  {
    // Always null, matching the empty index list above.
    return searchDisplayFieldName;
  } 
  
  /** 
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchStoredFields() 
   */
  @Override
  public String[] getSearchStoredFields()
  {
    // Always an empty array; no fields are stored for search.
    return searchStoredFieldNames;
  }
}
