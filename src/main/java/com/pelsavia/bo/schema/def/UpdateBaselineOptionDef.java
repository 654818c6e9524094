/*
 * Describes, as static metadata, a business object holding per-user baseline-update options: a
 * read-only user id and user name read from the users table, plus thirty-nine option fields that
 * all name UpdateBaselineSettings as their data field. Each field is an ID_ index paired with an
 * FLD_ name. The static initializers build the FieldDef array, then the name and integration-name
 * lookup maps from it, and finally the single shared instance, whose private constructor hands all
 * of these to StaticBusinessObjectDef. The join definition outer-joins each users row to the
 * userdata row for that user whose topic_name is 'ub_settings'. Callers reach the definition
 * through getInstance or UPDATEBASELINEOPTION_DEF. It reports that it cannot be created and
 * defines no search schema.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Business Object Definition class.<br> <br> <br>
 *
 */
public class UpdateBaselineOptionDef extends StaticBusinessObjectDef {
/**
 * The BO, server and integration names are three separate constants passed separately to the
 * superclass, so they can differ. Here all three hold the same text, which toString also repeats
 * as a literal.
 */
public static final String UPDATEBASELINEOPTION_BO_NAME = "UpdateBaselineOption";
/**
 * Second constructor argument. Changing it alone changes only the server-side name, not the BO or
 * integration name.
 */
public static final String UPDATEBASELINEOPTION_SERVER_BO_NAME = "UpdateBaselineOption";
public static final String UPDATEBASELINEOPTION_INTEGRATION_BO_NAME = "UpdateBaselineOption";
/**
 * The first two fields read from this table through the data names "=users.user_id" and
 * "=users.user_name", and the join expression outer-joins it to userdata on user_id.
 */
private static final String primaryTable = "users";
/**
 * Database name, passed to the superclass directly after primaryTable.
 */
private static final String databaseName = "PMDB";
/**
 * Both secondary values are null. The constructor passes them in table-then-database order, the
 * reverse of their declaration order here, so keep that order if either is ever set.
 */
private static final String secondaryDatabaseName = null;
private static final String secondaryTableName = null;
// Field Index Numeric Identifier Constants
public static final int ID_UserId = 0;

/**
 * UserId is the only primary-key field (primaryKeyIds) and the field that UserDataJoin matches on,
 * pairing it with index 1 of User using DeleteMethod.Nothing. Its integration name is
 * UserObjectId, read-only and filterable but not orderable.
 */
public static final String FLD_UserId = "UserId";
// Field Index Numeric Identifier Constants
public static final int ID_UserName = 1;

/**
 * UserName is read-only for integration and not filterable. setLengthRanges caps it at 255 with a
 * null lower bound.
 */
public static final String FLD_UserName = "UserName";
// Field Index Numeric Identifier Constants
public static final int ID_UpdateBaselineSettings = 2;

/**
 * UpdateBaselineSettings has ServerOnly access, no integration attributes and "UserId" as its data
 * field. Every field from ID 3 on names "UpdateBaselineSettings" as its own data field, so
 * renaming this constant's text would break that link.
 */
public static final String FLD_UpdateBaselineSettings = "UpdateBaselineSettings";
// Field Index Numeric Identifier Constants
public static final int ID_ProjectDetails = 3;

/**
 * Fields with IDs 3 to 37 share type code 4009, and each gets a "Y" or "N" default through
 * setDefaultValue with a null second argument. Twelve default to "Y": ProjectDetails,
 * RiskAssignments, WbsUDFs, BatchModeEnabled, AllActivities, UpdateExistingActivities,
 * GeneralActivitiInfo, ActivityNotebooks, ActivityCodeAssignments, WbsAssignments, Steps and
 * AddNewRsrcRole. The other twenty-three default to "N".
 */
public static final String FLD_ProjectDetails = "ProjectDetails";
// Field Index Numeric Identifier Constants
public static final int ID_ProjectUDFs = 4;

/**
 * Integration attributes are one string of key,value pairs separated by "|". Each option field
 * uses its own FLD name as its integration name and sets filterable and orderable to false, so the
 * alias map resolves these fields by the same text as the name map.
 */
public static final String FLD_ProjectUDFs = "ProjectUDFs";
// Field Index Numeric Identifier Constants
public static final int ID_ProjectRisksIssuesAndThresholds = 5;

public static final String FLD_ProjectRisksIssuesAndThresholds = "ProjectRisksIssuesAndThresholds";
// Field Index Numeric Identifier Constants
public static final int ID_RiskUDFs = 6;

/**
 * RiskUDFs defaults to "N", while RiskAssignments, the next field, defaults to "Y".
 */
public static final String FLD_RiskUDFs = "RiskUDFs";
// Field Index Numeric Identifier Constants
public static final int ID_RiskAssignments = 7;

public static final String FLD_RiskAssignments = "RiskAssignments";
// Field Index Numeric Identifier Constants
public static final int ID_IssueUDFs = 8;

public static final String FLD_IssueUDFs = "IssueUDFs";
// Field Index Numeric Identifier Constants
public static final int ID_WorkProductsAndDocuments = 9;

public static final String FLD_WorkProductsAndDocuments = "WorkProductsAndDocuments";
// Field Index Numeric Identifier Constants
public static final int ID_WPDocumentUDFs = 10;

public static final String FLD_WPDocumentUDFs = "WPDocumentUDFs";
// Field Index Numeric Identifier Constants
public static final int ID_WbsUDFs = 11;

public static final String FLD_WbsUDFs = "WbsUDFs";
// Field Index Numeric Identifier Constants
public static final int ID_BatchModeEnabled = 12;

/**
 * BatchModeEnabled defaults to "Y" and IgnoreLastUpdateDate, the next field, defaults to "N".
 */
public static final String FLD_BatchModeEnabled = "BatchModeEnabled";
// Field Index Numeric Identifier Constants
public static final int ID_IgnoreLastUpdateDate = 13;

public static final String FLD_IgnoreLastUpdateDate = "IgnoreLastUpdateDate";
// Field Index Numeric Identifier Constants
public static final int ID_AllActivities = 14;

/**
 * AllActivities defaults to "Y" and FilteredActivities to "N". Nothing in this definition ties the
 * two together, and the filter fields with IDs 38 to 41 carry no default.
 */
public static final String FLD_AllActivities = "AllActivities";
// Field Index Numeric Identifier Constants
public static final int ID_FilteredActivities = 15;

public static final String FLD_FilteredActivities = "FilteredActivities";
// Field Index Numeric Identifier Constants
public static final int ID_AddNewActivitiesData = 16;

/**
 * Of the three activity switches that follow, AddNewActivitiesData and DeleteNonExistingActivities
 * default to "N" and UpdateExistingActivities defaults to "Y".
 */
public static final String FLD_AddNewActivitiesData = "AddNewActivitiesData";
// Field Index Numeric Identifier Constants
public static final int ID_DeleteNonExistingActivities = 17;

public static final String FLD_DeleteNonExistingActivities = "DeleteNonExistingActivities";
// Field Index Numeric Identifier Constants
public static final int ID_UpdateExistingActivities = 18;

public static final String FLD_UpdateExistingActivities = "UpdateExistingActivities";
// Field Index Numeric Identifier Constants
public static final int ID_GeneralActivitiInfo = 19;

/**
 * The spelling GeneralActivitiInfo appears identically in this constant and in its integration
 * name. External callers that address the field by either name must use exactly this text.
 */
public static final String FLD_GeneralActivitiInfo = "GeneralActivitiInfo";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityNotebooks = 20;

public static final String FLD_ActivityNotebooks = "ActivityNotebooks";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityCodeAssignments = 21;

public static final String FLD_ActivityCodeAssignments = "ActivityCodeAssignments";
// Field Index Numeric Identifier Constants
public static final int ID_Constraints = 22;

public static final String FLD_Constraints = "Constraints";
// Field Index Numeric Identifier Constants
public static final int ID_Relationships = 23;

public static final String FLD_Relationships = "Relationships";
// Field Index Numeric Identifier Constants
public static final int ID_DatesDurationDatadates = 24;

public static final String FLD_DatesDurationDatadates = "DatesDurationDatadates";
// Field Index Numeric Identifier Constants
public static final int ID_WbsAssignments = 25;

public static final String FLD_WbsAssignments = "WbsAssignments";
// Field Index Numeric Identifier Constants
public static final int ID_BudgetUnitsCostWoRsrcAssignmnt = 26;

/**
 * The abbreviation WoRsrcAssignmnt is repeated verbatim in the constant and in the integration
 * name, and ActualUnitsCostWoRsrcAssignmnt (ID 29) follows the same pattern. Both default to "N".
 */
public static final String FLD_BudgetUnitsCostWoRsrcAssignmnt = "BudgetUnitsCostWoRsrcAssignmnt";
// Field Index Numeric Identifier Constants
public static final int ID_Steps = 27;

/**
 * Steps defaults to "Y", while StepsUdf (ID 28) defaults to "N".
 */
public static final String FLD_Steps = "Steps";
// Field Index Numeric Identifier Constants
public static final int ID_StepsUdf = 28;

public static final String FLD_StepsUdf = "StepsUdf";
// Field Index Numeric Identifier Constants
public static final int ID_ActualUnitsCostWoRsrcAssignmnt = 29;

public static final String FLD_ActualUnitsCostWoRsrcAssignmnt = "ActualUnitsCostWoRsrcAssignmnt";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityUdfs = 30;

public static final String FLD_ActivityUdfs = "ActivityUdfs";
// Field Index Numeric Identifier Constants
public static final int ID_Expenses = 31;

public static final String FLD_Expenses = "Expenses";
// Field Index Numeric Identifier Constants
public static final int ID_ExpenseUdfs = 32;

public static final String FLD_ExpenseUdfs = "ExpenseUdfs";
// Field Index Numeric Identifier Constants
public static final int ID_AddNewRsrcRole = 33;

/**
 * AddNewRsrcRole defaults to "Y", whereas UpdateExistRsrcRoleAssignment (ID 35) and
 * ActivityRsrcAssignmentUdfs (ID 34) default to "N".
 */
public static final String FLD_AddNewRsrcRole = "AddNewRsrcRole";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityRsrcAssignmentUdfs = 34;

public static final String FLD_ActivityRsrcAssignmentUdfs = "ActivityRsrcAssignmentUdfs";
// Field Index Numeric Identifier Constants
public static final int ID_UpdateExistRsrcRoleAssignment = 35;

public static final String FLD_UpdateExistRsrcRoleAssignment = "UpdateExistRsrcRoleAssignment";
// Field Index Numeric Identifier Constants
public static final int ID_BudgetUnitsCost = 36;

public static final String FLD_BudgetUnitsCost = "BudgetUnitsCost";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityInformation = 37;

/**
 * ActivityInformation, at ID 37, is the last field with type code 4009 and a default value ("N").
 */
public static final String FLD_ActivityInformation = "ActivityInformation";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityFilterId = 38;

/**
 * Fields with IDs 38 to 41 use type code 4010, like UserName, and set no default. Only
 * ActivityFilterName and ActivitiesFilterLogic get a 255 maximum length, so ActivityFilterId and
 * ActivitiesFilter have no length range set here.
 */
public static final String FLD_ActivityFilterId = "ActivityFilterId";
// Field Index Numeric Identifier Constants
public static final int ID_ActivityFilterName = 39;

public static final String FLD_ActivityFilterName = "ActivityFilterName";
// Field Index Numeric Identifier Constants
public static final int ID_ActivitiesFilter = 40;

public static final String FLD_ActivitiesFilter = "ActivitiesFilter";
// Field Index Numeric Identifier Constants
public static final int ID_ActivitiesFilterLogic = 41;

/**
 * IDs run from 0 to 41 with no gaps, in the same order as the fieldDefs121 entries. Because
 * primaryKeyIds and the join refer to fields by these numbers, renumbering a field changes what
 * those arrays point at.
 */
public static final String FLD_ActivitiesFilterLogic = "ActivitiesFilterLogic";

/**
 * Primary Key Field Index Definitions<br> <br> <br>
 */
private static final int[] primaryKeyIds = new int[] {ID_UserId};
/**
 * Parent Key Field Index Definitions<br> <br> <br>
 */
private static final int[] parentKeyIds = new int[] {};
/**
 * Filtered By Field Index Definitions<br> <br> <br>
 */
private static final String[] filterNames = null;
/**
 * Filter Expression<br> <br> <br>
 */
private static final String filterExpression = null;
/**
 * JoinedObject Definitions<br> <br> <br>
 */
private static final JoinedObjectDef[] joinedObjectDefs76 =
  new JoinedObjectDef[] {
  new JoinedObjectDef("UserDataJoin",
                      new String[] {
                      "users.user_id*=userdata.user_id and userdata.topic_name = 'ub_settings'"},

                      UPDATEBASELINEOPTION_BO_NAME, new int[] {ID_UserId},
                      "User", new int[] {1},
                      DeleteMethod.Nothing, false, "1")};
/**
 * Field Definitions<br> <br> <br>
 */
private static final FieldDef[] fieldDefs121 =
  new FieldDef[] { // FieldId,    Name,   DataFieldName,   Type
  (new FieldDef(ID_UserId, FLD_UserId, "=users.user_id",
                4006, FieldAccess.None, false, false, null, null))
  .setIntegrationAttributes("name,UserObjectId|access,ReadOnly|filterable,true|orderable,false")
  ,
  (new FieldDef(ID_UserName, FLD_UserName, "=users.user_name",
                4010, FieldAccess.None, false, false, null, null))
  .setLengthRanges(null, 255).setIntegrationAttributes("filterable,false|orderable,false|access,ReadOnly|name,UserName")
  ,
  (new FieldDef(ID_UpdateBaselineSettings, FLD_UpdateBaselineSettings,
                "UserId", 4010, FieldAccess.ServerOnly, false, false, null, null))
  ,
  (new FieldDef(ID_ProjectDetails, FLD_ProjectDetails,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("Y", null).setIntegrationAttributes("name,ProjectDetails|filterable,false|orderable,false"),
  (new FieldDef(ID_ProjectUDFs, FLD_ProjectUDFs,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,ProjectUDFs|filterable,false|orderable,false"),
  (new FieldDef(ID_ProjectRisksIssuesAndThresholds,
                FLD_ProjectRisksIssuesAndThresholds,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,ProjectRisksIssuesAndThresholds|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_RiskUDFs, FLD_RiskUDFs, "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("N",
                null).setIntegrationAttributes("name,RiskUDFs|filterable,false|orderable,false"),
  (new FieldDef(ID_RiskAssignments, FLD_RiskAssignments,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,RiskAssignments|filterable,false|orderable,false"),
  (new FieldDef(ID_IssueUDFs, FLD_IssueUDFs,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,IssueUDFs|filterable,false|orderable,false"),
  (new FieldDef(ID_WorkProductsAndDocuments,
                FLD_WorkProductsAndDocuments,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,WorkProductsAndDocuments|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_WPDocumentUDFs, FLD_WPDocumentUDFs,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,WPDocumentUDFs|filterable,false|orderable,false"),
  (new FieldDef(ID_WbsUDFs, FLD_WbsUDFs, "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,WbsUDFs|filterable,false|orderable,false"),
  (new FieldDef(ID_BatchModeEnabled, FLD_BatchModeEnabled,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,BatchModeEnabled|filterable,false|orderable,false"),
  (new FieldDef(ID_IgnoreLastUpdateDate, FLD_IgnoreLastUpdateDate,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("N",
                null).setIntegrationAttributes("name,IgnoreLastUpdateDate|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_AllActivities, FLD_AllActivities,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("Y", null).setIntegrationAttributes("name,AllActivities|filterable,false|orderable,false"),
  (new FieldDef(ID_FilteredActivities, FLD_FilteredActivities,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,FilteredActivities|filterable,false|orderable,false"),
  (new FieldDef(ID_AddNewActivitiesData, FLD_AddNewActivitiesData,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("N",
                null).setIntegrationAttributes("name,AddNewActivitiesData|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_DeleteNonExistingActivities, FLD_DeleteNonExistingActivities,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("N",
                null).setIntegrationAttributes("name,DeleteNonExistingActivities|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_UpdateExistingActivities, FLD_UpdateExistingActivities,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,UpdateExistingActivities|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_GeneralActivitiInfo, FLD_GeneralActivitiInfo,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,GeneralActivitiInfo|filterable,false|orderable,false"),
  (new FieldDef(ID_ActivityNotebooks, FLD_ActivityNotebooks,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("Y", null).setIntegrationAttributes("name,ActivityNotebooks|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_ActivityCodeAssignments, FLD_ActivityCodeAssignments,
                "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,ActivityCodeAssignments|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_Constraints, FLD_Constraints,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,Constraints|filterable,false|orderable,false"),
  (new FieldDef(ID_Relationships, FLD_Relationships,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,Relationships|filterable,false|orderable,false"),
  (new FieldDef(ID_DatesDurationDatadates,
                FLD_DatesDurationDatadates,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,DatesDurationDatadates|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_WbsAssignments, FLD_WbsAssignments,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("Y", null).setIntegrationAttributes("name,WbsAssignments|filterable,false|orderable,false"),
  (new FieldDef(ID_BudgetUnitsCostWoRsrcAssignmnt,
                FLD_BudgetUnitsCostWoRsrcAssignmnt,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,BudgetUnitsCostWoRsrcAssignmnt|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_Steps, FLD_Steps, "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("Y",
                null).setIntegrationAttributes("name,Steps|filterable,false|orderable,false"),
  (new FieldDef(ID_StepsUdf, FLD_StepsUdf, "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("N",
                null).setIntegrationAttributes("name,StepsUdf|filterable,false|orderable,false"),
  (new FieldDef(ID_ActualUnitsCostWoRsrcAssignmnt,
                FLD_ActualUnitsCostWoRsrcAssignmnt,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,ActualUnitsCostWoRsrcAssignmnt|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_ActivityUdfs, FLD_ActivityUdfs,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,ActivityUdfs|filterable,false|orderable,false"),
  (new FieldDef(ID_Expenses, FLD_Expenses, "UpdateBaselineSettings",
                4009, FieldAccess.None, true, false, null, null)).setDefaultValue("N",
                null).setIntegrationAttributes("name,Expenses|filterable,false|orderable,false"),
  (new FieldDef(ID_ExpenseUdfs, FLD_ExpenseUdfs,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,ExpenseUdfs|filterable,false|orderable,false"),
  (new FieldDef(ID_AddNewRsrcRole, FLD_AddNewRsrcRole,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("Y", null).setIntegrationAttributes("name,AddNewRsrcRole|filterable,false|orderable,false"),
  (new FieldDef(ID_ActivityRsrcAssignmentUdfs,
                FLD_ActivityRsrcAssignmentUdfs,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,ActivityRsrcAssignmentUdfs|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_UpdateExistRsrcRoleAssignment,
                FLD_UpdateExistRsrcRoleAssignment,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,UpdateExistRsrcRoleAssignment|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_BudgetUnitsCost, FLD_BudgetUnitsCost,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N", null).setIntegrationAttributes("name,BudgetUnitsCost|filterable,false|orderable,false")
  ,
  (new FieldDef(ID_ActivityInformation, FLD_ActivityInformation,
                "UpdateBaselineSettings", 4009, FieldAccess.None, true, false, null, null))
  .setDefaultValue("N",
                   null).setIntegrationAttributes("name,ActivityInformation|filterable,false|orderable,false") ,
  (new FieldDef(ID_ActivityFilterId, FLD_ActivityFilterId, "UpdateBaselineSettings",
                4010, FieldAccess.None, true, false, null, null))
  .setIntegrationAttributes("name,ActivityFilterId|filterable,false|orderable,false") ,
  (new FieldDef(ID_ActivityFilterName, FLD_ActivityFilterName, "UpdateBaselineSettings",
                4010, FieldAccess.None, true, false, null, null))
.setLengthRanges(null, 255)  .setIntegrationAttributes("name,ActivityFilterName|filterable,false|orderable,false")
,
  (new FieldDef(ID_ActivitiesFilter, FLD_ActivitiesFilter, "UpdateBaselineSettings",
                4010, FieldAccess.None, true, false, null, null))
  .setIntegrationAttributes("name,ActivitiesFilter|filterable,false|orderable,false") ,
  (new FieldDef(ID_ActivitiesFilterLogic, FLD_ActivitiesFilterLogic, "UpdateBaselineSettings",
                4010, FieldAccess.None, true, false, null, null))
.setLengthRanges(null, 255)  .setIntegrationAttributes("name,ActivitiesFilterLogic|filterable,false|orderable,false")
};
/**
 * Search Schema Definitions<br> <br> <br>
 */
private static String[] searchIndices = new String[0];
/**
 * The search schema is empty: no indices, no stored fields and a null display field. These statics
 * are not passed to the superclass and are read only by the three getters at the end.
 */
private static String searchDisplayField = null;
/**
 * This is an empty array rather than null, so callers can iterate it without a null check.
 */
private static String[] searchStoredFields = new String[0];
/**
 * bo field-index lookup by name<br> <br> <br>
 */
private static final Map<String, Integer> fieldIndexByName =
  getFieldIndexByName(fieldDefs121);
/**
 * bo field-index lookup by alias/integration name<br> <br> <br>
 */
private static final Map<String, Integer> fieldIndexByAlias =
  getFieldIndexByIntegrationName(fieldDefs121);
/**
 * constant instance of business object definition
 */
public static final UpdateBaselineOptionDef UPDATEBASELINEOPTION_DEF =
  new UpdateBaselineOptionDef();

/**
 * constructor
 */
private UpdateBaselineOptionDef() {
  // Static initializers run in textual order, so UPDATEBASELINEOPTION_DEF is built only after
  // fieldDefs121, both lookup maps and joinedObjectDefs76 are assigned. Declaring the instance
  // above them would pass null for those arguments here. parentKeyIds is empty and filterNames and
  // filterExpression are null, so the object is given no parent key and no filter.
  super(UPDATEBASELINEOPTION_BO_NAME, UPDATEBASELINEOPTION_SERVER_BO_NAME, UPDATEBASELINEOPTION_INTEGRATION_BO_NAME, primaryTable,
        databaseName, false, false, primaryKeyIds, parentKeyIds, -1, -1,
        fieldDefs121, fieldIndexByName, fieldIndexByAlias,
        joinedObjectDefs76, filterNames, filterExpression, false,
        secondaryTableName, secondaryDatabaseName);
}


/**
 * Overrides the inherited text with a fixed label naming this definition.
 */
@Override
public String toString() {
  // The literal repeats the BO name instead of reading UPDATEBASELINEOPTION_BO_NAME, so renaming
  // that constant leaves this text unchanged.
  return "BusinessObjectDef[UpdateBaselineOption]";
}

/**
 * Get instance of BO definition.
 *
 * @return the shared instance of Business Object definition
 */
public static UpdateBaselineOptionDef getInstance() {
    // Returns the instance created during class initialization. Because the constructor is
    // private, code outside this class cannot create another, so this and UPDATEBASELINEOPTION_DEF
    // are the same object.
    return (UPDATEBASELINEOPTION_DEF);
}

/**
 * Indicate whether the bo can be created
 *
 * @return whether the bo can be created
 */
@Override
public boolean canCreate()
{
    // Always returns false, independent of any field value or default, so the definition reports
    // that new objects of this type cannot be created.
    return false;
}

/**
 * Each of the three search getters returns the static field as is, so every call returns the same
 * object rather than a copy.
 */
@Override
public String[] getSearchIndices() {
    // Returns the empty array, meaning no search indices are defined for this object.
    return (searchIndices);
}

@Override
public String getSearchDisplayField() {
    // Returns null rather than a field name, so callers must handle a missing display field.
    return (searchDisplayField);
}

@Override
public String[] getSearchStoredFields() {
    // Returns the empty array, unlike getSearchDisplayField, which returns null.
    return (searchStoredFields);
}}
