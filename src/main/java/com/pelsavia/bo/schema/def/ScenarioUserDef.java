/*
 * Defines the ScenarioUser business object as one shared StaticBusinessObjectDef instance with
 * just two fields, ScenarioId and UserId, read from the alias scenuser in PMDB. The static fields
 * build the field array and both lookup maps before SCENARIOUSER_DEF is created. Its constructor
 * passes them to the superclass and then adds a unique constraint over both fields. The object has
 * no joins, allows creation and has empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ScenarioUserDef extends StaticBusinessObjectDef
{
    public static final String SCENARIOUSER_BO_NAME = "ScenarioUser";
    public static final String SCENARIOUSER_SERVER_BO_NAME = "ScenarioUser";
    public static final String SCENARIOUSER_INTEGRATION_BO_NAME = "";
    
    private static final String tableAlias = "scenuser";
    private static final String databaseName = "PMDB";
    public static final int ID_ScenarioId = 0;
    public static final String FLD_ScenarioId = "ScenarioId";
    public static final int ID_UserId = 1;
    public static final String FLD_UserId = "UserId";
    /**
     * Both fields form the key, so every field of this object is a key field. keyFieldNames gives
     * the same two names in the same order.
     */
    private static final int[] keyFieldIds = { 0, 1 };
    private static final int[] auxFieldIds = new int[0];
    private static final String[] keyFieldNames = { "ScenarioId", "UserId" };
    private static final String parentName = null;
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];
    /**
     * Unlike the project and role definitions, there is no SelectedFlag field, so only indexes 0
     * and 1 exist.
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_ScenarioId, "=scenuser.scenario_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(1, FLD_UserId, "=scenuser.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null) };
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    /**
     * This must be declared after every static it reads, because initializers run in textual
     * order.
     */
    public static final ScenarioUserDef SCENARIOUSER_DEF = new ScenarioUserDef();
    
    private ScenarioUserDef() {
        super("ScenarioUser", "ScenarioUser", "", ScenarioUserDef.tableAlias, ScenarioUserDef.databaseName, false, false, ScenarioUserDef.keyFieldIds, ScenarioUserDef.auxFieldIds, -1, -1, ScenarioUserDef.fieldDefs, ScenarioUserDef.fieldIdsByName, ScenarioUserDef.fieldIdsByColumn, ScenarioUserDef.joinedObjectDefs, ScenarioUserDef.keyFieldNames, ScenarioUserDef.parentName, false);
        // The constraint comes after super since it passes this, and it spans the same two fields
        // as the key.
        this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 0, 1 }, "null") };
    }
    
    @Override
    public String toString() {
        return "BusinessObjectDef[ScenarioUser]";
    }
    
    @Override
    public boolean canCreate() {
        return true;
    }
    
    @Override
    public String[] getSearchIndices() {
        // Returns the shared empty array directly, so callers must not modify it.
        return ScenarioUserDef.searchIndexNames;
    }
    
    @Override
    public String getSearchDisplayField() {
        return ScenarioUserDef.searchDisplayFieldName;
    }
    
    @Override
    public String[] getSearchStoredFields() {
        return ScenarioUserDef.searchStoredFieldNames;
    }
}
