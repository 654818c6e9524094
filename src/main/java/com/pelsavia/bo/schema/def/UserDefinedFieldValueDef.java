/*
 * Describes how user-defined field values in the udfvalue table of the PMDB database are exposed
 * as a business object, as one static definition object. Constant field indices and names feed a
 * table of FieldDef entries, each tying a field to a column or SQL expression. The private
 * constructor passes those entries, the key indices, two name lookup maps and three join
 * definitions to StaticBusinessObjectDef, then adds a unique constraint on the key pair.
 * Everything is built by static initializers, which Java runs in textual order, so the arrays and
 * maps must stay declared above the singleton that passes them to super. The overridden methods
 * report that the object can be created and that it has no search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Keeps no instance state of its own; every value lives in a static field, and the private
 * constructor means callers reach the definition only through USERDEFINEDFIELDVALUE_DEF.
 */
public class UserDefinedFieldValueDef extends StaticBusinessObjectDef
{
    /**
     * Passed to super as the first name and also used as the source object name in each of the
     * three joined-object definitions below, so changing it changes the joins too.
     */
    public static final String USERDEFINEDFIELDVALUE_BO_NAME = "UserDefinedFieldValue";        //  NOI18N
	/**
	 * Has the same text as the business object name but is a separate constant, so the server name
	 * can change without touching the joins that use the other one.
	 */
	public static final String USERDEFINEDFIELDVALUE_SERVER_BO_NAME = "UserDefinedFieldValue";        //  NOI18N
	/**
	 * The integration name is the only one of the three names that differs from the others.
	 */
	public static final String USERDEFINEDFIELDVALUE_INTEGRATION_BO_NAME = "UDFValue";        //  NOI18N

    /**
     * The column expressions in fieldDefs and the join conditions write the table as udfvalue
     * inside plain string literals, so renaming the table here alone would leave those strings
     * naming the old table.
     */
    private static final String tableName = "udfvalue";        //  NOI18N
    /**
     * Handed to the base class together with the table name; nothing else in this class reads it.
     */
    private static final String databaseName = "PMDB";          //  NOI18N

