/*
 * Builds the dated rate steps of one shift period of a resource as a StepDateMgr. The rates come
 * either from a DAO query or from a supplied list of ResourceRate records. Each constructor stores
 * its identifiers, then calls loadRates. loadRates reads the rate field chosen by rateType from
 * each record and adds one step per start date. getNextRateChange then asks those steps for the
 * next dated entry, and ResourceShiftMgr compares these per-period results.
 */
package com.pelsavia.bo.base.datemgr;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.common.value.Cost;

import java.util.Date;
import java.util.List;

/**
 * Holds the resource rates of a single shift period.
 */
public class SPRateMgr
{

   private PSessionCommands session = null;
   private String shiftId = null;
   private String shiftPeriodId = null;
   private String resourceId = null;
   private StepDateMgr rateMgr = null;

   // the rate type this SPRateMgr is for; null means cost per quantity
   private String rateType = null;

   // start time of the shift period, used to find the period for a time of day
   private double shiftStartTime = 0D;

   public SPRateMgr(PTransaction pTrans, String sShiftId, String sShiftPeriodId,
                    double dShiftStartTime, String sResourceId, String sRateType)
                       throws PhoenixException
   {
      this.shiftId = sShiftId;
      this.shiftPeriodId = sShiftPeriodId;
      this.resourceId = sResourceId;
      this.rateType = sRateType;
      this.shiftStartTime = dShiftStartTime;
      // loadRates must run after the fields are set, because it and the DAO provider read
      // rateType, resourceId and shiftPeriodId to pick the column and build the filter.
      this.loadRates(new DAOResourceRateProvider(pTrans));
   }

   public SPRateMgr(List<ResourceRate> shiftRateList, String sShiftId,
                    String sShiftPeriodId, double dShiftStartTime,
                    String sResourceId, String sRateType) throws PhoenixException
   {
      this.shiftId = sShiftId;
      this.shiftPeriodId = sShiftPeriodId;
      this.resourceId = sResourceId;
      this.rateType = sRateType;
      this.shiftStartTime = dShiftStartTime;
      // A null list makes the provider return null, so the rates fall back to the single zero
      // default in loadRates.
      this.loadRates(new ListResourceRateProvider(shiftRateList));
   }

   /**
    * Returns StepDateMgr.
    *
    * @return StepDateMgr.
    */
   public StepDateMgr getRateMgr()
   {
      return this.rateMgr;
   }
   /**
    * Get the start time for shift period.
    * <p>
    * @return shift start time value.
    */
   public double getShiftStartTime()
   {
      return shiftStartTime;
   }


   private final void loadRates(ResourceRateProvider rsrcRateprovider) throws PhoenixException
   {
      // A new StepDateMgr is created on each load, so the steps hold only this call's records.
      rateMgr = new StepDateMgr();

      ResourceRate[] rsrcRates = rsrcRateprovider.getResourceRates();

      // A null array and an empty array take the same default branch.
      if (rsrcRates != null && rsrcRates.length > 0)
      {
         boolean bIsNull = false;
         Date dtStartDate = null;
         double dValue = 0;
         // The field name is resolved once, so every record is read through the same rate column.
         String sRateTypeField = getRateTypeField();

         for (int i = 0; i < rsrcRates.length; i++)
         {
            dValue = 0;
            dtStartDate = rsrcRates[i].getStartDate();
            // A missing value still adds a step at that start date, as 0 with the null flag set,
            // so the date still marks a boundary in the steps.
            if (rsrcRates[i].getValue(sRateTypeField) != null)
            {
               // The stored value is a Cost; only its double amount goes into the steps.
               dValue = ((Cost)rsrcRates[i].getValue(sRateTypeField)).getValue();
               bIsNull = false;
            }
            else
            {
               dValue = 0;
               bIsNull = true;
            }
            rateMgr.addValueNullable(dtStartDate, dValue, bIsNull);
         }
      }
      else
      {
         // we want to default to zero here, so we guarantee representation of rate
         rateMgr.addValueNullable(new Date(0L), 0D, true);
      }
   }

