/*
 * Holds the fixed schema metadata for a record of actual units and actual cost that one assignment
 * books in one financial period. The record is read from the table alias trsrcfin in the PMDB
 * schema. Numeric field ids, field definitions, key arrays, name indexes and join definitions are
 * built as static data and passed to StaticBusinessObjectDef by a private constructor. The
 * constructor then adds a unique constraint on the two key fields. The only instance is
 * ASSIGNMENTPERIODACTUAL_DEF, and it is declared after all the static data it reads, because
 * static initializers run top to bottom.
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

public class AssignmentPeriodActualDef extends StaticBusinessObjectDef 
{

    public static final String ASSIGNMENTPERIODACTUAL_BO_NAME =                   "AssignmentPeriodActual";
    public static final String ASSIGNMENTPERIODACTUAL_SERVER_BO_NAME =            "AssignmentPeriodActual";
    /**
     * The integration name is the only one of the three names that differs from the others.
     */
    public static final String ASSIGNMENTPERIODACTUAL_INTEGRATION_BO_NAME =       "ResourceAssignmentPeriodActual";

    /**
     * Every column expression and join condition below is prefixed with this alias, so changing it
     * means rewriting those strings too.
     */
    private static final String tableAlias          = "trsrcfin";
    private static final String schemaOwner         = "PMDB";

    // constant to field id to field name
    public static final int ID_FinancialPeriodId = 0;
    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs19. The joins and the unique
     * constraint refer to fields only by these raw numbers, so reordering fields breaks them.
     */
    public static final String FLD_FinancialPeriodId = "FinancialPeriodId";

    public static final int ID_AssignmentId = 1;
    public static final String FLD_AssignmentId = "AssignmentId";

    public static final int ID_ActivityId = 2;
    public static final String FLD_ActivityId = "ActivityId";

    public static final int ID_ProjectId = 3;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_WbsId = 4;
    public static final String FLD_WbsId = "WbsId";

    public static final int ID_ResourceType = 5;
    public static final String FLD_ResourceType = "ResourceType";

    public static final int ID_ActualUnits = 6;
    public static final String FLD_ActualUnits = "ActualUnits";

    public static final int ID_ActualCost = 7;
    public static final String FLD_ActualCost = "ActualCost";

    public static final int ID_CreateDate = 8;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 9;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int ID_CreateUser = 10;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int ID_LastUpdateUser = 11;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    public static final int ID_IsBaseline = 12;
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * The primary key is the composite pair of period id and assignment id. Its order must match
     * primaryKeyFieldNames.
     */
    private static final int[] primaryKeyFieldIds = {
        ID_FinancialPeriodId,
        ID_AssignmentId            };

    /**
     * There is no alternate key.
     */
    private static final int[] alternateKeyFieldIds = {
                  };
    /**
     * These must stay aligned with primaryKeyFieldIds: FLD_FinancialPeriodId goes with id 0, and
     * FLD_AssignmentId goes with id 1.
     */
    private static final String[] primaryKeyFieldNames = {
        FLD_FinancialPeriodId,
        FLD_AssignmentId        };

    /**
     * A null value here means no default ordering field is given.
     */
    private static final String defaultOrderField = null;

    /**
     * Each join ties a local field, named by id in the first int array, to a key column of another
     * alias: 0 to findates, 1 to taskrsrc, 2 to task and 3 to project. The computed fields WbsId,
     * ResourceType and IsBaseline read from the task, taskrsrc and project aliases, which only
     * these join conditions bring in. None of the joins cascades deletes.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
        new JoinedObjectDef("FinancialPeriod", "trsrcfin.fin_dates_id=findates.fin_dates_id", ASSIGNMENTPERIODACTUAL_BO_NAME, new int[]{0}, "FinancialPeriod", new int[]{0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Assignment", "trsrcfin.taskrsrc_id=taskrsrc.taskrsrc_id", ASSIGNMENTPERIODACTUAL_BO_NAME, new int[]{1}, "Assignment", new int[]{0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Activity", "trsrcfin.task_id=task.task_id", ASSIGNMENTPERIODACTUAL_BO_NAME, new int[]{2}, "Activity", new int[]{0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Project", "trsrcfin.proj_id=project.proj_id", ASSIGNMENTPERIODACTUAL_BO_NAME, new int[]{3}, "Projwbs", new int[]{27}, DeleteMethod.Nothing, false)
    };

    /**
     * Each expression string starts with "=" followed by an SQL expression over the joined
     * aliases. The last argument holds pipe-separated name,value pairs; for example, the first
     * entry carries name FinancialPeriodObjectId and refersTo FinancialPeriod. Only ActualUnits
     * and ActualCost carry a default value, "0". IsBaseline uses Oracle decode: a project row
     * whose orig_proj_id is null yields 'N', and any non-null value yields 'Y'.
     */
    private static final FieldDef[] fieldDefs19 = {
        new FieldDef(ID_FinancialPeriodId, FLD_FinancialPeriodId, "=trsrcfin.fin_dates_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,FinancialPeriodObjectId|filterable,true|orderable,true|refersTo,FinancialPeriod"),
        new FieldDef(ID_AssignmentId, FLD_AssignmentId, "=trsrcfin.taskrsrc_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,ResourceAssignmentObjectId|filterable,true|orderable,true|refersTo,ResourceAssignment"),
        new FieldDef(ID_ActivityId, FLD_ActivityId, "=trsrcfin.task_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false,  true, false, null, null, null, null, null, null, null, "name,ActivityObjectId|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_ProjectId, FLD_ProjectId, "=trsrcfin.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,ProjectObjectId|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_WbsId, FLD_WbsId, "=task.wbs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,WBSObjectId"),
        new FieldDef(ID_ResourceType, FLD_ResourceType, "=taskrsrc.rsrc_type", "", "", 4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, "ResourceType", null, null, null, "filterable,true|orderable,true|name,ResourceType|access,ReadOnly"),
        new FieldDef(ID_ActualUnits, FLD_ActualUnits, "=trsrcfin.act_qty", "", "", 4003, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ActualUnits|filterable,true|orderable,true"),
        new FieldDef(ID_ActualCost, FLD_ActualCost, "=trsrcfin.act_cost", "", "", 4002, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ActualCost|filterable,true|orderable,true"),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=trsrcfin.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=trsrcfin.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=trsrcfin.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=trsrcfin.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    };

    /**
     * The search arrays are empty, and the getters return these same array instances rather than
     * copies.
     */
    private static String[] searchIndices = {
        
    };

    /**
     * A null value means no search display field is defined.
     */
    private static String searchDisplayField = null;

    private static String[] searchStoredFields = {
        
    };

    /**
     * Maps field names to ids.
     */
    private static final Map<String,Integer> fieldIdsByName =
        fieldIndexByName(fieldDefs19);

    /**
     * Maps integration field names to ids.
     */
    private static final Map<String,Integer> fieldNamesById =
        fieldIndexByIntegrationName(fieldDefs19);

    /**
     * Definition for the AssignmentPeriodActual business object.
     */
    public static final AssignmentPeriodActualDef ASSIGNMENTPERIODACTUAL_DEF = new AssignmentPeriodActualDef();

    /**
     * The constructor is private, so ASSIGNMENTPERIODACTUAL_DEF is the only instance. It runs
     * during class initialization, after the arrays and maps above are assigned; if the instance
     * were declared earlier, they would still be null here.
     */
    private AssignmentPeriodActualDef() 
    {
        // After the superclass stores the definition, uniqueConstraints is assigned a single
        // constraint over fields 0 and 1, which restates the primary key pair. Its last argument
        // is the four-letter string "null", not a null reference.
        super(ASSIGNMENTPERIODACTUAL_BO_NAME,
              ASSIGNMENTPERIODACTUAL_SERVER_BO_NAME,
              ASSIGNMENTPERIODACTUAL_INTEGRATION_BO_NAME,
           tableAlias, schemaOwner,
           false,
           false,
           primaryKeyFieldIds, alternateKeyFieldIds,
           -1, -1, fieldDefs19, fieldIdsByName, fieldNamesById,
           joinedObjectDefs,
           primaryKeyFieldNames,
           defaultOrderField, false);

        // Define the unique constraints.
        this.uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(
                this,
                new int[] {
                    0, 1},
                "null"),
                };
    }


    /**
     * The string is fixed and does not depend on any state.
     */
    @Override
    public String toString()
    {
        // This is the same literal for every call, since there is only one instance.
        return "BusinessObjectDef[AssignmentPeriodActual]";
    }

    /**
     * The override makes this object creatable unconditionally, without checking any field or
     * state.
     */
    @Override
    public boolean canCreate() {
        // The result is always true; it does not consult the read-only flags on individual fields.
        return true;
    }

    /**
     * @return an array of indexed search fields.
     */
    @Override
    public String[] getSearchIndices() {
        // The shared static empty array is returned, so a caller that writes into it would change
        // what later callers see.
        return searchIndices;
    }

    /**
     * @return a single display index field.
     */
    @Override
    public String getSearchDisplayField() {
        // The result is always null, because searchDisplayField is never reassigned in this class.
        return searchDisplayField;
    }

    /**
     * @return an array of stored fields.
     */
    @Override
    public String[] getSearchStoredFields() {
        // The shared static empty array is returned, just as getSearchIndices returns its array.
        return searchStoredFields;
    }
}
