package com.pelsavia.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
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
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.WorkspaceType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility class with all business object icons file names, as well as
 * fields required to determine each icon.
 */
public class BusinessObjectIcons
{

    /**
     * Searches for the icon for the specified business object.
     *
     * @param  businessObject  Business object to examine.
     *
     * @return String with icon file name.
     * 
     * @throws PhoenixException
     */
    public static String lookupIcon(BusinessObject businessObject)
    throws PhoenixException
    {
            try
            {
                // The method name is built from the business object name, so a type named
                // "Projwbs" dispatches to getProjwbsIcon; a renamed type needs a matching
                // get<Name>Icon method here.
                String methodName = "get" + businessObject.getBOName() + "Icon";
                Class businessObjectIconsClass = BusinessObjectIcons.class;
                // The lookup uses the runtime class of the argument as the exact parameter type,
                // so the target method must declare that concrete class, not a supertype.
                Class[] methodSignature = new Class[] { businessObject.getClass() };
                Object[] methodParameters = new Object[] { businessObject };
                // No such method raises NoSuchMethodException, which the generic catch below turns
                // into a PhoenixException; unlike addIconFieldNames, a missing icon method is an
                // error here.
                Method method =
                    businessObjectIconsClass.getMethod(methodName, methodSignature);

                // Lookup custom icon for the business object
                String iconName = (String) method.invoke(null, methodParameters);

                return iconName;
            }
            catch (InvocationTargetException ite)
            {
                // Reflection wraps whatever the icon method threw; unwrapping keeps a
                // PhoenixException from the target as is instead of nesting it.
                Throwable t = ite.getTargetException();
                if (t instanceof PhoenixException)
                    throw (PhoenixException) t;
                else
                    throw new PhoenixException(t.getMessage(), t);
            }
            catch (Exception e)
            {
                // Covers reflective failures such as a missing or inaccessible method or a return
                // value that is not a String.
                throw new PhoenixException(e.getMessage(), e);
            }
    }

    /**
     * Adds any fieldNames needed for the given business object to determine which
     * icon to use for a given instance. The XxxIconFieldNames variables should 
     * contain only those fields that <strong>are not</strong> otherwise 
     * included.
     * </p>
     * <p>The fieldNames referenced by reference should be added separately using 
     * <code>iconFldNamesRef</code>.
     *
     * @param boDef Business object to examine.
     * @param fieldNames String with any field names that need to be added,
     * comma-delimited.
     *
     * @return Modified fieldNames parameter, containing the naems of all fields
     * that need to be read to determine the icon file name; fieldNames is 
     * returned unchanged if no field names need to be added.
     * 
     * @throws PhoenixException
     */
    public static String addIconFieldNames(BusinessObjectDef boDef,
        String fieldNames)
    throws PhoenixException
    {
            try
            {
                String boName = boDef.getBOName();
                // Dispatch is by name: a type named "Activity" looks for
                // addActivityFields(String).
                String methodName = "add" + boName + "Fields";
                Class businessObjectIconsClass =
                    Class.forName(BusinessObjectIcons.class.getName());
                Class[] methodSignature =
                    new Class[] { java.lang.String.class };
                Object[] methodParameters = new Object[] { fieldNames };
                Method method =
                    businessObjectIconsClass.getMethod(methodName, methodSignature);

                // Lookup names of all fields required for custom icon lookup
                String iconFieldNames =
                    (String) method.invoke(null, methodParameters);

                return iconFieldNames;
            }

            // It's ok if there is no add<BO Name>Fields method
            catch (NoSuchMethodException nsme)
            {
                // A business object with no field-adding method needs no extra fields, so the
                // input is returned untouched.
                return fieldNames;
            }

            // Some kind of PhoenixException was thrown
            catch (InvocationTargetException ite)
            {
                // Unwraps the exception thrown inside the invoked method so callers see the
                // original PhoenixException.
                Throwable t = ite.getTargetException();
                if (t instanceof PhoenixException)
                    throw (PhoenixException) t;
                else
                    throw new PhoenixException(t.getMessage(), t);
            }

            // Some other kind of exception was thrown
            catch (Exception e)
            {
                throw new PhoenixException(e.getMessage(), e);
            }
    }

