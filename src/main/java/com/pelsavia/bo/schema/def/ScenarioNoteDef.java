/*
 * Defines the ScenarioNote business object as one shared StaticBusinessObjectDef instance. It has
 * eleven fields mapped onto columns under the alias note in PMDB, a key on NoteId alone, and one
 * join from its ScenarioId field to the Scenario object. Class initialization builds the field
 * array first, derives the name and integration-name lookup maps from it, and only then creates
 * SCENARIONOTE_DEF. The private constructor of that instance hands all of these values to the
 * superclass. The overrides return a fixed name, allow creation and expose empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ScenarioNoteDef extends StaticBusinessObjectDef
{
    /**
     * These constants repeat the literal strings that the constructor passes to super, so a rename
     * has to be made in both places.
     */
    public static final String SCENARIONOTE_BO_NAME = "ScenarioNote";
    public static final String SCENARIONOTE_SERVER_BO_NAME = "ScenarioNote";
    public static final String SCENARIONOTE_INTEGRATION_BO_NAME = "";
    
    /**
     * Every column expression in fieldDefs and the join expression begin with this alias followed
     * by a dot. Renaming it means rewriting those strings as well.
     */
    private static final String tableAlias = "note";
    private static final String databaseName = "PMDB";
    /**
     * Each ID_ constant equals the first FieldDef argument and that field's index in fieldDefs,
     * and the FLD_ constant beside it is the name given to the same FieldDef. The key, the join
     * and the lookup maps refer to fields by these numbers, so inserting a field means renumbering
     * every later one.
     */
    public static final int ID_NoteId = 0;
    public static final String FLD_NoteId = "NoteId";
    public static final int ID_TableName = 1;
    public static final String FLD_TableName = "TableName";
    public static final int ID_TypeName = 2;
    public static final String FLD_TypeName = "TypeName";
    public static final int ID_ScenarioId = 3;
    public static final String FLD_ScenarioId = "ScenarioId";
    public static final int ID_NoteDate = 4;
    public static final String FLD_NoteDate = "NoteDate";
    public static final int ID_NoteValue = 5;
    public static final String FLD_NoteValue = "NoteValue";
    public static final int ID_UserName = 6;
    public static final String FLD_UserName = "UserName";
    public static final int ID_CreateUser = 7;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_CreateDate = 8;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateUser = 9;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    public static final int ID_LastUpdateDate = 10;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    /**
     * The key is the single field at index 0, NoteId. Unlike the other scenario definitions, this
     * one leaves keyFieldNames null.
     */
    private static final int[] keyFieldIds = { 0 };
    private static final int[] auxFieldIds = new int[0];
    private static final String[] keyFieldNames = null;
    private static final String parentName = null;
    /**
     * The single join links this object's field 3 (ScenarioId, read from note.fk_id) to field 0 of
     * the object named Scenario, through the expression relating note.fk_id to
     * scenario.scenario_id, with DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = { new JoinedObjectDef("Scenario", "note.fk_id*=scenario.scenario_id", SCENARIONOTE_BO_NAME, new int[] { 3 }, "Scenario", new int[] { 0 }, DeleteMethod.Nothing, false) };
    /**
     * The fields are listed in ID order. The last four (create and update user and date) are the
     * only ones marked FieldAccess.ReadOnly, and TableName and TypeName are the only ones given
     * "Scenario" as the eighth argument.
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_NoteId, "=note.note_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(1, FLD_TableName, "=note.table_name", "", "", 4010, FieldAccess.None, "Scenario", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(2, FLD_TypeName, "=note.type_name", "", "", 4010, FieldAccess.None, "Scenario", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(3, FLD_ScenarioId, "=note.fk_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(4, FLD_NoteDate, "=note.note_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(5, FLD_NoteValue, "=note.note_value", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(6, FLD_UserName, "=note.user_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(7, FLD_CreateUser, "=note.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(8, FLD_CreateDate, "=note.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(9, FLD_LastUpdateUser, "=note.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(10, FLD_LastUpdateDate, "=note.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null) };
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];
    /**
     * Both lookup maps are computed from fieldDefs during class initialization, so they must stay
     * declared after it.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    /**
     * This must stay the last static field. Java runs static initializers in textual order, so
     * moving it above the arrays or maps would hand nulls to the superclass constructor.
     */
    public static final ScenarioNoteDef SCENARIONOTE_DEF = new ScenarioNoteDef();
    
    /**
     * The constructor is private, so SCENARIONOTE_DEF is the only instance. It passes -1 for the
     * two integers after auxFieldIds and false for the three boolean arguments.
     */
    private ScenarioNoteDef() {
        super("ScenarioNote", "ScenarioNote", "", ScenarioNoteDef.tableAlias, ScenarioNoteDef.databaseName, false, false, ScenarioNoteDef.keyFieldIds, ScenarioNoteDef.auxFieldIds, -1, -1, ScenarioNoteDef.fieldDefs, ScenarioNoteDef.fieldIdsByName, ScenarioNoteDef.fieldIdsByColumn, ScenarioNoteDef.joinedObjectDefs, ScenarioNoteDef.keyFieldNames, ScenarioNoteDef.parentName, false);
    }
    
    @Override
    public String toString() {
        return "BusinessObjectDef[ScenarioNote]";
    }
    
    @Override
    public boolean canCreate() {
        // Creation is allowed unconditionally, with no check on state or caller.
        return true;
    }
    
    @Override
    public String[] getSearchIndices() {
        // Returns the shared static array itself rather than a copy, so callers must not write
        // into it. Here it is empty, as is the stored-field list, and the display field is null.
        return ScenarioNoteDef.searchIndexNames;
    }
    
    @Override
    public String getSearchDisplayField() {
        return ScenarioNoteDef.searchDisplayFieldName;
    }
    
    @Override
    public String[] getSearchStoredFields() {
        return ScenarioNoteDef.searchStoredFieldNames;
    }
}
