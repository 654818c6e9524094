/*
 * Maps thirteen fields one to one onto columns of the costaccounthierarchy table in PMDB. Each row
 * pairs a parent object id with a child object id and carries names, ids, sequence numbers and
 * level figures for both sides, plus a has-children flag and a full path. No joins are defined, so
 * every value comes from that one table. Static initialization runs in textual order: it fills
 * keys and field definitions, derives the name maps from them, and then builds the single instance
 * returned by getInstance. canCreate reports false, and the search settings are empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxAccountHierarchyDef  extends StaticBusinessObjectDef {

    public static final String PXACCOUNTHIERARCHY_BO_NAME;
    public static final String PXACCOUNTHIERARCHY_SERVER_BO_NAME;
    public static final String PXACCOUNTHIERARCHY_INTEGRATION_BO_NAME;

    static {
        PXACCOUNTHIERARCHY_BO_NAME = "PxAccountHierarchy";
        PXACCOUNTHIERARCHY_INTEGRATION_BO_NAME = "";
        PXACCOUNTHIERARCHY_SERVER_BO_NAME = "PxAccountHierarchy";
    }

    private static final String tableName;
    private static final String databaseName = "PMDB";
    private static final String whereClause = null;
    private static final String orderByClause = null;

    /**
     * ID constants index into fieldDefs; for example ID_FullPath = 12 is fieldDefs[12], the last
     * of thirteen entries. Keys refer to fields by these numbers, so an ID and its array position
     * must change together.
     */
    public static final int ID_ParentObjectId = 0;
    public static final String FLD_ParentObjectId ="ParentObjectId";
    public static final int ID_ChildObjectId = 1;
    public static final String FLD_ChildObjectId ="ChildObjectId";
    public static final int ID_ParentName = 2;
    public static final String FLD_ParentName ="ParentName";
    public static final int ID_ParentId = 3;
    public static final String FLD_ParentId ="ParentId";
    public static final int ID_ParentSequenceNumber = 4;
    public static final String FLD_ParentSequenceNumber ="ParentSequenceNumber";
    public static final int ID_ChildName = 5;
    public static final String FLD_ChildName ="ChildName";
    public static final int ID_ChildId = 6;
    public static final String FLD_ChildId ="ChildId";
    public static final int ID_ChildSequenceNumber = 7;
    public static final String FLD_ChildSequenceNumber ="ChildSequenceNumber";
    public static final int ID_ParentLevelsBelowRoot = 8;
    public static final String FLD_ParentLevelsBelowRoot ="ParentLevelsBelowRoot";
    public static final int ID_ChildLevelsBelowRoot = 9;
    public static final String FLD_ChildLevelsBelowRoot ="ChildLevelsBelowRoot";
    public static final int ID_LevelsBetween = 10;
    public static final String FLD_LevelsBetween ="LevelsBetween";
    public static final int ID_ChildHasChildren = 11;
    public static final String FLD_ChildHasChildren ="ChildHasChildren";
    public static final int ID_FullPath = 12;
    public static final String FLD_FullPath ="FullPath";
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
    public static final PxAccountHierarchyDef PXACCOUNTHIERARCHY_DEF;

    static {
        tableName = "costaccounthierarchy";

        // The key is composite: field 0 (ParentObjectId) and field 1 (ChildObjectId) together,
        // matching the two names in keyFieldNames, so a lookup by key needs both ids.
        primaryKeyIds = new int[]{
           0,1
           };
        secondaryKeyIds = new int[]{  };
        keyFieldNames = new String[] { FLD_ParentObjectId,  
        FLD_ChildObjectId };

        defaultSortOrder = null;

        // Empty, so no other table is joined, and every field expression names a
        // costaccounthierarchy column.
        joinedObjects = new JoinedObjectDef[] {
        };

        // Field names mirror their column names except FullPath, which reads fullpathname. Fields
        // of a like kind share a type code: 4006 for the two object ids, 4010 for names, ids and
        // the path, 4007 for sequence numbers and level figures, and 4009 for ChildHasChildren
        // alone. Every field uses FieldAccess.None.
        fieldDefs = new FieldDef[] { 
new FieldDef(ID_ParentObjectId,
FLD_ParentObjectId,"=costaccounthierarchy.parentobjectid",4006,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ChildObjectId,
FLD_ChildObjectId,"=costaccounthierarchy.childobjectid",4006,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ParentName,
FLD_ParentName,"=costaccounthierarchy.parentname",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ParentId,
FLD_ParentId,"=costaccounthierarchy.parentid",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ParentSequenceNumber,
FLD_ParentSequenceNumber,"=costaccounthierarchy.parentsequencenumber",4007,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ChildName,
FLD_ChildName,"=costaccounthierarchy.childname",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ChildId,
FLD_ChildId,"=costaccounthierarchy.childid",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ChildSequenceNumber,
FLD_ChildSequenceNumber,"=costaccounthierarchy.childsequencenumber",4007,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ParentLevelsBelowRoot,
FLD_ParentLevelsBelowRoot,"=costaccounthierarchy.parentlevelsbelowroot",4007,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ChildLevelsBelowRoot,
FLD_ChildLevelsBelowRoot,"=costaccounthierarchy.childlevelsbelowroot",4007,FieldAccess.None,false, false, null, null),
new FieldDef(ID_LevelsBetween,
FLD_LevelsBetween,"=costaccounthierarchy.levelsbetween",4007,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ChildHasChildren,
FLD_ChildHasChildren,"=costaccounthierarchy.childhaschildren",4009,FieldAccess.None,false, false, null, null),
new FieldDef(ID_FullPath,
FLD_FullPath,"=costaccounthierarchy.fullpathname",4010,FieldAccess.None,false, false, null, null)
        };

        // Both maps come from fieldDefs, so these calls must run after the array is assigned, or
        // they would receive null.
        fieldIdByName = fieldIndexByName(fieldDefs);
        fieldIdByServerName = fieldIndexByIntegrationName(fieldDefs);
        // Created last because the constructor reads every static table above; moving this line
        // earlier would hand the superclass null keys and fields.
        PXACCOUNTHIERARCHY_DEF = new PxAccountHierarchyDef();
    }

    public static PxAccountHierarchyDef getInstance() {
        return PXACCOUNTHIERARCHY_DEF;
    }

    private PxAccountHierarchyDef() {
        super(PXACCOUNTHIERARCHY_BO_NAME, PXACCOUNTHIERARCHY_SERVER_BO_NAME, PXACCOUNTHIERARCHY_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdByName, fieldIdByServerName, joinedObjects, keyFieldNames, defaultSortOrder, false, orderByClause, whereClause);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[PxAccountHierarchy]";
    }

    /**
     * Always false, whatever the field values.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    /**
     * Returns the shared static array, which is empty here, so a change a caller makes to it is
     * seen by every later caller.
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
