/*
 * Describes the fixed schema of the Alert business object over the alert table in PMDB as one
 * singleton, built in the same order as the other definitions: field definitions and the two maps
 * derived from them, then the static block, and last the instance that receives them through the
 * private constructor. It defines no joins, so each field comes from the single base table or from
 * another field. canCreate reports true for this object.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class AlertDef extends StaticBusinessObjectDef
{
  public static final String ALERT_BO_NAME = "Alert";
  /**
   * Differs from the other two names, and the constructor passes the same literal as its third
   * name argument.
   */
  public static final String ALERT_INTEGRATION_BO_NAME = "";
  public static final String ALERT_SERVER_BO_NAME = "Alert";
  private static final String tableName = "alert";
  private static final String databaseName = "PMDB";
  private static final String extraTableName = null; private static final String extraKeyName = null;

  public static AlertDef getInstance()
  {
    return ALERT_DEF;
  }

  private AlertDef()
  {
    // Passes the same static arrays and maps as ActivityUpdateDef, so it depends on the same
    // declaration order.
    super("Alert", "Alert", "", tableName, databaseName, false, false, primaryKeyIndices, uniqueKeyIndices, -1, -1, fieldDefs, fieldIdsByName, fieldNamesById, joinedObjects, keyFieldNames, parentKeyField, false, extraKeyName, extraTableName);
  }

  @Override
  public String toString()
  {
    return "BusinessObjectDef[Alert]";
  }

  @Override
  public boolean canCreate()
  {
    return true;
  }

  @Override
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }

  /**
   * The primary key is the single field AlertId at index 0.
   */
  public static final int ID_AlertId = 0; public static final String FLD_AlertId = "AlertId"; public static final int ID_UserId = 1; public static final String FLD_UserId = "UserId"; public static final int ID_AlertType = 2; public static final String FLD_AlertType = "AlertType"; public static final int ID_ActionKey = 3; public static final String FLD_ActionKey = "ActionKey"; public static final int ID_AlertStatus = 4; public static final String FLD_AlertStatus = "AlertStatus"; public static final int ID_AlertDate = 5; public static final String FLD_AlertDate = "AlertDate"; public static final int ID_AlertParams = 6; public static final String FLD_AlertParams = "AlertParams"; private static final int[] primaryKeyIndices = { 0 };
  private static final int[] uniqueKeyIndices = new int[0];
  private static final String[] keyFieldNames;
  private static final String parentKeyField;
  private static final JoinedObjectDef[] joinedObjects;
  /**
   * All fields except the read-only AlertDate have Full access. AlertType and AlertStatus name a
   * type of the same name as their last argument. AlertParams takes the field name AlertId as its
   * source instead of a column, and its type code differs from those of every other field here.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "AlertId", "=alert.alert_id", 4006, FieldAccess.Full, false, true, null, null), new FieldDef(1, "UserId", "=alert.user_id", 4007, FieldAccess.Full, false, false, null, null), new FieldDef(2, "AlertType", "=alert.alert_type", 4011, FieldAccess.Full, false, false, null, "AlertType"), new FieldDef(3, "ActionKey", "=alert.action_key", 4010, FieldAccess.Full, false, false, null, null), new FieldDef(4, "AlertStatus", "=alert.alert_status", 4011, FieldAccess.Full, false, false, null, "AlertStatus"), new FieldDef(5, "AlertDate", "=alert.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null), new FieldDef(6, "AlertParams", "AlertId", 1111, FieldAccess.Full, false, false, null, null) };
  private static String[] searchIndices = new String[0];
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[0];

  private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldNamesById = getFieldIndexByIntegrationName(fieldDefs);

  // Must run before the singleton below is constructed.
  static { keyFieldNames = new String[] { "UserId", "AlertType" };
    // Key field names are UserId and AlertType; the parent key is null.
    parentKeyField = null;
    // An empty array, not null, records that there are no joins.
    joinedObjects = new JoinedObjectDef[0];
  }

  /**
   * Assigned last so the constructor sees the arrays, maps and static-block values already set.
   */
  public static final AlertDef ALERT_DEF = new AlertDef();
}
