/*
 * Declares document lookups by id, a summary list or a detail record, plus batch status updates;
 * unlike most sibling services it does not extend Service.
 */
package com.pelsavia.pr.services;

import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.datarec.DrDocumentDetail;

import java.util.List;
import java.util.Vector;

public interface DocumentService {

  public List getDocumentSummary(int docmId);

  public void applyDocumentStatus(Vector docStatusRequests);

  public DrDocumentDetail getDocumentDetail(int docmId) throws DataSourceException;

}
