package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.server.TimesheetPeriod;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Rejects a new TimesheetPeriod whose dates overlap an existing period.
 */
public class CreateTimesheetPeriodEngine extends CreateEngineImpl
{

	/**
	 * Creates an instance of CreateTimesheetPeriodEngine.
	 * @param pTran PTransaction
	 */
	public CreateTimesheetPeriodEngine( PTransaction pTran )
	{
		super( pTran );
	}

   /**
    * Rejects the creation if the new period's dates overlap an existing period in tsdates; it
    * changes no default values.
    */
   @Override
   protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
	   throws PhoenixException
	{
        TimesheetPeriod newTimesheetPeriod = (TimesheetPeriod) newBO;
        Date beginDate = newTimesheetPeriod.getStartDate();
        Date endDate = newTimesheetPeriod.getEndDate();
    
        // Check for date overlapping with an existing timesheet period
        String sCheckOverlap = "select start_date from tsdates where start_date< ? and end_date > ? AND start_date < ? and end_date > ?";
    
        // Tracks whether this call leased the connection itself, so that only a connection it
        // leased is released in finally.
        boolean leasedConnection = false;
        try
        {
            leasedConnection = leaseConnection(false);

            PreparedStatement pstmt = prepareStatement(sCheckOverlap);
            // Parameters 1 and 3 take the end date and parameters 2 and 4 take the begin date. A
            // row matches if it starts before the new end date and ends after the new begin date.
            // For example, an existing period from the 1st to the 10th matches a new period from
            // the 3rd to the 15th, but not one from the 10th to the 15th, because the comparisons
            // are strict.
            pstmt.setDate(1, endDate);
            pstmt.setDate(2, beginDate);
            pstmt.setDate(3, endDate);
            pstmt.setDate(4, beginDate);

            ResultSet rs = executeQuery(pstmt);
            if (rs.next())
            {
                // Any single matching row is enough to refuse the whole create.
                throw new PhoenixException("CreateTime overlapped with existing time");
            }
        }
        catch (SQLException e)
        {
            throw new PhoenixException("CreateTimesheetPeriodEngine: check time overlap failed: " + e.getMessage(), e);
        }
        finally
        {
            if (leasedConnection)
                releaseConnection();
        }
	}
}
