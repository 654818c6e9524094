package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.CalendarFacadeFactory;
import com.pelsavia.bo.rules.GlobalCurve;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.ResourceCurve;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.RLWLock;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.TimestampListener;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each cached item has its own RLWLock; readers take the field unlocked for the fast path and the
 * lock only to load or clear.
 */
public class GlobalCacheImpl
    implements GlobalCache, TimestampListener
{
    private static final String globalPreferencesQueryFields =
        GlobalPreferencesDef
        .GLOBALPREFERENCES_DEF
        .getQueryFields();

    /**
     * Cached reference to the default calendar.
     */
    private CalendarFacade defaultCalendar = null;

    /**
     * RLWLock guarding defaultCalendar.
     */
    private final RLWLock defaultCalendarLock = new RLWLock();

    /**
     * The map wherein CalendarFacade for the cached calendars are kept.
     * Keys are calendarIds (Integers). Values are CalendarFacade.
     */
    private final Map<Integer, CalendarFacade> calendarPool  =
        new HashMap<Integer, CalendarFacade>();

    /**
     * RLWLock guarding calendarPool.
     */
    private final RLWLock calendarPoolLock = new RLWLock();

    /**
     * The GlobalPreferences that are cached.
     */
    private GlobalPreferences globalPreferences = null;

    /**
     * RLWLock guarding globalPreferences.
     */
    private final RLWLock globalPreferencesLock = new RLWLock();

    /**
     * List of Financial Periods.
     */
    private final List<FinancialPeriod> financialPeriods =
        new CopyOnWriteArrayList<FinancialPeriod>();

    /**
     * RLWLock guarding FinancialPeriod list.
     */
    private final RLWLock financialPeriodsLock = new RLWLock();

    /**
     * Map of GlobalCurves
     */
    private final Map<Integer, GlobalCurve> globalCurves  =
        new HashMap<Integer, GlobalCurve>();

    private final RLWLock globalCurvesLock = new RLWLock();

    public GlobalCacheImpl(String dbId) {
        // Listens on these tables so that timestampChanged can drop the matching entries when
        // their data changes.
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("CALENDAR", this);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("PREFER", this);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("USERCOL", this);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("ADMIN_CONFIG", this);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("FINDATES", this);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("SETTINGS", this);
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("RSRCCURV", this);
    }

    /**
     * Called when the timestamp of a watched table changes.
     */
    public void timestampChanged(String dbID, String tableName, Integer intPK,
            int timestampType, Timestamp startPoint)
    {
        if (tableName.equalsIgnoreCase("CALENDAR"))
        {
            // Any calendar change may touch the default calendar or its flag, so the default
            // calendar is dropped too; the pool is cleared on every calendar change.
            clearDefaultCalendar();
            clearCalendarPool();
        }
        // These tables all feed GlobalPreferences, so a change to any of them drops the cached
        // copy.
        if (tableName.equalsIgnoreCase("PREFER") ||
                tableName.equalsIgnoreCase("SETTINGS") ||
                tableName.equalsIgnoreCase("USERCOL") ||
                tableName.equalsIgnoreCase("ADMIN_CONFIG"))
        {
            clearGlobalPreferences();
        }
        if (tableName.equalsIgnoreCase("FINDATES"))
        {
            clearFinancialPeriods();
        }
        if (tableName.equalsIgnoreCase("RSRCCURV"))
        {
            clearGlobalCurves();
        }
    }

    public CalendarFacade getDefaultCalendar(PTransaction tran)
        throws PhoenixException
    {
        // Fast exit if we already have a cached default calendar.

        CalendarFacade defaultCalendar = this.defaultCalendar;
        if (defaultCalendar != null) {
            return defaultCalendar;
        }

        // No lock is held yet, so dropLock in finally has nothing to release if the acquire
        // is interrupted.
        int lockType = RLWLock.TYPE_NULL;
        try
        {
            // Acquire a LOAD lock to sequentialize upgrade.

            lockType = this.defaultCalendarLock.acquireLoadLock();

            // Re-read the cached default calendar.

            defaultCalendar = this.defaultCalendar;

            // We'll cache the calendar loaded from the PTransaction
            // and CalendarFacade for it.

            BOCalendar[] calendars = 
                (ServerDAOFactory
                 .getInstance()
                 .getDAO(BOCalendar.class)
                 .load(tran,
                       BOCalendarDef
                       .BOCALENDAR_DEF
                       .getAllFieldsExcept("ProjectName, ProjectCount, ResourceCount"),
                       "DefaultFlag = 'Y' and ProjectId is null"));

            // We should have exactly one default global calendar loaded.

            if (calendars.length < 1) {
                // Zero or several rows with DefaultFlag 'Y' and no project are both treated as
                // fatal rather than picking one.
                LogMgrRegistry.getLogger2(GlobalCacheImpl.class).
                    error("Serious Error: No global calendars found for " + tran.getDBID());
                throw new PhoenixException("GlobalCache.getDefaultCalendar: Can't find default calendar.");
            }
            else if (calendars.length > 1) {
                LogMgrRegistry.getLogger2(GlobalCacheImpl.class).
                    error("Serious Error: More than one global calendars found for "+tran.getDBID());
                throw new PhoenixException("GlobalCache.getDefaultCalendar: There are more than one default calendars.");
            }

            defaultCalendar =
                CalendarFacadeFactory.createCalendarFacade(calendars[0]);

            // Promote lock to a write lock. Cache the
            // calendar and calendar facade

            lockType = this.defaultCalendarLock.upgradeLock(lockType);


            // Published only after the write lock is held, so the unlocked fast path sees either
            // null or a complete facade.
            this.defaultCalendar = defaultCalendar;

            // Return the facade

            return defaultCalendar;
        }
        catch (InterruptedException ie) {
            // Bail. The calendar will be null but cleanup handles that.

            return defaultCalendar;
        }
        finally {
            // Always drop the lock.

            this.defaultCalendarLock.dropLock(lockType);
        }
    }

    /**
     * Takes the write lock so that no loader is in the middle of publishing a calendar when it is
     * set to null.
     */
    public void clearDefaultCalendar()
    {
        int iLockType = RLWLock.TYPE_NULL;
        try
        {
           iLockType = this.defaultCalendarLock.acquireWriteLock();
           this.defaultCalendar = null;
        }
        catch (InterruptedException ie)
        {
            // just leave, at worse the calendar is not cleared
            return;
        }
        finally {
            this.defaultCalendarLock.dropLock(iLockType);
        }
    }

    public void cacheCalendars(PTransaction tran, Set<Integer> calendarIds)
        throws PhoenixException
    {
        int lockType = RLWLock.TYPE_NULL;

        try {
            lockType = this.calendarPoolLock.acquireReadLock();

            // First, remove any calendars in the passed calendarIds
            // Collection that are already present in the pool.

            Iterator it = calendarIds.iterator();
            // Removes ids from the caller's set; on return it holds only the ids that were not
            // already cached.
            while (it.hasNext()) {
                Integer calendarId = (Integer)it.next();

                if (this.calendarPool.containsKey(calendarId)) {
                    it.remove();
                }
            }

            // Quick exit if there are no remaining calendars to load

            if (calendarIds.isEmpty()) {
                // Nothing to load, so the database is not touched.
                return;
            }

            // Escalate to a write lock

            lockType = this.calendarPoolLock.upgradeLock(lockType);

            // Load

            BOCalendar[] calendars =
                ServerDAOFactory
                .getInstance()
                .getDAO(BOCalendar.class)
                .load(tran,
                      BOCalendarDef
                      .BOCALENDAR_DEF
                      .getAllFieldsExcept("ProjectName, ProjectCount, ResourceCount"),
                      SQLStatementUtil.getKeyORClause(BOCalendarDef.FLD_CalendarId, calendarIds));

            // Convert the loaded calendars to CalendarFacade. Eat
            // any failures.

            lockType = this.calendarPoolLock.upgradeLock(lockType);

            // A calendar that fails to convert is logged and skipped; the rest are still cached.
            for (int i = 0; i < calendars.length; i++)
            {
                try
                {
                    // Restrict each calendar to its own row of the loaded row set.
                    int prmRowSetIndex = calendars[i].getPrmRowSetIndex();
                    PrmRowSet thisRowSet = calendars[i].getCurrentPrmRowSet();
                    // Each facade gets only its own row; for index 3 the subset is rows 3 to 4,
                    // that is one row.
                    PrmRowSet slicedRowSet = thisRowSet.subset(prmRowSetIndex, prmRowSetIndex + 1);
                    calendars[i].setBOValue(slicedRowSet, 1); // push down the rowsets

                    CalendarFacade calendar =
                        CalendarFacadeFactory.createCalendarFacade(calendars[i]);

                    this.calendarPool.put(calendars[i].getCalendarId().toInteger(),
                                          calendar);
                }
                catch (Exception e)
                {
                    LogMgrRegistry
                            .getLogger2(GlobalCacheImpl.class)
                            .error("Failed loading calendar cache for " + calendars[i] + " in database: " + tran.getDBID(), e);
                }
            }
        }
        catch (InterruptedException ie) {
            // Just exit
        }
        finally {
            // Drop whatever lock we have

            this.calendarPoolLock.dropLock(lockType);
        }
    }

    public CalendarFacade getCalendar(PTransaction tran, int calendarId)
        throws PhoenixException
    {
        // Boxed once so the same key is used for both lookups and the put.
        Integer calendarKey = Integer.valueOf(calendarId);
        CalendarFacade calendar = null;

        int lockType = RLWLock.TYPE_NULL;
        try
        {
            lockType = this.calendarPoolLock.acquireReadLock();
            calendar = this.calendarPool.get(calendarKey);

            // Quick exit if we have a calendar in the cache.

            if (calendar != null) {
                return calendar;
            }

            // Prepare to insert a new entry. Promote to write lock.

            lockType = this.calendarPoolLock.upgradeLock(lockType);

            // Attempt to get an entry. Someone may have raced ahead
            // of us while we were waiting for a write lock.

            calendar = this.calendarPool.get(calendarKey);

            // Quick exit if someone else already added a calendar
            // while we were waiting for the lock.

            if (calendar != null) {
                return calendar;
            }

            // Read the calendar and its associated CalendarFacade

            calendar =
                CalendarFacadeFactory
                .createCalendarFacade(
                                      (
                                                   ServerDAOFactory
                                                   .getInstance()
                                                   .getDAO(BOCalendar.class)
                                                   .load(tran,
                                                         BOCalendarDef
                                                         .BOCALENDAR_DEF
                                                         .getAllFieldsExcept("ProjectName, ProjectCount, ResourceCount"),
                                                         new ObjectId(calendarId))));
            // Promote the lock to a write lock and cache the calendar.

            lockType = this.calendarPoolLock.upgradeLock(lockType);
            // A concurrent clearCalendarPool waits for this write lock, so the put is not lost
            // mid-clear.
            this.calendarPool.put(calendarKey, calendar);

            return calendar;
        }
        catch (InterruptedException ie) {
            // Nothing to do. Return whatever we have without
            // caching it.

            return calendar;
        }
        finally {
            // Always drop the lock.

            this.calendarPoolLock.dropLock(lockType);
        }
    }

    /**
     * Called via the timestampChanged callback when calendars change.
     */
    public void clearCalendarPool()
    {
        int iLockType = RLWLock.TYPE_NULL;

        try
        {
           iLockType = this.calendarPoolLock.acquireWriteLock();
           this.calendarPool.clear();
        }
        catch (InterruptedException ie)
        {
            // just leave, at worse the calendar is not cleared
            return;
        }
        finally {
            this.calendarPoolLock.dropLock(iLockType);
        }
    }

    /**
     * Called via the timestampChanged callback when FinDates change.
     */
    public void clearFinancialPeriods()
    {
        int iLockType = RLWLock.TYPE_NULL;

        try
        {
           iLockType = financialPeriodsLock.acquireWriteLock();
           this.financialPeriods.clear();
        }
        catch (InterruptedException ie)
        {
            // just leave, at worse the FinDates are not cleared
            return;
        }
        finally {
            financialPeriodsLock.dropLock(iLockType);
        }
    }

    /**
     * Returns null only if the wait for the lock is interrupted; a missing row throws instead.
     */
    public GlobalPreferences getGlobalPreferences(PTransaction tran)
        throws PhoenixException
    {
        // Fast exit if we already have a cached global prefs

        GlobalPreferences preferences = this.globalPreferences;
        if (preferences != null) {
            return preferences;
        }

        int lockType = RLWLock.TYPE_NULL;
        try
        {
            // Acquire a LOAD lock to sequentialize upgrade.

            lockType = this.globalPreferencesLock.acquireLoadLock();

            // Re-read the cached global preferences.

            preferences = this.globalPreferences;

            // Load the global preferences.

            preferences = 
                (ServerDAOFactory
                 .getInstance()
                 .getDAO(GlobalPreferences.class)
                 .load(tran,
                       globalPreferencesQueryFields,
                       new ObjectId(1)));

            // The row with id 1 holds the global preferences; without it loading fails.
            if (preferences == null) {
                LogMgrRegistry.getLogger2(GlobalCacheImpl.class).
                    error("Serious Error: No global preferences found for "+tran.getDBID());
                throw new PhoenixException("Cannot load GlobalPreferences.");
            }

            // Promote lock to a write lock. Cache the global preferences.

            lockType = this.globalPreferencesLock.upgradeLock(lockType);
            this.globalPreferences = preferences;

            // Return the preferences

            return preferences;
        }
        catch (InterruptedException ie) {
            // Bail. The prefs will be null but cleanup handles that.

            return preferences;
        }
        finally {
            // Always drop the lock.

            this.globalPreferencesLock.dropLock(lockType);
        }
    }

    /**
     * Called via the timestampChanged callback when global preferences change.
     */
    public void clearGlobalPreferences()
    {
        int iLockType = RLWLock.TYPE_NULL;
        try
        {
           iLockType = this.globalPreferencesLock.acquireWriteLock();
           this.globalPreferences = null;
        }
        catch (InterruptedException ie)
        {
            // just leave, at worse the preferences are not cleared
            return;
        }
        finally {
            this.globalPreferencesLock.dropLock(iLockType);
        }
    }

    public List<FinancialPeriod> getFinancialPeriods(PTransaction tran)
        throws PhoenixException
    {
        List<FinancialPeriod> olist = this.financialPeriods;
        // An empty list means not loaded, so a database with no periods is queried again on every
        // call.
        if (!olist.isEmpty()) {
            return olist;
        }

        int lockType = RLWLock.TYPE_NULL;
        try
        {
            lockType = this.financialPeriodsLock.acquireLoadLock();
            olist = this.financialPeriods;
            // Re-test to see if someone else loaded FinDates periods.
            if (!olist.isEmpty()) {
                return olist;
            }

            FinancialPeriod[] financialPeriods =
                
                ServerDAOFactory
                .getInstance()
                .getDAO(FinancialPeriod.class)
                .load(tran,
                      "FinancialPeriodId, FinancialPeriodName, FinancialPeriodStartDate, FinancialPeriodEndDate",
                      "Order by FinancialPeriodStartDate");

            if (financialPeriods != null) {
                lockType = this.financialPeriodsLock.upgradeLock(lockType);
                // The returned list is the cached instance itself, not a copy.
                this.financialPeriods.addAll(Arrays.asList(financialPeriods));
            }
        }
        catch (InterruptedException ie) {
            // No op
        }
        finally {
            // Always drop the lock.
            this.financialPeriodsLock.dropLock(lockType);
        }
        // olist is the cached list, so it already holds the entries added above.
        return olist;
    }

    public GlobalCurve getGlobalCurve(PTransaction tran, int curveId)
        throws PhoenixException
    {
        Integer curveKey = Integer.valueOf(curveId);
        GlobalCurve curve = null;

        int lockType = RLWLock.TYPE_NULL;
        try
        {
            lockType = this.globalCurvesLock.acquireReadLock();
            curve = this.globalCurves.get(curveKey);

            // Quick exit if we have a curve in the cache.
            if (curve != null) {
                return curve;
            }

            // Prepare to insert a new entry. Promote to write lock.
            lockType = this.globalCurvesLock.upgradeLock(lockType);

            // Attempt to get an entry. Someone may have raced ahead
            // of us while we were waiting for a write lock.
            curve = this.globalCurves.get(curveKey);

            // Quick exit if someone else already added a curve
            // while we were waiting for the lock.
            if (curve != null) {
                return curve;
            }

            // Load the curve. Read the curve data, instantiate a
            // GlobalCurve instance and parse the curve data into it.
            ObjectId objId = new ObjectId(curveId);
            ResourceCurve resourceCurve =
                ServerDAOFactory.getInstance()
                    .getDAO(ResourceCurve.class)
                    .load(tran,  "CurveData", objId);

            // A curve whose data fails to parse throws before the put, so nothing is cached for
            // that id.
            curve = new GlobalCurve();
            curve.setCurveId(objId);
            curve.parseCurveData(resourceCurve.getCurveData());

            // Cache the curve.
            lockType = this.globalCurvesLock.upgradeLock(lockType);
            this.globalCurves.put(curveKey, curve);

            return curve;
        }
        catch (InterruptedException ie) {
            // No op
        }
        finally {
            // Always drop the lock.
            this.globalCurvesLock.dropLock(lockType);
        }
        // Reached only after an interrupt; the curve may be null or loaded but not cached.
        return curve;
    }

    /**
     * Called via the timestampChanged callback when resource curves change.
     */
    public void clearGlobalCurves()
    {
        int iLockType = RLWLock.TYPE_NULL;

        try
        {
           iLockType = this.globalCurvesLock.acquireWriteLock();
           this.globalCurves.clear();
        }
        catch (InterruptedException ie)
        {
            // just leave, at worse the curves are not cleared
            return;
        }
        finally {
            this.globalCurvesLock.dropLock(iLockType);
        }
    }
}
