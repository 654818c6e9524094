package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Static definition of the WPDocumentStatus business object.
 *
 * @see StaticBusinessObjectDef
 */
public class WPDocumentStatusDef extends StaticBusinessObjectDef
{
    /**
     * The name of this business object
     *
     */
    public static final String WPDOCUMENTSTATUS_BO_NAME = "WPDocumentStatus";

    /**
     * The server side name of this business object
     *
     */
    public static final String WPDOCUMENTSTATUS_SERVER_BO_NAME = "WPDocumentStatus";

    /**
     * The integration point name of this business object
     *
     */
    public static final String WPDOCUMENTSTATUS_INTEGRATION_BO_NAME = "DocumentStatusCode";

    /**
     * The table alias used as prefix when building db queries for this object
     */
    private static final String tableAlias = "docstat";

    /**
     * The name of the datasource associated with this object.
     *
     */
    private static final String dataSourceName = "PMDB";

    /**
     * The DocumentStatusId field
     *
     */
    public static final int ID_DocumentStatusId = 0;
    /**
     * Each ID_ value equals the position of its FieldDef in fields (0 through 6 here). The FLD_
     * string is the key in fieldIndexByName. Changing either one without the matching FieldDef
     * entry breaks lookups by id or by name.
     */
    public static final String FLD_DocumentStatusId = "DocumentStatusId";

    /**
     * The SequenceNum field
     *
     */
    public static final int ID_SequenceNum = 1;
    /**
     * SequenceNum is the field named by the SequenceNumberDef set in the constructor, so this ID
     * must stay 1 unless that array changes with it.
     */
    public static final String FLD_SequenceNum = "SequenceNum";

    /**
     * The DocumentStatusName field
     *
     */
    public static final int ID_DocumentStatusName = 2;
    /**
     * DocumentStatusName is the name field and carries the unique constraint. Its FieldDef holds
     * the number 36 and the properties notNull and notEmpty, so an empty or missing name is not an
     * accepted value.
     */
    public static final String FLD_DocumentStatusName = "DocumentStatusName";

    /**
     * The CreateDate field
     *
     */
    public static final int ID_CreateDate = 3;
    /**
     * CreateDate and the other audit fields below are declared with FieldAccess.ReadOnly.
     */
    public static final String FLD_CreateDate = "CreateDate";

    /**
     * The LastUpdateDate field
     *
     */
    public static final int ID_LastUpdateDate = 4;
    /**
     * LastUpdateDate maps to docstat.update_date.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The CreateUser field
     *
     */
    public static final int ID_CreateUser = 5;
    /**
     * CreateUser maps to docstat.create_user.
     */
    public static final String FLD_CreateUser = "CreateUser";

    /**
     * The LastUpdateUser field
     *
     */
    public static final int ID_LastUpdateUser = 6;
    /**
     * LastUpdateUser maps to docstat.update_user.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * Specifies the primary key field that uniquely identifies each record
     */
    private static final int[] primaryKeyIds = new int[] { ID_DocumentStatusId };

    /**
     * Field ids that are not considered by default. Instead, the user must explicitly request
     * the inclusion of these fields
     *
     */
    private static final int[] excludedFieldIds = new int[] {};

    /**
     * Specifies a candidate primary key. This is the combination of fields that uniquely identifies each record
     */
    private static final String[] nameFieldNames = new String[] {
        FLD_DocumentStatusName
    };

    /**
     * No extra filter expression is passed to the base definition, so all rows of the docstat
     * alias are in scope.
     */
    private static final String filterExpression = null;

