package app.navigation;

import nl.siegmann.epublib.browsersupport.NavigationEvent;

/**
 * 内容跳转事件监听接口
 *
 */
public interface NavigationListener {

	/**
	 * 每次内容跳转都会回调
	 */
	void onNavigationEvent(NavigationEvent navigationEvent);
}
