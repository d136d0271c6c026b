/*
 * Extends JumpModifier to carry one pool petal along an arc from start to end, keeping the sprite
 * that emitPetals passes in so the finish hook resets that exact sprite, whose alpha and scale the
 * parallel modifiers drove to zero.
 */
package com.qualaria.nameart.liveWall;

import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.sprite.Sprite;

final class SpriteJumpModifier extends JumpModifier
{

	private Sprite sprite;

	SpriteJumpModifier(LiveWallpaper wallper, float pDuration, float pFromX, float pToX, float pFromY, float pToY, float pJumpHeight, Sprite sp)
    {
        super(pDuration, pFromX, pToX, pFromY, pToY, pJumpHeight);
        sprite = sp;
    }


	// after the jump, park the sprite off screen and reset it for reuse
	@Override
	protected final void onModifierFinished(Object pEntity)
	{
		super.onModifierFinished(pEntity);
		sprite.setPosition(-1000, -1000);
		sprite.setAlpha(1);
		sprite.setScale(1);
	}

}
