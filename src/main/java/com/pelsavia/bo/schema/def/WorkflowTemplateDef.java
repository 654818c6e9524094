/*
 * Defines the WorkflowTemplate business object over the wkfltmpl alias. It has five fields
 * numbered 0 to 4, WorkflowTemplateId as primary key, TemplateName as the one unique field, and no
 * joins, so each field expression reads a wkfltmpl column. The static block fills the arrays
 * first, the lookup maps are built from fieldDefs next, and WORKFLOWTEMPLATE_DEF is constructed
 * last from that data, as Java's file-order static initialization requires.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * BusinessObjectDef  WorkflowTemplate
 */
public class WorkflowTemplateDef extends StaticBusinessObjectDef
{


// CONSTANTS

    /** WorkflowTemplate BO Name */
    public static final String WORKFLOWTEMPLATE_BO_NAME = "WorkflowTemplate";
    /** WorkflowTemplate BO server Name */
    public static final String WORKFLOWTEMPLATE_SERVER_BO_NAME = "WorkflowTemplate";
    /** WorkflowTemplate BO Integration Name */
    public static final String WORKFLOWTEMPLATE_INTEGRATION_BO_NAME = "";

    /**
     * Prefix of every field expression below, as in wkfltmpl.template_name.
     */
    private static final String tableAlias = "wkfltmpl";
    private static final String databaseName = "PMDB";

// FIELD NAME CONSTANTS

    /** WorkflowTemplateId Field Id */
    public static final int ID_WorkflowTemplateId = 0;
    /** WorkflowTemplateId Field Name */
    public static final String FLD_WorkflowTemplateId = "WorkflowTemplateId";

    /** TemplateName Field Id */
    public static final int ID_TemplateName = 1;
    /** TemplateName Field Name */
    public static final String FLD_TemplateName = "TemplateName";

    /** ProjectFlag Field Id */
    public static final int ID_ProjectFlag = 2;
    /** ProjectFlag Field Name */
    public static final String FLD_ProjectFlag = "ProjectFlag";

    /** WorkflowExternalKey Field Id */
    public static final int ID_WorkflowExternalKey = 3;
    /** WorkflowExternalKey Field Name */
    public static final String FLD_WorkflowExternalKey = "WorkflowExternalKey";

    /** TemplateCategoryId Field Id */
    public static final int ID_TemplateCategoryId = 4;
    /** TemplateCategoryId Field Name */
    public static final String FLD_TemplateCategoryId = "TemplateCategoryId";



// CONSTRUCTOR

    private WorkflowTemplateDef()
    {
        // Receives static arrays and maps that are set only because WORKFLOWTEMPLATE_DEF is
        // declared after them.
        super( WORKFLOWTEMPLATE_BO_NAME, WORKFLOWTEMPLATE_SERVER_BO_NAME, WORKFLOWTEMPLATE_INTEGRATION_BO_NAME, 
        	tableAlias, databaseName, false, false, primaryKeyIds,
               alternateKeyIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjects, keyFieldNames, defaultFilter, false );
    
    
    
    
    
        // Makes TemplateName unique on its own, matching keyFieldNames; assigned after super
        // because it passes this.
        uniqueConstraints = new UniqueConstraintDef[]
        {
     new UniqueConstraintDef(this, new int[]{ID_TemplateName},"null")};
    
    
    }


// PUBLIC METHODS

    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[WorkflowTemplate].
        return "BusinessObjectDef[" + WORKFLOWTEMPLATE_BO_NAME + "]";
    }

    /**
     * Returns false unconditionally for this object type.
     */
    @Override
    public boolean canCreate() { return false; }


// DEFINITION DATA

    private static final int[] primaryKeyIds;
    /**
     * Left empty, so WorkflowTemplateId is the only key given by ID.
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
     * Must precede the maps and the singleton in the file, or the constructor would receive nulls.
     */
    static
    {
        // Single-field primary key: WorkflowTemplateId, ID 0.
        primaryKeyIds = new int[] { 
            ID_WorkflowTemplateId };
        alternateKeyIds = new int[] { 
             };
        // Names the same field as the unique constraint.
        keyFieldNames = new String[] { 
             FLD_TemplateName};
        defaultFilter = null;
        // Empty, because no field here reads another table.
        joinedObjects = new JoinedObjectDef[] {
    };

    
        // All five entries use FieldAccess.None and pass null as the trailing metadata text.
        fieldDefs = new FieldDef[] {
            /* 0= */
            new FieldDef(ID_WorkflowTemplateId, FLD_WorkflowTemplateId, "=wkfltmpl.wkfl_tmpl_id", "", "", 4006, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 1= */
            new FieldDef(ID_TemplateName, FLD_TemplateName, "=wkfltmpl.template_name", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 2= */
            new FieldDef(ID_ProjectFlag, FLD_ProjectFlag, "=wkfltmpl.project_flag", "", "", 4009, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 3= */
            new FieldDef(ID_WorkflowExternalKey, FLD_WorkflowExternalKey, "=wkfltmpl.wk_external_key", "", "", 4010, 
                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false,
                false, false, null, null,null,null,
                null, null, null, null
                ),
            /* 4= */
            new FieldDef(ID_TemplateCategoryId, FLD_TemplateCategoryId, "=wkfltmpl.tmplcatg_catg_id", "", "", 4006, 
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
    public static final WorkflowTemplateDef WORKFLOWTEMPLATE_DEF = new WorkflowTemplateDef();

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
