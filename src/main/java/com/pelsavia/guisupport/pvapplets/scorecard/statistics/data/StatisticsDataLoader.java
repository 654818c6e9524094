/*
 * Builds the data store for the project statistics view: user, global preferences and currency,
 * the settings object, default calendars, and then the project rows with the metadata the view
 * needs. load() fixes the order, because the type of the settings object decides which
 * grouped-table loader createDataLoader builds: ProjPortalSettings when callingPage is
 * "ProjectPortal", otherwise Dashboard. loadSettingsObject also records sortByField, and
 * resolveObjectIdentity fills objectType and objectId, which the loader receives and
 * populateDataStore publishes. Protected methods let subclasses change the preferences, calendars
 * and rollup column steps.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.statistics.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteCachedUserDataLoader;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Dashboard;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.ProjPortalSettings;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.pvapplets.pmapp.common.AbstractGroupedTableDataLoader;
import com.pelsavia.guisupport.pvapplets.pmapp.common.GroupedTableDataLoader;
import com.pelsavia.guisupport.pvapplets.projstat.AbstractStatisticsDataLoader;
import com.pelsavia.guisupport.pvapplets.projstat.DashboardStatisticsDataLoader;
import com.pelsavia.guisupport.pvapplets.projstat.ProjPortalStatisticsDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * This {@link RemoteCachedUserDataLoader} loads the project statistics data.
 *
 */
public class StatisticsDataLoader extends AbstractRemoteDataLoader implements RemoteCachedUserDataLoader {
    private static final long serialVersionUID = -2576411271210609340L;

    /**
     * Keys under which populateDataStore publishes values; readers of the store must use the same
     * names.
     */
    public static final String RAW_COLUMNS = "raw_columns";
    public static final String MAX_COUNT_EXCEEDED = "max_count_exceeded";
    public static final String OBJECT_TYPE = "object_type";
    public static final String OBJECT_ID = "object_id";
    public static final String PROJECTS = "projects";

    protected Properties properties;
    /**
     * Stays TYPE_UNKNOWN unless resolveObjectIdentity finds a non-empty id property.
     */
    protected int objectType = AbstractStatisticsDataLoader.TYPE_UNKNOWN;
    protected String objectId;
    /**
     * Set by loadSettingsObject from the settings' sort-by value and read by addRelatedFieldNames.
     */
    protected String sortByField;

    public StatisticsDataLoader(Properties properties) {
        this.properties = properties;
    }

    public RemoteDataStore load() throws RemoteDataException {
        try {
            PSessionCommands commands = createSession(properties);

            DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(commands);

            addUserAndGlobalPreferences(commands, dataStore);

            // The settings must be loaded before createDataLoader, because their runtime type
            // selects the loader.
            BusinessObject boSettings = loadSettingsObject(commands);
            dataStore.addBusinessObject(boSettings);

            addCalendars(commands, dataStore);

            AbstractGroupedTableDataLoader dataLoader = createDataLoader(commands, boSettings);
            BusinessObject[] projects = dataLoader.loadObjects();

            populateDataStore(dataStore, dataLoader, projects);

            return dataStore;
        }
        catch (PhoenixException e) {
            // Only PhoenixException is wrapped here; the RuntimeException thrown by
            // loadSettingsObject and any NumberFormatException from parsing properties pass
            // through unchanged.
            throw new RemoteDataException("Unable to load data for activities", e);
        }
    }

    protected void addUserAndGlobalPreferences(PSessionCommands commands, RemoteDataStore dataStore)
                    throws PhoenixException {
        User user = loadUser(commands);
        dataStore.addBusinessObject(user);

        ((AppletSession)commands).setUserObject(user);

        GlobalPreferences gpreferences = loadGlobalPreferences(commands);
        dataStore.addBusinessObject(gpreferences);

        // The currency is chosen from the user and the global preferences, so both are loaded
        // first.
        PrmCurrency currency = loadCurrency(commands, user, gpreferences);
        dataStore.addBusinessObject(currency);
    }

