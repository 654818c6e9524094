/*
 * Adds resource-side queries to a business object. loadActivities rejects two unsupported field
 * names, builds a where clause limited to this resource's id, puts DISTINCT in front of Activity's
 * default load fields and runs the query through BusinessObject.queryObjects. Two getters return
 * the assigned resource code type ids and UDF type ids.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * The extension class of the Resource business object.
 */
public class ResourceExtension extends BusinessObject
{
	protected ResourceExtension(Session session, BusinessObjectDef boDef)
	{
		super(session,
			  boDef);
	}// end ResourceExtension()

	protected ResourceExtension(Session session,
								BusinessObjectDef boDef,
								ObjectId objId)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  objId);
	}// end ResourceExtension()

	protected ResourceExtension(Session session,
								BusinessObjectDef boDef,
								PrmRowSet rowSet,
								int iIndex)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  rowSet,
			  iIndex);
	}// end ResourceExtension()

	/**
	 * Returns activities linked to this resource, filtered and ordered by the caller's clauses.
	 */
	@SuppressWarnings("unchecked")
	protected BOIterator<Activity> loadActivities(String[] fields,
											  String sWhereClause,
											  String sOrderBy)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
	
		/*
		 * Validate the fields parameter.
		 */
		if(fields != null)
		{
			// The check runs before any query, so a fields array containing NotesToResources or
			// Feedback fails at once with BusinessObjectException; a null array skips it.
			for(int i = 0;
				i < fields.length;
				i++)
			{
				if("NotesToResources".equals(fields[i]) ||
				   "Feedback".equals(fields[i]))
				{

					throw new BusinessObjectException("Resource.loadActivities method does not support loading NotesToResources or Feedback fields.");
				}// end if
			}// end for
		}// end if

		/*
		 * Combine the specified filter (if any) with a
		 * predicate that ensures that the activities
		 * being returned are related to this resource.
		 */
		if(sWhereClause != null &&
		   !sWhereClause.equals(""))
		{
			// Wrapping the caller's filter in parentheses binds the ResourceId$ predicate to all
			// of it, as in "(x or y) and ResourceId$ = 5".
			sWhereClause = "(" + sWhereClause + ") and ";
		}// end if
		else
		{
			sWhereClause = "";
		}// end else

		// With no filter the clause is just "ResourceId$ = " plus this object's id.
		sWhereClause += "ResourceId$ = " + this.getObjectId().toString();

		// Prefix the default load fields with DISTINCT.
		String[] defaultFlds = Activity.getInternalDefaultLoadFields();
		// The new array is one longer: defaults [a, b] become ["DISTINCT", a, b], with DISTINCT
		// always first.
		String[] newDefaultFlds = new String[defaultFlds.length + 1];
		newDefaultFlds[0] = "DISTINCT";
		System.arraycopy(defaultFlds, 0, newDefaultFlds, 1, defaultFlds.length);
				
		Set<String> hsAllFields = new HashSet<String>();
		String[] allFields = Activity.getAllFields();
		for(int i = 0;
			i < allFields.length;
			i++)
		{
			hsAllFields.add(allFields[i]);
		}// end for
		return BusinessObject.queryObjects(this.session,
									       ActivityDef.ACTIVITY_DEF,
									       newDefaultFlds,
									       fields,
									       sWhereClause,
									       sOrderBy,
									       hsAllFields,
									       null,
									       null);
	}// end loadActivities()
	
	/**
	 * Both getters read an ObjectId array straight from a Resource field.
	 */
	protected ObjectId[] getResourceCodeTypesAssigned()
		throws BusinessObjectException
	{
		
		return this.getObjectIdArray(ResourceDef.ID_ResourceCodeTypesAssigned);
	}// end getResourceCodeTypesAssigned()
	
	protected ObjectId[] getUDFTypesAssigned()
		throws BusinessObjectException
	{
		
		return this.getObjectIdArray(ResourceDef.ID_UDFTypesAssigned);
	}// end getUDFTypesAssigned()
}// end ResourceExtension
