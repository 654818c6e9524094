/*
 * Exports ShiftPeriod business objects to XML by filling in the hooks of the base ShiftPeriod
 * exporter: the type name, an empty child list, the object id and the column list. writeFields
 * checks each of six fixed columns against the requested field set and writes either a null marker
 * or a value. Dates pass through formatDate, and StartHour goes through writeNumber. The static
 * columnNames array is the one source for both columns() and columnSet().
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ShiftPeriodExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ShiftPeriodExporter
{
  public ShiftPeriodExporter(Session session, ExportContext context)
  {
    super(session, context);
  }


  @Override
  protected ObjectId objectIdOf(
            BusinessObject o
            )
  throws BusinessObjectException
  {
    // The cast assumes the base exporter hands in only ShiftPeriod objects; any other type fails
    // with ClassCastException.
    return ((ShiftPeriod) o).getObjectId();
  }


  @Override
  protected String typeName()
  {
    return objectClassName;
  }


  @Override
  protected String[] childNames()
  {
    // An empty array means a shift period is exported with no nested child elements.
    return new String[]{};
  }


  /**
   * Formatter for the object.
   */
  @Override
  protected void writeFields(
            PrintStream ps,
            BusinessObject object,
            Set<String> fields,
            String prefix
            )
  throws ServerException,
         NetworkException,
         BusinessObjectException
  {
    // Columns are always written in this fixed order, whatever order the fields set iterates in. A
    // column missing from the set is skipped entirely, while a present but null one still produces
    // a null entry, so callers can tell the two cases apart.
    ShiftPeriod period = (ShiftPeriod) object;
    /*  1 */ if (fields.contains("CreateDate"))
      /*  1 */ if (period.isNull("CreateDate"))
        /*  1 */{ writeNull(ps, prefix, "CreateDate", options); }
      /*  1 */ else { writeValue(ps, prefix, "CreateDate", formatDate(period.getCreateDate()), options); }
    ;
    /*  2 */ if (fields.contains("CreateUser"))
      /*  2 */ if (period.isNull("CreateUser"))
        /*  2 */{ writeNull(ps, prefix, "CreateUser", options); }
      /*  2 */ else { writeValue(ps, prefix, "CreateUser", period.getCreateUser(), options); }
    ;
    /*  3 */ if (fields.contains("LastUpdateDate"))
      /*  3 */ if (period.isNull("LastUpdateDate"))
        /*  3 */{ writeNull(ps, prefix, "LastUpdateDate", options); }
      /*  3 */ else { writeValue(ps, prefix, "LastUpdateDate", formatDate(period.getLastUpdateDate()), options); }
    ;
    /*  4 */ if (fields.contains("LastUpdateUser"))
      /*  4 */ if (period.isNull("LastUpdateUser"))
        /*  4 */{ writeNull(ps, prefix, "LastUpdateUser", options); }
      /*  4 */ else { writeValue(ps, prefix, "LastUpdateUser", period.getLastUpdateUser(), options); }
    ;
    /*  5 */ if (fields.contains("ObjectId"))
      /*  5 */ if (period.isNull("ObjectId"))
        /*  5 */{ writeNull(ps, prefix, "ObjectId", options); }
      /*  5 */ else { writeValue(ps, prefix, "ObjectId", period.getObjectId(), options); }
    ;
    /*  6 */ if (fields.contains("StartHour"))
      /*  6 */ if (period.isNull("StartHour"))
        /*  6 */{ writeNull(ps, prefix, "StartHour", options); }
      /*  6 */ else { writeNumber(ps, prefix, "StartHour", period.getStartHour(), options); }
    ;
  }


  /*
   * Object type.
   */
  private static final String objectClassName = "ShiftPeriod";


  /*
   * Complete column list of valid columns for this object.
   */
  private static final String columnNames[] = {
                                "CreateDate",
                                "CreateUser",
                                "LastUpdateDate",
                                "LastUpdateUser",
                                "ObjectId",
                                "StartHour",
                              };


  @Override
  public String[] columns()
  {
    // Returns a fresh copy so that callers who change the returned array cannot alter the shared
    // static column list.
    int count = columnNames.length;
    String[] names = new String[count];
    System.arraycopy(columnNames, 0, names, 0, count);
    return names;
  }


  @Override
  public Set<String> columnSet()
  throws BusinessObjectException
  {
    // A new set is built on each call, so with the six columns above it always holds six names and
    // callers may change it freely.
    Set all = new HashSet();
    for (int i = 0; i < columnNames.length; i++)
      all.add(columnNames[i]);
    return all;
  }
}
