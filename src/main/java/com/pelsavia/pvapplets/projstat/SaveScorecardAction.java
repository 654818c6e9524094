/*
 * Saves a batch of edited scorecard rows, each a tree node paired with a business object, through
 * the DAOs from ClientDAOFactory. A caller fills the map with setModifiedItems, may add request
 * options with addSaveOption, then runs saveScorecardData directly or through actionPerformed. New
 * objects get their parent WBS, OBS and project type from the node before they are created, while
 * existing ones are updated in the node's WBS context. Each saved entry leaves the map and is
 * recorded in the saved-node list, the id list and the id-to-node map, and only the first
 * failure's node and message are kept. Under a portfolio filter, newly created projects are then
 * linked to that portfolio.
 */
package com.pelsavia.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.ProjectProjectPortfolio;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.guisupport.pvapplets.projstat.AbstractStatisticsDataLoader;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.models.PmAppTreeNodeImpl;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;

public class SaveScorecardAction extends AbstractAction 
{
   private static final long serialVersionUID = -1936088674489735476L;
   
   /**
    * Holds the pending saves, keyed by tree node. Saved entries are removed, so after a save only
    * the failed ones remain. The map passed to setModifiedItems is used and changed directly, not
    * copied.
    */
   private Map<PmAppTreeNodeImpl, BusinessObject> m_modifiedItems;
   /**
    * This list, the node map and the id list grow across calls; nothing in this class clears them.
    */
   private final List<PmAppTreeNodeImpl> m_savedNodes;
   private final Map<String, PmAppTreeNodeImpl> m_nodeMap;
   private final List<String> m_objectIds;
   
   /**
    * Set only while still null, so it keeps the first failure even across later calls.
    */
   private PmAppTreeNodeImpl m_errorNode;
   private String m_errorMessage;

   private final int m_filterType;
   private final String m_filterId;
   
   private final PSessionCommands m_session;
   /**
    * Ids of every object created by this action; nothing here clears it, and it drives the
    * portfolio linking.
    */
   private final List<ObjectId> m_newProjectIds;
   /**
    * Stays null until addSaveOption is first called; while null, creation uses the plain create
    * call.
    */
   private PRequestOptions m_options = null;
  
   public SaveScorecardAction(PSessionCommands session, int filterType, String filterId)
   {
      m_session = session;
      m_modifiedItems = new HashMap<PmAppTreeNodeImpl, BusinessObject>();
      m_savedNodes = new ArrayList<PmAppTreeNodeImpl>();
      m_nodeMap = new HashMap<String, PmAppTreeNodeImpl>();
      m_objectIds = new ArrayList<String>();
      m_filterType = filterType;
      m_filterId = filterId;
      m_newProjectIds = new ArrayList<ObjectId>();

   }

   public void actionPerformed(ActionEvent e)
   {
      saveScorecardData();
   }

   public void saveScorecardData()
   {
      // A null or empty map returns at once, so no portfolio linking happens either.
      if (m_modifiedItems == null || m_modifiedItems.isEmpty())
         return;

      // An explicit iterator is needed so saved entries can be removed with it.remove() during the
      // loop.
      Iterator<Map.Entry<PmAppTreeNodeImpl, BusinessObject>> it = m_modifiedItems
            .entrySet().iterator();
      while (it.hasNext())
      {
         Map.Entry<PmAppTreeNodeImpl, BusinessObject> entry = it.next();
         PmAppTreeNodeImpl node = entry.getKey();
         BusinessObject bo = entry.getValue();
         try
         {
            ObjectId objectId;
            if (bo.isNew())
            {
               // The copied fields must be set before create so that they are part of the inserted
               // object.
               createNewBO(node, bo);
               if (m_options == null)
                  objectId = ClientDAOFactory.getInstance().getDAO(
                        bo.getClass()).create(bo);
               else
                  objectId = ClientDAOFactory.getInstance().getDAO(
                        bo.getClass()).createWithOptions(bo, m_options);
               
               m_newProjectIds.add(objectId);
            } else
            {
               // The update is scoped to the WBS id read from the node's own business object.
               String sWbsId = node.getBO().getFieldValue("WbsId");
               bo.setWbsContextId(ObjectId.fromString(sWbsId));
               ClientDAOFactory.getInstance().getDAO(bo.getClass()).update(bo);
               objectId = bo.getObjectId();
            }
            m_objectIds.add(objectId.toString());
            m_nodeMap.put(objectId.toString(), node);
            // Removal happens only after a successful save; a failed entry stays in the map, so a
            // later call tries it again.
            it.remove();
            m_savedNodes.add(node);
         } catch (PhoenixException phe)
         {
            if (m_errorNode == null)
            {
               m_errorNode = node;
               // Field errors that are not unique-constraint violations get a localized user
               // message built with the object's name; all other errors use the raw exception
               // message.
               if (phe instanceof BOFieldException &&
                     !((BOFieldException) phe).hasUniqueConstraintException())
               {
                  m_errorMessage = ((BOFieldException) phe).getUserMessage(
                        bo.getBOName(), m_session.getStringLocalizer());
               }
               else
               {
                  m_errorMessage = phe.getMessage();
               }
            }
         }
      }
      
      // A portfolio filter is the only case that links new projects to the portfolio named by
      // m_filterId.
      if (m_filterType == AbstractStatisticsDataLoader.TYPE_PORTFOLIO && m_newProjectIds.size() > 0)
      {
         updateProjectPortfolio();
      }    
   }
   
