/*
 * Describes the roles table of the MMDB database as a static business object definition named
 * MMRoles. It holds eight fields, each tied by an integer id to a column expression, plus one
 * primary key field, one parent key field, three joins and two unique constraints. All of these
 * are static arrays and maps filled in source order. The private constructor hands them to
 * StaticBusinessObjectDef, then attaches a sequence-number definition and the unique constraints,
 * which need the finished instance. The single instance, MMROLES_DEF, is created at the very end
 * so that every table it reads is already filled in. The search getters return empty settings, and
 * canCreate reports false.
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
 * Rows of this object refer to rows of the same object: ParentRoleId holds another row's RoleId.
 * The RolesParent and RolesChild joins follow that link in both directions.
 */
public class MMRolesDef extends StaticBusinessObjectDef

{

    
    /**
     * Private, and called only from the MMROLES_DEF initialiser, so that constant is the one
     * instance of this class.
     */
    private MMRolesDef()
    {
        // Passes the three names, table, database, key id arrays, field table, the two name-to-id
        // maps, joins, unique field names and sort field, in the order the superclass constructor
        // takes them; the literal false and -1 arguments are passed as they stand. Every array and
        // map argument is a static field, so each must already be initialised when this runs. The
        // placement of MMROLES_DEF at the end of the class is what guarantees that.
        super(MMROLES_BO_NAME,
              MMROLES_SERVER_BO_NAME,
              MMROLES_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              parentKeyIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByUpperName,
              joinedObjects,
              uniqueFieldNames,
              sortField,
              false);
              
        // Set after super returns because it passes this, and Java does not allow this in the
        // arguments of a super call. The id pair {ID_ParentRoleId, ID_SequenceNum}, that is {0,
        // 2}, ties SequenceNum to the same ParentRoleId field that parentKeyIds names as the
        // parent key.
        sequenceNumber =
            new SequenceNumberDef(this,
                                  new int[] {ID_ParentRoleId,
                                             ID_SequenceNum});

        // Two constraints, each pairing ParentRoleId with one name field: {0, 3} for RoleShortName
        // and {0, 5} for RoleName. Together they cover the same three fields listed in
        // uniqueFieldNames. Like sequenceNumber, these need this and so can only be assigned once
        // the superclass constructor has finished.
        uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this,
                                                                               new int[] {ID_ParentRoleId,
                             ID_RoleShortName},
                                                                               "null"),
                                                       new UniqueConstraintDef(this,
                                                                               new int[] {ID_ParentRoleId,
                             ID_RoleName},
                                                                               "null")};
    }
    
    /**
     * Builds the label from the constant alone, so every call yields BusinessObjectDef[MMRoles]
     * whatever the instance state.
     */
    public String toString()
    {
        return "BusinessObjectDef[" + MMROLES_BO_NAME + "]";
    }
             
    /**
     * Serves as the object's own name in the superclass call and as the source object of all three
     * joins in joinedObjects. It is also the target object of the RolesParent and RolesChild
     * self-joins.
     */
    public static final String MMROLES_BO_NAME = "MMRoles";

    /**
     * This is the current business object name by the server
     */
    public static final String MMROLES_SERVER_BO_NAME = "MMRoles";

    public static final String MMROLES_INTEGRATION_BO_NAME = "";

    /**
     * Returns false unconditionally, and nothing in this class changes that answer. Any caller
     * that checks it gets false for this definition.
     */
    public boolean canCreate()

    {
        return false;
    }

    /**
     * Every column expression in fieldDefs and every join string qualifies its columns with this
     * table name. Renaming the table means editing those strings too.
     */
    private static final String tableName = "roles";

    /**
     * Passed to the superclass next to tableName. MMWbsNoteDef passes the same database name.
     */
    private static final String databaseName = "MMDB";

    // Field ids
    public static final int ID_ParentRoleId = 0;

    /**
     * ParentRoleId, id 0, maps to roles.parent_role_id and is the only parent key field. The
     * RolesParent join goes from it to the row whose RoleId matches, with DeleteMethod.Nothing. It
     * also leads both unique constraints and the sequence-number pair.
     */
    public static final String FLD_ParentRoleId = "ParentRoleId";

    /**
     * RoleId, id 1, is the sole primary key, mapped to roles.role_id. The RolesChild join reverses
     * RolesParent, matching this RoleId to other rows' ParentRoleId with DeleteMethod.DeleteRow.
     * The Resource join links it to field id 3 of MMResource through rsrc.role_id with
     * DeleteMethod.UpdateToNull.
     */
    public static final int ID_RoleId = 1;

    public static final String FLD_RoleId = "RoleId";

    /**
     * SequenceNum, id 2, reads roles.seq_num. Its FieldDef passes 4007 in the sixth argument,
     * where the two id fields pass 4006, and sets the same last two boolean flags as RoleId. It is
     * the second element of the sequence-number pair built in the constructor.
     */
    public static final int ID_SequenceNum = 2;

    public static final String FLD_SequenceNum = "SequenceNum";

    /**
     * RoleShortName, id 3, maps to roles.role_short_name. It is one of two FieldDefs in this table
     * to pass a parseNumber value: "40" here, against "100" for RoleName.
     */
    public static final int ID_RoleShortName = 3;

    public static final String FLD_RoleShortName = "RoleShortName";

    /**
     * UpperRoleShortName, id 4, is computed in SQL as upper(roles.role_short_name) and marked
     * FieldAccess.ReadOnly, so it has no column of its own to write. Changing RoleShortName's
     * column means changing this expression to match.
     */
    public static final int ID_UpperRoleShortName = 4;

    public static final String FLD_UpperRoleShortName = "UpperRoleShortName";

    /**
     * RoleName, id 5, maps to roles.role_name and pairs with ParentRoleId in the second unique
     * constraint. Its boolean flags match RoleShortName's.
     */
    public static final int ID_RoleName = 5;

    public static final String FLD_RoleName = "RoleName";

    /**
     * UpperRoleName, id 6, mirrors UpperRoleShortName: a read-only upper() expression over
     * RoleName's column that must track that column.
     */
    public static final int ID_UpperRoleName = 6;

    public static final String FLD_UpperRoleName = "UpperRoleName";

    /**
     * RoleDescription, id 7, maps to roles.role_descr. It is the only field here with 4018 in the
     * sixth argument, and it takes part in no key, join or constraint.
     */
    public static final int ID_RoleDescription = 7;

    /**
     * The ID_ constants run from 0 to 7 in the same order as the entries of fieldDefs, and each
     * FieldDef is built from its own ID_ and FLD_ pair. Adding a field means appending its id,
     * name and FieldDef in step, keeping that alignment.
     */
    public static final String FLD_RoleDescription = "RoleDescription";

    // Primary key field ids
    private static final int[] primaryKeyIds = new int[] {ID_RoleId};

    // Parent key field ids
    private static final int[] parentKeyIds = new int[] {ID_ParentRoleId};

    // Unique field names
    private static final String[] uniqueFieldNames = new String[] {FLD_ParentRoleId,
                                                                   FLD_RoleShortName,
                                                                   FLD_RoleName};

    // Sort field
    private static final String sortField = null;

    // JoinedObjects
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {new JoinedObjectDef("RolesParent",
                                                                                                       "roles.parent_role_id*=roles.role_id",
                                                                                                       MMROLES_BO_NAME,
                                                                                                       new int[] {ID_ParentRoleId},
                                                                                                       MMROLES_BO_NAME,
                                                                                                       new int[] {ID_RoleId},
                                                                                                       DeleteMethod.Nothing,
                                                                                                       false),
                                                                                    new JoinedObjectDef("RolesChild",
                                                                                                        "roles.role_id*=roles.parent_role_id",
                                                                                                        MMROLES_BO_NAME,
                                                                                                        new int[] {ID_RoleId},
                                                                                                        MMROLES_BO_NAME,
                                                                                                        new int[] {ID_ParentRoleId},
                                                                                                        DeleteMethod.DeleteRow,
                                                                                                        false),
                                                                                    new JoinedObjectDef("Resource",
                                                                                                        "roles.role_id*=rsrc.role_id",
                                                                                                        MMROLES_BO_NAME,
                                                                                                        new int[] {ID_RoleId},
                                                                                                        "MMResource",
                                                                                                        new int[] {3},
                                                                                                        DeleteMethod.UpdateToNull,
                                                                                                        false)
    };

    // Field Definitions
    private static final FieldDef[] fieldDefs = new FieldDef[] {
                                                   new FieldDef(ID_ParentRoleId,
                                                                FLD_ParentRoleId,
                                                                "=roles.parent_role_id",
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
                                                                false,
                                                                true,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_RoleId,
                                                                FLD_RoleId,
                                                                "=roles.role_id",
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
                                                   new FieldDef(ID_SequenceNum,
                                                                FLD_SequenceNum,
                                                                "=roles.seq_num",
                                                                "",
                                                                "",
                                                                4007,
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
                                                   new FieldDef(ID_RoleShortName,
                                                                FLD_RoleShortName,
                                                                "=roles.role_short_name",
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
                                                                true,
                                                                false,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                FieldDef.parseNumber("40"),
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_UpperRoleShortName,
                                                                FLD_UpperRoleShortName,
                                                                "=upper(roles.role_short_name)",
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
                                                                null),
                                                   new FieldDef(ID_RoleName,
                                                                FLD_RoleName,
                                                                "=roles.role_name",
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
                                                                true,
                                                                false,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                FieldDef.parseNumber("100"),
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_UpperRoleName,
                                                                FLD_UpperRoleName,
                                                                "=upper(roles.role_name)",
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
                                                                null),
                                                   new FieldDef(ID_RoleDescription,
                                                                FLD_RoleDescription,
                                                                "=roles.role_descr",
                                                                "",
                                                                "",
                                                                4018,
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
                                                                null)
    };

    /**
     * Returns the shared static array itself, which is empty here. No copy is made, so a caller
     * that wrote into it would change it for every caller.
     */
    public String[] getSearchIndices()

    {
        return searchIndices;
    }

    /**
     * Always null for this definition, since searchDisplayField is never reassigned in this class.
     */
    public String getSearchDisplayField()

    {
        return searchDisplayField;
    }

    /**
     * Like getSearchIndices, returns the shared empty array rather than a copy.
     */
    public String[] getSearchStoredFields()

    {
        return searchStoredFields;
    }

    /**
     * None of the three search fields is final, but nothing in this class reassigns them. They are
     * declared before MMROLES_DEF, so they are set by the time it is built.
     */
    private static String[] searchIndices = new String[] {};

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {};

    /**
     * Built by the inherited fieldIndexByName from fieldDefs. It must stay below fieldDefs because
     * static initialisers run top to bottom, and it must stay above MMROLES_DEF because the
     * constructor passes it to the superclass.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

    /**
     * Built the same way by fieldIndexByIntegrationName from fieldDefs. It is passed to the
     * superclass as the second lookup map, right after fieldIdsByName, and is bound by the same
     * ordering rule.
     */
    private static final Map<String, Integer> fieldIdsByUpperName = fieldIndexByIntegrationName(fieldDefs);

    // Created last so that all static definitions above are initialized first
    public static final MMRolesDef MMROLES_DEF = new MMRolesDef();


}
