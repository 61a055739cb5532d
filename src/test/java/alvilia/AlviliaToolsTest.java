/*
 * Checks the alvilia command-line tools end to end against small fixture files. Each test first
 * writes the inputs a tool reads from fixed absolute paths, often through a shared helper such as
 * primer or titles. It then runs the tool's main, capturing printed text with run where the
 * assertion needs it, and compares that text or the files the tool writes with exact expected
 * strings. All tests share the file system, so a helper must run before the tool in the same test,
 * and output files in the working folder are overwritten by each run. The "wikipedia" property,
 * set once before all tests, points page lookups at the local page files written there.
 */
package alvilia;

import static harness.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AlviliaToolsTest {

	static final String R = "/home/researcher/workspace/URLCoFi/";
	static final String U = "/home/user/workspace/URLCoFi/";
	/**
	 * Starts with a slash and has no home folder; titles prefixes one home folder and the
	 * translation-fetching tests another, matching the path each tool is expected to read.
	 */
	static final String TITLES = "/Dokumente/URLCoFi/UNPaper/dataextraction/All Titles/";
	static final String NULLS = "/home/user/Dokumente/URLCoFi/UNPaper/NullLanguages10%+/";
	// a page whose interlanguage links are those to en and de; the links outside that block do not count
	static final String[] LINKS = { "<a href=\"https://fr.wikipedia.org/wiki/Pluie\">Pluie</a>",
			"<li class=\"interlanguage-link interwiki-en\"><a href=\"https://en.wikipedia.org/wiki/Rain\" title=\"Rain\">English</a></li>",
			"<li class=\"interlanguage-link interwiki-de\"><a href=\"https://de.wikipedia.org/wiki/Regen\" title=\"Regen\">Deutsch</a></li>",
			"<div class=\"after-portlet after-portlet-lang\"></div>", "<a href=\"https://it.wikipedia.org/wiki/Pioggia\">Pioggia</a>" };

	@BeforeAll
	static void pages() throws Exception {
		// The value keeps a %s slot, and the page files below sit at <lang>/wiki/<title> under the
		// pages folder; for example, en/wiki/House fills the slot to reach the House page written
		// below.
		System.setProperty("wikipedia", "file:" + new File("pages").getAbsolutePath() + "/%s");
		write("pages/en/wiki/Category:Planets", "<script>\"wgCategories\":[\"Stars\"]</script>");
		// Tracking's page lists "Hidden categories", so the category-info test expects it marked
		// true, while Planets is false and Metals, which has no page here, gets EXCEPTION.
		write("pages/en/wiki/Category:Tracking", "<script>\"wgCategories\":[\"Hidden categories\",\"Stars\"]</script>");
		write("pages/en/wiki/House", "<title>House</title>", "<script>\"wgCategories\":[\"Buildings\"]</script>");
		// House has one category and Tree has none; the GetCats test expects only House in its
		// output file and a warning for Tree.
		write("pages/en/wiki/Tree", "<p>No categories</p>");
		// Both translation-fetching tests read these pages; only the en and de links inside the
		// interlanguage block are expected in their results.
		write("pages/tn/wiki/Pula", LINKS);
		write("pages/chr/wiki/Ga", LINKS);
		write("pages/chr/wiki/Gb", LINKS);
	}

	static void primer() throws Exception {
		// Three articles sit in Planets (Mercury, Mars, Venus), giving the count 3 the
		// category-info test expects; the qualifiers planet (twice) and element (once) give the
		// bracket test's "planet\t2\nelement\t1".
		write(R + "articleCategoryPrimer.txt", "Mercury_(planet)\t,\"wgCategories\":[\"Planets\",\"Tracking\"],",
				"Mars_(planet)\t,\"wgCategories\":[\"Planets\"],", "Lead_(element)\t,\"wgCategories\":[\"Metals\"],",
				"Venus\t,\"wgCategories\":[\"Planets\"],");
	}

	// every language has one title without translation; ady, ak, bm and ch have more
	static void titles() throws Exception {
		for (String lang : ExtractIntellegibleTranslation.langs) {
			write("/home/researcher" + TITLES + lang + "wiki-20190201-all-titles", "page_namespace\tpage_title", "0\tA");
			write("finished/" + lang + "translations.txt", "A\t{}");
		}
		// ady has five namespace-0 lines, the duplicate Haus included, which gives "5 words in ns
		// 0"; Kategorie sits in namespace 14.
		write("/home/researcher" + TITLES + "adywiki-20190201-all-titles", "page_namespace\tpage_title", "0\tHaus", "0\tBaum",
				"0\tWeg", "14\tKategorie", "0\tHaus", "0\tNeu");
		// Neu has no line here and is the first thing the tool is expected to print; Haus and Baum
		// give de its count of 2, Haus alone gives en 1, and the hyphenated zh-min-nan code is
		// counted whole.
		write("finished/adytranslations.txt", "Haus\t{en-House#+#de-Haus#+#zh-min-nan-Chhù#+#}", "Baum\t{de-Baum#+#}",
				"Weg\tEXCEPTION", "Kategorie\t{en-Category#+#}");
		// These link to an English page with categories (House), one without categories (Tree) and
		// one with no page at all (Nowhere).
		write("finished/aktranslations.txt", "A\t{en-House#+#}");
		write("finished/bmtranslations.txt", "A\t{en-Tree#+#}");
		write("finished/chtranslations.txt", "A\t{en-Nowhere#+#}");
	}

	static void fullMap() throws Exception {
		// One hidden category with the highest count comes first, then 102 overt ones, C0 to C101,
		// each with a count of 1.
		String[] lines = new String[103];
		lines[0] = "Hidden\t9\ttrue";
		for (int a = 0; a < 102; a++)
			lines[a + 1] = "C" + a + "\t1\tfalse";
		write(R + "categoryMapFULL.txt", lines);
	}

	static String cs(int from, int to) {
		// Builds one line per number in [from, to); cs(0, 3) is "C0\nC1\nC2\n", in numeric rather
		// than string order.
		StringBuilder sb = new StringBuilder();
		for (int a = from; a < to; a++)
			sb.append("C" + a + "\n");
		return sb.toString();
	}

	static String[] sortedLines(String path) throws Exception {
		// Sorted so the check holds whatever order the tool writes its lines in.
		String[] lines = read(path).split("\n");
		Arrays.sort(lines);
		return lines;
	}

	@Test
	void bracketsCountsQualifiersMostFrequentFirst() throws Exception {
		primer();
		assertEquals("planet\t2\nelement\t1\n", run(() -> BracketsNStuffCat.main(new String[0])));
	}

	@Test
	void catsWeightedWeighsByLanguages() throws Exception {
		primer();
		// Mercury and Venus are absent here and are expected to weigh 1: Planets is 1 + 3 + 1 = 5,
		// Metals is 5 from Lead, and Tracking is 1 from Mercury.
		write(R + "articlesReferencedFromMoreThanOneLanguage.txt", "Mars_(planet)\tx\t3", "Lead_(element)\tx\t5");
		CatsWeighted.main(new String[0]);
		assertArrayEquals(new String[] { "Metals\t5", "Planets\t5", "Tracking\t1" }, sortedLines("catMapWeighted.txt"));
	}

	@Test
	void extractInfoAsksWhetherCategoriesAreHidden() throws Exception {
		primer();
		ExtractInfoFromCategoies.main(new String[0]);
		assertEquals("Planets\t3\tfalse\nMetals\t1\tEXCEPTION\nTracking\t1\ttrue\n", read("categoryMap.txt"));
	}

	@Test
	void intellegibleTranslationCountsPerLanguage() throws Exception {
		titles();
		String out = run(() -> ExtractIntellegibleTranslation.main(new String[0]));
		// Neu, which has no translation line, is expected to be printed before the ady header.
		assertTrue(out.startsWith("Neu\n*********ady"), out);
		String res = read("resultsTranslationsLangs.txt");
		// 0.6 is the 3 words without a mirror over the 5 namespace-0 words; Kategorie's en link is
		// in namespace 14 and is left out of en's count of 1.
		assertTrue(res.startsWith("*********ady************\n5 words in ns 0\n3 words processed.\n"
				+ "3 words had no mirror wikipedia, that is 0.6\n*1 words had English translations, that is 0.5\n"
				+ "*2 words had German translations\n     de : 2\n     en : 1\n     zh-min-nan : 1\n*********ak"), res);
	}

	@Test
	void freqCatsPrintsFirstHundredOvert() throws Exception {
		fullMap();
		// The hidden category is skipped despite its count of 9, and of the 102 tied overt ones
		// the first hundred follow in file order, C0 to C99.
		assertEquals(cs(0, 100), run(() -> FreqCats.main(new String[0])));
	}

	@Test
	void freqCatsWeightedTakesUnknownAsOvert() throws Exception {
		fullMap();
		String[] lines = new String[104];
		lines[0] = "Hidden\t50";
		// Unknown is not in the full map, yet it is expected first among the printed categories;
		// with Hidden left out, Unknown plus C0 to C98 make a hundred lines.
		lines[1] = "Unknown\t40";
		for (int a = 0; a < 102; a++)
			lines[a + 2] = "C" + a + "\t1";
		write(R + "catMapWeighted.txt", lines);
		assertEquals("Unknown\n" + cs(0, 99), run(() -> FreqCatsWeighted.main(new String[0])));
	}

	@Test
	void getCatsFetchesCategoriesOfEnglishArticles() throws Exception {
		titles();
		String out = run(() -> GetCats.main(new String[0]));
		assertTrue(out.startsWith("3\n"), out);
		assertTrue(out.contains("**Warning: no result for: Tree\n"), out);
		assertEquals("House\t<script>\"wgCategories\":[\"Buildings\"]</script>\n", read("articleCategoryPrimer2.txt"));
	}

	@Test
	void getTranslationFetchesLinksOfNamespaceZero() throws Exception {
		write("/home/user" + TITLES + "tnwiki-20190201-all-titles", "page_namespace\tpage_title", "0\tPula", "14\tSehlopha",
				"0\tMissing");
		// Deleted first so the read sees only this run's lines.
		new File("tntranslations2.txt").delete();
		GetTranslation.main(new String[0]);
		// Sehlopha in namespace 14 is expected to be skipped, and Missing, which has no page, to
		// get EXCEPTION.
		assertEquals("Pula\t{en-Rain#+#de-Regen#+#}\nMissing\tEXCEPTION\n", read("tntranslations2.txt"));
	}

	@Test
	void unthreadedFetchesLinksOfNamespacesZeroAndFourteen() throws Exception {
		write("/home/user" + TITLES + "chrwiki-20190201-all-titles", "page_namespace\tpage_title", "0\tGa", "14\tGb", "1\tGc",
				"0\tMissing");
		String out = run(() -> Unthreaded.main(new String[0]));
		// Only Missing fails; Gc in namespace 1 is skipped, so the file holds three lines: Ga and
		// Gb from namespaces 0 and 14, then Missing.
		assertTrue(out.endsWith(" finished with 1 exceptions\n"), out);
		String res = read("chrtranslations3.txt");
		assertTrue(res.startsWith("Ga\t{en-Rain#+#de-Regen#+#}\nGb\t{en-Rain#+#de-Regen#+#}\nMissing\tEXCEPTION"), res);
		assertEquals(3, res.split("\n").length);
	}

	@Test
	void wnCatsStatsCountsMatches() throws Exception {
		// rivers, lakes and things are the three overt rows, and two of them have tags, so 2 / 3 =
		// 0.666...; their three tags over two matched rows give 1.5. The hidden stubs row adds
		// nothing, so noun.act is not counted.
		write(U + "categoryMapWithWNCats.txt", "rivers\t5\tfalse\tnoun.object;noun.location;", "lakes\t3\tfalse\tnoun.object;",
				"stubs\t9\ttrue\tnoun.act;", "things\t1\tfalse\t");
		String out = run(() -> GetWNCatsStats.main(new String[0]));
		assertEquals("3 overt relevant categories\n0.6666666666666666 had wordnet matches.\n"
				+ "1.5 wordnet matches per wikipedia category.\n", out);
		assertEquals("noun.object\t2\nnoun.location\t1\n", read("wncatsCounts.txt"));
	}

	static void wordNetMap() throws Exception {
		// The category file holds header lines ending in a tab, each followed by entries indented
		// by two tabs; the "no tab" line fits neither form.
		write("/home/user/Downloads/WordNet2/WordNetWordsPhrasesUSED.CAT", "noun.object\t", "\t\triver (1)", "\t\tmountain_range",
				"no tab", "noun.location\t", "\t\teurope");
		write(U + "categoryMapFULL.txt", "Rivers of Europe\t5\tfalse", "River Thames\t2\tfalse", "Mountain range of Asia\t1\tfalse",
				"Lakes of Europe\t1\tfalse", "Hidden river of Europe\t4\ttrue");
	}

	@Test
	void mapCatsTagsOvertCategoriesWithWordNetFiles() throws Exception {
		wordNetMap();
		MapCatsWN2Dict.main(new String[0]);
		// Names are expected in lower case, overt rows with a semicolon-ended tag list, and the
		// hidden row with only its three fields.
		assertEquals("rivers of europe\t5\tfalse\tnoun.location;\nriver thames\t2\tfalse\tnoun.object;\n"
				+ "mountain range of asia\t1\tfalse\tnoun.object;\nlakes of europe\t1\tfalse\tnoun.location;\n"
				+ "hidden river of europe\t4\ttrue\n", read("categoryMapWithWNCats.txt"));
	}

	@Test
	void offsCountsWordsBeforeOfInOvertCategories() throws Exception {
		wordNetMap();
		// rivers, range and lakes are the words before "of" in overt names; the hidden row and
		// River Thames, which has no "of", add nothing.
		assertEquals("lakes\t1\nrange\t1\nrivers\t1\n", run(() -> Offs.main(new String[0])));
	}

	@Test
	void nullingerMapsLabelsTopFivePerFileTopTwentyOverall() throws Exception {
		String[] anno = new String[26];
		String many = "bm\tX\tu\t";
		// Labels L01 to L21 map to m01 to m21, and the single bm line X carries all 21 of them.
		for (int a = 1; a <= 21; a++) {
			anno[a - 1] = String.format("L%02d\tm%02d", a, a);
			many += String.format("L%02d, ", a);
		}
		// The Bhutan label uses " - " where the article line has commas, Sport maps to n/a, and
		// the last line has no tab.
		anno[21] = "Ort\tgeography";
		anno[22] = "Person\tpeople";
		anno[23] = "Thiumpu - Hauptstadt von Bhutan\tgeography";
		anno[24] = "Sport\tn/a";
		anno[25] = "no tab";
		write(U + "marcCatAnno.txt", anno);
		clear(NULLS);
		write(NULLS + "ady.txt", "ady\tT1\tu\tOrt, Person", "ady\tshort\tline", "ady\tT2\tu\tThiumpu, Hauptstadt von Bhutan, Sport",
				"ady\tT3\tu\tPerson, Ort");
		write(NULLS + "bm.txt", many, "bm\tY\tu\tL01");
		String out = run(() -> Nullinger.main(new String[0]));
		// geography 3 comes from Ort in T1 and T3 and from the Bhutan label in T2, and people 2
		// from T1 and T3; the short line adds nothing and n/a is not listed.
		assertTrue(out.contains("Processing ady.txt\n1. geography 3\n2. people 2\n"), out);
		// m01 appears in both bm lines, hence its count of 2; of the tied labels, only the first
		// five are printed per file.
		assertTrue(out.contains("Processing bm.txt\n1. m01 2\n2. m02 1\n3. m03 1\n4. m04 1\n5. m05 1\n"), out);
		String all = "****************************\n1. geography 3\n2. m01 2\n3. people 2\n";
		// The overall list holds twenty ranks: geography, m01 and people, then m02 to m18 at ranks
		// 4 to 20.
		for (int a = 2; a <= 18; a++)
			all += String.format("%d. m%02d 1\n", a + 2, a);
		assertTrue(out.endsWith(all), out);
	}
}
