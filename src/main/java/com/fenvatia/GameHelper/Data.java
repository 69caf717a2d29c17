/*
 * Acts as the game's shared lookup and setup hub. Static tables map fruit, worm and colour ids to
 * values, speeds, sizes, names and prices. Geometry helpers turn pairs of points or cells into
 * direction and corner ids and one-cell steps. SpriteBatch routines tile AssetLoader textures into
 * bordered panels and tabs. Formatting methods turn large doubles into named-scale or exponent
 * strings chosen by world.format. The constructor stores the GameWorld, then builds the upgrade
 * list, the achievement list and four prestige objects in that order. It records certain list
 * positions in public int fields, and one GlyphLayout serves all text-width queries.
 */
package com.fenvatia.GameHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.Achievements.Achievement;
import com.fenvatia.Achievements.AgeAchievements;
import com.fenvatia.Achievements.FruitsCollected;
import com.fenvatia.Achievements.GoldenFruitAchievement;
import com.fenvatia.Achievements.IncomeAchievements;
import com.fenvatia.Achievements.LengthAchievements;
import com.fenvatia.Achievements.ManuallyCollected;
import com.fenvatia.Achievements.Profit;
import com.fenvatia.Achievements.ResetCount;
import com.fenvatia.Achievements.RottenFruits;
import com.fenvatia.Achievements.SpecialAchievements;
import com.fenvatia.Achievements.WormProfitAchievement;
import com.fenvatia.Achievements.WormsSold;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Prestige.Prestige;
import com.fenvatia.Prestige.PrestigeAchievement;
import com.fenvatia.Prestige.PrestigeAge;
import com.fenvatia.Prestige.PrestigeUpgrade;
import com.fenvatia.Prestige.PrestigeValue;
import com.fenvatia.Upgrades.AutoPilot;
import com.fenvatia.Upgrades.FieldSize;
import com.fenvatia.Upgrades.FruitAmount;
import com.fenvatia.Upgrades.GoldenFruitInstabuy;
import com.fenvatia.Upgrades.LengthBonus;
import com.fenvatia.Upgrades.NewFruit;
import com.fenvatia.Upgrades.NewWorm;
import com.fenvatia.Upgrades.PrestigeTime;
import com.fenvatia.Upgrades.Speed;
import com.fenvatia.Upgrades.Upgrade;
import com.fenvatia.Upgrades.WormValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Mixes static helpers that need no instance with per-game state tied to one GameWorld, whose
 * format and currency fields steer the string methods.
 */
public class Data {
    /**
     * Fruit ids run 1 to 9; getFruitValue switches on these same numbers.
     */
    public static final int fruit_APPLE = 1;
    public static final int fruit_BANANA = 2;
    public static final int fruit_CHERRY = 3;
    public static final int fruit_PEAR = 4;
    public static final int fruit_LEMON = 5;
    public static final int fruit_ORANGE = 6;
    public static final int fruit_GRAPE = 7;
    public static final int fruit_MELON = 8;
    public static final int fruit_KIWI = 9;
    /**
     * Each spawn id is its fruit id plus 10; for example APPLE 1 becomes APPLE_SPAWN 11.
     * getFruitValue has no case for these and returns 0 for them.
     */
    public static final int fruit_APPLE_SPAWN = 11;
    public static final int fruit_BANANA_SPAWN = 12;
    public static final int fruit_CHERRY_SPAWN = 13;
    public static final int fruit_PEAR_SPAWN = 14;
    public static final int fruit_LEMON_SPAWN = 15;
    public static final int fruit_ORANGE_SPAWN = 16;
    public static final int fruit_GRAPE_SPAWN = 17;
    public static final int fruit_MELON_SPAWN = 18;
    public static final int fruit_KIWI_SPAWN = 19;
    /**
     * Worm ids cover 0 to 15 with no gaps, though they are declared out of order. getName,
     * getSpeed and getSize's requirement switch all key off these numbers.
     */
    public static final int id_C11 = 4;
    public static final int id_ONY = 3;
    public static final int id_BYDLO = 2;
    public static final int id_TEMP = 1;
    public static final int id_JOFU = 0;
    public static final int id_SCHOKO = 5;
    public static final int id_AQUI = 6;
    public static final int id_ELDO = 7;
    public static final int id_URA = 8;
    public static final int id_PICO = 9;
    public static final int id_MARV = 13;
    public static final int id_C21 = 14;
    public static final int id_OVI = 11;
    public static final int id_WOLGA = 12;
    public static final int id_KEIKO = 15;
    public static final int id_ALMA = 10;
    /**
     * Sprite-part indices form their own set. worm_MIDDLE_VERT shares the value 5 with
     * worm_ID_ANGLE_TR, so the two sets must not be compared against each other.
     */
    public static final int worm_BACK = 0;
    public static final int worm_FRONT = 1;
    public static final int worm_SIDE = 2;
    public static final int worm_ANGLE = 3;
    public static final int worm_MIDDLE_HOR = 4;
    public static final int worm_MIDDLE_VERT = 5;
    /**
     * Direction ids used by the geometry helpers: up 0, right 1, down 2, left 3, and corners 5 to
     * 8. No direction id has the value 4.
     */
    public static final int worm_ID_ANGLE_TR = 5;
    public static final int worm_ID_ANGLE_BR = 6;
    public static final int worm_ID_ANGLE_BL = 7;
    public static final int worm_ID_ANGLE_TL = 8;
    public static final int worm_ID_UP = 0;
    public static final int worm_ID_DOWN = 2;
    public static final int worm_ID_LEFT = 3;
    public static final int worm_ID_RIGHT = 1;
    public static final int worm_field_ID = 99;
    /**
     * Colours are pre-packed with Color.toFloatBits so they can go straight to
     * SpriteBatch.setPackedColor, as drawAchievementTab does. Every colour has alpha 1.
     */
    public static final float color_red = Color.toFloatBits(0.776f,0.282f,0.282f,1 );
    public static final float color_lightred = Color.toFloatBits(0.894f,0.439f,0.439f,1 );
    public static final float color_brown = Color.toFloatBits(0.957f,0.847f,0.761f,1 );
    public static final float color_darkbrown = Color.toFloatBits(0.4196f,0.3098f,0.243f,1 );
    public static final float color_darkred = Color.toFloatBits(0.686f,0.255f,0.255f,1 );
    public static final float color_borderbrown = Color.toFloatBits(0.588f,0.439f,0.341f,1);
    public static final float color_middlebrown = Color.toFloatBits(0.769f,0.592f,0.475f,1);
    public static final float color_blue = Color.toFloatBits(0.373f,0.804f,0.937f,1 );
    public static final float color_green = Color.toFloatBits(0.161f,0.859f,0.243f,1 );
    public static final float color_orange = Color.toFloatBits(1f,0.576f,0.333f,1 );
    public static final float color_pink = Color.toFloatBits(1f,0.576f,0.941f,1 );
    public static final float color_redk = Color.toFloatBits(1f,0.22f,0.22f,1 );
    public static final float color_yellow = Color.toFloatBits(1f,0.89f,0.498f,1 );
    /**
     * field_width is six cells of cell_width (6 × 128 = 768). border_size is the 32-pixel tile
     * unit that every draw* method multiplies its sizes by.
     */
    public static final float cell_width = 128;
    public static final int field_width = 768;
    public static final int border_size = 32;
    /**
     * Read by the number and price formatters for format and currency. Also handed to several
     * achievement and prestige constructors.
     */
    private GameWorld world;
    /**
     * Positions of single achievements inside the achievements list, filled by setAchievements.
     * Because the running ID rises by one after every add from 0, each stored value is both that
     * achievement's ID and its list index.
     */
    public int achievement_ALL_MAX_FIELD, achievement_MAX_FIELD, achievement_SIZE, achievement_WORMS, achievement_EVERYWORM, achievement_BLINDHUHN, achievement_UPDOWN, achievement_LITTLEZOO,achievement_EVERYFRUITONCE, achievement_DUMBWORM, achievement_SPEEDRUN, achievement_MILLION_JOFU, achievement_SPEEDRUN2, achievement_WASTE_MORE, achievement_NINEINEIGHT, achievement_FASTC21, achievement_FAST81, achievement_EVERYUPGRADE, achievement_EVERYFRUIT, achievement_EVERYPASSIVE, achievement_GOLDENFRUIT, achievement_CENTEROFATTENTION;

