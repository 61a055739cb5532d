/*
 * Strips markup tags from the files in a folder and writes their non-blank lines twice: once line
 * by line, once joined into a single line.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class PrepareBashkir {

	public static void main(String[] args) throws Exception {
		
		File[] folder=new File("/home/user/Documents/Link to Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/Incubator/bashkirFromOpusJW300/JW300/raw/ba").listFiles();
		
		StringBuffer sb1=new StringBuffer();
		StringBuffer sb2=new StringBuffer();
		
		int ind=0;
		
		for (File infile:folder){
			
			ind++;
			// ind is raised before this check, so the twentieth file stops the loop unread; at
			// most 19 files are used, in listFiles order.
			if (ind==20) break;
			
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile),"UTF-8"));
				while ((line = br.readLine()) != null) {
					// Each line is cleaned on its own, e.g. "<s>Text</s>" becomes "Text"; a tag
					// split across lines stays.
					line=line.replaceAll("<.+?>", "");
					if (line.trim().length()>0){
						sb1.append(line+" ");
						sb2.append(line+"\n");
					}
				}
			br.close();
		}
		PrintWriter pw=new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/bak1.txt","UTF-8");
		pw.println(sb2.toString().trim());
		pw.close();

		PrintWriter pw2=new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/bak11line.txt","UTF-8");
		pw2.println(sb1.toString().trim());
		pw2.close();
		
		
	}
	
}
