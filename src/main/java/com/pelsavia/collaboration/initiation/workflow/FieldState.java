/*
 * Defines six shared field states, each wrapping a digit string from "0" to "5". The private
 * constructor lets no other instances be made. toString gives the digit, and fromString maps a
 * digit back to its shared instance, so states can be compared with ==.
 */
package com.pelsavia.collaboration.initiation.workflow;

import com.pelsavia.PhoenixException;

public class FieldState {
	
	public static final FieldState NEW = new FieldState("0");	
	public static final FieldState STATE_1 = new FieldState("1");
	public static final FieldState STATE_2 = new FieldState("2");
	public static final FieldState STATE_3 = new FieldState("3");
	public static final FieldState STATE_4 = new FieldState("4");
	public static final FieldState STATE_5 = new FieldState("5");
	
	String value;
	
	private FieldState(String argState)
	{
		this.value = argState;	
	}
	
	public String toString()
	{
		return value;
	}
	
	public static FieldState fromString(String argStr)
	throws PhoenixException
	{
		// The match is exact, so " 1" or "01" throws PhoenixException; a null argument throws
		// NullPointerException.
		if (argStr.equals(NEW.toString())){
			return NEW;
		}else if(argStr.equals(STATE_1.toString())){
			return STATE_1;		
		}else if (argStr.equals(STATE_2.toString())){
			return STATE_2;
		}else if(argStr.equals(STATE_3.toString())){
			return STATE_3;		
		}else if(argStr.equals(STATE_4.toString())){
			return STATE_4;		
		}else if (argStr.equals(STATE_5.toString())){
			return STATE_5;
		}else{
			throw new PhoenixException("unrecognized field state: " + argStr);
		}
	}
}
