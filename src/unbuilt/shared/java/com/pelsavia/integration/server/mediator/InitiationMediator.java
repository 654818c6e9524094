/*
 * Serves Initiation records and their review stages: queries pass through the base mediator and
 * are then filtered by ObjectSecurity for the "Initiation" object, while getStages loads metadata
 * from InitiationEngine and converts it into InitiationStage and InitiationReview values. Stage
 * access is granted to admin requests or to users with access to the initiation's WBS, and every
 * miss (no metadata, no access, no stages) yields null rather than an empty array. Participants
 * whose logon name starts with PROJECTCODETYPE are mapped to project code type ids instead of
 * users.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.security.ObjectSecurity;
import com.pelsavia.collaboration.ICommandsAndUserSource;
import com.pelsavia.collaboration.initiation.engine.InitiationEngine;
import com.pelsavia.collaboration.initiation.metadata.InitiationMetadata;
import com.pelsavia.collaboration.initiation.metadata.ReviewParticipant;
import com.pelsavia.collaboration.initiation.metadata.StageRecord;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.InitiationStageStatus;
import com.pelsavia.integration.collab.initiation.InitiationReview;
import com.pelsavia.integration.collab.initiation.InitiationReviewImpl;
import com.pelsavia.integration.collab.initiation.InitiationStage;
import com.pelsavia.integration.collab.initiation.InitiationStageImpl;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InitiationMediator extends ObjectRequestMediator
{
  /**
   * Marks participant logon names that carry a project code type id rather than a user id.
   */
  static final String PROJECT_CODE_TYPE_PREFIX = "PROJECTCODETYPE";

  /**
   * Queries through this entry point are filtered by security.
   */
  @Override
  public PrmRowSet queryObjects(ServerSession session,
                          String objectName,
                          String[] fieldNames,
                          String whereClause,
                          String orderBy,
                          PRequestOptions options,
                          RemoteTXId txId) throws ServerException
  {
    return querySecuredObjects(true, session, objectName, fieldNames,
                               whereClause, orderBy, options, txId);
  }

  private PrmRowSet querySecuredObjects(boolean applySecurityFilter,
                                        ServerSession session,
                                        String objectName,
                                        String[] fieldNames,
                                        String whereClause,
                                        String orderBy,
                                        PRequestOptions options,
                                        RemoteTXId txId)
      throws ServerException
  {
    PrmRowSet list = super.queryObjects(session, objectName, fieldNames, whereClause, orderBy, options, txId);

    if (applySecurityFilter)
    {
      // The security filter needs its own request built from the session's database, user and
      // session ids, carrying the caller's options when given.
      PRequest request = new PRequest(session.getDbID(), new ObjectId(session.getUserID()), session.getUSessionId());

      if (options != null)
      {
        request.setRequestOptions(options);
      }

      // Filters the already fetched list against the "Initiation" security object.
      ObjectSecurity.applyFilter(list, request, "Initiation");
    }

    return list;
  }

  public InitiationStage[] getStages(String initiationId, ICommandsAndUserSource commandsAndUserSource)
      throws PhoenixException
  {
    // A null id fails fast with IllegalArgumentException before the engine is asked.
    if (initiationId == null)
    {
      throw new IllegalArgumentException("input cannot be null.");
    }

    InitiationMetadata initiationMetadata = InitiationEngine.getEngine().loadMetadata(commandsAndUserSource, initiationId);
    if (initiationMetadata == null)
    {
      return null;
    }

    // Only the database and user ids come from the source; the third argument is the fixed value
    // ObjectId(-1).
    PRequest request = new PRequest(commandsAndUserSource.getDBID(), new ObjectId(commandsAndUserSource.getUserId()), new ObjectId(-1));

    // Admin requests bypass the WBS check; otherwise access is tested on "Projwbs" for the
    // initiation's WBS id.
    if (ObjectSecurity.isAdminRequest(request) || //if admin or can access this wbs
        ObjectSecurity.hasAccess(request, "Projwbs", initiationMetadata.getWbsId(), initiationId))
    {
      List stageList = initiationMetadata.getStages();
      if (stageList.isEmpty())
      {
        return null;
      }

      // The iterator keeps walking the metadata list while stageList is rebound to a fresh list of
      // converted stages.
      Iterator it = stageList.iterator();
      stageList = new ArrayList();
      while (it.hasNext())
      {
        StageRecord stageRecord = (StageRecord)it.next();
        stageList.add(toStage(stageRecord, commandsAndUserSource));
      }
      if (stageList.isEmpty())
      {
        return null;
      }

      InitiationStage[] initiationStages = new InitiationStage[stageList.size()];
      stageList.toArray(initiationStages);
      return initiationStages;
    }

    return null;
  }

  /**
   * Type and stage number arrive as strings and are parsed with Integer.parseInt, so a non-numeric
   * value throws NumberFormatException out of getStages.
   */
  private InitiationStage toStage(StageRecord stageRecord, PSessionCommands commandAndUserSource)
  {
    InitiationStageImpl stage = new InitiationStageImpl();
    stage.setStageName(stageRecord.getStageName());
    stage.setType(Integer.parseInt(stageRecord.getType()));
    stage.setStageNumber(Integer.parseInt(stageRecord.getStageNumber()));
    stage.setStatus(stageRecord.getStatus());

    Iterator it = stageRecord.getParticipants().iterator();
    while(it.hasNext())
    {
      ReviewParticipant reviewParticipant = (ReviewParticipant)it.next();
      // Each review is built with the stage's status, which decides whether project code type
      // participants keep their id.
      InitiationReview review = toReview(reviewParticipant, stage.getStatus(), commandAndUserSource);
      if (review != null)
      {
        stage.addReview(review);
      }
    }

    return stage;
  }

  /**
   * Returns null when the review ends up with no user id, date or project code type id, and
   * toStage skips such nulls.
   */
  private InitiationReview toReview(ReviewParticipant reviewParticipant, InitiationStageStatus status, PSessionCommands commandAndUserSource)
  {
    InitiationReviewImpl review = new InitiationReviewImpl();
    review.setTimestamp(reviewParticipant.getTimestamp());
    review.setStatus(reviewParticipant.getStatus());

    String userObjectIdString = null;
    String logonName = reviewParticipant.getLogonName();
    if (logonName.startsWith(PROJECT_CODE_TYPE_PREFIX))
    {
      // For a completed stage a project code type participant gets no id, and unless a date is set
      // the review is then dropped below.
      if (!status.equals(InitiationStageStatus.COMPLETED))
      {
        // Skips the prefix plus one separator character; the prefix is 15 characters long, so the
        // id is read from index 16 to the end.
        String projectCodeTypeObjectId = logonName.substring(PROJECT_CODE_TYPE_PREFIX.length() + 1, logonName.length());
        review.setProjectCodeTypeObjectId(ObjectId.fromString(projectCodeTypeObjectId));
      }
    }
    else
    {
      userObjectIdString = logonName;
    }

    if (userObjectIdString != null)
    {
      // Any failure while parsing the id or loading the user leaves the review without user id and
      // name instead of failing the stage.
      try
      {
        User user = User.load(commandAndUserSource, "ActualName", ObjectId.fromString(userObjectIdString));
        if (user != null)
        {
          review.setUserObjectId(ObjectId.fromString(userObjectIdString));
          review.setUserName(user.getActualName());
        }
      }
      catch (Exception ex)
      {
      }
    }

    // Reviews carrying none of the three identifying values are dropped.
    if ((review.getUserObjectId() == null) &&
        (review.getDate() == null) &&
        (review.getProjectCodeTypeObjectId() == null))
    {
      review = null;
    }
    return review;
  }

  /**
   * The URL comes from InitiationEngine.buildUrl with the commands-and-user source.
   */
  public String getInitiationUrl(ICommandsAndUserSource commandsAndUserSource, boolean locked)
      throws ServerException
  {
    return InitiationEngine.getEngine().buildUrl(commandsAndUserSource);
  }

}
