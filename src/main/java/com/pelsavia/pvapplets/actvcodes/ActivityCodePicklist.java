/*
 * Picklist of activity-code items, with the available values in a tree and the chosen ones in a
 * table. initHandler() ties both models to one PicklistHandler, which also receives search results
 * from ActivityCodePicklistSearchHelper. getSelectedItems() reads the chosen items straight from
 * the table model.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.picklist.PicklistHandler;
import com.pelsavia.pvapplets.common.picklist.PicklistTableModel;

import java.util.List;
import java.util.Properties;

import javax.swing.tree.DefaultTreeModel;

/**
 * UI for the Activity Code Picklist. It lists available values for selection and
 * selected values.
 *
 */
public class ActivityCodePicklist extends Picklist
{
    private static final long serialVersionUID = 1110175145936603210L;

    public ActivityCodePicklist( final List < ? extends Item > availableItems,
                                 final List < Item > selectedItems,
                                 final Properties params,
                                 final StringLocalizer localizer )
    {
        // The raw List cast lets a list of any Item subtype pass to the superclass constructor.
        super( ( List )availableItems, selectedItems, params, localizer );
    }

    protected void initHandler()
    {
        // Assumes the available list's model is a DefaultTreeModel and the selected list's model
        // is a PicklistTableModel; any other model fails the cast with ClassCastException. The
        // search helper gets the same handler, so search results land in these models.
        m_handler = new PicklistHandler( ( DefaultTreeModel )m_availableList.getModel(),
                                         ( PicklistTableModel )m_selectedList.getModel(),
                                         m_localizer );
        m_searchHelper = new ActivityCodePicklistSearchHelper( m_handler,
                                           m_availableItems,
                                           m_localizer.getLocale() );
    }

    public List < Item > getSelectedItems()
    {
        final PicklistTableModel model = ( PicklistTableModel )m_selectedList.getModel();

        return model.getItems();
    }
}
