/*
 * Reads an XML file line by line, strips tags, splits each line on single spaces and copies every
 * token into two buffers: one starts a new line after tokens ending in . ? ! ; or :, the other
 * keeps all text on one line. Reading stops after the line that brings the running token count to
 * 40000 or more, and each buffer is trimmed and written to its own UTF-8 file.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class PrepareUzbek {

	public static void main(String[] args) throws Exception{

		File infile = new File("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/Incubator/uzbekRobustness/sodik.xml");
		int wlim = 40000;

		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile),"UTF-8"));
		int ind=0;
		while ((line=br.readLine()) != null){
			line = line.replaceAll("<.+?>","");
			String[] toks = line.split(" ");
			for (int t=0;t<toks.length;t++){
				sb1.append(toks[t] + " ");
				sb2.append(toks[t] + " ");
				if (toks[t].endsWith(".")||toks[t].endsWith("?")||toks[t].endsWith("!")||toks[t].endsWith(";")||toks[t].endsWith(":")){
					sb1.append("\n");
				}
			}
			ind+=toks.length;
			// The whole line is copied before this test, so output can overshoot: at 39990 tokens
			// a 20-token line is kept in full, giving 40010.
			if (ind>=wlim) break;
		}
		br.close();
		
		PrintWriter pw = new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/uzb1.txt","UTF-8");
		pw.println(sb1.toString().trim());
		pw.close();
		
		PrintWriter pw2 = new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/uzb11line.txt","UTF-8");
		pw2.println(sb2.toString().trim());
		pw2.close();
		
	}
	
}
