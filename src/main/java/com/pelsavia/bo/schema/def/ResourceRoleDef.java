/*
 * Describes the ResourceRole business object as a fixed, class-wide schema. It pairs the rsrcrole
 * table in the PMDB schema with columns joined in from the rsrc and roles tables, and hands every
 * piece to the StaticBusinessObjectDef constructor. Field IDs, names and FieldDef entries are
 * declared as static constants. The name and key lookup maps are built from the fields array, and
 * only then is the single RESOURCEROLE_DEF instance created. Java runs static initializers in
 * textual order, so that instance depends on every array and map above it being declared first.
 * After the superclass is built, the constructor also records the (ResourceId, RoleId) key as a
 * unique constraint.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.AssignmentProficiency;

import java.util.Map;

/**
 * This class models the ResourceRole business object.
 */
public class ResourceRoleDef
    extends StaticBusinessObjectDef
{


    // Constants: 
    public static final String RESOURCEROLE_BO_NAME = "ResourceRole";
    /**
     * The server and integration names equal the business object name here. Each is passed to the
     * superclass as its own argument, so changing one leaves the others as they are.
     */
    public static final String RESOURCEROLE_SERVER_BO_NAME = "ResourceRole";
    public static final String RESOURCEROLE_INTEGRATION_BO_NAME = "ResourceRole";

    /**
     * The join conditions and field expressions below qualify columns with this same table name as
     * literal text, so renaming the table means editing those strings too.
     */
    private static final String tableName = "rsrcrole";
    private static final String schemaName = "PMDB";
    
    /**
     * Each ID is the position of its FieldDef in fields, from ResourceId at element 0 to
     * LastUpdateUser at element 19; the FLD_ string beside it is the field's name. Adding or
     * reordering a field means keeping the IDs, the array order, primaryKeyIds and keyFieldNames
     * in step.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_RoleId = 1;
    public static final String FLD_RoleId = "RoleId";
    /**
     * SkillLevel maps rsrcrole.skill_level and has the default "3". SkillLevelEnum, the next ID,
     * uses this field's name as its expression and derives its own default from the same "3", so
     * both defaults must change together.
     */
    public static final int ID_SkillLevel = 2;
    public static final String FLD_SkillLevel = "SkillLevel";
    /**
     * The SkillLevelEnum default is computed once, during class initialization, by
     * AssignmentProficiency.getAssignmentProficiency("3").toString(). Any exception thrown there
     * surfaces as an error initializing this whole class.
     */
    public static final int ID_SkillLevelEnum = 3;
    public static final String FLD_SkillLevelEnum = "SkillLevelEnum";
    /**
     * ResourceShortName through ActiveFlag read columns of the joined rsrc row, not of rsrcrole.
     * All of them are FieldAccess.ReadOnly except EmailAddress and UserId, which use
     * FieldAccess.None.
     */
    public static final int ID_ResourceShortName = 4;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_ResourceName = 5;
    public static final String FLD_ResourceName = "ResourceName";
    /**
     * UpperResourceName is upper(rsrc.rsrc_name), an uppercased copy of ResourceName computed in
     * the query. UPPERRoleName does the same for roles.role_name.
     */
    public static final int ID_UpperResourceName = 6;
    public static final String FLD_UpperResourceName = "UpperResourceName";
    public static final int ID_Title = 7;
    public static final String FLD_Title = "Title";
    public static final int ID_EmailAddress = 8;
    public static final String FLD_EmailAddress = "EmailAddress";
    public static final int ID_UserId = 9;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ActiveFlag = 10;
    public static final String FLD_ActiveFlag = "ActiveFlag";
    /**
     * RoleShortName, RoleName and UPPERRoleName read the joined roles row and are all marked
     * ReadOnly.
     */
    public static final int ID_RoleShortName = 11;
    public static final String FLD_RoleShortName = "RoleShortName";
    public static final int ID_RoleName = 12;
    public static final String FLD_RoleName = "RoleName";
    public static final int ID_UPPERRoleName = 13;
    public static final String FLD_UPPERRoleName = "UPPERRoleName";
    /**
     * PrimaryRoleId reads rsrc.role_id, the role column on the resource row itself. This is a
     * different column from this object's RoleId, which is rsrcrole.role_id.
     */
    public static final int ID_PrimaryRoleId = 14;
    public static final String FLD_PrimaryRoleId = "PrimaryRoleId";
    public static final int ID_ResourceType = 15;
    public static final String FLD_ResourceType = "ResourceType";
    /**
     * The four audit fields map rsrcrole's create and update columns and are ReadOnly, with
     * filterable and orderable entries in their key,value lists.
     */
    public static final int ID_CreateDate = 16;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 17;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 18;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 19;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * A ResourceRole row is keyed by the pair of resource and role, in the same order as
     * keyFieldNames.
     */
    private static final int[] primaryKeyIds = new int[] {
        ID_ResourceId, ID_RoleId
    };
    /**
     * No alternate keys are defined; an empty array, not null, is passed for them.
     */
    private static final int[] alternateKeyIds = new int[] {
    };
    private static final String[] keyFieldNames = new String[] {
        FLD_ResourceId, FLD_RoleId
    };
    /**
     * Null, so no default ordering field is given to the superclass.
     */
    private static final String defaultSortField = null;
    /**
     * Each join equates a foreign-key column of rsrcrole with the matching key of rsrc or roles
     * and names the local field ID it uses. Fields whose expressions mention rsrc or roles rely on
     * these joins. DeleteMethod.Nothing is given for both joins.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {
        new JoinedObjectDef("Resource", "rsrcrole.rsrc_id=rsrc.rsrc_id", RESOURCEROLE_BO_NAME, new int[] {ID_ResourceId}, "Resource", new int[] {  0 }, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Roles", "rsrcrole.role_id=roles.role_id", RESOURCEROLE_BO_NAME, new int[] {ID_RoleId}, "Roles", new int[] {  1 }, DeleteMethod.Nothing, false)
    };
    
 
 
    /**
     * Entries appear in ID order. Expressions starting with = are SQL column or function
     * expressions over rsrcrole, rsrc or roles. The last argument, when present, is a list of
     * key,value pairs separated by |. For example, ResourceId carries
     * filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource.
     */
    private static final FieldDef[] fields = new FieldDef[] {

             new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcrole.rsrc_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource"),
         new FieldDef(ID_RoleId, FLD_RoleId, "=rsrcrole.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,RoleObjectId|refersTo,Role"),
         new FieldDef(ID_SkillLevel, FLD_SkillLevel, "=rsrcrole.skill_level", "", "", 4007, FieldAccess.None, "3", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
         new FieldDef(ID_SkillLevelEnum, FLD_SkillLevelEnum, "SkillLevel", "", "", 4011, FieldAccess.None, AssignmentProficiency.getAssignmentProficiency("3").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "AssignmentProficiency", null, null, null, "securityHideable,true|enumType,Proficiency|name,Proficiency|xsdMinInclusive,-1"),
         new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ResourceId"),
         new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|access,ReadOnly|orderable,true|name,ResourceName"),
         new FieldDef(ID_UpperResourceName, FLD_UpperResourceName, "=upper(rsrc.rsrc_name)", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
         new FieldDef(ID_Title, FLD_Title, "=rsrc.rsrc_title_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, null),
         new FieldDef(ID_EmailAddress, FLD_EmailAddress, "=rsrc.email_addr", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("120"), null, null, null),
         new FieldDef(ID_UserId, FLD_UserId, "=rsrc.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true, null, null, null, null, null, null, null, null),
         new FieldDef(ID_ActiveFlag, FLD_ActiveFlag, "=rsrc.active_flag", "", "", 4017, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
         new FieldDef(ID_RoleShortName, FLD_RoleShortName, "=roles.role_short_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,RoleId"),
         new FieldDef(ID_RoleName, FLD_RoleName, "=roles.role_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|access,ReadOnly|orderable,true|name,RoleName"),
         new FieldDef(ID_UPPERRoleName, FLD_UPPERRoleName, "=upper(roles.role_name)", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
         new FieldDef(ID_PrimaryRoleId, FLD_PrimaryRoleId, "=rsrc.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true, null, null, null, null, null, null, null, null),
         new FieldDef(ID_ResourceType, FLD_ResourceType, "=rsrc.rsrc_type", "", "", 4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "ResourceType", null, null, null, null),
         new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcrole.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
         new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcrole.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
         new FieldDef(ID_CreateUser, FLD_CreateUser, "=rsrcrole.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
         new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=rsrcrole.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };
                               
    /**
     * All three search settings are empty or null, and the getters at the end of the class return
     * these same references.
     */
    private static String[] searchIndices = new String[] {
    };

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {
    };

    // Maps for finding fields by name/key

    private static final Map<String,Integer> fieldIndexByName = fieldIndexByName(fields);
    /**
     * Both maps are built from fields, so they must come after it. If declared above it, these
     * initializers would run while fields was still null.
     */
    private static final Map<String,Integer> fieldIndexByKey = fieldIndexByIntegrationName(fields);

    /**
     * This sole instance is created last among the statics, so its constructor sees the finished
     * arrays and maps. Because the constructor is private, every caller shares this object.
     */
    public static final ResourceRoleDef RESOURCEROLE_DEF = new ResourceRoleDef();

    /**
     * Constructor.
     */
    private ResourceRoleDef()
    {
        // The superclass must be built first. Every argument comes from the statics above, apart
        // from the fixed boolean and -1 literals.
        super(
            RESOURCEROLE_BO_NAME,
            RESOURCEROLE_SERVER_BO_NAME,
            RESOURCEROLE_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false,

            false,
            ResourceRoleDef.primaryKeyIds,
            ResourceRoleDef.alternateKeyIds,
            -1,
            -1,
            ResourceRoleDef.fields,
            ResourceRoleDef.fieldIndexByName,
            ResourceRoleDef.fieldIndexByKey,
            ResourceRoleDef.joinedObjects,

            ResourceRoleDef.keyFieldNames,
            ResourceRoleDef.defaultSortField,
            false
        );
         // This assignment has to follow super() because it passes this. The one constraint
         // repeats the primary key pair, ResourceId then RoleId.
         uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] {
                     ID_ResourceId,
                                 ID_RoleId
            }, "null")
        };
                          }


    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[ResourceRole].
        return "BusinessObjectDef[" + RESOURCEROLE_BO_NAME +"]";
    }


    @Override
    public boolean canCreate()
    {
        // Returns true unconditionally; no field values are checked.
        return true;
    }


    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty array itself, not a copy.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }

}