    /**
     * Gets the names of any fields needed for the given business object to 
     * determine which icon to use for a given instance.  Note that these names 
     * should not be assumed to be valid - they must be checked against 
     * <code>BusinessObject.hasField()</code> before use.
     * </p>
     * <p>
     * Note also that this means that the creator of a BusinessObject
     * <em>should</em> explicitly specify all fields that are needed for the
     * aforementioned determination (e.g. use BusinessObjectIcons.addProjwbsFields()
     * against field names before BusinessObject creation), but this is not 
     * enforced.
     * 
     * @param boDef Business object to examine.
     * 
     * @return <code>String</code> array with any required field names.
     * 
     * @throws PhoenixException
     */
    public static String[] getIconFieldNames(BusinessObjectDef boDef)
    throws PhoenixException
    {
        try
        {
        	String boName = boDef.getBOName();
            // Reads a static String[] field named <boName>FieldNames (first letter in lower case);
            // when it is absent, getDeclaredField fails and the generic catch rethrows it as a
            // PhoenixException.
            String fieldName =
                Character.toLowerCase(boName.charAt(0)) + boName.substring(1) + "FieldNames";
            // The field is static, so get(null) reads it without an instance.
            String[] iconFieldNames = (String[])
                Class.forName(
                    BusinessObjectIcons.class.getName()).getDeclaredField(fieldName).get(null);
            
            return iconFieldNames;
        }
        catch (Exception e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Typical file name where the custom Resource icon is located.
     */
    public static final String resourceIcon = "resource.gif";

    public static final String materialResourceIcon = "rsrc_material.gif";

    public static final String nonLaborResourceIcon = "rsrc_nonlabor.gif";
    /**
     * File name where the overallocated labor Resource icon is located.
     */
    public static final String overallocLaborIcon = "rsrc_overalloc_labor.gif";

    /**
     * File name where the overallocated material Resource icon is located.
     */
    public static final String overallocMaterialIcon = "rsrc_overalloc_material.gif";

    /**
     * File name where the overallocated non-labor Resource icon is located.
     */
    public static final String overallocNonLaborIcon = "rsrc_overalloc_nonlabor.gif";

    /**
     * File name where the resourceRole node icon is located.
     */
    public static final String roleNodeIcon = "role_node.gif";

    /**
     * File name where the Resource.getRates node icon is located.
     */
    public static final String unitsIcon = "units.gif";

    /**
     * File name where the Resource.getResourceCodes node icon is located.
     */
    public static final String resourceCodeIcon = "rescode.gif";

    /**
     * File name where the RoleTeam.getRoleTeamUsers node icon is located.
     */
    public static final String roleTeamUserIcon = "RoleteamUser.gif";

    /**
     * File name where the RolePortfolio.getRoleTeamGlobals node icon is 
     * located.
     */
    public static final String roleTeamGlobalIcon = "RoleTeamGlobal.gif";

    /**
     * File name where the Resource.getTeams node icon is located.
     */
    public static final String resourceTeamIcon = "resource_team.gif";

    /**
     * File name where the ResourcePortfolio.getResourceTeamGlobals node icon is 
     * located.
     */
    public static final String resourceTeamGlobalIcon = "resource_team_global.gif";
    
    /**
     * Names the fields getResourceIcon reads; appendMissingFields skips names already present, so
     * the repeated entry adds nothing twice.
     */
    static final String[] resourceOverallocFieldNames = 
        {"OverallocationDate", "ResourceType", "ResourceType"};

    /*
     * Gets a Resource Icon.
     * Returns a String with the name of the icon to show next to the Resource.
     */
    public static String getResourceIcon(Resource resource)
    throws PhoenixException
    {
        // Resources are split first by overallocation, then by type; any type other than labor and
        // non-labor falls to the material icons.
        String iconName;
        
        // Get overallocation date.
        final String overallocDate =
            resource.getValue("OverallocationDate");
        // The raw stored code is read rather than the display value, because
        // ResourceType.getResourceType maps raw codes.
        final boolean LABOR = 
            ((ResourceType.getResourceType((String) resource.getRawValue("ResourceType")) == ResourceType.LABOR));

        final boolean NON_LABOR = 
            ((ResourceType.getResourceType((String) resource.getRawValue("ResourceType")) == ResourceType.NONLABOR));

        // Overallocated
        if ((null != overallocDate) && (overallocDate.length() != 0) )
        {
            if (LABOR)
            {
                iconName = BusinessObjectIcons.overallocLaborIcon;
            }
            else if (NON_LABOR)
            {
                iconName = BusinessObjectIcons.overallocNonLaborIcon;
            }
            else
            {
                iconName = BusinessObjectIcons.overallocMaterialIcon;
            }
        }

        // NOT overallocated. Use standard icons.
        else
        {
            if (LABOR)
            {
                iconName = BusinessObjectIcons.resourceIcon;
            }
            else if (NON_LABOR)
            {
                iconName = BusinessObjectIcons.nonLaborResourceIcon;
            }
            else
            {
                iconName = BusinessObjectIcons.materialResourceIcon;
            }
        }

        return iconName;
    }

    /**
     * Adds any field names on which getResourceIcon() relies upon.
     *
     * @param   fieldNames  String with comma-delimited field names.
     *
     * @return  String with any fields used by getResourceIcon() that were not in
     *          <code>fieldNames</code>.
     */
    public static String addOverallocationFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames, resourceOverallocFieldNames);

        return (fieldNames);
    }


