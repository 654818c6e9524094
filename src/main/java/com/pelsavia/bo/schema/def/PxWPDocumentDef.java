/*
 * Describes the documentx table in PMDB as one shared business-object definition of eight fields,
 * keyed by a document id. Static fields initialise in source order: the FieldDef array first, then
 * two maps derived from it, and finally the singleton, whose private constructor hands every value
 * to StaticBusinessObjectDef. getInstance returns that instance, canCreate answers false, and the
 * search getters return an empty index list, a null display field and an empty stored-field list.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxWPDocumentDef extends StaticBusinessObjectDef {
    public static final String PXWPDOCUMENT_BO_NAME = "PxWPDocument";
    public static final String PXWPDOCUMENT_SERVER_BO_NAME = PXWPDOCUMENT_BO_NAME;
    public static final String PXWPDOCUMENT_INTEGRATION_BO_NAME = "";
    private static final String tableName = "documentx";
    private static final String databaseName = "PMDB";
    private static final String sortClause = null;
    private static final String filterClause = null;
    /**
     * The ID_ numbers run from 0 to 7 and match both the FieldDef ids and their array order.
     */
    public static final int ID_DocumentId = 0;
    public static final String FLD_DocumentId = "DocumentId";
    public static final int ID_DocumentStatus_API = 1;
    public static final String FLD_DocumentStatus_API = "DocumentStatus_API";
    public static final int ID_DocumentCategoryName = 2;
    public static final String FLD_DocumentCategoryName = "DocumentCategoryName";
    public static final int ID_ResourceName = 3;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_ProjectShortName = 4;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    public static final int ID_ResourceShortName = 5;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_CreateDate = 6;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 7;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    /**
     * Only DocumentId, field 0, forms the key; childFieldIds and joinedObjects are empty, so no
     * child or joined objects are declared.
     */
    private static final int[] keyFieldIds = { 0 };
    private static final int[] childFieldIds = new int[0];
    private static final String[] keyAliases = null;
    private static final String keyAlias = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * Several field names differ from their columns: DocumentStatus_API reads
     * documentstatuscodename, ProjectShortName reads projectid and ResourceShortName reads
     * resourceid, so trace data by the column text rather than the name. Every expression uses the
     * documentx prefix that matches tableName, and only CreateDate and LastUpdateDate pass
     * FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]{
        new FieldDef(0, FLD_DocumentId, "=documentx.doc_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(1, FLD_DocumentStatus_API, "=documentx.documentstatuscodename", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(2, FLD_DocumentCategoryName, "=documentx.documentcategoryname", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(3, FLD_ResourceName, "=documentx.resourcename", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(4, FLD_ProjectShortName, "=documentx.projectid", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(5, FLD_ResourceShortName, "=documentx.resourceid", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(6, FLD_CreateDate, "=documentx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(7, FLD_LastUpdateDate, "=documentx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
    };
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Computed from fieldDefs, which must already be assigned, so keep these lines after the
     * array.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Must stay after every field the constructor passes to super, or those arrays and maps would
     * be null at construction.
     */
    public static final PxWPDocumentDef PXWPDOCUMENT_DEF = new PxWPDocumentDef();

    public static PxWPDocumentDef getInstance() {
        return PXWPDOCUMENT_DEF;
    }

    /**
     * Private, so instances come only from this class's static initialiser.
     */
    private PxWPDocumentDef() {
        super(
            PXWPDOCUMENT_BO_NAME,
            PXWPDOCUMENT_SERVER_BO_NAME,
            PXWPDOCUMENT_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            keyFieldIds,
            childFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByColumn,
            joinedObjects,
            keyAliases,
            keyAlias,
            false,
            filterClause,
            sortClause);
    }

    @Override
    public String toString() {
        // Fixed text, independent of any field values.
        return "BusinessObjectDef[PxWPDocument]";
    }

    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the shared empty array itself on every call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        // Returns null, the value assigned above and not changed anywhere in this class.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }
}
