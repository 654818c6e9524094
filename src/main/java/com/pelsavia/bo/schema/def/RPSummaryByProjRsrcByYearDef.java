/*
 * Describes a business object, RPSummaryByProjRsrcByYear, that cannot be created and whose four
 * fields read the proj_id, rsrc_id, year and project_summ_qty columns of the
 * wbsrsrc_assgn_by_projrsrc_year table in the PMDB database. The descriptive data sits in static
 * fields that feed one private constructor. The single shared instance
 * RPSUMMARYBYPROJRSRCBYYEAR_DEF passes that data to StaticBusinessObjectDef. Java runs static
 * initializers in textual order, so every array and map the constructor uses is declared above
 * that instance.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Member definition for <code>"RPSummaryByProjRsrcByYear"</code> business object.
 *
 */
public class RPSummaryByProjRsrcByYearDef
    extends StaticBusinessObjectDef
{
    /** The name of this business object. */
    public static final String RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME = "RPSummaryByProjRsrcByYear";
    public static final String RPSUMMARYBYPROJRSRCBYYEAR_INTEGRATION_BO_NAME = "";
    public static final String RPSUMMARYBYPROJRSRCBYYEAR_SERVER_BO_NAME = "RPSummaryByProjRsrcByYear";
    
    /**
     * The table name reaches the base class only through the constructor, but each column
     * expression in fieldDefs repeats it. Renaming the table therefore means editing all of them.
     */
    private static final String tableName = "wbsrsrc_assgn_by_projrsrc_year";
    private static final String databaseName = "PMDB";

    /**
     * Each ID_ value equals its entry's position in fieldDefs, from 0 to 3, and each FLD_ value is
     * the name given to that entry. For example, ID_Quantity is 3 and "Quantity" labels the fourth
     * FieldDef, which reads project_summ_qty.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_YearStart = 2;
    public static final String FLD_YearStart = "YearStart";

    public static final int ID_Quantity = 3;
    public static final String FLD_Quantity = "Quantity";

    /**
     * No primary or unique key fields are declared, so both arrays are empty rather than null,
     * while alternateKeyNames and parentKeyName are null.
     */
    private static final int[] primaryKeyIds = new int[] {
    };
    private static final int[] uniqueKeyIds = new int[] {
    };
    private static final String[] alternateKeyNames = null;
    private static final String parentKeyName = null;

    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
    };

    /**
     * Each FieldDef maps a field to an expression of the form "=table.column". The two id fields
     * share one type code, YearStart and Quantity each have their own, and all four use
     * FieldAccess.None and FieldRollupType.NONE.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=wbsrsrc_assgn_by_projrsrc_year.proj_id",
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
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),

        new FieldDef(
            ID_ResourceId,
            FLD_ResourceId,
            "=wbsrsrc_assgn_by_projrsrc_year.rsrc_id",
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
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),

        new FieldDef(
            ID_YearStart,
            FLD_YearStart,
            "=wbsrsrc_assgn_by_projrsrc_year.year",
            "",
            "",
            4001,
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
            null),

        new FieldDef(
            ID_Quantity,
            FLD_Quantity,
            "=wbsrsrc_assgn_by_projrsrc_year.project_summ_qty",
            "",
            "",
            4003,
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
            null),
    };

    /**
     * These are not final, but nothing here reassigns them; the three search accessors below read
     * them.
     */
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Both maps are built once from fieldDefs by inherited helpers. Placing them above fieldDefs
     * would be an illegal forward reference and would not compile.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByLookupKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * This must stay below every static it hands to super. If it moved above them, the constructor
     * would run while those fields are still null.
     */
    public final static RPSummaryByProjRsrcByYearDef RPSUMMARYBYPROJRSRCBYYEAR_DEF =
        new RPSummaryByProjRsrcByYearDef();

    /**
     * Being private, this constructor only ever runs for RPSUMMARYBYPROJRSRCBYYEAR_DEF.
     */
    private RPSummaryByProjRsrcByYearDef()
    {
        // Arguments follow the superclass's positional order; the three false flags and the two -1
        // values are literals here, not taken from any field of this class.
        super(RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME,
              RPSUMMARYBYPROJRSRCBYYEAR_SERVER_BO_NAME,
              RPSUMMARYBYPROJRSRCBYYEAR_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              uniqueKeyIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIndexByLookupKey,
              joinedObjects,
              alternateKeyNames,
              parentKeyName,
              false);
    }

    /**
     * The label is a literal, not built from RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME, so a rename has to
     * update both.
     */
    @Override
    public String toString() { return "BusinessObjectDef[RPSummaryByProjRsrcByYear]"; }

    @Override
    public boolean canCreate()
    {
        // Returns false whatever the instance state.
        return false;
    }
    
    @Override
    public String[] getSearchIndices()
    {
        // The same zero-length array instance is returned on every call.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null rather than a field name, so callers must handle null.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // The same shared zero-length array is returned each time.
        return searchStoredFieldNames;
    }
}
