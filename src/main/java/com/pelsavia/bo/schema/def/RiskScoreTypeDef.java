/*
 * Describes the riskscrtyp table in schema PMDB as a static business object. The static arrays
 * hold its field definitions with column expressions and integration attributes, its primary key,
 * default sort, joins to dependent objects and search settings. The constructor hands all of them
 * once to the superclass of one shared instance. The field index maps are derived from fieldDefs
 * before that instance exists, so the order of the static declarations matters. Callers reach the
 * definition through getInstance or RISKSCORETYPE_DEF.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.support.FieldAccess;

public  class RiskScoreTypeDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef {

    public final static String RISKSCORETYPE_BO_NAME = "RiskScoreType";
    public final static String RISKSCORETYPE_SERVER_BO_NAME = "RiskScoreType";
    /**
     * Integration clients see this object as RiskThreshold, while the business-object and server
     * names stay RiskScoreType.
     */
    public final static String RISKSCORETYPE_INTEGRATION_BO_NAME = "RiskThreshold";

    private final static String tableName = "riskscrtyp";

    private final static String schemaName = "PMDB";
    private final static java.lang.String nameKeyDefinition= "name,RiskScoreType";

    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs and that FieldDef's first
     * argument; primaryKeyIds, the unique constraint and getFieldIndexByName results all rely on
     * this match.
     */
    public final static int ID_ScoreTypeId = 0;
    public final static String FLD_ScoreTypeId = "ScoreTypeId";
    public final static int ID_Name = 1;
    public final static String FLD_Name = "Name";
    public final static int ID_ScoreType = 2;
    public final static String FLD_ScoreType = "ScoreType";
    public final static int ID_ImpactLevel = 3;
    public final static String FLD_ImpactLevel = "ImpactLevel";
    public final static int ID_CreateDate = 4;
    public final static String FLD_CreateDate = "CreateDate";
    public final static int ID_LastUpdateDate = 5;
    public final static String FLD_LastUpdateDate = "LastUpdateDate";
    public final static int ID_CreateUser = 6;
    public final static String FLD_CreateUser = "CreateUser";
    public final static int ID_LastUpdateUser = 7;
    public final static String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * Field 0, ScoreTypeId, is the sole primary key; the alternate key list is empty.
     */
    private final static int[] primaryKeyIds = new int[]{0};


    private final static int[] alternateKeyIds = new int[]{};
    private final static String[] defaultSortFields = new String[]{FLD_Name};
    private final static String defaultFilter = null;
    /**
     * Each join matches riskscrtyp.scoretype_id to a dependent table's scoretype_id, pairing this
     * object's field 0 with the target object's field index (1, 1, 7 and 9 in turn), and uses
     * DeleteMethod.DeleteRow.
     */
    private final static JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]{
      new JoinedObjectDef( "RiskMatrixThreshold", new String[]{"riskscrtyp.scoretype_id=mtxscrtyp.scoretype_id"}, "RiskScoreType", new int[]{0}, "RiskMatrixScoreType", new int[]{1}, com.pelsavia.bo.support.DeleteMethod.DeleteRow, false, "n" )
      ,new JoinedObjectDef( "RiskThresholdLevel", new String[]{"riskscrtyp.scoretype_id=riskscrthr.scoretype_id"}, "RiskScoreType", new int[]{0}, "RiskScoreThreshold", new int[]{1}, com.pelsavia.bo.support.DeleteMethod.DeleteRow, false, "n" )
      ,new JoinedObjectDef( "RiskImpact", new String[]{"riskscrtyp.scoretype_id=riskimpact.scoretype_id"}, "RiskScoreType", new int[]{0}, "RiskImpact", new int[]{7}, com.pelsavia.bo.support.DeleteMethod.DeleteRow, false, "n" )
      ,new JoinedObjectDef( "RiskMitigationImpact", new String[]{"riskscrtyp.scoretype_id=riskmitimp.scoretype_id"}, "RiskScoreType", new int[]{0}, "RiskMitigationImpact", new int[]{9}, com.pelsavia.bo.support.DeleteMethod.DeleteRow, false, "n" )
    };
    /**
     * Column expressions starting with "=" name a riskscrtyp column, while ImpactLevel's
     * expression is the field name ScoreTypeId. Integration attributes are pipe-separated
     * key,value pairs; for example, ScoreTypeId is exposed as ObjectId. ScoreType defaults to the
     * string form of the "st_prob" score type.
     */
    private final static FieldDef[] fieldDefs = new FieldDef[]{
      new FieldDef( 0, FLD_ScoreTypeId, "=riskscrtyp.scoretype_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes( "exposed,true|filterable,true|orderable,true|name,ObjectId|supportsEventing,true")
      ,new FieldDef( 1, FLD_Name, "=riskscrtyp.name", 4010, FieldAccess.None, false, true, null, null).setLengthRanges(null, 40).setIntegrationAttributes( "filterable,true|orderable,true|name,Name|notEmpty,true|supportsEventing,true")
      ,new FieldDef( 2, FLD_ScoreType, "=riskscrtyp.type", 4011, FieldAccess.None, false, true, null, "ScoreType").setDefaultValue(com.pelsavia.enm.ScoreType.getScoreType("st_prob").toString(), null).setLengthRanges(null, 10).setIntegrationAttributes( "filterable,true|orderable,true|name,ThresholdType|enumType,ThresholdType")
      ,new FieldDef( 3, FLD_ImpactLevel, "ScoreTypeId", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes( "name,Level|access,ReadOnly")
      ,new FieldDef( 4, FLD_CreateDate, "=riskscrtyp.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes( "name,CreateDate|filterable,true|orderable,true|access,ReadOnly")
      ,new FieldDef( 5, FLD_LastUpdateDate, "=riskscrtyp.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes( "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly")
      ,new FieldDef( 6, FLD_CreateUser, "=riskscrtyp.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes( "name,CreateUser|filterable,true|orderable,true|access,ReadOnly")
      ,new FieldDef( 7, FLD_LastUpdateUser, "=riskscrtyp.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes( "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };
    /**
     * The search getters below return these values directly: empty index and stored-field arrays
     * and a null display field.
     */
    private static  String[] searchIndices  = new String[0];
    private static  String searchDisplayField  = null;
    private static  String[] searchStoredFields  = new String[0];

    // The index maps must be built before the singleton, whose constructor passes them on.
    private final static java.util.Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    /**
     * Keys come from each field's integration name, for example ObjectId or ThresholdType, rather
     * than from a database column.
     */
    private final static java.util.Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Static fields initialize in textual order, so fieldDefs, joinedObjectDefs and both maps must
     * stay above this line or the constructor would receive null.
     */
    public final static RiskScoreTypeDef RISKSCORETYPE_DEF = new RiskScoreTypeDef();

    @Override
    public boolean isGlobal() { return true; }

    public static RiskScoreTypeDef getInstance() {
        return RISKSCORETYPE_DEF;
    }

    /**
     * Private, so RISKSCORETYPE_DEF is the only instance.
     */
    private RiskScoreTypeDef() {
        super( RISKSCORETYPE_BO_NAME, RISKSCORETYPE_SERVER_BO_NAME, RISKSCORETYPE_INTEGRATION_BO_NAME, 
            tableName, schemaName, false, true,
            primaryKeyIds, alternateKeyIds, -1, -1, fieldDefs,
            fieldIndexByName, fieldIndexByColumn, joinedObjectDefs, defaultSortFields, defaultFilter, 
            false, "Risk", nameKeyDefinition); 
            // Set after super because it needs this. Name alone forms the unique constraint, so
            // two score types cannot share a name.
            uniqueConstraints = new com.pelsavia.bo.defs.UniqueConstraintDef[] {
                        new com.pelsavia.bo.defs.UniqueConstraintDef(this, new int[] {ID_Name}, "null")};

    }
    @Override
    public String toString() {
        // Embeds the business-object name, giving "BusinessObjectDef[RiskScoreType]".
        return "BusinessObjectDef[" + RISKSCORETYPE_BO_NAME + "]";
    }
    @Override
    public String[] getSearchIndices() {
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

    /**
     * Always returns false, regardless of any state.
     */
    @Override
    public boolean canCreate() {
        return false;
    }






}
