/*
 * Computes time-phased spreads for each activity row in a row set and writes each result back into
 * that row's spread column. The public entry point reads the spread parameters from the request
 * and expands the requested fields with their dependents. It sorts the field definitions into
 * groups by resource type and spread target, then loads baseline activities, assignment rollups
 * and expenses before it walks the rows. For each row it builds a Spread over the request dates or
 * the row's own dates, fills it from several sources, and finishes with the summary fields. Each
 * helper that loads related data swaps the request's SPREAD_PARAM option and restores it in a
 * finally block, so the shared request option is unchanged once each load returns.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.ColumnFinder;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.ActivitySpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.common.value.spread.SpreadCumulativeDataNotLoadedException;
import com.pelsavia.common.value.spread.SpreadFieldNotFoundException;
import com.pelsavia.common.value.spread.SpreadPeriod;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads activity rows from a row set and updates them in place, so the row set must be updatable
 * and its column map must hold every column name looked up below. The transaction supplies the
 * request options, calendars, global cache and data access used during the calculation.
 */
public class ActivitySpreadCalculator {


    /**
     * Walked twice: once by loadBaselineActivities and once by the main loop. Each pass calls
     * beforeFirst, so the cursor position on entry does not matter.
     */
    private final PrmRowSet             rowSet;
    /**
     * Maps field names to row set column indexes and is resolved through ColumnFinder.
     */
    private final Map<String, Integer>  fieldColumnMap;
    private final PTransaction          transaction;
    private final SpreadBucketDates     bucketDates;
    /**
     * SQL text placed inside an IN clause to pick the assignment rows, and also handed to the
     * expense loader. bindParams holds the values bound with this text.
     */
    private final String                activityFilter;
    private final PrmBindParam[]        bindParams;

    /**
     * Stores the caller's references as given, so later changes the caller makes to the map or the
     * array are seen here.
     */
    public ActivitySpreadCalculator( final PrmRowSet prs, final Map<String, Integer> fieldColMap, final PTransaction pTran,
            final SpreadBucketDates spreadDates, final String activityFilter, final PrmBindParam[] bindParams )
    {
        this.rowSet = prs;
        this.fieldColumnMap = fieldColMap;
        this.transaction = pTran;
        this.bucketDates = spreadDates;
        this.activityFilter = activityFilter;
        this.bindParams = bindParams;
    }

