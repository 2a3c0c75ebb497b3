package com.dormetia.lianfutong.model;

import com.c.b.b;

public class AppBus extends b {
	/**
	 * volatile so a thread reading outside the lock never sees a partly built instance.
	 */
	static volatile b singleton = null;

	private AppBus() {
	}

	/**
	 * 获取单例实例（双重检查加锁，首次调用时创建）
	 */
	public static b getInstance() {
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
