package com.pelsavia.guisupport.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.security.CRDocumentAccessControlHelper;
import com.pelsavia.bo.security.ICRAccessControllable;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.autovue.config.AutovueConfig;

import java.io.Serializable;
import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Loads the documents of one parent, matched on the column a subclass names in getIdColumn. When
 * content management is initialized, repository documents the user cannot view are left out.
 */
public abstract class DocumentDataLoader extends AbstractRemoteDataLoader
{
   private static final long serialVersionUID = -3316407191977092390L;

   /** the ID of the parent object */
   protected String parentId;
   
   protected PSessionCommands session;

   /** the project used for the view permission checks */
   protected Projwbs project;

   /** the server side session used for the view permission checks */
   protected transient PSessionCommands serverSession;
   

   protected Properties properties;
   
   @Override
   public RemoteDataStore load() throws RemoteDataException
   {
      String loadFields = getIdColumn()
         + ",ActivityDocumentId, DocumentId, ContentRepositoryDocumentId, DocumentTitle, "
         + "DocumentCategoryName, DocumentStatusName, "
         + "PublicLocation, ManagementType,DocumentVersion";
      Map<String, String> docToParentMap = new HashMap<String, String>();
      PRequestOptions options = new PRequestOptions();
      options.removeBindParams();
      // parentId must be numeric text. This runs before the try, so a null or non-numeric id
      // throws NumberFormatException unwrapped.
      options.addBindParam(Types.INTEGER, Integer.valueOf(parentId));
      Set<ActivityDocument> docs = new HashSet<ActivityDocument>();

      try
      { 
         session = createSession(properties);          
         User sessionUser = loadUser(session);
         // The session must be an AppletSession, otherwise the cast fails and surfaces as
         // RemoteDataException. The user object must be set before createCRSession, which reads
         // it.
         sessionUser = (User)sessionUser.clone();
         ((AppletSession)session).setUserObject(sessionUser);
         CRSessionTO sess = createCRSession();
         DefaultRemoteDataStore rds = new DefaultRemoteDataStore(session);
         Boolean autoView = null;
         
         ActivityDocument[] localDocs;
         ActivityDocument[] repositoryDocs;
         
         //if Content Management is initialized on the server then set clause factors in
         //the local docs filtering and invoke the filterAccessibleDocs() method to filter
         //out repository docs the user does not have object permissions for
         if (!isContentManagementInitialized(sess)) {
            // Without content management every document is treated as local, nothing is permission
            // filtered and autoView stays null.
            String condition = getIdColumn() + " = ? order by DocumentTitle ASC";
            localDocs = ClientDAOFactory.getInstance().getDAO(
               ActivityDocument.class).load(session, loadFields, condition, options);
         } else {            
            String condition = getIdColumn() + " = ? AND ManagementType = 'DM_Local' order by DocumentTitle ASC";
            localDocs = ClientDAOFactory.getInstance().getDAO(
               ActivityDocument.class).load(session, loadFields, condition, options);
            condition = getIdColumn() + " = ? AND ManagementType <> 'DM_Local' order by DocumentTitle ASC";
            repositoryDocs = ClientDAOFactory.getInstance().getDAO(
               ActivityDocument.class).load(session, loadFields, condition, options);
            // This also fills docToParentMap with the parent uuid of each viewable repository
            // document.
            docs.addAll(filterAccessibleDocs(repositoryDocs, sess, docToParentMap));
            autoView = lookupAutovueEnabled(sess);
         }                              

         // docs is a HashSet, so the store does not keep the DocumentTitle order from the queries.
         for (ActivityDocument doc : localDocs) {
            docs.add(doc);
         }
         
         rds.addBusinessObjects(docs.toArray(new ActivityDocument[docs.size()]));
         rds.setLoadedFields(ActivityDocument.class, loadFields);         
         // A null autoView, as when content management is off, is stored as FALSE.
         rds.setProperty("auto_view_enabled", (autoView != null ? autoView : Boolean.FALSE));
         rds.setProperty("doc_to_parent_uuid", (Serializable)docToParentMap);
         return rds;
      }
      catch (Exception e)
      {
         throw new RemoteDataException(e.getMessage(), e);
      }
   }

