/*
 * Handles a flag that takes no value: each use sets the bound boolean field of the target to true,
 * so repeating it changes nothing.
 */
package com.pelsavia.database.common.argsprocessor;

/** Flag that sets a boolean field to true. */
public class BoolDef extends ParameterDef {
    public BoolDef(char name, String fieldName) {
        super(name, fieldName, null);
    }

    public void handle(ArgumentProcessor processor) {
        try {
            m_field.setBoolean(processor.getTarget(), true);
        }
        catch (IllegalAccessException ex) {
            throw new ArgumentErrorException(ex.getMessage());
        }
    }
}
