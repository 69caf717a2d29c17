/*
 * Loads the game's texture regions, sparkle animation, fonts, music, sounds and localized UI
 * strings into static fields, and wraps a libGDX Preferences store named Worms. load() must run
 * before anything else is read. It opens the atlas, looks up and vertically flips each region,
 * generates five fonts from one TrueType file, fills in missing preference defaults, picks a
 * language from the device locale on first run, then calls setStrings() and loadMusic().
 * setStrings() allocates the string tables, and loadLanguage() dispatches to one of six loaders
 * that fill them by fixed index. Each setter writes one key and flushes, and dispose() frees the
 * atlas, fonts and audio.
 */
package com.fenvatia.GameHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.Locale;

/**
 * Every member is static, so one set of assets is shared by the whole process and read as
 * AssetLoader.name; no instance is ever needed. Fields stay null until load() assigns them, and
 * nothing here checks for that, so reading a region, font, sound or string table earlier fails
 * with a NullPointerException.
 */
public class AssetLoader {

    public static Texture texture;
    /**
     * Regions taken from the Worms_Pack atlas in load(), each flipped vertically once after
     * lookup. Arrays hold numbered variants: floor has 4, category 12, numbers 10, fruits and
     * golden_fruits 9 each and arrow 3. small_worms, ground, corner_top, corner_bot, kante_left,
     * kante_top and kante_bot have 16 each, one per color index. worm_piece is indexed
     * [color][piece] with 16 colors and 10 piece slots.
     */
    public static TextureRegion floor[], ground[], arrow[], white, plus, minus, small_worms[], worm_piece[][], welcome,
            edge_kante_bot, edge_kante_left, edge_kante_top, corner_top[], kante_left[], kante_top[], edge_top_corner, edge_bot_corner, kante_bot[], corner_bot[],
            cross, fruits[], golden_fruits[], panel_top, panel_side, panel_corner, panel_cornerinside, letter_d, letter_c, letter_l,
            increase, age_bonus, money, trophy, star, reset, rotten, arrow_side, arrow_down, category[], numbers[]
    , all_unlocked, trophy_length, noten, achieved, fruits_achievement, length_bonus, sell_bonus,
            all_worms, length_ach, controller, autopilot, achieve_max, achieve_all
    , fruits_icon, speed_icon, field_icon, kiwi, value, speed_pure, less, hourglass
    , glove, speed, tuttifrutti, updown, all_length, crush1, nineineight, hour, speedc21, blindfold, everyupgrade, star_cross
    , big_zoo, littlezoo, littlezoo2, square, mute, finnish, ad_icon, price_tag, dollar, all_fruits, check_box, check_box_checked
    , thirty, fifteen, ten, million, speed81, blurred_bg, button, clock[];
    /**
     * Regions named font0 and font1 in the atlas; they are images, not BitmapFonts, and get the
     * same vertical flip as the other regions.
     */
    public static TextureRegion font_up, font_down;
    /**
     * The atlas owns the page textures behind every region above, so disposing it leaves all those
     * regions pointing at released GPU memory.
     */
    public static TextureAtlas atlas, fading;
    /**
     * Six-frame animation built in load(); libGDX Animation picks its frame from an elapsed time
     * passed to getKeyFrame, so it holds no playback position of its own.
     */
    public static Animation<TextureRegion> sparkle;

    /**
     * Backing store for every getter and setter below; being private, it is reached only through
     * those named keys. It is null until load() runs, so any getter or setter called earlier
     * throws a NullPointerException.
     */
    private static Preferences prefs;

    /**
     * Background track opened in loadMusic(); Music streams from its file, while each Sound on the
     * next declaration is decoded fully into memory.
     */
    public static Music music;
    public static Sound achievement_sound, kaching, eating, click;
    /**
     * Five BitmapFonts generated from one TrueType file in load(); they differ only in size,
     * shadow offset and border width, as traced at the generateFont calls.
     */
    public static BitmapFont font, font_small, font_shadowless, font_shadowless_small, font_border;


    /**
     * String tables allocated by setStrings() and filled by index through a per-language loader,
     * so each index means the same text in every language. string_LANGUAGES is indexed by the
     * language preference value; string_CURRENCY is built by setCurrencyString().
     */
    public static String[] string_BUTTONS, string_MISC, string_STATS, string_LANGUAGES, string_ACHIEVEMENTS, string_TEXT, string_CURRENCY;


    public static final String string_MINUS = "-";


