/*
 * Checks the valrono frequency-list tools: the overlap between a base list and other languages'
 * lists, frequency lists built from text folders, and pairwise overlap tables. Each test writes
 * lists or texts where a tool reads them, often the same filler list for many languages via
 * writeAll. It then runs main and checks printed text or result files. The percentages and
 * averages in the expected strings follow from the small list sizes.
 */
package valrono;

import static harness.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValronoToolsTest {

	static final String FLI = "/home/user/Dokumente/URLCoFi/frequencyListIntersect/";
	static final String C16 = FLI + "FrequencyWords-masterFROMgithub/FrequencyWords-master/content/2016/";
	static final String OE = "/home/user/Dokumente/submissions/umanisticadigitale_urlcofi/";

	/**
	 * Writes the same lines to <dir><name>.txt for each space-separated name.
	 */
	static void writeAll(String dir, String names, String... lines) throws Exception {
		for (String name : names.split(" "))
			write(dir + name + ".txt", lines);
	}

	@Test
	void detectDistractorsSetsTheLimitForEachList() throws Exception {
		writeAll(FLI + "Freqlists/", "cs de el en es fr hu10000 it10000 jp ko10000 nl10000 pl pt ru sv10000 tr fa10000 vi10000 id10000",
				"zzz");
		write(FLI + "Freqlists/ar.txt", "de", "x");
		write(FLI + "Freqlists/man.txt", "y1", "y2", "y3", "que", "o");
		String base = "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/UDPaper/Experiment/frecuencias_formas/frecuenciasGalego1perLine.txt";
		// The base list has four forms, so one match is 25% and two are 50%.
		write(base, "de", "a", "o", "que");
		DetectDistractors.main(new String[0]);
		// Mandarin matches o and que, listed in base-list order; the average lengths are 2 / 1 =
		// 2.0 for de and (1 + 3) / 2 = 2.0 for o and que, and Czech's 0 matches give 0 / 0,
		// printed as NaN.
		assertTrue(read("result.txt").startsWith("**********" + base + "\n******\nOverlap with ARABIC\nde\t# present in both langs.\n"
				+ "1 matches, which equals an overlap of 25.0%\nAv overlap length: 2.0\n******\nOverlap with MANDARIN\n"
				+ "o\t# present in both langs.\nque\t# present in both langs.\n2 matches, which equals an overlap of 50.0%\n"
				+ "Av overlap length: 2.0\n******\nOverlap with CZECH\n0 matches, which equals an overlap of 0.0%\nAv overlap length: NaN\n"));
	}

	@Test
	void detectDistractorsGenericReadsListsOfTheWorkingFolder() throws Exception {
		// The lists are read from the working folder; the second argument names the base list, and
		// the first becomes the result file's suffix.
		writeAll("", "man taiwan cs de el en fr hu8603 it1000 jp ko5892 nl pl pt ru sv tr", "zzz");
		write("ar.txt", "de");
		write("es.txt", "da", "ETA");
		write("basque.txt", "eta\t100", "da\t50", "de\t10");
		DetectDistractorsGeneric.main(new String[] { "basque", "basque.txt" });
		String res = read("resultbasque.txt");
		// With three base words, one match is 33.33... and two are 66.66...; Spanish's ETA matches
		// eta regardless of case, and eta and da average (3 + 2) / 2 = 2.5.
		assertTrue(res.startsWith("**********basque.txt\n******\nOverlap with ARABIC\nde\t# present in both langs.\n1 matches, "
				+ "which equals an overlap of 33.33333333333333\nAv overlap length (in number of characters): 2.0\n"), res);
		assertTrue(res.contains("Overlap with SPANISH\neta\t# present in both langs.\nda\t# present in both langs.\n2 matches, "
				+ "which equals an overlap of 66.66666666666666\nAv overlap length (in number of characters): 2.5\n"), res);
	}

	@Test
	void folderToFrequListCountsWordsHighestFirst() throws Exception {
		String rw = FLI + "UnsereSprachenWikis/rw/";
		clear(rw);
		// Tags are expected stripped and case folded: ni occurs four times, and the period and
		// umuntu once each.
		write(rw + "a.txt", "<doc>Ni ni. Ni</doc>");
		write(rw + "b.txt", "umuntu ni");
		FolderToFrequList.main(new String[0]);
		assertEquals("ni\n.\numuntu\n", read(rw + "Kinyarwanda_frequency_list_wikipedia.txt"));
	}

	@Test
	void folderToFrequlistWritesRelativeFrequenciesOfTxtFiles() throws Exception {
		clear("texts");
		write("texts/a.txt", "a b a. c");
		write("texts/b.txt", "a b");
		write("texts/z.dat", "z z z z");
		String out = run(() -> FolderToFrequlist.main(new String[] { "texts" }));
		// Only .txt files are read; z.dat is skipped with a message.
		assertTrue(out.startsWith("MESSAGE: Skipping file z.dat as it seems not to be a plaintext txt-file.\n"), out);
		// Seven tokens in all: a 3, b 2, the period 1 (split from "a.") and c 1, each divided by
		// 7.
		assertEquals("a\t" + 3.0 / 7 + "\nb\t" + 2.0 / 7 + "\n.\t" + 1.0 / 7 + "\nc\t" + 1.0 / 7 + "\n", read("FrequencyList.txt"));
	}

	@Test
	void listIntersectionComparesTheBasqueListWithTheOthers() throws Exception {
		writeAll(FLI, "cat en fr ie6500 it1000 maori1000 tur", "zzz");
		// DE matches German's de despite case, which makes one of three base words.
		write(FLI + "bsq.txt", "eta", "da", "DE");
		write(FLI + "de.txt", "de");
		write(FLI + "es.txt", "eta", "da", "el");
		String out = run(() -> ListIntersection.main(new String[0]));
		assertTrue(out.startsWith("******\nOverlap with CATALAN\n0 matches, which equals an overlap of 0.0% *#*#*#*\n"
				+ "******\nOverlap with GERMAN\nde\t# present in both langs.\n1 matches, which equals an overlap of 33.33333333333333% *#*#*#*\n"
				+ "******\nOverlap with ENGLISH\n"), out);
		assertTrue(out.contains("eta\t# present in both langs.\nda\t# present in both langs.\n2 matches"), out);
		// The Basque list is not compared with itself.
		assertFalse(out.contains("BASQUE"));
	}

	@Test
	void overlap59CountsSharedWordsOfEachPair() throws Exception {
		clear(C16);
		for (int k = 0; k < 59; k++) {
			String lang = String.format("l%02d", k);
			// Every list has common and its own word, and pair only for l00 and l01; the others
			// get an empty line instead.
			write(C16 + lang + "/" + lang + "_50k.txt", "common " + (k + 1), "own" + k + " 5", k < 2 ? "pair 3" : "");
		}
		// A backup copy beside l02's list, which is expected to be ignored.
		write(C16 + "l02/l02_50k.txt~", "pair 1");
		String[] lines = run(() -> Overlap59openSubtitles.main(new String[0])).split("\n");
		List<String> names = Arrays.asList(lines[0].split("\t"));
		String[] l00 = lines[1 + names.indexOf("l00")].split("\t");
		// l00 shares common and pair with l01 (2), only common with l02 (1), and 0 with itself.
		assertEquals(Arrays.asList("l00", "0", "2", "1"), Arrays.asList(l00[0], l00[1 + names.indexOf("l00")],
				l00[1 + names.indexOf("l01")], l00[1 + names.indexOf("l02")]));
	}

	@Test
	void overlapPrimerWalsPrintsSmallInventoriesWithSimpleValue() throws Exception {
		write(OE + "overlapExperiment/walsPhon.txt", "1\tx\tHawaiian\thaw\tAustronesian\tSmall\tAverage\tSimple",
				"2\tx\tEnglish\teng\tIndo-European\tAverage\tLarge\tComplex", "3\tx\tMaori\tmri\tAustronesian\tAverage\tSmall\tComplex",
				"4\tx\tRotokas\troo\tWest Bougainville\tAverage\tModerately small\tSimple");
		// The expected rows are the two ending in Simple, each with name, code and family; Maori,
		// with Small but Complex, is left out.
		assertEquals("Hawaiian haw Austronesian\nRotokas roo West Bougainville\n", run(() -> OverlapPrimerWals.main(new String[0])));
	}

	@Test
	void overlapSmallPhonLeavesOutBigLanguagesAndNumbers() throws Exception {
		String[][] texts = { { "gn", "Aloha mana kai. the 123" }, { "yo", "mana kai the 123" }, { "haw", "aloha mana" }, { "mi", "kai" },
				{ "eu", "etxe" } };
		for (String[] t : texts) {
			clear(OE + "overlapExperiment/" + t[0] + "wiki/text/AA");
			write(OE + "overlapExperiment/" + t[0] + "wiki/text/AA/wiki_00", "<doc>", t[1], "</doc>");
		}
		write(C16 + "en/en_50k.txt", "the 100");
		write(C16 + "pt/pt_50k.txt", "o 100");
		write(C16 + "es/es_50k.txt", "el 100");
		// kai is in the French list, so it is not counted as shared, nor are "the", which is in
		// the English list, and 123.
		write(C16 + "fr/fr_50k.txt", "kai 5");
		String out = run(() -> OverlapSmallPhonWikipedia.main(new String[0]));
		// Guarani and Hawaiian share aloha (case folded) and mana, giving 2; guarani and yoruba
		// share only mana, as do yoruba and hawaiian, and maori's kai is excluded.
		assertTrue(out.endsWith("guarani\tyoruba\thawaiian\tmaori\tbasque\t\nguarani\t0\t1\t2\t0\t0\t\nyoruba\t1\t0\t1\t0\t0\t\n"
				+ "hawaiian\t2\t1\t0\t0\t0\t\nmaori\t0\t0\t0\t0\t0\t\nbasque\t0\t0\t0\t0\t0\t\n"), out);
		assertEquals("guarani yoruba\tmana\nguarani hawaiian\taloha\nguarani hawaiian\tmana\nyoruba hawaiian\tmana\n",
				read(OE + "overlapLangsWithSmallInventory.txt"));
	}
}
