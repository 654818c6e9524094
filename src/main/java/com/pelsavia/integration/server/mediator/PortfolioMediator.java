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

public class PortfolioMediator 
    extends ManualPortfolioMediator 
{


    static final String manualType=PortfolioType.MANUAL.getValue();

    

    @Override
    public ObjectId[] create(ServerSession session, 
                                String sBOName,
                                PrmRowSet rowSet,  
                                PRequestOptions opts,
                                RemoteTXId txId) throws ServerException 
    {
        return super.create(session, sBOName, rowSet, opts, txId);       
    } // create(ServerSession...)


    /**
     * Load the portfolio data. 
     *
     * <P> 
     * @param  session      the session context for this call
     * @param  sBOName      the name of the business object (that was in the 
     *                      original request)
     * @param  aIntgFieldName       an array of column names that should be retrieved (from the 
     *                      original request)
     * @param  sWhereClause the where clause that should be applied
     * @param  sOrderBy     the order by clause that should be applied
     * @param  opts         options controlling how the load should be 
     *                      performed
     * @param  txId         the id of the current transaction
     * <P>     
     *          
     * @return  A PrmRowSet containing the results of loading the objects in 
     *          the data source.
     */         
    @Override
    public PrmRowSet load(ServerSession session, 
                                        String sBOName, 
                                        String[] aIntgFieldName,
                                        String sWhereClause,
                                        String sOrderBy,
                                        PRequestOptions opts,
                                        RemoteTXId txId)
                                        throws ServerException {

        PrmRowSet rowSet = null;

        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        // start building the where clause
        String sFilter = "";
        int uid=session.getUserID();
        if (sWhereClause != null && sWhereClause.length() > 0 ) {
            checkParentheses(sWhereClause);
            sFilter = "(" + sWhereClause + ") and ";
        }

        // only retrieve portfolios without a user or owned by the current user
        sFilter += " (UserId is NULL or UserId= "+uid+") ";

        // start building the order by
        if ((sOrderBy != null) && !(sOrderBy.equals(""))) {
            sFilter += " order by " + sOrderBy;
        }

        String sFieldNames = toSchemaFieldList(boDef, sBOName, aIntgFieldName);

        // load the data
        rowSet = ReqMgrFactory.getReqMgr().getObjects(

            session.getPRequest(opts, txId),
            sBOName,
            sFieldNames,
            sFilter);
        
        return rowSet;
    }


    @Override
    public void update(ServerSession session,                             
                       String sBOName,
                       PrmRowSet rowSet,
                       PRequestOptions opts,
                       RemoteTXId txId)
                      throws ServerException, MediatorException 
    {
       try {
           String sFilter = buildKeyClause(rowSet, "PortfolioId");
           PrmRowSet pfRowSet= ReqMgrFactory.getReqMgr().getObjects(
                                      session.getPRequest(null, txId),
                                      "ProjectPortfolio",
                                       "PortfolioId,PortfolioType,ProjectIdList" ,
                                       sFilter);

           int typeColPos=pfRowSet.findColumn("PortfolioType");
           int oidColPos=pfRowSet.findColumn("PortfolioId");
           int idListColPos=pfRowSet.findColumn("ProjectIdList");
           int clientProjIdListColPos=rowSet.getColumnIndex("ProjectIdList");
           if (clientProjIdListColPos > 0) {
               PrmRowSetKeyColumn keyColumn=new PrmRowSetKeyColumn(rowSet);
               keyColumn.setKeyColumn("PortfolioId");
               pfRowSet.beforeFirst();
               while (pfRowSet.next()) {
                   String typeStr=pfRowSet.getString(typeColPos);
                   int pfOid=pfRowSet.getInt(oidColPos);
                   if (!typeStr.equals(manualType)) {
                     String idStrInDB=pfRowSet.getString(idListColPos);
                     keyColumn.findRowByKey(pfOid);
                     String idStrInClient=rowSet.getString(clientProjIdListColPos);
                       if (!idListsMatch(idStrInDB, idStrInClient)) {
                           throw new ServerException("Portfolio id:"+pfRowSet.getString(oidColPos)+" is not Manual type, update is not allowed");
                       }
                   }

               }
           }
        } catch (PrmRowSetException e) {
            throw new MediatorException(e.getMessage(),e);
        }
        super.update(session,sBOName,rowSet,opts,txId);
    }

    /**
     * Refuses a where clause whose parentheses, outside quoted text, don't pair up: it could close
     * the parenthesis it is enclosed in and so escape the user restriction that follows it.
     */
    static void checkParentheses(String sWhereClause) throws MediatorException {
        int depth = 0;
        boolean quoted = false;
        for (int i = 0; i < sWhereClause.length() && depth >= 0; i++) {
            char c = sWhereClause.charAt(i);
            if (c == '\'')
                quoted = !quoted;
            else if (!quoted && c == '(')
                depth++;
            else if (!quoted && c == ')')
                depth--;
        }
        if (depth != 0 || quoted)
            throw new MediatorException("Unbalanced parentheses in where clause: " + sWhereClause);
    }

    protected static boolean idListsMatch(String list1, String list2) {
       StringTokenizer tk1=new StringTokenizer(list1 == null ? "" : list1,",");
       StringTokenizer tk2=new StringTokenizer(list2 == null ? "" : list2,",");
       if (tk1.countTokens() != tk2.countTokens())
           return false;
       
       Set<String> valSet2=new HashSet<String>();
       while (tk2.hasMoreTokens()) {
           valSet2.add(tk2.nextToken());
       }
       while (tk1.hasMoreTokens()) {
           if (!valSet2.contains(tk1.nextToken())) {
               return false;
           }
       }
       return true;
    }

}
