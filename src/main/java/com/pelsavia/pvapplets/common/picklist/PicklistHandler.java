package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;

/**
 * Handler controls what is shown in the available items tree and what is shown
 * in the selected table.
 *
 */
public class PicklistHandler {

    // identifier of the placeholder node shown under groups not yet loaded
    private static final String LOADING_ID = "\u0001__loading__";

    private final DefaultTreeModel m_treeModel;
    protected PicklistTableModel m_tableModel;

    private final StringLocalizer m_localizer;
    
    private boolean m_hasGroups;
    
    public PicklistHandler( DefaultTreeModel treeModel,
            PicklistTableModel tableModel, StringLocalizer localizer )
    {
        m_treeModel = treeModel;
        m_tableModel = tableModel;
        
        m_localizer = localizer;
    }

    public TreeModel getTreeTableModel()
    {
        return m_treeModel;
    }

    /**
     * Fills the TreeModel with the given items, adding a loading node under
     * every group.
     * 
     * @param availableItems
     */
    public void populate( List<? extends Item> availableItems )
    {
        m_hasGroups = false;

        DefaultMutableTreeNode root = (DefaultMutableTreeNode) m_treeModel.getRoot();

        removeChildren( root );

        for( Item item : availableItems )
        {
            DefaultMutableTreeNode newNode =
                new DefaultMutableTreeNode( item );

            if ( item instanceof ItemGroup )
            {
                m_hasGroups = true;

                // always add an empty node placeholder
                newNode.add( createLoadingNode() );
            }

            root.add( newNode );
        }

        m_treeModel.nodeStructureChanged( root );
    }

    public void expandNode( DefaultMutableTreeNode node )
    {
        if ( node == null || node.isLeaf() )
        {
            return;
        }

        DefaultMutableTreeNode child =
            (DefaultMutableTreeNode) node.getChildAt( 0 );

        Item childItem = (Item) child.getUserObject();

        if ( !childItem.getIdentifier().equals( LOADING_ID ) )
        {
            return;
        }

        ItemGroup group = (ItemGroup) node.getUserObject();

        List<Item> children = group.loadChildren();

        node.remove( 0 );

        for ( Item item : children )
        {
            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode( item );

            if ( item instanceof ItemGroup )
            {
                // always add an empty node placeholder
                newNode.add( createLoadingNode() );
            }

            node.add( newNode );
        }

        m_treeModel.nodeStructureChanged( node );
    }

    public void populateSearch( ItemGroup results )
    {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) m_treeModel.getRoot();

        removeChildren( root );

        List<Item> children = results.loadChildren();

        // add all search results directly under the root
        for( Item child : children )
        {
            root.add( new DefaultMutableTreeNode( child ) );
        }

        // notify the JTree of the new structure
        m_treeModel.nodeStructureChanged( root );
    }

    public void selectAllItems()
    {
        // iterate through root nodes and add all items under each group
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) m_treeModel
                .getRoot();
        Enumeration<DefaultMutableTreeNode> children = (Enumeration) root.children();
        List<Item> selectedItems = new ArrayList<Item>();
        while ( children.hasMoreElements() )
        {
            DefaultMutableTreeNode node = children.nextElement();
            if ( !node.isLeaf() ) // only group nodes
            {
                ItemGroup group = (ItemGroup) node.getUserObject();
                for ( Item item : group.loadChildren() )
                {
                    if ( !(item instanceof ItemGroup) )
                    {
                        selectedItems.add( item );
                    }
                }

            }

        }

        m_tableModel.addItems( selectedItems );
    }

    public void selectItems( List<DefaultMutableTreeNode> selectedNodes )
    {
        if( selectedNodes == null || selectedNodes.isEmpty()  )
        {
            return;
        }

        List<Item> selectedItems = new ArrayList<Item>();
        for ( DefaultMutableTreeNode node : selectedNodes )
        {
            if ( !node.isLeaf() )
                continue;

            Item item = (Item) node.getUserObject();
            if ( !(item instanceof ItemGroup) )
            {
                selectedItems.add( item );
            }
        }

        m_tableModel.addItems( selectedItems );
    }

    public void deselectAllItems()
    {
        m_tableModel.removeAllItems();
    }

    public void deselectItems( int []rowIndices )
    {
        if( rowIndices == null || rowIndices.length == 0 )
        {
            return;
        }

        m_tableModel.removeItems( rowIndices );
    }

    protected DefaultMutableTreeNode createLoadingNode()
    {
        return new DefaultMutableTreeNode( new ItemImpl( LOADING_ID,
                m_localizer.getLocalString( "txt.loading" ) ) );
    }

    private void removeChildren( MutableTreeNode root )
    {
        while( root.getChildCount() > 0 )
        {
            root.remove( 0 );
        }
    }

    public boolean hasGroups()
    {
        return m_hasGroups;
    }
}
