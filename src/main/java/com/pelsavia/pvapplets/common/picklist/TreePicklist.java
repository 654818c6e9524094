package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree variant of picklist, but with Item objects as custom cells.
 *
 */
public class TreePicklist extends JPanel
{
  private static final long serialVersionUID = 6420567036124614496L;

  protected List<? extends Item> m_availableItems;
  private PicklistContext m_context;
  protected JTree m_availableList;
  protected TreePicklistHandler m_handler;

  private final Set<PicklistSelectionChangedListener> m_listeners = new HashSet<PicklistSelectionChangedListener>();

  /**
   * Construct tree picklist. The available items are treated as groups.
   * @param availableItems root Item objects.
   * @param localizer Localizer to translate labels.
   */
  public TreePicklist(List<? extends Item> availableItems, StringLocalizer localizer)
  {
    this(availableItems, localizer, false);
  }
  
  /**
   * Construct tree picklist.
   * @param availableItems root Item objects.
   * @param localizer Localizer to translate labels.
   * @param isFlatList If true, the lowest level of availableItems should not be treated as groups.
   */
  public TreePicklist(List<? extends Item> availableItems, StringLocalizer localizer, boolean isFlatList)
  {
    // Order matters: the context localizer must be set before populate creates localized loading
    // nodes, and the tree must exist before listeners and the handler are attached.
    initContext(localizer);
    initGUI();
    initListeners();
    setAvailableItems(availableItems, isFlatList);
  }
  
  /**
   * Add a listener to changes in the selection.
   *  
   * @param listener Listener to changes in the m_availableList selection.
   */
  public void addPicklistSelectionChangedListener(PicklistSelectionChangedListener listener)
  {
    m_listeners.add(listener);
  }

  /**
   * Set the available items that will be rendered in the picklist tree.
   * @param availableItems the new available Items.
   * @param isFlatList: true if item list has no category nodes
   */
  public final void setAvailableItems(List<? extends Item> availableItems, boolean isFlatList)
  {
    m_availableItems = availableItems;
    
    // A new handler is built for each item list; populate then replaces every child of the shared
    // root.
    initHandler();
    
    populate(isFlatList);
  }

  /**
   * Get the selected item.
   * @return the selected Item, <code>null</code> if none.
   */
  public Item getSelectedItem()
  {
    // With more than one row selected, only the highest selected row is reported.
    int row = m_availableList.getMaxSelectionRow();
    if (row < 0)
      return null;
    
    TreePath path = m_availableList.getPathForRow(row);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
    
    return (Item)node.getUserObject();
  }

  /**
   * Get the selected items.
   * @return a non-<code>null</code> list of Item object.
   */
  public List<Item> getSelectedItems()
  {
    List<Item> items = new ArrayList<Item>();
    int[] rows = m_availableList.getSelectionRows();
    if (rows != null)
    {
      for (int row : rows)
      {
        TreePath path = m_availableList.getPathForRow(row);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
        items.add((Item)node.getUserObject());
      }
    }
    
    return items;
  }

  /**
   * Set the selection mode.
   * @param selectionMode the selection mode, refer to the TreeSelectionModel.XXXX_SELECTION values.
   */
  public void setSelectionMode(int selectionMode)
  {
    m_availableList.getSelectionModel().setSelectionMode(selectionMode);
  }
  
  /**
   * Get the selection mode.
   */
  public int getSelectionMode()
  {
    return m_availableList.getSelectionModel().getSelectionMode();
  }
  
  private void initContext(StringLocalizer localizer)
  {
    // The context is a shared instance, so the last picklist built sets the localizer that every
    // picklist uses.
    m_context = PicklistContext.getInstance();
    m_context.setLocalizer(localizer);
  }
  
  private void initGUI()
  {
    this.setLayout(new GridLayout(1, 1, 5, 5));
    
    // A hidden placeholder root lets the available items appear as top-level nodes.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(new ItemImpl("__root__", "Root"));
    m_availableList = new JTree(new DefaultTreeModel(root));
    m_availableList.setRootVisible(false);
    m_availableList.setShowsRootHandles(true);
    m_availableList.setCellRenderer(new PicklistTreeCellRenderer());
    m_availableList.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    JScrollPane scrollPane = new JScrollPane(m_availableList);
    // approximate the size
    FontMetrics metrics = m_availableList.getFontMetrics(m_availableList.getFont());
    // The preferred size is about 25 wide characters by 20 text lines in the tree font.
    Dimension d = new Dimension(
      metrics.charWidth('W') * 25,
      metrics.getHeight() * 20);
    scrollPane.setPreferredSize(d);

    this.add(scrollPane, BorderLayout.CENTER);
  }
  
