/*
 * Joins every file in one folder into a single UTF-8 text file. Each non-blank line is kept,
 * trimmed, and blank lines are dropped, in the order the folder listing returns the files.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class AllTo1Doc {

	public static void main(String[] args) throws Exception {

		// The output file lies inside the folder listed next, so it is listed and read as an input
		// too. It is still empty then, because nothing is written until after the loop.
		PrintWriter pw=new PrintWriter("/home/jdoe/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/langID/corpus/general/ru/RussianFromWikipedia.txt", "UTF-8");
		
		File[] folder=new File("/home/jdoe/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/langID/corpus/general/ru").listFiles();
		
		StringBuffer sb=new StringBuffer();
		
		String label="";
		for(File inf:folder)
		{
		String line="";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inf), "UTF-8"));
		while ((line = br.readLine()) != null) 
		{
			
			if(line.trim().length()>0)
				{
					sb.append(line.trim()+"\n");
				}
		}
		br.close();
		}
		pw.print(sb.toString());
		pw.close();
		
		
	}

}