    /**
     * Typical file name where the custom EPS icon is located.
     */
    public static final String epsIcon = "epsicon.gif";

    /**
     * Typical file name where the custom WBS icon is located.
     */
    public static final String wbsIcon = "wbs.gif";

    /**
     * Determines the correct icon for any type of Projwbs object.
     *
     * @param  projwbs  Business object to examine.
     *
     * @return  <code>String</code> with file name holding icon.
     *
     * @throws PhoenixException
     */
    public static String getProjwbsIcon(Projwbs projwbs)
    throws PhoenixException
    {
        String iconName;
        // Reads the raw type code; the string comparisons below assume the field is present and
        // non-null.
        String projwbsType = projwbs.getRawString("ProjwbsType");

        if (projwbsType.equals(ProjwbsType.EPS.toString()))
        {
            iconName = BusinessObjectIcons.epsIcon;
        }
        else if (projwbsType.equals(ProjwbsType.PROJECT.toString()))
        {
            // Projects go through the fuller project rules; every type other than EPS and project
            // gets the WBS icon.
            iconName = getProjectIcon(projwbs);
        }
        else
        {
            iconName = BusinessObjectIcons.wbsIcon;
        }

        return iconName;
    }


    /**
     * Typical file name where the custom Project icon is located.
     */
    public static final String projectIcon  = "project.gif";

    /**
     * Typical file name where the custom What-If Project icon is located.
     */
    public static final String whatIfProjectIcon = "project_what_if.gif";

    /** Typical file name where the custom Checked-out Project icon is located. */
    public static final String checkedOutProjectIcon = "project_checked_out.gif";
    
    /**
     * Typical file name where the custom invited Project icon is located.
     */
    public static final String invitedProjectIcon = "project_invited.gif";

    /**
     * Typical file name where the custom owned Project icon is located.
     */
    public static final String ownedProjectIcon = "project_owned.gif";

    /**
     * Typical file name where the custom team-member Project icon is located.
     */
    public static final String teamMemberProjectIcon = "project_team_member.gif";

    /**
     * Typical file name where the custom checked-out What-If Project icon is 
     * located.
     */
    public static final String checkedOutWhatIfProjectIcon = 
                                            "project_what_if_checked_out.gif";
    /**
     * Typical file name where the custom MSP-managed Project icon is located.
     */
    public static final String mspProjectIcon = "project_msp.gif";

    /**
     * Typical file name where the custom check-out MSP-managed Project icon
     * is located.
     */
    public static final String checkedOutMspProjectIcon = "project_msp_checkout.gif";
    
    /**
     * Typical file name where the custom Project icon is located with in the
     * project initiation portlet.
     */
    public static final String initProjectIcon = "project_init_icon.gif";
    
    /**
     * Every field read by getProjectIcon is listed here, so callers that add these before loading
     * the object can look up its icon.
     */
    static final String[] projwbsFieldNames = {"ProjwbsType",
        "StatusCode",
        "ProjectCheckoutFlag",
        "ProjectMSPManagedFlag",
        "HasOBSAccess",
        "IsInvited",
        "IsProjectOwner",
        "IsProjectMember",
        "WbsId"};

    /**
     * An non-copied reference to an internal object so references can be 
     * compared with <code>==</code>.
     */
    public final static String[] projwbsFieldNamesRef = projwbsFieldNames;

