package com.pelsavia.common.value.spread;

/**
 * EPSSpreadPeriod wrapps the SpreadPeriod to provide access to the EPS spread
 * data.
 * <p>
 * All the spread access APIs are provided by the super interface
 * com.pelsavia.common.value.spread.ProjectSpreadPeriod.
 * <p>
 * See {com.pelsavia.common.value.spread.BaseSpread} for details on how to use
 * this.
 * 
 * @see BaseSpread
 * @see BaseSpreadPeriod
 * @see WBSSpread
 * @see WBSSpreadPeriod
 * @see WBSRoleSpread
 * @see WBSResourceSpread
 * @see WBSResourceRoleSpread
 * @see ProjectSpread
 * @see ProjectSpreadPeriod
 * @see ProjectResourceSpread
 * @see ProjectRoleSpread
 * @see ProjectResourceRoleSpread
 * @see ProjectResourceRoleSpreadPeriod
 * @see EPSSpread
 */
public interface EPSSpreadPeriod extends ProjectSpreadPeriod {
	/*
	 * No need to place any defs, EPS doesn't have any new data other than the
	 * project and Resource/role data
	 */
}
