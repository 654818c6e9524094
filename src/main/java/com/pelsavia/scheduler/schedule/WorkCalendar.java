/*
 * Turns stored calendar property text into in-memory work calendars and loads them from the
 * database. loadCalendars first counts the calendar rows, then reads either the whole table once
 * or five per-project queries for each project id, keeping the first text found for each calendar
 * id. After the connection is closed, each text is parsed into a WorkCalendar in place in the same
 * map; calendars that fail to parse are logged and dropped. The parsing constructor fills the
 * inherited daily work times, minute maps, weekly total, continuity flag and dated exception map.
 */
package com.pelsavia.scheduler.schedule;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.OOWorkTimeMap;
import com.pelsavia.infr.calendar.WorkTimeMap;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.Calendar2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.sql.DataSource;

/**
 * An internal Scheduler implementation class, a WorkCalendar stores an in-memory representation
 * of daily work, holidays and exceptions and associated methods to retrieve information from this
 * representation.
 *
 */
public class WorkCalendar
	extends com.pelsavia.scheduler.cache.WorkCalendar
    	implements SchedulerConstants {
	private static final long serialVersionUID = 8989678704677116259L;

	private WorkCalendar() {
		// used for the shared default calendar
	}
	
	/**
	 * Weekday slots are read first, then exceptions, because the exceptions clear continuous
	 * whatever the weekday slots gave.
	 */
	private WorkCalendar(Integer id, BlobPropertyList blob) {
		baseCalendarId = id;
		//begin default
		working = true;
		continuous = true;
		weekMillis = 0;
		
		for (int i = 0; i < 7; ++i) {
			dailyWorkTimes[i] = 0;
			dailyWorkMaps[i] = new OOWorkTimeMap();
			int idx = 0;
			String s = "";
			// Slots are numbered from 0 and read until the first one without an "s" value, so a
			// gap in the numbering hides every later slot.
			while (s != null) {
				String k = "/CalendarData/DaysOfWeek/"+(i+1)+"/" + idx;
				s = blob.getPropertyValue(k+"/s");
				if (s != null) {
					long start = parseHours(s);
					s = blob.getPropertyValue(k+"/f");
					if (s == null)
						s = "24:00";
					long finish = parseHours(s);
					// A 00:00 finish closes the day at midnight, so it becomes a full day;
					// otherwise the slot would count negative time.
					if (finish == 0)
						finish = Calendar2.MILLIS_PER_DAY;
					dailyWorkTimes[i] += (int) (finish - start);
					int a = (int) (start/Calendar2.MILLIS_PER_MINUTE);
					int b = (int) (finish/Calendar2.MILLIS_PER_MINUTE);
					// The map end is inclusive, so if parseHours gives 8 and 17 hours in
					// milliseconds, minutes 480 to 1019 are set and 9 hours are added to that day.
					dailyWorkMaps[i].setMinutes(a, b-1);
				}
				++idx;
			}
			weekMillis += dailyWorkTimes[i];
			// Any day with less than a full day of work makes the calendar non-continuous.
			if (dailyWorkTimes[i] < Calendar2.MILLIS_PER_DAY)
				continuous = false;
		}
		// no work time stored: fall back to eight hours on days 1 to 5
		if (weekMillis == 0) {
			for (int i = 0; i < 7; ++i) {
				if (i != 0 && i !=  6) {
					// Minutes 480 to 959 give 08:00 to 16:00; indexes 0 and 6 get no work.
					dailyWorkMaps[i].setMinutes(480, 8*60+480-1);
					dailyWorkTimes[i] = CalendarUtil.DEFAULT_DAY_WORKTIME;
				}
				else
					dailyWorkTimes[i] = 0;
			}
			// weekMillis here is 40 hours in milliseconds, matching the millisecond sums above.
			weekMillis = 40*3600000;
		}
		
		//end default
		//begin exceptions
		Calendar cal = null;
		try {
			// The pooled Calendar is returned in the finally block so it goes back to the pool
			// even when decoding a value throws.
			cal = CalendarUtil.CALENDAR_POOL.pop();
			int idx = 0;
			String s = "";		
			while (s != null) {
				s = blob.getPropertyValue("/CalendarData/Exceptions/"+idx+"/d");
				if (s != null) {
					// An exception's "d" value is a day offset from Calendar2.MIN_DATE. Its slots
					// are read like weekday slots, but a 00:00 finish is not widened to 24:00.
					cal.setTime(Calendar2.MIN_DATE);
					int excdate = Integer.decode(s).intValue();
					// For example, a "d" value of 3 gives the day three days after
					// Calendar2.MIN_DATE.
					cal.add(Calendar.DAY_OF_MONTH, excdate);
					CalendarDelta cd = new CalendarDelta();
					WorkTimeMap workMap = new OOWorkTimeMap();
					String t = "";
					int totalTime = 0;
					int slot = 0;
					while (t != null) {
						String k = "/CalendarData/Exceptions/"+idx +"/"+slot;
						t = blob.getPropertyValue(k+"/s");
						if (t != null) {
							long start = parseHours(t);
							t = blob.getPropertyValue(k+"/f");
							if (t == null)
								t = "24:00";
							long finish = parseHours(t);					
							int a = (int)(start/Calendar2.MILLIS_PER_MINUTE);
							int b = (int)(finish/Calendar2.MILLIS_PER_MINUTE);
							// totalTime counts minutes; it is turned into milliseconds when stored
							// in the delta.
							totalTime += (b-a);
							workMap.setMinutes(a, b - 1);
						}
						++slot;						
					}
					cd.m_DayWorkMap = workMap;
					cd.m_DayWorkTime = totalTime*Calendar2.MILLIS_PER_MINUTE;
					// The key is the integer part of the converted date, so a later exception for
					// the same day replaces an earlier one in deltaMap.
					Integer excdate2 = Integer.valueOf((int)CalendarUtil.convertDateToDouble(cal.getTime()));
					deltaMap.put(excdate2, cd);			
					continuous = false;
				}
				++idx;
			}
		}
		finally {
			CalendarUtil.CALENDAR_POOL.push(cal);
		} 
		//end exceptions
	}

    public String toString() {
        return "[CalendarId:" +baseCalendarId+"]";
    }
    
	private static final String [] ALL_CALENDARS_QUERY = 
	{
		"select clndr_id, clndr_data from calendar"
	};
	

	private static final String [] PROJECT_CALENDAR_QUERIES =
	{	
	"select c.clndr_id, c.clndr_data from calendar c, task t where t.clndr_id = c.clndr_id and t.proj_id = ?",
	"select c.clndr_id, c.clndr_data from calendar c, task t, taskrsrc tr, rsrc r where r.clndr_id = c.clndr_id and t.proj_id = ? and r.rsrc_id = tr.rsrc_id and tr.task_id = t.task_id",
	"select c.clndr_id, c.clndr_data from calendar c, task t, taskpred tp where t.clndr_id = c.clndr_id and t.task_id = tp.pred_task_id and tp.proj_id = ?",
	"select c.clndr_id, c.clndr_data from calendar c, task t, taskpred tp where t.clndr_id = c.clndr_id and t.task_id = tp.task_id and tp.pred_proj_id = ?",
	"select c.clndr_id, c.clndr_data from calendar c, project p where p.clndr_id = c.clndr_id and p.proj_id = ?",
	};
		
	static Calendar2[] loadCalendars(DataSource ds, int[] project_ids) throws SQLException {
		Connection conn = null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		BufferedReader pulledData = null;
		
		// Holds calendar id to property text first; the values are later replaced by WorkCalendar
		// objects.
		Map map = new HashMap(30, 0.75f);
        // Starting above the 2000 limit keeps the per-project queries if the count query returns
        // no row.
        int c = 2001;
        Integer key = null;
		try {
			conn = ds.getConnection();
			int numProjects = project_ids.length;
			int projectIndex=0;
			
			pstmt = conn.prepareStatement("select count(*) from calendar");
			rs = pstmt.executeQuery();
			if (rs.next())
			    c = rs.getInt(1);
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
			
			// with few calendars, load all of them instead of querying per project
			boolean fUseAll = c < 2000;
            String [] commands = null;

			if (fUseAll) {
			    commands = ALL_CALENDARS_QUERY;
			    // With one pass and no bound parameter, the single query runs exactly once.
			    numProjects = 1;
			}
			else
			    commands = PROJECT_CALENDAR_QUERIES;
		    
			// With an empty project_ids array and the per-project queries, this loop never runs
			// and an empty array is returned.
			while (numProjects>0) {
				for (int idx = 0; idx < commands.length; ++idx) {
					pstmt = conn.prepareStatement(commands[idx]);
					if (!fUseAll)
					    pstmt.setInt(1, project_ids[projectIndex]);
					rs = pstmt.executeQuery();
					while (rs.next()) {
						Integer calendarId = Integer.valueOf(rs.getInt(1));
						// An id already read by an earlier query or project is skipped, so the
						// first text found wins.
						if (map.containsKey(calendarId))
							continue;
					    if (conn.getMetaData().getDatabaseProductName().indexOf("racle") >= 0) {    
					    	// the blob holds bytes in the connection's character set
					    	Blob blob = rs.getBlob(2);
							if (blob != null && blob.length() > 0)
								pulledData = new BufferedReader(new InputStreamReader(blob.getBinaryStream(),
                		          ((CharSetConnection) conn).getCharSetEncoding()),
                		          WebJobDispatcher.BUFFER_SIZE);
                	     }
                	    else {		    
							Clob clob = rs.getClob(2);
							if (clob != null && clob.length() > 0)
							    pulledData = new BufferedReader(clob.getCharacterStream(), WebJobDispatcher.BUFFER_SIZE);
                	    	}
                	    // pulledData is null after each stored row, and stays null when the stored
                	    // data is null or empty, so such calendars never enter the map.
                	    if (pulledData != null) {
							map.put(calendarId, StrUtil.characterStreamToString(pulledData));
							pulledData.close();
							pulledData = null;
                	    }
					}
					rs.close();
					rs = null;
					pstmt.close();
					pstmt = null;
				}
				--numProjects;
				++projectIndex;
			}
			// The connection is closed and nulled before parsing, so the finally block does not
			// close it a second time.
			conn.close();
			conn = null;
			Iterator itor = map.entrySet().iterator();
			while (itor.hasNext()) {
				try {
				    Map.Entry entry = (Map.Entry)itor.next();
				    key = (Integer) entry.getKey();
				    BlobPropertyList bpl = new BlobPropertyList ((String) entry.getValue(), false);
				    entry.setValue(new WorkCalendar ((Integer) entry.getKey(), bpl));
				}
				catch (PhoenixException e) {
					SysServicesFactory.getSysServices()
							.error("Failed parsing calendar with id " +key.intValue()+ " during scheduling",
							e);
					// Removing through the iterator leaves only successfully parsed calendars for
					// the returned array.
					itor.remove();
				}
			}
			return (com.pelsavia.scheduler.inf.Calendar2[])map.values().toArray(new Calendar2[map.size()]);
		}
		catch (IOException e) {
			// I/O failures reach callers as an SQLException with the original cause attached.
			SQLException ee = new SQLException(e.getMessage());
			ee.initCause(e);
			throw ee;
		}
		finally {
			IOCloserUtils.close(pulledData);
			ConnectionUtil.close(rs);
			ConnectionUtil.close(pstmt);	
			ConnectionUtil.close(conn);
		}
	}

	/**
	 * Returns the shared default calendar instance.
	 */
	public static com.pelsavia.scheduler.inf.Calendar2 getDefaultCalendar() {
		// Every call returns the same instance.
		return m_base;
	}
	
	/**
	 * Built by the no-argument constructor, which sets no fields itself.
	 */
	protected static final Calendar2 m_base = new WorkCalendar();
}
