/*
 * Wraps one Projwbs record as an item group that can be expanded but not selected. Its name is the
 * display value and the only search term. Its project id is the identity used by equals, hashCode
 * and compareTo. Child items are fetched lazily on the first loadChildren call through
 * ProjwbsHierarchyDataLoader, using the properties of the shared ActivityCodesContext, and are
 * then cached in m_children. The icon is also built lazily and cached.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.common.actvcodes.ProjectItem;
import com.pelsavia.pvapplets.common.actvcodes.data.ProjwbsHierarchyDataLoader;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

/**
 * Implementation of ItemGroup interface used to represent WBS levels that
 * contains multiple projects
 */
public class EPSItemGroup implements ItemGroup {

    /** Must be here, as we get a warning without it. */
    private static final long serialVersionUID = 3872398345050109823L;

    /**
     * The wrapped Projwbs business object.
     */
    protected final Projwbs m_projwbs;

    /**
     * The icon displayed for this item.
     */
    protected Icon m_icon;

    /**
     * The RemoteDataStore that stores all projects.
     */
    protected final RemoteDataStore m_store;

    /**
     * The child items.
     */
    protected List<Item> m_children;

    /**
     * Constructor for this class
     * 
     */
    public EPSItemGroup(Projwbs projwbs, RemoteDataStore store) {
        m_projwbs = projwbs;
        m_store = store;
    }

    /**
     * Constructor for this class
     * 
     */
    public EPSItemGroup(Projwbs projwbs) {
        // Creates a group with a null store, which is how nested groups are built in loadChildren.
        this(projwbs, null);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.Item#getDisplayValue()
     */
    public String getDisplayValue() {
        try {
            return m_projwbs.getRawString(ProjwbsDef.FLD_Name);
        } catch (PhoenixException pe) {
            // A failed read yields an empty name, so the display value and search terms never
            // throw.
            return "";
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.Item#getIcon()
     */
    public Icon getIcon() {
        try {
            if (m_icon == null) {
                // The icon is built once and reused. An exception is swallowed and leaves m_icon
                // null, so the next call tries again.
                m_icon = ImageIconFactory.getInstance().getImageIcon(
                        IconFactory.getInstance().getProjwbsIcon(m_projwbs));
            }
        } catch (Exception e) {

        }

        return m_icon;
    }

    /**
     * Sets the icon.
     * 
     * @param icon
     *            the icon
     */
    public void setIcon(Icon icon) {
        // Replaces the cached icon. Passing null makes getIcon rebuild it on the next call.
        m_icon = icon;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.Item#getSearchTerms()
     */
    public String[] getSearchTerms() {
        return new String[] { getDisplayValue() };
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.Item#getIdentifier()
     */
    public String getIdentifier() {
        try {
            return m_projwbs.getProjectId();
        } catch (PhoenixException pe) {
            // Returns an empty identifier when the project id cannot be read.
            return "";
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.Item#getProperties()
     */
    public Map<String, Serializable> getProperties() {
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.Item#isSelectable()
     */
    public boolean isSelectable() {
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // hashCode and equals both derive from the identifier, so the two stay consistent. An
        // instance of any other type is never equal.
        return getIdentifier().hashCode();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object item) {
        if (!(item instanceof EPSItemGroup)) {
            return false;
        }

        return getIdentifier().equals(((EPSItemGroup) item).getIdentifier());
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Item item) {
        // Compares against any Item by identifier string order, so for example "10" sorts before
        // "9".
        return getIdentifier().compareTo(item.getIdentifier());
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.pelsavia.guisupport.common.ItemGroup#loadChildren()
     */
    public List<Item> loadChildren() {
        try {
            // Loading happens only while the list is null. Later calls return the cached list even
            // if it is empty.
            if (m_children == null) {
                m_children = new ArrayList<Item>();

                String wbsId = this.m_projwbs.getWbsId();

                // Requires ActivityCodesContext to be initialized, because its properties drive
                // the data request.
                Set<Projwbs> projwbss = (Set<Projwbs>) (Set) ProjwbsHierarchyDataLoader
                        .getInstance().getProjwbsDataStore(wbsId,
                                ActivityCodesContext.getInstance()
                                        .getProperties()).getBusinessObjects(
                                Projwbs.class);

                Iterator itr = projwbss.iterator();
                while (itr.hasNext()) {
                    Projwbs pr = (Projwbs) itr.next();

                    // Keeps only the direct children of this WBS level and ignores every other
                    // record in the returned set.
                    if (pr.getParentWbsId().equals(m_projwbs.getWbsId())) {
                        // A flag of "Y" (any case) becomes a project item and "N" becomes a nested
                        // EPS group. Records with any other flag value are skipped.
                        if ("Y".equalsIgnoreCase(pr.getProjectProjectFlag())) {
                            m_children.add(new ProjectItem(pr));
                        } else if ("N".equalsIgnoreCase(pr
                                .getProjectProjectFlag())) {
                            ((List) m_children).add(new EPSItemGroup(pr));
                        }
                    }
                }
            }
        } catch (PhoenixException e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        // Returns the cached list itself, so any change a caller makes to it changes this group's
        // children.
        return m_children;
    }

    /**
     * Adds a child item.
     * 
     * @param item
     *            the item to add
     */
    public void addChildItem(Item item) {
        // If this runs before loadChildren, the list is no longer null, and loadChildren then
        // returns only the added items without loading anything.
        if (m_children == null) {
            m_children = new ArrayList<Item>();
        }

        m_children.add(item);
    }
}
