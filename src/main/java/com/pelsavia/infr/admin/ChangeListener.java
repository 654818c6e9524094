package com.pelsavia.infr.admin;

import java.util.Collection;

/**
 * The interface for listeners on configuration changes.
 */
public interface ChangeListener extends SettingsListener {
    
	// Update flags:
    public static final int UPDATE_FLAG_1 = 1;

    /**
     * The flag values are distinct small ints passed as updateType.
     */
    public static final int UPDATE_FLAG_2 = 2;

    public static final int UPDATE_FLAG_3 = 3;
 
    /**
     * Called if there has been a change at the specified path.
     * 
     * @param path The path that has changed.
     * @param updateType The type of change that has been made.
     *  
     * @see #UPDATE_FLAG_1
     * @see #UPDATE_FLAG_2
     * @see #UPDATE_FLAG_3 
     */    
    public void updated(String path, int updateType);  

    /**
     * Called if there has been a change at the specified path, together
     * with an index and the names of the changed fields.
     * 
     * @param path The path that has changed.
     * @param updateType The type of change that has been made.
     * @param singleIndex The index of the changed field.
     * @param updatedNames The name(s) of the fields that have been changed.
     *  
     * @see #UPDATE_FLAG_1
     * @see #UPDATE_FLAG_2
     * @see #UPDATE_FLAG_3 
     */
    public void updated(String path, int updateType, int singleIndex, 
        Collection<String> updatedNames);    
}
