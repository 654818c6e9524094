/*
 * Describes the ProjectDeployment business object, read from the PROJDEPLMENT table in the PMDB
 * database and widened by joins to GatewayDeployment and GatewayProvider for the deployment name,
 * provider id and provider name. Class initialization builds everything in textual order. The
 * first static block fixes the object names, and the second fills keys, joins and field
 * definitions, derives the two name-to-id maps from the field array, and only then constructs the
 * single instance that getInstance returns. The private constructor hands all of these tables to
 * the superclass. The overrides expose empty search settings and report that creation is not
 * allowed.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class ProjectDeploymentDef  extends StaticBusinessObjectDef {

    /**
     * Assigned in the first static block, which runs before the second one, so the joins below can
     * already name this object as their owning side.
     */
    public static final String PROJECTDEPLOYMENT_BO_NAME;
    public static final String PROJECTDEPLOYMENT_SERVER_BO_NAME;
    public static final String PROJECTDEPLOYMENT_INTEGRATION_BO_NAME;

    static {
        PROJECTDEPLOYMENT_BO_NAME = "ProjectDeployment";
        PROJECTDEPLOYMENT_INTEGRATION_BO_NAME = "";
        PROJECTDEPLOYMENT_SERVER_BO_NAME = "ProjectDeployment";
    }

    private static final String tableName;
    private static final String databaseName = "PMDB";
    private static final String whereClause = null;
    private static final String orderByClause = null;

    /**
     * Each ID_ constant is the position of its FieldDef in fieldDefs and is passed to that entry
     * together with the matching FLD_ name; for example ID_ProviderName = 5 is fieldDefs[5]. Keys
     * and joins refer to fields by these numbers, so renumbering one without moving its entry
     * points them at the wrong field.
     */
    public static final int ID_ProjDeploymentId = 0;
    public static final String FLD_ProjDeploymentId ="ProjDeploymentId";
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId ="ProjectId";
    public static final int ID_DeploymentId = 2;
    public static final String FLD_DeploymentId ="DeploymentId";
    public static final int ID_DeploymentName = 3;
    public static final String FLD_DeploymentName ="DeploymentName";
    public static final int ID_ProviderId = 4;
    public static final String FLD_ProviderId ="ProviderId";
    public static final int ID_ProviderName = 5;
    public static final String FLD_ProviderName ="ProviderName";
    private static final int[] primaryKeyIds;
    private static final int[] secondaryKeyIds;
    private static final String[] keyFieldNames;
    private static final String defaultSortOrder;
    private static final JoinedObjectDef[] joinedObjects;
    private static final FieldDef[] fieldDefs;

    /* Search enablement data */
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];


    private static final Map<String, Integer> fieldIdByName;
    private static final Map<String, Integer> fieldIdByServerName;
    public static final ProjectDeploymentDef PROJECTDEPLOYMENT_DEF;

    static {
        tableName = "PROJDEPLMENT";

        // Field 0, ProjDeploymentId, is the only primary key field; there is no secondary key, and
        // keyFieldNames stays null.
        primaryKeyIds = new int[]{
           0
           };
        secondaryKeyIds = new int[]{  };
        keyFieldNames = null;

        defaultSortOrder = null;

        // The first join ties source field 2 (DeploymentId, read from PROJDEPLMENT.DEPLMNT_ID) to
        // GatewayDeployment field 0. The second join's condition uses
        // GatewayDeployment.PROVIDER_ID, the column that field 4 (ProviderId) reads, so it reaches
        // GatewayProvider only through the table that the first join brings in.
        joinedObjects = new JoinedObjectDef[] {
                new JoinedObjectDef("GatewayDeployment", new String[] {
                   "PROJDEPLMENT.DEPLMNT_ID=GatewayDeployment.DEPLMNT_ID"
                }, PROJECTDEPLOYMENT_BO_NAME, new int[] {
                    2
                }, "GatewayDeployment", new int[] {
                    0
                },
                    DeleteMethod.Nothing, false, "1"),

                new JoinedObjectDef("GatewayProvider", new String[] {
                    "GatewayDeployment.PROVIDER_ID=GatewayProvider.PROVIDER_ID"
                 }, PROJECTDEPLOYMENT_BO_NAME, new int[] {
                     4
                 }, "GatewayProvider", new int[] {
                     0
                 },
                     DeleteMethod.Nothing, false, "1")
        };

        // The first three fields read PROJDEPLMENT columns and the last three read columns of the
        // joined tables; ProviderId and ProviderName are the only fields marked
        // FieldAccess.ReadOnly.
        fieldDefs = new FieldDef[] { 
new FieldDef(ID_ProjDeploymentId,
FLD_ProjDeploymentId,"=PROJDEPLMENT.PROJ_DEPLMNT_ID",4006,FieldAccess.None,false, true, null, null),
new FieldDef(ID_ProjectId,
FLD_ProjectId,"=PROJDEPLMENT.PROJ_ID",4006,FieldAccess.None,false, true, null, null),
new FieldDef(ID_DeploymentId,
FLD_DeploymentId,"=PROJDEPLMENT.DEPLMNT_ID",4006,FieldAccess.None,false, true, null, null),
new FieldDef(ID_DeploymentName,
FLD_DeploymentName,"=GatewayDeployment.DEPLOYMENT_NAME",4010,FieldAccess.None,false, true, null, null),
new FieldDef(ID_ProviderId,
FLD_ProviderId,"=GatewayDeployment.PROVIDER_ID",4010,FieldAccess.ReadOnly,false, true, null, null),
new FieldDef(ID_ProviderName,
FLD_ProviderName,"=GatewayProvider.PROVIDER_NAME",4010,FieldAccess.ReadOnly,false, true, null, null)
        };

        // Both maps are derived from fieldDefs, so these calls must come after its assignment, or
        // they would receive null.
        fieldIdByName = fieldIndexByName(fieldDefs);
        fieldIdByServerName = fieldIndexByIntegrationName(fieldDefs);
        // Built last because the constructor reads every static table above; building it earlier
        // would pass null for any table not yet assigned.
        PROJECTDEPLOYMENT_DEF = new ProjectDeploymentDef();
    }

    public static ProjectDeploymentDef getInstance() {
        return PROJECTDEPLOYMENT_DEF;
    }

    private ProjectDeploymentDef() {
        super(PROJECTDEPLOYMENT_BO_NAME, PROJECTDEPLOYMENT_SERVER_BO_NAME, PROJECTDEPLOYMENT_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdByName, fieldIdByServerName, joinedObjects, keyFieldNames, defaultSortOrder, false, orderByClause, whereClause);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[ProjectDeployment]";
    }

    /**
     * Always false, whatever the field values.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    /**
     * Returns the shared static array itself, which is empty here, so a change a caller makes to
     * it is seen by every later caller.
     */
    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }


}
