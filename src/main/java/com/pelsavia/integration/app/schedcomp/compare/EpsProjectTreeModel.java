/*
 * Lazy tree model for browsing EPS nodes and their projects. createModel loads the EPS hierarchy
 * map once and roots the tree at a node holding only a label. The root's children come from the
 * map's root keys. An EPS node's children are its key children from the map, followed by its own
 * child nodes, which are loaded the first time it is counted. Tree nodes for EPS children are
 * cached on the EpsNode, project nodes are leaves, and any exception in a lookup is logged and
 * answered with null or zero.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.ComparisonOptions2;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsNode;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.util.BOHierarchyMap;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

class EpsProjectTreeModel
  extends DefaultTreeModel {

  /**
   * Hierarchy built in createModel; it supplies the root keys, the key children and the node
   * lookup by ObjectId.
   */
  BOHierarchyMap hierarchyMap;

  private EpsProjectTreeModel(TreeNode root,
                              BOHierarchyMap hierarchyMap) {
    super(root);
    this.hierarchyMap = hierarchyMap;
  }

  public static TreeModel createModel() {
    // Loads ObjectId, Id and Name for each node. The flag passed is true only when
    // ComparisonOptions2 is enabled and the context reports EPS delay loading.
    BOHierarchyMap hierarchyMap =
      EpsHierarchyCache.loadHierarchyModal(new String[] {"ObjectId", "Id", "Name"},
                                           ComparisonOptions2.isEnabled() &&
                                           AppContextHolder.getInstance().isEpsDelayLoaded());

    // The root holds a localized string rather than an EpsNode, which is how getChild and
    // getChildCount recognise it.
    return new EpsProjectTreeModel(new ProjectTreeNode(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.eps",
                                                                                                                    "EPS")),
                                   hierarchyMap);
  }

  public Object getChild(Object parentObject,
                         int index) {
    try {
      //
      // First see which level we are in
      //
      ProjectTreeNode parent = (ProjectTreeNode)parentObject;
      Object nodeObj = parent.getNodeObject();
      if (nodeObj instanceof EpsNode) {
        EpsNode parentEps = (EpsNode)nodeObj;
        Object entity = parentEps.getValue();

        if (entity instanceof EPS) {
          EPS epsToLoad = (EPS)entity;
          // Key children take the first indices and the EPS node's own children follow them.
          // Example: with 2 key children and 3 own children, indices 0 and 1 come from the map and
          // index 3 maps to own child 3 - 2 = 1.
          ObjectId[] keyChildren = hierarchyMap.getKeyChildren(epsToLoad.getObjectId());

          //
          // If we are asking for a child under the number of initial children
          // it must be a key child
          //
          if (keyChildren.length > index) {
            EpsNode node = (EpsNode)hierarchyMap.getValue(keyChildren[index]);
            // Caching returns the same node instance for the same child on repeated calls, so tree
            // paths built from earlier calls still match.
            if (node.getTreeNode() == null) {
              //
              // Cache the treenode on the eps node
              //
              ProjectTreeNode treeNode = new ProjectTreeNode(node);
              node.setTreeNode(treeNode);
              return treeNode;
            }
            else {
              //
              // return the cached treenode
              //
              return node.getTreeNode();
            }
          }
          //
          // Otherwise just get the proper eps node
          //
          else {
            // Relies on getChildCount having already loaded this EPS node's children.
            EpsNode node = parentEps.getChild(index - keyChildren.length);
            node.setLoaded(true);

            if (node.getTreeNode() == null) {
              //
              // Cache the treenode on the eps node
              //
              ProjectTreeNode treeNode = new ProjectTreeNode(node);
              node.setTreeNode(treeNode);
              return treeNode;
            }
            else {
              //
              // return the cached treenode
              //
              return node.getTreeNode();
            }
          }

        }
        else if (entity instanceof Project) {
          return null;
        }
        else {
          return null;
        }
      }
      else {
        // At root level a new wrapper is created on every call, not cached like the EPS children.
        ObjectId[] rootKeys = hierarchyMap.getRootKeys();
        return new ProjectTreeNode(hierarchyMap.getValue(rootKeys[index]));
      }
    }
    catch (Exception ex) {
      AppContextHolder.getInstance().log(ex);
    }

    return null;
  }

  /**
   * Returns key children plus own children, loading the own children the first time; 2 key
   * children and 3 loaded children give 5. Projects and values of any other type have no children.
   */
  public int getChildCount(Object parentObject) {
    try {
      ProjectTreeNode parent = (ProjectTreeNode)parentObject;

      Object nodeObj = parent.getNodeObject();
      if (nodeObj instanceof EpsNode) {

        EpsNode eps = (EpsNode)nodeObj;
        Object entity = eps.getValue();

        if (entity instanceof EPS) {
          EPS epsToLoad = (EPS)entity;
          EpsNode parentNode = (EpsNode)hierarchyMap.getValue(epsToLoad.getObjectId());

          // The loaded state is read from the map's node for this EPS, while the children are
          // loaded into the tree's own node.
          if (!parentNode.isLoaded()) {
            // Make sure it is loaded
            EpsHierarchyCache.loadChildren(eps, new String[] {"ObjectId", "Id", "Name"});
          }

          ObjectId[] keyChildren = hierarchyMap.getKeyChildren(epsToLoad.getObjectId());
          return eps.getChildCount() + keyChildren.length;

        }
        else if (entity instanceof Project) {
          return 0;
        }
        else {
          return 0;
        }
      }
      else {
        // The root has one child per root key of the hierarchy map.
        return hierarchyMap.getRootKeys().length;
      }
    }
    catch (Exception ex) {
      AppContextHolder.getInstance().log(ex);
    }

    return 0;
  }

  /**
   * Only nodes holding a Project are leaves; the root and EPS nodes are not, even when they have
   * no children.
   */
  public boolean isLeaf(Object nodeObject) {
    ProjectTreeNode projectNode = (ProjectTreeNode)nodeObject;
    Object obj = projectNode.getNodeObject();
    return obj instanceof EpsNode && ((EpsNode)obj).getValue() instanceof Project;
  }

}
