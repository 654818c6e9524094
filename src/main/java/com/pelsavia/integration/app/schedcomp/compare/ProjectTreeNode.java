/*
 * Tree node that wraps a value and fixes its display label when built. toString returns that label
 * for rendering. getAllowsChildren marks nodes that wrap a Project as leaves, and the selection
 * dialog treats these as the only nodes that can be chosen.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsNode;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;

import javax.swing.tree.DefaultMutableTreeNode;

class ProjectTreeNode extends DefaultMutableTreeNode
{
  private Object userObject;
  private String label;

  //
  // constructor
  //
  public ProjectTreeNode(Object value)
  {
      super();
      this.userObject = value;
      // The label is computed once, so later changes to the wrapped value are not shown.
      this.label = computeLabel();
  }

  private String computeLabel()
  {
      // A value that is not an EPS or Project inside an EpsNode, or any exception, leaves the
      // label empty.
      String retVal = "";

      try
      {
          // only hierarchy nodes get a label
          if(!(userObject instanceof EpsNode))
          {
              userObject.toString();
              return retVal;
          }
          
          Object userValue = ((EpsNode)userObject).getValue();

          if(userValue instanceof EPS)
          {
              String name = ((EPS)userValue).getName();
              retVal = name;
          }
          else
          if(userValue instanceof Project)
          {
              // Projects show as id and name joined by a dash; id "P1" and name "Alpha" give
              // "P1-Alpha".
              StringBuffer buffer =
                  new StringBuffer(((Project)userValue).getId());
              buffer.append("-");
              buffer.append(((Project)userValue).getName());
              retVal = buffer.toString();
          }
      }
      catch(Exception e)
      {
          AppContextHolder.getInstance().log(e);
      }

      return retVal;
  }

  //
  // overrides
  //
  public String toString()
  {
      return label;
  }
  
  Object getNodeObject()
  {
      return userObject;
  }

  public boolean getAllowsChildren()
  {
      if(userObject instanceof EpsNode)
      {
          Object userValue = ((EpsNode)userObject).getValue();

          if(userValue instanceof Project)
          {
            return false;
          }
      }

      // non-leaf node
      return true;
  }
}
