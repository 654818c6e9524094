/*
 * Describes the UserDefinedFieldType business object for the data access layer as one shared
 * instance, built only from static data that maps each field to a column of the udftype table in
 * schema PMDB. Java runs static initializers in textual order, so the field definitions, the name
 * maps and the search settings all exist before the singleton below them is built and handed to
 * the superclass constructor. The constructor then adds a unique constraint. The overrides mark
 * the object as global, not creatable, and without search indexing.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;

import java.util.Map;

/**
 * This class is the metadata description of business object, UserDefinedFieldType, which can be used by the data access
 * layer.
 */
public class UserDefinedFieldTypeDef extends StaticBusinessObjectDef {

    /**
     * The business object name and the server name are the same string, while integration code
     * knows the object by the shorter name UDFType.
     */
    public static final String USERDEFINEDFIELDTYPE_BO_NAME = "UserDefinedFieldType";
    public static final String USERDEFINEDFIELDTYPE_SERVER_BO_NAME = "UserDefinedFieldType";
    public static final String USERDEFINEDFIELDTYPE_INTEGRATION_BO_NAME = "UDFType";

    /**
     * The table name, together with the schema below, is passed to the superclass constructor and
     * matches the udftype prefix used by every column expression in the field definitions.
     */
    private static final String tableName = "udftype";

    private static final String dbSchema = "PMDB";

    // static field ids and names
    public static final int ID_UDFTypeId = 0;
    /**
     * Each ID constant equals both the first FieldDef argument and the array position of its
     * definition, from 0 for UDFTypeId to 20 for LastUpdateUser, so an ID can index fieldDefs
     * directly; inserting a field means renumbering every later ID and entry together.
     */
    public static final String FLD_UDFTypeId = "UDFTypeId";
    public static final int ID_UDFBusinessObjectType = 1;
    public static final String FLD_UDFBusinessObjectType = "UDFBusinessObjectType";
    public static final int ID_UDFTypeName = 2;
    public static final String FLD_UDFTypeName = "UDFTypeName";
    public static final int ID_UpperUDFTypeName = 3;
    public static final String FLD_UpperUDFTypeName = "UpperUDFTypeName";
    public static final int ID_UDFTypeLabel = 4;
    public static final String FLD_UDFTypeLabel = "UDFTypeLabel";
    public static final int ID_UpperUDFTypeLabel = 5;
    public static final String FLD_UpperUDFTypeLabel = "UpperUDFTypeLabel";
    public static final int ID_UDFDataType = 6;
    public static final String FLD_UDFDataType = "UDFDataType";
    public static final int ID_SecureCodeFlag = 7;
    public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
    public static final int ID_UDFShortNameLen = 8;
    public static final String FLD_UDFShortNameLen = "UDFShortNameLen";
    public static final int ID_IsCalculated = 9;
    public static final String FLD_IsCalculated = "IsCalculated";
    public static final int ID_IsConditional = 10;
    public static final String FLD_IsConditional = "IsConditional";
    public static final int ID_Formula = 11;
    public static final String FLD_Formula = "Formula";
    public static final int ID_IndicatorExpression = 12;
    public static final String FLD_IndicatorExpression = "IndicatorExpression";
    public static final int ID_DisplayDataFlag = 13;
    public static final String FLD_DisplayDataFlag = "DisplayDataFlag";
    public static final int ID_DisplayIndicatorFlag = 14;
    public static final String FLD_DisplayIndicatorFlag = "DisplayIndicatorFlag";
    public static final int ID_SummaryIndicatorExpression = 15;
    public static final String FLD_SummaryIndicatorExpression = "SummaryIndicatorExpression";
    public static final int ID_SummaryMethod = 16;
    public static final String FLD_SummaryMethod = "SummaryMethod";
    public static final int ID_CreateDate = 17;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 18;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 19;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 20;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * Field 0, UDFTypeId, is the only primary key field, and there are no secondary keys.
     */
    private static final int[] primaryKeyIds = new int[] {0 };
    private static final int[] secondaryKeyIds = new int[] { };
    /**
     * A UDF type is identified naturally by subject area, label and data type together; the unique
     * constraint set in the constructor covers only the first two of these.
     */
    private static final String[] naturalKeyFields = new String[] { FLD_UDFBusinessObjectType, FLD_UDFTypeLabel,
            FLD_UDFDataType };
    private static final String sortExpression = null;
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

