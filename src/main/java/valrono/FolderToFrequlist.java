/*
 * Turns every .txt file in the folder given as args[0] into a relative-frequency list. Lines are
 * trimmed and split at punctuation, all text is joined and split on spaces, and addToMap builds
 * raw counts. Each count is then divided by the total token count. Entries are ordered with
 * ValueComparatory and written as token, tab and relative frequency to FrequencyList.txt in the
 * working directory. Any exception in this pipeline is caught, and its message and usage hints are
 * printed instead.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

//take a folder, read all files inside. Return a frequency list.
public class FolderToFrequlist {

	 public static void main (String[] args) throws Exception {
		 // args[0]: path to the folder; the list is written to FrequencyList.txt
		try{
		 String fp=args[0];
		 // listFiles returns null when the path is not a readable directory, and the loop then
		 // throws a NullPointerException that the catch below reports.
		 File[] folder=new File(fp).listFiles();
		 
	
		 Map<String,Integer> fmap=new HashMap<>();
		 StringBuffer s=new StringBuffer();
		 // Files arrive in listFiles order, but the final counts do not depend on that order.
		 for (File inf:folder){
				//skip what is not a txt file
				if(!inf.getName().endsWith(".txt")) {
					System.out.println("MESSAGE: Skipping file "+inf.getName()+" as it seems not to be a plaintext txt-file.");
					continue;
				}
				BufferedReader bread=new BufferedReader(new InputStreamReader(new FileInputStream(inf),"UTF-8"));
				String line="";
				boolean wp=false;
				while((line=bread.readLine())!=null){
					line=line.trim();
					if(line.length()==0) continue;
					//warn user if file has probably XML code
					if(line.replaceAll("<.+?>","").length()<line.length()&&wp==false) {
						System.out.println("MESSAGE: Have you provided files with XML code inside?\n Example: "+line+" in "+inf.getName());
						wp=true;
					}
					//pseudotokenization
					//tokenize punctuation
					line=line.replaceAll("\\.", " . ");
					line=line.replaceAll("\\?", " ? ");
					line=line.replaceAll("!", " ! ");
					line=line.replaceAll(",", " , ");
					line=line.replaceAll(";", " ; ");
					line=line.replaceAll(":", " : ");
					line=line.replaceAll("«", " « ");
					line=line.replaceAll("»", " » ");
					line=line.replaceAll("\\(", " ( ");
					line=line.replaceAll("\\)", " ) ");
					line=line.replaceAll("\\[", " [ ");
					line=line.replaceAll("\\]", " ] ");
					line=line.replaceAll("\\{", " { ");
					line=line.replaceAll("\\}", " } ");
					line=line.replaceAll("\"", " \" ");
					line=line.replaceAll("„", " „ ");
					// Collapses the spaces added above; for example, "Hola, mundo." becomes "Hola
					// , mundo .". Case is kept, so "Hola" and "hola" are counted separately.
					line=line.replaceAll("  +", " ").trim();
				
									
					// The trailing space separates the text of consecutive lines and files. The
					// final trailing space yields no empty element because split drops trailing
					// empty strings.
					s.append(line+" ");
				}
				bread.close();				
		 }
		 String[] els=s.toString().split(" ");
		 // This is the denominator for relative frequencies. For example, a token seen 30 times
		 // among 1200 gets 0.025.
		 int wordcount=els.length;
		 for(String el:els) {
			 addToMap(fmap, el);
		 }	
		 Map<String,Double> rmap=new HashMap<>();
		 Iterator iter=fmap.keySet().iterator();
		 while(iter.hasNext()){
			String actKey=(String)iter.next();
			int actVal=fmap.get(actKey);
			double v=(double)actVal/(double)wordcount;
			rmap.put(actKey, v);
		 }
		//Sort by relative frequency
		 ValueComparatory bvc=new ValueComparatory(rmap);
		 
		 //Copy into a map sorted by the comparator
		 TreeMap<String,Double> sorted_map = new TreeMap<String,Double>(bvc);
		 sorted_map.putAll(rmap);
		 
		 
		 
		 PrintWriter pw=new PrintWriter("FrequencyList.txt","UTF-8");
		 Iterator iter2=sorted_map.keySet().iterator();
		 while(iter2.hasNext()){
			 String actKey=(String)iter2.next();
			 double actVal=rmap.get(actKey);
			 pw.println(actKey+"\t"+actVal);
		 }
		 pw.close();
		}
		 catch(Exception e) {
			 System.out.println(e.getMessage());
			 System.out.println("\n\nOOPS! Something went wrong here. \n- Please make sure you supply a proper 'Folder'-Path.\n- or Maybe there are too many texts for your RAM Memory, try with fewer.");
		 }
		 // This sits outside the try, so it is printed whether or not the run succeeded.
		 System.out.println("We use the datatype double internally, so if you have more than 999 999 999 999 999 Token, the relative Frequencies may be inaacurate.");
	 }
	 
	// utility function for maps
	 public static void addToMap(Map<String,Integer> map, String key) throws Exception{
		 // A count starts at 1 on a key's first occurrence and rises by one with each later call.
		 if (map.containsKey(key)) {
			 int val=map.get(key);
			 val=val+1;
			 map.put(key, val);
		 }
		 else map.put(key, 1);
	 }
}
