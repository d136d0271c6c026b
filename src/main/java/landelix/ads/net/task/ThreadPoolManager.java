/*
 * Shares one pool of five threads with a five-slot queue among ServerSyncTasks, created on the
 * first getInstance call.
 */
package landelix.ads.net.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager
{

	private static ThreadPoolManager instance	= null;
	private int corePoolSize		= 5;
	private int maxPoolSize			= 5;
	private long keepAliveSeconds	= 120;
	private ThreadPoolExecutor executor			= null;

	/**
	 * With five threads busy and five tasks queued, a further execute is refused by the executor's
	 * default policy, which throws RejectedExecutionException.
	 */
	private final ArrayBlockingQueue<Runnable> taskQueue =
			new ArrayBlockingQueue<Runnable> ( 5 );

	private ThreadPoolManager ()
	{
		this.executor = new ThreadPoolExecutor (
				this.corePoolSize , this.maxPoolSize , this.keepAliveSeconds ,
				TimeUnit.SECONDS , this.taskQueue );
	}

	public static ThreadPoolManager getInstance ()
	{
		if ( instance == null )
		{
			instance = new ThreadPoolManager ();
		}
		return instance;
	}

	public final void shutdown ()
	{
		if ( this.executor != null && !this.executor.isShutdown () )
		{
			// shutdownNow interrupts running tasks, and clearing instance makes the next
			// getInstance build a new pool.
			this.executor.shutdownNow ();
			this.executor = null;
			this.instance = null;
		}
	}


	public final void execute ( ServerSyncTask r )
	{
		this.executor.execute ( r );
	}

}
