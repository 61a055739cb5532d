/*
 * Copies the second column of the first 10000 data rows of a tab-separated frequency list to a new
 * file, one per line.
 */
package caltabex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class ModFListGalego {
	
	public static void main(String[] args) throws Exception {
		File in=new File("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/UDPaper/Experiment/frecuencias_formas/frecuencias.txt");
		PrintWriter pw=new PrintWriter("/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/UDPaper/Experiment/frecuencias_formas/frecuenciasGalego1perLine.txt","UTF-8");
		//first 10k:
		int i=0;
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(in),"UTF-8"));
			while ((line = br.readLine()) != null) {
				if (line.startsWith("Orde\tForma")) continue;
				i++;
				// Header rows are skipped before counting, so i reaches 10001 only after 10000
				// data rows have been written.
				if (i==10001) break;
				String[] els=line.split("\t");
				pw.println(els[1]);
			}
		br.close();
		pw.close();
	}
	
}
