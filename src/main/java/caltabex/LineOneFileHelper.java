/*
 * Rewrites each file in fps as a single line: non-blank lines are joined with single spaces and
 * written to a new file in the Maori_Testset folder. The new file is named "testsetOneline"
 * followed by the input file's name. Files are read and written one at a time, in array order, so
 * an exception on one file stops the run but leaves the outputs already written in place.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class LineOneFileHelper {
	
	/**
	 * Input paths for main, in processing order; only the files listed here are converted, and two
	 * entries with the same file name would write to the same output.
	 */
	public static String[] fps={
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_00.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_01.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_02.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_03.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_04.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_05.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_06.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_07.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_08.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_09.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_10.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_11.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_12.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_13.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_14.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_15.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_16.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_17.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_18.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_19.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_20.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_22.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_24.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_25.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_26.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_27.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_29.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_30.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_31.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_LREC/corpus/LREC_32.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_0tg.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_1hw.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_2sm.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/Maori_Distractors/corpus/Maori_Distr_3th.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/bahasa.txt",
			"/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/english.txt",
	};
	
	/**
	 * Input is decoded and output encoded as UTF-8; PrintWriter creates each output file or
	 * truncates an existing one.
	 */
	public static void main(String[] args) throws Exception {
		
		for (String f:fps){
			File infile=new File(f);
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile),"UTF-8"));
			StringBuffer sb=new StringBuffer();
				while ((line = br.readLine()) != null) {
					// Lines that are empty or only whitespace are dropped, but kept lines are not
					// trimmed, so their own leading or trailing spaces remain inside the joined
					// line.
					if (line.trim().length()>0) sb.append(line+" ");
				}
			br.close();
			
			// The prefix ends in "testsetOneline" with no separator, so for LREC_00.txt the output
			// is testsetOnelineLREC_00.txt inside the Maori_Testset folder.
			PrintWriter pw=new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/MaoriData/MaoriTestset/Maori_Testset/testsetOneline"+infile.getName(),"UTF-8");
			// The trim removes the space appended after the last line; a file with no non-blank
			// lines yields an empty output line.
			pw.println(sb.toString().trim());
			pw.close();
			
		}
		
	}
	
}
