/*
 * Gathers the content of a datapump element inside a step into one composite string value. Literal
 * text chunks and values from nested subst elements are appended in parser order, so they stay
 * interleaved as written. When the element closes, a DatapumpJobFactory for that composite is
 * registered on the parent step.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.workflow.CompositeScriptStringValue;
import com.pelsavia.database.tools.dbmt.workflow.DatapumpJobFactory;
import com.pelsavia.database.tools.dbmt.workflow.ScriptStringValue;
import com.pelsavia.database.tools.dbmt.workflow.StaticStringValue;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.StringValueHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DatapumpNode extends WorkflowSchemaSubNode<StepNode>
   implements StringValueHolderNode<StepNode>
{
   private final CompositeScriptStringValue m_value = new CompositeScriptStringValue();
   private final ConnectionClass m_connectionClass = ConnectionClass.ADMINISTRATIVE;

   public DatapumpNode(StepNode parent, Attributes attrs)
   {
      super(parent, "datapump", attrs);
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
      // Text split across several SAX calls becomes several static pieces in sequence, so the full
      // text is kept.
      m_value.addStringValue(new StaticStringValue(new String(chars, start, sz)));
   }

   @Override
   public void onEnd()
      throws SAXException
   {
      // Child elements have all closed by now, so the composite is complete.
      getParent().addJobFactory(new DatapumpJobFactory(m_value, ConnectionClass.ADMINISTRATIVE));
   }

   @Override
   public void addStringValue(final ScriptStringValue value)
   {
      m_value.addStringValue(value);
   }
}
