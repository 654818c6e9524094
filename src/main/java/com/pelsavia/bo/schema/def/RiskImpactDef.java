/*
 * Describes, as one shared definition, how RiskImpact records map onto the riskimpact table and
 * onto the projwbs, project, risk, riskscrtyp and riskscrthr tables reached through five join
 * definitions. Each field pairs an integer index and a name with a column or SQL expression, plus
 * integration attributes written as |-separated key,value pairs. Static initializers run top to
 * bottom, so the key arrays, joins, fields, lookup maps and search lists all exist before the
 * singleton near the end calls the superclass constructor with them. The overrides then report
 * fixed search settings and report that creation is not allowed.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Only one instance exists, because the constructor is private and the instance is held in
 * RISKIMPACT_DEF.
 */
public class RiskImpactDef extends StaticBusinessObjectDef
{
  /**
   * The same value serves as the business object, server and integration name, and each of the
   * three is passed separately to the superclass constructor.
   */
  public static final String RISKIMPACT_BO_NAME = "RiskImpact";  
  public static final String RISKIMPACT_SERVER_BO_NAME = "RiskImpact"; 
  public static final String RISKIMPACT_INTEGRATION_BO_NAME = "RiskImpact";  
  
  private static final String tableName = "riskimpact";
  private static final String databaseName = "PMDB";
  private static final String sourceName = null;
  
  // field indexes
  public static final int ID_RiskId = 0;
  /**
   * Each ID constant equals its FieldDef's position in fieldDefs. For example, ID_RiskId is 0 and
   * comes first, and ID_IsTemplate is 17 and is the last of 18 entries. Keep the two in step when
   * adding or reordering fields.
   */
  public static final String FLD_RiskId = "RiskId";
  /**
   * RiskName and RiskTitle read risk.id and risk.name through the Risk join on risk_id, and both
   * are ReadOnly here.
   */
  public static final int ID_RiskName = 1;
  public static final String FLD_RiskName = "RiskName";
  public static final int ID_RiskTitle = 2;
  public static final String FLD_RiskTitle = "RiskTitle";
  /**
   * ProjectId is the join column for both the Projwbs and Project joins, so every project-derived
   * field depends on it.
   */
  public static final int ID_ProjectId = 3;
  public static final String FLD_ProjectId = "ProjectId";
  /**
   * ProjectShortName comes from the Project join and is the only field listed in
   * searchIndexFields.
   */
  public static final int ID_ProjectShortName = 4;
  public static final String FLD_ProjectShortName = "ProjectShortName";
  /**
   * ProjectName and WbsId read projwbs columns, and the Projwbs join matches only projwbs rows
   * whose proj_node_flag is 'Y'.
   */
  public static final int ID_ProjectName = 5;
  public static final String FLD_ProjectName = "ProjectName";
  public static final int ID_WbsId = 6;
  public static final String FLD_WbsId = "WbsId";
  /**
   * ScoreTypeId is the second primary key field, and it joins riskscrtyp on scoretype_id to supply
   * ScoreTypeName.
   */
  public static final int ID_ScoreTypeId = 7;
  public static final String FLD_ScoreTypeId = "ScoreTypeId";
  public static final int ID_ScoreTypeName = 8;
  public static final String FLD_ScoreTypeName = "ScoreTypeName";
  /**
   * PreThresholdId joins riskscrthr on threshold_id, which supplies ThresholdShortName and
   * ThresholdFullName. Unlike RiskId, ProjectId and ScoreTypeId, its integration attributes carry
   * no notNull entry.
   */
  public static final int ID_PreThresholdId = 9;
  public static final String FLD_PreThresholdId = "PreThresholdId";
  public static final int ID_ThresholdShortName = 10;
  public static final String FLD_ThresholdShortName = "ThresholdShortName";
  public static final int ID_ThresholdFullName = 11;
  public static final String FLD_ThresholdFullName = "ThresholdFullName";
  /**
   * The audit date and user fields are ReadOnly. The two user fields set their upper length bound
   * to 255 through setLengthRanges, with a null lower bound.
   */
  public static final int ID_CreateDate = 12;
  public static final String FLD_CreateDate = "CreateDate";  
  public static final int ID_LastUpdateDate = 13;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 14;
  public static final String FLD_CreateUser = "CreateUser";  
  public static final int ID_LastUpdateUser = 15;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  /**
   * IsBaseline uses DECODE on project.orig_proj_id: a null value yields 'N' and any other value
   * yields 'Y'. For example, a project whose orig_proj_id is 1234 reads as 'Y'.
   */
  public static final int ID_IsBaseline = 16;
  public static final String FLD_IsBaseline = "IsBaseline";
  /**
   * IsTemplate yields 'Y' only when projwbs.status_code equals 'WS_Template', and 'N' otherwise.
   * Its access is ServerOnly, whereas IsBaseline's is None.
   */
  public static final int ID_IsTemplate = 17;
  public static final String FLD_IsTemplate = "IsTemplate";
  
