/*
 * Defines the fixed schema for a business object backed by the PMDB table
 * ResourceAssignmentCBSspread. It has twenty-two fields keyed by project, resource, CBS and spread
 * date, and they hold planned, actual, remaining and at-completion dates, units and costs. Static
 * tables of field ids, field definitions and join definitions are initialized first, in
 * declaration order. They are then handed once to the StaticBusinessObjectDef constructor to build
 * the single shared instance. Callers reach that instance through getInstance or the public
 * constant, and they refer to fields by the ID_ and FLD_ constants. The overrides report that the
 * object cannot be created and that it has no search indices or stored search fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Construction is private, so the public constant holds the only instance, and all definition data
 * lives in static tables that this instance reads.
 */
public class PxRsrcAssignmentCBSSpreadDef extends StaticBusinessObjectDef
{
    /**
     * This BO name is the object's name, the third argument of every join definition and the text
     * inside toString; the server BO name below holds the same string.
     */
    public static final String
        PXRSRCASSIGNMENTCBSSPREAD_BO_NAME = "PxRsrcAssignmentCBSSpread";
    
    // Empty for non-integration business objects.
    public static final String
        PXRSRCASSIGNMENTCBSSPREAD_INTEGRATION_BO_NAME = "";

    public static final String
        PXRSRCASSIGNMENTCBSSPREAD_SERVER_BO_NAME = "PxRsrcAssignmentCBSSpread";

    /**
     * Passed to the base constructor together with schemaName; the column expressions in fieldDefs
     * and the join conditions spell this table in lowercase.
     */
    private static final String tableName =
        "ResourceAssignmentCBSspread";
    
    private static final String schemaName = "PMDB";

    /**
     * Both linkedTableName and integrationTableName are null here and are passed as the last two
     * arguments of the base constructor.
     */
    private static final String
        linkedTableName = null;
    
    private static final String integrationTableName = null;
    

    /**
     * Each ID_ value equals the first argument of its FieldDef and that FieldDef's position in
     * fieldDefs, and each FLD_ string is that FieldDef's name. Ids 0 to 3 (ProjectId, ResourceId,
     * CBSId, SpreadDate) form keyFieldIds, and keyFieldNames lists ProjectId, ResourceId and
     * CBSId.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_CBSId = 2;
    public static final String FLD_CBSId = "CBSId";

    /**
     * SpreadDate reads spread_date and is the fourth key field, so rows that share project,
     * resource and CBS are told apart by this date.
     */
    public static final int ID_SpreadDate = 3;
    public static final String FLD_SpreadDate = "SpreadDate";

    /**
     * Start dates (SpreadDate, PlannedStart, ActualStart, RemainingStart) carry type code 4015,
     * and finish dates (PlannedFinish, ActualFinish, RemainingFinish) carry 4016.
     */
    public static final int ID_PlannedStart = 4;
    public static final String FLD_PlannedStart = "PlannedStart";

    public static final int ID_PlannedFinish = 5;
    public static final String FLD_PlannedFinish = "PlannedFinish";

    public static final int ID_ActualStart = 6;
    public static final String FLD_ActualStart = "ActualStart";

    public static final int ID_ActualFinish = 7;
    public static final String FLD_ActualFinish = "ActualFinish";

    /**
     * RemainingStart and RemainingFinish read restart_date and reend_date, unlike the remaining
     * units and cost, which read remain_ columns.
     */
    public static final int ID_RemainingStart = 8;
    public static final String FLD_RemainingStart = "RemainingStart";

    public static final int ID_RemainingFinish = 9;
    public static final String FLD_RemainingFinish = "RemainingFinish";

    /**
     * Fields 10 to 15 are unit quantities, all with type code 4003 and read from _qty columns; the
     * period variants read act_this_per_qty and total_period_qty.
     */
    public static final int ID_PlannedUnits = 10;
    public static final String FLD_PlannedUnits = "PlannedUnits";

    public static final int ID_ActualUnits = 11;
    public static final String FLD_ActualUnits = "ActualUnits";

    public static final int ID_ActualPeriodUnits = 12;
    public static final String FLD_ActualPeriodUnits = "ActualPeriodUnits";

    public static final int ID_RemainingUnits = 13;
    public static final String FLD_RemainingUnits = "RemainingUnits";

    public static final int ID_AtCompletionUnits = 14;
    public static final String FLD_AtCompletionUnits = "AtCompletionUnits";

    public static final int ID_AtCompletionPeriodUnits = 15;
    public static final String FLD_AtCompletionPeriodUnits = "AtCompletionPeriodUnits";

