/*
 * Counts token frequencies over every file in a fixed folder and writes the 10000 most frequent
 * tokens, one per line, into a list file in that same folder. Each line is stripped of tags, split
 * at punctuation by pseudotokenize, lower-cased and split on spaces. addToMap then raises the
 * total count for each token and, once per line, its document count. Tokens are ordered by
 * ValueComparatorx over the total counts before output.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import alvilia.ValueComparatorx;

//Builds a frequency list from all files in a folder; for document frequencies each line counts as one document
public class FolderToFrequList {
	 public static void main (String[] args) throws Exception {
		 String infile="/home/user/Dokumente/URLCoFi/frequencyListIntersect/UnsereSprachenWikis/rw";
		 
		 File[] folder=new File(infile).listFiles();
		 StringBuffer sb=new StringBuffer();
		
		 
		 
		 Map<String,Integer> wfreqs=new HashMap<>();
		 Map<String,Integer> docfreqs=new HashMap<>();

		 
		 for (File actF:folder){
			 System.out.println(actF.getName());
			 //the list of an earlier run is no corpus file
			 if (actF.getName().equals("Kinyarwanda_frequency_list_wikipedia.txt")) continue;
			 String line="";
				BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(actF),"UTF-8"));
				while((line=br.readLine())!=null){
					//remove XML
					line=line.replaceAll("<.+?>","");
					//pseudotokenize
					line=pseudotokenize(line).toLowerCase(); 
				
					// pseudotokenize has already collapsed runs of spaces, and any remaining empty
					// tokens are skipped below.
					String[] tokens=line.split(" ");
					// Tracks the tokens already counted in this line, so a token's document
					// frequency rises at most once per line.
					ArrayList<String> forDF=new ArrayList<>();
					for(String act:tokens){
						if(act.trim().length()==0) continue;
						addToMap(wfreqs, act);
						if(!forDF.contains(act)){ 
							addToMap(docfreqs, act);
							forDF.add(act);
						}
						
					}
							
				
				}
						
				br.close();
			 	 												
									
		
		 }
	
		//Sort wfreqs
		 ValueComparatorx bvc=new ValueComparatorx(wfreqs);
		 
		 //Copy into a map sorted by the comparator
		 TreeMap<String,Integer> sorted_map = new TreeMap<String,Integer>(bvc);
		 sorted_map.putAll(wfreqs);
		 
		 
		 
	
		 PrintWriter pw=new PrintWriter("/home/user/Dokumente/URLCoFi/frequencyListIntersect/UnsereSprachenWikis/rw/Kinyarwanda_frequency_list_wikipedia.txt","UTF-8");
		 Iterator iter=sorted_map.keySet().iterator();
		 int interruptor=0;
		 while(iter.hasNext()){
			 String actKey=(String)iter.next();
			 int wf=wfreqs.get(actKey);
			 int df=docfreqs.get(actKey);
			 // Output stops after 10000 keys, and a smaller map is written in full.
			 if (interruptor==10000) break;
			 pw.println(actKey);
			 interruptor++;
		 }
		 pw.close();
		 
	 }
	 /**
	  * Increments the count for key, starting at 1 the first time it is seen. For example, three
	  * calls with "te" leave 3.
	  */
	 public static void addToMap(Map<String,Integer> map, String key) throws Exception{
		 if (map.containsKey(key)) {
			 int val=map.get(key);
			 val=val+1;
			 map.put(key, val);
		 }
		 else map.put(key, 1);
	 }
	 /**
	  * Puts spaces around punctuation, brackets, quotes, slashes and currency signs so they become
	  * separate tokens, then trims the ends and collapses runs of spaces. For example, "kuri
	  * (Kigali)." becomes "kuri ( Kigali ) .".
	  */
	 public static String pseudotokenize(String in) throws Exception{
		 String res=in.replaceAll("\\.", " . ").replaceAll("\\?", " ? ").replaceAll("!", " ! ").replaceAll(";", " ; ").replaceAll(",", " , ").replaceAll("\\(", " ( ").replaceAll("\\)", " ) ").
		 replaceAll("\\[", " [ ").replaceAll("\\]", " ] ").replaceAll("\\{", " { ").replaceAll("\\}", " } ").replaceAll("„", " „ ").replaceAll("“", " “ ").
		 replaceAll("\"", " \" ").replaceAll("»", " » ").replaceAll("«", " « ").replaceAll("「", " 「 ").replaceAll("」", " 」 ").
		 replaceAll("『", " 『 ").replaceAll("』", " 』 ").replaceAll("“", " “ ").replaceAll("”", "  ").replaceAll("<", " < ").
		 replaceAll(">", " > ").replaceAll("\\\\", " \\ ").replaceAll("/", " / ").replaceAll("\\$", " \\$ ").replaceAll("€", " € ").
		 replaceAll("¥", " ¥ ").replaceAll("^ +", "").replaceAll(" +$", "").replaceAll("  +", " ").replaceAll("  +", " ").replaceAll("  +", " ");
		 return res;	 
	 }

}