    //  The names of the table's fields.  Use
    //  these rather than strings to specify
    //  field names.
    public static final int ID_UDFTypeId=0;        //  NOI18N
    /**
     * Each ID_ value equals the position of its entry in fieldDefs, which lists fields in ID order
     * from 0 to 29. Adding a field follows the same pattern: the next ID, a FLD_ name, and an
     * entry appended at that position. UDFTypeId is the first key component, maps to
     * udfvalue.udf_type_id, is the join source for UserDefinedFieldType, and its property string
     * exposes it as UDFTypeObjectId with refersTo UDFType.
     */
    public static final String FLD_UDFTypeId="UDFTypeId";        //  NOI18N
    public static final int ID_ForeignKeyId=1;        //  NOI18N
    /**
     * Second key component, mapped to udfvalue.fk_id and exposed as ForeignObjectId; it appears in
     * the primary key, keyFieldNames and the unique constraint, so all three need changing
     * together.
     */
    public static final String FLD_ForeignKeyId="ForeignKeyId";        //  NOI18N
    public static final int ID_ProjectId=2;        //  NOI18N
    /**
     * Maps to udfvalue.proj_id and is the source field of the Project join; its FieldDef passes
     * FieldAccess.None while its property string carries access,ReadOnly.
     */
    public static final String FLD_ProjectId="ProjectId";        //  NOI18N
    public static final int ID_UDFText=3;        //  NOI18N
    /**
     * Text and the Indicator entry below both map to udfvalue.udf_text, so they read the same
     * stored column. They differ in their type code, and Indicator also carries the UDF_RAGType
     * argument and the UDFIndicator enum type in its properties.
     */
    public static final String FLD_UDFText="UDFText";        //  NOI18N
    public static final int ID_UDFRAGType=4;        //  NOI18N
    /**
     * Indicator's property string hides it from ODS with ODSExposed,false, while Text has an
     * ODSName of UDFText.
     */
    public static final String FLD_UDFRAGType="UDFRAGType";        //  NOI18N
    public static final int ID_UDFNumber=5;        //  NOI18N
    /**
     * Double, Integer and Cost all map to udfvalue.udf_number. Only Double passes the two parsed
     * numbers -1000000000000 and 1000000000000 and keeps an ODSName; Integer and Cost are marked
     * ODSExposed,false.
     */
    public static final String FLD_UDFNumber="UDFNumber";        //  NOI18N
    public static final int ID_UDFInteger=6;        //  NOI18N
    /**
     * Shares the udf_number column with Double and Cost under a different type code, and has no
     * notNull property, unlike Cost.
     */
    public static final String FLD_UDFInteger="UDFInteger";        //  NOI18N
    public static final int ID_UDFCost=7;        //  NOI18N
    /**
     * Cost's property string sets notNull,true together with xsdNillable,true, the same pairing
     * used by Text, the two date fields and UDFCodeObjectId.
     */
    public static final String FLD_UDFCost="UDFCost";        //  NOI18N
    public static final int ID_UDFStartDate=8;        //  NOI18N
    /**
     * StartDate and FinishDate both map to udfvalue.udf_date; only StartDate keeps an ODSName,
     * UDFDate.
     */
    public static final String FLD_UDFStartDate="UDFStartDate";        //  NOI18N
    public static final int ID_UDFEndDate=9;        //  NOI18N
    /**
     * Uses the same udf_date column as StartDate but a different type code and ODSExposed,false.
     */
    public static final String FLD_UDFEndDate="UDFEndDate";        //  NOI18N
    public static final int ID_UDFBusinessObjectType=10;        //  NOI18N
    /**
     * Reads udftype.table_name, so its value exists only through the UserDefinedFieldType join; it
     * is ReadOnly and uses the UDFBusinessObjectType enum argument.
     */
    public static final String FLD_UDFBusinessObjectType="UDFBusinessObjectType";        //  NOI18N
    public static final int ID_UDFBusinessObjectType2=11;        //  NOI18N
    /**
     * Reads udfvalue.table_name from the value row itself instead of the type row, is
     * FieldAccess.ServerOnly and has no property string. It shares the UDFBusinessObjectType
     * argument with the previous field.
     */
    public static final String FLD_UDFBusinessObjectType2="UDFBusinessObjectType2";        //  NOI18N
    public static final int ID_UDFTypeName=12;        //  NOI18N
    /**
     * This and the next two fields read udftype columns through the join; the name entry passes
     * the parsed number 32 and has no property string.
     */
    public static final String FLD_UDFTypeName="UDFTypeName";        //  NOI18N
    public static final int ID_UDFTypeLabel=13;        //  NOI18N
    /**
     * Reads udftype.udf_type_label, is ReadOnly and passes the parsed number 40; exposed as
     * UDFTypeTitle.
     */
    public static final String FLD_UDFTypeLabel="UDFTypeLabel";        //  NOI18N
    public static final int ID_UDFDataType=14;        //  NOI18N
    /**
     * Reads udftype.logical_data_type with the UDFDataType enum argument; its FieldDef access is
     * None while its properties say ReadOnly.
     */
    public static final String FLD_UDFDataType="UDFDataType";        //  NOI18N
    public static final int ID_UDFCodeId=15;        //  NOI18N
    /**
     * Maps to udfvalue.udf_code_id and is the source field of the UserDefinedCode join; notNull
     * with xsdNillable as for the other optional values.
     */
    public static final String FLD_UDFCodeId="UDFCodeId";        //  NOI18N
    public static final int ID_UDFCodeShortName=16;        //  NOI18N
    /**
     * Reads udfcode.short_name through the UserDefinedCode join, passing the parsed number 60, and
     * is exposed as CodeValue.
     */
    public static final String FLD_UDFCodeShortName="UDFCodeShortName";        //  NOI18N
    public static final int ID_UDFCodeName=17;        //  NOI18N
    /**
     * Reads udfcode.udf_code_name through the same join, passing 120, and is exposed as
     * Description.
     */
    public static final String FLD_UDFCodeName="UDFCodeName";        //  NOI18N
    public static final int ID_SecureCodeFlag=18;        //  NOI18N
    /**
     * Reads udftype.super_flag through the type join; ReadOnly and without a property string.
     */
    public static final String FLD_SecureCodeFlag="SecureCodeFlag";        //  NOI18N
    public static final int ID_CreateDate=19;        //  NOI18N
    /**
     * This and the next three audit fields map to udfvalue create and update columns, are ReadOnly
     * in both the access argument and the properties, and list name first in their property
     * strings.
     */
    public static final String FLD_CreateDate="CreateDate";        //  NOI18N
    public static final int ID_LastUpdateDate=20;        //  NOI18N
    /**
     * Maps to udfvalue.update_date with the same type code as CreateDate.
     */
    public static final String FLD_LastUpdateDate="LastUpdateDate";        //  NOI18N
    public static final int ID_CreateUser=21;        //  NOI18N
    /**
     * Maps to udfvalue.create_user with the text type code used by the other string columns.
     */
    public static final String FLD_CreateUser="CreateUser";        //  NOI18N
    public static final int ID_LastUpdateUser=22;        //  NOI18N
    /**
     * Maps to udfvalue.update_user, matching CreateUser.
     */
    public static final String FLD_LastUpdateUser="LastUpdateUser";        //  NOI18N
    public static final int ID_IsBaseline=23;        //  NOI18N
    /**
     * Computed with Oracle decode over the joined project row: a null project.orig_proj_id gives
     * 'N' and any other value gives 'Y'. For example, orig_proj_id 42 yields 'Y'.
     */
    public static final String FLD_IsBaseline="IsBaseline";        //  NOI18N
    public static final int ID_IsScenario=24;        //  NOI18N
    /**
     * decode compares project.orig_proj_id with project.proj_id and gives 'Y' only when they are
     * equal. For example, 42 and 42 yield 'Y', while 42 and 57 yield 'N'. Unlike IsBaseline it is
     * FieldAccess.ReadOnly and has no property string.
     */
    public static final String FLD_IsScenario="IsScenario";        //  NOI18N
    public static final int ID_IsTypeCalculated=25;        //  NOI18N
    /**
     * 'Y' when udftype.formula is not null and 'N' when it is null, following the same decode
     * pattern as IsBaseline.
     */
    public static final String FLD_IsTypeCalculated="IsTypeCalculated";        //  NOI18N
    public static final int ID_IsTypeConditional=26;        //  NOI18N
    /**
     * 'Y' when udftype.indicator_expression is set, the same column that ConditionalExpression
     * returns directly.
     */
    public static final String FLD_IsTypeConditional="IsTypeConditional";        //  NOI18N
    public static final int ID_ConditionalExpression=27;        //  NOI18N
    /**
     * Returns the raw udftype.indicator_expression text, passing the parsed number 4000, the
     * largest such number in the table.
     */
    public static final String FLD_ConditionalExpression="ConditionalExpression";        //  NOI18N
    public static final int ID_DisplayIndicatorFlag=28;        //  NOI18N
    /**
     * Reads udftype.disp_indicator_flag with the flag type code and the parsed number 3.
     */
    public static final String FLD_DisplayIndicatorFlag="DisplayIndicatorFlag";        //  NOI18N
    public static final int ID_ConditionalIndicator=29;        //  NOI18N
    /**
     * ConditionalIndicator's FieldDef has no column expression; it lists seven other fields by
     * their FLD_ names in one concatenated string. Those names are literals, not the constants, so
     * renaming any of these fields needs a matching edit there. Its properties make it neither
     * filterable nor orderable.
     */
    public static final String FLD_ConditionalIndicator="ConditionalIndicator";        //  NOI18N

