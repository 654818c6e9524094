/*
 * Describes the profile business object as static metadata for the profile table in PMDB: twelve
 * field definitions, a one-field key, an identity of scope type and profile name, and one
 * composite unique constraint. Field IDs index into fieldDefs, from which the two lookup maps are
 * built before the single instance PROFILE_DEF is constructed. The constructor passes this static
 * state to the StaticBusinessObjectDef base and then sets the constraint. Because static fields
 * initialize in textual order, PROFILE_DEF has to stay declared after everything its constructor
 * reads.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * The only instance is PROFILE_DEF, since the constructor is private and no other member of the
 * class calls it.
 */
@SuppressWarnings({"unused", "SameReturnValue", "RedundantArrayCreation"}) public class ProfileDef
    extends StaticBusinessObjectDef
{



  /**
   The name of this business object for BO.
   */
  public static final String PROFILE_BO_NAME = "Profile";

  // The server name matches the BO name; all three names reach the base constructor in this order.
  public static final String PROFILE_SERVER_BO_NAME = "Profile";
  public static final String PROFILE_INTEGRATION_BO_NAME = "";






  /**
   The name of the database table where the data for this business object is stored.
   */
  private static final String tableName = "profile";


  private static final String databaseName = "PMDB";

  /**
   The unique identifier of a profile.
   */
  public static final int ID_ProfileId = 0;
  // Each ID constant equals the position of its entry in fieldDefs, from ProfileId at 0 to
  // LastUpdateUser at 11, and each FLD constant is the name that entry is built with.
  public static final String FLD_ProfileId = "ProfileId";
  /**
   Whether to make a profile the default profile.
   */
  public static final int ID_DefaultFlag = 1;
  public static final String FLD_DefaultFlag = "DefaultFlag";
  /**
   Indicates that the profile is a superuser profile.
   */
  public static final int ID_SuperUserFlag = 2;
  public static final String FLD_SuperUserFlag = "SuperUserFlag";
  /**
   The scope to which the profile applies.
   */
  public static final int ID_ScopeType = 3;
  public static final String FLD_ScopeType = "ScopeType";
  /**
   The name that identifies the profile.
   */
  public static final int ID_ProfileName = 4;
  public static final String FLD_ProfileName = "ProfileName";
  /**
   List of the privileges currently granted to the profile.
   */
  public static final int ID_Privileges = 5;
  public static final String FLD_Privileges = "Privileges";
  /**
   Determines which ProfilePrivilege entities should be added.
   */
  public static final int ID_PrivilegesToAdd = 6;
  public static final String FLD_PrivilegesToAdd = "PrivilegesToAdd";
  /**
   Determines which ProfilePrivilege entities should be removed.
   */
  public static final int ID_PrivilegesToRemove = 7;
  public static final String FLD_PrivilegesToRemove = "PrivilegesToRemove";
  /**
   The date and time the profile was created.
   */
  public static final int ID_CreateDate = 8;
  public static final String FLD_CreateDate = "CreateDate";
  /**
   The date and time the profile was last updated.
   */
  public static final int ID_LastUpdateDate = 9;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  /**
   The user that created the profile.
   */
  public static final int ID_CreateUser = 10;
  public static final String FLD_CreateUser = "CreateUser";
  /**
   The user that most recently updated the profile.
   */
  public static final int ID_LastUpdateUser = 11;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";


  // The key is the single field at index 0, and there are no foreign keys or joined objects.
  private static final int[] primaryKeyIds = new int[] {ID_ProfileId};

  private static final int[] foreignKeyIds = new int[] { };

  // The identity pairs scope type with profile name, the same two fields the unique constraint
  // covers.
  private static final String[] identityFieldNames = new String[] { FLD_ScopeType, FLD_ProfileName};


  private static final String sortField = null;

  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] { };

  // Most entries map to a profile column; Privileges, PrivilegesToAdd and PrivilegesToRemove name
  // the ProfileId field instead, with Privileges read-only and the two change lists writable and
  // set true in a flag that every other entry leaves false. ScopeType names the ScopeType enum and
  // carries 12, ProfileName 100 and both flags 1, in the slot that holds 6 or 40 in the currency
  // definitions. SuperUserFlag and the four audit fields are read-only, and only the audit fields
  // carry a key,value list.
  private static final FieldDef[] fieldDefs = new FieldDef[] { new FieldDef(ID_ProfileId, FLD_ProfileId, "=profile.prof_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(ID_DefaultFlag, FLD_DefaultFlag, "=profile.default_flag", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), new FieldDef(ID_SuperUserFlag, FLD_SuperUserFlag, "=profile.superuser_flag", "", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null), new FieldDef(ID_ScopeType, FLD_ScopeType, "=profile.scope_type", "", "", 4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "ScopeType", FieldDef.parseNumber("12"), null, null, null), new FieldDef(ID_ProfileName, FLD_ProfileName, "=profile.prof_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, null), new FieldDef(ID_Privileges, FLD_Privileges, "ProfileId", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(ID_PrivilegesToAdd, FLD_PrivilegesToAdd, "ProfileId", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(ID_PrivilegesToRemove, FLD_PrivilegesToRemove, "ProfileId", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(ID_CreateDate, FLD_CreateDate, "=profile.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=profile.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(ID_CreateUser, FLD_CreateUser, "=profile.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=profile.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };

  // The getters return these shared arrays rather than copies, so a caller that writes into one
  // changes it for every later caller.
  private static String[] searchIndices = new String[] { };
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] { };


  /**
   The field indexes keyed by field name.
   */
  private static final Map<String,Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
  // Built from fieldDefs like fieldIndexByName; both must come before PROFILE_DEF, or the
  // constructor would read null.
  private static final Map<String,Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);
  
  /**
   The singleton instance of this table definition.
   */
  public static final ProfileDef PROFILE_DEF = new ProfileDef();

  private ProfileDef()
  {
    // Passes the names, storage location, keys, field definitions, lookup maps, joins, identity
    // fields and sort field to the base class in that order.
    super(PROFILE_BO_NAME, PROFILE_SERVER_BO_NAME, PROFILE_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, foreignKeyIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByColumn, joinedObjectDefs, identityFieldNames, sortField, false);

    // One constraint over both fields, so two profiles may share a name when their scope types
    // differ, but not the same scope type and name; it runs after super() because the constraint
    // is given this definition.
    this.uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[] { ID_ScopeType, ID_ProfileName }, "null") };
  }

  public String toString()
  {
    return "BusinessObjectDef[Profile]";
  }

  // Always true, so profiles can be created through this definition.
  public boolean canCreate()
  {
    return true;
  }

  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  // Null, as no search display field is set.
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }

}
