/*
 * Describes the UserDefinedValueUpdate business object, read from table chgudfvalue in database
 * PMDB, as a fixed set of fields, joins and keys that the StaticBusinessObjectDef base class
 * receives once through the private constructor. Each field pairs an int ID with a name constant,
 * and the FieldDef array maps them to SQL column expressions on chgudfvalue and on the joined
 * tables chghead, udftype, udfvalue, task, users and project. Static initializers run top to
 * bottom, so fieldDefs must exist before the two lookup maps are built from it, and the single
 * instance is created last and handed out by getInstance.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ApprovalStatus;

import java.util.Map;

/**
 * Static definition of the BO named UserDefinedValueUpdate. To obtain a reference to this definition,
 * use the getInstance() method.
 */
public class UserDefinedValueUpdateDef extends StaticBusinessObjectDef
{
    /**
     * Name of the UserDefinedValueUpdate BO
     */
    public static final String USERDEFINEDVALUEUPDATE_BO_NAME = "UserDefinedValueUpdate";

    /**
     * The server and integration names hold the same string as the BO name, but each goes to the
     * base constructor separately, so changing one leaves the others as they are.
     */
    public static final String USERDEFINEDVALUEUPDATE_SERVER_BO_NAME = "UserDefinedValueUpdate";

    public static final String USERDEFINEDVALUEUPDATE_INTEGRATION_BO_NAME = "UserDefinedValueUpdate";

    /**
     * Column expressions and join conditions below spell this table as chgudfvalue, so renaming it
     * means editing those strings too.
     */
    private static final String tableName = "chgudfvalue";

    private static final String databaseId = "PMDB";

    /**
     * The null auxiliary and owner names are passed to the base constructor unchanged.
     */
    private static final String auxiliaryName = null;

    private static final String ownerName = null;

    /**
     * Field IDs run from 0 to 42 with no gaps, in the same order as the entries of fieldDefs, so
     * each ID is also its entry's position in that array. A new field takes the next ID and is
     * appended at that position, next to a matching FLD_ name.
     */
    public static final int ID_TransactionId=0;

    public static final String FLD_TransactionId = "TransactionId";

    /**
     * With TransactionId this forms primaryKeyIds, which lists UDFTypeId first as {1, 0}.
     */
    public static final int ID_UDFTypeId=1;

    public static final String FLD_UDFTypeId = "UDFTypeId";

    public static final int ID_WbsId=2;

    public static final String FLD_WbsId = "WbsId";

    /**
     * Read from chgudfvalue.fk_id. The Activity join matches it to task.task_id, and that join is
     * what supplies WbsId from task.wbs_id.
     */
    public static final int ID_ForeignKeyId=3;

    public static final String FLD_ForeignKeyId = "ForeignKeyId";

    public static final int ID_UDFTypeLabel=4;

    public static final String FLD_UDFTypeLabel = "UDFTypeLabel";

    /**
     * Read from the joined udftype row rather than from chgudfvalue, and its integration
     * attributes mark it ReadOnly.
     */
    public static final int ID_UDFDataType=5;

    public static final String FLD_UDFDataType = "UDFDataType";

    public static final int ID_ProjectId=6;

    public static final String FLD_ProjectId = "ProjectId";

    /**
     * Comes from the chghead row joined on transaction_id. Besides the integration name Date, it
     * carries an ODS name of changedate.
     */
    public static final int ID_TransactionDate=7;

    public static final String FLD_TransactionDate = "TransactionDate";

    /**
     * Stored in status_code with a maximum length of 20. Its default is the string form of the
     * ApprovalStatus for "pending", computed once when the class initializes.
     */
    public static final int ID_ApprovalStatus=8;

    public static final String FLD_ApprovalStatus = "ApprovalStatus";

    /**
     * Override fields read the ovr_ columns and Pending fields read the new_ columns of
     * chgudfvalue. Text values allow at most 255 characters.
     */
    public static final int ID_OverrideUdfText=9;

    public static final String FLD_OverrideUdfText = "OverrideUdfText";

    /**
     * Reads the same ovr_udf_text column as OverrideUdfText, but with a different numeric code,
     * the UDF_RAGType enum name and enumType UDFIndicator for integration.
     */
    public static final int ID_OverrideUDFRAGType=10;

    public static final String FLD_OverrideUDFRAGType = "OverrideUDFRAGType";

    public static final int ID_PendingUdfText=11;

    public static final String FLD_PendingUdfText = "PendingUdfText";

