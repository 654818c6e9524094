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
 * Static schema definition for the FormTemplate business object, held as a single shared instance
 * in FORMTEMPLATE_DEF built by the private constructor.
 */
public class FormTemplateDef extends StaticBusinessObjectDef
{
// Static (Constant) Attributes
    
    public final static String FORMTEMPLATE_BO_NAME = "FormTemplate";
	public final static String FORMTEMPLATE_SERVER_BO_NAME = "FormTemplate";
	/**
	 * Left empty, so no integration name is given for this object, unlike FundingSource and
	 * GlobalProfile.
	 */
	public final static String FORMTEMPLATE_INTEGRATION_BO_NAME = "";
    private static final String tableName = "formtmpl";
    private static final String schemaName = "PMDB";
    /**
     * Each ID_ constant must equal the position of its FieldDef in fieldDefs and the objectPropId
     * passed to it; the joins, keys and unique constraint below refer to fields by these numbers.
     */
    public final static int ID_TemplateId = 0;
    public final static String FLD_TemplateId = "TemplateId";
    public final static int ID_TemplateName = 1;
    public final static String FLD_TemplateName = "TemplateName";
    public final static int ID_TemplateDescription = 2;
    public final static String FLD_TemplateDescription = "TemplateDescription";
    public final static int ID_TemplateCategoryId = 3;
    public final static String FLD_TemplateCategoryId = "TemplateCategoryId";
    public final static int ID_TemplateCategoryName = 4;
    public final static String FLD_TemplateCategoryName = "TemplateCategoryName";
    public final static int ID_TemplateData = 5;
    public final static String FLD_TemplateData = "TemplateData";
    
    /**
     * The key is the single TemplateId field, index 0.
     */
    private static final int[] primaryKeyIds = { ID_TemplateId };
    private static final int[] secondaryKeyIds = { };
    /**
     * TemplateName, index 1, supplies the name value; it is also the field covered by the unique
     * constraint in the constructor.
     */
    private static final String[] nameFieldNames = new String[] { FLD_TemplateName };
    private static final String defaultSortField = null;

    /**
     * Joins to FormTemplateCategory by matching this object's field 3 (TemplateCategoryId) to the
     * category's field 0; the "*=" in the join text marks it as an outer join, so a template with
     * no category keeps its row. The index arrays must stay in step with that text.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {new JoinedObjectDef("FormTemplateCategory",
    		"formtmpl.form_catg_id*=formcatg.form_catg_id",
			FormTemplateDef.FORMTEMPLATE_BO_NAME,
			new int[]{3},
			"FormTemplateCategory",
			new int[]{0}, DeleteMethod.Nothing,false)};
            
    /**
     * Array order is significant: entry n must carry objectPropId n, because the name and
     * integration maps below are built from this array and fields are looked up by position.
     */
    private static final FieldDef[] fieldDefs =
    {
	    new FieldDef( 0,   // objectPropId
        FLD_TemplateId,   // fixedPropName     
		"=formtmpl.form_tmpl_id",
		"",
		"", 
        4006,   // type
		FieldAccess.None,   // readOnly
		null,    // cardinality
        null,   // defaultValue
		FieldRollupType.NONE, // rollupType
		null,  // relationName
		null,   // relationFqcn
//oracleType
		1111,
//sqlType
        null,
		false,  //filtered
        false,  //multivalue
		false,  //hidden
		false,  //sharable  
//customFldTable
        null, 
//listOfValuesFqcn
		null, 
//listofValuesName
		null,
//delimter					
        null,
//MaxLength
		null,
//translation
		null,
		null,
//integration
		null
            ),
	    new FieldDef( 1,   // objectPropId
        FLD_TemplateName,   // fixedPropName     
		"=formtmpl.form_tmpl_name",
		"",
		"", 
        4010,   // type
		FieldAccess.None,   // readOnly
		null,    // cardinality
        null,   // defaultValue
		FieldRollupType.NONE, // rollupType
		null,  // relationName
		null,   // relationFqcn
//oracleType						
			1111,
//sqlType                         
        null,
		false,  //filtered
        false,  //multivalue
		true,  //hidden
		false,  //sharable
//customFldTable
        null, 
//listOfValuesFqcn
		null, 
//listofValuesName
		null,
//delimter					
        null,
//MaxLength
		null,
//translation
		null,
		null,
//integration
		null
            ),
	    new FieldDef( 2,   // objectPropId
        FLD_TemplateDescription,   // fixedPropName     
		"=formtmpl.form_tmpl_desc",
		"",
        "", 
        4010,   // type
		FieldAccess.None,   // readOnly
		null,    // cardinality
        null,   // defaultValue
		FieldRollupType.NONE, // rollupType
		null,  // relationName
		null,   // relationFqcn
//oracleType						
			1111,
//sqlType               
        null,
		false,  //filtered
        false,  //multivalue
		false,  //hidden
		false,  //sharable
//customFldTable
        null, 
//listOfValuesFqcn
		null, 
//listofValuesName
		null,
//delimter					
        null,
//MaxLength
		null,
//translation
		null,
		null,
//integration
		null
	            ),
	    new FieldDef( 3,   // objectPropId
        FLD_TemplateCategoryId,   // fixedPropName     
        "=formtmpl.form_catg_id",
		"",
		"", 
        4006,   // type
		FieldAccess.None,   // readOnly
		null,    // cardinality
        null,   // defaultValue
		FieldRollupType.NONE, // rollupType
		null,  // relationName
        null,   // relationFqcn
//oracleType      
            1111,
//sqlType               
        null,
        false,  //filtered
        false,  //multivalue
		false,  //hidden
		false,  //sharable
//customFldTable
        null, 
//listOfValuesFqcn
		null, 
//listofValuesName
		null,
//delimter					
        null,
//MaxLength
		null,
//translation
		null,
		null,
//integration
		null
            ),
	    new FieldDef( 4,   // objectPropId
            FLD_TemplateCategoryName,   // fixedPropName     
        "=formcatg.form_catg_name",
		"",
		"", 
        4010,   // type
		FieldAccess.None,   // readOnly
		null,    // cardinality
        null,   // defaultValue
		FieldRollupType.NONE, // rollupType
		null,  // relationName
		null,   // relationFqcn
//oracleType
		1111,
//sqlType               
        null,
        false,  //filtered
        false,  //multivalue
		false,  //hidden
		false,  //sharable
//customFldTable
        null, 
//listOfValuesFqcn
		null, 
//listofValuesName
		null,
//delimter					
        null,
//MaxLength
		null,
//translation
		null,
		null,
//integration
		null
                     ),
        new FieldDef( 5,   // objectPropId
        FLD_TemplateData,   // fixedPropName     
        "=formtmpl.form_tmpl_data",
		"",
		"", 
        4018,   // type
		FieldAccess.None,   // readOnly
		null,    // cardinality
        null,   // defaultValue
		FieldRollupType.NONE, // rollupType
		null,  // relationName
		null,   // relationFqcn
//oracleType
		1111,
//sqlType               
        null,
        false,  //filtered
        false,  //multivalue
		false,  //hidden
		false,  //sharable
//customFldTable
        null, 
//listOfValuesFqcn
		null, 
//listofValuesName
		null,
//delimter					
        null,
//MaxLength
		null,
//translation
		null,
		null,
//integration
		null
                )                     				
			
	};

