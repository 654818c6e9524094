package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Obs;
import com.pelsavia.bo.schema.client.ProjectCode;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.ResourceCodeType;
import com.pelsavia.bo.schema.client.ResourcePortfolio;
import com.pelsavia.bo.schema.client.RolePortfolio;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.client.UserDefinedFieldValue;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * IconFactory class creates the text for a specific Business Object instance.
 * Special handling is done for Project Business objects to distinguish the various types
 * of an EPS and to display the appropriate icon for a project based on the user's rights and
 * the project "status".
 */

public final class IconFactory
{
    public final static String FOLDER = "folder.gif";
    public final static String CALENDAR_ICON = "CalendarIcon.gif";
    public final static String ACTIVITYCODE_ICON = "actcode.gif";
    public final static String ACTIVITYCODETYPE_ICON = "actvcodetype.gif";
    public final static String PROJECT_CODE = "project_code.gif";


    /**
     * Fields that getPortfolioIcon reads, so a load of project portfolios must include them before
     * an icon can be chosen.
     */
    static final String [] projectPortfolioIconFields =
    {
        ProjectPortfolioDef.FLD_PortfolioType,
        ProjectPortfolioDef.FLD_UserId,
    };

    public final static String PORTFOLIO_USER_ICON = "portfolio_user.gif";
    public final static String PORTFOLIO_GLOBAL_ICON = "portfolio_global.gif";
    public final static String PORTFOLIO_USER_FILTERED_ICON = "portfolio_user_filtered.gif";
    public final static String PORTFOLIO_GLOBAL_FILTERED_ICON = "portfolio_global_filtered.gif";
    public final static String PORTFOLIOS = "portfolios.gif";

    /**
     * Fields that getProjwbsIcon reads; a Projwbs loaded without any of these, other than
     * ProjectMSPManagedFlag, makes the icon lookup fail and fall back to WBS.
     */
    private static final String [] projwbsIconFields =
    {
        ProjwbsDef.FLD_ProjwbsType,

        ProjwbsDef.FLD_StatusCode,
        ProjwbsDef.FLD_ProjectCheckoutFlag,
        ProjwbsDef.FLD_ProjectMSPManagedFlag,
        ProjwbsDef.FLD_HasOBSAccess,
        ProjwbsDef.FLD_IsInvited,
        ProjwbsDef.FLD_IsProjectOwner,
        ProjwbsDef.FLD_IsProjectMember,
        ProjwbsDef.FLD_WbsId
    };

    public final static String PROJECT = "project.gif";
    public final static String PROJECT_WHATIF_CHECKED_OUT = "project_what_if_checked_out.gif";
    public final static String PROJECT_WHAT_IF = "project_what_if.gif";
    public final static String PROJECT_CHECKED_OUT = "project_checked_out.gif";
    public final static String PROJECT_MSP = "project_msp.gif";
    public final static String PROJECT_MSP_CHECKED_OUT = "project_msp_checkout.gif";
    public final static String PROJECT_INVITED_TO = "project_invited_to.gif";
    public final static String PROJECT_OWNER_OF = "project_owner_of.gif";
    public final static String PROJECT_TEAM_MEMBER = "project_team_member.gif";

    public final static String EPS = "eps.gif";
    /**
     * A private EPS node uses the plain project image, so the two constants always resolve to the
     * same file.
     */
    public final static String EPS_PRIVATE = PROJECT;
    public final static String WBS = "wbs.gif";

    public final static String RESOURCE = "resource.gif";
    public final static String RESOURCE_MATERIAL = "rsrc_material.gif";
    public final static String RESOURCE_NON_LABOR = "rsrc_nonlabor.gif";
    public final static String RESOURCE_OVERALLOCATED_LABOR = "rsrc_overalloc_labor.gif";
    public final static String RESOURCE_OVERALLOCATED_MATERIAL = "rsrc_overalloc_material.gif";
    public final static String RESOURCE_OVERALLOCATED_NON_LABOR = "rsrc_overalloc_nonlabor.gif";

    public final static String OBS_ICON = "OBSIcon.gif";
    public final static String RESOURCE_CODE = "rescode.gif";
    public final static String ROLE = "role.gif";
    public final static String USER = "user.gif";

