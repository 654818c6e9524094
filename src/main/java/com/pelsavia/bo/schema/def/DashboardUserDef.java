/*
 * Declares the metadata for the dashuser table in schema PMDB, which pairs a dashboard id with a
 * user id. Those two columns are the whole composite primary key and the only declared unique
 * constraint. Static fields initialise in textual order, and the single shared instance
 * DASHBOARDUSER_DEF is built last, so every array and map it hands to StaticBusinessObjectDef
 * already exists. The overrides return fixed values or the empty search settings.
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
 * Dashboard user field definitions
 * Table: DASHUSER
 * 
 */
public class DashboardUserDef extends StaticBusinessObjectDef
{
    // BO type
    public static final String DASHBOARDUSER_BO_NAME = "DashboardUser";
    public static final String DASHBOARDUSER_SERVER_BO_NAME ="DashboardUser";
    public static final String DASHBOARDUSER_INTEGRATION_BO_NAME ="";

    // table definition
    private static final String tableName="dashuser";
    private static final String schemaName="PMDB";
    
    // FIELD IDs
    public static final int        ID_DashboardId = 0;    
    public static final String     FLD_DashboardId = "DashboardId";   
      
    public static final int        ID_UserId = 1;    
    public static final String     FLD_UserId = "UserId";      


    
    /**
     * Composite key: a row is identified only by the dashboard and user pair together, so either
     * id alone may repeat across rows.
     */
    private static final int[] primaryKeyIds = new int[]{ID_DashboardId,ID_UserId};

    private static final int[] optionalFieldIds = new int[0];
    
    /**
     * Lists the same two fields as primaryKeyIds, but by name rather than by ID.
     */
    private static final String[] keyFieldNames = new String[]{FLD_DashboardId, FLD_UserId};
    
    private static final String sequenceName = null;

    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
        
    private static final FieldDef[] fieldDefs = new FieldDef[]{        
        new FieldDef(ID_DashboardId, FLD_DashboardId, "=" + tableName + ".dashboard_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null,null,null,null,null,null,null,null),
        new FieldDef(ID_UserId, FLD_UserId, "=" + tableName + ".user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null,null,null,null,null,null,null,null),

    };

    private static String[] searchIndexNames = new String[0];
      
    private static String searchDisplayFieldName = null;
     
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Both lookup maps are derived from fieldDefs, so they must stay declared after it; a forward
     * reference would read null during static initialisation.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    
    /**
     * Created after every static it uses, so the constructor receives initialised arrays and maps;
     * moving it above them would pass nulls.
     */
    public static final DashboardUserDef DASHBOARDUSER_DEF = new DashboardUserDef();
    
    private DashboardUserDef()
    {
        super(DASHBOARDUSER_BO_NAME, DASHBOARDUSER_SERVER_BO_NAME, DASHBOARDUSER_INTEGRATION_BO_NAME, tableName, schemaName, false, false, primaryKeyIds, optionalFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjects, keyFieldNames, sequenceName, false);

        // Assigned after super() because it passes this, which Java forbids before the superclass
        // constructor returns; it names the same two field IDs as the primary key.
        this.uniqueConstraints = new UniqueConstraintDef[]{
            new UniqueConstraintDef(this, new int[]{ID_DashboardId, ID_UserId}, "null")
        };
    }
    
    
    
    @Override
    public String toString()
    {
        return "BusinessObjectDef[DashboardUser]";
    }

    @Override
    public boolean canCreate()
    {
        return true;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself, not a copy; here it is empty.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFieldNames;
    }
}
