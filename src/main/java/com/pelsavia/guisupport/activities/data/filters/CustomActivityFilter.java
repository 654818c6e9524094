package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBType;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.guisupport.activities.AbstractActivityLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This filter creates a filter for an Activity View of type 'Custom', as in
 * 'Custom' is one of the 'filter type' values when creating an ActivityView.
 * This filtering is different than all other types and requires some "up front"
 * work e.g. lazy loaded objects like Projwbs, User, Resource, Calendar need to be
 * loaded to ensure that the filter can be adequately constructed.
 *
 */
public class CustomActivityFilter implements ActivityFilter
{
    private PSessionCommands session;
    private ActivityView activityView;
    private UserAccessControl userAccessControl;
    private DefaultRemoteDataStore dataStore;
    private int dbType;
    private Map<String, Projwbs> projectsById;
    /**
     * Found in the raw filter to detect an owner condition, then used again to rebuild it. It ends
     * in "user_id ", so an operator and a user id can be appended directly.
     */
    public static final String OWNER_SQL_CONSTRUCT =
        " ActivityId IN (SELECT task_id FROM taskuser WHERE user_id ";

    /**
     * Constructor
     * 
     * @param activityView
     *                ActivityView associated with this filter
     * @param session
     *                Session that the activityView originated from
     * @param uac
     *                User Access Control
     * @param dataStore
     *                Data Store
     * @param dbType
     *                Database type
     * @param projects
     *                Applicable projects
     * @throws PhoenixException
     *                           Error getting associated filter
     */
    public CustomActivityFilter(ActivityView activityView,
        PSessionCommands session, UserAccessControl uac,
        DefaultRemoteDataStore dataStore, int dbType, Collection<Projwbs> projects)
        throws PhoenixException
    {
        this.activityView = activityView;
        this.session = session;
        this.userAccessControl = uac;
        this.dataStore = dataStore;
        this.dbType = dbType;

        // Projects are keyed by id for the project-scoped activity code check. A null collection
        // gives an empty map, so every project-scoped code condition is dropped; a repeated id
        // keeps the last project.
        projectsById = new HashMap<String, Projwbs>();
        if (projects != null)
        {
            for (Projwbs project: projects)
            {
                projectsById.put(project.getProjectId(), project);
            }
        }
    }

    @Override
    public String createFilter(PRequestOptions options) throws PhoenixException
    {
        StringBuilder filter = new StringBuilder(50);

        // Get the custom filter that will be used
        String actualFilter =
            activityView.getRawString(ActivityViewDef.FLD_FilterCriteria);
        // Blank criteria skip the rewrite and fall through to the reset below.
        if (actualFilter == null || actualFilter.trim().length() <= 0)
        {
            // Nothing to do!
        }
        else
        {
            // Update filter
            actualFilter = rewriteFilter(actualFilter);
        }
        // An empty result, whether blank from the start or emptied by removals, resets the view to
        // all activities and returns an empty string, so no condition is added.
        if (actualFilter == null || actualFilter.trim().length() == 0)
        {
            activityView.setFilter(ActivityFilterType.ALL_ACTIVITIES.toString());
            activityView.setFilterCriteria("");
        }
        else
        {
            filter.append("/* CF_BEGIN */").append(" (").append(actualFilter)
                .append(") ");
            filter.append("/* CF_END */").append(" ");

            // Store the readable form of the applied filter back on the view
            //
            actualFilter = restoreFieldNames(actualFilter);
            activityView.setFilterCriteria(actualFilter);
        }

        return filter.toString();
    }

