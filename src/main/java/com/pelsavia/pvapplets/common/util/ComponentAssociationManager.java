package com.pelsavia.pvapplets.common.util;

import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * Manages components that have associations that have to be maintained.
 * 
 * <b>CAUTION: </b> Owners should call clear() when they are disposed so that
 * the associated components are released.
 */
public class ComponentAssociationManager
{
    /**
     * A key may be an Action or any other object; each key maps to a set, so adding the same
     * component twice stores it only once.
     */
    HashMap<Object, Set<Component>> componentsByKey = new HashMap<Object, Set<Component>>();

    /**
     * Set the enabled property of an association.
     * @param key The key for the association.
     * @param enabled The enabled property to set.
     */
    public void setEnabled(Object key,
        boolean enabled)
    {
        // Actions are toggled directly rather than through their components. Setting the opposite
        // value first forces a property change to fire even when the value is already the same.
        if (key instanceof Action)
        {
            ((Action) key).setEnabled(!enabled); // force internal update
            ((Action) key).setEnabled(enabled); // real update
        }
        else
        {
            Set<Component> assocComponent = componentsByKey.get(key);
            // An unknown key does nothing.
            if (assocComponent == null)
            {
                return;
            }
            for (Iterator<Component> it = assocComponent.iterator(); it.hasNext();)
            {
                Component component = it.next();
                component.setEnabled(enabled);
            }
        }
    }

    /**
     * Set the selected property of an association.
     * @param key The key for the association.
     * @param selected True to set the association to selected.
     */
    public void setSelected(Object key,
        boolean selected)
    {
        Set<Component> assocComponent = componentsByKey.get(key);
        if (assocComponent == null)
        {
            return;
        }
        for (Iterator<Component> it = assocComponent.iterator(); it.hasNext();)
        {
            Component component = it.next();
            if (component instanceof AbstractButton)
            {
                // Only buttons take part, and setSelected is skipped when the state already
                // matches, so no redundant events fire.
                if (((AbstractButton) component).isSelected() != selected)
                {
                    ((AbstractButton) component).setSelected(selected);
                }
            }
        }
    }

    /**
     * Add a component to association.
     * @param key The key for the association.
     * @param component The component to add to the association.
     */
    public void addComponent(Object key,
        Component component)
    {
        Set<Component> assocComponent = componentsByKey.get(key);
        if (assocComponent == null)
        {
            assocComponent = new HashSet<Component>();
            componentsByKey.put(key, assocComponent);
        }
        assocComponent.add(component);
    }

    /**
     * Removes the components associated with the given key.
     * @param key The key for the association.
     */
    public void removeComponents(Object key)
    {
        // Only the mapping is dropped; the components keep their current enabled and selected
        // state.
        componentsByKey.remove(key);
    }

    /**
     * Clears the association manager of all components and the associations.
     */
    public void clear()
    {
        componentsByKey.clear();
    }
}
