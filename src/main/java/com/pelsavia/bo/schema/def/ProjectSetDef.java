/*
 * Defines the single shared description of the ProjectSet business object in the useropen table of
 * PMDB, holding a set id, a set name and a user id. The id in field 0 is the key, while
 * keyFieldNames and the unique constraint both use the name and user fields, indexes 1 and 2. No
 * joins are defined. The PROJECTSET_DEF singleton hands the static arrays and maps to
 * StaticBusinessObjectDef and then sets the constraint.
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
 * BusinessObjectDef for ProjectSet.
 */
public class ProjectSetDef extends StaticBusinessObjectDef {
    // ------------- Business Object Name
    /**
     * The default name of the project set business object.
     */
    public static final String PROJECTSET_BO_NAME = "ProjectSet";
    public static final String PROJECTSET_INTEGRATION_BO_NAME = "";
    /**
     * The name of the server-side object.
     */
    public static final String PROJECTSET_SERVER_BO_NAME = "ProjectSet";

    // ------------- DB Constants
    private static final String tableName = "useropen";

    private static final String databaseName = "PMDB";

    public static final int ID_ProjectSetId = 0;
    public static final String FLD_ProjectSetId = "ProjectSetId";

    /**
     * Field 1 reads useropen.user_open_name, and its FieldDef carries the literal "My Project Set"
     * in a slot that the other two fields leave null.
     */
    public static final int ID_ProjectSetName = 1;
    public static final String FLD_ProjectSetName = "ProjectSetName";

    public static final int ID_UserId = 2;
    public static final String FLD_UserId = "UserId";

    /**
     * The key is field 0 alone, but the names listed next are fields 1 and 2, the same pair as the
     * unique constraint.
     */
    private static final int[] keyFieldIndexes = { 0  };
    private static final int[] extraKeyIndexes = {  };
    private static final String[] keyFieldNames = { 
        FLD_ProjectSetName, 
        FLD_UserId 
    };

    private static final String ownerName = null;

    // ------------- Joins
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
        };

    // ------------- Fields
    private static final FieldDef[] fieldDefs = {
        new FieldDef(0, FLD_ProjectSetId, "=useropen.user_open_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(1, FLD_ProjectSetName, "=useropen.user_open_name", "", "", 4010, FieldAccess.None, "My Project Set", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(2, FLD_UserId, "=useropen.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        // end of fields
    };


    // ------------- Rest of File
    private static String[] searchIndices = new String[] {  };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] {  };

    /**
     * Must stay below fieldDefs, because both helpers read that array during static
     * initialization.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);


    /**
     * Singleton definition for business object.
     */
    public static final ProjectSetDef PROJECTSET_DEF = new ProjectSetDef();

    /**
     * Private, so PROJECTSET_DEF is the only instance made here; super must run first, so the
     * constraint follows it.
     */
    private ProjectSetDef() {
        super(
            PROJECTSET_BO_NAME,
            PROJECTSET_SERVER_BO_NAME,
            PROJECTSET_INTEGRATION_BO_NAME,
            tableName, databaseName,
            false, false,
            keyFieldIndexes, extraKeyIndexes, -1, -1,
            fieldDefs,
            fieldIndexByName, fieldIndexByKey,
            joinedObjects, 
            keyFieldNames, 
            ownerName, 
            false);
        // Passes this and indexes 1 and 2, declaring each name and user pair unique regardless of
        // the id key.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(
                this,
                new int[] {
                    1, 
                    2 
                },
                "null"),
        };
    }

    /** {@inheritDoc} */
     @Override
     public String toString()
     {
        // Returns a fixed label with no field values.
        return "BusinessObjectDef[ProjectSet]";
     }

    /** {@inheritDoc} */
     @Override
     public boolean canCreate()
     {
        // Always allows creation, with no check.
        return true;
     }

    /**
     * Return a list of the search indices
     */
    @Override
    public String[] getSearchIndices()
    {
      // Returns the shared static array itself rather than a copy.
      return searchIndices;
    }

    /** 
     * Return the display field name
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns null, as no display field is set.
        return searchDisplayField;
    }

    /**
     * Return a list of the stored fields
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared empty static array, the same object on each call.
        return searchStoredFields;
    }
}
