package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.server.ResourceCurve;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This OriUpdateEngine subclass is used by the ResourceCurve business object.
 */
public class ResourceCurveUE
    extends OriUpdateEngine
{

  //==========================================================================
  // ResourceCurveUE
  //==========================================================================
  /**
   * The constructor.
   *
   * @param pTran the current transaction
   */
  public ResourceCurveUE(PTransaction pTran) throws PhoenixException
  {
    super(pTran);
    // The curve data to be updated holds the properties, all curve data the data blob and the
    // curve list the single property; these blobs are stored without a prefix.
    propertyFieldIndexes = new int[] {ResourceCurveDef.ID_CurveDataToBeUpdated};
    dataFieldIndex = ResourceCurveDef.ID_AllCurveData;
    singlePropertyFieldIndex = ResourceCurveDef.ID_CurveList;
    prefixedBlobs = false;
  }

  /**
   * addExtraFields
   * Add the fields which need to be fetched in the row set used for
   * validation/persistence include Default Flag
   */
  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    // Always fetched because performFieldValidationRow reads getDefaultFlag on every row.
    fieldSet.add(ResourceCurveDef.FLD_DefaultFlag);
  }

  /**
   *  Expand the curve values into the curve data when they change.
   */
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws
      PhoenixException
  {

    if (bo.isFieldChanged(ResourceCurveDef.ID_CurveValues)) {

      ResourceCurve curve = (ResourceCurve) bo;
      Properties props = new Properties();
      try {
        String curveValues = curve.getCurveValues();
        // Curve values are expected as "seq:val,seq:val,...". With "0:0,1:10" this gives
        // /CurveData/0/PctUsage=0 and /CurveData/1/PctUsage=10. An odd token count makes the
        // second nextToken throw NoSuchElementException, which is not caught here.
        StringTokenizer tk = new StringTokenizer(curveValues, ":,");
        while (tk.hasMoreTokens()) {
          String seq = tk.nextToken();
          String val = tk.nextToken();
          props.setProperty("/CurveData/" + seq + "/PctUsage", val);
        }
      }
      catch (PhoenixException ex) {
        props.setProperty("/CurveData/0/PctUsage", "0");
        for (int i = 1; i <= 20; i++)
          props.setProperty("/CurveData/" + i + "/PctUsage", "5");
      }
      BlobPropertyList blobList = new BlobPropertyList();
      blobList.setProperties(props);

      // Replaces the whole curve-data blob; nothing is merged with the old points.
      curve.setAllCurveData(new LongString(blobList.toString()));
    }

    // No extra business objects are produced.
    return null;
  }

  /**
   *  Validation to prohibit the creation of any additional default curves or update of
   *  a non-default curve to the default curve.
   */
  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo,
                                                      boolean bUserChanged,
                                                      BOFieldException bfe) throws
      PhoenixException
  {
    // Call the base implementation first.
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
    ResourceCurve curve = (ResourceCurve) bo;
    // Any row with the flag set to YES is rejected outright by throwing, not by adding a field
    // error, so one default curve can be neither created nor given the flag.
    if (curve.getDefaultFlag().equals(YesNo.YES)) {
      if (getCalledByCreateEngine()) {
        throw new BOFieldException(getPTransaction().getObjectTitle("ResourceCurve"),
                                   getPTransaction().getStringLocalizer().getLocalString(
                                       "err.CannotCreateDefaultCurve"));
      }
      else {
        throw new BOFieldException(getPTransaction().getObjectTitle("ResourceCurve"),
                                   getPTransaction().getStringLocalizer().getLocalString(
                                       "err.CannotUpdateDefaultCurve"));
      }
    }
    return bfe;
  }

  /**
   * post commit activities to make sure that changes
   * get reflected into the existing live cache
   */
  @Override
  public void doPostCommit(BusinessObject bo) throws PhoenixException
  {
    GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(getPTransaction().getDBID());
    // Clears the cached curves for the whole database so later readers reload them after commit.
    globalCache.clearGlobalCurves();
  }
}