    /**** Start : Spread Calculation Code ****/
    public void calculateActivitySpreads() throws SQLException, PrmRowSetException, PhoenixException {

        // The request must already carry a SpreadParam under SPREAD_PARAM. It is cast and
        // dereferenced without a null check, and every later step takes its bucket type, field
        // list, date range and cumulative and baseline flags from it.
        final PRequestOptions reqOptions = this.transaction.getRequest().getRequestOptions();
        final SpreadParam sp = (SpreadParam) reqOptions.getOption( PRequestOptionItem.SPREAD_PARAM );
        final SpreadBucketType bucketType = sp.m_bucketType;
        String[] spreadFields = sp.m_fields;
        // start and end are reset from the request for each row. When the request gives no dates,
        // each row's own dates become its range, after being snapped to bucket boundaries.
        Date start = sp.m_startDate;
        Date end = sp.m_endDate;
        final boolean bCumulative = sp.m_cumulative;
        final boolean bIsBaseline = sp.m_isBaseline;

        // define spread field groups
        final List<SpreadFieldDef> sumSFDefList = new ArrayList<SpreadFieldDef>();
        // Expands the requested names so that each dependent field also gets a column in the
        // Spread. Each definition that has dependents is added to sumSFDefList, to be summed from
        // its dependents after all other spreading. Example: a request for [X] where X depends on
        // Y and Z gives [X, Y, Z], with X in the sum list.
        spreadFields = addDependentSpreadFields( spreadFields, sumSFDefList );
        // Built as an array parallel to spreadFields, so index i gives the type of spreadFields[i]
        // when the Spread is constructed.
        final int[] spreadFieldTypes = getSpreadFieldTypes( spreadFields );
        final List<SpreadFieldDef> rollupSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> expenseSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> plannedSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> actualSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> remainSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> remainLateSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> baseSFDefList = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> base1SFDefList = new ArrayList<SpreadFieldDef>();

        final List<String> assignmentFieldList = new ArrayList<String>();
        final List<ResourceType> rollupResourceTypes = new ArrayList<ResourceType>();

        // Maps each requested name that resolves to a definition. It is used only while baseline
        // fields are classified, to tell whether a baseline's source value field was itself
        // requested, and it is cleared right after.
        Map<String, SpreadFieldDef> spreadFieldMap = new HashMap<String, SpreadFieldDef>();

        // Rules for sorting the fields: a real resource type means the value is rolled up from
        // assignments. ResourceType.NULL means a baseline or an expense field. No resource type
        // means the field is sorted by its spread target. Names with no definition are skipped.
        for ( final String spreadField : spreadFields ) {
            SpreadFieldDef sfDef = ActivitySpreadDef.findSpreadFieldDef(spreadField);
            if ( sfDef == null )
                continue;
            spreadFieldMap.put( spreadField, sfDef );

            final ResourceType resourceType = sfDef.getResourceType();
            if ( resourceType != null ) {
                if (resourceType != ResourceType.NULL) {
                    final String rollupField = sfDef.getRollupFieldName();
                    // Field names and resource types are de-duplicated so the assignment load asks
                    // for each rollup field, and filters on each type, only once.
                    if (!assignmentFieldList.contains( rollupField )) {
                        assignmentFieldList.add(rollupField);
                    }
                    if (!rollupResourceTypes.contains( resourceType )) {
                        rollupResourceTypes.add(resourceType);
                    }
                    rollupSFDefList.add( sfDef );
                }
                else {
                    if ( sfDef.getSpreadTarget() == SpreadTarget.BASELINE )
                        baseSFDefList.add( sfDef );
                    else if ( sfDef.getSpreadTarget() == SpreadTarget.BASELINE1 )
                        base1SFDefList.add( sfDef );
                    else
                        expenseSFDefList.add( sfDef );
                }
            } else {
                final SpreadTarget spreadTarget = sfDef.getSpreadTarget();
                if ( spreadTarget == SpreadTarget.PLANNED )
                    plannedSFDefList.add( sfDef );
                else if ( spreadTarget == SpreadTarget.ACTUAL )
                    actualSFDefList.add( sfDef );
                else if ( spreadTarget == SpreadTarget.REMAINING )
                    remainSFDefList.add( sfDef );
                else if ( spreadTarget == SpreadTarget.REMAINING_LATE )
                    remainLateSFDefList.add( sfDef );
                else if ( spreadTarget == SpreadTarget.BASELINE ) {
                    baseSFDefList.add( sfDef );
                    // A baseline request for PlannedValueLaborUnits also adds the BL1 variant to
                    // the second baseline list. Each row later keeps only one of the two,
                    // depending on its UseProjectBaselineForEV flag.
                    if (sfDef.getSpreadFieldName().equals("PlannedValueLaborUnits")) {
                        base1SFDefList.add( ActivitySpreadDef.BL1PlannedValueLaborUnits );
                    }
                }
                else if ( spreadTarget == SpreadTarget.BASELINE1 )
                    base1SFDefList.add( sfDef );
            }
        }

        // get baseline preferences
        final GlobalCache globalCache = GlobalCacheContainer.getGlobalCache( this.transaction.getDBID() );
        final GlobalPreferences globalPref = globalCache
                .getGlobalPreferences( this.transaction );
        // These two preferences decide, in baseline mode, whether planned fields are spread over
        // current dates, and which value map is used then. They are also passed to the expense
        // calculator.
        final boolean blUseBudgetOverPlanned = globalPref.getBaselineUseBudgetedValuesWithPlannedDates();
        final boolean blUseAtCompletionValues = globalPref.getBaselineUseAtCompletionValue();

        // Column indexes are resolved once here, before the row loop, rather than once per row.
        final int colSpread = ColumnFinder.findColumn( "ActivitySpread", this.fieldColumnMap );
        final int colActivityId = ColumnFinder.findColumn( "ActivityId", this.fieldColumnMap );
        final int colBLActivityId = ColumnFinder.findColumn( "BLActivityId", this.fieldColumnMap );
        final int colBL1ActivityId = ColumnFinder.findColumn( "BL1ActivityId", this.fieldColumnMap );
        final int colCalendarId = ColumnFinder.findColumn( "CalendarId", this.fieldColumnMap );
        final int colPlannedStart = ColumnFinder.findColumn( "PlannedStart", this.fieldColumnMap );
        final int colPlannedFinish = ColumnFinder.findColumn( "PlannedFinish", this.fieldColumnMap );
        final int colActualStart = ColumnFinder.findColumn( "ActualStart", this.fieldColumnMap );
        final int colActualFinish = ColumnFinder.findColumn( "ActualFinish", this.fieldColumnMap );
        final int colRemainingStart = ColumnFinder.findColumn( "RemainingStart", this.fieldColumnMap );
        final int colRemainingFinish = ColumnFinder.findColumn( "RemainingFinish", this.fieldColumnMap );
        final int colRemainingLateStart = ColumnFinder.findColumn( "RemainingLateStart", this.fieldColumnMap );
        final int colRemainingLateFinish = ColumnFinder.findColumn( "RemainingLateFinish", this.fieldColumnMap );
        final int colProjRemainingStartDate= ColumnFinder.findColumn( "ProjectRemainingStart", this.fieldColumnMap );
        final int colActualProgressDate = ColumnFinder.findColumn( "ActualProgressDate", this.fieldColumnMap );
        final int colPlannedDuration = ColumnFinder.findColumn( "PlannedDuration", this.fieldColumnMap );
        final int colActualDuration = ColumnFinder.findColumn( "ActualDuration", this.fieldColumnMap );
        final int colRemainingDuration = ColumnFinder.findColumn( "RemainingDuration", this.fieldColumnMap );
        final int colRemainingLateDuration = ColumnFinder.findColumn( "RemainingLateDuration", this.fieldColumnMap );
        final int colAtCompletionDuration = ColumnFinder.findColumn( "AtCompletionDuration", this.fieldColumnMap );
        final int colSuspendDate = ColumnFinder.findColumn( "SuspendDate", this.fieldColumnMap );
        final int colResumeDate = ColumnFinder.findColumn( "ResumeDate", this.fieldColumnMap );
        final int colActivityStatus = ColumnFinder.findColumn( "ActivityStatus", this.fieldColumnMap );
        final int colETCCalcType = ColumnFinder.findColumn( "EarnedValueETCComputeType", this.fieldColumnMap );
        final int colUseProjectBaselineForEV = ColumnFinder.findColumn( "UseProjectBaselineForEV", this.fieldColumnMap );

        List<SpreadFieldDef> includedBLFields = new ArrayList<SpreadFieldDef>();
        List<SpreadFieldDef> excludedBLFields = new ArrayList<SpreadFieldDef>();

        // Scans the row set and fills includedBLFields and excludedBLFields as outputs. It returns
        // null when no baseline fields were requested. In that case both baseline lists are empty,
        // so the row loop never reads the map.
        Map<ObjectId, Activity> baselineActivities = loadBaselineActivities(this.rowSet, baseSFDefList, base1SFDefList, spreadFieldMap, includedBLFields, excludedBLFields, fieldColumnMap, sp);

        // The name map is only needed for the baseline classification above, so it is dropped
        // here.
        spreadFieldMap.clear();
        spreadFieldMap = null;

        // load assignments
        Map<ObjectId, List<Assignment>> activityAssignmentMap = null;
        // Assignments are loaded only when at least one rollup field was requested. Otherwise the
        // map stays null and getActivityAssignments returns null for every row.
        if ( rollupSFDefList.size() > 0 ){
            String[] fieldNames = new String[ assignmentFieldList.size() ];
            fieldNames = assignmentFieldList.toArray( fieldNames );
            // Copies the bucket type, cumulative flag and date range from the request, but lists
            // the assignment rollup field names. The assignment spreads are then built with the
            // fields this calculation reads from them.
            final SpreadParam spreadParam = new SpreadParam( fieldNames,
                sp.m_bucketType, sp.m_cumulative, sp.m_startDate, sp.m_endDate );
            spreadParam.m_isBaseline = bIsBaseline;

            // The original option is saved so the finally block can put it back even when the load
            // throws.
            SpreadParam oldSP = (SpreadParam) reqOptions.getOption( PRequestOptionItem.SPREAD_PARAM );
            try {
                // temporarily use the assignment rollup fields as spread option
                reqOptions.setOption( PRequestOptionItem.SPREAD_PARAM, spreadParam );
                activityAssignmentMap = loadRollupAssignments( rollupSFDefList, rollupResourceTypes,
                    spreadParam );
            } finally {
                reqOptions.setOption( PRequestOptionItem.SPREAD_PARAM, oldSP );
            }
        }

        // load activity expenses
        ActivityExpenseSpreadCalculator expenseSpreadCalculator = null;
        // The expense calculator loads expenses for all filtered activities once, here. Inside the
        // loop it only computes each row's expense spread.
        if ( !expenseSFDefList.isEmpty() ) {
            expenseSpreadCalculator = new ActivityExpenseSpreadCalculator(
                expenseSFDefList, bIsBaseline, blUseBudgetOverPlanned, blUseAtCompletionValues );
            expenseSpreadCalculator.loadActivityExpenses( this.transaction, this.activityFilter, this.bindParams );
        }

        // Per-row working copies of the target lists. They are refilled on every row because
        // rollup fields are added only for resource types with no assignment, and ETC fields move
        // between the sum and remaining lists depending on the row's ETC type.
        final List<SpreadFieldDef> plannedSFDefList1 = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> actualSFDefList1 = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> remainSFDefList1 = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> remainLateSFDefList1 = new ArrayList<SpreadFieldDef>();
        final List<SpreadFieldDef> sumSFDefList1 = new ArrayList<SpreadFieldDef>();
        final List<ResourceType> thisActivityAssignmentTypes = new ArrayList<ResourceType>();

        // These definitions are looked up once so that row-dependent code can add them to, or
        // remove them from, the working lists by equality.
        SpreadFieldDef plannedValueLaborUnits = ActivitySpreadDef.findSpreadFieldDef("PlannedValueLaborUnits");
        SpreadFieldDef plannedValueCost = ActivitySpreadDef.findSpreadFieldDef("PlannedValueCost");

        // Required because loadBaselineActivities has already moved the cursor past the last row.
        this.rowSet.beforeFirst();
        while ( this.rowSet.next() ) {
            Date plannedStart = this.rowSet.getDate( colPlannedStart );
            Date plannedFinish = this.rowSet.getDate( colPlannedFinish );
            Date actualStart = this.rowSet.getDate( colActualStart );
            Date actualFinish = this.rowSet.getDate( colActualFinish );
            Date remainingStart = this.rowSet.getDate( colRemainingStart );
            Date remainingFinish = this.rowSet.getDate( colRemainingFinish );
            Date remainingLateStart = this.rowSet.getDate( colRemainingLateStart );
            Date remainingLateFinish = this.rowSet.getDate( colRemainingLateFinish );
            Date dataDate = this.rowSet.getDate( colProjRemainingStartDate );
            Date actualProgressDate = this.rowSet.getDate( colActualProgressDate );
            Date suspendDate = this.rowSet.getDate( colSuspendDate );
            Date resumeDate = this.rowSet.getDate( colResumeDate );
            double dPlannedDuration = this.rowSet.getDouble( colPlannedDuration );
            double dActualDuration = this.rowSet.getDouble( colActualDuration );
            double dRemainingDuration = this.rowSet.getDouble( colRemainingDuration );
            double dRemainingLateDuration = this.rowSet.getDouble( colRemainingLateDuration );
            double dAtCompletionDuration = this.rowSet.getDouble( colAtCompletionDuration );
            String useProjectBaselineForEV = this.rowSet.getString(colUseProjectBaselineForEV);
            final ActivityStatus status = ActivityStatus.getActivityStatus( this.rowSet
                    .getString( colActivityStatus ) );

            // Missing late dates fall back to the remaining values. With no late start and no late
            // finish, the late duration equals the remaining duration. Each late date that is null
            // takes its remaining counterpart, so a row with remainingStart on the 1st and no late
            // start gets a late start on the 1st.
            if ( remainingLateStart == null && remainingLateFinish == null )
                dRemainingLateDuration = dRemainingDuration;
            if ( remainingLateStart == null && remainingStart != null )
                remainingLateStart = remainingStart;
            if ( remainingLateFinish == null && remainingFinish != null )
                remainingLateFinish = remainingFinish;

            // establish default spread start/end dates
            start = sp.m_startDate;
            end = sp.m_endDate;
            // With no request start, the range begins at the earliest of the planned, remaining
            // and actual starts. The late start joins only outside baseline mode and only when
            // late fields were requested. plannedStart is the first candidate. Example: planned on
            // the 5th, remaining on the 10th and actual on the 3rd give a start on the 3rd.
            if ( start == null ) {
                Date earliestStart = plannedStart;
                if ( remainingStart != null && remainingStart.before( earliestStart ) )
                    earliestStart = remainingStart;
                if ( actualStart != null && actualStart.before( earliestStart ) )
                    earliestStart = actualStart;

                if ( ! bIsBaseline && remainLateSFDefList.size() > 0 && remainingLateStart != null
                        && remainingLateStart.before( earliestStart ) )
                    earliestStart = remainingLateStart;
                start = earliestStart;
            }
            // Mirrors the start logic and takes the latest of the planned, remaining, actual and,
            // where it applies, late finish dates.
            if ( end == null ) {
                Date latestEnd = plannedFinish;
                if ( remainingFinish != null && remainingFinish.after( latestEnd ) )
                    latestEnd = remainingFinish;
                if ( actualFinish != null && actualFinish.after( latestEnd ) )
                    latestEnd = actualFinish;

                if ( ! bIsBaseline && remainLateSFDefList.size() > 0 && remainingLateFinish != null
                        && remainingLateFinish.after( latestEnd ) )
                    latestEnd = remainingLateFinish;
                end = latestEnd;
            }

            // create spread for activity
            if ( bCumulative )
                start = this.bucketDates.getPreviousBucketStart( start, bucketType );
            else
                start = this.bucketDates.getBucketStart( start, bucketType );
            // The end is moved to its bucket's end. Earlier the start was moved to its bucket's
            // start, or in cumulative mode to the previous bucket's start, which leaves room for a
            // leading period that carries values from before the range.
            end = this.bucketDates.getBucketEnd( end, bucketType );
            // One Spread per row, with columns for every expanded field. Every later step for this
            // row adds into this same object.
            final Spread spread = new Spread( start, end,
                this.bucketDates, bucketType, spreadFields, spreadFieldTypes, bCumulative );

            // get the activity calendar
            final CalendarFacade cal = this.transaction.getCalendar( this.rowSet
                    .getInt( colCalendarId ) );

            // clear the spread field def lists
            plannedSFDefList1.clear();
            actualSFDefList1.clear();
            remainSFDefList1.clear();
            remainLateSFDefList1.clear();
            sumSFDefList1.clear();

            // populate the spread field lists
            plannedSFDefList1.addAll( plannedSFDefList );
            actualSFDefList1.addAll( actualSFDefList );
            remainSFDefList1.addAll( remainSFDefList );
            remainLateSFDefList1.addAll( remainLateSFDefList );
            sumSFDefList1.addAll( sumSFDefList );

            // Whether an activity uses the project baseline for earned value is decided per row.
            // When the flag is not "Y", the summed PlannedValueCost is replaced by its BL1 variant
            // for this row only.
            if (!this.isUseProjectBaselineForEV( useProjectBaselineForEV ) && sumSFDefList1.contains(plannedValueCost)) {
                sumSFDefList1.remove(plannedValueCost);
                sumSFDefList1.add(ActivitySpreadDef.BL1PlannedValueCost);
            }

            // add baseline spreads
            int activityId = this.rowSet.getInt( colActivityId );

            // Spreads are copied in only when the row has a baseline activity id. A row that is
            // its own baseline spreads only the excluded fields from the loaded copy; its included
            // fields are copied inside the spread further down. Any other row spreads all its
            // baseline fields from its baseline activity.
            if ( baseSFDefList.size() > 0 ) {
                int blActivityId = this.rowSet.getInt( colBLActivityId );
                // wasNull refers to the getInt just above, so the null test must follow that read
                // directly.
                if ( ! rowSet.wasNull() ) {
                    List<SpreadFieldDef> list = new ArrayList<SpreadFieldDef>();
                    if ( activityId == blActivityId ) {
                        list.addAll( excludedBLFields );
                    } else {
                        list.addAll( baseSFDefList );
                    }

                    // The BL1 variant is never spread from the primary baseline.
                    // PlannedValueLaborUnits is dropped here when the row does not use the project
                    // baseline, so that field comes from the second baseline instead.
                    if ( list.contains( ActivitySpreadDef.BL1PlannedValueLaborUnits) ) {
                        list.remove( ActivitySpreadDef.BL1PlannedValueLaborUnits );
                    }
                    if ( !this.isUseProjectBaselineForEV(useProjectBaselineForEV ) && list.contains( plannedValueLaborUnits )) {
                        list.remove(plannedValueLaborUnits);
                    }

                    if ( list.size() > 0 ) {
                        // The map has no entry when the baseline activity was not loaded.
                        // addBaselineSpreads returns without changes for a null activity.
                        Activity blActivity = baselineActivities.get( new ObjectId ( blActivityId ) );
                        this.addBaselineSpreads( spread, blActivity, list, bCumulative );
                    }
                }
            }
            // Mirrors the primary baseline branch with the opposite filtering: plain
            // PlannedValueLaborUnits is always removed, and the BL1 variant is removed when the
            // row does use the project baseline.
            if ( base1SFDefList.size() > 0 ) {
                int bl1ActivityId = this.rowSet.getInt( colBL1ActivityId );
                if ( ! rowSet.wasNull() ) {
                    List<SpreadFieldDef> list = new ArrayList<SpreadFieldDef>();
                    if ( activityId == bl1ActivityId ) {
                        list.addAll( excludedBLFields );
                    } else {
                        list.addAll( base1SFDefList );
                    }

                    if ( list.contains(plannedValueLaborUnits) ) {
                        list.remove(plannedValueLaborUnits);
                    }

                    if ( this.isUseProjectBaselineForEV(useProjectBaselineForEV ) && list.contains( ActivitySpreadDef.BL1PlannedValueLaborUnits)) {
                        list.remove(ActivitySpreadDef.BL1PlannedValueLaborUnits);
                    }

                    if ( list.size() > 0) {
                        Activity bl1Activity = baselineActivities.get( new ObjectId (bl1ActivityId) );
                        this.addBaselineSpreads( spread, bl1Activity, list, bCumulative );
                    }
                }
            }

            // add activity assignment spreads
            thisActivityAssignmentTypes.clear();
            // Starts with every requested rollup type. addAssignmentSpreads removes each type that
            // an assignment of this activity covers, so the types left over have no assignment on
            // this row.
            thisActivityAssignmentTypes.addAll( rollupResourceTypes );

            // The map is keyed by ObjectId, so the id is read as a long and wrapped. The result is
            // null when no assignments were loaded or the activity has none.
            List<Assignment> assignments = this.getActivityAssignments(
                activityAssignmentMap, this.rowSet.getLong( colActivityId ) );
            this.addAssignmentSpreads( spread, assignments, thisActivityAssignmentTypes, rollupSFDefList, bCumulative );

            // add activity assignment rollup spread fields
            if ( thisActivityAssignmentTypes.size() > 0 ) {
                for ( SpreadFieldDef sfDef: rollupSFDefList ) {
                    final ResourceType resourceType = sfDef.getResourceType();
                    if ( thisActivityAssignmentTypes.contains( resourceType ) ) {
                        final SpreadTarget spreadTarget = sfDef.getSpreadTarget();
                        if ( spreadTarget == SpreadTarget.PLANNED )
                            plannedSFDefList1.add( sfDef );
                        else if ( spreadTarget == SpreadTarget.ACTUAL )
                            actualSFDefList1.add( sfDef );
                        if ( spreadTarget == SpreadTarget.REMAINING )
                            remainSFDefList1.add( sfDef );
                        else if ( spreadTarget == SpreadTarget.REMAINING_LATE )
                            remainLateSFDefList1.add( sfDef );
                    }
                }
            }

            // add activity expense spreads
            if ( expenseSpreadCalculator != null ) {
                // Adds this row's expense values into the same Spread, using every date and
                // duration read from the row.
                expenseSpreadCalculator.calculateActivityExpenseSpreads( spread, activityId,
                    cal, status, plannedStart, plannedFinish, dPlannedDuration, actualStart,
                    actualProgressDate, dActualDuration, remainingStart, remainingFinish,
                    dRemainingDuration, remainingLateStart, remainingLateFinish, dRemainingLateDuration, dAtCompletionDuration,
                    dataDate, suspendDate, resumeDate);
            }

            // By default planned fields are spread over the planned dates, with the project data
            // date and the PLANNED target.
            if ( plannedSFDefList1.size() > 0 ) {
                SpreadFieldDef[] plannedSFDef = new SpreadFieldDef[plannedSFDefList1.size()];
                plannedSFDef = plannedSFDefList1.toArray( plannedSFDef );
                Date tmpDataDate = dataDate;
                Date dateStart = plannedStart;
                Date dateFinish = plannedFinish;
                // Keeps the original definitions, because plannedSFDef may be replaced below by
                // the mapped baseline definitions.
                final SpreadFieldDef[] fieldDef = plannedSFDef;
                SpreadTarget spreadTarget = SpreadTarget.PLANNED;
                // In baseline mode without budgeted-over-planned, the values are spread over
                // current dates: the actual start if present, otherwise the remaining start, and
                // the remaining finish if present, otherwise the actual finish.
                if ( bIsBaseline && !blUseBudgetOverPlanned )  {

                    //Use the actual start if there is one, otherwise the remaining start.
                    dateStart =  (actualStart == null) ? remainingStart : actualStart;
                    //If remaining finish has been provided, the dates set as remaining finish. O/W set as actual finish date.
                    dateFinish = (remainingFinish == null) ? actualFinish : remainingFinish;

                    //Set data date as calculated date finish
                    tmpDataDate = (Date) dateFinish.clone();
                    // The AT_COMPLETION target, together with a data date equal to the finish,
                    // tells spreadValueFields to spread the remapped values across the whole
                    // current date range.
                    spreadTarget = SpreadTarget.AT_COMPLETION;

                    // Set the fields using field map
                    if (blUseAtCompletionValues) {
                        plannedSFDef = SpreadUtil.getPlannedValueSpreadFields(ActivitySpreadDef.getAtCompletionValueOverCurrentDatesFieldMap(), fieldDef);
                    } else {
                        plannedSFDef = SpreadUtil.getPlannedValueSpreadFields(ActivitySpreadDef.getBudgetedValueOverCurrentDatesFieldMap(), fieldDef);
                    }
                }
                SpreadUtil.spreadValueFields( this.rowSet, spread,
                    plannedSFDef, spreadTarget, cal, dateStart, dateFinish,
                    start, end, bucketType, tmpDataDate );
            }
            // An activity that has not finished spreads its actuals up to its actual progress date
            // instead of an actual finish.
            if ( actualSFDefList1.size() > 0 ) {
                SpreadFieldDef[] actualSFDef = new SpreadFieldDef[actualSFDefList1.size()];
                actualSFDef = actualSFDefList1.toArray( actualSFDef );
                SpreadUtil.spreadValueFields( this.rowSet, spread,
                    actualSFDef, SpreadTarget.ACTUAL, cal,
                    actualStart, (actualFinish != null ? actualFinish : actualProgressDate),
                    start, end, bucketType, dataDate );
            }

            // add remaining spreads
            EarnedValueETCComputeType etcCalcType = EarnedValueETCComputeType.getEarnedValueETCComputeType(
                    this.rowSet.getString(colETCCalcType) );
            // A missing ETC compute type is treated as the remaining cost of the activity, which
            // leaves the ETC fields summed.
            if ( etcCalcType == EarnedValueETCComputeType.NULL )
                etcCalcType = EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY;

            SpreadFieldDef sfdETC = ActivitySpreadDef.findSpreadFieldDef( "EstimateToCompleteCost" );
            SpreadFieldDef sfdETCLaborUnits = ActivitySpreadDef.findSpreadFieldDef( "EstimateToCompleteLaborUnits" );
            // Any other ETC type moves ETC cost and ETC labor units out of the sum list. Their
            // recalculated definitions are inserted at the front of the remaining list, so they
            // are spread over the remaining dates instead of summed from their dependents.
            if ( etcCalcType != EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY )
            {
                Map<String, SpreadFieldDef> etcRecalcFieldMap =
                        ActivitySpreadDef.getETCRecalcFieldMap();
                if ( sumSFDefList1.contains(sfdETC) )
                {
                    sumSFDefList1.remove(sfdETC);
                    remainSFDefList1.add( 0, etcRecalcFieldMap.get("EstimateToCompleteCost") );
                }
                if ( sumSFDefList1.contains(sfdETCLaborUnits) )
                {
                    sumSFDefList1.remove(sfdETCLaborUnits);
                    remainSFDefList1.add( 0, etcRecalcFieldMap.get("EstimateToCompleteLaborUnits") );
                }
            }
            // Remaining fields are spread between the remaining start and finish, with the project
            // data date.
            if ( remainSFDefList1.size() > 0 ) {
                SpreadFieldDef[] remainSFDef = new SpreadFieldDef[remainSFDefList1.size()];
                remainSFDef = remainSFDefList1.toArray( remainSFDef );
                SpreadUtil.spreadValueFields( this.rowSet, spread,
                    remainSFDef, SpreadTarget.REMAINING, cal,
                    remainingStart, remainingFinish, start, end, bucketType, dataDate );
            }
            // Late fields use the late dates, which may have been filled in from the remaining
            // dates at the top of the loop.
            if ( remainLateSFDefList1.size() > 0 ) {
                SpreadFieldDef[] remainLateSFDef = new SpreadFieldDef[remainLateSFDefList1.size()];
                remainLateSFDef = remainLateSFDefList1.toArray( remainLateSFDef );
                SpreadUtil.spreadValueFields( this.rowSet, spread,
                    remainLateSFDef, SpreadTarget.REMAINING_LATE, cal,
                    remainingLateStart, remainingLateFinish, start, end, bucketType, dataDate );
            }

            // For rows that are their own baseline, these fields are copied from value columns
            // already in this spread instead of being loaded. Only one of the two
            // PlannedValueLaborUnits variants is kept, depending on the row's flag.
            List<SpreadFieldDef> blInternalFields = new ArrayList<SpreadFieldDef>();
            blInternalFields.addAll( includedBLFields );
            if (this.isUseProjectBaselineForEV( useProjectBaselineForEV )) {
                if (blInternalFields.contains(ActivitySpreadDef.BL1PlannedValueLaborUnits)) {
                    blInternalFields.remove(ActivitySpreadDef.BL1PlannedValueLaborUnits);
                }
            } else {
                if (blInternalFields.contains(plannedValueLaborUnits)) {
                    blInternalFields.remove(plannedValueLaborUnits);
                }
            }

            // The baseline id is read again here because wasNull reflects only the most recent
            // column read.
            int blActivityId = this.rowSet.getInt( colBLActivityId );
            if ( !this.rowSet.wasNull() && activityId == blActivityId ) {
                // Runs after all value spreading, so the source columns already hold this row's
                // values when they are copied into the baseline columns.
                addBaselineFieldValues( spread, blInternalFields, SpreadTarget.BASELINE );
            }

            int bl1ActivityId = this.rowSet.getInt( colBL1ActivityId );
            if ( !this.rowSet.wasNull() && activityId == bl1ActivityId ) {
                addBaselineFieldValues( spread, blInternalFields, SpreadTarget.BASELINE1 );
            }

            // spread summary fields
            if ( sumSFDefList1.size() > 0 ) {
                SpreadFieldDef[] sumSFDef = new SpreadFieldDef[sumSFDefList1.size()];
                sumSFDef = sumSFDefList1.toArray( sumSFDef );
                SpreadUtil.spreadSumFields(spread, sumSFDef);
            }

            // store the activity spread in the row set
            ActivitySpread activitySpread = new ActivitySpread( spread );
            // Writes the finished spread into the current row's spread column.
            this.rowSet.updateObject( colSpread, activitySpread );
        }
    }

