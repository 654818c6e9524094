/*
 * Handles a description element inside a step and fixes its property key as the step's path plus
 * .desc, so P becomes P.desc.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;

public class DescriptionNode extends WorkflowSchemaSubNode<StepNode>
{
   private String m_descriptionKey;

   public DescriptionNode(StepNode parent, Attributes attrs)
   {
      super(parent, "description", attrs);

      // Computed once, through the override below, which reads the parent passed to the super
      // constructor.
      m_descriptionKey = getPropertyIdPath();
   }

   @Override
   public String getPropertyIdPath()
   {
      return getParent().getPropertyIdPath() + ".desc";
   }

   public final String getDescriptionKey()
   {
      return m_descriptionKey;
   }
}
