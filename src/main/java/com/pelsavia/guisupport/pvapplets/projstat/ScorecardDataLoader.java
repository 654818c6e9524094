package com.pelsavia.guisupport.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.IconManager;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PagingParam;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.RawFormatter;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.groupandsort.SimpleGroupSortDef;
import com.pelsavia.common.groupandsort.SortSpec;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pvapplets.pmapp.common.AbstractGroupedTableDataLoader;
import com.pelsavia.guisupport.pvapplets.pmapp.rules.ScorecardFieldDefinition;
import com.pelsavia.guisupport.util.ColumnUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * ScorecardDataLoader is a responsible for loading objects for the scorecard
 * applet and for loading sub-objects (nested rows)
 */
public final class ScorecardDataLoader extends AbstractGroupedTableDataLoader {

    /**
     * TYPE_UNKNOWN is a constant representing an unknown object type
     */
    static final public int TYPE_UNKNOWN = -1;

    /**
     * TYPE_PORTFOLIO indicates that a Portfolio is selected
     */
    static final public int TYPE_PORTFOLIO = 1;

    /**
     * TYPE_PROJECT_CODE object type indicates that a Project Code is selected
     */
    static final public int TYPE_PROJECT_CODE = 2;

    /**
     * TYPE_WBS object type indicates that a WBS is selected
     */
    static final public int TYPE_WBS = 3;

    /**
     * TYPE_EPS object type indicates that an EPS is selected
     */
    static final public int TYPE_EPS = 4;

    /**
     * TYPE_SCENARIO object type indicates that a Scenario is selected
     */
    static final public int TYPE_SCENARIO = 5;

    /**
     * Constant for a private EPS selection; it is passed unchanged as the grouping filter type in
     * loadObjects.
     */
    static final public int TYPE_EPS_PRIVATE = 6;

    /**
     * Besides the grouping filter type, the type decides the column widths key: only TYPE_SCENARIO
     * with view "-2" gets a scenario-specific key.
     */
    private int objectType = TYPE_UNKNOWN;
    private final String objectId;
    private final String userSessionId;
    private final String groupingString;
    private final User user;
    private UDFFieldDefs udfFieldDefs;
    private List<String> rawColumnList;
    private final List<String> additionalColumns;
    private final String viewId;
    private final int maxRowCount;
    private final boolean showRequestedProjects;
    private final PRequestOptions options;
    private final String waterlineFilterColumn;
    /**
     * Holds the result of the last loadObjects call; null until then, and an empty array after a
     * failed load.
     */
    private BusinessObject[] projects;

    /**
     * Contructs a ScorecardDataLoader with the specified sessionCommands,
     * userSessionId, objectId, objectType, showRequestedProjects, user and columns
     *
     * @param sessionCommands
     *            the engine's session reference
     * @param userSessionId
     *            the user session id passed with the load request
     * @param objectId
     *            the id of the selected object
     * @param objectType
     *            the type of the selected object
     * @param showRequestedProjects
     *            whether requested projects are included in the scorecard
     * @param user
     *            the user object used to store the column widths and the
     *            scorecard project code options
     * @param columns
     *            the columns to display in the scorecard
     * @param groupingString
     *            the String representation of the grouping and sorting
     *            information
     * @param viewId
     *            the id used to store the column widths
     * @param additionalColumns
     *            rollup fields that should be loaded but not displayed
     * @param waterlineFilterColumn
     *            an additional rollup field, may be null
     * @param maxRowCount
     *            the maximum number of rows to load
     */
    public ScorecardDataLoader(PSessionCommands sessionCommands,
            String userSessionId, String objectId, int objectType,
            boolean showRequestedProjects, User user, String columns,
            String groupingString, String viewId,
            List<String> additionalColumns, String waterlineFilterColumn,
            int maxRowCount) {
        // Order matters here: initColumns fills rawColumnList and displayableColumns, which
        // initialize reads for column widths, grouping and labels.
        super();

        this.sessionCommands = sessionCommands;
        this.userSessionId = userSessionId;
        this.objectType = objectType;
        this.objectId = objectId;
        this.showRequestedProjects = showRequestedProjects;
        this.user = user;
        this.groupingString = groupingString;
        this.viewId = viewId;
        this.additionalColumns = additionalColumns;
        this.maxRowCount = maxRowCount;
        options = new PRequestOptions();
        this.waterlineFilterColumn = waterlineFilterColumn;
        // Must run after additionalColumns and waterlineFilterColumn are assigned, because
        // collecting rollup and dependant fields reads both.
        initColumns(columns);
        initialize();
    }

    private void initialize() {
        // Needs rawColumnList from parseColumns; a failure reading the saved widths is only
        // printed, so loading continues with no saved widths.
        loadColumnWidths();
        // Grouping comes before labels because StatisticsLabelHelper needs the groupColumnHelper
        // created here.
        initGrouping();
        initLabels();
    }

