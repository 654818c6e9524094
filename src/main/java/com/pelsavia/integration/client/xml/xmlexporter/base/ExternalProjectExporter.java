package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.xmlexporter.BOChildExporter;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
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
 * Exports project relationships in a format involving multiple projects.
 * Maintains its own collection of affected projects and activities, which are
 * exported as external projects when the relationship collection is exported.
 *
 */
public class ExternalProjectExporter extends BusinessObjectExporter
{
  /**
   * Keyed by the ObjectId of the project on the other side of each relationship from the
   * requesting project. Each list keeps every relationship with that project, in iteration order.
   */
  Map<ObjectId, List<RelationshipInfo>> m_projectRelationships = new HashMap<ObjectId, List<RelationshipInfo>>();
  /**
   * Holds the first relationship seen for each project on the other side. Only its project fields
   * are written, so any later relationship with the same project gives the same Id and ObjectId.
   */
  Map<ObjectId, RelationshipInfo> m_projectOneRelationship = new HashMap<ObjectId, RelationshipInfo>();

  private static final String[] EXPORT_FIELDS =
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
   * These four sets choose which branches of exportFields run. The predecessor and successor sets
   * differ only in prefix, so one relationship can fill either side's elements.
   */
  private static final Set<String> PRE_PROJECT_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    // Add field names that should be exported when writing predecessor project nodes.
    PRE_PROJECT_EXPORT_FIELDS.add("PredecessorProjectObjectId");
    PRE_PROJECT_EXPORT_FIELDS.add("PredecessorProjectId");
  }
  
  private static final Set<String> SUC_PROJECT_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    // Add field names that should be exported when writing successor project nodes
    SUC_PROJECT_EXPORT_FIELDS.add("SuccessorProjectObjectId");
    SUC_PROJECT_EXPORT_FIELDS.add("SuccessorProjectId");
  }
  
  private static final Set<String> PRE_ACTIVITY_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    // Add field names that should be exported when writing predecessor activity nodes
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityObjectId");
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityId");
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityName");
    // Not in EXPORT_FIELDS. It is written only through this set, inside the nested Activity
    // elements.
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityType");
  }
  
  private static final Set<String> SUC_ACTIVITY_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    // Add field names that should be exported when writing successor activity nodes
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityObjectId");
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityId");
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityName");
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityType");
  }

  /**
   * The project on which export was requested.
   */
  private Project m_project;

  public ExternalProjectExporter(Session session, SpacingCache spacingCache, Project project)
  {
    super(session, spacingCache);
    m_project = project;
  }

  /**
   * Writes fields of the given Relationship business object to the given
   * PrintStream, using the minimum required format specifications for
   * project-project relationships.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast assumes every business object passed here is a Relationship. Any other type throws
    // ClassCastException.
    Relationship relationship = (Relationship)bo;

    // Element names are unprefixed ("Id", "ObjectId", "Name", "Type"). Callers must pass only one
    // side's fields per call, or duplicate element names appear under one parent.
    if (fields.contains("PredecessorProjectId"))
    {
      writeElement(ps, strPadding, "Id", relationship.getPredecessorProjectId(), m_sLineSeparator);
    }
    if (fields.contains("PredecessorProjectObjectId"))
    {
      // A null ObjectId is written as a nil element rather than skipped, so the ObjectId element
      // is always present when requested.
      if (relationship.isNull("PredecessorProjectObjectId"))
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "ObjectId", relationship.getPredecessorProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains("SuccessorProjectId"))
    {
      writeElement(ps, strPadding, "Id", relationship.getSuccessorProjectId(), m_sLineSeparator);
    }
    if (fields.contains("SuccessorProjectObjectId"))
    {
      if (relationship.isNull("SuccessorProjectObjectId"))
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "ObjectId", relationship.getSuccessorProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains("PredecessorActivityId"))
    {
      writeElement(ps, strPadding, "Id", relationship.getPredecessorActivityId(), m_sLineSeparator);
    }
    if (fields.contains("PredecessorActivityName"))
    {
      writeElement(ps, strPadding, "Name", relationship.getPredecessorActivityName(), m_sLineSeparator);
    }
    if (fields.contains("PredecessorActivityObjectId"))
    {
      if (relationship.isNull("PredecessorActivityObjectId"))
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "ObjectId", relationship.getPredecessorActivityObjectId(), m_sLineSeparator);
    }
    if (fields.contains("PredecessorActivityType"))
    {
      // The type is written as its description text. A null type would throw here, since no isNull
      // check guards it.
      writeEnumElement(ps, strPadding, "Type", relationship.getPredecessorActivityType().getDescription(), m_sLineSeparator);
    }

    if (fields.contains("SuccessorActivityId"))
    {
      writeElement(ps, strPadding, "Id", relationship.getSuccessorActivityId(), m_sLineSeparator);
    }
    if (fields.contains("SuccessorActivityName"))
    {
      writeElement(ps, strPadding, "Name", relationship.getSuccessorActivityName(), m_sLineSeparator);
    }
    if (fields.contains("SuccessorActivityObjectId"))
    {
      if (relationship.isNull("SuccessorActivityObjectId"))
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "ObjectId", relationship.getSuccessorActivityObjectId(), m_sLineSeparator);
    }
    if (fields.contains("SuccessorActivityType"))
    {
      writeEnumElement(ps, strPadding, "Type", relationship.getSuccessorActivityType().getDescription(), m_sLineSeparator);
    }
  }
  
  /**
   * Processes the given Iterator of Relationships, exporting their fields.
   */
  public void exportBusinessObjectCollection(PrintStream ps, Iterator<? extends BusinessObject> boi, 
      int iSpacingMultiple, Set<String> hsFields, BOChildExporter boExporter) 
  throws ServerException, NetworkException, BusinessObjectException
  {
    // Group each relationship found by its external project
    while (boi.hasNext())
    {
      // The two maps are instance fields and are never cleared. A second call on the same exporter
      // also re-emits projects gathered by earlier calls.
      Relationship relationship = (Relationship)boi.next();
    
      ObjectId predecessorProjectObjectId = relationship.getPredecessorProjectObjectId();
      ObjectId successorProjectObjectId = relationship.getSuccessorProjectObjectId();

      // Determine if the relationship should be placed in the list of predecessor project 
      // relationships or successor project relationships. The requesting project is the same
      // in each case.   
      if(!predecessorProjectObjectId.equals(m_project.getObjectId()))
      {
          RelationshipInfo relInfo = new RelationshipInfo(relationship, ProjectRelationshipType.PREDECESSOR);         
          
          // Set ProjectOne information which will be exported for each project
          if(m_projectOneRelationship.containsKey(predecessorProjectObjectId) == false)
          {         
              m_projectOneRelationship.put(predecessorProjectObjectId, relInfo);
          }

          // Set ProjectTwo information based on the ProjectOne predecessor
          if(m_projectRelationships.containsKey(predecessorProjectObjectId) == false)
          {
              m_projectRelationships.put(predecessorProjectObjectId, new ArrayList<RelationshipInfo>());
          }
          
          List<RelationshipInfo> relInfoLst = m_projectRelationships.get(predecessorProjectObjectId);                
          relInfoLst.add(relInfo);
      }
      else
      {
          RelationshipInfo relInfo = new RelationshipInfo(relationship, ProjectRelationshipType.SUCCESSOR);         
          
          // Set ProjectOne information which will be exported for each project
          if(m_projectOneRelationship.containsKey(successorProjectObjectId) == false)
          {
              m_projectOneRelationship.put(successorProjectObjectId, relInfo);
          }
          
          // Set ProjectTwo information based on the ProjectOne successor
          if(m_projectRelationships.containsKey(successorProjectObjectId) == false)
          {
              m_projectRelationships.put(successorProjectObjectId, new ArrayList<RelationshipInfo>());
          }
          
          List<RelationshipInfo> relInfoLst = m_projectRelationships.get(successorProjectObjectId);                
          relInfoLst.add(relInfo);
      }
    }   
        
    // Process the external project relationships
    for (Map.Entry<ObjectId, RelationshipInfo> preProjectOne : m_projectOneRelationship.entrySet()) 
    {         
      RelationshipInfo preProjectInfo = preProjectOne.getValue();
          
      // Create the external project export section
      writeOpeningTag(ps, iSpacingMultiple - 1, "Project", "external=\"true\"");
        
      // Export the project fields for the external project based on the type
      if(preProjectInfo.getType() == ProjectRelationshipType.PREDECESSOR)
      {
        exportFields(ps, preProjectInfo.getRelationship(), 
            PRE_PROJECT_EXPORT_FIELDS, getSpacing(iSpacingMultiple));
      }
      else
      {
          exportFields(ps, preProjectInfo.getRelationship(), 
              SUC_PROJECT_EXPORT_FIELDS, getSpacing(iSpacingMultiple));
      }

      // Create a Set of unique activities in a project
      Set<ObjectId> uniqueActivity = new HashSet<ObjectId>();
        
      // Process all relationship activity information
      Iterator<RelationshipInfo> preProjectItr = 
          m_projectRelationships.get(preProjectOne.getKey()).iterator();
      // The list is never missing here, because every key put in m_projectOneRelationship was also
      // put in m_projectRelationships.
      while(preProjectItr.hasNext())
      {
        RelationshipInfo relInfo = preProjectItr.next();
        Relationship relationship = relInfo.getRelationship();
  
        // Determine which type of relationship is being processed
        if(relInfo.getType() == ProjectRelationshipType.PREDECESSOR)
        {
          // If the activity exists in the Set, then no action is taken, and move onto the 
          // next iteration. Otherwise, write the activity information.
          if(uniqueActivity.contains(relationship.getPredecessorActivityObjectId()) == false)
          {
            uniqueActivity.add(relationship.getPredecessorActivityObjectId());
            writeOpeningTag(ps, iSpacingMultiple, "Activity");
          
            exportFields(ps, relationship, PRE_ACTIVITY_EXPORT_FIELDS, getSpacing(iSpacingMultiple + 1));
            
            writeClosingTag(ps, iSpacingMultiple, "Activity");
          }
        }
        else
        {
          // If the activity exists in the Set, then no action is taken, and move onto the 
          // next iteration. Otherwise, write the activity information.
          if(uniqueActivity.contains(relationship.getSuccessorActivityObjectId()) == false)
          {
            uniqueActivity.add(relationship.getSuccessorActivityObjectId());
            writeOpeningTag(ps, iSpacingMultiple, "Activity");
        
            exportFields(ps, relationship, SUC_ACTIVITY_EXPORT_FIELDS, getSpacing(iSpacingMultiple+1));
            
            writeClosingTag(ps, iSpacingMultiple, "Activity");
          } 
        }
        
        // Record the predecessor project in the Set if it is not already there
        if(uniqueActivity.contains(relationship.getPredecessorProjectObjectId()) == false)
        {
          uniqueActivity.add(relationship.getPredecessorProjectObjectId());        
        }           
      }
        
      // Close the external project element
      writeClosingTag(ps, iSpacingMultiple - 1, "Project");
    }   
  }

  /**
   * Returns the name of the Business Object to be processed by this exporter.
   */
  protected String getBOName()
  {
    // Names the element "Project" even though the objects processed are Relationships, because
    // output is grouped as external projects.
    return "Project"; //NOI18N
  }

  /**
   * Returns an array of valid fields for the Relationship Business Object.
   */
  protected String[] getFields() throws BusinessObjectException
  {
    // Returns the shared array itself, so callers must not modify it.
    return EXPORT_FIELDS;
  }
  
  /**
   * Returns a Set of valid fields for the Relationship Business Object.
   */
  protected Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    
    return hs;
  }
  
  protected String[] getIgnoredFields()
  {
    return IGNORED_FIELDS;
  }
  
  private final String[] IGNORED_FIELDS =
    new String[0];

  /**
   * Records which side of a relationship is the external one, and so which field sets to use when
   * writing.
   */
  private enum ProjectRelationshipType { PREDECESSOR, SUCCESSOR };

  /**
   * Object used to store relationship with its corresponding project relationship type 
   */
  private static final class RelationshipInfo
  {
      private Relationship m_relationship;
      private ProjectRelationshipType m_type;

      private RelationshipInfo(Relationship relationship, ProjectRelationshipType type)
      {
          m_relationship = relationship;
          m_type = type;
      }  
      
      private Relationship getRelationship()
      {
          return m_relationship;
      }
      
      private ProjectRelationshipType getType()
      {
          return m_type;
      }
  }
}
