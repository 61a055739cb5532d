/*
 * Prints columns 2 to 4 of every tab-separated row whose column 5 or 6 contains "mall" and whose
 * column 7 contains "imple". A row with fewer than eight columns throws and ends the scan.
 */
package valrono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class OverlapPrimerWals {

	
	public static void main(String[] args) throws Exception {
		
		File in = new File ("/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/overlapExperiment/walsPhon.txt");
		String line = "";
		BufferedReader br = new BufferedReader( new InputStreamReader ( new FileInputStream (in), "UTF-8"));
		while ((line = br.readLine()) != null)
			{
				String[] els = line.split("\t");
				// small inventory in column 5 or 6 and simple value in column 7
				if ((els[5].contains("mall") || els[6].contains("mall")) && (els[7].contains("imple")))
					{
						System.out.println(els[2]+" " + els[3] + " " + els[4]);
					}
			}
		br.close();
		
		
		
	}
	
	
}
