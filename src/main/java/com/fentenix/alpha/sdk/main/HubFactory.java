/*
 * Creates payment channel objects by reflection from a class name and caches them per channel key,
 * so later calls with the same key return the same instance. getInstance lazily builds one shared
 * factory under a class lock. Any reflection failure is logged and null is returned, and nothing
 * is cached for that key in that case.
 */
package com.fentenix.alpha.sdk.main;

import com.fentenix.alpha.log.LogUtil;
import com.fentenix.alpha.interfaces.PayChannelInterface;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * 支付渠道工厂，通过反射创建支付插件
 */
class HubFactory {

	private static HubFactory instance;
	private static HashMap<String,PayChannelInterface> cache = new HashMap<String,PayChannelInterface>();
	private String tag = HubFactory.class.getSimpleName();
	
	private HubFactory() {

	}
	
	public synchronized static HubFactory getInstance() {
		if (instance == null) {
			instance = new HubFactory();
		}
		return instance;
	}
	
	public PayChannelInterface creatPayChannel(String channelKey, String className) {
		PayChannelInterface chObj = cache.get(channelKey);
		if(chObj==null){
			try {
				
				Class<?> clazz = Class.forName(className);
				Constructor<?>[] cons = clazz.getDeclaredConstructors();
				// Making every declared constructor accessible lets a private constructor be used;
				// the loop then takes the first one in the returned array and calls it with no
				// arguments, so a constructor that needs arguments ends in the logged
				// IllegalArgumentException.
				AccessibleObject.setAccessible(cons, true);
				for (Constructor<?> con : cons) {
					if (con.isAccessible()) {
						chObj = (PayChannelInterface) con.newInstance();
						break;
					}
				}
				// If no constructor was picked, null is stored here, and since the lookup above
				// treats null as absent, that key is tried again on the next call.
				cache.put(channelKey,chObj);
			} catch (ClassNotFoundException e) {
				LogUtil.e(tag, "\u5b9e\u4f8b\u5316\u652f\u4ed8\u63d2\u4ef6"+className+"\u5931\u8d25:\u7c7b\u6587\u4ef6\u627e\u4e0d\u5230");
				e.printStackTrace();
			} catch (InstantiationException e) {
				LogUtil.e(tag, "\u5b9e\u4f8b\u5316\u652f\u4ed8\u63d2\u4ef6"+className+"\u5931\u8d25:\u5b9e\u4f8b\u5316\u5f02\u5e38");
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				LogUtil.e(tag, "\u5b9e\u4f8b\u5316\u652f\u4ed8\u63d2\u4ef6"+className+"\u5931\u8d25:\u65e0\u6cd5\u8bbf\u95ee\u5f53\u524d\u7c7b/\u65b9\u6cd5\u5f02\u5e38 IllegalAccessException");
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				LogUtil.e(tag, "\u5b9e\u4f8b\u5316\u652f\u4ed8\u63d2\u4ef6"+className+"\u5931\u8d25:\u53c2\u6570\u9519\u8bef\u5f02\u5e38");
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				LogUtil.e(tag, "\u5b9e\u4f8b\u5316\u652f\u4ed8\u63d2\u4ef6"+className+"\u5931\u8d25:\u6784\u9020\u65b9\u6cd5\u5185\u90e8\u5f02\u5e38 InvocationTargetException");
				e.printStackTrace();
			}
		}
		return chObj;
	}
}
