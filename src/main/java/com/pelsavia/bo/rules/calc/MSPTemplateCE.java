/*
 * Copies settings from a per-row view-data string into the columns of template rows.
 * calc_GroupCalc walks every row, parses that string into a BlobPropertyList, and hands it to six
 * helpers, each reading one node (ACTIVITY, CUSTOM, GENERAL, NOTEBOOKS, RESOURCE, WBS).
 * Custom-field entries are turned into column names through five static lookup tables keyed by the
 * msp_field_id string and chosen by field_category. Each write is guarded by columnExists. Row-set
 * and number-parsing exceptions are caught inside each helper, so one failing section does not
 * stop the next. dispatch is the entry point that hands a field name to the shared field
 * calculator.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.fieldcalc.MSPTemplateFieldCalc;
import com.pelsavia.infr.blobutils.BlobFilter;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Gets findColumnIdByFieldId, which calc_GroupCalc uses, from its superclass chain. Every field
 * declared here is static or final, so an instance carries no per-row state between calls;
 * everything a row needs is rebuilt from that row's view data.
 */
public class MSPTemplateCE extends OriCalculateEngine
{
  /**
   * Maps the msp_field_id of a PROJECT custom entry to the template column that receives its
   * prm_field value. Keys are compared by exact String equality, so "-500" matches but "-0500" or
   * " -500" does not. Only applyProjectUdfs reads this table.
   */
  private static final Map<String, String> projectUdfMap;

  /**
   * Static blocks run in textual order when the class is initialised, so all five tables are
   * filled before any instance method can read them. No code in this class writes to them
   * afterwards.
   */
  static
  {
    projectUdfMap = new HashMap<>();
    // Worked lookup: a PROJECT node with msp_field_id "-500" and prm_field "X" makes
    // applyProjectUdfs write "X" into the column named by FLD_UdfMapProjectTitle, provided the row
    // set has that column.
    projectUdfMap.put("-500", MSPTemplateDef.FLD_UdfMapProjectTitle);
    projectUdfMap.put("-400", MSPTemplateDef.FLD_UdfMapProjectSubject);
    projectUdfMap.put("-600", MSPTemplateDef.FLD_UdfMapProjectAuthor);
    projectUdfMap.put("-200", MSPTemplateDef.FLD_UdfMapProjectManager);
    projectUdfMap.put("-700", MSPTemplateDef.FLD_UdfMapProjectCompany);
    projectUdfMap.put("-300", MSPTemplateDef.FLD_UdfMapProjectCategory);
    projectUdfMap.put("-100", MSPTemplateDef.FLD_UdfMapProjectKeywords);
  }

  /**
   * Lookup for RSRC custom entries, read only by applyResourceUdfs. A HashMap keeps the last put
   * for a repeated key, so each id must appear once here or an earlier mapping is silently
   * replaced.
   */
  private static final Map<String, String> resourceUdfMap;
  static
  {
    //Resource Mapping
    resourceUdfMap = new HashMap<>();
    // The text slots do not follow one stride: 1–2 are 205520904–205520905, 3–5 are
    // 205520926–205520928, 6–10 are 205520993–205520997 and 11–30 are 205521121–205521140. A new
    // entry must be copied, not computed from its slot number.
    resourceUdfMap.put("205520904", MSPTemplateDef.FLD_UdfMapResourceText1);
    resourceUdfMap.put("205520905", MSPTemplateDef.FLD_UdfMapResourceText2);
    resourceUdfMap.put("205520926", MSPTemplateDef.FLD_UdfMapResourceText3);
    resourceUdfMap.put("205520927", MSPTemplateDef.FLD_UdfMapResourceText4);
    resourceUdfMap.put("205520928", MSPTemplateDef.FLD_UdfMapResourceText5);
    resourceUdfMap.put("205520993", MSPTemplateDef.FLD_UdfMapResourceText6);
    resourceUdfMap.put("205520994", MSPTemplateDef.FLD_UdfMapResourceText7);
    resourceUdfMap.put("205520995", MSPTemplateDef.FLD_UdfMapResourceText8);
    resourceUdfMap.put("205520996", MSPTemplateDef.FLD_UdfMapResourceText9);
    resourceUdfMap.put("205520997", MSPTemplateDef.FLD_UdfMapResourceText10);
    resourceUdfMap.put("205521121", MSPTemplateDef.FLD_UdfMapResourceText11);
    resourceUdfMap.put("205521122", MSPTemplateDef.FLD_UdfMapResourceText12);
    resourceUdfMap.put("205521123", MSPTemplateDef.FLD_UdfMapResourceText13);
    resourceUdfMap.put("205521124", MSPTemplateDef.FLD_UdfMapResourceText14);
    resourceUdfMap.put("205521125", MSPTemplateDef.FLD_UdfMapResourceText15);
    resourceUdfMap.put("205521126", MSPTemplateDef.FLD_UdfMapResourceText16);
    resourceUdfMap.put("205521127", MSPTemplateDef.FLD_UdfMapResourceText17);
    resourceUdfMap.put("205521128", MSPTemplateDef.FLD_UdfMapResourceText18);
    resourceUdfMap.put("205521129", MSPTemplateDef.FLD_UdfMapResourceText19);
    resourceUdfMap.put("205521130", MSPTemplateDef.FLD_UdfMapResourceText20);
    resourceUdfMap.put("205521131", MSPTemplateDef.FLD_UdfMapResourceText21);
    resourceUdfMap.put("205521132", MSPTemplateDef.FLD_UdfMapResourceText22);
    resourceUdfMap.put("205521133", MSPTemplateDef.FLD_UdfMapResourceText23);
    resourceUdfMap.put("205521134", MSPTemplateDef.FLD_UdfMapResourceText24);
    resourceUdfMap.put("205521135", MSPTemplateDef.FLD_UdfMapResourceText25);
    resourceUdfMap.put("205521136", MSPTemplateDef.FLD_UdfMapResourceText26);
    resourceUdfMap.put("205521137", MSPTemplateDef.FLD_UdfMapResourceText27);
    resourceUdfMap.put("205521138", MSPTemplateDef.FLD_UdfMapResourceText28);
    resourceUdfMap.put("205521139", MSPTemplateDef.FLD_UdfMapResourceText29);
    resourceUdfMap.put("205521140", MSPTemplateDef.FLD_UdfMapResourceText30);

    // Number slots 1–5 use 205521008–205521012, and slots 6–20 continue at 205521101–205521115.
    // Ids with no entry here find no column and are skipped.
    resourceUdfMap.put("205521008", MSPTemplateDef.FLD_UdfMapResourceNumber1);
    resourceUdfMap.put("205521009", MSPTemplateDef.FLD_UdfMapResourceNumber2);
    resourceUdfMap.put("205521010", MSPTemplateDef.FLD_UdfMapResourceNumber3);
    resourceUdfMap.put("205521011", MSPTemplateDef.FLD_UdfMapResourceNumber4);
    resourceUdfMap.put("205521012", MSPTemplateDef.FLD_UdfMapResourceNumber5);
    resourceUdfMap.put("205521101", MSPTemplateDef.FLD_UdfMapResourceNumber6);
    resourceUdfMap.put("205521102", MSPTemplateDef.FLD_UdfMapResourceNumber7);
    resourceUdfMap.put("205521103", MSPTemplateDef.FLD_UdfMapResourceNumber8);
    resourceUdfMap.put("205521104", MSPTemplateDef.FLD_UdfMapResourceNumber9);
    resourceUdfMap.put("205521105", MSPTemplateDef.FLD_UdfMapResourceNumber10);
    resourceUdfMap.put("205521106", MSPTemplateDef.FLD_UdfMapResourceNumber11);
    resourceUdfMap.put("205521107", MSPTemplateDef.FLD_UdfMapResourceNumber12);
    resourceUdfMap.put("205521108", MSPTemplateDef.FLD_UdfMapResourceNumber13);
    resourceUdfMap.put("205521109", MSPTemplateDef.FLD_UdfMapResourceNumber14);
    resourceUdfMap.put("205521110", MSPTemplateDef.FLD_UdfMapResourceNumber15);
    resourceUdfMap.put("205521111", MSPTemplateDef.FLD_UdfMapResourceNumber16);
    resourceUdfMap.put("205521112", MSPTemplateDef.FLD_UdfMapResourceNumber17);
    resourceUdfMap.put("205521113", MSPTemplateDef.FLD_UdfMapResourceNumber18);
    resourceUdfMap.put("205521114", MSPTemplateDef.FLD_UdfMapResourceNumber19);
    resourceUdfMap.put("205521115", MSPTemplateDef.FLD_UdfMapResourceNumber20);
    // The flag keys are not monotonic. Flag10 is 205521022, one below Flag1's 205521023, while
    // Flag11–Flag20 use 205521091–205521100. Each key must stay paired with its column, whatever
    // the order of the put calls.
    resourceUdfMap.put("205521023", MSPTemplateDef.FLD_UdfMapResourceFlag1);
    resourceUdfMap.put("205521024", MSPTemplateDef.FLD_UdfMapResourceFlag2);
    resourceUdfMap.put("205521025", MSPTemplateDef.FLD_UdfMapResourceFlag3);
    resourceUdfMap.put("205521026", MSPTemplateDef.FLD_UdfMapResourceFlag4);
    resourceUdfMap.put("205521027", MSPTemplateDef.FLD_UdfMapResourceFlag5);
    resourceUdfMap.put("205521028", MSPTemplateDef.FLD_UdfMapResourceFlag6);
    resourceUdfMap.put("205521029", MSPTemplateDef.FLD_UdfMapResourceFlag7);
    resourceUdfMap.put("205521030", MSPTemplateDef.FLD_UdfMapResourceFlag8);
    resourceUdfMap.put("205521031", MSPTemplateDef.FLD_UdfMapResourceFlag9);
    resourceUdfMap.put("205521022", MSPTemplateDef.FLD_UdfMapResourceFlag10);
    resourceUdfMap.put("205521091", MSPTemplateDef.FLD_UdfMapResourceFlag11);
    resourceUdfMap.put("205521092", MSPTemplateDef.FLD_UdfMapResourceFlag12);
    resourceUdfMap.put("205521093", MSPTemplateDef.FLD_UdfMapResourceFlag13);
    resourceUdfMap.put("205521094", MSPTemplateDef.FLD_UdfMapResourceFlag14);
    resourceUdfMap.put("205521095", MSPTemplateDef.FLD_UdfMapResourceFlag15);
    resourceUdfMap.put("205521096", MSPTemplateDef.FLD_UdfMapResourceFlag16);
    resourceUdfMap.put("205521097", MSPTemplateDef.FLD_UdfMapResourceFlag17);
    resourceUdfMap.put("205521098", MSPTemplateDef.FLD_UdfMapResourceFlag18);
    resourceUdfMap.put("205521099", MSPTemplateDef.FLD_UdfMapResourceFlag19);
    resourceUdfMap.put("205521100", MSPTemplateDef.FLD_UdfMapResourceFlag20);

    // Start slots 1–5 are 205520998–205521002 and 6–10 are 205521116–205521120. Their values are
    // written as strings like every other custom field, with no date parsing in this class.
    resourceUdfMap.put("205520998", MSPTemplateDef.FLD_UdfMapResourceStart1);
    resourceUdfMap.put("205520999", MSPTemplateDef.FLD_UdfMapResourceStart2);
    resourceUdfMap.put("205521000", MSPTemplateDef.FLD_UdfMapResourceStart3);
    resourceUdfMap.put("205521001", MSPTemplateDef.FLD_UdfMapResourceStart4);
    resourceUdfMap.put("205521002", MSPTemplateDef.FLD_UdfMapResourceStart5);
    resourceUdfMap.put("205521116", MSPTemplateDef.FLD_UdfMapResourceStart6);
    resourceUdfMap.put("205521117", MSPTemplateDef.FLD_UdfMapResourceStart7);
    resourceUdfMap.put("205521118", MSPTemplateDef.FLD_UdfMapResourceStart8);
    resourceUdfMap.put("205521119", MSPTemplateDef.FLD_UdfMapResourceStart9);
    resourceUdfMap.put("205521120", MSPTemplateDef.FLD_UdfMapResourceStart10);

    // Finish slots 1–5 are 205521003–205521007, right after Start5, and 6–10 jump to
    // 205521086–205521090.
    resourceUdfMap.put("205521003", MSPTemplateDef.FLD_UdfMapResourceFinish1);
    resourceUdfMap.put("205521004", MSPTemplateDef.FLD_UdfMapResourceFinish2);
    resourceUdfMap.put("205521005", MSPTemplateDef.FLD_UdfMapResourceFinish3);
    resourceUdfMap.put("205521006", MSPTemplateDef.FLD_UdfMapResourceFinish4);
    resourceUdfMap.put("205521007", MSPTemplateDef.FLD_UdfMapResourceFinish5);
    resourceUdfMap.put("205521086", MSPTemplateDef.FLD_UdfMapResourceFinish6);
    resourceUdfMap.put("205521087", MSPTemplateDef.FLD_UdfMapResourceFinish7);
    resourceUdfMap.put("205521088", MSPTemplateDef.FLD_UdfMapResourceFinish8);
    resourceUdfMap.put("205521089", MSPTemplateDef.FLD_UdfMapResourceFinish9);
    resourceUdfMap.put("205521090", MSPTemplateDef.FLD_UdfMapResourceFinish10);

    // Cost slots 1–3 are 205521019–205521021 and 4–10 are 205521062–205521068. The value stays the
    // string from prm_field; any numeric meaning is up to whoever reads the column.
    resourceUdfMap.put("205521019", MSPTemplateDef.FLD_UdfMapResourceCost1);
    resourceUdfMap.put("205521020", MSPTemplateDef.FLD_UdfMapResourceCost2);
    resourceUdfMap.put("205521021", MSPTemplateDef.FLD_UdfMapResourceCost3);
    resourceUdfMap.put("205521062", MSPTemplateDef.FLD_UdfMapResourceCost4);
    resourceUdfMap.put("205521063", MSPTemplateDef.FLD_UdfMapResourceCost5);
    resourceUdfMap.put("205521064", MSPTemplateDef.FLD_UdfMapResourceCost6);
    resourceUdfMap.put("205521065", MSPTemplateDef.FLD_UdfMapResourceCost7);
    resourceUdfMap.put("205521066", MSPTemplateDef.FLD_UdfMapResourceCost8);
    resourceUdfMap.put("205521067", MSPTemplateDef.FLD_UdfMapResourceCost9);
    resourceUdfMap.put("205521068", MSPTemplateDef.FLD_UdfMapResourceCost10);

    // The ten date slots are contiguous, 205521069 for Date1 through 205521078 for Date10.
    resourceUdfMap.put("205521069", MSPTemplateDef.FLD_UdfMapResourceDate1);
    resourceUdfMap.put("205521070", MSPTemplateDef.FLD_UdfMapResourceDate2);
    resourceUdfMap.put("205521071", MSPTemplateDef.FLD_UdfMapResourceDate3);
    resourceUdfMap.put("205521072", MSPTemplateDef.FLD_UdfMapResourceDate4);
    resourceUdfMap.put("205521073", MSPTemplateDef.FLD_UdfMapResourceDate5);
    resourceUdfMap.put("205521074", MSPTemplateDef.FLD_UdfMapResourceDate6);
    resourceUdfMap.put("205521075", MSPTemplateDef.FLD_UdfMapResourceDate7);
    resourceUdfMap.put("205521076", MSPTemplateDef.FLD_UdfMapResourceDate8);
    resourceUdfMap.put("205521077", MSPTemplateDef.FLD_UdfMapResourceDate9);
    resourceUdfMap.put("205521078", MSPTemplateDef.FLD_UdfMapResourceDate10);

    // Duration slots 1–3 are 205521013–205521015 and 4–10 are 205521079–205521085.
    resourceUdfMap.put("205521013", MSPTemplateDef.FLD_UdfMapResourceDuration1);
    resourceUdfMap.put("205521014", MSPTemplateDef.FLD_UdfMapResourceDuration2);
    resourceUdfMap.put("205521015", MSPTemplateDef.FLD_UdfMapResourceDuration3);
    resourceUdfMap.put("205521079", MSPTemplateDef.FLD_UdfMapResourceDuration4);
    resourceUdfMap.put("205521080", MSPTemplateDef.FLD_UdfMapResourceDuration5);
    resourceUdfMap.put("205521081", MSPTemplateDef.FLD_UdfMapResourceDuration6);
    resourceUdfMap.put("205521082", MSPTemplateDef.FLD_UdfMapResourceDuration7);
    resourceUdfMap.put("205521083", MSPTemplateDef.FLD_UdfMapResourceDuration8);
    resourceUdfMap.put("205521084", MSPTemplateDef.FLD_UdfMapResourceDuration9);
    resourceUdfMap.put("205521085", MSPTemplateDef.FLD_UdfMapResourceDuration10);

    // The baseline cost keys step by 10 per baseline number: Baseline1 is 205521239, Baseline2 is
    // 205521249, and so on up to Baseline10 at 205521329.
    resourceUdfMap.put("205521239", MSPTemplateDef.FLD_UdfMapResourceBaseline1Cost);
    resourceUdfMap.put("205521249", MSPTemplateDef.FLD_UdfMapResourceBaseline2Cost);
    resourceUdfMap.put("205521259", MSPTemplateDef.FLD_UdfMapResourceBaseline3Cost);
    resourceUdfMap.put("205521269", MSPTemplateDef.FLD_UdfMapResourceBaseline4Cost);
    resourceUdfMap.put("205521279", MSPTemplateDef.FLD_UdfMapResourceBaseline5Cost);
    resourceUdfMap.put("205521289", MSPTemplateDef.FLD_UdfMapResourceBaseline6Cost);
    resourceUdfMap.put("205521299", MSPTemplateDef.FLD_UdfMapResourceBaseline7Cost);
    resourceUdfMap.put("205521309", MSPTemplateDef.FLD_UdfMapResourceBaseline8Cost);
    resourceUdfMap.put("205521319", MSPTemplateDef.FLD_UdfMapResourceBaseline9Cost);
    resourceUdfMap.put("205521329", MSPTemplateDef.FLD_UdfMapResourceBaseline10Cost);

    // Each baseline work key is one below the cost key of the same baseline, for example 205521238
    // against 205521239 for Baseline1. This table has only these two baseline kinds for resources.
    resourceUdfMap.put("205521238", MSPTemplateDef.FLD_UdfMapResourceBaseline1Work);
    resourceUdfMap.put("205521248", MSPTemplateDef.FLD_UdfMapResourceBaseline2Work);
    resourceUdfMap.put("205521258", MSPTemplateDef.FLD_UdfMapResourceBaseline3Work);
    resourceUdfMap.put("205521268", MSPTemplateDef.FLD_UdfMapResourceBaseline4Work);
    resourceUdfMap.put("205521278", MSPTemplateDef.FLD_UdfMapResourceBaseline5Work);
    resourceUdfMap.put("205521288", MSPTemplateDef.FLD_UdfMapResourceBaseline6Work);
    resourceUdfMap.put("205521298", MSPTemplateDef.FLD_UdfMapResourceBaseline7Work);
    resourceUdfMap.put("205521308", MSPTemplateDef.FLD_UdfMapResourceBaseline8Work);
    resourceUdfMap.put("205521318", MSPTemplateDef.FLD_UdfMapResourceBaseline9Work);
    resourceUdfMap.put("205521328", MSPTemplateDef.FLD_UdfMapResourceBaseline10Work);
  }

