/*
 * Defines the WbsStep business object as one shared definition. It covers the wbsstep table alias
 * and fifteen fields numbered 0 to 14, with WbsStepId as primary key and SequenceNum as the
 * sequence-number field. It declares a unique constraint over WbsId and StepName, plus joins to
 * Projwbs and Project that supply columns from other tables. Java runs static initializers in file
 * order, so the static block fills the key, join and field arrays first. The two lookup maps are
 * then built from fieldDefs, and WBSSTEP_DEF is constructed last, handing all of that to the
 * StaticBusinessObjectDef constructor. The constructor is private, so callers reach the definition
 * only through WBSSTEP_DEF.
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
 * BusinessObjectDef  WbsStep
 */
public class WbsStepDef extends StaticBusinessObjectDef
{


// CONSTANTS

    /** WbsStep BO Name */
    public static final String WBSSTEP_BO_NAME = "WbsStep";
    /** WbsStep BO server Name */
    public static final String WBSSTEP_SERVER_BO_NAME = "WbsStep";
    /** WbsStep BO Integration Name */
    public static final String WBSSTEP_INTEGRATION_BO_NAME = "WBSMilestone";

    /**
     * Prefixes the wbsstep columns in the field expressions and in both join conditions, as in
     * wbsstep.wbs_step_id; those are literal strings, so renaming the alias means editing them as
     * well.
     */
    private static final String tableAlias = "wbsstep";
    /**
     * Database name passed to the base constructor alongside the alias.
     */
    private static final String databaseName = "PMDB";

// FIELD NAME CONSTANTS

    /** WbsStepId Field Id */
    public static final int ID_WbsStepId = 0;
    /** WbsStepId Field Name */
    public static final String FLD_WbsStepId = "WbsStepId";

    /** WbsId Field Id */
    public static final int ID_WbsId = 1;
    /** WbsId Field Name */
    public static final String FLD_WbsId = "WbsId";

    /** WbsShortName Field Id */
    public static final int ID_WbsShortName = 2;
    /** WbsShortName Field Name */
    public static final String FLD_WbsShortName = "WbsShortName";

    /** WbsName Field Id */
    public static final int ID_WbsName = 3;
    /** WbsName Field Name */
    public static final String FLD_WbsName = "WbsName";

    /** ProjectId Field Id */
    public static final int ID_ProjectId = 4;
    /** ProjectId Field Name */
    public static final String FLD_ProjectId = "ProjectId";

    /** ProjectShortName Field Id */
    public static final int ID_ProjectShortName = 5;
    /** ProjectShortName Field Name */
    public static final String FLD_ProjectShortName = "ProjectShortName";

    /** StepWeight Field Id */
    public static final int ID_StepWeight = 6;
    /** StepWeight Field Name */
    public static final String FLD_StepWeight = "StepWeight";

    /** CompleteFlag Field Id */
    public static final int ID_CompleteFlag = 7;
    /** CompleteFlag Field Name */
    public static final String FLD_CompleteFlag = "CompleteFlag";

    /** StepName Field Id */
    public static final int ID_StepName = 8;
    /** StepName Field Name */
    public static final String FLD_StepName = "StepName";

    /** SequenceNum Field Id */
    public static final int ID_SequenceNum = 9;
    /** SequenceNum Field Name */
    public static final String FLD_SequenceNum = "SequenceNum";

    /** CreateDate Field Id */
    public static final int ID_CreateDate = 10;
    /** CreateDate Field Name */
    public static final String FLD_CreateDate = "CreateDate";

    /** LastUpdateDate Field Id */
    public static final int ID_LastUpdateDate = 11;
    /** LastUpdateDate Field Name */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /** CreateUser Field Id */
    public static final int ID_CreateUser = 12;
    /** CreateUser Field Name */
    public static final String FLD_CreateUser = "CreateUser";

