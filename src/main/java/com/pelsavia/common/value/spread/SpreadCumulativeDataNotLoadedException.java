package com.pelsavia.common.value.spread;

/**
 * Exceptions of this type thrown by the Spread object when a logical request is Made
 * to retrieve spread data and the Spread data is not loaded.
 *
 */
public class SpreadCumulativeDataNotLoadedException extends SpreadException {

	private static final long serialVersionUID = -6833739073734389759L;

	/**
	 * Thrown when cumulative spread values are requested but have not been loaded.
	 */
	public SpreadCumulativeDataNotLoadedException(String strMessage)
	{
		super(strMessage);
	}
}
