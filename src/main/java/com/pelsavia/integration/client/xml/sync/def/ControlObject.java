/*
 * Tracks one XML node through a sync: the node, its matching database node, the business object
 * acted on, the action actually carried out, the result, any exception and log messages, plus
 * child control objects forming a tree. The helper is fixed at construction, either looked up by
 * the node's element name or passed in. The requested action comes from the node's own attribute,
 * while the executed action is set only by create, update or delete.
 */
package com.pelsavia.integration.client.xml.sync.def;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.io.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ControlObject
{
  private final Node node;
  private Node dbNode;
  private BusinessObject businessObject;
  private final InternalBOHelper<? extends BusinessObject> helper;
  /**
   * Stays NONE until create, update or delete runs; setBusinessObject swaps the object without
   * touching it.
   */
  private ActionCode executedActionCode = ActionCode.NONE;
  private ResultCode resultCode = ResultCode.NONE;
  private Throwable exception;
  private final List<String> messages = new ArrayList<String>();
  private final List<ControlObject> childList = new ArrayList<ControlObject>();
  
  @SuppressWarnings("unchecked")
  public ControlObject(Node node)
  {
    this.node = node;
    this.helper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(node.getName());
  }
  
  public ControlObject(Node node, InternalBOHelper<? extends BusinessObject> boHelper)
  {
    this.node = node;
    this.helper = boHelper;
  }
  
  public void create(BusinessObject bo)
  {
    businessObject = bo;
    executedActionCode = ActionCode.CREATE;
  }
  
  public void update(BusinessObject bo)
  {
    businessObject = bo;
    executedActionCode = ActionCode.UPDATE;
  }
  
  public void delete(BusinessObject bo)
  {
    businessObject = bo;
    executedActionCode = ActionCode.DELETE;
  }
  
  public void setException(Throwable ex)
  {
    exception = ex;
  }
  
  public void clearException()
  {
    exception = null;
  }
  
  public void logMessage(String msg)
  {
    messages.add(msg);
  }
  
  public void setResultCode(ResultCode code)
  {
    resultCode = code;
  }
  
  public Throwable getException()
  {
    return exception;
  }
  
  public List<String> getMessages()
  {
    // Callers get a read-only view; logMessage is the only way to add to this list.
    return Collections.unmodifiableList(messages);
  }
  
  public ResultCode getResultCode()
  {
    return resultCode;
  }
  
  public BusinessObject getBusinessObject()
  {
    return businessObject;
  }
  
  public ActionCode getExecutedActionCode()
  {
    return executedActionCode;
  }
  
  public ActionCode getRequestedActionCode()
  {
    // Uppercases the action attribute so "update" maps to UPDATE; text that matches no constant
    // makes valueOf throw IllegalArgumentException.
    String actionCode = node.getAttribute("action");
    return ActionCode.valueOf(actionCode.toUpperCase());
  }
  
  public Node getNode()
  {
    return node;
  }
  
  public Node getDbNode()
  {
    return dbNode;
  }
  
  public void setDbNode(Node dbNode)
  {
    this.dbNode = dbNode;
  }
  
  public InternalBOHelper<? extends BusinessObject> getHelper()
  {
    return helper;
  }
  
  public void setBusinessObject(BusinessObject bo)
  {
    businessObject = bo;
  }

  public List<ControlObject> getChildList()
  {
    // Returns the live list, so changes made by callers show up in this tree.
    return childList;
  }

  public void addChild(ControlObject cobj)
  {
    childList.add(cobj);
  }
  
}