  /**
   * Lookup for PROJWBS custom entries, read only by applyWbsUdfs. Every key here also appears in
   * taskUdfMap for the same slot, so the field_category filter alone decides which table is
   * consulted. Editing one table leaves the other's mapping for that id unchanged.
   */
  private static final Map<String, String> wbsUdfMap;
  static
  {
    //WBS mapping

    wbsUdfMap = new HashMap<>();

    // Text1–5 interleave with Start and Finish: Text1 188743731, Start1 188743732, Finish1
    // 188743733, Text2 188743734, and so on in steps of 3. Text6–10 are 188743746–188743750 and
    // Text11–30 are 188743997–188744016.
    wbsUdfMap.put("188743731", MSPTemplateDef.FLD_UdfMapWbsText1);
    wbsUdfMap.put("188743734", MSPTemplateDef.FLD_UdfMapWbsText2);
    wbsUdfMap.put("188743737", MSPTemplateDef.FLD_UdfMapWbsText3);
    wbsUdfMap.put("188743740", MSPTemplateDef.FLD_UdfMapWbsText4);
    wbsUdfMap.put("188743743", MSPTemplateDef.FLD_UdfMapWbsText5);
    wbsUdfMap.put("188743746", MSPTemplateDef.FLD_UdfMapWbsText6);
    wbsUdfMap.put("188743747", MSPTemplateDef.FLD_UdfMapWbsText7);
    wbsUdfMap.put("188743748", MSPTemplateDef.FLD_UdfMapWbsText8);
    wbsUdfMap.put("188743749", MSPTemplateDef.FLD_UdfMapWbsText9);
    wbsUdfMap.put("188743750", MSPTemplateDef.FLD_UdfMapWbsText10);
    wbsUdfMap.put("188743997", MSPTemplateDef.FLD_UdfMapWbsText11);
    wbsUdfMap.put("188743998", MSPTemplateDef.FLD_UdfMapWbsText12);
    wbsUdfMap.put("188743999", MSPTemplateDef.FLD_UdfMapWbsText13);
    wbsUdfMap.put("188744000", MSPTemplateDef.FLD_UdfMapWbsText14);
    wbsUdfMap.put("188744001", MSPTemplateDef.FLD_UdfMapWbsText15);
    wbsUdfMap.put("188744002", MSPTemplateDef.FLD_UdfMapWbsText16);
    wbsUdfMap.put("188744003", MSPTemplateDef.FLD_UdfMapWbsText17);
    wbsUdfMap.put("188744004", MSPTemplateDef.FLD_UdfMapWbsText18);
    wbsUdfMap.put("188744005", MSPTemplateDef.FLD_UdfMapWbsText19);
    wbsUdfMap.put("188744006", MSPTemplateDef.FLD_UdfMapWbsText20);
    wbsUdfMap.put("188744007", MSPTemplateDef.FLD_UdfMapWbsText21);
    wbsUdfMap.put("188744008", MSPTemplateDef.FLD_UdfMapWbsText22);
    wbsUdfMap.put("188744009", MSPTemplateDef.FLD_UdfMapWbsText23);
    wbsUdfMap.put("188744010", MSPTemplateDef.FLD_UdfMapWbsText24);
    wbsUdfMap.put("188744011", MSPTemplateDef.FLD_UdfMapWbsText25);
    wbsUdfMap.put("188744012", MSPTemplateDef.FLD_UdfMapWbsText26);
    wbsUdfMap.put("188744013", MSPTemplateDef.FLD_UdfMapWbsText27);
    wbsUdfMap.put("188744014", MSPTemplateDef.FLD_UdfMapWbsText28);
    wbsUdfMap.put("188744015", MSPTemplateDef.FLD_UdfMapWbsText29);
    wbsUdfMap.put("188744016", MSPTemplateDef.FLD_UdfMapWbsText30);
    // Numerals
    wbsUdfMap.put("188743767", MSPTemplateDef.FLD_UdfMapWbsNumber1);
    wbsUdfMap.put("188743768", MSPTemplateDef.FLD_UdfMapWbsNumber2);
    wbsUdfMap.put("188743769", MSPTemplateDef.FLD_UdfMapWbsNumber3);
    wbsUdfMap.put("188743770", MSPTemplateDef.FLD_UdfMapWbsNumber4);
    wbsUdfMap.put("188743771", MSPTemplateDef.FLD_UdfMapWbsNumber5);
    wbsUdfMap.put("188743982", MSPTemplateDef.FLD_UdfMapWbsNumber6);
    wbsUdfMap.put("188743983", MSPTemplateDef.FLD_UdfMapWbsNumber7);
    wbsUdfMap.put("188743984", MSPTemplateDef.FLD_UdfMapWbsNumber8);
    wbsUdfMap.put("188743985", MSPTemplateDef.FLD_UdfMapWbsNumber9);
    wbsUdfMap.put("188743986", MSPTemplateDef.FLD_UdfMapWbsNumber10);
    wbsUdfMap.put("188743987", MSPTemplateDef.FLD_UdfMapWbsNumber11);
    wbsUdfMap.put("188743988", MSPTemplateDef.FLD_UdfMapWbsNumber12);
    wbsUdfMap.put("188743989", MSPTemplateDef.FLD_UdfMapWbsNumber13);
    wbsUdfMap.put("188743990", MSPTemplateDef.FLD_UdfMapWbsNumber14);
    wbsUdfMap.put("188743991", MSPTemplateDef.FLD_UdfMapWbsNumber15);
    wbsUdfMap.put("188743992", MSPTemplateDef.FLD_UdfMapWbsNumber16);
    wbsUdfMap.put("188743993", MSPTemplateDef.FLD_UdfMapWbsNumber17);
    wbsUdfMap.put("188743994", MSPTemplateDef.FLD_UdfMapWbsNumber18);
    wbsUdfMap.put("188743995", MSPTemplateDef.FLD_UdfMapWbsNumber19);
    wbsUdfMap.put("188743996", MSPTemplateDef.FLD_UdfMapWbsNumber20);
    // Flags
    wbsUdfMap.put("188743752", MSPTemplateDef.FLD_UdfMapWbsFlag1);
    wbsUdfMap.put("188743753", MSPTemplateDef.FLD_UdfMapWbsFlag2);
    wbsUdfMap.put("188743754", MSPTemplateDef.FLD_UdfMapWbsFlag3);
    wbsUdfMap.put("188743755", MSPTemplateDef.FLD_UdfMapWbsFlag4);
    wbsUdfMap.put("188743756", MSPTemplateDef.FLD_UdfMapWbsFlag5);
    wbsUdfMap.put("188743757", MSPTemplateDef.FLD_UdfMapWbsFlag6);
    wbsUdfMap.put("188743758", MSPTemplateDef.FLD_UdfMapWbsFlag7);
    wbsUdfMap.put("188743759", MSPTemplateDef.FLD_UdfMapWbsFlag8);
    wbsUdfMap.put("188743760", MSPTemplateDef.FLD_UdfMapWbsFlag9);
    wbsUdfMap.put("188743761", MSPTemplateDef.FLD_UdfMapWbsFlag10);
    wbsUdfMap.put("188743972", MSPTemplateDef.FLD_UdfMapWbsFlag11);
    wbsUdfMap.put("188743973", MSPTemplateDef.FLD_UdfMapWbsFlag12);
    wbsUdfMap.put("188743974", MSPTemplateDef.FLD_UdfMapWbsFlag13);
    wbsUdfMap.put("188743975", MSPTemplateDef.FLD_UdfMapWbsFlag14);
    wbsUdfMap.put("188743976", MSPTemplateDef.FLD_UdfMapWbsFlag15);
    wbsUdfMap.put("188743977", MSPTemplateDef.FLD_UdfMapWbsFlag16);
    wbsUdfMap.put("188743978", MSPTemplateDef.FLD_UdfMapWbsFlag17);
    wbsUdfMap.put("188743979", MSPTemplateDef.FLD_UdfMapWbsFlag18);
    wbsUdfMap.put("188743980", MSPTemplateDef.FLD_UdfMapWbsFlag19);
    wbsUdfMap.put("188743981", MSPTemplateDef.FLD_UdfMapWbsFlag20);
    // Start
    wbsUdfMap.put("188743732", MSPTemplateDef.FLD_UdfMapWbsStart1);
    wbsUdfMap.put("188743735", MSPTemplateDef.FLD_UdfMapWbsStart2);
    wbsUdfMap.put("188743738", MSPTemplateDef.FLD_UdfMapWbsStart3);
    wbsUdfMap.put("188743741", MSPTemplateDef.FLD_UdfMapWbsStart4);
    wbsUdfMap.put("188743744", MSPTemplateDef.FLD_UdfMapWbsStart5);
    wbsUdfMap.put("188743962", MSPTemplateDef.FLD_UdfMapWbsStart6);
    wbsUdfMap.put("188743964", MSPTemplateDef.FLD_UdfMapWbsStart7);
    wbsUdfMap.put("188743966", MSPTemplateDef.FLD_UdfMapWbsStart8);
    wbsUdfMap.put("188743968", MSPTemplateDef.FLD_UdfMapWbsStart9);
    wbsUdfMap.put("188743970", MSPTemplateDef.FLD_UdfMapWbsStart10);
    // Finish
    wbsUdfMap.put("188743733", MSPTemplateDef.FLD_UdfMapWbsFinish1);
    wbsUdfMap.put("188743736", MSPTemplateDef.FLD_UdfMapWbsFinish2);
    wbsUdfMap.put("188743739", MSPTemplateDef.FLD_UdfMapWbsFinish3);
    wbsUdfMap.put("188743742", MSPTemplateDef.FLD_UdfMapWbsFinish4);
    wbsUdfMap.put("188743745", MSPTemplateDef.FLD_UdfMapWbsFinish5);
    wbsUdfMap.put("188743963", MSPTemplateDef.FLD_UdfMapWbsFinish6);
    wbsUdfMap.put("188743965", MSPTemplateDef.FLD_UdfMapWbsFinish7);
    wbsUdfMap.put("188743967", MSPTemplateDef.FLD_UdfMapWbsFinish8);
    wbsUdfMap.put("188743969", MSPTemplateDef.FLD_UdfMapWbsFinish9);
    wbsUdfMap.put("188743971", MSPTemplateDef.FLD_UdfMapWbsFinish10);
    // Cost
    wbsUdfMap.put("188743786", MSPTemplateDef.FLD_UdfMapWbsCost1);
    wbsUdfMap.put("188743787", MSPTemplateDef.FLD_UdfMapWbsCost2);
    wbsUdfMap.put("188743788", MSPTemplateDef.FLD_UdfMapWbsCost3);
    wbsUdfMap.put("188743938", MSPTemplateDef.FLD_UdfMapWbsCost4);
    wbsUdfMap.put("188743939", MSPTemplateDef.FLD_UdfMapWbsCost5);
    wbsUdfMap.put("188743940", MSPTemplateDef.FLD_UdfMapWbsCost6);
    wbsUdfMap.put("188743941", MSPTemplateDef.FLD_UdfMapWbsCost7);
    wbsUdfMap.put("188743942", MSPTemplateDef.FLD_UdfMapWbsCost8);
    wbsUdfMap.put("188743943", MSPTemplateDef.FLD_UdfMapWbsCost9);
    wbsUdfMap.put("188743944", MSPTemplateDef.FLD_UdfMapWbsCost10);
    // Date
    wbsUdfMap.put("188743945", MSPTemplateDef.FLD_UdfMapWbsDate1);
    wbsUdfMap.put("188743946", MSPTemplateDef.FLD_UdfMapWbsDate2);
    wbsUdfMap.put("188743947", MSPTemplateDef.FLD_UdfMapWbsDate3);
    wbsUdfMap.put("188743948", MSPTemplateDef.FLD_UdfMapWbsDate4);
    wbsUdfMap.put("188743949", MSPTemplateDef.FLD_UdfMapWbsDate5);
    wbsUdfMap.put("188743950", MSPTemplateDef.FLD_UdfMapWbsDate6);
    wbsUdfMap.put("188743951", MSPTemplateDef.FLD_UdfMapWbsDate7);
    wbsUdfMap.put("188743952", MSPTemplateDef.FLD_UdfMapWbsDate8);
    wbsUdfMap.put("188743953", MSPTemplateDef.FLD_UdfMapWbsDate9);
    wbsUdfMap.put("188743954", MSPTemplateDef.FLD_UdfMapWbsDate10);
    // Duration
    wbsUdfMap.put("188743783", MSPTemplateDef.FLD_UdfMapWbsDuration1);
    wbsUdfMap.put("188743784", MSPTemplateDef.FLD_UdfMapWbsDuration2);
    wbsUdfMap.put("188743785", MSPTemplateDef.FLD_UdfMapWbsDuration3);
    wbsUdfMap.put("188743955", MSPTemplateDef.FLD_UdfMapWbsDuration4);
    wbsUdfMap.put("188743956", MSPTemplateDef.FLD_UdfMapWbsDuration5);
    wbsUdfMap.put("188743957", MSPTemplateDef.FLD_UdfMapWbsDuration6);
    wbsUdfMap.put("188743958", MSPTemplateDef.FLD_UdfMapWbsDuration7);
    wbsUdfMap.put("188743959", MSPTemplateDef.FLD_UdfMapWbsDuration8);
    wbsUdfMap.put("188743960", MSPTemplateDef.FLD_UdfMapWbsDuration9);
    wbsUdfMap.put("188743961", MSPTemplateDef.FLD_UdfMapWbsDuration10);
    // Cost
    wbsUdfMap.put("188744164", MSPTemplateDef.FLD_UdfMapWbsBaseline1Cost);
    wbsUdfMap.put("188744175", MSPTemplateDef.FLD_UdfMapWbsBaseline2Cost);
    wbsUdfMap.put("188744186", MSPTemplateDef.FLD_UdfMapWbsBaseline3Cost);
    wbsUdfMap.put("188744197", MSPTemplateDef.FLD_UdfMapWbsBaseline4Cost);
    wbsUdfMap.put("188744208", MSPTemplateDef.FLD_UdfMapWbsBaseline5Cost);
    wbsUdfMap.put("188744226", MSPTemplateDef.FLD_UdfMapWbsBaseline6Cost);
    wbsUdfMap.put("188744237", MSPTemplateDef.FLD_UdfMapWbsBaseline7Cost);
    wbsUdfMap.put("188744248", MSPTemplateDef.FLD_UdfMapWbsBaseline8Cost);
    wbsUdfMap.put("188744259", MSPTemplateDef.FLD_UdfMapWbsBaseline9Cost);
    wbsUdfMap.put("188744270", MSPTemplateDef.FLD_UdfMapWbsBaseline10Cost);
    // Start
    wbsUdfMap.put("188744162", MSPTemplateDef.FLD_UdfMapWbsBaseline1Start);
    wbsUdfMap.put("188744173", MSPTemplateDef.FLD_UdfMapWbsBaseline2Start);
    wbsUdfMap.put("188744184", MSPTemplateDef.FLD_UdfMapWbsBaseline3Start);
    wbsUdfMap.put("188744195", MSPTemplateDef.FLD_UdfMapWbsBaseline4Start);
    wbsUdfMap.put("188744206", MSPTemplateDef.FLD_UdfMapWbsBaseline5Start);
    wbsUdfMap.put("188744224", MSPTemplateDef.FLD_UdfMapWbsBaseline6Start);
    wbsUdfMap.put("188744235", MSPTemplateDef.FLD_UdfMapWbsBaseline7Start);
    wbsUdfMap.put("188744246", MSPTemplateDef.FLD_UdfMapWbsBaseline8Start);
    wbsUdfMap.put("188744257", MSPTemplateDef.FLD_UdfMapWbsBaseline9Start);
    wbsUdfMap.put("188744268", MSPTemplateDef.FLD_UdfMapWbsBaseline10Start);
    // Finish
    wbsUdfMap.put("188744163", MSPTemplateDef.FLD_UdfMapWbsBaseline1Finish);
    wbsUdfMap.put("188744174", MSPTemplateDef.FLD_UdfMapWbsBaseline2Finish);
    wbsUdfMap.put("188744185", MSPTemplateDef.FLD_UdfMapWbsBaseline3Finish);
    wbsUdfMap.put("188744196", MSPTemplateDef.FLD_UdfMapWbsBaseline4Finish);
    wbsUdfMap.put("188744207", MSPTemplateDef.FLD_UdfMapWbsBaseline5Finish);
    wbsUdfMap.put("188744225", MSPTemplateDef.FLD_UdfMapWbsBaseline6Finish);
    wbsUdfMap.put("188744236", MSPTemplateDef.FLD_UdfMapWbsBaseline7Finish);
    wbsUdfMap.put("188744247", MSPTemplateDef.FLD_UdfMapWbsBaseline8Finish);
    wbsUdfMap.put("188744258", MSPTemplateDef.FLD_UdfMapWbsBaseline9Finish);
    wbsUdfMap.put("188744269", MSPTemplateDef.FLD_UdfMapWbsBaseline10Finish);
    // Work
    wbsUdfMap.put("188744165", MSPTemplateDef.FLD_UdfMapWbsBaseline1Work);
    wbsUdfMap.put("188744176", MSPTemplateDef.FLD_UdfMapWbsBaseline2Work);
    wbsUdfMap.put("188744187", MSPTemplateDef.FLD_UdfMapWbsBaseline3Work);
    wbsUdfMap.put("188744198", MSPTemplateDef.FLD_UdfMapWbsBaseline4Work);
    wbsUdfMap.put("188744209", MSPTemplateDef.FLD_UdfMapWbsBaseline5Work);
    wbsUdfMap.put("188744227", MSPTemplateDef.FLD_UdfMapWbsBaseline6Work);
    wbsUdfMap.put("188744238", MSPTemplateDef.FLD_UdfMapWbsBaseline7Work);
    wbsUdfMap.put("188744249", MSPTemplateDef.FLD_UdfMapWbsBaseline8Work);
    wbsUdfMap.put("188744260", MSPTemplateDef.FLD_UdfMapWbsBaseline9Work);
    wbsUdfMap.put("188744271", MSPTemplateDef.FLD_UdfMapWbsBaseline10Work);
    // Duration
    wbsUdfMap.put("188744167", MSPTemplateDef.FLD_UdfMapWbsBaseline1Duration);
    wbsUdfMap.put("188744178", MSPTemplateDef.FLD_UdfMapWbsBaseline2Duration);
    wbsUdfMap.put("188744189", MSPTemplateDef.FLD_UdfMapWbsBaseline3Duration);
    wbsUdfMap.put("188744200", MSPTemplateDef.FLD_UdfMapWbsBaseline4Duration);
    wbsUdfMap.put("188744211", MSPTemplateDef.FLD_UdfMapWbsBaseline5Duration);
    wbsUdfMap.put("188744229", MSPTemplateDef.FLD_UdfMapWbsBaseline6Duration);
    wbsUdfMap.put("188744240", MSPTemplateDef.FLD_UdfMapWbsBaseline7Duration);
    wbsUdfMap.put("188744251", MSPTemplateDef.FLD_UdfMapWbsBaseline8Duration);
    wbsUdfMap.put("188744262", MSPTemplateDef.FLD_UdfMapWbsBaseline9Duration);
    wbsUdfMap.put("188744273", MSPTemplateDef.FLD_UdfMapWbsBaseline10Duration);
  }

