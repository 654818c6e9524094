package com.pelsavia.common.value.spread;

/**
 * Exceptions of this type thrown by the Spread object at runtime when illegal
 * bucket range values are added to the collection.
 *
 */
public class SpreadOutOfRangeException extends SpreadException {

	private static final long serialVersionUID = 8860877242572997015L;

	/**
	 * Thrown when a bucket range value added to the spread is not allowed.
	 */
	public SpreadOutOfRangeException(String strMessage)
	{
		super(strMessage);
	}
}
