/*
 * Keeps one node of a tree keyed by ObjectId, holding its id, an attached object, an added flag, a
 * parent link and children mapped by id. setParent and addChild do not call each other, so callers
 * must link both directions themselves.
 */
package com.pelsavia.integration.util;

import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class KeyInfo
{
    /**
     * The added flag starts false here.
     */
    KeyInfo(ObjectId objectId)
    {
        m_ObjectId = objectId;
    }

    KeyInfo(
        ObjectId objectId,
        boolean bAdded)
    {
        m_ObjectId = objectId;
        m_added = bAdded;
    }

    void setParent(
        KeyInfo parent)
    {
        m_parent = parent;
    }

    KeyInfo getParent()
    {
        return m_parent;
    }

    /**
     * Builds a new list on each call, so changes to it leave the children map alone; its order
     * follows HashMap iteration, not the order children were added.
     */
    List<KeyInfo> getChildren()
    {
        List<KeyInfo> al = new ArrayList<KeyInfo>();
        Iterator<ObjectId> it = m_children.keySet().iterator();
        while (it.hasNext())
        {
            al.add(m_children.get(it.next()));
        }

        return al;
    }

    void addChild(KeyInfo child)
    {
        // A child whose id equals an earlier child's replaces that child.
        m_children.put(child.getOriginalObjectId(), child);
    }

    ObjectId getOriginalObjectId()
    {
        return m_ObjectId;
    }

    void setObject(Object o)
    {
        m_object = o;
    }

    Object getObject()
    {
        return m_object;
    }

    boolean isAdded()
    {
        return m_added;
    }

    void setAdded(boolean bAdded)
    {
        m_added = bAdded;
    }

    private final ObjectId m_ObjectId;
    private Object m_object;
    private KeyInfo m_parent;
    private final Map<ObjectId, KeyInfo> m_children =
        new HashMap<ObjectId, KeyInfo>();
    private boolean m_added;
}