  /**
   * Lookup for TASK custom entries, read only by applyTaskUdfs. Its keys and slot layout are the
   * same as wbsUdfMap's, so the stride notes there hold here too; only the target columns differ.
   */
  private static final Map<String, String> taskUdfMap;
  static
  {
    //Task mapping
    taskUdfMap = new HashMap<>();
    // Worked contrast: id "188743731" resolves to FLD_UdfMapTaskText1 here but to
    // FLD_UdfMapWbsText1 in wbsUdfMap. A TASK node and a PROJWBS node with that id therefore fill
    // different columns.
    taskUdfMap.put("188743731", MSPTemplateDef.FLD_UdfMapTaskText1);
    taskUdfMap.put("188743734", MSPTemplateDef.FLD_UdfMapTaskText2);
    taskUdfMap.put("188743737", MSPTemplateDef.FLD_UdfMapTaskText3);
    taskUdfMap.put("188743740", MSPTemplateDef.FLD_UdfMapTaskText4);
    taskUdfMap.put("188743743", MSPTemplateDef.FLD_UdfMapTaskText5);
    taskUdfMap.put("188743746", MSPTemplateDef.FLD_UdfMapTaskText6);
    taskUdfMap.put("188743747", MSPTemplateDef.FLD_UdfMapTaskText7);
    taskUdfMap.put("188743748", MSPTemplateDef.FLD_UdfMapTaskText8);
    taskUdfMap.put("188743749", MSPTemplateDef.FLD_UdfMapTaskText9);
    taskUdfMap.put("188743750", MSPTemplateDef.FLD_UdfMapTaskText10);
    taskUdfMap.put("188743997", MSPTemplateDef.FLD_UdfMapTaskText11);
    taskUdfMap.put("188743998", MSPTemplateDef.FLD_UdfMapTaskText12);
    taskUdfMap.put("188743999", MSPTemplateDef.FLD_UdfMapTaskText13);
    taskUdfMap.put("188744000", MSPTemplateDef.FLD_UdfMapTaskText14);
    taskUdfMap.put("188744001", MSPTemplateDef.FLD_UdfMapTaskText15);
    taskUdfMap.put("188744002", MSPTemplateDef.FLD_UdfMapTaskText16);
    taskUdfMap.put("188744003", MSPTemplateDef.FLD_UdfMapTaskText17);
    taskUdfMap.put("188744004", MSPTemplateDef.FLD_UdfMapTaskText18);
    taskUdfMap.put("188744005", MSPTemplateDef.FLD_UdfMapTaskText19);
    taskUdfMap.put("188744006", MSPTemplateDef.FLD_UdfMapTaskText20);
    taskUdfMap.put("188744007", MSPTemplateDef.FLD_UdfMapTaskText21);
    taskUdfMap.put("188744008", MSPTemplateDef.FLD_UdfMapTaskText22);
    taskUdfMap.put("188744009", MSPTemplateDef.FLD_UdfMapTaskText23);
    taskUdfMap.put("188744010", MSPTemplateDef.FLD_UdfMapTaskText24);
    taskUdfMap.put("188744011", MSPTemplateDef.FLD_UdfMapTaskText25);
    taskUdfMap.put("188744012", MSPTemplateDef.FLD_UdfMapTaskText26);
    taskUdfMap.put("188744013", MSPTemplateDef.FLD_UdfMapTaskText27);
    taskUdfMap.put("188744014", MSPTemplateDef.FLD_UdfMapTaskText28);
    taskUdfMap.put("188744015", MSPTemplateDef.FLD_UdfMapTaskText29);
    taskUdfMap.put("188744016", MSPTemplateDef.FLD_UdfMapTaskText30);
    // Numerals
    taskUdfMap.put("188743767", MSPTemplateDef.FLD_UdfMapTaskNumber1);
    taskUdfMap.put("188743768", MSPTemplateDef.FLD_UdfMapTaskNumber2);
    taskUdfMap.put("188743769", MSPTemplateDef.FLD_UdfMapTaskNumber3);
    taskUdfMap.put("188743770", MSPTemplateDef.FLD_UdfMapTaskNumber4);
    taskUdfMap.put("188743771", MSPTemplateDef.FLD_UdfMapTaskNumber5);
    taskUdfMap.put("188743982", MSPTemplateDef.FLD_UdfMapTaskNumber6);
    taskUdfMap.put("188743983", MSPTemplateDef.FLD_UdfMapTaskNumber7);
    taskUdfMap.put("188743984", MSPTemplateDef.FLD_UdfMapTaskNumber8);
    taskUdfMap.put("188743985", MSPTemplateDef.FLD_UdfMapTaskNumber9);
    taskUdfMap.put("188743986", MSPTemplateDef.FLD_UdfMapTaskNumber10);
    taskUdfMap.put("188743987", MSPTemplateDef.FLD_UdfMapTaskNumber11);
    taskUdfMap.put("188743988", MSPTemplateDef.FLD_UdfMapTaskNumber12);
    taskUdfMap.put("188743989", MSPTemplateDef.FLD_UdfMapTaskNumber13);
    taskUdfMap.put("188743990", MSPTemplateDef.FLD_UdfMapTaskNumber14);
    taskUdfMap.put("188743991", MSPTemplateDef.FLD_UdfMapTaskNumber15);
    taskUdfMap.put("188743992", MSPTemplateDef.FLD_UdfMapTaskNumber16);
    taskUdfMap.put("188743993", MSPTemplateDef.FLD_UdfMapTaskNumber17);
    taskUdfMap.put("188743994", MSPTemplateDef.FLD_UdfMapTaskNumber18);
    taskUdfMap.put("188743995", MSPTemplateDef.FLD_UdfMapTaskNumber19);
    taskUdfMap.put("188743996", MSPTemplateDef.FLD_UdfMapTaskNumber20);
    // Flags
    taskUdfMap.put("188743752", MSPTemplateDef.FLD_UdfMapTaskFlag1);
    taskUdfMap.put("188743753", MSPTemplateDef.FLD_UdfMapTaskFlag2);
    taskUdfMap.put("188743754", MSPTemplateDef.FLD_UdfMapTaskFlag3);
    taskUdfMap.put("188743755", MSPTemplateDef.FLD_UdfMapTaskFlag4);
    taskUdfMap.put("188743756", MSPTemplateDef.FLD_UdfMapTaskFlag5);
    taskUdfMap.put("188743757", MSPTemplateDef.FLD_UdfMapTaskFlag6);
    taskUdfMap.put("188743758", MSPTemplateDef.FLD_UdfMapTaskFlag7);
    taskUdfMap.put("188743759", MSPTemplateDef.FLD_UdfMapTaskFlag8);
    taskUdfMap.put("188743760", MSPTemplateDef.FLD_UdfMapTaskFlag9);
    taskUdfMap.put("188743761", MSPTemplateDef.FLD_UdfMapTaskFlag10);
    taskUdfMap.put("188743972", MSPTemplateDef.FLD_UdfMapTaskFlag11);
    taskUdfMap.put("188743973", MSPTemplateDef.FLD_UdfMapTaskFlag12);
    taskUdfMap.put("188743974", MSPTemplateDef.FLD_UdfMapTaskFlag13);
    taskUdfMap.put("188743975", MSPTemplateDef.FLD_UdfMapTaskFlag14);
    taskUdfMap.put("188743976", MSPTemplateDef.FLD_UdfMapTaskFlag15);
    taskUdfMap.put("188743977", MSPTemplateDef.FLD_UdfMapTaskFlag16);
    taskUdfMap.put("188743978", MSPTemplateDef.FLD_UdfMapTaskFlag17);
    taskUdfMap.put("188743979", MSPTemplateDef.FLD_UdfMapTaskFlag18);
    taskUdfMap.put("188743980", MSPTemplateDef.FLD_UdfMapTaskFlag19);
    taskUdfMap.put("188743981", MSPTemplateDef.FLD_UdfMapTaskFlag20);
    // Start
    taskUdfMap.put("188743732", MSPTemplateDef.FLD_UdfMapTaskStart1);
    taskUdfMap.put("188743735", MSPTemplateDef.FLD_UdfMapTaskStart2);
    taskUdfMap.put("188743738", MSPTemplateDef.FLD_UdfMapTaskStart3);
    taskUdfMap.put("188743741", MSPTemplateDef.FLD_UdfMapTaskStart4);
    taskUdfMap.put("188743744", MSPTemplateDef.FLD_UdfMapTaskStart5);
    taskUdfMap.put("188743962", MSPTemplateDef.FLD_UdfMapTaskStart6);
    taskUdfMap.put("188743964", MSPTemplateDef.FLD_UdfMapTaskStart7);
    taskUdfMap.put("188743966", MSPTemplateDef.FLD_UdfMapTaskStart8);
    taskUdfMap.put("188743968", MSPTemplateDef.FLD_UdfMapTaskStart9);
    taskUdfMap.put("188743970", MSPTemplateDef.FLD_UdfMapTaskStart10);
    // Finish
    taskUdfMap.put("188743733", MSPTemplateDef.FLD_UdfMapTaskFinish1);
    taskUdfMap.put("188743736", MSPTemplateDef.FLD_UdfMapTaskFinish2);
    taskUdfMap.put("188743739", MSPTemplateDef.FLD_UdfMapTaskFinish3);
    taskUdfMap.put("188743742", MSPTemplateDef.FLD_UdfMapTaskFinish4);
    taskUdfMap.put("188743745", MSPTemplateDef.FLD_UdfMapTaskFinish5);
    taskUdfMap.put("188743963", MSPTemplateDef.FLD_UdfMapTaskFinish6);
    taskUdfMap.put("188743965", MSPTemplateDef.FLD_UdfMapTaskFinish7);
    taskUdfMap.put("188743967", MSPTemplateDef.FLD_UdfMapTaskFinish8);
    taskUdfMap.put("188743969", MSPTemplateDef.FLD_UdfMapTaskFinish9);
    taskUdfMap.put("188743971", MSPTemplateDef.FLD_UdfMapTaskFinish10);
    // Cost
    taskUdfMap.put("188743786", MSPTemplateDef.FLD_UdfMapTaskCost1);
    taskUdfMap.put("188743787", MSPTemplateDef.FLD_UdfMapTaskCost2);
    taskUdfMap.put("188743788", MSPTemplateDef.FLD_UdfMapTaskCost3);
    taskUdfMap.put("188743938", MSPTemplateDef.FLD_UdfMapTaskCost4);
    taskUdfMap.put("188743939", MSPTemplateDef.FLD_UdfMapTaskCost5);
    taskUdfMap.put("188743940", MSPTemplateDef.FLD_UdfMapTaskCost6);
    taskUdfMap.put("188743941", MSPTemplateDef.FLD_UdfMapTaskCost7);
    taskUdfMap.put("188743942", MSPTemplateDef.FLD_UdfMapTaskCost8);
    taskUdfMap.put("188743943", MSPTemplateDef.FLD_UdfMapTaskCost9);
    taskUdfMap.put("188743944", MSPTemplateDef.FLD_UdfMapTaskCost10);
    // Date
    taskUdfMap.put("188743945", MSPTemplateDef.FLD_UdfMapTaskDate1);
    taskUdfMap.put("188743946", MSPTemplateDef.FLD_UdfMapTaskDate2);
    taskUdfMap.put("188743947", MSPTemplateDef.FLD_UdfMapTaskDate3);
    taskUdfMap.put("188743948", MSPTemplateDef.FLD_UdfMapTaskDate4);
    taskUdfMap.put("188743949", MSPTemplateDef.FLD_UdfMapTaskDate5);
    taskUdfMap.put("188743950", MSPTemplateDef.FLD_UdfMapTaskDate6);
    taskUdfMap.put("188743951", MSPTemplateDef.FLD_UdfMapTaskDate7);
    taskUdfMap.put("188743952", MSPTemplateDef.FLD_UdfMapTaskDate8);
    taskUdfMap.put("188743953", MSPTemplateDef.FLD_UdfMapTaskDate9);
    taskUdfMap.put("188743954", MSPTemplateDef.FLD_UdfMapTaskDate10);
    // Duration
    taskUdfMap.put("188743783", MSPTemplateDef.FLD_UdfMapTaskDuration1);
    taskUdfMap.put("188743784", MSPTemplateDef.FLD_UdfMapTaskDuration2);
    taskUdfMap.put("188743785", MSPTemplateDef.FLD_UdfMapTaskDuration3);
    taskUdfMap.put("188743955", MSPTemplateDef.FLD_UdfMapTaskDuration4);
    taskUdfMap.put("188743956", MSPTemplateDef.FLD_UdfMapTaskDuration5);
    taskUdfMap.put("188743957", MSPTemplateDef.FLD_UdfMapTaskDuration6);
    taskUdfMap.put("188743958", MSPTemplateDef.FLD_UdfMapTaskDuration7);
    taskUdfMap.put("188743959", MSPTemplateDef.FLD_UdfMapTaskDuration8);
    taskUdfMap.put("188743960", MSPTemplateDef.FLD_UdfMapTaskDuration9);
    taskUdfMap.put("188743961", MSPTemplateDef.FLD_UdfMapTaskDuration10);
    // Cost
    taskUdfMap.put("188744164", MSPTemplateDef.FLD_UdfMapTaskBaseline1Cost);
    taskUdfMap.put("188744175", MSPTemplateDef.FLD_UdfMapTaskBaseline2Cost);
    taskUdfMap.put("188744186", MSPTemplateDef.FLD_UdfMapTaskBaseline3Cost);
    taskUdfMap.put("188744197", MSPTemplateDef.FLD_UdfMapTaskBaseline4Cost);
    taskUdfMap.put("188744208", MSPTemplateDef.FLD_UdfMapTaskBaseline5Cost);
    taskUdfMap.put("188744226", MSPTemplateDef.FLD_UdfMapTaskBaseline6Cost);
    taskUdfMap.put("188744237", MSPTemplateDef.FLD_UdfMapTaskBaseline7Cost);
    taskUdfMap.put("188744248", MSPTemplateDef.FLD_UdfMapTaskBaseline8Cost);
    taskUdfMap.put("188744259", MSPTemplateDef.FLD_UdfMapTaskBaseline9Cost);
    taskUdfMap.put("188744270", MSPTemplateDef.FLD_UdfMapTaskBaseline10Cost);
    // Start
    taskUdfMap.put("188744162", MSPTemplateDef.FLD_UdfMapTaskBaseline1Start);
    taskUdfMap.put("188744173", MSPTemplateDef.FLD_UdfMapTaskBaseline2Start);
    taskUdfMap.put("188744184", MSPTemplateDef.FLD_UdfMapTaskBaseline3Start);
    taskUdfMap.put("188744195", MSPTemplateDef.FLD_UdfMapTaskBaseline4Start);
    taskUdfMap.put("188744206", MSPTemplateDef.FLD_UdfMapTaskBaseline5Start);
    taskUdfMap.put("188744224", MSPTemplateDef.FLD_UdfMapTaskBaseline6Start);
    taskUdfMap.put("188744235", MSPTemplateDef.FLD_UdfMapTaskBaseline7Start);
    taskUdfMap.put("188744246", MSPTemplateDef.FLD_UdfMapTaskBaseline8Start);
    taskUdfMap.put("188744257", MSPTemplateDef.FLD_UdfMapTaskBaseline9Start);
    taskUdfMap.put("188744268", MSPTemplateDef.FLD_UdfMapTaskBaseline10Start);
    // Finish
    taskUdfMap.put("188744163", MSPTemplateDef.FLD_UdfMapTaskBaseline1Finish);
    taskUdfMap.put("188744174", MSPTemplateDef.FLD_UdfMapTaskBaseline2Finish);
    taskUdfMap.put("188744185", MSPTemplateDef.FLD_UdfMapTaskBaseline3Finish);
    taskUdfMap.put("188744196", MSPTemplateDef.FLD_UdfMapTaskBaseline4Finish);
    taskUdfMap.put("188744207", MSPTemplateDef.FLD_UdfMapTaskBaseline5Finish);
    taskUdfMap.put("188744225", MSPTemplateDef.FLD_UdfMapTaskBaseline6Finish);
    taskUdfMap.put("188744236", MSPTemplateDef.FLD_UdfMapTaskBaseline7Finish);
    taskUdfMap.put("188744247", MSPTemplateDef.FLD_UdfMapTaskBaseline8Finish);
    taskUdfMap.put("188744258", MSPTemplateDef.FLD_UdfMapTaskBaseline9Finish);
    taskUdfMap.put("188744269", MSPTemplateDef.FLD_UdfMapTaskBaseline10Finish);
    // Work
    taskUdfMap.put("188744165", MSPTemplateDef.FLD_UdfMapTaskBaseline1Work);
    taskUdfMap.put("188744176", MSPTemplateDef.FLD_UdfMapTaskBaseline2Work);
    taskUdfMap.put("188744187", MSPTemplateDef.FLD_UdfMapTaskBaseline3Work);
    taskUdfMap.put("188744198", MSPTemplateDef.FLD_UdfMapTaskBaseline4Work);
    taskUdfMap.put("188744209", MSPTemplateDef.FLD_UdfMapTaskBaseline5Work);
    taskUdfMap.put("188744227", MSPTemplateDef.FLD_UdfMapTaskBaseline6Work);
    taskUdfMap.put("188744238", MSPTemplateDef.FLD_UdfMapTaskBaseline7Work);
    taskUdfMap.put("188744249", MSPTemplateDef.FLD_UdfMapTaskBaseline8Work);
    taskUdfMap.put("188744260", MSPTemplateDef.FLD_UdfMapTaskBaseline9Work);
    taskUdfMap.put("188744271", MSPTemplateDef.FLD_UdfMapTaskBaseline10Work);
    // Duration
    taskUdfMap.put("188744167", MSPTemplateDef.FLD_UdfMapTaskBaseline1Duration);
    taskUdfMap.put("188744178", MSPTemplateDef.FLD_UdfMapTaskBaseline2Duration);
    taskUdfMap.put("188744189", MSPTemplateDef.FLD_UdfMapTaskBaseline3Duration);
    taskUdfMap.put("188744200", MSPTemplateDef.FLD_UdfMapTaskBaseline4Duration);
    taskUdfMap.put("188744211", MSPTemplateDef.FLD_UdfMapTaskBaseline5Duration);
    taskUdfMap.put("188744229", MSPTemplateDef.FLD_UdfMapTaskBaseline6Duration);
    taskUdfMap.put("188744240", MSPTemplateDef.FLD_UdfMapTaskBaseline7Duration);
    taskUdfMap.put("188744251", MSPTemplateDef.FLD_UdfMapTaskBaseline8Duration);
    taskUdfMap.put("188744262", MSPTemplateDef.FLD_UdfMapTaskBaseline9Duration);
    taskUdfMap.put("188744273", MSPTemplateDef.FLD_UdfMapTaskBaseline10Duration);
  }