    /**
     * Determines the appropriate icon for a Project.
     *
     * @param  projwbs  Business object to examine.
     *
     * @return  String with file name holding icon.
     *
     * @throws PhoenixException
     */

    public static String getProjectIcon(Projwbs projwbs)
    throws PhoenixException
    {
        boolean isMspManaged = false;
        
        // The MSP-managed flag may be absent, so it is only read if the field exists
        if (projwbs.fieldExists("ProjectMSPManagedFlag"))
        {
            isMspManaged = projwbs.getRawBoolean("ProjectMSPManagedFlag");
        }

        // Apart from the MSP flag, every field is read unconditionally, so the object must be
        // loaded with them.
        return chooseProjectIcon(projwbs.getRawString("StatusCode"),
                                 projwbs.getRawBoolean("ProjectCheckoutFlag"),
                                 isMspManaged,
                                 projwbs.getRawBoolean("HasOBSAccess"),
                                 projwbs.getRawBoolean("IsInvited"),
                                 projwbs.getRawBoolean("IsProjectOwner"),
                                 projwbs.getRawBoolean("IsProjectMember")); 
    }

    /**
     * The order of the branches sets the precedence: What-If status first, then checkout, then MSP
     * management, then requested status, then OBS access, invitation, ownership and membership.
     * Reordering changes which icon wins when several conditions hold.
     */
    public static String chooseProjectIcon(String status,
                                           boolean isProjCheckedOut,
                                           boolean isProjMspManaged,
                                           boolean hasObsAccess,
                                           boolean isInvited,
                                           boolean isProjectOwner,
                                           boolean isProjectMember)
    {
        String iconName;

            // Checked-out What-If
        if (status.equals(StatusCode.WHAT_IF.toString()) && isProjCheckedOut)
        {
            iconName = BusinessObjectIcons.checkedOutWhatIfProjectIcon;
        }
            // What-If custom
        else if (status.equals(StatusCode.WHAT_IF.toString()))
        {
            iconName = BusinessObjectIcons.whatIfProjectIcon;
        }
            // Checked-out MSP-managed
        else if (isProjCheckedOut && isProjMspManaged)
        {
            iconName = BusinessObjectIcons.checkedOutMspProjectIcon;
        }
            // Checked-out
        else if (isProjCheckedOut)
        {
            iconName = BusinessObjectIcons.checkedOutProjectIcon;
        }
            // MSP-managed Custom
        else if (isProjMspManaged)
        {
            iconName = BusinessObjectIcons.mspProjectIcon;
        }
        else if (status.equals( StatusCode.REQUESTED.toString()))
        {
            iconName = BusinessObjectIcons.initProjectIcon;
        }
            // User Profile Project
        else if(hasObsAccess)
        {
            // OBS access takes precedence over the invitee, owner and team member icons.
            iconName = BusinessObjectIcons.projectIcon;
            
            // Invitee Project
       }
        else if(isInvited )
        {
            iconName = BusinessObjectIcons.invitedProjectIcon;
        }
            //Owner Project
        else if( isProjectOwner )
        {
            iconName = BusinessObjectIcons.ownedProjectIcon;
        }
            //Team member Project
        else if( isProjectMember )
        {
            iconName = BusinessObjectIcons.teamMemberProjectIcon;
        }
            // Regular custom
        else
        {
            iconName = BusinessObjectIcons.projectIcon;
        }

        return iconName;
    }

    /**
     * Adds any field names needed to determine appropriate icon file name for
     * a Projwbs (Project or WBS) business object.
     *
     * @param  fieldNames  String with comma-delimited field names
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addProjwbsFields(String fieldNames)
    {
        return (addProjectFields(fieldNames));
    }


    /**
     * Adds any field names needed to determine appropriate icon file name for
     * a Project business object.
     *
     * @param  fieldNames  String with comma-delimited field names.
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addProjectFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames,
                                projwbsFieldNames);

        return (fieldNames);
    }


    /**
     * Typical file name where the custom Activity icon is located.
     */
    public static final String activityIcon = "activity.gif";

    /**
     * Typical file name where the custom Late Activity icon is located.
     */
    public static final String lateActivityIcon = "activity_late.gif";

    /**
     * Typical file name where the custom In-Progress Activity icon is located.
     */
    public static final String inProgressActivityIcon = "activityprog.gif";

