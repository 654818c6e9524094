/*
 * Derives defaults for a new resource rate through an adjustDefaults override that
 * CreateEngineImpl calls with a default object and the caller's new object. Unless the caller set
 * them, the default's shift period is cleared and its start date is computed from the resource's
 * existing rates. Those rates are read through the transaction's DAO in start-date order, filtered
 * to the resource's earliest shift period when its shift has periods. The rate in effect today
 * supplies the maximum units and five cost fields, and the start date becomes today, the day after
 * the latest start, or 1 January.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.bo.schema.server.ShiftPeriod;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.UnitsPerTime;

import java.util.Calendar;
import java.util.Date;

/**
 * CreateResourceRate <br>
 * <b> Business Rule : </b>  Default the Rate Date to the next upcoming effective date <br>
 */
public class CreateResourceRateEngine
  extends CreateEngineImpl
{

    public CreateResourceRateEngine(PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Support for default a new Resource Rate's StartDate field.<br>
     */
    @Override
    protected void adjustDefaults(BusinessObject defaultBO, 
                                  BusinessObject newBO)
      throws PhoenixException
    {
        // Both arguments are cast to ResourceRate. The default object receives every derived
        // value, while the new object is only read for which fields the caller changed and for its
        // ResourceId.
        ResourceRate rate = (ResourceRate)defaultBO;
        ResourceRate newRate = (ResourceRate)newBO;
        // ShiftPeriodId is the field guarded before clearing the shift period, so a caller-supplied
        // value is kept and only the default is blanked.
        if(!newRate.isFieldChanged(ResourceRateDef.ID_ShiftPeriodId))
        {
            rate.setShiftPeriodId(null);
        }
        // The whole start-date derivation runs only when the caller left StartDate unchanged; an
        // explicit value skips the lookup and rate copying entirely.
        if(!newRate.isFieldChanged(ResourceRateDef.ID_StartDate))
        {
            // noRates selects the 1 January fallback and stops carried values from being copied.
            // hasToday records whether any stored rate starts exactly on today's date.
            boolean noRates = false;
            boolean hasToday = false;
            Date today;
            Formatter formatter = new SimpleFormatter();
            Date now = new Date();
            // Today is rebuilt from year, month and day only, which drops the time of day, and
            // then passed through the formatter's string round trip. The exact compareTo in the
            // loop below relies on today carrying no time part.
            today = formatter.stringToDate(formatter.dateToString(new Date(now.getYear(), now.getMonth(), now.getDate()), true));
            // startCal and todayCal both begin at today. startCal becomes the running latest
            // start, while todayCal stays fixed as the comparison point.
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(today);
            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(today);
            ObjectId shiftPeriodId = null;
            // The resource comes from the transaction cache with its ShiftId. A missing resource,
            // or one without a shift, leaves shiftPeriodId null, so rates of every shift period
            // are read.
            Resource cachedBusinessObject = (Resource)transaction.getCachedBusinessObject("Resource", "ShiftId", newRate.getResourceId());
            if(cachedBusinessObject != null && cachedBusinessObject.getShiftId() != null)
            {
                // Periods are sorted by ShiftStartTime ascending, so element 0 is the earliest
                // period of the shift. It becomes the default's shift period and narrows the rate
                // query below.
                ShiftPeriod shiftPeriod[] = ServerDAOFactory.getInstance().getDAO(com.pelsavia.bo.schema.server.ShiftPeriod.class).load(getPTransaction(), "ShiftPeriodId", "ShiftId =" + cachedBusinessObject.getShiftId() + " order by ShiftStartTime asc ");
                if(shiftPeriod != null && shiftPeriod.length > 0){
                    shiftPeriodId = shiftPeriod[0].getShiftPeriodId();
                    rate.setShiftPeriodId(shiftPeriodId);
                }
            }
            // The PricePerUnit columns are loaded here but are never copied to the default; only
            // MaxUnitsPerTime and the five CostPerQuantity values are carried.
            String columns = "ResourceRateId,ResourceId,MaxUnitsPerTime,PricePerUnit,StartDate,CostPerQuantity" 
                            + ",PricePerUnit2, CostPerQuantity2, PricePerUnit3, CostPerQuantity3, PricePerUnit4, CostPerQuantity4, PricePerUnit5, CostPerQuantity5";
            String where = "ResourceId=" + newRate.getResourceId().toString();
            if(shiftPeriodId != null)
                where = where + " and ShiftPeriodId = " + shiftPeriodId.toString();
            where = where + " order by StartDate asc ";
            // Ascending StartDate order matters: the loop treats each later element as the new
            // latest start, so the last rate starting on or before today wins.
            ResourceRate rates[] = ServerDAOFactory.getInstance().getDAO(com.pelsavia.bo.schema.server.ResourceRate.class).load(getPTransaction(), columns, where);
            UnitsPerTime max = null;
            // costs[0] to costs[4] hold CostPerQuantity through CostPerQuantity5 in order. New
            // Cost and UnitsPerTime objects are always made, so later setDoubleValue calls never
            // change the loaded rates.
            Cost costs[] = new Cost[5];
            if(rates != null && rates.length != 0)
            {
                // Date.getYear counts from 1900, hence the +1900. The first rate's date is set on
                // a calendar that keeps today's time fields.
                startCal.set(rates[0].getStartDate().getYear() + 1900, rates[0].getStartDate().getMonth(), rates[0].getStartDate().getDate());
                // When even the earliest rate starts after today, nothing is carried here. The
                // loop copies nothing either, because startCal only moves later.
                if(startCal.before(todayCal) || startCal.equals(todayCal))
                {
                    max = rates[0].getMaxUnitsPerTime() == null ? null : new UnitsPerTime(rates[0].getMaxUnitsPerTime().getValue());
                    costs[0] = rates[0].getCostPerQuantity() == null ? null : new Cost(rates[0].getCostPerQuantity().getValue());
                    costs[1] = rates[0].getCostPerQuantity2() == null ? null : new Cost(rates[0].getCostPerQuantity2().getValue());
                    costs[2] = rates[0].getCostPerQuantity3() == null ? null : new Cost(rates[0].getCostPerQuantity3().getValue());
                    costs[3] = rates[0].getCostPerQuantity4() == null ? null : new Cost(rates[0].getCostPerQuantity4().getValue());
                    costs[4] = rates[0].getCostPerQuantity5() == null ? null : new Cost(rates[0].getCostPerQuantity5().getValue());
                }
                for(int idx = 0; idx <= rates.length - 1; idx++)
                {
                    Calendar rateCal = Calendar.getInstance();
                    Date startDate = rates[idx].getStartDate();
                    rateCal.setTime(startDate);
                    if(startDate.compareTo(today) == 0)
                        hasToday = true;
                    // startCal only moves forward, so after the loop it holds the latest start
                    // date among the rates.
                    if(rateCal.after(startCal))
                        startCal = (Calendar)rateCal.clone();
                    // Copying happens only while the running start is not past today. Each field
                    // is overwritten, and a null in a rate clears the carried value, so later
                    // rates fully replace earlier ones. Example: with today 10 March and rates
                    // starting 1 January and 1 February, the 1 February values are copied; a rate
                    // starting 1 April is skipped.
                    if(startCal.before(todayCal) || startCal.equals(todayCal))
                    {
                        if(rates[idx].getMaxUnitsPerTime() == null)
                            max = null;
                        else
                        if(max == null)
                            max = new UnitsPerTime(rates[idx].getMaxUnitsPerTime().getValue());
                        else
                            max.setDoubleValue(rates[idx].getMaxUnitsPerTime().getValue());
                        if(rates[idx].getCostPerQuantity() == null)
                            costs[0] = null;
                        else
                        if(costs[0] == null)
                            costs[0] = new Cost(rates[idx].getCostPerQuantity().getValue());
                        else
                            costs[0].setDoubleValue(rates[idx].getCostPerQuantity().getValue());
                        if(rates[idx].getCostPerQuantity2() == null)
                            costs[1] = null;
                        else
                        if(costs[1] == null)
                            costs[1] = new Cost(rates[idx].getCostPerQuantity2().getValue());
                        else
                            costs[1].setDoubleValue(rates[idx].getCostPerQuantity2().getValue());
                        if(rates[idx].getCostPerQuantity3() == null)
                            costs[2] = null;
                        else
                        if(costs[2] == null)
                            costs[2] = new Cost(rates[idx].getCostPerQuantity3().getValue());
                        else
                            costs[2].setDoubleValue(rates[idx].getCostPerQuantity3().getValue());
                        if(rates[idx].getCostPerQuantity4() == null)
                            costs[3] = null;
                        else
                        if(costs[3] == null)
                            costs[3] = new Cost(rates[idx].getCostPerQuantity4().getValue());
                        else
                            costs[3].setDoubleValue(rates[idx].getCostPerQuantity4().getValue());
                        if(rates[idx].getCostPerQuantity5() == null)
                            costs[4] = null;
                        else
                        if(costs[4] == null)
                            costs[4] = new Cost(rates[idx].getCostPerQuantity5().getValue());
                        else
                            costs[4].setDoubleValue(rates[idx].getCostPerQuantity5().getValue());
                    }
                }

                // Example with today 10 March: rates on 1 January and 10 March give 11 March, and
                // rates on 10 March and 1 April give 2 April. Rates on 1 January and 1 April
                // include none starting today, so the else branch gives 10 March.
                if((startCal.after(todayCal) || startCal.equals(todayCal)) && hasToday)
                {
                    // one day past the latest start
                    startCal.add(Calendar.DATE, 1);
                } else
                {
                    // Otherwise the new rate starts today. This is also the result when later
                    // rates exist but none starts exactly today.
                    startCal = (Calendar)todayCal.clone();
                }
            } else
            {
                // With no rates at all, the default is 1 January of the current year: getYear()
                // counts from 1900.
                noRates = true;
                startCal.set(today.getYear() + 1900, Calendar.JANUARY, 1);
            }
            // The calendar's instant is wrapped in a BeginDate and always set on the default in
            // this branch, whichever case chose the date.
            rate.setStartDate(new BeginDate(startCal.getTime().getTime()));
            // Only non-null carried values are set, so a field that is null in the effective rate
            // keeps whatever the base engine put in the default.
            if(!noRates)
            {
                if(max != null)
                    rate.setMaxUnitsPerTime(max);
                if(costs[0] != null)
                    rate.setCostPerQuantity(costs[0]);
                if(costs[1] != null)
                    rate.setCostPerQuantity2(costs[1]);
                if(costs[2] != null)
                    rate.setCostPerQuantity3(costs[2]);
                if(costs[3] != null)
                    rate.setCostPerQuantity4(costs[3]);
                if(costs[4] != null)
                    rate.setCostPerQuantity5(costs[4]);
            }
        }
    }


}
