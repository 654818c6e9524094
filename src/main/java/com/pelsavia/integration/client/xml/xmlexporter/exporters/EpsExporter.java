/*
 * Turns one EPS business object at a time into XML child elements, emitting only the field names
 * the caller puts in a set. This class overrides four hooks of the base EPS exporter: getTagName
 * names the wrapping element, getSupportedFields lists the names that can be requested,
 * getIgnoredFields lists names to pass over, and writeBody writes the children. writeBody runs
 * through a fixed series of name tests, in the same order as knownFields. For most fields it
 * checks isNull first, so an absent value becomes a nil element. It then picks a writer by value
 * kind (date, cost, unit, duration, percent, double, int, object id or plain string), and every
 * element is written with the separator held in writeOptions.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes XML representations of EPS data for the requested supported fields.
 */
public class EpsExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.EpsExporter
{
   // The line separator set by the base class, under the name this class writes with.
   private final String writeOptions = lineSeparator;
   /**
    * Constructor.
    *
    * @param session    The current session to use.
    * @param formatter  The XML formatter to use.
    */
   public EpsExporter(final Session session,
                      final XMLFormatter formatter)
   {
      // The base constructor runs before the writeOptions initializer. writeOptions therefore
      // copies lineSeparator as it stands once super returns, and a later reassignment of
      // lineSeparator is not seen by this instance.
      super(session, formatter);
   }

   /**
    * Get the tag name used for each EPS element in the XML.
    * <P>
    * This is a protected helper method.
    *
    * @return The element tag name for each EPS element.
    */
   @Override
   protected String getTagName()
   {
      // Each EPS record is wrapped in an element with this fixed name. The field element names in
      // writeBody are separate literals and do not derive from it.
      return "EPS";
   }

