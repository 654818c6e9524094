package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.datemgr.ResourceShiftMgr;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.rules.CumulativeCurve;
import com.pelsavia.bo.rules.CurveHelper;
import com.pelsavia.bo.rules.SearchCriteria;
import com.pelsavia.bo.schema.fieldcalc.AssignmentFieldCalc;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceHour;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.bo.schema.server.RoleRate;
import com.pelsavia.bo.schema.server.ShiftPeriod;
import com.pelsavia.bo.schema.server.UserColumn;
import com.pelsavia.bo.spread.AssignmentSpreadDef;
import com.pelsavia.bo.spread.SpreadFieldDef;
import com.pelsavia.bo.spread.SpreadTarget;
import com.pelsavia.bo.spread.SpreadUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.SpreadBucketDates;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.RateType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssignmentCE
    extends OriCalculateEngine
{
    public static final String SHIFTPERIOD_FIELDS =
        "ShiftId, ShiftPeriodId, ShiftStartTime, ShiftStartHour";
    public static final String RESOURCERATE_FIELDS =
        "ResourceRateId, ResourceId, StartDate, PricePerUnit, PricePerUnit2, " +
        "PricePerUnit3, PricePerUnit4, PricePerUnit5";
    private static final String[] atCompletionFieldNames =
    {
        AssignmentDef.FLD_PlannedUnits, AssignmentDef.FLD_ActualUnits,
        AssignmentDef.FLD_RemainingUnits, AssignmentDef.FLD_PlannedCost,
        AssignmentDef.FLD_ActualCost, AssignmentDef.FLD_RemainingCost
    };
    private static final int[] atCompletionFieldTypes =
    {
        FieldType.UNIT, FieldType.UNIT, FieldType.UNIT, FieldType.COST, FieldType.COST, FieldType.COST
    };
    private String[] rateTypeTitles = new String[5];

    /**
     * The engine registers when the class is loaded, before any instance exists.
     */
    static
    {
        // Register ourself with the base class
        CalculateEngineImpl.initFieldDefs(AssignmentDef.ASSIGNMENT_DEF);
    }

    /**
     * Assignment CalculateEngine constructor.
     *
     * @param ldbEngine The LDBEngine instance for the transaction
     */
    public AssignmentCE(LDBEngine ldbEngine)
    {
        super(ldbEngine, AssignmentDef.ASSIGNMENT_DEF);
    }

    /**
     * Dispatches the call to the correct calculation method to compute the
     * value of the input field name.
     *
     * @param fieldName The name of the field requiring a field calculation
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields
     * present in the rowset related to the field name
     * @exception IOException if an I/O error occurs
     * @exception PhoenixException if an error occurs in BO model
     * @exception SQLException if a database access error occurs
     */
    @Override
    public void dispatch(String fieldName, PrmRowSet prs,
                         Map<String, Integer> fieldColMap) throws
        IOException, PhoenixException, SQLException
    {
        AssignmentFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
    }

    /**
     * Calculates the TotalPastPeriodCost field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     * @exception PrmRowSetException if an error occurs in the transaction
     * @exception IOException if an I/O error occurs
     */

    public void calc_TotalPastPeriodCost(PrmRowSet prs,
                                         Map<String, Integer> fieldColMap)
        throws PhoenixException, PrmRowSetException, IOException
    {
        // The numeric arguments to `getFieldColumn` select columns by field index, and the result
        // is used as a rowset column position.
        int assignmentColumn = findColumnIdByFieldId(AssignmentDef.ID_AssignmentId, fieldColMap);
        int pastPeriodCostColumn = findColumnIdByFieldId(AssignmentDef.ID_TotalPastPeriodCost, fieldColMap);
        prs.beforeFirst();

        // Several rows are read with one grouped query built from an OR clause of ids. A single
        // row uses a bound-parameter query instead.
        if (prs.size() > 1)
        {
            List<Object> assignmentArray = new ArrayList<Object>();

            while (prs.next())
            {
                assignmentArray.add(prs.getObject(assignmentColumn));
            }            
     
            StringBuilder fields = new StringBuilder();
            fields.append("select sum(act_cost),taskrsrc_id from trsrcfin where ");

            fields.append(SQLStatementUtil.getKeyORClause("taskrsrc_id",assignmentArray));
            fields.append(" group by taskrsrc_id");

            PrmRowSet rs = ldbEngine.executeSelect(fields.toString());

            if (rs != null && rs.size() > 0)
            {
                PrmRowSetKeyColumn pk = new PrmRowSetKeyColumn(prs);
                pk.setKeyColumn(assignmentColumn);
                int assignmentId;
                double pastPeriodCost;
                
                while (rs.next())
                {
                    assignmentId = rs.getInt(2);
                    int row = pk.findRowByKey(assignmentId);
                    if (row > 0)
                    {
                        prs.absolute(row);

                        // loop through rs and set the total past period cost
                        if (DoubleType.NE((pastPeriodCost = rs.getDouble(1)), 0))
                        {
                            prs.updateObject(pastPeriodCostColumn,
                                         new Cost(pastPeriodCost));
                        }
                        else
                        {
                            prs.updateObject(pastPeriodCostColumn,
                                         Cost.ZERO_COST);
                        }
                    }
                }                
            }
            else
            {
                prs.beforeFirst();
                while (prs.next())
                {
                    prs.updateObject(pastPeriodCostColumn, Cost.ZERO_COST);
                }
            }
        }
        else // only one row, no need to use IN operator!
        {
            // This branch also runs for an empty row set, and then `first()` has no row to
            // position on.
            prs.first();
            Object assignmentId = prs.getObject(assignmentColumn);
            PrmRowSet rs = ldbEngine.executeSelect("select sum(act_cost) from trsrcfin where taskrsrc_id = ?", Types.INTEGER, assignmentId);
            if (rs != null)
            {
                rs.first();
                // An aggregate with no matching rows returns one row whose sum reads as 0 here.
                prs.updateObject(pastPeriodCostColumn, new Cost (rs.getDouble(1)));
            }
            else
                prs.updateObject(pastPeriodCostColumn, Cost.ZERO_COST);
        }
    }

     /**
     * Calculates the TotalPastPeriodUnits field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     * @exception PrmRowSetException if an error occurs in the transaction
     * @exception IOException if an I/O error occurs
     */

    public void calc_TotalPastPeriodUnits(PrmRowSet prs, Map<String, Integer> fieldColMap) throws PhoenixException, PrmRowSetException, IOException
    {
        int assignmentColumn = findColumnIdByFieldId(AssignmentDef.ID_AssignmentId, fieldColMap);
        int totalPastPeriodColumn = findColumnIdByFieldId(AssignmentDef.ID_TotalPastPeriodUnits, fieldColMap);
        prs.beforeFirst();

        // This follows the same pattern as the past-period cost, summing act_qty instead of
        // act_cost.
        if (prs.size() > 1)
        {
            List<Object> assignmentArray = new ArrayList<Object>();
            while (prs.next())
            {

                assignmentArray.add(prs.getObject(assignmentColumn));                
            }
          
            StringBuilder fields = new StringBuilder();

            fields.append("select sum(act_qty), taskrsrc_id from trsrcfin where ");
            fields.append(SQLStatementUtil.getKeyORClause("taskrsrc_id",assignmentArray));
            fields.append(" group by taskrsrc_id");

            PrmRowSet rs = ldbEngine.executeSelect(fields.toString());

            // Rows with no matching trsrcfin rows keep their prior value in this branch.
            if (rs != null && rs.size() > 0)
            {
                PrmRowSetKeyColumn pk = new PrmRowSetKeyColumn(prs);
                pk.setKeyColumn(assignmentColumn);
                int assignmentId;
                double totalPastPeriod;

                
                while (rs.next())
                {
                    assignmentId = rs.getInt(2);
                    int row = pk.findRowByKey(assignmentId);
                    if (row > 0)
                    {
                        prs.absolute(row);
                        
                        // loop through rs and set the total past period units
                        if (DoubleType.NE((totalPastPeriod = rs.getDouble(1)), 0))
                        {
                            prs.updateObject(totalPastPeriodColumn,
                                         new Unit(totalPastPeriod));
                        }
                        else
                        {
                            prs.updateObject(totalPastPeriodColumn, Unit.ZERO_UNIT);
                        }
                    }                        
                }               
            }
            else
            {
                prs.beforeFirst();
                while (prs.next())
                {
                    prs.updateObject(totalPastPeriodColumn, Unit.ZERO_UNIT);
                }
            }
        }
        else  // only one row, no need to use IN operator!
        {
            prs.first();
            Object assignmentId = prs.getObject(assignmentColumn);
            PrmRowSet rs = ldbEngine.executeSelect("select sum(act_qty) from trsrcfin where taskrsrc_id = ?", Types.INTEGER, assignmentId);
            if (rs != null)
            {
                rs.first();
                prs.updateObject(totalPastPeriodColumn, new Unit (rs.getDouble(1)));
            }
            else
                prs.updateObject(totalPastPeriodColumn, Unit.ZERO_UNIT);
        }
    }

    /**
     * Calculates the CalendarName used in the Assignment BO.
     *
     * @param prs The PrmRowSet object to process.
     *
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception IOException if an I/O error occurs
     * @exception PrmRowSetException see PRowSet for possible causes
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_CalendarName(PrmRowSet prs,
                                  Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colCalendarId = findColumnIdByFieldId(AssignmentDef.ID_CalendarId, fieldColMap);
        int colCalendarName = findColumnIdByFieldId(AssignmentDef.ID_CalendarName, fieldColMap);

        // Build a set of unique values of the key field.
        Set<Object> keyColumns = new HashSet<Object>();
        prs.beforeFirst();
        while (prs.next())
        {
            Object calId = prs.getObject(colCalendarId);
            if (calId != null)
                keyColumns.add(calId);
        }

        if (!keyColumns.isEmpty())
        {
            PrmRowSet prsCalendars;

            // A single distinct calendar uses a bound parameter. Several calendars use one
            // OR-clause query.
            if (keyColumns.size() == 1)
            {
                String query =
                    "select clndr_id, clndr_name from calendar where clndr_id = ?";
                prsCalendars = ldbEngine.executeSelect(query, Types.INTEGER,
                                                       keyColumns.iterator().
                                                       next());
            }
            else
            {
                StringBuilder sQuery = new StringBuilder(
                    "select clndr_id, clndr_name from calendar where ");
                sQuery.append(SQLStatementUtil.getKeyORClause("clndr_id",
                    keyColumns));

                prsCalendars = ldbEngine.executeSelect(sQuery.
                    toString());
            }
            // Lookup is by `clndr_id` in column 1. Rows whose calendar is missing, or whose id is
            // null, are left unchanged.
            PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(prsCalendars);
            keyCol.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                int calId = prs.getInt(colCalendarId);
                int row = keyCol.findRowByKey(calId);
                if (row > 0)
                {
                    prsCalendars.absolute(row);
                    prs.updateString(colCalendarName, prsCalendars.getString(2));
                }
            }
        }
    }

    /**
     * Calculates the ResourceCalendarName used in the Assignment BO.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception IOException if an I/O error occurs
     * @exception PrmRowSetException see PRowSet for possible causes
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_ResourceCalendarName(PrmRowSet prs,
                                          Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colResourceCalendarId = findColumnIdByFieldId(AssignmentDef.ID_ResourceCalendarId, fieldColMap);
        int colResourceCalendarName = findColumnIdByFieldId(AssignmentDef.ID_ResourceCalendarName, fieldColMap);

        // Build a set of unique values of the key field.
        Set<Object> keyColumns = new HashSet<Object>();
        prs.beforeFirst();
        while (prs.next())
        {
            Object calId = prs.getObject(colResourceCalendarId);
            if (calId != null)
                keyColumns.add(calId);
        }

        // This follows the same lookup as the calendar name, but with the resource calendar id
        // column.
        if (!keyColumns.isEmpty())
        {
            PrmRowSet prsCalendars;

            if (keyColumns.size() == 1)
            {
                String query =
                    "select clndr_id, clndr_name from calendar where clndr_id = ?";
                prsCalendars = ldbEngine.executeSelect(query, Types.INTEGER,
                                                       keyColumns.iterator().
                                                       next());
            }

            else
            {
                StringBuilder sQuery = new StringBuilder(
                    "select clndr_id, clndr_name from calendar where ");
                sQuery.append(SQLStatementUtil.getKeyORClause("clndr_id",
                    keyColumns));

                prsCalendars = ldbEngine.executeSelect(sQuery.
                    toString());
            }
            PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(prsCalendars);
            keyCol.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                int calId = prs.getInt(colResourceCalendarId);
                int row = keyCol.findRowByKey(calId);
                if (row > 0)
                {
                    prsCalendars.absolute(row);
                    prs.updateString(colResourceCalendarName,
                                     prsCalendars.getString(2));
                }
            }
        }

    }

    /**
     * Calculates the ResourceRequestData field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     * @exception PrmRowSetException if an error occurs in the transaction
     */
    public void calc_ResourceRequestData(PrmRowSet prs,
                                         Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException, PhoenixException
    {
        // Only the first row is examined. Later rows are not parsed here, unlike in the search
        // criteria calculation.
        prs.first();
        Object rsrcReqId = prs.getObject(AssignmentDef.FLD_SearchCriteria);
        if (rsrcReqId == null)
        {
            SearchCriteria parser = new SearchCriteria();
            int colId = -1;
            colId = findColumnId(AssignmentDef.FLD_SearchCriteria,
                                   fieldColMap);
            parser.parseSearchCriteria(prs, fieldColMap, colId);
        }
    }

    /**
     * Calculates the SearchCriteria field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which
     * are present in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     * @exception PrmRowSetException if an error occurs in the transaction
     */
    public void calc_SearchCriteria(PrmRowSet prs,
                                    Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        prs.beforeFirst();
        while (prs.next())
        {
            Object rsrcReqId = prs.getObject(AssignmentDef.FLD_SearchCriteria);
            if (rsrcReqId == null)
            {
                // A new parser is created per row whose search criteria are null. Rows that
                // already have a value are left as they are.
                SearchCriteria parser = new SearchCriteria();
                int colId = -1;
                colId = findColumnId(AssignmentDef.FLD_SearchCriteria,
                                       fieldColMap);
                parser.parseSearchCriteria(prs, fieldColMap, colId);
            }
        }
    }

    /**
     * Calculates the PrimaryResourceFlag field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_PrimaryResourceFlag(PrmRowSet prs,
                                         Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException
    {
        int colResourceId = findColumnIdByFieldId(AssignmentDef.ID_ResourceId, fieldColMap);
        int colActivityResourceId = findColumnIdByFieldId(AssignmentDef.ID_ActivityResourceId,
            fieldColMap);
        int colPrimaryResourceFlag = findColumnIdByFieldId(AssignmentDef.ID_PrimaryResourceFlag,
            fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            // The flag is "Y" only when both ids are non-null and equal. Two nulls give "N".
            boolean bFlag = true;
            String value = null;
            int resId = prs.getInt(colResourceId);
            if (prs.wasNull())
            {
                bFlag = false;
            }
            int actResId = prs.getInt(colActivityResourceId);
            if (prs.wasNull())
            {
                bFlag = false;
            }
            if (bFlag && resId == actResId)
            {
                value = "Y";
            }
            else
            {
                value = "N";
            }
            prs.updateString(colPrimaryResourceFlag, value);
        }

    }

    /**
     * Calculates the value of the ProjectWbsId field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     * @exception PrmRowSetException if an error occurs in the transaction
     * @exception IOException if an I/O error occurs
     */
    public void calc_ProjectWbsId(PrmRowSet prs,
                                  Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colProjectId = findColumnIdByFieldId(AssignmentDef.ID_ProjectId, fieldColMap);
        int colProjectWbsId = findColumnIdByFieldId(AssignmentDef.ID_ProjectWbsId, fieldColMap);

        // Gather the distinct project ids.
        prs.beforeFirst();
        // A separate engine is created on the same transaction to run the projwbs query.
        LDBEngine ldbe = BOEngineFactory.createLDBEngine(ldbEngine.
            getPTransaction());
        final String queryPrefix =
            "select projwbs.proj_id, projwbs.wbs_id from projwbs "
            + "where projwbs.proj_node_flag = 'Y' and ";
        PrmRowSet prsProjWbs;
        // With no rows, `getObject` is called without a current row. The result set then has no
        // rows to update.
        if (prs.size() == 0)
        {
            // Empty row set: query the project node of the current project id.
            String fields = "select projwbs.proj_id, projwbs.wbs_id from projwbs where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = ?";
            prsProjWbs = ldbe.executeSelect(fields, Types.INTEGER,
                                            prs.getObject(colProjectId));

        }
        else
        {
            Set<String> projects = new HashSet<String>();
            while (prs.next())
            {
                projects.add(prs.getString(colProjectId));
            }

            StringBuilder selectStmt = new StringBuilder(queryPrefix);
            selectStmt.append(SQLStatementUtil.getKeyORClause("projwbs.proj_id",
                projects));

            prsProjWbs = ldbe.executeSelect(selectStmt.toString());
        }       

        int count = prsProjWbs.size();
        // Rows whose project has no project node keep their prior WBS id.
        if (count > 0)
        {
            // Set up the key column for searching the project WBS rows.
            PrmRowSetKeyColumn keyProjWbs = new PrmRowSetKeyColumn(prsProjWbs);
            keyProjWbs.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                int projId = prs.getInt(colProjectId);
                int row = keyProjWbs.findRowByKey(projId);
                if (row > 0)
                {
                    prsProjWbs.absolute(row);
                    final int projWbsId = prsProjWbs.getInt(2);
                    prs.updateInt(colProjectWbsId, projWbsId);
                }
            }
        }
    }

    /**
     * Calculates the value of the PlannedDuration field. If the planned units
     * per time is 0, then set the planned duration to the number of work
     * durations between the planned start and planned finish. This ensures that
     * if planned units per time is 0, the planned duration will reflect the
     * calendar work periods between the planned start and planned finish.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     * @exception PrmRowSetException if an error occurs in the transaction
     */

    public void calc_PlannedDuration(PrmRowSet prs,
                                     Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        int colCalendarId = findColumnIdByFieldId(AssignmentDef.ID_CalendarId, fieldColMap);
        int colPlannedDuration = findColumnIdByFieldId(AssignmentDef.ID_PlannedDuration, fieldColMap);
        int colPlannedUnits = findColumnIdByFieldId(AssignmentDef.ID_PlannedUnits, fieldColMap);
        int colPlannedUnitsPerTime = findColumnIdByFieldId(AssignmentDef.ID_PlannedUnitsPerTime,
            fieldColMap);
        int colPlannedStart = findColumnIdByFieldId(AssignmentDef.ID_PlannedStart, fieldColMap);
        int colPlannedFinish = findColumnIdByFieldId(AssignmentDef.ID_PlannedFinish, fieldColMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // If planned units per time is 0, then set planned duration to the
            // number of work periods between the planned start and planned finish.
            if (DoubleType.NE(prs.getDouble(colPlannedUnitsPerTime), 0))
            {
                prs.updateDouble(colPlannedDuration,
                                 prs.getDouble(colPlannedUnits) /
                                 prs.getDouble(colPlannedUnitsPerTime));
            }
            else
            {
                CalendarFacade cal = ldbEngine.getPTransaction().getCalendar(prs.
                    getInt(colCalendarId));
                Duration dur = CalendarUtil.getDuration(cal,
                    prs.getDate(colPlannedStart), prs.getDate(colPlannedFinish));
                prs.updateDouble(colPlannedDuration, dur.doubleValue());
            }
        }
    }

    /**
     * Calculates the ProjectRemainingStart field. If
     * assignment.last_recalc_date < assignment.plan_start_date then
     * assignment.remain_start_date = assignment.plan_start_date, otherwise
     * assignment.remain_start_date = assignment.last_recalc_date.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_ProjectRemainingStart(PrmRowSet prs,
                                           Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException
    {
        int colProjLastRecalcDate = findColumnIdByFieldId(AssignmentDef.ID_ProjectLastRecalcDate, fieldColMap);
        int colProjPlannedStart = findColumnIdByFieldId(AssignmentDef.ID_ProjectPlannedStart, fieldColMap);
        int colProjRestartDate = findColumnIdByFieldId(AssignmentDef.ID_ProjectRemainingStart, fieldColMap);

        // value to be set in projectRemainingStart
        Date remainingStart = null;
        Date lastRecalcDate = null;

        // The column type is read once. A TIME or TIMESTAMP column is left unchanged when both
        // dates are null, while a DATE column receives null.
        PrmRowSetMetaData rsmd = (PrmRowSetMetaData) prs.getMetaData();
        int projectRestartDateType = rsmd.getColumnType(colProjRestartDate);

        prs.beforeFirst();
        while (prs.next())
        {
            lastRecalcDate = prs.getDate(colProjLastRecalcDate);
            Date projectPlannedStart = prs.getDate(colProjPlannedStart);

            //first fill remainingStart with lastRecalcDate, and then with project planned start
            // if project planned start is used only when lastRecalcDate is less than project planned start.
            remainingStart = lastRecalcDate;
            // This takes the later of the last recalc date and the project planned start, with
            // null treated as earlier. For example, a recalc on the 3rd and a start on the 5th
            // give the 5th.
            if (projectPlannedStart != null &&
                (lastRecalcDate == null ||
                 lastRecalcDate.compareTo(projectPlannedStart) < 0))
            {
                remainingStart = projectPlannedStart;
            }
            // Column types other than DATE, TIME and TIMESTAMP are not written.
            switch (projectRestartDateType)
            {
                case java.sql.Types.DATE:
                    prs.updateDate(colProjRestartDate, remainingStart);
                    break;
                case java.sql.Types.TIME:
                    if (remainingStart != null)
                        prs.updateTime(colProjRestartDate,
                                       new Time(remainingStart.getTime()));
                    break;
                case java.sql.Types.TIMESTAMP:
                    if (remainingStart != null)
                        prs.updateTimestamp(colProjRestartDate,
                            new java.sql.Timestamp(remainingStart.getTime()));
                    break;
            }
        }
    }

    /**
     * Calculates the RemainingLag field. The remaining lag for a not started
     * activity is the original lag duration. The remaining lag for a
     * in_progress activity is the original lag less the amount of time
     * accrued since the actual start, up until the data date or the later
     * remaining start. The remaining lag for a completed activity is 0.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     */
    public void calc_RemainingLag(PrmRowSet prs,
                                  Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        // Look up the column ids.

        int colActivityStatus = findColumnIdByFieldId(AssignmentDef.ID_ActivityStatus, fieldColMap);
        int colDBRemainingLag = findColumnIdByFieldId(AssignmentDef.ID_DBRemainingLag, fieldColMap);
        int colCalendarId = findColumnIdByFieldId(AssignmentDef.ID_CalendarId, fieldColMap);
        int colActivityActualStart = findColumnIdByFieldId(AssignmentDef.ID_ActivityActualStart,
            fieldColMap);
        int colProjRemainingStartDate = findColumnIdByFieldId(AssignmentDef.ID_ProjectRemainingStart,
            fieldColMap);
        int colRemainingLag = findColumnIdByFieldId(AssignmentDef.ID_RemainingLag, fieldColMap);
        int colActivitySuspend = findColumnIdByFieldId(AssignmentDef.ID_SuspendDate, fieldColMap);
        int colActivityResume = findColumnIdByFieldId(AssignmentDef.ID_ResumeDate, fieldColMap);
        int colRemainingStart = findColumnIdByFieldId(AssignmentDef.ID_RemainingStart, fieldColMap);

        double dRemainLagDuration = 0;
        Date dataDate;

        prs.beforeFirst();
        while (prs.next())
        {
            double dbRemainLag = 0;
            // Initialize the duration.
            dRemainLagDuration = 0;

            // Get the activity status for this record.
            ActivityStatus activityStatus = ActivityStatus.getActivityStatus(
                prs.getString(colActivityStatus));

            // If activity status is NOT STARTED then remaining lag duration is simply original lag duration.
            if (activityStatus == ActivityStatus.NOT_STARTED)
            {
                dRemainLagDuration = prs.getDouble(colDBRemainingLag);
            }
            // If activity status is COMPLETED, then the lag duration is zero.
            else if (activityStatus == ActivityStatus.COMPLETED)
            {
                dRemainLagDuration = 0;
            }
            // If activity status is IN_PROGRESS, then calculate lag duration
            // considering the suspend and resume dates.
            else if (activityStatus == ActivityStatus.IN_PROGRESS)
            {
                CalendarFacade cal = ldbEngine.getPTransaction().getCalendar(prs.
                    getInt(colCalendarId));
                Date activityInProgressDate = null;
                // Get the project remaining start date.
                dataDate = prs.getDate(colProjRemainingStartDate);
                Date actualStart = prs.getDate(colActivityActualStart);
                Date suspendDate = prs.getDate(colActivitySuspend);
                Date resumeDate = prs.getDate(colActivityResume);
                Date remStart = prs.getDate(colRemainingStart);
                // The progress point is the remaining start when it is on or after the data date,
                // otherwise the data date. Lag is consumed up to that point.
                if (remStart != null && (dataDate == null || !remStart.before(dataDate)))
                    activityInProgressDate = remStart;
                else
                    activityInProgressDate = dataDate;

                Duration expiredLag = ActivityAssignmentDatesUtil.getDuration(cal,
                    ActivityStatus.IN_PROGRESS, actualStart, activityInProgressDate,
                    suspendDate, resumeDate, ActivityAssignmentDatesUtil.ACTUAL);
                dbRemainLag = prs.getDouble(colDBRemainingLag);
                // Subtract the expired lag from the stored lag.
                // If this time is exhausted, lag is zero
                if (DoubleType.GE(dbRemainLag,
                                  expiredLag.doubleValue()))
                {
                    dRemainLagDuration = dbRemainLag -
                        expiredLag.doubleValue();
                }
                else
                {
                    dRemainLagDuration = 0;
                }

            }
            prs.updateDouble(colRemainingLag, dRemainLagDuration);
        }
    }

    /**
     * Calculates the RemainingDuration field. If RemainingUnitsPerTime is not 0,
     * the value is RemainingUnits / RemainingUnitsPerTime. If it is zero, the
     * value is the calendar duration between remaining start and remaining finish.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_RemainingDuration(PrmRowSet prs,
                                       Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        // Validate and retrieve necessary Column Ids from prs.
        int colCalendarId = findColumnIdByFieldId(AssignmentDef.ID_CalendarId, fieldColMap);
        int colRemainingStart = findColumnIdByFieldId(AssignmentDef.ID_RemainingStart, fieldColMap);
        int colRemainingFinish = findColumnIdByFieldId(AssignmentDef.ID_RemainingFinish, fieldColMap);
        int colRemainingUnits = findColumnIdByFieldId(AssignmentDef.ID_RemainingUnits, fieldColMap);
        int colRemainingUnitsPerTime =
            findColumnIdByFieldId(AssignmentDef.ID_RemainingUnitsPerTime, fieldColMap);
        int colRemainingDuration = findColumnIdByFieldId(AssignmentDef.ID_RemainingDuration, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            double duration = 0;
            double dRemainingUnitsPerTime = prs.getDouble(
                colRemainingUnitsPerTime);

            // If remaining units per time is not 0, derive the duration from the units.
            if (DoubleType.NE(dRemainingUnitsPerTime, 0))
            {
                duration = prs.getDouble(colRemainingUnits) /
                    dRemainingUnitsPerTime;
            }
            // Set remaining duration to work periods between remaining start and remaining finish.
            else
            {
                CalendarFacade cal = ldbEngine.getPTransaction().getCalendar(prs.
                    getInt(colCalendarId));
                Duration objDuration = CalendarUtil.getDuration(cal,
                    prs.getDate(colRemainingStart),
                    prs.getDate(colRemainingFinish));
                duration = objDuration.doubleValue();
            }
            // Store remaining duration in BO
            prs.updateDouble(colRemainingDuration, duration);
        }
    }

    /**
     * Calculates the ActualDuration field. If the activity is in progress,
     * the actual duration will be the number of work periods between the
     * actual start and the actual finish, or the project remaining start if
     * there is no actual finish. If the activity is completed, the actual
     * duration will be Act_End_Date - Act_Start_Date. Otherwise the actual
     * duration is zero.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_ActualDuration(PrmRowSet prs,
                                    Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        // Validate and retrieve necessary Column Ids from prs.
        int colCalendarId = findColumnIdByFieldId(AssignmentDef.ID_CalendarId, fieldColMap);
        int colActualStart = findColumnIdByFieldId(AssignmentDef.ID_ActualStart, fieldColMap);
        int colActualFinish = findColumnIdByFieldId(AssignmentDef.ID_ActualFinish, fieldColMap);
        int colActualDuration = findColumnIdByFieldId(AssignmentDef.ID_ActualDuration, fieldColMap);
        int colProjectRemainingStart = findColumnIdByFieldId(AssignmentDef.ID_ProjectRemainingStart, fieldColMap);
        int colActivityStatus = findColumnIdByFieldId(AssignmentDef.ID_ActivityStatus, fieldColMap);
        int colSuspendDate = findColumnIdByFieldId(AssignmentDef.ID_SuspendDate, fieldColMap);
        int colResumeDate = findColumnIdByFieldId(AssignmentDef.ID_ResumeDate, fieldColMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Date activitySuspendDate = prs.getDate(colSuspendDate);
            Date activityResumeDate = prs.getDate(colResumeDate);

            Duration actualDuration = Duration.ZERO_DURATION;

            ActivityStatus objActStatus = ActivityStatus.getActivityStatus(prs.
                getString(colActivityStatus));
            CalendarFacade cal = ldbEngine.getPTransaction().getCalendar(prs.
                getInt(colCalendarId));

            if (objActStatus == ActivityStatus.COMPLETED)
            {
                // If completed, then calculate duration between Act_Start_Date and Act_End_Date.
                actualDuration =
                    ActivityAssignmentDatesUtil.getDuration(cal, objActStatus,
                    prs.getDate(colActualStart), prs.getDate(colActualFinish),
                    activitySuspendDate, activityResumeDate, ActivityAssignmentDatesUtil.ACTUAL);
            }
            else if (objActStatus == ActivityStatus.IN_PROGRESS)
            {
                Date actStartDate = prs.getDate(colActualStart);
                Date actFinishDate = prs.getDate(colActualFinish);
                if (actFinishDate == null)
                {
                    // If actual finish is null
                    // Actual duration = subtract actual start from remaining start
                    // with respect to suspend and resume dates.
                    Date dataDate = prs.getDate(colProjectRemainingStart);
                    // Duration is counted only when the data date is strictly after the actual
                    // start. Otherwise it stays zero.
                    if (actStartDate != null && dataDate!=null && dataDate.after(actStartDate))
                    {
                        actualDuration =
                            ActivityAssignmentDatesUtil.getDuration(cal,
                            objActStatus, actStartDate, dataDate,
                            activitySuspendDate, activityResumeDate,
                            ActivityAssignmentDatesUtil.ACTUAL);
                    }
                }
                else
                {
                    // If actual finish is not null just subtract actual start from
                    // actual finish excluding suspend and resume dates.
                    if (actStartDate != null && actFinishDate.after(actStartDate))
                    {
                        actualDuration =
                            ActivityAssignmentDatesUtil.getDuration(cal,
                            objActStatus,
                            actStartDate, actFinishDate,
                            activitySuspendDate, activityResumeDate, ActivityAssignmentDatesUtil.ACTUAL);
                    }
                }
            }
            // Any other status keeps the initial zero duration.
            // Store actual duration value
            prs.updateDouble(colActualDuration, actualDuration.doubleValue());
        }
    }

    /**
     * AtCompletion Duration is auxiliary and read-only for users.
     * AtCompletionDuration = ActualDuration + RemainingDuration.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_AtCompletionDuration(PrmRowSet prs,
                                          Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException
    {
        // Validate and retrieve necessary Column Ids from prs.
        int colAtCompletionDuration = findColumnIdByFieldId(AssignmentDef.ID_AtCompletionDuration, fieldColMap);
        int colActualDuration = findColumnIdByFieldId(AssignmentDef.ID_ActualDuration, fieldColMap);
        int colRemainingDuration = findColumnIdByFieldId(AssignmentDef.ID_RemainingDuration, fieldColMap);

        // Calculates AtCompletionDuration.
        prs.beforeFirst();
        while (prs.next())
        {
            // This must run after the actual and remaining durations are computed, since it only
            // adds the stored values. For example, 3 + 5 = 8.
            double dActDur = prs.getDouble(colActualDuration);
            double dRemDur = prs.getDouble(colRemainingDuration);
            prs.updateDouble(colAtCompletionDuration, dActDur + dRemDur);
        }

    }

    /**
     * Calculates the value of UnitPercentComplete field for the Assignment table.
     * Unit percent Complete =  Actual Units / Total Units.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_UnitPercentComplete(PrmRowSet prs,
                                         Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException
    {
        // Validate and retrieve necessary Column Ids from prs.
        int colActualUnits = findColumnIdByFieldId(AssignmentDef.ID_ActualUnits, fieldColMap);
        int colTotalUnits = findColumnIdByFieldId(AssignmentDef.ID_AtCompletionUnits, fieldColMap);
        int colUnitPercentComplete =
            findColumnIdByFieldId(AssignmentDef.ID_UnitPercentComplete, fieldColMap);

        // Calculates UnitPercentComplete = ActualUnits / TotalUnits.
        prs.beforeFirst();
        while (prs.next())
        {
            double dPct = 0;
            // If total units is not greater than 0, then the percent complete is 0.
            double dActualUnits = prs.getDouble(colActualUnits);
            double dTotalUnits = prs.getDouble(colTotalUnits);
            // Total units that are not greater than 0 give 0 instead of dividing. For example, 30
            // actual over 120 total is 0.25, a fraction rather than a percent.
            if (DoubleType.GT(dTotalUnits, 0))
            {
                dPct = dActualUnits / dTotalUnits;
            }
            prs.updateDouble(colUnitPercentComplete, dPct);
        }
    }

    /**
     * To see any attached timesheet, run a query against the rsrchour table. If hr_cnt > 0 or ot_hr_cnt > 0
     * <BR/>AssignmentHasActuals = 'Y', otherwise, check actual_qty > 0, if yes, AssignmentHasActuals = 'Y'
     * <BR/>else AssignmentHasActuals = 'N'.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name.
     *
     * @exception SQLException if a database access error occurs
     * @exception IOException if an I/O error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_AssignmentHasActuals(PrmRowSet prs,
                                          Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colActualUnits = findColumnIdByFieldId(AssignmentDef.ID_ActualUnits, fieldColMap);
        int colAssignmentHasActuals = findColumnIdByFieldId(AssignmentDef.ID_AssignmentHasActuals, fieldColMap);
        int colAssignmentId = findColumnIdByFieldId(AssignmentDef.ID_AssignmentId, fieldColMap);

        // get a list of distinct assignment IDs for use later.
        List<String> aAssignmentId = new ArrayList<String>();
        prs.beforeFirst();

        while (prs.next())
        {
            //  get all the assignment Ids
            String sAssignmentId = prs.getString(colAssignmentId);
            if (!aAssignmentId.contains(sAssignmentId))
                aAssignmentId.add(sAssignmentId);
        }
        // to contain the timesheet data for the supplied assignment ids
        PrmRowSet prsTimeSheetActuals = null;
        // prepare the filter to retrieve the timesheet data
        String sAssignmentIdFilter = SQLStatementUtil.getKeyORClause("taskrsrc_id",
            aAssignmentId);

        // prepare the query to retrieve the timesheet data and execute it.
        if (sAssignmentIdFilter != null && sAssignmentIdFilter.length() > 0)
        {
            String sQuery =
                "SELECT taskrsrc_id, SUM( hr_cnt ) hr_cnt, SUM( ot_hr_cnt ) ot_hr_cnt FROM rsrchour" +
                " WHERE nonwork_type_id IS NULL AND task_ts_flag='N' AND ((hr_cnt > 0) OR (ot_hr_cnt > 0)) AND "
                + sAssignmentIdFilter +
                " GROUP BY taskrsrc_id";
            prsTimeSheetActuals = ldbEngine.executeSelect(sQuery);
        }
        // Actual units alone set "Y". Timesheet hours can only change an "N" to "Y" afterwards,
        // never the reverse.
        prs.beforeFirst();
        while (prs.next())
        {
            if (prs.getDouble(colActualUnits) > 0)
                prs.updateString(colAssignmentHasActuals, "Y");
            else
                prs.updateString(colAssignmentHasActuals, "N");
        }
        // for those records, which still do not have AssignmentHasActuals = 'Y'
        // set the key column to rsrchour rowset and loop through each assignment
        // record find a match in the timesheet actuals. If found set the flag
        // to Y
        if (prsTimeSheetActuals != null && prsTimeSheetActuals.size() > 0)
        {
            // set the key column for searching through the timesheet rowset
            PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(
                prsTimeSheetActuals);
            keyCol.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                if (prs.getString(colAssignmentHasActuals).equals("N"))
                {
                    int iId = prs.getInt(colAssignmentId);
                    int row = keyCol.findRowByKey(iId);
                    if (row > 0 && row <= prsTimeSheetActuals.size())
                    {
                        prsTimeSheetActuals.absolute(row);

                        double dActuals = prsTimeSheetActuals.getDouble(2) +
                            prsTimeSheetActuals.getDouble(3);

                        // if actuals are greater than zero set the flag to Y
                        // else leave it to the old value.
                        if (DoubleType.GT(dActuals, 0))
                            prs.updateString(colAssignmentHasActuals, "Y");
                    }
                }
            }
        }
    }

    /**
     * To see any attached timesheet, run a query against
     * <BR/>the rsrchour table. If the PEND_HR_CNT, HR_CNT, PEND_OT_HR_CNT, or OT_HR_CNT is not 0,
     * <BR/>set AssignmentHasTimeSheet to Y, if no, set it to N.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name.
     *
     * @exception SQLException if a database access error occurs
     * @exception IOException if an I/O error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_AssignmentHasTimesheets(PrmRowSet prs,
                                             Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colAssignmentHasTimesheets = findColumnIdByFieldId(AssignmentDef.ID_AssignmentHasTimesheets, fieldColMap);
        int colAssignmentId = findColumnIdByFieldId(AssignmentDef.ID_AssignmentId, fieldColMap);

        // get a list of distinct assignment IDs for use later.
        List<String> aAssignmentId = new ArrayList<String>();
        prs.beforeFirst();

        while (prs.next())
        {
            //  get all the assignment Ids
            String sAssignmentId = prs.getString(colAssignmentId);
            if (!aAssignmentId.contains(sAssignmentId))
            {
                aAssignmentId.add(sAssignmentId);
            }
            // Every row is reset to "N" first, so only a matching nonzero timesheet row sets "Y".
            prs.updateString(colAssignmentHasTimesheets, "N");
        }

        // to contain the timesheet data for the supplied assignment ids
        PrmRowSet prsTimeSheets = null;
        // prepare the filter to retrieve the timesheet data
        String sAssignmentIdFilter = SQLStatementUtil.getKeyORClause("taskrsrc_id", aAssignmentId);

        // prepare the query to retrieve the timesheet data and execute it.
        if (sAssignmentIdFilter != null && sAssignmentIdFilter.length() > 0)
        {
            String sQuery =
                "SELECT taskrsrc_id, rsrc_hr_id FROM rsrchour WHERE " + sAssignmentIdFilter +
                " AND ( (PEND_HR_CNT <> 0) OR (HR_CNT <> 0) OR (PEND_OT_HR_CNT <> 0) OR (OT_HR_CNT <> 0) )";
            prsTimeSheets = ldbEngine.executeSelect(sQuery);
        }

        // set the key column for searching through the rowset
        if (prsTimeSheets != null && prsTimeSheets.size() > 0)
        {
            PrmRowSetKeyColumn keyCol = new PrmRowSetKeyColumn(prsTimeSheets);
            keyCol.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                int iId = prs.getInt(colAssignmentId);
                int row = keyCol.findRowByKey(iId);
                if (row > 0 && row <= prsTimeSheets.size())
                {
                    prsTimeSheets.absolute(row);
                    prs.updateString(colAssignmentHasTimesheets, "Y");
                }
            }
        }
    }

    /**
     * Calculates the value of the PricePerTime field.
     *
     * If rateSource equals "Role", look for the price from the role rates
     * using the cost quantity type and cost per quantity of the rate type.
     *
     * If the rateSource equals "Resource", determine if the start date is a working time.
     *
     *   If it is not a working time, use the rate of the resource shift manager.
     *
     * If the rateSource equals "Override" or is not set, then use the cost per quantity
     * of the assignment.
     *
     * If no price was found, then use the default cost per quantity of the assignment
     * and mark the price with "^".
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error happens for the BO model
     */
    public void calc_PricePerTime(PrmRowSet prs,
                                  Map<String, Integer> fieldColMap) throws
        PrmRowSetException, PhoenixException
    {
        // column ids for the Assignment BO table
        int colPricePerTime = findColumnIdByFieldId(AssignmentDef.ID_PricePerTime, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_CostPerQuantity, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(AssignmentDef.ID_CostQtyType, fieldColMap);
        int colRateType = findColumnIdByFieldId(AssignmentDef.ID_RateType, fieldColMap);
        int colRateSource = findColumnIdByFieldId(AssignmentDef.ID_RateSource, fieldColMap);
        int colDefaultCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_ProjectDefaultCostPerQty, fieldColMap);
        // column ids for the Assignment BO view
        int colResourceId = findColumnIdByFieldId(AssignmentDef.ID_ResourceId, fieldColMap);
        int colForeignRoleId = findColumnIdByFieldId(AssignmentDef.ID_RoleId, fieldColMap);
        int colStartDate = findColumnIdByFieldId(AssignmentDef.ID_StartDate, fieldColMap);
        int colFinishDate = findColumnIdByFieldId(AssignmentDef.ID_FinishDate, fieldColMap);

        String sPrice;
        String sRate;
        PrmRowSet prsResourceRate = null;
        PrmRowSet prsResource = null;
        prs.beforeFirst();
        while (prs.next())
        {
            String sCostQtyType = prs.getString(colCostQtyType);
            String sDCostPerQty = prs.getString(colCostPerQty);

            RateType rateType =
                RateType.getRateType(prs.getString(colRateType));
            RateSource rateSource =
                RateSource.getRateSource(prs.getString(colRateSource));
            String resourceId = prs.getString(colResourceId);
            String roleId = prs.getString(colForeignRoleId);
            boolean blnNotSet = false;
            boolean blnRateChange = false;

            if (rateType == null)
                rateType = RateType.NULL;

            if (rateSource == null)
                rateSource = RateSource.NULL;

            Cost cpqty = null;
            // If we dont need to preserve rate source and its costs...
            if (!isPreserveRateSourceAndCosts())
            {
                if (roleId != null && rateSource == RateSource.ROLE)
                {
                    // Try to find the price in role_rate table
                    RoleRate roleRates[] = ServerDAOFactory.
                        getInstance().
                        getDAO(RoleRate.class).load(ldbEngine.
                        getPTransaction(),
                                                    "RoleRateId,CostQtyType,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5",
                                                    " RoleId= '" + roleId.replace("'", "''")
                                                    + "'");
                    if (roleRates != null && roleRates.length > 0)
                    {
                        // Get the cost for this role.
                        if (rateType == RateType.COSTPERQTY) //cost per quantity1
                        {
                            cpqty = roleRates[0].getCostPerQuantity();
                        }
                        else if (rateType == RateType.COSTPERQTY2) //cost per quantity2
                        {
                            cpqty = roleRates[0].getCostPerQuantity2();
                        }
                        else if (rateType == RateType.COSTPERQTY3) //cost per quantity3
                        {
                            cpqty = roleRates[0].getCostPerQuantity3();
                        }
                        else if (rateType == RateType.COSTPERQTY4) //cost per quantity4
                        {
                            cpqty = roleRates[0].getCostPerQuantity4();
                        }
                        else if (rateType == RateType.COSTPERQTY5) //cost per quantity5
                        {
                            cpqty = roleRates[0].getCostPerQuantity5();
                        }

                        if (cpqty != null)
                            sPrice = Double.toString(cpqty.doubleValue()) + "," +
                                roleRates[0].getCostQtyType();
                        else
                            sPrice = null;
                    }

                    else
                    {
                        sPrice = null;
                        blnNotSet = true;
                    }
                }
                else if (resourceId != null && rateSource == RateSource.RESOURCE)
                {
                    double dPrice;
                    // get start and finish dates of the record
                    Date startDate = prs.getDate(colStartDate);
                    Date finishDate = prs.getDate(colFinishDate);
                    // get an instance of resource shift manager by passing
                    // resource id and rate type
                    ResourceShiftMgr aRSM = new ResourceShiftMgr(ldbEngine.
                        getPTransaction(), resourceId, rateType.toString());
                    // A rate change between start and finish adds the "*" marker to the result.
                    blnRateChange = aRSM.hasRateChangeBetween(startDate, finishDate,
                        false);

                    // If the hour is not a working hour, use the shift rate
                    if (!aRSM.isWorkingTime(startDate))
                    {
                        dPrice = aRSM.getRate(startDate); // get the rate
                        cpqty = new Cost(dPrice);
                        sRate = Double.toString(cpqty.doubleValue());
                        sPrice = sRate + "," + sCostQtyType;
                    }
                    else
                    {
                        sPrice = null;
                    }
                }
                else
                {
                    sPrice = null;
                }
            }
            else
            {
                sPrice = null;
            }

            // Override or unset rate sources always take the stored cost per quantity when
            // present, replacing any price found above.
            if (rateSource == RateSource.OVERRIDE || rateSource == RateSource.NULL)
            {
                if (sDCostPerQty != null)
                {
                    cpqty = new Cost(Double.parseDouble(sDCostPerQty));
                    sPrice = sDCostPerQty + "," +
                        sCostQtyType;
                }
            }

            // The fallback is the default cost per quantity, or "0" when it is empty, and the
            // value is flagged "^" as not set. For example, a default of 50 with type "h" gives
            // "50,h,^".
            if (sPrice == null)
            {
                String pricePerHour = prs.getString(colDefaultCostPerQty);
                if (pricePerHour == null || pricePerHour.length() == 0)
                {
                    pricePerHour = "0";
                }
                cpqty = new Cost(Double.parseDouble(pricePerHour));
                sPrice = pricePerHour + "," + sCostQtyType;
                blnNotSet = true;
            }

            // The suffix order matters to readers of this string: "^" and then "*" form ",^*". A
            // rate change without the not-set flag gives ",*".
            if (blnNotSet)
            {
                sPrice = sPrice + ",^";
                if (blnRateChange)
                    sPrice = sPrice + "*";
            }
            else
            {
                if (blnRateChange)
                {
                    sPrice = sPrice + ",*";
                }
            }

            prs.updateString(colPricePerTime, sPrice);
            // The cost-per-quantity column is also rewritten so that it matches the chosen price.
            if(cpqty != null)
                prs.updateDouble(colCostPerQty, cpqty.doubleValue());
        }
    }

    /**
     * Calculates the value of the PricePerUnit field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_PricePerUnit(PrmRowSet prs,
                                  Map<String, Integer> fieldColMap) throws
        PrmRowSetException
    {
        int colPricePerUnit = findColumnIdByFieldId(AssignmentDef.ID_PricePerUnit, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_CostPerQuantity, fieldColMap);
        int colDefaultCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_ProjectDefaultCostPerQty, fieldColMap);
        int colRateSource = findColumnIdByFieldId(AssignmentDef.ID_RateSource, fieldColMap);

        prs.beforeFirst();
        while (prs.next())
        {
            RateSource rateSource = RateSource.
                getRateSource(prs.getString(colRateSource));

            if (rateSource == null)
            {
                rateSource = RateSource.NULL;
            }

            // Only override or unset rate sources get a value here. Rows with a role or resource
            // source keep whatever the price-per-unit column held.
            if (rateSource == RateSource.NULL || RateSource.OVERRIDE == rateSource)
            {
                double dCostPerQty = prs.getDouble(colCostPerQty);
                // Use the stored cost per quantity if it is not null,
                // otherwise the default cost per quantity.
                if (!prs.wasNull())
                {
                    prs.updateDouble(colPricePerUnit, dCostPerQty);
                }
                else
                {
                    String pricePerUnit = prs.getString(colDefaultCostPerQty);
                    if (pricePerUnit == null || pricePerUnit.length() == 0)
                    {
                        pricePerUnit = "0";
                    }
                    double dPricePerUnit = Double.parseDouble(pricePerUnit);
                    prs.updateDouble(colPricePerUnit, dPricePerUnit);

                }
            }
        } // next row
    }

    /**
     * Calculates the value of the DefaultCostPerQty field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_DefaultCostPerQty(PrmRowSet prs,
                                       Map<String, Integer> fieldColMap) throws
        PrmRowSetException
    {
        int colProjDefaultCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_ProjectDefaultCostPerQty, fieldColMap);
        int colDefaultCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_DefaultCostPerQty, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(AssignmentDef.ID_CostQtyType, fieldColMap);
        String sCostQtyType = null;
        String sProjDefaultCostPerQty = null;
        String sDefaultCostPerQty = null;

        prs.beforeFirst();
        while (prs.next())
        {
            sCostQtyType = prs.getString(colCostQtyType);
            sProjDefaultCostPerQty = prs.getString(colProjDefaultCostPerQty);
            if (sProjDefaultCostPerQty != null)
            {
                // The project default cost per quantity is appended with the
                // cost quantity type
                sDefaultCostPerQty = sProjDefaultCostPerQty + "," + sCostQtyType;
            }
            else
            {
                sDefaultCostPerQty = null;
            }
            prs.updateString(colDefaultCostPerQty, sDefaultCostPerQty);
        }
    }

    /**
     * Calculates the ProjectWbsCode field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset.
     *
     * @exception SQLException if a database access error occurs
     * @exception IOException if an I/O error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_ProjectWbsCode(PrmRowSet prs,
                                    Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colProjectId = findColumnIdByFieldId(AssignmentDef.ID_ProjectId, fieldColMap);
        int colProjectWbsCode = findColumnIdByFieldId(AssignmentDef.ID_ProjectWbsCode, fieldColMap);

        // to keep the unique project IDs
        Set<String> projects = new HashSet<String>();
        prs.beforeFirst();
        while (prs.next())
        {
            String sProjectId = prs.getString(colProjectId);
            // `wasNull` refers to the `getString` just above. Null project ids are left out of the
            // filter.
            if (!prs.wasNull() && !projects.contains(sProjectId))
            {
                // to store them in set
                projects.add(sProjectId);
            }
        }
        // to store rs from projwbs
        PrmRowSet prsWbs = null;

        if (projects.size() > 0)
        {
            String projectIdFilter = SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_ProjectId,
                projects);
            CalculateEngine ce = BOEngineFactory.createCalculateEngine(
                ldbEngine, ProjwbsDef.PROJWBS_BO_NAME);
            prsWbs = ce.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                   "ProjectId, ShortName",
                                   projectIdFilter + " AND ProjectFlag='Y'");
        }

        if (prsWbs != null && prsWbs.size() > 0)
        {
            // Set up the key column for searching the project WBS rows.
            PrmRowSetKeyColumn keyWbs = new PrmRowSetKeyColumn(prsWbs);
            keyWbs.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                int projId = prs.getInt(colProjectId);
                int row = keyWbs.findRowByKey(projId);
                if (row > 0)
                {
                    // Set current row
                    prsWbs.absolute(row);
                    // set the short name of the project
                    prs.updateObject(colProjectWbsCode, prsWbs.getObject(2));
                }
            }
        }
    }

    /**
     * Calculates the WbsName field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset.
     *
     * @exception SQLException if a database access error occurs
     * @exception IOException if an I/O error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs in BO model
     */
    public void calc_WbsName(PrmRowSet prs, Map<String, Integer> fieldColMap) throws
        SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colWbsId = findColumnIdByFieldId(AssignmentDef.ID_WbsId, fieldColMap);
        int colWbsName = findColumnIdByFieldId(AssignmentDef.ID_WbsName, fieldColMap);
        // to keep the unique WBS IDs
        List<String> wbsIdArray = new ArrayList<String>();
        prs.beforeFirst();
        while (prs.next())
        {
            String sWbsId = prs.getString(colWbsId);
            if (!prs.wasNull() && !wbsIdArray.contains(sWbsId))
            {
                // to store them in array
                wbsIdArray.add(sWbsId);
            }
        }
        // to store rs from wbs
        PrmRowSet prsWbs = null;

        if (wbsIdArray.size() > 0)
        {
            String wbsIdFilter = SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_WbsId,
                wbsIdArray);

            CalculateEngine ce = BOEngineFactory.createCalculateEngine(
                ldbEngine, ProjwbsDef.PROJWBS_BO_NAME);
            prsWbs = ce.getObjects(ProjwbsDef.PROJWBS_BO_NAME,
                                   "WbsId, Name", wbsIdFilter);
        }

        // set the key column for searching through the rowset
        if (prsWbs != null && prsWbs.size() > 0)
        {
            PrmRowSetKeyColumn keyWbs = new PrmRowSetKeyColumn(prsWbs);
            keyWbs.setKeyColumn(1);
            prs.beforeFirst();
            while (prs.next())
            {
                int wbsId = prs.getInt(colWbsId);
                int row = keyWbs.findRowByKey(wbsId);
                if (row > 0)
                {
                    // Set current row
                    prsWbs.absolute(row);
                    // set the name of the wbs
                    prs.updateObject(colWbsName, prsWbs.getObject(2));
                }
            }
        }

    }

    /**
     * Calculates the ProjectShortNamePath.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_ProjectShortNamePath(PrmRowSet prs,
                                          Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException
    {
        int colProjectWbsId = findColumnIdByFieldId(AssignmentDef.ID_ProjectWbsId, fieldColMap);
        int colWbsId = findColumnIdByFieldId(AssignmentDef.ID_WbsId, fieldColMap);
        int colProjectShortNamePath = findColumnIdByFieldId(AssignmentDef.ID_ProjectShortNamePath, fieldColMap);
        int colProjectWbsCode = findColumnIdByFieldId(AssignmentDef.ID_ProjectWbsCode, fieldColMap);
        int colProjectNameSepChar =
            findColumnIdByFieldId(AssignmentDef.ID_ProjectNameSepChar, fieldColMap);
        String strWbsPath;

        prs.beforeFirst();
        while (prs.next())
        {
            // If Project WBS ID equals WBS ID, then the WBS Path equals Project WBS SNAME.
            // Else, call the buildCodePath method of the WBS cache to build the path.
            if ( (prs.getString(colProjectWbsId)).equalsIgnoreCase(prs.getString(
                colWbsId)))
            {
                strWbsPath = prs.getString(colProjectWbsCode);
            }
            else
            {
                // Begin - Wbs Path builder
                String sep = prs.getString(colProjectNameSepChar); // The separator to use
                // Other nodes build their path from the shared WBS hierarchy cache of this
                // database, joined with the project's separator.
                WbsHierarchyCache wc = ServerWbsHierCache.getInstance(
                    ldbEngine.getPTransaction().
                    getDBID());

                // Build the WBSPath
                strWbsPath = wc.buildCodePath(ldbEngine.getPTransaction().
                                              getRequest(),
                                              prs.getString(colProjectWbsId),
                                              prs.getString(colWbsId), sep);
            }
            // Set the path in prs.
            prs.updateString(colProjectShortNamePath, strWbsPath);
        }

    }

    /**
     * Actual Start date is used if it exists, else Remaining Start date is used
     * for the value of this field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_StartDate(PrmRowSet prs,
                               Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException
    {
        int colActualStart = findColumnIdByFieldId(AssignmentDef.ID_ActualStart, fieldColMap);
        int colRemainingStart = findColumnIdByFieldId(AssignmentDef.ID_RemainingStart, fieldColMap);
        int colStartDate = findColumnIdByFieldId(AssignmentDef.ID_StartDate, fieldColMap);
        int startDateType = prs.getMetaData().getColumnType(colStartDate);

        boolean bActual = false;

        Date tmpDate, startDate;
        prs.beforeFirst();
        while (prs.next())
        {
            bActual = false;
            // Actual start wins when present. A TIMESTAMP column gets a `PrmTimestamp` for actual
            // dates and a plain `Timestamp` for remaining dates, which keeps the two
            // distinguishable.
            if ( (tmpDate = prs.getDate(colActualStart)) == null)
            {
                startDate = prs.getDate(colRemainingStart);
            }
            else
            {
                bActual = true;
                startDate = prs.getDate(colActualStart);
            }
            if (startDate == null)
                prs.updateObject(colStartDate, null);
            else
            {
                switch (startDateType)
                {
                    case java.sql.Types.DATE:
                        prs.updateDate(colStartDate, startDate);
                        break;
                    case java.sql.Types.TIME:
                        prs.updateTime(colStartDate,
                                       new Time(startDate.getTime()));
                        break;
                    case java.sql.Types.TIMESTAMP:
                        if (bActual)
                            prs.updateTimestamp(colStartDate,
                                                new PrmTimestamp(startDate.getTime()));
                        else
                            prs.updateTimestamp(colStartDate,
                                                new java.sql.Timestamp(startDate.getTime()));
                        break;
                }
            }
        }

    }

    /**
     * Calculates the value of the FinishDate field. Actual Finish date is used
     * if it exists, else Remaining Finish date is used.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which
     * are present in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     */
    public void calc_FinishDate(PrmRowSet prs,
                                Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException
    {
        int colActualFinish = findColumnIdByFieldId(AssignmentDef.ID_ActualFinish, fieldColMap);
        int colRemainingFinish = findColumnIdByFieldId(AssignmentDef.ID_RemainingFinish, fieldColMap);
        int colFinishDate = findColumnIdByFieldId(AssignmentDef.ID_FinishDate, fieldColMap);
        int finishDateType = prs.getMetaData().getColumnType(colFinishDate);

        boolean bActual = false;
        Date tmpDate, finishDate;
        prs.beforeFirst();
        while (prs.next())
        {
            bActual = false;
            // This mirrors the start date rule, using actual finish then remaining finish.
            if ( (tmpDate = prs.getDate(colActualFinish)) == null)
            {
                finishDate = prs.getDate(colRemainingFinish);
            }
            else
            {
                bActual = true;
                finishDate = prs.getDate(colActualFinish);
            }

            if (finishDate == null)
                prs.updateObject(colFinishDate, null);
            else
            {
                switch (finishDateType)
                {
                    case java.sql.Types.DATE:
                        prs.updateDate(colFinishDate, finishDate);
                        break;
                    case java.sql.Types.TIME:
                        prs.updateTime(colFinishDate,
                                       new Time(finishDate.getTime()));
                        break;
                    case java.sql.Types.TIMESTAMP:
                        if (bActual)
                            prs.updateTimestamp(colFinishDate,
                                                new PrmTimestamp(finishDate.getTime()));
                        else
                            prs.updateTimestamp(colFinishDate,
                                                new java.sql.Timestamp(finishDate.getTime()));
                        break;
                }
            }
        }
    }

    /**
     * Calculate the Activity Assignment Proficiency Level.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     * @throws PrmRowSetException if a row set exception occurs
     */
    public void calc_AssignmentProficiency(PrmRowSet prs,
                                           Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
    {
        int colAssignmentProficiency = findColumnId(AssignmentDef.FLD_AssignmentProficiency, fieldColMap);
        int colAssignmentProficiencyInt = findColumnId(AssignmentDef.FLD_AssignmentProficiencyInt, fieldColMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // A null integer reads as 0 and is stored as "0".
            int iSkillLevel = prs.getInt(colAssignmentProficiencyInt);
            String proficiency = String.valueOf(iSkillLevel);
            prs.updateObject(colAssignmentProficiency,
                             proficiency);
        }
    }

    /**
     * Retrieve the rate type title for a given rate type.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     */
    public void calc_RateTypeTitle(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, PrmRowSetException
    {
        // column ids for the Assignment BO table
        int colRateTypeTitle = findColumnId(AssignmentDef.FLD_RateTypeTitle, fieldColMap);
        int colRateType = findColumnId(AssignmentDef.FLD_RateType, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            String sRateType = prs.getString(colRateType);
            prs.updateString(colRateTypeTitle, getRateTypeTitle(sRateType));
        }
    }

    private void initRateTypeTitles()
    {
        // Labels load once per engine instance. The order by user column name maps the five labels
        // to rate types 1 to 5 by position, assuming at least five matching rows.
        if (rateTypeTitles[0] == null)
        {
            try
            {
                UserColumn[] uca = ServerDAOFactory.getInstance().
                    getDAO(UserColumn.class).load(ldbEngine.getPTransaction(),
                                                  UserColumnDef.FLD_UserColumnLabel,
                                                  "UserColumnName like '%cost_per_qty%' order by UserColumnName");
                if (uca != null)
                    for (int i = 0; i < 5; i++)
                        rateTypeTitles[i] = uca[i].getUserColumnLabel();
            }
            catch (Exception e)
            {
                // Fall back to the default titles if the labels cannot be loaded.
                rateTypeTitles = new String[] {
                    "Price/Unit", "Price/Unit 2", "Price/Unit 3", "Price/Unit 4", "Price/Unit 5"};
            }
        }
    }

    /**
     * Retrieve the rate type name.
     * @param sRateType string with the rate type
     * @return rate type name
     */
    public String getRateTypeTitle(String sRateType)
    {
        if (rateTypeTitles[0] == null)
            initRateTypeTitles();
        if (sRateType == null)
            return ldbEngine.getPTransaction().getStringLocalizer().getLocalString("lbl.RateType.NONE");

        // The match ignores case. Null and unknown types both return the localized "none" label.
        if (sRateType.equalsIgnoreCase("COST_PER_QTY"))
        {
            return rateTypeTitles[0];
        }
        else if (sRateType.equalsIgnoreCase("COST_PER_QTY2"))
        {
            return rateTypeTitles[1];
        }
        else if (sRateType.equalsIgnoreCase("COST_PER_QTY3"))
        {
            return rateTypeTitles[2];
        }
        else if (sRateType.equalsIgnoreCase("COST_PER_QTY4"))
        {
            return rateTypeTitles[3];
        }
        else if (sRateType.equalsIgnoreCase("COST_PER_QTY5"))
        {
            return rateTypeTitles[4];
        }
        else
        {
            return ldbEngine.getPTransaction().getStringLocalizer().getLocalString("lbl.RateType.NONE");
        }

    }

    /**
     * Calculates the value of the ResourceAssignmentSpread.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @throws PrmRowSetException      if there is an error calculating the field
     * @throws PhoenixException if an error occurs in BO model
     */
    public void calc_ResourceAssignmentSpread(PrmRowSet prs,
                                              Map<String, Integer> fieldColMap) throws SQLException,
            PrmRowSetException, PhoenixException
    {
        // initialize spread param with data from PRequestOptions if it exists,
        // otherwise defaults...
        PRequestOptions prOpt = ldbEngine.getPTransaction().getRequest().getRequestOptions();
        SpreadParam sp = null;
        // Without a spread option, planned and remaining units are spread daily, not cumulative
        // and not baseline, over record-derived dates.
        if (prOpt != null)
            sp = (SpreadParam) prOpt.getOption(PRequestOptionItem.SPREAD_PARAM);
        if (sp == null) //set up some defaults
        {
            sp = new SpreadParam(new String[]
                                 {
                                 AssignmentDef.FLD_PlannedUnits,
                                 AssignmentDef.FLD_RemainingUnits}, SpreadBucketType.SBT_DAY,
                                 false, null, null);
            sp.m_isBaseline = false;
        }
        SpreadBucketType bucketType = sp.m_bucketType;
        String[] spreadFields = sp.m_fields;
        boolean bCumulative = sp.m_cumulative;
        boolean isBaseline = sp.m_isBaseline;
        GlobalPreferences glp = this.getGlobalPreferences();
        boolean blUseBudgetOverPlanned = glp.
            getBaselineUseBudgetedValuesWithPlannedDates();
        boolean blUseAtCompletionValues = glp.
            getBaselineUseAtCompletionValue();
        int weekStart = glp.getWeekStartDay();
        SpreadBucketDates spreadDates = getSpreadBucketDates(bucketType);
        // Dependent fields are added here, so `spreadFieldTypes` and the `Spread` columns cover
        // them as well as the requested fields. The types array is computed from this expanded
        // list and stays aligned with it by index.
        spreadFields = expandSpreadFields(spreadFields);
        int[] spreadFieldTypes = getSpreadFieldTypes(spreadFields);

        // `LinkedHashSet` drops a definition that more than one requested field adds, and keeps
        // first-seen order. The arrays built from these sets are therefore duplicate-free and
        // follow the order of the requested fields.
        Set<SpreadFieldDef> plannedSFDefList = new LinkedHashSet<SpreadFieldDef>();
        Set<SpreadFieldDef> remainingSFDefList = new LinkedHashSet<SpreadFieldDef>();
        Set<SpreadFieldDef> actualSFDefList = new LinkedHashSet<SpreadFieldDef>();
        Set<SpreadFieldDef> sumSFDefList = new LinkedHashSet<SpreadFieldDef>();
        Set<SpreadFieldDef> remainingSFDefListBLManualCurve = new LinkedHashSet<SpreadFieldDef>();
        Set<SpreadFieldDef> actualSFDefListBLManualCurve = new LinkedHashSet<SpreadFieldDef>();
        Set<SpreadFieldDef> sumSFDefListBLManualCurve = new LinkedHashSet<SpreadFieldDef>();
        boolean hasLateFields = false;

        for (String fieldName : spreadFields)
        {
            SpreadFieldDef sfDef = AssignmentSpreadDef.findSpreadFieldDef(
                fieldName);
            if (sfDef.getSpreadTarget() == SpreadTarget.PLANNED)
            {
                // add baseline at completion fields in advance.
                SpreadFieldDef sfDefBLManualCurve = AssignmentSpreadDef.
                    getAtCompletionValueOverCurrentDatesFieldManualCurveMap().
                    get(fieldName);

                // For planned unit as fixed spread field type
                if (sfDef.getSpreadFieldType() == FieldType.UNIT)
                {
                    SpreadFieldDef actualUnitsDef = AssignmentSpreadDef.
                        findSpreadFieldDef(AssignmentDef.FLD_ActualUnits);
                    SpreadFieldDef remainingUnitsDef = AssignmentSpreadDef.
                        findSpreadFieldDef(AssignmentDef.FLD_RemainingUnits);

                    actualSFDefListBLManualCurve.add(actualUnitsDef);
                    remainingSFDefListBLManualCurve.add(remainingUnitsDef);
                    sumSFDefListBLManualCurve.add(sfDefBLManualCurve);
                }
                else if (sfDef.getSpreadFieldType() == FieldType.COST)
                {
                    SpreadFieldDef actualCostDef = AssignmentSpreadDef.
                        findSpreadFieldDef(AssignmentDef.FLD_ActualCost);
                    SpreadFieldDef remainingCostDef = AssignmentSpreadDef.
                        findSpreadFieldDef(AssignmentDef.FLD_RemainingCost);

                    actualSFDefListBLManualCurve.add(actualCostDef);
                    remainingSFDefListBLManualCurve.add(remainingCostDef);
                    sumSFDefListBLManualCurve.add(sfDefBLManualCurve);
                }

                plannedSFDefList.add(sfDef);
            }
            else if (sfDef.getSpreadTarget() == SpreadTarget.REMAINING_LATE
                     || sfDef.getSpreadTarget() == SpreadTarget.REMAINING)
            {
                remainingSFDefList.add(sfDef);
                remainingSFDefListBLManualCurve.add(sfDef);
                if (sfDef.getSpreadTarget() == SpreadTarget.REMAINING_LATE)
                    hasLateFields = true;
            }
            else if (sfDef.getSpreadTarget() == SpreadTarget.ACTUAL)
            {
                actualSFDefList.add(sfDef);
                actualSFDefListBLManualCurve.add(sfDef);
            }
            else if (sfDef.getSpreadTarget() == SpreadTarget.SUM)
            {
                sumSFDefList.add(sfDef);
                sumSFDefListBLManualCurve.add(sfDef);
            }
        }
        // convert linked hash set into array
        SpreadFieldDef[] plannedSFDef = plannedSFDefList.toArray(new
            SpreadFieldDef[plannedSFDefList.size()]);
        SpreadFieldDef[] remainingSFDef = remainingSFDefList.toArray(new SpreadFieldDef[
            remainingSFDefList.size()]);
        SpreadFieldDef[] actualSFDef = actualSFDefList.toArray(new
            SpreadFieldDef[actualSFDefList.size()]);
        SpreadFieldDef[] sumSFDef = sumSFDefList.toArray(new SpreadFieldDef[
            sumSFDefList.size()]);
        // convert baseline at completion linked hash set into array
        SpreadFieldDef[] plannedSFDefManualCurve = null;
        SpreadFieldDef[] remainingSFDefManualCurve = remainingSFDefListBLManualCurve.toArray(new SpreadFieldDef[
            remainingSFDefListBLManualCurve.size()]);
        SpreadFieldDef[] actualSFDefManualCurve = actualSFDefListBLManualCurve.toArray(new SpreadFieldDef[
            actualSFDefListBLManualCurve.size()]);
        SpreadFieldDef[] sumSFDefManualCurve = sumSFDefListBLManualCurve.toArray(new SpreadFieldDef[
            sumSFDefListBLManualCurve.size()]);

        int colSpread = findColumnId(
            AssignmentDef.FLD_ResourceAssignmentSpread, fieldColMap);
        int colAssignmentId = findColumnId(AssignmentDef.FLD_AssignmentId,
                                             fieldColMap);
        int colResourceId = findColumnId(AssignmentDef.FLD_ResourceId,
                                           fieldColMap);
        int colCurveId = findColumnId(AssignmentDef.FLD_CurveId,
                                        fieldColMap);
        int colCalendarId = findColumnId(AssignmentDef.FLD_CalendarId,
                                           fieldColMap);
        int colPlannedStart = findColumnId(AssignmentDef.FLD_PlannedStart,
                                             fieldColMap);
        int colPlannedDuration = findColumnId(AssignmentDef.FLD_PlannedDuration,
                                                fieldColMap);
        int colActualStart = findColumnId(AssignmentDef.FLD_ActualStart,
                                            fieldColMap);
        int colActualFinish = findColumnId(AssignmentDef.FLD_ActualFinish,
                                             fieldColMap);
        int colRemainingStart = findColumnId(AssignmentDef.FLD_RemainingStart,
                                               fieldColMap);
        int colRemainingDuration = findColumnId(AssignmentDef.FLD_RemainingDuration,
                                                  fieldColMap);
        int colRemainingLateStart = findColumnId(AssignmentDef.FLD_RemainingLateStart,
                                                   fieldColMap);
        int colRemainingLateFinish = findColumnId(AssignmentDef.FLD_RemainingLateFinish,
                                                    fieldColMap);
        int colProjRemainingStartDate = findColumnIdByFieldId(AssignmentDef.ID_ProjectRemainingStart,
                                                       fieldColMap);
        int colRsrcTimesheetFlag = findColumnIdByFieldId(AssignmentDef.ID_ResourceTimesheetFlag,
                                                  fieldColMap);
        int colRateType = findColumnIdByFieldId(AssignmentDef.ID_RateType,
                                         fieldColMap);
        int colOtFactor = findColumnIdByFieldId(AssignmentDef.ID_OvertimeFactor,
                                         fieldColMap);
        int colPlannedCurve = findColumnId(AssignmentDef.FLD_PlannedCurve,
                                             fieldColMap);
        int colActualCurve = findColumnId(AssignmentDef.FLD_ActualCurve,
                                            fieldColMap);
        int colRemainingCurve = findColumnId(AssignmentDef.FLD_RemainingCurve,
                                               fieldColMap);
        int colRoleId = findColumnIdByFieldId(AssignmentDef.ID_RoleId, fieldColMap);
        int colRateSource = findColumnIdByFieldId(AssignmentDef.ID_RateSource,
                                           fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(AssignmentDef.ID_CostPerQuantity,
                                           fieldColMap);

        int colActualRegUnits = findColumnIdByFieldId(AssignmentDef.ID_ActualRegularUnits,
                                               fieldColMap);
        int colActualOtUnits = findColumnIdByFieldId(AssignmentDef.ID_ActualOvertimeUnits,
                                              fieldColMap);
        int colActualRegCost = findColumnIdByFieldId(AssignmentDef.ID_ActualRegularCost,
                                              fieldColMap);
        int colActualOtCost = findColumnIdByFieldId(AssignmentDef.ID_ActualOvertimeCost,
                                             fieldColMap);

        //set up a set with unique resource ids to get the necessary data
        Set<String> rsrcIdSet = new HashSet<String>();
        Set<String> tsAssignmentIdSet = new HashSet<String>();
        Set<String> rrRsrcIdSet = new HashSet<String>();
        Set<String> roleIdSet = new HashSet<String>();

        // The timesheet data of the assignments is cached here before the
        // spread is performed, so no dao call is needed per record
        Map<String, ResourceHour[]> rhMap;

        //role rates data
        Map<String, RoleRate[]> roleMap;
        // resource
        Map<String, Resource> rsrcMap;
        // to store resource rates
        Map<String, java.util.List<ResourceRate>> rrMap;
        // to store shift periods
        Map<String, ShiftPeriod[]> shiftPeriods;

        // The first pass only gathers distinct ids. All rates, resources, shifts and timesheet
        // hours are then bulk loaded once, before the per-record spread loop.
        prs.beforeFirst();
        while (prs.next())
        {
            // to get a distinct set for getting the timesheet actuals data
            String rsrcId = prs.getString(colResourceId);
            if (rsrcId != null)
            {
                rsrcIdSet.add(rsrcId);
                // if resource uses timesheets, then add the assignment to set as well
                if (YesNo.YES.toString()
                    .equals(prs.getString(colRsrcTimesheetFlag)))
                {
                    String assgnmntId = prs.getString(colAssignmentId);
                    tsAssignmentIdSet.add(assgnmntId);
                }
            }
            // to get a set of distinct role ids for retrieving
            // the cost per quantities
            RateSource rateSource = RateSource.getRateSource(prs.getString(
                colRateSource));
            String roleId = prs.getString(colRoleId);
            // Role rates are preferred when a role is present with rate source ROLE. Resource
            // rates are collected only otherwise, so one assignment never feeds both sets.
            if (roleId != null && rateSource == RateSource.ROLE)
            {
                roleIdSet.add(roleId);
            }
            else if ((rsrcId != null) && (rateSource == RateSource.RESOURCE))
            {
                // If the rate source is resource, the resource rates
                // of this resource are needed.
                rrRsrcIdSet.add(rsrcId);
            }
        }

        // get timesheet actuals for distinct assignment ids
        rhMap = this.loadResourceHours(tsAssignmentIdSet);

        // get role rates
        roleMap = this.loadRoleRates(roleIdSet);

        //get resources
        rsrcMap = this.loadResources(rsrcIdSet);
        //get resourcerates
        rrMap = this.loadResourceRates(rrRsrcIdSet, rsrcMap);
        //get shifts
        shiftPeriods = this.loadShiftPeriods(rsrcMap);

        prs.beforeFirst();
        while (prs.next())
        {
            ObjectId resourceId = null;
            ObjectId curveId = null;
            // The request's start and end are snapped outward to whole buckets. A null bound is
            // instead derived per record from that record's own dates.
            java.util.Date startDate = sp.m_startDate;
            java.util.Date endDate = sp.m_endDate;
            if (startDate != null)
                startDate = spreadDates.getBucketStart(startDate, bucketType);
            if (endDate != null)
                endDate = spreadDates.getBucketEnd(endDate, bucketType);

            CalendarFacade cal = ldbEngine.getPTransaction().getCalendar(prs.
                getInt(colCalendarId));

            int iRsrcId = prs.getInt(colResourceId);
            if (!prs.wasNull())
            {
                resourceId = new ObjectId(iRsrcId);
            }
            CumulativeCurve curve = null;
            int iCurveId = prs.getInt(colCurveId);
            if (!prs.wasNull() && iCurveId != CurveHelper.MANUAL_CURVE_ID)
            {
                curveId = new ObjectId(iCurveId);
                curve = CurveHelper.getGlobalResourceCurve(ldbEngine.
                    getPTransaction(), curveId);
            }
            // This flag holds only for a baseline request that uses at-completion values on a
            // manual-curve assignment. When it holds, the record is spread over the fixed
            // at-completion field set rather than the requested fields.
            boolean blAtcompletionValuesWithManualCurve = isBaseline
                && blUseAtCompletionValues
                && iCurveId == CurveHelper.MANUAL_CURVE_ID;

            String aSpreadFields[] = spreadFields;
            int[] aSpreadFieldTypes = spreadFieldTypes;

            if (blAtcompletionValuesWithManualCurve)
            {
                // The two arrays are swapped as a pair. `atCompletionFieldNames` and
                // `atCompletionFieldTypes` are matched by position, so adding or reordering an
                // entry in one requires the same change in the other.
                aSpreadFields = atCompletionFieldNames;
                aSpreadFieldTypes = atCompletionFieldTypes;
            }

            // If the assignment has timesheet data, then fetch that data.
            String actId = prs.getString(
                colAssignmentId);
            ResourceHour rsrcTSData[] = rhMap.get(actId);
            boolean bHasTSData = rsrcTSData != null && rsrcTSData.length > 0;

            // Get the planned start, planned duration, and calculate the planned finish.
            java.util.Date plannedStart = prs.getDate(colPlannedStart);
            double plannedDuration = prs.getDouble(colPlannedDuration);
            // The planned finish is recomputed from the calendar, using start plus duration rather
            // than a stored finish. It therefore follows the assignment calendar's work periods.
            java.util.Date plannedFinish = CalendarUtil.getFinishDate(cal, plannedStart,
                new Duration(plannedDuration));

            // Get the actual start and actual finish.
            java.util.Date actualStart = prs.getDate(colActualStart);
            java.util.Date actualFinish = prs.getDate(colActualFinish);

            // Get the remaining duration and remaining start.
            // Calculate the remaining finish.
            java.util.Date remainingStart = prs.getDate(colRemainingStart);
            double remainingDuration = prs.getDouble(colRemainingDuration);
            java.util.Date remainingFinish = CalendarUtil.getFinishDate(cal,
                remainingStart, new Duration(remainingDuration));

            // Get the current project data date.
            java.util.Date dataDate = prs.getDate(colProjRemainingStartDate);

            // The actual progress date is the data date.
            java.util.Date actualProgressDate = dataDate;

            double actRegUnits = prs.getDouble(colActualRegUnits);
            double actOtUnits = prs.getDouble(colActualOtUnits);
            double actRegCost = prs.getDouble(colActualRegCost);
            double actOtCost = prs.getDouble(colActualOtCost);

            // The start is the earliest of planned, remaining and actual start, assuming planned
            // start is present. The data date wins only when it is earlier and some actual units
            // or costs are nonzero. For example, planned on day 10, actual on day 8 and data date
            // on day 5 with actual cost 100 give day 5.
            if (startDate == null)
            {
                // Start date is from Planned, Remaining, Actual, and Data dates.
                // 1. Get the earliest among Planned Start, Remaining Start and Actual Start dates
                // 2. If Data Date < those dates AND there are actuals entered
                // then use the Data Date as start date.
                startDate = plannedStart;
                if (remainingStart != null && remainingStart.before(startDate))
                    startDate = remainingStart;
                if (actualStart != null && actualStart.before(startDate))
                    startDate = actualStart;
                // Use the data date only if there are actuals.
                if (dataDate.before(startDate) &&
                    (DoubleType.NE(actRegUnits, 0) ||
                     DoubleType.NE(actOtUnits, 0) ||
                     DoubleType.NE(actRegCost, 0) ||
                     DoubleType.NE(actOtCost, 0)))
                {
                    startDate = dataDate;
                }

                // if not baseline related, then get remaining late start dates
                if (!isBaseline && hasLateFields)
                {
                    java.util.Date lateStart = prs.getDate(colRemainingLateStart);
                    if (lateStart != null && lateStart.before(startDate))
                        startDate = lateStart;
                }

                // the bucket start can only be a bucket start
                startDate = spreadDates.getBucketStart(startDate, bucketType);
            }

            // The end is the latest of planned, remaining and actual finish. The data date extends
            // it only when timesheet rows exist and actuals are nonzero, which is stricter than
            // the start rule.
            if (endDate == null)
            {
                //End Date is from Planned, Remaining, Actual, and Data dates.
                // 1. Get the latest among Planned Finish, Remaining Finish,
                // and Actual Finish dates.
                // 2. If there is timesheet data, Data Date > those dates AND
                // there are actuals entered, then use the Data Date as end date.
                endDate = plannedFinish;
                if (remainingFinish != null && remainingFinish.after(endDate))
                    endDate = remainingFinish;
                if (actualFinish != null && actualFinish.after(endDate))
                    endDate = actualFinish;

                if (bHasTSData &&
                    dataDate.after(endDate) &&
                    (DoubleType.NE(actRegUnits, 0) ||
                     DoubleType.NE(actOtUnits, 0) ||
                     DoubleType.NE(actRegCost, 0) ||
                     DoubleType.NE(actOtCost, 0)))
                {
                    endDate = dataDate;
                }
                // if not baseline related, then get remaining late finish dates
                if (!isBaseline && hasLateFields)
                {
                    java.util.Date lateFinish = prs.getDate(colRemainingLateFinish);
                    if (lateFinish != null && lateFinish.after(endDate))
                        endDate = lateFinish;
                }

                // make certain we are at bucket end
                endDate = spreadDates.getBucketEnd(endDate, bucketType);
            }
            // If cumulative flag is set, need to decrement the start date by one unit of current bucket type.
            if (bCumulative)
                startDate = spreadDates.getPreviousBucketStart(startDate,
                    bucketType);
            // Create the spread for this assignment record (pass start/finish date, type of bucket dates, type of bucket, and cumulative flag).
            Spread spread = new Spread(startDate, endDate, spreadDates,
                                       bucketType, aSpreadFields,
                                       aSpreadFieldTypes, bCumulative);

            double otFactor = 0;

            // Get overtime factor
            otFactor = prs.getDouble(colOtFactor);

            ResourceShiftMgr aRSM = null;
            // Get the price from assignment record:
            String sRateType = prs.getString(colRateType);
            RateType rateType = RateType.getRateType(sRateType);
            RateSource rateSource =
                RateSource.getRateSource(prs.getString(colRateSource));

            String roleId = prs.getString(colRoleId);
            // For a role rate source, the chosen role price is written into the cost-per-quantity
            // column, or null when there is none. `aRSM` stays null, so the spread utilities
            // presumably price from that column.
            if (roleId != null && rateSource == RateSource.ROLE)
            {
                Cost cpqty = null;
                // get the cost per quantity from roles using selected roleID
                RoleRate[] roleRatesArr = roleMap.get(roleId);

                // Only the first role rate row for the role is used.
                if (roleRatesArr != null && roleRatesArr.length > 0)
                {
                    if (rateType == RateType.COSTPERQTY) //cost_per_quantity1
                    {
                        cpqty = roleRatesArr[0].getCostPerQuantity();
                    }
                    else if (rateType == RateType.COSTPERQTY2) //cost_per_quantity2
                    {
                        cpqty = roleRatesArr[0].getCostPerQuantity2();
                    }
                    else if (rateType == RateType.COSTPERQTY3) //cost_per_quantity3
                    {
                        cpqty = roleRatesArr[0].getCostPerQuantity3();
                    }
                    else if (rateType == RateType.COSTPERQTY4) //cost_per_quantity4
                    {
                        cpqty = roleRatesArr[0].getCostPerQuantity4();
                    }
                    else if (rateType == RateType.COSTPERQTY5) //cost_per_quantity5
                    {
                        cpqty = roleRatesArr[0].getCostPerQuantity5();
                    }
                }
                if (cpqty != null)
                {
                    prs.updateDouble(colCostPerQty, cpqty.doubleValue());
                }
                else
                {
                    prs.updateNull(colCostPerQty);
                }
            }
            else if (resourceId != null && rateSource == RateSource.RESOURCE)
            {

                // The shift manager is built from the preloaded maps instead of loading per
                // record. Shift periods and rates may be null when the resource has none loaded.
                String rsrcIdKey = resourceId.toString();
                Resource resource = rsrcMap.get(rsrcIdKey);
                ShiftPeriod shiftPeriodArr[] = (resource == null || resource.getShiftId() == null)
                    ? null : shiftPeriods.get(resource.getShiftId().toString());
                List<ResourceRate> aList = rrMap.get(rsrcIdKey);

                aRSM = new ResourceShiftMgr(resource, shiftPeriodArr, aList,
                                            sRateType);

            }

            // Spread field definitions used for this record
            SpreadFieldDef[] sfDef = plannedSFDef;
            SpreadFieldDef[] sfDefBL = remainingSFDef;
            SpreadFieldDef[] sfDefAc = actualSFDef;
            SpreadFieldDef[] sfDefSum = sumSFDef;

            // if using manual curve with at completion values, then use the following arrays instead.
            if (blAtcompletionValuesWithManualCurve)
            {
                // The manual-curve planned array is always null, so the planned section is skipped
                // for these records. Planned at-completion values reach the spread through the
                // extra actual, remaining and sum definitions collected in the first loop.
                sfDef = plannedSFDefManualCurve;
                sfDefBL = remainingSFDefManualCurve;
                sfDefAc = actualSFDefManualCurve;
                sfDefSum = sumSFDefManualCurve;
            }

            if (sfDef != null && sfDef.length > 0)
            {
                CumulativeCurve curvePlanned = null;
                if (iCurveId == CurveHelper.MANUAL_CURVE_ID)
                    curvePlanned = CurveHelper.getManualCurve(prs.getString(
                        colPlannedCurve));
                else
                    curvePlanned = curve;

                // aRSM is null unless the rate source is the resource.
                if (isBaseline && !blUseBudgetOverPlanned)
                {
                    java.util.Date dateStart = actualStart == null ? remainingStart : actualStart;
                    java.util.Date dateFinish = actualFinish == null ? remainingFinish : actualFinish;

                    SpreadFieldDef[] sfDefPlanned = null;

                    if (blUseAtCompletionValues)
                    {
                        sfDefPlanned = SpreadUtil.getPlannedValueSpreadFields(
                            AssignmentSpreadDef.
                            getAtCompletionValueOverCurrentDatesFieldMap(),
                            sfDef);
                    }
                    else
                    {
                        // Get budget value with customized dates fields
                        sfDefPlanned = SpreadUtil.getPlannedValueSpreadFields(
                            AssignmentSpreadDef.getBudgetedValueOverCurrentDatesFieldMap(),
                            sfDef);
                    }

                    // The dates used are the regular current dates
                    SpreadUtil.spreadPeriodRegularFields(prs, spread,
                        sfDefPlanned,
                        SpreadTarget.AT_COMPLETION, cal, curvePlanned, aRSM,
                        dateStart, dateFinish, dateStart, dateFinish, startDate,
                        endDate, bucketType, dataDate);
                }
                else
                    SpreadUtil.spreadAssignmentPlannedFields(prs, spread,
                        sfDef, cal, curvePlanned, aRSM, plannedStart,
                        plannedFinish, startDate, endDate, bucketType, dataDate);
            }

            if (sfDefAc != null && sfDefAc.length > 0)
            {
                // Assignments with timesheet rows spread actuals from those rows and the week
                // start day. That path always uses the global curve, even for a manual curve.
                if (!bHasTSData)
                {
                    CumulativeCurve curveActual = null;
                    if (iCurveId == CurveHelper.MANUAL_CURVE_ID)
                        curveActual = CurveHelper.getManualCurve(prs.getString(
                            colActualCurve));
                    else
                        curveActual = curve;

                    SpreadUtil.spreadAssignmentActualFields(prs, spread,
                        sfDefAc, cal, curveActual, aRSM, otFactor, actualStart,
                        actualFinish, remainingStart, remainingFinish, startDate,
                        endDate, bucketType, dataDate, actualProgressDate);
                }
                else
                {
                    SpreadUtil.spreadAssignmentActualFieldsWithTS(prs, spread,
                        sfDefAc, cal, curve, aRSM, otFactor, actualStart,
                        actualFinish, remainingStart, remainingFinish, startDate,
                        endDate, bucketType, dataDate, actualProgressDate,
                        rsrcTSData, weekStart);
                }
            }
            if (sfDefBL != null && sfDefBL.length > 0)
            {
                CumulativeCurve curveRemaining = null;
                if (iCurveId == CurveHelper.MANUAL_CURVE_ID)
                    curveRemaining = CurveHelper.getManualCurve(prs.getString(
                        colRemainingCurve));
                else
                    curveRemaining = curve;

                SpreadUtil.spreadAssignmentRemainingFields(prs, spread,
                    sfDefBL, cal, curveRemaining, aRSM, actualStart,
                    actualFinish, remainingStart, remainingFinish, startDate,
                    endDate, bucketType, dataDate);
            }
            // Sum fields are filled last because they are computed from the spread columns already
            // filled above.
            if (sfDefSum != null && sfDefSum.length > 0)
            {
                SpreadUtil.spreadSumFields(spread, sfDefSum);
            }

            // create an instance of assignment spread using the spread instance
            // and assign it to the resource assignment spread field column
            ResourceAssignmentSpread rSpread = new ResourceAssignmentSpread(spread);
            prs.updateObject(colSpread, rSpread);
        }
    }

    private Map<String, List<ResourceRate>> loadResourceRates(Set<String> rsrcIdSet,
        Map<String, Resource> rsrcMap) throws PhoenixException
    {
        // Bulk load all resource rates of the given resources
        String RESRATE_FIELDS =
            "ResourceId, ShiftPeriodId, StartDate, MaxUnitsPerTime, CostPerQuantity, CostPerQuantity2, CostPerQuantity3, CostPerQuantity4, CostPerQuantity5";

        // Resources with no rate rows have no entry, so `get` returns null for them.
        java.util.Map<String, java.util.List<ResourceRate>> rrMap = new java.util.HashMap<String, java.util.List<ResourceRate>>();

        if (rsrcIdSet.size() > 0)
        {
            StringBuilder sQuery = new StringBuilder();

            sQuery.append( SQLStatementUtil.getKeyORClause("ResourceId",rsrcIdSet));
            sQuery.append(" ORDER BY ResourceId, ShiftPeriodId, StartDate");
            // now get the resource rates in a single shoot
            ResourceRate[] rateRecords = ServerDAOFactory.
                getInstance().
                getDAO(ResourceRate.class).load(ldbEngine.getPTransaction(),
                                                RESRATE_FIELDS,
                                                sQuery.toString());
            if (rateRecords != null && rateRecords.length > 0)
            {
                ObjectId curResId = null, lastResId = null;
                // now put them on the hash map by separating based on the resource id
                java.util.List<ResourceRate> aList = new ArrayList<ResourceRate>();
                // This grouping relies on the query ordering by ResourceId. Unordered rows would
                // split one resource into several groups, and a later group would overwrite an
                // earlier one in the map.
                for (ResourceRate rec : rateRecords)
                {
                    curResId = rec.getResourceId();
                    if (!curResId.equals(lastResId) && aList.size() > 0)
                    {
                        // add it to hash map using the key of rsrc id
                        rrMap.put(lastResId.toString(), aList);
                        // create another instance of array list to hold the data for next resource id
                        aList = new ArrayList<ResourceRate>();
                    }
                    // add it to the array list
                    aList.add(rec);
                    lastResId = curResId;
                }
                // for the last set of records
                if (aList.size() > 0)
                    rrMap.put(lastResId.toString(), aList);
            }
        }
        return rrMap;
    }

    private Map<String, Resource> loadResources(Set<String> rsrcIdSet) throws
        PhoenixException
    {

        Resource[] resources = null;
        java.util.Map<String, Resource> rMap = new HashMap<String, Resource>();

        // An empty id set skips the query and returns an empty map. Callers' lookups then return
        // null.
        if (rsrcIdSet.size() > 0)
        {
            StringBuilder sQuery = new StringBuilder();
            // construct the query using IN operator
            sQuery.append(SQLStatementUtil.
                          getKeyORClause("ResourceId",
                                         rsrcIdSet));
            sQuery.append(" order by ResourceId");

            resources = ServerDAOFactory.getInstance().getDAO(
                Resource.class).
                load(ldbEngine.getPTransaction(), "ResourceId, ShiftId", sQuery.toString());
        }
        // now put them onto hash map based on the resourceid
        if (resources != null && resources.length > 0)
        {
            for (Resource rsrc : resources)
                rMap.put(rsrc.getResourceId().toString(), rsrc);
        }
        return rMap;
    }

    private Map<String, RoleRate[]> loadRoleRates(Set<String> rolesIdSet) throws
        PhoenixException
    {
        Map<String, RoleRate[]> rrMap = new HashMap<String, RoleRate[]>();
        // construct the query using IN operator
        if (rolesIdSet.size() > 0)
        {
            String ROLERATE_FIELDS =
                "RoleId,RoleRateId,CostQtyType,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5";
            String SQLQuery = SQLStatementUtil.getKeyORClause("RoleId",
                rolesIdSet) + " order by RoleId";

            RoleRate[] roleRates = ServerDAOFactory.getInstance().
                getDAO(RoleRate.class).
                load(ldbEngine.getPTransaction(), ROLERATE_FIELDS,
                     SQLQuery);
            if (roleRates != null && roleRates.length > 0)
            {
                ObjectId currentRole = null, lastRole = null;
                List<RoleRate> aList = new ArrayList<RoleRate>();
                for (RoleRate rec : roleRates)
                {
                    currentRole = rec.getRoleId();
                    if (!currentRole.equals(lastRole) && aList.size() > 0)
                    {
                        // add it to hash map using the key of role id
                        rrMap.put(lastRole.toString(),
                                  aList.toArray(new RoleRate[aList.size()]));
                        // reuse the list for the next role id
                        aList.clear();
                    }
                    // add it to the array list
                    aList.add(rec);
                    lastRole = currentRole;
                }
                // for the last set of records
                if (aList.size() > 0)
                    rrMap.put(lastRole.toString(),
                              aList.toArray(new RoleRate[aList.size()]));

            }

        }
        return rrMap;
    }

    private Map<String, ShiftPeriod[]> loadShiftPeriods(Map<String, Resource> resourceMap) throws
        PhoenixException
    {
        Map<String, ShiftPeriod[]> spMap = new java.util.HashMap<String, ShiftPeriod[]>();

        // collect the distinct shift ids of the resources
        Set<ObjectId> shiftIds = new HashSet<ObjectId>();

        for (Resource resource : resourceMap.values())
        {
            ObjectId shiftId = resource.getShiftId();
            if (shiftId != null)
                shiftIds.add(shiftId);
        }
        ShiftPeriod[] shiftPeriods = null;
        if (shiftIds.size() > 0)
        {
            // The map is keyed by each row's shift id. Rows are sorted by shift and then by start
            // time, so the rows of one shift are adjacent.
            String query = SQLStatementUtil.getKeyORClause("ShiftId", shiftIds) + " ORDER BY ShiftId, ShiftStartTime";

            shiftPeriods = ServerDAOFactory.getInstance().getDAO(
                ShiftPeriod.class).
                load(ldbEngine.getPTransaction(),
                     "ShiftId, ShiftPeriodId, ShiftStartTime",
                     query);
        }
        if (shiftPeriods != null && shiftPeriods.length > 0)
        {
            ObjectId currShiftId = null, lastshiftId = null;
            List<ShiftPeriod> aList = new ArrayList<ShiftPeriod>();
            for (ShiftPeriod sp : shiftPeriods)
            {
                currShiftId = sp.getShiftId();
                if (!currShiftId.equals(lastshiftId) && aList.size() > 0)
                {
                    // add it to hash map using the key of the previous id
                    spMap.put(lastshiftId.toString(), aList.toArray(new ShiftPeriod[aList.size()]));
                    // reuse the list for the next id
                    aList.clear();
                }
                // add it to the array list
                aList.add(sp);
                lastshiftId = currShiftId;
            }
            // for the last set of records
            if (aList.size() > 0)
                spMap.put(lastshiftId.toString(), aList.toArray(new ShiftPeriod[aList.size()]));
        }

        return spMap;
    }

    private Map<String, ResourceHour[]> loadResourceHours(Set<String> rsrcDataIds) throws
        PhoenixException
    {
        Map<String, ResourceHour[]> rhMap = new java.util.HashMap<String, ResourceHour[]>();
        // Load the timesheet hours of the given assignment ids
        if (rsrcDataIds.size() > 0)
        {
            String RSRCHOURS_INFO =
                "AssignmentId,WorkDate,HourCount,OverTimeHourCount,TimesheetDailyFlag,TimesheetStartDate,TimesheetEndDate";
            String filter =
                SQLStatementUtil.getKeyORClause(
                    "AssignmentId",
                    rsrcDataIds) + " AND TaskTimesheetFlag='N' AND ResourceId=TimesheetResourceId AND NonWorkTypeId IS NULL order by AssignmentId, Work_Date";

            ResourceHour[] rh = ServerDAOFactory.getInstance().
                getDAO(ResourceHour.class).
                load(ldbEngine.getPTransaction(), RSRCHOURS_INFO, filter);

            if (rh != null && rh.length > 0)
            {
                ObjectId currentAssignmentId = null, lastAssignmentId = null;
                List<ResourceHour> aList = new ArrayList<ResourceHour>();
                for (ResourceHour rec : rh)
                {
                    currentAssignmentId = rec.getAssignmentId();
                    if (!currentAssignmentId.equals(lastAssignmentId) &&
                        aList.size() > 0)
                    {
                        // add it to hash map using the key of assignment id
                        rhMap.put(lastAssignmentId.toString(),
                                  aList.toArray(new ResourceHour[aList.size()]));
                        // reuse the list for the next assignment id
                        aList.clear();
                    }
                    // add it to the array list
                    aList.add(rec);
                    lastAssignmentId = currentAssignmentId;
                }
                // for the last set of records
                if (aList.size() > 0)
                    rhMap.put(lastAssignmentId.toString(),
                              aList.toArray(new ResourceHour[aList.size()]));
            }

        }

        return rhMap;
    }

    /**
     * The result keeps first-visit order: each requested field is followed by its dependencies,
     * depth first.
     */
    private String[] expandSpreadFields(String[] spreadFields)
    {
        List<String> aSpreadFieldList = new ArrayList<String>();
        // add the all the spread fields along with their dependent fields to the list
        for (String fieldName : spreadFields)
            addSpreadFieldWithDependencies(aSpreadFieldList, fieldName);
        // return the fields as string array
        return aSpreadFieldList.toArray(new String[aSpreadFieldList.size()]);
    }

    /**
     * This adds the field first and then recurses into its dependencies. The `contains` check ends
     * both duplicates and cycles. For example, A depending on B, and B on A, yields [A, B].
     */
    private void addSpreadFieldWithDependencies(List<String> lst, String fieldName)
    {
        // to prevent duplicate field names
        if (!lst.contains(fieldName))
        {
            // add the current field to the list
            lst.add(fieldName);
            SpreadFieldDef spDef = AssignmentSpreadDef.findSpreadFieldDef(fieldName);
            // if this spread field has any dependencies, then add them to the list as well.
            String[] dependencies = spDef.getDependentFields();
            if (dependencies != null)
            {
                for (String aField : dependencies)
                {
                    addSpreadFieldWithDependencies(lst, aField);
                }
            }
        }
    }

    /**
     * The result is parallel to `spreadFields`: entry i is the spread type of field i.
     */
    private int[] getSpreadFieldTypes(String[] spreadFields)
    {
        // to store the spread field types
        int[] spFieldTypes = new int[spreadFields.length];
        for (int i = 0; i < spreadFields.length; i++)
        {
            SpreadFieldDef sfDef =
                AssignmentSpreadDef.findSpreadFieldDef(spreadFields[i]);
            spFieldTypes[i] = sfDef.getSpreadFieldType();
        }
        return spFieldTypes;
    }

     /**
     * Calculates the value of the UnitAbbrev field. If the ResourceType is "Material"
     * then the UnitAbbrev will be the unit abbreviation of the Resource.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name.
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     */
    public void calc_UnitAbbrev(PrmRowSet prs,
                                Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        // Validate and retrieve necessary Column Ids from prs.
        int colResourceId = findColumnIdByFieldId(AssignmentDef.ID_ResourceId, fieldColMap);
        int colActivityResourceType = findColumnIdByFieldId(AssignmentDef.ID_ResourceType, fieldColMap);
        int colUnitAbbrev = findColumnIdByFieldId(AssignmentDef.ID_UnitAbbrev, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            // A non-numeric resource id string makes `parseInt` throw.
            if ( prs.getString(colResourceId) != null)
            {
                int iResourceId = Integer.parseInt( prs.getString(
                    colResourceId));
                ResourceType resourceType =
                    ResourceType.getResourceType(prs.getString(
                    colActivityResourceType));
                // Only material resources are loaded, one at a time per row. When the load returns
                // null, the cell keeps its prior value.
                if (resourceType == ResourceType.MATERIAL)
                {
                    // Retrieve the UnitAbbrev from the ResourceTable.
                    Resource resource = ServerDAOFactory.getInstance().
                        getDAO(Resource.
                               class).load(ldbEngine.getPTransaction(),
                                           "UnitAbbrev",
                                           new ObjectId(iResourceId));
                    if (resource != null)
                        prs.updateString(colUnitAbbrev,
                                         resource.getUnitAbbrev());
                }
                else
                    prs.updateNull(colUnitAbbrev);

            }
            else
            {
                prs.updateNull(colUnitAbbrev);
            }
        }

    }

    /**
     * Calculates the value of the UnitName field. If the ResourceType is "Material"
     * then the UnitName will be the unit name of the Resource.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name.
     *
     * @exception SQLException if a database access error occurs
     * @exception PrmRowSetException if a row set exception occurs
     * @exception PhoenixException if an error occurs retrieving data from the
     *            database.
     */
    public void calc_UnitName(PrmRowSet prs,
                              Map<String, Integer> fieldColMap) throws
        SQLException, PrmRowSetException, PhoenixException
    {
        // Validate and retrieve necessary Column Ids from prs.
        int colResourceId = findColumnIdByFieldId(AssignmentDef.ID_ResourceId, fieldColMap);
        int colActivityResourceType = findColumnIdByFieldId(AssignmentDef.ID_ResourceType, fieldColMap);
        int colUnitName = findColumnIdByFieldId(AssignmentDef.ID_UnitName, fieldColMap);
        prs.beforeFirst();
        while (prs.next())
        {
            if ( prs.getString(colResourceId) != null)
            {
                int iResourceId = Integer.parseInt( prs.getString(
                    colResourceId));
                ResourceType resourceType =
                    ResourceType.getResourceType(prs.getString(
                    colActivityResourceType));
                // This mirrors the unit abbreviation rule, using the unit name instead.
                if (resourceType == ResourceType.MATERIAL)
                {
                    // Retrieve the UnitName from the ResourceTable.
                    Resource resource = ServerDAOFactory.getInstance().
                        getDAO(Resource.
                               class).load(ldbEngine.getPTransaction(),
                                           "UnitName",
                                           new ObjectId(iResourceId));
                    if (resource != null)
                        prs.updateString(colUnitName, resource.getUnitName());
                }
                else
                    prs.updateNull(colUnitName);

            }
            else
            {
                prs.updateNull(colUnitName);
            }
        }
    }

    /**
     * Calculates the UDFTypesAssigned field.
     *
     * @param prs The PrmRowSet object to process.
     * @param fieldColMap This map is used to supply column ids for fields which are present
     * in the rowset and are related to the field name
     *
     * @exception SQLException if a database access error occurs
     */
    public void calc_UDFTypesAssigned(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // The numeric arguments are passed through as given.
        applyUdfValuesByKey(prs, AssignmentDef.ID_AssignmentId, AssignmentDef.ID_UDFTypesAssigned,
                AssignmentDef.ID_ProjectId, fieldColMap, AssignmentDef.ASSIGNMENT_BO_NAME);
    }

    /**
     * Checks whether the business object name is task or project.
     *
     * @return true if the name is task or project
     */
    @Override
    protected boolean isTableExcluded(String boName)
    {
        if (boName.equalsIgnoreCase("task") ||
                boName.equalsIgnoreCase("project"))
            return true;
        return false;
    }

    /**
     * Checks if we need to preserve rate source and its costs.
     * The request option is set with the String value "true" in lower case.
     */
    protected boolean isPreserveRateSourceAndCosts()
    {
        PRequestOptions prOpt =
            ldbEngine.getPTransaction().getRequest().getRequestOptions();
        String provRS = null;
        if (prOpt != null)
        {
            provRS = (String)prOpt.getOption(PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS);
        }
        if (provRS == null)
            return false;

        // The match is exact and case-sensitive. "True" or "TRUE" counts as false.
        return provRS.equals("true");
    }
}
