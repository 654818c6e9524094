/*
 * Describes the ResourceSecurity business object, which links a user to a resource through the
 * rsrcsec table in PMDB. Resource names are joined in from rsrc, and the user name from users. Its
 * integration name, ResourceAccess, differs from its business object name, and the two are passed
 * to the superclass as separate values. The static constants, the fields array and its lookup maps
 * initialize in textual order before the single RESOURCESECURITY_DEF instance. That instance
 * passes them all to StaticBusinessObjectDef.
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
 * This class models the ResourceSecurity business object.
 */
public class ResourceSecurityDef
    extends StaticBusinessObjectDef
{


    // Constants: 
    public static final String RESOURCESECURITY_BO_NAME = "ResourceSecurity";
    public static final String RESOURCESECURITY_SERVER_BO_NAME = "ResourceSecurity";
    /**
     * Unlike the business object and server names, the integration name is ResourceAccess.
     */
    public static final String RESOURCESECURITY_INTEGRATION_BO_NAME = "ResourceAccess";

    private static final String tableName = "rsrcsec";
    private static final String schemaName = "PMDB";
    
    /**
     * IDs match positions in fields, from UserId at element 0 through LastUpdateUser at element 8.
     * Reordering the array therefore requires renumbering these constants.
     */
    public static final int ID_UserId = 0;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_ResourceShortName = 2;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    /**
     * ResourceShortName and ResourceName read the joined rsrc row, and UserName reads
     * users.user_name. All three are ReadOnly.
     */
    public static final int ID_ResourceName = 3;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_UserName = 4;
    public static final String FLD_UserName = "UserName";
    /**
     * The four audit fields map rsrcsec's create and update columns and are ReadOnly.
     */
    public static final int ID_CreateDate = 5;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 6;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 7;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 8;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * The key is (UserId, ResourceId), in the same order as keyFieldNames and the unique
     * constraint.
     */
    private static final int[] primaryKeyIds = new int[] {
        ID_UserId, ID_ResourceId
    };
    private static final int[] alternateKeyIds = new int[] {
    };
    private static final String[] keyFieldNames = new String[] {
        FLD_UserId, FLD_ResourceId
    };
    /**
     * Null, so no default ordering field is given to the superclass.
     */
    private static final String defaultSortField = null;
    /**
     * Resource is joined through rsrcsec.rsrc_id and User through rsrcsec.user_id. The UserName
     * and resource name fields depend on these joins.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {
        new JoinedObjectDef("Resource", "rsrcsec.rsrc_id=rsrc.rsrc_id", RESOURCESECURITY_BO_NAME, new int[] {ID_ResourceId}, "Resource", new int[] {  0 }, DeleteMethod.Nothing, false),
        new JoinedObjectDef("User", "rsrcsec.user_id=users.user_id", RESOURCESECURITY_BO_NAME, new int[] {ID_UserId}, "User", new int[] {  1 }, DeleteMethod.Nothing, false)
    };
    
 
 
    /**
     * Unlike the key fields of ResourceRole, UserId and ResourceId here carry no refersTo entry in
     * their key,value list.
     */
    private static final FieldDef[] fields = new FieldDef[] {

             new FieldDef(ID_UserId, FLD_UserId, "=rsrcsec.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,UserObjectId"),
         new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcsec.rsrc_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ResourceObjectId"),
         new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ResourceId"),
         new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|access,ReadOnly|orderable,true|name,ResourceName"),
         new FieldDef(ID_UserName, FLD_UserName, "=users.user_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,UserName"),
         new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcsec.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
         new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcsec.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
         new FieldDef(ID_CreateUser, FLD_CreateUser, "=rsrcsec.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
         new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=rsrcsec.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };
                               
    /**
     * The search settings are empty or null and are returned by reference from the getters below.
     */
    private static String[] searchIndices = new String[] {
    };

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {
    };

    // Maps for finding fields by name/key

    private static final Map<String,Integer> fieldIndexByName = fieldIndexByName(fields);
    /**
     * Both maps must follow fields, because their initializers read it and it is still null before
     * its own initializer runs.
     */
    private static final Map<String,Integer> fieldIndexByKey = fieldIndexByIntegrationName(fields);

    /**
     * This sole instance is created last, after every array and map it passes upward, so none of
     * them is null.
     */
    public static final ResourceSecurityDef RESOURCESECURITY_DEF = new ResourceSecurityDef();

    /**
     * Constructor.
     */
    private ResourceSecurityDef()
    {
        // The argument order is the same as in the ResourceRole definition; only the names, table
        // and arrays differ.
        super(
            RESOURCESECURITY_BO_NAME,
            RESOURCESECURITY_SERVER_BO_NAME,
            RESOURCESECURITY_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false,

            false,
            ResourceSecurityDef.primaryKeyIds,
            ResourceSecurityDef.alternateKeyIds,
            -1,
            -1,
            ResourceSecurityDef.fields,
            ResourceSecurityDef.fieldIndexByName,
            ResourceSecurityDef.fieldIndexByKey,
            ResourceSecurityDef.joinedObjects,

            ResourceSecurityDef.keyFieldNames,
            ResourceSecurityDef.defaultSortField,
            false
        );
             // Set after super() since it references "this". The constraint lists the same
             // (UserId, ResourceId) pair as the primary key.
             uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] {
                     ID_UserId, ID_ResourceId
            }, "null")
        };
                          }


    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[ResourceSecurity], using the business object name, not
        // ResourceAccess.
        return "BusinessObjectDef[" + RESOURCESECURITY_BO_NAME +"]";
    }


    @Override
    public boolean canCreate()
    {
        // Returns true unconditionally.
        return true;
    }


    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty array, not a copy.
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
