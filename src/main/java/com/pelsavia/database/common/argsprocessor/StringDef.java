/*
 * Stores an option's value text in the target's bound String field; the value is the rest of the
 * flag's argument or the next argument.
 */
package com.pelsavia.database.common.argsprocessor;

/** Option whose value is stored in a String field. */
public class StringDef extends ParameterDef {
    public StringDef(char name, String fieldName) {
        super(name, fieldName, null);
    }

    public void handle(ArgumentProcessor processor) {
        try {
            m_field.set(processor.getTarget(), processor.getParameter(m_char));
        }
        catch (IllegalAccessException ex) {
            throw new ArgumentErrorException(ex.getMessage());
        }
    }
}
