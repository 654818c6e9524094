package com.pelsavia.common.value.spread;

/**
 * ProjectSpread wrapps the SpreadData to provide access to the project spread
 * data.
 * <p>
 * All the spread access APIs are provided by the super class
 * com.pelsavia.common.value.spread.WBSSpread.
 * <p>
 * See {com.pelsavia.common.value.spread.BaseSpread} for details on how to use
 * this class.
 * 
 * @see BaseSpread
 * @see BaseSpreadPeriod
 * @see WBSSpread
 * @see WBSSpreadPeriod
 * @see WBSRoleSpread
 * @see WBSResourceSpread
 * @see WBSResourceRoleSpread
 * @see ProjectResourceSpread
 * @see ProjectRoleSpread
 * @see ProjectResourceRoleSpread
 */
public class ProjectSpread extends WBSSpread {
	/**
	 * Adds nothing to WBSSpread. The project spread reads the same fields as the WBS spread.
	 */
	static final long serialVersionUID = -6309828051417462930L;

	/**
	 * Constructor
	 * 
	 * @param spreadData
	 *            the underlying data storage
	 */
	public ProjectSpread(SpreadData spreadData) {
		super(spreadData);
	}
}
