package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/** This class contains the definition information of the
    SecureRecentDocument BO.
*/
public class SecureRecentDocumentDef extends StaticBusinessObjectDef
{
    /** The name of the BO. */
    public static final String SECURERECENTDOCUMENT_BO_NAME = "SecureRecentDocument";
    /**
     * Passed to the base constructor as the integration name, separate from the BO name and the
     * server name.
     */
    public static final String SECURERECENTDOCUMENT_INTEGRATION_BO_NAME = "";
    /**
     * Same text as the BO name. The base class stores both separately.
     */
    public static final String SECURERECENTDOCUMENT_SERVER_BO_NAME = "SecureRecentDocument";

    /** The name of the table(s) associated with this class. */
    private static final String tableName = "doc_recent";
    /**
     * Database name for table "doc_recent". All field expressions below are qualified with that
     * table.
     */
    private static final String databaseName = "PMDB";

    /** The name of the secondary table(s) associated with this class. */
    private static final String secondaryTableName = null;
    /**
     * Both secondary names are null, so the BO maps to "doc_recent" alone.
     */
    private static final String secondaryDatabaseName = null;

    /** The id of the RecentDocumentId field. */
    public static final int ID_RecentDocumentId = 0;

    /** The name of the RecentDocumentId field. */
    public static final String FLD_RecentDocumentId = "RecentDocumentId";

    /** The id of the UserId field. */
    public static final int ID_UserId = 1;

    /** The name of the UserId field. */
    public static final String FLD_UserId = "UserId";

    /** The id of the FolderId field. */
    public static final int ID_FolderId = 2;

    /** The name of the FolderId field. */
    public static final String FLD_FolderId = "FolderId";

    /** The id of the DocumentId field. */
    public static final int ID_DocumentId = 3;

    /** The name of the DocumentId field. */
    public static final String FLD_DocumentId = "DocumentId";

    /** The id of the CreateDate field. */
    public static final int ID_CreateDate = 4;

    /** The name of the CreateDate field. */
    public static final String FLD_CreateDate = "CreateDate";

    /** The id of the LastUpdateDate field. */
    public static final int ID_LastUpdateDate = 5;

    /** The name of the LastUpdateDate field. */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /** The id of the CreateUser field. */
    public static final int ID_CreateUser = 6;

    /** The name of the CreateUser field. */
    public static final String FLD_CreateUser = "CreateUser";

    /** The id of the LastUpdateUser field. */
    public static final int ID_LastUpdateUser = 7;

    /** The name of the LastUpdateUser field. */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /** The IDs of the primary key fields. */
    private static final int[] primaryKeyIds = {ID_RecentDocumentId};

    /** The IDs of the alternate key fields. */
    private static final int[] alternateKeyIds = {};

    /** The names of the fields that must be unique. */
    private static final String uniqueFieldNames[] =
    {
        FLD_UserId,
        FLD_FolderId,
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
        new FieldDef(ID_RecentDocumentId, FLD_RecentDocumentId, "=doc_recent.doc_recent_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_UserId, FLD_UserId, "=doc_recent.doc_user_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_FolderId, FLD_FolderId, "=doc_recent.doc_folder_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_DocumentId, FLD_DocumentId, "=doc_recent.doc_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=doc_recent.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=doc_recent.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=doc_recent.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=doc_recent.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
    };
    
    /** Search index information */
    private static String [] searchIndices = {};
    /**
     * No display field is set, and the search index and stored field arrays are empty. The getters
     * return them as stored.
     */
    private static String searchDisplayField = null;
    /**
     * Not final, and returned directly, so callers share this array.
     */
    private static String [] searchStoredFields = {};

    /** Map from Field name to FieldDef index. */
    private static final Map<String,Integer> fieldIndexByName =
        getFieldIndexByName(fieldDefs);

    /** Map from integration field name to FieldDef index. */
    private static final Map<String,Integer> fieldIndexByColumn =
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Keep this below the field definitions and index maps. Textual static initialization order
     * guarantees the constructor sees them already built rather than null.
     */
    public static final SecureRecentDocumentDef SECURERECENTDOCUMENT_DEF =
        new SecureRecentDocumentDef();

    /**
     * Returns the single instance created at class initialization.
     */
    public static SecureRecentDocumentDef getInstance()
    {
        return SECURERECENTDOCUMENT_DEF;
    }

    /**
     * Private, so SECURERECENTDOCUMENT_DEF is the sole instance. UserId, FolderId and DocumentId
     * are listed as unique fields, and there are no joins, so an empty array is passed.
     */
    private SecureRecentDocumentDef()
    {
        // Save all of the data away in the base class.
        super(SECURERECENTDOCUMENT_BO_NAME,
              SECURERECENTDOCUMENT_SERVER_BO_NAME,
              SECURERECENTDOCUMENT_INTEGRATION_BO_NAME,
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
     * Fixed text naming the BO. It does not change with instance state.
     */
    @Override
    public String toString()
    {
        // Must match SECURERECENTDOCUMENT_BO_NAME by hand if the BO is renamed.
        return "BusinessObjectDef[SecureRecentDocument]";
    }

    /**
        Returns true if the user can create the object using
        this class.
    */
    @Override
    public boolean canCreate()
    {
        // Always false, so no user can create recent-document entries through this definition.
        return false;
    }

    /**
        Returns an array of metadata field names for search 
        query processing for this BO type.
    */
    @Override
    public String [] getSearchIndices()
    {
        // Returns the shared empty array, never null.
        return searchIndices;
    }
    /**
        Returns the name of the metadata field to be displayed
        in the search results.
    */
    @Override
    public String getSearchDisplayField()
    {
        // Always null, because searchDisplayField is never assigned.
        return searchDisplayField;
    }

    /**
        Returns an array of metadata field names
        to be returned when querying (search term) this BO type.
    */
    @Override
    public String [] getSearchStoredFields()
    {
        // Returns the same empty array on every call.
        return searchStoredFields;
    }
}
