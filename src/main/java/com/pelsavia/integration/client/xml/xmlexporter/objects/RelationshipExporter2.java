/*
 * Exports the relationships that link one project to activities in other projects, as XML Project
 * elements marked external. writeObjects first reads every relationship and groups it under the
 * project at the far end, wrapped with the side that end is on. It then writes one Project element
 * per group, taking the Id and ObjectId from the group's first relationship, followed by one
 * Activity element per distinct far-side activity. writeBody writes whichever static field set it
 * is given, so one method serves project and activity output on either side.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.ObjectWriter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationshipExporter2 extends BusinessObjectXmlExporter
{
  /**
   * Maps each far-end project ObjectId to every relationship grouped under it, in iterator order.
   * Nothing here clears the map, so it keeps entries from every writeObjects call made on this
   * instance.
   */
  Map<ObjectId, List<RelationshipInfo>> relationshipsByProject;
  /**
   * Maps each far-end project ObjectId to the first relationship seen for it, which supplies the
   * Project element's Id and ObjectId. Its key set decides which Project elements are written, and
   * as a HashMap it does not iterate in arrival order.
   */
  Map<ObjectId, RelationshipInfo> firstInfoByProject;

  
  /**
   * The project passed here is the one being exported; writeObjects compares each predecessor
   * project ObjectId with its ObjectId to find the far end.
   */
  public RelationshipExporter2(Session           session,
                               XMLFormatter       spacingCache,
                               Project           project)
  {
    super(session, spacingCache);

    relationshipsByProject = new HashMap<ObjectId, List<RelationshipInfo>>();
    firstInfoByProject = new HashMap<ObjectId, RelationshipInfo>();
    this.project = project;
  }

  /**
   * Writes relationships information.
   *
   * @param ps  The PrintStream object
   * @param bo  The business object
   */
  @Override
  protected void writeBody(PrintStream       ps,
                           BusinessObject  bo,
                           Set<String>          fields,
                           String            strPadding) throws ServerException, NetworkException, BusinessObjectException

  {    
    // Only fields present in the given set are written, in the fixed order of the checks below.
    // Tag names carry no side (Id, ObjectId, Name, Type), so the set the caller passes decides
    // whether predecessor or successor values appear. For example, predecessorActivityFields
    // yields Id, Name, ObjectId and Type of the predecessor activity.
    Relationship   relationship = (Relationship) bo;

    if (fields.contains(PREDECESSOR_PROJECT_ID))
      writeStringElement(ps, strPadding, "Id", relationship.getPredecessorProjectId(), lineSeparator);

    if (fields.contains(PREDECESSOR_PROJECT_OBJECT_ID)) {
      // A null ObjectId field is written as a nil element rather than left out, so an ObjectId
      // element is present whenever that field is requested.
      if (relationship.isNull(PREDECESSOR_PROJECT_OBJECT_ID)) {
        writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
      }
      else {
        writeObjectIdElement(ps, strPadding, "ObjectId",
                             relationship.getPredecessorProjectObjectId(),
                             lineSeparator);
      }
    }

    if (fields.contains(SUCCESSOR_PROJECT_ID))
      writeStringElement(ps, strPadding, "Id", relationship.getSuccessorProjectId(), lineSeparator);

    if (fields.contains(SUCCESSOR_PROJECT_OBJECT_ID)) {
      if (relationship.isNull(SUCCESSOR_PROJECT_OBJECT_ID)) {
        writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
      }
      else {
        writeObjectIdElement(ps, strPadding, "ObjectId",
                             relationship.getSuccessorProjectObjectId(),
                             lineSeparator);
      }
    }

    if (fields.contains(PREDECESSOR_ACTIVITY_ID))
      writeStringElement(ps, strPadding, "Id",
                         relationship.getPredecessorActivityId(),
                         lineSeparator);

    if (fields.contains(PREDECESSOR_ACTIVITY_NAME))
      writeStringElement(ps, strPadding, "Name",
                         relationship.getPredecessorActivityName(),
                         lineSeparator);

    if (fields.contains(PREDECESSOR_ACTIVITY_OBJECT_ID)) {
      if (relationship.isNull(PREDECESSOR_ACTIVITY_OBJECT_ID)) {
        writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
      }
      else {
        writeObjectIdElement(ps, strPadding, "ObjectId",
                             relationship.getPredecessorActivityObjectId(),
                             lineSeparator);
      }
    }

    // getPredecessorActivityType() is dereferenced directly, so it must return a non-null value
    // whenever this field is in the set.
    if (fields.contains(PREDECESSOR_ACTIVITY_TYPE))
      writeOptionalElement(ps, strPadding, "Type",
                           relationship.getPredecessorActivityType().getDescription(),
                           lineSeparator);
    
    if (fields.contains(SUCCESSOR_ACTIVITY_ID))
      writeStringElement(ps, strPadding, "Id",
                         relationship.getSuccessorActivityId(), lineSeparator);

    if (fields.contains(SUCCESSOR_ACTIVITY_NAME))
      writeStringElement(ps, strPadding, "Name",
                         relationship.getSuccessorActivityName(), lineSeparator);

    if (fields.contains(SUCCESSOR_ACTIVITY_OBJECT_ID)) {
      if (relationship.isNull(SUCCESSOR_ACTIVITY_OBJECT_ID)) {
        writeNilElement(ps, strPadding, "ObjectId", lineSeparator);
      }
      else {
        writeObjectIdElement(ps, strPadding, "ObjectId",
                             relationship.getSuccessorActivityObjectId(),
                             lineSeparator);
      }
    }

    // As with the predecessor type, getSuccessorActivityType() must be non-null whenever this
    // field is requested.
    if (fields.contains(SUCCESSOR_ACTIVITY_TYPE))
      writeOptionalElement(ps, strPadding, "Type",
                           relationship.getSuccessorActivityType().getDescription(),
                           lineSeparator);
  }
  
  /**
   * The whole iterator is read before anything is written, so output begins only after every
   * relationship has been grouped. Each element's fields come from the static sets declared below.
   */
  @Override
  public void writeObjects(PrintStream ps,
                           Iterator<? extends BusinessObject> boi,
                           int iSpacingMultiple,
                           Set<String> hsFields,
                           ObjectWriter boExporter) throws ServerException, NetworkException,
                                                           BusinessObjectException
  {
    // Group the relationships by the project on the other side of the boundary
    while (boi.hasNext())  {
      Relationship relationship = (Relationship)boi.next();
      // When the predecessor project differs from the exported one, the relationship is filed
      // under the predecessor project with side PREDECESSOR, whatever the successor project is.
      // Otherwise it is filed under the successor project with side SUCCESSOR.
      ObjectId predecessorProject = relationship.getPredecessorProjectObjectId();
      ObjectId successorProject = relationship.getSuccessorProjectObjectId();

      // Relationship crosses project boundary
      // Treat as external
      // project can be on either side of relationship
      if (! predecessorProject.equals(project.getObjectId())) {
        // Collecting relationships crossing project boundary
        RelationshipInfo info = new RelationshipInfo(relationship, Side.PREDECESSOR);
        // Keeping the Ids for each project
        // Used later for exporting the project information
        if (! firstInfoByProject.containsKey(predecessorProject)) {
          // Only the first relationship seen for each project is stored here; later ones for the
          // same project still go into the list below.
          firstInfoByProject.put(predecessorProject, info);
        }
        if (! relationshipsByProject.containsKey(predecessorProject)) {
          relationshipsByProject.put(predecessorProject, new ArrayList<RelationshipInfo>());
        }
        // Add relationship to a list of relationships for this project
        List<RelationshipInfo> relationships = relationshipsByProject.get(predecessorProject);
        relationships.add(info);
      }
      else {
        // Relationship only crosses project boundary on successor side
        // Collect data
        RelationshipInfo info = new RelationshipInfo(relationship, Side.SUCCESSOR);
        // Keeping the Ids for each project
        // Used later for exporting the project informaion
        if (! firstInfoByProject.containsKey(successorProject)) {
          firstInfoByProject.put(successorProject, info);
        }
        if (! relationshipsByProject.containsKey(successorProject)) {
          relationshipsByProject.put(successorProject, new ArrayList<RelationshipInfo>());
        }
        // Add relationship to a list of relationships for this project
        List<RelationshipInfo> relationships = relationshipsByProject.get(successorProject);
        relationships.add(info);
      }
    }
    // Example: for exported project P with relationships A(Q)->B(P), C(Q)->D(P) and A(Q)->E(P),
    // one Project element is written for Q. Its Id and ObjectId come from the first relationship,
    // and it holds Activity elements for A and C; the third relationship adds nothing because A is
    // already matched.
    Iterator<Map.Entry<ObjectId, RelationshipInfo>> iterator = firstInfoByProject.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<ObjectId, RelationshipInfo> entry = iterator.next();
      RelationshipInfo info = entry.getValue();
      // The Project tag sits one level above iSpacingMultiple. Its Id and ObjectId use the padding
      // for iSpacingMultiple, the same level as the Activity tags, whose own children go one level
      // deeper.
      writeOpenTag(ps, iSpacingMultiple-1, 
                                 "Project", "external=\"true\"");
      // The side stored with the first relationship decides which project fields are read, so the
      // Id and ObjectId written are always those of the far-end project that keys this entry.
      if (info.getType() == Side.PREDECESSOR) {
        writeBody(ps, info.getRelationship(), predecessorProjectFields,
                  getPadding(iSpacingMultiple));
      }
      else {
        writeBody(ps, info.getRelationship(), successorProjectFields,
                  getPadding(iSpacingMultiple));
      }
      // matched is rebuilt for each project, so an activity is written once per Project element,
      // with duplicates found by the far-side activity ObjectId.
      Set<ObjectId> matched = new HashSet<ObjectId>();
      Iterator<RelationshipInfo> infoIterator = relationshipsByProject.get(entry.getKey()).iterator();
      while (infoIterator.hasNext()) {
        RelationshipInfo relationshipInfo = infoIterator.next();
        Relationship relationship = relationshipInfo.getRelationship();
        if (relationshipInfo.getType() == Side.PREDECESSOR) {
          if (! matched.contains(relationship.getPredecessorActivityObjectId())) {
            matched.add(relationship.getPredecessorActivityObjectId());
            writeOpenTag(ps, iSpacingMultiple, "Activity");
            writeBody(ps, relationship, predecessorActivityFields, getPadding(iSpacingMultiple+1));
            writeCloseTag(ps, iSpacingMultiple, "Activity");
          }
        }
        else {
          if (! matched.contains(relationship.getSuccessorActivityObjectId())) {
            matched.add(relationship.getSuccessorActivityObjectId());
            writeOpenTag(ps, iSpacingMultiple, "Activity");
            writeBody(ps, relationship, successorActivityFields, getPadding(iSpacingMultiple+1));
            writeCloseTag(ps, iSpacingMultiple, "Activity");
          }
        }
        if (! matched.contains(relationship.getPredecessorProjectObjectId())) {
          matched.add(relationship.getPredecessorProjectObjectId());
        }
      }
      // Closed at the level it was opened at, after all of this project's Activity elements.
      writeCloseTag(ps, iSpacingMultiple-1, "Project");
    }
  }

  @Override
  protected String getTagName() {
    // Matches the element name that writeObjects writes for each external project.
    return "Project";
  }

  @Override
  protected Set<String> getSupportedFields() throws BusinessObjectException
  {
    // Builds a new set from the ten names in RELATIONSHIP_FIELDS on each call, so a caller can
    // change the result without affecting later calls.
    Set<String> hs = new HashSet<String>();
    for (int i =0; i < RELATIONSHIP_FIELDS.length; i++) {
      hs.add(RELATIONSHIP_FIELDS[i]);
    }

    return (hs);
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // Returns the empty noChildren array, so no fields are reported as ignored.
    return noChildren;
  }

  /**
   * Pairs a relationship with the side on which it leaves the exported project. That side decides
   * which project ObjectId groups the relationship and which field sets write it.
   */
  private static final class RelationshipInfo {
    private Relationship relationship;
    private Side type;

    private RelationshipInfo(Relationship relationship, Side type) {
      this.relationship = relationship;
      this.type = type;
    }

    private Relationship getRelationship() {
      return relationship;
    }

    private Side getType() {
      return type;
    }
  }

  /**
   * Names which end of a relationship lies in the other project.
   */
  private enum Side {
    PREDECESSOR,
    SUCCESSOR;
  }
  
  private static final String[] RELATIONSHIP_FIELDS =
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
    "SuccessorActivityName",
  };
  
  private static final String PREDECESSOR_PROJECT_OBJECT_ID = "PredecessorProjectObjectId";
  private static final String PREDECESSOR_PROJECT_ID = "PredecessorProjectId";
  /**
   * Fields read from the first relationship to fill a Project element when the far end is the
   * predecessor; the successor set below mirrors it. Each static block fills its set once, when
   * the class is initialised.
   */
  private static final Set<String> predecessorProjectFields =  new HashSet<String>();
  static {
    predecessorProjectFields.add(PREDECESSOR_PROJECT_OBJECT_ID);
    predecessorProjectFields.add(PREDECESSOR_PROJECT_ID);
  }
  private static final String SUCCESSOR_PROJECT_OBJECT_ID = "SuccessorProjectObjectId";
  private static final String SUCCESSOR_PROJECT_ID = "SuccessorProjectId";
  private static final Set<String> successorProjectFields =  new HashSet<String>();
  static {
    successorProjectFields.add(SUCCESSOR_PROJECT_OBJECT_ID);
    successorProjectFields.add(SUCCESSOR_PROJECT_ID);
  }

  private static final String PREDECESSOR_ACTIVITY_OBJECT_ID = "PredecessorActivityObjectId";
  private static final String PREDECESSOR_ACTIVITY_ID = "PredecessorActivityId";
  private static final String PREDECESSOR_ACTIVITY_NAME = "PredecessorActivityName";
  private static final String PREDECESSOR_ACTIVITY_TYPE = "PredecessorActivityType";
  /**
   * Fields written inside each Activity element when the far end is the predecessor; the successor
   * set below mirrors it.
   */
  private static final Set<String> predecessorActivityFields =  new HashSet<String>();
  static {
    predecessorActivityFields.add(PREDECESSOR_ACTIVITY_OBJECT_ID);
    predecessorActivityFields.add(PREDECESSOR_ACTIVITY_ID);
    predecessorActivityFields.add(PREDECESSOR_ACTIVITY_NAME);
    predecessorActivityFields.add(PREDECESSOR_ACTIVITY_TYPE);
  }

  private static final String SUCCESSOR_ACTIVITY_OBJECT_ID = "SuccessorActivityObjectId";
  private static final String SUCCESSOR_ACTIVITY_ID = "SuccessorActivityId";
  private static final String SUCCESSOR_ACTIVITY_NAME = "SuccessorActivityName";
  private static final String SUCCESSOR_ACTIVITY_TYPE = "SuccessorActivityType";
  private static final Set<String> successorActivityFields =  new HashSet<String>();
  static {
    successorActivityFields.add(SUCCESSOR_ACTIVITY_OBJECT_ID);
    successorActivityFields.add(SUCCESSOR_ACTIVITY_ID);
    successorActivityFields.add(SUCCESSOR_ACTIVITY_NAME);
    successorActivityFields.add(SUCCESSOR_ACTIVITY_TYPE);
  }

  /**
   * Returned by getIgnoredFields. It is an instance field with no entries.
   */
  private final String   noChildren[] = {};
  
  /**
   * Set only by the constructor and read by writeObjects for every relationship, so it must be
   * non-null before writeObjects runs.
   */
  private Project project;
}
