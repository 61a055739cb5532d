/*
 * Checks the caltabex corpus-preparation tools with tiny inputs at the absolute paths they read.
 * Each test clears or writes its input folder, runs the tool's main, and compares printed text or
 * written files with expected values. Where a folder listing could vary in order, the lines are
 * sorted before comparing. Token and character limits are checked with inputs just long enough to
 * cross them, built with repeat, and dumps() builds the dump tree that both ReduceForLangId tests
 * share.
 */
package caltabex;

import static harness.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CaltabexToolsTest {

	static final String J = "/home/jdoe/Dokumente/URLCoFi/";
	static final String L = "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/";
	static final String TITLES = "/home/user/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/";
	static final String DUMPS = "/home/user/Dokumente/URLCoFi/URLCOFI_DUMPS/";

	/**
	 * Joins n copies with single spaces: repeat("a", 3) is "a a a".
	 */
	static String repeat(String tok, int n) {
		return String.join(" ", java.util.Collections.nCopies(n, tok));
	}

	@Test
	void allTo1DocJoinsNonEmptyLines() throws Exception {
		String dir = J + "AufgabenHIWIMe/LRECPaper/DATA/langID/corpus/general/ru";
		clear(dir);
		// Expected lines are trimmed ("  x  " becomes x) and the empty line is dropped.
		write(dir + "/a.txt", "  x  ", "", "y");
		write(dir + "/b.txt", "z");
		AllTo1Doc.main(new String[0]);
		String[] lines = read(dir + "/RussianFromWikipedia.txt").split("\n");
		// Sorted because the order in which the two files are read is not fixed.
		Arrays.sort(lines);
		assertArrayEquals(new String[] { "x", "y", "z" }, lines);
	}

	@Test
	void alphabetOverlapWritesCharactersMissingFromTheOther() throws Exception {
		String dir = J + "AufgabenHIWIMe/LRECPaper/MaoriData/quaverex/";
		// ā and h occur only in the Maori list, and ʻ only in the Tahitian one.
		write(dir + "Maori Characters.txt", "aeā", "h");
		write(dir + "Tahitian Characters.txt", "aeʻ");
		new File(dir + "mr-th").mkdirs();
		// Each unique character is expected with its upper case next to it; ʻ has no distinct
		// upper case, so it appears twice.
		assertEquals("MAORI***\nā\nĀ\nh\nH\ntg***\nʻ\nʻ\n", run(() -> AlphabetOverlap.main(new String[0])));
		assertEquals("ā\nĀ\nh\nH\n", read(dir + "mr-th/langAchars.txt"));
		assertEquals("ʻ\nʻ\n", read(dir + "mr-th/langBchars.txt"));
	}

	@Test
	void brownTfidfGroupsFilesByCategoryWithoutTags() throws Exception {
		String dir = J + "Durchlauf2_Blocksem/Experiments/";
		clear(dir + "brown");
		clear(dir + "brownpercats");
		// The ca files are expected in news.txt and cb01 in editorial.txt, with the tag after each
		// slash removed and every token followed by a space; the blank line adds nothing.
		write(dir + "brown/ca01", "The/at dog/nn ./.", "");
		write(dir + "brown/ca02", "A/at cat/nn");
		write(dir + "brown/cb01", "Tax/nn");
		BrownTfidf.main(new String[0]);
		String[] news = read(dir + "brownpercats/news.txt").split("\n");
		Arrays.sort(news);
		assertArrayEquals(new String[] { "A cat ", "The dog . " }, news);
		assertEquals("Tax \n", read(dir + "brownpercats/editorial.txt"));
		String all = read(dir + "allPerCatsBrown.csv");
		assertTrue(all.startsWith("text\tbook\n") && all.contains("Tax \teditorial\n"), all);
	}

	@Test
	void countTokenCountsTokensAndTypes() throws Exception {
		String expected = "";
		for (String[] c : CountToken.corp) {
			write(c[1], "x");
			expected += c[0] + "\t1\t1\n";
		}
		// "Sie kam, sah..." and "Sie ging." give 8 tokens (Sie, kam, comma, sah, ..., Sie, ging,
		// period) but only 7 types, since Sie repeats.
		write(CountToken.corp[0][1], "Sie kam, sah...", "Sie ging.");
		// "a a" and "a" give 3 tokens of 1 type.
		write(CountToken.corp[12][1], "a a", "a");
		expected = expected.replace("nog\t1\t1", "nog\t8\t7").replace("en\t1\t1", "en\t3\t1");
		assertEquals(expected, run(() -> CountToken.main(new String[0])));
	}

	@Test
	void extractNullsListsTitlesWithoutTranslation() throws Exception {
		for (String lang : ExtractNulls.langs) {
			// Per language there is A twice in namespace 0, B with an English link, and C in
			// namespace 14; only A is expected in the result, and only once.
			write(TITLES + lang + "wiki-20190201-all-titles", "page_namespace\tpage_title", "0\tA", "0\tB", "14\tC", "0\tA");
			write("finished/" + lang + "translations.txt", "A\t{}", "B\t{en-B#+#}", "C\t{}");
		}
		// For ady, an A marked EXCEPTION still counts as a title without translation.
		write("finished/adytranslations.txt", "A\tEXCEPTION", "B\t{en-B#+#}", "C\t{}");
		ExtractNulls.main(new String[0]);
		String expected = "";
		for (String lang : ExtractNulls.langs)
			expected += lang + "\tA\thttps://" + lang + ".wikipedia.org/wiki/A\n";
		assertTrue(expected.startsWith("ady\t"));
		assertEquals(expected, read("NullsPerLang.txt"));
	}

	@Test
	void forBubblesRelatesArticlesToSpeakers() throws Exception {
		write("/home/user/workspace/URLCoFi/InlgSpeak.txt", "Adyghe\tady\t34.500.000", "Akan\tak\t17.250.000");
		// Both languages get 823 namespace-0 articles and one in namespace 14.
		String titles = "page_namespace\tpage_title\n14\tX\n" + "0\tT\n".repeat(823);
		write(TITLES + "adywiki-20190201-all-titles", titles);
		write(TITLES + "akwiki-20190201-all-titles", titles);
		// Adyghe's speaker number is double Akan's at the same article count, and its expected
		// second field is half of Akan's.
		assertEquals("Adyghe,0.5,1\nAkan,1.0,1\n", run(() -> ForBubbles.main(new String[0])));
	}

	@Test
	void getUniqueCountsArticlesWithAndWithoutCategories() throws Exception {
		String dir = "/home/user/Dokumente/URLCoFi/UNPaper/NullLanguages10%+/";
		clear(dir);
		// Four lines have four fields, T1 to T4; T1 and T4 have categories while T2 (blank) and T3
		// (empty) do not, giving 4, 2 and 2.
		write(dir + "ady.txt", "ady\tT1\tu\tOrt, Person", "ady\tT2\tu\t ", "ady\tshort\tline", "ady\tT3\tu\t", "ady\tT4\tu\tOrt");
		assertEquals("Processing ady.txt\nady\t4\t2\t2\n", run(() -> GetUniqueFromMarcDat.main(new String[0])));
	}

	@Test
	void lineOneFileHelperWritesEachFileAsOneLine() throws Exception {
		for (String f : LineOneFileHelper.fps)
			write(f, new File(f).getName(), "", " x ");
		LineOneFileHelper.main(new String[0]);
		// The output folder name has no separator at its end, so each file is written as
		// testsetOnelineLREC_00.txt and so on.
		String out = L + "MaoriData/MaoriTestset/Maori_Testset/testsetOneline";
		// The name line, the blank line and " x " are expected together on one line.
		assertEquals("LREC_00.txt  x\n", read(out + "LREC_00.txt"));
		assertEquals("english.txt  x\n", read(out + "english.txt"));
	}

	@Test
	void modFListGalegoTakesFirstTenThousandForms() throws Exception {
		String dir = "/home/user/Dokumente/URLCoFi/AufgabenHIWIMe/UDPaper/Experiment/frecuencias_formas/";
		StringBuilder sb = new StringBuilder("Orde\tForma\tFrecuencia\n");
		// A header and 10005 rows; the result is expected to keep only the forms of the first
		// 10000 rows.
		for (int a = 1; a <= 10005; a++)
			sb.append(a + "\tf" + a + "\t9\n");
		write(dir + "frecuencias.txt", sb.toString());
		ModFListGalego.main(new String[0]);
		String[] forms = read(dir + "frecuenciasGalego1perLine.txt").split("\n");
		assertEquals(10000, forms.length);
		assertEquals("f1", forms[0]);
		assertEquals("f10000", forms[9999]);
	}

	@Test
	void prepareBashkirTakesNineteenFilesWithoutTags() throws Exception {
		String dir = "/home/user/Documents/Link to Dokumente/URLCoFi/AufgabenHIWIMe/LRECPaper/Incubator/bashkirFromOpusJW300/JW300/raw/ba/";
		clear(dir);
		for (int a = 0; a < 20; a++)
			write(dir + "f" + a, "<s id=\"" + a + "\">Line " + a + "</s>", "<p></p>");
		new File(L + "DATA/testset").mkdirs();
		PrepareBashkir.main(new String[0]);
		String lines = read(L + "DATA/testset/bak1.txt");
		assertEquals(19, lines.split("\n").length);
		assertFalse(lines.contains("<"));
		String one = read(L + "DATA/testset/bak11line.txt");
		// The one-line file holds all 19 "Line " pieces on a single line.
		assertEquals(19, one.split("Line ").length - 1);
		assertEquals(1, one.split("\n").length);
	}

	@Test
	void prepareUzbekStopsAtTokenLimit() throws Exception {
		// The paragraph's three whitespace-separated words plus 39997 make 40000, and the line
		// "after" is expected to be cut.
		write(L + "Incubator/uzbekRobustness/sodik.xml", "<p>Salom dunyo. Qalay?</p>", repeat("so'z", 39997), "after");
		new File(L + "DATA/testset").mkdirs();
		PrepareUzbek.main(new String[0]);
		String sents = read(L + "DATA/testset/uzb1.txt");
		String one = read(L + "DATA/testset/uzb11line.txt");
		// Each sentence is expected on its own line, ending with a space.
		assertTrue(sents.startsWith("Salom dunyo. \nQalay? \nso'z so'z"), sents.substring(0, 40));
		assertTrue(one.startsWith("Salom dunyo. Qalay? so'z so'z"));
		assertFalse(sents.contains("after") || one.contains("after"));
	}

	// each dump: <lang>/<CODE>/d1/f1; ingush passes its token limit and okinawan its character limit
	static void dumps() throws Exception {
		// Cleared so that dumps left by earlier runs do not add to the counts.
		clear(DUMPS);
		String[][] codes = { { "basque", "EU" }, { "ingush", "INH" }, { "irish", "GA" }, { "Kinyarwanda", "RW" },
				{ "maori", "MI" }, { "okinawan", "OKI" } };
		for (String[] c : codes) {
			write(DUMPS + c[0] + "/" + c[1] + "/d1/f1", "<doc>", "kia ora koutou", "</doc>");
			// The output folders for ReduceForLangId2 are made beforehand.
			new File("forLangId/" + c[0] + "/" + c[1]).mkdirs();
		}
		// 38000 a's and 300 b's come before the line "after".
		write(DUMPS + "ingush/INH/d1/f1", repeat("a", 38000), repeat("b", 300), "after");
		// One word of 9000 characters and 400 b's come before the line "after".
		write(DUMPS + "okinawan/OKI/d1/f1", "a".repeat(9000), repeat("b", 400), "after");
	}

	@Test
	void reduceForLangIdCountsTokensAndCharacters() throws Exception {
		dumps();
		String out = run(() -> ReduceForLangId.main(new String[0]));
		// The counts are tokens and characters, the characters without spaces or doc tags: basque
		// has 3 and 12 (3 + 3 + 6), ingush 38000 + 300 + 1 = 38301 tokens and 38000 + 300 + 5 =
		// 38305 characters.
		assertTrue(out.startsWith(DUMPS + "basque/EU\t3\t12\n" + DUMPS + "ingush/INH\t38301\t38305\n"), out);
		// okinawan has 1 + 400 + 1 = 402 tokens and 9000 + 400 + 5 = 9405 characters.
		assertTrue(out.endsWith(DUMPS + "okinawan/OKI\t402\t9405\n"), out);
	}

	@Test
	void reduceForLangId2CutsAtTokenAndCharacterLimits() throws Exception {
		dumps();
		ReduceForLangId2.main(new String[0]);
		assertEquals("kia ora koutou\n", read("forLangId/basque/EU/training.txt"));
		// The doc tags are dropped and each kept line ends with a newline; the line "after" lies
		// past the limit.
		assertEquals(repeat("a", 38000) + "\n" + repeat("b", 300) + "\n", read("forLangId/ingush/INH/training.txt"));
		// The 400 b's are expected without the spaces they have in the dump.
		assertEquals("a".repeat(9000) + "\n" + "b".repeat(400) + "\n", read("forLangId/okinawan/OKI/training.txt"));
	}

	@Test
	void writeRuCorpTakesNineFilesWithoutTagLines() throws Exception {
		String dir = L + "Incubator/text/AA/";
		clear(dir);
		for (int a = 0; a < 10; a++)
			write(dir + "wiki_0" + a, "<doc id=\"" + a + "\">", "Text " + a, "</doc>");
		WriteRuCorp.main(new String[0]);
		String corp = read(L + "rucorp.txt");
		// Ten files, wiki_00 to wiki_09, yet only nine text lines are expected, and no tag lines.
		assertEquals(9, corp.trim().split("\n").length);
		assertFalse(corp.contains("<"));
	}
}
