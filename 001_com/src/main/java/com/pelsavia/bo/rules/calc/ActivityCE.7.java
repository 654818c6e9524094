package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Calculate function for Activity
 *
 */
public class ActivityCE extends OriCalculateEngine
{
    /*
     * Cached Assignments rows used for calculation purposes.
     */
    private PrmRowSet rowSet = null;

    /*
     * Flag to indicate if Assignments have been already loaded.
     */
    private boolean assignmentsLoaded = false;

    /*
     * Flag to indicate if financial fields have been requested.
     */
    private boolean financialFieldsShown = false;

    /*
     * Activity expenses keyed by activity object id.
     */
    private Map<ObjectId, List<ActivityExpense>> activityExpenses;

    /*
     * Stores the BaselineProjectInfo classes for looking up baseline
     * data.
     */
    private BaselineProjectInfo baselineProjectInfo;

    /**
     * Calculate the Costs.
     *
     * @param  PrmRowSet    DB Rows.
     * @param  Map          TargetField to PrmRowSet column number Map.
     * @throws com.pelsavia.PhoenixException
     */
    public void calc_Costs(PrmRowSet prs, Map<String,Integer> htFieldToColNo)
    throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // Planned
        final int iCol_ATK_PlannedLaborCost = findFieldColumn(55, htFieldToColNo);
        final int iCol_ATK_PlannedNonLaborCost = findFieldColumn(56, htFieldToColNo);
        final int iCol_ATK_PlannedMaterialCost = findFieldColumn(57, htFieldToColNo);
        
