/*
 * Defines the RoleRate business object as a single static metadata instance. It covers a table
 * named rolerate with nineteen fields numbered 0 to 18, a join to the Roles object through RoleId,
 * a primary key on RoleRateId, and a unique constraint on RoleId. The field ids, field names, the
 * FieldDef array and the two lookup maps built from that array all describe the same fields, so
 * they must stay in step. Static initialization runs in textual order and ends by building
 * ROLERATE_DEF, whose constructor hands every static definition to StaticBusinessObjectDef.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * The only instance is ROLERATE_DEF, because the private constructor blocks construction from
 * outside this class.
 */
public class RoleRateDef extends StaticBusinessObjectDef
{
  private RoleRateDef() 
  {
    // Passes, in this order, the three object names, the table and database names, the key arrays,
    // the field array, both maps, the join array, the key field names and the sort field. The
    // literal false flags and the two -1 arguments are fixed for this object. Every array and map
    // argument is a non-constant static field, so it must already be initialized when this runs.
    super(ROLERATE_BO_NAME, ROLERATE_SERVER_BO_NAME,
          ROLERATE_INTEGRATION_BO_NAME,
          tableName, databaseName, false, false,
          primaryKeyIds, alternateKeyIds, -1, -1, fieldDefs,
          fieldIdByName, fieldIdByAlias, joinedObjectDefs,
          keyFieldNames, sortFieldName, false);
    
    // Assigned after super returns because it passes this to UniqueConstraintDef, and Java does
    // not allow this in the arguments to super. It declares one constraint covering only the
    // RoleId field (id 1).
    uniqueConstraints = new UniqueConstraintDef[]{
      new UniqueConstraintDef(this, new int[]{ID_RoleId}, "null")
    };
  }

  @Override 
  public String toString() 
  {
    // Yields, for example, BusinessObjectDef[RoleRate]. It uses the business object name, not the
    // table name.
    return "BusinessObjectDef[" + ROLERATE_BO_NAME + "]";
  }

  /**
   * All three names hold the same text, RoleRate, so the business, server and integration names of
   * this object cannot be told apart by value.
   */
  public static final String ROLERATE_BO_NAME = "RoleRate";
  public static final String ROLERATE_SERVER_BO_NAME = "RoleRate";
  public static final String ROLERATE_INTEGRATION_BO_NAME = "RoleRate";

  /**
   * The column expressions in fieldDefs and the join expression repeat this table name as a prefix
   * (rolerate.role_rate_id), so renaming the table means editing each of them.
   */
  private static final String tableName = "rolerate";
  private static final String databaseName = "PMDB";

  /**
   * Each ID_ constant equals the position of its FieldDef in fieldDefs and the literal passed as
   * that FieldDef's first argument; for instance ID_RoleId is 1 and fieldDefs[1] is built with 1.
   * Inserting a field means renumbering every later constant and every later literal.
   */
  public static final int ID_RoleRateId = 0;
  public static final String FLD_RoleRateId = "RoleRateId";

  public static final int ID_RoleId = 1;
  public static final String FLD_RoleId = "RoleId";

  /**
   * The five CostPerQuantity fields (ids 2 to 6) read the columns cost_per_qty through
   * cost_per_qty5, and each gets the parsed numbers 0 and 9999999999999.99. Their attribute
   * strings carry the name entries PricePerUnit through PricePerUnit5, which is the same text as
   * the FLD_ names of ids 7 to 11.
   */
  public static final int ID_CostPerQuantity = 2;
  public static final String FLD_CostPerQuantity = "CostPerQuantity";

  public static final int ID_CostPerQuantity2 = 3;
  public static final String FLD_CostPerQuantity2 = "CostPerQuantity2";

  public static final int ID_CostPerQuantity3 = 4;
  public static final String FLD_CostPerQuantity3 = "CostPerQuantity3";

  public static final int ID_CostPerQuantity4 = 5;
  public static final String FLD_CostPerQuantity4 = "CostPerQuantity4";

  public static final int ID_CostPerQuantity5 = 6;
  public static final String FLD_CostPerQuantity5 = "CostPerQuantity5";

  /**
   * The five PricePerUnit fields (ids 7 to 11) have no column expression. Each instead lists two
   * other field names; for example, PricePerUnit3 lists CostPerQuantity3,CostQtyType and so
   * depends on ids 4 and 12. Renaming either of those fields means editing these lists too. They
   * carry no parsed numbers and no attribute string.
   */
  public static final int ID_PricePerUnit = 7;
  public static final String FLD_PricePerUnit = "PricePerUnit";

  public static final int ID_PricePerUnit2 = 8;
  public static final String FLD_PricePerUnit2 = "PricePerUnit2";

