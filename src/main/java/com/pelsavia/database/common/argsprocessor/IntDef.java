/*
 * Parses an option's value as an int and stores it in the target's field, which processArgs binds
 * before any handle call. Text that does not parse, or values outside the range, raise
 * ArgumentErrorException.
 */
package com.pelsavia.database.common.argsprocessor;

/** Option whose value is stored in an int field, within inclusive bounds. */
public class IntDef extends ParameterDef {
    private final int m_min;
    private final int m_max;

    public IntDef(char name, String fieldName, int min, int max) {
        super(name, fieldName, null);
        m_min = min;
        m_max = max;
    }

    public void handle(ArgumentProcessor processor) {
        String text = processor.getParameter(m_char);
        try {
            // Integer.parseInt rejects text such as "3.0" and numbers beyond int range, and both
            // are reported as a bad number.
            int value = Integer.parseInt(text);
            if (value < m_min || value > m_max)
                throw new ArgumentErrorException("Value " + value + " of " + getAbbreviation() + " out of range " + m_min + ".." + m_max);
            m_field.setInt(processor.getTarget(), value);
        }
        catch (NumberFormatException ex) {
            throw new ArgumentErrorException("Bad number '" + text + "' for " + getAbbreviation());
        }
        catch (IllegalAccessException ex) {
            throw new ArgumentErrorException(ex.getMessage());
        }
    }
}
