/*
 * Works out which activity fields and group columns a remote activity load needs, from an activity
 * view. loadActivityColumns resets the three transient lists. It fills groupColumns from the
 * view's selected columns, then fills activityFields from a fixed required set, the sort field,
 * rollup dependencies, icon fields and every group column. Label, auxiliary, PERT and
 * color-by-code columns are added after that. createGroupSortDef and removeInvalidColumns read
 * those lists, so they depend on loadActivityColumns having run first. parseGroups and
 * buildGroupSpec split and build WBS group strings of the form "WbsId,bg,order,text,flag", with
 * groups joined by ";".
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.IconManager;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.SimpleGroupSortDef;
import com.pelsavia.common.groupandsort.SortSpec;
import com.pelsavia.enm.GroupSortOrder;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.pmapp.actlist.ActivityGroupColumnHelper;
import com.pelsavia.guisupport.pvapplets.pmapp.rules.ActivityFieldDefinition;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.util.ColorByActivityCodeHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

abstract public class AbstractActivityLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = 2000859758781633400L;

    public static final int MAX_GROUPS = 20;
    public static final int MAX_WBS_GROUPS = 50;

    /**
     * When no background colors are given, buildGroupSpec cycles through these, with level i
     * taking index i % 5.
     */
    protected static final String defaultBgColorIds[] = { "6", "15", "23", "8", "26" };
    protected static final String defaultScheduleFields = "StartDate,FinishDate,RemainingDuration,PercentComplete,PrimaryResourceId,PrimaryResourceName,PrimaryResourceShortName";
    /**
     * Joins groups in buildGroupSpec and splits them in parseGroups. It is also used as a regex
     * there, where ";" has no special meaning.
     */
    private static final String groupSeparator = ";"; //$NON-NLS-1$

    public static final String DEFAULT_DEPENDENCY_FIELDS = "DISTINCT DependencyId,SuccessorActivityId,PredecessorActivityId,SuccessorProjectId,PredecessorProjectId,DependencyType,Lag,Driving"; //$NON-NLS-1$
    public static final String DEFAULT_PROJWBS_FIELDS = ("WbsId,ProjectId,ParentWbsId,ProjectWbsId,ProjectDataDate,ProjectPlannedStart,ProjectFlag" +
        ",StartDate,FinishDate,ProjectDefaultActivityType,ProjectDefaultDurationType,ProjectCalendarId,ProjectCalendarName,ProjectDefaultPctCptType" +
        ",Name,ShortName,ParentWbsName,ProjectCriticalPathType,SummaryBaselineProjectId,ProjectNameSepChar,UseProjectBaselineForEV,ProjectMSPManagedFlag" +
        ",SequenceNum,StatusCode,ProjectCheckoutFlag,HasOBSAccess,IsInvited,IsProjectOwner,IsProjectMember,ResourceId,ProjectHasManualCurveAssignment" +
        ",TotalActivityCount,ProjectRsrcMultiAssignFlag,OriginalBudget").intern();
    public static final String DEFAULT_ACTIVITYVIEW_FIELDS = ActivityViewDef.ACTIVITYVIEW_DEF.getQueryFields();

    public static final String DEFAULT_ACTIVITYCODETYPE_FIELDS = "ActivityCodeTypeId,ActivityCodeType,SequenceNum,ProjectId,ActivityCodeTypeScope,SecureCodeFlag";
    public static final String DEFAULT_ACTIVITYCODE_FIELDS = "ActivityCodeTypeId,ActivityCodeId,ParentActivityCodeId,ActivityCodeName,ShortName,SequenceNum,ProjectId,ActivityCodeTypeScope,Color";

    /**
     * Needs a whole-string match, for example "ActivityCodeTypeId:7", "EPSActivityCodeType:7" or
     * "ProjectActivityCodeTypeId:7".
     */
    public static final String ACTIVITY_CODE_FIELD_PATTERN = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+";

    public static final String UDF_PATTERN = "((UDF)|(UdfTypeId)):";

    public static final String GROUPING_CONTEXT_ID = "1001";

    protected static String[] defaultTextColorIds = { "49", "106", "105", "108", };

    /**
     * Filled once by the static block below. As a HashSet it keeps no order and collapses repeated
     * adds.
     */
    protected static final Set<String> userPreferenceFields = new HashSet<String>();
    static
    {
        userPreferenceFields.add(UserDef.FLD_UserId);
        userPreferenceFields.add(UserDef.FLD_ActivityViewId);
        userPreferenceFields.add(UserDef.FLD_UpcomingActivityInDays);
        userPreferenceFields.add(UserDef.FLD_UserName);
        userPreferenceFields.add(UserDef.FLD_WbsUDFColumnInfo);

        userPreferenceFields.add(UserDef.FLD_ThresholdProjScoreHigh);
        userPreferenceFields.add(UserDef.FLD_ThresholdProjScoreMedium);
        userPreferenceFields.add(UserDef.FLD_ScoreUseSelectProjCode);

        userPreferenceFields.add(UserDef.FLD_ShowTimeUnit);
        userPreferenceFields.add(UserDef.FLD_UnitsPerTimeShowAsPercentage);
        userPreferenceFields.add(UserDef.FLD_SmallScaleUnitType);
        userPreferenceFields.add(UserDef.FLD_SmallScaleUseFraction);
        userPreferenceFields.add(UserDef.FLD_SmallScaleDecimalCount);
        userPreferenceFields.add(UserDef.FLD_DurationUnitType);
        userPreferenceFields.add(UserDef.FLD_DurationUseFraction);
        userPreferenceFields.add(UserDef.FLD_DurationDecimalCount);
        userPreferenceFields.add(UserDef.FLD_ShowDurationTimeUnit);
        userPreferenceFields.add(UserDef.FLD_DateFormatType);
        userPreferenceFields.add(UserDef.FLD_DateTimeFormatType);
        userPreferenceFields.add(UserDef.FLD_DateShowMinutes);
        userPreferenceFields.add(UserDef.FLD_DateShowFourDigitYear);
        userPreferenceFields.add(UserDef.FLD_DateUseMonthName);
        userPreferenceFields.add(UserDef.FLD_DateUseLeadingZero);
        userPreferenceFields.add(UserDef.FLD_DateSeparator);

        userPreferenceFields.add(UserDef.FLD_CurrencyShowSymbol);
        userPreferenceFields.add(UserDef.FLD_CurrencyShowDecimals);

        userPreferenceFields.add(UserDef.FLD_HiddenToolbarItemsActivities);

        userPreferenceFields.add(UserDef.FLD_EmailAddress);
        userPreferenceFields.add(UserDef.FLD_ActualName);

        //for staffing settings
        userPreferenceFields.add(UserDef.FLD_RateSourcePreference);
        userPreferenceFields.add(UserDef.FLD_AssignmentStaffingPreference);
        userPreferenceFields.add(UserDef.FLD_UseExistingDataDatePref);
        userPreferenceFields.add(UserDef.FLD_RsrcStaffItemCount);
        userPreferenceFields.add(UserDef.FLD_ResourceEmailAlert);
        userPreferenceFields.add(UserDef.FLD_PromptSendEmail);
    }

    protected Serializable[] remoteArgs = null;
    /**
     * addSelectedColumns reads the Language, Country and Variant keys from here.
     */
    protected Properties properties;

    /**
     * Java serialization skips transient fields, so after deserialization these are null, or false
     * for the boolean, until set again. The lists are only valid after loadActivityColumns.
     */
    protected transient PSessionCommands session;
    /**
     * Kept in insertion order. Most additions go through addIfAbsent, but addRequiredFields
     * appends its fixed set with add.
     */
    protected transient List<String> activityFields;
    /**
     * Contains the first column.
     */
    protected transient List<String> groupColumns; // Group Columns - the first column is also included in this list as first member of this list.
    /**
     * getRollupFields clears and rebuilds this on each call.
     */
    protected transient List<String> rollupColumns;

    // Whether the manual curve assignment field is loaded.
    protected transient boolean loadManualCurveField = true;

    /**
     * properties must be non-null before loadActivityColumns, because addSelectedColumns calls
     * getProperty on it.
     */
    public AbstractActivityLoader(Properties properties)
    {
        this.properties = properties;
    }

    // Splits the groups string apart into the seperate components and distributes it to the correct list.
    public void parseGroups(String groupString, List<String> textColors, List<String> bgColors, List<String> sortOrders)
    {
        // Format should be WBS,-1,ASC,13;WBS,2,DESC,15;
        String[] groups = groupString.split(AbstractActivityLoader.groupSeparator);

        // The string         TokenNumbers
        // WBS,2,DESC,11   -  0 == WBS, 1 == bg color, 2 == DESC, 3 == 11
        for (String group : groups) {
            // String.split drops trailing empty strings, so "WBS,-1,ASC,13;WBS,2,DESC,15;" gives
            // two groups. An empty groupString gives one empty group that adds nothing.
            StringTokenizer st = new StringTokenizer(group, ","); //$NON-NLS-1$

            // the first token is WBS so it is safe to ignore it.
            if ( st.hasMoreTokens() ) st.nextToken();

            // StringTokenizer skips empty tokens, so "WBS,,DESC,11" puts DESC into bgColors and 11
            // into sortOrders. A group that ends early, such as "WBS,2", adds only to bgColors, so
            // the three lists can end up with different lengths.
            if ( st.hasMoreTokens() ) bgColors.add(st.nextToken());

            if ( st.hasMoreTokens() )  sortOrders.add(st.nextToken());

            if ( st.hasMoreTokens() )  textColors.add(st.nextToken());
        }
    }

    // Utility method to build a proper group spec
    protected String buildGroupSpec(int maxWbsLevel, List<String> textColors, List<String> bgColors, List<String> sortOrders)
    {
        // Each group: WbsId, bg colorId, sort order, text color id, show flag
        // sort order = ASCENDING | DESCENDING

        StringBuilder groupBuffer = new StringBuilder(32);

        // We should need a group for each WBS level so we use the default if there aren't enough in the List.
        int bgColorSize = bgColors.size();
        // Each list is cycled on its own by index modulo its size, so the lists may differ in
        // length and may be shorter than maxWbsLevel.
        int textColorSize = textColors.size();
        int sortOrderSize = sortOrders.size();
        // build specs for groups
        for ( int i = 0 ; i < maxWbsLevel ; i++ ) {
            // Add separator if this isn't the first group.
            if ( i > 0 ) groupBuffer.append( AbstractActivityLoader.groupSeparator );

            // Append WBS
            groupBuffer.append("WbsId,"); //$NON-NLS-1$

            // Figure out the bgcolor
            String bgColor;
            // With bgColors ["6","15"] and maxWbsLevel 3, the levels get 6, 15 and 6 in turn.
            if ( bgColorSize > 0 ) bgColor = bgColors.get(i % bgColorSize);
            else bgColor = defaultBgColorIds[i % defaultBgColorIds.length];
            // Field order is bg, sort, text, which is the order parseGroups reads after the first
            // token. Its output can therefore be parsed back into lists; the fifth show flag is
            // not read back.
            groupBuffer.append( bgColor ).append(',');

            // Figure out the sort order
            groupBuffer.append( (sortOrders.size() > 0) ? sortOrders.get(i % sortOrderSize) : GroupSortOrder.ASCENDING.toString() ).append(',');

            // Figure out text color
            groupBuffer.append( (textColorSize > 0) ? textColors.get(i % textColorSize) : "28" ); //$NON-NLS-1$

            // The first level gets -1, all other levels 0.
            groupBuffer.append(",").append( (i == 0) ? "-1" : "0" );
        } // end for each max wbs level

        // Returns "" when maxWbsLevel is 0 or negative. With empty lists and maxWbsLevel 2, it
        // gives "WbsId,6,<ascending>,28,-1;WbsId,15,<ascending>,28,0", where <ascending> is the
        // toString of GroupSortOrder.ASCENDING.
        return groupBuffer.toString();
    }

    /**
     * Order matters here. addSelectedColumns must fill groupColumns before addRequiredFields,
     * because addRequiredFields computes rollup fields from groupColumns and copies every group
     * column into activityFields.
     */
    protected void loadActivityColumns(ActivityView activityView, boolean needLoadHasTimesheetActualsField, Set<String> auxColumns) throws PhoenixException
    {
        // New lists on every call, so loading a second view does not keep columns from the first.
        activityFields = new ArrayList<String>();
        groupColumns = new ArrayList<String>();
        rollupColumns = new ArrayList<String>();

        // A null FirstColumn falls back to ActivityName inside addSelectedColumns.
        addSelectedColumns(activityView.getRawString(ActivityViewDef.FLD_SelectedColumns), activityView.getRawString(ActivityViewDef.FLD_FirstColumn));
        addRequiredFields(activityView.getSortBy(), needLoadHasTimesheetActualsField);

        // Added only when not blank, and added as stored, without trimming.
        String labelField = activityView.getRawString(ActivityViewDef.FLD_LabelField);
        if (labelField != null && labelField.trim().length() > 0)
            addIfAbsent(activityFields, labelField);

        if (auxColumns != null && auxColumns.size() > 0) {
            for (String column : auxColumns)
                addIfAbsent(activityFields, column);
        }

        // ";" separates groups and "," separates columns, so "A,B;C,A" adds A, B and C, with A
        // added once. Blank entries are skipped.
        final String pertFields = activityView.getRawString(ActivityViewDef.FLD_SelectedPertColumns);
        if (pertFields != null && pertFields.length() > 0) {
            final String[] tmp = pertFields.split(";"); // group columns delimiter
            List<String> tmpList = new ArrayList<String>();
            for (String s : tmp)
                tmpList.addAll(Arrays.asList(s.split(","))); // column delimiter
            for (String pertColumn : tmpList) {
                if (pertColumn.trim().length() > 0)
                    addIfAbsent(activityFields, pertColumn);
            }
        }

        // Color-by-code columns come last, after every other source.
        List<String> colorByCodeList = ColorByActivityCodeHelper.getActivityCodeColumnsList(
                activityView.getRawString(ActivityViewDef.FLD_ActivityCodeBars));
        for (String s : colorByCodeList)
            addIfAbsent(activityFields, s);
    }

    // Helper method that splits the selected columns string apart
    protected void addSelectedColumns(String selectedColumns, String firstColumn)
    {
        // Null is treated as empty. Splitting "" yields one blank entry that is skipped, so
        // groupColumns ends up holding only the first column.
        if (selectedColumns == null)
            selectedColumns = ""; //$NON-NLS-1$

        // firstColumn is used as given. It is not passed through normalizeColumnName.
        firstColumn = (firstColumn == null) ? ActivityDef.FLD_ActivityName : firstColumn;

        // One list is reused across columns. Dependencies found for a column are copied into
        // activityFields, and the list is cleared before the next column.
        List<String> dependencylist = new ArrayList<String>();
        // These may be null when the keys are absent. They are passed straight to
        // ActivityFieldDefinition.
        String language = properties.getProperty("Language"); //$NON-NLS-1$
        String country  = properties.getProperty("Country"); //$NON-NLS-1$
        String variant  = properties.getProperty("Variant"); //$NON-NLS-1$

        ActivityFieldDefinition fieldDefinition = new ActivityFieldDefinition(language, country, variant);

        // parse out the columns
        String[] columns = selectedColumns.split(","); //$NON-NLS-1$
        for (String column : columns) {
            if (column.trim().length() == 0)
                continue;

            // Normalization happens before the pattern checks. So "EPSActivityCodeType:5" is
            // tested, and stored, as "ActivityCodeTypeId:5".
            column = normalizeColumnName(column.trim());
            // normalizeColumnName leaves "ProjectActivityCodeType:" columns unchanged. This test
            // then drops them entirely, so they add neither a group column nor any dependencies.
            if (isNotProjectCodeColumn(column)) {
                // For activity code columns, getDependantFields runs both here and below.
                // Duplicates this produces are filtered out by addIfAbsent when the fields reach
                // activityFields.
                if (column.matches(ACTIVITY_CODE_FIELD_PATTERN)) {
                    addIfAbsent(groupColumns, column);
                    dependencylist = fieldDefinition.getDependantFields(column);
                } else if (column.matches(UDF_PATTERN)) {
                    addIfAbsent(groupColumns, "UDF:" + column); //$NON-NLS-1$
                } else
                    addIfAbsent(groupColumns, column);

                // The column's own dependent fields are merged into the list, then added to
                // activityFields without duplicates.
                List<String> staticdependencyList = fieldDefinition.getDependantFields(column);

                if( (dependencylist != null) && (staticdependencyList != null) ) {
                    dependencylist.addAll(staticdependencyList);
                }
                if(dependencylist != null && !dependencylist.isEmpty())
                {
                    for(String dependency : dependencylist)
                    {
                        addIfAbsent(activityFields, dependency);
                    }
                    dependencylist.clear();
                }
            }
        }
        // Move the first column to the front
        if (groupColumns.contains(firstColumn))
            groupColumns.remove(firstColumn);

        groupColumns.add(0, firstColumn);
    }

    // Utility method to add required fields.
    protected void addRequiredFields(String sortBy, boolean needLoadHasTimesheetActualsField)
    {
        // Appended in this fixed order with plain add. The sort field, rollup, icon and group
        // fields after them use the if-absent helpers.
        activityFields.add(ActivityDef.FLD_ActualStart);
        activityFields.add(ActivityDef.FLD_ActualFinish);
        activityFields.add(ActivityDef.FLD_ActivityCode);
        activityFields.add(ActivityDef.FLD_ActivityName);
        activityFields.add(ActivityDef.FLD_ActivityType);
        activityFields.add(ActivityDef.FLD_RemainingStart);
        activityFields.add(ActivityDef.FLD_RemainingFinish);
        activityFields.add(ActivityDef.FLD_ObsId);

        activityFields.add(ActivityDef.FLD_WbsId);
        activityFields.add(ActivityDef.FLD_WbsName);

        activityFields.add(ActivityDef.FLD_ProjectId);
        activityFields.add(ActivityDef.FLD_ProjectName);
        activityFields.add(ActivityDef.FLD_ProjectIdName);

        activityFields.add(ActivityDef.FLD_StartDate);
        activityFields.add(ActivityDef.FLD_FinishDate);

        activityFields.add(ActivityDef.FLD_CalendarId);
        activityFields.add(ActivityDef.FLD_CalendarName);
        activityFields.add(ActivityDef.FLD_ActivityStatus);
        activityFields.add(ActivityDef.FLD_PrimaryResourceId);
        activityFields.add(ActivityDef.FLD_PrimaryResourceShortName);
        activityFields.add(ActivityDef.FLD_PrimaryResourceName);

        activityFields.add(ActivityDef.FLD_SuspendDate);
        activityFields.add(ActivityDef.FLD_ResumeDate);
        activityFields.add(ActivityDef.FLD_PercentComplete);
        activityFields.add(ActivityDef.FLD_Critical);
        activityFields.add(ActivityDef.FLD_FreeFloat);

        activityFields.add(ActivityDef.FLD_ConstraintType);
        activityFields.add(ActivityDef.FLD_DurationType);

        activityFields.add(ActivityDef.FLD_ProjectCalendarId);

        activityFields.add(ActivityDef.FLD_PercentCompleteType);
        activityFields.add(ActivityDef.FLD_ProjectPhysicalPctCptUseSteps);
        // Manual curve flag
        if (loadManualCurveField)
          activityFields.add(ActivityDef.FLD_HasManualCurveAssignment);

        // Added only when the caller asks for it. FLD_HasManualCurveAssignment above depends on
        // loadManualCurveField in the same way.
        if (needLoadHasTimesheetActualsField)
          activityFields.add(ActivityDef.FLD_HasTimesheetActuals);

        // Add sortBy Field
        addIfAbsent(activityFields, sortBy);
        // getRollupFields reads groupColumns, so this relies on addSelectedColumns having run
        // earlier in loadActivityColumns.
        addAllIfAbsent(activityFields, getRollupFields());

        // Add Color Icon and Leader Icon field, if present on this db
        try {
            // A PhoenixException here is swallowed, and loading carries on without icon fields.
            String iconFields[] = IconManager.getIconFieldNames( ActivityDef.ACTIVITY_DEF );
            if ( iconFields.length > 0 ) {
                for (String iconField : iconFields) {
                    addIfAbsent( activityFields, iconField );
                }
            }
        } catch ( PhoenixException pe ) {
            // this just means we didn't find any icon fields
        }

        // Make sure all group columns are in the field list
        addAllIfAbsent(activityFields, groupColumns);
    }

    /**
     * A null list makes this a no-op. contains is a linear scan, so each add costs time in
     * proportion to the list's length.
     */
    protected void addIfAbsent(List<String> list, String value)
    {
        if ( list == null )
            return;

        if ( !list.contains(value) )
            list.add(value);
    }

    /**
     * Only group columns whose field definition is a rollup calculation contribute. The returned
     * list is the rollupColumns field itself, not a copy, so the next call clears and rebuilds
     * what the caller is holding.
     */
    protected List<String> getRollupFields()
    {
        rollupColumns.clear();
        ActivityDef def = ActivityDef.ACTIVITY_DEF;
        for (String fieldName : groupColumns) {
            FieldDef fieldDef = def.findField(fieldName);
            if ((fieldDef != null) && (fieldDef.isRollupCalc()))
                addRollupDependencies(rollupColumns, fieldDef);
        }

        return rollupColumns;
    }

    /**
     * Walks depth first and adds a field's own dependencies before the field. For example, if A
     * depends on "B, C" and B depends on D, the order is D, B, C. Names are trimmed, so spaces
     * after commas do no harm. A name with no field definition is still added; only the recursion
     * into it stops.
     */
    protected void addRollupDependencies(List<String> columns, FieldDef fieldDef)
    {
        if (fieldDef == null)
            return;

        String dependentFields = fieldDef.getRollupDependentFieldNames();
        if (dependentFields == null)
            return;

        String[] fieldNames = dependentFields.split(","); //$NON-NLS-1$
        for (String fieldName : fieldNames) {
            fieldName = fieldName.trim();
            fieldDef = ActivityDef.ACTIVITY_DEF.findField(fieldName);
            addRollupDependencies(columns, fieldDef);

            if (!columns.contains(fieldName))
                columns.add(fieldName);
        }
    }

    /**
     * Appends each entry of list that is missing from source, in order, so source is the list that
     * changes. A null list does nothing.
     */
    protected void addAllIfAbsent(List<String> source, List<String> list)
    {
        if (list == null)
            return;

        for (String s : list) {

            if ( !source.contains(s) )
                source.add(s);
        }
    }

    // This method will change the filed names to be appropriate for the
    // server to use.
    // Mainly PrimaryResourceName -> PrimaryResourceId, WbsName -> WbsId,
    // CalendarName -> CalendarId and activity code types -> ActivityCodeTypeId
    protected static String normalizeColumnName(String columnName)
    {
        if ( "PrimaryResourceName".equals(columnName) )
            return "PrimaryResourceId";

        if ( "WbsName".equals(columnName) )
            return "WbsId";

        if ( "CalendarName".equals(columnName) )
            return "CalendarId";

        // The prefix up to the first colon becomes "ActivityCodeTypeId:". For example,
        // "EPSActivityCodeType:12" becomes "ActivityCodeTypeId:12". "ActivityCodeTypeId:12" does
        // not start with "ActivityCodeType:", so it comes back unchanged, and so does
        // "ProjectActivityCodeType:3".
        if (columnName.startsWith("ActivityCodeType:") || columnName.startsWith("EPSActivityCodeType:")) {
            int index = columnName.indexOf(':');
            String id = columnName.substring(index + 1);
            return "ActivityCodeTypeId:" + id;
        }

        return columnName;
    }

	/**
	 * True for every column except one whose name starts with the project activity code type
	 * prefix.
	 */
	protected boolean isNotProjectCodeColumn(String column) {
		return !column.startsWith("ProjectActivityCodeType:"); //$NON-NLS-1$
	}

	/**
	 * Reads activityFields, so loadActivityColumns must run first. A blank or null first column
	 * falls back to ActivityName.
	 */
	protected SimpleGroupSortDef createGroupSortDef(ActivityView lastActivityView,
        ActivityGroupColumnHelper groupColumnHelper) throws PhoenixException {
        String firstColName = lastActivityView.getFirstColumn();

        if ((firstColName == null) || (firstColName.trim().length() <= 0))
            firstColName = ActivityDef.FLD_ActivityName;


        // The boolean is true only when the view's stored sort order equals the toString of
        // SortOrder.ASCENDING. Null or any other value gives false.
        SortSpec[] sortSpecs = new SortSpec[] { new SortSpec(firstColName,
                SortOrder.ASCENDING.toString().equals(lastActivityView.getRawString(ActivityViewDef.FLD_SortOrder))) };

        return new SimpleGroupSortDef(ActivityDef.ACTIVITY_BO_NAME, sortSpecs, groupColumnHelper.getGroupSpecs(),
                activityFields.toArray(new String[activityFields.size()]));
    }

    /**
     * The lookup name has ":" replaced by "_", so "UDF:12" is looked up as "UDF_12". Unresolved
     * columns are removed from activityFields under their original name. They are also removed
     * from groupColumns after the loop; this can include the first column, which would then no
     * longer lead the list. The returned list runs in reverse group order.
     */
    protected List<String> removeInvalidColumns(BusinessObjectDef boDef) {
        // Checks each grouped by field to see if valid or not
        List<String> invalidColumns = new ArrayList<String>();
        for (int i = groupColumns.size() - 1; i >= 0; i--) {
            String column = groupColumns.get(i);
            int fieldType = boDef.safeGetFieldType(column.replace(':', '_'));

            // UNKNOWN marks a field type that could not be resolved
            if (fieldType == FieldType.UNKNOWN) {
                invalidColumns.add(column);
                activityFields.remove(column);
            }
        }
        for (String invalidColumn : invalidColumns)
            groupColumns.remove(invalidColumn);
        return invalidColumns;
    }
}
