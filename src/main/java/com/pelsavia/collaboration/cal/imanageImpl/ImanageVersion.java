/*
 * Adapts a workteam Version to CollaborationVersion: check-in, check-out, content copies and
 * renditions, comments, the review lifecycle and metadata all delegate to the wrapped Version. A
 * WorkteamException is rethrown as a CollaborationException that keeps its message and cause.
 * Static helpers translate the version Type and ReviewStatus enums in both directions, falling
 * back to ORIGINAL and to NORMAL or NOT_STARTED for unmatched values. Format and audit arguments
 * arrive as interface types but must be the concrete CollaborationFileFormatImpl and
 * DocumentAuditEntryImpl wrappers. Check-in returns a new ImanageVersion around the Version it
 * produces, and update also pushes the version's modified time and author onto the parent
 * Document.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Container;
import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.ReviewLog;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.exceptions.security.NoPrivilegeException;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationReview;
import com.pelsavia.collaboration.model.CollaborationVersion;
import com.pelsavia.collaboration.model.Settings;
import com.pelsavia.collaboration.model.UserCredentials;
import com.pelsavia.infr.SysServicesFactory;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ImanageVersion 
extends CollaborationItemImpl
implements CollaborationVersion {
	
	/**
	 * This is the same object given to CollaborationItemImpl, protected so subclasses can make
	 * workteam calls on it directly.
	 */
	protected Version version;
	
	protected ImanageVersion(Version version){
		super(version);
		this.version = version;
	}
	
	public void setApplicationFormat(UserCredentials format) 
	throws CollaborationException{
		try {
			// The argument must be a CollaborationFileFormatImpl, and its underlying
			// ApplicationFormat is what gets stored. Any other implementation fails with a
			// ClassCastException that is not wrapped.
			version.setApplicationFormat(((CollaborationFileFormatImpl)format).getFormat());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	
	public UserCredentials getApplicationFormat() 
	throws CollaborationException {
		try {
			// A new wrapper is built on every call, so two calls return distinct objects around
			// the same format.
			return  new CollaborationFileFormatImpl(version.getApplicationFormat());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public void setCheckInDueDate(Date duedate) 
	throws CollaborationException {
		try {
			version.setCheckInDueDate(duedate);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}

	}

	
	public Date getCheckInDueDate() 
	throws CollaborationException {
		try {
			return version.getCheckInDueDate();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}

	}

	
	public Date getCheckOutDate() throws CollaborationException {
		try {
			return version.getCheckOutDate();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public String getCheckOutPath() 
	throws CollaborationException{
		try {
			return  version.getCheckOutPath();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public boolean isCheckedOut() 
	throws CollaborationException {
		try {
			return  version.isCheckedOut_b();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public String getCheckedOutByName() 
	throws CollaborationException {
		try {
			// Returns the logon name of the user who holds the checkout, as reported by
			// getCheckedOutBy.
			return version.getCheckedOutBy().getLogonName();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	
	
	public void setComment(String comment) 
	throws CollaborationException {
		try {
			version.setComment(comment);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}

	}

	
	public String getComment() throws CollaborationException {
		try {
			return  version.getComment();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public void copyTo(File file) 
	throws CollaborationException {
		try {
			// The version information returned by the workteam copy call is discarded here, unlike
			// ImanageReview.getCopy, which wraps and returns it.
			version.getCopy(file);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}

	}

	
	public void copyTo(File[] files) throws CollaborationException {
		try {
			// The whole array goes to the workteam call in one request rather than one copy per
			// file.
			version.getCopy(files);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public void copyTo(OutputStream fos) 
	throws CollaborationException {
		try {
			version.getCopy(fos);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}



	public void copyTo(OutputStream os, Settings settings)
	throws CollaborationException {
		try {
			// settings must be a DocumentAuditEntryImpl, and its underlying audit entry is passed
			// to the copy call along with the stream.
			DocumentAuditEntryImpl documentAuditEntryImpl =(DocumentAuditEntryImpl)settings;
			version.getCopy(os, documentAuditEntryImpl.getDocumentAuditEntry());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}



	@SuppressWarnings("deprecation")
	public void copyTo(OutputStream[] outs)
	throws CollaborationException {
		try {
			version.getCopy(outs);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	public void copyAsRendition(File file, UserCredentials format)
	throws CollaborationException {
		try {
			// format must be a CollaborationFileFormatImpl; its ApplicationFormat selects the
			// rendition that is written to the file.
			CollaborationFileFormatImpl cFormat = (CollaborationFileFormatImpl)format;
			version.getCopyAsRendition(file, cFormat.getFormat());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}	
	}

	
	public void copyAsRendition(OutputStream fos, UserCredentials format) 
	throws CollaborationException {

		try {
			// Applies the same cast and format requirement as the File overload, with the output
			// going to a stream.
			CollaborationFileFormatImpl cFormat = (CollaborationFileFormatImpl)format;
			version.getCopyAsRendition(fos, cFormat.getFormat());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}


   public void setFileExtension(String fileExtension)
   throws CollaborationException{
	   try {
		     version.setFileExtension(fileExtension);
	   } catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
	   }

   }

   public String getFileExtension()
   throws CollaborationException
   {
	   try {
		     return version.getFileExtension();
	   } catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
	   }
   }




	public static com.imanage.cms.api.workteam.Version.Type toVersionType(CollaborationVersion.Type type){
		// The result starts at ORIGINAL, so a null or unmatched type maps to ORIGINAL. For
		// example, null gives ORIGINAL and REPLACEMENT gives REPLACEMENT.
		com.imanage.cms.api.workteam.Version.Type vtype = 
			com.imanage.cms.api.workteam.Version.Type.ORIGINAL;
	 if(type == CollaborationVersion.Type.NEW_VERSION){
		 vtype = com.imanage.cms.api.workteam.Version.Type.NEW_VERSION;
	 }else if(type == CollaborationVersion.Type.ORIGINAL){
		 vtype = com.imanage.cms.api.workteam.Version.Type.ORIGINAL;
	 }else if(type == CollaborationVersion.Type.REPLACEMENT){
		 vtype = com.imanage.cms.api.workteam.Version.Type.REPLACEMENT;
	 }
	 
	 return vtype;
	}
	
	public static com.imanage.cms.api.workteam.Version.ReviewStatus toVersionReviewStatus(CollaborationVersion.ReviewStatus status){
		// The result starts at NORMAL, which is also what NOT_STARTED maps to, so a null or
		// unlisted status cannot be told apart from NOT_STARTED after conversion.
		com.imanage.cms.api.workteam.Version.ReviewStatus returnStatus = 
			com.imanage.cms.api.workteam.Version.ReviewStatus.NORMAL;
		 if(status == CollaborationVersion.ReviewStatus.APPROVED){
			 returnStatus = com.imanage.cms.api.workteam.Version.ReviewStatus.APPROVED;
		 }else if(status == CollaborationVersion.ReviewStatus.NOT_STARTED){
			 returnStatus = com.imanage.cms.api.workteam.Version.ReviewStatus.NORMAL;
		 }else if(status == CollaborationVersion.ReviewStatus.PUBLISHED){
			 returnStatus = com.imanage.cms.api.workteam.Version.ReviewStatus.PUBLISHED;
		 }else if(status == CollaborationVersion.ReviewStatus.REJECTED){
			 returnStatus = com.imanage.cms.api.workteam.Version.ReviewStatus.REJECTED;
		 }else if(status == CollaborationVersion.ReviewStatus.TERMINATED){
			 returnStatus = com.imanage.cms.api.workteam.Version.ReviewStatus.TERMINATED;
		 }else if(status == CollaborationVersion.ReviewStatus.UNDER_REVIEW){
			 returnStatus = com.imanage.cms.api.workteam.Version.ReviewStatus.UNDER_REVIEW;
		 }
		 
	return 	returnStatus;
	}
	
	public static CollaborationVersion.ReviewStatus toCollaborationReviewStatus(com.imanage.cms.api.workteam.Version.ReviewStatus status ){
		// This is the inverse of toVersionReviewStatus: NORMAL, null and any unmatched value all
		// become NOT_STARTED, so NOT_STARTED survives a round trip unchanged.
		CollaborationVersion.ReviewStatus returnType = CollaborationVersion.ReviewStatus.NOT_STARTED;
		if(status == com.imanage.cms.api.workteam.Version.ReviewStatus.APPROVED){
			returnType = CollaborationVersion.ReviewStatus.APPROVED;
		}else if(status == com.imanage.cms.api.workteam.Version.ReviewStatus.NORMAL){
			returnType = CollaborationVersion.ReviewStatus.NOT_STARTED;
		}else if(status == com.imanage.cms.api.workteam.Version.ReviewStatus.PUBLISHED){
			returnType = CollaborationVersion.ReviewStatus.PUBLISHED;
		}else if(status == com.imanage.cms.api.workteam.Version.ReviewStatus.REJECTED){
			returnType = CollaborationVersion.ReviewStatus.REJECTED;
		}else if(status == com.imanage.cms.api.workteam.Version.ReviewStatus.TERMINATED){
			returnType = CollaborationVersion.ReviewStatus.TERMINATED;
		}else if(status == com.imanage.cms.api.workteam.Version.ReviewStatus.UNDER_REVIEW){
			returnType = CollaborationVersion.ReviewStatus.UNDER_REVIEW;
		}
		
		return returnType;
	}
	
	public static CollaborationVersion.Type toCollaborationType(com.imanage.cms.api.workteam.Version.Type type){
		// This is the inverse of toVersionType, with the same ORIGINAL result for null or
		// unmatched input.
		CollaborationVersion.Type returnType = CollaborationVersion.Type.ORIGINAL;
		if(type == com.imanage.cms.api.workteam.Version.Type.NEW_VERSION){
			returnType =  CollaborationVersion.Type.NEW_VERSION;
		}else if(type == com.imanage.cms.api.workteam.Version.Type.ORIGINAL){
			returnType = CollaborationVersion.Type.ORIGINAL;
		}else if(type == com.imanage.cms.api.workteam.Version.Type.REPLACEMENT){
			returnType = CollaborationVersion.Type.REPLACEMENT;
		}
		return returnType;
	}
	
	public boolean isDeletable() throws CollaborationException {
		try{
			Boolean retValue = version.getIsVersionDeletable();
		    // A missing flag is read as deletable, so null gives true.
		    return retValue != null ? retValue.booleanValue() : true;

		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	
	}

	public boolean isFrozen() throws CollaborationException {
		try{
			Boolean retValue = version.getIsVersionFrozen();
		    // A missing flag is read as not frozen, so null gives false.
		    return retValue != null ? retValue.booleanValue() : false;

		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	public boolean isLatest() throws CollaborationException {
		try{
			return  version.isLatest_b();
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}

	public CollaborationVersion.ReviewStatus getReviewStatus()throws CollaborationException {
		try{
			return toCollaborationReviewStatus(version.getReviewStatus()); 
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	public Date getReviewStatusModifiedDate()throws CollaborationException {
		try{
			return version.getReviewStatusModifiedDate();
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
		
	}

	public long getSize()throws CollaborationException {
		try{
			Long retValue = version.getSize();
			// A null size is reported as 0, so a result of 0 does not distinguish an empty stream
			// from an unknown size.
			return retValue != null ? retValue.longValue() : 0;
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}

	
	public Date getStreamModifiedTime()throws CollaborationException {
		try{
			return version.getStreamModifiedTime();
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}

	public int getVersionNumber()throws CollaborationException {
		try{
			Integer retValue = version.getVersionNumber();
			// A null version number is reported as 0.
			return retValue != null ? retValue.intValue() : 0;
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}

	
	public CollaborationVersion checkIn(File file, CollaborationVersion.Type type, boolean keepCheckedOut)throws CollaborationException {
		try{
			// Check-in produces a new workteam Version, which is returned in a fresh wrapper; this
			// object still wraps the Version it was built with. keepCheckedOut is passed through
			// unchanged.
			Version v = version.checkIn(file, ImanageVersion.toVersionType(type), keepCheckedOut);
			return new ImanageVersion(v);
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}

	
	public CollaborationVersion checkIn(InputStream fin, long length, CollaborationVersion.Type type, boolean keepCheckedOut)
	throws CollaborationException {
		try{
			// The type is converted before the call, so a null type checks in as ORIGINAL; length
			// is passed through with the stream unchanged.
			com.imanage.cms.api.workteam.Version.Type checkInType = ImanageVersion.toVersionType(type);
		    Version v = version.checkIn(fin, length,checkInType , keepCheckedOut);
			return new ImanageVersion(v);
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	
	public void checkOut(File file, String path) throws CollaborationException {
		try{
			version.checkOut(file, path);
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	
	public void checkOut(File file) throws CollaborationException {
		try{
			version.checkOut(file);
		}catch(WorkteamException ex){
			// If the failed checkout left the version checked out, the checkout is undone so the
			// version is not left in that state. Any error from this cleanup is ignored, so the
			// original failure is the one reported.
			try {
				if(version.isCheckedOut_b())
				version.undoCheckOut();
			} catch (WorkteamException wex2) {	
			}
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	
	public void checkOut(OutputStream out, String comment)
	throws CollaborationException {
		try{
			version.checkOut(out, comment);
		}catch(WorkteamException ex){
			try {
				if(version.isCheckedOut_b())
				version.undoCheckOut();
			} catch (WorkteamException wex2) {	
			}
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}

	
	public void checkOut(OutputStream out) 
	throws CollaborationException {
		try{
			// Unlike the File overload and the overload taking a comment, a failure here makes no
			// attempt to undo the checkout.
			version.checkOut(out);
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	public void undoCheckOut() throws CollaborationException {
		try{
			version.undoCheckOut();
		}
		catch(NoPrivilegeException ex){
			// A missing privilege is reported with a fixed message and code 1539 in place of the
			// workteam text; every other WorkteamException keeps its own message.
			throw new CollaborationException("You do not have sufficient privileges to undo checkout this version",1539L, ex);
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	public void undoCheckOut(Settings setting ) 
	throws CollaborationException {
		try{
			// setting must be a DocumentAuditEntryImpl whose audit entry is sent with the undo;
			// privilege failures are handled as in undoCheckOut().
			DocumentAuditEntryImpl documentAuditEntryImpl =(DocumentAuditEntryImpl)setting;
			version.undoCheckOut(documentAuditEntryImpl.getDocumentAuditEntry());
		}
		catch(NoPrivilegeException ex){
			throw new CollaborationException("You do not have sufficient privileges to undo checkout this version",1539L, ex);
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}	
	}

	public CollaborationReview createReview()throws CollaborationException{
		try{
			// A review may start only when the status is NORMAL or TERMINATED. Any other status
			// throws code 1541 without calling createReview, and the status is fetched again for
			// the second comparison.
			if(!(version.getReviewStatus().equals
					(com.imanage.cms.api.workteam.Version.ReviewStatus.NORMAL) 
					|| version.getReviewStatus().
					equals(com.imanage.cms.api.workteam.Version.ReviewStatus.TERMINATED)))
				throw new CollaborationException("Can only review latest version in NORMAL state or after Termination.", 1541L);
			return new ImanageReview(version.createReview());		
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}
	
	public CollaborationReview getReview() throws CollaborationException{
		try{
			// Returns null when the version has no review; otherwise getReview is called a second
			// time to build the wrapper.
			if(version.getReview() == null)
				return null;
			return new ImanageReview(version.getReview());
		}catch(WorkteamException ex){
			throw new CollaborationException(ex.getMessage(), ex);
		}

	}

	public Collection getReviewLogs() { 
		try{
			// Each ReviewLog is wrapped in a ReviewLogImpl in the original order. Any exception is
			// logged and null is returned instead of thrown, so callers must handle null as well
			// as an empty collection.
			Collection coll = version.getReviewLogs();
			Iterator iter = coll.iterator(); 
			List list = new ArrayList(coll.size());
			while (iter.hasNext()) {
				ReviewLog reviewLog = (ReviewLog)iter.next(); 
				list.add(new ReviewLogImpl(reviewLog));
			}

			return list; 
		}catch(Exception ex){
			 SysServicesFactory.getSysServices().error(ex.getMessage(), ex);
		}
		return null;
	}

	public void terminateReview()throws CollaborationException {
		try {
			version.terminateReview();
		} catch (WorkteamException e) {
			// The stack trace is printed before wrapping, as in ImanageReview.getReviewType.
			e.printStackTrace();
			throw new CollaborationException(e.getMessage(), e);
		}

	}
	
	@Override
	public void update() throws CollaborationException {
		try {
			// The superclass save runs first; then the version's modified date and modifier are
			// copied onto the parent's BASE::MODIFIED_TIME and APP::MODIFIED_BY_RSID properties
			// and the parent is saved. A parent that is not a Document is left untouched.
			super.update();
			Container co = (Container) this.version.getParent();
			if (co instanceof Document) {
				Document doc = (Document) co;
				doc.setPropertyValue
				(
				  "BASE::MODIFIED_TIME", 
				  this.version.getModifiedDate()
				);
				doc.setPropertyValue("APP::MODIFIED_BY_RSID", this.version.getModifiedBy());
				doc.update();
			}
		}
		catch (Exception e) {
			// Failures at any stage, including after the superclass save has completed, are logged
			// and rethrown with a fixed message.
			SysServicesFactory.getSysServices().
			   error("CollaborationVersion: update, " +
			   "unable to update version", e);
			
			throw new CollaborationException
			  ("Unable to update Version", e);
		}
	}


}
