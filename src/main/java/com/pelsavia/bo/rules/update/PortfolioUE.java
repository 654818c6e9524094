/*
 * Update engine for portfolios that gives subclasses a helper to rewrite a portfolio's membership
 * rows by queueing parameterized SQL on the transaction.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

import java.sql.Types;
import java.util.StringTokenizer;

/**
 * Update Engine for portfolio.
 */

public class PortfolioUE extends UpdateEngineImpl  {
	public BOFieldException bfe = new BOFieldException();
	public PortfolioUE(PTransaction pTran) 
    {
		super(pTran);
	}
	
	/**
	 * Queues, rather than runs, a delete of every row for the portfolio when delete is true, then
	 * one insert per comma-separated object id. StringTokenizer skips empty tokens, so "a,,b"
	 * yields two inserts, and a null or empty list inserts nothing.
	 */
	protected void replacePortfolioMembers(String tableName, String portfolioField, 
	        String objectField, String portfolioId, String objectIds, boolean delete)
	throws PhoenixException
	{
	    if (delete) {
	        String sql = "DELETE FROM " + tableName + " WHERE " + portfolioField + "=?";
	        int[] types = {Types.CHAR};
	        Object[] params = {portfolioId};     
	        addParameterizedSQL(sql, types, params);
	    }
        
		if (objectIds != null && !objectIds.equals("")) {
			String strSql;
		        
		        strSql = "INSERT INTO " + tableName;
		        strSql = strSql + " ( " + portfolioField + ", " + objectField + " ) VALUES (?,?)";
		        int[] types = {Types.CHAR, Types.CHAR};
		        StringTokenizer tokenizer = new StringTokenizer(objectIds, ",");
		        while (tokenizer.hasMoreTokens())
		        {
		            Object[] params = {portfolioId, tokenizer.nextToken()};
		            addParameterizedSQL(strSql, types, params);
		        }
		}
	}
}
