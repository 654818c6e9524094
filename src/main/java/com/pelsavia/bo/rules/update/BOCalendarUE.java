package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schedule.AppointmentTable;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobSerializer;
import com.pelsavia.infr.calendar.CalendarDelta;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.infr.calendar.WorkTimeMap;

import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Update rules for calendar rows: field checks, CalendarData blob rewrites, clearing other default
 * flags inside the transaction, and a cache reset after commit.
 */
public class BOCalendarUE extends UpdateEngineImpl {
    public BOCalendarUE(PTransaction pTran) { super(pTran); }

    /* Writes edited weekday maps even when equal to the stored ones; off by default */
    boolean forceRewrite;

    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        // A null bo returns null before any field is examined, so none of the checks below run for
        // it.
        BOCalendar cal = (BOCalendar)bo;
        List<? extends BusinessObject> calList = null;

        if (cal == null)
            return null;
        //this rule applies only to Calendars

        if(cal.isFieldChanged(BOCalendarDef.ID_OutlookNonWorkTime))
            applyOutlookNonWorkTime(cal);

        // Only allow Global calendars to be default calendars
        if (cal.isFieldChanged(BOCalendarDef.ID_DefaultFlag))
            calList = validateDefaultFlag(cal);

        // The base-calendar check reads CalendarType, which addExtraFields loads whenever the base
        // calendar id changes.
        if (cal.isFieldChanged(BOCalendarDef.ID_BaseCalendarId))
            validateBaseCalendar(cal);

        // Case for changing BOCalendar CalendarType

        if (cal.isFieldChanged(BOCalendarDef.ID_CalendarType))
            checkCalendarTypeChange(cal);

        // Edited deltas are folded into CalendarData here, after any Outlook non-work time has
        // already been applied above.
        if (cal.isFieldChanged(BOCalendarDef.ID_EditedCalendarDelta))
        	applyEditedCalendarDelta(cal);

        if (cal.isFieldChanged(BOCalendarDef.ID_ProjectId))
            validateProjectId(cal);


        // Only validateDefaultFlag assigns calList, and it always returns null, so this is null
        // unless that changes.
        return calList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addExtraFields(final BusinessObject bo, final Set<String> fieldSet) throws PhoenixException{

        //if defaultflag is being updated, add calendartype
        //as that is required to validate the change.
        if ( bo.isFieldChanged( BOCalendarDef.ID_DefaultFlag ) ||
                bo.isFieldChanged( BOCalendarDef.ID_BaseCalendarId ) )
        {
            // validateDefaultFlag and validateBaseCalendar both compare the calendar type, so it
            // must be loaded even when only the flag or the base id changed.
            fieldSet.add( BOCalendarDef.FLD_CalendarType);
        }
        if ( bo.isFieldChanged( BOCalendarDef.ID_CalendarType ) )
        {
            fieldSet.add( BOCalendarDef.FLD_BaseCalendarId);
        }
        if ( bo.isFieldChanged( BOCalendarDef.ID_EditedCalendarDelta ) )
        {   //CalendarDeltas
            // applyEditedCalendarDelta reads the original values of the deltas, the base deltas
            // and the daily map; all three must be loaded.
            fieldSet.add( BOCalendarDef.FLD_CalendarDeltas);
            fieldSet.add( BOCalendarDef.FLD_BaseCalendarDeltas);
            fieldSet.add( BOCalendarDef.FLD_DailyWorkMap);
        }
        if ( bo.isFieldChanged( BOCalendarDef.ID_ProjectId ) )
        {   //calendar type
            fieldSet.add( BOCalendarDef.FLD_CalendarType);
        }
        // Always added because the blob rewrites start from the original CalendarData value unless it was already changed.
        fieldSet.add( BOCalendarDef.FLD_CalendarData); // need this for OutlookNonWorkTime

    }

