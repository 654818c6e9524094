package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityActivityCode;
import com.pelsavia.bo.schema.client.ActivityStep;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.client.ProjectCode;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.ProjectIssue;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.ResourcePortfolio;
import com.pelsavia.bo.schema.client.ResourceRate;
import com.pelsavia.bo.schema.client.ResourceResourceCode;
import com.pelsavia.bo.schema.client.ResourceRole;
import com.pelsavia.bo.schema.client.RolePortfolio;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.client.Spw;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.client.UserDefinedFieldValue;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.WorkspaceType;

import java.lang.reflect.InvocationTargetException;

/**
 * This is a utility class whose purpose is to provide icons when
 * rendering a business object in a client.
 */
public class IconManager
{
    /**
     * Fields read by getResourceIcon. Resolved by name from getIconFieldNames, so this name must
     * stay BO name + "IconFieldNames".
     */
    static final String[] ResourceIconFieldNames =
    {
	    "OverallocationDate", //NON-NLS
	    "ResourceType", "ResourceType" //NON-NLS
    };
    public final static String LaborResource = "resource.gif"; //NON-NLS
    public final static String MaterialResource = "rsrc_material.gif"; //NON-NLS
    public final static String NonLaborResource = "rsrc_nonlabor.gif"; //NON-NLS
    public final static String OverAllocatedLaborResource = "rsrc_overalloc_labor.gif"; //NON-NLS
    public final static String OverAllocatedMaterialResource = "rsrc_overalloc_material.gif"; //NON-NLS
    public final static String OverAllocatedNonLaborResource = "rsrc_overalloc_nonlabor.gif"; //NON-NLS
    public final static String Role = "role_node.gif"; //NON-NLS
    public final static String Units = "units.gif";   //NON-NLS
    public final static String ResourceCode = "rescode.gif"; //NON-NLS

    public static final String[] RolePortfolioIconFieldNames =
    { "UserId" }; //NON-NLS
    public final static String RoleUserTeam = "RoleteamUser.gif"; //NON-NLS
    public final static String RoleGlobalTeam = "RoleTeamGlobal.gif"; //NON-NLS

    static final String[] ResourcePortfolioIconFieldNames =
    { "UserId" }; //NON-NLS
    public final static String ResourceUserTeam = "resource_team.gif"; //NON-NLS
    public final static String ResourceGlobalTeam = "resource_team_global.gif"; //NON-NLS

    // Activity
    public static final String[] ActivityIconFieldNames =
    { "ActivityType", //NON-NLS
	    "ActivityStatus", //NON-NLS
	    "Critical" }; //NON-NLS
    public final static String Activity = "activity.gif"; //NON-NLS
    public final static String CriticalActivity = "activity_late.gif"; //NON-NLS
    public final static String InProgressActivity = "activityprog.gif"; //NON-NLS
    public final static String CompletedActivity = "activitycomp.gif"; //NON-NLS
    public final static String MilestoneActivity = "milestone.gif"; //NON-NLS

    static final String[] ProjectIconFieldNames =
    { "ProjwbsType", "StatusCode", //NON-NLS
	    "ProjectCheckoutFlag", //NON-NLS
	    "ProjectMSPManagedFlag", "HasOBSAccess", //NON-NLS
	    "IsInvited", //NON-NLS
	    "IsProjectOwner", //NON-NLS
	    "IsProjectMember", "WbsId" //NON-NLS
    };
    /**
     * Same array object as ProjectIconFieldNames, so Projwbs and project lookups request identical
     * fields.
     */
    public final static String[] ProjwbsIconFieldNames = ProjectIconFieldNames;
    // project
    public final static String PROJECT_ACTIVE = "project.gif"; //NON-NLS
    public final static String PROJECT_WHAT_IF = "project_what_if.gif"; //NON-NLS
    public final static String PROJECT_CHECKED_OUT = "project_checked_out.gif"; //NON-NLS
    public final static String PROJECT_INVITED = "project_invited.gif"; //NON-NLS
    public final static String PROJECT_OWNED = "project_owned.gif"; //NON-NLS
    public final static String PROJECT_TEAM_MEMBER = "project_team_member.gif"; //NON-NLS
    public final static String PROJECT_WHAT_IF_CHECKED_OUT = "project_what_if_checked_out.gif"; //NON-NLS
    public final static String PROJECT_MSP = "project_msp.gif"; //NON-NLS
    public final static String PROJECT_MSP_CHECKED_OUT = "project_msp_checkout.gif"; //NON-NLS
    public final static String PROJECT_REQUESTED = "project_init_icon.gif"; //NON-NLS
    public final static String EPS = "epsicon.gif"; //NON-NLS
    public final static String WBS = "wbs.gif"; //NON-NLS

