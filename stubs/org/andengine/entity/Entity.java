// Stand-in for AndEngine (org.andengine, not served): a plain scene-graph node: position, scale, rotation, alpha, children and registered modifiers.
package org.andengine.entity;

import org.andengine.entity.modifier.EntityModifier;

import java.util.ArrayList;

public class Entity implements IEntity {
    private float x, y, scale = 1, rotation, alpha = 1;
    private final ArrayList<IEntity> children = new ArrayList<>();
    private final ArrayList<EntityModifier> modifiers = new ArrayList<>();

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

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void attachChild(IEntity child) {
        children.add(child);
    }

    public boolean detachChild(IEntity child) {
        return children.remove(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public IEntity getChildByIndex(int index) {
        return children.get(index);
    }

    public void registerEntityModifier(EntityModifier modifier) {
        modifiers.add(modifier);
    }

    public int getEntityModifierCount() {
        return modifiers.size();
    }

    // Runs the registered modifiers (dropping finished ones), then the children.
    public void onUpdate(float seconds) {
        for (EntityModifier m : new ArrayList<>(modifiers)) {
            if (m.onUpdate(seconds, this)) modifiers.remove(m);
        }
        for (IEntity child : new ArrayList<>(children)) {
            if (child instanceof Entity) ((Entity) child).onUpdate(seconds);
        }
    }
}
