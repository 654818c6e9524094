/*
 * Moves a node within the activity code tree: up and down among siblings, or right and left to
 * change its parent. Each move first runs its isMove…Valid check, then changes the tree nodes,
 * then mirrors the change on the user objects so that sequence numbers, parent value ids and child
 * order follow the tree. Right moves are limited by the maximum tree depth read from the global
 * preferences in the activity code data store.
 */
package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;

public class ActvCodesMoveHelper
{

		/**
		 * Moving down requires a next sibling that is a type or value node; the two nodes swap
		 * sequence numbers, and the node takes the sibling's place.
		 */
		public boolean moveDown(ActvCodesTreeNode node) {
		if (!isMoveDownValid(node)) {
				return false;
			}
			ActvCodesTreeNode sibling = (ActvCodesTreeNode)node.getNextSibling();
			
			if(sibling == null){
				return false;
			}
			
			// The swap happens before the tree change: for example, node 100 and sibling 200
			// become node 200 and sibling 100.
			updateSequenceNumber(node, sibling);
			
			ActvCodesTreeNode parent = (ActvCodesTreeNode)node.getParent();			
			int siblingIndex = parent.getIndex(sibling);
			// The sibling's index is read before the insert, and the same index is then applied to
			// the parent's user object so that the data model order matches the tree.
			parent.insert(node, siblingIndex);
			
			ActvCodesNode userObjectNode = (ActvCodesNode)parent.getUserObject();			
	
			// update referenced BO to synchronize data model order in UI. 
			userObjectNode.insertChildAtIndex((ActvCodesNode)node.getUserObject(), siblingIndex);
			
			return true;
		}

		/**
		 * The same as moveDown, but using the previous sibling, so the node and that sibling swap
		 * sequence numbers and positions.
		 */
		public boolean moveUp(ActvCodesTreeNode node) {
			if (!isMoveUpValid(node)) {
				return false;
			}
			ActvCodesTreeNode sibling = (ActvCodesTreeNode)node.getPreviousSibling();
			
			if(sibling == null){
				return false;
			}
			
			updateSequenceNumber(node, sibling);
			
			ActvCodesTreeNode parent = (ActvCodesTreeNode)node.getParent();
	        int siblingIndex = parent.getIndex(sibling);
			parent.insert(node, siblingIndex);
			
			ActvCodesNode userObjectNode = (ActvCodesNode)parent.getUserObject();
	
			// update referenced BO to synchronize data model order 
			userObjectNode.insertChildAtIndex((ActvCodesNode)node.getUserObject(), siblingIndex);
			
			return true;
		}

		/**
		 * Moving right makes the previous sibling the new parent, and the node is appended as its
		 * last child.
		 */
		public boolean moveRight(ActvCodesTreeNode node) {
			if (!isMoveRightValid(node)) {
				return false;
			}
			
			ActvCodesTreeNode newParent = (ActvCodesTreeNode)node.getPreviousSibling();
			
			if(newParent == null){
				return false;
			}
			
			ActvCodesNode currentNode = (ActvCodesNode)node.getUserObject();
			
			ActvCodesNode newParentNode = (ActvCodesNode) newParent.getUserObject();
			
			//Added code to validate unique name scenario
			 ValidatorForActivityCodes checkForUniqueName = new ValidatorForActivityCodes();
			 checkForUniqueName.doesUniqueNameValidationHoldsRight(currentNode ,newParentNode);
			 
			 // The parent value id is updated before the tree node is re-attached under the new
			 // parent.
			 updateBO(node, newParent);
			 
			 newParent.add(node);
			 
			 ActvCodesNode currentUserObjectNode = (ActvCodesNode)node.getUserObject();

			 ActvCodesNode newParentUserObjectNode = (ActvCodesNode)newParent.getUserObject();

			 // update referenced BO to synchronize data model order in UI
			 currentUserObjectNode.setParent(newParentUserObjectNode);
			
			 return true;
		}

		/**
		 * Moving left lifts the node one level, from its current parent to that parent's parent,
		 * placing it just after its old parent.
		 */
		public boolean moveLeft(ActvCodesTreeNode node) {
			
			if (!isMoveLeftValid(node)) {
				return false;
			}
			
			ActvCodesTreeNode oldParent = (ActvCodesTreeNode)node.getParent();
			
			ActvCodesTreeNode newParent = (ActvCodesTreeNode)oldParent.getParent();
			
			if(newParent == null){
				return false;
			}
			
			ActvCodesNode currentNode = (ActvCodesNode)node.getUserObject();
			
			ActvCodesNode newParentNode = (ActvCodesNode)newParent.getUserObject();
			 //Added code to validate unique name scenario
			 ValidatorForActivityCodes checkForUniqueName = new ValidatorForActivityCodes();
			 checkForUniqueName.doesUniqueNameValidationHoldsRight(currentNode ,newParentNode);
			
			updateBO(node, newParent);

			// If the old parent sits at index 2 under the new parent, the node is inserted at 3,
			// directly after it.
			int index = newParent.getIndex(oldParent) + 1;
			newParent.insert(node, index);			
			
			ActvCodesTreeNode sibling = (ActvCodesTreeNode)node.getNextSibling();
			
			// The moved node takes the sequence number of its new next sibling, if there is one;
			// if it becomes the last child, it keeps its old number.
			if(sibling != null){		
				ActvCodesNode currentUserObjectNode = (ActvCodesNode)node.getUserObject();
				ActvCodesNode siblingUserObjectNode = (ActvCodesNode)sibling.getUserObject();			
				currentUserObjectNode.setSequenceNumber(siblingUserObjectNode.getSequenceNumber());			
			}			
			
			 ActvCodesNode newParentUserObject = (ActvCodesNode)newParent.getUserObject();
			 ActvCodesNode userObject = (ActvCodesNode)node.getUserObject();
			
			// update referenced BO to synchronize data model order in UI
			userObject.setParent(newParentUserObject);
			
			return true;
		}

