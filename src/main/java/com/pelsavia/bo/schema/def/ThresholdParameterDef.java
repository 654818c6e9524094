/*
 * Describes the ThresholdParameter business object, backed by table thrsparm, with thirteen fields
 * mapped to its columns through "=thrsparm.column" expressions. Every field is defined with
 * FieldAccess.ReadOnly. The static arrays are built first, and lookup maps by field name and by
 * integration name are then derived from fieldDefs. After that the single THRESHOLDPARAMETER_DEF
 * instance is created through a private constructor. The constructor passes everything to
 * StaticBusinessObjectDef and attaches a sequence-number definition on the SequenceNumber field.
 * The definition marks itself global, refuses creation and reports empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * The constructor is private, so THRESHOLDPARAMETER_DEF is the only instance.
 */
public class ThresholdParameterDef
    extends StaticBusinessObjectDef
{
    public static final String THRESHOLDPARAMETER_BO_NAME = "ThresholdParameter";

    public static final String THRESHOLDPARAMETER_SERVER_BO_NAME = "ThresholdParameter";

    /**
     * Unlike the business object and server names, this integration name is also
     * "ThresholdParameter". fieldIndexByKey is built from fieldDefs by the integration-name
     * helper.
     */
    public static final String THRESHOLDPARAMETER_INTEGRATION_BO_NAME = "ThresholdParameter";

    /**
     * Every field expression begins with this table name, so a rename has to be repeated in all
     * thirteen expressions.
     */
    private static final String tableName = "thrsparm";

    private static final String databaseName = "PMDB";

    // Field ids.
    public static final int ID_ThresholdParameterId = 0;

    /**
     * Each ID_ constant equals its FieldDef's position in fieldDefs, 0 to 12. Field 0 is the only
     * primary key field. Its last argument,
     * "filterable,true|orderable,true|name,ObjectId|access,ReadOnly", is a list of key,value pairs
     * separated by '|'. In it the name pair is ObjectId, not the FLD name.
     */
    public static final String FLD_ThresholdParameterId = "ThresholdParameterId";

    /**
     * Field 1 is the only field with type code 4007, and its pair string is null. It is the single
     * field the constructor wraps in the SequenceNumberDef, so renumbering it means updating that
     * constructor call too.
     */
    public static final int ID_SequenceNumber = 1;

    public static final String FLD_SequenceNumber = "SequenceNumber";

    /**
     * Fields 2 to 4, WbsFlag, ActivityFlag and ResourceFlag, share type code 4017. None of them
     * carries a pair string.
     */
    public static final int ID_WbsFlag = 2;

    public static final String FLD_WbsFlag = "WbsFlag";

    /**
     * ActivityFlag reads the task_flag column, so the field name and the column name do not match.
     */
    public static final int ID_ActivityFlag = 3;

    public static final String FLD_ActivityFlag = "ActivityFlag";

    public static final int ID_ResourceFlag = 4;

    public static final String FLD_ResourceFlag = "ResourceFlag";

    /**
     * Field 5 passes FieldDef.parseNumber("12") in the same slot where TemplateCategoryName passes
     * 255. ThresholdFieldName refers to this field by its name string.
     */
    public static final int ID_ThresholdParameterType = 5;

    public static final String FLD_ThresholdParameterType = "ThresholdParameterType";

    /**
     * Field 6 passes parseNumber("80"). Its pair string names it Name. In this definition and
     * several below, the pair string is written after a leading comma on its own line, but it is
     * still the final positional argument.
     */
    public static final int ID_ThresholdParameterName = 6;

    public static final String FLD_ThresholdParameterName = "ThresholdParameterName";

    /**
     * Field 7 is the only field with type code 4011, and it passes parseNumber("40"). Its
     * fourth-from-last slot holds the literal "ThresholdParameterType", not the
     * FLD_ThresholdParameterType constant, so renaming that constant leaves the literal unchanged.
     * Its pair string names it Type.
     */
    public static final int ID_ThresholdFieldName = 7;

    public static final String FLD_ThresholdFieldName = "ThresholdFieldName";

    /**
     * Field 8 passes parseNumber("80") like ThresholdParameterName. Unlike that field, its last
     * argument is null, so it carries no pair string.
     */
    public static final int ID_ThresholdShortName = 8;

    public static final String FLD_ThresholdShortName = "ThresholdShortName";

    /**
     * Fields 9 and 10 share type code 4001, and fields 11 and 12 share 4010, the same code as the
     * text fields above. For these four fields the name pair in the string matches the FLD name.
     */
    public static final int ID_CreateDate = 9;

    public static final String FLD_CreateDate = "CreateDate";

    /**
     * Reads the update_date column; the field name and the column name differ.
     */
    public static final int ID_LastUpdateDate = 10;

    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int ID_CreateUser = 11;

    public static final String FLD_CreateUser = "CreateUser";

    /**
     * Reads the update_user column, mirroring how LastUpdateDate reads update_date.
     */
    public static final int ID_LastUpdateUser = 12;

    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    // Primary key field ids.
    private static final int[] primaryKeyFieldIds = {
              ID_ThresholdParameterId
    };

    // Auxiliary field ids.
    private static final int[] auxiliaryFieldIds =
    {
    };

    // Field names that make up the "name" of an instance of this business
    // object; suitable for use in displays or on reports.
    private static final String[] nameFieldNames =
    null;

    // Default ordering field
    private static final String defaultOrderField = null;

    // Joined objects (relationships)
    private static final JoinedObjectDef[] joinedObjectDefs =
    {
    };

    // Field definitions.
    private static final FieldDef[] fieldDefs =
    {
            new FieldDef(
                  ID_ThresholdParameterId,                                   // fieldId
                  FLD_ThresholdParameterId,                               // name
                  "=thrsparm.thresh_parm_id",                  // expression
                  "",
                  "",
                  4006,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  "filterable,true|orderable,true|name,ObjectId|access,ReadOnly"
            ),
            new FieldDef(
                  ID_SequenceNumber,                                   // fieldId
                  FLD_SequenceNumber,                               // name
                  "=thrsparm.seq_num",                  // expression
                  "",
                  "",
                  4007,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
            new FieldDef(
                  ID_WbsFlag,                                   // fieldId
                  FLD_WbsFlag,                               // name
                  "=thrsparm.wbs_flag",                  // expression
                  "",
                  "",
                  4017,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
            new FieldDef(
                  ID_ActivityFlag,                                   // fieldId
                  FLD_ActivityFlag,                               // name
                  "=thrsparm.task_flag",                  // expression
                  "",
                  "",
                  4017,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
            new FieldDef(
                  ID_ResourceFlag,                                   // fieldId
                  FLD_ResourceFlag,                               // name
                  "=thrsparm.rsrc_flag",                  // expression
                  "",
                  "",
                  4017,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
            new FieldDef(
                  ID_ThresholdParameterType,                                   // fieldId
                  FLD_ThresholdParameterType,                               // name
                  "=thrsparm.thresh_parm_type",                  // expression
                  "",
                  "",
                  4010,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
                  false,
                  false,
                  false,
                  false,

                  null,
                  null,
                  null,
                  null,
                  FieldDef.parseNumber("12"),
                  null,
                  null,
                  null
            ),
            new FieldDef(
                  ID_ThresholdParameterName,                                   // fieldId
                  FLD_ThresholdParameterName,                               // name
                  "=thrsparm.thresh_parm_name",                  // expression
                  "",
                  "",
                  4010,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
                  false,
                  false,
                  false,
                  false,

                  null,
                  null,
                  null,
                  null,
                  FieldDef.parseNumber("80"),
                  null,
                  null
                ,"filterable,true|orderable,true|name,Name|access,ReadOnly"
            ),
            new FieldDef(
                  ID_ThresholdFieldName,                                   // fieldId
                  FLD_ThresholdFieldName,                               // name
                  "=thrsparm.thresh_field_name",                  // expression
                  "",
                  "",
                  4011,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
                  false,
                  false,
                  false,
                  false,

                  null,
                  null,
                  null,
                  "ThresholdParameterType",
                  FieldDef.parseNumber("40"),
                  null,
                  null
                ,"filterable,true|orderable,true|name,Type|access,ReadOnly"
            ),
            new FieldDef(
                  ID_ThresholdShortName,                                   // fieldId
                  FLD_ThresholdShortName,                               // name
                  "=thrsparm.thresh_short_name",                  // expression
                  "",
                  "",
                  4010,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
                  false,
                  false,
                  false,
                  false,

                  null,
                  null,
                  null,
                  null,
                  FieldDef.parseNumber("80"),
                  null,
                  null,
                  null
            ),
            new FieldDef(
                  ID_CreateDate,                                   // fieldId
                  FLD_CreateDate,                               // name
                  "=thrsparm.create_date",                  // expression
                  "",
                  "",
                  4001,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  null
                ,"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
            ),
            new FieldDef(
                  ID_LastUpdateDate,                                   // fieldId
                  FLD_LastUpdateDate,                               // name
                  "=thrsparm.update_date",                  // expression
                  "",
                  "",
                  4001,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  null
                ,"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
            ),
            new FieldDef(
                  ID_CreateUser,                                   // fieldId
                  FLD_CreateUser,                               // name
                  "=thrsparm.create_user",                  // expression
                  "",
                  "",
                  4010,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  null
                ,"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
            ),
            new FieldDef(
                  ID_LastUpdateUser,                                   // fieldId
                  FLD_LastUpdateUser,                               // name
                  "=thrsparm.update_user",                  // expression
                  "",
                  "",
                  4010,                      // type
                  FieldAccess.ReadOnly,                                        // access
                  null,
                  null,
                  FieldRollupType.NONE,                                    // rollupType
                  null,
                  null,
                  0x0457,
                  null,

                  // flags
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
                  null
                ,"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
            ),
    };

    // Searches
    private static String[] searchIndices =
    {
    };

    /**
     * Null, so getSearchDisplayField returns null.
     */
    private static String searchDisplayField = null;

    /**
     * Both search arrays are empty rather than null, so callers get zero-length arrays.
     */
    private static String[] searchStoredFields =
    {
    };


    // Hashed index by field name.
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);

    // Hashed index by local integration name.
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

    // Static business object definition instance
    public static final ThresholdParameterDef THRESHOLDPARAMETER_DEF = new ThresholdParameterDef();

    /**
     * Always returns true. TemplateCategoryDef does not override this method, so it keeps the
     * parent's result.
     */
    @Override
    public boolean isGlobal()
    {
        return true;
    }

    /**
     * This runs during class initialization when THRESHOLDPARAMETER_DEF is assigned, after
     * fieldDefs and both maps are built. Moving that declaration above them would pass null arrays
     * and maps to the parent.
     */
    private ThresholdParameterDef()
    {
        // nameFieldNames is null here, not an empty array, and it is passed through unchanged. The
        // joined-object and auxiliary arrays are empty.
        super(THRESHOLDPARAMETER_BO_NAME,
              THRESHOLDPARAMETER_SERVER_BO_NAME,
              THRESHOLDPARAMETER_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyFieldIds,
              auxiliaryFieldIds,
              -1,
              -1,
              fieldDefs,
              fieldIndexByName,
              fieldIndexByKey,
              joinedObjectDefs,
              nameFieldNames,
              defaultOrderField,
              false);

        // sequenceNumber is a parent field set after super returns because the SequenceNumberDef
        // needs this. It lists only ID_SequenceNumber. No unique constraint is defined here.
        sequenceNumber = new SequenceNumberDef(this,
                                               new int[] {
                                                   ID_SequenceNumber
                                               }); // Field ids.
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[ThresholdParameter]";
    }

    /**
     * Indicates whether a ThresholdParameter may be created.
     */
    @Override
    public boolean canCreate()
    {
        // Always false, so the definition never allows a ThresholdParameter to be created.
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the same static empty array on every call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
