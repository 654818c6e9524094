/*
 * Builds the single definition of a business object over the wkfluser table in the PMDB schema,
 * whose three fields relate an initiation ID, a user ID and a stage number. Constants give each
 * field a name and an integer ID, and the FieldDef array maps each ID to a column expression. Two
 * lookup maps are derived from that array, and the private constructor hands all of it to
 * StaticBusinessObjectDef when INITIATIONSTAGEUSER_DEF is created during class initialization. The
 * object has a three-part key, no joins, no sort field and empty search settings, and it reports
 * that it may be created.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Every field here uses FieldAccess.None and FieldRollupType.NONE, and each has auxProperties that
 * mark it filterable and orderable under its own field name. Each column expression is the table
 * and column name prefixed with "=", for example "=wkfluser.stage_num".
 */
public class InitiationStageUserDef extends StaticBusinessObjectDef {

  //
  // Business object, server and integration names
  //
  public static final String INITIATIONSTAGEUSER_BO_NAME = "InitiationStageUser";
  /**
   * The server name has the same text as the BO name, but the two are passed to the superclass as
   * separate arguments, so changing one leaves the other as it was.
   */
  public static final String INITIATIONSTAGEUSER_SERVER_BO_NAME = "InitiationStageUser";
  /**
   * The integration name is left empty here, whereas IssueHistoryDef gives its integration name
   * the same text as its BO name.
   */
  public static final String INITIATIONSTAGEUSER_INTEGRATION_BO_NAME = "";

  //
  // Table name
  //
  private static final String dbTableName = "wkfluser";

  /**
   * Passed to the superclass alongside dbTableName.
   */
  private static final String dbSchemaName =  "PMDB";

  //
  // Field names and IDs
  //
  public static final int ID_InitiationId = 0;
  /**
   * Each ID is the fieldIndex passed to its FieldDef, and the FieldDefs appear in fieldDefs47 in
   * the same order, 0, 1, 2. keyIndices and keyFieldNames refer to the fields through these
   * constants rather than through literal numbers or strings.
   */
  public static final String FLD_InitiationId = "InitiationId";
  public static final int ID_UserId = 1;
  /**
   * UserId maps to wkfluser.user_id and, like the other two fields, is one part of the key.
   */
  public static final String FLD_UserId = "UserId";
  public static final int ID_StageNumber = 2;
  /**
   * StageNumber maps to wkfluser.stage_num and is the last of the three key parts.
   */
  public static final String FLD_StageNumber = "StageNumber";

  //
  // Key ID arrays
  //
  private static final int[] keyIndices =
  {
    ID_InitiationId,
    ID_UserId,
    ID_StageNumber,
  };

  /**
   * There are no secondary keys, and an empty array rather than null is passed to the superclass.
   */
  private static final int[] secondaryKeyIndices =
  {
  };

  /**
   * Names the key fields in the same order as keyIndices, so entry i here and entry i there
   * describe the same field; for example, entry 1 is UserId with ID 1.
   */
  private static final String keyFieldNames[] =
  {
    FLD_InitiationId,
    FLD_UserId,
    FLD_StageNumber,
  };

  /**
   * No sort field is set, and null is passed through unchanged.
   */
  private static final String sortFieldName = null;

  //
  // Joined object defs
  //
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

  //
  // Field defs
  //
  private static final FieldDef[] fieldDefs47 =
  {
    //
    // ID_InitiationId
    //
    new FieldDef(
        ID_InitiationId,                         // fieldIndex,
        FLD_InitiationId,                        // fieldName,
        "=wkfluser.work_flow_id",                // dbColumnName,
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
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        "filterable,true|orderable,true|name,InitiationId"                                       // auxProperties
    ),

    //
    // ID_UserId
    //
    new FieldDef(
        ID_UserId,                         // fieldIndex,
        FLD_UserId,                        // fieldName,
        "=wkfluser.user_id",                // dbColumnName,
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
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        "filterable,true|orderable,true|name,UserId"                                       // auxProperties
    ),

    //
    // ID_StageNumber
    //
    new FieldDef(
        ID_StageNumber,                         // fieldIndex,
        FLD_StageNumber,                        // fieldName,
        "=wkfluser.stage_num",                // dbColumnName,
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
        false,                                   // isKey,
        false,                                   // isSecondaryKey,
        null,                                    // controlledField,
        null,                                    // uniqueConstraintIDs,
        null,                                    // uniqueConstraintUDFSubjectIDs,
        null,                                    // enumName,
        null,                                    // stringMaxLength,
        null,                                    // defaultValue,
        null,                                    // crc,
        "filterable,true|orderable,true|name,StageNumber"                                       // auxProperties
    ),

  };

  //
  // Search Info
  //
  private static String [] searchIndices = { };
  /**
   * The search display field is null, while the index and stored-field lists are empty arrays; the
   * getters at the end return exactly these values.
   */
  private static String searchDisplayField = null;
  private static String [] searchStoredFields = { };

  /**
   * Java runs static initializers from top to bottom. These maps see a filled fieldDefs47 only
   * because the array is declared above them, and the DEF instance below sees these maps only
   * because it is declared after them.
   */
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs47);
  private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs47);

  //
  // The definition:
  //
  public static final InitiationStageUserDef INITIATIONSTAGEUSER_DEF = new InitiationStageUserDef();

  /**
   * Private constructor - call the super constructor
   */
  private InitiationStageUserDef()
  {
    // Passes, in the order the superclass constructor takes them, the three names, the table and
    // schema, the key arrays, the field array with its two derived maps, the empty join array, the
    // key field names and the null sort field.
    super(INITIATIONSTAGEUSER_BO_NAME, INITIATIONSTAGEUSER_SERVER_BO_NAME, INITIATIONSTAGEUSER_INTEGRATION_BO_NAME, dbTableName, dbSchemaName,
      false,   // isNative
      false,   // isCustom
      keyIndices, secondaryKeyIndices, -1, -1,
      fieldDefs47,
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
    // The text is fixed rather than built from INITIATIONSTAGEUSER_BO_NAME, so renaming the object
    // does not change it.
    return "BusinessObjectDef[InitiationStageUser]";
  }

  /**
   * Whether the BO may be created
   */
  @Override
  public boolean canCreate()
  {
    // Allows creation, as JobLogDef does; InvitedUserDef and IssueHistoryDef return false here.
    return true;
  }

  /**
   * Returns the shared static array itself, so writing into the result changes it for every later
   * caller; the same holds for getSearchStoredFields.
   */
  @Override
  public String [] getSearchIndices() { return searchIndices; }
  @Override
  public String getSearchDisplayField() { return searchDisplayField; }
  @Override
  public String [] getSearchStoredFields() { return searchStoredFields; }

}