    /**
     * Empty arrays and a null display field mean this object declares no search indices, display
     * field or stored fields.
     */
    private static String[] searchIndices = new String [0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String [0];

    /**
     * Must be declared after fieldDefs; static initializers run in text order, so moving it above
     * would pass null.
     */
    private static final Map<String, Integer> fieldIdsByName =
        StaticBusinessObjectDef.fieldIndexByName(fieldDefs);

    private static final Map<String, Integer> fieldIdsByKey =
        StaticBusinessObjectDef.fieldIndexByIntegrationName(fieldDefs);

    /**
     * Must stay after fieldDefs and both maps, since the constructor reads them and static fields
     * initialize in declaration order; placed earlier, the constructor would see nulls.
     */
    public final static FormTemplateDef FORMTEMPLATE_DEF = new FormTemplateDef();
                                

// Private Constructor

    private FormTemplateDef()
    {
        // Audit and child field ids of -1 mean none of the fields is used for either role.
        super(FORMTEMPLATE_BO_NAME,                             // baseName
        FORMTEMPLATE_SERVER_BO_NAME,                           // serverName
		FORMTEMPLATE_INTEGRATION_BO_NAME,						// integrationName
        tableName,                             // tableName
        schemaName,                             // schemaName
        false,                             // useADG
        false,                             // thinSchema
        primaryKeyIds,                          // primaryKeyIds
        secondaryKeyIds,                        // secondaryKeyIds
        -1,                          // auditFieldId
        -1,                               // childFieldId
        fieldDefs,                             // fieldDefs
        fieldIdsByName,                         // fieldIdsByName
		fieldIdsByKey,						   // fieldIdsByKey
        joinedObjectDefs,                           // joinedObjectDefs
        nameFieldNames,  // fields used to build NameValue attributes
        defaultSortField, // default sort field used for lists
        false);   // hasCRUDTriggers

        // Names must be unique: the constraint covers field index 1, TemplateName.
        this.uniqueConstraints = new UniqueConstraintDef[]{new UniqueConstraintDef(this, new int[]{1}, "null")};		
    }

    /**
     * Customized toString implementation that includes the corresponding 
     * baseName.
     */
    public String toString()
    {
        return "BusinessObjectDef[" + FORMTEMPLATE_BO_NAME + "]";
    }

// Generic Custom Finder implementation

@Override
    public boolean canCreate()
    {
		// Returns false, so this definition does not allow new FormTemplate objects to be created
		// through it.
		return false;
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