    public static final int ID_PendingUDFRAGType=12;

    public static final String FLD_PendingUDFRAGType = "PendingUDFRAGType";

    /**
     * Start and end date fields share one date column, ovr_udf_date or new_udf_date, and differ
     * only by their numeric code.
     */
    public static final int ID_OverrideUdfStartDate=13;

    public static final String FLD_OverrideUdfStartDate = "OverrideUdfStartDate";

    public static final int ID_PendingUdfStartDate=14;

    public static final String FLD_PendingUdfStartDate = "PendingUdfStartDate";

    public static final int ID_OverrideUdfEndDate=15;

    public static final String FLD_OverrideUdfEndDate = "OverrideUdfEndDate";

    public static final int ID_PendingUdfEndDate=16;

    public static final String FLD_PendingUdfEndDate = "PendingUdfEndDate";

    /**
     * Code IDs have a lower bound of 0 and no upper bound.
     */
    public static final int ID_OverrideUdfCodeId=17;

    public static final String FLD_OverrideUdfCodeId = "OverrideUdfCodeId";

    public static final int ID_PendingUdfCodeId=18;

    public static final String FLD_PendingUdfCodeId = "PendingUdfCodeId";

    /**
     * Number fields are limited to -1000000000000 through 1000000000000. The Integer and Cost
     * fields read the same number column but set no range.
     */
    public static final int ID_OverrideUdfNumber=19;

    public static final String FLD_OverrideUdfNumber = "OverrideUdfNumber";

    public static final int ID_PendingUdfNumber=20;

    public static final String FLD_PendingUdfNumber = "PendingUdfNumber";

    public static final int ID_OverrideUdfInteger=21;

    public static final String FLD_OverrideUdfInteger = "OverrideUdfInteger";

    public static final int ID_PendingUdfInteger=22;

    public static final String FLD_PendingUdfInteger = "PendingUdfInteger";

    public static final int ID_OverrideUdfCost=23;

    public static final String FLD_OverrideUdfCost = "OverrideUdfCost";

    public static final int ID_PendingUdfCost=24;

    public static final String FLD_PendingUdfCost = "PendingUdfCost";

    /**
     * The request user fields come from chghead and users and are ReadOnly. The User join links
     * chgudfvalue to chghead and then chghead.request_user_id to users.user_id, listing this
     * field's ID 25.
     */
    public static final int ID_RequestUserId=25;

    public static final String FLD_RequestUserId = "RequestUserId";

    public static final int ID_RequestUserName=26;

    public static final String FLD_RequestUserName = "RequestUserName";

    public static final int ID_RequestUserActualName=27;

    public static final String FLD_RequestUserActualName = "RequestUserActualName";

    public static final int ID_RequestUserEmail=28;

    public static final String FLD_RequestUserEmail = "RequestUserEmail";

    public static final int ID_ApprovalUserId=29;

    public static final String FLD_ApprovalUserId = "ApprovalUserId";

    public static final int ID_ApprovalUserName=30;

    public static final String FLD_ApprovalUserName = "ApprovalUserName";

    /**
     * Its expression is the field name ApprovalUserId rather than a column prefixed with =.
     */
    public static final int ID_ApprovalUserActualName=31;

    public static final String FLD_ApprovalUserActualName = "ApprovalUserActualName";

    public static final int ID_ApprovalDate=32;

    public static final String FLD_ApprovalDate = "ApprovalDate";

    public static final int ID_HeldDate=33;

    public static final String FLD_HeldDate = "HeldDate";

    /**
     * Its expression lists three other fields of this definition, ApprovalStatus, HeldDate and
     * TransactionDate, instead of a column. The field is ReadOnly and defaults to the string
     * false.
     */
    public static final int ID_UpdatedSinceHeld=34;

    public static final String FLD_UpdatedSinceHeld = "UpdatedSinceHeld";

    /**
     * IDs 35 to 42 read the current values from the udfvalue row joined on udf_type_id and fk_id,
     * alongside the override and pending values. They carry no integration attributes.
     */
    public static final int ID_UDFText=35;

    public static final String FLD_UDFText = "UDFText";

    public static final int ID_UDFRAGType=36;

    public static final String FLD_UDFRAGType = "UDFRAGType";

    public static final int ID_UDFNumber=37;

    public static final String FLD_UDFNumber = "UDFNumber";

    public static final int ID_UDFInteger=38;

    public static final String FLD_UDFInteger = "UDFInteger";

    public static final int ID_UDFCost=39;

