/*
 * Fills derived ResourceHour columns in a row set for the current transaction, with dispatch
 * handing each requested field to ResourceHourFieldCalc, which selects one of the calc_ methods.
 * Each method resolves its column indexes from field ids, rewinds the row set with beforeFirst,
 * then walks the rows and writes derived values back with update calls. The hour splits and the
 * total come only from other columns of the same row. WbsId and the work code and description are
 * read from the task, taskrsrc and nonwork tables through the shared ldbEngine. HoursForWeekDays
 * depends on the rows for one assignment or nonwork type being adjacent, and it moves the cursor
 * by absolute row numbers.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.fieldcalc.ResourceHourFieldCalc;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ResourceHourCE extends CalculateEngineImpl
{
    /**
     * Constructor for the CalculateEngine.
     * 
     * @param engine
     *            - LDBEngine
     */
    public ResourceHourCE(LDBEngine engine)
    {
        super(engine, ResourceHourDef.RESOURCEHOUR_DEF);
    }

    /**
     * Dispatch calculation for ResourceHour
     */
    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException,
                                                                                                  PhoenixException,
                                                                                                  SQLException
    {
        ResourceHourFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
    }

    public void calc_WbsId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws PrmRowSetException, PhoenixException,
                                                                                   IOException
    {
        // Column indexes come from field ids through fieldColMap; every calc method in this class
        // starts this way.
        int colActivityId = findColumnIdByFieldId(ResourceHourDef.ID_ActivityId, fieldColMap), colWbsId = findColumnIdByFieldId(ResourceHourDef.ID_WbsId, fieldColMap);
        // Fetch Unique Activity Ids
        Set<Object> actIds = new HashSet<Object>();
        // The set drops duplicate activity ids, so each task is queried only once. Null is removed
        // because rows without an activity get no lookup, and an empty set returns before any
        // query runs.
        actIds.addAll(prs.getColumnValues(colActivityId));
        actIds.remove(null);
        if (actIds.size() == 0)
            return;

        PrmRowSet rs;
        // A single id is bound as an INTEGER parameter. Several ids are joined into one OR clause
        // built by SQLStatementUtil, so ids {5, 9} become one select covering both task_ids.
        if (actIds.size() == 1)
        {
            String sQuery = "SELECT task_id, wbs_id FROM task WHERE task_id = ?";
            rs = ldbEngine.executeSelect(sQuery, Types.INTEGER, actIds.iterator().next());
        }
        else
        {
            String sQuery = "SELECT task_id, wbs_id FROM task WHERE "
                            + SQLStatementUtil.getKeyORClause("task_id", actIds);
            rs = ldbEngine.executeSelect(sQuery);
        }
        // Keying the result on task_id, column 1, lets each row find its task's result row without
        // scanning the result again.
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rs);
        keyColumn.setKeyColumn(1);
        
        prs.beforeFirst();
        while (prs.next())
        {
            int row = keyColumn.findRowByKey(prs.getInt(colActivityId));
            // Only a positive row number is used; for any other result the row's WbsId is left as
            // it was.
            if (row > 0)
            {
                // The lookup result is positioned on the matched row before wbs_id is read from
                // column 2.
                rs.absolute(row);
                int wbsId = rs.getInt(2);
                prs.updateInt(colWbsId, wbsId);
            }
        }
    }

    /**
     * Rows with an AssignmentId copy PendingHourCount into AssignmentPendingHourCount, and all
     * other rows get 0. Together with the overhead split below, this divides the pending hours
     * between assignment work and nonwork.
     */
    public void calc_AssignmentPendingHourCount(PrmRowSet prs, Map<String, Integer> fieldColMap) throws PrmRowSetException
    {
        int colAssignmentId = findColumnIdByFieldId(ResourceHourDef.ID_AssignmentId, fieldColMap), colPendingHourCount = findColumnIdByFieldId(ResourceHourDef.ID_PendingHourCount, fieldColMap), 
            colAssignmentPendingHourCount = findColumnIdByFieldId(ResourceHourDef.ID_AssignmentPendingHourCount, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            if (prs.getString(colAssignmentId) != null)
                prs.updateDouble(colAssignmentPendingHourCount, prs.getDouble(colPendingHourCount));
            else
                prs.updateDouble(colAssignmentPendingHourCount, 0d);
        }
    }

    /**
     * Mirrors the assignment split but tests NonWorkTypeId: rows with a nonwork type copy
     * PendingHourCount into OverheadPendingHourCount, and the others get 0.
     */
    public void calc_OverheadPendingHourCount(PrmRowSet prs, Map<String, Integer> fieldColMap) throws PrmRowSetException
    {
        int colNonWorkTypeId = findColumnIdByFieldId(ResourceHourDef.ID_NonWorkTypeId, fieldColMap), colPendingHourCount = findColumnIdByFieldId(ResourceHourDef.ID_PendingHourCount, fieldColMap), 
            colOverheadPendingHourCount = findColumnIdByFieldId(ResourceHourDef.ID_OverheadPendingHourCount, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            if (prs.getString(colNonWorkTypeId) != null)
                prs.updateDouble(colOverheadPendingHourCount, prs.getDouble(colPendingHourCount));
            else
                prs.updateDouble(colOverheadPendingHourCount, 0d);
        }
    }

    /**
     * Same split as AssignmentPendingHourCount, applied to the overtime hours.
     */
    public void calc_AssignmentPendingOverTimeHourCount(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        int colAssignmentId = findColumnIdByFieldId(ResourceHourDef.ID_AssignmentId, fieldColMap), 
            colPendingOverTimeHourCount = findColumnIdByFieldId(ResourceHourDef.ID_PendingOverTimeHourCount, fieldColMap), 
            colAssignmentPendingOverTimeHourCount = findColumnIdByFieldId(ResourceHourDef.ID_AssignmentPendingOverTimeHourCount, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            if (prs.getString(colAssignmentId) != null)
                prs.updateDouble(colAssignmentPendingOverTimeHourCount, prs.getDouble(colPendingOverTimeHourCount));
            else
                prs.updateDouble(colAssignmentPendingOverTimeHourCount, 0d);
        }
    }

    /**
     * Same split as OverheadPendingHourCount, applied to the overtime hours.
     */
    public void calc_OverheadPendingOverTimeHourCount(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        int colNonWorkTypeId = findColumnIdByFieldId(ResourceHourDef.ID_NonWorkTypeId, fieldColMap), 
            colPendingOverTimeHourCount = findColumnIdByFieldId(ResourceHourDef.ID_PendingOverTimeHourCount, fieldColMap), 
            colOverheadPendingOverTimeHourCount = findColumnIdByFieldId(ResourceHourDef.ID_OverheadPendingOverTimeHourCount, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            if (prs.getString(colNonWorkTypeId) != null)
                prs.updateDouble(colOverheadPendingOverTimeHourCount, prs.getDouble(colPendingOverTimeHourCount));
            else
                prs.updateDouble(colOverheadPendingOverTimeHourCount, 0d);
        }
    }

    /**
     * The total is regular plus overtime pending hours on the same row, so 6.0 and 2.0 give 8.0.
     */
    public void calc_TotalHourCount(PrmRowSet prs, Map<String, Integer> fieldColMap) throws PrmRowSetException
    {
        int colPendingHourCount = findColumnIdByFieldId(ResourceHourDef.ID_PendingHourCount, fieldColMap), 
            colPendingOverTimeHourCount = findColumnIdByFieldId(ResourceHourDef.ID_PendingOverTimeHourCount, fieldColMap), 
            colTotalHourCount = findColumnIdByFieldId(ResourceHourDef.ID_TotalHourCount, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            prs.updateDouble(colTotalHourCount, prs.getDouble(colPendingHourCount) + prs.getDouble(colPendingOverTimeHourCount));
        }
    }

    public void calc_WorkDescription(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException,
                                                                                             PrmRowSetException,
                                                                                             PhoenixException
    {

        // A null row set returns with nothing computed.
        if (prs == null)
            return;

        PrmRowSet prsDetails; 
        String sQuery;
        Object keyValue;
        int idAssignmentIdCol = findColumnIdByFieldId(ResourceHourDef.ID_AssignmentId, fieldColMap),
            idNonWorkTypeIdCol = findColumnIdByFieldId(ResourceHourDef.ID_NonWorkTypeId, fieldColMap),
            idWorkDescriptionCol = findColumnIdByFieldId(ResourceHourDef.ID_WorkDescription, fieldColMap),
            idWorkCode = findColumnIdByFieldId(ResourceHourDef.ID_WorkCode, fieldColMap);

        prs.beforeFirst();

        while (prs.next())
        {

            // Assignment rows take their code and name from the task joined through taskrsrc.
            // Other rows query nonwork by NonWorkTypeId, and when that is null too, a null key is
            // bound.
            if (prs.getString(idAssignmentIdCol) != null)
            {
                sQuery = "SELECT task.task_code,task.task_name";
                sQuery = sQuery + " FROM task, taskrsrc ";
                sQuery = sQuery + " WHERE taskrsrc.task_id = task.task_id ";
                sQuery = sQuery + " AND taskrsrc_id = ?";
                keyValue = Integer.valueOf(prs.getInt(idAssignmentIdCol));
            } else
            {
                // nonwork_code is selected first and nonwork_type second, matching the task
                // query's code-then-name order, so columns 1 and 2 feed WorkCode and
                // WorkDescription the same way in both branches.
                sQuery = "SELECT nonwork_code, nonwork_type, nonwork_code ";
                sQuery = sQuery + " FROM nonwork ";
                sQuery = sQuery + " WHERE nonwork_type_id = ?";
                keyValue = (prs.getString(idNonWorkTypeIdCol) != null)
                           ? Integer.valueOf(prs.getInt(idNonWorkTypeIdCol)) : null;

            }
            // One query runs for each row, including rows that share the same assignment.
            prsDetails = ldbEngine.executeSelect(sQuery, Types.INTEGER, keyValue);

            // Only the first returned row is read; when nothing comes back, the row's WorkCode and
            // WorkDescription stay unchanged.
            if (prsDetails != null && prsDetails.size() > 0)
            {

                prsDetails.beforeFirst();
                prsDetails.next();
                prs.updateObject(idWorkCode, prsDetails.getString(1));
                prs.updateObject(idWorkDescriptionCol, prsDetails.getString(2));

            }

        }

    }

    /**
     * Collapses each run of consecutive rows with the same object id (AssignmentId, or
     * NonWorkTypeId when that is null) into the seven day columns on the run's first row. Each day
     * holds "pending/overtime" from the row whose WorkDate falls on that weekday. Only the first
     * row of a run is updated, and a later run of the same id starts a new group.
     */
    public void calc_HoursForWeekDays(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException,
                                                                                              PrmRowSetException
    {

        if (prs == null)
            return;

        int idHoursForWeekDaysCol = findColumnIdByFieldId(ResourceHourDef.ID_HoursForWeekDays, fieldColMap),
            idAssignmentIdCol = findColumnIdByFieldId(ResourceHourDef.ID_AssignmentId, fieldColMap), 
            idNonWorkTypeIdCol = findColumnIdByFieldId(ResourceHourDef.ID_NonWorkTypeId, fieldColMap),
            idMondayCol = findColumnIdByFieldId(ResourceHourDef.ID_Monday, fieldColMap), 
            idTuesdayCol = findColumnIdByFieldId(ResourceHourDef.ID_Tuesday, fieldColMap), 
            idWednesdayCol = findColumnIdByFieldId(ResourceHourDef.ID_Wednesday, fieldColMap), 
            idThursdayCol = findColumnIdByFieldId(ResourceHourDef.ID_Thursday, fieldColMap), 
            idFridayCol = findColumnIdByFieldId(ResourceHourDef.ID_Friday, fieldColMap), 
            idSaturdayCol = findColumnIdByFieldId(ResourceHourDef.ID_Saturday, fieldColMap),
            idSundayCol = findColumnIdByFieldId(ResourceHourDef.ID_Sunday, fieldColMap), 
            idPendingHourCountCol = findColumnIdByFieldId(ResourceHourDef.ID_PendingHourCount, fieldColMap), 
            idPendingOverTimeHourCountCol = findColumnIdByFieldId(ResourceHourDef.ID_PendingOverTimeHourCount, fieldColMap),
            idWorkDateCol = findColumnIdByFieldId(ResourceHourDef.ID_WorkDate, fieldColMap);

        // The Calendar is reused for every row and turns each WorkDate into a DAY_OF_WEEK in the
        // default time zone.
        Calendar c = Calendar.getInstance();
        
        int iDayOfTheWeek;
        int iCurrentRow = 0;
        String strObjectId = "";
        String strTempObjectId = "";
        String strMondayVal = "";
        String strTuesdayVal = "";
        String strWednesdayVal = "";
        String strThursdayVal = "";
        String strFridayVal = "";
        String strSaturdayVal = "";
        String strSundayVal = "";
        String strValue = "";
        double dPendingHourCount;
        double dPendingOTHourCount;
        Date workDate;
        // iRowToUpdate is the 1-based first row of the run being collected, and iCurrentRow counts
        // the rows consumed so far.
        int iRowToUpdate = 1;

        prs.beforeFirst();
        
        while (prs.next())
        {

            // collect the hours of consecutive rows that belong to the same object
            do
            {
                // Calculate Day of the week
                strObjectId = (prs.getString(idAssignmentIdCol) != null) 
                              ? prs.getString(idAssignmentIdCol) : prs.getString(idNonWorkTypeIdCol);
                workDate = prs.getDate(idWorkDateCol);
                c.setTime(workDate);
                iDayOfTheWeek = c.get(Calendar.DAY_OF_WEEK);
                dPendingHourCount = prs.getDouble(idPendingHourCountCol);
                dPendingOTHourCount = prs.getDouble(idPendingOverTimeHourCountCol);
                // With 4.0 pending and 1.0 overtime hours, a Monday row yields "4.0/1.0". If two
                // rows of one run fall on the same weekday, the later row's value wins.
                strValue = dPendingHourCount + "/" + dPendingOTHourCount;

                switch (iDayOfTheWeek)
                {

                case Calendar.SUNDAY:
                    strSundayVal = strValue;
                    break;
                case Calendar.MONDAY:
                    strMondayVal = strValue;
                    break;
                case Calendar.TUESDAY:
                    strTuesdayVal = strValue;
                    break;
                case Calendar.WEDNESDAY:
                    strWednesdayVal = strValue;
                    break;
                case Calendar.THURSDAY:
                    strThursdayVal = strValue;
                    break;
                case Calendar.FRIDAY:
                    strFridayVal = strValue;
                    break;
                case Calendar.SATURDAY:
                    strSaturdayVal = strValue;
                    break;
                default:
                    break;
                }

                // The loop condition advances the cursor before comparing ids case-insensitively.
                // When a run ends, the cursor therefore sits on the first row of the next run, or
                // past the end.
                strTempObjectId = strObjectId;
                iCurrentRow++;

            } while (prs.next() 
                     && strTempObjectId.equalsIgnoreCase((prs.getString(idAssignmentIdCol) != null) ? prs
                            .getString(idAssignmentIdCol) : prs.getString(idNonWorkTypeIdCol)));
            // The cursor jumps back to the run's first row to write the results. HoursForWeekDays
            // is "T" when that row has an AssignmentId and "N" otherwise.
            if (prs.absolute(iRowToUpdate)) 
            {
                if (prs.getString(idAssignmentIdCol) != null)
                    prs.updateObject(idHoursForWeekDaysCol, "T");
                else
                    prs.updateObject(idHoursForWeekDaysCol, "N");
                
                prs.updateObject(idSundayCol, strSundayVal);
                prs.updateObject(idMondayCol, strMondayVal);
                prs.updateObject(idTuesdayCol, strTuesdayVal);
                prs.updateObject(idWednesdayCol, strWednesdayVal);
                prs.updateObject(idThursdayCol, strThursdayVal);
                prs.updateObject(idFridayCol, strFridayVal);
                prs.updateObject(idSaturdayCol, strSaturdayVal);
                
                // Clearing the day values means days with no row in the next run are written as
                // empty strings.
                strSundayVal = "";
                strMondayVal = "";
                strTuesdayVal = "";
                strWednesdayVal = "";
                strThursdayVal = "";
                strFridayVal = "";
                strSaturdayVal = "";
            }

            // Returning to the run's last row lets the outer prs.next() land on the first row of
            // the next run. For example, rows 1-3 for assignment A and row 4 for B: row 1 is
            // updated, the cursor goes back to row 3, and iRowToUpdate becomes 4 for B's run.
            prs.absolute(iCurrentRow);
            iRowToUpdate = iCurrentRow + 1;
        }
    }

    /**
     * Returns true only for the table name rsrc, compared case-insensitively; every other table is
     * not excluded.
     */
    @Override
    protected boolean isTableExcluded(String table)
    {
        return (table.equalsIgnoreCase("rsrc"));
    }

    /**
     * Runs once when the class loads, so the ResourceHour field definitions are registered before
     * any instance is constructed.
     */
    static
    {
        initFieldDefs(ResourceHourDef.RESOURCEHOUR_DEF);
    }
}
