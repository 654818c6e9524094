/*
 * Holds an integer setting as text, with bounds given as ints or strings. checkInsert checks typed
 * input against the maximum's digit count, and setUserReadableValue clamps the final value into
 * the range. When the maximum has ten digits, text too large for an int but valid as a long is
 * accepted and stored as the maximum.
 */
package com.pelsavia.infr.admin.common;

public class AdminNodeIntegerLeaf extends AdminNodeLeaf {

    static final long serialVersionUID = 4657833742657361886L;

    private int minimum;
    private int maximum;
    /**
     * Digit count of maximum, set by setMaximum; it stays 0 until setMaximum is first called.
     */
    private int maxDigits;

    public AdminNodeIntegerLeaf() {
    }

    public AdminNodeIntegerLeaf(String strActualValue) {
        setActualValue(strActualValue);
    }

    public void setMinimum(int iMinimum) {
        minimum = iMinimum;
    }

    /**
     * A null or unparsable string leaves the lower bound open at Integer.MIN_VALUE.
     */
    public void setMinimum(String str) {
        if (str != null) {
            try {
                setMinimum(Integer.parseInt(str));
                return;
            } catch (NumberFormatException nfe) {
            }
        }

        setMinimum(Integer.MIN_VALUE);
    }

    public void setMaximum(int iMaximum) {
        maximum = iMaximum;
        maxDigits = Integer.toString(maximum).length();
    }

    /**
     * MAX_INT in any case, null and unparsable text all give Integer.MAX_VALUE.
     */
    public void setMaximum(String str) {
        if (str != null) {
            if (str.compareToIgnoreCase("MAX_INT") == 0) {
                setMaximum(Integer.MAX_VALUE);
                return;
            }

            try {
                setMaximum(Integer.parseInt(str));
                return;
            } catch (NumberFormatException nfe) {
            }
        }

        setMaximum(Integer.MAX_VALUE);
    }

    @Override
    public boolean checkInsert(String strCurrent, String strNew) {

        if (!super.checkInsert(strCurrent, strNew)) {
            return false;
        }

        // Tests the text as it would read after the insert. With maximum 500 (three digits), 49
        // plus 9 passes, while 499 plus 9 fails on length.
        String strTemp = (strCurrent + strNew);

        int iValue = 0;
        try {
            iValue = Integer.parseInt(strTemp);
        } catch (NumberFormatException nfe) {
            // Text that overflows an int is accepted only if it is ten characters long, the
            // maximum has ten digits, and it parses as a long.
            if ((maxDigits == 10) && (strTemp.length() == maxDigits)
                    && (checkLongRange(strTemp) != -1)) {
                return true;
            } else {
                return false;
            }
        }

        if (maxDigits != 0) {
            return (strTemp.length() <= maxDigits);
        }
        // Reached only when setMaximum was never called, so the value is compared with maximum
        // directly.
        return (iValue <= maximum);
    }

    // Returns the maximum if the text is a valid long, otherwise -1
    private int checkLongRange(String strTemp) {
        if (maxDigits != 10) {
            return -1;
        }

        try {
            Long.parseLong(strTemp);
            return maximum;
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void setUserReadableValue(String strValue) {
        int iValue = 0;
        // Empty text stores the minimum.
        if (strValue.length() == 0) {
            iValue = minimum;
        } else {
            try {
                iValue = Integer.parseInt(strValue);
            } catch (NumberFormatException nfe) {
                // With maximum Integer.MAX_VALUE, 3000000000 fails as an int but parses as a long,
                // so checkLongRange returns the maximum and 2147483647 is stored.
                if (maxDigits == 10) {
                    iValue = checkLongRange(strValue);
                    if (iValue != -1) {
                        iValue = Math.max(iValue, minimum);
                        iValue = Math.min(iValue, maximum);
                        setActualValue(String.valueOf(iValue));
                        return;
                    }
                }
                // Unparsable text leaves the actual value unchanged.
                System.out.println("Invalid string for Integer node: "
                        + strValue);
                return;
            }
            iValue = Math.max(iValue, minimum);
            iValue = Math.min(iValue, maximum);
        }
        setActualValue(String.valueOf(iValue));
    }
}
