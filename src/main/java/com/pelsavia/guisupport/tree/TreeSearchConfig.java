package com.pelsavia.guisupport.tree;

import java.io.Serializable;

/**
 * Configuration information for a Search config that can be used
 * by a View
 * 
 *
 */
public class TreeSearchConfig implements Serializable
{

    private static final long serialVersionUID = 8727362376274118407L;
    private String fieldName;
    private String labelKey;
    /**
     * Defaults to false when the no-arg constructor is used.
     */
    private boolean expandable;
    private String objectType;
    private String name;

    /**
     * Create a new tree search configuration object that defaults to 
     * an unexpandable node type.
     */
    public TreeSearchConfig()
    {
    }

    /**
     * Create a new tree search configuration object.
     * @param configName name of the search config. The name MUST be unique
     * for the context of a tree view. For example, for of 2 different tree views could have the same association, 
     * say WBS&rarr;Activity. And if that is the case, then each of those associations must have
     * a different name.
     * @param fieldName Name of the field on the object type to search
     * @param fieldLabelKey Name of the label key to associate with the field. The label is displayed on the 
     * tree toolbar. This label helps to associate the appropriate search field to display information.
     * @param objectType name of the object to search
     * @param expandable false if this search type will define the leaf level tree and true if the search type will become the branch nodes in the tree 
     */
    public TreeSearchConfig(String configName, String fieldName, String fieldLabelKey, String objectType, boolean expandable)
    {
        // The name is the key under which TreeViewConfig stores this search config, so two configs
        // with the same name replace each other.
        this.name = configName;
        this.fieldName = fieldName;
        this.labelKey = fieldLabelKey;
        this.objectType = objectType;
        this.expandable = expandable;
    }

    public String getLabelKey()
    {
        return this.labelKey;
    }

    public void setLabelKey(String key)
    {
        this.labelKey = key;
    }

    public String getFieldName()
    {
        return this.fieldName;
    }

    public void setFieldName(String name)
    {
        this.fieldName = name;
    }

    public String getObjectType()
    {
        return this.objectType;
    }

    public void setObjectType(String type)
    {
        this.objectType = type;
    }

    public boolean isExpandable()
    {
        return this.expandable;
    }

    public void setExpandable(boolean expandable)
    {
        this.expandable = expandable;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
