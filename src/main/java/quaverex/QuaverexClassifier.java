/*
 * Guesses whether a text file is in Language A or Language B from three kinds of evidence, each
 * read from fixed list files in the working directory: whole terms, single marker characters and
 * letter combinations found inside words. For each kind, main turns its hit counts into the share
 * of hits that belong to B. It then combines the three shares using weights, and hands the weight
 * of a kind with no hits or zero weight to the other kinds. The weighted B value is compared with
 * its complement to print a verdict. A log file is opened first and deleted at the end unless "-l"
 * was given.
 */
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

/** This program tries to guess if a text is written in Language A or B based
 * on the presence of Named Entities, special characters and special combinations
 * of character that are more characteristic of one language than the other.
 * When you run it, you have to provide a text file.
 * The optional "-l" argument will write all your entities, characters 
 * and combinations to a log file.
 * 
 * Create 6 files:
 * langAterms, langAchars, LangALetterCombinations
 * and their equivalents for Language B.
 * 
 * * */

public class QuaverexClassifier
{
	/**
	 * Accepts 1, 2, 4 or 5 arguments: the text path, then optionally three weights (named
	 * entities, characters, combinations), then optionally "-l". Any other count throws, and a
	 * weight that is not a number makes parseDouble throw.
	 */
	public static void main(String args[]) throws Exception
	{	
		//log output
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd-HH-mm");
		// The log name carries only day, hour and minute, so two runs on the same input within one
		// minute write to the same log name.
		LocalDateTime now = LocalDateTime.now();
		
		// With no arguments f stays empty, but that case reaches the length check below and throws
		// before f is used.
		String f = args.length > 0 ? args[0] : "";
		String logp = "";
		boolean logit = false;
		
		//weight for each contestant
		double wne = 0.25;
		double wc = 0.4;
		double wlc = 0.35;
		
		// Only with two or five arguments can logging be switched on; a wrong flag is reported and
		// ignored rather than fatal.
		if (args.length == 2)
		{
			logp = args[1];
			if (logp.equals("-l"))
			{
				logit = true;
			}
			else
			{
				System.out.println("**Can't understand second argument: "+args[1]+". (Should be \"-l\") ... Ignoring...\n");
			}
		}
		else if (args.length == 4)
		{
			wne = Double.parseDouble(args[1]);
			wc  = Double.parseDouble(args[2]);
			wlc = Double.parseDouble(args[3]);
		}
		else if (args.length == 5)
		{
			wne = Double.parseDouble(args[1]);
			wc  = Double.parseDouble(args[2]);
			wlc = Double.parseDouble(args[3]);
			
			logp = args[4];
			if (logp.equals("-l"))
			{
				logit = true;
			}
			else
			{
				System.out.println("**Can't understand last argument: "+args[4]+". (Should be \"-l\") ... Ignoring...\n");
			}
		}
		else if (args.length != 1)
		{
			System.out.println("**No correct number of arguments...abborting...\n");
			throw (new Exception());
		}

		// This is an exact double comparison, so decimal weights that sum to 1 on paper may still
		// print the warning because of rounding.
		if ((wne+wc+wlc) != 1)
		{
			System.out.println("**Warning: your weights do not sum to 1: "+(wne+wc+wlc));
		}
		
		File inf = new File(f);
		String logname = "QuaveRexClassifierLOG"+now.format(dtf)+"-"+inf.getName();
		// The writer is created even when logging is off, because the later logging calls all
		// share it.
		PrintWriter pw = new PrintWriter(logname,"UTF-8");
		
		//The file we are trying to classsify		

		ArrayList<String> words = getWords(f);
		
		// nei counts Language B hits and nes counts Language A hits; the same B-versus-A pairing
		// holds for acci/accs and leti/lets.
		int nei = 0;//scores named entities
		int nes = 0;
		
		if (logit)
			pw.println("****named entities and blacklist terms****");
		
		// Flags run parallel by index to lang1list and mark terms already matched as single words,
		// so the phrase pass below does not count them a second time.
		ArrayList<Boolean> tks = new ArrayList<Boolean>();
		
		String lang1list[] = getList("langAterms.txt");
		String lang2list[] = getList("langBterms.txt");

		for (String d1 : lang1list)
		{
			tks.add(false);
		}
		
		ArrayList<Boolean> tki = new ArrayList<Boolean>();
		
		for (String d2: lang2list)
		{
			tki.add(false);
		}
		
		// Every occurrence of a word counts, and so does each duplicate of a term in a list, so a
		// term appearing three times in the text adds 3.
		for (String w: words)
		{
			for (int z=0;z<lang1list.length;z++)
			{
				String s = lang1list[z]; 
				boolean y = false;
				if (s.equals(w))
				{
					nes++;
					if (logit)
						pw.println("Lang A:\t"+s);
					y = true;
				}
				
				if (y)
					tks.set(z, true);
			}
			
			for (int z=0;z<lang2list.length;z++)
			{
				String i = lang2list[z]; 
				boolean y = false;
				if (i.equals(w))
				{
					nei++;
					if (logit)
						pw.println("Lang B:\t"+i);
					y = true;
				}
				
				if (y)
					tki.set(z, true);
			}
		}
		
		//B-S : the file might have a new-line in the middle of a blacklist term!
		
		StringBuffer text = getText(f);
		
		// Terms containing a space can never equal a split word, so they are looked for in the
		// joined text with spaces around them. Each such term counts at most once, however often
		// it occurs.
		for (int a = 0;a<tks.size();a++)	
		{
			if (tks.get(a) == false && lang1list[a].contains(" "))
			{
				if (text.toString().contains(" "+lang1list[a]+" "))
				{					
					nes++;
					if (logit)
						pw.println("Lang A:\t"+lang1list[a]);
				}
			}
		}

		for (int a = 0;a<tki.size();a++)	
		{
			if (tki.get(a) == false && lang2list[a].contains(" "))
			{
				if (text.toString().contains(" "+lang2list[a]+" "))
				{					
					nei++;	
					if (logit)
						pw.println("Lang B:\t"+lang2list[a]);
				}
			}
		}
		
		// nep is the B share of term hits, for example nei=3 and nes=1 give 0.75; nepset is false
		// only when neither language had a hit.
		double nep;//1 if all Lang B
		boolean nepset = true;
		
		if ((nei==nes)&&(nes==0))
		{
			nepset = false;
			nep = 0.0;
		}
		else if (nei == 0)
		{
			nep= 0;
		}
		else if (nes == 0)
		{
			nep = 1;
		}
		else
		{
			nep = (double)nei/((double)nei+(double)nes);
		}

		if (logit)
			pw.println("****accents****");
		
		int acci = 0;
		int accs = 0;
		boolean noAcc = true;
		// Each list holds the first character of every non-blank line of its file.
		char l1c[] = getCs("langAchars.txt");
		char l2c[] = getCs("langBchars.txt");
		
		for (String w: words)
		{
			for (char letter : w.toCharArray())
			{
				// Every occurrence counts, so "ééé" adds three hits. A character listed for both
				// languages counts for both.
				if (has(l1c,letter))
				{
					noAcc = false;
					accs++;
					if (logit)
						pw.println("Lang A\t"+letter+" in "+w);
				}
				
				
				if (has(l2c,letter))
				{
					noAcc = false;
					acci++;
					if (logit)
						pw.println("LangB\t"+letter+" in "+w);
				}
				
			}
		}
		
		double accp;
		boolean accset = true;
		
		if ((acci==accs)&&(accs==0))
		{
			accset = false;
			accp = 0.0;
		}
		else if (acci == 0)
		{
			accp = 0.0;
		}
		else if (accs == 0)
		{
			accp = 1;
		}
		else
		{
			accp = (double)acci/((double)acci+(double)accs);
		}

		if (logit)
			pw.println("****letter combinations****");

		int leti = 0;
		int lets = 0;
		
		ArrayList<String>lcl1 = getLetComb("langALetterCombinations.txt");
		ArrayList<String>lcl2 = getLetComb("langBLetterCombinations.txt");

		// Each word counts at most once per language, however many of that language's combinations
		// it contains.
		for (String w: words)
		{
			if (hasLC(lcl2,w))
			{
				leti++;
				if (logit)
					pw.println("Lang B:\t"+w);
			}
					
			if (hasLC(lcl1,w))
			{
				lets++;
				if (logit)
					pw.println("Lang A:\t"+w);
			}
		}
		
		double letp;
		boolean letset = true;
		
		if ((leti==lets)&&(lets==0))
		{
			letset = false;
			letp = 0.0;
		}
		else if (leti == 0)
		{
			letp = 0.0;
		}
		else if (lets == 0)
		{
			letp = 1;
		}
		else
		{
			letp= (double)leti/((double)leti+(double)lets);
		}
		
		//The system has wne for named entities,
		//wc for accents and wlc for letter combinations.
		//If a feature has no evidence (or a zero weight), its weight
		//is shared among the remaining features.

		double newei = wne;
		double accwei= wc;
		double letwei = wlc;

		// A zero weight is treated like missing evidence, so that feature's share is left out and
		// its weight moves elsewhere.
		if (wne==0)
			nepset = false;
		if (wc==0)
			accset = false;
		if (wlc==0)
			letset = false;
		
		// Each redistribution uses the original weights. With the defaults and no term hits, the
		// character weight becomes 0.4+0.125=0.525 and the combination weight becomes
		// 0.35+0.125=0.475, still summing to 1.
		if (!nepset)
		{
			newei = 0;
			if ((letset)&&(accset))//all possible
			{
				letwei = letwei+wne/2;
				accwei = accwei+wne/2;
			}
			else if (letset)
				letwei = letwei+wne;
			else if (accset)
				accwei = accwei+wne;
		}

		// Because nepset is already final here, weight moved by the previous block into a feature
		// that is still set is never reversed. Each unset feature's weight ends up only on
		// features that are set.
		if (!accset)
		{
			accwei = 0;
			if ((letset)&&(nepset))//all possible
			{
				letwei = letwei+wc/2;
				newei = newei+wc/2;
			}
			else if (letset)
				letwei = letwei+wc;
			else if (nepset)
				newei = newei+wc;
		}
		
		if (!letset)
		{
			letwei = 0;
			if ((nepset)&&(accset))//all possible
			{
				newei = newei+wlc/2;
				accwei = accwei+wlc/2;
			}
			else if (nepset)
				newei = newei+wlc;
			else if (accset)
				accwei = accwei+wlc;
		}

		// Worked example with the default weights and all three features set: nep=0.75, accp=0.5
		// and letp=0 give 0.1875+0.2+0=0.3875. alls is then 0.6125, so the program reports Lang A.
		double alli = newei*nep+accwei*accp+letwei*letp;
		// With all three features unset every weight is zero, so alli would be 0; forcing 0.5
		// makes the tie branch report indecision instead.
		if (!nepset && !accset && !letset)//no evidence at all: undecided
			alli = 0.5;
		double alls = 1-alli;

		// Prints at most four decimals, with halves rounded up.
		DecimalFormat df = new DecimalFormat("#.####");
		df.setRoundingMode(RoundingMode.HALF_UP);
		
		if (alli > alls)
			System.out.println("The system thinks with a probablitiy of "+df.format(alli)+" that the text is: Lang B.");
		else if (alli < alls)
			System.out.println("The system thinks with a probablitiy of "+df.format(alls)+" that the text is: Lang A.");
		else
			System.out.println("Sorry, the system can't decide...");
		
		if (logit)
		{
			pw.println("****DECISION****\n"+"***************");	
			pw.println("NE-Lang B "+nei+"\n"+"NE-Lang A "+nes+"\n"+"ACC-Lang B "+acci+"\n"+"ACC-Lang A "+accs+"\n"+"LET-Lang B "+leti+"\n"+"LET-Lang A "+lets+"\n");
			pw.println("********\nweight p(ne=b) "+newei+"\t"+nep+"\n"+"weight p(acc=b) "+accwei+"\t"+accp+"\n"+"weight p(let=b) "+letwei+"\t"+letp+"\n");

			if (alli > alls)
				pw.println("The system thinks with a probablitiy of "+df.format(alli)+" that the text is: Lang B.");
			else if (alli < alls)
				pw.println("The system thinks with a probablitiy of "+df.format(alls)+" that the text is: Lang A.");
			else
				pw.println("Sorry, the system can't decide...");
		}
		pw.close();
		
		// The log is only removed after it has been closed, and only when "-l" was not given.
		if (!logit)
		{
			File myf = new File(logname);
			myf.delete();
		}	
	}
	