   /**
    * Write the fields for a single EPS element.
    * <P>
    * This is a protected helper method.
    *
    * @param ps      The PrintStream to write to.
    * @param bo      The current EPS
    * @param fields  The set of fields to write to the XML.
    * @param tab     The tab per indentation for nesting elements.
    * 
    * @exception  ServerException          Propagated from the EPS getters.
    * @exception  BusinessObjectException  Propagated from the EPS getters.
    * @exception  NetworkException         Propagated from the EPS getters.
    */
   @Override
   protected void writeBody(final PrintStream    ps,
                            final BusinessObject bo,
                            final Set<String>    fields,
                            final String         tab)
                     throws ServerException,
                            NetworkException, 
                            BusinessObjectException
   {
      // The cast requires that only EPS objects reach this method. Any other BusinessObject
      // subtype fails here with ClassCastException before a single element is written.
      EPS eps = (EPS) bo;

      // Each block tests membership in fields first, so only requested names are written. They
      // come out in this method's fixed order, not the set's iteration order. An unrequested name,
      // or a name with no block here, produces nothing, and an empty set produces an empty body.
      // One literal serves as request key, isNull key and element name, so renaming a field means
      // changing all three plus its knownFields entry.
      if (fields.contains("AnticipatedFinishDate"))
         if ( eps.isNull("AnticipatedFinishDate") )
            writeNilElement(ps, tab, "AnticipatedFinishDate", writeOptions);
         else 
            writeStringElement(ps, tab, "AnticipatedFinishDate", formatDate(eps.getAnticipatedFinishDate()), writeOptions);
      // This follows the same date pattern as the block above. An absent value becomes a nil
      // element, and formatDate runs only on the else branch, so this block never formats a date
      // that isNull reported as absent.
      if (fields.contains("AnticipatedStartDate"))
         if ( eps.isNull("AnticipatedStartDate") )
            writeNilElement(ps, tab, "AnticipatedStartDate", writeOptions);
         else 
            writeStringElement(ps, tab, "AnticipatedStartDate", formatDate(eps.getAnticipatedStartDate()), writeOptions);
      // CreateDate follows the date pattern. Because the null test comes first, a requested
      // CreateDate always yields an element, a nil one when the value is absent.
      if (fields.contains("CreateDate"))
         if ( eps.isNull("CreateDate") )
            writeNilElement(ps, tab, "CreateDate", writeOptions);
         else 
            writeStringElement(ps, tab, "CreateDate", formatDate(eps.getCreateDate()), writeOptions);
      // There is no isNull test here: the getter's result goes straight to writeStringElement.
      // This field therefore never takes the writeNilElement path.
      if (fields.contains("CreateUser"))
         writeStringElement(ps, tab, "CreateUser", eps.getCreateUser(), writeOptions);
      // Cost fields use writeCostElement. The isNull branch keeps the getter from being called
      // when the budget is absent.
      if (fields.contains("CurrentBudget"))
         if ( eps.isNull("CurrentBudget") )
            writeNilElement(ps, tab, "CurrentBudget", writeOptions);
         else 
            writeCostElement(ps, tab, "CurrentBudget", eps.getCurrentBudget(), writeOptions);
      // The variance goes through the cost writer, so it is written the same way as the budget
      // amounts around it.
      if (fields.contains("CurrentVariance"))
         if ( eps.isNull("CurrentVariance") )
            writeNilElement(ps, tab, "CurrentVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "CurrentVariance", eps.getCurrentVariance(), writeOptions);
      // The if-else under the membership test writes exactly one element per request: the nil
      // element or the value, never both.
      if (fields.contains("DistributedCurrentBudget"))
         if ( eps.isNull("DistributedCurrentBudget") )
            writeNilElement(ps, tab, "DistributedCurrentBudget", writeOptions);
         else 
            writeCostElement(ps, tab, "DistributedCurrentBudget", eps.getDistributedCurrentBudget(), writeOptions);
      // FinishDate uses the date pattern: isNull first, then formatDate feeding
      // writeStringElement.
      if (fields.contains("FinishDate"))
         if ( eps.isNull("FinishDate") )
            writeNilElement(ps, tab, "FinishDate", writeOptions);
         else 
            writeStringElement(ps, tab, "FinishDate", formatDate(eps.getFinishDate()), writeOptions);
      // GUID has no null test. Once requested, it is always written through the plain-string
      // writer with whatever the getter returns.
      if (fields.contains("GUID"))
         writeStringElement(ps, tab, "GUID", eps.getGUID(), writeOptions);
      // Id shares the plain-string, no-null-test path with GUID.
      if (fields.contains("Id"))
         writeStringElement(ps, tab, "Id", eps.getId(), writeOptions);
      // Labor-unit quantities go through writeUnitElement rather than the cost writer. That keeps
      // unit amounts on a different writer from currency amounts.
      if (fields.contains("IndependentETCLaborUnits"))
         if ( eps.isNull("IndependentETCLaborUnits") )
            writeNilElement(ps, tab, "IndependentETCLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "IndependentETCLaborUnits", eps.getIndependentETCLaborUnits(), writeOptions);
      // This is the cost counterpart of the labor-units block above, so it uses writeCostElement.
      if (fields.contains("IndependentETCTotalCost"))
         if ( eps.isNull("IndependentETCTotalCost") )
            writeNilElement(ps, tab, "IndependentETCTotalCost", writeOptions);
         else 
            writeCostElement(ps, tab, "IndependentETCTotalCost", eps.getIndependentETCTotalCost(), writeOptions);
      // The date pattern again: a request yields a nil element when isNull reports the date
      // absent, otherwise the formatted date.
      if (fields.contains("LastSummarizedDate"))
         if ( eps.isNull("LastSummarizedDate") )
            writeNilElement(ps, tab, "LastSummarizedDate", writeOptions);
         else 
            writeStringElement(ps, tab, "LastSummarizedDate", formatDate(eps.getLastSummarizedDate()), writeOptions);
      // LastUpdateDate follows the same isNull-then-formatDate pattern.
      if (fields.contains("LastUpdateDate"))
         if ( eps.isNull("LastUpdateDate") )
            writeNilElement(ps, tab, "LastUpdateDate", writeOptions);
         else 
            writeStringElement(ps, tab, "LastUpdateDate", formatDate(eps.getLastUpdateDate()), writeOptions);
      // Like CreateUser, this user name skips the null test and goes straight to the string
      // writer.
      if (fields.contains("LastUpdateUser"))
         writeStringElement(ps, tab, "LastUpdateUser", eps.getLastUpdateUser(), writeOptions);
      // Name is written as a plain string with no isNull test.
      if (fields.contains("Name"))
         writeStringElement(ps, tab, "Name", eps.getName(), writeOptions);
      // OBSName also takes the plain-string path with no null test.
      if (fields.contains("OBSName"))
         writeStringElement(ps, tab, "OBSName", eps.getOBSName(), writeOptions);
      // OBSObjectId goes through writeObjectIdElement with no null test. ParentObjectId and
      // ProjectObjectId below take the same writer but check isNull first.
      if (fields.contains("OBSObjectId"))
         writeObjectIdElement(ps, tab, "OBSObjectId", eps.getOBSObjectId(), writeOptions);
      // ObjectId is written through the object-id writer as soon as it is requested; there is no
      // nil branch.
      if (fields.contains("ObjectId"))
         writeObjectIdElement(ps, tab, "ObjectId", eps.getObjectId(), writeOptions);
      // The original budget is written with the cost writer behind an isNull test.
      if (fields.contains("OriginalBudget"))
         if ( eps.isNull("OriginalBudget") )
            writeNilElement(ps, tab, "OriginalBudget", writeOptions);
         else 
            writeCostElement(ps, tab, "OriginalBudget", eps.getOriginalBudget(), writeOptions);
      // ParentObjectId is tested with isNull first. A record whose parent id is absent gets a nil
      // element instead of an object id.
      if (fields.contains("ParentObjectId"))
         if ( eps.isNull("ParentObjectId") )
            writeNilElement(ps, tab, "ParentObjectId", writeOptions);
         else 
            writeObjectIdElement(ps, tab, "ParentObjectId", eps.getParentObjectId(), writeOptions);
      // PlannedStartDate uses the date pattern.
      if (fields.contains("PlannedStartDate"))
         if ( eps.isNull("PlannedStartDate") )
            writeNilElement(ps, tab, "PlannedStartDate", writeOptions);
         else 
            writeStringElement(ps, tab, "PlannedStartDate", formatDate(eps.getPlannedStartDate()), writeOptions);
      // Like ParentObjectId, an absent ProjectObjectId becomes a nil element rather than reaching
      // the object-id writer.
      if (fields.contains("ProjectObjectId"))
         if ( eps.isNull("ProjectObjectId") )
            writeNilElement(ps, tab, "ProjectObjectId", writeOptions);
         else 
            writeObjectIdElement(ps, tab, "ProjectObjectId", eps.getProjectObjectId(), writeOptions);
      // The proposed budget uses the cost writer.
      if (fields.contains("ProposedBudget"))
         if ( eps.isNull("ProposedBudget") )
            writeNilElement(ps, tab, "ProposedBudget", writeOptions);
         else 
            writeCostElement(ps, tab, "ProposedBudget", eps.getProposedBudget(), writeOptions);
      // SequenceNumber goes through writeIntElement with no null test. The activity counts further
      // down use the same writer but check isNull first.
      if (fields.contains("SequenceNumber"))
         writeIntElement(ps, tab, "SequenceNumber", eps.getSequenceNumber(), writeOptions);
      // StartDate uses the date pattern.
      if (fields.contains("StartDate"))
         if ( eps.isNull("StartDate") )
            writeNilElement(ps, tab, "StartDate", writeOptions);
         else 
            writeStringElement(ps, tab, "StartDate", formatDate(eps.getStartDate()), writeOptions);
      // Nearly all blocks from here on are summary values. Each is guarded by isNull and written
      // with the writer for its kind; this one uses cost.
      if (fields.contains("SummaryAccountingVarianceByCost"))
         if ( eps.isNull("SummaryAccountingVarianceByCost") )
            writeNilElement(ps, tab, "SummaryAccountingVarianceByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAccountingVarianceByCost", eps.getSummaryAccountingVarianceByCost(), writeOptions);
      // This is the labor-units partner of the cost variance just above, so it uses the unit
      // writer.
      if (fields.contains("SummaryAccountingVarianceByLaborUnits"))
         if ( eps.isNull("SummaryAccountingVarianceByLaborUnits") )
            writeNilElement(ps, tab, "SummaryAccountingVarianceByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryAccountingVarianceByLaborUnits", eps.getSummaryAccountingVarianceByLaborUnits(), writeOptions);
      // Activity counts use writeIntElement behind an isNull test, so an absent count is never
      // written as a number.
      if (fields.contains("SummaryActivityCount"))
         if ( eps.isNull("SummaryActivityCount") )
            writeNilElement(ps, tab, "SummaryActivityCount", writeOptions);
         else 
            writeIntElement(ps, tab, "SummaryActivityCount", eps.getSummaryActivityCount(), writeOptions);
      // Durations go through writeDurationElement.
      if (fields.contains("SummaryActualDuration"))
         if ( eps.isNull("SummaryActualDuration") )
            writeNilElement(ps, tab, "SummaryActualDuration", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryActualDuration", eps.getSummaryActualDuration(), writeOptions);
      // Expense cost uses the cost writer.
      if (fields.contains("SummaryActualExpenseCost"))
         if ( eps.isNull("SummaryActualExpenseCost") )
            writeNilElement(ps, tab, "SummaryActualExpenseCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualExpenseCost", eps.getSummaryActualExpenseCost(), writeOptions);
      // The actual finish date follows the date pattern, with formatDate called only when a value
      // exists.
      if (fields.contains("SummaryActualFinishDate"))
         if ( eps.isNull("SummaryActualFinishDate") )
            writeNilElement(ps, tab, "SummaryActualFinishDate", writeOptions);
         else 
            writeStringElement(ps, tab, "SummaryActualFinishDate", formatDate(eps.getSummaryActualFinishDate()), writeOptions);
      // Actual labor cost uses the cost writer.
      if (fields.contains("SummaryActualLaborCost"))
         if ( eps.isNull("SummaryActualLaborCost") )
            writeNilElement(ps, tab, "SummaryActualLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualLaborCost", eps.getSummaryActualLaborCost(), writeOptions);
      // Actual labor units use the unit writer.
      if (fields.contains("SummaryActualLaborUnits"))
         if ( eps.isNull("SummaryActualLaborUnits") )
            writeNilElement(ps, tab, "SummaryActualLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryActualLaborUnits", eps.getSummaryActualLaborUnits(), writeOptions);
      // Material cost is a currency amount, so it uses the cost writer.
      if (fields.contains("SummaryActualMaterialCost"))
         if ( eps.isNull("SummaryActualMaterialCost") )
            writeNilElement(ps, tab, "SummaryActualMaterialCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualMaterialCost", eps.getSummaryActualMaterialCost(), writeOptions);
      // Actual nonlabor cost uses the cost writer.
      if (fields.contains("SummaryActualNonLaborCost"))
         if ( eps.isNull("SummaryActualNonLaborCost") )
            writeNilElement(ps, tab, "SummaryActualNonLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualNonLaborCost", eps.getSummaryActualNonLaborCost(), writeOptions);
      // Nonlabor units use the unit writer, pairing with the nonlabor cost above.
      if (fields.contains("SummaryActualNonLaborUnits"))
         if ( eps.isNull("SummaryActualNonLaborUnits") )
            writeNilElement(ps, tab, "SummaryActualNonLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryActualNonLaborUnits", eps.getSummaryActualNonLaborUnits(), writeOptions);
      // The actual start date follows the date pattern.
      if (fields.contains("SummaryActualStartDate"))
         if ( eps.isNull("SummaryActualStartDate") )
            writeNilElement(ps, tab, "SummaryActualStartDate", writeOptions);
         else
            writeStringElement(ps, tab, "SummaryActualStartDate", formatDate(eps.getSummaryActualStartDate()), writeOptions);
      // The this-period cost total uses the cost writer.
      if (fields.contains("SummaryActualThisPeriodCost"))
         if ( eps.isNull("SummaryActualThisPeriodCost") )
            writeNilElement(ps, tab, "SummaryActualThisPeriodCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualThisPeriodCost", eps.getSummaryActualThisPeriodCost(), writeOptions);
      // This-period labor cost uses the cost writer.
      if (fields.contains("SummaryActualThisPeriodLaborCost"))
         if ( eps.isNull("SummaryActualThisPeriodLaborCost") )
            writeNilElement(ps, tab, "SummaryActualThisPeriodLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualThisPeriodLaborCost", eps.getSummaryActualThisPeriodLaborCost(), writeOptions);
      // This-period labor units use the unit writer.
      if (fields.contains("SummaryActualThisPeriodLaborUnits"))
         if ( eps.isNull("SummaryActualThisPeriodLaborUnits") )
            writeNilElement(ps, tab, "SummaryActualThisPeriodLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryActualThisPeriodLaborUnits", eps.getSummaryActualThisPeriodLaborUnits(), writeOptions);
      // This-period material cost uses the cost writer.
      if (fields.contains("SummaryActualThisPeriodMaterialCost"))
         if ( eps.isNull("SummaryActualThisPeriodMaterialCost") )
            writeNilElement(ps, tab, "SummaryActualThisPeriodMaterialCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualThisPeriodMaterialCost", eps.getSummaryActualThisPeriodMaterialCost(), writeOptions);
      // This-period nonlabor cost uses the cost writer.
      if (fields.contains("SummaryActualThisPeriodNonLaborCost"))
         if ( eps.isNull("SummaryActualThisPeriodNonLaborCost") )
            writeNilElement(ps, tab, "SummaryActualThisPeriodNonLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualThisPeriodNonLaborCost", eps.getSummaryActualThisPeriodNonLaborCost(), writeOptions);
      // This-period nonlabor units use the unit writer.
      if (fields.contains("SummaryActualThisPeriodNonLaborUnits"))
         if ( eps.isNull("SummaryActualThisPeriodNonLaborUnits") )
            writeNilElement(ps, tab, "SummaryActualThisPeriodNonLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryActualThisPeriodNonLaborUnits", eps.getSummaryActualThisPeriodNonLaborUnits(), writeOptions);
      // Actual total cost uses the cost writer.
      if (fields.contains("SummaryActualTotalCost"))
         if ( eps.isNull("SummaryActualTotalCost") )
            writeNilElement(ps, tab, "SummaryActualTotalCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualTotalCost", eps.getSummaryActualTotalCost(), writeOptions);
      // Actual value measured by cost uses the cost writer. Its labor-units partner follows.
      if (fields.contains("SummaryActualValueByCost"))
         if ( eps.isNull("SummaryActualValueByCost") )
            writeNilElement(ps, tab, "SummaryActualValueByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryActualValueByCost", eps.getSummaryActualValueByCost(), writeOptions);
      // Actual value in labor units uses the unit writer.
      if (fields.contains("SummaryActualValueByLaborUnits"))
         if ( eps.isNull("SummaryActualValueByLaborUnits") )
            writeNilElement(ps, tab, "SummaryActualValueByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryActualValueByLaborUnits", eps.getSummaryActualValueByLaborUnits(), writeOptions);
      // At-completion duration uses the duration writer.
      if (fields.contains("SummaryAtCompletionDuration"))
         if ( eps.isNull("SummaryAtCompletionDuration") )
            writeNilElement(ps, tab, "SummaryAtCompletionDuration", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryAtCompletionDuration", eps.getSummaryAtCompletionDuration(), writeOptions);
      // At-completion expense cost uses the cost writer.
      if (fields.contains("SummaryAtCompletionExpenseCost"))
         if ( eps.isNull("SummaryAtCompletionExpenseCost") )
            writeNilElement(ps, tab, "SummaryAtCompletionExpenseCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAtCompletionExpenseCost", eps.getSummaryAtCompletionExpenseCost(), writeOptions);
      // At-completion labor cost uses the cost writer.
      if (fields.contains("SummaryAtCompletionLaborCost"))
         if ( eps.isNull("SummaryAtCompletionLaborCost") )
            writeNilElement(ps, tab, "SummaryAtCompletionLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAtCompletionLaborCost", eps.getSummaryAtCompletionLaborCost(), writeOptions);
      // At-completion labor units use the unit writer.
      if (fields.contains("SummaryAtCompletionLaborUnits"))
         if ( eps.isNull("SummaryAtCompletionLaborUnits") )
            writeNilElement(ps, tab, "SummaryAtCompletionLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryAtCompletionLaborUnits", eps.getSummaryAtCompletionLaborUnits(), writeOptions);
      // At-completion material cost uses the cost writer.
      if (fields.contains("SummaryAtCompletionMaterialCost"))
         if ( eps.isNull("SummaryAtCompletionMaterialCost") )
            writeNilElement(ps, tab, "SummaryAtCompletionMaterialCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAtCompletionMaterialCost", eps.getSummaryAtCompletionMaterialCost(), writeOptions);
      // At-completion nonlabor cost uses the cost writer.
      if (fields.contains("SummaryAtCompletionNonLaborCost"))
         if ( eps.isNull("SummaryAtCompletionNonLaborCost") )
            writeNilElement(ps, tab, "SummaryAtCompletionNonLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAtCompletionNonLaborCost", eps.getSummaryAtCompletionNonLaborCost(), writeOptions);
      // At-completion nonlabor units use the unit writer.
      if (fields.contains("SummaryAtCompletionNonLaborUnits"))
         if ( eps.isNull("SummaryAtCompletionNonLaborUnits") )
            writeNilElement(ps, tab, "SummaryAtCompletionNonLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryAtCompletionNonLaborUnits", eps.getSummaryAtCompletionNonLaborUnits(), writeOptions);
      // At-completion total cost uses the cost writer.
      if (fields.contains("SummaryAtCompletionTotalCost"))
         if ( eps.isNull("SummaryAtCompletionTotalCost") )
            writeNilElement(ps, tab, "SummaryAtCompletionTotalCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAtCompletionTotalCost", eps.getSummaryAtCompletionTotalCost(), writeOptions);
      // The total-cost variance at completion is a currency amount, written with the cost writer.
      if (fields.contains("SummaryAtCompletionTotalCostVariance"))
         if ( eps.isNull("SummaryAtCompletionTotalCostVariance") )
            writeNilElement(ps, tab, "SummaryAtCompletionTotalCostVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryAtCompletionTotalCostVariance", eps.getSummaryAtCompletionTotalCostVariance(), writeOptions);
      // Baseline activity counts use writeIntElement behind isNull, like the current counts.
      if (fields.contains("SummaryBaselineCompletedActivityCount"))
         if ( eps.isNull("SummaryBaselineCompletedActivityCount") )
            writeNilElement(ps, tab, "SummaryBaselineCompletedActivityCount", writeOptions);
         else 
            writeIntElement(ps, tab, "SummaryBaselineCompletedActivityCount", eps.getSummaryBaselineCompletedActivityCount(), writeOptions);
      // Baseline duration uses the duration writer.
      if (fields.contains("SummaryBaselineDuration"))
         if ( eps.isNull("SummaryBaselineDuration") )
            writeNilElement(ps, tab, "SummaryBaselineDuration", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryBaselineDuration", eps.getSummaryBaselineDuration(), writeOptions);
      // Baseline expense cost uses the cost writer.
      if (fields.contains("SummaryBaselineExpenseCost"))
         if ( eps.isNull("SummaryBaselineExpenseCost") )
            writeNilElement(ps, tab, "SummaryBaselineExpenseCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryBaselineExpenseCost", eps.getSummaryBaselineExpenseCost(), writeOptions);
      // The baseline finish date follows the date pattern.
      if (fields.contains("SummaryBaselineFinishDate"))
         if ( eps.isNull("SummaryBaselineFinishDate") )
            writeNilElement(ps, tab, "SummaryBaselineFinishDate", writeOptions);
         else 
            writeStringElement(ps, tab, "SummaryBaselineFinishDate", formatDate(eps.getSummaryBaselineFinishDate()), writeOptions);
      // The baseline in-progress count uses the int writer.
      if (fields.contains("SummaryBaselineInProgressActivityCount"))
         if ( eps.isNull("SummaryBaselineInProgressActivityCount") )
            writeNilElement(ps, tab, "SummaryBaselineInProgressActivityCount", writeOptions);
         else 
            writeIntElement(ps, tab, "SummaryBaselineInProgressActivityCount", eps.getSummaryBaselineInProgressActivityCount(), writeOptions);
      // Baseline labor cost uses the cost writer.
      if (fields.contains("SummaryBaselineLaborCost"))
         if ( eps.isNull("SummaryBaselineLaborCost") )
            writeNilElement(ps, tab, "SummaryBaselineLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryBaselineLaborCost", eps.getSummaryBaselineLaborCost(), writeOptions);
      // Baseline labor units use the unit writer.
      if (fields.contains("SummaryBaselineLaborUnits"))
         if ( eps.isNull("SummaryBaselineLaborUnits") )
            writeNilElement(ps, tab, "SummaryBaselineLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryBaselineLaborUnits", eps.getSummaryBaselineLaborUnits(), writeOptions);
      // Baseline material cost uses the cost writer.
      if (fields.contains("SummaryBaselineMaterialCost"))
         if ( eps.isNull("SummaryBaselineMaterialCost") )
            writeNilElement(ps, tab, "SummaryBaselineMaterialCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryBaselineMaterialCost", eps.getSummaryBaselineMaterialCost(), writeOptions);
      // Baseline nonlabor cost uses the cost writer.
      if (fields.contains("SummaryBaselineNonLaborCost"))
         if ( eps.isNull("SummaryBaselineNonLaborCost") )
            writeNilElement(ps, tab, "SummaryBaselineNonLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryBaselineNonLaborCost", eps.getSummaryBaselineNonLaborCost(), writeOptions);
      // Baseline nonlabor units use the unit writer.
      if (fields.contains("SummaryBaselineNonLaborUnits"))
         if ( eps.isNull("SummaryBaselineNonLaborUnits") )
            writeNilElement(ps, tab, "SummaryBaselineNonLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryBaselineNonLaborUnits", eps.getSummaryBaselineNonLaborUnits(), writeOptions);
      // The baseline not-started count uses the int writer.
      if (fields.contains("SummaryBaselineNotStartedActivityCount"))
         if ( eps.isNull("SummaryBaselineNotStartedActivityCount") )
            writeNilElement(ps, tab, "SummaryBaselineNotStartedActivityCount", writeOptions);
         else 
            writeIntElement(ps, tab, "SummaryBaselineNotStartedActivityCount", eps.getSummaryBaselineNotStartedActivityCount(), writeOptions);
      // The baseline start date follows the date pattern.
      if (fields.contains("SummaryBaselineStartDate"))
         if ( eps.isNull("SummaryBaselineStartDate") ) 
            writeNilElement(ps, tab, "SummaryBaselineStartDate", writeOptions);
         else 
            writeStringElement(ps, tab, "SummaryBaselineStartDate", formatDate(eps.getSummaryBaselineStartDate()), writeOptions);
      // Baseline total cost uses the cost writer.
      if (fields.contains("SummaryBaselineTotalCost"))
         if ( eps.isNull("SummaryBaselineTotalCost") )
            writeNilElement(ps, tab, "SummaryBaselineTotalCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryBaselineTotalCost", eps.getSummaryBaselineTotalCost(), writeOptions);
      // Budget at completion by cost uses the cost writer.
      if (fields.contains("SummaryBudgetAtCompletionByCost"))
         if ( eps.isNull("SummaryBudgetAtCompletionByCost") )
            writeNilElement(ps, tab, "SummaryBudgetAtCompletionByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryBudgetAtCompletionByCost", eps.getSummaryBudgetAtCompletionByCost(), writeOptions);
      // Budget at completion in labor units uses the unit writer.
      if (fields.contains("SummaryBudgetAtCompletionByLaborUnits"))
         if ( eps.isNull("SummaryBudgetAtCompletionByLaborUnits") )
            writeNilElement(ps, tab, "SummaryBudgetAtCompletionByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryBudgetAtCompletionByLaborUnits", eps.getSummaryBudgetAtCompletionByLaborUnits(), writeOptions);
      // The completed activity count uses the int writer.
      if (fields.contains("SummaryCompletedActivityCount"))
         if ( eps.isNull("SummaryCompletedActivityCount") )
            writeNilElement(ps, tab, "SummaryCompletedActivityCount", writeOptions);
         else 
            writeIntElement(ps, tab, "SummaryCompletedActivityCount", eps.getSummaryCompletedActivityCount(), writeOptions);
      // Percent-complete values go through writePercentElement.
      if (fields.contains("SummaryCostPercentComplete"))
         if ( eps.isNull("SummaryCostPercentComplete") )
            writeNilElement(ps, tab, "SummaryCostPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryCostPercentComplete", eps.getSummaryCostPercentComplete(), writeOptions);
      // Cost percent of planned also uses the percent writer.
      if (fields.contains("SummaryCostPercentOfPlanned"))
         if ( eps.isNull("SummaryCostPercentOfPlanned") )
            writeNilElement(ps, tab, "SummaryCostPercentOfPlanned", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryCostPercentOfPlanned", eps.getSummaryCostPercentOfPlanned(), writeOptions);
      // Performance indexes are written with writeDoubleElement, not the percent or cost writers.
      if (fields.contains("SummaryCostPerformanceIndexByCost"))
         if ( eps.isNull("SummaryCostPerformanceIndexByCost") )
            writeNilElement(ps, tab, "SummaryCostPerformanceIndexByCost", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryCostPerformanceIndexByCost", eps.getSummaryCostPerformanceIndexByCost(), writeOptions);
      // The labor-units performance index also uses the double writer.
      if (fields.contains("SummaryCostPerformanceIndexByLaborUnits"))
         if ( eps.isNull("SummaryCostPerformanceIndexByLaborUnits") )
            writeNilElement(ps, tab, "SummaryCostPerformanceIndexByLaborUnits", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryCostPerformanceIndexByLaborUnits", eps.getSummaryCostPerformanceIndexByLaborUnits(), writeOptions);
      // Cost variance by cost uses the cost writer.
      if (fields.contains("SummaryCostVarianceByCost"))
         if ( eps.isNull("SummaryCostVarianceByCost") )
            writeNilElement(ps, tab, "SummaryCostVarianceByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryCostVarianceByCost", eps.getSummaryCostVarianceByCost(), writeOptions);
      // Cost variance in labor units uses the unit writer.
      if (fields.contains("SummaryCostVarianceByLaborUnits"))
         if ( eps.isNull("SummaryCostVarianceByLaborUnits") )
            writeNilElement(ps, tab, "SummaryCostVarianceByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryCostVarianceByLaborUnits", eps.getSummaryCostVarianceByLaborUnits(), writeOptions);
      // This variance index is written with the double writer.
      if (fields.contains("SummaryCostVarianceIndex"))
         if ( eps.isNull("SummaryCostVarianceIndex") )
            writeNilElement(ps, tab, "SummaryCostVarianceIndex", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryCostVarianceIndex", eps.getSummaryCostVarianceIndex(), writeOptions);
      // This index by cost goes through the percent writer. The neighbouring index fields use the
      // double writer.
      if (fields.contains("SummaryCostVarianceIndexByCost"))
         if ( eps.isNull("SummaryCostVarianceIndexByCost") )
            writeNilElement(ps, tab, "SummaryCostVarianceIndexByCost", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryCostVarianceIndexByCost", eps.getSummaryCostVarianceIndexByCost(), writeOptions);
      // This index by labor units uses the double writer.
      if (fields.contains("SummaryCostVarianceIndexByLaborUnits"))
         if ( eps.isNull("SummaryCostVarianceIndexByLaborUnits") )
            writeNilElement(ps, tab, "SummaryCostVarianceIndexByLaborUnits", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryCostVarianceIndexByLaborUnits", eps.getSummaryCostVarianceIndexByLaborUnits(), writeOptions);
      // Duration percent complete uses the percent writer.
      if (fields.contains("SummaryDurationPercentComplete"))
         if ( eps.isNull("SummaryDurationPercentComplete") )
            writeNilElement(ps, tab, "SummaryDurationPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryDurationPercentComplete", eps.getSummaryDurationPercentComplete(), writeOptions);
      // Duration percent of planned uses the percent writer.
      if (fields.contains("SummaryDurationPercentOfPlanned"))
         if ( eps.isNull("SummaryDurationPercentOfPlanned") )
            writeNilElement(ps, tab, "SummaryDurationPercentOfPlanned", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryDurationPercentOfPlanned", eps.getSummaryDurationPercentOfPlanned(), writeOptions);
      // Duration variance is written as a duration.
      if (fields.contains("SummaryDurationVariance"))
         if ( eps.isNull("SummaryDurationVariance") )
            writeNilElement(ps, tab, "SummaryDurationVariance", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryDurationVariance", eps.getSummaryDurationVariance(), writeOptions);
      // Earned value by cost uses the cost writer.
      if (fields.contains("SummaryEarnedValueByCost"))
         if ( eps.isNull("SummaryEarnedValueByCost") )
            writeNilElement(ps, tab, "SummaryEarnedValueByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryEarnedValueByCost", eps.getSummaryEarnedValueByCost(), writeOptions);
      // Earned value in labor units uses the unit writer.
      if (fields.contains("SummaryEarnedValueByLaborUnits"))
         if ( eps.isNull("SummaryEarnedValueByLaborUnits") )
            writeNilElement(ps, tab, "SummaryEarnedValueByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryEarnedValueByLaborUnits", eps.getSummaryEarnedValueByLaborUnits(), writeOptions);
      // Estimate at completion by cost uses the cost writer.
      if (fields.contains("SummaryEstimateAtCompletionByCost"))
         if ( eps.isNull("SummaryEstimateAtCompletionByCost") )
            writeNilElement(ps, tab, "SummaryEstimateAtCompletionByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryEstimateAtCompletionByCost", eps.getSummaryEstimateAtCompletionByCost(), writeOptions);
      // Estimate at completion in labor units uses the unit writer.
      if (fields.contains("SummaryEstimateAtCompletionByLaborUnits"))
         if ( eps.isNull("SummaryEstimateAtCompletionByLaborUnits") )
            writeNilElement(ps, tab, "SummaryEstimateAtCompletionByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryEstimateAtCompletionByLaborUnits", eps.getSummaryEstimateAtCompletionByLaborUnits(), writeOptions);
      // The high and low estimate percentages both go through the percent writer.
      if (fields.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
         if ( eps.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits") )
            writeNilElement(ps, tab, "SummaryEstimateAtCompletionHighPercentByLaborUnits", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryEstimateAtCompletionHighPercentByLaborUnits", eps.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), writeOptions);
      // The low percentage matches the high one above: the same isNull guard and the percent
      // writer.
      if (fields.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
         if ( eps.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits") )
            writeNilElement(ps, tab, "SummaryEstimateAtCompletionLowPercentByLaborUnits", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryEstimateAtCompletionLowPercentByLaborUnits", eps.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), writeOptions);
      // Estimate to complete by cost uses the cost writer.
      if (fields.contains("SummaryEstimateToCompleteByCost"))
         if ( eps.isNull("SummaryEstimateToCompleteByCost") )
            writeNilElement(ps, tab, "SummaryEstimateToCompleteByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryEstimateToCompleteByCost", eps.getSummaryEstimateToCompleteByCost(), writeOptions);
      // Estimate to complete in labor units uses the unit writer.
      if (fields.contains("SummaryEstimateToCompleteByLaborUnits"))
         if ( eps.isNull("SummaryEstimateToCompleteByLaborUnits") )
            writeNilElement(ps, tab, "SummaryEstimateToCompleteByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryEstimateToCompleteByLaborUnits", eps.getSummaryEstimateToCompleteByLaborUnits(), writeOptions);
      // Expense cost percent complete uses the percent writer.
      if (fields.contains("SummaryExpenseCostPercentComplete"))
         if ( eps.isNull("SummaryExpenseCostPercentComplete") )
            writeNilElement(ps, tab, "SummaryExpenseCostPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryExpenseCostPercentComplete", eps.getSummaryExpenseCostPercentComplete(), writeOptions);
      // Expense cost variance uses the cost writer.
      if (fields.contains("SummaryExpenseCostVariance"))
         if ( eps.isNull("SummaryExpenseCostVariance") )
            writeNilElement(ps, tab, "SummaryExpenseCostVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryExpenseCostVariance", eps.getSummaryExpenseCostVariance(), writeOptions);
      // This date variance is written as a duration, not as a date. It skips formatDate and goes
      // through writeDurationElement.
      if (fields.contains("SummaryFinishDateVariance"))
         if ( eps.isNull("SummaryFinishDateVariance") ) 
            writeNilElement(ps, tab, "SummaryFinishDateVariance", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryFinishDateVariance", eps.getSummaryFinishDateVariance(), writeOptions);
      // The in-progress activity count uses the int writer.
      if (fields.contains("SummaryInProgressActivityCount"))
         if ( eps.isNull("SummaryInProgressActivityCount") )
            writeNilElement(ps, tab, "SummaryInProgressActivityCount", writeOptions);
          else 
            writeIntElement(ps, tab, "SummaryInProgressActivityCount", eps.getSummaryInProgressActivityCount(), writeOptions);
      // Labor cost percent complete uses the percent writer.
      if (fields.contains("SummaryLaborCostPercentComplete"))
         if ( eps.isNull("SummaryLaborCostPercentComplete") )
            writeNilElement(ps, tab, "SummaryLaborCostPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryLaborCostPercentComplete", eps.getSummaryLaborCostPercentComplete(), writeOptions);
      // Labor cost variance uses the cost writer.
      if (fields.contains("SummaryLaborCostVariance"))
         if ( eps.isNull("SummaryLaborCostVariance") )
            writeNilElement(ps, tab, "SummaryLaborCostVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryLaborCostVariance", eps.getSummaryLaborCostVariance(), writeOptions);
      // Labor units percent complete uses the percent writer.
      if (fields.contains("SummaryLaborUnitsPercentComplete"))
         if ( eps.isNull("SummaryLaborUnitsPercentComplete") )
            writeNilElement(ps, tab, "SummaryLaborUnitsPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryLaborUnitsPercentComplete", eps.getSummaryLaborUnitsPercentComplete(), writeOptions);
      // Labor units variance uses the unit writer.
      if (fields.contains("SummaryLaborUnitsVariance"))
         if ( eps.isNull("SummaryLaborUnitsVariance") )
            writeNilElement(ps, tab, "SummaryLaborUnitsVariance", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryLaborUnitsVariance", eps.getSummaryLaborUnitsVariance(), writeOptions);
      // Material cost percent complete uses the percent writer.
      if (fields.contains("SummaryMaterialCostPercentComplete"))
         if ( eps.isNull("SummaryMaterialCostPercentComplete") )
            writeNilElement(ps, tab, "SummaryMaterialCostPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryMaterialCostPercentComplete", eps.getSummaryMaterialCostPercentComplete(), writeOptions);
      // Material cost variance uses the cost writer.
      if (fields.contains("SummaryMaterialCostVariance"))
         if ( eps.isNull("SummaryMaterialCostVariance") )
            writeNilElement(ps, tab, "SummaryMaterialCostVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryMaterialCostVariance", eps.getSummaryMaterialCostVariance(), writeOptions);
      // Nonlabor cost percent complete uses the percent writer.
      if (fields.contains("SummaryNonLaborCostPercentComplete"))
         if ( eps.isNull("SummaryNonLaborCostPercentComplete") )
            writeNilElement(ps, tab, "SummaryNonLaborCostPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryNonLaborCostPercentComplete", eps.getSummaryNonLaborCostPercentComplete(), writeOptions);
      // This nonlabor variance is written with writeUnitElement.
      if (fields.contains("SummaryNonLaborCostVariance"))
         if ( eps.isNull("SummaryNonLaborCostVariance") )
            writeNilElement(ps, tab, "SummaryNonLaborCostVariance", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryNonLaborCostVariance", eps.getSummaryNonLaborCostVariance(), writeOptions);
      // Nonlabor units percent complete uses the percent writer.
      if (fields.contains("SummaryNonLaborUnitsPercentComplete"))
         if ( eps.isNull("SummaryNonLaborUnitsPercentComplete") )
            writeNilElement(ps, tab, "SummaryNonLaborUnitsPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryNonLaborUnitsPercentComplete", eps.getSummaryNonLaborUnitsPercentComplete(), writeOptions);
      // Nonlabor units variance uses the unit writer.
      if (fields.contains("SummaryNonLaborUnitsVariance"))
         if ( eps.isNull("SummaryNonLaborUnitsVariance") )
            writeNilElement(ps, tab, "SummaryNonLaborUnitsVariance", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryNonLaborUnitsVariance", eps.getSummaryNonLaborUnitsVariance(), writeOptions);
      // The not-started activity count uses the int writer.
      if (fields.contains("SummaryNotStartedActivityCount"))
         if ( eps.isNull("SummaryNotStartedActivityCount") )
            writeNilElement(ps, tab, "SummaryNotStartedActivityCount", writeOptions);
         else 
            writeIntElement(ps, tab, "SummaryNotStartedActivityCount", eps.getSummaryNotStartedActivityCount(), writeOptions);
      // Performance percent complete by cost uses the percent writer.
      if (fields.contains("SummaryPerformancePercentCompleteByCost"))
         if ( eps.isNull("SummaryPerformancePercentCompleteByCost") )
            writeNilElement(ps, tab, "SummaryPerformancePercentCompleteByCost", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryPerformancePercentCompleteByCost", eps.getSummaryPerformancePercentCompleteByCost(), writeOptions);
      // Performance percent complete by labor units uses the percent writer.
      if (fields.contains("SummaryPerformancePercentCompleteByLaborUnits"))
         if ( eps.isNull("SummaryPerformancePercentCompleteByLaborUnits") )
            writeNilElement(ps, tab, "SummaryPerformancePercentCompleteByLaborUnits", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryPerformancePercentCompleteByLaborUnits", eps.getSummaryPerformancePercentCompleteByLaborUnits(), writeOptions);
      // Planned value by cost uses the cost writer.
      if (fields.contains("SummaryPlannedValueByCost"))
         if ( eps.isNull("SummaryPlannedValueByCost") )
            writeNilElement(ps, tab, "SummaryPlannedValueByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryPlannedValueByCost", eps.getSummaryPlannedValueByCost(), writeOptions);
      // Planned value in labor units uses the unit writer.
      if (fields.contains("SummaryPlannedValueByLaborUnits"))
         if ( eps.isNull("SummaryPlannedValueByLaborUnits") )
            writeNilElement(ps, tab, "SummaryPlannedValueByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryPlannedValueByLaborUnits", eps.getSummaryPlannedValueByLaborUnits(), writeOptions);
      // The progress finish date follows the date pattern.
      if (fields.contains("SummaryProgressFinishDate"))
         if ( eps.isNull("SummaryProgressFinishDate") )
            writeNilElement(ps, tab, "SummaryProgressFinishDate", writeOptions);
         else 
            writeStringElement(ps, tab, "SummaryProgressFinishDate", formatDate(eps.getSummaryProgressFinishDate()), writeOptions);
      // Remaining duration uses the duration writer.
      if (fields.contains("SummaryRemainingDuration"))
         if ( eps.isNull("SummaryRemainingDuration") )
            writeNilElement(ps, tab, "SummaryRemainingDuration", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryRemainingDuration", eps.getSummaryRemainingDuration(), writeOptions);
      // Remaining expense cost uses the cost writer.
      if (fields.contains("SummaryRemainingExpenseCost"))
         if ( eps.isNull("SummaryRemainingExpenseCost") )
            writeNilElement(ps, tab, "SummaryRemainingExpenseCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryRemainingExpenseCost", eps.getSummaryRemainingExpenseCost(), writeOptions);
      // The remaining finish date follows the date pattern.
      if (fields.contains("SummaryRemainingFinishDate"))
         if ( eps.isNull("SummaryRemainingFinishDate") )
            writeNilElement(ps, tab, "SummaryRemainingFinishDate", writeOptions);
         else 
            writeStringElement(ps, tab, "SummaryRemainingFinishDate", formatDate(eps.getSummaryRemainingFinishDate()), writeOptions);
      // Remaining labor cost uses the cost writer.
      if (fields.contains("SummaryRemainingLaborCost"))
         if ( eps.isNull("SummaryRemainingLaborCost") )
            writeNilElement(ps, tab, "SummaryRemainingLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryRemainingLaborCost", eps.getSummaryRemainingLaborCost(), writeOptions);
      // Remaining labor units use the unit writer.
      if (fields.contains("SummaryRemainingLaborUnits"))
         if ( eps.isNull("SummaryRemainingLaborUnits") )
            writeNilElement(ps, tab, "SummaryRemainingLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryRemainingLaborUnits", eps.getSummaryRemainingLaborUnits(), writeOptions);
      // Remaining material cost uses the cost writer.
      if (fields.contains("SummaryRemainingMaterialCost"))
         if ( eps.isNull("SummaryRemainingMaterialCost") )
            writeNilElement(ps, tab, "SummaryRemainingMaterialCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryRemainingMaterialCost", eps.getSummaryRemainingMaterialCost(), writeOptions);
      // Remaining nonlabor cost uses the cost writer.
      if (fields.contains("SummaryRemainingNonLaborCost"))
         if ( eps.isNull("SummaryRemainingNonLaborCost") )
            writeNilElement(ps, tab, "SummaryRemainingNonLaborCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryRemainingNonLaborCost", eps.getSummaryRemainingNonLaborCost(), writeOptions);
      // Remaining nonlabor units use the unit writer.
      if (fields.contains("SummaryRemainingNonLaborUnits"))
         if ( eps.isNull("SummaryRemainingNonLaborUnits") )
            writeNilElement(ps, tab, "SummaryRemainingNonLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryRemainingNonLaborUnits", eps.getSummaryRemainingNonLaborUnits(), writeOptions);
      // The remaining start date follows the date pattern.
      if (fields.contains("SummaryRemainingStartDate"))
         if ( eps.isNull("SummaryRemainingStartDate") )
            writeNilElement(ps, tab, "SummaryRemainingStartDate", writeOptions);
         else 
            writeStringElement(ps, tab, "SummaryRemainingStartDate", formatDate(eps.getSummaryRemainingStartDate()), writeOptions);
      // Remaining total cost uses the cost writer.
      if (fields.contains("SummaryRemainingTotalCost"))
         if ( eps.isNull("SummaryRemainingTotalCost") )
            writeNilElement(ps, tab, "SummaryRemainingTotalCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryRemainingTotalCost", eps.getSummaryRemainingTotalCost(), writeOptions);
      // Schedule percent complete uses the percent writer.
      if (fields.contains("SummarySchedulePercentComplete"))
         if ( eps.isNull("SummarySchedulePercentComplete") )
            writeNilElement(ps, tab, "SummarySchedulePercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummarySchedulePercentComplete", eps.getSummarySchedulePercentComplete(), writeOptions);
      // Schedule percent complete by cost uses the percent writer.
      if (fields.contains("SummarySchedulePercentCompleteByCost"))
         if ( eps.isNull("SummarySchedulePercentCompleteByCost") )
            writeNilElement(ps, tab, "SummarySchedulePercentCompleteByCost", writeOptions);
         else 
            writePercentElement(ps, tab, "SummarySchedulePercentCompleteByCost", eps.getSummarySchedulePercentCompleteByCost(), writeOptions);
      // Schedule percent complete by labor units uses the percent writer.
      if (fields.contains("SummarySchedulePercentCompleteByLaborUnits"))
         if ( eps.isNull("SummarySchedulePercentCompleteByLaborUnits") )
            writeNilElement(ps, tab, "SummarySchedulePercentCompleteByLaborUnits", writeOptions);
         else 
            writePercentElement(ps, tab, "SummarySchedulePercentCompleteByLaborUnits", eps.getSummarySchedulePercentCompleteByLaborUnits(), writeOptions);
      // Schedule performance indexes use the double writer, as the cost performance indexes do.
      if (fields.contains("SummarySchedulePerformanceIndexByCost"))
         if ( eps.isNull("SummarySchedulePerformanceIndexByCost") )
            writeNilElement(ps, tab, "SummarySchedulePerformanceIndexByCost", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummarySchedulePerformanceIndexByCost", eps.getSummarySchedulePerformanceIndexByCost(), writeOptions);
      // The labor-units schedule performance index uses the double writer.
      if (fields.contains("SummarySchedulePerformanceIndexByLaborUnits"))
         if ( eps.isNull("SummarySchedulePerformanceIndexByLaborUnits") )
            writeNilElement(ps, tab, "SummarySchedulePerformanceIndexByLaborUnits", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummarySchedulePerformanceIndexByLaborUnits", eps.getSummarySchedulePerformanceIndexByLaborUnits(), writeOptions);
      // Schedule variance by cost uses the cost writer.
      if (fields.contains("SummaryScheduleVarianceByCost"))
         if ( eps.isNull("SummaryScheduleVarianceByCost") )
            writeNilElement(ps, tab, "SummaryScheduleVarianceByCost", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryScheduleVarianceByCost", eps.getSummaryScheduleVarianceByCost(), writeOptions);
      // Schedule variance in labor units uses the unit writer.
      if (fields.contains("SummaryScheduleVarianceByLaborUnits"))
         if ( eps.isNull("SummaryScheduleVarianceByLaborUnits") )
            writeNilElement(ps, tab, "SummaryScheduleVarianceByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryScheduleVarianceByLaborUnits", eps.getSummaryScheduleVarianceByLaborUnits(), writeOptions);
      // The schedule variance index uses the double writer.
      if (fields.contains("SummaryScheduleVarianceIndex"))
         if ( eps.isNull("SummaryScheduleVarianceIndex") )
            writeNilElement(ps, tab, "SummaryScheduleVarianceIndex", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryScheduleVarianceIndex", eps.getSummaryScheduleVarianceIndex(), writeOptions);
      // This index by cost goes through the percent writer, like its cost-variance counterpart.
      if (fields.contains("SummaryScheduleVarianceIndexByCost"))
         if ( eps.isNull("SummaryScheduleVarianceIndexByCost") )
            writeNilElement(ps, tab, "SummaryScheduleVarianceIndexByCost", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryScheduleVarianceIndexByCost", eps.getSummaryScheduleVarianceIndexByCost(), writeOptions);
      // This index by labor units uses the double writer.
      if (fields.contains("SummaryScheduleVarianceIndexByLaborUnits"))
         if ( eps.isNull("SummaryScheduleVarianceIndexByLaborUnits") )
            writeNilElement(ps, tab, "SummaryScheduleVarianceIndexByLaborUnits", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryScheduleVarianceIndexByLaborUnits", eps.getSummaryScheduleVarianceIndexByLaborUnits(), writeOptions);
      // Like the finish date variance, the start date variance is written as a duration.
      if (fields.contains("SummaryStartDateVariance"))
         if ( eps.isNull("SummaryStartDateVariance") )
            writeNilElement(ps, tab, "SummaryStartDateVariance", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryStartDateVariance", eps.getSummaryStartDateVariance(), writeOptions);
      // The to-complete performance index uses the double writer.
      if (fields.contains("SummaryToCompletePerformanceIndexByCost"))
         if ( eps.isNull("SummaryToCompletePerformanceIndexByCost") )
            writeNilElement(ps, tab, "SummaryToCompletePerformanceIndexByCost", writeOptions);
         else 
            writeDoubleElement(ps, tab, "SummaryToCompletePerformanceIndexByCost", eps.getSummaryToCompletePerformanceIndexByCost(), writeOptions);
      // Total cost variance uses the cost writer.
      if (fields.contains("SummaryTotalCostVariance"))
         if ( eps.isNull("SummaryTotalCostVariance") )
            writeNilElement(ps, tab, "SummaryTotalCostVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "SummaryTotalCostVariance", eps.getSummaryTotalCostVariance(), writeOptions);
      // Total float is written as a duration.
      if (fields.contains("SummaryTotalFloat"))
         if ( eps.isNull("SummaryTotalFloat") )
            writeNilElement(ps, tab, "SummaryTotalFloat", writeOptions);
         else 
            writeDurationElement(ps, tab, "SummaryTotalFloat", eps.getSummaryTotalFloat(), writeOptions);
      // Units percent complete uses the percent writer.
      if (fields.contains("SummaryUnitsPercentComplete"))
         if ( eps.isNull("SummaryUnitsPercentComplete") )
            writeNilElement(ps, tab, "SummaryUnitsPercentComplete", writeOptions);
         else 
            writePercentElement(ps, tab, "SummaryUnitsPercentComplete", eps.getSummaryUnitsPercentComplete(), writeOptions);
      // Variance at completion in labor units uses the unit writer.
      if (fields.contains("SummaryVarianceAtCompletionByLaborUnits"))
         if ( eps.isNull("SummaryVarianceAtCompletionByLaborUnits") )
            writeNilElement(ps, tab, "SummaryVarianceAtCompletionByLaborUnits", writeOptions);
         else 
            writeUnitElement(ps, tab, "SummaryVarianceAtCompletionByLaborUnits", eps.getSummaryVarianceAtCompletionByLaborUnits(), writeOptions);
      // The benefit plan total uses the cost writer.
      if (fields.contains("TotalBenefitPlan"))
         if ( eps.isNull("TotalBenefitPlan") )
            writeNilElement(ps, tab, "TotalBenefitPlan", writeOptions);
         else 
            writeCostElement(ps, tab, "TotalBenefitPlan", eps.getTotalBenefitPlan(), writeOptions);
      // The tally of the benefit plan also uses the cost writer.
      if (fields.contains("TotalBenefitPlanTally"))
         if ( eps.isNull("TotalBenefitPlanTally") )
            writeNilElement(ps, tab, "TotalBenefitPlanTally", writeOptions);
         else 
            writeCostElement(ps, tab, "TotalBenefitPlanTally", eps.getTotalBenefitPlanTally(), writeOptions);
      // Total funding uses the cost writer.
      if (fields.contains("TotalFunding"))
         if ( eps.isNull("TotalFunding") )
            writeNilElement(ps, tab, "TotalFunding", writeOptions);
         else 
            writeCostElement(ps, tab, "TotalFunding", eps.getTotalFunding(), writeOptions);
      // The spending plan total uses the cost writer.
      if (fields.contains("TotalSpendingPlan"))
         if ( eps.isNull("TotalSpendingPlan") )
            writeNilElement(ps, tab, "TotalSpendingPlan", writeOptions);
         else 
            writeCostElement(ps, tab, "TotalSpendingPlan", eps.getTotalSpendingPlan(), writeOptions);
      // The spending plan tally uses the cost writer.
      if (fields.contains("TotalSpendingPlanTally"))
         if ( eps.isNull("TotalSpendingPlanTally") )
            writeNilElement(ps, tab, "TotalSpendingPlanTally", writeOptions);
         else 
            writeCostElement(ps, tab, "TotalSpendingPlanTally", eps.getTotalSpendingPlanTally(), writeOptions);
      // Unallocated budget uses the cost writer.
      if (fields.contains("UnallocatedBudget"))
         if ( eps.isNull("UnallocatedBudget") )
            writeNilElement(ps, tab, "UnallocatedBudget", writeOptions);
         else 
            writeCostElement(ps, tab, "UnallocatedBudget", eps.getUnallocatedBudget(), writeOptions);
      // This is the last block, so when requested this field is the final child written in the
      // body.
      if (fields.contains("UndistributedCurrentVariance"))
         if ( eps.isNull("UndistributedCurrentVariance") )
            writeNilElement(ps, tab, "UndistributedCurrentVariance", writeOptions);
         else 
            writeCostElement(ps, tab, "UndistributedCurrentVariance", eps.getUndistributedCurrentVariance(), writeOptions);
   }

   /**
    * knownFields lists the names writeBody tests, in the same order, and getSupportedFields builds
    * its set from it. A name left out here is missing from that set even if writeBody has a block
    * for it. A name added here without a block in writeBody is reported as supported but never
    * written.
    */
   private final static String[] knownFields = {
      "AnticipatedFinishDate",
      "AnticipatedStartDate",
      "CreateDate",
      "CreateUser",
      "CurrentBudget",
      "CurrentVariance",
      "DistributedCurrentBudget",
      "FinishDate",
      "GUID",
      "Id",
      "IndependentETCLaborUnits",
      "IndependentETCTotalCost",
      "LastSummarizedDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "OBSName",
      "OBSObjectId",
      "ObjectId",
      "OriginalBudget",
      "ParentObjectId",
      "PlannedStartDate",
      "ProjectObjectId",
      "ProposedBudget",
      "SequenceNumber",
      "StartDate",
      "SummaryAccountingVarianceByCost",
      "SummaryAccountingVarianceByLaborUnits",
      "SummaryActivityCount",
      "SummaryActualDuration",
      "SummaryActualExpenseCost",
      "SummaryActualFinishDate",
      "SummaryActualLaborCost",
      "SummaryActualLaborUnits",
      "SummaryActualMaterialCost",
      "SummaryActualNonLaborCost",
      "SummaryActualNonLaborUnits",
      "SummaryActualStartDate",
      "SummaryActualThisPeriodCost",
      "SummaryActualThisPeriodLaborCost",
      "SummaryActualThisPeriodLaborUnits",
      "SummaryActualThisPeriodMaterialCost",
      "SummaryActualThisPeriodNonLaborCost",
      "SummaryActualThisPeriodNonLaborUnits",
      "SummaryActualTotalCost",
      "SummaryActualValueByCost",
      "SummaryActualValueByLaborUnits",
      "SummaryAtCompletionDuration",
      "SummaryAtCompletionExpenseCost",
      "SummaryAtCompletionLaborCost",
      "SummaryAtCompletionLaborUnits",
      "SummaryAtCompletionMaterialCost",
      "SummaryAtCompletionNonLaborCost",
      "SummaryAtCompletionNonLaborUnits",
      "SummaryAtCompletionTotalCost",
      "SummaryAtCompletionTotalCostVariance",
      "SummaryBaselineCompletedActivityCount",
      "SummaryBaselineDuration",
      "SummaryBaselineExpenseCost",
      "SummaryBaselineFinishDate",
      "SummaryBaselineInProgressActivityCount",
      "SummaryBaselineLaborCost",
      "SummaryBaselineLaborUnits",
      "SummaryBaselineMaterialCost",
      "SummaryBaselineNonLaborCost",
      "SummaryBaselineNonLaborUnits",
      "SummaryBaselineNotStartedActivityCount",
      "SummaryBaselineStartDate",
      "SummaryBaselineTotalCost",
      "SummaryBudgetAtCompletionByCost",
      "SummaryBudgetAtCompletionByLaborUnits",
      "SummaryCompletedActivityCount",
      "SummaryCostPercentComplete",
      "SummaryCostPercentOfPlanned",
      "SummaryCostPerformanceIndexByCost",
      "SummaryCostPerformanceIndexByLaborUnits",
      "SummaryCostVarianceByCost",
      "SummaryCostVarianceByLaborUnits",
      "SummaryCostVarianceIndex",
      "SummaryCostVarianceIndexByCost",
      "SummaryCostVarianceIndexByLaborUnits",
      "SummaryDurationPercentComplete",
      "SummaryDurationPercentOfPlanned",
      "SummaryDurationVariance",
      "SummaryEarnedValueByCost",
      "SummaryEarnedValueByLaborUnits",
      "SummaryEstimateAtCompletionByCost",
      "SummaryEstimateAtCompletionByLaborUnits",
      "SummaryEstimateAtCompletionHighPercentByLaborUnits",
      "SummaryEstimateAtCompletionLowPercentByLaborUnits",
      "SummaryEstimateToCompleteByCost",
      "SummaryEstimateToCompleteByLaborUnits",
      "SummaryExpenseCostPercentComplete",
      "SummaryExpenseCostVariance",
      "SummaryFinishDateVariance",
      "SummaryInProgressActivityCount",
      "SummaryLaborCostPercentComplete",
      "SummaryLaborCostVariance",
      "SummaryLaborUnitsPercentComplete",
      "SummaryLaborUnitsVariance",
      "SummaryMaterialCostPercentComplete",
      "SummaryMaterialCostVariance",
      "SummaryNonLaborCostPercentComplete",
      "SummaryNonLaborCostVariance",
      "SummaryNonLaborUnitsPercentComplete",
      "SummaryNonLaborUnitsVariance",
      "SummaryNotStartedActivityCount",
      "SummaryPerformancePercentCompleteByCost",
      "SummaryPerformancePercentCompleteByLaborUnits",
      "SummaryPlannedValueByCost",
      "SummaryPlannedValueByLaborUnits",
      "SummaryProgressFinishDate",
      "SummaryRemainingDuration",
      "SummaryRemainingExpenseCost",
      "SummaryRemainingFinishDate",
      "SummaryRemainingLaborCost",
      "SummaryRemainingLaborUnits",
      "SummaryRemainingMaterialCost",
      "SummaryRemainingNonLaborCost",
      "SummaryRemainingNonLaborUnits",
      "SummaryRemainingStartDate",
      "SummaryRemainingTotalCost",
      "SummarySchedulePercentComplete",
      "SummarySchedulePercentCompleteByCost",
      "SummarySchedulePercentCompleteByLaborUnits",
      "SummarySchedulePerformanceIndexByCost",
      "SummarySchedulePerformanceIndexByLaborUnits",
      "SummaryScheduleVarianceByCost",
      "SummaryScheduleVarianceByLaborUnits",
      "SummaryScheduleVarianceIndex",
      "SummaryScheduleVarianceIndexByCost",
      "SummaryScheduleVarianceIndexByLaborUnits",
      "SummaryStartDateVariance",
      "SummaryToCompletePerformanceIndexByCost",
      "SummaryTotalCostVariance",
      "SummaryTotalFloat",
      "SummaryUnitsPercentComplete",
      "SummaryVarianceAtCompletionByLaborUnits",
      "TotalBenefitPlan",
      "TotalBenefitPlanTally",
      "TotalFunding",
      "TotalSpendingPlan",
      "TotalSpendingPlanTally",
      "UnallocatedBudget",
      "UndistributedCurrentVariance" };

   /**
    * Get the set of supported EPS fields.
    *
    * @return  The set of supported EPS fields.
    */
   @Override
   public Set<String> getSupportedFields()
               throws BusinessObjectException
   {
      // A new HashSet is built on every call. A caller that adds or removes names changes only its
      // own copy, never knownFields.
      Set<String> hs = new HashSet<String>();
      // Each array entry is added to the set. Any duplicate in knownFields would collapse to a
      // single entry, and the set does not keep the array's order.
      for (int i = 0; i < knownFields.length; i++)
         hs.add(knownFields[i]);
      // The returned set has no order. That does not change the output, because writeBody fixes
      // the element order itself.
      return hs;
   }

   /**
    * extraFields holds the names this exporter reports through getIgnoredFields. The array belongs
    * to each instance and is not changed anywhere in this class.
    */
   private final String[] extraFields = {"UDFTypesAssigned"};

   /**
    * Returns a new array holding the names in extraFields. With the single current entry, the
    * result is a one-element array containing UDFTypesAssigned.
    */
   @Override
   protected String[] getIgnoredFields()
   {
      // The length comes from extraFields rather than a fixed number, so a name added to
      // extraFields is picked up with no change here. With one entry, iNumFields is 1.
      int iNumFields = extraFields.length;

      // Return a copy of the fields the base class ignores.
      String[] fields = new String[iNumFields];
      // Because the array is copied, a caller that overwrites entries of the result cannot alter
      // extraFields for later calls. With iNumFields at 1, only index 0 is copied.
      System.arraycopy(extraFields, 0, fields, 0, iNumFields);
      // Each call hands back its own new array, so results from separate calls never share
      // storage.
      return fields;
   }
}
