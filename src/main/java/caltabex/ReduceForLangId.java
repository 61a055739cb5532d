/*
 * For each of six language folders, walks every subfolder and every file in it, strips tags from
 * each line and skips lines left empty. Tokens are counted by splitting on single spaces, and
 * characters by counting what remains once spaces are removed. Both totals run across all files of
 * a folder and are printed after the folder path, tab-separated.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ReduceForLangId {

	//counts tokens and characters per language
	public static void main(String[] args) throws Exception{
		
		String[] bases = new String[]{
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/basque/EU",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/ingush/INH",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/irish/GA",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/Kinyarwanda/RW",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/maori/MI",
				"/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/okinawan/OKI"		
		};
		
		
		int[] toks = new int[bases.length];
		int index=0;
		for (String act : bases){
			int tok=0;
			int chars=0;

			//per lang
			File[] folder = new File(act).listFiles();
			for (File f : folder){

				//per doc
				File[] docs = f.listFiles();
				for (File doc : docs){
					if (doc.isDirectory()) System.out.println("WARNING! DIRECTORY at document level.");
					String line = "";
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(doc),"UTF-8"));
					while ((line=br.readLine())!=null){
						line = line.replaceAll("<.+?>","").trim();
						if (line.length()==0) continue;
						String[] els = line.split(" ");
						// Example: the line "ab cd" adds 2 tokens and 4 characters.
						char[] cs = line.replaceAll(" ","").toCharArray();
						tok+=els.length;
						chars+=cs.length;
					}
					br.close();
				}
			}
			System.out.println(act+"\t"+tok+"\t"+chars);
			index++;
		}
		
	}
	
}
