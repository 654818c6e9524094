package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * A BusinessObjectDef for the <code>PxResourcePortfolio</code> business object, backed by
 * the <code>rfoliox</code> table.
 */
@SuppressWarnings({"UnusedDeclaration"}) public class PxResourcePortfolioDef extends StaticBusinessObjectDef
{
  /** The name of the PxResourcePortfolio business object */
  public static final String PXRESOURCEPORTFOLIO_BO_NAME = "PxResourcePortfolio";
  /** The name of the PxResourcePortfolio business object from the perspective of the server */
  public static final String PXRESOURCEPORTFOLIO_SERVER_BO_NAME = "PxResourcePortfolio";
  /** The name of the PxResourcePortfolio business object from the perspective of the integration API */
  public static final String PXRESOURCEPORTFOLIO_INTEGRATION_BO_NAME = "";
  /** The name of the table that contains rows for the PxResourcePortfolio business object */
  private static final String tableName = "rfoliox";
  /** The name of the schema that contains the table rfoliox */
  private static final String databaseName = "PMDB";
  /** The underlying source object for the business object PxResourcePortfolio */
  private static final String sourceName = null;
  /** The source key associated with the source object for the business object PxResourcePortfolio */
  private static final String sourceKey = null;
  /** Field name for portfolioId. */
  public static final int ID_PortfolioId = 0;
  // PortfolioId is ID 0 and the sole primary key, read from rfoliox.rfolio_id. Its ID must equal
  // its position in fieldDefs.
  public static final String FLD_PortfolioId = "PortfolioId";
  /** Field name for userName. */
  public static final int ID_UserName = 1;
  // UserName reads rfoliox.username. It is the only field here that is neither the key nor a date.
  public static final String FLD_UserName = "UserName";
  /** Field name for createDate. */
  public static final int ID_CreateDate = 2;
  // CreateDate and LastUpdateDate are ReadOnly, while the other two fields use FieldAccess.None.
  public static final String FLD_CreateDate = "CreateDate";
  /** Field name for lastUpdateDate. */
  public static final int ID_LastUpdateDate = 3;
  // LastUpdateDate has ID 3, the last index, so a new field would take ID 4 and be appended at the
  // end of fieldDefs.
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  /** Mapping from index to field for primary key attributes */
  private static final int [] primaryKeyIndices = new int[] {
    ID_PortfolioId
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
    new FieldDef(ID_PortfolioId, FLD_PortfolioId, "=rfoliox.rfolio_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_UserName, FLD_UserName, "=rfoliox.username", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=rfoliox.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rfoliox.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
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
  public static final PxResourcePortfolioDef PXRESOURCEPORTFOLIO_DEF = new PxResourcePortfolioDef();

  /**
   * Returns the singleton business object definition instance
   */
  public static PxResourcePortfolioDef getInstance()
  {
    // The singleton is initialized after fieldDefs and both maps, because static initializers run
    // in textual order. That declaration order must be kept.
    return PXRESOURCEPORTFOLIO_DEF;
  }

  /**
   * Construct a new PxResourcePortfolio business object definition. This is an internal
   * method.
   */
  private PxResourcePortfolioDef()
  {
    // keyFieldNames is null because the single ID field in primaryKeyIndices identifies a row. The
    // integration name is empty.
    super (PXRESOURCEPORTFOLIO_BO_NAME, PXRESOURCEPORTFOLIO_SERVER_BO_NAME,
           PXRESOURCEPORTFOLIO_INTEGRATION_BO_NAME,
           tableName, databaseName, false, false, primaryKeyIndices, secondaryKeyIndices,
           -1, -1,
           fieldDefs, fieldIdByName, fieldIdByPath, joinedObjectDefs,
           keyFieldNames, sequenceName, false, sourceKey, sourceName);
  }

  @Override
  public String toString()
  {
    // This returns a constant label without instance data.
    return "BusinessObjectDef[PxResourcePortfolio]";
  }

  /**
   * Business objects of this type can't be created or saved.
   *
   * @return  always {@code false}
   */
  @Override
  public boolean canCreate()
  {
    // This is always false, which matches having no sequence name to supply IDs.
    return false;
  }

  /**
   * Returns the list of indices associated with this business object.
   */
  @Override
  public String [] getSearchIndices()
  {
    // This returns the shared static array, which is empty here. Changes by callers are visible to
    // all callers.
    return searchIndices;
  }

  /**
   * Returns the display field associated with this business object.
   */
  @Override
  public String getSearchDisplayField()
  {
    // This returns null because no display field is defined.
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
