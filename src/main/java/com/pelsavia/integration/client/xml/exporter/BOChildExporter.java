/*
 * Base for exporters that write the child objects of one BusinessObject. It holds the exporter,
 * spacing cache, export data and object tracker given at construction, plus UDF and activity-code
 * assignment maps that may be set later. Subclasses implement exportChildObjects to print to a
 * stream. While doing so they use the tracking helpers to record referenced object ids and codes
 * in the shared ObjectTracker. They also use isFieldSet, which asks the privileged provider
 * obtained when each instance is built.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.PriviledgedAccessProvider;
import com.pelsavia.integration.client.xml.exporter.base.CodeTrackable;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*******************************************************************************
 * The BOChildExporter class is a base class for all objects which will
 * export the child object(s) of a particular BusinessObject.
 *******************************************************************************/
public abstract class BOChildExporter
{
	/**
	 * Package-private, so only classes in this package can subclass. The four collaborators are
	 * stored by reference and shared with whoever passed them in.
	 */
	BOChildExporter(XMLExporter xmle, SpacingCache spacingCache, 
		ExportData exportData, ObjectTracker objectTracker)
	{
		m_xmle = xmle;
		m_spacingCache = spacingCache;
		m_exportData = exportData;
		m_objectTracker = objectTracker;
	}

	SpacingCache getSpacingCache()
	{
		return m_spacingCache;
	}

	/**
	 * The map is stored as given with no copy; until this is called the field stays null, a case
	 * getSpecificUDFAssignments handles.
	 */
	void setUDFAssignments(Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
	{
		m_hmUDFAssignments = hmUDFAssignments;
	}

	Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> getUDFAssignments()
	{
		return m_hmUDFAssignments;
	}

	Map<ObjectId, List<UDFValue>> getSpecificUDFAssignments(
		UDFSubjectArea subjectArea)
	{
		// Returns null both when no UDF map has been set and when the map has no entry for
		// subjectArea, so the result alone cannot tell these two cases apart.
		if(m_hmUDFAssignments == null)
			return null;
		else
			return m_hmUDFAssignments.get(subjectArea);
	}

    void setActivityCodeAssignments(Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
    {
        m_actCodeAssignments = actCodeAssignments;
    }

    Map<ObjectId, List<ActivityCodeAssignment>> getActivityCodeAssignments()
    {
        return m_actCodeAssignments;
    }

    void trackReferencedObjectIds(String className, ObjectId[] objIds)
    {
		// Each id is tracked under the same className in array order. A null array throws
		// NullPointerException, and an empty one tracks nothing.
		for(int i = 0; i < objIds.length; i++)
		{
			m_objectTracker.track(className, objIds[i]);
		}
	}

    void trackReferencedCodes(CodeTrackable ct, String sValueBusinessObjectName)
    {
		// Uses this instance's tracker; the static overload lets code holding its own tracker do
		// the same work.
		trackReferencedCodes(m_objectTracker, ct.getReferencedCodes(),
        	sValueBusinessObjectName);
    }

	static void trackReferencedCodes(ObjectTracker objectTracker, Map<ObjectId, Set<ObjectId>> codes,
		String sValueBusinessObjectName)
	{
		Iterator<Map.Entry<ObjectId, Set<ObjectId>>> itCodes = codes.entrySet().iterator();
        
		while(itCodes.hasNext())
		{
			Map.Entry<ObjectId, Set<ObjectId>> entry = itCodes.next();
			// Each key is passed together with its whole set. A map with two keys therefore makes
			// two trackCategoryAll calls under the same business object name.
			objectTracker.trackCategoryAll(sValueBusinessObjectName, entry.getKey(),
				entry.getValue());
        }
	}

	boolean isFieldSet(BusinessObject bo, String sFieldName)
		throws InvalidFieldException, BusinessObjectException
	{
        // Delegates to the provider held in m_privAccess.
        return(m_privAccess.isFieldProvided(bo, sFieldName));
	}

	/**
	 * Subclasses write the children of bo to psCE and may throw any of the server, network or
	 * business object exceptions declared here.
	 */
	abstract void exportChildObjects(PrintStream psCE, BusinessObject bo,
		int iSpacingMultiple)
		throws ServerException, NetworkException, BusinessObjectException;

	// Data members:
	XMLExporter m_xmle;
	SpacingCache m_spacingCache;
	ExportData m_exportData;
	ObjectTracker m_objectTracker;
	Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> m_hmUDFAssignments;
    Map<ObjectId, List<ActivityCodeAssignment>> m_actCodeAssignments;
	/**
	 * Runs for each instance before the constructor body, using the class literal
	 * BOChildExporter.class rather than the runtime subclass. The provider check is therefore the
	 * same whichever subclass is built, and if the factory throws, construction fails.
	 */
	PriviledgedAccessProvider m_privAccess =
    	PriviledgedAccessProvider.getPriviledgedAccessProvider(
			BOChildExporter.class);

} // End of BOChildExporter