    /*
     * The primary key fields.
     */
    private static final int[] primaryKeyIndices=
    {
        ID_UDFTypeId,
        ID_ForeignKeyId,
        };

    //  The secondary key fields for this business object.
    private static final int[] secondaryKeyIndices=
    {
        };

    /**
     * Names the primary-key fields in the same order as primaryKeyIndices, UDFTypeId then
     * ForeignKeyId; the two arrays are passed to super separately and must change together.
     */
    private static final String[] keyFieldNames=
    {
        FLD_UDFTypeId,
        FLD_ForeignKeyId,
        };

    /**
     * Passed to super as null, so the definition declares no discriminator field.
     */
    private static final String discriminatorField=null;
    /**
     * Each join names a target object, a SQL condition, this object as the source, source field
     * indices from this class and destination field indices in the target, plus
     * DeleteMethod.Nothing. The type join's condition uses =, while the code and project joins use
     * *=; keep each operator as written. The Project join targets the object named Projwbs, and
     * its destination index 27 refers to a field of that object, not of this one.
     */
    private static final JoinedObjectDef[] joinedObjects =
        {
        new JoinedObjectDef("UserDefinedFieldType",        //  NOI18N
            "udfvalue.udf_type_id=udftype.udf_type_id",        //  NOI18N
            USERDEFINEDFIELDVALUE_BO_NAME,                                      //  Source BO
            new int[]{ID_UDFTypeId},                                            //  source fields
            "UserDefinedFieldType",        //  NOI18N
            new int[]{0},                                                       //  Dest Fields
            DeleteMethod.Nothing,
            false),
        new JoinedObjectDef("UserDefinedCode",        //  NOI18N
            "udfvalue.udf_code_id*=udfcode.udf_code_id",        //  NOI18N
            USERDEFINEDFIELDVALUE_BO_NAME,                                      //  Source BO
            new int[]{ID_UDFCodeId},                                            //  source fields
            "UserDefinedCode",        //  NOI18N
            new int[]{0},                                                       //  Dest Fields
            DeleteMethod.Nothing,
            false),
        new JoinedObjectDef("Project",        //  NOI18N
            "udfvalue.proj_id*=project.proj_id",        //  NOI18N
            USERDEFINEDFIELDVALUE_BO_NAME,                                      //  Source BO
            new int[]{ID_ProjectId},                                            //  source fields
            "Projwbs",        //  NOI18N
            new int[]{27},                                                      //  Dest Fields
            DeleteMethod.Nothing,
            false),
        };
    
