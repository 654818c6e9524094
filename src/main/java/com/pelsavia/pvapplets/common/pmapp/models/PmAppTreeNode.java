package com.pelsavia.pvapplets.common.pmapp.models;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;

import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public interface PmAppTreeNode extends MutableTreeNode
{
    static final String LOADING_NODE = "\u0001__Loading__"; //$NON-NLS-1$    
    static final String TOTAL_NODE = "TotalNode"; //$NON-NLS-1$

    public PmAppTreeNode findGroup(Object id);

    public BusinessObject getBO();

    public boolean isGroup();

    public int getGroupLevel();

    public void setGroupLevel(int groupLevelIndex);

    public GroupSpec getGroupSpec();
    
    public String getNodeValueField();

    public String getNodeValue();

    public void setNodeValue(String nodeValue);

    public Object getIdValue();


    public int getBandOrderId();
    public void setBandOrderId(int bandOrderId);
    
    public String toString();


    List getChildren();

    public void setIsGroup(boolean isGroup);

    public void setRules(IPMUpdate rules);
    public IPMUpdate getRules();

    public void setDisplayValue(String displayValue);

    public void setNodeValueField(String nodeValueField);

    public void setIdValue(Object idVal);

    public void setGroupSpec(GroupSpec groupSpec);

    public PmAppTreeNode cloneObject();

    public Enumeration breadthFirstEnumeration();

    public Enumeration preorderEnumeration();

    public Object getFirstChild();

    public TreeNode[] getPath();

    /*
     * Return true if descendants of this node are leaves.
     */
    public boolean hasLeafChildren(); 
    
    public void setHasLeafChildren(boolean leafChildren);
}
