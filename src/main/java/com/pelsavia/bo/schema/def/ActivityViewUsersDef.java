/*
 * Declares the ActivityViewUsers business object over the vwprefuser table in PMDB, which links
 * two ID fields, ActivityViewId and UserId. ActivityViewId is both the primary key and the only
 * unique column. Each field also joins out, to viewpref and to user respectively. The static
 * arrays and maps are built first and then passed into the private constructor when
 * ACTIVITYVIEWUSERS_DEF, the last static field, is created. canCreate returns true, unlike the
 * other two definitions shown.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ActivityViewUsersDef extends StaticBusinessObjectDef
{
    public static final String ACTIVITYVIEWUSERS_BO_NAME = "ActivityViewUsers";
    public static final String ACTIVITYVIEWUSERS_INTEGRATION_BO_NAME = "";
    public static final String ACTIVITYVIEWUSERS_SERVER_BO_NAME = "ActivityViewUsers";
    private static final String tableName = "vwprefuser";
    private static final String schemaName = "PMDB";

    /**
     * This is the only constructor, and it runs once, for ACTIVITYVIEWUSERS_DEF. Every array and
     * map it passes must be declared above that field, or it would receive null.
     */
    private ActivityViewUsersDef()
    {
        super(ACTIVITYVIEWUSERS_BO_NAME,
            ACTIVITYVIEWUSERS_SERVER_BO_NAME,
            ACTIVITYVIEWUSERS_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false, 
            false,
            primaryKeyIds,
            secondaryKeyIds,
            -1, 
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByKey,
            joinedObjects,
            nameFieldNames,
            sortFieldName,
            false);

        // uniqueConstraints is set after super returns and names only ActivityViewId. Rows (view
        // 12, user 3) and (view 12, user 4) share the value 12 for this constraint and for the
        // primary key.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] { ID_ActivityViewId }, "null")
        };
    }

    /**
     * ID_ values match positions in fieldDefs: ActivityViewId is at 0 and UserId at 1.
     */
    public static final int ID_ActivityViewId = 0;
    public static final String FLD_ActivityViewId = "ActivityViewId";
    public static final int ID_UserId = 1;
    public static final String FLD_UserId = "UserId";

    private static final int[] primaryKeyIds = 
    {
        ID_ActivityViewId,
    };

    private static final int[] secondaryKeyIds = 
    {
    };

    /**
     * Both ID fields together serve as the name fields, since this object has no text column.
     */
    private static final String[] nameFieldNames = 
    {
        FLD_ActivityViewId,
        FLD_UserId,
    };

    private static final String sortFieldName = null;

    /**
     * Each join links one local field, chosen by its ID, through a condition that equates a
     * vwprefuser column with viewpref.view_pref_id or user.user_id. Both joins pass
     * DeleteMethod.Nothing and false. The array is declared before fieldDefs, but it uses only ID_
     * compile-time constants, so that order is harmless.
     */
    private static final JoinedObjectDef[] joinedObjects =
    {
        new JoinedObjectDef(
            "ActivityView",
            "vwprefuser.view_pref_id=viewpref.view_pref_id",
            ACTIVITYVIEWUSERS_BO_NAME,
            new int[]
            { 
                ID_ActivityViewId 
            },
            "ActivityView",
            new int[]
            { 
                0 
            },
            DeleteMethod.Nothing,
            false),

        new JoinedObjectDef(
            "User",
            "vwprefuser.user_id=user.user_id",
            ACTIVITYVIEWUSERS_BO_NAME,
            new int[]
            { 
                ID_UserId 
            },
            "User",
            new int[]
            { 
                1 
            },
            DeleteMethod.Nothing,
            false),

    };
    /**
     * Both fields map straight to vwprefuser columns. Unlike ActivityStepTemplateItemDef, their
     * last argument is null rather than a key,value string.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_ActivityViewId,
            FLD_ActivityViewId,
            "=vwprefuser.view_pref_id",
            "",
            "",
            4006, 
            FieldAccess.None, 
            null, 
            null,
            FieldRollupType.NONE, 
            null, 
            null, 
            1111, 
            null,
            false,
            false, 
            true, 
            false, 
            null, 
            null, 
            null, 
            null,
            null, 
            null, 
            null,
            null),

        new FieldDef(
            ID_UserId,
            FLD_UserId,
            "=vwprefuser.user_id",
            "",
            "",
            4006, 
            FieldAccess.None, 
            null, 
            null,
            FieldRollupType.NONE, 
            null, 
            null, 
            1111, 
            null,
            false,
            false, 
            true, 
            false, 
            null, 
            null, 
            null, 
            null,
            null, 
            null, 
            null,
            null),
    };

    /**
     * These must follow fieldDefs, because an earlier simple-name reference to fieldDefs would not
     * compile.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs); 
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs); 

    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Created last so that the constructor sees fieldDefs, joinedObjects and both maps already
     * set.
     */
    public static final ActivityViewUsersDef ACTIVITYVIEWUSERS_DEF = new ActivityViewUsersDef(); 

    @Override
    public String toString()
    {
        return "BusinessObjectDef[ActivityViewUsers]";
    }

    @Override
    public boolean canCreate()
    {
        // A constant true, regardless of any row data.
        return true;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the same zero-length array on every call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // No display field is set, so this returns null.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
