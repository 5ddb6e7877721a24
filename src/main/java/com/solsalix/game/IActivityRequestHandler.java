/*
 * Callback the game uses to ask its host for a full-screen ad.
 */
package com.solsalix.game;

public interface IActivityRequestHandler {
     public void showFullScreenAd();
 }
