/*
 * Turns a script element inside a step into a job. The type and dir attributes are read at
 * construction. The element's text and any nested subst values are collected into one composite
 * that serves as the script name. On close, a SqlScriptJobFactory is registered on the parent
 * step, but only for SQL scripts.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.workflow.CompositeScriptStringValue;
import com.pelsavia.database.tools.dbmt.workflow.ScriptStringValue;
import com.pelsavia.database.tools.dbmt.workflow.ScriptType;
import com.pelsavia.database.tools.dbmt.workflow.SqlScriptJobFactory;
import com.pelsavia.database.tools.dbmt.workflow.StaticStringValue;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.AbstractStepContainerNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.StringValueHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ScriptNode extends WorkflowSchemaSubNode<StepNode>
   implements StringValueHolderNode<StepNode>
{
   private final ScriptType m_type;
   private final String m_dir;

   private final CompositeScriptStringValue m_value = new CompositeScriptStringValue();

   public ScriptNode(StepNode parent, Attributes attrs)
   {
      super(parent, "script", attrs);
      // The type must exactly match a ScriptType constant name, since no case conversion is done
      // here; an unknown value throws IllegalArgumentException.
      m_type = ScriptType.valueOf(attrs.getValue("type"));
      m_dir = attrs.getValue("dir");
   }

   @Override
   public NodeHandler nextNode(final String _elemName, final Attributes _attributes)
   {
      if(_elemName.equals("subst"))
         return new SubstNode(this, _attributes);
      return super.nextNode(_elemName, _attributes);
   }

   @Override
   public void onEnd()
      throws SAXException
   {
      // Only SQL scripts produce a job factory; other script types register nothing.
      if (m_type == ScriptType.SQL)
      {
         // The step's parent must be an AbstractStepContainerNode for this cast to succeed. The
         // composite is passed as the script name.
         getParent().addJobFactory(new SqlScriptJobFactory(ConnectionClass.ADMINISTRATIVE,
            ((AbstractStepContainerNode<?>)getParent().getParent()).getActionClass(),
            getSchema(), getScriptName(), m_dir));
      }
   }

   @Override
   public void onContent(char[] chars, int start, int sz)
   {
      // Literal text goes through addStringValue, the same path subst values use, so both keep
      // parser order.
      addStringValue(new StaticStringValue(new String(chars, start, sz)));
   }

   public ScriptStringValue getScriptName()
   {
      // Returns the composite object itself, so pieces added after this call still become part of
      // it.
      return m_value;
   }

   @Override
   public void addStringValue(ScriptStringValue value)
   {
      m_value.addStringValue(value);
   }


}
