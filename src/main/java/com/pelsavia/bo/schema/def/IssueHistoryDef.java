/*
 * Defines the business object for issue history rows in the issuhist table of the PMDB schema. The
 * fields are a notes column, the issue and project each row belongs to, creation and update
 * stamps, and a derived flag telling whether the owning project is a baseline. Two joins link
 * issuhist to the project table by proj_id and to projissu by issue_id, and the IsBaseline
 * expression reads from the joined project table. The field constants, the joins and the FieldDef
 * array, with maps derived from it, go to StaticBusinessObjectDef when ISSUEHISTORY_DEF is built.
 * The key is IssueId, the object also has an integration name, and canCreate returns false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Each FieldDef here carries auxProperties as pipe-separated name,value pairs such as filterable,
 * orderable, access and name. The name entry may differ from the field name; the IssueHistory
 * field, for example, carries name,Notes.
 */
public class IssueHistoryDef extends StaticBusinessObjectDef {

  //
  // Business object, server and integration names
  //
  public static final String ISSUEHISTORY_BO_NAME = "IssueHistory";
  /**
   * The server name equals the BO name and is passed to the superclass as its own argument.
   */
  public static final String ISSUEHISTORY_SERVER_BO_NAME = "IssueHistory";
  /**
   * This is the only definition alongside InitiationStageUserDef, InvitedUserDef and JobLogDef
   * with a non-empty integration name, and it has the same text as the BO name.
   */
  public static final String ISSUEHISTORY_INTEGRATION_BO_NAME = "IssueHistory";

  //
  // Table name
  //
  private static final String dbTableName = "issuhist";

  /**
   * Passed to the superclass alongside dbTableName.
   */
  private static final String dbSchemaName =  "PMDB";

  //
  // Field names and IDs
  //
  public static final int ID_IssueHistory = 0;
  /**
   * IssueHistory maps to issuhist.issue_history. Its auxProperties give it the name Notes and mark
   * it neither filterable nor orderable, the only field here marked that way. Its column type
   * value is the same one JobLogDef uses for JobLogData.
   */
  public static final String FLD_IssueHistory = "IssueHistory";
  public static final int ID_IssueId = 1;
  /**
   * IssueId maps to issuhist.issue_id and is the sole entry in keyIndices; its auxProperties name
   * it ProjectIssueObjectId. The ProjectIssue join pairs this field with field ID 0 of the
   * ProjectIssue definition through issuhist.issue_id=projissu.issue_id, so a history row with
   * issue_id 31 lines up with the projissu row whose issue_id is 31.
   */
  public static final String FLD_IssueId = "IssueId";
  public static final int ID_ProjectId = 2;
  /**
   * ProjectId maps to issuhist.proj_id and is published as ProjectObjectId. The Project join pairs
   * this field with field ID 27 of the definition named Projwbs through
   * issuhist.proj_id=project.proj_id, and that join supplies the project table the IsBaseline
   * expression reads. Both joins in this class use DeleteMethod.Nothing.
   */
  public static final String FLD_ProjectId = "ProjectId";
  public static final int ID_CreateDate = 3;
  /**
   * CreateDate maps to issuhist.create_date. Like LastUpdateDate, it is FieldAccess.ReadOnly, it
   * shares its column type value with that field, and it carries access,ReadOnly in its
   * auxProperties.
   */
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 4;
  /**
   * LastUpdateDate maps to issuhist.update_date, not to a column named after the field, so
   * searching the table for the field name will not find it.
   */
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 5;
  /**
   * CreateUser maps to issuhist.create_user, and it shares a column type value with LastUpdateUser
   * that differs from the one used by the two date fields.
   */
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 6;
  /**
   * LastUpdateUser maps to issuhist.update_user, again a column whose name is shorter than the
   * field name.
   */
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  public static final int ID_IsBaseline = 7;
  /**
   * IsBaseline has no column of its own. Its expression is an SQL DECODE on project.orig_proj_id
   * that yields 'N' when that value is null and 'Y' otherwise. A project row with a null
   * orig_proj_id therefore gives 'N', and one with orig_proj_id 57 gives 'Y'. Because the
   * expression reads the project table, the value depends on the Project join matching a project
   * row for the history row's proj_id.
   */
  public static final String FLD_IsBaseline = "IsBaseline";

  //
  // Key ID arrays
  //
  private static final int[] keyIndices =
  {
    ID_IssueId,
  };

  /**
   * There are no secondary keys, and an empty array is passed.
   */
  private static final int[] secondaryKeyIndices =
  {
  };