    /**
     * Fields 16 to 21 mirror fields 10 to 15 for cost, with type code 4002 and _cost columns;
     * ActualPeriodCost reads act_this_period_cost, while ActualPeriodUnits reads act_this_per_qty.
     */
    public static final int ID_PlannedCost = 16;
    public static final String FLD_PlannedCost = "PlannedCost";

    public static final int ID_ActualCost = 17;
    public static final String FLD_ActualCost = "ActualCost";

    public static final int ID_ActualPeriodCost = 18;
    public static final String FLD_ActualPeriodCost = "ActualPeriodCost";

    public static final int ID_RemainingCost = 19;
    public static final String FLD_RemainingCost = "RemainingCost";

    public static final int ID_AtCompletionCost = 20;
    public static final String FLD_AtCompletionCost = "AtCompletionCost";

    /**
     * AtCompletionPeriodCost, id 21, is the last field. A new field would take id 22 and go at the
     * end of fieldDefs, which keeps the id, the array position and the FieldDef argument equal.
     */
    public static final int ID_AtCompletionPeriodCost = 21;
    public static final String FLD_AtCompletionPeriodCost = "AtCompletionPeriodCost";
    

    /**
     * Key Field Ids.
     */
    private static final int[] keyFieldIds = {
        0,
        1,
        2,
        3,
    };

    /**
     * Secondary key Field Ids.
     */
    private static final int[] secondaryKeyFieldIds = {
        // empty;
    };

    /**
     * Key Field Names.
     */
    private static final String[] keyFieldNames = {
        FLD_ProjectId,
        FLD_ResourceId,
        FLD_CBSId,
    };
    
    /**
     * Lookup name field; none for this business object.
     */
    private static final String
        lookupName = null;


    /**
     * Each of the three joins has one SQL equality condition and pairs one local field with one
     * field of the target object. Project matches ProjectId (0) to field 35 of Projwbs on proj_id,
     * CBS matches CBSId (2) to field 0 of CBS on cbs_id, and Resource matches ResourceId (1) to
     * field 0 of Resource on rsrc_id. All three pass this BO name third and the same trailing
     * DeleteMethod.Nothing, false and "1".
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
        new JoinedObjectDef(
            "Project",
            new String[] {
                "resourceassignmentcbsspread.proj_id=project.proj_id",
            },
            PXRSRCASSIGNMENTCBSSPREAD_BO_NAME,
            new int[] {
                0,
            },
            "Projwbs",
            new int[] {
                35,
            },
            DeleteMethod.Nothing,
            false,
            "1"
        ),
        new JoinedObjectDef(
            "CBS",
            new String[] {
                "resourceassignmentcbsspread.cbs_id=cbs.cbs_id",
            },
            PXRSRCASSIGNMENTCBSSPREAD_BO_NAME,
            new int[] {
                2,
            },
            "CBS",
            new int[] {
                0,
            },
            DeleteMethod.Nothing,
            false,
            "1"
        ),
        new JoinedObjectDef(
            "Resource",
            new String[] {
                "resourceassignmentcbsspread.rsrc_id=rsrc.rsrc_id",
            },
            PXRSRCASSIGNMENTCBSSPREAD_BO_NAME,
            new int[] {
                1,
            },
            "Resource",
            new int[] {
                0,
            },
            DeleteMethod.Nothing,
            false,
            "1"
        ),
    };

    /**
     * Field definitions.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            0,
            FLD_ProjectId,
            "=resourceassignmentcbsspread.proj_id",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            1,
            FLD_ResourceId,
            "=resourceassignmentcbsspread.rsrc_id",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            2,
            FLD_CBSId,
            "=resourceassignmentcbsspread.cbs_id",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            3,
            FLD_SpreadDate,
            "=resourceassignmentcbsspread.spread_date",
            4015,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            4,
            FLD_PlannedStart,
            "=resourceassignmentcbsspread.target_start_date",
            4015,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            5,
            FLD_PlannedFinish,
            "=resourceassignmentcbsspread.target_end_date",
            4016,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            6,
            FLD_ActualStart,
            "=resourceassignmentcbsspread.act_start_date",
            4015,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            7,
            FLD_ActualFinish,
            "=resourceassignmentcbsspread.act_end_date",
            4016,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            8,
            FLD_RemainingStart,
            "=resourceassignmentcbsspread.restart_date",
            4015,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            9,
            FLD_RemainingFinish,
            "=resourceassignmentcbsspread.reend_date",
            4016,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            10,
            FLD_PlannedUnits,
            "=resourceassignmentcbsspread.target_qty",
            4003,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            11,
            FLD_ActualUnits,
            "=resourceassignmentcbsspread.act_qty",
            4003,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            12,
            FLD_ActualPeriodUnits,
            "=resourceassignmentcbsspread.act_this_per_qty",
            4003,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            13,
            FLD_RemainingUnits,
            "=resourceassignmentcbsspread.remain_qty",
            4003,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            14,
            FLD_AtCompletionUnits,
            "=resourceassignmentcbsspread.total_qty",
            4003,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            15,
            FLD_AtCompletionPeriodUnits,
            "=resourceassignmentcbsspread.total_period_qty",
            4003,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            16,
            FLD_PlannedCost,
            "=resourceassignmentcbsspread.target_cost",
            4002,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            17,
            FLD_ActualCost,
            "=resourceassignmentcbsspread.act_cost",
            4002,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            18,
            FLD_ActualPeriodCost,
            "=resourceassignmentcbsspread.act_this_period_cost",
            4002,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            19,
            FLD_RemainingCost,
            "=resourceassignmentcbsspread.remain_cost",
            4002,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            20,
            FLD_AtCompletionCost,
            "=resourceassignmentcbsspread.total_cost",
            4002,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            21,
            FLD_AtCompletionPeriodCost,
            "=resourceassignmentcbsspread.total_period_cost",
            4002,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
    };

    /**
     * Search indices.
     */
    private static String[] searchIndices = {
    };