    /**
     * The related objects that are linked to this business object
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{
            // related objects
            new JoinedObjectDef(
                "WPDocument",
                "docstat.doc_status_id=document.doc_status_id", // NO I18N
                WPDOCUMENTSTATUS_BO_NAME, new int[]{WPDocumentStatusDef.ID_DocumentStatusId},
                "WPDocument", new int[]{10},
                DeleteMethod.Nothing,
                false),
    };

    /**
     * The field definitions of this business object
     *
     */
    private static final FieldDef[] fields = new FieldDef[] {
/* Field {DocumentStatusId} --------------------------------------------------- */
        new FieldDef(ID_DocumentStatusId, FLD_DocumentStatusId, "=docstat.doc_status_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,ObjectId"), // NO I18N

/* Field {SequenceNum} -------------------------------------------------------- */
        new FieldDef(ID_SequenceNum, FLD_SequenceNum, "=docstat.seq_num", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null,"filterable,true|orderable,true|name,SequenceNumber"), // NO I18N

/* Field {DocumentStatusName} ------------------------------------------------- */
        new FieldDef(ID_DocumentStatusName, FLD_DocumentStatusName, "=docstat.doc_status_code", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("36"), null, null,"filterable,true|orderable,true|name,Name|notNull,true|notEmpty,true"), // NO I18N

/* Field {CreateDate} --------------------------------------------------------- */
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=docstat.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {LastUpdateDate} ----------------------------------------------------- */
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=docstat.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {CreateUser} --------------------------------------------------------- */
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=docstat.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), // NO I18N

/* Field {LastUpdateUser} ----------------------------------------------------- */
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=docstat.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"), // NO I18N
    };

    /**
     * The schema definitions for the full text search index
     *
     */
    private static String[] searchIndices = new String[]{ // No I18N
    };

    /**
     * The name of the field to be used to display the object on the
     * fulltext index
     */
    private static String searchDisplayField = null;

    /**
     * The names of additional fields that will be stored in the fulltext index
     *
     */
    private static String[] searchStoredFields = new String[]{ // No I18N
    };

    /**
     * A lookup table to efficiently find a field definition from a field name
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fields);

    /**
     * A lookup table to efficiently find a field definition from an ods name
     */
    private static final Map<String, Integer> fieldIndexByOdsName = fieldIndexByIntegrationName(fields);

    /**
     * Implementation of WPDocumentStatusDef as a singleton
     *
     */
    public static final WPDocumentStatusDef WPDOCUMENTSTATUS_DEF = new WPDocumentStatusDef();

    @Override
    public boolean isGlobal()
    {
        // Returning true marks WPDocumentStatus as global. WbsBudgetDef in this package does not
        // override this method.
        return true;
    }

    private WPDocumentStatusDef()
    {
        // Java runs static initializers in source order, so every static this call reads (fields,
        // both lookup maps, joinedObjects) must be declared above WPDOCUMENTSTATUS_DEF. If the
        // singleton moves above them, these arguments arrive as null. The two -1 arguments and the
        // false flags are passed the same way as in the other definitions in this package.
        super( WPDOCUMENTSTATUS_BO_NAME, WPDOCUMENTSTATUS_SERVER_BO_NAME, WPDOCUMENTSTATUS_INTEGRATION_BO_NAME, tableAlias, dataSourceName, false, false, primaryKeyIds, excludedFieldIds, -1, -1, fields, fieldIndexByName, fieldIndexByOdsName, joinedObjects, nameFieldNames, filterExpression, false);
        // The literal 1 is ID_SequenceNum, so SequenceNum is the field that gets sequence numbers.
        // If SequenceNum is renumbered, update this array too, because it does not follow the
        // constant.
        sequenceNumber = new SequenceNumberDef(this, new int[]{1});
        // DocumentStatusName must be unique, which matches its use as the only name field in
        // nameFieldNames. The third argument is the string "null", not a null reference.
        uniqueConstraints = new UniqueConstraintDef[]{
                new UniqueConstraintDef(this, new int[]{ID_DocumentStatusName}, "null"), //No I18N
        };
    }

    @Override
    public String toString()
    {
        // This fixed text names the object and reads no instance state.
        return "BusinessObjectDef[WPDocumentStatus]"; // NO I18N
    }

    @Override
    public boolean canCreate()
    {
        // Creation is allowed for this object, unlike WbsBudget, which returns false.
        boolean result = true;
        return result;
    }

    @Override
    public String[] getSearchIndices()
    {
        // The same static array is returned on every call; here it is empty, so no full text index
        // is defined.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // This is null because no field is chosen to display the object in the full text index.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // The array is empty, so no additional fields are stored in the full text index.
        return searchStoredFields;
    }
}