    /** LastUpdateUser Field Id */
    public static final int ID_LastUpdateUser = 13;
    /** LastUpdateUser Field Name */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /** IsBaseline Field Id */
    public static final int ID_IsBaseline = 14;
    /** IsBaseline Field Name */
    public static final String FLD_IsBaseline = "IsBaseline";



// CONSTRUCTOR

    private WbsStepDef()
    {
        // Every array and map in this call is a static field, and each is already set only because
        // WBSSTEP_DEF is declared after the static block and after both maps.
        super( WBSSTEP_BO_NAME, WBSSTEP_SERVER_BO_NAME, WBSSTEP_INTEGRATION_BO_NAME, 
        	tableAlias, databaseName, false, false, primaryKeyIds,
               alternateKeyIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjects, keyFieldNames, defaultFilter, false );
    
        // Names SequenceNum, field 9, as the sequence-number field; it is assigned after super
        // because it passes this, which Java does not allow in the arguments of a super call.
        sequenceNumber = new SequenceNumberDef(this, new int[]{ID_SequenceNum});
    
    
        // Makes WbsId and StepName unique as a pair, the same two fields keyFieldNames lists, so
        // one StepName may occur under different WbsId values; set after super for the same reason
        // as sequenceNumber.
        uniqueConstraints = new UniqueConstraintDef[]
        {
        new UniqueConstraintDef(this, new int[]{ID_WbsId,ID_StepName},"null")};
    
    
    }



// PUBLIC METHODS

    @Override
    public String toString()
    {
        // Uses the BO name rather than the integration name, so it yields
        // BusinessObjectDef[WbsStep].
        return "BusinessObjectDef[" + WBSSTEP_BO_NAME + "]";
    }

    /**
     * Returns false unconditionally for this object type.
     */
    @Override
    public boolean canCreate() { return false; }


// DEFINITION DATA

    private static final int[] primaryKeyIds;
    /**
     * Set to an empty array in the static block, so WbsStepId as primary key is the only key given
     * by ID.
     */
    private static final int[] alternateKeyIds;
    /**
     * Holds field names rather than IDs, unlike the two key arrays.
     */
    private static final String[] keyFieldNames;
    private static final String defaultFilter;
    private static final JoinedObjectDef[] joinedObjects;
    /**
     * Entry i is built with the ID_ constant whose value is i, so the array position and the ID
     * agree for all fifteen entries.
     */
    private static final FieldDef[] fieldDefs;

