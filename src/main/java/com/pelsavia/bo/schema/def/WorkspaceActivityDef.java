/*
 * Defines the WorkspaceActivity business object over the taskwksp alias, whose rows are keyed by
 * the pair WorkspaceId and ActivityId. Joins to Activity and Workspace supply the read-only
 * ActivityName and WorkspaceType. Static fields are set in file order: the static block, then the
 * two lookup maps, then WORKSPACEACTIVITY_DEF, so the constructor receives filled arrays. The
 * constructor only calls super and sets no sequence number or unique constraint.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * BusinessObjectDef  WorkspaceActivity
 */
public class WorkspaceActivityDef extends StaticBusinessObjectDef
{


// CONSTANTS

    /** WorkspaceActivity BO Name */
    public static final String WORKSPACEACTIVITY_BO_NAME = "WorkspaceActivity";
    /** WorkspaceActivity BO server Name */
    public static final String WORKSPACEACTIVITY_SERVER_BO_NAME = "WorkspaceActivity";
    /** WorkspaceActivity BO Integration Name */
    public static final String WORKSPACEACTIVITY_INTEGRATION_BO_NAME = "";

    /**
     * Prefix of the fields read from this table and of both join conditions, as in
     * taskwksp.task_id.
     */
    private static final String tableAlias = "taskwksp";
    private static final String databaseName = "PMDB";

// FIELD NAME CONSTANTS

    /** ProjectId Field Id */
    public static final int ID_ProjectId = 0;
    /** ProjectId Field Name */
    public static final String FLD_ProjectId = "ProjectId";

    /** WorkspaceId Field Id */
    public static final int ID_WorkspaceId = 1;
    /** WorkspaceId Field Name */
    public static final String FLD_WorkspaceId = "WorkspaceId";

    /** ActivityId Field Id */
    public static final int ID_ActivityId = 2;
    /** ActivityId Field Name */
    public static final String FLD_ActivityId = "ActivityId";

    /** ActivityName Field Id */
    public static final int ID_ActivityName = 3;
    /** ActivityName Field Name */
    public static final String FLD_ActivityName = "ActivityName";

    /** WorkspaceType Field Id */
    public static final int ID_WorkspaceType = 4;
    /** WorkspaceType Field Name */
    public static final String FLD_WorkspaceType = "WorkspaceType";

    /** ExternalCRKey Field Id */
    public static final int ID_ExternalCRKey = 5;
    /** ExternalCRKey Field Name */
    public static final String FLD_ExternalCRKey = "ExternalCRKey";



// CONSTRUCTOR

    private WorkspaceActivityDef()
    {
        // Only super is called, so the composite primary key and keyFieldNames are the only key
        // data this definition supplies.
        super( WORKSPACEACTIVITY_BO_NAME, WORKSPACEACTIVITY_SERVER_BO_NAME, WORKSPACEACTIVITY_INTEGRATION_BO_NAME, 
        	tableAlias, databaseName, false, false, primaryKeyIds,
               alternateKeyIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjects, keyFieldNames, defaultFilter, false );
    
    
    
    
    
    
    }


// PUBLIC METHODS

    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[WorkspaceActivity].
        return "BusinessObjectDef[" + WORKSPACEACTIVITY_BO_NAME + "]";
    }

    /**
     * Returns false unconditionally for this object type.
     */
    @Override
    public boolean canCreate() { return false; }


// DEFINITION DATA

    private static final int[] primaryKeyIds;
    /**
     * Left empty, so the key is given only by the two primary-key IDs.
     */
    private static final int[] alternateKeyIds;
    private static final String[] keyFieldNames;
    private static final String defaultFilter;
    private static final JoinedObjectDef[] joinedObjects;
    /**
     * Entry i carries the ID_ constant whose value is i.
     */
    private static final FieldDef[] fieldDefs;

    /**
     * Runs before the maps and the singleton because it comes first in the file; moving
     * WORKSPACEACTIVITY_DEF above it would pass nulls to the base constructor.
     */
    static
    {
        // Composite key of IDs 1 and 2: one workspace with two activities gives two rows that
        // differ only in ActivityId.
        primaryKeyIds = new int[] { 
            ID_WorkspaceId,ID_ActivityId };
        alternateKeyIds = new int[] { 
             };
        // Also lists ProjectId, so keyFieldNames names three fields while primaryKeyIds holds two.
        keyFieldNames = new String[] { 
             FLD_WorkspaceId,FLD_ActivityId,FLD_ProjectId};
        defaultFilter = null;
        // Activity is joined through ActivityId with taskwksp.task_id=task.task_id, which field 3
        // needs for task.task_name. Workspace is joined through WorkspaceId with
        // taskwksp.workspace_id=workspace.workspace_id, which field 4 needs for
        // workspace.workspace_type. Both joins pass DeleteMethod.Nothing.
        joinedObjects = new JoinedObjectDef[] {
               new JoinedObjectDef("Activity", "taskwksp.task_id=task.task_id", WORKSPACEACTIVITY_BO_NAME,
                                   new int[]{ID_ActivityId}, "Activity", new int[]{0},DeleteMethod.Nothing, false)
    ,
               new JoinedObjectDef("Workspace", "taskwksp.workspace_id=workspace.workspace_id", WORKSPACEACTIVITY_BO_NAME,
                                   new int[]{ID_WorkspaceId}, "Spw", new int[]{4},DeleteMethod.Nothing, false)
    };

    
        // Fields 3 and 4 come from joined tables and are the only ones with FieldAccess.ReadOnly;
        // the rest read taskwksp columns. Field 4 alone passes the string WorkspaceType in a slot
        // every other entry leaves null.
        fieldDefs = new FieldDef[] {
            /* 0= */
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=taskwksp.proj_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 1= */
            new FieldDef(ID_WorkspaceId, FLD_WorkspaceId, "=taskwksp.workspace_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 2= */
            new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskwksp.task_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 3= */
            new FieldDef(ID_ActivityName, FLD_ActivityName, "=task.task_name", "", "", 4010, 
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 4= */
            new FieldDef(ID_WorkspaceType, FLD_WorkspaceType, "=workspace.workspace_type", "", "", 4011, 
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,"WorkspaceType",
                null, null, null, null
                ),
            /* 5= */
            new FieldDef(ID_ExternalCRKey, FLD_ExternalCRKey, "=taskwksp.cr_external_key", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                )};
    }

    /* Search Stuff */
    static private String[] searchIndices = new String[0];
    /**
     * No display field, with no search indices or stored fields; the getters return these shared
     * values.
     */
    static private String searchDisplayField = null;
    static private String[] searchStoredFields = new String[0];

    /**
     * Built from fieldDefs, already filled by the static block, before the singleton needs it.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    /**
     * Alias lookup built from the same fieldDefs and passed to the base constructor.
     */
    private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName(fieldDefs);


    /**
     * Declared last so every static field the constructor passes is already set.
     */
    public static final WorkspaceActivityDef WORKSPACEACTIVITY_DEF = new WorkspaceActivityDef();

    /**
     * Returns the shared empty array.
     */
    @Override
    public String[] getSearchIndices() { return searchIndices; }
    /**
     * Always null here.
     */
    @Override
    public String getSearchDisplayField() { return searchDisplayField; }
    /**
     * Returns the shared empty array.
     */
    @Override
    public String[] getSearchStoredFields() { return searchStoredFields; }
}
