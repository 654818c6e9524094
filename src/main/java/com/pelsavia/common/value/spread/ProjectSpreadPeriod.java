package com.pelsavia.common.value.spread;

/**
 * ProjectSpreadPeriod wrapps the SpreadPeriod to provide access to the project
 * spread data.
 * <p>
 * All the spread access APIs are provided by the super interface
 * com.pelsavia.common.value.spread.WBSSpreadPeriod.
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
 * @see ProjectResourceSpread
 * @see ProjectRoleSpread
 * @see ProjectResourceRoleSpread
 * @see ProjectResourceRoleSpreadPeriod
 */
public interface ProjectSpreadPeriod extends WBSSpreadPeriod {
	/*
	 * No need to place any defs, Project and WBS don't have any new data, other
	 * than the resource/ role and its own.
	 */
}
