// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.io.*;

/** One reviewer's conclusion on a review, with a comment and an optional comment document. */
public class ReviewLog extends Item {
    public enum ConclusionType { APPROVED, REJECTED }

    final Review review;
    final ConclusionType conclusion;
    final User reviewer;
    String comment;
    byte[] commentDocument;
    ApplicationFormat commentFormat;

    ReviewLog(Library library, Review review, ConclusionType conclusion) {
        super(library, null);
        this.review = review;
        this.conclusion = conclusion;
        this.reviewer = library.actor();
    }

    public ConclusionType getReviewConclusion() throws WorkteamException { return conclusion; }
    public String getComment() throws WorkteamException { return comment; }
    public void setComment(String c) throws WorkteamException { comment = c; }
    public boolean hasCommentDocument() throws WorkteamException { return commentDocument != null; }
    public long getCommentDocumentSize() throws WorkteamException { return commentDocument == null ? 0 : commentDocument.length; }
    public ApplicationFormat getCommentDocumentApplicationFormat() throws WorkteamException { return commentFormat; }
    public void setCommentDocumentApplicationFormat(ApplicationFormat f) throws WorkteamException { commentFormat = f; }

    public void getCommentDocumentCopy(OutputStream out) throws WorkteamException {
        if (commentDocument == null) throw new WorkteamException("No comment document");
        try {
            out.write(commentDocument);
        } catch (IOException e) {
            throw new WorkteamException("Cannot write comment document: " + e.getMessage());
        }
    }

    public void uploadCommentDocument(InputStream in, long length) throws WorkteamException { commentDocument = Document.read(in, length); }

    public void uploadCommentDocument(File file) throws WorkteamException {
        try (InputStream in = new FileInputStream(file)) {
            uploadCommentDocument(in, file.length());
        } catch (IOException e) {
            throw new WorkteamException("Cannot read " + file + ": " + e.getMessage());
        }
    }

    /** Records the conclusion on the review. */
    public void update() throws WorkteamException {
        boolean first = !stored;
        super.update();
        if (first) {
            review.conclude(this);
        }
    }

    public void update1(DocumentAuditEntry entry) throws WorkteamException {
        update();
        entry.record(review.version);
    }
}
