/*
 * Defines the ScenarioProject business object as one shared StaticBusinessObjectDef instance,
 * pairing a ScenarioId with a ProjectId plus a SelectedFlag, stored under the alias scenproj in
 * PMDB. Class initialization builds the three fields and the name and integration-name maps, and
 * then creates SCENARIOPROJECT_DEF. Its constructor passes everything to the superclass and
 * afterwards adds a unique constraint over the two key fields. The object has no joins, allows
 * creation and reports empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ScenarioProjectDef extends StaticBusinessObjectDef
{
    public static final String SCENARIOPROJECT_BO_NAME = "ScenarioProject";
    public static final String SCENARIOPROJECT_SERVER_BO_NAME = "ScenarioProject";
    public static final String SCENARIOPROJECT_INTEGRATION_BO_NAME = "";
    
    private static final String tableAlias = "scenproj";
    private static final String databaseName = "PMDB";
    public static final int ID_ScenarioId = 0;
    public static final String FLD_ScenarioId = "ScenarioId";
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_SelectedFlag = 2;
    public static final String FLD_SelectedFlag = "SelectedFlag";
    /**
     * The key is composite, made of fields 0 and 1. Their names are spelled out in keyFieldNames
     * in the same order, so the two arrays must be kept aligned.
     */
    private static final int[] keyFieldIds = { 0, 1 };
    private static final int[] auxFieldIds = new int[0];
    private static final String[] keyFieldNames = { "ScenarioId", "ProjectId" };
    private static final String parentName = null;
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];
    /**
     * SelectedFlag is the only field with a value parsed from "1" in the fourth-from-last argument
     * and the only one with code 4017. Both ID fields read scenproj columns.
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_ScenarioId, "=scenproj.scenario_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(1, FLD_ProjectId, "=scenproj.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(2, FLD_SelectedFlag, "=scenproj.selected_flag", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null) };
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    /**
     * This must remain the last static initializer so that the arrays and maps above are already
     * set when the constructor reads them.
     */
    public static final ScenarioProjectDef SCENARIOPROJECT_DEF = new ScenarioProjectDef();
    
    private ScenarioProjectDef() {
        super("ScenarioProject", "ScenarioProject", "", ScenarioProjectDef.tableAlias, ScenarioProjectDef.databaseName, false, false, ScenarioProjectDef.keyFieldIds, ScenarioProjectDef.auxFieldIds, -1, -1, ScenarioProjectDef.fieldDefs, ScenarioProjectDef.fieldIdsByName, ScenarioProjectDef.fieldIdsByColumn, ScenarioProjectDef.joinedObjectDefs, ScenarioProjectDef.keyFieldNames, ScenarioProjectDef.parentName, false);
        // The constraint is assigned after super because it needs this, which Java forbids before
        // the superclass constructor returns. It covers the same fields, 0 and 1, as the key.
        this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 0, 1 }, "null") };
    }
    
    @Override
    public String toString() {
        return "BusinessObjectDef[ScenarioProject]";
    }
    
    @Override
    public boolean canCreate() {
        return true;
    }
    
    @Override
    public String[] getSearchIndices() {
        // Returns the shared empty array without copying, so callers must not modify it.
        return ScenarioProjectDef.searchIndexNames;
    }
    
    @Override
    public String getSearchDisplayField() {
        return ScenarioProjectDef.searchDisplayFieldName;
    }
    
    @Override
    public String[] getSearchStoredFields() {
        return ScenarioProjectDef.searchStoredFieldNames;
    }
}
