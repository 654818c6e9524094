package com.pelsavia.bo.schema.def;

/**
 * Cwbs BusinessObjectDef.
 */
public class CwbsDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{

  /** Cwbs business object name. */
  public static final String CWBS_BO_NAME = "Cwbs";

  /** Cwbs server business object name. */
  public static final String CWBS_SERVER_BO_NAME = "Cwbs";

  /** Cwbs integration business object name. */
  public static final String CWBS_INTEGRATION_BO_NAME = "";

  /** Cwbs database table name. */
  private static final String tableName = "cwbs";

  /** Name of the database containing the Cwbs table. */
  private static final String dbName = "PMDB";


  /** CwbsId field ID. */
  public static final int ID_CwbsId = 0;

  /** CwbsId field name. */
  public static final String FLD_CwbsId = "CwbsId";



  /** ParentCwbsId field ID. */
  public static final int ID_ParentCwbsId = 1;

  /** ParentCwbsId field name. */
  public static final String FLD_ParentCwbsId = "ParentCwbsId";



  /** SequenceNum field ID. */
  public static final int ID_SequenceNum = 2;

  /** SequenceNum field name. */
  public static final String FLD_SequenceNum = "SequenceNum";



  /** CwbsShortName field ID. */
  public static final int ID_CwbsShortName = 3;

  /** CwbsShortName field name. */
  public static final String FLD_CwbsShortName = "CwbsShortName";



  /** CwbsName field ID. */
  public static final int ID_CwbsName = 4;

  /** CwbsName field name. */
  public static final String FLD_CwbsName = "CwbsName";



  /** UpperCwbsName field ID. */
  public static final int ID_UpperCwbsName = 5;

  /** UpperCwbsName field name. */
  public static final String FLD_UpperCwbsName = "UpperCwbsName";



  /** Array of field IDs comprising the business object's key. */
  private static final int[] keyFieldIds =
    new int[] { 
      ID_CwbsId 
    };

  /** Array of field IDs comprising the business object's secondary key(s). */
  private static final int[] secondaryKeyFieldIds =
    { 
      ID_ParentCwbsId 
    };

  /** Array of field names comprising the business object's name field. */
  private static final String[] nameFields = { FLD_CwbsName };

  /** Order by specification for default retrieve. */
  private static final String defaultOrderBy = null;

  /** Array of join definitions for joined objects. */
  private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjectDefs =
    {
      new com.pelsavia.bo.defs.JoinedObjectDef(
        /* joinedObjectName    */ "CwbsParent",
        /* joinString          */ "cwbs.parent_cwbs_id*=cwbs.cwbs_id",
        /* masterBoName        */ CWBS_BO_NAME,
        /* masterObjectKey     */ new int[] {1},
        /* joinBoName          */ "Cwbs",
        /* joinBoObjectKey     */ new int[] {0},
        /* deleteMethod        */ com.pelsavia.bo.support.DeleteMethod.Nothing,
        /* updateable          */ false),
      new com.pelsavia.bo.defs.JoinedObjectDef(
        /* joinedObjectName    */ "CwbsChild",
        /* joinString          */ "cwbs.cwbs_id*=cwbs.parent_cwbs_id",
        /* masterBoName        */ CWBS_BO_NAME,
        /* masterObjectKey     */ new int[] {0},
        /* joinBoName          */ "Cwbs",
        /* joinBoObjectKey     */ new int[] {1},
        /* deleteMethod        */ com.pelsavia.bo.support.DeleteMethod.DeleteRow,
        /* updateable          */ false)
    };

