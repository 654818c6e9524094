package com.pelsavia.pvapplets.common.preferences;

import java.io.Serializable;
import java.util.Map;

import javax.swing.JPanel;

/** 
 * <b>Description: </b> Sections of the preferences are divided into a series of Tabs.
 */
public interface PreferenceTab
{
    /**
     * Answers the title of this preference tab.
     * 
     * @return The localized title of this tab.
     */
    public String getTitle();
    
    /**
     * Answers the gui panel that this preference tab will display.
     * 
     * @return the gui panel.
     */
    public JPanel getPanel();
    
    /**
     * Checks to see whether the changes that were made in this preference
     * tab are valid
     * 
     * @return true if valid.
     */
    public boolean validateChanges();
    
    /**
     * Answers the changed properties of this tab.  If no property has changed,
     * then the map should be empty.  If any property has changed, add it to
     * the map.
     * 
     * @return the changed property map.
     */
    public Map<String, ? extends Serializable> getChangedProperties();
}
