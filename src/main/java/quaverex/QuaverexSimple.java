package quaverex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Decides between Lang A and Lang B by counting hits from six list files in the working directory:
 * terms, characters and letter combinations.
 */
public class QuaverexSimple {
	public static void main( String[] args ) throws Exception{
		/* Very simple offline program. Aggregates evidence from term lists, special characters
		 * and letter combinations to decide between two languages.
		 *
		 * Lang A is Maori
		 */
		
		/*----BEGIN----*/
		
		/*-----TIMESTAMP----*/
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd-HH-mm");
		
		LocalDateTime now = LocalDateTime.now();  	   
		/*------------------------*/
		String f = args.length>0 ? args[0] : "";
		
		if(f.equals("--help")){
			System.out.println("Call jar:\njava -jar simpleQuaverex.jar /path/to/myTestFile.txt OR\n java -jar simpleQuaverex.jar /path/to/myTestFile.txt -l");

			System.out.println("The -l parameter activates logging. The way to specify a path differs for Windows (C:\\Users\\...) or MacOS.\n");
			System.out.println("The jar should be called within the folder that holds the files langAterms.txt, langAchars.txt, ... langBterms.txt (6 files) etc.");
			return;
	}
	
		
		
		String logp="";
		boolean logit = false;
		
		// Only one or two arguments are accepted; "--help" is checked first, so it works with any
		// argument count.
		if(args.length==1){
			System.out.println("Classification START; no logging.");		}else if(args.length==2){
			logp = args[1];
			if(logp.equals("-l")){
				logit=true;
			}else{
				System.out.println("**Can't understand second argument: "+args[1]+". (Should be \"-l\") ... Ignoring...\n");
			}
			
		}else{
			System.out.println("**No correct number of arguments...abborting...\n");
			throw new Exception();
		}		
		
		

		
		File inf = new File(f);
		
		/*logging; the file is deleted at the end unless -l was given*/
		String logname = "QuaveRexClassifierLOG"+now.format(dtf)+"-"+inf.getName();
		// The log file is created even without -l and is removed at the end.
		PrintWriter pw = new PrintWriter(logname, "UTF-8");
		
		/*-------**********************-------*/
		/*------------------------*/
		
		/*-----SET VARIABLES-----*/

		/*get Words*/
		ArrayList<String> words = getWords(f);
		
		/*init accumulated evidence variables*/
		int nei = 0;
		int nes = 0;
			
		/*-----CHECK NAMED-ENTITIES ("NE")-----*/
			
		if(logit){
			pw.println("****named entities and blacklist terms****");
		}
		/*----terms----*/	
			
		/*array list for remembering if term has been detected yet for lang A*/
		ArrayList<Boolean> tks = new ArrayList<Boolean>();
			
		String[] lang1list = getList("langAterms.txt");
		String[] lang2list = getList("langBterms.txt");
			
		for(String d: lang1list){
			tks.add(false);
		}
			
		/*array list for remembering if term has been detected yet for lang B*/
		ArrayList<Boolean> tki = new ArrayList<Boolean>();
		for(String d: lang2list){
			tki.add(false);
		}
			
		// Each word is compared with every term, so a term seen n times adds n; tks and tki record
		// which terms matched as a single word.
		for(String w:words){
			/*do words for list1*/
			for(int z= 0; z<lang1list.length; z++){
					
				/*mark that a term (ie one of the words) matches*/
				boolean y = false;						
				String s= lang1list[z];
					
				if(s.equals(w)){
					nes = nes+1;
					if(logit){
						pw.println("Lang A:\t"+s);
					}
					y=true;
				}				
				/*mark that a term has indicated lang A = tks*/
				if(y){
					tks.set(z,true);
				}				
			}//end terms list 1
			
				
			/*do words for list2*/
			for(int z= 0; z<lang2list.length; z++){					
				/*mark that a term (ie one of the words) matches*/
				boolean y = false;						
				String i = lang2list[z];
				if(i.equals(w)){
					nei = nei+1;
					if(logit){
						pw.println("Lang B:\t"+i);
					}
					y=true;
				}
					
				/*mark that a term has indicated lang B = tki*/
				if(y){
					tki.set(z,true);
				}
			}//end terms list 2	
		}//end words
			
			
		/*the actual file*/
			
		StringBuffer text = getText(f);
			
		/*do multi-word terms for file*/
		for(int a = 0;a<tks.size();a++){
				
			// Only terms that contain a space and have not matched as a single word are searched
			// in the whole text, and each adds at most one.
			if(!tks.get(a)){
				if(lang1list[a].contains(" ")){
					/*with spaces*/
					if(text.toString().contains(" "+lang1list[a]+" ")){
						nes = nes+1;
						if(logit){
							pw.println("Lang A:\t"+lang1list[a]);
						}									
					}//end with space
				}//end multi-word term
			}//end false				
		}//end terms
			
			
		for(int a = 0;a<tki.size();a++){				
					
			if(!tki.get(a)){
				if(lang2list[a].contains(" ")){
		
			
					if(text.toString().contains(" "+lang2list[a]+" ")){
						nei = nei+1;
						if(logit){
							pw.println("Lang B:\t"+lang2list[a]);
						}
					}
				}				
			}				
		}						

			
			
		/*-----CHECK ACCENTS * OTHER SPECIAL CHARS-----*/
		if(logit){
			pw.println("****accents****");
		}
			
		int acci = 0;		
		int accs = 0;	
		boolean noAcc=true;
			
		char[] l1c = getCs("langAchars.txt");
		char[] l2c = getCs("langBchars.txt");
			
		// Every occurrence counts, so a word with two listed characters adds two, and a character
		// on both lists counts for both sides.
		for(String w:words){
			char[] ls = w.toCharArray();
			for(char l:ls){
				if(has(l1c,l)){
					noAcc=false;
					accs=accs+1; 
					if(logit){
						pw.println("Lang A\t"+l+" in "+w);
					}	
				}
				if(has(l2c,l)){
					noAcc=false;
					acci=acci+1;
					if(logit){
						pw.println("LangB\t"+l+" in "+w);
					}
				}						
			}				
		}					
			
		/*-----CHECK LETTER COMBINATIONS-----*/
		if(logit){
			pw.println("****letter combinations****");
		}
			
		int leti = 0;
		int lets = 0;
		ArrayList<String> lcl1 = getLetComb("langALetterCombinations.txt");
		ArrayList<String> lcl2 = getLetComb("langBLetterCombinations.txt");		
			
		// A word counts at most once per side, however many combinations it holds, but it can
		// count for both sides.
		for(String w:words){
			if(hasLC(lcl2,w)){
				leti = leti+1;
				if(logit){
					pw.println("Lang B:\t"+w);
				}
			}
				
			if(hasLC(lcl1,w)){
				lets=lets+1;
				if(logit){
					pw.println("Lang A:\t"+w);
				}
			}							
		}			
			
				
		/*total-----*/
			
		double all = nei+acci+leti+nes+accs+lets;
			
		// Share of Lang B evidence: 3 B hits and 1 A hit give 0.75. If there are no hits, 0.0/0.0
		// is NaN, both comparisons fail and "can't decide" is printed.
		double alli = (nei+acci+leti)/all;
		double alls = 1-alli;					
			
		// Up to four decimals, rounded half up, so 0.66666 prints as 0.6667.
		DecimalFormat df = new DecimalFormat("#.####");
		df.setRoundingMode(RoundingMode.HALF_UP);
			
			
		/*-----OUTPUT-----*/
		if(alli>alls){
			System.out.println("The system thinks with a probablitiy of "+df.format(alli) +" that the text is: Lang B.");			
		}else if(alli<alls){
			System.out.println("The system thinks with a probablitiy of "+df.format(alls) +" that the text is: Lang A.");
		}else{
			System.out.println("Sorry, the system can't decide...");
		}
			
		
		if(logit){
				pw.println("****DECISION****\n***************");
				pw.println("NE-Lang B "+nei+"\n"+"NE-Lang A "+nes+
						"\n"+"ACC-Lang B "+acci+"\n"+"ACC-Lang A "+accs+
						"\n"+"LET-Lang B "+leti+"\n"+"LET-Lang A "+lets+"\n");			
				pw.println(alli+" =alli");
									
				if(alli>alls){
					pw.println("The system thinks with a probablitiy of "+df.format(alli) +" that the text is: Lang B.");
				}else if(alli<alls){
					pw.println("The system thinks with a probablitiy of "+df.format(alls) +" that the text is: Lang A.");				
				}else{
					pw.println("Sorry, the system can't decide...");
				}
				
			}
			
			
			pw.close();	
			
			
			
			if(!logit){
				File myf = new File(logname);
				myf.delete();
				
			}
			
	
		
	
	}/*-----------end of main-----------*/
		
	
	
	
	
