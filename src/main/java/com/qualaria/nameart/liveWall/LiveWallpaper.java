/*
 * Runs an AndEngine live wallpaper that draws a full-screen image as the background, star
 * particles emitted along a full-width line at y equal to the screen height, and a burst of petal
 * sprites at each scene touch. The image path is read from the "PATH_WALL" preferences.
 * onCreateEngineOptions runs first and stores the display size in static fields, which the camera,
 * particle emitter and background scaling later read. onCreateResources loads the textures and the
 * background, and onCreateScene builds the particles and a fixed pool of petal sprites. onResume
 * reloads the background from the stored path. Touches reach onSceneTouchEvent, which hands the
 * next 15 pool sprites to SpriteJumpModifier animations.
 */
package com.qualaria.nameart.liveWall;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.qualaria.nameart.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;

public class LiveWallpaper extends BaseLiveWallpaperService implements IOnSceneTouchListener {
	private BitmapTextureAtlas backgroundAtlas;
	private Sprite backgroundSprite;
	private BitmapTextureAtlas textureAtlas;
	private Scene scene;
	private Camera camera;
	/**
	 * These defaults apply only until onCreateEngineOptions overwrites them with the display's
	 * pixel size.
	 */
	private static int screenWidth = 720;
	private static int screenHeight = 480;
	/**
	 * Allocated and filled with spriteCount sprites in onCreateScene, and indexed by emitPetals.
	 */
	private ArrayList<Sprite> petalSprites;
	/**
	 * Fixed pool size. emitPetals cycles through the pool, so after 500 petals the oldest sprite is
	 * reused.
	 */
	private int spriteCount = 500;
	/**
	 * Index of the next pool sprite that emitPetals will take; it wraps to 0 on reaching
	 * spriteCount.
	 */
	private int spriteIndex = 0;
	private TextureRegion sakuraRegion;
	private TextureRegion starRegion;

	@Override
	protected final void onTap(int pX, int pY) {
	}

	@Override
	protected final void onResume() {
		// scene is null until onCreateScene runs, so earlier calls only reach super.onResume().
		if (scene != null) {
			// The stored path is read again here so that a newly chosen image appears on resume;
			// loadBackground unloads the previous atlas before loading the new one.
			SharedPreferences pref = getSharedPreferences("PATH_WALL", Context.MODE_PRIVATE);
			String path = pref.getString("PATH", "");
			loadBackground(path);

			// loadBackground leaves backgroundSprite null when no file exists at the path, so the
			// scene falls back to black.
			if (backgroundSprite != null) {
				scene.setBackground(new SpriteBackground(backgroundSprite));
			} else {
				scene.setBackground(new Background(0, 0, 0));
			}
		}
		super.onResume();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		screenWidth = width;
		screenHeight = height;

		// The camera spans the full pixel size, so scene coordinates match screen pixels, and
		// RatioResolutionPolicy keeps the display's aspect ratio.
		camera = new Camera(0, 0, screenWidth, screenHeight);
		mEngineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(width, height), camera);
		mEngineOptions.getRenderOptions().setDithering(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);