  /** Array of field definitions. */
  private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
    {
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_CwbsId,
        /* boFieldName              */ FLD_CwbsId,
        /* integrationName          */ "=cwbs.cwbs_id",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4006,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ null,
        /* label                    */ null,
        /* rollupType               */ com.pelsavia.bo.support.FieldRollupType.NONE,
        /* cacheEntityName          */ null,
        /* cacheBoName              */ null,
        /* domainId                 */ 1111,
        /* sortLevel                */ null,
        /* ascending                */ false,
        /* sortUnique               */ false,
        /* partOfKey                */ true,
        /* systemControlled         */ false,
        /* dbFieldPrecision         */ null,
        /* dbFieldScale             */ null,
        /* dbFieldDecimalTypeScale  */ null,
        /* enumName                 */ null,
        /* maxLengthProperty        */ null,
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null),
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_ParentCwbsId,
        /* boFieldName              */ FLD_ParentCwbsId,
        /* integrationName          */ "=cwbs.parent_cwbs_id",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4006,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ null,
        /* label                    */ null,
        /* rollupType               */ com.pelsavia.bo.support.FieldRollupType.NONE,
        /* cacheEntityName          */ null,
        /* cacheBoName              */ null,
        /* domainId                 */ 1111,
        /* sortLevel                */ null,
        /* ascending                */ false,
        /* sortUnique               */ false,
        /* partOfKey                */ false,
        /* systemControlled         */ false,
        /* dbFieldPrecision         */ null,
        /* dbFieldScale             */ null,
        /* dbFieldDecimalTypeScale  */ null,
        /* enumName                 */ null,
        /* maxLengthProperty        */ null,
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null),
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_SequenceNum,
        /* boFieldName              */ FLD_SequenceNum,
        /* integrationName          */ "=cwbs.seq_num",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4007,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ null,
        /* label                    */ null,
        /* rollupType               */ com.pelsavia.bo.support.FieldRollupType.NONE,
        /* cacheEntityName          */ null,
        /* cacheBoName              */ null,
        /* domainId                 */ 1111,
        /* sortLevel                */ null,
        /* ascending                */ false,
        /* sortUnique               */ false,
        /* partOfKey                */ true,
        /* systemControlled         */ false,
        /* dbFieldPrecision         */ null,
        /* dbFieldScale             */ null,
        /* dbFieldDecimalTypeScale  */ null,
        /* enumName                 */ null,
        /* maxLengthProperty        */ null,
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null),
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_CwbsShortName,
        /* boFieldName              */ FLD_CwbsShortName,
        /* integrationName          */ "=cwbs.cwbs_short_name",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4010,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ null,
        /* label                    */ null,
        /* rollupType               */ com.pelsavia.bo.support.FieldRollupType.NONE,
        /* cacheEntityName          */ null,
        /* cacheBoName              */ null,
        /* domainId                 */ 1111,
        /* sortLevel                */ null,
        /* ascending                */ false,
        /* sortUnique               */ false,
        /* partOfKey                */ true,
        /* systemControlled         */ false,
        /* dbFieldPrecision         */ null,
        /* dbFieldScale             */ null,
        /* dbFieldDecimalTypeScale  */ null,
        /* enumName                 */ null,
        /* maxLengthProperty        */ com.pelsavia.bo.defs.FieldDef.parseNumber("80"),
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null),
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_CwbsName,
        /* boFieldName              */ FLD_CwbsName,
        /* integrationName          */ "=cwbs.cwbs_name",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4010,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ null,
        /* label                    */ null,
        /* rollupType               */ com.pelsavia.bo.support.FieldRollupType.NONE,
        /* cacheEntityName          */ null,
        /* cacheBoName              */ null,
        /* domainId                 */ 1111,
        /* sortLevel                */ null,
        /* ascending                */ false,
        /* sortUnique               */ false,
        /* partOfKey                */ true,
        /* systemControlled         */ false,
        /* dbFieldPrecision         */ null,
        /* dbFieldScale             */ null,
        /* dbFieldDecimalTypeScale  */ null,
        /* enumName                 */ null,
        /* maxLengthProperty        */ com.pelsavia.bo.defs.FieldDef.parseNumber("100"),
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null),
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_UpperCwbsName,
        /* boFieldName              */ FLD_UpperCwbsName,
        /* integrationName          */ "=upper(cwbs.cwbs_name)",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4010,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.ServerOnly,
        /* defaultVal               */ null,
        /* label                    */ null,
        /* rollupType               */ com.pelsavia.bo.support.FieldRollupType.NONE,
        /* cacheEntityName          */ null,
        /* cacheBoName              */ null,
        /* domainId                 */ 1111,
        /* sortLevel                */ null,
        /* ascending                */ false,
        /* sortUnique               */ false,
        /* partOfKey                */ false,
        /* systemControlled         */ false,
        /* dbFieldPrecision         */ null,
        /* dbFieldScale             */ null,
        /* dbFieldDecimalTypeScale  */ null,
        /* enumName                 */ null,
        /* maxLengthProperty        */ null,
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null)
    };

  /**
   * Cwbs declares no search index. The array is empty rather than null, so callers iterate zero
   * entries. It sits above CWBS_DEF so that it is initialised first under textual
   * static-initialiser order.
   */
  private static String[] searchIndices = {};
  /**
   * Null means no search display field is set for Cwbs.
   */
  private static String searchDisplayField = null;
  /**
   * The array is empty and not null, so getSearchStoredFields() can be iterated without a null
   * check.
   */
  private static String[] searchStoredFields = {};

  /** Mapping of field name to field index. */
  private static final java.util.Map<String, Integer> fieldIndexByName =
    fieldIndexByName(fieldDefs);

  /** Mapping of field column to field index. */
  private static final java.util.Map<String, Integer> fieldIndexByColumn =
    fieldIndexByIntegrationName(fieldDefs);

  /** Static singleton instance of the Cwbs def. */
  public static final CwbsDef CWBS_DEF = new CwbsDef();

  /**
   * Constructs the CwbsDef instance (private since this is a static singleton).
   */
  private CwbsDef()
    {
      // The arguments are static fields declared above CWBS_DEF, so they are initialised before
      // this constructor runs. The primary key is CwbsId (ID 0). ParentCwbsId (ID 1) is the
      // secondary key, and nameFields makes CwbsName the name field. The self-joins use raw field
      // indexes: CwbsParent maps master index 1 (ParentCwbsId) to index 0 (CwbsId), and CwbsChild
      // maps index 0 to index 1. This matches the column pairs in their join strings. Renumbering
      // the ID constants or reordering fieldDefs would therefore break both joins. Only CwbsChild
      // uses DeleteMethod.DeleteRow; CwbsParent uses Nothing. UpperCwbsName is an upper(...)
      // expression over cwbs_name, not a plain column, and is marked ServerOnly.
      super(/* boName             */ CWBS_BO_NAME,
            /* childBoName        */ CWBS_SERVER_BO_NAME,
            /* integrationName    */ CWBS_INTEGRATION_BO_NAME,
            /* tableName          */ tableName,
            /* dbName             */ dbName,
            /* intersection       */ false,
            /* dependenciesBuilt  */ false,
            /* keyFieldIds        */ keyFieldIds,
            /* secIds             */ secondaryKeyFieldIds,
            /* descFieldCount     */ -1,
            /* nFieldIDs          */ -1,
            /* fieldsDefs         */ fieldDefs,
            /* fieldIndexByName   */ fieldIndexByName,
            /* fieldIndexByColumn */ fieldIndexByColumn,
            /* joinedObjectDefs   */ joinedObjectDefs,
            /* nameFields         */ nameFields,
            /* defaultOrderBy     */ defaultOrderBy,
            /* excludeFromCache   */ false);
      // This must follow super(...) because SequenceNumberDef receives this. The sequence field is
      // SequenceNum (ID 2).
      this.sequenceNumber = new com.pelsavia.bo.defs.SequenceNumberDef(this,
        new int[] { ID_SequenceNum });
      // This builds a single unique constraint over CwbsShortName (ID 3) alone. It is assigned
      // after super(...) because the constraint def takes this. The string argument is passed
      // through as written.
      this.uniqueConstraints =
        new com.pelsavia.bo.defs.UniqueConstraintDef[] {
          new com.pelsavia.bo.defs.UniqueConstraintDef(this,
          new int[] { ID_CwbsShortName }, "null") };
    }

  /**
   * Returns a String representation of this instance.
   */
  @Override
  public String toString()
    {
      // This gives "BusinessObjectDef[Cwbs]", built from the constant name only.
      return "BusinessObjectDef[" + CWBS_BO_NAME + ']';
    }

  /**
   * Indicates whether or not this business object can be created.
   *
   * @return    <code>true</code> if can be created.
   */
  @Override
  public boolean canCreate()
    {
      // Cwbs objects are reported as not creatable through this def. ContractDef returns true from
      // the same method.
      return false;
    }

  /**
   * Returns the names of the search indices associated with this object.
   *
   * @return    Search indices names.
   */
  @Override
  public String[] getSearchIndices()
    {
      // This returns the shared static array itself, not a copy. As declared it is empty.
      return searchIndices;
    }

  /**
   * Returns the name of the display field used for Search results.
   *
   * @return    Name of the display field or null if not set.
   */
  @Override
  public String getSearchDisplayField()
    {
      // This is null as declared, meaning no display field is set.
      return searchDisplayField;
    }

  /**
   * Returns the names of the stored fields associated with this object.
   *
   * @return    Stored fields names.
   */
  @Override
  public String[] getSearchStoredFields()
    {
      // This returns the shared static array, which is empty as declared.
      return searchStoredFields;
    }

}
