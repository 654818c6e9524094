package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/** This class contains the definition information of the
    SecureDocumentRevision BO.
*/
public class SecureDocumentRevisionDef extends StaticBusinessObjectDef
{
    /** The name of the BO. */
    public static final String SECUREDOCUMENTREVISION_BO_NAME = "SecureDocumentRevision";
    /**
     * Passed to the base constructor as the integration name, separate from the BO name and the
     * server name.
     */
    public static final String SECUREDOCUMENTREVISION_INTEGRATION_BO_NAME = "";
    /**
     * Same text as the BO name. Both are passed to the base class, so a rename has to update both.
     */
    public static final String SECUREDOCUMENTREVISION_SERVER_BO_NAME = "SecureDocumentRevision";

    /** The name of the table(s) associated with this class. */
    private static final String tableName = "doc_version";
    /**
     * Database name for table "doc_version". Each field expression below is qualified with that
     * table name.
     */
    private static final String databaseName = "PMDB";

    /** The name of the secondary table(s) associated with this class. */
    private static final String secondaryTableName = null;
    /**
     * Both secondary names are null, so no second table backs this BO.
     */
    private static final String secondaryDatabaseName = null;

    /** The id of the DocumentRevisionId field. */
    public static final int ID_DocumentRevisionId = 0;

    /** The name of the DocumentRevisionId field. */
    public static final String FLD_DocumentRevisionId = "DocumentRevisionId";

    /** The id of the DocumentId field. */
    public static final int ID_DocumentId = 1;

    /** The name of the DocumentId field. */
    public static final String FLD_DocumentId = "DocumentId";

    /** The id of the Version field. */
    public static final int ID_Version = 2;

    /** The name of the Version field. */
    public static final String FLD_Version = "Version";

    /** The id of the RevisionSize field. */
    public static final int ID_RevisionSize = 3;

    /** The name of the RevisionSize field. */
    public static final String FLD_RevisionSize = "RevisionSize";

    /** The id of the RevisionComment field. */
    public static final int ID_RevisionComment = 4;

    /** The name of the RevisionComment field. */
    public static final String FLD_RevisionComment = "RevisionComment";

    /** The id of the Data field. */
    public static final int ID_Data = 5;

    /** The name of the Data field. */
    public static final String FLD_Data = "Data";

    /** The id of the CreateDate field. */
    public static final int ID_CreateDate = 6;

    /** The name of the CreateDate field. */
    public static final String FLD_CreateDate = "CreateDate";

    /** The id of the LastUpdateDate field. */
    public static final int ID_LastUpdateDate = 7;

    /** The name of the LastUpdateDate field. */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /** The id of the CreateUser field. */
    public static final int ID_CreateUser = 8;

    /** The name of the CreateUser field. */
    public static final String FLD_CreateUser = "CreateUser";

    /** The id of the LastUpdateUser field. */
    public static final int ID_LastUpdateUser = 9;

    /** The name of the LastUpdateUser field. */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /** The IDs of the primary key fields. */
    private static final int[] primaryKeyIds = {ID_DocumentRevisionId};

    /** The IDs of the alternate key fields. */
    private static final int[] alternateKeyIds = {};

    /** The names of the fields that must be unique. */
    private static final String uniqueFieldNames[] =
    {
        FLD_DocumentId,
    };

    /** The name of the field that defines 'ownership' of the BO. */
    private static final String owningFieldName = null;

    /** Array of JoinedObjectDef objects. */
    private static final JoinedObjectDef[] joinedObjects =
    {
    };

    /** Array of FieldDef objects. */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(ID_DocumentRevisionId, FLD_DocumentRevisionId, "=doc_version.doc_version_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_DocumentId, FLD_DocumentId, "=doc_version.doc_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Version, FLD_Version, "=doc_version.version", 4010, FieldAccess.None, false, true, null, null).setLengthRanges(null, 255),
        new FieldDef(ID_RevisionSize, FLD_RevisionSize, "=doc_version.doc_size", 4008, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_RevisionComment, FLD_RevisionComment, "=doc_version.version_comment", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 4000),
        new FieldDef(ID_Data, FLD_Data, "=doc_version.doc_data", 4027, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=doc_version.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=doc_version.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=doc_version.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=doc_version.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
    };
    
    /** Search index information */
    private static String [] searchIndices = {};
    /**
     * No display field is set, and the search index and stored field arrays are empty. The getters
     * below return them without any change.
     */
    private static String searchDisplayField = null;
    /**
     * Not final, and handed out directly by getSearchStoredFields. Every caller sees the same
     * array.
     */
    private static String [] searchStoredFields = {};

    /** Map from Field name to FieldDef index. */
    private static final Map<String,Integer> fieldIndexByName =
        getFieldIndexByName(fieldDefs);

    /** Map from integration field name to FieldDef index. */
    private static final Map<String,Integer> fieldIndexByColumn =
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Has to be declared after fieldDefs, fieldIndexByName and fieldIndexByColumn. Static fields
     * initialize top to bottom, and the constructor reads those three.
     */
    public static final SecureDocumentRevisionDef SECUREDOCUMENTREVISION_DEF =
        new SecureDocumentRevisionDef();

    /**
     * Returns the single instance built when the class is initialized.
     */
    public static SecureDocumentRevisionDef getInstance()
    {
        return SECUREDOCUMENTREVISION_DEF;
    }

    /**
     * Private, so only the static instance above exists. The unique field list holds only
     * DocumentId, and there are no joined objects, so the array passed is empty rather than null.
     */
    private SecureDocumentRevisionDef()
    {
        // Save all of the data away in the base class.
        super(SECUREDOCUMENTREVISION_BO_NAME,
              SECUREDOCUMENTREVISION_SERVER_BO_NAME,
              SECUREDOCUMENTREVISION_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              alternateKeyIds,
              -1, -1,
              fieldDefs, // the array of field def objects
              fieldIndexByName, // the field id map
              fieldIndexByColumn, // the integration field id map
              joinedObjects, // the joined objects
              uniqueFieldNames,
              owningFieldName,
              false,
              secondaryDatabaseName,
              secondaryTableName);
    }

    /**
     * Fixed text for logging and debugging. It does not reflect the field values.
     */
    @Override
    public String toString()
    {
        // Must be changed by hand if SECUREDOCUMENTREVISION_BO_NAME changes.
        return "BusinessObjectDef[SecureDocumentRevision]";
    }

    /**
        Returns true if the user can create the object using
        this class.
    */
    @Override
    public boolean canCreate()
    {
        // Always false, so revisions cannot be created through this definition.
        return false;
    }

    /**
        Returns an array of metadata field names for search 
        query processing for this BO type.
    */
    @Override
    public String [] getSearchIndices()
    {
        // Returns the shared empty array. It is never null.
        return searchIndices;
    }
    /**
        Returns the name of the metadata field to be displayed
        in the search results.
    */
    @Override
    public String getSearchDisplayField()
    {
        // Always null, because nothing assigns searchDisplayField.
        return searchDisplayField;
    }

    /**
        Returns an array of metadata field names
        to be returned when querying (search term) this BO type.
    */
    @Override
    public String [] getSearchStoredFields()
    {
        // Returns the same empty array instance on every call.
        return searchStoredFields;
    }
}
