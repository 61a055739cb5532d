/*
 * Reads a UTF-8 results log line by line, keeping the latest language label and file name as
 * running state, and records one vote per verdict line into a map from file name to its list of
 * votes. It then prints each file with its votes, so verdict lines count toward whichever header
 * lines preceded them.
 */
package quaverex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CollResVote {

	public static void main(String[] args) throws Exception {
		// read results
		File infile = new File("/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/Results/predictQuaverexTERMS.txt");
		String line = "";
		
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile), "UTF-8"));
		Map<String,ArrayList<String>> res = new HashMap<String,ArrayList<String>>();
		
		String actL = "";
		String actV = "";
		String actF = "";
		
		while((line = br.readLine()) != null){
			//get current language
			if(line.startsWith("mr")){
				// Keeps the text after the first hyphen, trimmed: "mr - xx" yields "xx"; a line
				// without a hyphen throws.
				actL = line.split("-")[1].trim();
				
			//get current file
			}else if(line.startsWith("[researcher")){
				// Takes the last path segment up to its first dot: ".../a/doc1.txt" yields "doc1".
				actF = line.split("/")[(line.split("/").length-1)].split("\\.")[0];
				
			//vote for current language	
			}else if(line.startsWith("The system")){
				// A verdict ending "Lang A." votes "mr"; any other verdict votes for the language
				// from the latest "mr" line.
				if(line.trim().endsWith("Lang A.")){
					actV = "mr";
				}else{
					actV = actL;
				}
				addToMap(res,actF,actV);
			}
		}
		br.close();
		
		//print the whole thing
		Iterator iter = res.keySet().iterator();
		while(iter.hasNext()){
			
			String actKey = (String) iter.next();
			//print
			System.out.print(actKey + ": ");
			ArrayList<String> vl = res.get(actKey);
			for(String act:vl){
				System.out.print(act + " ");
			}
			System.out.print("\n");
		
		}

		
	}
	
	public static void addToMap(Map<String,ArrayList<String>> map, String file, String vote)throws Exception{
		// Votes accumulate in reading order and repeated values are kept.
		if(map.containsKey(file)){ //only add to arraylist of existing element i.e. the file
			ArrayList<String> vals = map.get(file);
			vals.add(vote);
			map.put(file, vals);
		}else{ //add new map entry
			ArrayList<String> a = new ArrayList<String>();
			a.add(vote);
			map.put(file, a);
		}
	}

}
