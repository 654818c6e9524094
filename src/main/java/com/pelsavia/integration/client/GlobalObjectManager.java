package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.MethodologyDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;

/**
 * Provides methods that manage objects that are shared across the system,
 * such as Activity Code Types.
 * Instances of this class encapsulate the creation/update/delete functionality
 * for objects that are shared across the system, such as activity code types.
 *
 * @see  Session
 */
public class GlobalObjectManager
{
    /**
     * Every create, load, update and delete in this class goes through this one session, which is
     * set once by the constructor.
     */
    private Session session;

    /**
     * Constructor
     * @param session the session used for all requests of this manager
     */
    GlobalObjectManager(Session session)
    {
        // The constructor is package-private, so instances are obtained through the session's
        // package rather than built directly.
        this.session = session;
    }

    /**
     * Creates new CostAccount objects.
     *
     * @param costaccounts the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createCostAccounts(CostAccount costaccounts[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // The type's required create fields are passed along with the objects, and the returned
        // ids are the key identity fields of the created objects.
        return this.session.create(costaccounts, CostAccount.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of CostAccount objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of CostAccount objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<CostAccount> loadCostAccounts(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // Field validation runs only when at least one field is requested. A null or empty fields
        // array skips validation and loads just the default load fields.
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, CostAccount.getInternalAllFields(), false);

        // The default load fields are always combined with the requested ones, so a load returns
        // at least the defaults even when fields is null. sWhereClause and sOrderBy are passed
        // through unchanged, so null means no filter and no ordering at this layer.
        return this.session.loadBusinessObjectIterator(AccountDef.ACCOUNT_DEF,
                                                       BOBase.combineFields(CostAccount.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the CostAccount objects.
     *
     * @param costaccounts the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateCostAccounts(CostAccount costaccounts[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // Updates are sent with no request options, so holiday or exception replacement for
        // calendars is only available through the two-argument overload.
        this.session.update(costaccounts, null, null);
    }

    /**
     * Deletes the CostAccount objects.
     *
     * @param costaccounts the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteCostAccounts(CostAccount costaccounts[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // When validateBatch returns false the method returns without deleting anything and
        // without an exception, so an array that fails this check is a silent no-op. The later
        // steps read costaccounts[0] and costaccounts.length, so they rely on this check having
        // passed.
        if (! this.session.validateBatch(costaccounts))
            return;
        // Only the ObjectId of each item is sent to delete. Any other field values on the objects
        // play no part in which rows are removed.
        ObjectId objIds[] = new ObjectId[costaccounts.length];
        for (int i = 0; i < costaccounts.length; i++)
            objIds[i] = costaccounts[i].getObjectId();

        // The business object definition comes from the first element only, so every element of
        // the batch must share that definition. The ids in objIds keep the same order as the input
        // array.
        this.session.delete(costaccounts[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates the ActivityCodeType objects.
     *
     * @param activitycodetypes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createActivityCodeTypes(ActivityCodeType activitycodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(activitycodetypes, ActivityCodeType.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ActivityCodeType objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ActivityCodeType objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ActivityCodeType> loadActivityCodeTypes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ActivityCodeType.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
                                                       BOBase.combineFields(ActivityCodeType.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ActivityCodeType objects.
     *
     * @param activitycodetypes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateActivityCodeTypes(ActivityCodeType activitycodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(activitycodetypes, null, null);
    }

    /**
     * Deletes the ActivityCodeType objects.
     *
     * @param activitycodetypes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteActivityCodeTypes(ActivityCodeType activitycodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(activitycodetypes))
            return;
        ObjectId objIds[] = new ObjectId[activitycodetypes.length];
        for (int i = 0; i < activitycodetypes.length; i++)
            objIds[i] = activitycodetypes[i].getObjectId();

        this.session.delete(activitycodetypes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Returns a list of ActivityStepTemplate objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ActivityStepTemplate objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ActivityStepTemplate> loadActivityStepTemplates(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ActivityStepTemplate.getInternalAllFields(), false);

        // ActivityStepTemplate objects are loaded through ActivityStepTemplateGroupDef, while
        // field validation uses ActivityStepTemplate's own field lists.
        return this.session.loadBusinessObjectIterator(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF,
                                                       BOBase.combineFields(ActivityStepTemplate.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Creates the BaselineType objects.
     *
     * @param baselinetypes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createBaselineTypes(BaselineType baselinetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(baselinetypes, BaselineType.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of BaselineType objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of BaselineType objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<BaselineType> loadBaselineTypes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, BaselineType.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(BaselineTypeDef.BASELINETYPE_DEF,
                                                       BOBase.combineFields(BaselineType.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the BaselineType objects.
     *
     * @param baselinetypes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateBaselineTypes(BaselineType baselinetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(baselinetypes, null, null);
    }

    /**
     * Deletes the BaselineType objects.
     *
     * @param baselinetypes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteBaselineTypes(BaselineType baselinetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(baselinetypes))
            return;
        ObjectId objIds[] = new ObjectId[baselinetypes.length];
        for (int i = 0; i < baselinetypes.length; i++)
            objIds[i] = baselinetypes[i].getObjectId();

        this.session.delete(baselinetypes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Returns a list of BatchReport objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of BatchReport objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<BatchReport> loadBatchReports(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, BatchReport.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(BatchReportDef.BATCHREPORT_DEF,
                                                       BOBase.combineFields(BatchReport.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the BatchReport objects.
     *
     * @param batchreports the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateBatchReports(BatchReport batchreports[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // BatchReport objects can be loaded and updated here but not created or deleted.
        this.session.update(batchreports, null, null);
    }

    /**
     * Creates new Calendar objects.
     *
     * @param calendars the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createCalendars(Calendar calendars[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(calendars, Calendar.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Calendar objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Calendar objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Calendar> loadCalendars(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Calendar.getInternalAllFields(), false);

        // Calendar objects are loaded through BOCalendarDef.BOCALENDAR_DEF.
        return this.session.loadBusinessObjectIterator(BOCalendarDef.BOCALENDAR_DEF,
                                                       BOBase.combineFields(Calendar.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the Calendar objects.
     *
     * @param calendars the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateCalendars(Calendar calendars[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(calendars, null, null);
    }

    /**
     * Updates the Calendar objects.
     *
     * @param calendars the array of items to update
     * @param replaceHolidayOrExceptions whether the holidays or exceptions
     *        of the calendars should be replaced
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateCalendars(Calendar calendars[], boolean replaceHolidayOrExceptions) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null option set makes this call behave exactly like updateCalendars(calendars). Only
        // the true case adds the REPLACE_HOLIDAY_OR_EXCEPTIONS request option.
        PRequestOptions prOptions = null;
        if (replaceHolidayOrExceptions)
            prOptions = new PRequestOptions(PRequestOptionItem.REPLACE_HOLIDAY_OR_EXCEPTIONS,
                                            Boolean.TRUE);
        this.session.update(calendars, prOptions, null);
    }

    /**
     * Deletes the Calendar objects.
     *
     * @param calendars the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteCalendars(Calendar calendars[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(calendars))
            return;
        ObjectId objIds[] = new ObjectId[calendars.length];
        for (int i = 0; i < calendars.length; i++)
            objIds[i] = calendars[i].getObjectId();

        this.session.delete(calendars[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new EPS objects.
     *
     * @param eps the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createEPS(EPS eps[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(eps, EPS.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of EPS objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of EPS objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<EPS> loadEPS(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, EPS.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(EPSDef.EPS_DEF,
                                                       BOBase.combineFields(EPS.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of EPS objects with summarized spread data based on the specified parameters.
     *
     * @param nonSpreadFields the array of non spread fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @param spreadFields the array of spread fields to be loaded
     * @param periodType period type for returned spread values
     * @param startDate start date of the returned spread data
     * @param endDate end date of the returned spread data
     * @param bIncludeCumulative if <code>true</code>, also include cumulative spread values
     * @return a Iterator of EPS objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<EPS> loadEPSWithSummarizedSpread(String nonSpreadFields[],
                              String sWhereClause, String sOrderBy,
                              String spreadFields[], SpreadPeriodType periodType,
                              Date startDate, Date endDate,
                              boolean bIncludeCumulative)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // Non-spread fields are checked against the full field list with the flag false, while
        // spread fields are checked against the spread-only list with the flag true. Putting a
        // field in the wrong array is checked against the wrong list.
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
            BOBase.validateFields(nonSpreadFields, EPS.getInternalAllFields(), false);

        if (spreadFields != null && spreadFields.length > 0)
            BOBase.validateFields(spreadFields, EPS.getSpreadFields(), true);

        // The literal false sits between endDate and bIncludeCumulative. It is the same position
        // and value used in every spread load in this class.
        return this.session.loadSpreadFieldsIterator(EPSDef.EPS_DEF,
                                                       BOBase.combineFields(EPS.getInternalDefaultLoadFields(), nonSpreadFields),
                                                       sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate,
                                                       false, bIncludeCumulative, null, null);
    }

    /**
     * Updates the EPS objects.
     *
     * @param eps the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateEPS(EPS eps[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(eps, null, null);
    }

    /**
     * Deletes the EPS objects.
     *
     * @param eps the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteEPS(EPS eps[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(eps))
            return;
        ObjectId objIds[] = new ObjectId[eps.length];
        for (int i = 0; i < eps.length; i++)
            objIds[i] = eps[i].getObjectId();

        this.session.delete(eps[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates the ExpenseCategory objects.
     *
     * @param expensecategories the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createExpenseCategories(ExpenseCategory expensecategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(expensecategories, ExpenseCategory.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ExpenseCategory objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ExpenseCategory objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ExpenseCategory> loadExpenseCategories(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ExpenseCategory.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ExpenseCategoryDef.EXPENSECATEGORY_DEF,
                                                       BOBase.combineFields(ExpenseCategory.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ExpenseCategory objects.
     *
     * @param expensecategories the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateExpenseCategories(ExpenseCategory expensecategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(expensecategories, null, null);
    }

    /**
     * Deletes the ExpenseCategory objects.
     *
     * @param expensecategories the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteExpenseCategories(ExpenseCategory expensecategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(expensecategories))
            return;
        ObjectId objIds[] = new ObjectId[expensecategories.length];
        for (int i = 0; i < expensecategories.length; i++)
            objIds[i] = expensecategories[i].getObjectId();

        this.session.delete(expensecategories[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates the FinancialPeriod objects.
     *
     * @param financialperiods the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createFinancialPeriods(FinancialPeriod financialperiods[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(financialperiods, FinancialPeriod.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of FinancialPeriod objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of FinancialPeriod objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<FinancialPeriod> loadFinancialPeriods(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, FinancialPeriod.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(FinancialPeriodDef.FINANCIALPERIOD_DEF,
                                                       BOBase.combineFields(FinancialPeriod.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the FinancialPeriod objects.
     *
     * @param financialperiods the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateFinancialPeriods(FinancialPeriod financialperiods[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(financialperiods, null, null);
    }

    /**
     * Deletes the FinancialPeriod objects.
     *
     * @param financialperiods the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteFinancialPeriods(FinancialPeriod financialperiods[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(financialperiods))
            return;
        ObjectId objIds[] = new ObjectId[financialperiods.length];
        for (int i = 0; i < financialperiods.length; i++)
            objIds[i] = financialperiods[i].getObjectId();

        this.session.delete(financialperiods[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates the FundingSource objects.
     *
     * @param fundingsources the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createFundingSources(FundingSource fundingsources[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(fundingsources, FundingSource.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of FundingSource objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of FundingSource objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<FundingSource> loadFundingSources(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, FundingSource.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(FundingSourceDef.FUNDINGSOURCE_DEF,
                                                       BOBase.combineFields(FundingSource.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the FundingSource objects.
     *
     * @param fundingsources the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateFundingSources(FundingSource fundingsources[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(fundingsources, null, null);
    }

    /**
     * Deletes the FundingSource objects.
     *
     * @param fundingsources the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteFundingSources(FundingSource fundingsources[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(fundingsources))
            return;
        ObjectId objIds[] = new ObjectId[fundingsources.length];
        for (int i = 0; i < fundingsources.length; i++)
            objIds[i] = fundingsources[i].getObjectId();

        this.session.delete(fundingsources[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Returns the GlobalPreferences object, loaded with the specified fields.
     *
     * @param fields the array of fields to load
     * @return a GlobalPreferences object, or <b>null</b> if none was found
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public GlobalPreferences loadGlobalPreferences(String fields[])
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, GlobalPreferences.getInternalAllFields(), false);

        // Global preferences are loaded with no filter and no ordering, and only the first object
        // the iterator yields is returned. Any further objects are ignored.
        BOIterator<GlobalPreferences> boi = this.session.loadBusinessObjectIterator(GlobalPreferencesDef.GLOBALPREFERENCES_DEF,
                                      BOBase.combineFields(GlobalPreferences.getInternalDefaultLoadFields(), fields),
                                      null, null, null, null);
        // The boi null check and the empty-iterator case both end in a null return, so callers
        // must handle null instead of expecting an exception.
        if (boi != null && boi.hasNext())
            return boi.next();

        return null;
    }

    /**
     * Updates the GlobalPreferences objects.
     *
     * @param globalpreferences the GlobalPreferences object to
     *         update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateGlobalPreferences(GlobalPreferences globalpreferences) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the only update here that takes a single object rather than an array.
        this.session.update(globalpreferences, null, null);
    }

    /**
     * Creates the GlobalProfile objects.
     *
     * @param globalprofiles the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createGlobalProfiles(GlobalProfile globalprofiles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(globalprofiles, GlobalProfile.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of GlobalProfile objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of GlobalProfile objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<GlobalProfile> loadGlobalProfiles(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, GlobalProfile.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(GlobalProfileDef.GLOBALPROFILE_DEF,
                                                       BOBase.combineFields(GlobalProfile.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the GlobalProfile objects.
     *
     * @param globalprofiles the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateGlobalProfiles(GlobalProfile globalprofiles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(globalprofiles, null, null);
    }

    /**
     * Deletes the GlobalProfile objects.
     *
     * @param globalprofiles the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteGlobalProfiles(GlobalProfile globalprofiles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(globalprofiles))
            return;
        ObjectId objIds[] = new ObjectId[globalprofiles.length];
        for (int i = 0; i < globalprofiles.length; i++)
            objIds[i] = globalprofiles[i].getObjectId();

        this.session.delete(globalprofiles[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Returns a list of Initiation objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Initiation objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Initiation> loadInitiations(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Initiation.getInternalAllFields(), false);

        // Initiation objects are only loadable through this class.
        return this.session.loadBusinessObjectIterator(InitiationDef.INITIATION_DEF,
                                                       BOBase.combineFields(Initiation.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of Methodology objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Methodology objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Methodology> loadMethodologies(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Methodology.getInternalAllFields(), false);

        // Methodology objects are only loadable through this class.
        return this.session.loadBusinessObjectIterator(MethodologyDef.METHODOLOGY_DEF,
                                                       BOBase.combineFields(Methodology.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * To create OverheadCode objects.
     *
     * @param overheadcodes   the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createOverheadCodes(OverheadCode overheadcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(overheadcodes, OverheadCode.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of OverheadCode objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of OverheadCode objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<OverheadCode> loadOverheadCodes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, OverheadCode.getInternalAllFields(), false);

        // OverheadCode objects are loaded through NonWorkTypeDef.NONWORKTYPE_DEF. The class name
        // and the definition name differ, so keep this pairing when editing.
        return this.session.loadBusinessObjectIterator(NonWorkTypeDef.NONWORKTYPE_DEF,
                                                       BOBase.combineFields(OverheadCode.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the OverheadCode objects.
     *
     * @param overheadcodes   the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateOverheadCodes(OverheadCode overheadcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(overheadcodes, null, null);
    }

    /**
     * Deletes the OverheadCode objects.
     *
     * @param overheadcodes   the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteOverheadCodes(OverheadCode overheadcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(overheadcodes))
            return;
        ObjectId objIds[] = new ObjectId[overheadcodes.length];
        for (int i = 0; i < overheadcodes.length; i++)
            objIds[i] = overheadcodes[i].getObjectId();

        this.session.delete(overheadcodes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates the NotebookTopic objects.
     *
     * @param notebooktopics the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createNotebookTopics(NotebookTopic notebooktopics[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(notebooktopics, NotebookTopic.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of NotebookTopic objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of NotebookTopic objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<NotebookTopic> loadNotebookTopics(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, NotebookTopic.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(NotebookTopicDef.NOTEBOOKTOPIC_DEF,
                                                       BOBase.combineFields(NotebookTopic.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the NotebookTopic objects.
     *
     * @param notebooktopics the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateNotebookTopics(NotebookTopic notebooktopics[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(notebooktopics, null, null);
    }

    /**
     * Deletes the NotebookTopic objects.
     *
     * @param notebooktopics the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteNotebookTopics(NotebookTopic notebooktopics[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(notebooktopics))
            return;
        ObjectId objIds[] = new ObjectId[notebooktopics.length];
        for (int i = 0; i < notebooktopics.length; i++)
            objIds[i] = notebooktopics[i].getObjectId();

        this.session.delete(notebooktopics[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new OBS objects.
     *
     * @param obs the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createOBS(OBS obs[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(obs, OBS.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of OBS objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of OBS objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<OBS> loadOBS(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, OBS.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ObsDef.OBS_DEF,
                                                       BOBase.combineFields(OBS.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the OBS objects.
     *
     * @param obs the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateOBS(OBS obs[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(obs, null, null);
    }

    /**
     * Deletes the OBS objects.
     *
     * @param obs the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteOBS(OBS obs[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(obs))
            return;
        ObjectId objIds[] = new ObjectId[obs.length];
        for (int i = 0; i < obs.length; i++)
            objIds[i] = obs[i].getObjectId();

        this.session.delete(obs[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create WBSCategory objects.
     *
     * @param wbscategories the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createWBSCategories(WBSCategory wbscategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(wbscategories, WBSCategory.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of WBSCategory objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of WBSCategory objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<WBSCategory> loadWBSCategories(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, WBSCategory.getInternalAllFields(), false);

        // WBSCategory objects are loaded through PhaseDef.PHASE_DEF.
        return this.session.loadBusinessObjectIterator(PhaseDef.PHASE_DEF,
                                                       BOBase.combineFields(WBSCategory.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the WBS Category objects.
     *
     * @param wbscategories the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateWBSCategories(WBSCategory wbscategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(wbscategories, null, null);
    }

    /**
     * Deletes the WBS Category objects.
     *
     * @param wbscategories the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteWBSCategories(WBSCategory wbscategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(wbscategories))
            return;
        ObjectId objIds[] = new ObjectId[wbscategories.length];
        for (int i = 0; i < wbscategories.length; i++)
            objIds[i] = wbscategories[i].getObjectId();

        this.session.delete(wbscategories[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create Currency objects.
     *
     * @param currencies the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createCurrencies(Currency currencies[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(currencies, Currency.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Currency objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Currency objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Currency> loadCurrencies(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Currency.getInternalAllFields(), false);

        // Currency objects are loaded through PrmCurrencyDef.PRMCURRENCY_DEF.
        return this.session.loadBusinessObjectIterator(PrmCurrencyDef.PRMCURRENCY_DEF,
                                                       BOBase.combineFields(Currency.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the Currency objects.
     *
     * @param currencies the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateCurrencies(Currency currencies[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(currencies, null, null);
    }

    /**
     * Deletes the Currency objects.
     *
     * @param currencies the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteCurrencies(Currency currencies[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(currencies))
            return;
        ObjectId objIds[] = new ObjectId[currencies.length];
        for (int i = 0; i < currencies.length; i++)
            objIds[i] = currencies[i].getObjectId();

        this.session.delete(currencies[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new Project objects.
     *
     * @param projects the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createProjects(Project projects[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(projects, Project.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Project objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Project objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Project> loadProjects(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Project.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ProjectDef.PROJECT_DEF,
                                                       BOBase.combineFields(Project.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of Project objects with summarized spread data
     * based on the specified parameters.
     *
     * @param nonSpreadFields the array of non spread fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @param spreadFields the array of spread fields to be loaded
     * @param periodType period type for returned spread values
     * @param startDate start date of the returned spread data
     * @param endDate end date of the returned spread data
     * @param bIncludeCumulative if <code>true</code>, also include cumulative spread values
     * @return a Iterator of Project objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Project> loadProjectsWithSummarizedSpread(String nonSpreadFields[],
                              String sWhereClause, String sOrderBy,
                              String spreadFields[], SpreadPeriodType periodType,
                              Date startDate, Date endDate,
                              boolean bIncludeCumulative)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
            BOBase.validateFields(nonSpreadFields, Project.getInternalAllFields(), false);

        if (spreadFields != null && spreadFields.length > 0)
            BOBase.validateFields(spreadFields, Project.getSpreadFields(), true);

        // This follows the same validation and default-field merge as loadEPSWithSummarizedSpread,
        // but on ProjectDef.PROJECT_DEF.
        return this.session.loadSpreadFieldsIterator(ProjectDef.PROJECT_DEF,
                                                       BOBase.combineFields(Project.getInternalDefaultLoadFields(), nonSpreadFields),
                                                       sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate,
                                                       false, bIncludeCumulative, null, null);
    }

    /**
     * Returns a list of Project objects with project resource spread data
     * based on the specified parameters.
     *
     * @param nonSpreadFields the array of non spread fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @param spreadFields the array of spread fields to be loaded
     * @param periodType period type for returned spread values
     * @param startDate start date of the returned spread data
     * @param endDate end date of the returned spread data
     * @param bIncludeCumulative if <code>true</code>, also include cumulative spread values
     * @param resourceObjectIds optional resource object ids, to filter project-resource spread
               data only to these specific resources
     * @return a Iterator of Project objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Project> loadProjectsWithProjectResourceSpread(String nonSpreadFields[],
                              String sWhereClause, String sOrderBy,
                              String spreadFields[], SpreadPeriodType periodType,
                              Date startDate, Date endDate,
                              boolean bIncludeCumulative,
                              ObjectId resourceObjectIds[])
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
            BOBase.validateFields(nonSpreadFields, Project.getInternalAllFields(), false);

        // Spread fields here are validated against Project.getResourceSpreadFields(), not
        // Project.getSpreadFields(). Summarized-spread field names are therefore checked against a
        // different list in this method.
        if (spreadFields != null && spreadFields.length > 0)
            BOBase.validateFields(spreadFields, Project.getResourceSpreadFields(), true);

        // The spread request is bundled in a LoadSpreadInfo tagged with
        // ProjectDef.FLD_ProjectResourceSpread, which selects which spread is loaded. The same
        // false literal appears here as in the summarized-spread loads.
        LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate,
                                                       false, bIncludeCumulative,
                                                       ProjectDef.FLD_ProjectResourceSpread);
        // The resource filter is set after construction. A null resourceObjectIds leaves the
        // filter unset, matching the optional parameter.
        spreadInfo.resourceObjectIds = resourceObjectIds;

        // The request passes nonSpreadFields merged with the defaults, and the spread selection
        // travels only in spreadInfo.
        return this.session.loadSpreadInfoIterator(ProjectDef.PROJECT_DEF,
                                                       BOBase.combineFields(Project.getInternalDefaultLoadFields(), nonSpreadFields),
                                                       sWhereClause, sOrderBy, spreadInfo, null, null);
    }

    /**
     * Returns a list of Project objects with project role spread data
     * based on the specified parameters.
     *
     * @param nonSpreadFields the array of non spread fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @param spreadFields the array of spread fields to be loaded
     * @param periodType period type for returned spread values
     * @param startDate start date of the returned spread data
     * @param endDate end date of the returned spread data
     * @param bIncludeCumulative if <code>true</code>, also include cumulative spread values
     * @param roleObjectIds optional role object ids, to filter project-role spread
               data only to these specific roles
     * @return a Iterator of Project objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Project> loadProjectsWithProjectRoleSpread(String nonSpreadFields[],
                              String sWhereClause, String sOrderBy,
                              String spreadFields[], SpreadPeriodType periodType,
                              Date startDate, Date endDate,
                              boolean bIncludeCumulative,
                              ObjectId roleObjectIds[])
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
            BOBase.validateFields(nonSpreadFields, Project.getInternalAllFields(), false);

        // Role spread fields are validated against Project.getRoleSpreadFields(), a separate list
        // from both the summarized and resource spread fields.
        if (spreadFields != null && spreadFields.length > 0)
            BOBase.validateFields(spreadFields, Project.getRoleSpreadFields(), true);

        LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate,
                                                       false, bIncludeCumulative,
                                                       ProjectDef.FLD_ProjectRoleSpread);
        // A null roleObjectIds leaves the role filter unset, matching the optional parameter.
        spreadInfo.roleObjectIds = roleObjectIds;

        return this.session.loadSpreadInfoIterator(ProjectDef.PROJECT_DEF,
                                                       BOBase.combineFields(Project.getInternalDefaultLoadFields(), nonSpreadFields),
                                                       sWhereClause, sOrderBy, spreadInfo, null, null);
    }

    /**
     * Updates the Project objects.
     *
     * @param projects the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateProjects(Project projects[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(projects, null, null);
    }

    /**
     * Deletes the Project objects.
     *
     * @param projects the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteProjects(Project projects[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(projects))
            return;
        ObjectId objIds[] = new ObjectId[projects.length];
        for (int i = 0; i < projects.length; i++)
            objIds[i] = projects[i].getObjectId();

        this.session.delete(projects[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new ProjectCode objects.
     *
     * @param projectcodes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createProjectCodes(ProjectCode projectcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(projectcodes, ProjectCode.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ProjectCode objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ProjectCode objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ProjectCode> loadProjectCodes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ProjectCode.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ProjectCodeDef.PROJECTCODE_DEF,
                                                       BOBase.combineFields(ProjectCode.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ProjectCode objects.
     *
     * @param projectcodes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateProjectCodes(ProjectCode projectcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(projectcodes, null, null);
    }

    /**
     * Deletes the ProjectCode objects.
     *
     * @param projectcodes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteProjectCodes(ProjectCode projectcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(projectcodes))
            return;
        ObjectId objIds[] = new ObjectId[projectcodes.length];
        for (int i = 0; i < projectcodes.length; i++)
            objIds[i] = projectcodes[i].getObjectId();

        this.session.delete(projectcodes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates the ProjectCodeType objects.
     *
     * @param projectcodetypes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createProjectCodeTypes(ProjectCodeType projectcodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(projectcodetypes, ProjectCodeType.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ProjectCodeType objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ProjectCodeType objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ProjectCodeType> loadProjectCodeTypes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ProjectCodeType.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ProjectCodeTypeDef.PROJECTCODETYPE_DEF,
                                                       BOBase.combineFields(ProjectCodeType.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ProjectCodeType objects.
     *
     * @param projectcodetypes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateProjectCodeTypes(ProjectCodeType projectcodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(projectcodetypes, null, null);
    }

    /**
     * Deletes the ProjectCodeType objects.
     *
     * @param projectcodetypes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteProjectCodeTypes(ProjectCodeType projectcodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(projectcodetypes))
            return;
        ObjectId objIds[] = new ObjectId[projectcodetypes.length];
        for (int i = 0; i < projectcodetypes.length; i++)
            objIds[i] = projectcodetypes[i].getObjectId();

        this.session.delete(projectcodetypes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create ProjectPortfolio objects.
     *
     * @param projectportfolios the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createProjectPortfolios(ProjectPortfolio projectportfolios[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(projectportfolios, ProjectPortfolio.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ProjectPortfolio objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ProjectPortfolio objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ProjectPortfolio> loadProjectPortfolios(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ProjectPortfolio.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
                                                       BOBase.combineFields(ProjectPortfolio.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ProjectPortfolio objects.
     *
     * @param projectportfolios the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateProjectPortfolios(ProjectPortfolio projectportfolios[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(projectportfolios, null, null);
    }

    /**
     * Deletes the ProjectPortfolio objects.
     *
     * @param projectportfolios the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteProjectPortfolios(ProjectPortfolio projectportfolios[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(projectportfolios))
            return;
        ObjectId objIds[] = new ObjectId[projectportfolios.length];
        for (int i = 0; i < projectportfolios.length; i++)
            objIds[i] = projectportfolios[i].getObjectId();

        this.session.delete(projectportfolios[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create ProjectProfile objects.
     *
     * @param projectprofiles the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createProjectProfiles(ProjectProfile projectprofiles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(projectprofiles, ProjectProfile.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ProjectProfile objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ProjectProfile objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ProjectProfile> loadProjectProfiles(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ProjectProfile.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ProjectProfileDef.PROJECTPROFILE_DEF,
                                                       BOBase.combineFields(ProjectProfile.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ProjectProfile objects.
     *
     * @param projectprofiles the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateProjectProfiles(ProjectProfile projectprofiles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(projectprofiles, null, null);
    }

    /**
     * Delete the ProjectProfile objects.
     *
     * @param projectprofiles the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteProjectProfiles(ProjectProfile projectprofiles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(projectprofiles))
            return;
        ObjectId objIds[] = new ObjectId[projectprofiles.length];
        for (int i = 0; i < projectprofiles.length; i++)
            objIds[i] = projectprofiles[i].getObjectId();

        this.session.delete(projectprofiles[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new Resource objects.
     *
     * @param resources the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createResources(Resource resources[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(resources, Resource.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Resource objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Resource objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Resource> loadResources(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Resource.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ResourceDef.RESOURCE_DEF,
                                                       BOBase.combineFields(Resource.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of Resource objects with project-resource spread data
     * based on the specified parameters.
     *
     * @param nonSpreadFields the array of non spread fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @param spreadFields the array of spread fields to be loaded
     * @param periodType period type for returned spread values
     * @param startDate start date of the returned spread data
     * @param endDate end date of the returned spread data
     * @param bIncludeCumulative if <code>true</code>, also include cumulative spread values
     * @param projectObjectIds optional project object ids, to filter project-resource spread
               data only to these specific projects
     * @return a Iterator of Resource objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Resource> loadResourcesWithProjectResourceSpread(String nonSpreadFields[],
                              String sWhereClause, String sOrderBy,
                              String spreadFields[], SpreadPeriodType periodType,
                              Date startDate, Date endDate,
                              boolean bIncludeCumulative, 
                              ObjectId projectObjectIds[])
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
            BOBase.validateFields(nonSpreadFields, Resource.getInternalAllFields(), false);

        if (spreadFields != null && spreadFields.length > 0)
            BOBase.validateFields(spreadFields, Resource.getResourceSpreadFields(), true);

        // Here the spread is keyed by ResourceDef.FLD_ProjectResourceSpread, and the ids filter
        // projects rather than resources.
        LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate,
                                                       false, bIncludeCumulative,
                                                       ResourceDef.FLD_ProjectResourceSpread);
        // A null projectObjectIds leaves the project filter unset.
        spreadInfo.projectObjectIds = projectObjectIds;

        return this.session.loadSpreadInfoIterator(ResourceDef.RESOURCE_DEF,
                                                       BOBase.combineFields(Resource.getInternalDefaultLoadFields(), nonSpreadFields),
                                                       sWhereClause, sOrderBy, spreadInfo, null, null);
    }

    /**
     * Updates the Resource objects.
     *
     * @param resources the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateResources(Resource resources[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(resources, null, null);
    }

    /**
     * Deletes the Resource objects.
     *
     * @param resources the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteResources(Resource resources[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(resources))
            return;
        ObjectId objIds[] = new ObjectId[resources.length];
        for (int i = 0; i < resources.length; i++)
            objIds[i] = resources[i].getObjectId();

        this.session.delete(resources[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create ResourceCodeType objects.
     *
     * @param resourcecodetypes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createResourceCodeTypes(ResourceCodeType resourcecodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(resourcecodetypes, ResourceCodeType.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ResourceCodeType objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ResourceCodeType objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ResourceCodeType> loadResourceCodeTypes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ResourceCodeType.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
                                                       BOBase.combineFields(ResourceCodeType.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ResourceCodeType objects.
     *
     * @param resourcecodetypes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateResourceCodeTypes(ResourceCodeType resourcecodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(resourcecodetypes, null, null);
    }

    /**
     * Deletes the ResourceCodeType objects.
     *
     * @param resourcecodetypes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteResourceCodeTypes(ResourceCodeType resourcecodetypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(resourcecodetypes))
            return;
        ObjectId objIds[] = new ObjectId[resourcecodetypes.length];
        for (int i = 0; i < resourcecodetypes.length; i++)
            objIds[i] = resourcecodetypes[i].getObjectId();

        this.session.delete(resourcecodetypes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new ResourceCurve objects.
     *
     * @param resourcecurves the array of items to create
     * @return An array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createResourceCurves(ResourceCurve resourcecurves[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(resourcecurves, ResourceCurve.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ResourceCurve objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ResourceCurve objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ResourceCurve> loadResourceCurves(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ResourceCurve.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ResourceCurveDef.RESOURCECURVE_DEF,
                                                       BOBase.combineFields(ResourceCurve.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ResourceCurve objects.
     *
     * @param resourcecurves the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateResourceCurves(ResourceCurve resourcecurves[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(resourcecurves, null, null);
    }

    /**
     * Deletes the ResourceCurve objects.
     *
     * @param resourcecurves the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteResourceCurves(ResourceCurve resourcecurves[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(resourcecurves))
            return;
        ObjectId objIds[] = new ObjectId[resourcecurves.length];
        for (int i = 0; i < resourcecurves.length; i++)
            objIds[i] = resourcecurves[i].getObjectId();

        this.session.delete(resourcecurves[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create ResourceTeam objects.
     *
     * @param resourceteams the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createResourceTeams(ResourceTeam resourceteams[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(resourceteams, ResourceTeam.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of ResourceTeam objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ResourceTeam objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ResourceTeam> loadResourceTeams(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ResourceTeam.getInternalAllFields(), false);

        // ResourceTeam objects are loaded through ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF.
        return this.session.loadBusinessObjectIterator(ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF,
                                                       BOBase.combineFields(ResourceTeam.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the ResourceTeam objects.
     *
     * @param resourceteams the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateResourceTeams(ResourceTeam resourceteams[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(resourceteams, null, null);
    }

    /**
     * Deletes the ResourceTeam objects.
     *
     * @param resourceteams the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteResourceTeams(ResourceTeam resourceteams[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(resourceteams))
            return;
        ObjectId objIds[] = new ObjectId[resourceteams.length];
        for (int i = 0; i < resourceteams.length; i++)
            objIds[i] = resourceteams[i].getObjectId();

        this.session.delete(resourceteams[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create RiskType objects.
     *
     * @param risktypes the array of items to create
     * @return An array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createRiskTypes(RiskType risktypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(risktypes, RiskType.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of RiskType objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of RiskType objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<RiskType> loadRiskTypes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, RiskType.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(RiskTypeDef.RISKTYPE_DEF,
                                                       BOBase.combineFields(RiskType.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the Risk Type objects.
     *
     * @param risktypes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateRiskTypes(RiskType risktypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(risktypes, null, null);
    }

    /**
     * Deletes the RiskType objects.
     *
     * @param risktypes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteRiskTypes(RiskType risktypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(risktypes))
            return;
        ObjectId objIds[] = new ObjectId[risktypes.length];
        for (int i = 0; i < risktypes.length; i++)
            objIds[i] = risktypes[i].getObjectId();

        this.session.delete(risktypes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create RoleTeam objects.
     *
     * @param roleteams the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createRoleTeams(RoleTeam roleteams[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(roleteams, RoleTeam.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of RoleTeam objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of RoleTeam objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<RoleTeam> loadRoleTeams(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, RoleTeam.getInternalAllFields(), false);

        // RoleTeam objects are loaded through RolePortfolioDef.ROLEPORTFOLIO_DEF.
        return this.session.loadBusinessObjectIterator(RolePortfolioDef.ROLEPORTFOLIO_DEF,
                                                       BOBase.combineFields(RoleTeam.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the RoleTeam objects.
     *
     * @param roleteams the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateRoleTeams(RoleTeam roleteams[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(roleteams, null, null);
    }

    /**
     * Deletes the RoleTeam objects.
     *
     * @param roleteams the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteRoleTeams(RoleTeam roleteams[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(roleteams))
            return;
        ObjectId objIds[] = new ObjectId[roleteams.length];
        for (int i = 0; i < roleteams.length; i++)
            objIds[i] = roleteams[i].getObjectId();

        this.session.delete(roleteams[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create Role objects.
     *
     * @param roles the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createRoles(Role roles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(roles, Role.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Role objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Role objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Role> loadRoles(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Role.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(RolesDef.ROLES_DEF,
                                                       BOBase.combineFields(Role.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of Role objects with project-role spread data
     * based on the specified parameters.
     *
     * @param nonSpreadFields the array of non spread fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @param spreadFields the array of spread fields to be loaded
     * @param periodType period type for returned spread values
     * @param startDate start date of the returned spread data
     * @param endDate end date of the returned spread data
     * @param bIncludeCumulative if <code>true</code>, also include cumulative spread values
     * @param projectObjectIds optional project object ids, to filter project-role spread
               data only to these specific projects
     * @return a Iterator of Role objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Role> loadRolesWithProjectRoleSpread(String nonSpreadFields[],
                              String sWhereClause, String sOrderBy,
                              String spreadFields[], SpreadPeriodType periodType,
                              Date startDate, Date endDate,
                              boolean bIncludeCumulative, 
                              ObjectId projectObjectIds[])
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (nonSpreadFields != null && nonSpreadFields.length > 0)
            BOBase.validateFields(nonSpreadFields, Role.getInternalAllFields(), false);

        if (spreadFields != null && spreadFields.length > 0)
            BOBase.validateFields(spreadFields, Role.getRoleSpreadFields(), true);

        // The role spread is keyed by RolesDef.FLD_ProjectRoleSpread, and the ids filter projects.
        LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate,
                                                       false, bIncludeCumulative,
                                                       RolesDef.FLD_ProjectRoleSpread);
        // A null projectObjectIds leaves the project filter unset.
        spreadInfo.projectObjectIds = projectObjectIds;

        return this.session.loadSpreadInfoIterator(RolesDef.ROLES_DEF,
                                                       BOBase.combineFields(Role.getInternalDefaultLoadFields(), nonSpreadFields),
                                                       sWhereClause, sOrderBy, spreadInfo, null, null);
    }

    /**
     * Updates the Role objects.
     *
     * @param roles the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateRoles(Role roles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(roles, null, null);
    }

    /**
     * Deletes the Role objects.
     *
     * @param roles the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteRoles(Role roles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(roles))
            return;
        ObjectId objIds[] = new ObjectId[roles.length];
        for (int i = 0; i < roles.length; i++)
            objIds[i] = roles[i].getObjectId();

        this.session.delete(roles[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new Shift objects.
     *
     * @param shifts the array of items to create
     * @return  An array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createShifts(Shift shifts[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(shifts, Shift.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Shift objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Shift objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Shift> loadShifts(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Shift.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(ShiftDef.SHIFT_DEF,
                                                       BOBase.combineFields(Shift.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the Shift objects.
     *
     * @param shifts the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateShifts(Shift shifts[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(shifts, null, null);
    }

    /**
     * Deletes Shift objects.
     *
     * @param shifts the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteShifts(Shift shifts[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(shifts))
            return;
        ObjectId objIds[] = new ObjectId[shifts.length];
        for (int i = 0; i < shifts.length; i++)
            objIds[i] = shifts[i].getObjectId();

        this.session.delete(shifts[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Returns a list of ThresholdParameter objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ThresholdParameter objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ThresholdParameter> loadThresholdParameters(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ThresholdParameter.getInternalAllFields(), false);

        // ThresholdParameter objects are only loadable through this class.
        return this.session.loadBusinessObjectIterator(ThresholdParameterDef.THRESHOLDPARAMETER_DEF,
                                                       BOBase.combineFields(ThresholdParameter.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of TimesheetAudit objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of TimesheetAudit objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<TimesheetAudit> loadTimesheetAudits(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, TimesheetAudit.getInternalAllFields(), false);

        // TimesheetAudit objects are only loadable through this class.
        return this.session.loadBusinessObjectIterator(TimesheetAuditDef.TIMESHEETAUDIT_DEF,
                                                       BOBase.combineFields(TimesheetAudit.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Returns a list of TimesheetPeriod objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of TimesheetPeriod objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<TimesheetPeriod> loadTimesheetPeriods(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, TimesheetPeriod.getInternalAllFields(), false);

        // TimesheetPeriod objects are only loadable through this class.
        return this.session.loadBusinessObjectIterator(TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
                                                       BOBase.combineFields(TimesheetPeriod.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * To create UnitOfMeasure objects.
     *
     * @param unitofmeasures the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createUnitOfMeasures(UnitOfMeasure unitofmeasures[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(unitofmeasures, UnitOfMeasure.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of UnitOfMeasure objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of UnitOfMeasure objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<UnitOfMeasure> loadUnitOfMeasures(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, UnitOfMeasure.getInternalAllFields(), false);

        // UnitOfMeasure objects are loaded through UnitMeasureDef.UNITMEASURE_DEF.
        return this.session.loadBusinessObjectIterator(UnitMeasureDef.UNITMEASURE_DEF,
                                                       BOBase.combineFields(UnitOfMeasure.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the UnitOfMeasure objects.
     *
     * @param unitofmeasures the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateUnitOfMeasures(UnitOfMeasure unitofmeasures[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(unitofmeasures, null, null);
    }

    /**
     * Deletes the UnitOfMeasure objects.
     *
     * @param unitofmeasures the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteUnitOfMeasures(UnitOfMeasure unitofmeasures[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(unitofmeasures))
            return;
        ObjectId objIds[] = new ObjectId[unitofmeasures.length];
        for (int i = 0; i < unitofmeasures.length; i++)
            objIds[i] = unitofmeasures[i].getObjectId();

        this.session.delete(unitofmeasures[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new User objects.
     *
     * @param users the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createUsers(User users[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(users, User.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of User objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of User objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<User> loadUsers(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, User.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(UserDef.USER_DEF,
                                                       BOBase.combineFields(User.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Update User objects.
     *
     * @param users the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateUsers(User users[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(users, null, null);
    }

    /**
     * Deletes User objects.
     *
     * @param users the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteUsers(User users[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(users))
            return;
        ObjectId objIds[] = new ObjectId[users.length];
        for (int i = 0; i < users.length; i++)
            objIds[i] = users[i].getObjectId();

        this.session.delete(users[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Returns a list of UserFieldTitle objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of UserFieldTitle objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<UserFieldTitle> loadUserFieldTitles(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, UserFieldTitle.getInternalAllFields(), false);

        // UserFieldTitle objects are loaded through UserColumnDef.USERCOLUMN_DEF.
        return this.session.loadBusinessObjectIterator(UserColumnDef.USERCOLUMN_DEF,
                                                       BOBase.combineFields(UserFieldTitle.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the UserFieldTitle objects.
     *
     * @param userfieldtitles the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateUserFieldTitles(UserFieldTitle userfieldtitles[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // UserFieldTitle objects can be loaded and updated here but not created or deleted.
        this.session.update(userfieldtitles, null, null);
    }

    /**
     * To create new UDFCode objects.
     *
     * @param udfcodes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createUDFCodes(UDFCode udfcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(udfcodes, UDFCode.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of UDFCode objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of UDFCode objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<UDFCode> loadUDFCodes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, UDFCode.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(UserDefinedCodeDef.USERDEFINEDCODE_DEF,
                                                       BOBase.combineFields(UDFCode.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the UDFCode objects.
     *
     * @param udfcodes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateUDFCodes(UDFCode udfcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(udfcodes, null, null);
    }

    /**
     * Deletes UDFCode objects.
     *
     * @param udfcodes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteUDFCodes(UDFCode udfcodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(udfcodes))
            return;
        ObjectId objIds[] = new ObjectId[udfcodes.length];
        for (int i = 0; i < udfcodes.length; i++)
            objIds[i] = udfcodes[i].getObjectId();

        this.session.delete(udfcodes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new UDFTypes objects.
     *
     * @param udftypes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createUDFTypes(UDFType udftypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(udftypes, UDFType.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of UDFType objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of UDFType objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<UDFType> loadUDFTypes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, UDFType.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF,
                                                       BOBase.combineFields(UDFType.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the UDF Type objects.
     *
     * @param udftypes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateUDFTypes(UDFType udftypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(udftypes, null, null);
    }

    /**
     * Deletes the UDFType objects.
     *
     * @param udftypes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteUDFTypes(UDFType udftypes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(udftypes))
            return;
        ObjectId objIds[] = new ObjectId[udftypes.length];
        for (int i = 0; i < udftypes.length; i++)
            objIds[i] = udftypes[i].getObjectId();

        this.session.delete(udftypes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create ProjectResourceCategory objects.
     *
     * @param projectresourcecategories the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createProjectResourceCategories(ProjectResourceCategory projectresourcecategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(projectresourcecategories, ProjectResourceCategory.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns list of ProjectResourceCategory objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of ProjectResourceCategory objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<ProjectResourceCategory> loadProjectResourceCategories(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, ProjectResourceCategory.getInternalAllFields(), false);

        // ProjectResourceCategory objects are loaded through
        // WbsResourceCatgDef.WBSRESOURCECATG_DEF.
        return this.session.loadBusinessObjectIterator(WbsResourceCatgDef.WBSRESOURCECATG_DEF,
                                                       BOBase.combineFields(ProjectResourceCategory.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates ProjectResourceCategory objects.
     *
     * @param projectresourcecategories the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateProjectResourceCategories(ProjectResourceCategory projectresourcecategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(projectresourcecategories, null, null);
    }

    /**
     * To delete ProjectResourceCategory objects.
     *
     * @param projectresourcecategories the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteProjectResourceCategories(ProjectResourceCategory projectresourcecategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(projectresourcecategories))
            return;
        ObjectId objIds[] = new ObjectId[projectresourcecategories.length];
        for (int i = 0; i < projectresourcecategories.length; i++)
            objIds[i] = projectresourcecategories[i].getObjectId();

        this.session.delete(projectresourcecategories[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * Creates new Document objects.
     *
     * @param documents the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createDocuments(Document documents[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(documents, Document.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of Document objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of Document objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<Document> loadDocuments(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, Document.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(WPDocumentDef.WPDOCUMENT_DEF,
                                                       BOBase.combineFields(Document.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the Document objects.
     *
     * @param documents the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateDocuments(Document documents[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(documents, null, null);
    }

    /**
     * To delete Document objects.
     *
     * @param documents the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteDocuments(Document documents[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(documents))
            return;
        ObjectId objIds[] = new ObjectId[documents.length];
        for (int i = 0; i < documents.length; i++)
            objIds[i] = documents[i].getObjectId();

        this.session.delete(documents[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create new DocumentCategory objects.
     *
     * @param documentcategories the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createDocumentCategories(DocumentCategory documentcategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(documentcategories, DocumentCategory.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of DocumentCategory objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of DocumentCategory objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<DocumentCategory> loadDocumentCategories(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, DocumentCategory.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
                                                       BOBase.combineFields(DocumentCategory.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates DocumentCategory objects.
     *
     * @param documentcategories the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateDocumentCategories(DocumentCategory documentcategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(documentcategories, null, null);
    }

    /**
     * To delete DocumentCategory objects.
     *
     * @param documentcategories the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteDocumentCategories(DocumentCategory documentcategories[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(documentcategories))
            return;
        ObjectId objIds[] = new ObjectId[documentcategories.length];
        for (int i = 0; i < documentcategories.length; i++)
            objIds[i] = documentcategories[i].getObjectId();

        this.session.delete(documentcategories[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }

    /**
     * To create new DocumentStatusCode objects.
     *
     * @param documentstatuscodes the array of items to create
     * @return an array of ObjectId representing the key identity fields of
     * the created object
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public ObjectId[] createDocumentStatusCodes(DocumentStatusCode documentstatuscodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        return this.session.create(documentstatuscodes, DocumentStatusCode.getRequiredCreateFields(), null, null);
    }

    /**
     * Returns a list of DocumentStatusCode objects based on the specified parameters.
     *
     * @param fields the array of fields to load
     * @param sWhereClause an optional filter to apply for this operation
     * @param sOrderBy an optional order for the items
     * @return a Iterator of DocumentStatusCode objects
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public BOIterator<DocumentStatusCode> loadDocumentStatusCodes(String fields[], String sWhereClause, String sOrderBy)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (fields != null && fields.length > 0)
            BOBase.validateFields(fields, DocumentStatusCode.getInternalAllFields(), false);

        return this.session.loadBusinessObjectIterator(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF,
                                                       BOBase.combineFields(DocumentStatusCode.getInternalDefaultLoadFields(), fields),
                                                       sWhereClause, sOrderBy, null, null);
    }

    /**
     * Updates the DocumentStatusCode objects.
     *
     * @param documentstatuscodes the array of items to update
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void updateDocumentStatusCodes(DocumentStatusCode documentstatuscodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        this.session.update(documentstatuscodes, null, null);
    }

    /**
     * To delete DocumentStatusCode objects.
     *
     * @param documentstatuscodes the array of items to delete
     * @throws ServerException if an error occurs on the server while processing the request.
     * @throws NetworkException if a network error occurs during processing of the request.
     * @throws BusinessObjectException if an error occurs while processing the request.
     */
    public void deleteDocumentStatusCodes(DocumentStatusCode documentstatuscodes[]) 
                        throws ServerException, NetworkException, BusinessObjectException
    {
        if (! this.session.validateBatch(documentstatuscodes))
            return;
        ObjectId objIds[] = new ObjectId[documentstatuscodes.length];
        for (int i = 0; i < documentstatuscodes.length; i++)
            objIds[i] = documentstatuscodes[i].getObjectId();

        this.session.delete(documentstatuscodes[0].getBusinessObjectDef(), 
                            objIds, null, null, null);
    }
}
