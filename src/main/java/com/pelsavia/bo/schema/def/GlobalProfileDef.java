package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Static schema definition for the GlobalProfile business object over table profile, shared
 * through the single instance GLOBALPROFILE_DEF.
 */
public class GlobalProfileDef extends StaticBusinessObjectDef
{
// Static (Constant) Attributes
    
    public final static String GLOBALPROFILE_BO_NAME = "GlobalProfile";
	public final static String GLOBALPROFILE_SERVER_BO_NAME = "GlobalProfile"; 
	public final static String GLOBALPROFILE_INTEGRATION_BO_NAME = "GlobalProfile";

    private static final String tableName = "profile";
    private static final String schemaName = "PMDB";

    /**
     * Each ID_ value must match the index of its FieldDef in fieldDefs and its objectPropId.
     */
    public final static int ID_ProfileId = 0;
    public final static String FLD_ProfileId = "ProfileId";
    public final static int ID_DefaultFlag = 1;
    public final static String FLD_DefaultFlag = "DefaultFlag";
    public final static int ID_SuperUserFlag = 2;
    public final static String FLD_SuperUserFlag = "SuperUserFlag";
    public final static int ID_ProfileName = 3;
    public final static String FLD_ProfileName = "ProfileName";
    public final static int ID_Privileges = 4;
    public final static String FLD_Privileges = "Privileges";
    public final static int ID_PrivilegesToAdd = 5;
    public final static String FLD_PrivilegesToAdd = "PrivilegesToAdd";
    public final static int ID_PrivilegesToRemove = 6;
    public final static String FLD_PrivilegesToRemove = "PrivilegesToRemove";
    public final static int ID_CreateDate = 7;
    public final static String FLD_CreateDate = "CreateDate";
    public final static int ID_LastUpdateDate = 8;
    public final static String FLD_LastUpdateDate = "LastUpdateDate";
    public final static int ID_CreateUser = 9;
    public final static String FLD_CreateUser = "CreateUser";
    public final static int ID_LastUpdateUser = 10;
    public final static String FLD_LastUpdateUser = "LastUpdateUser";
    
