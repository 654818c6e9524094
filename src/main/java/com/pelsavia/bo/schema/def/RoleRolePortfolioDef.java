/*
 * Defines the RoleRolePortfolio business object as one static metadata instance over the table
 * rolfolio, whose rows hold a portfolio id and a role id. Its primary key is the pair PortfolioId
 * and RoleId. Two joins supply RoleName and RoleShortName from roles and PortfolioName from
 * rlfolio. All static arrays and maps are built first, and ROLEROLEPORTFOLIO_DEF is created last
 * so the private constructor sees them initialized.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RoleRolePortfolioDef extends StaticBusinessObjectDef
{
  private RoleRolePortfolioDef() 
  {
    // Uses the same argument order as RoleRateDef, but no uniqueConstraints assignment follows the
    // super call.
    super(ROLEROLEPORTFOLIO_BO_NAME, ROLEROLEPORTFOLIO_SERVER_BO_NAME,
          ROLEROLEPORTFOLIO_INTEGRATION_BO_NAME,
          tableName, databaseName, false, false,
          primaryKeyIds, alternateKeyIds, -1, -1, fieldDefs,
          fieldIdByName, fieldIdByAlias, joinedObjectDefs,
          keyFieldNames, sortFieldName, false);
  }
  
  @Override 
  public String toString() 
  {
    return "BusinessObjectDef[" + ROLEROLEPORTFOLIO_BO_NAME + "]";
  }
  
  public static final String ROLEROLEPORTFOLIO_BO_NAME = "RoleRolePortfolio";
  public static final String ROLEROLEPORTFOLIO_SERVER_BO_NAME = "RoleRolePortfolio";
  public static final String ROLEROLEPORTFOLIO_INTEGRATION_BO_NAME = "";
  
  private static final String tableName = "rolfolio";
  private static final String databaseName = "PMDB";
  
  /**
   * The ID_ constants match their positions in fieldDefs, and here each FieldDef is built with its
   * ID_ constant rather than a literal. Reordering the constants without reordering the array
   * would therefore break the match between id and position.
   */
  public static final int ID_PortfolioId = 0;
  public static final String FLD_PortfolioId = "PortfolioId";
  
  public static final int ID_RoleId = 1;
  public static final String FLD_RoleId = "RoleId";
  
  public static final int ID_RoleName = 2;
  public static final String FLD_RoleName = "RoleName";
  
  public static final int ID_RoleShortName = 3;
  public static final String FLD_RoleShortName = "RoleShortName";
  
  public static final int ID_PortfolioName = 4;
  public static final String FLD_PortfolioName = "PortfolioName";
  
  /**
   * The primary key lists PortfolioId then RoleId, while keyFieldNames lists the same two fields
   * in the opposite order.
   */
  private static final int[] primaryKeyIds = new int[]{ID_PortfolioId, ID_RoleId};
  private static final int[] alternateKeyIds = new int[]{};
  private static final String[] keyFieldNames = new String[]{FLD_RoleId, FLD_PortfolioId};
  private static final String sortFieldName = null;
  /**
   * Both joins use DeleteMethod.Nothing. The RolePortfolio join matches rlfolio_id to the rlfolio
   * table and feeds PortfolioName. The Role join matches role_id to roles and feeds RoleName and
   * RoleShortName.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    new JoinedObjectDef(
      "RolePortfolio",
      "rolfolio.rlfolio_id*=rlfolio.rlfolio_id",
      ROLEROLEPORTFOLIO_BO_NAME,
      new int[]{ID_PortfolioId},
      "RolePortfolio",
      new int[]{0},
      DeleteMethod.Nothing,
      false),
    new JoinedObjectDef(
      "Role",
      "rolfolio.role_id*=roles.role_id",
      ROLEROLEPORTFOLIO_BO_NAME,
      new int[]{ID_RoleId},
      "Roles",
      new int[]{1},
      DeleteMethod.Nothing,
      false)
  };
  
  /**
   * None of these entries carries an attribute string. The two key fields use FieldAccess.None,
   * while the three joined columns are ReadOnly, with the parsed numbers 100, 20 and 40 in the
   * same slot.
   */
  private static final FieldDef[] fieldDefs = 
  {
    new FieldDef(
        ID_PortfolioId,
        FLD_PortfolioId,
        "=rolfolio.rlfolio_id",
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
        null),
        
    new FieldDef(
        ID_RoleId,
        FLD_RoleId,
        "=rolfolio.role_id",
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
        null),
        
    new FieldDef(
        ID_RoleName,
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
        false,
        false,
        null,
        null,
        null,
        null,
        FieldDef.parseNumber("100"),
        null,
        null,      
        null),
        
    new FieldDef(
        ID_RoleShortName,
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
        false,
        false,
        null,
        null,
        null,
        null,
        FieldDef.parseNumber("20"),
        null,
        null,      
        null),
        
    new FieldDef(
        ID_PortfolioName,
        FLD_PortfolioName,
        "=rlfolio.rlfolio_name",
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
        FieldDef.parseNumber("40"),
        null,
        null,      
        null)
  };
  
  private static String[] searchIndices = new String[0];
  private static String searchDisplayField = null; 
  private static String[] searchStoredFields = new String[0];
  
  /**
   * Both maps are computed from fieldDefs, so they must be declared after it.
   */
  private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdByAlias = fieldIndexByIntegrationName(fieldDefs);
  
  // Created last, once all static definitions above are initialized
  public static final RoleRolePortfolioDef ROLEROLEPORTFOLIO_DEF;
  /**
   * The constructor reads non-constant static arrays and maps, which would still be null if the
   * instance were built earlier.
   */
  static
  {
    ROLEROLEPORTFOLIO_DEF = new RoleRolePortfolioDef();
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
    return searchStoredFields;
  }
}
