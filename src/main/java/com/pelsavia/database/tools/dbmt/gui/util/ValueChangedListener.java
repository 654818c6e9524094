package com.pelsavia.database.tools.dbmt.gui.util;

/**
 * Told when the user changes the value of a field.
 */
public interface ValueChangedListener
{
    /**
     * fieldId is the id that the binding was created for.
     */
    void onValueChanged(String fieldId);
}
