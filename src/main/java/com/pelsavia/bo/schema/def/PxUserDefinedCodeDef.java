/*
 * Describes the udfcodex table in PMDB as one shared business-object definition with four fields
 * and a single-field key, and hands those details to the StaticBusinessObjectDef constructor.
 * Static fields initialise top to bottom, so fieldDefs is built first, the two lookup maps are
 * derived from it, and only then is the instance constructed. Callers reach the instance through
 * getInstance, and the overrides report that records cannot be created here and that no search
 * setup exists.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxUserDefinedCodeDef extends StaticBusinessObjectDef {
    public static final String PXUSERDEFINEDCODE_BO_NAME = "PxUserDefinedCode";
    public static final String PXUSERDEFINEDCODE_SERVER_BO_NAME = PXUSERDEFINEDCODE_BO_NAME;
    public static final String PXUSERDEFINEDCODE_INTEGRATION_BO_NAME = "";
    private static final String tableName = "udfcodex";
    private static final String databaseName = "PMDB";
    private static final String sortClause = null;
    private static final String filterClause = null;
    /**
     * Each ID_ value equals the first FieldDef argument and that entry's position in fieldDefs, so
     * a new field is appended with the next index.
     */
    public static final int ID_UDFCodeId = 0;
    public static final String FLD_UDFCodeId = "UDFCodeId";
    public static final int ID_UDFTypeLabel = 1;
    public static final String FLD_UDFTypeLabel = "UDFTypeLabel";
    public static final int ID_CreateDate = 2;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 3;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    private static final int[] keyFieldIds = { 0 };
    private static final int[] childFieldIds = new int[0];
    private static final String[] keyAliases = null;
    private static final String keyAlias = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * The column expressions all name the same table as tableName, and UDFTypeLabel reads
     * codetypetitle, so field and column names need not match. Only the two date fields pass
     * FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]{
        new FieldDef(0, FLD_UDFCodeId, "=udfcodex.udf_code_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(1, FLD_UDFTypeLabel, "=udfcodex.codetypetitle", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(2, FLD_CreateDate, "=udfcodex.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(3, FLD_LastUpdateDate, "=udfcodex.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
    };
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Kept below fieldDefs because static initialisers run in source order; if these lines moved
     * above it, the helpers would receive null.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Placed after every static the constructor reads; otherwise keyFieldIds, fieldDefs and the
     * maps would still be null when passed to super.
     */
    public static final PxUserDefinedCodeDef PXUSERDEFINEDCODE_DEF = new PxUserDefinedCodeDef();

    public static PxUserDefinedCodeDef getInstance() {
        return PXUSERDEFINEDCODE_DEF;
    }

    private PxUserDefinedCodeDef() {
        super(
            PXUSERDEFINEDCODE_BO_NAME,
            PXUSERDEFINEDCODE_SERVER_BO_NAME,
            PXUSERDEFINEDCODE_INTEGRATION_BO_NAME,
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
        return "BusinessObjectDef[PxUserDefinedCode]";
    }

    @Override
    public boolean canCreate() {
        // Returns false unconditionally, whatever the caller or data.
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the same empty array on every call, and searchDisplayField likewise stays null.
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