  // basic primary key and secondary key
  private static final int[] primaryKeyIds = { ID_RiskId, ID_ScoreTypeId }; 
  /**
   * This array is empty, so no secondary key fields are passed to the superclass.
   */
  private static final int[] secondaryKeyIds = {};
  private static final String[] keyFieldNames = { FLD_RiskId, FLD_PreThresholdId}; 
  
  private static final String relatedName = null; 
  
  // joined object definitions
  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    new JoinedObjectDef("Projwbs",
      new String[] {"(riskimpact.proj_id=projwbs.proj_id AND projwbs.proj_node_flag='Y')"},
      RISKIMPACT_BO_NAME, new int[] {ID_ProjectId},
      "Projwbs", new int[] {5},
      DeleteMethod.Nothing, false, "1"),
    new JoinedObjectDef("Project",
      new String[] {"riskimpact.proj_id=project.proj_id"},
      RISKIMPACT_BO_NAME, new int[] {ID_ProjectId},
      "Projwbs", new int[] {35},
      DeleteMethod.Nothing, false, "1"),
    new JoinedObjectDef("Risk",
      new String[] {"riskimpact.risk_id=risk.risk_id"},
      RISKIMPACT_BO_NAME, new int[] {ID_RiskId},
      "Risk", new int[] {0},
      DeleteMethod.Nothing, false, "1"),
    new JoinedObjectDef("RiskThreshold",
      new String[] {"riskimpact.scoretype_id=riskscrtyp.scoretype_id"},
      RISKIMPACT_BO_NAME, new int[] {ID_ScoreTypeId},
      "RiskScoreType", new int[] {0},
      DeleteMethod.Nothing, false, "1"),
    new JoinedObjectDef("RiskThresholdLevel",
      new String[] {"riskimpact.threshold_id=riskscrthr.threshold_id"},
      RISKIMPACT_BO_NAME, new int[] {ID_PreThresholdId},
      "RiskScoreThreshold", new int[] {0},
      DeleteMethod.Nothing, false, "1")
    
    
  };
    
  // List of Field definitions for this BO def
  private static final FieldDef[] fieldDefs = new FieldDef[]
  { 
    new FieldDef(ID_RiskId, FLD_RiskId, "=riskimpact.risk_id",
      4006, FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("exposed,true|" +
      "filterable,true|orderable,true|name,RiskObjectId|notNull,true|supportsEventing,true"),      
    
    new FieldDef(ID_RiskName, FLD_RiskName, "=risk.id",
      4010, FieldAccess.ReadOnly, false, true, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,RiskId|access,ReadOnly|notNull,true")
      .setODS("exposed,false"),
          
    new FieldDef(ID_RiskTitle, FLD_RiskTitle, "=risk.name",
      4010, FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,RiskName|access,ReadOnly")
      .setODS("exposed,false"),
      
    new FieldDef(ID_ProjectId, FLD_ProjectId, "=riskimpact.proj_id",
      4006, FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("exposed,true|" +
      "filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|notNull,true|supportsEventing,true"),
      
    new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name",
      4010, FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,ProjectId")
      .setODS("exposed,false"),      
            
    new FieldDef(ID_ProjectName, FLD_ProjectName, "=projwbs.wbs_name",
      4010, FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProjectName|access,ReadOnly")
      .setODS("exposed,false"),
    
    new FieldDef(ID_WbsId, FLD_WbsId, "=projwbs.wbs_id",
      4006, FieldAccess.ReadOnly, false, true, null, null),
      
    new FieldDef(ID_ScoreTypeId, FLD_ScoreTypeId, "=riskimpact.scoretype_id",
      4006, FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("access,ReadOnly|exposed,true|filterable,true|orderable,true|name,RiskThresholdObjectId|notNull,true|supportsEventing,true"),   
          
    new FieldDef(ID_ScoreTypeName, FLD_ScoreTypeName, "=riskscrtyp.name",
      4010, FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,RiskThresholdName|access,ReadOnly")
      .setODS("exposed,false"),      
            
    new FieldDef(ID_PreThresholdId, FLD_PreThresholdId, "=riskimpact.threshold_id",
      4006, FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name," +
      "RiskThresholdLevelObjectId|supportsEventing,true"),
          
    new FieldDef(ID_ThresholdShortName, FLD_ThresholdShortName, "=riskscrthr.short_name",
      4010, FieldAccess.ReadOnly, false, true, null, null)
      .setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskThresholdLevelCode")
      .setODS("exposed,false"),

    new FieldDef(ID_ThresholdFullName, FLD_ThresholdFullName, "=riskscrthr.full_name",
      4010, FieldAccess.ReadOnly, false, true, null, null)
      .setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskThresholdLevelName")
      .setODS("exposed,false"),
    
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=riskimpact.create_date",
      4001, FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
    
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=riskimpact.update_date",
      4001, FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),         
    
    new FieldDef(ID_CreateUser, FLD_CreateUser, "=riskimpact.create_user",
      4010, FieldAccess.ReadOnly, false, false, null, null)
      .setLengthRanges(null, 255)
      .setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
    
    new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=riskimpact.update_user",
      4010, FieldAccess.ReadOnly, false, false, null, null)
      .setLengthRanges(null, 255)
      .setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
         
    new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')",
      4017, FieldAccess.None, false, true, null, null)      
      .setIntegrationAttributes("name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    
    new FieldDef(ID_IsTemplate, FLD_IsTemplate, "=decode(projwbs.status_code, 'WS_Template', 'Y', 'N')",
      4017, FieldAccess.ServerOnly, false, true, null, null)
      .setIntegrationAttributes("name,IsTemplate|filterable,true|orderable,true|access,ReadOnly")
  }; 
    
  /**
   * Both lookups are computed from fieldDefs during class initialization and handed to the
   * superclass constructor. They must stay below fieldDefs, because a static initializer that read
   * it earlier would see null.
   */
  private static final Map<String, Integer> fieldIdByName = getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdByKey = getFieldIndexByIntegrationName(fieldDefs);
  
  /**
   * This array is not final, so reassigning it changes what getSearchIndices returns for every
   * caller.
   */
  private static String[] searchIndexFields =
  { 
    // list of fields that are searchable
    FLD_ProjectShortName
  };
  
  /**
   * The value stays null, so getSearchDisplayField returns null.
   */
  private static String searchDisplayField = null;
  
  /**
   * This array is empty rather than null, so getSearchStoredFields yields zero fields.
   */
  private static String[] searchStoredFields = 
  { 
    // list of fields that are not searchable but needs to show in query results
  };      
  
  /**
   * This line must stay after every static it uses. Static initializers run in textual order, so
   * moving it above fieldDefs or the key arrays would pass null arrays to the constructor.
   */
  public static final RiskImpactDef RISKIMPACT_DEF = new RiskImpactDef();
  
  /**
   * Every call returns the same eagerly created instance.
   */
  public static RiskImpactDef getInstance()
  {
    return RISKIMPACT_DEF;    
  } 
  
  // private constructor
  private RiskImpactDef()
  {
    // The three booleans, the two -1 values and "Risk" are positional arguments whose meaning is
    // set by StaticBusinessObjectDef, so keep their order. uniqueConstraints is assigned only
    // after super returns, and it names the same RiskId and ScoreTypeId pair as primaryKeyIds.
    super( RISKIMPACT_BO_NAME,
           RISKIMPACT_SERVER_BO_NAME,
           RISKIMPACT_INTEGRATION_BO_NAME,
           tableName, 
           databaseName,
           false,
           true,
           primaryKeyIds, secondaryKeyIds, 
           -1, -1,
           fieldDefs,
           fieldIdByName, fieldIdByKey,
           joinedObjectDefs,
           keyFieldNames, relatedName,
           false,
           "Risk", sourceName);
    
    // define unique constraints for the RiskImpact object
    uniqueConstraints = new UniqueConstraintDef[]
    { 
      new UniqueConstraintDef(this, new int[] { ID_RiskId, ID_ScoreTypeId }, "null")
    };  
  }
    
  @Override
  public String toString()
  {
    // The label is fixed and does not reflect any field values.
    return "BusinessObjectDef[RiskImpact]";
  }
  
  @Override
  public boolean canCreate()
  {
    // This returns false for this definition in every case.
    return false;
  }
  
  @Override
  public String[] getSearchIndices()
  {
    // This returns the shared static array itself, not a copy, so a caller that writes into it
    // changes the result for every later caller.
    return searchIndexFields;
  }
  
  @Override
  public String getSearchDisplayField()
  {
    // The static field is read through this, and it returns null as declared.
    return this.searchDisplayField;
  }
  
  @Override
  public String[] getSearchStoredFields()
  {
    // The same sharing applies as in getSearchIndices, and the array is currently empty.
    return searchStoredFields;
  }
  
}
