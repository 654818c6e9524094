/*
 * Picks the FieldTableColumn subclass to build for a field by looking its integer field type up in
 * a map of ColumnCreator strategies, falling back to a default creator for unmapped types. The map
 * starts with boolean, yes/no, date, begin and end date, and enum entries; callers can add or
 * replace entries and set the default. Most creators build by reflection, looking for a public
 * constructor that takes the field name and header first, followed by the fixed extra arguments
 * the creator holds.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TreeTableColumnFactory {
   /**
    * Default creator for types with no map entry; it starts null, so setDefaultColumnCreator must
    * run before an unmapped type is requested, or getColumnForType throws NullPointerException.
    */
   private ColumnCreator m_dcc;
   private Map<Integer, ColumnCreator> columnMap = new HashMap<Integer, ColumnCreator>();

   public TreeTableColumnFactory() {
      // column creators keyed by field type
      columnMap.put(FieldType.BOOLEAN, new BaseColumnCreator(BooleanColumn.class));
      columnMap.put(FieldType.DATE, new BaseColumnCreator(DateColumn.class));
      columnMap.put(FieldType.BEGINDATE, new BaseColumnCreator(DateColumn.class));
      columnMap.put(FieldType.ENDDATE, new BaseColumnCreator(DateColumn.class));
      columnMap.put(FieldType.ENUM, new BaseColumnCreator(EnumColumn.class));
      columnMap.put(FieldType.YESNO, new BaseColumnCreator(BooleanColumn.class));
   }

   public void setDefaultColumnCreator(ColumnCreator cc) {
      m_dcc = cc;
   }

   /**
    * HashMap.put overwrites, so this replaces any earlier creator for the type, built-in ones
    * included.
    */
   public void setColumnForType(int fieldType, ColumnCreator cc) {
      columnMap.put(fieldType, cc);
   }

   /**
    * Example: FieldType.ENUM finds the built-in entry and yields an EnumColumn; a type with no
    * entry goes to the default creator, so a StringColumnCreator set as default would give a
    * StringColumn.
    */
   public FieldTableColumn getColumnForType(String fieldName, int fieldType, String headerValue) {
      ColumnCreator cc = columnMap.get(fieldType);
      if (cc != null) {
         return cc.getColumnForType(fieldName, headerValue);
      }
      return m_dcc.getColumnForType(fieldName, headerValue);
   }

   /**
    * Strategy that builds one column from a field name and header text.
    */
   public static interface ColumnCreator {
      FieldTableColumn getColumnForType(String fieldName, String headerValue);
   }

   public static class BaseColumnCreator implements ColumnCreator {
      private final Class<? extends FieldTableColumn> m_columnClazz;

      public BaseColumnCreator(Class<? extends FieldTableColumn> columnClazz) {
         m_columnClazz = columnClazz;
      }

      /**
       * getConstructor finds only public constructors whose parameter types match exactly, so the
       * class needs a public (String, String) constructor. Any reflection failure, or an exception
       * from the constructor, is rethrown unchecked with its message and cause.
       */
      public FieldTableColumn getColumnForType(String fieldName, String headerValue) {
         try {
            return m_columnClazz.getConstructor(String.class, String.class).newInstance(fieldName, headerValue);
         } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
         }
      }
   }

   public static class LocalizerColumnCreator implements ColumnCreator {

      private final StringLocalizer m_localizer;
      private final Class<? extends FieldTableColumn> m_columnClazz;

      public LocalizerColumnCreator(Class<? extends FieldTableColumn> columnClazz, StringLocalizer localizer) {
         m_localizer = localizer;
         m_columnClazz = columnClazz;
      }

      /**
       * Needs a public (String, String, StringLocalizer) constructor, as StringColumn and
       * LinkColumn have.
       */
      public FieldTableColumn getColumnForType(String fieldName, String headerValue) {
         try {
            return m_columnClazz.getConstructor(String.class, String.class, StringLocalizer.class).newInstance(fieldName, headerValue, m_localizer);
         } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
         }
      }
   }

   public static class StringColumnCreator implements ColumnCreator {
      private final StringLocalizer m_localizer;

      public StringColumnCreator(StringLocalizer localizer) {
         m_localizer = localizer;
      }

      public FieldTableColumn getColumnForType(String fieldName, String headerValue) {
         return new StringColumn(fieldName, headerValue, m_localizer);
      }
   }

   public static class SearchCriteriaColumnCreator implements ColumnCreator {
      private final StringLocalizer m_localizer;

      public SearchCriteriaColumnCreator(StringLocalizer localizer) {
         m_localizer = localizer;
      }

      public FieldTableColumn getColumnForType(String fieldName, String headerValue) {
         try {
            return new LinkColumn(fieldName, headerValue, m_localizer);
         } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
         }
      }
   }

   public static class PicklistColumnCreator implements ColumnCreator {
      private final Properties m_properties;
      private final StringLocalizer m_localizer;
      private final Class<? extends FieldTableColumn> m_columnClazz;

      public PicklistColumnCreator(StringLocalizer localizer, Properties properties, Class<? extends FieldTableColumn> clazz) {
         m_localizer = localizer;
         m_properties = properties;
         m_columnClazz = clazz;
      }

      /**
       * Needs a public (String, String, StringLocalizer, Properties) constructor; PicklistColumn
       * and ResourceCurveColumn both declare one, so either can be passed as clazz.
       */
      public FieldTableColumn getColumnForType(String fieldName, String headerValue) {
         try {
            return m_columnClazz.getConstructor(String.class, String.class, StringLocalizer.class, Properties.class).newInstance(fieldName, headerValue, m_localizer, m_properties);
         } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
         }
      }
   }

   public static class ReflectiveColumnCreator implements ColumnCreator {
      private final Class<?>[] m_ctypes;
      private final Object[] m_cvals;
      private final Class<? extends FieldTableColumn> m_columnClazz;

      public ReflectiveColumnCreator(Class<? extends FieldTableColumn> columnClazz, Class<?>[] extraTypes, Object[] cvals) {
         this.m_columnClazz = columnClazz;
         this.m_cvals = cvals;
         // The signature is the two Strings for field name and header followed by extraTypes. For
         // extraTypes {StringLocalizer.class, Properties.class} it becomes (String, String,
         // StringLocalizer, Properties). cvals must match extraTypes in order and length.
         if (extraTypes.length == 0) {
            m_ctypes = new Class[]{String.class, String.class};
         } else {
            m_ctypes = new Class[extraTypes.length + 2];
            m_ctypes[0] = String.class;
            m_ctypes[1] = String.class;
            System.arraycopy(extraTypes, 0, m_ctypes, 2, extraTypes.length);
         }
      }

      public FieldTableColumn getColumnForType(String fieldName, String headerValue) {
         try {
            Constructor<? extends FieldTableColumn> cstr = m_columnClazz.getConstructor(m_ctypes);
            // The field name and header go in front of the stored values: with cvals {localizer,
            // props} the array becomes {fieldName, headerValue, localizer, props}, matching
            // m_ctypes position by position.
            Object[] cvals = new Object[m_cvals.length + 2];
            cvals[0] = fieldName;
            cvals[1] = headerValue;
            System.arraycopy(m_cvals, 0, cvals, 2, m_cvals.length);
            return cstr.newInstance(cvals);
         } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
         }
      }
   }
}
