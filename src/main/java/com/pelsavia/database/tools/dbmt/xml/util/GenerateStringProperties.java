/*
 * Command-line tool that parses XML files with SAX and lets element handlers write their output to
 * one shared stream. Every argument except the last names an input file, and the last names the
 * output file, or "-" for standard output. Top-level context, menu and schema elements go to
 * ContextNode, MenuNode and SchemaNode, and SimpleHandler carries the parse down through their
 * nesting.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.actions.ContextNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.menus.MenuNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.workflow.SchemaNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;

public class GenerateStringProperties
{
  private static final NodeLink createStartHandler(final PrintStream out)
  {
    return new NodeLink()
    {
      public NodeHandler nextNode(String elemName, Attributes attributes)
      {
        if (elemName.equals("context"))
        {
          return new ContextNode(attributes, out);
        }
        else if (elemName.equals("menu"))
        {
          return new MenuNode(attributes, out);
        }
        else if (elemName.equals("schema"))
        {
          return new SchemaNode(attributes, out);
        }
        else
        {
          // Any other top-level element gets null, which SimpleHandler turns into a SAXException
          // naming this link's empty path.
          return null;
        }
      }

      public String path()
      {
        return "";
      }
    };
  }

  public static void main(String[] args)
  {
    try
    {
      // At least one input and the output argument are needed; for example "a.xml out.properties"
      // gives one input, a.xml, written to out.properties.
      if (args.length < 2)
      {
        System.err.println("Please specify an Action XML file to create " +
          "strings from");
        System.exit(1);
      }

      // A set, so naming the same path twice parses it once; a missing file is reported and
      // skipped rather than ending the run.
      Collection<File> actionFiles = new HashSet<File>();

      for (int i = 0; i < args.length - 1; i++)
      {
        File f = new File(args[i]);

        if (!f.exists())
        {
          System.err.println("The file " + f.getAbsolutePath() + " could " +
            "not be found");
        }
        else
        {
          actionFiles.add(f);
        }
      }

      PrintStream out = System.out;

      if (args.length > 1 && !args[args.length - 1].equals("-"))
      {
        File output = new File(args[args.length - 1]);

        if (!output.exists())
        {
          output.createNewFile();
        }

        out = new PrintStream(new FileOutputStream(output));
      }

      NodeLink startHandler = createStartHandler(out);
      // One handler serves all the files, since its stack is empty again after each well-formed
      // document.
      SimpleHandler handler = new SimpleHandler(startHandler);

      SAXParser parser =
        SAXParserFactory.newInstance().newSAXParser();

      for (File curActionFile : actionFiles)
      {
        parser.parse(curActionFile, handler);
      }

      // Reached only when every parse succeeds, even if no input file existed; an exception skips
      // this, prints its trace and ends with exit code 1.
      System.exit(0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    System.exit(1);
  }
}
