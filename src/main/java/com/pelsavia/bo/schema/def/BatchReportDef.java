package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/*
 * Batch Reports
 */
public class BatchReportDef extends StaticBusinessObjectDef
{
    /**
     * The name of the BatchReport business object in unchecked access.
     */
    public static final String BATCHREPORT_BO_NAME = "BatchReport";

    /**
     * The name of the BatchReport business object in checked, server-side access.
     */
    public static final String BATCHREPORT_SERVER_BO_NAME =
        BATCHREPORT_BO_NAME;

    /**
     * The name of the BatchReport business object in checked, client-side access.
     */
    public static final String BATCHREPORT_INTEGRATION_BO_NAME =
        BATCHREPORT_BO_NAME;

    /**
     * Batch reports are not scoped to a project owner, so this definition reports itself as global
     * even though each row can carry a project reference.
     */
    @Override
	public boolean isGlobal() {return true;}
private static final String tableName = "rptbatch";

    private static final String databaseName = "PMDB";

    /**
     * The field name for the Batch Report object ID field in unchecked access.
     */
    public static final String FLD_BatchReportId = "BatchReportId";

    /**
     * The ID of the Batch Report object ID field.
     */
    public static final int ID_BatchReportId = 0;

    /**
     * The field name for the Batch Report name field in unchecked access.
     */
    public static final String FLD_BatchReportName = "BatchReportName";

    /**
     * The ID of the Batch Report name field.
     */
    public static final int ID_BatchReportName = 1;

    /**
     * The field name for the Project object ID field in unchecked access.
     */
    public static final String FLD_ProjectId = "ProjectId";

    /**
     * The ID of the Project object ID field.
     */
    public static final int ID_ProjectId = 2;

    /**
     * The field name for the Create Date field in unchecked access.
     */
    public static final String FLD_CreateDate = "CreateDate";

    /**
     * The ID of the Create Date field.
     */
    public static final int ID_CreateDate = 3;

    /**
     * The field name for the Last Update Date field in unchecked access.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The ID of the Last Update Date field.
     */
    public static final int ID_LastUpdateDate = 4;

    /**
     * The field name for the Create User field in unchecked access.
     */
    public static final String FLD_CreateUser = "CreateUser";

    /**
     * The ID of the Create User field.
     */
    public static final int ID_CreateUser = 5;

    /**
     * The field name for the Last Update User field in unchecked access.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * The ID of the Last Update User field.
     */
    public static final int ID_LastUpdateUser = 6;

    /**
     * The field name for the Is Baseline field in unchecked access.
     */
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * The ID of the Is Baseline field.
     */
    public static final int ID_IsBaseline = 7;

    /**
     * The object ID field, index 0 in fieldDefs, is the only key column; nothing else identifies a
     * batch report row.
     */
    private static final int[] primaryKeyIds =
    {
        ID_BatchReportId
    };

    private static final int[] secondaryKeyIds =
    {
    };

    /**
     * Null here means no field combination is declared unique for batch reports, unlike the budget
     * change log which lists its unique pair.
     */
    private static final String[] uniqueFieldNames = null;

    private static final String defaultOrderBy = null;

    /**
     * The "*=" join is an outer join on proj_id, so a batch report with no project still returns a
     * row and the project-derived IsBaseline field simply sees null. Field id 2 here is ProjectId;
     * 27 is the matching field id on the Projwbs side.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
    {

        new JoinedObjectDef("Project", "rptbatch.proj_id*=project.proj_id", BATCHREPORT_BO_NAME, new int[] {2}, "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),

    };

    /**
     * The field definitions of this business object.
     */
    private static final FieldDef fieldDefs[] =
    {
        new FieldDef (0, FLD_BatchReportId, "=rptbatch.rpt_batch_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId"),
        new FieldDef (1, FLD_BatchReportName, "=rptbatch.rpt_batch_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("80"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true"),
        new FieldDef (2, FLD_ProjectId, "=rptbatch.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ProjectObjectId|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (3, FLD_CreateDate, "=rptbatch.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (4, FLD_LastUpdateDate, "=rptbatch.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (5, FLD_CreateUser, "=rptbatch.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (6, FLD_LastUpdateUser, "=rptbatch.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef (7, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    };

    /**
     * Batch reports take no part in search, so these stay empty and the getters below hand back
     * the same shared arrays.
     */
    private static String[] searchIndices = {};
private static String  searchDisplayField = null;
private static String[] searchStoredFields = {};

    /**
     * Maps the field name to the integer ID.
     */
    private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

    /**
     * Maps the field alias to the integer ID.
     */
    private static final Map<String,Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);

    /**
     * The singleton instance of this definition.
     */
    public static final BatchReportDef BATCHREPORT_DEF = new BatchReportDef();

    /**
     * The constructor is private so BATCHREPORT_DEF stays the only instance; it must be created
     * after fieldDefs and both lookup maps, because static initializers run in textual order and
     * those fields would still be null otherwise.
     */
    private BatchReportDef()
    {
        super(BATCHREPORT_BO_NAME,
                 BATCHREPORT_SERVER_BO_NAME,
                 BATCHREPORT_INTEGRATION_BO_NAME,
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
                 fieldIdsByAlias,
                 joinedObjectDefs,
                 uniqueFieldNames,
                 defaultOrderBy,
                 false);
    }

    public String toString()
    {
        return "BusinessObjectDef[BatchReport]";
    }
    @Override
    public boolean canCreate()
    {
        // Batch reports cannot be created through this definition, even though the name field is
        // declared required.
        return false;
    }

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
