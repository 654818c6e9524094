/*
 * Loads one activity code type and all of its code values over a session built from the given
 * properties, and decides whether the current user may edit them. load reads the type by id, the
 * values in sequence order and the project WBS node for the project id. It puts codes and types
 * into a new data store and records the edit decision as the store's can_edit property.
 * canEditActivityCodes relies on the project WBS id that load sets just before it. Any
 * PhoenixException is printed, and the store is returned with whatever was added by then.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 *  PDataLoader that loads activity code type bas and activity code values.
 */
public class ActivityCodeDataLoader extends AbstractRemoteDataLoader
{
   private static final long serialVersionUID = -3814799562798740582L;

   /**
    * Fields fetched for each code value: type, id, parent id, name, short name and sequence.
    */
   private static final String[] DEFAULT_ACTIVITYCODE_FIELDS =
   {
      ActivityCodeDef.FLD_ActivityCodeTypeId,
      ActivityCodeDef.FLD_ActivityCodeId,
      ActivityCodeDef.FLD_ParentActivityCodeId,
      ActivityCodeDef.FLD_ActivityCodeName,
      ActivityCodeDef.FLD_ShortName,
      ActivityCodeDef.FLD_SequenceNum
   };

   /**
    * Type fields read by the edit check (scope and secure flag), plus the maximum code length.
    */
   private static final String[] DEFAULT_ACTCODETYPE_FIELDS =
   {
      ActivityCodeTypeDef.FLD_ActivityCodeTypeId,
      ActivityCodeTypeDef.FLD_ActivityCodeTypeScope,
      ActivityCodeTypeDef.FLD_MaxCodeLength,
      ActivityCodeTypeDef.FLD_SecureCodeFlag
   };

   private Properties m_properties;
   private String m_typeId;
   /**
    * Set by load only when exactly one project row matches; otherwise it stays null, which makes
    * canEditActivityCodes return false.
    */
   private String m_projectWbsId;
   private String m_projectId;

   public ActivityCodeDataLoader(Properties props, String codeType, String projectId)
   {
      m_properties = props;
      m_typeId = codeType;
      m_projectId = projectId;
   }

   public RemoteDataStore load() throws RemoteDataException
   {
      PSessionCommands sessionCommands = createSession(m_properties);
      DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(sessionCommands);

      try
      {
			PRequestOptions options = new PRequestOptions();

			// The type id is bound as an integer to the single placeholder in the type query.
			options.addBindParam(Types.INTEGER, m_typeId);

			// The code value query builds its type filter from this set with getKeyORClause, not
			// from a bind parameter.
			Set<String> typeIds = new HashSet<String>();
			typeIds.add(m_typeId);

			ActivityCodeType[] activityCodeTypes = ClientDAOFactory.getInstance().getDAO(ActivityCodeType.class)
														.load(sessionCommands,
															  StrUtil.collectionToCSV(Arrays.asList(DEFAULT_ACTCODETYPE_FIELDS)),
															  "ActivityCodeTypeId=?",
															  options);

         // Make sure we always return activity code values in sequenced order.
         ActivityCode[] activityCodes = ClientDAOFactory.getInstance().getDAO(ActivityCode.class)
                                                         .load(sessionCommands,
                                                               StrUtil.collectionToCSV(Arrays.asList(DEFAULT_ACTIVITYCODE_FIELDS)),
                                                               SQLStatementUtil.getKeyORClause("ActivityCodeTypeId", typeIds)
                                                               + " order by SequenceNum");

         // The same options object is reused, so the type id binding is cleared before the project
         // id is bound for the project query.
         options.removeBindParams();
         options.addBindParam(Types.INTEGER, m_projectId);

         Projwbs[] projects = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(sessionCommands,
                                                                                                  "WbsId,ProjectId",
                                                                                                  "ProjectId = ? AND ProjectFlag='Y'",
                                                                                                  options);

         if(projects != null && projects.length == 1)
         {
            m_projectWbsId = projects[0].getWbsId();
         }

         dataStore.addBusinessObjects(activityCodes);
         dataStore.addBusinessObjects((BusinessObject[])(Object)activityCodeTypes);

         // These defaults apply when the type query does not return exactly one row. An empty
         // scope matches no branch in canEditActivityCodes, so only a superuser with a project WBS
         // id can then edit.
         String scope = "";
         boolean secureCode = false;

         if(activityCodeTypes != null && activityCodeTypes.length == 1)
         {
            scope = activityCodeTypes[0].getRawString(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope);
            secureCode = activityCodeTypes[0].getRawBoolean(ActivityCodeTypeDef.FLD_SecureCodeFlag);
         }

         dataStore.setProperty("can_edit", canEditActivityCodes(sessionCommands, scope, secureCode));
      }
      catch (PhoenixException e)
      {
         e.printStackTrace();
      }
      return dataStore;
   }

   /**
    * Return true if the user has privilege to edit the activity codes, false otherwise.
    */
   private boolean canEditActivityCodes(PSessionCommands sessionCommands, String scope, boolean secureCode) throws PhoenixException
   {
      PRequest request = sessionCommands.getRequest();
      ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
      PrivilegeHdlr privHandler = PrivilegeHdlrFactory.getPrivilegeHdlr();

      // Checks run in order and the first one that decides wins. With no project WBS node the
      // result is false even for a superuser. A superuser then gets true before the secure flag or
      // the scope is looked at.
      if (m_projectWbsId == null || m_projectWbsId.length() == 0)
      {
         return false;
      }

      if (reqMgr.isSuperUser(request))
      {
         return true;
      }

      // A secure code type also needs a global privilege, checked by its code, before any scope
      // check.
      if (secureCode && !privHandler.userHasGlobalPriv(request, "104"))
      {
         return false;
      }

      // Global scope needs a global privilege; EPS and project scopes each need their own
      // privilege on the project's WBS node; any other scope gives false.
      if (scope.equals(ActivityCodeTypeScope.GLOBAL.toString()))
      {
         return privHandler.userHasGlobalPriv(request, "37");
      }
      else if (scope.equals(ActivityCodeTypeScope.EPS.toString()))
      {
         return privHandler.userHasPrivOnProject(request, m_projectWbsId, "139");
      }
      else if (scope.equals(ActivityCodeTypeScope.PROJECT.toString()))
      {
         return privHandler.userHasPrivOnProject(request, m_projectWbsId, "39");
      }

      return false;
   }
}
