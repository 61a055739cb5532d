/*
 * For each tab-separated row of the input list (name, wiki code, speaker count), counts the
 * title-dump lines that start with "0\t". It then prints, as a CSV row, the name, the ratio of
 * articles/1646 to speakers/3.45E7, and 1.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ForBubbles {
	
	public static void main(String[] args) throws Exception {
		
		File act=new File("/home/user/workspace/URLCoFi/InlgSpeak.txt");
		
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(act),"UTF-8"));
			while ((line = br.readLine()) != null) {
				String[] els=line.split("\t");
				String code=els[1];
				String dummy="/home/user/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/"+code+"wiki-20190201-all-titles";
				int arts=0;
				String linex = "";
				BufferedReader brx = new BufferedReader(new InputStreamReader(new FileInputStream(dummy),"UTF-8"));
				while ((linex = brx.readLine()) != null) {
					if (linex.startsWith("0\t")) arts++;
				}
				brx.close();
				// Dots are stripped before parsing, e.g. "1.234.567" becomes 1234567; a zero count
				// makes the ratio Infinity or NaN.
				int speakers=Integer.parseInt(els[2].replaceAll("\\.", ""));
				
				double speakerPerc=(double)speakers/3.45E7;
				double artsPerc=(double)arts/1646;
				
				double prod=artsPerc/speakerPerc;
				
				System.out.println(els[0]+","+prod+","+"1");
				
			}
		br.close();
		
	}
	
}
