package landelix.ads.dialog;

/**
 * 
 * Long press runnable listener, just used by MyListView class
 * 
 */
final class LongPressRunnable implements Runnable {
    private MyListView listView;
    
    /**
     * Default constructor
     * @param listView Reference instance of MyListView
     */
    LongPressRunnable(MyListView listView){
    	this.listView = listView;
    }

	@Override
	public final void run() {
		// The long click fires only if the touch is still in state 1 when this runs, and only on a
		// child under the start point.
		if (this.listView.touchState == 1) {
			int index = this.listView.getContainingChildIndex(this.listView.touchStartX, this.listView.touchStartY);
			if (index != -1) {
				this.listView.longClickChild(index);
			}
		}
	}
}
