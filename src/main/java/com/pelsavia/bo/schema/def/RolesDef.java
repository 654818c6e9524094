/*
 * Defines the Roles business object as a fixed schema. Each field has an ID/name constant pair and
 * a FieldDef that maps it to a column of the roles table, an SQL expression, or other fields of
 * the same object. JoinedObjectDef entries link roles to themselves and to several other objects
 * by name. The static arrays and the two lookup maps built from fieldDefs go to the
 * StaticBusinessObjectDef constructor through the single ROLES_DEF instance. That constructor then
 * adds a sequence-number rule and two uniqueness rules. The overrides at the end return fixed
 * values that read no field data.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Only one instance is ever built, because the constructor is private and the only call to it
 * initializes ROLES_DEF.
 */
public class RolesDef extends StaticBusinessObjectDef
{
  ///////////////////////////////////////////////////////////////////////////
  // static constants
  ///////////////////////////////////////////////////////////////////////////
  public static final String ROLES_BO_NAME      = "Roles";
    /**
     * The server name is the same string as ROLES_BO_NAME, while the integration name below is the
     * singular "Role"; all three are passed separately to super.
     */
    public static final String ROLES_SERVER_BO_NAME      = "Roles";

	public static final String ROLES_INTEGRATION_BO_NAME = "Role";
  
  /**
   * Every column-based field expression below is written against this name as a prefix, as in
   * "=roles.role_id".
   */
  private static final String tableName = "roles"; // primary table; the others are joined objects

  private static final String dbName =  "PMDB";

  /**
   * Each ID_ value equals the position of its FieldDef in fieldDefs, and each FLD_ string is that
   * entry's name. Keep the constant pairs and the array order in step when adding, removing or
   * moving a field.
   */
  public static final int    ID_ParentRoleId =  0;
  public static final String FLD_ParentRoleId = "ParentRoleId";
  
  public static final int    ID_RoleId =  1;
  public static final String FLD_RoleId = "RoleId";
  
  /**
   * The expression for this field is the field name ParentRoleId rather than a column, and its
   * FieldDef is ReadOnly.
   */
  public static final int    ID_ParentRoleName =  2;
  public static final String FLD_ParentRoleName = "ParentRoleName";
  
  /**
   * Read from the rolfolio alias, which appears only in the RoleRolePortfolio join expression.
   */
  public static final int    ID_PortfolioId =  3;
  public static final String FLD_PortfolioId = "PortfolioId";
  
  /**
   * Read from the trsrcsum alias, which appears only in the AssignmentSummary join expression;
   * this FieldDef is ReadOnly.
   */
  public static final int    ID_ProjectId =  4;
  public static final String FLD_ProjectId = "ProjectId";
  
  /**
   * Paired with ID_ParentRoleId in the SequenceNumberDef that the constructor builds.
   */
  public static final int    ID_SequenceNum =  5;
  public static final String FLD_SequenceNum = "SequenceNum";
  
  public static final int    ID_RoleShortName =  6;
  public static final String FLD_RoleShortName = "RoleShortName";
  
  public static final int    ID_RoleName =  7;
  public static final String FLD_RoleName = "RoleName";
  
  public static final int    ID_RoleDescription =  8;
  public static final String FLD_RoleDescription = "RoleDescription";
  
  /**
   * This field and UpperRoleShortName wrap their columns in SQL upper() and are ReadOnly, so they
   * are computed values and are never written back as columns.
   */
  public static final int    ID_UpperRoleName =  9;
  public static final String FLD_UpperRoleName = "UpperRoleName";
  
  public static final int    ID_UpperRoleShortName =  10;
  public static final String FLD_UpperRoleShortName = "UpperRoleShortName";
  
  /**
   * The expression lists three other fields of this object, RoleShortName, RoleId and
   * ParentRoleId, instead of a column.
   */
  public static final int    ID_RoleConcatName =  11;
  public static final String FLD_RoleConcatName = "RoleConcatName";
  
  public static final int    ID_CreateDate =  12;
  public static final String FLD_CreateDate = "CreateDate";
  
