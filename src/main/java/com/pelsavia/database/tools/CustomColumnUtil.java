package com.pelsavia.database.tools;

import com.pelsavia.database.common.ServerType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * T is the record type (CSDFRecord or GCDFRecord) shared by retriever and worklist creator.
 */
public class CustomColumnUtil<T>
{
		
	private static final String FILE_SEPARATOR = File.separator;
	private static final String CSDF_SCRIPT_FILE_NAME = "csdf";
	private static final String GCDF_SCRIPT_FILE_NAME = "gcdf";
	private static final String OR_SCRIPT_FILE_PREFIX = "or";
	private static final String SS_SCRIPT_FILE_PREFIX = "ss";
	private static final String EXP_USER = "exp";
	public static final String DDL_GENERATOR_XSL = "ddl_generator.xsl";
	/**
	 * Shared CSDF creator; writeCSDF builds its own equivalent instance rather than using it.
	 */
	public static final WorklistCreator<CSDFRecord> s_creator = new WorklistCreator<CSDFRecord>()
	{
	    public Document createWorklistFromRecords(Collection<CSDFRecord> records) throws Exception
	    {
	    	return InsertExpCustomFieldInfo.getCSDefWorklistDocument(records);
	    }
	};
	
	/**
	 * An interface for creating a custom column worklist (CSDF or GCDF)
	 * The parameter that this is typed with should be the type of the record of the
	 * appropriate column (CSDF or GCDF Record)
	 *
	 * @param <U>
	 */
	public interface WorklistCreator<U>
	{
		public Document createWorklistFromRecords(Collection<U> records) throws Exception;
	}
	