    public static final String FLD_UDFCost = "UDFCost";

    public static final int ID_UDFStartDate=40;

    public static final String FLD_UDFStartDate = "UDFStartDate";

    public static final int ID_UDFEndDate=41;

    public static final String FLD_UDFEndDate = "UDFEndDate";

    public static final int ID_UDFCodeId=42;

    public static final String FLD_UDFCodeId = "UDFCodeId";

    private static final int[] primaryKeyIds = {1, 0};

    private static final int[] hiddenFieldIds = {};

    /**
     * The key field names are TransactionId, UDFTypeId and ForeignKeyId.
     */
    private static final String[] keyFieldNames = {FLD_TransactionId, FLD_UDFTypeId, FLD_ForeignKeyId};

    private static final String baseSql = null;

    /**
     * Each JoinedObjectDef gives a joined object's name, its SQL conditions, this BO's name and
     * the IDs of this BO's fields used in the condition. ChangeSet uses 0 (transaction_id),
     * UserDefinedFieldType and UserDefinedFieldValue use 1, Activity uses 3 (fk_id), User uses 25
     * and Project uses 6 (proj_id). The *= in the UserDefinedFieldValue and User conditions is the
     * older outer-join notation, so a missing udfvalue or users row does not drop the row on the
     * left.
     */
    private static final JoinedObjectDef[] joinedObjects = {new JoinedObjectDef("ChangeSet", new String[] {"chgudfvalue.transaction_id=chghead.transaction_id"}, USERDEFINEDVALUEUPDATE_BO_NAME, new int[]{0},"ChangeSet", new int[]{0},DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("UserDefinedFieldType", new String[] {"chgudfvalue.udf_type_id=udftype.udf_type_id"}, USERDEFINEDVALUEUPDATE_BO_NAME, new int[]{1},"UserDefinedFieldType", new int[]{0},DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("UserDefinedFieldValue", new String[] {"chgudfvalue.udf_type_id*=udfvalue.udf_type_id and chgudfvalue.fk_id*=udfvalue.fk_id"}, USERDEFINEDVALUEUPDATE_BO_NAME, new int[]{1},"UserDefinedFieldValue", new int[]{0},DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("Activity", new String[] {"chgudfvalue.fk_id=task.task_id"}, USERDEFINEDVALUEUPDATE_BO_NAME, new int[]{3},"Activity", new int[]{0},DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("User", new String[] {"chghead.request_user_id*=users.user_id","chgudfvalue.transaction_id=chghead.transaction_id"}, USERDEFINEDVALUEUPDATE_BO_NAME, new int[]{25},"User", new int[]{1},DeleteMethod.Nothing, false, "1"), new JoinedObjectDef("Project", new String[] {"chgudfvalue.proj_id=project.proj_id"}, USERDEFINEDVALUEUPDATE_BO_NAME, new int[]{6},"Projwbs", new int[]{35},DeleteMethod.Nothing, false, "1")};

    /**
     * Each FieldDef ties an ID and name to an expression, a numeric code and a FieldAccess value,
     * and chained setters add limits, defaults and integration attributes. Those attributes are
     * key,value pairs split by |, where name sets the name seen through integration; for example,
     * TransactionId appears as ChangeSetObjectId. Each table other than chgudfvalue that an =
     * expression names also appears in a joinedObjects condition.
     */
    private static final FieldDef[] fieldDefs = {new FieldDef(ID_TransactionId, FLD_TransactionId,"=chgudfvalue.transaction_id",
4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId"),
new FieldDef(ID_UDFTypeId, FLD_UDFTypeId,"=chgudfvalue.udf_type_id",
4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,UDFTypeObjectId"),
new FieldDef(ID_WbsId, FLD_WbsId,"=task.wbs_id",
4006, FieldAccess.ReadOnly, false, false, null, null),
new FieldDef(ID_ForeignKeyId, FLD_ForeignKeyId,"=chgudfvalue.fk_id",
4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ForeignObjectId|supportsEventing,true"),
new FieldDef(ID_UDFTypeLabel, FLD_UDFTypeLabel,"=udftype.udf_type_label",
4010, FieldAccess.ReadOnly, false, false, null, null),
new FieldDef(ID_UDFDataType, FLD_UDFDataType,"=udftype.logical_data_type",
4011, FieldAccess.None, false, true, null, "UDFDataType").setIntegrationAttributes("filterable,true|orderable,true|name,UDFDataType|access,ReadOnly"),
new FieldDef(ID_ProjectId, FLD_ProjectId,"=chgudfvalue.proj_id",4006,FieldAccess.None,false,true,null,null).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
new FieldDef(ID_TransactionDate, FLD_TransactionDate,"=chghead.transaction_date",
4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Date").setODS("name,changedate"),
new FieldDef(ID_ApprovalStatus, FLD_ApprovalStatus,"=chgudfvalue.status_code",
4011, FieldAccess.None, false, true, null, "ApprovalStatus").setDefaultValue(ApprovalStatus.getApprovalStatus("pending").toString(), null).setLengthRanges(null, 20).setIntegrationAttributes("filterable,true|orderable,true|name,Status"),
new FieldDef(ID_OverrideUdfText, FLD_OverrideUdfText,"=chgudfvalue.ovr_udf_text",
4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfText"),
new FieldDef(ID_OverrideUDFRAGType, FLD_OverrideUDFRAGType,"=chgudfvalue.ovr_udf_text",
4011, FieldAccess.None, false, false, null, "UDF_RAGType").setLengthRanges(null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUDFRAGType|enumType,UDFIndicator"),
new FieldDef(ID_PendingUdfText, FLD_PendingUdfText,"=chgudfvalue.new_udf_text",
4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfText"),
new FieldDef(ID_PendingUDFRAGType, FLD_PendingUDFRAGType,"=chgudfvalue.new_udf_text",
4011, FieldAccess.None, false, false, null, "UDF_RAGType").setLengthRanges(null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUDFRAGType|enumType,UDFIndicator"),
new FieldDef(ID_OverrideUdfStartDate, FLD_OverrideUdfStartDate,"=chgudfvalue.ovr_udf_date",
4015, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfStartDate"),
new FieldDef(ID_PendingUdfStartDate, FLD_PendingUdfStartDate,"=chgudfvalue.new_udf_date",
4015, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfStartDate"),
new FieldDef(ID_OverrideUdfEndDate, FLD_OverrideUdfEndDate,"=chgudfvalue.ovr_udf_date",
4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfEndDate"),
new FieldDef(ID_PendingUdfEndDate, FLD_PendingUdfEndDate,"=chgudfvalue.new_udf_date",
4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfEndDate"),
new FieldDef(ID_OverrideUdfCodeId, FLD_OverrideUdfCodeId,"=chgudfvalue.ovr_udf_code_id",
4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfCodeId"),
new FieldDef(ID_PendingUdfCodeId, FLD_PendingUdfCodeId,"=chgudfvalue.new_udf_code_id",
4003, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("0"), null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfCodeId"),
new FieldDef(ID_OverrideUdfNumber, FLD_OverrideUdfNumber,"=chgudfvalue.ovr_udf_number",
4020, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("-1000000000000"), FieldDef.parseNumber("1000000000000")).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfNumber"),
new FieldDef(ID_PendingUdfNumber, FLD_PendingUdfNumber,"=chgudfvalue.new_udf_number",
4020, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("-1000000000000"), FieldDef.parseNumber("1000000000000")).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfNumber"),
new FieldDef(ID_OverrideUdfInteger, FLD_OverrideUdfInteger,"=chgudfvalue.ovr_udf_number",
4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfInteger"),
new FieldDef(ID_PendingUdfInteger, FLD_PendingUdfInteger,"=chgudfvalue.new_udf_number",
4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfInteger"),
new FieldDef(ID_OverrideUdfCost, FLD_OverrideUdfCost,"=chgudfvalue.ovr_udf_number",
4002, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideUdfCost"),
new FieldDef(ID_PendingUdfCost, FLD_PendingUdfCost,"=chgudfvalue.new_udf_number",
4002, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingUdfCost"),
new FieldDef(ID_RequestUserId, FLD_RequestUserId,"=chghead.request_user_id",4006,FieldAccess.ReadOnly,false,false,null,null).setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId"),
new FieldDef(ID_RequestUserName, FLD_RequestUserName,"=chghead.request_user_name",
4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
new FieldDef(ID_RequestUserActualName, FLD_RequestUserActualName,"=users.actual_name",
4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
new FieldDef(ID_RequestUserEmail, FLD_RequestUserEmail,"=users.email_addr",
4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255),
new FieldDef(ID_ApprovalUserId, FLD_ApprovalUserId,"=chgudfvalue.approval_user_id",
4006, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserObjectId"),
new FieldDef(ID_ApprovalUserName, FLD_ApprovalUserName,"=chgudfvalue.approval_user_name",
4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserName"),
new FieldDef(ID_ApprovalUserActualName, FLD_ApprovalUserActualName,"ApprovalUserId",4010,FieldAccess.ReadOnly,false,false,null,null),
new FieldDef(ID_ApprovalDate, FLD_ApprovalDate,"=chgudfvalue.approval_date",
4001, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalDate"),
new FieldDef(ID_HeldDate, FLD_HeldDate,"=chgudfvalue.held_date",
4001, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,HeldDate"),
new FieldDef(ID_UpdatedSinceHeld, FLD_UpdatedSinceHeld,"ApprovalStatus,HeldDate,TransactionDate",
4009, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue("false", null),
new FieldDef(ID_UDFText, FLD_UDFText,"=udfvalue.udf_text",
4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 255),
new FieldDef(ID_UDFRAGType, FLD_UDFRAGType,"=udfvalue.udf_text",
4011, FieldAccess.None, false, false, null, "UDF_RAGType").setLengthRanges(null, 255),
new FieldDef(ID_UDFNumber, FLD_UDFNumber,"=udfvalue.udf_number",
4020, FieldAccess.None, false, false, null, null).setValueRanges(FieldDef.parseNumber("-1000000000000"), FieldDef.parseNumber("1000000000000")),
new FieldDef(ID_UDFInteger, FLD_UDFInteger,"=udfvalue.udf_number",
4007, FieldAccess.None, false, false, null, null),
new FieldDef(ID_UDFCost, FLD_UDFCost,"=udfvalue.udf_number",
4002, FieldAccess.None, false, false, null, null),
new FieldDef(ID_UDFStartDate, FLD_UDFStartDate,"=udfvalue.udf_date",
4015, FieldAccess.None, false, false, null, null),
new FieldDef(ID_UDFEndDate, FLD_UDFEndDate,"=udfvalue.udf_date",
4016, FieldAccess.None, false, false, null, null),
new FieldDef(ID_UDFCodeId, FLD_UDFCodeId,"=udfvalue.udf_code_id",
4006, FieldAccess.None, false, false, null, null)
    };

    /**
     * Search settings are empty: no indices, no display field and no stored fields. These fields
     * are not final, and the getters below return them as they are.
     */
    private static String[] searchIndices = {};

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = {};


    /**
     * Built from fieldDefs, so it must stay below that array. This map comes from
     * getFieldIndexByName and goes to the base constructor.
     */
    private static final Map<String,Integer> fieldIdByName = getFieldIndexByName(fieldDefs);

    /**
     * Keyed by the integration names set through setIntegrationAttributes, such as
     * ChangeSetObjectId for TransactionId.
     */
    private static final Map<String,Integer> fieldIndexByName = getFieldIndexByIntegrationName(fieldDefs);

    // Created last so that all static definitions above are initialized first.
    public static final UserDefinedValueUpdateDef USERDEFINEDVALUEUPDATE_DEF = new UserDefinedValueUpdateDef();


    /**
     * Returns the single instance; the constructor is private, so no other instance can be made.
     */
    public static UserDefinedValueUpdateDef getInstance() {
        return  USERDEFINEDVALUEUPDATE_DEF;
    }

    /**
     * Constructor which initializes the base class with the definition of this object.
     */
    private UserDefinedValueUpdateDef()
    {
       // Hands every static table above to the base class in one call, so all of them must be
       // initialized before the instance field is created. The booleans and the two -1 values are
       // passed as they stand.
       super(
       USERDEFINEDVALUEUPDATE_BO_NAME,
          USERDEFINEDVALUEUPDATE_SERVER_BO_NAME,
          USERDEFINEDVALUEUPDATE_INTEGRATION_BO_NAME,
          tableName,
          databaseId,
          false,
          false,
          primaryKeyIds,
          hiddenFieldIds,
          -1,
          -1,
          fieldDefs,
          fieldIdByName,
          fieldIndexByName,
          joinedObjects,
          keyFieldNames,
          baseSql,
          true,
          ownerName,
          auxiliaryName
       );
    }

    @Override
    public String toString()
    {
        // Returns a fixed label naming the BO rather than listing its fields.
        return "BusinessObjectDef[UserDefinedValueUpdate]";
    }

    @Override
    public boolean canCreate() {
         // Always false, so this definition reports that new objects cannot be created through it.
         return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the static array itself, so every caller receives the same empty array.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        // Null means no display field is set for search.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        // Like getSearchIndices, this returns the shared empty array rather than a new one.
        return searchStoredFields;
    }

}
