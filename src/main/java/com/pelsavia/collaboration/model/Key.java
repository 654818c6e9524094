/*
 * Wraps a string as an identifying key. Equality and hash code follow the wrapped string, and only
 * code in the same package can construct one.
 */
package com.pelsavia.collaboration.model;

public class Key
{
	private String value;

	@Override
	public String toString()
	{
		return value;
	}

	Key(String _key)
	{
		value = _key;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if ( (other == null) || !(other instanceof Key) )
		{
			return false;
		}
		
		if (((Key) other).value.equals(value))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public int hashCode()
	{
		return value.hashCode();
	}
}
