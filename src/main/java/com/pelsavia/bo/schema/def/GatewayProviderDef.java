/*
 * Describes GatewayProvider as a two-field object read straight from the GatewayProvider table,
 * with no joins and ProviderId as its key. The static arrays feed the name-to-index maps and then
 * the single instance built by the private constructor, which getInstance returns.
 * GatewayDeploymentDef and GatewaySyncActionDef join to this table by matching PROVIDER_ID against
 * field index 0.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Definition for GatewayProvider business object.
 */
public class GatewayProviderDef extends StaticBusinessObjectDef
{
    public static final String GATEWAYPROVIDER_BO_NAME = "GatewayProvider";
    public static final String GATEWAYPROVIDER_INTEGRATION_BO_NAME = "";

    public static final String GATEWAYPROVIDER_SERVER_BO_NAME = "GatewayProvider";

    private static final String typeName = "GatewayProvider";
    private static final String schemaName = "PMDB";
        
    private static final String auxiliaryName = null;
    private static final String auxiliaryKey = null;
        
    public static final int ID_ProviderId = 0;
    public static final String FLD_ProviderId = "ProviderId"; 

    public static final int ID_ProviderName = 1;
    public static final String FLD_ProviderName = "ProviderName"; 

    private static final int[] keyFieldIndices = { 0 };
	
	private static final int[] uniqueFieldIndices = { };

	private static final String[] relatedNames = null;

   private static final String filterClause = null;


    /**
     * Empty because both fields come from this object's own table.
     */
    private static final JoinedObjectDef[] joinedObjects = 
    {
    };


    /**
     * ProviderName is FieldAccess.None here, whereas the joining definitions mark their copy of
     * the same column ReadOnly.
     */
    private static final FieldDef[] fieldDefs =
    {
            new FieldDef(ID_ProviderId, FLD_ProviderId, "=GatewayProvider.PROVIDER_ID", 4006, FieldAccess.None, false, true, null, null),
            new FieldDef(ID_ProviderName, FLD_ProviderName, "=GatewayProvider.PROVIDER_NAME", 4010, FieldAccess.None, false, true, null, null),
    };

    // Search index properties, default to empty.
    private static String[] searchIndices = { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };
    
    /**
     * Must follow fieldDefs, since static fields initialize in textual order.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static GatewayProviderDef getInstance() 
    {
        return GATEWAYPROVIDER_DEF;
    }

    /**
     * Created after all the static fields it passes to the superclass; in an earlier position it
     * would hand over null arrays and maps.
     */
    public static final GatewayProviderDef GATEWAYPROVIDER_DEF = new GatewayProviderDef();

    private GatewayProviderDef() 
    {
        super(GATEWAYPROVIDER_BO_NAME, GATEWAYPROVIDER_SERVER_BO_NAME, GATEWAYPROVIDER_INTEGRATION_BO_NAME,  typeName, schemaName, false, false, keyFieldIndices, uniqueFieldIndices, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjects, relatedNames, filterClause, false, auxiliaryKey, auxiliaryName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[GatewayProvider]";
    }

    /**
     * Returns false, as GatewayDeploymentDef and GatewaySyncActionDef do; of these four
     * definitions, only ImportOptionsTemplateDef returns true.
     */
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
