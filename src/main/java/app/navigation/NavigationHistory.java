/*
 * Keeps a back-and-forward list of hrefs visited through an epublib Navigator. It listens to the
 * navigator to record jumps made elsewhere. skip moves through the list and navigates with itself
 * as the event source, so that jump is not recorded again. position marks the current entry and
 * size the end of the reachable list; entries past size stay in the list until a later push
 * overwrites them.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.List;

import nl.siegmann.epublib.browsersupport.NavigationEvent;
import nl.siegmann.epublib.browsersupport.Navigator;
import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;

/**
 * 一个用于记录历史内容跳转操作。
 * 
 */
public class NavigationHistory implements nl.siegmann.epublib.browsersupport.NavigationEventListener {

	public Navigator navigator;

	public List<HistoryEntry> history;
	public int position;
	public int size;
	public long lastEventTime;

	public static final int DEFAULT_MAX_SIZE = 1000;

	public int maxSize;

	public static final long DEFAULT_MIN_INTERVAL = 1000;

	public long minInterval;

	public NavigationHistory(Navigator navigator) {
		this.lastEventTime = 0L;
		this.history = new ArrayList<HistoryEntry>();
		this.position = -1;
		this.size = 0;
		this.maxSize = DEFAULT_MAX_SIZE;
		this.minInterval = DEFAULT_MIN_INTERVAL;

		// Fields are set before registering and calling reset, because reset reads navigator.
		this.navigator = navigator;

		navigator.addNavigationEventListener(this);
		reset(navigator.getBook());
	}

	@Override
	public void navigationPerformed(NavigationEvent navigationEvent) {
		if (this == navigationEvent.getSource()) {
			return;
		}
		if (navigationEvent.getCurrentResource() == null) {
			return;
		}
		// Jumps within minInterval of the previous event are not recorded, and lastEventTime
		// updates on every event reaching this point, so a steady stream of jumps under a second
		// apart records nothing after the first.
		if ((System.currentTimeMillis() - this.lastEventTime) > this.minInterval) {
			addResource(navigationEvent.getOldResource());
			addHref(navigationEvent.getCurrentResource().getHref());
		}
		this.lastEventTime = System.currentTimeMillis();
	}

	public void pushEntry(HistoryEntry entry) {
		// A push matching the current href is dropped, so repeated jumps to one place add one
		// entry; short-circuiting skips get(-1) on an empty list.
		if (history.isEmpty()
				|| (!entry.getHref2().equals(
						history.get(position).getHref2()))) {
			position++;

			// Appends only at the list end; otherwise the next slot is overwritten and the size
			// update below cuts off the forward entries.
			if (position == history.size()) {
				history.add(entry);
				trim();
			} else {
				history.set(position, entry);
			}

			size = position + 1;
		}
	}

	/**
	 * Drops oldest items from the list until it's not bigger than 'maxSize'
	 */
	public final void trim() {
		// Removing from the front shifts indexes down, e.g. 1001 entries at position 1000 become
		// 1000 entries at position 999.
		while (history.size() > maxSize) {
			history.remove(0);
			size--;
			position--;
		}
	}

	public String getCurrentHref() {
		if (position < 0 || position >= history.size()) {
			return null;
		}
		return history.get(position).getHref2();
	}

	public final String hrefAt(int pos) {
		if (pos < 0 || pos >= history.size()) {
			return null;
		}
		return history.get(pos).getHref2();
	}

	/**
	 * 用一本新的书初始化历史纪录
	 */
	public void reset(Book book) {
		// A null book leaves the existing history unchanged.
		if (book == null) {
			return;
		}

		history = new ArrayList<HistoryEntry>();
		position = -1;
		size = 0;
		if (navigator.getCurrentResource() != null) {
			addHref(navigator.getCurrentResource().getHref());
		}
	}

	/**
	 * 将当前位置移动skip个位置并跳转，返回true；如果无法移动则返回false。
	 */
	public boolean skip(int skip) {
		// Bounds use size rather than the list length, so stale forward entries cannot be reached.
		if (((position + skip) < 0 || (position + skip) >= size)) {
			return false;
		}

		position = position + skip;
		// Passing this as the source makes navigationPerformed ignore the resulting event.
		navigator.gotoResource(hrefAt(position), this);
		return true;
	}

	/*
	 * 添加一个href到历史记录
	 */
	public void addHref(String href) {
		pushEntry(new HistoryEntry(href));
	}

	public void addResource(Resource resource) {
		if (resource == null) {
			return;
		}
		addHref(resource.getHref());
	}

	public int getPosition() {
		return position;
	}

	public int getSize() {
		return size;
	}

	public long getMinInterval() {
		return minInterval;
	}

	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * 两次记录历史之间的最小间隔（毫秒），间隔内发生的跳转不会被记录。
	 */
	public void setMinInterval(long minInterval) {
		this.minInterval = minInterval;
	}

	/**
	 * 最多存储的历史记录条目数，默认为1000。
	 */
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * Contains the href to one place in the book.
	 * 
	 */
	public static class HistoryEntry {

		public String href;

		public HistoryEntry(String href) {
			this.href = href;
		}

		public String getHref2() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}
	}

}
