package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.NoAvailableConnectionException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.WbsResourceQty;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.exceptions.ResourcePlanningUpdateException;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * UpdateEngine for the <code>WbsResourceQty</code> entity
 */
public class WbsResourceQtyUE extends UpdateEngineImpl
{
  public WbsResourceQtyUE(PTransaction  p_tran)
  {
    super(p_tran);
  }


  /**
   * <p>
   * A hook to seed other fields that may be needed for this update
   * engine.
   * </p>
   * <p>
   * Some update engines need to work with other existing values in the
   * given object in order to validate against "another existing field".
   * The bizRule is operating on a copy of the object and it may not be
   * aware of the given object's values which is more up to date then
   * what is in the db.
   * This method should be implemented to return a list of extra fields
   * that this update engine should fetch along with those needed to perform
   * field validation.
   * </p>
   *
   * @param   bo        a BusinessObject to work with
   * @param   fieldSet  current set of fields to be fetch
   * @throws  PhoenixException
   */
  @Override
protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    throws PhoenixException
  {
    fieldSet.add(WbsResourceQtyDef.FLD_FinancialPeriodQuantity1);
    fieldSet.add(WbsResourceQtyDef.FLD_FinancialPeriodQuantity2);
  }


  /**
   * Performs the specified business rule.
   *
   * @param  object  the business object used to update field(s) in the db
   */
  @Override
public List<? extends BusinessObject> performBizRule(BusinessObject object)
    throws PhoenixException
  {
    PRequestOptions requestOptions = transaction.getRequest().getRequestOptions();
    // Every rule in this engine runs only for requests that carry the API option; without it the
    // object is left exactly as supplied.
    if (requestOptions== null || requestOptions.getOption(PRequestOptionItem.API) == null)
      return null;

    WbsResourceQty wbsResourceQty = (WbsResourceQty)object;
    double qty = 0d;
    double finQty1 = 0d;
    double finQty2 = 0d;
    java.sql.Date weekStartDate = null;
    java.sql.Date monthStartDate = null;

    // On update the two dates are frozen and the stored values are used; on insert the supplied
    // dates are normalised.
    if(!calledByCreateEngine)
    {
      //Disallow weekStartDate and monthStartDate values to be changed.
      if(object.isFieldChanged(WbsResourceQtyDef.ID_WeekStartDate) ||
         object.isFieldChanged(WbsResourceQtyDef.ID_MonthStartDate))
      {
        throw new BusinessRuleException("Project resource quantity dates cannot be modified after creation.");
      }

      //If quantity is changed to 0 then delete this assignment.
      if(object.isFieldChanged(WbsResourceQtyDef.ID_Quantity))
      {
        // Setting the quantity to zero removes the row, and no financial period assignment is
        // done, because the deleted row has nothing left to split.
        if(DoubleType.EQ(wbsResourceQty.getQuantity().doubleValue(), 0))
        {
          ServerDAOFactory.getInstance().getDAO(WbsResourceQty.class)
            .delete(getPTransaction(), wbsResourceQty.getObjectId());

          return null;
        }
      }

      //Use the stored date fields.
      weekStartDate = (java.sql.Date) object.getOriginalValue(WbsResourceQtyDef.ID_WeekStartDate);
      monthStartDate = (java.sql.Date) object.getOriginalValue(WbsResourceQtyDef.ID_MonthStartDate);
    }

    else
    {
      //Read the quantity and the two financial period quantities where changed.
      if(object.isFieldChanged(WbsResourceQtyDef.ID_Quantity))
        qty = wbsResourceQty.getQuantity().doubleValue();
      if(object.isFieldChanged(WbsResourceQtyDef.ID_FinancialPeriodQuantity1))
        finQty1 = wbsResourceQty.getFinancialPeriodQuantity1().doubleValue();
      if(object.isFieldChanged(WbsResourceQtyDef.ID_FinancialPeriodQuantity2))
        finQty2 = wbsResourceQty.getFinancialPeriodQuantity2().doubleValue();

      //Throw exception to prevent inserting 0.
      if(DoubleType.EQ(finQty1, 0) && DoubleType.EQ(finQty2, 0) && DoubleType.EQ(qty, 0))
      {
        throw new BusinessRuleException(
          "Project resource quantity cannot be created with a zero quantity value.");
      }

      weekStartDate = wbsResourceQty.getWeekStartDate();

      //recalculate weekStartDate
      Calendar calendar = CalendarPool.getCalendarPool().pop();
      int firstDayOfWeek = calendar.getFirstDayOfWeek();
      // Weeks start on Sunday here, so WEEK_OF_MONTH and the roll-back below both count from
      // Sunday.
      calendar.setFirstDayOfWeek(Calendar.SUNDAY);
      calendar.setTime(weekStartDate);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      // The week number and month are read from the supplied date before it is moved back to
      // Sunday; the month check below relies on them.
      int week = calendar.get(Calendar.WEEK_OF_MONTH);
      int maxWeek = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
      int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
      // Clears the time of day so the stored date is midnight.
      calendar.set(year, month, day, 0, 0, 0);
      if(dayOfWeek != Calendar.SUNDAY)
        calendar.add(Calendar.DATE, Calendar.SUNDAY - dayOfWeek);
      weekStartDate = new java.sql.Date(calendar.getTime().getTime());
      wbsResourceQty.setWeekStartDate( weekStartDate);

      //recalculate monthStartDate
      calendar.setTime(wbsResourceQty.getMonthStartDate());

      int monthStartYear = calendar.get(Calendar.YEAR);
      int monthStartMonth = calendar.get(Calendar.MONTH);
      // The month start may name another month only when the week is the last week of the month
      // and the month start is the next month. December (11) to January (0) is also allowed.
      if(monthStartMonth != month && (week != maxWeek ||
         (monthStartMonth != month+1 && month != 11 && monthStartMonth != 0))){
        throw new BusinessRuleException(
          "Project resource quantity's months specified in MonthStartDate and WeekStartDate are not compatible.");
      }
      // The month start is always truncated to day 1 of its month.
      calendar.set(monthStartYear, monthStartMonth, 1, 0, 0, 0);
      monthStartDate = new java.sql.Date(calendar.getTime().getTime());
      wbsResourceQty.setMonthStartDate( monthStartDate);

      // Restores the borrowed calendar before returning it to the pool. An exception thrown above
      // skips this push.
      calendar.setFirstDayOfWeek(firstDayOfWeek);
      CalendarPool.getCalendarPool().push(calendar);

    }

    //Now calculate and assign appropriate data
    assignFinancialPeriods(object, weekStartDate, monthStartDate);

    return null;
  }


