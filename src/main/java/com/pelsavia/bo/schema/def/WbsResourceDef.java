/*
 * Describes the WbsResource business object as a fixed table of field and join metadata over the
 * alias "wbsrsrc", exposed through one shared instance. Each field gets an int ID and a String
 * name constant, and the ID also equals the field's position in fieldDefs. Static fields are built
 * in source order: the join and field arrays first, then name lookup maps built from the field
 * array, and last the singleton, whose private constructor hands all of them to
 * StaticBusinessObjectDef. The overrides only report fixed values: creation is allowed, and the
 * search settings are empty or null.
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
 * Only one instance exists, WBSRESOURCE_DEF, because the constructor is private; callers read
 * metadata through it or through the static constants.
 */
public class WbsResourceDef extends StaticBusinessObjectDef
{
  /**
   * The business-object name and the server name are the same string, while the integration name
   * passed to the superclass is a different one.
   */
  public static final String WBSRESOURCE_BO_NAME = "WbsResource";
  public static final String WBSRESOURCE_SERVER_BO_NAME = "WbsResource";
  public static final String WBSRESOURCE_INTEGRATION_BO_NAME = "ProjectResource";

  /**
   * Every column expression on this object's own table, and the left side of every join condition,
   * is written with this alias, so renaming it means editing those strings too.
   */
  private static final String wbsResourceAlias = "wbsrsrc";
  private static final String databaseName = "PMDB";

  /**
   * ID values run from 0 to 26 without gaps and follow the order of entries in fieldDefs, so
   * ID_StartDate (13) is fieldDefs[13]; inserting a field means renumbering every later ID and
   * keeping the array in step.
   */
  public static final int ID_WbsResourceId = 0;
  public static final String FLD_WbsResourceId = "WbsResourceId";
  public static final int ID_WbsResourceCatgId = 1;
  public static final String FLD_WbsResourceCatgId = "WbsResourceCatgId";
  public static final int ID_ProjectId = 2;
  public static final String FLD_ProjectId = "ProjectId";
  public static final int ID_ProjectShortName = 3;
  public static final String FLD_ProjectShortName = "ProjectShortName";
  public static final int ID_WbsId = 4;
  public static final String FLD_WbsId = "WbsId";
  public static final int ID_WbsShortName = 5;
  public static final String FLD_WbsShortName = "WbsShortName";
  public static final int ID_ResourceId = 6;
  public static final String FLD_ResourceId = "ResourceId";
  public static final int ID_RoleId = 7;
  public static final String FLD_RoleId = "RoleId";
  public static final int ID_RoleName = 8;
  public static final String FLD_RoleName = "RoleName";
  public static final int ID_ResourceName = 9;
  public static final String FLD_ResourceName = "ResourceName";
  public static final int ID_WbsResourceCatgName = 10;
  public static final String FLD_WbsResourceCatgName = "WbsResourceCatgName";
  public static final int ID_ResourceType = 11;
  public static final String FLD_ResourceType = "ResourceType";
  public static final int ID_StatusCode = 12;
  public static final String FLD_StatusCode = "StatusCode";
  public static final int ID_StartDate = 13;
  public static final String FLD_StartDate = "StartDate";
  public static final int ID_EndDate = 14;
  public static final String FLD_EndDate = "EndDate";
  /**
   * Committed and CommittedFlag both read wbsrsrc.committed_flag under different type codes and
   * numeric settings (40 and 1), and only CommittedFlag carries a metadata string; a change to the
   * column mapping must be made in both.
   */
  public static final int ID_Committed = 15;
  public static final String FLD_Committed = "Committed";
  public static final int ID_CommittedFlag = 16;
  public static final String FLD_CommittedFlag = "CommittedFlag";
  /**
   * LifeOfProject and LifeOfProjectFlag share the column wbsrsrc.auto_compute_dates_flag in the
   * same way, with numeric settings 3 and 1, and only the flag form has metadata.
   */
  public static final int ID_LifeOfProject = 17;
  public static final String FLD_LifeOfProject = "LifeOfProject";
  public static final int ID_LifeOfProjectFlag = 18;
  public static final String FLD_LifeOfProjectFlag = "LifeOfProjectFlag";
  public static final int ID_PercentAllocation = 19;
  public static final String FLD_PercentAllocation = "PercentAllocation";
  /**
   * ResourceRequestData maps wbsrsrc.rsrc_request_data with the numeric setting 4000 and no
   * metadata string; SearchCriteria refers back to it by field name.
   */
  public static final int ID_ResourceRequestData = 20;
  public static final String FLD_ResourceRequestData = "ResourceRequestData";
  /**
   * Unlike every other field, SearchCriteria's expression has no leading "=" and names the
   * ResourceRequestData field instead of a column, and its metadata marks it neither filterable
   * nor orderable.
   */
  public static final int ID_SearchCriteria = 21;
  public static final String FLD_SearchCriteria = "SearchCriteria";
  /**
   * IsBaseline is computed with DECODE on the joined project row: a null project.orig_proj_id
   * gives 'N', and any other value, for example 42, gives 'Y', so this field depends on the
   * Project join being present.
   */
  public static final int ID_IsBaseline = 22;
  public static final String FLD_IsBaseline = "IsBaseline";
  public static final int ID_CreateDate = 23;
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 24;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 25;
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 26;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";

