package com.pelsavia.bo.schema.def;

/**
 * Contract BusinessObjectDef.
 */
public class ContractDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{

  /** Contract business object name. */
  public static final String CONTRACT_BO_NAME = "Contract";

  /** Contract server business object name. */
  public static final String CONTRACT_SERVER_BO_NAME = "Contract";

  /** Contract integration business object name. */
  public static final String CONTRACT_INTEGRATION_BO_NAME = "";

  /** Contract database table name. */
  private static final String tableName = "contract";

  /** Name of the database containing the Contract table. */
  private static final String dbName = "PMDB";


  /** ContractId field ID. */
  public static final int ID_ContractId = 0;

  /** ContractId field name. */
  public static final String FLD_ContractId = "ContractId";



  /** ContractorId field ID. */
  public static final int ID_ContractorId = 1;

  /** ContractorId field name. */
  public static final String FLD_ContractorId = "ContractorId";



  /** BuyerId field ID. */
  public static final int ID_BuyerId = 2;

  /** BuyerId field name. */
  public static final String FLD_BuyerId = "BuyerId";



  /** SequenceNum field ID. */
  public static final int ID_SequenceNum = 3;

  /** SequenceNum field name. */
  public static final String FLD_SequenceNum = "SequenceNum";



  /** ContractorAddrLine1 field ID. */
  public static final int ID_ContractorAddrLine1 = 4;

  /** ContractorAddrLine1 field name. */
  public static final String FLD_ContractorAddrLine1 = "ContractorAddrLine1";



  /** ContractorAddrLine2 field ID. */
  public static final int ID_ContractorAddrLine2 = 5;

  /** ContractorAddrLine2 field name. */
  public static final String FLD_ContractorAddrLine2 = "ContractorAddrLine2";



  /** ContractorAddrLine3 field ID. */
  public static final int ID_ContractorAddrLine3 = 6;

  /** ContractorAddrLine3 field name. */
  public static final String FLD_ContractorAddrLine3 = "ContractorAddrLine3";



  /** ContractorCity field ID. */
  public static final int ID_ContractorCity = 7;

  /** ContractorCity field name. */
  public static final String FLD_ContractorCity = "ContractorCity";



  /** ContractorState field ID. */
  public static final int ID_ContractorState = 8;

  /** ContractorState field name. */
  public static final String FLD_ContractorState = "ContractorState";



  /** ContractorZip field ID. */
  public static final int ID_ContractorZip = 9;

  /** ContractorZip field name. */
  public static final String FLD_ContractorZip = "ContractorZip";



  /** ContractorCountry field ID. */
  public static final int ID_ContractorCountry = 10;

  /** ContractorCountry field name. */
  public static final String FLD_ContractorCountry = "ContractorCountry";



  /** ContractorCountryCode field ID. */
  public static final int ID_ContractorCountryCode = 11;

  /** ContractorCountryCode field name. */
  public static final String FLD_ContractorCountryCode = "ContractorCountryCode";



  /** ContractorPrimaryContactId field ID. */
  public static final int ID_ContractorPrimaryContactId = 12;

  /** ContractorPrimaryContactId field name. */
  public static final String FLD_ContractorPrimaryContactId =
    "ContractorPrimaryContactId";



  /** ContractorPrimaryContactName field ID. */
  public static final int ID_ContractorPrimaryContactName = 13;

  /** ContractorPrimaryContactName field name. */
  public static final String FLD_ContractorPrimaryContactName =
    "ContractorPrimaryContactName";



  /** ContractorPrimaryContactPhone field ID. */
  public static final int ID_ContractorPrimaryContactPhone = 14;

  /** ContractorPrimaryContactPhone field name. */
  public static final String FLD_ContractorPrimaryContactPhone =
    "ContractorPrimaryContactPhone";



  /** ContractorPrimaryContactEmail field ID. */
  public static final int ID_ContractorPrimaryContactEmail = 15;

  /** ContractorPrimaryContactEmail field name. */
  public static final String FLD_ContractorPrimaryContactEmail =
    "ContractorPrimaryContactEmail";