    /**
     * Typical file name where the custom Completed Activity icon is located.
     */
    public static final String completedActivityIcon = "activitycomp.gif";

    /**
     * Typical file name where the custom Milestone icon is located.
     */
    public static final String milestoneIcon = "milestone.gif";

    /**
     * Public, and named to match the <boName>FieldNames pattern that getIconFieldNames reads
     * reflectively for Activity.
     */
    public static final String[] activityFieldNames = {"ActivityType",
                                                       "ActivityStatus",
                                                       "Critical"};

    /**
     * Looks up the correct custom icon for an Activity based on its
     * status and type.
     *
     * @param  activity   Business object to examine.
     *
     * @return  String with file name holding icon.
     */
    public static String getActivityIcon(Activity activity)
    {
        // Starts from the default icon, so an activity that matches no rule, or whose lookup
        // throws, shows the plain activity icon.
        String iconName = BusinessObjectIcons.activityIcon;

        try
        {
            String ganttType = (String) activity.getRawValue("ActivityType");
            ActivityStatus actStatus =
                ActivityStatus.getActivityStatus( (String) activity.getRawValue("ActivityStatus"));
            ActivityType actType = ActivityType.getActivityType(ganttType);
            
            // Milestones always get the milestone icon, even when late or in progress.
            if ((actType == ActivityType.MILESTONE) ||
                (actType == ActivityType.FINISH_MILESTONE))
            {
                iconName = BusinessObjectIcons.milestoneIcon;
            }
                // NOTE:
                // The late icon overrides the status icons.
            else if (isLateActivity(activity))
            {
                iconName = BusinessObjectIcons.lateActivityIcon;
            }
            else if (actStatus == ActivityStatus.IN_PROGRESS)
            {
                iconName = BusinessObjectIcons.inProgressActivityIcon;
            }
            else if (actStatus == ActivityStatus.COMPLETED)
            {
                iconName = BusinessObjectIcons.completedActivityIcon;
            }
        }

        // unexpected exception; stay with the default icon
        catch (Exception e)
        {
            // Any failure, such as a missing field or an empty Critical value, falls back to the
            // default icon rather than propagating.
            iconName = BusinessObjectIcons.activityIcon;
        }

        return iconName;
    }


    /**
     * Determines if this Activity is shown as late: it is neither a
     * level-of-effort nor a WBS summary activity, is not completed and is
     * flagged as critical.
     *
     * @param  activity  Activity to be examined.
     *
     * @throws PhoenixException
     */
    private static boolean isLateActivity(Activity activity)
    throws PhoenixException
    {
        final ActivityType actType =
            ActivityType.getActivityType( (String)activity.getRawValue("ActivityType"));
        
        // The first character of the Critical value decides: T, t, Y or y count as critical. An
        // empty value throws from charAt, which getActivityIcon catches.
        return (
                (ActivityType.LEVEL_OF_EFFORT != actType) &&
                (ActivityType.WBS_SUMMARY != actType) &&
                       (ActivityStatus.COMPLETED !=
                            ActivityStatus.getActivityStatus((String)activity.getRawValue("ActivityStatus"))) &&

                        ("TtYy".indexOf(activity.getValue("Critical").charAt(0)) != -1));
    }


    /**
     * Adds any field names needed to determine appropriate icon file name for
     * an Activity business object.
     *
     * @param  fieldNames  String with comma-delimited field names
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addActivityFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames,
                                activityFieldNames);

        return (fieldNames);
    }


    /**
     * File name where the ActivityCode.getActivityActivityCodes icon is located.
     */
    public static final String activityCodeIcon = "actcode.gif";

    /**
     * File name where the activtyCode node icon is located.
     */
    public static String getActivityCodeIcon(@SuppressWarnings("unused")
                                             ActivityActivityCode actCodeAssignment)
    {
        return BusinessObjectIcons.activityCodeIcon;
    }


    /**
     * File name where the ProjectCode.getProjectProjectCodes icon is located.
     */
    public static final String projectCodeIcon = "projcode.gif";

    /**
     * File name where the ProjectCode node icon is located.
     */
    public static String getProjectCodeIcon(@SuppressWarnings("unused")
                                            ProjectCode projectCode)
    {
        return BusinessObjectIcons.projectCodeIcon;
    }