  /**
   * Returns true if finPds is a contiguous list of FinancialPeriods,
   * each at least six days long, otherwise return false.
   *
   * @param  finPds the list of FinancialPeriods to check.
   *
   * @return true if list is contiguous.
   */
  private boolean arePeriodsContiguous(List<FinancialPeriod> finPds) throws PhoenixException{

      // An empty list counts as contiguous.
      boolean periodContiguous = true;

      java.util.Date endDate = null;

      java.util.Iterator<FinancialPeriod> iterator = finPds.iterator();

      while(iterator.hasNext()) {

          FinancialPeriod period = iterator.next();

          //Store the first end date for the first iteration.
          if(endDate == null)
              endDate  = period.getFinancialPeriodEndDate();


          java.util.Date currStartDate = period.getFinancialPeriodStartDate();
          //Is currStartDate-1 (end date of last period) > 1.
          //? then false periods are not contiguous.
          double dayDiff = (currStartDate.getTime() - endDate.getTime())/
                           8.64E07;
          if(dayDiff > 1) {
              periodContiguous = false;
              break;
          }

          java.util.Date currEndDate = period.getFinancialPeriodEndDate();

          //Is currEndEate-currStartDate < 6 days (exclusive) ?
          //? the periods are not contiguous.
          dayDiff = (currEndDate.getTime() - currStartDate.getTime())/
                           8.64E07;
          // A period shorter than six days is rejected; this guarantees at most one period
          // boundary per week.
          if(dayDiff < 6) {
              periodContiguous = false;
              break;
          }


          endDate = currEndDate;
      }


    return periodContiguous;
  }