  /** BuyerAddrLine1 field ID. */
  public static final int ID_BuyerAddrLine1 = 16;

  /** BuyerAddrLine1 field name. */
  public static final String FLD_BuyerAddrLine1 = "BuyerAddrLine1";



  /** BuyerAddrLine2 field ID. */
  public static final int ID_BuyerAddrLine2 = 17;

  /** BuyerAddrLine2 field name. */
  public static final String FLD_BuyerAddrLine2 = "BuyerAddrLine2";



  /** BuyerAddrLine3 field ID. */
  public static final int ID_BuyerAddrLine3 = 18;

  /** BuyerAddrLine3 field name. */
  public static final String FLD_BuyerAddrLine3 = "BuyerAddrLine3";



  /** BuyerCity field ID. */
  public static final int ID_BuyerCity = 19;

  /** BuyerCity field name. */
  public static final String FLD_BuyerCity = "BuyerCity";



  /** BuyerState field ID. */
  public static final int ID_BuyerState = 20;

  /** BuyerState field name. */
  public static final String FLD_BuyerState = "BuyerState";



  /** BuyerZip field ID. */
  public static final int ID_BuyerZip = 21;

  /** BuyerZip field name. */
  public static final String FLD_BuyerZip = "BuyerZip";



  /** BuyerCountry field ID. */
  public static final int ID_BuyerCountry = 22;

  /** BuyerCountry field name. */
  public static final String FLD_BuyerCountry = "BuyerCountry";



  /** BuyerCountryCode field ID. */
  public static final int ID_BuyerCountryCode = 23;

  /** BuyerCountryCode field name. */
  public static final String FLD_BuyerCountryCode = "BuyerCountryCode";



  /** BuyerPrimaryContactId field ID. */
  public static final int ID_BuyerPrimaryContactId = 24;

  /** BuyerPrimaryContactId field name. */
  public static final String FLD_BuyerPrimaryContactId = "BuyerPrimaryContactId";



  /** ContractManagerId field ID. */
  public static final int ID_ContractManagerId = 25;

  /** ContractManagerId field name. */
  public static final String FLD_ContractManagerId = "ContractManagerId";



  /** ContractManagerName field ID. */
  public static final int ID_ContractManagerName = 26;

  /** ContractManagerName field name. */
  public static final String FLD_ContractManagerName = "ContractManagerName";



  /** ContractTitle field ID. */
  public static final int ID_ContractTitle = 27;

  /** ContractTitle field name. */
  public static final String FLD_ContractTitle = "ContractTitle";



  /** ContractNumber field ID. */
  public static final int ID_ContractNumber = 28;

  /** ContractNumber field name. */
  public static final String FLD_ContractNumber = "ContractNumber";



  /** ContractScope field ID. */
  public static final int ID_ContractScope = 29;

  /** ContractScope field name. */
  public static final String FLD_ContractScope = "ContractScope";



  /** ContractDate field ID. */
  public static final int ID_ContractDate = 30;

  /** ContractDate field name. */
  public static final String FLD_ContractDate = "ContractDate";



  /** ContractStartDate field ID. */
  public static final int ID_ContractStartDate = 31;

  /** ContractStartDate field name. */
  public static final String FLD_ContractStartDate = "ContractStartDate";



  /** ContractFinishDate field ID. */
  public static final int ID_ContractFinishDate = 32;

  /** ContractFinishDate field name. */
  public static final String FLD_ContractFinishDate = "ContractFinishDate";



  /** EstimatedCost field ID. */
  public static final int ID_EstimatedCost = 33;

  /** EstimatedCost field name. */
  public static final String FLD_EstimatedCost = "EstimatedCost";



  /** ContractStatus field ID. */
  public static final int ID_ContractStatus = 34;

  /** ContractStatus field name. */
  public static final String FLD_ContractStatus = "ContractStatus";



  /** Array of field IDs comprising the business object's key. */
  private static final int[] keyFieldIds =
    new int[] { 
      ID_ContractId 
    };

  /** Array of field IDs comprising the business object's secondary key(s). */
  private static final int[] secondaryKeyFieldIds =
    { 
    };