    /**
     * True only for the exact string "Y". A null or any other value counts as not using the
     * project baseline.
     */
    private boolean isUseProjectBaselineForEV( final String useProjectBaselineForEV ) {
        return (useProjectBaselineForEV != null && useProjectBaselineForEV.equals("Y"));
    }

    /**
     * For every period, adds the value of each matching definition's value field into its spread
     * field. Definitions whose target differs are skipped. The value is added, not set, so it
     * accumulates onto anything already in that cell.
     */
    private void addBaselineFieldValues( final Spread spread, final List<SpreadFieldDef> includedBLFields, final SpreadTarget spreadTarget )
    {
        for ( int periodIndex = 0; periodIndex < spread.getPeriodNum(); periodIndex++ ) {
            for ( SpreadFieldDef sfDef : includedBLFields ) {
                if ( sfDef.getSpreadTarget() == spreadTarget ) {
                    final int fieldIndex = spread.findField( sfDef.getSpreadFieldName() );
                    final int blFieldIndex = spread.findField( sfDef.getValueFieldName() );
                    final double value = spread.getValue( periodIndex, blFieldIndex );
                    spread.addValue( periodIndex, fieldIndex, value );
                }
            }
        }
    }

    /**
     * Merges a loaded baseline activity's spread into the row's spread, one requested field at a
     * time, through addPeriodValue.
     */
    private void addBaselineSpreads( final Spread spread, final Activity blActivity,
            final List<SpreadFieldDef> baseSFDefList, final boolean bCumulative )
            throws PhoenixException
    {
        // A null activity means the baseline id was not found in the loaded map, and the row then
        // gets no baseline values from it.
        if ( blActivity == null || baseSFDefList.size() <= 0 )
            return;
        ActivitySpread activitySpread = blActivity.getActivitySpread();


        // In cumulative mode a leading period is added before the earlier of the two spread
        // starts. The baseline may begin before the row's range, and the carry-over value needs a
        // place to go. Example: the row starts in April and the baseline in March, so the period
        // is placed before March.
        if ( bCumulative ) {
            final Date blSpreadStart = activitySpread.getSpreadStart();
            Date spreadStart = spread.getSpreadStart();
            if (blSpreadStart.before(spreadStart))
                spreadStart = blSpreadStart;
            Date prevStart = this.bucketDates.getPreviousBucketStart( spreadStart, spread.getBucketType() );
            spread.addPeriod( prevStart.getTime() );
        }

        for ( SpreadFieldDef sfDef: baseSFDefList ) {
            // get field
            final int fieldIndex = spread.findField( sfDef.getSpreadFieldName() );
            final int fieldType = sfDef.getSpreadFieldType();
            final String blFieldName =  sfDef.getValueFieldName();

            // Each field walks the baseline's periods again. addPeriodValue adds any missing
            // periods, so the row's spread can grow to cover the baseline's dates.
            Iterator<SpreadPeriod> it = activitySpread.getSpreadIterator( false );
            while( it.hasNext() ) {
                SpreadPeriod period = it.next();
                this.addPeriodValue( spread, period, blFieldName, fieldIndex, fieldType );
            }
        }
    }