    /**
     * A single layout is reused by getTextLength, getSmallTextLength and getBorderTextLength. Each
     * call overwrites the previous measurement, so read the width before measuring again.
     */
    private GlyphLayout layout;
    public ArrayList<Upgrade> upgrades;
    /**
     * Start indices inside upgrades, set by setUpgrades. upgrade_golden is 98, the first of nine
     * GoldenFruitInstabuy entries. upgrade_time is 107, the first of three PrestigeTime entries.
     */
    public int upgrade_golden, upgrade_time;
    /**
     * df shows up to three decimals with grouping, and dn shows whole numbers with grouping. Both
     * take separators from the default locale, so output such as "1,234.5" or "1.234,5" depends on
     * the device.
     */
    public DecimalFormat df, dn;
    public ArrayList<Achievement> achievements;
    /**
     * Four fixed slots, filled by setPrestiges.
     */
    public Prestige[] prestiges;

    /**
     * The order matters: world, df, dn and layout are assigned before the three builders run. The
     * upgrade, achievement and prestige constructors therefore receive a Data whose formatters and
     * world reference already exist.
     */
    public Data(GameWorld world){
        // The locale is read once, so a later locale change does not affect df or dn.
        final Locale currentLocale = Locale.getDefault();
        df = new DecimalFormat("###,###.###", new DecimalFormatSymbols(currentLocale));
        dn = new DecimalFormat("###,###",new DecimalFormatSymbols(currentLocale));
        layout = new GlyphLayout();
        this.world=world;
        // setAchievements must finish before setPrestiges only if prestige objects read the list
        // at construction. The current order guarantees upgrades and achievements both exist by
        // then.
        setUpgrades();
        setAchievements();
        setPrestiges();
    }

    /**
     * Choices 0 to 4 pick a fixed colour. Any other value, including negatives, falls through to
     * blue.
     */
    public static float getColor(int choice) {
        float color;
        switch (choice) {
            case 0: color = color_pink;
                break;
            case 1: color = color_orange;
                break;
            case 2: color = color_green;
                break;
            case 3: color = color_redk;
                break;
            case 4: color = color_yellow;
                break;
            default: color = color_blue;
        }
        return color;
    }

    /**
     * Normal values climb from 1 (id 1) to 500 (id 9), and golden values from 1000 to 25000. The
     * golden-to-normal ratio therefore shrinks, from 1000× for id 1 to 50× for id 9. Any id
     * outside 1 to 9, spawn ids 11 to 19 included, returns 0 whatever golden is.
     */
    public static float getFruitValue(int ID, boolean golden) {
        float value;
        switch (ID) {
            case 1: if (golden) value=1000f; else value = 1f;
                break;
            case 2: if (golden) value=2500f; else value = 2.5f;
                break;
            case 3: if (golden) value=5000f; else value = 5f;
                break;
            case 4: if (golden) value=7500f; else value = 10f;
                break;
            case 5: if (golden) value=10000f; else value = 25f;
                break;
            case 6: if (golden) value=12500f; else value = 50f;
                break;
            case 7: if (golden) value=15000f; else value = 100f;
                break;
            case 8: if (golden) value=20000f; else value = 250f;
                break;
            case 9: if (golden) value=25000f; else value = 500f;
                break;
            default: value = 0f;
        }
        return value;
    }

    /**
     * Price is 100 times the product of (15 + 1.5^i) for i from 0 to requirement−2. requirement 1
     * or less gives 100, 2 gives 100×16 = 1600, 3 gives 1600×16.5 = 26400, and 4 gives 26400×17.25
     * = 455400. Each step multiplies by at least 16, so prices grow very fast; the work is done in
     * double.
     */
    public static double getWormPrice(int requirement) {
        double price = 100d;
        for (int i=0; i < requirement-1;i++) {
            price*=(15d+Math.pow(1.5d, i));
        }
        return price;
    }
    /**
     * Returns 6 to the power ID: 0 gives 1, 1 gives 6, 2 gives 36, and 15 gives 470,184,984,576.
     */
    public static double getBaseMultiplier(int ID) { return Math.pow(6, ID);}

    public ArrayList<Upgrade> getUpgrades() {
        return upgrades;
    }

    /**
     * Every worm id 0 to 15 has a case, with values between 0.75 and 0.92. Any other id returns 0.
     */
    public static float getSpeed(int id) {
        float speed;
        switch (id) {
            case 1: speed = 0.9f;
                break;
            case 2: speed = 0.85f;
                break;
            case 4: speed = 0.85f;
                break;
            case 5: speed = 0.84f;
                break;
            case 6: speed = 0.8f;
                break;
            case 7: speed = 0.75f;
                break;
            case 8: speed = 0.85f;
                break;
            case 10: speed = 0.8f;
                break;
            case 11: speed = 0.82f;
                break;
            case 12: speed = 0.85f;
                break;
            case 13: speed = 0.78f;
                break;
            case 15: speed = 0.84f;
                break;
            case 3: speed = 0.9f;
                break;
            case 9: speed = 0.9f;
                break;
            case 14: speed = 0.9f;
                break;
            case 0: speed = 0.92f;
                break;
            default: speed = 0f;
                break;
        }
        return speed;
    }

