/*
 * Resolves asset file names and drawables for the game on top of AssetsResources. It builds bird
 * animation frame lists, background, nest and deadline paths per background index, egg, combo and
 * panda frames, and button drawables made from a base name plus state suffixes. Bird paths depend
 * on getNameBird, which maps each TypeBird to a folder name, and each bird-path builder returns
 * null when that mapping gives none. onPrepereResources points both font loaders at fonts/, so it
 * must run before fonts are created, and createDimension supplies the BBDimension used for
 * resolution-dependent sizes.
 */
package com.zalrevex.bubble_birds2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.game.LevelState;
import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.resolutions.BBDimension;
import com.zalrevex.bubble_birds2.resolutions.BBResolution;
import com.zalrevex.bubble_birds2.views.birds.TextureRegions;
import com.zalrevex.utils.andengine.AndEngineUtils;
import com.zalrevex.utils.andengine.AssetsResources;
import com.zalrevex.utils.andengine.IDimension;
import com.zalrevex.utils.andengine.IResolution;

import org.anddev.andengine.opengl.font.FontFactory;

public class BBAssetsResources extends AssetsResources implements AR {

    private static final String PATH_BIRDS_ROW = "birds/";
    private static final String PATH_BIRDS_EXPLOSION = "explosions/";
    private static final String PATH_BIRDS_FLY = PATH_BIRDS_ROW + "fly/";
    private static final String PATH_BACKGROUNDS = "bg/";
    private static final String PATH_EGGS = PATH_BIRDS_ROW + "eggs/";
    private static final String PATH_PANDA = "panda/";
    /**
     * Contains a %s placeholder that is left for the animated-drawable helper to fill.
     */
    private static final String MASK_POPUP_BIRD = "%s.png";
    private static final String PATH_FONTS = "fonts/";


    /**
     * Panda frames are read from panda/1.png through panda/6.png.
     */
    private static final int NUM_FRAMES_PANDA = 6;
    private static final String SUFIX_BG_MUSICS = ".ogg";

    /**
     * Created once per instance and handed out through getRegions.
     */
    private TextureRegions textureRegions;

    public BBAssetsResources(Activity pParent) {
        // Passes every BBResolution value to the base constructor.
        super(pParent, BBResolution.values());

        textureRegions = new TextureRegions();
    }

    @Override
    public void onPrepereResources() {
        super.onPrepereResources();
        // Both the project font helper and AndEngine's FontFactory get the fonts/ base path, so
        // font names elsewhere are given without the folder.
        AndEngineUtils.setAssetBasePathFont(PATH_FONTS);
        FontFactory.setAssetBasePath(PATH_FONTS);
    }


    @Override
    protected IDimension createDimension(Activity pParent, IResolution pResolution) {
        return new BBDimension(pParent, pResolution);
    }

    public String getBackground(int randomBg) {
        // Indexes are 0-based but folders are numbered from 1, so index 2 resolves bg/3/bg.jpg
        // before going through findExistFile.
        return findExistFile(PATH_BACKGROUNDS + (randomBg + 1) + "/" + "bg.jpg");
    }

    public String getBackground() {
        // Defaults to the first background folder, bg/1.
        return getBackground(0);
    }

    public String getNest(int randomBg) {
        return findExistFile(PATH_BACKGROUNDS + (randomBg + 1) + "/" + "nest.png");
    }

    public String getNest() {
        return getNest(0);
    }

    public String getCeiling() {
        return ImagesR.ceiling;
    }

    public String getDeadline(int randomBg) {
        // Same numbering as the background: index 0 gives bg/1/line.png.
        return findExistFile(PATH_BACKGROUNDS + (randomBg + 1) + "/" + "line.png" );
    }

    public String[] getFileNameAnimationPanda() {
        String[] frames = new String[NUM_FRAMES_PANDA];
        for (int i = 0; i < NUM_FRAMES_PANDA; i++) {
            // Frame files are numbered from 1, so i = 0 reads panda/1.png.
            frames[i] = PATH_PANDA + (i + 1) + ".png";
        }
        return frames;
    }

