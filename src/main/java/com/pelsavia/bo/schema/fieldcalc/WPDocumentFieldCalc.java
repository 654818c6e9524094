/*
 * Resolves a field name through WPDocumentDef and has the given WPDocumentCE compute either the
 * author user name or the assigned UDF types, passing the row set and field map through unchanged.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.WPDocumentCE;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WPDocumentFieldCalc
{
  public static void calculateField(WPDocumentCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = WPDocumentDef.WPDOCUMENT_DEF.getFieldId(fieldName);


    // Other ids fall out of the switch with no call, and each break stops fall-through.
    switch (fieldId)
    {
      case WPDocumentDef.ID_AuthorUserName: {
        ce.calc_AuthorUserName(prs, fieldColMap);
        break;
      }

      case WPDocumentDef.ID_UDFTypesAssigned: {
        ce.calc_UDFTypesAssigned(prs, fieldColMap);
        break;
      }

    }
  }
}
