/*
 * Defines the business object for rows of the userwksp table, which pair a user with a workspace
 * and a project, plus a workspace type read from the joined workspace table. Constants name four
 * fields, and one JoinedObjectDef ties userwksp.workspace_id to workspace.workspace_id so that the
 * workspace_type column can be selected. The field array is indexed into two maps, and then the
 * INVITEDUSER_DEF instance passes everything to StaticBusinessObjectDef during class
 * initialization. No keys are declared, every field is FieldAccess.ReadOnly with null
 * auxProperties, and canCreate returns false.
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
 * Unlike InitiationStageUserDef, this definition declares a join and marks all four fields
 * ReadOnly, and it gives no auxProperties to any field.
 */
public class InvitedUserDef extends StaticBusinessObjectDef {

  //
  // Business object, server and integration names
  //
  public static final String INVITEDUSER_BO_NAME = "InvitedUser";
  /**
   * The server name equals the BO name, and both are passed separately to the superclass.
   */
  public static final String INVITEDUSER_SERVER_BO_NAME = "InvitedUser";
  /**
   * The integration name is left empty, as it is for InitiationStageUserDef and JobLogDef.
   */
  public static final String INVITEDUSER_INTEGRATION_BO_NAME = "";

  //
  // Table name
  //
  private static final String dbTableName = "userwksp";

  /**
   * Passed to the superclass alongside dbTableName.
   */
  private static final String dbSchemaName =  "PMDB";

  //
  // Field names and IDs
  //
  public static final int ID_WorkspaceId = 0;
  /**
   * WorkspaceId maps to userwksp.workspace_id and is the one field the Workspace join uses. That
   * JoinedObjectDef pairs field ID 0 of this object with field ID 4 of the definition named Spw,
   * through the clause userwksp.workspace_id=workspace.workspace_id, with DeleteMethod.Nothing.
   */
  public static final String FLD_WorkspaceId = "WorkspaceId";
  public static final int ID_ProjectId = 1;
  /**
   * ProjectId maps to userwksp.proj_id, and no join refers to it.
   */
  public static final String FLD_ProjectId = "ProjectId";
  public static final int ID_UserId = 2;
  /**
   * UserId maps to userwksp.user_id, the column of the same name as in InitiationStageUserDef's
   * table.
   */
  public static final String FLD_UserId = "UserId";
  public static final int ID_WorkspaceType = 3;
  /**
   * WorkspaceType is the only field read from another table, workspace.workspace_type, so its
   * value comes through the Workspace join. For a userwksp row with workspace_id 12, it is the
   * workspace_type of the workspace row whose workspace_id is 12. It is also the only field naming
   * an enum, WorkspaceType, and its column type value differs from that of the other three fields.
   */
  public static final String FLD_WorkspaceType = "WorkspaceType";

  //
  // Key ID arrays
  //
  private static final int[] keyIndices =
  {
  };

  /**
   * There are no secondary keys, and an empty array is passed.
   */
  private static final int[] secondaryKeyIndices =
  {
  };

  /**
   * There are no key fields at all: keyIndices is empty, and this names array is null rather than
   * empty. Both are passed to the superclass as they are.
   */
  private static final String keyFieldNames[] = null;

  /**
   * No sort field is set.
   */
  private static final String sortFieldName = null;

  //
  // Joined object defs
  //
  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    new JoinedObjectDef(
      "Workspace",                              // joinedObjectName
      "userwksp.workspace_id=workspace.workspace_id",   // joinClause
      INVITEDUSER_BO_NAME,                                     // objectName
      new int[] { ID_WorkspaceId },                           // objectFieldIDs
      "Spw",                                    // joinedObjectName
      new int[] { 4 },                                // joinedObjectFieldIDs
      DeleteMethod.Nothing,                     // deleteMethod
      false                                     // isMyWorkspaceJoin
    ),

  };

  //
  // Field defs
  //
  private static final FieldDef[] fieldDefs48 =
  {
    //
    // ID_WorkspaceId
    //
    new FieldDef(
        ID_WorkspaceId,                         // fieldIndex,
        FLD_WorkspaceId,                        // fieldName,
        "=userwksp.workspace_id",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4006,                                    // columnJdbcType,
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
    // ID_ProjectId
    //
    new FieldDef(
        ID_ProjectId,                         // fieldIndex,
        FLD_ProjectId,                        // fieldName,
        "=userwksp.proj_id",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4006,                                    // columnJdbcType,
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
    // ID_UserId
    //
    new FieldDef(
        ID_UserId,                         // fieldIndex,
        FLD_UserId,                        // fieldName,
        "=userwksp.user_id",                // dbColumnName,
        "",                                      // owningBODBColumnName,
        "",                                      // columnName2,
        4006,                                    // columnJdbcType,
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
    // ID_WorkspaceType
    //
    new FieldDef(
        ID_WorkspaceType,                         // fieldIndex,
        FLD_WorkspaceType,                        // fieldName,
        "=workspace.workspace_type",                // dbColumnName,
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
        "WorkspaceType",                                    // enumName,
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
   * The search display field is null, and both search lists are empty arrays returned unchanged by
   * the getters below.
   */
  private static String searchDisplayField = null;
  private static String [] searchStoredFields = { };

  /**
   * These maps are built from fieldDefs48 only because the array is initialized above them, since
   * static fields are set in textual order. INVITEDUSER_DEF is declared after them so that the
   * constructor receives both maps already built.
   */
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs48);
  private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs48);

  //
  // The definition:
  //
  public static final InvitedUserDef INVITEDUSER_DEF = new InvitedUserDef();

  /**
   * Private constructor - call the super constructor
   */
  private InvitedUserDef()
  {
    // Called once, while INVITEDUSER_DEF is initialized, with an empty key array, null key names
    // and the single Workspace join.
    super(INVITEDUSER_BO_NAME, INVITEDUSER_SERVER_BO_NAME, INVITEDUSER_INTEGRATION_BO_NAME, dbTableName, dbSchemaName,
      false,   // isNative
      false,   // isCustom
      keyIndices, secondaryKeyIndices, -1, -1,
      fieldDefs48,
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
    // The text is fixed and is not derived from INVITEDUSER_BO_NAME.
    return "BusinessObjectDef[InvitedUser]";
  }

  /**
   * Whether the BO may be created
   */
  @Override
  public boolean canCreate()
  {
    // Creation is refused, which is consistent with every field being declared
    // FieldAccess.ReadOnly.
    return false;
  }

  /**
   * Returns the shared static array itself, so any write into it is seen by every later caller;
   * getSearchStoredFields behaves the same way.
   */
  @Override
  public String [] getSearchIndices() { return searchIndices; }
  @Override
  public String getSearchDisplayField() { return searchDisplayField; }
  @Override
  public String [] getSearchStoredFields() { return searchStoredFields; }

}
