/*
 * Provides a fixed set of three date-check outcomes, each holding an index into a message table
 * that is filled from the localizer once, when the class is initialized.
 */
package com.pelsavia.pvapplets.rsrcplanning.helper;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;

public final class DateErrorTypes
{
    private int m_iErrorTypeNum = 0;

    private static final String[] MESSAGES = new String[3];

    /**
     * Runs before the constants below are built, because static initializers execute in textual
     * order; the localizer must already be reachable at that point.
     */
    static
    {
        MESSAGES[0] = null; //Means no date correction needed, date is valid.
        MESSAGES[1] = RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString ("err.dateoutofrange");
        MESSAGES[2] = RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString ("err.enddatelessthanstart");
    }

    public static final DateErrorTypes VALID_DATE = new DateErrorTypes(0);
    public static final DateErrorTypes OUT_OF_GRID_RANGE = new DateErrorTypes(1);
    public static final DateErrorTypes ASSIGN_FINISH_BEF_START = new DateErrorTypes(2);


    private DateErrorTypes(int iErrorType)
    {
        m_iErrorTypeNum = iErrorType;
    }

    public String getErrorMessage()
    {
        // Returns null for VALID_DATE, so a caller can treat a null message as no error.
        return MESSAGES[m_iErrorTypeNum];
    }

    public int getErrorNumber()
    {
        return m_iErrorTypeNum;
    }

    /**
     * Instances compare by error number alone, which matches hashCode.
     */
    public boolean equals(Object p_anotherType)
    {
        if(p_anotherType != null && p_anotherType instanceof DateErrorTypes)
        {
            return ((DateErrorTypes)p_anotherType).getErrorNumber() == m_iErrorTypeNum;
        }

        return false;
    }

    public int hashCode()
    {
        return m_iErrorTypeNum;
    }

    public String toString()
    {
        return MESSAGES[m_iErrorTypeNum];
    }
}