    /**
     * Rolls each assignment's spread into the matching activity fields, and marks which resource
     * types this activity has covered.
     */
    private void addAssignmentSpreads( final Spread spread, final List<Assignment> assignments,
            final List<ResourceType> thisActivityAssignmentTypes,
            final List<SpreadFieldDef> rollupSFDefList, final boolean bCumulative )
            throws PhoenixException {

        // A null list means the activity has no loaded assignments, so the resource type list
        // stays unchanged.
        if ( assignments == null )
            return;

        // Adds the leading period before the spread start, for the same carry-over as in
        // addBaselineSpreads.
        if ( bCumulative ) {
            final Date spreadStart = spread.getSpreadStart();
            final Date prevStart = this.bucketDates.getPreviousBucketStart( spreadStart, spread.getBucketType() );
            spread.addPeriod( prevStart.getTime() );
        }

        for ( Assignment assignment: assignments ) {
            // mark the resource type as covered by an assignment
            final ResourceType resourceType = assignment.getResourceType();
            // Removing the type tells the caller that this type's rollup fields came from
            // assignments, not from the activity's own values.
            if ( thisActivityAssignmentTypes.contains( resourceType ) ) {
                thisActivityAssignmentTypes.remove( resourceType );
            }

            ResourceAssignmentSpread assignmentSpread = assignment.getResourceAssignmentSpread();
            for ( SpreadFieldDef sfd: rollupSFDefList ) {
                // check that the field matches the resource type
                if ( sfd.getResourceType() == resourceType ) {
                } else {
                    continue;
                }

                // get field
                final int fieldIndex = spread.findField( sfd.getSpreadFieldName() );
                final int fieldType = sfd.getSpreadFieldType();
                final String assignmentFieldName =  sfd.getRollupFieldName();

                Iterator<SpreadPeriod> it = assignmentSpread.getSpreadIterator( false );
                while( it.hasNext() ) {
                    SpreadPeriod period = it.next();
                    this.addPeriodValue( spread, period, assignmentFieldName, fieldIndex, fieldType );
                }
            }
        }
    }

