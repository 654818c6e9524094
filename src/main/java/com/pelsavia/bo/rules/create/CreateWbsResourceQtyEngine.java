package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.NoAvailableConnectionException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.server.WbsResourceQty;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.exceptions.ResourcePlanningUpdateException;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Calendar;

/**
 * Create engine for weekly resource quantities. Outside API requests, rows are inserted with one
 * JDBC batch instead of one object at a time.
 */
public class CreateWbsResourceQtyEngine extends CreateEngineImpl
{
    /**
     * Constructor
     */
    public CreateWbsResourceQtyEngine(PTransaction transaction)
    {
        super(transaction);
    }

    /**
     * Constructor
     */
    public CreateWbsResourceQtyEngine(PTransaction transaction, String withLock)
                throws PhoenixException
    {
        super(transaction, withLock);
    }

    /**
     * Overriding base class method.
     * Perform business checks needed prior to object creation.
     *
     * @param newBO The new business object being created.
     * @param columnFlags The column flags for this business object.
     *
     * @exception PhoenixException thrown if error occurs.
     */
    @Override
    protected void checkRequiredColumns(BusinessObject newBO, int[] columnFlags)
        throws PhoenixException
    {
        // Derives the month start only when the week start was set and the month start was not.
        if(!newBO.isFieldChanged(WbsResourceQtyDef.ID_MonthStartDate) &&
           newBO.isFieldChanged(WbsResourceQtyDef.ID_WeekStartDate))
        {
            // Month start is the first day of the week start's month
            Calendar calendar = CalendarPool.getCalendarPool().pop();

            calendar.setTime(((WbsResourceQty)newBO).getWeekStartDate());
            // Day 1 at 00:00 of the week start's month, e.g. a week starting on the 29th gives the
            // 1st of that same month, even if the week runs into the next month.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                         1, 0, 0);

            newBO.setValue(WbsResourceQtyDef.ID_MonthStartDate,
                       new BeginDate(calendar.getTime()));

            // Not in a finally block, so the calendar is not pushed back if setTime or setValue
            // throws.
            CalendarPool.getCalendarPool().push(calendar);
        }
        
        if(!newBO.isFieldChanged(WbsResourceQtyDef.ID_Quantity))
        {
            newBO.setValue(WbsResourceQtyDef.ID_Quantity, null);
        }


        //Call the base implementation
        super.checkRequiredColumns(newBO, columnFlags);


    }