    /**
     * choice picks one of three tables (0, 1 or 2), and requirement indexes a worm id 0 to 15
     * within it. An unknown requirement yields 0 for tables 0 and 1 but 3 for table 2. An unknown
     * choice yields 0 whatever the requirement.
     */
    public static int getSize (int choice, int requirement) {
        int size;
        switch (choice) {
            case 0:
            switch (requirement) {
                case 0: size = 14;
                    break;
                case 1: size = 11;
                    break;
                case 2: size = 7;
                    break;
                case 3: size = 10;
                    break;
                case 4: size = 8;
                    break;
                case 5: size = 7;
                    break;
                case 6: size = 5;
                    break;
                case 7: size = 4;
                    break;
                case 8: size = 7;
                    break;
                case 9: size = 11;
                    break;
                case 10: size =6;
                    break;
                case 11: size = 6;
                    break;
                case 12: size = 7;
                    break;
                case 13: size = 4;
                    break;
                case 14: size = 13;
                    break;
                case 15: size = 7;
                    break;
                default: size = 0;
            }
                break;
            case 1:
                switch (requirement) {
                    case 0: size= 20;
                        break;
                    case 1: size = 19;
                        break;
                    case 2: size = 18;
                        break;
                    case 3: size = 18;
                        break;
                    case 4: size = 15;
                        break;
                    case 5: size = 14;
                        break;
                    case 6: size = 13;
                        break;
                    case 7: size =13;
                        break;
                    case 8: size = 10;
                        break;
                    case 9: size = 10;
                        break;
                    case 10: size = 10;
                        break;
                    case 11: size = 10;
                        break;
                    case 12: size = 5;
                        break;
                    case 13: size = 3;
                        break;
                    case 14: size = 3;
                        break;
                    case 15: size = 3;
                        break;
                    default: size = 0;
                }
                break;
            case 2:
                switch (requirement) {
                    case 0: size = 170;
                        break;
                    case 1: size = 120;
                        break;
                    case 2: size = 110;
                        break;
                    case 3: size = 82;
                        break;
                    case 4: size = 87;
                        break;
                    case 5: size = 66;
                        break;
                    case 6: size = 62;
                        break;
                    case 7: size = 45;
                        break;
                    case 8: size = 50;
                        break;
                    case 9: size = 41;
                        break;
                    case 10: size = 38;
                        break;
                    case 11: size = 30;
                        break;
                    case 12: size = 30;
                        break;
                    case 13: size = 44;
                        break;
                    case 14: size = 35;
                        break;
                    case 15: size = 26;
                        break;
                    default: size = 3;
                }
                break;
            default: size = 0;
        }
        return size;
    }

    /**
     * Classifies the step from point 1 to point 2 with exact float equality. Equal x gives DOWN
     * when y1 > y2, otherwise UP, so identical points give UP. Equal y gives LEFT when x1 > x2,
     * otherwise RIGHT. Anything else is a corner. For example, x1=10, x2=5, y1=3, y2=8 has x1 > x2
     * and y1 ≤ y2, which gives ANGLE_BR (6).
     */
    public static int getSingleID(float x1, float x2, float y1, float y2) {
        int id;
        if (x1==x2) {
           if (y1 > y2) {
               id = worm_ID_DOWN;
           } else {
               id = worm_ID_UP;
           }
        } else if (y1 == y2) {
            if (x1 > x2) {
                id = worm_ID_LEFT;
            } else id = worm_ID_RIGHT;
        } else if (x1 > x2) {
            if (y1 > y2) {
                id = worm_ID_ANGLE_TR;
            } else id = worm_ID_ANGLE_BR;
        } else {
            if (y1 > y2) {
                id = worm_ID_ANGLE_TL;
            } else id = worm_ID_ANGLE_BL;
        }
        return id;
    }


    /**
     * Straight steps (shared x or y) give 0. For diagonals the y comparison does not matter,
     * because both inner branches agree. When x1 > x2 the result is −20 if direction is LEFT and
     * +20 otherwise. When x1 < x2 it is +20 if direction is RIGHT and −20 otherwise.
     */
    public static int getSingleX (float x1, float x2, float y1, float y2, int direction) {
        int X;
        if (x1==x2 || y1==y2) X=0;
        else if (x1 > x2) {
            if (y1 > y2) {
                if (direction==worm_ID_LEFT) {
                    X=-20;
                } else X=20;
            } else
            {
                if (direction==worm_ID_LEFT) {
                    X=-20;
                } else X=20;
            }
        } else {
            if (y1 > y2) {
                if (direction==worm_ID_RIGHT) {
                   X=20;
                } else X=-20;
            } else
            {
                if (direction==worm_ID_RIGHT) {
                    X=20;
                } else X=-20;
            }
        }
        return X;
    }

    /**
     * Straight steps give 0. Unlike getSingleX, the sign here depends on both comparisons.
     * Example: x1=10, x2=5, y1=3, y2=8 with direction LEFT takes the x1 > x2, y1 ≤ y2 branch and
     * returns −20; any other direction returns +20. When x1 < x2 and y1 > y2, RIGHT gives +20 and
     * others −20; when y1 ≤ y2 the signs swap.
     */
    public static int getSingleY (float x1, float x2, float y1, float y2, int direction) {
        int Y;
        if (x1==x2 || y1==y2) Y=0;
        else if (x1 > x2) {
            if (y1 > y2) {
                if (direction==worm_ID_LEFT) {
                    Y=20;
                } else Y=-20;
            } else
            {
                if (direction==worm_ID_LEFT) {
                    Y=-20;
                } else Y=20;
            }
        } else {
            if (y1 > y2) {
                if (direction==worm_ID_RIGHT) {
                    Y = 20;
                } else Y = -20;
            } else {
                if (direction == worm_ID_RIGHT) {
                    Y = -20;
                } else Y = 20;
            }
        }
        return Y;
    }

