/*
 * Describes the ResourceRate business object as fixed metadata. It has 26 numbered fields, and
 * each one is tied to a column of the rsrcrate table, a column of the rsrc table, or a comma list
 * of other field names. Two joined-object definitions link a rate row to Resource and ShiftPeriod
 * through its ID fields, and the Resource join condition names rsrc, the table several fields read
 * from. Static initialization builds the field array, derives name and column lookup maps from it,
 * and only then constructs the single RESOURCERATE_DEF instance, which hands everything to
 * StaticBusinessObjectDef. The overrides supply the remaining fixed answers: creation is allowed
 * and no search data is declared.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * BusinessObject definition for ResourceRate BO in a PMDB schema
 */
public class ResourceRateDef extends StaticBusinessObjectDef {

    /**
     * This name is also the source object in both JoinedObjectDef entries and the text inside
     * toString. The server and integration names below hold the same text, but each is a separate
     * superclass argument, so one can change without the others.
     */
    public static final String RESOURCERATE_BO_NAME = "ResourceRate";

    /**
     * Passed to the superclass constructor as the second name argument.
     */
    public static final String RESOURCERATE_SERVER_BO_NAME = "ResourceRate";

    /**
     * Passed to the superclass constructor as the third name argument.
     */
    public static final String RESOURCERATE_INTEGRATION_BO_NAME = "ResourceRate";

    /**
     * Every column expression of the form =rsrcrate.x, and the left side of both join conditions,
     * spell out this table name, so renaming it means editing those strings as well.
     */
    private static final String tableName = "rsrcrate";
    /**
     * Read only by the superclass constructor call, alongside tableName.
     */
    private static final String databaseName = "PMDB";

    /** Field ID for ResourceRateId */
    public static final int ID_ResourceRateId = 0;
    /** Field ID for ResourceId */
    public static final int ID_ResourceId = ID_ResourceRateId + 1;
    /** Field ID for ShiftPeriodId */
    public static final int ID_ShiftPeriodId = ID_ResourceId + 1;
    /** Field ID for StartDate */
    public static final int ID_StartDate = ID_ShiftPeriodId + 1;
    /** Field ID for MaxUnitsPerTime */
    public static final int ID_MaxUnitsPerTime = ID_StartDate + 1;
    /** Field ID for CostPerQuantity */
    public static final int ID_CostPerQuantity = ID_MaxUnitsPerTime + 1;
    /** Field ID for CostPerQuantity2 */
    public static final int ID_CostPerQuantity2 = ID_CostPerQuantity + 1;
    /** Field ID for CostPerQuantity3 */
    public static final int ID_CostPerQuantity3 = ID_CostPerQuantity2 + 1;
    /** Field ID for CostPerQuantity4 */
    public static final int ID_CostPerQuantity4 = ID_CostPerQuantity3 + 1;
    /** Field ID for CostPerQuantity5 */
    public static final int ID_CostPerQuantity5 = ID_CostPerQuantity4 + 1;
    /** Field ID for PricePerUnit */
    public static final int ID_PricePerUnit = ID_CostPerQuantity5 + 1;
    /** Field ID for PricePerUnit2 */
    public static final int ID_PricePerUnit2 = ID_PricePerUnit + 1;
    /** Field ID for PricePerUnit3 */
    public static final int ID_PricePerUnit3 = ID_PricePerUnit2 + 1;
    /** Field ID for PricePerUnit4 */
    public static final int ID_PricePerUnit4 = ID_PricePerUnit3 + 1;
    /** Field ID for PricePerUnit5 */
    public static final int ID_PricePerUnit5 = ID_PricePerUnit4 + 1;
    /** Field ID for CostQtyType */
    public static final int ID_CostQtyType = ID_PricePerUnit5 + 1;
    /** Field ID for ResourceShortName */
    public static final int ID_ResourceShortName = ID_CostQtyType + 1;
    /** Field ID for ResourceName */
    public static final int ID_ResourceName = ID_ResourceShortName + 1;
    /** Field ID for ResourceType */
    public static final int ID_ResourceType = ID_ResourceName + 1;
    /** Field ID for CalendarId */
    public static final int ID_CalendarId = ID_ResourceType + 1;
    /** Field ID for UnitAbbrev */
    public static final int ID_UnitAbbrev = ID_CalendarId + 1;
    /** Field ID for UnitId */
    public static final int ID_UnitId = ID_UnitAbbrev + 1;
    /** Field ID for CreateDate */
    public static final int ID_CreateDate = ID_UnitId + 1;
    /** Field ID for LastUpdateDate */
    public static final int ID_LastUpdateDate = ID_CreateDate + 1;
    /** Field ID for CreateUser */
    public static final int ID_CreateUser = ID_LastUpdateDate + 1;
    /** Field ID for LastUpdateUser */
    public static final int ID_LastUpdateUser = ID_CreateUser + 1;

