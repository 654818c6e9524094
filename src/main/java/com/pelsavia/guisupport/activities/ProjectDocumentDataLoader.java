/*
 * Loads a project's WPDocument rows and removes content-repository documents the user may not
 * view. load() opens a session and installs a clone of the loaded user on it. It then fetches the
 * caller's fields for the project id and walks the results from last to first, asking the
 * inherited getViewableCRTO about each repository document. Viewable documents are kept and their
 * repository id is mapped to the parent uuid. Others are deleted from their row set. The kept
 * documents, the field list and that map are put into the returned store.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.DocumentType;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRTO;

import java.io.Serializable;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ProjectDocumentDataLoader extends ActivityDocumentDataLoader
{

   private static final long serialVersionUID = -635873154733996868L;;
   private String[] loadFields;
   public ProjectDocumentDataLoader(Projwbs project, String[] loadFields, Properties envItems)
   {
      // No activity id is passed because this load binds the project id instead of parentId.
      super(null, project, envItems);
      this.loadFields = loadFields;
   }
   
   @Override
   public RemoteDataStore load() throws RemoteDataException
   {
      final String condition = "ProjectId = ? order by DocumentTitle";
      Set<WPDocument> docs = new HashSet<WPDocument>();
      Map<String, String> docToParentMap = new HashMap<String, String>();
      try{
         session = createSession(properties);
         User sessionUser = loadUser(session);
         sessionUser = (User)sessionUser.clone();
         ((AppletSession)session).setUserObject(sessionUser);
         DefaultRemoteDataStore rds = new DefaultRemoteDataStore(session);
         PRequestOptions options = new PRequestOptions();
         // The project must be set and its id must be numeric; a NumberFormatException is wrapped
         // into RemoteDataException below.
         options.addBindParam(Types.INTEGER, Integer.valueOf(project.getProjectId()));
         WPDocument[] docsFromDB = ClientDAOFactory.getInstance().getDAO(
            WPDocument.class).load(session, 
               StrUtil.collectionToCSV(Arrays.asList(loadFields)), condition, options);
         
         CRSessionTO sess = createCRSession();
         //loop through docsFromDB and delete the row of each REPOSITORYDOC that the
         //user can't view from its row set
         for (int i = docsFromDB.length - 1; i >= 0; i--)
         {
            WPDocument doc = docsFromDB[i];
            // Only documents whose management type matches REPOSITORYDOCUMENT, ignoring case, are
            // checked; all others are kept without a permission lookup.
            if (doc.getManagementType().equalsIgnoreCase(DocumentType.REPOSITORYDOCUMENT
               .toString()))
            {
               // A failure inside the lookup also yields null, so that document is treated as not
               // viewable and deleted.
               CRTO crto = getViewableCRTO(sess, doc.getContentRepositoryDocumentId());
               if (crto != null)
               {
                  //we have permissions to view this doc...so don't delete it...
                  docToParentMap.put(doc.getContentRepositoryDocumentId(), crto
                     .getParentUuid());
                  docs.add(doc);
               }
               else
               {
                  //get rid of the row...
                  for (WPDocument d : docs) 
                  {
                    d.setPrmRowSetIndex(d.getPrmRowSetIndex()-1);
                  }
                  // Moves the row set cursor to this document's current row so that deleteRow
                  // removes that row and not another.
                  doc.getPrmRowSet().absolute(doc.getPrmRowSetIndex());
                  doc.getPrmRowSet().deleteRow();
               }               
            }
            else
            {
               docs.add(doc);
            }
         }
         
         rds.addBusinessObjects(docs.toArray(new WPDocument[docs.size()]));
         // The loaded-field list is rebuilt from the same array used for the query, so the store
         // records exactly the columns that were fetched.
         rds.setLoadedFields(WPDocument.class, StrUtil.collectionToCSV(Arrays.asList(loadFields)));

         rds.setProperty("doc_to_parent_uuid", (Serializable)docToParentMap);
         return rds;
      } catch (Exception e) {
         throw new RemoteDataException(e.getMessage(), e);
      }
   }

}
