/*
 * Declares the fixed metadata for the WbsResourceQty business object, which maps rows of table
 * wbsrsrc_qty in database PMDB and reaches the wbsrsrc, project and projwbs tables through three
 * joined objects. Integer field IDs and name constants index one FieldDef array, and the primary
 * key, join key lists and unique constraint all refer to fields by those integer positions. Static
 * initialisers build the arrays and the two lookup maps first. Only then does the static block
 * create the one shared instance, which hands them to the StaticBusinessObjectDef constructor.
 * Search metadata is empty, and the getters return the static values directly.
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
 * The BusinessObjectDef class contains the metadata describing a
 * WbsResourceQty object instance.
 *
 */
public class WbsResourceQtyDef extends StaticBusinessObjectDef
{
    // The business object definition names
    //
    public static final String WBSRESOURCEQTY_BO_NAME = "WbsResourceQty";
    /**
     * The server-side name is the same string as WBSRESOURCEQTY_BO_NAME, so either constant yields
     * identical text.
     */
    public static final String WBSRESOURCEQTY_SERVER_BO_NAME = "WbsResourceQty";

    /**
     * Unlike the two names above, the integration name differs from the object name. Integration
     * names of single fields come from the name entry in each FieldDef's last argument, so
     * WbsResourceId, for example, is exposed as ProjectResourceObjectId.
     */
    public static final String WBSRESOURCEQTY_INTEGRATION_BO_NAME = "ProjectResourceQuantity";

    // The table name and the database name
    //
    private static final String tableName = "wbsrsrc_qty";
    /**
     * Column prefixes in the field expressions show their source. Columns prefixed wbsrsrc_qty
     * belong to this table, while wbsrsrc, project and projwbs columns are reached through the
     * joined objects.
     */
    private static final String databaseName = "PMDB";

    // The field IDs
    //
    public static final int ID_WbsResourceId = 0;
    /**
     * Each ID is the position of its FieldDef in fieldDefs and equals that entry's first argument,
     * with its FLD_ string as the second. primaryKeyIds, the join key arrays and the unique
     * constraint use these numbers, so renumbering a field means updating every one of them.
     */
    public static final String FLD_WbsResourceId = "WbsResourceId";
    public static final int ID_WeekStartDate = 1;
    public static final String FLD_WeekStartDate = "WeekStartDate";
    public static final int ID_MonthStartDate = 2;
    public static final String FLD_MonthStartDate = "MonthStartDate";
    public static final int ID_Quantity = 3;
    public static final String FLD_Quantity = "Quantity";
    /**
     * ProjectId, ResourceId, RoleId, CommittedFlag, Committed and WbsId read wbsrsrc columns, not
     * this table, so their values depend on the WbsResource join. Four of them are declared
     * FieldAccess.ReadOnly.
     */
    public static final int ID_ProjectId = 4;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ResourceId = 5;
    public static final String FLD_ResourceId = "ResourceId";
    /**
     * FinancialPeriodId's expression is a comma list of other field names (WbsResourceId,
     * WeekStartDate, Quantity, both period IDs and both period quantities) rather than a column
     * expression starting with "=". It therefore maps to no column of its own and carries no
     * integration metadata.
     */
    public static final int ID_FinancialPeriodId = 6;
    public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
    public static final int ID_FinancialPeriodId1 = 7;
    public static final String FLD_FinancialPeriodId1 = "FinancialPeriodId1";
    /**
     * FinancialPeriodDates lists FinancialPeriodId1 and FinancialPeriodId2, and
     * FinancialPeriodDate1 and FinancialPeriodDate2 each list FinancialPeriodDates. The two date
     * fields therefore depend on the two period IDs through this field.
     */
    public static final int ID_FinancialPeriodDates = 8;
    public static final String FLD_FinancialPeriodDates = "FinancialPeriodDates";
    public static final int ID_FinancialPeriodDate1 = 9;
    public static final String FLD_FinancialPeriodDate1 = "FinancialPeriodDate1";
    public static final int ID_FinancialPeriodId2 = 10;
    public static final String FLD_FinancialPeriodId2 = "FinancialPeriodId2";
    public static final int ID_FinancialPeriodDate2 = 11;
    public static final String FLD_FinancialPeriodDate2 = "FinancialPeriodDate2";
    /**
     * Both period quantities map to fin_qty1 and fin_qty2 of this table. Like Quantity, they
     * declare min,0 in their metadata, and they also set ODSExposed to false.
     */
    public static final int ID_FinancialPeriodQuantity1 = 12;
    public static final String FLD_FinancialPeriodQuantity1 = "FinancialPeriodQuantity1";
    public static final int ID_FinancialPeriodQuantity2 = 13;
    public static final String FLD_FinancialPeriodQuantity2 = "FinancialPeriodQuantity2";
    public static final int ID_RoleId = 14;
    public static final String FLD_RoleId = "RoleId";
    /**
     * CommittedFlag and Committed both read wbsrsrc.committed_flag. Only Committed carries the
     * parsed number 1 and integration metadata, exposed under the name CommittedFlag, while
     * CommittedFlag's last argument is null.
     */
    public static final int ID_CommittedFlag = 15;
    public static final String FLD_CommittedFlag = "CommittedFlag";
    public static final int ID_Committed = 16;
    public static final String FLD_Committed = "Committed";
    public static final int ID_WbsId = 17;
    public static final String FLD_WbsId = "WbsId";
    /**
     * IsBaseline uses SQL decode on project.orig_proj_id. A row whose project has a null
     * orig_proj_id yields 'N', and any non-null value yields 'Y'. The project table comes through
     * the Project join on wbsrsrc.proj_id, so this field also relies on the WbsResource join.
     */
    public static final int ID_IsBaseline = 18;
    public static final String FLD_IsBaseline = "IsBaseline";
    /**
     * StatusCode reads projwbs.status_code through the Projwbs join, which pairs this object's
     * WbsId, field 17, with Projwbs field 0.
     */
    public static final int ID_StatusCode = 19;
    public static final String FLD_StatusCode = "StatusCode";
    /**
     * The four audit fields map to create and update columns of this table and are all declared
     * ReadOnly.
     */
    public static final int ID_CreateDate = 20;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 21;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 22;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 23;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    // The field indices in the primary key
    //
    private static final int[] primaryKeyIds = {
        ID_WbsResourceId,
        ID_WeekStartDate,
        ID_MonthStartDate,
    };