    private void applyOutlookNonWorkTime(BOCalendar calendar) throws PhoenixException {
        BOCalendar[] calendarRows = ServerDAOFactory.getInstance().getDAO(BOCalendar.class).
            load(getPTransaction(), "CalendarId,BaseCalendarId", "CalendarId = " + calendar.getCalendarId());

        String calendarData;

        // The calendar must already exist, since its stored base calendar decides which exceptions
        // are inherited.
        if (calendarRows == null || calendarRows.length == 0)
            throw new PhoenixException("Calendar was null - unable to process Outlook data!");

        Map baseExceptions = new TreeMap();
        ObjectId baseCalendarId = calendarRows[0].getBaseCalendarId();

        if (baseCalendarId != null) {
            // we have a base calendar - need to gather exceptions from there as well
            BOCalendar [] baseCalendarRows = ServerDAOFactory.getInstance().getDAO(BOCalendar.class).
                load(getPTransaction(), "CalendarId,CalendarData", "CalendarId = "+baseCalendarId);
            if (baseCalendarRows == null || baseCalendarRows.length <= 0)
                throw new PhoenixException("Unable to load base calendar when processing Outlook data!");

            // Base exceptions are only read as input to applyTo; this method never writes the base
            // calendar's blob.
            BlobNode baseExceptionsNode = new BlobSerializer(baseCalendarRows[0].getCalendarData().toString()).findNode(CalendarData_Exceptions);
            if (baseExceptionsNode != null) {
                List baseExceptionNodes = baseExceptionsNode.getChildren();
                for (int i = 0; i < baseExceptionNodes.size(); i++) {
                    // Children are looked up by the names "0", "1", ...; a gap in the numbering is
                    // skipped, and any child named past the child count is never read.
                    BlobNode exceptionNode = baseExceptionsNode.getChild(String.valueOf(i));
                    if (exceptionNode == null)
                        continue;
                    String dayAttr = exceptionNode.getAttribute("d"); // date in internal format
                    if (dayAttr != null) {
                        int dayIndex = Integer.parseInt(dayAttr);
                        long workMap = CalendarUtil.getLongDayWorkMap(exceptionNode);
                        baseExceptions.put(dayIndex, workMap);
                    }
                }
            }
        }

        // getting original values to avoid confusion with changed values
        calendarData = (String) calendar.getOriginalValue(BOCalendarDef.ID_CalendarData);

        // Index 0..6 holds the work map of DaysOfWeek children named "1".."7".
        long[] weekWorkMaps = new long[7];

        BlobSerializer serializer = new BlobSerializer(calendarData);
        BlobNode daysOfWeekNode = serializer.findNode(CalendarData_DaysOfWeek);
        if (daysOfWeekNode == null)
            throw new PhoenixException("Malformed CalendarData blob - missing DaysOfWeek!");
        for (int i = 0; i < 7; i++) {
            weekWorkMaps[i] = CalendarUtil.getLongDayWorkMap(daysOfWeekNode.getChild(String.valueOf(i+1)));
        }

        Map ownExceptions = new TreeMap();

        BlobNode exceptionsNode = serializer.findNode(CalendarData_Exceptions);
        if (exceptionsNode == null) {
            // With no Exceptions node, an empty one is added under /CalendarData so the rewrite
            // below has a place to put new exceptions.
            BlobNode dataNode = serializer.findNode("/CalendarData");
            exceptionsNode = new BlobNode("0","","Exceptions");
            dataNode.addChild(exceptionsNode);
        }
        List exceptionNodes = exceptionsNode.getChildren();
        for (int i = 0; i < exceptionNodes.size(); i++) {
            BlobNode exceptionNode = exceptionsNode.getChild(String.valueOf(i));
            if (exceptionNode == null)
                continue;
            String dayAttr = exceptionNode.getAttribute("d"); // date in internal format
            if (dayAttr != null) {
                int dayIndex = Integer.parseInt(dayAttr);
                long workMap = CalendarUtil.getLongDayWorkMap(exceptionNode);
                ownExceptions.put(dayIndex, workMap);
            }
        }

        String outlookNonWorkTime = calendar.getOutlookNonWorkTime();
        boolean changed = false;
        AppointmentTable nonWorkTime = new AppointmentTable(outlookNonWorkTime);
        for (int j = 0; j < nonWorkTime.getCount(); j++) {
            // clearSlots() returns true if the non work time changed the work maps
            if (nonWorkTime.getSchedule(j).clearSlots(weekWorkMaps, ownExceptions, baseExceptions))
                changed = true;
        }
        // The blob is rewritten only when at least one non-work item changed a map; otherwise
        // CalendarData stays as loaded.
        if (changed) {
            exceptionsNode.clearChildren();
            Iterator itEx = ownExceptions.entrySet().iterator();
            // The TreeMap iterates day indexes in ascending order, so nodes are renamed "0", "1",
            // ... in date order.
            int nodeIndex = 0;
            while (itEx.hasNext()) {
                Map.Entry<Integer,Long> entry = (Map.Entry<Integer,Long>)itEx.next();
                Integer key = entry.getKey();
                long longValue = entry.getValue();
                BlobNode exceptionNode = new BlobNode();
                exceptionNode.setName(Integer.toString(nodeIndex++));
                exceptionNode.setAttribute("d", key.toString());
                // A zero map gets no work-time children, which leaves a day with no work.
                if (longValue != 0)
                    CalendarUtil.getWorkTimeNodes(exceptionNode, longValue);
                exceptionsNode.addChild(exceptionNode);
            }

            String updatedData = serializer.getEncodedString();
            calendar.setCalendarData(new LongString(updatedData));
        }
    }