    /**
     * Finds or adds the target period for the source period's start, then reads units or cost,
     * cumulative or not depending on the spread. Other field types leave the value null and add
     * nothing. A field that is missing, or cumulative data that was not loaded, throws, and the
     * catches leave the spread unchanged for that period.
     */
    private void addPeriodValue( final Spread spread, final SpreadPeriod period, final String srcFieldName,
            final int targetFieldIndex, final int fieldType )
    {
        final Date periodStart = period.getSpreadPeriodStart();
        final int periodIndex = spread.addPeriod( periodStart.getTime() );
        PrmNumber value = null;

        try {
            if ( fieldType == FieldType.UNIT ) {
                if ( spread.isCumulativeData() )
                    value = period.getCumulativeUnits( srcFieldName );
                else
                    value = period.getUnits( srcFieldName );
            } else if ( fieldType == FieldType.COST ) {
                if ( spread.isCumulativeData() )
                    value = period.getCumulativeCost( srcFieldName );
                else
                    value = period.getCost( srcFieldName );
            }
            if ( value != null ){
                spread.addValue( periodIndex, targetFieldIndex, value.doubleValue() );

                // for cumulative data, carry the value before the spread start into the first period
                if ( spread.isCumulativeData() && periodStart.equals( spread.getSpreadStart() ) ) {
                    PrmNumber periodValue = null;
                    if ( fieldType == FieldType.UNIT )
                        periodValue = period.getUnits( srcFieldName );
                    else if ( fieldType == FieldType.COST )
                        periodValue = period.getCost( srcFieldName );

                    double startingValue = value.doubleValue();
                    if ( periodValue != null )
                        startingValue -= periodValue.doubleValue();
                    spread.addValue( 0, targetFieldIndex, startingValue );
                }
            }
        }
        catch ( SpreadFieldNotFoundException notFound )
        {
        }
        catch ( SpreadCumulativeDataNotLoadedException notLoaded )
        {
        }

    }

