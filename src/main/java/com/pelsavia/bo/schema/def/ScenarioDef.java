/*
 * Defines the Scenario business object as a fixed schema over the scenario table. It declares
 * eighteen ID/name constant pairs and a FieldDef for each, and builds the name and
 * integration-name lookup maps from that array. It declares no joined objects, no secondary key
 * and no name fields. Its constructor only forwards these values to StaticBusinessObjectDef
 * through the single SCENARIO_DEF instance. The overrides at the end return fixed values.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Only one instance is ever built, because the constructor is private and the only call to it
 * initializes SCENARIO_DEF.
 */
public class ScenarioDef extends StaticBusinessObjectDef
{
  ///////////////////////////////////////////////////////////////////////////
  // static constants
  ///////////////////////////////////////////////////////////////////////////
  public static final String SCENARIO_BO_NAME      = "Scenario";
  /**
   * The server name is the same string as SCENARIO_BO_NAME; all three names are passed to super
   * separately.
   */
  public static final String SCENARIO_SERVER_BO_NAME      = "Scenario";
  public static final String SCENARIO_INTEGRATION_BO_NAME = "";
  
  /**
   * Every column-based field expression below uses this prefix, as in "=scenario.scenario_id".
   */
  private static final String tableName = "scenario"; // primary table; the others are joined objects

  private static final String dbName = "PMDB";

  /**
   * Each ID_ value equals the position of its FieldDef in fieldDefs. Keep the constants and the
   * array order in step when fields change.
   */
  public static final int    ID_ScenarioId =  0;
  public static final String FLD_ScenarioId = "ScenarioId";
  
  public static final int    ID_ScenarioName =  1;
  public static final String FLD_ScenarioName = "ScenarioName";
  
  public static final int    ID_FilterTableName =  2;
  public static final String FLD_FilterTableName = "FilterTableName";
  
  public static final int    ID_FilterTableId =  3;
  public static final String FLD_FilterTableId = "FilterTableId";
  
  public static final int    ID_ScenarioType =  4;
  public static final String FLD_ScenarioType = "ScenarioType";
  
  public static final int    ID_ViewType =  5;
  public static final String FLD_ViewType = "ViewType";
  
  public static final int    ID_ViewId =  6;
  public static final String FLD_ViewId = "ViewId";
  
  public static final int    ID_UserId =  7;
  public static final String FLD_UserId = "UserId";
  
  public static final int    ID_CreateDate =  8;
  public static final String FLD_CreateDate = "CreateDate";
  
  public static final int    ID_LastUpdateDate =  9;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  
  public static final int    ID_CreateUser =  10;
  public static final String FLD_CreateUser = "CreateUser";
  
  public static final int    ID_LastUpdateUser =  11;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  
  /**
   * The expression for Users lists two fields, ScenarioId and UserId, instead of a column.
   */
  public static final int    ID_Users =  12;
  public static final String FLD_Users = "Users";
  
  /**
   * ProjectIds and RoleIds both take ScenarioId as their only source field, and the two Selected
   * fields each build on one of them.
   */
  public static final int    ID_ProjectIds =  13;
  public static final String FLD_ProjectIds = "ProjectIds";
  
  public static final int    ID_SelectedProjectIds =  14;
  public static final String FLD_SelectedProjectIds = "SelectedProjectIds";
  
  /**
   * Its expression is ScenarioId, and it is one of three entries whose fifteenth FieldDef argument
   * is true.
   */
  public static final int    ID_OriginalScenarioId =  15;
  public static final String FLD_OriginalScenarioId = "OriginalScenarioId";
  
  public static final int    ID_RoleIds =  16;
  public static final String FLD_RoleIds = "RoleIds";
  
  public static final int    ID_SelectedRoleIds =  17;
  public static final String FLD_SelectedRoleIds = "SelectedRoleIds";
  

