/*
 * Holds a bounded one-dimensional fling state. update seeds the position, velocity and time, and
 * each advance hands the elapsed milliseconds to a subclass's applyOffset, which can use
 * getOverflow to get back inside the bounds.
 */
package landelix.ads.dialog.scroll;

public abstract class FlingScroller
{

	protected float position;
	protected float velocity;

	private float maxBound = Float.MAX_VALUE;
	private float minBound = -Float.MAX_VALUE;

	private long  lastTime       = 0;

	public final void update ( float position , float velocity , long time )
	{
		this.velocity = velocity;
		this.position = position;
		this.lastTime = time;
	}

	public final float getPosition ()
	{
		return this.position;
	}

	public final float getVelocity ()
	{
		return this.velocity;
	}

	public final boolean isSettled ( float currentPos , float scale )
	{
		// Within the bounds widened by 0.4 on each side, so with a max of 100 a position of 100.3
		// still counts as settled.
		boolean isOnBounds = this.position - 0.4f < this.maxBound &&
				this.position + 0.4f > this.minBound;
		return ( Math.abs ( this.velocity ) < 0.5f ) && isOnBounds;
	}

	public final void setMaxBound ( float max )
	{
		this.maxBound = max;
	}

	public final void setMinBound ( float min )
	{
		this.minBound = min;
	}

	// Steps the motion by the elapsed milliseconds, capped at 50.
	public final void advance ( long time )
	{
		// The first step after update is capped too: a gap of 120 ms applies only 50.
		int offset = (int) ( time - this.lastTime );
		if ( offset > 50 ) offset = 50;
		this.applyOffset ( offset );
		this.lastTime = time;
	}

	protected final float getOverflow ()
	{
		// Signed distance back inside the bounds: a max of 100 and a position of 120 give -20.
		if ( this.position > maxBound )
		{
			return maxBound - this.position;
		}
		else if ( this.position < minBound )
		{
			return minBound - this.position;
		}
		return 0;
	}

	protected abstract void applyOffset ( int offset );

}
