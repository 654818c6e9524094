package com.pelsavia.integration.util;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.FinancialPeriodDates;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.network.NetworkException;

/**
 * Factory class that creates Primavera ResourceAssignmentSpread objects,
 * without relying on constructor parameters. 
 * 
 */
public class ResourceAssignmentSpreadFactory
{
    /**
     * Creates one spread set up for the period type; numberOfInstances is 1 here, so the array is
     * never null.
     */
    public static ResourceAssignmentSpread createInstance(Session session, 
        SpreadPeriodType periodType) throws ServerException, NetworkException, ClientException
    {
        ResourceAssignmentSpread[] raSpreads = 
            createInstanceArray(session, periodType, 1);
        
        return raSpreads[0];
    }
    
    /**
     * Static factory method to create ResourceAssignmentSpread instances.
     * 
     *@param session the session to use to client to retrieve the data necessary
     * to read the bucket spread data.
     *@param periodType the period type (DAY, WEEK, MONTH, etc...)
     *@param numberOfInstances the number of ResourceAssignmentSpread instances
     * to create and return.
     *
     *@return the array of ResourceAssignmentSpread objects, or null if
     * numberOfInstances is not positive.
     *
     *@throws ClientException
     *@throws ServerException
     *@throws NetworkException
     */
    public static ResourceAssignmentSpread[] createInstanceArray(Session session, 
        SpreadPeriodType periodType, int numberOfInstances) throws ClientException,
        ServerException, NetworkException
    {
        if ( numberOfInstances <= 0 )
            return null;
        
        ResourceAssignmentSpread[] raSpreads = 
            new ResourceAssignmentSpread[numberOfInstances];
        
        for (int i=0; i < numberOfInstances; i++)
            raSpreads[i] = 
                new ResourceAssignmentSpread(SpreadBucketType.fromInt(periodType.intValue() + 1));
        
        if ( periodType == SpreadPeriodType.WEEK )
        {
            // Get the start day of week from the global preferences:
            GlobalPreferences pref = session.getGlobalObjectManager().loadGlobalPreferences(new String[] { "StartDayOfWeek" });
            
            // Set this data for the ResourceAssignmentSpread instances:
            for (int i=0; i < numberOfInstances; i++)
                raSpreads[i].setStartDayOfWeek(pref.getStartDayOfWeek());
        }
        else if ( periodType == SpreadPeriodType.FINANCIALPERIOD )
        {
            FinancialPeriodDates[] finPeriodDates = null;
            
            //get the financial period dates
            BOIterator<FinancialPeriod> finPeriodsIt = session.getEnterpriseLoadManager().loadFinancialPeriods(new String[] { "StartDate", "EndDate" }, null, "StartDate");
            FinancialPeriod[] finPeriods = finPeriodsIt.getAll();
            // With no financial periods, every instance gets null as its period dates.
            if ( (finPeriods != null) && (finPeriods.length > 0) )
            {
                finPeriodDates = new FinancialPeriodDates[finPeriods.length];
                for (int i=0; i < finPeriods.length; i++)
                {
                    FinancialPeriod finPeriod = finPeriods[i];
                    
                    finPeriodDates[i] = 
                        new FinancialPeriodDates(finPeriod.getStartDate(), finPeriod.getEndDate());
                }
            }
            
            // Set this data for the ResourceAssignmentSpread instances:
            for (int i=0; i < numberOfInstances; i++)
                raSpreads[i].setFinancialPeriods(finPeriodDates);
        }

        return raSpreads;
    }
    
    /**
     * Private so the class is used only through its static methods.
     */
    private ResourceAssignmentSpreadFactory() { }
    
}
