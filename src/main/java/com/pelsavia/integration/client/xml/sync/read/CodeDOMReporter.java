/*
 * Adds one Code element per code assignment of the reported object, then hands off to the next
 * reporter in the chain. Assignments are found by the object's ObjectId in the supplied map, and
 * their values are read through the helper registered under the parent object name plus a fixed
 * suffix.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CodeDOMReporter extends ChildDOMReporter
{
  private String parentObjectName;
  /**
   * Keyed by the parent object's ObjectId, with each list holding that parent's assignment
   * objects; a null or empty map means no Code elements are ever written.
   */
  private Map<ObjectId,List<BusinessObject>> codeAssignments;
  
  public CodeDOMReporter( String parentObjectName,
                          Map<ObjectId,List<BusinessObject>> codeAssignments,
                          ObjectTracker objectTracker )
  {
    super( objectTracker );    
    this.parentObjectName = parentObjectName;
    this.codeAssignments = codeAssignments;
  }
  
  @Override
  public void report( Document doc, Element parentElement, 
                      BusinessObject bo )
  {
    try
    {
      if ( codeAssignments != null && !codeAssignments.isEmpty() )
      {
        ObjectId oid = bo.getObjectId();
        List<BusinessObject> listValue = codeAssignments.get( oid );
        if ( listValue != null )
        {
          // For parentObjectName "Activity" this fetches the "ActivityCodeAssignment" helper, and
          // the reads below use field names such as "ActivityCodeTypeObjectId" and
          // "ActivityCodeValue".
          InternalBOHelper<? extends BusinessObject> boHelper = 
            (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper( 
              parentObjectName + "CodeAssignment" );
  
          for( BusinessObject ca : listValue )
          {
            String codeTypeObjId = boHelper.getValue( ca, 
                                                      parentObjectName + "CodeTypeObjectId" );
            String typeName = boHelper.getValue( ca, 
                                                 parentObjectName + "CodeTypeName" );
            String codeObjId = boHelper.getValue( ca, 
                                                  parentObjectName + "CodeObjectId" );
            String codeValue = boHelper.getValue( ca, 
                                                  parentObjectName + "CodeValue" );
  
            // Each Code element gets four children in fixed order: TypeObjectId, TypeName,
            // ValueObjectId, CodeValue. A null value becomes an xsi:nil element rather than being
            // left out.
            Element codeElement = doc.createElement( "Code" );
            parentElement.appendChild( codeElement );
  
            Element typeElement = doc.createElement( "TypeObjectId" );
            appendText( typeElement, codeTypeObjId, doc );
            codeElement.appendChild( typeElement );
  
            Element typeNameElement = doc.createElement( "TypeName" );
            appendText( typeNameElement, typeName, doc );
            codeElement.appendChild( typeNameElement );
  
            Element valueElement = doc.createElement( "ValueObjectId" );
            appendText( valueElement, codeObjId, doc );
            codeElement.appendChild( valueElement );
  
            Element codeValueElement = doc.createElement( "CodeValue" );
            appendText( codeValueElement, codeValue, doc );
            codeElement.appendChild( codeValueElement );
          }
        }
      }
    }
    catch( BusinessObjectException e )
    {
      // Rethrown unchecked because report's signature declares no checked exceptions.
      throw new SyncRuntimeException( e.getMessage(), e );
    }
    
    // Runs even when no Code elements were written, so later reporters in the chain append after
    // any Code elements.
    super.report( doc, parentElement, bo );
  }
}
