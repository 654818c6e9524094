/*
 * Adapts a workteam ReviewLog to CollaborationReviewLog. It forwards comment text, the comment
 * document (read into a stream, uploaded from a stream or a file), that document's size and
 * format, the review conclusion, and audit entries. Each instance method makes one call on the
 * wrapped log; on any exception it logs an error through SysServices and throws a PhoenixException
 * carrying the cause. Conclusions cross this boundary as ints, 0 for approved and 1 for rejected:
 * toConclusionType converts one way and getReviewConclusion the other.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.ReviewLog;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationReviewLog;
import com.pelsavia.collaboration.model.Settings;
import com.pelsavia.collaboration.model.UserCredentials;
import com.pelsavia.infr.SysServicesFactory;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class ReviewLogImpl extends CollaborationItemImpl implements CollaborationReviewLog
{

  /**
   * Same object given to the superclass; set once in the constructor.
   */
  protected ReviewLog reviewLog;

  public ReviewLogImpl(ReviewLog reviewLog) {
    super(reviewLog);
    this.reviewLog = reviewLog;
  }

  public String getComment() throws PhoenixException {
    try {
      return reviewLog.getComment();
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure getting collaborative review log", e);
      throw new PhoenixException("CollaborationReviewLogImpl:getComment, unable to get comment", e);
    }
  }

  public void getCommentDocumentCopy(OutputStream outputStream) throws PhoenixException {
    try {
      // Writes the comment document into the caller's stream; the stream is neither opened nor
      // closed here.
      reviewLog.getCommentDocumentCopy(outputStream);
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure getting collaborative document copy", e);
      throw new PhoenixException("CollaborationReviewLogImpl:setComment, unable to get comment document copy", e);
    }
  }

  public void setComment(String comment) throws PhoenixException {
    try{
      reviewLog.setComment(comment);
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure setting collaborative review log comment", e);
      throw new PhoenixException("CollaborationReviewLogImpl:setComment, unable to set comment", e);
    }
  }

  public void uploadCommentDocument(InputStream data, long size) throws PhoenixException {
    try {
      // size is passed along unchanged with the stream; no check is made that the two agree.
      reviewLog.uploadCommentDocument(data, size);
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure updating collaborative comment document", e);
      throw new PhoenixException("CollaborationReviewLogImpl:uploadCommentDocument, unable to upload comment document", e);
    }
  }

  public void uploadCommentDocumentFile(File file) throws PhoenixException {
    try {
      // Uses the File overload of uploadCommentDocument, so no size is supplied by this code.
      reviewLog.uploadCommentDocument(file);
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure updating collaborative comment document", e);
      throw new PhoenixException("CollaborationReviewLogImpl:uploadCommentDocument, unable to upload comment document", e);
    }
  }

  public void updateAuditEntry(Settings entry) throws PhoenixException {
    try {
      // entry must be a DocumentAuditEntryImpl; a wrong type fails the cast and is logged and
      // wrapped like any other failure, and the unwrapped DocumentAuditEntry is what update1
      // receives.
      DocumentAuditEntryImpl dentry = (DocumentAuditEntryImpl)entry;
      reviewLog.update1(dentry.getDocumentAuditEntry());
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure updating collaborative document audit", e);
      throw new PhoenixException("CollaborationReviewLogImpl:update, unable to set audit entry", e);
    }
  }

  /**
   * Any int other than 0 or 1 maps to null; for example, 3, which getReviewConclusion returns for
   * other conclusions, does not map back.
   */
  public static ReviewLog.ConclusionType toConclusionType(int type) {
    if (type == 0)
      return ReviewLog.ConclusionType.APPROVED;
    else if (type == 1) {
      return ReviewLog.ConclusionType.REJECTED;
    }
    return null;
  }

  public void setDocumentApplicationFormat(UserCredentials appFormat) throws PhoenixException {
    try{
      // appFormat must be a CollaborationFileFormatImpl, and its wrapped format is what reaches
      // the review log.
      reviewLog.setCommentDocumentApplicationFormat(((CollaborationFileFormatImpl)appFormat).getFormat());
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure setting collaborative document application comment format", e);
      throw new PhoenixException("CollaborationReviewLogImpl:setDocumentApplicationFormat, unable to set app format", e);
    }
  }

  public int getReviewConclusion() throws PhoenixException {
    try{
      // The conclusion is read up to twice, once per comparison: REJECTED gives 1, APPROVED gives
      // 0, and any other value, including null, gives 3.
      if (reviewLog.getReviewConclusion() == ReviewLog.ConclusionType.REJECTED) {
        return 1;
      }
      else if (reviewLog.getReviewConclusion() == ReviewLog.ConclusionType.APPROVED) {
        return 0;
      }
      else {
        return 3;
      }
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure getting collaborative review conclusion", e);
      throw new PhoenixException("CollaborationReviewLogImpl:getReviewConclusion, unable to get conclusion type", e);
    }
  }

  public boolean hasCommentDocument() throws PhoenixException {
    try{
      return reviewLog.hasCommentDocument();
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure fetching collaborative document comment", e);
      throw new PhoenixException("CollaborationReviewLogImpl:hasCommentDocument, unable to check for document", e);
    }
  }

  public UserCredentials getCommentDocumentApplicationFormat() throws PhoenixException {
    try {
      // A new wrapper is built around the log's current format on every call.
      return new CollaborationFileFormatImpl(reviewLog.getCommentDocumentApplicationFormat());
    } 
    catch (Exception e){
      SysServicesFactory.getSysServices().error("Failure getting collaborative application format", e);
      throw new PhoenixException("CollaborationReviewLogImpl:getCommentDocumentApplicationFormat, unable to get comment document format", e);
    }
  }

  public Long getCommentDocumentSize() throws PhoenixException {
    try{
      // The Long comes straight from the log with no unboxing or conversion here.
      return reviewLog.getCommentDocumentSize();
    }
    catch(Exception e){
      SysServicesFactory.getSysServices().error("Failure getting collaborative document size", e);
      throw new PhoenixException("CollaborationReviewLogImpl:getCommentDocumentSize, unable to get comment size", e);
    }
  }

}
