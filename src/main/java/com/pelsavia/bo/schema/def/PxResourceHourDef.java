package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * A BusinessObjectDef for the <code>PxResourceHour</code> business object, backed by
 * the <code>rsrchourx</code> table.
 */
@SuppressWarnings({"UnusedDeclaration"}) public class PxResourceHourDef extends StaticBusinessObjectDef
{
  /** The name of the PxResourceHour business object */
  public static final String PXRESOURCEHOUR_BO_NAME = "PxResourceHour";
  /** The name of the PxResourceHour business object from the perspective of the server */
  public static final String PXRESOURCEHOUR_SERVER_BO_NAME = "PxResourceHour";
  /** The name of the PxResourceHour business object from the perspective of the integration API */
  public static final String PXRESOURCEHOUR_INTEGRATION_BO_NAME = "";
  /** The name of the table that contains rows for the PxResourceHour business object */
  private static final String tableName = "rsrchourx";
  /** The name of the schema that contains the table rsrchourx */
  private static final String databaseName = "PMDB";
  /** The underlying source object for the business object PxResourceHour */
  private static final String sourceName = null;
  /** The source key associated with the source object for the business object PxResourceHour */
  private static final String sourceKey = null;
  /** Field name for resourceHourId. */
  public static final int ID_ResourceHourId = 0;
  // ResourceHourId is ID 0 and the single primary key, read from rsrchourx.rsrc_hr_id. Each ID_
  // value must match its FieldDef's position in fieldDefs.
  public static final String FLD_ResourceHourId = "ResourceHourId";
  /** Field name for projectName. */
  public static final int ID_ProjectName = 1;
  public static final String FLD_ProjectName = "ProjectName";
  /** Field name for resourceName. */
  public static final int ID_ResourceName = 2;
  public static final String FLD_ResourceName = "ResourceName";
  /** Field name for projectShortName. */
  public static final int ID_ProjectShortName = 3;
  // ProjectShortName reads rsrchourx.projectid. ProjectName reads the separate projectname column.
  public static final String FLD_ProjectShortName = "ProjectShortName";
  /** Field name for resourceShortName. */
  public static final int ID_ResourceShortName = 4;
  // ResourceShortName reads rsrchourx.resourceid. Keep this in step with the column string in
  // fieldDefs if either is renamed.
  public static final String FLD_ResourceShortName = "ResourceShortName";
  /** Field name for createDate. */
  public static final int ID_CreateDate = 5;
  // CreateDate and LastUpdateDate are ReadOnly. Every other field here uses FieldAccess.None.
  public static final String FLD_CreateDate = "CreateDate";
  /** Field name for lastUpdateDate. */
  public static final int ID_LastUpdateDate = 6;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  /** Mapping from index to field for primary key attributes */
  private static final int [] primaryKeyIndices = new int[] {
    ID_ResourceHourId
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
    new FieldDef(ID_ResourceHourId, FLD_ResourceHourId, "=rsrchourx.rsrc_hr_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ProjectName, FLD_ProjectName, "=rsrchourx.projectname", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrchourx.resourcename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=rsrchourx.projectid", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrchourx.resourceid", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrchourx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrchourx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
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
  public static final PxResourceHourDef PXRESOURCEHOUR_DEF = new PxResourceHourDef();

  /**
   * Returns the singleton business object definition instance
   */
  public static PxResourceHourDef getInstance()
  {
    // The singleton is created after all static arrays and maps above it are initialized. Static
    // initializers run in textual order, so that order must stay.
    return PXRESOURCEHOUR_DEF;
  }

  /**
   * Construct a new PxResourceHour business object definition. This is an internal
   * method.
   */
  private PxResourceHourDef()
  {
    // Both lookup maps are built from the same fieldDefs array that is passed here. keyFieldNames
    // is null because this object is keyed by its single ID field only.
    super (PXRESOURCEHOUR_BO_NAME, PXRESOURCEHOUR_SERVER_BO_NAME,
           PXRESOURCEHOUR_INTEGRATION_BO_NAME,
           tableName, databaseName, false, false, primaryKeyIndices, secondaryKeyIndices,
           -1, -1,
           fieldDefs, fieldIdByName, fieldIdByPath, joinedObjectDefs,
           keyFieldNames, sequenceName, false, sourceKey, sourceName);
  }

  @Override
  public String toString()
  {
    // This returns a constant label with no instance data.
    return "BusinessObjectDef[PxResourceHour]";
  }

  /**
   * Business objects of this type can't be created or saved.
   *
   * @return  always {@code false}
   */
  @Override
  public boolean canCreate()
  {
    // This is always false, so the fixed sequenceName of null is never needed for new IDs.
    return false;
  }

  /**
   * Returns the list of indices associated with this business object.
   */
  @Override
  public String [] getSearchIndices()
  {
    // The returned array is the shared static one, which is empty here. Changes made by callers
    // are visible to all callers.
    return searchIndices;
  }

  /**
   * Returns the display field associated with this business object.
   */
  @Override
  public String getSearchDisplayField()
  {
    // This returns null because no display field is configured.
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
