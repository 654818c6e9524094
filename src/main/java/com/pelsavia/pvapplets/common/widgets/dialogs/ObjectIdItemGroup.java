/*
 * Presents a business object as a tree node whose children are the objects whose parent field
 * equals this node's id field. When a preloaded set of objects is given, every level filters that
 * same set. When the set is null, each expansion asks the pick dialog's loadBOWithParent for the
 * children and passes null down, so sub-nodes load on demand as well. The constructor fills a
 * properties map keyed by field name with the short value, description and sequence value.
 * Ordering and equality compare the sequence field as an integer, and hashing uses the raw
 * sequence value.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

public class ObjectIdItemGroup implements ItemGroup
{
    /**
     * Serial UID.
     */
    private static final long serialVersionUID = 4549451461971972723L;

    /**
     * Pick dialog parent
     */
    protected final PickDialog pickDialog;

    /**
     * Collection of BO objects to be evaluated.
     */
    protected Set<? extends BusinessObject> m_bos;

    /**
     * Business Object associated with this item
     */
    protected BusinessObject m_bo;

    /* names of fields */
    protected String m_idField;
    protected String m_parentField;
    protected String m_shortValueField;
    protected String m_valueField;
    protected String[] m_loadBOFields;
    protected String m_seqField;
    protected String m_auxFilter;

    protected Icon m_icon;

    /**
     * Properties for this item
     */
    protected Map<String, Serializable> m_properties;

    /**
     * Constructor
     * 
     * @param pickDialog
     * @param bos
     * @param bo
     * @param idField
     * @param parentField
     * @param shortValueField
     * @param valueField
     * @param loadFields
     * @param seqField
     * @param auxFilter
     */
    public ObjectIdItemGroup(PickDialog pickDialog, Set<? extends BusinessObject> bos,
            BusinessObject bo, String idField, String parentField,
            String shortValueField, String valueField,
            String[] loadFields, String seqField, String auxFilter)
    {

        this.pickDialog = pickDialog;
        try
        {
            m_bos = bos;
            m_bo = bo;
            m_idField = idField;
            m_parentField = parentField;
            // An empty parent field name is stored as null, meaning no parent field was given.
            if (m_parentField.length() == 0)
            {
                m_parentField = null;
            }
            m_shortValueField = shortValueField;
            m_valueField = valueField;
            m_loadBOFields = loadFields;
            m_seqField = seqField;
            m_auxFilter = auxFilter;

            // Each property is added only when its field name is non-empty, so the map holds
            // between zero and three entries.
            m_properties = new HashMap<String, Serializable>();
            if (m_shortValueField != null && m_shortValueField.length() > 0)
            {
                m_properties.put(m_shortValueField, getShortNameValue());
            }
            if (m_valueField != null && m_valueField.length() > 0)
            {
                m_properties.put(m_valueField, getDescriptionValue());
            }
            if (m_seqField != null && m_seqField.length() > 0)
            {
                m_properties.put(m_seqField, bo.getRawString(m_seqField));
            }

            setIcon();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public List<Item> loadChildren()
    {
        List<Item> children = new ArrayList<Item>();
        try
        {
            // Records whether the children came from a fresh load, so sub-nodes know whether to
            // share the preloaded set or load their own.
            boolean loadOnDemand = false;

            String id = m_bo.getValue(m_idField);

            Set<? extends BusinessObject> bos = m_bos;
            if (bos == null)
            {
                loadOnDemand = true;
                // The load uses this object's class, its id value, the field names and the extra
                // filter, so the children are of the same type as this node.
                bos = pickDialog.loadBOWithParent(m_bo.getClass(), id,
                        m_idField, m_parentField, m_loadBOFields, m_auxFilter);
            }
            if (bos != null)
            {
                Iterator itr = bos.iterator();

                while (itr.hasNext())
                {
                    BusinessObject bo = (BusinessObject)itr.next();
                    String parentId = bo.getValue(m_parentField);
                    // A child is an object whose parent value equals this node's id. Objects with
                    // a null parent never match, because id.equals(null) is false.
                    if (id.equals(parentId))
                    {
                        ObjectIdItemGroup ig = createSubItemGroup(
                                (loadOnDemand ? null : m_bos), bo);
                        children.add(ig);
                    }
                }
            }
        } catch (PhoenixException pe)
        {
            // on a load failure the children gathered so far are returned
        }
        return children;
    }

    protected void setIcon()
    {
        try
        {
            // set icon
            String name = IconFactory.getInstance().getIcon(m_bo);
            // The icon name comes from IconFactory for this object and is then turned into an
            // image icon; if a PhoenixException is thrown the icon is left null.
            m_icon = ImageIconFactory.getInstance().getImageIcon(name);
        } catch (PhoenixException pe)
        {
            m_icon = null;
        }
    }

    protected ObjectIdItemGroup createSubItemGroup(
            Set<? extends BusinessObject> bos, BusinessObject bo)
    {
        return new ObjectIdItemGroup(pickDialog, bos, bo, m_idField,
                m_parentField, m_shortValueField, m_valueField, m_loadBOFields,
                m_seqField, m_auxFilter);
    }

    public void setProperties(Map<String, Serializable> props)
    {
        // Replaces the whole map, including the entries filled in by the constructor.
        m_properties = props;
    }


    @Override
    public String getDisplayValue()
    {
        try
        {
            String value = getDescriptionValue();
            if (value == null)
            {
                value = "";
            }
            // With no short value field the description is shown alone; otherwise the label is
            // "short - description", for example "ENG - Engineering". A null description shows as
            // an empty string.
            if (m_shortValueField == null)
            {
                return value;
            }
            
            return getShortNameValue() + " - " + value;

        } catch (PhoenixException pe)
        {
            return "";
        }
    }

    protected String getShortNameValue() throws PhoenixException
    {
        return m_bo.getRawString(m_shortValueField);
    }

    protected String getDescriptionValue() throws PhoenixException
    {
        return m_bo.getRawString(m_valueField);
    }

    @Override
    public String getIdentifier()
    {
        try
        {
            // The identifier is the object's id field value, or an empty string if reading it
            // fails.
            return m_bo.getValue(m_idField);
        } catch (PhoenixException pe)
        {
            return "";
        }
    }

    public String getValue()
    {
        try
        {
            return m_bo.getValue(m_valueField);
        } catch (PhoenixException pe)
        {
            return "";
        }
    }

    public boolean isSelectable()
    {
        // Every node of this class can be picked; subclasses override this to restrict selection.
        return true;
    }

    public Icon getIcon()
    {
        return m_icon;
    }

    public String[] getSearchTerms()
    {
        // The display label is the only search term, so searching matches the text the user sees.
        return new String[] { getDisplayValue() };
    }

    @Override
    public Map<String, Serializable> getProperties()
    {
        return m_properties;
    }

    // implement comparable
    @Override
    public int compareTo(Item o)
    {
        {
            // Sequence values are parsed as integers so that "9" sorts before "10", which a string
            // comparison would reverse. This node's sequence field name is used for both objects,
            // and items of any other type compare as equal.
            if (o instanceof ObjectIdItemGroup)
            {
                ObjectIdItemGroup that = (ObjectIdItemGroup)o;
                try
                {
                    Integer thisSeq = Integer.valueOf((String)m_bo
                            .getRawValue(m_seqField));
                    Integer thatSeq = Integer.valueOf((String)that.m_bo
                            .getRawValue(m_seqField));
                    return thisSeq.compareTo(thatSeq);

                } catch (PhoenixException pe)
                {
                    return 0;
                }

            }
            return 0;
        }
    }

    // hash on the value of the sequence field
    @Override
    public int hashCode()
    {
        try
        {
            // Hashes the raw sequence value and returns -1 if it cannot be read.
            return m_bo.getRawValue(m_seqField).hashCode();
        } catch (PhoenixException pe)
        {
            return -1;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof ObjectIdItemGroup)
        {
            ObjectIdItemGroup that = (ObjectIdItemGroup)o;
            try
            {
                // Two nodes are equal when their sequence values parse to the same integer; a read
                // failure makes them unequal.
                Integer thisSeq = Integer.valueOf((String)m_bo
                        .getRawValue(m_seqField));
                Integer thatSeq = Integer.valueOf((String)that.m_bo
                        .getRawValue(m_seqField));
                return thisSeq.intValue() == thatSeq.intValue();

            } catch (PhoenixException pe)
            {
                return false;
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        return getDisplayValue();
    }
}// end class
