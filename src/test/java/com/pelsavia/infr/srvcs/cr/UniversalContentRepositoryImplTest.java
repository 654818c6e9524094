/*
 * Checks how the repository gathers workflow ids from a document's version history. With the
 * ignore flag set, only versions still in review are listed; without it, every version's id is
 * listed in history order. The history is fixed by overriding versionHistory, so only the
 * gathering logic runs.
 */
package com.pelsavia.infr.srvcs.cr;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.pelsavia.common.workflow.WorkflowStatus;

public class UniversalContentRepositoryImplTest {
    /**
     * Builds a version carrying only a workflow id and a review status stored as the status text.
     */
    private static CRDocumentVersionTO version(String workflowId, WorkflowStatus status) {
        CRDocumentVersionTO to = new CRDocumentVersionTO();
        to.setWorkflowId(workflowId);
        to.setReviewStatus(status.toString());
        return to;
    }

    @Test
    public void ignoringCompletedReviewsKeepsOnlyReviewsInProgress() throws Exception {
        // versionHistory is overridden so id gathering runs on a fixed three-version history with
        // no repository behind it.
        UniversalContentRepositoryImpl repository = new UniversalContentRepositoryImpl() {
            @Override
            public CRDocumentVersionTO[] versionHistory(CRSessionTO session, String uuid) {
                return new CRDocumentVersionTO[] {
                    version("w1", WorkflowStatus.Approved),
                    version("w2", WorkflowStatus.InReview),
                    version("w3", WorkflowStatus.Terminated) };
            }
        };
        // Of Approved, InReview and Terminated, only InReview counts as in progress, so w2 alone
        // remains.
        assertEquals(Arrays.asList("w2"), repository.getAllVersionWorkflowIds(new CRSessionTO(), "doc", true));
        assertEquals(Arrays.asList("w1", "w2", "w3"), repository.getAllVersionWorkflowIds(new CRSessionTO(), "doc", false));
    }
}