	public static boolean has(char[] chars, char target) throws Exception
	{
		for (char c : chars)
		{
			if (c == target)
				return true;
		}
		
		return false;
	}

	/**
	 * This is a plain substring test and is case-sensitive, so the combination "ch" matches both
	 * "ich" and "church".
	 */
	public static boolean hasLC(ArrayList<String> li, String w) throws Exception
	{
		for (String lc: li)
		{
			if (w.contains(lc))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Strips . ? ! " : , ; and turns brackets into spaces, then splits on single spaces. Case,
	 * hyphens and apostrophes are kept, so all matching against the term lists is exact and
	 * case-sensitive.
	 */
	public static ArrayList<String> getWords(String f) throws Exception
	{
		File file = new File(f);
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));		
		String line = "";
		ArrayList<String> res = new ArrayList<String>();

		while ((line = bread.readLine()) != null)
		{
			//should also delete non-alphabet

			line = line.replaceAll("\\.","").replaceAll("\\?","").replaceAll("!","").replaceAll("\"","").replaceAll(":","").replaceAll(",","").replaceAll(";","");
			//including brackets
			line = line.replaceAll("\\(", " ").replaceAll("\\)", " ").replaceAll("\\[", " ").replaceAll("\\]", " ").replaceAll("\\{", " ").replaceAll("\\}", " ");
			//collapsing runs of spaces and stripping leading/trailing spaces
			line = line.replaceAll("  +"," ").replaceAll("^ +","").replaceAll(" +$", "");
			
			// trim also removes leading and trailing tabs, but tabs inside a line remain, so
			// tab-separated words stay joined as one word.
			line = line.trim();			
			String els[] = line.split(" ");
			
			for (String el : els)
			{
				res.add(el);
			}
		}
	
		bread.close();
		return res;
	}

