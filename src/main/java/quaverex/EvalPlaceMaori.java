/*
 * Reads six per-language place-term lists, builds their union, and prints to the console and a
 * UTF-8 report file the terms each pair of lists shares. It then scans every corpus in corp token
 * by token, logs each token that equals a listed term, counts hits as matches or mismatches by
 * comparing the list's language code with the corpus's code, and tallies hits per place and corpus
 * language in plconf. For every mismatched place it prints the mismatch count, the mismatch share
 * of all its hits, per-language hit counts and the languages whose lists contain it. A final pass
 * counts place terms in an English text.
 */
package quaverex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EvalPlaceMaori {
	/**
	 * Union of all term lists in first-seen order, with no duplicates; its positions are the row
	 * indices of plconf, found through getInd, so it must be filled before plconf is sized.
	 */
	public static ArrayList<String> allplaces=new ArrayList<String>();
	

	/**
	 * Everything runs in one pass; any file that cannot be opened throws out of main before the
	 * report writer is closed.
	 */
	public static void main(String[] args) throws Exception{

		/*
		 *  code the languages!
		 * maori: mr
		 * bahasa: bh
		 * samoan: sm
		 * tahitian: th
		 * hawaiian: hw
		 * tongan: tg
		 */
		     String[][] folder = {{"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-bh/langAterms.txt"},
		    		 			  {"bh","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-bh/langBterms.txt"},
		    		 			  {"sm","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-sm/langBterms.txt"},
		    		 			  {"th","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-th/langBterms.txt"},
		    		 			  {"hw","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-hw/langBterms.txt"},
		    		 			  {"tg","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-tg/langBterms.txt"}};
		      
		     PrintWriter pw = new PrintWriter("/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/placeEval.txt", "UTF-8");
		     
		     ArrayList<ArrayList<String>> places = new ArrayList<ArrayList<String>>();
		     
		     // Each list is added to places in folder order, so places.get(i) always belongs to
		     // folder[i]; the later loops and getTrueLang index both arrays with the same number.
		     ArrayList<String> mr = getList(folder[0][1]);
		     places.add(mr);
		     // The contains check keeps allplaces free of duplicates even when a term occurs in
		     // several lists or twice in one list; each check is a linear scan.
		     for(String loc:mr){
		    	 if(!allplaces.contains(loc))
		    		 allplaces.add(loc);
		     }
		     ArrayList<String> bh = getList(folder[1][1]);
		     places.add(bh);
		     for(String loc:bh){
		    	 if(!allplaces.contains(loc))
		    		 allplaces.add(loc);
		     }
		     ArrayList<String> sm = getList(folder[2][1]);
		     places.add(sm);
		     for(String loc:sm){
		    	 if(!allplaces.contains(loc))
		    		 allplaces.add(loc);
		     }
		     ArrayList<String> th = getList(folder[3][1]);
		     places.add(th);
		     for(String loc:th){
		    	 if(!allplaces.contains(loc))
		    		 allplaces.add(loc);
		     }
		     ArrayList<String> hw = getList(folder[4][1]);
		     places.add(hw);
		     for(String loc:hw){
		    	 if(!allplaces.contains(loc))
		    		 allplaces.add(loc);
		     }
		     ArrayList<String> tg = getList(folder[5][1]);
		     places.add(tg);
		     for(String loc:tg){
		    	 if(!allplaces.contains(loc))
		    		 allplaces.add(loc);
		     }
		     
		     // hit counts per place and corpus language
		      int[][] plconf=new int[allplaces.size()][folder.length];
		     int[][] matl=new int[folder.length][folder.length];
		     for(int a=0;a<matl.length;a++){
		    	 for(int b=0;b<matl.length;b++){
		    		 if(a==b){
		    			 matl[a][b]=1;
		    		 } else if(a < b){
		    			 // Only pairs with a < b are visited, so each unordered pair of languages
		    			 // is reported once, e.g. mr & bh but never bh & mr.
		    			 System.out.println("*******" + folder[a][0]+" & "+folder[b][0]);
		    			 pw.println("*******" + folder[a][0]+" & "+folder[b][0]);
		    			 ArrayList<String> al = places.get(a);
		    			 ArrayList<String> bl = places.get(b);
		    			 // Every equal pair is printed, so a term listed twice in one file is
		    			 // printed once for each matching combination.
		    			 for(String p:al){
		    				 for(String p2:bl){
		    					 if(p.equals(p2)){
		    						 pw.println(p);
		    						 System.out.println(p);
		    					 }
		    				 }
		    			 }
		    		 }
		    	 }
		     }
		     
		     System.out.println("--------------");
		     pw.println("--------------");
		     
		     int[][] mat = new int[corp.length][folder.length];
		     //misconf//matches -> correct places
		     Map<String,Integer> mismatches = new HashMap<String,Integer>();
		     // Both maps count token occurrences per place term: matches when the hit came from
		     // the corpus's own language list, mismatches otherwise.
		     Map<String,Integer> matches = new HashMap<String,Integer>();
		     
		     // Corpora are processed in corp order and each reader is closed after its file is
		     // read; the report shows a header per corpus.
		     for(int a=0;a<corp.length; a++){
		    	 System.out.println("########" + corp[a][0]+"########");
		    	 pw.println("########" + corp[a][0]+"########");
		    	 String line = "";
				 BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(corp[a][1]), "UTF-8"));
				 while((line = br.readLine()) != null){
					 if(line.trim().length() == 0) continue;
					 // Splitting on a single space turns runs of spaces into empty tokens; they
					 // never match, because getList keeps only trimmed, non-empty terms.
					 String[] els = line.trim().split(" ");
					 for(String el:els){
						 // Every list is checked for every token, so a token found in two lists is
						 // counted twice, once per list, and may land in both maps.
						 for(int l=0; l<folder.length; l++){
							 ArrayList<String> list = places.get(l);
							 for(String act:list){
								 if(act.equals(el)){
									 System.out.println(folder[l][0] + " hits: " + el);
									 pw.println(folder[l][0] + " hits: " + el);
									 // A corpus coded en has no list of its own, so all of its
									 // hits go to mismatches.
									 if(!folder[l][0].equals(corp[a][0]))
										 addToMap(mismatches,el);
									 else addToMap(matches,el);
									 
									 // The token equals a list entry, and every list entry was
									 // added to allplaces, so the lookup here always finds a row.
									 int cind = getInd(el);
									 int sec = getIndSec(a);
									 // getIndSec gives -1 for a corpus code outside the six list
									 // codes, such as en, so those hits are logged and counted in
									 // the maps but not in plconf.
									 if(sec >= 0)
										 plconf[cind][sec]++;
								 }
							 }
						 }
					 }
				 }
				 br.close();
		     }
		     System.out.println("************\n##############\n************");
		     pw.println("************\n##############\n************");
		     //check the confused places:
		     Iterator iter = mismatches.keySet().iterator();
		     while (iter.hasNext()) {
		    	 String actKey = (String) iter.next();
		    	 int actVal = mismatches.get(actKey);
		    	 int matchVal=0;
		    	 try{
		    		 // A place with no matching hits is absent from matches; unboxing the null
		    		 // result throws, the catch swallows it, and matchVal stays 0.
		    		 matchVal = matches.get(actKey);
		    	 } catch (Exception e){
		    	
		    	 }
		    	 
		    	 // The ratio is the mismatch share of all hits, e.g. 3 mismatches and 1 match give
		    	 // 3 / (3 + 1) = 0.75; with no matches it stays 1.0.
		    	 double ratio = 1.0;
		    	 if(matchVal > 0){
		    		 ratio = (double) actVal/(actVal+(double)matchVal);
		    	 }
		    	 System.out.print(actKey + "\t" + actVal+"\t" +ratio + "\t");
		    	  pw.print(actKey + "\t" + actVal+"\t" +ratio + "\t");
		    	 
		    	 int cind = getInd(actKey);
		    	 // Prints one count per list language in folder order, e.g. mr(4)bh(0)...,
		    	 // counting only hits from corpora whose code maps to that column.
		    	 for (int a=0;a<places.size();a++){
		    		 System.out.print(folder[a][0]+"("+plconf[cind][a]+")");
		    		 pw.print(folder[a][0]+"("+plconf[cind][a]+")");
		    	 }
		    	 // Appends, in upper case, the codes of the languages whose lists contain the
		    	 // place, e.g. "MR SM ".
		    	 String tl = getTrueLang(places,actKey);
		    	 System.out.print("\t" + tl.toUpperCase()+"\n");
		    	 pw.print("\t" + tl.toUpperCase()+"\n");
		     }

			
		     // This English text is read apart from corp and checked against the union of all
		     // lists rather than any single list.
		     String[] en = {"en","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/english/brownNotags.txt"};
		     int enov=0;
		     ArrayList<String> enpl = new ArrayList<String>();
		     String line = "";
			 BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(en[1]), "UTF-8"));
			 while((line = br.readLine()) != null){
				 if(line.trim().length() == 0) continue;
				 String[] els = line.trim().split(" ");
				 for(String el:els){
					 for(String act:allplaces){
						 
						 if(act.equals(el)){
							 if(!enpl.contains(el))
								 enpl.add(el);
							 // Counts every occurrence; allplaces has no duplicates, so each
							 // matching token adds exactly one, while enpl records each distinct
							 // place once, in order of first appearance.
							 enov++;
							 
						 }
					 }
				 }
			 }
			 br.close();
			 System.out.println(enov + " place in en corp");
			 pw.println(enov + " place in en corp");
			 for(String lo: enpl){
				   pw.println(lo);
				 System.out.println(lo);
			 }
		     pw.close();
	}
	/**
	 * Returns the space-separated codes of all lists containing place, or an empty string if none
	 * does. The labels come from corp, whose first six codes are in the same order as folder's, so
	 * corp[a][0] names list a.
	 */
	public static String getTrueLang(ArrayList<ArrayList<String>> places, String place) throws Exception{
		
		String res = "";
		for(int a=0; a<places.size();a++){
    		 ArrayList<String> ap = places.get(a);
    		 for(String p:ap){
    			 if(p.equals(place)){
    				 res+= corp[a][0]+" "; 
    			 }
    		 }
    	 }
		
		return res;
	}

	/**
	 * Maps the code of corpus i to its plconf column in the folder order mr, bh, sm, th, hw, tg;
	 * several corpora share a code and so share a column. Any other code prints a warning and
	 * returns -1.
	 */
	public static int getIndSec(int i) throws Exception{
		String matcher = corp[i][0];
			if(matcher.equals("mr")) return 0;
			if(matcher.equals("bh")) return 1;
			if(matcher.equals("sm")) return 2;
			if(matcher.equals("th")) return 3;
			if(matcher.equals("hw")) return 4;
			if(matcher.equals("tg")){
				return 5;
			}
		System.out.println("!!!!!!!!!!1Warning not found index of "+corp[i][0]);
		return -1;
	}

	/**
	 * Linear search for p's position in allplaces. If p is absent it prints a warning and returns
	 * 0, the first place's row.
	 */
	public static int getInd(String p) throws Exception{
		for(int a=0;a<allplaces.size();a++){
			if(allplaces.get(a).equals(p))
				return a;
		}
		System.out.println("!!!!!!!!!!!!!WARNING not found in places: "+p);
		return 0;
	}

	/**
	 * Reads a UTF-8 file into a list of trimmed, non-empty lines, keeping file order and any
	 * duplicate lines.
	 */
	public static ArrayList<String> getList(String fileprimer) throws Exception{
   	  ArrayList<String> resList = new ArrayList<String>();
   	  
   	  File inFile = new File(fileprimer);
   	  String line = "";
   	 
		  BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
		  while((line = br.readLine()) != null){
			  if(line.trim().length() > 0)
				  resList.add(line.trim());
		  }
		  br.close();
				  
   	  return resList;
   }
   
    /**
     * Counts occurrences of str: a first occurrence stores 1 and each later one adds 1, e.g. three
     * calls with the same string leave 3.
     */
    public static void addToMap(Map<String,Integer> map, String str) throws Exception{
   	 if(map.containsKey(str)){
   		 int val = map.get(str);
   		 val++;
   		 map.put(str,val);
   	 } else {
   		 map.put(str,1);
   	 }
    }
    /**
     * Pairs of language code and corpus file, read in this order by main. The first six entries
     * must keep the folder order, because getTrueLang labels list a with corp[a][0]; later entries
     * may repeat codes, and the single en entry has no plconf column.
     */
    public static String[][] corp = {{"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/maori/mriwiki.txt"},
  		 					  {"bh","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/bahasa/bahasawikipediastart.txt"},
  		 					  {"sm","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/samoan/smwiki.txt"},
  		 					  {"th","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tahitian/tywiki.txt"},
  		 					  {"hw","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/hawaiian/hawwiki.txt"},
  		 					  {"tg","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tongan/tnwiki.txt"},
  		 					  {"tg","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_0tg.txt"},
  		 					  {"hw","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_1hw.txt"},
  		 					  {"sm","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_2sm.txt"},
  		 					  {"th","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_3th.txt"},
  		 					  {"bh","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/bahasa.txt"},
  		 					  {"en","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/english.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_00.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_01.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_02.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_03.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_04.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_05.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_06.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_07.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_08.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_09.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_10.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_11.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_12.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_13.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_14.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_15.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_16.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_17.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_18.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_19.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_20.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_22.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_24.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_25.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_26.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_27.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_29.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_30.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_31.txt"},
  		 					  {"mr","/home/researcher/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_32.txt"}};

}
