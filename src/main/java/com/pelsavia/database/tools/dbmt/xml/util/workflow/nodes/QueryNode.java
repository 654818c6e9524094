/*
 * Collects the text of a query element under version and, on close, hands the query to the
 * grandparent's setVersionQuery. The rdbms attribute selects one server type by its short name;
 * without that attribute, the same query is registered for every ServerType.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class QueryNode extends WorkflowSchemaSubNode<VersionNode>
{
   private final StringBuffer m_queryString = new StringBuffer();
   private final String m_dbType;

   public QueryNode(VersionNode parent, Attributes attrs)
   {
      super(parent, "query", attrs);
      m_dbType =  attrs.getValue("rdbms");
   }

   @Override
   public void onContent(char[] chars, int start, int sz)
   {
      // Chunks are appended, so text that SAX splits across several calls forms a single query.
      m_queryString.append(new String(chars, start, sz));
   }

   @Override
   public void onEnd()
      throws SAXException
   {
      if(m_dbType == null)
      {
         // no rdbms attribute: the query applies to every server type
         for(final ServerType serverType : ServerType.values())
            getParent().getParent().setVersionQuery(m_queryString.toString(), serverType);
         return;
      }

      ServerType serverType = null;
      // Exact, case-sensitive match against getShortName; the first match wins.
      for(final ServerType type : ServerType.values())
      {
         if(type.getShortName().equals(m_dbType))
         {
            serverType = type;
            break;
         }
      }

      // With no match, serverType stays null and an error is logged on the DEV channel before the
      // call below.
      if(serverType == null)
      {
         DBMTLogger.error(Channel.DEV, "Unknown server type " + m_dbType);
      }

      getParent().getParent().setVersionQuery(m_queryString.toString(), serverType);
   }
}
