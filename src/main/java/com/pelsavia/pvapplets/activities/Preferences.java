package com.pelsavia.pvapplets.activities;

import java.util.List;

/**
 * Preferences used by the different dialogs as well as any needed settings for
 * the errors panel.
 * 
 */
public interface Preferences {

    /**
     * @return the preference names
     */
    public abstract List<String> getNames();

    /**
     * @param name the name of the preference
     * @return the value
     */
    public abstract Object getValue(final String name);

    /**
     * @param name the preference name
     * @param value the preference value
     */
    public abstract void setValue(final String name, final Object value);
}
