package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * A BusinessObjectDef for the <code>PxResourceLimit</code> business object.
 */
@SuppressWarnings({"UnusedDeclaration"}) public class PxResourceLimitDef extends StaticBusinessObjectDef
{
  /** The name of the PxResourceLimit business object */
  public static final String PXRESOURCELIMIT_BO_NAME = "PxResourceLimit";
  /** The name of the PxResourceLimit business object from the perspective of the server */
  public static final String PXRESOURCELIMIT_SERVER_BO_NAME = "PxResourceLimit";
  /** The name of the PxResourceLimit business object from the perspective of the integration API */
  public static final String PXRESOURCELIMIT_INTEGRATION_BO_NAME = "";
  /** The name of the table that contains rows for the PxResourceLimit business object */
  private static final String tableName = "ResourceLimit";
  /** The name of the schema that contains the table ResourceLimit */
  private static final String databaseName = "PMDB";
  /** The underlying source object for the business object PxResourceLimit */
  private static final String sourceName = null;
  /** The source key associated with the source object for the business object PxResourceLimit */
  private static final String sourceKey = null;
  /** Field name for resourceObjectId. */
  public static final int ID_ResourceObjectId = 0;
  // ResourceObjectId, StartDate and EndDate together form the primary key. Unlike the other Px
  // definitions, this object has a key of three fields.
  public static final String FLD_ResourceObjectId = "ResourceObjectId";
  /** Field name for startDate. */
  public static final int ID_StartDate = 1;
  // StartDate is the second key part, read from ResourceLimit.StartDate.
  public static final String FLD_StartDate = "StartDate";
  /** Field name for endDate. */
  public static final int ID_EndDate = 2;
  // EndDate is the third key part. Its ID must stay 2 to match both key arrays and its position in
  // fieldDefs.
  public static final String FLD_EndDate = "EndDate";
  /** Field name for limit. */
  public static final int ID_Limit = 3;
  // Limit is the only field outside the key. No field of this object is ReadOnly, and there are no
  // create or update date fields.
  public static final String FLD_Limit = "Limit";
  /** Mapping from index to field for primary key attributes */
  private static final int [] primaryKeyIndices = new int[] {
    ID_ResourceObjectId,
    ID_StartDate,
    ID_EndDate
  };
  /** Mapping from index to field for secondary key attributes */
  private static final int [] secondaryKeyIndices = new int[0];
  /** The name of the identifying field for this business object. */
  private static final String [] keyFieldNames = new String[] {
    FLD_ResourceObjectId,
    FLD_StartDate,
    FLD_EndDate
  };
  /** The name of the ID sequencer for objects created from this definition. */
  private static final String sequenceName = null;
  /** All joined object definitions */
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
  };
  /** All field definitions including local fields and fields inherited from other objects */
  private static final FieldDef [] fieldDefs = new FieldDef[] {
    new FieldDef(ID_ResourceObjectId, FLD_ResourceObjectId, "=ResourceLimit.rsrc_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_StartDate, FLD_StartDate, "=ResourceLimit.StartDate", 4001, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_EndDate, FLD_EndDate, "=ResourceLimit.EndDate", 4001, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_Limit, FLD_Limit, "=ResourceLimit.Limit", 4003, FieldAccess.None, false, false, null, null)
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
  public static final PxResourceLimitDef PXRESOURCELIMIT_DEF = new PxResourceLimitDef();

  /**
   * Returns the singleton business object definition instance
   */
  public static PxResourceLimitDef getInstance()
  {
    // The singleton is declared after the key arrays and maps, so the constructor sees them
    // initialized.
    return PXRESOURCELIMIT_DEF;
  }

  /**
   * Construct a new PxResourceLimit business object definition. This is an internal
   * method.
   */
  private PxResourceLimitDef()
  {
    // The keyFieldNames passed here must list the same fields, in the same order, as
    // primaryKeyIndices. For example, index 0 of the key is ResourceObjectId in both.
    super (PXRESOURCELIMIT_BO_NAME, PXRESOURCELIMIT_SERVER_BO_NAME,
           PXRESOURCELIMIT_INTEGRATION_BO_NAME,
           tableName, databaseName, false, false, primaryKeyIndices, secondaryKeyIndices,
           -1, -1,
           fieldDefs, fieldIdByName, fieldIdByPath, joinedObjectDefs,
           keyFieldNames, sequenceName, false, sourceKey, sourceName);
  }

  @Override
  public String toString()
  {
    // This returns a fixed label.
    return "BusinessObjectDef[PxResourceLimit]";
  }

  /**
   * Business objects of this type can't be created or saved.
   *
   * @return  always {@code false}
   */
  @Override
  public boolean canCreate()
  {
    // This is always false, so no instance of this object is ever created through this definition.
    return false;
  }

  /**
   * Returns the list of indices associated with this business object.
   */
  @Override
  public String [] getSearchIndices()
  {
    // This returns the shared static array, which is empty. Callers must not write into it.
    return searchIndices;
  }

  /**
   * Returns the display field associated with this business object.
   */
  @Override
  public String getSearchDisplayField()
  {
    // No display field is set, so this returns null.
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