    /**
     * One pass over the rows sorts the baseline ids into self-baselined and other ids. It
     * classifies the fields when any row is its own baseline, then loads the needed activity
     * spreads into one map keyed by activity id.
     */
    private Map<ObjectId, Activity> loadBaselineActivities( PrmRowSet prs,
            List<SpreadFieldDef> baseSFDefList, List<SpreadFieldDef> base1SFDefList,
            Map<String, SpreadFieldDef> spreadFieldMap, List<SpreadFieldDef> includedBLFields,
            List<SpreadFieldDef> excludedBLFields, Map<String, Integer> fieldColMap,
            SpreadParam spreadParam ) throws SQLException, PrmRowSetException, PhoenixException
    {
        if ( baseSFDefList.size() <= 0 && base1SFDefList.size() <= 0 )
            return null;

        int colActivityId = ColumnFinder.findColumn( "ActivityId", fieldColMap );
        int colBLActivityId = ColumnFinder.findColumn( "BLActivityId", fieldColMap );
        int colBL1ActivityId = ColumnFinder.findColumn( "BL1ActivityId", fieldColMap );

        Set<String> nonSelfBaselineActivities = new HashSet<String>();
        Set<String> selfBaselineActivities = new HashSet<String>();

        // Moves the cursor before the first row so all rows are read; the main loop resets it
        // again afterwards.
        prs.beforeFirst();
        while( prs.next() ) {
            int activityId = prs.getInt( colActivityId );
            if ( baseSFDefList.size() > 0 ) {
                int blActivityId = prs.getInt( colBLActivityId );
                if ( !prs.wasNull() ) {
                    // Ids are kept as strings for the key OR clause, and the sets drop duplicates
                    // across rows and across both baselines.
                    if ( activityId != blActivityId ) {
                        nonSelfBaselineActivities.add( String.valueOf( blActivityId ) );
                    } else {
                        selfBaselineActivities.add( String.valueOf( blActivityId ) );
                    }
                }
            }
            if ( base1SFDefList.size() > 0 ) {
                int bl1ActivityId = prs.getInt( colBL1ActivityId );
                if ( !prs.wasNull() ) {
                    if ( activityId != bl1ActivityId ) {
                        nonSelfBaselineActivities.add( String.valueOf( bl1ActivityId) );
                    } else {
                        selfBaselineActivities.add( String.valueOf( bl1ActivityId ) );
                    }
                }
            }
        }

        // The included and excluded lists matter only for self-baselined rows, so they stay empty
        // when no row is its own baseline.
        if ( selfBaselineActivities.size() > 0 ) {
            this.classifyBaselineFields( spreadFieldMap, baseSFDefList, includedBLFields, excludedBLFields );
            this.classifyBaselineFields( spreadFieldMap, base1SFDefList, includedBLFields, excludedBLFields );
        }

        Map<ObjectId, Activity> blActivityMap = new HashMap<ObjectId, Activity>();
        // Excluded fields for self-baselined activities are loaded with the baseline flag off,
        // because their source is the activity itself.
        if ( excludedBLFields.size() > 0 ) {
            List<String> blFields = new ArrayList<String>();
            for ( SpreadFieldDef spDef : excludedBLFields ) {
                blFields.add( spDef.getValueFieldName() );
            }

            this.loadActivitiesByIds( blActivityMap, selfBaselineActivities, blFields, spreadParam, false );
        }

        // Other baseline activities are loaded with all value fields from both baseline lists and
        // the baseline flag on.
        if ( nonSelfBaselineActivities.size() > 0 ) {
            List<String> blFields = new ArrayList<String>();
            if ( baseSFDefList.size() > 0 ) {
                for ( SpreadFieldDef spDef : baseSFDefList) {
                    blFields.add( spDef.getValueFieldName() );
                }
            }
            if ( base1SFDefList.size() > 0 ) {
                for ( SpreadFieldDef spDef : base1SFDefList) {
                    blFields.add( spDef.getValueFieldName() );
                }
            }

            // Both loads write into the same map. An id that appears in both sets ends up holding
            // the activity from this second load.
            this.loadActivitiesByIds( blActivityMap, nonSelfBaselineActivities, blFields, spreadParam, true );
        }

        return blActivityMap;
    }

