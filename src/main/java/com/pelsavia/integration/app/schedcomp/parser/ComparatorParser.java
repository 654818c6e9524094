package com.pelsavia.integration.app.schedcomp.parser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *  This class create the comparator objects defined by the comparator xml.
 */
public class ComparatorParser
{
    private static List generatedComparators = new ArrayList();
    private static String application = "Enterprise";
    private static final String SCHEMA_DIR = "com/pelsavia/integration/app/schedcomp/schema";
    private static final String COMPARATOR_DIR = "com/pelsavia/integration/app/schedcomp/comparators/object";    

    // Name of comparator
    private String comparatorName;

    // type of comparison
    private String comparatorType;
    
    // Override
    private boolean defaultOverride;

    // Names of object
    private List objectNames = new ArrayList();

    // Names of compare fields
    private List compareFields = new ArrayList();

    // Names of default fields
    private Map defaultFieldsMap = new HashMap();
    
    // Names of load fields
    private Map loadFieldsMap = new HashMap();

    // Names of unique fields
    private Map uniqueFieldsMap = new HashMap();

    // list of global fields
    private Map globalFieldsMap = new HashMap();

    // list of group fields    
    private Map groupFieldsMap = new HashMap();

    // list of default group fields
    private Map groupDefaultFieldsMap = new HashMap();


    // Report Category
    private String reportCategory;

    // Report Set
    private String reportSet;

    // Report Format
    private List reportFormats = new ArrayList();

    // imports
    private String imports = "";

    // overrides
    private String overrides = "";
        
    public ComparatorParser()
    {
    }
    
    /**
     * Parses the comparator schema file and writes the comparator class
     * and the main module class.
     *
     *@param infile         the comparator schema file
     *@param outfile        output directory (not used)
     */
    public void writeObjects(File infile, String outfile) throws ParserConfigurationException,
                                                    SAXException,
                                                    IOException,
                                                    ComparatorXMLException
    {
        DocumentBuilderFactory factory =    DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();

        Document doc = builder.parse(infile);

        NodeList rootList = doc.getChildNodes();

        Node root = doc.getDocumentElement();

        NodeList nl = root.getChildNodes();
        
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if (child.getNodeName().equalsIgnoreCase("Comparator") )
            {
                NodeList comparatorElements = child.getChildNodes();
                
                comparatorType = getTextValue(findChild(comparatorElements, "Type"));
                defaultOverride =  Boolean.valueOf(getTextValue(findChild(comparatorElements, "Default"))).booleanValue();
                comparatorName = getTextValue(findChild(comparatorElements, "Name"));

                if(comparatorName == null || comparatorType == null || 
                        (comparatorName.length() == 0) || (comparatorType.length() == 0))
                {
                    // no type or name specified throw exception
                    throw new ComparatorXMLException("ERROR : Required Field Type or Name Missing "
                                                 +  ": Type must be one of Object, Map, Added, Deleted, DoubleMap, DoubleAdded, DoubleDeleted");
                }
            }
            else if (child.getNodeName().equalsIgnoreCase("LoadObjects"))
            {
                parseBusinessObjects(child);
            }
            else if (child.getNodeName().equalsIgnoreCase("Report"))
            {
                parseReport(child);
            }
            else if(child.getNodeName().equalsIgnoreCase("Code"))
            {
                parseCode(child);
            }            
        }

        // write the comparator
        writeComparator(infile);

