/*
 * Describes a non-creatable business object, PxWbsResourceQty, whose nine fields are read from the
 * wbsrsrc_qtyx table in PMDB. Its key has three parts: WbsResourceId, WeekStartDate and
 * MonthStartDate. The constants and FieldDef array go into the base constructor, and afterwards
 * the constructor records a unique constraint over the same three field ids. One eager singleton
 * is reached through getInstance, and the overrides report no creation and empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxWbsResourceQtyDef extends StaticBusinessObjectDef
{
  // BO, server and integration names
  public static final String PXWBSRESOURCEQTY_BO_NAME =
    "PxWbsResourceQty";
  public static final String PXWBSRESOURCEQTY_INTEGRATION_BO_NAME =
    "";
  public static final String PXWBSRESOURCEQTY_SERVER_BO_NAME =
    "PxWbsResourceQty";

  // Special static BO configuration fields
  private static final String tableName = "wbsrsrc_qtyx";
  private static final String dataSourceName = "PMDB";
  private static final String sourceTableName = null;
  private static final String sourceFilter = null;

  // Field ids and names

  public static final String FLD_WbsResourceId = "WbsResourceId";
  /**
   * WeekStartDate and MonthStartDate are both part of the key. For example, rows with
   * WbsResourceId 7 and the same week start but different month starts are distinct keys.
   */
  public static final String FLD_WeekStartDate = "WeekStartDate";
  public static final String FLD_MonthStartDate = "MonthStartDate";
  /**
   * Committed reads the column committedflag.
   */
  public static final String FLD_Committed = "Committed";
  /**
   * ResourceId, WbsId and ProjectId read the columns resourceobjectid, wbsobjectid and
   * projectobjectid.
   */
  public static final String FLD_ResourceId = "ResourceId";
  public static final String FLD_WbsId = "WbsId";
  public static final String FLD_ProjectId = "ProjectId";
  public static final String FLD_CreateDate = "CreateDate";
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * IDs equal array positions in fieldDefs, from WbsResourceId at 0 to LastUpdateDate at 8. The
   * first three IDs are the key fields.
   */
  public static final int ID_WbsResourceId = 0;
  public static final int ID_WeekStartDate = 1;
  public static final int ID_MonthStartDate = 2;
  public static final int ID_Committed = 3;
  public static final int ID_ResourceId = 4;
  public static final int ID_WbsId = 5;
  public static final int ID_ProjectId = 6;
  public static final int ID_CreateDate = 7;
  public static final int ID_LastUpdateDate = 8;

  // Other static BO configuration fields

  private static final int[] keyFieldIds =
  {
    ID_WbsResourceId,
    ID_WeekStartDate,
    ID_MonthStartDate,
  };

  private static final int[] optionalFieldIds = new int[0];

  /**
   * Lists the three key fields in the same order as keyFieldIds; both arrays must change together.
   */
  private static final String[] keyFieldNames =
  {
    FLD_WbsResourceId,
    FLD_WeekStartDate,
    FLD_MonthStartDate,
  };

  private static final String defaultSortField = null;

  // Referenced BOs

  private static final JoinedObjectDef[] joinedObjectDefs =
  {
  };

  // Field definitions

  private static final FieldDef[] fieldDefs =
  {
    new FieldDef( ID_WbsResourceId, FLD_WbsResourceId, "=wbsrsrc_qtyx.wbsrsrc_id", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_WeekStartDate, FLD_WeekStartDate, "=wbsrsrc_qtyx.week_start", 4001, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_MonthStartDate, FLD_MonthStartDate, "=wbsrsrc_qtyx.month_start", 4001, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_Committed, FLD_Committed, "=wbsrsrc_qtyx.committedflag", 4009, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ResourceId, FLD_ResourceId, "=wbsrsrc_qtyx.resourceobjectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_WbsId, FLD_WbsId, "=wbsrsrc_qtyx.wbsobjectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ProjectId, FLD_ProjectId, "=wbsrsrc_qtyx.projectobjectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_CreateDate, FLD_CreateDate, "=wbsrsrc_qtyx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null ),
    new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsrsrc_qtyx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null ),
  };

  private static String[] searchIndexNames = new String[0];
  private static String searchDisplayFieldName;
  /**
   * Never assigned, so it stays null.
   */
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Static fields initialize in textual order, so this map and fieldDefs must stay above the
   * singleton for the constructor to receive them built.
   */
  private static final Map<String, Integer> fieldIdByName =
    StaticBusinessObjectDef.getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdByColumn =
    StaticBusinessObjectDef.getFieldIndexByIntegrationName(fieldDefs);

  // Singleton instance

  public static final PxWbsResourceQtyDef PXWBSRESOURCEQTY_DEF =
    new PxWbsResourceQtyDef();

  public static PxWbsResourceQtyDef getInstance()
  {
    // Returns the instance created once at class load.
    return PXWBSRESOURCEQTY_DEF;
  }

  private PxWbsResourceQtyDef()
  {
    // The arguments are positional and follow the base constructor's order.
    super(PXWBSRESOURCEQTY_BO_NAME,
          PXWBSRESOURCEQTY_SERVER_BO_NAME,
          PXWBSRESOURCEQTY_INTEGRATION_BO_NAME,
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

    // Assigned after super because Java requires the superclass constructor to run first, and the
    // constraint takes this as its owner. It names the same three ids as keyFieldIds, so a change
    // to the key means updating keyFieldIds, keyFieldNames and this list.
    uniqueConstraints = new UniqueConstraintDef[]
      {
        new UniqueConstraintDef( this, new int[]
                                 {
                                   PxWbsResourceQtyDef.ID_WbsResourceId,
                                   PxWbsResourceQtyDef.ID_WeekStartDate,
                                   PxWbsResourceQtyDef.ID_MonthStartDate,
                                 },
                                 "null" ),
      };
  }

  @Override
  public String toString()
  {
    // Yields BusinessObjectDef[PxWbsResourceQty].
    return "BusinessObjectDef[" + PXWBSRESOURCEQTY_BO_NAME + "]";
  }

  @Override
  public boolean canCreate()
  {
    // Always false, reporting that quantity rows cannot be created through this type.
    return false;
  }

  @Override
  public String[] getSearchIndices() 
  {
    // Returns the shared static array, not a copy.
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
