/*
 * Describes a non-creatable business object, PxWbsNote, whose eight fields are read from the
 * wbsmemox table in PMDB and which is keyed on WbsNoteId alone. CreateDate and LastUpdateDate
 * carry ReadOnly access; every other field carries None. Constants, the FieldDef array and two
 * lookup maps built from it at class load feed the base constructor through one eager singleton.
 * The overrides report that creation is not allowed and that there are no search indices or stored
 * fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxWbsNoteDef extends StaticBusinessObjectDef
{
  // BO, server and integration names
  public static final String PXWBSNOTE_BO_NAME = "PxWbsNote";
  public static final String PXWBSNOTE_INTEGRATION_BO_NAME = "";
  public static final String PXWBSNOTE_SERVER_BO_NAME = "PxWbsNote";

  // Special static BO configuration fields
  private static final String tableName = "wbsmemox";
  private static final String dataSourceName = "PMDB";
  private static final String sourceTableName = null;
  private static final String sourceFilter = null;

  // Field ids and names

  public static final String FLD_WbsNoteId = "WbsNoteId";
  public static final String FLD_RawTextNote = "RawTextNote";
  /**
   * Topic reads the column notebooktopicname.
   */
  public static final String FLD_Topic = "Topic";
  public static final String FLD_WbsName = "WbsName";
  /**
   * WbsShortName reads the column wbscode, and ProjectShortName reads projectid.
   */
  public static final String FLD_WbsShortName = "WbsShortName";
  public static final String FLD_ProjectShortName = "ProjectShortName";
  /**
   * CreateDate and LastUpdateDate are the only two fields given FieldAccess.ReadOnly.
   */
  public static final String FLD_CreateDate = "CreateDate";
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * Each ID matches its FieldDef's position in fieldDefs, from WbsNoteId at 0 to LastUpdateDate at
   * 7. Adding a field in the middle means renumbering every later ID.
   */
  public static final int ID_WbsNoteId = 0;
  public static final int ID_RawTextNote = 1;
  public static final int ID_Topic = 2;
  public static final int ID_WbsName = 3;
  public static final int ID_WbsShortName = 4;
  public static final int ID_ProjectShortName = 5;
  public static final int ID_CreateDate = 6;
  public static final int ID_LastUpdateDate = 7;

  // Other static BO configuration fields

  private static final int[] keyFieldIds =
  {
    ID_WbsNoteId,
  };

  private static final int[] optionalFieldIds = new int[0];

  /**
   * Null here, so the WbsNoteId key reaches the base constructor only through keyFieldIds.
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
    new FieldDef( ID_WbsNoteId, FLD_WbsNoteId, "=wbsmemox.wbs_memo_id", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_RawTextNote, FLD_RawTextNote, "=wbsmemox.rawtextnote", 4018, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_Topic, FLD_Topic, "=wbsmemox.notebooktopicname", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_WbsName, FLD_WbsName, "=wbsmemox.wbsname", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_WbsShortName, FLD_WbsShortName, "=wbsmemox.wbscode", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ProjectShortName, FLD_ProjectShortName, "=wbsmemox.projectid", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_CreateDate, FLD_CreateDate, "=wbsmemox.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null ),
    new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsmemox.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null ),
  };

  private static String[] searchIndexNames = new String[0];
  /**
   * Never assigned, so getSearchDisplayField returns null.
   */
  private static String searchDisplayFieldName;
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Must stay above the singleton declaration: static fields initialize in textual order, and the
   * constructor reads this map.
   */
  private static final Map<String, Integer> fieldIdByName =
    StaticBusinessObjectDef.getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdByColumn =
    StaticBusinessObjectDef.getFieldIndexByIntegrationName(fieldDefs);

  // Singleton instance

  public static final PxWbsNoteDef PXWBSNOTE_DEF = new PxWbsNoteDef();

  public static PxWbsNoteDef getInstance()
  {
    // Returns the single instance built at class load.
    return PXWBSNOTE_DEF;
  }

  private PxWbsNoteDef()
  {
    // The arguments are positional and must match the base constructor's order. In this class,
    // keyFieldNames, defaultSortField, sourceFilter and sourceTableName are all null.
    super(PXWBSNOTE_BO_NAME,
          PXWBSNOTE_SERVER_BO_NAME,
          PXWBSNOTE_INTEGRATION_BO_NAME,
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
    // Yields BusinessObjectDef[PxWbsNote].
    return "BusinessObjectDef[" + PXWBSNOTE_BO_NAME + "]";
  }

  @Override
  public boolean canCreate()
  {
    // Always false, so this definition reports that notes cannot be created.
    return false;
  }

  @Override
  public String[] getSearchIndices() 
  {
    // Returns the shared static array rather than a copy.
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
