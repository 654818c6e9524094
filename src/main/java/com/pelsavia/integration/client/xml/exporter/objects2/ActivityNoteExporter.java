/*
 * Writes an activity note as XML child elements, one per requested field, by overriding hooks of
 * the same-named exporter in the objects package. writeBusinessObject casts the business object to
 * ActivityNote and emits elements in the fixed order of its if-blocks, not in the iteration order
 * of the requested set. Fields that can be unset become nil elements, dates pass through
 * formatDateTime, and identifiers go through writeObjectIdElement. getSupportedFields and
 * getIgnoredFields report which field names this exporter handles.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityNoteExporter extends
		com.pelsavia.integration.client.xml.exporter.objects.ActivityNoteExporter {

	public ActivityNoteExporter(Session session, SpacingCache sc) {
		super(session, sc);
	}

	/**
	 * The cast throws ClassCastException for anything other than an ActivityNote, so only objects
	 * of this type may be passed in.
	 */
	@Override
	protected ObjectId getObjectId(BusinessObject bo)
			throws BusinessObjectException {
		ActivityNote activitynote = (ActivityNote) bo;
		return activitynote.getObjectId();
	}

	@Override
	protected String getElementName() {
		// Element name this exporter returns for each exported note.
		return "ActivityNote";
	}

	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
			Set<String> fields, String strPadding) throws ServerException,
			NetworkException, BusinessObjectException {

		ActivityNote activitynote = (ActivityNote) bo;
		// Field names are matched exactly and case-sensitively against the requested set. A name
		// not handled below, or spelled with different case, produces no output, and an empty set
		// writes nothing.
		if (fields.contains("ActivityId"))
			writeStringElement(ps, strPadding, "ActivityId", activitynote
					.getActivityId(), lineSeparator);
		// Each field that can be unset is checked with isNull first and written as a nil element,
		// so the element still appears when the value is missing instead of being dropped.
		if (fields.contains("ActivityName")) {
			if (activitynote.isNull("ActivityName"))
				writeNilElement(ps, strPadding, "ActivityName", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ActivityName",
						activitynote.getActivityName(), lineSeparator);
		}
		// ActivityObjectId is written without an isNull check and takes the getter's value
		// directly, as are ActivityId, IsBaseline, NotebookTopicObjectId and ObjectId.
		if (fields.contains("ActivityObjectId"))
			writeObjectIdElement(ps, strPadding, "ActivityObjectId",
					activitynote.getActivityObjectId(), lineSeparator);
		// Dates are turned into text by formatDateTime and written as string elements. An unset
		// date takes the nil branch and never reaches formatDateTime.
		if (fields.contains("CreateDate")) {
			if (activitynote.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateDate", formatDateTime(
						activitynote.getCreateDate()),
						lineSeparator);
		}
		if (fields.contains("CreateUser")) {
			if (activitynote.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateUser", activitynote
						.getCreateUser(), lineSeparator);
		}
		if (fields.contains("IsBaseline"))
			writeBooleanElement(ps, strPadding, "IsBaseline", activitynote
					.getIsBaseline(), lineSeparator);
		if (fields.contains("LastUpdateDate")) {
			if (activitynote.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateDate",
						formatDateTime(activitynote.getLastUpdateDate()),
						lineSeparator);
		}
		if (fields.contains("LastUpdateUser")) {
			if (activitynote.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateUser",
						activitynote.getLastUpdateUser(), lineSeparator);
		}
		if (fields.contains("Note")) {
			if (activitynote.isNull("Note"))
				writeNilElement(ps, strPadding, "Note", lineSeparator);
			else
				writeStringElement(ps, strPadding, "Note", activitynote
						.getNote(), lineSeparator);
		}
		if (fields.contains("NotebookTopicName")) {
			if (activitynote.isNull("NotebookTopicName"))
				writeNilElement(ps, strPadding, "NotebookTopicName", lineSeparator);
			else
				writeStringElement(ps, strPadding, "NotebookTopicName",
						activitynote.getNotebookTopicName(), lineSeparator);
		}
		if (fields.contains("NotebookTopicObjectId"))
			writeObjectIdElement(ps, strPadding, "NotebookTopicObjectId",
					activitynote.getNotebookTopicObjectId(), lineSeparator);
		if (fields.contains("ObjectId"))
			writeObjectIdElement(ps, strPadding, "ObjectId", activitynote
					.getObjectId(), lineSeparator);
		if (fields.contains("ProjectId")) {
			if (activitynote.isNull("ProjectId"))
				writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ProjectId", activitynote
						.getProjectId(), lineSeparator);
		}
		// Unlike the identifiers written directly above, ProjectObjectId is checked with isNull,
		// so an unset project link yields a nil element.
		if (fields.contains("ProjectObjectId")) {
			if (activitynote.isNull("ProjectObjectId"))
				writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
			else
				writeObjectIdElement(ps, strPadding, "ProjectObjectId",
						activitynote.getProjectObjectId(), lineSeparator);
		}
		if (fields.contains("RawTextNote")) {
			if (activitynote.isNull("RawTextNote"))
				writeNilElement(ps, strPadding, "RawTextNote", lineSeparator);
			else
				writeStringElement(ps, strPadding, "RawTextNote", activitynote
						.getRawTextNote(), lineSeparator);
		}
		if (fields.contains("WBSObjectId")) {
			if (activitynote.isNull("WBSObjectId"))
				writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
			else
				writeObjectIdElement(ps, strPadding, "WBSObjectId", activitynote
						.getWBSObjectId(), lineSeparator);
		}
	}

	/**
	 * The 16 supported names, in alphabetical order, which matches the order of the blocks in
	 * writeBusinessObject. A new field needs an entry here and a block there to be exported.
	 */
	private final static String FIELD_NAMES[] = { "ActivityId",
			"ActivityName", "ActivityObjectId", "CreateDate",
			"CreateUser", "IsBaseline", "LastUpdateDate",
			"LastUpdateUser", "Note", "NotebookTopicName",
			"NotebookTopicObjectId", "ObjectId", "ProjectId",
			"ProjectObjectId", "RawTextNote", "WBSObjectId" };

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException {
		// A new HashSet is built on every call, so a caller can change the returned set without
		// affecting FIELD_NAMES or later calls.
		Set<String> hs = new HashSet<>();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			hs.add(FIELD_NAMES[i]);
		}
		return hs;
	}

	@Override
	protected String[] getIgnoredFields() {
		// An empty array means no field is ignored for this type.
		return new String[0];
	}

}
