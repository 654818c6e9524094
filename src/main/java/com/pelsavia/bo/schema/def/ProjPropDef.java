/*
 * Describes the ProjProp business object as fixed, read-only metadata, mapping the projprop table
 * in the PMDB database to ten fields keyed by project and property name. Class loading builds the
 * field array, derives the name lookup maps from it, and then creates the single PROJPROP_DEF
 * instance that hands all of them to StaticBusinessObjectDef. Callers read the definition through
 * that constant. The private constructor stops any other instance from being made.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ProjPropDef extends StaticBusinessObjectDef
{
  public static final String PROJPROP_BO_NAME = "ProjProp";
  public static final String PROJPROP_INTEGRATION_BO_NAME = "";
  public static final String PROJPROP_SERVER_BO_NAME = "ProjProp";

  private static final String tableName = "projprop";
  private static final String dbName = "PMDB";

  /**
   * Each ID_ constant equals both the first argument of its FieldDef and that entry's position in
   * fieldDefs. Adding or reordering fields means keeping the constants, the array and the key
   * arrays below in step.
   */
  public static final int ID_ProjectId = 0;
  public static final String FLD_ProjectId = "ProjectId";
  public static final int ID_ProjPropType = 1;
  public static final String FLD_ProjPropType = "ProjPropType";
  public static final int ID_PropValue = 2;
  public static final String FLD_PropValue = "PropValue";
  public static final int ID_PropertyList = 3;
  public static final String FLD_PropertyList = "PropertyList";
  public static final int ID_RespectDurationType = 4;
  public static final String FLD_RespectDurationType = "RespectDurationType";
  public static final int ID_PropertiesData = 5;
  public static final String FLD_PropertiesData = "PropertiesData";
  public static final int ID_PropertiesCalc = 6;
  public static final String FLD_PropertiesCalc = "PropertiesCalc";
  public static final int ID_PropertiesList = 7;
  public static final String FLD_PropertiesList = "PropertiesList";
  public static final int ID_PropertiesToBeUpdated = 8;
  public static final String FLD_PropertiesToBeUpdated = "PropertiesToBeUpdated";
  public static final int ID_LevelOuterAssignPriority = 9;
  public static final String FLD_LevelOuterAssignPriority = "LevelOuterAssignPriority";

  /**
   * The primary key is the pair ProjectId (0) and ProjProp type (1), so one project holds at most
   * one row per property name. The unique key names below repeat the same two fields by name.
   */
  private static final int[] primaryKeyIds = { 0, 1 };

  /**
   * No alternate key is declared. The two -1 arguments passed with this array to the super
   * constructor are left as given.
   */
  private static final int[] altKeyIds = {  };

  private static final String[] uniqueKeyNames = { "ProjectId", "ProjPropType" };

  private static final String defaultSortField = null;

  private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];

  /**
   * Only ProjectId, ProjPropType, PropValue and PropertiesData read columns directly, through
   * expressions starting with "=". The rest name other fields instead. PropertyList is built from
   * ProjPropType and PropValue, and RespectDurationType reads PropertyList. PropertiesData reads
   * the same prop_value column as PropValue and feeds PropertiesCalc. That in turn feeds the last
   * three fields, which differ only in the path-like string each passes.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, "ProjectId", "=projprop.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, null), new FieldDef(1, "ProjPropType", "=projprop.prop_name", "", "", 4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "ProjPropType", FieldDef.parseNumber("32"), null, null, null), new FieldDef(2, "PropValue", "=projprop.prop_value", "", "", 4018, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(3, "PropertyList", "ProjPropType,PropValue", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(4, "RespectDurationType", "PropertyList", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(5, "PropertiesData", "=projprop.prop_value", "", "", 4018, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(6, "PropertiesCalc", "PropertiesData", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(7, "PropertiesList", "PropertiesCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, "/", true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(8, "PropertiesToBeUpdated", "PropertiesCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, "/", true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(9, "LevelOuterAssignPriority", "PropertiesCalc", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, "//level_outer_assign_priority", true, false, false, false, null, null, null, null, null, null, null, null) };

  private static String[] searchIndexNames = new String[0];
  private static String searchDisplayField = null;
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Static initializers run in source order, so both maps are built from fieldDefs before
   * PROJPROP_DEF is constructed below. Moving the instance above these lines would pass null maps
   * to the super constructor.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByDisplayName = fieldIndexByIntegrationName(fieldDefs);

  public static final ProjPropDef PROJPROP_DEF = new ProjPropDef();

  /**
   * Always false, so this definition does not allow new ProjProp objects to be created through it.
   */
  public boolean canCreate()
  {
    return false;
  }

  private ProjPropDef()
  {
    super("ProjProp", "ProjProp", "", tableName, dbName, false, false, primaryKeyIds, altKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByDisplayName, joinedObjects, uniqueKeyNames, defaultSortField, false);
  }

  public String[] getSearchIndices()
  {
    return searchIndexNames;
  }

  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  public String[] getSearchStoredFields()
  {
    return searchStoredFieldNames;
  }

  public String toString()
  {
    return "BusinessObjectDef[ProjProp]";
  }
}