  /**
   * Key field names are null even though keyIndices holds IssueId, so the key reaches the
   * superclass by index only. InitiationStageUserDef and JobLogDef pass both the indices and the
   * names.
   */
  private static final String keyFieldNames[] = null;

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
      "Project",                              // joinedObjectName
      "issuhist.proj_id=project.proj_id",   // joinClause
      ISSUEHISTORY_BO_NAME,                                     // objectName
      new int[] { ID_ProjectId },                           // objectFieldIDs
      "Projwbs",                                    // joinedObjectName
      new int[] { 27 },                                // joinedObjectFieldIDs
      DeleteMethod.Nothing,                     // deleteMethod
      false                                     // isMyWorkspaceJoin
    ),

    new JoinedObjectDef(
      "ProjectIssue",                              // joinedObjectName
      "issuhist.issue_id=projissu.issue_id",   // joinClause
      ISSUEHISTORY_BO_NAME,                                     // objectName
      new int[] { ID_IssueId },                           // objectFieldIDs
      "ProjectIssue",                                    // joinedObjectName
      new int[] { 0 },                                // joinedObjectFieldIDs
      DeleteMethod.Nothing,                     // deleteMethod
      false                                     // isMyWorkspaceJoin
    ),

  };

  //
  // Field defs
  //
  private static final FieldDef[] fieldDefs49 =
  {
    //
    // ID_IssueHistory
    //
    new FieldDef(
        ID_IssueHistory,                         // fieldIndex,
        FLD_IssueHistory,                        // fieldName,
        "=issuhist.issue_history",                // dbColumnName,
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
        "filterable,false|orderable,false|name,Notes|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_IssueId
    //
    new FieldDef(
        ID_IssueId,                         // fieldIndex,
        FLD_IssueId,                        // fieldName,
        "=issuhist.issue_id",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4006,                                    // columnJdbcType,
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
        true,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        "filterable,true|orderable,true|name,ProjectIssueObjectId|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_ProjectId
    //
    new FieldDef(
        ID_ProjectId,                         // fieldIndex,
        FLD_ProjectId,                        // fieldName,
        "=issuhist.proj_id",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4006,                                    // columnJdbcType,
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
        true,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        "filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_CreateDate
    //
    new FieldDef(
        ID_CreateDate,                         // fieldIndex,
        FLD_CreateDate,                        // fieldName,
        "=issuhist.create_date",                // dbColumnName,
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
        "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_LastUpdateDate
    //
    new FieldDef(
        ID_LastUpdateDate,                         // fieldIndex,
        FLD_LastUpdateDate,                        // fieldName,
        "=issuhist.update_date",                // dbColumnName,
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
        "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_CreateUser
    //
    new FieldDef(
        ID_CreateUser,                         // fieldIndex,
        FLD_CreateUser,                        // fieldName,
        "=issuhist.create_user",                // dbColumnName,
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
        "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_LastUpdateUser
    //
    new FieldDef(
        ID_LastUpdateUser,                         // fieldIndex,
        FLD_LastUpdateUser,                        // fieldName,
        "=issuhist.update_user",                // dbColumnName,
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
        "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"                                       // auxProperties
    ),

    //
    // ID_IsBaseline
    //
    new FieldDef(
        ID_IsBaseline,                         // fieldIndex,
        FLD_IsBaseline,                        // fieldName,
        "=decode(project.orig_proj_id, null, 'N', 'Y')",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4017,                                    // columnJdbcType,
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
        true,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"                                       // auxProperties
    ),

  };

  //
  // Search Info
  //
  private static String [] searchIndices = { };
  /**
   * The search display field is null here, and both search lists are empty arrays; the getters
   * below return these same values.
   */
  private static String searchDisplayField = null;
  private static String [] searchStoredFields = { };

  /**
   * Static fields are initialized in textual order, so this map is built from fieldDefs49 only
   * because the array is declared above it. ISSUEHISTORY_DEF must follow both maps to receive them
   * non-null.
   */
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs49);
  /**
   * Built from the same fieldDefs49 array as the name map. Both maps are computed once, before
   * ISSUEHISTORY_DEF exists, and they are shared by that single instance.
   */
  private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs49);

  //
  // The definition:
  //
  public static final IssueHistoryDef ISSUEHISTORY_DEF = new IssueHistoryDef();

  /**
   * Private constructor - call the super constructor
   */
  private IssueHistoryDef()
  {
    // Called once during class initialization. It passes, in the superclass's argument order, the
    // single-entry keyIndices, the empty secondary keys, the FieldDef array with its two maps, and
    // the Project and ProjectIssue joins.
    super(ISSUEHISTORY_BO_NAME, ISSUEHISTORY_SERVER_BO_NAME, ISSUEHISTORY_INTEGRATION_BO_NAME, dbTableName, dbSchemaName,
      false,   // isNative
      false,   // isCustom
      keyIndices, secondaryKeyIndices, -1, -1,
      fieldDefs49,
      fieldIndexByName,
      fieldIndexByColumn,
      joinedObjectDefs, keyFieldNames, sortFieldName,
      false
    );
  }

  /**
   * Return a description naming the BO
   */
  @Override
  public String toString()
  {
    // The text is fixed and is not built from ISSUEHISTORY_BO_NAME.
    return "BusinessObjectDef[IssueHistory]";
  }

  /**
   * Whether the BO may be created
   */
  @Override
  public boolean canCreate()
  {
    // History rows cannot be created through this definition, whereas InitiationStageUserDef and
    // JobLogDef return true here.
    return false;
  }

  /**
   * Returns the shared static array itself, so a write into it would be seen by every later
   * caller.
   */
  @Override
  public String [] getSearchIndices() { return searchIndices; }
  /**
   * Returns null, because searchDisplayField is only ever set to null in this class.
   */
  @Override
  public String getSearchDisplayField() { return searchDisplayField; }
  /**
   * Returns the same empty shared array on each call.
   */
  @Override
  public String [] getSearchStoredFields() { return searchStoredFields; }

}