    /**
     * File name where the ProjectIssue getProjectIssue icon is located.
     */
    public static final String projectIssueIcon = "projissue.gif";

    /**
     * File name where the ProjectIssue node icon is located.
     */
    public static String getProjectIssueIcon(@SuppressWarnings("unused")
                                             ProjectIssue projectIssue)
    {
        return BusinessObjectIcons.projectIssueIcon;
    }


    /**
     * Typical file name where the custom Workgroup icon is located.
     */
    public static final String workgroupIcon = "workgroup.gif";

    /**
     * Typical file name where the Workgroup process icon is located.
     * based on the workspace type
     */
    public static final String processWorkgroupIcon = "workgroup_process.gif";

    /**
    * Typical file name where the Workgroup request  icon is located.
    * based on the workspace type
    */
   public static final String requestWorkgroupIcon = "workgroup_request.gif";

    /**
     * Looks up the workspace icon for a SPW object based on the correct workspace type.
     *
     * @param  workspace   Business object to examine.
     *
     * @return  String with file name holding icon.
     */
    public static String getWorkgroupIcon(Spw workspace)
    throws PhoenixException
    {
        String iconName =  BusinessObjectIcons.workgroupIcon;

        // Constant-first equals tolerates a null workspace type; only request workspaces get the
        // process or request icons.
        if ( WorkspaceType.REQUEST.toString().equals(workspace.getRawValue("WorkspaceType")))
        {
            // Only an exact "Y" process flag selects the process icon; any other value, including
            // null, gives the request icon.
            if ("Y".equals(workspace.getValue("ProcessFlag")))
            {
                iconName = BusinessObjectIcons.processWorkgroupIcon;
            }
            else
            {
                iconName = BusinessObjectIcons.requestWorkgroupIcon;
            }
        }
        return iconName;
    }


    /**
     * Adds any field names needed to determine appropriate icon file name for
     * an workspace business object.
     *
     * @param  fieldNames  String with comma-delimited field names
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addWorkgroupFields(String fieldNames)
    {
        String[] names = new String[]
        {
            "WorkspaceType",
            "ProcessFlag"
        };

        fieldNames = appendMissingFields(fieldNames, names);

        return (fieldNames);
    }


    /**
     * File name where the ProjectCodeType node icon is located.
     */
    public static String getProjectCodeTypeIcon(@SuppressWarnings("unused")
                                                ProjectCodeType projectCodeType)
    {
       return BusinessObjectIcons.projectCodeIcon;
    }

    /**
     * File name where the globalUserPortfolio node icon is located.
     */
    public final static String globalPortfolioIcon = "portfolio_global.gif";

    /**
     * File name where the userPortfolio node icon is located.
     */
    public final static String userPortfolioIcon = "portfolio_user.gif";

    /**
     * File name where the filtered globalUserPortfolio node icon is located.
     */
    public final static String filteredGlobalPortfolioIcon =
        "portfolio_global_filtered.gif";

    /**
     * File name where the filtered userPortfolio node icon is located.
     */
    public final static String filteredUserPortfolioIcon =
        "portfolio_user_filtered.gif";

    /**
     * This is a single element holding both names and a comma, so appendMissingFields tests for
     * and appends the whole combined string as one entry.
     */
    static final String[] portfolioFieldNames = {"PortfolioType, UserId"};

    /**
     * Determines the appropriate icon for a ProjectPortfolio.
     *
     * @param  projectPortfolio  Business object to examine.
     *
     * @return  String with file name holding icon.
     *
     * @throws PhoenixException
     */
    public static String getProjectPortfolioIcon(ProjectPortfolio projectPortfolio)
    throws PhoenixException
    {
        String iconName;

        // A null user id marks a global portfolio; any user id marks a user portfolio.
        final boolean NO_USER_ID =
            (projectPortfolio.getRawValue("UserId") == null);
        final String FILTERED = "PT_FLT";

        if (NO_USER_ID)
        {
            // The equals call is made on the stored value, so a null PortfolioType throws a
            // NullPointerException here.
            if (projectPortfolio.getRawValue("PortfolioType").equals(FILTERED))
            {
                iconName = BusinessObjectIcons.filteredGlobalPortfolioIcon;
            }
            else
            {
                iconName = BusinessObjectIcons.globalPortfolioIcon;
            }
        }
        else
        {
            if (projectPortfolio.getRawValue("PortfolioType").equals(FILTERED))
            {
                iconName = BusinessObjectIcons.filteredUserPortfolioIcon;
            }
            else
            {
                iconName = BusinessObjectIcons.userPortfolioIcon;
            }
        }


        return iconName;
    }


