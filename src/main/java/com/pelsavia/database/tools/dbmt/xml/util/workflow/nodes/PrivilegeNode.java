/*
 * Holds the text of a privilege element under a user; the name stays null until text is reported.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;

public class PrivilegeNode extends WorkflowSchemaSubNode<UserNode>
{
   private String m_privilegeName = null;

   public PrivilegeNode(UserNode parent, Attributes attrs)
   {
      super(parent, "privilege", attrs);
   }

   public final String getPrivilegeName()
   {
      return m_privilegeName;
   }

   @Override
   public void onContent(char[] chars, int start, int sz)
   {
      // Each call replaces the stored name rather than appending to it.
      m_privilegeName = new String(chars, start, sz);
   }
}
