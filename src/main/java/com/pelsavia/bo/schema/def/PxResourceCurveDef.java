package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Static definition of the PxResourceCurve business object over table rsrccurvx. A curve is stored
 * as 21 values, Value0 to Value100, one for every 5 steps of a 0 to 100 range. That gives 100 / 5
 * + 1 = 21 columns.
 */
public class PxResourceCurveDef extends StaticBusinessObjectDef {

  /**
   * The business object name.
   */
  public static final String PXRESOURCECURVE_BO_NAME = "PxResourceCurve";

  /**
   * The integration business object name.
   */
  public static final String PXRESOURCECURVE_INTEGRATION_BO_NAME = "";

  /**
   * The server business object name.
   */
  public static final String PXRESOURCECURVE_SERVER_BO_NAME = "PxResourceCurve";

  // Table name
  private static final String tableName = "rsrccurvx";
  
  // Database name
  private static final String databaseName = "PMDB";
      
  // Source table alias and name fields
  private static final String sourceAliasName = null;
  /**
   * Both source-table values are null, so fields resolve straight against rsrccurvx.
   */
  private static final String sourceTableName = null;

  /**
   * The index of the CurveId field in an array of field values.
   */
  public static final int ID_CurveId = 0;
  
  /**
   * The payload name of the CurveId field.
   */
  public static final String FLD_CurveId = "CurveId";
  /**
   * The index of the Value0 field in an array of field values.
   */
  public static final int ID_Value0 = 1;
  
  /**
   * The payload name of the Value0 field.
   */
  public static final String FLD_Value0 = "Value0";
  /**
   * The index of the Value5 field in an array of field values.
   */
  public static final int ID_Value5 = 2;
  
  /**
   * The payload name of the Value5 field.
   */
  public static final String FLD_Value5 = "Value5";
  /**
   * The index of the Value10 field in an array of field values.
   */
  public static final int ID_Value10 = 3;
  
  /**
   * The payload name of the Value10 field.
   */
  public static final String FLD_Value10 = "Value10";
  /**
   * The index of the Value15 field in an array of field values.
   */
  public static final int ID_Value15 = 4;
  
  /**
   * The payload name of the Value15 field.
   */
  public static final String FLD_Value15 = "Value15";
  /**
   * The index of the Value20 field in an array of field values.
   */
  public static final int ID_Value20 = 5;
  
  /**
   * The payload name of the Value20 field.
   */
  public static final String FLD_Value20 = "Value20";
  /**
   * The index of the Value25 field in an array of field values.
   */
  public static final int ID_Value25 = 6;
  
  /**
   * The payload name of the Value25 field.
   */
  public static final String FLD_Value25 = "Value25";
  /**
   * The index of the Value30 field in an array of field values.
   */
  public static final int ID_Value30 = 7;
  
  /**
   * The payload name of the Value30 field.
   */
  public static final String FLD_Value30 = "Value30";
  /**
   * The index of the Value35 field in an array of field values.
   */
  public static final int ID_Value35 = 8;
  
  /**
   * The payload name of the Value35 field.
   */
  public static final String FLD_Value35 = "Value35";
  /**
   * The index of the Value40 field in an array of field values.
   */
  public static final int ID_Value40 = 9;
  
  /**
   * The payload name of the Value40 field.
   */
  public static final String FLD_Value40 = "Value40";
  /**
   * The index of the Value45 field in an array of field values.
   */
  public static final int ID_Value45 = 10;
  
  /**
   * The payload name of the Value45 field.
   */
  public static final String FLD_Value45 = "Value45";
  /**
   * The index of the Value50 field in an array of field values.
   */
  public static final int ID_Value50 = 11;
  
  /**
   * The payload name of the Value50 field.
   */
  public static final String FLD_Value50 = "Value50";
  /**
   * The index of the Value55 field in an array of field values.
   */
  public static final int ID_Value55 = 12;
  
  /**
   * The payload name of the Value55 field.
   */
  public static final String FLD_Value55 = "Value55";
  /**
   * The index of the Value60 field in an array of field values.
   */
  public static final int ID_Value60 = 13;
  
  /**
   * The payload name of the Value60 field.
   */
  public static final String FLD_Value60 = "Value60";
  /**
   * The index of the Value65 field in an array of field values.
   */
  public static final int ID_Value65 = 14;
  
  /**
   * The payload name of the Value65 field.
   */
  public static final String FLD_Value65 = "Value65";
  /**
   * The index of the Value70 field in an array of field values.
   */
  public static final int ID_Value70 = 15;
  
  /**
   * The payload name of the Value70 field.
   */
  public static final String FLD_Value70 = "Value70";
  /**
   * The index of the Value75 field in an array of field values.
   */
  public static final int ID_Value75 = 16;
  
  /**
   * The payload name of the Value75 field.
   */
  public static final String FLD_Value75 = "Value75";
  /**
   * The index of the Value80 field in an array of field values.
   */
  public static final int ID_Value80 = 17;
  
  /**
   * The payload name of the Value80 field.
   */
  public static final String FLD_Value80 = "Value80";
  /**
   * The index of the Value85 field in an array of field values.
   */
  public static final int ID_Value85 = 18;
  
  /**
   * The payload name of the Value85 field.
   */
  public static final String FLD_Value85 = "Value85";
  /**
   * The index of the Value90 field in an array of field values.
   */
  public static final int ID_Value90 = 19;
  