  /** Array of field names comprising the business object's name field. */
  private static final String[] nameFields = null;

  /** Order by specification for default retrieve. */
  private static final String defaultOrderBy = null;

  /** Array of join definitions for joined objects. */
  private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjectDefs =
    {
      new com.pelsavia.bo.defs.JoinedObjectDef(
        /* joinedObjectName    */ "ContractManager",
        /* joinString          */ "contract.cont_mgr_id*=users.user_id",
        /* masterBoName        */ CONTRACT_BO_NAME,
        /* masterObjectKey     */ new int[] {25},
        /* joinBoName          */ "User",
        /* joinBoObjectKey     */ new int[] {1},
        /* deleteMethod        */ com.pelsavia.bo.support.DeleteMethod.Nothing,
        /* updateable          */ false),
      new com.pelsavia.bo.defs.JoinedObjectDef(
        /* joinedObjectName    */ "ContractorPrimaryContact",
        /* joinString          */ "contract.contractor_prim_id*=alias_users.user_id",
        /* masterBoName        */ CONTRACT_BO_NAME,
        /* masterObjectKey     */ new int[] {12},
        /* joinBoName          */ "User",
        /* joinBoObjectKey     */ new int[] {1},
        /* deleteMethod        */ com.pelsavia.bo.support.DeleteMethod.Nothing,
        /* updateable          */ false)
    };