        // Actual
        final int iCol_ATK_ActualLaborCost = findFieldColumn(66, htFieldToColNo);
        final int iCol_ATK_ActualNonLaborCost = findFieldColumn(67, htFieldToColNo);
        final int iCol_ATK_ActualMaterialCost = findFieldColumn(68, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodLaborCost = findFieldColumn(70, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodNonLaborCost = findFieldColumn(71, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodMaterialCost = findFieldColumn(72, htFieldToColNo);
        
        // Remaining
        final int iCol_ATK_RemainingLaborCost = findFieldColumn(84, htFieldToColNo);
        final int iCol_ATK_RemainingNonLaborCost = findFieldColumn(86, htFieldToColNo);
        final int iCol_ATK_RemainingMaterialCost = findFieldColumn(88, htFieldToColNo);
        final int iCol_ATK_RemainingLateLaborCost = findFieldColumn(85, htFieldToColNo);
        final int iCol_ATK_RemainingLateNonLaborCost = findFieldColumn(87, htFieldToColNo);
        final int iCol_ATK_RemainingLateMaterialCost = findFieldColumn(89, htFieldToColNo);

        // These unit columns are read only for the rate-times-units estimates. When a units column
        // is missing, the estimate reads whatever column number findFieldColumn returned.
        final int iCol_ATK_PlannedLaborUnits = findFieldColumn(51, htFieldToColNo);
        final int iCol_ATK_PlannedNonLaborUnits = findFieldColumn(52, htFieldToColNo);
        final int iCol_ATK_ActualLaborUnits = findFieldColumn(63, htFieldToColNo);
        final int iCol_ATK_ActualNonLaborUnits = findFieldColumn(64, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodLaborUnits = findFieldColumn(163, htFieldToColNo);
        final int iCol_ATK_ActualThisPeriodNonLaborUnits = findFieldColumn(164, htFieldToColNo);
        final int iCol_ATK_RemainingLaborUnits = findFieldColumn(79, htFieldToColNo);
        final int iCol_ATK_RemainingNonLaborUnits = findFieldColumn(81, htFieldToColNo);
        final int iCol_ATK_RemainingLateLaborUnits = findFieldColumn(80, htFieldToColNo);
        final int iCol_ATK_RemainingLateNonLaborUnits = findFieldColumn(82, htFieldToColNo);
        
        // rate used for the naive cost calculation
        int iRate_ATK_DefPrice = findFieldColumn(38, htFieldToColNo);
        
        // Its values are compared with the assignments' ActivityId in both passes.
        final int iCol_ATK_ActivityId = findFieldColumn(0, htFieldToColNo);

        /*
         * Assumptions made and strategy followed:
         *  - assignments are sorted on ActivityId
         *  - ActivityId is key in dbRowSet. Unique
         *  - if no assignments tied to activity calculation would be naive Rate_DefPrice * Units
         */
        /*
         * The list contains the activityIds for which costs have been
         * set.
         */
        final List<String> alHasSetValues = new ArrayList<String>();
        
        // move to the first row of the current row set
        prs.first();
        
        //get row set for this assignment for the activities in this layout
        PrmRowSet prsAssignments = loadAssignments(prs, htFieldToColNo);
        
        if ((prsAssignments != null) && (prsAssignments.size()>0)) {
            // create key mapping across both row sets
            PrmRowSetKeyColumn prsKC = new PrmRowSetKeyColumn(prs);
            // Keys prs by its ActivityId column, so each assignment group can jump straight to its
            // activity row.
            prsKC.setKeyColumn(iCol_ATK_ActivityId);

                final int iCol_ATS_ActivityId = prsAssignments.findColumn(AssignmentDef.FLD_ActivityId);
                final int iCol_ATS_PlannedCost = prsAssignments.findColumn(AssignmentDef.FLD_PlannedCost);
                final int iCol_ATS_ActualCost = prsAssignments.findColumn(AssignmentDef.FLD_ActualCost);
                final int iCol_ATS_ActualThisPeriodCost = prsAssignments.findColumn(AssignmentDef.FLD_ActualThisPeriodCost);
                final int iCol_ATS_RemainingCost = prsAssignments.findColumn(AssignmentDef.FLD_RemainingCost);
                final int iCol_ATS_ResourceType = prsAssignments.findColumn(AssignmentDef.FLD_ResourceType);
                
                double dPlannedLaborCost = 0d;
                double dActualLaborCost =  0d;
                double dActualThisPeriodLaborCost =  0d;
                double dRemainingLaborCost = 0d;

                double dPlannedNonLaborCost = 0d;
                double dActualNonLaborCost =  0d;
                double dActualThisPeriodNonLaborCost =  0d;
                double dRemainingNonLaborCost = 0d;

                double dPlannedMaterialCost = 0d;
                double dActualMaterialCost =  0d;
                double dActualThisPeriodMaterialCost =  0d;
                double dRemainingMaterialCost = 0d;

                double dRemainingLaborLateCost = 0d;
                double dRemainingNonLaborLateCost = 0d;
                double dRemainingMaterialLateCost = 0d;
                
                int iCurrActivityId = -1;
                boolean bNextRow = true;
                boolean bFirstRow = true;
                boolean bLaborResourceSeen = false;
                boolean bNonLaborResourceSeen = false;
                boolean bMaterialResourceSeen = false;
                
                // The size() > 0 check above guarantees a first row, so the cursor is moved onto
                // it here and its ActivityId primes the look-ahead in the loop.
                prsAssignments.next();
                int iNextActivityId = prsAssignments.getInt(iCol_ATS_ActivityId);
                
                while (bNextRow) {
                    int iPrevActivityId = iCurrActivityId;
                    iCurrActivityId = iNextActivityId;
                    
                    // Adds this assignment's costs to the current activity's totals. The bFirstRow
                    // test is what lets the first assignment of each new activity in. At that
                    // point iPrevActivityId still holds the previous activity's id, so the
                    // equality test alone would skip the row.
                    if ((iPrevActivityId == iCurrActivityId) || (iPrevActivityId == -1) || bFirstRow) {                        
                        ResourceType assignmentResourceType = 
                                ResourceType.getResourceType(prsAssignments.getString(iCol_ATS_ResourceType));
                        
                        if (assignmentResourceType == ResourceType.LABOR) {
                            if (!bLaborResourceSeen) {
                                bLaborResourceSeen = true;
                            }
                    
                            // A column number of 0 or less means the field was not requested, so
                            // it is neither summed nor written. The same test guards every cost
                            // field in this method.
                            if (iCol_ATK_PlannedLaborCost > 0)
                                dPlannedLaborCost += prsAssignments.getDouble(iCol_ATS_PlannedCost);
                            if (iCol_ATK_ActualLaborCost > 0)
                                dActualLaborCost += prsAssignments.getDouble(iCol_ATS_ActualCost);
                            if (iCol_ATK_ActualThisPeriodLaborCost > 0)
                                dActualThisPeriodLaborCost += prsAssignments.getDouble(iCol_ATS_ActualThisPeriodCost);
                            if (iCol_ATK_RemainingLaborCost > 0)
                                dRemainingLaborCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                            // The late remaining cost is summed from the same RemainingCost column
                            // as the regular remaining cost, so the two totals are equal whenever
                            // both columns are requested.
                            if (iCol_ATK_RemainingLateLaborCost > 0)
                                dRemainingLaborLateCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                        }
                        else if (assignmentResourceType == ResourceType.NONLABOR) {
                            if (!bNonLaborResourceSeen) {
                                bNonLaborResourceSeen = true;
                            }

                            if (iCol_ATK_PlannedNonLaborCost > 0)
                                dPlannedNonLaborCost += prsAssignments.getDouble(iCol_ATS_PlannedCost);
                            if (iCol_ATK_ActualNonLaborCost > 0)
                                dActualNonLaborCost += prsAssignments.getDouble(iCol_ATS_ActualCost);
                            if (iCol_ATK_ActualThisPeriodNonLaborCost > 0)
                                dActualThisPeriodNonLaborCost += prsAssignments.getDouble(iCol_ATS_ActualThisPeriodCost);
                            if (iCol_ATK_RemainingNonLaborCost > 0)
                                dRemainingNonLaborCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                            if (iCol_ATK_RemainingLateNonLaborCost > 0)
                                dRemainingNonLaborLateCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                        }
                        else if (assignmentResourceType == ResourceType.MATERIAL) {
                            if (!bMaterialResourceSeen) {
                                bMaterialResourceSeen = true;
                            }
                            
                            if (iCol_ATK_PlannedMaterialCost > 0)
                                dPlannedMaterialCost += prsAssignments.getDouble(iCol_ATS_PlannedCost);
                            if (iCol_ATK_ActualMaterialCost > 0)
                                dActualMaterialCost += prsAssignments.getDouble(iCol_ATS_ActualCost);
                            if (iCol_ATK_ActualThisPeriodMaterialCost > 0)
                                dActualThisPeriodMaterialCost += prsAssignments.getDouble(iCol_ATS_ActualThisPeriodCost);
                            if (iCol_ATK_RemainingMaterialCost > 0)
                                dRemainingMaterialCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                            if (iCol_ATK_RemainingLateMaterialCost > 0)
                                dRemainingMaterialLateCost += prsAssignments.getDouble(iCol_ATS_RemainingCost);
                        }
                        
                        bFirstRow = false;
                    }

                    // Look-ahead read. On the last row, iNextActivityId keeps its old value and
                    // bNextRow turns false, which forces the final group to be flushed below.
                    if (prsAssignments.next())
                        iNextActivityId = prsAssignments.getInt(iCol_ATS_ActivityId);
                    else
                        bNextRow = false;

                    // Closes the current activity's group when the next assignment belongs to
                    // another activity or there are no more rows. This only groups correctly
                    // because loadAssignments orders the rows by ActivityId. If that ORDER BY is
                    // dropped, one activity's assignments are split across groups, and a later
                    // group overwrites the earlier totals.
                    if ((iNextActivityId != iCurrActivityId) || (!bNextRow)) {
                        // all assignments of this activity are summed; store its costs
                        alHasSetValues.add(String.valueOf(iCurrActivityId));
                        
                        // find matching prs activity record
                        int iRowNum = prsKC.findRowByKey(iCurrActivityId);
                        // A non-positive row number means the activity is not in prs, so nothing
                        // is written. Its id is still recorded as handled, which does not matter
                        // because the fallback pass below only visits rows of prs.
                        if (iRowNum > 0) {
                            prs.absolute(iRowNum);
                            double dRate_ATK_DefPrice = prs.getDouble(iRate_ATK_DefPrice);
                
                            // if no resource driven value a naive calculation by activity rate and units
                            if (!bLaborResourceSeen) {
                                // Labor and nonlabor costs with no matching assignment fall back
                                // to rate times units, e.g. rate 50 and 8 planned labor units
                                // gives 400. Material has no fallback here and keeps its summed
                                // value, which is 0 when no material assignment was seen.
                                if (iCol_ATK_PlannedLaborCost > 0 )
                                    dPlannedLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedLaborUnits);
                                if (iCol_ATK_ActualLaborCost > 0 )
                                    dActualLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualLaborUnits);
                                if (iCol_ATK_ActualThisPeriodLaborCost > 0 )
                                    dActualThisPeriodLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodLaborUnits);
                                if (iCol_ATK_RemainingLaborCost > 0 )
                                    dRemainingLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLaborUnits);
                                if (iCol_ATK_RemainingLateLaborCost > 0 )
                                    dRemainingLaborLateCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateLaborUnits);
                            }
                            
                            // if no resource driven value a naive calculation by activity rate and units
                            if (!bNonLaborResourceSeen) {
                                if (iCol_ATK_PlannedNonLaborCost > 0 )
                                    dPlannedNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedNonLaborUnits);
                                if (iCol_ATK_ActualNonLaborCost > 0 )
                                    dActualNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualNonLaborUnits);
                                if (iCol_ATK_ActualThisPeriodNonLaborCost > 0 )
                                    dActualThisPeriodNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodNonLaborUnits);
                                if (iCol_ATK_RemainingNonLaborCost > 0 )
                                    dRemainingNonLaborCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingNonLaborUnits);
                                if (iCol_ATK_RemainingLateNonLaborCost > 0 )
                                    dRemainingNonLaborLateCost = dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateNonLaborUnits);
                            }
                            
                            // Writes all totals into the activity's row in prs. The cursor was
                            // moved there by absolute() just above, and the updates depend on it
                            // staying there.
                            if (iCol_ATK_PlannedLaborCost > 0)
                                prs.updateDouble(iCol_ATK_PlannedLaborCost, dPlannedLaborCost);
                            if (iCol_ATK_PlannedNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_PlannedNonLaborCost, dPlannedNonLaborCost);
                            if (iCol_ATK_PlannedMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_PlannedMaterialCost, dPlannedMaterialCost);
                            if (iCol_ATK_ActualLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualLaborCost, dActualLaborCost);
                            if (iCol_ATK_ActualNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualNonLaborCost, dActualNonLaborCost);
                            if (iCol_ATK_ActualMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_ActualMaterialCost, dActualMaterialCost);
                            if (iCol_ATK_ActualThisPeriodLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualThisPeriodLaborCost, dActualThisPeriodLaborCost);
                            if (iCol_ATK_ActualThisPeriodNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_ActualThisPeriodNonLaborCost, dActualThisPeriodNonLaborCost);
                            if (iCol_ATK_ActualThisPeriodMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_ActualThisPeriodMaterialCost, dActualThisPeriodMaterialCost);
                            if(iCol_ATK_RemainingLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLaborCost, dRemainingLaborCost);
                            if(iCol_ATK_RemainingNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingNonLaborCost, dRemainingNonLaborCost);
                            if(iCol_ATK_RemainingMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingMaterialCost, dRemainingMaterialCost);
                            if(iCol_ATK_RemainingLateLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLateLaborCost, dRemainingLaborLateCost);
                            if(iCol_ATK_RemainingLateNonLaborCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLateNonLaborCost, dRemainingNonLaborLateCost);
                            if(iCol_ATK_RemainingLateMaterialCost > 0)
                                prs.updateDouble(iCol_ATK_RemainingLateMaterialCost, dRemainingMaterialLateCost);
                        }

                        // reset values
                        dPlannedLaborCost = 0d;
                        dActualLaborCost =  0d;
                        dActualThisPeriodLaborCost =  0d;
                        dRemainingLaborCost = 0d;

                        dPlannedNonLaborCost = 0d;
                        dActualNonLaborCost =  0d;
                        dActualThisPeriodNonLaborCost =  0d;
                        dRemainingNonLaborCost = 0d;

                        dPlannedMaterialCost = 0d;
                        dActualMaterialCost =  0d;
                        dActualThisPeriodMaterialCost =  0d;
                        dRemainingMaterialCost = 0d;

                        dRemainingMaterialLateCost = 0d;
                        dRemainingNonLaborLateCost = 0d;
                        dRemainingLaborLateCost = 0d;
                        
                        // reset counters
                        bFirstRow = true;
                        // The seen flags must be cleared together with the sums. Otherwise the
                        // next activity would skip its rate-times-units fallback because of the
                        // previous activity's resources.
                        bLaborResourceSeen = false;
                        bNonLaborResourceSeen = false;
                        bMaterialResourceSeen = false;
                    }
                }
            }
        // if no assignments then simple equation Rate_DefPrice * Units for cost
        prs.beforeFirst();
        // Second pass over every row, run whether or not any assignments were found. It fills in
        // the activities the first pass did not set.
        double dRate_ATK_DefPrice;
        while (prs.next()) {
            dRate_ATK_DefPrice = prs.getDouble(iRate_ATK_DefPrice);
            // Ids were recorded with String.valueOf of an int, so a row is matched only when the
            // ActivityId column's string form is the same plain decimal text. Rows without summed
            // assignments get rate times units for labor and nonlabor costs.
            if (!alHasSetValues.contains(prs.getString(iCol_ATK_ActivityId))) {
                if (iCol_ATK_PlannedLaborCost > 0)
                    prs.updateDouble(iCol_ATK_PlannedLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedLaborUnits));
                if (iCol_ATK_PlannedNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_PlannedNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_PlannedNonLaborUnits));
                // Material costs have no rate-based estimate, so activities without assignments
                // get 0.
                if (iCol_ATK_PlannedMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_PlannedMaterialCost, 0d);
                if (iCol_ATK_ActualLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualLaborUnits));
                if (iCol_ATK_ActualNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualNonLaborUnits));
                if (iCol_ATK_ActualMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_ActualMaterialCost, 0d);
                if (iCol_ATK_ActualThisPeriodLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualThisPeriodLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodLaborUnits));
                if (iCol_ATK_ActualThisPeriodNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_ActualThisPeriodNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_ActualThisPeriodNonLaborUnits));
                if (iCol_ATK_ActualThisPeriodMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_ActualThisPeriodMaterialCost, 0d);
                if(iCol_ATK_RemainingLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLaborUnits));
                if(iCol_ATK_RemainingNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingNonLaborUnits));
                if(iCol_ATK_RemainingMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingMaterialCost, 0d);
                if(iCol_ATK_RemainingLateLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLateLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateLaborUnits));
                if(iCol_ATK_RemainingLateNonLaborCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLateNonLaborCost, dRate_ATK_DefPrice * prs.getDouble(iCol_ATK_RemainingLateNonLaborUnits));
                if(iCol_ATK_RemainingLateMaterialCost > 0)
                    prs.updateDouble(iCol_ATK_RemainingLateMaterialCost, 0d);
            }
        }
    }

    /**
     * Loads the Assignments for the activities in the given rows, reusing
     * the previously loaded Assignments where possible.
     *
     * @param  PrmRowSet    DB Rows.
     * @param  Map          TargetField to PrmRowSet column number Map.
     * @return PrmRowSet for the assignments in this DB Rows.
     */
    private PrmRowSet loadAssignments(PrmRowSet prs, Map<String,Integer> htFieldToColNo)
    throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // The caller's cursor position is saved here and put back in the finally block.
        // collectKeyValues and appendProjectClause both move the cursor.
        final int iCurrentRow = prs.getRow();
        try {
            final int colTaskCode = findFieldColumn(45, htFieldToColNo);
            final String requestedFields = getRequestedColumns();
            
            // Requesting either planned-value field switches on financial mode. Once set, the flag
            // is never cleared in this class, and the baseline info is loaded before any key sets
            // are sized.
            if (requestedFields.indexOf(ActivityDef.FLD_PlannedValueCost) != -1
                    || requestedFields.indexOf(ActivityDef.FLD_PlannedValueLaborUnits) != -1) {
                    // This sets the financialFieldsShown flag to TRUE.
                    financialFieldsShown = true;
                    // This ensures that the BaselineProjectInfo is available.
                    ensureBaselineProjectInfo(htFieldToColNo, prs);
            }
            
            // if no financial fields are requested, reuse the previous rows and reset back to the first row;
            // also reuse if financial fields are requested and assignments are already loaded
            if ((rowSet != null) &&
                ((!financialFieldsShown) ||
                 (financialFieldsShown && assignmentsLoaded))) {
                        // Returns the cached assignments, rewound to before the first row, so
                        // calc_Costs's first next() lands on row one. The cache is ignored only in
                        // financial mode before assignments have been loaded once.
                        rowSet.beforeFirst();
                        return rowSet;
                        }
            /*
             * Set of key values for each desired project task to load the
             * corresponding Assignments.
             */
            Set<Object> taskKeys = null;
            /*
             * Alternate keys, collected when the project id column is present.
             */
            HashSet<Object> alternateKeys = null;
            
            /*
             * Project ids whose tasks are matched by task code, collected
             * when baseline data and the task code column are present.
             */
            Set<Object> projIds = null;
            
            final int iCol_ProjectId = findFieldColumn(4, htFieldToColNo);
            PRequestOptions requestOptions = context.getPTransaction()
                .getRequest().getRequestOptions();
            
            // keys are only collected for API requests
            if ((requestOptions != null) &&
                 (requestOptions.getOption(PRequestOptionItem.API) != null)) {

                // Keys are gathered only for API requests. For other requests, taskKeys stays null
                // and the filter below falls back to buildTaskIdFilterQuery with bind parameters.
                taskKeys = new HashSet<Object>();
                if (iCol_ProjectId > 0) {
                    // alternateKeys is non-null only when an API request has a project id column.
                    // That also stops the single-project clause in the non-financial branch from
                    // being added.
                    alternateKeys = new HashSet<Object>();
                    if ((baselineProjectInfo != null) && (colTaskCode > 0)) {
                        projIds = new HashSet<Object>();
                    }
                }
                collectKeyValues(prs, htFieldToColNo, taskKeys, alternateKeys, projIds);
            }
            // Restores the row moved by collectKeyValues before appendProjectClause reads the
            // project id of the current row.
            prs.absolute(iCurrentRow);
            
            StringBuilder sb = new StringBuilder();

            /*
             * The filter is built from two clauses.  If the first is not
             * built from the collected keys, a bind parameter list is used
             * instead.  The second clause is ANDed to the first iff it is
             * created.
             */
            PrmBindParam[] bindParams = null;
            StringBuilder filters = null;
            
            if ((taskKeys != null) && (taskKeys.size() > 0)) {
                // Opens two parentheses that are closed at the "done parent activity id set" and
                // "done overall" appends.
                sb.append("(ActivityId IN (SELECT task_id FROM task WHERE ");
                sb.append(buildKeyClause("task", taskKeys, alternateKeys));
            }
            else {
                String taskIdFilter = buildTaskIdFilterQuery();
                if (taskIdFilter != null) {
                    sb.append("(ActivityId IN (").append(taskIdFilter);
                }
                // Bind parameter set 1 goes with the task id filter query. It may be replaced by
                // set 2 in the financial branch below.
                bindParams = getBindParams(1);
            }

            // if financial fields are requested, also load the assignments of the tasks
            // that share a task code with the requested tasks
            if (financialFieldsShown) {
                /*
                 * Marks the assignments as loaded so that later calls reuse them.
                 */
                assignmentsLoaded = true;

                if (baselineProjectInfo != null) {
                    if ((iCol_ProjectId > 0) && (colTaskCode > 0)) {
                        if ((taskKeys != null) && (taskKeys.size() > 0)) {
                            // Only if projIds is non-empty
                            if ((projIds != null) && (projIds.size() > 0)) {
                                // Adds the tasks in the collected projects that share a task_code
                                // with a requested task. Assignments of matching tasks in other
                                // projects, such as baselines, are then loaded as well.
                                sb.append(" UNION SELECT task.task_id FROM task, task alias_task WHERE "
                                      + "task.task_code=alias_task.task_code AND (");
                                
                                sb.append(SQLStatementUtil
                                      .getKeyORClause("task.proj_id", projIds));
                                sb.append(" AND alias_task.task_id IN (SELECT task_id FROM task WHERE ");
                                sb.append(buildKeyClause("task", taskKeys, alternateKeys));
                                sb.append("))");
                            }
                        }
                        else {
                            // Without API keys, project ids and alternate keys are collected here
                            // from every row. Nothing is passed for the task keys.
                            Set<Object> forProjectId = new HashSet<Object>();
                            HashSet<Object> forTaskCode = new HashSet<Object>();

                            collectKeyValues(prs, htFieldToColNo, null, forTaskCode, forProjectId);

                            if (forProjectId.isEmpty() == false) {
                                sb.append(" UNION SELECT task.task_id FROM task, task alias_task WHERE "
                                      + "task.task_code=alias_task.task_code AND (");
                                sb.append(SQLStatementUtil
                                      .getKeyORClause("task.proj_id", forProjectId));
                                
                                String taskCodeAlias = getTaskCodeAlias();
                                // The alias restriction is added only when a non-empty task code
                                // alias exists. Without it, the union matches every task in the
                                // collected projects that shares any task code.
                                if (taskCodeAlias != null && taskCodeAlias.length() > 0) {
                                    final String filter4Alias =
                                            buildTaskIdFilterQuery();
                                    if (filter4Alias != null) {
                                        sb.append(" AND alias_task.task_id IN (").append(filter4Alias).append(")");
                                    }
                                }
                                
                                sb.append("))");

                                filters = new StringBuilder(50);
                                // select only the Assignments that belong to these projects
                                forProjectId.addAll(forTaskCode);
                                filters.append(" AND (").append(SQLStatementUtil
                                   .getKeyORClause(ActivityDef.FLD_ProjectId, forProjectId));

                                // add in the remaining parameters to the bind parameter list
                                bindParams = getBindParams(2);
                            }
                        }
                    }
                }
            }
            else {
            
                // restrict to the project when all rows share one project id
                if ((iCol_ProjectId > 0) && (alternateKeys == null)) {
                    // In non-financial mode, the assignment query is narrowed to one project, but
                    // only when every row of prs has the same project id.
                    filters = new StringBuilder(50);
                    appendProjectClause(prs, iCurrentRow, iCol_ProjectId, filters);
                }
            }
            
            // Closes the ActivityId IN subquery.
            sb.append(")");  // done parent activity id set
            if (filters != null) {
                // An empty filters buffer adds nothing, so the outer parenthesis closes right
                // after the ActivityId clause.
                if (filters.length() > 0)
                    sb.append(filters);
            }
            sb.append(")");  // done overall

            // assignments must be ordered by ActivityId
            rowSet = BOEngineFactory.createCalculateEngine(context, AssignmentDef.ASSIGNMENT_BO_NAME)
                .getObjects(AssignmentDef.ASSIGNMENT_BO_NAME,
                             "ActivityId,CalendarId,PlannedStart,PlannedFinish,"
                             + "ActualStart,ActualFinish,"
                             + "RemainingStart,RemainingFinish,"
                             + "StartDate,FinishDate,"
                             + "PlannedUnits,ActualUnits," +
                             "RemainingUnits,PlannedCost,ActualCost,"
                             + "RemainingCost,"
                             + "AtCompletionUnits,AtCompletionCost,"
                             + "ActualThisPeriodCost,ResourceType,ResourceTimesheetFlag,"
                             + "CurveId,PlannedCurve,ActualCurve,"
                             + "RemainingCurve",
                             sb.append(" ORDER BY ActivityId").toString(),
                             bindParams,
                             null , null);
            return rowSet;
        }
        finally {
            prs.absolute(iCurrentRow);
        }
    }

    /**
     * Appends a string to 'sb' corresponding to a clause to filter
     * assignments based on the found value for column 'iCol_ProjectId',
     * if all rows share that value.
     *
     * @param prs
     * @param iRow Current row in the given rowset.
     * @param iCol_ProjectId
     * @param sb
     * @throws PrmRowSetException
     */
    protected void appendProjectClause(PrmRowSet prs, int iRow,
                                       int iCol_ProjectId, StringBuilder sb)
        throws PrmRowSetException {
    
            String id = prs.getString(iCol_ProjectId);
            // Compares each row from row 2 onward with the id read at the current row. Any
            // difference clears id, and no clause is appended.
            for (int i = 2; i <= prs.size(); i++) {
                prs.absolute(i);
                if (!(id.equals(prs.getString(iCol_ProjectId)))) {
                    id = null;
                    break;
                }
            }
            if (id != null) {
                sb.append(" AND (ProjectId=")
                .append(prs.getString(iCol_ProjectId)).append(")");
            }
            // Puts the cursor back on the caller's row, because the scan above leaves it on the
            // last row or on the first mismatch.
            prs.absolute(iRow);
    }
}
