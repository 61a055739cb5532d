/*
 * Measures how many of the most frequent words of one base language also occur in each of a fixed
 * set of competitor frequency lists. main looks up the base list by the hard-coded language name
 * and loads it with getFromFile. It then loads each competitor in turn and compares the first
 * entries of both lists pairwise, writing counts, percentages and average match length to
 * result.txt. getFromFile leaves the size of the list it just read in the static actFileLength, so
 * each limit must be clamped right after its matching load.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

public class DetectDistractors {
	/**
	 * Holds the size of the list most recently returned by getFromFile and is overwritten on every
	 * call.
	 */
	public static int actFileLength;
	 public static void main(String[] args) throws Exception {

		 String actLang="galician";
		 String verboseP="verbose";
		 PrintWriter pw=new PrintWriter("result.txt","UTF-8");
		 
		//Limit of entries taken from each frequency list; lowered to the list size when the list is shorter
		 int baselangLimit=10000;
		 int complangLimit=10000;
		
		 //List of base languages:
		 String[][] baselangs={
				 {"basque","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Basque_frequency_list_wikipedia.txt"},
				 {"maori","/home/user/Dokumente/URLCoFi/frequencyListIntersect/maori10000Wikipedia.txt"},
				 {"ingush","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Ingush_frequency_list_wikipedia.txt"},
				 {"kinyarwanda","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Kinyarwanda_frequency_list_wikipedia.txt"},
				 {"irish","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Irish_frequency_list_wikipedia.txt"},
				 {"galician","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/UDPaper/Experiment/frecuencias_formas/frecuenciasGalego1perLine.txt"},
		 };
		
		 //List of competitors:
		 String[][] files={
				 
				  {"arabic","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/ar.txt"},
				  {"mandarin","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/man.txt"},
				  {"czech","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/cs.txt"},
				  {"german","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/de.txt"},
				  {"greek","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/el.txt"},
				  {"english","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/en.txt"},
				  {"spanish","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/es.txt"},
				  {"french","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/fr.txt"},
				  {"hungarian","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/hu10000.txt"},
				  {"italian","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/it10000.txt"},
				  {"japanese","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/jp.txt"},
				  {"korean","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/ko10000.txt"},
				  {"dutch","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/nl10000.txt"},
				  {"polish","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/pl.txt"},
				  {"portuguese","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/pt.txt"},
				  {"russian","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/ru.txt"},
				  {"swedish","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/sv10000.txt"},
				  {"turkish","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/tr.txt"},
				  {"farsi", "/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/fa10000.txt"},
				  {"vietnamese","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/vi10000.txt"},
				  {"indonesian","/home/user/Dokumente/URLCoFi/frequencyListIntersect/Freqlists/id10000.txt"},


				  
		 };
		 // The whole table is scanned, so if a name appeared twice the later path would be used.
		 boolean found=false;
		 String actBaseFile="";
		 for(int i=0; i<baselangs.length;i++){
			 if(baselangs[i][0].equals(actLang)) {
				 actBaseFile=baselangs[i][1];
				 found=true;
			 }
		 }
		 // Without a base list there is nothing to compare, so the message goes into the result
		 // file and an exception ends the run.
		 if(!found){
			 pw.println("Sorry, no frequency list found for "+actLang+" ...aborting");
			 pw.close();
			 throw new Exception();
		 }
		 boolean verbose=false;
		 if(verboseP.equals("verbose")) verbose=true;
	
		 
		 ArrayList<String> baselist=getFromFile(actBaseFile);
		 pw.println("**********"+actBaseFile);

		 // This clamp must come right after the base list is read, while actFileLength still holds
		 // its size. For example, a 6000-entry list lowers 10000 to 6000, which keeps get(u) in
		 // range.
		 if(baselangLimit>actFileLength) baselangLimit=actFileLength;
		 for(int i=0; i<files.length;i++){
			 pw.print("******\nOverlap with "+files[i][0].toUpperCase()+"\n");
			 ArrayList<String> complist=getFromFile(files[i][1]);
			 // The limit is reset each round because the previous competitor may have lowered it.
			 // It is then clamped to this competitor's size, which actFileLength now holds.
			 complangLimit=10000;
			 if(complangLimit>actFileLength) complangLimit=actFileLength;

			 int matches=0;
			 int alllength=0;
			 // Every base entry is compared with every competitor entry, so work grows with the
			 // product of both limits. Since getFromFile drops duplicates, each base word matches
			 // at most once.
			 for(int u=0; u<baselangLimit;u++){
				 for(int l=0; l<complangLimit;l++){
					 if(baselist.get(u).equals(complist.get(l))){
						 matches++;
						 // The summed lengths of matched words feed the average computed below.
						 alllength=alllength+baselist.get(u).length();
						 if(verbose) pw.println(baselist.get(u)+"\t# present in both langs.");

					 }
				 }
			 }
			 // The percentage is relative to the number of base words compared. For example, 250
			 // matches out of 10000 gives 2.5.
			 double perc=(double)matches/(double)baselangLimit*100.0;
			 // With zero matches this divides 0.0 by 0.0, so NaN is printed.
			 double avLengthOfOverlap=(double)alllength/(double)matches;
			 pw.println(matches+" matches, which equals an overlap of "+perc+"%\nAv overlap length: "+avLengthOfOverlap);
			 System.out.print("\"#999999\",");
		 }
		 pw.close();

	 }
	 
	 /**
	  * Reads a UTF-8 file into trimmed, lower-cased lines in file order, keeping only the first
	  * occurrence of each. The contains check scans the list, so loading time grows quadratically
	  * with the line count. A blank line becomes one empty-string entry. As a side effect, the
	  * result size is stored in actFileLength.
	  */
	 public static ArrayList<String> getFromFile(String fileprimer) throws Exception {
		 ArrayList<String> resList=new ArrayList<>();
		 File inFile=new File(fileprimer);
		 String line="";
		 BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(inFile),"UTF-8"));
		 while((line=br.readLine())!=null){
				 if(!resList.contains(line.trim().toLowerCase())) resList.add(line.trim().toLowerCase());				 
		 }
		 br.close();
	actFileLength=resList.size();
		return(resList);
	 }
}
