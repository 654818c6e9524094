/*
 * Describes the currency business object as static metadata: its names, the currtype table in the
 * PMDB database, sixteen field definitions, its key, identity fields and unique constraints. Each
 * field ID indexes into the fieldDefs array, and the two lookup maps are built from that array
 * before the single shared instance is constructed. The constructor hands these static arrays and
 * maps to the StaticBusinessObjectDef base and then sets two unique constraints. Static fields
 * initialize in textual order, so everything the constructor reads is declared above
 * PRMCURRENCY_DEF.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.NegativeCurrencyFormat;
import com.pelsavia.enm.PositiveCurrencyFormat;

import java.util.Map;

/**
 * The constructor is private and called only by the PRMCURRENCY_DEF initializer, so that constant
 * is the one object of this type; the overrides below report fixed values for it.
 */
@SuppressWarnings({"unused", "SameReturnValue", "RedundantArrayCreation"}) public class PrmCurrencyDef
    extends StaticBusinessObjectDef
{



  /**
   The name of this business object for BO.
   */
  public static final String PRMCURRENCY_BO_NAME = "PrmCurrency";

  // The server name matches the BO name, while the integration name is "Currency"; all three reach
  // the base constructor in this order.
  public static final String PRMCURRENCY_SERVER_BO_NAME = "PrmCurrency";
  public static final String PRMCURRENCY_INTEGRATION_BO_NAME = "Currency";

  /**
   * Get a value indicating whether this StaticBusinessObjectDef describes global static data.
   * If TRUE, then the data is of the same nature for all projects in the system.
   * If FALSE, the data is project specific.
   */
  public boolean isGlobal()
  {
    return true; /// true => this is data that is for all projects.
  }



  /**
   The name of the database table where the data for this business object is stored.
   */
  private static final String tableName = "currtype";


  // The table and database names are passed to the base constructor right after the three business
  // object names.
  private static final String databaseName = "PMDB";

  /**
   The unique identifier of a currency.
   */
  public static final int ID_CurrencyId = 0;
  // Each ID constant equals the position of its entry in fieldDefs (CurrencyId is entry 0,
  // LastUpdateUser entry 15), and each FLD constant is the name that entry is built with;
  // reordering either the constants or the array breaks that match.
  public static final String FLD_CurrencyId = "CurrencyId";
  /**
   Indicates if the currency is the base currency.
   */
  public static final int ID_IsBaseCurrency = 1;
  public static final String FLD_IsBaseCurrency = "IsBaseCurrency";
  /**
   The number of decimal places.
   */
  public static final int ID_DecimalDigits = 2;
  public static final String FLD_DecimalDigits = "DecimalDigits";
  /**
   The currency symbol.
   */
  public static final int ID_CurrencySymbol = 3;
  public static final String FLD_CurrencySymbol = "CurrencySymbol";
  /**
   The decimal symbol.
   */
  public static final int ID_DecimalSymbol = 4;
  public static final String FLD_DecimalSymbol = "DecimalSymbol";
  /**
   The digit grouping symbol.
   */
  public static final int ID_DigitGroupingSymbol = 5;
  public static final String FLD_DigitGroupingSymbol = "DigitGroupingSymbol";
  /**
   Type of format to use for positive currency values.
   */
  public static final int ID_PositiveCurrencyFormat = 6;
  public static final String FLD_PositiveCurrencyFormat = "PositiveCurrencyFormat";
  /**
   Type of format to use for negative currency values.
   */
  public static final int ID_NegativeCurrencyFormat = 7;
  public static final String FLD_NegativeCurrencyFormat = "NegativeCurrencyFormat";
  /**
   The currency type.
   */
  public static final int ID_CurrencyType = 8;
  public static final String FLD_CurrencyType = "CurrencyType";
  /**
   The short name of the currency type.
   */
  public static final int ID_CurrencyName = 9;
  public static final String FLD_CurrencyName = "CurrencyName";
  /**
   The number of digits in each group when grouping large numbers.
   */
  public static final int ID_GroupDigitCount = 10;
  public static final String FLD_GroupDigitCount = "GroupDigitCount";
  /**
   The rate to exchange foreign currency for base currency.
   */
  public static final int ID_BaseExchangeRate = 11;
  public static final String FLD_BaseExchangeRate = "BaseExchangeRate";
  /**
   The date and time the currency was created.
   */
  public static final int ID_CreateDate = 12;
  public static final String FLD_CreateDate = "CreateDate";
  /**
   The date and time the currency was last updated.
   */
  public static final int ID_LastUpdateDate = 13;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  /**
   The user that created the currency.
   */
  public static final int ID_CreateUser = 14;
  public static final String FLD_CreateUser = "CreateUser";
  /**
   The user that most recently updated the currency.
   */
  public static final int ID_LastUpdateUser = 15;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";


  // The key is the single field at index 0, and there are no foreign keys or joined objects.
  private static final int[] primaryKeyIds = new int[] {ID_CurrencyId};

  private static final int[] foreignKeyIds = new int[] { };

  // The identity is these three fields by name, whereas the unique constraints set in the
  // constructor cover CurrencyType and CurrencyName separately, not this triple.
  private static final String[] identityFieldNames = new String[] { FLD_CurrencyType, FLD_CurrencyName, FLD_CurrencySymbol};


  // No sort field is set; the null goes to the base constructor as is.
  private static final String sortField = null;

  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] { };

  // Entries whose source starts with "=" name a currtype column; IsBaseCurrency names the
  // CurrencyId field instead and is read-only, as are the four audit fields. The last argument is
  // a pipe-separated list of key,value pairs, for example exposing CurrencyId as ObjectId,
  // CurrencyType as Name and CurrencyName as Id. DecimalDigits carries the parsed pair 0 and 2,
  // BaseExchangeRate the pair 0.000001 and 999999999.999999. The two format fields look up their
  // enum value while the class initializes, so that lookup must return non-null for the class to
  // load.
  private static final FieldDef[] fieldDefs = new FieldDef[] { new FieldDef(ID_CurrencyId, FLD_CurrencyId, "=currtype.curr_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|notNull,true"), new FieldDef(ID_IsBaseCurrency, FLD_IsBaseCurrency, "CurrencyId", "", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,IsBaseCurrency|access,ReadOnly"), new FieldDef(ID_DecimalDigits, FLD_DecimalDigits, "=currtype.decimal_digit_cnt", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("2"), null, null, null, null, "filterable,true|orderable,true|name,DecimalPlaces"), new FieldDef(ID_CurrencySymbol, FLD_CurrencySymbol, "=currtype.curr_symbol", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("6"), null, null, "filterable,true|orderable,true|name,Symbol"), new FieldDef(ID_DecimalSymbol, FLD_DecimalSymbol, "=currtype.decimal_symbol", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("6"), null, null, "filterable,true|orderable,true|name,DecimalSymbol"), new FieldDef(ID_DigitGroupingSymbol, FLD_DigitGroupingSymbol, "=currtype.digit_group_symbol", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("6"), null, null, "filterable,true|orderable,true|name,DigitGroupingSymbol"), new FieldDef(ID_PositiveCurrencyFormat, FLD_PositiveCurrencyFormat, "=currtype.pos_curr_fmt_type", "", "", 4011, FieldAccess.None, PositiveCurrencyFormat.getPositiveCurrencyFormat("#1.1").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "PositiveCurrencyFormat", null, null, null, "filterable,true|orderable,true|name,PositiveSymbol"), new FieldDef(ID_NegativeCurrencyFormat, FLD_NegativeCurrencyFormat, "=currtype.neg_curr_fmt_type", "", "", 4011, FieldAccess.None, NegativeCurrencyFormat.getNegativeCurrencyFormat("(#1.1)").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "NegativeCurrencyFormat", null, null, null, "filterable,true|orderable,true|name,NegativeSymbol"), new FieldDef(ID_CurrencyType, FLD_CurrencyType, "=currtype.curr_type", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true"), new FieldDef(ID_CurrencyName, FLD_CurrencyName, "=currtype.curr_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("6"), null, null, "filterable,true|orderable,true|name,Id|notEmpty,true"), new FieldDef(ID_GroupDigitCount, FLD_GroupDigitCount, "=currtype.group_digit_cnt", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(ID_BaseExchangeRate, FLD_BaseExchangeRate, "=currtype.base_exch_rate", "", "", 4005, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, FieldDef.parseNumber("0.000001"), FieldDef.parseNumber("999999999.999999"), null, null, null, null, "filterable,true|orderable,true|name,ExchangeRate"), new FieldDef(ID_CreateDate, FLD_CreateDate, "=currtype.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=currtype.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(ID_CreateUser, FLD_CreateUser, "=currtype.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=currtype.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };

  // The search settings are empty or null, and the getters return these same shared arrays, so a
  // caller that writes into one changes it for every later caller.
  private static String[] searchIndices = new String[] { };
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] { };


  /**
   The field indexes keyed by field name.
   */
  private static final Map<String,Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
  // Built from fieldDefs by the inherited helper, like fieldIndexByName; both must be initialized
  // before PRMCURRENCY_DEF, because the constructor reads them and a static field declared after
  // it would still be null.
  private static final Map<String,Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);
  
  /**
   The singleton instance of this table definition.
   */
  public static final PrmCurrencyDef PRMCURRENCY_DEF = new PrmCurrencyDef();

  private PrmCurrencyDef()
  {
    // Passes the names, storage location, keys, field definitions, both lookup maps, joins,
    // identity fields and sort field to the base class in that order.
    super(PRMCURRENCY_BO_NAME, PRMCURRENCY_SERVER_BO_NAME, PRMCURRENCY_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, foreignKeyIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByColumn, joinedObjectDefs, identityFieldNames, sortField, false);

    // Two one-field constraints, so no two currencies may share a CurrencyType, nor a
    // CurrencyName; this runs after super() because each constraint is given this definition.
    this.uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[] { ID_CurrencyType }, "null"), new UniqueConstraintDef(this, new int[] { ID_CurrencyName }, "null") };
  }

  // A fixed label naming the business object, independent of any field state.
  public String toString()
  {
    return "BusinessObjectDef[PrmCurrency]";
  }

  // Always true, even though isGlobal marks the data as shared by all projects.
  public boolean canCreate()
  {
    return true;
  }

  // Returns the shared empty array rather than a copy.
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  // Null, as no search display field is set.
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  // Returns the shared empty array rather than a copy.
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }

}
