package com.pelsavia.bo.base.util.sql;

/**
 * A class to track the state of Determinism.
 */
public class DeterminismState
{
	private int state = 0;


	public String toString()
	{
		switch(state)
		{
			case 2: return "Empty";
			case 1: return "Non-Deterministic";
			case 0: return "OK";
		}
		return "Unknown";
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public int getState()
	{
		return state;
	}
}
