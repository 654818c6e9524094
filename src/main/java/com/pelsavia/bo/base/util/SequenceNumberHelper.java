package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.UpdateEngine;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
* 
* A SequenceNumberHelper performs sequence number management when the sequence
* number could conflict with previously assigned values.
* <p>
*
*/
public class SequenceNumberHelper {

  private SequenceNumberDef seqNumDef;
  private UpdateEngine userEnvironment;

  /**
  * Constructs a SequenceNumberHelper
  * 
  * @param snDef SequenceNumberDef that defines this sequence number's scope
  * @param userEnvironment connection to database
  */
  public SequenceNumberHelper(SequenceNumberDef snDef,
                              UpdateEngine userEnvironment) {
    seqNumDef = snDef;
    this.userEnvironment = userEnvironment;
  }

  /**
  * 
  * Process sequence number for one business object.
  * <p>
  * 
  * Adjusts the sequence number if the user actively changed its value.
  * Initializes the sequence number to max + 10 if the scope fields are
  * modified or if called by create.
  * 
  * @param bo BusinessObject with a sequence number
  * @exception PhoenixException thrown if unable to process sequence number
  * 
  */
  public void processSequenceNumber(BusinessObject bo)
                      throws PhoenixException {
    // Without a sequence number definition there is nothing to maintain.
    if (seqNumDef == null) {
      return;
    }
    if (bo == null) {
      return;
    }

    int snFieldId = seqNumDef.getSequenceNumberFieldId();
    if (bo.isFieldChanged(snFieldId)) {
      // An explicit sequence number assignment.
      // Since the user explicitly assigned a sequence number, make room
      // for it.  This is a "move to position x" style operation.
      String seqNum = bo.getString(snFieldId);
      // Integer.parseInt throws NumberFormatException when the stored text is not a whole number.
      int num = seqNum == null ? -1 : Integer.parseInt(seqNum);
      if (num >= 0) {
        makeRoomForSeqNo(bo);
        return;
      }
      
      // Assignment of a negative sequence number is treated as
      // an assignment to null.
      bo.setValue(snFieldId, null);
      // Once the modified flag is cleared, the object is handled like one the user never numbered,
      // so it is only numbered on create or after a scope change.
      bo.clearModifiedField(snFieldId);
    }

    // If the scope fields are modified or we're being called by
    // create, the sequence number is assigned to max + 10.
    if (userEnvironment.getCalledByCreateEngine() || isScopeChanged(bo)) {
      // This is reached only when no non-negative number was assigned explicitly; that path
      // returns early.
      int seqno = selectMaxSeqNo(bo);
      bo.setInt(snFieldId, seqno);
    }
  }

