package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * A BusinessObjectDef for the <code>PxResourceRate</code> business object, backed by
 * the <code>rsrcratex</code> table.
 */
@SuppressWarnings({"UnusedDeclaration"}) public class PxResourceRateDef extends StaticBusinessObjectDef
{
  /** The name of the PxResourceRate business object */
  public static final String PXRESOURCERATE_BO_NAME = "PxResourceRate";
  /** The name of the PxResourceRate business object from the perspective of the server */
  public static final String PXRESOURCERATE_SERVER_BO_NAME = "PxResourceRate";
  /** The name of the PxResourceRate business object from the perspective of the integration API */
  public static final String PXRESOURCERATE_INTEGRATION_BO_NAME = "";
  /** The name of the table that contains rows for the PxResourceRate business object */
  private static final String tableName = "rsrcratex";
  /** The name of the schema that contains the table rsrcratex */
  private static final String databaseName = "PMDB";
  /** The underlying source object for the business object PxResourceRate */
  private static final String sourceName = null;
  /** The source key associated with the source object for the business object PxResourceRate */
  private static final String sourceKey = null;
  /** Field name for resourceRateId. */
  public static final int ID_ResourceRateId = 0;
  // ResourceRateId is ID 0 and the single primary key, read from rsrcratex.rsrc_rate_id. Its ID
  // must match its position in fieldDefs.
  public static final String FLD_ResourceRateId = "ResourceRateId";
  /** Field name for resourceName. */
  public static final int ID_ResourceName = 1;
  // ResourceName reads rsrcratex.resourcename. ResourceShortName reads the separate resourceid
  // column.
  public static final String FLD_ResourceName = "ResourceName";
  /** Field name for resourceShortName. */
  public static final int ID_ResourceShortName = 2;
  // ResourceShortName reads rsrcratex.resourceid, not a column named after the field.
  public static final String FLD_ResourceShortName = "ResourceShortName";
  /** Field name for createDate. */
  public static final int ID_CreateDate = 3;
  // CreateDate and LastUpdateDate are ReadOnly. The other fields use FieldAccess.None.
  public static final String FLD_CreateDate = "CreateDate";
  /** Field name for lastUpdateDate. */
  public static final int ID_LastUpdateDate = 4;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  /** Mapping from index to field for primary key attributes */
  private static final int [] primaryKeyIndices = new int[] {
    ID_ResourceRateId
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
    new FieldDef(ID_ResourceRateId, FLD_ResourceRateId, "=rsrcratex.rsrc_rate_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrcratex.resourcename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrcratex.resourceid", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcratex.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcratex.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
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
  public static final PxResourceRateDef PXRESOURCERATE_DEF = new PxResourceRateDef();

  /**
   * Returns the singleton business object definition instance
   */
  public static PxResourceRateDef getInstance()
  {
    // The singleton depends on the static fields above it being initialized first, so its
    // declaration must stay after them.
    return PXRESOURCERATE_DEF;
  }

  /**
   * Construct a new PxResourceRate business object definition. This is an internal
   * method.
   */
  private PxResourceRateDef()
  {
    // Both lookup maps come from the same fieldDefs passed here, so the names and indices the
    // superclass gets always agree.
    super (PXRESOURCERATE_BO_NAME, PXRESOURCERATE_SERVER_BO_NAME,
           PXRESOURCERATE_INTEGRATION_BO_NAME,
           tableName, databaseName, false, false, primaryKeyIndices, secondaryKeyIndices,
           -1, -1,
           fieldDefs, fieldIdByName, fieldIdByPath, joinedObjectDefs,
           keyFieldNames, sequenceName, false, sourceKey, sourceName);
  }

  @Override
  public String toString()
  {
    // This returns a fixed label.
    return "BusinessObjectDef[PxResourceRate]";
  }

  /**
   * Business objects of this type can't be created or saved.
   *
   * @return  always {@code false}
   */
  @Override
  public boolean canCreate()
  {
    // This is always false, so no new rows are ever created through this definition.
    return false;
  }

  /**
   * Returns the list of indices associated with this business object.
   */
  @Override
  public String [] getSearchIndices()
  {
    // This returns the shared static array, which is empty. Callers must not modify it.
    return searchIndices;
  }

  /**
   * Returns the display field associated with this business object.
   */
  @Override
  public String getSearchDisplayField()
  {
    // No display field is configured, so this returns null.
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
