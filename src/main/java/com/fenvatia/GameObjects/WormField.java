/*
 * Runs one square worm playfield: a size-by-size grid of Coordinates cells whose value marks what
 * each cell holds, a Worm moving over it, fruit placement, per-frame drawing and an income
 * estimate. A cell value is 0 when empty, 99 when the worm is on it, 11 to 19 while a fruit is
 * growing in, and 1 to 9 once that fruit has settled. Upgrades such as increaseSize,
 * increaseSpeed, increaseFruitAmount or setAutoPilot change the shared state and then call
 * calculateIncome so income stays current. With autopilot on, seedField rebuilds a GridCell
 * walkability grid, asks world.finder for a path from the worm head to each fruit and hands the
 * shortest to the worm. The GameWorld drives draw each frame and passes taps to tap, which gives
 * the field to the control board.
 */
package com.fenvatia.GameObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Coordinates;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.PathFinder.GridCell;

import java.util.ArrayList;
import java.util.List;

public class WormField {

    /**
     * Three random indices in 0..5, filled by setColors and created only in setActive for ID 15;
     * drawKeiko passes them to Data.getColor to tint corners, edges and ground in that order.
     */
    private ArrayList<Integer> colors;

    /**
     * Indexed as field[x][y]; increaseSize rebuilds it from scratch, so its contents are dropped
     * when the grid grows.
     */
    public Coordinates[][] field;
    /**
     * fruit_amount is how many fruits newFruit keeps on the grid; speed_stage counts bought speed
     * upgrades and caps control_speed, the stage used while the player steers.
     */
    public int ID, size, fruit_amount = 1, speed_stage, control_speed;
    /**
     * getFruit raises golden_fruit when a golden fruit is due, and newFruit sets golden_spawned
     * once it has marked a cell golden; clear resets both when it wipes a golden cell.
     */
    public boolean active, autopilot, record, golden_fruit, autoPilotPurchased, golden_spawned;
    public double income;
    public ArrayList<Coordinates> fieldList;
    public Worm worm;
    /**
     * Per-cell animation state, sized like field: spawn_timer and spawn_size drive the grow-in of
     * a new fruit, sparkle_timer the cycle of the sparkle on settled fruits.
     */
    private float[][] spawn_timer, spawn_size, sparkle_timer;
    public int[][] sparkle_x, sparkle_y;
    /**
     * tick_time multiplies the average cycle time in the income formulas and sets the grow-in
     * duration in spawn; setSpeed rebuilds it as Data.getSpeed(ID) raised to a stage. position_x
     * and position_y are the centre of bound, and y_shift is subtracted from every border and
     * ground y coordinate.
     */
    public float tick_time = 1, position_x, position_y, length_multiplier, y_shift;
    private float ticker_timer, message_length;
    public boolean ticker, offscreen;
    private String tickerMessage;
    public Rectangle bound;
    /**
     * Starts at 1, is replaced by Data.getBaseMultiplier in setActive and is multiplied up by
     * increaseValue.
     */
    public double value_multiplier = 1;
    private GameWorld world;
    /**
     * paths holds a copy of each path seedField finds, one per reachable fruit; pathToEnd is the
     * latest result from the finder.
     */
    public ArrayList<List<GridCell>> paths;
    public List<GridCell> pathToEnd;
    /**
     * Walkability grid handed to world.navGrid, the same size as field and also indexed [x][y].
     */
    private GridCell[][] cells;
    /**
     * A settled fruit shows its sparkle while sparkle_timer lies between this value and this value
     * plus 1.1.
     */
    private final float sparkle_time = 2.5f;