  /**
   * Assigns Financial Periods and quantities on object.
   *
   * @param  object  The object to assign periods and quantities to..
   *
   * @param  p_weekStartDate  The new calculated weekStartDate.
   *
   * @param  p_monthStartDate  The new calculated monthStartDate.
   *
   * @throws PhoenixException if error occurs or BusinessRuleException if
   *         validation fails.
   */
  private void assignFinancialPeriods(BusinessObject object,
                                      java.sql.Date p_weekStartDate,
                                      java.sql.Date p_monthStartDate)
      throws PhoenixException,  BusinessRuleException
  {
    WbsResourceQty resourceQty = (WbsResourceQty) object;

    boolean finQty1Changed = object.isFieldChanged(WbsResourceQtyDef.ID_FinancialPeriodQuantity1);
    boolean finQty2Changed = object.isFieldChanged(WbsResourceQtyDef.ID_FinancialPeriodQuantity2);
    boolean qtyChanged = object.isFieldChanged(WbsResourceQtyDef.ID_Quantity);

    //If neither Financial Period was changed, then check if  quantity was changed
    //and if so set periods and quantities to null.
    if (!finQty1Changed && !finQty2Changed) {
      if(qtyChanged) {
        resourceQty.setFinancialPeriodId1(null);
        resourceQty.setFinancialPeriodId2(null);
        resourceQty.setFinancialPeriodQuantity1(null);
        resourceQty.setFinancialPeriodQuantity2(null);
      }
    }

    //At least one of the financial period quantities has changed...
    else {

      //was quantity set to zero
      boolean qtyZero = qtyChanged &&
                        DoubleType.EQ(resourceQty.getQuantity().doubleValue(),0);
      //was finclPeriodQuantity1 set to zero.
      boolean finQty1Zero = finQty1Changed &&
               DoubleType.EQ(resourceQty.getFinancialPeriodQuantity1().doubleValue(),0);
      //was finclPeriodQuantity2 set to zero.
      boolean finQty2Zero = finQty2Changed &&
               DoubleType.EQ(resourceQty.getFinancialPeriodQuantity2().doubleValue(),0);

      //Get an array of only Financial Periods.
      List<FinancialPeriod> finPeriods = new ArrayList<FinancialPeriod>();
      FinancialPeriod finPeriod;
      // A copy of the cached periods is made so the list can be checked without touching the
      // cache.
      finPeriods.addAll(GlobalCacheContainer.getGlobalCache(transaction.getDBID()).getFinancialPeriods(transaction));

      //check if periods are contiguous.
      if(!arePeriodsContiguous(finPeriods)) {
        throw new BusinessRuleException(
          "Gaps between financial periods and Financial Periods defined less than a week are not supported.");
      }

      double total = 0;

      if(finQty1Changed) {
        //Original financialPeriodQuantity2.
        Unit origFinQty1 = (Unit)object.getOriginalValue(WbsResourceQtyDef.ID_FinancialPeriodQuantity2);
        //FinancialPeriodQuantity1 was not set to zero.
        if (!finQty1Zero) {

          // The true argument selects a period ending in the week, which quantity 1 belongs to.
          finPeriod = WbsRsrcDateCalculator.getFinancialPeriodInWeek(p_weekStartDate,
                                                     finPeriods, true);

          //Verify that we have a financial period
          if (finPeriod != null) {
            //The financial period must not end before the monthStartDate.
            if (!finPeriod.getFinancialPeriodEndDate().before(p_monthStartDate)) {
              //Set periodId1
              resourceQty.setFinancialPeriodId1(finPeriod.getFinancialPeriodId());
              //Add the supplied qty to the total.
              total += resourceQty.getFinancialPeriodQuantity1().doubleValue();
              //add the original financialPeriodQuantity2 to total.
              if(!finQty2Changed && !calledByCreateEngine && origFinQty1 != null)
                total += origFinQty1.doubleValue();
            } else {

              // With no usable period, a non-zero new quantity takes over and all split fields are
              // cleared. Otherwise the request cannot be satisfied.
              if(!qtyChanged || qtyZero) {
                throw new BusinessRuleException(
                    "There is no financial period ending in the week of Project resource quantity's WeekStartDate. FinancialPeriod1Quantity cannot be set.");

              //qty was changed to a non-zero value, so use it and clear the periods.
              }  else {

                total = resourceQty.getQuantity().doubleValue();
                resourceQty.setFinancialPeriodId1(null);
                resourceQty.setFinancialPeriodQuantity1(null);
                resourceQty.setFinancialPeriodId2(null);
                resourceQty.setFinancialPeriodQuantity2(null);
                // This keeps the block for period 2 from running after the split has been
                // discarded.
                finQty2Changed = false;
              }
            }

          //No financial period was found.
          }  else {

            if(!qtyChanged || qtyZero) {
              throw new BusinessRuleException(
                  "There is no financial period ending in the week of Project resource quantity's WeekStartDate. FinancialPeriod1Quantity cannot be set.");

            //qty was changed to a non-zero value, so use it and clear the periods.
            }  else {

              total = resourceQty.getQuantity().doubleValue();
              resourceQty.setFinancialPeriodId1(null);
              resourceQty.setFinancialPeriodQuantity1(null);
              resourceQty.setFinancialPeriodId2(null);
              resourceQty.setFinancialPeriodQuantity2(null);
              finQty2Changed = false;
            }
          }

        //FinancialPeriodQuantity1 was set to zero.
        } else {
            //On update with only FinancialPeriodQuantity1 changed,
            //clear period 1 and keep the original financialPeriodQuantity2.
            if(!calledByCreateEngine && !finQty2Changed) {
              resourceQty.setFinancialPeriodQuantity1(null);
              resourceQty.setFinancialPeriodId1(null);
              //Add the original financialPeriodQuantity2 to total.
              if(origFinQty1 != null)
                total += origFinQty1.doubleValue();
            }
        }
      }

      //financial period quantity 2 has changed.
      if(finQty2Changed) {
        //Original financialPeriodQuantity1.
        Unit origFinQty2 = (Unit)object.getOriginalValue(WbsResourceQtyDef.ID_FinancialPeriodQuantity1);
        //FinancialPeriodQuantity2 was not set to zero.
        if (!finQty2Zero) {

          finPeriod = WbsRsrcDateCalculator.getFinancialPeriodInWeek(p_weekStartDate,
                                                     finPeriods, false);
          //Verify that we have a financial period
          if (finPeriod != null) {
            // Both calendars are borrowed only to read month and year and are returned at once.
            Calendar cal = CalendarPool.getCalendarPool().pop();
            cal.setTime(p_monthStartDate);
            int monthStartMonth = cal.get(Calendar.MONTH);
            int monthStartYear = cal.get(Calendar.YEAR);

            Calendar startCal = CalendarPool.getCalendarPool().pop();
            java.util.Date startDate2 = finPeriod.getFinancialPeriodStartDate();
            startCal.setTime(startDate2);
            int startDate2Month = startCal.get(Calendar.MONTH);
            int startDate2Year = startCal.get(Calendar.YEAR);
            CalendarPool.getCalendarPool().push(startCal);
            CalendarPool.getCalendarPool().push(cal);

           //The financial period must start in the month of monthStartDate or before it.
           if((monthStartMonth == startDate2Month && monthStartYear == startDate2Year &&
                 ! startDate2.before(p_monthStartDate)) || startDate2.before(p_monthStartDate))
           {
              //Set periodId2
              resourceQty.setFinancialPeriodId2(finPeriod.getFinancialPeriodId());
              //Add the new quantity qty to the total.
              total += resourceQty.getFinancialPeriodQuantity2().doubleValue();
              //If financialPeriodQuantity1 was not changed then
              //add its original quantity to the new total.
              if(!finQty1Changed && !calledByCreateEngine && origFinQty2 != null)
                total += origFinQty2.doubleValue();
            } else {

              if(!qtyChanged || qtyZero) {
                  throw new BusinessRuleException(
                    "There is no financial period starting in the week of Project resource quantity's WeekStartDate. FinancialPeriod2Quantity cannot be set.");
              //qty was changed to a non-zero value, so use it and clear the periods.
              } else {

                total = resourceQty.getQuantity().doubleValue();
                resourceQty.setFinancialPeriodId1(null);
                resourceQty.setFinancialPeriodQuantity1(null);
                resourceQty.setFinancialPeriodId2(null);
                resourceQty.setFinancialPeriodQuantity2(null);
              }
            }

          //No financial period was found.
          } else  {
            if(!qtyChanged || qtyZero) {
                throw new BusinessRuleException(
                  "There is no financial period starting in the week of Project resource quantity's WeekStartDate. FinancialPeriod2Quantity cannot be set.");
            } else {

                total = resourceQty.getQuantity().doubleValue();
                resourceQty.setFinancialPeriodId1(null);
                resourceQty.setFinancialPeriodQuantity1(null);
                resourceQty.setFinancialPeriodId2(null);
                resourceQty.setFinancialPeriodQuantity2(null);
            }
          }

        // FinancialPeriodQty2 was set to zero.
        } else {
          //On update with only FinancialPeriodQuantity2 changed,
          //clear period 2 and keep the original financialPeriodQuantity1.
          if(!calledByCreateEngine && !finQty1Changed) {
            resourceQty.setFinancialPeriodQuantity2(null);
            resourceQty.setFinancialPeriodId2(null);
            //Add the original financialPeriodQty1 to total.
            if(origFinQty2 != null)
              total += origFinQty2.doubleValue();
          }
        }
      }

      //A zero total deletes an existing record and is rejected on insert.
      if (DoubleType.EQ(total, 0)) {
          if( !calledByCreateEngine) {

            //DELETE WBSRESOURCE_QTY record.
            ServerDAOFactory.getInstance().getDAO(WbsResourceQty.class)
              .delete(getPTransaction(), resourceQty.getObjectId());

          } else {
            throw new BusinessRuleException(
              "Project resource quantity cannot be created with a zero quantity value.");
          }

          // The quantity is not set after a delete or a rejection.
          return;
      }

      //Set the Total on the object.
      resourceQty.setQuantity(new Unit(total));
    }

  }


