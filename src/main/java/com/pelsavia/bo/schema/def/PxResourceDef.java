package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * A BusinessObjectDef for the <code>PxResource</code> business object, backed by
 * the <code>rsrcx</code> table.
 */
@SuppressWarnings({"UnusedDeclaration"}) public class PxResourceDef extends StaticBusinessObjectDef
{
  /** The name of the PxResource business object */
  public static final String PXRESOURCE_BO_NAME = "PxResource";
  /** The name of the PxResource business object from the perspective of the server */
  public static final String PXRESOURCE_SERVER_BO_NAME = "PxResource";
  /** The name of the PxResource business object from the perspective of the integration API */
  public static final String PXRESOURCE_INTEGRATION_BO_NAME = "";
  /** The name of the table that contains rows for the PxResource business object */
  private static final String tableName = "rsrcx";
  /** The name of the schema that contains the table rsrcx */
  private static final String databaseName = "PMDB";
  /** The underlying source object for the business object PxResource */
  private static final String sourceName = null;
  /** The source key associated with the source object for the business object PxResource */
  private static final String sourceKey = null;
  /** Field name for resourceId. */
  public static final int ID_ResourceId = 0;
  // The ID_ constants are positions in fieldDefs and each must equal the index of its FieldDef
  // there. ResourceId is 0 and is the only primary key field, so adding a field means giving it
  // the next free ID and appending it in the same order.
  public static final String FLD_ResourceId = "ResourceId";
  /** Field name for currencyName. */
  public static final int ID_CurrencyName = 1;
  // The business object field name and its column differ here. CurrencyName reads
  // rsrcx.currencyid, so renaming either side must keep the column string in fieldDefs in step.
  public static final String FLD_CurrencyName = "CurrencyName";
  /** Field name for primaryRoleShortName. */
  public static final int ID_PrimaryRoleShortName = 2;
  // PrimaryRoleShortName reads rsrcx.primaryroleid, not a column named after the field.
  public static final String FLD_PrimaryRoleShortName = "PrimaryRoleShortName";
  /** Field name for calendarName. */
  public static final int ID_CalendarName = 3;
  public static final String FLD_CalendarName = "CalendarName";
  /** Field name for username. */
  public static final int ID_UserLoginName = 4;
  public static final String FLD_UserLoginName = "UserLoginName";
  /** Field name for primaryRoleName. */
  public static final int ID_PrimaryRoleName = 5;
  public static final String FLD_PrimaryRoleName = "PrimaryRoleName";
  /** Field name for currencyType. */
  public static final int ID_CurrencyType = 6;
  public static final String FLD_CurrencyType = "CurrencyType";
  /** Field name for timesheetApprovalManager. */
  public static final int ID_TSManagerName = 7;
  // TSManagerName is the field name used in the name lookup map. The column it reads is
  // rsrcx.timesheetapprovalmanager.
  public static final String FLD_TSManagerName = "TSManagerName";
  /** Field name for createDate. */
  public static final int ID_CreateDate = 8;
  // CreateDate and LastUpdateDate are the only ReadOnly fields of this object. The other fields
  // use FieldAccess.None.
  public static final String FLD_CreateDate = "CreateDate";
  /** Field name for lastUpdateDate. */
  public static final int ID_LastUpdateDate = 9;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  /** Mapping from index to field for primary key attributes */
  private static final int [] primaryKeyIndices = new int[] {
    ID_ResourceId
  };
  /** Mapping from index to field for secondary key attributes */
  private static final int [] secondaryKeyIndices = new int[0];
  /** The name of the identifying field for this business object. */
  private static final String [] keyFieldNames = null;
  /** The name of the ID sequencer for objects created from this definition. */
  private static final String sequenceName = null;
  /** All joined object definitions */
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
  };
  /** All field definitions including local fields and fields inherited from other objects */
  private static final FieldDef [] fieldDefs = new FieldDef[] {
    new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcx.rsrc_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CurrencyName, FLD_CurrencyName, "=rsrcx.currencyid", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_PrimaryRoleShortName, FLD_PrimaryRoleShortName, "=rsrcx.primaryroleid", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CalendarName, FLD_CalendarName, "=rsrcx.calendarname", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_UserLoginName, FLD_UserLoginName, "=rsrcx.username", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_PrimaryRoleName, FLD_PrimaryRoleName, "=rsrcx.primaryrolename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CurrencyType, FLD_CurrencyType, "=rsrcx.currencyname", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_TSManagerName, FLD_TSManagerName, "=rsrcx.timesheetapprovalmanager", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
  };
  /** List of indices associated with this business object */
  private static String[] searchIndices = new String[] {
  };
  /** The display field name for this business object */
  private static String searchDisplayField = null;
  /** The list of stored fields associated with this business object */
  private static String[] searchStoredFields = new String[] {
  };
  /** The field id map for all fields by name */
  private static final Map<String, Integer> fieldIdByName = getFieldIndexByName(fieldDefs);
  /** The field id map for all fields by integration name */
  private static final Map<String, Integer> fieldIdByPath = getFieldIndexByIntegrationName(fieldDefs);

  /** The singleton business object definition instance */
  public static final PxResourceDef PXRESOURCE_DEF = new PxResourceDef();

  /**
   * Returns the singleton business object definition instance
   */
  public static PxResourceDef getInstance()
  {
    // This always returns the one instance built during class initialization. That instance is
    // declared after fieldDefs and both lookup maps, so those are already set when the constructor
    // runs. Moving the singleton declaration above them would hand the superclass null arrays and
    // maps.
    return PXRESOURCE_DEF;
  }

  /**
   * Construct a new PxResource business object definition. This is an internal
   * method.
   */
  private PxResourceDef()
  {
    // The name lookup maps are derived from fieldDefs before this call, so the arrays and maps the
    // superclass receives always agree. The integration name is empty, and keyFieldNames,
    // sequenceName, sourceKey and sourceName are all null.
    super (PXRESOURCE_BO_NAME, PXRESOURCE_SERVER_BO_NAME,
           PXRESOURCE_INTEGRATION_BO_NAME,
           tableName, databaseName, false, false, primaryKeyIndices, secondaryKeyIndices,
           -1, -1,
           fieldDefs, fieldIdByName, fieldIdByPath, joinedObjectDefs,
           keyFieldNames, sequenceName, false, sourceKey, sourceName);
  }

  @Override
  public String toString()
  {
    // This returns a fixed label naming the business object and has no per-instance state.
    return "BusinessObjectDef[PxResource]";
  }

  /**
   * Business objects of this type can't be created or saved.
   *
   * @return  always {@code false}
   */
  @Override
  public boolean canCreate()
  {
    // The object has no sequence name, so there is no ID source for new rows here.
    return false;
  }

  /**
   * Returns the list of indices associated with this business object.
   */
  @Override
  public String [] getSearchIndices()
  {
    // This returns the shared static array itself, which is empty here. A caller that writes into
    // it changes what every later caller sees.
    return searchIndices;
  }

  /**
   * Returns the display field associated with this business object.
   */
  @Override
  public String getSearchDisplayField()
  {
    // This is null because no display field is defined for this object.
    return searchDisplayField;
  }

  /**
   * Returns the list of stored fields associated with this business object.
   */
  @Override
  public String [] getSearchStoredFields()
  {
    // This returns the shared, empty static array. It is never null.
    return searchStoredFields;
  }
}
