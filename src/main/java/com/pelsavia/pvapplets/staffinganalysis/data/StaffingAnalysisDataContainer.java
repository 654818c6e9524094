package com.pelsavia.pvapplets.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PortfolioViewPref;
import com.pelsavia.bo.schema.client.Scenario;
import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScenarioType;
import com.pelsavia.enm.ViewType;
import com.pelsavia.guisupport.pvapplets.staffinganalysis.data.NewScenarioDataSaver;
import com.pelsavia.guisupport.pvapplets.staffinganalysis.data.PortfolioStaffingAnalysisDataSaver;
import com.pelsavia.guisupport.pvapplets.staffinganalysis.data.StaffingAnalysisDataLoader;
import com.pelsavia.guisupport.pvapplets.staffinganalysis.data.ViewDataLoader;
import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.common.FinancialPeriodTO;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This class manages the data required for operations in Staffing Analysis.
 * (Details commented inline). Uses <code>StaffingAnalysisViewPref</code> as
 * the object manager of all staffing analysis
 * 
 * @see StaffingAnalysisViewPref
 */
public class StaffingAnalysisDataContainer
{

    public StaffingAnalysisDataContainer()
    {

    }

    /**
     * Constructs the class based on objects initialized in the applet end.
     * 
     * @param a_properties
     *            djc properties about user sessions and environment
     * @param a_contextMode
     *            context mode in which the applet is running
     * @param a_contextId
     *            id of the context
     */
    public StaffingAnalysisDataContainer(Properties a_properties, String a_contextMode, String a_contextId)
    {
        // Only the listed session and locale keys are copied from the passed properties; any other
        // entries are dropped.
        this();
        setProperties(a_properties);
        m_contextMode = a_contextMode;
        m_contextId = a_contextId;
    }

    /**
     * Initialize the DJCProperties, assigning values from the specified
     * properties parameter.
     * 
     * @param a_props
     *            The properties map.
     */
    protected final void setProperties(Properties a_props)
    {
        // Properties.setProperty rejects null values, so each of these keys must be present in
        // a_props or this throws NullPointerException.
        m_properties.setProperty("UserId", a_props.getProperty("UserId"));
        m_properties.setProperty("DBId", a_props.getProperty("DBId"));
        m_properties.setProperty("Language", a_props.getProperty("Language"));
        m_properties.setProperty("Country", a_props.getProperty("Country"));
        m_properties.setProperty("Variant", a_props.getProperty("Variant"));
        m_properties.setProperty("Brand", a_props.getProperty("Brand"));
        m_properties.setProperty("RequestorLocale", a_props.getProperty("RequestorLocale"));
        m_properties.setProperty("USessionId", a_props.getProperty("USessionId"));
    }

    /**
     * Requests the staffing analysis data from the server for the current
     * context mode and context id.
     * 
     * @throws RemoteDataException
     *             if datastore is invalid.
     */

    public void loadStaffingAnalysisData() throws RemoteDataException
    {
        // NOTE: Two properties to note
        // 1. Context-mode specifies if it is Portfolio/EPS /Activities
        // 2. Context ID for EPS if in EPS mode
        Properties scenProps = new Properties(m_properties);
        // The copied properties use m_properties as defaults, so the session keys stay visible to
        // lookups without being copied again. A null context mode or id throws here.
        scenProps.setProperty("ContextMode", m_contextMode);
        scenProps.setProperty("ContextId", m_contextId);
        // Replaces the whole data store, so business objects held from an earlier load are no
        // longer part of it.
        m_staffingAnalysisDataStore = RemoteRequest.loadData(new StaffingAnalysisDataLoader(scenProps));
    }