		return mEngineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Each atlas is 64x64 and its image is placed at the origin, so each asset must fit within
		// 64x64.
		textureAtlas = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		sakuraRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, this, "gfx/sakura.png", 0, 0);

		BitmapTextureAtlas starAtlas = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		starRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(starAtlas, this, "gfx/star.png", 0, 0);

		// The atlases are loaded before onCreateScene builds sprites and particles from these
		// regions.
		mEngine.getTextureManager().loadTexture(textureAtlas);
		mEngine.getTextureManager().loadTexture(starAtlas);

		SharedPreferences pref = getSharedPreferences("PATH_WALL", Context.MODE_PRIVATE);
		String path = pref.getString("PATH", "");

		// On this first call backgroundSprite is still null, so loadBackground does not reach
		// scene, which has not been created yet.
		loadBackground(path);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		scene = new Scene();

		// The emitter is centered at (screenWidth / 2, screenHeight) and is screenWidth wide and 1
		// high; on a 720x1280 screen that is the line from x 0 to 720 at y 1280. The arguments
		// after the emitter allow 0 to 1 particles per second, with at most 20 alive at once.
		BatchedPseudoSpriteParticleSystem mStars = new BatchedPseudoSpriteParticleSystem(
				new RectangleParticleEmitter(screenWidth / 2, screenHeight, screenWidth, 1), 0, 1, 20, starRegion,
				getVertexBufferObjectManager());
		// Additive blending adds each star's alpha-weighted color onto what lies below it, so
		// overlapping stars brighten.
		mStars.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		// The y range uses integer division; for a height of 1280 it gives y speeds from -106 to
		// -128 pixels per second, with x speeds from -50 to 50.
		mStars.addParticleInitializer(new VelocityParticleInitializer<>(-50, 50, -screenHeight / 12, -screenHeight / 10));
		mStars.addParticleInitializer(new AccelerationParticleInitializer<>(1, 2));
		mStars.addParticleInitializer(new RotationParticleInitializer<>(0.0f, 360.0f));
		// Each star lives 15 to 20 seconds. The alpha modifier below fades it from 1 to 0 between
		// seconds 10 and 20 of its life, so a star that expires at 15 disappears at half alpha.
		mStars.addParticleInitializer(new ExpireParticleInitializer<>(15, 20));
		mStars.addParticleInitializer(new ScaleParticleInitializer<>(0.7f, 1.75f));
		mStars.addParticleModifier(new AlphaParticleModifier<>(10, 20, 1, 0));

		if (backgroundSprite != null) {
			scene.setBackground(new SpriteBackground(backgroundSprite));
		} else {
			scene.setBackground(new Background(0, 0, 0));
		}

		// Stars are attached before the petals, so the petals draw on top of them.
		scene.attachChild(mStars);

		this.petalSprites = new ArrayList<Sprite>();
		// petalSprites must already exist at this point, because createPetalSprites adds to it.
		createPetalSprites(sakuraRegion);
		for (int i = 0; i < petalSprites.size(); i++) {
			scene.attachChild(petalSprites.get(i));
		}
		// Registering the listener is what routes scene touches to onSceneTouchEvent and on to
		// emitPetals.
		this.scene.setOnSceneTouchListener(this);
		mEngine.onTouchEvent(new TouchEvent());
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	/**
	 * Replaces the background by unloading the old atlas and clearing the sprite, then, only if a
	 * file exists at path, builds a new sprite from that file. It may run before scene exists only
	 * while backgroundSprite is null.
	 */
	private void loadBackground(String path) {
		if (backgroundAtlas != null) {
			mEngine.getTextureManager().unloadTexture(backgroundAtlas);
		}
		if (backgroundSprite != null)
			scene.detachChild(backgroundSprite);
		backgroundSprite = null;

		File file = new File(path);
		if (file.exists()) {
			// The image is placed at the atlas origin, so it must fit within 2048x2048.
			backgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			FileBitmapTextureAtlasSource backgroundSource = FileBitmapTextureAtlasSource.create(file);
			mEngine.getTextureManager().loadTexture(backgroundAtlas);
			TextureRegion backgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromSource(backgroundAtlas, backgroundSource, 0, 0);

			backgroundSprite = new Sprite(0, 0, backgroundTR, getVertexBufferObjectManager());
			// scale so the image covers the whole screen, then center it
			float maxScale = Math.min(backgroundSprite.getWidth() / screenWidth, backgroundSprite.getHeight() / screenHeight);
			// The smaller of the two ratios is inverted, so one side matches the screen exactly
			// and the other overflows. For example, a 1000x1000 image on a 720x1280 screen gives
			// ratios 1.389 and 0.781, so the scale is 1.28 and the image becomes 1280x1280,
			// filling the height while overflowing the width.
			maxScale = 1 / maxScale;
			backgroundSprite.setScale(maxScale);
			// getWidth and getHeight return the unscaled size, so this centers the unscaled
			// rectangle; the 1000x1000 example on 720x1280 is placed at (-140, 140).
			backgroundSprite.setPosition((screenWidth - backgroundSprite.getWidth()) / 2.0f,
					(screenHeight - backgroundSprite.getHeight()) / 2.0f);
		}
	}

	/**
	 * Starts a burst of 15 petals at a touch point. Each petal jumps to a random point up to 350
	 * pixels away on both axes along an arc 50 to 300 pixels high, shrinking from 0.5 to 0 and
	 * fading from 1 to 0 over the same duration.
	 */
	public final void emitPetals(float pX, float pY) {
		// Subtracting half the region size centers the petal texture on the touch point; the
		// sprites themselves are created at 58x54.
		float tempX = pX - (this.sakuraRegion.getWidth() / 2);
		float tempY = pY - (this.sakuraRegion.getHeight() / 2);

		for (int i = 0; i < 15; i++) {
			// Each of the 15 petals takes the next sprite of the pool.
			Sprite sp = this.petalSprites.get(spriteIndex);

			// The duration is the random value divided by 900; for example, 720 gives 0.8 seconds.
			float randomTime = (float) ImageUtils.randomInRange(500, 1000) / 900;
			float randomDx = ImageUtils.randomInRange(-350, 350);
			float randomDy = ImageUtils.randomInRange(-350, 350);

			float jumpY = tempY + randomDy;
			float jumpX = tempX + randomDx;

			int randomJumpHeight = ImageUtils.randomInRange(50, 300);


			sp.setPosition(tempX, tempY);
			sp.registerEntityModifier(new ParallelEntityModifier(
					new SpriteJumpModifier(this, randomTime, tempX, jumpX, tempY, jumpY, randomJumpHeight, sp),
					new ScaleModifier(randomTime, 0.5f, 0), new AlphaModifier(randomTime, 1, 0)));
			spriteIndex++;
			// For example, a burst that starts at index 495 takes sprites 495 to 499, then 0 to 9.
			if (spriteIndex >= spriteCount) {
				spriteIndex = 0;
			}
		}
	}

	/**
	 * Each sprite starts at (-1000, -1000), off screen, with a random rotation, so it stays
	 * invisible until emitPetals moves it to a touch point.
	 */
	private void createPetalSprites(TextureRegion petalTexture) {
		for (int i = 0; i < spriteCount; i++) {
			Sprite sp = new Sprite(-1000, -1000, 58, 54, petalTexture, getVertexBufferObjectManager());
			sp.setRotation(ImageUtils.randomInRange(-350, 350));
			petalSprites.add(sp);
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		float pX = pSceneTouchEvent.getX();
		float pY = pSceneTouchEvent.getY();
		// No action check is made, so each down, move and up event starts its own burst; returning
		// false leaves the event unconsumed.
		emitPetals(pX, pY);

		return false;
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// This service serves as both the wallpaper service and the renderer listener of the
		// engine.
		return new LiveWallpaperEngine(this, this);
	}

}
