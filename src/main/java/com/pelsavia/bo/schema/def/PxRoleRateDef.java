/*
 * Describes the PxRoleRate business object as a fixed five-field schema over the roleratex table:
 * a rate ID, two role name fields and two timestamps. The static initializers build the FieldDef
 * array and then the name and column maps, and only then create the single instance that the
 * private constructor passes to StaticBusinessObjectDef. Callers reach it through PXROLERATE_DEF
 * or getInstance. The overrides refuse creation and report no search indexes, display field or
 * stored fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxRoleRateDef extends StaticBusinessObjectDef
{
    public static final String PXROLERATE_BO_NAME = ("PxRoleRate");
    public static final String PXROLERATE_SERVER_BO_NAME = ("PxRoleRate");
    public static final String PXROLERATE_INTEGRATION_BO_NAME = "";

    private static final String tableName = ("roleratex");
    private static final String databaseName = ("PMDB");
    private static final String nullableName = null;
    private static final String nullableAltName = null;


    // Field index ids.
    public static final int ID_RoleRateId = 0;
    /**
     * RoleRateId is ID 0, the first FieldDef and the only primary key field, read from
     * roleratex.role_rate_id.
     */
    public static final String FLD_RoleRateId = ("RoleRateId");
    public static final int ID_RoleName = 1;
    public static final String FLD_RoleName = ("RoleName");
    public static final int ID_RoleShortName = 2;
    /**
     * RoleShortName reads the column roleratex.roleid, not a column named after the field, so
     * match it by FieldDef rather than by name.
     */
    public static final String FLD_RoleShortName = ("RoleShortName");
    public static final int ID_CreateDate = 3;
    public static final String FLD_CreateDate = ("CreateDate");
    public static final int ID_LastUpdateDate = 4;
    public static final String FLD_LastUpdateDate = ("LastUpdateDate");


    /**
     * Field IDs, not column names; {0} means RoleRateId.
     */
    private static final int[] primaryKeyIndexes = new int[] {0};
    private static final int[] secondaryKeyIndexes = new int[] {};
    private static final String[] alternateKeyNames = null;
    private static final String nullableOwnerName = null;


    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]
            {
            };

    /**
     * Each entry's position must equal its ID_ constant, for example RoleShortName at index 2.
     * Only CreateDate and LastUpdateDate are FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]
            {
                    new FieldDef(ID_RoleRateId,
                    FLD_RoleRateId,
                    "=roleratex.role_rate_id",
                    4006,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RoleName,
                    FLD_RoleName,
                    "=roleratex.rolename",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RoleShortName,
                    FLD_RoleShortName,
                    "=roleratex.roleid",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_CreateDate,
                    FLD_CreateDate,
                    "=roleratex.create_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null),
                    new FieldDef(ID_LastUpdateDate,
                    FLD_LastUpdateDate,
                    "=roleratex.update_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null)
            };

    /**
     * Not final; the getters hand out these same array instances each time.
     */
    private static String[] searchIndexNames = new String[] { };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[] { };

    /**
     * Must precede PXROLERATE_DEF and follow fieldDefs, because static initializers run in textual
     * order, and the constructor would otherwise pass null maps to super.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);

    public static final PxRoleRateDef PXROLERATE_DEF = new PxRoleRateDef();

    public static PxRoleRateDef getInstance()
    {
        return PXROLERATE_DEF;
    }

    /**
     * Private, so PXROLERATE_DEF remains the only instance.
     */
    private PxRoleRateDef()
    {
        // Arguments are positional and must track the StaticBusinessObjectDef constructor's
        // parameter order.
        super(PXROLERATE_BO_NAME,
            PXROLERATE_SERVER_BO_NAME,
            PXROLERATE_INTEGRATION_BO_NAME,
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
        // Hard-coded, so it does not follow a change to PXROLERATE_BO_NAME.
        return ("BusinessObjectDef[PxRoleRate]");
    }

    @Override
    public boolean canCreate()
    {
        // Always false.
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
        // Returns null, because no display field is configured.
        return (searchDisplayFieldName);
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return (searchStoredFieldNames);
    }
}
