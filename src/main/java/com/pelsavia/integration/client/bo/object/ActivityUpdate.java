package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityUpdateDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityUpdateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ActivityUpdate extends BusinessObject
{


  /**
   * <p>
   * Gets the value of field <b>ChangeSetObjectId</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>ChangeSetObjectId</b>.
   *
   * @throws BusinessObjectException
   */
  public ObjectId getChangeSetObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(0);
  }

  /**
   * <p>
   * Sets the value of field <b>ChangeSetObjectId</b>.  Field must be provided when using {@link #create() create}.
   * </p>
   *
   * @param inChangeSetObjectId New value.
   *
   * @throws BusinessObjectException
   */
  public void setChangeSetObjectId(ObjectId inChangeSetObjectId)
    throws BusinessObjectException
  {
    // Required by create, so null is rejected here rather than failing later at create time.
    if (inChangeSetObjectId == null)
    {
      throw new InvalidValueException("Field \"ChangeSetObjectId\" in ActivityUpdate may not be set to null.");
    }

    setObjectIdField(0, inChangeSetObjectId);
  }

  /**
   * <p>
   * Gets the value of field <b>ActivityObjectId</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * An activity object ID that identifies the activity which is associated
   * with this activity update.
   * </p>
   *
   * @return Value of field <b>ActivityObjectId</b>.
   *
   * @throws BusinessObjectException
   */
  public ObjectId getActivityObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  /**
   * <p>
   * Sets the value of field <b>ActivityObjectId</b>.  Field must be provided when using {@link #create() create}.
   * </p>
   * <p>
   * An activity object ID that identifies the activity which is associated
   * with this activity update.
   * </p>
   *
   * @param inActivityObjectId New value.
   *
   * @throws BusinessObjectException
   */
  public void setActivityObjectId(ObjectId inActivityObjectId)
    throws BusinessObjectException
  {
    // Required by create, so null is rejected here before the value is stored in slot 1.
    if (inActivityObjectId == null)
    {
      throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityUpdate may not be set to null.");
    }

    setObjectIdField(1, inActivityObjectId);
  }

  /**
   * <p>
   * Gets the value of field <b>ProjectObjectId</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * A project object ID that identifies the project which is associated
   * with this activity update.
   * </p>
   *
   * @return Value of field <b>ProjectObjectId</b>.
   *
   * @throws BusinessObjectException
   */
  public ObjectId getProjectObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  /**
   * <p>
   * Gets the value of field <b>Date</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * The date of this update.
   * </p>
   *
   * @return Value of field <b>Date</b>.
   *
   * @throws BusinessObjectException
   */
  public Date getDate()
    throws BusinessObjectException
  {
    return getDate2(4);
  }

  /**
   * <p>
   * Gets the value of field <b>Status</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * The status of this activity update.
   * </p>
   *
   * @return Value of field <b>Status</b>.
   *
   * @throws BusinessObjectException
   */
  public ApprovalStatus getStatus()
    throws BusinessObjectException
  {
    String sType = getFieldStringValue(5);

    ApprovalStatus out = ApprovalStatus.getApprovalStatus(sType);

    // Both a null lookup result and the NULL constant are mapped to PENDING, so callers never
    // receive null or NULL from this getter even when the stored string is missing or
    // unrecognized.
    if (out == null || out.equals(ApprovalStatus.NULL))
    {
      // A missing value is reported as the default status.
      out = ApprovalStatus.getApprovalStatus("PENDING");
    }

    return out;
  }

  /**
   * <p>
   * Sets the value of field <b>Status</b>.
   * </p>
   * <p>
   * The status of this activity update.
   * </p>
   *
   * @param inStatus New value.
   *
   * @throws BusinessObjectException
   */
  public void setStatus(ApprovalStatus inStatus)
    throws BusinessObjectException
  {
    // The NULL constant is rejected alongside a Java null, so the stored status string is always
    // one that getStatus maps back to a real value.
    if (inStatus == null || inStatus == ApprovalStatus.NULL)
    {
      throw new InvalidValueException("Field \"Status\" in ActivityUpdate may not be set to null.");
    }

    // The enum is stored by its string value in slot 5; getStatus reads the same slot as a string
    // and converts it back through getApprovalStatus.
    setStringField(5, inStatus.getValue());
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideRemainingDuration</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideRemainingDuration</b>.
   *
   * @throws BusinessObjectException
   */
  public Duration getOverrideRemainingDuration()
    throws BusinessObjectException
  {
    return getDuration(6);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideRemainingDuration</b>.
   * </p>
   *
   * @param inOverrideRemainingDuration New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideRemainingDuration(Duration inOverrideRemainingDuration)
    throws BusinessObjectException
  {
    // Null is allowed and clears the override; only a non-null value is range checked, and zero is
    // accepted.
    if (inOverrideRemainingDuration != null)
    {
      if (inOverrideRemainingDuration.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"OverrideRemainingDuration\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setDurationField(6, inOverrideRemainingDuration);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingRemainingDuration</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingRemainingDuration</b>.
   *
   * @throws BusinessObjectException
   */
  public Duration getPendingRemainingDuration()
    throws BusinessObjectException
  {
    return getDuration(7);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingRemainingDuration</b>.
   * </p>
   *
   * @param inPendingRemainingDuration New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingRemainingDuration(Duration inPendingRemainingDuration)
    throws BusinessObjectException
  {
    // Null clears the pending duration; a non-null value must be zero or greater.
    if (inPendingRemainingDuration != null)
    {
      if (inPendingRemainingDuration.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"PendingRemainingDuration\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setDurationField(7, inPendingRemainingDuration);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideActualStartDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideActualStartDate</b>.
   *
   * @throws BusinessObjectException
   */
  public BeginDate getOverrideActualStartDate()
    throws BusinessObjectException
  {
    return getBeginDate(8);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideActualStartDate</b>.
   * </p>
   *
   * @param inOverrideActualStartDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideActualStartDate(BeginDate inOverrideActualStartDate)
    throws BusinessObjectException
  {
    setBeginDateField(8, inOverrideActualStartDate);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingActualStartDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingActualStartDate</b>.
   *
   * @throws BusinessObjectException
   */
  public BeginDate getPendingActualStartDate()
    throws BusinessObjectException
  {
    return getBeginDate(9);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingActualStartDate</b>.
   * </p>
   *
   * @param inPendingActualStartDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingActualStartDate(BeginDate inPendingActualStartDate)
    throws BusinessObjectException
  {
    setBeginDateField(9, inPendingActualStartDate);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideActualFinishDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideActualFinishDate</b>.
   *
   * @throws BusinessObjectException
   */
  public EndDate getOverrideActualFinishDate()
    throws BusinessObjectException
  {
    return getEndDate2(10);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideActualFinishDate</b>.
   * </p>
   *
   * @param inOverrideActualFinishDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideActualFinishDate(EndDate inOverrideActualFinishDate)
    throws BusinessObjectException
  {
    setEndDateField(10, inOverrideActualFinishDate);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingActualFinishDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingActualFinishDate</b>.
   *
   * @throws BusinessObjectException
   */
  public EndDate getPendingActualFinishDate()
    throws BusinessObjectException
  {
    return getEndDate2(11);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingActualFinishDate</b>.
   * </p>
   *
   * @param inPendingActualFinishDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingActualFinishDate(EndDate inPendingActualFinishDate)
    throws BusinessObjectException
  {
    setEndDateField(11, inPendingActualFinishDate);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingPercentComplete</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingPercentComplete</b>.
   *
   * @throws BusinessObjectException
   */
  public Percent getPendingPercentComplete()
    throws BusinessObjectException
  {
    return getPercent(12);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingPercentComplete</b>.
   * </p>
   *
   * @param inPendingPercentComplete New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingPercentComplete(Percent inPendingPercentComplete)
    throws BusinessObjectException
  {
    // Unlike most numeric fields here, this percent may not be cleared; once null is rejected, the
    // later null checks in this method always pass.
    if (inPendingPercentComplete == null)
    {
      throw new InvalidValueException("Field \"PendingPercentComplete\" in ActivityUpdate may not be set to null.");
    }

    if (inPendingPercentComplete != null)
    {
      // The range checks run in order: below 0 fails first, then above 100, then the tolerance
      // comparison against Percent.HUNDRED_PERCENT.
      if (inPendingPercentComplete.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"PendingPercentComplete\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    if (inPendingPercentComplete != null)
    {
      if (inPendingPercentComplete.doubleValue() > 100.0)
      {
        throw new InvalidValueException("Value for field \"PendingPercentComplete\" in ActivityUpdate may not be set to greater than 100.");
      }
    }

    if (inPendingPercentComplete != null)
    {
      // DoubleType.GT compares against Percent.HUNDRED_PERCENT rather than the literal 100, so
      // this check reports a value that exceeds the stored representation of 100% and names that
      // maximum in its message.
      if (com.pelsavia.common.value.DoubleType.GT(inPendingPercentComplete.doubleValue(), Percent.HUNDRED_PERCENT))
      {
       throw new InvalidValueException("Percent value " + inPendingPercentComplete + " is out of range.  " + "The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      }
    }

    setPercentField(12, inPendingPercentComplete);
  }

  /**
   * <p>
   * Gets the value of field <b>OverridePercentComplete</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverridePercentComplete</b>.
   *
   * @throws BusinessObjectException
   */
  public Percent getOverridePercentComplete()
    throws BusinessObjectException
  {
    return getPercent(13);
  }

  /**
   * <p>
   * Sets the value of field <b>OverridePercentComplete</b>.
   * </p>
   *
   * @param inOverridePercentComplete New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverridePercentComplete(Percent inOverridePercentComplete)
    throws BusinessObjectException
  {
    // Null is rejected, but unlike the pending percent there is no lower-bound check, so a
    // negative value passes this setter and is stored.
    if (inOverridePercentComplete == null)
    {
      throw new InvalidValueException("Field \"OverridePercentComplete\" in ActivityUpdate may not be set to null.");
    }

    if (inOverridePercentComplete != null)
    {
      // Only the upper bound is enforced, by comparing with DoubleType.GT against
      // Percent.HUNDRED_PERCENT.
      if (com.pelsavia.common.value.DoubleType.GT(inOverridePercentComplete.doubleValue(), Percent.HUNDRED_PERCENT))
      {
       throw new InvalidValueException("Percent value " + inOverridePercentComplete + " is out of range.  " + "The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      }
    }

    setPercentField(13, inOverridePercentComplete);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingActualLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingActualLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getPendingActualLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(14);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingActualLaborUnits</b>.
   * </p>
   *
   * @param inPendingActualLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingActualLaborUnits(Unit inPendingActualLaborUnits)
    throws BusinessObjectException
  {
    // Null clears the value; a negative unit count is rejected, and zero is allowed.
    if (inPendingActualLaborUnits != null)
    {
      if (inPendingActualLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"PendingActualLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(14, inPendingActualLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideActualLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideActualLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getOverrideActualLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(15);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideActualLaborUnits</b>.
   * </p>
   *
   * @param inOverrideActualLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideActualLaborUnits(Unit inOverrideActualLaborUnits)
    throws BusinessObjectException
  {
    if (inOverrideActualLaborUnits != null)
    {
      if (inOverrideActualLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"OverrideActualLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(15, inOverrideActualLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingActualNonLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingActualNonLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getPendingActualNonLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(16);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingActualNonLaborUnits</b>.
   * </p>
   *
   * @param inPendingActualNonLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingActualNonLaborUnits(Unit inPendingActualNonLaborUnits)
    throws BusinessObjectException
  {
    if (inPendingActualNonLaborUnits != null)
    {
      if (inPendingActualNonLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"PendingActualNonLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(16, inPendingActualNonLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideActualNonLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideActualNonLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getOverrideActualNonLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(17);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideActualNonLaborUnits</b>.
   * </p>
   *
   * @param inOverrideActualNonLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideActualNonLaborUnits(Unit inOverrideActualNonLaborUnits)
    throws BusinessObjectException
  {
    if (inOverrideActualNonLaborUnits != null)
    {
      if (inOverrideActualNonLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"OverrideActualNonLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(17, inOverrideActualNonLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingRemainingLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingRemainingLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getPendingRemainingLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(18);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingRemainingLaborUnits</b>.
   * </p>
   *
   * @param inPendingRemainingLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingRemainingLaborUnits(Unit inPendingRemainingLaborUnits)
    throws BusinessObjectException
  {
    if (inPendingRemainingLaborUnits != null)
    {
      if (inPendingRemainingLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"PendingRemainingLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(18, inPendingRemainingLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideRemainingLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideRemainingLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getOverrideRemainingLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(19);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideRemainingLaborUnits</b>.
   * </p>
   *
   * @param inOverrideRemainingLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideRemainingLaborUnits(Unit inOverrideRemainingLaborUnits)
    throws BusinessObjectException
  {
    if (inOverrideRemainingLaborUnits != null)
    {
      if (inOverrideRemainingLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"OverrideRemainingLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(19, inOverrideRemainingLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingRemainingNonLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingRemainingNonLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getPendingRemainingNonLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(20);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingRemainingNonLaborUnits</b>.
   * </p>
   *
   * @param inPendingRemainingNonLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingRemainingNonLaborUnits(Unit inPendingRemainingNonLaborUnits)
    throws BusinessObjectException
  {
    if (inPendingRemainingNonLaborUnits != null)
    {
      if (inPendingRemainingNonLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"PendingRemainingNonLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(20, inPendingRemainingNonLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideRemainingNonLaborUnits</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideRemainingNonLaborUnits</b>.
   *
   * @throws BusinessObjectException
   */
  public Unit getOverrideRemainingNonLaborUnits()
    throws BusinessObjectException
  {
    return getUnit(21);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideRemainingNonLaborUnits</b>.
   * </p>
   *
   * @param inOverrideRemainingNonLaborUnits New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideRemainingNonLaborUnits(Unit inOverrideRemainingNonLaborUnits)
    throws BusinessObjectException
  {
    if (inOverrideRemainingNonLaborUnits != null)
    {
      if (inOverrideRemainingNonLaborUnits.doubleValue() < 0.0)
      {
        throw new InvalidValueException("Value for field \"OverrideRemainingNonLaborUnits\" in ActivityUpdate may not be set to less than 0.");
      }
    }

    setUnitField(21, inOverrideRemainingNonLaborUnits);
  }

  /**
   * <p>
   * Gets the value of field <b>PendingExpectedFinishDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>PendingExpectedFinishDate</b>.
   *
   * @throws BusinessObjectException
   */
  public EndDate getPendingExpectedFinishDate()
    throws BusinessObjectException
  {
    return getEndDate2(22);
  }

  /**
   * <p>
   * Sets the value of field <b>PendingExpectedFinishDate</b>.
   * </p>
   *
   * @param inPendingExpectedFinishDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setPendingExpectedFinishDate(EndDate inPendingExpectedFinishDate)
    throws BusinessObjectException
  {
    setEndDateField(22, inPendingExpectedFinishDate);
  }

  /**
   * <p>
   * Gets the value of field <b>OverrideExpectedFinishDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>OverrideExpectedFinishDate</b>.
   *
   * @throws BusinessObjectException
   */
  public EndDate getOverrideExpectedFinishDate()
    throws BusinessObjectException
  {
    return getEndDate2(23);
  }

  /**
   * <p>
   * Sets the value of field <b>OverrideExpectedFinishDate</b>.
   * </p>
   *
   * @param inOverrideExpectedFinishDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setOverrideExpectedFinishDate(EndDate inOverrideExpectedFinishDate)
    throws BusinessObjectException
  {
    setEndDateField(23, inOverrideExpectedFinishDate);
  }

  /**
   * <p>
   * Gets the value of field <b>RequestUserObjectId</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * The object ID of the user who requested this update.
   * </p>
   *
   * @return Value of field <b>RequestUserObjectId</b>.
   *
   * @throws BusinessObjectException
   */
  public ObjectId getRequestUserObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(24);
  }

  /**
   * <p>
   * Gets the value of field <b>ApprovalUserObjectId</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * The object ID of the user who approved this update.
   * </p>
   *
   * @return Value of field <b>ApprovalUserObjectId</b>.
   *
   * @throws BusinessObjectException
   */
  public ObjectId getApprovalUserObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(29);
  }

  /**
   * <p>
   * Sets the value of field <b>ApprovalUserObjectId</b>.
   * </p>
   * <p>
   * The object ID of the user who approved this update.
   * </p>
   *
   * @param inApprovalUserObjectId New value.
   *
   * @throws BusinessObjectException
   */
  public void setApprovalUserObjectId(ObjectId inApprovalUserObjectId)
    throws BusinessObjectException
  {
    setObjectIdField(29, inApprovalUserObjectId);
  }

  /**
   * <p>
   * Gets the value of field <b>ApprovalUserName</b>.  Field must be returned from API.  
   * </p>
   * <p>
   * The user name of the user who approved this update.
   * </p>
   *
   * @return Value of field <b>ApprovalUserName</b>.
   *
   * @throws BusinessObjectException
   */
  public String getApprovalUserName()
    throws BusinessObjectException
  {
    return getFieldStringValue(30);
  }

  /**
   * <p>
   * Sets the value of field <b>ApprovalUserName</b>.
   * </p>
   * <p>
   * The user name of the user who approved this update.
   * </p>
   *
   * @param inApprovalUserName New value.
   *
   * @throws BusinessObjectException
   */
  public void setApprovalUserName(String inApprovalUserName)
    throws BusinessObjectException
  {
    // The 255-character limit is checked only for a non-null name, so null is accepted and clears
    // the field.
    if (inApprovalUserName != null && inApprovalUserName.length() > 255)
    {
      throw new InvalidValueException("Field \"ApprovalUserName\" in ActivityUpdate may not contain more than 255 characters.");
    }

    setStringField(30, inApprovalUserName);
  }

  /**
   * <p>
   * Gets the value of field <b>ApprovalDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>ApprovalDate</b>.
   *
   * @throws BusinessObjectException
   */
  public Date getApprovalDate()
    throws BusinessObjectException
  {
    return getDate2(32);
  }

  /**
   * <p>
   * Gets the value of field <b>HeldDate</b>.  Field must be returned from API.  
   * </p>
   *
   * @return Value of field <b>HeldDate</b>.
   *
   * @throws BusinessObjectException
   */
  public Date getHeldDate()
    throws BusinessObjectException
  {
    return getDate2(34);
  }

  /**
   * <p>
   * Sets the value of field <b>HeldDate</b>.
   * </p>
   *
   * @param inHeldDate New value.
   *
   * @throws BusinessObjectException
   */
  public void setHeldDate(Date inHeldDate)
    throws BusinessObjectException
  {
    setDateField(34, inHeldDate);
  }


  /**
   * Cache for fields specified for default create.
   */

  private static final String[] requiredCreateFields = 
  {
    "ActivityObjectId",
    "ChangeSetObjectId",
  };

  /**
   * <p>
   * Returns an array of field names that are required to be set in order to
   * successfully create this Business Object.
   * </p>
   *
   * @return  An array of field names that are required to be set in order to
   *          successfully create this Business Object.
   */
  public static String[] getRequiredCreateFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = requiredCreateFields.length;

    // A copy is returned so callers cannot change the static list that create() validates against.
    String fields[] = new String[iNumFields];

    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);

    return fields;
  }



  /**
   * Cache for filterable fields.
   */

  private static final String[] filterableFieldNames = 
  {
    "ActivityObjectId",
    "ApprovalDate",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "Date",
    "HeldDate",
    "OverrideActualFinishDate",
    "OverrideActualLaborUnits",
    "OverrideActualNonLaborUnits",
    "OverrideActualStartDate",
    "OverrideExpectedFinishDate",
    "OverridePercentComplete",
    "OverrideRemainingDuration",
    "OverrideRemainingLaborUnits",
    "OverrideRemainingNonLaborUnits",
    "PendingActualFinishDate",
    "PendingActualLaborUnits",
    "PendingActualNonLaborUnits",
    "PendingActualStartDate",
    "PendingExpectedFinishDate",
    "PendingPercentComplete",
    "PendingRemainingDuration",
    "PendingRemainingLaborUnits",
    "PendingRemainingNonLaborUnits",
    "ProjectObjectId",
    "RequestUserObjectId",
    "Status",
  };

  /**
   * <p>
   * Returns an array of fields that can be used in the <code>where</code>
   * parameter of the <code>load</code> method.
   * </p>
   *
   * @return An array of field names that can be used in the <code>where</code>
   *          parameter of the <code>load</code> method.
   */
  public static String[] getFilterableFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = filterableFieldNames.length;

    // The copy keeps the shared static array unchanged when callers edit the result.
    String fields[] = new String[iNumFields];

    System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);

    return fields;
  }


  /**
   * Cache for fields specified for default load.
   */

  private static final String[] internalDefaultLoadFieldNames = 
  {
    "ActivityObjectId",
    "ChangeSetObjectId",
    "ProjectObjectId",
  };

  /**
   * All fields required in the internal default load.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = internalDefaultLoadFieldNames.length;

    // load() calls this on every request, so each call gets its own copy and the cached list is
    // never handed out.
    String fields[] = new String[iNumFields];

    System.arraycopy(internalDefaultLoadFieldNames, 0, fields, 0, iNumFields);

    return fields;
  }


  /**
   * Cache for all fields.
   */

  private static final String[] allFieldNames = 
  {
    "ActivityObjectId",
    "ApprovalDate",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "Date",
    "HeldDate",
    "OverrideActualFinishDate",
    "OverrideActualLaborUnits",
    "OverrideActualNonLaborUnits",
    "OverrideActualStartDate",
    "OverrideExpectedFinishDate",
    "OverridePercentComplete",
    "OverrideRemainingDuration",
    "OverrideRemainingLaborUnits",
    "OverrideRemainingNonLaborUnits",
    "PendingActualFinishDate",
    "PendingActualLaborUnits",
    "PendingActualNonLaborUnits",
    "PendingActualStartDate",
    "PendingExpectedFinishDate",
    "PendingPercentComplete",
    "PendingRemainingDuration",
    "PendingRemainingLaborUnits",
    "PendingRemainingNonLaborUnits",
    "ProjectObjectId",
    "RequestUserObjectId",
    "Status",
  };

  /**
   * <p>
   * Returns an array of the names of all public fields declared in this
   * Business Object.
   * </p>
   *
   * @return An array of the names of all public fields declared in this
   *          Business Object.
   */
  public static String[] getAllFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = allFieldNames.length;

    // The copy protects the static list; allFieldNameSet is built from the same array, and the two
    // stay consistent only while nobody modifies it.
    String fields[] = new String[iNumFields];

    System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);

    return fields;
  }


  /**
   * Cache for fast access to fields.
   */
  private static final Set<String> allFieldNameSet = new HashSet<String>();

  /**
   * This fills the set once when the class is loaded; it must run after allFieldNames is
   * initialized, and textual order of the static declarations guarantees that.
   */
  static
  {
    for (int i = 0; i < allFieldNames.length; i++)
    {
      allFieldNameSet.add(allFieldNames[i]);
    }
  }


  /**
   * Returns a Set containing all values.
   * @see #getAllFields
   */
  protected static Set<String> getAllFieldNameSet()
  {
    // This returns the shared mutable set itself, not a copy, so callers must not modify it.
    return allFieldNameSet;
  }


  /**
   * Retrieves all internal fields.
   */
  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }


  /**
   * Retrieves all internal fields in a Set.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    // This hands out the same shared set that load() passes as the full set of field names.
    return getAllFieldNameSet();
  }

  
  /**
   * Cache for writable fields.
   */

  private static final String[] writableFieldNames = 
  {
    "ActivityObjectId",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "HeldDate",
    "OverrideActualFinishDate",
    "OverrideActualLaborUnits",
    "OverrideActualNonLaborUnits",
    "OverrideActualStartDate",
    "OverrideExpectedFinishDate",
    "OverridePercentComplete",
    "OverrideRemainingDuration",
    "OverrideRemainingLaborUnits",
    "OverrideRemainingNonLaborUnits",
    "PendingActualFinishDate",
    "PendingActualLaborUnits",
    "PendingActualNonLaborUnits",
    "PendingActualStartDate",
    "PendingExpectedFinishDate",
    "PendingPercentComplete",
    "PendingRemainingDuration",
    "PendingRemainingLaborUnits",
    "PendingRemainingNonLaborUnits",
    "Status",
  };

  /**
   * Returns an array of writable field names.
   */
  public static String[] getWritableFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = writableFieldNames.length;

    // The copy keeps the static writable list intact.
    String fields[] = new String[iNumFields];

    System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);

     return fields;
  }
  

  
  /**
   * Cache for fields specified for default XML export.
   */

  private static final String[] defaultXmlExportFieldNames = 
  {
    "ActivityObjectId",
    "ApprovalDate",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "Date",
    "HeldDate",
    "OverrideActualFinishDate",
    "OverrideActualLaborUnits",
    "OverrideActualNonLaborUnits",
    "OverrideActualStartDate",
    "OverrideExpectedFinishDate",
    "OverridePercentComplete",
    "OverrideRemainingDuration",
    "OverrideRemainingLaborUnits",
    "OverrideRemainingNonLaborUnits",
    "PendingActualFinishDate",
    "PendingActualLaborUnits",
    "PendingActualNonLaborUnits",
    "PendingActualStartDate",
    "PendingExpectedFinishDate",
    "PendingPercentComplete",
    "PendingRemainingDuration",
    "PendingRemainingLaborUnits",
    "PendingRemainingNonLaborUnits",
    "ProjectObjectId",
    "RequestUserObjectId",
    "Status",
  };

  /**
   * Returns an array of XML export fields.
   *
   * @deprecated
   */
  @Deprecated
  public static String[] getDefaultXMLExportFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = defaultXmlExportFieldNames.length;

    // The copy keeps the static export list intact.
    String fields[] = new String[iNumFields];

    System.arraycopy(defaultXmlExportFieldNames, 0, fields, 0, iNumFields);

     return fields;
  }

  
  /**
   * Cache for the minimum fields that need to be exported for XML export.
   */

  private static final String[] minimumXmlExportFieldNames = 
  {
    "ActivityObjectId",
    "ChangeSetObjectId",
    "ProjectObjectId",
  };

  /**
   * Returns the array of minimum XML export fields.
   */
  public static String[] getMinimumXMLExportFields()
  {
    // returning a clone ensures the contents won't be modified

    int iNumFields = minimumXmlExportFieldNames.length;

    // The copy keeps the static minimum export list intact.
    String fields[] = new String[iNumFields];

    System.arraycopy(minimumXmlExportFieldNames, 0, fields, 0, iNumFields);

     return fields;
  }


  /**
   * Returns this BusinessObject in XML.
   */
  @Override
  public String toString()
  {
    // The platform line separator is used, so the text returned by toString() differs between
    // operating systems.
    String newLine = System.getProperty("line.separator");
    String indent = "\t";
    String encoding = "UTF-8";

    StringWriter sw = new StringWriter();

    PrintWriter pw = new PrintWriter(sw);

    // The exporter writes into the PrintWriter, so the XML is collected in memory rather than
    // written to a file.
    ActivityUpdateExporter activityupdateExporter = new ActivityUpdateExporter(session, new XMLFormatter(indent, newLine, encoding));

    Set<String> hsFields = new HashSet<String>();
    // Only the fields returned by g() are put in the set, so the exported XML contains just those
    // fields, not all declared ones.
    String[] fields = getLoadedFieldNames2();

    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }

    try
    {
      // Any exception from the exporter is swallowed, so a failed export yields whatever partial
      // XML was written so far, possibly an empty string, instead of throwing from toString().
      activityupdateExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception ex)
    {
      // Do nothing
    }

    // Flush before reading the StringWriter so any buffered output is included in the result.
    pw.flush();

    return sw.toString();
  }


  /**
   * <p>
   * Creates a new object.
   * </p>
   *
   * @param session A {@link com.pelsavia.integration.client.Session Session} object.
   */
  public ActivityUpdate(Session session)
  {
    super(session, ActivityUpdateDef.ACTIVITYUPDATE_DEF);
  }

  /**
   * <p>
   * Creates a new object with the specified ID.
   * </p>
   *
   * @param session A {@link com.pelsavia.integration.client.Session Session} object.
   * @param inActivityUpdateObjectId  ActivityUpdate ObjectId.
   *
   * @throws BusinessObjectException
   */
  public ActivityUpdate(Session session, ObjectId inActivityUpdateObjectId)
    throws BusinessObjectException
  {
    super(session, ActivityUpdateDef.ACTIVITYUPDATE_DEF,
      inActivityUpdateObjectId);
  }

  /**
   * <p>
   * Creates a new object and initializes it from a row of data in a
   * specified
   * PrmRowSet.
   * This is probably not a constructor you will call directly.
   * </p>
   *
   * @param inSession A {@link com.pelsavia.integration.client.Session Session} object.
   * @param inRowSet  The PrmRowSet containing the row of data from which the
   *                  object will be initialized.
   * @param inRowNumber  The row number of the row of data in the PrmRowSet
   *                     from which this object will be initialized.
   *
   * @throws BusinessObjectException
   */
  public ActivityUpdate(Session inSession, PrmRowSet inRowSet, int inRowNumber)
    throws BusinessObjectException
  {
    super(inSession, ActivityUpdateDef.ACTIVITYUPDATE_DEF, inRowSet,
      inRowNumber);
  }

  /**
   * <p>
   * Persists the values of this object in the database as a new object.
   * </p>
   *
   * @return An ObjectId object that identifies this object in the database.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
  {
   // The required field list is passed in, so a create that lacks ActivityObjectId or
   // ChangeSetObjectId is refused by the base class.
   return super.createObject(ActivityUpdate.getRequiredCreateFields());
  }

  /**
   * <p>
   * Creates the specified ActivityUpdate objects in the database.
   * </p>
   *
   * @param session      A {@link com.pelsavia.integration.client.Session Session} object.
   * @param businessObjects  An array of ActivityUpdate objects.
   *
   * @return An array of ObjectId objects that identify the objects being
   *          created.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException 
   */
  public static ObjectId[] create(Session session, ActivityUpdate[] businessObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A batch create applies the same required field list to every object in the array.
    return BusinessObject.createObjects(session,
      ActivityUpdate.getRequiredCreateFields(), businessObjects);
  }


  /**
   *
   * <p>
   * Updates the values of this object.
   * </p>
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   * @see BusinessObject#update()
   */
  @Override
  public void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  /**
   *
   * <p>
   * Updates the values of the specified ActivityUpdate objects.
   * </p>
   *
   * @param session      A {@link com.pelsavia.integration.client.Session Session} object.
   * @param businessObjects An array of ActivityUpdate objects.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static void update(Session session, ActivityUpdate[] businessObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This calls the two-argument base overload, the same name that the batch delete calls with an
    // extra null argument.
    BusinessObject.updateObjects(session, businessObjects);
  }

  /**
   * <p>
   * Deletes this object from the database.
   * </p>
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   * @see BusinessObject#delete()
   */
  @Override
  public void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  /**
   * <p>
   * Deletes the specified objects from the database.
   * </p>
   *
   * @param session      A {@link com.pelsavia.integration.client.Session Session} object.
   * @param businessObjects An array of ActivityUpdate objects.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static void delete(Session session, ActivityUpdate[] businessObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The delete overload with a null third argument is chosen, which separates it from the
    // two-argument batch update call.
    BusinessObject.deleteObjects(session, businessObjects, null);
  }


  /**
   * <p>
   * Loads the specified ActivityUpdate.
   * </p>
   *
   * @param session  A {@link com.pelsavia.integration.client.Session Session} object.
   * @param fieldNames List of fields to load.
   * @param primaryKey The primary key of the object to load.
   *
   * @return The loaded ActivityUpdate.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException 
   */
  public static ActivityUpdate load(Session session, String[] fieldNames,
    ObjectId primaryKey)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields are sent along with the caller's fieldNames, so the object ID fields
    // are loaded even when the caller does not ask for them.
    return (ActivityUpdate) BusinessObject.loadObject(session,
      ActivityUpdateDef.ACTIVITYUPDATE_DEF, getInternalDefaultLoadFields(),
      fieldNames, primaryKey, getInternalAllFieldsSet(), null, null);
  }

  /**
   *
   * <p>
   * Loads the ActivityUpdates with the specified primary keys.
   * </p>
   *
   * @param session      A {@link com.pelsavia.integration.client.Session Session} object.
   * @param fieldNames List of fields to load.
   * @param primaryKeys An array of ObjectIds objects of the primary keys of
   *                    the objects to load.
   *
   * @return An iterator of one or more ActivityUpdate objects.
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static BOIterator<ActivityUpdate> load(Session session, String[] fieldNames,
    ObjectId[] primaryKeys)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same field handling as the single-key load; the results are returned as an iterator over the
    // matching objects.
    return BusinessObject.loadObjects(session,
      ActivityUpdateDef.ACTIVITYUPDATE_DEF, getInternalDefaultLoadFields(),
      fieldNames, primaryKeys, getInternalAllFieldsSet(), null, null);
  }


} // End class.