   /**
    * Parent WBS and OBS are copied only when the node's object has those fields, but the type is
    * always set to PROJECT.
    */
   private void createNewBO(PmAppTreeNode node, BusinessObject newBO)
         throws PhoenixException
   {
      if (node.getBO().fieldExists(ProjwbsDef.FLD_ParentWbsId))
         newBO.setRawValue(ProjwbsDef.FLD_ParentWbsId, node.getBO().getRawValue(
               ProjwbsDef.FLD_ParentWbsId));
      if (node.getBO().fieldExists(ProjwbsDef.FLD_ObsId))
         newBO.setRawValue(ProjwbsDef.FLD_ObsId, node.getBO().getRawValue(
               ProjwbsDef.FLD_ObsId));
      newBO.setRawValue(ProjwbsDef.FLD_ProjwbsType, ProjwbsType.PROJECT
            .toString());
   }
   
   private void updateProjectPortfolio()
   {
      try
      {
         // The filter id must parse as an int. Otherwise the NumberFormatException is caught below
         // and no links are made. Only the PortfolioType field is loaded.
         ObjectId id = new ObjectId(Integer.parseInt(m_filterId));
         ProjectPortfolio portfolio = 
            ClientDAOFactory.getInstance().getDAO(ProjectPortfolio.class).load(
               m_session, "PortfolioType", id);
         if (portfolio == null)
            return;
         // Only manual portfolios get explicit link records; any other type returns without
         // linking.
         if (!PortfolioType.MANUAL.toString().equals(portfolio.getRawValue(ProjectPortfolioDef.FLD_PortfolioType)))
            return;
         Iterator<ObjectId> it = m_newProjectIds.iterator();
         while (it.hasNext())
         {
            ObjectId projectId = it.next();
            // Each new project gets one link record that joins the filter's portfolio id to the
            // project's WBS id.
            ProjectProjectPortfolio projectProjectPortfolio = new ProjectProjectPortfolio(m_session);
            projectProjectPortfolio.setPortfolioId(m_filterId);
            projectProjectPortfolio.setWbsId(projectId.toString());
            ClientDAOFactory.getInstance().getDAO(ProjectProjectPortfolio.class).
               create(projectProjectPortfolio);
         }
      }
      catch (Exception e)
      {
         // Any failure stops the remaining links and is only printed; it is not reported through
         // the error node or message.
         e.printStackTrace();
      }
   }
   
   /**
    * @return Returns the modifiedItems.
    */
   public Map<PmAppTreeNodeImpl, BusinessObject> getModifiedItems()
   {
      return m_modifiedItems;
   }

   /**
    * @param modifiedItems
    *           The modifiedItems to set.
    */
   public void setModifiedItems(
         Map<PmAppTreeNodeImpl, BusinessObject> modifiedItems)
   {
      m_modifiedItems = modifiedItems;
   }
    
   public List<PmAppTreeNodeImpl> getSavedNodes()
   {
      return m_savedNodes;
   }
   
   
   public Map<String, PmAppTreeNodeImpl> getNodeMap()
   {
      return m_nodeMap;
   }
   
   public List<String> getObjectIds()
   {
      return m_objectIds;
   }

   public PmAppTreeNodeImpl getErrorNode()
   {
      return m_errorNode;
   }

   public String getErrorMessage()
   {
      return m_errorMessage;
   } 
   

   /**
    * Options are created on first use and collect over calls, then apply to every later create.
    */
   public void addSaveOption(PRequestOptionItem optionItem, Object value)
   {
      if (m_options == null)
         m_options = new PRequestOptions();
      m_options.setOption(optionItem, value);
   }

}