  /**
   * The payload name of the Value90 field.
   */
  public static final String FLD_Value90 = "Value90";
  /**
   * The index of the Value95 field in an array of field values.
   */
  public static final int ID_Value95 = 20;
  
  /**
   * The payload name of the Value95 field.
   */
  public static final String FLD_Value95 = "Value95";
  /**
   * The index of the Value100 field in an array of field values.
   */
  public static final int ID_Value100 = 21;
  
  /**
   * The payload name of the Value100 field.
   */
  public static final String FLD_Value100 = "Value100";
  /**
   * The index of the CreateDate field in an array of field values.
   */
  public static final int ID_CreateDate = 22;
  
  /**
   * The payload name of the CreateDate field.
   */
  public static final String FLD_CreateDate = "CreateDate";
  /**
   * The index of the LastUpdateDate field in an array of field values.
   */
  public static final int ID_LastUpdateDate = 23;
  
  /**
   * The payload name of the LastUpdateDate field.
   */
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * CurveId is the only key, and it sits at index 0 of fieldDefs.
   */
  private static final int[] keyFieldIds = new int[] {ID_CurveId};
  private static final int[] secondaryIndexIds = new int[] {};

  /**
   * As in PxResourceCodeDef, key field names are left null for this single-field key.
   */
  private static final String[] keyFieldNames = null;
  
  private static final String primaryKeyName = null;
  
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};

  private static final FieldDef[] fieldDefs;
  private static String[] searchIndices;
  static {
  // ID_ValueN equals N / 5 + 1 because CurveId occupies index 0. For example, Value50 is at 50 / 5
  // + 1 = 11 and Value100 at 21. CreateDate and LastUpdateDate follow at 22 and 23. All value
  // columns share type code 4020. The two date fields are ReadOnly, while every other field uses
  // FieldAccess.None.
  fieldDefs  = new FieldDef[] {
    new FieldDef(ID_CurveId, FLD_CurveId, "=rsrccurvx.curv_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value0, FLD_Value0, "=rsrccurvx.value0", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value5, FLD_Value5, "=rsrccurvx.value5", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value10, FLD_Value10, "=rsrccurvx.value10", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value15, FLD_Value15, "=rsrccurvx.value15", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value20, FLD_Value20, "=rsrccurvx.value20", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value25, FLD_Value25, "=rsrccurvx.value25", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value30, FLD_Value30, "=rsrccurvx.value30", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value35, FLD_Value35, "=rsrccurvx.value35", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value40, FLD_Value40, "=rsrccurvx.value40", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value45, FLD_Value45, "=rsrccurvx.value45", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value50, FLD_Value50, "=rsrccurvx.value50", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value55, FLD_Value55, "=rsrccurvx.value55", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value60, FLD_Value60, "=rsrccurvx.value60", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value65, FLD_Value65, "=rsrccurvx.value65", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value70, FLD_Value70, "=rsrccurvx.value70", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value75, FLD_Value75, "=rsrccurvx.value75", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value80, FLD_Value80, "=rsrccurvx.value80", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value85, FLD_Value85, "=rsrccurvx.value85", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value90, FLD_Value90, "=rsrccurvx.value90", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value95, FLD_Value95, "=rsrccurvx.value95", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Value100, FLD_Value100, "=rsrccurvx.value100", 4020, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrccurvx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrccurvx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
  };

    // An empty array rather than null, matching the other definitions, so callers get a
    // zero-length result.
    searchIndices = new String[ 0 ];
  }
  
  /**
   * Null means this object has no search display field.
   */
  private static String searchDisplayField = null;
  
  /**
   * An empty array is shared by every caller of getSearchStoredFields.
   */
  private static String[] searchStoredFields = new String[ 0 ];
  
  /**
   * Built from all 24 fieldDefs entries once, when the class initializes, and declared after the
   * static block so that fieldDefs is non-null.
   */
  private static final Map<String,Integer> fieldIndexByName     = getFieldIndexByName(fieldDefs);
  private static final Map<String,Integer> fieldIndexByAlias = getFieldIndexByIntegrationName(fieldDefs);
  
  /**
   * This is the singleton instance of this definition class.
   */
  public static final PxResourceCurveDef PXRESOURCECURVE_DEF = new PxResourceCurveDef();

  /**
   * Get the singleton instance of this definition class.
   * @return the instance
   */
  public static PxResourceCurveDef getInstance() {
    return PXRESOURCECURVE_DEF;
  }

  /**
   * Constructor.
   */
  private PxResourceCurveDef() {
    // This runs while PXRESOURCECURVE_DEF initializes. The static fields it reads are declared
    // above that field, so none of them is still null or zero at this point.
    super(PXRESOURCECURVE_BO_NAME, PXRESOURCECURVE_SERVER_BO_NAME, PXRESOURCECURVE_INTEGRATION_BO_NAME, tableName, databaseName, false, false, keyFieldIds, 
        secondaryIndexIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, keyFieldNames, primaryKeyName, false, sourceTableName, sourceAliasName);
  }

  @Override
  public String toString() {
    return "BusinessObjectDef[PxResourceCurve]";
  }

  @Override
  public boolean canCreate() {
    // Curves cannot be created through this definition. The method always returns false.
    return false;
  }

  @Override
  public String[] getSearchIndices() {
    // The returned array is the shared static instance, not a copy.
    return searchIndices;
  }
  
  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }
  
  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }
}
