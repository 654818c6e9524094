package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;

import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreePath;

/**
 * Helper class to cut tree nodes from the Grid to the Clip board
 */
public class ClipBoardHelper
{
       
        /**
         * @param treePathList
         * @return
         */
        public List<ActvCodesTreeNode> cut(final List<TreePath> treePathList) {       
                List<ActvCodesTreeNode> cutNodes = new LinkedList<ActvCodesTreeNode>();
                ActvCodesTreeNode nodeToCut = null;
                ActvCodesTreeNode parent = null;
                
                ActvCodesTreeNode clonedNode;
                for(TreePath path : treePathList) {
                	nodeToCut = (ActvCodesTreeNode)path.getLastPathComponent();
                	//Get the parent                
                	parent = (ActvCodesTreeNode)nodeToCut.getParent();
                	//Clone the reference.
					ActvCodesNode nodeUserObject = (ActvCodesNode)nodeToCut.getUserObject();
					clonedNode = ActvCodesTreeNode.createActvCodesTreeNode(nodeUserObject.copyGrid());
                	//Delete the reference in the tree
                	parent.delete(nodeToCut);
                	cutNodes.add(clonedNode);
                }
                return cutNodes;
        }
}
