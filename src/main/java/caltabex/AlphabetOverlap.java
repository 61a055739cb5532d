/*
 * Compares two character inventories read from text files. Each file is expanded into
 * one-character entries plus their upper-case forms. For each side, the entries not found in the
 * other list are printed and written to that side's output file. getFromFile supplies both lists,
 * and main finds the two one-sided differences by nested linear search.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

public class AlphabetOverlap {

	public static void main(String[] args) throws Exception {

		
		// Passing true adds the upper-case form after each character, so the line "ab" yields a,
		// A, b, B, and duplicates are kept.
		ArrayList<String> mr=getFromFile("/home/jdoe/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/Maori Characters.txt", true);
		ArrayList<String> th=getFromFile("/home/jdoe/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/Tahitian Characters.txt", true);
		
		ArrayList<String> mrex=new ArrayList<String>();
		ArrayList<String> thex=new ArrayList<String>();
		
		
		// characters of the first alphabet that do not occur in the second
		for(int a=0;a<mr.size();a++)
		{
			String nact=mr.get(a).trim();
			boolean cont=false;
			for(int b=0;b<th.size();b++)
			{
				if(nact.equals(th.get(b)))
					cont=true;
			}
			// A missing entry is added once per occurrence. A character repeated in the input, or
			// one whose upper-case form equals itself, can therefore appear more than once in the
			// result.
			if(!cont)
			{
				// byte order mark
				if(nact.equals("\uFEFF"))
					System.out.println("yes");
				mrex.add(nact);
			}
		}
		
		// characters of the second alphabet that do not occur in the first
		for(int a=0;a<th.size();a++)
		{
			String nact=th.get(a).trim();
			boolean cont=false;
			for(int b=0;b<mr.size();b++)
			{
				if(nact.equals(mr.get(b)))
					cont=true;
			}
			if(!cont)
			{
				thex.add(nact);
			}
		}
		
		System.out.println("MAORI***");
		PrintWriter pw1=new PrintWriter("/home/jdoe/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-th/langAchars.txt", "UTF-8");
		for(int a=0;a<mrex.size();a++)
			{
				// Entries that trim to nothing, such as a lone tab character from the input, are
				// left out of both the console and the file.
				if(mrex.get(a).trim().length()>0)
					System.out.println(mrex.get(a));
				
				if(mrex.get(a).trim().length()>0)
					pw1.println(mrex.get(a));
			}
		pw1.close();
		PrintWriter pw2=new PrintWriter("/home/jdoe/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/mr-th/langBchars.txt", "UTF-8");

		System.out.println("tg***");
		for(int a=0;a<thex.size();a++)
		{
			if(thex.get(a).trim().length()>0)
				System.out.println(thex.get(a));
			if(thex.get(a).trim().length()>0)
				pw2.println(thex.get(a));
		}
		pw2.close();
		
	}
	
	// Reads every character of the file, optionally adding its upper-case form as well
	public static ArrayList<String> getFromFile(String fileprimer,boolean withUpperCase) throws Exception
	{
		ArrayList<String> resList=new ArrayList<String>();
		
		File inFile = new File(fileprimer);
		String line="";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), "UTF-8"));
		while ((line = br.readLine()) != null) 
		{
			if(line.trim().length()>0)
				{
					line=line.trim();
					for(String word:line.split(" "))
					{
						for(char c:word.toCharArray())
						{
							String dummy="";
							dummy+=c;
							resList.add(dummy);
							// toUpperCase can return more than one character, for example "ß"
							// becomes "SS", so such an entry is longer than the single characters
							// around it.
							if(withUpperCase)
								resList.add(dummy.toUpperCase());
						}
						
					}
					
					
				}
		}
		br.close();
		
		return resList;
	}

}
