package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

/**
 * ProjectResourceRoleSpreadPeriod wrappers the  SpreadPeriod to provide
 * access to the project resource role spread data.
 * <p>
 * See {com.pelsavia.common.value.spread.BaseSpread} for details on how to use
 * this.
 * 
 * @see SpreadPeriod
 * @see ResourceAssignmentSpreadPeriodBase
 *
 */
public interface ProjectResourceRoleSpreadPeriod extends ResourceAssignmentSpreadPeriodBase {

	/**
	 * get the value for at completion cost field
	 * 
	 * @return  PeriodAtCompletionCost
	 * @throws SpreadFieldNotFoundException 
	 */
	public Cost getPeriodAtCompletionCost() throws SpreadFieldNotFoundException ;

	/**
	 * get the value for cumulative PeriodAtCompletionCost field
	 * 
	 * @return  cumulative PeriodAtCompletionCost
	 * @throws SpreadFieldNotFoundException 
	 * @throws SpreadCumulativeDataNotLoadedException 
	 */
	public Cost getCumulativePeriodAtCompletionCost() throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
	
	/**
	 * get the value for PeriodAtCompletionUnits field
	 * 
	 * @return  PeriodAtCompletionUnits
	 * @throws SpreadFieldNotFoundException 
	 * @throws SpreadCumulativeDataNotLoadedException 
	 */
	public Unit getPeriodAtCompletionUnits() throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
	
	/**
	 * get the value for cumulative PeriodAtCompletionUnits field
	 * 
	 * @return  cumulative PeriodAtCompletionUnits
	 * @throws SpreadFieldNotFoundException 
	 * @throws SpreadCumulativeDataNotLoadedException 
	 */
	public Unit getCumulativePeriodAtCompletionUnits() throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
	
	/**
	 * get the value for PeriodActualCost field
	 * 
	 * @return  PeriodActualCost
	 * @throws SpreadFieldNotFoundException 
	 */
	public Cost getPeriodActualCost() throws SpreadFieldNotFoundException;
	
	/**
	 * get the value for cumulative PeriodActualCost field
	 * 
	 * @return  cumulative PeriodActualCost
	 * @throws SpreadFieldNotFoundException 
	 * @throws SpreadCumulativeDataNotLoadedException 
	 */
	public Cost getCumulativePeriodActualCost() throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;
	
	/**
	 * get the value for PeriodActualUnits field
	 * 
	 * @return  PeriodActualUnits
	 * @throws SpreadFieldNotFoundException 
	 */
	public Unit getPeriodActualUnits() throws SpreadFieldNotFoundException;
	
	/**
	 * get the value for cumulative PeriodActualUnits field
	 * 
	 * @return  cumulative PeriodActualUnits
	 * @throws SpreadFieldNotFoundException 
	 * @throws SpreadCumulativeDataNotLoadedException 
	 */
	public Unit getCumulativePeriodActualUnits() throws SpreadFieldNotFoundException,SpreadCumulativeDataNotLoadedException;
	
	/**
	 * get the value for Limit field
	 * 
	 * @return  Limit
	 * @throws SpreadFieldNotFoundException 
	 */
	public Unit getLimit() throws SpreadFieldNotFoundException;
	
	/**
	 * get the value for cumulative Limit field
	 * 
	 * @return  cumulative Limit
	 * @throws SpreadFieldNotFoundException 
	 * @throws SpreadCumulativeDataNotLoadedException 
	 */
	public Unit getCumulativeLimit() throws SpreadFieldNotFoundException, SpreadCumulativeDataNotLoadedException;

}