  /**
   * Lookup for TASKRSRC custom entries, read only by applyAssignmentUdfs. Its keys fall in a range
   * separate from the other tables, so no id here collides with a WBS or task id.
   */
  private static final Map<String, String> assignmentUdfMap;
  static
  {
    //Assignment mapping
    assignmentUdfMap = new HashMap<>();
    assignmentUdfMap.put("255852615", MSPTemplateDef.FLD_UdfMapAssignmentNotes); // notes
    // Text slots 1–10 are 255852632–255852641 and 11–30 are 255852762–255852781. The notes entry
    // just above sits outside both runs.
    assignmentUdfMap.put("255852632", MSPTemplateDef.FLD_UdfMapAssignmentText1);
    assignmentUdfMap.put("255852633", MSPTemplateDef.FLD_UdfMapAssignmentText2);
    assignmentUdfMap.put("255852634", MSPTemplateDef.FLD_UdfMapAssignmentText3);
    assignmentUdfMap.put("255852635", MSPTemplateDef.FLD_UdfMapAssignmentText4);
    assignmentUdfMap.put("255852636", MSPTemplateDef.FLD_UdfMapAssignmentText5);
    assignmentUdfMap.put("255852637", MSPTemplateDef.FLD_UdfMapAssignmentText6);
    assignmentUdfMap.put("255852638", MSPTemplateDef.FLD_UdfMapAssignmentText7);
    assignmentUdfMap.put("255852639", MSPTemplateDef.FLD_UdfMapAssignmentText8);
    assignmentUdfMap.put("255852640", MSPTemplateDef.FLD_UdfMapAssignmentText9);
    assignmentUdfMap.put("255852641", MSPTemplateDef.FLD_UdfMapAssignmentText10);
    assignmentUdfMap.put("255852762", MSPTemplateDef.FLD_UdfMapAssignmentText11);
    assignmentUdfMap.put("255852763", MSPTemplateDef.FLD_UdfMapAssignmentText12);
    assignmentUdfMap.put("255852764", MSPTemplateDef.FLD_UdfMapAssignmentText13);
    assignmentUdfMap.put("255852765", MSPTemplateDef.FLD_UdfMapAssignmentText14);
    assignmentUdfMap.put("255852766", MSPTemplateDef.FLD_UdfMapAssignmentText15);
    assignmentUdfMap.put("255852767", MSPTemplateDef.FLD_UdfMapAssignmentText16);
    assignmentUdfMap.put("255852768", MSPTemplateDef.FLD_UdfMapAssignmentText17);
    assignmentUdfMap.put("255852769", MSPTemplateDef.FLD_UdfMapAssignmentText18);
    assignmentUdfMap.put("255852770", MSPTemplateDef.FLD_UdfMapAssignmentText19);
    assignmentUdfMap.put("255852771", MSPTemplateDef.FLD_UdfMapAssignmentText20);
    assignmentUdfMap.put("255852772", MSPTemplateDef.FLD_UdfMapAssignmentText21);
    assignmentUdfMap.put("255852773", MSPTemplateDef.FLD_UdfMapAssignmentText22);
    assignmentUdfMap.put("255852774", MSPTemplateDef.FLD_UdfMapAssignmentText23);
    assignmentUdfMap.put("255852775", MSPTemplateDef.FLD_UdfMapAssignmentText24);
    assignmentUdfMap.put("255852776", MSPTemplateDef.FLD_UdfMapAssignmentText25);
    assignmentUdfMap.put("255852777", MSPTemplateDef.FLD_UdfMapAssignmentText26);
    assignmentUdfMap.put("255852778", MSPTemplateDef.FLD_UdfMapAssignmentText27);
    assignmentUdfMap.put("255852779", MSPTemplateDef.FLD_UdfMapAssignmentText28);
    assignmentUdfMap.put("255852780", MSPTemplateDef.FLD_UdfMapAssignmentText29);
    assignmentUdfMap.put("255852781", MSPTemplateDef.FLD_UdfMapAssignmentText30);
    // Numerals
    assignmentUdfMap.put("255852652", MSPTemplateDef.FLD_UdfMapAssignmentNumber1);
    assignmentUdfMap.put("255852653", MSPTemplateDef.FLD_UdfMapAssignmentNumber2);
    assignmentUdfMap.put("255852654", MSPTemplateDef.FLD_UdfMapAssignmentNumber3);
    assignmentUdfMap.put("255852655", MSPTemplateDef.FLD_UdfMapAssignmentNumber4);
    assignmentUdfMap.put("255852656", MSPTemplateDef.FLD_UdfMapAssignmentNumber5);
    assignmentUdfMap.put("255852742", MSPTemplateDef.FLD_UdfMapAssignmentNumber6);
    assignmentUdfMap.put("255852743", MSPTemplateDef.FLD_UdfMapAssignmentNumber7);
    assignmentUdfMap.put("255852744", MSPTemplateDef.FLD_UdfMapAssignmentNumber8);
    assignmentUdfMap.put("255852745", MSPTemplateDef.FLD_UdfMapAssignmentNumber9);
    assignmentUdfMap.put("255852746", MSPTemplateDef.FLD_UdfMapAssignmentNumber10);
    assignmentUdfMap.put("255852747", MSPTemplateDef.FLD_UdfMapAssignmentNumber11);
    assignmentUdfMap.put("255852748", MSPTemplateDef.FLD_UdfMapAssignmentNumber12);
    assignmentUdfMap.put("255852749", MSPTemplateDef.FLD_UdfMapAssignmentNumber13);
    assignmentUdfMap.put("255852750", MSPTemplateDef.FLD_UdfMapAssignmentNumber14);
    assignmentUdfMap.put("255852751", MSPTemplateDef.FLD_UdfMapAssignmentNumber15);
    assignmentUdfMap.put("255852752", MSPTemplateDef.FLD_UdfMapAssignmentNumber16);
    assignmentUdfMap.put("255852753", MSPTemplateDef.FLD_UdfMapAssignmentNumber17);
    assignmentUdfMap.put("255852754", MSPTemplateDef.FLD_UdfMapAssignmentNumber18);
    assignmentUdfMap.put("255852755", MSPTemplateDef.FLD_UdfMapAssignmentNumber19);
    assignmentUdfMap.put("255852756", MSPTemplateDef.FLD_UdfMapAssignmentNumber20);
    // Flags
    assignmentUdfMap.put("255852667", MSPTemplateDef.FLD_UdfMapAssignmentFlag1);
    assignmentUdfMap.put("255852668", MSPTemplateDef.FLD_UdfMapAssignmentFlag2);
    assignmentUdfMap.put("255852669", MSPTemplateDef.FLD_UdfMapAssignmentFlag3);
    assignmentUdfMap.put("255852670", MSPTemplateDef.FLD_UdfMapAssignmentFlag4);
    assignmentUdfMap.put("255852671", MSPTemplateDef.FLD_UdfMapAssignmentFlag5);
    assignmentUdfMap.put("255852672", MSPTemplateDef.FLD_UdfMapAssignmentFlag6);
    assignmentUdfMap.put("255852673", MSPTemplateDef.FLD_UdfMapAssignmentFlag7);
    assignmentUdfMap.put("255852674", MSPTemplateDef.FLD_UdfMapAssignmentFlag8);
    assignmentUdfMap.put("255852675", MSPTemplateDef.FLD_UdfMapAssignmentFlag9);
    assignmentUdfMap.put("255852666", MSPTemplateDef.FLD_UdfMapAssignmentFlag10);
    assignmentUdfMap.put("255852732", MSPTemplateDef.FLD_UdfMapAssignmentFlag11);
    assignmentUdfMap.put("255852733", MSPTemplateDef.FLD_UdfMapAssignmentFlag12);
    assignmentUdfMap.put("255852734", MSPTemplateDef.FLD_UdfMapAssignmentFlag13);
    assignmentUdfMap.put("255852735", MSPTemplateDef.FLD_UdfMapAssignmentFlag14);
    assignmentUdfMap.put("255852736", MSPTemplateDef.FLD_UdfMapAssignmentFlag15);
    assignmentUdfMap.put("255852737", MSPTemplateDef.FLD_UdfMapAssignmentFlag16);
    assignmentUdfMap.put("255852738", MSPTemplateDef.FLD_UdfMapAssignmentFlag17);
    assignmentUdfMap.put("255852739", MSPTemplateDef.FLD_UdfMapAssignmentFlag18);
    assignmentUdfMap.put("255852740", MSPTemplateDef.FLD_UdfMapAssignmentFlag19);
    assignmentUdfMap.put("255852741", MSPTemplateDef.FLD_UdfMapAssignmentFlag20);
    // Start
    assignmentUdfMap.put("255852642", MSPTemplateDef.FLD_UdfMapAssignmentStart1);
    assignmentUdfMap.put("255852643", MSPTemplateDef.FLD_UdfMapAssignmentStart2);
    assignmentUdfMap.put("255852644", MSPTemplateDef.FLD_UdfMapAssignmentStart3);
    assignmentUdfMap.put("255852645", MSPTemplateDef.FLD_UdfMapAssignmentStart4);
    assignmentUdfMap.put("255852646", MSPTemplateDef.FLD_UdfMapAssignmentStart5);
    assignmentUdfMap.put("255852757", MSPTemplateDef.FLD_UdfMapAssignmentStart6);
    assignmentUdfMap.put("255852758", MSPTemplateDef.FLD_UdfMapAssignmentStart7);
    assignmentUdfMap.put("255852759", MSPTemplateDef.FLD_UdfMapAssignmentStart8);
    assignmentUdfMap.put("255852760", MSPTemplateDef.FLD_UdfMapAssignmentStart9);
    assignmentUdfMap.put("255852761", MSPTemplateDef.FLD_UdfMapAssignmentStart10);
    // Finish
    assignmentUdfMap.put("255852647", MSPTemplateDef.FLD_UdfMapAssignmentFinish1);
    assignmentUdfMap.put("255852648", MSPTemplateDef.FLD_UdfMapAssignmentFinish2);
    assignmentUdfMap.put("255852649", MSPTemplateDef.FLD_UdfMapAssignmentFinish3);
    assignmentUdfMap.put("255852650", MSPTemplateDef.FLD_UdfMapAssignmentFinish4);
    assignmentUdfMap.put("255852651", MSPTemplateDef.FLD_UdfMapAssignmentFinish5);
    assignmentUdfMap.put("255852727", MSPTemplateDef.FLD_UdfMapAssignmentFinish6);
    assignmentUdfMap.put("255852728", MSPTemplateDef.FLD_UdfMapAssignmentFinish7);
    assignmentUdfMap.put("255852729", MSPTemplateDef.FLD_UdfMapAssignmentFinish8);
    assignmentUdfMap.put("255852730", MSPTemplateDef.FLD_UdfMapAssignmentFinish9);
    assignmentUdfMap.put("255852731", MSPTemplateDef.FLD_UdfMapAssignmentFinish10);
    // Cost
    assignmentUdfMap.put("255852663", MSPTemplateDef.FLD_UdfMapAssignmentCost1);
    assignmentUdfMap.put("255852664", MSPTemplateDef.FLD_UdfMapAssignmentCost2);
    assignmentUdfMap.put("255852665", MSPTemplateDef.FLD_UdfMapAssignmentCost3);
    assignmentUdfMap.put("255852703", MSPTemplateDef.FLD_UdfMapAssignmentCost4);
    assignmentUdfMap.put("255852704", MSPTemplateDef.FLD_UdfMapAssignmentCost5);
    assignmentUdfMap.put("255852705", MSPTemplateDef.FLD_UdfMapAssignmentCost6);
    assignmentUdfMap.put("255852706", MSPTemplateDef.FLD_UdfMapAssignmentCost7);
    assignmentUdfMap.put("255852707", MSPTemplateDef.FLD_UdfMapAssignmentCost8);
    assignmentUdfMap.put("255852708", MSPTemplateDef.FLD_UdfMapAssignmentCost9);
    assignmentUdfMap.put("255852709", MSPTemplateDef.FLD_UdfMapAssignmentCost10);
    // Date
    assignmentUdfMap.put("255852710", MSPTemplateDef.FLD_UdfMapAssignmentDate1);
    assignmentUdfMap.put("255852711", MSPTemplateDef.FLD_UdfMapAssignmentDate2);
    assignmentUdfMap.put("255852712", MSPTemplateDef.FLD_UdfMapAssignmentDate3);
    assignmentUdfMap.put("255852713", MSPTemplateDef.FLD_UdfMapAssignmentDate4);
    assignmentUdfMap.put("255852714", MSPTemplateDef.FLD_UdfMapAssignmentDate5);
    assignmentUdfMap.put("255852715", MSPTemplateDef.FLD_UdfMapAssignmentDate6);
    assignmentUdfMap.put("255852716", MSPTemplateDef.FLD_UdfMapAssignmentDate7);
    assignmentUdfMap.put("255852717", MSPTemplateDef.FLD_UdfMapAssignmentDate8);
    assignmentUdfMap.put("255852718", MSPTemplateDef.FLD_UdfMapAssignmentDate9);
    assignmentUdfMap.put("255852719", MSPTemplateDef.FLD_UdfMapAssignmentDate10);
    // Duration
    assignmentUdfMap.put("255852657", MSPTemplateDef.FLD_UdfMapAssignmentDuration1);
    assignmentUdfMap.put("255852658", MSPTemplateDef.FLD_UdfMapAssignmentDuration2);
    assignmentUdfMap.put("255852659", MSPTemplateDef.FLD_UdfMapAssignmentDuration3);
    assignmentUdfMap.put("255852720", MSPTemplateDef.FLD_UdfMapAssignmentDuration4);
    assignmentUdfMap.put("255852721", MSPTemplateDef.FLD_UdfMapAssignmentDuration5);
    assignmentUdfMap.put("255852722", MSPTemplateDef.FLD_UdfMapAssignmentDuration6);
    assignmentUdfMap.put("255852723", MSPTemplateDef.FLD_UdfMapAssignmentDuration7);
    assignmentUdfMap.put("255852724", MSPTemplateDef.FLD_UdfMapAssignmentDuration8);
    assignmentUdfMap.put("255852725", MSPTemplateDef.FLD_UdfMapAssignmentDuration9);
    assignmentUdfMap.put("255852726", MSPTemplateDef.FLD_UdfMapAssignmentDuration10);
    // Cost
    assignmentUdfMap.put("255852834", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Cost);
    assignmentUdfMap.put("255852843", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Cost);
    assignmentUdfMap.put("255852852", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Cost);
    assignmentUdfMap.put("255852861", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Cost);
    assignmentUdfMap.put("255852870", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Cost);
    assignmentUdfMap.put("255852879", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Cost);
    assignmentUdfMap.put("255852888", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Cost);
    assignmentUdfMap.put("255852897", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Cost);
    assignmentUdfMap.put("255852906", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Cost);
    assignmentUdfMap.put("255852915", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Cost);
    // Start
    assignmentUdfMap.put("255852839", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Start);
    assignmentUdfMap.put("255852848", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Start);
    assignmentUdfMap.put("255852857", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Start);
    assignmentUdfMap.put("255852866", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Start);
    assignmentUdfMap.put("255852875", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Start);
    assignmentUdfMap.put("255852884", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Start);
    assignmentUdfMap.put("255852893", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Start);
    assignmentUdfMap.put("255852902", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Start);
    assignmentUdfMap.put("255852911", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Start);
    assignmentUdfMap.put("255852920", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Start);
    // Finish
    assignmentUdfMap.put("255852840", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Finish);
    assignmentUdfMap.put("255852849", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Finish);
    assignmentUdfMap.put("255852858", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Finish);
    assignmentUdfMap.put("255852867", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Finish);
    assignmentUdfMap.put("255852876", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Finish);
    assignmentUdfMap.put("255852885", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Finish);
    assignmentUdfMap.put("255852894", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Finish);
    assignmentUdfMap.put("255852903", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Finish);
    assignmentUdfMap.put("255852912", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Finish);
    assignmentUdfMap.put("255852921", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Finish);
    // Work
    assignmentUdfMap.put("255852833", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Work);
    assignmentUdfMap.put("255852842", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Work);
    assignmentUdfMap.put("255852851", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Work);
    assignmentUdfMap.put("255852860", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Work);
    assignmentUdfMap.put("255852869", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Work);
    assignmentUdfMap.put("255852878", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Work);
    assignmentUdfMap.put("255852887", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Work);
    assignmentUdfMap.put("255852896", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Work);
    assignmentUdfMap.put("255852905", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Work);
    assignmentUdfMap.put("255852914", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Work);
  }

