/*
 * Checks the dialogue tables by reflection. The English and Chinese tables need at least as many
 * rows as the Japanese ones, with equal lengths row for row. Every face index in the Japanese
 * tables must fall inside the character image array it is shown with.
 */
package com.valnelin.sister1jp;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class CommentTablesTest extends GameTestSupport {

	/**
	 * The first eleven names line up index for index with the arrays in
	 * everyFaceIsInsideItsCharacterArray, while after_answer is checked separately against per-row
	 * limits.
	 */
	private static final String[] TABLES = {"normal", "a_little_chun", "medium_chun", "big_chun", "medium_yan", "big_yan",
			"happy_ending", "sad_ending", "bad_ending", "normal_ending", "a_little_yan", "after_answer"};

	private static Object table(Class<?> cls, String name) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		// get(null) reads a static field, and a misspelt name throws NoSuchFieldException, which
		// fails the test.
		return field.get(null);
	}

	@Test
	public void everyLanguageHasCommentsRowsAndLengths() throws Exception {
		for (Class<?> language : new Class<?>[] {EnglishComment.class, ChinaComment.class}) {
			for (String name : TABLES) {
				String[][] ja = (String[][]) table(Comment.class, name + "_comment");
				String[][] other = (String[][]) table(language, name + "_comment");
				assertTrue(language.getSimpleName() + "." + name, other.length >= ja.length);
				for (int i = 0; i < ja.length; i++) {
					assertTrue(language.getSimpleName() + "." + name + "[" + i + "]", other[i].length == ja[i].length);
				}
			}
			// TakeNoticeService draws its index from the Japanese wait table's length, so the
			// other languages' wait tables must be at least that long.
			assertTrue(((String[]) table(language, "wait_time_comment")).length >= Comment.wait_time_comment.length);
		}
	}

	@Test
	public void everyFaceIsInsideItsCharacterArray() throws Exception {
		GameActivity game = new GameActivity();
		// The arrays are read from a GameActivity that never ran onCreate, so they must be filled
		// by field initialisers.
		int[][] arrays = {game.character_normal, game.character_chun, game.character_chun, game.character_chun,
				game.character_yan, game.character_yan, game.character_chun, game.character_yan_jin, game.character_yan,
				game.character_chun, game.character_yan};
		for (int t = 0; t < arrays.length; t++) {
			int[][] faces = (int[][]) table(Comment.class, TABLES[t] + "_face");
			String[][] lines = (String[][]) table(Comment.class, TABLES[t] + "_comment");
			for (int i = 0; i < lines.length; i++) {
				for (int j = 0; j < lines[i].length; j++) {
					assertTrue(TABLES[t] + "[" + i + "][" + j + "]", faces[i][j] >= 0 && faces[i][j] < arrays[t].length);
				}
			}
		}
		// after-answer rows by the tendency they are shown with: 0 chun, 1-2 yan, 3-5 chun, 6-8 yan, 9-11 chun,
		// 12-17 yan or yan_jin (both 10 faces), 18-20 chun
		int[] smallest = {11, 10, 10, 11, 11, 11, 10, 10, 10, 11, 11, 11, 10, 10, 10, 10, 10, 10, 11, 11, 11};
		// smallest[i] is the face count of the smaller array that row i may be shown with, so each
		// face in that row must be below it.
		for (int i = 0; i < Comment.after_answer_comment.length; i++) {
			for (int j = 0; j < Comment.after_answer_comment[i].length; j++) {
				assertTrue("after_answer[" + i + "][" + j + "]", Comment.after_answer_face[i][j] < smallest[i]);
			}
		}
		for (int face : Comment.wait_time_face) {
			assertTrue(face < game.character_normal.length);
		}
	}
}
