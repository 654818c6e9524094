package com.pelsavia.guisupport.tree;

import java.io.Serializable;

/**
 * Configuration information for a TreeView edit button
 * 
 *
 */
public class TreeViewEditButtonConfig implements Serializable
{

    /**
     * Fixed at 0, like the other config classes in this package.
     */
    static final long serialVersionUID = 0L;

    private String name;
    private String callback;
    private String labelKey;
    private String icon;

    /**
     *  Creates a new TreeViewEditButtonConfig object with no initial information
     */
    public TreeViewEditButtonConfig()
    {

    }

    /**
     * Create a new tree view edit button configuration from the given information
     * @param name
     * @param iconName
     * @param callbackName
     * @param labelKey
     */
    public TreeViewEditButtonConfig(String name, String iconName, String callbackName, String labelKey)
    {
        this.name = name;
        this.icon = iconName;
        this.callback = callbackName;
        this.labelKey = labelKey;
    }

    public String getName()
    {
        return this.name;
    }

    public String getCallback()
    {
        return this.callback;
    }

    public String getLabelKey()
    {
        return this.labelKey;
    }
    
    public String getIcon()
    {
        return this.icon;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }
    
    public void setCallback(String callback)
    {
        this.callback = callback;
    }

    public void setLabelKey(String labelKey)
    {
        this.labelKey = labelKey;
    }
}