	/**
	 * Method that takes in a RetrieveExpCustomFieldInfo (basically a source of records of some
	 * type that represents the data from the appropriate custom column), a WorklistCreator, and
	 * the type of database and a Transformer and generates a script to modify the underlying column
	 * table to match what the records say it should be
	 * 
	 * @param customColumnRetriever		A retriever of records of some appropriate type (CSDFRecord or GCDFRecord for example)
	 * @param worklistCreator			A WorklistCreator-- something to turn those records into a worklist
	 * @param dbType					The server type for which we should generate SQL Statements (Oracle or SS)
	 * @param trans						A Row Transform-- turns XML into SQL
	 * @return							The actual contents of the script (did not touch the file system)
	 * @throws SQLException
	 * @throws Exception
	 * @throws TransformerException
	 */
	public String createCustomColumnScript(RetrieveExpCustomFieldInfo<T> customColumnRetriever,
			WorklistCreator<T> worklistCreator, ServerType dbType, Transformer trans) 
					throws SQLException, Exception, TransformerException
	{
		// Records flow retriever to worklist document to SQL text; each step feeds the next.
		Collection<T> records = customColumnRetriever.getRecords();
		Document worklistDoc = worklistCreator.createWorklistFromRecords(records);
		String updateScript = InsertExpCustomFieldInfo.createScriptFileFromWorklist(worklistDoc, dbType, trans);
		// Also echoes the whole script to standard output.
		System.out.println(updateScript);
		return updateScript;
	}
		
	
	/**
	 * Expects three arguments: sample data path, output directory, XSL directory; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) throws TransformerConfigurationException, FileNotFoundException
	{
		String pathToSampleDataFile = args[0];
		String pathToSqlFile = args[1];
		String xslDirectory = args[2];
		// The stream is never closed; the transformer compiles the stylesheet before the first
		// write.
		InputStream xsltStream = new FileInputStream(xslDirectory+ FILE_SEPARATOR + DDL_GENERATOR_XSL);
		TransformerFactory factory = TransformerFactory.newInstance();
		Transformer trans = factory.newTransformer(new StreamSource(xsltStream));
		// The same Transformer is reused for all four scripts, which must run one after another.
		writeCSDF(ServerType.ORACLE, pathToSampleDataFile, pathToSqlFile,trans);
		writeCSDF(ServerType.SQLSERVER, pathToSampleDataFile, pathToSqlFile,trans);
		writeGCDF(ServerType.ORACLE, pathToSampleDataFile, pathToSqlFile, trans);
		writeGCDF(ServerType.SQLSERVER, pathToSampleDataFile, pathToSqlFile, trans);
	}
	
	/** 
	 * Generates CSDF SQL Statments and writes them to a file in the specified directory
	 * @param st (The ServerType for the valid SQL Statements, Oracle or SQL Server)
	 * @param pathToSampleDataFile (Should point to the directory where sample_data.zip resides)
	 * @param pathToSqlFile (Should point to the directory where the corresponding sql file should be written, or renamed)
	 * @param transform (A Transformer that turns XML into the SQL Statments)
	 */
	public static void writeCSDF(ServerType st, String pathToSampleDataFile, String pathToSqlFile, Transformer transform)
	{
		String sqlScript = null;
		// Compares by toString, so any server type other than "ORACLE" gets the "ss" prefix.
		if ((st.toString()).equals("ORACLE"))
			pathToSqlFile =  pathToSqlFile +FILE_SEPARATOR+ OR_SCRIPT_FILE_PREFIX + EXP_USER + "_" + CSDF_SCRIPT_FILE_NAME+".sql";
		else
			pathToSqlFile = pathToSqlFile+FILE_SEPARATOR+ SS_SCRIPT_FILE_PREFIX + EXP_USER + "_" + CSDF_SCRIPT_FILE_NAME+".sql";
		CustomColumnUtil<CSDFRecord> gcdfUtil = new CustomColumnUtil<CSDFRecord>();
		RetrieveExpCustomfieldInfoFromSampleDataZip genericRetriever = new RetrieveExpCustomfieldInfoFromSampleDataZip(pathToSampleDataFile);
		WorklistCreator<CSDFRecord> csdfCreator = new WorklistCreator<CSDFRecord>()
		{
		    public Document createWorklistFromRecords(Collection<CSDFRecord> records) throws Exception
		    {
		    	return InsertExpCustomFieldInfo.getCSDefWorklistDocument(records);
		    }
		};
		try
		{
			 // On failure no file is written.
			 sqlScript = gcdfUtil.createCustomColumnScript(genericRetriever.m_csdfRecordRetriever, csdfCreator, st, transform);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		try
		{
			FileOutputStream out = new FileOutputStream(pathToSqlFile);
			PrintStream p = new PrintStream(out);
			p.print(sqlScript);
			p.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	/** 
	 * Generates GCDF SQL Statments and writes them to a file in the specified directory
	 * @param st (The ServerType for the valid SQL Statements, Oracle or SQL Server)
	 * @param pathToSampleDataFile (Should point to the directory where sample_data.zip resides)
	 * @param pathToSqlFile (Should point to the directory where the corresponding sql file should be written, or renamed)
	 * @param trans (A Transformer that turns XML into the SQL Statments)
	 */
	public static void writeGCDF(ServerType st, String pathToSampleDataFile, String pathToSqlFile, Transformer trans)
	{
		String sqlScript = null;
		if ((st.toString()).equals("ORACLE"))
			pathToSqlFile =  pathToSqlFile + FILE_SEPARATOR+ OR_SCRIPT_FILE_PREFIX +"_" + GCDF_SCRIPT_FILE_NAME+".sql";
		else
			pathToSqlFile = pathToSqlFile + FILE_SEPARATOR+ SS_SCRIPT_FILE_PREFIX +"_" + GCDF_SCRIPT_FILE_NAME+".sql";
		CustomColumnUtil<GCDFRecord> gcdfUtil = new CustomColumnUtil<GCDFRecord>();
		RetrieveExpCustomfieldInfoFromSampleDataZip genericRetriever = new RetrieveExpCustomfieldInfoFromSampleDataZip(pathToSampleDataFile);
		WorklistCreator<GCDFRecord> gcdfCreator = new WorklistCreator<GCDFRecord>()
		{
		    public Document createWorklistFromRecords(Collection<GCDFRecord> records) throws Exception
		    {
		    	return InsertExpCustomFieldInfo.getGCDefWorklistDocument(records);
		    }
		};
		try
		{
			 sqlScript = gcdfUtil.createCustomColumnScript(genericRetriever.m_gcdfRecordRetriever, gcdfCreator, st, trans);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		// A failed generation returns above without writing; an empty
		// script writes no file.
		if(sqlScript.length() > 0)
		{
			try
			{
				FileOutputStream out = new FileOutputStream(pathToSqlFile);
				PrintStream p = new PrintStream(out);
				p.print(sqlScript);
				p.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
