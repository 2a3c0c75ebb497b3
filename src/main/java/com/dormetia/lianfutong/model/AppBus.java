/*
 * Provides one lazily built Otto Bus for the process, created once under a class lock via
 * double-checked locking on a volatile field.
 */
package com.dormetia.lianfutong.model;

import com.squareup.otto.Bus;

public class AppBus extends Bus {
	static volatile Bus singleton = null;

	private AppBus() {
	}

	/**
	 * 获取单例实例（双重检查加锁，首次调用时创建）
	 */
	public static Bus getInstance() {
		if (singleton == null) {
			synchronized (AppBus.class) {
				if (singleton == null) {
					singleton = new AppBus();
				}
			}
		}
		return singleton;
	}
}
