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
 * Static schema definition for the FundingSource business object over table fundsrc, shared
 * through the single instance FUNDINGSOURCE_DEF.
 */
public class FundingSourceDef extends StaticBusinessObjectDef
{
// Static (Constant) Attributes
    
    public final static String FUNDINGSOURCE_BO_NAME = "FundingSource";
	public final static String FUNDINGSOURCE_SERVER_BO_NAME= "FundingSource";
	public final static String FUNDINGSOURCE_INTEGRATION_BO_NAME = "FundingSource";

    private static final String tableName = "fundsrc";
    private static final String schemaName = "PMDB";

    /**
     * Each ID_ value must equal the index of its FieldDef in fieldDefs and its objectPropId; the
     * keys, join, sequence number and unique constraint use these numbers.
     */
    public final static int ID_FundingSourceDescription = 0;
    public final static String FLD_FundingSourceDescription = "FundingSourceDescription";
    public final static int ID_FundingId = 1;
    public final static String FLD_FundingId = "FundingId";
    public final static int ID_ParentFundingId = 2;
    public final static String FLD_ParentFundingId = "ParentFundingId";
    public final static int ID_FundingSourceName = 3;
    public final static String FLD_FundingSourceName = "FundingSourceName";
    public final static int ID_SequenceNumber = 4;
    public final static String FLD_SequenceNumber = "SequenceNumber";
    public final static int ID_CreateDate = 5;
    public final static String FLD_CreateDate = "CreateDate";
    public final static int ID_LastUpdateDate = 6;
    public final static String FLD_LastUpdateDate = "LastUpdateDate";
    public final static int ID_CreateUser = 7;
    public final static String FLD_CreateUser = "CreateUser";
    public final static int ID_LastUpdateUser = 8;
    public final static String FLD_LastUpdateUser = "LastUpdateUser";
    
    /**
     * FundingId, index 1, is the primary key; ParentFundingId, index 2, is the secondary key that
     * points to the parent source.
     */
    private static final int[] primaryKeyIds = { ID_FundingId };
    private static final int[] secondaryKeyIds = { ID_ParentFundingId };
    private static final String[] nameFieldNames = new String[] { FLD_FundingSourceName };
    private static final String defaultSortField = null;

    /**
     * Joins to ProjectFunding by matching this object's field 1 (FundingId) to ProjectFunding's
     * field 3. DeleteMethod.DeleteRow is given for the joined rows, and the boolean flag here is
     * true, unlike the false used in FormTemplateDef. The index arrays must match the "*=" outer
     * join text.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {new JoinedObjectDef("ProjectFunding",
    		"fundsrc.fund_id*=projfund.fund_id",
			FundingSourceDef.FUNDINGSOURCE_BO_NAME,
			new int[]{1},
			"ProjectFunding",
			new int[]{3}, DeleteMethod.DeleteRow,true)};
    		

    /**
     * Order matters: entry n must have objectPropId n. The last string of each entry lists
     * integration settings as pipe-separated "key,value" pairs, for example "name,ObjectId"
     * exposing FundingId under the integration name ObjectId.
     */
    private static final FieldDef[] fieldDefs =
    {
	    new FieldDef( 0,   // objectPropId
        FLD_FundingSourceDescription,   // fixedPropName     
		"=fundsrc.fund_descr",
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
		"filterable,false|orderable,false|name,Description"
            ),
	    new FieldDef( 1,   // objectPropId
        FLD_FundingId,   // fixedPropName     
		"=fundsrc.fund_id",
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
		"filterable,true|orderable,true|name,ObjectId"
            ),
	    new FieldDef( 2,   // objectPropId
        FLD_ParentFundingId,   // fixedPropName     
		"=fundsrc.parent_fund_id",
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
		"filterable,true|orderable,true|name,ParentObjectId"
            ),
	    new FieldDef( 3,   // objectPropId
        FLD_FundingSourceName,   // fixedPropName     
		"=fundsrc.fund_name",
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
		FieldDef.parseNumber("100"),
//translation
		null,
		null,
//integration
		"filterable,true|orderable,true|name,Name|notEmpty,true"
            ),
	    new FieldDef( 4,   // objectPropId
        FLD_SequenceNumber,   // fixedPropName     
		"=fundsrc.seq_num",
		"",
		"", 
        4007,   // type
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
		"filterable,true|orderable,true|name,SequenceNumber"
            ),
	    new FieldDef( 5,   // objectPropId
        FLD_CreateDate,   // fixedPropName     
		"=fundsrc.create_date",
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
		"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
            ),
	    new FieldDef( 6,   // objectPropId
        FLD_LastUpdateDate,   // fixedPropName     
		"=fundsrc.update_date",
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
		"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
            ),
	    new FieldDef( 7,   // objectPropId
        FLD_CreateUser,   // fixedPropName     
		"=fundsrc.create_user",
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
		"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
            ),
	    new FieldDef( 8,   // objectPropId
        FLD_LastUpdateUser,   // fixedPropName     
		"=fundsrc.update_user",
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
		"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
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
     * Built from fieldDefs, so it must come after that array in the text; static initializers run
     * top to bottom.
     */
    private static final Map<String, Integer> fieldIdsByName = StaticBusinessObjectDef.fieldIndexByName(fieldDefs);

    /**
     * Keys come from the integration strings, for example Description, ObjectId, ParentObjectId
     * and Name.
     */
    private static final Map<String, Integer> fieldIdsByKey = StaticBusinessObjectDef.fieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared after every static it needs, because the constructor reads fieldDefs and both maps
     * when this runs.
     */
    public final static FundingSourceDef FUNDINGSOURCE_DEF =
        new FundingSourceDef();
                                

	/**
	 * Returns true, marking this object as global.
	 */
	@Override
    public boolean isGlobal() {
		return true;
	}

// Private Constructor

    private FundingSourceDef()
    {
        // Audit and child field ids of -1 mean no field is used for either role.
        super(FUNDINGSOURCE_BO_NAME,                             // baseName
		FUNDINGSOURCE_SERVER_BO_NAME,							 // serverName
        FUNDINGSOURCE_INTEGRATION_BO_NAME,						 // integrationName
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
        // Sequence numbers use fields 2 (ParentFundingId) and 4 (SequenceNumber), with the parent
        // given first.
        sequenceNumber=new SequenceNumberDef(this,new int[]{2,4});
        // FundingSourceName, index 3, must be unique; it also has a maximum length of 100 and is
        // required non-empty through "notEmpty,true".
        this.uniqueConstraints = new UniqueConstraintDef[]{new UniqueConstraintDef(this, new int[]{3},"null")};		
    }

    /**
     * Customized toString implementation that includes the corresponding 
     * baseName.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + FUNDINGSOURCE_BO_NAME + "]";
    }

// Generic Custom Finder implementation

@Override
    public boolean canCreate()
    {
		// Returns true, so new funding sources may be created through this definition.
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