    private static final String [] rolePortfolioIconFields =
    {
        RolePortfolioDef.FLD_UserId,
    };

    public final static String ROLE_TEAM_GLOBAL = "role_team_global.gif";
    public final static String ROLE_TEAM_USER = "role_team_user.gif";
    
    public final static String RESOURCE_TEAM_GLOBAL = "resource_team_global.gif";
    public final static String RESOURCE_TEAM_USER= "resource_team.gif";

    public final static String UDF_TYPE = "udf.gif";	
    /**
     * Field types and field values share one image file.
     */
    public final static String UDF_VALUE = "udf.gif";

    /**
     * Activity fields getActivityIcon and isActivityLate read; if they are not loaded, the icon
     * falls back to ACTIVITY.
     */
    public static final String [] s_activityIconFieldNames =
    {
        "ActivityType",
        "ActivityStatus",
        "Critical"
    };

    public final static String ACTIVITY = "activity.gif";
    public final static String CRITICAL_ACTIVITY = "activity_late.gif";
    public final static String IN_PROGRESS_ACTIVITY = "activityprog.gif";
    public final static String COMPLETED_ACTIVITY = "activitycomp.gif";
    public final static String MILESTONE_ACTIVITY = "milestone.gif";
    private static IconFactory instance = null;

    // Private constructor to this singleton 
    private IconFactory()
    {
    }
    
    /**
     * The null check is not synchronized, so two threads racing on first use can each build an
     * instance; the factory holds no state, so either result behaves the same.
     */
    public static IconFactory getInstance()
    {
        if (instance == null)
        {
            instance = new IconFactory();
        }
        
        return instance;
    }

    /**
     * Lets a subclass replace the shared factory; every caller of getInstance afterwards gets the
     * replacement.
     */
    public static synchronized void setInstance(IconFactory newInstance)
    {
        instance = newInstance;
    }
    
    /**
     * Adds the project icon field names to the specified field string
     * @param fieldList a comma-separated list of field names
     */
    public String addProjectIconFields(String fieldList)
    {
        return addIconFields(fieldList, projwbsIconFields);
    }

    /**
     * Adds the project portfolio icon field names to the specified field string
     * @param fieldList a comma-separated list of field names
     * 
     */
    public String addProjectPortfolioIconFields(String fieldList)
    {
        return addIconFields(fieldList, projectPortfolioIconFields);
    }

    /**
     * Adds the role portfolio icon field names to the specified field string
     * @param fieldList a comma-separated list of field names
     */
    public String addRolePortfolioIconFieldNames(String fieldList)
    {
        return addIconFields(fieldList, rolePortfolioIconFields);
    }

    /**
     * Gets a list of fields needed for determining the proper icon to be used.
     */
     
    public String [] getProjectIconFields()
    {
        return projwbsIconFields;
    }

    
    /**
     * Obtains a list of fields needed for determining the proper icon used with portfolios
     * and objects associated to the portfolio.
     */
    public String [] getRolePortfolioIconFields()
    {
       return rolePortfolioIconFields;
    }

    

