/*
 * For each code in langs, collects main-namespace titles from that language's title dump and looks
 * each one up in a per-language translations file. Titles whose value is "{}" or "EXCEPTION" are
 * written to NullsPerLang.txt as language, title and page link. Other values found are unpacked
 * into entries, and addToMap counts each entry's language prefix in lw, a map rebuilt for each
 * language. A title that appears twice is handled once, through already.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExtractNulls {
	
	public static String[] langs={"ady","chy","ff","iu","pih","sg","xh","tn","ak","cr","fj","ks",
              "pnt","sm","ts","bm","din","got","ltg","rmy","ss","tum","chr","dz","ik","ny",
              "rn","st","tw","ch","ee","inh","om","sat","ti","ve"};
	
	public static void main(String[] args) throws Exception {
		
		PrintWriter pw=new PrintWriter("NullsPerLang.txt","UTF-8");
		
		// Sorts the shared array in place, so the output follows alphabetical code order.
		Arrays.sort(langs);
		
		for (String lang:langs){
			String dummy="/home/user/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/"+lang+"wiki-20190201-all-titles";
			ArrayList<String> als=new ArrayList<String>();
			File inFile=new File(dummy);
			String linex = "";
			BufferedReader brx = new BufferedReader(new InputStreamReader(new FileInputStream(inFile),"UTF-8"));
			while ((linex = brx.readLine()) != null) {
				if (linex.startsWith("page_namespace")) continue;
				// Rows with fewer than two tab fields are skipped; in every other row the first
				// field must parse as an integer, or parseInt throws.
				if (!(linex.split("\t").length>=2)) continue;
				if (Integer.parseInt(linex.split("\t")[0])==0){
					String actTitle=linex.split("\t")[1];
					als.add(actTitle);
				}
			}
			brx.close();
			
			//read transfile
			Map<String, String> tmap=getMapFromFile("finished/"+lang+"translations.txt");
			
			ArrayList<String> already=new ArrayList<String>();
			
			Map<String, Integer> lw=new HashMap<String,Integer>();
			
			//for each title check if in transfile and iterate
			for (String el:als){
				if (already.contains(el)) continue;
				
				// Titles missing from the map are not written, only marked as seen.
				if (tmap.keySet().contains(el)){
					String ts=tmap.get(el);
					//check if "{}" --> nule
					if (ts.equals("{}") || ts.equals("EXCEPTION")){
						//write
						pw.println(lang+"\t"+el+"\t"+"https://"+lang+".wikipedia.org/wiki/"+el);
						already.add(el);
						continue;
					}
					// Drops the first and last character and splits on the literal "#+#", with the
					// + escaped for the regex.
					String[] tr=ts.substring(1, ts.length()-1).split("#\\+#");
					//for each lang
					for (String actT:tr){
						boolean excFlag=false;
						boolean dupFlag=false;
						//split by - (codes containing - are matched first)
						String actLang="";
						// E.g. "zh-yue-X" yields "zh-yue", while "de-X" falls through to the split
						// and yields "de".
						if (actT.startsWith("zh-min-nan")){
							actLang="zh-min-nan";
						}else if (actT.startsWith("zh-yue")){
							actLang="zh-yue";
						}else if (actT.startsWith("be-tarask")){
							actLang="be-tarask";
						}else if (actT.startsWith("bat-smg")){
							actLang="bat-smg";
						}else if (actT.startsWith("map-bms")){
							actLang="map-bms";
						}else if (actT.startsWith("roa-tara")){
							actLang="roa-tara";
						}else if (actT.startsWith("zh-classical")){
							actLang="zh-classical";
						}else if (actT.startsWith("nds-nl")){
							actLang="nds-nl";
						}else if (actT.startsWith("fiu-vro")){
							actLang="fiu-vro";
						}else if (actT.startsWith("cbk-zam")){
							actLang="cbk-zam";
						}else if (actT.startsWith("roa-rup")){
							actLang="roa-rup";
						}else if (actT.startsWith("be-x-old")){
							actLang="be-x-old";
						}else{
							actLang=actT.split("-")[0];
						}
						addToMap(lw, actLang);
					}
				}
				already.add(el);
			}
		}
		
		pw.close();
		
	}
	
	/**
	 * Maps the first tab field of each line to the second; a later duplicate key overwrites the
	 * earlier one, and a line without a tab throws.
	 */
	public static Map<String, String> getMapFromFile(String fileprimer) throws Exception {
    	Map<String,String> resMap=new HashMap<String, String>();
    	File inFile=new File(fileprimer);
		String line="";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile),"UTF-8"));
			while ((line = br.readLine()) != null) {
				String key=line.split("\t")[0];
				String val=line.split("\t")[1];
				resMap.put(key, val);
			}
		br.close();
    	return resMap;
    }
	
	/**
	 * Counts start at 1, so three calls with "fr" leave fr mapped to 3.
	 */
	public static void addToMap(Map<String,Integer> map, String key) throws Exception {
		int val=0;
		if (map.containsKey(key)){
			val=map.get(key);
			val++;
			map.put(key, val);
		}else{
			map.put(key, 1);
		}
	}
	
}
