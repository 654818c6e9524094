/*
 * Describes the ViewProp business object to the StaticBusinessObjectDef base: twelve fields, each
 * reading one column of alias viewprop in PMDB, keyed by ViewId and joined to nothing. The
 * constructor sits above the static fields it reads. That is harmless because static initializers
 * run in source order, and VIEWPROP_DEF is declared last, so every array and map is set when it
 * reaches the base. The def reports that objects can be created and offers no search indices,
 * display field or stored fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ViewPropDef extends StaticBusinessObjectDef
{
    private ViewPropDef()
    {
        // Unlike the UserEngine and UserObs defs, this constructor sets no unique constraint after
        // calling the base.
        super(ViewPropDef.VIEWPROP_BO_NAME, ViewPropDef.VIEWPROP_SERVER_BO_NAME, ViewPropDef.VIEWPROP_INTEGRATION_BO_NAME, ViewPropDef.tableAlias, ViewPropDef.dbName, false, false, ViewPropDef.keyFieldIds, ViewPropDef.extraFieldIds, -1, -1, ViewPropDef.fieldDefs, ViewPropDef.fieldIdsByName, ViewPropDef.fieldIdsByColumn, ViewPropDef.joinedObjects, ViewPropDef.keyFieldNames, ViewPropDef.whereClause, false);
    }
    
    @Override
    public String toString() {
        return "BusinessObjectDef[ViewProp]";
    }
    
    @Override
    public boolean canCreate() {
        // Reports that ViewProp objects can be created through this definition.
        return true;
    }
    
    @Override
    public String[] getSearchIndices() {
        return ViewPropDef.searchIndices;
    }
    
    @Override
    public String getSearchDisplayField() {
        // Returns null, so callers must handle the absence of a display field.
        return ViewPropDef.searchDisplayField;
    }
    
    @Override
    public String[] getSearchStoredFields() {
        return ViewPropDef.searchStoredFields;
    }
    
    public static final String VIEWPROP_BO_NAME = "ViewProp";
    public static final String VIEWPROP_INTEGRATION_BO_NAME = "";
    public static final String VIEWPROP_SERVER_BO_NAME = "ViewProp";
    private static final String tableAlias = "viewprop";
    private static final String dbName = "PMDB";
    /**
     * Each ID_ value equals the first FieldDef argument and the field's index in fieldDefs (0 to
     * 11). keyFieldIds refers to fields by this number, so a new field must take index 12 and its
     * own constants.
     */
    public static final int ID_ViewId = 0;
    public static final String FLD_ViewId = "ViewId";
    public static final int ID_ViewName = 1;
    public static final String FLD_ViewName = "ViewName";
    public static final int ID_UserId = 2;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ProjectId = 3;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ViewType = 4;
    public static final String FLD_ViewType = "ViewType";
    public static final int ID_ViewData = 5;
    public static final String FLD_ViewData = "ViewData";
    public static final int ID_UpdateDate = 6;
    public static final String FLD_UpdateDate = "UpdateDate";
    public static final int ID_UpdateUser = 7;
    public static final String FLD_UpdateUser = "UpdateUser";
    public static final int ID_CreateDate = 8;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_CreateUser = 9;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_DeleteSessionId = 10;
    public static final String FLD_DeleteSessionId = "DeleteSessionId";
    public static final int ID_DeleteDate = 11;
    public static final String FLD_DeleteDate = "DeleteDate";
    /**
     * Only field 0, ViewId, is passed as the key field id, while keyFieldNames also lists
     * ViewName.
     */
    private static final int[] keyFieldIds = { 0 };
    private static final int[] extraFieldIds = new int[0];
    private static final String[] keyFieldNames = { ViewPropDef.FLD_ViewId, ViewPropDef.FLD_ViewName };
    private static final String whereClause = null;
    /**
     * An empty join list means every column expression in fieldDefs must use the viewprop alias.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * Unlike the other two defs, every field here passes null as its pair list. UpdateDate,
     * UpdateUser, CreateDate, CreateUser and DeleteDate are ReadOnly, while DeleteSessionId and
     * the other fields pass FieldAccess.None. ViewName and ViewType pass values that
     * FieldDef.parseNumber reads from "40" and "20".
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, ViewPropDef.FLD_ViewId, "=viewprop.view_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null), new FieldDef(1, ViewPropDef.FLD_ViewName, "=viewprop.view_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, null), new FieldDef(2, ViewPropDef.FLD_UserId, "=viewprop.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(3, ViewPropDef.FLD_ProjectId, "=viewprop.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(4, ViewPropDef.FLD_ViewType, "=viewprop.view_type", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, null), new FieldDef(5, ViewPropDef.FLD_ViewData, "=viewprop.view_data", "", "", 4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(6, ViewPropDef.FLD_UpdateDate, "=viewprop.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(7, ViewPropDef.FLD_UpdateUser, "=viewprop.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(8, ViewPropDef.FLD_CreateDate, "=viewprop.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(9, ViewPropDef.FLD_CreateUser, "=viewprop.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(10, ViewPropDef.FLD_DeleteSessionId, "=viewprop.delete_session_id", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(11, ViewPropDef.FLD_DeleteDate, "=viewprop.delete_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null) };
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Both maps are computed from fieldDefs during class initialization, so they must stay below
     * it.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(ViewPropDef.fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(ViewPropDef.fieldDefs);
    /**
     * Declared last so that the constructor, although written first, reads fully initialized
     * static fields.
     */
    public static final ViewPropDef VIEWPROP_DEF = new ViewPropDef();
}
