/*
 * Presents a workspace document as a CollaborationDocument2: its versions, check-out state and
 * audit trail. Versions are wrapped in ImanageVersion and audit entries in DocumentAuditEntryImpl.
 * Methods that declare CollaborationException pass server failures to fail. The version readers,
 * which declare none, return null or false on ObjectNotFoundException and rethrow anything else as
 * IllegalStateException.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.exceptions.workteam.ObjectNotFoundException;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationDocument2;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationVersion;
import com.pelsavia.collaboration.model.Property;
import com.pelsavia.collaboration.model.Settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

/** A server document: its profile and numbered versions. */
public class CollaborationDocumentImpl extends ContainerImpl implements CollaborationDocument2
{
	protected final Document document;

	protected CollaborationDocumentImpl(Document document)
	{
		super(document);
		this.document = document;
	}

	public CollaborationVersion setInitialVersion(InputStream dataStream, long size) throws CollaborationException
	{
		try { return new ImanageVersion(document.setInitialVersion(dataStream, (int) size)); }
		catch (Exception e) { throw fail("store the first version", e); }
	}

	public CollaborationVersion setInitialVersion(File dataStream) throws CollaborationException
	{
		// The stream is closed when the call ends, whatever its outcome; the size passed on is the
		// file's length in bytes.
		try (InputStream in = new FileInputStream(dataStream)) { return setInitialVersion(in, dataStream.length()); }
		catch (CollaborationException e) { throw e; }
		catch (Exception e) { throw fail("read " + dataStream, e); }
	}

	/** The latest version; null when the document has none yet. */
	public CollaborationVersion getLatestVersion()
	{
		try { return new ImanageVersion(document.getLatestVersion()); }
		catch (ObjectNotFoundException e) { return null; }
		catch (Exception e) { throw new IllegalStateException(e.getMessage(), e); }
	}

	/** The version with the given number; null when there is none. */
	public CollaborationVersion getVersion(String version)
	{
		// The number is parsed after trimming, so " 3 " finds version 3; text that is not an
		// integer fails the parse and comes back as IllegalStateException, as does a null
		// argument.
		try { return new ImanageVersion(document.getVersion(Integer.valueOf(version.trim()))); }
		catch (ObjectNotFoundException e) { return null; }
		catch (Exception e) { throw new IllegalStateException(e.getMessage(), e); }
	}

	public Collection<CollaborationVersion> getAllVersions()
	{
		Collection<CollaborationVersion> result = new ArrayList<CollaborationVersion>();
		// Any failure drops the whole list; no partial result is returned.
		try { for (Version v : document.getAllVersions()) result.add(new ImanageVersion(v)); }
		catch (Exception e) { throw new IllegalStateException(e.getMessage(), e); }
		return result;
	}

	/** A new version holding a copy of the latest one's content. */
	public CollaborationVersion createVersion() throws CollaborationException
	{
		try
		{
			// When the document has no version, the exception from this call reaches fail.
			Version latest = document.getLatestVersion();
			ByteArrayOutputStream copy = new ByteArrayOutputStream();
			// The whole content is buffered in memory, then checked in unchanged as a new version
			// of the latest one.
			latest.getCopy(copy);
			return new ImanageVersion(latest.checkIn(new ByteArrayInputStream(copy.toByteArray()), copy.size(), Version.Type.NEW_VERSION, false));
		}
		catch (Exception e) { throw fail("create a version", e); }
	}

	public boolean isCheckedOut()
	{
		// A document without versions counts as not checked out.
		try { return document.getLatestVersion().getCheckedOutBy() != null; }
		catch (ObjectNotFoundException e) { return false; }
		catch (Exception e) { throw new IllegalStateException(e.getMessage(), e); }
	}

	public Collection<Settings> getAllAuditEntries() throws CollaborationException
	{
		Collection<Settings> result = new ArrayList<Settings>();
		try { for (DocumentAuditEntry entry : document.getAllAuditEntries()) result.add(new DocumentAuditEntryImpl(entry)); }
		catch (Exception e) { throw fail("read the audit trail", e); }
		return result;
	}

	/** Saves the document and records the audit entry about it. */
	public void update(Property newEntry) throws CollaborationException
	{
		try
		{
			// The document is saved first, and the entry is then recorded against it. The
			// property's source must be a server AuditEntry, as AuditEntryImpl supplies; any other
			// source fails the cast and goes to fail.
			document.update();
			((AuditEntry) newEntry.getSource()).record(document);
		}
		catch (Exception e) { throw fail("save the document", e); }
	}
}
