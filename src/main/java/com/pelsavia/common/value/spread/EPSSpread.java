package com.pelsavia.common.value.spread;

/**
 * EPSSpread wrapps the SpreadData to provide access to the EPS spread data.
 * <p>
 * All the spread access APIs are provided by the super class
 * com.pelsavia.common.value.spread.ProjectSpread.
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
 */
public class EPSSpread extends ProjectSpread {
	/**
	 * Adds nothing to ProjectSpread. Every field and period comes from the project spread.
	 */
	static final long serialVersionUID = -2418876310322688849L;

	/**
	 * Constructor
	 * 
	 * @param spreadData
	 *            the underlying data storage
	 */
	public EPSSpread(SpreadData spreadData) {
		super(spreadData);
	}
}
