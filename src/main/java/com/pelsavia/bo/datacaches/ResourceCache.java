/*
 * Serves rsrc rows by id from a per-database cache. getCachedRows creates one instance per DbInfo
 * under the "Cache::Resource" attribute, then hands the field list and clause to fetchOrdered.
 * fetchOrdered serves only a clause of the form rsrc.rsrc_id = integer literal and otherwise
 * returns null. loadResources answers from the row's cached fields and queries only the fields
 * that are missing, merging them into the row. The whole cache is dropped by timestampChanged and
 * one row by clearCachedResource.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.sql.ComparisonExpression;
import com.pelsavia.bo.base.util.sql.Expression;
import com.pelsavia.bo.base.util.sql.IdentifierExpression;
import com.pelsavia.bo.base.util.sql.LiteralExpression;
import com.pelsavia.bo.base.util.sql.OrderByClause;
import com.pelsavia.bo.base.util.sql.SqlExpression;
import com.pelsavia.bo.base.util.sql.SqlLexer;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.base.util.sql.SqlToken;
import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.TimestampListener;

import java.io.StringReader;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ResourceCache extends DataCache implements TimestampListener
{
	public ResourceCache(String dbId)
	{
		super(dbId);
     
      // Registers this instance for "rsrc" timestamp notifications, which timestampChanged
      // handles.
      SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("rsrc",this);
	}
  
  public PrmRowSet fetchOrdered(PRequest request, String selectFields, String orderbyClause)
	{
    OrderByClause orderBy = null;
    try
		{
      SqlLexer lexer = new SqlLexer(new StringReader(orderbyClause));
			SqlParser parser = new SqlParser(lexer);
			orderBy = parser.parseOrderBy();
    }
    catch(Exception e)
		{
			LogMgrRegistry.getLogger2(ResourceCache.class).error("Failure parsing order by clause "+orderbyClause,e);
      // A null result tells the caller the cache could not serve this clause, the same as for an
      // unsupported clause.
      return null;
    }
		SqlExpression expr = orderBy.getExpression();
    
		// Only a single comparison of rsrc.rsrc_id against a literal is served from the cache
		if(expr.kind()==Expression.TYPE_COMPARE&&((ComparisonExpression)expr).getOp()==SqlToken.EQUAL)
		{
			SqlExpression lexpr = ((ComparisonExpression)expr).getLeft();
			SqlExpression rexpr = ((ComparisonExpression)expr).getRight();
			// The right side must be a numeric literal; a quoted or computed value is not served.
			if(lexpr.kind()==Expression.TYPE_IDENTIFIER&&rexpr.kind()==Expression.TYPE_NUMBER)
			{
				if(((IdentifierExpression)lexpr).getName().equalsIgnoreCase("rsrc.rsrc_id"))
				{
					// The literal's text becomes the cache key as given, so "012" and "12" are
					// cached under separate keys.
					String resourceId = ((LiteralExpression)rexpr).getValue().toString();
					// Only a plain integer id can be served
					if (!resourceId.matches("-?\\d+"))
						return null;
					try
            {
               // Any loading failure is logged and turned into a null result below.
               return loadResources(request,resourceId,selectFields);
            }
            catch(Exception e)
            {
               LogMgrRegistry.getLogger2(ResourceCache.class).error("Failure loading resource",e);
            }
            
            return null;
				}
			}
		}

		return null;
	}
	
	private PrmRowSet loadResources(PRequest request, String resourceObjId, String selectFields )
		throws PrmRowSetException, PhoenixException, SQLException
	{
		long start = System.currentTimeMillis();
		
		// The id is normalised for SQL, so "012" queries rsrc_id=12. A digit string beyond the
		// long range throws NumberFormatException, which fetchOrdered catches.
		String rsrcIdValue = String.valueOf(Long.parseLong(resourceObjId.trim()));
		
      PrmRowSet result;
      
		// Lookup uses the literal's text unchanged, not the normalised value.
		Map<String,Object> fieldVals = rowCache.get(resourceObjId);
		
		if(fieldVals!=null)
		{
			// Begins as every requested field; each field found in the cache is removed, so the
			// set left over is what must be queried.
			Set<String> missingFields = parseFieldSet(selectFields);
			
         result = null;
			
			Object value;
			
			Iterator<String> i = missingFields.iterator();
			while(i.hasNext())
			{
				final String field = i.next();
				value = fieldVals.get(field);
				// null means the field was never cached; nullMarker means it was cached as SQL
				// NULL.
				if(value!=null)
				{
               int col;
					// The first cached field creates the rowset and its single row; later fields
					// are appended as further columns of that row.
					if(result == null)
					{
                  result = new PrmRowSet();
						col = result.appendField(field,getColumnType(field));
						result.addNew();
					}
					else
						col = result.appendField(field,getColumnType(field));
					if(value == nullMarker)
               {
                  result.updateNull(col);
               }
					else
               {
                  result.updateObject(col,value);
               }
					// Removing through the iterator avoids ConcurrentModificationException while
					// looping.
					i.remove();
				}
			}
			
			if(missingFields.isEmpty())
				LogMgrRegistry.getLogger2(ResourceCache.class).debug("===>   ResourceCache: Complete hit: "+(System.currentTimeMillis()-start)+"ms");
			else
			{
				// For example, a request for "a,b,c" with a and b cached queries only "c".
				String fieldString = joinFieldNames(missingFields);
				
            PrmRowSet rs = ServerDAOFactory.getInstance().getDAO(Resource.class).loadPrmRowSet(
            			PTransactionFactory.createPTransaction(request, false, false),
               fieldString,"rsrc.rsrc_id="+rsrcIdValue);
            
            //Copy data to the first rowset
            rs.first();
            int col;
            ResultSetMetaData rsmd = rs.getMetaData();
            for(int c = 0; c < rsmd.getColumnCount(); c++)
            {
               // Fetched columns are appended after the cached ones and copied as-is, including
               // nulls.
               value = rs.getObject(c+1);
               if(result == null)
               {
                  result = new PrmRowSet();
                  col = result.appendField(rsmd.getColumnName(c+1),rsmd.getColumnType(c+1));
                  result.addNew();
               }
               else
                  col = result.appendField(rsmd.getColumnName(c+1),rsmd.getColumnType(c+1));
               result.updateObject(col,value);
            }

            // Merges the fetched columns into the cached row and records their types, so the next
            // request for them is a hit.
            loadRowSet(fieldVals,rs);
				
				LogMgrRegistry.getLogger2(ResourceCache.class).debug("===>   ResourceCache: Partial hit: "+(System.currentTimeMillis()-start)+"ms");
			}
		}
		else
		{
			// The empty map is stored before the query. If the query throws, a later call finds
			// every field missing and queries again.
			fieldVals = new Hashtable<String,Object>();
			rowCache.put(resourceObjId,fieldVals);

			result = ServerDAOFactory.getInstance().getDAO(Resource.class).
				loadPrmRowSet(PTransactionFactory.createPTransaction(request, false, false),
                  selectFields,"rsrc.rsrc_id="+rsrcIdValue);
         result.first();
         
			loadRowSet(fieldVals,result);
			
			LogMgrRegistry.getLogger2(ResourceCache.class).debug("===>   ResourceCache: Complete miss: "+(System.currentTimeMillis()-start)+"ms");
		}
      
      return result;
	}

	@Override
	public void timestampChanged(String table, String column,Integer value, int type, Timestamp timestamp)
	{
      LogMgrRegistry.getLogger2(ResourceCache.class).debug("===>   Clearing Resources");
		// A new map replaces the old one instead of clearing it; the recorded column types are
		// kept.
		rowCache = new Hashtable<String, Map<String,Object>>();
	}
  
  public static PrmRowSet getCachedRows(PRequest req, String fieldList, String filter)
	{
		DbInfo info = DbInfo.getDbInfo(req.getDBID());

		// Double-checked creation under the DbInfo lock keeps two threads from installing separate
		// caches.
		ResourceCache rCache = (ResourceCache)info.getAttribute("Cache::Resource");
		if(rCache==null)
		{
			synchronized(info)
			{
				rCache = (ResourceCache)info.getAttribute("Cache::Resource");
				if(rCache==null)
				{
					rCache = new ResourceCache(req.getDBID());
					info.setAttribute("Cache::Resource", rCache);
				}
			}
		}
      
		return rCache.fetchOrdered(req,fieldList,filter);
	}

  public static void clearCachedResource(PRequest req, ObjectId objId, PrmRowSet prmRowSet, BitSet modifiedFields )
	{
		DbInfo info = DbInfo.getDbInfo(req.getDBID());

		// No cache is created here; if none exists there is nothing to evict.
		ResourceCache rCache = (ResourceCache)info.getAttribute("Cache::Resource");
		if(rCache!=null)
			rCache.removeRow(objId.toString());
	}
}
