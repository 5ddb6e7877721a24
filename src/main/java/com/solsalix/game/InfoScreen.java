/*
 * Shows the game's rules as wrapped text, with one button that returns to the menu screen.
 */
package com.solsalix.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

// The rules of the game, with a back button to the menu.
public class InfoScreen extends TextScreen {
    private static final String RULES = "Find the hidden code of four different digits within ten lines. "
            + "Enter four digits and press OK. A large filled peg marks a right digit in its place, "
            + "a ring a right digit in another place, a small dot a digit not in the code.";

    public InfoScreen(GameMain game) {
        super(game);
        addButton(Assets.backTP, Assets.backT, 520, 300, game.menuScreen);
    }

    @Override
    void drawText(SpriteBatch batch) {
        // Text wraps at a width of 1240 starting from x 100, so it ends at 1340 and keeps a
        // 100-unit margin on each side of the 1440-wide area.
        Assets.font.draw(batch, RULES, 100, 2300, 1240, Align.left, true);
    }
}