    /** Constant for FLD_ResourceRateId */
    public static final String FLD_ResourceRateId = "ResourceRateId";
    /** Constant for FLD_ResourceId */
    public static final String FLD_ResourceId = "ResourceId";
    /** Constant for FLD_ShiftPeriodId */
    public static final String FLD_ShiftPeriodId = "ShiftPeriodId";
    /** Constant for FLD_StartDate */
    public static final String FLD_StartDate = "StartDate";
    /** Constant for FLD_MaxUnitsPerTime */
    public static final String FLD_MaxUnitsPerTime = "MaxUnitsPerTime";
    /** Constant for FLD_CostPerQuantity */
    public static final String FLD_CostPerQuantity = "CostPerQuantity";
    /** Constant for FLD_CostPerQuantity2 */
    public static final String FLD_CostPerQuantity2 = "CostPerQuantity2";
    /** Constant for FLD_CostPerQuantity3 */
    public static final String FLD_CostPerQuantity3 = "CostPerQuantity3";
    /** Constant for FLD_CostPerQuantity4 */
    public static final String FLD_CostPerQuantity4 = "CostPerQuantity4";
    /** Constant for FLD_CostPerQuantity5 */
    public static final String FLD_CostPerQuantity5 = "CostPerQuantity5";
    /** Constant for FLD_PricePerUnit */
    public static final String FLD_PricePerUnit = "PricePerUnit";
    /** Constant for FLD_PricePerUnit2 */
    public static final String FLD_PricePerUnit2 = "PricePerUnit2";
    /** Constant for FLD_PricePerUnit3 */
    public static final String FLD_PricePerUnit3 = "PricePerUnit3";
    /** Constant for FLD_PricePerUnit4 */
    public static final String FLD_PricePerUnit4 = "PricePerUnit4";
    /** Constant for FLD_PricePerUnit5 */
    public static final String FLD_PricePerUnit5 = "PricePerUnit5";
    /** Constant for FLD_CostQtyType */
    public static final String FLD_CostQtyType = "CostQtyType";
    /** Constant for FLD_ResourceShortName */
    public static final String FLD_ResourceShortName = "ResourceShortName";
    /** Constant for FLD_ResourceName */
    public static final String FLD_ResourceName = "ResourceName";
    /** Constant for FLD_ResourceType */
    public static final String FLD_ResourceType = "ResourceType";
    /** Constant for FLD_CalendarId */
    public static final String FLD_CalendarId = "CalendarId";
    /** Constant for FLD_UnitAbbrev */
    public static final String FLD_UnitAbbrev = "UnitAbbrev";
    /** Constant for FLD_UnitId */
    public static final String FLD_UnitId = "UnitId";
    /** Constant for FLD_CreateDate */
    public static final String FLD_CreateDate = "CreateDate";
    /** Constant for FLD_LastUpdateDate */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    /** Constant for FLD_CreateUser */
    public static final String FLD_CreateUser = "CreateUser";
    /** Constant for FLD_LastUpdateUser */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * The row is identified by field ID 0 alone, ResourceRateId, whose column is
     * rsrcrate.rsrc_rate_id and whose metadata exposes it under the name ObjectId.
     */
    private static final int[] primaryKeyIds = { ID_ResourceRateId };
    /**
     * Empty, so no unique key beyond the primary key is declared.
     */
    private static final int[] uniqueKeyIds = {  };
    /**
     * Holds a field name rather than an ID, unlike the two arrays above. It names ResourceId, the
     * same field the Resource join uses to reach rsrc.
     */
    private static final String[] keyFieldNames = { FLD_ResourceId };
    /**
     * Null is passed straight through to the superclass as the root field name.
     */
    private static final String rootFieldName = null;

