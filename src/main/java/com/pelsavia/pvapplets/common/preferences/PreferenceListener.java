package com.pelsavia.pvapplets.common.preferences;

import java.io.Serializable;
import java.util.Map;

/** 
 * <b>Description: </b> A PreferenceListener gets notified when the "okay" button is hit.
 * Any listeners added receive a map of the changed preferences.
 */
public interface PreferenceListener
{
    /**
     * This method is what gets called when the user hits the "okay" button
     * @param preferences The list of changed preferences.
     */
    public void preferenceChanged(Map<String, Serializable> preferences);
}