    /**
     * ProfileId, index 0, is the only key, and there are no secondary keys.
     */
    private static final int[] primaryKeyIds = { ID_ProfileId };
    private static final int[] secondaryKeyIds = { };
    /**
     * ProfileName supplies the name value; unlike FormTemplate and FundingSource, no unique
     * constraint is set on it in the constructor.
     */
    private static final String[] nameFieldNames = new String[] { FLD_ProfileName };
    private static final String defaultSortField = null;
    /**
     * Has no joined objects, so every column comes from the profile table itself.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = { };

    /**
     * Order matters: entry n must carry objectPropId n. Every integration string includes
     * "sourceSchema,Profile". Entries 1 to 3 give maximum lengths of 1, 1 and 100 in the MaxLength
     * position.
     */
    private static final FieldDef[] fieldDefs =
    {
	    new FieldDef( 0,   // objectPropId
	        FLD_ProfileId,   // fixedPropName     
			"=profile.prof_id",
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
			"name,ObjectId|filterable,true|orderable,true|sourceSchema,Profile"
	            ),
	    new FieldDef( 1,   // objectPropId
        FLD_DefaultFlag,   // fixedPropName     
            "=profile.default_flag",
            "",
            "", 
            4009,   // type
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
		          
            null, 
            null, 
            null,
            null,
            FieldDef.parseNumber("1"), 
            null,
            null,
			"name,IsDefault|filterable,true|orderable,true|sourceSchema,Profile"
	        ),
	    new FieldDef( 2,   // objectPropId
        FLD_SuperUserFlag,   // fixedPropName     
            "=profile.superuser_flag",
            "",
            "", 
            4009,   // type
            FieldAccess.ReadOnly,   // readOnly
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
		          
            null, 
            null, 
            null,
            null,
            FieldDef.parseNumber("1"), 
            null,
            null,
			"name,IsSuperUser|filterable,true|orderable,true|access,ReadOnly|sourceSchema,Profile"
	       ),
	    new FieldDef( 3,   // objectPropId
        FLD_ProfileName,   // fixedPropName     
            "=profile.prof_name",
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
		          
            null, 
            null, 
            null,
            null,
            FieldDef.parseNumber("100"), 
            null,
            null,
			"name,Name|filterable,true|orderable,true|sourceSchema,Profile|notEmpty,true"
            ),
	    new FieldDef( 4,   // objectPropId
        FLD_Privileges,   // fixedPropName    
		 "ProfileId",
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
		"exposed,false|sourceSchema,Profile"
             ),
	    new FieldDef( 5,   // objectPropId
        FLD_PrivilegesToAdd,   // fixedPropName    
		 "ProfileId",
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
		"exposed,false|sourceSchema,Profile"
             ),
	    new FieldDef( 6,   // objectPropId
        FLD_PrivilegesToRemove,   // fixedPropName      
		 "ProfileId",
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
		"exposed,false|sourceSchema,Profile"
	            ),
	    new FieldDef( 7,   // objectPropId
        FLD_CreateDate,   // fixedPropName      
		"=profile.create_date",
		"",
		"", 
        4001,   // type
		FieldAccess.ReadOnly,   // readOnly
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
		"name,CreateDate|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		          ),
	    new FieldDef( 8,   // objectPropId
        FLD_LastUpdateDate,   // fixedPropName      
		"=profile.update_date",
		"",
		"", 
        4001,   // type
		FieldAccess.ReadOnly,   // readOnly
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
		"name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		             ),
	    new FieldDef( 9,   // objectPropId
        FLD_CreateUser,   // fixedPropName      
		"=profile.create_user",
		"",
		"", 
        4010,   // type
		FieldAccess.ReadOnly,   // readOnly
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
		"name,CreateUser|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		          ),
	    new FieldDef( 10,   // objectPropId
        FLD_LastUpdateUser,   // fixedPropName      
		"=profile.update_user",
		"",
		"", 
        4010,   // type
		FieldAccess.ReadOnly,   // readOnly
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
		"name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		               )                    			
	};

    /**
     * Empty arrays and a null display field mean no search configuration is declared for this
     * object.
     */
    private static String[] searchIndices = new String [0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String [0];

    /**
     * Must follow fieldDefs in the text, because static initializers run in order.
     */
    private static final Map<String, Integer> fieldIdsByName =
        StaticBusinessObjectDef.fieldIndexByName(fieldDefs);

    /**
     * Built from the integration "name" entries; the three privilege fields are marked
     * "exposed,false".
     */
    private static final Map<String, Integer> fieldIdsByKey =
        StaticBusinessObjectDef.fieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared last among the statics the constructor reads, so they are already set when this
     * instance is built.
     */
    public final static GlobalProfileDef GLOBALPROFILE_DEF =
        new GlobalProfileDef();
                                

	/**
	 * Returns true, marking this object as global.
	 */
	@Override
    public boolean isGlobal() {
		return true;
	}


// Private Constructor

    private GlobalProfileDef()
    {
        // Unlike the other definitions, no unique constraint or sequence number is set after the
        // super call.
        super(GLOBALPROFILE_BO_NAME,                             // baseName
		GLOBALPROFILE_SERVER_BO_NAME,							 // serverName
		GLOBALPROFILE_INTEGRATION_BO_NAME,						 // integrationName
        tableName,                             // tableName
        schemaName,                             // schemaName
        false,                             // useADG
        false,                             // thinSchema
        primaryKeyIds,                          // primaryKeyIds
        secondaryKeyIds,                        // secondaryKeyIds
        -1,                          // auditFieldId
        -1,      	                          // childFieldId
        fieldDefs,                             // fieldDefs
        fieldIdsByName,                         // fieldIdsByName
		fieldIdsByKey,						   // fieldIdsByKey
        joinedObjectDefs,                           // joinedObjectDefs
        nameFieldNames,  // fields used to build NameValue attributes
        defaultSortField, // default sort field used for lists
        false);  // hasCRUDTriggers
    }

    /**
     * Customized toString implementation that includes the corresponding 
     * baseName.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + GLOBALPROFILE_BO_NAME + "]";
    }

// Generic Custom Finder implementation

@Override
    public boolean canCreate()
    {
		// Returns false, so profiles cannot be created through this definition.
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
