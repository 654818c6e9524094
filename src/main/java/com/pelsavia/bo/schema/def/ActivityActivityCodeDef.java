/*
 * Describes, as static metadata, the business object that links an activity to an activity code,
 * stored in the taskactv table of the PMDB database. Field definitions map each field ID to a
 * column of taskactv or of a joined table. The join list supplies the conditions that reach the
 * task, project, actvcode and actvtype tables those columns come from. Two lookup maps are built
 * from the field array during class initialization, and the single instance created last hands all
 * of it to the StaticBusinessObjectDef constructor. Search settings are empty, and creation is
 * always allowed.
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

/**
 * Only one instance exists, ACTIVITYACTIVITYCODE_DEF, because the constructor below is private.
 */
public class ActivityActivityCodeDef extends StaticBusinessObjectDef
{
    public static final String ACTIVITYACTIVITYCODE_BO_NAME = "ActivityActivityCode";
    public static final String ACTIVITYACTIVITYCODE_SERVER_BO_NAME = "ActivityActivityCode";
    /**
     * The integration name differs from the other two names, which are both
     * "ActivityActivityCode".
     */
    public static final String ACTIVITYACTIVITYCODE_INTEGRATION_BO_NAME = "ActivityCodeAssignment";
    /**
     * This is the taskactv table that every field expression and every join condition below starts
     * from.
     */
    private static final String tableName3 = "taskactv";
    private static final String databaseName = "PMDB";
    /**
     * Each ID_ constant is a field ID paired with the FLD_ name after it. The IDs run from 0 to 20
     * with no gaps, and fieldDefs3 lists its entries in that same order, so a new field appended
     * at the end with ID 21 keeps the two in step.
     */
    public static final int ID_ActivityId = 0;
    public static final String FLD_ActivityId = "ActivityId";
    public static final int ID_ActivityCode = 1;
    public static final String FLD_ActivityCode = "ActivityCode";
    public static final int ID_WbsId = 2;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_ActivityName = 3;
    public static final String FLD_ActivityName = "ActivityName";
    public static final int ID_ProjectId = 4;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ProjectShortName = 5;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    public static final int ID_ActivityCodeTypeId = 6;
    public static final String FLD_ActivityCodeTypeId = "ActivityCodeTypeId";
    public static final int ID_ActivityCodeId = 7;
    public static final String FLD_ActivityCodeId = "ActivityCodeId";
    public static final int ID_ActivityCodeType = 8;
    public static final String FLD_ActivityCodeType = "ActivityCodeType";
    public static final int ID_ActivityCodeTypeProjectId = 9;
    public static final String FLD_ActivityCodeTypeProjectId = "ActivityCodeTypeProjectId";
    public static final int ID_ActivityCodeName = 10;
    public static final String FLD_ActivityCodeName = "ActivityCodeName";
    public static final int ID_ShortName = 11;
    public static final String FLD_ShortName = "ShortName";
    public static final int ID_SequenceNum = 12;
    public static final String FLD_SequenceNum = "SequenceNum";
    public static final int ID_ParentActivityCodeId = 13;
    public static final String FLD_ParentActivityCodeId = "ParentActivityCodeId";
    public static final int ID_SecureCodeFlag = 14;
    public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
    public static final int ID_ActivityCodeTypeScope = 15;
    public static final String FLD_ActivityCodeTypeScope = "ActivityCodeTypeScope";
    public static final int ID_CreateDate = 16;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 17;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 18;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 19;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    public static final int ID_IsBaseline = 20;
    public static final String FLD_IsBaseline = "IsBaseline";
    /**
     * The primary key is the activity plus the code type, not the code itself, and the constructor
     * repeats this same pair as a unique constraint.
     */
    private static final int[] primaryKeyIds = { ID_ActivityId, ID_ActivityCodeTypeId };
    private static final int[] secondaryKeyIds = { };
    private static final String[] keyFieldNames = { FLD_ActivityId, FLD_ActivityCodeId };
    private static final String extraFilter = null;
    /**
     * Each join gives the SQL condition from a taskactv column to another table, with the field ID
     * on this side in the first int array. For example, the second entry joins taskactv.task_id to
     * task.task_id through ID_ActivityId, which is how ActivityCode, WbsId and ActivityName read
     * task columns. All four joins pass DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjects3 = {
        new JoinedObjectDef("Project", "taskactv.proj_id=project.proj_id", ACTIVITYACTIVITYCODE_BO_NAME, new int[] { ID_ProjectId }, "Projwbs", new int[] { 27 }, DeleteMethod.Nothing, false)
        ,
        new JoinedObjectDef("Activity", "taskactv.task_id=task.task_id", ACTIVITYACTIVITYCODE_BO_NAME, new int[] { ID_ActivityId }, "Activity", new int[] { 0 }, DeleteMethod.Nothing, false)
        ,
        new JoinedObjectDef(null, "taskactv.actv_code_id=actvcode.actv_code_id", ACTIVITYACTIVITYCODE_BO_NAME, new int[] { ID_ActivityCodeId }, "ActivityCode", new int[] { 0 }, DeleteMethod.Nothing, false)
        ,
        new JoinedObjectDef("ActivityCodeType", "taskactv.actv_code_type_id=actvtype.actv_code_type_id", ACTIVITYACTIVITYCODE_BO_NAME, new int[] { ID_ActivityCodeTypeId }, "ActivityCodeType", new int[] { 0 }, DeleteMethod.Nothing, false)
        ,    };
    /**
     * Each entry's third argument is a column expression beginning with "=", naming a column of
     * taskactv or of a table reached through joinedObjects3. The last argument, when not null, is
     * a list of pairs split by "|", each written as key, comma, value, such as "filterable,true".
     * The final entry, IsBaseline, applies DECODE to project.orig_proj_id: a null value yields 'N'
     * and any other value yields 'Y', so a row whose project has orig_proj_id set reports 'Y'.
     */
    private static final FieldDef[] fieldDefs3 = {
        
        new FieldDef(ID_ActivityId,"ActivityId","=taskactv.task_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ActivityObjectId|supportsEventing,true"),
        
        new FieldDef(ID_ActivityCode,"ActivityCode","=task.task_code","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("20"),null,null,"filterable,true|orderable,true|access,ReadOnly|name,ActivityId"),
        
        new FieldDef(ID_WbsId,"WbsId","=task.wbs_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|access,ReadOnly|name,WBSObjectId|ODSExposed,false"),
        
        new FieldDef(ID_ActivityName,"ActivityName","=task.task_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("120"),null,null,"filterable,true|orderable,true|access,ReadOnly|name,ActivityName"),
        
        new FieldDef(ID_ProjectId,"ProjectId","=taskactv.proj_id","","",4006,FieldAccess.ClientReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|supportsEventing,true"),
        
        new FieldDef(ID_ProjectShortName,"ProjectShortName","=project.proj_short_name","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"access,ReadOnly|filterable,true|orderable,true|name,ProjectId"),
        
        new FieldDef(ID_ActivityCodeTypeId,"ActivityCodeTypeId","=taskactv.actv_code_type_id","","",4006,FieldAccess.ClientReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ActivityCodeTypeObjectId|access,ReadOnly|supportsEventing,true"),
        
        new FieldDef(ID_ActivityCodeId,"ActivityCodeId","=taskactv.actv_code_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,"filterable,true|orderable,true|name,ActivityCodeObjectId|supportsEventing,true"),
        
        new FieldDef(ID_ActivityCodeType,"ActivityCodeType","=actvtype.actv_code_type","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("40"),null,null,"filterable,true|orderable,true|access,ReadOnly|name,ActivityCodeTypeName"),
        
        new FieldDef(ID_ActivityCodeTypeProjectId,"ActivityCodeTypeProjectId","=actvtype.proj_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
        
        new FieldDef(ID_ActivityCodeName,"ActivityCodeName","=actvcode.actv_code_name","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("120"),null,null,"filterable,true|orderable,true|name,ActivityCodeDescription|access,ReadOnly"),
        
        new FieldDef(ID_ShortName,"ShortName","=actvcode.short_name","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("20"),null,null,"filterable,true|orderable,true|name,ActivityCodeValue|access,ReadOnly"),
        
        new FieldDef(ID_SequenceNum,"SequenceNum","=actvtype.seq_num","","",4007,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
        
        new FieldDef(ID_ParentActivityCodeId,"ParentActivityCodeId","=actvcode.parent_actv_code_id","","",4006,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),
        
        new FieldDef(ID_SecureCodeFlag,"SecureCodeFlag","=actvtype.super_flag","","",4017,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("1"),null,null,null),
        
        new FieldDef(ID_ActivityCodeTypeScope,"ActivityCodeTypeScope","=actvtype.actv_code_type_scope","","",4011,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,"ActivityCodeTypeScope",FieldDef.parseNumber("10"),null,null,"name,ActivityCodeTypeScope|filterable,true|orderable,true|access,ReadOnly"),
        
        new FieldDef(ID_CreateDate,"CreateDate","=taskactv.create_date","","",4001,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        
        new FieldDef(ID_LastUpdateDate,"LastUpdateDate","=taskactv.update_date","","",4001,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        
        new FieldDef(ID_CreateUser,"CreateUser","=taskactv.create_user","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        
        new FieldDef(ID_LastUpdateUser,"LastUpdateUser","=taskactv.update_user","","",4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        
        new FieldDef(ID_IsBaseline,"IsBaseline","=decode(project.orig_proj_id, null, 'N', 'Y')","","",4017,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,"name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
        
        
        };
    /**
     * The search arrays are empty and the display field is null, and the getters below hand back
     * these same static objects.
     */
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {  };
    /**
     * Static fields initialize in textual order, so these two maps must stay below fieldDefs3;
     * placed above it, both index builders would receive null.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs3);
    private static final Map<String, Integer> fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs3);
    /**
     * Private, so that ACTIVITYACTIVITYCODE_DEF is the only instance.
     */
    private ActivityActivityCodeDef()
    {
        // Passes the three names, table, database, key arrays, fields, both lookup maps, joins,
        // key field names and the null extra filter to the base definition.
        super(ACTIVITYACTIVITYCODE_BO_NAME, ACTIVITYACTIVITYCODE_SERVER_BO_NAME, ACTIVITYACTIVITYCODE_INTEGRATION_BO_NAME, tableName3, databaseName, false, true, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs3, fieldIdsByName, fieldIdsByKey, joinedObjects3, keyFieldNames, extraFilter, false);
        // Assigned after super returns because the constraint takes this definition as its owner.
        // It marks the ActivityId and ActivityCodeTypeId pair as unique, so by that rule one
        // activity cannot hold two rows with the same code type. The last argument is the text
        // "null", not a null reference.
        uniqueConstraints = new UniqueConstraintDef[] { 
            new UniqueConstraintDef(this, new int[]{ ID_ActivityId, ID_ActivityCodeTypeId }, "null")
        };
    }
    @Override
    public String toString()
    {
        // A fixed label naming the business object, the same on every call.
        return "BusinessObjectDef[ActivityActivityCode]";
    }
    @Override
    public boolean canCreate()
    {
        // Unconditional, so no field value or state of the definition can turn off creation of
        // these rows.
        return true;
    }
    /**
     * Returns the shared empty array itself rather than a copy.
     */
    @Override
    public String[] getSearchIndices() {  return searchIndices; }
    /**
     * Callers receive null here, not an empty string.
     */
    @Override
    public String getSearchDisplayField() {  return searchDisplayField; }
    @Override
    public String[] getSearchStoredFields() {  return searchStoredFields; }
    /**
     * Declared after every other static field so that, when the constructor runs during class
     * initialization, the field array, the joins and both maps already hold their values. Moved
     * higher, the constructor would see those arrays and maps as null.
     */
    public static final ActivityActivityCodeDef ACTIVITYACTIVITYCODE_DEF = new ActivityActivityCodeDef();
}