	/**
	 * Returns the name of the appropriate icon image file for a project, WBS, EPS, resource,
	 * resource code, role, calendar, or activity code business object.
	 *
	 * @param bo a project, WBS, EPS, resource, resource code, role,
	 * calendar or activity code business object instance
	 * @return the name of the file for the appropriate icon image
	 */
	public String getIcon(BusinessObject bo) throws PhoenixException
	{
		// Order matters only if one schema class extends another; the first matching instanceof
		// wins.
		if (bo instanceof ProjectPortfolio)
		{
			return getPortfolioIcon((ProjectPortfolio) bo);
		}
		else if (bo instanceof Projwbs)
		{
			return getProjwbsIcon((Projwbs)bo);
		}
		else if (bo instanceof ProjectCode)
		{
			return PROJECT_CODE;
		}
		else if (bo instanceof ProjectCodeType)
		{
			return PROJECT_CODE;
		}
		else if (bo instanceof Resource)
		{
			return getResourceIcon((Resource)bo);
		}
		else if (bo instanceof Activity)
		{
			return getActivityIcon((Activity) bo);
		}
                else if (bo instanceof ResourceCode || bo instanceof ResourceCodeType)
		{
			// The code object itself is not needed, because resource codes and code types always
			// map to a single image.
			return getResourceCodeIcon(null);
		}
		else if (bo instanceof Roles)
		{
			return getRoleIcon((Roles) bo);
		}
		else if (bo instanceof RolePortfolio)
		{
			return getRolePortfolioIcon((RolePortfolio) bo);
		}
		else if (bo instanceof ResourcePortfolio)
		{
			return getResourcePortfolioIcon((ResourcePortfolio) bo);
		}
		else if (bo instanceof BOCalendar)
		{
			return getCalendarIcon((BOCalendar)bo);
		}
		else if (bo instanceof ActivityCode)
		{
			return getActivityCodeIcon((ActivityCode)bo);
		}
		else if (bo instanceof ActivityCodeType)
		{
			return getActivityCodeTypeIcon((ActivityCodeType) bo);
		}
		else if (bo instanceof Obs)
		{
			return getObsIcon((Obs)bo);
		}
		else if (bo instanceof UserDefinedFieldType)
		{
			return UDF_TYPE;
		}
		else if (bo instanceof UserDefinedFieldValue)
		{
			return UDF_VALUE;
		}
		else if (bo instanceof User)
		{
			return getUserIcon();
		}
		else
		{
			// Unknown business object types get an empty name instead of an exception.
			return "";
		}
	}

	/**
	 * Obtains the icon for a role
	 * @return role icon
	 */
	public String getRoleIcon(Roles bo)
	{
		return ROLE;
	}

	/**
	 * Obtains the icon for a calendar
	 * @return calendar icon
	 */
	public String getCalendarIcon(BOCalendar calendar)
	{
		return CALENDAR_ICON;
	}
	
	/**
	 * Obtains the icon for a activity code
	 * @return activity code icon
	 */
	public String getActivityCodeIcon(ActivityCode activityCode)
	{
		return ACTIVITYCODE_ICON;
	}

	/**
	 * Obtains the icon for an obs
	 * @return Obs icon
	 */
	public String getObsIcon(Obs obs)
	{
		return OBS_ICON;
	}
	
	/**
	 * Obtains the icon for a activity code
	 * @return activity code type icon
	 */
	public String getActivityCodeTypeIcon(ActivityCodeType activityCode)
	{
		return ACTIVITYCODETYPE_ICON;
	}
	
	/**
	 * Obtains the icon for a user
	 * @return User icon
	 */
	public String getUserIcon()
	{
		return USER;
	}
	
	/**
	 * Obtains the icon for a role portfolio
	 * @return role portfolio icon for team
	 */
	public String getRolePortfolioIcon(RolePortfolio portfolio)
			throws PhoenixException
	{
		// A role portfolio with an empty user id is global. The field name comes from
		// ResourcePortfolioDef, so it must match the role portfolio's user id field. A null value
		// here throws.
		return portfolio.getValue(ResourcePortfolioDef.FLD_UserId).equals("") ? ROLE_TEAM_GLOBAL
				: ROLE_TEAM_USER;
	}
			
	

	
	/**
	 * Returns the name of the appropriate icon image file for an activity.
	 *
	 * @param bo an activity business object
	 * @return the name of the file containing the appropriate icon image.
	 */
	public static String getActivityIcon(Activity bo)
	{
		String sImage = ACTIVITY;

		try
		{
			String sActType = (String)bo.getRawValue(ActivityDef.FLD_ActivityType);
			ActivityStatus actStatus = ActivityStatus.getActivityStatus((String) bo.getRawValue(ActivityDef.FLD_ActivityStatus));

			ActivityType actType = ActivityType.getActivityType(sActType);

			// Milestones take priority, so a critical or completed milestone still shows the
			// milestone image.
			if (actType == ActivityType.MILESTONE || actType == ActivityType.FINISH_MILESTONE)
			{
				sImage = MILESTONE_ACTIVITY;
			}
			else if (isActivityLate(bo))
			{
				sImage = CRITICAL_ACTIVITY;
			}
			else if (actStatus == ActivityStatus.IN_PROGRESS)
			{
				sImage = IN_PROGRESS_ACTIVITY;
			}
			else if (actStatus == ActivityStatus.COMPLETED)
			{
				sImage = COMPLETED_ACTIVITY;
			}
		}
		catch (Exception e)
		{
			// SPECIALIZE : unable to determine how to handle the exception thrown here
			sImage = ACTIVITY;
		}

		return sImage;
	}