	public static boolean has(char[] cs,char in)throws Exception{
		for(char c:cs){
				if(c==in){
					return true;
				}					
			}
			return false;
	}	
	
	/**
	 * Substring test, true as soon as any combination occurs anywhere in w.
	 */
	public static boolean hasLC(ArrayList<String> li,String w)throws Exception{
		boolean m = false;
		for(String lc:li){			
			if(w.contains(lc)){			
				m = true;
				return m;
			}
			
		}
		return m;
	}	
	
	/**
	 * Punctuation is dropped and brackets become spaces, so "(kia" gives "kia". Words are split on
	 * single spaces only, and an empty line yields one empty word.
	 */
	public static ArrayList<String> getWords(String f) throws Exception{
		File file = new File(f);
		
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		
		String line="";
		
		ArrayList<String> res = new ArrayList<String>();
		
		
		while((line=bread.readLine())!=null){
			line = line.replaceAll("\\.", "");
			line = line.replaceAll("\\?", "");
			line = line.replaceAll("!", "");
			line = line.replaceAll("\"", "");
			line = line.replaceAll(":", "");
			line = line.replaceAll(",", "");
			line = line.replaceAll(";", "");
			line = line.replaceAll("\\(", " ");
			line = line.replaceAll("\\)", " ");
			line = line.replaceAll("\\[", " ");
			line = line.replaceAll("\\]", " ");
			line = line.replaceAll("\\{", " ");
			line = line.replaceAll("\\}", " ");
			line = line.replaceAll("  +", " ");
			line = line.replaceAll("^ +", "");
			line = line.replaceAll(" +$", "");
			line = line.trim();	
			String[] els = line.split(" ");
			for(String el:els){
				res.add(el);	
			}				
		}
		
		bread.close();
		return res;
	}

	
	
	
	
