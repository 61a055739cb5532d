/*
 * Builds one labelled training corpus from the seven text files in fileps. For each file, the
 * non-empty lines are trimmed and joined with spaces, then split into sentences by the inherited
 * sentTokenize. Every sentence is written on its own line to corpus.txt, followed by a __label__
 * tag taken from the file name.
 */
package lrec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class TransformForFastText extends DetectOtherLang{
	 public static void main(String[] args) throws Exception {
		 PrintWriter pw=new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/corpus.txt","UTF-8");
		 StringBuffer sb=new StringBuffer();
		 String label="";
		 for(String infp:fileps){
			 File inf=new File(infp);
			 // The first substring found in the file name picks the label. For example,
			 // brownNotags.txt contains "brown" and gets en, and tywiki.txt contains "tyw" and
			 // gets th.
			 if(inf.getName().contains("brown")) label="en";
			 else if(inf.getName().contains("bahasa")) label="bh";
			 else if(inf.getName().contains("haww")) label="hw";
			 else if(inf.getName().contains("mriw")) label="mr";
			 else if(inf.getName().contains("smw")) label="sm";
			 else if(inf.getName().contains("tyw")) label="th";
			 else if(inf.getName().contains("tnw")) label="tn";
			 System.out.println(inf.getName()+"\t"+label);
			 
			 String line="";
			 BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(inf),"UTF-8"));
			 while((line=br.readLine())!=null){
				 // Joining lines into one space-separated run lets sentence splitting work across
				 // line breaks, and blank lines add nothing.
				 if(line.trim().length()>0) sb.append(line.trim()+" ");
			 }
			 br.close();
				// Each newline-separated piece of the sentTokenize result becomes one output line
				// carrying the current label.
				String[] sents=sentTokenize(sb.toString()).split("\n");
				for (String sent:sents){
					pw.println(sent.trim()+" __label__"+label);
				}
				// Resetting the buffer keeps each file's text and label separate, so no sentence
				// mixes two files.
				sb=new StringBuffer();
			 
		 }			 
		 
		 pw.close();
	 }
	 /**
	  * Input files are read in this order, and each name must contain one of the label substrings
	  * tested in main.
	  */
	 public static String[] fileps={
				"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/bahasa/bahasawikipediastart.txt",
				 "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/english/brownNotags.txt",
				 "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/hawaiian/hawwiki.txt",
				 "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/maori/mriwiki.txt",
				 "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/samoan/smwiki.txt",
				 "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tahitian/tywiki.txt",
				 "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tongan/tnwiki.txt"};

}
