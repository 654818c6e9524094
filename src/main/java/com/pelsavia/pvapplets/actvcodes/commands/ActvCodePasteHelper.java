/*
 * Works out where clipboard activity code types will be pasted relative to a selected tree node,
 * and whether the paste is allowed. The constructor resolves, in order, the parent container node,
 * the insertion index and the sequence number. isValidateToPaste then checks the per-project code
 * type limit against the clipboard size, except in the global view.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.AbstractActvPasteHelper;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;

/**
 * ActivityCode Type PasteHelper.
 * Use to get the project, EPS or global parent node of a code type.
 * 
 * 
 */
public class ActvCodePasteHelper extends AbstractActvPasteHelper
{
  /**
   * Constructor
   * @param nodeObject \ActvCodesTreeNode
   */
  public ActvCodePasteHelper(ActvCodesTreeNode nodeObject)
  {
    initValues(nodeObject);
  }
  
  /**
   * initialize values.
   */
  private void initValues(ActvCodesTreeNode nodeObject)
  {
    m_nodeObject = nodeObject;
    // The parent must be set first, because getActvCodeIndex reads m_nodeParent when the selected
    // node is a code type.
    m_nodeParent = getActvParent(m_nodeObject);
    m_index = getActvCodeIndex();
    m_sequenceNumber = getActvSequenceNumber();
  }

    
  /**
   * Will return true if total number of codetypes is less
   * then equals to maximum codetypes per project.
   * @return boolean
   */
  public boolean validateMaxCodeTypePerProject(
    ActvCodesClipBoard clipBoard)
  {
    ActvCodesNode projNode = (ActvCodesNode) getParent().getUserObject(); 
    int size = getChildActvCodeTypeCount(projNode);
                
    // Example: with 3 existing types, 2 on the clipboard and a limit of 5, the sum is 5 and the
    // paste passes; a 6th would fail.
    return (size + clipBoard.getClipBoardSize()) <= getMaxCodesPerProject();              
  }
  
  /**
   * Returns MaxCodesPerProject.
   * @return int
   */
  protected int getMaxCodesPerProject()
  {
    // If the preference can't be read, the limit stays 0, so any paste into a project that has
    // types or clipboard entries fails.
    int maxCodesPerProject = 0;
    RemoteDataStore dataStore = ActivityCodesContext.getInstance().getActivityCodeDataStore();
       
    // Uses the first GlobalPreferences object in the store, so the store needs at least one.
    GlobalPreferences preferences =
      dataStore.getBusinessObjects(
        GlobalPreferences.class).iterator().next();
    
    try
    {
      maxCodesPerProject = preferences.getRawInt(
        GlobalPreferencesDef.FLD_MaxActCodesPerProject);
    }
    catch(PhoenixException e)
    {
      //Default value 0 is kept.
    }
    return maxCodesPerProject;
  }

  @Override
  public boolean isValidateToPaste(ActvCodesClipBoard clipBoard, StringLocalizer sl)
  {    
    boolean isGlobalView = ActvCodeType.GLOBAL == ActivityCodesContext.getInstance().getContainer().getViewType();
    // The global view skips the per-project limit entirely.
    if(isGlobalView)
    {    
      return true;
    }
    else
    {
      boolean isValid = validateMaxCodeTypePerProject(clipBoard);
      if(!isValid)
      {
        String msg = sl.getLocalString("activitycodes.msg.maxcode");
        setErrorMessage(msg);
      }
      return isValid;
    } 
  }
  
  @Override
  protected ActvCodesTreeNode getActvParent(ActvCodesTreeNode nodeObject)
  {
    ActvCodesNode node = (ActvCodesNode) nodeObject.getUserObject();
    // A project, EPS or global node is its own paste parent; a code type node pastes under its
    // tree parent.
    if (node.isProjectNode() || node.isEpsNode() || node.isGlobalNode())
    {
      return nodeObject;
    }
    return (ActvCodesTreeNode) nodeObject.getParent();
  }

  @Override
  protected int getActvSequenceNumber()
  {
    ActvCodesNode node = (ActvCodesNode) m_nodeObject.getUserObject();
    if(node.isProjectNode() || node.isEpsNode() || node.isGlobalNode())
    {
      // A container node keeps whatever value the field already holds.
      return m_sequenceNumber;
    }
    else
    {
      return node.getSequenceNumber();
    }
  }

  @Override
  protected int getActvCodeIndex()
  {
    ActvCodesNode node = (ActvCodesNode) m_nodeObject.getUserObject();
    if (node.isProjectNode() || node.isEpsNode() || node.isGlobalNode())
    {
      // Pasting onto a container targets the last type: with 4 child types the index is 3.
      return getChildActvCodeTypeCount(node) -1;
    }
    else
    {
      return m_nodeParent.getIndex(m_nodeObject);
    }
  }
}