  @SuppressWarnings("deprecation")
  private void initListeners()
  {
    m_availableList.addTreeWillExpandListener(new TreeWillExpandListener()
    {
      public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException
      {}

      // Children load lazily on first expand, replacing the loading placeholder node.
      public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException
      {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)event.getPath().getLastPathComponent();
        m_handler.expandNode(node);    
      }
    });

    m_availableList.addTreeSelectionListener(new TreeSelectionListener()
    {
      @Override
      public void valueChanged(TreeSelectionEvent e)
      {
        TreePath oldPath = e.getOldLeadSelectionPath();
        TreePath newPath = e.getNewLeadSelectionPath();
        
        Item oldItem, newItem;
        if (oldPath != null)
        {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)oldPath.getLastPathComponent();
          oldItem = (Item)node.getUserObject();
        }
        else
          oldItem = null;

        if (newPath != null)
        {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)newPath.getLastPathComponent();
          newItem = (Item)node.getUserObject();

        }
        else
          newItem = null;
        
        // The Swing tree event, not this panel, is passed on as the event source.
        PicklistSelectionChangedEvent event = new PicklistSelectionChangedEvent(e, oldItem, newItem);
        // Listeners sit in a HashSet, so adding one twice has no effect and notification order is
        // not fixed.
        for (PicklistSelectionChangedListener listener : m_listeners)
          listener.selectionChanged(event);
      }
    });

    m_availableList.addKeyListener(new KeyAdapter()
    {
      @Override
      public void keyReleased(KeyEvent e)
      {
        // only handle the arrow keys while <ctrl> is held down
        if ((e.getModifiers() & KeyEvent.CTRL_MASK) == 0)
          return;
        
        if (e.getKeyCode() == KeyEvent.VK_RIGHT)
        {
          int selRow = m_availableList.getMaxSelectionRow();
          TreePath path = m_availableList.getPathForRow(selRow);
          if (path == null)
            return;
          TreeNode node = (TreeNode)path.getLastPathComponent();
          if (!node.isLeaf())
          {
            m_availableList.expandPath(path);
            // fire a selection event again
            m_availableList.setSelectionRow(selRow);
          }
        }
        else if (e.getKeyCode() == KeyEvent.VK_LEFT)
        {
          int selRow = m_availableList.getMaxSelectionRow();
          
          TreePath path = m_availableList.getPathForRow(m_availableList.getMaxSelectionRow());
          if (path == null)
            return;
          TreeNode node = (TreeNode)path.getLastPathComponent();
          if (node.isLeaf())
          {
            // On a leaf, the parent's branch is collapsed and the parent row is selected instead.
            node = node.getParent();
            path = path.getParentPath();
            selRow = m_availableList.getRowForPath(path);
          }
          
          if (node != null && selRow >= 0)
          {
            m_availableList.collapsePath(path);
            // fire a selection event again
            m_availableList.setSelectionRow(selRow);
          }
        }
      }
    });
    
    m_availableList.addMouseListener(new MouseAdapter()
    {
      // Every click on a node notifies listeners even when the selection does not change, with a
      // null old item.
      public void mouseClicked(MouseEvent evt)
      {
        Point p = evt.getPoint();
        TreePath newPath = m_availableList.getPathForLocation(
                                          (int)p.getX(), (int)p.getY());
        
        if (newPath != null)
        {                
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)newPath.getLastPathComponent();
            Item newItem = (Item)node.getUserObject();
          
          PicklistSelectionChangedEvent event = new PicklistSelectionChangedEvent(evt, null, newItem);
          for (PicklistSelectionChangedListener listener : m_listeners)
            listener.selectionChanged(event);
        }
      }
    });
  }

  /**
   * Initialize the handler for the tree.
   */
  protected void initHandler()
  {
    // The handler works on the tree's DefaultTreeModel, which initGUI creates.
    m_handler = new TreePicklistHandler((DefaultTreeModel)m_availableList.getModel(), m_availableItems);  
  }
  
  private void populate(boolean isFlatList)
  {
    m_handler.populate(isFlatList);
  }

  public List<? extends Item> getAvailableItems()
  {
    return m_availableItems;
  }

  /**
   * Get the internal JTree used by this TreePicklist.
   * @return the underlying JTree.
   */
  public JTree getTree()
  {
    return m_availableList;
  }
}
