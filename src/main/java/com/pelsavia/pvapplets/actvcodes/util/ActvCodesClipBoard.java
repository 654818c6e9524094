/*
 * Holds the tree nodes most recently copied or cut, for a later paste. Each add replaces the
 * previous contents, so the list only ever holds one selection. The type and privilege queries are
 * answered from the first stored node, on the assumption that a selection is of one grid type.
 */
package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;

import java.util.LinkedList;
import java.util.List;

public class ActvCodesClipBoard
{
	/*******************************************************
	 * Member Fields of Class
	********************************************************/
	private final List<ActvCodesTreeNode> m_nodeList = new LinkedList<ActvCodesTreeNode>();
	
	
	public boolean isEmpty()
	{
		return m_nodeList.isEmpty();
	}
	public void clear()
	{
		m_nodeList.clear();
	}
	/**
	 * Clears first, so a new selection replaces rather than extends the old one; an empty list
	 * leaves the clip board empty.
	 */
	public void addNodesToClipBoard(List<? extends ActvCodesTreeNode> ls)
	{
		clear();
		m_nodeList.addAll(ls);
	}
	public void addNodeToClipBoard(ActvCodesTreeNode node)
	{
		
		clear();		
		m_nodeList.add(node);	
	}
	public List<ActvCodesTreeNode> getGridsToPaste()
	{
		return m_nodeList;		
	}
	
	/**
	 * Only the first node is inspected; for an empty clip board this and hasActvCodeValue return
	 * false.
	 */
	public boolean hasActvCodeType()
	{
		if(!m_nodeList.isEmpty()){
			ActvCodesTreeNode node = m_nodeList.get(0);
			return ((ActvCodesNode)node.getUserObject()).isActvCodesTypeNode();
		}	
		return false;
	}
	
	public boolean hasActvCodeValue()
	{
		if(!m_nodeList.isEmpty()){
			ActvCodesTreeNode node = m_nodeList.get(0);
			return ((ActvCodesNode)node.getUserObject()).isActvCodesValueNode();
        }
		return false;
	}
	
	public ActvCodeGridType getClipBoardGridType() { 
		if(!m_nodeList.isEmpty()){
			ActvCodesTreeNode node = m_nodeList.get(0);
			return ((ActvCodesNode)node.getUserObject()).getActvCodesGridType();
        }
		return ActvCodeGridType.NULL;
		
	}
	
	/**
	 * The empty check does not change the result; an empty list would also report 0 through
	 * size().
	 */
	public int getClipBoardSize() 
	{	if(!m_nodeList.isEmpty()){		
		return m_nodeList.size();
        }
        
		return 0;
	}	
	
	/**
	 * Returns false on an empty clip board. The grid type is taken from the first node. For a type
	 * grid, any secure node without add/delete privilege rejects the paste; otherwise the result
	 * is true.
	 */
	public boolean checkSecureCodePrivilege(ActvCodesNode selectedNode){
		boolean isSelectedNodeSecured;
		if(!m_nodeList.isEmpty()){			
			ActvCodeGridType gridType = getClipBoardGridType();
            isSelectedNodeSecured = (selectedNode.isSecure()!=null && selectedNode.isSecure().booleanValue())?true:false;
			for(ActvCodesTreeNode node : m_nodeList){
				ActvCodesNode clipBoardNode = (ActvCodesNode)node.getUserObject();
				if ((clipBoardNode.isSecure()!=null && clipBoardNode.isSecure().booleanValue()) &&
						gridType == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID && 
						!clipBoardNode.canAddDeleteSecureCodes()){
                    return false;
				}else if(gridType == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID){
					if (isSelectedNodeSecured){
						return (clipBoardNode.canEditSecureCodes() && selectedNode.canEditCodes());
					}else{
						return selectedNode.canEditCodes();
					}
                    
				}
			}
		}else{
			return false;
		}
		return true;
	}
	
}
