/*
 * Describes one business object over the wbsrsrc_assgn_by_rsrc_by_year table in the PMDB database,
 * with resource id, year and quantity fields, no keys, no joined objects and no search settings.
 * Static initialization runs top to bottom: the field array is built, two lookup maps are derived
 * from it, and only then is the single instance created and all of them handed to the
 * StaticBusinessObjectDef constructor. The overrides return a fixed name, refuse creation and
 * return the empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RPSummaryByResourceByYearDef extends StaticBusinessObjectDef {

    public static final String RPSUMMARYBYRESOURCEBYYEAR_BO_NAME = "RPSummaryByResourceByYear";

    public static final String RPSUMMARYBYRESOURCEBYYEAR_SERVER_BO_NAME = "RPSummaryByResourceByYear";

    public static final String RPSUMMARYBYRESOURCEBYYEAR_INTEGRATION_BO_NAME = "";
    private static final String tableName91 = "wbsrsrc_assgn_by_rsrc_by_year";
    private static final String dbName = "PMDB";

    /**
     * Each ID equals its FieldDef's position in fieldDefs97 (ResourceId 0, YearStart 1, Quantity
     * 2), so adding or reordering a field means renumbering these constants in step.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_YearStart = 1;
    public static final String FLD_YearStart = "YearStart";
    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    private static final int[] keyIds = {};
    private static final int[] uniqueKeyIds = {};
    private static final String[] aliasNames = null;
    private static final String aliasDisplayName = null;

    private static final JoinedObjectDef[] joinedObjects60 = {

    };

    /**
     * Each source expression is "=" plus table.column, and its table part repeats tableName91, so
     * renaming the table means editing every expression; YearStart reads the column named year.
     */
    private static final FieldDef[] fieldDefs97 = {
        // Fields
        new FieldDef(ID_ResourceId, FLD_ResourceId, "=wbsrsrc_assgn_by_rsrc_by_year.rsrc_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_YearStart, FLD_YearStart, "=wbsrsrc_assgn_by_rsrc_by_year.year", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_Quantity, FLD_Quantity, "=wbsrsrc_assgn_by_rsrc_by_year.project_summ_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
    };

    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};
    /**
     * Both maps are computed from fieldDefs97, which is already set only because it is declared
     * above; moved below, these helpers would receive null.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs97);
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs97);

    /**
     * Must stay after every static it uses, because Java runs static initializers in textual order
     * and a higher position would pass null arrays and maps to the constructor.
     */
    public static final RPSummaryByResourceByYearDef RPSUMMARYBYRESOURCEBYYEAR_DEF = new RPSummaryByResourceByYearDef();

    /**
     * Private, so the constant above is the only instance.
     */
    private RPSummaryByResourceByYearDef() {
        super(RPSUMMARYBYRESOURCEBYYEAR_BO_NAME, RPSUMMARYBYRESOURCEBYYEAR_SERVER_BO_NAME, RPSUMMARYBYRESOURCEBYYEAR_INTEGRATION_BO_NAME, tableName91, dbName, false, false, keyIds, uniqueKeyIds, -1, -1, fieldDefs97, fieldIndexByName, fieldIndexByColumn, joinedObjects60, aliasNames, aliasDisplayName, false);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[RPSummaryByResourceByYear]";
    }

    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the same static array on each call, so a change made through the result is seen
        // by every caller.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

}
