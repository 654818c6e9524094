package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.integration.client.bo.enm.PortfolioType;
import com.pelsavia.integration.server.ServerSession;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

public class ProjectPortfolioMediator extends PortfolioMediator 
{

       
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the create operation.
     */
    public ObjectId[] create(
        ServerSession                session,
        String                       sBOName,
        PrmRowSet                    rowSet,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws	ServerException
    {
        return super.create(session, sBOName, rowSet, opts, txId);
    }    
    
     /**
     * Returns the ProjectPortfolio
     * (Refer to BusinessObjectMediator.load() for more details)
     */
    public PrmRowSet load(
        ServerSession                session,
        String                       sBOName,
        String []                    aIntgFieldName,
        String                       sWhereClause,
        String                       sOrderBy,
        PRequestOptions              opts,
        RemoteTXId                   txId)
        
        throws ServerException
    {
        PrmRowSet rowSet = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
        String sFilter = "";
        
        //get the user id.
        int uid = session.getUserID();
        // Append the original filters
        if (sWhereClause != null && sWhereClause.length() > 0) {
            checkParentheses(sWhereClause);
            sFilter = "(" + sWhereClause + ")"+ " and ";
        }            
        
        // create an empty or current UserId        
        sFilter +=  " (UserId is NULL or UserId= " + uid + ") ";
        
        // Append the originally specified Order By caluse
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter += " order by "+ sOrderBy;           
                    
        // Extract names of fields to be queried from the 
        // field names provided in the argument list (aIntgFieldName)
        String sFieldNames = toSchemaFieldList(
                                    boDef, sBOName, aIntgFieldName);
        
        // Fetch the data from database
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
                      session.getPRequest(opts, txId), sBOName, 
                      sFieldNames, sFilter);            
            
        // Return the result
        return (rowSet);
        
    }//load
   
    /**
    * Before updating, validates that the assigned project list of any portfolio
    * that is not of Manual type is unchanged; otherwise the update is rejected
    */
    public void update(
        ServerSession                session,
        String                       sBOName,
        PrmRowSet                    rowSet,
        PRequestOptions              opts,
        RemoteTXId                   txId)
       throws ServerException, MediatorException
    {
      try
      {
        String sFilter = buildKeyClause(rowSet, "PortfolioId");
        PrmRowSet pfRowSet =  ReqMgrFactory.getReqMgr().getObjects(
                      session.getPRequest(null, txId), "ProjectPortfolio",
                       "PortfolioId,"+portfolioTypeStr+",ProjectIdList", sFilter);
       
       //now compare the two rowSet, find the non-Manual portfolios and compare the PROJECTLIST with pfRowSet to see 
       //if the user has changed the portfolio assigned projects.
       //get index of "PortfolioId" and "ProjectIdList" from pfRowSet
        int typeColPos = pfRowSet.findColumn(portfolioTypeStr);
        int oidColPos  = pfRowSet.findColumn("PortfolioId");
        int idListColPos = pfRowSet.findColumn("ProjectIdList");
        
        int clientProjIdListColPos = rowSet.getColumnIndex("ProjectIdList");
        if(clientProjIdListColPos > 0)
        {
         //get a PrmRowSetKeyColumn
         PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(rowSet);
         keyColumn.setKeyColumn("PortfolioId");
         pfRowSet.beforeFirst();
         //now one-by-one check the client's ProjectIdList 
         while(pfRowSet.next())
         {
          //check type first
          String typeStr = pfRowSet.getString(typeColPos);
          int pfOid = pfRowSet.getInt(oidColPos);      
          if(!typeStr.equals(manualTypeFolioStr))
          {
            String idStrInDB = pfRowSet.getString(idListColPos);        
          
            //have to use the keyColumn to locate the row
            keyColumn.findRowByKey(pfOid);
            String idStrInClient = rowSet.getString(clientProjIdListColPos);
         
            //now compare DB string to client string
            if(!isIdListEqual(idStrInDB,idStrInClient))
            {
              throw new ServerException("Portfolio id:"+pfRowSet.getString(oidColPos)+
              " is not Manual type, update is not allowed");
            }
          }
         }
        }
      }
      catch (PrmRowSetException e)
      {
        throw new MediatorException(e.getMessage(), e);
	    }
       
        super.update(session, sBOName, rowSet, opts, txId);
    }
    
    /*
      This function returns TRUE if the project id list str are the same, however, the sequence does not count
    */
    protected static boolean isIdListEqual(String list1, String list2)
    {
      //start comparison by tokens
      StringTokenizer tk1 = new StringTokenizer(list1 == null ? "" : list1,",");
      StringTokenizer tk2 = new StringTokenizer(list2 == null ? "" : list2,",");
      
      if(tk1.countTokens() != tk2.countTokens())
        return false;
        
      Set<String> valSet2 = new HashSet<>();
      while(tk2.hasMoreTokens())
      {
        valSet2.add(tk2.nextToken());
      }
      
      while(tk1.hasMoreTokens())
      {
        String token = tk1.nextToken();
        if(!valSet2.contains(token))
          return false;
      }
      
      return true;
    }
    
    
    //variables
     static final String portfolioTypeStr = "PortfolioType";
     static final String manualTypeFolioStr = PortfolioType.MANUAL.getValue();

}//class
