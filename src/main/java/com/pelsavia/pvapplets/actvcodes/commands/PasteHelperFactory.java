/*
 * Maps a clipboard grid type to a paste helper bound to the target node. Type-grid content gets
 * ActvCodePasteHelper and value-grid content gets ActvCodeValuePasteHelper.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.AbstractActvPasteHelper;

/**
 * Factory class to get Paste Helpers
 *
 */
public final class PasteHelperFactory
{
	
	/**
	 * Private so that the class is used only through its static method.
	 */
	private PasteHelperFactory()
	{
		
	}
	/**
	 * 
	 * @param clipBoardGridType
	 * @param selectedNode
	 * @return AbstractActvPasteHelper instance for specific grid type
	 *
	 */
	public static AbstractActvPasteHelper getInstance(ActvCodeGridType clipBoardGridType, ActvCodesTreeNode selectedNode)
	{
		// Stays null for any other grid type, including a null type, since neither comparison then
		// matches.
		AbstractActvPasteHelper actvPasteHelper = null;
		if (clipBoardGridType == ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID)
		{
			actvPasteHelper = new ActvCodePasteHelper(selectedNode);
		}
		if (clipBoardGridType == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID)
		{
			actvPasteHelper = new ActvCodeValuePasteHelper(selectedNode);
		}
		return actvPasteHelper;
	}

}
