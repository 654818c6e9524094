package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityNoteBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes one ActivityNote as XML elements, one per requested field, in the fixed order of the
 * checks in exportFields.
 */
public class ActivityNoteExporter extends ActivityNoteBaseExporter
{
	private static final String BONAME = "ActivityNote";
   
	public ActivityNoteExporter(Session s, SpacingCache sc)
	{
		super(s, sc);
	}

	
	/**
	 * Return the ObjectId of the BusinessObject passed in.
	 *
	 * @param bo  The BusinessObject whose ObjectId is needed.
	 *
	 * @return The ObjectId for the BusinessObject passed in.
	 *
	 * @throws BusinessObjectException if an error occurs with
	 *                                 BusinessObject.
	 */
	protected ObjectId getObjectId(BusinessObject bo)
		throws BusinessObjectException
	{
		// The cast assumes only ActivityNote objects are passed; anything else throws
		// ClassCastException.
		return ((ActivityNote) bo).getObjectId();
	}
	
	/**
	 * Return the BusinessObject name handled by this Exporter.
	 *
	 * @return The BusinessObject name handled by this Exporter.
	 */
	protected String getBOName()
	{
		return BONAME;
	}

	/**
	 * Performs the fields export for ActivityNote BusinessObject. This
	 * method is called by the BaseBusinessObjectExporter for each ActivityNote
	 * and the relevant fields it has.
	 *
	 * @param ps        PrintStream for output.
	 * @param bo        BusinessObject to export.
	 * @param fields    Fields to be exported.
	 * @param strPadding  String to be added as padding.
	 *
	 * @throws BusinessObjectException    Error with BusinessObject.
	 * @throws ServerException            Error at server.
	 * @throws NetworkException           Error in network communication.
	 */
	protected void exportFields(PrintStream ps,
	                            BusinessObject bo,
	                            Set<String> fields,
	                            String strPadding)

		throws ServerException, NetworkException,
	      BusinessObjectException
	{
		// A non-ActivityNote argument fails at this cast before any output is written.
		ActivityNote activitynote = (ActivityNote) bo;

		// ActivityId, ActivityObjectId, IsBaseline, NotebookTopicObjectId and ObjectId are written
		// without an isNull check. Unlike the expense exporter, ProjectObjectId here does get a
		// nil element when unset.
		if (fields.contains("ActivityId"))
		{
			writeElement(ps, strPadding, "ActivityId",
			             activitynote.getActivityId(), m_sLineSeparator);
		}

		if (fields.contains("ActivityName"))
		{
			if (activitynote.isNull("ActivityName"))
			{
				writeNilElement(ps, strPadding, "ActivityName", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ActivityName",
				             activitynote.getActivityName(), m_sLineSeparator);
			}
		}

		if (fields.contains("ActivityObjectId"))
		{
			writeElement(ps, strPadding, "ActivityObjectId",
			             activitynote.getActivityObjectId(), m_sLineSeparator);
		}


		// Both date fields are passed through processXMLDate, which no other field here uses.
		if (fields.contains("CreateDate"))
		{
			if (activitynote.isNull("CreateDate"))
			{
				writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateDate",
			                processXMLDate(activitynote.getCreateDate()),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("CreateUser"))
		{
			if (activitynote.isNull("CreateUser"))
			{
				writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateUser",
				             activitynote.getCreateUser(), m_sLineSeparator);
			}
		}

		if (fields.contains("IsBaseline"))
		{
			writeElement(ps, strPadding, "IsBaseline",
			             activitynote.getIsBaseline(), m_sLineSeparator);
		}

		if (fields.contains("LastUpdateDate"))
		{
			if (activitynote.isNull("LastUpdateDate"))
			{
				writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateDate",
			                processXMLDate(activitynote.getLastUpdateDate()),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("LastUpdateUser"))
		{
			if (activitynote.isNull("LastUpdateUser"))
			{
				writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateUser",
				             activitynote.getLastUpdateUser(), m_sLineSeparator);
			}
		}

		if (fields.contains("Note"))
		{
			if (activitynote.isNull("Note"))
			{
				writeNilElement(ps, strPadding, "Note", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "Note", activitynote.getNote(),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("NotebookTopicName"))
		{
			if (activitynote.isNull("NotebookTopicName"))
			{
				writeNilElement(ps, strPadding, "NotebookTopicName", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "NotebookTopicName",
				             activitynote.getNotebookTopicName(), m_sLineSeparator);
			}
		}

		if (fields.contains("NotebookTopicObjectId"))
		{
			writeElement(ps, strPadding, "NotebookTopicObjectId",
			             activitynote.getNotebookTopicObjectId(), m_sLineSeparator);
		}

		if (fields.contains("ObjectId"))
		{
			writeElement(ps, strPadding, "ObjectId", activitynote.getObjectId(),
			             m_sLineSeparator);
		}

		if (fields.contains("ProjectId"))
		{
			if (activitynote.isNull("ProjectId"))
			{
				writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ProjectId",
				             activitynote.getProjectId(), m_sLineSeparator);
			}
		}

		if (fields.contains("ProjectObjectId"))
		{
			if (activitynote.isNull("ProjectObjectId"))
			{
				writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ProjectObjectId",
				             activitynote.getProjectObjectId(), m_sLineSeparator);
			}
		}

		// RawTextNote is exported as a separate element alongside Note, and each has its own null
		// handling.
		if (fields.contains("RawTextNote"))
		{
			if (activitynote.isNull("RawTextNote"))
			{
				writeNilElement(ps, strPadding, "RawTextNote", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "RawTextNote",
				             activitynote.getRawTextNote(), m_sLineSeparator);
			}
		}

		if (fields.contains("WBSObjectId"))
		{
			if (activitynote.isNull("WBSObjectId"))
			{
				writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "WBSObjectId",
				             activitynote.getWBSObjectId(), m_sLineSeparator);
			}
		}
	}

	/**
	 * This list must stay in step with the names tested in exportFields, for the same reasons as
	 * in the expense exporter.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"ActivityId",
		"ActivityName",
		"ActivityObjectId",
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Note",
		"NotebookTopicName",
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId",
		"RawTextNote",
		"WBSObjectId",
	};

	/**
	 * Get the fields handled by this exporter. This method overrides the
	 * parent's method.
	 *
	 * @return The fields handled by this exporter.
	 */
	public String[] getFields()
	{
		// Returns a copy so the static list cannot be changed through the returned array.
		int iNumFields = EXPORT_FIELDS.length;
		String[]  fields = new String[iNumFields];

		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

		return fields;
	}

	/**
	 * Get the fields handled by this exporter. This method overrides the
	 * parent's method.
	 *
	 * @return The fields handled by this exporter.
	 */
	public Set<String> getFieldsSet()
		throws BusinessObjectException
	{
		// A new set is built on each call, so the caller owns it.
		Set<String> hs = new HashSet<String>();

		for (int i = 0; i < EXPORT_FIELDS.length; i++)
		{
			hs.add(EXPORT_FIELDS[i]);
		}

		return hs;
	}

	/**
	 * Get the fields ignored by this exporter. This method overrides the
	 * parent's method.
	 *
	 * @return The fields ignored by this exporter.
	 */
	protected String[] getIgnoredFields()
	{
		// This exporter ignores no fields, so it returns an empty array rather than null.
		return new String[0];
	}
}
