/*
 * Defines the single shared description of the ProjectSetData business object in the usropnval
 * table of PMDB, where each row holds a project set id, a type and a key id. It defines no joins
 * and no keyFieldNames, and its only key field is field 0. The PROJECTSETDATA_DEF singleton passes
 * the static arrays and index maps to StaticBusinessObjectDef. It then records a unique constraint
 * over all three fields.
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
 * BusinessObjectDef for ProjectSetData.
 */
public class ProjectSetDataDef extends StaticBusinessObjectDef {
    // ------------- Business Object Name
    /**
     * The default name of the project set data business object.
     */
    public static final String PROJECTSETDATA_BO_NAME = "ProjectSetData";
    public static final String PROJECTSETDATA_INTEGRATION_BO_NAME = "";
    /**
     * The name of the server-side object.
     */
    public static final String PROJECTSETDATA_SERVER_BO_NAME = "ProjectSetData";

    // ------------- DB Constants
    private static final String tableName = "usropnval";

    private static final String databaseName = "PMDB";

    public static final int ID_ProjectSetId = 0;
    public static final String FLD_ProjectSetId = "ProjectSetId";

    /**
     * Field 1 reads usropnval.usropn_type and is the only field here whose FieldDef carries the
     * named string "ProjectSetDataType".
     */
    public static final int ID_ProjectSetDataType = 1;
    public static final String FLD_ProjectSetDataType = "ProjectSetDataType";

    public static final int ID_ProjectSetDataKey = 2;
    public static final String FLD_ProjectSetDataKey = "ProjectSetDataKey";

    /**
     * Only field 0 is the key, while the unique constraint in the constructor spans fields 0, 1
     * and 2.
     */
    private static final int[] keyFieldIndexes = { 0  };
    private static final int[] extraKeyIndexes = {  };
    /**
     * Null here, unlike the index array above, so no list of key field names reaches the
     * superclass.
     */
    private static final String[] keyFieldNames = null;

    private static final String ownerName = null;

    // ------------- Joins
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
        };

    // ------------- Fields
    private static final FieldDef[] fieldDefs = {
        new FieldDef(0, FLD_ProjectSetId, "=usropnval.user_open_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(1, FLD_ProjectSetDataType, "=usropnval.usropn_type", "", "", 4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "ProjectSetDataType", FieldDef.parseNumber("20"), null, null, null),
        new FieldDef(2, FLD_ProjectSetDataKey, "=usropnval.pk_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        // end of fields
    };


    // ------------- Rest of File
    private static String[] searchIndices = new String[] {  };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] {  };

    /**
     * Must stay below fieldDefs, because static initializers run in text order and these helpers
     * read that array.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);


    /**
     * Singleton definition for business object.
     */
    public static final ProjectSetDataDef PROJECTSETDATA_DEF = new ProjectSetDataDef();

    /**
     * Private, so no code outside this class can create another instance; the singleton is
     * declared last, so every static it passes to super is already set.
     */
    private ProjectSetDataDef() {
        super(
            PROJECTSETDATA_BO_NAME,
            PROJECTSETDATA_SERVER_BO_NAME,
            PROJECTSETDATA_INTEGRATION_BO_NAME,
            tableName, databaseName,
            false, false,
            keyFieldIndexes, extraKeyIndexes, -1, -1,
            fieldDefs,
            fieldIndexByName, fieldIndexByKey,
            joinedObjects, 
            keyFieldNames, 
            ownerName, 
            false);
        // Assigned after super returns because it passes this; indexes 0, 1 and 2 declare each
        // combination of ProjectSetId, type and key unique.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(
                this,
                new int[] {
                    0, 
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
        return "BusinessObjectDef[ProjectSetData]";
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
      // Returns the shared static array, not a copy, on each call.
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
        return searchStoredFields;
    }
}