  public static final int ID_PricePerUnit3 = 9;
  public static final String FLD_PricePerUnit3 = "PricePerUnit3";

  public static final int ID_PricePerUnit4 = 10;
  public static final String FLD_PricePerUnit4 = "PricePerUnit4";

  public static final int ID_PricePerUnit5 = 11;
  public static final String FLD_PricePerUnit5 = "PricePerUnit5";

  /**
   * CostQtyType reads roles.cost_qty_type, a column of the joined roles table rather than of
   * rolerate, so its value comes through the Role join on RoleId. Every PricePerUnit field names
   * it next to its CostPerQuantity counterpart.
   */
  public static final int ID_CostQtyType = 12;
  public static final String FLD_CostQtyType = "CostQtyType";

  /**
   * RoleShortName and RoleName also come from the roles table through the same join. They are
   * built with FieldAccess.ReadOnly, with the parsed numbers 20 and 100 in the slot where
   * CostQtyType has 24.
   */
  public static final int ID_RoleShortName = 13;
  public static final String FLD_RoleShortName = "RoleShortName";

  public static final int ID_RoleName = 14;
  public static final String FLD_RoleName = "RoleName";

  /**
   * The four audit fields (ids 15 to 18) map to create_date, update_date, create_user and
   * update_user on rolerate, and each is ReadOnly. The FLD_ names LastUpdateDate and
   * LastUpdateUser differ from their column names update_date and update_user.
   */
  public static final int ID_CreateDate = 15;
  public static final String FLD_CreateDate = "CreateDate";

  public static final int ID_LastUpdateDate = 16;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  public static final int ID_CreateUser = 17;
  public static final String FLD_CreateUser = "CreateUser";

  public static final int ID_LastUpdateUser = 18;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";


