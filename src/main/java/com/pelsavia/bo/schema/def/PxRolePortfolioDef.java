/*
 * Describes the PxRolePortfolio business object as a fixed four-field schema over the rlfoliox
 * table: a portfolio ID, a user name and two timestamps. The static initializers build the
 * FieldDef array and derive the name and column maps from it, and only then create the single
 * instance that the private constructor hands to StaticBusinessObjectDef. Callers use
 * PXROLEPORTFOLIO_DEF or getInstance. The overrides refuse creation and report no search setup.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxRolePortfolioDef extends StaticBusinessObjectDef
{
    public static final String PXROLEPORTFOLIO_BO_NAME = ("PxRolePortfolio");
    public static final String PXROLEPORTFOLIO_SERVER_BO_NAME = ("PxRolePortfolio");
    public static final String PXROLEPORTFOLIO_INTEGRATION_BO_NAME = "";

    private static final String tableName = ("rlfoliox");
    private static final String databaseName = ("PMDB");
    private static final String nullableName = null;
    private static final String nullableAltName = null;


    // Field index ids.
    public static final int ID_PortfolioId = 0;
    /**
     * PortfolioId is ID 0, the first FieldDef and the only primary key field; its column is
     * rlfoliox.rlfolio_id.
     */
    public static final String FLD_PortfolioId = ("PortfolioId");
    public static final int ID_UserName = 1;
    public static final String FLD_UserName = ("UserName");
    public static final int ID_CreateDate = 2;
    public static final String FLD_CreateDate = ("CreateDate");
    public static final int ID_LastUpdateDate = 3;
    public static final String FLD_LastUpdateDate = ("LastUpdateDate");


    /**
     * Field IDs, not columns; {0} refers to PortfolioId.
     */
    private static final int[] primaryKeyIndexes = new int[] {0};
    private static final int[] secondaryKeyIndexes = new int[] {};
    private static final String[] alternateKeyNames = null;
    private static final String nullableOwnerName = null;


    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]
            {
            };

    /**
     * Each entry's position must equal its ID_ constant, so UserName sits at index 1. The two
     * timestamps are the only FieldAccess.ReadOnly fields.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]
            {
                    new FieldDef(ID_PortfolioId,
                    FLD_PortfolioId,
                    "=rlfoliox.rlfolio_id",
                    4006,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_UserName,
                    FLD_UserName,
                    "=rlfoliox.username",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_CreateDate,
                    FLD_CreateDate,
                    "=rlfoliox.create_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null),
                    new FieldDef(ID_LastUpdateDate,
                    FLD_LastUpdateDate,
                    "=rlfoliox.update_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null)
            };

    /**
     * Not final; the getters return these same arrays on every call.
     */
    private static String[] searchIndexNames = new String[] { };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[] { };

    /**
     * Declared after fieldDefs and before PXROLEPORTFOLIO_DEF, because static fields initialize in
     * textual order, and the constructor would otherwise receive null maps.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);

    public static final PxRolePortfolioDef PXROLEPORTFOLIO_DEF = new PxRolePortfolioDef();

    public static PxRolePortfolioDef getInstance()
    {
        return PXROLEPORTFOLIO_DEF;
    }

    /**
     * Private, so PXROLEPORTFOLIO_DEF is the only instance.
     */
    private PxRolePortfolioDef()
    {
        // Positional arguments must keep the StaticBusinessObjectDef constructor's order.
        super(PXROLEPORTFOLIO_BO_NAME,
            PXROLEPORTFOLIO_SERVER_BO_NAME,
            PXROLEPORTFOLIO_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIndexes,
            secondaryKeyIndexes,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjectDefs,
            alternateKeyNames,
            nullableOwnerName,
            false,
            nullableAltName,
            nullableName);
    }

    @Override
    public String toString()
    {
        // Hard-coded, independent of PXROLEPORTFOLIO_BO_NAME.
        return ("BusinessObjectDef[PxRolePortfolio]");
    }

    @Override
    public boolean canCreate()
    {
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        return (searchIndexNames);
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null, because no display field is set.
        return (searchDisplayFieldName);
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return (searchStoredFieldNames);
    }
}