    protected void populateDataStore(DefaultRemoteDataStore dataStore, AbstractGroupedTableDataLoader dataLoader,
                    BusinessObject[] projects) {
        dataStore.addBusinessObjects(projects);
        // The flag comes from the first project's hasMoreData(); with zero projects the
        // MAX_COUNT_EXCEEDED property is never set.
        if (projects.length > 0) {
            dataStore.setProperty(MAX_COUNT_EXCEEDED, projects[0].hasMoreData());
        }
        dataStore.setProperty("udf_field_defs", dataLoader.getUdfFieldDefs());
        dataStore.setProperty("gs_def", dataLoader.getGroupSortDef());
        List<String> rollupDependentColumns = getRollupColumns(dataLoader);
        // These casts need the returned lists to be Serializable implementations, or they throw
        // ClassCastException.
        dataStore.setProperty("columns", (Serializable)rollupDependentColumns);
        dataStore.setProperty("view_columns", (Serializable)dataLoader.getDisplayableColumns());
        dataStore.setProperty("group_column_helper", dataLoader.getGroupColumnHelper());
        dataStore.setProperty("column_labels", (Serializable)dataLoader.getDisplayableColumnLabels());
        dataStore.setProperty(RAW_COLUMNS, (Serializable)dataLoader.getRawColumnList());
        dataStore.setProperty(OBJECT_TYPE, objectType);
        dataStore.setProperty(OBJECT_ID, objectId);
        // The same array is added both as business objects and as the PROJECTS property.
        dataStore.setProperty(PROJECTS, projects);
    }

    protected void addCalendars(PSessionCommands commands, DefaultRemoteDataStore dataStore) throws PhoenixException {
        // Held in a HashSet, so the CSV column order follows hash iteration and not insertion
        // order. Only calendars with DefaultFlag 'Y' are loaded.
        Set fieldSet = new HashSet();
        fieldSet.add(BOCalendarDef.FLD_HoursPerDay);
        fieldSet.add(BOCalendarDef.FLD_HoursPerWeek);
        fieldSet.add(BOCalendarDef.FLD_HoursPerMonth);
        fieldSet.add(BOCalendarDef.FLD_HoursPerYear);
        fieldSet.add(BOCalendarDef.FLD_CalendarId);
        fieldSet.add(BOCalendarDef.FLD_DefaultFlag);

        BOCalendar[] calendars = ClientDAOFactory.getInstance().getDAO(BOCalendar.class).load(commands,
                        StrUtil.collectionToCSV(fieldSet), "DefaultFlag = 'Y'");

        dataStore.addBusinessObjects(calendars);
    }

    /**
     * Subclasses can override this to change what is published under "columns".
     */
    protected List<String> getRollupColumns(GroupedTableDataLoader dataLoader) {
        return dataLoader.getRollupDependentColumns();
    }

    private AbstractGroupedTableDataLoader createDataLoader(PSessionCommands commands, BusinessObject boProperties) {
        String uSessionId = properties.getProperty("USessionId");

        // MaxRowCount must be present and numeric; a missing or non-numeric value makes parseInt
        // throw NumberFormatException.
        int maxRowCount = Integer.parseInt(properties.getProperty("MaxRowCount"));

        // Must run before either loader is built, since both constructors take objectType and
        // objectId.
        resolveObjectIdentity();
        AbstractGroupedTableDataLoader dataLoader = null;
        // Any other settings object goes to the dashboard loader together with the DashboardId
        // property.
        if (boProperties instanceof ProjPortalSettings) {
            dataLoader = new ProjPortalStatisticsDataLoader(commands, uSessionId, objectId, objectType, boProperties,
                            maxRowCount);
        }
        else {
            dataLoader = new DashboardStatisticsDataLoader(commands, uSessionId, objectId, objectType, boProperties,
                            maxRowCount, properties.getProperty("DashboardId"));
        }
        return dataLoader;
    }

    /**
     * Adds the display-name field that pairs with the id field used for sorting; for example,
     * sortByField ObsId appends ObsName, and any other value adds nothing.
     */
    protected void addRelatedFieldNames(List<String> fieldList) {
        if (ProjwbsDef.FLD_ObsId.equals(sortByField)) {
            fieldList.add(ProjwbsDef.FLD_ObsName);
        }

        if (ProjwbsDef.FLD_ResourceId.equals(sortByField)) {
            fieldList.add(ProjwbsDef.FLD_ResourceName);
        }

        if (ProjwbsDef.FLD_ParentWbsId.equals(sortByField)) {
            fieldList.add(ProjwbsDef.FLD_ParentWbsName);
        }
    }

