/*
 * Recomputes the start and end dates of WBS resource rows from their weekly quantity buckets and
 * writes them back in one transaction. Raw selects get each resource's first and last week and
 * month buckets, plus the earliest and latest financial period dates of its quantities. The first
 * and last quantity rows and the cached financial periods are loaded only when they are needed.
 * Week dates are then shifted to a financial period boundary, a weekday or a month edge, with
 * starts at 08:00 and ends at 17:00. Resources without quantities can fall back to their project's
 * planned start.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.WbsResource;
import com.pelsavia.bo.schema.server.WbsResourceQty;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WbsRsrcDateCalculator {
   /**
    * Supplies the connection, the transaction, the raw selects and the row updates used by the
    * instance methods.
    */
   private final LDBEngine engine;

   public WbsRsrcDateCalculator(LDBEngine engine) {
      this.engine = engine;
   }

   /**
    * Only resources whose LifeOfProjectFlag is false are updated. When lookUpProjectValues is
    * true, a resource with no quantity rows gets its project's planned start day as both its start
    * and its end.
    */
   public void recalculateWbsResourceDates(ObjectId[] resourceIds, boolean lookUpProjectValues) throws PhoenixException {
      Calendar cal = null;
      // The connection is released in the finally block only when this call leased it.
      boolean selfTxn = this.engine.leaseConnection(false);
      boolean success = false;

      try {
         cal = CalendarPool.getCalendarPool().pop();
         // Columns are 1 id, 2 first week, 3 last week, 4 first month bucket and 5 last month
         // bucket; loadResourceQuantities reads the same columns.
         String resourceQuery = "select wbsrsrc_id, min(week_start), max(week_start), min(month_start), max(month_start) from wbsrsrc_qty group by wbsrsrc_id having " + SQLStatementUtil.getKeyORClause("wbsrsrc_id", resourceIds);
         // Uses the first financial dates id and falls back to the second, then keeps the earliest
         // period start for each resource.
         String startDatesOracleSQL = "SELECT wbsrsrc_id, min(start_date) FROM wbsrsrc_qty, findates WHERE (CASE when wbsrsrc_qty.fin_dates_id1 is null then wbsrsrc_qty.fin_dates_id2 else wbsrsrc_qty.fin_dates_id1 end)=findates.fin_dates_id and (wbsrsrc_qty.fin_dates_id1 is not null or wbsrsrc_qty.fin_dates_id2 is not null ) group by wbsrsrc_id";
         // Uses the second financial dates id and falls back to the first, then keeps the latest
         // period end for each resource.
         String endDatesOracleSQL = "SELECT wbsrsrc_id, max(end_date) FROM wbsrsrc_qty, findates WHERE (CASE when wbsrsrc_qty.fin_dates_id2 is null then wbsrsrc_qty.fin_dates_id1 else wbsrsrc_qty.fin_dates_id2 end)=findates.fin_dates_id and (wbsrsrc_qty.fin_dates_id1 is not null or wbsrsrc_qty.fin_dates_id2 is not null ) group by wbsrsrc_id";
         Map<ObjectId, Date> resourceStartDatesMap = this.selectResourceDates(resourceIds, startDatesOracleSQL);
         Map<ObjectId, Date> resourceEndDatesMap = this.selectResourceDates(resourceIds, endDatesOracleSQL);
         PrmRowSet resultRowSet = this.engine.executeSelect(resourceQuery);
         // Only the financial period adjustments read quantity rows, so they are skipped when no
         // resource has financial period dates.
         Map<ObjectId, List<WbsResourceQty>> resourceQuantity = resourceStartDatesMap.size() > 0 || resourceEndDatesMap.size() > 0 ? this.loadResourceQuantities(resultRowSet) : new HashMap();
         Map<ObjectId, List<java.util.Date>> resourceStartEndDates = new HashMap();
         List<FinancialPeriod> periods = new ArrayList();
         PTransaction tran = this.engine.getPTransaction();
         if (resourceQuantity.size() > 0) {
            // Periods are fetched only when quantity rows exist, because only the adjustments that
            // read those rows look periods up.
            periods.addAll(GlobalCacheContainer.getGlobalCache(tran.getDBID()).getFinancialPeriods(tran));
         }

         if (resultRowSet.size() > 0) {
            for(int i = 0; i < resultRowSet.size(); ++i) {
               // Row positions are 1-based; absolute is used because loadResourceQuantities has
               // already walked the cursor with next.
               resultRowSet.absolute(i + 1);
               int wbsrsrc_id = resultRowSet.getInt(1);
               Date minWeek = resultRowSet.getDate(2);
               ObjectId resourceId = new ObjectId(wbsrsrc_id);
               if (minWeek != null) {
                  Date startFinancialPeriodDate = resourceStartDatesMap.get(resourceId);
                  // use the financial period start when it falls inside the first week and matches that week's period
                  if (startFinancialPeriodDate != null && minWeek.compareTo(startFinancialPeriodDate) < 0) {
                     // The list is ordered by week start, so its first element is the row for the
                     // resource's first week.
                     List<WbsResourceQty> qtyList = (List)resourceQuantity.get(resourceId);
                     cal.setTime(minWeek);
                     // This is the last day of the week starting at minWeek, e.g. a week
                     // starting on the 1st ends on the 7th.
                     cal.add(Calendar.DAY_OF_MONTH, 6);
                     if (startFinancialPeriodDate.compareTo(minWeek) >= 0 && startFinancialPeriodDate.compareTo(cal.getTime()) <= 0) {
                        // The period is looked up in the week that begins at the financial period
                        // start, and it must match the second period id on the first week's row.
                        FinancialPeriod startFP = getFinancialPeriodInWeek(startFinancialPeriodDate, periods, false);
                        ObjectId startFPId = qtyList.get(0).getFinancialPeriodId2();
                        if (startFP != null && startFPId != null && startFP.getObjectId().equals(startFPId)) {
                           minWeek = startFinancialPeriodDate;
                        }
                     }
                  }

                  cal.setTime(minWeek);
                  int calDay = cal.get(Calendar.DAY_OF_WEEK);
                  int calDate = cal.get(Calendar.DAY_OF_MONTH);
                  // A start on a Sunday moves on to the Monday after it. When that Sunday is the
                  // last day of the month the start stays where it is, so it never crosses into
                  // the next month.
                  if (calDay == Calendar.SUNDAY && calDate < cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                     ++calDate;
                  }

                  // The day is kept and the time is set to 08:00; a Sunday the 9th therefore
                  // becomes Monday the 10th at 08:00.
                  cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), calDate, 8, 0, 0);
                  minWeek = new Date(cal.getTime().getTime());
                  // In the month's last week the start may move to the first of the first month
                  // bucket when that month differs.
                  if (cal.get(Calendar.WEEK_OF_MONTH) == cal.getActualMaximum(Calendar.WEEK_OF_MONTH)) {
                     // For example, a start on the 29th in March's last week, with a first month
                     // bucket in April, becomes the 1st of April at 08:00.
                     Date minMonth = resultRowSet.getDate(4);
                     if (minMonth != null) {
                        int calMonth = cal.get(Calendar.MONTH);
                        cal.setTime(minMonth);
                        if (calMonth != cal.get(Calendar.MONTH)) {
                           cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 8, 0, 0);
                           minWeek = new Date(cal.getTime().getTime());
                        }
                     }
                  }
               }

               Date maxWeek = resultRowSet.getDate(3);
               if (maxWeek != null) {
                  Date endFinancialPeriodDate = resourceEndDatesMap.get(resourceId);
                  // Stays true unless the financial period end lies inside the last week; in that
                  // case the snap to Friday below is skipped.
                  boolean endNotInWeek = true;
                  cal.setTime(maxWeek);
                  // cal now holds the last day of the final week.
                  cal.add(Calendar.DAY_OF_MONTH, 6);
                  // use the financial period end when it falls inside the last week and matches that week's period
                  if (endFinancialPeriodDate != null && cal.getTime().compareTo(endFinancialPeriodDate) > 0) {
                     List<WbsResourceQty> qtyList = (List)resourceQuantity.get(resourceId);
                     if (endFinancialPeriodDate.compareTo(maxWeek) >= 0) {
                        endNotInWeek = false;
                        FinancialPeriod endFP = getFinancialPeriodInWeek(endFinancialPeriodDate, periods, true);
                        // With two rows loaded the second one is the last week; with one row, the
                        // first and last keys named the same row.
                        ObjectId endFPId = qtyList.size() == 2 ? qtyList.get(1).getFinancialPeriodId1() : qtyList.get(0).getFinancialPeriodId1();
                        if (endFP != null && endFPId != null && endFP.getObjectId().equals(endFPId)) {
                           maxWeek = endFinancialPeriodDate;
                        }
                     }
                  }

                  cal.setTime(maxWeek);
                  int calYear = cal.get(Calendar.YEAR);
                  int calMonth = cal.get(Calendar.MONTH);
                  int calDate = cal.get(Calendar.DAY_OF_MONTH);
                  // Week of month is read before the time is reset, which is harmless because the
                  // day does not change.
                  int wk1 = cal.get(Calendar.WEEK_OF_MONTH);
                  int lastWeek = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
                  cal.set(calYear, calMonth, calDate, 17, 0, 0);
                  int day = cal.get(Calendar.DAY_OF_WEEK);
                  if (wk1 == lastWeek) {
                     Date maxMonth = resultRowSet.getDate(5);
                     Calendar endWk = CalendarPool.getCalendarPool().pop();

                     try {
                        endWk.setTime(maxMonth);
                        int endMonth = endWk.get(Calendar.MONTH);
                        if (endMonth == calMonth) {
                           // When the final month bucket is in the same month, the end becomes the
                           // month's last day, moved back to Friday if it is a Saturday.
                           cal.set(calYear, calMonth, endWk.getActualMaximum(Calendar.DAY_OF_MONTH), 17, 0, 0);
                           if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                              cal.add(Calendar.DAY_OF_MONTH, -1);
                           }
                        } else {
                           calYear = endWk.get(Calendar.YEAR);
                           endWk.set(calYear, endMonth, 1, 17, 0, 0);
                           int endDay = endWk.get(Calendar.DAY_OF_WEEK);
                           // Otherwise the end moves forward to the first Friday of the end
                           // month, unless the first of the month is already a Friday or Saturday.
                           if (endDay != Calendar.FRIDAY && endDay != Calendar.SATURDAY) {
                              // FRIDAY minus the weekday gives the days to move forward; a 1st
                              // that is a Monday moves to Friday the 5th, and a Sunday 1st moves
                              // to Friday the 6th.
                              endWk.add(Calendar.DAY_OF_MONTH, Calendar.FRIDAY - endDay);
                           }

                           cal.set(calYear, endMonth, endWk.get(Calendar.DAY_OF_MONTH), 17, 0, 0);
                        }
                     } finally {
                        CalendarPool.getCalendarPool().push(endWk);
                     }
                  } else if (endNotInWeek) {
                     // A Monday the 10th moves to Friday the 14th, while a Saturday moves back one
                     // day to its Friday.
                     cal.add(Calendar.DAY_OF_MONTH, Calendar.FRIDAY - day);
                  }

                  maxWeek = new Date(cal.getTime().getTime());
               }

               List<java.util.Date> dates = new ArrayList();
               dates.add(minWeek);
               dates.add(maxWeek);
               // Either date stays null when its week column is null.
               resourceStartEndDates.put(resourceId, dates);
            }
         }

         // Only the id, project and life-of-project fields are loaded, for the requested resources
         // only.
         WbsResource[] wbsResources = ServerDAOFactory.getInstance().getDAO(WbsResource.class).load(tran, "WbsResourceId,ProjectId,LifeOfProjectFlag", SQLStatementUtil.getKeyORClause("wbsrsrc.wbsrsrc_id", resourceIds));
         Map<ObjectId, Set<WbsResource>> projResources = new HashMap();
         // All the reads above run before this; its result decides whether this call commits or
         // rolls back.
         success = this.engine.beginTransaction();

         for(WbsResource wr : wbsResources) {
            ObjectId id = wr.getWbsResourceId();
            // Resources with the life-of-project flag keep their dates unchanged.
            if (!wr.getLifeOfProjectFlag()) {
               List<java.util.Date> dates = (List)resourceStartEndDates.get(id);
               if (dates == null) {
                  if (lookUpProjectValues) {
                     ObjectId projectId = wr.getProjectId();
                     Set<WbsResource> rScheds = (Set)projResources.get(projectId);
                     if (rScheds == null) {
                        rScheds = new HashSet();
                        projResources.put(projectId, rScheds);
                     }

                     ((Set)rScheds).add(wr);
                  }
               } else {
                  wr.setStartDate((Date)dates.get(0));
                  wr.setEndDate((Date)dates.get(1));
                  // The new values are written against the row set as it was loaded.
                  this.engine.updateObjects(wr.getBODef(), wr.getPrmRowSet(), wr.getCurrentPrmRowSet());
               }
            }
         }

         // resources without quantities take the project's planned start
         if (lookUpProjectValues && !projResources.isEmpty()) {
            // Only project-level WBS rows (ProjectFlag 'Y') of the projects collected above are
            // loaded.
            Projwbs[] projwbses = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(tran, "ProjectId,WbsId,ProjectPlannedStart,ProjectScheduledFinish", "ProjectFlag = 'Y' and " + SQLStatementUtil.getKeyORClause("projwbs.proj_id", projResources.keySet()));

            for(Projwbs projwbs : projwbses) {
               Set<WbsResource> rScheds = (Set)projResources.get(projwbs.getProjectId());
               if (rScheds != null) {
                  Iterator<WbsResource> iterator = rScheds.iterator();
                  BeginDate projectPlannedStart = projwbs.getProjectPlannedStart();

                  while(iterator.hasNext()) {
                     WbsResource wr = iterator.next();
                     if (!wr.getLifeOfProjectFlag()) {
                        cal.setTime(projectPlannedStart);
                        // A planned start of the 15th gives a start on the 15th at 08:00 and an
                        // end on the 15th at 17:00.
                        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 8, 0);
                        wr.setStartDate(new BeginDate(cal.getTime()));
                        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 17, 0);
                        wr.setEndDate(new EndDate(cal.getTime()));
                        this.engine.updateObjects(wr.getBODef(), wr.getPrmRowSet(), (PrmRowSet)null);
                     }
                  }
               }
            }
         }

         if (success) {
            this.engine.commitTransaction();
         }
      } catch (Exception e) {
         if (success) {
            this.engine.rollbackTransaction();
         }

         // Any failure, whether in a read or a write, is rolled back when this call began the
         // transaction, then rethrown wrapped.
         throw new PhoenixException("recalculateWbsResourceDates failed", e);
      } finally {
         if (selfTxn) {
            this.engine.releaseConnection();
         }

         // The pooled calendar goes back to the pool on every exit path.
         CalendarPool.getCalendarPool().push(cal);
      }

   }

   /**
    * Returns, for each resource, the quantity rows for its first and last week, in week order.
    */
   private Map<ObjectId, List<WbsResourceQty>> loadResourceQuantities(PrmRowSet minMaxWeekRowSet) throws PrmRowSetException, PhoenixException {
      // Rewinds so that the key list covers every row whatever the cursor position was.
      minMaxWeekRowSet.beforeFirst();
      Map<ObjectId, List<WbsResourceQty>> resourceStartEndQuantity = new HashMap();
      WbsResourceQtyDef wrqDef = WbsResourceQtyDef.WBSRESOURCEQTY_DEF;
      StringBuilder objIdsQuery = new StringBuilder();

      while(minMaxWeekRowSet.next()) {
         if (objIdsQuery.length() > 0) {
            objIdsQuery.append(" OR ");
         }

         int wbsResourceObjId = minMaxWeekRowSet.getInt(1);
         // Each key is the resource id with a week start and a month start, so the first key picks
         // the first week row and the second picks the last.
         objIdsQuery.append(wrqDef.objectIdToString(new ObjectId(new Object[]{wbsResourceObjId, minMaxWeekRowSet.getDate(2), minMaxWeekRowSet.getDate(4)}), null));
         objIdsQuery.append(" OR ");
         objIdsQuery.append(wrqDef.objectIdToString(new ObjectId(new Object[]{wbsResourceObjId, minMaxWeekRowSet.getDate(3), minMaxWeekRowSet.getDate(5)}), null));
      }

      // Sorting by week puts each resource's first week row ahead of its last week row.
      objIdsQuery.append(" order by WeekStartDate");
      WbsResourceQty[] quantities = ServerDAOFactory.getInstance().getDAO(WbsResourceQty.class).load(this.engine.getPTransaction(), "WbsResourceId,WeekStartDate,Quantity,FinancialPeriodId1,FinancialPeriodId2", objIdsQuery.toString());

      for(WbsResourceQty wbsResourceQty : quantities) {
         ObjectId id = wbsResourceQty.getWbsResourceId();
         List<WbsResourceQty> startEndQuantities = (List)resourceStartEndQuantity.get(id);
         if (startEndQuantities == null) {
            startEndQuantities = new ArrayList();
            resourceStartEndQuantity.put(id, startEndQuantities);
         }

         ((List)startEndQuantities).add(wbsResourceQty);
      }

      return resourceStartEndQuantity;
   }

   private Map<ObjectId, Date> selectResourceDates(ObjectId[] wbsRsrcObjIds, String oracleSQL) throws MultipartObjectIdException, PhoenixException, IOException, PrmRowSetException {
      // Restricts the grouped query to the requested resources through a having clause.
      oracleSQL = oracleSQL + " having " + SQLStatementUtil.getKeyORClause("wbsrsrc_id", wbsRsrcObjIds);
      PrmRowSet currentRowSet = this.engine.executeSelect(oracleSQL);
      Map<ObjectId, Date> map = new HashMap();

      while(currentRowSet.next()) {
         ObjectId id = new ObjectId(currentRowSet.getInt(1));
         Date date = currentRowSet.getDate(2);
         map.put(id, date);
      }

      return map;
   }

   /**
    * Scans the periods in list order and returns the first one that matches the seven days
    * starting at weekDate, or null when none does.
    */
   public static FinancialPeriod getFinancialPeriodInWeek(java.util.Date weekDate, List<FinancialPeriod> financialPeriods, boolean getFinPerdForEndDate) throws PhoenixException {
      Calendar cal = CalendarPool.getCalendarPool().pop();

      try {
         cal.setTime(weekDate);
         // The week runs from weekDate through six days later; a week starting on the 1st covers
         // the 1st to the 7th.
         cal.add(Calendar.DAY_OF_MONTH, 6);
         java.util.Date weekEndDate = cal.getTime();

         for(FinancialPeriod financialPeriod : financialPeriods) {
            java.util.Date financialPeriodStartDate = financialPeriod.getFinancialPeriodStartDate();
            java.util.Date financialPeriodEndDate = financialPeriod.getFinancialPeriodEndDate();
            if (getFinPerdForEndDate) {
               // period ends within the week, or spans the whole week
               if (financialPeriodEndDate.compareTo(weekDate) >= 0 && financialPeriodEndDate.compareTo(weekEndDate) <= 0 || financialPeriodStartDate.compareTo(weekDate) <= 0 && financialPeriodEndDate.compareTo(weekEndDate) >= 0) {
                  return financialPeriod;
               }
            } else if (financialPeriodStartDate.compareTo(weekDate) >= 0 && financialPeriodStartDate.compareTo(weekEndDate) <= 0) {
               return financialPeriod;
            }
         }

         return null;
      } finally {
         CalendarPool.getCalendarPool().push(cal);
      }
   }
}