    public final static String ACTIVITY_CODE = "actcode.gif"; //NON-NLS
    public final static String PROJECT_CODE = "projcode.gif"; //NON-NLS
    public final static String PROJECTISSUE_CODE = "projissue.gif"; //NON-NLS
    public final static String WP_DOCUMENT = "document.gif"; //NON-NLS

    static final String[] AssignmentIconFieldNames =
    { "ResourceId", "RoleId", //NON-NLS
	    "ResourceType" }; //NON-NLS
    public final static String Assignment = "rsrcassign.gif"; //NON-NLS
    public final static String UnstaffedAssignment = "rsrcunassign.gif"; //NON-NLS
    public final static String Steps = "Steps.gif"; //NON-NLS
    public final static String PreviousActivity = "predact.gif"; //NON-NLS

    // workspace
    public final static String Spw = "workgroup.gif"; //NON-NLS
    public final static String SpwProcess = "workgroup_process.gif"; // NON-NLS
    public final static String SpwRequest = "workgroup_request.gif"; // NON-NLS

    // portfolio
    static final String[] ProjectPortfolioIconFieldNames =
    { "PortfolioType", //NON-NLS
	    "UserId" }; //NON-NLS
    public final static String PORTFOLIO_PROJECT = "portfolio_user.gif"; // NON-NLS
    public final static String PORTFOLIO_PROJECT_GLOBAL = "portfolio_global.gif"; // NON-NLS
    public final static String PORTFOLIO_FILTERED = "portfolio_user_filtered.gif"; // NON-NLS
    public final static String PORTFOLIO_FILTERED_GLOBAL = "portfolio_global_filtered.gif"; //NON-NLS

    // UDF Type/Value
    public final static String UDF_TYPE = "udf.gif"; //NON-NLS
    public final static String UDF_VALUE = "udf.gif"; //NON-NLS

    /**
     * Retrieves the icon for a given BusinessObject
     *
     * @param bo business object that needs its icon path retrieved
     * @return icon path of input business object
     * @throws PhoenixException
     */
    public static String getIcon(BusinessObject bo) throws PhoenixException
    {
	try
	{
	    // The name is built from the object's BO name: a BO named Resource resolves to
	    // getResourceIcon. Adding a BO type means adding a public static method with exactly this
	    // name pattern.
	    String methodName = "get" + bo.getBOName() + "Icon"; //NON-NLS
	    // getMethod matches the parameter type exactly against bo's runtime class, so each icon
	    // method must declare the concrete client class as its single parameter. A missing method
	    // is not treated as "no icon": it surfaces as a PhoenixException from the generic catch
	    // below.
	    return (String) IconManager.class.getMethod(methodName,
			    new Class[]{bo.getClass()}).invoke(null, new Object[]{bo});
	}
	catch (InvocationTargetException e)
	{
	    // The icon method's own exception is unwrapped so callers see the real cause rather than
	    // the reflection wrapper. PhoenixException is rethrown as is; anything else is wrapped.
	    Throwable t = e.getTargetException();
	    if (t instanceof PhoenixException)
	    {
		throw (PhoenixException) t;
	    }
	    else
	    {
		throw new PhoenixException(t.getMessage(), t);
	    }
	}
	catch (Exception e)
	{
	    throw new PhoenixException(e.getMessage(), e);
	}
    }