  /**
   * Maps the five category codes that the custom-field methods filter on to short labels, for
   * example "PROJWBS" to "Wbs" and "TASKRSRC" to "Assignment". Nothing in this class writes to it
   * after the static block.
   */
  private static final Map<String, String> categoryNames;
  static
  {
    categoryNames = new HashMap<>();
    categoryNames.put("PROJECT", "Project");
    categoryNames.put("PROJWBS", "Wbs");
    categoryNames.put("RSRC", "Resource");
    categoryNames.put("TASK", "Task");
    categoryNames.put("TASKRSRC", "Assignment");
  }

  /**
   * Evaluated once per instance, after the superclass constructor returns, from the definition's
   * dependents of FLD_GroupCalc. MSPTEMPLATE_DEF must therefore be initialised before any engine
   * of this type is built.
   */
  public final String[] GROUP_CALC_FIELDS =
    MSPTemplateDef.MSPTEMPLATE_DEF.getDirectDependentFields(MSPTemplateDef.FLD_GroupCalc);

  /**
   * Constructor.
   */
  public MSPTemplateCE(LDBEngine engine)
  {
    // Binds the engine to the template definition, so the superclass works against this template's
    // fields and columns.
    super(engine, MSPTemplateDef.MSPTEMPLATE_DEF);
  } // MSPTemplateCE()

