/*
 * Reads a single document into a detail record, writes a batch of edited detail records back to
 * their documents, and lists a user's task documents as summary records. Document and
 * task-document lookups go through the two injected DAOs. Read methods run in read-only
 * transactions. The batch update runs all its saves in one transaction. Ids of 0 and -99 mean "no
 * document" in both directions.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.datarec.DrDocumentDetail;
import com.pelsavia.pr.common.datarec.DrDocumentSummary;
import com.pelsavia.pr.dao.DocumentDao;
import com.pelsavia.pr.dao.TaskDocumentDao;
import com.pelsavia.pr.model.Document;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.TaskDocument;
import com.pelsavia.pr.services.DocumentService;
import com.pelsavia.pr.utils.NumericNullConversions;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

public class DocumentServiceImpl
  implements DocumentService
{
  private DocumentDao documentDao;
  private TaskDocumentDao taskDocumentDao;

  public DocumentServiceImpl()
  {
  }

  @Resource
  public void setDocumentDao(DocumentDao documentDao)
  {
    this.documentDao = documentDao;
  }

  @Resource
  public void setTaskDocumentDao(TaskDocumentDao taskDocumentDao)
  {
    this.taskDocumentDao = taskDocumentDao;
  }

  @Transactional(readOnly=true)
  public DrDocumentDetail getDocumentDetail(int docId)
  {
    // The record is created before the id check, so an invalid id yields an empty detail record
    // instead of null.
    DrDocumentDetail drDocDet = new DrDocumentDetail();
    // With docId 0 or -99, isValidId returns false and none of the fields below are filled.
    if (isValidId(docId))
    {
      Document doc = (Document) documentDao.get(docId);
      drDocDet.setDocId(docId);
      drDocDet.setSeqNum(doc.getDocumentSeqNumber());
      drDocDet.setDocDate(doc.getDocumentDate());
      drDocDet.setDelivFlag(doc.getDelivFlag());
      drDocDet.setVersionName(doc.getVersionName());
      drDocDet.setAuthorName(doc.getAuthorName());
      drDocDet.setDocContent(doc.getDocumentContent());
      // The entity keeps the status as a nullable Integer, while the record holds a plain int.
      drDocDet.setDocStatusId(NumericNullConversions.integerToInt( doc.getDocumentStatusId()) );
      drDocDet.setPublicLoc(doc.getPublicLoc());
      drDocDet.setDocMgmtType(doc.getDocumentManagementType().dbValue());
    }
    return drDocDet;
  }

  @Transactional
  public void applyDocumentStatus(Vector docStatusUpdates)
  {
    Enumeration en = docStatusUpdates.elements();
    for (;en.hasMoreElements();)
    {  
      // Each element must be a DrDocumentDetail; any other type fails the cast.
      DrDocumentDetail drDocDet = (DrDocumentDetail)en.nextElement();
      // This returns rather than skips, so a null or -99 entry ends the whole batch and any
      // entries after it are not applied.
      if (drDocDet == null || drDocDet.getDocId() == -99)
        return;
      Document doc = (Document) documentDao.get(drDocDet.getDocId());
      // Status 0 or -99 means "none" and clears the stored status. For example, 3 is saved as 3,
      // while 0 and -99 are both saved as null.
      if (drDocDet.getDocStatusId() != 0 && 
          drDocDet.getDocStatusId() != -99) // none 
        doc.setDocumentStatusId(drDocDet.getDocStatusId());
      else
        doc.setDocumentStatusId(null);
      doc.setDocumentDate(drDocDet.getDocDate());
      doc.setPublicLoc(drDocDet.getPublicLoc());
      doc.setVersionName(drDocDet.getVersionName());
      doc.setAuthorName(drDocDet.getAuthorName());
      // Only status, date, public location, version name and author name are copied back; content,
      // flags and sequence number stay as loaded.
      documentDao.save(doc);
    }
  }

  @Transactional(readOnly=true)
  public List getDocumentSummary(int userId)
  {
    List list = new ArrayList();
    // Each element returned by the DAO is cast to TaskDocument, a link row that pairs a task with
    // a document.
    Iterator it = taskDocumentDao.getDocumentSummary(userId).iterator();
    for (;it.hasNext();)
    {
      TaskDocument td = (TaskDocument)it.next();
      Task tk = td.getTask();
      Document doc = td.getDocument();

      DrDocumentSummary dsd = new DrDocumentSummary();
      // A link with no task leaves the summary's task id at its default value.
      if (tk != null)
        dsd.setTaskId(tk.getTaskId());
      dsd.setDocId(doc.getDocumentId());
      dsd.setDocStatusId(NumericNullConversions.integerToInt(doc.getDocumentStatusId()));
      dsd.setWpFlag(td.getWpFlag());
      dsd.setDocShortName(doc.getDocumentShortName());
      dsd.setDocName(doc.getDocumentName());
      list.add(dsd);
    }
    return list;
  }

  private static DrDocumentSummary toDocumentSummary(TaskDocument td) 
  {
    Task tk = td.getTask();
    Document doc = td.getDocument();
    DrDocumentSummary dsd = new DrDocumentSummary();
    if (tk != null)
      dsd.setTaskId(tk.getTaskId());
    dsd.setDocId(doc.getDocumentId());
    dsd.setDocStatusId(NumericNullConversions.integerToInt(doc.getDocumentStatusId()));
    dsd.setWpFlag(td.getWpFlag());
    dsd.setDocShortName(doc.getDocumentShortName());
    dsd.setDocName(doc.getDocumentName());
    return dsd;
  }

  //////////////////////////////////////////////////////////////////////////////
  //:  Implementation
  //////////////////////////////////////////////////////////////////////////////

  private static boolean isValidId(int val)
  {
    // Both -99 and 0 are sentinels for "no id"; every other int, negatives included, counts as
    // valid.
    if (val == -99)
      return false;
    if (val == 0)
      return false;
    return true;
  }

}
