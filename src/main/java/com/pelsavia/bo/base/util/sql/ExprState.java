/*
 * Holds one int state code, which stays OK until setState changes it; toString names the three
 * defined codes.
 */
package com.pelsavia.bo.base.util.sql;

public class ExprState
{
    public static final int OK                 = 0x00;
    public static final int NONDETERMINISTIC   = 0x01;
    public static final int EMPTY              = 0x02;

    private int m_state = OK;

    public String toString()
    {
		switch( m_state )
		{
			case OK:
				return "OK";
			case NONDETERMINISTIC:
				return "Non-Deterministic";
			case EMPTY:
				return "Empty";

		}

		// Any other code, such as 3, prints as Unknown.
		return "Unknown";
    }


    public void setState(int state)
    {
		m_state = state;

    }



    public int getState()
    {
		return m_state;
    }

}
