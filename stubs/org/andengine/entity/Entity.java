// Stand-in for AndEngine (org.andengine, not served): a plain scene-graph node: position and scale; rotation, alpha, children and modifiers are taken and dropped.
package org.andengine.entity;

import org.andengine.entity.modifier.EntityModifier;

public class Entity implements IEntity {
    private float x, y, scale = 1;

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRotation(float rotation) {
    }

    public void setAlpha(float alpha) {
    }

    public void attachChild(IEntity child) {
    }

    public void detachChild(IEntity child) {
    }

    public void registerEntityModifier(EntityModifier modifier) {
    }
}