  public static final int    ID_LastUpdateDate =  13;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  
  public static final int    ID_CreateUser =  14;
  public static final String FLD_CreateUser = "CreateUser";
  
  public static final int    ID_LastUpdateUser =  15;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  
  /**
   * One of only two entries with a non-null eighth FieldDef argument, here "Y". Its metadata
   * renames it to CalculateCostFromUnits.
   */
  public static final int    ID_CostQuantityLinkFlag =  16;
  public static final String FLD_CostQuantityLinkFlag = "CostQuantityLinkFlag";
  
  /**
   * The other entry with a non-null eighth argument, "QT_Hour".
   */
  public static final int    ID_CostQtyType =  17;
  public static final String FLD_CostQtyType = "CostQtyType";
  
  /**
   * The expression is just the field name RoleId. Its metadata is the only one carrying the
   * ODSExposed,false pair.
   */
  public static final int    ID_ProjectRoleSpread =  18;
  public static final String FLD_ProjectRoleSpread = "ProjectRoleSpread";
  

  /**
   * Index 1 is ID_RoleId, so RoleId is the primary key. The secondary key below is index 0,
   * ID_ParentRoleId.
   */
  private static final int[] primaryKeyIndexes = new int[] {  1 };
  private static final int[] secondaryKeyIndexes = new int[] { 0 };
  /**
   * Both name fields are given by FLD_ constant, not by index, so they follow renames made through
   * those constants.
   */
  private static final String[] nameFieldNames = new String[] { FLD_RoleShortName, FLD_RoleName };
  private static final String defaultOrderField = null;

  
  /**
   * Each entry names the join, gives its join expression, and lists this object's field IDs
   * followed by the other object's fields. RolesParent and RolesChild join the roles table to
   * itself in opposite directions, linking parent_role_id and role_id. The last two joins use
   * plain = where the others use *=. Assignment is the only join whose final argument is true.
   * Each join's DeleteMethod is set on its own: Nothing, DeleteRow or UpdateToNull.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
    
  new JoinedObjectDef("RolesParent",
     "roles.parent_role_id*=roles.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_ParentRoleId },// this BO's local fields
       RolesDef.ROLES_BO_NAME,
        new int[] { RolesDef.ID_RoleId }, // fkfields mapping to constraint fields
                    
       DeleteMethod.Nothing,
       false),// no forUpdate
       
  new JoinedObjectDef("RolesChild",
     "roles.role_id*=roles.parent_role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       RolesDef.ROLES_BO_NAME,
        new int[] { RolesDef.ID_ParentRoleId }, // foreign field mapping to constraint fields
                    
       DeleteMethod.DeleteRow,
       false),// no forUpdate
        
  new JoinedObjectDef("Resource",
     "roles.role_id*=rsrc.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       "Resource",
        new int[] { 3 }, // fkfields mapping to constraint fields
                    
       DeleteMethod.UpdateToNull,
       false),// no forUpdate
        
  new JoinedObjectDef("ResourceRole",
     "roles.role_id*=rsrcrole.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       "ResourceRole",
        new int[] { 1 }, // fkfields mapping to constraint fields
                    
       DeleteMethod.DeleteRow,
       false),// no forUpdate
        
  new JoinedObjectDef("Assignment",
     "roles.role_id*=taskrsrc.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       "Assignment",
        new int[] { 19 }, // fkfields mapping to constraint fields
                    
       DeleteMethod.UpdateToNull,
       true),// forUpdate
        
  new JoinedObjectDef("AssignmentSummary",
     "roles.role_id*=trsrcsum.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       "AssignmentSummary",
        new int[] { 3 }, // fkfields mapping to constraint fields
                    
       DeleteMethod.UpdateToNull,
       false),// no forUpdate
        
  new JoinedObjectDef("RoleRolePortfolio",
     "roles.role_id=rolfolio.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       "RoleRolePortfolio",
        new int[] { 1 }, // fkfields mapping to constraint fields
                    
       DeleteMethod.DeleteRow,
       false),// no forUpdate
        
  new JoinedObjectDef("RoleRoleLimit",
     "roles.role_id=rolelimit.role_id",
     ROLES_BO_NAME,
       new int[] { RolesDef.ID_RoleId },// this BO's local fields
       "RoleLimit",
        new int[] { 1 }, // fkfields mapping to constraint fields
                    
       DeleteMethod.DeleteRow,
       false)// no forUpdate
        
};

  /**
   * Expressions starting with = name a column or SQL expression on a table alias. Expressions
   * without = list other fields of this object by name. The last argument is null or a
   * pipe-separated list of key,value pairs. For example,
   * "exposed,true|filterable,true|orderable,true|name,ObjectId" splits into four pairs that give
   * RoleId the external name ObjectId. RoleShortName, RoleName, CostQuantityLinkFlag and
   * CostQtyType pass a FieldDef.parseNumber value in the fifth of the seven trailing slots.
   */
  private static final FieldDef[] fieldDefs = new FieldDef[]
    {
    
    new FieldDef( 
       ID_ParentRoleId,
      FLD_ParentRoleId, 
      "=roles.parent_role_id",
      "" ,
      "" ,
      4006,
      FieldAccess.None ,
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
      true ,
      null,null,null,null,null,null,null,
"filterable,true|orderable,true|name,ParentObjectId"
     ) ,
    
    new FieldDef( 
       ID_RoleId,
      FLD_RoleId, 
      "=roles.role_id",
      "" ,
      "" ,
      4006,
      FieldAccess.None ,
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
      true ,
      null,null,null,null,null,null,null,
"exposed,true|filterable,true|orderable,true|name,ObjectId"
     ) ,
    
    new FieldDef( 
       ID_ParentRoleName,
      FLD_ParentRoleName, 
      "ParentRoleId",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_PortfolioId,
      FLD_PortfolioId, 
      "=rolfolio.rlfolio_id",
      "" ,
      "" ,
      4006,
      FieldAccess.None ,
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
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ProjectId,
      FLD_ProjectId, 
      "=trsrcsum.proj_id",
      "" ,
      "" ,
      4006,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_SequenceNum,
      FLD_SequenceNum, 
      "=roles.seq_num",
      "" ,
      "" ,
      4007,
      FieldAccess.None ,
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
      true ,
      null,null,null,null,null,null,null,
"filterable,true|orderable,true|name,SequenceNumber"
     ) ,
    
    new FieldDef( 
       ID_RoleShortName,
      FLD_RoleShortName, 
      "=roles.role_short_name",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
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
      false ,
      null,null,null,null,FieldDef.parseNumber("20"),null,null,
"exposed,true|filterable,true|orderable,true|name,Id|lengthConstraint,MaxRoleIdLength|notEmpty,true"
     ) ,
    
    new FieldDef( 
       ID_RoleName,
      FLD_RoleName, 
      "=roles.role_name",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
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
      false ,
      null,null,null,null,FieldDef.parseNumber("100"),null,null,
"exposed,true|filterable,true|orderable,true|name,Name|notEmpty,true"
     ) ,
    
    new FieldDef( 
       ID_RoleDescription,
      FLD_RoleDescription, 
      "=roles.role_descr",
      "" ,
      "" ,
      4018,
      FieldAccess.None ,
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
      false ,
      null,null,null,null,null,null,null,
"filterable,false|orderable,false|name,Responsibilities"
     ) ,
    
    new FieldDef( 
       ID_UpperRoleName,
      FLD_UpperRoleName, 
      "=upper(roles.role_name)",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_UpperRoleShortName,
      FLD_UpperRoleShortName, 
      "=upper(roles.role_short_name)",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_RoleConcatName,
      FLD_RoleConcatName, 
      "RoleShortName,RoleId,ParentRoleId",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
null
     ) ,
    
    new FieldDef( 
       ID_CreateDate,
      FLD_CreateDate, 
      "=roles.create_date",
      "" ,
      "" ,
      4001,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
     ) ,
    
    new FieldDef( 
       ID_LastUpdateDate,
      FLD_LastUpdateDate, 
      "=roles.update_date",
      "" ,
      "" ,
      4001,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
     ) ,
    
    new FieldDef( 
       ID_CreateUser,
      FLD_CreateUser, 
      "=roles.create_user",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
     ) ,
    
    new FieldDef( 
       ID_LastUpdateUser,
      FLD_LastUpdateUser, 
      "=roles.update_user",
      "" ,
      "" ,
      4010,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
     ) ,
    
    new FieldDef( 
       ID_CostQuantityLinkFlag,
      FLD_CostQuantityLinkFlag, 
      "=roles.def_cost_qty_link_flag",
      "" ,
      "" ,
      4017,
      FieldAccess.None ,
      "Y",
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      false ,
      null,null,null,null,FieldDef.parseNumber("1"),null,null,
"name,CalculateCostFromUnits|filterable,true|orderable,true"
     ) ,
    
    new FieldDef( 
       ID_CostQtyType,
      FLD_CostQtyType, 
      "=roles.cost_qty_type",
      "" ,
      "" ,
      4010,
      FieldAccess.None ,
      "QT_Hour",
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      true ,
      null,null,null,null,FieldDef.parseNumber("24"),null,null,
null
     ) ,
    
    new FieldDef( 
       ID_ProjectRoleSpread,
      FLD_ProjectRoleSpread, 
      "RoleId",
      "" ,
      "" ,
      1111,
      FieldAccess.ReadOnly ,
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
      false ,
      null,null,null,null,null,null,null,
"filterable,false|orderable,false|access,ReadOnly|name,ProjectRoleSpread|ODSExposed,false"
     ) 
};
  /**
   * No search indices, display field or stored fields are defined. The search getters below return
   * these empty arrays and null.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  
  /**
   * Both maps are built from fieldDefs while the class initializes. Java runs static initializers
   * in textual order, so these lines must stay below fieldDefs, and ROLES_DEF must stay below
   * them. Otherwise the constructor would receive null.
   */
  private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
  private static final Map<String,Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  ///////////////////////////////////////////////////////////////////////////
  // static singleton
  ///////////////////////////////////////////////////////////////////////////
  public static final RolesDef ROLES_DEF = new RolesDef();
  
