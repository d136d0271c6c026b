package landelix.ads.net;

/**
 * Receives HttpRequestTask's outcome: a non-empty body, or nothing.
 */
public interface RequestCallback
{
	void onResult ( String resString );
	void onEmpty  ();
}