    /**
     * FieldDef name for the search display text.
     */
    private static String searchDisplayField = null;

    /**
     * FieldDef names stored for search.
     */
    private static String[] searchStoredFields = {
    };
    
    /**
     * Field Ids by Name.
     */
    private static final Map<String,Integer> fieldIdsByName = 
        getFieldIndexByName(fieldDefs);
    
    /**
     * Field Ids by integration name.
     */
    private static final Map<String,Integer> fieldIdsByColumn = 
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Singleton instance.
     */
    public static final PxRsrcAssignmentCBSSpreadDef
        PXRSRCASSIGNMENTCBSSPREAD_DEF = new PxRsrcAssignmentCBSSpreadDef();

    // Obtain the singleton instance.
    public static PxRsrcAssignmentCBSSpreadDef getInstance()
    {
	// Returns the instance created during class initialization; nothing is created lazily, so
	// every call yields the same object.
	return PXRSRCASSIGNMENTCBSSPREAD_DEF;
    }

    /**
     * This runs while the singleton constant is initialized, which comes after every static table
     * declared above it, so keyFieldIds, fieldDefs, fieldIdsByName, fieldIdsByColumn and
     * joinedObjectDefs already hold their values. Declaring the constant above them would pass
     * nulls here.
     */
    private PxRsrcAssignmentCBSSpreadDef()
    {
        // Hands every definition table to StaticBusinessObjectDef in one call. The two lookup maps
        // were derived from fieldDefs by the inherited helpers before this point, and the false
        // and -1 arguments are passed as literals.
        super(
            PXRSRCASSIGNMENTCBSSPREAD_BO_NAME,
            PXRSRCASSIGNMENTCBSSPREAD_SERVER_BO_NAME,
            PXRSRCASSIGNMENTCBSSPREAD_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false,
            false,
            keyFieldIds,
            secondaryKeyFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjectDefs,
            keyFieldNames,
            lookupName,
            false,
            // integrationTableName
            integrationTableName,
            // linked table name
            linkedTableName
        );
    }

    @Override
    public String toString()
    {
        // Yields "BusinessObjectDef[PxRsrcAssignmentCBSSpread]" and reads no instance state.
        return "BusinessObjectDef["+ PXRSRCASSIGNMENTCBSSPREAD_BO_NAME + "]";
    }

    // Return true if Business Object can be created.
    @Override
    public boolean canCreate()
    {
        // Always false, whatever the state of this definition.
        return false;
    }

    /**
     * Retrieves the search indices.
     * @return The array of search index names.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself rather than a copy, so any change made through
        // the result would be seen by every later caller; it is empty here.
        return searchIndices;
    }

    /**
     * Retrieves the FieldDef name for the search display text.
     * @return The field name.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Always null, because nothing in this class assigns the private searchDisplayField after
        // initialization.
        return searchDisplayField;
    }

    /**
     * Retrieves the FieldDef names stored for search.
     * @return The array of field names.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same shared, empty static array on every call, so no field is stored for
        // search.
        return searchStoredFields;
    }

}
