/*
 * Describes the single, fixed definition of the UserColumn business object: ten fields with ids 0
 * to 9, each a FieldDef whose expression reads a column of the table aliased usercol in PMDB,
 * except ObjectName, whose expression is the bare field name UserTableName. UserColumnId is the
 * only primary-key field, there are no secondary keys, joins, unique names or default sort. Static
 * data is built top to bottom: the arrays first, then two lookup maps derived from fieldDefs, then
 * the one USERCOLUMN_DEF instance, which hands all of it to StaticBusinessObjectDef. The overrides
 * report the type as global, refuse creation and expose empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Published business object definition for the UserColumn business object.
 */
public class UserColumnDef extends StaticBusinessObjectDef
{
    /**
    * Name for this business object type
    */
    public static final String USERCOLUMN_BO_NAME = "UserColumn";
    
    /**
    * Integration name for this business object type
    */
    public static final String USERCOLUMN_INTEGRATION_BO_NAME = "UserFieldTitle";
    
    /**
    * Server name for this business object type
    */
    public static final String USERCOLUMN_SERVER_BO_NAME = "UserColumn";
    
    /** The database table alias for this object's table */
    private static final String tableAlias = "usercol";
    
    /** Database name for this object */
    private static final String databaseName = "PMDB";
    
    /** Id for the UserColumnId field */
    public static final int ID_UserColumnId = 0;
    
    /** String name for the UserColumnId field */
    public static final String FLD_UserColumnId = "UserColumnId";
    
    /** Id for the UserTableName field */
    public static final int ID_UserTableName = 1;
    
    /** String name for the UserTableName field */
    public static final String FLD_UserTableName = "UserTableName";
    
    /** Id for the LogicalDataType field */
    public static final int ID_LogicalDataType = 2;
    
    /** String name for the LogicalDataType field */
    public static final String FLD_LogicalDataType = "LogicalDataType";
    
    /** Id for the UserColumnName field */
    public static final int ID_UserColumnName = 3;
    
    /** String name for the UserColumnName field */
    public static final String FLD_UserColumnName = "UserColumnName";
    
    /** Id for the ObjectName field */
    public static final int ID_ObjectName = 4;
    
    /** String name for the ObjectName field */
    public static final String FLD_ObjectName = "ObjectName";
    
    /** Id for the UserColumnLabel field */
    public static final int ID_UserColumnLabel = 5;
    
    /** String name for the UserColumnLabel field */
    public static final String FLD_UserColumnLabel = "UserColumnLabel";
    
    /** Id for the CreateDate field */
    public static final int ID_CreateDate = 6;
    
    /** String name for the CreateDate field */
    public static final String FLD_CreateDate = "CreateDate";
    
    /** Id for the LastUpdateDate field */
    public static final int ID_LastUpdateDate = 7;
    
    /** String name for the LastUpdateDate field */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    
    /** Id for the CreateUser field */
    public static final int ID_CreateUser = 8;
    
    /** String name for the CreateUser field */
    public static final String FLD_CreateUser = "CreateUser";
    
    /** Id for the LastUpdateUser field */
    public static final int ID_LastUpdateUser = 9;
    
    /** String name for the LastUpdateUser field */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    
    // Data and support for Primary Keys, Unique fields & constraints, and sequenced fields
    
    /** Field ids to build primary key elements */
    private static final int[] primaryKeyIds = new int[]
    {
        ID_UserColumnId,
    };
    
    /** Field ids to build secondary key elements */
    private static final int[] secondaryKeyIds = new int[]
    {
    };
    
    /** Unique field names */
    private static final String[] uniqueFieldNames = null;
    
    /** Default sort field */
    private static final String defaultSortField = null;
    
    // BO Definitions...
    
    /** List of joined objects */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    
    /** List of field definitions */
    private static final FieldDef[] fieldDefs = new FieldDef[]
    {
        new FieldDef ( ID_UserColumnId,
                            FLD_UserColumnId,
                            "=usercol.user_col_id",
                            "",
                            "",
                            4006,
                            FieldAccess.None,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            true,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly|" +
                            "name,ObjectId"
                          ),
        new FieldDef ( ID_UserTableName,
                            FLD_UserTableName,
                            "=usercol.table_name",
                            "",
                            "",
                            4010,
                            FieldAccess.None,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            true,
                            false,
                            null,
                            null,
                            null,
                            null,
                            FieldDef.parseNumber("16"),
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly|" +
                            "name,UserTableName"
                          ),
        new FieldDef ( ID_LogicalDataType,
                            FLD_LogicalDataType,
                            "=usercol.logical_data_type",
                            "",
                            "",
                            4010,
                            FieldAccess.None,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            true,
                            false,
                            null,
                            null,
                            null,
                            null,
                            FieldDef.parseNumber("20"),
                            null,
                            null,
                            null
                          ),
        new FieldDef ( ID_UserColumnName,
                            FLD_UserColumnName,
                            "=usercol.user_col_name",
                            "",
                            "",
                            4010,
                            FieldAccess.None,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            true,
                            false,
                            null,
                            null,
                            null,
                            null,
                            FieldDef.parseNumber("32"),
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly|" +
                            "name,DefaultTitle"
                          ),
        new FieldDef ( ID_ObjectName,
                            FLD_ObjectName,
                            "UserTableName",
                            "",
                            "",
                            4010,
                            FieldAccess.None,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "" +
                            "filterable,false|" +
                            "orderable,false|" +
                            "access,ReadOnly|" +
                            "name,ObjectName"
                          ),
        new FieldDef ( ID_UserColumnLabel,
                            FLD_UserColumnLabel,
                            "=usercol.user_col_label",
                            "",
                            "",
                            4010,
                            FieldAccess.None,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            true,
                            false,
                            null,
                            null,
                            null,
                            null,
                            FieldDef.parseNumber("40"),
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "name,UserDefinedTitle"
                          ),
        new FieldDef ( ID_CreateDate,
                            FLD_CreateDate,
                            "=usercol.create_date",
                            "",
                            "",
                            4001,
                            FieldAccess.ReadOnly,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "" +
                            "name,CreateDate|" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly"
                          ),
        new FieldDef ( ID_LastUpdateDate,
                            FLD_LastUpdateDate,
                            "=usercol.update_date",
                            "",
                            "",
                            4001,
                            FieldAccess.ReadOnly,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "" +
                            "name,LastUpdateDate|" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly"
                          ),
        new FieldDef ( ID_CreateUser,
                            FLD_CreateUser,
                            "=usercol.create_user",
                            "",
                            "",
                            4010,
                            FieldAccess.ReadOnly,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "" +
                            "name,CreateUser|" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly"
                          ),
        new FieldDef ( ID_LastUpdateUser,
                            FLD_LastUpdateUser,
                            "=usercol.update_user",
                            "",
                            "",
                            4010,
                            FieldAccess.ReadOnly,
                            null,
                            null,
                            FieldRollupType.NONE,
                            null,
                            null,
                            1111,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "" +
                            "name,LastUpdateUser|" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly"
                          ),
    };
    