        // write the main module classs
        writeMainModule();
    }
    
    private void writeMainModule() throws IOException
    {
        String mainModuleJAVAFile = "com/pelsavia/integration/app/schedcomp/MainModule.java";
                                    
        // generate the outout file
        BufferedWriter bwr = new BufferedWriter(new FileWriter(mainModuleJAVAFile));
        PrintWriter writer = new PrintWriter(bwr);
        
        // get the date
        DateFormat  df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
        String date = df.format(new Date());
        
        
        writer.println("// This autogenerated file was created on " + date);
        writer.println("// Do not edit");
        writer.println();

        // write the package and imports
        writer.println("package com.pelsavia.integration.app.schedcomp;");
        writer.println();
        writer.println("import java.util.List;");
        writer.println("import java.util.ArrayList;");
        writer.println();
        writer.println("//  PAPI");
        writer.println("import com.pelsavia.integration.client.bo.BusinessObject;");
        writer.println("import com.pelsavia.integration.client.bo.object.Project;");
        writer.println("import com.pelsavia.integration.client.bo.object.BaselineProject;");
        writer.println();
        writer.println("import com.pelsavia.integration.app.common.gui.*;");
        writer.println("import com.pelsavia.integration.app.schedcomp.gui.*;");
        writer.println();
        writer.println("import com.pelsavia.integration.app.common.*;");
        writer.println("import com.pelsavia.integration.app.schedcomp.helper.*;");
        writer.println("import com.pelsavia.integration.app.schedcomp.exception.*;");
        writer.println("import com.pelsavia.integration.app.schedcomp.comparators.*;");
        writer.println("import com.pelsavia.integration.app.schedcomp.report.writer.*;");
        writer.println();
        writer.println();
        writer.println("import com.pelsavia.integration.app.schedcomp.report.Differences;");
        writer.println("import com.pelsavia.integration.app.schedcomp.report.DifferenceCategory;");
        writer.println("import com.pelsavia.integration.app.schedcomp.report.DifferenceCategory.DifferenceSet;");
        writer.println("import com.pelsavia.integration.app.schedcomp.report.DifferenceCategory.DifferenceSetType;");        
        writer.println("import com.pelsavia.integration.app.schedcomp.report.DifferenceCategory.DifferenceSet.DifferenceInstance ;");
        writer.println();
        writer.println();
        writer.println("import com.pelsavia.integration.app.schedcomp.comparators.object.*;");
        writer.println();
        writer.println("public class MainModule");
        writer.println("{");
        writer.println("    // Primary project");
        writer.println("    BusinessObject primaryBO ;");
        writer.println();
        writer.println("    // Compare project/baseline");
        writer.println("    BusinessObject compareToBO;");
        writer.println("    ComparisonProgressDlg progDlg;");
        writer.println("    Preferences pref;");
        writer.println();
        writer.println("    Comparator[] comparators = new Comparator[] {");
        
        // generate the comparators
        Iterator iter = generatedComparators.iterator();
        while(iter.hasNext())
        {
            String comparatorName = (String) iter.next();            
            
            writer.println("        new " + comparatorName + "(),");
        }
        
        // end the array      
        writer.println("    };");
        writer.println();
        writer.println("    public MainModule(Project primary, BusinessObject compareTo)");
        writer.println("    {");
        writer.println("        primaryBO = primary;" );
        writer.println("        compareToBO = compareTo;");
        writer.println("    }");
        writer.println();
        writer.println("     /**");
        writer.println("     * Executes the comparison. The type of comparator is determined from");
        writer.println("     * the properties file and appropriate instance created a polymorphic");
        writer.println("     * call to compare is issued using the compare method in Comparator");
        writer.println("     *"); 
        writer.println("     */");
        writer.println("    public void compare(Preferences pref) throws java.io.IOException");
        writer.println("    {");
        writer.println("        ReportWriter wr;");
		writer.println();
        writer.println("        this.pref = pref;");
        writer.println("        // setup the writer for later use");
        writer.println("        if(pref.getWriter().equals(Preferences.HTMLWRITER))");
        writer.println("        {");
        writer.println("            wr = new HTMLWriter();");
        writer.println("            wr.initialize(pref.getReportFileName());");
        writer.println("        }");
        writer.println("        else if(pref.getWriter().equals(Preferences.TXTWRITER))");
        writer.println("        {");
        writer.println("            wr = new TXTWriter(pref.getFieldDelimiter(), pref.getTextQualifier());");            
        writer.println("            wr.initialize(pref.getReportFileName());");
        writer.println("        }");
        writer.println("        else");
        writer.println("        {");
        writer.println("            wr = new CSVWriter();");
        writer.println("            wr.initialize(pref.getReportFileName());");
        writer.println("        }");
		writer.println();
        writer.println("        progDlg = new ComparisonProgressDlg();");
        writer.println("        progDlg.setMinimum(0);");
        writer.println("        progDlg.setMaximum(comparators.length);");
        writer.println("        progDlg.setLocationRelativeTo(ApplicationContextFactory.getApplicationContext().getApplicationDialog());");
		writer.println("        progDlg.setModal(true);");
		writer.println();
        writer.println("        Execute exe = new Execute(wr);");
        writer.println("        exe.setPriority(Thread.MAX_PRIORITY);");
        writer.println("        exe.start();");
        writer.println("        progDlg.setMultiThreaded(true);");
        writer.println("        progDlg.show();");
		writer.println();
		writer.println("        if(progDlg.getMultiThreaded() == true)");
        writer.println("        {");
		writer.println("            while (exe.executeThread == 0 && exe.isAlive())");
		writer.println("            {");
        writer.println("                try");
        writer.println("                {");
		writer.println("                    exe.join();");
        writer.println("                }");
        writer.println("                catch(InterruptedException ex)");
		writer.println("                {");
		writer.println();
        writer.println("                }");
        writer.println("            }");
		writer.println("        }");
		writer.println("         wr.commit();");
		writer.println();
        writer.println("    }");
        writer.println("    class Execute extends Thread");
        writer.println("    {");		
		writer.println("        List noData = new ArrayList();");
		writer.println("        public int executeThread = 0;");
		writer.println("        ReportWriter wr;");
		writer.println();
		writer.println("        Execute(ReportWriter wr)");
		writer.println("        {");
		writer.println("            this.wr = wr;");
		writer.println("        }");
		writer.println("        /**");
		writer.println("         * Executes the comparison. The type of comparator is determined from");
		writer.println("         * the properties file and appropriate instance created a polymorphic");
		writer.println("         * call to compare is issued using the compare method in Comparator");
		writer.println("         *");
        writer.println("         */");
		writer.println("        public void run()");
		writer.println("        {");
        writer.println("           // clear difference Categories");
        writer.println();
		writer.println("           for(int i = 0; i < comparators.length && progDlg.getCancelled() == false; i++)");
        writer.println("           {");
        writer.println("                boolean validLogin = ApplicationContextFactory.getApplicationContext().verifyLogin((Project) primaryBO);");
        writer.println();
		writer.println("                if(validLogin == false)");
		writer.println("                {");
		writer.println("                    try");
		writer.println("                    {");
        writer.println("                        // relogin the user");
        writer.println("                        ApplicationContextFactory.getApplicationContext().relogin();");
        writer.println();
        writer.println("                        // reload the bos");
        writer.println("                        primaryBO = Project.load(ApplicationContextFactory.getApplicationContext().getSession(), new String[] { \"Id\", \"Name\" }, primaryBO.getObjectId());");
        writer.println();
        writer.println("                        if(compareToBO instanceof BaselineProject)");
        writer.println("                            compareToBO = BaselineProject.load(ApplicationContextFactory.getApplicationContext().getSession(), new String[] { \"Id\", \"Name\"}, compareToBO.getObjectId());");
        writer.println("                        else");
        writer.println("                            compareToBO = Project.load(ApplicationContextFactory.getApplicationContext().getSession(), new String[] { \"Id\", \"Name\" }, compareToBO.getObjectId());");
		writer.println("                    }");
		writer.println("                    catch(Exception ex)");
		writer.println("                    {");
		writer.println("                        ApplicationContextFactory.getApplicationContext().log(ex);");
        writer.println("                        progDlg.increment(1);");
		writer.println("                        continue;");
		writer.println("                    }");
        writer.println("                }");
		writer.println();
		writer.println("               com.pelsavia.integration.app.schedcomp.comparators.Comparator comp = comparators[i];");
        writer.println("               comparators[i] = null;");
		writer.println("               comp.setGroupPreference(pref.getGroup());");
		writer.println();                    
		writer.println("               // verify that the property is selected");
        writer.println("               if((comp.getOverride()) || (pref.getPreferenceSetting(comp.getComparatorName())))");
		writer.println("               {");
        writer.println("                   // set the projects in the data helper");
		writer.println("                   DataHelper dh = new DataHelper(primaryBO, compareToBO);");
		writer.println();
		writer.println("                   progDlg.setDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(\"txt.checking\", \"Checking \") + \" \" + ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(comp.getComparatorName(), comp.getComparatorName()));");
		writer.println();
		writer.println("                   try");
		writer.println("                   {");
		writer.println("                       // get loading information");
		writer.println("                       String[] compareTypes = comp.getCompareTypes();");
		writer.println("                       boolean loadFlag = true;");
		writer.println();
		writer.println("                       for(int j = 0; j < compareTypes.length; j++)");
		writer.println("                       {");
		writer.println("                           String[] fields = comp.getLoadFields(compareTypes[j]);");
		writer.println("                           String[] uniquefields = comp.getUniqueFields(compareTypes[j]);");
		writer.println("                           if(dh.populateCompareTypes(compareTypes[j], fields, uniquefields) == false)");
		writer.println("                           {");
		writer.println("                               loadFlag = false;");
		writer.println("                               break;");
		writer.println("                           }");
		writer.println("                       }");
		writer.println();
		writer.println("                       if(loadFlag == true)");
		writer.println("                       {");
		writer.println("                           // set the objects");
		writer.println("                           comp.setPrimary(dh.getPrimaryObject());");
		writer.println("                           comp.setCompareTo(dh.getCompareToObject());");
		writer.println();
		writer.println("                           comp.compare();");
		writer.println("                           if(comp.getReportGenerated() == false)");
		writer.println("                           {");
        writer.println("                               String compName = comp.getComparatorName();");
        writer.println("                               String noDataKey = compName + \".nodata\";");
        writer.println("                               String noDataText = ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(noDataKey, noDataKey);");
        writer.println("                               noData.add(noDataText);");
		writer.println("                           }");
		writer.println("                           else");
		writer.println("                           {");
		writer.println("                               try");
		writer.println("                               {");
		writer.println("                                   // report the changes to file");
		writer.println("                                   wr.write(comp.getDifferencesGenerated());");
		writer.println("                               }");
		writer.println("                               catch(java.lang.Exception ex)");
		writer.println("                               {");
		writer.println("                                   ErrorDialog errDlg = new ErrorDialog();");
		writer.println("                                   errDlg.setException(ex);");
		writer.println("                                   errDlg.setLocationRelativeTo(null);");
		writer.println("                                   errDlg.show();");
		writer.println("                               }");
		writer.println("                           }");
		writer.println("                       }");
		writer.println("                   }");
		writer.println("                   catch(Throwable ex)");
		writer.println("                   {");
		writer.println("                       ErrorDialog errDlg = new ErrorDialog();");
		writer.println("                       errDlg.setException(ex);");
		writer.println("                       errDlg.setLocationRelativeTo(null);");
		writer.println("                       errDlg.show();");
		writer.println("                   }");
		writer.println("               }");
        writer.println("               progDlg.increment(1);");
		writer.println("               System.gc();");
		writer.println("           }");
		writer.println();
		writer.println("            generateNoChangesReport();");
        writer.println("            if(progDlg.getCancelled()  == false)");
		writer.println("                progDlg.dispose();");
		writer.println("            executeThread = 1;");
		writer.println("       }");
		writer.println();
		writer.println("       private void generateNoChangesReport()");
		writer.println("       {");
		writer.println("           Differences df = new Differences();");
		writer.println("           for(int compCount = 0; compCount < noData.size(); compCount++)");
		writer.println("           {");
		writer.println("               try");
		writer.println("               {");
		writer.println("                   String categoryName = ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(\"txt.nodiff\",\"No changes have been reported in the following sections\");");
		writer.println("                   String setName = ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(\"txt.nodiff\",\"No changes have been reported in the following sections\");");
        writer.println("                   String columnHeader = ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(\"txt.section\",\"Section Detail\");");
		writer.println("                   String compName = (String) noData.get(compCount);");
		writer.println();
		writer.println("                   // obtain the difference category");
		writer.println("                   DifferenceCategory dc = df.getCategory(categoryName, categoryName);");
		writer.println();
		writer.println("                   DifferenceSet ds = dc.getDifferenceSet(setName, DifferenceSetType.FIELDTYPE);");
        writer.println("                   ds.setHeader(columnHeader);");

        writer.println();
		writer.println("                   DifferenceInstance di = ds.addDifferenceInstance();");
        writer.println("                   di.addDifferenceItem(columnHeader, compName);");
		writer.println("               }");
		writer.println("               catch(MissingHeaderException ex)");
		writer.println("               {");
		writer.println("                   // error reporting missing data");
		writer.println("                   ApplicationContextFactory.getApplicationContext().log(ex);");
		writer.println("               }");
		writer.println("           }");
		writer.println("           try");
		writer.println("           {");
		writer.println("               // report the changes to file");
        writer.println("               if(noData.size() > 0)");
		writer.println("                   wr.write(df);");
		writer.println("           }");
		writer.println("           catch(java.lang.Exception ex)");
		writer.println("           {");
		writer.println("               ErrorDialog errDlg = new ErrorDialog();");
		writer.println("               errDlg.setException(ex);");
		writer.println("               errDlg.setLocationRelativeTo(null);");
		writer.println("               errDlg.show();");
		writer.println("           }");
		writer.println("       }");
		writer.println("   }");
        writer.println("};");

        // close out the file
        writer.close();	    
    }

    private void writeComparator(File infile) throws IOException
    {
        String fileName = infile.getName();
        String outFile = COMPARATOR_DIR + "/" + fileName.replaceAll(".xml", ".java");
        String className = fileName.replaceAll(".xml", "");
        generatedComparators.add(className);
        
        System.out.println(outFile);
        
        // generate the outout file
        BufferedWriter bwr = new BufferedWriter(new FileWriter(outFile));

        PrintWriter writer = new PrintWriter(bwr);
        
        // get the date
        DateFormat  df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
        String date = df.format(new Date());
        
        writer.println("// This autogenerated file was created on " + date);
        writer.println("// from input file: " + infile.getAbsoluteFile());
        writer.println("// Do not edit");
        writer.println();

        // write the package declaration
        writer.println("package com.pelsavia.integration.app.schedcomp.comparators.object;");
        writer.println();
        
        writer.println("// imports specified in the schema");
        writer.println(imports); 
        
        writer.println();
        writer.println("import java.util.Map;");
        writer.println("import java.util.HashMap;");
        writer.println();

        writer.println("import com.pelsavia.integration.app.schedcomp.comparators.*;");
        writer.println();

        writer.println("public class " + className + " extends " + comparatorType + "Comparator");
        writer.println("{");
        writer.println();

        // name of the comparator
        writer.println("    private static final String strComparatorName;");
        
        // array of object names
        writer.println("    private static final String[] strNames;");
        
        // fields to be loaded
        writer.println("    private static final Map mapLoadfields;");
        
        // unique fields
        writer.println("    private static final Map mapUniquefields;");
        
        // compare fields
        writer.println("    private static final String[] compareFields;");

        // default fields
        writer.println("    private static final Map mapDefaultFields;");
        
        // override
        writer.println("    private static final boolean bOverride;");

        // report category
        writer.println("    private static final String strReportCategory;");

        // report set
        writer.println("    private static final String strReportSet;");

        // report format
        writer.println("    private static final String[] strReportFormat;");
        
        // global fields
        writer.println("    private static final Map mapGlobalFields;");
        
        // group fields
        writer.println("    private static final Map mapGroupFields;");
        
        // group default fields
        writer.println("    private static final Map mapGroupDefaultFields;");
        writer.println();
        writer.println("    static");
        writer.println("    {");
        
        // name of the comparator
        writer.println("        strComparatorName = " + "\"" + comparatorName + "\";");
        writer.println();

        // report category
        writer.println("        strReportCategory = " + "\"" + reportCategory + "\";");
        writer.println();

        // report set
        writer.println("        strReportSet = " + "\"" + reportSet + "\";");
        writer.println();

        // report format
        writer.print("        strReportFormat = new String[] {");
        Iterator iter = reportFormats.iterator();
        while(iter.hasNext())
        {
            String format = (String) iter.next();
            writer.print(" \"" + format + "\",");
        }
        writer.println(" }; ");
        writer.println();

        
        // array of object names
        writer.print("        strNames = new String[] {");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            writer.print(" \"" + name + "\",");
        }
        writer.println(" }; ");
        writer.println();

        // compare fields
        writer.print("        compareFields = new String[] {");
        iter = compareFields.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            writer.print(" \"" + name + "\",");
        }
        writer.println(" }; ");
        writer.println();
        
        // global fields
        writer.println("        mapGlobalFields = new HashMap();");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            List globalFields = (List) globalFieldsMap.get(name);

            writer.print("        mapGlobalFields.put( \"" + name + "\", new String[] { ");

            Iterator loadIter = globalFields.iterator();
            while(loadIter.hasNext())
            {
                String field = (String) loadIter.next();
                writer.print("\"" + field + "\",");
            }
            writer.println(" }); ");
        }
        writer.println();

        // default fields
        writer.println("        mapDefaultFields = new HashMap();");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            List defaultFields = (List) defaultFieldsMap.get(name);

            writer.print("        mapDefaultFields.put( \"" + name + "\", new String[] { ");

            Iterator defaultIter = defaultFields.iterator();
            while(defaultIter.hasNext())
            {
                String field = (String) defaultIter.next();
                writer.print("\"" + field + "\",");
            }
            writer.println(" }); ");
        }
        writer.println();        
        
        // fields to be loaded
        writer.println("        mapLoadfields = new HashMap();");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            List loadFields = (List) loadFieldsMap.get(name);

            writer.print("        mapLoadfields.put( \"" + name + "\", new String[] { ");

            Iterator loadIter = loadFields.iterator();
            while(loadIter.hasNext())
            {
                String field = (String) loadIter.next();
                writer.print("\"" + field + "\",");
            }
            writer.println(" }); ");
        }
        writer.println(); 

        // unique fields
        writer.println("        mapUniquefields = new HashMap();");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            List uniqueFields = (List) uniqueFieldsMap.get(name);

            writer.print("        mapUniquefields.put( \"" + name + "\", new String[] { ");

            Iterator uniqIter = uniqueFields.iterator();
            while(uniqIter.hasNext())
            {
                String field = (String) uniqIter.next();
                writer.print("\"" + field + "\",");
            }
            writer.println(" }); ");
        }
        writer.println();

        // group fields
        writer.println("        mapGroupFields = new HashMap();");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            List groupFields = (List) groupFieldsMap.get(name);

            writer.print("        mapGroupFields.put( \"" + name + "\", new String[] { ");

            Iterator uniqIter = groupFields.iterator();
            while(uniqIter.hasNext())
            {
                String field = (String) uniqIter.next();
                writer.print("\"" + field + "\",");
            }
            writer.println(" }); ");
        }
        writer.println();

        // group default fields
        writer.println("        mapGroupDefaultFields = new HashMap();");
        iter = objectNames.iterator();
        while(iter.hasNext())
        {
            String name = (String) iter.next();
            List groupDefaultFields = (List) groupDefaultFieldsMap.get(name);

            writer.print("        mapGroupDefaultFields.put( \"" + name + "\", new String[] { ");

            Iterator uniqIter = groupDefaultFields.iterator();
            while(uniqIter.hasNext())
            {
                String field = (String) uniqIter.next();
                writer.print("\"" + field + "\",");
            }
            writer.println(" }); ");
        }
        writer.println();
        
        // override
        writer.println("        bOverride =" + defaultOverride + ";");
        
        // end static section
	    writer.println("    };");
        writer.println();
        
        // get compare types
        writer.println("    /**");
          writer.println("     * Returns the compare type. This is the value loaded from BusinessObject"); 
          writer.println("     * Object Name tag of the xml file");
          writer.println("     *");
          writer.println("     * @return Name of Object");
          writer.println("     */");
          writer.println("    public String[] getCompareTypes()");
          writer.println("    {");
		writer.println("        String[] retNames = new String[strNames.length];");
		writer.println("        System.arraycopy(strNames, 0, retNames, 0, strNames.length);");
		writer.println("        return retNames;");
          writer.println("    }");
          
        // get comparator name
        writer.println("    /**");
        writer.println("     * Returns the comparator Name");
        writer.println("     *");
        writer.println("     * @return Name of Comparator");
        writer.println("     */");
        writer.println("    public String getComparatorName()");
        writer.println("    {"); 
		writer.println("        return strComparatorName;");
        writer.println("    }");
        writer.println();
        
        // get report format
        writer.println("    /**");
        writer.println("     * Returns the Report format");
        writer.println("     *");
        writer.println("     * @return report format");
        writer.println("     */");
        writer.println("    public String[] getReportFormat()");
        writer.println("    {"); 
		writer.println("        String[] repFormats = new String[strReportFormat.length];");
		writer.println("        System.arraycopy(strReportFormat, 0, repFormats, 0, strReportFormat.length);");
		writer.println("        return repFormats;");
        writer.println("    }"); 
          
        // get the fields to be loaded
        writer.println("    /**");
          writer.println("     * Returns the fields to be loaded from the database. This is the value"); 
          writer.println("     * loaded from LoadFields tag of the BusinesssObject tag of the xml file");
          writer.println("     *");
          writer.println("     * @return Fields to be loaded");
          writer.println("     */");
          writer.println("    public String[] getLoadFields(String objName)");
          writer.println("    {");
		writer.println("        String[] fieldNames = (String[]) mapLoadfields.get(objName);");
		writer.println("        String[] retNames = new String[fieldNames.length];");
		writer.println("        System.arraycopy(fieldNames, 0, retNames, 0, fieldNames.length);");
		writer.println("        return retNames;");
          writer.println("    }");
          writer.println();
        
        // get the unique fields
        writer.println("    /**");
          writer.println("     * Returns the fields to be loaded from the database. This is the value"); 
          writer.println("     * loaded from UniqueFields tag of the BusinessObject tag of the xml file");
          writer.println("     *");
          writer.println("     * @return Fields to be loaded");
          writer.println("     */");
          writer.println("    public String[] getUniqueFields(String objName)");
          writer.println("    {");
		writer.println("        String[] fieldNames = (String[]) mapUniquefields.get(objName);");
		writer.println("        String[] retNames = new String[fieldNames.length];");
		writer.println("        System.arraycopy(fieldNames, 0, retNames, 0, fieldNames.length);");
		writer.println("        return retNames;");
          writer.println("    }");
          writer.println();
          
        // get the group fields
        writer.println("    /**");
          writer.println("     * Returns the fields to be loaded from the database. This is the value"); 
          writer.println("     * loaded from keyFields tag of the BusinessObject tag of the xml file");
          writer.println("     *");
          writer.println("     * @return Fields to be loaded");
          writer.println("     */");
          writer.println("    public String[] getGroupFields(String objName)");
          writer.println("    {");
		writer.println("        String[] fieldNames = (String[]) mapGroupFields.get(objName);");
		writer.println("        String[] retNames = new String[fieldNames.length];");
		writer.println("        System.arraycopy(fieldNames, 0, retNames, 0, fieldNames.length);");
		writer.println("        return retNames;");
          writer.println("    }");
          writer.println();

        // get the group default fields
        writer.println("    /**");
          writer.println("     * Returns the fields that are to be included by default when group reporting"); 
          writer.println("     *");
          writer.println("     * @return Fields to be loaded");
          writer.println("     */");
          writer.println("    public String[] getGroupDefaultFields(String objName)");
          writer.println("    {");
		writer.println("        String[] fieldNames = (String[]) mapGroupDefaultFields.get(objName);");
		writer.println("        String[] retNames = new String[fieldNames.length];");
		writer.println("        System.arraycopy(fieldNames, 0, retNames, 0, fieldNames.length);");
		writer.println("        return retNames;");
          writer.println("    }");
          writer.println();
          
        // get the default fields
        writer.println("    /**");
          writer.println("     * Returns the fields to be used as default elements when reporting"); 
          writer.println("     * loaded from DefaultFields tag of the BusinessObject tag of the xml file");
          writer.println("     *");
          writer.println("    */");
          writer.println("    public String[] getDefaultFields(String objName)");
          writer.println("    {");
		writer.println("        String[] fieldNames = (String[]) mapDefaultFields.get(objName);");
		writer.println("        String[] retNames = new String[fieldNames.length];");
		writer.println("        System.arraycopy(fieldNames, 0, retNames, 0, fieldNames.length);");
		writer.println("        return retNames;");
          writer.println("    }");
          writer.println();

        // get the global fields
        writer.println("    /**");
        writer.println("     *");
        writer.println("    */");
        writer.println("    public String[] getGlobalFields(String objName)");
        writer.println("    {");
        writer.println("        String[] fieldNames = (String[]) mapGlobalFields.get(objName);");
        writer.println("        String[] retNames = new String[fieldNames.length];");
        writer.println("        System.arraycopy(fieldNames, 0, retNames, 0, fieldNames.length);");
        writer.println("        return retNames;");
        writer.println("    }");
        writer.println();
                  
          // get default override
        writer.println("    /**"); 
          writer.println("    * Return the override set in the xml file");
          writer.println("    *");
          writer.println("    * @return return override setting");
		writer.println("    */");
          writer.println("    public boolean getOverride()");
        writer.println("    {");
		writer.println("        return bOverride;");
        writer.println("    }");
        writer.println();

        // get report set
        writer.println("    /**"); 
          writer.println("    * Return the report set");
          writer.println("    *");
          writer.println("    * @return return report set");
		writer.println("    */");
        writer.println("    public String getReportSet()");
        writer.println("    {"); 
		writer.println("        return strReportSet;");
        writer.println("    }");        
        
        // get report category
        writer.println("    /**"); 
          writer.println("    * Return the report category");
          writer.println("    *");
          writer.println("    * @return return report category");
		writer.println("    */");
          writer.println("    public String getReportCategory()");
        writer.println("    {"); 
		writer.println("        return strReportCategory;");
        writer.println("    }");
 
        // get the compare fields
        writer.println("    /**"); 
          writer.println("    * Return the compare fields");
          writer.println("    *");
		writer.println("    */");
          writer.println("    public String[] getCompareFields()");
          writer.println("    {");
		writer.println("        String[] retNames = new String[compareFields.length];");
		writer.println("        System.arraycopy(compareFields, 0, retNames, 0, compareFields.length);");
		writer.println("        return retNames;");
          writer.println("    }");
        writer.println();

        // add any defined functions
        writer.println("    // Functions defined in schema");
        writer.println(overrides);
        // end it all
        writer.println("};");

        // close out the file
        writer.close();
    }
    
    private void parseBusinessObjects(Node parent) throws ComparatorXMLException
    {
        boolean found = false;
        
        NodeList nl = parent.getChildNodes();
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if (child.getNodeName().equalsIgnoreCase("BusinessObject"))
            {
                found = true;
                parseBusinessObject(child);
            }
        }
        
        // verify if found
        if(found == false)
        {
            // no bo loaded
            throw new ComparatorXMLException("At least 1 BusinessObject must be defined.");
        }
    }
    
    private void parseReport(Node parent) throws ComparatorXMLException
    {
        NodeList nl = parent.getChildNodes();
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if (child.getNodeName().equalsIgnoreCase("Category"))
            {
                reportCategory = getTextValue(child);
            }
            
            if (child.getNodeName().equalsIgnoreCase("Set"))
            {
                reportSet = getTextValue(child);
            }
            
            if (child.getNodeName().equalsIgnoreCase("Format"))
            {
                String tempFormat = getTextValue(child);
 
                StringTokenizer stz = new StringTokenizer(tempFormat,",");

                while (stz.hasMoreTokens())
                {
                   String format = stz.nextToken();
                   
                   reportFormats.add(format);
                }                 
            }            
        }
        
        // verify 
        if((reportCategory == null) || (reportSet == null) || (reportFormats.size() == 0) || 
                    (reportCategory.length() == 0) || (reportSet.length() == 0))
        {
            throw new ComparatorXMLException("Required tag Category or Set or Format missing");
        }
    }

    private void parseCode(Node parent)
    {
        NodeList nl = parent.getChildNodes();
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if (child.getNodeName().equalsIgnoreCase("imports"))
            {
                imports  = getCdataValue(child);
                if (imports.length() == 0)
                    imports = getTextValue(child);
            }
            
            if (child.getNodeName().equalsIgnoreCase("overrides"))
            {
                overrides = getCdataValue(child);
                if (overrides.length() == 0)
                    overrides = getTextValue(child);
            }
        }        
        
        
    }    
 
    private void parseBusinessObject(Node parent) throws ComparatorXMLException
    {
        // Name of the object
        String objectName = null;
        
        NodeList nl = parent.getChildNodes();
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if (child.getNodeName().equalsIgnoreCase("Name"))
            {
                objectName  = getTextValue(child);
                objectNames.add(objectName);
                
                // create a placeholder in the map
                loadFieldsMap.put(objectName, new ArrayList());
                uniqueFieldsMap.put(objectName, new ArrayList());
                defaultFieldsMap.put(objectName, new ArrayList());
                globalFieldsMap.put(objectName, new ArrayList());
                groupFieldsMap.put(objectName, new ArrayList());
                groupDefaultFieldsMap.put(objectName, new ArrayList());
            }
            
            if (child.getNodeName().equalsIgnoreCase("LoadFields"))
            {
                if(objectName == null)
                    throw new ComparatorXMLException("Business Object Name must be specified");

                parseLoadFields(child,objectName);
            }
        }
    }   
    
    private void parseLoadFields(Node parent, String objectName) throws ComparatorXMLException
    {
        NodeList nl = parent.getChildNodes();
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if (child.getNodeName().equalsIgnoreCase("Field"))
            {
               Node appNode = findChild(child.getChildNodes(), "App");
                // get application
                String applicationTypes = getTextValue(appNode);            
                
                if(applicationTypes == null || applicationTypes.length() == 0)
                {
                    System.out.println("WARNING Appplication type not specified, assuming Enterprise");
                    applicationTypes = "Enterprise";
                }
                
                StringTokenizer stz = new StringTokenizer(applicationTypes, ",");
                
                while(stz.hasMoreTokens())
                {               
                    if(stz.nextToken().equalsIgnoreCase(application) == true)
                    {
                        parseField(child, objectName);
                    }
                }
            }
        }        
    }
    
    private void parseField(Node parent, String objectName) throws ComparatorXMLException
    {
        String fieldName = null;
        boolean unique = false;
        boolean defaultField = false;
        boolean compare = false;
        boolean global = false;        
        boolean group = false;
        boolean group_default = false;
          
        NodeList nl = parent.getChildNodes();
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            String name = child.getNodeName();
                    
            if (name.equalsIgnoreCase("Name"))
            {
                fieldName = getTextValue(child);
            }

            if (name.equalsIgnoreCase("Unique"))
            {
                String tempunique = getTextValue(child);
                unique = Boolean.valueOf(tempunique).booleanValue();
            }
            
            if (name.equalsIgnoreCase("Default"))
            {
                String tempdefault = getTextValue(child);
                defaultField = Boolean.valueOf(tempdefault).booleanValue();
            }

            if (name.equalsIgnoreCase("Compare"))
            {
                String tempcompare = getTextValue(child);
                compare = Boolean.valueOf(tempcompare).booleanValue();
            }
                       
            if (name.equalsIgnoreCase("Global"))
            {
                String tempglobal = getTextValue(child);
                global = Boolean.valueOf(tempglobal).booleanValue();
            }            

            if (name.equalsIgnoreCase("Group"))
            {
                String tempGroup = getTextValue(child);
                group = Boolean.valueOf(tempGroup).booleanValue();
            }              
            
            if (name.equalsIgnoreCase("GroupDefault"))
            {
                String tempGroupDefault = getTextValue(child);
                group_default = Boolean.valueOf(tempGroupDefault).booleanValue();
            }                  
        }        

        // check the values
        if((fieldName == null) || (fieldName.length() == 0))
        {
            throw new ComparatorXMLException("Either field name or map to required fields have not been specified");
        }
        
        // add field name to list
        ((List) loadFieldsMap.get(objectName)).add(fieldName);
        
        if(unique)
        {
            // the field is a unique field
            ((List) uniqueFieldsMap.get(objectName)).add(fieldName);
        }

        // verify if default
        if(defaultField)
        {
            ((List) defaultFieldsMap.get(objectName)).add(fieldName);
        }
        
        // verify if compare
        if(compare)
        {
            compareFields.add(fieldName);
        }

        // verify if global
        if(global)
        {
            ((List) globalFieldsMap.get(objectName)).add(fieldName);
        }

        // verify if group        
        if(group)
        {
            ((List) groupFieldsMap.get(objectName)).add(fieldName);
        }
        
        // verify if group default
        if(group_default)
        {
            ((List) groupDefaultFieldsMap.get(objectName)).add(fieldName);
        }        
    }
    
