/*
 * Creates tree nodes by asking one stored prototype node for a fresh copy through cloneObject on
 * every createNode call.
 */
package com.pelsavia.pvapplets.gantt.pmapp.models;

import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

public class PmAppTreeNodeFactory
{
    public PmAppTreeNodeFactory(PmAppTreeNode prototype)
    {
        m_prototype = prototype;
    }

    public PmAppTreeNode createNode()
    {
        return m_prototype.cloneObject();
    }

    private PmAppTreeNode m_prototype;
}
