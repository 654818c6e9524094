package com.pelsavia.bo.base.datemgr;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.bo.schema.server.ShiftPeriod;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceShiftMgr
{
   private String resourceId = null;
   private String shiftId = null;

   private List<SPRateMgr> shiftPeriodRates = null;
   private String rateType = null;

   
   private static String shiftPeriodColumns = "ShiftPeriodId, ShiftStartTime";
   private static String shiftPeriodFilterFormat = "ShiftId = %s ORDER BY ShiftStartTime";

   

   public ResourceShiftMgr(PTransaction transaction, String resourceId,
                          String rateType) throws PhoenixException
   {
      // Load up the resource object to get the ShiftId
      Resource rsrc = ServerDAOFactory.getInstance().getDAO(Resource.class).load(transaction,
              "ResourceId,ShiftId", new ObjectId(Integer.parseInt(resourceId )));

      // The resource is loaded with only its id and shift id, the two fields initialize reads.
      initialize(rsrc, rateType, new DAOServerSideShiftPeriodRateProvider(transaction));
   }

   public ResourceShiftMgr(Resource rsrc, ShiftPeriod[] shiftPeriods,
                          List<ResourceRate> rsrcRateList, String rateType) throws PhoenixException
   {
      initialize(rsrc, rateType, new ListServerSideShiftPeriodRateProvider(shiftPeriods, rsrcRateList));
   }

   private void initialize(Resource rsrc, String sRateType, ServerSideShiftPeriodRateProvider shiftPeriodRateProvider) throws PhoenixException
   {
      if (rsrc == null)
      {
         // Both constructors pass through here, so a null resource fails before any rates are
         // loaded.
         throw new IllegalStateException("Resource should not be null");
      }

      this.resourceId = rsrc.getResourceId().toString();
      this.rateType = sRateType;

      // shiftId stays null when the resource has no shift, and the providers then build one period
      // with no period id.
      if (rsrc.getShiftId() != null)
      {
         this.shiftId = rsrc.getShiftId().toString();
      }

      // The providers read shiftId, resourceId and rateType from this object, so these must be set
      // before this call.
      this.shiftPeriodRates = shiftPeriodRateProvider.getServerSideShiftPeriodRates();
   }
   
   /**
    * Method to return whether or not a rate change happens between 2 dates.  The parameters
    * are dtStartDate (the date to start looking) and dtEndDate (date to end look up).
    * When bWithinShiftOnly is set, only the shift period containing dtStartDate is
    * considered; otherwise differing rates between shift periods also count as a change.
    * <p>
    * @param dtStartDate <tt>Date</tt> object to start searching from.
    * @param dtEndDate <tt>Date</tt> object to end search.  This date is <b>EXCLUSIVE</b>
    * @param bWithinShiftOnly Only look for next rate change within the shift Period.
    * 
    * @return true if there is a rate change false otherwise
    */
   public boolean hasRateChangeBetween(Date dtStartDate, Date dtEndDate, boolean bWithinShiftOnly)
   {
      boolean bResult = false;
      
      // This is the rate to compare
      double dRate = -1;
      
      // Without a rate type this always reports no change.
      if (rateType != null)
      {
         if (bWithinShiftOnly)
         {
            // Only the current period is searched; a change exactly at dtEndDate does not count
            // because the end is exclusive.
            Date throughDate = getNextRateChange(dtStartDate, true);
            if (throughDate != null && dtEndDate != null)
            {
               // it's exclusive
               bResult = throughDate.before(dtEndDate);
            }
         }
         else
         {
            // we have to loop through and look at the shift periods
            for (SPRateMgr spRateMgr : shiftPeriodRates)
            {
               if (spRateMgr != null)
               {
                  Date throughDate = spRateMgr.getNextRateChange(dtStartDate);
                  if (throughDate != null && dtEndDate != null)
                  {
                     // it's exclusive
                     bResult = throughDate.before(dtEndDate);
                  }
                  if (bResult)
                  {
                     // we found a rate change
                     return bResult;
                  }
                  else if (dRate == -1)
                  {
                     // must be the first time through; let's assign the dRate with the new rate
                     dRate = spRateMgr.getRateMgr().valueAt(dtStartDate);
                  }
                  else
                  {
                     // other shift periods; they must match
                     if (dRate != spRateMgr.getRateMgr().valueAt(dtStartDate))
                     {
                        // if the rates don't match, it's a rate change period
                        bResult = true;
                        return bResult;
                     }
                  }
               }
            }
         }
      }

      return bResult;
  }

   /** 
    * Returns the 0-based index of the shift period that corresponds
    * to the specified date.
    * @return 0-based index of the shift period containing dtDate, -1 if there are no shift periods
    */
   public int getShiftIndex(Date dtDate)
   {
      if (shiftPeriodRates.isEmpty())
         return -1;
      // With a single period every hour falls in it, so no calendar lookup is needed.
      if (shiftPeriodRates.size() == 1)
         return 0;

      Calendar clndr = new GregorianCalendar();
      clndr.setTime(dtDate);

      int iHours = clndr.get(GregorianCalendar.HOUR_OF_DAY);
     
      int i;
      int lShiftStartHour = 0;
      for (i = 0; i < shiftPeriodRates.size(); i++)
      {
         // The start time is cut to whole hours, so minutes in a start are ignored, and periods
         // are assumed to be in ascending start order, as the DAO filter sorts them.
         lShiftStartHour = (int)shiftPeriodRates.get(i).getShiftStartTime();
         if (lShiftStartHour > iHours)
            break;
      }

      // An hour earlier than every start belongs to the last period, which wraps past midnight;
      // with starts 8 and 20, hour 3 gives the last index.
      if (i == 0) // the first index; must be the last one
         return shiftPeriodRates.size() - 1;
      return i - 1;
   }

   /**
    * Returns the shift period rate at the given index.
    * <p>
    * {@link #getShiftIndex getShiftIndex} can be used to find the index of
    * a shift period specific to a given time.
    * <p>
    * @return the index-th SPRateMgr, null if the index is out of range
    * @see #getShiftIndex
    */
   public SPRateMgr getShiftPeriodRate(int iShiftPeriodIndex)
   {
      if (iShiftPeriodIndex >= 0 && iShiftPeriodIndex < shiftPeriodRates.size())
         return shiftPeriodRates.get(iShiftPeriodIndex);
      return null;
   }

   /**
    * The SPRateMgr of the shift period containing the given date.
    * <p>
    * @return SPRateMgr for this date, null if there is none
    */
   public SPRateMgr getRateMgr(Date dtDate)
   {
      return getShiftPeriodRate(getShiftIndex(dtDate));
   }



   /**
    * Return the start of the shift period following the one
    * that contains the given date.
    */
   public Date getNextShiftStart(Date dtDate)
   {
      if (shiftPeriodRates.isEmpty())
         return null;
      // With a single period there is no next shift, so the maximum date serves as "never".
      if (shiftPeriodRates.size() == 1)
         return new Date(Long.MAX_VALUE);

      int iShiftIndex = getShiftIndex(dtDate);

      Calendar clndr = new GregorianCalendar();
      clndr.setTime(dtDate);
      int iDay = clndr.get(GregorianCalendar.DAY_OF_MONTH);
      int iMonth = clndr.get(GregorianCalendar.MONTH);
      int iYear = clndr.get(GregorianCalendar.YEAR);
      
      // The result starts at midnight of the day of dtDate and only its hour is set below.
      GregorianCalendar result = new GregorianCalendar(iYear, iMonth, iDay);
      
      if (iShiftIndex == shiftPeriodRates.size() - 1)
      {
         iShiftIndex = 0;
         SPRateMgr spRateMgr = shiftPeriodRates.get(iShiftIndex);
         int iStartHour = (int)spRateMgr.getShiftStartTime();
         int iHour = clndr.get(GregorianCalendar.HOUR_OF_DAY);
         // The wrap to the first period moves to the next day only once the hour has passed its
         // start; at hour 21 with a first start of 8 the result is 08:00 the next day.
         if (iHour > iStartHour)
            result.add(GregorianCalendar.DAY_OF_MONTH, 1);
         result.set(GregorianCalendar.HOUR_OF_DAY, iStartHour);
      }
      else
      {
         iShiftIndex++;
         SPRateMgr spRateMgr = shiftPeriodRates.get(iShiftIndex);
         int iStartHour = (int)spRateMgr.getShiftStartTime();
         result.set(GregorianCalendar.HOUR_OF_DAY, iStartHour);

      }
      
      return result.getTime();
   }

   /**
    * Returns the earliest next rate change from the specified date, looking
    * either at the current shift period only or at all shift periods.
    * <p>
    * @param dtStartDate Date to start searching from.
    * @param bWithinShiftOnly Only look for next rate change within the shift Period.
    * <p>
    * @return Date object representing the next calendar date where rate changes,
    *         a Date of Long.MAX_VALUE if none is found, null if there are no shift periods.
    */
   public Date getNextRateChange(Date dtStartDate, boolean bWithinShiftOnly)
   {
      // Long.MAX_VALUE stands for "no change found", so callers must compare against it, not test
      // for null.
      Date dtResult = new Date(Long.MAX_VALUE);
      SPRateMgr spRateMgr = null;

      // Null here differs from the maximum date: it means there are no shift periods at all.
      if (shiftPeriodRates.isEmpty())
         return null;

      // Default to all shifts
      int iStartShift = 0;
      int iEndShift = shiftPeriodRates.size() - 1;

      if (bWithinShiftOnly)
      {
         int iCurrentShift = getShiftIndex(dtStartDate);
         iStartShift = iCurrentShift;
         iEndShift = iCurrentShift;
      }
      
      for (int i = iStartShift; i <= iEndShift; i++)
      {
         spRateMgr = shiftPeriodRates.get(i);
         if (spRateMgr != null)
         {
            Date dtCompareTo = spRateMgr.getNextRateChange(dtStartDate);
            if (dtCompareTo != null && dtCompareTo.before(dtResult))
               dtResult = dtCompareTo;
         }
      }

      return dtResult;
   }
  
  /**
   * method to determine if the date passed in corresponds to a working time or
   * not by default, return true
   */
   public boolean isWorkingTime(Date dtDate)
   {
      // When no period covers the date the time counts as working.
      boolean bResult = true; // default

      SPRateMgr spRateMgr = getRateMgr(dtDate);
      
      if (spRateMgr != null)
      {
         bResult = spRateMgr.getRateMgr().flagAt(dtDate);
      }

      return bResult;
   }

  /**
   * method to get the exact rate at which the date falls under corresponding to
   * the shift period
   */
   public double getRate(Date dtDate) 
   {
      // When no period covers the date the rate is 0.
      double dResult = 0.0;

      SPRateMgr spRateMgr = getRateMgr(dtDate);
      if (spRateMgr != null)
      {
         dResult = spRateMgr.getRateMgr().valueAt(dtDate);
      }

      return dResult;
   }
      
   private String getShiftFilter()
   {
      return String.format(shiftPeriodFilterFormat, this.shiftId);
   }

   public String toString()
   {
      StringBuilder sb = new StringBuilder(64);
      SPRateMgr spRateMgr = null;
      sb.append(">>>> ResourceShiftMgr Content: >>>>> \n");
      sb.append("ResourceId = " ).append(resourceId).append("\n");
      sb.append("ShiftId = " ).append(shiftId).append("\n");
      sb.append("RateType = " ).append(rateType).append("\n");
      sb.append("SPRateMgrs = " ).append(shiftPeriodRates.size()).append("\n");
      for (int i = 0; i < shiftPeriodRates.size(); i++)
      {
         spRateMgr = shiftPeriodRates.get(i);
         sb.append("SPRateMgr " + i + ": ").append("\n");
         sb.append(spRateMgr.toString());
      }
      sb.append("<<<< ResourceShiftMgr <<<< \n");
      return sb.toString();
   }

   private interface ServerSideShiftPeriodRateProvider
   {
      public List<SPRateMgr> getServerSideShiftPeriodRates() throws PhoenixException;
   }
   private class DAOServerSideShiftPeriodRateProvider implements ServerSideShiftPeriodRateProvider
   {
      private PTransaction transaction;

      public DAOServerSideShiftPeriodRateProvider(PTransaction pTrans)
      {
         this.transaction = pTrans;
      }

      public List<SPRateMgr> getServerSideShiftPeriodRates() throws PhoenixException
      {
         List list = new ArrayList();
         // With a shift id but no periods loaded the list stays empty, and callers then receive
         // -1, null or defaults.
         if (shiftId != null && shiftId.length() != 0)
         {
            String columns = shiftPeriodColumns;
            String filter = getShiftFilter();
            ShiftPeriod[] periods = ServerDAOFactory.getInstance().getDAO(ShiftPeriod.class).load(this.transaction, columns, filter);
            if (periods != null && periods.length > 0)
            {
               for (ShiftPeriod period : periods)
               {
                  String periodId = period.getShiftPeriodId().toString();
                  double shiftStartTime = period.getShiftStartTime();
                  list.add(new SPRateMgr(transaction, shiftId, periodId, shiftStartTime, resourceId, rateType));
               }
            }
         }
         else
         {
            // no shift id; assume resource doesn't have a shift associated
            list.add(new SPRateMgr(transaction, shiftId, null, 0D, resourceId, rateType));
         }
         return list;
      }
   }

   private class ListServerSideShiftPeriodRateProvider implements ServerSideShiftPeriodRateProvider
   {
      private ShiftPeriod[] shiftPeriods;
      private List<ResourceRate> resourceRates;

      public ListServerSideShiftPeriodRateProvider(ShiftPeriod[] shiftPeriods, List<ResourceRate> rsrcRateList)
      {
         this.shiftPeriods = shiftPeriods;
         this.resourceRates = rsrcRateList;
      }

      public List<SPRateMgr> getServerSideShiftPeriodRates() throws PhoenixException
      {
         List<SPRateMgr> shiftPeriodRates = new ArrayList<SPRateMgr>();
         if (shiftId != null && shiftId.length() != 0)
         {
            if (shiftPeriods != null && shiftPeriods.length > 0)
            {
               Map<String, List<ResourceRate>> shiftRateMap = new HashMap<String, List<ResourceRate>>();

               // Rates are grouped by period id; rates without a period id are left out when the
               // resource has a shift.
               for (ResourceRate rsrcRate : resourceRates)
               {
                  ObjectId periodId = rsrcRate.getShiftPeriodId();
                  if (periodId != null)
                  {
                     String sPeriodId = periodId.toString();
                     List<ResourceRate> shiftRateList = null;

                     if (!shiftRateMap.containsKey(sPeriodId))
                     {
                        // new period id
                        shiftRateList = new ArrayList<ResourceRate>();
                        shiftRateMap.put(sPeriodId, shiftRateList);
                     }
                     else
                     {
                        shiftRateList = shiftRateMap.get(sPeriodId);
                     }
                     shiftRateList.add(rsrcRate);
                  }
               }

               for (int i = 0; i < shiftPeriods.length; i++)
               {
                  String sPeriodId = shiftPeriods[i].getShiftPeriodId().toString();
                  double dStartTime = shiftPeriods[i].getShiftStartTime();
                  // A period with no rates gets a null list, which SPRateMgr turns into a single
                  // zero rate.
                  List<ResourceRate> shiftRateList = shiftRateMap.get(sPeriodId);

                  SPRateMgr spRateMgr = new SPRateMgr(shiftRateList, shiftId,
                                                      sPeriodId,  dStartTime,
                                                      resourceId, rateType );
                  shiftPeriodRates.add(spRateMgr);
               }
            }
         }
         else
         {
            // no shift id; assume resource doesn't have a shift associated
            SPRateMgr spRateMgr = new SPRateMgr(resourceRates, shiftId, null, 0D, resourceId, rateType);
            shiftPeriodRates.add(spRateMgr);
         }
         return shiftPeriodRates;
      }
   }
}
