/*
 * Writes one WBS business object as XML child elements, one element per requested field name,
 * using write helpers inherited from WBSBaseExporter. exportFields casts the object to WBS and
 * walks a fixed sequence of field checks. Each name in the caller's set produces one element: a
 * field the object reports as null gives a nil element, and date-style values pass through
 * processXMLDate before writing. EXPORT_FIELDS lists the exportable names in the same order the
 * checks run, and getFields and getFieldsSet return an array copy or a fresh HashSet of that list.
 * The second constructor runs the first, then stores a map of UDF values keyed by ObjectId.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.WBSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Specializes WBSBaseExporter for WBS objects. The methods here that take a BusinessObject cast it
 * to WBS, so any object passed to them must be a WBS or the cast throws ClassCastException before
 * any getter runs.
 */
public class WBSExporter extends WBSBaseExporter
{
   /**
    * Constructs a WBSExporter.
    */
   public WBSExporter( Session session, SpacingCache sc )
   {
      // Both constructors reach this call, so the session and spacing cache go to the base class
      // constructor in either case. The only per-instance state this class adds is the
      // IGNORED_FIELDS array.
      super( session, sc );
   }
   
   /**
    * Constructs a WBSExporter given Session, SpacingCache and Map of UDF Values
    */
   public WBSExporter( Session session, SpacingCache sc, 
                       Map<ObjectId, List<UDFValue>> hmUDFValue )
   {
      // Delegating to the two-argument constructor first means the base class is fully constructed
      // before the UDF map is handed over on the next line.
      this( session, sc );
      // The map pairs each ObjectId with its list of UDFValue entries and goes to the inherited
      // setUDFValueMap. The two-argument constructor skips this step, so an exporter built that
      // way gets no map from its constructor.
      setUDFValueMap( hmUDFValue );
   }
   
   /**
    * Returns the identifier of the given WBS by casting and delegating to its own getter. The
    * value is returned as the object holds it, with no isNull check.
    */
   protected ObjectId getObjectId( BusinessObject bo ) throws BusinessObjectException
   {
      // The cast comes before the getter, so a non-WBS argument fails with ClassCastException
      // rather than returning an id.
      return ( (WBS) bo ).getObjectId();
   }
   
   /**
    * Reads the parent id from the given WBS in the same cast-then-get way as getObjectId.
    */
   protected ObjectId getParentObjectId( BusinessObject bo ) throws BusinessObjectException
   {
      // Returns the getter's result directly with no isNull test. This differs from the
      // ParentObjectId block in exportFields, which writes a nil element when that field is null.
      return ( (WBS) bo ).getParentObjectId();
   }
   
   /** 
    * Returns the base name of the XML tag
    */
   protected String getBOName()
   {
      // BONAME is static final, so every WBSExporter instance returns the same string, WBS, from
      // this method.
      return BONAME;
   }
   