    /**
     * Each entry gives the field id, its name and a column expression that starts with "=",
     * followed by access, default and extra settings; the last string holds pipe-separated
     * key,value pairs such as name,ObjectId for field 0. Fields 3 and 5 are read-only upper()
     * copies of the name and label columns. Fields 9 and 10 carry two dialect variants, in {ORA}
     * and {SS} sections, that yield N or Y. For example, a null formula gives IsCalculated N and a
     * formula of a+b gives Y, and the {SS} variant also gives N for an empty string. Their
     * metadata marks both fields ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
            new FieldDef(0, FLD_UDFTypeId, "=udftype.udf_type_id", "", "", 4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                    null, null, null, "filterable,true|orderable,true|name,ObjectId"),
            new FieldDef(1, FLD_UDFBusinessObjectType, "=udftype.table_name", "", "", 4011, FieldAccess.None,
                    UDFBusinessObjectType.getUDFBusinessObjectType("task").toString(), null, FieldRollupType.NONE, null,
                    null, 1111, null, false, false, true, false, null, null, null, "UDFBusinessObjectType", null, null,
                    null, "filterable,true|orderable,true|name,SubjectArea|enumType,UDFSubjectArea"),
            new FieldDef(2, FLD_UDFTypeName, "=udftype.udf_type_name", "", "", 4010, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                    FieldDef.parseNumber("32"), null, null, null),
            new FieldDef(3, FLD_UpperUDFTypeName, "=upper(udftype.udf_type_name)", "", "", 4010, FieldAccess.ReadOnly,
                    null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                    null, null, null, null, null, null),
            new FieldDef(4, FLD_UDFTypeLabel, "=udftype.udf_type_label", "", "", 4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                    FieldDef.parseNumber("40"), null, null,
                    "filterable,true|orderable,true|name,Title|notEmpty,true"),
            new FieldDef(5, FLD_UpperUDFTypeLabel, "=upper(udftype.udf_type_label)", "", "", 4010, FieldAccess.ReadOnly,
                    null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                    null, null, null, null, null, null),
            new FieldDef(6, FLD_UDFDataType, "=udftype.logical_data_type", "", "", 4011, FieldAccess.None,
                    UDFDataType.getUDFDataType("ft_text").toString(), null, FieldRollupType.NONE, null, null, 1111,
                    null, false, false, true, false, null, null, null, "UDFDataType", null, null, null,
                    "filterable,true|orderable,true|name,DataType"),
            new FieldDef(7, FLD_SecureCodeFlag, "=udftype.super_flag", "", "", 4009, FieldAccess.None, "false", null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                    null, null, null, "filterable,true|orderable,true|name,IsSecureCode"),
            new FieldDef(8, FLD_UDFShortNameLen, "=udftype.udf_code_short_len", "", "", 4007, FieldAccess.None, "7",
                    null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null,
                    FieldDef.parseNumber("1"), FieldDef.parseNumber("20"), null, null, null, null, null),
            new FieldDef(9, FLD_IsCalculated,
                    "={ORA}decode(udftype.formula, null, \'N\', \'Y\'){/ORA} {SS}CASE WHEN formula='' THEN \'N\' WHEN formula is null THEN \'N\' ELSE \'Y\' END{/SS}",
                    "", "", 4017, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false,
                    false, false, false, null, null, null, null, null, null, null,
                    "name,IsCalculated|filterable,true|orderable,true|access,ReadOnly|ODSExposed,false"),
            new FieldDef(10, FLD_IsConditional,
                    "={ORA}decode(udftype.indicator_expression, null, \'N\', \'Y\'){/ORA} {SS}CASE WHEN udftype.indicator_expression='' THEN \'N\' WHEN udftype.indicator_expression is null THEN \'N\' ELSE \'Y\' END{/SS}",
                    "", "", 4017, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, false,
                    false, false, false, null, null, null, null, null, null, null,
                    "name,IsConditional|filterable,true|orderable,true|access,ReadOnly|ODSExposed,false"),
            new FieldDef(11, FLD_Formula, "=udftype.formula", "", "", 4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    FieldDef.parseNumber("4000"), null, null, null),
            new FieldDef(12, FLD_IndicatorExpression, "=udftype.indicator_expression", "", "", 4010, FieldAccess.None,
                    null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                    null, null, FieldDef.parseNumber("4000"), null, null, null),
            new FieldDef(13, FLD_DisplayDataFlag, "=udftype.disp_data_flag", "", "", 4009, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    FieldDef.parseNumber("3"), null, null, null),
            new FieldDef(14, FLD_DisplayIndicatorFlag, "=udftype.disp_indicator_flag", "", "", 4009, FieldAccess.None,
                    null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                    null, null, FieldDef.parseNumber("3"), null, null, null),
            new FieldDef(15, FLD_SummaryIndicatorExpression, "=udftype.summary_indicator_expression", "", "", 4010,
                    FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false,
                    false, null, null, null, null, FieldDef.parseNumber("4000"), null, null, null),
            new FieldDef(16, FLD_SummaryMethod, "=udftype.summary_method", "", "", 4010, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    FieldDef.parseNumber("60"), null, null, null),
            new FieldDef(17, FLD_CreateDate, "=udftype.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(18, FLD_LastUpdateDate, "=udftype.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(19, FLD_CreateUser, "=udftype.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(20, FLD_LastUpdateUser, "=udftype.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                    null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };

    /**
     * The three search settings stay empty or null, so the getters at the end of the class report
     * no search indices, no display field and no stored fields.
     */
    private static String[] searchIndices = new String[0];

    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];

    /**
     * This map and the next are built once from fieldDefs while the class loads, and the
     * superclass receives both of them; they must stay below fieldDefs, or they would be built
     * from a null array.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    /**
     * This map comes from fieldIndexByIntegrationName even though the field is named for
     * upper-case names; it is passed to the superclass in the slot after the plain name map.
     */
    private static final Map<String, Integer> fieldIdsByUpperName = fieldIndexByIntegrationName(fieldDefs);

    /**
     * This is the only instance, because the constructor is private. It is declared last among the
     * static fields so that every array and map it passes to the superclass is already set; moving
     * this line higher would hand nulls to the superclass constructor.
     */
    public static final UserDefinedFieldTypeDef USERDEFINEDFIELDTYPE_DEF = new UserDefinedFieldTypeDef();

    @Override
    public boolean isGlobal() {
        return true;
    }

    /**
     * The constructor is private, so callers reach this definition only through
     * USERDEFINEDFIELDTYPE_DEF.
     */
    private UserDefinedFieldTypeDef() {
        // The superclass receives the three names, the table and schema, both key arrays,
        // fieldDefs with its two lookup maps, the joined definitions (an empty array), the natural
        // key fields and the sort expression (null). After it returns, the constructor replaces
        // uniqueConstraints with one constraint over field ids 1 and 4, UDFBusinessObjectType and
        // UDFTypeLabel. As a result, two types in the same subject area cannot share a label even
        // when their data types differ.
        super(USERDEFINEDFIELDTYPE_BO_NAME, USERDEFINEDFIELDTYPE_SERVER_BO_NAME, USERDEFINEDFIELDTYPE_INTEGRATION_BO_NAME,
                tableName, dbSchema, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs,
                fieldIdsByName, fieldIdsByUpperName, joinedObjectDefs, naturalKeyFields, sortExpression, false);

        // unique constraint
        this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 1, 4 }, "null") };
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[" + USERDEFINEDFIELDTYPE_BO_NAME + "]";
    }



    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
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