  /**
   * The primary key is the RoleRateId field alone, while keyFieldNames holds FLD_RoleId, so the
   * two arrays name different fields.
   */
  private static final int[] primaryKeyIds = new int[]{ID_RoleRateId};
  /**
   * This is a zero-length array, not null, so the superclass receives an empty array.
   */
  private static final int[] alternateKeyIds = new int[]{};
  private static final String[] keyFieldNames = new String[]{FLD_RoleId};
  private static final String sortFieldName = null;
  /**
   * The single join, named Role, links this object's RoleId field to the Roles object through the
   * expression rolerate.role_id*=roles.role_id, with DeleteMethod.Nothing. It is the source of the
   * roles columns read by ids 12 to 14.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    new JoinedObjectDef(
      "Role",
      "rolerate.role_id*=roles.role_id",
      ROLERATE_BO_NAME,
      new int[]{ID_RoleId},
      "Roles",
      new int[]{1},
      DeleteMethod.Nothing,
      false)
  };

  /**
   * Order matters here: each entry's array index is its field id, and the maps below are computed
   * from this array. The last argument of most entries is a pipe-separated list of comma-joined
   * pairs, such as filterable,true|name,ObjectId. The PricePerUnit and CostQtyType entries pass
   * null there instead.
   */
  private static final FieldDef[] fieldDefs = 
  {
    new FieldDef(
        0,
        FLD_RoleRateId,
        "=rolerate.role_rate_id",
        "",
        "",
        4006,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        true,
        true,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,ObjectId"),

    new FieldDef(
        1,
        FLD_RoleId,
        "=rolerate.role_id",
        "",
        "",
        4006,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        true,
        true,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,RoleObjectId|refersTo,Role"),
        
    new FieldDef(
        2,
        FLD_CostPerQuantity,
        "=rolerate.cost_per_qty",
        "",
        "",
        4002,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        true,
        null,
        FieldDef.parseNumber("0"), 
        FieldDef.parseNumber("9999999999999.99"),
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,PricePerUnit"),

    new FieldDef(
        3,
        FLD_CostPerQuantity2,
        "=rolerate.cost_per_qty2",
        "",
        "",
        4002,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        true,
        null,
        FieldDef.parseNumber("0"), 
        FieldDef.parseNumber("9999999999999.99"),
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,PricePerUnit2"),

    new FieldDef(
        4,
        FLD_CostPerQuantity3,
        "=rolerate.cost_per_qty3",
        "",
        "",
        4002,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        true,
        null,
        FieldDef.parseNumber("0"), 
        FieldDef.parseNumber("9999999999999.99"),
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,PricePerUnit3"),

    new FieldDef(
        5,
        FLD_CostPerQuantity4,
        "=rolerate.cost_per_qty4",
        "",
        "",
        4002,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        true,
        null,
        FieldDef.parseNumber("0"), 
        FieldDef.parseNumber("9999999999999.99"),
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,PricePerUnit4"),

    new FieldDef(
        6,
        FLD_CostPerQuantity5,
        "=rolerate.cost_per_qty5",
        "",
        "",
        4002,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        true,
        null,
        FieldDef.parseNumber("0"), 
        FieldDef.parseNumber("9999999999999.99"),
        null,
        null,
        null,
        null,
        "filterable,true|orderable,true|name,PricePerUnit5"),

    new FieldDef(
        7,
        FLD_PricePerUnit,
        "CostPerQuantity,CostQtyType",
        "",
        "",
        4014,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111, 
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null),
        
    new FieldDef(
        8,
        FLD_PricePerUnit2,
        "CostPerQuantity2,CostQtyType",
        "",
        "",
        4014,
        FieldAccess.None, 
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111, 
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null, 
        null),
        
    new FieldDef(
        9,
        FLD_PricePerUnit3,
        "CostPerQuantity3,CostQtyType",
        "",
        "",
        4014,
        FieldAccess.None, 
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111, 
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null, 
        null),
        
    new FieldDef(
        10,
        FLD_PricePerUnit4,
        "CostPerQuantity4,CostQtyType",
        "",
        "",
        4014,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111, 
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null),
        
    new FieldDef(
        11,
        FLD_PricePerUnit5,
        "CostPerQuantity5,CostQtyType",
        "",
        "",
        4014,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111, 
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null, 
        null),

    new FieldDef(
        12,
        FLD_CostQtyType,
        "=roles.cost_qty_type",
        "",
        "",
        4010,
        FieldAccess.None,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        true,
        null,
        null,
        null,
        null, 
        FieldDef.parseNumber("24"),
        null,
        null,
        null),
        
    new FieldDef(
        13,
        FLD_RoleShortName,
        "=roles.role_short_name",
        "",
        "",
        4010,
        FieldAccess.ReadOnly,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        true,
        false,
        null,
        null,
        null,
        null,
        FieldDef.parseNumber("20"),
        null,
        null,
        "filterable,true|orderable,true|access,ReadOnly|name,RoleId"),

    new FieldDef(
        14,
        FLD_RoleName,
        "=roles.role_name",
        "",
        "",
        4010,
        FieldAccess.ReadOnly,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        true,
        false,
        null,
        null,
        null,
        null,
        FieldDef.parseNumber("100"),
        null,
        null,
        "exposed,true|filterable,true|orderable,true|access,ReadOnly|name,RoleName"),
  
    new FieldDef(
        15,
        FLD_CreateDate,
        "=rolerate.create_date",
        "",
        "",
        4001,
        FieldAccess.ReadOnly,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

    new FieldDef(
        16,
        FLD_LastUpdateDate,
        "=rolerate.update_date",
        "",
        "",
        4001,
        FieldAccess.ReadOnly,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

    new FieldDef(
        17,
        FLD_CreateUser,
        "=rolerate.create_user",
        "",
        "",
        4010,
        FieldAccess.ReadOnly,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

    new FieldDef(
        18,
        FLD_LastUpdateUser,
        "=rolerate.update_user",
        "",
        "",
        4010,
        FieldAccess.ReadOnly,
        null,
        null,
        FieldRollupType.NONE,
        null,
        null,
        1111,
        null,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),

  };

  /**
   * No code in this class changes the three search settings, and the getters return these same
   * objects.
   */
  private static String[] searchIndices = new String[0];
  private static String searchDisplayField = null; 
  private static String[] searchStoredFields = new String[0];

  /**
   * Declared after fieldDefs because the initializer reads it. The constructor then passes this
   * map and fieldIdByAlias to the superclass.
   */
  private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdByAlias = fieldIndexByIntegrationName(fieldDefs);

  // Created last, once all static definitions above are initialized
  public static final RoleRateDef ROLERATE_DEF;
  /**
   * The constructor reads non-constant static arrays and maps. If the instance were created in an
   * earlier initializer, those fields would still be null when the superclass received them.
   */
  static
  {
    ROLERATE_DEF = new RoleRateDef();
  }

  @Override 
  public boolean canCreate()
  {
    // Returns true without checking any state.
    return true;
  }

  @Override
  public String[] getSearchIndices()
  {
    // Returns the shared static zero-length array, which has no elements that a caller could
    // alter.
    return searchIndices;
  }

  @Override
  public String getSearchDisplayField()
  {
    // Returns null, so callers must handle a missing display field.
    return searchDisplayField;
  }

  @Override
  public String[] getSearchStoredFields()
  {
    // Returns the same shared zero-length array on every call.
    return searchStoredFields;
  }
}
