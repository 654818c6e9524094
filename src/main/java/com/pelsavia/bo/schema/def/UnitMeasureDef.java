/*
 * Describes the umeasure table of PMDB as the UnitMeasure business object, exposed under the
 * integration name UnitOfMeasure, with eight fields, a join to Resource, a sequence-number field
 * and a unique constraint on the abbreviation. Static arrays and maps are built first in textual
 * order. The UNITMEASURE_DEF instance then runs the constructor, which passes them to
 * StaticBusinessObjectDef and afterwards assigns the inherited sequenceNumber and
 * uniqueConstraints fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Provides basic type information for the UnitMeasure business object.
 */
public class UnitMeasureDef extends StaticBusinessObjectDef
{
    public static final String UNITMEASURE_BO_NAME = "UnitMeasure";
    public static final String UNITMEASURE_SERVER_BO_NAME = UNITMEASURE_BO_NAME;
    /**
     * The integration name differs from the business object name, so outside callers see
     * UnitOfMeasure where the server sees UnitMeasure.
     */
    public static final String UNITMEASURE_INTEGRATION_BO_NAME = "UnitOfMeasure";
    private static final String tableName = "umeasure";
    private static final String dbName = "PMDB";
    
    /**
     * IDs 0 to 7 match each field's position in fieldDefs; the sequence number and unique
     * constraint in the constructor refer to fields by these IDs.
     */
    public static final int ID_UnitId = 0;
    public static final String FLD_UnitId = "UnitId";
    public static final int ID_UnitName = 1;
    public static final String FLD_UnitName = "UnitName";
    public static final int ID_UnitAbbrev = 2;
    public static final String FLD_UnitAbbrev = "UnitAbbrev";
    public static final int ID_SequenceNumber = 3;
    public static final String FLD_SequenceNumber = "SequenceNumber";
    public static final int ID_CreateDate = 4;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 5;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 6;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 7;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    
    private static final int[] primaryKeyIds = new int[] { 0 };
    private static final int[] relatedIds = new int[] { };
    /**
     * Sorting is by UnitAbbrev first and UnitName second.
     */
    private static final String[] sortFieldNames = new String[] { FLD_UnitAbbrev, FLD_UnitName };
    private static final String defaultSort = null;
    /**
     * The only join ties this object to Resource through the condition
     * umeasure.unit_id=rsrc.unit_id, naming UnitId, field ID 0, on this side and { 10 } on the
     * Resource side, with DeleteMethod.UpdateToNull as its delete method.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] { new JoinedObjectDef("Resource", "umeasure.unit_id=rsrc.unit_id", UNITMEASURE_BO_NAME, new int[] { 0 }, "Resource", new int[] { 10 }, DeleteMethod.UpdateToNull, false) };
    /**
     * UnitId carries notNull,true and UnitName notEmpty,true in their settings strings. UnitName
     * and UnitAbbrev are the only fields given a number through FieldDef.parseNumber, 100 and 16.
     * The last four are the read-only audit fields, marked both by FieldAccess.ReadOnly and by
     * access,ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_UnitId, FLD_UnitId, "=umeasure.unit_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|notNull,true"),
        new FieldDef(ID_UnitName, FLD_UnitName, "=umeasure.unit_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true"),
        new FieldDef(ID_UnitAbbrev, FLD_UnitAbbrev, "=umeasure.unit_abbrev", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("16"), null, null, "filterable,true|orderable,true|name,Abbreviation"),
        new FieldDef(ID_SequenceNumber, FLD_SequenceNumber, "=umeasure.seq_num", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,SequenceNumber"),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=umeasure.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=umeasure.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=umeasure.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=umeasure.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };
    private static String[] searchIndices = new String[] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] { };
    /**
     * Both maps depend on fieldDefs being initialized above them; reordering would hand them a
     * null array.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Overridden to return true here, as in TimesheetPeriodDef.
     */
    public boolean isGlobal() { return true; }
    private UnitMeasureDef()
    {
        super(UNITMEASURE_BO_NAME, UNITMEASURE_SERVER_BO_NAME, UNITMEASURE_INTEGRATION_BO_NAME, 
              tableName, dbName, false, false, primaryKeyIds, relatedIds, 
              -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, 
              joinedObjects, sortFieldNames, defaultSort, false);
        // Set after super because this cannot be referenced earlier; field ID 3 is SequenceNumber,
        // mapped to umeasure.seq_num.
        sequenceNumber = new SequenceNumberDef(this, new int[] { 3 });
        // The constraint covers only field ID 2, UnitAbbrev, not UnitName.
        uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 2 }, "null") };
    }
    public String toString() { return "BusinessObjectDef[UnitMeasure]"; }
    public boolean canCreate() { return true; }
    /**
     * The getters return the shared static arrays themselves, both empty, and searchDisplayField
     * is null.
     */
    public String[] getSearchIndices() { return searchIndices; }
    public String getSearchDisplayField() { return searchDisplayField; }
    public String[] getSearchStoredFields() { return searchStoredFields; }
    
    /**
     * Declared last so the constructor runs only after every static array, map and join definition
     * above is set.
     */
    public static final UnitMeasureDef UNITMEASURE_DEF = new UnitMeasureDef();
}
