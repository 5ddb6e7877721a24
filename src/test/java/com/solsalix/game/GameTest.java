/*
 * Plays the whole game through its Android launcher under Robolectric: it taps at world
 * coordinates and steps frames in real time through GLThreadStandIn, then checks screens, board
 * state and logged ad calls. The game screen's and lines' private fields are read by reflection,
 * so renaming code, lines, currentLine or a line's slot and peg fields breaks these tests. Timings
 * rest on real seconds of frames: the menu buttons need about 2.6 s to slide in, and play needs
 * about 2.2 s of fade plus 2.2 s of intro before the board takes digits.
 */
package com.solsalix.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.solsalix.game.android.AndroidLauncher;
import com.solsalix.game.android.GLThreadStandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game as its users do: AndroidLauncher under Robolectric, taps at the buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private AndroidLauncher launcher;
    private GLThreadStandIn gpu;
    private GameMain game;

    private void start() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        gpu = new GLThreadStandIn(launcher);
        game = (GameMain) launcher.getApplicationListener();
        gpu.frames(2.6f); // the menu buttons slide in
    }

    // Play on the menu, its fade to the game screen and that screen's intro.
    private void play() {
        // Lands on the play button, whose corner the menu test places at (100, 1700).
        gpu.tap(320, 1800);
        // The fade ends between 1.5 and 2.2 s, as playFadesToGameWhoseButtonsUnlockAfterIntro
        // shows; the second wait lets the intro end, since digit taps before that are ignored.
        gpu.frames(2.2f);
        assertSame(game.gameScreen, game.getScreen());
        gpu.frames(2.2f);
    }

    private void enter(String digits) {
        for (char c : digits.toCharArray()) {
            // Keys 1 to 9 sit in rows of three from the top down, with 0 alone under 1. For
            // example, '5' gives i 5, column 1 and row 1, so the tap is (690, 880); '0' gives i
            // 10, column 0 and row 3, so (470, 440).
            int i = c == '0' ? 10 : c - '0';
            gpu.tap(470 + 220 * ((i - 1) % 3), 1100 - 220 * ((i - 1) / 3));
        }
    }

    private void ok() {
        // OK is on the keypad's bottom row, two columns right of 0, with Clear between them at
        // (690, 440).
        gpu.tap(910, 440);
    }

    /**
     * Finds only fields declared on the object's own class, not on a superclass; any reflection
     * failure fails the test.
     */
    private static Object field(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String code() {
        return (String) field(game.gameScreen, "code");
    }

    @SuppressWarnings("unchecked")
    private Line line(int index) {
        // Lines are counted from 1 here, so line(1) is list element 0.
        return ((List<Line>) field(game.gameScreen, "lines")).get(index - 1);
    }

    /**
     * Empty slots read -1, so 7, 3 and two empty slots give "73-1-1".
     */
    private static String slots(Line line) {
        return "" + field(line, "a1") + field(line, "a2") + field(line, "a3") + field(line, "a4");
    }

    /**
     * Counts in place, elsewhere and absent, in that order; "211" means two, one and one. LineTest
     * uses it too.
     */
    static String pegs(Line line) {
        return "" + field(line, "trueInPlace") + field(line, "trueNotInPlace") + field(line, "trueNo");
    }

    private static List<String> ads() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) messages.add(item.msg);
        return messages;
    }

    // Each digit of the code moved one place on: a wrong guess of four different digits.
    private String wrongGuess() {
        // Shifting every digit one place keeps four distinct digits but moves each out of its
        // place, so the guess always scores 0, 4, 0; 1234 becomes 2341.
        return code().substring(1) + code().charAt(0);
    }

    @Test
    public void startShowsMenuFullScreenWithBannerAndAds() {
        start();
        assertSame(game.menuScreen, game.getScreen());
        assertEquals(999999f, game.bestTime, 0);
        assertTrue(launcher.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
        assertSame(launcher.adView, layout.getChildAt(1));
        // The interstitial ad is requested before the banner, and each only once.
        assertEquals(List.of("interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: loadAd", "banner YOUR_BANNER_AD_UNIT_ID: loadAd"), ads());
    }

    @Test
    public void menuPulsesBannerAndSlidesButtonsIn() {
        start();
        float alpha = Assets.topS.getColor().a;
        gpu.frames(0.2f);
        assertNotEquals(alpha, Assets.topS.getColor().a, 0);
        ImageButton play = game.menuScreen.playBtn;
        assertEquals(100, play.getX(), 0);
        assertEquals(1700, play.getY(), 0);
        // The second and third menu buttons rest at y 1250 and 800 once the slide-in ends.
        assertEquals(1250, game.menuScreen.stage.getActors().get(1).getY(), 0);
        assertEquals(800, game.menuScreen.stage.getActors().get(2).getY(), 0);
    }

    @Test
    public void playFadesToGameWhoseButtonsUnlockAfterIntro() {
        start();
        gpu.tap(320, 1800);
        gpu.frames(1.5f);
        assertSame(game.menuScreen, game.getScreen());
        gpu.frames(0.7f);
        assertSame(game.gameScreen, game.getScreen());
        // A digit tapped during the intro leaves the slot empty; the same tap after the intro
        // fills it.
        enter("1");
        assertEquals("-1-1-1-1", slots(line(1)));
        gpu.frames(2.2f);
        enter("1");
        assertEquals("1-1-1-1", slots(line(1)));
    }

    @Test
    public void digitsFillSlotsInOrderUsedOnesLockAndClearFrees() {
        start();
        play();
        enter("73");
        // A second 7 is refused because that digit is already on the line.
        enter("7");
        assertEquals("73-1-1", slots(line(1)));
        gpu.tap(690, 440); // Clear
        assertEquals("-1-1-1-1", slots(line(1)));
        enter("7305");
        assertEquals("7305", slots(line(1)));
    }

    @Test
    public void okScoresOnlyFourDigitsAndMovesToNextLine() {
        start();
        play();
        String guess = wrongGuess();
        // Three digits followed by OK leave the line unscored and still current.
        enter(guess.substring(0, 3));
        ok();
        assertEquals(1, field(game.gameScreen, "currentLine"));
        assertFalse(line(1).drawTruth);
        enter(guess.substring(3));
        ok();
        assertTrue(line(1).drawTruth);
        assertEquals("040", pegs(line(1)));
        assertEquals(2, field(game.gameScreen, "currentLine"));
        enter(guess.substring(0, 1)); // the digits are free again, on line 2
        assertEquals(guess.charAt(0) - '0' + "-1-1-1", slots(line(2)));
    }

    @Test
    public void winShowsTimeSavesBestAndRestartStartsNewRound() {
        start();
        play();
        enter(code());
        ok();
        assertSame(game.winScreen, game.getScreen());
        assertTrue(game.winScreen.time > 0);
        assertEquals(game.winScreen.time, game.bestTime, 0);
        // The record is stored in the "hackSave" preferences, so it outlives the activity.
        assertEquals(game.bestTime, launcher.getPreferences("hackSave").getFloat("bestTime", 0), 0);
        assertEquals("-1-1-1-1", slots(line(1)));
        String next = code();
        // Lands on the restart button, which TextScreen places at (300, 1000).
        gpu.tap(410, 1100);
        assertSame(game.gameScreen, game.getScreen());
        assertNotSame(next, code());
    }

    @Test
    public void tenWrongGuessesLoseWithMissedCodeAndMenuLeadsBack() {
        start();
        play();
        String missed = code();
        // Ten shifted guesses fill all ten lines without a win, which ends the round.
        for (int i = 0; i < 10; i++) {
            enter(wrongGuess());
            ok();
        }
        assertSame(game.loseScreen, game.getScreen());
        assertEquals(missed, game.loseScreen.number);
        assertEquals(999999f, game.bestTime, 0);
        // Lands on the menu button at (920, 1000).
        gpu.tap(1030, 1100);
        assertSame(game.menuScreen, game.getScreen());
    }

    @Test
    public void restartEmptiesBoardAndMenuReturnsToPlayableMenu() {
        start();
        play();
        enter(wrongGuess());
        ok();
        enter("12");
        String old = code();
        gpu.tap(1310, 2150); // Restart
        assertEquals(1, field(game.gameScreen, "currentLine"));
        assertFalse(line(1).drawTruth);
        assertEquals("-1-1-1-1", slots(line(1)));
        assertNotSame(old, code());
        gpu.tap(1310, 2400); // Menu
        assertSame(game.menuScreen, game.getScreen());
        play();
        enter("1");
        assertEquals("1-1-1-1", slots(line(1)));
    }

    @Test
    public void ratingAndInfoOpenFromMenuAndBackReturns() {
        start();
        // Rating is at (720, 1350) and info at (1120, 900); both back buttons sit at (520, 300),
        // which (720, 400) reaches.
        gpu.tap(720, 1350);
        assertSame(game.ratingScreen, game.getScreen());
        gpu.tap(720, 400);
        assertSame(game.menuScreen, game.getScreen());
        gpu.tap(1120, 900);
        assertSame(game.infoScreen, game.getScreen());
        gpu.tap(720, 400);
        assertSame(game.menuScreen, game.getScreen());
    }

    @Test
    public void fullScreenAdShowsOnUiThreadThenRequestsNext() throws InterruptedException {
        start();
        // Called off the UI thread, as the GL thread would call it; nothing new may be logged
        // until the main looper runs.
        Thread glThread = new Thread(launcher::showFullScreenAd);
        glThread.start();
        glThread.join();
        assertEquals(2, ads().size());
        // Running the main looper's queued work shows the ad and then requests the next one.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ads = ads();
        assertEquals(List.of("interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: show",
                "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: loadAd"), ads.subList(2, ads.size()));
    }

    @Test
    public void bestTimeIsReadOnNextStart() {
        start();
        play();
        enter(code());
        ok();
        float best = game.bestTime;
        start();
        assertEquals(best, game.bestTime, 0);
        assertNotEquals(999999f, best, 0);
    }

    @Test
    public void codesHoldFourDifferentDigitsAndEveryDigitTurnsUp() {
        start();
        play();
        Set<Character> seen = new HashSet<>();
        // If codes were uniform over distinct digits, a digit would be missing from one code with
        // chance 0.6, and from all 60 with about 0.6^60, near 5e-14.
        for (int round = 0; round < 60; round++) {
            String code = code();
            assertTrue(code, code.matches("\\d{4}"));
            for (char c : code.toCharArray()) {
                seen.add(c);
                // An equal first and last index means the digit occurs only once.
                assertEquals(code, code.indexOf(c), code.lastIndexOf(c));
            }
            gpu.tap(1310, 2150); // Restart
        }
        assertEquals(10, seen.size());
    }
}