    /**
     * Rewrites the given custom filter so that created fields are replaced with
     * the filter fields they represent.
     * 
     * @param customFilter
     *                Custom filter
     * 
     * @return Rewritten custom filter
     * 
     * @throws PhoenixException
     *                           Load error
     */
    private String rewriteFilter(String customFilter) throws PhoenixException
    {
        Filter filter = new Filter(customFilter);
        String value = "";
        String ownerOperator = "";
        // Conditions to drop are collected here and removed only after the loop, so index i stays
        // aligned with the parsed conditions throughout.
        List filtersToBeRemoved = new ArrayList();

        int conditionCount = filter.parseSQL();
        // Cost UDF conditions are dropped unless the user may view financials on all WBS.
        boolean canAccessCosts = userAccessControl.canViewFinancialOnAllWbs();
        boolean ownerFilterFound = false;

        // Field names are matched by substring, so the first branch whose name occurs in the field
        // wins. Reordering the branches changes which handling a field gets.
        for (int i = 0; i < conditionCount; i++)
        {
            String fieldName = filter.getFieldName(i);
            String operator = filter.getOperator(i);
            String argument = filter.getFirstArgument(i);

            // Any operator containing "IN" is taken as the owner condition. It is always removed
            // from the parsed list and appended again by hand later, but only if the user is
            // found. The last character of the argument is dropped: an argument ending "= 42)"
            // gives the value "42".
            if (operator.indexOf("IN") != -1)
            {
                // Owner condition: take its operator and user id from the argument
                //
                int index = argument.indexOf("=");
                if (index != -1)
                {
                    ownerOperator = "=";
                    value =
                        argument.substring(index + 1, argument.length() - 1).trim();
                }
                else
                {
                    ownerOperator = "<>";
                    index = argument.indexOf("<>");
                    value =
                        argument.substring(index + 2, argument.length() - 1).trim();
                }

                // The value is parsed as an int, so a non-numeric user id throws
                // NumberFormatException out of createFilter. If several owner conditions appear,
                // only the last operator and value are kept.
                if (value != null)
                {
                    // get User
                    User user =
                        ClientDAOFactory.getInstance().getDAO(User.class)
                            .load(session, UserDef.USER_DEF.getQueryFields(),
                                new ObjectId(Integer.parseInt(value)));

                    if (user != null)
                    {
                        // Make the user available in the data store
                        //
                        ownerFilterFound = true;
                        dataStore.addBusinessObject(user);
                    }
                }
                filtersToBeRemoved.add(filter.getConditions().get(i));
                continue;
            }
            // Check for Target Start/Finish Dates =====================================
            else if (fieldName.indexOf(ActivityDef.FLD_StartDate) != -1)
            {
                // This CASE text must match the one in restoreFieldNames character for character,
                // or the readable form keeps the expression.
                Filter.Condition condition =
                    filter.getConditions().get(i);

                // Replace the field name with the expression it stands for
                condition
                    .setFieldName("(CASE task.status_code "
                        + "WHEN 'TK_NotStart' THEN task.restart_date "
                        + "ELSE task.act_start_date END)");
                continue;
            }
            else if (fieldName.indexOf(ActivityDef.FLD_FinishDate) != -1)
            {
                // Paired with restoreFieldNames in the same way as the start date.
                Filter.Condition condition =
                    filter.getConditions().get(i);

                // Replace the field name with the expression it stands for
                condition
                    .setFieldName("(CASE task.status_code "
                        + "WHEN 'TK_Complete' THEN task.act_end_date "
                        + "ELSE task.reend_date END)");
                continue;
            }
            // Check WBS code
            else if (fieldName.indexOf(ActivityDef.FLD_WbsId) != -1)
            {
                // The argument is the WBS object id. The condition is kept only when that Projwbs
                // is already in the store or can be loaded.
                Projwbs projwbs =
                    dataStore.getBusinessObject(Projwbs.class, ObjectId
                        .fromString(argument));

                if (projwbs == null)
                {
                    // Try to load Projwbs into data store
                    projwbs =
                        ClientDAOFactory.getInstance().getDAO(Projwbs.class)
                            .load(session,
                                AbstractActivityLoader.DEFAULT_PROJWBS_FIELDS,
                                ObjectId.fromString(argument));
                }

                // If the Projwbs could not not be loaded into the data store then we
                // shouldn't filter on the field
                //
                if (projwbs == null)
                {
                    filtersToBeRemoved.add(filter.getConditions().get(i));
                    continue;
                }

                // A Projwbs already in the store, matched by its object id text, is not added
                // again; only one that had to be loaded is added.
                boolean createWbs = true;

                // Check if the WBS is already in the data store
                Set bos = dataStore.getBusinessObjects(Projwbs.class);
                for (Iterator iter = bos.iterator(); iter.hasNext();)
                {
                    BusinessObject bo = (BusinessObject) iter.next();

                    if (argument.equals(bo.getObjectId().toString()))
                    {
                        createWbs = false;

                        break;
                    }
                }

                if (createWbs)
                {
                    dataStore.addBusinessObject(projwbs);
                }
            }
            // Check Constraint Type ===================================================
            else if (fieldName.indexOf(ActivityDef.FLD_ConstraintType) != -1)
            {
                // In SQL a NULL field never satisfies "<>", so the 0 default lets rows with no
                // value pass a not-equal test against any value other than 0.
                if (operator.indexOf("<>") != -1)
                {
                    wrapFieldWithNullDefault(
                        filter.getConditions().get(i), fieldName);
                }
            }
            // Check Primary Resource ==================================================
            else if (fieldName.indexOf(ActivityDef.FLD_PrimaryResourceId) != -1)
            {
                // The argument must be a single integer id, or NumberFormatException leaves
                // createFilter. The condition is dropped when the resource cannot be loaded.
                PRequestOptions options =
                    new PRequestOptions(
                        PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD,
                        "Resource");
                Resource rsrc =
                    ClientDAOFactory.getInstance()
                        .getDAO(Resource.class)
                        .load(
                            dataStore.getSession(),
                            "ResourceId, ParentResourceId, ResourceShortName, "
                                + "ResourceName, OverallocationDate, ResourceType",
                            new ObjectId(Integer.parseInt(argument)), options);

                if (rsrc == null)
                {
                    // It is likely Secure Resource(s) or user does not have access
                    // to Resource;
                    // don't add the called out resource condition as filter.
                    filtersToBeRemoved.add(filter.getConditions().get(i));
                    continue;
                }

                // Only "<>" conditions get the null default. The resource is then added to the
                // store.
                if (operator.indexOf("<>") != -1)
                {
                    wrapFieldWithNullDefault(
                        filter.getConditions().get(i), fieldName);
                }

                // Only add the resource if its visible
                dataStore.addBusinessObject(rsrc);
            }
            // Check Calendar ID =======================================================
            else if (fieldName.indexOf(ActivityDef.FLD_CalendarId) != -1)
            {
                // Try to retrieve the calendar from the data store
                BOCalendar resourceCalendar = dataStore
                    .getBusinessObject(BOCalendar.class, ObjectId.fromString(argument));

                /*
                 * Load BOCalendar data if not found in DataStore. The condition is
                 * kept only if the calendar could be loaded.
                 */
                if (resourceCalendar == null)
                {
                    String boCalFields =
                        BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(
                            "ProjectName, ProjectCount, ResourceCount");

                    resourceCalendar =
                        ClientDAOFactory.getInstance()
                            .getDAO(BOCalendar.class)
                            .load(session, boCalFields,
                                new ObjectId(Integer.parseInt(argument)));
                    dataStore.addBusinessObject(resourceCalendar);
                }

                if (resourceCalendar == null)
                {
                    filtersToBeRemoved.add(filter.getConditions().get(i));
                    continue;

                }
            }
            // Check UDF
            else if (fieldName.indexOf("UDF") != -1)
            {
                // The text after the first colon is the UDF type id; a name without a colon throws
                // ArrayIndexOutOfBoundsException.
                String[] names = fieldName.split(":");
                String id = names[1];

                // A UDF type loaded here is used only for the checks below and is not added to the
                // store.
                String udfFields = "UDFTypeId,SecureCodeFlag, UDFDataType";
                try
                {
                    UserDefinedFieldType udf =
                        dataStore.getBusinessObject(
                            UserDefinedFieldType.class, ObjectId.fromString(id));

                    if (udf == null)
                    {
                        // Attempt to load UDF;
                        udf =
                            ClientDAOFactory.getInstance()
                                .getDAO(UserDefinedFieldType.class)
                                .load(session, udfFields, ObjectId.fromString(id));
                    }

                    if (udf == null)
                    {
                        filtersToBeRemoved.add(filter.getConditions().get(i));

                        continue;
                    }

                    // Check for UDF Cost
                    String dataType = (String) udf.getRawValue("UDFDataType");
                    UDFDataType finalDataType = UDFDataType.getUDFDataType(dataType);

                    if ((!canAccessCosts) && (finalDataType == UDFDataType.COST))
                    {
                        filtersToBeRemoved.add(filter.getConditions().get(i));

                        continue;
                    }
                }
                catch (PhoenixException e)
                {
                    // Load failures are rethrown with the message "load error" and the original
                    // exception as the cause.
                    throw new PhoenixException("load error", e);
                }
            }
            // Check Activity Code
            else if (fieldName.startsWith("ActivityCodeType"))
            {
                // Same form as the UDF names: the text after the first colon is the activity code
                // type id.
                String[] names = fieldName.split(":");
                String id = names[1];
                boolean canAccessSecureCodes = userAccessControl.canViewSecureCode();

                try
                {
                    ActivityCodeType acType =
                        dataStore.getBusinessObject(
                            ActivityCodeType.class, ObjectId.fromString(id));

                    // If not available in data store, then try to load it
                    //
                    if (acType == null)
                    {
                        acType =
                            ClientDAOFactory
                                .getInstance()
                                .getDAO(ActivityCodeType.class)
                                .load(
                                    session,
                                    "ActivityCodeTypeId,ActivityCodeType,SequenceNum,"
                                        + "ProjectId,ActivityCodeTypeScope,SecureCodeFlag",
                                    ObjectId.fromString(id));
                    }

                    // If the Activity Code Type is not in populated data store or
                    // cannot be found, skip it so that this does not affect filter
                    // contents.
                    //
                    if (acType == null)
                    {
                        filtersToBeRemoved.add(filter.getConditions().get(i));

                        continue;
                    }

                    // If the Activity Code Type is access-restricted, skip it if user
                    // does not have permission to view secure codes.
                    //
                    String secureCodeFlag = acType.getSecureCodeFlag();
                    if (!canAccessSecureCodes && "Y".equalsIgnoreCase(secureCodeFlag))
                    {
                        filtersToBeRemoved.add(filter.getConditions().get(i));

                        continue;
                    }

                    // If the Activity Code Type is project-scoped and belongs to a
                    // project that is not being viewed, then skip it.
                    //
                    String scope =
                        (String) acType
                            .getRawValue("ActivityCodeTypeScope");
                    if (ActivityCodeTypeScope.getActivityCodeTypeScope(scope) == ActivityCodeTypeScope.PROJECT)
                    {
                        if (!projectsById.containsKey(acType.getProjectId()))
                        {
                            filtersToBeRemoved.add(filter.getConditions().get(i));

                            continue;
                        }
                    }
                    else if (ActivityCodeTypeScope.getActivityCodeTypeScope(scope) == ActivityCodeTypeScope.EPS)
                    {
                        // If either condition is true, then we want to check if this
                        // Activity Code needs to be added to the data store.
                    }

                    // The null default is applied before the code is looked up, so it stays even
                    // when the argument turns out to be non-numeric.
                    if (operator.indexOf("<>") != -1)
                    {
                        wrapFieldWithNullDefault(
                            filter.getConditions().get(i), fieldName);
                    }
                    // A non-numeric argument, i.e. anything other than a single code id, throws
                    // NumberFormatException, which is caught below. The condition is kept, but no
                    // code is added to the store.
                    ActivityCode activityCode =
                        dataStore.getBusinessObject(ActivityCode.class,
                            new ObjectId(Integer.parseInt(argument)));

                    if (activityCode == null)
                    {
                        // Try to load activity code
                        //
                        activityCode =
                            ClientDAOFactory
                                .getInstance()
                                .getDAO(ActivityCode.class)
                                .load(
                                    dataStore.getSession(),
                                    "ActivityCodeTypeId,ActivityCodeId,"
                                        + "ParentActivityCodeId,ActivityCodeName,"
                                        + "ShortName,SequenceNum,"
                                        + "ProjectId,ActivityCodeTypeScope,Color",
                                    new ObjectId(Integer.parseInt(argument)));
                        dataStore.addBusinessObject(activityCode);
                    }
                }
                catch (NumberFormatException ne)
                {
                    // Argument is not a single numeric code id; skip adding AC to
                    // data store.
                }
                catch (PhoenixException pe)
                {
                    throw new PhoenixException("load error", pe);
                }
            }
        }

        if (filter.getConditionCount() > 0)
        {
            // Removal matches the collected Condition objects taken from this same list.
            filter.getConditions().removeAll(filtersToBeRemoved);
        }

        if (filter.getConditionCount() > 0)
        {
            filter.generateSQL();

            // This check is to see if the filter contains the owner field
            if ((customFilter.indexOf(OWNER_SQL_CONSTRUCT) != -1) && ownerFilterFound)
            {
                // The owner condition was removed from the conditions, so append
                // it again manually.
                StringBuilder sb = new StringBuilder(filter.toString());

                // With connector AND, operator "=" and value 42, this appends " AND (  ActivityId
                // IN (SELECT task_id FROM taskuser WHERE user_id =42 ) )". The last paren closes
                // the group opened here.
                sb.append(" ").append(filter.getConnector()).append(" ( ");
                sb.append(OWNER_SQL_CONSTRUCT).append(ownerOperator).append(value)
                    .append(" )");
                sb.append(" )");

                return sb.toString();
            }

            return filter.toString();
        }
        else
        {
            // Check if filter contains the owner field
            if ((customFilter.indexOf(OWNER_SQL_CONSTRUCT) != -1) && ownerFilterFound)
            {
                // When only the owner condition is left, it is returned alone, e.g. " ActivityId
                // IN (SELECT task_id FROM taskuser WHERE user_id <>42 )".
                return OWNER_SQL_CONSTRUCT + ownerOperator + value + " )";
            }

            // An empty string makes createFilter reset the view to all activities.
            return "";
        }
    }