   /**
    * Exports the XML for the fields of the BusinessObject given the fields to be written. 
    * 
    * @param ps the output print stream.
    * @param bo the business object.
    * @param fields the set of fields to be written.
    * @param strPadding the padding.
    * 
    * @throws ServerException if a server side problem occurs.
    * @throws NetworkException if a communications problem occurs.
    * @throws BusinessObjectException if a client side problem occurs.
    */
   protected void exportFields( PrintStream ps,
                                BusinessObject bo, 
                                Set<String> fields, 
                                String strPadding )
      throws ServerException, NetworkException, BusinessObjectException
   {
      // write the WBS data
      WBS wbs = ( WBS ) bo;
      // Each block below tests membership with the set's contains. For a HashSet that is exact,
      // case-sensitive string equality, so "name" matches nothing, and a name in the set that no
      // block tests is skipped without error. Example: fields {Name, CreateDate} with CreateDate
      // null writes a nil CreateDate element, then a Name element. Output order comes from the
      // sequence of blocks, not from the set's iteration order. An empty set writes nothing.
      if( fields.contains( "AnticipatedFinishDate" ) )
      {
         // isNull is queried with the same literal used in the contains test. If the two strings
         // drifted apart, the null check would look at a different field from the one being
         // written.
         if( wbs.isNull( "AnticipatedFinishDate" ) )
         {
            // A null value is not skipped. It becomes a nil element, so each requested field of
            // this kind produces exactly one element whether or not it holds a value.
            this.writeNilElement( ps, strPadding, "AnticipatedFinishDate", m_sLineSeparator );
         }
         else
         {
            // Only the non-null branch calls processXMLDate, so that helper never sees the null
            // case for this field. The same isNull-then-processXMLDate pairing recurs for each
            // date-style field below.
            this.writeElement( ps, 
               strPadding, 
               "AnticipatedFinishDate", 
               processXMLDate( wbs.getAnticipatedFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Follows the same nil-or-converted pattern as AnticipatedFinishDate. When both are
      // requested, the finish element is written before this start element because that block
      // comes first.
      if( fields.contains( "AnticipatedStartDate" ) )
      {
         if( wbs.isNull( "AnticipatedStartDate" ) )
         {
            this.writeNilElement( ps, strPadding, "AnticipatedStartDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "AnticipatedStartDate", 
               processXMLDate( wbs.getAnticipatedStartDate() ),
               m_sLineSeparator );
         }
      }
      
      // Code has no isNull branch. Whatever getCode returns goes straight to writeElement, and
      // this block never writes a nil element.
      if( fields.contains( "Code" ) )
      {
         // The padding string and m_sLineSeparator passed here are the same ones every other block
         // uses, so all elements from one call share one indentation and terminator.
         this.writeElement( ps, 
            strPadding, 
            "Code", 
            wbs.getCode(),
            m_sLineSeparator );
      }
      
      // Also written without a null check. The writeElement signature that matches the getter's
      // return type is chosen at compile time, so a change to that return type can change which
      // overload is used.
      if( fields.contains( "ContainsSummaryData" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "ContainsSummaryData", 
            wbs.getContainsSummaryData(),
            m_sLineSeparator );
      }
      
      // Nullable and converted through processXMLDate like the anticipated dates. Requesting
      // CreateDate and CreateUser together writes the date element first.
      if( fields.contains( "CreateDate" ) )
      {
         if( wbs.isNull( "CreateDate" ) )
         {
            this.writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "CreateDate", 
               processXMLDate( wbs.getCreateDate() ),
               m_sLineSeparator );
         }
      }
      
      // Plain field with no isNull branch: the getter's result is written unconditionally once the
      // name is in the set.
      if( fields.contains( "CreateUser" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "CreateUser", 
            wbs.getCreateUser(),
            m_sLineSeparator );
      }
      
      // Here the value-style fields begin: a null writes a nil element, and otherwise the getter's
      // result goes to writeElement with no processXMLDate conversion.
      if( fields.contains( "CurrentBudget" ) )
      {
         if( wbs.isNull( "CurrentBudget" ) )
         {
            this.writeNilElement( ps, strPadding, "CurrentBudget", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "CurrentBudget", 
               wbs.getCurrentBudget(),
               m_sLineSeparator );
         }
      }
      
      // Same nil-or-value pattern as CurrentBudget, and written right after it when both names are
      // requested.
      if( fields.contains( "CurrentVariance" ) )
      {
         if( wbs.isNull( "CurrentVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "CurrentVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "CurrentVariance", 
               wbs.getCurrentVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. Renaming it means changing the literal in the contains test, the
      // isNull call, both write calls and EXPORT_FIELDS together, or getFieldsSet will no longer
      // request it.
      if( fields.contains( "DistributedCurrentBudget" ) )
      {
         if( wbs.isNull( "DistributedCurrentBudget" ) )
         {
            this.writeNilElement( ps, strPadding, "DistributedCurrentBudget", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "DistributedCurrentBudget", 
               wbs.getDistributedCurrentBudget(),
               m_sLineSeparator );
         }
      }
      
      // Enumerated field. The element text is the getDescription string of the getter's result,
      // sent through writeEnumElement instead of writeElement, and this block has no isNull
      // branch.
      if( fields.contains( "EarnedValueComputeType" ) )
      {
         this.writeEnumElement( ps, strPadding, "EarnedValueComputeType", wbs.getEarnedValueComputeType().getDescription(), m_sLineSeparator );
      }
      
      // Handled the same way as EarnedValueComputeType: getDescription supplies the text, and this
      // block writes no nil element.
      if( fields.contains( "EarnedValueETCComputeType" ) )
      {
         this.writeEnumElement( ps, strPadding, "EarnedValueETCComputeType", wbs.getEarnedValueETCComputeType().getDescription(), m_sLineSeparator );
      }
      
      // Back to the nil-or-value pattern after the two enum fields. A null gives a nil element;
      // otherwise the value is written unconverted.
      if( fields.contains( "EarnedValueETCUserValue" ) )
      {
         if( wbs.isNull( "EarnedValueETCUserValue" ) )
         {
            this.writeNilElement( ps, strPadding, "EarnedValueETCUserValue", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "EarnedValueETCUserValue", 
               wbs.getEarnedValueETCUserValue(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, placed directly after EarnedValueETCUserValue so the two earned-value
      // user inputs appear together when both are requested.
      if( fields.contains( "EarnedValueUserPercent" ) )
      {
         if( wbs.isNull( "EarnedValueUserPercent" ) )
         {
            this.writeNilElement( ps, strPadding, "EarnedValueUserPercent", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "EarnedValueUserPercent", 
               wbs.getEarnedValueUserPercent(),
               m_sLineSeparator );
         }
      }
      
      // Written without an isNull check, like Code and GUID. The getter's result reaches
      // writeElement as is.
      if( fields.contains( "EstimatedWeight" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "EstimatedWeight", 
            wbs.getEstimatedWeight(),
            m_sLineSeparator );
      }
      
      // Nullable and converted through processXMLDate. It precedes the forecast dates in output
      // because its block comes earlier.
      if( fields.contains( "FinishDate" ) )
      {
         if( wbs.isNull( "FinishDate" ) )
         {
            this.writeNilElement( ps, strPadding, "FinishDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "FinishDate", 
               processXMLDate( wbs.getFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-converted field. With both forecast names requested, ForecastFinishDate is written
      // before ForecastStartDate, matching the alphabetical order of the blocks.
      if( fields.contains( "ForecastFinishDate" ) )
      {
         if( wbs.isNull( "ForecastFinishDate" ) )
         {
            this.writeNilElement( ps, strPadding, "ForecastFinishDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "ForecastFinishDate", 
               processXMLDate( wbs.getForecastFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Same handling as ForecastFinishDate: the isNull test first, then processXMLDate only on a
      // present value.
      if( fields.contains( "ForecastStartDate" ) )
      {
         if( wbs.isNull( "ForecastStartDate" ) )
         {
            this.writeNilElement( ps, strPadding, "ForecastStartDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "ForecastStartDate", 
               processXMLDate( wbs.getForecastStartDate() ),
               m_sLineSeparator );
         }
      }
      
      // Plain field with no isNull branch, written whenever GUID is in the set.
      if( fields.contains( "GUID" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "GUID", 
            wbs.getGUID(),
            m_sLineSeparator );
      }
      
      // Nil-or-value field. Its contains, isNull and write literals must stay identical for the
      // null check to guard the same field that is written.
      if( fields.contains( "IndependentETCLaborUnits" ) )
      {
         if( wbs.isNull( "IndependentETCLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "IndependentETCLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "IndependentETCLaborUnits", 
               wbs.getIndependentETCLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Same pattern as IndependentETCLaborUnits, and written right after it when both are
      // requested.
      if( fields.contains( "IndependentETCTotalCost" ) )
      {
         if( wbs.isNull( "IndependentETCTotalCost" ) )
         {
            this.writeNilElement( ps, strPadding, "IndependentETCTotalCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "IndependentETCTotalCost", 
               wbs.getIndependentETCTotalCost(),
               m_sLineSeparator );
         }
      }
      
      // No isNull branch: the getter's result goes directly to writeElement, which picks its
      // overload from that result's type.
      if( fields.contains( "IsBaseline" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "IsBaseline", 
            wbs.getIsBaseline(),
            m_sLineSeparator );
      }
      
      // Nullable and passed through processXMLDate when present. It comes before LastUpdateUser in
      // output.
      if( fields.contains( "LastUpdateDate" ) )
      {
         if( wbs.isNull( "LastUpdateDate" ) )
         {
            this.writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "LastUpdateDate", 
               processXMLDate( wbs.getLastUpdateDate() ),
               m_sLineSeparator );
         }
      }
      
      // Plain field without a null check, written after LastUpdateDate.
      if( fields.contains( "LastUpdateUser" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "LastUpdateUser", 
            wbs.getLastUpdateUser(),
            m_sLineSeparator );
      }
      
      // Written unconditionally once requested, with no nil element possible from this block.
      if( fields.contains( "Name" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "Name", 
            wbs.getName(),
            m_sLineSeparator );
      }
      
      // Plain field with no isNull branch, written just before OBSObjectId.
      if( fields.contains( "OBSName" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "OBSName", 
            wbs.getOBSName(),
            m_sLineSeparator );
      }
      
      // Also written without a null check. Its getter's value goes to writeElement unchanged.
      if( fields.contains( "OBSObjectId" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "OBSObjectId", 
            wbs.getOBSObjectId(),
            m_sLineSeparator );
      }
      
      // Reads the same getter as the getObjectId method above. Neither place checks isNull, so no
      // nil element is written for this field.
      if( fields.contains( "ObjectId" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "ObjectId", 
            wbs.getObjectId(),
            m_sLineSeparator );
      }
      
      // Nil-or-value field. A null writes a nil element; otherwise the getter's result is written
      // unconverted.
      if( fields.contains( "OriginalBudget" ) )
      {
         if( wbs.isNull( "OriginalBudget" ) )
         {
            this.writeNilElement( ps, strPadding, "OriginalBudget", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "OriginalBudget", 
               wbs.getOriginalBudget(),
               m_sLineSeparator );
         }
      }
      
      // Unlike getParentObjectId above, this block consults isNull, so a WBS with no parent value
      // gets a nil ParentObjectId element instead of whatever the getter would return.
      if( fields.contains( "ParentObjectId" ) )
      {
         if( wbs.isNull( "ParentObjectId" ) )
         {
            this.writeNilElement( ps, strPadding, "ParentObjectId", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "ParentObjectId", 
               wbs.getParentObjectId(),
               m_sLineSeparator );
         }
      }
      
      // Plain field written without a null check, directly before ProjectObjectId.
      if( fields.contains( "ProjectId" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "ProjectId", 
            wbs.getProjectId(),
            m_sLineSeparator );
      }
      
      // Also written unconditionally once requested. Together with ProjectId it gives both project
      // identifiers when both names are in the set.
      if( fields.contains( "ProjectObjectId" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "ProjectObjectId", 
            wbs.getProjectObjectId(),
            m_sLineSeparator );
      }
      
      // Nil-or-value field, written after the project identifiers and before SequenceNumber.
      if( fields.contains( "ProposedBudget" ) )
      {
         if( wbs.isNull( "ProposedBudget" ) )
         {
            this.writeNilElement( ps, strPadding, "ProposedBudget", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "ProposedBudget", 
               wbs.getProposedBudget(),
               m_sLineSeparator );
         }
      }
      
      // No isNull branch: the getter's result is written whenever SequenceNumber is requested.
      if( fields.contains( "SequenceNumber" ) )
      {
         this.writeElement( ps, 
            strPadding, 
            "SequenceNumber", 
            wbs.getSequenceNumber(),
            m_sLineSeparator );
      }
      
      // Nullable and converted through processXMLDate. It is written after FinishDate and the
      // forecast dates because its block comes later in the sequence.
      if( fields.contains( "StartDate" ) )
      {
         if( wbs.isNull( "StartDate" ) )
         {
            this.writeNilElement( ps, strPadding, "StartDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "StartDate", 
               processXMLDate( wbs.getStartDate() ),
               m_sLineSeparator );
         }
      }
      
      // Enumerated like the earned-value compute types: getDescription supplies the text for
      // writeEnumElement, and no nil branch exists.
      if( fields.contains( "Status" ) )
      {
         this.writeEnumElement( ps, strPadding, "Status", wbs.getStatus().getDescription(), m_sLineSeparator );
      }
      
      // The Summary fields begin here. All of them use the nil-or-value pattern, and the
      // date-style ones among them go through processXMLDate.
      if( fields.contains( "SummaryAccountingVarianceByCost" ) )
      {
         if( wbs.isNull( "SummaryAccountingVarianceByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAccountingVarianceByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAccountingVarianceByCost", 
               wbs.getSummaryAccountingVarianceByCost(),
               m_sLineSeparator );
         }
      }
      
      // Paired with the ByCost variant above. Requesting both writes ByCost first, then
      // ByLaborUnits, and the same holds for each ByCost/ByLaborUnits pair below.
      if( fields.contains( "SummaryAccountingVarianceByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryAccountingVarianceByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAccountingVarianceByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAccountingVarianceByLaborUnits", 
               wbs.getSummaryAccountingVarianceByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A null count is written as a nil element, not as an absent element.
      if( fields.contains( "SummaryActivityCount" ) )
      {
         if( wbs.isNull( "SummaryActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActivityCount", 
               wbs.getSummaryActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, the first of the SummaryActual group. Those blocks run consecutively,
      // so the group's requested elements appear together.
      if( fields.contains( "SummaryActualDuration" ) )
      {
         if( wbs.isNull( "SummaryActualDuration" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualDuration", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualDuration", 
               wbs.getSummaryActualDuration(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the SummaryActual group, written after SummaryActualDuration.
      if( fields.contains( "SummaryActualExpenseCost" ) )
      {
         if( wbs.isNull( "SummaryActualExpenseCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualExpenseCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualExpenseCost", 
               wbs.getSummaryActualExpenseCost(),
               m_sLineSeparator );
         }
      }
      
      // Date-style field inside the SummaryActual group: isNull first, then processXMLDate on a
      // present value.
      if( fields.contains( "SummaryActualFinishDate" ) )
      {
         // The null test must stay ahead of processXMLDate so that helper is called only with a
         // present value.
         if( wbs.isNull( "SummaryActualFinishDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualFinishDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualFinishDate", 
               processXMLDate( wbs.getSummaryActualFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. It is written without conversion, unlike the neighbouring
      // SummaryActualFinishDate.
      if( fields.contains( "SummaryActualLaborCost" ) )
      {
         if( wbs.isNull( "SummaryActualLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualLaborCost", 
               wbs.getSummaryActualLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field that follows SummaryActualLaborCost in output when both are requested.
      if( fields.contains( "SummaryActualLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryActualLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualLaborUnits", 
               wbs.getSummaryActualLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A null gives a nil element; otherwise the getter's result is written
      // as is.
      if( fields.contains( "SummaryActualMaterialCost" ) )
      {
         if( wbs.isNull( "SummaryActualMaterialCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualMaterialCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualMaterialCost", 
               wbs.getSummaryActualMaterialCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before SummaryActualNonLaborUnits.
      if( fields.contains( "SummaryActualNonLaborCost" ) )
      {
         if( wbs.isNull( "SummaryActualNonLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualNonLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualNonLaborCost", 
               wbs.getSummaryActualNonLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, last of the cost and units entries before SummaryActualStartDate.
      if( fields.contains( "SummaryActualNonLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryActualNonLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualNonLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualNonLaborUnits", 
               wbs.getSummaryActualNonLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Converted through processXMLDate when present. Alphabetical block order puts it after
      // SummaryActualFinishDate, so requesting both writes finish before start.
      if( fields.contains( "SummaryActualStartDate" ) )
      {
         if( wbs.isNull( "SummaryActualStartDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualStartDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualStartDate", 
               processXMLDate( wbs.getSummaryActualStartDate() ),
               m_sLineSeparator );
         }
      }
      
      // First of the SummaryActualThisPeriod group. Each of its blocks uses the plain nil-or-value
      // pattern with no date conversion.
      if( fields.contains( "SummaryActualThisPeriodCost" ) )
      {
         if( wbs.isNull( "SummaryActualThisPeriodCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualThisPeriodCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualThisPeriodCost", 
               wbs.getSummaryActualThisPeriodCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the ThisPeriod group, written after SummaryActualThisPeriodCost.
      if( fields.contains( "SummaryActualThisPeriodLaborCost" ) )
      {
         if( wbs.isNull( "SummaryActualThisPeriodLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualThisPeriodLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualThisPeriodLaborCost", 
               wbs.getSummaryActualThisPeriodLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. The literal appears in four places in this block and must match
      // EXPORT_FIELDS for getFieldsSet to request it.
      if( fields.contains( "SummaryActualThisPeriodLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryActualThisPeriodLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualThisPeriodLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualThisPeriodLaborUnits", 
               wbs.getSummaryActualThisPeriodLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the ThisPeriod group.
      if( fields.contains( "SummaryActualThisPeriodMaterialCost" ) )
      {
         if( wbs.isNull( "SummaryActualThisPeriodMaterialCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualThisPeriodMaterialCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualThisPeriodMaterialCost", 
               wbs.getSummaryActualThisPeriodMaterialCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before the matching NonLaborUnits entry.
      if( fields.contains( "SummaryActualThisPeriodNonLaborCost" ) )
      {
         if( wbs.isNull( "SummaryActualThisPeriodNonLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualThisPeriodNonLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualThisPeriodNonLaborCost", 
               wbs.getSummaryActualThisPeriodNonLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Last of the ThisPeriod group. A null writes a nil element.
      if( fields.contains( "SummaryActualThisPeriodNonLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryActualThisPeriodNonLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualThisPeriodNonLaborUnits", 
               wbs.getSummaryActualThisPeriodNonLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after the ThisPeriod group and before the SummaryActualValue
      // pair.
      if( fields.contains( "SummaryActualTotalCost" ) )
      {
         if( wbs.isNull( "SummaryActualTotalCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualTotalCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualTotalCost", 
               wbs.getSummaryActualTotalCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, the ByCost half of a pair.
      if( fields.contains( "SummaryActualValueByCost" ) )
      {
         if( wbs.isNull( "SummaryActualValueByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualValueByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualValueByCost", 
               wbs.getSummaryActualValueByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the pair started above, written second when both are requested.
      if( fields.contains( "SummaryActualValueByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryActualValueByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryActualValueByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryActualValueByLaborUnits", 
               wbs.getSummaryActualValueByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Start of the SummaryAtCompletion group. Each of its blocks writes a nil element for null
      // and the unconverted value otherwise.
      if( fields.contains( "SummaryAtCompletionDuration" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionDuration" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionDuration", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionDuration", 
               wbs.getSummaryAtCompletionDuration(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the AtCompletion group.
      if( fields.contains( "SummaryAtCompletionExpenseCost" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionExpenseCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionExpenseCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionExpenseCost", 
               wbs.getSummaryAtCompletionExpenseCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before SummaryAtCompletionLaborUnits.
      if( fields.contains( "SummaryAtCompletionLaborCost" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionLaborCost", 
               wbs.getSummaryAtCompletionLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the AtCompletion group.
      if( fields.contains( "SummaryAtCompletionLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionLaborUnits", 
               wbs.getSummaryAtCompletionLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A present value goes to writeElement without conversion.
      if( fields.contains( "SummaryAtCompletionMaterialCost" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionMaterialCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionMaterialCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionMaterialCost", 
               wbs.getSummaryAtCompletionMaterialCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before its NonLaborUnits counterpart.
      if( fields.contains( "SummaryAtCompletionNonLaborCost" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionNonLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionNonLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionNonLaborCost", 
               wbs.getSummaryAtCompletionNonLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the AtCompletion group.
      if( fields.contains( "SummaryAtCompletionNonLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionNonLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionNonLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionNonLaborUnits", 
               wbs.getSummaryAtCompletionNonLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written just before SummaryAtCompletionTotalCostVariance.
      if( fields.contains( "SummaryAtCompletionTotalCost" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionTotalCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionTotalCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionTotalCost", 
               wbs.getSummaryAtCompletionTotalCost(),
               m_sLineSeparator );
         }
      }
      
      // Last of the AtCompletion group. Because its name extends SummaryAtCompletionTotalCost,
      // contains must match exactly: requesting only TotalCost does not write this element.
      if( fields.contains( "SummaryAtCompletionTotalCostVariance" ) )
      {
         if( wbs.isNull( "SummaryAtCompletionTotalCostVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryAtCompletionTotalCostVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryAtCompletionTotalCostVariance", 
               wbs.getSummaryAtCompletionTotalCostVariance(),
               m_sLineSeparator );
         }
      }
      
      // Start of the SummaryBaseline group. Each block writes a nil element for null and the raw
      // value otherwise.
      if( fields.contains( "SummaryBaselineCompletedActivityCount" ) )
      {
         if( wbs.isNull( "SummaryBaselineCompletedActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineCompletedActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineCompletedActivityCount", 
               wbs.getSummaryBaselineCompletedActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Baseline group, written without processXMLDate.
      if( fields.contains( "SummaryBaselineDuration" ) )
      {
         if( wbs.isNull( "SummaryBaselineDuration" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineDuration", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineDuration", 
               wbs.getSummaryBaselineDuration(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Baseline group.
      if( fields.contains( "SummaryBaselineExpenseCost" ) )
      {
         if( wbs.isNull( "SummaryBaselineExpenseCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineExpenseCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineExpenseCost", 
               wbs.getSummaryBaselineExpenseCost(),
               m_sLineSeparator );
         }
      }
      
      // Date-style Baseline field: the value goes through processXMLDate only after isNull reports
      // it present.
      if( fields.contains( "SummaryBaselineFinishDate" ) )
      {
         if( wbs.isNull( "SummaryBaselineFinishDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineFinishDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineFinishDate", 
               processXMLDate( wbs.getSummaryBaselineFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written between the Baseline finish date and the Baseline labor
      // entries.
      if( fields.contains( "SummaryBaselineInProgressActivityCount" ) )
      {
         if( wbs.isNull( "SummaryBaselineInProgressActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineInProgressActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineInProgressActivityCount", 
               wbs.getSummaryBaselineInProgressActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Baseline group.
      if( fields.contains( "SummaryBaselineLaborCost" ) )
      {
         if( wbs.isNull( "SummaryBaselineLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineLaborCost", 
               wbs.getSummaryBaselineLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after SummaryBaselineLaborCost.
      if( fields.contains( "SummaryBaselineLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryBaselineLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineLaborUnits", 
               wbs.getSummaryBaselineLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Baseline group.
      if( fields.contains( "SummaryBaselineMaterialCost" ) )
      {
         if( wbs.isNull( "SummaryBaselineMaterialCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineMaterialCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineMaterialCost", 
               wbs.getSummaryBaselineMaterialCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before SummaryBaselineNonLaborUnits.
      if( fields.contains( "SummaryBaselineNonLaborCost" ) )
      {
         if( wbs.isNull( "SummaryBaselineNonLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineNonLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineNonLaborCost", 
               wbs.getSummaryBaselineNonLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Baseline group.
      if( fields.contains( "SummaryBaselineNonLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryBaselineNonLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineNonLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineNonLaborUnits", 
               wbs.getSummaryBaselineNonLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. With the completed and in-progress baseline counts above, it forms the
      // three Baseline activity-count elements.
      if( fields.contains( "SummaryBaselineNotStartedActivityCount" ) )
      {
         if( wbs.isNull( "SummaryBaselineNotStartedActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineNotStartedActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineNotStartedActivityCount", 
               wbs.getSummaryBaselineNotStartedActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Converted through processXMLDate when present. It is written after
      // SummaryBaselineFinishDate, so requesting both baseline dates yields finish, then start.
      if( fields.contains( "SummaryBaselineStartDate" ) )
      {
         if( wbs.isNull( "SummaryBaselineStartDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineStartDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineStartDate", 
               processXMLDate( wbs.getSummaryBaselineStartDate() ),
               m_sLineSeparator );
         }
      }
      
      // Last of the Baseline group. A null writes a nil element.
      if( fields.contains( "SummaryBaselineTotalCost" ) )
      {
         if( wbs.isNull( "SummaryBaselineTotalCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBaselineTotalCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBaselineTotalCost", 
               wbs.getSummaryBaselineTotalCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, the ByCost half of a pair.
      if( fields.contains( "SummaryBudgetAtCompletionByCost" ) )
      {
         if( wbs.isNull( "SummaryBudgetAtCompletionByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBudgetAtCompletionByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBudgetAtCompletionByCost", 
               wbs.getSummaryBudgetAtCompletionByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the pair above. When both are requested it is written second.
      if( fields.contains( "SummaryBudgetAtCompletionByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryBudgetAtCompletionByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryBudgetAtCompletionByLaborUnits", 
               wbs.getSummaryBudgetAtCompletionByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before the SummaryCost group that follows.
      if( fields.contains( "SummaryCompletedActivityCount" ) )
      {
         if( wbs.isNull( "SummaryCompletedActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCompletedActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCompletedActivityCount", 
               wbs.getSummaryCompletedActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Start of the SummaryCost group. None of its blocks uses processXMLDate.
      if( fields.contains( "SummaryCostPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryCostPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostPercentComplete", 
               wbs.getSummaryCostPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after SummaryCostPercentComplete.
      if( fields.contains( "SummaryCostPercentOfPlanned" ) )
      {
         if( wbs.isNull( "SummaryCostPercentOfPlanned" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostPercentOfPlanned", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostPercentOfPlanned", 
               wbs.getSummaryCostPercentOfPlanned(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, the ByCost half of a pair.
      if( fields.contains( "SummaryCostPerformanceIndexByCost" ) )
      {
         if( wbs.isNull( "SummaryCostPerformanceIndexByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostPerformanceIndexByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostPerformanceIndexByCost", 
               wbs.getSummaryCostPerformanceIndexByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the pair above.
      if( fields.contains( "SummaryCostPerformanceIndexByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryCostPerformanceIndexByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostPerformanceIndexByLaborUnits", 
               wbs.getSummaryCostPerformanceIndexByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummaryCostVarianceByCost" ) )
      {
         if( wbs.isNull( "SummaryCostVarianceByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostVarianceByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostVarianceByCost", 
               wbs.getSummaryCostVarianceByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the SummaryCostVariance pair.
      if( fields.contains( "SummaryCostVarianceByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryCostVarianceByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostVarianceByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostVarianceByLaborUnits", 
               wbs.getSummaryCostVarianceByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. Contains matches the whole name exactly, so this block is independent
      // of the ByCost and ByLaborUnits variants that follow.
      if( fields.contains( "SummaryCostVarianceIndex" ) )
      {
         if( wbs.isNull( "SummaryCostVarianceIndex" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostVarianceIndex", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostVarianceIndex", 
               wbs.getSummaryCostVarianceIndex(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after the plain SummaryCostVarianceIndex when both are
      // requested.
      if( fields.contains( "SummaryCostVarianceIndexByCost" ) )
      {
         if( wbs.isNull( "SummaryCostVarianceIndexByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostVarianceIndexByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostVarianceIndexByCost", 
               wbs.getSummaryCostVarianceIndexByCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, last of the SummaryCostVarianceIndex entries.
      if( fields.contains( "SummaryCostVarianceIndexByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryCostVarianceIndexByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryCostVarianceIndexByLaborUnits", 
               wbs.getSummaryCostVarianceIndexByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Start of the SummaryDuration group, each block using the nil-or-value pattern.
      if( fields.contains( "SummaryDurationPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryDurationPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryDurationPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryDurationPercentComplete", 
               wbs.getSummaryDurationPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the SummaryDuration group.
      if( fields.contains( "SummaryDurationPercentOfPlanned" ) )
      {
         if( wbs.isNull( "SummaryDurationPercentOfPlanned" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryDurationPercentOfPlanned", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryDurationPercentOfPlanned", 
               wbs.getSummaryDurationPercentOfPlanned(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. It is written as the getter returns it, with no processXMLDate.
      if( fields.contains( "SummaryDurationVariance" ) )
      {
         if( wbs.isNull( "SummaryDurationVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryDurationVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryDurationVariance", 
               wbs.getSummaryDurationVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummaryEarnedValueByCost" ) )
      {
         if( wbs.isNull( "SummaryEarnedValueByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEarnedValueByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEarnedValueByCost", 
               wbs.getSummaryEarnedValueByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the SummaryEarnedValue pair.
      if( fields.contains( "SummaryEarnedValueByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryEarnedValueByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEarnedValueByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEarnedValueByLaborUnits", 
               wbs.getSummaryEarnedValueByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the SummaryEstimateAtCompletion group.
      if( fields.contains( "SummaryEstimateAtCompletionByCost" ) )
      {
         if( wbs.isNull( "SummaryEstimateAtCompletionByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEstimateAtCompletionByCost", 
               wbs.getSummaryEstimateAtCompletionByCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after the ByCost variant.
      if( fields.contains( "SummaryEstimateAtCompletionByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryEstimateAtCompletionByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEstimateAtCompletionByLaborUnits", 
               wbs.getSummaryEstimateAtCompletionByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. Alphabetical block order places High before Low, so requesting both
      // writes the High element first.
      if( fields.contains( "SummaryEstimateAtCompletionHighPercentByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryEstimateAtCompletionHighPercentByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEstimateAtCompletionHighPercentByLaborUnits", 
               wbs.getSummaryEstimateAtCompletionHighPercentByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written right after the High variant.
      if( fields.contains( "SummaryEstimateAtCompletionLowPercentByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryEstimateAtCompletionLowPercentByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEstimateAtCompletionLowPercentByLaborUnits", 
               wbs.getSummaryEstimateAtCompletionLowPercentByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummaryEstimateToCompleteByCost" ) )
      {
         if( wbs.isNull( "SummaryEstimateToCompleteByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEstimateToCompleteByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEstimateToCompleteByCost", 
               wbs.getSummaryEstimateToCompleteByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the SummaryEstimateToComplete pair.
      if( fields.contains( "SummaryEstimateToCompleteByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryEstimateToCompleteByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryEstimateToCompleteByLaborUnits", 
               wbs.getSummaryEstimateToCompleteByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before SummaryExpenseCostVariance.
      if( fields.contains( "SummaryExpenseCostPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryExpenseCostPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryExpenseCostPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryExpenseCostPercentComplete", 
               wbs.getSummaryExpenseCostPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A null gives a nil element.
      if( fields.contains( "SummaryExpenseCostVariance" ) )
      {
         if( wbs.isNull( "SummaryExpenseCostVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryExpenseCostVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryExpenseCostVariance", 
               wbs.getSummaryExpenseCostVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written with no processXMLDate despite the date-related name, unlike
      // the SummaryActual dates.
      if( fields.contains( "SummaryFinishDateVariance" ) )
      {
         if( wbs.isNull( "SummaryFinishDateVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryFinishDateVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryFinishDateVariance", 
               wbs.getSummaryFinishDateVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A null count produces a nil element.
      if( fields.contains( "SummaryInProgressActivityCount" ) )
      {
         if( wbs.isNull( "SummaryInProgressActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryInProgressActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryInProgressActivityCount", 
               wbs.getSummaryInProgressActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Start of the labor percent and variance entries, each written with the nil-or-value
      // pattern.
      if( fields.contains( "SummaryLaborCostPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryLaborCostPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryLaborCostPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryLaborCostPercentComplete", 
               wbs.getSummaryLaborCostPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after SummaryLaborCostPercentComplete.
      if( fields.contains( "SummaryLaborCostVariance" ) )
      {
         if( wbs.isNull( "SummaryLaborCostVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryLaborCostVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryLaborCostVariance", 
               wbs.getSummaryLaborCostVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryLaborUnitsPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryLaborUnitsPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryLaborUnitsPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryLaborUnitsPercentComplete", 
               wbs.getSummaryLaborUnitsPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after SummaryLaborUnitsPercentComplete.
      if( fields.contains( "SummaryLaborUnitsVariance" ) )
      {
         if( wbs.isNull( "SummaryLaborUnitsVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryLaborUnitsVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryLaborUnitsVariance", 
               wbs.getSummaryLaborUnitsVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, first of the material entries.
      if( fields.contains( "SummaryMaterialCostPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryMaterialCostPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryMaterialCostPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryMaterialCostPercentComplete", 
               wbs.getSummaryMaterialCostPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after the material percent entry.
      if( fields.contains( "SummaryMaterialCostVariance" ) )
      {
         if( wbs.isNull( "SummaryMaterialCostVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryMaterialCostVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryMaterialCostVariance", 
               wbs.getSummaryMaterialCostVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, first of the non-labor entries.
      if( fields.contains( "SummaryNonLaborCostPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryNonLaborCostPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryNonLaborCostPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryNonLaborCostPercentComplete", 
               wbs.getSummaryNonLaborCostPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryNonLaborCostVariance" ) )
      {
         if( wbs.isNull( "SummaryNonLaborCostVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryNonLaborCostVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryNonLaborCostVariance", 
               wbs.getSummaryNonLaborCostVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryNonLaborUnitsPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryNonLaborUnitsPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryNonLaborUnitsPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryNonLaborUnitsPercentComplete", 
               wbs.getSummaryNonLaborUnitsPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, last of the non-labor entries.
      if( fields.contains( "SummaryNonLaborUnitsVariance" ) )
      {
         if( wbs.isNull( "SummaryNonLaborUnitsVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryNonLaborUnitsVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryNonLaborUnitsVariance", 
               wbs.getSummaryNonLaborUnitsVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A null count is written as a nil element.
      if( fields.contains( "SummaryNotStartedActivityCount" ) )
      {
         if( wbs.isNull( "SummaryNotStartedActivityCount" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryNotStartedActivityCount", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryNotStartedActivityCount", 
               wbs.getSummaryNotStartedActivityCount(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummaryPerformancePercentCompleteByCost" ) )
      {
         if( wbs.isNull( "SummaryPerformancePercentCompleteByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryPerformancePercentCompleteByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryPerformancePercentCompleteByCost", 
               wbs.getSummaryPerformancePercentCompleteByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the performance-percent pair.
      if( fields.contains( "SummaryPerformancePercentCompleteByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryPerformancePercentCompleteByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryPerformancePercentCompleteByLaborUnits", 
               wbs.getSummaryPerformancePercentCompleteByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummaryPlannedValueByCost" ) )
      {
         if( wbs.isNull( "SummaryPlannedValueByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryPlannedValueByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryPlannedValueByCost", 
               wbs.getSummaryPlannedValueByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the SummaryPlannedValue pair.
      if( fields.contains( "SummaryPlannedValueByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryPlannedValueByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryPlannedValueByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryPlannedValueByLaborUnits", 
               wbs.getSummaryPlannedValueByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Converted through processXMLDate when present. It is the only SummaryProgress field
      // handled here.
      if( fields.contains( "SummaryProgressFinishDate" ) )
      {
         if( wbs.isNull( "SummaryProgressFinishDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryProgressFinishDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryProgressFinishDate", 
               processXMLDate( wbs.getSummaryProgressFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Start of the SummaryRemaining group. Its date-style members are the only ones converted.
      if( fields.contains( "SummaryRemainingDuration" ) )
      {
         if( wbs.isNull( "SummaryRemainingDuration" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingDuration", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingDuration", 
               wbs.getSummaryRemainingDuration(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Remaining group.
      if( fields.contains( "SummaryRemainingExpenseCost" ) )
      {
         if( wbs.isNull( "SummaryRemainingExpenseCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingExpenseCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingExpenseCost", 
               wbs.getSummaryRemainingExpenseCost(),
               m_sLineSeparator );
         }
      }
      
      // Date-style Remaining field: isNull first, then processXMLDate.
      if( fields.contains( "SummaryRemainingFinishDate" ) )
      {
         if( wbs.isNull( "SummaryRemainingFinishDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingFinishDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingFinishDate", 
               processXMLDate( wbs.getSummaryRemainingFinishDate() ),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Remaining group.
      if( fields.contains( "SummaryRemainingLaborCost" ) )
      {
         if( wbs.isNull( "SummaryRemainingLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingLaborCost", 
               wbs.getSummaryRemainingLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after SummaryRemainingLaborCost.
      if( fields.contains( "SummaryRemainingLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryRemainingLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingLaborUnits", 
               wbs.getSummaryRemainingLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field in the Remaining group.
      if( fields.contains( "SummaryRemainingMaterialCost" ) )
      {
         if( wbs.isNull( "SummaryRemainingMaterialCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingMaterialCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingMaterialCost", 
               wbs.getSummaryRemainingMaterialCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryRemainingNonLaborCost" ) )
      {
         if( wbs.isNull( "SummaryRemainingNonLaborCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingNonLaborCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingNonLaborCost", 
               wbs.getSummaryRemainingNonLaborCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryRemainingNonLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryRemainingNonLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingNonLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingNonLaborUnits", 
               wbs.getSummaryRemainingNonLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Converted through processXMLDate when present. It is written after
      // SummaryRemainingFinishDate, so requesting both gives finish, then start.
      if( fields.contains( "SummaryRemainingStartDate" ) )
      {
         if( wbs.isNull( "SummaryRemainingStartDate" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingStartDate", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingStartDate", 
               processXMLDate( wbs.getSummaryRemainingStartDate() ),
               m_sLineSeparator );
         }
      }
      
      // Last of the Remaining group, written with the nil-or-value pattern.
      if( fields.contains( "SummaryRemainingTotalCost" ) )
      {
         if( wbs.isNull( "SummaryRemainingTotalCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryRemainingTotalCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryRemainingTotalCost", 
               wbs.getSummaryRemainingTotalCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. Exact matching keeps it separate from the ByCost and ByLaborUnits
      // variants below.
      if( fields.contains( "SummarySchedulePercentComplete" ) )
      {
         if( wbs.isNull( "SummarySchedulePercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummarySchedulePercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummarySchedulePercentComplete", 
               wbs.getSummarySchedulePercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written after the plain SummarySchedulePercentComplete.
      if( fields.contains( "SummarySchedulePercentCompleteByCost" ) )
      {
         if( wbs.isNull( "SummarySchedulePercentCompleteByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummarySchedulePercentCompleteByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummarySchedulePercentCompleteByCost", 
               wbs.getSummarySchedulePercentCompleteByCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, last of the SummarySchedulePercentComplete entries.
      if( fields.contains( "SummarySchedulePercentCompleteByLaborUnits" ) )
      {
         if( wbs.isNull( "SummarySchedulePercentCompleteByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummarySchedulePercentCompleteByLaborUnits", 
               wbs.getSummarySchedulePercentCompleteByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummarySchedulePerformanceIndexByCost" ) )
      {
         if( wbs.isNull( "SummarySchedulePerformanceIndexByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummarySchedulePerformanceIndexByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummarySchedulePerformanceIndexByCost", 
               wbs.getSummarySchedulePerformanceIndexByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the schedule performance pair.
      if( fields.contains( "SummarySchedulePerformanceIndexByLaborUnits" ) )
      {
         if( wbs.isNull( "SummarySchedulePerformanceIndexByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummarySchedulePerformanceIndexByLaborUnits", 
               wbs.getSummarySchedulePerformanceIndexByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, ByCost half of a pair.
      if( fields.contains( "SummaryScheduleVarianceByCost" ) )
      {
         if( wbs.isNull( "SummaryScheduleVarianceByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryScheduleVarianceByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryScheduleVarianceByCost", 
               wbs.getSummaryScheduleVarianceByCost(),
               m_sLineSeparator );
         }
      }
      
      // ByLaborUnits half of the SummaryScheduleVariance pair.
      if( fields.contains( "SummaryScheduleVarianceByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryScheduleVarianceByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryScheduleVarianceByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryScheduleVarianceByLaborUnits", 
               wbs.getSummaryScheduleVarianceByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, independent of the ByCost and ByLaborUnits variants that follow.
      if( fields.contains( "SummaryScheduleVarianceIndex" ) )
      {
         if( wbs.isNull( "SummaryScheduleVarianceIndex" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryScheduleVarianceIndex", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryScheduleVarianceIndex", 
               wbs.getSummaryScheduleVarianceIndex(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryScheduleVarianceIndexByCost" ) )
      {
         if( wbs.isNull( "SummaryScheduleVarianceIndexByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryScheduleVarianceIndexByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryScheduleVarianceIndexByCost", 
               wbs.getSummaryScheduleVarianceIndexByCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, last of the SummaryScheduleVarianceIndex entries.
      if( fields.contains( "SummaryScheduleVarianceIndexByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryScheduleVarianceIndexByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryScheduleVarianceIndexByLaborUnits", 
               wbs.getSummaryScheduleVarianceIndexByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written without processXMLDate.
      if( fields.contains( "SummaryStartDateVariance" ) )
      {
         if( wbs.isNull( "SummaryStartDateVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryStartDateVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryStartDateVariance", 
               wbs.getSummaryStartDateVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. It has a ByCost entry only, both here and in EXPORT_FIELDS.
      if( fields.contains( "SummaryToCompletePerformanceIndexByCost" ) )
      {
         if( wbs.isNull( "SummaryToCompletePerformanceIndexByCost" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryToCompletePerformanceIndexByCost", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryToCompletePerformanceIndexByCost", 
               wbs.getSummaryToCompletePerformanceIndexByCost(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryTotalCostVariance" ) )
      {
         if( wbs.isNull( "SummaryTotalCostVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryTotalCostVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryTotalCostVariance", 
               wbs.getSummaryTotalCostVariance(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. A null writes a nil element.
      if( fields.contains( "SummaryTotalFloat" ) )
      {
         if( wbs.isNull( "SummaryTotalFloat" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryTotalFloat", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryTotalFloat", 
               wbs.getSummaryTotalFloat(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "SummaryUnitsPercentComplete" ) )
      {
         if( wbs.isNull( "SummaryUnitsPercentComplete" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryUnitsPercentComplete", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryUnitsPercentComplete", 
               wbs.getSummaryUnitsPercentComplete(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. It has a ByLaborUnits entry only, both here and in EXPORT_FIELDS.
      if( fields.contains( "SummaryVarianceAtCompletionByLaborUnits" ) )
      {
         if( wbs.isNull( "SummaryVarianceAtCompletionByLaborUnits" ) )
         {
            this.writeNilElement( ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "SummaryVarianceAtCompletionByLaborUnits", 
               wbs.getSummaryVarianceAtCompletionByLaborUnits(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before its Tally counterpart.
      if( fields.contains( "TotalBenefitPlan" ) )
      {
         if( wbs.isNull( "TotalBenefitPlan" ) )
         {
            this.writeNilElement( ps, strPadding, "TotalBenefitPlan", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "TotalBenefitPlan", 
               wbs.getTotalBenefitPlan(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field. Exact matching means requesting TotalBenefitPlan alone does not write
      // this element.
      if( fields.contains( "TotalBenefitPlanTally" ) )
      {
         if( wbs.isNull( "TotalBenefitPlanTally" ) )
         {
            this.writeNilElement( ps, strPadding, "TotalBenefitPlanTally", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "TotalBenefitPlanTally", 
               wbs.getTotalBenefitPlanTally(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written before TotalSpendingPlanTally.
      if( fields.contains( "TotalSpendingPlan" ) )
      {
         if( wbs.isNull( "TotalSpendingPlan" ) )
         {
            this.writeNilElement( ps, strPadding, "TotalSpendingPlan", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "TotalSpendingPlan", 
               wbs.getTotalSpendingPlan(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, written right after TotalSpendingPlan when both are requested.
      if( fields.contains( "TotalSpendingPlanTally" ) )
      {
         if( wbs.isNull( "TotalSpendingPlanTally" ) )
         {
            this.writeNilElement( ps, strPadding, "TotalSpendingPlanTally", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "TotalSpendingPlanTally", 
               wbs.getTotalSpendingPlanTally(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field.
      if( fields.contains( "UnallocatedBudget" ) )
      {
         if( wbs.isNull( "UnallocatedBudget" ) )
         {
            this.writeNilElement( ps, strPadding, "UnallocatedBudget", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "UnallocatedBudget", 
               wbs.getUnallocatedBudget(),
               m_sLineSeparator );
         }
      }
      
      // Nil-or-value field, the second-to-last block.
      if( fields.contains( "UndistributedCurrentVariance" ) )
      {
         if( wbs.isNull( "UndistributedCurrentVariance" ) )
         {
            this.writeNilElement( ps, strPadding, "UndistributedCurrentVariance", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, 
               strPadding, 
               "UndistributedCurrentVariance", 
               wbs.getUndistributedCurrentVariance(),
               m_sLineSeparator );
         }
      }

      // Last block, so when requested this is the final element the method writes. A null gives a
      // nil element; otherwise the getter's value is written.
      if( fields.contains("WBSCategoryObjectId") )
      {
         if( wbs.isNull( "WBSCategoryObjectId" ) )
         {
            this.writeNilElement( ps, strPadding, "WBSCategoryObjectId", m_sLineSeparator );
         }
         else
         {
            this.writeElement( ps, strPadding, "WBSCategoryObjectId", wbs.getWBSCategoryObjectId(), m_sLineSeparator );
         }
      }
   }
   
   /**
    * The list of field names in the export XML file. 
    */
   private static final String[] EXPORT_FIELDS = 
   {
      "AnticipatedFinishDate",
      "AnticipatedStartDate",
      "Code",
      "ContainsSummaryData",
      "CreateDate",
      "CreateUser",
      "CurrentBudget",
      "CurrentVariance",
      "DistributedCurrentBudget",
      "EarnedValueComputeType",
      "EarnedValueETCComputeType",
      "EarnedValueETCUserValue",
      "EarnedValueUserPercent",
      "EstimatedWeight",
      "FinishDate",
      "ForecastFinishDate",
      "ForecastStartDate",
      "GUID",
      "IndependentETCLaborUnits",
      "IndependentETCTotalCost",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "OBSName",
      "OBSObjectId",
      "ObjectId",
      "OriginalBudget",
      "ParentObjectId",
      "ProjectId",
      "ProjectObjectId",
      "ProposedBudget",
      "SequenceNumber",
      "StartDate",
      "Status",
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
      "TotalSpendingPlan",
      "TotalSpendingPlanTally",
      "UnallocatedBudget",
      "UndistributedCurrentVariance",
      "WBSCategoryObjectId"
   };
   
   /**
    * Returns the fields of the XML file.
    * @return The String array of fields at the first level of the XML file.
    */
   public String[] getFields()
   {
      // The copy has the same length as EXPORT_FIELDS. With n names, arraycopy fills indexes 0
      // through n-1 in the same order.
      int iNumFields = EXPORT_FIELDS.length;
      String[] fields = new String[iNumFields];
      // Copying means a caller that edits the returned array cannot change EXPORT_FIELDS or what
      // later calls to getFields return.
      System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields );
      
      return fields;
   }
   
   /**
    * Builds a new HashSet of all EXPORT_FIELDS names on each call. Passed to exportFields, it
    * requests every name the blocks there test. The set keeps no order, but that does not affect
    * output, because exportFields writes in block order.
    */
   public Set<String> getFieldsSet() throws BusinessObjectException
   {
      // A fresh set per call lets a caller remove names, such as the Summary ones, without
      // affecting other callers.
      Set<String> hs = new HashSet<String>();
      for( int i = 0; i < EXPORT_FIELDS.length; i++ )
      {
         // Adding to a HashSet ignores a name already present, so a repeated entry in
         // EXPORT_FIELDS would appear only once here.
         hs.add( EXPORT_FIELDS[i] );
      }
      
      return hs;
   }
   
   /**
    * Holds the single name UDFTypesAssigned. Unlike EXPORT_FIELDS it is not static, so each
    * exporter instance creates its own array.
    */
   private final String[] IGNORED_FIELDS = 
   { 
      "UDFTypesAssigned"
   };
   
   /**
    * Returns a copy of IGNORED_FIELDS the same way getFields copies EXPORT_FIELDS, so callers
    * cannot alter the stored array through the result.
    */
   protected String[] getIgnoredFields()
   {
      // With the one entry here the copy has length 1, and arraycopy moves index 0 only.
      int iNumFields = IGNORED_FIELDS.length;
      String[] fields = new String[iNumFields];
      System.arraycopy( IGNORED_FIELDS, 0, fields, 0, iNumFields );
      
      return fields;
   }
   
   /**
    * Read only by getBOName in this class. Being static final, it is shared by all instances.
    */
   private static final String BONAME = "WBS";
}
