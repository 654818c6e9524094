package com.pelsavia.pvapplets.common.widgets.tree.model;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.tree.TreeDataLoader;
import com.pelsavia.guisupport.tree.TreeNodeTypeConfig;
import com.pelsavia.guisupport.tree.TreeSearchConfig;
import com.pelsavia.guisupport.tree.TreeViewConfig;
import com.pelsavia.to.tree.TreeNodeTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model implementation backed by {@link TreeNodeTO}s.
 * 
 */
public class TreeNodeTOModel implements TreeModel
{
  /**
   * The root is created once and never replaced; only its children change, so listeners keep a
   * stable root.
   */
  private TreeNodeTO m_root = new TreeNodeTO("ROOT_NODE", ""); //NO I18N

  private Collection<TreeModelListener> m_listeners;
  private TreeDataLoader m_dataLoader;
  private StringLocalizer    m_localizer;
  private TreeViewConfig m_viewConfig;

  /**
   * Constructor.
   * 
   * @param dataLoader this {@link TreeDataLoader} that will be used to load
   * tree node data.
   * @param localizer the {@link StringLocalizer} that this model will use for
   * loading internationalized values.
   */
  public TreeNodeTOModel(TreeDataLoader dataLoader, StringLocalizer localizer)
  {
    m_listeners = new ArrayList<TreeModelListener>();
    this.m_dataLoader = dataLoader;
    this.m_localizer = localizer;

    // The root starts with a loading placeholder, so the first expansion sees unloaded children
    // and fetches them.
    m_root.addChild(createLoadingNode());
  }

  protected final TreeNodeTO createLoadingNode()
  {
    // The node id "LOADING_NODE" is what nodeHasNotLoadedChildren checks for, so the two must
    // match.
    return new TreeNodeTO("LOADING_NODE", m_localizer.getLocalString("txt.loading")); //NO I18N
  }
  
  /**
   * @see javax.swing.tree.TreeModel#addTreeModelListener(TreeModelListener)
   */
  public void addTreeModelListener(TreeModelListener l)
  {
    m_listeners.add(l);
  }

  /**
   * @see javax.swing.tree.TreeModel#getChild(Object, int)
   */
  public Object getChild(Object parent, int index)
  {
    return ((TreeNodeTO)parent).getChildren().get(index);
  }

  /**
   * @see javax.swing.tree.TreeModel#getChildCount(Object)
   */
  public int getChildCount(Object parent)
  {
    return ((TreeNodeTO)parent).getChildren().size();
  }

  /**
   * @see javax.swing.tree.TreeModel#getIndexOfChild(Object, Object)
   */
  public int getIndexOfChild(Object parent, Object child)
  {
    return ((TreeNodeTO)parent).getChildren().indexOf(child);
  }

  /**
   * @see javax.swing.tree.TreeModel#getRoot()
   */
  public Object getRoot()
  {
    return m_root;
  }

  /**
   * @see javax.swing.tree.TreeModel#isLeaf(Object)
   */
  public boolean isLeaf(Object node)
  {
    return getChildCount(node) == 0;
  }

  /**
   * @see javax.swing.tree.TreeModel#removeTreeModelListener(TreeModelListener)
   */
  public void removeTreeModelListener(TreeModelListener l)
  {
    m_listeners.remove(l);
  }

  /**
   * @see javax.swing.tree.TreeModel#valueForPathChanged(javax.swing.tree.TreePath, Object)
   */
  public void valueForPathChanged(TreePath path, Object newValue)
  {
  }

  public final TreeDataLoader getDataLoader()
  {
    return m_dataLoader;
  }

  public final void setDataLoader(TreeDataLoader dataLoader)
  {
    this.m_dataLoader = dataLoader;
  }

  public final StringLocalizer getLocalizer()
  {
    return m_localizer;
  }

  public final void setLocalizer(StringLocalizer localizer)
  {
    this.m_localizer = localizer;
  }

