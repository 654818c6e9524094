/*
 * Defines the single shared description of the ProjectProjectPortfolio business object, whose rows
 * in the prpfolio table of PMDB link a portfolio id to a WBS id. Constants give each field a fixed
 * index and name, and the fieldDefs array maps those indexes to column expressions. Two joins tie
 * each row to the ProjectPortfolio and Projwbs objects. The static arrays and lookup maps are
 * built first and then passed to the StaticBusinessObjectDef constructor when the
 * PROJECTPROJECTPORTFOLIO_DEF singleton is created.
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
 * BusinessObjectDef for ProjectProjectPortfolio.
 */
public class ProjectProjectPortfolioDef extends StaticBusinessObjectDef {
    // ------------- Business Object Name
    /**
     * The default name of the project project portfolio business object.
     */
    public static final String PROJECTPROJECTPORTFOLIO_BO_NAME = "ProjectProjectPortfolio";
    public static final String PROJECTPROJECTPORTFOLIO_INTEGRATION_BO_NAME = "";
    /**
     * The name of the server-side object.
     */
    public static final String PROJECTPROJECTPORTFOLIO_SERVER_BO_NAME = "ProjectProjectPortfolio";

    // ------------- DB Constants
    private static final String tableName = "prpfolio";

    private static final String databaseName = "PMDB";

    /**
     * Each ID_ value equals the first argument and the array position of its FieldDef, so
     * ID_PortfolioId 0 selects the entry read from prpfolio.pfolio_id; renumbering one side
     * without the other makes the indexes stop lining up.
     */
    public static final int ID_PortfolioId = 0;
    public static final String FLD_PortfolioId = "PortfolioId";

    public static final int ID_WbsId = 1;
    public static final String FLD_WbsId = "WbsId";

    public static final int ID_LastUpdateDate = 2;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The composite key is field 0 then field 1, in the same order as keyFieldNames below; the
     * ProjectPortfolio join uses field 0 and the Projwbs join uses field 1, so each key part also
     * links to one joined object.
     */
    private static final int[] keyFieldIndexes = { 0, 1  };
    private static final int[] extraKeyIndexes = {  };
    private static final String[] keyFieldNames = { 
        FLD_PortfolioId, 
        FLD_WbsId 
    };

    private static final String ownerName = null;

    // ------------- Joins
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
            new JoinedObjectDef("ProjectPortfolio", "prpfolio.pfolio_id*=pfolio.pfolio_id",
                PROJECTPROJECTPORTFOLIO_BO_NAME, new int[]{0}, "ProjectPortfolio", new int[]{0}, DeleteMethod.Nothing, false),
            new JoinedObjectDef("Projwbs", "prpfolio.wbs_id*=projwbs.wbs_id",
                PROJECTPROJECTPORTFOLIO_BO_NAME, new int[]{1}, "Projwbs", new int[]{0}, DeleteMethod.Nothing, false),
        };

    // ------------- Fields
    private static final FieldDef[] fieldDefs = {
        new FieldDef(0, FLD_PortfolioId, "=prpfolio.pfolio_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, null),
        new FieldDef(1, FLD_WbsId, "=prpfolio.wbs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, null),
        new FieldDef(2, FLD_LastUpdateDate, "=prpfolio.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        // end of fields
    };


    // ------------- Rest of File
    private static String[] searchIndices = new String[] {  };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] {  };

    /**
     * Both maps are derived from fieldDefs, so these lines must stay below it; Java runs static
     * initializers in text order.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);


    /**
     * Singleton definition for business object.
     */
    public static final ProjectProjectPortfolioDef PROJECTPROJECTPORTFOLIO_DEF = new ProjectProjectPortfolioDef();

    /**
     * Private, so no code outside this class can create another instance; the singleton is
     * declared after every static this constructor reads, so each one is already set when super is
     * called.
     */
    private ProjectProjectPortfolioDef() {
        super(
            PROJECTPROJECTPORTFOLIO_BO_NAME,
            PROJECTPROJECTPORTFOLIO_SERVER_BO_NAME,
            PROJECTPROJECTPORTFOLIO_INTEGRATION_BO_NAME,
            tableName, databaseName,
            false, false,
            keyFieldIndexes, extraKeyIndexes, -1, -1,
            fieldDefs,
            fieldIndexByName, fieldIndexByKey,
            joinedObjects, 
            keyFieldNames, 
            ownerName, 
            false);
    }

    /** {@inheritDoc} */
     @Override
     public String toString()
     {
        // Returns a fixed label with no field or key values in it.
        return "BusinessObjectDef[ProjectProjectPortfolio]";
     }

    /** {@inheritDoc} */
     @Override
     public boolean canCreate()
     {
        // Always allows creation, with no check of state or caller.
        return true;
     }

    /**
     * Return a list of the search indices
     */
    @Override
    public String[] getSearchIndices()
    {
      // Returns the same static array on every call rather than a copy, so a write into it would
      // be seen by later callers.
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