    /**
     * Only a global calendar can be the default calendar. A project calendar cannot be set as the default calendar.
     * Also, there must be at least one global calendar that is also the default calendar.
     *
     * @param cal the calendar to validate
     * @return a List of business objects to also be updated.
     * @throws com.pelsavia.bo.base.BusinessRuleException
     *
     */
    @Deprecated
    private List<? extends BusinessObject> validateDefaultFlag(BOCalendar cal) throws PhoenixException {
        List<? extends BusinessObject> calList = null;

        // The original type is null when the row is new, so the "at least one default" check below
        // only applies to existing calendars.
        CalendarType oriCalType = (CalendarType) cal.getOriginalValue(BOCalendarDef.ID_CalendarType);

        // If we are inserting a new record or if we want to set the default flag to a non-global calendar
        CalendarType calType = cal.getCalendarType();


        if (YesNo.YES.compareTo(cal.getDefaultFlag()) == 0) {
            if (calType != CalendarType.GLOBAL) {
                throw new BusinessRuleException("Default flag only applies to global calendars.");
            }
        } else { //default_flag is NO

            //If currently model global calendar is the default calendar
            //then we want to check if there is at least one global calendar
            if (calType == CalendarType.GLOBAL && oriCalType != null) {
                // Clearing the flag on the calendar that is currently the default is refused; the
                // default can only move by setting it on another global calendar.
                YesNo oriDefaultFlag = (YesNo) cal.getOriginalValue(BOCalendarDef.ID_DefaultFlag);
                if (YesNo.YES.compareTo(oriDefaultFlag) == 0) {
                    throw new BusinessRuleException("At least one global calendar must be specified as the default calendar.");
                }
            }
        }
        return calList;
    }   //  validateDefaultFlag

    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException {

        BOCalendar cal = (BOCalendar)bo;
        if (cal.isFieldChanged(BOCalendarDef.ID_DefaultFlag) && YesNo.YES.equals(cal.getDefaultFlag()))
        {
            // Setting a new default clears the flag on every other 'CA_Base' calendar in the same
            // transaction, so at most one default remains.
            final String sql = "UPDATE calendar SET default_flag='N' " +
                               "WHERE clndr_type='CA_Base' AND clndr_id <> ?";
            final int[] bindParamTypes = new int[] { Types.INTEGER };
            final Object[] bindParams = new Object[] { cal.getCalendarId().toInteger() };
            addParameterizedSQL(sql, bindParamTypes, bindParams);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doPostCommit( final BusinessObject bo )
        throws PhoenixException
    {
        // The cached default calendar is dropped only after commit, so no one reads a default that
        // was rolled back.
        if (bo.isFieldChanged( BOCalendarDef.ID_DefaultFlag ))
        {
            final GlobalCache globalCache = GlobalCacheContainer.getGlobalCache( transaction.getDBID());
            globalCache.clearDefaultCalendar();
        }
    }


    private void validateBaseCalendar(BOCalendar calendar) throws PhoenixException {
        ObjectId baseCalendarId = calendar.getBaseCalendarId();
        try {
            // An id with key 0 or less counts as no base calendar and skips the checks.
            if (baseCalendarId != null && baseCalendarId.getPrimaryKeyValue() > 0) {
                if (calendar.getCalendarType() == CalendarType.GLOBAL)
                    throw new BusinessRuleException("A Global calendar should not have a base calendar!");

                BOCalendar baseCalendar =
                        ServerDAOFactory.getInstance().getDAO(BOCalendar.class).load(transaction, "CalendarType", baseCalendarId);
                if (baseCalendar.getCalendarType() != CalendarType.GLOBAL)
                    throw new BusinessRuleException("BaseCalendar should be Global.");
            }
        }
        catch (MultipartObjectIdException moidx) {
            // Wraps the multipart-id error so callers only need to handle PhoenixException.
            throw new PhoenixException(moidx.getMessage(),moidx);
        }

    }

    private void checkCalendarTypeChange(BOCalendar cal) throws PhoenixException {
        CalendarType oriCalType = (CalendarType) cal.getOriginalValue(BOCalendarDef.ID_CalendarType);
        CalendarType calType = cal.getCalendarType();
        if (oriCalType != null) {
            // Only allow for a calendar of type other than CalendarType.GLOBAL to be modified to be of type
            // global.
            if (calType != oriCalType) {
                // An existing calendar may change type only into GLOBAL; any other type change is
                // rejected.
                if (CalendarType.GLOBAL != calType) {
                    throw new BusinessRuleException("Only a non-global calendar can be changed into a global one.");
                }
                else {
                    // If calendar type is to be changed to Global calendar type, clear out the stored
                    // Project Id and baseCalendarID.
                    cal.setProjectId(null);
                    // A global calendar has neither a project nor a base calendar, so both are
                    // cleared on conversion.
                    cal.setBaseCalendarId(null);
                }
            }
        } else {
            // Always require a project Id for a project calendar
            // Equality comparison is safe. Types are enumerated types so ok
            if (CalendarType.PROJECT == calType) {
                // A new PROJECT calendar must carry a project id from the moment it is created.
                if (cal.getProjectId() == null) {
                    throw new BusinessRuleException("No project ObjectId is set for a project calendar.");
                }
            }
        }
    }


    /**
     * Get the calendar delta for the day represented by dayIndex from CalendarDeltas map
     *
     * @param baseCalendarDeltas
     * @param dayIndex
     */
    private WorkTimeMap getBaseWorkTimeMap(
        Map<Integer,CalendarDelta>  baseCalendarDeltas, Integer dayIndex)
    {
        WorkTimeMap baseworktimeMap= null ;
        if (baseCalendarDeltas!=null ) {
             CalendarDelta baseDelta = baseCalendarDeltas.get(dayIndex);
             if(baseDelta!=null)
                 baseworktimeMap=baseDelta.m_DayWorkMap;
        }
        return baseworktimeMap;
    }


    /**
     * Check if a calendar delta is a redundant entry that should be removed
     *
     * Case 1: Day of week is changed (daily worktime map is changed),
     * and the daily map has the same work time as the calendar delta,
     * which makes the calendar delta redundant. Remove the calendar delta.
     *
     * Case 2: The calendar delta refers to a basecalendar day and it matches
     * the basecalendar map so the calendar delta is redundant and will be removed.
     *
     * @param baseworktimeMap
     * @param dailyWorkTimeMap
     * @param calendarDeltaWorkTimeMap
     */
    private boolean isDeltaRedundant( WorkTimeMap baseworktimeMap,
                                WorkTimeMap dailyWorkTimeMap,
                                WorkTimeMap calendarDeltaWorkTimeMap)
    {
       // The base calendar's entry for the day takes precedence; the weekday map is compared only
       // when the base has no entry for that day.
       if( null != baseworktimeMap ) {
           return( baseworktimeMap.equals( calendarDeltaWorkTimeMap) );
       }
       else if(  null != dailyWorkTimeMap ) {
          return ( dailyWorkTimeMap.equals(calendarDeltaWorkTimeMap) );
       }
       return false;
    }


    private void applyEditedCalendarDelta(BOCalendar cal) throws PhoenixException
    {
          boolean bDailyWorkMapChanged= false;
          boolean bCalendarDeltasChanged= false;

          // Integer keys are weekdays 0..6 and update the daily maps; Date keys are single days
          // and become calendar deltas.
          Map<Object,CalendarDelta> updatedCal = cal.getEditedCalendarDelta();
          if( null == updatedCal || updatedCal.isEmpty())
              return;

          // Get current original values of updated columns
          Map<Integer,CalendarDelta> oricalendarDeltas = (Map<Integer,CalendarDelta>)cal.getOriginalValue(BOCalendarDef.ID_CalendarDeltas);
          Map<Integer,CalendarDelta> baseCalendarDeltas = (Map<Integer,CalendarDelta>)cal.getOriginalValue(BOCalendarDef.ID_BaseCalendarDeltas);
          // The original daily work map holds the stored weekday maps; it is copied below rather
          // than edited in place.
          WorkTimeMap[] oridailyWorkTimeMaps = (WorkTimeMap[])cal.getOriginalValue(BOCalendarDef.ID_DailyWorkMap);

          //apply the changes to cached fields of daily & calendar deltas
          Map<Integer,CalendarDelta>  calendarDeltas =  new HashMap<Integer,CalendarDelta> ();
          // Exceptions already written to CalendarData (e.g. by the Outlook step) are kept.
          if(cal.isFieldChanged(BOCalendarDef.ID_CalendarData) && cal.getCalendarData() != null)
              CalendarUtil.parseCalendarData(cal.getCalendarData().toString(), null, null, calendarDeltas);
          else if(null != oricalendarDeltas)
              calendarDeltas.putAll(oricalendarDeltas);

          WorkTimeMap[] dailyWorkTimeMaps = new WorkTimeMap[7];
          if(oridailyWorkTimeMaps!=null && oridailyWorkTimeMaps.length>0)
          {
              // At most 7 entries are copied; a longer array is cut off, and a shorter one leaves
              // the missing weekdays null.
              int copiedLength=oridailyWorkTimeMaps.length>7?7:oridailyWorkTimeMaps.length;
              System.arraycopy(oridailyWorkTimeMaps, 0, dailyWorkTimeMaps,0,copiedLength);
          }

          //------------cache the reference to daily work map----------------------------
          // run through daily values
          for (Iterator<Map.Entry<Object, CalendarDelta>> it = updatedCal.entrySet().iterator(); it.hasNext(); )
          {
              Map.Entry<Object, CalendarDelta> entry = it.next();
              Object key = entry.getKey();
              if( null==key ) { // no working day index or date is specified
                throw new BusinessRuleException(
                  "Day index or date is expected but is null in EditedCalendarDelta field");
              }
              //Apply only daily map changes to dailyMaps
              //---------- Apply each '7 days' worktimemap daily worktimemap---------
              if( key instanceof Integer)
              {
                        WorkTimeMap worktimeMap = (WorkTimeMap)entry.getValue();
                        if(worktimeMap==null)
                            throw new BusinessRuleException(
                                 "The WorkTimeMap object is null in EditedCalendarDelta field");
                        // The key indexes the 7-slot array directly, so any value outside 0..6
                        // throws ArrayIndexOutOfBoundsException.
                        int dayOfWeek = ((Integer)key).intValue();
                        // Unless forceRewrite is set, a map equal to the stored one is skipped so
                        // it does not mark the week as changed.
                        if(!forceRewrite&&dailyWorkTimeMaps[dayOfWeek]!=null)
                        {
                          if(dailyWorkTimeMaps[dayOfWeek].equals(worktimeMap))
                             continue;
                        }
                        dailyWorkTimeMaps[dayOfWeek] = worktimeMap;
                        bDailyWorkMapChanged= true; //there is a change to daily map
              } // all daily work times reflect changes now
          }//end of applying daily mappings
          //----clean up redundant CAL deltas based on the modified daily mappings-----
          if( bDailyWorkMapChanged) // get rid of those runtime caldeltas that match daily mapping
           for( Iterator<Map.Entry<Integer, CalendarDelta>> it = calendarDeltas.entrySet().iterator(); it.hasNext(); )
           {
               Map.Entry<Integer, CalendarDelta> entry = it.next();
               WorkTimeMap baseworktimeMap= getBaseWorkTimeMap(baseCalendarDeltas, entry.getKey());
               // After the weekdays change, a delta that now matches its own weekday (or the base
               // day) is redundant and is removed.
               WorkTimeMap dailyWorkTimeMap = dailyWorkTimeMaps[ CalendarUtil.getDayOfWeek(entry.getKey())];

               if( isDeltaRedundant( baseworktimeMap, dailyWorkTimeMap, entry.getValue().m_DayWorkMap) )
               {
                   it.remove(); //remove the redundant delta
                   bCalendarDeltasChanged= true;
               }
           }


        //---------------------- Apply the calendar deltas --------------

        for (Iterator<Map.Entry<Object, CalendarDelta>> it = updatedCal.entrySet().iterator(); it.hasNext(); )
        {//get through dates and writing calendar deltas
            Map.Entry<Object, CalendarDelta> entry = it.next();
            Object key = entry.getKey();
            if( null==key ) { // no working day index or date is specified
                throw new BusinessRuleException(
                        "Day index or date is expected but is null in EditedCalendarDelta field");
            }
            //---------- Apply each calendar delta add changed ---------

            if (key instanceof Date) { // a date change
               WorkTimeMap worktimeMap = (WorkTimeMap)entry.getValue();
               if(worktimeMap==null)
                   throw new BusinessRuleException(
                             "The WorkTimeMap object is null in EditedCalendarDelta field");
                 //Check with base calendar. We can omit saving the calendar delta if it is
                 //same as the base calendar day
                 Calendar javaCal = Calendar.getInstance();
                 javaCal.setTime((Date)key);
                 // CalendarUtil's day index is the key that calendarDeltas and base deltas use, so
                 // the Date is turned into one here.
                 Integer dayIndex =  CalendarUtil.getDayIndex(javaCal);

                 //Remove any existing calendar delta from list
                 if (calendarDeltas.remove(dayIndex) != null)
                     bCalendarDeltasChanged= true;

                WorkTimeMap baseworktimeMap= getBaseWorkTimeMap(baseCalendarDeltas, dayIndex);
                if( null == baseworktimeMap )
                {  //Treat local Calendar. Check with this calendar's daily map
                   // DAY_OF_WEEK is 1..7 starting at Sunday; minus 1 gives the 0..6 slot. Example:
                   // a Monday gives 2, which is slot 1.
                   WorkTimeMap dailyWorkTimeMap = dailyWorkTimeMaps[javaCal.get(Calendar.DAY_OF_WEEK)-1];
                   if( null !=  dailyWorkTimeMap ) {
                       if (dailyWorkTimeMap.equals(worktimeMap))
                           continue;
                   }
                }
                else { //Check with base calendar
                     // The old delta has already been removed, so a day edited back to match its
                     // default is left with no delta.
                     if (baseworktimeMap.equals(worktimeMap))
                          continue;
                }

                //-----------------------------------------------------
                //Add the calendar delta
                CalendarDelta delta = new CalendarDelta();
                delta.m_DayWorkMap = worktimeMap;
                calendarDeltas.put(dayIndex, delta);
                bCalendarDeltasChanged= true;
            } //end if it is calendar delta
        } //end of looking through dates

        // The blob is rewritten only if something really changed, which leaves CalendarData
        // untouched on no-op edits.
        if( bDailyWorkMapChanged|| bCalendarDeltasChanged )
          writeCalendarData(cal, bDailyWorkMapChanged, dailyWorkTimeMaps, bCalendarDeltasChanged, calendarDeltas );

    }//end of applyEditedCalendarDelta


    private void writeCalendarData(BOCalendar cal, boolean bDailyWorkMapChanged,
                     WorkTimeMap[] dailyWorkTimeMaps,
                     boolean bCalendarDeltasChanged, Map<Integer, CalendarDelta> calendarDeltas) throws PhoenixException
    {
        String sCalendarDataOriginalValue= (cal.isFieldChanged(BOCalendarDef.ID_CalendarData) && cal.getCalendarData() != null)
            ? cal.getCalendarData().toString() : (String)cal.getOriginalValue(BOCalendarDef.ID_CalendarData);
        if(null==sCalendarDataOriginalValue)
           sCalendarDataOriginalValue= "(0||CalendarData()())";

        BlobSerializer serializer = new BlobSerializer( sCalendarDataOriginalValue );

        if(bDailyWorkMapChanged) // modify the blobnode
        {// Update the DaysOfWeek node in the CalendarData blob.
           // Old blob data and new work times -> new blob node
           BlobNode weekNode = serializer.findNode( CalendarData_DaysOfWeek );
           if( null ==weekNode )
           {
               // getOrCreateNode builds any missing parts of the path under the root.
               weekNode= serializer.getOrCreateNode(CalendarData_DaysOfWeek);
           }

           // go and replace the daily work times
           writeDaysOfWeek( weekNode, dailyWorkTimeMaps);
        }//end of writing new daily work maps to blob

        if(bCalendarDeltasChanged) // need to update calendar deltas in the blob
        {   // Update the calendar deltas nodes in the CalendarData blob.
            // Old blob data and new work times -> new blob node
            BlobNode exceptionsNode = serializer.findNode( CalendarData_Exceptions);
            if(null==exceptionsNode)
              exceptionsNode = serializer.getOrCreateNode(CalendarData_Exceptions);
            writeExceptions( exceptionsNode, calendarDeltas );
        }

        // Store the modified blob data
        String strNew = serializer.getEncodedString();
        cal.setCalendarData( new LongString(strNew));
   }  //end of writeCalendarData


    /**
     * Write all daily work times. The old nodes will be replaced with the new values.
     * @param weekNode
     * @param workTimeMaps
     */
    private void writeDaysOfWeek( BlobNode weekNode, WorkTimeMap[] workTimeMaps) throws PhoenixException
    {
        // The node is cleared and rebuilt: weekdays whose map is null end up with no child node at
        // all.
        weekNode.clearChildren();
        // Go through all days of the week
        for( int i = 0; i <7 ; i++ )
        {
           // We do not add those worktimes for that are not specified
           if( workTimeMaps[i]!=null) {
             BlobNode newDayOfWeekNode = new BlobNode();
             // Child names are 1-based ("1".."7"), the same scheme applyOutlookNonWorkTime reads
             // back.
             newDayOfWeekNode.setName(Integer.toString(i + 1));
             // write work times
             CalendarUtil.getWorkTimeNodes(newDayOfWeekNode, workTimeMaps[i].getTimeMap());
             weekNode.addChild(newDayOfWeekNode);
           }
        }//end write times for all days
    } //end of write days of week

    /**
     * Write all calendar deltas and timemaps onto the Exceptions block
     * @param exceptionsNode
     * @param calendarDeltas
     */
    private void writeExceptions(BlobNode exceptionsNode, Map<Integer,CalendarDelta> calendarDeltas) throws PhoenixException
    {
         if(calendarDeltas==null)
             calendarDeltas = new HashMap<Integer,CalendarDelta>();//avoid further checks for null

         // Exceptions are fully rewritten; HashMap order means the node numbers follow no date
         // order.
         exceptionsNode.clearChildren();
         // Go through all exceptions
         int iCount= 0; // node counter
         Iterator<Map.Entry<Integer, CalendarDelta>>  itEx = calendarDeltas.entrySet().iterator();
         while ( itEx.hasNext() )
         { //loop through all calendar deltas
            Map.Entry<Integer, CalendarDelta> entry= itEx.next();
            Integer day= entry.getKey();
            WorkTimeMap worktimeMap = entry.getValue().m_DayWorkMap;
            // A null m_DayWorkMap in any delta would throw here; applyEditedCalendarDelta never
            // stores a null map.
            long lWorkTime = worktimeMap.getTimeMap();

            BlobNode newExceptionNode = new BlobNode();
            newExceptionNode.setName(Integer.toString(iCount++));
            newExceptionNode.setAttribute("d", day.toString());

            if(lWorkTime != 0 )// a non zero mask has work times
                 CalendarUtil.getWorkTimeNodes(newExceptionNode, lWorkTime);
            // else it is a holiday exception
            exceptionsNode.addChild(newExceptionNode);

         }//end if there are exceptions to add
   } //end of writeExceptions

    private void validateProjectId(BOCalendar cal) throws PhoenixException
    {
        CalendarType oriCalType = (CalendarType) cal.getOriginalValue(BOCalendarDef.ID_CalendarType);

        // A null original type means the row is new, so the project id may be set only then.
        if (oriCalType == null) {
            if ( CalendarType.PROJECT != cal.getCalendarType() ) {
                //Non project calendars cannot have a project Objectid set
                if ( cal.getProjectId() != null ) {
                    throw new BusinessRuleException("Cannot set the project ObjectId for a non-project calendar.");
                }
            }
            else {
                // Always require a project Id for a project calendar
                // Equality comparison is safe. Types are enumerated types so ok
                if (cal.getProjectId() == null) {
                    throw new BusinessRuleException("No project ObjectId is set for a project calendar.");
                }
            } // end if calendar type is not PROJ
        }  // end if ( oriCalType == null )
        else {
            // A project Objectid cannot be changed once set
            if ( CalendarType.PROJECT == cal.getCalendarType() || cal.getProjectId() != null ) {
                // On an existing calendar this rejects any changed project id when the type is
                // PROJECT or the id is not null.
                throw new BusinessRuleException("Cannot change the Project ObjectId of a calendar.");
            }
        }
    }  // validateProjectId

	/**
	 * Path of the weekday maps in the CalendarData blob; both writers and the Outlook rule use it.
	 */
	public static final String CalendarData_DaysOfWeek= "/CalendarData/DaysOfWeek";
    public static final String CalendarData_Exceptions= "/CalendarData/Exceptions";

} //end of class