  /**
   * Dispatch to the field calculation method.
   */
  @Override
  public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    // Passes this engine to the shared calculator so it can call back into the engine's calc
    // methods. Every exception it throws reaches the caller unchanged, because nothing is caught
    // here.
    MSPTemplateFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
  } // dispatch()

  /**
   * Writes the activity-ID import and export options from the ACTIVITY node into the current row.
   * Each column is written only when the row set has it.
   */
  private void applyActivitySettings(
    BlobPropertyList propertyList, PrmRowSet prs )
  {
    // The node is looked up by path in the per-row property list, so each row reads its own
    // ACTIVITY settings.
    BlobNode activityNode = propertyList.findNode("//ACTIVITY");
    // Read before the try because two of the steps below need it: it is copied to its own column
    // and also selects the value for FLD_TaskFieldToActivityId.
    String importMspIdTo =
      activityNode.getAttribute("ImportMspIdTo");

    // A PrmRowSetException from any write ends this method for the row, leaving the later activity
    // columns untouched. calc_GroupCalc still goes on to the custom-field step.
    try
    {
      if (prs.columnExists(MSPTemplateDef.FLD_ImportMspId))
      {
        String importMspId = activityNode.getAttribute("ImportMspId");
        prs.updateString( MSPTemplateDef.FLD_ImportMspId, importMspId );
      }
      if (prs.columnExists(MSPTemplateDef.FLD_ImportMspIdTo))
        prs.updateString( MSPTemplateDef.FLD_ImportMspIdTo, importMspIdTo );
      // The && short-circuits, so equals is not evaluated when the column is absent. With
      // "task_code" the column gets "ID"; with any other value the else branch writes "" into it.
      if (prs.columnExists(MSPTemplateDef.FLD_TaskFieldToActivityId)
        && importMspIdTo.equals("task_code"))
      {
        prs.updateString( MSPTemplateDef.FLD_TaskFieldToActivityId, "ID" );
      }
      else
      {
        // Existence is checked again because the else branch is also reached when the column is
        // missing, and no write may then happen.
        if (prs.columnExists(MSPTemplateDef.FLD_TaskFieldToActivityId))
        {
          prs.updateString( MSPTemplateDef.FLD_TaskFieldToActivityId, "" );
        }
      }

      // Copies the ImportMilestonesAsTasks attribute, as a raw string with no conversion, into the
      // FLD_ImportMilestoneAssignmentsAsExpenses column.
      if (prs.columnExists(
        MSPTemplateDef.FLD_ImportMilestoneAssignmentsAsExpenses))
      {
        String importMilestones =
          activityNode.getAttribute("ImportMilestonesAsTasks" );
        prs.updateString(
          MSPTemplateDef.FLD_ImportMilestoneAssignmentsAsExpenses,
          importMilestones );
      }

      // Copies the ImportCostsAsExpenses attribute unchanged into the FLD_ImportFixedCostAsExpense
      // column.
      if (prs.columnExists(
        MSPTemplateDef.FLD_ImportFixedCostAsExpense))
      {
        String importCosts =
          activityNode.getAttribute("ImportCostsAsExpenses" );
        prs.updateString(
          MSPTemplateDef.FLD_ImportFixedCostAsExpense,
          importCosts );
      }

      // The export options come last, so a row-set failure on any earlier activity write leaves
      // both export columns as they were.
      if (prs.columnExists(MSPTemplateDef.FLD_ExportActivityId))
      {
        String exportActivityId = activityNode.getAttribute("ExportActivityId");
        prs.updateString( MSPTemplateDef.FLD_ExportActivityId, exportActivityId );
      }

      if (prs.columnExists(MSPTemplateDef.FLD_ExportActivityIdTo))
      {
        String exportActivityIdTo = activityNode.getAttribute("ExportActivityIdTo");
        prs.updateString(
          MSPTemplateDef.FLD_ExportActivityIdTo, exportActivityIdTo );
      }
    }
    catch ( PrmRowSetException prsx )
    { }
  }//applyActivitySettings

  /**
   * Applies the CUSTOM node's entries to the row's custom-field columns, one category after
   * another.
   */
  private void applyCustomFields( BlobPropertyList propertyList, PrmRowSet prs )
  {
    BlobNode customNode = propertyList.findNode("//CUSTOM");
    // A single filter over the CUSTOM children is shared by all five category methods. Each one
    // runs its own queries against the same set of entries.
    BlobFilter filter = new BlobFilter(customNode.getChildren());
    // Each category method catches its own row-set failures, so a failure in one category does not
    // keep the later ones from running.
    applyProjectUdfs(filter, prs);
    applyWbsUdfs(filter, prs);
    applyResourceUdfs(filter, prs);
    applyTaskUdfs(filter, prs);
    applyAssignmentUdfs(filter, prs);
  }//applyCustomFields

  /**
   * Handles PROJECT entries, querying only field_type "0", and writes each entry's prm_field into
   * the column that projectUdfMap gives for its msp_field_id.
   */
  private void applyProjectUdfs(BlobFilter filter, PrmRowSet prs)
  {
    // The pattern pairs field_category with field_type, and filterFor returns the matching nodes
    // as a list that is iterated directly.
    Map searchPattern = new HashMap();
    searchPattern.put("field_category", "PROJECT" );
    searchPattern.put("field_type", "0" );
    for (Iterator it1 = filter.filterFor(searchPattern).iterator(); it1.hasNext();)
    {
      BlobNode projectUdfNode = (BlobNode)it1.next();
      // The try is inside the loop, so a PrmRowSetException on one entry skips only that entry and
      // the loop continues with the next.
      try
      {
        String uniqueId = projectUdfNode.getAttribute("msp_field_id");
        String udfVal = projectUdfNode.getAttribute("prm_field");
        // HashMap.get returns null for an msp_field_id that is not in projectUdfMap; such ids have
        // no column of their own here.
        if ( prs.columnExists(
                projectUdfMap.get(projectUdfNode.getAttribute("msp_field_id")) ))
          prs.updateString(projectUdfMap.get(uniqueId), udfVal);
      }
      catch ( PrmRowSetException prsx )
      { }
    }
  }//applyProjectUdfs

  /**
   * Handles PROJWBS entries of field types 8, 19, 11, 0 and 12, writing each prm_field into the
   * column that wbsUdfMap gives for its msp_field_id.
   */
  private void applyWbsUdfs(BlobFilter filter, PrmRowSet prs)
  {
    // One pattern map is reused: each put on field_type replaces the previous type and keeps the
    // category. The five queries therefore differ only in type, and the list holds their results
    // in call order.
    Map searchPattern = new HashMap();
    List wbsUdfList;
    searchPattern.put("field_category", "PROJWBS" );
    searchPattern.put("field_type", "8" );
    // The first query's list becomes the accumulator, and the later results are appended to it
    // with addAll.
    wbsUdfList = filter.filterFor(searchPattern);

    searchPattern.put("field_type", "19" );
    wbsUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "11" );
    wbsUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "0" );
    wbsUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "12" );
    wbsUdfList.addAll(filter.filterFor(searchPattern));

    // Unlike the resource, task and assignment loops, this one also catches any other Exception.
    // An unexpected failure on one WBS entry therefore never leaves the method.
    for (Iterator it1 = wbsUdfList.iterator(); it1.hasNext();)
    {
      BlobNode projectUdfNode = (BlobNode)it1.next();
      try
      {
        // msp_field_id is read once for the existence check and again for the write; both reads
        // resolve to the same column.
        if ( prs.columnExists(
          wbsUdfMap.get(projectUdfNode.getAttribute("msp_field_id"))) )
        {
          prs.updateString(
             wbsUdfMap.get( projectUdfNode.getAttribute("msp_field_id")),
             projectUdfNode.getAttribute("prm_field"));
        }
      }
      catch ( PrmRowSetException prsx )
      { }
      catch ( Exception e )
      { }
    }
  }//applyWbsUdfs

  /**
   * Handles RSRC entries of field types 8, 19, 11, 0 and 12 through resourceUdfMap, in the same
   * way as the WBS method.
   */
  private void applyResourceUdfs(BlobFilter filter, PrmRowSet prs)
  {
    Map searchPattern = new HashMap();
    List resourceUdfList;
    searchPattern.put("field_category", "RSRC" );
    searchPattern.put("field_type", "8" );
    // The query order is 8, 19, 11, 0, 12, and entries are written in that order.
    resourceUdfList = filter.filterFor(searchPattern);

    searchPattern.put("field_type", "19" );
    resourceUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "11" );
    resourceUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "0" );
    resourceUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "12" );
    resourceUdfList.addAll(filter.filterFor(searchPattern));

    // Only PrmRowSetException is caught per entry. Any other exception from an entry leaves this
    // method and reaches calc_GroupCalc's caller.
    for (Iterator it1 = resourceUdfList.iterator(); it1.hasNext();)
    {
      BlobNode projectUdfNode = (BlobNode)it1.next();
      try
      {
        if ( prs.columnExists(
          resourceUdfMap.get(projectUdfNode.getAttribute("msp_field_id"))) )
        {
          prs.updateString(
             resourceUdfMap.get( projectUdfNode.getAttribute("msp_field_id")),
             projectUdfNode.getAttribute("prm_field"));
        }
      }
      catch ( PrmRowSetException prsx )
      { }
    }
  }//applyResourceUdfs

  /**
   * Handles TASK entries of field types 8, 19, 11, 0 and 12 through taskUdfMap. The same ids
   * appear in wbsUdfMap, but only TASK entries reach this table.
   */
  private void applyTaskUdfs(BlobFilter filter, PrmRowSet prs)
  {
    Map searchPattern = new HashMap();
    List taskUdfList;
    searchPattern.put("field_category", "TASK" );
    searchPattern.put("field_type", "8" );
    taskUdfList = filter.filterFor(searchPattern);

    searchPattern.put("field_type", "19" );
    taskUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "11" );
    taskUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "0" );
    taskUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "12" );
    taskUdfList.addAll(filter.filterFor(searchPattern));

    // Each entry is written on its own, so the last entry naming a given column decides its final
    // value.
    for (Iterator it1 = taskUdfList.iterator(); it1.hasNext();)
    {
      BlobNode projectUdfNode = (BlobNode)it1.next();
      try
      {
        if ( prs.columnExists(
          taskUdfMap.get(projectUdfNode.getAttribute("msp_field_id"))) )
        {
          prs.updateString(
             taskUdfMap.get( projectUdfNode.getAttribute("msp_field_id")),
             projectUdfNode.getAttribute("prm_field"));
        }
      }
      catch ( PrmRowSetException prsx )
      { }
    }
  }//applyTaskUdfs

  /**
   * Handles TASKRSRC entries through assignmentUdfMap, collecting field types 8, 0, 19, 11, 0 and
   * 12 in that call order.
   */
  private void applyAssignmentUdfs(BlobFilter filter, PrmRowSet prs)
  {
    Map searchPattern = new HashMap();
    List assignmentUdfList;
    searchPattern.put("field_category", "TASKRSRC" );
    searchPattern.put("field_type", "8" );
    assignmentUdfList = filter.filterFor(searchPattern);

    searchPattern.put("field_type", "0" );
    assignmentUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "19" );
    assignmentUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "11" );
    assignmentUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "0" );
    assignmentUdfList.addAll(filter.filterFor(searchPattern));

    searchPattern.put("field_type", "12" );
    assignmentUdfList.addAll(filter.filterFor(searchPattern));

    // As in the resource and task loops, only PrmRowSetException is caught per entry. Other
    // exceptions leave the method.
    for (Iterator it1 = assignmentUdfList.iterator(); it1.hasNext();)
    {
      BlobNode projectUdfNode = (BlobNode)it1.next();
      try
      {
        if ( prs.columnExists(
          assignmentUdfMap.get(projectUdfNode.getAttribute("msp_field_id"))) )
        {
          prs.updateString(
             assignmentUdfMap.get( projectUdfNode.getAttribute("msp_field_id")),
             projectUdfNode.getAttribute("prm_field"));
        }
      }
      catch ( PrmRowSetException prsx )
      { }
    }
  }//applyAssignmentUdfs

  /**
   * Writes the GENERAL node's currency, summarization, baseline and post-import options into the
   * row. The first three are parsed as ints.
   */
  private void applyGeneralSettings(
    BlobPropertyList propertyList, PrmRowSet prs )
  {
    BlobNode generalNode = propertyList.findNode("//GENERAL");
    // Integer.parseInt throws NumberFormatException for null, "" or non-digits. It is caught
    // below, and every later general setting for the row is then skipped.
    try
    {
      if ( prs.columnExists(MSPTemplateDef.FLD_CurrencyId ))
      {
        String currency = generalNode.getAttribute("Currency");
        // Worked case: Currency "3" stores 3. Currency "abc" throws before FLD_CurrencyId is
        // written, and nothing after it in this method is written either.
        prs.updateInt(MSPTemplateDef.FLD_CurrencyId, Integer.parseInt(currency));
      }

      // SummarizeToWbsLevel must be a decimal int string such as "2". A value like "2.0" fails the
      // parse and skips the string settings that follow.
      if (prs.columnExists( MSPTemplateDef.FLD_WbsSummarizationLevel ))
      {
        String summarizeLevel =
          generalNode.getAttribute("SummarizeToWbsLevel");
        prs.updateInt(
          MSPTemplateDef.FLD_WbsSummarizationLevel,
          Integer.parseInt(summarizeLevel));
      }

      // BaselineForPlannedData is parsed the same way, so it must also be a decimal int string.
      if (prs.columnExists( MSPTemplateDef.FLD_BaselineForPlannedData ))
      {
        String baseline =
          generalNode.getAttribute("BaselineForPlannedData");
        prs.updateInt(
          MSPTemplateDef.FLD_BaselineForPlannedData,
          Integer.parseInt(baseline));
      }

      // The three string settings from here on are reached only when all three int parses above
      // succeed.
      if (prs.columnExists( MSPTemplateDef.FLD_SummaryTaskToWbsSummary))
      {
        String summaryTask =
          generalNode.getAttribute("SummaryTaskToWbsSummary");
        // The value is stored unchanged, with no mapping such as the "N"/"Name" choice in the
        // resource settings.
        prs.updateString(MSPTemplateDef.FLD_SummaryTaskToWbsSummary, summaryTask);
      }

      if (prs.columnExists( MSPTemplateDef.FLD_ScheduleAfterImport))
      {
        String scheduleAfterImport =
          generalNode.getAttribute("ScheduleAfterImport");
        // As with the other strings here, a row-set failure on this write ends the method before
        // SummarizeAfterImport.
        prs.updateString(MSPTemplateDef.FLD_ScheduleAfterImport, scheduleAfterImport);
      }

      if ( prs.columnExists(MSPTemplateDef.FLD_SummarizeAfterImport))
      {
        String summarizeAfterImport =
          generalNode.getAttribute("SummarizeAfterImport");
        prs.updateString(MSPTemplateDef.FLD_SummarizeAfterImport, summarizeAfterImport);
      }
    }
    catch ( NumberFormatException nfe )
    { }
    catch ( PrmRowSetException prsx )
    { }
  }//applyGeneralSettings

  /**
   * Copies the NOTEBOOKS node's four string attributes into the note-mapping columns without
   * conversion.
   */
  private void applyNotebookSettings( BlobPropertyList propertyList, PrmRowSet prs )
  {
    BlobNode notebookNode = propertyList.findNode("//NOTEBOOKS");
    // A PrmRowSetException on any write ends the method for this row, so the notebook columns
    // after it keep their previous values.
    try
    {
      // Each column is written only when the row set has it, so templates with fewer columns get
      // fewer writes.
      if ( prs.columnExists( MSPTemplateDef.FLD_NoteMapProject ))
      {
        String projectNotes = notebookNode.getAttribute("ProjectNotes");
        prs.updateString(
          MSPTemplateDef.FLD_NoteMapProject,
          projectNotes);
      }

      if ( prs.columnExists( MSPTemplateDef.FLD_NoteMapWbs ))
      {
        String wbsNotes = notebookNode.getAttribute("WbsNotes");
        prs.updateString(MSPTemplateDef.FLD_NoteMapWbs, wbsNotes);
      }

      if ( prs.columnExists(MSPTemplateDef.FLD_NoteMapActivity ))
      {
        String taskNotes = notebookNode.getAttribute("TaskNotes");
        prs.updateString(
          MSPTemplateDef.FLD_NoteMapActivity,
          taskNotes);
      }

      if ( prs.columnExists(MSPTemplateDef.FLD_AllNoteBookTopics ))
      {
        // The attribute string is stored exactly as read, so its format is whatever the view data
        // holds.
        String exportAllNotebooks = notebookNode.getAttribute("ExportAllNotebooks");
        prs.updateString(
          MSPTemplateDef.FLD_AllNoteBookTopics,
          exportAllNotebooks);
      }
    }
    catch ( NumberFormatException nfe )
    { }
    catch ( PrmRowSetException prsx )
    { }
  }//applyNotebookSettings

  /**
   * Writes the RESOURCE node's ID-matching and import options into the row. Two of them are parsed
   * as ints.
   */
  private void applyResourceSettings(
    BlobPropertyList propertyList, PrmRowSet prs )
  {
    BlobNode resourceNode =
      propertyList.findNode("//RESOURCE");
    // Row-set failures are caught as in the other settings methods, ending this method for the
    // current row.
    try
    {
      if ( prs.columnExists(
        MSPTemplateDef.FLD_ResourceFieldToResourceId ))
      {
        // The comparison is exact and case-sensitive: "N" stores "Name", while "Y", "n" or "" all
        // store "Initials".
        if ( resourceNode.getAttribute("ImportResIdAsMspInitials").equals("N"))
           prs.updateString(
            MSPTemplateDef.FLD_ResourceFieldToResourceId, "Name" );
        else
          prs.updateString(
            MSPTemplateDef.FLD_ResourceFieldToResourceId, "Initials" );
      }

      if ( prs.columnExists(
        MSPTemplateDef.FLD_MatchingResourceImportAction ))
      {
        String matchingAction =
          resourceNode.getAttribute("MatchingResourceImportAction");
        // A non-numeric MatchingResourceImportAction or ParentResource throws
        // NumberFormatException. That exception is caught below and skips the remaining
        // resource settings for this row.
        prs.updateInt(
          MSPTemplateDef.FLD_MatchingResourceImportAction,
          Integer.parseInt(matchingAction));
      }

      // Copied as a raw string; it sits between the two int parses, so a bad
      // MatchingResourceImportAction keeps it from being written.
      if ( prs.columnExists( MSPTemplateDef.FLD_ImportNewResources ))
      {
        String importNewResources =
          resourceNode.getAttribute("ImportNewResources");
        prs.updateString(
          MSPTemplateDef.FLD_ImportNewResources,
          importNewResources);
      }

      if ( prs.columnExists( MSPTemplateDef.FLD_ParentResourceId ))
      {
        String parentResource = resourceNode.getAttribute("ParentResource");
        // Worked case: ParentResource "42" stores 42. It is the last write here, so its failure
        // loses no other column.
        prs.updateInt(
          MSPTemplateDef.FLD_ParentResourceId,
          Integer.parseInt(parentResource));
      }
    }
    catch ( NumberFormatException nfe )
    { }
    catch ( PrmRowSetException prsx )
    { }
  }//applyResourceSettings

  /**
   * Copies the WBS node's code separator and summary-task exchange option into the row as strings.
   */
  private void applyWbsSettings(
    BlobPropertyList propertyList, PrmRowSet prs)
  {
    BlobNode wbsNode = propertyList.findNode("//WBS");

    // Only PrmRowSetException can arise here because nothing is parsed. A failure on the separator
    // write skips the second column.
    try
    {
      if ( prs.columnExists(MSPTemplateDef.FLD_WbsCodeSeparator))
      {
        String codeSeparator = wbsNode.getAttribute("WbsCodeSeparator");
        prs.updateString(
          MSPTemplateDef.FLD_WbsCodeSeparator, codeSeparator);
      }

      if ( prs.columnExists(MSPTemplateDef.FLD_ExchangeSumTaksAsWbs ))
      {
        // The attribute name is read exactly as spelled, "ExchangeSumTaksAsWbs", so a differently
        // spelled key in the view data is not picked up.
        String exchangeSumTasks = wbsNode.getAttribute("ExchangeSumTaksAsWbs");
        prs.updateString(
          MSPTemplateDef.FLD_ExchangeSumTaksAsWbs,
          exchangeSumTasks);
      }
    }
    catch ( PrmRowSetException prsx )
    { }
  }//applyWbsSettings

  /**
   * Applies the settings stored in each row's view data to that row.
   */
  public void calc_GroupCalc(PrmRowSet prs, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, IOException, PhoenixException
  {
    // Holds the raw view-data string of the current row, replaced on each pass of the loop.
    String viewDataObj;
    // The column index is resolved once from fieldColMap, because it is the same for every row.
    int col = findColumnIdByFieldId(MSPTemplateDef.ID_ViewData,fieldColMap);
    BlobPropertyList propertyList;

    // Rewinding makes the loop visit every row from the first, whatever position the cursor was
    // left at by earlier work.
    prs.beforeFirst();
    while ( prs.next() )
    {
      // Reads the view data by column index rather than by name, which relies on the index found
      // above being valid for this row set.
      viewDataObj = prs.getString(col);
      // A new property list is built for each row, so settings from one row's view data never leak
      // into the next row.
      propertyList = new BlobPropertyList(viewDataObj, false);
      // The six helpers write to the current row in this order. Each catches its own row-set
      // failures, so a bad section still lets the following sections run.
      applyActivitySettings(propertyList, prs);
      // The custom-field step runs five category queries against this row's CUSTOM entries, and
      // unmatched or unmapped ids simply produce no write.
      applyCustomFields(propertyList, prs);
      applyGeneralSettings(propertyList, prs);
      applyNotebookSettings(propertyList, prs);
      applyResourceSettings(propertyList, prs);
      applyWbsSettings(propertyList, prs);
    }
  } // calc_GroupCalc()

} // class MSPTemplateCE