    /**
    The static field definitions.
    */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_UDFTypeId,
            // Field UDFTypeObjectId
            FLD_UDFTypeId,
            "=udfvalue.udf_type_id",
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
            "filterable,true|orderable,true|name,UDFTypeObjectId|refersTo,UDFType"
            ),
        new FieldDef(
            ID_ForeignKeyId,
            // Field ForeignObjectId
            FLD_ForeignKeyId,
            "=udfvalue.fk_id",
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
            "filterable,true|orderable,true|name,ForeignObjectId"
            ),
        new FieldDef(
            ID_ProjectId,
            // Field ProjectObjectId
            FLD_ProjectId,
            "=udfvalue.proj_id",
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
            false,
            false, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null,
            null, 
            "filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId"
            ),
        new FieldDef(
            ID_UDFText,
            // Field Text
            FLD_UDFText,
            "=udfvalue.udf_text",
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
            "filterable,true|orderable,true|name,Text|notNull,true|xsdNillable,true|ODSName,UDFText"
            ),
        new FieldDef(
            ID_UDFRAGType,
            // Field Indicator
            FLD_UDFRAGType,
            "=udfvalue.udf_text",
            "",
            "",
            4011,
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
            "UDF_RAGType",
            null, 
            null,
            null, 
            "filterable,true|orderable,true|name,Indicator|enumType,UDFIndicator|notNull,true|suppressDefaultWarning,true|xsdMinInclusive,-1|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFNumber,
            // Field Double
            FLD_UDFNumber,
            "=udfvalue.udf_number",
            "",
            "",
            4020,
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
            FieldDef.parseNumber("-1000000000000"),
            FieldDef.parseNumber("1000000000000"), 
            null, 
            null, 
            null,
            null, 
            "filterable,true|orderable,true|name,Double|ODSName,UDFNumber"
            ),
        new FieldDef(
            ID_UDFInteger,
            // Field Integer
            FLD_UDFInteger,
            "=udfvalue.udf_number",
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
            false,
            false, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null,
            null, 
            "filterable,true|orderable,true|name,Integer|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFCost,
            // Field Cost
            FLD_UDFCost,
            "=udfvalue.udf_number",
            "",
            "",
            4002,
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
            "filterable,true|orderable,true|name,Cost|notNull,true|xsdNillable,true|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFStartDate,
            // Field StartDate
            FLD_UDFStartDate,
            "=udfvalue.udf_date",
            "",
            "",
            4015,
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
            "filterable,true|orderable,true|name,StartDate|notNull,true|xsdNillable,true|ODSName,UDFDate"
            ),
        new FieldDef(
            ID_UDFEndDate,
            // Field FinishDate
            FLD_UDFEndDate,
            "=udfvalue.udf_date",
            "",
            "",
            4016,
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
            "filterable,true|orderable,true|name,FinishDate|notNull,true|xsdNillable,true|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFBusinessObjectType,
            // Field UDFTypeSubjectArea
            FLD_UDFBusinessObjectType,
            "=udftype.table_name",
            "",
            "",
            4011,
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
            true,
            false, 
            null, 
            null, 
            null, 
            "UDFBusinessObjectType",
            null, 
            null,
            null, 
            "filterable,true|orderable,true|name,UDFTypeSubjectArea|enumType,UDFSubjectArea|suppressDefaultWarning,true|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFBusinessObjectType2,
            // Field UDFBusinessObjectType2
            FLD_UDFBusinessObjectType2,
            "=udfvalue.table_name",
            "",
            "",
            4011,
            FieldAccess.ServerOnly,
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
            "UDFBusinessObjectType",
            null, 
            null,
            null, 
            null
            ),
        new FieldDef(
            ID_UDFTypeName,
            // Field UDFTypeName
            FLD_UDFTypeName,
            "=udftype.udf_type_name",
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
            true,
            false, 
            null, 
            null, 
            null, 
            null, 
            FieldDef.parseNumber("32"), 
            null,
            null, 
            null
            ),
        new FieldDef(
            ID_UDFTypeLabel,
            // Field UDFTypeTitle
            FLD_UDFTypeLabel,
            "=udftype.udf_type_label",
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
            FieldDef.parseNumber("40"), 
            null,
            null, 
            "filterable,true|orderable,true|name,UDFTypeTitle|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFDataType,
            // Field UDFTypeDataType
            FLD_UDFDataType,
            "=udftype.logical_data_type",
            "",
            "",
            4011,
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
            "UDFDataType",
            null, 
            null,
            null, 
            "filterable,true|orderable,true|name,UDFTypeDataType|suppressDefaultWarning,true|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFCodeId,
            // Field UDFCodeObjectId
            FLD_UDFCodeId,
            "=udfvalue.udf_code_id",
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
            false,
            false, 
            null, 
            null, 
            null, 
            null, 
            null, 
            null,
            null, 
            "filterable,true|orderable,true|name,UDFCodeObjectId|notNull,true|xsdNillable,true"
            ),
        new FieldDef(
            ID_UDFCodeShortName,
            // Field CodeValue
            FLD_UDFCodeShortName,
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
            false,
            false, 
            null, 
            null, 
            null, 
            null, 
            FieldDef.parseNumber("60"), 
            null,
            null, 
            "filterable,true|orderable,true|name,CodeValue|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_UDFCodeName,
            // Field Description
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
            false,
            false, 
            null, 
            null, 
            null, 
            null, 
            FieldDef.parseNumber("120"), 
            null,
            null, 
            "filterable,true|orderable,true|name,Description|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_SecureCodeFlag,
            // Field SecureCodeFlag
            FLD_SecureCodeFlag,
            "=udftype.super_flag",
            "",
            "",
            4009,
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
        new FieldDef(
            ID_CreateDate,
            // Field CreateDate
            FLD_CreateDate,
            "=udfvalue.create_date",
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
            "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
            ),
        new FieldDef(
            ID_LastUpdateDate,
            // Field LastUpdateDate
            FLD_LastUpdateDate,
            "=udfvalue.update_date",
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
            "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
            ),
        new FieldDef(
            ID_CreateUser,
            // Field CreateUser
            FLD_CreateUser,
            "=udfvalue.create_user",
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
            "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
            ),
        new FieldDef(
            ID_LastUpdateUser,
            // Field LastUpdateUser
            FLD_LastUpdateUser,
            "=udfvalue.update_user",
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
            "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
            ),
        new FieldDef(
            ID_IsBaseline,
            // Field IsBaseline
            FLD_IsBaseline,
            "=decode(project.orig_proj_id, null, 'N', 'Y')",
            "",
            "",
            4017,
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
            "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"
            ),
        new FieldDef(
            ID_IsScenario,
            // Field IsScenario
            FLD_IsScenario,
            "=decode(project.orig_proj_id, project.proj_id, 'Y', 'N')",
            "",
            "",
            4017,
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
        new FieldDef(
            ID_IsTypeCalculated,
            // Field IsUDFTypeCalculated
            FLD_IsTypeCalculated,
            "=decode(udftype.formula, null, 'N', 'Y')",
            "",
            "",
            4017,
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
            "name,IsUDFTypeCalculated|filterable,true|orderable,true|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_IsTypeConditional,
            // Field IsUDFTypeConditional
            FLD_IsTypeConditional,
            "=decode(udftype.indicator_expression, null, 'N', 'Y')",
            "",
            "",
            4017,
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
            "name,IsUDFTypeConditional|filterable,true|orderable,true|access,ReadOnly|ODSExposed,false"
            ),
        new FieldDef(
            ID_ConditionalExpression,
            // Field ConditionalExpression
            FLD_ConditionalExpression,
            "=udftype.indicator_expression",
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
            FieldDef.parseNumber("4000"), 
            null,
            null, 
            null
            ),
        new FieldDef(
            ID_DisplayIndicatorFlag,
            // Field DisplayIndicatorFlag
            FLD_DisplayIndicatorFlag,
            "=udftype.disp_indicator_flag",
            "",
            "",
            4009,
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
            FieldDef.parseNumber("3"), 
            null,
            null, 
            null
            ),
        new FieldDef(
            ID_ConditionalIndicator,
            // Field ConditionalIndicator
            FLD_ConditionalIndicator,
            "UDFTypeId,ForeignKeyId,UDFBusinessObjectType,UDFDataType,ConditionalExpression," +
            "DisplayIndicatorFlag,UDFNumber",
            "",
            "",
            4007,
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
            "name,ConditionalIndicator|filterable,false|orderable,false|access,ReadOnly|ODSExposed,false"
            ),
    };

    /** Search Fields */
    private static String[] searchIndices = {};
    /**
     * The three search settings are empty or null and are returned as they are by the getters at
     * the end of the class.
     */
    private static String searchDisplayField=null;
    /**
     * An empty array rather than null, like searchIndices, so callers can iterate it without a
     * null check.
     */
    private static String[] searchStoredFields = {};

    /**
     * Field index lookups passed to the base class.
     */
    private static final Map<String,Integer> fieldIndexByName = fieldIndexByName( fieldDefs);
    /**
     * Both maps are built from fieldDefs during class initialization, the first keyed by field
     * name and the second by integration name. They must stay declared after fieldDefs and before
     * the singleton, which passes them to super.
     */
    private static final Map<String,Integer> fieldIndexByLabel = fieldIndexByIntegrationName( fieldDefs);

    /**
    Singleton instance of the definition.
    */
    public static final UserDefinedFieldValueDef USERDEFINEDFIELDVALUE_DEF=
    new UserDefinedFieldValueDef();

    /**
     * Private constructor.
     */
    private UserDefinedFieldValueDef()
    {
        // Runs while the singleton is being created; all arguments are static fields initialized
        // earlier in textual order. Moving the singleton above them would pass nulls.
        super(
            USERDEFINEDFIELDVALUE_BO_NAME,
			USERDEFINEDFIELDVALUE_SERVER_BO_NAME,				
            USERDEFINEDFIELDVALUE_INTEGRATION_BO_NAME,
            tableName,                 // table/collection name
            databaseName,              // database name
            false,
            false,
            primaryKeyIndices,
            secondaryKeyIndices,
            -1,
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByLabel,
            joinedObjects,
            keyFieldNames,
            discriminatorField,
            false
            );


        // Set after super returns because it passes this; it requires the UDFTypeId and
        // ForeignKeyId pair to be unique, the same pair as the primary key. The last argument is
        // the text null in quotes, not a null reference.
        uniqueConstraints = new UniqueConstraintDef[]
        {
            new UniqueConstraintDef( this, 
				new int[]{ID_UDFTypeId,ID_ForeignKeyId},"null") };
    }

    /**
     * Returns a fixed label instead of building one from the name constants, so renaming the
     * object leaves this text unchanged.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[UserDefinedFieldValue]";
    }

    /**
     * Overrides the base class to report that new instances of this object may be created.
     */
    @Override
    public boolean canCreate()
    {
        // Constant answer; nothing in this class limits creation by field state.
        return true;
    }

    /**
     * Returns the stored array itself, not a copy, so each caller gets the same empty instance.
     */
    @Override
    public String[] getSearchIndices()
    {
        // searchIndices is empty, so a caller looping over the result does nothing.
        return searchIndices;
    }

    /**
     * Returns null because no display field is set for search.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Callers must handle null here, unlike the two array getters, which return empty arrays.
        return searchDisplayField;
    }

    /**
     * Returns the shared empty stored-fields array, not a copy.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Same instance on every call; a change to its contents would be seen by later callers.
        return searchStoredFields;
    }
}