   /**
    * Matching ignores case. For example, "cost_per_qty3" maps to FLD_CostPerQuantity3, while null
    * or any unrecognised text falls back to FLD_CostPerQuantity.
    */
   private String getRateTypeField()
   {
      String sRateTypeField = null;

      if (rateType == null)
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity;
      }
      else if (rateType.equalsIgnoreCase("COST_PER_QTY"))
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity;
      }
      else if (rateType.equalsIgnoreCase("COST_PER_QTY2"))
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity2;
      }
      else if (rateType.equalsIgnoreCase("COST_PER_QTY3"))
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity3;
      }
      else if (rateType.equalsIgnoreCase("COST_PER_QTY4"))
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity4;
      }
      else if (rateType.equalsIgnoreCase("COST_PER_QTY5"))
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity5;
      }
      else
      {
         sRateTypeField = ResourceRateDef.FLD_CostPerQuantity;
      }
      return sRateTypeField;
   }

   /**
    * Returns a Date at Long.MAX_VALUE when there are no steps or nextIndex gives a negative index.
    * Callers compare results with before, so this sentinel loses to any real date.
    */
   public Date getNextRateChange(Date dtStartDate)
   {
      Date dtResult = new Date(Long.MAX_VALUE);
      if (this.rateMgr != null)
      {
         int iNextDateIndex = this.rateMgr.nextIndex(dtStartDate);
         // A negative index means no further entry.
         if (iNextDateIndex >= 0)
         {
            Date dtCompareTo = this.rateMgr.dateAt(iNextDateIndex);
            if (dtCompareTo != null && dtCompareTo.before(dtResult))
            {
               dtResult = dtCompareTo;
            }
         }
      }

      return dtResult;
   }

   public String toString()
   {
      StringBuilder sb = new StringBuilder(64);
      sb.append(">>>> SPRateMgr Content: >>>>> \n");
      sb.append("ResourceId = " ).append(resourceId).append("\n");
      sb.append("ShiftId = " ).append(shiftId).append("\n");
      sb.append("ShiftPeriodId = " ).append(shiftPeriodId).append("\n");
      sb.append("ShiftStartTime =" ).append(shiftStartTime).append("\n");
      sb.append("RateType = " ).append(rateType).append("\n");
      sb.append("RateMgr: " ).append("\n");
      // rateMgr is set by loadRates in both constructors, so it is present here.
      sb.append(rateMgr.toString());
      sb.append("<<<< SPRateMgr <<<< \n");
      return sb.toString();
   }

   private class DAOResourceRateProvider implements ResourceRateProvider
   {
      private PTransaction transaction;

      public DAOResourceRateProvider(PTransaction pTrans)
      {
         this.transaction = pTrans;
      }

      public ResourceRate[] getResourceRates() throws PhoenixException
      {
         // The selected columns include the same rate field that loadRates reads back with
         // getValue.
         String columns = "ResourceId, ShiftPeriodId, StartDate, MaxUnitsPerTime, "
                 + getRateTypeField();

         String filter = null;
         // A null period id selects rates with no shift period. ResourceShiftMgr builds its
         // SPRateMgr this way for a resource without a shift.
         if (shiftPeriodId != null)
         {
            filter = "ResourceId = " + resourceId + " AND ShiftPeriodId = " + shiftPeriodId;
         }
         else
         {
            filter = "ResourceId = " + resourceId + " AND ShiftPeriodId IS NULL";
         }
         return ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(this.transaction, columns, filter);
      }

   }

   /**
    * Static because it needs no outer state, unlike DAOResourceRateProvider, which reads the
    * enclosing ids and rate type.
    */
   private static class ListResourceRateProvider implements ResourceRateProvider
   {
      private List<ResourceRate> rates;

      public ListResourceRateProvider(List<ResourceRate> shiftRateList)
      {
         this.rates = shiftRateList;
      }

      public ResourceRate[] getResourceRates()
      {
         if (rates == null)
         {
            return null;
         }
         else
         {
            // The list is copied into a new array of the same size.
            return rates.toArray(new ResourceRate[rates.size()]);
         }
      }
   }

   private interface ResourceRateProvider
   {
      public ResourceRate[] getResourceRates() throws PhoenixException;
   }
}