    /**
     * Steps run in a fixed order. The atlas must exist before any region lookup, and prefs must be
     * assigned before the defaults and the locale check. setStrings() needs prefs because it reads
     * the language preference. The atlas and the generated fonts create GPU textures, so this must
     * run once the libGDX application has a GL context.
     */
    public static void load() {

        // The path is resolved as an internal file, and the page images named inside the .atlas
        // file are loaded along with it.
        atlas = new TextureAtlas("data/Worms_Pack.atlas");
        white = atlas.findRegion("white");

        floor = new TextureRegion[4];
        // Four floor variants, floor0 to floor3, each flipped like every other region.
        for (int i = 0; i < 4; i++) {
            floor[i] = atlas.findRegion("floor" + i);
            // flip(false, true) mirrors the region vertically by swapping its v and v2 texture
            // coordinates. This matches parameter.flip on the fonts, so regions and text share one
            // orientation. It changes the region object the atlas itself holds, so flipping the
            // same region twice would undo it. If a name is missing, findRegion returns null and
            // this call throws.
            floor[i].flip(false, true);
        }
        // 12 Kategorien
        category = new TextureRegion[12];
        for (int i = 0; i < 12; i++) {
            // Atlas names are 1-based while the array is 0-based: category[0] reads category1 and
            // category[11] reads category12.
            category[i] = atlas.findRegion("category" + (i + 1));
            category[i].flip(false, true);
        }
        // Numbers 0 - 9;
        numbers = new TextureRegion[10];
        for (int i = 0; i < 10; i++) {
            // Concatenating i with an empty string turns the digit into its atlas name, so
            // numbers[d] is the image named d, for d from 0 to 9.
            numbers[i] = atlas.findRegion(i + "");
            numbers[i].flip(false, true);
        }
        // These come from atlas images; the BitmapFonts used for text are generated further down
        // from the TrueType file.
        font_up = atlas.findRegion("font0");
        font_down = atlas.findRegion("font1");
        font_up.flip(false, true);
        font_down.flip(false, true);


        // Each single icon follows the same two steps: look up by atlas name, then flip. Field
        // names and atlas names often differ: less reads lessthan, all_length reads length,
        // speedc21 reads c21speed, everyupgrade reads upgrade_trophy and mute reads mute_off. When
        // replacing art, search by the quoted key, not the field name.
        arrow_side = atlas.findRegion("arrow_side");
        arrow_down = atlas.findRegion("arrow_down");
        arrow_side.flip(false, true);
        arrow_down.flip(false, true);
        less = atlas.findRegion("lessthan");
        less.flip(false, true);
        dollar = atlas.findRegion("dollar");
        dollar.flip(false, true);
        updown = atlas.findRegion("updown");
        updown.flip(false, true);
        all_length = atlas.findRegion("length");
        all_length.flip(false, true);
        // The key 9in8 starts with a digit, as do 15min, 10min, 30min and 1h below; findRegion
        // takes any string, so these need no special handling.
        nineineight = atlas.findRegion("9in8");
        nineineight.flip(false, true);
        price_tag = atlas.findRegion("price_tag");
        price_tag.flip(false, true);

        mute = atlas.findRegion("mute_off");
        mute.flip(false, true);

        length_ach = atlas.findRegion("length_achievement");
        length_ach.flip(false, true);

        speedc21 = atlas.findRegion("c21speed");
        speedc21.flip(false, true);
        speed81 = atlas.findRegion("speed81");
        speed81.flip(false, true);

        everyupgrade = atlas.findRegion("upgrade_trophy");
        everyupgrade.flip(false, true);
        // The two check box states are separate regions, check_empty and check_checked, so
        // switching state means drawing the other field rather than changing one region.
        check_box = atlas.findRegion("check_empty");
        check_box.flip(false, true);
        check_box_checked = atlas.findRegion("check_checked");
        check_box_checked.flip(false, true);
        ad_icon = atlas.findRegion("ad_icon");
        ad_icon.flip(false, true);
        button = atlas.findRegion("button");
        button.flip(false, true);
        million = atlas.findRegion("million");
        million.flip(false, true);
        // The time icons map as fifteen to 15min, ten to 10min, thirty to 30min and hour to 1h.
        fifteen = atlas.findRegion("15min");
        fifteen.flip(false, true);
        ten = atlas.findRegion("10min");
        ten.flip(false, true);
        increase = atlas.findRegion("increase");
        increase.flip(false, true);
        thirty = atlas.findRegion("30min");
        thirty.flip(false, true);
        littlezoo = atlas.findRegion("littlezoo");
        littlezoo.flip(false, true);
        // littlezoo2 reads the atlas entry littlezoo1, so the field suffix is one higher than the
        // atlas suffix; keep that offset when renaming either side.
        littlezoo2 = atlas.findRegion("littlezoo1");
        littlezoo2.flip(false, true);
        big_zoo = atlas.findRegion("bigzoo");
        big_zoo.flip(false, true);
        hour = atlas.findRegion("1h");
        hour.flip(false, true);
        crush1 = atlas.findRegion("crush");
        crush1.flip(false, true);
        finnish = atlas.findRegion("finnish");
        finnish.flip(false, true);
        noten = atlas.findRegion("noten");
        noten.flip(false, true);
        achieved = atlas.findRegion("achieved");
        achieved.flip(false, true);
        blindfold = atlas.findRegion("blindfold");
        blindfold.flip(false, true);
        tuttifrutti = atlas.findRegion("tuttifrutti");
        tuttifrutti.flip(false, true);
        // Achievement icons in this stretch use longer atlas names: all_unlocked reads
        // all_unlocked_worms, achieve_max reads achieve_field_max and achieve_all reads
        // achieve_field_all.
        all_unlocked = atlas.findRegion("all_unlocked_worms");
        all_unlocked.flip(false, true);
        achieve_max = atlas.findRegion("achieve_field_max");
        achieve_max.flip(false, true);
        achieve_all = atlas.findRegion("achieve_field_all");
        achieve_all.flip(false, true);
        hourglass = atlas.findRegion("hourglass");
        hourglass.flip(false, true);
        welcome = atlas.findRegion("welcome");
        welcome.flip(false, true);
        glove = atlas.findRegion("glove");
        glove.flip(false, true);
        // The field named speed reads speed_regulator, while speed_pure further down reads the
        // entry called speed; the two names are crossed, so check the key before swapping either
        // image.
        speed = atlas.findRegion("speed_regulator");
        speed.flip(false, true);
        sell_bonus = atlas.findRegion("sell_bonus");
        sell_bonus.flip(false, true);
        square = atlas.findRegion("square");
        square.flip(false, true);
        // Field and key differ slightly here: rotten reads rotten_apple and fruits_achievement
        // reads fruit_achievement without the s.
        rotten = atlas.findRegion("rotten_apple");
        rotten.flip(false, true);
        fruits_achievement = atlas.findRegion("fruit_achievement");
        fruits_achievement.flip(false, true);
        star = atlas.findRegion("star");
        star.flip(false, true);
        star_cross = atlas.findRegion("star_cross");
        star_cross.flip(false, true);
        reset = atlas.findRegion("reset");
        reset.flip(false, true);
        // The single-letter entries d, c and l fill letter_d, letter_c and letter_l, just as the
        // numbers loop uses the single characters 0 to 9 as keys.
        letter_d = atlas.findRegion("d");
        letter_d.flip(false, true);
        letter_c = atlas.findRegion("c");
        letter_c.flip(false, true);
        letter_l = atlas.findRegion("l");
        letter_l.flip(false, true);
        age_bonus = atlas.findRegion("age_bonus");
        age_bonus.flip(false, true);
        length_bonus = atlas.findRegion("length_bonus");
        length_bonus.flip(false, true);
        money = atlas.findRegion("money");
        money.flip(false, true);
        // value reads value_icon and fruits_icon reads fruits. These icons share the atlas with
        // the numbered fruit regions, whose keys are fruit0 to fruit8, so the keys do not collide.
        value = atlas.findRegion("value_icon");
        value.flip(false, true);
        kiwi = atlas.findRegion("kiwi");
        kiwi.flip(false, true);
        field_icon = atlas.findRegion("field_icon");
        field_icon.flip(false, true);
        speed_icon = atlas.findRegion("speed_icon");
        speed_icon.flip(false, true);
        speed_pure = atlas.findRegion("speed");
        speed_pure.flip(false, true);
        fruits_icon = atlas.findRegion("fruits");
        fruits_icon.flip(false, true);
        controller = atlas.findRegion("controller");
        controller.flip(false, true);
        all_worms = atlas.findRegion("all_worms");
        all_worms.flip(false, true);
        // The lookup key is spelled alllfruits, with three l, and must match the atlas entry
        // character for character or the flip throws.
        all_fruits = atlas.findRegion("alllfruits");
        all_fruits.flip(false, true);
        trophy = atlas.findRegion("trophy");
        trophy.flip(false, true);
        autopilot = atlas.findRegion("autopilot");
        autopilot.flip(false, true);


        // These edge and corner pieces are single regions shared by all colors, unlike the
        // per-color corner_top, kante_left and similar arrays filled in the loop further down.
        edge_kante_top = atlas.findRegion("kante_top_edge");
        edge_kante_top.flip(false, true);

        edge_kante_bot = atlas.findRegion("kante_bot_edge");
        edge_kante_bot.flip(false, true);

        edge_kante_left = atlas.findRegion("kante_left_edge");
        edge_kante_left.flip(false, true);

        edge_top_corner = atlas.findRegion("corner_top_edge");
        edge_top_corner.flip(false, true);

        edge_bot_corner = atlas.findRegion("corner_bot_edge");
        edge_bot_corner.flip(false, true);

        // blurred_bg reads floor_blurred, an entry separate from the four floor variants loaded at
        // the top.
        blurred_bg = atlas.findRegion("floor_blurred");
        blurred_bg.flip(false, true);


        // fruits[i] and golden_fruits[i] are filled in the same iteration from fruit{i} and
        // golden_fruit{i}, so one index names both the plain and the golden form of the same
        // fruit. All 18 entries must exist because neither flip is null-checked.
        fruits = new TextureRegion[9];
        golden_fruits = new TextureRegion[9];
        for (int i = 0; i < 9; i++) {
            fruits[i] = atlas.findRegion("fruit" + i);
            fruits[i].flip(false, true);
            golden_fruits[i] = atlas.findRegion("golden_fruit" + i);
            golden_fruits[i].flip(false, true);
        }

        // The local array only feeds the Animation constructor; sparkle0 to sparkle5 become frames
        // 0 to 5 in that order.
        TextureRegion[] sparcle = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            sparcle[i] = atlas.findRegion("sparkle" + i);
            sparcle[i].flip(false, true);
        }
        // Each frame lasts 0.1 seconds, so one pass through the six frames takes 0.6 seconds.
        sparkle = new Animation<TextureRegion>(0.1f, sparcle);
        // LOOP_PINGPONG plays 0,1,2,3,4,5,4,3,2,1 and repeats, a cycle of 10 frames or 1.0 second.
        // For state time 0.65 the frame number is 6, and 6 mod 10 is 6. That is past the last
        // index 5, so the library maps it to 6 - 2 - (6 - 6) = 4 and returns frame 4.
        sparkle.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);


        panel_corner = atlas.findRegion("panel_corner");
        panel_corner.flip(false, true);

        panel_cornerinside = atlas.findRegion("panel_cornerinvert");
        panel_cornerinside.flip(false, true);

        // The panel names are offset: panel_top reads panel_side, panel_side reads panel_side1 and
        // panel_cornerinside reads panel_cornerinvert, so check the quoted key when swapping panel
        // art.
        panel_top = atlas.findRegion("panel_side");
        panel_top.flip(false, true);

        panel_side = atlas.findRegion("panel_side1");
        panel_side.flip(false, true);

        plus = atlas.findRegion("plus");
        plus.flip(false, true);

        minus = atlas.findRegion("minus");
        minus.flip(false, true);

        cross = atlas.findRegion("cross");
        cross.flip(false, true);


        // arrow0 to arrow2 fill arrow[0] to arrow[2]; unlike the per-color loop, these lookups
        // have no null check.
        arrow = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            arrow[i] = atlas.findRegion("arrow" + i);
            arrow[i].flip(false, true);
        }

        // All per-color arrays share the same 16 color indices, so small_worms[c], worm_piece[c],
        // ground[c] and the border pieces at [c] belong together.
        small_worms = new TextureRegion[16];
        worm_piece = new TextureRegion[16][10];
        ground = new TextureRegion[16];
        corner_top = new TextureRegion[16];
        kante_left = new TextureRegion[16];
        kante_top = new TextureRegion[16];
        kante_bot = new TextureRegion[16];
        corner_bot = new TextureRegion[16];
        // 16 Farbversionen / Backgrounds
        for (int color_number = 0; color_number < 16; color_number++) {

            // small0 to small15 are flipped without a null check, so every color must have this
            // entry even when its other pieces are absent.
            small_worms[color_number] = atlas.findRegion("small" + color_number);
            small_worms[color_number].flip(false, true);

            // Only piece indices 0 to 5 are looked up, so worm_piece[c][6] to worm_piece[c][9] are
            // never assigned here and stay null.
            for (int worms = 0; worms < 6; worms++) {
                // The key is built left to right: for color 3 and piece 2, "worm" + 103 gives
                // worm103, then + 2 gives worm1032. Every key therefore has a three-digit color
                // part from 100 to 115 followed by one piece digit, so color 15 piece 5 is
                // worm1155.
                worm_piece[color_number][worms] = atlas.findRegion("worm" + (color_number + 100) + worms);
                // A missing piece is stored as null and left unflipped instead of throwing, so a
                // color may have fewer pieces; anything reading worm_piece must expect nulls.
                if (null != worm_piece[color_number][worms]) worm_piece[color_number][worms].flip(false, true);

            }
            // From here on, each region is null-checked before flipping, so a color without its
            // own ground or border tiles keeps null at that index and loading continues.
            ground[color_number] = atlas.findRegion("ground" + (color_number));
            if (null != ground[color_number]) ground[color_number].flip(false, true);


            corner_top[color_number] = atlas.findRegion("corner_top" + (color_number));
            if (null != corner_top[color_number]) corner_top[color_number].flip(false, true);

            kante_left[color_number] = atlas.findRegion("kante_left" + (color_number));
            if (null != kante_left[color_number])
                kante_left[color_number].flip(false, true);

            kante_top[color_number] = atlas.findRegion("kante_top" + (color_number));
            if (null != kante_top[color_number])
                kante_top[color_number].flip(false, true);

            kante_bot[color_number] = atlas.findRegion("kante_bot" + (color_number));
            if (null != kante_bot[color_number]) kante_bot[color_number].flip(false, true);

            corner_bot[color_number] = atlas.findRegion("corner_bot" + (color_number));
            if (null != corner_bot[color_number])
                corner_bot[color_number].flip(false, true);

        }


        // One generator builds all five fonts from the same TrueType file; it must stay open until
        // the last generateFont call and is disposed right after.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/Rockboxcond12.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Linear min and mag filters blend neighbouring texels when glyph textures are scaled,
        // instead of picking the nearest one.
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;

        // size is the pixel height and flip renders glyphs upside down to match the flipped
        // regions. shadowOffsetY moves the shadow down by that many pixels, so font ends up 64 px
        // with a 4 px shadow.
        parameter.size = 64;
        parameter.flip = true;
        parameter.shadowOffsetY = 4;
        font = generator.generateFont(parameter);
        // The same parameter object is reused, so each later font inherits every field not reset
        // before its generateFont call. Traced: font_small is 32 px with shadow 2, font_shadowless
        // 64 px with shadow 0, font_shadowless_small 32 px with shadow 0, and font_border 64 px
        // with shadow 0 and border 4. A borderWidth of 0 is also the parameter's default.
        parameter.borderWidth = 0;
        parameter.size = 32;
        parameter.shadowOffsetY = 2;
        font_small = generator.generateFont(parameter);
        parameter.shadowOffsetY = 0;
        parameter.size = 64;
        // With the shadow offset now 0, this 64 px font and the 32 px one after it get no shadow
        // offset.
        font_shadowless = generator.generateFont(parameter);
        parameter.size = 32;
        font_shadowless_small = generator.generateFont(parameter);

        parameter.size = 64;
        // borderWidth 4 outlines each glyph by 4 pixels. This is the last font generated, so the
        // border setting never carries over to another one.
        parameter.borderWidth = 4;
        font_border = generator.generateFont(parameter);

        // The generated BitmapFonts keep their own glyph textures, so disposing the generator does
        // not affect them; they are released separately in dispose().
        generator.dispose();


        // Preferences are looked up by name, and the store named Worms is the one every getter and
        // setter in this class reads and writes.
        prefs = Gdx.app.getPreferences("Worms");

        // Defaults are written only for absent keys, so values saved in earlier runs survive.
        // getBoolean and getInteger already return false and 0 for missing keys, so these puts
        // mainly make contains() true. They are not flushed here; they reach storage with the next
        // flush, which on a first run is the setLanguage() call below.
        if (!prefs.contains("mute")) prefs.putBoolean("mute", false);
        if (!prefs.contains("musicmute")) prefs.putBoolean("musicmute", false);
        if (!prefs.contains("intro")) prefs.putBoolean("intro", false);
        if (!prefs.contains("boost_help")) prefs.putBoolean("boost_help", false);
        if (!prefs.contains("purchased")) prefs.putBoolean("purchased", false);
        if (!prefs.contains("golden")) prefs.putBoolean("golden", false);
        if (!prefs.contains("scaling")) prefs.putBoolean("scaling", false);
        if (!prefs.contains("format")) prefs.putInteger("format", 0);
        if (!prefs.contains("currency")) prefs.putInteger("currency", 0);
        // Runs only when no language was ever stored: 0 is put first, then the locale match below
        // overwrites it with the chosen value and flushes.
        if (!prefs.contains("language")) {
            prefs.putInteger("language", 0);
            // Locale.toString() gives forms such as de_DE or pt_BR, and each test is a
            // case-sensitive substring check tried in this order. For example, fr_CA fails de and
            // es, matches fr and stores 2, while ja_JP matches none and stores 0. The stored
            // values match the cases in loadLanguage(): 4 German, 1 Spanish, 2 French, 6 Italian
            // and 5 Portuguese.
            String loc = Locale.getDefault().toString();
            if (loc.contains("de")) setLanguage(4);
            else if (loc.contains("es")) setLanguage(1);
            else if (loc.contains("fr")) setLanguage(2);
            else if (loc.contains("it")) setLanguage(6);
            else if (loc.contains("pt")) setLanguage(5);
            else setLanguage(0);
        }

        // Must follow the preference setup, because setStrings() reads the language just stored
        // before it allocates and fills the string tables.
        setStrings();

        // Audio is opened last; loadMusic() touches neither prefs nor the atlas, so it does not
        // depend on the steps above.
        loadMusic();


    }

    /**
     * Opens the looping background track and the four sound effects; all five must be released
     * with dispose(). Calling this again replaces the fields with new objects and does not dispose
     * the earlier ones.
     */
    public static void loadMusic() {
        music = Gdx.audio.newMusic(Gdx.files.internal("data/music.wav"));
        music.setLooping(true);
        // Volume ranges from 0 to 1, so 0.5f sets half level. No play() call happens here, so the
        // track stays silent until something starts it.
        music.setVolume(0.5f);
        achievement_sound = Gdx.audio.newSound(Gdx.files.internal("data/achievement.ogg"));
        kaching = Gdx.audio.newSound(Gdx.files.internal("data/kaching.ogg"));
        // The eating field is read from upgrade.ogg; the field name and file name differ, so
        // search by the file when replacing it.
        eating = Gdx.audio.newSound(Gdx.files.internal("data/upgrade.ogg"));
        click = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));
    }


    /**
     * Each getter reads the in-memory store directly, so it returns the last value put even before
     * a flush has written it to storage. All of them need load() to have assigned prefs.
     */
    public static boolean getMute() {
        return prefs.getBoolean("mute");
    }

    public static boolean getMusicMute() {
        return prefs.getBoolean("musicmute");
    }

    public static boolean getGolden() {
        return prefs.getBoolean("golden");
    }

    /**
     * Returns the boolean stored under the purchased key, the same key setAds() writes.
     */
    public static boolean getAds() {
        return prefs.getBoolean("purchased");
    }

    /**
     * format, currency and language are stored as plain integers, and nothing here checks their
     * range.
     */
    public static int getFormat() {
        return prefs.getInteger("format");
    }

    public static int getCurrency() {
        return prefs.getInteger("currency");
    }

    public static int getLanguage() {
        return prefs.getInteger("language");
    }

    public static boolean getIntro() {
        return prefs.getBoolean("intro");
    }

    public static boolean getScaling() {
        return prefs.getBoolean("scaling");
    }

    public static boolean getBoostHelp() {
        return prefs.getBoolean("boost_help");
    }

    /**
     * Each setter puts one value and flushes at once, so the change is persisted immediately.
     * flush writes the whole store, including any defaults from load() still pending.
     */
    public static void setMute(boolean val) {
        prefs.putBoolean("mute", val);
        prefs.flush();
    }

    public static void setMusicMute(boolean val) {
        prefs.putBoolean("musicmute", val);
        prefs.flush();
    }

    public static void setFormat(int val) {
        prefs.putInteger("format", val);
        prefs.flush();
    }

    /**
     * Only stores the number; the visible strings change only after setStrings() or loadLanguage()
     * runs again. setStrings() turns 3 and 7 back into 0. Any other value outside 0 to 6 leaves
     * every string slot null after setStrings().
     */
    public static void setLanguage(int val) {
        prefs.putInteger("language", val);
        prefs.flush();
    }

    public static void setCurrency(int val) {
        prefs.putInteger("currency", val);
        prefs.flush();
    }

    public static void setGolden(boolean val) {
        prefs.putBoolean("golden", val);
        prefs.flush();
    }

    public static void setScaling(boolean val) {
        prefs.putBoolean("scaling", val);
        prefs.flush();
    }

    /**
     * Writes the purchased key, the same key getAds() reads.
     */
    public static void setAds(boolean val) {
        prefs.putBoolean("purchased", val);
        prefs.flush();
    }

    /**
     * intro and boost_help start as false from load() and keep whatever these setters last stored
     * across restarts.
     */
    public static void setIntro(boolean val) {
        prefs.putBoolean("intro", val);
        prefs.flush();
    }

    public static void setBoostHelp(boolean val) {
        prefs.putBoolean("boost_help", val);
        prefs.flush();
    }

    /**
     * Rebuilds every localized table from scratch: the currency prefixes, fresh fixed-size arrays,
     * the native language names, then the texts of the stored language. The arrays are new
     * objects, so anything still holding a reference to an old array keeps the old texts.
     */
    public static void setStrings() {

        setCurrencyString();

        // Each size must exceed the highest index any loader writes: 18 for buttons, 25 for misc,
        // 19 for stats, 43 for achievements and 73 for text. A string at a new index means raising
        // the size here, or every loader throws ArrayIndexOutOfBoundsException.
        string_BUTTONS = new String[19];
        string_MISC = new String[26];
        string_STATS = new String[20];
        string_LANGUAGES = new String[8];
        string_ACHIEVEMENTS = new String[44];
        string_TEXT = new String[74];

        // Each name is written in its own language and sits at the index that the language
        // preference and loadLanguage() use, so string_LANGUAGES[4] is Deutsch and value 4 loads
        // German.
        string_LANGUAGES[0] = "English";
        string_LANGUAGES[1] = "Español";
        string_LANGUAGES[2] = "Français";
        string_LANGUAGES[4] = "Deutsch";
        string_LANGUAGES[5] = "Português";
        string_LANGUAGES[6] = "Italiano";


        // Slots 3 and 7 have no language; fall back to English
        int language = getLanguage();
        if (language == 3 || language == 7) {
            language = 0;
            // Persisting 0 makes later getLanguage() calls agree with the English tables actually
            // loaded, and the setter flushes it at once.
            setLanguage(0);
        }

        // Uses the adjusted local value, so slots 3 and 7 already load English on this call.
        loadLanguage(language);
    }

    public static void setCurrencyString() {
        string_CURRENCY = new String[3];
        string_CURRENCY[0] = "$ ";
        string_CURRENCY[1] = "\u20AC ";
        string_CURRENCY[2] = "\u00A3 ";
    }

    /**
     * Picks one loader by number and lets it overwrite the current tables in place; it allocates
     * nothing, so setStrings() must have run first. There is no default branch, so 3, 7 or an
     * unknown number writes nothing and the tables keep what they held. Every loader fills the
     * same slots, so switching languages this way replaces every filled text.
     */
    public static void loadLanguage(int language) {

        switch (language) {
            case 0:
                loadEnglish();
                break;
            case 1:
                loadSpanish();
                break;
            case 2:
                loadFrench();
                break;
            case 5:
                loadPortugese();
                break;
            case 4:
                loadGerman();
                break;
            case 6:
                loadItalian();
                break;
        }


    }

    /**
     * Fills buttons 0 to 18, misc 0 to 25, stats 0 to 19, text 0 to 15 and 26 to 73, and
     * achievements 0 to 43. The other five loaders write exactly the same slots, so a new string
     * needs an entry in all six at the same index, or that language shows null there.
     */
    public static void loadEnglish() {
        string_BUTTONS[0] = "Menu";
        string_BUTTONS[1] = "Inactive";
        string_BUTTONS[2] = "Upgrades";
        string_BUTTONS[3] = "Back";
        string_BUTTONS[4] = "Continue";
        string_BUTTONS[5] = "Language";
        string_BUTTONS[6] = "Statistics";
        string_BUTTONS[7] = "Options";
        string_BUTTONS[8] = "Rate Game";
        string_BUTTONS[9] = "Quit Game";
        // Entries that end with a colon and a space, like this one, keep whatever is concatenated
        // after them separated from the label.
        string_BUTTONS[10] = "Currency: ";
        string_BUTTONS[11] = "Format: Trivial";
        string_BUTTONS[12] = "Format: Science";
        string_BUTTONS[13] = "Hard Reset";
        string_BUTTONS[14] = "Sell Farm";
        string_BUTTONS[15] = "Buy All";
        string_BUTTONS[16] = "Restore Purchase";
        string_BUTTONS[17] = "Sell!";
        string_BUTTONS[18] = "Boost";


        // Misc 0 and 3 hold the same words as buttons 0 and 2 but are separate slots, so changing
        // one does not change the other.
        string_MISC[0] = "Menu";
        string_MISC[1] = "Achievements";
        string_MISC[2] = "Sellout";
        string_MISC[3] = "Upgrades";
        string_MISC[4] = "Achievement Unlocked";
        string_MISC[5] = "Permanent Boost";
        string_MISC[6] = "6-Hour Boost";
        string_MISC[7] = "Upgrades purchased";
        string_MISC[8] = "Achievements earned";
        // Time units come in two sets: 9 to 12 plural and 17 to 20 singular, each with a leading
        // space. A count put in front therefore reads 3 days, or 1 day, with no extra spacing, and
        // the comma and space after days and hours let the parts be chained.
        string_MISC[9] = " days, ";
        string_MISC[10] = " hours, ";
        string_MISC[11] = " minutes ";
        string_MISC[12] = " seconds";
        string_MISC[13] = "You have been away for:";
        string_MISC[14] = "and ";
        string_MISC[15] = "You earned: ";
        string_MISC[16] = "Worms sold: ";
        string_MISC[17] = " day, ";
        string_MISC[18] = " hour, ";
        string_MISC[19] = " minute ";
        string_MISC[20] = " second";
        string_MISC[21] = "Current Stage: ";
        string_MISC[22] = "Bonuses";
        string_MISC[23] = "Extras";
        string_MISC[24] = "Next Extra in:";
        string_MISC[25] = "Maximum";


        // Pairs 1 and 15, and 8 and 14, share the same English text but are distinct slots, and
        // every other loader fills both of each pair.
        string_STATS[0] = "Average income";
        string_STATS[1] = "Profit";
        string_STATS[2] = "Most valuable Worm";
        string_STATS[3] = "Longest Worm";
        string_STATS[4] = "Worms sold";
        string_STATS[5] = "Fruits consumed";
        string_STATS[6] = "Fruits wasted";
        string_STATS[7] = "Time with this farm";
        string_STATS[8] = "Time since beginning";
        string_STATS[9] = "Farms sold";
        string_STATS[10] = "Profit (all-time)";
        string_STATS[11] = "Worms sold (all-time)";
        string_STATS[12] = "Oldest Worm";
        string_STATS[13] = "Most valuable Worm (all-time)";
        string_STATS[14] = "Time since beginning";
        string_STATS[15] = "Profit";
        string_STATS[16] = "Statistics";
        string_STATS[17] = "Fruits consumed (all-time)";
        string_STATS[18] = "Fruits wasted (all-time)";
        string_STATS[19] = "Golden fruits unlocked";

        // Text indices 16 to 25 are skipped by every loader, so string_TEXT[16] to string_TEXT[25]
        // stay null after setStrings().
        string_TEXT[0] = "Earn Achievements!";
        string_TEXT[1] = "(Tap icons to get more information)";
        string_TEXT[2] = "Achievement needs to be completed";
        string_TEXT[3] = "in Challenge-Mode";
        string_TEXT[4] = "Age of a Worm in ticks or";
        string_TEXT[5] = "time in minutes (m)";
        // Longer messages are split over consecutive slots, such as 7 and 8 or 9 and 10, so one
        // sentence spans several indices and each piece must be translated to fit its own slot.
        string_TEXT[6] = "You can now earn the secret golden fruits!";
        string_TEXT[7] = "Golden fruits, once collected, greatly increase";
        string_TEXT[8] = "the value of the respective fruit";
        string_TEXT[9] = "Get hints on how to obtain them";
        string_TEXT[10] = "in your Achievement-Menu";
        string_TEXT[11] = "Do you want to sell your farm?";
        string_TEXT[12] = "WARNING: You will start over again, lose all Upgrades and";
        string_TEXT[13] = "Worms and only keep your Achievements and Bonuses";
        string_TEXT[14] = "Sell your farm to apply new Bonuses and Extras";
        string_TEXT[15] = "By selling your farm you will start again";
        string_TEXT[26] = "Welcome to 'I got Worms'!";
        string_TEXT[27] = "We're gonna specialize in selling Worm farms";
        string_TEXT[28] = "Watch your Worms grow";
        string_TEXT[29] = "or tap on them to take over control!";
        string_TEXT[30] = "Your Boost ran out!";
        string_TEXT[31] = "Tap on the Boost-Button in the top right";
        string_TEXT[32] = "to apply another Boost!";


        // Entries 33 to 38 and 40 each start with a dash and a space, while 39 is a plain sentence
        // between them.
        string_TEXT[33] = "- Increases value";
        string_TEXT[34] = "- Unlocks autopilot";
        string_TEXT[35] = "- Increases field size of a Worm";
        string_TEXT[36] = "- Increases speed of a Worm";
        string_TEXT[37] = "- Length increases value (multiplicative)";
        string_TEXT[38] = "- Increases amount of fruits";
        string_TEXT[39] = "Purchase Upgrades to improve your farm";
        string_TEXT[40] = "- Increases speed of a Worm";

        string_TEXT[41] = "Restart in Challenge-Mode";
        string_TEXT[42] = "Fruits that were not";
        string_TEXT[43] = "consumed by a Worm";
        string_TEXT[44] = "Value of Worms is increased";
        string_TEXT[45] = "with each tick (additive)";
        string_TEXT[46] = "Each Achievement increases";
        string_TEXT[47] = "the value of Worms";
        string_TEXT[48] = "Value of Worms is increased";
        string_TEXT[49] = "by the displayed factor";
        string_TEXT[50] = "Challenge-Mode: restart as if you played";
        string_TEXT[51] = "for the first time to earn Achievements";
        string_TEXT[52] = "Unlocks a button that purchases";
        string_TEXT[53] = "all affordable upgrades";
        string_TEXT[54] = "The speed of controlled Worms";
        string_TEXT[55] = "can be regulated";
        string_TEXT[56] = "This golden fruit can now be";
        string_TEXT[57] = "purchased (not the achievement)";
        string_TEXT[58] = "Sell Worms as if you'd";
        string_TEXT[59] = "idled for the displayed time";
        string_TEXT[60] = "and only keep your Achievements and Bonuses";

        string_TEXT[61] = "Tap on the bonus-icons to see what each";
        string_TEXT[62] = "Bonus is doing";
        string_TEXT[63] = "Don't show this again";
        string_TEXT[64] = "A Boost increases your income by 100%";
        string_TEXT[65] = "You can either watch a short advertisement";
        string_TEXT[66] = "to apply a Boost for 6 hours";
        string_TEXT[67] = "or purchase a permanent Boost";
        string_TEXT[68] = "Warning: You will lose every progress";
        string_TEXT[69] = "and start over again!";
        string_TEXT[70] = "This process is not reversible!";
        string_TEXT[71] = "Do it!";
        // Entries 71 and 73 both read Do it! in English, and like the duplicated stats they are
        // separate slots.
        string_TEXT[72] = "Waiting for ad to be loaded...";
        string_TEXT[73] = "Do it!";


        // Several achievement names end with a space (0, 4, 5, 8, 9, 10, 11, 15 and 16), and 10
        // starts with a dash, so text joined before or after them stays separated.
        string_ACHIEVEMENTS[0] = "Profit ";
        string_ACHIEVEMENTS[1] = "The golden years";
        string_ACHIEVEMENTS[2] = "Century Worm";
        string_ACHIEVEMENTS[3] = "Ancient";
        string_ACHIEVEMENTS[4] = "Income ";
        string_ACHIEVEMENTS[5] = "Length ";
        string_ACHIEVEMENTS[6] = "Product range";
        string_ACHIEVEMENTS[7] = "Size does matter";
        string_ACHIEVEMENTS[8] = "Value ";
        string_ACHIEVEMENTS[9] = "Output ";
        string_ACHIEVEMENTS[10] = "-Seller ";
        string_ACHIEVEMENTS[11] = "Controller ";
        string_ACHIEVEMENTS[12] = "Veni";
        string_ACHIEVEMENTS[13] = "Vidi";
        string_ACHIEVEMENTS[14] = "Vici";
        string_ACHIEVEMENTS[15] = "Fruitmaster ";
        string_ACHIEVEMENTS[16] = "Fruitdisaster ";
        string_ACHIEVEMENTS[17] = "Arsenal of Worms";
        string_ACHIEVEMENTS[18] = "Tutti Frutti";
        string_ACHIEVEMENTS[19] = "A whole new world";
        string_ACHIEVEMENTS[20] = "Equality";
        string_ACHIEVEMENTS[21] = "Rotten surplus";
        string_ACHIEVEMENTS[22] = "Blind";
        string_ACHIEVEMENTS[23] = "Up and Down";
        string_ACHIEVEMENTS[24] = "Little Zoo";
        string_ACHIEVEMENTS[25] = "Tutti Frutti II";
        string_ACHIEVEMENTS[26] = "Anarchy";
        string_ACHIEVEMENTS[27] = "Speedrun I";
        string_ACHIEVEMENTS[28] = "Jofu Expert";
        string_ACHIEVEMENTS[29] = "Speedrun II";
        string_ACHIEVEMENTS[30] = "9 in 8";
        string_ACHIEVEMENTS[31] = "Cyworms";
        string_ACHIEVEMENTS[32] = "GMO";
        string_ACHIEVEMENTS[33] = "Latestagecapitalism";
        string_ACHIEVEMENTS[34] = "Sold out";
        string_ACHIEVEMENTS[35] = "A birthday present";
        string_ACHIEVEMENTS[36] = "Crack an egg";
        string_ACHIEVEMENTS[37] = "Half-Life 32";
        string_ACHIEVEMENTS[38] = "See red";
        string_ACHIEVEMENTS[39] = "When life gives you lemons";
        string_ACHIEVEMENTS[40] = "Zoo-Adventures";
        string_ACHIEVEMENTS[41] = "The finnish line";
        string_ACHIEVEMENTS[42] = "Fruit of the devil";
        string_ACHIEVEMENTS[43] = "Center of attention";


    }

    /**
     * Italian texts for the same slots as loadEnglish(), reached with value 6. As in the French,
     * Spanish and Portuguese loaders, the achievement names stay in English here; only German
     * translates them.
     */
    public static void loadItalian() {
        // BUTTONS
        string_BUTTONS[0] = "Menu";
        string_BUTTONS[1] = "Inattivo";
        string_BUTTONS[2] = "Upgrades";
        string_BUTTONS[3] = "Indietro";
        string_BUTTONS[4] = "Continua";
        string_BUTTONS[5] = "Lingua";
        string_BUTTONS[6] = "Statistica";
        string_BUTTONS[7] = "Opzioni";
        string_BUTTONS[8] = "Valutazione";
        string_BUTTONS[9] = "Esci";
        string_BUTTONS[10] = "Moneta: ";
        string_BUTTONS[11] = "Format: Trivial";
        string_BUTTONS[12] = "Format: Science";
        string_BUTTONS[13] = "Reset";
        string_BUTTONS[14] = "Vendi fattoria";
        string_BUTTONS[15] = "Compra tutto";
        string_BUTTONS[16] = "Ripristinare acquisto";
        string_BUTTONS[17] = "Vendere!";
        string_BUTTONS[18] = "Boost";


        // MISC
        string_MISC[0] = "Menu";
        string_MISC[1] = "Achievements";
        string_MISC[2] = "Vendita";
        string_MISC[3] = "Upgrades";
        string_MISC[4] = "Achievement sbloccato";
        string_MISC[5] = "Boost permanente";
        string_MISC[6] = "6 ore di Boost";
        string_MISC[7] = "Aggiornamenti acquistati";
        string_MISC[8] = "Achievements conseguite";
        string_MISC[9] = " giorni, ";
        string_MISC[10] = " ore, ";
        string_MISC[11] = " minuti ";
        string_MISC[12] = " secondi";
        string_MISC[13] = "Tempo trascorso dall'ultima sessione:";
        string_MISC[14] = "e ";
        string_MISC[15] = "Profitto: ";
        string_MISC[16] = "Quantità di vermi venduti: ";
        string_MISC[17] = " giorno, ";
        string_MISC[18] = " ora, ";
        string_MISC[19] = " minuto ";
        string_MISC[20] = " secondo";
        string_MISC[21] = "Stadio attuale: ";
        string_MISC[22] = "Bonus";
        string_MISC[23] = "Extra";
        string_MISC[24] = "Prossimo Extra in:";
        string_MISC[25] = "Massimo";

        // STATISTICS
        string_STATS[0] = "Reddito medio";
        string_STATS[1] = "Profitto";
        string_STATS[2] = "Verme di maggior valore";
        string_STATS[3] = "Verme più lungo";
        string_STATS[4] = "Quantità di vermi venduti";
        string_STATS[5] = "Frutta consumata";
        string_STATS[6] = "Frutta sprecata";
        string_STATS[7] = "Tempo con questa fattoria";
        string_STATS[8] = "Tempo dall'inizio";
        string_STATS[9] = "Quantità di fattorie vendute";
        string_STATS[10] = "Profitto di tutti i tempi";
        string_STATS[11] = "Quantità di vermi venduti (A)";
        string_STATS[12] = "Verme più antico";
        string_STATS[13] = "Verme di maggior valore (A)";
        string_STATS[14] = "Tempo dall'inizio";
        string_STATS[15] = "Profitto";
        string_STATS[16] = "Statistica";
        string_STATS[17] = "Frutta consumata (A)";
        string_STATS[18] = "Frutta sprecata (A)";
        string_STATS[19] = "Frutti d'oro";

        // TEXT
        string_TEXT[0] = "Guadagna Achievements!";
        // Each text slot keeps its English role even when the wording differs. Entries 2 and 3,
        // for example, still split one sentence across two slots, though the split point moves.
        string_TEXT[1] = "(occa le icone per ottenere maggiori informazioni)";
        string_TEXT[2] = "Il Achievement deve essere";
        string_TEXT[3] = "completato in Challenge-Mode";
        string_TEXT[4] = "Età di un verme";
        string_TEXT[5] = "o tempo in minuti (m)";
        string_TEXT[6] = "Ora puoi guadagnare i frutti d'oro segreti!";
        string_TEXT[7] = "I frutti d'oro, una volta raccolti, aumentano";
        string_TEXT[8] = "notevolmente il valore dei rispettivi frutti";
        string_TEXT[9] = "Ottieni suggerimenti su come ottenerli";
        string_TEXT[10] = "nel tuo Achievement-Menu";
        string_TEXT[11] = "Vuoi vendere la tua fattoria?";
        string_TEXT[12] = "AVVERTIMENTO: Ricomincerai da capo e manterrai";
        string_TEXT[13] = "solo i tuoi risultati e i tuoi bonus";
        string_TEXT[14] = "Vendi la tua fattoria per applicare nuovi bonus";
        string_TEXT[15] = "Vendendo la tua fattoria inizierai di nuovo";
        string_TEXT[26] = "Benvenuto in 'I got Worms'!";
        string_TEXT[27] = "Ci specializzeremo nella vendita di fattorie dei vermi";
        string_TEXT[28] = "Guarda i tuoi vermi crescere";
        string_TEXT[29] = "o toccali per prendere il controllo!";
        string_TEXT[30] = "Il tuo Boost è scaduto!";
        string_TEXT[31] = "Tocca il pulsante Boost in alto a";
        string_TEXT[32] = "destra per applicare un altro Boost!";


        string_TEXT[33] = "- Aumenta il valore";
        string_TEXT[34] = "- Autopilot";
        string_TEXT[35] = "- Aumenta la recinzione";
        string_TEXT[36] = "- Aumenta la velocità";
        string_TEXT[37] = "- Bonus per lunghezza (moltiplicativo)";
        string_TEXT[38] = "- Aumenta la quantità di frutti";
        string_TEXT[39] = "Acquista gli aggiornamenti per migliorare la tua fattoria";
        string_TEXT[40] = "- Aumenta la velocità";

        string_TEXT[41] = "Riavvia in Challenge-Mode";
        string_TEXT[42] = "Frutti che non sono";
        string_TEXT[43] = "stati consumati da un verme";
        string_TEXT[44] = "Il valore dei vermi è aumentato";
        string_TEXT[45] = "con l'età (additivo)";
        string_TEXT[46] = "Ogni conquista aumenta";
        string_TEXT[47] = "il valore dei vermi";
        string_TEXT[48] = "Il valore dei worm è aumentato";
        string_TEXT[49] = "dal fattore visualizzato";
        string_TEXT[50] = "Puoi ricominciare in Challenge-Mode";
        string_TEXT[51] = "per ottenere risultati specifici";
        string_TEXT[52] = "Sblocca un pulsante che acquista tutti";
        string_TEXT[53] = "gli aggiornamenti a prezzi accessibili";
        string_TEXT[54] = "La velocità dei vermi controllati";
        string_TEXT[55] = "può essere regolata";
        string_TEXT[56] = "Ora questo frutto dorato può";
        string_TEXT[57] = "essere acquistato (non il Achievement)";
        string_TEXT[58] = "Vendi vermi come se fossi inattivo";
        string_TEXT[59] = "per il tempo visualizzato";
        string_TEXT[60] = "e manterrai solo i tuoi risultati e i tuoi bonus";

        string_TEXT[61] = "Tocca le icone bonus per vedere";
        string_TEXT[62] = "cosa sta facendo ogni bonus";
        string_TEXT[63] = "Non mostrarlo di nuovo";
        string_TEXT[64] = "Una Boost aumenta il tuo reddito del 100%";
        string_TEXT[65] = "Puoi guardare un breve annuncio";
        string_TEXT[66] = "per applicare una Boost per 6 ore";
        string_TEXT[67] = "o acquistare una Boost permanente";
        string_TEXT[68] = "AVVERTIMENTO: Perderai ogni";
        string_TEXT[69] = "progresso e ricomincerai!";
        string_TEXT[70] = "Questo processo non è reversibile!";
        string_TEXT[71] = "Fallo!";
        string_TEXT[72] = "In attesa dell'annuncio da caricare...";
        string_TEXT[73] = "Fallo!";

        // ACHIEVEMENTS
        string_ACHIEVEMENTS[0] = "Profit ";
        string_ACHIEVEMENTS[1] = "The golden years";
        string_ACHIEVEMENTS[2] = "Century worm";
        string_ACHIEVEMENTS[3] = "Ancient";
        string_ACHIEVEMENTS[4] = "Income ";
        string_ACHIEVEMENTS[5] = "Length ";
        string_ACHIEVEMENTS[6] = "Product range";
        string_ACHIEVEMENTS[7] = "Size does matter";
        string_ACHIEVEMENTS[8] = "Value ";
        string_ACHIEVEMENTS[9] = "Output ";
        string_ACHIEVEMENTS[10] = "-Seller ";
        string_ACHIEVEMENTS[11] = "Controller ";
        string_ACHIEVEMENTS[12] = "Veni";
        string_ACHIEVEMENTS[13] = "Vidi";
        string_ACHIEVEMENTS[14] = "Vici";
        string_ACHIEVEMENTS[15] = "Fruitmaster ";
        string_ACHIEVEMENTS[16] = "Fruitdisaster ";
        string_ACHIEVEMENTS[17] = "Arsenal of worms";
        string_ACHIEVEMENTS[18] = "Tutti Frutti";
        string_ACHIEVEMENTS[19] = "A whole new world";
        string_ACHIEVEMENTS[20] = "Equality";
        string_ACHIEVEMENTS[21] = "Rotten surplus";
        string_ACHIEVEMENTS[22] = "Blind";
        string_ACHIEVEMENTS[23] = "Up and Down";
        string_ACHIEVEMENTS[24] = "Little Zoo";
        string_ACHIEVEMENTS[25] = "Tutti Frutti II";
        string_ACHIEVEMENTS[26] = "Anarchy";
        string_ACHIEVEMENTS[27] = "Speedrun I";
        string_ACHIEVEMENTS[28] = "Jofu Expert";
        string_ACHIEVEMENTS[29] = "Speedrun II";
        string_ACHIEVEMENTS[30] = "9 in 8";
        string_ACHIEVEMENTS[31] = "Cyworms";
        string_ACHIEVEMENTS[32] = "GMO";
        string_ACHIEVEMENTS[33] = "Latestagecapitalism";
        string_ACHIEVEMENTS[34] = "Sold out";
        string_ACHIEVEMENTS[35] = "A birthday present";
        string_ACHIEVEMENTS[36] = "Crack an egg";
        string_ACHIEVEMENTS[37] = "Half-Life 32";
        string_ACHIEVEMENTS[38] = "See red";
        string_ACHIEVEMENTS[39] = "When life gives you lemons";
        string_ACHIEVEMENTS[40] = "Zoo-Adventures";
        string_ACHIEVEMENTS[41] = "The finnish line";
        string_ACHIEVEMENTS[42] = "Fruit of the devil";
        string_ACHIEVEMENTS[43] = "Center of attention";
    }

    /**
     * French texts for the same slots, reached with value 2. Entry 73 keeps the English Do it!
     * while entry 71 reads Ok!, so the two slots differ in this language.
     */
    public static void loadFrench() {
        // BUTTONS
        string_BUTTONS[0] = "Menu";
        string_BUTTONS[1] = "Inactif";
        string_BUTTONS[2] = "Upgrades";
        string_BUTTONS[3] = "Retour";
        string_BUTTONS[4] = "Continuer";
        string_BUTTONS[5] = "Langue";
        string_BUTTONS[6] = "Statistiques";
        string_BUTTONS[7] = "Options";
        string_BUTTONS[8] = "Evaluation";
        string_BUTTONS[9] = "Quitter";
        string_BUTTONS[10] = "Devise: ";
        string_BUTTONS[11] = "Format: Trivial";
        string_BUTTONS[12] = "Format: Science";
        string_BUTTONS[13] = "Réinitialiser";
        string_BUTTONS[14] = "Vendre la ferme";
        string_BUTTONS[15] = "Acheter tout";
        string_BUTTONS[16] = "Restaurer l'achat";
        string_BUTTONS[17] = "Vendre!";
        string_BUTTONS[18] = "Boost";


        // MISC
        string_MISC[0] = "Menu";
        string_MISC[1] = "Achievements";
        string_MISC[2] = "Vente";
        string_MISC[3] = "Upgrades";
        string_MISC[4] = "Achievement dévérouillé";
        string_MISC[5] = "Boost permanent";
        string_MISC[6] = "Boost de 6 heures";
        string_MISC[7] = "Mises à niveau achetées";
        string_MISC[8] = "Achievements";
        string_MISC[9] = " jours, ";
        string_MISC[10] = " heures, ";
        string_MISC[11] = " minutes ";
        string_MISC[12] = " secondes";
        string_MISC[13] = "Temps écoulé depuis la dernière session:";
        string_MISC[14] = "et ";
        string_MISC[15] = "Profit: ";
        string_MISC[16] = "Quantité de vers vendus: ";
        string_MISC[17] = " jour, ";
        string_MISC[18] = " heure, ";
        string_MISC[19] = " minute ";
        string_MISC[20] = " seconde";
        string_MISC[21] = "Phase actuelle: ";
        string_MISC[22] = "Bonus";
        string_MISC[23] = "Extras";
        string_MISC[24] = "Prochain extra:";
        string_MISC[25] = "Maximum";

        // STATISTICS
        string_STATS[0] = "Revenu moyen";
        string_STATS[1] = "Profit";
        string_STATS[2] = "Ver le plus précieux";
        string_STATS[3] = "Ver le plus long";
        string_STATS[4] = "Quantité de vers vendus";
        string_STATS[5] = "Fruits consommés";
        string_STATS[6] = "Fruits gaspillés";
        string_STATS[7] = "Temps avec cette ferme";
        string_STATS[8] = "Temps depuis le début";
        string_STATS[9] = "Fermes vendues";
        string_STATS[10] = "Profit à tous les temps";
        string_STATS[11] = "Quantité de vers vendus (A)";
        string_STATS[12] = "Ver le plus ancien";
        string_STATS[13] = "Ver le plus précieux (A)";
        string_STATS[14] = "Temps depuis le début";
        string_STATS[15] = "Profit";
        string_STATS[16] = "Statistiques";
        string_STATS[17] = "Fruits consommés (A)";
        string_STATS[18] = "Fruits gaspillés (A)";
        string_STATS[19] = "Fruits dorés";

        // TEXT
        string_TEXT[0] = "Gagner des Achievements!";
        string_TEXT[1] = "(Appuyez sur les icônes pour obtenir plus d'informations)";
        string_TEXT[2] = "La Achievement doit être";
        string_TEXT[3] = "complétée en mode défi";
        string_TEXT[4] = "âge des vers ou temps";
        string_TEXT[5] = "en minutes (m)";
        string_TEXT[6] = "Vous pouvez maintenant gagner les fruits dorés secrets!";
        string_TEXT[7] = "Fruits dorés, une fois collectés, augmenter considérablement";
        string_TEXT[8] = "la valeur du fruit respectif";
        string_TEXT[9] = "Obtenez des conseils sur la façon de les obtenir";
        string_TEXT[10] = "dans votre menu des Achievements";
        string_TEXT[11] = "Voulez-vous vendre votre ferme?";
        string_TEXT[12] = "ATTENTION: Vous recommencerez et ne garderez";
        string_TEXT[13] = "que vos réalisations et extras";
        string_TEXT[14] = "Vendez votre ferme pour appliquer de nouveaux bonus";
        string_TEXT[15] = "En vendant votre ferme, vous recommencerez";
        string_TEXT[26] = "Bienvenue à 'I got Worms'!";
        string_TEXT[27] = "Nous allons nous spécialiser dans la vente de fermes de vers";
        string_TEXT[28] = "Regardez vos vers se développer";
        string_TEXT[29] = "ou tapez dessus pour prendre le contrôle!";
        string_TEXT[30] = "Votre Boost a manqué!";
        string_TEXT[31] = "Appuyez sur le bouton Boost en haut à droite";
        string_TEXT[32] = "pour appliquer un Boost!";


        string_TEXT[33] = "- Augmente la valeur";
        string_TEXT[34] = "- Déverrouille le pilote automatique";
        string_TEXT[35] = "- Augmente la taille de l'enceinte";
        string_TEXT[36] = "- Augmente la vitesse";
        string_TEXT[37] = "- Bonus de longueur (multiplicative)";
        string_TEXT[38] = "- Augmente la quantité de fruits";
        string_TEXT[39] = "Acheter des mises à niveau pour améliorer votre ferme";
        string_TEXT[40] = "- Augmente la vitesse";

        string_TEXT[41] = "Redémarrer en mode Défi";
        string_TEXT[42] = "Fruits qui n'ont pas été";
        string_TEXT[43] = "consommés par un ver";
        string_TEXT[44] = "La valeur des vers augmente";
        string_TEXT[45] = "avec l'âge (additif)";
        string_TEXT[46] = "Chaque Achievement augmente";
        string_TEXT[47] = "la valeur des vers";
        string_TEXT[48] = "La valeur des vers est augmentée";
        string_TEXT[49] = "par le facteur affiché";
        string_TEXT[50] = "Vous pouvez redémarrer en mode Défi";
        string_TEXT[51] = "pour remporter des Achievements spécifiques";
        string_TEXT[52] = "Déverrouille un bouton qui achète";
        string_TEXT[53] = "toutes les mises à niveau abordables";
        string_TEXT[54] = "La vitesse des vers contrôlés";
        string_TEXT[55] = "peut être régulée";
        string_TEXT[56] = "Ce fruit d'or peut";
        string_TEXT[57] = "maintenant être acheté";
        string_TEXT[58] = "Vendez des vers comme si vous";
        string_TEXT[59] = "n'aviez pas utilisé l'heure affichée";
        string_TEXT[60] = "et ne gardez que vos Achievements et vos bonus";

        string_TEXT[61] = "Appuyez sur les icônes pour";
        string_TEXT[62] = "voir ce que fait chaque bonus";
        string_TEXT[63] = "Ne plus le montrer";
        string_TEXT[64] = "Un Boost augmente votre revenu de 100%";
        string_TEXT[65] = "Vous pouvez soit regarder une petite annonce";
        string_TEXT[66] = "pour appliquer un Boost pendant 6 heures";
        string_TEXT[67] = "ou acheter un Boost permanent";
        string_TEXT[68] = "ATTENTION: Vous allez perdre tous";
        string_TEXT[69] = "vos progrès et recommencer!";
        string_TEXT[70] = "Ce processus n'est pas réversible!";
        string_TEXT[71] = "Ok!";
        string_TEXT[72] = "En attente de chargement de l'annonce...";
        string_TEXT[73] = "Do it!";


        // ACHIEVEMENTS
        string_ACHIEVEMENTS[0] = "Profit ";
        string_ACHIEVEMENTS[1] = "The golden years";
        string_ACHIEVEMENTS[2] = "Century worm";
        string_ACHIEVEMENTS[3] = "Ancient";
        string_ACHIEVEMENTS[4] = "Income ";
        string_ACHIEVEMENTS[5] = "Length ";
        string_ACHIEVEMENTS[6] = "Product range";
        string_ACHIEVEMENTS[7] = "Size does matter";
        string_ACHIEVEMENTS[8] = "Value ";
        string_ACHIEVEMENTS[9] = "Output ";
        string_ACHIEVEMENTS[10] = "-Seller ";
        string_ACHIEVEMENTS[11] = "Controller ";
        string_ACHIEVEMENTS[12] = "Veni";
        string_ACHIEVEMENTS[13] = "Vidi";
        string_ACHIEVEMENTS[14] = "Vici";
        string_ACHIEVEMENTS[15] = "Fruitmaster ";
        string_ACHIEVEMENTS[16] = "Fruitdisaster ";
        string_ACHIEVEMENTS[17] = "Arsenal of worms";
        string_ACHIEVEMENTS[18] = "Tutti Frutti";
        string_ACHIEVEMENTS[19] = "A whole new world";
        string_ACHIEVEMENTS[20] = "Equality";
        string_ACHIEVEMENTS[21] = "Rotten surplus";
        string_ACHIEVEMENTS[22] = "Blind";
        string_ACHIEVEMENTS[23] = "Up and Down";
        string_ACHIEVEMENTS[24] = "Little Zoo";
        string_ACHIEVEMENTS[25] = "Tutti Frutti II";
        string_ACHIEVEMENTS[26] = "Anarchy";
        string_ACHIEVEMENTS[27] = "Speedrun I";
        string_ACHIEVEMENTS[28] = "Jofu Expert";
        string_ACHIEVEMENTS[29] = "Speedrun II";
        string_ACHIEVEMENTS[30] = "9 in 8";
        string_ACHIEVEMENTS[31] = "Cyworms";
        string_ACHIEVEMENTS[32] = "GMO";
        string_ACHIEVEMENTS[33] = "Latestagecapitalism";
        string_ACHIEVEMENTS[34] = "Sold out";
        string_ACHIEVEMENTS[35] = "A birthday present";
        string_ACHIEVEMENTS[36] = "Crack an egg";
        string_ACHIEVEMENTS[37] = "Half-Life 32";
        string_ACHIEVEMENTS[38] = "See red";
        string_ACHIEVEMENTS[39] = "When life gives you lemons";
        string_ACHIEVEMENTS[40] = "Zoo-Adventures";
        string_ACHIEVEMENTS[41] = "The finnish line";
        string_ACHIEVEMENTS[42] = "Fruit of the devil";
        string_ACHIEVEMENTS[43] = "Center of attention";

    }

    /**
     * Spanish texts for the same slots, reached with value 1. Unlike the Italian, French and
     * Portuguese loaders, misc 1 here uses the native word Logros instead of Achievements.
     */
    public static void loadSpanish() {
        // BUTTONS
        string_BUTTONS[0] = "Menú";
        string_BUTTONS[1] = "Inactivo";
        string_BUTTONS[2] = "Upgrades";
        string_BUTTONS[3] = "Volver";
        string_BUTTONS[4] = "Continuar";
        string_BUTTONS[5] = "Idioma";
        string_BUTTONS[6] = "Estadística";
        string_BUTTONS[7] = "Opciones";
        string_BUTTONS[8] = "Clasificación";
        string_BUTTONS[9] = "Cerrar";
        string_BUTTONS[10] = "Moneda: ";
        string_BUTTONS[11] = "Format: Trivial";
        string_BUTTONS[12] = "Format: Science";
        string_BUTTONS[13] = "Reiniciar";
        string_BUTTONS[14] = "Vender granja";
        string_BUTTONS[15] = "Compra Todo";
        string_BUTTONS[16] = "Restaurar Compra";
        string_BUTTONS[17] = "Vender!";
        string_BUTTONS[18] = "Boost";


        // MISC
        string_MISC[0] = "Menú";
        string_MISC[1] = "Logros";
        string_MISC[2] = "Venta";
        string_MISC[3] = "Upgrades";
        string_MISC[4] = "Logro desbloqueado";
        string_MISC[5] = "Boost permanente";
        string_MISC[6] = "Boost 6 horas";
        string_MISC[7] = "Upgrades comprado";
        string_MISC[8] = "Logros obtenidos";
        string_MISC[9] = " dias, ";
        string_MISC[10] = " horas, ";
        string_MISC[11] = " minutos ";
        string_MISC[12] = " segundos";
        string_MISC[13] = "Tiempo desde el último inicio de sesión:";
        string_MISC[14] = "y ";
        string_MISC[15] = "Dinero ganado: ";
        string_MISC[16] = "Gusanos vendidos: ";
        string_MISC[17] = " día, ";
        string_MISC[18] = " hora, ";
        string_MISC[19] = " minuto ";
        string_MISC[20] = " segundo";
        string_MISC[21] = "Etapa actual: ";
        string_MISC[22] = "Bonificaciones";
        string_MISC[23] = "Extras";
        string_MISC[24] = "Siguiente extra en:";
        string_MISC[25] = "Máximo";


        // STATISTICS
        string_STATS[0] = "Ingresos";
        string_STATS[1] = "Lucro";
        string_STATS[2] = "El gusano más valioso";
        string_STATS[3] = "El gusano más largo";
        string_STATS[4] = "Cantidad de gusanos vendidos";
        string_STATS[5] = "Frutas consumidas";
        string_STATS[6] = "Frutas desperdiciadas";
        string_STATS[7] = "Tiempo con esta granja";
        string_STATS[8] = "Tiempo desde el comienzo";
        string_STATS[9] = "Cantidad de granjas vendidas";
        string_STATS[10] = "Lucro (todo el tiempo)";
        string_STATS[11] = "Gusanos (todo el tiempo)";
        string_STATS[12] = "Gusano más viejo";
        string_STATS[13] = "El gusano más valioso";
        string_STATS[14] = "Tiempo desde el comienzo";
        string_STATS[15] = "Lucro";
        string_STATS[16] = "Estadística";
        string_STATS[17] = "Frutas consumidas (Tiempo)";
        string_STATS[18] = "Frutas desperdiciadas (Tiempo)";
        string_STATS[19] = "Frutas doradas";

        // TEXT
        string_TEXT[0] = "Gana logros!";
        string_TEXT[1] = "(Toca los íconos para obtener más información)";
        string_TEXT[2] = "El logro debe completarse";
        string_TEXT[3] = "en modo desafío";
        string_TEXT[4] = "Edad de gusanos";
        string_TEXT[5] = "o tiempo en minutos (m)";
        string_TEXT[6] = "Ahora puedes ganar las frutas doradas secretas!";
        string_TEXT[7] = "Las frutas doradas, una vez recolectadas, aumentan";
        string_TEXT[8] = "en gran medida el valor de la fruta respectiva";
        string_TEXT[9] = "Obtener pistas sobre cómo ";
        string_TEXT[10] = "obtenerlos en su menú de logros";
        string_TEXT[11] = "¿Quieres vender tu granja?";
        string_TEXT[12] = "ADVERTENCIA: Volverás a empezar de nuevo";
        string_TEXT[13] = "Solo mantendrás tus logros y extras";
        string_TEXT[14] = "Vende tu granja para aplicar nuevos extras";
        string_TEXT[15] = "Al vender su granja, comenzará de nuevo";
        string_TEXT[26] = "Bienvenido a 'I got Worms'!";
        string_TEXT[27] = "Nos vamos a especializar en la venta de granjas de lombrices";
        string_TEXT[28] = "Mira cómo crecen tus gusanos";
        string_TEXT[29] = "o toca sobre ellos para tomar el control!";
        string_TEXT[30] = "Tu Boost se agota!";
        string_TEXT[31] = "Toca el botón en la esquina superior";
        string_TEXT[32] = "derecha para aplicar un Boost!";


        string_TEXT[33] = "- Aumenta el valor";
        string_TEXT[34] = "- El piloto automático";
        string_TEXT[35] = "- Aumenta el tamaño del recinto";
        string_TEXT[36] = "- Aumenta la velocidad";
        string_TEXT[37] = "- Bonificación por la longitud (multiplicative)";
        string_TEXT[38] = "- Aumenta la cantidad de frutas";
        string_TEXT[39] = "Compra Upgrades para mejorar tu granja";
        string_TEXT[40] = "- Aumenta la velocidad";

        string_TEXT[41] = "Reiniciar en modo desafío";
        string_TEXT[42] = "Frutos que no fueron";
        string_TEXT[43] = "consumidos por un gusano";
        string_TEXT[44] = "El valor de los gusanos";
        string_TEXT[45] = "aumenta con la edad (aditivo)";
        string_TEXT[46] = "Cada logro aumenta el";
        string_TEXT[47] = "valor de los gusanos";
        string_TEXT[48] = "El valor de los gusanos aumenta por";
        string_TEXT[49] = "el factor visualizado";
        string_TEXT[50] = "Puedes reiniciar en modo desafío";
        string_TEXT[51] = "para obtener logros específicos";
        string_TEXT[52] = "desbloquea un botón que compra";
        string_TEXT[53] = "todas las Upgrades asequibles";
        string_TEXT[54] = "La velocidad de los gusanos";
        string_TEXT[55] = "controlados puede ser regulada";
        string_TEXT[56] = "Esta fruta dorada ahora puede";
        string_TEXT[57] = "ser comprada (no el logro)";
        string_TEXT[58] = "Vender gusanos como si hubiera estado";
        string_TEXT[59] = "inactivo durante el tiempo mostrado";
        string_TEXT[60] = "y solo conservará sus logros y extras";

        string_TEXT[61] = "Toca los íconos para ver";
        string_TEXT[62] = "qué hace cada bonificación";
        string_TEXT[63] = "No mostrar esto de nuevo";
        string_TEXT[64] = "Un Boost aumenta sus ingresos en un 100%";
        string_TEXT[65] = "Puede ver un anuncio breve para";
        string_TEXT[66] = "aplicar un impulso durante 6 horas";
        string_TEXT[67] = "o comprar un Boost permanente";
        string_TEXT[68] = "ADVERTENCIA: perderás todo progreso";
        string_TEXT[69] = "y comenzarás de nuevo!";
        string_TEXT[70] = "Este proceso no es reversible!";
        string_TEXT[71] = "¡Hazlo!";
        string_TEXT[72] = "Esperando que se cargue el anuncio...";
        string_TEXT[73] = "¡Hazlo!";


        // ACHIEVEMENTS
        string_ACHIEVEMENTS[0] = "Profit ";
        string_ACHIEVEMENTS[1] = "The golden years";
        string_ACHIEVEMENTS[2] = "Century worm";
        string_ACHIEVEMENTS[3] = "Ancient";
        string_ACHIEVEMENTS[4] = "Income ";
        string_ACHIEVEMENTS[5] = "Length ";
        string_ACHIEVEMENTS[6] = "Product range";
        string_ACHIEVEMENTS[7] = "Size does matter";
        string_ACHIEVEMENTS[8] = "Value ";
        string_ACHIEVEMENTS[9] = "Output ";
        string_ACHIEVEMENTS[10] = "-Seller ";
        string_ACHIEVEMENTS[11] = "Controller ";
        string_ACHIEVEMENTS[12] = "Veni";
        string_ACHIEVEMENTS[13] = "Vidi";
        string_ACHIEVEMENTS[14] = "Vici";
        string_ACHIEVEMENTS[15] = "Fruitmaster ";
        string_ACHIEVEMENTS[16] = "Fruitdisaster ";
        string_ACHIEVEMENTS[17] = "Arsenal of worms";
        string_ACHIEVEMENTS[18] = "Tutti Frutti";
        string_ACHIEVEMENTS[19] = "A whole new world";
        string_ACHIEVEMENTS[20] = "Equality";
        string_ACHIEVEMENTS[21] = "Rotten surplus";
        string_ACHIEVEMENTS[22] = "Blind";
        string_ACHIEVEMENTS[23] = "Up and Down";
        string_ACHIEVEMENTS[24] = "Little Zoo";
        string_ACHIEVEMENTS[25] = "Tutti Frutti II";
        string_ACHIEVEMENTS[26] = "Anarchy";
        string_ACHIEVEMENTS[27] = "Speedrun I";
        string_ACHIEVEMENTS[28] = "Jofu Expert";
        string_ACHIEVEMENTS[29] = "Speedrun II";
        string_ACHIEVEMENTS[30] = "9 in 8";
        string_ACHIEVEMENTS[31] = "Cyworms";
        string_ACHIEVEMENTS[32] = "GMO";
        string_ACHIEVEMENTS[33] = "Latestagecapitalism";
        string_ACHIEVEMENTS[34] = "Sold out";
        string_ACHIEVEMENTS[35] = "A birthday present";
        string_ACHIEVEMENTS[36] = "Crack an egg";
        string_ACHIEVEMENTS[37] = "Half-Life 32";
        string_ACHIEVEMENTS[38] = "See red";
        string_ACHIEVEMENTS[39] = "When life gives you lemons";
        string_ACHIEVEMENTS[40] = "Zoo-Adventures";
        string_ACHIEVEMENTS[41] = "The finnish line";
        string_ACHIEVEMENTS[42] = "Fruit of the devil";
        string_ACHIEVEMENTS[43] = "Center of attention";

    }

    /**
     * Portuguese texts for the same slots, reached from loadLanguage() with value 5.
     */
    public static void loadPortugese() {
        // BUTTONS
        string_BUTTONS[0] = "Menu";
        string_BUTTONS[1] = "Inativo";
        string_BUTTONS[2] = "Upgrades";
        string_BUTTONS[3] = "Voltar";
        string_BUTTONS[4] = "Continuar";
        string_BUTTONS[5] = "Idioma";
        string_BUTTONS[6] = "Estatisticas";
        string_BUTTONS[7] = "Opções";
        string_BUTTONS[8] = "Avaliação";
        string_BUTTONS[9] = "Sair";
        string_BUTTONS[10] = "Moeda: ";
        string_BUTTONS[11] = "Format: Trivial";
        string_BUTTONS[12] = "Format: Science";
        string_BUTTONS[13] = "Restabelecer";
        string_BUTTONS[14] = "Vender fazenda";
        string_BUTTONS[15] = "Compre tudo";
        string_BUTTONS[16] = "Restaurar compra";
        string_BUTTONS[17] = "Vender!";
        string_BUTTONS[18] = "Boost";


        // MISC
        string_MISC[0] = "Menu";
        string_MISC[1] = "Achievements";
        string_MISC[2] = "Venda";
        string_MISC[3] = "Upgrades";
        string_MISC[4] = "Achievement ganhou";
        string_MISC[5] = "Boost permanente";
        string_MISC[6] = "Boost de 6 horas";
        string_MISC[7] = "Upgrades comprados";
        string_MISC[8] = "Achievements ganhas";
        string_MISC[9] = " dias, ";
        string_MISC[10] = " horas, ";
        string_MISC[11] = " minutos ";
        string_MISC[12] = " segundos";
        string_MISC[13] = "O tempo passou desde a última sessão:";
        string_MISC[14] = "e ";
        string_MISC[15] = "Lucro: ";
        string_MISC[16] = "Quantidade de vermes: ";
        string_MISC[17] = " dia, ";
        string_MISC[18] = " hora, ";
        string_MISC[19] = " minuto ";
        string_MISC[20] = " segundo";
        string_MISC[21] = "Estágio atual: ";
        string_MISC[22] = "Bônus";
        string_MISC[23] = "Extras";
        string_MISC[24] = "Próximo extra:";
        string_MISC[25] = "Máximo";

        // STATISTICS
        string_STATS[0] = "Renda média";
        string_STATS[1] = "Lucro";
        string_STATS[2] = "O verme mais valioso";
        string_STATS[3] = "O verme mais longo";
        string_STATS[4] = "Quantidade de vermes vendidos";
        string_STATS[5] = "Frutas consumidas";
        string_STATS[6] = "Frutas desperdiçadas";
        string_STATS[7] = "Tempo com esta fazenda";
        string_STATS[8] = "Tempo desde o início";
        string_STATS[9] = "Fazendas vendidas";
        string_STATS[10] = "Lucro todo o tempo";
        // (A) marks the all-time variants in this loader, as in the Italian and French ones, where
        // English writes (all-time).
        string_STATS[11] = "Vermes vendidos (A)";
        string_STATS[12] = "O verme mais velho";
        string_STATS[13] = "O verme mais valioso (A)";
        string_STATS[14] = "Tempo desde o início";
        string_STATS[15] = "Lucro";
        string_STATS[16] = "Estatisticas";
        string_STATS[17] = "Frutas consumidas (A)";
        string_STATS[18] = "Frutas desperdiçadas (A)";
        string_STATS[19] = "Frutas douradas";

        // TEXT
        string_TEXT[0] = "Ganhe Achievements!";
        string_TEXT[1] = "(Toque ícones para obter mais informações)";
        string_TEXT[2] = "A Achievement precisa ser completada";
        string_TEXT[3] = "no Modo Desafio";
        string_TEXT[4] = "Idade de um verme";
        string_TEXT[5] = "ou tempo em minutos";
        string_TEXT[6] = "Agora você pode ganhar os frutos dourados secretos!";
        string_TEXT[7] = "As frutas douradas, uma vez coletadas, aumentam";
        string_TEXT[8] = "consideravelmente o valor da respectiva fruta";
        string_TEXT[9] = "Obtenha dicas sobre como obtê-los";
        string_TEXT[10] = "no seu Menu de Achievements";
        string_TEXT[11] = "Você quer vender sua fazenda?";
        string_TEXT[12] = "Atenção: Você vai começar de novo e";
        string_TEXT[13] = "apenas manter suas conquistas e extras";
        string_TEXT[14] = "Venda sua fazenda para aplicar novos bônus";
        string_TEXT[15] = "Ao vender sua fazenda você vai começar novamente";
        string_TEXT[26] = "Bem-vindo ao 'I got Worms'!";
        string_TEXT[27] = "Nós nos especializaremos em vender fazendas de vermes";
        string_TEXT[28] = "Assista seus vermes crescer";
        string_TEXT[29] = "ou toque neles para assumir o controle!";
        string_TEXT[30] = "Seu Boost acabou!";
        string_TEXT[31] = "Toque no Boost-Button no canto superior direito";
        string_TEXT[32] = "para aplicar outro Boost!";


        string_TEXT[33] = "- Aumenta o valor";
        string_TEXT[34] = "- Piloto automático";
        string_TEXT[35] = "- Aumenta o tamanho do campo";
        string_TEXT[36] = "- Aumenta a velocidade";
        string_TEXT[37] = "- Bônus de comprimento (multiplicativo)";
        string_TEXT[38] = "- Aumenta a quantidade de frutas";
        string_TEXT[39] = "Compre atualizações para melhorar sua fazenda";
        string_TEXT[40] = "- Aumenta a velocidade";

        string_TEXT[41] = "Reinicie no Modo Desafio";
        string_TEXT[42] = "Frutos que não foram";
        string_TEXT[43] = "consumidos por um verme";
        string_TEXT[44] = "O valor dos vermes é aumentado";
        string_TEXT[45] = "com a idade (aditivo)";
        string_TEXT[46] = "Cada Achievement aumenta";
        string_TEXT[47] = "o valor de worms";
        string_TEXT[48] = "O valor dos vermes é";
        string_TEXT[49] = "aumentado pelo fator exibido";
        string_TEXT[50] = "Você pode reiniciar no Modo Desafio";
        string_TEXT[51] = "para obter conquistas específicas";
        string_TEXT[52] = "Desbloqueia um botão que compra";
        string_TEXT[53] = "todas as atualizações acessíveis";
        string_TEXT[54] = "A velocidade dos vermes controlados";
        string_TEXT[55] = "pode ser regulada";
        string_TEXT[56] = "Este fruto de ouro agora pode";
        string_TEXT[57] = "ser comprado (não a Achievement)";
        string_TEXT[58] = "Vender worms como se você estivesse";
        string_TEXT[59] = "ocioso para o tempo exibido";
        string_TEXT[60] = "e apenas manter suas Achievements e bônus";

        string_TEXT[61] = "Toque nos ícones de bônus para";
        string_TEXT[62] = "ver o que cada bônus está fazendo";
        string_TEXT[63] = "Não mostre isso novamente";
        string_TEXT[64] = "Um Boost aumenta sua renda em 100%";
        string_TEXT[65] = "Você pode assistir a um anúncio curto";
        string_TEXT[66] = "para aplicar um Boost por 6 horas";
        string_TEXT[67] = "u comprar um Boost permanente";
        string_TEXT[68] = "Atenção: Você perderá todos os";
        string_TEXT[69] = "progressos e começará de novo!";
        string_TEXT[70] = "Este processo não é reversível!";
        string_TEXT[71] = "Faça!";
        string_TEXT[72] = "Aguardando que o anúncio seja carregado...";
        string_TEXT[73] = "Faça!";


        // ACHIEVEMENTS
        string_ACHIEVEMENTS[0] = "Profit ";
        string_ACHIEVEMENTS[1] = "The golden years";
        string_ACHIEVEMENTS[2] = "Century worm";
        string_ACHIEVEMENTS[3] = "Ancient";
        string_ACHIEVEMENTS[4] = "Income ";
        string_ACHIEVEMENTS[5] = "Length ";
        string_ACHIEVEMENTS[6] = "Product range";
        string_ACHIEVEMENTS[7] = "Size does matter";
        string_ACHIEVEMENTS[8] = "Value ";
        string_ACHIEVEMENTS[9] = "Output ";
        string_ACHIEVEMENTS[10] = "-Seller ";
        string_ACHIEVEMENTS[11] = "Controller ";
        string_ACHIEVEMENTS[12] = "Veni";
        string_ACHIEVEMENTS[13] = "Vidi";
        string_ACHIEVEMENTS[14] = "Vici";
        string_ACHIEVEMENTS[15] = "Fruitmaster ";
        string_ACHIEVEMENTS[16] = "Fruitdisaster ";
        string_ACHIEVEMENTS[17] = "Arsenal of worms";
        string_ACHIEVEMENTS[18] = "Tutti Frutti";
        string_ACHIEVEMENTS[19] = "A whole new world";
        string_ACHIEVEMENTS[20] = "Equality";
        string_ACHIEVEMENTS[21] = "Rotten surplus";
        string_ACHIEVEMENTS[22] = "Blind";
        string_ACHIEVEMENTS[23] = "Up and Down";
        string_ACHIEVEMENTS[24] = "Little Zoo";
        string_ACHIEVEMENTS[25] = "Tutti Frutti II";
        string_ACHIEVEMENTS[26] = "Anarchy";
        string_ACHIEVEMENTS[27] = "Speedrun I";
        string_ACHIEVEMENTS[28] = "Jofu Expert";
        string_ACHIEVEMENTS[29] = "Speedrun II";
        string_ACHIEVEMENTS[30] = "9 in 8";
        string_ACHIEVEMENTS[31] = "Cyworms";
        string_ACHIEVEMENTS[32] = "GMO";
        string_ACHIEVEMENTS[33] = "Latestagecapitalism";
        string_ACHIEVEMENTS[34] = "Sold out";
        string_ACHIEVEMENTS[35] = "A birthday present";
        string_ACHIEVEMENTS[36] = "Crack an egg";
        string_ACHIEVEMENTS[37] = "Half-Life 32";
        string_ACHIEVEMENTS[38] = "See red";
        string_ACHIEVEMENTS[39] = "When life gives you lemons";
        string_ACHIEVEMENTS[40] = "Zoo-Adventures";
        string_ACHIEVEMENTS[41] = "The finnish line";
        string_ACHIEVEMENTS[42] = "Fruit of the devil";
        string_ACHIEVEMENTS[43] = "Center of attention";

    }

    /**
     * German texts for the same slots, reached with value 4. This is the only loader that
     * translates the achievement names, and its button 12 reads Format: Exp, where every other
     * loader writes Format: Science.
     */
    public static void loadGerman() {

        // BUTTONS
        string_BUTTONS[0] = "Menü";
        string_BUTTONS[1] = "Inaktiv";
        string_BUTTONS[2] = "Upgrades";
        string_BUTTONS[3] = "Zurück";
        string_BUTTONS[4] = "Weitermachen";
        string_BUTTONS[5] = "Sprache";
        string_BUTTONS[6] = "Statistiken";
        string_BUTTONS[7] = "Optionen";
        string_BUTTONS[8] = "Spiel bewerten";
        string_BUTTONS[9] = "Spiel beenden";
        string_BUTTONS[10] = "Währung: ";
        string_BUTTONS[11] = "Format: Trivial";
        string_BUTTONS[12] = "Format: Exp";
        string_BUTTONS[13] = "Zurücksetzen";
        string_BUTTONS[14] = "Farm verkaufen";
        string_BUTTONS[15] = "Alles kaufen";
        string_BUTTONS[16] = "Kauf wiederherstellen";
        string_BUTTONS[17] = "Verkaufen!";
        string_BUTTONS[18] = "Boost";

        // MISC
        string_MISC[0] = "Menü";
        string_MISC[1] = "Erfolge";
        string_MISC[2] = "Ausverkauf";
        string_MISC[3] = "Upgrades";
        string_MISC[4] = "Erfolg freigeschaltet";
        string_MISC[5] = "Permanenter Boost";
        string_MISC[6] = "6-Stunden Boost";
        string_MISC[7] = "Upgrades gekauft";
        string_MISC[8] = "Erfolge freigeschaltet";
        string_MISC[9] = " Tage, ";
        string_MISC[10] = " Stunden, ";
        string_MISC[11] = " Minuten ";
        string_MISC[12] = " Sekunden";
        string_MISC[13] = "Vergangene Zeit:";
        string_MISC[14] = "und ";
        string_MISC[15] = "Profit: ";
        string_MISC[16] = "Würmer verkauft: ";
        string_MISC[17] = " Tag, ";
        string_MISC[18] = " Stunde, ";
        string_MISC[19] = " Minute ";
        string_MISC[20] = " Sekunde";
        string_MISC[21] = "Aktuelle Stufe: ";
        string_MISC[22] = "Boni";
        string_MISC[23] = "Extras";
        string_MISC[24] = "Nächstes Extra in:";
        string_MISC[25] = "Maximum";


        // STATISTICS
        string_STATS[0] = "Einkommen";
        string_STATS[1] = "Profit";
        string_STATS[2] = "Wertvollster Wurm";
        string_STATS[3] = "Längster Wurm";
        string_STATS[4] = "Würmer verkauft";
        string_STATS[5] = "Früchte verfüttert";
        string_STATS[6] = "Früchte verschwendet";
        string_STATS[7] = "Zeit mit dieser Farm";
        string_STATS[8] = "Zeit seit Beginn";
        string_STATS[9] = "Farmen verkauft";
        string_STATS[10] = "Profit (Gesamt)";
        string_STATS[11] = "Würmer verkauft (Gesamt)";
        string_STATS[12] = "Ältester Wurm";
        string_STATS[13] = "Wertvollster Wurm (Gesamt)";
        string_STATS[14] = "Zeit seit Beginn";
        string_STATS[15] = "Profit";
        string_STATS[16] = "Statistiken";
        string_STATS[17] = "Früchte verfüttert (Gesamt)";
        string_STATS[18] = "Früchte verschwendet (Gesamt)";
        string_STATS[19] = "Goldene Früchte freigeschaltet";

        // TEXT
        string_TEXT[0] = "Schalte Erfolge frei!";
        string_TEXT[1] = "(Berühre die Bilder für Infos)";
        string_TEXT[2] = "Erfolg muss im Herausforderungs-Modus";
        string_TEXT[3] = "freigeschalten werden";
        string_TEXT[4] = "Alter eines Wurmes in Ticks oder";
        string_TEXT[5] = "Zeit in minuten (m)";
        string_TEXT[6] = "Du kannst jetzt goldene Früchte freischalten!";
        string_TEXT[7] = "Golden Früchte erhöhen den Wert einer Frucht,";
        string_TEXT[8] = "sobald du sie eingesammelt hast";
        string_TEXT[9] = "Im Erfolge-Menü kannst du Tips erhalten,";
        string_TEXT[10] = "wie du sie freischalten kannst";
        string_TEXT[11] = "Willst du diese Farm verkaufen?";
        string_TEXT[12] = "WARNUNG: Du wirst von vorne beginnen müssen und";
        string_TEXT[13] = "behältst nur deine Erfolge und Extras";
        string_TEXT[14] = "Verkaufe deine Farm um Extras und Boni zu erhalten";
        string_TEXT[15] = "Wenn du deine Farm verkaufst fängst du von vorne an";
        string_TEXT[26] = "Willkommen zu 'I got Worms'!";
        string_TEXT[27] = "Wir spezialisieren uns auf Wurmkulturen";
        string_TEXT[28] = "Schau deinen Würmern beim Wachsen zu";
        string_TEXT[29] = "oder berühre sie um selbst die Kontrolle zu übernehmen";
        string_TEXT[30] = "Dein Boost ist ausgelaufen!";
        string_TEXT[31] = "Berühre die Boost-Fläche oben rechts";
        string_TEXT[32] = "um deinen Boost zu aktivieren!";


        string_TEXT[33] = "- Erhöht den Wert von Würmern";
        string_TEXT[34] = "- Schaltet den Autopilot frei";
        string_TEXT[35] = "- Vergrößert das Gehege von Würmern";
        string_TEXT[36] = "- Erhöht die Geschwindigkeit von Würmern";
        string_TEXT[37] = "- Erhöht den Wert pro Länge (multiplikativ)";
        string_TEXT[38] = "- Erhöht die Anzahl der Früchte";
        string_TEXT[39] = "Kauf Upgrades um deine Farm zu verbessern";
        string_TEXT[40] = "- Erhöht die Geschwindigkeit";

        string_TEXT[41] = "Starte im Herausforderungs-Modus";
        string_TEXT[42] = "Früchte, die nicht von einem";
        string_TEXT[43] = "Wurm gegessen wurden";
        string_TEXT[44] = "Würmer erhöhen ihren Wert";
        string_TEXT[45] = "mit jedem Tick (additiv)";
        string_TEXT[46] = "Erfolge erhöhen den Wert";
        string_TEXT[47] = "von Würmern";
        string_TEXT[48] = "Wert von Würmern ist um den";
        string_TEXT[49] = "dargestellten Faktor erhöht";
        string_TEXT[50] = "Herausforderungs-Modus: starte ein Spiel";
        string_TEXT[51] = "ohne Bonus und Extras für spezielle Erfolge";
        string_TEXT[52] = "Eine Möglichkeit alle bezahlbaren";
        string_TEXT[53] = "Upgrades auf einmal zu kaufen";
        string_TEXT[54] = "Reguliere die Geschwindigkeit von";
        string_TEXT[55] = "Würmern im Kontrollmodus";
        string_TEXT[56] = "Diese goldene Frucht kann nun gekauft";
        string_TEXT[57] = "werden (nicht der Erfolg)";
        string_TEXT[58] = "Verkaufe so viele Würmer, wie du in der";
        string_TEXT[59] = "angegebenen Zeit verkaufen würdest";
        string_TEXT[60] = "und behältst nur deine Erfolge und Boni";

        string_TEXT[61] = "Tippe auf die Bilder um zu sehen, was";
        string_TEXT[62] = "jeder Bonus bewirkt";
        string_TEXT[63] = "Nicht mehr anzeigen";
        string_TEXT[64] = "Ein Boost erhöht dein Einkommen um 100%";
        string_TEXT[65] = "Schau dir eine kurze Werbung an, um einen";
        string_TEXT[66] = "Boost von 6 Stunden zu erhalten";
        string_TEXT[67] = "oder kaufe einen permanenten Boost";
        string_TEXT[68] = "WARNUNG: Du wirst alles zurücksetzen";
        string_TEXT[69] = "und von vorne anfangen!";
        string_TEXT[70] = "Dieser Vorgang kann nicht rückgängig gemacht werden!";
        string_TEXT[71] = "Tu es!";
        string_TEXT[72] = "Warte auf Werbung...";
        string_TEXT[73] = "Do it!";


        // ACHIEVEMENTS
        string_ACHIEVEMENTS[0] = "Profit ";
        string_ACHIEVEMENTS[1] = "Die goldenen Jahre";
        string_ACHIEVEMENTS[2] = "Jahrhundertwurm";
        string_ACHIEVEMENTS[3] = "Antik";
        string_ACHIEVEMENTS[4] = "Einkommen ";
        string_ACHIEVEMENTS[5] = "Länge ";
        string_ACHIEVEMENTS[6] = "Produktvielfalt";
        string_ACHIEVEMENTS[7] = "Auf die Technik...";
        string_ACHIEVEMENTS[8] = "Musterwurm ";
        string_ACHIEVEMENTS[9] = "Wurmverkäufer ";
        string_ACHIEVEMENTS[10] = "-Verkäufer ";
        string_ACHIEVEMENTS[11] = "Controller ";
        string_ACHIEVEMENTS[12] = "Veni";
        string_ACHIEVEMENTS[13] = "Vidi";
        string_ACHIEVEMENTS[14] = "Vici";
        string_ACHIEVEMENTS[15] = "Fruchtmaster ";
        string_ACHIEVEMENTS[16] = "Fruchtdesaster ";
        string_ACHIEVEMENTS[17] = "Arsenal an Würmern";
        string_ACHIEVEMENTS[18] = "Tutti Frutti";
        string_ACHIEVEMENTS[19] = "Eine neue Welt";
        string_ACHIEVEMENTS[20] = "Gleichberechtigung";
        string_ACHIEVEMENTS[21] = "Verrotteter Überschuss";
        string_ACHIEVEMENTS[22] = "Blind";
        string_ACHIEVEMENTS[23] = "Hoch und runter";
        string_ACHIEVEMENTS[24] = "Kleiner Zoo";
        string_ACHIEVEMENTS[25] = "Tutti Frutti II";
        string_ACHIEVEMENTS[26] = "Anarchie";
        string_ACHIEVEMENTS[27] = "Speedrun I";
        string_ACHIEVEMENTS[28] = "Jofu Experte";
        string_ACHIEVEMENTS[29] = "Speedrun II";
        string_ACHIEVEMENTS[30] = "9 in 8";
        string_ACHIEVEMENTS[31] = "Cyberwurm";
        string_ACHIEVEMENTS[32] = "Genmanipuliert";
        string_ACHIEVEMENTS[33] = "Kapitalismus";
        string_ACHIEVEMENTS[34] = "Ausverkauft";
        string_ACHIEVEMENTS[35] = "Ein Geburtstagsgeschenk";
        string_ACHIEVEMENTS[36] = "Ein Ei aufbrechen";
        string_ACHIEVEMENTS[37] = "Half-Life 32";
        string_ACHIEVEMENTS[38] = "Er sieht rot";
        string_ACHIEVEMENTS[39] = "Zitroneneis";
        string_ACHIEVEMENTS[40] = "Zoo-Abenteuer";
        string_ACHIEVEMENTS[41] = "Die finnische Flagge";
        string_ACHIEVEMENTS[42] = "Frucht des Teufels";
        string_ACHIEVEMENTS[43] = "Aufmerksamkeitszentrum";
    }

    /**
     * Releases the atlas, fonts, music and sounds created in load().
     */
    public static void dispose() {
        // None of these objects depends on another, so they can be released in any order. The
        // fields are not set to null, so each region, font and sound still refers to a released
        // object until load() assigns new ones. The sparkle frames become unusable too, because
        // they live in the atlas.
        atlas.dispose();
        font.dispose();
        font_small.dispose();
        font_shadowless.dispose();
        font_shadowless_small.dispose();
        font_border.dispose();
        music.dispose();
        achievement_sound.dispose();
        kaching.dispose();
        eating.dispose();
        click.dispose();
    }
}
