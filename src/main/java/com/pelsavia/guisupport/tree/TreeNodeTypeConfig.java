package com.pelsavia.guisupport.tree;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

/**
 * Contains configuration information for a specific tree view node
 * 
 *
 */
public class TreeNodeTypeConfig implements Serializable
{

    /**
     * The value is fixed, so incompatible class changes will not be detected at deserialization.
     */
    static final long serialVersionUID = 0L;
    private String name;
    private boolean selectable;
    private boolean movable;
    private boolean expandable;
    private Collection<String> enabledButtons;

    /**
     * Create a new config for a tree view node type
     */
    public TreeNodeTypeConfig()
    {
        // Only this constructor guarantees a non-null button set; the other stores whatever it is
        // given.
        this.enabledButtons = new HashSet<String>();
    }

    /**
     * Create a new tree node type configuration object
     * @param name Name of the node type
     * @param canSelect true if instances of this node type can be selected
     * @param isMovable true if instances of this node type can be moved
     * @param canExpand true if instances of this node type can be expanded
     * @param enabledButtons A collection of button IDs that should be enabled
     */
    public TreeNodeTypeConfig(String name, boolean canSelect,
            boolean isMovable, boolean canExpand, Collection<String> enabledButtons)
    {
        this.name = name;
        this.selectable = canSelect;
        this.movable = isMovable;
        this.expandable = canExpand;
        // Kept by reference: later changes to the caller's collection change this node's enabled
        // buttons, and a null argument makes the button methods throw.
        this.enabledButtons = enabledButtons;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isSelectable()
    {
        return this.selectable;
    }

    public void setSelectable(boolean canSelect)
    {
        this.selectable = canSelect;
    }

    public boolean isMovable()
    {
        return this.movable;
    }

    public void setMovable(boolean isMovable)
    {
        this.movable = isMovable;
    }

    /**
     * Adds a button to the button enabled set for this node type
     * @param button
     */
    public void addButton(final String button)
    {
        // With a List passed in, the same id can be added more than once; a HashSet ignores
        // duplicates.
        this.enabledButtons.add(button);
    }

    /**
     * Gets the set of enabled button IDs for this node type
     * @return enabled button IDs
     */
    public Collection<String> getEnabledButtons()
    {
        return this.enabledButtons;
    }

    /**
     * Checks to see if the passed button id is enabled for this node type
     * @param buttonId
     * @return true if the button is enabled
     */
    public boolean isButtonEnabled(String buttonId)
    {
        return this.enabledButtons.contains(buttonId);
    }

    /**
     * Disables the given set of button IDs for this node type
     * @param idsOfButtonsToDisable
     */
    public void disableButtons(Collection<String> idsOfButtonsToDisable)
    {
        // removeAll drops every occurrence, including duplicates in a List.
        this.enabledButtons.removeAll(idsOfButtonsToDisable);
    }

    /**
     * Enables the given set of button IDs for this node type
     * @param idsOfButtonsToEnable
     */
    public void enableButtons(Collection<String> idsOfButtonsToEnable)
    {
        // Fails if the collection given to the constructor is unmodifiable.
        this.enabledButtons.addAll(idsOfButtonsToEnable);
    }

    public boolean isExpandable()
    {
        return this.expandable;
    }

    public void setExpandable(boolean expandable)
    {
        this.expandable = expandable;
    }

}
