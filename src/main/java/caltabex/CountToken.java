/*
 * Prints, for each corpus in corp, its name, token count and type count, tab-separated. main reads
 * the whole file into one string, tokenize pads punctuation with spaces and squeezes the spacing,
 * and the result is split on single spaces. The array length is the token count and the number of
 * distinct strings is the type count.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CountToken {
	
	//prints corpus name, token count and type count for each corpus
	public static void main(String[] args) throws Exception {
		for (int gg=0;gg<corp.length;gg++){
			String line = "";
			BufferedReader br1 = new BufferedReader(new InputStreamReader(new FileInputStream(new File(corp[gg][1])),"UTF-8"));
			StringBuffer bs=new StringBuffer();
				while ((line = br1.readLine()) != null) {
					// Lines are joined with a space so that words on either side of a line break
					// stay apart.
					bs.append(line+" ");
				}
			br1.close();
			String work=tokenize(bs.toString());
			ArrayList<String> als=new ArrayList<String>();
			int tn=0;
			// tokenize leaves only single spaces and none at either end, so no empty tokens arise
			// unless the corpus is empty; then the one empty string counts as one token and one
			// type.
			String[] arr=work.split(" ");
					for (String el:arr) {
						if (!als.contains(el)){
							als.add(el);
						}
					}
					System.out.println(corp[gg][0]+"\t"+arr.length+"\t"+als.size());
		}
		
	}
	
	//entries: 0) corpus name 1) corpus path
	public static String[][] corp={
					{"nog","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/NOGAI KORPUS (MAIN) .txt"},
					{"kum","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Kumyk Korpus Noise Free.txt"},
					{"kaz","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Kazakh Korpus  kkwiki-20190901.txt"},
					{"krc","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Karachai Korpus  krcwiki-20190901.txt"},
					{"bas","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/DATA/Korpus Distraktoren2/KorpusNOGAI&Distraktoren/Bashikir Korpus bawiki-20190901.txt"},
					{"rus","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/rucorp.txt"},
					//Maori
					{"mr","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/maori/mriwiki.txt"},
					{"bh","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/bahasa/bahasawikipediastart.txt"},
					{"sm","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/samoan/smwiki.txt"},
					{"th","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tahitian/tywiki.txt"},
					{"hw","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/hawaiian/hawwiki.txt"},
					{"tg","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/tongan/tnwiki.txt"},
					{"en","/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriAndDistractorsCorpus/Maori/english/brownNotags.txt"},
					};
	
	
	
	/**
	 * Pads punctuation with spaces, then collapses the spacing; e.g. "Hi...there." becomes "Hi ...
	 * there . " and, after collapsing and trim, "Hi ... there .".
	 */
	public static String tokenize(String in) throws Exception{
		String res=in.replaceAll("\\.\\.\\.", " ... ");
		// The lookarounds match only a period with no period beside it, so the ellipses padded
		// just above stay one token.
		res=res.replaceAll("(?<!\\.)\\.(?!\\.)", " . ");
		res=res.replaceAll("\\?", " ? ");
		res=res.replaceAll("!", " ! ");
		res=res.replaceAll(";", " ; ");
		res=res.replaceAll(":", " : ");
		res=res.replaceAll(",", " , ");
		res=res.replaceAll("\\(", " ( ");
		res=res.replaceAll("\\)", " ) ");
		res=res.replaceAll("\\[", " [ ");
		res=res.replaceAll("\\]", " ] ");
		// Runs of two or more spaces left by the padding collapse to one.
		res=res.replaceAll("  +", " ").trim();
		return res;
	}
	
}
