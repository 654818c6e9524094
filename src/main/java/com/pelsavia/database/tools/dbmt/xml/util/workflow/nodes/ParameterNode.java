/*
 * Reads a parameter element inside a step into a name and a ParameterType, both fixed at
 * construction and exposed through getters.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.workflow.ParameterType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;

public class ParameterNode extends WorkflowSchemaSubNode<StepNode>
{
   private final String m_name;
   private final ParameterType m_type;

   public ParameterNode(StepNode parent, Attributes attrs)
   {
      super(parent, "parameter", attrs);
      m_name = attrs.getValue("name");
      // The value is upper-cased before lookup, so lower-case x matches a constant X. A missing
      // type attribute throws NullPointerException, and an unmatched value throws
      // IllegalArgumentException.
      m_type = ParameterType.valueOf(attrs.getValue("type").toUpperCase());
   }

   public final String getName()
   {
      return m_name;
   }

   public final ParameterType getType()
   {
      return m_type;
   }
}
