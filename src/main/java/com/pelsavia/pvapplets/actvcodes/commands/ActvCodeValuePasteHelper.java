package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.AbstractActvPasteHelper;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesClipBoard;
import com.pelsavia.pvapplets.actvcodes.validation.ValidatorForActivityCodes;

import java.util.List;

/**
 * ActivityCode Value PasteHelper.
 * Use to get Code Type parent node.
 * 
 *
 */
public class ActvCodeValuePasteHelper extends AbstractActvPasteHelper
{

  /**
   * Construtor
   * @param node \ActvCodesTreeNode
   */
  public ActvCodeValuePasteHelper(ActvCodesTreeNode node)
  {
    m_nodeObject = node;
    // m_nodeObject is set before initValues because the index and sequence lookups read it.
    initValues(m_nodeObject);
  }
  
  /**
   * initialize values.
   * @param node \ActvCodesTreeNode
   */
  private void initValues(ActvCodesTreeNode node)
  {
    m_nodeParent = getActvParent(node);
    m_index = getActvCodeIndex();
    m_sequenceNumber = getActvSequenceNumber();  
  }
    
  /**
   * Checks every node in the clipboard against the maximum code value length.
   * @param clipBoard \ClipBoard
   * @return true if clipBoard values satisfies code value length limit else false.
   */
  public boolean validateCodeValuesLength(ActvCodesClipBoard clipBoard)
  {
  
    List<ActvCodesTreeNode> gridsToPaste = clipBoard.getGridsToPaste();
    boolean isValidate = true;

    // Throws NumberFormatException if the stored maximum code length is not an integer.
    int maxCodeValueLength = getMaxCodeValueLength();
    ValidatorForActivityCodes validator = new ValidatorForActivityCodes();
    for (ActvCodesTreeNode node : gridsToPaste)
    {
      ActvCodesNode nodeValue = (ActvCodesNode) node.getUserObject();
      // The first clipboard node that is too long ends the check; an empty clipboard always
      // passes.
      if(!validator.isValidMaxCodeLength(maxCodeValueLength, nodeValue))
      {
        isValidate = false;
        break;
      }
    }
    return isValidate;    
  }
  
  /**
   * Checks that the depth of the selected node below its code type plus the depth
   * of every node in the clipboard does not exceed the maximum code value tree depth.
   * @param clipBoard \ClipBoard
   * @return If clipBoard values satisfy Value Depth limit.
   */
  public boolean validateCodeValuesDepth(ActvCodesClipBoard clipBoard)
  {
  
    List<ActvCodesTreeNode> gridsToPaste = clipBoard.getGridsToPaste();
    
    //Default true. 
    boolean isValidate = true;
    //Maximum limit of Code Value Levels.
    int maxCodeValueTreeDepth = getActivityCodesDepth();
    
    ActvCodesTreeNode codeTypeNode = getCodeTypeTreeNode(m_nodeObject);
    
    //Get seleted CodeType Node level.
    int codeTypeNodeLevel = codeTypeNode.getLevel();    
    int thisObjectLevel = m_nodeObject.getLevel(); 
    
    // Depth of the target below its code type; for example a code type at level 2 and a selected
    // value at level 4 gives 2.
    int thisObjectDepth = thisObjectLevel - codeTypeNodeLevel;
    
    for(ActvCodesTreeNode node : gridsToPaste)
    {
      // A clipboard subtree of depth 1 pasted under that value reaches depth 3, which fails when
      // the limit is 2.
      int valueDepth =  thisObjectDepth + node.getDepth(); 
      if(valueDepth > maxCodeValueTreeDepth)
      {
        isValidate = false;
        break;
      }
    }
    return isValidate;    
  }
  
  /**
   * Returns maxCode value length.
   * @return maxValue length.
   */
  private int getMaxCodeValueLength()
  {     
    ActvCodesNode nodeObject = (ActvCodesNode) m_nodeObject.getUserObject();
    return Integer.parseInt(nodeObject.getMaxCodeLength());
  }
  
  /**
   * Returns activity codes depth
   * @return activity codes depth.
   */
  private int getActivityCodesDepth()
  {    
    RemoteDataStore dataStore =
      ActivityCodesContext.getInstance().getActivityCodeDataStore();
    // With no data store the limit stays 0, so any paste that adds depth fails.
    int maxTreeLevel = 0;
    
    try
    {
      if(dataStore != null)
      {      
        GlobalPreferences filteredGlobalPref = 
          dataStore.getBusinessObjects(GlobalPreferences.class).iterator().next();
          
        String maxTreeLevels = filteredGlobalPref.getMAxActivityCodeTreeLevels();      
        // A non-numeric preference throws NumberFormatException, which the catch below does not
        // handle.
        maxTreeLevel =  Integer.parseInt(maxTreeLevels);
      }
    }
    catch (PhoenixException e)
    {
      //No need to catch maxTreeLevel default value is fine.
    } 
    return maxTreeLevel;
  }

  /**
   * Validate clipBoard data before pasting.
   * @param clipBoard \ClipBoard
   * @param sl \ StringLocalizer.
   * @return true if the clipboard can be pasted, else false with the error message set.
   */
  @Override
  public boolean isValidateToPaste(ActvCodesClipBoard clipBoard, StringLocalizer sl)
  {  
    String msg = null;    
    // Length is checked before depth, so only the first failing rule's message is set.
    boolean isValidate  =  validateCodeValuesLength(clipBoard);    
    if(!isValidate)
    {   
      msg = sl.getLocalString("activitycodes.maxcodelength");  
      setErrorMessage(msg);
      return false;
    } 
    
    isValidate  =  validateCodeValuesDepth(clipBoard);    
    if(!isValidate)
    { 
      msg = sl.getLocalString("activitycodes.msg.maxtreelevel");
      setErrorMessage(msg);
      return false;
    }
    return true;
  }

  @Override
  protected int getActvCodeIndex()
  {
    ActvCodesNode node = (ActvCodesNode) m_nodeObject.getUserObject();
    if(node.isActvCodesTypeNode())
    {
      // Pasting on a code type appends after its last value; with no values this is -1.
      return node.getChildCount() - 1;
    }
    else
    {
      return m_nodeParent.getIndex(m_nodeObject);
    }
  }

  @Override
  protected ActvCodesTreeNode getActvParent(ActvCodesTreeNode nodeObject)
  {
    ActvCodesNode node = (ActvCodesNode) nodeObject.getUserObject();
    if(node.isActvCodesTypeNode())
    {
      return nodeObject;
    }
    else
    {
      return (ActvCodesTreeNode) nodeObject.getParent();
    }
  }

  @Override
  protected int getActvSequenceNumber()
  {
    ActvCodesNode node = (ActvCodesNode) m_nodeObject.getUserObject();
    if(node.isActvCodesTypeNode())
    {
      // A code type has no value sequence number, so the field's existing value is kept.
      return m_sequenceNumber;
    }
    else
    {
      return node.getSequenceNumber();
    }
  }
}