  /**
   * The single primary key is WbsResourceId (ID 0), and no related IDs are declared.
   */
  private static final int[] primaryKeyIds   = new int[] { ID_WbsResourceId };
  private static final int[] relatedIds      = new int[] {};
  /**
   * Each entry is an FLD_ constant that also appears in fieldDefs; here the entries are WbsId,
   * StartDate and EndDate.
   */
  private static final String[] indexFieldNames = new String[]{ FLD_WbsId, FLD_StartDate, FLD_EndDate };
  /**
   * No fixed ORDER BY clause is supplied, so the superclass receives null.
   */
  private static final String orderByClause  = null;

  /**
   * Each join gives a target name, the SQL condition linking its alias to wbsrsrc, the local field
   * IDs used for the link, a target definition name with field IDs there, and
   * DeleteMethod.Nothing. Project and Wbs use plain "=" conditions, while Resource, Role and
   * WbsResourceCatg use "*=". Fields whose expressions start with project., projwbs., rsrc.,
   * roles. or wbrscat. read from these joined aliases, so dropping a join breaks those fields.
   */
  private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]
  {
    new JoinedObjectDef("Project", "wbsrsrc.proj_id=project.proj_id", 
      WBSRESOURCE_BO_NAME, new int[] { ID_ProjectId }, 
      "Projwbs", new int[] { 27 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("Wbs", "wbsrsrc.wbs_id=projwbs.wbs_id", 
      WBSRESOURCE_BO_NAME, new int[] { ID_WbsId }, 
      "Projwbs", new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("Resource", "wbsrsrc.rsrc_id*=rsrc.rsrc_id", 
      WBSRESOURCE_BO_NAME, new int[] { ID_ResourceId }, 
      "Resource", new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("Role", "wbsrsrc.role_id*=roles.role_id", 
      WBSRESOURCE_BO_NAME, new int[] { ID_RoleId }, 
      "Roles", new int[] { 1 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("WbsResourceCatg", "wbsrsrc.wbrs_cat_id*=wbrscat.wbrs_cat_id", 
      WBSRESOURCE_BO_NAME, new int[] { ID_WbsResourceCatgId }, 
      "WbsResourceCatg", new int[] { 0 }, DeleteMethod.Nothing, false)
  };

  /**
   * Each FieldDef pairs an ID and a name with a SQL expression, where "=" prefixes a column or
   * expression such as "=wbsrsrc.start_date". The last argument is a metadata string of key,value
   * pairs joined by "|", e.g. "filterable,true|orderable,true|name,ObjectId"; several fields pass
   * null there. Each FieldAccess.ReadOnly field reads either a joined column or one of the four
   * create/update audit columns. Numeric arguments such as 20 for the two short-name fields are
   * parsed from strings by FieldDef.parseNumber.
   */
  private static final FieldDef[] fieldDefs = new FieldDef[]
  {
    new FieldDef(ID_WbsResourceId, FLD_WbsResourceId, "=wbsrsrc.wbsrsrc_id", "", "",
      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, true, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|name,ObjectId"),
    new FieldDef(ID_WbsResourceCatgId, FLD_WbsResourceCatgId, "=wbsrsrc.wbrs_cat_id", "", "",
      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|name,ProjectResourceCategoryObjectId|refersTo,ProjectResourceCategory|ODSExposed,false"),
    new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsrsrc.proj_id", "", "",
      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, true, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project"),
    new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", "",
      4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(ID_WbsId, FLD_WbsId, "=wbsrsrc.wbs_id", "", "",
      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, true, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|name,WBSObjectId|notNull,false|refersTo,WBS"),
    new FieldDef(ID_WbsShortName, FLD_WbsShortName, "=projwbs.wbs_short_name", "", "",
      4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      FieldDef.parseNumber("20"), null, null, "name,WBSCode|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(ID_ResourceId, FLD_ResourceId, "=wbsrsrc.rsrc_id", "", "",
      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource"),
    new FieldDef(ID_RoleId, FLD_RoleId, "=wbsrsrc.role_id", "", "",
      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|name,RoleObjectId|refersTo,Role"),
    new FieldDef(ID_RoleName, FLD_RoleName, "=roles.role_name", "", "",
      4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, true, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,RoleName|xsdNillable,true"),
    new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", "", "",
      4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,ResourceName"),
    new FieldDef(ID_WbsResourceCatgName, FLD_WbsResourceCatgName, "=wbrscat.wbrs_cat_name", "", "",
      4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,ProjectResourceCategoryName|ODSExposed,false"),
    new FieldDef(ID_ResourceType, FLD_ResourceType, "=rsrc.rsrc_type", "", "",
      4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, "ResourceType", 
      null, null, null, null),
    new FieldDef(ID_StatusCode, FLD_StatusCode, "=projwbs.status_code", "", "",
      4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, "StatusCode", 
      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,Status|enumType,ProjectStatus"),
    new FieldDef(ID_StartDate, FLD_StartDate, "=wbsrsrc.start_date", "", "",
      4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,StartDate"),
    new FieldDef(ID_EndDate, FLD_EndDate, "=wbsrsrc.end_date", "", "",
      4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,FinishDate"),
    new FieldDef(ID_Committed, FLD_Committed, "=wbsrsrc.committed_flag", "", "",
      4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      FieldDef.parseNumber("40"), null, null, null),
    new FieldDef(ID_CommittedFlag, FLD_CommittedFlag, "=wbsrsrc.committed_flag", "", "",
      4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,CommittedFlag"),
    new FieldDef(ID_LifeOfProject, FLD_LifeOfProject, "=wbsrsrc.auto_compute_dates_flag", "", "",
      4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      FieldDef.parseNumber("3"), null, null, null),
    new FieldDef(ID_LifeOfProjectFlag, FLD_LifeOfProjectFlag, "=wbsrsrc.auto_compute_dates_flag", "", "",
      4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, true, false, null, null, null, null, 
      FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,LifeOfProjectFlag"),
    new FieldDef(ID_PercentAllocation, FLD_PercentAllocation, "=wbsrsrc.allocation_pct", "", "",
      4005, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, null),
    new FieldDef(ID_ResourceRequestData, FLD_ResourceRequestData, "=wbsrsrc.rsrc_request_data", "", "",
      4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      FieldDef.parseNumber("4000"), null, null, null),
    new FieldDef(ID_SearchCriteria, FLD_SearchCriteria, "ResourceRequestData", "", "",
      4021, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "filterable,false|orderable,false|name,ResourceRequest|supportsScripting,false|ODSExposed,false"),
    new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "",
      4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, true, false, null, null, null, null, 
      null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=wbsrsrc.create_date", "", "",
      4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsrsrc.update_date", "", "",
      4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(ID_CreateUser, FLD_CreateUser, "=wbsrsrc.create_user", "", "",
      4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
    new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=wbsrsrc.update_user", "", "",
      4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, 
      null, false, false, false, false, null, null, null, null, 
      null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
  };

  /**
   * These search settings are static arrays that the getters return as-is, so every caller shares
   * the same empty instances.
   */
  private static String[] searchIndices = new String[] {  };
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {  };

  /**
   * Both maps are built from fieldDefs and must stay declared after it: static initializers run
   * top to bottom, so moving them above the array would hand a null array to the builders.
   */
  private static final Map<String, Integer> fieldIndexesByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Declared after every static array and map that the constructor reads; if it were placed
   * earlier, those fields would still be null when the constructor runs, and the singleton would
   * be built from nulls.
   */
  public static final WbsResourceDef WBSRESOURCE_DEF = new WbsResourceDef();

  /** Constructor */
  private WbsResourceDef()
  {
    // Arguments are positional: names, alias and database, two false flags, the key and related ID
    // arrays, two -1 values, then fields, the two lookup maps, joins, index names, the order
    // clause and a final false; the flags and -1 values take their meaning from
    // StaticBusinessObjectDef's parameters.
    super(WBSRESOURCE_BO_NAME,
          WBSRESOURCE_SERVER_BO_NAME,
          WBSRESOURCE_INTEGRATION_BO_NAME,
          wbsResourceAlias,
          databaseName,
          false,
          false,
          primaryKeyIds,
          relatedIds,
          -1, -1,
          fieldDefs, fieldIndexesByName, fieldIndexByKey, joinedObjects,
          indexFieldNames,
          orderByClause,
          false);
  }
  
  @Override
  public String toString()
  {
    // Returns a fixed label, not one built from any field.
    return "BusinessObjectDef[WbsResource]";
  }

  @Override
  public boolean canCreate()
  {
    // Creation is always allowed; no field or state is checked.
    return true;
  }

  @Override
  public String[] getSearchIndices()
  {
    // Returns the same shared empty array on every call.
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField()
  {
    // Always null, so callers must handle a missing display field.
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields()
  {
    // Returns the same shared empty array on every call, like getSearchIndices.
    return searchStoredFields;
  }
}
