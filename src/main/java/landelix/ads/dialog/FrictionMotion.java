package landelix.ads.dialog;

import landelix.ads.dialog.scroll.FlingScroller;

final class FrictionMotion extends FlingScroller {
    public FrictionMotion(CoverflowDialog dialog, float min, float max) {

    }

    private float pull = .6F;
    private float damping = .9F;

    // Pulls the velocity toward the bounds, advances the position and damps the velocity
    @Override
    protected final void applyOffset(int t) {
        velocity += getOverflow() * pull;
        // t is in milliseconds. For example, velocity 200 with t = 16 moves position by 3.2.
        position += velocity * t / 1000F;
        velocity *= damping;
    }
}
