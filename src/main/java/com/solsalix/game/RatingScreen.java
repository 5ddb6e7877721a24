/*
 * Shows the stored best time, if there is one, over a background image, with a button back to the
 * menu.
 */
package com.solsalix.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

// The best time over the rating background, with a back button to the menu.
public class RatingScreen extends TextScreen {

    public RatingScreen(GameMain game) {
        super(game);
        addButton(Assets.backTP, Assets.backT, 520, 300, game.menuScreen);
    }

    @Override
    void drawText(SpriteBatch batch) {
        // The background is drawn first inside the already begun batch, so the text that follows
        // lands on top of it.
        Assets.ratingBg.draw(batch);
        // As on the menu, nothing shows before the first win.
        if (game.bestTime != 999999f)
            Assets.font.draw(batch, "Best: " + game.bestTime, 400, 1500);
    }
}
