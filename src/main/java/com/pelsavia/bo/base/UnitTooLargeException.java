package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
* UnitTooLargeException is thrown if a calculation of quantity per unit or unit per quantity results in value of unit larger than the max limit .
*
*/
public class UnitTooLargeException extends PhoenixException {
	
	/**
	 * Kept fixed so serialized instances stay readable after the class changes.
	 */
	static final long serialVersionUID = -3139920766765950920L;
	
	
    public UnitTooLargeException(String msg) {
		super(msg);
	}
}