    /**
     * @see com.pelsavia.bo.schema.def.PortfolioViewPrefDef
     * @see com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef
     */
    public Map<String, String> getAllViewPrefs() throws PhoenixException
    {
        Map<String, String> returnMap = new HashMap<String, String>();

        /*
         * These fields are present in the StaffingAnalysisViewPref and also in
         * the PortfolioViewPref
         */
        Set<String> viewFields = getAllViewFields();
        // Requires a loaded current view; until loadView has run, m_currentView is null.
        for (String currentField : viewFields)
        {
            /*
             * We use raw value to obtain the actual database value, which can
             * be converted for display at the client level.
             */
            String value = m_currentView.getRawString(currentField);
            if (value == null)
            {
                // Null raw values become empty strings, so every view field is always present in
                // the returned map.
                value = "";
            }
            returnMap.put(currentField, value);
        }

        /*
         * These fields are present only in the StaffingAnalysisViewPref and not
         * in the PortfolioViewPref.
         */
        returnMap.put("pColorPalette",
                m_currentView.getFieldValue(StaffingAnalysisViewPrefDef.FLD_ChartColorTheme));
        returnMap.put("3D", m_currentView.getFieldValue(StaffingAnalysisViewPrefDef.FLD_ShowThreeD));
        returnMap.put("CURRENT_VIEW_CONFIG", m_currentView.getFieldValue(StaffingAnalysisViewPrefDef.FLD_SelectorViewConfig));

        return returnMap;
    }

    /**
     * Loads the specified view The loaded view becomes the current view. If the
     * passed on view is null it means the default view is to be loaded. Views
     * of portfolio analysis scenarios are converted to staffing analysis views.
     * 
     * @param a_view
     *            scenario whose view is to be loaded.
     */
    public void loadView(ScenarioTO a_view) throws RemoteDataException, PhoenixException
    {
        // If a_view == null, get a plain old default view
        if (a_view == null)
        {
            // Set NULL view -- this means we get a default view for user
            String property = (String) (m_staffingAnalysisDataStore.getProperty("user_view_id"));
            // With no scenario, the id comes from the "user_view_id" property set by the data
            // load, so loadStaffingAnalysisData must run first.
            m_currentView = m_staffingAnalysisDataStore.getBusinessObject(
                    StaffingAnalysisViewPref.class, ObjectId.fromString(property));
        }
        else
        {
            // Else load the scenario view preference view
            ObjectId id = ObjectId.fromString(a_view.getViewId());
            ScenarioType scenarioType = ScenarioType.getScenarioType(a_view.getScenarioType());

            // Portfolio analysis scenarios keep their view as a PortfolioViewPref, so the lookup
            // type must match or the store lookup misses.
            Class boClass = StaffingAnalysisViewPref.class;
            if (ScenarioType.PORTFOLIO_ANALYSIS_SCENARIO == scenarioType)
            {
                boClass = PortfolioViewPref.class;
            }

            // Load the view from the data store ...
            BusinessObject businessObject = m_staffingAnalysisDataStore.getBusinessObject(boClass, id);
            if (businessObject == null)
            {
                // ... and if not present in the data store we must request it from the server.
                Properties properties = new Properties(m_properties);
                properties.put("scenario_type", scenarioType);
                properties.setProperty("view_id", id.toString());
                businessObject = RemoteRequest.loadData(new ViewDataLoader(properties))
                        .getBusinessObject(boClass, id);
                // Caches the fetched view so the next load of this scenario is served from the
                // store without another request.
                m_staffingAnalysisDataStore.addBusinessObject(businessObject);
            }

            // A converted portfolio view is a new object that is not added to the store; edits to
            // it go back to the PortfolioViewPref through updateView.
            if (ScenarioType.PORTFOLIO_ANALYSIS_SCENARIO == scenarioType)
            {
                // Portfolio analysis views get converted to a staffing analysis view pref.
                m_currentView = createViewPrefFromPortView(m_staffingAnalysisDataStore.getSession(),
                        (PortfolioViewPref) businessObject);
            }
            else
            {
                m_currentView = (StaffingAnalysisViewPref) businessObject;
            }
        }

    }