  /**
   * Performs actions in the batch immediately after the database transaction
   * is committed.
   *   <ul>
   *   <li> Recalculate WbsResource start and finish dates
   *   </ul>
   *
   * @param  bos  BusinessObjects made persistent in the transaction
   */
  @Override
  public void doPostCommitBatch(BusinessObject[] bos)
    throws PhoenixException
  {
    PRequestOptions requestOptions = transaction.getRequest().getRequestOptions();
    if (requestOptions== null || requestOptions.getOption(PRequestOptionItem.API) == null)
      return;

    // keep a set of WbsResourceIds for which dates have to be recalculated
    Set<ObjectId> wbsResourceIds = new HashSet<ObjectId>();
    // A set is used so each WbsResource is recalculated once, however many of its quantity rows
    // were written.
    for (BusinessObject bo : bos)
    {
      WbsResourceQty wbsResourceQty = (WbsResourceQty)bo;
      wbsResourceIds.add(wbsResourceQty.getWbsResourceId());
    }

    WbsRsrcDateCalculator wbsRsrcDateCalc = new WbsRsrcDateCalculator(this);
    wbsRsrcDateCalc.recalculateWbsResourceDates(
            wbsResourceIds.toArray(new ObjectId[wbsResourceIds.size()]), false);
  }