    private void initLabels() {
        StatisticsLabelHelper labelHelper = new StatisticsLabelHelper(
                sessionCommands, groupColumnHelper, displayableColumns);
        displayableColumnLabels = labelHelper.getDisplayableColumnLabels();
    }

    /**
     * Package-private rather than private, so it can be called again from the same package to
     * reread widths from the user.
     */
    void loadColumnWidths() {
        try {
            final String savedUserColumnWidths = user
                    .getValue("ScorecardColumnWidths");
            ColumnUtil.parseColumnWidths(rawColumnList,
                    savedUserColumnWidths, getColumnWidthsId());
        } catch (PhoenixException pe) {
            pe.printStackTrace();
        }
    }

    private void initColumns(final String columns) {
        parseColumns(columns);
        collectRollupFields();
        addRequiredFields();
    }

    private void parseColumns(String columns) {
        // Columns are separated by ';', and each entry may carry extra data after a '|', which is
        // dropped. For example "Name|120;ProjectCodeId:7" gives "Name" and "ProjectCodeId:7".
        final StringTokenizer tokenizer = new StringTokenizer(columns, ";");
        rawColumnList = new ArrayList<String>();
        displayableColumns.clear();
        while (tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();
            String colName = token.split("\\|", 2)[0];
            colName = ColumnUtil.normalizeColumnName(colName);
            displayableColumns.add(colName);
            rawColumnList.add(colName);
            String[] tmpCol = colName.split(":");
            // A "ProjectCodeId:<id>" column also records its code type id, so project codes shown
            // as columns are collected as well as those used for grouping.
            if (tmpCol.length > 1 && tmpCol[0].equals("ProjectCodeId")) {
                projectCodeIds.add(tmpCol[1]);
            }
            addDependantFields(colName);
        }
        // The Name column is put at index 0 in both lists, so positions in displayableColumns and
        // rawColumnList match at this point.
        if (!displayableColumns.contains("Name")) {
            // ensure that the Name column is always first
            displayableColumns.add(0, "Name");
            rawColumnList.add(0, "Name");
        }
    }

    /**
     * Adds dependant fields to the list of additional fields to load
     */
    private void addDependantFields(String field) {
        final ScorecardFieldDefinition fieldDefinition = ScorecardFieldDefinition
                .getInstance();
        List<String> dependantFields = fieldDefinition
                .getDependantFields(field);
        if (dependantFields != null && !dependantFields.isEmpty()) {
            for (String dependency : dependantFields) {
                // additionalColumns is the caller's list and is changed in place; addIfAbsent
                // keeps dependencies from being added twice.
                addIfAbsent(additionalColumns, dependency);
            }
        }
    }

    /**
     * Returns the raw list of displayable scorecard column ids
     */
    @Override
    public List<String> getRawColumnList() {
        return rawColumnList;
    }

    /**
     * These WBS, project and summary flags and ids are always loaded, even if not displayed;
     * loadChildren filters on ProjectFlag and SummaryDataFlag.
     */
    private void addRequiredFields() {
        columns.add(ProjwbsDef.FLD_WbsId);
        columns.add(ProjwbsDef.FLD_ProjectFlag);
        columns.add(ProjwbsDef.FLD_ProjectProjectFlag);
        columns.add(ProjwbsDef.FLD_SummaryDataFlag);
        columns.add(ProjwbsDef.FLD_ProjectId);
        mergeUnique(columns, displayableColumns);
        mergeUnique(columns, rollupDependentColumns);
        mergeUnique(columns, additionalColumns);
        if (displayableColumns.contains(ProjwbsDef.FLD_PaybackPeriod)) {
            // The payback period column also needs the discount application period loaded; it is
            // added directly, without a duplicate check.
            columns.add(ProjwbsDef.FLD_DiscountApplicationPeriod);
        }
        try {
            String[] iconFields = IconManager
                    .getIconFieldNames(ProjwbsDef.PROJWBS_DEF);
            if (iconFields.length > 0) {
                for (int i = 0; i < iconFields.length; i++) {
                    addIfAbsent(columns, iconFields[i]);
                }
            }
        } catch (PhoenixException pe) {
            // icon fields are skipped on error
        }
    }