    /**
     * Utility API that takes a fieldlist and a businessObject def and builds
     * a non duplicated fieldlist so that appropriate gui iconInformation can
     * be retrieved. NOTE : names must match icon method name described above.
     * e.g. resource bo are described with ResourceDef, and there must
     * exist a static method called addResourceIconFieldNames, in the IconManager
     * class, which appends the fields whose data are required to
     * determine which icon is suited for the ResourceBO. If no such method
     * exists, the fieldlist is returned unchanged.
     *
     * @param bo        a BusinessObjectDef for which icon fields are sought
     * @param fieldList fieldlist that is to be expanded
     * @return modified fieldlist (with client icon related fields)
     * @throws PhoenixException
     */
    public static String addIconFieldNames(BusinessObjectDef bo,
		    String fieldList) throws PhoenixException
    {
	try
	{
	    String boName = bo.getBOName();
	    // A BO named Projwbs resolves to addProjwbsIconFieldNames. Each such method must be
	    // public, static and take one String.
	    String methodName = "add" + boName + "IconFieldNames"; //NON-NLS
	    Class c = Class.forName(IconManager.class.getName());
	    return (String) c.getMethod(methodName, new Class[]{String.class})
			    .invoke(null, new Object[]{fieldList});
	}
	catch (java.lang.NoSuchMethodException e)
	{
	    // A BO with no matching add method is legal: the field list comes back unchanged and no
	    // icon fields are requested.
	    return fieldList;
	}
	catch (InvocationTargetException e)
	{
	    Throwable t = e.getTargetException();
	    if (t instanceof PhoenixException)
	    {
		throw (PhoenixException) t;
	    }
	    else
	    {
		throw new PhoenixException(t.getMessage(), t);
	    }
	}
	catch (Exception e)
	{
	    throw new PhoenixException(e.getMessage(), e);
	}
    }

    /**
     * Utility API that retrieves the String[] of fieldnames that enables
     * the matching get&lt;BOName&gt;Icon method to obtain all relevant
     * data so as to determine the correct gui icon. NOTE : names must
     * match icon method name described above; e.g. resource bo are described
     * with ResourceDef, and there must exist a static field called
     * ResourceIconFieldNames, in the IconManager class, which contains a list
     * of fields whose data are required to determine which icon is suited for
     * the ResourceBO
     *
     * @param bo BusinessObjectDef for which icon fields are sought
     * @return String[] of iconfield names
     * @throws PhoenixException
     */
    public static String[] getIconFieldNames(BusinessObjectDef bo)
		    throws PhoenixException
    {
	try
	{
	    String boName = bo.getBOName();
	    // getDeclaredField finds fields of any visibility, so the lookup needs a static String[]
	    // named after the BO. Any failure, including a missing field, becomes a PhoenixException.
	    String fieldName = boName + "IconFieldNames"; //NON-NLS
	    return (String[]) Class.forName(IconManager.class.getName())
			    .getDeclaredField(fieldName).get(null);
	}
	catch (Exception e)
	{
	    throw new PhoenixException(e.getMessage(), e);
	}
    }

    public static String getResourceIcon(Resource bo) throws PhoenixException
    {
	// Any non-empty overallocation date counts as overallocated. Null and "" both mean not
	// overallocated.
	String sOverDate = bo
			.getValue(ResourceDef.FLD_OverallocationDate);
	String sImage;
	boolean bLabor =
			ResourceType.getResourceType((String) bo
					.getRawValue(ResourceDef.FLD_ResourceType)) == ResourceType.LABOR;
	boolean bNonLabor = ResourceType
			.getResourceType((String) bo
					.getRawValue(ResourceDef.FLD_ResourceType)) == ResourceType.NONLABOR;
	// Overallocation is checked before type, so it picks the overallocated family of icons. Any
	// type other than labor or nonlabor falls to the material icon.
	if ((null != sOverDate) && (sOverDate.length() != 0))
	{ // resource is overallocated
	    if (bLabor)
	    {
		sImage = OverAllocatedLaborResource;
	    }
	    else if (bNonLabor)
	    {
		sImage = OverAllocatedNonLaborResource;
	    }
	    else
	    {
		sImage = OverAllocatedMaterialResource;
	    }
	}
	else
	{ // resource is not overallocated
	    if (bLabor)
	    {
		sImage = LaborResource;
	    }
	    else if (bNonLabor)
	    {
		sImage = NonLaborResource;
	    }
	    else
	    {
		sImage = MaterialResource;
	    }
	}
	return sImage;
    }

