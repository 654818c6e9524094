/*
 * Describes GatewaySyncAction as eight fields. Five come from its own table, and the rest are
 * reached through a two-step join: GatewaySyncAction to GatewayDeployment on DEPLMNT_ID, then on
 * to GatewayProvider on PROVIDER_ID. Every field taken from a joined table is ReadOnly, while
 * DeploymentId, the local link column, is FieldAccess.None. As in the other definitions, statics
 * initialize in declaration order, feed the name maps and end in the single instance returned by
 * getInstance; canCreate returns false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Definition for GatewaySyncAction business object.
 */
public class GatewaySyncActionDef extends StaticBusinessObjectDef
{
    public static final String GATEWAYSYNCACTION_BO_NAME = "GatewaySyncAction";
    public static final String GATEWAYSYNCACTION_INTEGRATION_BO_NAME = "";

    public static final String GATEWAYSYNCACTION_SERVER_BO_NAME = "GatewaySyncAction";

    private static final String typeName = "GatewaySyncAction";
    private static final String schemaName = "PMDB";
        
    private static final String auxiliaryName = null;
    private static final String auxiliaryKey = null;
        
    /**
     * The join arrays use these positions as bare numbers, so index 4 means DeploymentId and index
     * 6 means ProviderId.
     */
    public static final int ID_ActionId = 0;
    public static final String FLD_ActionId = "ActionId"; 

    public static final int ID_SynchronizationType = 1;
    public static final String FLD_SynchronizationType = "SynchronizationType"; 

    public static final int ID_SynchronizationName = 2;
    public static final String FLD_SynchronizationName = "SynchronizationName"; 

    public static final int ID_ActionName = 3;
    public static final String FLD_ActionName = "ActionName"; 

    public static final int ID_DeploymentId = 4;
    public static final String FLD_DeploymentId = "DeploymentId"; 

    public static final int ID_DeploymentName = 5;
    public static final String FLD_DeploymentName = "DeploymentName"; 

    public static final int ID_ProviderId = 6;
    public static final String FLD_ProviderId = "ProviderId"; 

    public static final int ID_ProviderName = 7;
    public static final String FLD_ProviderName = "ProviderName"; 

    /**
     * ActionId alone is the key; the joined ids are not part of it.
     */
    private static final int[] keyFieldIndices = { 0 };
	
	private static final int[] uniqueFieldIndices = { };

	private static final String[] relatedNames = null;

   private static final String filterClause = null;


    /**
     * The second entry builds on the first. Its foreign key uses GatewayDeployment.PROVIDER_ID, a
     * column of the alias the first entry introduces, rather than a column of GatewaySyncAction
     * itself.
     */
    private static final JoinedObjectDef[] joinedObjects = 
    {
        new JoinedObjectDef(
            // Joined Object (table) alias name
            "GatewayDeployment",
            // Foreign Keys
            new String[] { "GatewaySyncAction.DEPLMNT_ID=GatewayDeployment.DEPLMNT_ID" },
            // Object
            GATEWAYSYNCACTION_BO_NAME,
            // Base Object join fields
            new int[] { 4 }, 
            // Real table name of joined object
            "GatewayDeployment",
            // Joined Object join fields
            new int[] { 0 }, 
            // Delete Method for Joined Object
            DeleteMethod.Nothing,
            false,
            "1"
        ),
        new JoinedObjectDef(
            // Joined Object (table) alias name
            "GatewayProvider",
            // Foreign Keys
            new String[] { "GatewayDeployment.PROVIDER_ID=GatewayProvider.PROVIDER_ID" },
            // Object
            GATEWAYSYNCACTION_BO_NAME,
            // Base Object join fields
            new int[] { 6 }, 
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
     * For one row, ACTION_ID, sync_type, sync_name, action_name and DEPLMNT_ID come from
     * GatewaySyncAction. DeploymentName and ProviderId come from the GatewayDeployment row whose
     * DEPLMNT_ID matches. ProviderName comes from the GatewayProvider row matching that
     * ProviderId. SynchronizationType is the only entry whose final argument is not null.
     */
    private static final FieldDef[] fieldDefs =
    {
            new FieldDef(ID_ActionId, FLD_ActionId, "=GatewaySyncAction.ACTION_ID", 4006, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_SynchronizationType, FLD_SynchronizationType, "=GatewaySyncAction.sync_type", 4011, FieldAccess.None, false, true, null, "GatewaySyncType"),
            new FieldDef(ID_SynchronizationName, FLD_SynchronizationName, "=GatewaySyncAction.sync_name", 4010, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ActionName, FLD_ActionName, "=GatewaySyncAction.action_name", 4010, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_DeploymentId, FLD_DeploymentId, "=GatewaySyncAction.DEPLMNT_ID", 4006, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_DeploymentName, FLD_DeploymentName, "=GatewayDeployment.DEPLOYMENT_NAME", 4010, FieldAccess.ReadOnly, false, true, null, null),
            new FieldDef(ID_ProviderId, FLD_ProviderId, "=GatewayDeployment.PROVIDER_ID", 4006, FieldAccess.ReadOnly, false, true, null, null),
            new FieldDef(ID_ProviderName, FLD_ProviderName, "=GatewayProvider.PROVIDER_NAME", 4010, FieldAccess.ReadOnly, false, true, null, null),
    };

    // Search index properties, default to empty.
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };
    
    /**
     * Computed from fieldDefs, so they must stay declared after it.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static GatewaySyncActionDef getInstance() 
    {
        return GATEWAYSYNCACTION_DEF;
    }

    /**
     * Comes after every static the constructor passes on; declared earlier, it would run while
     * those fields were still null.
     */
    public static final GatewaySyncActionDef GATEWAYSYNCACTION_DEF = new GatewaySyncActionDef();

    private GatewaySyncActionDef() 
    {
        super(GATEWAYSYNCACTION_BO_NAME, GATEWAYSYNCACTION_SERVER_BO_NAME, GATEWAYSYNCACTION_INTEGRATION_BO_NAME,  typeName, schemaName, false, false, keyFieldIndices, uniqueFieldIndices, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjects, relatedNames, filterClause, false, auxiliaryKey, auxiliaryName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[GatewaySyncAction]";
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
