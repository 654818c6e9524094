/*
 * Defines the Resource business object as static metadata: 65 field definitions, primary and
 * alternate keys, joins to related objects, search settings, and sequence-number and uniqueness
 * rules. All of it is built once, during class initialization. Each ID_ constant is a field's
 * position in fieldDefs112 and each FLD_ constant is that field's name; the key arrays, joins and
 * constructor definitions refer to fields by those positions. The two lookup maps are derived from
 * fieldDefs112. The single instance is created only after every array and map it hands to the
 * inherited StaticBusinessObjectDef constructor exists.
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
import com.pelsavia.enm.ResourceType;

import java.util.Map;

/**
 * Suppresses unused-declaration and field-can-be-local warnings for the whole class. The private
 * constructor leaves RESOURCE_DEF as the only instance, and every member is static except the
 * overridden methods.
 */
@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal"})
public class ResourceDef
    extends StaticBusinessObjectDef
{
    // ------ BO Identification -------

    public static final String RESOURCE_BO_NAME = "Resource";

    // Holds the same text as RESOURCE_BO_NAME but is passed to the superclass constructor as its
    // own argument, as is RESOURCE_INTEGRATION_BO_NAME below.
    public static final String RESOURCE_SERVER_BO_NAME = "Resource";

    // All three object names read "Resource"; the joins below use only RESOURCE_BO_NAME as their
    // source object name.
    public static final String RESOURCE_INTEGRATION_BO_NAME = "Resource";

    // Matches the rsrc prefix on the left side of every join condition and on the columns this
    // object stores itself. Columns taken from joined tables use those joins' aliases instead,
    // such as roles, users or umeasure.
    private static final String tableAlias = "rsrc";

    // Passed to the superclass together with the alias; nothing else in this class reads it.
    private static final String schemaName = "PMDB";

    //----------------------------------------------------------------------
    //   Data Fields
    //----------------------------------------------------------------------

    // ------ Field Data ------

    public static final int ID_ResourceId = 0;
    // Position 0 is the primary key, through primaryKeyIndices. It is the local side of fifteen
    // joins, from ResourceChild through WPDocument, and the listed source of ten fields whose
    // expressions name other fields instead of a column. Its definition maps it to rsrc.rsrc_id
    // under the external name ObjectId.
    public static final String FLD_ResourceId = "ResourceId";

    // Position 1 is the alternate key and the self-reference. ResourceParent joins this field to
    // Resource field 0, while ResourceChild joins field 0 to Resource field 1, so both directions
    // of the hierarchy go through rsrc.parent_rsrc_id.
    public static final int ID_ParentResourceId = 1;
    // This field also comes first in the SequenceNumberDef and is the source of ParentResourceName
    // and, with ResourceId, of NumLevelsToRoot.
    public static final String FLD_ParentResourceId = "ParentResourceId";

    // Maps rsrc.rsrc_seq_num under the external name SequenceNumber. The constructor pairs it
    // after ParentResourceId in the sequence-number definition.
    public static final int ID_SequenceNum = 2;
    public static final String FLD_SequenceNum = "SequenceNum";

    // Local side of the Roles join, which matches it against Roles field 1 rather than 0.
    // PrimaryRoleName and PrimaryRoleShortName read columns through the roles alias that this join
    // introduces.
    public static final int ID_PrimaryRoleId = 3;
    public static final String FLD_PrimaryRoleId = "PrimaryRoleId";

    // Joined through BOCalendar to field 0 of that object. CalendarName reads calendar.clndr_name
    // through the join's alias, and the metadata marks this field refersTo Calendar.
    public static final int ID_CalendarId = 4;
    public static final String FLD_CalendarId = "CalendarId";

    // The Currency join links this field to field 0 of PrmCurrency. The currtype alias read by
    // CurrencyName and CurrencyType comes from that join.
    public static final int ID_CurrencyId = 5;
    public static final String FLD_CurrencyId = "CurrencyId";

    // Local side of the User join, matched to User field 1; UserLoginName and UpperUserLoginName
    // read users.user_name through it. Its metadata sets exportByDefault,false and has no refersTo
    // entry.
    public static final int ID_UserId = 6;
    public static final String FLD_UserId = "UserId";

    // The Shift join links this field to Shift field 0. No field of this object reads a column
    // through the shift alias.
    public static final int ID_ShiftId = 7;
    public static final String FLD_ShiftId = "ShiftId";

    // Maps rsrc.ts_approve_user_id. Its metadata gives the external name
    // TimesheetApprovalManagerObjectId but a shorter ODSName, TimesheetApprovalMgrObjectId, so the
    // two names differ. No join is keyed on this field; TSManagerName lists it as its source.
    public static final int ID_TSApprovalUserId = 8;
    public static final String FLD_TSApprovalUserId = "TSApprovalUserId";

    // Its expression reads rsrfolio.rfolio_id, a column reached through the
    // ResourceResourcePortfolio join rather than a column of rsrc. It carries no metadata string.
    public static final int ID_PortfolioId = 9;
    public static final String FLD_PortfolioId = "PortfolioId";

    // The UnitMeasure join links this field to UnitMeasure field 0. UnitAbbrev, UnitName and
    // UnitDisplay all read the umeasure alias that this join supplies.
    public static final int ID_UnitId = 10;
    public static final String FLD_UnitId = "UnitId";

    // UnitAbbrev and UnitName are plain column reads from umeasure with no metadata string, so
    // they carry no external name entries.
    public static final int ID_UnitAbbrev = 11;
    public static final String FLD_UnitAbbrev = "UnitAbbrev";

    public static final int ID_UnitName = 12;
    public static final String FLD_UnitName = "UnitName";

    // The expression holds two tagged forms of one concatenation: an {ORA} form using || and an
    // {SS} form using +. One form applies per database. A unit named Hour with abbreviation h
    // yields Hour-h in either form.
    public static final int ID_UnitDisplay = 13;
    public static final String FLD_UnitDisplay = "UnitDisplay";

    // Length 20, with metadata notEmpty,true and lengthConstraint,MaxResourceIdLength, exported
    // under the name Id. It is the only field of the unique constraint built in the constructor
    // and the first entry of searchIndexFields.
    public static final int ID_ResourceShortName = 14;
    public static final String FLD_ResourceShortName = "ResourceShortName";

    // ReadOnly upper(rsrc.rsrc_short_name), computed in SQL from the same column as
    // ResourceShortName, with no metadata string.
    public static final int ID_UpperResourceShortName = 15;
    public static final String FLD_UpperResourceShortName = "UpperResourceShortName";

    // Length 100 and notEmpty,true, exported as Name. It is the search display field, and
    // UpperResourceName and ResourceCodeName are built from its column or field.
    public static final int ID_ResourceName = 16;
    public static final String FLD_ResourceName = "ResourceName";

    // Same length of 100 as ResourceName, but without notEmpty; exported as Title.
    public static final int ID_ResourceTitleName = 17;
    public static final String FLD_ResourceTitleName = "ResourceTitleName";

    // One of five flag fields sharing type code 4017 and length 1. This field and
    // DefCostQtyLinkFlag pass "Y" right after their FieldAccess and OverTimeAllowedFlag passes
    // "N". AutoComputeActualsFlag and TimesheetFlag pass null in that slot.
    public static final int ID_ActiveFlag = 18;
    public static final String FLD_ActiveFlag = "ActiveFlag";

    public static final int ID_AutoComputeActualsFlag = 19;
    public static final String FLD_AutoComputeActualsFlag = "AutoComputeActualsFlag";

    public static final int ID_OverTimeAllowedFlag = 20;
    public static final String FLD_OverTimeAllowedFlag = "OverTimeAllowedFlag";

    public static final int ID_TimesheetFlag = 21;
    public static final String FLD_TimesheetFlag = "TimesheetFlag";

    // The value after FieldAccess comes from ResourceType.getResourceType("rt_labor").toString().
    // That lookup runs once, while fieldDefs112 is built during static initialization. The field
    // also names ResourceType again in a later string slot.
    public static final int ID_ResourceType = 22;
    public static final String FLD_ResourceType = "ResourceType";

    // ReadOnly distinct(rsrc.rsrc_type) over the same column as ResourceType, with length 1 and no
    // metadata, so it has no external name.
    public static final int ID_DistinctResourceType = 23;
    public static final String FLD_DistinctResourceType = "DistinctResourceType";

    // Passes "Y" after FieldAccess like ActiveFlag and is exported as CalculateCostFromUnits.
    public static final int ID_DefCostQtyLinkFlag = 24;
    public static final String FLD_DefCostQtyLinkFlag = "DefCostQtyLinkFlag";

    // Length 120. UpperEmailAddress applies upper() to the same rsrc.email_addr column, and this
    // field is in the search index.
    public static final int ID_EmailAddress = 25;
    public static final String FLD_EmailAddress = "EmailAddress";

    // EmployeeId maps rsrc.employee_code with length 40; the two phone fields below each have
    // length 32.
    public static final int ID_EmployeeId = 26;
    public static final String FLD_EmployeeId = "EmployeeId";

    public static final int ID_OfficePhone = 27;
    public static final String FLD_OfficePhone = "OfficePhone";

    public static final int ID_OtherPhone = 28;
    public static final String FLD_OtherPhone = "OtherPhone";

    // Maps rsrc.def_qty_per_hr. It passes "1" after FieldAccess, "false" in a later string slot,
    // and parseNumber("0") in the slot after that. OvertimeFactor passes the same 0 and adds
    // parseNumber("10") in the next slot.
    public static final int ID_DefaultUnitsPerTime = 29;
    public static final String FLD_DefaultUnitsPerTime = "DefaultUnitsPerTime";

    // Uses type code 4005, which no other field shares, and has both number slots filled (0 and
    // 10).
    public static final int ID_OvertimeFactor = 30;
    public static final String FLD_OvertimeFactor = "OvertimeFactor";

    // Length 22, with the fourth boolean argument true; exported as GUID.
    public static final int ID_Guid = 31;
    public static final String FLD_Guid = "Guid";

    // Passes "QT_Hour" after FieldAccess, with length 24 and no metadata. PricePerUnit lists this
    // field, together with PricePerTime, as its sources.
    public static final int ID_CostQtyType = 32;
    public static final String FLD_CostQtyType = "CostQtyType";

    // Both transfer day counts share type code 4007 with SequenceNum and NumLevelsToRoot. They
    // pass "false" in the same string slot as DefaultUnitsPerTime and have no metadata string.
    public static final int ID_XferCompleteDayCnt = 33;
    public static final String FLD_XferCompleteDayCnt = "XferCompleteDayCnt";

    public static final int ID_XferNotStartDayCnt = 34;
    public static final String FLD_XferNotStartDayCnt = "XferNotStartDayCnt";

    // Type code 4018 and metadata filterable,false and orderable,false. Among fields that read a
    // column directly, it is the only one marked that way. It is still one of the search index
    // fields.
    public static final int ID_ResourceNotes = 35;
    public static final String FLD_ResourceNotes = "ResourceNotes";

    // ReadOnly both through FieldAccess.ReadOnly and through access,ReadOnly in its metadata, with
    // length 100.
    public static final int ID_PrimaryRoleName = 36;
    public static final String FLD_PrimaryRoleName = "PrimaryRoleName";

    // FieldAccess is None, yet the metadata says access,ReadOnly. Its external name is
    // PrimaryRoleId, not PrimaryRoleShortName.
    public static final int ID_PrimaryRoleShortName = 37;
    public static final String FLD_PrimaryRoleShortName = "PrimaryRoleShortName";

    // Reads users.user_name with length 32 through the User join and is exported as UserName with
    // exportByDefault,false, like UserId.
    public static final int ID_UserLoginName = 38;
    public static final String FLD_UserLoginName = "UserLoginName";

    // Reads calendar.clndr_name with length 60 through the BOCalendar join.
    public static final int ID_CalendarName = 39;
    public static final String FLD_CalendarName = "CalendarName";

    // Reads currtype.curr_short_name with length 6 but is exported as CurrencyId. CurrencyType
    // below is exported as CurrencyName, so for both fields the FLD_ name and the external name
    // differ.
    public static final int ID_CurrencyName = 40;
    public static final String FLD_CurrencyName = "CurrencyName";

    // Reads currtype.curr_type with length 40; ReadOnly in FieldAccess and in its metadata.
    public static final int ID_CurrencyType = 41;
    public static final String FLD_CurrencyType = "CurrencyType";

    // Instead of a column expression it lists ResourceShortName,ResourceName. A field whose
    // expression has no leading = names other fields of this object as its sources.
    public static final int ID_ResourceCodeName = 42;
    public static final String FLD_ResourceCodeName = "ResourceCodeName";

    // Lists ParentResourceId as its source, with no metadata string.
    public static final int ID_ParentResourceName = 43;
    public static final String FLD_ParentResourceName = "ParentResourceName";

    // Lists TSApprovalUserId as its source and is exported as TimesheetApprovalManager, not
    // filterable or orderable.
    public static final int ID_TSManagerName = 44;
    public static final String FLD_TSManagerName = "TSManagerName";

    // RoleCodeList is derived from ResourceId alone and carries no metadata, so it has no external
    // name.
    public static final int ID_RoleCodeList = 45;
    public static final String FLD_RoleCodeList = "RoleCodeList";

    // Derived from ResourceId, with type code 4013 as in DefaultUnitsPerTime. Its metadata sets
    // ODSExposed,false and disables filtering and ordering.
    public static final int ID_MaxUnitsPerTime = 46;
    public static final String FLD_MaxUnitsPerTime = "MaxUnitsPerTime";

    // Derived from OverallocationDate rather than ResourceId. It is the only field whose first
    // boolean argument is true.
    public static final int ID_IsOverallocated = 47;
    public static final String FLD_IsOverallocated = "IsOverallocated";

    // Derived from ResourceId and exported as EffectiveDate, with ODSExposed,false.
    public static final int ID_OverallocationDate = 48;
    public static final String FLD_OverallocationDate = "OverallocationDate";

    // Lists PricePerTime and CostQtyType as sources and has no metadata. PricePerTime's metadata
    // exports that other field under the name PricePerUnit, so FLD_PricePerUnit and the external
    // name PricePerUnit refer to different positions.
    public static final int ID_PricePerUnit = 49;
    public static final String FLD_PricePerUnit = "PricePerUnit";

    // Type code 4002, derived from ResourceId, and exported under the name PricePerUnit with
    // ODSExposed,false.
    public static final int ID_PricePerTime = 50;
    public static final String FLD_PricePerTime = "PricePerTime";

    // Derived from ResourceId. Among fields whose expression names other fields, it is the only
    // one with a true fourth boolean argument.
    public static final int ID_UserAssigned = 51;
    public static final String FLD_UserAssigned = "UserAssigned";

    // ReadOnly upper(rsrc.rsrc_name), with no metadata string.
    public static final int ID_UpperResourceName = 52;
    public static final String FLD_UpperResourceName = "UpperResourceName";

    // Lists both ResourceId and ParentResourceId as sources, with type code 4007 and no metadata.
    public static final int ID_NumLevelsToRoot = 53;
    public static final String FLD_NumLevelsToRoot = "NumLevelsToRoot";

    // MergeList is derived from ResourceId, ReadOnly, with no metadata.
    public static final int ID_MergeList = 54;
    public static final String FLD_MergeList = "MergeList";

    // FieldAccess is None, but the metadata says access,NoAccess and exportByDefault,false.
    // UDFTypesAssigned below is set up the same way.
    public static final int ID_ResourceCodeTypesAssigned = 55;
    public static final String FLD_ResourceCodeTypesAssigned = "ResourceCodeTypesAssigned";

    public static final int ID_UDFTypesAssigned = 56;
    public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";

    // CreateDate and LastUpdateDate share type code 4001 and read rsrc.create_date and
    // rsrc.update_date as ReadOnly fields.
    public static final int ID_CreateDate = 57;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 58;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    // CreateUser and LastUpdateUser read rsrc.create_user and rsrc.update_user; both are ReadOnly
    // and keep their FLD_ names as external names.
    public static final int ID_CreateUser = 59;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int ID_LastUpdateUser = 60;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    // Applies upper() to users.user_name, so it depends on the User join as UserLoginName does.
    public static final int ID_UpperUserLoginName = 61;
    public static final String FLD_UpperUserLoginName = "UpperUserLoginName";

    // Applies upper() to rsrc.email_addr, with no metadata string.
    public static final int ID_UpperEmailAddress = 62;
    public static final String FLD_UpperEmailAddress = "UpperEmailAddress";

    // Reads taskrsrc.proj_id, the alias introduced by the Assignment join, and carries no
    // metadata.
    public static final int ID_ProjectId = 63;
    public static final String FLD_ProjectId = "ProjectId";

    // Last position. Positions in fieldDefs112 follow the ID values 0 through 64, and the key and
    // join arrays repeat those numbers as literals, for example 4 for CalendarId and 10 for
    // UnitId. Inserting a field in the middle therefore shifts all of them. This field passes type
    // code 1111 where the others pass codes in the 4000s.
    public static final int ID_ProjectResourceSpread = 64;
    public static final String FLD_ProjectResourceSpread = "ProjectResourceSpread";

    //----------------------------------------------------------------------
    //   Key Fields
    //----------------------------------------------------------------------

    // ------ Primary Key Fields -----

    private static final int[] primaryKeyIndices = new int[] { 0 };

    // ------ Alternate Key Fields -----

    private static final int[] alternateKeyIndices = new int[] { 1 };

    // ------ Default Sort Fields -----

    private static final String[] defaultSortFields = null;

    // ------ Default Filter Clause -----

    private static final String defaultFilterClause = null;

    //----------------------------------------------------------------------
    //   Object Relationships
    //----------------------------------------------------------------------

    // ------- JoinedObjectDefs -------

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
        new JoinedObjectDef("ResourceParent", "rsrc.parent_rsrc_id*=rsrc.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 1 }, "Resource", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("BOCalendar", "rsrc.clndr_id*=calendar.clndr_id", 
            RESOURCE_BO_NAME, new int[]{ 4 }, "BOCalendar", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("Currency", "rsrc.curr_id*=currtype.curr_id", 
            RESOURCE_BO_NAME, new int[]{ 5 }, "PrmCurrency", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("Roles", "rsrc.role_id*=roles.role_id", 
            RESOURCE_BO_NAME, new int[]{ 3 }, "Roles", new int[]{ 1 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("Shift", "rsrc.shift_id*=shift.shift_id", 
            RESOURCE_BO_NAME, new int[]{ 7 }, "Shift", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("User", "rsrc.user_id*=users.user_id", 
            RESOURCE_BO_NAME, new int[]{ 6 }, "User", new int[]{ 1 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("ResourceChild", "rsrc.rsrc_id*=rsrc.parent_rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "Resource", new int[]{ 1 }, 
            DeleteMethod.DeleteRow, false), 

        new JoinedObjectDef("ResourceRole", "rsrc.rsrc_id*=rsrcrole.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ResourceRole", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("ResourceSecurity", "rsrc.rsrc_id*=rsrcsec.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ResourceSecurity", new int[]{ 1 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("ResourceResourceCode", "rsrc.rsrc_id=rsrcrcat.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ResourceResourceCode", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("ResourceRate", "rsrc.rsrc_id*=rsrcrate.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ResourceRate", new int[]{ 1 }, 
            DeleteMethod.DeleteRow, false), 

        new JoinedObjectDef("Activity", "rsrc.rsrc_id*=task.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "Activity", new int[]{ 18 }, 
            DeleteMethod.UpdateToNull, true), 

        new JoinedObjectDef("Assignment", "rsrc.rsrc_id*=taskrsrc.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "Assignment", new int[]{ 8 }, 
            DeleteMethod.DeleteRow, true), 

        new JoinedObjectDef("AssignmentSummary", "rsrc.rsrc_id*=trsrcsum.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "AssignmentSummary", new int[]{ 2 }, 
            DeleteMethod.UpdateToNull, false), 

        new JoinedObjectDef("ResourceHour", "rsrc.rsrc_id*=rsrchour.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ResourceHour", new int[]{ 6 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("Timesheet", "rsrc.rsrc_id*=timesht.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "Timesheet", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

        new JoinedObjectDef("EstimateHistory", "rsrc.rsrc_id*=projest.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "EstimateHistory", new int[]{ 1 }, 
            DeleteMethod.DeleteRow, true), 

        new JoinedObjectDef("ProjectRisk", "rsrc.rsrc_id*=projrisk.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ProjectRisk", new int[]{ 5 }, 
            DeleteMethod.UpdateToNull, true), 

        new JoinedObjectDef("ProjectIssue", "rsrc.rsrc_id*=projissu.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ProjectIssue", new int[]{ 3 }, 
            DeleteMethod.UpdateToNull, true), 

        new JoinedObjectDef("ResourceResourcePortfolio", "rsrc.rsrc_id=rsrfolio.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "ResourceResourcePortfolio", new int[]{ 1 }, 
            DeleteMethod.DeleteRow, false), 

        new JoinedObjectDef("WPDocument", "rsrc.rsrc_id*=document.rsrc_id", 
            RESOURCE_BO_NAME, new int[]{ 0 }, "WPDocument", new int[]{ 5 }, 
            DeleteMethod.UpdateToNull, true), 

        new JoinedObjectDef("UnitMeasure", "rsrc.unit_id*=umeasure.unit_id", 
            RESOURCE_BO_NAME, new int[]{ 10 }, "UnitMeasure", new int[]{ 0 }, 
            DeleteMethod.Nothing, false), 

    };

    //----------------------------------------------------------------------
    //   Field Definitions
    //----------------------------------------------------------------------

    private static final FieldDef[] fieldDefs112 = new FieldDef[]
    {
        // ---- ResourceId ------

        new FieldDef(
            ID_ResourceId, FLD_ResourceId, "=rsrc.rsrc_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),

        // ---- ParentResourceId ------

        new FieldDef(
            ID_ParentResourceId, FLD_ParentResourceId, "=rsrc.parent_rsrc_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ParentObjectId"),

        // ---- SequenceNum ------

        new FieldDef(
            ID_SequenceNum, FLD_SequenceNum, "=rsrc.rsrc_seq_num", "", "", 
        4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,SequenceNumber"),

        // ---- PrimaryRoleId ------

        new FieldDef(
            ID_PrimaryRoleId, FLD_PrimaryRoleId, "=rsrc.role_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,PrimaryRoleObjectId|refersTo,Role"),

        // ---- CalendarId ------

        new FieldDef(
            ID_CalendarId, FLD_CalendarId, "=rsrc.clndr_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CalendarObjectId|refersTo,Calendar"),

        // ---- CurrencyId ------

        new FieldDef(
            ID_CurrencyId, FLD_CurrencyId, "=rsrc.curr_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CurrencyObjectId|refersTo,Currency"),

        // ---- UserId ------

        new FieldDef(
            ID_UserId, FLD_UserId, "=rsrc.user_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,UserObjectId|exportByDefault,false"),

        // ---- ShiftId ------

        new FieldDef(
            ID_ShiftId, FLD_ShiftId, "=rsrc.shift_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ShiftObjectId|refersTo,Shift"),

        // ---- TSApprovalUserId ------

        new FieldDef(
            ID_TSApprovalUserId, FLD_TSApprovalUserId, "=rsrc.ts_approve_user_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,TimesheetApprovalManagerObjectId|className,User|ODSName,TimesheetApprovalMgrObjectId|refersTo,User"),

        // ---- PortfolioId ------

        new FieldDef(
            ID_PortfolioId, FLD_PortfolioId, "=rsrfolio.rfolio_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- UnitId ------

        new FieldDef(
            ID_UnitId, FLD_UnitId, "=rsrc.unit_id", "", "", 
        4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,UnitOfMeasureObjectId|refersTo,UnitOfMeasure"),

        // ---- UnitAbbrev ------

        new FieldDef(
            ID_UnitAbbrev, FLD_UnitAbbrev, "=umeasure.unit_abbrev", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- UnitName ------

        new FieldDef(
            ID_UnitName, FLD_UnitName, "=umeasure.unit_name", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- UnitDisplay ------

        new FieldDef(
            ID_UnitDisplay, FLD_UnitDisplay, "={ORA}(umeasure.unit_name || '-' || umeasure.unit_abbrev){/ORA} {SS}(umeasure.unit_name + '-' + umeasure.unit_abbrev){/SS}", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- ResourceShortName ------

        new FieldDef(
            ID_ResourceShortName, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|lengthConstraint,MaxResourceIdLength|name,Id|notEmpty,true|supportsEventing,true"),

        // ---- UpperResourceShortName ------

        new FieldDef(
            ID_UpperResourceShortName, FLD_UpperResourceShortName, "=upper(rsrc.rsrc_short_name)", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- ResourceName ------

        new FieldDef(
            ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true|supportsEventing,true"),

        // ---- ResourceTitleName ------

        new FieldDef(
            ID_ResourceTitleName, FLD_ResourceTitleName, "=rsrc.rsrc_title_name", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,Title"),

        // ---- ActiveFlag ------

        new FieldDef(
            ID_ActiveFlag, FLD_ActiveFlag, "=rsrc.active_flag", "", "", 
        4017, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsActive"),

        // ---- AutoComputeActualsFlag ------

        new FieldDef(
            ID_AutoComputeActualsFlag, FLD_AutoComputeActualsFlag, "=rsrc.auto_compute_act_flag", "", "", 
        4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,AutoComputeActuals"),

        // ---- OverTimeAllowedFlag ------

        new FieldDef(
            ID_OverTimeAllowedFlag, FLD_OverTimeAllowedFlag, "=rsrc.ot_flag", "", "", 
        4017, FieldAccess.None, "N", null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsOverTimeAllowed"),

        // ---- TimesheetFlag ------

        new FieldDef(
            ID_TimesheetFlag, FLD_TimesheetFlag, "=rsrc.timesheet_flag", "", "", 
        4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,UseTimesheets"),

        // ---- ResourceType ------

        new FieldDef(
            ID_ResourceType, FLD_ResourceType, "=rsrc.rsrc_type", "", "", 
        4011, FieldAccess.None, ResourceType.getResourceType("rt_labor").toString(), null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, "ResourceType", null, null, null, "filterable,true|orderable,true|name,ResourceType"),

        // ---- DistinctResourceType ------

        new FieldDef(
            ID_DistinctResourceType, FLD_DistinctResourceType, "=distinct(rsrc.rsrc_type)", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),

        // ---- DefCostQtyLinkFlag ------

        new FieldDef(
            ID_DefCostQtyLinkFlag, FLD_DefCostQtyLinkFlag, "=rsrc.def_cost_qty_link_flag", "", "", 
        4017, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,CalculateCostFromUnits"),

        // ---- EmailAddress ------

        new FieldDef(
            ID_EmailAddress, FLD_EmailAddress, "=rsrc.email_addr", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|name,EmailAddress"),

        // ---- EmployeeId ------

        new FieldDef(
            ID_EmployeeId, FLD_EmployeeId, "=rsrc.employee_code", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|orderable,true|name,EmployeeId"),

        // ---- OfficePhone ------

        new FieldDef(
            ID_OfficePhone, FLD_OfficePhone, "=rsrc.office_phone", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,OfficePhone"),

        // ---- OtherPhone ------

        new FieldDef(
            ID_OtherPhone, FLD_OtherPhone, "=rsrc.other_phone", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,OtherPhone"),

        // ---- DefaultUnitsPerTime ------

        new FieldDef(
            ID_DefaultUnitsPerTime, FLD_DefaultUnitsPerTime, "=rsrc.def_qty_per_hr", "", "", 
        4013, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, "false", FieldDef.parseNumber("0"), null, null, null, null, null, "filterable,true|orderable,true|name,DefaultUnitsPerTime"),

        // ---- OvertimeFactor ------

        new FieldDef(
            ID_OvertimeFactor, FLD_OvertimeFactor, "=rsrc.ot_factor", "", "", 
        4005, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, "false", FieldDef.parseNumber("0"), FieldDef.parseNumber("10"), null, null, null, null, "filterable,true|orderable,true|name,OvertimeFactor"),

        // ---- Guid ------

        new FieldDef(
            ID_Guid, FLD_Guid, "=rsrc.guid", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, FieldDef.parseNumber("22"), null, null, "filterable,true|orderable,true|name,GUID"),

        // ---- CostQtyType ------

        new FieldDef(
            ID_CostQtyType, FLD_CostQtyType, "=rsrc.cost_qty_type", "", "", 
        4010, FieldAccess.None, "QT_Hour", null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, FieldDef.parseNumber("24"), null, null, null),

        // ---- XferCompleteDayCnt ------

        new FieldDef(
            ID_XferCompleteDayCnt, FLD_XferCompleteDayCnt, "=rsrc.xfer_complete_day_cnt", "", "", 
        4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, "false", null, null, null, null, null, null, null),

        // ---- XferNotStartDayCnt ------

        new FieldDef(
            ID_XferNotStartDayCnt, FLD_XferNotStartDayCnt, "=rsrc.xfer_notstart_day_cnt", "", "", 
        4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, "false", null, null, null, null, null, null, null),

        // ---- ResourceNotes ------

        new FieldDef(
            ID_ResourceNotes, FLD_ResourceNotes, "=rsrc.rsrc_notes", "", "", 
        4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,ResourceNotes"),

        // ---- PrimaryRoleName ------

        new FieldDef(
            ID_PrimaryRoleName, FLD_PrimaryRoleName, "=roles.role_name", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,PrimaryRoleName|access,ReadOnly"),

        // ---- PrimaryRoleShortName ------

        new FieldDef(
            ID_PrimaryRoleShortName, FLD_PrimaryRoleShortName, "=roles.role_short_name", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,PrimaryRoleId"),

        // ---- UserLoginName ------

        new FieldDef(
            ID_UserLoginName, FLD_UserLoginName, "=users.user_name", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,UserName|exportByDefault,false"),

        // ---- CalendarName ------

        new FieldDef(
            ID_CalendarName, FLD_CalendarName, "=calendar.clndr_name", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("60"), null, null, "access,ReadOnly|filterable,true|orderable,true|name,CalendarName"),

        // ---- CurrencyName ------

        new FieldDef(
            ID_CurrencyName, FLD_CurrencyName, "=currtype.curr_short_name", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("6"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,CurrencyId"),

        // ---- CurrencyType ------

        new FieldDef(
            ID_CurrencyType, FLD_CurrencyType, "=currtype.curr_type", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|access,ReadOnly|orderable,true|name,CurrencyName"),

        // ---- ResourceCodeName ------

        new FieldDef(
            ID_ResourceCodeName, FLD_ResourceCodeName, "ResourceShortName,ResourceName", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- ParentResourceName ------

        new FieldDef(
            ID_ParentResourceName, FLD_ParentResourceName, "ParentResourceId", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- TSManagerName ------

        new FieldDef(
            ID_TSManagerName, FLD_TSManagerName, "TSApprovalUserId", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,TimesheetApprovalManager|access,ReadOnly"),

        // ---- RoleCodeList ------

        new FieldDef(
            ID_RoleCodeList, FLD_RoleCodeList, "ResourceId", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- MaxUnitsPerTime ------

        new FieldDef(
            ID_MaxUnitsPerTime, FLD_MaxUnitsPerTime, "ResourceId", "", "", 
        4013, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,MaxUnitsPerTime|access,ReadOnly|ODSExposed,false"),

        // ---- IsOverallocated ------

        new FieldDef(
            ID_IsOverallocated, FLD_IsOverallocated, "OverallocationDate", "", "", 
        4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            true, false, false, false, null, null, null, null, null, null, null, null),

        // ---- OverallocationDate ------

        new FieldDef(
            ID_OverallocationDate, FLD_OverallocationDate, "ResourceId", "", "", 
        4015, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,EffectiveDate|access,ReadOnly|ODSExposed,false"),

        // ---- PricePerUnit ------

        new FieldDef(
            ID_PricePerUnit, FLD_PricePerUnit, "PricePerTime,CostQtyType", "", "", 
        4014, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- PricePerTime ------

        new FieldDef(
            ID_PricePerTime, FLD_PricePerTime, "ResourceId", "", "", 
        4002, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,PricePerUnit|access,ReadOnly|ODSExposed,false"),

        // ---- UserAssigned ------

        new FieldDef(
            ID_UserAssigned, FLD_UserAssigned, "ResourceId", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, true, null, null, null, null, null, null, null, null),

        // ---- UpperResourceName ------

        new FieldDef(
            ID_UpperResourceName, FLD_UpperResourceName, "=upper(rsrc.rsrc_name)", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- NumLevelsToRoot ------

        new FieldDef(
            ID_NumLevelsToRoot, FLD_NumLevelsToRoot, "ResourceId,ParentResourceId", "", "", 
        4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- MergeList ------

        new FieldDef(
            ID_MergeList, FLD_MergeList, "ResourceId", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- ResourceCodeTypesAssigned ------

        new FieldDef(
            ID_ResourceCodeTypesAssigned, FLD_ResourceCodeTypesAssigned, "ResourceId", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,ResourceCodeTypesAssigned"),

        // ---- UDFTypesAssigned ------

        new FieldDef(
            ID_UDFTypesAssigned, FLD_UDFTypesAssigned, "ResourceId", "", "", 
        4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned"),

        // ---- CreateDate ------

        new FieldDef(
            ID_CreateDate, FLD_CreateDate, "=rsrc.create_date", "", "", 
        4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

        // ---- LastUpdateDate ------

        new FieldDef(
            ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrc.update_date", "", "", 
        4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

        // ---- CreateUser ------

        new FieldDef(
            ID_CreateUser, FLD_CreateUser, "=rsrc.create_user", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

        // ---- LastUpdateUser ------

        new FieldDef(
            ID_LastUpdateUser, FLD_LastUpdateUser, "=rsrc.update_user", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),

        // ---- UpperUserLoginName ------

        new FieldDef(
            ID_UpperUserLoginName, FLD_UpperUserLoginName, "=upper(users.user_name)", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- UpperEmailAddress ------

        new FieldDef(
            ID_UpperEmailAddress, FLD_UpperEmailAddress, "=upper(rsrc.email_addr)", "", "", 
        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- ProjectId ------

        new FieldDef(
            ID_ProjectId, FLD_ProjectId, "=taskrsrc.proj_id", "", "", 
        4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, null),

        // ---- ProjectResourceSpread ------

        new FieldDef(
            ID_ProjectResourceSpread, FLD_ProjectResourceSpread, "ResourceId", "", "", 
        1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, 
            false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,ProjectResourceSpread|ODSExposed,false"),

    };

    //----------------------------------------------------------------------
    //   Misc Attributes
    //----------------------------------------------------------------------

    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs112);

    // This map and fieldIdsByName are built from fieldDefs112 by inherited helpers during static
    // initialization. Both must stay declared after fieldDefs112: Java runs static initializers in
    // textual order, so the helpers would otherwise receive null.
    private static final Map<String, Integer> fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs112);

    //----------------------------------------------------------------------
    //   Search Index & Display Attributes
    //----------------------------------------------------------------------

    private static String[] searchIndexFields = {
         FLD_ResourceShortName,
    FLD_ResourceName,
    FLD_EmailAddress,
    FLD_ResourceNotes,
    FLD_PrimaryRoleName,
    FLD_PrimaryRoleShortName,
    FLD_UserLoginName,
    FLD_CalendarName,
    FLD_CurrencyName,
    FLD_ResourceCodeName,
    FLD_TSManagerName,
        };

    // The search display field is ResourceName, which is also the second entry of
    // searchIndexFields.
    private static String searchDisplayFieldName = FLD_ResourceName;

    // Empty rather than null, so getSearchStoredFields hands callers an array they can iterate
    // without a null check.
    private static String[] searchStoredFieldNames = {

    };

    //----------------------------------------------------------------------
    //   Static Instance 
    //----------------------------------------------------------------------

    public static final ResourceDef RESOURCE_DEF = new ResourceDef();

    //----------------------------------------------------------------------
    //   Methods
    //----------------------------------------------------------------------

    @Override
    public boolean isGlobal()
    {
        // Returns true unconditionally, whatever the instance holds.
        return true;
    }

    // Private, so only this class can create an instance. RESOURCE_DEF is declared after every
    // static array and map above. If it were declared earlier, this constructor would run while
    // those fields were still null.
    private ResourceDef()
    {
        // Hands the superclass the three names, alias, schema, key position arrays, field array,
        // both lookup maps, joins, and the null default sort fields and filter clause, plus
        // boolean and -1 arguments. Among the joins, five use DeleteMethod.DeleteRow
        // (ResourceChild, ResourceRate, Assignment, EstimateHistory, ResourceResourcePortfolio)
        // and five use UpdateToNull; the rest use Nothing.
        super(
            RESOURCE_BO_NAME, 
            RESOURCE_SERVER_BO_NAME,
            RESOURCE_INTEGRATION_BO_NAME,
            tableAlias, 
            schemaName, 
            true, 
            true, 
            primaryKeyIndices,
            alternateKeyIndices,
            -1,
            -1,
            fieldDefs112, 
            fieldIdsByName, 
            fieldIdsByKey,
            joinedObjectDefs, 
            defaultSortFields,
            defaultFilterClause,
            true);

        // Assigned only after super returns, because Java requires the superclass to be
        // constructed before this can be passed to SequenceNumberDef. The definition names
        // ParentResourceId and then SequenceNum by position.
        sequenceNumber =
            new SequenceNumberDef(this,
                new int[] {
                    ID_ParentResourceId,
                    ID_SequenceNum,
                });

        // One constraint, whose only field is ResourceShortName. Its third argument is the
        // four-letter text "null", not a null reference.
        uniqueConstraints = new UniqueConstraintDef[]
        {
            new UniqueConstraintDef(this,
                new int[] {
                    ID_ResourceShortName
                },
                "null"),
        };

    }

    // Returns true unconditionally.
    @Override
    public boolean canCreate()
    {
        return true;
    }

    // Returns the static searchIndexFields array itself, not a copy, so a change made through the
    // result is seen by every later caller. The eleven names cover the short and full name, email,
    // notes, both role names, login, calendar, currency, code name and manager fields.
    @Override
    public String[] getSearchIndices()
    {
        return searchIndexFields;
    }

    // Returns the static field name, ResourceName, unless that non-final field has been
    // reassigned.
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayFieldName;
    }

    // Returns the shared empty array.
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFieldNames;
    }

    // Returns a fixed string; it does not read RESOURCE_BO_NAME, so changing that constant leaves
    // this text unchanged.
    @Override
    public String toString()
    {
        return "BusinessObjectDef[Resource]";
    }

}
