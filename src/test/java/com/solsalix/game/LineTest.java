/*
 * Checks Line.checkNumbers' peg counts directly, without a game screen, reading them through
 * GameTest.pegs.
 */
package com.solsalix.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineTest {
    private static String score(String guess, String code) {
        Line line = new Line(1);
        line.checkNumbers(guess, code);
        return GameTest.pegs(line);
    }

    @Test
    public void checkNumbersCountsInPlaceElsewhereAndAbsent() {
        assertEquals("400", score("0321", "0321"));
        assertEquals("040", score("3210", "0321"));
        assertEquals("004", score("4567", "0321"));
        // Against 1235, the guess 1243 has 1 and 2 in place, 3 elsewhere and 4 absent, giving 2,
        // 1, 1.
        assertEquals("211", score("1243", "1235"));
    }
}
