package com.pelsavia.collaboration.initiation.metadata;

import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.ReviewLog;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Initiation;
import com.pelsavia.collaboration.ICommandsAndUserSource;
import com.pelsavia.collaboration.model.UserInfoProvider;
import com.pelsavia.collaboration.initiation.engine.InitiationEngine;
import com.pelsavia.collaboration.initiation.workflow.StageUser;
import com.pelsavia.collaboration.initiation.workflow.WorkflowStage;
import com.pelsavia.collaboration.initiation.workflow.WorkflowTemplate;
import com.pelsavia.collaboration.initiation.sorting.ParticipantDateComparator;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.InitiationStatus;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Read-only view of an initiation, built in the constructor: one StageRecord per template stage
 * with a status and participant list.
 */
public class InitiationMetadata 
{
	/** name of the intiation */
	private String initiationName = null;
	
	/** list of stage metadata */
	private List<StageRecord> stages = null;
	
	/** current stage */
	private int currentStage = 1;

	private String projectId = null;
	private String wbsId = null;
	
	/**
	 * The initiation id must parse as an int, or a NumberFormatException escapes. If no initiation
	 * is found, the stages stay null and toString will fail.
	 */
	public InitiationMetadata(ICommandsAndUserSource userCustomFieldProviderSource, String initiationId)
	throws PhoenixException
	{
		loadInitiation(userCustomFieldProviderSource, initiationId);
	}

	/**
	 * returns the list of stages and metadata
	 * @return
	 */
	public List<StageRecord> getStages()
	{
		return stages;
	}
	
	public String getInitiationName()
	{
		return initiationName;
	}

