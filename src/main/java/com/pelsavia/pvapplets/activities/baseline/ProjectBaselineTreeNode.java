/*
 * Tree node for the baseline tree table whose user object is a ProjectBaselineObject. Its insert
 * and remove sync methods change the Swing node's children and the user object's child list
 * together, so both trees keep the same shape. Other methods pass name, id and new-state queries
 * on to the user object and its business object, and choose a row color by node kind.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class ProjectBaselineTreeNode extends DefaultMutableTreeNode
{
	
	private static final long serialVersionUID = -8498132304560986301L;
	
	
	  public ProjectBaselineTreeNode(ProjectBaselineObject userObject)
	  {
          super(userObject);
      }

      /**
       * Project nodes use the project background color and every other node uses white.
       */
      public Color getColor()
      {
          ProjectBaselineObject node = (ProjectBaselineObject) getUserObject();
          
         
          if (node.isProjectNode())
          {
              return  UIConstants.PROJECT_BG_COLOR;
          }
        
          return Color.WHITE;
      }


      /**
       * Inserts into the user-object list first and then into the Swing node at the same index;
       * the child must be a ProjectBaselineTreeNode or the cast throws.
       */
      public void insertAndSyncUserObjectAt(MutableTreeNode child, int index)
      {
          ProjectBaselineObject parentObject = (ProjectBaselineObject) getUserObject();
          ProjectBaselineObject childUserObject = (ProjectBaselineObject) ((ProjectBaselineTreeNode)child).getUserObject();
          parentObject.insertAt(childUserObject, index);
          super.insert(child, index);
      }

      
      /**
       * Removes the child from the user-object list, which also clears the child object's parent,
       * and then from this node; DefaultMutableTreeNode.remove throws IllegalArgumentException if
       * the node is not a child.
       */
      public void removeAndSyncUserObjectAt(MutableTreeNode child)
      {
          ProjectBaselineObject parentObject = (ProjectBaselineObject) getUserObject();
          ProjectBaselineObject childUserObject = (ProjectBaselineObject) ((ProjectBaselineTreeNode)child).getUserObject();
          parentObject.remove(childUserObject);
          this.remove(child);
      }

      @Override
      public String toString()
      {
          return ((ProjectBaselineObject) getUserObject()).toString();
      }

    

      public String getName()
      {
          return ((ProjectBaselineObject) getUserObject()).getName();
      }

      /**
       * Returns null only when there is no user object; it expects the business object to be set.
       */
      public ObjectId getId() throws PhoenixException
      {
          ProjectBaselineObject uo = (ProjectBaselineObject)getUserObject();
          if ( uo == null )
              return null;
          return  uo.getBO().getObjectId();

      }

      public String getProjectId() throws PhoenixException
      {
          ProjectBaselineObject uo = (ProjectBaselineObject)getUserObject();
          if ( uo != null && uo.getBO() != null)
          {
              return ((Projwbs)uo.getBO()).getProjectId();
          }
          return null;

      }


      /**
       * A node with no user object or no business object counts as not new.
       */
      public boolean isNew() 
      {    
          ProjectBaselineObject uo=(ProjectBaselineObject)getUserObject();
          if (uo != null && uo.getBO()!=null)
              return uo.getBO().isNew();
          else  
            return false;
      }
      
      /**
       * DefaultMutableTreeNode leaves children null until the first insert, so an empty list is
       * returned then; otherwise the node's own children vector is returned, and changing it
       * changes the node.
       */
      @SuppressWarnings({ "unchecked", "rawtypes" })
      public List<ProjectBaselineTreeNode> getChildren()
      {
          if (children == null)
              return Collections.emptyList();

          return (List) children;
      }
 
    }
