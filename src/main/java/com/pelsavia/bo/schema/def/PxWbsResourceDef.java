/*
 * Describes a non-creatable business object, PxWbsResource. Its nine fields are read from the
 * wbsrsrcx table in PMDB, and it is keyed on WbsResourceId alone. CreateDate and LastUpdateDate
 * have ReadOnly access. The static constants, the FieldDef array and two maps computed from it
 * when the class loads are passed to StaticBusinessObjectDef by the one instance that getInstance
 * returns. The overrides refuse creation and report empty search configuration.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxWbsResourceDef extends StaticBusinessObjectDef
{
  // BO, server and integration names
  public static final String PXWBSRESOURCE_BO_NAME = "PxWbsResource";
  public static final String PXWBSRESOURCE_INTEGRATION_BO_NAME = "";
  public static final String PXWBSRESOURCE_SERVER_BO_NAME = "PxWbsResource";

  // Special static BO configuration fields
  private static final String tableName = "wbsrsrcx";
  private static final String dataSourceName = "PMDB";
  private static final String sourceTableName = null;
  private static final String sourceFilter = null;

  // Field ids and names

  public static final String FLD_WbsResourceId = "WbsResourceId";
  /**
   * StatusCode reads the column status.
   */
  public static final String FLD_StatusCode = "StatusCode";
  public static final String FLD_RoleName = "RoleName";
  public static final String FLD_ResourceName = "ResourceName";
  /**
   * WbsShortName reads the column wbscode, and ProjectShortName reads projectid.
   */
  public static final String FLD_WbsShortName = "WbsShortName";
  public static final String FLD_ProjectShortName = "ProjectShortName";
  /**
   * RoleId reads the column roleobjectid, while RoleName reads rolename.
   */
  public static final String FLD_RoleId = "RoleId";
  /**
   * CreateDate and LastUpdateDate are the two fields marked FieldAccess.ReadOnly; the other seven
   * use None.
   */
  public static final String FLD_CreateDate = "CreateDate";
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * IDs equal positions in fieldDefs: WbsResourceId is 0 and first, and LastUpdateDate is 8 and
   * ninth. Reordering the array without renumbering breaks that match.
   */
  public static final int ID_WbsResourceId = 0;
  public static final int ID_StatusCode = 1;
  public static final int ID_RoleName = 2;
  public static final int ID_ResourceName = 3;
  public static final int ID_WbsShortName = 4;
  public static final int ID_ProjectShortName = 5;
  public static final int ID_RoleId = 6;
  public static final int ID_CreateDate = 7;
  public static final int ID_LastUpdateDate = 8;

  // Other static BO configuration fields

  private static final int[] keyFieldIds =
  {
    ID_WbsResourceId,
  };

  private static final int[] optionalFieldIds = new int[0];

  /**
   * Null, so the key is passed to the base constructor only as the id in keyFieldIds.
   */
  private static final String[] keyFieldNames = null;

  private static final String defaultSortField = null;

  // Referenced BOs

  private static final JoinedObjectDef[] joinedObjectDefs =
  {
  };

  // Field definitions

  private static final FieldDef[] fieldDefs =
  {
    new FieldDef( ID_WbsResourceId, FLD_WbsResourceId, "=wbsrsrcx.wbsrsrc_id", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_StatusCode, FLD_StatusCode, "=wbsrsrcx.status", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_RoleName, FLD_RoleName, "=wbsrsrcx.rolename", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ResourceName, FLD_ResourceName, "=wbsrsrcx.resourcename", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_WbsShortName, FLD_WbsShortName, "=wbsrsrcx.wbscode", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ProjectShortName, FLD_ProjectShortName, "=wbsrsrcx.projectid", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_RoleId, FLD_RoleId, "=wbsrsrcx.roleobjectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_CreateDate, FLD_CreateDate, "=wbsrsrcx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null ),
    new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsrsrcx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null ),
  };

  private static String[] searchIndexNames = new String[0];
  /**
   * Left unassigned, so it is null and getSearchDisplayField returns null.
   */
  private static String searchDisplayFieldName;
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Declared before the singleton so that it is already built when the constructor runs, following
   * Java's textual static-initialization order.
   */
  private static final Map<String, Integer> fieldIdByName =
    StaticBusinessObjectDef.getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdByColumn =
    StaticBusinessObjectDef.getFieldIndexByIntegrationName(fieldDefs);

  // Singleton instance

  public static final PxWbsResourceDef PXWBSRESOURCE_DEF = new PxWbsResourceDef();

  public static PxWbsResourceDef getInstance()
  {
    // Always the same instance, the one created when the class loads.
    return PXWBSRESOURCE_DEF;
  }

  private PxWbsResourceDef()
  {
    // The arguments are positional, so their order must track the base constructor's parameters.
    super(PXWBSRESOURCE_BO_NAME,
          PXWBSRESOURCE_SERVER_BO_NAME,
          PXWBSRESOURCE_INTEGRATION_BO_NAME,
          tableName,
          dataSourceName,
          false,
          false,
          keyFieldIds,
          optionalFieldIds,
          -1,
          -1,
          fieldDefs,
          fieldIdByName,
          fieldIdByColumn,
          joinedObjectDefs,
          keyFieldNames,
          defaultSortField,
          false,
          sourceFilter,
          sourceTableName);

  }

  @Override
  public String toString()
  {
    // Yields BusinessObjectDef[PxWbsResource].
    return "BusinessObjectDef[" + PXWBSRESOURCE_BO_NAME + "]";
  }

  @Override
  public boolean canCreate()
  {
    // Always false; this object type reports that it cannot be created.
    return false;
  }

  @Override
  public String[] getSearchIndices() 
  {
    // Hands back the static array itself; callers share it.
    return searchIndexNames;
  }

  @Override
  public String getSearchDisplayField() 
  {
    return searchDisplayFieldName;
  }

  @Override
  public String[] getSearchStoredFields() 
  {
    return searchStoredFieldNames;
  }
}