  /** Array of field definitions. */
  private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
    {
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_ContractId,
        /* boFieldName              */ FLD_ContractId,
        /* integrationName          */ "=contract.cont_id",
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
        /* boId                     */ ID_ContractorId,
        /* boFieldName              */ FLD_ContractorId,
        /* integrationName          */ "=contract.contractor_id",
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
        /* boId                     */ ID_BuyerId,
        /* boFieldName              */ FLD_BuyerId,
        /* integrationName          */ "=contract.buyer_id",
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
        /* integrationName          */ "=contract.seq_num",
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
        /* boId                     */ ID_ContractorAddrLine1,
        /* boFieldName              */ FLD_ContractorAddrLine1,
        /* integrationName          */ "=contract.contractor_addr_line1",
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
        /* boId                     */ ID_ContractorAddrLine2,
        /* boFieldName              */ FLD_ContractorAddrLine2,
        /* integrationName          */ "=contract.contractor_addr_line2",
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
        /* boId                     */ ID_ContractorAddrLine3,
        /* boFieldName              */ FLD_ContractorAddrLine3,
        /* integrationName          */ "=contract.contractor_addr_line3",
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
        /* boId                     */ ID_ContractorCity,
        /* boFieldName              */ FLD_ContractorCity,
        /* integrationName          */ "=contract.contractor_addr_city",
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
        /* boId                     */ ID_ContractorState,
        /* boFieldName              */ FLD_ContractorState,
        /* integrationName          */ "=contract.contractor_addr_state",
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
        /* boId                     */ ID_ContractorZip,
        /* boFieldName              */ FLD_ContractorZip,
        /* integrationName          */ "=contract.contractor_addr_zip",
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
        /* boId                     */ ID_ContractorCountry,
        /* boFieldName              */ FLD_ContractorCountry,
        /* integrationName          */ "=contract.contractor_addr_country",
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
        /* boId                     */ ID_ContractorCountryCode,
        /* boFieldName              */ FLD_ContractorCountryCode,
        /* integrationName          */ "=contract.contractor_addr_country_code",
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
        /* boId                     */ ID_ContractorPrimaryContactId,
        /* boFieldName              */ FLD_ContractorPrimaryContactId,
        /* integrationName          */ "=contract.contractor_prim_id",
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
        /* boId                     */ ID_ContractorPrimaryContactName,
        /* boFieldName              */ FLD_ContractorPrimaryContactName,
        /* integrationName          */ "=alias_users.actual_name",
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
        /* boId                     */ ID_ContractorPrimaryContactPhone,
        /* boFieldName              */ FLD_ContractorPrimaryContactPhone,
        /* integrationName          */ "=alias_users.office_phone",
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
        /* boId                     */ ID_ContractorPrimaryContactEmail,
        /* boFieldName              */ FLD_ContractorPrimaryContactEmail,
        /* integrationName          */ "=alias_users.email_addr",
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
        /* boId                     */ ID_BuyerAddrLine1,
        /* boFieldName              */ FLD_BuyerAddrLine1,
        /* integrationName          */ "=contract.buyer_addr_line1",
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
        /* boId                     */ ID_BuyerAddrLine2,
        /* boFieldName              */ FLD_BuyerAddrLine2,
        /* integrationName          */ "=contract.buyer_addr_line2",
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
        /* boId                     */ ID_BuyerAddrLine3,
        /* boFieldName              */ FLD_BuyerAddrLine3,
        /* integrationName          */ "=contract.buyer_addr_line3",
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
        /* boId                     */ ID_BuyerCity,
        /* boFieldName              */ FLD_BuyerCity,
        /* integrationName          */ "=contract.buyer_addr_city",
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
        /* boId                     */ ID_BuyerState,
        /* boFieldName              */ FLD_BuyerState,
        /* integrationName          */ "=contract.buyer_addr_state",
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
        /* boId                     */ ID_BuyerZip,
        /* boFieldName              */ FLD_BuyerZip,
        /* integrationName          */ "=contract.buyer_addr_zip",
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
        /* boId                     */ ID_BuyerCountry,
        /* boFieldName              */ FLD_BuyerCountry,
        /* integrationName          */ "=contract.buyer_addr_country",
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
        /* boId                     */ ID_BuyerCountryCode,
        /* boFieldName              */ FLD_BuyerCountryCode,
        /* integrationName          */ "=contract.buyer_addr_country_code",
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
        /* boId                     */ ID_BuyerPrimaryContactId,
        /* boFieldName              */ FLD_BuyerPrimaryContactId,
        /* integrationName          */ "=contract.buyer_prim_id",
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
        /* boId                     */ ID_ContractManagerId,
        /* boFieldName              */ FLD_ContractManagerId,
        /* integrationName          */ "=contract.cont_mgr_id",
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
        /* boId                     */ ID_ContractManagerName,
        /* boFieldName              */ FLD_ContractManagerName,
        /* integrationName          */ "=users.actual_name",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4010,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.ReadOnly,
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
        /* maxLengthProperty        */ com.pelsavia.bo.defs.FieldDef.parseNumber("32"),
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null),
      new com.pelsavia.bo.defs.FieldDef(
        /* boId                     */ ID_ContractTitle,
        /* boFieldName              */ FLD_ContractTitle,
        /* integrationName          */ "=contract.cont_title",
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
        /* boId                     */ ID_ContractNumber,
        /* boFieldName              */ FLD_ContractNumber,
        /* integrationName          */ "=contract.cont_number",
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
        /* boId                     */ ID_ContractScope,
        /* boFieldName              */ FLD_ContractScope,
        /* integrationName          */ "=contract.cont_scope",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4018,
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
        /* boId                     */ ID_ContractDate,
        /* boFieldName              */ FLD_ContractDate,
        /* integrationName          */ "=contract.cont_date",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4001,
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
        /* boId                     */ ID_ContractStartDate,
        /* boFieldName              */ FLD_ContractStartDate,
        /* integrationName          */ "=contract.cont_start_date",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4001,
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
        /* boId                     */ ID_ContractFinishDate,
        /* boFieldName              */ FLD_ContractFinishDate,
        /* integrationName          */ "=contract.cont_finish_date",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4001,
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
        /* boId                     */ ID_EstimatedCost,
        /* boFieldName              */ FLD_EstimatedCost,
        /* integrationName          */ "=contract.cont_estim_cost",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4002,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ "0.0",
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
        /* boId                     */ ID_ContractStatus,
        /* boFieldName              */ FLD_ContractStatus,
        /* integrationName          */ "=contract.cont_status",
        /* groupInfo                */ "",
        /* mappingName              */ "",
        /* boFieldType              */ 4011,
        /* access                   */ com.pelsavia.bo.support.FieldAccess.None,
        /* defaultVal               */ com.pelsavia.enm.ContractStatus.getContractStatus("cs_drft").toString(),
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
        /* enumName                 */ "ContractStatus",
        /* maxLengthProperty        */ null,
        /* max                      */ null,
        /* min                      */ null,
        /* arrayFields              */ null)
    };

  /**
   * Each object def keeps its own search settings, and this class defines no search index. The
   * array is empty rather than null, so getSearchIndices() can be looped over without a null check
   * and gives zero entries. These statics are initialised before CONTRACT_DEF because static
   * initialisers run in textual order. If the singleton declaration moved above them, the
   * constructor would run while they were still null.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  /**
   * The array is empty and not null, for the same reason as searchIndices: callers can iterate it
   * and get zero stored fields.
   */
  private static String[] searchStoredFields = {};

  /** Mapping of field name to field index. */
  private static final java.util.Map<String, Integer> fieldIndexByName =
    fieldIndexByName(fieldDefs);

  /** Mapping of field column to field index. */
  private static final java.util.Map<String, Integer> fieldIndexByColumn =
    fieldIndexByIntegrationName(fieldDefs);

  /** Static singleton instance of the Contract def. */
  public static final ContractDef CONTRACT_DEF = new ContractDef();

  /**
   * Constructs the ContractDef instance (private since this is a static
   * singleton).
   */
  private ContractDef()
    {
      // Everything passed here is a static field declared above CONTRACT_DEF, so it is already
      // initialised when this private constructor runs from the singleton's initialiser. This
      // includes fieldDefs and the two index maps built from fieldDefs. Declaring CONTRACT_DEF
      // earlier in the class would hand nulls to the super constructor. The key is ContractId
      // (field ID 0), and the secondary key array is empty. The arrays are passed directly, not
      // copied here. The field IDs used across this class (ID_ContractId = 0 up to
      // ID_ContractStatus = 34) run in the same order as the entries in fieldDefs. That keeps each
      // ID equal to its entry's position, so adding, removing or reordering a FieldDef means
      // renumbering the ID constants, and any raw indexes in joinedObjectDefs, to match. For
      // example, masterObjectKey {25} in the ContractManager join is ID_ContractManagerId, whose
      // column contract.cont_mgr_id appears in that join's string. The -1 values for
      // descFieldCount and nFieldIDs are passed through unchanged.
      super(/* boName             */ CONTRACT_BO_NAME,
            /* childBoName        */ CONTRACT_SERVER_BO_NAME,
            /* integrationName    */ CONTRACT_INTEGRATION_BO_NAME,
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
      // This has to come after super(...), because SequenceNumberDef takes this def as an argument
      // and Java forbids using this before the super call. The sequence field is SequenceNum (ID
      // 3). It is the only other FieldDef flagged partOfKey besides ContractId, even though
      // keyFieldIds lists only ContractId. No unique constraints are assigned for Contract.
      this.sequenceNumber = new com.pelsavia.bo.defs.SequenceNumberDef(this,
        new int[] { ID_SequenceNum });
    }

  /**
   * Returns a String representation of this instance.
   */
  @Override
  public String toString()
    {
      // This gives "BusinessObjectDef[Contract]". It uses the constant business object name, not
      // any instance state, so every call returns the same text.
      return "BusinessObjectDef[" + CONTRACT_BO_NAME + ']';
    }

  /**
   * Indicates whether or not this business object can be created.
   *
   * @return    <code>true</code> if can be created.
   */
  @Override
  public boolean canCreate()
    {
      // Contract objects are creatable. CwbsDef returns false from the same method, so the two
      // defs differ on this rule even though both are built the same way.
      return true;
    }

  /**
   * Returns the names of the search indices associated with this object.
   *
   * @return    Search indices names.
   */
  @Override
  public String[] getSearchIndices()
    {
      // This returns the same static array on every call, not a copy. Any element written by a
      // caller is therefore seen by every later caller. As declared it holds no entries.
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
      // This returns the shared static array, with no copy. As declared it is empty.
      return searchStoredFields;
    }

}
