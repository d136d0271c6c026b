/*
 * Animates a gift box in two modes. In idle mode a light, seven stars and a jewelry image blink
 * continuously. startGift turns idle mode off and plays one move animation on the box's top and
 * bottom images. GiftAnimationListener turns idle mode back on when the move ends and then
 * notifies the callback. resetGift clears the move, shows the face and the light without
 * animation, and hides the stars and jewelry.
 */
package landelix.ads.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mocolara.colorsplasheffectspro.R;

public class GiftAnimationLayout extends LinearLayout {

	private Context context;

	private Animation alphaAnimation;
	private Animation jewelryAnimation;
	private Animation moveAnimation;
	/**
	 * starAnimations[i], starImages[i] and starIds[i] belong to the same star; each array has
	 * seven entries, matching the loop bounds of 7.
	 */
	private Animation[] starAnimations;

	private final int[] starIds = { R.id.imgStar1, R.id.imgStar2, R.id.imgStar3,
			R.id.imgStar4, R.id.imgStar5, R.id.imgStar6, R.id.imgStar7 };

	private ImageView[] starImages;

	private ImageView jewelryImage;
	private ImageView lightImage;
	private ImageView faceImage;
	private ImageView bottomImage;
	private ImageView topImage;

	private RelativeLayout background;

	/**
	 * Package-private so GiftAnimationListener can notify it; it may stay null.
	 */
	GiftAnimationCallback callback;

	public GiftAnimationLayout(Context context) {
		super(context);
		LayoutInflater li = LayoutInflater.from(context);
		li.inflate(R.layout.layout_gift_anim, this, true);
		this.context = context;
		initViews();
	}

	public GiftAnimationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = LayoutInflater.from(context);
		li.inflate(R.layout.layout_gift_anim, this, true);
		this.context = context;
		initViews();
	}

	public GiftAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater li = LayoutInflater.from(context);
		li.inflate(R.layout.layout_gift_anim, this, true);
		this.context = context;
		initViews();
	}

	public final void setCallback(GiftAnimationCallback cb) {
		this.callback = cb;
	}

	private void initViews() {

		lightImage = (ImageView) findViewById(R.id.imgLigh);

		faceImage = (ImageView) findViewById(R.id.imgBorringFace);

		jewelryImage = (ImageView) findViewById(R.id.imgJewelry);
		bottomImage = (ImageView) findViewById(R.id.bottom);
		topImage = (ImageView) findViewById(R.id.imgTop);

		background = (RelativeLayout) findViewById(R.id.background);

		alphaAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_alpha);

		jewelryAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_jewelry);

		moveAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_box);

		moveAnimation.setAnimationListener(new GiftAnimationListener(this));

		lightImage.setAnimation(alphaAnimation);

		starAnimations = new Animation[7];

		starImages = new ImageView[7];

		// stars blink with staggered durations
		for (int i = 0; i < 7; i++) {
			starImages[i] = (ImageView) findViewById(starIds[i]);
			starAnimations[i] = AnimationUtils.loadAnimation(context,
					R.anim.anim_alpha);
			// i % 3 == 0 gives 600 ms, and any other i gives (i % 3) * 300, so remainder 1 gives
			// 300 and remainder 2 also gives 600. Stars 0 to 6 therefore run 600, 300, 600, 600,
			// 300, 600, 600.
			if (i % 3 == 0) {
				starAnimations[i].setDuration(600);
			} else {
				starAnimations[i].setDuration((i % 3) * 300);
			}
			starImages[i].setAnimation(starAnimations[i]);
		}
		// Starts in idle mode, so a freshly inflated layout begins blinking at once.
		setAnimationsRunning(true);
	}

	/**
	 * true makes the idle images visible and restarts their animations; false clears those
	 * animations, hides the images and also hides the face. The true branch leaves the face alone,
	 * so the face stays hidden until resetGift shows it.
	 */
	final void setAnimationsRunning(boolean running) {
		if (running) {
			lightImage.setVisibility(VISIBLE);
			// Calling reset() before start() restarts the animation from its first frame even if
			// it was already running.
			alphaAnimation.reset();
			alphaAnimation.start();
			lightImage.setAnimation(alphaAnimation);

			for (int i = 0; i < 7; i++) {
				starImages[i].setVisibility(VISIBLE);
				starAnimations[i].reset();
				starAnimations[i].start();
				starImages[i].setAnimation(starAnimations[i]);
			}
			jewelryImage.setVisibility(VISIBLE);
			jewelryAnimation.reset();
			jewelryAnimation.start();
			jewelryImage.setAnimation(jewelryAnimation);
		} else {
			lightImage.clearAnimation();
			lightImage.setVisibility(INVISIBLE);
			for (int i = 0; i < 7; i++) {

				starImages[i].setVisibility(INVISIBLE);
				starImages[i].clearAnimation();
			}
			jewelryImage.setVisibility(INVISIBLE);
			jewelryImage.clearAnimation();

			faceImage.setVisibility(INVISIBLE);
		}

	}

	/**
	 * Both box images share one animation object, so they move together.
	 * GiftAnimationListener.onAnimationStart switches idle mode off a second time when the move
	 * actually begins.
	 */
	public final void startGift() {
		setAnimationsRunning(false);
		bottomImage.setAnimation(moveAnimation);
		topImage.setAnimation(moveAnimation);
		moveAnimation.start();
	}

	/**
	 * Afterwards the light is visible but not animating; blinking resumes only through
	 * setAnimationsRunning(true).
	 */
	public final void resetGift() {
		bottomImage.clearAnimation();
		topImage.clearAnimation();
		faceImage.setVisibility(VISIBLE);
		lightImage.clearAnimation();
		lightImage.setVisibility(VISIBLE);
		for (int i = 0; i < 7; i++) {
			starImages[i].setVisibility(INVISIBLE);
			starImages[i].clearAnimation();
		}
		jewelryImage.setVisibility(INVISIBLE);
		jewelryImage.clearAnimation();
		faceImage.setVisibility(VISIBLE);
	}
	
	public final void setTransparentBackground() {
		background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
	}
}
