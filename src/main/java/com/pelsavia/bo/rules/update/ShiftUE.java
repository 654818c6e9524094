/*
 * Keeps a shift's shiftper rows matching its period mask, where set bit i means a row with start
 * hour i, for hours 0 to 23. When the mask changes, the old and new bits are compared. Rows for
 * removed hours are moved to added hours by updating them, and the leftovers are then deleted or
 * inserted. Clearing the mask deletes every row of the shift in one statement. During import only
 * inserts for added hours are queued.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.bo.schema.server.Shift;
import com.pelsavia.common.value.ObjectId;

import java.sql.Types;

/**
 * Update engine for the Shift business object type. Keeps the shiftper rows
 * in line with the shift period mask.
 * 
 */

public class ShiftUE extends UpdateEngineImpl
{
	/**
	 * The arrays below get MAX_HOUR + 1 = 24 slots, enough for every hour to differ at once; mask
	 * bits above 23 are never read.
	 */
	public static final int MAX_HOUR = 23;
	/**
	 * Constructor.
	 * 
	 * @param pTran
	 *            PTransaction instace associated with the object.
	 */
	public ShiftUE(PTransaction pTran)
	{
		super(pTran);
	} // constructor

	@Override
	public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException
	{
		Shift shift = (Shift) bo;
		if (!shift.isFieldChanged(ShiftDef.ID_ShiftPeriods))
		{
			return;
		} 
		// On create there is no stored value, so the old mask is taken as 0 and every set bit
		// becomes an added hour.
		int iOriShiftPeriodMask = calledByCreateEngine ? 0 : 
				(Integer) shift.getOriginalValue(ShiftDef.ID_ShiftPeriods);
		int iNewShiftPeriodMask = shift.getShiftPeriods();
		try
		{
			// Clearing the whole mask drops all rows of the shift at once, and the return skips
			// the per-bit comparison, also during import when nothing is deleted.
			if (iNewShiftPeriodMask == 0 && iOriShiftPeriodMask != 0)
			{
				if (!isImporting())
				{
					StringBuilder sb = new StringBuilder();
					sb.append("DELETE shiftper WHERE shift_id=")
						.append(shift.getShiftId().getPrimaryKeyValue());
					addDMLSQLToTransaction(sb.toString());
				} 
				return;
			} 
			// compare mask.
			int oriShiftPeriodIndex = 0;
			int newShiftPeriodIndex = 0;
			int[] oriShiftPeriodArray = new int[MAX_HOUR + 1];
			int[] newShiftPeriodArray = new int[MAX_HOUR + 1];
			for(int i = 0; i <= MAX_HOUR ; i++)
			{
				// Hours set only in the old mask go to oriShiftPeriodArray and hours set only in
				// the new mask go to newShiftPeriodArray, both in ascending order. For example,
				// old mask 10 (hours 1 and 3) and new mask 16 (hour 4) give old [1, 3] and new
				// [4].
				int iOriStartHour = iOriShiftPeriodMask & (1 << i);
				int iNewStartHour = iNewShiftPeriodMask & (1 << i);
				if(iNewStartHour != iOriStartHour)
				{
					if(iOriStartHour != 0)
						oriShiftPeriodArray[oriShiftPeriodIndex++] = i;
					else
						newShiftPeriodArray[newShiftPeriodIndex++] = i;	
			    }
			} 
			// The first iMin removed and added hours are paired so that existing rows are moved,
			// not recreated. In the example iMin is 1, so hour 1 is updated to 4 and hour 3 is
			// deleted.
			int iMin = oriShiftPeriodIndex > newShiftPeriodIndex ? newShiftPeriodIndex : oriShiftPeriodIndex;
			if(!isImporting())
			{
				for(int i = 0; i < iMin; i++)
				{
					// update old shiftper to new shift hour
					StringBuilder sb = new StringBuilder();
					sb.append("UPDATE shiftper SET shift_start_hr_num = ")
							.append(newShiftPeriodArray[i])
							.append(" WHERE shift_start_hr_num=")
							.append(oriShiftPeriodArray[i])
							.append(" AND shift_id=")
							.append(shift.getShiftId().getPrimaryKeyValue());
					addDMLSQLToTransaction(sb.toString());
				}
				if (oriShiftPeriodIndex > iMin)
				{
					// delete leftover old shiftper
					for(int i = iMin; i < oriShiftPeriodIndex; i++)
					{
						StringBuilder sb = new StringBuilder();
						sb.append("DELETE shiftper WHERE shift_start_hr_num=")
								.append(oriShiftPeriodArray[i])
								.append(" AND shift_id=")
								.append(shift.getShiftId().getPrimaryKeyValue());
						addDMLSQLToTransaction(sb.toString());							
					}
				}
				if (newShiftPeriodIndex > iMin)
				{
					int[] iTypes = { Types.INTEGER,Types.INTEGER,Types.INTEGER };
					// insert leftover new shiftper
					for(int i = iMin; i < newShiftPeriodIndex; i++)
					{
						 // Each inserted row gets a fresh shift_period_id from the key generator.
						 ObjectId ShiftperObjId = engineUtils.doGetNextKey(getDBID(), "shiftper",
				         "shift_period_id");
						String sSql = "INSERT INTO shiftper (shift_period_id,shift_id,shift_start_hr_num) VALUES (?,?,?)";
						Object[] params = new Object[]{ShiftperObjId.getPrimaryKeyValue(), shift.getShiftId().getPrimaryKeyValue(),
				            newShiftPeriodArray[i]};
						addParameterizedSQL(sSql, iTypes, params);					
					}
				}			
			}
			// add new shiftper
			if (isImporting() && newShiftPeriodIndex > 0)
			{
				// In import mode nothing is paired or deleted; every added hour is inserted as a
				// new row.
				int[] iTypes = { Types.INTEGER,Types.INTEGER,Types.INTEGER };
				for(int i = 0; i < newShiftPeriodIndex; i++)
				{
					ObjectId ShiftperObjId = engineUtils.doGetNextKey(getDBID(), "shiftper",
			         "shift_period_id");
					String sSql = "INSERT INTO shiftper (shift_period_id,shift_id,shift_start_hr_num) VALUES (?,?,?)";
					Object[] params = new Object[]{ShiftperObjId.getPrimaryKeyValue(), shift.getShiftId().getPrimaryKeyValue(),
		            newShiftPeriodArray[i]};
					addParameterizedSQL(sSql, iTypes, params);									
				}
			}
		} 
		catch (Exception ex)
		{
			// A PhoenixException passes through unchanged; any other exception is wrapped with its
			// message and cause.
			if (ex instanceof PhoenixException) throw (PhoenixException) ex;
			throw new PhoenixException(ex.getMessage(), ex);
		} 		
	} 
} // class ShiftUE