  /**
   * No unique constraints check for this update engine.
   *
   * @param  ucDef      not used
   * @param  bos        not used
   * @param  bfeErrors  not used
   */
  @Override
  protected BOFieldException checkUniqueConstraints(UniqueConstraintDef ucDef,
                                                    BusinessObject[] bos,
                                                    BOFieldException bfeErrors)
  {
    // no - validation needed when inserting/updating WbsResourceQty
    return null;
  }



  @Override
public void updateBatch(PTransaction  p_tran,
                          String        p_table,
                          PrmRowSet     p_crs)
    throws PhoenixException
  {
    PRequestOptions requestOptions = p_tran.getRequest().getRequestOptions();
    // API requests go through the generic path so the rules above apply. Other callers use the
    // direct batch SQL below.
    if (requestOptions != null && requestOptions.getOption(PRequestOptionItem.API) != null)
    {
      super.updateBatch(p_tran, p_table, p_crs);
      return;
    }

    Connection conn = null;
    boolean error = false;
    PreparedStatement pstmt = null;

    try
    {
      int qtyIndex = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_Quantity);
      int periodId1Index = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodId1);
      int periodQty1Index = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodQuantity1);
      int periodId2Index = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodId2);
      int periodQty2Index = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_FinancialPeriodQuantity2);

      // These are used only for where clause, not for setting values
      int wbsResourceIdIndex = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_WbsResourceId);
      int weekStartIndex = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_WeekStartDate);
      int monthStartIndex = p_crs.getColumnIndex(WbsResourceQtyDef.FLD_MonthStartDate);

      leaseConnection(false);
      conn = transaction.getConnection();
      // start a transaction
      conn.setAutoCommit(false);

      // Both date placeholders use the same database-specific date expression, so it is built
      // once.
      String weekStartClause = DBDateFormatter.getDBDateFormat(this.getDBType());

      // prepare the batch update statements
      String sql = "UPDATE WBSRSRC_QTY SET " +
                     "qty=?,fin_dates_id1=?,fin_qty1=?,fin_dates_id2=?,fin_qty2=?" +
                      " WHERE wbsrsrc_id=? and week_start=" + weekStartClause +
                                           " and month_start=" + weekStartClause;

      pstmt = conn.prepareStatement(sql);

      p_crs.beforeFirst();

      while (p_crs.next())
      {
        // set weekStart & monthStart params for batch statement
        Timestamp weekTs = p_crs.getTimestamp(weekStartIndex);
        Timestamp monthTs = p_crs.getTimestamp(monthStartIndex);

        // Oracle takes the dates as formatted strings
        if (this.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
          pstmt.setString(7, DBDateFormatter.getDateParamString(weekTs));
          pstmt.setString(8, DBDateFormatter.getDateParamString(monthTs));
        }
        else
        {
          pstmt.setTimestamp(7, weekTs);
          pstmt.setTimestamp(8, monthTs);
        }

        // set values for columns to be changed
        if (p_crs.getObject(periodId1Index) == null)
        {
          pstmt.setObject(2, null);
          pstmt.setObject(3, null);
        }
        else
        {
          pstmt.setInt(2, p_crs.getInt(periodId1Index));
          pstmt.setDouble(3, p_crs.getDouble(periodQty1Index));
        }

        if (p_crs.getObject(periodId2Index) == null)
        {
          pstmt.setObject(4, null);
          pstmt.setObject(5, null);
        }
        else
        {
          pstmt.setInt(4, p_crs.getInt(periodId2Index));
          pstmt.setDouble(5, p_crs.getDouble(periodQty2Index));
        }

        pstmt.setDouble(1, p_crs.getDouble(qtyIndex));

        // set the where clause param
        pstmt.setInt(6, p_crs.getInt(wbsResourceIdIndex));

        // add to batch
        pstmt.addBatch();
      } // while crs.next()

      // flush the batch
      pstmt.executeBatch();

    } // try
    catch (SQLException sqle)
    {
      LogMgrRegistry.getLogger2(WbsResourceQtyUE.class).warn("WbsResourceQty.updateBatch caught java.sql.SQLException. " +
                         "Will start non-batch update. ", sqle);
      // A SQL failure is logged and marks the batch so it is rolled back in the finally block.
      error = true;
      // if error occurs, revert to non-batch update
    }
    catch (NoAvailableConnectionException noconn)
    {
      error = true;
      throw noconn;
    }
    catch (Exception e)
    {
      LogMgrRegistry.getLogger2(WbsResourceQtyUE.class).error("WbsResourceQty.updateBatch error", e);
      throw new PhoenixException("WbsResourceQty.updateBatch caught unrecoverable " +
                               "Exception. ", e);
    }
    finally
    {
      DbCloser.closeStatement(pstmt);

      try
      {
        if (conn != null)
        {
          if (!error)
            conn.commit();
          else
          {
            conn.rollback();
            error = true;
          }
        }

        releaseConnection();
      }
      catch (Exception e)
      {
        LogMgrRegistry.getLogger2(WbsResourceQtyUE.class).error("WbsResourceQty.updateBatch error " +
                           "releaseing connection", e);
        // An empty message is passed so the cause carries the detail.
        throw new PhoenixException("", e);
      }

      if (error)
      {
        LogMgrRegistry.getLogger2(WbsResourceQtyUE.class).warn("WbsResourceQty.updateBatch error. " +
                           "Will revert to non-batch update. ");
        // This signals the caller to fall back to a row-by-row update after the rollback.
        throw new ResourcePlanningUpdateException("");
      }
    }
  }



}
