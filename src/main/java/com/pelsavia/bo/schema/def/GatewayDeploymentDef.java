/*
 * Describes the GatewayDeployment object as four fields over the GatewayDeployment table. One of
 * them, ProviderName, comes from GatewayProvider through a join on PROVIDER_ID. The static
 * constants and arrays are built first and turned into name-to-index maps. Only then is the single
 * instance created and given all of them through the superclass constructor. getInstance returns
 * that instance, and canCreate returns false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Definition for GatewayDeployment business object.
 */
public class GatewayDeploymentDef extends StaticBusinessObjectDef
{
    public static final String GATEWAYDEPLOYMENT_BO_NAME = "GatewayDeployment";
    public static final String GATEWAYDEPLOYMENT_INTEGRATION_BO_NAME = "";

    public static final String GATEWAYDEPLOYMENT_SERVER_BO_NAME = "GatewayDeployment";

    private static final String typeName = "GatewayDeployment";
    private static final String schemaName = "PMDB";
        
    private static final String auxiliaryName = null;
    private static final String auxiliaryKey = null;
        
    /**
     * Each ID_ value is the position of its FieldDef in fieldDefs and is the number used in
     * keyFieldIndices and the join arrays, so reordering fields means changing all of these places
     * together.
     */
    public static final int ID_DeploymentId = 0;
    public static final String FLD_DeploymentId = "DeploymentId"; 

    public static final int ID_DeploymentName = 1;
    public static final String FLD_DeploymentName = "DeploymentName"; 

    public static final int ID_ProviderId = 2;
    public static final String FLD_ProviderId = "ProviderId"; 

    public static final int ID_ProviderName = 3;
    public static final String FLD_ProviderName = "ProviderName"; 

    /**
     * Holds index 0, so DeploymentId alone is the key.
     */
    private static final int[] keyFieldIndices = { 0 };
	
	private static final int[] uniqueFieldIndices = { };

	private static final String[] relatedNames = null;

   private static final String filterClause = null;


    /**
     * Matches base field index 2 (ProviderId, column PROVIDER_ID) to index 0 of the joined object,
     * which in GatewayProviderDef is its ProviderId, as the foreign-key string also spells out.
     */
    private static final JoinedObjectDef[] joinedObjects = 
    {
        new JoinedObjectDef(
            // Joined Object (table) alias name
            "GatewayProvider",
            // Foreign Keys
            new String[] { "GatewayDeployment.PROVIDER_ID=GatewayProvider.PROVIDER_ID" },
            // Object
            GATEWAYDEPLOYMENT_BO_NAME,
            // Base Object join fields
            new int[] { 2 }, 
            // Real table name of joined object
            "GatewayProvider",
            // Joined Object join fields
            new int[] { 0 }, 
            // Delete Method for Joined Object
            DeleteMethod.Nothing,
            false,
            "1"
        ),
    };


    /**
     * Each entry maps a field name to a "=Table.COLUMN" source. The first three read this object's
     * own table, while ProviderName reads the joined GatewayProvider alias and is the only entry
     * marked ReadOnly.
     */
    private static final FieldDef[] fieldDefs =
    {
            new FieldDef(ID_DeploymentId, FLD_DeploymentId, "=GatewayDeployment.DEPLMNT_ID", 4006, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_DeploymentName, FLD_DeploymentName, "=GatewayDeployment.DEPLOYMENT_NAME", 4010, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ProviderId, FLD_ProviderId, "=GatewayDeployment.PROVIDER_ID", 4006, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ProviderName, FLD_ProviderName, "=GatewayProvider.PROVIDER_NAME", 4010, FieldAccess.ReadOnly, false, true, null, null),
    };

    // Search index properties, default to empty.
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };
    
    /**
     * Both maps are computed from fieldDefs during static initialization, so they must stay
     * declared after it; placed earlier, they would be handed a null array.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static GatewayDeploymentDef getInstance() 
    {
        return GATEWAYDEPLOYMENT_DEF;
    }

    /**
     * Declared after every static field the constructor reads, because Java runs static
     * initializers in textual order; moved above them, this line would pass nulls to the
     * superclass.
     */
    public static final GatewayDeploymentDef GATEWAYDEPLOYMENT_DEF = new GatewayDeploymentDef();

    private GatewayDeploymentDef() 
    {
        super(GATEWAYDEPLOYMENT_BO_NAME, GATEWAYDEPLOYMENT_SERVER_BO_NAME, GATEWAYDEPLOYMENT_INTEGRATION_BO_NAME,  typeName, schemaName, false, false, keyFieldIndices, uniqueFieldIndices, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjects, relatedNames, filterClause, false, auxiliaryKey, auxiliaryName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[GatewayDeployment]";
    }

    @Override
    public boolean canCreate()
    {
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
