/*
 * Gathers the content of a customcolumns element inside a step into one composite string value.
 * Literal text and the values from nested subst elements are added in the order the parser reports
 * them, so they stay interleaved as written. On close, the composite is wrapped in an
 * ExpedtionCustomColumnJobFactory and registered on the parent step.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.workflow.CompositeScriptStringValue;
import com.pelsavia.database.tools.dbmt.workflow.ExpedtionCustomColumnJobFactory;
import com.pelsavia.database.tools.dbmt.workflow.ScriptStringValue;
import com.pelsavia.database.tools.dbmt.workflow.StaticStringValue;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.StringValueHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CustomColumnsNode extends WorkflowSchemaSubNode<StepNode>
   implements StringValueHolderNode<StepNode>
{
   private final CompositeScriptStringValue m_value = new CompositeScriptStringValue();
   private final ConnectionClass m_connectionClass = ConnectionClass.ADMINISTRATIVE;

   public CustomColumnsNode(StepNode parent, Attributes attrs)
   {
      super(parent, "customcolumns", attrs);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("subst"))
         return new SubstNode(this, _attributes);

      return super.nextNode(_elemName, _attributes);
   }

   @Override
   public void onContent(char[] chars, int start, int sz)
   {
      // SAX may split one run of text over several calls; each chunk becomes its own static piece,
      // so no text is dropped.
      m_value.addStringValue(new StaticStringValue(new String(chars, start, sz)));
   }

   @Override
   public void addStringValue(final ScriptStringValue value)
   {
      m_value.addStringValue(value);
   }

   @Override
   public void onEnd()
      throws SAXException
   {
      // This runs after every child has closed, so all subst values are already in m_value.
      getParent().addJobFactory(new ExpedtionCustomColumnJobFactory(m_value, m_connectionClass));
   }

}
