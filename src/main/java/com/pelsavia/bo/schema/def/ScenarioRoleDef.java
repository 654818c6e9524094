/*
 * Defines the ScenarioRole business object as one shared StaticBusinessObjectDef instance, pairing
 * a ScenarioId with a RoleId plus a SelectedFlag, stored under the alias scenrole in PMDB. Static
 * initialization builds the field array, derives both lookup maps, and then creates
 * SCENARIOROLE_DEF. Its constructor forwards those values to the superclass and then sets a unique
 * constraint on the two key fields. The object has no joins, allows creation and exposes empty
 * search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ScenarioRoleDef extends StaticBusinessObjectDef
{
    public static final String SCENARIOROLE_BO_NAME = "ScenarioRole";
    public static final String SCENARIOROLE_SERVER_BO_NAME = "ScenarioRole";
    public static final String SCENARIOROLE_INTEGRATION_BO_NAME = "";
    
    private static final String tableAlias = "scenrole";
    private static final String databaseName = "PMDB";
    public static final int ID_ScenarioId = 0;
    public static final String FLD_ScenarioId = "ScenarioId";
    public static final int ID_RoleId = 1;
    public static final String FLD_RoleId = "RoleId";
    public static final int ID_SelectedFlag = 2;
    public static final String FLD_SelectedFlag = "SelectedFlag";
    /**
     * The composite key is fields 0 and 1. keyFieldNames lists the same two fields by name in
     * matching order.
     */
    private static final int[] keyFieldIds = { 0, 1 };
    private static final int[] auxFieldIds = new int[0];
    private static final String[] keyFieldNames = { "ScenarioId", "RoleId" };
    private static final String parentName = null;
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];
    /**
     * Only SelectedFlag (code 4017) carries a number parsed from "1" in the fourth-from-last
     * argument. The two ID fields map to scenrole.scenario_id and scenrole.role_id.
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_ScenarioId, "=scenrole.scenario_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(1, FLD_RoleId, "=scenrole.role_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(2, FLD_SelectedFlag, "=scenrole.selected_flag", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null) };
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    /**
     * This must stay below fieldDefs and both maps, because static initializers run top to bottom
     * and the constructor reads them.
     */
    public static final ScenarioRoleDef SCENARIOROLE_DEF = new ScenarioRoleDef();
    
    private ScenarioRoleDef() {
        super("ScenarioRole", "ScenarioRole", "", ScenarioRoleDef.tableAlias, ScenarioRoleDef.databaseName, false, false, ScenarioRoleDef.keyFieldIds, ScenarioRoleDef.auxFieldIds, -1, -1, ScenarioRoleDef.fieldDefs, ScenarioRoleDef.fieldIdsByName, ScenarioRoleDef.fieldIdsByColumn, ScenarioRoleDef.joinedObjectDefs, ScenarioRoleDef.keyFieldNames, ScenarioRoleDef.parentName, false);
        // The constraint is set after super because it passes this, and it repeats the key fields
        // 0 and 1.
        this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 0, 1 }, "null") };
    }
    
    @Override
    public String toString() {
        return "BusinessObjectDef[ScenarioRole]";
    }
    
    @Override
    public boolean canCreate() {
        return true;
    }
    
    @Override
    public String[] getSearchIndices() {
        // The same static array is handed to every caller without copying, so it must not be
        // modified.
        return ScenarioRoleDef.searchIndexNames;
    }
    
    @Override
    public String getSearchDisplayField() {
        return ScenarioRoleDef.searchDisplayFieldName;
    }
    
    @Override
    public String[] getSearchStoredFields() {
        return ScenarioRoleDef.searchStoredFieldNames;
    }
}