  /**
   * Expands the specified node by downloading its children and adding them as
   * children nodes.  If node is <code>null</code> then add the children to the
   * root.
   * 
   * @param node the {@link TreeNodeTO} being expanded.
   */
  public void expandNode(TreeNodeTO node)
  {
    try
    {
      if (node == null)
      {
        node = m_root;
      }

      // Only a node whose first child is the loading placeholder is fetched, so expanding a loaded
      // node again makes no server call.
      if (nodeHasNotLoadedChildren(node))
      {
        // A view config must be set first; processChildren reads it for every child returned.
        List<TreeNodeTO> children = m_dataLoader.loadChildren(m_viewConfig, node);
        addChildNodes(node, children, true);
        fireTreeStructureChanged(node);
      }
    }
    catch (Exception e)
    {
      // Report any problems when expanding the node.
      node.getChildren().clear();
      // The error entry has a null id, so it is never taken for the loading placeholder and the
      // node is not reloaded on its own.
      node.addChild(new TreeNodeTO(null, m_localizer.getLocalString("tree.error.childNodeLoadFail"))); //NO I18N

      fireTreeStructureChanged(node);
    }
  }

  /**
   * Adds the specified child nodes to the given parent node.  If the node is
   * expandable on the server the node is given the "dummy" child node so that
   * it can be expanded.  The "dummy" child nodes are only added when the data
   * is fetched via the hierarchy (true), not via a search (false).
   * 
   * @param node the {@link TreeNodeTO} that is to be set as the parent.
   * @param children the {@link List} of children to be added as children.
   * @param isHierarchy a boolean indicating whether this routine is populating
   * nodes for the hierarchy (true), or for search results (false).
   */
  private void addChildNodes(TreeNodeTO node, List<TreeNodeTO> children, boolean isHierarchy)
  {
    // The loaded list replaces whatever children the node had, including the loading placeholder.
    node.setChildren(children);
    processChildren(children, isHierarchy);
  }
  
  /**
   * Recursively called method to process any child nodes of the specified child
   * list.  Only recurses into lists that have at least one child.
   *   
   * @param children the list to be processed.
   * @param isHierarchy a boolean indicating whether this routine is populating
   * nodes for the hierarchy (true), or for search results (false).
   */
  private void processChildren(List<TreeNodeTO> children, boolean isHierarchy)
  {
    for(TreeNodeTO child : children)
    {
      // Every child's object type must have a node type config in the view; the result is used
      // without a null check.
      TreeNodeTypeConfig nodeConfig = m_viewConfig.getNodeTypeConfig(child.getObjectType());
      child.setSelectable(nodeConfig.isSelectable());
      // Children already delivered with the node are processed recursively instead of being given
      // a placeholder.
      if (child.getChildren().size() > 0)
      {
        processChildren(child.getChildren(), isHierarchy);
      }
      else
      {
        // Add the "dummy" node indicating that this node has children.
        if(isHierarchy && nodeConfig.isExpandable())
        {
          child.addChild(createLoadingNode());
        }
      }
    }
  }
  
