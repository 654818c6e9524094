/*
 * Describes the single, fixed definition of the UserDefinedCode business object: fifteen fields
 * with ids 0 to 14 on the table aliased udfcode in PMDB. Five of them (UDFTypeName, UDFTypeLabel,
 * SecureCodeFlag, UDFShortNameLen, BusinessObjectType) read columns of udftype, reached through
 * the one joined object that matches udfcode.udf_type_id to udftype.udf_type_id, and
 * UpperShortName is the computed upper(udfcode.short_name). UDFCodeId is the primary key and
 * ShortName the unique field name. Statics are built top to bottom, the name maps come from
 * fieldDefs, then the constructor hands everything to StaticBusinessObjectDef and adds a sequence
 * definition and a uniqueness constraint, both keyed first on UDFTypeId.
 */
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
 * Published business object definition for the UserDefinedCode business object.
 */
public class UserDefinedCodeDef extends StaticBusinessObjectDef
{
    /**
    * Name for this business object type
    */
    public static final String USERDEFINEDCODE_BO_NAME = "UserDefinedCode";
    
    /**
    * Integration name for this business object type
    */
    public static final String USERDEFINEDCODE_INTEGRATION_BO_NAME = "UDFCode";
    
    /**
    * Server name for this business object type
    */
    public static final String USERDEFINEDCODE_SERVER_BO_NAME = "UserDefinedCode";
    
    /** The database table alias for this object's table */
    private static final String tableAlias = "udfcode";
    
    /** Database name for this object */
    private static final String databaseName = "PMDB";
    
    /** Id for the UDFCodeId field */
    public static final int ID_UDFCodeId = 0;
    
    /** String name for the UDFCodeId field */
    public static final String FLD_UDFCodeId = "UDFCodeId";
    
    /** Id for the UDFTypeId field */
    public static final int ID_UDFTypeId = 1;
    
    /** String name for the UDFTypeId field */
    public static final String FLD_UDFTypeId = "UDFTypeId";
    
    /** Id for the UDFTypeName field */
    public static final int ID_UDFTypeName = 2;
    
    /** String name for the UDFTypeName field */
    public static final String FLD_UDFTypeName = "UDFTypeName";
    
    /** Id for the UDFTypeLabel field */
    public static final int ID_UDFTypeLabel = 3;
    
    /** String name for the UDFTypeLabel field */
    public static final String FLD_UDFTypeLabel = "UDFTypeLabel";
    
    /** Id for the SecureCodeFlag field */
    public static final int ID_SecureCodeFlag = 4;
    
    /** String name for the SecureCodeFlag field */
    public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
    
    /** Id for the UDFShortNameLen field */
    public static final int ID_UDFShortNameLen = 5;
    
    /** String name for the UDFShortNameLen field */
    public static final String FLD_UDFShortNameLen = "UDFShortNameLen";
    
    /** Id for the BusinessObjectType field */
    public static final int ID_BusinessObjectType = 6;
    
    /** String name for the BusinessObjectType field */
    public static final String FLD_BusinessObjectType = "BusinessObjectType";
    
    /** Id for the SequenceNum field */
    public static final int ID_SequenceNum = 7;
    
    /** String name for the SequenceNum field */
    public static final String FLD_SequenceNum = "SequenceNum";
    
    /** Id for the ShortName field */
    public static final int ID_ShortName = 8;
    
    /** String name for the ShortName field */
    public static final String FLD_ShortName = "ShortName";
    
    /** Id for the UDFCodeName field */
    public static final int ID_UDFCodeName = 9;
    
    /** String name for the UDFCodeName field */
    public static final String FLD_UDFCodeName = "UDFCodeName";
    
    /** Id for the UpperShortName field */
    public static final int ID_UpperShortName = 10;
    
    /** String name for the UpperShortName field */
    public static final String FLD_UpperShortName = "UpperShortName";
    
    /** Id for the CreateDate field */
    public static final int ID_CreateDate = 11;
    
    /** String name for the CreateDate field */
    public static final String FLD_CreateDate = "CreateDate";
    
    /** Id for the LastUpdateDate field */
    public static final int ID_LastUpdateDate = 12;
    
    /** String name for the LastUpdateDate field */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    
    /** Id for the CreateUser field */
    public static final int ID_CreateUser = 13;
    
    /** String name for the CreateUser field */
    public static final String FLD_CreateUser = "CreateUser";
    