    // The field indices in the parent keys
    //
    private static final int[] parentIds = {};

    // The unique field constraints
    //
    private static final String[] uniqueFieldNames = { FLD_WbsResourceId, FLD_WeekStartDate, FLD_MonthStartDate, FLD_Quantity };

    // The default sort field
    //
    private static final String defaultSortField = null;

    // The joined objects
    //
    private static final JoinedObjectDef[] joinedObjects = {
new JoinedObjectDef("WbsResource", "wbsrsrc_qty.wbsrsrc_id=wbsrsrc.wbsrsrc_id", WBSRESOURCEQTY_BO_NAME, new int[] {0}, "WbsResourceQty", new int[] {0}, DeleteMethod.Nothing, false),
new JoinedObjectDef("Project", "wbsrsrc.proj_id=project.proj_id", WBSRESOURCEQTY_BO_NAME, new int[] {4}, "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),
new JoinedObjectDef("Projwbs", "wbsrsrc.wbs_id=projwbs.wbs_id", WBSRESOURCEQTY_BO_NAME, new int[] {17}, "Projwbs", new int[] {0}, DeleteMethod.Nothing, false)
    };

    // The field definitions
    //
    private static final FieldDef[] fieldDefs = {
new FieldDef(0, FLD_WbsResourceId, "=wbsrsrc_qty.wbsrsrc_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectResourceObjectId|refersTo,ProjectResource"),
new FieldDef(1, FLD_WeekStartDate, "=wbsrsrc_qty.week_start", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,WeekStartDate"),
new FieldDef(2, FLD_MonthStartDate, "=wbsrsrc_qty.month_start", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,MonthStartDate"),
new FieldDef(3, FLD_Quantity, "=wbsrsrc_qty.qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,Quantity|min,0"),
new FieldDef(4, FLD_ProjectId, "=wbsrsrc.proj_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
new FieldDef(5, FLD_ResourceId, "=wbsrsrc.rsrc_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ResourceObjectId|access,ReadOnly"),
new FieldDef(6, FLD_FinancialPeriodId, "WbsResourceId,WeekStartDate,Quantity,FinancialPeriodId1,FinancialPeriodId2,FinancialPeriodQuantity1,FinancialPeriodQuantity2", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
new FieldDef(7, FLD_FinancialPeriodId1, "=wbsrsrc_qty.fin_dates_id1", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,FinancialPeriod1ObjectId|filterable,true|orderable,true|refersTo,FinancialPeriod|access,ReadOnly|ODSExposed,false"),
new FieldDef(8, FLD_FinancialPeriodDates, "FinancialPeriodId1,FinancialPeriodId2", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
new FieldDef(9, FLD_FinancialPeriodDate1, "FinancialPeriodDates", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
new FieldDef(10, FLD_FinancialPeriodId2, "=wbsrsrc_qty.fin_dates_id2", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,FinancialPeriod2ObjectId|filterable,true|orderable,true|refersTo,FinancialPeriod|access,ReadOnly|ODSExposed,false"),
new FieldDef(11, FLD_FinancialPeriodDate2, "FinancialPeriodDates", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
new FieldDef(12, FLD_FinancialPeriodQuantity1, "=wbsrsrc_qty.fin_qty1", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,FinancialPeriod1Quantity|min,0|ODSExposed,false"),
new FieldDef(13, FLD_FinancialPeriodQuantity2, "=wbsrsrc_qty.fin_qty2", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,FinancialPeriod2Quantity|min,0|ODSExposed,false"),
new FieldDef(14, FLD_RoleId, "=wbsrsrc.role_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,RoleObjectId|ODSExposed,false"),
new FieldDef(15, FLD_CommittedFlag, "=wbsrsrc.committed_flag", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
new FieldDef(16, FLD_Committed, "=wbsrsrc.committed_flag", "", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,CommittedFlag"),
new FieldDef(17, FLD_WbsId, "=wbsrsrc.wbs_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,WBSObjectId|access,ReadOnly"),
new FieldDef(18, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef(19, FLD_StatusCode, "=projwbs.status_code", "", "", 4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "StatusCode", null, null, null, null),
new FieldDef(20, FLD_CreateDate, "=wbsrsrc_qty.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef(21, FLD_LastUpdateDate, "=wbsrsrc_qty.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef(22, FLD_CreateUser, "=wbsrsrc_qty.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef(23, FLD_LastUpdateUser, "=wbsrsrc_qty.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
    };

    // The field indices by field name
    //
    private static final Map<String, Integer> fieldIndicesByName =
	fieldIndexByName(fieldDefs);

    // The field indices by integration name
    //
    private static final Map<String, Integer> fieldIndexByLabel =
	fieldIndexByIntegrationName(fieldDefs);

    // The search information
    //
    private static String[] searchIndices = {};
    /**
     * The empty index and stored-field arrays and the null display field are exactly what the
     * three search getters below return.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};

    // The singleton instance
    //
    public static final WbsResourceQtyDef WBSRESOURCEQTY_DEF;

    /**
     * Static fields initialise in textual order, so by this point fieldDefs, the two maps, the key
     * arrays and the search arrays are already set. Creating the instance any earlier would pass
     * nulls to the superclass constructor.
     */
    static
    {
	// Create the singleton instance
        //
        WBSRESOURCEQTY_DEF = new WbsResourceQtyDef();
    }

    //-------------------------------------------------------------------
    // Constructor(s)
    //-------------------------------------------------------------------

    /**
     * Private constructor
     */
    private WbsResourceQtyDef()
    {
	// The superclass receives the three names, the table, the database, the key arrays, the field
	// array with both lookup maps, the joins, the unique field names and a null default sort
	// field. The empty parentIds declares no parent key fields. After super returns,
	// uniqueConstraints is set to a single constraint over IDs 0, 1 and 2, the same fields as the
	// primary key, while uniqueFieldNames also includes Quantity.
	super(
	    WBSRESOURCEQTY_BO_NAME,
	    WBSRESOURCEQTY_SERVER_BO_NAME,
	    WBSRESOURCEQTY_INTEGRATION_BO_NAME,
	    tableName,
	    databaseName,
	    false,
	    false,
	    primaryKeyIds,
	    parentIds,
	    -1,
	    -1,
	    fieldDefs,
	    fieldIndicesByName,
	    fieldIndexByLabel,
	    joinedObjects,
	    uniqueFieldNames,
	    defaultSortField,
	    false);

	// Add the table constraints
	//
	this.uniqueConstraints = new UniqueConstraintDef[] {
	    new UniqueConstraintDef(this, new int[] {0, 1, 2}, "null"),
	};
    }

    //-------------------------------------------------------------------
    // Instance methods
    //-------------------------------------------------------------------

    /**
     * Returns a string representation of this business object definition.
     *
     * @return
     *      The string representation.
     */
    @Override
    public String toString()
    {
        // The text is constant and names the object type only, not any field values.
        return "BusinessObjectDef[WbsResourceQty]";
    }

    /**
     * Creation is permitted for this object type.
     */
    @Override
    public boolean canCreate()
    {
        // The result is true with no check of fields or state.
        return true;
    }


    /**
     * Search indices are reported from the static array declared above.
     */
    @Override
    public String[] getSearchIndices()
    {
        // This returns the shared static array itself, so callers should treat it as read-only,
        // since a change to its elements would be seen by every later caller.
        return WbsResourceQtyDef.searchIndices;
    }

    /**
     * The search display field is reported from the static value declared above.
     */
    @Override
    public String getSearchDisplayField()
    {
        // The result is always null, because searchDisplayField is never assigned after its
        // declaration.
        return WbsResourceQtyDef.searchDisplayField;
    }

    /**
     * Stored search fields are reported from the static array declared above.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // As with getSearchIndices, the shared empty array is returned, not a copy.
        return WbsResourceQtyDef.searchStoredFields;
    }
}
