/*
 * Fills a remote data store with the records a search template refers to by key. load makes one
 * pass over the template's criteria, sorting their values into role, resource code and resource id
 * sets. It then runs at most one DAO load per non-empty set, each with an OR clause built from
 * that set's keys. Criteria on any other column are ignored.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.Criterion;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ResourceSearchDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = 6013130515748486526L;
	
	private PSessionCommands session;
   private SearchTemplate template;
   
   /**
    * Both arguments are kept as given; load reads the template's criteria and passes the session
    * to every DAO call.
    */
   public ResourceSearchDataLoader(PSessionCommands sessionParam, SearchTemplate templateParam)
   {
      session = sessionParam;
      template = templateParam;
   }
   
   public RemoteDataStore load() throws RemoteDataException
   {
      DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(session);
      // Hash sets drop repeated values, so two criteria with the same role id yield one key in the
      // OR clause.
      Set roleIds = new HashSet();
      Set codeIds = new HashSet();
      Set resourceIds = new HashSet();
      
      for (Iterator iter=template.getCriteria(); iter.hasNext();)
      {
         Criterion c = (Criterion)iter.next();
         // A criterion on PrimaryRoleId is treated as a role id, so both columns feed the same
         // Roles lookup.
         if (c.m_columnName.equals(RolesDef.FLD_RoleId) || c.m_columnName.equals("PrimaryRoleId")) //$NON-NLS-1$
         {
            roleIds.add(c.m_value);
         }
         else if (c.m_columnName.equals(ResourceCodeDef.FLD_ResourceCodeId))
         {
            codeIds.add(c.m_value);
         }
         else if (c.m_columnName.equals(ResourceDef.FLD_ResourceId))
         {
            resourceIds.add(c.m_value);
         }
      }
      
      try
      {
         // An empty set skips its query entirely, so a template with no matching criteria returns
         // an empty store.
         if (!roleIds.isEmpty())
         {
            remoteDataStore.addBusinessObjects(
                  ClientDAOFactory.getInstance().getDAO(Roles.class).load(
                           session, 
                           "RoleName,RoleId", //$NON-NLS-1$
                           SQLStatementUtil.getKeyORClause(RolesDef.FLD_RoleId, roleIds))
                        );
         }
         if (!codeIds.isEmpty())
         {
            remoteDataStore.addBusinessObjects(
                  ClientDAOFactory.getInstance().getDAO(ResourceCode.class).load(
                           session,
                           "ResourceCodeType,ResourceCodeConcatName,ResourceCodeName,ResourceCodeId,ResourceCodeTypeId", //$NON-NLS-1$
                           SQLStatementUtil.getKeyORClause(ResourceCodeDef.FLD_ResourceCodeId, codeIds))
                        );
         }
         if (!resourceIds.isEmpty())
         {
            remoteDataStore.addBusinessObjects(
                  ClientDAOFactory.getInstance().getDAO(Resource.class).load(
                           session,
                           "ResourceName,ResourceId", //$NON-NLS-1$
                           SQLStatementUtil.getKeyORClause(ResourceDef.FLD_ResourceId, resourceIds))
                        );
         }
      } catch (PhoenixException pex)
      {
         // The exception is printed and not rethrown. The loads after the failing one are skipped,
         // and the store is returned holding whatever was added before it.
         pex.printStackTrace();
      }
      return remoteDataStore;
   }

}