    /**
     * Converts a Portfolio View into a StaffingAnalysisViewPref, in order to
     * use only one set of View Preferences.
     * 
     * @param a_portfolioViewPref
     *            The PortfolioViewPref to convert to a StaffingAnalysisViewPref.
     * @return StaffingAnalysisViewPref.
     * @throws PhoenixException
     */
    protected StaffingAnalysisViewPref createViewPrefFromPortView(PSessionCommands a_session,
            PortfolioViewPref a_portfolioViewPref) throws PhoenixException
    {
        // Builds a staffing view that reuses the portfolio view's id, so updateView can later find
        // the portfolio view by this object id.
        StaffingAnalysisViewPref view = new StaffingAnalysisViewPref(a_session);
        view.setViewPrefId(a_portfolioViewPref.getPortfolioViewId());
        view.setViewPrefType(ViewType.SCENARIO_VIEW.toString());
        view.setTitle(a_portfolioViewPref.getRawString(PortfolioViewPrefDef.FLD_PortfolioViewName));
        view.setColumnData(a_portfolioViewPref.getColumnData());
        view.setColumnSortOrder(a_portfolioViewPref.getColumnSortOrder());
        view.setColumnSortBy(a_portfolioViewPref.getColumnSortBy());
        view.setColumnGroupBy(a_portfolioViewPref.getColumnGroupBy());
        view.setShowTitleBand(a_portfolioViewPref.getShowTitleBand());
        view.setShowRollupBand(a_portfolioViewPref.getShowRollupBand());
        view.setWaterlineEnabled(a_portfolioViewPref.getWaterlineEnabled());
        view.setWaterlineFilterParam(a_portfolioViewPref.getWaterlineFilterParam());
        view.setWaterlineFilterType(a_portfolioViewPref.getWaterlineFilterType());
        view.setWaterlineFilterValue(a_portfolioViewPref.getWaterlineFilterValue());
        view.setWaterlineSortBy1(a_portfolioViewPref.getWaterlineSortBy1());
        view.setWaterlineSortOrder1(a_portfolioViewPref.getWaterlineSortOrder1());
        view.setWaterlineSortBy2(a_portfolioViewPref.getWaterlineSortBy2());
        view.setWaterlineSortOrder2(a_portfolioViewPref.getWaterlineSortOrder2());
        view.setShowThreeD(a_portfolioViewPref.getShow3D());

        // Fields with no matching portfolio setting are taken from the staffing view definition by
        // position.
        final BusinessObjectDef boDef = BODefFactory
                .getBODef(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME);
        final FieldDef[] fieldDefs = boDef.getFieldDef();

        // Fields 20-30 and 32-34 get the default values of their field definitions.
        view.setValue(StaffingAnalysisViewPrefDef.ID_ColumnWidths,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ColumnWidths].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_Timescale,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_Timescale].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_DisplayUnits,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_DisplayUnits].getDefaultValue());

        view.setValue(StaffingAnalysisViewPrefDef.ID_ChartAllProjects,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ChartAllProjects].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_ShowLimit,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ShowLimit].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_ShowAllocLimit,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ShowAllocLimit].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_LegendPosition,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_LegendPosition].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_ChartGroupBy,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ChartGroupBy].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_ChartType,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ChartType].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_SelectorViewConfig,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_SelectorViewConfig].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_ChartColorTheme,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_ChartColorTheme].getDefaultValue());

        view.setValue(StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_HorizontalSeparatorPosition].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_VerticalSeparatorPosition].getDefaultValue());
        view.setValue(StaffingAnalysisViewPrefDef.ID_Layout,
                fieldDefs[StaffingAnalysisViewPrefDef.ID_Layout].getDefaultValue());

        return view;
    }

    /**
     * Saves the data present in the data store.
     * 
     * @throws RemoteDataException
     *             if there is lost network connection or updates are rejected
     *             by the server.
     */
    public void saveData() throws RemoteDataException
    {
        // Only modified objects are sent to the server.
        RemoteDataStore ds = m_staffingAnalysisDataStore.getModifiedDataStore();
        RemoteRequest.storeData(ds, new PortfolioStaffingAnalysisDataSaver());

        // Clear the modified flags of the saved business objects.
        clearModified(m_staffingAnalysisDataStore.getBusinessObjects(Scenario.class));
        clearModified(m_staffingAnalysisDataStore.getBusinessObjects(StaffingAnalysisViewPref.class));
        clearModified(m_staffingAnalysisDataStore.getBusinessObjects(User.class));
    }

    private void clearModified(Set<? extends BusinessObject> a_businessObjects)
    {
        for (BusinessObject bo : a_businessObjects)
        {
            bo.clearAllModifiedFlags();
        }
    }

    /**
     * Retrieves from the data store the staffing analysis view corresponding to
     * the provided scenario and updates its values with the preferences in the
     * passed in map.
     * 
     * @param a_view
     *            the scenario whose view needs to be updated with the specified
     *            prefs
     * @param a_viewPrefs
     *            the preferences for the view, in the form <field in viewpref,
     *            value>
     */
    public void updateView(ScenarioTO a_view, Map<String, String> a_viewPrefs)
    {
        try
        {
            // With no scenario, or any scenario that is not portfolio analysis, the prefs go
            // straight onto the current staffing view.
            if ((a_view == null)
                    || (ScenarioType.getScenarioType(a_view.getScenarioType()) != ScenarioType.PORTFOLIO_ANALYSIS_SCENARIO))
            {
                // Update staffing analysis view preference
                for (Map.Entry<String, String> prop : a_viewPrefs.entrySet())
                {
                    // Keys must be StaffingAnalysisViewPref field names; a bad key or value is
                    // caught below and stops the remaining updates.
                    m_currentView.setValue(prop.getKey(), prop.getValue());
                }
            }
            else
            {
                // The current view is a converted copy whose id equals the portfolio view id, so
                // this finds the stored original.
                ObjectId objectId = m_currentView.getObjectId();
                PortfolioViewPref portView = (m_staffingAnalysisDataStore.getBusinessObject(
                        PortfolioViewPref.class, objectId));
                updatePortfolioView(portView, a_viewPrefs);
            }
        }
        catch (Exception exp)
        {
            // Failures are only logged, so callers cannot tell whether the view was updated.
            System.err.println("Error updating view preferences, exception: ");
            exp.printStackTrace();
        }
    }

    protected void updatePortfolioView(PortfolioViewPref a_portfolioViewPref, Map<String, String> a_viewPrefs)
            throws PhoenixException
    {
        // Each staffing field is copied to the matching portfolio field; the differing names, such
        // as ShowThreeD and Show3D, are mapped here.
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ColumnData,
                PortfolioViewPrefDef.FLD_ColumnData);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ColumnSortBy,
                PortfolioViewPrefDef.FLD_ColumnSortBy);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ColumnSortOrder,
                PortfolioViewPrefDef.FLD_ColumnSortOrder);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy,
                PortfolioViewPrefDef.FLD_ColumnGroupBy);

        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ShowTitleBand,
                PortfolioViewPrefDef.FLD_ShowTitleBand);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ShowRollupBand,
                PortfolioViewPrefDef.FLD_ShowRollupBand);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled,
                PortfolioViewPrefDef.FLD_WaterlineEnabled);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam,
                PortfolioViewPrefDef.FLD_WaterlineFilterParam);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineFilterType,
                PortfolioViewPrefDef.FLD_WaterlineFilterType);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineFilterValue,
                PortfolioViewPrefDef.FLD_WaterlineFilterValue);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1,
                PortfolioViewPrefDef.FLD_WaterlineSortBy1);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder1,
                PortfolioViewPrefDef.FLD_WaterlineSortOrder1);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2,
                PortfolioViewPrefDef.FLD_WaterlineSortBy2);
        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_WaterlineSortOrder2,
                PortfolioViewPrefDef.FLD_WaterlineSortOrder2);

        setPortfolioViewProp(a_portfolioViewPref, a_viewPrefs, StaffingAnalysisViewPrefDef.FLD_ShowThreeD,
                PortfolioViewPrefDef.FLD_Show3D);

    }

    private void setPortfolioViewProp(PortfolioViewPref a_portfolioViewPref, Map<String, String> a_viewPrefs,
            String a_viewPrefField, String a_portfolioViewField) throws PhoenixException
    {
        String propValue = a_viewPrefs.get(a_viewPrefField);
        // A field missing from the map leaves the portfolio value unchanged.
        if (propValue != null)
        {
            a_portfolioViewPref.setRawValue(a_portfolioViewField, propValue);
        }
    }

    /**
     * Creates a new scenario with the specified view preferences. The scenario
     * is added to the current list of scenarios which the client maintains. The
     * scenario is saved in the data store.
     * 
     * @param a_suggestedScenario
     *            a scenario with the suggested name and other properties set to
     *            false.
     * @param a_prefs
     *            map of view preferences in the form <field, value>, each a
     *            String
     */
    public ScenarioTO saveScenario(ScenarioTO a_suggestedScenario, Map<String, String> a_prefs)
    {
        ScenarioTO savedScenario = null;
        try
        {
            // A fresh store holding only the new scenario and its prefs is sent, keeping other
            // pending changes out of this request.
            RemoteDataStore ds = new DefaultRemoteDataStore(m_staffingAnalysisDataStore.getSession());

            // Save the scenario BO via its TO
            ds.setProperty("scenario_to", a_suggestedScenario);
            // Save the view preferences in the property bag
            ds.setProperty("view_prefs", (Serializable) a_prefs);
            RemoteDataStore returnedDs = RemoteRequest.updateData(ds, new NewScenarioDataSaver());

            // Get the new persisted Scenario
            savedScenario = (ScenarioTO) (returnedDs.getProperty("scenario_to"));
            // The saved scenario is added to the shared list property, so getScenarios shows it
            // without a reload.
            this.getScenarios().add(savedScenario);
            // The server-created view and scenario objects are cached so loadView and
            // updateScenario can find them locally.
            m_staffingAnalysisDataStore.addBusinessObject(returnedDs.getBusinessObject(StaffingAnalysisViewPref.class,
                    ObjectId.fromString(savedScenario.getViewId())));
            m_staffingAnalysisDataStore.addBusinessObject(returnedDs.getBusinessObject(Scenario.class,
                    ObjectId.fromString(savedScenario.getId())));
            return savedScenario;
        }
        catch (RemoteDataException exp)
        {
            System.err.println("Error saving scenario, exception: ");
            exp.printStackTrace();
            // Null tells the caller the save failed; the scenario list is left unchanged.
            return null;
        }
    }

    /**
     * Persists information needed by the User bo.
     * 
     * @param a_lastScenario
     *            current scenario
     */
    public void updateLastScenarioId(ScenarioTO a_lastScenario)
    {
        try
        {
            User user = (m_staffingAnalysisDataStore.getBusinessObject(User.class, ObjectId.fromString(m_properties
                    .getProperty("UserId"))));

            // With no scenario the id is stored as an empty string, never null, because
            // setUserField calls equals on the value.
            updateUser(user, m_contextMode, m_contextId, a_lastScenario != null ? a_lastScenario.getId() : "");
        }
        catch (PhoenixException exp)
        {
            System.err.println("Error updating user preferences, exception: ");
            exp.printStackTrace();
        }
    }

    /**
     * Sets the values for the currently active views in the UI.
     * 
     * @param a_user
     *            to update
     * @param a_contextMode
     *            context in which the applet is running - portfolio mode / eps
     *            mode
     * @param a_contextId
     *            - context id : can be EPS-ID if context mode is EPS
     * @param a_scenarioId
     *            - current scenario id
     * @throws PhoenixException
     */
    protected void updateUser(User a_user, String a_contextMode, String a_contextId, String a_scenarioId)
            throws PhoenixException
    {
        // Order is not significant; each field is written independently and only when it changes.
        setUserField(a_user, UserDef.FLD_CapacityPlanningLastContextMode, a_contextMode);
        setUserField(a_user, UserDef.FLD_CapacityPlanningLastContextId, a_contextId);
        setUserField(a_user, UserDef.FLD_CapacityPlanningLastScenarioId, a_scenarioId);
    }

    /**
     * Sets user preferences
     * 
     * @param a_user
     * @param a_fieldName
     * @param a_fieldValue
     * @throws PhoenixException
     */
    private void setUserField(User a_user, String a_fieldName, String a_fieldValue) throws PhoenixException
    {
        // Update values only if different
        if (!a_fieldValue.equals(a_user.getRawString(a_fieldName)))
        {
            // The write is skipped when the value is unchanged, so the user is not marked modified
            // and saveData does not send it for nothing.
            a_user.setRawValue(a_fieldName, a_fieldValue);
        }
    }

    /**
     * Updates the project and role filters.
     * 
     * @param a_scenarioId
     *            scenario to update, its object must be in data store
     * @param a_projectIds
     *            new list of projects in Scenario
     * @param a_roleIds
     *            new list of roles in Scenario
     */
    public void updateScenario(String a_scenarioId, String a_projectIds, String a_roleIds)
    {
        try
        {
            // The scenario must already be in the data store; otherwise it is null and the update
            // fails.
            Scenario scenario = (m_staffingAnalysisDataStore.getBusinessObject(Scenario.class,
                    ObjectId.fromString(a_scenarioId)));

            updateScenarioBO(scenario, a_projectIds, a_roleIds);
        }
        catch (PhoenixException exp)
        {
            System.err.println("Error updating scenario, exception: ");
            exp.printStackTrace();
        }
    }

    /**
     * Same as above method but only works with Scenario Bo
     * 
     * @param a_scenario
     * @param a_projectIds
     * @param a_roleIds
     * @throws PhoenixException
     */
    protected void updateScenarioBO(Scenario a_scenario, String a_projectIds, String a_roleIds) throws PhoenixException
    {
        // A null argument leaves that selection unchanged, so projects and roles can be updated
        // separately.
        if (a_projectIds != null)
        {
            a_scenario.setSelectedProjectIds(a_projectIds);
        }
        if (a_roleIds != null)
        {
            a_scenario.setSelectedRoleIds(a_roleIds);
        }
    }

    /**
     * Checks if the global preference summarize by financial period is set and
     * no invalid periods are identified in the financial period data of the
     * data store.
     * 
     * @return boolean true if summarizing by financial periods is enabled and
     *         no invalid periods were found
     */
    public boolean isFinancialPeriodValid()
    {
        try
        {
            // Assumes at least one GlobalPreferences object is loaded; iterator().next() throws
            // NoSuchElementException, which is not caught, if there is none.
            GlobalPreferences gp = (m_staffingAnalysisDataStore
                    .getBusinessObjects(GlobalPreferences.class).iterator().next());

            FinancialPeriodHelper finHelper = new FinancialPeriodHelper(
                    (FinancialPeriodTO[]) m_staffingAnalysisDataStore.getProperty("financial_periods"));

            // Adds a buffer of 10 periods before the validity check runs.
            finHelper.addFinancialPeriodBuffer(10);
            finHelper.checkForInvalidPeriods();

            // True only when financial summarizing is enabled and the periods, buffer included,
            // are valid.
            return ((gp.getRawBoolean(GlobalPreferencesDef.FLD_SummarizeByFinancialPeriods)) && (!finHelper.isInvalid()));
        }
        catch (PhoenixException e)
        {
            // Assume as if no financial period available and allow scenario
            // with calendar timescales only.
            return false;
        }
    }

    /**
     * Checks global preferences to see if "summarize by calendar timescales" is
     * enabled.
     * 
     * @return boolean whether this parameter is set
     */
    public boolean calendarTimescalesValid()
    {
        try
        {
            GlobalPreferences gp = (m_staffingAnalysisDataStore
                    .getBusinessObjects(GlobalPreferences.class).iterator().next());

            return (gp.getRawBoolean(GlobalPreferencesDef.FLD_SummarizeByCalendar));
        }
        catch (PhoenixException e)
        {
            // On failure this returns true, so calendar timescales stay available;
            // isFinancialPeriodValid returns false on failure instead.
            return true;
        }
    }

    /**
     * @return the currently active list of scenarios
     */
    public List<ScenarioTO> getScenarios()
    {
        // Returns the stored list itself, so changes to it, such as the add in saveScenario,
        // change the data store property.
        return (List<ScenarioTO>) m_staffingAnalysisDataStore.getProperty("scenarios");
    }

    /**
     * The last scenario that the user had interacted with.
     * 
     * @return the id of that last scenario which this user was modifying
     */
    public String getCurrentScenarioId()
    {
        return (String) m_staffingAnalysisDataStore.getProperty("current_scenario_id");
    }

    /**
     * @return boolean whether the filter is private to the user
     */
    public boolean isPrivateFilter()
    {
        // Throws NullPointerException if the data load did not set this property.
        return ((Boolean) m_staffingAnalysisDataStore.getProperty("is_filter_private")).booleanValue();
    }

    /**
     * @return boolean whether the user can edit global scenarios
     */
    public boolean canEditGlobalScenarios()
    {
        return ((Boolean) m_staffingAnalysisDataStore.getProperty("can_edit_global_scenario")).booleanValue();
    }

    /**
     * @return the id of the EPS in which the applet is loading
     */
    public String getContextId()
    {
        return m_contextId;
    }

    /**
     * @param a_contextId
     *            the contextId to set
     */
    public void setContextId(String a_contextId)
    {
        m_contextId = a_contextId;
    }

    /**
     * @return the contextMode
     */
    public String getContextMode()
    {
        return m_contextMode;
    }

    /**
     * @param a_contextMode
     *            the contextMode to set
     */
    public void setContextMode(String a_contextMode)
    {
        m_contextMode = a_contextMode;
    }

    /**
     * @return the properties
     */
    protected Properties getProperties()
    {
        return m_properties;
    }

    /**
     * Returns all fields of StaffingAnalysisViewPref except the id, name, user
     * and group calculation fields.
     * 
     * @return set of the remaining view preference fields
     */
    public Set<String> getAllViewFields()
    {
        // Fields left out of the result: the id, name, user and group calculation fields.
        StringBuilder filteredFields = new StringBuilder(32);
        filteredFields.append(StaffingAnalysisViewPrefDef.FLD_ViewPrefId);
        filteredFields.append(",").append(StaffingAnalysisViewPrefDef.FLD_ViewPrefName);
        filteredFields.append(",").append(StaffingAnalysisViewPrefDef.FLD_UserId);
        filteredFields.append(",").append(StaffingAnalysisViewPrefDef.FLD_GroupCalc);

        String[] fields = StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF.getAllFieldsExcept(filteredFields
                .toString()).split(",");
        return new HashSet<String>(Arrays.asList(fields));
    }

    // Db properties for pss remote requests and remote data objects
    private final Properties m_properties = new Properties();

    // Staffing Analysis data store maintained by this class.
    private RemoteDataStore m_staffingAnalysisDataStore;

    // Current view for the scenario that the user has chosen to be
    // the scenario to load.
    private StaffingAnalysisViewPref m_currentView;

    // Context mode - whether EPS, Portfolio etc.
    private String m_contextMode;

    // If context mode is EPS, the ID that identifies which EPS is the applet
    // loading from
    private String m_contextId;

}