	private void loadInitiation(ICommandsAndUserSource userCustomFieldProviderSource, String initiationId)
	throws PhoenixException
	{
		//
		// System-wide instance of the engine
		//
		InitiationEngine initiationEngine = InitiationEngine.getInstance();
		
		//
		// Load the client initiation record.
		//
		Initiation initiation = 
			Initiation.load(userCustomFieldProviderSource, 
									"Name,TemplateId,ProjectId,WbsId,CurrentStageNumber,InitiationStatus", 
									new ObjectId(Integer.parseInt(initiationId)));
		
		//
		// Bail out, if couldn't find it.
		//
		if (initiation == null)
		{
			return;
		}
		
		//
		// Using the InitiationObject, find the corresponding WorkflowTemplate.
		//
		WorkflowTemplate template = null;
		template = initiationEngine.getTemplate(userCustomFieldProviderSource, initiation.getTemplateId());
		
		String templateId = initiation.getTemplateId();
		
		// A rejected initiation changes both the stage statuses and which document version is read
		// for participants.
		InitiationStatus status = InitiationStatus.getInitiationStatus(
				(String) initiation.getRawValue("InitiationStatus"));
		
		//
		// Get the stages of this workflow template.
		//
		WorkflowStage[] stages = template.getStages();

		//
		// Popluate the stage and participant info.
		//
		currentStage = Integer.parseInt(initiation.getCurrentStageNumber());
		
		initiationName = initiation.getName();
		projectId = initiation.getProjectId();
		wbsId = initiation.getWbsId();

		List stageList = new Vector();
		
		// This may overwrite currentStage when the initiation was rejected, so the status loop
		// below must run after it.
		Map participantData = collectParticipantsByStage(userCustomFieldProviderSource,
										initiation.getTemplateId(), 
										stages, status == InitiationStatus.REJECTED);
		
		for (int i = 0; i < stages.length; i++) 
		{
			StageRecord stage = new StageRecord(templateId);
			
			stage.setStageName(stages[i].getName());
			stage.setStageNumber(stages[i].getStageNumber());
			stage.setType(stages[i].getReviewType());

			int stageNum = Integer.parseInt(stages[i].getStageNumber());
			
			// Example: with current stage 2, stage 1 is Completed, stage 3 Pending, and stage 2 is
			// either Rejected or In-Process.
			if (stageNum < currentStage) 
			{
				stage.setStatus(StageRecord.COMPLETED);
			} 
			else if (stageNum > currentStage) 
			{
				stage.setStatus(StageRecord.PENDING);
			} 
			else if (status == InitiationStatus.REJECTED) 
			{
				stage.setStatus(StageRecord.REJECTED);
			} 
			else 
			{
				stage.setStatus(StageRecord.IN_PROCESS);
			}

			// Stages after the current one have no review logs, so they fall back to the
			// template's configured users with no status or timestamp.
			if (participantData.containsKey(stages[i].getStageNumber()))
			{
				stage.setParticipants(
					 (List) participantData.get(stages[i].getStageNumber()));
			} 
			else
			{
				List participants = new Vector();

				//
				// For all users in this stage, create a ReviewParticipant entry.
				//
				StageUser[] users = stages[i].getUsers();
				for (int jj = 0; jj < users.length; jj++) 
				{
					ReviewParticipant participant = new ReviewParticipant();

					participant.setLogonName(users[jj].getUid());
					participant.setDomain(users[jj].getDomain());

					participants.add(participant);
				}

				stage.setParticipants(participants);
			}
		
			stageList.add(stage);
		}

		this.stages = stageList;
	}
	
	
	/**
	 * retrieves all the participants of all the stages in the review
	 * @param stages
	 * @return
	 * @throws PhoenixException
	 */
	private Map collectParticipantsByStage(UserInfoProvider userCustomFieldProviderSource,String templateId,
				WorkflowStage[] stages, boolean isRejected) 
	throws PhoenixException 
	{
		Map<String,List<ReviewParticipant>> participantData = 
						new HashMap<String,List<ReviewParticipant>>();

		EnterpriseSession session = com.pelsavia.collaboration.initiation.engine.
				InitiationSessionFactory.getInstance().createSession(userCustomFieldProviderSource);

		
		Document dmsDocument = null;
		
		try 
		{
			//
			// Get the document containing all of the participant information
			//
			dmsDocument = (Document) session.getLoggedOnUser().getPreferencesFacility()
					.getLibrary().getObjectById(templateId);

			//
			// If the review was rejected, the "current stage" was 
			// stored in the document's description.
			//
			if (isRejected) 
			{
				// The description must hold a plain integer, or a NumberFormatException escapes,
				// and it is not wrapped in PhoenixException.
				currentStage = Integer.parseInt(dmsDocument.getDescription()); 
			}
			
			int iVersionNumber = 
				dmsDocument.getLatestVersion().getVersionNumber();
			
			if (isRejected) 
			{
				// The rejection itself produced the latest version, so the stage's review logs are
				// on the one before it.
				iVersionNumber -= 1; // Drop back one version number on a Reject!
			}

			//
			// Find the index of the current stage.
			//
			int currentStageIndex = 0;

			// If no stage number matches, the index stays 0 and only the first stage is read.
			for (int i = 0; i < stages.length; i++) 
			{
				if (Integer.parseInt(stages[i].getStageNumber()) == currentStage) 
				{
					currentStageIndex = i;
					break;
				}
			}

			//
			// If the currentStage is greater than the number of stages, show all
			//
			if (currentStage > stages.length) 
			{
				// Past the last stage the review is finished, so every stage is read, starting
				// from the last.
				currentStageIndex = stages.length -1;
			}
			
			String stageNumber;
			List<ReviewParticipant> participants = null;

			//
			// For each stage up to and including the current stage, get its 
			// participants via the review logs, stepping back one document
			// version per stage.
			//
			for (int i = currentStageIndex; i >= 0; i--, iVersionNumber--) 
			{
				stageNumber = stages[i].getStageNumber();

				//
				// Read in any participants from the review logs.
				//
				participants = extractParticipants(dmsDocument.getVersion(
								Integer.valueOf(iVersionNumber)).getReviewLogs());
				
				//
				// Once we get back to the "current" stage, OR if this one is one of the unique reviews,
				// merge in any existing stage participants to include the full list 
				// configured for this stage.
				//
				if (Integer.parseInt(stageNumber) == currentStage ||
					stages[i].getReviewType().equals("0"))
				{
					participants = mergeTemplateParticipants(participants, stages[i]);
				}

				participantData.put(stageNumber, participants);
			}
		} 
		catch (WorkteamException e) 
		{
			throw new PhoenixException(e.getMessage(), e);
		} 
		finally 
		{
			//
			// Always log off the session; failures while logging off are ignored.
			//
			if (session != null) 
			{
				try 
				{
					session.logoff();
				} 
				catch (Exception e) 
				{
				
				}
			}
		}

		return participantData;
	}
	