    /**
     * Adds any field names needed to determine appropriate icon file name for
     * a ProjectPortfolio business object.
     *
     * @param  fieldNames  String with comma-delimited field names.
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addPortfolioFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames,
                                portfolioFieldNames);

        return (fieldNames);
    }


    /**
     * File name where the ResourceRate node icon is located.
     */
    public static String getResourceRateIcon(@SuppressWarnings("unused")
                                             ResourceRate resourceRate)
    {
        return BusinessObjectIcons.unitsIcon;
    }

    /**
     * File name where the ResourceResourceCode node icon is located.
     */
    public static String getResourceResourceCodeIcon(@SuppressWarnings("unused")
                                                     ResourceResourceCode resourceResourceCode)
    {
        return BusinessObjectIcons.resourceCodeIcon;
    }

    /**
     * File name where the ResourceCode node icon is located.
     */
    public static String getResourceCodeIcon(@SuppressWarnings("unused")
                                             ResourceCode resourceCode)
    {
        return BusinessObjectIcons.resourceCodeIcon;
    }

    /**
     * File name where the ResourceRole node icon is located.
     */
    public static String getResourceRoleIcon(@SuppressWarnings("unused")
                                             ResourceRole resourceRole)
    {
        return BusinessObjectIcons.roleNodeIcon;
    }


    /**
     * File name where the ResourcePortfolio.getResourceTeamGlobals icon is 
     * located.
     */
    public static String getResourcePortfolioIcon(ResourcePortfolio resourcePortfolio)
    throws PhoenixException
    {
        String iconName;
        String userId;

        userId = resourcePortfolio.getValue("UserId");

        // An empty user id means a global team. A null from getValue would throw here.
        if (userId.length() == 0)
        {
            iconName = BusinessObjectIcons.resourceTeamGlobalIcon;
        }
        else
        {
            iconName = BusinessObjectIcons.resourceTeamIcon;
        }

        return iconName;
    }

    static final String[] teamUserFieldNames = {"UserId"};

    /**
     * Adds any field names needed to determine appropriate icon file name for
     * a ResourceTeam business object.
     * <p>
     * Covers the fields read by {@link #getResourcePortfolioIcon(ResourcePortfolio)}.
     *
     * @param  fieldNames  String with comma-delimited field names.
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addResourceTeamFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames,
                                teamUserFieldNames);

        return (fieldNames);
    }


    /**
     * Adds any field names needed to determine appropriate icon file name for
     * a RolePortfolio business object.
     * <p>
     * Covers the fields read by {@link #getRolePortfolioIcon(RolePortfolio)}.
     *
     * @param  fieldNames  String with comma-delimited field names.
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addUserIdFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames,
                                roleUserFieldNames);

        return (fieldNames);
    }


    /**
     * Determines the correct icon for a Activity Assignment.
     *
     * @param  assignment  Business object to examine.
     *
     * @return  String with file name holding icon.
     *
     * @throws PhoenixException
     */
    public static String getAssignmentIcon(Assignment assignment)
    throws PhoenixException
    {
        String iconName;

        // Either a null or an empty resource id counts as unassigned, whatever the role.
        final String resourceId = assignment.getValue("ResourceId");

        if ((resourceId == null) || (resourceId.length() == 0))
        {
            iconName = BusinessObjectIcons.unassignedIcon;
        }
        else
        {
        	
            final boolean LABOR = 
                                (ResourceType.getResourceType((String) assignment.getRawValue("ResourceType")) == ResourceType.LABOR);

            final boolean NON_LABOR = 
            							(ResourceType.getResourceType((String) assignment.getRawValue("ResourceType")) == ResourceType.NONLABOR);

            if (LABOR)
            {
                iconName = BusinessObjectIcons.resourceIcon;
            }
            else if (NON_LABOR)
            {
                iconName = BusinessObjectIcons.nonLaborResourceIcon;
            }
            else
            {
                iconName = BusinessObjectIcons.materialResourceIcon;
            }
        }

        return iconName;
    }