    /**
     * No search indices are defined for this type; the value is an empty array rather than null,
     * so a caller of getSearchIndices can loop over it without a null check and simply does
     * nothing. The field is private and only read by that getter.
     */
    private static String[] searchIndices = new String[0];
    /**
     * No field is named for search display, so getSearchDisplayField hands back null and a caller
     * must handle that case itself.
     */
    private static String searchDisplayField = null;
    /**
     * No stored search fields either; like the indices this is an empty array, not null, and it is
     * the same array object on every call to getSearchStoredFields.
     */
    private static String[] searchStoredFields = new String[0];
    
    /**
     * Built by the inherited fieldIndexByName helper from the complete fieldDefs array. It works
     * only because Java runs static initializers in source order and fieldDefs is declared above;
     * moved above fieldDefs, the helper would receive null. The map is handed to the superclass in
     * the constructor together with the second map below.
     */
    private static final Map<String, Integer>   fieldIdsByName =
        fieldIndexByName( fieldDefs );
    /**
     * A second String-to-Integer map, built the same way from fieldDefs by
     * fieldIndexByIntegrationName. Each ID_ constant equals its entry's position in fieldDefs
     * (UserColumnId at 0 through LastUpdateUser at 9), so a new field must be added with an id
     * matching its place in that array.
     */
    private static final Map<String, Integer>   fieldIdsByColumn =
        fieldIndexByIntegrationName( fieldDefs );
    
    /**
     * The one instance of this class; the constructor is private, so no other code can make a
     * second one. It is declared after every static it uses because its constructor passes
     * fieldDefs, the key arrays and both maps to the superclass; declared earlier, those statics
     * would still be null when the constructor ran.
     */
    public static final UserColumnDef USERCOLUMN_DEF =
                                                new UserColumnDef();
    
    /**
     * Reports every UserColumn definition as global; the answer is fixed and reads no instance
     * state.
     */
    @Override
    public boolean isGlobal()
    {
        return true;
    }
    
    /**
     * Private so that USERCOLUMN_DEF stays the only instance. Everything the definition knows is
     * passed once to the superclass here; this type adds no sequence or uniqueness constraint data
     * after the super call.
     */
    private UserColumnDef()
    {
        // Arguments go in this order: business object name "UserColumn", server name "UserColumn",
        // integration name "UserFieldTitle", table alias "usercol", database "PMDB", then fixed
        // flags, the one-element primary key array holding ID_UserColumnId, the empty secondary
        // key array, fixed -1 values, the field definitions, both lookup maps, the empty
        // joined-object array, a null unique-name array and a null default sort field.
        super( USERCOLUMN_BO_NAME, USERCOLUMN_SERVER_BO_NAME,
               USERCOLUMN_INTEGRATION_BO_NAME, tableAlias, databaseName, false, false,
               primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs,
               fieldIdsByName, fieldIdsByColumn, joinedObjects, uniqueFieldNames,
               defaultSortField, false );
    }
    
    /**
     * Labels the definition with its business object name for logs and debugging.
     */
    @Override
    public String toString()
    {
        // For example this yields the text BusinessObjectDef[UserColumn].
        return ( "BusinessObjectDef[" + USERCOLUMN_BO_NAME + "]" );
    }
    
    /**
     * States that UserColumn records cannot be created through this definition.
     */
    @Override
    public boolean canCreate()
    {
        // The result is a constant false, independent of any field or state.
        return( false );
    }
    
    /**
     * Returns the class-wide array itself, not a copy, so every caller sees the same empty array.
     */
    @Override
    public String[]     getSearchIndices()
    {
        return ( searchIndices );
    }
    
    /**
     * Gives the search display field name, which is always null for this type.
     */
    @Override
    public String      getSearchDisplayField()
    {
        return ( searchDisplayField );
    }
    
    /**
     * Returns the class-wide stored-field array itself; it holds no entries.
     */
    @Override
    public String[]    getSearchStoredFields()
    {
        return ( searchStoredFields );
    }
}
