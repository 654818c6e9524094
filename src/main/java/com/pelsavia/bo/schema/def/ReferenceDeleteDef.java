/*
 * Describes one business object over the PMDB table refrdel. Its five fields are all read-only,
 * PK1 alone serves as the primary key, and there are no joins. Java's textual
 * static-initialization order builds fieldDefs first and the name and column maps next.
 * REFERENCEDELETE_DEF, the one instance the class makes, is created last. canCreate returns false,
 * so the definition supports reading but not creating records.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Defines the business object for ReferenceDelete.
 */
public class ReferenceDeleteDef extends StaticBusinessObjectDef
{
    //
    // the ReferenceDelete business object name
    //
    public static final String REFERENCEDELETE_BO_NAME = "ReferenceDelete";

    //
    // the ReferenceDelete server object name
    //
    public static final String REFERENCEDELETE_SERVER_BO_NAME =
        "ReferenceDelete";

    //
    // the ReferenceDelete business object name used for integration
    // objects.
    //
    public static final String REFERENCEDELETE_INTEGRATION_BO_NAME = "";

    //
    // backend table names
    //
    private static final String tableName =
        "refrdel";

    /**
     * The table name and this database name are passed together to the superclass, so the object
     * reads refrdel in PMDB.
     */
    private static final String databaseName =
        "PMDB";


    //
    // field defs
    //

    public static final int ID_PK1 = 0;
    /**
     * The ID_ values 0 to 4 follow the order of fieldDefs. ID_PK1 is also the only entry in
     * primaryKeyIds, so changing its value changes the key.
     */
    public static final String FLD_PK1 = "PK1";
    /**
     * PK2 maps to refrdel.pk2 but is not part of primaryKeyIds.
     */
    public static final int ID_PK2 = 1;
    public static final String FLD_PK2 = "PK2";
    public static final int ID_ProjectId = 2;
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * DeleteTableName reads the table_name column and shares the code 4010 with PK1 and PK2.
     */
    public static final int ID_DeleteTableName = 3;
    public static final String FLD_DeleteTableName = "DeleteTableName";
    /**
     * DeleteDate maps to delete_date and is declared with 4001.
     */
    public static final int ID_DeleteDate = 4;
    public static final String FLD_DeleteDate = "DeleteDate";


    //
    // primary key field ids
    //
    private static final int[] primaryKeyIds = {
        ID_PK1,
        };

    //
    // alternate key field ids
    //
    private static final int[] alternateKeyIds = {};

    //
    // key field names
    //
    private static final String[] keyFieldNames = null;

    //
    // the DEFAULT ORDER BY string
    //
    private static final String defaultOrderBy = null;

    /**
     * The array is empty rather than null, so the superclass receives a valid array that has no
     * joins.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
        new JoinedObjectDef[ 0 ];

    /**
     * Every field here uses FieldAccess.ReadOnly, where the summary and relation objects use
     * FieldAccess.None. Each expression is "=refrdel." followed by the column name.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_PK1,
            FLD_PK1,
            "=refrdel.pk1",
            "", "",
            4010,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_PK2,
            FLD_PK2,
            "=refrdel.pk2",
            "", "",
            4010,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=refrdel.proj_id",
            "", "",
            4006,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_DeleteTableName,
            FLD_DeleteTableName,
            "=refrdel.table_name",
            "", "",
            4010,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_DeleteDate,
            FLD_DeleteDate,
            "=refrdel.delete_date",
            "", "",
            4001,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null)

    };

    /**
     * The array is empty, so this object declares no search indices.
     */
    private static String[] searchIndices =
    { };

    /**
     * null means no field is named for search display.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };

    /**
     * This map is declared after fieldDefs because fieldIndexByName reads that array while static
     * fields are initialized.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(ReferenceDeleteDef.fieldDefs);

    /**
     * This map is built from the same fieldDefs. It must be assigned before REFERENCEDELETE_DEF
     * runs the constructor that consumes it.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(ReferenceDeleteDef.fieldDefs);

    //
    // the ReferenceDelete business object definition
    //
    public static final ReferenceDeleteDef REFERENCEDELETE_DEF =
        new ReferenceDeleteDef();


    //
    // private constructor initializes all data in the BusinessObjectDef
    private ReferenceDeleteDef()
    {
        // Only primaryKeyIds carries a key, holding PK1. keyFieldNames and defaultOrderBy are
        // passed as null.
        super(REFERENCEDELETE_BO_NAME,
              REFERENCEDELETE_SERVER_BO_NAME,
              REFERENCEDELETE_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              alternateKeyIds,
              -1,
              -1,
              fieldDefs,
              ReferenceDeleteDef.fieldIdsByName,
              ReferenceDeleteDef.fieldIdsByColumn,
              joinedObjectDefs,
              keyFieldNames,
              defaultOrderBy,
              false);
    }


    @Override
    public String toString()
    {
        // The label is constant for this class.
        return "BusinessObjectDef[ReferenceDelete]";
    }


    @Override
    public boolean canCreate()
    {
        // false means callers may not create ReferenceDelete records through this definition.
        return false;
    }

    //
    // see bo.BusinessObjectDef overrides
    //

    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty array each time.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns the shared empty array each time.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // The returned array is empty, so no stored search fields are declared.
        return searchStoredFields;
    }
}
