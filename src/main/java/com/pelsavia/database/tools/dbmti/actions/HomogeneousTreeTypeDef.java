/*
 * Type definition that holds a mutable list of top-level tree nodes, which reset empties. Both
 * parsing a string and normalizing one return null, so values of this type never come from text.
 */
package com.pelsavia.database.tools.dbmti.actions;

import java.util.ArrayList;
import java.util.List;

public class HomogeneousTreeTypeDef<T> extends TypedTypeDef<T>
{
    /**
     * Package-visible, and also returned directly by getTopLevel, so callers build the tree by
     * changing this list.
     */
    List<TreeNode<T>>  m_topLevel = new ArrayList<TreeNode<T>>();
    
    public HomogeneousTreeTypeDef(Class type)
    {
        super(type);
    }
    
    
    
    public void reset()
    {
        m_topLevel.clear();
    }
    
    
    

    @Override
    protected T readValue(String o) throws InvalidValueString
    {
        return null;
    }

    @Override
    public String getNomalizedString(String s)
    {
        return null;
    }
    
    public List<TreeNode<T>> getTopLevel()
    {
        return m_topLevel;
    }
    

}
