/*
 * Runs the whole game as one AndEngine activity that also hosts a stack of Android screen views,
 * and answers the callbacks the game logic makes to draw sprites, play sounds and save progress.
 * onCreate builds the screens and the render view before super.onCreate. onLoadScene returns a
 * placeholder scene whose first update loads every resource, swaps in the real scene and pauses
 * the game behind a dimmed overlay. Most scene-graph changes asked for by the game are posted to
 * queueRunnable so they run on the engine's update thread. The game works in units where one bird
 * width equals 1, and widthBird converts between those units and pixels. Progress, coins, scores
 * and settings are all kept in the NAME_PROPERTIES shared preferences.
 */
package com.zalrevex.bubble_birds2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zalrevex.bubble_birds2.game.Bird;
import com.zalrevex.bubble_birds2.game.GameUpdateHandler;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.bubble_birds2.game.Level;
import com.zalrevex.bubble_birds2.game.LevelConsts;
import com.zalrevex.bubble_birds2.game.LevelState;
import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.game.Vector2;
import com.zalrevex.bubble_birds2.highscores.BBScores;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.IParentScreenGame;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.screen.WaitDialog;
import com.zalrevex.bubble_birds2.screen.menu.About;
import com.zalrevex.bubble_birds2.screen.menu.GameScreen;
import com.zalrevex.bubble_birds2.screen.menu.Instructions;
import com.zalrevex.bubble_birds2.screen.menu.MainMenu;
import com.zalrevex.bubble_birds2.screen.menu.MenuOptions;
import com.zalrevex.bubble_birds2.screen.menu.Scoreboard;
import com.zalrevex.bubble_birds2.screen.menu.SelectScreen;
import com.zalrevex.bubble_birds2.screen.menu.SplashScreen;
import com.zalrevex.bubble_birds2.sounds.BBMusic;
import com.zalrevex.bubble_birds2.sounds.BBSound;
import com.zalrevex.bubble_birds2.views.ComboPopupSprite;
import com.zalrevex.bubble_birds2.views.EggSprite;
import com.zalrevex.bubble_birds2.views.FallBirdSprite;
import com.zalrevex.bubble_birds2.views.IButtonSprite;
import com.zalrevex.bubble_birds2.views.PandaSprite;
import com.zalrevex.bubble_birds2.views.birds.LayerBirdsLevel;
import com.zalrevex.bubble_birds2.views.birds.LayerGameInfo;
import com.zalrevex.bubble_birds2.views.birds.SpriteBird;
import com.zalrevex.bubble_birds2.views.birds.TextureRegions;
import com.zalrevex.utils.andengine.IParentSounds;
import com.zalrevex.utils.andengine.MusicSoundManager;
import com.zalrevex.utils.andengine.QueueHandler;
import com.zalrevex.utils.screens.IDialog;
import com.zalrevex.utils.screens.IScreen;
import com.zalrevex.utils.screens.LayoutScreen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

public class ScreensActivity extends BaseGameActivity implements IParentGame, IParentScreenGame, ConstsBirds, IParentSounds<BBMusic, BBSound> {

	/**
	 * Sized to the full screen in onLoadEngine; pauseGame reads its size to build the dimming
	 * overlay.
	 */
	private Camera mCamera;

	private BBAssetsResources resources;
	/**
	 * Filled by onLoadResourcesGame and read by every sprite factory below; onUnloadResources
	 * releases its textures.
	 */
	private TextureRegions textureRegions;

	private BaseSprite background;
	private Sprite nest;
	private SpriteBird birdUserSprite;
	/**
	 * Holds the sprites of the level's bird rows; it sits inside layerRowsBirdsContainer so
	 * shakeBirds can offset the container without touching the rows' own position.
	 */
	private LayerBirdsLevel layerRowsBirds;
	private Entity layerRowsBirdsContainer;

	private Entity layerEgg;

	private Entity layerUserBird;
	private Entity layerFallingBirds;
	private Entity layerMessages;
	private LayerGameInfo layerGameInfo;

	// Panda
	private Entity layerPanda;
	/**
	 * Non-null while a panda is on screen; isPandaFired reports this, and removePanda clears it
	 * only when its posted runnable runs.
	 */
	private PandaSprite pandaSprite = null;

	private GameUpdateHandler game;
	private LevelLoader levelLoader;

	protected BBScreenView screens;
	/**
	 * Created in onLoadSceneGame and registered both on the game scene and on the pause overlay
	 * scene, so posted work keeps running while the game is paused.
	 */
	private QueueHandler queueRunnable;

	// Zone
	private Sprite deadline = null;
	private Sprite menuPlank = null;
	/**
	 * Top of the deadline sprite in pixels, computed once from the nest's first height;
	 * setBackground puts the deadline back here after swapping textures.
	 */
	private float initialYMax;
	/**
	 * Half a deadline height below initialYMax; it is handed to the game as its limit in game
	 * units, returned by getZeroY, and used as the panda's target line and the egg hit limit.
	 */
	private float maxY;
	/**
	 * Pixel width of one game unit, set in onLoadResourcesGame; every unit conversion divides or
	 * multiplies by it, so it must be set before any conversion runs.
	 */
	private float widthBird;

	// Egg
	private EggSprite eggSprite = null;

	// Layer Shake
	private float shakeX = 0;
	/**
	 * The last random offset applied by shakeBirds to the bird-row container.
	 */
	private float shakeY = 0;

	private MusicSoundManager<BBMusic, BBSound> musicSoundManager;
	/**
	 * Shown by onPause while the game screen is current; the per-frame handler in onLoadSceneGame
	 * hides and clears it on the next engine update.
	 */
	private WaitDialog mWaitDialog;

	private MainMenu mainMenu;
	private SelectScreen selectScreen;

	@Override
	public float pixelToMeter(float pixelValue) {
		// Pixels to game units; with widthBird 48, 96 pixels become 2 units.
		return pixelValue / widthBird;
	}

	@Override
	public float meterToPixel(float meterValue) {
		return widthBird * meterValue;
	}

	@Override
	public float meterToPixel(float meterValue, float offset) {
		// Places a sprite of size offset in the middle of its cell: with widthBird 48 and offset
		// 40, unit 1 gives 48 + (48 - 40) / 2 = 52 pixels.
		return meterToPixel(meterValue) + (widthBird - offset) / 2;
	}

	public void addView(View view, ViewGroup.LayoutParams params) {
		screens.addView(view, params);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		LogBB2.d("-------[ onCreate ]------");

		getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);

		/* initialize the resource. */
		resources = new BBAssetsResources(this);
		// The screens and resources must exist before super.onCreate, because
		// BaseGameActivity.onCreate calls onLoadEngine and onSetContentView, which read resources
		// and screens.
		screens = new BBScreenView(this);
		mRenderSurfaceView = new RenderSurfaceView(this);
		// Asks the GLSurfaceView for an EGL config without a depth buffer.
		mRenderSurfaceView.setEGLConfigChooser(false);
		// The game screen wraps the render surface, so the engine draws inside the screen stack
		// rather than as the activity's only view.
		screens.addScreen(new GameScreen(this).setRenderSurfaceView(mRenderSurfaceView));
		mainMenu = new MainMenu(this);
		selectScreen = new SelectScreen(this);
		screens.addScreen(mainMenu);
		screens.addScreen(new About(this));
		screens.addScreen(new Scoreboard(this));
		screens.addScreen(new MenuOptions(this));
		screens.addScreen(new Instructions(this));
		screens.addScreen(selectScreen);
		screens.addSplashScreen(new SplashScreen(this));

