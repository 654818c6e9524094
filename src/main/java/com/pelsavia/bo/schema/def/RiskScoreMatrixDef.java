/*
 * Defines the fixed schema of the risk score matrix business object. Paired constants give each
 * field's position and name, and a FieldDef array maps each field either to a riskscrmtx column or
 * to other fields of the same object. JoinedObjectDef entries link the matrix id to three other
 * tables. Static fields initialise top to bottom and end with the single RISKSCOREMATRIX_DEF
 * instance, whose private constructor passes all of them to StaticBusinessObjectDef and then adds
 * a unique constraint on Name. The overrides mark the definition as global, refuse creation and
 * return empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;

import java.util.Map;

public class RiskScoreMatrixDef extends StaticBusinessObjectDef {
    public static final String RISKSCOREMATRIX_BO_NAME = "RiskScoreMatrix";
    public static final String RISKSCOREMATRIX_SERVER_BO_NAME = "RiskScoreMatrix";
    /**
     * External integration uses "RiskMatrix", while the business and server names stay
     * "RiskScoreMatrix"; all three are passed to the superclass constructor as separate arguments.
     */
    public static final String RISKSCOREMATRIX_INTEGRATION_BO_NAME = "RiskMatrix";
    private static final String tableName = "riskscrmtx";
    private static final String databaseName = "PMDB";
    private static final String displayKey = "name,RiskScoreMatrix";
    /**
     * Each ID_ constant equals the position of its FieldDef in fieldDefs below (MatrixId is entry
     * 0, IsAssigned entry 19). Adding or reordering a field therefore means renumbering every
     * later constant, and keeping the literal 0 in the joins in step with ID_MatrixId.
     */
    public static final int ID_MatrixId = 0;
    public static final String FLD_MatrixId = "MatrixId";
    public static final int ID_Name = 1;
    public static final String FLD_Name = "Name";
    public static final int ID_Description = 2;
    public static final String FLD_Description = "Description";
    public static final int ID_RiskScoreMatrixMethod = 3;
    public static final String FLD_RiskScoreMatrixMethod = "RiskScoreMatrixMethod";
    public static final int ID_CreateDate = 4;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 5;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 6;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 7;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    public static final int ID_GroupCalc = 8;
    public static final String FLD_GroupCalc = "GroupCalc";
    public static final int ID_ProbabilityId = 9;
    public static final String FLD_ProbabilityId = "ProbabilityId";
    public static final int ID_ProbabilityName = 10;
    public static final String FLD_ProbabilityName = "ProbabilityName";
    public static final int ID_ToleranceId = 11;
    public static final String FLD_ToleranceId = "ToleranceId";
    public static final int ID_ToleranceName = 12;
    public static final String FLD_ToleranceName = "ToleranceName";
    public static final int ID_CostId = 13;
    public static final String FLD_CostId = "CostId";
    public static final int ID_ScheduleId = 14;
    public static final String FLD_ScheduleId = "ScheduleId";
    public static final int ID_Impacts = 15;
    public static final String FLD_Impacts = "Impacts";
    public static final int ID_MatrixSize = 16;
    public static final String FLD_MatrixSize = "MatrixSize";
    public static final int ID_ImpactLevel = 17;
    public static final String FLD_ImpactLevel = "ImpactLevel";
    public static final int ID_ProbabilityLevel = 18;
    public static final String FLD_ProbabilityLevel = "ProbabilityLevel";
    public static final int ID_IsAssigned = 19;
    public static final String FLD_IsAssigned = "IsAssigned";
    /**
     * MatrixId alone is the primary key. The business key in keyFieldNames is Name, the same
     * single field that the unique constraint built in the constructor covers.
     */
    private static final int[] primaryKeyFieldIds = new int[] {ID_MatrixId};
    private static final int[] lookupFieldIds = new int[] {};
    private static final String[] keyFieldNames = new String[]{FLD_Name};
    private static final String extraClause = null;
    /**
     * Each join ties riskscrmtx.matrix_id to a matrix_id column in another table, and the literal
     * {0} is this object's MatrixId. The second array holds a field id inside the other object, so
     * it follows that object's numbering, for example 287 for Project. The two score joins use
     * DeleteRow and the Project join uses UpdateToNull.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
            new JoinedObjectDef("RiskMatrixScore",new String[]{"riskscrmtx.matrix_id=riskmtxscr.matrix_id"},RISKSCOREMATRIX_BO_NAME,new int[]{0},"RiskMatrixScore",new int[]{1},com.pelsavia.bo.support.DeleteMethod.DeleteRow, false,"n"),
            new JoinedObjectDef("RiskMatrixThreshold",new String[]{"riskscrmtx.matrix_id=mtxscrtyp.matrix_id"},RISKSCOREMATRIX_BO_NAME,new int[]{0},"RiskMatrixScoreType",new int[]{0},com.pelsavia.bo.support.DeleteMethod.DeleteRow, false,"n"),
            new JoinedObjectDef("Project",new String[]{"riskscrmtx.matrix_id=project.matrix_id"},RISKSCOREMATRIX_BO_NAME,new int[]{0},"Project",new int[]{287},com.pelsavia.bo.support.DeleteMethod.UpdateToNull, false,"n"),
    };
    /**
     * Each third argument is either an "=table.column" expression or, for GroupCalc through
     * IsAssigned other than ImpactLevel and ProbabilityLevel, one or more names of other fields
     * here. For example, MatrixSize lists "ImpactLevel,ProbabilityLevel". These names are literal
     * strings rather than FLD_ constants, so renaming a field needs the same edit here.
     * Integration attributes are pipe-separated key,value pairs; MatrixId is published as
     * ObjectId. The method field's default comes from an enum lookup converted with toString.
     */
    private static final FieldDef[] fieldDefs = {
            new com.pelsavia.bo.defs.FieldDef(ID_MatrixId,FLD_MatrixId,"=riskscrmtx.matrix_id",4006,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),
            new com.pelsavia.bo.defs.FieldDef(ID_Name,FLD_Name,"=riskscrmtx.name",4010,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setLengthRanges(null,40).setIntegrationAttributes("filterable,true|orderable,true|name,Name|notEmpty,true|notNull,true|supportsEventing,true"),
            new com.pelsavia.bo.defs.FieldDef(ID_Description,FLD_Description,"=riskscrmtx.description",4010,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setLengthRanges(null,4000).setIntegrationAttributes("filterable,true|orderable,true|name,Description"),
            new com.pelsavia.bo.defs.FieldDef(ID_RiskScoreMatrixMethod,FLD_RiskScoreMatrixMethod,"=riskscrmtx.method",4011,com.pelsavia.bo.support.FieldAccess.None, false,true,null,"RiskScoreMatrixMethod").setDefaultValue(com.pelsavia.enm.RiskScoreMatrixMethod.getRiskScoreMatrixMethod("sm_high").toString(),null).setLengthRanges(null,10).setIntegrationAttributes("filterable,true|orderable,true|name,RiskScoringMethod|enumType,RiskScoreMatrixMethod"),
            new com.pelsavia.bo.defs.FieldDef(ID_CreateDate,FLD_CreateDate,"=riskscrmtx.create_date",4001,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_LastUpdateDate,FLD_LastUpdateDate,"=riskscrmtx.update_date",4001,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_CreateUser,FLD_CreateUser,"=riskscrmtx.create_user",4010,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setLengthRanges(null,255).setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_LastUpdateUser,FLD_LastUpdateUser,"=riskscrmtx.update_user",4010,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setLengthRanges(null,255).setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_GroupCalc,FLD_GroupCalc,"MatrixId",4010,com.pelsavia.bo.support.FieldAccess.ServerOnly, false,false,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_ProbabilityId,FLD_ProbabilityId,"GroupCalc",4007,com.pelsavia.bo.support.FieldAccess.None, true,true,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_ProbabilityName,FLD_ProbabilityName,"GroupCalc",4010,com.pelsavia.bo.support.FieldAccess.None, true,true,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_ToleranceId,FLD_ToleranceId,"ToleranceName",4007,com.pelsavia.bo.support.FieldAccess.None, true,true,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_ToleranceName,FLD_ToleranceName,"MatrixId",4010,com.pelsavia.bo.support.FieldAccess.None, true,true,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_CostId,FLD_CostId,"GroupCalc",4007,com.pelsavia.bo.support.FieldAccess.None, true,false,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_ScheduleId,FLD_ScheduleId,"GroupCalc",4007,com.pelsavia.bo.support.FieldAccess.None, true,false,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_Impacts,FLD_Impacts,"GroupCalc",4010,com.pelsavia.bo.support.FieldAccess.None, true,false,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_MatrixSize,FLD_MatrixSize,"ImpactLevel,ProbabilityLevel",4010,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null),
            new com.pelsavia.bo.defs.FieldDef(ID_ImpactLevel,FLD_ImpactLevel,"=riskscrmtx.impact_levels",4007,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setDefaultValue("5",null).setIntegrationAttributes("name,ImpactThresholdLevel|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_ProbabilityLevel,FLD_ProbabilityLevel,"=riskscrmtx.probability_levels",4007,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setDefaultValue("5",null).setIntegrationAttributes("name,ProbabilityThresholdLevel|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_IsAssigned,FLD_IsAssigned,"GroupCalc",4017,com.pelsavia.bo.support.FieldAccess.ReadOnly, true,false,null,null),
    };
    /**
     * No search index, display field or stored fields are configured. These arrays are non-final,
     * and the getters return the same array instances, so a change made through one returned array
     * is seen by every caller.
     */
    private static String[] searchIndexFields = new String[]{
    };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[]{
    };
    /**
     * Static initialisers run in declaration order, so both maps must stay below fieldDefs. Placed
     * above it, they would be built from a null array.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * The singleton is created last because its constructor reads the arrays and maps above. Moved
     * earlier, it would receive null for every one of them still uninitialised.
     */
    public static final RiskScoreMatrixDef RISKSCOREMATRIX_DEF = new RiskScoreMatrixDef();

    /**
     * Returns a constant true, independent of any field or join settings.
     */
    @Override
    public boolean isGlobal() {
        return true;
    }

    /**
     * The constructor is private and this is the only place it runs, so every caller shares this
     * one instance.
     */
    public static RiskScoreMatrixDef getInstance() {
        return RISKSCOREMATRIX_DEF;
    }

    private RiskScoreMatrixDef() {
        // The arguments are positional and must follow the StaticBusinessObjectDef constructor's
        // order. The literal flags, the two -1 values and "Risk" are passed as they stand, next to
        // the named statics.
        super(RISKSCOREMATRIX_BO_NAME,RISKSCOREMATRIX_SERVER_BO_NAME,RISKSCOREMATRIX_INTEGRATION_BO_NAME, tableName, databaseName, false, true, primaryKeyFieldIds, lookupFieldIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByKey, joinedObjectDefs, keyFieldNames, extraClause, false,"Risk",displayKey);
        // The constraint is assigned after super returns because Java forbids using this before
        // the superclass constructor completes. It covers only ID_Name, matching keyFieldNames.
        uniqueConstraints = new UniqueConstraintDef[]{
            new UniqueConstraintDef(this,new int[]{ID_Name},"null"),
        };
    }

    /**
     * Builds a fixed label from the business object name, giving
     * BusinessObjectDef[RiskScoreMatrix].
     */
    @Override
    public String toString() {
        return "BusinessObjectDef["+RISKSCOREMATRIX_BO_NAME+"]";
    }

    /**
     * Always returns false, whatever the field definitions allow.
     */
    @Override
    public boolean canCreate() {
        return false;
    }
 
    /**
     * Returns the shared empty array, not a copy.
     */
    @Override
    public String[] getSearchIndices() {
        return searchIndexFields;
    }

    /**
     * Returns null because no search display field is set.
     */
    @Override
    public String getSearchDisplayField() {
        return searchDisplayFieldName;
    }

    /**
     * Returns the shared empty array of stored search field names.
     */
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFieldNames;
    }

}