	/**
	 * Keeps non-blank lines without trimming them, in file order.
	 */
	public static ArrayList<String> getLetComb(String f) throws Exception
	{
		File file = new File(f);
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));		
		String line = "";
		ArrayList<String> res = new ArrayList<String>();
	
		while ((line = bread.readLine()) != null)
		{
			if (line.trim().length()>0)
				res.add(line);
		}
	
		bread.close();
	
		return res;
	}

	/**
	 * Keeps non-blank lines untrimmed and returns them as an array, so terms are compared exactly
	 * as written.
	 */
	public static String[] getList(String f) throws Exception
	{
		File file = new File(f);
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));		
		String line = "";
		ArrayList<String> res = new ArrayList<String>();
	
		while ((line = bread.readLine()) != null)
		{
			if (line.trim().length() > 0)
				res.add(line);
		}
	
		bread.close();

		String resa[] = new String[res.size()];

		for (int a = 0; a < res.size(); a++)
			resa[a] = res.get(a);
		
		return resa;
	}
	
	/**
	 * Only the first character of a line is kept; the rest of that line is ignored.
	 */
	public static char[] getCs(String f) throws Exception
	{
		File file = new File(f);
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));		
		String line = "";
		ArrayList<Character> res = new ArrayList<Character>();
	
		while ((line = bread.readLine()) != null)
		{
			if (line.trim().length()>0)
				res.add(line.charAt(0));
		}
	
		bread.close();

		char resa[] = new char[res.size()];

		for (int a = 0; a < res.size(); a++)
			resa[a] = res.get(a);
		
		return resa;
	}

	/**
	 * Applies the same cleanup as getWords, so phrase search sees the same tokens. Lines are
	 * joined by single spaces, which lets a phrase broken across a line still match.
	 */
	public static StringBuffer getText(String f) throws Exception
	{
		File file = new File(f);
		BufferedReader bread = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));		
		String line = "";
		StringBuffer res = new StringBuffer(" ");//each word stands between spaces, the first one too
	
		while ((line = bread.readLine()) != null)
		{
			//should also delete non-alphabet

			line = line.replaceAll("\\.","").replaceAll("\\?","").replaceAll("!","").replaceAll("\"","").replaceAll(":","").replaceAll(",","").replaceAll(";","");
			line = line.replaceAll("\\(", " ").replaceAll("\\)", " ").replaceAll("\\[", " ").replaceAll("\\]", " ").replaceAll("\\{", " ").replaceAll("\\}", " ");
			//collapsing runs of spaces and stripping leading/trailing spaces
			line = line.replaceAll("  +"," ").replaceAll("^ +","").replaceAll(" +$", "");
			
			line = line.trim();
			// The trailing space also lets a term at the very end of the text match " term ".
			res.append(line.trim()+" ");
		}
	
		bread.close();
	
		return res;
	}
}
