package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.fieldcalc.BOCalendarFieldCalc;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements the calculate engine for the BOCalendar. Computes the fields derived from the calendar data
 * and the number of activities and projects using each calendar.
 */

public class BOCalendarCE extends CalculateEngineImpl {
  static {
    // The definition is registered once when the class is loaded, before any instance is built.
    CalculateEngineImpl.initFieldDefs(BOCalendarDef.BOCALENDAR_DEF);
  }

  public BOCalendarCE(LDBEngine engine) {
    super(engine, BOCalendarDef.BOCALENDAR_DEF);
  }

  /**
   * @see com.pelsavia.bo.base.CalculateEngine#dispatch(java.lang.String, com.pelsavia.infr.db.PrmRowSet, java.util.Map)
   */
  @Override
  public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException,
    PhoenixException, SQLException {
    // Field names are routed to the matching calc_ method by the field calc table.
    BOCalendarFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
  }

  /**
   * Implements the computation of the CalendarDeltas field.
   */
  public void calc_CalendarDeltas(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
    PrmRowSetException, PhoenixException {
    // All three parsed fields share one parse pass, so whichever is requested fills every present
    // column.
    parseCalendarColumns(prs, fieldColMap, BOCalendarDef.FLD_CalendarDeltas);
  }

  /**
   * Implements the computation of the DailyWorkTime field.
   */
  public void calc_DailyWorkTime(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
    PrmRowSetException, PhoenixException {
    parseCalendarColumns(prs, fieldColMap, BOCalendarDef.FLD_DailyWorkTime);
  }

  /**
   * Implements the computation of the DailyWorkMap field.
   */
  public void calc_DailyWorkMap(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException,
    PhoenixException {
    parseCalendarColumns(prs, fieldColMap, BOCalendarDef.FLD_DailyWorkMap);
  }

  /**
   * Implements calculation of the ProjectCount field
   *
   * @param prs the rows in the cursor
   * @param fieldColMap column ids of the calendar fields that must be present in the cursor
   * @throws com.pelsavia.infr.db.PrmRowSetException
   *
   * @see com.pelsavia.bo.base.CalculateEngine#dispatch(java.lang.String, com.pelsavia.infr.db.PrmRowSet, java.util.Map)
   */
  public void calc_ProjectCount(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException,
    IOException, PhoenixException {
    PrmRowSet rs = null;
    try {
      // Field ids 0 and 4 are the calendar id and ProjectCount columns of this definition; a
      // missing column would make reads fail.
      int colCalendarId = findColumnIdByFieldId(BOCalendarDef.ID_CalendarId, fieldColMap);
      int colProjectCount = findColumnIdByFieldId(BOCalendarDef.ID_ProjectCount, fieldColMap);

      // The cursor may be anywhere on entry, so it is rewound before collecting calendar ids.
      prs.beforeFirst();

      //prepare map <Calendar_id, ProjectCount>
      Map<Integer, Integer> calIdToProjCount = new HashMap<Integer, Integer>();
      // Every calendar in the rows starts at zero, so calendars used nowhere still get a count of
      // 0 rather than null.
      Integer zero = 0;
      while (prs.next()) {
        Integer calId = prs.getInt(colCalendarId);
        calIdToProjCount.put(calId, zero);
      }

      //calc ProjectCounts with one union query (counts from tasks and from projects)
      Set<Integer> calIds = calIdToProjCount.keySet();
      StringBuilder sb = new StringBuilder(32);
      // The task and project counts come back as separate rows for the same calendar id and are
      // summed below; union all keeps both even when equal.
      sb.append("select clndr_id , count(*) from task  where ");
      sb.append(SQLStatementUtil.getKeyORClause("clndr_id", calIds));
      sb.append(" group by clndr_id ");
      sb.append(" union all ");
      sb.append(" select clndr_id , count(*) from project where  ");
      sb.append(SQLStatementUtil.getKeyORClause("clndr_id", calIds));
      sb.append(" group by clndr_id ");

      // The result set is closed in the finally block even if reading or updating fails.
      rs = ldbEngine.executeSelect(sb.toString());
      while (rs.next()) {
        //update calendar count
        Integer calId = rs.getInt(1);
        int count = rs.getInt(2);
        Integer projCount = calIdToProjCount.get(calId);
        // Rows for calendar ids outside the requested set are ignored; e.g. 3 tasks plus 1 project
        // for calendar 7 gives a count of 4.
        if (projCount != null) {
          int totalCount = projCount + count;
          calIdToProjCount.put(calId, totalCount);
        }
      }

      //update ProjectCount for all calendar objects
      prs.beforeFirst();
      // Second pass over the same rows writes the summed counts back in place.
      while (prs.next()) {
        Integer calId = prs.getInt(colCalendarId);
        prs.updateObject(colProjectCount, calIdToProjCount.get(calId));
      }

    }
    finally {
      DbCloser.closeResultSet(rs);
    }
  }

  /**
   * Parses the CalendarData to calculate calendar fields such as CalendarDeltas and DailyWorkTime.
   */
  private void parseCalendarColumns(PrmRowSet prs, Map<String, Integer> fieldColMap, String sFieldName) throws SQLException, PrmRowSetException,
    PhoenixException {
    // An empty row set needs no work.
    if (!prs.first())
      return;

    // Already calculated, return
    if (prs.getObject(sFieldName) != null)
      return;

    int dataId = findColumnId(BOCalendarDef.FLD_CalendarData, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      int[] workTimes = null;
      WorkTimeMap[] workMaps = null;
      Map<Integer, CalendarDelta> calDeltas = null;

      // Arrays are allocated only for fields present in the cursor, so the parser skips outputs
      // passed as null.
      if (findColumnId(BOCalendarDef.FLD_DailyWorkTime, fieldColMap) != -1)
        workTimes = new int[7];

      if (findColumnId(BOCalendarDef.FLD_DailyWorkMap, fieldColMap) != -1)
        workMaps = new WorkTimeMap[7];

      if (findColumnId(BOCalendarDef.FLD_CalendarDeltas, fieldColMap) != -1)
        calDeltas = new HashMap<Integer, CalendarDelta>();

      String sBlob = prs.getString(dataId);
      CalendarUtil.parseCalendarData(sBlob, workTimes, workMaps, calDeltas);

      // Each row gets fresh arrays and maps, so rows never share parsed objects.
      if (findColumnId(BOCalendarDef.FLD_DailyWorkTime, fieldColMap) != -1)
        prs.updateObject(BOCalendarDef.FLD_DailyWorkTime, workTimes);

      if (findColumnId(BOCalendarDef.FLD_DailyWorkMap, fieldColMap) != -1)
        prs.updateObject(BOCalendarDef.FLD_DailyWorkMap, workMaps);

      if (findColumnId(BOCalendarDef.FLD_CalendarDeltas, fieldColMap) != -1)
        prs.updateObject(BOCalendarDef.FLD_CalendarDeltas, calDeltas);
    }
  }

  /**
   * Calculates the ContinuousFlag field. This field is true if the work time is continuous from start to finish.
   */
  public void calc_ContinuousFlag(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
    // This relies on CalendarDeltas and DailyWorkMap already being filled in the cursor.
    int deltaId = findColumnId(BOCalendarDef.FLD_CalendarDeltas, fieldColMap);
    int workMapId = findColumnId(BOCalendarDef.FLD_DailyWorkMap, fieldColMap);

    prs.beforeFirst();

    while (prs.next()) {
      boolean bContinuous = true; // Assume true until we find off time

      Map calDeltas = (Map) prs.getObject(deltaId);
      // Any exception (delta) makes the calendar non-continuous; without deltas every weekday map
      // must have no off minute.
      if (calDeltas == null || calDeltas.size() <= 0) {

        WorkTimeMap[] workMaps = (WorkTimeMap[]) prs.getObject(workMapId);

        for (int i = 0; i < 7; i++) // for each daily work map
        {
          WorkTimeMap map = workMaps[i];
          // A non-negative result means an off minute exists at or after minute 0 of that day.
          if (map.nextMinuteOff(0) >= 0) { // find an off time
            bContinuous = false;
            break; // No need to continue
          }
        }
      }
      else {
        bContinuous = false;
      }

      prs.updateObject(BOCalendarDef.FLD_ContinuousFlag, Boolean.valueOf(bContinuous));
    }
  }

  /**
   * Implements the computation of the CalendarDeltas field based on the BaseCalendarData
   */
  public void calc_BaseCalendarDeltas(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
    PrmRowSetException, PhoenixException {

    final int iColBaseCalendarData = findColumnId(BOCalendarDef.FLD_BaseCalendarData, fieldColMap);
    final int iColBaseCalendarDeltas = findColumnId(BOCalendarDef.FLD_BaseCalendarDeltas, fieldColMap);

    prs.beforeFirst();
    while (prs.next()) {
      String sBlob = prs.getString(iColBaseCalendarData);
      // Rows with no base calendar data keep their BaseCalendarDeltas value unchanged.
      if (prs.wasNull() || sBlob == null)
        continue; // No BaseCalendarData for this calendar

      Map<Integer, CalendarDelta> calDeltas = new HashMap<Integer, CalendarDelta>();

      // Only the deltas are wanted here, so the work time outputs are passed as null.
      CalendarUtil.parseCalendarData(sBlob, null, null, calDeltas);

      prs.updateObject(iColBaseCalendarDeltas, calDeltas);
    }
  }
}
