package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.fieldcalc.ActivityExpenseFieldCalc;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that implements default field calculator functionality for the
 * <i>Activity Expense</i> business object
 */

public class ActivityExpenseCE extends CalculateEngineImpl
{
    /*------------------ Constructor ----------------------------------------*/

    static
    {
        initFieldDefs(ActivityExpenseDef.ACTIVITYEXPENSE_DEF);
    }

    /**
     * Class constructor - takes a <code>LDBEngine</code>.
     * @param p_ldbEngine   The data access engine
     */
    public ActivityExpenseCE(LDBEngine p_ldbEngine)
    {
        super(p_ldbEngine, ActivityExpenseDef.ACTIVITYEXPENSE_DEF);
    }

    /**
     * Select dispatch entry point for <i>ActivityExpense</i>.
     *
     * @param p_strField the field to dispatch on
     * @param p_prs      the <code>PrmRowSet</code> containing data
     * @param p_fieldColMap  the column index for the field being calculated
     * @throws IOException      thrown if an I/O error occurs
     * @throws PhoenixException          thrown if an error occurs
     * @throws SQLException        thrown if a database error occurs
     */
    @Override
    public void dispatch(String p_strField, PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        ActivityExpenseFieldCalc.calculateField(this, p_strField, p_prs, p_fieldColMap);
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.ActualUnit</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_ActualUnit(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException
    {
        int colActualUnit = findColumnId(ActivityExpenseDef.FLD_ActualUnit, p_fieldColMap);
        int colActualCost = findColumnId(ActivityExpenseDef.FLD_ActualCost, p_fieldColMap);
        int colPricePerUnit = findColumnId(ActivityExpenseDef.FLD_PricePerUnit, p_fieldColMap);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            double dPricePerUnit = p_prs.getDouble(colPricePerUnit);
            double dActualCost = p_prs.getDouble(colActualCost);

            // Division only happens when price is nonzero; for example, cost 150 at price 30 gives
            // 5 units. Otherwise units are set to 0.
            if (dPricePerUnit!=0 && DoubleType.NE(dActualCost, 0))
            {
                p_prs.updateDouble(colActualUnit, dActualCost/dPricePerUnit);
            }
            else
            {
                p_prs.updateDouble(colActualUnit, 0);
            }
        }
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.RemainingUnit</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_RemainingUnit(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException, PhoenixException
    {
        int colRemainingUnit = findColumnId(ActivityExpenseDef.FLD_RemainingUnit, p_fieldColMap);
        int colRemainingCost = findColumnId(ActivityExpenseDef.FLD_RemainingCost, p_fieldColMap);
        int colPricePerUnit = findColumnId(ActivityExpenseDef.FLD_PricePerUnit, p_fieldColMap);
        int colActivityId = findColumnId(ActivityExpenseDef.FLD_ActivityId, p_fieldColMap);
        int colActualCost = findColumnId(ActivityExpenseDef.FLD_ActualCost, p_fieldColMap);
        int colPlannedUnit = findColumnId(ActivityExpenseDef.FLD_PlannedUnit, p_fieldColMap);

        Map<String, Activity> activityMap;
        p_prs.beforeFirst();
        // loadActivityMap consumes rows by calling next(), so the cursor must be rewound before it
        // and again after it.
        activityMap = loadActivityMap(p_prs, colActivityId);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            double dPricePerUnit = p_prs.getDouble(colPricePerUnit);
            double dRemainingCost = p_prs.getDouble(colRemainingCost);
            if (dPricePerUnit!=0 && DoubleType.NE(dRemainingCost, 0))
            {
                p_prs.updateDouble(colRemainingUnit, dRemainingCost/dPricePerUnit);
            }
            else
            {
                // Without a usable price and cost, units come from the activity's status instead.
                setUnitsByActivityStatus(p_prs,
                    colRemainingUnit,
                    colActualCost,
                    colActivityId,
                    colPlannedUnit,
                    activityMap);
            }
        }
    }

    /**
     * Loads the activities referenced by the remaining rows of the result set,
     * keyed by their activity id.
     */
    private Map<String, Activity> loadActivityMap(PrmRowSet p_prs, int p_iColActivityId)
        throws PrmRowSetException, PhoenixException
    {
        // The distinct ids are kept in a list, so contains() is linear; a large result set makes
        // this quadratic.
        List<String> visited = new ArrayList<String>();
        Map<String, Activity> activityMap = new HashMap<String, Activity>();
        while (p_prs.next())
        {
            if (!visited.contains(p_prs.getString(p_iColActivityId)))
            {
                visited.add(p_prs.getString(p_iColActivityId));
            }
        }

        Activity activity;
        Activity[] activities;
        activities = ServerDAOFactory.getInstance().getDAO(Activity.class).load(
            ldbEngine.getPTransaction(),
            "ActivityId,ProjectId,ActivityStatus,DurationType,ProjectAddActualToRemaining,ProjectSetPlannedToRemaining,ProjectLinkRemainingToPlanned,ProjectWbsId",
            SQLStatementUtil.getKeyORClause(ActivityDef.FLD_ActivityId, visited));

        for (int i = 0; i < activities.length; i++)
        {
            activity = activities[i];
            // The map is keyed by the string form of the activity id so it matches getString on
            // the row.
            activityMap.put(activity.getActivityId().toString(), activity);
        }

        return activityMap;
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.AtCompletionCosts</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_AtCompletionCosts(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException
    {
        int colRemainingCost = findColumnId(ActivityExpenseDef.FLD_RemainingCost, p_fieldColMap);
        int colActualCost = findColumnId(ActivityExpenseDef.FLD_ActualCost, p_fieldColMap);
        int colAtCompletionCosts = findColumnId(ActivityExpenseDef.FLD_AtCompletionCosts, p_fieldColMap);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            p_prs.updateDouble(colAtCompletionCosts,
                p_prs.getDouble(colActualCost) + p_prs.getDouble(colRemainingCost));
        }
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.AtCompletionUnits</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_AtCompletionUnits(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException, PhoenixException
    {
        int colAtCompletionUnits = findColumnId(ActivityExpenseDef.FLD_AtCompletionUnits, p_fieldColMap);
        int colRemainingCost = findColumnId(ActivityExpenseDef.FLD_RemainingCost, p_fieldColMap);
        int colPricePerUnit = findColumnId(ActivityExpenseDef.FLD_PricePerUnit, p_fieldColMap);
        int colActualCost = findColumnId(ActivityExpenseDef.FLD_ActualCost, p_fieldColMap);
        int colActivityId = findColumnId(ActivityExpenseDef.FLD_ActivityId, p_fieldColMap);
        int colPlannedUnit = findColumnId(ActivityExpenseDef.FLD_PlannedUnit, p_fieldColMap);

        Map<String, Activity> activityMap;
        p_prs.beforeFirst();
        activityMap = loadActivityMap(p_prs, colActivityId);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            double dPricePerUnit = p_prs.getDouble(colPricePerUnit);
            // Total cost is actual plus remaining; for example, 100 + 50 at price 25 gives 6
            // units.
            double dTotalCost = p_prs.getDouble(colActualCost) + p_prs.getDouble(colRemainingCost);

            if (dPricePerUnit!=0 && DoubleType.NE(dTotalCost, 0))
            {
                p_prs.updateDouble(colAtCompletionUnits, dTotalCost/dPricePerUnit);
            }
            else
            {
                setUnitsByActivityStatus(p_prs,
                    colAtCompletionUnits,
                    colActualCost,
                    colActivityId,
                    colPlannedUnit,
                    activityMap);
            }
        }
    }

    /**
     * Sets units to 0, and for 'not started' activities uses planned unit value
     * as fallback.
     *
     * @param p_prs             Result-set
     * @param p_iFieldToUpdate  Column index of field that should be updated
     * @param p_iColActualCost  Column index of actual cost
     * @param p_iColActivityId  Column index of activity id
     * @param p_iColPlannedUnit Column index of planned unit
     * @param p_activityMap     Activity-map, where were maybe needed details are stored
     * @throws PrmRowSetException      thrown if database error occurs
     * @throws PhoenixException thrown if other error occurs
     */
    private void setUnitsByActivityStatus(
        PrmRowSet p_prs,
        int p_iFieldToUpdate,
        int p_iColActualCost,
        int p_iColActivityId,
        int p_iColPlannedUnit,
        Map<String, Activity> p_activityMap)
        throws PrmRowSetException, PhoenixException
    {
        Activity activity = p_activityMap.get(p_prs.getString(p_iColActivityId));
        if (activity != null)
        {
            ActivityStatus activityStatus = activity.getActivityStatus();
            double actualCost = p_prs.getDouble(p_iColActualCost);
            // Planned units are used only when the activity is not started, has zero actual cost,
            // and the project links remaining to planned.
            if (activityStatus == ActivityStatus.NOT_STARTED &&
                actualCost == 0 &&
                activity.getProjectLinkRemainingToPlanned())
            {
                p_prs.updateDouble(p_iFieldToUpdate, p_prs.getDouble(p_iColPlannedUnit));
            }
            else
            {
                p_prs.updateDouble(p_iFieldToUpdate, 0);
            }
        }
        else
        {
            p_prs.updateDouble(p_iFieldToUpdate, 0);
        }
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.ExpensePercentComplete</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_ExpensePercentComplete(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException
    {
        int colRemainingCost = findColumnId(ActivityExpenseDef.FLD_RemainingCost, p_fieldColMap);
        int colActualCost = findColumnId(ActivityExpenseDef.FLD_ActualCost, p_fieldColMap);
        // The variable name says AtCompletionCosts but it holds the ExpensePercentComplete column.
        int colAtCompletionCosts = findColumnId(ActivityExpenseDef.FLD_ExpensePercentComplete, p_fieldColMap);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            double dActualCost = p_prs.getDouble(colActualCost);
            double dRemainingCost = p_prs.getDouble(colRemainingCost);

            // Calculate total cost
            double dTotalCost = dRemainingCost + dActualCost;

            // Calculate the percentage completed
            double p = 0;
            // Result is a fraction, not a percent: actual 25 of total 100 gives 0.25; a zero total
            // gives 0.
            if(dTotalCost != 0)
                p = dActualCost/dTotalCost;

            p_prs.updateDouble(colAtCompletionCosts, p);
        }
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.OverBudget</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names in the table and the
     * appropriate columns
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_OverBudget(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException
    {
        int colRemainingCost = findColumnId(ActivityExpenseDef.FLD_RemainingCost, p_fieldColMap);
        int colActualCost = findColumnId(ActivityExpenseDef.FLD_ActualCost, p_fieldColMap);
        int colPlannedCost = findColumnId(ActivityExpenseDef.FLD_PlannedCost, p_fieldColMap);
        int colOverBudget = findColumnId(ActivityExpenseDef.FLD_OverBudget, p_fieldColMap);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            // compare the costs truncated to three decimal places
            long iActualCost = (long) (p_prs.getDouble(colActualCost) * 1000);
            long iRemainingCost = (long) (p_prs.getDouble(colRemainingCost) * 1000);
            long iPlannedCost = (long) (p_prs.getDouble(colPlannedCost) * 1000);
            boolean bOverBudget = (iActualCost + iRemainingCost) > iPlannedCost;
            YesNo overBudget = com.pelsavia.common.value.YesNo.getYesNo(bOverBudget);
            p_prs.updateObject(colOverBudget, overBudget);
        }
    }

    /**
     * Return true if the table is a context table of this business object.
     * @param p_strTableName    Table name
     * @return boolean true, if table name is "task" or "project"
     */
    @Override
    protected boolean isTableExcluded(String p_strTableName)
    {
        return p_strTableName.equalsIgnoreCase("task") ||
            p_strTableName.equalsIgnoreCase("project");
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.UDFTypesAssigned</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table
     * @exception SQLException Thrown if an error occurred while accessing the
     * database
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     * @exception IOException          thrown if an I/O occurs
     * @exception PhoenixException          thrown if an error occurs
     */
    public void calc_UDFTypesAssigned(
        PrmRowSet p_prs,
        Map<String, Integer> p_fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // The object id, UDF types assigned and project id fields are passed to the shared UDF
        // routine.
        applyUdfValuesByKey(
            p_prs,
            ActivityExpenseDef.ID_ActivityExpenseId,
            ActivityExpenseDef.ID_UDFTypesAssigned,
            ActivityExpenseDef.ID_ProjectId,
            p_fieldColMap,
            ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);
    }

    /**
     * Calculate method for the non-updatable field <i>ActivityExpense.RemainingLateCost</i>.
     * 
     * @param p_prs
     *            The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap
     *            The map between field names the appropriate columns
     * @exception SQLException
     *                Thrown if an error occurred while accessing the database
     * @exception PrmRowSetException
     *                Thrown if an error occurred while performing the
     *                operations
     */
    public void calc_RemainingLateCost(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
            throws SQLException, PrmRowSetException
    {
        int colRemainingCost = findColumnId(ActivityExpenseDef.FLD_RemainingCost, p_fieldColMap);
        int colRemainingLateCost = findColumnId(ActivityExpenseDef.FLD_RemainingLateCost, p_fieldColMap);

        p_prs.beforeFirst();
        while (p_prs.next())
        {
            double dRemainingCost = p_prs.getDouble(colRemainingCost);
            // Remaining late cost is a plain copy of remaining cost for every row.
            p_prs.updateDouble(colRemainingLateCost, dRemainingCost);
        }
    }
}
