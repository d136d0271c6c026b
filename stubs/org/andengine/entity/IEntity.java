// Stand-in for AndEngine (org.andengine, not served): a plain entity interface.
package org.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float x, float y);

    void setScale(float scale);

    void setAlpha(float alpha);
}