    /** Id for the LastUpdateUser field */
    public static final int ID_LastUpdateUser = 14;
    
    /** String name for the LastUpdateUser field */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    
    // Data and support for Primary Keys, Unique fields & constraints, and sequenced fields
    
    /** Field ids to build primary key elements */
    private static final int[] primaryKeyIds = new int[]
    {
        ID_UDFCodeId,
    };
    
    /** Field ids to build secondary key elements */
    private static final int[] secondaryKeyIds = new int[]
    {
    };
    
    /** Unique field names */
    private static final String[] uniqueFieldNames = new String[]
    {
        FLD_ShortName,
    };
    
    /** Default sort field */
    private static final String defaultSortField = null;
    
    // BO Definitions...
    
    /** List of joined objects */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]
    {
        new JoinedObjectDef ( "UserDefinedFieldType",
                                   "udfcode.udf_type_id=udftype.udf_type_id",
                                   USERDEFINEDCODE_BO_NAME,
                                   new int[]
                                   {
                                       ID_UDFTypeId
                                       
                                   },
                                   "UserDefinedFieldType",
                                   new int[]
                                        {
                                            0,
                                            
                                        },
                                   DeleteMethod.Nothing,
                                   false
                                 ),
    };
    
    /** List of field definitions */
    private static final FieldDef[] fieldDefs = new FieldDef[]
    {
        new FieldDef ( ID_UDFCodeId,
                            FLD_UDFCodeId,
                            "=udfcode.udf_code_id",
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
                            "name,ObjectId"
                          ),
        new FieldDef ( ID_UDFTypeId,
                            FLD_UDFTypeId,
                            "=udfcode.udf_type_id",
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
                            "name,CodeTypeObjectId|" +
                            "className,UDFType|" +
                            "refersTo,UDFType"
                          ),
        new FieldDef ( ID_UDFTypeName,
                            FLD_UDFTypeName,
                            "=udftype.udf_type_name",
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
                            null,
                            null,
                            null,
                            null
                          ),
        new FieldDef ( ID_UDFTypeLabel,
                            FLD_UDFTypeLabel,
                            "=udftype.udf_type_label",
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
                            null,
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "access,ReadOnly|" +
                            "name,CodeTypeTitle"
                          ),
        new FieldDef ( ID_SecureCodeFlag,
                            FLD_SecureCodeFlag,
                            "=udftype.super_flag",
                            "",
                            "",
                            4009,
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
                            null
                          ),
        new FieldDef ( ID_UDFShortNameLen,
                            FLD_UDFShortNameLen,
                            "=udftype.udf_code_short_len",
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
                            null
                          ),
        new FieldDef ( ID_BusinessObjectType,
                            FLD_BusinessObjectType,
                            "=udftype.logical_data_type",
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
                            null
                          ),
        new FieldDef ( ID_SequenceNum,
                            FLD_SequenceNum,
                            "=udfcode.seq_num",
                            "",
                            "",
                            4007,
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
                            "name,SequenceNumber"
                          ),
        new FieldDef ( ID_ShortName,
                            FLD_ShortName,
                            "=udfcode.short_name",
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
                            FieldDef.parseNumber("60"),
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "name,CodeValue|" +
                            "notEmpty,true"
                          ),
        new FieldDef ( ID_UDFCodeName,
                            FLD_UDFCodeName,
                            "=udfcode.udf_code_name",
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
                            FieldDef.parseNumber("120"),
                            null,
                            null,
                            "" +
                            "filterable,true|" +
                            "orderable,true|" +
                            "name,Description"
                          ),
        new FieldDef ( ID_UpperShortName,
                            FLD_UpperShortName,
                            "=upper(udfcode.short_name)",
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
                            null
                          ),
        new FieldDef ( ID_CreateDate,
                            FLD_CreateDate,
                            "=udfcode.create_date",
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
                            "=udfcode.update_date",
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
                            "=udfcode.create_user",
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
                            "=udfcode.update_user",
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
     * No search indices are defined for this type; an empty array rather than null, so a caller of
     * getSearchIndices can iterate it without a null check and finds nothing. The field is private
     * and only read by that getter, never changed in this class.
     */
    private static String[] searchIndices = new String[0];
    /**
     * No search display field is named, so getSearchDisplayField hands back null and callers have
     * to handle that case themselves.
     */
    private static String searchDisplayField = null;
    /**
     * No stored search fields; like the indices this is an empty array, not null, returned as the
     * same object on each call to getSearchStoredFields.
     */
    private static String[] searchStoredFields = new String[0];
    
    /**
     * Built by the inherited fieldIndexByName helper from the complete fieldDefs array. This
     * depends on Java running static initializers in source order: fieldDefs, and above it
     * joinedObjects and the key arrays, are declared earlier and so are already filled in. Moved
     * above fieldDefs, the helper would receive null instead of the fifteen field definitions.
     */
    private static final Map<String, Integer>   fieldIdsByName =
        fieldIndexByName( fieldDefs );
    /**
     * A second String-to-Integer map, built the same way by fieldIndexByIntegrationName. Each ID_
     * constant equals its entry's position in fieldDefs, UDFCodeId at 0 through LastUpdateUser at
     * 14, and the primary key, the join, the sequence definition and the uniqueness constraint all
     * name fields by these ids. A field added or reordered must therefore keep its id matching its
     * place in the array, or those references would point at a different entry.
     */
    private static final Map<String, Integer>   fieldIdsByColumn =
        fieldIndexByIntegrationName( fieldDefs );
    
    /**
     * The one instance of this class; the constructor is private, so no other code can create a
     * second. It is declared after every static it uses, because its constructor passes fieldDefs,
     * the key arrays, joinedObjects, uniqueFieldNames and both maps to the superclass; declared
     * earlier, all of those would still be null while the constructor ran.
     */
    public static final UserDefinedCodeDef USERDEFINEDCODE_DEF =
                                                new UserDefinedCodeDef();
    
    /**
     * Reports every UserDefinedCode definition as global; the answer is fixed and reads no
     * instance state.
     */
    @Override
    public boolean isGlobal()
    {
        return true;
    }
    
    /**
     * Private so USERDEFINEDCODE_DEF stays the only instance. The superclass gets the shared data
     * first; only after super returns does this constructor assign the inherited sequenceNumber
     * and uniqueConstraints fields. Java requires the super call to come first, so nothing done
     * inside the superclass constructor can see these two values yet. The sequence definition is
     * built from this instance and the ids of UDFTypeId and SequenceNum, in that order. The only
     * uniqueness constraint covers UDFTypeId together with ShortName, so the pair, not ShortName
     * on its own, is what it names.
     */
    private UserDefinedCodeDef()
    {
        // Arguments go in this order: business object name "UserDefinedCode", server name
        // "UserDefinedCode", integration name "UDFCode", table alias "udfcode", database "PMDB",
        // then fixed flags, the one-element primary key array holding ID_UDFCodeId, the empty
        // secondary key array, fixed -1 values, the field definitions, both lookup maps, the
        // single joined object that links ID_UDFTypeId to field 0 of UserDefinedFieldType with
        // DeleteMethod.Nothing, the unique-name array holding only ShortName, and a null default
        // sort field.
        super( USERDEFINEDCODE_BO_NAME, USERDEFINEDCODE_SERVER_BO_NAME,
               USERDEFINEDCODE_INTEGRATION_BO_NAME, tableAlias, databaseName, false, false,
               primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs,
               fieldIdsByName, fieldIdsByColumn, joinedObjects, uniqueFieldNames,
               defaultSortField, false );
    
        // create the sequenced field info
        sequenceNumber = new SequenceNumberDef ( this, new int[]
                                                   {
                                                       ID_UDFTypeId,
                                                       ID_SequenceNum,
                                                   } );
        // create uniqueness constraints
        uniqueConstraints = new UniqueConstraintDef[]
                              {
                                  new UniqueConstraintDef ( this,
                                                            new int[]
                                                            {
                                                                ID_UDFTypeId,
                                                                ID_ShortName,
                                                                
                                                            },
                                                            "null" ),
                              };
    }
    
    /**
     * Labels the definition with its business object name for logs and debugging.
     */
    @Override
    public String toString()
    {
        // For example this yields the text BusinessObjectDef[UserDefinedCode].
        return ( "BusinessObjectDef[" + USERDEFINEDCODE_BO_NAME + "]" );
    }
    
    /**
     * States that UserDefinedCode records may be created through this definition; the sequence and
     * uniqueness data set up in the constructor both name UDFTypeId as their first field.
     */
    @Override
    public boolean canCreate()
    {
        // The result is a constant true, independent of any field or state.
        return( true );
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
