package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * This Class contains the business object schema definition for the
 * ExpeditionProject BO.
 */
public class ExpeditionProjectDef extends StaticBusinessObjectDef
{
    /**
     * A static BO name variable for ExpeditionProject
     */
    public static final String EXPEDITIONPROJECT_BO_NAME =
        "ExpeditionProject";
    /**
     * A static server BO name variable for ExpeditionProject
     */
    public static final String EXPEDITIONPROJECT_SERVER_BO_NAME =
        "ExpeditionProject";
    /**
     * A static integration BO name variable for ExpeditionProject
     */
    public static final String EXPEDITIONPROJECT_INTEGRATION_BO_NAME =
        "";
    /**
     * A static table name variable for ExpeditionProject
     */
    private static final String tableName = "expproj";

    /**
     * A static database name variable for ExpeditionProject
     */
    private static final String databaseName = "PMDB";

    /**
     * This holds the id of ProjectId
     */
    public static final int ID_ProjectId = 0;

    /**
     * The field name for field ProjectId.
     */
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * This holds the id of ExpeditionGroup
     */
    public static final int ID_ExpeditionGroup = 1;

    /**
     * The field name for field ExpeditionGroup.
     */
    public static final String FLD_ExpeditionGroup = "ExpeditionGroup";
    /**
     * This holds the id of ExpeditionProject
     */
    public static final int ID_ExpeditionProject = 2;

    /**
     * The field name for field ExpeditionProject.
     */
    public static final String FLD_ExpeditionProject = "ExpeditionProject";

    /**
     * Holds the ExpeditionProject primary key ids.
     */
    private static final int[] primaryKeyIds = new int[]{ID_ProjectId};

    /**
     * Holds the ExpeditionProject secondary key ids.
     */
    private static final int[] secondaryKeyIds = new int[0];

    /**
     * ProjectId is the only key field name, matching the single primary key id.
     */
    private static final String[] keyFieldNames =
            new String[]
            {
                    FLD_ProjectId
            };

    /**
     * No extra info string is passed to the base definition for this object.
     */
    private static final String extraInfo = null;

    private static final JoinedObjectDef[] joinedObjects;

    /**
     * This object has no joins, so its fields can only reference expproj columns.
     */
    static
    {

        joinedObjects =
                new JoinedObjectDef[]
                {

                };
    }

    private static final FieldDef[] fieldDefs;

    static
    {

        // All three fields map directly to expproj columns, have FieldAccess.None and carry no
        // metadata string. As a result, none of them gets an exposed name or filter/order flags.
        // The array order must match the ID_ constants 0 to 2.
        fieldDefs =
                new FieldDef[]
                {
                        new FieldDef(
                                ID_ProjectId, FLD_ProjectId,"=expproj.proj_id", "", "", 4006, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null, null),
                        new FieldDef(
                                ID_ExpeditionGroup, FLD_ExpeditionGroup,"=expproj.exp_group", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null, null),
                        new FieldDef(
                                ID_ExpeditionProject, FLD_ExpeditionProject,"=expproj.exp_proj_name", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null, null),
                };
    }

    private static String[] searchIndices = {};

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = {};

    /**
     * This must stay below the fieldDefs static block, or the maps would be built from a null
     * array.
     */
    private static final Map<String, Integer> fieldIdsByName =
            fieldIndexByName(fieldDefs);

    private static final Map<String, Integer> fieldIdsByLookup =
            fieldIndexByIntegrationName(fieldDefs);

    /**
     * The static definition instance defined for this bo.
     */
    public static final ExpeditionProjectDef EXPEDITIONPROJECT_DEF;

    /**
     * This must run after all the static fields above, because the constructor passes them to the
     * base definition.
     */
    static
    {
        EXPEDITIONPROJECT_DEF = new ExpeditionProjectDef();
    }

    /**
     * Constructor that is private to this class, it builds the static
     * business object definition.
     */
    private ExpeditionProjectDef()
    {
        // EXPEDITIONPROJECT_INTEGRATION_BO_NAME is passed as an empty string.
        super(
                EXPEDITIONPROJECT_BO_NAME,
                EXPEDITIONPROJECT_SERVER_BO_NAME,
                EXPEDITIONPROJECT_INTEGRATION_BO_NAME,
                tableName,
                databaseName,
                false,
                false,
                primaryKeyIds,
                secondaryKeyIds,
                -1,
                -1,
                fieldDefs,
                fieldIdsByName,
                fieldIdsByLookup,
                joinedObjects,
                keyFieldNames,
                extraInfo,false);
    }

    /**
     * Return a string representation of this business object for
     * debugging.
     *
     * @return A string representation of this business object.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[ExpeditionProject]";
    }


    /**
     * This returns false unconditionally; the definition itself never reports that new
     * ExpeditionProject records can be created.
     */
    @Override
    public boolean canCreate() { return false; }
    /**
     * The shared static array is returned directly on every call.
     */
    @Override
    public String[] getSearchIndices()
    {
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
