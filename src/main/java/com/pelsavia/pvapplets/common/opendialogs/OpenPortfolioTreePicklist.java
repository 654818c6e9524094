package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;

/**
 * Subclass of {@link TreePicklist} that lazy loads portfolio groups.
 */
public class OpenPortfolioTreePicklist extends TreePicklist
{
    private static final long serialVersionUID = -679690257668256497L;

    /**
     * Construct the picklist
     * 
     * @param availableItems Initial list of groups
     */
    public OpenPortfolioTreePicklist(List<? extends Item> availableItems,
                                 StringLocalizer localizer)
    {
      // The superclass constructor runs while the object is still being built, so initHandler must
      // use only the fields the superclass has already set.
      super(availableItems, localizer);
    }

    /**
     * Instantiate a TreePicklistHandler for this class to use.
     */
    @Override
    protected void initHandler()
    {
        // The cast holds only while the available list's model is a DefaultTreeModel; the handler
        // uses it to rebuild the tree.
        m_handler = new OpenPortfolioPicklistHandler((DefaultTreeModel) 
                m_availableList.getModel(), m_availableItems);
    }
}