		super.onCreate(pSavedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		LogBB2.d("------[ Load Engine ]-----");

		LogBB2.i("Resolution=%s", resources.getResolution());

		LogBB2.d("Resolution Path=%s", resources.getResolution().getPath());

		mCamera = new Camera(0, 0, resources.getScreenWidth(), resources.getScreenHeight());

		// Full screen, portrait, stretched to fill the display, with music and sound support
		// switched on for the MusicSoundManager built later.
		EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true);
		// Turns off vertex buffer objects, so the engine sends vertex data without VBOs.
		options.getRenderOptions().disableExtensionVertexBufferObjects();
		return new Engine(options);
	}

	@Override
	public void onUnloadResources() {
		// Frees the screen views first, then the batch of non-list textures, then the per-type
		// bird and egg textures, then the panda texture.
		screens.free();
		super.onUnloadResources();
		getEngine().getTextureManager().unloadTextures(textureRegions.getAllTexturesWithoutList());
		// Birds and eggs were loaded one texture per type, so they are unloaded the same way; a
		// type with no region is skipped.
		for (TypeBird typeBird : TypeBird.values()) {
			TiledTextureRegion tiledRegion = textureRegions.birds.get(typeBird);
			TextureRegion eggRegion = textureRegions.eggs.get(typeBird);
			if (tiledRegion != null) {
				getEngine().getTextureManager().unloadTexture(tiledRegion.getTexture());
			}
			if (eggRegion != null) {
				getEngine().getTextureManager().unloadTexture(eggRegion.getTexture());
			}
		}
		TiledTextureRegion pandaRegion = textureRegions.panda;
		getEngine().getTextureManager().unloadTexture(pandaRegion.getTexture());
	}

	@Override
	public void onLoadResources() {
	}

	/**
	 * Must finish before onLoadSceneGame, which reads textureRegions and widthBird; onLoadScene
	 * calls the two in that order on the same frame.
	 */
	public void onLoadResourcesGame() {
		LogBB2.d("----[ Load Resources ]----");

		resources.onPrepereResources();
		textureRegions = resources.getRegions();

		// Points and coins use gradient number fonts with a shadow shifted 0.1 down; both are
		// loaded with the other fonts near the end.
		textureRegions.fontPoints = resources.createGradientFontNumbersFromAssets(resources.getNameDefaultFont(), resources.getSizeFontPoints(), getColor(R.color.points_start),
				getColor(R.color.points_end)).setShadow(getColor(R.color.points_shadow), 0f, 0.1f);
		textureRegions.fontCoins = resources.createGradientFontNumbersFromAssets(resources.getNameDefaultFont(), resources.getSizeFontCoins(), getColor(R.color.coins_start),
				getColor(R.color.coins_end)).setShadow(getColor(R.color.coins_shadow), 0f, 0.1f);

		// Background
		textureRegions.background = resources.createBuildableFromAssets(resources.getBackground(), false);
		textureRegions.nest = resources.createBuildableFromAssets(resources.getNest(), false);
		
		LogBB2.i("nest= %sx%s", textureRegions.nest.getTexture().getWidth(), textureRegions.nest.getTexture().getHeight());

		textureRegions.celling = resources.createBuildableFromAssets(resources.getCeiling());

		// Menu
		textureRegions.btnMenu = resources.createBuildableFromAssets(ImagesR.button_menu);

		// Birds
		for (TypeBird typeBird : TypeBird.values()) {
			LogBB2.d("Created %s", typeBird);
			String[] files = resources.getFileNameAnimationBird(typeBird);
			if (files == null) {
				break;
			}
			TiledTextureRegion tiledRegion = resources.createFromAssets(files);
			textureRegions.birds.put(typeBird, tiledRegion);
			getEngine().getTextureManager().loadTexture(tiledRegion.getTexture());
		}
		// Loading birds for free fall
		for (TypeBird typeBird : TypeBird.values()) {
			LogBB2.d("Created falling bird %s", typeBird);
			String[] files = resources.getFileNameAnimationBirdFall(typeBird);
			if (files == null) {
				break;
			}
			TiledTextureRegion tiledRegion = resources.createFromAssets(files);
			textureRegions.birdsFall.put(typeBird, tiledRegion);
			getEngine().getTextureManager().loadTexture(tiledRegion.getTexture());
		}

		// Loading birds for hatching
		for (TypeBird typeBird : TypeBird.values()) {
			if (typeBird.isColorBird()) {
				LogBB2.d("Created hatching bird %s", typeBird);
				String[] files = resources.getFileNameAnimationBirdHatch(typeBird);
				if (files == null) {
					break;
				}
				TiledTextureRegion tiledRegion = resources.createFromAssets(files);
				textureRegions.birdsHatch.put(typeBird, tiledRegion);
				getEngine().getTextureManager().loadTexture(tiledRegion.getTexture());
			}
		}

		// Eggs
		for (TypeBird typeBird : TypeBird.getUserBirds()) {
			String file = resources.getFileNameEggBird(typeBird);
			if (file == null) {
				break;
			}
			TextureRegion region = resources.createFromAssets(file);
			textureRegions.eggs.put(typeBird, region);
			getEngine().getTextureManager().loadTexture(region.getTexture());
		}

		// Panda
		String[] files = resources.getFileNameAnimationPanda();
		if (files != null) {
			textureRegions.panda = resources.createFromAssets(files);
		}
		
		textureRegions.deadline = resources.createBuildableFromAssets(resources.getDeadline(0), false);
		
		files = resources.getEgg();
		if (files != null) {
			textureRegions.egg = resources.createFromAssets(files);
		}

		files = resources.getCombo();
		if (files != null) {
			textureRegions.combo = resources.createFromAssets(files);
		}

		String file = resources.getPlank();
		textureRegions.menuPlank = resources.createFromAssets(file);
		file = resources.getStar();
		textureRegions.star = resources.createFromAssets(file);

		// Магазин
		textureRegions.shopGood = resources.createFromAssets(resources.getShopGood());
		textureRegions.shopBomb = resources.createFromAssets(resources.getShopBomb());

		// With a 480-pixel screen and ten birds to a row, one game unit is 48 pixels.
		widthBird = resources.getScreenWidth() / DEFAULT_BIRD_IN_ROW_SCREEN;

		textureRegions.freeze = resources.createFromAssets(resources.getFileNameAnimationFreeze());

		// Everything not loaded one by one above goes to the GPU here in one batch, followed by
		// all fonts.
		getEngine().getTextureManager().loadTextures(textureRegions.getAllTexturesWithoutList());
		getEngine().getFontManager().loadFonts(textureRegions.getfonts());

		// Parses level XML files from the levels asset folder; parseLevel registers fresh entity
		// loaders on it each time.
		levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath(AssetsR.levels.PATH);

		musicSoundManager = new MusicSoundManager<BBMusic, BBSound>(this, BBSound.class, BBMusic.class);
		// One try block wraps both loops, so an IOException on any sound stops the creation of
		// every sound and music after it; the error is only logged.
		try {
			for (BBSound sound : BBSound.values()) {
				musicSoundManager.createSound(sound);
			}
			for (BBMusic music : BBMusic.values()) {
				musicSoundManager.createMusic(music);
			}
		} catch (final IOException e) {
			LogBB2.e(e);
		}

	}

	@Override
	public Scene onLoadScene() {
		Scene scene = new Scene();
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				ScreensActivity.this.onLoadResourcesGame();
				ScreensActivity.this.mEngine.setScene(ScreensActivity.this.onLoadSceneGame());
				ScreensActivity.this.onLoadCompleteGame();

			}
		});
		return scene;
	}

	public Scene onLoadSceneGame() {
		Scene screenScene = new Scene();

		// Registered before the game handler, so runnables posted during a frame's game update run
		// at the start of the next frame.
		queueRunnable = new QueueHandler();
		screenScene.registerUpdateHandler(queueRunnable);

		background = new Sprite(0, 0, textureRegions.background);
		screenScene.setBackground(new SpriteBackground(background));

		layerRowsBirds = new LayerBirdsLevel(textureRegions, this);
		layerRowsBirdsContainer = new Entity();
		layerRowsBirdsContainer.attachChild(layerRowsBirds);

		// The nest is centered horizontally and rests on the bottom edge.
		float nestY = resources.getScreenHeight() - textureRegions.nest.getHeight();
		nest = new Sprite((resources.getScreenWidth() - textureRegions.nest.getWidth()) / 2, nestY, textureRegions.nest);
		layerUserBird = new Entity();
		layerPanda = new Entity();
		layerEgg = new Entity();
		layerFallingBirds = new Entity();
		layerGameInfo = new LayerGameInfo(0, 0, getAssetsResources().getScreenWidth(), 0, resources, screenScene, nestY, this,
				getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE));
		layerMessages = new Entity();

		deadline = new Sprite(0, 0, textureRegions.deadline);
		// With nestY 700 and a deadline 40 pixels high, the deadline top is at 670 and maxY is
		// 690.
		initialYMax = nestY - deadline.getHeight() * 0.75f;
		maxY = initialYMax + deadline.getHeight() / 2;
		deadline.setPosition(0, initialYMax);

		menuPlank = new Sprite(0, 0, textureRegions.menuPlank);

		// Attach order is draw order: the deadline is drawn first and the game info bar last, on
		// top of everything.
		screenScene.attachChild(deadline);
		screenScene.attachChild(layerUserBird);
		screenScene.attachChild(layerEgg);
		screenScene.attachChild(nest);
		screenScene.attachChild(layerFallingBirds);
		screenScene.attachChild(layerRowsBirdsContainer);
		screenScene.attachChild(layerPanda);
		screenScene.attachChild(layerMessages);
		screenScene.attachChild(menuPlank);
		screenScene.attachChild(layerGameInfo);

		// Runs on the update thread once the scene is live, reloading fonts and opening the main
		// menu.
		screenScene.postRunnable(new Runnable() {

			@Override
			public void run() {
				mEngine.getFontManager().reloadFonts();
				showScreen(TypeScreen.MAIN_MENU);
			}
		});

		layerGameInfo.getBtnMenu().setOnClickListener(new IButtonSprite.OnClickListenerButtonSprite() {

			@Override
			public void onClick(IButtonSprite button) {
				showDialog(TypeDialog.PAUSE);
			}

		});

		// Without registering the button as a touch area, its click listener would never receive
		// touches.
		screenScene.registerTouchArea(layerGameInfo.getBtnMenu());

		// With maxY 690 and widthBird 48 the game gets a limit of 14.375 units and a width of 10
		// units for a 480-pixel screen.
		game = new GameUpdateHandler(this, pixelToMeter(maxY), pixelToMeter(resources.getScreenWidth()));
		screenScene.registerUpdateHandler(game);
		// Checked every frame, so the wait dialog shown in onPause disappears on the first engine
		// update after the app comes back.
		screenScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mWaitDialog != null) {
					screens.hideDialog(mWaitDialog);
					mWaitDialog = null;
				}

			}
		});
		return screenScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Settings and high scores are read after the scene exists, then the game is paused so the dim
	 * overlay covers the board while the main menu shows.
	 */
	public void onLoadCompleteGame() {
		loadSettings();

		pauseGame();
	}

	private void loadSettings() {
		Settings.load(getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE));
		loadHignScores();
		musicSoundManager.setAllowSound(Settings.isAllowSound());
	}

	@Override
	public void setBackground(final int num) {
		LogBB2.i("Set background %s", num);
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				LogBB2.i("Run Set background %s", num);
				LogBB2.i("old Nest= %sx%s", textureRegions.nest.getWidth(), textureRegions.nest.getHeight());
				BuildableTexture backgroundTexture = (BuildableTexture) background.getTextureRegion().getTexture();
				BuildableTexture nestTexture = (BuildableTexture) textureRegions.nest.getTexture();
				BuildableTexture deadlineTexture = (BuildableTexture) textureRegions.deadline.getTexture();
				backgroundTexture.clearTextureSources();
				nestTexture.clearTextureSources();
				deadlineTexture.clearTextureSources();
				TextureRegionFactory.createFromAsset(backgroundTexture, ScreensActivity.this, resources.getBackground(num), 0, 0);
				TextureRegion tr = TextureRegionFactory.createFromAsset(nestTexture, ScreensActivity.this, resources.getNest(num), 0, 0);
				nest.setPosition((resources.getScreenWidth() - tr.getWidth()) / 2, resources.getScreenHeight() - tr.getHeight());
				TextureRegionFactory.createFromAsset(deadlineTexture, ScreensActivity.this, resources.getDeadline(num), 0, 0);
				deadline.setPosition(0, initialYMax);

				mEngine.getTextureManager().reloadTextures();
				mEngine.getFontManager().reloadFonts();
			}

		});
	}

	@Override
	public void setHighess(float highness) {
		layerRowsBirds.setHighness(highness);
	}

	@Override
	public void addBirdToLevel(Bird bird) {
		if (bird != null) {
			// The layer creates the sprite at once and the bird keeps a link to it, which
			// removeBird later reads.
			bird.setViewBird(layerRowsBirds.addBird(bird));

			queueRunnable.postRunnable(new Runnable() {

				@Override
				public void run() {

				}
			});

		}
	}

	@Override
	public void updateBird(Bird bird) {
		if (bird != null) {
			removeBird(bird);
			addBirdToLevel(bird);
		}
	}

	@Override
	public Level parseLevel(int i) {
		return parseLevel(String.format(LevelConsts.FILE_LEVEL, i), i);
	}

	@Override
	public Level parseLevel(final String nameFile, final int number) {

		int[] typeMap = new int[] { LevelConsts.NUM_BIRD_00, LevelConsts.NUM_BIRD_01, LevelConsts.NUM_BIRD_02,
				LevelConsts.NUM_BIRD_03, LevelConsts.NUM_BIRD_04, LevelConsts.NUM_BIRD_05, LevelConsts.NUM_BIRD_06 };
		Random r = new Random();
		for (int i = 0; i < 1000; i++) {

			int index1 = r.nextInt(7);
			int index2 = r.nextInt(7);
			int buffer = typeMap[index1];
			typeMap[index1] = typeMap[index2];
			typeMap[index2] = buffer;

		}
		boolean mirror = r.nextBoolean();
		final Level level = new Level();
		level.number = number;
		// The level tag sets the size: with mirroring, a file with 8 rows gives a level with 9.
		levelLoader.registerEntityLoader(LevelConsts.TAG_LEVEL, new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				final int rowCount = SAXUtils.getIntAttributeOrThrow(pAttributes, LevelConsts.TAG_ROWS_COUNT);
				final int totalRows = (mirror) ? (rowCount + 1) : rowCount;
				final int bg = SAXUtils.getIntAttributeOrThrow(pAttributes, LevelConsts.TAG_BACKGROUND);
				final int birdsInRows = SAXUtils.getIntAttributeOrThrow(pAttributes, LevelConsts.TAG_BIRDS_IN_ROW);
				final int screens = SAXUtils.getIntAttributeOrThrow(pAttributes, LevelConsts.TAG_SCREENS);
				level.init(totalRows, birdsInRows, mirror);
				level.setBackground(bg);
				level.setScreens(screens);
			}
		});

		// Each attribute is one bird: its name minus the first character is a 1-based slot, and
		// its value is a color index remapped through typeMap.
		levelLoader.registerEntityLoader(LevelConsts.TAG_BLOCK_LIST, new LevelLoader.IEntityLoader() {

			@Override
			public void onLoadEntity(String pEntityName, Attributes pAttributes) {

				for (int i = 0; i < pAttributes.getLength(); i++) {

					// A name of one character followed by 12 with value 2 puts typeMap[2] into
					// slot 11.
					int num = Integer.parseInt(pAttributes.getLocalName(i).substring(1));

					int type = Integer.parseInt(pAttributes.getValue(i));
					// Indices 0 to 5 and 11 are remapped; any other value reaches
					// TypeBird.valueFromLevel unchanged.
					switch (type) {
					case 0:
						type = typeMap[0];
						break;
					case 1:
						type = typeMap[1];
						break;
					case 2:
						type = typeMap[2];
						break;
					case 3:
						type = typeMap[3];
						break;
					case 4:
						type = typeMap[4];
						break;
					case 5:
						type = typeMap[5];
						break;
					case 11:
						type = typeMap[6];
						break;
					}
					level.addBird(num - 1, TypeBird.valueFromLevel(type), mirror);
				}
			}

		});

		try {
			// On an IOException only the log records it, and the level is returned with whatever
			// the loaders had set.
			levelLoader.loadLevelFromAsset(this, nameFile);
		} catch (final IOException e) {
			LogBB2.e(e);
		}
		// The starting highness is stored as the level's maximum.
		level.setMaxHeighness(level.getHighness());
		return level;
	}

	@Override
	public void clearLevel() {
		layerRowsBirds.clearBirds();
		// Stars from addStarSprite are attached to the plank, so clearing the level also removes
		// them.
		menuPlank.detachChildren();
	}

	@Override
	public PointF getPositionUserBirdSprite() {
		// Position in game units, or the origin before any user bird exists; moveEgg converts it
		// back to pixels.
		return birdUserSprite != null ? new PointF(pixelToMeter(birdUserSprite.getX()), pixelToMeter(birdUserSprite.getY())) : new PointF(0, 0);
	}

	@Override
	public PointF getUserBirdSpriteSize() {
		// Size in pixels, unlike the position above, and zero before any user bird exists.
		return birdUserSprite != null ? new PointF(birdUserSprite.getWidth(), birdUserSprite.getHeight()) : new PointF(0, 0);
	}

	@Override
	public void addUserBird(final Bird bird, final TypeBird next) {
		final float x = bird.getX();
		final float y = bird.getY();
		TypeBird type = bird.getType();
		TiledTextureRegion region = textureRegions.birds.get(type).clone();
		final int h = region.getTileHeight();
		final int w = region.getTileWidth();
		birdUserSprite = new SpriteBird(meterToPixel(x, w), meterToPixel(y, h), getAssetsResources().getRegions(), bird);
		birdUserSprite.setParentGame(this);
		bird.setViewBird(birdUserSprite);
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				// The egg sits 0.75 units left of the bird: at x 4.5 with widthBird 48 it is drawn
				// at 180 pixels.
				Sprite eggSprite = new Sprite(meterToPixel(x - 0.75f), meterToPixel(y), textureRegions.eggs.get(next));
				layerUserBird.detachChildren();
				layerUserBird.attachChild(eggSprite);
				layerUserBird.attachChild(birdUserSprite);
			}
		});
		birdUserSprite.animateFastTwink();

	}

	@Override
	public void showUserBirds(Vector2 vectorUserBird) {
		birdUserSprite.setFlyState();
		// The rotation comes from the flight direction's x part: x 0.5 gives asin 0.5, which is 30
		// degrees.
		birdUserSprite.setRotation(MathUtils.radToDeg((float) Math.asin(vectorUserBird.getX())));
	}

	@Override
	public void explodeBird(Bird bird) {
		LogBB2.i("Explode Bird");
		bird.explode();
	}

	@Override
	public void freeFallBird(final Bird bird, float hightness) {
		LogBB2.i("Free fall Bird");
		TiledTextureRegion region = textureRegions.birdsFall.get(bird.getType()).clone();
		// The falling sprite starts where the bird is drawn, shifted down by the row highness in
		// game units.
		final FallBirdSprite sprite = new FallBirdSprite(meterToPixel(bird.getX()), meterToPixel(bird.getY() + hightness), region, queueRunnable, bird.isColorBird());
		sprite.setParentGame(this);
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				layerFallingBirds.attachChild(sprite);
			}
		});
		bird.freeFall();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The current screen gets the key first; only when it declines does the activity's default
		// handling run.
		return screens.onKeyDownCurrent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
	}

	@Override
	public void removeBird(final Bird bird) {
		// The detach runs on the update thread through the sprite's own parent, so it works
		// whichever layer holds it.
		final SpriteBird viewBird = (SpriteBird) bird.getViewBird();
		if (bird != null) {

			queueRunnable.postRunnable(new Runnable() {

				@Override
				public void run() {
					viewBird.getParent().detachChild(viewBird);
				}
			});

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		IScreen<TypeScreen> current = screens.getCurrentScreen();
		if (current.getType() == TypeScreen.GAME) {
			mWaitDialog = new WaitDialog(screens);
			screens.showDialog(mWaitDialog);
		}
		if (getGame() != null) {
			storeLevel(getGame().getStringLivel(), getGame().getCurrentLevel(), getGame().getTypeUser(), getGame().getTypeNext());
			SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prop.edit();
			editor.putBoolean("isCurrentScreenGame", getFlag(INDEX_FLAG_STARTED));
			editor.commit();

			System.out.println("BB2 cur screen game: " + getFlag(INDEX_FLAG_STARTED));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showCoins(int value) {
		layerGameInfo.setCoins(value);
	}

	@Override
	public void showPoints(int value) {
		layerGameInfo.setPoints(value);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Requests a garbage collection each time the activity becomes visible.
		System.gc();
	}

	@Override
	protected void onSetContentView() {
		// The screen container, not the render surface, becomes the content view; the surface is
		// reached through GameScreen.
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		this.setContentView(createContentView(screens), createSurfaceViewLayoutParams());
		LogBB2.d("-----[ onSetContentView ]-----");
	}

	protected View createContentView(BBScreenView pScreenView) {
		return pScreenView;
	}

	@Override
	public BBAssetsResources getAssetsResources() {
		return resources;
	}

	@Override
	public Context getContext() {
		return ScreensActivity.this;
	}

	@Override
	public void setRenderSurfaceView(RenderSurfaceView renderSurfaceView) {
		mRenderSurfaceView = renderSurfaceView;
	}

	@Override
	public void showScreen(TypeScreen type) {
		screens.showScreen(type);
	}

	@Override
	public void resumeGame() {
		System.gc();
		getGame().onResume();
		mEngine.getScene().clearChildScene();
		layerRowsBirds.setVisible(true);
		layerUserBird.setVisible(true);
		layerGameInfo.setVisible(true);
		layerEgg.setVisible(true);
		layerFallingBirds.setVisible(true);
		layerRowsBirdsContainer.setVisible(true);
		layerPanda.setVisible(true);
		layerMessages.setVisible(true);
	}

	@Override
	public void pauseGame() {
		getGame().onPause();
		layerRowsBirds.setVisible(false);
		layerUserBird.setVisible(false);
		layerGameInfo.setVisible(false);
		layerEgg.setVisible(false);
		layerFallingBirds.setVisible(false);
		layerRowsBirdsContainer.setVisible(false);
		layerPanda.setVisible(false);
		layerMessages.setVisible(false);
		Scene scen = new Scene();
		scen.setBackgroundEnabled(false);
		Rectangle rect = new Rectangle(0, 0, mCamera.getWidth(), mCamera.getHeight());
		rect.setColor(0, 0, 0, 0.5f);
		scen.attachChild(rect);
		// The child scene is modal for updates, so the parent's handlers stop; registering the
		// queue here keeps posted runnables running during the pause.
		scen.registerUpdateHandler(queueRunnable);
		// Not modal for drawing, so the board stays visible under the overlay, but modal for
		// touch, so it gets no input.
		mEngine.getScene().setChildScene(scen, false, true, true);
	}

	@Override
	public GameUpdateHandler getGame() {
		return game;
	}

	@Override
	public float getWithBird() {
		return widthBird;
	}

	@Override
	public float getZeroY() {
		return maxY;
	}

	/**
	 * Message 0 starts a new game and message 4 restarts the level, both on the update thread.
	 * Message 1 saves settings and message 3 resets and saves the high scores. Any other index is
	 * ignored.
	 */
	@Override
	public void sendMessage(int indexMessage, Object... options) {
		switch (indexMessage) {
		case INDEX_MESSAGE_NEW_GAME:
			queueRunnable.postRunnable(new Runnable() {

				@Override
				public void run() {
					getGame().newGame();
				}
			});
			break;
		case INDEX_MESSAGE_SAVE_PROPERTIES:
			saveSettings();
			break;
		case INDEX_MESSAGE_RESET_SCORE:
			// The in-memory scores are reset first, and the emptied table is then written to
			// preferences.
			BBScores.reset();
			storeHignScores();
			break;
		case INDEX_MESSAGE_RESTART_LEVEL:
			queueRunnable.postRunnable(new Runnable() {

				@Override
				public void run() {
					getGame().restartLevel();
				}
			});
			break;

		default:
			break;
		}

	}

	private void saveSettings() {
		Settings.save(getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE));
	}

	@Override
	public Level loadLevel() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		Level level = null;
		if (prop.getBoolean("level_new_version_stored", false)) {
			System.out.println("BB2 is new version");
			level = Level.unpack(prop.getString(PROPERTY_LEVEL, ""));
		} else {
			System.out.println("BB2 is old version");
		}
		return level;
	}

	@Override
	public void storeLevel(String level, int levelNumber, TypeBird user, TypeBird next) {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prop.edit();
		editor.putString(PROPERTY_LEVEL, level);
		if (user != null) {
			editor.putString(PROPERTY_USER_BIRD, user.toString());
		}
		if (next != null) {
			editor.putString(PROPERTY_NEXT_USERBIRD, next.toString());
		}
		editor.putInt(PROPERTY_NUMBER_LEVEL, levelNumber);
		editor.putBoolean("level_new_version_stored", true);
		editor.commit();
	}

	@Override
	public TypeBird loadTypeUserBird() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		// With nothing stored, a random user bird is used; a stored string that names no TypeBird
		// constant makes valueOf throw.
		return TypeBird.valueOf(prop.getString(PROPERTY_USER_BIRD, TypeBird.getRandomUserBird().toString()));
	}

	@Override
	public TypeBird loadTypeNext() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		return TypeBird.valueOf(prop.getString(PROPERTY_NEXT_USERBIRD, TypeBird.getRandomUserBird().toString()));
	}

	@Override
	public int loadNumberLevel() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		return prop.getInt(PROPERTY_NUMBER_LEVEL, 0);
	}

	@Override
	public int loadLevelScore() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		return prop.getInt(PROPERTY_LEVEL_SCORE, 999);
	}

	@Override
	public void storeLevelScore(int value) {
		LogBB2.i("Store level score %s", value);
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prop.edit();
		editor.putInt(PROPERTY_LEVEL_SCORE, value);
		editor.commit();
	}

	@Override
	public int loadCoins() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		return prop.getInt(PROPERTY_COINS, 0);
	}

	@Override
	public void storeCoins(int money) {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prop.edit();
		editor.putInt(PROPERTY_COINS, money);
		editor.commit();
	}

	@Override
	public void storePoints(int value) {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prop.edit();
		editor.putInt(PROPERTY_POINTS, value);
		editor.commit();
	}

	@Override
	public int loadPoints() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		return prop.getInt(PROPERTY_POINTS, 0);
	}

	@Override
	public List<LevelState> loadLevelsState() {
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		List<LevelState> list = new ArrayList<LevelState>(COUNT_LEVEL);
		String levelStates = prop.getString(PROPERTY_LEVEL_STATES, "");
		for (String s : levelStates.split(CHAR_SPLITER_STATES)) {
			list.add(LevelState.getState(s));
		}
		list.set(0, LevelState.OPEN);
		return list;
	}

	@Override
	public void storeLevelsState(List<LevelState> levelStates) {
		StringBuffer buffer = new StringBuffer();
		for (LevelState level : levelStates) {
			buffer.append(level);
			buffer.append(CHAR_SPLITER_STATES);
		}
		SharedPreferences prop = getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prop.edit();
		editor.putString(PROPERTY_LEVEL_STATES, buffer.toString());
		editor.commit();
	}

	@Override
	public void playLevel(final int position) {
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				getGame().loadLevel(position);
			}
		});
		showScreen(TypeScreen.GAME);
	}

	@Override
	public void setFlag(int indexFlag, boolean value) {
		switch (indexFlag) {
		case INDEX_FLAG_STARTED:
			game.setIsStarted(value);
			break;
		case INDEX_FLAG_SOUND:
			Settings.setAllowSound(value);
			musicSoundManager.setAllowSound(value);
			break;

		default:
			break;
		}

	}

	@Override
	public boolean getFlag(int indexFlag) {
		// Unknown indices return false.
		boolean retValue = false;
		switch (indexFlag) {
		case INDEX_FLAG_CONTINUE:
			retValue = getGame().isCanContinue();
			break;
		case INDEX_FLAG_STARTED:
			retValue = getGame().isStarted();
			break;
		case INDEX_FLAG_SOUND:
			retValue = Settings.isAllowSound();
			break;
		default:
			break;
		}

		return retValue;
	}

	@Override
	public String getFileMusic(BBMusic music) {
		String filePath = null;
		// Only MENU has a file; any other music value is reported as a critical error and gets
		// null.
		switch (music) {
		case MENU:
			filePath = AssetsR.sounds.num_1_music;
			break;
		default:
			LogBB2.criticalError("Not Found MUSIC %s", music);
		}
		return filePath;
	}

	@Override
	public String getFileSound(BBSound sound) {
		String filePath = null;
		// Several sounds share one file, as the random and good birds reuse the first bird's fly
		// sound.
		switch (sound) {
		case CLICK_BOTTON:
			filePath = AssetsR.sounds.num_2_button;
			break;
		case START_FLY_1:
			filePath = AssetsR.sounds.num_16_bird_01;
			break;
		case START_FLY_2:
			filePath = AssetsR.sounds.num_17_bird_01;
			break;
		case START_FLY_3:
			filePath = AssetsR.sounds.num_18_bird_01;
			break;
		case START_FLY_4:
			filePath = AssetsR.sounds.num_19_bird_01;
			break;
		case START_FLY_5:
			filePath = AssetsR.sounds.num_20_bird_01;
			break;
		case START_FLY_6:
			filePath = AssetsR.sounds.num_21_bird_01;
			break;
		case START_FLY_7:
			filePath = AssetsR.sounds.num_22_bird_01;
			break;
		case START_FLY_BOMB:
			filePath = AssetsR.sounds.num_12_bomb;
			break;
		case START_FLY_RANDOM:
			filePath = AssetsR.sounds.num_16_bird_01;
			break;
		case START_FLY_GOOD:
			filePath = AssetsR.sounds.num_16_bird_01;
			break;
		case FREEZE:
			filePath = AssetsR.sounds.num_7_frozen;
			break;
		case EXPLODE_BOMB:
			filePath = AssetsR.sounds.num_23_bomb;
			break;
		case EXPLODE_ICE:
			filePath = AssetsR.sounds.num_8_ice_xploison;
			break;
		case EXPLODE_STONE:
			filePath = AssetsR.sounds.num_9_xploison;
			break;
		case STONE_FALL:
			filePath = AssetsR.sounds.num_6__stone_drop;
			break;
		case JOIN:
			filePath = AssetsR.sounds.num_24_bird;
			break;
		case EXPLODE:
			filePath = AssetsR.sounds.pop1;
			break;
		case COIN:
			filePath = AssetsR.sounds.num_10_coins;
			break;
		case FALL_1:
			filePath = AssetsR.sounds.num_30_fall;
			break;
		case FALL_2:
			filePath = AssetsR.sounds.num_30_fall;
			break;
		case FALL_3:
			filePath = AssetsR.sounds.num_31_fall;
			break;
		case FALL_4:
			filePath = AssetsR.sounds.num_32_fall;
			break;
		case FALL_5:
			filePath = AssetsR.sounds.num_33_fall;
			break;
		case FALL_6:
			filePath = AssetsR.sounds.num_35_fall;
			break;
		case FALL_7:
			filePath = AssetsR.sounds.num_35_fall;
			break;
		case FALL_8:
			filePath = AssetsR.sounds.num_36_fall;
			break;
		case POP_1:
			filePath = AssetsR.sounds.num_41_pop;
			break;
		case POP_2:
			filePath = AssetsR.sounds.num_42_pop;
			break;
		case POP_3:
			filePath = AssetsR.sounds.num_43_pop;
			break;
		case POP_4:
			filePath = AssetsR.sounds.num_44_pop;
			break;
		case POP_5:
			filePath = AssetsR.sounds.num_45_pop;
			break;
		case POP_6:
			filePath = AssetsR.sounds.num_46_pop;
			break;
		case POP_7:
			filePath = AssetsR.sounds.num_47_pop;
			break;
		case GNASH:
			filePath = AssetsR.sounds.num_50_gnash;
			break;
		case HATCH:
			filePath = AssetsR.sounds.num_51_hatch;
			break;
		case HIT_EGG:
			filePath = AssetsR.sounds.num_52_hit_egg;
			break;
		case PANDA:
			filePath = AssetsR.sounds.num_53_panda;
			break;
		case PANDA_FLEE:
			filePath = AssetsR.sounds.num_54_panda_flee;
			break;
		default:
			LogBB2.criticalError("Not Found Sound %s", sound);
			break;
		}
		return filePath;
	}

	@Override
	public MusicSoundManager<BBMusic, BBSound> getMusicSoundManager() {
		return musicSoundManager;
	}

	@Override
	public void playSound(Object object) {
		// Quietly does nothing for other object types or before the sound manager exists.
		if (object instanceof BBSound && musicSoundManager != null) {
			musicSoundManager.playSound((BBSound) object);
		}
	}

	@Override
	public void playMusic(Object music) {
		if (music instanceof BBMusic && musicSoundManager != null) {
			musicSoundManager.playMusic((BBMusic) music);
		}
	}

	@Override
	public void playMusic(String file) {
		if (musicSoundManager != null) {
			musicSoundManager.playMusic(file);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		if (musicSoundManager != null) {
			// Music follows window focus, pausing when the window loses it and playing again when
			// it returns.
			if (pHasWindowFocus) {
				musicSoundManager.playMusic();
			} else {
				musicSoundManager.pauseMusic();
			}
		}
	}

	@Override
	public void playBGMusic(int num) {
		LogBB2.i("Play BGMusic %s on Screen %s", num, screens.getCurrentScreen().getType());
		// Background music is skipped while the splash screen is current.
		if (screens.getCurrentScreen() != null && screens.getCurrentScreen().getType() != TypeScreen.SPLASHSCREEN) {
			musicSoundManager.playMusic(resources.getBackgroundSound(num));
		}
	}

	private BBSound getFlySound(TypeBird type) {
		BBSound sound;
		// Each color bird maps to its own fly sound; unknown types are reported and fall back to
		// START_FLY_1.
		switch (type) {
		case BIRD_00:
			sound = BBSound.START_FLY_1;
			break;
		case BIRD_01:
			sound = BBSound.START_FLY_2;
			break;
		case BIRD_02:
			sound = BBSound.START_FLY_3;
			break;
		case BIRD_03:
			sound = BBSound.START_FLY_4;
			break;
		case BIRD_04:
			sound = BBSound.START_FLY_5;
			break;
		case BIRD_05:
			sound = BBSound.START_FLY_6;
			break;
		case BIRD_06:
			sound = BBSound.START_FLY_7;
			break;
		case BOMB:
			sound = BBSound.START_FLY_BOMB;
			break;
		case GOOD:
			sound = BBSound.START_FLY_GOOD;
			break;
		case RANDOM:
			sound = BBSound.START_FLY_RANDOM;
			break;
		default:
			LogBB2.criticalError("Not Found Fly Sound Bird %s", type);
			sound = BBSound.START_FLY_1;
		}
		return sound;
	}

	@Override
	public void playSoundStartFly(TypeBird type) {
		musicSoundManager.playSound(getFlySound(type));
	}

	@Override
	public void playSoundFreeze() {
		musicSoundManager.playSound(BBSound.FREEZE);
	}

	@Override
	public void playSoundExplode(TypeBird type) {
		// Color birds share one pop sound, special birds have their own, and any other type plays
		// nothing.
		switch (type) {
		case BIRD_00:
		case BIRD_01:
		case BIRD_02:
		case BIRD_03:
		case BIRD_04:
		case BIRD_05:
		case BIRD_06:
			musicSoundManager.playSound(BBSound.EXPLODE);
			break;
		case BOMB:
			musicSoundManager.playSound(BBSound.EXPLODE_BOMB);
			break;
		case ICE:
			musicSoundManager.playSound(BBSound.EXPLODE_ICE);
			break;
		case STONE:
			musicSoundManager.playSound(BBSound.EXPLODE_STONE);
			break;
		case COIN:
			musicSoundManager.playSound(BBSound.COIN);

		default:
			break;

		}
	}

	@Override
	public void playSoundJoin() {
		musicSoundManager.playSound(BBSound.JOIN);
	}

	@Override
	public void playSoundStoneFall() {
		musicSoundManager.playSound(BBSound.STONE_FALL);
	}

	@Override
	public void stopMusic() {
		musicSoundManager.stopMusic();
	}

	@Override
	public void playSoundClick() {
		if (musicSoundManager != null) {
			musicSoundManager.playSound(BBSound.CLICK_BOTTON);
		}
	}

	@Override
	public void showDialog(TypeDialog type, Object... options) {
		screens.showDialog(type, options);

	}

	@Override
	public void showCompliteLevel() {
		showDialog(TypeDialog.LEVEL_COMPLITE);
	}

	@Override
	public void showLostGame() {
		showDialog(TypeDialog.GAME_LOST);
	}

	@Override
	public void showLostLevel() {
		showDialog(TypeDialog.LEVEL_LOST);
	}

	@Override
	public void showWinGame() {
		showDialog(TypeDialog.GAME_WIN);
	}

	@Override
	public void showEndGame() {
		// A score that fits the high-score table opens the name dialog; otherwise points are reset
		// and the level selection opens.
		if (BBScores.getHignScores().canAdd(getGame().getTotalScore())) {
			showDialog(TypeDialog.ADD_SCORE);
		} else {
			getGame().setPoints(0);
			showScreen(TypeScreen.SELECT_LEVEL);
		}
	}

	@Override
	public void addRecord(String name) {
		// The record and player name are saved at once, then points reset so the score is not
		// added twice.
		BBScores.getHignScores().add(name, getGame().getTotalScore());
		Settings.setPlayerName(name);
		saveSettings();
		storeHignScores();
		getGame().setPoints(0);
	}

	private void storeHignScores() {
		BBScores.getHignScores().save(getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE));
	}

	private void loadHignScores() {
		BBScores.getHignScores().load(getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE));
		// After loading, the table is topped up with empty entries.
		BBScores.addEmpty();
	}

	@Override
	public void onShowScreen(IScreen<TypeScreen> screen) {
	}

	@Override
	public void onHideScreen(IScreen<TypeScreen> screen) {
	}

	@Override
	public void onHideDialog(IDialog<TypeDialog> pScreen) {
		// Closing the shop refreshes the game info bar so it shows what was bought.
		if (pScreen.getType() == TypeDialog.SHOP) {
			layerGameInfo.update();
		}
	}

	@Override
	public void onCreateScreen(LayoutScreen<TypeScreen> pScreen) {
	}

	@Override
	public void firePanda(final int count) {
		TiledTextureRegion region = textureRegions.panda.clone();
		Random r = new Random();
		float sinA = 0.5f + r.nextFloat() * (0.707f - 0.5f);
		float vx = (float) Math.sqrt(1 - sinA * sinA);
		Vector2 speed = new Vector2(vx, sinA);
		final PandaSprite panda = new PandaSprite(0, 0, region);
		panda.setParentGame(this);
		float sh = resources.getScreenHeight();
		float y = maxY - panda.getHeight() / 2;
		// g equals (sh - y) times cos over sin, the horizontal run over the height from the bottom
		// edge to the target line: with sin 0.6, cos 0.8, sh 800 and y 600 it is about 267 pixels.
		float g = vx * (float) Math.sqrt((sh - y) * (sh - y) / (1 - vx * vx));
		float px;
		// The start is g from the left edge or g plus the panda's width from the right edge, and
		// the left start inverts the x part of the speed.
		if (r.nextBoolean()) {
			px = resources.getScreenWidth() - g - panda.getWidth();
		} else {
			px = g;
			speed.invertX();
		}
		panda.setPosition(px, sh);
		panda.init(speed, game, maxY);
		// Any previous panda is detached before the new one is attached.
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				layerPanda.detachChildren();
				layerPanda.attachChild(panda);
			}
		});
		pandaSprite = panda;
		// Each extra count adds one to the base speed of 12.
		pandaSprite.setVelocity(12.0f + 1.0f * count);
	}

	@Override
	public void movePanda(float pSecondsElapsed) {
		if (pandaSprite != null) {
			// The step is the speed setting times the frame time; a hit adds a star and plays the
			// gnash sound.
			boolean isHit = pandaSprite.moveSprite(Settings.getSpeed().getPandaVelosity() * pSecondsElapsed);
			if (isHit) {
				game.addStarPandaHit();
				playSound(BBSound.GNASH);
			}
			// Once the panda's bottom is above the top edge it is removed and the flee sound
			// plays.
			if (pandaSprite.getY() + pandaSprite.getTextureRegion().getHeight() < 0) {
				removePanda();
				playSound(BBSound.PANDA_FLEE);
			}
		}
	}

	@Override
	public void removePanda() {
		if (pandaSprite != null) {
			queueRunnable.postRunnable(new Runnable() {

				@Override
				public void run() {
					layerPanda.detachChildren();
					pandaSprite = null;
				}
			});
		}
	}

	@Override
	public boolean isPandaFired() {
		return pandaSprite != null;
	}

	@Override
	public boolean isEggDropped() {
		return eggSprite != null;
	}

	@Override
	public void shakeBirds(float power) {
		// Each axis gets an offset from minus power to power, picked independently.
		Random r = new Random();
		shakeX = r.nextFloat() * power;
		shakeY = r.nextFloat() * power;
		if (r.nextBoolean()) {
			shakeX = -shakeX;
		}
		if (r.nextBoolean()) {
			shakeY = -shakeY;
		}
		layerRowsBirdsContainer.setPosition(shakeX, shakeY);
	}

	@Override
	public void dropEgg(final PointF pos) {
		final TiledTextureRegion region = textureRegions.egg.clone();
		final float eggW = region.getTileWidth();
		final float eggH = region.getHeight();
		final float birdW = widthBird;
		final float birdH = widthBird;

		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				// The sprite is made on the update thread, so isEggDropped stays false until this
				// runnable runs.
				eggSprite = new EggSprite(meterToPixel(pos.x) + (birdW - eggW) / 2, meterToPixel(pos.y) + (birdH - eggH) / 2, region, layerEgg);
				eggSprite.setParentGame(ScreensActivity.this);
				layerEgg.detachChildren();
				layerEgg.attachChild(eggSprite);
			}
		});

	}

	@Override
	public void moveEgg(float pSecondsElapsed) {
		if (eggSprite != null) {
			eggSprite.moveSprite(pSecondsElapsed);
			if (eggSprite.getY() > nest.getY()) {
				removeEgg();
			}

			// The user bird's position is changed back to pixels for the test, and a hit counts
			// only while the egg's bottom is above maxY.
			if (eggSprite.checkCollision(meterToPixel(getPositionUserBirdSprite().x), meterToPixel(getPositionUserBirdSprite().y), getUserBirdSpriteSize().x, getUserBirdSpriteSize().y)) {
				if (eggSprite.getY() + eggSprite.getHeight() < maxY) {
					hitEgg();
				}
			}
		}
	}

	@Override
	public void hitEgg() {
		// isHit keeps one egg from firing twice; the egg's bird becomes the next user bird and the
		// current one explodes.
		if (eggSprite != null && !eggSprite.isHit) {
			TypeBird tb = eggSprite.hitEgg();
			game.setNextUserBirdTypeFromEgg(tb);
			game.explodeUserBird();
			playSound(BBSound.HIT_EGG);

		}
	}

	@Override
	public void removeEgg() {
		if (eggSprite != null) {
			queueRunnable.postRunnable(new Runnable() {

				@Override
				public void run() {
					layerEgg.detachChildren();
					eggSprite = null;
				}
			});

		}
	}

	@Override
	public void addExplosionBirdAnimation(float x, float y, Bird b) {
		// The hatching animation plays on the falling-birds layer, which clearLayers empties.
		final SpriteBird birdSprite = new SpriteBird(x, y, textureRegions, b);
		birdSprite.setParentGame(this);
		birdSprite.animateExplodeEgg();
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				layerFallingBirds.attachChild(birdSprite);
			}
		});

	}

	@Override
	public void explodeUserBird() {
		game.explodeUserBird();
	}

	@Override
	public void shakeLevel() {
		game.shakeLevel();
	}

	@Override
	public void clearLayers() {
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				layerFallingBirds.detachChildren();
				layerMessages.detachChildren();
			}
		});
	}

	@Override
	public int getScreenHeight() {
		return resources.getScreenHeight();
	}

	@Override
	public void showComboPopup(int type, float x, float y) {
		// The popup's center is kept inside the screen: with tiles 100 wide on a 480-pixel screen,
		// x 30 becomes 50 and x 460 becomes 430.
		if (x - textureRegions.combo.getTileWidth() / 2f < 0) {
			x = textureRegions.combo.getTileWidth() / 2f;
		}
		if (x + textureRegions.combo.getTileWidth() / 2f > resources.getScreenWidth()) {
			x = resources.getScreenWidth() - textureRegions.combo.getTileWidth() / 2f;
		}
		// A popup whose top would fall under the plank is moved down to the plank's height plus
		// 1.25 tile heights.
		if (y - textureRegions.combo.getTileHeight() < menuPlank.getHeight()) {
			y = menuPlank.getHeight() + textureRegions.combo.getTileHeight() * 1.25f;
		}
		final ComboPopupSprite sprite = new ComboPopupSprite(x - textureRegions.combo.getTileWidth() / 2f, y - textureRegions.combo.getTileHeight() / 2f, textureRegions.combo.clone(), queueRunnable, type);
		sprite.setParentGame(this);
		queueRunnable.postRunnable(new Runnable() {

			@Override
			public void run() {
				layerMessages.attachChild(sprite);
			}
		});
	}

	@Override
	public float getUserBirdY() {
		return 0f;
	}

	@Override
	public float getNestX() {
		return nest.getX();
	}

	@Override
	public GameUpdateHandler getGameHandler() {
		return this.game;
	}

	@Override
	public void setPausedByPopup(boolean paused) {
		this.game.setPausedPopup(paused);
	}

	@Override
	public void runTimerOnUiThread(Runnable runnable) {
		runOnUiThread(runnable);
	}

	@Override
	public void addStarSprite(int num, int level_num) {
		// Stars are spaced 11 unscaled units apart on the plank, starting at minus 15.
		Sprite star = new Sprite(getAssetsResources().getDimensionUnscaled(-15) + getAssetsResources().getDimensionUnscaled(11) * num, getAssetsResources()
				.getDimensionUnscaled(20), textureRegions.star.clone());
		menuPlank.attachChild(star);
		// Coins are given only when confirmStars reports a change and this is the third star: num
		// 2 adds 5 coins.
		if (SharedPreferencesHelper.confirmStars(level_num, num + 1, getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE))) {
			if (num + 1 == 3) {
				this.game.setCoins(game.getCoins() + 5);
			}
		}
	}

	@Override
	public Drawable getLevelStarsImage(int lvl_num) {
		int nStars = SharedPreferencesHelper.getStars(lvl_num, getSharedPreferences(NAME_PROPERTIES, Context.MODE_PRIVATE));
		// The image for a level's saved star count is built from AR.N_STARS followed by that
		// count.
		return getAssetsResources().getDrawable(AR.N_STARS + nStars + ".png");
	}

	@Override
	public void setBombUserBird() {
		// A bonus bird is given only when none was bought for this shot and the info layer
		// consumes one.
		if (!getGame().isBuyUsed() && this.layerGameInfo.useBomb()) {
			getGame().setBombUserBird();
		}
	}

	@Override
	public void setGoodUserBird() {
		if (!getGame().isBuyUsed() && this.layerGameInfo.useGood()) {
			getGame().setGoodUserBird();
		}
	}

	private void updateCoins() {
		mainMenu.updateCouns();
		selectScreen.updateCouns();
		screens.updateCoins();
	}

	@Override
	public float getBirdCoordShift() {
		// 16 unscaled units turned into game units; with widthBird 48 and a scale of 1 that is one
		// third of a unit.
		return pixelToMeter(getAssetsResources().getDimensionUnscaled(16));
	}

	@Override
	public InputMethodManager getInputMethodManager() {
		return (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}

	@Override
	public void resetPoints() {
		getGame().setPoints(0);
	}
}