  /**
   * Returns flag indicating whether this node has children that have not been
   * loaded yet.
   * 
   * @param node the {@link TreeNodeTO} to be checked for whether its children
   * have been loaded.
   * 
   * @return returns <code>true</code> when child nodes have not been loaded, false
   * otherwise.
   */
  private boolean nodeHasNotLoadedChildren(TreeNodeTO node)
  {
    // A node with no children, or whose first child is real data, counts as loaded.
    if (node.getChildren().size()>0)
    {
      TreeNodeTO nodeTO = node.getChildren().get(0);
      return "LOADING_NODE".equals(nodeTO.getNodeId()); //NO I18N
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns the currently set view configuration.
   * 
   * @return instance of {@link TreeViewConfig}.
   */
  public final TreeViewConfig getViewConfig()
  {
    return m_viewConfig;
  }

  /**
   * Sets the view configuration for this model.
   * 
   * @param viewConfig the {@link TreeViewConfig} to be set to this model.
   */
  public final void setViewConfig(TreeViewConfig viewConfig)
  {
    this.m_viewConfig = viewConfig;
  }
  
  public void clearTree()
  {
    // Resetting to a single loading node lets the next expandNode fetch the top level again.
    m_root.getChildren().clear();
    m_root.addChild(createLoadingNode());
  }
  
  /**
   * Fires the tree structure changed event for the given node.
   * 
   * @param node the {@link TreeNodeTO} for which the tree structure change 
   * has been made.
   */
  protected void fireTreeStructureChanged(TreeNodeTO node)
  {
    TreeNodeTO[] path = getPathForNode(node);
    for (TreeModelListener listener : m_listeners)
    {
      // One event per listener, carrying the full path from the root to the changed node.
      listener.treeStructureChanged(new TreeModelEvent(this, path));
    }
  }

  /**
   * Returns a node array containing all the nodes to the given node.
   * 
   * @param node the lowest {@link TreeNodeTO} in the path.
   * 
   * @return an array of {@link TreeNodeTO} containing the all parent nodes 
   * of the given node.
   */
  protected TreeNodeTO[] getPathForNode(TreeNodeTO node)
  {
    List<TreeNodeTO> path = new ArrayList<TreeNodeTO>();

    if (node != null)
    {
      TreeNodeTO currentNode = node;

      path.add(currentNode);
      // Walks parent links up to the root, inserting each ancestor at the front; a node three
      // levels down gives [root, parent, child].
      while (currentNode.getParent() != null)
      {
        currentNode = currentNode.getParent();
        path.add(0, currentNode);
      }
    }
    // A null node gives an empty path.
    return path.toArray(new TreeNodeTO[path.size()]);
  }

  /**
   * Searches the tree for the specified value and children search results are
   * added to the root of the tree.
   * 
   * @param searchName the unique name of the search to perform.
   * @param searchString the search value.
   * @param caseSensitive a flag indicating whether the search must match case.
   * @param matchAnywhere a flag indicating whether the search string can occur
   * anywhere in the search column.
   */
  public void searchTree(String searchName, String searchString, boolean caseSensitive, boolean matchAnywhere)
  {
    try
    {
      // An empty or null search string reloads the normal hierarchy instead of running a search.
      if (searchString == null || searchString.length() == 0)
      {
        // No search value, just expand the root node.
        clearTree();
        expandNode(m_root);
        // Returns early because expandNode has already fired its own structure change.
        return;
      }

      List<TreeNodeTO> searchResults = m_dataLoader.search(m_viewConfig, searchName, searchString, caseSensitive, matchAnywhere);
      if (searchResults.isEmpty())
      {
        // A null id keeps this message apart from the loading placeholder, so it is never treated
        // as children to load.
        TreeNodeTO emptyChild = new TreeNodeTO(null, m_localizer.getLocalString("txt.no_results_found")); //NO I18N
        emptyChild.setSelectable(false);
        m_root.getChildren().clear();
        m_root.addChild(emptyChild);
      }
      else
      {
        // The search name must be in the view's search configurations; a missing entry throws here
        // and shows the search error.
        TreeSearchConfig searchConfig = m_viewConfig.getSearchConfigurations().get(searchName);
        addChildNodes(m_root, searchResults, searchConfig.isExpandable());
      }
    }
    catch (Exception e)
    {
      m_root.getChildren().clear();
      // Any failure, including a missing search config, leaves the root with a single error entry.
      m_root.addChild(new TreeNodeTO(null, m_localizer.getLocalString("tree.error.searchFail"))); //NO I18N
    }

    // Fired for every path that reaches here, success or failure, so the view always redraws from
    // the root.
    fireTreeStructureChanged(m_root);
  }
}
