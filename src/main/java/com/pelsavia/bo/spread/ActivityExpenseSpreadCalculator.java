package com.pelsavia.bo.spread;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ActivityAssignmentDatesUtil;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.enm.AccrualType;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityExpenseSpreadCalculator
{

	// fields to process
	private final List<SpreadFieldDef> spreadFields;
	private boolean baseline = false;
	private boolean budgetOverPlanned = true;
	private boolean atCompletionValues = false;


	/**
	 * ActivityExpenseSpreadCalculator constructor.
	 * @param expenseFields The list of spread fields to calculate.
	 */
	public ActivityExpenseSpreadCalculator(List<SpreadFieldDef> expenseFields,
										   boolean isBaseline,
										   boolean useBudgetOverPlanned,
										   boolean useAtCompletionValues)
	{
		this.spreadFields = expenseFields;
		this.baseline = isBaseline;
		this.budgetOverPlanned = useBudgetOverPlanned;
		this.atCompletionValues = useAtCompletionValues;
	}

	// list of expenses for each activity that has expenses
	private final Map<ObjectId, List<ActivityExpense>> expensesByActivity = new HashMap<ObjectId, List<ActivityExpense>>();


	/**
	 * Compute and add spread values for an Activity's expenses to the given activity spread.
	 */
	public void calculateActivityExpenseSpreads(final Spread spread, final int activityId,
										 final CalendarFacade calendar, final ActivityStatus status,
										 final Date plannedStart, final Date plannedFinish,
										 final double plannedDuration,
										 final Date actualStart, final Date actualProgressDate,
										 final double actualDuration,
										 final Date remainingStart, final Date remainingFinish,
										 final double remainingDuration,
										 final Date remainingLateStart, final Date remainingLateFinish,
										 final double remainingLateDuration,
										 final double atCompletionDuration,
										 final Date dataDate,
										 final Date suspend, final Date resume) throws PhoenixException
	{
		// find the expenses for this activity
		final List<ActivityExpense> expenseList = ActivityExpenseSpreadCalculator.this.expensesByActivity.get(new ObjectId(activityId));

		if (expenseList == null || expenseList.size() <= 0)
		{
			// the activity has no expenses
			return; // RETURN
		}

		// The loop has no update clause; periodStart is advanced at the bottom of the body, so
		// every path that continues inside must stay within the inner loops.
		for (
			 Date periodStart = spread.getSpreadStart(),
				  spreadEnd = spread.getSpreadEnd();

				periodStart.before(spreadEnd);

		   )
		{

			Date periodEnd;

			// addPeriod is called for every period, even when no expense adds a value to it.
			final int spreadPeriod = spread.addPeriod(periodStart.getTime());

			periodEnd = spread.getNextBucketStart(periodStart,
												 spread.getBucketType());

			// The data date is compared once per period; a data date exactly at periodStart counts
			// as in the period, not before it.
			final boolean periodAfterDataDate = dataDate.before(periodStart);
			final boolean dataDateInPeriod =
				dataDate.compareTo(periodStart) >= 0 && dataDate.before(periodEnd);

			for (final ActivityExpense expense : expenseList)
			{
				final AccrualType accrualType = expense.getAccrualType();

				for (final SpreadFieldDef sfd : this.spreadFields)
				{
					final String expenseFieldName = sfd.getRollupFieldName();
					final int spreadField = spread.findField(sfd.getSpreadFieldName());

					// calendar type passed on to the duration calculation
					int calendarType = 3;

					double totalDuration = 0;
					Date totalStart = null;
					Date totalFinish = null;
					Cost cost = (Cost) expense.getValue(expenseFieldName);
					if (cost == null)
					{
						// TODO log error as this should not have happened.
						continue; // MOVE ON to the next row.
					}

					if (expenseFieldName.equals("PlannedCost"))
					{
						calendarType = 1;
						totalStart = plannedStart;
						totalFinish = plannedFinish;
						totalDuration = plannedDuration;

						// For a baseline that is not budget over planned, the planned field is
						// spread over the actual-then-remaining dates and the at-completion
						// duration instead of the planned ones.
						if (this.baseline && !this.budgetOverPlanned)
						{
							// need to calculate the baseline from actual, remaining and at-completion values.
							totalStart = (actualStart != null ? actualStart : remainingStart);
							totalFinish =
								(remainingFinish != null ? remainingFinish : actualProgressDate);
							totalDuration = atCompletionDuration;

							if (this.atCompletionValues)
							{
								// need to calculate the at-completion cost from actual and remaining.
								double sum = 0;
								final Cost actualCost = (Cost) expense.getValue("ActualCost");
								if (actualCost != null)
								{
									sum += actualCost.doubleValue();
								}

								final Cost remainingCost = (Cost) expense.getValue("RemainingCost");
								if (remainingCost != null)
								{
									sum += remainingCost.doubleValue();
								}

								// At-completion cost is actual plus remaining; a null part counts
								// as 0.
								cost = new Cost(sum);
							}

						}
					}

					else if (expenseFieldName.equals("RemainingCost"))
					{
						calendarType = 2;
						totalStart = remainingStart;
						totalFinish = remainingFinish;
						totalDuration = remainingDuration;
					}

					else if (expenseFieldName.equals("RemainingLateCost"))
					{
						calendarType = 2;
						totalStart = remainingLateStart;
						totalFinish = remainingLateFinish;
						totalDuration = remainingLateDuration;
					}

					else if (expenseFieldName.equals("ActualCost"))
					{
						calendarType = 3;
						totalStart = actualStart;
						totalFinish = actualProgressDate;
						totalDuration = actualDuration;
						// A start-accrued actual cost with no actual start is placed at remaining
						// start. Finish falls back to remaining start only if the progress date is
						// null.
						if (accrualType == AccrualType.START_OF_ACTIVITY && actualStart == null)
						{
							// use Remaining Start as total Start, and as total Finish if that is not set.
							totalStart = remainingStart;
							if (totalFinish == null)
							{
								totalFinish = remainingStart;
							}
						}
						// An end-accrued actual cost always lands at remaining finish when that
						// date exists.
						if (accrualType == AccrualType.END_OF_ACTIVITY &&
							remainingFinish != null)
						{
							if (totalStart == null)
								totalStart = remainingStart;

							// use Remaining finish as total Finish
							totalFinish = remainingFinish;
						}
						// Not started as of the data date: a uniform actual cost is not spread
						// over time but put whole into the data-date period, plus each later
						// period when the spread is cumulative.
						if (actualStart == null || dataDate.before(actualStart))
						{
							// not started as of the data date: a uniform actual cost goes
							// to the period holding the data date (and later periods when cumulative)
							if (accrualType == AccrualType.UNIFORM_OVER_ACTIVITY)
							{
								if (dataDateInPeriod ||
									(periodAfterDataDate && spread.isCumulativeData()))
								{
									spread.addValue(spreadPeriod, spreadField,
												cost.doubleValue());
								}
								continue;
							}
						}
						else if (accrualType == AccrualType.UNIFORM_OVER_ACTIVITY &&
								 actualProgressDate != null &&
								 dataDate.before(actualProgressDate) &&
								 DoubleType.GT(totalDuration, 0.0) &&
								 (dataDateInPeriod || periodAfterDataDate))
						{
							if (dataDateInPeriod)
							{
								if (spread.isCumulativeData())
								{
									spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
									continue;
								}

								// Non-cumulative spread with the data date in this period and the
								// progress date after it.
								final Duration duration =
									ActivityAssignmentDatesUtil.getDuration(calendar, status,
												  periodStart, actualProgressDate,
												  suspend, resume, calendarType);

								if (duration.compareTo(0.0) > 0)
								{
									// Only the part from periodStart up to the progress date is
									// spread here. For example, 2 of 8 days gives 0.25, so a cost
									// of 400 adds 100.
									final double fraction = duration.doubleValue() / totalDuration;

									spread.addValue(spreadPeriod, spreadField,
												cost.doubleValue() * fraction);
								}
							}
							else if (periodAfterDataDate && spread.isCumulativeData())
							{
								spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
							}
							continue;
						}
					}

					// Reached by every field except a not-started uniform actual cost (which skips
					// above) and a uniform actual cost whose data date falls before the progress
					// date in a period on or after the data date. A null start or zero cost adds
					// nothing, and neither does a period that ends on or before the start.
					if (totalStart == null || cost.compareTo(0.0) == 0 ||
						!periodEnd.after(totalStart))
					{
						// We can't calculate this expense's value for this spread period as
						// either:
						//		We don't have a Start date
						//		OR
						// 		the cost as the periodic value for this expense is zero,
						//
						// OR
						//		the periodEnd does not occur after the totalStart
						continue; // MOVE ON to the next expense
					}

					///////////////////////////////////////////
					// ACTIVITY HAS PROGRESSED PAST THIS PERIOD
					///////////////////////////////////////////

					if (!periodStart.before(totalFinish))
					{
						if (spread.isCumulativeData())
						{
							spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
						}
						continue; // MOVE ON
					}

					//// End-of-Activity Accrual
					//
					//

					if (accrualType == AccrualType.END_OF_ACTIVITY)
					{
						// bucket is last period of spread, remaining work ends after last period
						// and spread is non-cumulative. We've spread the entire value in a previous
						// period.
						if (!totalFinish.after(periodStart) || totalFinish.after(periodEnd))
						{
							// For a cumulative spread, only a finish at or before periodStart
							// carries the full cost here; a later finish adds nothing yet. A
							// finish exactly at periodEnd counts as inside this period.
							if (spread.isCumulativeData() && !totalFinish.after(periodStart))
							{
								spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
							}
							// Either the completion is NOT in this period, NOR has the finish
							// passed into this spread period.
							// Move on to the next period - if spread is cumulative, this period
							// bucket has been handled by a previous period.
							continue; // MOVE ON AGAIN.
						}

						// The finish lies in (periodStart, periodEnd], so the whole cost goes to
						// this period.
						spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
						continue; // periodStart is last day before end of activity
					}

					//// Milestone or Start-of-Activity Accrual
					//
					// Spread milestone expenses to start of spread period.
					//

					if (DoubleType.EQ(totalDuration, 0.0) ||
						accrualType == AccrualType.START_OF_ACTIVITY)
					{
						// A start before periodStart belongs to an earlier period and is skipped
						// here, unless the spread is cumulative.
						if (spread.isCumulativeData() || !totalStart.before(periodStart))
						{
							// totalStart is after, or at the start of the spread.
							if (spread.isCumulativeData())
							{
								spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
								continue; // MOVE ON, this has been handled.
							}

							// non-cumulative: the expense is only added in the period
							// in which it starts
							if (totalStart.before(periodEnd))
							{
								// start is within this bucket (on boundary)
								spread.addValue(spreadPeriod, spreadField, cost.doubleValue());
							}
						}
						continue; // MOVE ON
					}

					if (!totalFinish.after(periodStart))
					{
						// TotalFinish occurs before or at the first day of the period
						continue; // MOVE ON to next period
					}

					///////////////////////////////////////
					// SPREAD PERIOD CONTAINS TOTAL FINISH
					// so we can't just spread the rest...
					///////////////////////////////////////

					double fraction;

					Date startDate = periodStart;
					Date endDate = periodEnd;

					// Cumulative spreads measure from totalStart to the end of this period,
					// clipped at finish, so each period holds the running total rather than only
					// its own share.
					if (spread.isCumulativeData())
					{
						startDate = totalStart;
						if (endDate.after(totalFinish))
						{
							endDate = totalFinish;
						}
					}
					else
					{
						if (startDate.before(totalStart))
						{
							startDate = totalStart;
						}
						if (endDate.after(totalFinish))
						{
							// intersection of activity's dates and spread cell should
							// be [startDate, endDate)
							endDate = totalFinish;
						}
					}

					if (startDate.before(endDate))
					{
						final Duration duration;

						duration = ActivityAssignmentDatesUtil.getDuration(calendar, status,
												startDate, endDate,
												suspend, resume, calendarType);

						if (duration.compareTo(0.0) > 0)
						{
							// Example: a duration of 3 out of 10 gives a fraction of 0.3, so a
							// cost of 500 adds 150. totalDuration must be non-zero here, which the
							// zero-duration branch above ensures.
							fraction =
								duration.doubleValue() / totalDuration;

							spread.addValue(spreadPeriod, spreadField,
										cost.doubleValue() * fraction);
						}
					}

				}
			}

			// The next period starts where this one ended, so the periods tile the spread without
			// gaps.
			periodStart = periodEnd;
		}

	}


	/**
	 * Load Activity expenses using the given query and params
	 * @param trans db transaction
	 * @param strIn list of activity ids to load
	 * @param inParams bind parameters for the query
	 * @throws PhoenixException
	 */
	public void loadActivityExpenses(final PTransaction trans,
			   						 final String strIn, final PrmBindParam[] inParams)
				throws PhoenixException, PrmRowSetException
	{
		final StringBuilder buffer = new StringBuilder();
		// strIn is inserted into the SQL as is and must be a list of ids or placeholders that
		// match inParams.
		buffer.append("projcost.task_id IN (");
		buffer.append(strIn);
		buffer.append(") ORDER BY projcost.task_id");

		final ActivityExpense[] expenses =
			ServerDAOFactory.getInstance().getDAO(ActivityExpense.class).load(trans,
										 "ActivityId,AccrualType,PlannedCost,ActualCost,RemainingCost,RemainingLateCost",
										 buffer.toString(), inParams);

		if (expenses != null)
		{
			List<ActivityExpense> list;
			for (final ActivityExpense ae : expenses)
			{
				final ObjectId activityId = ae.getActivityId();

				list = this.expensesByActivity.get(activityId);

				if (list == null)
				{
					list = new ArrayList<ActivityExpense>();
					this.expensesByActivity.put(activityId, list);
				}
				// Expenses are added to any already loaded, so loading the same ids twice
				// duplicates them and doubles their spread.
				list.add(ae);
			}
		}
	}


	public Map<ObjectId, List<ActivityExpense>> getActivityExpenseMap()
	{
		// Returns the live map, not a copy; callers that change it change this calculator.
		return this.expensesByActivity;
	}

	public void setActivityExpenseMap(final Map<ObjectId, List<ActivityExpense>> actExpenseMap)
	{
		final Iterator<Map.Entry<ObjectId, List<ActivityExpense>>> iter = actExpenseMap.entrySet().iterator();
		Map.Entry<ObjectId, List<ActivityExpense>> entry;
		ObjectId key;
		List<ActivityExpense> expenseList;
		List<ActivityExpense> list;

		while (iter.hasNext())
		{
			entry = iter.next();
			key = entry.getKey();
			expenseList = entry.getValue();

			list = this.expensesByActivity.get(key);
			if (list == null)
			{
				list = new ArrayList<ActivityExpense>();
				this.expensesByActivity.put(key, list);
			}

			// Merges into the lists already held, so existing expenses for a key are kept and none
			// are removed.
			list.addAll(expenseList);
		}
	}

}
