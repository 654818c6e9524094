/*
 * Defines the business object for job log rows in the joblog table of the PMDB schema, keyed by
 * job ID. Only the job ID and the log data come from joblog itself. The log date, status, job name
 * and error message are read from the jobsvc table through a join on job_id, and all four are
 * ReadOnly. The field constants, the join and the FieldDef array go, with two derived maps, to
 * StaticBusinessObjectDef when JOBLOG_DEF is built, and the constructor then adds a unique
 * constraint on JobId. The object reports that it may be created.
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

/**
 * Unlike InitiationStageUserDef, InvitedUserDef and IssueHistoryDef, this definition sets
 * stringMaxLength on two fields, uses a rollup type other than NONE on one field, and declares a
 * unique constraint.
 */
public class JobLogDef extends StaticBusinessObjectDef {

  //
  // Business object, server and integration names
  //
  public static final String JOBLOG_BO_NAME = "JobLog";
  /**
   * The server name equals the BO name and is passed separately to the superclass.
   */
  public static final String JOBLOG_SERVER_BO_NAME = "JobLog";
  /**
   * The integration name is left empty, as it is in InitiationStageUserDef and InvitedUserDef.
   */
  public static final String JOBLOG_INTEGRATION_BO_NAME = "";

  //
  // Table name
  //
  private static final String dbTableName = "joblog";

  /**
   * Passed to the superclass alongside dbTableName.
   */
  private static final String dbSchemaName =  "PMDB";

  //
  // Field names and IDs
  //
  public static final int ID_JobId = 0;
  /**
   * JobId maps to joblog.job_id. It is the key, the only field in the unique constraint, and the
   * one field here with FieldRollupType.COUNT. The JobService join pairs it with field ID 0 of the
   * JobService definition through joblog.job_id = jobsvc.job_id, with DeleteMethod.Nothing.
   */
  public static final String FLD_JobId = "JobId";
  public static final int ID_JobLogData = 1;
  /**
   * JobLogData maps to joblog.job_log_data, the only non-key column stored in joblog itself; its
   * column type value is the same one IssueHistoryDef uses for its notes field.
   */
  public static final String FLD_JobLogData = "JobLogData";
  public static final int ID_LogDate = 2;
  /**
   * LogDate is read from jobsvc.last_run_date, not from joblog, so it is the last run date of the
   * matching job service. A joblog row with job_id 7 shows the last_run_date of the jobsvc row
   * whose job_id is 7.
   */
  public static final String FLD_LogDate = "LogDate";
  public static final int ID_JobStatus = 3;
  /**
   * JobStatus is read from jobsvc.status_code, names the JobStatus enum and sets stringMaxLength
   * through FieldDef.parseNumber("20"). The enum name and the length are both passed to its
   * FieldDef.
   */
  public static final String FLD_JobStatus = "JobStatus";
  public static final int ID_JobName = 4;
  /**
   * JobName is read from jobsvc.job_name, with stringMaxLength set through
   * FieldDef.parseNumber("100").
   */
  public static final String FLD_JobName = "JobName";
  public static final int ID_ErrorMessage = 5;
  /**
   * ErrorMessage is read from jobsvc.last_error_descr and, unlike JobName and JobStatus, passes
   * null for stringMaxLength.
   */
  public static final String FLD_ErrorMessage = "ErrorMessage";

  //
  // Key ID arrays
  //
  private static final int[] keyIndices =
  {
    ID_JobId,
  };

  /**
   * There are no secondary keys, and an empty array is passed.
   */
  private static final int[] secondaryKeyIndices =
  {
  };

  /**
   * Names the single key field, matching keyIndices entry for entry, so entry 0 in both describes
   * JobId.
   */
  private static final String keyFieldNames[] =
  {
    FLD_JobId,
  };

  /**
   * No sort field is set, and null is passed through.
   */
  private static final String sortFieldName = null;

