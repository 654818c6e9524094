/*
 * Document loader for one WBS element. The inherited load matches the given id against the WbsId
 * column, using the supplied properties to open the session.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.ganttdata.ServerSessionAccessor;

import java.util.Properties;

public class WbsDocumentDataLoader extends DocumentDataLoader implements
    ServerSessionAccessor
{
   private static final long serialVersionUID = -972636656635613198L;

   public WbsDocumentDataLoader(Properties properties, String wbsId)
   {
      super();
      parentId = wbsId;
      // With no project set, permission checks for repository documents are made with a null
      // project.
      project = null;
      this.properties = properties;
   }

   @Override
   protected String getIdColumn()
   {
      return "WbsId";
   }
}