    public static String addResourceIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, ResourceIconFieldNames);
    }

    public static String getProjwbsIcon(Projwbs bo) throws PhoenixException
    {
	// A null type would throw NullPointerException on equals. EPS and PROJECT are matched
	// explicitly; every other type shows the WBS icon.
	String sProjwbsType =
			bo.getRawString(ProjwbsDef.FLD_ProjwbsType);

	if (sProjwbsType.equals(ProjwbsType.EPS.toString()))
	{
	    return EPS;
	}
	else if (sProjwbsType.equals(ProjwbsType.PROJECT.toString()))
	{
	    return getProjectIcon(bo);
	}
	else
	{
	    return WBS;
	}
    }

    public static String getProjectIcon(Projwbs projectBO)
		    throws PhoenixException
    {

	boolean mspManaged = false;

	// The MSP flag is read only if the object carries the field, otherwise it defaults to false.
	// The other flags are read unconditionally, so they must be in the loaded field list;
	// ProjectIconFieldNames supplies them.
	if (projectBO.fieldExists(ProjwbsDef.FLD_ProjectMSPManagedFlag))
	{
	    mspManaged = projectBO
			    .getRawBoolean(ProjwbsDef.FLD_ProjectMSPManagedFlag);
	}

	return getProjectIcon(
			projectBO.getRawString(ProjwbsDef.FLD_StatusCode),
			projectBO.getRawBoolean(ProjwbsDef.FLD_ProjectCheckoutFlag),
			mspManaged, projectBO.getRawBoolean("HasOBSAccess"), //NON-NLS
			projectBO.getRawBoolean(ProjwbsDef.FLD_IsInvited),
			projectBO.getRawBoolean(ProjwbsDef.FLD_IsProjectOwner),
			projectBO.getRawBoolean(ProjwbsDef.FLD_IsProjectMember));
    }

    /**
     * The first matching branch wins. For example, a what-if project that is checked out and
     * MSP-managed shows PROJECT_WHAT_IF_CHECKED_OUT. A requested project with no checkout or MSP
     * flag shows PROJECT_REQUESTED even if the user owns it.
     */
    public static String getProjectIcon(String projectStatus,
		    boolean isCheckedOut, boolean isMSPManaged, boolean hasOBSAccess,
		    boolean isInvited, boolean isProjectOwner, boolean isProjectMember)
    {
	if (projectStatus.equals(StatusCode.WHAT_IF.toString()) && isCheckedOut)
	{
	    return IconManager.PROJECT_WHAT_IF_CHECKED_OUT;
	}
	else if (projectStatus.equals(StatusCode.WHAT_IF.toString()))
	{
	    return IconManager.PROJECT_WHAT_IF;
	}
	// checked out MSP managed projects show both states, so this is checked first
	else if (isCheckedOut && isMSPManaged)
	{
	    return IconManager.PROJECT_MSP_CHECKED_OUT;
	}
	else if (isCheckedOut)
	{
	    return IconManager.PROJECT_CHECKED_OUT;
	}
	else if (isMSPManaged)
	{
	    return IconManager.PROJECT_MSP;
	}
	else if (projectStatus.equals(StatusCode.REQUESTED.toString()))
	{
	    return IconManager.PROJECT_REQUESTED;
	}
	// OBS access takes precedence over the invitation/ownership/membership icons
	else if (hasOBSAccess)
	{
	    // Returning the plain active icon here hides the invited, owned and member icons whenever
	    // OBS access is granted.
	    return IconManager.PROJECT_ACTIVE;
	}
	else if (isInvited)
	{
	    return IconManager.PROJECT_INVITED;
	}
	else if (isProjectOwner)
	{
	    return IconManager.PROJECT_OWNED;
	}
	else if (isProjectMember)
	{
	    return IconManager.PROJECT_TEAM_MEMBER;
	}
	else
	{
	    return IconManager.PROJECT_ACTIVE;
	}
    }

    public static String addProjwbsIconFieldNames(String fieldList)
    {
	return addProjectIconFieldNames(fieldList);
    }

    public static String addProjectIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, ProjectIconFieldNames);
    }

    public static String getActivityIcon(Activity bo)
    {
	String sImage;
	// Any exception during evaluation, including one from isLateActivity, falls back to the plain
	// activity icon instead of propagating.
	try
	{
	    String sActType = (String) bo
			    .getRawValue(ActivityDef.FLD_ActivityType);
	    ActivityStatus actStatus = ActivityStatus
			    .getActivityStatus((String) bo
					    .getRawValue(ActivityDef.FLD_ActivityStatus));

	    ActivityType actType = ActivityType.getActivityType(sActType);

	    // Both milestone kinds show the milestone icon regardless of status or criticality.
	    if ((actType == ActivityType.MILESTONE)
			    || (actType == ActivityType.FINISH_MILESTONE))
	    {
		sImage = MilestoneActivity;
	    }
	    else
	    {
		// Lateness is checked before status, so a critical in-progress activity shows the late
		// icon.
		if (IconManager.isLateActivity(bo))
		{
		    sImage = CriticalActivity;
		}
		else if (actStatus == ActivityStatus.IN_PROGRESS)
		{
		    sImage = InProgressActivity;
		}
		else if (actStatus == ActivityStatus.COMPLETED)
		{
		    sImage = CompletedActivity;
		}
		else
		{
		    sImage = Activity;
		}
	    }
	}
	catch (Exception e)
	{
	    sImage = Activity;
	}
	return sImage;
    }

    private static boolean isLateActivity(Activity act) throws PhoenixException
    {
	ActivityType acType = ActivityType.getActivityType((String) act
			.getRawValue(ActivityDef.FLD_ActivityType));

	// Level-of-effort, WBS summary and completed activities are never shown as late.
	if ((ActivityType.LEVEL_OF_EFFORT != acType)
			&& (ActivityType.WBS_SUMMARY != acType)
			&& (ActivityStatus.COMPLETED != ActivityStatus
					.getActivityStatus((String) act
							.getRawValue(ActivityDef.FLD_ActivityStatus))))
	{
	    // critical when the flag starts with T/t/Y/y
	    String criticalFlag = "TtYy";
	    // Only the first character of the displayed value is examined. For example, "Yes" or
	    // "true" counts as critical. An empty value throws here, which getActivityIcon turns into
	    // the plain icon.
	    return (criticalFlag.indexOf(act.getValue(ActivityDef.FLD_Critical)
			    .charAt(0)) != -1);
	}
	return false;
    }

    public static String addActivityIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, ActivityIconFieldNames);
    }

    @SuppressWarnings("unused")
    public static String getActivityActivityCodeIcon(ActivityActivityCode bo)
    {
	return ACTIVITY_CODE;
    }

    @SuppressWarnings("unused")
    public static String getProjectCodeIcon(ProjectCode bo)
    {
	return PROJECT_CODE;
    }

    @SuppressWarnings("unused")
    public static String getProjectIssueIcon(ProjectIssue bo)
    {
	return PROJECTISSUE_CODE;
    }

    @SuppressWarnings("unused")
    public static String getWPDocumentIcon(WPDocument bo)
    {
	return WP_DOCUMENT;
    }

    public static String getSpwIcon(Spw bo) throws PhoenixException
    {
	String icon = Spw;
	// The constant is compared first, so a null WorkspaceType simply keeps the default icon. Only
	// request workspaces are split into process and request icons by ProcessFlag == "Y".
	if (WorkspaceType.REQUEST.toString().equals(
			bo.getRawValue("WorkspaceType"))) //NON-NLS
	{
	    if ("Y".equals(bo.getValue("ProcessFlag"))) //NON-NLS
	    {
		icon = SpwProcess;
	    }
	    else
	    {
		icon = SpwRequest;
	    }
	}
	return icon;
    }

    public static String addSpwIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, new String[]{
			"WorkspaceType", //NON-NLS
			"ProcessFlag"}); //NON-NLS
    }

    @SuppressWarnings("unused")
    public static String getProjectCodeTypeIcon(ProjectCodeType bo)
    {
	return PROJECT_CODE;
    }

    public static String getProjectPortfolioIcon(ProjectPortfolio bo)
		    throws PhoenixException
    {
	// A null user id marks a global portfolio. The type code "PT_FLT" selects the filtered
	// variant.
	if (bo.getRawValue(ProjectPortfolioDef.FLD_UserId) == null)
	{
	    // getRawValue of PortfolioType must be non-null here, or equals throws.
	    if (bo.getRawValue(ProjectPortfolioDef.FLD_PortfolioType).equals(
			    "PT_FLT")) //NON-NLS
	    {
		return PORTFOLIO_FILTERED_GLOBAL;
	    }
	    else
	    {
		return PORTFOLIO_PROJECT_GLOBAL;
	    }
	}
	else
	{
	    if (bo.getRawValue(ProjectPortfolioDef.FLD_PortfolioType).equals(
			    "PT_FLT")) //NON-NLS
	    {
		return PORTFOLIO_FILTERED;
	    }
	    else
	    {
		return PORTFOLIO_PROJECT;
	    }
	}
    }

    public static String addProjectPortfolioIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, ProjectPortfolioIconFieldNames);
    }

    @SuppressWarnings("unused")
    public static String getResourceRateIcon(ResourceRate bo)
    {
	return Units;
    }

    @SuppressWarnings("unused")
    public static String getResourceResourceCodeIcon(ResourceResourceCode bo)
    {
	return ResourceCode;
    }

    @SuppressWarnings("unused")
    public static String getResourceCodeIcon(ResourceCode bo)
    {
	return ResourceCode;
    }

    @SuppressWarnings("unused")
    public static String getResourceRoleIcon(ResourceRole bo)
    {
	return Role;
    }

    public static String getResourcePortfolioIcon(ResourcePortfolio bo)
		    throws PhoenixException
    {
	// Unlike the project portfolio check, an empty formatted user id means global. A null value
	// would throw here.
	if (bo.getValue(ResourcePortfolioDef.FLD_UserId).length() == 0)
	{
	    return ResourceGlobalTeam;
	}
	return ResourceUserTeam;
    }

    public static String addResourcePortfolioIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, ResourcePortfolioIconFieldNames);
    }

    public static String addRolePortfolioIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, RolePortfolioIconFieldNames);
    }

    public static String getAssignmentIcon(Assignment bo)
		    throws PhoenixException
    {
	String sImage;
	String rsrcId = bo.getValue(AssignmentDef.FLD_ResourceId);

	// Null or empty resource id means the assignment is unstaffed; the resource type is not
	// consulted.
	if ((rsrcId == null) || (rsrcId.length() == 0))
	{
	    // No resource was specified
	    sImage = UnstaffedAssignment;
	}
	else
	{
	    boolean bLabor =
			ResourceType.getResourceType((String) bo
					.getRawValue(AssignmentDef.FLD_ResourceType)) == ResourceType.LABOR;

	    boolean bNonLabor =
			ResourceType.getResourceType((String) bo
					.getRawValue(AssignmentDef.FLD_ResourceType)) == ResourceType.NONLABOR;

	    // Same type fallback as resources: anything not labor or nonlabor shows the material icon.
	    if (bLabor)
	    {
		sImage = LaborResource;
	    }
	    else if (bNonLabor)
	    {
		sImage = NonLaborResource;
	    }
	    else
	    {
		sImage = MaterialResource;
	    }
	}
	return sImage;
    }

    public static String addAssignmentIconFieldNames(String fieldList)
    {
	return appendIconFields(fieldList, AssignmentIconFieldNames);
    }

    @SuppressWarnings("unused")
    public static String getActivityStepIcon(ActivityStep bo)
    {
	return Steps;
    }

    @SuppressWarnings("unused")
    public static String getDependencyIcon(Dependency bo)
    {
	return PreviousActivity;
    }

    @SuppressWarnings("unused")
    public static String getRolesIcon(Roles bo)
    {
	return Role;
    }

    public static String getRolePortfolioIcon(RolePortfolio bo)
		    throws PhoenixException
    {
	// An empty formatted user id marks a global role team.
	if (bo.getValue(RolePortfolioDef.FLD_UserId).length() == 0)
	{
	    return RoleGlobalTeam;
	}
	return RoleUserTeam;
    }

    @SuppressWarnings("unused")
    public static String getUserDefinedFieldValueIcon(UserDefinedFieldValue bo)
    {
	return UDF_VALUE;
    }

    @SuppressWarnings("unused")
    public static String getUserDefinedFieldTypeIcon(UserDefinedFieldType bo)
    {
	return UDF_TYPE;
    }

    // appends each icon field not already contained in the original list
    private static String appendIconFields(String origList, String[] iconFields)
    {
	// Appended names are joined with a leading comma; on an empty origList the result starts with
	// ",". For example, appending {"ResourceId", "RoleId"} to "Name,RoleId" gives
	// "Name,RoleId,ResourceId".
	StringBuilder newList = new StringBuilder(origList);
	for (String iconField : iconFields)
	{
	    // Presence is tested by substring on the original list only. A field whose name appears
	    // inside a longer field name is treated as present, and repeats within iconFields are not
	    // filtered against each other.
	    if (origList.indexOf(iconField) == -1)
	    {
		newList.append(",").append(iconField);
	    }
	}
	return newList.toString();
    }
}