    /**
     * If building the grouping fails, the error is only printed; groupSortDef can then stay unset,
     * and the later loads would fail on it.
     */
    private void initGrouping() {
        try {
            groupColumnHelper = new StatisticsGroupColumnHelper(groupingString,
                    sessionCommands);
            // Project code fields that were accepted as group levels must be loaded as columns so
            // rows can be grouped by them.
            mergeUnique(
                    columns,
                    ((StatisticsGroupColumnHelper) groupColumnHelper).getProjectCodeFields());
            // The group sort def is built from the columns as they are now, so columns added later
            // are not loaded by the grouped queries.
            groupSortDef = new SimpleGroupSortDef("Projwbs", new SortSpec[0],
                    groupColumnHelper.getGroupSpecs(), columns
                            .toArray(new String[columns.size()]));
            collectProjectCodeIds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collect Project Codes that are displayable by the scorecard
     */
    private void collectProjectCodeIds() {
        GroupSpec[] specs = groupSortDef.getGroupFields();
        for (GroupSpec gs : specs) {
            // only the first Project Code group level is collected
            if (gs.getIdField().startsWith("ProjectCodeId")) {
                projectCodeIds.add(gs.getIdField().split(":")[1]);
                break;
            }
        }
    }

    /**
     * Load the grouped and sorted business objects under the selected object
     * using the selected column list
     */
    @Override
    public BusinessObject[] loadObjects() {
        // Setup the PRequestOptions object
        options.setOption(PRequestOptionItem.GROUPING_FILTER_TYPE, objectType);
        // objectId must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException, which the catch below does not handle.
        options.setOption(PRequestOptionItem.GROUPING_FILTER_ID, Integer
                .valueOf(objectId));
        options.setOption(PRequestOptionItem.GROUPING_CONTEXT_ID, "1002");
        options.setOption(PRequestOptionItem.PM_USESSION_ID, String
                .valueOf(userSessionId));
        options.setOption(PRequestOptionItem.PORLET_REFRESH, Boolean.TRUE);

        // Limits a load to maxRowCount rows.
        options.setOption(PRequestOptionItem.PAGING_PARAM, new PagingParam("",
                maxRowCount, true));
        options.setOption(
                PRequestOptionItem.SCORECARD_INCLUDE_REQUESTED_PROJECTS,
                showRequestedProjects);

        try {
            Boolean useSelectedProjectCodes = Boolean.valueOf(user
                    .getScoreUseSelectProjCode());
            // The selected code list is sent only when the user has turned this option on;
            // otherwise no code filter options are set.
            if (useSelectedProjectCodes) {
                options.setOption(PRequestOptionItem.SCORE_USESELECTED,
                        useSelectedProjectCodes);
                options.setOption(PRequestOptionItem.SCORE_CODELIST, user
                        .getProjectScoreCodeList());
            }

            // A new UDFFieldDefs is created on each load and filled by loadGroupedObjects;
            // getUdfFieldDefs returns the one from the latest load.
            udfFieldDefs = new UDFFieldDefs();
            // load the elements
            BusinessObject bos[] = ClientDAOFactory.getInstance().getDAO(
                    ClientBOManifest.getBOClassForName(groupSortDef
                            .getObjectName())).loadGroupedObjects(
                    sessionCommands, groupSortDef, options, udfFieldDefs);
            RawFormatter.setFormatters(bos);

            // Checking the first row's definition is enough, because every row comes from the same
            // grouped query; with no rows no columns are removed.
            if (bos.length > 0) {
                // test for invalid columns for this project
                removeInvalidColumns(bos[0].getBODef());
            }

            projects = bos;
            return bos;
        } catch (PhoenixException pe) {
            pe.printStackTrace();
            projects = new BusinessObject[0];
            return new BusinessObject[0];
        }
    }

    /**
     * The labels are removed while walking backwards, so each index i still points to the same
     * label after earlier removals. This relies on labels staying index-aligned with
     * displayableColumns.
     */
    @SuppressWarnings("deprecation")
    private void removeInvalidColumns(BusinessObjectDef projwbsDef) {
        // removes the displayable columns whose field type in the loaded
        // object definition is UNKNOWN, together with their labels
        List<String> invalidColumns = new ArrayList<String>();
        for (int i = displayableColumns.size() - 1; i >= 0; i--) {
            String column = displayableColumns.get(i);
            // Field names in the definition use '_' where column ids use ':', so "UDF:12" is
            // looked up as "UDF_12".
            int fieldType = projwbsDef.safeGetFieldType(column.replace(':', '_'));
            if (fieldType == FieldType.UNKNOWN) {
                invalidColumns.add(column);
                // clean up the label list for this invalid column
                displayableColumnLabels.remove(i);
            }
        }
        // Columns are removed by value after the loop, so removing them does not shift the indexes
        // used above.
        Iterator<String> it = invalidColumns.iterator();
        while (it.hasNext()) {
            String nextColumn = it.next();
            displayableColumns.remove(nextColumn);
            getRawColumnList().remove(nextColumn);
        }
    }

    /**
     * Load the business objects (rows) that are specified in the input set of
     * object ids
     * 
     * @param objectIds
     *            a set of object ids to load
     * @return the loaded business objects
     */
    @Override
    public BusinessObject[] loadObjects(Collection<String> objectIds) {
        // The requested ids are turned into an OR filter on the first key field and joined with
        // AND to any existing filter. The shared groupSortDef is copied so its filter stays
        // unchanged.
        BusinessObject[] retval = null;
        try {
            if (objectIds.isEmpty()) {
                return new BusinessObject[0];
            }

            // Clone the GroupSortDef and restrict its filter to the requested
            // object ids
            final BusinessObjectDef boDef = BODefFactory
                    .getBODef(groupSortDef.getObjectName());
            String filter = SQLStatementUtil.getKeyORClause(boDef
                    .getKeyFieldNames()[0], objectIds);

            final SimpleGroupSortDef gsDef = new SimpleGroupSortDef(
                    groupSortDef);
            // The key clause comes first, so the result is "<key clause> AND <existing filter>".
            if (gsDef.getFilter() != null && gsDef.getFilter().length() > 0) {
                String bracketedRef = new StringBuilder(filter).append(" AND ")
                        .append(gsDef.getFilter()).toString();
                filter = bracketedRef;
            }
            gsDef.setFilter(filter);

            // Uses the same options as the last loadObjects call, so paging, grouping filter and
            // session settings carry over to this load.
            retval = ClientDAOFactory.getInstance().getDAO(
                    ClientBOManifest.getBOClassForName(gsDef.getObjectName()))
                    .loadGroupedObjects(sessionCommands, gsDef, options);
        } catch (PhoenixException e) {
            e.printStackTrace();
            retval = new BusinessObject[0];
        }
        return retval;
    }

    @Override
    public BusinessObject[] loadChildren(ObjectId objId) {
        // A null id means there is no parent, so the result is empty rather than an exception.
        if (objId == null) {
            return new BusinessObject[0];
        }
        BusinessObject[] children;
        try {
            // Children are the rows directly below objId that are either projects or summary rows,
            // and where the original id is absent or equals the project id.
            String whereClause = new StringBuilder().append(
                    "ParentWbsId=").append(objId.toString()).append(
                    " AND (ProjectOriginalId IS NULL OR ProjectOriginalId = ProjectId)")
                    .append(
                            " AND (ProjectFlag = 'Y' OR SummaryDataFlag = 'Y')")
                    .toString();
            String[] columnFields = groupSortDef.getColumnFields();
            List list = new ArrayList();
            for (int i = 0; i < columnFields.length; i++) {
                // UDF columns are left out because this plain load takes a comma-joined field
                // list, unlike the grouped loads that fill UDFFieldDefs.
                if (!columnFields[i].trim().startsWith("UDF:")) {
                    list.add(columnFields[i]);
                }
            }
            String[] fields = (String[]) list.toArray(new String[list.size()]);
            children = ClientDAOFactory.getInstance().getDAO(Projwbs.class)
                    .load(sessionCommands, joinColumns(fields),
                            whereClause);
        } catch (PhoenixException pe) {
            pe.printStackTrace();
            children = new BusinessObject[0];
        }
        return children;
    }

    @Override
    public UDFFieldDefs getUdfFieldDefs() {
        return udfFieldDefs;
    }

    private String joinColumns(String[] array) {
        // For example {"Name","WbsId"} gives "Name,WbsId"; an empty array gives "".
        StringBuilder result = new StringBuilder(50);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                result.append(',');
            }
            result.append(array[i]);
        }
        return result.toString();
    }

