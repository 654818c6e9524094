package com.pelsavia.common.value.spread;

/**
 * Exceptions of this type thrown by the Spread object when a logical request is made
 * to add/retrieve a value for a field that is not supported by the Spread.
 *
 */
public class SpreadFieldNotFoundException extends SpreadException {

	private static final long serialVersionUID = 3276389473114623761L;

	/**
	 * Thrown when a field name is not among the unit or cost fields the spread supports.
	 */
	public SpreadFieldNotFoundException(String strMessage)
	{
		super(strMessage);
	}
}
