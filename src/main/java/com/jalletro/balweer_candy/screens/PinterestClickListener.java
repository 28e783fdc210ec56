/*
 * Opens Pinterest through the front screen on each click. The first time only, it marks the
 * Pinterest reward claimed and sets the character image to GameConstants.CHARACTER_PREFIX joined
 * with the stored character id. Later clicks just open the page.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.GameConstants;

class PinterestClickListener implements View.OnClickListener {
            final FrontScreenFragment fragment;

            PinterestClickListener(final FrontScreenFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onClick(final View view) {
                this.fragment.openPinterest();
                if (!this.fragment.gameData.isPinterestClaimed()) {
                    this.fragment.gameData.setPinterestClaimed(true);
                    this.fragment.gameData.setCharacterImage(GameConstants.CHARACTER_PREFIX + this.fragment.gameData.getCharacterId());
                }
            }
        }