	public static ArrayList<String> getLetComb(String f) throws Exception{
		File file = new File(f);
		String line = "";
		
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		
		ArrayList<String> res = new ArrayList<String>();
		
		
		while((line=bread.readLine())!=null){			
			if(line.trim().length()>0){
		
				res.add(line);				
			}						
		}
		
		bread.close();
		
		return res;		
	}
	
	
	
	
	
	/**
	 * Non-blank lines are kept untrimmed and in file order; the index matches the flags in tks and
	 * tki.
	 */
	public static String[] getList(String f) throws Exception{
		File file = new File(f);
		String line = "";
		
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		
		ArrayList<String> res = new ArrayList<String>();
		
		
		while((line=bread.readLine())!=null){			
			if(line.trim().length()>0){
		
				res.add(line);				
			}						
		}
		
		bread.close();
		String[] resa = new String[res.size()];
		
		for(int a = 0; a<res.size();a++){
			resa[a] = res.get(a);
		}
		
		return resa;		
	}
	
	
	
	
	
	/**
	 * Only the first character of each non-blank line is used.
	 */
	public static char[] getCs(String f) throws Exception{
		File file = new File(f);
		String line = "";
		
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		
		ArrayList<Character> res = new ArrayList<Character>();
		
		while((line=bread.readLine())!=null){
			if(line.trim().length()>0){
				res.add(line.charAt(0));				
			}			
		}
		
		bread.close();
		
		char[] resa = new char[res.size()];
		
		for(int a = 0; a<res.size();a++){
			resa[a] = res.get(a);
		}		
		return resa;
	}
	
	
	


	/**
	 * Same cleanup as getWords, but the lines are joined into one string that starts and ends with
	 * a space, so "a b" and "c" give " a b c ".
	 */
	public static StringBuffer getText(String f) throws Exception{
		File file = new File(f);
		
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		
		String line="";
		
		StringBuffer res = new StringBuffer(" ");//each word stands between spaces, the first one too
		
		while((line=bread.readLine())!=null){
			line = line.replaceAll("\\.", "");
			line = line.replaceAll("\\?", "");
			line = line.replaceAll("!", "");
			line = line.replaceAll("\"", "");
			line = line.replaceAll(":", "");
			line = line.replaceAll(",", "");
			line = line.replaceAll(";", "");
			line = line.replaceAll("\\(", " ");
			line = line.replaceAll("\\)", " ");
			line = line.replaceAll("\\[", " ");
			line = line.replaceAll("\\]", " ");
			line = line.replaceAll("\\{", " ");
			line = line.replaceAll("\\}", " ");
			line = line.replaceAll("  +", " ");
			line = line.replaceAll("^ +", "");
			line = line.replaceAll(" +$", "");
			line = line.trim();
			
			res.append(line.trim()+" ");						
		}
		
		bread.close();
		
		return res;		
	}	
}