    /**
     * Each entry pairs a field ID of this object with position 0 of the target object's fields:
     * ID_ResourceId (1) with Resource, and ID_ShiftPeriodId (2) with ShiftPeriod. The conditions
     * use the legacy *= form, under which rows of the left table are kept even without a matching
     * row on the right. Both entries pass DeleteMethod.Nothing and false. The CostQtyType,
     * ResourceShortName, ResourceName, ResourceType, CalendarId and UnitId fields read rsrc
     * columns, the table named in the Resource condition.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
        new JoinedObjectDef(
        "Resource",
        "rsrcrate.rsrc_id*=rsrc.rsrc_id",
        RESOURCERATE_BO_NAME,
        new int[] { ID_ResourceId },
        "Resource",
        new int[] { 0 },
        DeleteMethod.Nothing,
        false),
        new JoinedObjectDef(
        "ShiftPeriod",
        "rsrcrate.shift_period_id*=shiftper.shift_period_id",
        RESOURCERATE_BO_NAME,
        new int[] { ID_ShiftPeriodId },
        "ShiftPeriod",
        new int[] { 0 },
        DeleteMethod.Nothing,
        false),
    };

    // @formatter:off
    private static final FieldDef[] fieldDefs
    // @formatter:on
    = { /* ------------- ResourceRate Fields ------------ */
        new FieldDef(ID_ResourceRateId, FLD_ResourceRateId, "=rsrcrate.rsrc_rate_id", "", "", 4006,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true,
            null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId"),
        new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcrate.rsrc_id", "", "", 4006,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true,
            null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource"),
        new FieldDef(ID_ShiftPeriodId, FLD_ShiftPeriodId, "=rsrcrate.shift_period_id", "", "", 4006,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true,
            null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,ShiftPeriodObjectId|refersTo,ShiftPeriod"),
        new FieldDef(ID_StartDate, FLD_StartDate, "=rsrcrate.start_date", "", "", 4015,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
            null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,EffectiveDate"),
        new FieldDef(ID_MaxUnitsPerTime, FLD_MaxUnitsPerTime, "=rsrcrate.max_qty_per_hr", "", "",
            4013, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, false, false,
            false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null,
            "filterable,true|orderable,true|name,MaxUnitsPerTime"),
        new FieldDef(ID_CostPerQuantity, FLD_CostPerQuantity, "=rsrcrate.cost_per_qty", "", "", 4002,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            true, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("9999999999999.99"), null, null, null, null,
            "filterable,true|orderable,true|name,PricePerUnit"),
        new FieldDef(ID_CostPerQuantity2, FLD_CostPerQuantity2, "=rsrcrate.cost_per_qty2", "", "",
            4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
            false, true, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("9999999999999.99"), null, null, null,
            null, "filterable,true|orderable,true|name,PricePerUnit2"),
        new FieldDef(ID_CostPerQuantity3, FLD_CostPerQuantity3, "=rsrcrate.cost_per_qty3", "", "",
            4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
            false, true, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("9999999999999.99"), null, null, null,
            null, "filterable,true|orderable,true|name,PricePerUnit3"),
        new FieldDef(ID_CostPerQuantity4, FLD_CostPerQuantity4, "=rsrcrate.cost_per_qty4", "", "",
            4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
            false, true, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("9999999999999.99"), null, null, null,
            null, "filterable,true|orderable,true|name,PricePerUnit4"),
        new FieldDef(ID_CostPerQuantity5, FLD_CostPerQuantity5, "=rsrcrate.cost_per_qty5", "", "",
            4002, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,
            false, true, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("9999999999999.99"), null, null, null,
            null, "filterable,true|orderable,true|name,PricePerUnit5"),
        new FieldDef(ID_PricePerUnit, FLD_PricePerUnit, "CostPerQuantity,CostQtyType", "", "", 4014,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_PricePerUnit2, FLD_PricePerUnit2, "CostPerQuantity2,CostQtyType", "", "", 4014,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_PricePerUnit3, FLD_PricePerUnit3, "CostPerQuantity3,CostQtyType", "", "", 4014,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_PricePerUnit4, FLD_PricePerUnit4, "CostPerQuantity4,CostQtyType", "", "", 4014,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_PricePerUnit5, FLD_PricePerUnit5, "CostPerQuantity5,CostQtyType", "", "", 4014,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_CostQtyType, FLD_CostQtyType, "=rsrc.cost_qty_type", "", "", 4010,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true,
            null, null, null, null, FieldDef.parseNumber("24"), null, null, null),
        new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 4010,
            FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            false, null, null, null, null, FieldDef.parseNumber("20"), null, null,
            "filterable,true|orderable,true|access,ReadOnly|name,ResourceId"),
        new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", "", "", 4010,
            FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            false, null, null, null, null, FieldDef.parseNumber("100"), null, null,
            "filterable,true|orderable,true|access,ReadOnly|name,ResourceName"),
        new FieldDef(ID_ResourceType, FLD_ResourceType, "=rsrc.rsrc_type", "", "", 4011,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
            null, null, null, "ResourceType", null, null, null, null),
        new FieldDef(ID_CalendarId, FLD_CalendarId, "=rsrc.clndr_id", "", "", 4006,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_UnitAbbrev, FLD_UnitAbbrev, "ResourceId", "", "", 4010, FieldAccess.None,
            null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
            null, null, null, null, null),
        new FieldDef(ID_UnitId, FLD_UnitId, "=rsrc.unit_id", "", "", 4006,
            FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
            null, null, null, null, null, null, null, null),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcrate.create_date", "", "", 4001,
            FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            false, null, null, null, null, null, null, null,
            "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcrate.update_date", "", "", 4001,
            FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            false, null, null, null, null, null, null, null,
            "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=rsrcrate.create_user", "", "", 4010,
            FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            false, null, null, null, null, null, null, null,
            "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=rsrcrate.update_user", "", "", 4010,
            FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
            false, null, null, null, null, null, null, null,
            "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };

    /**
     * Not final, unlike the key arrays. getSearchIndices returns this same empty array instance on
     * every call.
     */
    private static String[] searchIndexNames = {  };
    /**
     * Null is returned unchanged by getSearchDisplayField.
     */
    private static String searchDisplayFieldName = null;
    /**
     * Returned as-is by getSearchStoredFields.
     */
    private static String[] searchStoredFieldNames = {  };

    /**
     * This map is built from fieldDefs, so it must stay declared after that array: static fields
     * initialize in text order, and an earlier declaration would read null. fieldDefs lists its 26
     * entries in the same order as the ID constants 0 to 25, so an entry's position equals its ID.
     * A new field needs its ID constant, FLD name and array entry added in step. The FLD name
     * given to an entry can differ from the name key in its pipe-separated metadata:
     * CostPerQuantity is published as PricePerUnit and StartDate as EffectiveDate, while the
     * PricePerUnit fields carry null metadata.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    /**
     * Built by fieldIndexByIntegrationName over the same array, so the same ordering rule applies.
     * Column strings take two forms. One is =table.column for a direct column, such as
     * =rsrcrate.cost_per_qty. The other is a comma list of other field names, as in PricePerUnit
     * with CostPerQuantity,CostQtyType, or UnitAbbrev with ResourceId.
     */
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared after every static the constructor reads. Placed earlier, it would run while
     * fieldDefs, both maps and the key arrays were still null. It is the only instance, since the
     * constructor is private.
     */
    public static final ResourceRateDef RESOURCERATE_DEF = new ResourceRateDef();

    /**
     * Private, so RESOURCERATE_DEF is the only way to obtain this definition.
     */
    private ResourceRateDef() {
        // The two maps are passed alongside fieldDefs rather than rebuilt, so they must come from
        // this same array. Six fields carry their read-only setting twice, as FieldAccess.ReadOnly
        // and as access,ReadOnly in their metadata: the four create and update audit fields and
        // the two resource name fields.
        super(RESOURCERATE_BO_NAME, RESOURCERATE_SERVER_BO_NAME, RESOURCERATE_INTEGRATION_BO_NAME, tableName,
            databaseName, false, false, primaryKeyIds, uniqueKeyIds, -1, -1, fieldDefs, fieldIdsByName,
            fieldIdsByColumn, joinedObjectDefs, keyFieldNames, rootFieldName, true);
    }

    @Override
    public String toString() {
        // Yields BusinessObjectDef[ResourceRate], taken from the constant rather than from any
        // instance state.
        return "BusinessObjectDef[" + RESOURCERATE_BO_NAME + "]";
    }

    @Override
    public boolean canCreate() {
        // Returns true unconditionally, without consulting any data.
        return true;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the shared static array itself. With no indices declared, the result is an empty
        // array, not null.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField() {
        // Here null means no display field, unlike the two array getters, which return empty
        // arrays.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields() {
        // Returns the same empty array instance on every call.
        return searchStoredFieldNames;
    }
}