  /**
  * Selects the max sequence number within the scope of the business object.
  */
  private int selectMaxSeqNo(BusinessObject bo)
                      throws PhoenixException {
    try  {
      int seqno = 0;
      String sSql = buildMaxSql(bo);
      ResultSet rs = userEnvironment.executeSelect(sSql);
      if (rs != null) {
        if (rs.next()) {
          // JDBC getInt returns 0 for SQL NULL, so an empty scope yields 0 + 10 = 10 as the first
          // number.
          seqno = rs.getInt(1) + 10;  // Max sequence number plus gap.
        }
      }
      return seqno;
    }
    catch (SQLException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
  }

  /**
  * 
  * Starting with the specified start sequence number, selects the
  * occupied sequence numbers among the next 20.  If a break in the
  * assigned sequence numbers is found within those 20, the rows
  * between the start sequence number and the break are shifted up
  * by one.  If all 20 sequence numbers are occupied, all following
  * sequence numbers starting with the start sequence number are
  * shifted up by 10 to make room for the sequence number stored in
  * the business object.
  * 
  * @param bo BusinessObject with a sequence number
  * @exception PhoenixException thrown if unable to process sequence number
  * 
  */
  private void makeRoomForSeqNo(BusinessObject bo)
                      throws PhoenixException  {
    // If the sequence number does not exist, we don't need to shift
    // to make room.  The sequence number is available for assignment.
    if (!seqNoExists(bo)) {
      return;
    }

    int iSpan = 20;  // Number of sequence numbers to include in gap.
    int iSeqNo = bo.getInt(seqNumDef.getSequenceNumberFieldId());
    // The rows must come back in ascending order for the hole search below. At most iSpan of them
    // come back, so a full count means the whole window is occupied. In that case every row from
    // iSeqNo on moves up by 10 with no upper bound.
    int[] nextSeqNos = selectNextSeqNos(iSeqNo, iSpan, bo);

    // If fewer than 20 of the next sequence numbers are occupied,
    // there's a break; the rows up to the break are shifted by one
    // to free a position for the assigned sequence number.
    if (nextSeqNos.length < iSpan) {
      // Walks the sorted occupied numbers until the first hole. Example: start 30 with rows 30,
      // 31, 32 and 35 gives iEndSeqNo 33, so rows 30..33 move up by one and 30 becomes free. The
      // hole at 33 makes the inclusive upper bound harmless.
      int iEndSeqNo = iSeqNo;
      // Find the position in the returned sequence numbers where there's
      // a break.  That's the end sequence number for the gap.
      for (int i = 0; i < nextSeqNos.length; i++) {
        if (nextSeqNos[i] > iEndSeqNo) {
          break;
        }
        iEndSeqNo++;
      }
      // Use an end sequence number that's the same as the start
      // sequence number plus the size of the gap.
      executeShiftUpdate(iSeqNo, iEndSeqNo, 1, buildScopeWhere(bo));
      return;
    }

    // Shift rows with sequence numbers greater than or equal to the
    // sequence number up by 10 to make room.
    executeShiftUpdate(iSeqNo, -1, 10, buildScopeWhere(bo));
  }

  /**
  * Execute an update to shift the sequence numbers.
  */
  private void executeShiftUpdate(int iSeqNo, int iEndSeqNo,
                      int iShift, String sScopeWhere)
                      throws PhoenixException  {
     String sSql = buildShiftSql(iSeqNo, iEndSeqNo, iShift,
                                 sScopeWhere);
     // The update is only added to the transaction through the update engine; it is not run here.
     userEnvironment.addDMLSQLToTransaction(sSql);
  }

  /**
  * Constructs a Sql statement that increments the sequence number
  * by the shift value.  The Sql includes a "where" clause so only
  * rows within the scope and with sequence numbers within the
  * specified range are updated.
  */
  private String buildShiftSql(int iSeqNo, int iEndSeqNo, int iShift,
                               String sScopeWhere) {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("update ");
    sb.append(boDef.getTableName());
    sb.append(" set ");
    sb.append(sFieldName);
    sb.append(" = ");
    sb.append(sFieldName);
    sb.append(" + ");
    sb.append(iShift);
    sb.append(" where ");
    if (sScopeWhere != null && sScopeWhere.length() > 0) {
      sb.append(sScopeWhere);
      sb.append(" and ");
    }
    sb.append(sFieldName).append(" >= ").append(iSeqNo);
    // An end number below the start, such as -1, leaves the range open-ended, so every row from
    // iSeqNo upward is shifted.
    if (iEndSeqNo >= iSeqNo) {
      sb.append(" and ").append(sFieldName).append(" <= ").append(iEndSeqNo);
    }
    return sb.toString();
  }

  /**
  * Selects the next sequence numbers in the specified range.
  */
  private int[] selectNextSeqNos(int iSeqNo, int iSpan, BusinessObject bo)
                      throws PhoenixException {
    try {
      String sSql = buildNextSeqNosSql(iSeqNo, iSpan, bo);
      PrmRowSet rs = userEnvironment.executeSelect(sSql);
      if (rs == null) {
        return null;
      }
      // The array is sized from the row count before iterating, so it holds exactly the returned
      // numbers in query order.
      int[] nextSeqNos = new int[rs.size()];
      int iIndex = 0;
      while (rs.next()) {
        nextSeqNos[iIndex++] = rs.getInt(1);
      }
      return nextSeqNos;
    }
    catch (SQLException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
  }

  /**
  * Constructs a Sql statement to select the next sequence numbers in
  * the specified range.
  */
  private String buildNextSeqNosSql(int iSeqNo, int iSpan, BusinessObject bo)
                      throws PhoenixException {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("select ");
    sb.append(sFieldName);
    sb.append(" from ");
    sb.append(boDef.getTableName());
    sb.append(" where ");
    String sWhere = buildScopeWhere(bo);
    if (sWhere != null && sWhere.length() > 0) {
      sb.append(sWhere);
      sb.append(" and ");
    }
    sb.append(sFieldName).append(" >= ").append(iSeqNo);
    iSeqNo += iSpan;
    sb.append(" and ").append(sFieldName).append(" < ").append(iSeqNo);
    sb.append(" order by ").append(sFieldName);
    return sb.toString();
  }

  /**
  * Determines if the business object's sequence number exists.
  */
  private boolean seqNoExists(BusinessObject bo)
                      throws PhoenixException {
    try {
      String sSql = buildExistsSql(bo);
      ResultSet rs = userEnvironment.executeSelect(sSql);
      if (rs != null) {
        if (rs.next()) {
          return true;
        }
      }
      return false;
    }
    catch (SQLException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
  }

  /**
  * Constructs a Sql statement that selects the sequence number value
  * if it exists.
  */
  private String buildExistsSql(BusinessObject bo)
                      throws PhoenixException {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("select ");
    sb.append(sFieldName);
    sb.append(" from ");
    sb.append(boDef.getTableName());
    sb.append(" where ");
    String sWhere = buildScopeWhere(bo);
    if (sWhere != null && sWhere.length() > 0) {
      sb.append(sWhere);
      sb.append(" and ");
    }
    sb.append(sFieldName)
      .append(" = ")
      .append(bo.getString(seqNumDef.getSequenceNumberFieldId()));
    return sb.toString();
  }

  /**
  * Constructs a Sql statement to select the max sequence number.
  */
  private String buildMaxSql(BusinessObject bo)
                      throws PhoenixException {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("select max(");
    sb.append(sFieldName);
    sb.append(") from ");
    sb.append(boDef.getTableName());
    String sWhere = buildScopeWhere(bo);
    if (sWhere != null && sWhere.length() > 0) {
      sb.append(" where ");
      sb.append(sWhere);
    }
    return sb.toString();
  }

  /**
  * Construct a Sql where clause phrase for the scope fields.
  * <p>
  * 
  * This phrase will not include the keyword "where".
  * 
  * @return phrase for use in where clause
  * 
  */
  private String buildScopeWhere(BusinessObject bo)
                      throws PhoenixException {
    int[] fieldIds = seqNumDef.getFieldIds();
    // A single field id means the sequence field has no scope fields, so the whole table is one
    // sequence and there is no scope condition.
    if (fieldIds.length <= 1) {
      return null;
    }
    BusinessObjectDef boDef = seqNumDef.getBODef();
    StringBuilder sb = new StringBuilder();

    // If there are scope fields involved, the last specified
    // field is the field whose sequence we want to maintain,
    // the previous fields in the sequence are the scope
    // fields for this sequence number.
    if (fieldIds.length > 1) {
      for (int i = 0; i < fieldIds.length - 1; i++) {
        if (i > 0) {
          sb.append(" and ");
        }
        sb.append(boDef.getPhysicalFieldName(fieldIds[i]));
        Object obj = bo.getObject(fieldIds[i]);
        // SQL "= null" never matches, so a null scope value needs "is null".
        if (obj == null) {
          sb.append(" is null");
        } else {
          sb.append(" = ");
          appendSqlValue(sb, obj);
        }
      }
    }
    return sb.toString();
  }

  /**
  * Appends a scope field value to the Sql as a literal.
  */
  private static void appendSqlValue(StringBuilder sb, Object obj) {
    if (obj instanceof Number || obj instanceof Boolean) {
      sb.append(obj.toString());
    } else {
      // Single quotes are doubled, so it's becomes 'it''s'. Numbers and booleans go in unquoted.
      sb.append('\'').append(obj.toString().replace("'", "''")).append('\'');
    }
  }

  /**
  * Determines if any scope fields are changed.
  */
  private boolean isScopeChanged(BusinessObject bo) {
    int[] fieldIds = seqNumDef.getFieldIds();
    // The last field id is the sequence number itself, so it is not checked as a scope field.
    for (int i = 0; i < fieldIds.length - 1; i++) {
      if (bo.isFieldChanged(fieldIds[i])) {
        return true;
      }
    }
    return false;
  }

  /**
  * 
  * Process sequence number for a list of business objects.  There is
  * no need for the list to be sorted when passed to this method.
  * <p>
  * 
  * Groups the business objects by scope fields.  The business objects
  * are partitioned into those whose sequence number was changed by the
  * user and those that need a sequence number generated.
  * <p>
  * 
  * For those business objects that had a sequence number assigned by the
  * user, room is made among the existing sequence numbers for them.
  * <p>
  * 
  * For those business objects that need a sequence number, we assign
  * these the max sequence number plus 10.
  *
  * @param bos array of business objects
  * @exception PhoenixException thrown if unable to process sequence number
  * 
  */
  public void processSequenceNumber(BusinessObject[] bos)
                      throws PhoenixException {
    if (seqNumDef == null) {
      return;
    }
    if (bos == null || bos.length == 0) {
      return;
    }

    if (bos.length == 1) {
      // A single object takes the per-object path, which shifts rows by one instead of grouping.
      processSequenceNumber(bos[0]);
      return;
    }

    // Grouping the business objects by scope field values
    // so we can process them as a group.  Partition the
    // business objects into the ones that were assigned
    // sequence numbers and those that are are unassigned.
    // For those that are assigned sequence numbers we want
    // to process them as a group since we're trying to
    // preserve the relative order in which the user created
    // them.  Processing them individually can interfere.
    List<SNGroup> alToAdjSNGroups = new ArrayList<SNGroup>();
    List<SNGroup> alToGenSNGroups = new ArrayList<SNGroup>();
    partitionBos(bos, alToAdjSNGroups, alToGenSNGroups);

    // Process the groups of adjusting the sequence numbers.
    if (alToAdjSNGroups.size() > 0) {
      // Adjusted groups are handled first so their max numbers are settled before unnumbered
      // objects are placed after them.
      processGroups(alToAdjSNGroups);
    }

    // Find the max sequence number for each group, and then have
    // the group initialize the business objects in it, i.e.,
    // assign the sequence number.
    if (alToGenSNGroups.size() > 0) {
      loadGeneratedMaxes(alToGenSNGroups, alToAdjSNGroups);
    }
  }

  /**
  * Process the list of groups.
  */
  private void processGroups(List<SNGroup> alSNGroups)
                      throws PhoenixException {
    for (SNGroup snGroup : alSNGroups) {
      processGroup(snGroup);
    }
  }

  /**
  * Process the group.
  * <p>
  * 
  * Process each sequence number.  If the business objects in the
  * group don't conflict with the existing sequence numbers, assign
  * their sequence numbers.  If they conflict, start moving the
  * existing sequence numbers forward and assign the new ones in
  * the new opening created.
  */
  private void processGroup(SNGroup snGroup)
                      throws PhoenixException {
    int iFieldId = seqNumDef.getSequenceNumberFieldId();
    Map<Integer, List<BusinessObject>> hmSeqNoBOs = snGroup.getSeqNoBos();
    int iCount = hmSeqNoBOs.size();

    // Find the sequence numbers for the business objects stored
    // in this group.
    Integer[] seqNos = new Integer[iCount];
    int[] boCounts = new int[iCount];
    fillSeqNoArrays(hmSeqNoBOs, seqNos, boCounts);

    // Select the sequence numbers that might conflict when
    // we find where to assign the business objects.
    boolean[] bConflicts = new boolean[iCount];
    markConflicts(snGroup, seqNos, boCounts, bConflicts);

    int iUnresolvedIndex = -1;
    // Group the business objects.
    for (int i = 0; i < seqNos.length; i++) {
      List<BusinessObject> alBOs = hmSeqNoBOs.get(seqNos[i]);
      int iSeqNo = seqNos[i];
      // If the business objects fit without conflict with
      // the existing group of sequence numbers, assign the
      // sequence numbers.
      if (!bConflicts[i]) {
        // The block fits as requested: duplicates of the same number take consecutive values, for
        // example 40, 41, 42.
        assignSeqNos(alBOs, iFieldId, iSeqNo, 1);
        continue;
      }

      // Try to fit the business objects around the existing group
      // of sequence numbers.
      int iNextSeqNo = i == seqNos.length - 1 ? -1 : seqNos[i + 1];
      // -1 marks the last block, which has no following requested number to bound it.
      if (!tryFitGroup(snGroup, iSeqNo, boCounts[i], iNextSeqNo,
                       alBOs, iFieldId)) {
        iUnresolvedIndex = i;
        break;
      }
    }

    if (iUnresolvedIndex < 0) {
      return;
    }

    // Process the remaining business objects as a group.
    // Open a region for them and assign their sequence numbers.
    int iShift = 10;
    int iStartSeqNo = seqNos[iUnresolvedIndex];
    int iEndSeqNo = iStartSeqNo;
    // From the first block that failed onward, the requested numbers are dropped and objects are
    // laid out 10 apart in ascending order. Example: blocks at 50 (2 objects) and 60 (1 object)
    // become 50, 60 and 70. iEndSeqNo ends at 80, so existing rows at or above 50 are shifted up
    // by 30.
    for (int i = iUnresolvedIndex; i < seqNos.length; i++) {
      List<BusinessObject> alBOs = hmSeqNoBOs.get(seqNos[i]);
      // Leaves a gap between the business objects.
      assignSeqNos(alBOs, iFieldId, iEndSeqNo, iShift);
      iEndSeqNo += (boCounts[i] * iShift);
    }

    // Shift the following sequence numbers.
    executeShiftUpdate(iStartSeqNo, -1, iEndSeqNo - iStartSeqNo,
                       buildGroupScopeWhere(snGroup));
  }

  /**
  * Tries to fit the business objects around the existing
  * sequence numbers.
  *
  * @return true if all business objects in group were assigned
  *              a block of sequence numbers, false if fitting
  *              the business objects into the block of sequence
  *              numbers was aborted.
  */
  private boolean tryFitGroup(SNGroup snGroup,
                              int iSeqNo,
                              int iCount,
                              int iNextSeqNo,
                              List<BusinessObject> alBOs,
                              int iFieldId)
                      throws PhoenixException {
    // Check if the business objects would overlap the next
    // sequence number of the group.
    if (iNextSeqNo >= 0 && iSeqNo + iCount > iNextSeqNo) {
      // When the block would run into the next requested number, nothing is fitted and the caller
      // gives up on this and all later blocks.
      return false;
    }

    // Process the block of conflicting sequence numbers.
    if (iNextSeqNo < 0) {
      // Checking beyond the block of conflicting sequenced numbers.
      iNextSeqNo = iSeqNo + iCount + (iCount * 10);
    }
    // For the last block, the window checked runs from iSeqNo up to iSeqNo + iCount + 10 * iCount.
    // For example, 2 objects at 40 check the window [40, 62).
    int[] nextSeqNos = selectGroupNextSeqNos(snGroup, iSeqNo, iNextSeqNo);
    // If the business objects plus the shifted existing sequence numbers
    // would overlap the next sequence number, we're unable to hold the
    // business objects at the current sequence number.
    if (iSeqNo + iCount + nextSeqNos.length > iNextSeqNo) {
      // Example: 2 objects at 40, a next requested number of 50 and existing rows 40, 41 and 43
      // give 40 + 2 + 3 = 45, which is at most 50, so the block fits. Otherwise the block and
      // every later block fall back to the spread layout in processGroup.
      return false;
    }

    // Assign the new business objects' sequence numbers, and move the
    // following conflicting sequence numbers to make room for them.
    assignSeqNos(alBOs, iFieldId, iSeqNo, 1);
    // nextSeqNos is never empty here. A block only gets this far when markConflicts flagged it for
    // an existing row in [iSeqNo, iSeqNo + iCount), and that range lies inside the range just
    // selected.
    shiftGroupSeqNos(snGroup, nextSeqNos, iSeqNo + iCount);
    return true;
  }

  /**
  * Moves the sequence numbers to make some room.  Moves the sequence
  * numbers starting with the specified start sequence number.
  */
  private void shiftGroupSeqNos(SNGroup snGroup,
                                int[] seqNos,
                                int iStart)
                      throws PhoenixException {
    String sScopeWhere = buildGroupScopeWhere(snGroup);
    // Start of current sequence numbers that can be updated using
    // the same shift amount.
    int iStartPos = 0;
    // Difference between the start sequence number and the first
    // sequence number in this block of shiftable sequence numbers.
    int iCurrShift = iStart - seqNos[0];
    // Shift until there is no overlap.
    int iSeqNo = iStart + 1;
    // Worked example: with existing rows 40, 41 and 43 and iStart 42, rows 40 and 41 need +2 and
    // row 43 needs +1. Runs of rows that need the same shift go out as one ranged update. A shift
    // of zero or less means the rest of the rows already sit past the new numbers, so the walk
    // stops.
    for (int i = 1; i < seqNos.length; i++) {
      int iShift = iSeqNo - seqNos[i];
      if (iShift != iCurrShift) {
        // The shift amount changed, so update the block collected so far.
        executeShiftUpdate(seqNos[iStartPos],
                           seqNos[i - 1],
                           iCurrShift,
                           sScopeWhere);
        iCurrShift = iShift;
        iStartPos = i;
      }
      if (iShift <= 0) {
        // The remaining sequence numbers don't overlap, so we're done.
        return;
      }

      iSeqNo++;
    }

    // Flushes the last run collected, which the loop only writes out when the shift amount
    // changes.
    executeShiftUpdate(seqNos[iStartPos],
                       seqNos[seqNos.length - 1],
                       iCurrShift,
                       sScopeWhere);
  }

  /**
  * Selects the next group sequence numbers in the specified range.
  */
  private int[] selectGroupNextSeqNos(SNGroup snGroup, int iSeqNo, int iNextSeqNo)
                      throws PhoenixException {
    try {
      String sSql = buildGroupNextSeqNosSql(snGroup, iSeqNo, iNextSeqNo);
      PrmRowSet rs = userEnvironment.executeSelect(sSql);
      if (rs == null) {
        return null;
      }
      int[] nextSeqNos = new int[rs.size()];
      int iIndex = 0;
      while (rs.next()) {
        nextSeqNos[iIndex++] = rs.getInt(1);
      }
      return nextSeqNos;
    }
    catch (SQLException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
  }

  /**
  * Constructs a Sql statement to select the next sequence
  * numbers that are in the specified range.
  */
  private String buildGroupNextSeqNosSql(SNGroup snGroup, int iSeqNo, int iNextSeqNo) {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("select ");
    sb.append(sFieldName);
    sb.append(" from ");
    sb.append(boDef.getTableName());
    sb.append(" where ");
    String sWhere = buildGroupScopeWhere(snGroup);
    if (sWhere != null && sWhere.length() > 0) {
      sb.append(sWhere);
      sb.append(" and ");
    }
    sb.append(sFieldName).append(" >= ").append(iSeqNo);
    sb.append(" and ").append(sFieldName).append(" < ").append(iNextSeqNo);
    sb.append(" order by ").append(sFieldName);
    return sb.toString();
  }

  /**
  * Assigns the sequence numbers to the business objects.  The sequence
  * numbers start at the specified sequence number and increment by
  * the specified shift amount.
  */
  private void assignSeqNos(List<BusinessObject> alBOs, int iFieldId,
                            int iSeqNo, int iShift)
                      throws PhoenixException {
    for (BusinessObject bo : alBOs) {
      bo.setInt(iFieldId, iSeqNo);
      iSeqNo += iShift;
    }
  }

  /**
  * Select from the existing group's sequence numbers the ones that
  * conflict with the new sequence numbers that the business objects
  * in the group would like to have.
  * <p>
  * 
  * The business object sequence numbers are marked with an entry in
  * the corresponding position in the boolean array.
  *
  */
  private void markConflicts(SNGroup snGroup, Integer[] seqNos,
                             int[] boCounts, boolean[] bConflicts)
                      throws PhoenixException {
    try {
      for (int i = 0; i < bConflicts.length; i++) {
        bConflicts[i] = false;
        if (i < bConflicts.length - 1) {
          // If this sequence number would overlap the next sequence number,
          // there's a conflict.
          if (seqNos[i] + boCounts[i] > seqNos[i + 1]) {
            bConflicts[i] = true;
          }
        }
      }

      String sSql = buildConflictSql(snGroup, seqNos, boCounts);
      ResultSet rs = userEnvironment.executeSelect(sSql);

      if (rs != null) {
        while (rs.next()) {
          // Get the sequence number with the conflict.
          int iSeqNo = rs.getInt(1);

          // Locate the sequence number entry for this sequence number.
          for (int i = 0; i < bConflicts.length; i++) {
            int iCurrSeqNo = seqNos[i];
            // Both the rows (ordered by the query) and seqNos are ascending. A row below this
            // block's start lies below every later block too, so the search can stop.
            if (iSeqNo < iCurrSeqNo) {
              break;
            }
            if (iSeqNo < iCurrSeqNo + boCounts[i]) {
              bConflicts[i] = true;
              break;
            }
          }
        }
      }
    }
    catch (SQLException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
  }

  /**
  * Construct a Sql statement to find the sequence number conflicts.
  */
  private String buildConflictSql(SNGroup snGroup, Integer[] seqNos,
                                  int[] boCounts) {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("select ");
    sb.append(sFieldName);
    sb.append(" from ");
    sb.append(boDef.getTableName());
    sb.append(" where ");
    String sWhere = buildGroupScopeWhere(snGroup);
    if (sWhere != null && sWhere.length() > 0) {
      sb.append(sWhere);
      sb.append(" and ");
    }
    sb.append('(');
    for (int i = 0; i < seqNos.length; i++) {
      if (i > 0) {
        sb.append(" or (");
      } else {
        sb.append('(');
      }
      // A single object needs only an equality test. Larger blocks test the half-open range the
      // block would cover.
      if (boCounts[i] == 1) {
        sb.append(sFieldName).append(" = ").append(seqNos[i].toString());
      } else {
        sb.append(sFieldName).append(" >= ").append(seqNos[i].toString());
        sb.append(" and ").append(sFieldName)
          .append(" < ").append(seqNos[i] + boCounts[i]);
      }
      sb.append(')');
    }
    sb.append(')');
    sb.append(" order by ").append(sFieldName);
    return sb.toString();
  }

  /**
  * Constructs a where clause phrase for the scope fields for a
  * group of business objects.  This phrase will not include the
  * keyword "where".
  */
  private String buildGroupScopeWhere(SNGroup snGroup) {
    int[] fieldIds = seqNumDef.getFieldIds();
    if (fieldIds.length <= 1) {
      return null;
    }

    BusinessObjectDef boDef = seqNumDef.getBODef();
    StringBuilder sb = new StringBuilder();
    // Value stored for sequence number scope fields that are
    // shared by the business objects in the group.
    Object[] scopeValues = snGroup.getScopeValues();
    sb.append('(');
    // If there are scope fields involved, the last specified
    // field is the field whose sequence we want to maintain,
    // the previous fields in the sequence are the scope
    // fields for this sequence number.
    for (int i = 0; i < fieldIds.length - 1; i++) {
      if (i > 0) {
        sb.append(" and ");
      }
      sb.append(boDef.getPhysicalFieldName(fieldIds[i]));
      if (scopeValues[i] == null) {
        sb.append(" is null");
      } else {
        sb.append(" = ");
        appendSqlValue(sb, scopeValues[i]);
      }
    }
    sb.append(')');
    return sb.toString();
  }

  /**
  * Fill the sequence number and business object count arrays so we can process
  * the group by sequence number.  The seqNos array is ordered from lowest to
  * highest sequence number.
  */
  private void fillSeqNoArrays(Map<Integer, List<BusinessObject>> hmSeqNoBOs,
                               Integer[] seqNos, int[] boCounts) {
    // The TreeSet sorts the keys ascending. markConflicts and processGroup both rely on seqNos
    // being in ascending order.
    SortedSet<Integer> ts = new TreeSet<Integer>(hmSeqNoBOs.keySet());
    int iIndex = 0;
    for (Iterator<Integer> iter = ts.iterator(); iter.hasNext(); ) {
      Integer obj = iter.next();
      seqNos[iIndex] = obj;
      List<BusinessObject> al = hmSeqNoBOs.get(obj);
      boCounts[iIndex] = al.size();
      iIndex++;
    }
  }

  /**
  * 
  * Loads the max sequence number for each of the unassigned business
  * object groups.  If an assigned business object group exists that also
  * has the same scope fields, its max sequence number is taken into
  * account, so unassigned business objects are stored after the max.
  *
  * @param alToGenSNGroups business objects that need sequence numbers assigned.
  * @param alToAdjSNGroups business objects that have had sequence numbers
  *        actively assigned to them by the user.
  */
  private void loadGeneratedMaxes(List<SNGroup> alToGenSNGroups,
                                  List<SNGroup> alToAdjSNGroups)
                      throws PhoenixException {
    try {
      String sSql = buildMaxGroupSql(alToGenSNGroups);
      PrmRowSet rs = userEnvironment.executeSelect(sSql);
      if (rs != null) {
        int iScopeFieldNum = seqNumDef.getScopeFieldNumber();
        SNGroup snGroup;
        Object[] scopeValues = new Object[iScopeFieldNum];
        while (rs.next()) {
          // Matching against the groups is positional. The columns from getScopeFields must
          // therefore come in the same order as the scope entries of getFieldIds.
          for (int i = 0; i < iScopeFieldNum; i++) {
            scopeValues[i] = rs.getObject(i + 1);
          }
          snGroup = findGroup(alToGenSNGroups, scopeValues);
          if (snGroup != null) {
            // The max column follows the scope columns. Rows for scopes that no generating group
            // holds are ignored.
            snGroup.setMaxSeqNo(rs.getInt(iScopeFieldNum + 1));
          }
        }
      }

      // Find the max sequence number for each group, and then have
      // the group initialize the business objects in it.
      SNGroup toAdjGroup;
      for (SNGroup snGroup : alToGenSNGroups) {
        // If there's assigned business objects in the group, find
        // the max sequence number for them.
        toAdjGroup = findGroup(alToAdjSNGroups, snGroup.getScopeValues());
        if (toAdjGroup != null) {
          // Generated numbers go after any numbers the user assigned in the same scope, including
          // the extra numbers taken by duplicates.
          snGroup.raiseMaxSeqNo(toAdjGroup.getMaxSeqNo());
        }

        snGroup.assignUnnumbered();
      }
    }
    catch (SQLException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException ioe) {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
  }

  /**
  * Find the group with the specified scope field values.
  */
  private SNGroup findGroup(List<SNGroup> alSNGroups, Object[] scopeValues) {
    for (SNGroup snGroup : alSNGroups) {
      if (snGroup.matchesScopeValues(scopeValues)) {
        return snGroup;
      }
    }
    return null;
  }

  /**
  * Construct a Sql statement to find max sequence number for groups.
  */
  private String buildMaxGroupSql(List<SNGroup> alToGenSNGroups) {
    BusinessObjectDef boDef = seqNumDef.getBODef();
    int[] fieldIds = seqNumDef.getFieldIds();
    String sFieldName = boDef.getPhysicalFieldName(
                               seqNumDef.getSequenceNumberFieldId());
    StringBuilder sb = new StringBuilder();
    sb.append("select ");
    sb.append(seqNumDef.getScopeFields());
    // The comma is only needed when scope columns precede the max. Without scope fields there is
    // no group by and a single max row comes back.
    if (fieldIds.length > 1) {
      sb.append(',');
    }
    sb.append("max(");
    sb.append(sFieldName);
    sb.append(") from ");
    sb.append(boDef.getTableName());
    String sWhere = buildGroupsWhere(alToGenSNGroups);
    if (sWhere != null && sWhere.length() > 0) {
      sb.append(" where ");
      sb.append(sWhere);
    }
    if (fieldIds.length > 1) {
      sb.append(" group by ");
      sb.append(seqNumDef.getScopeFields());
    }
    return sb.toString();
  }

  /**
  * Constructs a where clause phrase for a list of groups' scope fields.
  * This phrase will NOT include the keyword "where".
  */
  private String buildGroupsWhere(List<SNGroup> alToGenSNGroups) {
    int[] fieldIds = seqNumDef.getFieldIds();
    if (fieldIds.length <= 1) {
      return null;
    }

    BusinessObjectDef boDef = seqNumDef.getBODef();
    StringBuilder sb = new StringBuilder();
    sb.append('(');
    // If there are scope fields involved, the last specified
    // field is the field whose sequence we want to maintain,
    // the previous fields in the sequence are the scope
    // fields for this sequence number.
    SNGroup snGroup;
    Object[] scopeValues;
    for (int iIndex = 0; iIndex < alToGenSNGroups.size(); iIndex++) {
      snGroup = alToGenSNGroups.get(iIndex);
      scopeValues = snGroup.getScopeValues();
      if (iIndex > 0) {
        sb.append(" or (");
      } else {
        sb.append('(');
      }
      for (int i = 0; i < fieldIds.length - 1; i++) {
        if (i > 0) {
          sb.append(" and ");
        }
        sb.append(boDef.getPhysicalFieldName(fieldIds[i]));
        if (scopeValues[i] == null) {
          sb.append(" is null");
        } else {
          sb.append(" = ");
          appendSqlValue(sb, scopeValues[i]);
        }
      }
      sb.append(')');
    }
    sb.append(')');
    return sb.toString();
  }

  /**
  * Constructs SNGroup's for each set of business objects with the same
  * scope fields.  The first list is for business objects whose sequence
  * number the user has changed.  The second list is for business objects
  * that need a sequence number generated.
  * <p>
  * 
  * The lists grow as new sets of business objects with common scope
  * fields are encountered.
  *
  */
  private void partitionBos(BusinessObject[] bos,
                            List<SNGroup> alToAdjSNGroups,
                            List<SNGroup> alToGenSNGroups)
                      throws PhoenixException {
    for (int i = 0; i < bos.length; i++) {
      int iSnFieldId = seqNumDef.getSequenceNumberFieldId();
      // The null check runs before getInt, so an explicit null is never read as a number.
      if (bos[i].isFieldChanged(iSnFieldId)
          && bos[i].getString(iSnFieldId) != null
          && bos[i].getInt(iSnFieldId) >= 0) {
        // User actively assigned a sequence number.
        addToGroup(bos[i], alToAdjSNGroups);
      } else {
        if (bos[i].isFieldChanged(iSnFieldId)) {
          // Assignment of a negative sequence number is treated as
          // an assignment to null.
          bos[i].setValue(iSnFieldId, null);
          // The field is cleared from the changed set so the null is not treated as a user
          // assignment later.
          bos[i].clearModifiedField(iSnFieldId);
        }
        // The business object needs a sequence number generated.
        if (userEnvironment.getCalledByCreateEngine()
            || isScopeChanged(bos[i])) {
          // Set the sequence number to an invalid sequence number so the
          // group treats it as unnumbered.
          bos[i].setInt(seqNumDef.getSequenceNumberFieldId(), -1);
          // The -1 routes the object into the group's unnumbered list in addBusinessObject.
          // Objects that were not created and kept their scope join no group and keep their
          // number.
          addToGroup(bos[i], alToGenSNGroups);
        }
      }
    }
  }

  /**
  * Adds the business object to the appropriate group, new or
  * existing.
  */
  private void addToGroup(BusinessObject bo, List<SNGroup> alSNGroups)
                      throws PhoenixException {
    // Try to find an existing group with the same scope fields.
    for (SNGroup snGroup : alSNGroups) {
      if (snGroup.matchesScope(bo)) {
        // Groups are searched linearly, and the first group with equal scope values takes the
        // object.
        snGroup.addBusinessObject(bo);

        return;
      }
    }

    // This is a new set of scope fields.  Create a new group.
    SNGroup snGroup = new SNGroup(seqNumDef, bo);
    alSNGroups.add(snGroup);
  }

  /**
  * This inner class is used to group business objects having
  * the same scope field values.
  * <p>
  * 
  * <b>NOTE:</b> Don't modify this class without looking at how it's
  * used in SequenceNumberHelper to ensure the changes are compatible
  * with how they expect the class to work.
  * <p>
  * 
  * Note: Not scalable to large number of groups, since we do a linear
  * search through the groups.
  *
  */
  private static class SNGroup {
    SequenceNumberDef seqNumDef;
    // Scope field values used to group the business objects.
    Object[] scopeValues;
    // Map of existing business objects' sequence numbers to business objects.
    Map<Integer, List<BusinessObject>> seqNoBos;
    // List of business objects with a negative sequence number.
    List<BusinessObject> unnumberedBos;
    // Max sequence number for business objects in group.
    int maxSeqNo = -10;

    /**
    * Constructs an SNGroup with its seed business object.
    */
    public SNGroup(SequenceNumberDef snDef, BusinessObject bo)
                      throws PhoenixException {
      seqNumDef = snDef;
      seqNoBos = new HashMap<Integer, List<BusinessObject>>();
      int[] fieldIds = snDef.getFieldIds();
      // One value is stored per scope field, which is every field id except the last, the sequence
      // number.
      scopeValues = new Object[fieldIds.length - 1];
      for (int i = 0; i < fieldIds.length - 1; i++) {
        scopeValues[i] = bo.getObject(fieldIds[i]);
      }
      addBusinessObject(bo);
    }

    /**
    * Determines if the group matches the business object's scope field values.
    */
    boolean matchesScope(BusinessObject bo)
                   throws PhoenixException {
      int[] fieldIds = seqNumDef.getFieldIds();
      for (int i = 0; i < fieldIds.length - 1; i++) {
        Object obj = bo.getObject(fieldIds[i]);
        if (obj == null && scopeValues[i] != null) {
          return false;
        }
        // Null only matches null; otherwise the match is decided by equals on the business
        // object's value.
        if (obj != null && !obj.equals(scopeValues[i])) {
          return false;
        }
      }
      return true;
    }

    /**
    * Determines if the group matches the scope field values.
    */
    boolean matchesScopeValues(Object[] scpValues) {
      int[] fieldIds = seqNumDef.getFieldIds();
      for (int i = 0; i < fieldIds.length - 1; i++) {
        Object obj = scpValues[i];
        if (obj == null && scopeValues[i] != null) {
          return false;
        }
        if (obj != null && !obj.equals(scopeValues[i])) {
          return false;
        }
      }
      return true;
    }

    /**
    * Add business object to the group, updating the group's max sequence number.
    */
    final void addBusinessObject(BusinessObject bo)
                     throws PhoenixException {
      int iSeqNo = bo.getInt(seqNumDef.getSequenceNumberFieldId());
      if (iSeqNo < 0) {
        if (unnumberedBos == null) {
          unnumberedBos = new ArrayList<BusinessObject>();
        }
        unnumberedBos.add(bo);
        return;
      }

      // Business object has an actively assigned sequence number.
      // Group them as best we can in case we have to open a hole
      // for them later on.
      Integer seqNo = iSeqNo;
      List<BusinessObject> alBOs = seqNoBos.get(seqNo);
      if (alBOs == null) {
        alBOs = new ArrayList<BusinessObject>();
        seqNoBos.put(seqNo, alBOs);
      }

      // Accounts for business objects with the same sequence numbers.
      // We will use the following sequence numbers.
      iSeqNo += alBOs.size();
      // Each duplicate of a requested number is counted as taking the next number. Example: two
      // objects at 40 raise maxSeqNo to 41, not 40.
      alBOs.add(bo);
      if (iSeqNo > maxSeqNo) {
        maxSeqNo = iSeqNo;
      }
    }

    /**
    * Assigns sequence numbers to unassigned business objects.  The sequence
    * numbers start at maxSeqNo + 10 and increment by 10.
    */
    void assignUnnumbered()
             throws PhoenixException {
      if (unnumberedBos == null) {
        return;
      }
      // When no database max was loaded and nothing raised it, maxSeqNo is still its initial -10,
      // so the first generated number is 0.
      int iSeqNo = maxSeqNo + 10;
      int iFieldId = seqNumDef.getSequenceNumberFieldId();
      for (BusinessObject bo : unnumberedBos) {
        bo.setInt(iFieldId, iSeqNo);
        iSeqNo += 10;
      }
    }

    /**
    * Accesses the max sequence number for the business objects in the
    * group.
    */
    int getMaxSeqNo() {
      return maxSeqNo;
    }

    /**
    * Sets the max sequence number for the business objects in the
    * group.
    */
    void setMaxSeqNo(int iMaxSeqNo) {
      maxSeqNo = iMaxSeqNo;
    }

    /**
    * Updates the max sequence number with the specified sequence number
    * if it is greater.
    */
    void raiseMaxSeqNo(int iSeqNo) {
      if (iSeqNo > maxSeqNo) {
        maxSeqNo = iSeqNo;
      }
    }

    /**
    * Accesses the scope fields' values for the group.
    */
    Object[] getScopeValues() {
      return scopeValues;
    }

    /**
    * Access the sequence number Map.
    */
    Map<Integer, List<BusinessObject>> getSeqNoBos() {
      return seqNoBos;
    }
  }

}
