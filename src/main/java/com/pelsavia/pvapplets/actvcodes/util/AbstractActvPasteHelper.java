package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;

import java.util.LinkedList;
import java.util.List;

/**
 * Base for pasting clipboard grids under a parent tree node; subclasses fill m_nodeParent, m_index
 * and m_sequenceNumber before paste is called.
 */
public abstract class AbstractActvPasteHelper
{
    private static final int               SEQUENCE_NUMBER_INTERVAL = 100;
    protected       ActvCodeGridType m_clipBoardGridType;
    protected ActvCodesTreeNode m_nodeObject;

    protected ActvCodesTreeNode m_nodeParent;
    /**
     * Both start at -1; paste adds one before each insert, so an index of -1 puts the first pasted
     * node at position 0.
     */
    protected int                  m_index = -1;
    protected int                  m_sequenceNumber = -1;
    private String errorMessage;
    
    /**
     * Empty Constructor
     */
    public AbstractActvPasteHelper()
    {
    	
    }
    
    public ActvCodesTreeNode getParent()
    {
        return m_nodeParent;
    }

    public int getIndex()
    {
        return m_index;
    }

    public int getSequenceNumber()
    {
        return m_sequenceNumber;
    }
    
    
    /**
     * Checks whether the clip board contents can be pasted; implemented by the child classes.
     * @param clipBoard
     * @param msgHandler
     * @return
     */
    public abstract boolean isValidateToPaste(ActvCodesClipBoard clipBoard, StringLocalizer msgHandler );
        
    /**
     * Inserts a clone of each node after getIndex() in list order and returns the clones; an empty
     * list returns an empty list and changes nothing.
     */
    public List<ActvCodesTreeNode> paste(List<ActvCodesTreeNode> toPasteNodeList) 
    {   	
		List<ActvCodesTreeNode> newChildNodes = new LinkedList<ActvCodesTreeNode>();
		//Parent
		ActvCodesTreeNode parent = getParent();
		ActvCodesNode newParentUserObject = (ActvCodesNode)parent.getUserObject();
		
		int sequenceNumber = getSequenceNumber();
		int insertIndex = getIndex();
		//Iterate all the selected nodes and add them to the parent
		for(ActvCodesTreeNode child : toPasteNodeList) {
			ActvCodesNode childUserObject = (ActvCodesNode)child.getUserObject();
			// The user object of the clipboard node itself is repointed to the new parent before
			// it is cloned, so the clone is made with the new parent set.
			childUserObject.setParent(newParentUserObject);
			//Clone the atc code from the copied reference
			ActvCodesTreeNode newChild = cloneBO(child);
			//Get the index to insert to
			insertIndex++;
			//Update the sibling sequence number
			sequenceNumber = (sequenceNumber >= 0)? (sequenceNumber + SEQUENCE_NUMBER_INTERVAL):sequenceNumber;			
			//Add to adapter tree
			parent.insert(newChild, insertIndex);
			//Update the sequence number of the newly added child
			((ActvCodesNode)newChild.getUserObject()).setSequenceNumber(sequenceNumber);
			//Update the sibling's sequence numbers
			GridUtil.updateSiblingsSequenceNumber(newChild);
			//Add to the list of pasted nodes
			newChildNodes.add(newChild);
		}
		return newChildNodes;
	}	
    
	/**
	 * The argument is the node being copied, not a parent; only its user object's grid clone is
	 * wrapped in a new tree node.
	 */
	private ActvCodesTreeNode cloneBO(ActvCodesTreeNode parent) 
	{
		ActvCodesNode nodeUserObject = (ActvCodesNode)parent.getUserObject();
		return ActvCodesTreeNode.createActvCodesTreeNode(nodeUserObject.cloneGrid());
	}
    
	/**
	 * Get the number of child nodes that are of activity code type
	 * @param node
	 * @return
	 */
	protected int getChildActvCodeTypeCount(ActvCodesNode node)
	{
		int childCount = 0;		
		for (int i=0; i<node.getChildCount(); i++) {
			if(node.getChildAt(i).isActvCodesTypeNode()){
				childCount++;
			}
		}
		return childCount;
				
	}
	  
	/**
	 * Get the nearest tree node (the node itself or an ancestor) that is of activity code type
	 * @param treeNode
	 * @return
	 */
	protected  ActvCodesTreeNode getCodeTypeTreeNode(ActvCodesTreeNode treeNode)
	{
		
		//if tree node is activity code type grid, return tree node
		if(((ActvCodesNode)treeNode.getUserObject()).getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID){
			return treeNode;
		}
		//if tree node parent is not activity code type.. go to parent tree node
		if (treeNode.getParent()!=null){
			ActvCodesTreeNode pTreeNode = (ActvCodesTreeNode)treeNode.getParent();
			//if parent tree node is activity code type, then return that
			ActvCodesNode pNode = (ActvCodesNode)pTreeNode.getUserObject();
			if ( pNode.isActvCodesTypeNode() ){
				return (ActvCodesTreeNode)treeNode.getParent();
			}
			//else go to other parent tree node
			return getCodeTypeTreeNode((ActvCodesTreeNode)treeNode.getParent());
		}
		
		//for safety sake
		return treeNode;
	}
	
	
	/**
	 * get parent actv code node for paste.
	 * @param node
	 * @return
	 */
	protected abstract ActvCodesTreeNode getActvParent(ActvCodesTreeNode node);
		
	/**
	 * get activity code index for paste.
	 * @return
	 */
	protected abstract int getActvCodeIndex();
	

	/**
	 * get activity code sequence number for paste
	 * @return
	 */
	protected abstract int getActvSequenceNumber();
	
	
	public String getErrorMessage(){
		return this.errorMessage ;
	}
	public void setErrorMessage(String errorMessage){
		this.errorMessage = errorMessage;
	}
	
}