    /**
     * Builds a new 18-entry list on each call. The first value stays at 2 while the second counts
     * 6 down to 0 and back up to 3. Then the second stays at 3 while the first goes 1, 0, back
     * through 1 and 2, and out to 6. Consecutive entries differ by one in a single component, and
     * several cells appear more than once.
     */
    public static ArrayList<Coordinates> getFlagPath() {
        ArrayList<Coordinates> path = new ArrayList<Coordinates>();
        path.add(new Coordinates(2, 6));
        path.add(new Coordinates(2, 5));
        path.add(new Coordinates(2, 4));
        path.add(new Coordinates(2, 3));
        path.add(new Coordinates(2, 2));
        path.add(new Coordinates(2, 1));
        path.add(new Coordinates(2, 0));
        path.add(new Coordinates(2, 1));
        path.add(new Coordinates(2, 2));
        path.add(new Coordinates(2, 3));
        path.add(new Coordinates(1, 3));
        path.add(new Coordinates(0, 3));
        path.add(new Coordinates(1, 3));
        path.add(new Coordinates(2, 3));
        path.add(new Coordinates(3, 3));
        path.add(new Coordinates(4, 3));
        path.add(new Coordinates(5, 3));
        path.add(new Coordinates(6, 3));
        return path;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are seen everywhere.
     */
    public ArrayList<Achievement> getAchievements() {
        return achievements;
    }

    /**
     * Lays the text out in AssetLoader.font and returns the resulting pixel width.
     * AssetLoader.font must already be loaded.
     */
    public float getTextLength(String text){
        layout.setText(AssetLoader.font, text);
        return layout.width;
    }

    /**
     * The index is zero-based: 0 gives "I" and 10 gives "XI". Negative values or values above 10
     * give an empty string.
     */
    public static String getRoman(int category) {
        String roman;
        switch(category) {
            case 0: roman = "I";
                break;
            case 1: roman = "II";
                break;
            case 2: roman = "III";
                break;
            case 3: roman = "IV";
                break;
            case 4: roman = "V";
                break;
            case 5: roman = "VI";
                break;
            case 6: roman = "VII";
                break;
            case 7: roman = "VIII";
                break;
            case 8: roman = "IX";
                break;
            case 9: roman = "X";
                break;
            case 10: roman = "XI";
                break;
            default: roman = "";
        }
        return roman;
    }

    /**
     * Same measurement as getTextLength but with the small shadowless font, so widths differ for
     * the same text.
     */
    public float getSmallTextLength(String text){
        layout.setText(AssetLoader.font_shadowless_small, text);
        return layout.width;
    }

    /**
     * Same measurement using the bordered font.
     */
    public float getBorderTextLength(String text){
        layout.setText(AssetLoader.font_border, text);
        return layout.width;
    }

    // Turns a straight direction into a corner piece when the horizontal offset exceeds 20
    public static int getSingleDirection(int direction, float x1, float x2) {
        // The thresholds are strict, so an offset of exactly ±20 keeps the straight id. A negative
        // x1−x2 (x1 left of x2) picks one corner and a positive one picks the other. For example,
        // direction RIGHT with x1=0, x2=30 gives −30 < −20, which returns ANGLE_TR. Corner ids or
        // unknown input return 0, the same value as worm_ID_UP.
        int result;
        switch (direction){
            case worm_ID_UP: if (x1-x2<-20) {
                result = worm_ID_ANGLE_TL;
            } else if (x1-x2 > 20) {
                result = worm_ID_ANGLE_TR;
            } else result = worm_ID_UP;
                break;
            case worm_ID_RIGHT: if (x1-x2<-20) {
                result = worm_ID_ANGLE_TR;
            } else if (x1-x2 > 20) {
                result = worm_ID_ANGLE_BR;
            } else result = worm_ID_RIGHT;
                break;
            case worm_ID_DOWN: if (x1-x2<-20) {
                result = worm_ID_ANGLE_BL;
            } else if (x1-x2 > 20) {
                result = worm_ID_ANGLE_BR;
            } else result = worm_ID_DOWN;
                break;
            case worm_ID_LEFT: if (x1-x2<-20) {
                result = worm_ID_ANGLE_TL;
            } else if (x1-x2 > 20) {
                result = worm_ID_ANGLE_BL;
            } else result = worm_ID_LEFT;
                break;
            default:
                result = 0;
        }

        return result;

}

    /**
     * Format 0 divides by the largest named power of a thousand (1E6 to 1E36) not above the number
     * and prints up to three decimals. With an English locale, 2,500,000 prints "2.5 Million".
     * Values under 1E6, negatives included, go through dn and are rounded to whole numbers with
     * grouping. Format 1 hands off to getExpo, and any other format returns an empty string.
     */
    public String getNumberName(double number) {
        String text;
        switch (world.format) {
            case 0: if (number>=1E36) text = df.format(number/1E36)+" Undecillion";
                else if (number>=1E33) text = df.format(number/1E33)+" Decillion";
                    else if (number>=1E30) text = df.format(number/1E30)+" Nonillion";
                        else if (number>=1E27) text = df.format(number/1E27)+" Octillion";
                            else if (number>=1E24) text = df.format(number/1E24)+" Septillion";
                                else if (number>=1E21) text = df.format(number/1E21)+" Sextillion";
                                    else if (number>=1E18) text = df.format(number/1E18)+" Quintillion";
                                        else if (number>=1E15) text = df.format(number/1E15)+" Quadrillion";
                                            else if (number>=1E12) text = df.format(number/1E12)+" Trillion";
                                                else if (number>=1E9) text = df.format(number/1E9)+" Billion";
                                                    else if (number >= 1E6) text = df.format(number/1E6)+" Million";
                                                        else text = dn.format(number);
                break;
            case 1: text = getExpo(number);
                break;
            default: text = "";
        }
        return text;
    }

    /**
     * Uses the same scales as getNumberName, but the (int) cast truncates instead of rounding, so
     * 2.9E6 shows "2 Million". Values under 1E6 still go through dn, which rounds. A quotient
     * beyond Integer.MAX_VALUE saturates at that value under Java's cast rules.
     */
    public String getShortNumberName(double number) {
        String text;
        switch (world.format) {
            case 0: if (number>=1E36) text = (dn.format((int)(number/1E36))+" Undecillion");
                else if (number>=1E33) text = (dn.format((int)(number/1E33))+" Decillion");
                    else if (number>=1E30) text = (dn.format((int)(number/1E30))+" Nonillion");
                        else if (number>=1E27) text = (dn.format((int)(number/1E27))+" Octillion");
                            else if (number>=1E24) text = (dn.format((int)(number/1E24))+" Septillion");
                                else if (number>=1E21) text = (dn.format((int)(number/1E21))+" Sextillion");
                                    else if (number>=1E18) text = (dn.format((int)(number/1E18))+" Quintillion");
                                        else if (number>=1E15) text = (dn.format((int)(number/1E15))+" Quadrillion");
                                            else if (number>=1E12) text = (dn.format((int)(number/1E12))+" Trillion");
                                                else if (number>=1E9) text = (dn.format((int)(number/1E9))+" Billion");
                                                    else if (number >= 1E6) text = (dn.format((int)(number/1E6))+" Million");
                                                        else text = dn.format(number);
                break;
            case 1: text = getExpo(number);
                break;
            default: text = "";
        }
        return text;
    }

    /**
     * Picks the largest power of ten from 1E6 to 1E36 not above the number and prints the quotient
     * with up to three decimals, so 4.2E13 becomes "4.2 E+13". Numbers at or above 1E37 still use
     * E+36, giving a mantissa of 10 or more. Values below 1E6 fall back to a grouped whole number.
     */
    public String getExpo(double number) {
        String text;
        if (number>=1E36) text = df.format(number/1E36)+" E+36";
        else if (number>=1E35) text = df.format(number/1E35)+" E+35";
        else if (number>=1E34) text = df.format(number/1E34)+" E+34";
        else if (number>=1E33) text = df.format(number/1E33)+" E+33";
        else if (number>=1E32) text = df.format(number/1E32)+" E+32";
        else if (number>=1E31) text = df.format(number/1E31)+" E+31";
        else if (number>=1E30) text = df.format(number/1E30)+" E+30";
        else if (number>=1E29) text = df.format(number/1E29)+" E+29";
        else if (number>=1E28) text = df.format(number/1E28)+" E+28";
        else if (number>=1E27) text = df.format(number/1E27)+" E+27";
        else if (number>=1E26) text = df.format(number/1E26)+" E+26";
        else if (number>=1E25) text = df.format(number/1E25)+" E+25";
        else if (number>=1E24) text = df.format(number/1E24)+" E+24";
        else if (number>=1E23) text = df.format(number/1E23)+" E+23";
        else if (number>=1E22) text = df.format(number/1E22)+" E+22";
        else if (number>=1E21) text = df.format(number/1E21)+" E+21";
        else if (number>=1E20) text = df.format(number/1E20)+" E+20";
        else if (number>=1E19) text = df.format(number/1E19)+" E+19";
        else if (number>=1E18) text = df.format(number/1E18)+" E+18";
        else if (number>=1E17) text = df.format(number/1E17)+" E+17";
        else if (number>=1E16) text = df.format(number/1E16)+" E+16";
        else if (number>=1E15) text = df.format(number/1E15)+" E+15";
        else if (number>=1E14) text = df.format(number/1E14)+" E+14";
        else if (number>=1E13) text = df.format(number/1E13)+" E+13";
        else if (number>=1E12) text = df.format(number/1E12)+" E+12";
        else if (number>=1E11) text = df.format(number/1E11)+" E+11";
        else if (number >= 1E10) text = df.format(number/1E10)+" E+10";
        else if (number >= 1E9) text = df.format(number/1E9)+" E+9";
        else if (number >= 1E8) text = df.format(number/1E8)+" E+8";
        else if (number >= 1E7) text = df.format(number/1E7)+" E+7";
        else if (number >= 1E6) text = df.format(number/1E6)+" E+6";
        else text = dn.format(number);
        return text;
    }

    /**
     * Prepends the currency symbol chosen by world.currency with no separator. The index must be
     * in range for AssetLoader.string_CURRENCY.
     */
    public String getPriceString(double price) {
        return AssetLoader.string_CURRENCY[world.currency]+getNumberName(price);
    }

    /**
     * Same as getPriceString but uses the truncated short form.
     */
    public String getShortPriceString(double price) {
        return AssetLoader.string_CURRENCY[world.currency]+getShortNumberName(price);
    }

    /**
     * Maps worm id constants to display names. The display name does not always match the
     * constant, for example id_TEMP gives "Cula" and id_SCHOKO gives "Shoko". Unknown ids give an
     * empty string.
     */
    public static String getName(int id) {
        String name;
        switch (id) {
            case id_BYDLO: name="Bydlo";
                break;
            case id_PICO: name="Pico";
                break;
            case id_ELDO: name="Eldo";
                break;
            case id_ALMA: name="Alma";
                break;
            case id_C21: name="C21";
                break;
            case id_MARV: name="Marv";
                break;
            case id_C11: name="C11";
                break;
            case id_ONY: name="Ony";
                break;
            case id_URA: name="Ura";
                break;
            case id_JOFU: name="Jofu";
                break;
            case id_OVI: name="Ovi";
                break;
            case id_TEMP: name="Cula";
                break;
            case id_AQUI: name="Aqui";
                break;
            case id_SCHOKO: name="Shoko";
                break;
            case id_WOLGA: name="Wolga";
                break;
            case id_KEIKO: name="Keiko";
                break;
            default: name="";
        }
        return name;

    }
    /**
     * UP, RIGHT and LEFT map explicitly. DOWN and anything else fall through to the initial 0,
     * which equals worm_ID_UP, so DOWN still maps to UP.
     */
    public static int getOpposite(int direction) {
        int opposite = 0;
        switch (direction) {
            case worm_ID_UP: opposite = worm_ID_DOWN;
                break;
            case worm_ID_RIGHT: opposite = worm_ID_LEFT;
                break;
            case worm_ID_LEFT: opposite = worm_ID_RIGHT;
                break;
        }
        return opposite;
    }

    /**
     * Steps one cell back against a horizontal direction. Vertical and corner directions return x
     * unchanged.
     */
    public static int getPreviousX (int x, int direction) {
        if (direction == worm_ID_RIGHT) x--;
        else if (direction == worm_ID_LEFT) x++;
        return x;
    }
    /**
     * Steps one cell forward: RIGHT adds one to x and LEFT subtracts one. Other directions leave x
     * as is.
     */
    public static int getNextX (int x, int direction) {
        if (direction == worm_ID_RIGHT) x++;
        else if (direction == worm_ID_LEFT) x--;
        return x;
    }
    /**
     * The grid's y grows downward here: DOWN adds one and UP subtracts one. This matches
     * getDirection, where a larger first y means UP.
     */
    public static int getNextY (int y, int direction) {
        if (direction == worm_ID_DOWN) y++;
        else if (direction == worm_ID_UP) y--;
        return y;
    }
    /**
     * Steps one cell back vertically, the inverse of getNextY. Horizontal directions leave y
     * unchanged.
     */
    public static int getPreviousY (int y, int direction) {
        if (direction == worm_ID_DOWN) y--;
        else if (direction == worm_ID_UP) y++;
        return y;
    }

    /**
     * A horizontal difference wins over a vertical one. Two identical cells fall through to DOWN.
     * For example, (3,5) to (3,4) gives UP because firstY is greater.
     */
    public static int getDirection (int firstX, int firstY, int secondX, int secondY) {
        int direction;
        if (firstX > secondX) direction = worm_ID_LEFT;
        else if (firstX < secondX) direction = worm_ID_RIGHT;
        else if (firstY > secondY) direction = worm_ID_UP;
        else direction = worm_ID_DOWN;
        return direction;
    }

    /**
     * width and height count interior tiles, so the outer footprint is (width+2)×(height+2) tiles
     * of border_size. width 4 and height 2 cover 192×128 pixels. Negative draw sizes mirror one
     * corner and one edge texture to fill all four sides, so each mirrored piece is anchored at
     * its far edge. The interior is filled with AssetLoader.white in the batch's current colour.
     */
    public static void drawPanel (SpriteBatch batcher, float x, float y, float width, float height) {
        batcher.draw(AssetLoader.panel_corner, x, y, border_size, border_size);
        batcher.draw(AssetLoader.panel_corner, x+(2+width)*border_size, y, -border_size, border_size);
        batcher.draw(AssetLoader.panel_corner, x, y+(2+height)*border_size, border_size, -border_size);
        batcher.draw(AssetLoader.panel_corner, x+(2+width)*border_size, y+(2+height)*border_size, -border_size, -border_size);
        batcher.draw(AssetLoader.panel_top, x+border_size, y, width*border_size, border_size);
        batcher.draw(AssetLoader.panel_top, x+border_size, y+(2+height)*border_size, width*border_size, -border_size);
        batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, height*border_size);
        batcher.draw(AssetLoader.panel_side, x+(2+width)*border_size, y+border_size, -border_size, height*border_size);
        batcher.draw(AssetLoader.white, x+border_size, y+border_size, width*border_size, height*border_size);
    }
    /**
     * Built like drawPanel, except the row at y+(height+1)×border_size has no top edge or corners.
     * It is filled white so the tab stays open there. With left true, that row's left cell
     * continues the side wall and its right cell is an inner corner; false mirrors this.
     */
    public static void drawTab (SpriteBatch batcher, boolean left, float x, float y, int width, int height) {
        batcher.draw(AssetLoader.panel_corner, x, y, border_size, border_size);
        batcher.draw(AssetLoader.panel_corner, x+(width+2)*border_size, y, -border_size, border_size);
        if (left) batcher.draw(AssetLoader.panel_side, x, y+(height+1)*border_size, border_size, border_size);
            else batcher.draw(AssetLoader.panel_cornerinside, x, y+(height+1)*border_size, border_size, border_size);
        if (left) batcher.draw(AssetLoader.panel_cornerinside, x+(width+2)*border_size, y+(height+1)*border_size, -border_size, border_size);
            else batcher.draw(AssetLoader.panel_side, x+(width+2)*border_size, y+(height+1)*border_size, -border_size, border_size);
        batcher.draw(AssetLoader.panel_top, x+border_size, y, width*border_size, border_size);
        batcher.draw(AssetLoader.white, x+border_size, y+(height+1)*border_size, width*border_size, border_size);
        batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, height*border_size);
        batcher.draw(AssetLoader.panel_side, x+(width+2)*border_size, y+border_size, -border_size, height*border_size);
        batcher.draw(AssetLoader.white, x+border_size, y+border_size, width*border_size, height*border_size);
    }

    /**
     * Draws a small tab anchored at x joined to a larger box. The box's left edge is placed at
     * width−400, so width acts as a coordinate here, not a size. The box height grows by 4.5
     * border units per line; lines=1 gives a body of (−1.5+4.5)×32 = 96 pixels. All the /4 and /2
     * products of border_size divide evenly (for example 18×32/4 = 144), so integer division loses
     * nothing.
     */
    public static void drawAchievementTab (SpriteBatch batcher, int position, float x, float y, int width, float lines, boolean locked) {
        batcher.draw(AssetLoader.white, width-400+border_size, y + border_size * (5.5f), 21 * border_size, border_size * (-1.5f + lines * 4.5f));
        batcher.draw(AssetLoader.panel_corner, x, y, border_size, border_size);
        batcher.draw(AssetLoader.panel_corner, x + 5 * border_size, y, -border_size, border_size);
        batcher.draw(AssetLoader.panel_corner, width-400, y + (5+lines*4.5f) * border_size, border_size, -border_size);
        batcher.draw(AssetLoader.panel_corner, width-400+23*border_size, y + (5+lines*4.5f) * border_size, -border_size, -border_size);
        batcher.draw(AssetLoader.white, x + border_size, y + border_size, 3 * border_size, 18*border_size/4);
        batcher.draw(AssetLoader.panel_top, x+ border_size, y, 3*border_size, border_size);
        batcher.draw(AssetLoader.panel_top, width-400+border_size, y+border_size*(lines*4.5f+5), 21*border_size, -border_size);
        // position picks how far the joining edge and walls reach on each side of the tab. Case 0
        // reaches only rightward and case 4 only leftward, while cases 1 to 3 split the edge
        // between both sides. Any other value draws no joining edges or walls.
        switch (position) {
            case 0: batcher.draw(AssetLoader.panel_top, x + 5*border_size, y+18*border_size/4, 17*border_size, border_size);
                batcher.draw(AssetLoader.panel_side, x + 5*border_size, y+border_size, -border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, (3+lines*4.5f)*border_size);
                batcher.draw(AssetLoader.panel_side, x + 23*border_size, y+ 22*border_size/4, -border_size, border_size*(-1.5f + lines * 4.5f));
                batcher.draw(AssetLoader.panel_corner, x + 23*border_size, y+18*border_size/4, -border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x+ 5*border_size, y+18*border_size/4, -border_size, border_size);
            break;
            case 1: batcher.draw(AssetLoader.panel_top, x + 5*border_size, y+18*border_size/4, 25*border_size/2, border_size);
                batcher.draw(AssetLoader.panel_top, x - 14*border_size/4, y+18*border_size/4, 14*border_size/4, border_size);
                batcher.draw(AssetLoader.panel_side, x + 5*border_size, y+border_size, -border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x - 18*border_size/4, y+ 22*border_size/4, border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_side, x + 37*border_size/2, y+ 22*border_size/4, -border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_corner, x+37*border_size/2, y+18*border_size/4, -border_size, border_size);
                batcher.draw(AssetLoader.panel_corner, x-18*border_size/4, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x+ 5*border_size, y+18*border_size/4, -border_size, border_size);
             break;
            case 2: batcher.draw(AssetLoader.panel_top, x + 5*border_size, y+18*border_size/4, 8*border_size, border_size);
                batcher.draw(AssetLoader.panel_top, x - 32*border_size/4, y+18*border_size/4, 8*border_size, border_size);
                batcher.draw(AssetLoader.panel_side, x + 5*border_size, y+border_size, -border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x - 36*border_size/4, y+ 22*border_size/4, border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_side, x + 56*border_size/4, y+ 22*border_size/4, -border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_corner, x+56*border_size/4, y+18*border_size/4, -border_size, border_size);
                batcher.draw(AssetLoader.panel_corner, x-36*border_size/4, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x+ 5*border_size, y+18*border_size/4, -border_size, border_size);
                break;
            case 3: batcher.draw(AssetLoader.panel_top, x + 5*border_size, y+18*border_size/4, 14*border_size/4, border_size);
                batcher.draw(AssetLoader.panel_top, x - 50*border_size/4, y+18*border_size/4, 25*border_size/2, border_size);
                batcher.draw(AssetLoader.panel_side, x + 5*border_size, y+border_size, -border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x - 54*border_size/4, y+ 22*border_size/4, border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_side, x + 38*border_size/4, y+ 22*border_size/4, -border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_corner, x+38*border_size/4, y+18*border_size/4, -border_size, border_size);
                batcher.draw(AssetLoader.panel_corner, x-54*border_size/4, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x+ 5*border_size, y+18*border_size/4, -border_size, border_size);
            break;
            case 4: batcher.draw(AssetLoader.panel_top, x - 17*border_size, y+18*border_size/4, 17*border_size, border_size);
                batcher.draw(AssetLoader.panel_side, x+ 5*border_size, y+border_size, -border_size, border_size*(3 + lines*4.5f));
                batcher.draw(AssetLoader.panel_side, x, y+border_size, border_size, 14*border_size/4);
                batcher.draw(AssetLoader.panel_side, x - 18*border_size, y+22*border_size/4, border_size, border_size*(-1.5f + lines*4.5f));
                batcher.draw(AssetLoader.panel_corner, x-18*border_size, y+18*border_size/4, border_size, border_size);
                batcher.draw(AssetLoader.panel_cornerinside, x, y+18*border_size/4, border_size, border_size);
        }
        // For unlocked entries, draws a border-brown rectangle with a middle-brown fill inset by
        // 1/8 of a tile (4 pixels) on each side. The batch's packed colour stays at
        // color_middlebrown afterward, so callers must reset it before drawing more.
        if (!locked) {
            batcher.setPackedColor(color_borderbrown);
            batcher.draw(AssetLoader.white, width-400+6*border_size/4, y + border_size * 6, 20*border_size, border_size *(-2.5f + lines*4.5f));
            batcher.setPackedColor(color_middlebrown);
            batcher.draw(AssetLoader.white,  width-400+6*border_size/4 + 1/8f * border_size, y + border_size*6 + 1/8f * border_size, 20*border_size - 1/4f * border_size, border_size *(-2.5f + lines*4.5f) - 1/4f * border_size);
        }
    }

    /**
     * Keyed by odd sizes 3, 5, 7 and 9, with amount running from 1 to size−1. The boolean selects
     * the second value of each pair. Any size or amount pair not listed returns 0.
     */
    public static float getAverageLength(int size, int amount, boolean idiot) {
        float average = 0;
        switch (size) {
            case 3:
                switch (amount) {
                    case 1: if (!idiot) average = 8.325f; else average = 6.289f;
                        break;
                    case 2: if (!idiot) average = 8.506f; else average = 6.952f;
                }
                break;
            case 5:
                switch (amount) {
                    case 1: if (!idiot) average = 14.157f; else average = 5.470f;
                        break;
                    case 2: if (!idiot) average = 15.337f; else average = 5.936f;
                        break;
                    case 3: if (!idiot) average = 15.977f; else average = 6.372f;
                        break;
                    case 4: if (!idiot) average = 16.404f; else average = 6.742f;
                        break;
                }
                break;
            case 7:
                switch (amount) {
                    case 1: if (!idiot) average = 19.997f; else average = 5.239f;
                        break;
                    case 2: if (!idiot) average = 21.397f; else average = 5.489f;
                        break;
                    case 3: if (!idiot) average = 22.101f; else average = 5.736f;
                        break;
                    case 4: if (!idiot) average = 22.511f; else average = 5.974f;
                        break;
                    case 5: if (!idiot) average = 23.014f; else average = 6.180f;
                        break;
                    case 6: if (!idiot) average = 23.321f; else average = 6.405f;
                        break;
                }
                break;
            case 9:
                switch (amount) {
                    case 1: if (!idiot) average = 26.056f; else average = 5.165f;
                        break;
                    case 2: if (!idiot) average = 27.940f; else average = 5.291f;
                        break;
                    case 3: if (!idiot) average = 28.714f; else average = 5.472f;
                        break;
                    case 4: if (!idiot) average = 29.040f; else average = 5.621f;
                        break;
                    case 5: if (!idiot) average = 29.342f; else average = 5.766f;
                        break;
                    case 6: if (!idiot) average = 29.402f; else average = 5.899f;
                        break;
                    case 7: if (!idiot) average = 29.690f; else average = 6.051f;
                        break;
                    case 8: if (!idiot) average = 29.930f; else average = 6.159f;
                        break;
                }
                break;
        }
        return average;
    }

    /**
     * Uses the same keys and fallback of 0 as getAverageLength. The second value is larger for
     * every pair except size 9 with amount 8, where it is 68.714 against 70.867.
     */
    public static float getAverageTime(int size, int amount, boolean idiot) {
        float average = 0;
        switch (size) {
            case 3:
                switch (amount) {
                    case 1: if (!idiot) average = 16.049f; else average = 35.961f;
                    break;
                    case 2: if (!idiot) average = 12.173f; else average = 19.727f;
                }
                break;
            case 5:
                switch (amount) {
                    case 1: if (!idiot) average = 50f; else average = 132.275f;
                        break;
                    case 2: if (!idiot) average = 38.118f; else average = 68.837f;
                        break;
                    case 3: if (!idiot) average = 32.067f; else average = 47.746f;
                        break;
                    case 4: if (!idiot) average = 28.407f; else average = 37.362f;
                        break;
                }
                break;
            case 7:
                switch (amount) {
                    case 1: if (!idiot) average = 102.187f; else average = 296.648f;
                        break;
                    case 2: if (!idiot) average = 78.070f; else average = 148.854f;
                        break;
                    case 3: if (!idiot) average = 65.557f; else average = 102.407f;
                        break;
                    case 4: if (!idiot) average = 57.418f; else average = 77.339f;
                        break;
                    case 5: if (!idiot) average = 52.288f; else average = 63.391f;
                        break;
                    case 6: if (!idiot) average = 48.244f; else average = 53.359f;
                        break;
                }
                break;
            case 9:
                switch (amount) {
                    case 1: if (!idiot) average = 172.921f; else average = 520.833f;
                        break;
                    case 2: if (!idiot) average = 133.743f; else average = 264.690f;
                        break;
                    case 3: if (!idiot) average = 112.322f; else average = 176.460f;
                        break;
                    case 4: if (!idiot) average = 98.001f; else average = 134.644f;
                        break;
                    case 5: if (!idiot) average = 88.207f; else average = 107.956f;
                        break;
                    case 6: if (!idiot) average = 80.691f; else average = 90.277f;
                        break;
                    case 7: if (!idiot) average = 75.216f; else average = 77.888f;
                        break;
                    case 8: if (!idiot) average = 70.867f; else average = 68.714f;
                        break;
                }
                break;
        }
        return average;
    }

    /**
     * The slot order is fixed (0 Age, 1 Achievement, 2 Value, 3 Upgrade), and only the last two
     * receive the world. Calling this again replaces the whole array with new objects.
     */
    public void setPrestiges () {
        prestiges = new Prestige[4];
        prestiges[0] = new PrestigeAge(this);
        prestiges[1] = new PrestigeAchievement(this);
        prestiges[2] = new PrestigeValue(this, world);
        prestiges[3] = new PrestigeUpgrade(this, world);
    }

    /**
     * upgradeIndex follows the list size so the golden and time start positions come out right.
     * The first block stores six types per tier i, so type k of tier i sits at 6×i+k; Speed, k=3,
     * at tier 2 is index 15. After 96 tiered entries, NewWorm takes 96 and NewFruit 97, golden
     * entries fill 98 to 106, and PrestigeTime fills 107 to 109. Inserting anything earlier shifts
     * these stored indices.
     */
    public void setUpgrades() {
        int upgradeIndex = 0;
        upgrades = new ArrayList<Upgrade>();
        for (int i=0; i<16;i++) {
            upgrades.add(new AutoPilot(i, this));
            upgrades.add(new FieldSize(i, this));
            upgrades.add(new WormValue(i, this));
            upgrades.add(new Speed(i,this));
            upgrades.add(new FruitAmount(i, this));
            upgrades.add(new LengthBonus(i, this));
            upgradeIndex+=6;
        }
        upgrades.add(new NewWorm(this));
        upgradeIndex++;
        upgrades.add(new NewFruit(this));
        upgradeIndex++;
        upgrade_golden=upgradeIndex;
        for (int i=0; i<9;i++) {
            upgrades.add(new GoldenFruitInstabuy(i, this));
            upgradeIndex++;
        }
        upgrade_time=upgradeIndex;
        // upgradeIndex is not advanced past this point because no later index is recorded.
        upgrades.add(new PrestigeTime(this, 0));
        upgrades.add(new PrestigeTime(this, 1));
        upgrades.add(new PrestigeTime(this, 2));
    }

    /**
     * Declares threshold ladders, then appends achievements in a fixed order. ID starts at 0 and
     * rises after each add, so every ID equals its list index; 213 entries result, ending at 212.
     * Inserting an entry anywhere but the end shifts the ID and index of everything after it,
     * along with the stored achievement_* positions.
     */
    public void setAchievements() {
        achievements = new ArrayList<Achievement>();
        int[] sold = new int[7];
        sold[0]=100;
        sold[1]=1000;
        sold[2]=5000;
        sold[3]=10000;
        sold[4]=25000;
        sold[5]=50000;
        sold[6]=75000;
        // Used only for the worm with i == 15 in the per-worm loop. It must have at least as many
        // entries as sold, since j runs over sold.length and indexes this array too.
        int[] sold_k = new int[7];
        sold_k[0]=100;
        sold_k[1]=500;
        sold_k[2]=1000;
        sold_k[3]=5000;
        sold_k[4]=10000;
        sold_k[5]=25000;
        sold_k[6]=50000;
        // Powers of a thousand from 1E3 to 1E33. Literals from 1E12 upward need the d suffix
        // because they exceed int and long range as integer literals; 1E9 still fits in an int.
        double[] profit = new double[11];
        profit[0]=1000;
        profit[1]=1000000;
        profit[2]=1000000000;
        profit[3]=1000000000000d;
        profit[4]=1000000000000000d;
        profit[5]=1000000000000000000d;
        profit[6]=1000000000000000000000d;
        profit[7]=1000000000000000000000000d;
        profit[8]=1000000000000000000000000000d;
        profit[9]=1000000000000000000000000000000d;
        profit[10]=1000000000000000000000000000000000d;
        double[] profit_sold = new double[9];
        profit_sold[0]=1000000;
        profit_sold[1]=1000000000;
        profit_sold[2]=1000000000000d;
        profit_sold[3]=1000000000000000d;
        profit_sold[4]=1000000000000000000d;
        profit_sold[5]=1000000000000000000000d;
        profit_sold[6]=1000000000000000000000000d;
        profit_sold[7]=1000000000000000000000000000d;
        profit_sold[8]=1000000000000000000000000000000d;
        int[] consumed = new int[6];
        consumed[0]=50;
        consumed[1]=100;
        consumed[2]=500;
        consumed[3]=1000;
        consumed[4]=2500;
        consumed[5]=5000;
        int[] rotten = new int[8];
        rotten[0]=1000;
        rotten[1]=5000;
        rotten[2]=10000;
        rotten[3]=50000;
        rotten[4]=100000;
        rotten[5]=500000;
        rotten[6]=1000000;
        rotten[7]=6000000;
        int[] resets = new int[3];
        resets[0]=1;
        resets[1]=5;
        resets[2]=10;
        int[] collected = new int[9];
        collected[0]=5000;
        collected[1]=10000;
        collected[2]=50000;
        collected[3]=100000;
        collected[4]=500000;
        collected[5]=1000000;
        collected[6]=5000000;
        collected[7]=10000000;
        collected[8]=25000000;
        int[] length = new int[5];
        length[0]=10;
        length[1]=25;
        length[2]=45;
        length[3]=65;
        length[4]=81;
        int[] age = new int[3];
        age[0]=50;
        age[1]=100;
        age[2]=500;
        int[] sold_total = new int[9];
        sold_total[0]=1000;
        sold_total[1]=5000;
        sold_total[2]=10000;
        sold_total[3]=25000;
        sold_total[4]=50000;
        sold_total[5]=100000;
        sold_total[6]=250000;
        sold_total[7]=500000;
        sold_total[8]=1000000;
        double[] income = new double[9];
        income[0]=1000;
        income[1]=1000000;
        income[2]=1000000000;
        income[3]=1000000000000d;
        income[4]=1000000000000000d;
        income[5]=1000000000000000000d;
        income[6]=1000000000000000000000d;
        income[7]=1000000000000000000000000d;
        income[8]=1000000000000000000000000000d;
        // Running ID that doubles as list index; it is incremented after each add.
        int ID=0;
        for (int i=0; i<profit.length;i++) {
            achievements.add(new Profit(ID, profit[i], this, i));
            ID++;
        }
        for (int i=0; i<income.length;i++) {
            achievements.add(new IncomeAchievements(ID, income[i], this, i));
            ID++;
        }
        for (int i=0; i<length.length;i++) {
            achievements.add(new LengthAchievements(0, ID, length[i], this, world, i));
            ID++;
        }
        // The two non-threshold length entries pass 0 as the threshold. They continue the per-kind
        // index after the five tiers, as 5 and 6.
        achievements.add(new LengthAchievements(1, ID, 0, this, world, length.length));
        ID++;
        // Records 26, the index of the type-2 length entry added next.
        achievement_SIZE = ID;
        achievements.add(new LengthAchievements(2, ID, 0, this, world, length.length+1));
        ID++;
        for (int i=0; i<profit_sold.length;i++) {
            achievements.add(new WormProfitAchievement(ID, profit_sold[i], this, i));
            ID++;
        }
        for (int i=0; i<sold_total.length; i++) {
            // Passing −1 in place of a worm id marks the nine total-sold tiers, at indices 36 to
            // 44.
            achievements.add(new WormsSold(-1, ID, sold_total[i], this, world, i));
            ID++;
        }
        // Per-worm sale tiers start at 45. Worm i, tier j is at 45 + 7×i + j; for example i=3, j=2
        // gives 68. The block ends at 156.
        achievement_WORMS = ID;
        for (int i=0; i<16;i++) {
            for (int j=0;j<sold.length;j++) {
                // Only the last worm, i == 15, takes its thresholds from sold_k; the other fifteen
                // use sold.
                if (i!=15) {
                    achievements.add(new WormsSold(i, ID, sold[j], this, world, j));
                    ID++;
                } else {
                    achievements.add(new WormsSold(i, ID, sold_k[j], this, world, j));
                    ID++;
                }
            }
        }
        for (int i=0;i<age.length;i++) {
            achievements.add(new AgeAchievements(ID, age[i], i, this));
            ID++;
        }
        // Special achievements are identified by a third argument running 0 to 17 across this and
        // later blocks. Each one whose index the game needs is captured first; here 160 to 163.
        achievement_EVERYWORM=ID;
        achievements.add(new SpecialAchievements(ID, this, 0));
        ID++;
        achievement_EVERYFRUIT=ID;
        achievements.add(new SpecialAchievements(ID, this, 1));
        ID++;
        achievement_MAX_FIELD=ID;
        achievements.add(new SpecialAchievements(ID, this, 2));
        ID++;
        achievement_ALL_MAX_FIELD=ID;
        achievements.add(new SpecialAchievements(ID, this, 3));
        ID++;
        // Ladders follow from index 164: six manual-collection tiers, three reset tiers, nine
        // collected tiers and eight rotten tiers, ending at 189.
        for (int i=0;i<consumed.length;i++) {
            achievements.add(new ManuallyCollected(ID, consumed[i], this, world, i));
                ID++;
            }
        for (int i=0;i<resets.length;i++) {
            achievements.add(new ResetCount(ID,resets[i],this,i));
            ID++;
        }
        for (int i=0;i<collected.length;i++) {
            achievements.add(new FruitsCollected(ID,collected[i],this,world, i));
            ID++;
        }
        for (int i=0;i<rotten.length;i++) {
            achievements.add(new RottenFruits(ID, rotten[i], this, world, i));
            ID++;
        }
        // Special kinds 4 to 17 take consecutive indices 190 to 203, each recorded in its matching
        // field just before its add.
        achievement_WASTE_MORE=ID;
        achievements.add(new SpecialAchievements(ID, this, 4));
         ID++;
        achievement_BLINDHUHN = ID;
        achievements.add(new SpecialAchievements(ID, this, 5));
        ID++;
        achievement_UPDOWN = ID;
        achievements.add(new SpecialAchievements(ID, this, 6));
        ID++;
        achievement_LITTLEZOO=ID;
        achievements.add(new SpecialAchievements(ID, this, 7));
        ID++;
        achievement_EVERYFRUITONCE=ID;
        achievements.add(new SpecialAchievements(ID, this, 8));
        ID++;
        achievement_DUMBWORM=ID;
        achievements.add(new SpecialAchievements(ID, this, 9));
        ID++;
        achievement_SPEEDRUN=ID;
        achievements.add(new SpecialAchievements(ID, this, 10));
        ID++;
        achievement_MILLION_JOFU=ID;
        achievements.add(new SpecialAchievements(ID, this, 11));
        ID++;
        achievement_SPEEDRUN2=ID;
        achievements.add(new SpecialAchievements(ID, this, 12));
        ID++;
        achievement_NINEINEIGHT=ID;
        achievements.add(new SpecialAchievements(ID, this, 13));
        ID++;
        achievement_FASTC21=ID;
        achievements.add(new SpecialAchievements(ID, this, 14));
        ID++;
        achievement_FAST81=ID;
        achievements.add(new SpecialAchievements(ID, this, 15));
        ID++;
        achievement_EVERYUPGRADE = ID;
        achievements.add(new SpecialAchievements(ID, this, 16));
        ID++;
        achievement_EVERYPASSIVE = ID;
        achievements.add(new SpecialAchievements(ID, this, 17));
        ID++;

        // Records 204, the first of nine golden-fruit entries that fill 204 to 212. Their count
        // matches the nine GoldenFruitInstabuy upgrades created in setUpgrades.
        achievement_GOLDENFRUIT = ID;
        for (int i=0; i<9;i++) {
            achievements.add(new GoldenFruitAchievement(i, ID, this, world));
            ID++;
        }
    }
}
