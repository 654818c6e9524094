package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class ActivityCE extends OriCalculateEngine
{
  private Map<ObjectId, List<ActivityExpense>> expensesByActivity;
  private boolean financialFieldsShown;
  private BaselineProjectInfo baselineProjectInfo;

  /**
   * EAC = ACWP + ETC on each row. The ETC column must already hold values, so
   * calc_EstimateToComplete has to run first.
   */
  public void calc_EstimateAtCompletionCost(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colEAC = getFieldColumn(224, fieldColMap);
    int colACWP = getFieldColumn(69, fieldColMap);
    int colETC = getFieldColumn(226, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colEAC, prs.getDouble(colACWP) + prs.getDouble(colETC));
    }
  }

  /**
   * Labor-unit EAC = actual labor units + ETC labor units. It relies on the ETC labor-unit column
   * being filled first.
   */
  public void calc_EstimateAtCompletionLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colEACLU = getFieldColumn(225, fieldColMap);
    int colACWPLU = getFieldColumn(63, fieldColMap);
    int colETCLU = getFieldColumn(227, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colEACLU, prs.getDouble(colACWPLU)
          + prs.getDouble(colETCLU));
    }
  }

  /**
   * Estimate to complete per row. The REMAINING_COST_FOR_ACTIVITY type takes remaining cost as it
   * is. Other types use performance factor times (budget at completion - earned value). Example:
   * PF 1/CPI with CPI 0.8, BAC 1000 and EV 600 gives 1.25 * 400 = 500. An unmatched type leaves
   * the factor at 0.0, so ETC becomes 0.
   */
  public void calc_EstimateToComplete(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colETC = getFieldColumn(226, fieldColMap);
    int colRemainingCost = getFieldColumn(90, fieldColMap);
    int colEarnedValueETCComputeType = getFieldColumn(198, fieldColMap);
    int colEarnedValueETCUserValue = getFieldColumn(199, fieldColMap);
    int colBudgetAtCompletion = getFieldColumn(207, fieldColMap);
    int colEarnedValueCost = getFieldColumn(222, fieldColMap);
    int colCPI = getFieldColumn(214, fieldColMap);
    int colSPI = getFieldColumn(233, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dETC;
      double dPF = 0.0;// performance factor
      EarnedValueETCComputeType evEtcCompType = EarnedValueETCComputeType
          .getEarnedValueETCComputeType(prs
              .getString(colEarnedValueETCComputeType));
      if (evEtcCompType == EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY)
      {
        dETC = prs.getDouble(colRemainingCost);
      } else
      {
        if (evEtcCompType == EarnedValueETCComputeType.PF_1)// 1.0
        {
          dPF = 1.0;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CUSTOM)// custom
                                                                        // value
        {
          dPF = prs.getDouble(colEarnedValueETCUserValue);
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI)// 1/CPI
        {
          double dCPI = prs.getDouble(colCPI);
          // Clamping CPI outside [0.001, 1000] to 1.0 keeps 1/CPI finite; a CPI of 0 or one that
          // is negative falls back to factor 1.
          if (dCPI < 0.001 || dCPI > 1000)
          {
            // out of range: avoid divide by zero
            dCPI = 1.0;
          }
          dPF = 1.0 / dCPI;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI_SPI)// 1/(CPI
                                                                         // x
                                                                         // SPI)
        {
          double dCPI = prs.getDouble(colCPI);
          double dSPI = prs.getDouble(colSPI);
          if (dCPI < 0.001 || dCPI > 1000)
          {
            // out of range: avoid divide by zero
            dCPI = 1.0;
          }
          // SPI is not clamped, so a small or negative product falls back to factor 1 rather than
          // dividing by it.
          if (dCPI * dSPI < 0.001)
          {
            dPF = 1.0;
          } else
          {
            dPF = 1.0 / (dCPI * dSPI);
          }
        }
        dETC = dPF
            * (prs.getDouble(colBudgetAtCompletion) - prs
                .getDouble(colEarnedValueCost));
      }
      prs.updateDouble(colETC, dETC);
    }
  }

  /**
   * Labor-unit twin of calc_EstimateToComplete using the labor CPI and SPI. The baseline planned
   * units come from the project baseline unless the use-project-baseline flag is "N"; then the
   * other baseline column is used. A null flag string throws NullPointerException.
   */
  public void calc_EstimateToCompletionLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colETCLU = getFieldColumn(227, fieldColMap);
    int colRemainingLaborUnits = getFieldColumn(79, fieldColMap);
    int colEarnedValueETCComputeType = getFieldColumn(198, fieldColMap);
    int colEarnedValueETCUserValue = getFieldColumn(199, fieldColMap);
    int colBLPlannedLaborUnits = getFieldColumn(183, fieldColMap);
    int colBL1PlannedLaborUnits = getFieldColumn(301, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    int colEarnedValueLaborUnits = getFieldColumn(223, fieldColMap);
    int colCPILU = getFieldColumn(215, fieldColMap);
    int colSPILU = getFieldColumn(234, fieldColMap);

    prs.beforeFirst();
    while (prs.next())
    {
      double dETCLU;
      double dPFLU = 0.0;// performance factor
      EarnedValueETCComputeType evEtcCompType = EarnedValueETCComputeType
          .getEarnedValueETCComputeType(prs
              .getString(colEarnedValueETCComputeType));
      if (evEtcCompType == EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY)
      {
        dETCLU = prs.getDouble(colRemainingLaborUnits);
      } else
      {
        if (evEtcCompType == EarnedValueETCComputeType.PF_1)// 1.0
        {
          dPFLU = 1.0;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CUSTOM)// custom
                                                                        // value
        {
          dPFLU = prs.getDouble(colEarnedValueETCUserValue);
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI)// 1/CPI
        {
          double dCPILU = prs.getDouble(colCPILU);
          if (dCPILU < 0.001 || dCPILU > 1000)
          {
            // out of range: avoid divide by zero
            dCPILU = 1.0;
          }
          dPFLU = 1.0 / dCPILU;
        } else if (evEtcCompType == EarnedValueETCComputeType.PF_CPI_SPI)// 1/(CPI
                                                                         // x
                                                                         // SPI)
        {
          double dCPILU = prs.getDouble(colCPILU);
          double dSPILU = prs.getDouble(colSPILU);
          if (dCPILU < 0.001 || dCPILU > 1000)
          {
            // out of range: avoid divide by zero
            dCPILU = 1.0;
          }
          if (dCPILU * dSPILU < 0.001)
          {
            dPFLU = 1.0;
          } else
          {
            dPFLU = 1.0 / (dCPILU * dSPILU);
          }
        }
        double baselinePlannedLaborUnits = prs.getDouble(colBLPlannedLaborUnits);
        if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
        {
          baselinePlannedLaborUnits = prs.getDouble(colBL1PlannedLaborUnits);
        }
        dETCLU = dPFLU * (baselinePlannedLaborUnits - prs.getDouble(colEarnedValueLaborUnits));
      }
      prs.updateDouble(colETCLU, dETCLU);
    }
  }

  /**
   * Schedule percent complete, from 0.0 to 1.0, measured against the baseline dates picked by the
   * use-project-baseline flag. It is 1.0 when the finish is on or before the data date, and 0.0
   * when the start is on or after it. A missing date or a zero-length span gives 0.0. Otherwise
   * the value is the calendar working duration from start to the data date divided by the duration
   * from start to finish.
   */
  public void calc_SchedulePercentComplete(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException, PhoenixException
  {
    int colSchedulePercentComplete = getFieldColumn(228, fieldColMap);
    int colBLStartDate = getFieldColumn(174, fieldColMap);
    int colBLFinishDate = getFieldColumn(175, fieldColMap);
    int colDataDate = getFieldColumn(46, fieldColMap);
    int colCalendarId = getFieldColumn(15, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    int colBL1StartDate = getFieldColumn(283, fieldColMap);
    int colBL1FinishDate = getFieldColumn(284, fieldColMap);
    // Calendars must be applied before the rows are read so that getCalendar can resolve each
    // row's calendar id.
    applyCalendarToRows(transactionHolder.getPTransaction(), prs, colCalendarId);
    prs.beforeFirst();
    // A field index of -1 means the row set is a rollup without activity ids, which this method
    // rejects.
    int colActivityId = getFieldColumn(0, fieldColMap);// -1: rollup
    if (colActivityId == -1)
    {
      throw new PrmRowSetException(
          "Rollup for this field is not implemented yet. Plese implement it in ActivityCE.");
    }
    while (prs.next())
    {
      double dPct = 0.0;
      java.sql.Date start;
      java.sql.Date finish;
      java.sql.Date dataDate = prs.getDate(colDataDate);
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("N"))
      {
        start = prs.getDate(colBL1StartDate);
        finish = prs.getDate(colBL1FinishDate);
      } else
      {
        start = prs.getDate(colBLStartDate);
        finish = prs.getDate(colBLFinishDate);
      }
      if (start != null && finish != null && dataDate != null)
      {
        // A start after the finish is treated as a zero-length span on the start date.
        if (start.after(finish))
        {
          finish = start;
        }
        if (finish.compareTo(dataDate) <= 0)// <=
        {
          // case 1: completed
          dPct = 1.0;
        } else if (start.compareTo(dataDate) >= 0)// >=
        {
          // case 2: future
          dPct = 0.0;
        } else
        {
          if (start.compareTo(finish) == 0)
          {
            // case 3: zero duration
            dPct = 0.0;
          } else
          {
            // case 4: in-progress, update dPct;
            CalendarFacade calendar = transactionHolder.getPTransaction()
                .getCalendar(prs.getInt(colCalendarId));
            Duration totalDur = ActivityAssignmentDatesUtil.getDuration(
                calendar, ActivityStatus.NULL, start, finish, null, null, 1);
            Duration currDur = ActivityAssignmentDatesUtil.getDuration(
                calendar, ActivityStatus.NULL, start, dataDate, null, null, 1);
            // A zero working duration, for example a span of only non-work days, leaves the value
            // at 0.0 instead of dividing by zero.
            if (totalDur.compareTo(0.0) > 0)
            {
              dPct = currDur.doubleValue() / totalDur.doubleValue();
            }
          }
        }
      }
      prs.updateDouble(colSchedulePercentComplete, dPct);
    }
  }

  /**
   * Schedule variance = BCWP - BCWS; a negative value means behind schedule.
   */
  public void calc_ScheduleVariance(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVariance = getFieldColumn(229, fieldColMap);
    int colBCWP = getFieldColumn(222, fieldColMap);
    int colBCWS = getFieldColumn(202, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colScheduleVariance, prs.getDouble(colBCWP)
          - prs.getDouble(colBCWS));
    }
  }

  public void calc_ScheduleVarianceLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVarianceLU = getFieldColumn(230, fieldColMap);
    int colBCWPLU = getFieldColumn(223, fieldColMap);
    int colBCWSLU = getFieldColumn(201, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs.updateDouble(colScheduleVarianceLU, prs.getDouble(colBCWPLU)
          - prs.getDouble(colBCWSLU));
    }
  }

  /**
   * (BCWP - BCWS) / BCWS, 0 when BCWS is zero. Example: 90 and 100 give -0.1.
   */
  public void calc_ScheduleVarianceIndex(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVarianceIndex = getFieldColumn(231, fieldColMap);
    int colBCWP = getFieldColumn(222, fieldColMap);
    int colBCWS = getFieldColumn(202, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dBCWS = prs.getDouble(colBCWS);
      double dBCWP = prs.getDouble(colBCWP);
      double dPct = 0.0;
      if (dBCWS != 0)
      {
        dPct = (dBCWP - dBCWS) / dBCWS;
      }
      prs.updateDouble(colScheduleVarianceIndex, dPct);
    }
  }

  public void calc_ScheduleVarianceIndexLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colScheduleVarianceIndexLU = getFieldColumn(232, fieldColMap);
    int colBCWPLU = getFieldColumn(223, fieldColMap);
    int colBCWSLU = getFieldColumn(201, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dBCWSLU = prs.getDouble(colBCWSLU);
      double dBCWPLU = prs.getDouble(colBCWPLU);
      double dPct = 0.0;
      if (dBCWSLU != 0)
      {
        dPct = (dBCWPLU - dBCWSLU) / dBCWSLU;
      }
      prs.updateDouble(colScheduleVarianceIndexLU, dPct);
    }
  }

  /**
   * SPI = BCWP / BCWS, 0 when BCWS is zero. Example: 90 and 100 give 0.9.
   */
  public void calc_SchedulePerformanceIndex(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colSPI = getFieldColumn(233, fieldColMap);
    int colBCWP = getFieldColumn(222, fieldColMap);
    int colBCWS = getFieldColumn(202, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dSPI = 0.0;
      double dBCWS = prs.getDouble(colBCWS);
      double dBCWP = prs.getDouble(colBCWP);
      if (dBCWS != 0)
      {
        dSPI = dBCWP / dBCWS;
      }
      prs.updateDouble(colSPI, dSPI);
    }
  }

  public void calc_SchedulePerformanceIndexLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colSPILU = getFieldColumn(234, fieldColMap);
    int colBCWPLU = getFieldColumn(223, fieldColMap);
    int colBCWSLU = getFieldColumn(201, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dSPILU = 0.0;
      double dBCWSLU = prs.getDouble(colBCWSLU);
      double dBCWPLU = prs.getDouble(colBCWPLU);
      if (dBCWSLU != 0)
      {
        dSPILU = dBCWPLU / dBCWSLU;
      }
      prs.updateDouble(colSPILU, dSPILU);
    }
  }

  /**
   * TCPI = (BAC - BCWP) / (EAC - ACWP), 0 when the divisor is zero. EAC must already be computed
   * in this row set, since it is read here rather than recomputed.
   */
  public void calc_ToCompletePerformanceIndex(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colTCPI = getFieldColumn(235, fieldColMap);
    int colBCWP = getFieldColumn(222, fieldColMap);
    int colACWP = getFieldColumn(69, fieldColMap);
    int colBAC = getFieldColumn(207, fieldColMap);
    int colEAC = getFieldColumn(224, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      double dTCPI = 0.0;
      double dBCWP = prs.getDouble(colBAC) - prs.getDouble(colBCWP);
      double dACWP = prs.getDouble(colEAC) - prs.getDouble(colACWP);
      if (dACWP != 0)
      {
        dTCPI = dBCWP / dACWP;
      }
      prs.updateDouble(colTCPI, dTCPI);
    }
  }

  /**
   * VAC = BAC - EAC; a negative value means an overrun. It relies on EAC already being computed.
   */
  public void calc_VarianceAtCompletion(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colVAC = getFieldColumn(236, fieldColMap);
    int colBAC = getFieldColumn(207, fieldColMap);
    int colEAC = getFieldColumn(224, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      prs
          .updateDouble(colVAC,
              prs.getDouble(colBAC) - prs.getDouble(colEAC));
    }
  }

  /**
   * Budget minus EAC in labor units. Only the exact flag "Y" selects the project baseline; any
   * other value uses the second baseline column.
   */
  public void calc_VarianceAtCompletionLaborUnits(PrmRowSet prs,
      Map<String, Integer> fieldColMap) throws SQLException,
      PrmRowSetException
  {
    int colVACLU = getFieldColumn(237, fieldColMap);
    int colBACLU = getFieldColumn(183, fieldColMap);
    int colBAC_1_LU = getFieldColumn(301, fieldColMap);
    int colEACLU = getFieldColumn(225, fieldColMap);
    int colUseProjectBaselineForEV = getFieldColumn(45, fieldColMap);
    prs.beforeFirst();
    while (prs.next())
    {
      if (prs.getString(colUseProjectBaselineForEV).equalsIgnoreCase("Y"))
      {
        prs.updateDouble(colVACLU, prs.getDouble(colBACLU) - prs.getDouble(colEACLU));
      } else
      {
        prs.updateDouble(colVACLU, prs.getDouble(colBAC_1_LU) - prs.getDouble(colEACLU));
      }
    }
  }

  /**
   * Planned value for one activity: for each assignment of the given resource type, takes its
   * planned or at-completion amount and weights it by the share of its duration reached by
   * dataDate. Returns 0.0 when no assignments load. Side effect: may set financialFieldsShown to
   * true, and it is never reset here.
   */
  private double computePlannedValue(PrmRowSet prs,
      Map<String, Integer> fieldColMap, int actId, int blActId,
      java.sql.Date dataDate, boolean bCost, ResourceType rsrcType)
      throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    GlobalPreferences pref = getGlobalPreferences();
    boolean bUseAtCompleteAsBaseline = pref.getBaselineUseAtCompletionValue();
    boolean bUseBudgetedValuesWithPlannedDates = 
      pref.getBaselineUseBudgetedValuesWithPlannedDates();
    
    // neither at-completion values nor budgeted values with planned dates
    boolean bUseBudgetedValuesWithStartDates = 
      !bUseAtCompleteAsBaseline && !bUseBudgetedValuesWithPlannedDates;
    
    // Flag whether the project has a project or primary baseline.
    int colProjectId = getFieldColumn(4, fieldColMap);
    // colProjectId greater than 0 also skips column 0 and the -1 returned for a missing field.
    if (baselineProjectInfo != null && colProjectId > 0)
    {
      int projectBLId = baselineProjectInfo.getProjectBaselineId(prs.getString(colProjectId));
      int primaryBLId = baselineProjectInfo.getPrimaryBaselineId(prs.getString(colProjectId));
      if (projectBLId > 0 || primaryBLId > 0)
      {
        financialFieldsShown = true;
      }
    }
    
    List<Assignment> alAssignments = loadAssignments(prs, fieldColMap, blActId);
    double dTotal = 0.0;
    if(alAssignments == null || alAssignments.isEmpty())
    {
      return dTotal;
    }
    // The flag is cleared both before and after the calendar is applied to the assignment rows.
    assignmentsLoading = false;
    PrmRowSet assnRS = alAssignments.get(0).getCurrentPrmRowSet();
    int colCalendarId = ((PrmRowSetMetaData)assnRS.getMetaData())
    	.getColumnIndex(AssignmentDef.FLD_CalendarId);
    applyCalendarToRows(transactionHolder.getPTransaction(), assnRS, colCalendarId);
    assignmentsLoading = false;
    
    int colActivityStatus = getFieldColumn(119, fieldColMap);
    int colSuspendDate = getFieldColumn(108, fieldColMap);
    int colResumeDate = getFieldColumn(109, fieldColMap);
    int colDataDate = getFieldColumn(46, fieldColMap);

    ActivityStatus activityStatus = ActivityStatus
        .getActivityStatus(prs.getString(colActivityStatus));
    java.sql.Date blSuspendDate = prs.getDate(colSuspendDate);
    java.sql.Date blResumeDate = prs.getDate(colResumeDate);
    java.sql.Date blDataDate = prs.getDate(colDataDate);
    PlannedValueForAtCompletionValueWithCurrentDatesCalculator plCalculator = 
      new PlannedValueForAtCompletionValueWithCurrentDatesCalculator(
            activityStatus, blSuspendDate, blResumeDate, dataDate);

    for (Assignment assignment : alAssignments)
    {
      // Type: Labor/NonLabor/Material.
      if (assignment.getResourceType() != rsrcType)
      {
        continue;
      }
  
      ObjectId calId = assignment.getCalendarId();
      ObjectId curveId = assignment.getCurveId();
      java.sql.Date start = assignment.getPlannedStart();
      java.sql.Date finish = assignment.getPlannedFinish();
      // Calendar lookup needs the ObjectId text to parse as an int; other text throws
      // NumberFormatException.
      CalendarFacade calendar = transactionHolder.getPTransaction().getCalendar(Integer.parseInt(calId.toString()));
  
      // Load curve:
      CumulativeCurve curve = null;
      if (curveId != null)
      {
	      curve = getAssignmentCurve(assignment, curveId);
      }
  
      double dValue;
      if (bCost)
      {
        Cost cost = assignment.getPlannedCost();
        // When actId differs from blActId and at-completion values are the baseline, the
        // at-completion amount replaces the planned one; a null cost counts as 0.0.
        if (actId != blActId && bUseAtCompleteAsBaseline)
        {
          cost = assignment.getAtCompletionCost();
        }
        dValue = cost == null ? 0.0 : cost.doubleValue();
      }
      else
      {
        dValue = assignment.getPlannedUnits().doubleValue();
        if (actId != blActId && bUseAtCompleteAsBaseline)
        {
          dValue = assignment.getAtCompletionUnits().doubleValue();
        }
      }

      // Curve 9 with at-completion baseline: sum the actual and remaining
      // spreads up to the data date.
      if (actId != blActId && bUseAtCompleteAsBaseline && curveId != null
          && (curveId.toInteger().intValue() == 9))
      {
        double plannedValue = 0.0;
        java.sql.Date blActualStart = assignment.getActualStart();
        // For completed or in-progress path:
        if (blActualStart != null && !dataDate.before(blActualStart))
        {
          java.sql.Date blProgressDate = assignment.getActualFinish();
          if (blProgressDate == null)
          {
            blProgressDate = blDataDate;
          }
          PrmNumber blActuals = null;
          if (bCost) 
          {
        	  blActuals = assignment.getActualCost();
          } 
          else 
          {
        	  blActuals = assignment.getActualUnits();              
          }
          CumulativeCurve actualCurve = getManualCurve(assignment.getActualCurve());
          plannedValue += plCalculator
              .getAssignmentPlannedValue(actualCurve, calendar,
                  blActualStart, blProgressDate, 
                  blActuals, 3);
        }
        // For not-started or in-progress path:
        java.sql.Date blRemainingStart = assignment.getRemainingStart();
        // The remaining spread is added on top of the actuals, so an in-progress assignment gets
        // both its actual and remaining parts.
        if (blRemainingStart != null && !dataDate.before(blRemainingStart))
        {
          PrmNumber blRemainings = null;
          if (bCost)
          {
        	  blRemainings = assignment.getRemainingCost();
          } 
          else
          {
        	  blRemainings = assignment.getRemainingUnits();              
          }
          CumulativeCurve remCurve = getManualCurve(assignment.getRemainingCurve());
          plannedValue += plCalculator
              .getAssignmentPlannedValue(remCurve, calendar,
                  blRemainingStart, assignment.getRemainingFinish(),
                  blRemainings, 2);
        }
        dTotal += plannedValue;
        continue;
      }
      // Get Start Date and Finish Date:
      if (actId != blActId
          && (bUseAtCompleteAsBaseline || bUseBudgetedValuesWithStartDates))
      {
        start = assignment.getStartDate();
        finish = assignment.getFinishDate();
      }
      // Calculate spread percent:
      double dPctDur = computeDurationPercent(calendar, start, finish, dataDate);
      // A curve reshapes the linear duration share, for example 50% of duration may map to a
      // cumulative 30, which gives 0.30 after dividing by 100.
      if (curve != null)
      {
        dPctDur = curve.getCumBinValueByPctDuration(dPctDur) / 100.0;
      }
      // Example: a value of 1000 with 0.4 of its duration reached adds 400.
      dTotal += dValue * dPctDur;
    }
    return dTotal;
  }
}