    /**
     * Overriding base class method.
     * Optimized batch insert
     *
     * @param tran current transaction
     * @param beanName Main bean name
     * @param rowset rows to be inserted
     *
     * @exception PhoenixException thrown if error occurs.
     */
    @Override
    public ObjectId[] createBatch(PTransaction tran, String beanName,
                                  PrmRowSet rowset)
        throws PhoenixException
    {
        // Requests flagged as API go through the base create path.
        PRequestOptions options = tran.getRequest().getRequestOptions();
        if (options != null && options.getOption(PRequestOptionItem.API) != null)
        {
            // API requests use the standard create path
            return super.createBatch(tran, beanName, rowset);
        }

        Connection con = null;
        PreparedStatement pst = null;
        boolean failed = false;
        try
        {
            int idxQuantity = rowset.getColumnIndex(WbsResourceQtyDef.FLD_Quantity);
            int idxFinPeriodId1 = rowset.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodId1);
            int idxFinQty1 = rowset.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodQuantity1);
            int idxFinPeriodId2 = rowset.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodId2);
            int idxFinQty2 = rowset.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodQuantity2);
            int idxResourceId = rowset.getColumnIndex(WbsResourceQtyDef.FLD_WbsResourceId);
            int idxQtyWeek1Date = rowset.getColumnIndex(WbsResourceQtyDef.FLD_WeekStartDate);
            int idxQtyMonth1Date = rowset.getColumnIndex(WbsResourceQtyDef.FLD_MonthStartDate);
            // lease connection
            leaseConnection(false);
            con = transaction.getConnection();
            // Auto-commit is off so the whole batch commits or rolls back together in the finally
            // block.
            con.setAutoCommit(false);
            int iDBType = getDBType();

            // Week and month start placeholders are wrapped in the database-specific date format
            // expression, so their parameters follow that format.
            String sDbDateFormat = DBDateFormatter.getDBDateFormat(iDBType);
            String sInsert = "INSERT INTO WBSRSRC_QTY (wbsrsrc_id, week_start, month_start, qty, " +
                             "fin_dates_id1, fin_qty1, fin_dates_id2, fin_qty2) VALUES(?, " +
                             sDbDateFormat+ ", " + sDbDateFormat + ", ?, ?, ?, ?, ?)";


            // Rewinds the rowset so every row is sent even if it was read before.
            rowset.beforeFirst();
            pst = con.prepareStatement(sInsert);


            while(rowset.next())
            {
                pst.setInt(1, rowset.getInt(idxResourceId));
                // Oracle takes dates as formatted strings; other types take timestamps
                // directly.
                if(iDBType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
                {
                    pst.setString(2, DBDateFormatter.getDateParamString(rowset.getTimestamp(idxQtyWeek1Date)));
                    pst.setString(3, DBDateFormatter.getDateParamString(rowset.getTimestamp(idxQtyMonth1Date)));
                }
                else
                {
                    pst.setTimestamp(2, rowset.getTimestamp(idxQtyWeek1Date));
                    pst.setTimestamp(3, rowset.getTimestamp(idxQtyMonth1Date));
                }
                // Each financial period id and its quantity are set together: a null id makes both
                // parameters null.
                if (rowset.getObject(idxFinPeriodId1) == null)
                {
                    pst.setObject(5, null);
                    pst.setObject(6, null);
                }
                else
                {
                    pst.setInt(5, rowset.getInt(idxFinPeriodId1));
                    pst.setDouble(6, rowset.getDouble(idxFinQty1));
                }

                if (rowset.getObject(idxFinPeriodId2) == null)
                {
                    pst.setObject(7, null);
                    pst.setObject(8, null);
                }
                else
                {
                    pst.setInt(7, rowset.getInt(idxFinPeriodId2));
                    pst.setDouble(8, rowset.getDouble(idxFinQty2));
                }

                // Parameter 4 is the quantity; it is set last but its position in the statement is
                // fixed by the SQL.
                pst.setDouble(4, rowset.getDouble(idxQuantity));
                pst.addBatch();
            }

            pst.executeBatch();

        }
        catch(SQLException se)
        {
            LogMgrRegistry.getLogger2(CreateWbsResourceQtyEngine.class)
                .warn("CreateWbsResourceQtyEngine.createBatch caught " +
                                  "SQLException caught. Will start non-batch update", se);

            failed = true;
            return null;
        }
        catch(NoAvailableConnectionException ne)
        {
            // we cannot get a connection
            failed = true;
            // Marked failed so an already obtained connection is rolled back before rethrowing.
            throw ne;
        }
        catch(Exception e)
        {
            LogMgrRegistry.getLogger2(CreateWbsResourceQtyEngine.class)
                .error("CreateWbsResourceQtyEngine.createBatch error", e);            
            throw new PhoenixException("CreateWbsResourceQtyEngine.createBatch caught unrecoverable Exception. ", e);
        }
        finally
        {
            DbCloser.closeStatement(pst);
            try
            {
                if(con != null)
                {
                    // Commit or rollback happens before the connection is released; releasing
                    // first would lose the transaction handle.
                    if(!failed) // commit if batch update succeeded
                        con.commit();
                    else
                    {
                        LogMgrRegistry.getLogger2(CreateWbsResourceQtyEngine.class)
                            .debug("DEBUG... CREATE iUpdateCount != iExpectedUpdateCount " +
                                 " rolling back !");
                        con.rollback();
                        failed = true;
                    }
                }
                releaseConnection();
            }
            catch(Exception e)
            {
                LogMgrRegistry.getLogger2(CreateWbsResourceQtyEngine.class)
                    .error("CreateWbsResourceQtyEngine.createBatch error releasing " +
                                      "connection", e);                
                // An error during commit, rollback or release replaces any exception thrown from
                // the try block.
                throw new PhoenixException("", e);
            }

            // If batch update failed, throw the exception.
            if(failed)
            {
                LogMgrRegistry.getLogger2(CreateWbsResourceQtyEngine.class)
                    .warn("CreateWbsResourceQtyEngine.createBatch error. Will revert to " +
                                      "non-batch update");
                
                // Signals the caller to fall back to row-by-row creation; the rows of this batch
                // were rolled back.
                throw new ResourcePlanningUpdateException("");
            }
        } // finally

        // Batch inserts create no ids for the caller, so null is returned even on success.
        return null;
    }

    /**
     * Returns the number of rows updated by a batch.
     *
     * @param pst The PreparedStatement object which has executed the batch
     * @param pstAllResults The results of the batch execution
     * @param tran current transaction
     *
     * @return the real update count
     *
     * @exception SQLException thrown if error occurs while reading the update count
     */
    public int getUpdateCount(PreparedStatement pst, int[] pstAllResults, PTransaction tran)
        throws SQLException
    {
        // Counts rows written by an executed batch. Oracle reports one total; other databases count
        // entries that are zero or more, so negative statuses such as "success, count unknown" are
        // left out.
        int iUpdateCount = 0;

        int dbType = SystemFacadeFactory.getSystemFacade().getDBType(tran.getDBID());

        if(dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
           iUpdateCount = pst.getUpdateCount();
        }
        else
        {
            for(int c= 0 ; c < pstAllResults.length; c++)
            {
                if(pstAllResults[c] >= 0)
                    iUpdateCount++;
            }
        }
        return iUpdateCount;
    }

}
