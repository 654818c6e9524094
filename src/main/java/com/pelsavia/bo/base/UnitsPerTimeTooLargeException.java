package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
 * UnitsPerTimeTooLargeException is thrown if a calculation of quantity per time or time perquantity results in value of units per time larger than the max limit .
 *
 */
public class UnitsPerTimeTooLargeException extends PhoenixException {
	
	static final long serialVersionUID = -3139920766765950920L;
	
	
    /**
     * The message should say which value exceeded the units-per-time limit.
     */
    public UnitsPerTimeTooLargeException(String msg) {
		super(msg);
	}
}