   /**
    * The returned column name is put straight into the field list and into every condition.
    */
   protected abstract String getIdColumn();


   /**
    * Loops through the array of repository docs checking to see if the current
    * user has permissions to see the doc.  Those that aren't viewable are deleted
    * from their row set and the set of viewable docs returned. 
    */
   protected Set<ActivityDocument> filterAccessibleDocs(ActivityDocument[] repositoryDocs,
      CRSessionTO sessionTO, Map<String, String> docToParentMap)
   {
      Set<ActivityDocument> docs = new HashSet<ActivityDocument>();
      try
      { 
         // The loop runs from the last row down. Deleting a row shifts later rows down by one, so
         // each kept doc, which lies after it, has its index lowered. For example, if row 3 is
         // kept and row 2 is deleted, the kept doc's index goes from 3 to 2.
         for (int i = repositoryDocs.length - 1; i >= 0; i--)
         {
            ActivityDocument doc = repositoryDocs[i];
            // A doc with an empty repository id is neither returned nor deleted from its row set.
            if (doc.getContentRepositoryDocumentId().length() > 0)
            {
               CRTO crto = getViewableCRTO(sessionTO, doc.getContentRepositoryDocumentId());
               if (crto != null)
               {
                  docToParentMap.put(doc.getContentRepositoryDocumentId(), crto.getParentUuid());
                  docs.add(doc);
               }
               else
               {
                  //get rid of the row...
                  for (ActivityDocument d : docs) 
                  {
                    d.setPrmRowSetIndex(d.getPrmRowSetIndex()-1);
                  }
                  doc.getPrmRowSet().absolute(doc.getPrmRowSetIndex());
                  doc.getPrmRowSet().deleteRow();
               }               
            }
         }
      }
      catch (Exception cre)
      {
         // Any exception ends the loop, and the docs gathered so far are returned.
         cre.printStackTrace();
      }

      return docs;
   }


   /**
    * Get the CRTO for the given repository doc ID - check view permissions - if the user
    * has view permissions on the doc return the CRTO, otherwise, return null.
    * 
    * @param sessionTO contains user login credentials
    * @param docID the content repository doc ID to check for view permissions
    * @return null if the user does not have view permissions for the doc with ID=docID
    */
   protected CRTO getViewableCRTO(CRSessionTO sessionTO, String docID)
   {
      try
      {
         // Any failure, including a non-numeric user id, returns null, so the doc counts as not
         // viewable.
         CRTO crto = ContentManagementFactory.getContentManagement().getDescription(sessionTO,
                 docID);
         ICRAccessControllable cr = new CRDocumentAccessControlHelper(Integer.parseInt(sessionTO
            .getUserId()), project, (CRDocumentTO)crto, serverSession);

         if (cr.canView())
         {
            return crto;
         }
         else
         {
            return null;
         }
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /**
    * See if the Autovue viewer is available
    */
   private Boolean lookupAutovueEnabled(CRSessionTO sessionTO)
   {
      AutovueConfig autoviewTO = ContentManagementFactory.getContentManagement().getAutovueTO(
         sessionTO);
      return autoviewTO.getEnabled();
   }
   
   /**
    * This needs session and its user object to be set. On PhoenixException a partly filled
    * transfer object is returned. The password is always empty.
    */
   protected CRSessionTO createCRSession()
   {
      CRSessionTO sessionTO = new CRSessionTO();
      try
      {
         User user = session.getUserObject();
         sessionTO.setUserId(user.getUserId());
         sessionTO.setLoginName(user.getUserName());
         sessionTO.setUserName(user.getActualName());
         sessionTO.setPassword("");
         sessionTO.setDbId(session.getDBID());
      }
      catch (PhoenixException pe)
      {
         pe.printStackTrace();        
      }
      
      return sessionTO;
   }
   
   protected boolean isContentManagementInitialized(CRSessionTO sessionTO)
   {
      ContentManagement cm = ContentManagementFactory.getContentManagement();
      
      return cm.isInitialized(sessionTO);
   }    

   /**
    * serverSession is transient, so after deserialization it is null until set again.
    */
   public void setServerSession(PSessionCommands serverSession)
   {
      this.serverSession = serverSession;
   }
}
