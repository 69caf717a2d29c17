/*
 * Runs one worm on a square grid owned by a WormField. Each tick it moves the head, eats fruit and
 * grows, or dies and turns its value into money and stats, and it draws its segments as animated
 * sprites. update adds frame time and, once per tick_time, calls iterate, which takes the next
 * head cell from direction, a random pick or an autopilot path, then branches to consume,
 * weitermachen or reset. Grid cells hold 0 when empty, 99 under the worm and a fruit number
 * otherwise. pieces keep the grid cells with the head at index 0, while singles are the pixel
 * sprites (128 px per cell) that setSingles aims and draw moves in two phases. A shared counter
 * and the golden flag track per-field special sequences, checked on eating and on death.
 */
package com.fenvatia.GameObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fenvatia.Achievements.Achievement;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Coordinates;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.PathFinder.GridCell;
import com.fenvatia.Upgrades.Upgrade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Worm {

    /**
     * suicide is only read at the next tick, which then cashes the worm in and reseeds the field;
     * idiotMode steers by random direction instead of the player's direction.
     */
    public boolean suicide, idiotMode;
    /**
     * intermission is true while the step animation of the last tick is still running; crouching
     * marks that it has reached its second phase.
     */
    public boolean crouching, intermission;
    /**
     * Seconds since the last tick. update subtracts tick_time from it rather than zeroing it, so
     * the leftover carries into the next tick and drives the animation progress in draw.
     */
    public float timer;
    /**
     * True from eating a fruit until the animation ends; it makes draw show the shrinking fruit
     * and makes setSingles use its growth branches.
     */
    public boolean consuming;
    /**
     * 0 moves the head to y-1, 1 to x+1, 2 to y+1 and 3 to x-1, as in the switch in iterate.
     */
    public int direction;
    /**
     * Always the same object as pieces.get(0); clear puts it back into the list instead of making
     * a new head.
     */
    public Piece head_position;
    /**
     * Sum of the fruit values eaten, before the length and age factors, which are only applied
     * when the value is shown or cashed in.
     */
    public double value;
    public ArrayList<Piece> pieces;
    public String value_string;
    /**
     * Text width halved and rounded down to an even number: a width of 30 gives (int)(30 / 4) * 2
     * = 14.
     */
    public float string_length;
    public ArrayList<Single> singles;
    /**
     * golden is only ever set to true here, by the special checks. gucci marks that a run on field
     * 14 left speed 13, which rules out the FASTC21 achievement. golden_fruit picks the golden
     * sprite for the fruit being eaten.
     */
    public boolean golden, gucci, golden_fruit;

    /**
     * Whether each tint channel in color is rising toward 1 or falling toward .5.
     */
    public boolean r_up, g_up, b_up;
    private float r = 1;
    private float g = 1;
    private float b = 1;
    /**
     * Every sprite is drawn this many pixels below its single's y.
     */
    private final float eight = 8;

    private WormField parent;

    private GameWorld world;

    /**
     * age counts ticks since the last clear; fruit is the number, 1 to 9, of the fruit being
     * eaten, used as a sprite index minus one.
     */
    private int age, fruit;
    /**
     * Copy of direction taken in iterate after the move, which setSingles uses to aim the head
     * sprite.
     */
    private int pressed_direction;
    /**
     * Animation progress: 0 at a tick, 1/3 where phase one ends, above 1 once the step is done.
     */
    private float crouch;

    /**
     * Progress counter shared by checkFlag, checkLittleZoo, checkHalfLife and checkCrash; each
     * runs only on its own field ID, so only one of them uses it on a given worm.
     */
    private int counter;
    /**
     * heart is loaded only for field 12 and read by checkFlag; path is the autopilot route,
     * consumed from the front one cell per tick.
     */
    private ArrayList<Coordinates> heart;
    private List<GridCell> path;

    /**
     * Starts a one-piece worm with its head at the centre cell (size / 2 rounded down, so cell 4
     * of 9) facing direction 2, marks that cell 99 and shows a value of zero. Its only single sits
     * at the cell's pixel origin, bound plus 128 px per cell.
     */
    public Worm(GameWorld world, WormField home_field) {
        this.world = world;
        parent = home_field;
        pieces = new ArrayList<Piece>();
        pieces.add(head_position = new Piece((int) (home_field.size / 2), (int) (home_field.size / 2), -1));
        singles = new ArrayList<Single>();
        singles.add(new Single(parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128, 2, 0));
        pieces.get(0).first = singles.get(0);
        direction = 2;
        home_field.field[head_position.x][head_position.y].value = 99;
        value_string = world.data.getPriceString(0);
        string_length = (int) (world.data.getTextLength(value_string) / 4) * 2;
        if (parent.ID == 12) {
            heart = Data.getFlagPath();
        }
    }

    /**
     * Animates and draws the worm for one frame; it must run after update so that timer reflects
     * the current tick. crouch = timer / (0.6 * tick_time), so with tick_time 0.5 the step takes
     * 0.3 s: phase one runs until timer passes 0.1 s, and phase two ends at 0.3 s, after which the
     * worm stands still until the next tick.
     */
    public void draw(SpriteBatch batcher, float delta, boolean visible) {
        // Field 15 tints the whole batch before any sprite is drawn; the tint is still set on the
        // batch when draw returns.
        if (parent.ID == 15) {
            color(batcher, delta);
        }
        if (intermission) {
            crouch = timer / (parent.tick_time * .6f);
            // The switch to phase two happens once: load is called on every single, then
            // setSingles(false) gives them their phase-two targets.
            if (crouch > 1 / 3f && !crouching) {  //CROUCH
                crouching = true;
                for (int i = 0; i < singles.size(); i++) {
                    singles.get(i).load();
                }
                setSingles(false);
            } else if (crouch > 1) {
                intermission = false;
                crouching = false;
                consuming = false;
                golden_fruit = false;
                for (int i = 0; i < singles.size(); i++) {
                    singles.get(i).load();
                }
            }
            // The eaten fruit shrinks around the head cell from 96 px to 0 as crouch goes from 0
            // to 1. At crouch 0 it is drawn at +16, +8 with size 96; at crouch 0.5 at +40, +36
            // with size 48.
            if (consuming) {
                if (golden_fruit) {
                    batcher.draw(AssetLoader.golden_fruits[fruit - 1], parent.bound.x + pieces.get(0).x * 128 + 64 - 48 * (1 - crouch), parent.bound.y + pieces.get(0).y * 128 + 64 - 56 * (1 - crouch), 96 * (1 - crouch), 96 * (1 - crouch));
                } else {
                    batcher.draw(AssetLoader.fruits[fruit - 1], parent.bound.x + pieces.get(0).x * 128 + 64 - 48 * (1 - crouch), parent.bound.y + pieces.get(0).y * 128 + 64 - 56 * (1 - crouch), 96 * (1 - crouch), 96 * (1 - crouch));
                }
            }
        }
        if (visible) {
            if (intermission) {
                // Reorders singles by Single's own ordering while they move, so the later entries
                // are drawn over the earlier ones.
                Collections.sort(singles);
            }
            for (int i = 0; i < singles.size(); i++) {
                if (intermission) {
                    // Phase one maps crouch 0..1/3 to 0..1 for schreiten; phase two maps crouch
                    // 1/3..1 to 0..1 for secondSchreiten. For example, crouch 2/3 is halfway
                    // through phase two.
                    if (crouching) {
                        singles.get(i).secondSchreiten((crouch - 1 / 3f) / (2 / 3f));
                    } else {
                        singles.get(i).schreiten(crouch * 3);
                    }
                }
                // The single's ID picks the sprite and whether it is mirrored: a width of -128
                // drawn from x + 128 flips the texture horizontally within the same cell. Index 0
                // picks the head frame for IDs 0 to 3; other indices pick a body frame. IDs 5 to 8
                // all use frame 3, mirrored or not.
                switch (singles.get(i).ID) {
                    case 0:
                        if (singles.get(i).index == 0) {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][0], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        } else {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][5], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        }
                        break;
                    case 1:
                        if (singles.get(i).index == 0) {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][2], singles.get(i).x + 128, singles.get(i).y - eight, -128, 128);
                        } else {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][4], singles.get(i).x + 128, singles.get(i).y - eight, -128, 128);
                        }
                        break;
                    case 2:
                        if (singles.get(i).index == 0) {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][1], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        } else {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][5], singles.get(i).x + 128, singles.get(i).y - eight, -128, 128);
                        }
                        break;
                    case 3:
                        if (singles.get(i).index == 0) {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][2], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        } else {
                            batcher.draw(AssetLoader.worm_piece[parent.ID][4], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        }
                        break;
                    case 5:
                        batcher.draw(AssetLoader.worm_piece[parent.ID][3], singles.get(i).x + 128, singles.get(i).y - eight, -128, 128);
                        break;
                    case 6:
                        batcher.draw(AssetLoader.worm_piece[parent.ID][3], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        break;
                    case 7:
                        batcher.draw(AssetLoader.worm_piece[parent.ID][3], singles.get(i).x + 128, singles.get(i).y - eight, -128, 128);
                        break;
                    case 8:
                        batcher.draw(AssetLoader.worm_piece[parent.ID][3], singles.get(i).x, singles.get(i).y - eight, 128, 128);
                        break;
                }
            }
        }
    }

    /**
     * Sets move targets for the sprites; first = true sets phase one and false sets phase two. The
     * head's first single goes halfway (64 px) toward its new cell in phase one, then onto the
     * cell in phase two. Body singles each take the place of the single ahead of them, walking
     * from the tail toward the head. For example, a head that moves from cell y 4 to y 3 first
     * aims at pixel bound.y + 448, halfway between 512 and 384.
     */
    private void setSingles(boolean first) {
        if (first) {
            switch (pressed_direction) {
                case 0:
                    pieces.get(0).first.setSchreiten(0, parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128 + 64);
                    break;
                case 1:
                    pieces.get(0).first.setSchreiten(1, parent.bound.x + pieces.get(0).x * 128 - 64, parent.bound.y + pieces.get(0).y * 128);
                    break;
                case 2:
                    pieces.get(0).first.setSchreiten(2, parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128 - 64);
                    break;
                case 3:
                    pieces.get(0).first.setSchreiten(3, parent.bound.x + pieces.get(0).x * 128 + 64, parent.bound.y + pieces.get(0).y * 128);
                    break;
            }
            // A worm that has just grown from a lone head to two pieces: the head's new second
            // single follows the head, and piece 1's single aims at piece 1's own cell.
            if (consuming && pieces.size() == 2) {
                pieces.get(0).second.setSchreiten(pieces.get(0).first.ID, pieces.get(0).first.x, pieces.get(0).first.y);
                pieces.get(1).first.setSchreiten(pieces.get(0).first.ID, parent.bound.x + pieces.get(1).x * 128, parent.bound.y + pieces.get(1).y * 128);
            } else if (consuming) {
                pieces.get(0).second.setSchreiten(Data.getSingleID(pieces.get(0).second.x, pieces.get(0).first.next_x, pieces.get(0).second.y, pieces.get(0).first.next_y), pieces.get(0).first.x + Data.getSingleX(pieces.get(0).second.x, pieces.get(0).first.next_x, pieces.get(0).second.y, pieces.get(0).first.next_y, pressed_direction), pieces.get(0).first.y + Data.getSingleY(pieces.get(0).second.x, pieces.get(0).first.next_x, pieces.get(0).second.y, pieces.get(0).first.next_y, pressed_direction));
                pieces.get(1).first.setSchreiten(pieces.get(0).second.ID, pieces.get(0).second.next_x, pieces.get(0).second.next_y);
            } else if (pieces.size() > 1) {
                // Plain step: the neck single gets an ID and offset from Data based on where it is
                // and where the head is going, then every later single moves up one place.
                pieces.get(0).second.setSchreiten(Data.getSingleID(pieces.get(0).second.x, pieces.get(0).first.next_x, pieces.get(0).second.y, pieces.get(0).first.next_y), pieces.get(0).first.x + Data.getSingleX(pieces.get(0).second.x, pieces.get(0).first.next_x, pieces.get(0).second.y, pieces.get(0).first.next_y, pressed_direction), pieces.get(0).first.y + Data.getSingleY(pieces.get(0).second.x, pieces.get(0).first.next_x, pieces.get(0).second.y, pieces.get(0).first.next_y, pressed_direction));
                for (int i = pieces.size() - 1; i >= 1; i--) {
                    if (i == pieces.size() - 1) {
                        pieces.get(i).first.setSchreiten(pieces.get(i - 1).second.ID, pieces.get(i - 1).second.x, pieces.get(i - 1).second.y);
                    } else {
                        pieces.get(i).second.setSchreiten(pieces.get(i).first.ID, pieces.get(i).first.x, pieces.get(i).first.y);
                        pieces.get(i).first.setSchreiten(pieces.get(i - 1).second.ID, pieces.get(i - 1).second.x, pieces.get(i - 1).second.y);
                    }
                }
            }
        } else {
            // Phase two lands the head's first single exactly on its new cell, whatever the
            // direction; only the ID differs.
            switch (pressed_direction) {
                case 0:
                    pieces.get(0).first.setSchreiten(0, parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128);
                    break;
                case 1:
                    pieces.get(0).first.setSchreiten(1, parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128);
                    break;
                case 2:
                    pieces.get(0).first.setSchreiten(2, parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128);
                    break;
                case 3:
                    pieces.get(0).first.setSchreiten(3, parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128);
                    break;
            }
            if (consuming && pieces.size() == 2) {
                pieces.get(0).second.setSchreiten(pieces.get(0).first.ID, pieces.get(0).first.x, pieces.get(0).first.y);
                pieces.get(1).first.setSchreiten(pieces.get(0).first.ID, parent.bound.x + pieces.get(1).x * 128, parent.bound.y + pieces.get(1).y * 128);
            } else if (consuming && pieces.size() > 2) {
                switch (pressed_direction) {
                    case 0:
                        pieces.get(0).second.setSchreiten(0, pieces.get(0).first.next_x, parent.bound.y + pieces.get(0).y * 128 + 64);
                        break;
                    case 1:
                        pieces.get(0).second.setSchreiten(1, parent.bound.x + pieces.get(0).x * 128 - 64, pieces.get(0).first.next_y);
                        break;
                    case 2:
                        pieces.get(0).second.setSchreiten(2, pieces.get(0).first.next_x, parent.bound.y + pieces.get(0).y * 128 - 64);
                        break;
                    case 3:
                        pieces.get(0).second.setSchreiten(3, parent.bound.x + pieces.get(0).x * 128 + 64, pieces.get(0).first.next_y);
                        break;
                }
                pieces.get(1).first.setSchreiten(pieces.get(1).first.ID, pieces.get(1).first.x, pieces.get(1).first.y);
            } else if (pieces.size() > 1) {
                // Plain step: the neck takes the head's phase-one spot, with its ID derived from
                // the two targets, and the rest of the chain moves up one place as in phase one.
                pieces.get(0).second.setSchreiten(Data.getSingleID(pieces.get(0).second.next_x, pieces.get(0).first.next_x, pieces.get(0).second.next_y, pieces.get(0).first.next_y), pieces.get(0).first.x, pieces.get(0).first.y);
                for (int i = pieces.size() - 1; i >= 1; i--) {
                    if (i == pieces.size() - 1) {
                        pieces.get(i).first.setSchreiten(pieces.get(i - 1).second.ID, pieces.get(i - 1).second.x, pieces.get(i - 1).second.y);
                    } else {
                        pieces.get(i).second.setSchreiten(pieces.get(i).first.ID, pieces.get(i).first.x, pieces.get(i).first.y);
                        pieces.get(i).first.setSchreiten(pieces.get(i - 1).second.ID, pieces.get(i - 1).second.x, pieces.get(i - 1).second.y);
                    }
                }
            }
        }
    }

    /**
     * Moves the worm one step without growing. The head cell is marked 99 before the tail cell is
     * cleared, and the tail is cleared before updateSnake shifts positions, so it still names the
     * old tail cell. With simulated, both animation phases are done at once and intermission is
     * ended before returning.
     */
    private void weitermachen(boolean remove, boolean simulated) {
        parent.field[head_position.x][head_position.y].value = 99;
        if (remove) {
            removeLast();
        }
        if (pieces.size() > 1) {
            updateSnake();
        }
        // Only refreshed here when age raises the value, because the shown value otherwise changes
        // only when fruit is eaten. The exponent is size - 1 since the head is not counted.
        if (world.age_multiplier > 0 && !idiotMode && !parent.autopilot) {
            value_string = world.data.getPriceString(value * Math.pow(1 + parent.length_multiplier, pieces.size() - 1) * (1 + age * world.age_multiplier));
        }
        intermission = true;
        setSingles(true);
        // Same order as in draw: load, phase-two targets, load again, so the sprites end on their
        // final cells with no frame drawn in between.
        if (simulated) {
            for (int i = 0; i < singles.size(); i++) {
                singles.get(i).load();
            }
            setSingles(false);
            for (int i = 0; i < singles.size(); i++) {
                singles.get(i).load();
            }
            intermission = false;
        }
    }

    /**
     * Hands every single the field's bound together with x and y.
     */
    public void setupSingles(float x, float y) {
        for (int i = 0; i < singles.size(); i++) {
            singles.get(i).setField(parent.bound.x, parent.bound.y, x, y);
        }
    }

    /**
     * Brings the worm back to a lone head at the centre and drops all singles. It does not touch
     * the field grid, golden, gucci or counter, and callers clear the field themselves.
     */
    public void clear() {
        resetValue();
        pieces.clear();
        pieces.add(head_position);
        singles.clear();
        head_position.x = (int) (parent.size / 2);
        head_position.y = (int) (parent.size / 2);
        direction = 2;
        age = 0;
        singles.add(new Single(parent.bound.x + pieces.get(0).x * 128, parent.bound.y + pieces.get(0).y * 128, 2, 0));
        pieces.get(0).first = singles.get(0);
        consuming = false;
        intermission = false;
        crouching = false;
    }

    /**
     * Eats the fruit in the head cell. setValue runs before the new piece is added, so the
     * size-based checks in it see the length before eating. The new piece is put at index 1, on
     * the cell the head just left, so the body does not shift and the tail stays where it is.
     */
    private void consume(boolean simulated) {
        if (parent.field[head_position.x][head_position.y].golden) {
            golden_fruit = true;
        }
        setValue();
        pieces.add(1, new Piece(Data.getPreviousX(head_position.x, direction), Data.getPreviousY(head_position.y, direction), parent.field[head_position.x][head_position.y].value));
        fruit = parent.field[head_position.x][head_position.y].value;
        // A growing fruit holds 11..19, so 10 is taken off to get the sprite number; 14 draws
        // fruit 4.
        if (fruit > 10) {
            fruit -= 10;
        }
        consuming = true;
        // Growing a worm that already has a body: piece 1 takes over the head's old second single,
        // and two new singles with index 1 and 2 are added for the head's tail side and the new
        // piece. The old single gets index 3, and every later single moves up by 2, keeping
        // indices in order from head to tail.
        if (pieces.size() != 2) {   //NORMAL MODE
            pieces.get(1).second = pieces.get(0).second;
            singles.add(new Single(pieces.get(0).second.x, pieces.get(0).second.y, pieces.get(0).second.ID, 1));
            pieces.get(0).second = singles.get(singles.size() - 1);
            singles.add(new Single(pieces.get(0).second.x, pieces.get(0).second.y, pieces.get(0).second.ID, 2));
            pieces.get(1).first = singles.get(singles.size() - 1);
            pieces.get(1).second.index = 3;
            for (int i = 2; i < pieces.size() - 1; i++) {
                pieces.get(i).first.index += 2;
                pieces.get(i).second.index += 2;
            }
            pieces.get(pieces.size() - 1).first.index += 2;
        } else {    //BIG HEAD MODE
            singles.add(new Single(pieces.get(0).first.x, pieces.get(0).first.y, pieces.get(0).first.ID, 1));
            pieces.get(0).second = singles.get(singles.size() - 1);
            singles.add(new Single(pieces.get(0).first.x, pieces.get(0).first.y, pieces.get(0).first.ID, 3));
            pieces.get(1).first = singles.get(singles.size() - 1);
        }
        parent.field[head_position.x][head_position.y].value = 99;
        // gucci is set as soon as a fruit is eaten on field 14 while either speed is not 13, or at
        // any time under autopilot or random steering; checkSpecials clears it again after the
        // run.
        if (parent.ID == 14 && !gucci) {
            if (!idiotMode && !parent.autopilot) {
                if (parent.speed_stage != 13 || parent.control_speed != 13) {
                    gucci = true;
                }
            } else {
                gucci = true;
            }
        }
        // Length 48 here is after the new piece, so on a 7 by 7 field every cell but one is worm.
        // checkCenter runs before newFruit, so it sees the field before the next fruit is placed.
        if (parent.ID == 15 && world.stats.gold_fruit_unlocked && !idiotMode && !parent.autopilot && pieces.size() == 48) {
            checkCenter();
        }
        parent.newFruit();
        // Autopilot reseeds the field on every meal; the length display, the manual eat count and
        // the sound apply only to a player-steered worm.
        if (parent.autopilot) {
            parent.seedField();
        } else if (!idiotMode) {
            world.controlBoard.length.setText(String.valueOf(pieces.size()), (int) (world.data.getTextLength(String.valueOf(pieces.size())) / 4) * 2);
            world.stats.manually_consumed++;
            if (!AssetLoader.getMute()) {
                AssetLoader.eating.play();
            }
        }
        intermission = true;
        setSingles(true);
        if (simulated) {
            for (int i = 0; i < singles.size(); i++) {
                singles.get(i).load();
            }
            setSingles(false);
            for (int i = 0; i < singles.size(); i++) {
                singles.get(i).load();
            }
            consuming = false;
            intermission = false;
        }
    }

    /**
     * Turns on the autopilot and keeps this list: iterate removes one cell from its front each
     * tick, so the caller's list is used up.
     */
    public void setAutopilotOn(List<GridCell> path) {
        if (!parent.autopilot) {
            parent.autopilot = true;
        }
        this.path = path;
    }

    public void setIdiotMode() {
        idiotMode = true;
    }

    public void setIdiotModeOff() {
        idiotMode = false;
    }

    public void setAutopilotOff() {
        parent.autopilot = false;
    }

    /**
     * Runs at most one tick per call even if delta spans several; the excess stays in timer and is
     * caught up on later frames. Field 15 gets new colours from its WormField after each tick.
     */
    public void update(float delta) {
        timer += delta;
        if (timer > parent.tick_time) {
            timer -= parent.tick_time;
            intermission = false;
            iterate(false);
            if (parent.ID == 15) {
                parent.setColors();
            }
        }
    }

    /**
     * One game tick. The new head cell comes from the autopilot path, from a random direction, or
     * from direction. Bounds are checked before the field is indexed, so an off-grid head never
     * reads the grid. A crash counts as death unless the worm has more than three pieces and the
     * head lands exactly on the tail cell, which is free this tick because the tail moves away.
     */
    private void iterate(boolean simulated) {
        if (suicide) {
            reset();
            suicide = false;
            parent.seedField();
        } else {
            if (parent.autopilot) {
                if (path.size() > 0) {
                    direction = Data.getDirection(head_position.x, head_position.y, path.get(0).x, path.get(0).y);
                    head_position.x = path.get(0).x;
                    head_position.y = path.get(0).y;
                    path.remove(0);
                } else {
                    // An empty autopilot path ends the worm and returns before age++, so this tick
                    // does not count toward age.
                    reset();
                    parent.seedField();
                    return;
                }
            } else {
                if (idiotMode) {
                    getIdiotDirection();
                }
                switch (direction) {
                    case 0:
                        head_position.y--;
                        break;
                    case 1:
                        head_position.x++;
                        break;
                    case 2:
                        head_position.y++;
                        break;
                    case 3:
                        head_position.x--;
                        break;
                }
                // checkFlag runs before the collision check, so it sees the new head cell even
                // when that cell is off the grid.
                if (parent.ID == 12 && !idiotMode && !parent.autopilot && parent.size == 7 && world.stats.gold_fruit_unlocked) {
                    checkFlag();
                }
            }
            // Taken after the move, so setSingles aims the head along the direction actually used
            // this tick.
            pressed_direction = direction;
            if (head_position.x < 0 || head_position.x >= parent.size || head_position.y < 0 || head_position.y >= parent.size || parent.field[head_position.x][head_position.y].value == 99) {
                if (pieces.size() > 3 && pieces.get(pieces.size() - 1).x == head_position.x && pieces.get(pieces.size() - 1).y == head_position.y) {
                    weitermachen(false, simulated);
                } else {      //DIE
                    reset();
                }
            } else if (parent.field[head_position.x][head_position.y].value != 0) {       //CONSUME FRUIT
                consume(simulated);
            } else {    //NORMAL MOVEMENT
                weitermachen(true, simulated);
            }
            age++;
            // BLINDHUHN needs 200 ticks on field 0 (9 by 9, 8 fruit) without eating a single
            // fruit.
            if (parent.ID == 0 && age >= 200 && pieces.size() == 1 && parent.size == 9 && parent.fruit_amount == 8 && !parent.autopilot && !idiotMode) {
                if (!world.data.getAchievements().get(world.data.achievement_BLINDHUHN).unlocked) {
                    world.data.getAchievements().get(world.data.achievement_BLINDHUHN).unlock(world);
                }
            }
        }
    }

    /**
     * Fast-forwards time seconds of play with no animation. newWorm starts from a fresh field and
     * worm. Otherwise any running step is finished first: still in phase one, its phase-two
     * targets are set and loaded before the final load. Ticks are whole: time 10 at tick_time 0.3
     * runs 33 iterations, and the remaining 0.1 s is dropped because timer is not changed.
     */
    public void simulate(boolean newWorm, float time) {
        if (newWorm) {
            parent.clear();
            clear();
            resetValue();
        } else {
            if (intermission) {
                if (!crouching) {
                    for (int i = 0; i < singles.size(); i++) {
                        singles.get(i).load();
                    }
                    setSingles(false);
                }
                for (int i = 0; i < singles.size(); i++) {
                    singles.get(i).load();
                }
            }
            consuming = false;
            intermission = false;
            crouching = false;
        }
        int iterations = (int) (time / parent.tick_time);
        for (int i = 0; i < iterations; i++) {
            iterate(true);
        }
        for (int i = 0; i < singles.size(); i++) {
            singles.get(i).load();
        }
    }

    /**
     * Draws random directions until one passes idiotAcceptable. On a field at least 2 cells wide
     * every cell has two in-grid neighbours, so at least one of them is not the reverse of
     * direction.
     */
    private void getIdiotDirection() {
        int temp_direction = world.r.nextInt(4);
        while (!idiotAcceptable(temp_direction)) {
            temp_direction = world.r.nextInt(4);
        }
        direction = temp_direction;
    }

    /**
     * A direction is rejected if it turns back onto the neck (only when the worm has a body) or
     * leaves the grid. It does not check for body cells, so the worm can still die by running into
     * itself.
     */
    private boolean idiotAcceptable(int temp_direction) {
        return !(pieces.size() > 1 && Data.getOpposite(temp_direction) == direction)
                && Data.getNextX(head_position.x, temp_direction) < parent.size && Data.getNextX(head_position.x, temp_direction)
                >= 0 && Data.getNextY(head_position.y, temp_direction) < parent.size && Data.getNextY(head_position.y,
                temp_direction) >= 0;
    }

    /**
     * Frees the cell being vacated. A lone head frees the cell behind it, found from direction; a
     * longer worm frees the tail's current cell.
     */
    private void removeLast() {
        if (pieces.size() == 1) {
            parent.field[Data.getPreviousX(head_position.x, direction)][Data.getPreviousY(head_position.y, direction)].value = 0;
        } else {
            parent.field[pieces.get(pieces.size() - 1).x][pieces.get(pieces.size() - 1).y].value = 0;
        }
    }

    /**
     * Moves each piece into the cell of the one before it, working from the tail so each copies a
     * value not yet overwritten. Piece 1 takes the cell behind the head. Only grid cells change
     * here; the sprites follow through setSingles.
     */
    private void updateSnake() {
        for (int i = pieces.size() - 1; i >= 2; i--) {
            pieces.get(i).x = pieces.get(i - 1).x;
            pieces.get(i).y = pieces.get(i - 1).y;
        }
        pieces.get(1).x = Data.getPreviousX(head_position.x, direction);
        pieces.get(1).y = Data.getPreviousY(head_position.y, direction);
    }

    /**
     * Adds the eaten fruit's value and handles the fruit-triggered specials. A golden fruit is
     * made plain, earns its upgrade the first time, and unlocks its achievement, revealing the
     * next golden-fruit achievement for fruits 1 to 8. The added value is then scaled: for example
     * 5 × field 2 × achievement 1.5 × global 1 × boost 2 = 30.
     */
    private void setValue() {
        if (parent.field[head_position.x][head_position.y].golden) {
            parent.field[head_position.x][head_position.y].golden = false;
            // A fruit still growing in holds 11..19: its number is that less 10.
            int fruit_number = parent.field[head_position.x][head_position.y].value > 10 ? parent.field[head_position.x][head_position.y].value - 10 : parent.field[head_position.x][head_position.y].value;
            if (!world.stats.gold_fruit_earned[fruit_number - 1]) {
                world.data.getUpgrades().get((world.data.upgrade_golden + fruit_number - 1)).earned();
                world.upgradeMenu.current_upgrade_count++;
                world.upgradeMenu.setUpgradeButtons(true, false);
                world.stats.gold_fruit_earned[fruit_number - 1] = true;
                world.income();
            }
            if (!world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT + fruit_number - 1).unlocked) {
                world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT + fruit_number - 1).unlock(world);
                if (fruit_number < 9) {
                    world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT + fruit_number).discover();
                }
            }
        }
        // Field 10 needs fruit 1 (value 1 exactly, so not a growing fruit) as the 18th piece;
        // pieces.size() is 17 because the new piece is not added yet.
        if (parent.ID == 10 && world.stats.gold_fruit_unlocked && !idiotMode && !parent.autopilot && pieces.size() == 17 && parent.field[head_position.x][head_position.y].value == 1) {
            golden = true;
        }
        // At 59 pieces before this meal, checkMelon sees whether any piece so far holds fruit 8.
        if (parent.ID == 9 && world.stats.gold_fruit_unlocked && !idiotMode && !parent.autopilot && pieces.size() == 59) {
            checkMelon();
        }
        if (parent.ID == 0 && world.stats.gold_fruit_unlocked && !idiotMode && !parent.autopilot && parent.size == 3) {
            checkLittleZoo();
        }
        double addedValue;
        // The golden-earned entry is looked up with the fruit number minus one, for growing
        // (11..19) and grown (1..9) values alike.
        if (parent.field[head_position.x][head_position.y].value > 10) {
            addedValue = Data.getFruitValue(parent.field[head_position.x][head_position.y].value - 10, world.stats.gold_fruit_earned[parent.field[head_position.x][head_position.y].value - 11]);
        } else {
            addedValue = Data.getFruitValue(parent.field[head_position.x][head_position.y].value, world.stats.gold_fruit_earned[parent.field[head_position.x][head_position.y].value - 1]);
        }
        addedValue *= parent.value_multiplier;
        addedValue *= world.achievement_multiplier;
        addedValue *= world.global_multiplier;
        if (world.boost_active || world.permanent_boost_active) {
            addedValue *= 2;
        }
        value += addedValue;
        if (!idiotMode && !parent.autopilot) {
            // pieces.size() is one short of the size after this meal, so the exponent matches the
            // size - 1 used elsewhere. For example value 10, length_multiplier 0.1, 2 pieces
            // before eating, age 20, age_multiplier 0.01: 10 × 1.21 × 1.2 = 14.52.
            value_string = world.data.getPriceString(value * Math.pow(1 + parent.length_multiplier, pieces.size()) * (1 + age * world.age_multiplier));
        }
    }

    /**
     * Ends the worm. With at least two pieces its value is scaled by length and age, paid out and
     * recorded. A lone head pays nothing, and the fruit left on the field, at most the free cells,
     * is counted as wasted. Achievements and checkSpecials run before clear, so pieces, age and
     * head_position, even off-grid, still describe the dead worm.
     */
    public void reset() {
        if (pieces.size() >= 2) {      //CASH IN
            value *= Math.pow(1 + parent.length_multiplier, pieces.size() - 1);
            if (world.age_multiplier > 0) {
                value *= (1 + age * world.age_multiplier);
            }
            // The best sale on any field is taken before addStats records this sale, so the ticker
            // highlights the sale only when it beats every earlier one.
            double record = 0;
            for (int i = 0; i < world.stats.worms_value.length; i++) {
                if (world.stats.worms_value[i] > record) {
                    record = world.stats.worms_value[i];
                }
            }
            parent.setSellTicker("+ " + world.data.getPriceString(value), value > record);
            world.setMoney(value);
            addStats();
            if (!parent.autopilot && !idiotMode) {
                if (!AssetLoader.getMute()) {
                    AssetLoader.kaching.play();
                }
            }
        } else {
            if (parent.fruit_amount < (parent.size * parent.size) - pieces.size()) {
                world.stats.fruits_wasted += parent.fruit_amount;
            } else {
                world.stats.fruits_wasted += (parent.size * parent.size) - pieces.size();
            }
            // A lone head has one piece, so the test reads the same entry it sets, sizes_sold[0].
            if (pieces.size() > 0 && !world.stats.sizes_sold[pieces.size() - 1]) {
                world.stats.sizes_sold[0] = true;
            }
        }
        world.checkAchievements(false);
        checkSpecials();
        clear();
        parent.clear();
        if (world.statsMenu.active) {
            world.statsMenu.update();
        }
        if (!parent.autopilot && !idiotMode) {
            world.controlBoard.length.setText(String.valueOf(1), (int) (world.data.getTextLength(String.valueOf(1)) / 4) * 2);
        }
    }

    /**
     * Specials judged on the dead worm; most need manual play. NINEINEIGHT needs 9 pieces within 9
     * ticks, FAST81 needs 81 pieces within 200 ticks, and field 14's FASTC21 needs 81 pieces with
     * gucci never set.
     */
    private void checkSpecials() {
        if (pieces.size() == 9 && age <= 9 && !parent.autopilot && !idiotMode && !world.data.getAchievements().get(world.data.achievement_NINEINEIGHT).unlocked) {
            world.data.getAchievements().get(world.data.achievement_NINEINEIGHT).unlock(world);
        }
        if (parent.ID == 14) {
            if (!gucci) {
                if (pieces.size() == 81 && !world.data.getAchievements().get(world.data.achievement_FASTC21).unlocked) {
                    world.data.getAchievements().get(world.data.achievement_FASTC21).unlock(world);
                }
            } else {
                gucci = false;
            }
        }
        if (pieces.size() == 81 && !parent.autopilot && !idiotMode && age <= 200 && !world.data.getAchievements().get(world.data.achievement_FAST81).unlocked) {
            world.data.getAchievements().get(world.data.achievement_FAST81).unlock(world);
        }
        if (pieces.size() == 10 && !parent.autopilot && !idiotMode) {
            checkEveryFruitOnce();
        }
        // Field 0 starts each worm with counter at zero, so checkLittleZoo counts only meals from
        // the same worm.
        if (parent.ID == 0 && counter != 0) {
            counter = 0;
        }
        if (parent.ID == 14 && !idiotMode && !parent.autopilot && world.stats.gold_fruit_unlocked && pieces.size() == 9) {
            checkRed();
        }
        if (parent.ID == 8 && !idiotMode && !parent.autopilot && world.stats.gold_fruit_unlocked) {
            checkHalfLife();
        }
        if (parent.ID == 11 && !idiotMode && !parent.autopilot && parent.size == 5 && world.stats.gold_fruit_unlocked) {
            checkCrash();
        }
        if (parent.ID == 3 && !idiotMode && !parent.autopilot && parent.size == 9 && parent.fruit_amount == 8 && pieces.size()
                < 74 && world.stats.gold_fruit_unlocked) {
            checkWaste();
        }
    }

    /**
     * Records one sale for this field: count, profit, longest and best values, the highest age,
     * fruit left over as wasted, and the fruits eaten, which is the piece count minus the head.
     */
    private void addStats() {
        world.stats.worms_amount_sold[parent.ID]++;
        world.stats.worms_profit[parent.ID] += value;
        if (!world.stats.sizes_sold[pieces.size() - 1]) {
            world.stats.sizes_sold[pieces.size() - 1] = true;
        }
        if (pieces.size() > world.stats.worms_length[parent.ID]) {
            world.stats.worms_length[parent.ID] = pieces.size();
        }
        if (value > world.stats.worms_value[parent.ID]) {
            world.stats.worms_value[parent.ID] = value;
        }
        if (value > world.stats.all_time_value[parent.ID]) {
            world.stats.all_time_value[parent.ID] = value;
        }
        if (age > world.stats.age) {
            world.stats.age = age;
        }
        if (parent.fruit_amount < (parent.size * parent.size) - pieces.size()) {
            world.stats.fruits_wasted += parent.fruit_amount;
        } else {
            world.stats.fruits_wasted += (parent.size * parent.size) - pieces.size();
        }
        world.stats.fruits_consumed += pieces.size() - 1;
    }

    /**
     * Shows the value as it would be cashed in now: value × (1 + length_multiplier)^(pieces - 1) ×
     * (1 + age × age_multiplier).
     */
    public void valueString() {
        value_string = world.data.getPriceString(value * Math.pow(1 + parent.length_multiplier, pieces.size() - 1) * (1 + age * world.age_multiplier));
    }

    private void resetValue() {
        value = 0;
        if (!idiotMode && !parent.autopilot) {
            value_string = world.data.getPriceString(0);
            string_length = (int) (world.data.getTextLength(value_string) / 4) * 2;
        }
    }

    /**
     * Field 12 with a lone head: counter advances each tick the head lands on the next heart
     * coordinate, and any miss starts over. When the last coordinate is reached with fruit in that
     * cell, golden is set and counter restarts.
     */
    private void checkFlag() {
        if (pieces.size() == 1 && head_position.x == heart.get(counter).x && head_position.y == heart.get(counter).y) {
            counter++;
            if (counter == heart.size()) {
                if (parent.field[head_position.x][head_position.y].value > 0) {
                    golden = true;
                }
                counter = 0;
            }
        } else if (counter != 0) {
            counter = 0;
        }
    }

    /**
     * Needs every field in the world active at size 3; then two fruit-6 meals in a row on this
     * worm set golden, and any other fruit starts the count over.
     */
    private void checkLittleZoo() {
        for (int i = 0; i < world.fields.size(); i++) {
            if (!(world.fields.get(i).active && world.fields.get(i).size == 3)) {
                return;
            }
        }
        if (parent.field[head_position.x][head_position.y].value == 6) {
            counter++;
            if (counter == 2) {
                counter = 0;
                golden = true;
            }
        } else {
            counter = 0;
        }
    }

    /**
     * i * 7 + j == 24 is cell (3, 3), the centre of a 7-wide grid. It must be empty while every
     * other cell is worm; any other cell value returns early.
     */
    private void checkCenter() {
        for (int i = 0; i < parent.size; i++) {
            for (int j = 0; j < parent.size; j++) {
                if (i * 7 + j == 24) {
                    if (parent.field[i][j].value != 0) {
                        return;
                    }
                } else if (parent.field[i][j].value != 99) {
                    return;
                }
            }
        }
        golden = true;
    }

    /**
     * Golden only if no piece so far holds fruit 8.
     */
    private void checkMelon() {
        for (int i = 0; i < pieces.size(); i++) {
            if (pieces.get(i).fruit == 8) {
                return;
            }
        }
        golden = true;
    }

    /**
     * Golden only if no piece holds fruit 1, 3 or 8.
     */
    private void checkRed() {
        for (int i = 0; i < pieces.size(); i++) {
            if (pieces.get(i).fruit == 1 || pieces.get(i).fruit == 3 || pieces.get(i).fruit == 8) {
                return;
            }
        }
        golden = true;
    }

    /**
     * Scans the 9 by 9 grid for cells that hold neither 0 nor 99. Growing fruit is collected as
     * 11..19 and so does not match the numbers 1..9. Golden is set when no 5 is left while each
     * other number from 1 to 9 still lies on the field.
     */
    private void checkWaste() {
        ArrayList<Integer> fruits = new ArrayList<Integer>();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (parent.field[i][j].value != 0 && parent.field[i][j].value != 99) {
                    fruits.add(parent.field[i][j].value);
                }
            }
        }
        if (!fruits.contains(5)) {
            for (int i = 1; i < 10; i++) {
                if (i != 5 && !fruits.contains(i)) {
                    return;
                }
            }
            golden = true;
        }
    }

    /**
     * Field 8 tracks consecutive sales of 32, 16, 8, 4 and then 2 pieces; reaching 2 sets golden.
     * A 32 at any point restarts at step 1, and any other length resets to 0. A lone head also
     * resets it, because reset calls this for every death.
     */
    private void checkHalfLife() {
        switch (counter) {
            case 0:
                if (pieces.size() == 32) {
                    counter = 1;
                }
                break;
            case 1:
                if (pieces.size() == 16) {
                    counter = 2;
                } else if (pieces.size() != 32) {
                    counter = 0;
                }
                break;
            case 2:
                if (pieces.size() == 8) {
                    counter = 3;
                } else if (pieces.size() == 32) {
                    counter = 1;
                } else {
                    counter = 0;
                }
                break;
            case 3:
                if (pieces.size() == 4) {
                    counter = 4;
                } else if (pieces.size() == 32) {
                    counter = 1;
                } else {
                    counter = 0;
                }
                break;
            case 4:
                if (pieces.size() == 2) {
                    golden = true;
                    counter = 0;
                } else if (pieces.size() == 32) {
                    counter = 1;
                } else {
                    counter = 0;
                }
                break;
        }
    }

    /**
     * With exactly 10 pieces, the label lets each number 1 to 9 restart the search over the pieces
     * once it is found. The first number not found returns before the unlock.
     */
    private void checkEveryFruitOnce() {
        if (!world.data.getAchievements().get(world.data.achievement_EVERYFRUITONCE).unlocked) {
            int i = 1;
            find_fruit:
            while (i < 10) {
                for (int j = 0; j < pieces.size(); j++) {
                    if (pieces.get(j).fruit == i) {
                        i++;
                        continue find_fruit;
                    }
                }
                return;
            }
            world.data.getAchievements().get(world.data.achievement_EVERYFRUITONCE).unlock(world);
        }
    }

    /**
     * Field 11 tracks five death positions in a row, all at length 5: off the top at x 4, off the
     * right at y 3, off the top at x 1, off the left at y 2, then (1, 5) moving down, which sets
     * golden. Since the field is 5 wide, index 5 lies off the grid. Any other length resets
     * counter, and a crash matching the first position always restarts at step 1.
     */
    private void checkCrash() {
        if (pieces.size() != 5) {
            counter = 0;
        } else {
            switch (counter) {
                case 0:
                    if (head_position.x == 4 && head_position.y == -1 && direction == 0) {
                        counter = 1;
                    } else {
                        counter = 0;
                    }
                    break;
                case 1:
                    if (head_position.x == 5 && head_position.y == 3 && direction == 1) {
                        counter = 2;
                    } else if (head_position.x != 4 || head_position.y != -1 || direction != 0) {
                        counter = 0;
                    }
                    break;
                case 2:
                    if (head_position.x == 1 && head_position.y == -1 && direction == 0) {
                        counter = 3;
                    } else if (head_position.x == 4 && head_position.y == -1 && direction == 0) {
                        counter = 1;
                    } else {
                        counter = 0;
                    }
                    break;
                case 3:
                    if (head_position.x == -1 && head_position.y == 2 && direction == 3) {
                        counter = 4;
                    } else if (head_position.x == 4 && head_position.y == -1 && direction == 0) {
                        counter = 1;
                    } else {
                        counter = 0;
                    }
                    break;
                case 4:
                    if (head_position.x == 1 && head_position.y == 5 && direction == 2) {
                        golden = true;
                    }
                    if (head_position.x == 4 && head_position.y == -1 && direction == 0) {
                        counter = 1;
                    } else {
                        counter = 0;
                    }
                    break;
            }
        }
    }

    /**
     * Each channel moves at its own rate per tick_time between .5 and 1. Rising is clamped at 1,
     * while falling only flips at the first value below .5, so it can dip slightly under. For
     * example, r falls .28 per tick, so from 1 it takes about 1.8 ticks to flip and then rises for
     * about 4.5 ticks.
     */
    private void color(SpriteBatch batcher, float delta) {
        if (r_up) {
            r += (.11f * delta) / parent.tick_time;
            if (r > 1) {
                r_up = false;
                r = 1;
            }
        } else {
            r -= (.28f * delta) / parent.tick_time;
            if (r < .5f) {
                r_up = true;
            }
        }
        if (g_up) {
            g += (.35f * delta) / parent.tick_time;
            if (g > 1) {
                g_up = false;
                g = 1;
            }
        } else {
            g -= (.19f * delta) / parent.tick_time;
            if (g < .5f) {
                g_up = true;
            }
        }
        if (b_up) {
            b += (.27f * delta) / parent.tick_time;
            if (b > 1) {
                b_up = false;
                b = 1;
            }
        } else {
            b -= (.23f * delta) / parent.tick_time;
            if (b < .5f) {
                b_up = true;
            }
        }
        batcher.setColor(r, g, b, 1);
    }
}
