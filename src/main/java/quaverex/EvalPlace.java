/*
 * Reads five term lists, each tagged with a language code, prints the terms each pair of lists
 * shares, and then scans every corpus in corp word by word. A hit from a list whose code differs
 * from the corpus code counts as a mismatch, and a hit from the list with the same code counts as
 * a match. For each mismatched term it prints the count and the share of that term's hits that
 * were mismatches. Last, it counts how often any listed term occurs in one further text file. The
 * code in places, allplaces, matches and mismatches is filled in that order, and later steps read
 * what earlier steps built.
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

public class EvalPlace{

    public static void main(String[] args) throws Exception{
    
     String [][] folder = new String[][] { 
        {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/quaverex/nog-ru/langAterms.txt"},
        {"kum",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/quaverex/nog-kum/langBterms.txt"},
        {"krc",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/quaverex/nog-krc/langBterms.txt"},
        {"kaz",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/quaverex/nog-kaz/langBterms.txt"},
        {"bas",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/quaverex/nog-bak/langBterms.txt"}
     };
     
     // read the term lists and collect all distinct places
     ArrayList<String> allplaces = new ArrayList<String>();
     // Lists are added in folder row order, so index l here pairs with the code in folder[l][0] in
     // the later loops; the order of these additions must match folder.
     ArrayList<ArrayList<String>> places = new ArrayList<ArrayList<String>>();
     ArrayList<String> nog = getList(folder[0][1]);
     places.add(nog);
     for (String loc :nog){
         // The contains check makes allplaces free of duplicates and keeps each term at the
         // position where it was first seen, at the cost of a linear scan per term.
         if (! allplaces.contains(loc)) allplaces.add(loc);
     }
     ArrayList<String> kum = getList(folder[1][1]);
     places.add(kum);
     for (String loc :kum){
         if (! allplaces.contains(loc)) allplaces.add(loc);
     }
     ArrayList<String> krc = getList(folder[2][1]);
     places.add(krc);
     for (String loc :krc){
         if (! allplaces.contains(loc)) allplaces.add(loc);
     }
     ArrayList<String> kaz = getList(folder[3][1]);
     places.add(kaz);
     for (String loc :kaz){
         if (! allplaces.contains(loc)) allplaces.add(loc);
     }
     ArrayList<String> bas = getList(folder[4][1]);
     places.add(bas);
     for (String loc :bas){
         if (! allplaces.contains(loc)) allplaces.add(loc);
     }
    
     //overlaps
     int csize = folder.length;
     int [][] matl = new int[csize][csize];
     for (int a=0;a<csize;a++){
         for (int b=0;b<csize;b++){
             if (a == b) matl[a][b] = 1;
             else if (a < b){
                System.out.println("*******" + folder[a][0] + " & " +folder[b][0]);
                ArrayList<String> al = places.get(a);
                ArrayList<String> bl = places.get(b);
                for (String p:al){
                    for (String p2:bl){
                        if (p.equals(p2)){
                            System.out.println(p);
                        }
                    }
                }
             }
         }
     }
     System.out.println("--------------");
     
     // count hits of each term list in every corpus
     int [][] mat = new int[corp.length][csize];
     // Both maps are keyed by the exact token text and summed over every corpus, so a term's
     // counts mix hits from all the files.
     Map<String, Integer> mismatches = new HashMap<String, Integer>();
     Map<String, Integer> matches = new HashMap<String, Integer>();
     for (int a=0;a<corp.length;a++){
         System.out.println("########" + corp[a][0]+"########");
         String line = "";
         BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(corp[a][1]), "UTF-8"));
         while ((line = br.readLine()) != null){
             if (line.trim().length()==0)continue; 
             // Splitting on a single space yields empty tokens between repeated spaces. These
             // never match because getList drops empty lines. Punctuation stuck to a word also
             // blocks a match, since the comparison is exact.
             String[] els = line.trim().split(" ");
             for (String el: els){
                    // A token found in several lists, or listed twice in one, is counted once per
                    // entry. So one occurrence can add to both maps.
                    for (int l=0;l<csize;l++){
                        ArrayList<String> list = places.get(l);
                        for (String act:list){
                            if (act.equals(el)) {
                                System.out.println(folder[l][0] + " hits: " + el);
                                // Corpus codes with no term list, such as rus and uzb, can never
                                // equal a list code, so every hit in those files counts as a
                                // mismatch.
                                if (! folder[l][0].equals(corp[a][0])){
                                    addToMap(mismatches, el);
                                } else {
                                    addToMap(matches,  el);
                                }
                            }
                        }
                    }
             }
         }
         br.close();
     }
     
     // evaluate
     System.out.println("************" + "\n##############" + "\n************");  
     // Only terms with at least one mismatch are visited; a term seen only in matching corpora is
     // never printed.
     Iterator iter = mismatches.keySet().iterator();  
     while(iter.hasNext()){  
          String actKey = (String) iter.next();
          int actVal = mismatches.get(actKey);
          int matchVal = 0;
          try{
          // For a term with no matches, get returns null and unboxing it throws; the catch leaves
          // matchVal at 0.
          matchVal = matches.get(actKey);
          } catch(Exception ex){}
          double ratio = 1;
          // With 3 mismatches and 1 match, ratio is 3/(3+1) = 0.75. With no matches the ratio
          // stays 1, meaning every hit was a mismatch.
          if (matchVal>0) ratio = (double)actVal/(actVal + matchVal);
          System.out.println(actKey + "\t" + actVal + "\t" + ratio);
     }
     
     // collect all_places in random russian corp
     String [] rus = new String[]{"rus",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/rucorp.txt"};
     // rusov counts every token that matches a term, while rupl keeps each matched term once, in
     // the order first seen.
     int rusov = 0;
     ArrayList<String> rupl = new ArrayList<String>();
     String line = "";
     BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(rus[1]), "UTF-8"));
     while ((line = br.readLine()) != null){
            if (line.trim().length()==0)continue; 
            String[] els = line.trim().split(" ");
            for (String el: els){
               // allplaces has no duplicates, so each token adds at most one to rusov.
               for (String act:allplaces){
                         if (act.equals(el)) {
                                if (!rupl.contains(el)) {
                                    rupl.add(el);
                                }
                                rusov++;
                        }
                    }
            }
     }
     br.close();
     System.out.println(rusov + " place in rus random corp");
     for (String lo: rupl) System.out.println(lo);
     
     
    }
    
    // methods
    public static ArrayList<String> getList(String fileprimer) throws Exception{
        // read all non-empty trimmed lines
        ArrayList<String> resList = new ArrayList<String>();
        File inFile = new File(fileprimer);
        String line = "";
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
        while ((line = br.readLine()) != null){
            // Lines are trimmed and empty ones skipped, but repeated lines are kept, so a term can
            // appear more than once in the returned list.
            if (line.trim().length()>0) resList.add(line.trim());
        }
        br.close();
        return resList;
    }
    
    public static void addToMap(Map<String, Integer>map, String str) throws Exception{
        // The first call for a key stores 1, and each later call adds one, so after three calls
        // with the same token the value is 3.
        if (map.containsKey(str)){
            int val = map.get(str);
            val ++;
            map.put(str, val);
        } else {
            map.put(str, 1);
        }
    }
    
    //Param
    public static String [][] corp = new String[][]{
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/NOGAI KORPUS (MAIN) .txt"},
    {"kum",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Kumyk Korpus Noise Free.txt"},
    {"kaz",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Kazakh Korpus  kkwiki-20190901.txt"},
    {"krc",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Karachai Korpus  krcwiki-20190901.txt"},
    {"bas",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Bashikir Korpus bawiki-20190901.txt"},
    {"kaz",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/kz11line.txt"},
    {"bas",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/bak11line.txt"},
    {"krc",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/krc1line.txt"},
    {"kum",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/kum1line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog21line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog41line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog51line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog71line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog81line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog91line.txt"},
    {"rus",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/rus1line.txt"},
    {"uzb",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/uzb11line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog101line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog111line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog121line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog131line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog151line.txt"},
    {"nog",  "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/testset/nog161line.txt"}
    };
}
