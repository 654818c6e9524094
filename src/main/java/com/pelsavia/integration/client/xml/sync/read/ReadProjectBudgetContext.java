package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.io.Node;

import java.util.Iterator;

import org.w3c.dom.Document;

/**
 * Context used when reading Project Budget data.
 */
public class ReadProjectBudgetContext
  extends ReadContextBase
{
  /**
   * These defaults apply whenever the request omits the matching element: summary included,
   * Project scope and level 0.
   */
  private boolean includeSummary = true;
  private ProjectBudgetScope projectBudgetScope = ProjectBudgetScope.Project;
  private int wbsLevel = 0;
  
  /**
   * Constructor.
   * 
   * @param session A PrimaveraTM Enterprise Project Management session.
   * @param rootTag The root tag of the request.
   * @param request The xml request.
   */
  public ReadProjectBudgetContext(
    Session session,
    String rootTag,
    Document request)
  {
    super(session, rootTag);
    // Field initializers run after super() and before this line, so the values parsed here are not
    // overwritten by the defaults.
    parseRequest(request); 
  }

  /**
   * Method called to know if the caller wants the summary-level data
   * included in the budget data.
   * 
   * @return <code>true</code> if summary-level budget data is to be
   * included in the budget data.
   */
  public boolean getIncludeSummary()
  {
    return includeSummary;
  }
  
  /**
   * @return The ProjectBudgetScope enum.
   */
  public ProjectBudgetScope getProjectBudgetScope()
  {
    return projectBudgetScope;
  }
  
  /**
   * @return The WBS level as defined by the caller.
   */
  public int getWBSLevel()
  {
    return wbsLevel;
  }
  
  /**
   * Parse the caller's xml request.
   * 
   * @param request The caller's xml request.
   * @throws IllegalArgumentException If the request does not contain the
   * project object id.
   */
  public void parseRequest(
    Document request)
  {
    // Only direct children of the root element are examined, and unrecognised children are
    // ignored.
    Node readProjectNode = toNode(request.getDocumentElement());

    for (Iterator<Node> iter = readProjectNode.getChildrenIterator();
         iter.hasNext();)
    {
      Node child = iter.next();
      String childName = child.getName();
      
      if ("ProjectObjectId".equals(childName))
      {
        Node projObjIdNode = child.getFirstChildNode();
        if (projObjIdNode != null)
        {
          // The value is taken from the name of the element's first child node. An empty element
          // leaves projectObjectId unset.
          projectObjectId = ObjectId.fromString(projObjIdNode.getName());
        }
      }
      else if ("ProjectBudgetScope".equals(childName))
      {
        Node projectBudgetScopeNode = child.getFirstChildNode();
        if (projectBudgetScopeNode != null)
        {
          // "Top Level" contains a space and cannot match an enum constant name, so it is mapped
          // explicitly. Any other text must equal a constant name exactly, or valueOf throws
          // IllegalArgumentException.
          if ("Top Level".equals(projectBudgetScopeNode.getName()))
          {
            projectBudgetScope = ProjectBudgetScope.TopLevel;
            
          }
          else
          {
            projectBudgetScope =
              ProjectBudgetScope.valueOf(projectBudgetScopeNode.getName());
          }
        }
      }
      else if ("IncludeSummary".equals(childName))
      {
        Node includeSummaryNode = child.getFirstChildNode();
        if (includeSummaryNode != null)
        {
          // Boolean.valueOf yields true only for "true" in any letter case. Any other text turns
          // summary data off.
          includeSummary = Boolean.valueOf(includeSummaryNode.getName());
        }
      }
      else if ("WBSLevel".equals(childName))
      {
        Node wbsLevelNode = child.getFirstChildNode();
        if (wbsLevelNode != null)
        {
          // Non-numeric text throws NumberFormatException here.
          wbsLevel = Integer.valueOf(wbsLevelNode.getName());
        }
      }
      else if ("BusinessObjectOptions".equals(childName))
      {
        // Load the business object options.
        loadBoOptions(child);
      }
    }
    
    // The check runs after the loop, so the order of the child elements does not matter. It also
    // catches a ProjectObjectId element that is missing or empty.
    if (projectObjectId == null)
    {
      throw new IllegalArgumentException(
        "Project ObjectId may not be null.");
    }
  }  
}