    @Override
    public BusinessObjectDef getBODef() {
        return ProjwbsDef.PROJWBS_DEF;
    }

    @Override
    public void saveColumnWidths(int[] columnWidths) {
        final String widthsString = ColumnUtil.createColumnWidthsString(getColumnWidthsId(), displayableColumns, columnWidths);
        try {
            // User security is bypassed only for the blob update on the User object, so the widths
            // can be written back to the user record.
            final PRequestOptions options = new PRequestOptions(
                    PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE,
                    "User");
            user.setValue("ScorecardColumnWidths", widthsString);
            ClientDAOFactory.getInstance().getDAO(User.class).updateWithOptions(user, options);
        } catch (PhoenixException e) {
            e.printStackTrace();
        }
    }

    private String getColumnWidthsId() {
        // For a scenario shown in view "-2", the key is "S" plus objectId, for example "S15", so
        // each scenario keeps its own widths.
        if (objectType == TYPE_SCENARIO && "-2".equals(viewId)) {
            // for scenarios the column widths id is the selected scenario id
            // prepended with 'S'
            return "S" + objectId;
        } else {
            return viewId;
        }
    }

    public BusinessObject[] getProjects() {
        return projects;
    }
    
    @Override
    protected void collectRollupFields() {
        // The waterline column is added as a rollup field before the base class collects the
        // others, so it is loaded with them.
        if (waterlineFilterColumn != null) {
            addRollupCalcField(waterlineFilterColumn);
        }
        super.collectRollupFields();
    };
}
