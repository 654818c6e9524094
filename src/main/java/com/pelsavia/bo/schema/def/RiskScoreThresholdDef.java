/*
 * Defines the fixed schema of the risk score threshold business object, whose rows live in
 * riskscrthr and belong to a score type in riskscrtyp. Field constants index a FieldDef array that
 * maps most fields to riskscrthr columns, while a few read-only fields come from the joined score
 * type table. Statics initialise in declaration order and end with the RISKSCORETHRESHOLD_DEF
 * singleton. Its private constructor hands everything to StaticBusinessObjectDef and then adds a
 * unique constraint on the score type and short name pair.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;

import java.util.Map;

public class RiskScoreThresholdDef extends StaticBusinessObjectDef {
    public static final String RISKSCORETHRESHOLD_BO_NAME = "RiskScoreThreshold";
    public static final String RISKSCORETHRESHOLD_SERVER_BO_NAME = "RiskScoreThreshold";
    /**
     * The integration name "RiskThresholdLevel" differs from the business and server name
     * "RiskScoreThreshold".
     */
    public static final String RISKSCORETHRESHOLD_INTEGRATION_BO_NAME = "RiskThresholdLevel";
    private static final String tableName = "riskscrthr";
    private static final String databaseName = "PMDB";
    /**
     * Unlike the matrix definition, no display key is set, so null is passed to the superclass.
     */
    private static final String displayKey = null;
    /**
     * Each ID_ constant equals its FieldDef's position in fieldDefs, from ThresholdId at 0 to
     * ScoreType at 17. The joins also use ids 0 and 1, so reordering fields means updating them
     * too.
     */
    public static final int ID_ThresholdId = 0;
    public static final String FLD_ThresholdId = "ThresholdId";
    public static final int ID_ScoreTypeId = 1;
    public static final String FLD_ScoreTypeId = "ScoreTypeId";
    public static final int ID_RiskThresholdName = 2;
    public static final String FLD_RiskThresholdName = "RiskThresholdName";
    public static final int ID_ShortName = 3;
    public static final String FLD_ShortName = "ShortName";
    public static final int ID_FullName = 4;
    public static final String FLD_FullName = "FullName";
    public static final int ID_Color = 5;
    public static final String FLD_Color = "Color";
    public static final int ID_RiskScoreLevel = 6;
    public static final String FLD_RiskScoreLevel = "RiskScoreLevel";
    public static final int ID_Value = 7;
    public static final String FLD_Value = "Value";
    public static final int ID_Cost = 8;
    public static final String FLD_Cost = "Cost";
    public static final int ID_Schedule = 9;
    public static final String FLD_Schedule = "Schedule";
    public static final int ID_Tolerance = 10;
    public static final String FLD_Tolerance = "Tolerance";
    public static final int ID_Probability = 11;
    public static final String FLD_Probability = "Probability";
    public static final int ID_CreateDate = 12;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 13;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 14;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 15;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    public static final int ID_Name = 16;
    public static final String FLD_Name = "Name";
    public static final int ID_ScoreType = 17;
    public static final String FLD_ScoreType = "ScoreType";
    /**
     * ThresholdId is the primary key. The business key is the pair ScoreTypeId and ShortName, the
     * same pair the unique constraint covers, so two thresholds may share a ShortName only when
     * their ScoreTypeId values differ.
     */
    private static final int[] primaryKeyFieldIds = new int[] {ID_ThresholdId};
    private static final int[] lookupFieldIds = new int[] {};
    private static final String[] keyFieldNames = new String[]{FLD_ScoreTypeId,FLD_ShortName};
    private static final String extraClause = null;
    /**
     * The first join links this object's field 1 (ScoreTypeId) to riskscrtyp with
     * DeleteMethod.Nothing. The other two link field 0 (ThresholdId) to impact tables with
     * DeleteRow. The second arrays (0, 9, 11) are field ids inside the joined objects and follow
     * their numbering.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
            new JoinedObjectDef("RiskThreshold",new String[]{"riskscrthr.scoretype_id=riskscrtyp.scoretype_id"},RISKSCORETHRESHOLD_BO_NAME,new int[]{1},"RiskScoreType",new int[]{0},com.pelsavia.bo.support.DeleteMethod.Nothing, false,"1"),
            new JoinedObjectDef("RiskImpact",new String[]{"riskscrthr.threshold_id=riskimpact.threshold_id"},RISKSCORETHRESHOLD_BO_NAME,new int[]{0},"RiskImpact",new int[]{9},com.pelsavia.bo.support.DeleteMethod.DeleteRow, false,"n"),
            new JoinedObjectDef("RiskMitigationImpact",new String[]{"riskscrthr.threshold_id=riskmitimp.threshold_id"},RISKSCORETHRESHOLD_BO_NAME,new int[]{0},"RiskMitigationImpact",new int[]{11},com.pelsavia.bo.support.DeleteMethod.DeleteRow, false,"n"),
    };
    /**
     * RiskThresholdName and Name both read riskscrtyp.name, and ScoreType reads riskscrtyp.type;
     * all three are ReadOnly and come through the score type join. RiskScoreLevel is limited to 0
     * through 9 with default 5, Probability has a lower bound of 0 and no upper bound, and Color
     * defaults to "ffffff" with a maximum length of 6. ShortName allows at most 10 characters.
     */
    private static final FieldDef[] fieldDefs = {
            new com.pelsavia.bo.defs.FieldDef(ID_ThresholdId,FLD_ThresholdId,"=riskscrthr.threshold_id",4006,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),
            new com.pelsavia.bo.defs.FieldDef(ID_ScoreTypeId,FLD_ScoreTypeId,"=riskscrthr.scoretype_id",4006,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setIntegrationAttributes("filterable,true|orderable,true|name,RiskThresholdObjectId|supportsEventing,true"),
            new com.pelsavia.bo.defs.FieldDef(ID_RiskThresholdName,FLD_RiskThresholdName,"=riskscrtyp.name",4010,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setLengthRanges(null,40).setIntegrationAttributes("filterable,true|orderable,true|name,RiskThresholdName|access,ReadOnly").setODS("exposed,false"),
            new com.pelsavia.bo.defs.FieldDef(ID_ShortName,FLD_ShortName,"=riskscrthr.short_name",4010,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setLengthRanges(null,10).setIntegrationAttributes("filterable,true|orderable,true|name,Code|supportsEventing,true"),
            new com.pelsavia.bo.defs.FieldDef(ID_FullName,FLD_FullName,"=riskscrthr.full_name",4010,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setLengthRanges(null,40).setIntegrationAttributes("filterable,true|orderable,true|name,Name"),
            new com.pelsavia.bo.defs.FieldDef(ID_Color,FLD_Color,"=riskscrthr.color",4010,com.pelsavia.bo.support.FieldAccess.None, false,true,null,null).setDefaultValue("ffffff",null).setLengthRanges(null,6).setIntegrationAttributes("filterable,true|orderable,true|name,Color|integrationFieldType,Color"),
            new com.pelsavia.bo.defs.FieldDef(ID_RiskScoreLevel,FLD_RiskScoreLevel,"=riskscrthr.lvl",4007,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setDefaultValue("5",null).setValueRanges(FieldDef.parseNumber("0"),FieldDef.parseNumber("9")).setIntegrationAttributes("filterable,true|orderable,true|name,Level").setODS("name,RiskScoreLevel"),
            new com.pelsavia.bo.defs.FieldDef(ID_Value,FLD_Value,"=riskscrthr.value",4010,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setLengthRanges(null,100).setIntegrationAttributes("filterable,true|orderable,true|name,Range").setODS("name,Value"),
            new com.pelsavia.bo.defs.FieldDef(ID_Cost,FLD_Cost,"=riskscrthr.cost_value",4002,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setIntegrationAttributes("filterable,true|orderable,true|name,CostRange"),
            new com.pelsavia.bo.defs.FieldDef(ID_Schedule,FLD_Schedule,"=riskscrthr.schedule_value",4004,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setIntegrationAttributes("filterable,true|orderable,true|name,ScheduleRange"),
            new com.pelsavia.bo.defs.FieldDef(ID_Tolerance,FLD_Tolerance,"=riskscrthr.tolerance_value",4007,com.pelsavia.bo.support.FieldAccess.None, false,false,null,null).setIntegrationAttributes("filterable,true|orderable,true|name,ToleranceRange"),
            new com.pelsavia.bo.defs.FieldDef(ID_Probability,FLD_Probability,"=riskscrthr.probability_value",4012,com.pelsavia.bo.support.FieldAccess.None, false,false,"false",null).setValueRanges(FieldDef.parseNumber("0"),null).setIntegrationAttributes("filterable,true|orderable,true|name,ProbabilityRange").setODS("name,ProbabiltyRange"),
            new com.pelsavia.bo.defs.FieldDef(ID_CreateDate,FLD_CreateDate,"=riskscrthr.create_date",4001,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_LastUpdateDate,FLD_LastUpdateDate,"=riskscrthr.update_date",4001,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_CreateUser,FLD_CreateUser,"=riskscrthr.create_user",4010,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setLengthRanges(null,255).setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_LastUpdateUser,FLD_LastUpdateUser,"=riskscrthr.update_user",4010,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setLengthRanges(null,255).setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
            new com.pelsavia.bo.defs.FieldDef(ID_Name,FLD_Name,"=riskscrtyp.name",4010,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,null).setLengthRanges(null,40),
            new com.pelsavia.bo.defs.FieldDef(ID_ScoreType,FLD_ScoreType,"=riskscrtyp.type",4011,com.pelsavia.bo.support.FieldAccess.ReadOnly, false,false,null,"ScoreType").setIntegrationAttributes("name,ThresholdType|filterable,true|orderable,true|enumType,ThresholdType|access,ReadOnly"),
    };
    /**
     * Search is not configured. The getters return these same non-final arrays, so a change made
     * through one returned array is seen by every caller.
     */
    private static String[] searchIndexFields = new String[]{
    };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[]{
    };
    /**
     * These maps must stay below fieldDefs because static initialisers run top to bottom. Placed
     * higher, they would be built from a null array.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Declared last so the constructor sees every array and map already initialised. Placed
     * earlier, it would pass nulls to the superclass.
     */
    public static final RiskScoreThresholdDef RISKSCORETHRESHOLD_DEF = new RiskScoreThresholdDef();

    /**
     * Returns a constant true, independent of any field or join settings.
     */
    @Override
    public boolean isGlobal() {
        return true;
    }

    /**
     * The private constructor runs only for this static field, so every caller gets the same
     * instance.
     */
    public static RiskScoreThresholdDef getInstance() {
        return RISKSCORETHRESHOLD_DEF;
    }

    private RiskScoreThresholdDef() {
        // Positional arguments must match the StaticBusinessObjectDef constructor's order, with
        // displayKey passed as null here.
        super(RISKSCORETHRESHOLD_BO_NAME,RISKSCORETHRESHOLD_SERVER_BO_NAME,RISKSCORETHRESHOLD_INTEGRATION_BO_NAME, tableName, databaseName, false, true, primaryKeyFieldIds, lookupFieldIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByKey, joinedObjectDefs, keyFieldNames, extraClause, false,"Risk",displayKey);
        // Assigned after super because this cannot be used earlier. The constraint spans
        // ID_ScoreTypeId and ID_ShortName in that order, matching keyFieldNames.
        uniqueConstraints = new UniqueConstraintDef[]{
            new UniqueConstraintDef(this,new int[]{ID_ScoreTypeId,ID_ShortName},"null"),
        };
    }

    /**
     * Produces a fixed label such as BusinessObjectDef[RiskScoreThreshold].
     */
    @Override
    public String toString() {
        return "BusinessObjectDef["+RISKSCORETHRESHOLD_BO_NAME+"]";
    }

    /**
     * Always returns false, whatever the field definitions allow.
     */
    @Override
    public boolean canCreate() {
        return false;
    }
 
    /**
     * Returns the shared empty index array itself.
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