    /**
     * Adds a NULL "safety net" To fields used within condition. Filter condition's
     * value is 0.
     * 
     * @param condition
     *                The condition in question
     * @param fieldName
     *                The field name
     */
    private void wrapFieldWithNullDefault(Filter.Condition condition, String fieldName)
    {
        // Only Oracle and SQL Server get a default; for any other database type the field name is
        // left unchanged. On Oracle, "X" becomes "NVL(X,0)".
        String modifiedFilterConditionField = fieldName;
        if (dbType == DBType.DBTYPE_ORACLE)
        {
            modifiedFilterConditionField = "NVL(" + fieldName + ",0)";
        }
        if (dbType == DBType.DBTYPE_SQLSERVER)
        {
            modifiedFilterConditionField = "ISNULL(" + fieldName + ",0)";
        }

        condition.setFieldName(modifiedFilterConditionField);
    }

    /**
     * Restores custom filter to its 'original'/readable state. i.e. Removes any
     * lines that may have been added to the filter.
     * 
     * @param customFilter
     *                Custom filter to be 'restored'
     * 
     * @return Restored filter
     */
    private String restoreFieldNames(String customFilter)
    {
        // These strings must match the CASE expressions set in rewriteFilter exactly.
        String targetStartDateReplacement =
            "(CASE task.status_code WHEN 'TK_NotStart' THEN task.restart_date "
                + "ELSE task.act_start_date END)";
        customFilter =
            StrUtil.searchAndReplace(customFilter, targetStartDateReplacement,
                ActivityDef.FLD_StartDate, Locale.ENGLISH, true, true);

        String targetFinishDateReplacement =
            "(CASE task.status_code WHEN 'TK_Complete' THEN "
                + "task.act_end_date ELSE task.reend_date END)";
        customFilter =
            StrUtil.searchAndReplace(customFilter, targetFinishDateReplacement,
                ActivityDef.FLD_FinishDate, Locale.ENGLISH, true, true);

        /*
         * Remove the NULL "safety nets" in the non-simple filter expression.
         */
        customFilter =
            StrUtil.searchAndReplace(customFilter, "NVL(", "", Locale.ENGLISH, true,
                true);
        customFilter =
            StrUtil.searchAndReplace(customFilter, "ISNULL(", "", Locale.ENGLISH,
                true, true);
        // These three removals undo wrapFieldWithNullDefault by plain text, so they must change
        // together with it. Every occurrence of "NVL(", "ISNULL(" or ",0)" in the filter is
        // removed, not only the added ones.
        customFilter =
            StrUtil.searchAndReplace(customFilter, ",0)", "", Locale.ENGLISH, true,
                true);

        return customFilter;
    }
}
