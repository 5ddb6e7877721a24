package com.solsalix.game;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class LineTest {
    private static String score(String guess, String code) throws ReflectiveOperationException {
        Line line = new Line(1);
        line.checkNumbers(guess, code);
        StringBuilder pegs = new StringBuilder();
        for (String name : new String[] {"trueInPlace", "trueNotInPlace", "trueNo"}) {
            Field field = Line.class.getDeclaredField(name);
            field.setAccessible(true);
            pegs.append(field.get(line));
        }
        return pegs.toString();
    }

    @Test
    public void checkNumbersCountsInPlaceElsewhereAndAbsent() throws ReflectiveOperationException {
        assertEquals("400", score("0321", "0321"));
        assertEquals("040", score("3210", "0321"));
        assertEquals("004", score("4567", "0321"));
        assertEquals("211", score("1243", "1235"));
    }
}
