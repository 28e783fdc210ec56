/*
 * A libGDX ApplicationAdapter that is also its own InputProcessor: render advances time through
 * step and then draws, and touchDown either asks the listener for a pause or throws. All state
 * lives in fields that restartLevel resets; flights holds the seconds left for each arrow in the
 * air, and stuck holds landed positions in degrees. Once failed or cleared, step and throwArrow do
 * nothing until resume clears a fail or restartLevel starts over.
 */
package com.jalletro.balweer_candy;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

/**
 * The dart game. A round board turns at a speed that rises with intensity and level; a tap throws an
 * arrow from the magazine, which sticks where the board has turned to when its flight ends. An arrow
 * that lands within HIT_ANGLE of a stuck one fails the level; the level is cleared when its number of
 * arrows is in (never in endless mode). Results go to the GameEventListener. Drawing is plain shapes
 * and runs only where GL is present.
 */
public class DartGame extends ApplicationAdapter implements InputProcessor {
    /** Degrees: an arrow landing closer than this to a stuck arrow fails the level. */
    static final float HIT_ANGLE = 8f;
    /** Degrees: the width of each special spot that gives a diamond in special mode. */
    static final float SPOT_ANGLE = 10f;
    /**
     * Board positions in degrees, a quarter turn apart, where a landing gives a diamond in special
     * mode.
     */
    static final float[] SPECIAL_SPOTS = {45f, 135f, 225f, 315f};
    /** The distance an arrow flies to the board, in the units of arrow speed per second. */
    static final float FLIGHT_DISTANCE = 100f;
    /** Where arrows hit the turning board (its bottom), in degrees. */
    static final float HIT_POINT = 270f;

    /**
     * board, gun and arrow are read only in draw, where their parity picks a colour.
     */
    private final int board;
    private final GameEventListener listener;
    private int gun;
    private int arrow;
    private boolean specialMode;
    private int magazineSize;
    private int level;
    private float fireRate;
    private float reloadTime;
    private float intensity;
    private float arrowSpeed;
    private boolean endless;

    /**
     * Degrees in [0, 360), advanced in step.
     */
    private float boardAngle;
    /**
     * Arrows ready to throw; reaching zero starts the reload wait.
     */
    private int arrowsLeft;
    private float fireWait;
    private float reloadWait;
    /**
     * Seconds of flight left for each arrow in the air, in throw order.
     */
    private final ArrayList<Float> flights = new ArrayList<Float>();
    /**
     * Board-relative positions, in degrees, of the arrows that have landed.
     */
    private final ArrayList<Float> stuck = new ArrayList<Float>();
    private long score;
    private int coins;
    private int diamonds;
    private boolean paused;
    private boolean failed;
    private boolean cleared;
    private int width = 1;
    private int height = 1;
    /**
     * Null when no GL context exists; render then skips drawing.
     */
    private ShapeRenderer shapes;

    /** The flag before the listener is false in every call and the game doesn't read it. */
    public DartGame(int gun, int arrow, int board, boolean specialMode, int magazineSize, int level, float fireRate,
                    float reloadTime, float intensity, float arrowSpeed, boolean endless, boolean flag,
                    GameEventListener listener) {
        this.board = board;
        this.listener = listener;
        restartLevel(gun, arrow, specialMode, magazineSize, level, fireRate, reloadTime, intensity, arrowSpeed, endless);
    }

    /** Starts a level afresh with these values: an empty board, a full magazine, no score. */
    public void restartLevel(int gun, int arrow, boolean specialMode, int magazineSize, int level, float fireRate,
                             float reloadTime, float intensity, float arrowSpeed, boolean endless) {
        this.gun = gun;
        this.arrow = arrow;
        this.specialMode = specialMode;
        // At least 1, because with 0 a reload would refill to 0 and throwing would never be
        // possible again.
        this.magazineSize = Math.max(1, magazineSize);
        this.level = level;
        this.fireRate = fireRate;
        this.reloadTime = reloadTime;
        this.intensity = intensity;
        this.arrowSpeed = arrowSpeed;
        this.endless = endless;
        boardAngle = 0;
        arrowsLeft = this.magazineSize;
        fireWait = 0;
        reloadWait = 0;
        flights.clear();
        stuck.clear();
        score = 0;
        coins = 0;
        diamonds = 0;
        paused = false;
        failed = false;
        cleared = false;
    }

    /** The arrows that clear a level: more on higher levels. */
    static int arrowsForLevel(int level) {
        // Level 0 gives 5 and level 45 gives 5 + 2 = 7; from level 500 on, the cap of 30 holds.
        return Math.min(5 + level / 20, 30);
    }

    /** Degrees a second the board turns. */
    float boardSpeed() {
        // Intensity 60 at level 20 gives 60 × 2 / 2 = 60 degrees a second; level / 20f is a float
        // division, so level 10 adds a half.
        return intensity * (1 + level / 20f) / 2;
    }

    @Override
    public void create() {
        // Drawing and input are set up only where those libGDX modules exist.
        if (Gdx.gl != null)
            shapes = new ShapeRenderer();
        if (Gdx.input != null)
            Gdx.input.setInputProcessor(this);
    }

    @Override
    public void resize(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
    }

    @Override
    public void render() {
        step(Gdx.graphics != null ? Gdx.graphics.getDeltaTime() : 1 / 60f);
        if (shapes != null)
            draw();
    }