	/**
	 * Determines based on the type, status and critical flag of an activity
	 * if that activity should be displayed with the critical icon.
	 * 
	 * @param act the activity business object
	 * @return true if that activity should be considered a critical activity
	 * and false otherwise.
	 */
	private static boolean isActivityLate(Activity act) throws PhoenixException
	{
		ActivityType acType = ActivityType.getActivityType((String) act.getRawValue(ActivityDef.FLD_ActivityType));

		// Level-of-effort and WBS-summary activities never get the late icon.
		boolean bIsLOE = (ActivityType.LEVEL_OF_EFFORT == acType || ActivityType.WBS_SUMMARY == acType);

		// The Critical value counts as true when its first character is T, t, Y or y; for example
		// "Y" and "true" match and "N" does not. An empty value throws on charAt(0), which the
		// caller catches.
		boolean bLate = !bIsLOE
				&& ActivityStatus.COMPLETED != ActivityStatus.getActivityStatus((String) act.getRawValue(ActivityDef.FLD_ActivityStatus))
				&& "TtYy".indexOf(act.getValue(ActivityDef.FLD_Critical).charAt(0)) != -1;

		return bLate;
	}

	/**
	 * Returns the name of the appropriate icon image file for a WBS of a project.
	 *
	 * @param bo a WBS business object
	 * @return the name of the file containing the appropriate icon image
	 */
	public String getProjwbsIcon(Projwbs bo)
	{
		try
		{
			String sProjwbsType = bo.getRawString("ProjwbsType");
		
			// Any type other than EPS or PROJECT, including an unknown one, is drawn as a WBS.
			if (sProjwbsType.equals(ProjwbsType.EPS.toString()))
			{
				return EPS;
			}
			else if (sProjwbsType.equals(ProjwbsType.WBS.toString()))
			{
				return WBS;
			}
			else if ( ! sProjwbsType.equals(ProjwbsType.PROJECT.toString()))
			{
				return WBS;
			}
				
			boolean mspManaged = false;
			
			// The MSP flag is optional; if it was not loaded, the project is treated as not
			// MSP-managed.
			if (bo.fieldExists(ProjwbsDef.FLD_ProjectMSPManagedFlag))
			{
				mspManaged = bo.getRawBoolean(ProjwbsDef.FLD_ProjectMSPManagedFlag);
			}
			
			String statusCode = bo.getRawString(ProjwbsDef.FLD_StatusCode);
			boolean projectCheckedOut = bo.getRawBoolean(ProjwbsDef.FLD_ProjectCheckoutFlag);
		
			// The checks run in priority order, and the first match wins: what-if with checkout,
			// then what-if, then checkout and MSP, then checkout, then MSP, then access and
			// membership.
			if (statusCode.equals(StatusCode.WHAT_IF.toString()) && projectCheckedOut)
			{
				return PROJECT_WHATIF_CHECKED_OUT;
			}
			
			if (statusCode.equals(StatusCode.WHAT_IF.toString()))
			{
				return PROJECT_WHAT_IF;
			}
			
			if (projectCheckedOut && mspManaged)
			{
				return PROJECT_MSP_CHECKED_OUT;
			}
			
			if (projectCheckedOut)
			{
				return PROJECT_CHECKED_OUT;
			}
	
			if (mspManaged)
			{
				return PROJECT_MSP;
			}
			

			// A project the user reaches through OBS access gets the plain icon, even if the user
			// is also invited, owner or member.
			if (bo.getRawBoolean(ProjwbsDef.FLD_HasOBSAccess))
			{
				return PROJECT;
			}

			if (bo.getRawBoolean(ProjwbsDef.FLD_IsInvited))
			{
				return PROJECT_INVITED_TO;
			}

			if (bo.getRawBoolean(ProjwbsDef.FLD_IsProjectOwner))
			{
				return PROJECT_OWNER_OF;
			}

			if (bo.getRawBoolean(ProjwbsDef.FLD_IsProjectMember))
			{
				return PROJECT_TEAM_MEMBER;
			}

			return PROJECT;
		}
		catch (PhoenixException pe)
		{
			// On a read failure the stack trace is printed and the WBS icon is returned, so
			// callers never see the exception.
			pe.printStackTrace();
		}

		return WBS;
	}
	
