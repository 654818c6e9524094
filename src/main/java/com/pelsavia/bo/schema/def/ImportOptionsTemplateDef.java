/*
 * Describes ImportOptionsTemplate as a view over the generic viewprop table, limited by the filter
 * clause to rows whose view_type is 'VP_XML_IMP_DET_OPT'. The four fields rename viewprop columns,
 * and there are no joins. Unlike the gateway definitions, canCreate returns true, and the type
 * field defaults to the same literal the filter uses. Statics initialize in order, feed the name
 * maps and end in the single instance returned by getInstance.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Definition for ImportOptionsTemplate business object.
 */
public class ImportOptionsTemplateDef extends StaticBusinessObjectDef
{
    public static final String IMPORTOPTIONSTEMPLATE_BO_NAME = "ImportOptionsTemplate";
    public static final String IMPORTOPTIONSTEMPLATE_INTEGRATION_BO_NAME = "";

    public static final String IMPORTOPTIONSTEMPLATE_SERVER_BO_NAME = "ImportOptionsTemplate";

    /**
     * Set to viewprop, the table prefix used in the field sources and the filter, rather than to
     * the object name as in the gateway definitions.
     */
    private static final String typeName = "viewprop";
    private static final String schemaName = "PMDB";
        
    private static final String auxiliaryName = null;
    private static final String auxiliaryKey = null;
        
    public static final int ID_ImportTemplateId = 0;
    public static final String FLD_ImportTemplateId = "ImportTemplateId"; 

    public static final int ID_ImportOptionsTemplateName = 1;
    public static final String FLD_ImportOptionsTemplateName = "ImportOptionsTemplateName"; 

    public static final int ID_ViewData = 2;
    public static final String FLD_ViewData = "ViewData"; 

    public static final int ID_ImportOptionsTemplateType = 3;
    public static final String FLD_ImportOptionsTemplateType = "ImportOptionsTemplateType"; 

    private static final int[] keyFieldIndices = { 0 };
	
	private static final int[] uniqueFieldIndices = { };

	private static final String[] relatedNames = null;

   /**
    * Holds the same literal as the default of ImportOptionsTemplateType; if only one of the two is
    * changed, rows given the default type no longer match this filter.
    */
   private static final String filterClause = "viewprop.view_type='VP_XML_IMP_DET_OPT'";



    private static final JoinedObjectDef[] joinedObjects = 
    {
    };


    /**
     * setDefaultValue is chained inside the array initializer, so it has to return a FieldDef for
     * the last entry to compile.
     */
    private static final FieldDef[] fieldDefs =
    {
            new FieldDef(ID_ImportTemplateId, FLD_ImportTemplateId, "=viewprop.view_id", 4006, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ImportOptionsTemplateName, FLD_ImportOptionsTemplateName, "=viewprop.view_name", 4010, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ViewData, FLD_ViewData, "=viewprop.view_data", 4018, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ImportOptionsTemplateType, FLD_ImportOptionsTemplateType, "=viewprop.view_type", 4010, FieldAccess.None, false, true, null, null)
                .setDefaultValue("VP_XML_IMP_DET_OPT", null),
    };

    // Search index properties, default to empty.
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };
    
    /**
     * Computed from fieldDefs, so they must follow it in declaration order.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static ImportOptionsTemplateDef getInstance() 
    {
        return IMPORTOPTIONSTEMPLATE_DEF;
    }

    /**
     * Declared after the statics the constructor reads, so filterClause and the arrays are already
     * set when it runs.
     */
    public static final ImportOptionsTemplateDef IMPORTOPTIONSTEMPLATE_DEF = new ImportOptionsTemplateDef();

    private ImportOptionsTemplateDef() 
    {
        super(IMPORTOPTIONSTEMPLATE_BO_NAME, IMPORTOPTIONSTEMPLATE_SERVER_BO_NAME, IMPORTOPTIONSTEMPLATE_INTEGRATION_BO_NAME,  typeName, schemaName, false, false, keyFieldIndices, uniqueFieldIndices, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjects, relatedNames, filterClause, false, auxiliaryKey, auxiliaryName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[ImportOptionsTemplate]";
    }

    /**
     * Returns true, unlike the three gateway definitions, which return false.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }

	@Override
	public String[] getSearchIndices()
	{
	    return searchIndices;
	}

	@Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
