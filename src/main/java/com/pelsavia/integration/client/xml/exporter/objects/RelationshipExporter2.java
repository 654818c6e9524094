/*
 * Writes as XML the relationships that link a given project to other projects, grouped under each
 * other ("external") project. exportAll first sorts every relationship by whichever side is not
 * the given project, filling two maps keyed by that external project's ObjectId. It then writes,
 * for each external project, a Project element marked external="true" holding the project's id
 * fields and one Activity element per distinct external activity. writeBusinessObject writes only
 * the fields in the set it is handed, so the fixed predecessor or successor field sets chosen in
 * exportAll decide which side's values appear.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.BaseExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the abstract per-type exporters, this class is concrete and replaces exportAll entirely,
 * so records are grouped by project instead of being written one element per relationship.
 */
public class RelationshipExporter2
    extends AbstractXMLExporter
{
    // Map of each external project for which we have connected relationships to the activity
    // relationships connected to the project.
    Map<ObjectId, List<RelationshipInfo>> relationshipsByProject = new HashMap<ObjectId, List<RelationshipInfo>>();
    // First relationship for each project in its collection.
    Map<ObjectId, RelationshipInfo> firstInfoByProject = new HashMap<ObjectId, RelationshipInfo>();
    
    // Fields describing the project and activity on each side of a relationship.
    private final static String[] fieldNames =
    {
        "PredecessorProjectObjectId",
        "PredecessorProjectId",
        "PredecessorActivityObjectId",
        "PredecessorActivityId",
        "PredecessorActivityName",
        "SuccessorProjectObjectId",
        "SuccessorProjectId",
        "SuccessorActivityObjectId",
        "SuccessorActivityId",
        "SuccessorActivityName"
    };
    
    /**
     * Passed to writeBusinessObject when the external project is the predecessor side, so only
     * that project's Id and ObjectId elements are written.
     */
    private final static Set<String> predecessorProjectFields = new HashSet<String>();
    static
    {
        predecessorProjectFields.add("PredecessorProjectObjectId");
        predecessorProjectFields.add("PredecessorProjectId");
    }

    private final static Set<String> successorProjectFields = new HashSet<String>();
    static
    {
        successorProjectFields.add("SuccessorProjectObjectId");
        successorProjectFields.add("SuccessorProjectId");
    }
    
    /**
     * Fields for an external activity on the predecessor side; the successor set below mirrors it
     * so the same Activity layout is written for either side.
     */
    private final static Set<String> predecessorActivityFields = new HashSet<String>();
    static
    {
        predecessorActivityFields.add("PredecessorActivityObjectId");
        predecessorActivityFields.add("PredecessorActivityId");
        predecessorActivityFields.add("PredecessorActivityName");
        predecessorActivityFields.add("PredecessorActivityType");
    }

    private final static Set<String> successorActivityFields = new HashSet<String>();
    static
    {
        successorActivityFields.add("SuccessorActivityObjectId");
        successorActivityFields.add("SuccessorActivityId");
        successorActivityFields.add("SuccessorActivityName");
        successorActivityFields.add("SuccessorActivityType");
    }

    /**
     * Returned by getIgnoredFields so that no field is excluded.
     */
    private final String[] noFields = new String[0];
    
    private Project project;

    /**
     * The given project's ObjectId is what exportAll compares each relationship against to decide
     * which side is external.
     */
    public RelationshipExporter2(Session session, SpacingCache spacingCache, Project project)
    {
        super(session, spacingCache);
        this.project = project;
    }

    @Override
    protected void writeBusinessObject(
        PrintStream ps, BusinessObject bo,
        Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The element names written below drop the Predecessor or Successor prefix, so a
        // predecessor and a successor value produce the same Id, Name, ObjectId or Type element.
        // Callers must pass one side's fields only, or duplicate element names appear.
        Relationship relationship = (Relationship) bo;

        if (fields.contains("PredecessorProjectId"))
        {
            // A field that is in the set but holds no value is written as a nil element instead of
            // being skipped, so each requested field always yields one element.
            if (relationship.isNull("PredecessorProjectId"))
                writeNilElement(ps, strPadding, "Id", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Id", relationship.getPredecessorProjectId(), lineSeparator);
        }
        if (fields.contains("PredecessorProjectObjectId"))
        {
            if (relationship.isNull("PredecessorProjectObjectId"))
                writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "ObjectId", relationship.getPredecessorProjectObjectId(), lineSeparator);
        }
        if (fields.contains("SuccessorProjectId"))
        {
            if (relationship.isNull("SuccessorProjectId"))
                writeNilElement(ps, strPadding, "Id", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Id", relationship.getSuccessorProjectId(), lineSeparator);
        }
        if (fields.contains("SuccessorProjectObjectId"))
        {
            if (relationship.isNull("SuccessorProjectObjectId"))
                writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "ObjectId", relationship.getSuccessorProjectObjectId(), lineSeparator);
        }

        // Within one side the activity elements come out as Id, Name, ObjectId, Type, whatever
        // order the field set iterates in, because each check runs in this fixed sequence.
        if (fields.contains("PredecessorActivityId"))
        {
            if (relationship.isNull("PredecessorActivityId"))
                writeNilElement(ps, strPadding, "Id", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Id", relationship.getPredecessorActivityId(), lineSeparator);
        }
        if (fields.contains("PredecessorActivityName"))
        {
            if (relationship.isNull("PredecessorActivityName"))
                writeNilElement(ps, strPadding, "Name", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Name", relationship.getPredecessorActivityName(), lineSeparator);
        }
        if (fields.contains("PredecessorActivityObjectId"))
        {
            if (relationship.isNull("PredecessorActivityObjectId"))
                writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "ObjectId", relationship.getPredecessorActivityObjectId(), lineSeparator);
        }
        if (fields.contains("PredecessorActivityType"))
        {
            // The Type value is written via intValue(), so the getter's result must be non-null
            // here; the isNull check above guards that.
            if (relationship.isNull("PredecessorActivityType"))
                writeNilElement(ps, strPadding, "Type", lineSeparator);
            else
                writeIntElement(ps, strPadding, "Type", relationship.getPredecessorActivityType().intValue(), lineSeparator);
        }

        if (fields.contains("SuccessorActivityId"))
        {
            if (relationship.isNull("SuccessorActivityId"))
                writeNilElement(ps, strPadding, "Id", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Id", relationship.getSuccessorActivityId(), lineSeparator);
        }
        if (fields.contains("SuccessorActivityName"))
        {
            if (relationship.isNull("SuccessorActivityName"))
                writeNilElement(ps, strPadding, "Name", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Name", relationship.getSuccessorActivityName(), lineSeparator);
        }
        if (fields.contains("SuccessorActivityObjectId"))
        {
            if (relationship.isNull("SuccessorActivityObjectId"))
                writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, "ObjectId", relationship.getSuccessorActivityObjectId(), lineSeparator);
        }
        if (fields.contains("SuccessorActivityType"))
        {
            if (relationship.isNull("SuccessorActivityType"))
                writeNilElement(ps, strPadding, "Type", lineSeparator);
            else
                writeIntElement(ps, strPadding, "Type", relationship.getSuccessorActivityType().intValue(), lineSeparator);
        }
    }

    /**
     * Ignores boExporter and writes no element per relationship; all output is built from the two
     * maps after the iterator is drained.
     */
    @Override
    public void exportAll(
        PrintStream ps,
        Iterator<? extends BusinessObject> boi,
        int iSpacingMultiple,
        Set<String> hsFields,
        BaseExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Assumes each relationship has this project as one of its two sides.
        while (boi.hasNext())
        {
            Relationship relationship = (Relationship) boi.next();
            
            // Collect the relationships according to external project.
            ObjectId predecessorProjectObjectId = relationship.getPredecessorProjectObjectId();
            ObjectId successorProjectObjectId = relationship.getSuccessorProjectObjectId();
            
            // Example: with this project's ObjectId 1, a relationship from project 7 to project 1
            // fails this test and is filed under 7 as PREDECESSOR; one from 1 to 9 goes to the
            // else branch and is filed under 9 as SUCCESSOR. A relationship whose both sides are
            // project 1 is filed under 1 as SUCCESSOR.
            if (!predecessorProjectObjectId.equals(project.getObjectId()))
            {
                RelationshipInfo info = new RelationshipInfo(relationship, RelationshipSide.PREDECESSOR);
                // Only the first relationship seen for a project is kept here; later ones never
                // replace it.
                if (!firstInfoByProject.containsKey(predecessorProjectObjectId))
                    firstInfoByProject.put(predecessorProjectObjectId, info);
                // The list is created on first use so the add below always finds one.
                if (!relationshipsByProject.containsKey(predecessorProjectObjectId))
                    relationshipsByProject.put(predecessorProjectObjectId, new ArrayList<RelationshipInfo>());
                List<RelationshipInfo> relationships = relationshipsByProject.get(predecessorProjectObjectId);
                relationships.add(info);
            }
            else
            {
                RelationshipInfo info = new RelationshipInfo(relationship, RelationshipSide.SUCCESSOR);
                if (!firstInfoByProject.containsKey(successorProjectObjectId))
                    firstInfoByProject.put(successorProjectObjectId, info);
                if (!relationshipsByProject.containsKey(successorProjectObjectId))
                    relationshipsByProject.put(successorProjectObjectId, new ArrayList<RelationshipInfo>());
                List<RelationshipInfo> relationships = relationshipsByProject.get(successorProjectObjectId);
                relationships.add(info);
            }
        }

        // HashMap iteration order sets the order of Project elements, so it need not match the
        // order in which relationships were loaded.
        Iterator<Map.Entry<ObjectId, RelationshipInfo>> iterator = firstInfoByProject.entrySet().iterator(); 
        while (iterator.hasNext())
        {
            Map.Entry<ObjectId, RelationshipInfo> entry = iterator.next(); 
            RelationshipInfo info = entry.getValue();

            // The Project tag sits one level above iSpacingMultiple; its id fields and Activity
            // tags use iSpacingMultiple, and activity fields one level deeper.
            writeOpenTagWithAttributes(ps, iSpacingMultiple - 1, "Project", "external=\"true\"");
            if (info.getType() == RelationshipSide.PREDECESSOR)
                writeBusinessObject(ps, info.getRelationship(), predecessorProjectFields, padding(iSpacingMultiple));
            else
                writeBusinessObject(ps, info.getRelationship(), successorProjectFields, padding(iSpacingMultiple));
            
            // Tracks activity ObjectIds already written for this project. Example: two
            // relationships from external activity 42 to two different local activities write
            // Activity 42 once.
            Set<ObjectId> matched = new HashSet<ObjectId>();
            Iterator<RelationshipInfo> infoIterator = relationshipsByProject.get(entry.getKey()).iterator();
            while (infoIterator.hasNext())
            {
                RelationshipInfo relationshipInfo = infoIterator.next();
                
                Relationship relationship = relationshipInfo.getRelationship();
                if (relationshipInfo.getType() == RelationshipSide.PREDECESSOR)
                {
                    // The external activity is on the same side the relationship was filed under,
                    // so PREDECESSOR entries read the predecessor activity id.
                    if (!matched.contains(relationship.getPredecessorActivityObjectId()))
                    {
                        matched.add(relationship.getPredecessorActivityObjectId());
                        
                        writeOpenTag(ps, iSpacingMultiple, "Activity");
                        writeBusinessObject(ps, relationship, predecessorActivityFields, padding(iSpacingMultiple + 1));
                        writeCloseTag(ps, iSpacingMultiple, "Activity");
                    }
                }
                else
                {
                    if (!matched.contains(relationship.getSuccessorActivityObjectId()))
                    {
                        matched.add(relationship.getSuccessorActivityObjectId());
                        
                        writeOpenTag(ps, iSpacingMultiple, "Activity");
                        writeBusinessObject(ps, relationship, successorActivityFields, padding(iSpacingMultiple + 1));
                        writeCloseTag(ps, iSpacingMultiple, "Activity");
                    }
                }
                
                if (!matched.contains(relationship.getPredecessorProjectObjectId()))
                {
                    matched.add(relationship.getPredecessorProjectObjectId());
                }
            }

            writeCloseTag(ps, iSpacingMultiple - 1, "Project");
        }
    }
    
    @Override
    protected String getElementName()
    {
        return "Project";
    }

    @Override
    protected Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new set is built on every call, so callers may change the result without touching
        // fieldNames.
        Set<String> hs = new HashSet<String>();
        for (int i1 = 0; i1 < fieldNames.length; i1 ++)
            hs.add(fieldNames[i1]);
        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        return noFields;
    }

    /**
     * Records which side of a relationship holds the external project.
     */
    private static enum RelationshipSide
    {
        PREDECESSOR,
        SUCCESSOR;
    }
    
    /**
     * Pairs a relationship with the side on which its external project sits, so later passes need
     * not compare ObjectIds again.
     */
    private static final class RelationshipInfo
    {
        private Relationship relationship;
        private RelationshipSide type;
        
        private RelationshipInfo(Relationship relationship, RelationshipSide type)
        {
            this.relationship = relationship;
            this.type = type;
        }
        
        private Relationship getRelationship()
        {
            return relationship;
        }
        
        private RelationshipSide getType()
        {
            return type;
        }
    }
}
