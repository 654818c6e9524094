/*
 * Describes the wbsbudgx table in PMDB as one shared business-object definition with six fields
 * and WbsBudgetId as its only key. The field array is assigned first and the name and column maps
 * are built from it. The singleton is created after all of these because static initialisers run
 * in source order and the constructor passes them to StaticBusinessObjectDef. Callers use
 * getInstance, and the overrides refuse creation and expose no search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxWbsBudgetDef extends StaticBusinessObjectDef {
    public static final String PXWBSBUDGET_BO_NAME = "PxWbsBudget";
    public static final String PXWBSBUDGET_SERVER_BO_NAME = PXWBSBUDGET_BO_NAME;
    public static final String PXWBSBUDGET_INTEGRATION_BO_NAME = "";
    private static final String tableName = "wbsbudgx";
    private static final String databaseName = "PMDB";
    private static final String sortClause = null;
    private static final String filterClause = null;
    /**
     * Each ID_ constant is the FieldDef id and array index of its field, from 0 for WbsBudgetId to
     * 5 for LastUpdateDate.
     */
    public static final int ID_WbsBudgetId = 0;
    public static final String FLD_WbsBudgetId = "WbsBudgetId";
    public static final int ID_WbsName = 1;
    public static final String FLD_WbsName = "WbsName";
    public static final int ID_WbsShortName = 2;
    public static final String FLD_WbsShortName = "WbsShortName";
    public static final int ID_ProjectShortName = 3;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    public static final int ID_CreateDate = 4;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 5;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    /**
     * The key array lists field ids, so the lone 0 means WbsBudgetId.
     */
    private static final int[] keyFieldIds = { 0 };
    private static final int[] childFieldIds = new int[0];
    private static final String[] keyAliases = null;
    private static final String keyAlias = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * WbsShortName reads the wbscode column and ProjectShortName reads projectid, so names differ
     * from columns. All expressions share the wbsbudgx prefix, and only the dates pass
     * FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]{
        new FieldDef(0, FLD_WbsBudgetId, "=wbsbudgx.wbs_budg_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(1, FLD_WbsName, "=wbsbudgx.wbsname", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(2, FLD_WbsShortName, "=wbsbudgx.wbscode", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(3, FLD_ProjectShortName, "=wbsbudgx.projectid", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(4, FLD_CreateDate, "=wbsbudgx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(5, FLD_LastUpdateDate, "=wbsbudgx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
    };
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Derived from fieldDefs, so these lines must remain below its declaration or the helpers
     * would receive null.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Last static in the chain; the constructor reads every array and map above, and each is null
     * until its own initialiser has run.
     */
    public static final PxWbsBudgetDef PXWBSBUDGET_DEF = new PxWbsBudgetDef();

    public static PxWbsBudgetDef getInstance() {
        return PXWBSBUDGET_DEF;
    }

    private PxWbsBudgetDef() {
        super(
            PXWBSBUDGET_BO_NAME,
            PXWBSBUDGET_SERVER_BO_NAME,
            PXWBSBUDGET_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            keyFieldIds,
            childFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByColumn,
            joinedObjects,
            keyAliases,
            keyAlias,
            false,
            filterClause,
            sortClause);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[PxWbsBudget]";
    }

    @Override
    public boolean canCreate() {
        // False in every case.
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        // Always null here, alongside empty index and stored-field arrays.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        // Returns the same empty array instance each time.
        return searchStoredFields;
    }
}
