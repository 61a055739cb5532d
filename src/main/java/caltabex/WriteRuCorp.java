/*
 * Concatenates lines from the first nine files that listFiles returns for one directory into a
 * single UTF-8 file. A line is kept when it has text outside tags, but it is written as read, tags
 * included.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class WriteRuCorp {

	public static void main(String[] args) throws Exception{
		PrintWriter pw = new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/rucorp.txt","UTF-8");
		
		File[] folder1 = (new File("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/Incubator/text/AA")).listFiles();
		int ind=0;
		StringBuffer sb = new StringBuffer();
		for (File infile : folder1){
			ind++;
			// ind is raised before this test, so the tenth file ends the loop unread.
			if (ind==10) break;
			String line="";
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile),"UTF-8"));
			while ((line=br.readLine())!=null){
				String temp = line.replaceAll("<.+?>","").trim();
				if (temp.length()>0)sb.append(line+"\n");
				
			}
			br.close();
			
			
		}
		 
		pw.println(sb.toString());
		pw.close();
	}
	
	
}
