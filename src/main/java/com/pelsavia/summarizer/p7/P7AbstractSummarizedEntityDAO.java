/*
 * Supplies the spread-merging part of SummarizerEntityDAO for implementations whose spreads are
 * BaseSpread objects, leaving field building, persistence and leaf rollup to subclasses.
 * mergeSpreads folds one key-to-spread map into another, and rollupSpread does the
 * period-by-period addition that mergeSpreads uses and subclasses may call.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.SpreadPeriod;
import com.pelsavia.summarizer.SummarizerException;
import com.pelsavia.summarizer.inf.SummarizerEntityDAO;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class for DAO's which will be using Primavera Spread objects.
 * This class manages the merge and rollup of summarized spreads.
 */
public abstract class P7AbstractSummarizedEntityDAO implements SummarizerEntityDAO
{
	/**
	 * @see SummarizerEntityDAO#mergeSpreads
	 */
	@Override
	public void mergeSpreads(Map<MultiIndexKey<Integer>, BaseSpread> newSpreads,
		Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads) throws SummarizerException
	{
		// An absent key takes the child spread object itself, not a copy; if a later merge hits
		// that key, values are added into that same object, which newSpreads may still hold.
		// Example: merging {k: A} into {} gives {k: A}; merging {k: B} next adds B's values into
		// A.
		for (Map.Entry<MultiIndexKey<Integer>, BaseSpread> spreadEntry : newSpreads.entrySet())
		{
			MultiIndexKey<Integer> key = spreadEntry.getKey();
			BaseSpread childSpread = spreadEntry.getValue();
			BaseSpread existingSpread = rollupSpreads.get(key);
			if (existingSpread == null)
				rollupSpreads.put(key, childSpread);
			else
				rollupSpread(childSpread, existingSpread);
		}
	}
	
	/**
	 * adds the values from childSpread into parentSpread
	 */
	protected void rollupSpread(BaseSpread childSpread, BaseSpread parentSpread)
		throws SummarizerException
	{
		// Any failure is wrapped in SummarizerException, but periods summed before the failure
		// stay summed in parentSpread.
		try
		{
			// The child's field lists drive both inner loops, so parentSpread must accept every
			// field name the child reports.
			String[] unitFields = childSpread.getUnitFields();
			String[] costFields = childSpread.getCostFields();
			SpreadPeriod childSP, parentSP;
			Date start;
			Iterator<SpreadPeriod> it = childSpread.getSpreadIterator(false);
			while (it.hasNext())
			{
				childSP = it.next();
				start = childSP.getSpreadPeriodStart();
				// Widening the parent first means a period exists for every child start date
				// before it is fetched.
				parentSpread.ensureSpreadSpansDate(start);
				parentSP = parentSpread.getSpreadPeriod(start, true);
				Unit childUnit, rollupUnit;
				for (String unitField : unitFields)
				{
					childUnit = childSP.getUnits(unitField);
					rollupUnit = parentSP.getUnits(unitField);
					// The child value is added to the parent value and written back; for example,
					// child 3.0 and parent 5.0 leave the parent period at 8.0.
					rollupUnit.setDoubleValue(childUnit.doubleValue()+rollupUnit.doubleValue());
					parentSP.setUnits(unitField, rollupUnit);
				}
				Cost childCost, rollupCost;
				for (String costField : costFields)
				{
					childCost = childSP.getCost(costField);
					rollupCost = parentSP.getCost(costField);
					rollupCost.setDoubleValue(childCost.doubleValue()+rollupCost.doubleValue());
					parentSP.setCost(costField, rollupCost);
				}
			}
		}
		catch (Exception e)
		{
			throw new SummarizerException("Failed rolling up spread fields", e);
		}
	}
}
