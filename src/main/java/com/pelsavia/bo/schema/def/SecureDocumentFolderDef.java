package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/** This class contains the definition information of the
    SecureDocumentFolder BO.
*/
public class SecureDocumentFolderDef extends StaticBusinessObjectDef
{
    /** The name of the BO. */
    public static final String SECUREDOCUMENTFOLDER_BO_NAME = "SecureDocumentFolder";
    /**
     * Passed to the base constructor as the integration name, separate from the BO name and the
     * server name.
     */
    public static final String SECUREDOCUMENTFOLDER_INTEGRATION_BO_NAME = "";
    /**
     * Same text as the BO name. The base class takes both, so changing one does not change the
     * other.
     */
    public static final String SECUREDOCUMENTFOLDER_SERVER_BO_NAME = "SecureDocumentFolder";

    /** The name of the table(s) associated with this class. */
    private static final String tableName = "doc_folder";
    /**
     * Database name handed to the base class along with the table name "doc_folder". Every column
     * expression in the field definitions is qualified with that table.
     */
    private static final String databaseName = "PMDB";

    /** The name of the secondary table(s) associated with this class. */
    private static final String secondaryTableName = null;
    /**
     * Both secondary names are null, so this BO is defined over the one table only.
     */
    private static final String secondaryDatabaseName = null;

    /** The id of the DocumentFolderId field. */
    public static final int ID_DocumentFolderId = 0;

    /** The name of the DocumentFolderId field. */
    public static final String FLD_DocumentFolderId = "DocumentFolderId";

    /** The id of the Name field. */
    public static final int ID_Name = 1;

    /** The name of the Name field. */
    public static final String FLD_Name = "Name";

    /** The id of the ParentFolderId field. */
    public static final int ID_ParentFolderId = 2;

    /** The name of the ParentFolderId field. */
    public static final String FLD_ParentFolderId = "ParentFolderId";

    /** The id of the FolderComment field. */
    public static final int ID_FolderComment = 3;

    /** The name of the FolderComment field. */
    public static final String FLD_FolderComment = "FolderComment";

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
    private static final int[] primaryKeyIds = {ID_DocumentFolderId};

    /** The IDs of the alternate key fields. */
    private static final int[] alternateKeyIds = {};

    /** The names of the fields that must be unique. */
    private static final String uniqueFieldNames[] =
    {
        FLD_Name,
    };

    /** The name of the field that defines 'ownership' of the BO. */
    private static final String owningFieldName = null;

    /** Array of JoinedObjectDef objects. */
    private static final JoinedObjectDef[] joinedObjects =
    {
        new JoinedObjectDef(
            "Folder",
            new String[]
            {
                "doc_folder.parent_folder_id=doc_folder.doc_folder_id",
            },
            SECUREDOCUMENTFOLDER_BO_NAME,
            new int[]{ID_ParentFolderId},
            "SecureDocumentFolder",
            new int[]
            {
                SecureDocumentFolderDef.ID_DocumentFolderId,
            },
            DeleteMethod.Nothing,
            false,
            "1"),
    };

    /** Array of FieldDef objects. */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(ID_DocumentFolderId, FLD_DocumentFolderId, "=doc_folder.doc_folder_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Name, FLD_Name, "=doc_folder.doc_folder_name", 4010, FieldAccess.None, false, true, null, null).setLengthRanges(null, 255),
        new FieldDef(ID_ParentFolderId, FLD_ParentFolderId, "=doc_folder.parent_folder_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(ID_FolderComment, FLD_FolderComment, "=doc_folder.folder_comment", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 4000),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=doc_folder.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=doc_folder.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=doc_folder.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=doc_folder.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
    };
    
    /** Search index information */
    private static String [] searchIndices = {};
    /**
     * No display field is set, and the search index and stored field arrays are empty. The three
     * search getters below return these values as they are.
     */
    private static String searchDisplayField = null;
    /**
     * Not final. The getter returns this same array instance, so every caller shares it.
     */
    private static String [] searchStoredFields = {};

    /** Map from Field name to FieldDef index. */
    private static final Map<String,Integer> fieldIndexByName =
        getFieldIndexByName(fieldDefs);

    /** Map from integration field name to FieldDef index. */
    private static final Map<String,Integer> fieldIndexByColumn =
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * This must stay below fieldDefs and the two index maps. Static initializers run in textual
     * order, so moving it above them would run the constructor while those fields are still null.
     */
    public static final SecureDocumentFolderDef SECUREDOCUMENTFOLDER_DEF =
        new SecureDocumentFolderDef();

    /**
     * Always returns the one instance created during class initialization. No new definition is
     * built per call.
     */
    public static SecureDocumentFolderDef getInstance()
    {
        return SECUREDOCUMENTFOLDER_DEF;
    }

    /**
     * Private, so SECUREDOCUMENTFOLDER_DEF is the only instance. The keys, fields, maps and the
     * self join on parent_folder_id all go to the base class in the order its constructor expects.
     */
    private SecureDocumentFolderDef()
    {
        // Save all of the data away in the base class.
        super(SECUREDOCUMENTFOLDER_BO_NAME,
              SECUREDOCUMENTFOLDER_SERVER_BO_NAME,
              SECUREDOCUMENTFOLDER_INTEGRATION_BO_NAME,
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
     * Fixed text naming the BO. It does not depend on any field values.
     */
    @Override
    public String toString()
    {
        // Keep this text in step with SECUREDOCUMENTFOLDER_BO_NAME if the BO is renamed.
        return "BusinessObjectDef[SecureDocumentFolder]";
    }

    /**
        Returns true if the user can create the object using
        this class.
    */
    @Override
    public boolean canCreate()
    {
        // Always false, so no user can create a SecureDocumentFolder through this definition.
        return false;
    }

    /**
        Returns an array of metadata field names for search 
        query processing for this BO type.
    */
    @Override
    public String [] getSearchIndices()
    {
        // Returns the shared empty array, not null, so callers can iterate it without a null
        // check.
        return searchIndices;
    }
    /**
        Returns the name of the metadata field to be displayed
        in the search results.
    */
    @Override
    public String getSearchDisplayField()
    {
        // Always null here, because searchDisplayField is never assigned.
        return searchDisplayField;
    }

    /**
        Returns an array of metadata field names
        to be returned when querying (search term) this BO type.
    */
    @Override
    public String [] getSearchStoredFields()
    {
        // Returns the shared empty array, the same instance on every call.
        return searchStoredFields;
    }
}