/**
 *  return the value of the first CDATA child node
 *
 * @param  parent         the node whose children are searched
 * @return                The cdataValue value, or an empty string
 */
    private static String getCdataValue(Node parent)
    {
        NodeList children = parent.getChildNodes();
        
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            
            if (child.getNodeType() == Node.CDATA_SECTION_NODE)
                return child.getNodeValue();
        }
        
        return "";
    }
    
/**
 *  return the value of the first text child node
 *
 * @param  parent         the node whose children are searched, may be null
 * @return                The textValue value, or an empty string
 */
    private static String getTextValue(Node parent)
    {
        if (parent == null)
            return "";
        
        NodeList children = parent.getChildNodes();
        
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            
            if (child.getNodeType() == Node.TEXT_NODE)
                return child.getNodeValue();
        }
        
        return "";
    }

    public static void main(String[] args)
    {
        int exitCode = 0;        
        // verify that that there is something to process
        File schemaDir = new File(SCHEMA_DIR);                    
        if(schemaDir.exists() == false || schemaDir.isDirectory() == false)
        {
                System.out.println("Schema directory " + SCHEMA_DIR + " does not exist or is not a directory.");
            System.exit(1);
        }
        
        // verify that the root directory of the generated output exists
        File outRoot = new File(COMPARATOR_DIR);
        if(outRoot.exists() == false || outRoot.isDirectory() == false)
        {
            System.out.println("Comparator Root Directory " + COMPARATOR_DIR + " does not exist or is not a directory. Creating...");
            outRoot.mkdir();
        }
            
        try
        {
            System.out.println();
            System.out.println("Generating Comparator Objects");
            // get application type
            application = System.getProperty("build.application");
            
            if(application == null || application.length() == 0)
            {
                System.out.println("WARNING Application type not specified, Using Enterprise");
                application = "Enterprise";
            }
                
            // listing file that selects the schema files to process
            File listingFile = new File(SCHEMA_DIR + "/Listing.xml");                           

            if(listingFile.exists() == false)
            {
                // get the list of files in this directory
                File[] listFiles = schemaDir.listFiles(new XMLFileFilter());

                for(int ii = 0; ii < listFiles.length; ii++)
                {
                    File curFile = listFiles[ii];
                    
                    if(curFile.isFile())
                    {
                        ComparatorParser cp = new ComparatorParser();
     
                        //create comparator objects from the file
                        cp.writeObjects(curFile, COMPARATOR_DIR);                
                    }
                }               
            }
            else
            {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                
                Document doc = builder.parse(listingFile);
                
                String listFilesDir = listingFile.getParent();
              
                NodeList rootList = doc.getChildNodes();
                
                Node root = doc.getDocumentElement();
                
                NodeList nl = root.getChildNodes();
                
                int len = nl.getLength();
                
                for(int ii = 0; ii < len; ii++)
                {
                    Node child = nl.item(ii);
                    
                    if (child.getNodeName().equalsIgnoreCase("ComparatorSchemaFile"))
                    {
                        NodeList comparatorElements = child.getChildNodes();
                     
                        String name =  listFilesDir + System.getProperty("file.separator") 
                                    + getTextValue(findChild(comparatorElements, "Name"));
                        
                        String appStr = getTextValue(findChild(comparatorElements, "App"));
                                                    
                        StringTokenizer st = new StringTokenizer(appStr,",");         
                        
                        while(st.hasMoreTokens())
                        {
                            String curApp = st.nextToken();
                            
                            if(application.equalsIgnoreCase(curApp) == true)
                            {
                                // create the File
                                File requiredFile = new File(name);
                                
                                ComparatorParser cp = new ComparatorParser();
     
                                //create comparator objects from the file
                                cp.writeObjects(requiredFile, COMPARATOR_DIR);
                                
                            }
                        }
                    }
                }
            }
            
            System.out.println("A Total of " + generatedComparators.size() + " Comparators were successfully generated.");
            System.out.println();
        }
        catch (Exception ex)
        {
            exitCode = 1;
            
            System.out.println();
            System.out.println("Comparator object generation failed.");
            System.out.println("Exception: " + ex.getMessage());
            
            ex.printStackTrace();
        }
        System.exit(exitCode);
    }

    private static Node findChild(NodeList nl, String childName)
    {
        int len = nl.getLength();
        
        for(int ii = 0; ii < len; ii++)
        {
            Node child = nl.item(ii);
            
            if(child.getNodeName().equalsIgnoreCase(childName))
                return nl.item(ii);
        }
        return null;
    }
}