  //
  // Joined object defs
  //
  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    new JoinedObjectDef(
      "JobService",                              // joinedObjectName
      "joblog.job_id = jobsvc.job_id",   // joinClause
      JOBLOG_BO_NAME,                                     // objectName
      new int[] { ID_JobId },                           // objectFieldIDs
      "JobService",                                    // joinedObjectName
      new int[] { 0 },                                // joinedObjectFieldIDs
      DeleteMethod.Nothing,                     // deleteMethod
      false                                     // isMyWorkspaceJoin
    ),

  };

  //
  // Field defs
  //
  private static final FieldDef[] fieldDefs50 =
  {
    //
    // ID_JobId
    //
    new FieldDef(
        ID_JobId,                         // fieldIndex,
        FLD_JobId,                        // fieldName,
        "=joblog.job_id",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4006,                                    // columnJdbcType,
        FieldAccess.None,                        // fieldAccess,
        null,                                    // selectedRelatedObjectIDs,
        null,                                    // selectedRelatedObjectNames,
        FieldRollupType.COUNT,                    // rollupType,
        null,                                    // rollupNumberPrecisionDefault,
        null,                                    // rollupNumberPrecisionOverridePath,
        1111,                                    // rollupUserNumberPrecision,
        null,                                    // rollupNumberPrecisionMap,
        false,                                   // isVirtual,
        false,                                   // isRequired,
        true,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        null                                       // auxProperties
    ),

    //
    // ID_JobLogData
    //
    new FieldDef(
        ID_JobLogData,                         // fieldIndex,
        FLD_JobLogData,                        // fieldName,
        "=joblog.job_log_data",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4018,                                    // columnJdbcType,
        FieldAccess.None,                        // fieldAccess,
        null,                                    // selectedRelatedObjectIDs,
        null,                                    // selectedRelatedObjectNames,
        FieldRollupType.NONE,                    // rollupType,
        null,                                    // rollupNumberPrecisionDefault,
        null,                                    // rollupNumberPrecisionOverridePath,
        1111,                                    // rollupUserNumberPrecision,
        null,                                    // rollupNumberPrecisionMap,
        false,                                   // isVirtual,
        false,                                   // isRequired,
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        null                                       // auxProperties
    ),

    //
    // ID_LogDate
    //
    new FieldDef(
        ID_LogDate,                         // fieldIndex,
        FLD_LogDate,                        // fieldName,
        "=jobsvc.last_run_date",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4001,                                    // columnJdbcType,
        FieldAccess.ReadOnly,                        // fieldAccess,
        null,                                    // selectedRelatedObjectIDs,
        null,                                    // selectedRelatedObjectNames,
        FieldRollupType.NONE,                    // rollupType,
        null,                                    // rollupNumberPrecisionDefault,
        null,                                    // rollupNumberPrecisionOverridePath,
        1111,                                    // rollupUserNumberPrecision,
        null,                                    // rollupNumberPrecisionMap,
        false,                                   // isVirtual,
        false,                                   // isRequired,
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        null                                       // auxProperties
    ),

    //
    // ID_JobStatus
    //
    new FieldDef(
        ID_JobStatus,                         // fieldIndex,
        FLD_JobStatus,                        // fieldName,
        "=jobsvc.status_code",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4011,                                    // columnJdbcType,
        FieldAccess.ReadOnly,                        // fieldAccess,
        null,                                    // selectedRelatedObjectIDs,
        null,                                    // selectedRelatedObjectNames,
        FieldRollupType.NONE,                    // rollupType,
        null,                                    // rollupNumberPrecisionDefault,
        null,                                    // rollupNumberPrecisionOverridePath,
        1111,                                    // rollupUserNumberPrecision,
        null,                                    // rollupNumberPrecisionMap,
        false,                                   // isVirtual,
        false,                                   // isRequired,
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        "JobStatus",                                    // enumName,
        FieldDef.parseNumber("20"),                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        null                                       // auxProperties
    ),

    //
    // ID_JobName
    //
    new FieldDef(
        ID_JobName,                         // fieldIndex,
        FLD_JobName,                        // fieldName,
        "=jobsvc.job_name",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4010,                                    // columnJdbcType,
        FieldAccess.ReadOnly,                        // fieldAccess,
        null,                                    // selectedRelatedObjectIDs,
        null,                                    // selectedRelatedObjectNames,
        FieldRollupType.NONE,                    // rollupType,
        null,                                    // rollupNumberPrecisionDefault,
        null,                                    // rollupNumberPrecisionOverridePath,
        1111,                                    // rollupUserNumberPrecision,
        null,                                    // rollupNumberPrecisionMap,
        false,                                   // isVirtual,
        false,                                   // isRequired,
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        FieldDef.parseNumber("100"),                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        null                                       // auxProperties
    ),

    //
    // ID_ErrorMessage
    //
    new FieldDef(
        ID_ErrorMessage,                         // fieldIndex,
        FLD_ErrorMessage,                        // fieldName,
        "=jobsvc.last_error_descr",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4010,                                    // columnJdbcType,
        FieldAccess.ReadOnly,                        // fieldAccess,
        null,                                    // selectedRelatedObjectIDs,
        null,                                    // selectedRelatedObjectNames,
        FieldRollupType.NONE,                    // rollupType,
        null,                                    // rollupNumberPrecisionDefault,
        null,                                    // rollupNumberPrecisionOverridePath,
        1111,                                    // rollupUserNumberPrecision,
        null,                                    // rollupNumberPrecisionMap,
        false,                                   // isVirtual,
        false,                                   // isRequired,
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        null                                       // auxProperties
    ),

  };

  //
  // Search Info
  //
  private static String [] searchIndices = { };
  /**
   * The search display field is null, and the two search lists are empty arrays returned unchanged
   * by the getters below.
   */
  private static String searchDisplayField = null;
  private static String [] searchStoredFields = { };

  /**
   * Static fields are set in textual order, so this map sees a filled fieldDefs50 only because the
   * array is declared above it. JOBLOG_DEF is declared after both maps so that its constructor
   * receives them.
   */
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs50);
  /**
   * Built from the same fieldDefs50 array as the name map, once, before JOBLOG_DEF is created.
   */
  private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs50);

  //
  // The definition:
  //
  public static final JobLogDef JOBLOG_DEF = new JobLogDef();

  /**
   * Private constructor - call the super constructor
   */
  private JobLogDef()
  {
    // Java requires the super call to come first. As a result, uniqueConstraints, a field this
    // class assigns but does not declare, is set only after the superclass constructor has
    // returned, and nothing that constructor does can see the constraint. The constraint receives
    // this definition itself, the field list holding only ID_JobId, and, as its third argument,
    // the string literal "null" rather than a Java null.
    super(JOBLOG_BO_NAME, JOBLOG_SERVER_BO_NAME, JOBLOG_INTEGRATION_BO_NAME, dbTableName, dbSchemaName,
      false,   // isNative
      false,   // isCustom
      keyIndices, secondaryKeyIndices, -1, -1,
      fieldDefs50,
      fieldIndexByName,
      fieldIndexByColumn,
      joinedObjectDefs, keyFieldNames, sortFieldName,
      false
    );

    //
    //  Unique Constraints
    //
    uniqueConstraints = new UniqueConstraintDef[]
    {
      new UniqueConstraintDef(
        this,
        new int[] {ID_JobId},
        "null"
      ),
    };

  }

  /**
   * Return a description naming the BO
   */
  @Override
  public String toString()
  {
    // The text is fixed and is not built from JOBLOG_BO_NAME.
    return "BusinessObjectDef[JobLog]";
  }

  /**
   * Whether the BO may be created
   */
  @Override
  public boolean canCreate()
  {
    // Allows creation, as InitiationStageUserDef does; InvitedUserDef and IssueHistoryDef return
    // false.
    return true;
  }

  /**
   * Returns the shared static array itself, so a write into it is seen by every later caller;
   * getSearchStoredFields works the same way.
   */
  @Override
  public String [] getSearchIndices() { return searchIndices; }
  /**
   * Returns null, because searchDisplayField is only ever set to null in this class.
   */
  @Override
  public String getSearchDisplayField() { return searchDisplayField; }
  @Override
  public String [] getSearchStoredFields() { return searchStoredFields; }

}
