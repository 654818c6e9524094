/*
 * Parses an INI-style text file into named sections of trimmed key/value pairs. The file
 * constructor reads it line by line, skipping blank and semicolon lines; a bracketed line opens a
 * section and later lines fill it. main prints one Scheduler setting from a file given as the
 * first argument.
 */
package com.pelsavia.scheduler.debug;

import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class IniFile 
{
	private Map<String, Map<String, String>> sections;

	
	public IniFile() 
	{
		sections = new HashMap<String, Map<String, String>>();
	}
	

	public IniFile(String filepath) throws IOException 
	{
		this(new File(filepath));
	}
	
	
	public IniFile(File iniFile) throws IOException 
	{
		this();
		
		BufferedReader reader = null;
		
		
		try
		{
			String line;
			// Stays null until the first section header, so a key line before any header raises an
			// IOException.
			Map<String, String> map = null;
			int lineNo = 0;
			
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(iniFile)));
			
			while ((line = reader.readLine()) != null) 
			{
				lineNo++;
				line = line.trim();
				
				if ((line.length() > 0) && !line.startsWith(";")) 
				{
					if (line.startsWith("[") && line.endsWith("]")) 
					{
						// A repeated section name replaces the earlier section's map entirely.
						map = new HashMap<String, String>();
						String section = line.substring(1, line.length() - 1);
						sections.put(section, map);
					} 
					else if (map != null) 
					{
						int index = line.indexOf("=");
						
						if (index < 0)									// unparsable line
							throw new IOException("Invalid Ini file format [Line: " + lineNo + "] " + line);
						
						// Splits at the first '=', so "a=b=c" gives key "a" and value "b=c"; a
						// repeated key keeps the last value.
						map.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
					} 
					else 
					{
						throw new IOException("Invalid Ini file format [Line: " + lineNo + "] " + line);
					}
				}
			}
		}
		finally
		{
			IOCloserUtils.close(reader);
		}
	}


	public HashMap getSection(String sectionName) 
	{
		// Returns null when no section has this name.
		return (HashMap) sections.get(sectionName);
	}
	
	
	public static void main(String[] args)
	{
		HashMap<String, String> hsm = null;
		
		try {
			hsm = new IniFile(args[0]).getSection("Scheduler");
			System.out.println(hsm.get("DebugOutputDirectory"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
