package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * CalendarMediator verifies that any calendar exceptions updates
 * are applied in both CalendarDeltas and DailyWorkMap.
 * @see BusinessObjectMediator
 *
 */
public class CalendarMediator extends BusinessObjectMediator 
{
	/**
	 * Fields loaded for every calendar in the update; CalendarId is the key used to pair stored
	 * rows with incoming rows.
	 */
	private static final String[] calendarFieldNames = 
		new String[] { "CalendarDeltas", "DailyWorkMap", "DailyWorkTime", "CalendarId" };

	/**
     * Update verify that any calendar exceptions change to CalendarDeltas field will
     * also be applied in DailyWorkMap field.
     * <p>
     *  
     * @param session  Current server session. The session has the necessary session 
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being updated. More than one BOs
     *                 can be registered to the same mediator and they can be checked
     *                 by name.
     * @param rowSet   Row set object containing the same data as one would normally
     *                 get from JDBC APIs. The mediator can freely make modifications
     *                 to the row set including deleting rows or updating column 
     *                 values. However it should be noted adding rows may cause 
     *                 undesirable side effects and therefore should be avoided.
     * 
     * @param opts     Request options describe various options that control the
     *                 behaviour of the web service update operation. 
     *                <br><br>Also note the search options does not affect the 
     *                 'where clause' of 'rowSet' due to its nature.                   
     * @param txId     Unique object for grouping the database operation requests
     *                 under one database transaction context.
     * @see com.pelsavia.bo.base.RemoteTXId
     *                 
     * @throws ServerException 
     * @throws MediatorException 
     *  
     */
	@Override
	public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
            			PRequestOptions opts, RemoteTXId txId)
						throws ServerException {
		
		try {
			// The row set is only adjusted when the replace-holidays-or-exceptions option is
			// present; otherwise it goes to the update unchanged.
			if (opts != null && opts.getOption(PRequestOptionItem.REPLACE_HOLIDAY_OR_EXCEPTIONS) != null) {
				BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
				

				// Added so BaseCalendarId can be cleared on every incoming row below.
				if (!rowSet.doesColumnExist("BaseCalendarId")) {
					rowSet.appendField("BaseCalendarId", boDef.getFieldSQLType(BOCalendarDef.FLD_BaseCalendarId));
				}
				
				// Added so a new edit map can be stored on rows that sent none.
				if (!rowSet.doesColumnExist("EditedCalendarDelta")) {
					rowSet.appendField("EditedCalendarDelta", boDef.getFieldSQLType(BOCalendarDef.FLD_EditedCalendarDelta));
				}
				
				int objIdColumnIndex = rowSet.getColumnIndex("CalendarId");
				
				List<Integer> objIdList = new ArrayList<Integer>();
				
           		// Rewind before collecting ids, since the cursor position on entry is not known.
           		rowSet.beforeFirst();
           	
			    while (rowSet.next()) {
			    	objIdList.add(rowSet.getInt(objIdColumnIndex));	
			    }
   		
			    // One OR clause loads all the stored calendars in a single call instead of one
			    // load per row.
			    String sWhereClause = SQLStatementUtil.getKeyORClause("CalendarId", objIdList);			
			    
			    PrmRowSet rs = super.load(session, sBOName, calendarFieldNames, sWhereClause, null, opts, txId);
			    
				PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rs);
				keyColumn.setKeyColumn("CalendarId");			
				rowSet.beforeFirst();
				 
				while (rowSet.next()) {
					// set the base calendar id to null
					rowSet.updateObject("BaseCalendarId", PrmNull.NULL);
					
				   	// A result of zero or less means no stored calendar matched; the whole update
				   	// then fails.
				   	int rsRow = keyColumn.findRowByKey(rowSet.getInt("CalendarId"));
				   	if (rsRow <= 0)
				   		throw new MediatorException("Cannot find the matching Calendar in database to update.");

					rs.absolute(rsRow);
					Map<Integer, CalendarDelta> currDeltaMap = (Map<Integer, CalendarDelta>) rs.getObject("CalendarDeltas");
					
					// Calendars without stored exceptions keep their edits as sent, with only
					// BaseCalendarId cleared.
					if (currDeltaMap == null || currDeltaMap.isEmpty())
						continue;
					
					Map<Object, WorkTimeMap> editMap = (Map<Object, WorkTimeMap>) rowSet.getObject("EditedCalendarDelta");
					
					// The new map is put into the row so entries added below are part of the
					// update.
					if (editMap == null) {
						editMap = new HashMap<Object, WorkTimeMap>();
						rowSet.updateObject("EditedCalendarDelta", editMap);
					}

					else 
						// normalize date Map
						normalizeEditMapDates(editMap);
				
					WorkTimeMap[] dailyWorkMap;		// WorkTimeMap[] = daily work hours, 0-6 is Sunday to Saturday
					
					// A weekly map sent by the caller takes precedence over the stored one.
					if (rowSet.doesColumnExist("DailyWorkMap"))
						dailyWorkMap = (WorkTimeMap[]) rowSet.getObject("DailyWorkMap");
					
					// should be in the database
					else
						dailyWorkMap = (WorkTimeMap[]) rs.getObject("DailyWorkMap");
					
					// add original edited CalendarDelta
				
					applyEditsToDailyMap(dailyWorkMap, editMap);
					
					// copy the hours to the "from" date if not exist
				   for (Iterator<Integer> iter = currDeltaMap.keySet().iterator(); iter.hasNext();) {
					   
				   		// get days from calendar
				   		Integer key = iter.next();
				    	// Each stored exception day is written into the edit map under its date,
				    	// using that weekday's hours, unless the caller already edited that date.
				    	// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the
				    	// 0-6 array index; a Wednesday (4) reads dailyWorkMap[3].
				    	Calendar cal = CalendarUtil.getCalendarbyDayIndex(key);
				    	Date date = cal.getTime();
				    	
				    	// don't override existing WorkTimeMap
				 		if (editMap.get(date) == null)
				 			editMap.put(date, dailyWorkMap[cal.get(Calendar.DAY_OF_WEEK) - 1]);
				    }	
			   }
			}	    	
	    		
			// Runs for every request, whether or not the rows were adjusted.
			super.update(session, sBOName, rowSet, opts, txId);
		}
		
		catch (PrmRowSetException e) {
			// Row set failures are rethrown as mediator errors, keeping the cause.
			throw new MediatorException(e.getMessage(), e);
		}

}
	
	// Apply new edits to WorkTimeMap array
	private void applyEditsToDailyMap(WorkTimeMap[] dailyWorkMap, Map<Object, WorkTimeMap> editMap) {
		// Only Integer keys are weekday indexes; they must be 0-6 or the array write fails. Date
		// keys are skipped here.
		for (Iterator<Object> iter = editMap.keySet().iterator(); iter.hasNext();) {
			Object key = iter.next();
			if (key instanceof Integer) {
				WorkTimeMap wtMap = editMap.get(key);
				dailyWorkMap[(Integer)key] = wtMap;
			}
		}
	}
	
	// make Date objects has 00:00:00:00 time
	private void normalizeEditMapDates(Map<Object, WorkTimeMap> editMap) {
		if (editMap.isEmpty())
			return;
		
		Calendar cal = Calendar.getInstance();
	
		// Keys are copied first because a key cannot be replaced in the map while iterating over
		// it.
		Map<Object, WorkTimeMap> backupMap = new HashMap<Object, WorkTimeMap>(editMap);

		editMap.clear();		// re-add edits below
		
		for (Iterator<Object> iter = backupMap.keySet().iterator(); iter.hasNext();)
		{
			Object key = iter.next();
			// Dates on the same day collapse to one key, and which value wins depends on HashMap
			// iteration order.
			if (key instanceof Date)
			{
				Date date = (Date)key;
				cal.setTime(date);
				CalendarUtil.rollBackToBeginningOfDay(cal);
				editMap.put(cal.getTime(), backupMap.get(date));
			}
			else 			// integer day
				editMap.put(key, backupMap.get(key));
		}
	}
}