  /**
   * Index 0 is ID_ScenarioId, so ScenarioId is the primary key. The secondary key list is an empty
   * array, while nameFieldNames below is null rather than empty.
   */
  private static final int[] primaryKeyIndexes = new int[] {  0 };
  private static final int[] secondaryKeyIndexes = new int[] {  };
  private static final String[] nameFieldNames = null;
  private static final String defaultOrderField = null;

  
  /**
   * With no joins, every "=" expression in fieldDefs reads only from the scenario alias.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
        
};

  /**
   * Twelve entries map straight to scenario columns. The last six list other fields by name
   * instead, forming chains such as SelectedProjectIds to ProjectIds to ScenarioId, and
   * SelectedRoleIds to RoleIds to ScenarioId. SelectedProjectIds, OriginalScenarioId and
   * SelectedRoleIds are the only entries whose fifteenth argument is true. Only the four create
   * and update audit fields are ReadOnly. ScenarioType alone has a value among the seven trailing
   * slots, the string "ScenarioType" in the fourth. Every entry ends with null instead of a
   * key,value metadata string.
   */
  private static final FieldDef[] fieldDefs = new FieldDef[]
    {
    
    new FieldDef( 
       ID_ScenarioId,
      FLD_ScenarioId, 
      "=scenario.scenario_id",
      "" ,
      "" ,
      4006,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ScenarioName,
      FLD_ScenarioName, 
      "=scenario.scenario_name",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_FilterTableName,
      FLD_FilterTableName, 
      "=scenario.table_name",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_FilterTableId,
      FLD_FilterTableId, 
      "=scenario.fk_id",
      "" ,
      "" ,
      4006,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ScenarioType,
      FLD_ScenarioType, 
      "=scenario.scenario_type",
      "" ,
      "" ,
      4011,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      false ,
      null,null,null,"ScenarioType",null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ViewType,
      FLD_ViewType, 
      "=scenario.view_type",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ViewId,
      FLD_ViewId, 
      "=scenario.view_pref_id",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_UserId,
      FLD_UserId, 
      "=scenario.user_id",
      "" ,
      "" ,
      4006,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_CreateDate,
      FLD_CreateDate, 
      "=scenario.create_date",
      "" ,
      "" ,
      4001,
      FieldAccess.ReadOnly ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_LastUpdateDate,
      FLD_LastUpdateDate, 
      "=scenario.update_date",
      "" ,
      "" ,
      4001,
      FieldAccess.ReadOnly ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_CreateUser,
      FLD_CreateUser, 
      "=scenario.create_user",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_LastUpdateUser,
      FLD_LastUpdateUser, 
      "=scenario.update_user",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_Users,
      FLD_Users, 
      "ScenarioId,UserId",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ProjectIds,
      FLD_ProjectIds, 
      "ScenarioId",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_SelectedProjectIds,
      FLD_SelectedProjectIds, 
      "ProjectIds",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_OriginalScenarioId,
      FLD_OriginalScenarioId, 
      "ScenarioId",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_RoleIds,
      FLD_RoleIds, 
      "ScenarioId",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_SelectedRoleIds,
      FLD_SelectedRoleIds, 
      "RoleIds",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      true,
      false,
      false,
      false ,
      null,null,null,null,null,null,null,
null
     ) 
};
  /**
   * No search indices, display field or stored fields are defined. The getters below return these
   * empty arrays and null.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  
  /**
   * Built from fieldDefs while the class initializes. They must stay below fieldDefs and above
   * SCENARIO_DEF, because Java runs static initializers in textual order.
   */
  private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String,Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  ///////////////////////////////////////////////////////////////////////////
  // static singleton
  ///////////////////////////////////////////////////////////////////////////
  public static final ScenarioDef SCENARIO_DEF = new ScenarioDef();
  
  ///////////////////////////////////////////////////////////////////////////
  // constructor
  ///////////////////////////////////////////////////////////////////////////
  private ScenarioDef()
  {
    // Nothing follows the super call, so this constructor sets no sequence-number rule and no
    // uniqueness constraints.
    super(SCENARIO_BO_NAME, SCENARIO_SERVER_BO_NAME, SCENARIO_INTEGRATION_BO_NAME, tableName,
          dbName, false, false,
          primaryKeyIndexes, secondaryKeyIndexes,
          -1, -1,
          fieldDefs, fieldIdsByName, fieldIdsByColumn,
          joinedObjectDefs, nameFieldNames, defaultOrderField, false);
  }

/**
 * A fixed label with no field values.
 */
@Override
  public String toString()
  {
    return "BusinessObjectDef[Scenario]";
  }
  
  /**
   * Returns true unconditionally.
   */
  @Override
  public boolean canCreate()
  {
    return true; 
  }

  /**
   * Returns the shared static array, which is empty.
   */
  @Override
  public String[] getSearchIndices()
  {
    return searchIndices;
  }
  
  /**
   * Always null here.
   */
  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }
  
  /**
   * Returns the shared static array, which is empty.
   */
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
  
  
}