    /**
     * worm is built before newFruit because getFruit reads worm.idiotMode and worm.golden; bound
     * stays an empty Rectangle until newBounds places the field.
     */
    public WormField(GameWorld world, int ID, boolean active) {
        this.active = active;
        this.world = world;
        this.ID = ID;
        size = 3;
        cells = new GridCell[size][size];
        fieldList = new ArrayList<Coordinates>();
        paths = new ArrayList<List<GridCell>>();
        spawn_timer = new float[size][size];
        spawn_size = new float[size][size];
        sparkle_x = new int[size][size];
        sparkle_y = new int[size][size];
        sparkle_timer = new float[size][size];
        field = new Coordinates[size][size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                field[x][y] = new Coordinates(x, y);
                cells[x][y] = new GridCell(x, y, true);
            }
        }
        bound = new Rectangle();
        if (active) {
            worm = new Worm(world, this);
            newFruit();
            // autopilot has not been assigned yet in the constructor, so this branch always takes
            // setIdiotMode.
            if (autopilot) {
                seedField();
            } else {
                worm.setIdiotMode();
            }
        }
        calculateIncome();
    }

    public void setActive(int ID) {
        this.active = true;
        this.ID = ID;
        worm = new Worm(world, this);
        // The base multiplier is set before calculateIncome, so the first income reading already
        // includes it.
        value_multiplier = Data.getBaseMultiplier(ID);
        newFruit();
        if (autopilot) {
            seedField();
        } else {
            worm.setIdiotMode();
        }
        calculateIncome();

        // IDs 4 and 5 get y_shift -10, which moves their border and ground +10 in y; ID 15 gets
        // its colour list here, before increaseSize or drawKeiko can use it.
        switch (ID) {
            case 4:
                y_shift = -10;
                break;
            case 5:
                y_shift = -10;
                break;
            case 15:
                colors = new ArrayList<Integer>();
                setColors();
                break;
        }
    }

    public void increaseValue(float value) {
        value_multiplier *= value;
        calculateIncome();
    }

    /**
     * Enters calculateIncome as the base of (1 + length_multiplier) raised to the average length
     * minus one.
     */
    public void setLengthValue(float value) {
        length_multiplier = value;
        calculateIncome();
    }

    /**
     * Adds two so size stays odd and (int)(size / 2f) names a true centre cell, e.g. 3 becomes 5
     * with centre 2. Every per-cell array is reallocated, so the old field contents are lost and
     * worm.reset starts over; bound is rebuilt from the stored centre.
     */
    public void increaseSize() {
        size += 2;
        cells = new GridCell[size][size];
        field = new Coordinates[size][size];
        spawn_timer = new float[size][size];
        spawn_size = new float[size][size];
        sparkle_x = new int[size][size];
        sparkle_y = new int[size][size];
        sparkle_timer = new float[size][size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                field[x][y] = new Coordinates(x, y);
                cells[x][y] = new GridCell(x, y, true);
            }
        }
        bound = new Rectangle(position_x - ((size * 128) / 2f), position_y - ((size * 128) / 2f), size * 128, size * 128);
        world.newBounds();
        worm.reset();
        if (autopilot) {
            seedField();
        } else {
            worm.setIdiotMode();
        }
        calculateIncome();

        // colors already exists here, because setActive creates it for ID 15.
        if (ID == 15)
            setColors();
    }

    public void setSellTicker(String tickerMessage, boolean record) {
        this.ticker = true;
        this.ticker_timer = 0;
        this.record = record;
        this.tickerMessage = tickerMessage;
        // Integer-divides the text length by 4 and doubles it, about half the width rounded down
        // to an even number; e.g. 103 gives 25 * 2 = 50, which drawTicker subtracts from
        // position_x to centre the text.
        this.message_length = (((int) world.data.getBorderTextLength(this.tickerMessage)) / 4) * 2;
        AssetLoader.font_border.setColor(1, 1, 1, 1);
    }

    /**
     * Recentres the field on (x, y) with side size * 128; e.g. size 3 at (500, 400) gives a
     * 384-wide box starting at (308, 208). The old corner is read first and passed to
     * worm.setupSingles.
     */
    public void newBounds(float x, float y) {
        float previous_x = bound.x;
        float previous_y = bound.y;

        position_x = x;
        position_y = y;
        bound.set(position_x - ((size * 128) / 2f), position_y - ((size * 128) / 2f), size * 128, size * 128);

        if (worm != null) {
            worm.setupSingles(previous_x, previous_y);
        }
    }

    /**
     * newFruit counts fruits already on the grid, so each call adds only the one missing fruit.
     */
    public void increaseFruitAmount() {
        fruit_amount++;
        newFruit();
        calculateIncome();
    }

    /**
     * Scales tick_time by the per-ID speed factor once more; control_speed is left alone, so the
     * player's chosen stage changes only through control_speed.
     */
    public void increaseSpeed() {
        tick_time = tick_time * Data.getSpeed(ID);
        speed_stage++;
        calculateIncome();
    }

    /**
     * Moves the player's stage one step within 0..speed_stage; at either limit the stage stays
     * put, but tick_time is still rebuilt from it.
     */
    public void control_speed(boolean up) {
        if (up) {
            if (control_speed < speed_stage) {
                control_speed++;
            }
            setSpeed(control_speed);
        } else {
            if (control_speed > 0) {
                control_speed--;
            }
            setSpeed(control_speed);
        }
    }

    /**
     * Starts again from 1 instead of scaling the current value, so repeated calls don't compound;
     * e.g. if Data.getSpeed(ID) were 0.8, stage 2 gives 0.64.
     */
    private void setSpeed(int stage) {
        tick_time = 1;
        for (int i = 0; i < stage; i++) {
            tick_time = tick_time * Data.getSpeed(ID);
        }
    }

    /**
     * Does nothing on an inactive field, which has no worm to route.
     */
    public void setAutoPilot() {
        if (active) {
            autopilot = true;
            autoPilotPurchased = true;
            seedField();
            calculateIncome();
        }
    }

    /**
     * worm.update runs even when the field is offscreen, so the worm keeps moving; only the grid
     * and fruits are skipped, and worm.draw is told whether the field is visible.
     */
    public void draw(SpriteBatch batcher, float delta) {
        if (active) {
            worm.update(delta);

            if (!offscreen) {
                batcher.setColor(1, 1, 1, 1);
                drawField(batcher, delta);
                drawFruits(batcher, delta);

                batcher.setColor(1, 1, 1, 1);
                worm.draw(batcher, delta, true);
            } else {
                worm.draw(batcher, delta, false);
            }

            if (ticker) {
                drawTicker(batcher, delta);
            }
        }
    }

    /**
     * Average fruit value is the mean of Data.getFruitValue over each unlocked fruit stage, each
     * with its gold-earned flag. Example: average length 3, fruit value 10 and length_multiplier
     * 0.1 give (3 - 1) * 10 * 1.1^2 = 24.2; with average time 6 and tick_time 0.5 that is 24.2 / 3
     * ≈ 8.07, before the value, achievement, age, global and boost factors. The last argument to
     * the Data averages is true until autopilot is bought.
     */
    public void calculateIncome() {
        float average_fruit_value = 0;
        for (int i = 0; i < world.fruit_stage + 1; i++) {
            average_fruit_value += Data.getFruitValue(i + 1, world.stats.gold_fruit_earned[i]);
        }
        average_fruit_value = average_fruit_value / (world.fruit_stage + 1);

        // The first factor truncates the average length before subtracting one, while the exponent
        // keeps the fraction; e.g. 4.6 gives 3 * value * (1 + length_multiplier)^3.6.
        double average_value = ((((int) Data.getAverageLength(size, fruit_amount, !this.autoPilotPurchased)) - 1) * average_fruit_value) * Math.pow(1 + length_multiplier, (Data.getAverageLength(size, fruit_amount, !this.autoPilotPurchased) - 1));

        income = average_value / (Data.getAverageTime(size, fruit_amount, !this.autoPilotPurchased) * tick_time);
        income *= value_multiplier;
        income *= world.achievement_multiplier;

        // The age factor grows with cycle time: average time 6 and age_multiplier 0.05 give 6 *
        // 0.05 + 1 = 1.3.
        if (world.age_multiplier > 0)
            income *= (Data.getAverageTime(size, fruit_amount, !this.autoPilotPurchased) * world.age_multiplier) + 1;
        income *= world.global_multiplier;

        // Either boost doubles the rate; getIncome corrects for this through its fraction.
        if (world.boost_active || world.permanent_boost_active)
            income *= 2;
    }

    /**
     * Earnings for elapsed time split into boosted and normal seconds. A span shorter than one
     * average cycle earns 0 and only advances the worm by simulation. Otherwise amount whole
     * cycles are paid at the current income, then the field and worm are cleared and the leftover
     * time is simulated.
     */
    public double getIncome(float boost_time, float normal_time) {
        double value = 0;

        float time = Data.getAverageTime(size, fruit_amount, !this.autoPilotPurchased) * tick_time;
        if (boost_time + normal_time < time) {
            worm.simulate(false, (boost_time + normal_time));
        } else {

            int amount = (int) ((boost_time + normal_time) / tick_time / Data.getAverageTime(size, fruit_amount, !this.autoPilotPurchased));

            calculateIncome();
            float fraction;
            // income already holds the ×2 when a boost is on, so the normal share is halved;
            // otherwise the boosted share is doubled. Example: 10 boosted and 30 normal seconds
            // with no boost on give (20 + 30) / 40 = 1.25.
            if (world.boost_active || world.permanent_boost_active) {
                fraction = ((boost_time) + (normal_time / 2.0f)) / (boost_time + normal_time);
            } else {
                fraction = ((boost_time * 2.0f) + (normal_time)) / (boost_time + normal_time);
            }

            // Clearing first makes the leftover simulation start from a wiped grid with the centre
            // cell at 99 and new fruits.
            this.clear();
            worm.clear();
            worm.simulate(true, (boost_time + normal_time) - (amount * time));

            // Only whole cycles are paid here; the leftover time adds nothing to the returned
            // value.
            value = (amount * time) * income * fraction;
        }
        return value;
    }

    /**
     * Whole average cycles in time: time 100, tick_time 0.5 and average time 6 give (int)(200 / 6)
     * = 33.
     */
    public int getAmount(float time) {
        return (int) (time / tick_time / Data.getAverageTime(size, fruit_amount, !this.autoPilotPurchased));
    }

    /**
     * Text scale grows with size, 1.3 for size 3; alpha 1 - ticker_timer * 0.25 reaches 0 at 4
     * seconds, just as the ticker ends. A record sale uses the tinted colour.
     */
    private void drawTicker(SpriteBatch batcher, float delta) {
        AssetLoader.font_border.getData().setScale(1f + (size * 0.1f));
        if (record) {
            AssetLoader.font_border.setColor(1, 0.878f, 0.498f, 1 - (ticker_timer * 0.25f));
        } else {
            AssetLoader.font_border.setColor(1, 1, 1, 1 - (ticker_timer * 0.25f));
        }

        message_length = (((int) world.data.getBorderTextLength(tickerMessage)) / 4) * 2;
        // The y offset starts at size * 16 and moves by 16 * size per second; size 3 runs from +48
        // to -144 over the 4 seconds.
        AssetLoader.font_border.draw(batcher, tickerMessage, position_x - message_length, position_y + ((size * 16) - (16 * ticker_timer * size)));
        ticker_timer += delta;
        if (ticker_timer >= 4) {
            ticker_timer = 0;
            ticker = false;
            if (record) {
                record = false;
            }
        }
        // font_border is shared through AssetLoader, so its scale and colour are put back for
        // other draws.
        AssetLoader.font_border.getData().setScale(1F);
        AssetLoader.font_border.setColor(1, 1, 1, 1);
    }

    /**
     * The border is made of 128-unit corners and 256-unit edge and ground tiles; (size - 1) / 2
     * tiles fill the inside from 64 past the left edge, e.g. one tile for size 3. Right-hand
     * pieces reuse the left images with a negative width, which mirrors them back from 64 past the
     * right edge.
     */
    private void drawField(SpriteBatch batcher, float delta) {
        if (ID == 15) {
            drawKeiko(batcher, delta);
        } else {
            batcher.setColor(1, 1, 1, 1);
            // Corners
            batcher.draw(AssetLoader.corner_top[this.ID], bound.x - 64, bound.y - 64 - y_shift, 128, 128);
            batcher.draw(AssetLoader.corner_bot[this.ID], bound.x - 64, bound.y + bound.height - 64 - y_shift, 128, 128);
            batcher.draw(AssetLoader.corner_top[this.ID], bound.x + bound.width + 64, bound.y - 64 - y_shift, -128, 128);
            batcher.draw(AssetLoader.corner_bot[this.ID], bound.x + bound.width + 64, bound.y + bound.height - 64 - y_shift, -128, 128);

            // kanten
            for (int x = 0; x < (size - 1) / 2; x++) {

                batcher.draw(AssetLoader.kante_top[this.ID], bound.x + 64 + x * 256, bound.y - 64 - y_shift, 256, 128);
                batcher.draw(AssetLoader.kante_bot[this.ID], bound.x + 64 + x * 256, bound.y + bound.height - 64 - y_shift, 256, 128);
                batcher.draw(AssetLoader.kante_left[this.ID], bound.x - 64, bound.y + 64 + x * 256 - y_shift, 128, 256);
                batcher.draw(AssetLoader.kante_left[this.ID], bound.x + bound.width + 64, bound.y + 64 + x * 256 - y_shift, -128, 256);

                // ground
                for (int y = 0; y < (size - 1) / 2; y++) {
                    batcher.draw(AssetLoader.ground[this.ID], bound.x + 64 + x * 256, bound.y + 64 + y * 256 - y_shift, 256, 256);
                }
            }
        }
    }

    /**
     * Same layout as drawField, but each of corners, edges and ground gets the next colour from
     * colors; the batch colour goes back to white at the end so later draws are untinted.
     */
    private void drawKeiko(SpriteBatch batcher, float delta) {
        int c = 0;
        batcher.setPackedColor(Data.getColor(colors.get(c)));
        c++;
        // Corners
        batcher.draw(AssetLoader.corner_top[this.ID], bound.x - 64, bound.y - 64 - y_shift, 128, 128);
        batcher.draw(AssetLoader.corner_bot[this.ID], bound.x - 64, bound.y + bound.height - 64 - y_shift, 128, 128);
        batcher.draw(AssetLoader.corner_top[this.ID], bound.x + bound.width + 64, bound.y - 64 - y_shift, -128, 128);
        batcher.draw(AssetLoader.corner_bot[this.ID], bound.x + bound.width + 64, bound.y + bound.height - 64 - y_shift, -128, 128);

        batcher.setPackedColor(Data.getColor(colors.get(c)));
        c++;
        // kanten
        for (int x = 0; x < (size - 1) / 2; x++) {

            batcher.draw(AssetLoader.kante_top[this.ID], bound.x + 64 + x * 256, bound.y - 64 - y_shift, 256, 128);
            batcher.draw(AssetLoader.kante_bot[this.ID], bound.x + 64 + x * 256, bound.y + bound.height - 64 - y_shift, 256, 128);
            batcher.draw(AssetLoader.kante_left[this.ID], bound.x - 64, bound.y + 64 + x * 256 - y_shift, 128, 256);
            batcher.draw(AssetLoader.kante_left[this.ID], bound.x + bound.width + 64, bound.y + 64 + x * 256 - y_shift, -128, 256);
        }

        batcher.setPackedColor(Data.getColor(colors.get(c)));
        c++;
        // ground
        for (int x = 0; x < (size - 1) / 2; x++) {
            for (int y = 0; y < (size - 1) / 2; y++) {
                batcher.draw(AssetLoader.ground[this.ID], bound.x + 64 + x * 256, bound.y + 64 + y * 256 - y_shift, 256, 256);
            }
        }

        batcher.setColor(1, 1, 1, 1);
    }

    /**
     * Takes three indices in 0..5 from the world's shared random source.
     */
    public void setColors() {
        colors.clear();
        for (int i = 0; i < 3; i++) {
            colors.add(world.r.nextInt(6));
        }
    }

    /**
     * Values 10..19 are fruits still growing: they are drawn centred at spawn_size until spawn
     * reports done, then the value drops by 10 to the settled kind and is drawn at full 96 size in
     * that same frame. Values 0 and 99 draw nothing; golden cells always get two sparkles, plain
     * ones only when gold for that kind has been earned.
     */
    private void drawFruits(SpriteBatch batcher, float delta) {
        batcher.setColor(1, 1, 1, 1);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (field[x][y].value >= 10 && field[x][y].value < 20) {
                    if (spawn(delta, x, y)) {
                        field[x][y].value -= 10;

                        // Restarts the sparkle cycle at a random offset in the cell, x 0..89 and y
                        // -10..9, for kinds whose gold fruit is earned.
                        if (world.stats.gold_fruit_earned[field[x][y].value - 1]) {
                            sparkle_x[x][y] = world.r.nextInt(90);
                            sparkle_y[x][y] = world.r.nextInt(20) - 10;
                            sparkle_timer[x][y] = 0;
                        }
                        if (field[x][y].golden) {
                            batcher.draw(AssetLoader.golden_fruits[field[x][y].value - 1], bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 96, 96);
                            batcher.draw(AssetLoader.sparkle.getKeyFrame(world.runTime), bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 32, 32);
                            batcher.draw(AssetLoader.sparkle.getKeyFrame(world.runTime + 0.5f), bound.x + 86 + (x * 128), bound.y + (y * 128), 32, 32);
                        } else {
                            batcher.draw(AssetLoader.fruits[field[x][y].value - 1], bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 96, 96);
                        }
                    } else {
                        if (field[x][y].golden) {
                            batcher.draw(AssetLoader.golden_fruits[field[x][y].value - 11], bound.x + 64 + (x * 128) - (spawn_size[x][y] / 2), bound.y + 64 + (y * 128) - (spawn_size[x][y] / 2) - 8, spawn_size[x][y], spawn_size[x][y]);
                            batcher.draw(AssetLoader.sparkle.getKeyFrame(world.runTime), bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 32, 32);
                            batcher.draw(AssetLoader.sparkle.getKeyFrame(world.runTime + 0.5f), bound.x + 86 + (x * 128), bound.y + (y * 128), 32, 32);
                        } else {
                            batcher.draw(AssetLoader.fruits[field[x][y].value - 11], bound.x + 64 + (x * 128) - (spawn_size[x][y] / 2), bound.y + 64 + (y * 128) - (spawn_size[x][y] / 2) - 8, spawn_size[x][y], spawn_size[x][y]);
                        }
                    }
                } else if (field[x][y].value != 0 && field[x][y].value != 99) {

                    if (field[x][y].golden) {
                        batcher.draw(AssetLoader.golden_fruits[field[x][y].value - 1], bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 96, 96);
                        batcher.draw(AssetLoader.sparkle.getKeyFrame(world.runTime), bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 32, 32);
                        batcher.draw(AssetLoader.sparkle.getKeyFrame(world.runTime + 0.5f), bound.x + 86 + (x * 128), bound.y + (y * 128), 32, 32);
                    } else {
                        batcher.draw(AssetLoader.fruits[field[x][y].value - 1], bound.x + 16 + (x * 128), bound.y + 8 + (y * 128), 96, 96);
                        if (world.stats.gold_fruit_earned[field[x][y].value - 1]) {
                            // The timer runs at 1.5 times real time, so the sparkle waits 2.5 /
                            // 1.5 ≈ 1.67 s, shows for 1.1 / 1.5 ≈ 0.73 s, then restarts at a new
                            // random offset.
                            sparkle_timer[x][y] += delta * 1.5f;
                            if (sparkle_timer[x][y] > sparkle_time) {
                                if (sparkle_timer[x][y] > sparkle_time + 1.1f) {
                                    sparkle_timer[x][y] = 0;
                                    sparkle_x[x][y] = world.r.nextInt(90);
                                    sparkle_y[x][y] = world.r.nextInt(20) - 10;
                                } else {
                                    batcher.draw(AssetLoader.sparkle.getKeyFrame(sparkle_timer[x][y] - sparkle_time), bound.x + (x * 128) + sparkle_x[x][y], bound.y + (y * 128) + sparkle_y[x][y], 32, 32);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Advances the grow-in at twice real time and eases the size from 0 to 96 with swingOut, which
     * overshoots along the way. With tick_time 1 the fruit finishes after about 0.5 s; then the
     * timer resets and the size is pinned to 96.
     */
    private boolean spawn(float delta, int x, int y) {
        spawn_timer[x][y] = spawn_timer[x][y] + (delta * 2);
        spawn_size[x][y] = Interpolation.swingOut.apply(0, 96, spawn_timer[x][y] / tick_time);
        if (spawn_timer[x][y] > tick_time) {
            spawn_timer[x][y] = 0;
            spawn_size[x][y] = 96;
            return true;
        }
        return false;
    }

    /**
     * Rebuilds walkability from field, then searches from worm.head_position to every cell whose
     * value is neither 0 nor 99. The shortest path found goes to worm.setAutopilotOn; if no fruit
     * is reachable, the worm is flagged with suicide.
     */
    public void seedField() {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (field[x][y].value == 99) {
                    // A 99 cell holds the worm's head or body and is not walkable; checkDistance
                    // then frees the body cells that are vacated before the head can get there.
                    cells[x][y].reset(x, y, false);
                } else {
                    cells[x][y].reset(x, y, true);
                }
            }
        }

        checkDistance();

        // The grid is handed over before any findPath call, so the searches see the body cells
        // that checkDistance freed.
        world.navGrid.setNodes(cells, false);
        paths.clear();

        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (field[x][y].value != 99 && field[x][y].value != 0) {
                    pathToEnd = world.finder.findPath(worm.head_position.x, worm.head_position.y, x, y, world.navGrid);

                    if (pathToEnd != null) {
                        // Only non-null results are stored, so paths.size() counts the reachable
                        // fruits.
                        paths.add(new ArrayList<GridCell>(pathToEnd));
                    }
                }
            }
        }

        // Strict < keeps the earliest path on ties, which follows the y-then-x order of the search
        // loop.
        int length = 1000;
        int index = 0;
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i) != null) {
                if (paths.get(i).size() < (length)) {
                    index = i;
                    length = paths.get(i).size();
                }
            }
        }

        if (paths.size() >= 1) {
            if (paths.get(index) != null) {
                worm.setAutopilotOn(paths.get(index));
            } else {
                worm.suicide = true;
            }
        } else {
            worm.suicide = true;
        }
    }

    /**
     * For piece i, from the last down to index 2, (pieces.size() - 1) - i counts the pieces after
     * it; if the head's Manhattan distance is larger, the cell is opened. Example: with 6 pieces,
     * piece 3 has 2 after it, so at distance 3 it becomes walkable and at distance 2 it stays
     * blocked. Indices 0 and 1 are never freed here.
     */
    private void checkDistance() {
        int distance;
        for (int i = worm.pieces.size() - 1; i >= 2; i--) {
            distance = Math.abs(worm.head_position.x - worm.pieces.get(i).x);
            distance += Math.abs(worm.head_position.y - worm.pieces.get(i).y);

            if (distance > (worm.pieces.size() - 1) - i) {
                cells[worm.pieces.get(i).x][worm.pieces.get(i).y].setWalkable(true);
            }
        }
    }

    /**
     * Resumes autopilot if it was bought, calls worm.setIdiotMode in every case, and resets
     * tick_time to the full speed_stage whatever speed the player chose.
     */
    public void exit_control() {
        if (autopilot) {
            seedField();
        } else if (autoPilotPurchased) {
            autopilot = true;
            seedField();
        }
        worm.setIdiotMode();
        setSpeed(speed_stage);
    }

    /**
     * Empties each cell, drops golden state, sets the centre cell to 99, e.g. (1, 1) for size 3,
     * and refills; the first newFruit call already tops up to fruit_amount, so later calls find
     * nothing to add.
     */
    public void clear() {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                field[x][y].value = 0;
                if (field[x][y].golden) {
                    field[x][y].golden = false;
                    golden_spawned = false;
                    golden_fruit = false;
                }
            }
        }
        field[(int) (size / 2f)][(int) (size / 2f)].value = 99;
        for (int i = 0; i < fruit_amount; i++) {
            newFruit();
        }
    }

    /**
     * Gathers empty cells and counts fruits already present, then fills random empty cells until
     * fruit_amount is reached or none remain. Only the first fruit placed while golden_fruit is
     * set and golden_spawned is not is marked golden.
     */
    public void newFruit() {
        // reset fruitlist;
        int fruits = 0;
        fieldList.clear();
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (field[x][y].value == 0) {
                    fieldList.add(field[x][y]);
                } else if (field[x][y].value != 99) {
                    fruits++;
                }
            }
        }
        while (fruits < fruit_amount && fieldList.size() > 0) {
            int index = world.r.nextInt(fieldList.size());
            fieldList.get(index).value = getFruit();
            if (golden_fruit && !golden_spawned) {
                fieldList.get(index).golden = true;
                golden_spawned = true;
            }
            fruits++;
            fieldList.remove(index);
        }
    }

    /**
     * While gold fruit is unlocked and the player is steering (neither idiot mode nor autopilot),
     * a pending worm.golden on one of nine listed IDs yields that ID's fixed kind, raises
     * golden_fruit and clears the flag, so only one golden fruit comes of it. Otherwise a kind
     * from 1 to fruit_stage + 1 is drawn and 10 added to give the growing value, e.g. 3 becomes
     * 13.
     */
    private int getFruit() {
        // golden check
        if (world.stats.gold_fruit_unlocked) {
            if (!worm.idiotMode && !autopilot) {
                switch (ID) {
                    case 0:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 16;
                        }
                        break;
                    case 3:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 15;
                        }
                        break;
                    case 8:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 13;
                        }
                        break;
                    case 9:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 18;
                        }
                        break;
                    case 10:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 11;
                        }
                        break;
                    case 11:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 12;
                        }
                        break;
                    case 12:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 17;
                        }
                        break;
                    case 14:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 14;
                        }
                        break;
                    case 15:
                        if (worm.golden) {
                            golden_fruit = true;
                            worm.golden = false;
                            return 19;
                        }
                        break;
                }
            }
        }
        // return fruit
        int fruit = world.r.nextInt(world.fruit_stage + 1) + 1;
        switch (fruit) {
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            default:
                return 0;
        }
    }

    /**
     * Only an active field whose bound contains the point takes the tap: autopilot and idiot mode
     * are turned off, the control board gets this field, the view centres on ID and steering
     * starts at the top speed stage.
     */
    public boolean tap(float x, float y) {
        if (active && bound.contains(x, y)) {
            worm.setAutopilotOff();
            worm.setIdiotModeOff();
            world.controlBoard.setActive(this);
            world.setCenter(ID);
            control_speed = speed_stage;
            return true;
        } else {
            return false;
        }
    }

    public void valueString() {
        worm.valueString();
    }

    /**
     * An ID of -1 or an already active field leaves the field unchanged.
     */
    public void load(int ID) {
        if (!active && ID != -1) {
            setActive(ID);
        }
    }
}
