package com.pelsavia.infr.admin.common;

import java.math.BigDecimal;

/**
 * <P>
 * Leaf for single float values that have to be included in a specified
 * interval.
 */

public class AdminNodeFloatLeaf extends AdminNodeLeaf {

    static final long serialVersionUID = -7059030014032186236L;

    /** The minimum float value accepted. */
    private float minimum = -Float.MAX_VALUE;

    /** The maximum float value accepted. */
    private float maximum = Float.MAX_VALUE;

    public AdminNodeFloatLeaf() {
    }
 
    public AdminNodeFloatLeaf(String strActualValue) {
        setActualValue(strActualValue);
    }

    /**
     * Set the minimum float value for the editor.
     * @param fMinimum the new minimum
     */
    public void setMinimum(float fMinimum) {
        minimum = fMinimum;
    }

    /**
     * Attempt to parse the string as a float value for the minimum. If we
     * are not sucessful, the lowest float value is used.
     * 
     * @param str the string of the minimum or null.
     */
    public void setMinimum(String str) {
        if (str != null) {
            try {
                setMinimum(Float.parseFloat(str));
                return;
            } catch (NumberFormatException nfe) {/* fail during conversion*/}
        }
        setMinimum(-Float.MAX_VALUE);
    }


    /**
     * Set the maximum float value for the editor.
     * 
     * @param fMaximum the new maximum
     */
    public void setMaximum(float fMaximum) {
        maximum = fMaximum;
    }

    /**
     * Attempt to parse the string as a float value for the maximum. If we
     * are not sucessful, we conclude that the value is MAX_VALUE.
     *
     * @param str the string of the maximum or null.
     */
    public void setMaximum(String str) {
        if (str != null) {
            try {
                setMaximum(Float.parseFloat(str));
                return;
            } catch (NumberFormatException nfe) {/* fail during conversion*/}
        }
        setMaximum(Float.MAX_VALUE);
    }

    public boolean checkInsert(String strCurrent, String strNew)
    {
        if (!super.checkInsert(strCurrent, strNew))
            return false;
        String strTemp = strCurrent + strNew;
        BigDecimal dValue;
        try
        {
            // BigDecimal accepts "1e5" but not "NaN" or "Infinity", and it compares exactly, with
            // no float rounding.
            dValue = new BigDecimal(strTemp);
        }
        catch (NumberFormatException nfe)
        {
            // a lone "-" starts a negative value when negative values are in range
            return strTemp.equals("-") && minimum < 0; // invalid input
        }
        // valueOf(float) widens to double, so a bound such as 0.1f compares as
        // 0.100000001490116..., not 0.1.
        if (dValue.compareTo(BigDecimal.valueOf(maximum)) > 0)
            return false; // greater than maximum
        // A non-negative partial input may still grow to reach the minimum (the "1" of "15" with a
        // minimum of 10), so only a negative one, which can only shrink, is checked here.
        if (dValue.signum() < 0 && dValue.compareTo(BigDecimal.valueOf(minimum)) < 0)
            return false; // lesser than minimum
        return true;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
