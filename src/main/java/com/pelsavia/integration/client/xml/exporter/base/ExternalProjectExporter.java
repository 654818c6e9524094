/*
 * Groups cross-project relationships by the external project on the far side of each link and
 * writes them as XML. exportBusinessObjectCollection makes two passes. The first pass sorts each
 * Relationship into the two instance maps, keyed by the other project's ObjectId. The second pass
 * writes one Project element with external="true" per key, with one nested Activity element per
 * distinct external activity. Both passes call exportFields with a fixed static field set, so the
 * caller's field set plays no part in what is written. The maps are never cleared, so entries from
 * earlier calls on the same instance are written again by later calls.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.exporter.BOChildExporter;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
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

public class ExternalProjectExporter extends BusinessObjectExporter
{
  /**
   * Every RelationshipInfo for each external project, in the order the iterator produced them; the
   * second pass walks these lists to write Activity elements.
   */
  Map<ObjectId, List<RelationshipInfo>> m_projectRelationships = new HashMap<ObjectId, List<RelationshipInfo>>();
  /**
   * Only the first RelationshipInfo seen for each external project. It supplies the Project
   * element's Id and ObjectId, and its key set decides which Project elements are written, in
   * HashMap order.
   */
  Map<ObjectId, RelationshipInfo> m_projectOneRelationship = new HashMap<ObjectId, RelationshipInfo>();

  // Fields that will be written.
  private static final String[] EXPORT_FIELDS = new String[] {
      "PredecessorProjectObjectId",
      "PredecessorProjectId",
      "PredecessorActivityObjectId",
      "PredecessorActivityId",
      "PredecessorActivityName",
      "SuccessorProjectObjectId",
      "SuccessorProjectId",
      "SuccessorActivityObjectId",
      "SuccessorActivityId",
      "SuccessorActivityName" };

  /**
   * Project-level fields written under a Project element when its first relationship was filed as
   * PREDECESSOR. The SUC_ set that follows is used when it was filed as SUCCESSOR.
   */
  private static final Set<String> PRE_PROJECT_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    PRE_PROJECT_EXPORT_FIELDS.add("PredecessorProjectObjectId");
    PRE_PROJECT_EXPORT_FIELDS.add("PredecessorProjectId");
  }

  private static final Set<String> SUC_PROJECT_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    SUC_PROJECT_EXPORT_FIELDS.add("SuccessorProjectObjectId");
    SUC_PROJECT_EXPORT_FIELDS.add("SuccessorProjectId");
  }

  /**
   * Activity-level fields, including the Type fields that EXPORT_FIELDS lacks. Type is still
   * written because exportFields checks only the set it is handed.
   */
  private static final Set<String> PRE_ACTIVITY_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityObjectId");
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityId");
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityName");
    PRE_ACTIVITY_EXPORT_FIELDS.add("PredecessorActivityType");
  }

  private static final Set<String> SUC_ACTIVITY_EXPORT_FIELDS = new HashSet<String>();
  static
  {
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityObjectId");
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityId");
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityName");
    SUC_ACTIVITY_EXPORT_FIELDS.add("SuccessorActivityType");
  }

  // No Fields will be ignored.
  private final String[] IGNORED_FIELDS = new String[] {};

  /**
   * Project being exported; a relationship whose predecessor project has this ObjectId is treated
   * as pointing outward to its successor project.
   */
  private Project m_project;

  public ExternalProjectExporter(Session session, SpacingCache spacingCache, Project project)
  {
    super(session, spacingCache);

    m_project = project;
  }

  @Override
  protected String[] getFields() throws BusinessObjectException
  {
    return EXPORT_FIELDS;
  }

  /**
   * Builds a new set from EXPORT_FIELDS on every call, so a caller may change the returned set
   * without touching the array.
   */
  @Override
  protected Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    return IGNORED_FIELDS;
  }

  @Override
  protected String getBOName()
  {
    return "Project";
  }

  /**
   * Writes only the fields that are both in hsFields and handled here. The output order is fixed
   * by this method, not by the set. Predecessor and successor fields share the element names Id,
   * ObjectId, Name and Type, so the enclosing Project or Activity element is what tells them
   * apart. A field that is null on the relationship becomes a nil element instead of being
   * skipped.
   */
  protected void exportFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> hsFields,
    String strSpacing)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // Write elements for each relationship field requested.
    Relationship relationship = (Relationship) bo;
    // The project Id checks come before the ObjectId checks, so Id is written first inside a
    // Project element.
    if (hsFields.contains("PredecessorProjectId"))
    {
      if (relationship.isNull("PredecessorProjectId"))
        writeNilElement(ps, strSpacing, "Id", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "Id",
          relationship.getPredecessorProjectId(),
          m_sLineSeparator);
    }
    if (hsFields.contains("PredecessorProjectObjectId"))
    {
      if (relationship.isNull("PredecessorProjectObjectId"))
        writeNilElement(ps, strSpacing, "ObjectId", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "ObjectId",
          relationship.getPredecessorProjectObjectId(),
          m_sLineSeparator);
    }

    if (hsFields.contains("SuccessorProjectId"))
    {
      if (relationship.isNull("SuccessorProjectId"))
        writeNilElement(ps, strSpacing, "Id", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "Id",
          relationship.getSuccessorProjectId(),
          m_sLineSeparator);
    }
    if (hsFields.contains("SuccessorProjectObjectId"))
    {
      if (relationship.isNull("SuccessorProjectObjectId"))
        writeNilElement(ps, strSpacing, "ObjectId", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "ObjectId",
          relationship.getSuccessorProjectObjectId(),
          m_sLineSeparator);
    }

    if (hsFields.contains("PredecessorActivityId"))
    {
      if (relationship.isNull("PredecessorActivityId"))
        writeNilElement(ps, strSpacing, "Id", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "Id",
          relationship.getPredecessorActivityId(),
          m_sLineSeparator);
    }
    if (hsFields.contains("PredecessorActivityName"))
    {
      if (relationship.isNull("PredecessorActivityName"))
        writeNilElement(ps, strSpacing, "Name", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "Name",
          relationship.getPredecessorActivityName(),
          m_sLineSeparator);
    }
    if (hsFields.contains("PredecessorActivityObjectId"))
    {
      if (relationship.isNull("PredecessorActivityObjectId"))
        writeNilElement(ps, strSpacing, "ObjectId", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "ObjectId",
          relationship.getPredecessorActivityObjectId(),
          m_sLineSeparator);
    }
    // The type is written as an enum through its int value; intValue() is reached only after
    // isNull has ruled out a null type.
    if (hsFields.contains("PredecessorActivityType"))
    {
      if (relationship.isNull("PredecessorActivityType"))
        writeNilElement(ps, strSpacing, "Type", m_sLineSeparator);
      else
        writeEnumElement(
          ps,
          strSpacing,
          "Type",
          relationship.getPredecessorActivityType().intValue(),
          m_sLineSeparator);
    }

    if (hsFields.contains("SuccessorActivityId"))
    {
      if (relationship.isNull("SuccessorActivityId"))
        writeNilElement(ps, strSpacing, "Id", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "Id",
          relationship.getSuccessorActivityId(),
          m_sLineSeparator);
    }
    if (hsFields.contains("SuccessorActivityName"))
    {
      if (relationship.isNull("SuccessorActivityName"))
        writeNilElement(ps, strSpacing, "Name", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "Name",
          relationship.getSuccessorActivityName(),
          m_sLineSeparator);
    }
    if (hsFields.contains("SuccessorActivityObjectId"))
    {
      if (relationship.isNull("SuccessorActivityObjectId"))
        writeNilElement(ps, strSpacing, "ObjectId", m_sLineSeparator);
      else
        writeElement(
          ps,
          strSpacing,
          "ObjectId",
          relationship.getSuccessorActivityObjectId(),
          m_sLineSeparator);
    }
    if (hsFields.contains("SuccessorActivityType"))
    {
      if (relationship.isNull("SuccessorActivityType"))
        writeNilElement(ps, strSpacing, "Type", m_sLineSeparator);
      else
        writeEnumElement(
          ps,
          strSpacing,
          "Type",
          relationship.getSuccessorActivityType().intValue(),
          m_sLineSeparator);
    }
  }

  /**
   * The hsFields and boExporter arguments are not read; the static sets decide every field.
   * iSpacingMultiple places Project tags one level above it, and Activity fields one level below
   * it. For example, with 1, Project sits at 0, its Id and ObjectId and the Activity tags at 1,
   * and the activity fields at 2.
   */
  @Override
  public void exportBusinessObjectCollection(
    PrintStream ps,
    Iterator<? extends BusinessObject> boi,
    int iSpacingMultiple,
    Set<String> hsFields,
    BOChildExporter boExporter)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    while (boi.hasNext())
    {

      // Every element of the iterator must be a Relationship, or the cast throws
      // ClassCastException.
      Relationship relationship = (Relationship) boi.next();

      // This id must not be null, because equals is called on it just below.
      ObjectId predecessorProjectObjectId = relationship
          .getPredecessorProjectObjectId();
      ObjectId successorProjectObjectId = relationship
          .getSuccessorProjectObjectId();

      // We only care about cross project relationships.

      // Check the predecessor project for a match first.
      if (!predecessorProjectObjectId.equals(m_project.getObjectId()))
      {
        // The predecessor project differs from m_project, so the link is filed under that
        // predecessor project as a PREDECESSOR entry.
        RelationshipInfo info = new RelationshipInfo(relationship,
            ProjectRelationshipType.PREDECESSOR);

        // The first relationship seen for a project is kept here and never replaced, so later
        // relationships cannot change which one supplies the Project element's fields.
        if (!m_projectOneRelationship.containsKey(predecessorProjectObjectId))
        {
          m_projectOneRelationship.put(predecessorProjectObjectId, info);
        }

        if (!m_projectRelationships.containsKey(predecessorProjectObjectId))
        {
          m_projectRelationships.put(predecessorProjectObjectId,
              new ArrayList<RelationshipInfo>());
        }

        List<RelationshipInfo> relationships = m_projectRelationships
            .get(predecessorProjectObjectId);

        relationships.add(info);
        // Skips the successor branch, so each relationship is filed under exactly one project key.
        continue;
      }

      // Check the successor project for a match.
      else
      {
        // Reached when the predecessor project is m_project; the link is filed under the successor
        // project's ObjectId instead. For example, A→P relationships go under A, and P→B
        // relationships go under B.
        RelationshipInfo info = new RelationshipInfo(relationship,
            ProjectRelationshipType.SUCCESSOR);

        if (!m_projectOneRelationship.containsKey(successorProjectObjectId))
        {
          m_projectOneRelationship.put(successorProjectObjectId, info);
        }

        if (!m_projectRelationships.containsKey(successorProjectObjectId))
        {
          m_projectRelationships.put(successorProjectObjectId,
              new ArrayList<RelationshipInfo>());
        }

        List<RelationshipInfo> relationships = m_projectRelationships
            .get(successorProjectObjectId);

        relationships.add(info);
      }
    }

    // Second pass: one Project element per distinct external project. Its order follows HashMap
    // iteration, not the input order.
    Iterator<Map.Entry<ObjectId, RelationshipInfo>> iterator = m_projectOneRelationship
        .entrySet().iterator();

    while (iterator.hasNext())
    {
      Map.Entry<ObjectId, RelationshipInfo> entry = iterator.next();

      RelationshipInfo info = entry.getValue();

      // The Project tag sits one level above iSpacingMultiple so that its Activity children can
      // sit at iSpacingMultiple.
      writeOpeningTag(ps,
          iSpacingMultiple - 1,
          "Project",
          "external=\"true\"");

      if (info.getType() == ProjectRelationshipType.PREDECESSOR)
        exportFields(ps,
            info.getRelationship(),
            PRE_PROJECT_EXPORT_FIELDS,
            getSpacing(iSpacingMultiple));
      else
        exportFields(ps,
            info.getRelationship(),
            SUC_PROJECT_EXPORT_FIELDS,
            getSpacing(iSpacingMultiple));

      // Created fresh for each project, so each activity is written once per project. An activity
      // linked to two external projects appears under both of them.
      Set<ObjectId> matched = new HashSet<ObjectId>();

      // This lookup always finds a list, because the first pass adds a key to both maps together.
      Iterator<RelationshipInfo> infoIterator = m_projectRelationships
          .get(entry.getKey()).iterator();

      while (infoIterator.hasNext())
      {

        RelationshipInfo relationshipInfo = infoIterator.next();
        Relationship relationship = relationshipInfo.getRelationship();

        // Export the Predecessor Activity
        if (relationshipInfo.getType() == ProjectRelationshipType.PREDECESSOR)
        {
          // Records the external activity's ObjectId before writing it. For example, two links
          // from external activity a1 in project A to different activities of m_project produce a
          // single Activity element for a1.
          if (!matched.contains(relationship.getPredecessorActivityObjectId()))
          {
            matched.add(relationship.getPredecessorActivityObjectId());
            writeOpeningTag(ps, iSpacingMultiple, "Activity");

            exportFields(ps,
                relationship,
                PRE_ACTIVITY_EXPORT_FIELDS,
                getSpacing(iSpacingMultiple + 1));
            writeClosingTag(ps, iSpacingMultiple, "Activity");
          }
        }
        // Export the Successor Activity
        else
        {
          if (!matched.contains(relationship.getSuccessorActivityObjectId()))
          {
            matched.add(relationship.getSuccessorActivityObjectId());
            writeOpeningTag(ps, iSpacingMultiple, "Activity");
            exportFields(ps,
                relationship,
                SUC_ACTIVITY_EXPORT_FIELDS,
                getSpacing(iSpacingMultiple + 1));
            writeClosingTag(ps, iSpacingMultiple, "Activity");
          }
        }
        if (!matched.contains(relationship.getPredecessorProjectObjectId()))
          matched.add(relationship.getPredecessorProjectObjectId());
      }
      // Closes at the same level as the opening tag so that the nesting lines up.
      writeClosingTag(ps, iSpacingMultiple - 1, "Project");
    }
  }

  /**
   * Pairs a Relationship with the side it was filed under, which tells the second pass whether to
   * read predecessor or successor fields.
   */
  private static final class RelationshipInfo
  {
    private RelationshipInfo(Relationship relationship,
      ProjectRelationshipType type)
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

    private Relationship m_relationship;

    private ProjectRelationshipType m_type;
  }

  /**
   * PREDECESSOR means the external end is the predecessor; SUCCESSOR means it is the successor.
   */
  private enum ProjectRelationshipType
  {
    PREDECESSOR, SUCCESSOR
  }

}
