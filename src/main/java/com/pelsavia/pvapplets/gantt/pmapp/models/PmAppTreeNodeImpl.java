/*
 * Models one row of a grouped tree: a Swing tree node whose user object is a business object, with
 * flags and values for group membership, depth, id and text. Group nodes, and nodes with no value
 * field, show a stored display value, while other nodes read their text from the business object
 * on each request. findGroup locates an existing group child by id, and cloneObject supplies
 * copies for a prototype-based factory.
 */
package com.pelsavia.pvapplets.gantt.pmapp.models;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class PmAppTreeNodeImpl extends DefaultMutableTreeNode
                               implements PmAppTreeNode
{
    private static final long serialVersionUID = 1384706568589677530L;

    /**
     * Reads the id and display values through the spec's id and display fields. With a null object
     * or spec both stay null, and a read that throws keeps whatever was already assigned, so the
     * id may be set while the display value is null.
     */
    public PmAppTreeNodeImpl(BusinessObject o, GroupSpec spec, int groupLevel,
                             String nodeValueField, boolean isGroup)
    {
        super(o);

        m_groupSpec = spec;
        m_groupLevel = groupLevel;
        m_isGroup = isGroup;
        m_nodeValueField = nodeValueField;

        if (o != null && spec != null)
        {
            try
            {
                m_idValue = o.getRawValue(spec.getIdField());

                int displayType = o.getBODef().getFieldType(
                    spec.getDisplayField());
                
                // field type STRING is displayed from its raw string
                if (displayType == FieldType.STRING)
                {
                    m_displayValue = o.getRawString(spec.getDisplayField());
                }
                else
                {
                    m_displayValue = o.getValue(spec.getDisplayField());
                }
            }
            catch (Exception e)
            {
                // Values that cannot be read are left unset.
            }
        }
    }

    /**
     * Takes the id and display text directly without reading the business object; the value field
     * stays null, so getNodeValue returns displayValue here until setNodeValueField is called.
     */
    public PmAppTreeNodeImpl(BusinessObject o, Object id,
                             String displayValue, GroupSpec spec,
                             int groupLevel, boolean isGroup)
    {
        super(o);

        m_groupSpec = spec;
        m_groupLevel = groupLevel;
        m_isGroup = isGroup;

        m_displayValue = displayValue;
        m_idValue = id;
    }

    /**
     * Looks only at direct children, in order, and returns the first group child whose id matches.
     * Null comes back when there are no children or no match, and also on an exception, such as a
     * child that is not a PmAppTreeNodeImpl or a null id reaching a group child.
     */
    public PmAppTreeNodeImpl findGroup(Object id)
    {
        PmAppTreeNodeImpl result = null;

        try
        {
            if (children != null)
            {
                Iterator iter = children.iterator();
                while (iter.hasNext())
                {
                    PmAppTreeNodeImpl test = (PmAppTreeNodeImpl) iter.next();
                    if (test.isGroup())
                    {
                        // The argument's equals decides the match, so an Integer 5 id does not
                        // match a Long 5 id.
                        if (id.equals(test.getIdValue()))
                        {
                            result = test;
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public BusinessObject getBO()
    {
        return (BusinessObject) this.getUserObject();
    }

    public boolean isGroup()
    {
        return m_isGroup;
    }
    
    public int getGroupLevel()
    {
        return m_groupLevel;
    }

    public void setGroupLevel(int level)
    {
        m_groupLevel = level;
    }

    public GroupSpec getGroupSpec()
    {
        return m_groupSpec;
    }

    public String getNodeValueField()
    {
        return m_nodeValueField;
    }

    /**
     * Leaf nodes with a value field re-read the raw string on every call and keep it in
     * m_nodeValue. When the read fails, for example because the user object is null or not a
     * business object, the last read or set value is returned instead.
     */
    public String getNodeValue()
    {
        if (isGroup() || m_nodeValueField == null
            || m_nodeValueField.length() == 0)
        {
            return m_displayValue;
        }
        else
        {
            try
            {
                m_nodeValue = ((BusinessObject) getUserObject())
                    .getRawString(m_nodeValueField);
            }
            catch (Exception e)
            {
                // If there was an error, use m_nodeValue as the fallback
            }

            return m_nodeValue;
        }
    }

    public void setNodeValue(String nodeValue)
    {
        m_nodeValue = nodeValue;
    }

    public void setDisplayValue(String displayValue)
    {
        m_displayValue = displayValue;
    }

    public Object getIdValue()
    {
        return m_idValue;
    }
    
    public int getBandOrderId()
    {
        return 0;
    }
    
    public void setBandOrderId(int orderId)
    {
    }

    public String toString()
    {
        return getNodeValue();
    }

    /**
     * Hands back the inherited children list itself, not a copy; it is null before any child is
     * added.
     */
    public List getChildren()
    {
        return children;
    }

    public void setIsGroup(boolean isGroup)
    {
        m_isGroup = isGroup;
    }
    
    public void setRules(IPMUpdate boRules)
    {
        m_updateRules = boRules;
    }
    
    public IPMUpdate getRules()
    {
        return m_updateRules;
    }
    
    public void setUserObject(BusinessObject bo)
    {
        super.setUserObject(bo);
    }

    public void setGroupSpec(GroupSpec spec)
    {
        m_groupSpec = spec;
    }
    
    public void setNodeValueField(String nodeValueField)
    {
        m_nodeValueField = nodeValueField;
    }
    
    public void setIdValue(Object value)
    {
        m_idValue = value;
    }

    /**
     * Relies on DefaultMutableTreeNode.clone, which gives a shallow copy with no parent or
     * children but the same user object. The spec, id and rules references are shared with the
     * original, and null is returned if cloning fails.
     */
    public PmAppTreeNode cloneObject()
    {
        PmAppTreeNode retVal = null;
        
        try
        {
            retVal = (PmAppTreeNode)super.clone();
        }
        catch(Exception e)
        {
        }
        
        return retVal;
    }
    
    protected PmAppTreeNodeImpl()
    {
    }
    
    public boolean hasLeafChildren()
    {
        return false;
    }
    
    public void setHasLeafChildren(boolean hasLeafVal)
    {
    }

    private boolean m_isGroup;
    private int m_groupLevel;
    private GroupSpec m_groupSpec;
    private String m_nodeValue;
    private Object m_idValue;
    private String m_displayValue;
    private String m_nodeValueField;
    private IPMUpdate m_updateRules;
}
