/*
 * Adds a query to a resource-code business object that returns the Resource objects linked to it.
 * loadResources wraps the caller's filter, adds a predicate on this object's id, and hands the
 * result to BusinessObject.queryObjects along with Resource's default load fields and its full
 * field list.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * The extension class of the ResourceCode business object.
 */
public class ResourceCodeExtension extends BusinessObject
{
	protected ResourceCodeExtension(Session session, BusinessObjectDef boDef)
	{
		super(session,
			  boDef);
	}// end ResourceCodeExtension()

	protected ResourceCodeExtension(Session session,
								BusinessObjectDef boDef,
								ObjectId objId)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  objId);
	}// end ResourceCodeExtension()

	protected ResourceCodeExtension(Session session,
								BusinessObjectDef boDef,
								PrmRowSet rowSet,
								int iIndex)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  rowSet,
			  iIndex);
	}// end ResourceCodeExtension()

	/**
	 * Builds a where clause tied to this resource code and runs a Resource query through
	 * queryObjects.
	 */
	@SuppressWarnings("unchecked")
	protected BOIterator<Resource> loadResources(String[] fields,
										  String sWhereClause,
										  String sOrderBy)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		
		/*
		 * Combine the specified filter (if any) with a
		 * predicate that ensures that the resources
		 * being returned are related to this resource code.
		 */
		if(sWhereClause != null &&
		   !sWhereClause.equals(""))
		{
			// Parentheses keep an "or" in the caller's filter from escaping the added predicate:
			// "a = 1 or b = 2" for code 42 becomes "(a = 1 or b = 2) and ResourceCodeId$ = 42".
			sWhereClause = "(" + sWhereClause + ") and ";
		}// end if
		else
		{
			// A null or empty filter leaves only the ResourceCodeId$ predicate.
			sWhereClause = "";
		}// end else
		sWhereClause += "ResourceCodeId$ = " + this.getObjectId().toString();

		// Collects every Resource field name into a set that queryObjects receives.
		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Resource.getAllFields();
		for(int i = 0;
			i < allFields.length;
			i++)
		{
			hsAllFields.add(allFields[i]);
		}// end for
		return BusinessObject.queryObjects(this.session,
									       ResourceDef.RESOURCE_DEF,
									       Resource.getInternalDefaultLoadFields(),
									       fields,
									       sWhereClause,
									       sOrderBy,
									       hsAllFields,
									       null,
									       null);
	}// end loadResources()

}// end ResourceCodeExtension