    /** Moves the game on by this many seconds. */
    void step(float delta) {
        if (paused || failed || cleared)
            return;
        // The remainder keeps the angle below 360 as it grows with a positive speed.
        boardAngle = (boardAngle + boardSpeed() * delta) % 360f;
        fireWait = Math.max(0, fireWait - delta);
        // The reload runs only while the magazine is empty and then refills it in full; reloadTime
        // 1.5 s at 60 frames a second takes about 90 steps.
        if (arrowsLeft == 0) {
            reloadWait -= delta;
            if (reloadWait <= 0)
                arrowsLeft = magazineSize;
        }
        // i advances only when the arrow is still in flight, because remove shifts the next arrow
        // into i; the loop also stops as soon as a landing fails or clears the level, leaving
        // later flights untouched.
        for (int i = 0; i < flights.size() && !failed && !cleared; ) {
            float left = flights.get(i) - delta;
            if (left > 0) {
                flights.set(i++, left);
            } else {
                flights.remove(i);
                land();
            }
        }
    }

    /** Throws an arrow when the magazine holds one and the fire-rate gap has passed. */
    boolean throwArrow() {
        if (paused || failed || cleared || arrowsLeft == 0 || fireWait > 0)
            return false;
        arrowsLeft--;
        if (arrowsLeft == 0)
            reloadWait = reloadTime;
        // fireRate 4 gives a 0.25 s gap; zero or less means no gap.
        fireWait = fireRate > 0 ? 1 / fireRate : 0;
        // Flight time is FLIGHT_DISTANCE / arrowSpeed, so speed 200 gives 0.5 s; zero speed lands
        // on the next step.
        flights.add(arrowSpeed > 0 ? FLIGHT_DISTANCE / arrowSpeed : 0);
        return true;
    }

    private void land() {
        // The point on the board now under HIT_POINT: boardAngle 300 gives (270 - 300) % 360 =
        // -30, and adding 360 then taking % 360 gives 330. The second % keeps results that are
        // already positive below 360.
        float position = ((HIT_POINT - boardAngle) % 360f + 360f) % 360f;
        for (float other : stuck) {
            // Measured the short way around 0 on either side, so 358 and 3 are 5 apart and fail.
            if (angleBetween(position, other) < HIT_ANGLE) {
                failed = true;
                listener.onGameOver(score, diamonds, coins);
                return;
            }
        }
        stuck.add(position);
        score += 10;
        coins++;
        if (specialMode) {
            for (float spot : SPECIAL_SPOTS) {
                // Within half the spot width: 47 is 2 from 45, which is under 5, so it gives a
                // diamond.
                if (angleBetween(position, spot) < SPOT_ANGLE / 2)
                    diamonds++;
            }
        }
        // Endless mode skips this, so only a fail or closeGame ends it.
        if (!endless && stuck.size() >= arrowsForLevel(level)) {
            cleared = true;
            // The fifth level leads into the story.
            if (level == 5)
                listener.onStoryLevelComplete(score, diamonds, coins);
            else
                listener.onLevelComplete(score, diamonds, coins);
        }
    }

    static float angleBetween(float a, float b) {
        // The shorter way round the circle, from 0 to 180: 350 and 10 give 340, and 360 - 340 =
        // 20.
        float d = Math.abs(a - b) % 360f;
        return d > 180 ? 360 - d : d;
    }

    /** Carries on: after a pause, or after a fail (the failing arrow is gone, the stuck ones stay). */
    @Override
    public void resume() {
        paused = false;
        // cleared is left as it is, so a cleared level stays stopped.
        failed = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    /** Ends the game; the host then finishes with its result. */
    public void closeGame() {
        // Setting cleared stops step and throwArrow before the listener is told.
        cleared = true;
        listener.onGameClosed();
    }

    private boolean isPauseControl(int x, int y) {
        // The top-right corner in touch coordinates, where y grows downward: the right 15% and the
        // top 15%.
        return x > width * 0.85f && y < height * 0.15f;
    }

    private void draw() {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        float cx = width / 2f, cy = height * 0.65f, r = Math.min(width, height) / 5f;
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        shapes.setColor(board % 2 == 0 ? Color.FOREST : Color.BROWN);
        shapes.circle(cx, cy, r);
        shapes.setColor(Color.GOLD);
        if (specialMode) {
            for (float spot : SPECIAL_SPOTS)
                shapes.circle(cx + r * 0.8f * cos(spot + boardAngle), cy + r * 0.8f * sin(spot + boardAngle), r / 10);
        }
        shapes.setColor(gun % 2 == 0 ? Color.SKY : Color.WHITE);
        for (float position : stuck) {
            // Stored positions are board-relative, so the current angle is added back to draw them
            // where the board has turned to.
            float a = position + boardAngle;
            shapes.rectLine(cx + r * cos(a), cy + r * sin(a), cx + 1.6f * r * cos(a), cy + 1.6f * r * sin(a), 4);
        }
        shapes.setColor(arrow % 2 == 0 ? Color.ORANGE : Color.YELLOW);
        for (int i = 0; i < arrowsLeft; i++)
            shapes.rect(10 + i * 14, 10, 8, 30);
        shapes.setColor(Color.RED);
        // The pause square in GL coordinates, with y up, lying inside the area that isPauseControl
        // accepts.
        shapes.rect(width * 0.88f, height * 0.88f, width * 0.1f, height * 0.1f);
        shapes.end();
    }

    private static float cos(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    private static float sin(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    @Override
    public void dispose() {
        if (shapes != null)
            shapes.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (isPauseControl(screenX, screenY))
            listener.onPauseRequested();
        else
            throwArrow();
        // Every touch is consumed, including a throw that throwArrow refused.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