  ///////////////////////////////////////////////////////////////////////////
  // constructor
  ///////////////////////////////////////////////////////////////////////////
  private RolesDef()
  {
    // Passes the names, table, database, key indexes, field array, both lookup maps, joins, name
    // fields and order field to the base class, along with fixed false flags and -1 values.
    super(ROLES_BO_NAME, ROLES_SERVER_BO_NAME, ROLES_INTEGRATION_BO_NAME, tableName,
          dbName, false, false,
          primaryKeyIndexes, secondaryKeyIndexes,
          -1, -1,
          fieldDefs, fieldIdsByName, fieldIdsByColumn,
          joinedObjectDefs, nameFieldNames, defaultOrderField, false);
          
    // Built after super() because it takes this. Sequence numbers are keyed on the pair
    // ParentRoleId and SequenceNum.
    this.sequenceNumber = new SequenceNumberDef(this, new int[] {ID_ParentRoleId, ID_SequenceNum});

    
    // Each rule combines ParentRoleId with one name field, so the field sets checked are
    // (ParentRoleId, RoleShortName) and (ParentRoleId, RoleName).
    this.uniqueConstraints = new UniqueConstraintDef[] {    new UniqueConstraintDef(this, new int[] {ID_ParentRoleId, ID_RoleShortName}, "null"),

    new UniqueConstraintDef(this, new int[] {ID_ParentRoleId, ID_RoleName}, "null"),    
    
    };
  }

    /**
     * Returns true no matter what the object holds.
     */
    @Override
    public boolean isGlobal() {
        return true;
    }

/**
 * A fixed label with no field values, so every Roles definition prints the same way.
 */
@Override
  public String toString()
  {
    return "BusinessObjectDef[Roles]";
  }
  
  /**
   * Returns true unconditionally.
   */
  @Override
  public boolean canCreate()
  {
    return true; 
  }

  /**
   * Returns the shared static array, which is empty.
   */
  @Override
  public String[] getSearchIndices()
  {
    return searchIndices;
  }
  
  /**
   * Always null here.
   */
  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }
  
  /**
   * Returns the shared static array, which is empty.
   */
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
  
  
}