		/**
		 * Swaps the sequence numbers of the two nodes, so that saved order follows the new tree
		 * positions.
		 */
		private void updateSequenceNumber(ActvCodesTreeNode node, ActvCodesTreeNode sibling) {
			ActvCodesNode currentUserObjectNode = (ActvCodesNode)node.getUserObject();			
			ActvCodesNode siblingUserObjectNode = (ActvCodesNode)sibling.getUserObject();			
			int currentSequenceNumber = currentUserObjectNode.getSequenceNumber();
			int newSquenceNumber = siblingUserObjectNode.getSequenceNumber();
			currentUserObjectNode.setSequenceNumber(newSquenceNumber);			
			siblingUserObjectNode.setSequenceNumber(currentSequenceNumber);
		}

		private void updateBO(ActvCodesTreeNode node, ActvCodesTreeNode sibling) {
			ActvCodesNode currentUserObjectNode = (ActvCodesNode)node.getUserObject();			
			ActvCodesNode siblingUserObjectNode = (ActvCodesNode)sibling.getUserObject();
			// A node placed directly under a type node gets a null parent value id; under a value
			// node, it gets that node's id.
			String newParentId = siblingUserObjectNode.isActvCodesTypeNode() ? null : siblingUserObjectNode.getId();
			currentUserObjectNode.setParentActvCodeValueId(newParentId);
		}
		
		/**
		 * The depth is counted from the nearest activity code type ancestor. With a maximum of 3,
		 * a type at level 1 and a node at level 4, the depth is 3, so the move is refused. The
		 * depth is never negative, so a maximum of 0 always refuses right moves.
		 */
		public boolean isMoveRightValid(ActvCodesTreeNode node){
			ActvCodesTreeNode newParent = (ActvCodesTreeNode)node.getPreviousSibling();
			int maxActivityCodesDepth = getActivityCodesDepth();
			int codeTypeLevel = getParentActivityCodeTreeNode(node).getLevel();
			int codeValueLevel = node.getLevel();
			int selectedNodeTreeDepth = codeValueLevel - codeTypeLevel;
			
			if(newParent == null){
				return false;
			}
			return ( !( node.isRoot() || (selectedNodeTreeDepth >= maxActivityCodesDepth))  );
		}

		/**
		 * Get the nearest ancestor tree node that is of activity code type
		 * @param selectedNode
		 * @return
		 */
		private ActvCodesTreeNode getParentActivityCodeTreeNode(final ActvCodesTreeNode selectedNode)
		{
			//if activity code parent tree node is not null
			if (selectedNode.getParent() != null){
				ActvCodesTreeNode pTreeNode = ( ActvCodesTreeNode ) selectedNode.getParent() ;
				//if parent tree node is activity code type, then use node's parent tree node
				ActvCodesNode pNode = ( ActvCodesNode ) pTreeNode.getUserObject() ;
				if ( pNode.isActvCodesTypeNode()) {
					return (ActvCodesTreeNode) selectedNode.getParent();
				}
				//else go to other parent tree node
				return getParentActivityCodeTreeNode((ActvCodesTreeNode) selectedNode.getParent());
			}
			
			//for safety sake
			return selectedNode;
		}
		
		/**
		 * A node whose parent is a type node is already at the top value level and cannot move
		 * left; a node with no parent cannot move either.
		 */
		public boolean isMoveLeftValid(ActvCodesTreeNode node){
			ActvCodesTreeNode currentParent = (ActvCodesTreeNode)node.getParent();
			if(currentParent != null){
				ActvCodesNode currentParentUserObject = (ActvCodesNode)currentParent.getUserObject();
				return ( !(node.isRoot() || currentParentUserObject.isActvCodesTypeNode())  );
			}
			return false;
		}
		
		/**
		 * Up is only allowed when a previous sibling exists.
		 */
		public boolean isMoveUpValid(ActvCodesTreeNode node){
			return ( !( node.isRoot() || node.getPreviousSibling() == null) );
		}
		

		public boolean isMoveDownValid(ActvCodesTreeNode node){
			ActvCodesTreeNode sibling = (ActvCodesTreeNode)node.getNextSibling();
			
			if(sibling != null){				
				ActvCodesNode treeNode = (ActvCodesNode)sibling.getUserObject();
				boolean isActTypeNode = treeNode.isActvCodesTypeNode();
				boolean isActValueNode = treeNode.isActvCodesValueNode();
				// Down needs a next sibling of type or value kind; a sibling of any other kind
				// blocks the move.
				return ( !(node.isRoot()) && ( isActTypeNode || isActValueNode )  );
	        }
	        return false;
			
		}
		
		
		/**
		 * Returns 0 when there is no data store or when loading the preferences throws
		 * PhoenixException. Only the first GlobalPreferences object found is read.
		 */
		private int getActivityCodesDepth() {
			RemoteDataStore activityCodeDataStore =  ActivityCodesContext.getInstance().getActivityCodeDataStore();
			int i = 0;
			try {
				if (activityCodeDataStore != null) {
					
					String maxLevel = activityCodeDataStore.getBusinessObjects( GlobalPreferences.class).iterator().next().getMAxActivityCodeTreeLevels();
					i = Integer.parseInt(maxLevel);
				}
			} catch (PhoenixException e) {
			}
			return i;			
		}

}