    /**
     * Typical file name where the custom Assignment icon is located.
     */
    public static final String assignmentIcon = "rsrcassign.gif";

    /**
     * Typical file name where the custom Unassigned Assignment icon is located.
     */
    public static final String unassignedIcon = "rsrcunassign.gif";

    /**
     * RoleId is requested along with the other fields, even though getAssignmentIcon reads only
     * ResourceId and ResourceType.
     */
    static final String[] assignmentFieldNames = {"ResourceId", "RoleId",
                                                  "ResourceType"};

    /**
     * Adds any field names needed to determine appropriate icon file name for
     * an Assignment business object.
     *
     * @param  fieldNames  String with comma-delimited field names.
     *
     * @return  Modified fieldNames parameter, containing the names of all fields
     *          that need to be read to determine the icon file name; fieldNames is
     *          returned unchanged if no field names need to be added.
     */
    public static String addAssignmentFields(String fieldNames)
    {
        fieldNames =
            appendMissingFields(fieldNames,
                                assignmentFieldNames);

        return (fieldNames);
    }


    /**
     * Typical file name where the custom Step icon is located.
     */
    public static final String stepIcon = "Steps.gif";

    /**
     * Typical file name where the custom Step icon is located.
     */
    public static String getStepIcon(@SuppressWarnings("unused")
                                     ActivityStep step)
    {
        return BusinessObjectIcons.stepIcon;
    }


    /**
     * Typical file name where the custom Dependency icon is located.
     */
    public static final String predecessorIcon = "predact.gif";

    /**
     * Typical file name where the custom Dependency icon is located.
     */
    public static String getDependencyIcon(@SuppressWarnings("unused")
                                           Dependency dependency)
    {
        return BusinessObjectIcons.predecessorIcon;
    }


    /**
     * File name where the Roles node icon is located.
     */
    public static String getRolesIcon(@SuppressWarnings("unused")
                                      Roles unused)
    {
        return BusinessObjectIcons.roleNodeIcon;
    }

    /**
     * File name where the RoleTeam.getRoleTeamUsers node icon is located.
     */
    public static String getRolePortfolioIcon(RolePortfolio rolePortfolio)
    throws PhoenixException
    {
        String iconName;
        String userId;

        // If there is no user id, the team is global; a null value would fail at the length check
        // below.
        userId = rolePortfolio.getValue("UserId");

        // If there is no "userId", this is a global team.
        if (userId.length() == 0)
        {
            iconName = BusinessObjectIcons.roleTeamGlobalIcon;
        }
        else
        {
            iconName = BusinessObjectIcons.roleTeamUserIcon;
        }

        return iconName;
    }

    /**
     * Shared with addUserIdFields.
     */
    public static final String[] roleUserFieldNames = {"UserId"};


    /**
     * Appends any needed fields not currently in the 
     * <code>oldCommaDelimitedFieldNames</code> parameter.
     *
     * @param  oldCommaDelimitedFieldNames  String containing names of fields
     *         originally requested. These names will be compared with
     *         <code>neededFieldNames</code> and any missing fields will be
     *         added.
     *
     * @param  neededFieldNames  String array containing names of fields needed
     *         for the given business object to determine which icon to use.
     *         Any names here currently found in
     *         <code>oldCommaDelimitedFieldNames</code> will not be added
     *         in the returned result.
     *
     * @return String containing the union of both names in both parameters.
     */
    private static String appendMissingFields(String oldCommaDelimitedFieldNames,
                                              String[] neededFieldNames)
    {
        // The result always starts with the original text unchanged. For example, "Name" with
        // {"A","B"} gives "Name,A,B", and an empty input gives ",A,B".
        StringBuilder commaDelimitedFieldNamesBuilder =
            new StringBuilder(oldCommaDelimitedFieldNames);
        
        for (int i = 0; i < neededFieldNames.length; i++)
        {
            // This is a substring match, not a whole-name match: a needed "Type" is skipped if
            // "ProjwbsType" is already present. Names are checked against the original string
            // only, so a duplicate in the needed array is appended twice.
            if (oldCommaDelimitedFieldNames.indexOf(neededFieldNames[i]) == -1)
            {
                commaDelimitedFieldNamesBuilder.
                    append(",").append(neededFieldNames[i]);
            }
        }

        return commaDelimitedFieldNamesBuilder.toString();
    }
}