    /**
     * Comes before the two maps and WBSSTEP_DEF in the file, so it runs first; declaring the
     * singleton above this block would hand null arrays to the base constructor.
     */
    static
    {
        // Single-field primary key: WbsStepId, ID 0.
        primaryKeyIds = new int[] { 
            ID_WbsStepId };
        alternateKeyIds = new int[] { 
             };
        // Given by name, and matching the unique constraint set in the constructor.
        keyFieldNames = new String[] { 
             FLD_WbsId,FLD_StepName};
        defaultFilter = null;
        // Each join names the local field that matches the other table: WbsId for Projwbs through
        // wbsstep.wbs_id=projwbs.wbs_id, and ProjectId for Project through
        // wbsstep.proj_id=project.proj_id. Fields 2 and 3 read projwbs columns and fields 5 and 14
        // read project columns, so those fields rely on these joins. Both joins pass
        // DeleteMethod.Nothing.
        joinedObjects = new JoinedObjectDef[] {
               new JoinedObjectDef("Projwbs", "wbsstep.wbs_id=projwbs.wbs_id", WBSSTEP_BO_NAME,
                                   new int[]{ID_WbsId}, "Projwbs", new int[]{0},DeleteMethod.Nothing, false)
    ,
               new JoinedObjectDef("Project", "wbsstep.proj_id=project.proj_id", WBSSTEP_BO_NAME,
                                   new int[]{ID_ProjectId}, "Projwbs", new int[]{27},DeleteMethod.Nothing, false)
    };

    
        // Only entries 10 to 13 use FieldAccess.ReadOnly. The trailing text of each entry is a
        // list of key,value pairs split by pipes, for example name,Name for StepName. Field 14 is
        // computed with decode(project.orig_proj_id, null, 'N', 'Y'), which gives 'N' when the
        // project has no orig_proj_id and 'Y' when it has one.
        fieldDefs = new FieldDef[] {
            /* 0= */
            new FieldDef(ID_WbsStepId, FLD_WbsStepId, "=wbsstep.wbs_step_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "filterable,true|orderable,true|name,ObjectId|notNull,true"
                ),
            /* 1= */
            new FieldDef(ID_WbsId, FLD_WbsId, "=wbsstep.wbs_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS"
                ),
            /* 2= */
            new FieldDef(ID_WbsShortName, FLD_WbsShortName, "=projwbs.wbs_short_name", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                FieldDef.parseNumber("20"), null, null, "name,WBSCode|filterable,true|orderable,true|access,ReadOnly"
                ),
            /* 3= */
            new FieldDef(ID_WbsName, FLD_WbsName, "=projwbs.wbs_name", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,WBSName|access,ReadOnly"
                ),
            /* 4= */
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsstep.proj_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|notNull,true"
                ),
            /* 5= */
            new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,true|orderable,true|access,ReadOnly"
                ),
            /* 6= */
            new FieldDef(ID_StepWeight, FLD_StepWeight, "=wbsstep.step_wt", "", "", 4005, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "filterable,true|orderable,true|name,Weight"
                ),
            /* 7= */
            new FieldDef(ID_CompleteFlag, FLD_CompleteFlag, "=wbsstep.complete_flag", "", "", 4009, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null,null,null,
                FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsCompleted"
                ),
            /* 8= */
            new FieldDef(ID_StepName, FLD_StepName, "=wbsstep.step_name", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null,null,null,
                FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true"
                ),
            /* 9= */
            new FieldDef(ID_SequenceNum, FLD_SequenceNum, "=wbsstep.seq_num", "", "", 4007, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null,null,null,
                null, null, null, "filterable,true|orderable,true|name,SequenceNumber"
                ),
            /* 10= */
            new FieldDef(ID_CreateDate, FLD_CreateDate, "=wbsstep.create_date", "", "", 4001, 
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
                ),
            /* 11= */
            new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsstep.update_date", "", "", 4001, 
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
                ),
            /* 12= */
            new FieldDef(ID_CreateUser, FLD_CreateUser, "=wbsstep.create_user", "", "", 4010, 
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
                ),
            /* 13= */
            new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=wbsstep.update_user", "", "", 4010, 
                FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
                ),
            /* 14= */
            new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                true, false, null, null,null,null,
                null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"
                )};
    }

    /* Search Stuff */
    static private String[] searchIndices = new String[0];
    /**
     * With the empty arrays on either side, no search indices, display field or stored fields are
     * defined; the getters at the end return these shared values.
     */
    static private String searchDisplayField = null;
    static private String[] searchStoredFields = new String[0];

    /**
     * Built from fieldDefs, which is already set because the static block comes earlier, and
     * declared before WBSSTEP_DEF so the constructor receives a filled map.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    /**
     * Second lookup built from the same fieldDefs by fieldIndexByIntegrationName and passed to the
     * base constructor as the alias map.
     */
    private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName(fieldDefs);


    /**
     * The one instance the shown code creates; it stays after every static field the constructor
     * reads so none of them is still null.
     */
    public static final WbsStepDef WBSSTEP_DEF = new WbsStepDef();

    /**
     * Returns the shared empty array.
     */
    @Override
    public String[] getSearchIndices() { return searchIndices; }
    /**
     * Always null for this object.
     */
    @Override
    public String getSearchDisplayField() { return searchDisplayField; }
    /**
     * Returns the shared empty array.
     */
    @Override
    public String[] getSearchStoredFields() { return searchStoredFields; }
}