    /**
     * Only baseline fields whose value field is a known definition targeting PLANNED, BASELINE or
     * BASELINE1 are classified. They go to the included list when that value field was requested,
     * and to the excluded list otherwise. Other baseline fields land in neither list, so
     * self-baselined rows get no values for them.
     */
    private void classifyBaselineFields( final Map<String, SpreadFieldDef> spreadFieldMap,
            final List<SpreadFieldDef> baseSFDefList, List<SpreadFieldDef> includedBLFields, List<SpreadFieldDef> excludedBLFields )
    {
        for ( SpreadFieldDef baseSfd : baseSFDefList ) {
            final String baseFieldName = baseSfd.getValueFieldName();
            final SpreadFieldDef sfd = ActivitySpreadDef.findSpreadFieldDef( baseFieldName );
            if ( sfd != null
                && ( sfd.getSpreadTarget() == SpreadTarget.PLANNED || sfd.getSpreadTarget() == SpreadTarget.BASELINE || sfd.getSpreadTarget() == SpreadTarget.BASELINE1 ) )
            {
                if ( spreadFieldMap.containsKey( baseFieldName ) ) {
                    if ( !includedBLFields.contains( baseSfd ) )
                        includedBLFields.add( baseSfd );
                } else {
                    if ( !excludedBLFields.contains( baseSfd ) )
                        excludedBLFields.add( baseSfd );
                }
            }
        }
    }

