/*
 * Handles one feature element under features; it adds nothing beyond the inherited node handling.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;

public class FeatureNode extends WorkflowSchemaSubNode<FeaturesNode>
{
   public FeatureNode(FeaturesNode parent, Attributes attrs)
   {
      super(parent, "feature", attrs);
   }
}
