/*
 * Parses an option's value as a float and stores it in the target's field, which processArgs binds
 * before any handle call. Text that does not parse, or values outside the range, raise
 * ArgumentErrorException.
 */
package com.pelsavia.database.common.argsprocessor;

/** Option whose value is stored in a float field, within inclusive bounds. */
public class FloatDef extends ParameterDef {
    private final float m_min;
    private final float m_max;

    public FloatDef(char name, String fieldName, float min, float max) {
        super(name, fieldName, null);
        m_min = min;
        m_max = max;
    }

    public void handle(ArgumentProcessor processor) {
        String text = processor.getParameter(m_char);
        try {
            float value = Float.parseFloat(text);
            // Both bounds are inclusive: with bounds 0 and 1, "1" is stored while "1.5" is
            // rejected.
            if (value < m_min || value > m_max)
                throw new ArgumentErrorException("Value " + value + " of " + getAbbreviation() + " out of range " + m_min + ".." + m_max);
            m_field.setFloat(processor.getTarget(), value);
        }
        catch (NumberFormatException ex) {
            throw new ArgumentErrorException("Bad number '" + text + "' for " + getAbbreviation());
        }
        catch (IllegalAccessException ex) {
            throw new ArgumentErrorException(ex.getMessage());
        }
    }
}