    /**
     * Builds a SpreadParam over the given value field names and swaps it into the request while
     * the Activity DAO loads ActivityId and ActivitySpread for the ids through an OR clause on
     * task.task_id. The original option is restored in finally, and the loaded activities are
     * keyed by their id in the caller's map.
     */
    private void loadActivitiesByIds( Map<ObjectId, Activity> map, Set<String> set,
            List<String> list, SpreadParam param, boolean isBaseline )
        throws PhoenixException
    {
        String[] fieldNames = new String[list.size()];
        fieldNames = list.toArray( fieldNames );

        SpreadParam blParam = new SpreadParam( fieldNames,
            param.m_bucketType, param.m_cumulative, param.m_startDate, param.m_endDate );
        blParam.m_isBaseline = isBaseline;

        final PRequestOptions requestOptions = this.transaction.getRequest().getRequestOptions();
        SpreadParam option = (SpreadParam) requestOptions.getOption( PRequestOptionItem.SPREAD_PARAM );
        Activity[] activitys = null;

        try {
            requestOptions.setOption( PRequestOptionItem.SPREAD_PARAM, blParam );

            final String keyORClause = SQLStatementUtil.getKeyORClause( "task.task_id", set );
            activitys = ServerDAOFactory.getInstance().getDAO( Activity.class )
                .load( this.transaction, "ActivityId,ActivitySpread", keyORClause, null, blParam );
        } finally {
            requestOptions.setOption( PRequestOptionItem.SPREAD_PARAM, option );
        }

        if ( activitys != null ) {
            for( Activity activity : activitys ) {
                map.put( activity.getActivityId(), activity );
            }
        }
    }

    /**
     * Groups assignments by activity id in load order. A null array gives a null map, which
     * getActivityAssignments treats as having no assignments.
     */
    private Map<ObjectId, List<Assignment>> groupAssignmentsByActivity( final Assignment[] rollupAssignments )
        throws PhoenixException
    {
        if ( rollupAssignments != null ) {
            Map<ObjectId, List<Assignment>> map = new HashMap<ObjectId, List<Assignment>>();

            for ( Assignment assignment : rollupAssignments ) {
                ObjectId activityId = assignment.getActivityId();
                List<Assignment> la = map.get( activityId );
                if ( la == null ) {
                    la = new ArrayList<Assignment>();
                    map.put( activityId, la );
                }
                la.add( assignment );
            }
            return map;
        } else {
            return null;
        }
    }

    /**
     * Wraps the id in an ObjectId to match the map's keys. A null map returns null.
     */
    private List<Assignment> getActivityAssignments( final Map<ObjectId, List<Assignment>> map, final long actId )
        throws PhoenixException
    {
        if ( map != null ) {
            final ObjectId activityId = new ObjectId( Long.valueOf( actId ) );
            return map.get( activityId );
        } else {
            return null;
        }
    }

    /**
     * Builds the assignment filter. With fewer than three resource types, a type restriction is
     * added in front of the id filter. Example: types X and Y give "((taskrsrc.rsrc_type='X') or
     * (taskrsrc.rsrc_type='Y')) and task.task_id IN (filter) ORDER BY task.task_id". With three or
     * more types there is no type restriction.
     */
    private Map<ObjectId, List<Assignment>> loadRollupAssignments( final List<SpreadFieldDef> list,
            final List<ResourceType> resourceTypes, SpreadParam param )
        throws PhoenixException
    {
        StringBuilder builder = new StringBuilder();
        if ( resourceTypes.size() < 3) {
            builder.append("(");
            for ( int i=0; i < resourceTypes.size(); i++ ) {
                if ( i > 0) {
                    builder.append(" or ");
                }
                builder.append("(taskrsrc.rsrc_type='");
                builder.append(resourceTypes.get(i).toString());
                builder.append( "')" );
            }
            builder.append(") and ");
        }
        builder.append( "task.task_id IN (");
        builder.append( this.activityFilter );
        builder.append( ") ORDER BY task.task_id" );

        return groupAssignmentsByActivity(ServerDAOFactory.getInstance().getDAO( Assignment.class )
                .load(this.transaction, "ActivityId,ResourceType,ResourceAssignmentSpread", builder.toString(), this.bindParams, param));
    }

    /**
     * Returns the types in the same order as the names. Every name must resolve to a definition,
     * because the lookup result is dereferenced directly.
     */
    private int[] getSpreadFieldTypes( String[] spreadFields )
    {
        int[] types = new int[spreadFields.length];
        for ( int i = 0; i < spreadFields.length; i++ ) {
            SpreadFieldDef sfDef = ActivitySpreadDef.findSpreadFieldDef( spreadFields[i]);
            types[i] = sfDef.getSpreadFieldType();
        }
        return types;
    }

    /*
     * Add dependent spread fields (like units, cost) to the other spread fields
     */
    public static String[] addDependentSpreadFields( final String[] spreadFields,
        final List<SpreadFieldDef> sumSFDefList )
    {
        // Keeps the first-seen order and drops repeated names, so each field appears once in the
        // Spread's columns.
        List<String> spreadFieldList = new ArrayList<String>();

        for ( String spreadField: spreadFields ) {
            addSpreadFieldWithDependents( spreadFieldList, spreadField, sumSFDefList );
        }

        return spreadFieldList.toArray( new String[spreadFieldList.size()] );
    }

    /*
     * Recursively add dependencies
     */
    private static void addSpreadFieldWithDependents( List<String> spreadFieldList,
        String spreadField, List<SpreadFieldDef> sumSFDefList )
    {
        // The name is recorded before its dependents are visited, so repeated names and dependency
        // cycles end here instead of recursing forever.
        if ( spreadFieldList.contains(spreadField) )
            return;

        spreadFieldList.add(spreadField);

        SpreadFieldDef spreadFieldDef = ActivitySpreadDef.findSpreadFieldDef( spreadField );
        // Only definitions with a non-null dependents array go into the sum list, and only after
        // all their dependents have been added to the field list.
        String[] depFields = spreadFieldDef.getDependentFields();
        if ( depFields != null ) {
            for ( String depField: depFields ) {
                addSpreadFieldWithDependents( spreadFieldList, depField, sumSFDefList );
            }
            if ( !sumSFDefList.contains(spreadFieldDef) )
                sumSFDefList.add( spreadFieldDef );
        }
    }
    /**** End : Spread Calculation Code ****/
}
