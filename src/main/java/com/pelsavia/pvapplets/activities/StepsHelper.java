/*
 * Static helpers for ordered, weighted steps held as business objects in table rows, with the
 * caller naming the fields to read. They compute the next free sequence number, swap two steps'
 * sequence values and work out weighted completion. The first two print and swallow lookup
 * failures, while the completion calculation passes them on.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.value.Percent;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.List;

public class StepsHelper {
	
	/**
	 * Returns one more than the highest value in the rows, never below 1. For example, rows 3 and
	 * 7 give 8, and an empty list gives 1.
	 */
	public static int getNewSequenceNumber(String sequenceNumberField, List<BOTableRow> rows)
	{
	    int seqNumber = 1;

	    try
	    {
	        for (BOTableRow row : rows)
	        {
	            int rowSeqNumber = row.getBusinessObject().getRawInt(sequenceNumberField);
	            if (seqNumber <= rowSeqNumber)  // Start with at least 1. We don't
	                                   // want zero or negative sequence
	                                   // numbers. If there's at least one
	                                   // step, then increment the highest
	                                   // seq no. by 1
	            {
	                seqNumber = rowSeqNumber + 1;
	            }
	        }
	    }
	    catch (PhoenixException pe)
	    {
	        // A failed read ends the loop, so the highest value seen so far is returned.
	        pe.printStackTrace();
	    }

	    return seqNumber;
	}
	
	public static void swapSequenceNumbers(BusinessObject s1,
            BusinessObject s2, String sequenceNumberField)
	{
	   try
	   {
	       String currSeq = s1.getRawString(sequenceNumberField);
	       String nextSeq = s2.getRawString(sequenceNumberField);
	       // Both raw strings are read before either is written, so neither value is lost.
	       s1.setValue(sequenceNumberField, nextSeq);
	       s2.setValue(sequenceNumberField, currSeq);
	   }
	   catch (PhoenixException pe)
	   {
	       pe.printStackTrace();
	   }
	}
	
	public static Percent calcPercentComplete(List<BOTableRow> rows,
            String weightField, String completeField)
            throws PhoenixException
    {
        double totalWeight = 0;

        double completedWeight = 0;

        for (BOTableRow row : rows)
        {
            BusinessObject bo = row.getBusinessObject();

            // Negative weights count as positive. For example, weight 2 (complete) and -3
            // (incomplete) give 2/5 = 0.4.
            double weight = Math.abs(bo.getRawDouble(weightField));

            if (bo.getRawBoolean(completeField))
            {
                completedWeight = completedWeight + weight;
            }

            totalWeight = totalWeight + weight;
        }

        // The fraction is between 0 and 1. With no rows or all-zero weights, it becomes 0.0/0.0,
        // which is NaN in double arithmetic.
        return new Percent(completedWeight / totalWeight);
    }

}
