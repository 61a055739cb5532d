/*
 * A command-line variant of the overlap count. args[0] names the base language and the output file
 * result<name>.txt, and args[1] is the path of the base list. Competitor lists are opened by bare
 * file name relative to the working directory. Base lines keep only the text before the first tab,
 * so lists that carry counts can be used, while competitor lines are taken whole. Each loader
 * stores its list size in its own static field, and these sizes bound the loops so every entry of
 * both lists is compared.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

//prerequisites: naming conventions of files

public class DetectDistractorsGeneric {
	 public static int actFileLength;
	 /**
	  * Set by getFromFile for the base list and by getFromFileUr for the competitors.
	  * compLangLength changes with each competitor loaded.
	  */
	 public static int baseLangLength;
	 public static int compLangLength;

	 public static void main(String[] args) throws Exception {

		 String actLang=args[0];
		 //base language file name is the second argument
		 String actBaseFile=args[1];

		 String verboseP="verbose";
		 PrintWriter pw=new PrintWriter("result"+actLang+".txt","UTF-8");
		 //List of competitors:
		 String[][] files={
				 
				  {"arabic","ar.txt"},
				  {"mandarin","man.txt"},
				  {"taiwan","taiwan.txt"},
				  {"czech","cs.txt"},
				  {"german","de.txt"},
				  {"greek","el.txt"},
				  {"english","en.txt"},
				  {"spanish","es.txt"},
				  {"french","fr.txt"},
				  {"hungarian","hu8603.txt"},
				  {"italian","it1000.txt"},
				  {"japanese","jp.txt"},
				  {"korean","ko5892.txt"},
				  {"dutch","nl.txt"},
				  {"polish","pl.txt"},
				  {"portuguese","pt.txt"},
				  {"russian","ru.txt"},
				  {"swedish","sv.txt"},
				  {"turkish","tr.txt"},
		 };
		 boolean found=false;
		 boolean verbose=false;
		 if(verboseP.equals("verbose")) verbose=true;

		 ArrayList<String> baselist=getFromFile(actBaseFile);
		 pw.println("**********"+actBaseFile);

		 for(int i=0; i<files.length;i++){
			 pw.print("******\nOverlap with "+files[i][0].toUpperCase()+"\n");
			 ArrayList<String> complist=getFromFileUr(files[i][1]);

			 int matches=0;
			 int alllength=0;
			 for(int u=0; u<baseLangLength;u++){
				 for(int l=0; l<compLangLength;l++){
					 // With no limit, every pair of base and competitor words is compared, and
					 // each base word matches at most once because both lists hold no duplicates.
					 if(baselist.get(u).trim().equals(complist.get(l).trim())){
						 matches++;
						 alllength=alllength+baselist.get(u).length();
						 if(verbose) pw.println(baselist.get(u).trim()+"\t# present in both langs.");

					 }
				 }
			 }
			 // The percentage uses the full base list size. For example, 40 matches in a 2000-word
			 // list gives 2.0, and the output carries no percent sign.
			 double perc=(double)matches/(double)baselist.size()*100.0;
			 double avLengthOfOverlap=(double)alllength/(double)matches;
			 pw.println(matches+" matches, which equals an overlap of "+perc+"\nAv overlap length (in number of characters): "+avLengthOfOverlap);
		 }
		 pw.close();

	 }
	 public static ArrayList<String> getFromFile(String fileprimer) throws Exception {
		 ArrayList<String> resList=new ArrayList<>();
		 File inFile=new File(fileprimer);
		 String line="";
		 BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(inFile),"UTF-8"));
		 while((line=br.readLine())!=null){
			 // Only the first tab-separated field is kept, so "Casa\t512" becomes "casa".
			 // Duplicates that appear after lower-casing are dropped.
			 if(!resList.contains(line.trim().toLowerCase().split("\t")[0])) resList.add(line.trim().toLowerCase().split("\t")[0]);				 
		 }
		 br.close();
		 baseLangLength=resList.size();
		 return(resList);
	 }
	 /**
	  * Works like getFromFile but keeps whole lines, for competitor lists with one word per line.
	  */
	 public static ArrayList<String> getFromFileUr(String fileprimer) throws Exception {
		 ArrayList<String> resList=new ArrayList<>();
		 File inFile=new File(fileprimer);
		 String line="";
		 BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(inFile),"UTF-8"));
		 while((line=br.readLine())!=null){
			 if(!resList.contains(line.trim().toLowerCase())) resList.add(line.trim().toLowerCase());				 
		 }
		 br.close();
		 compLangLength=resList.size();
		 return(resList);
	 }
}
