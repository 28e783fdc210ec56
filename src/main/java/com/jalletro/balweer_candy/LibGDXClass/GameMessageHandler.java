package com.jalletro.balweer_candy.LibGDXClass;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.GameConstants;

/**
 * Dispatches on message.what: 0 shows the pause dialog, 3 is level complete, 6 is level complete
 * with story, 5 is game over, 4 finishes with a result. Other codes are ignored.
 */
class GameMessageHandler extends Handler {
    final AndroidLauncher launcher;

    GameMessageHandler(final AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0: {
                this.launcher.showPauseDialog(this.launcher);
                break;
            }
            case 3: {
                Log.e("dskfhjkffds", " level complete " + AndroidLauncher.currentLevel);
                // Unlocks the next level only when this level is the highest one unlocked.
                // Unlocked 4 on level 4 gives 5; unlocked 7 on level 4 stays 7. Null playerData
                // skips this.
                if (this.launcher.playerData != null && this.launcher.playerData.getUnlockedLevel() <= AndroidLauncher.currentLevel) {
                    this.launcher.playerData.setUnlockedLevel(AndroidLauncher.currentLevel + 1);
                }
                this.launcher.showLevelCompleteFragment(this.launcher);
                break;
            }
            case 6: {
                Log.e("dskfhjkffds", "FIFTH level complete " + AndroidLauncher.currentLevel);
                if (this.launcher.playerData != null && this.launcher.playerData.getUnlockedLevel() <= AndroidLauncher.currentLevel) {
                    this.launcher.playerData.setUnlockedLevel(AndroidLauncher.currentLevel + 1);
                }
                // The story stage moves only on level 5. The story screen is shown with 5 for any
                // level that sends this message.
                if (AndroidLauncher.currentLevel == 5) {
                    this.launcher.setStoryStage(1);
                }
                this.launcher.showFifthLevelStory(5);
                break;
            }
            // && binds before ||. Three game overs with too few diamonds but a loaded ad still get
            // the retry dialog.
            case 5: {
                // In endless mode the run ends after too many game overs or when no continue is affordable
                if (this.launcher.startEndLess && (this.launcher.gameOverCount > 3
                        || this.launcher.playerData.getDiamonds() < GameConstants.continueDiamondCost && !this.launcher.rewardedVideoAd.isLoaded())) {
                    this.launcher.showLostGameDialog(this.launcher);
                }
                else {
                    this.launcher.showGameOverDialog(this.launcher);
                }
                break;
            }
            case 4: {
                Log.e("kdjfsdkfds", "message called for main ");
                final Intent intent = new Intent();
                // exitCode 2 asks for the upgrade screen and 1 for the store. Any other value asks
                // for ads.
                if (this.launcher.exitCode == 2) {
                    intent.putExtra("is_launch_upgrade", true);
                }
                else if (this.launcher.exitCode == 1) {
                    intent.putExtra("is_launch_store", true);
                }
                else {
                    intent.putExtra("is_show_ads", true);
                }
                // gameRequestCode is sent as the result code, so the caller's result check must
                // expect that value.
                this.launcher.setResult(MyBalveerMainActivity.gameRequestCode, intent);
                this.launcher.finish();
                break;
            }
        }
    }
}
