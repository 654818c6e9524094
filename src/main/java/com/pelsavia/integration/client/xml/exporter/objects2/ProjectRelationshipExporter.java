/*
 * Writes the relationships of one project as XML elements for the other projects they link to,
 * each marked external="true" and holding the linked activities. exportAll makes two passes: it
 * first groups the incoming Relationship objects by the project on the far side of each link, then
 * writes one Project element per group with Activity children. The overridden exportFields writes
 * the elements, and the field-name sets passed to it choose which side of the relationship is
 * written. The grouping maps are instance state that exportAll fills and then reads.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.exporter.BaseExporter;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectRelationshipExporter
    extends BaseXmlExporter

{  
  /**
   * Keyed by the ObjectId of the project on the far side of a link; each list keeps the entries
   * for that project in the order the iterator gave them.
   */
  Map<ObjectId, List<RelationshipEntry>> relationshipsByProjectId =
    new HashMap();
  /**
   * Holds only the first entry seen for each far-side project; its key set drives the output loop,
   * and its side decides which project Id and ObjectId are written.
   */
  Map<ObjectId, RelationshipEntry> firstRelationshipByProjectId =
    new HashMap();


  /**
   * Default field list; unlike the activity sets below, it has no activity Type names.
   */
  private static final String[] relationshipFieldNames =
    new String[] {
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

  /**
   * Field-name sets that exportAll passes as changedFields, so one exportFields call writes only
   * one project or one activity side.
   */
  private static final Set<String> predecessorProjectFieldNames;
  private static final Set<String> successorProjectFieldNames;
  private static final Set<String> predecessorActivityFieldNames;
  private static final Set<String> successorActivityFieldNames;
  /**
   * Returned by getSupportedFields.
   */
  private final String[] noFieldNames = new String[0];
  /**
   * Project being exported; its ObjectId decides which end of each relationship counts as
   * external.
   */
  private Project project;
  
  static {
    predecessorProjectFieldNames = new HashSet<String>();
    predecessorProjectFieldNames.add("PredecessorProjectObjectId");
    predecessorProjectFieldNames.add("PredecessorProjectId");
    successorProjectFieldNames = new HashSet<String>();
    successorProjectFieldNames.add("SuccessorProjectObjectId");
    successorProjectFieldNames.add("SuccessorProjectId");

    predecessorActivityFieldNames = new HashSet<String>();
    predecessorActivityFieldNames.add("PredecessorActivityObjectId");
    predecessorActivityFieldNames.add("PredecessorActivityId");
    predecessorActivityFieldNames.add("PredecessorActivityName");
    predecessorActivityFieldNames.add("PredecessorActivityType");

    successorActivityFieldNames = new HashSet<String>();
    successorActivityFieldNames.add("SuccessorActivityObjectId");
    successorActivityFieldNames.add("SuccessorActivityId");
    successorActivityFieldNames.add("SuccessorActivityName");
    successorActivityFieldNames.add("SuccessorActivityType");
  }

  public ProjectRelationshipExporter(Session session, ExportContext ctx,Project project) 
  {
    super(session, ctx);
    this.project = project;
  }



  /**
   * Writes the requested fields in a fixed code order, not set order: project Id then ObjectId,
   * then activity Id, Name, ObjectId, Type. A requested field holding null becomes a nil element
   * instead of being left out.
   */
  @Override
  protected void exportFields(
                   PrintStream out,
                   BusinessObject bo,
                   Set<String> changedFields,
                   String indent)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    Relationship o = (Relationship)bo;

    // Predecessor and successor fields map to the same element names, so a set naming both sides
    // would write two Id elements; exportAll always passes one side's set.
    if (changedFields.contains("PredecessorProjectId")) {
      if (o.isNull("PredecessorProjectId")) {
        writeNilElement(out, indent, "Id", newline);
      } else
        writeElement(out, indent, "Id", o.getPredecessorProjectId(),
                   newline);
    }

    if (changedFields.contains("PredecessorProjectObjectId")) {
      if (o.isNull("PredecessorProjectObjectId")) {
        writeNilElement(out, indent, "ObjectId", newline);
      } else
        writeElement(out, indent, "ObjectId", o.getPredecessorProjectObjectId(),
                   newline);
    }


    if (changedFields.contains("SuccessorProjectId")) {
      if (o.isNull("SuccessorProjectId")) {
        writeNilElement(out, indent, "Id", newline);
      } else
        writeElement(out, indent, "Id", o.getSuccessorProjectId(),
                   newline);
    }

    if (changedFields.contains("SuccessorProjectObjectId")) {
      if (o.isNull("SuccessorProjectObjectId")) {
        writeNilElement(out, indent, "ObjectId",
                             newline);
      } else
        writeElement(out, indent, "ObjectId",
                   o.getSuccessorProjectObjectId(),
                   newline);
    }



    // Activity fields, written inside an Activity element by exportAll.
    if (changedFields.contains("PredecessorActivityId")) {
      if (o.isNull("PredecessorActivityId")) {
        writeNilElement(out, indent, "Id", newline);
      } else
        writeElement(out, indent, "Id", o.getPredecessorActivityId(),
                   newline);
    }


    if (changedFields.contains("PredecessorActivityName")) {
      if (o.isNull("PredecessorActivityName")) {
        writeNilElement(out, indent, "Name", newline);
      } else
        writeElement(out, indent, "Name", o.getPredecessorActivityName(),
                   newline);
    }

    if (changedFields.contains("PredecessorActivityObjectId")) {
      if (o.isNull("PredecessorActivityObjectId")) {
        writeNilElement(out, indent, "ObjectId",
                             newline);
      } else
        writeElement(out, indent, "ObjectId",
                   o.getPredecessorActivityObjectId(),
                   newline);
    }

    // Type is written through intValue().
    if (changedFields.contains("PredecessorActivityType")) {
      if (o.isNull("PredecessorActivityType")) {
        writeNilElement(out, indent, "Type", newline);
      } else
        writeElement(out, indent, "Type",
                   o.getPredecessorActivityType().intValue(),
                   newline);
    }

    if (changedFields.contains("SuccessorActivityId")) {
      if (o.isNull("SuccessorActivityId")) {
        writeNilElement(out, indent, "Id", newline);
      } else
        writeElement(out, indent, "Id", o.getSuccessorActivityId(),
                   newline);
    }


    if (changedFields.contains("SuccessorActivityName")) {
      if (o.isNull("SuccessorActivityName")) {
        writeNilElement(out, indent, "Name", newline);
      } else
        writeElement(out, indent, "Name", o.getSuccessorActivityName(),
                   newline);
    }

    if (changedFields.contains("SuccessorActivityObjectId")) {
      if (o.isNull("SuccessorActivityObjectId")) {
        writeNilElement(out, indent, "ObjectId",
                             newline);
      } else
        writeElement(out, indent, "ObjectId",
                   o.getSuccessorActivityObjectId(),
                   newline);
    }

    if (changedFields.contains("SuccessorActivityType")) {
      if (o.isNull("SuccessorActivityType")) {
        writeNilElement(out, indent, "Type", newline);
      } else
        writeElement(out, indent, "Type",
                   o.getSuccessorActivityType().intValue(),
                   newline);
    }

  }

  /**
   * Marks which end of a relationship belongs to the external project.
   */
  private enum RelationshipSide {
    PREDECESSOR,
    SUCCESSOR;
  }

  /**
   * Pairs a relationship with the side that names its external project and activity.
   */
  private static final class RelationshipEntry {
    private Relationship relationship;
    private RelationshipSide side;

    private RelationshipEntry(Relationship relationship, RelationshipSide side) {
      this.relationship = relationship;
      this.side = side;
    }

    private Relationship getRelationship() {
      return relationship;
    }

    private RelationshipSide getSide() {
      return side;
    }
  }

  /**
   * The first loop fills the two maps from the iterator; the level, fields and callback parameters
   * play no part in the grouping, and level only sets nesting depth. Because the maps are fields
   * and are not cleared here, a second call on the same instance also writes the groups from
   * earlier calls.
   */
  @Override
  public void exportAll(PrintStream out,Iterator relationships, int level, Set fields, BaseExporter callback)
    throws ServerException, NetworkException, BusinessObjectException
  {
    while(relationships.hasNext()) {
      Relationship r = (Relationship)relationships.next();
      ObjectId predId = r.getPredecessorProjectObjectId();
      ObjectId succId = r.getSuccessorProjectObjectId();
      // When the predecessor project is some other project, that project is the external one.
      // Otherwise the successor project is used, even if it too equals the exported project.
      // Example: with project P, a link X→P is grouped under X as PREDECESSOR and a link P→Y under
      // Y as SUCCESSOR.
      if (!predId.equals(project.getObjectId())) {
        RelationshipEntry rEntry = new RelationshipEntry(r,  RelationshipSide.PREDECESSOR);
        // Only the first relationship for a project is kept here; later ones for that project add
        // to the list but never replace it.
        if (!firstRelationshipByProjectId.containsKey(predId)) {
          firstRelationshipByProjectId.put(predId,rEntry);
        }
        if (!relationshipsByProjectId.containsKey(predId)) {
          relationshipsByProjectId.put(predId,new ArrayList<RelationshipEntry>());
        }
        relationshipsByProjectId.get(predId).add(rEntry);
      } else  {
        RelationshipEntry rEntry = new RelationshipEntry(r,  RelationshipSide.SUCCESSOR);
        if (!firstRelationshipByProjectId.containsKey(succId)) {
          firstRelationshipByProjectId.put(succId,rEntry);
        }
        if (!relationshipsByProjectId.containsKey(succId)) {
          relationshipsByProjectId.put(succId,new ArrayList<RelationshipEntry>());
        }
        relationshipsByProjectId.get(succId).add(rEntry);
      }
    }
    
    // Iteration follows HashMap order, so external projects are written in no particular order.
    for (Map.Entry<ObjectId, RelationshipEntry> entry : firstRelationshipByProjectId.entrySet())  {
        RelationshipEntry rEntry = entry.getValue();
        // The project element sits one level above its activities, and its Id and ObjectId are
        // written at the activity level.
        writeStartTag(out, level - 1, "Project", "external=\"true\"");
        if (rEntry.getSide() == RelationshipSide.PREDECESSOR) 
          exportFields(out, rEntry.getRelationship(), predecessorProjectFieldNames, indent(level));
        else
          exportFields(out, rEntry.getRelationship(), successorProjectFieldNames, indent(level));
        
        // Stops an activity that appears in several relationships with the same project from being
        // written twice. Example: two links from activity A in project X to different activities
        // in P yield one Activity element for A under X.
        Set<ObjectId> uniqueActivities = new HashSet<ObjectId>();
        for (RelationshipEntry relationshipEntry : relationshipsByProjectId.get(entry.getKey())) {
          Relationship relationship = relationshipEntry.getRelationship();
          // The entry's side picks which activity ObjectId is checked and which field set is
          // written.
          if (relationshipEntry.getSide() == RelationshipSide.PREDECESSOR)  {
            if (!uniqueActivities.contains(relationship.getPredecessorActivityObjectId()))  {
                uniqueActivities.add(relationship.getPredecessorActivityObjectId());
                writeOpenTag(out, level, "Activity");
                exportFields(out, relationship, predecessorActivityFieldNames, indent(level + 1));
                writeCloseTag(out, level, "Activity");
            }
          } else  {
            if (!uniqueActivities.contains(relationship.getSuccessorActivityObjectId()))  {
                uniqueActivities.add(relationship.getSuccessorActivityObjectId());
                writeOpenTag(out, level, "Activity");
                exportFields(out, relationship, successorActivityFieldNames, indent(level + 1));
                writeCloseTag(out, level, "Activity");
            }
          }
          if (!uniqueActivities.contains(relationship.getPredecessorProjectObjectId()))
            uniqueActivities.add(relationship.getPredecessorProjectObjectId());
        }
        // Closes the project at the same level its start tag was written at.
        writeCloseTag(out, level - 1, "Project");
    } 
   }
  
  
  
  /**
   * Name of each element this exporter writes at the top level.
   */
  @Override
  protected String getElementName()
  {
    return "Project";
  }


  /**
   * Used when no explicit field list is given.
   */
  @Override
  protected String[] getDefaultFieldNames()
    throws BusinessObjectException
  {
    return relationshipFieldNames;
  }


  /**
   * Builds a new set from relationshipFieldNames on each call, so callers may change it.
   */
  @Override
  protected Set<String> getFieldSet()
      throws BusinessObjectException
  {
    Set<String> fields = new HashSet<String>();
    for (int i=0 ; i < relationshipFieldNames.length; i++) 
      fields.add(relationshipFieldNames[i]);

    return fields;
  }


  /**
   * Empty, so no field is listed as supported by name.
   */
  @Override
  protected String[] getSupportedFields()
  {
    return noFieldNames;
  }

}
