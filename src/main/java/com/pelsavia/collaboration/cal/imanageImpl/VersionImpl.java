/*
 * Exposes a workteam VersionProfileCopy as DocumentVersionInfo, with each method reading one field
 * of the copy and rethrowing WorkteamException as CollaborationException. Several methods read
 * fields named differently from themselves. Credentials come from the application format, the
 * created date from the check-in due date and the modified date from the checkout date. The
 * version label is the checkout path, latest is the checked-out flag, read-only is the latest
 * flag, the approval date is the review-status change date, and the MIME type is the id. Numeric
 * fields fall back to 0 when the copy has no value.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.VersionProfileCopy;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationVersion;
import com.pelsavia.collaboration.model.DocumentVersionInfo;
import com.pelsavia.collaboration.model.UserCredentials;

import java.util.Date;

public class VersionImpl implements DocumentVersionInfo
{
	/**
	 * Protected so that subclasses can read the copy directly.
	 */
	protected VersionProfileCopy				versionProfileCopy;

	protected VersionImpl(VersionProfileCopy versionProfileCopy)
	{
		super();
		this.versionProfileCopy = versionProfileCopy;
	}

	
	public UserCredentials getCredentials() throws CollaborationException
	{
		try {
			// Builds a new CollaborationFileFormatImpl from the application format on every call.
			return new CollaborationFileFormatImpl(versionProfileCopy.getApplicationFormat());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public Date getCreatedDate() throws CollaborationException 
	{
		try {
			return versionProfileCopy.getCheckInDueDate();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public Date getModifiedDate() throws CollaborationException 
	{
		try {
			return versionProfileCopy.getCheckOutDate();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public String getVersionLabel() throws CollaborationException
	{
		try {
			return versionProfileCopy.getCheckOutPath();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public boolean isLatest() throws CollaborationException
	{
		try {
			// A checked-out version reports true here whether or not it is the newest.
			return versionProfileCopy.isCheckedOut_b();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	public String getDescription() throws CollaborationException
	{
		String desc;		
		try
		{
			desc = versionProfileCopy.getComment();
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
		return desc;

	}

	public boolean isReadOnly() throws CollaborationException
	{
		try
		{
			// Returns true for the newest version, so the newest reads as read-only and older
			// versions read as writable.
			return versionProfileCopy.isLatest_b();
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	
	public CollaborationVersion.ReviewStatus getReviewStatus() throws CollaborationException
	{
		try
		{
			// Converts the workteam status with the mapping in ImanageVersion.
			return ImanageVersion.toCollaborationReviewStatus(versionProfileCopy.getReviewStatus());
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	
	public Date getApprovalDate() throws CollaborationException 
	{
		try {
			return versionProfileCopy.getReviewStatusModifiedDate();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}


	
	public int getRevision() throws CollaborationException
	{
		Integer i;
		try
		{
			i = versionProfileCopy.getVersionNumber();
			// A null version number becomes 0, so a copy with no number reports revision 0.
			return (i != null)? i.intValue():0;
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	public long getFileSize() throws CollaborationException
	{
		Long l;
		try
		{
			l = versionProfileCopy.getSize();
			// A null size becomes 0.
			return (l != null)? l.longValue():0;
		}
		catch (WorkteamException e)
		{
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	public String getFileName() throws CollaborationException
	{
		try
		{
			return versionProfileCopy.getName();
		}
		catch (WorkteamException e)
		{
			// Prints the stack trace to standard error before rethrowing, which only this method
			// and getMimeType do.
			e.printStackTrace();
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	public String getMimeType() throws CollaborationException
	{
		try
		{
			// no method for MIME type?
			return versionProfileCopy.getId();
		}
		catch (WorkteamException e)
		{
			e.printStackTrace();
			throw new CollaborationException(e.getMessage(), e);
		}
	}
}
