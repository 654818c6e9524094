/*
 * Describes ProjectViewUsers over the vwprefuser table in PMDB; its two fields carry a view
 * preference id and a user id, and each is joined out to ProjectView and User. Static
 * initialization runs in textual order. Names come first, then keys, joins and field definitions,
 * then the maps derived from them, and last the single instance, whose constructor also attaches a
 * unique constraint. canCreate reports true, and the search settings are empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class ProjectViewUsersDef  extends StaticBusinessObjectDef {

    public static final String PROJECTVIEWUSERS_BO_NAME;
    public static final String PROJECTVIEWUSERS_SERVER_BO_NAME;
    public static final String PROJECTVIEWUSERS_INTEGRATION_BO_NAME;

    static {
        PROJECTVIEWUSERS_BO_NAME = "ProjectViewUsers";
        PROJECTVIEWUSERS_INTEGRATION_BO_NAME = "";
        PROJECTVIEWUSERS_SERVER_BO_NAME = "ProjectViewUsers";
    }

    private static final String tableName;
    private static final String databaseName = "PMDB";
    private static final String whereClause = null;
    private static final String orderByClause = null;

    public static final int ID_ProjectViewId = 0;
    public static final String FLD_ProjectViewId ="ProjectViewId";
    public static final int ID_UserId = 1;
    public static final String FLD_UserId ="UserId";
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
    public static final ProjectViewUsersDef PROJECTVIEWUSERS_DEF;

    static {
        tableName = "vwprefuser";

        primaryKeyIds = new int[]{
           0
           };
        secondaryKeyIds = new int[]{  };
        // The primary key is field 0 alone, yet keyFieldNames lists both ProjectViewId and UserId.
        keyFieldNames = new String[] { FLD_ProjectViewId,  
        FLD_UserId };

        defaultSortOrder = null;

        // Field 0 (ProjectViewId) joins to viewpref on view_pref_id, and field 1 (UserId) joins to
        // users on user_id. They target ProjectView field 0 and User field 1 respectively.
        joinedObjects = new JoinedObjectDef[] {
                new JoinedObjectDef("ProjectView", new String[] {
                   "vwprefuser.view_pref_id=viewpref.view_pref_id"
                }, PROJECTVIEWUSERS_BO_NAME, new int[] {
                    0
                }, "ProjectView", new int[] {
                    0
                },
                    DeleteMethod.Nothing, false, "1"),

                new JoinedObjectDef("User", new String[] {
                    "vwprefuser.user_id=users.user_id"
                 }, PROJECTVIEWUSERS_BO_NAME, new int[] {
                     1
                 }, "User", new int[] {
                     1
                 },
                     DeleteMethod.Nothing, false, "1")
        };

        // Both fields read vwprefuser columns directly and share the same type code and the
        // FieldAccess.None setting.
        fieldDefs = new FieldDef[] { 
new FieldDef(ID_ProjectViewId,
FLD_ProjectViewId,"=vwprefuser.view_pref_id",4006,FieldAccess.None,false, true, null, null),
new FieldDef(ID_UserId,
FLD_UserId,"=vwprefuser.user_id",4006,FieldAccess.None,false, true, null, null)
        };

        // Derived from fieldDefs, so these calls must follow its assignment.
        fieldIdByName = fieldIndexByName(fieldDefs);
        fieldIdByServerName = fieldIndexByIntegrationName(fieldDefs);
        // Constructed last, because the constructor passes every static table above to the
        // superclass and then sets uniqueConstraints on the new instance.
        PROJECTVIEWUSERS_DEF = new ProjectViewUsersDef();
    }

    public static ProjectViewUsersDef getInstance() {
        return PROJECTVIEWUSERS_DEF;
    }

    /**
     * The unique constraint is assigned after super(...) returns, since Java allows no statement
     * before that call. It covers field index 0, the same field as the primary key.
     */
    private ProjectViewUsersDef() {
        super(PROJECTVIEWUSERS_BO_NAME, PROJECTVIEWUSERS_SERVER_BO_NAME, PROJECTVIEWUSERS_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdByName, fieldIdByServerName, joinedObjects, keyFieldNames, defaultSortOrder, false, orderByClause, whereClause);

        //Add UniqueConstraintDefs
        uniqueConstraints = new UniqueConstraintDef[] {  
            new UniqueConstraintDef(this,new int[]{0},"null"),
        };
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[ProjectViewUsers]";
    }

    /**
     * Always true, so this check permits creating ProjectViewUsers objects.
     */
    @Override
    public boolean canCreate() {
        return true;
    }

    /**
     * Returns the shared empty static array directly, and searchDisplayField stays null, so no
     * search index or display field is offered.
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