	/** 
	 * returns the list of participants who approved or rejected in the given
	 * review logs, sorted by the time of their participation
	 * @param logs
	 * @return
	 * @throws WorkteamException
	 */
	private List<ReviewParticipant> extractParticipants(Collection logs)
	throws WorkteamException
	{
		//
		// Go through any participants for this stage and add them to 
		// a "set" of participants who have said something (approved/rejected).
		//
		List participants = new Vector();
		for (Iterator ii = logs.iterator(); ii.hasNext();)
		{
			ReviewLog log = (ReviewLog) ii.next();
			
			if (log.getReviewConclusion() == ReviewLog.ConclusionType.APPROVED ||
				log.getReviewConclusion() == ReviewLog.ConclusionType.REJECTED)
			{
				ReviewParticipant participant = new ReviewParticipant();
				
				User user = log.getModifiedBy();
				
				participant.setLogonName(user.getLogonName());
				participant.setDomain(user.getDomain());
				participant.setStatus(
								log.getReviewConclusion() ==
									ReviewLog.ConclusionType.APPROVED ? 
									ReviewParticipant.APPROVED : 
									ReviewParticipant.REJECTED);
				
				participant.setTimestamp(new Timestamp(log.getModifiedDate().getTime()));

				participants.add(participant);
			}
		}
		
		Collections.sort(participants, new ParticipantDateComparator());

		return (participants);
	}
	
	/**
	 * merges template participants with the participants returned from review logs.
	 * @param participants
	 * @param stage
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List mergeTemplateParticipants(List participants, WorkflowStage stage) 
	{
		List returnList = new Vector();
		
		Map<String,Integer> allMap = new HashMap<String,Integer>();
		StageUser[] stageUsers = stage.getUsers();
		for (int ii = 0; ii < stageUsers.length; ii++)
		{
			allMap.put((stageUsers[ii].getUid() + stageUsers[ii].getDomain()).
							toUpperCase(), ii);
		}
		
		//
		// Remove the participants who have already participated.
		//
		for (Iterator iter = participants.iterator(); iter.hasNext();) 
		{
			ReviewParticipant participant = (ReviewParticipant) iter.next();

			String uid = participant.getLogonName() + participant.getDomain();
			if (allMap.containsKey(uid.toUpperCase())) 
			{
				allMap.remove(uid.toUpperCase());
			}
			
			returnList.add(participant);
		}
		
		// Sort the index so that we get the order as they are in the template.
		List indexList = new Vector(allMap.values());
		Collections.sort(indexList);

		// Now add the participants who haven't already participated.
		for (Iterator iter = indexList.iterator(); iter.hasNext();) 
		{
			int index = ((Integer) iter.next()).intValue();

			ReviewParticipant participant = new ReviewParticipant();

			participant.setLogonName(stageUsers[index].getUid());
			participant.setDomain(stageUsers[index].getDomain());

			returnList.add(participant);
		}
				
		return (returnList);
	}
	
	public String getProjectId()
	{
		return projectId;
	}
	
	public String getWbsId()
	{
		return wbsId;
	}

	/**
	 * toString method, is only useful for debugging purposes, please don't
	 * use this method in order to parse, or convert the object to a regular
	 * string
	 */
	@Override
	public String toString()
	{
		// Throws NullPointerException if loading bailed out and stages is still null.
		StringBuilder stringBuf = new StringBuilder(64);
		
		stringBuf.append("initiation metadata - ");
		stringBuf.append(initiationName);
		stringBuf.append("\n\n");
		
		StageRecord stage;
		List participantList;
		ReviewParticipant participant;
		
		for (Iterator ii=stages.iterator(); ii.hasNext(); )
		{
			stage = (StageRecord) ii.next();
		
			stringBuf.append("stage (");
			stringBuf.append(stage.getStageNumber());
			stringBuf.append(") '");
			stringBuf.append(stage.getStageName());
			stringBuf.append("'\n");
			
			stringBuf.append("  type: " + stage.getType());
			
			stringBuf.append("\n");
			stringBuf.append("  status: " + stage.getStatus());
			
			stringBuf.append("\n");
			stringBuf.append("  participants: \n");
			
			participantList = stage.getParticipants();
			
			for (Iterator jj=participantList.iterator(); jj.hasNext(); )
			{
				participant = (ReviewParticipant) jj.next();
				
				stringBuf.append("    ");
				stringBuf.append(participant.getLogonName());
				
				if (participant.getDomain() != null)
				{
					stringBuf.append("/");
					stringBuf.append(participant.getDomain());
				}
				
				stringBuf.append("\n");
				
				stringBuf.append("    ");
				
				if (participant.getTimestamp() != null)
				{
					stringBuf.append(participant.getTimestamp());
				}
				else
				{
					stringBuf.append("n/a");
				}
				
				stringBuf.append("\n");
			}
			
			stringBuf.append("\n\n");
		}
		
		return (stringBuf.toString());
	}
}