    public String[] getCombo() {
        // Three combo frames, combo/1.png to combo/3.png.
        String[] frames = new String[3];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = "combo/" + (i+1) + ".png";
        }
        return frames;
    }
    

    public String getPlank() {
        return "gamescreen/plank.png";
    }

    public String getStar() {
        return "gamescreen/star.png";
    }

    public String getShopGood() {
        return "gamescreen/nishtyak_bird_game.png";
    }

    public String getShopBomb() {
        return "gamescreen/bomb_bird_game.png";
    }

    public String[] getEgg() {
        // Fifteen frames, egg/1.png to egg/15.png; AR.INSTRUCTION_EGG points at the seventh of
        // these.
        int count = 15;
        String[] frames = new String[count];
        for (int i = 0; i < count; i++) {
            frames[i] = "egg/" + (i + 1) + ".png";
        }
        return frames;
    }

    public String getFileNameRowBird(TypeBird typeBird) {
        String nameBird = getNameBird(typeBird);
        if (nameBird == null)
            return null;
        // Always frame 1 of the bird's folder; BIRD_00 gives birds/1/1.png.
        return PATH_BIRDS_ROW + nameBird + "/" + 1 + ".png";
    }


    public String[] getFileNameAnimationFreeze() {
        String[] frames;
        // three freeze frames followed by the ice explosion frames
        frames = new String[ConstsBirds.COUNT_FRAME_FREEZE + TypeBird.ICE.getCountFrameExplosion()];
        // Freeze frames fill indexes 0 to COUNT_FRAME_FREEZE - 1 from birds/freeze/. Ice explosion
        // frames from explosions/ice/ follow at offset COUNT_FRAME_FREEZE, and both sets are
        // numbered from 1 within their own folder.
        int i;
        for (i = 0; i < ConstsBirds.COUNT_FRAME_FREEZE; i++) {
            frames[i] = PATH_BIRDS_ROW + "freeze" + "/" + (i + 1) + ".png";
        }
        for (i = 0; i < TypeBird.ICE.getCountFrameExplosion(); i++) {
            frames[i + ConstsBirds.COUNT_FRAME_FREEZE] = PATH_BIRDS_EXPLOSION + "ice" + "/" + (i + 1) + ".png";
        }
        return frames;
    }


    public String[] getFileNameAnimationBirdFall(TypeBird typeBird) {
        String[] frames;
        String nameBird = getNameBird(typeBird);
        if (nameBird == null)
            return null;
        int from,count;
        // Colour birds take their fall frames right after the full animation: with from =
        // BIRD_FULL_ANIMATION_COUNT, entry i reads file number from + i + 1. Other types reuse
        // their first image as a one-frame fall.
        if (typeBird.isColorBird()) {
                from = ConstsBirds.BIRD_FULL_ANIMATION_COUNT;
                count = ConstsBirds.BIRD_FALL_ANIMATION_COUNT;
        }
        else {
            from = 0;
            count = 1;
        }
        frames = new String[count];
        for (int i = 0; i < count; i++) {
                frames[i] = PATH_BIRDS_ROW + nameBird + "/" + (i + from + 1) + ".png";
        }
        return frames;
    }

    public String[] getFileNameAnimationBirdHatch(TypeBird typeBird) {
        String[] frames;
        String nameBird = getNameBird(typeBird);

        if (nameBird == null)
            return null;
        int from,count;
            // Hatch frames start right after the main animation frames and are numbered the same
            // way as the fall frames.
            from = ConstsBirds.BIRD_MAIN_ANIMATION_COUNT;
            count = ConstsBirds.BIRD_HATCH_ANIMATION_COUNT;
        frames = new String[count];
        for (int i = 0; i < count; i++) {
                frames[i] = PATH_BIRDS_ROW + nameBird + "/" + (i + from + 1) + ".png";
        }
        return frames;
    }

    public String[] getFileNameAnimationBird(TypeBird typeBird) {
        String[] frames;
        String nameBird = getNameBird(typeBird);
        // Body frame count is 1 for STONE and 3 otherwise, and colour birds are pinned to 3.
        int count_frames_bird = getCountFrameBird(typeBird);
        if (typeBird.isColorBird()) {
            count_frames_bird = 3;
        }
        if (nameBird == null)
            return null;
        int count_explosion = getCountFrameExplosion(typeBird);
        // Layout is body frames, then explosion frames, then one fly image at the last index for
        // user birds. For example, a user bird with 3 body and N explosion frames gets 3 + N + 1
        // entries, with the fly image at index 3 + N.
        frames = new String[count_frames_bird + count_explosion +  (typeBird.isUserBird() ? 1 : 0)];

        for (int i = 0; i < count_frames_bird; i++) {
            frames[i] = PATH_BIRDS_ROW + nameBird + "/" + (i + 1) + ".png";
        }

        for (int i = 0; i < count_explosion; i++) {
            frames[count_frames_bird + i] = PATH_BIRDS_EXPLOSION + nameBird + "/" + (i + 1) + ".png";
        }
        if (typeBird.isUserBird()) {
            frames[count_frames_bird + count_explosion] = PATH_BIRDS_FLY + nameBird + ".png";
        }
        return frames;
    }

    /**
     * STONE has a single body frame; every other type has three.
     */
    public static int getCountFrameBird(TypeBird typeBird) {
        int count_frames_bird;
        switch (typeBird) {
            case STONE:
                count_frames_bird = 1;
                break;
            default:
                count_frames_bird = 3;
        }
        return count_frames_bird;
    }

    public static int getCountFrameExplosion(TypeBird typeBird) {
        return typeBird.getCountFrameExplosion();
    }

    /**
     * Maps types to asset folder names, and the coloured birds are not in enum order (BIRD_01 uses
     * folder 5). Any type without a case keeps null, and callers return null in that case.
     */
    private String getNameBird(TypeBird typeBird) {
        String nameBird = null;
        switch (typeBird) {
            case BIRD_00:
                nameBird = "1";
                break;
            case BIRD_01:
                nameBird = "5";
                break;
            case BIRD_02:
                nameBird = "4";
                break;
            case BIRD_03:
                nameBird = "2";
                break;
            case BIRD_04:
                nameBird = "3";
                break;
            case BIRD_05:
                nameBird = "6";
                break;
            case BIRD_06:
                nameBird = "7";
                break;

            case COIN:
                nameBird = "coin";
                break;
            case KEY:
                nameBird = "key";
                break;
            case BOMB:
                nameBird = "bomb";
                break;
            case BUBBLE:
                nameBird = "bubble";
                break;
            case GOOD:
                nameBird = "good";
                break;
            case ICE:
                nameBird = "ice";
                break;
            case RANDOM:
                nameBird = "random";
                break;

            case STONE:
                nameBird = "stone";
                break;
        }
        return nameBird;
    }

    public String getFileNameEggBird(TypeBird typeBird) {
        String nameBird = getNameBird(typeBird);
        if (nameBird == null)
            return null;
        return PATH_EGGS + nameBird + ".png";
    }


    public String getNameDefaultFont() {
        return FontsR.font;
    }


    public float getSizeFontPoints() {
        // Resolution-dependent size, looked up through getValueDimension with the key passed as
        // is.
        return getValueDimension(10);
    }

    public float getSizeFontCoins() {
        return getValueDimension(9);
    }

    public static String getFileNameWithoutSuffixButton(String pFileName) {
        // Strips one trailing .png, so callers may pass either a base name or a full file name:
        // menu/x.png becomes menu/x, while .jpg names stay unchanged.
        if (pFileName.endsWith(getSuffixButtonNormal()))
            pFileName = pFileName.substring(0, pFileName.length() - getSuffixButtonNormal().length());
        return pFileName;
    }

    public Drawable getDrawableButton(String pFileName) {
        pFileName = getFileNameWithoutSuffixButton(pFileName);
        String fileNamePress, fileNameNormal;
        // The normal image is base + .png and the pressed image is base + _press.png, so
        // AR.BTN_MENU_PLAY gives button_menu_play.png and button_menu_play_press.png.
        fileNameNormal = pFileName + getSuffixButtonNormal();
        fileNamePress = pFileName + SUFFIX_BUTTON_PRESS;
        return getDrawableButton(fileNameNormal, fileNamePress);
    }

    public static String getSuffixButtonNormal() {
        return SUFFIX_BUTTON_NORMAL;
    }

    public Drawable getDrawableButtonWithSuffix(String pFileName, String suffix) {
        String fileNamePress, fileNameNormal;
        fileNameNormal = pFileName + suffix;
        // The suffix goes after _press, so with suffix .jpg the pressed file is name_press.jpg.
        fileNamePress = pFileName + SUFFIX_BUTTON_PRESS_NO_EXTENSION + suffix;
        return getDrawableButton(fileNameNormal, fileNamePress);
    }

    public Drawable getDrawableButtonInactive(String pFileName) {
        String fileNameInactive, fileNamePress, fileNameNormal;
        pFileName = getFileNameWithoutSuffixButton(pFileName);
        fileNameNormal = pFileName + getSuffixButtonNormal();
        fileNamePress = pFileName + SUFFIX_BUTTON_PRESS;
        // Adds a third, disabled state read from name_no_aktive.png.
        fileNameInactive = pFileName + SUFFIX_BUTTON_INACTIVE;
        return getDrawableButton(fileNameNormal, fileNamePress, fileNameInactive);
    }

    public Drawable getDrawableChekedInactive(String pFileName) {
        String fileNameCP, fileNameC, fileNameCIP, fileNameCI;
        pFileName = getFileNameWithoutSuffixButton(pFileName);
        // Four states are passed in this order: checked-pressed from _press.png, checked from
        // .png, checked-inactive from _press_no_aktive.png and inactive from _no_aktive.png.
        fileNameCP = pFileName + getSuffixButtonCheked();
        fileNameC = pFileName + getSuffixButtonNormal();
        fileNameCIP = pFileName + SUFFIX_BUTTON_CHEKED_INACTIVE;
        fileNameCI = pFileName + SUFFIX_BUTTON_INACTIVE;
        return getDrawableCheked(fileNameCP, fileNameC, fileNameCIP, fileNameCI);
    }

    public static String getSuffixButtonCheked() {
        return SUFFIX_BUTTON_CHEKED;
    }

    private static final String SUFFIX_BUTTON_PRESS_NO_EXTENSION = "_press";
    private static final String SUFFIX_BUTTON_INACTIVE = "_no_aktive.png";
    /**
     * The checked and pressed suffixes are the same string, so a checked image is the same file as
     * the pressed image.
     */
    private static final String SUFFIX_BUTTON_CHEKED = "_press.png";
    private static final String SUFFIX_BUTTON_CHEKED_INACTIVE = "_press_no_aktive.png";
    private static final String SUFFIX_BUTTON_NORMAL = ".png";
    private static final String SUFFIX_BUTTON_PRESS = "_press.png";


    public TextureRegions getRegions() {
        return textureRegions;
    }

    public Drawable getBackgroundLevelButton(LevelState stateLevel) {
        Drawable drawable = null;
        // CAN_BUY and CLOSE use different static images, OPEN and COMPLITE share one pressable
        // button, and any other state falls back to the closed image.
        switch (stateLevel) {
            case CAN_BUY:
                drawable = getDrawable("menu/buttons/level_close.png");
                break;
            case CLOSE:
                drawable = getDrawable("menu/buttons/level_close_close.png");
                break;
            case COMPLITE:
            case OPEN:
                drawable = getDrawableButton("menu/buttons/level_open.png", "menu/buttons/level_open_press.png");
                break;
            default:
                drawable = getDrawable("menu/buttons/level_close_close.png");
        }
        return drawable;
    }

    public String getBackgroundSound(int randomIndex) {
        // The index is 0-based, so index 0 yields sounds/bg/1.ogg.
        return AssetsR.sounds.bg.PATH + (randomIndex + 1) + SUFIX_BG_MUSICS;
    }

    public Drawable getDrawableCheked(String fileNameB) {
        String fileNameCP, fileNameC;
        fileNameB = getFileNameWithoutSuffixButton(fileNameB);
        // The checked image is name_press.png and the unchecked image is name.png.
        fileNameCP = fileNameB + getSuffixButtonCheked();
        fileNameC = fileNameB + getSuffixButtonNormal();
        return getDrawableCheked(fileNameCP, fileNameC);
    }


    private Typeface defTypeFace;

    public Typeface getDefaultTypeFace() {
        // Built lazily on the first call and then cached for the life of this instance.
        if (defTypeFace == null) {
            defTypeFace = createTypeFace(PATH_FONTS + getNameDefaultFont());
        }
        return defTypeFace;
    }


    public int getColorStart(LevelState stateLevel) {
        int color = 0;
        // CLOSE and CAN_BUY share the closed start colour; every other state uses the open one.
        switch (stateLevel) {
            case CLOSE:
            case CAN_BUY:
                color = getColor(R.color.level_close_start);
                break;
            default:
                color = getColor(R.color.level_start);
        }
        return color;
    }

    public int getColorEnd(LevelState stateLevel) {
        int color = 0;
        // Same state split as getColorStart, using the end colours.
        switch (stateLevel) {
            case CLOSE:
            case CAN_BUY:
                color = getColor(R.color.level_close_end);
                break;
            default:
                color = getColor(R.color.level_end);
        }
        return color;
    }

    public int getColorShadow(LevelState stateLevel) {
        // Returns black for every state.
        return Color.BLACK;
    }

    public void setStyleScore(TextView view, int pId) {
        view.setTextColor(getColor(R.color.score));
        int size = getDimension(99);
        // The size is set on the Paint rather than through TextView.setTextSize, so it is taken as
        // raw pixels with no unit conversion and no layout request.
        view.getPaint().setTextSize(size);
    }


    public AnimationDrawable getAnimetedPupupBird(String pNameBird) {
        // Frames come from the name plus the %s.png mask, each lasting DURATION_BIRD_POPUP, and
        // setOneShot(false) makes the animation loop instead of stopping after one pass.
        AnimationDrawable drawable = getAnimetedDrawableForward(ConstsBirds.DURATION_BIRD_POPUP, pNameBird + MASK_POPUP_BIRD, 3, 1);
        drawable.setOneShot(false);


        return drawable;
    }


}
