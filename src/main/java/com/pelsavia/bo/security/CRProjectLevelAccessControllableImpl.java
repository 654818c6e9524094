/*
 * Decides whether the session user may create project-level folders, documents or templates. Each
 * check asks the cached server user privileges for the request's database, passing the session
 * user id and the project wbs id. Folders also need a PM license.
 */
package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.schema.client.Projwbs;

public class CRProjectLevelAccessControllableImpl implements ICRProjectLevelAccessControllable
{
	public CRProjectLevelAccessControllableImpl()
	{
	}
	
	public boolean canAddProjectLevelFolder(String wbsId, PSessionCommands session)
		throws PhoenixException
	{    
      // Both privilege "8" on the project and a PM license must hold; either one missing gives
      // false.
      boolean hasWpDocAccess = ServerUserPrivsCache.
                  getServerUserPrivsCache(session.getRequest().getDBID()).
                  userHasPrivOnProject(session.getRequest(),
                      String.valueOf(session.getUserId()), wbsId, "8");
			
			boolean hasPMLicense = session.hasPmLicense();
			
			return hasWpDocAccess && hasPMLicense;
	}
	
    public boolean canAddProjectLevelDocumentOrTemplate(Projwbs project, PSessionCommands session, boolean isTemplate)
    	throws PhoenixException
    {
      boolean hasWpDocAccess = ServerUserPrivsCache.
                  getServerUserPrivsCache(session.getRequest().getDBID()).
                  userHasPrivOnProject(session.getRequest(),
                      String.valueOf(session.getUserId()), project.getWbsId(), "8");
      // A template additionally needs privilege "109", the same code hasTemplatePrivilege checks;
      // a non-template needs only privilege "8".
      if (isTemplate) {			      
			  boolean hasTemplateAccess = ServerUserPrivsCache.
                  getServerUserPrivsCache(session.getRequest().getDBID()).
                  userHasPrivOnProject(session.getRequest(),
                      String.valueOf(session.getUserId()), project.getWbsId(), "109");
      return hasTemplateAccess && hasWpDocAccess;
			
      }
      
      return hasWpDocAccess;
    }
	
}