	/**
	 * Returns the name of the appropriate icon image file for a Project Portfolio of a EPS..
	 *
	 * @param pp a Portfolio business object
	 * @return the name of the file containing the appropriate icon image
	 */
	public String getPortfolioIcon(ProjectPortfolio pp) throws PhoenixException
	{
		String icon = PORTFOLIOS;
		// A null user id marks a global portfolio. A portfolio type of "PT_FLT" picks the filtered
		// variant.
		if (pp.getRawValue("UserId") == null)
		{
			icon = pp.getRawValue("PortfolioType").equals("PT_FLT")?
					PORTFOLIO_GLOBAL_FILTERED_ICON : PORTFOLIO_GLOBAL_ICON;
		}
		else 
		{
			icon = pp.getRawValue("PortfolioType").equals("PT_FLT")?
					PORTFOLIO_USER_FILTERED_ICON : PORTFOLIO_USER_ICON;
		}
		return icon;		
	}
	/**
	 * Returns the name of the appropriate icon image file for a resource.
	 *
	 * @param bo a resource business object
	 * @return the name of the file containing the appropriate icon image
	 */
	public String getResourceIcon(Resource bo) throws PhoenixException
	{
		// Any non-empty overallocation date means overallocated; for that check, a null and an
		// empty string mean the same.
		String overAllocDate = bo.getValue(ResourceDef.FLD_OverallocationDate);
		boolean isLabor = ResourceType.getResourceType((String)bo.getRawValue(ResourceDef.FLD_ResourceType)) == ResourceType.LABOR; 
		boolean isNonLabor =  ResourceType.getResourceType((String)bo.getRawValue(ResourceDef.FLD_ResourceType)) == ResourceType.NONLABOR; 
		String image = RESOURCE;
		if (null != overAllocDate && !"".equals(overAllocDate))
		{
			if (isLabor) 
			{
				image = RESOURCE_OVERALLOCATED_LABOR;
			} 
			else if (isNonLabor) 
			{
				image = RESOURCE_OVERALLOCATED_NON_LABOR;
			} 
			else 
			{
				image = RESOURCE_OVERALLOCATED_MATERIAL;
			}
		} 
		else 
		{
			if (isLabor) 
			{
				image = RESOURCE;
			} 
			else if (isNonLabor) 
			{
				image = RESOURCE_NON_LABOR;
			} 
			else 
			{
				image = RESOURCE_MATERIAL;
			}
		}
		return image;				
	}



	private String getResourceCodeIcon(ResourceCode bo)
	{
		return RESOURCE_CODE;
	}

	/**
	 * Adds the specified fields to the specified field string
	 *
	 * @param origList a comma-separated list of fields,
	 * or null if there are no fields in the list
	 * @param iconFields a list of fields needed for determining the type
	 * of icon to be displayed
	 * @return a new comma-separated list of fields
	 */
	private String addIconFields(String origList, String [] iconFields)
	{
		// Duplicates are removed, and HashSet loses the order of the input list, so the returned
		// CSV order is unspecified.
		Set fieldSet = new HashSet(StrUtil.csvToList(origList));
		fieldSet.addAll(Arrays.asList(iconFields));

		return StrUtil.collectionToCSV(fieldSet);
	}

	private String  getResourcePortfolioIcon(ResourcePortfolio portfolio) throws PhoenixException
	{
		// A null user id marks a global team; any value, even an empty string, marks a user team.
		if (portfolio.getRawValue("UserId") == null)
		{
			return RESOURCE_TEAM_GLOBAL;
		} 
		else 
		{
			return RESOURCE_TEAM_USER;
		}
	}
	
	public String[] getProjectPortfolioIconFields()
	{
		// Returns the shared array itself, so a caller that changes it changes the fields every
		// later call sees.
		return IconFactory.projectPortfolioIconFields;
	}

	
}