    /**
     * An empty string counts as absent, but a whitespace-only id counts as set and is used as is.
     */
    protected void resolveObjectIdentity() {
        String WbsId = properties.getProperty("WbsId");
        String EpsId = properties.getProperty("EpsId");
        String ProjectCodeId = properties.getProperty("ProjectCodeId");
        String PortfolioId = properties.getProperty("PortfolioId");
        String ScenarioId = properties.getProperty("ScenarioId");
        String EpsPrivateId = properties.getProperty("EpsPrivateId");

        // Checked in fixed priority: Scenario, ProjectCode, Portfolio, Wbs, Eps, EpsPrivate. The
        // first non-empty id wins; if none is set, objectType stays TYPE_UNKNOWN and objectId
        // keeps its previous value.
        if ((ScenarioId != null) && (ScenarioId.length() > 0)) {
            objectType = AbstractStatisticsDataLoader.TYPE_SCENARIO;
            objectId = ScenarioId;
        }
        else if ((ProjectCodeId != null) && (ProjectCodeId.length() > 0)) {
            objectType = AbstractStatisticsDataLoader.TYPE_PROJECT_CODE;
            objectId = ProjectCodeId;
        }
        else if ((PortfolioId != null) && (PortfolioId.length() > 0)) {
            objectType = AbstractStatisticsDataLoader.TYPE_PORTFOLIO;
            objectId = PortfolioId;
        }
        else if ((WbsId != null) && (WbsId.length() > 0)) {
            objectType = AbstractStatisticsDataLoader.TYPE_WBS;
            objectId = WbsId;
        }
        else if ((EpsId != null) && (EpsId.length() > 0)) {
            objectType = AbstractStatisticsDataLoader.TYPE_EPS;
            objectId = EpsId;
        }
        else if ((EpsPrivateId != null) && (EpsPrivateId.length() > 0)) {
            objectType = AbstractStatisticsDataLoader.TYPE_EPS_PRIVATE;
            objectId = EpsPrivateId;
        }
    }

    @SuppressWarnings("boxing")
    protected BusinessObject loadSettingsObject(PSessionCommands commands) {
        BusinessObject boSettings = null;

        // The callingPage match is exact and case-sensitive; a missing property takes the
        // dashboard branch.
        if ("ProjectPortal".equals(properties.getProperty("callingPage"))) {
            try {
                boSettings = ClientDAOFactory.getInstance().getDAO(ProjPortalSettings.class).load(
                                commands,
                                "ProjectId,StatisticsColumns,StatisticsGroups,StatisticsSortOrder,StatisticsSortBy,StatisticsGroupShowTitle,StatisticsGroupShowRollups",
                                new ObjectId(Integer.parseInt(properties.getProperty("ProjectId"))));

                // The project portal path also needs a numeric WbsId property, which becomes the
                // WBS context of the settings object.
                boSettings.setWbsContextId(new ObjectId(Integer.parseInt(properties
                                .getProperty("WbsId"))));

                sortByField = boSettings.getValue(ProjPortalSettingsDef.FLD_StatisticsSortBy);
            }
            catch (PhoenixException e) {
                // Rethrown unchecked, so it escapes the PhoenixException wrapping in load().
                throw new RuntimeException(e);
            }
        }
        else {
            try {
                boSettings = ClientDAOFactory.getInstance().getDAO(Dashboard.class).load(
                                commands,
                                "DashboardId,ProjStatisticsColumnInfo,ProjStatisticsGroupingInfo,ProjStatisticsSortBy,ProjStatisticsSortOrder,ProjStatisticsShowFieldTitle,ProjStatisticsShowFieldRollups",
                                new ObjectId(Integer.parseInt((properties.getProperty("DashboardId")))));
                sortByField = boSettings.getValue(DashboardDef.FLD_ProjStatisticsSortBy);
            }
            catch (PhoenixException e) {
                throw new RuntimeException(e);
            }
        }

        return boSettings;
    }
}
